/*
 * Runs a three-page wizard that gathers the settings for a copy of an encryption key and stores
 * them on a shared KeyCopySO. The first page fills two combo boxes from the SO with the key copies
 * and the candidate assignees, and on Next writes the key name, base key password, assignee and
 * recovery flag into the SO. The second page chooses between a user-defined password and the login
 * password, and its deploy records that choice. The summary page reads everything back from the
 * SO. The password page reads the first page's recovery check box through _namepage, so the name
 * page must exist before the password page enables its components.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.dlg.EncryptionPasswordDialog;
import com.sybase.aseplugin.go.wiz.KeyCopyWizGONamePage;
import com.sybase.aseplugin.go.wiz.KeyCopyWizGOPasswordPage;
import com.sybase.aseplugin.so.KeyCopySO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class KeyCopyWizard extends ASEBaseWizardDialog2
{
    /**
     * Keeps the SO in a field typed as KeyCopySO as well as passing it to the base dialog, so the
     * inner pages can call its key-copy methods without casting.
     */
    public KeyCopyWizard(KeyCopySO kcSO, EncryptionKeysCtrBO eyCtrlBO)
    {
        super(kcSO, eyCtrlBO, ASEUtils.getString("MSG_ADD_KEY_COPY"));

        this._kcSO = kcSO;
    }

    /**
     * Creates new page objects on each call, and the array order sets the page order: name,
     * password, summary. The name page is also kept in _namepage because the password page checks
     * its recovery box.
     */
    public SCPageController[] getPages()
    {
        this._namepage = new CreateKeyCopyPage(this);
        SCPageController keyPage = new KeyCopyPasswordPage(this);
        SCPageController sumPage = new SummaryKeyCopyPage(this);

        return new SCPageController[] { this._namepage, keyPage, sumPage };
    }

    /**
     * Drops this wizard's SO reference, then lets the base class release the rest.
     */
    public void releaseResources()
    {
        this._kcSO = null;
        super.releaseResources();
    }

    /**
     * Walks two levels up, from the encryption keys container to its database, and refreshes the
     * database's own parent so the new key copy appears at that level.
     */
    public void refresh()
    {
        DatabaseBO dbBO = (DatabaseBO) ((EncryptionKeysCtrBO) getParent())
                .getParent();
        dbBO.getParent().refresh();
    }

    /**
     * First page, where the user picks the key copy and assignee and enters the base key's
     * password. It listens to both combo boxes, so Next is rechecked whenever either selection
     * changes.
     */
    class CreateKeyCopyPage extends ASEBaseWizardPage2 implements ActionListener
    {
        /**
         * Field initializers run after the super constructor call, so getJPanel already returns
         * the panel that was passed to super, cast here to its concrete type.
         */
        public KeyCopyWizGONamePage _go = 
                (KeyCopyWizGONamePage) getJPanel();

        public CreateKeyCopyPage(KeyCopyWizard kcWizard)
        {
            super(kcWizard, new KeyCopyWizGONamePage(), ASEUtils
                    .getString("MSG_NAME_AND_ASSIGNEE"));
        }

        public void actionPerformed(ActionEvent e)
        {
            disableNextifOwnerIsAssignee();
        }

        public void init() throws SQLException
        {

            // With no key copies there is nothing to pick, so Next stays off and the method
            // returns before the assignee list is filled or any listener is attached.
            Vector aveKeyCopy = _kcSO.getKeyCopiesListExcludeSEP();
            if (aveKeyCopy.size()==0){
            	enableNextButton(false);
            	return;
            }
                
            ImageIcon iconSr = null;
            ASAIconTextData verNodeData;
            // Each key copy name goes into the combo box as a plain string.
            for (int i = 0; i < aveKeyCopy.size(); i++)
            {
                iconSr = new ImageIcon(ASEImages.getEncryptionKeySmallImage());
                verNodeData = new ASAIconTextData(iconSr, (String) aveKeyCopy
                        .elementAt(i));
                this._go.keyCopyForBaseKeyComboBox.addItem(aveKeyCopy
                        .elementAt(i));
            }
            String sCurrentUser = _kcSO.getCurrentUser();

            List _vOwners = _kcSO.getOwnerList();
            Iterator it = _vOwners.iterator();

            // Each owner row holds a name at index 0 and a local name at index 1, and the whole
            // row is kept as the item's user data so getAssigneeName can read index 0 back.
            // Without the SSO role the current user is skipped: user u1 sees every owner except
            // u1, while an SSO user sees all of them.
            while (it.hasNext())
            {
                String[] row = (String[]) it.next();
                String name = row[0];
                String localName = row[1];

                if (!_kcSO.getConnection().hasSSORole()
                        && sCurrentUser.equals(name))
                {
                    continue;
                }
                ASAIconTextUserData itudLogin = new ASAIconTextUserData(
                        UserBO.USER_ICON, name + " (" + localName + ")", row);

                this._go.assignToComboBox.addItem(itudLogin);
            }
            // Next is enabled only if at least one assignee was added.
            // disableNextifOwnerIsAssignee narrows this further when a selection changes.
            this.enableNextButton(this._go.assignToComboBox.getItemCount() > 0);

            // The recovery option is offered only when the SO reports a recovery copy for the key
            // that is selected first.
            this._go.recoveryCheckBox.setEnabled(_kcSO
                    .hasRecoveryCopy(this._go.keyCopyForBaseKeyComboBox
                            .getSelectedItem().toString()));

            // Listeners are added only after both combo boxes are filled, so the addItem calls
            // above do not trigger actionPerformed.
            _go.assignToComboBox.addActionListener(this);
            _go.keyCopyForBaseKeyComboBox.addActionListener(this);
        }

        public void enableComponents()
        {
            disableNextifOwnerIsAssignee();
        }

        /**
         * Next needs a selected key and an assignee that is not the part of the key name before
         * the first dot. For key "a.k1", assignee "a" disables Next and assignee "b" enables it.
         * An empty assignee from getAssigneeName also disables it.
         */
        public void disableNextifOwnerIsAssignee()
        {
            if (_go.keyCopyForBaseKeyComboBox.getSelectedItem() == null)
            {
                enableNextButton(false);
                return;
            }
            String sKeyCopy = _go.keyCopyForBaseKeyComboBox.getSelectedItem()
                    .toString();
            String sBaseKey = sKeyCopy
                    .substring(0, sKeyCopy.indexOf("."));
            String sAssignee = getAssigneeName();
                      
            // Rechecked here because the selected key may have changed since init.
            this._go.recoveryCheckBox.setEnabled(_kcSO
                    .hasRecoveryCopy(this._go.keyCopyForBaseKeyComboBox
                            .getSelectedItem().toString()));
            
            this.enableNextButton(sAssignee.length() > 0
                    && !sBaseKey.equals(sAssignee));
        }

        /**
         * Reads index 0 of the selected assignee's row. If the user data is null, indexing it
         * throws NullPointerException, and the method returns an empty string instead.
         */
        public String getAssigneeName()
        {
            String[] assignTo;
            try
            {
                assignTo = (String[]) this._go.assignToComboBox
                        .getSelectedUserData();
                return assignTo[0];
            } catch (NullPointerException e)
            {
                return "";
            }
        }

        /**
         * Copies the page's choices into the SO when the user moves on. The base password is
         * trimmed, and the recovery flag is stored as the string "1" or "0".
         */
        public int onWizardNext()
        {
            _kcSO
                    .setKeyName(_go.keyCopyForBaseKeyComboBox
                            .getSelectedItem().toString());
            _kcSO.setBaseCopyPassword(new String(
                    _go.passswordForBaseKeyPasswordField
                            .getPassword()).trim());
            _kcSO.setAssignee(getAssigneeName());
            _kcSO.setKeyRecovery(_go.recoveryCheckBox.isSelected()?"1":"0");
            return 0;
        }
    }

    /**
     * Second page, where the user chooses a user-defined password or the login password. It
     * listens to both radio buttons, the create-password button and both text fields, so Next and
     * Finish follow every keystroke.
     */
    class KeyCopyPasswordPage extends ASEBaseWizardPage2 implements
            ActionListener, DocumentListener
    {
        private KeyCopyWizGOPasswordPage _go = 
                (KeyCopyWizGOPasswordPage) getJPanel();        
        /**
         * Stays 0 until init loads it from the database, and enableComponents compares both
         * trimmed fields against it.
         */
        int minPasswordLength;

        public KeyCopyPasswordPage(KeyCopyWizard kcWizard)
        {
            // The panel is built with the database's minimum password length.
            super(kcWizard, new KeyCopyWizGOPasswordPage(_kcSO.getDatabaseSO().getMinPasswordLength()),
                    ASEUtils.getString("MSG_SET_KEY_COPY_PASSWORD"));
            _go.userDefinedPasswordRadioButton.addActionListener(this);
            _go.loginPasswordRadioButton.addActionListener(this);
            _go.createSystemEncryptionPasswordButton.addActionListener(this);
            _go.userDefinedPasswordField.getDocument()
                    .addDocumentListener(this);
            _go.userDefinedConfirmPasswordField.getDocument()
                    .addDocumentListener(this);
        }

        /**
         * Every document change, in either field, leads to the same recheck.
         */
        public void changedUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void init()
        {
			minPasswordLength = _kcSO.getDatabaseSO().getMinPasswordLength();
        }

        /**
         * Decides whether the login-password option is usable and whether Next and Finish are on.
         * If recovery is checked on the first page, the login option is disabled. Otherwise the
         * option is enabled only when the database reports a system default encryption password;
         * if none is set, the create button is shown. A SQLException leaves the option enabled and
         * hides the button.
         */
        public void enableComponents()
        {
            boolean bEnable = false;

            if (_namepage._go.recoveryCheckBox.isSelected()){
            	_go.loginPasswordRadioButton.setEnabled(false);
            }
            else{
            	try
                {
            		if(!_kcSO.getDatabaseSO().systemDefaultHasSet())      						
                    {
                    	_go.loginPasswordRadioButton.setEnabled(false);
                    	_go.createSystemEncryptionPasswordButton.setVisible(true);
                    }
                    else{
                    	_go.loginPasswordRadioButton.setEnabled(true);
                    	_go.createSystemEncryptionPasswordButton.setVisible(false);
                    }
                } catch (SQLException e)
                {
                	_go.loginPasswordRadioButton.setEnabled(true);
                	_go.createSystemEncryptionPasswordButton.setVisible(false);
                }
                
            }
            
            if (_go.userDefinedPasswordRadioButton.isSelected())
            {               
                String pwd = new String(_go.userDefinedPasswordField
                        .getPassword()).trim();
                String confirm = new String(
                        _go.userDefinedConfirmPasswordField.getPassword())
                        .trim();

                // Both trimmed entries must reach the minimum and match. With a minimum of 6,
                // "secret1"/"secret1" enables the buttons, while "secret1"/"secret2" or
                // "abc"/"abc" disable them.
                if (pwd.length() >= minPasswordLength
                        && confirm.length() >= minPasswordLength
                        && pwd.equals(confirm))
                {
                    bEnable = true;
                    enableFinishButton(bEnable);
                    enableNextButton(bEnable);
                } else
                {
                    bEnable = false;
                    enableFinishButton(bEnable);
                    enableNextButton(bEnable);
                }
            }else if (_go.loginPasswordRadioButton.isSelected())
            {
                // With the login option selected, the buttons follow whether that option is still
                // enabled, so a recovery copy or a missing system password blocks progress. If
                // neither radio is selected, the buttons are left unchanged.
                bEnable = _go.loginPasswordRadioButton.isEnabled();
                enableFinishButton(bEnable);
	            enableNextButton(bEnable);
            }
        }

        public void actionPerformed(ActionEvent e)
        {
            // Choosing the user-defined radio enables its labels and fields, and choosing the
            // login radio disables them.
            if (e.getSource() == _go.userDefinedPasswordRadioButton)
            {
                _go.userDefinedPasswordLabel.setEnabled(true);
                _go.userDefinedPasswordField.setEnabled(true);
                _go.userDefinedConfirmLabel.setEnabled(true);
                _go.userDefinedConfirmPasswordField.setEnabled(true);
            } else if (e.getSource() == _go.loginPasswordRadioButton)
            {
                _go.userDefinedPasswordLabel.setEnabled(false);
                _go.userDefinedPasswordField.setEnabled(false);
                _go.userDefinedConfirmLabel.setEnabled(false);
                _go.userDefinedConfirmPasswordField.setEnabled(false);
            }else if (e.getSource() == _go.createSystemEncryptionPasswordButton)
            {
                    // Opens the dialog that creates the system encryption password, then asks the
                    // database again once start returns. If a default is now set, the login option
                    // is selected and the user-defined fields are disabled. Here a SQLException
                    // disables the login option.
                    EncryptionPasswordDialog epDlg = new EncryptionPasswordDialog(Support.createDialogSupport(Support.getViewerFrame()), _kcSO.getDatabaseSO(),_kcSO.getDatabaseSO().getMinPasswordLength(),0);
                    // The container BO passed to the dialog is the wizard's parent.
                    EncryptionKeysCtrBO bo = (EncryptionKeysCtrBO) ((KeyCopyWizard) getParent())
			                .getParent();
					epDlg.start(bo);
					try
					{
						if(!_kcSO.getDatabaseSO().systemDefaultHasSet()) 
					
						{
							_go.loginPasswordRadioButton.setEnabled(false);
					    	_go.createSystemEncryptionPasswordButton.setVisible(true);
						}
						else{
							_go.loginPasswordRadioButton.setEnabled(true);
					    	_go.createSystemEncryptionPasswordButton.setVisible(false);
					    	_go.loginPasswordRadioButton.setSelected(true);
			                _go.userDefinedPasswordLabel.setEnabled(false);
			                _go.userDefinedPasswordField.setEnabled(false);
			                _go.userDefinedConfirmLabel.setEnabled(false);
			                _go.userDefinedConfirmPasswordField.setEnabled(false);
						}
					} catch (SQLException ex)
					{
						_go.loginPasswordRadioButton.setEnabled(false);
	                	_go.createSystemEncryptionPasswordButton.setVisible(true);
					}
					
            }
            // Runs after every event, so enableComponents does its own check and sets the final
            // state of the login option and the buttons.
            enableComponents();
        }

        /**
         * Stores the password text, trimmed, only for the USER type. Any state other than the
         * user-defined radio being selected is recorded as LOGIN, with no password text.
         */
        public boolean deploy()
        {
            if (_go.userDefinedPasswordRadioButton.isSelected())
            {
                _kcSO.setPasswordType(KeyCopySO.USER);
                _kcSO.setPassword(new String(_go.userDefinedPasswordField
                        .getPassword()).trim());
            } else
            {
                _kcSO.setPasswordType(KeyCopySO.LOGIN);
            }
            return true;
        }
                        
        /**
         * Releases the panel before dropping the reference and calling the base release.
         */
        public void releaseResources()
		{
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}        
    }

    /**
     * Last page, built only from the SO, so it shows what the earlier pages stored on Next or in
     * deploy.
     */
    class SummaryKeyCopyPage extends SummaryWizBOPage
    {
        public SummaryKeyCopyPage(KeyCopyWizard kcWizard)
        {
            super(kcWizard, ASEImages.getEncryptionKeyCopyWizardImage());
            
        }

        public void enableComponents()
        {
            // Clears the items first so that returning to this page does not list them twice.
            clearSummaryItems();
            addSummaryItem(ASEUtils.getString("LABC_NAME"), _kcSO
                    .getKeyName());
            addSummaryItem(ASEUtils.getString("MSG_ASSIGNEE"), _kcSO
                    .getAssignee());
            addSummaryItem(ASEUtils.getString("MSG_IS_RECOVERY_KEY_COPY"),_kcSO
                    .IsKeyRecovery());
            addSummaryItem(ASEUtils.getString("MSG_PASSWORD_TYPE"), _kcSO
                    .getPasswordType());
         
            setSummaryInfo(getSummary());

        }
    }

    private KeyCopySO _kcSO;

    /**
     * Set in getPages and read by the password page for the state of its recovery check box.
     */
    private CreateKeyCopyPage _namepage;

}
