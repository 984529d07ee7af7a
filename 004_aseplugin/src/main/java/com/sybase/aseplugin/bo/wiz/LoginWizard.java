package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.LoginsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.LoginWizGODefaultPage;
import com.sybase.aseplugin.go.wiz.LoginWizGONamePage;
import com.sybase.aseplugin.go.wiz.LoginWizGOUsersPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.event.DocumentEvent;

/**
 *  This wizard controls "New Login" wizard flow. It contains a name
 *  page {@link LoginWizNamePage}, default page {@link LoginWizDefaultPage},
 *  users page  {@link LoginWizUsersPage} and summary page {@link
 *  LoginWizSummaryPage}.
 *
 */
public class LoginWizard extends ASEBaseWizardDialog2
{
    private LoginWizDefaultPage _wizDefault;
    private LoginSO _lso;

    /**
     *Create a new Login wizard.
     *
     *@param so         the Login wizard's SO
     *@param bo         the Login wizard's calling bo
     */
    public LoginWizard(LoginSO so, LoginsCtrBO bo)
    {
        super(so, bo, ASEUtils.getString("MSG_ADD_LOGIN"));
        _lso = so;
    }

    public SCPageController[] getPages()
    {
        return new SCPageController[] {
            new LoginWizNamePage(this),
            _wizDefault = new LoginWizDefaultPage(this),
            new LoginWizUsersPage(this),
            new LoginWizSummaryPage(this),
        };
    }

    public void releaseResources()
    {
        // The pages read _lso, so none of them may use it after this release.
        _lso = null;
        super.releaseResources();
    }

    /**
     *  This wizard page prompt Name page for creating new login.
     */
    class LoginWizNamePage extends ASEBaseWizDocPage
    {
        private LoginWizGONamePage _go;
        private int _minPasswdLength;

        public LoginWizNamePage(LoginWizard wizard)
        {
            super(wizard, new LoginWizGONamePage(),
                    ASEUtils.getString("MSG_LOGIN_WIZ_PAGE1"));

            // The cast holds because this panel type was passed to super above.
            _go = (LoginWizGONamePage) getJPanel();

            _go.nameTextField.getDocument().addDocumentListener(this);
            _go.passwordField.getDocument().addDocumentListener(this);
            _go.confirmPasswordField.getDocument().addDocumentListener(this);
        }

        public void init() throws SQLException
        {
            // The minimum comes from the server configuration each time the page is initialised.
            _minPasswdLength = _lso.getConfigMinPasswordLength();

            ASEMessageText text = new ASEMessageText(
                    ASEUtils.getString("LOGIN_PASSWORD_REQUIRE"),
                    String.valueOf(_minPasswdLength));
            _go.passwordMultiLineLabel.setText(text.toString());
        }

        public void textValueChanged(DocumentEvent event)
        {
            enableComponents();
        }

        public void enableComponents()
        {
            // A name made only of spaces counts as empty.
            boolean ok = _go.nameTextField.getText().trim().length() > 0 &&
                         isPasswordOk();

            // Next and Finish are both enabled only when the name and password are acceptable.
            enableNextButton(ok);
            enableFinishButton(ok);
        }

        public String getLoginName()
        {
            return _go.nameTextField.getText();
        }

        public boolean deploy()
        {
            // validate passwords
            if (!isPasswordOk()) {
                // An empty password gets its own message. Any other failure is reported as a
                // mismatch.
                if (getPassword().length() < 1) {
                    Support.showError(getConnection(), getClass(), getJDialog(),
                            ASEUtils.getString("ERR_NEED_PASSWORD"));
                }
                else {
                    Support.showError(getConnection(), getClass(), getJDialog(),
                            ASEUtils.getString("MSG_PASSWD_DONT_MATCH"));
                }
                return false;
            }
            
            // set password and name to check that the name hasn't already been
            // used
            _lso.setPassword(getPassword());
            
            String loginName = getLoginName();
            _lso.setName(loginName);
            
            try {
                // The page advances only when verifyObjectName returns true. A SQL error shows its
                // details and keeps the page.
                return Support.verifyObjectName(_lso, getJDialog(),
                        _go.nameTextField);
            }
            catch (SQLException e) {
                Support.showDetailsError(getConnection(), getClass(),
                        getJDialog(), e.getMessage(), e);
                return false;
            }
        }

        private boolean isPasswordOk()
        {
            // Passes when both fields match and reach the configured minimum. Before init runs,
            // the minimum is 0, so any matching pair passes, including two empty fields.
            return getPassword().equals(getConfirmation()) &&
                   getPassword().length() >= _minPasswdLength;
        }

        String getPassword()
        {
            // The password field returns a char array, which is turned into a String for
            // comparison.
            return new String(_go.passwordField.getPassword());
        }

        private String getConfirmation()
        {
            return new String(_go.confirmPasswordField.getPassword());
        }

        public void releaseResources()
        {
            // Listeners are removed while _go is still set, before it is released.
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.passwordField.getDocument().removeDocumentListener(this);
            _go.confirmPasswordField.getDocument().removeDocumentListener(this);

            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }
    }

    /**
     *  This wizard page prompt Default settings page for creating new login.
     */
    class LoginWizDefaultPage extends ASEBaseWizardPage2
    {
        private LoginWizGODefaultPage _go;

        public LoginWizDefaultPage(LoginWizard wizard)
        {
            super(wizard, new LoginWizGODefaultPage(),
                    ASEUtils.getString("MSG_LOGIN_WIZ_PAGE2"));
            _go = (LoginWizGODefaultPage) getJPanel();
        }

        public void enableComponents()
        {
            // Finish is always allowed from this page, since its settings have defaults.
            enableFinishButton(true);
        }

        public void init() throws SQLException
        {
            setAvailableDatabases();
            setAvailableLanguages();
            setAvailableAuthentications();
        }

        private void setAvailableDatabases() throws SQLException
        {
            List availableDatabases = _lso.getAvailableDatabases();
            //add database list to default page object user interface
            Support.initDatabaseDropdown(availableDatabases,
                    _go.databaseComboBox, true);
        }

        private void setAvailableLanguages() throws SQLException
        {
            //get language list from server
            String[] availableLanguages = _lso.getAvailableLanguages();
            ASAIconTextData itd;

            //set the icon for the language list
            ImageIcon icon = new ImageIcon(ASEImages.getFolderClosedImage());

            //add language list to default page object user interface
            for (int i = 0; i < availableLanguages.length; i++) {
                // Every language gets the same folder icon.
                itd = new ASAIconTextData(icon, availableLanguages[i]);
                _go.languageComboBox.addItem(itd);
            }
            //get selected default language
            String language = ((LoginSO) getSO()).getConnection().getLanguage();
            //set default language to user interface
            _go.languageComboBox.setSelectedItem(language);
        }

        private void setAvailableAuthentications() throws SQLException
        {
            //if server support password pam
            if (_lso.isPAMSupportApplicable()) {
                //set authentication label visible
                _go.authenticationLabel.setVisible(true);
                //set authentication dropdown list visible
                _go.authenticationComboBox.setVisible(true);
                //get authentication list
                Vector availableAuthentications = _lso.getAvailableAuthentications();

                //add authentication list to default page object user interface
                for (int i = 0; i < availableAuthentications.size(); i++) {
                    Object auth = availableAuthentications.elementAt(i);
                    _go.authenticationComboBox.addItem(auth);
                }
            }
        }

        public String getFullName()
        {
            return _go.fullNameTextField.getText();
        }

        public String getDefaultDatabase()
        {
            // Falls back to "master" when nothing is selected.
            String dbName = "master";
            Object selectItem = _go.databaseComboBox.getSelectedItem();
            if (selectItem != null) {
                dbName = selectItem.toString();
            }

            return dbName;
        }

        public String getDefaultLanguage()
        {
            // Falls back to an empty string when no language is selected.
            String langName = "";
            Object selectItem = _go.languageComboBox.getSelectedItem();
            if (selectItem != null) {
                langName = selectItem.toString();
            }
            return langName;
        }

        /**
         *  return authentication selected,
         *  null indicate select "ANY" or nothing selected
         */
        private String getAuthMechanism()
        {
            // Assumes the combo holds Strings. It stays empty when PAM does not apply, so null is
            // returned then.
            String selectItem = (String) _go.authenticationComboBox.getSelectedItem();
            
            // "ANY" and no selection both map to null, meaning no specific mechanism.
            if (selectItem != null && !selectItem.equals("ANY")) {
                return selectItem;
            }
            return null;
        }

        public boolean deploy()
        { //set users setting to selected login
            // Copies the page values into the SO. This page never blocks the move forward.
            _lso.setDefaultDatabase(getDefaultDatabase());
            _lso.setDefaultLanguage(getDefaultLanguage());
            _lso.setFullName(getFullName());
            _lso.setAuthMechanism(getAuthMechanism());
            return true;
        }

        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }
    }

    /**
     *  This wizard page prompt Users settings page for creating new login.
     */
    class LoginWizUsersPage extends ASEBaseWizardPage2
                            implements ActionListener
    {
        private LoginWizGOUsersPage _go;
        private boolean _isDefaultDBPreSelect;

        public LoginWizUsersPage(LoginWizard wizard)
        {
            super(wizard, new LoginWizGOUsersPage(),
                    ASEUtils.getString("MSG_LOGIN_WIZ_PAGE3"));
            _go = (LoginWizGOUsersPage) getJPanel();

            //add action listener for buttons
            _go.selectAllButton.addActionListener(this);
            _go.clearAllButton.addActionListener(this);
        }

        public void init() throws SQLException
        {
            List databases = _lso.getAvailableDatabases();
            Vector userGroups;
            ASAIconTextData itd;
            ASAComboBox comboBox;
            //clear users setting filed
            _go.usersMultiCheckList.clear();
            //index for users multi check list row number
            int multiCheckRow = 0;

            // multiCheckRow is the index of the row that addRow just appended, so it must advance
            // once per database.
            for (Iterator iter = databases.iterator(); iter.hasNext();) {
                DatabaseSO dso = (DatabaseSO) iter.next();

                //set the icon for a database
                itd = new ASAIconTextData(DatabaseBO.getIcon(dso), dso.getName());
                //create a user group combo box
                comboBox = new ASAComboBox();

                // A local temp database supplies its own user groups. Every other database is
                // looked up on the server by name.
                if (dso.isSDCLocalTempDB()) {
                    //get users group list from sdc local temp database e.g.tempdb
                    userGroups = dso.getAvailableUserGroups();
                }
                else {
                    //get users group list from server
                    userGroups = _lso.getAvailableUserGroups(dso.getName());
                }
                for (int i = 0; i < userGroups.size(); i++) {
                    comboBox.addItem(userGroups.elementAt(i));
                }
                //set selected users group as public
                comboBox.setSelectedItem("public");

                //add users settings row to users multi check list component
                _go.usersMultiCheckList.addRow(new Object[] {
                    itd, _lso.getName(), comboBox});
                //if database is system db
                if (dso.isSystem()) {
                    //if the system database is master db
                    if (dso.getName().equals("master")) {
                        _go.usersMultiCheckList.setRowChecked(multiCheckRow, true);
                    }
                    else {
                        _go.usersMultiCheckList.setRowChecked(multiCheckRow, false);
                    }
                }
                else if (dso.getName().startsWith("sybsys") ||
                         dso.getName().equals("sybmgmtdb") ||
                         // remove readonly database, except for master.
                         dso.getOption("DB_OP_READ_ONLY")) {
                    _go.usersMultiCheckList.setRowChecked(multiCheckRow, false);
                }
                else {
                    //for user defined database
                    _go.usersMultiCheckList.setRowChecked(multiCheckRow, true);
                }
                multiCheckRow++;
            }
            //set column width for users multi check list component
            _go.usersMultiCheckList.setColumnWidthToFit(0);
        }

        public void enableComponents()
        {
            enableFinishButton(true);

            // An empty list has no row for the default database, so the lookup below is skipped.
            if (_go.usersMultiCheckList.getRowCount() == 0) {
                return;
            }
            //find default database row
            int row = _go.usersMultiCheckList.findRow(
                    _wizDefault.getDefaultDatabase());
            //check whether default database is selected
            _isDefaultDBPreSelect = _go.usersMultiCheckList.isRowChecked(row);
            if (!_isDefaultDBPreSelect) {
                //set default database selected if it is not selected in users
                //multi check list
                _go.usersMultiCheckList.setRowChecked(row, true);
            }
            //if login name not set or not changed, it is no need to change user
            //name for selected user databases
            if (_lso.getName().equals(_lso.getTmpUserName())) {
                return;
            }
            //set temp username to log account name
            _lso.setTmpUserName(_lso.getName());

            //update user name for all selected user databases
            for (int i = 0; i < _go.usersMultiCheckList.getRowCount(); i++) {
            	//change user name
                _go.usersMultiCheckList.setValueAt(_lso.getName(), i, 1);
            }
        }

        public boolean onWizardBack()
        {
            // The forced check is undone only when the row was not already checked. Otherwise a
            // later change of default database would leave the old one checked.
            if (!_isDefaultDBPreSelect) {
                //find default database row
                int row = _go.usersMultiCheckList.findRow(_wizDefault.getDefaultDatabase());
                //uncheck default database before leave user page
                _go.usersMultiCheckList.setRowChecked(row, false);
            }
            return true;
        }

        //call this method when selectAllButton is selected
        private void selectAllColumns()
        {
            _go.usersMultiCheckList.checkAllRows();
        }

        //call this method when clearAllButton is selected
        private void clearAllColumns()
        {
            _go.usersMultiCheckList.uncheckAllRows();
        }

        public void actionPerformed(ActionEvent event)
        {
            Object source = event.getSource();

            if (source == _go.selectAllButton) {//if selectAllButton is cliked
                selectAllColumns();
            }
            else if (source == _go.clearAllButton) {
                //if clearAllButton is cliked
                clearAllColumns();
            }

        }

        public boolean deploy()
        {
            try {
                //stop cell edit on users multi check list, since we want to get
                //value from objects which in cell
                _go.usersMultiCheckList.getCellEditor().stopCellEditing();
            }
            catch (NullPointerException e) {}

            int[] selectedRows = _go.usersMultiCheckList.getCheckedRows();

            // These three arrays run in parallel: index i describes the same checked row in each.
            String[] userDBNames = new String[selectedRows.length];
            String[] userNames = new String[selectedRows.length];
            String[] userGroups = new String[selectedRows.length];

            //get selected user setting from selected rows
            for (int i = 0; i < selectedRows.length; i++) {
                userDBNames[i] = _go.usersMultiCheckList.getStringAt(selectedRows[i], 0);
                userNames[i] = _go.usersMultiCheckList.getStringAt(selectedRows[i], 1);
                // Column 2 holds the combo box itself, so the chosen group is read from it.
                userGroups[i] = (String) ((JComboBox) _go.usersMultiCheckList.getValueAt(selectedRows[i], 2)).getSelectedItem();
            }

            //set selected user settings to server login
            _lso.setUserDBNames(userDBNames);
            _lso.setUserNames(userNames);
            _lso.setUserGroups(userGroups);
            return true;
        }

        public void releaseResources()
        {
            // The button listeners are removed before the panel is released.
            _go.selectAllButton.removeActionListener(this);
            _go.clearAllButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     *  This wizard page prompt summary page for creating new login.
     */
    class LoginWizSummaryPage extends SummaryWizBOPage
    {
        public LoginWizSummaryPage(LoginWizard wizard)
        {
            super(wizard, ASEImages.getLoginWizardImage());
        }

        public void enableComponents()
        {
            // The summary is cleared first because it is rebuilt each time this method runs.
            clearSummaryItems();
            //setup summary for login settings name page
            addSummaryItem(ASEUtils.getString("MSG_LOGIN_NAME"),
                    _lso.getName());
            //setup summary for login settings default page
            addSummaryItem(ASEUtils.getString("MSG_FULL_NAME"),
                    _lso.getFullName());
            addSummaryItem(ASEUtils.getString("MSG_DEFAULT_DATABASE_NAME"),
                           _lso.getDefaultDatabase());
            addSummaryItem(ASEUtils.getString("MSG_DEFAULT_LANGUAGE"),
                           _lso.getDefaultLanguage());
            //setup summary for login settings user page
            String[] userDBNames = _lso.getUserDBNames();
            // The users section appears only when at least one database was checked.
            if (userDBNames.length > 0) {
                addSummaryItem();
                addSummaryItem(ASEUtils.getString("DNAME_USERS"), "");
                // Has one entry per database name, because both arrays were filled together in the
                // users page's deploy.
                String[] userNames = _lso.getUserNames();

                for (int i = 0; i < userDBNames.length; i++) {
                    // Each line is indented by four spaces and pairs values as database/user, for
                    // example "master/newlogin".
                    addSummaryItem("    " +
                            ASEUtils.getString("DISP_DATABASE_TEXT") +
                            "/" +
                            ASEUtils.getString("MSG_USER_NAME"),
                            userDBNames[i] + "/" + userNames[i]);
                }
            }
            //set summary information.
            setSummaryInfo(getSummary());
        }
    }
}
