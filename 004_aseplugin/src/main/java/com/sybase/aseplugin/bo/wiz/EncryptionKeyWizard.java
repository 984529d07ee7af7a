/*
 * Collects the settings for a new encryption key in a four-page wizard and stores them on one
 * shared EncryptionKeySO, which the inner pages reach through the outer _ekSO field. The
 * name-and-algorithm page sets key length, the default flag and, in phase 2, the password type and
 * password. The parameter page sets init vector and pad, and the summary page reads all of these
 * back for display. Inner pages reach the keys container and its database through the wizard's
 * getParent chain. releaseResources nulls _ekSO, so no page may use it after that call.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.EncryptionKeyBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.EncryptionPasswordDialog;
import com.sybase.aseplugin.go.wiz.EncryptionKeyWizGONameAndAlgPage;
import com.sybase.aseplugin.go.wiz.EncryptionKeyWizGOParametersPage;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class EncryptionKeyWizard extends ASEBaseWizardDialog2 
{
    /**
     * Key being built; inner pages read and write it directly, and it is nulled in
     * releaseResources.
     */
    private EncryptionKeySO _ekSO;

    public EncryptionKeyWizard(EncryptionKeySO ekSO, EncryptionKeysCtrBO parent)
    {
        super(ekSO,parent, ASEUtils.getString("MSG_ADD_ENCRYPTION_KEY"));
        _ekSO = ekSO;
    }
    
    /**
     * Array order is the page order shown: name and owner, key length and password, init vector
     * and pad, then the summary.
     */
    public SCPageController[] getPages()
    {
        return new SCPageController[] 
        {
            new CreateEKPage(this),
            new NameAndAlgorithmPage(this),
            new ParameterPage(this),
            new SummaryEncryptionKeyPage(this)
        };
    }
    
    public void releaseResources()
    {
        _ekSO = null;
        super.releaseResources();
    }
    
    /**
     * Climbs from the keys container to its DatabaseBO and refreshes that node's parent, two
     * levels above the container; the casts throw ClassCastException if the wizard's parent chain
     * has other types.
     */
    public void refresh()
    {
        ((DatabaseBO)
                ((EncryptionKeysCtrBO)getParent()).getParent()).
                getParent().refresh();
    }
    
    class CreateEKPage extends NameOwnerWizBOPage
    {
        public CreateEKPage(EncryptionKeyWizard parent)
        {
            super(parent, ASEImages.getForeignKeyWizardImage(),
                   "", ASEUtils.getString("ENCRYPTION_KEY_WIZ_INTRO"),
                   ASEUtils.getString("LABC_ENCRYPTION_KEY_NAME"),
                   ASEUtils.getString("ENCRYPTION_KEY_WIZ_QUES_CREATOR"));
        }
        
        public List<String[]> getOwnerList() throws SQLException
        {
            // The default owner is set to the database's current user before the owner list is
            // returned.
            setDefaultOwner(_ekSO.getDatabaseSO().getCurrentUser());
            return _ekSO.getDatabaseSO().getOwnerList();
        }
    }
 
    class ParameterPage extends ASEBaseWizardPage2
    {
        private EncryptionKeyWizGOParametersPage _go;

        public ParameterPage(EncryptionKeyWizard parent)
        {
            super(parent, new EncryptionKeyWizGOParametersPage(),
                  ASEUtils.getString("MSG_ENCRYPTION_KEY_WIZ_PARAMETER_PAGE_TITLE"));
            // The panel handed to super is read back from getJPanel to keep typed access to its
            // controls.
            _go = (EncryptionKeyWizGOParametersPage) getJPanel();
            // The key value controls are hidden, so this page takes only the init vector and pad
            // choices.
            _go.keyValueLabel.setVisible(false);
            _go.keyValueTextField.setVisible(false);
            _go.keyValueCheckBox.setVisible(false);
        }
        
        public void enableComponents()
        {
            // Nothing on this page blocks completion, so Finish is always enabled.
            enableFinishButton(true);
        }

        public boolean deploy()
        {
            // Stores the literal string "null" when the null option is selected and "random"
            // otherwise; pad below uses the same mapping.
            if (_go.initNull.isSelected())
            {
                _ekSO.setInitVector("null");
            }
            else 
            {
                _ekSO.setInitVector("random");                
            }
            
            if (_go.padNull.isSelected())
            {
                _ekSO.setPad("null");
            }
            else 
            {
                _ekSO.setPad("random");
            }
            // Always reports success; no input is validated here.
            return true;
        }
        
        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }
    
    class SummaryEncryptionKeyPage extends SummaryWizBOPage
    {
        public SummaryEncryptionKeyPage(EncryptionKeyWizard parent)
        {
            super(parent, ASEImages.getForeignKeyWizardImage());
        }

        public void enableComponents()
        {
            // Items are cleared first so a repeated call does not add the rows twice.
            clearSummaryItems();
            // Shows whatever the earlier pages deployed into _ekSO.
            addSummaryItem(ASEUtils.getString("LABC_NAME"), _ekSO.getName());
            addSummaryItem(ASEUtils.getString("LABC_OWNER"), _ekSO.getOwner());
            addSummaryItem(ASEUtils.getString("LABC_KEY_LENGTH"),
                                               _ekSO.getKeyLength());
             addSummaryItem(ASEUtils.getString("MSG_AS_DEFAULT_ENCRYPTION_KEY"),  
                                                _ekSO.getDefault());
            addSummaryItem(ASEUtils.getString("LABC_INIT_VECTOR"), _ekSO.getInitVector());
            addSummaryItem(ASEUtils.getString("LABC_PAD"), _ekSO.getPad());
            
            setSummaryInfo(getSummary());
        }
    }
    
    class NameAndAlgorithmPage extends ASEBaseWizardPage2 
                                implements ActionListener, DocumentListener
    {
        private EncryptionKeyWizGONameAndAlgPage _go;
        /**
         * Read once at construction; the password length checks in enableComponents compare
         * against it.
         */
        int minPasswordLength;
        public NameAndAlgorithmPage(EncryptionKeyWizard parent)
        {
            // The panel is built from the key's phase and the database's minimum password length,
            // so both must be available before this page is created.
            super(parent, 
                  new EncryptionKeyWizGONameAndAlgPage(_ekSO.getPhase(),_ekSO.getDatabaseSO().getMinPasswordLength()),
                  ASEUtils.getString("MSG_ENCRYPTION_KEY_WIZ_NAME_AND_ALG_PAGE_TITLE"));
            minPasswordLength = _ekSO.getDatabaseSO().getMinPasswordLength();
            _go = (EncryptionKeyWizGONameAndAlgPage)getJPanel();
        }

        public void init() throws SQLException 
        {   
            // Phase is compared with the exact values 1.0 and 2.0. Any other value hides the
            // default option, leaves the password listeners unattached and, in deploy, records the
            // SYSTEM password type.
            float phase = _ekSO.getPhase();
            String defaultEK = getDefaultEK();
            // The default found now is stored on the key as its original default before anything
            // on this page can change it.
            _ekSO.setOrigDefaultEK(defaultEK);
            // The default option is offered in phase 1, to SSOs in phase 2, and to key
            // custodians in phase 2 when no default exists or they own the current one.
            if (!(phase == 1.0 ||
                (phase == 2.0 && _ekSO.getConnection().hasSSORole()) ||
                (phase == 2.0 && _ekSO.getConnection().hasKeyCustodianRole() &&
                 (defaultEK.length() == 0 ||
                   (defaultEK.length() > 0 &&
                    defaultEK.substring(defaultEK.indexOf(".") + 1, defaultEK.lastIndexOf(".")).equals(_ekSO.getCurrentUser()))))))
            {
                // Hides the default-key option when phase and roles do not allow it. The owner
                // test takes the text between the first and last dot of the default key's
                // qualified name, so for "db1.dbo.k1" it compares "dbo" with the current user.
                _go.defaultLabel.setVisible(false);
                _go.defaultCheckBox.setVisible(false);                
            }
            else if (defaultEK.length() > 0)
            {
                    // When a default already exists and the option stays visible, the label is
                    // replaced with a message naming that key.
                    ASEMessageText msg = new ASEMessageText(ASEUtils.getString("LABC_ENCRYPTION_KEY_DEFAULT_EXISTED"),
                                                            defaultEK);
                    _go.defaultLabel.setText(msg.toString());
            }
            
            if (phase == 2.0)
            {
                // The system password choice is usable only once a system default is set; until
                // then a button to create one is shown instead.
                if (!(_ekSO.getDatabaseSO().systemDefaultHasSet()))
                {
                    _go.systemEncryptionPasswordRadioButton.setEnabled(false);
                    _go.createSystemEncryptionPasswordButton.setVisible(true);
                }
                else 
                {
                    _go.systemEncryptionPasswordRadioButton.setEnabled(true);
                    _go.createSystemEncryptionPasswordButton.setVisible(false);
                }

                // Listeners are attached only in phase 2, so in other phases the password controls
                // never trigger enableComponents.
                _go.userDefinedPasswordRadioButton.addActionListener(this);
                _go.systemEncryptionPasswordRadioButton.addActionListener(this);
                _go.createSystemEncryptionPasswordButton.addActionListener(this);                
                _go.userDefinedPasswordField.getDocument().addDocumentListener(this);
                _go.userDefinedConfirmPasswordField.getDocument().addDocumentListener(this); 
            }
        }

        /**
         * Scans the container's children for the first EncryptionKeyBO whose key has default
         * status and returns its fully qualified name. It returns an empty string when none has,
         * which init treats as "no default".
         */
        public String getDefaultEK()
        {
            EncryptionKeySO ekSO;
            Enumeration items = ((EncryptionKeysCtrBO)((EncryptionKeyWizard)getParent()).getParent()).getItems();
            while(items.hasMoreElements())
            {
                ASEBaseItem2 item = (ASEBaseItem2) items.nextElement();
                if (item instanceof EncryptionKeyBO)
                {
                    ekSO = (EncryptionKeySO)((EncryptionKeyBO)item).getSO();
                    if (ekSO.getDefaultStatus())
                        return ekSO.getFullyQualifiedName();
                }
            }
            return "";
        }
        
        /**
         * Each edit in either password field rechecks whether Next and Finish may be enabled.
         */
        public void changedUpdate(DocumentEvent evt)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent evt)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent evt)
        {
            enableComponents();
        }          
        
        /**
         * In phase 2, Next and Finish need either the system choice, or a user password and
         * confirmation that match and are each at least minPasswordLength long. With a minimum of
         * 6, "secret" confirmed passes and "abc" fails. If neither radio is selected, the buttons
         * keep their prior state. In other phases both are always enabled.
         */
        public void enableComponents()
        {            
            if (_ekSO.getPhase() == 2.0)
            {                
                if (_go.userDefinedPasswordRadioButton.isSelected())
                {
                    // Trimmed, so leading and trailing spaces count toward neither the length nor
                    // the match.
                    String password = new String(_go.userDefinedPasswordField.getPassword()).trim();
                    String confirmPassword = new String(_go.userDefinedConfirmPasswordField.getPassword()).trim();
                    
                    if ((password.length() >= minPasswordLength) &&
                        (confirmPassword.length() >= minPasswordLength) &&
                        (password.equals(confirmPassword)))
                    {
                        enableFinishButton(true);
                        enableNextButton(true);            
                    }
                    else 
                    {
                        enableFinishButton(false);
                        enableNextButton(false);      
                    }
                }
                else if (_go.systemEncryptionPasswordRadioButton.isSelected())
                {
                    enableFinishButton(true);
                    enableNextButton(true);
                }
            }
            else 
            {
                enableFinishButton(true);
                enableNextButton(true);
            }
        }
        
        public void actionPerformed(ActionEvent evt)
        {
            // The user-defined radio enables its password fields, and the system radio disables
            // them.
            if (evt.getSource() == _go.userDefinedPasswordRadioButton)
            {
                _go.userDefinedPasswordLabel.setEnabled(true);
                _go.userDefinedPasswordField.setEnabled(true);
                _go.userDefinedConfirmLabel.setEnabled(true);
                _go.userDefinedConfirmPasswordField.setEnabled(true);
            }
            else if (evt.getSource() == _go.systemEncryptionPasswordRadioButton)
            {
                _go.userDefinedPasswordLabel.setEnabled(false);
                _go.userDefinedPasswordField.setEnabled(false);
                _go.userDefinedConfirmLabel.setEnabled(false);
                _go.userDefinedConfirmPasswordField.setEnabled(false);                
            }
            else if (evt.getSource() == _go.createSystemEncryptionPasswordButton)
            {
                // Opens a dialog to create the database's system encryption password, using the
                // same minimum length as this page.
                EncryptionPasswordDialog epDlg = new EncryptionPasswordDialog(
                                Support.createDialogSupport(Support.getViewerFrame()),
                                _ekSO.getDatabaseSO(),
                                _ekSO.getDatabaseSO().getMinPasswordLength(),
                                0);
                 epDlg.start(((EncryptionKeysCtrBO)((EncryptionKeyWizard)getParent()).getParent()));
                 try
                 {
                     // Rechecks the database after the dialog. If a system default now exists, the
                     // system choice is selected and the user fields are disabled to match.
                     if (!(_ekSO.getDatabaseSO().systemDefaultHasSet()))
                     {
                         _go.systemEncryptionPasswordRadioButton.setEnabled(false);
                         _go.createSystemEncryptionPasswordButton.setVisible(true);
                     }
                     else 
                     {
                         _go.systemEncryptionPasswordRadioButton.setEnabled(true);
                         _go.createSystemEncryptionPasswordButton.setVisible(false);
                         _go.systemEncryptionPasswordRadioButton.setSelected(true);
                         _go.userDefinedPasswordLabel.setEnabled(false);
                         _go.userDefinedPasswordField.setEnabled(false);
                         _go.userDefinedConfirmLabel.setEnabled(false);
                         _go.userDefinedConfirmPasswordField.setEnabled(false);    
                     }
                 }
                 catch(SQLException e)
                 {
                     // On a database error the page falls back to the state used when no system
                     // default is set.
                     _go.systemEncryptionPasswordRadioButton.setEnabled(false);
                     _go.createSystemEncryptionPasswordButton.setVisible(true);
                 }
            }
            // Runs after every action, including the dialog path, so the button state follows the
            // new selection.
            enableComponents();
        }
        
        public boolean deploy()
        {
            // Key length falls back to 256 when neither 128 nor 192 is selected.
            if (_go.keyLength128.isSelected())
                _ekSO.setKeyLength("128");
            else if (_go.keyLength192.isSelected())
                _ekSO.setKeyLength("192");
            else
                _ekSO.setKeyLength("256");
            // Read even when init hid the checkbox; then its current selection state is what gets
            // stored.
            _ekSO.setDefault(new Boolean(_go.defaultCheckBox.isSelected()));
            
             // A password is stored only in phase 2 with the user-defined radio selected; every
             // other case records the SYSTEM type and no password.
             if (_ekSO.getPhase() == 2.0)
             {
                  if (_go.userDefinedPasswordRadioButton.isSelected())
                  {
                      _ekSO.setPasswordType(EncryptionKeySO.USER);
                      // The trimmed value is stored, matching what enableComponents validated.
                      _ekSO.setPassword((new String(_go.userDefinedPasswordField.getPassword())).trim());
                  }
                  else
                  {
                      _ekSO.setPasswordType(EncryptionKeySO.SYSTEM);
                  }
             }
             else
             {
                  _ekSO.setPasswordType(EncryptionKeySO.SYSTEM);
             }
             return true;
        }
        
        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }
}
