/*
 * Shows and edits the general properties of one encryption key in a property dialog, and writes a
 * changed default flag, name or owner back through the key's SO. The constructor wires the panel's
 * controls to this page, and init fills them from the SO with a layout chosen by key phase and by
 * how much the current login may see. actionPerformed reacts to edits and opens the dependency and
 * change-password dialogs. deploy applies the edits in a fixed order, and releaseResources
 * detaches the listeners and drops the panel. getDefaultEK scans the sibling keys in the parent
 * container to find which one, if any, is the default.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EncryptionKeyBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ChangeEncryptionKeyPasswordDialog;
import com.sybase.aseplugin.bo.dlg.EncryptionKeyDependencyDialog;
import com.sybase.aseplugin.go.prop.EncryptionKeyPropGOGeneralPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.aseplugin.so.EncryptionKeysCtrSO;
import com.sybase.aseplugin.so.Utility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * EncryptionKeyPropGeneralPage
 */
class EncryptionKeyPropGeneralPage extends ASEBasePropDocPage implements ActionListener
{
    /**
     * Panel created in the constructor and cast back from getJPanel; it is null after
     * releaseResources.
     */
    private EncryptionKeyPropGOGeneralPage _go;

    /**
     * Constructor
     */

    public EncryptionKeyPropGeneralPage(EncryptionKeyProperties parent)
    {
        super(parent, new EncryptionKeyPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
        _go = (EncryptionKeyPropGOGeneralPage)getJPanel();
        _go.defaultCheckBox.addActionListener(this);
        _go.ownerComboBox.addActionListener(this);
        _go.dependButton.addActionListener(this);
        _go.changePasswordButton.addActionListener(this); 
        // Passing this as a DocumentListener means the base page class handles name edits; that
        // listener is removed again in releaseResources.
        _go.nameTextField.getDocument().addDocumentListener(this);
    }

    public String getHelpID()
	{
		return "HELP_EK_PROP_GENERAL_1253";
	}

    /**
     * Keeps the current width and sets the height to the preferred height, so the dialog follows
     * the controls that init hid or showed; does nothing while the page has no dialog.
     */
    public void resizeDlg()
    {
        if(getDialogSupport().getJDialog()!=null)
        {
            int a_wide = getDialogSupport().getJDialog().getSize().width;
            getDialogSupport().getJDialog().setSize(a_wide, getDialogSupport().getJDialog().getPreferredSize().height);
            getDialogSupport().getJDialog().show();
        }
    }

    public void init()
    {
        String a_str;

        // a type textlabel
        a_str = "(" + ((EncryptionKeySO)getSO()).getKeyClass() + ")";
        a_str = ASEUtils.getString("MSG_ENCRYPTION_KEY_TYPE") + " " + a_str;
        _go.typeTextLabel.setText(a_str);
        
        //if the EK is default
        a_str = getDefaultEK();
        if(a_str.length()>0)
        {
            ASEMessageText amt = new ASEMessageText(ASEUtils.getString("RADB_DEFAULT_EXITED"), a_str);
            // The caption is replaced with a message naming the current default only when that
            // default is a different key; with no default, or when this key is the default, the
            // caption stays unchanged.
            if(!a_str.equals(((EncryptionKeySO)getSO()).getFullyQualifiedName()))
            	_go.defaultCheckBox.setText(amt.toString());
        }
            
        // Phase 1
        if(((EncryptionKeySO)getSO()).getPhase()!=2.0F)
        {
            // Any phase value other than 2.0 takes this branch: IV, padding, length and algorithm
            // are shown read-only, the owner appears as a plain label, and the password and key
            // recovery controls are hidden.
            _go.initVectorCheckBox.setSelected(((EncryptionKeySO)getSO()).getInitVectorStatus());
            _go.padCheckBox.setSelected(((EncryptionKeySO)getSO()).getPadStatus());
            _go.initVectorCheckBox.setEnabled(false);
            _go.padCheckBox.setEnabled(false);
            _go.keyLengthTextLabel.setText(((EncryptionKeySO)getSO()).getKeyLength());
            _go.keyAlgTextLabel.setText(((EncryptionKeySO)getSO()).getKeyAlg());
            _go.ownerComboBox.setVisible(false);
            _go.ownerTextLabel.setText(((EncryptionKeySO)getSO()).getOwner());
            _go.encryptedByLabel.setVisible(false);
            _go.encryptedPasswordLabel.setVisible(false);
            _go.changePasswordButton.setVisible(false);
            _go.hasKeyRecoveryCheckBox.setVisible(false);
            _go.separator.setVisible(false);
        }

        // Phase 2
        else
        {

            // Set the long login depending on the privileged user or the login owner

            String a_loginState = "short";

            // The login level decides the layout: a privileged user gets long straight away; the
            // key's owner gets long only if setStatusFromDB succeeds, and medium if it throws;
            // anyone else stays short.
            if(((EncryptionKeysCtrSO)((EncryptionKeysCtrBO)getParentCtr()).getCtrSO()).isPrivilegeUser())
            {
                // If the extended login is the privileged user, show long login.
                a_loginState = "long";
            }
            else
            {
                if(((EncryptionKeySO)getSO()).getOwner().equals(((EncryptionKeySO)getSO()).getCurrentUser()))
                {
                    try{

                        ((EncryptionKeySO)getSO()).setStatusFromDB();
                        a_loginState = "long";
                    }
                    catch(SQLException e)
                    {
                        a_loginState = "medium";
                    }
                }
            }

            if(a_loginState.equals("long")||a_loginState.equals("medium"))
            {
                if(a_loginState.equals("long"))
                {
                    _go.initVectorCheckBox.setSelected(((EncryptionKeySO)getSO()).getInitVectorStatus());
                    _go.padCheckBox.setSelected(((EncryptionKeySO)getSO()).getPadStatus());
                    _go.initVectorCheckBox.setEnabled(false);
                    _go.padCheckBox.setEnabled(false);
                    _go.keyLengthTextLabel.setText(((EncryptionKeySO)getSO()).getKeyLength());
                }
                else if(a_loginState.equals("medium"))
                {
                    // medium gives the same view as long but without the IV, padding and key
                    // length controls.
                    _go.initVectorCheckBox.setVisible(false);
                    _go.padCheckBox.setVisible(false);
                    _go.keyLengthTextLabel.setVisible(false);
                    _go.keyLengthLabel.setVisible(false);
                }

                _go.keyAlgTextLabel.setText(((EncryptionKeySO)getSO()).getKeyAlg());
                _go.encryptedPasswordLabel.setText(((EncryptionKeySO)getSO()).getPasswordType());
                _go.hasKeyRecoveryCheckBox.setSelected(((EncryptionKeySO)getSO()).hasKeyRecovery());

                _go.ownerTextLabel.setVisible(false);
                _go.ownerComboBox.setVisible(true);
                // The owner list is rebuilt on each init; each element is a String array whose
                // first entry is the name shown, and the key's current owner is selected
                // afterwards.
                _go.ownerComboBox.clear();

                try{
                    Iterator a_it = ((EncryptionKeySO)getSO()).getOwnerList().iterator();
                    while(a_it.hasNext())
                    {
                        String[] a_type;
                        a_type = (String[])a_it.next();
                        _go.ownerComboBox.addItem(a_type[0]);
                    }
                    _go.ownerComboBox.setSelectedItem(
                        ((EncryptionKeySO)getSO()).getOwner());
                }
                catch(SQLException e)
                {
                    // On a query failure an error dialog is shown and the combo keeps whatever
                    // entries were added before the exception.
                    Support.showDetailsError(_so.getConnection(), this.getClass(), e.getMessage(), e);
                }

                // Enabled for an SSO role holder, or for a key custodian when no key is default or
                // the default key belongs to the current user; the owner is taken between the
                // first and last dot of the fully qualified name, so db.owner1.key1 yields owner1.
                if(((EncryptionKeySO)getSO()).getConnection().hasSSORole() ||
                    (((EncryptionKeySO)getSO()).getConnection().hasKeyCustodianRole()&&
                        (a_str.length()==0||(a_str.length()>0&&a_str.substring(a_str.indexOf(".")+1, a_str.lastIndexOf(".")).equals(((EncryptionKeySO)getSO()).getCurrentUser()))
                        )
                    )
                )
                    _go.defaultCheckBox.setEnabled(true);
                else
                    _go.defaultCheckBox.setEnabled(false);

                // Only the key's owner or an SSO role holder may change the password; for anyone
                // else the button stays visible but disabled.
                if(!((EncryptionKeySO)getSO()).getOwner().equals(((EncryptionKeySO)getSO()).getCurrentUser()) && !((EncryptionKeySO)getSO()).getConnection().hasSSORole())
                    _go.changePasswordButton.setEnabled(false);

            }
            else if(a_loginState.equals("short"))
            {
                // short hides the algorithm, length, IV, padding, password and recovery controls
                // and shows the owner read-only with the default flag disabled.
                _go.initVectorCheckBox.setVisible(false);
                _go.padCheckBox.setVisible(false);
                _go.keyLengthTextLabel.setVisible(false);
                _go.keyLengthLabel.setVisible(false);
                _go.keyAlgLabel.setVisible(false);
                _go.keyAlgTextLabel.setVisible(false);
                _go.ownerComboBox.setVisible(false);
                _go.ownerTextLabel.setVisible(true);
                _go.ownerTextLabel.setText(((EncryptionKeySO)getSO()).getOwner());
                _go.defaultCheckBox.setEnabled(false);
                _go.encryptedByLabel.setVisible(false);
                _go.encryptedPasswordLabel.setVisible(false);
                _go.changePasswordButton.setVisible(false);
                _go.hasKeyRecoveryCheckBox.setVisible(false);
                _go.separator.setVisible(false);
            }
        }

        // General info
        _go.nameTextField.setText(((EncryptionKeySO)getSO()).getName());
        // These general fields are filled for every phase and login level, after the branches
        // above.
        _go.creationDateTextLabel.setText(((EncryptionKeySO)getSO()).getCreationDate());
        _go.idTextLabel.setText(((EncryptionKeySO)getSO()).getID());
        _go.defaultCheckBox.setSelected(((EncryptionKeySO)getSO()).getDefaultStatus());

        // The key recovery flag is display-only in every layout.
        _go.hasKeyRecoveryCheckBox.setEnabled(false);

        // Resizing comes last, after all the visibility changes above.
        resizeDlg();
    }

    /**
     * Returns the fully qualified name of the first EncryptionKeyBO in the parent container whose
     * SO reports default status, or an empty string when none does; items of other types are
     * skipped.
     */
    public String getDefaultEK()
    {
        //see if there is a default EK currently exited
        Enumeration items = ((EncryptionKeysCtrBO)getParentCtr()).getItems();

        while(items.hasMoreElements())
        {
            ASEBaseItem2 _object = (ASEBaseItem2)items.nextElement();
            if(_object instanceof EncryptionKeyBO)
            {
            EncryptionKeySO ek = (EncryptionKeySO)((EncryptionKeyBO)_object).getSO();
            if (ek.getDefaultStatus())
                return ek.getFullyQualifiedName();
            }
        }
        
        return "";
    }

    /**
     *
     * event
     */
    public void actionPerformed(ActionEvent e)
    {
        if ((e.getSource() == _go.defaultCheckBox)||
            (e.getSource() == _go.ownerComboBox))
        {
            if(((EncryptionKeySO)getSO()).getDefaultStatus()==_go.defaultCheckBox.isSelected() && (!_go.ownerComboBox.isVisible() || (_go.ownerComboBox.isVisible() && ((EncryptionKeySO)getSO()).getOwner()==_go.ownerComboBox.getSelectedString())))
                return;
            else
            {
            	// Apply is also enabled on the permissions page obtained from the parent.
            	enableApplyButton(true);
				((EncryptionKeyProperties)getParent()).getPermPage().enableApplyButton(true);
            }
        }
        else if(e.getSource() == _go.dependButton)
            EncryptionKeyDependencyDialog.showDialog(Support.createDialogSupport(getParent().getJDialog()), (EncryptionKeySO)getSO());
        else if(e.getSource() == _go.changePasswordButton)
        {
            // The password dialog gets the database's minimum password length and the container's
            // BO for this key, looked up by database, owner and name.
            DatabaseSO _dbScr = ((EncryptionKeySO)getSO()).getDatabaseSO();
            ChangeEncryptionKeyPasswordDialog _frm = new ChangeEncryptionKeyPasswordDialog(Support.createDialogSupport(getParent().getJDialog()), ((EncryptionKeySO)getSO()), _dbScr.getMinPasswordLength(), ((EncryptionKeyProperties)getParent()).getParent());
            EncryptionKeyBO _ekProp = ContainerViewBO.getEncryptionKeyBO((EncryptionKeysCtrBO)getParentCtr(), ((EncryptionKeySO)getSO()).getDatabaseName(), ((EncryptionKeySO)getSO()).getOwner(), ((EncryptionKeySO)getSO()).getName());
            _frm.start(_ekProp);
            // When getCloseState returns true, the parent applies the dialog's SEP change state,
            // refreshes and updates its SO, and the password-type label is read again from the SO.
            if(_frm.getCloseState())
            {
                ((EncryptionKeyProperties)getParent()).changePassword(_frm.getSEPChangeState());
                ((EncryptionKeyProperties)getParent()).refresh();
                ((EncryptionKeyProperties)getParent()).updateSO();
				_go.encryptedPasswordLabel.setText(((EncryptionKeySO)getSO()).getPasswordType());
            }
        }
    }

    /**
     * Writes edits in order: default flag, then rename, then owner; an SQLException from any step
     * propagates and skips the later ones, otherwise true is returned.
     */
    public boolean deploy() throws SQLException
    {
        if(((EncryptionKeySO)getSO()).getDefaultStatus()!=_go.defaultCheckBox.isSelected())
            ((EncryptionKeySO)getSO()).alterDefault(_go.defaultCheckBox.isSelected());

        // The name is verified only when it differs; if verifyObjectName fails, the rename is
        // skipped without an exception.
        if(!((EncryptionKeySO)getSO()).getName().equals(_go.nameTextField.getText()) && Support.verifyObjectName(((EncryptionKeySO)getSO()), getJDialog(), _go.nameTextField))
        {
            // setName follows the server rename so later steps read the new name from the SO, and
            // the copies page is then flagged for Apply as well.
            Utility.reName(((EncryptionKeySO)getSO()).getConnection(), ((EncryptionKeySO)getSO()).getName(), _go.nameTextField.getText(), ((EncryptionKeySO)getSO()).getDatabaseName());
            ((EncryptionKeySO)getSO()).setName(_go.nameTextField.getText());
            ((EncryptionKeyProperties)getParent()).getCopiesPage().enableApplyButton(true);
        }
        // The combo is visible only in the phase 2 long and medium layouts, so the owner is never
        // changed from the other layouts.
        if(_go.ownerComboBox.isVisible() && !((EncryptionKeySO)getSO()).getOwner().equals(_go.ownerComboBox.getSelectedString()))
            ((EncryptionKeySO)getSO()).changeOwner(_go.ownerComboBox.getSelectedString());

        return true;
    }

    /**
     *
     * release resources
     */
    public void releaseResources()
    {
        // The null guard makes a second call skip the panel work; all five listeners are removed
        // before the panel releases its own resources.
        if (_go != null)
        {
            _go.defaultCheckBox.removeActionListener(this);
            _go.ownerComboBox.removeActionListener(this);
            _go.dependButton.removeActionListener(this);
            _go.changePasswordButton.removeActionListener(this);
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
        }

        super.releaseResources();
    }
}
