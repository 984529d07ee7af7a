/*
 * Builds a modal single-page dialog that changes the password protecting an encryption key or key
 * copy, then runs the matching alter encryption key command. On init the page looks up the key's
 * current password type if it is not yet known. It then hides or disables radio buttons according
 * to that type and the key class. Radio clicks and edits in the password fields decide whether OK
 * is enabled. On OK the page builds and executes the statement and records an OK close state,
 * which the caller reads through getCloseState after rendering, along with getSEPChangeState.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.ChangeEncryptionKeyPasswordDlgGOPage;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.aseplugin.so.KeyCopySO;
import com.sybase.aseplugin.so.KeySO;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Displays the change encryption key password dialog.
 */
public class ChangeEncryptionKeyPasswordDialog extends ASEDialogController {

    /**
     * Stays CLOSE_STATE_CANCEL unless onOk runs the statement without an SQLException.
     */
    private boolean _closeState = CLOSE_STATE_CANCEL;
    public static final boolean CLOSE_STATE_CANCEL = false;
    public static final boolean CLOSE_STATE_OK = true;
    public static final boolean SEP_CHANGE = false;
    public static final boolean SEP_UNCHANGE = true;
    /**
     * Turned true only when a system encryption password is created from this dialog and the
     * database then reports it set.
     */
    private boolean _SEPChangeState = SEP_CHANGE;
    Object _parentContainer;
    int minPasswordLength;
    /**
     * Construct a dialog box with the given controller.
     */
    public ChangeEncryptionKeyPasswordDialog(SCDialogSupport ds, EncryptionKeySO kSO, int minPassLength, 
				 Object parentContainer) {
	// The constructor fills the single page slot, registers itself with the dialog support and
	// sets the title; the caller still has to render the dialog.
	super(ds, new SCPageController[1]);
	// The key's copy count decides in init whether a base key may switch to the system encryption
	// password.
	_pageControllers[0] = new ChangeEncryptionKeyPasswordDialogBOPage(ds, this, kSO,
									   minPassLength, kSO.getKeyCopiesNum());
	_parentContainer = parentContainer;
	minPasswordLength = minPassLength;
	ds.setDialogController(this);
	ds.setTitle(ASEUtils.getString("CHANGE_PASSWORD_FOR")+" "+kSO.getKeyClass()+" "+kSO.getName());
	ds.setResizable(true);
	ds.setModal(true);
    }

     /**
     * Construct a dialog box with the given controller.
     */
    public ChangeEncryptionKeyPasswordDialog(SCDialogSupport ds, KeyCopySO kSO, int minPassLength,  
				 Object parentContainer) {
	super(ds, new SCPageController[1]);
	// A key copy passes zero copies, so the copy-count check in init never hides controls for it.
	_pageControllers[0] = new ChangeEncryptionKeyPasswordDialogBOPage(ds, this, kSO, minPassLength, 0);
	_parentContainer = parentContainer;
	minPasswordLength = minPassLength;
	ds.setDialogController(this);
	ds.setTitle(ASEUtils.getString("CHANGE_PASSWORD_FOR")+" "+kSO.getKeyClass()+" "+kSO.getName());
	ds.setResizable(true);
	ds.setModal(true);
    }

    /**
     * Read by the caller after rendering to learn whether the key password was changed.
     */
    public boolean getCloseState() {
	return _closeState;
    }

    public boolean getSEPChangeState() {
	return _SEPChangeState;
    }



/******** BEGIN INTERNAL CLASSES ********/


    class ChangeEncryptionKeyPasswordDialogBOPage 
	extends ASEPageController implements DocumentListener, ActionListener {

	private ChangeEncryptionKeyPasswordDlgGOPage _go;
	private KeySO _ekso;
	int _minLength;
	int _keyCopiesNum;

	public ChangeEncryptionKeyPasswordDialogBOPage(SCDialogSupport ds, 
						       ChangeEncryptionKeyPasswordDialog parent,
						       KeySO kSO, int minPassLength, int keyCopiesNum) {
	    super(ds, new ChangeEncryptionKeyPasswordDlgGOPage(minPassLength));
	    _go = (ChangeEncryptionKeyPasswordDlgGOPage)getJPanel();
	    _minLength = minPassLength;
	    _keyCopiesNum = keyCopiesNum;
	    _ekso = kSO;
	}
	
        public String getHelpID() {
            return "HELP_EK_DLG_CHANGE_ENCRYPTION_PASSWORD_1502";
        }
	
/*****************************************************************************/
/*                                  DOCUMENT LISTENERS                       */
/*****************************************************************************/
  
	public void insertUpdate(DocumentEvent e) {
	    enableComponents();
	}
	
	public void changedUpdate(DocumentEvent e) {
	    enableComponents();
	}
	
	public void removeUpdate(DocumentEvent e) {
	    enableComponents();
	}
	
/*****************************************************************************/
/*								BUTTON HANDLERS
/*****************************************************************************/
	
	public void actionPerformed(ActionEvent e) {
	    
	    // Of the three target radios, only the new-password choice enables the new and confirm
	    // fields. The other two disable those fields.
	    if (e.getSource() == _go.newPasswordRadioButton) {
		_go.newPasswordLabel.setEnabled(true);
		_go.newPasswordField.setEnabled(true);
		_go.confirmPasswordLabel.setEnabled(true);
		_go.confirmPasswordField.setEnabled(true);
	    } else if (e.getSource() == _go.loginPasswordRadioButton) {
		_go.newPasswordLabel.setEnabled(false);
		_go.newPasswordField.setEnabled(false);
		_go.confirmPasswordLabel.setEnabled(false);
		_go.confirmPasswordField.setEnabled(false);
		
	    } else if (e.getSource() == _go.SEPRadioButton) {
		_go.newPasswordLabel.setEnabled(false);
		_go.newPasswordField.setEnabled(false);
		_go.confirmPasswordLabel.setEnabled(false);
		_go.confirmPasswordField.setEnabled(false);
	    }  else if (e.getSource() == _go.createSEPButton) {
		EncryptionPasswordDialog dpd ;
		SCDialogSupport ds;
		
		// Opens the dialog that creates the system encryption password for the key's database. The
		// database is then checked again, so the SEP choice is offered only if a default is now
		// set.
		ds = Support.createDialogSupport(Support.getViewerFrame());
		dpd = new EncryptionPasswordDialog(ds, _ekso.getDatabaseSO(),
						   _ekso.getDatabaseSO().getMinPasswordLength(), 0);
		dpd.start( ( (ChangeEncryptionKeyPasswordDialog) getParent()).getBO());
		try{
		    if ( !_ekso.getDatabaseSO().systemDefaultHasSet())
			{
			    _go.SEPRadioButton.setEnabled(false);
			    _go.createSEPButton.setVisible(true);
			} else {
			    _go.SEPRadioButton.setEnabled(true);
			    _go.createSEPButton.setVisible(false);
			    _go.SEPRadioButton.setSelected(true);
			    _go.newPasswordLabel.setEnabled(false);
			    _go.newPasswordField.setEnabled(false);
			    _go.confirmPasswordLabel.setEnabled(false);
			    _go.confirmPasswordField.setEnabled(false);
			    // Assigns the outer dialog's field, which getSEPChangeState reports after the
			    // dialog closes.
			    _SEPChangeState = true;
			}
		}catch(SQLException se){
		    // If the check fails, the SEP choice stays disabled and the create button stays
		    // visible, as if no default were set.
		    _go.SEPRadioButton.setEnabled(false);
		    _go.createSEPButton.setVisible(true);
		}
	    }
	    else if (e.getSource() == _go.oldPasswordRadioButton) {
		// The old-password radios only toggle the field for supplying the old password.
		_go.supplyOldPasswordField.setEnabled(true);
	    } else if (e.getSource() == _go.oldSEPRadioButton) {
		_go.supplyOldPasswordField.setEnabled(false);
	    }
	    // Rechecks the OK button after every click, because the selected radio changes the rule in
	    // enableComponents.
	    enableComponents();
	}
	
/*****************************************************************************/
/*								 INIT
/*****************************************************************************/

	public void init() throws SQLException {
	    // An unknown password type is looked up with sp_encryption helpuser by matching the
	    // trimmed Owner.Keyname column against owner.name of this key.
	    if ( _ekso.getPasswordType() == null){
		try{
		    _ekso.useDB();
		    _ekso.getRSet().open("sp_encryption helpuser");
		    while ( _ekso.getRSet().getNextRow()){
			if (_ekso.getRSet().getColumnString("Owner.Keyname").trim().equals(_ekso.getOwner()+"."+_ekso.getName())){
			    // The column holding the type depends on the server version. The test is a string
			    // comparison, so "16.0" compared with "15.7" is positive and selects the Protected
			    // By column.
			    if (_ekso.getConnection().getVersion().compareTo("15.7") >= 0){    
				_ekso.setPasswordType(_ekso.getRSet().getColumnString("Protected By").trim());
			    } else {
				_ekso.setPasswordType(_ekso.getRSet().getColumnString("Type of Password").trim());
			    }
			    break;
			}
		    }
		}catch (SQLException se){ }
		// Set up the page again with the looked up password type, if one was found
		if (_ekso.getPasswordType() != null) {
		    // Running init again with the type now set takes the type branches below. Returning
		    // afterward keeps the listeners from being added twice. If the lookup finds nothing or
		    // throws, the type stays null and only the key-class handling runs.
		    init();
		    return;
		}
	    }
	    else if (_ekso.isUser(_ekso.getPasswordType())) {		
		// A user-supplied password needs the old password typed, so only the label naming the old
		// protection is hidden.
		_go.oldEncryptionLabel.setVisible(false);
	    } else if (_ekso.isSEP(_ekso.getPasswordType())
		       || _ekso.isLoginAccess(_ekso.getPasswordType())) {
		// For system or login-access protection, the old password is not asked for: the type is
		// shown as text and the SEP target is hidden.
		_go.SEPRadioButton.setVisible(false);
		_go.oldEncryptionLabel.setVisible(true);
		_go.oldEncryptionLabel.setText(_ekso.getPasswordType());
		_go.oldPasswordLabel.setVisible(false);
		_go.oldPasswordField.setVisible(false);
	    } else if (_ekso.isLogin(_ekso.getPasswordType())) {
		// For login protection, the login-password target is hidden and the old password fields
		// are replaced by the type text.
		_go.loginPasswordRadioButton.setVisible(false);
		_go.oldEncryptionLabel.setVisible(true);
		_go.oldEncryptionLabel.setText(_ekso.getPasswordType());
		_go.oldPasswordLabel.setVisible(false);
		_go.oldPasswordField.setVisible(false);
	    }
	    
	    // The key class decides which targets remain, and a base key never offers the login
	    // password.
	    if ( _ekso.getKeyClass().equals(ASEUtils.getString("LABC_BASE_KEY"))){
		_go.loginPasswordRadioButton.setVisible(false);
		// A base key with copies hides both SEP controls. Without copies, SEP is enabled only if
		// the database has a system default; otherwise the create button is shown.
		if ( _keyCopiesNum > 0){
		    _go.SEPRadioButton.setVisible(false);
		    _go.createSEPButton.setVisible(false);
		}
		else {
		    if ( !_ekso.getDatabaseSO().systemDefaultHasSet())
			{
			    _go.SEPRadioButton.setEnabled(false);
			    _go.createSEPButton.setVisible(true);
			} else {
			    _go.SEPRadioButton.setEnabled(true);
			    _go.createSEPButton.setVisible(false);
			}
		}
	    }
	    else if ( _ekso.getKeyClass().equals(ASEUtils.getString("LABC_KEY_COPY"))){
		// Key copies are not offered the SEP target, and recovery key copies also lose the login
		// target.
		_go.SEPRadioButton.setVisible(false);
		_go.createSEPButton.setVisible(false);
	    } else if ( _ekso.getKeyClass().equals(ASEUtils.getString("LABC_RECOVERY_KEY_COPY"))) {
		_go.SEPRadioButton.setVisible(false);
		_go.createSEPButton.setVisible(false);
		_go.loginPasswordRadioButton.setVisible(false);
	    } 

	    // Listeners are added only at the end of init, so the recursive call registers them once.
	    _go.oldPasswordField.getDocument().addDocumentListener(this);
	    _go.newPasswordField.getDocument().addDocumentListener(this);
	    _go.confirmPasswordField.getDocument().addDocumentListener(this);
	    _go.newPasswordRadioButton.addActionListener(this);
	    _go.loginPasswordRadioButton.addActionListener(this);
	    _go.SEPRadioButton.addActionListener(this);
	    _go.createSEPButton.addActionListener(this);
	    _go.oldPasswordRadioButton.addActionListener(this);
	    _go.oldSEPRadioButton.addActionListener(this);
	    // The visibility changes above alter the layout, so the dialog height is refit.
	    resizeDlg();
	}
	
	public void resizeDlg() {
	    // Keeps the current width, sets the height to the preferred height and shows the dialog
	    // again. Nothing happens before the page is attached to a JDialog.
	    if (getJDialog() != null) {
		int width = getJDialog().getSize().width;
		getJDialog().setSize(width,getJDialog().getPreferredSize().height);
		getJDialog().show();
	    }
	}

	public void enableComponents() {
	    /*****************************************************
	     * enable OK button when the conditions all fulfilled:
	     *   - If new password radio button selected, check the length and match with
	     *     confirm password. Enable the OK button only if these two conditons 
	     *     are true.
	     *   - Else enable the OK button 
	     *******************************************************/
	    if (_go.newPasswordRadioButton.isSelected()){		
		String newPass = new String(_go.newPasswordField.getPassword()).trim();
		String confirmPassword = new String(_go.confirmPasswordField.getPassword()).trim();
		// Both fields are trimmed before the checks. With a minimum of 6, " secret " and "secret"
		// both count as six characters and match.
		if ( (newPass.length() >= minPasswordLength)
		     && (confirmPassword.length() >= minPasswordLength) 
		     && newPass.equals(confirmPassword) ) {
		    this.enableOkButton(true);
		} else {
		    this.enableOkButton(false);
		}
	    }  else if (_go.loginPasswordRadioButton.isSelected()){
		this.enableOkButton(true);
	    } else if (_go.SEPRadioButton.isSelected()){
		this.enableOkButton(true);
	    } 
	}

	public boolean onCancel(){
	    _closeState = CLOSE_STATE_CANCEL;
	    return super.onCancel();
	}

	public boolean onOk() {
	    String newPOStr;
	    String oldPOStr;
	    String sqlStr;
	    try{
		// The statement is built in three parts: the clause naming the current protection, the new
		// protection after "modify encryption with passwd", and an optional "for recovery" suffix.
		sqlStr = SQLs.getString("alter encryption key {0} with passwd", _ekso.getFullyQualifiedName());
		// The old clause follows the stored password type. User types append the typed old
		// password, system and login-access types use system_encr_passwd, and login uses
		// login_passwd; any other type adds nothing.
		if ((_ekso.getPasswordType().equals(KeySO.USER)) ||
		    (_ekso.getPasswordType().equals(KeySO.USER_15_7))) {
		    oldPOStr = SQLs.getString(" ''{0}''", new String(_go.oldPasswordField.getPassword()).trim());
		    sqlStr += oldPOStr;
		} else if ((_ekso.getPasswordType().equals(KeySO.SYSTEM))
		    || (_ekso.getPasswordType().equals(KeySO.SYSTEM_15_7))){
		    sqlStr += " system_encr_passwd";
		} else if ( _ekso.getPasswordType().equals(KeySO.LOGIN))
		    sqlStr += " login_passwd";
		else if (_ekso.getPasswordType().equals(KeySO.LOGIN_ASSESS))
		    sqlStr += " system_encr_passwd";
		sqlStr += " modify encryption with passwd";
		// The new clause follows the selected target radio; with none selected, only the fixed
		// text is appended.
		if (_go.newPasswordRadioButton.isSelected()) {
		    newPOStr = SQLs.getString(" ''{0}''", new String(_go.newPasswordField.getPassword()).trim());
		    sqlStr +=  newPOStr;
		} else if ( _go.SEPRadioButton.isSelected()) {
		    sqlStr += " system_encr_passwd";
		} else if ( _go.loginPasswordRadioButton.isSelected()) {
		    sqlStr += " login_passwd";
		}
		// Only recovery key copies get the "for recovery" suffix.
		if (_ekso instanceof KeyCopySO && ((KeyCopySO)_ekso).IsKeyRecovery())
		    sqlStr += " for recovery";
		// The key's database is made current before the command runs.
		_ekso.useDB();
		_ekso.getConnection().executeCommand(sqlStr);
	    }catch  ( SQLException se) {
		// On failure the server message is shown and false is returned, leaving the close state at
		// cancel.
		Support.showDetailsError(_ekso.getConnection(),
					 getClass(), se.getMessage(), se);
		return false;}
	    // Reached only after the command succeeded.
	    _closeState = CLOSE_STATE_OK;
	    return true;
	}
    }
}
