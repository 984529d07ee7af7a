/*
 * Defines the dependency dialog for a user-defined web service, opened from the general properties
 * page. It holds a referenced-by page and a references page, both built on this dialog's service
 * object.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.UserDefinedWebServiceSO;
import com.sybase.central.SCPageController;

class UDWSDependencyProperties extends ASEBasePropertiesDialog2 {

    public UDWSDependencyProperties(UserDefinedWebServiceProperties propt, UserDefinedWebServiceSO ddlProj) {
        super(ddlProj, propt.getParent());
    }

    public SCPageController[] getPages() {
        // A new pair of page objects is built on each call.
        return new SCPageController[] { new UDWSDependBOPage1(this, (UserDefinedWebServiceSO)(getSO()))
                                        ,new UDWSDependBOPage2(this, (UserDefinedWebServiceSO)(getSO()))
                                        };
    }

    public String getDialogDisplayName() {
        return ASEUtils.getString("CONTEXT_MENU_DEPENDENCIES_TEXT"); // same as the menu.
    }
}
