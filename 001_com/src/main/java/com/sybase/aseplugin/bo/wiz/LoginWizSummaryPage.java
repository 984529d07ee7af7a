/*
 * Builds the read-only closing text of the add-login wizard from the LoginSO that earlier pages
 * filled in. On each activation onSetActive composes the login name, full name, default database
 * and language, then one line per database user chosen on the users page, and hands the string to
 * setSummaryInfo.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.LoginSO;

class LoginWizSummaryPage extends SummaryWizBOPage {

    // SO
    private LoginSO _so;

    /**
     * Constructor.
     * 
     * @param wizard
     *            Wizard hosting this page.
     */
    public LoginWizSummaryPage(LoginWizard wizard) {
        super(wizard, ASEImages.getLoginWizardImage());
        _so = (LoginSO) getSO();
    }

    /*
     * Prepare summary after the page is set active.
     */
    public boolean onSetActive() {

        String summary;
        String[] userDBNames;
        String[] userNames;
        String[] userGroups;

        // Starting with an assignment rather than appending means a return visit replaces the
        // earlier text instead of duplicating it.
        summary = MessageText.getString("MSG_LOGIN_NAME") + ":\t\t"
                + _so.getName() + "\n\n";
        summary += (MessageText.getString("MSG_FULL_NAME") + ":\t\t" + _so
                .getFullName()) + "\n\n";
        summary += (MessageText.getString("MSG_DEFAULT_DATABASE_NAME") + ":\t" + _so
                .getDefaultDatabase())
                + "\n\n";
        summary += (MessageText.getString("MSG_DEFAULT_LANGUAGE") + ":\t" + _so
                .getDefaultLanguage())
                + "\n\n";

        userDBNames = _so.getUserDBNames();

        // The users block appears only when at least one database was checked; with two checked
        // databases the header reads the create label, 2 and the new-users label, followed by two
        // lines.
        if (userDBNames.length > 0) {
            summary += MessageText.getString("LABC_CREATE") + " "
                    + userDBNames.length
                    + " " + MessageText.getString("LABC_NEW_USERS")
                    + ":\t\n";
            userNames = _so.getUserNames();
            userGroups = _so.getUserGroups();

            // All three arrays are read with the same index, so this relies on them being
            // parallel, as LoginWizUsersPage.deploy fills them from the same checked rows.
            for (int i = 0; i < userDBNames.length; i++) {
                summary += MessageText.getString("DISP_DATABASE_TEXT")
                        + ":\t"
                        + userDBNames[i] + "\t";
                summary += MessageText.getString("MSG_USER_NAME") + ":\t"
                        + userNames[i] + "\t";
                summary += MessageText.getString("DISP_GROUP_TEXT")
                        + ":\t"
                        + userGroups[i] + "\n\n";
            }
        }

        setSummaryInfo(summary);
        return true;
    }
}
