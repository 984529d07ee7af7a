/*
 * Builds the tabbed properties dialog for one login. getPages returns five page controllers, or
 * six when the login reports PAM support as applicable. Each page follows the same cycle. Its
 * constructor wires listeners onto its panel, and init loads values from the login object into the
 * controls. User edits turn on the Apply button, and deploy writes back to the server only what
 * differs from the loaded values. releaseResources detaches listeners and drops the panel. All
 * pages read and write the same LoginSO obtained through getSO(), so an action taken on one page,
 * such as locking the account, changes the object the others see.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.LoginsCtrBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.bo.dlg.ChangePasswordDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.LoginPropGOClientMappingPage;
import com.sybase.aseplugin.go.prop.LoginPropGODatabasesPage;
import com.sybase.aseplugin.go.prop.LoginPropGOGeneralPage;
import com.sybase.aseplugin.go.prop.LoginPropGOParamsPage;
import com.sybase.aseplugin.go.prop.LoginPropGORolesPage;
import com.sybase.aseplugin.go.prop.LoginPropGOUsersPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Dialog controller for a single login item. It stores the item and the parent container through
 * the base constructor, and each inner page gets the item back through getSO() and casts it to
 * LoginSO.
 */
public class LoginProperties extends ASEBasePropertiesDialog2
{
    /**
     * Hands the item and container to the base unchanged; the pages are not built here but in
     * getPages.
     */
    public LoginProperties(SOItemInterface soi, SCContainer2 parentContainer)
    {
        super(soi, parentContainer);
    }

    /**
     * Builds a new set of page objects on every call, each bound to this dialog. The order is
     * general, parameters, owned databases, roles, users, and then client mapping only when
     * isPAMSupportApplicable is true.
     */
    public SCPageController[] getPages()
    {
        if (((LoginSO)getSO()).isPAMSupportApplicable())
        {
            return new SCPageController[]{
                new LoginPropGeneralPage(this),
                new LoginPropParamsPage(this),
                new LoginPropDatabasesPage(this),
                new LoginPropRolesPage(this),
                new LoginPropUsersPage(this),
                new LoginPropClientMappingPage(this)};
        }
        else
        {
            return new SCPageController[]{
                new LoginPropGeneralPage(this),
                new LoginPropParamsPage(this),
                new LoginPropDatabasesPage(this),
                new LoginPropRolesPage(this),
                new LoginPropUsersPage(this)};
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //    LoginPropGeneralPage
    /////////////////////////////////////////////////////////////////////////////

    class LoginPropGeneralPage extends ASEBasePropDocPage
                               implements ActionListener
    {
        /**
         * Panel for the general page, cast from getJPanel(). Every control this page reads or
         * writes lives on it, and releaseResources sets it to null, so no handler may run after
         * release.
         */
        private LoginPropGOGeneralPage _go;
        /**
         * Tempdb binding as read from the server by setTempDBBindings, used by shouldApplyOn to
         * spot a changed selection. It stays "" when init hides the binding controls and skips
         * setTempDBBindings; the combos are then left disabled from the constructor, so the tempdb
         * checks in shouldApplyOn never compare against it.
         */
        private String _tempDBName = "";

        /**
         * Both binding combos start disabled. Only the two radios and the checkbox are listened to
         * from here on; the text field and combo listeners are added at the end of init, after the
         * initial selections are made, so filling and selecting the combos does not reach
         * actionPerformed.
         */
        public LoginPropGeneralPage(ASEBasePropertiesDialog2 parentDialogController)
        {
            super(parentDialogController, new LoginPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
            _go = (LoginPropGOGeneralPage)getJPanel();
            _go.tempdbComboBox.setEnabled(false);
            _go.groupComboBox.setEnabled(false);
            _go.groupRadioButton.addActionListener(this);
            _go.tempdbRadioButton.addActionListener(this);
            _go.tempdbBindingCheckBox.addActionListener(this);
        }

        public String getHelpID()
        {
            return "HELP_LOGIN_PROP_GENERAL_1252";
        }

        /**
         * Fills the controls in a fixed order: name and full name, then tempdb binding visibility,
         * last-login date, authentication, language, and default database. Change listeners are
         * attached last.
         */
        public void init() throws SQLException
        {
            _go.nameTextLabel.setText(((LoginSO)getSO()).getName());

            _go.fullNameTextField.setText(((LoginSO)getSO()).getFullName());

            if ((!((LoginSO)getSO()).getName().equals("sa") && (((LoginSO)getSO()).getConnection().getVersion().equals("12.5.0.3"))) || (((LoginSO)getSO()).getConnection().getVersion().compareTo("12.5.0.3") < 0))
            {
                _go.tempdbBindingCheckBox.setVisible(false);
                _go.groupComboBox.setVisible(false);
                _go.tempdbComboBox.setVisible(false);
                _go.groupRadioButton.setVisible(false);
                _go.tempdbRadioButton.setVisible(false);
            }
            else
            {
                setTempDBBindings();
            }
            
            // The parent container decides whether last-login data is shown. The date is fetched
            // from the login only when the label pair is made visible.
            LoginsCtrBO loginsCtrBO = (LoginsCtrBO) getParentCtr();
            boolean enableLastLogin = loginsCtrBO.isLastLoginEnabled();
            _go.lastLoginLabel.setVisible(enableLastLogin);
            _go.lastLoginTextLabel.setVisible(enableLastLogin);
            if (enableLastLogin) {
                _go.lastLoginTextLabel.setText(((LoginSO)getSO()).getLastLoginDate());
            }
            // shouldApplyOn and deploy both consider the authentication combo only while it is
            // visible, so this branch is what brings authentication changes into both.
            if (((LoginSO)getSO()).isPAMSupportApplicable())
            {
                _go.authenticationLabel.setVisible(true);
                _go.authenticationComboBox.setVisible(true);
                setAvailableAuthentications();
            }
            // Each combo is rebuilt before its current value is looked up with findItem, so the
            // selected index refers to the items just added.
            setAvailableLanguages();
            int defaultlang_index = _go.defaultLanguageComboBox.findItem(((LoginSO)getSO()).getDefaultLanguage());
            _go.defaultLanguageComboBox.setSelectedIndex(defaultlang_index);
            setAvailableDatabases();
            int defaultdb_index = _go.defaultDatabaseComboBox.findItem(((LoginSO)getSO()).getDefaultDatabase());
            _go.defaultDatabaseComboBox.setSelectedIndex(defaultdb_index);

            // Listeners are attached only now, so the selections made above do not count as user
            // edits.
            _go.fullNameTextField.getDocument().addDocumentListener(this);
            _go.defaultDatabaseComboBox.addActionListener(this);
            _go.defaultLanguageComboBox.addActionListener(this);
            _go.groupComboBox.addActionListener(this);
            _go.tempdbComboBox.addActionListener(this);
            _go.authenticationComboBox.addActionListener(this);
        }

        /**
         * Rebuilds the authentication combo from the login's list, in list order, and then selects
         * the login's current mechanism by looking it up among the new items.
         */
        private void setAvailableAuthentications() throws SQLException
        {
            Vector authenticationList = ((LoginSO)getSO()).getAvailableAuthentications();
            _go.authenticationComboBox.clear();
            for (int i=0; i< authenticationList.size(); i++)
                _go.authenticationComboBox.addItem(authenticationList.elementAt(i));
            int currAuth = _go.authenticationComboBox.findItem(((LoginSO)getSO()).getAuthMechanism());
            _go.authenticationComboBox.setSelectedIndex(currAuth);
        }

        //   Note: this method is called from
        //   LoginPropGeneralPage.init
        private void setTempDBBindings() throws SQLException
        {
            // Loads the tempdb choices and current binding. The group combo always gets "Null",
            // plus "default" only when tempdb groups apply. The tempdb combo gets "Null" followed
            // by each database in list order.
            Vector databases = ((LoginSO)getSO()).getTempDBs();
            _go.groupComboBox.clear();
            _go.tempdbComboBox.clear();
            // The checkbox is cleared first so that only the two bound branches below turn it back
            // on.
            _go.tempdbBindingCheckBox.setSelected(false);
            _go.groupComboBox.addItem("Null");
            if (((LoginSO)getSO()).isTempDBGroupApplicable()) {
                _go.groupComboBox.addItem("default");
            }
            _go.tempdbComboBox.addItem("Null");
            for (int i=0; i< databases.size(); i++)
                _go.tempdbComboBox.addItem(databases.elementAt(i));
            // The binding picks one of three states. "default" selects the group radio and combo.
            // Any other non-empty name, such as tdb1, selects the tempdb radio and combo and
            // selects tdb1 there. "" disables both radios and both combos and leaves the checkbox
            // unchecked.
            _tempDBName  = ((LoginSO)getSO()).getTempDBBinding();
            if (_tempDBName.equals("default"))
            {
                _go.groupRadioButton.setSelected(true);
                _go.groupComboBox.setEnabled(true);
                _go.groupComboBox.setSelectedItem(_tempDBName);
                _go.tempdbBindingCheckBox.setSelected(true);
            }
            else
            if (!_tempDBName.equals(""))
            {
                _go.tempdbRadioButton.setSelected(true);
                _go.tempdbComboBox.setEnabled(true);
                _go.tempdbComboBox.setSelectedItem(_tempDBName);
                _go.tempdbBindingCheckBox.setSelected(true);
            }
            else
            {
                // With no binding everything is disabled, and the checkbox is the only way back
                // in, through actionPerformed.
                _go.groupRadioButton.setEnabled(false);
                _go.tempdbRadioButton.setEnabled(false);
                _go.tempdbComboBox.setEnabled(false);
                _go.groupComboBox.setEnabled(false);
            }
        }

        /**
         * Rebuilds the default-database combo from the login's available databases, skipping any
         * for which isSDCLocalTempDB is true. Each item pairs the database's icon with its name,
         * and deploy compares the item's toString against the current default.
         */
        private void setAvailableDatabases() throws SQLException
        {
            List serverSOdbLst = ((LoginSO)getSO()).getAvailableDatabases();
            _go.defaultDatabaseComboBox.clear();
            for (Iterator i = serverSOdbLst.iterator(); i.hasNext();)
            {
                DatabaseSO dso = (DatabaseSO)i.next();
                if(!dso.isSDCLocalTempDB()){
                    ASAIconTextData itd = new ASAIconTextData(DatabaseBO.getIcon(dso), dso.getName());
                    _go.defaultDatabaseComboBox.addItem(itd);
                }
            }
        }

        /**
         * Rebuilds the language combo; every entry shares the one closed-folder icon created once
         * before the loop.
         */
        private void setAvailableLanguages() throws SQLException
        {
            String languages[] = ((LoginSO)getSO()).getAvailableLanguages();
            _go.defaultLanguageComboBox.clear();
            ImageIcon ii = new ImageIcon(ASEImages.getFolderClosedImage());

            for(int i=0;i<languages.length;i++)
            {
                ASAIconTextData itd = new ASAIconTextData(ii, languages[i]);
                _go.defaultLanguageComboBox.addItem(itd);
            }
        }

        /**
         * Which combo is enabled carries the binding choice, because deploy writes the binding
         * from whichever combo is enabled. The radios switch between the two combos. Events from
         * the radios and checkbox do not call shouldApplyOn; every other source, meaning the
         * combos registered in init, does.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object obj = e.getSource();
            if(obj == _go.groupRadioButton)
            {
                _go.groupComboBox.setEnabled(true);
                _go.tempdbComboBox.setEnabled(false);
            }
            else
            if(obj == _go.tempdbRadioButton)
            {
                _go.tempdbComboBox.setEnabled(true);
                _go.groupComboBox.setEnabled(false);
            }
            else
            if(obj == _go.tempdbBindingCheckBox)
            {
                // Checking the box re-enables both radios and always starts on the group side: the
                // group radio is selected and the group combo enabled. The tempdb combo keeps the
                // state the uncheck branch gave it, which is disabled. Unchecking disables
                // everything, so deploy writes no binding.
                if(_go.tempdbBindingCheckBox.isSelected())
                {
                    _go.groupRadioButton.setEnabled(true);
                    _go.tempdbRadioButton.setEnabled(true);
                    _go.groupRadioButton.setSelected(true);
                    _go.groupComboBox.setEnabled(true);
                }
                else
                {
                    _go.groupRadioButton.setEnabled(false);
                    _go.tempdbRadioButton.setEnabled(false);
                    _go.groupComboBox.setEnabled(false);
                    _go.tempdbComboBox.setEnabled(false);
                }
            }
            else
            {
                shouldApplyOn();
            }
        }

        /**
         * Tests each field in turn. The first one that differs from the loaded value turns Apply
         * on and returns, and this method never turns Apply off. Tempdb and group selections count
         * only while their combo is enabled, and authentication counts only while its combo is
         * visible.
         */
        private void shouldApplyOn() {

            if ( !((LoginSO)getSO()).getFullName().equals(_go.fullNameTextField.getText())) {
                // full name changed!
                enableApplyButton(true);
                return;
            }
            if ( !((LoginSO)getSO()).getDefaultLanguage().equals(_go.defaultLanguageComboBox.getSelectedItem())) {
                // default lang changed!
                enableApplyButton(true);
                return;
            }

            if ( !((LoginSO)getSO()).getDefaultDatabase().equals(_go.defaultDatabaseComboBox.getSelectedItem())) {
                // default database changed!
                enableApplyButton(true);
                return;
            }

            // _tempDBName is compared against the enabled combo's selected item. For example, a
            // loaded binding of tdb1 with the tempdb combo now showing "Null" turns Apply on.
            if ( (_go.tempdbComboBox.isEnabled()) && (!_tempDBName.equals(_go.tempdbComboBox.getSelectedItem()))) {
                // tempdb changed!
                enableApplyButton(true);
                return;
            }

            if ( (_go.groupComboBox.isEnabled()) && (!_tempDBName.equals(_go.groupComboBox.getSelectedItem()))) {
                // group changed!
                enableApplyButton(true);
                return;
            }

            if ( (_go.authenticationComboBox.isVisible()) && (!((LoginSO)getSO()).getAuthMechanism().equals(_go.authenticationComboBox.getSelectedItem()))) {
                // authentication changed!
                enableApplyButton(true);
                return;
            }

        }

        /**
         * Writes each general setting only when it differs from the login's current value,
         * comparing with compareTo against the selected item's toString. The order is full name,
         * language, database, binding, and authentication. An SQLException at one step leaves the
         * earlier steps already applied. Always returns true when it completes.
         */
        public boolean deploy() throws SQLException
        {
            if (((LoginSO)getSO()).getFullName().compareTo(_go.fullNameTextField.getText()) != 0) {
                ((LoginSO)getSO()).modifyFullName(_go.fullNameTextField.getText());
            }

            if (((LoginSO)getSO()).getDefaultLanguage().compareTo(_go.defaultLanguageComboBox.getSelectedItem().toString()) != 0) {
                ((LoginSO)getSO()).modifyLang(_go.defaultLanguageComboBox.getSelectedItem().toString());
            }

            if (((LoginSO)getSO()).getDefaultDatabase().compareTo(_go.defaultDatabaseComboBox.getSelectedItem().toString()) != 0) {
                ((LoginSO)getSO()).modifyDB(_go.defaultDatabaseComboBox.getSelectedItem().toString());
            }

            // The group combo is checked before the tempdb combo. The selected string is passed as
            // it stands, including "Null". When neither combo is enabled, for example with the
            // checkbox unchecked, no binding call is made at all.
            if (_go.groupComboBox.isEnabled())
                ((LoginSO)getSO()).setTempDBBinding((String)_go.groupComboBox.getSelectedItem());
            else
            if (_go.tempdbComboBox.isEnabled())
                ((LoginSO)getSO()).setTempDBBinding((String)_go.tempdbComboBox.getSelectedItem());

            // Authentication is written only for logins whose combo init made visible, and only
            // when the selected mechanism differs from the current one.
            if (_go.authenticationComboBox.isVisible()) {
                if (((LoginSO)getSO()).getAuthMechanism().compareTo(_go.authenticationComboBox.getSelectedItem().toString()) != 0)
                    ((LoginSO)getSO()).alterAuthMechanism(_go.authenticationComboBox.getSelectedItem().toString());
            }
            
            return true;
        }

        /**
         * Removes the three listeners registered in the constructor, releases and nulls the panel,
         * and then lets the base release its own resources.
         */
        public void releaseResources()
        {
            _go.groupRadioButton.removeActionListener(this);
            _go.tempdbRadioButton.removeActionListener(this);
            _go.tempdbBindingCheckBox.removeActionListener(this);
            _go.releaseResources(); _go = null;
            super.releaseResources();
        }
    }


    /////////////////////////////////////////////////////////////////////////////
    //    LoginPropParamsPage
    /////////////////////////////////////////////////////////////////////////////

    class LoginPropParamsPage extends ASEBasePropDocPage
                               implements ActionListener, ASASpinBoxChangeListener {
                                  
        /**
         * Panel for the parameters page. It holds three spin boxes and the lock, password, and
         * expire controls.
         */
        private LoginPropGOParamsPage _go;

        /**
         * Minimum password length as loaded in init. It is the baseline for activateApply and
         * deploy, and it is passed to ChangePasswordDialog.
         */
        private int _minLoginPasswordLength;
        /**
         * Password expiration days and maximum failed logins as loaded in init. They are the
         * baselines that activateApply and deploy compare the spin boxes against.
         */
        private int _psexpire, _failedlogin;

        /**
         * All six listeners are registered here, before init runs, so the setValue calls in init
         * pass through the same handlers as user edits.
         */
        public LoginPropParamsPage(ASEBasePropertiesDialog2 parentDialogController)
        {
            super(parentDialogController, new LoginPropGOParamsPage(), ASEUtils.getString("MSG_PARAMETERS"));
            _go = (LoginPropGOParamsPage)getJPanel();

            _go.lockUnlockAccountButton.addActionListener(this);
            _go.changePasswordButton.addActionListener(this);
            _go.expirePasswordButton.addActionListener(this);
            
            _go.maxFailedLoginsSpinBox.addSpinBoxChangeListener(this);
            _go.minPasswordLengthSpinBox.addSpinBoxChangeListener(this);
            _go.passwordExpirationSpinBox.addSpinBoxChangeListener(this);
        }

        public String getHelpID()
        {
            return "HELP_LOGIN_PROP_PARAMETERS_1252";
        }

        /**
         * Each baseline field is stored before its spin box is set. The lock, password, and CPU/IO
         * labels are filled in between from the login's current values.
         */
        public void init() throws SQLException
        {
            _minLoginPasswordLength = ((LoginSO)getSO()).getMinLoginPasswordLength();
            _go.minPasswordLengthSpinBox.setValue(_minLoginPasswordLength);

            _go.accountLockedTextLabel.setText(((LoginSO)getSO()).getLockStatusYesNo());
            setLockUnlock(((LoginSO)getSO()).getLockStatus());

            enableExpireComponents();

            _go.cpuTimeTextLabel.setText(((LoginSO)getSO()).getCPUTime());

            _go.ioTimeTextLabel.setText(((LoginSO)getSO()).getIOTime());

            _psexpire = ((LoginSO)getSO()).getPasswordExpireDays();
            _go.passwordExpirationSpinBox.setValue(_psexpire);
            _failedlogin = ((LoginSO)getSO()).getMaxFailedLogins();
            _go.maxFailedLoginsSpinBox.setValue(_failedlogin);
        }

        /**
         * Given the current lock state, true shows the unlock caption and false shows the lock
         * caption, so the button always offers the opposite action. The mnemonic comes from the
         * same key in both cases.
         */
        private void setLockUnlock(boolean lockUnlock)
        {
            _go.lockUnlockAccountButton.setText(  lockUnlock ?
                                                 ASEUtils.getString("LOGIN_PROP_LABC_ACCOUNT_UNLOCK")
                                                 :
                                                 ASEUtils.getString("LOGIN_PROP_LABC_ACCOUNT_LOCK"));
            _go.lockUnlockAccountButton.setMnemonic (
                    ASEUtils.getMnemonic("LOGIN_PROP_MNEM_ACCOUNT_LOCKED"));
        }

        /**
         * Refreshes the password status labels and the expire button. Reading the expired text is
         * wrapped so that a failure shows an error dialog and the other labels are still filled.
         * The button is visible only when the version string is at least "15.0.2" under
         * String.compareTo and the password is not already expired. For example, on "15.0.3" it
         * shows until expiring makes isPasswordExpired true.
         */
        private void enableExpireComponents()
        {
            try {
                _go.passwordExpiredTextLabel.setText(((LoginSO)getSO()).getPasswordExpired());
            }
            catch (Exception e)
            {
                Support.showDetailsError(getConnection(), getClass(), getJDialog(),
                        e.toString(), e);
            }
            _go.passwordLastSetTextLabel.setText(((LoginSO)getSO()).getLastSet());
            _go.invalidPasswordTextLabel.setText(((LoginSO)getSO()).getPasswordNull());

            boolean enable = (getConnection().getVersion().compareTo("15.0.2") >= 0) && !(((LoginSO)getSO()).isPasswordExpired());
            
            _go.expirePasswordButton.setVisible(enable);
        }

        /**
         * Every spin box change re-evaluates Apply.
         */
        public void valueChanged(ASASpinBoxChangeEvent e){
            activateApply();
        }
        
        /**
         * Unlike the general page, this can turn Apply off as well as on. It is on while any spin
         * box differs from its baseline. For example, with a baseline minimum of 6, spinning to 8
         * enables Apply, and spinning back to 6 with the other two unchanged disables it.
         */
        public void activateApply() {
            boolean enable = _minLoginPasswordLength != _go.minPasswordLengthSpinBox.getValue()
                    || _psexpire != _go.passwordExpirationSpinBox.getValue()
                    || _failedlogin != _go.maxFailedLoginsSpinBox.getValue();
            enableApplyButton(enable);
        }

        /**
         * The password, expire, and lock buttons act on the server immediately rather than waiting
         * for deploy, and none of them changes the Apply state. Any other source falls through to
         * activateApply.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object obj = e.getSource();

            // Opens the change-password dialog with the minimum length loaded at init. It starts
            // the dialog on the most recent business object found under the logins container by
            // this login's name.
            if(obj == _go.changePasswordButton)
            {
                (new ChangePasswordDialog(Support.createDialogSupport(
                                            getParent().getJDialog()), ASEUtils.getString("CHANGE_PASSWORD_FOR") + " ",
                        (LoginSO)getSO(), _minLoginPasswordLength)).start(   ContainerViewBO.getLatestBO(
                                                                             (LoginsCtrBO)getParentCtr(),
                                                                             ((LoginSO)getSO()).getName()));
            }
            else
            if(obj == _go.expirePasswordButton)
            {
                // Asks for confirmation with the login name filled into the message. Only
                // YES_OPTION proceeds; No or closing the dialog leaves the password untouched.
                ASEMessageText mt = new ASEMessageText(ASEUtils.getString("MSG_PROP_BTTN_EXPIRE_PASSWORD_CONFIRM"),
                                       ((LoginSO)getSO()).getName());
                int rc = Support.showQuestionYesNo(getJDialog(), mt.toString());
                boolean bExpirePassword = (rc==JOptionPane.YES_OPTION ? true : false);
                if (bExpirePassword)
                {
                    // After expiring, updateColumns reloads the login's values, so
                    // enableExpireComponents redraws the labels and hides the button from the new
                    // state.
                    try {
                        ((LoginSO)getSO()).expireLoginPasswords();
                        ((LoginSO)getSO()).updateColumns();
                        enableExpireComponents();
                    }
                    catch (SQLException ee)
                    {
                        Support.showDetailsError(getConnection(), getClass(), getJDialog(),
                                ee.toString(), ee);
                    }
                }
            }
            else
            if(obj == _go.lockUnlockAccountButton)
            {
                // The lock state is read from the login at click time, not from the button
                // caption, so the question and the new state both follow the object. Locked
                // becomes unlocked and unlocked becomes locked.
                boolean isLocked = ((LoginSO)getSO()).getLockStatus();
                ASEMessageText mt = new ASEMessageText(
                        isLocked ? 
                                ASEUtils.getString ("MSG_LOGIN_PROP_UNLOCK_ACCOUNT_CONFIRM") :
                                ASEUtils.getString ("MSG_LOGIN_PROP_LOCK_ACCOUNT_CONFIRM"),
                        ((LoginSO)getSO()).getName());
                int rc = Support.showQuestionYesNo(getJDialog(), mt.toString());
                boolean bLockStatus = (rc == JOptionPane.YES_OPTION ? true : false); 
                if(bLockStatus)
                {
                    try
                    {
                        ((LoginSO)getSO()).modifyLockStatus(!isLocked);
                        // The label text is read back from the login after the change, while the
                        // button caption uses the computed opposite state. The parent container is
                        // then refreshed so its list shows the new status.
                        _go.accountLockedTextLabel.setText(((LoginSO)getSO()).getLockStatusYesNo());
                        setLockUnlock(!isLocked);
                        ((LoginsCtrBO)getParentCtr()).refresh();
                    }
                    catch (SQLException ee)
                    {
                        Support.showDetailsError(getConnection(), getClass(), getJDialog(),
                                ee.toString(), ee);
                    }
                }
            }
            else
            {
                activateApply();
            }
        }

        /**
         * Writes each spin box value only when it differs from its init baseline, in the order
         * minimum length, expiration days, failed logins. Always returns true when it completes.
         */
        public boolean deploy() throws SQLException
        {
            if (_minLoginPasswordLength != _go.minPasswordLengthSpinBox.getValue()) {
                ((LoginSO)getSO()).setMinLoginPasswordLength(_go.minPasswordLengthSpinBox.getValue());
            }
            
            if (_psexpire != _go.passwordExpirationSpinBox.getValue()) {
                ((LoginSO)getSO()).setPasswordExpireDays(_go.passwordExpirationSpinBox.getValue());
            }

            if (_failedlogin != _go.maxFailedLoginsSpinBox.getValue()) {
                ((LoginSO)getSO()).setMaxFailedLogins(_go.maxFailedLoginsSpinBox.getValue());
            }

            return true;
        }

        /**
         * Removes all six listeners added in the constructor before releasing the panel and the
         * base.
         */
        public void releaseResources()
        {
            _go.lockUnlockAccountButton.removeActionListener(this);
            _go.changePasswordButton.removeActionListener(this);
            _go.expirePasswordButton.removeActionListener(this);
            _go.maxFailedLoginsSpinBox.removeSpinBoxChangeListener(this);
            _go.minPasswordLengthSpinBox.removeSpinBoxChangeListener(this);
            _go.passwordExpirationSpinBox.removeSpinBoxChangeListener(this);
            _go.releaseResources(); _go = null;
            super.releaseResources();
        }
    }


    /////////////////////////////////////////////////////////////////////////////
    //    LoginPropDatabasesPage
    /////////////////////////////////////////////////////////////////////////////

    class LoginPropDatabasesPage extends ASEBasePropertiesPage2
                               implements ActionListener, ListSelectionListener,
                                          MouseListener
    {
        /**
         * Panel for the owned-databases page, holding the multi-column list and the properties
         * button.
         */
        private LoginPropGODatabasesPage _go;

        public LoginPropDatabasesPage(ASEBasePropertiesDialog2 parentDialogController)
        {
            // Registers for button clicks, list selection, and mouse clicks on the database list.
            super(parentDialogController, new LoginPropGODatabasesPage(), ASEUtils.getString("MSG_DATABASES_OWNED"));
            _go = (LoginPropGODatabasesPage)getJPanel();
            _go.propertiesButton.addActionListener(this);
            _go.dbsMultiList.addListSelectionListener(this);
            _go.dbsMultiList.addMouseListener(this);
        }

        public String getHelpID()
        {
            String id="HELP_LOGIN_PROP_DATABASE_OWNED_1252";
            return id;
        }

        /**
         * Each entry from getDatabasesOwned is a Vector whose element 0 is the database name and
         * element 1 a numeric string. Entries whose database has no business object under this
         * server are skipped, so the list can hold fewer rows than the login owns.
         */
        public void init() throws SQLException
        {
            LoginSO lso = (LoginSO)getSO();

            ServerBO serverBO = ContainerViewBO.getServerBO(getConnection());

            List vec = lso.getDatabasesOwned();

            Iterator i = vec.iterator();
            for(;i.hasNext();)
            {
                Vector vec2 = (Vector)i.next();

                String dbname = (String)vec2.elementAt(0);
                String percent_of_sys_segments = (String)vec2.elementAt(1);

                DatabaseBO dbbo = ContainerViewBO.getDatabaseBO(serverBO, dbname);
                if(dbbo == null) continue;

                Vector rowvec = new Vector();
                rowvec.add(new ASAIconTextData(dbbo.getImage(false), dbname));
                // Float.valueOf parses the string and throws NumberFormatException on non-numeric
                // text. For example, "12.5" becomes 12.5f in the second column.
                rowvec.add(Float.valueOf(percent_of_sys_segments));
                _go.dbsMultiList.addRow(rowvec);
            }
            // The properties button stays off until valueChanged sees a selection.
            _go.propertiesButton.setEnabled(false);
        }

        public void actionPerformed(ActionEvent e)
        {
            if(e.getSource() == _go.propertiesButton)
            {
                showProperties();
            }
        }

        /**
         * Opens one database properties view for each selected row, using the name text in column
         * 0. The server business object is looked up again from the connection for each row.
         */
        private void showProperties()
        {
            int sels[] = _go.dbsMultiList.getSelectedRows();
            for(int i=0; i<sels.length; i++)
            {
                String db = _go.dbsMultiList.getStringAt(sels[i], 0);
                ContainerViewBO.openDatabaseProperties(ContainerViewBO.getServerBO(getConnection()), db);
            }
        }

        /**
         * The properties button is enabled exactly when at least one row is selected.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            boolean b = _go.dbsMultiList.getSelectedRowCount() > 0 ? true : false;
            _go.propertiesButton.setEnabled(b);
        }

        /**
         * A click count above one opens properties for every selected row, not only the clicked
         * one.
         */
        public void mouseClicked(MouseEvent e)
        {
            if(e.getClickCount() > 1) {
                showProperties();
            }
        }
        public void mouseEntered(MouseEvent e){}
        public void mouseExited(MouseEvent e) {}
        public void mousePressed(MouseEvent e) {}
        public void mouseReleased(MouseEvent e) {}

        /**
         * The null check makes a second call do nothing but the base release.
         */
        public void releaseResources()
        {
            if (_go != null) {
                _go.propertiesButton.removeActionListener(this);
                _go.propertiesButton.removeActionListener(this);
                _go.dbsMultiList.removeListSelectionListener(this);
                _go.releaseResources(); _go = null;
            }
            super.releaseResources();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //    LoginPropRolesPage
    /////////////////////////////////////////////////////////////////////////////

    class LoginPropRolesPage extends ASEBasePropertiesPage2
                             implements ActionListener
    {
        /**
         * Role names not granted to the login, which the Add dialog offers. Add removes names from
         * it and Remove puts them back, so together with the table it covers the same set of roles
         * throughout editing.
         */
        Vector selections = new Vector();
        /**
         * Table rows hold a JLabel with the role name in column 0 and the active-by-default text
         * in column 1, which is compared to MSG_YES.
         */
        JLabelTableModel _tableModel;
        JTable _table;
        /**
         * Two column headings shared by the roles table and the Add dialog.
         */
        Vector heading = new Vector();
        private LoginPropGORolesPage _go;
        /**
         * Set by deploy when a revoke or alter was issued, and cleared at the end of the same
         * deploy after the statuses are reloaded.
         */
        private boolean _rolesChanged;

        /**
         * Builds the two headings before any table exists; init uses them to create the model.
         */
        public LoginPropRolesPage(ASEBasePropertiesDialog2 parentDialogController)
        {
            super(parentDialogController, new LoginPropGORolesPage(), ASEUtils.getString("DNAME_ROLES"));
            _go = (LoginPropGORolesPage)getJPanel();
            heading.addElement(ASEUtils.getString("MSG_ROLE_TYPE"));
            heading.addElement(ASEUtils.getString("DISP_ACTIVEBYDEFAULT_TEXT"));
            _go.propertiesButton.addActionListener(this);
            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
            _go.setDefaultButton.addActionListener(this);
            _go.unsetDefaultButton.addActionListener(this);
        }

        public String getHelpID()
        {
            String id="HELP_LOGIN_PROP_ROLES_1252";
            return id;
        }

        /**
         * Loads role statuses before reading the addable names and granted rows. copyHashtable
         * then saves the statuses as loaded, and deploy compares against that copy through
         * getOldRoleStatus.
         */
        public void init() throws SQLException
        {
            ((LoginSO)getSO()).setRoleStatus();
            selections = ((LoginSO)getSO()).getAddRolesItems();
            _tableModel = new JLabelTableModel(heading,((LoginSO)getSO()).getRoles());
            _table = new ASETable(_tableModel);
            // Registers the renderer for the JLabel class, so cells holding JLabels are drawn with
            // MyCellRenderer.
            _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
            _go.rolesScrollPane.getViewport().setView(_table);
            ((LoginSO)getSO()).copyHashtable();
            // All four buttons stay off until a row is selected.
            _go.removeButton.setEnabled(false);
            _go.setDefaultButton.setEnabled(false);
            _go.unsetDefaultButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);

            // On selection, Remove and Properties turn on. The default buttons depend on the
            // connection and the row: without the SSO role both are disabled and get an
            // explanatory tooltip, a row already marked default enables only Unset, and any other
            // row enables only Set. Deselection turns off only Remove and Properties.
            TableSelectionListener tsl = new TableSelectionListener()
            {
                public void deSelectAction()
                {
                    _go.removeButton.setEnabled(false);
                    _go.propertiesButton.setEnabled(false);
                }
                public void selectAction()
                {
                    _go.removeButton.setEnabled(true);
                    _go.propertiesButton.setEnabled(true);
                    if (!getConnection().hasSSORole())  {
                        _go.setDefaultButton.setEnabled(false);
                        _go.unsetDefaultButton.setEnabled(false);
                        _go.setDefaultButton.setToolTipText(ASEUtils.getString("MSG_ASSISTANCE_FROM_SSO"));
                        _go.unsetDefaultButton.setToolTipText(ASEUtils.getString("MSG_ASSISTANCE_FROM_SSO"));
                    }  else if (isDefaultRole())  {
                        _go.setDefaultButton.setEnabled(false);
                        _go.unsetDefaultButton.setEnabled(true);
                        
                    }   else  {
                        _go.setDefaultButton.setEnabled(true);
                        _go.unsetDefaultButton.setEnabled(false);
                    }
                }
                // Looks only at the row returned by getSelectedRow. A row with fewer than two
                // cells counts as not default. For example, a row with the role label and the
                // MSG_YES text returns true.
                private boolean isDefaultRole()  {
                Vector row = _tableModel.getRow(_table.getSelectedRow());
                if (   row.size() > 1  )  {
                    String sRoleValue = (String)row.elementAt(1);
                    if ( ASEUtils.getString("MSG_YES").equals(sRoleValue))  {
                        return true;
                    }
                }
                return false;
             }};
            _table.getSelectionModel().addListSelectionListener(tsl);
        }

        /**
         * Apply is turned on first, for every button including Properties.
         */
        public void actionPerformed(ActionEvent e)
        {
            enableApplyButton(true);
            Object obj = e.getSource();
            if(obj == _go.addButton)
            {
                // The dialog lists the remaining role names, converted into label-and-status rows
                // by getTblVectorToDlgVector.
                ASEMessageText mt = new ASEMessageText(
                                        ASEUtils.getString("MSG_ADD_ROLE_TO_LOGIN"),
                                        ((LoginSO)getSO()).getName());
                AddObjectDialog aod = AddObjectDialog.getDialog(getJDialog(),
                    ASEUtils.getString("MSG_ADD_ROLE_LOGIN"),
                    mt.toString(),
                    heading,  getTblVectorToDlgVector(selections),"HELP_LOGIN_DLG_ADD_ROLE_TO_LOGIN_1252");
                if (aod.render()) {
                    ASETable table = aod.getDataTable();
                    int rows[] = table.getSelectedRows();
                    AbstractTableModel tm =
                        (AbstractTableModel)table.getModel();
                    Vector v = new Vector();
                    // Each chosen dialog row is copied cell by cell into the table. Its name
                    // leaves selections; because selections holds plain strings, the label's text
                    // is what gets removed.
                    for (int i = 0; i<rows.length; i++)
                    {
                        Vector elementVector = new Vector();
                        elementVector.add(tm.getValueAt(rows[i], 0));
                        elementVector.add(tm.getValueAt(rows[i],1));
                        selections.remove(((JLabel)tm.getValueAt(rows[i],0)).getText());
                        _tableModel.addRow(elementVector);
                        v.addElement(elementVector);
                        elementVector = null;
                    }
                    _table.tableChanged(new TableModelEvent(_tableModel));
                    v = null;
                    // All four buttons are turned off after adding.
                    _go.removeButton.setEnabled(false);
                    _go.propertiesButton.setEnabled(false);
                    _go.setDefaultButton.setEnabled(false);
                    _go.unsetDefaultButton.setEnabled(false);
                }
            }
            else
            if(obj == _go.removeButton)
            {
                // Names go back to selections, and the rows are gathered first and then removed
                // together by removeRows, so the selected indices still point at the right rows
                // throughout the loop.
                int rows[] = _table.getSelectedRows();
                Vector v = new Vector();
                for (int i = 0; i<rows.length; i++)
                {
                    Vector elementVector = _tableModel.getRow(rows[i]);
                selections.addElement(((JLabel)elementVector.elementAt(0)).getText());
                v.addElement(elementVector);
                _table.tableChanged(new TableModelEvent(_tableModel));
            }
                _tableModel.removeRows(v);
                v = null;
                _go.removeButton.setEnabled(false);
                _go.propertiesButton.setEnabled(false);
                _go.setDefaultButton.setEnabled(false);
                _go.unsetDefaultButton.setEnabled(false);
            }
            else
            if (obj == _go.setDefaultButton)
            {
                // For each selected row, the status is set to MSG_YES both on the login and in the
                // table cell. deploy later sees the change by comparing getRoleStatus with the
                // saved copy and issues alterRole.
                int rows[] = _table.getSelectedRows();
                for (int i = 0; i<rows.length; i++)
                {
                    Vector temp = _tableModel.getRow(rows[i]);
                    String rolename = ((JLabel)temp.elementAt(0)).getText();
                    ((LoginSO)getSO()).alterRoleStatus(rolename,ASEUtils.getString("MSG_YES"));
                    _tableModel.setValueAt(ASEUtils.getString("MSG_YES"),rows[i],1);
                }
                _table.tableChanged(new TableModelEvent(_tableModel));
                _go.setDefaultButton.setEnabled(false);
                _go.unsetDefaultButton.setEnabled(false);
            }
            else
            if (obj == _go.unsetDefaultButton)
            {
                // Same as Set Default, but with MSG_NO.
                int rows[] = _table.getSelectedRows();
                for (int i = 0; i<rows.length; i++)
                {
                    Vector temp = _tableModel.getRow(rows[i]);
                    String rolename = ((JLabel)temp.elementAt(0)).getText();
                    ((LoginSO)getSO()).alterRoleStatus(rolename,ASEUtils.getString("MSG_NO"));
                    _tableModel.setValueAt(ASEUtils.getString("MSG_NO"),rows[i],1);
                }
                _table.tableChanged(new TableModelEvent(_tableModel));
                _go.setDefaultButton.setEnabled(false);
                _go.unsetDefaultButton.setEnabled(false);
            }
            else
            if(obj == _go.propertiesButton)
            {
                // The server business object is the parent of the logins container. One role
                // properties view opens for each selected row's name.
                int sels[] = _table.getSelectedRows();
                ServerBO serverBO = (ServerBO)((LoginsCtrBO)getParentCtr()).getParent();
                for(int i=0; i<sels.length; i++)
                {
                    String rolename = ((JLabel)_tableModel.getValueAt(sels[i], 0)).getText();
                    ContainerViewBO.openRoleProperties(serverBO, rolename);
                }
            }
        }

        /**
         * Turns a list of role names into dialog rows, each holding a centred label with the role
         * icon and the name, plus that role's status from the login. Order is kept, and an empty
         * list gives an empty result.
         */
        Vector getTblVectorToDlgVector(Vector vec)
        {
            Vector tempvec = new Vector();
            for (int i=0; i<vec.size();i++)
            {
                Vector elementVector = new Vector();
                elementVector.addElement(new JLabel((String)vec.elementAt(i),
                            RoleBO.ROLE_ICON,JLabel.CENTER));
                elementVector.addElement(((LoginSO)getSO()).getRoleStatus((String)vec.elementAt(i)));
                tempvec.addElement(elementVector);
                elementVector = null;
            }
            return tempvec;
        }

        /**
         * Works by role name in three passes. First it revokes each old role that is missing from
         * the table. Then it grants each table role that was not there before. Finally it alters
         * roles present in both whose status changed. For example, with old roles r1 and r2 and
         * table rows r2 and r3, it revokes r1, grants r3, and alters r2 only if its status differs
         * from the copy saved by copyHashtable.
         */
        public boolean deploy() throws SQLException
        {
            Vector oldRoles = new Vector();
            Vector oldRoleStatus = ((LoginSO)getSO()).getRoles();
            int i,j;
            for (i=0; i<oldRoleStatus.size(); i++)
            {
                Vector vector = ((Vector)oldRoleStatus.elementAt(i));
                oldRoles.addElement(((JLabel)vector.elementAt(0)).getText());
            }
            Vector newRoles = new Vector();
            for (i=0;i<_tableModel.getRowCount();i++)
            {
                Vector vec = _tableModel.getRow(i);
                newRoles.addElement(((JLabel)vec.elementAt(0)).getText());
            }
            for(i=0; i<oldRoles.size(); i++)
            {
                String roleName = (String)oldRoles.elementAt(i);
                if( !newRoles.contains(roleName))
                {
                    // Any revoke marks the roles as changed, which triggers the reload at the end.
                    _rolesChanged = true;
                    ((LoginSO)getSO()).revokeRole(roleName, ((LoginSO)getSO()).getName());
                }
            }
            //adding new roles
            for (i=0;i<newRoles.size();i++)
            {
                String roleName = (String)newRoles.elementAt(i);
                if( !oldRoles.contains(roleName) )
                {
                    ((LoginSO)getSO()).grantRole(roleName, ((LoginSO)getSO()).getName());
                    // A newly granted role gets alterRole as well when its status is MSG_NO. A
                    // grant on its own does not set _rolesChanged.
                    if (((LoginSO)getSO()).getRoleStatus(roleName).compareTo(ASEUtils.getString("MSG_NO")) == 0)
                    {
                        _rolesChanged = true;
                        ((LoginSO)getSO()).alterRole(roleName, ((LoginSO)getSO()).getName());
                    }
                }
            }
            //updating role status
            for (i = 0; i < newRoles.size(); i++)
            {
              String newRoleName = (String)newRoles.elementAt(i);
                // Compares every new name with every old name, and acts only on equal names whose
                // current status differs from the saved one.
                for (j = 0; j < oldRoles.size(); j++) {
                String oldRoleName = (String)oldRoles.elementAt(j);
                  if ( (oldRoleName.equals(newRoleName)) &&
                      (!((LoginSO)getSO()).getRoleStatus(oldRoleName).equals(((LoginSO)getSO()).
                                                               getOldRoleStatus(oldRoleName)))) {
                    _rolesChanged = true;
                    ((LoginSO)getSO()).alterRole(oldRoleName, ((LoginSO)getSO()).getName());
                }
              }
            }
            // A deploy that revoked or altered a role reloads the statuses from the server once
            // its changes are made, and takes them as the old statuses the next deploy compares
            // against, so they are not reloaded over edits made before the next one.
            if (_rolesChanged) {
                ((LoginSO)getSO()).setRoleStatus();
                ((LoginSO)getSO()).copyHashtable();
                _rolesChanged=false;
            }
            return true;
        }

        public void releaseResources()
        {
            _go.propertiesButton.removeActionListener(this);
            _go.addButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);
            _go.setDefaultButton.removeActionListener(this);
            _go.unsetDefaultButton.removeActionListener(this);
            _go.releaseResources(); _go = null;
            super.releaseResources();
        }
    }


    /////////////////////////////////////////////////////////////////////////////
    //    LoginPropUsersPage
    /////////////////////////////////////////////////////////////////////////////

    class LoginPropUsersPage extends ASEBasePropertiesPage2
                             implements ActionListener, ListSelectionListener
    {
        /**
         * Rows built in init: one per database where the login is a direct user or an alias.
         * deploy treats it as the original state to compare the table against.
         */
        Vector tableItemsList = new Vector();
        /**
         * Candidate alias rows for databases where the login is neither a direct user nor an
         * alias. The Add dialog offers them, and Remove puts table rows back here.
         */
        Vector dialogItemList = new Vector();
        JLabelTableModel _tableModel;
        JTable _table;
        /**
         * Three headings, for name, database, and mapping, shared by the table and the Add dialog.
         */
        Vector heading = new Vector();
        private LoginPropGOUsersPage _go;

        /**
         * Builds the headings and wires the three buttons; the table itself is created in init.
         */
        public LoginPropUsersPage(ASEBasePropertiesDialog2 parentDialogController)
        {
            super(parentDialogController, new LoginPropGOUsersPage(), ASEUtils.getString("DNAME_USERS"));
            _go = (LoginPropGOUsersPage)getJPanel();
            heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            heading.addElement(ASEUtils.getString("DISP_DATABASE_TEXT"));
            heading.addElement(ASEUtils.getString("MSG_MAPPING"));
            _go.propertiesButton.addActionListener(this);
            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
        }

        public String getHelpID()
        {
            String id="HELP_LOGIN_PROP_USERS_1252";
            return id;
        }

        /**
         * For each database from getAliasDatabaseSOs, a non-empty direct user name gives one row
         * marked MSG_DIRECT. Otherwise a non-empty alias gives one row marked MSG_ALIAS. Otherwise
         * every name from getAliasList becomes an alias candidate for the dialog. A database
         * therefore contributes either one table row or candidates, never both.
         */
        public void init() throws SQLException
        {
            LoginSO so = (LoginSO)getSO();
            Object objs[] = so.getAliasDatabaseSOs();
            tableItemsList = new Vector();
            dialogItemList = new Vector();
            for (int i = 0; i < objs.length; i++)
            {
                DatabaseSO dbso = (DatabaseSO)objs[i];
                String direct = so.isDirect(dbso.getConnection(),dbso.getName());
                String alias = so.isAlias(dbso.getConnection(),dbso.getName());
                if (direct.length() > 0)
                {
                    tableItemsList.addElement(so.rowByName(direct,dbso.getName(), ASEUtils.getString("MSG_DIRECT")));
                }
                else if (alias.length() > 0)
                {
                    tableItemsList.addElement(so.rowByName(alias,dbso.getName(), ASEUtils.getString("MSG_ALIAS")));
                }
                else
                {
                    String[] usernamesArray = so.getAliasList(dbso.getConnection(),dbso.getName());
                    for (int j = 0; j < usernamesArray.length; j++)
                        dialogItemList.addElement(so.rowByName(usernamesArray[j],dbso.getName(), ASEUtils.getString("MSG_ALIAS")));
                }
            }
             // Rows are used with column 0 as a JLabel holding the user name, column 1 as the
             // database name string, and column 2 as the mapping string.
             _tableModel = new JLabelTableModel(heading,tableItemsList);
             _table = new ASETable(_tableModel);
             _table.setDefaultRenderer(new JLabel().getClass(),new MyCellRenderer());
            _go.usersScrollPane.getViewport().setView(_table);
             _table.getSelectionModel().addListSelectionListener(this);
            // disable remove and properties buttons until something is selected
             _go.removeButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);

            // listener which enables or disables remove and properties buttons
            TableSelectionListener tsl = new TableSelectionListener()
            {
                public void deSelectAction()
                {
                    _go.removeButton.setEnabled(false);
                    _go.propertiesButton.setEnabled(false);
                }

                public void selectAction()
                {
                     _go.removeButton.setEnabled(true);
                     _go.propertiesButton.setEnabled(true);
                }
            };

            _table.getSelectionModel().addListSelectionListener(tsl);
        }

        /**
         * Apply is turned on for every button before the branch is chosen.
         */
        public void actionPerformed(ActionEvent e)
        {
            enableApplyButton(true);

            Object obj = e.getSource();
            if(obj == _go.addButton)
            {
                ASEMessageText mt = new ASEMessageText(
                                        ASEUtils.getString("MSG_ADD_ALIAS_TO_LOGIN"),
                                        ((LoginSO)getSO()).getName());
                AddObjectDialog aod = AddObjectDialog.getDialog(getJDialog(),
                                      ASEUtils.getString("MSG_ADD_ALIAS"),
                                        mt.toString(),
                                        heading, dialogItemList, "HELP_LOGIN_DLG_ADD_ALIAS_1252");
                // Copies the three cells of each chosen dialog row into a new table row. removeAll
                // matches by Vector.equals, element by element, so a candidate leaves
                // dialogItemList when its cells equal the copied ones.
                if(aod.render())
                {
                    ASETable aoddata = aod.getDataTable();
                    int rows[] = aoddata.getSelectedRows();
                    Vector v = new Vector();
                    AbstractTableModel tm = (AbstractTableModel)aoddata.getModel();
                    for (int i = 0; i<rows.length; i++)
                    {
                        Vector elementVector = new Vector();
                        elementVector.add(tm.getValueAt(rows[i], 0));
                        elementVector.add(tm.getValueAt(rows[i],1));
                        elementVector.add(tm.getValueAt(rows[i],2));
                        _tableModel.addRow(elementVector);
                        v.addElement(elementVector);
                        elementVector = null;
                    }
                    _table.tableChanged(new TableModelEvent(_tableModel));
                    dialogItemList.removeAll(v);
                    v = null;
                    _go.removeButton.setEnabled(false);
                }
            }
            else
            if(obj == _go.removeButton)
            {
                // Selected rows go back to the candidate list, and then removeRows takes them out
                // of the table together, so the indices stay valid during the loop.
                int rows[] = _table.getSelectedRows();
                Vector v = new Vector();
                for (int i = 0; i<rows.length; i++)
                {
                    Vector elementVector = _tableModel.getRow(rows[i]);
                    dialogItemList.addElement(elementVector);
                    v.addElement(elementVector);
                    elementVector = null;
                }
                _table.tableChanged(new TableModelEvent(_tableModel));
                _tableModel.removeRows(v);
                v = null;
                _go.removeButton.setEnabled(false);
                _go.propertiesButton.setEnabled(false);
            }
            else
            if(obj == _go.propertiesButton)
            {
                // The server business object is reached through the page's parent and the logins
                // container. Column 1 names the database used to find its business object for the
                // user view.
                ServerBO serverBO = (ServerBO)((LoginsCtrBO)getParent().getParent()).getParent();
                int sels[] = _table.getSelectedRows();
                for(int i=0; i<sels.length; i++)
                {
                    String user = ((JLabel)_tableModel.getValueAt(sels[i], 0)).getText();
                    ContainerViewBO.openUserProperties(ContainerViewBO.getDatabaseBO(serverBO, (String)_tableModel.getValueAt (sels[i], 1)), user);
                }
            }
        }

        // Listener for table selection changes. Detects when items in
        // the list are selected/deselected
        public void valueChanged(ListSelectionEvent e)
        {
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            if (lsm.isSelectionEmpty())
            {
                return;
            }
        }

        /**
         * Rows in the original list but missing from the table are dropped: direct rows with
         * dropDirect(user, database), alias rows with dropAlias(database). Table rows not in the
         * original list are added with addAlias(database, user). For example, removing row
         * u1/db1/direct and adding candidate x/db2/alias gives dropDirect("u1","db1") and
         * addAlias("db2","x").
         */
        public boolean deploy() throws SQLException
        {
            Vector origVector = tableItemsList;
            // The clone is shallow, so the loops work on a snapshot of the row list while sharing
            // the row vectors themselves; contains compares rows with Vector.equals.
            Vector currentVector = (Vector)_tableModel.getData().clone();
            for (int i = 0; i < origVector.size(); i++)
            {
                Vector currentItem = (Vector)origVector.elementAt(i);
                if (!currentVector.contains(currentItem))
                    if (((String)currentItem.elementAt(2)).equals(ASEUtils.getString("MSG_DIRECT")))
                        ((LoginSO)getSO()).dropDirect(((JLabel)currentItem.elementAt(0)).getText(),((String)currentItem.elementAt(1)));
                    else
                        ((LoginSO)getSO()).dropAlias(((String)currentItem.elementAt(1)));
            }

            for (int i = 0; i < currentVector.size(); i++)
            {
                Vector currentItem = (Vector)currentVector.elementAt(i);
                if (!origVector.contains(currentItem))
                {
                    ((LoginSO)getSO()).addAlias(((String)currentItem.elementAt(1)), ((JLabel)currentItem.elementAt(0)).getText());
                }
             }
            return true;
        }

        public void releaseResources()
        {
            _go.propertiesButton.removeActionListener(this);
            _go.addButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);
            _go.releaseResources(); _go = null;
            super.releaseResources();
        }
    }

    ////////////////////////////////////////////////////////////////////////

    class LoginPropClientMappingPage extends ASEBasePropertiesPage2
                                    implements ActionListener, ListSelectionListener
    {
        /**
         * Table rows hold the client user name in column 0 and the authentication mechanism string
         * in column 1.
         */
        JLabelTableModel _tableModel;
        JTable _table;
        private LoginPropGOClientMappingPage _go;

        /**
         * Wires only the Add and Remove buttons here; init builds the table.
         */
        public LoginPropClientMappingPage(ASEBasePropertiesDialog2 parentDialogController)
        {
            super(parentDialogController, new LoginPropGOClientMappingPage(), ASEUtils.getString("DNAME_CLIENT_MAPPING"));
            _go = (LoginPropGOClientMappingPage)getJPanel();
            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
        }

        public String getHelpID()
        {
            String id="HELP_LOGIN_PROP_CLIENT_MAPPING_1252";
            return id;
        }

        /**
         * The table model is built from the login's current client mappings, under two headings
         * that are looked up again below.
         */
        public void init() throws SQLException
        {
            Vector headings = new Vector();
            headings.addElement( ASEUtils.getString("LOGIN_PROP_HDR_CLIENT_USER"));
            headings.addElement( ASEUtils.getString("LOGIN_PROP_HDR_AUTHENTICATION"));
            _tableModel = new JLabelTableModel(headings, ((LoginSO)getSO()).getClientMappings());
            final LoginSO so = (LoginSO)getSO();
            _table = new ASETable (_tableModel) {
                // Column 0 is always editable. Column 1 is editable only while the login's
                // mechanism is "ANY", checked on every call, so it follows the login's value at
                // the moment of editing.
                public boolean isCellEditable(int row, int col) {
                    if (col == 0)
                        return true;
                    else   {
                        if (so.getAuthMechanism().equals("ANY"))
                            return true;
                        else
                            return false;
                    }
            }};
            // This page's own valueChanged turns Apply on when a row is selected; the listener
            // below handles the Remove button.
            _table.getSelectionModel().addListSelectionListener(this);
            _go.removeButton.setEnabled(false);

            // listener which enables or disables the remove button
            TableSelectionListener tsl = new TableSelectionListener()
            {
                public void deSelectAction()
                {
                    _go.removeButton.setEnabled(false);
                }

                public void selectAction()
                {
                    _go.removeButton.setEnabled(true);
                }
            };

            _table.getSelectionModel().addListSelectionListener(tsl);
            // getColumn finds columns by header value, so these keys must match the headings given
            // to the model. The client column gets a text field editor, and the authentication
            // column a combo with four fixed choices.
            _table.getColumn(ASEUtils.getString("LOGIN_PROP_HDR_CLIENT_USER")).setCellEditor(new DefaultCellEditor(new JTextField()));
            TableColumn col = _table.getColumn(ASEUtils.getString("LOGIN_PROP_HDR_AUTHENTICATION"));
            String[] authenticationStr = {"ANY", "ASE", "LDAP", "PAM"};
            JComboBox combo =  new JComboBox(authenticationStr);

             col.setCellEditor(new DefaultCellEditor(combo));
            _go.mappingScrollPane.getViewport().setView(_table);
        }

        public void actionPerformed(ActionEvent e)
        {
            enableApplyButton(true);
            Object obj = e.getSource();

            // Appends a row with an empty client name and the login's current mechanism. deploy
            // skips rows whose name is still empty.
            if(obj == _go.addButton)
            {
                Vector elementVector = new Vector();
                elementVector.addElement( "");
                elementVector.addElement( ((LoginSO)getSO()).getAuthMechanism());
                _tableModel.addRow(elementVector);
                _tableModel.fireTableDataChanged();
            }

            else if(obj == _go.removeButton)
            {
                // Rows are removed from the highest selected index down, so earlier indices stay
                // valid. For example, a selection of 1 and 3 removes row 3 and then row 1.
                int[] indices = _table.getSelectedRows();
                for (int i = indices.length-1; i >= 0; i--)
                    _tableModel.removeRow(indices[i]);

                _tableModel.fireTableDataChanged();
                _go.removeButton.setEnabled(false);
            }
        }

        // Listener for table selection changes. Detects when items in
        // the list are selected/deselected
        public void valueChanged(ListSelectionEvent e)
        {
            // Any change that leaves a non-empty selection turns Apply on; clearing the selection
            // does not.
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();

            if (lsm.isSelectionEmpty())
                return;

            enableApplyButton(true);
        }

        public boolean deploy() throws SQLException
        {
            // An open cell editor is stopped first so that its typed value is committed to the
            // model before the comparison.
            if (_table.isEditing())
                _table.getCellEditor().stopCellEditing();

            // Each mapping returned by getClientMappings that is missing from the table is
            // deleted, and each table row missing from that list is added. Rows are compared by
            // Vector.equals. For example, a stored c1/ANY edited to c1/LDAP deletes c1/ANY and
            // adds c1/LDAP.
            Vector currentCMVector = ((LoginSO)getSO()).getClientMappings();
            Vector revisedCMVector = (Vector)_tableModel.getData().clone();
            Vector CMVector = null;
            String cname, authenticate;

            for (int i = 0; i < currentCMVector.size(); i++)
            {
                CMVector = (Vector)currentCMVector.elementAt(i);
                if (!revisedCMVector.contains(CMVector))
                {
                    cname = (String) CMVector.elementAt(0);
                    authenticate = (String)CMVector.elementAt(1);
                    ((LoginSO)getSO()).deleteClientLoginMapping(cname, authenticate);
                }
            }

            for (int i = 0; i < revisedCMVector.size(); i++)
            {
                CMVector = (Vector)revisedCMVector.elementAt(i);
                if (!currentCMVector.contains(CMVector))
                {
                    cname = (String) CMVector.elementAt(0);
                    authenticate = (String)CMVector.elementAt(1);
                    // Rows left with an empty client name after Add are never sent to the server.
                    if( !cname.equals("") )
                        ((LoginSO)getSO()).addClientLoginMapping(cname, authenticate);
                }
            }
            return true;
        }

        /**
         * Drops the table and model and releases the panel before the base release.
         */
        public void releaseResources()
        {
             _tableModel = null;
             _table = null;
            _go.releaseResources(); _go = null;
            super.releaseResources();
        }
    }
}
