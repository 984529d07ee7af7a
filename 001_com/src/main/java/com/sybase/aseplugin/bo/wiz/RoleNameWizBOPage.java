package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;

/**
 * This is the Business Object class for the Role Name Wizard Page.
 * This class extends NameWizBOPage.
 */
class RoleNameWizBOPage extends NameWizBOPage {

    /**
     * Constructor for the Role Name Wizard Page in the Add Role Wizard.
     * 
     * @param wizard The parent Wizard Dialog for this page.
     */
    public RoleNameWizBOPage(RoleWizard wizard) {
        super(wizard, ASEImages.getRoleWizardImage(),
              MessageText.getString("ROLE_WIZ_SENT_WELCOME"),
              MessageText.getString("ROLE_WIZ_SENT_INTRO"),
              MessageText.getString("ROLE_WIZ_QUES_NAME"));
    }

    /**
     * This method is used to enable or disable the next button,
     * finish button depending upon whether or not the object
     * name field is being used.  this method makes calls to 
     * enableNextButton, enableFinishButton and setPageModified
     * to do this. 
     */
    public void enableComponents() {
        boolean modFlag;
        // Any non-empty name counts, including whitespace only. The same flag drives Next, Finish
        // and the page-modified state.
        modFlag=(getObjectName().length()>0);
		enableNextButton(modFlag);
        enableFinishButton(modFlag);
        setPageModified(modFlag);
    }

}
