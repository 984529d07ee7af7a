package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Displays the ASEProvider Properties Dialog.
 * This is simply the container.
 */
public class ProviderProperties extends ASEBasePropertiesDialog2
{
    /**
     * Initialize a new instance of this.
     * 
     * @param    parent     the parent of this SC dialog
     */
    public ProviderProperties(SCContainer2 parent)
    {
        super(null, parent);
    }
    
    /**
     * Get the pages for this dialog.
     * 
     * @return the pages to add
     */
    public SCPageController[] getPages()
    {
        return new SCPageController[] 
        {
            new ProviderPropGeneralPage(this),
            new ProviderPropSettingsPage(this),
            new ProviderPropLDAPPage(this)
        };
    }

    /**
     * Provide the title to appear on the dialog window.
     * 
     * @return the title of the dialog
     */
    public String getTitle()
    {
        return MessageText.getString("MSG_ASE_PROPERTIES_TITLE");
    }
}
