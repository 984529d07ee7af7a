package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.RolesCtrBO;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.central.SCPageController;

/**
 *  The Add Role Wizard launches when creating a new Role from the ASE Plug-in
 *  container.<br>
 *  This contains a wizard/dialog with three wizard pages.
 *
 *
 */
public  class RoleWizard extends ASEBaseWizardDialog2 {

    /**
     * The Role Wizard constructor calls the super class's constructor,
     * passes a RoleSO state object, a RolesCtrBO business operation.
     * 
     * @param so The state object associated with the wizard
     * @param bo The business object associated with the wizard
     */
    public RoleWizard(RoleSO so, RolesCtrBO bo) {
        super(so, bo, MessageText.getString("MSG_ADD_ROLE"));
    }

    /** 
     * This method creates the three pages of the Add Role Wizard 
     * and returns them in an array of SCPageController's
     * 
     * @return The Subclassed wizard pages for the Add Role Wizard
     */
    public SCPageController[] getPages() {
        // Page order is name, password, summary. The password page's deploy() stores the password
        // on the RoleSO.
        return new SCPageController[]{
            new RoleNameWizBOPage(this),
            new RolePasswordWizBOPage(this),
            new SummaryRoleWizBOPage(this)
        };
    }
}
