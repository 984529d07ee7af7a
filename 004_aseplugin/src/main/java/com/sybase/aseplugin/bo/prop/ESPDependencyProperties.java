/*
 * Dialog holding only the referenced-by page for one extended stored procedure; it takes its
 * container from the parent properties dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ESPSO;
import com.sybase.central.SCPageController;

/**
 * Referenced by dependency property dialog.
 */
class ESPDependencyProperties extends ASEBasePropertiesDialog2 {

    public ESPDependencyProperties(ESPProperties parentProperties, ESPSO so) {
        super(so, parentProperties.getParent());
    }
    
    public SCPageController[] getPages() {
        // A new page is built on each call, sharing this dialog's object through getSO.
        return new SCPageController[] { new ESPDependBOPage1(this, (ESPSO)getSO()), };
    }

    public String getDialogDisplayName() {
        return ASEUtils.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
    }
}
