package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.Version;
import com.sybase.aseplugin.go.dlg.AboutASEPluginDlgGOPage;

/**
 * Displays the ASEProvider General page.
 */
class ProviderPropGeneralPage extends ASEBasePropertiesPage2
{
    /**
     * Field initializers run after the super constructor returns, so the panel passed to super is
     * already there to be fetched and cast here.
     */
    AboutASEPluginDlgGOPage _go = (AboutASEPluginDlgGOPage) getJPanel();

    /**
     * Initialize a new instance of this.
     * 
     * @param parent the dialog to add to
     */
    public ProviderPropGeneralPage(ASEBasePropertiesDialog2 parent) 
    {
        super(parent, new AboutASEPluginDlgGOPage(), MessageText.getString("MSG_GENERAL"));
        _go.copyrightLabel.setVisible(false);
        _go.copyrightTextLabel.setVisible(false);
        _go.copyrightTextArea.getScrollPane().setVisible(false);
    }

    /**
     * Return the HelpID for this page.
     * 
     * @return The id of this page for context sensitive help.
     */
    public String getHelpID() 
    {
        return "HELP_ASEP_PROP_GENERAL_1252";
    }

    /**
     * Display the version, build date and build number information.
     */
    public void init()
    {
        _go.versionTextLabel.setText(Version.getVersionNumber());
        _go.buildDateTextLabel.setText(Version.getBuildDate());
        _go.buildOptionTextLabel.setText(Version.getBuildNumber());
    }
    
}
