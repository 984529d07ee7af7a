/*
 * Defines the Dependencies dialog for a rule, holding a single RuleDependBOPage1 page built on the
 * dialog's rule object. The dialog is parented to the container of the RuleProperties dialog it is
 * created from.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.RuleSO;
import com.sybase.central.SCPageController;

class RuleDependencyProperties
    extends ASEBasePropertiesDialog2 {

    public RuleDependencyProperties(RuleProperties parent,
                                    RuleSO         so
                                   ) {
        super(so, parent.getParent());
    }

    public SCPageController[] getPages() {
        return new SCPageController[] {
            new RuleDependBOPage1(this, (RuleSO)getSO())
        };
    }

    public String getDialogDisplayName() {
        return ASEUtils.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
    }

}
