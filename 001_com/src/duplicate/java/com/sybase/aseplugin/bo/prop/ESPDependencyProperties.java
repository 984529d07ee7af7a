/*
 * A properties dialog for what references an extended stored procedure; it keeps the ESPSO and
 * hands it to its single page.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ESPSO;
import com.sybase.central.SCPageController;

class ESPDependencyProperties extends ASEBasePropertiesDialog2
{
    private ESPProperties _parent;

    private ESPSO _so;

    /**
     * <P>
     * Constructor for class ESPDependencyProperties.
     * <P>
     */
    public ESPDependencyProperties(ESPProperties parent, ESPSO so)
    {
        super(so, parent.getParent());

        this._parent = parent;
        _so = so;
    }

    
    public SCPageController[] getPages()
    {
        // Each call builds a new ESPDependBOPage1 bound to this dialog and the same ESPSO.
        return new SCPageController[]
        {
            new ESPDependBOPage1(this,_so)
        };
    }

    public String getDialogDisplayName()
    {
        return MessageText.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
    }
}
