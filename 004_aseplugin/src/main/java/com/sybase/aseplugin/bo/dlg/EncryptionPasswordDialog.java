/*
 * Shows a modal dialog that creates, alters or deletes a database's system encryption password,
 * chosen by the integer mode. The outer controller builds its single page and picks the title from
 * the mode. The inner page listens to all three password fields and enables OK only when the
 * entries pass testStatus. On OK it calls the matching DatabaseSO method with the typed passwords,
 * and it reports any SQLException through the error dialog.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.EncryptionPasswordDlgGOPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class EncryptionPasswordDialog extends ASEDialogController
{
    /**
     * Constructor
     *
     * @param support The dialog support of UAF
     * @param so The database the system encryption password belongs to
     * @param minLength The minimum password length
     * @param mode 0 to create, 1 to alter, 2 to delete the password
     */
    public EncryptionPasswordDialog(SCDialogSupport support, DatabaseSO so, int minLength, int mode)
    {
    	// The one-slot array is filled on the next line, after the superclass has received it.
    	super(support, new SCPageController[1]);
        _pageControllers[0] = new EncryptionPasswordDialogBOPage(support, this, so, minLength, mode);
        support.setDialogController(this);
        // A mode outside 0 to 2 leaves the title unset.
        if (mode == 0)
       	    support.setTitle(new ASEMessageText(
       			    ASEUtils.getString("TITLE_CREATE_SYSTEM_ENCRYPTION_KEY"), so.getName()).toString());
       	else if (mode == 1)
       	    support.setTitle(new ASEMessageText(
       			    ASEUtils.getString("TITLE_ALTER_SYSTEM_ENCRYPTION_KEY"), so.getName()).toString());
        else if (mode == 2)
       	    support.setTitle(new ASEMessageText(
       			    ASEUtils.getString("TITLE_DELETE_SYSTEM_ENCRYPTION_KEY"), so.getName()).toString());
        
        support.setResizable(true);
        support.setModal(true);
    }

    /**
     * Nothing need to do
     */
    public void refresh()
    {
    }
    
    class EncryptionPasswordDialogBOPage extends ASEPageController
    	implements DocumentListener
    {    
        public EncryptionPasswordDialogBOPage(SCDialogSupport support, EncryptionPasswordDialog dialog, DatabaseSO so,
        		int minLength, int mode)
        {
        	super(support, new EncryptionPasswordDlgGOPage(mode, minLength));
        	_minLength = minLength;
        	_mode = mode;
        	_ds = support;
        	_dbso = so;
        	
        	// Every edit to any of the three fields calls textValueChanged, which re-runs
        	// testStatus. Edits to the old password field also trigger it, although testStatus
        	// never reads that field.
        	_go.oldPasswordField.getDocument().addDocumentListener(this);
        	_go.newPasswordField.getDocument().addDocumentListener(this);
        	_go.confirmPasswordField.getDocument().addDocumentListener(this);
        }

        public String getHelpID()
        {
        	// An unknown mode returns this empty help ID.
        	String s = "";
        	if (_mode == 0)
        	    s = "HELP_DATABASE_DLG_CREATE_SYSTEM_ENCRYPTION_PASSWORD_1253";
        	else if (_mode == 1)
        	    s = "HELP_DATABASE_DLG_ALTER_SYSTEM_ENCRYPTION_PASSWORD_1253";
        	else if (_mode == 2)
        	    s = "HELP_DATABASE_DLG_DELETE_SYSTEM_ENCRYPTION_PASSWORD_1253";
        	return s;
        }

        public void init()
        {
        	// 1 is the id of the standard OK button
        	_okButton = _ds.getStandardButtonById(1);
        	// OK starts disabled, even in delete mode. Nothing on this page enables it again until
        	// some field's document changes.
        	_okButton.setEnabled(false);
        }
        
        public void insertUpdate(DocumentEvent event) {
            textValueChanged(event);
        }

        public void changedUpdate(DocumentEvent event) {
            textValueChanged(event);
        }

        public void removeUpdate(DocumentEvent event) {
            textValueChanged(event);
        }
        
        public void textValueChanged(DocumentEvent event) {
            enableOkButton(testStatus());
        }
        
        public boolean testStatus()
        {
        	if (_mode == 2)
        		return true;
            // Both entries must reach the minimum length and then match exactly. With _minLength
            // 6, "secret"/"secret" gives true, "secret"/"secreT" gives false and "abc"/"abc" gives
            // false. The old password is not checked here.
            if (getPassword().length() >= _minLength && getConfirmPassword().length() >= _minLength)
            {
            	if (!getPassword().equals(getConfirmPassword()))
            		return false;
            	else
            		return true;
            }
            else
            {
            	return false;
            }
        }
        
        public String getOldPassword()
        {
        	// JPasswordField returns a char array, which is wrapped in a new String.
        	return new String(_go.oldPasswordField.getPassword());
        }
        
        public String getPassword()
        {
        	return new String(_go.newPasswordField.getPassword());
        }
        
        public String getConfirmPassword()
        {
        	return new String(_go.confirmPasswordField.getPassword());
        }
        
        public boolean onOk()
        {
        	try {
            	// Any mode other than 0 or 1 takes the delete branch, which sends only the old
            	// password.
            	if (_mode == 0)
            		_dbso.createSystemEncryptionPassword(getPassword());
            	else if (_mode == 1)
            		_dbso.alterSystemEncryptionPassword(getPassword(), getOldPassword());
            	else 
            		_dbso.deleteSystemEncryptionPassword(getOldPassword());
        	}catch (SQLException e) {
        		// The error is shown against the database connection, and false is returned so the
        		// caller sees that OK failed.
        		Support.showDetailsError(_dbso.getConnection(),
        			getClass(),ASEMessageText.toString(e), e);
        		return false;
        	}
        	return true;
        }
        
        /**
         * This initializer runs after the superclass constructor has set the panel and before the
         * constructor body, so _go is already set when the listeners are added.
         */
        private EncryptionPasswordDlgGOPage _go = 
            (EncryptionPasswordDlgGOPage) getJPanel();

        private SCDialogSupport _ds;
        private JButton _okButton;
        private DatabaseSO _dbso;
        int _minLength;
        int _mode;
    }
}
