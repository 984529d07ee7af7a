package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.LoginsCtrBO;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.central.SCPageController;

/**
 * The Add Login Wizard.
 */
public class LoginWizard extends ASEBaseWizardDialog2 {

    /**
     * Constructor.
     * 
     * @param so
     *            Login SO.
     * @param parentContainer
     *            Parent of login container.
     */
    public LoginWizard(LoginSO so, LoginsCtrBO parentContainer) {
        super(so, parentContainer, MessageText.getString("MSG_ADD_LOGIN"));
    }

    /**
     * Get pages for wizard.
     */
    public SCPageController[] getPages() {
        // Page order matters: the users and summary pages read the name and other values that
        // earlier pages stored on the shared login SO.
        return new SCPageController[] {
                new LoginWizNamePage(this), new LoginWizDefaultPage(this),
                new LoginWizUsersPage(this), new LoginWizSummaryPage(this) };
    }
}
