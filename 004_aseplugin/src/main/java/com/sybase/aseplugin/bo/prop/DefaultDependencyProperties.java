/*
 * A dependencies dialog for a default, with one "referenced by" page. It is parented to the
 * container of the DefaultProperties dialog that opens it, and takes its title from a string
 * resource.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.DefaultSO;
import com.sybase.central.SCPageController;

class DefaultDependencyProperties extends ASEBasePropertiesDialog2 {

    public DefaultDependencyProperties(DefaultProperties parent, DefaultSO defSO) {
        super(defSO, parent.getParent());
    }

    public SCPageController[] getPages() {
        SCPageController[] pages = new SCPageController[1];
        // The page receives this dialog as its owner, plus the same DefaultSO that the dialog was
        // built with.
        pages[0] = new DefaultDependBOPage1(this, (DefaultSO) getSO());
        return pages;
    }

    public String getDialogDisplayName() {
        return ASEUtils.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
    }

}
