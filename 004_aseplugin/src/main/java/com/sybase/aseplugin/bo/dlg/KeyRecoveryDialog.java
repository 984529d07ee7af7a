/*
 * Drives a modal, resizable dialog that recovers an encryption key by replacing its old password
 * with a new one. The outer controller owns a single inner page. That page listens to the three
 * password fields and enables OK only when the new and confirmation entries match and reach the
 * minimum length. On OK it runs an alter encryption key statement on the key's connection and
 * records the result in the outer close state, which callers read through getCloseState after the
 * dialog closes.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.KeyRecoveryDlgGOPage;
import com.sybase.aseplugin.so.KeyCopySO;
import com.sybase.aseplugin.so.KeySO;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
* Controller class for key recovery dialog.
*/
public class KeyRecoveryDialog extends ASEDialogController
{
	/**
	 * Stays CLOSE_STATE_CANCEL unless the recovery statement succeeds, so a dialog closed any
	 * other way reports cancel.
	 */
	private boolean _closeState = false;
	public static final boolean CLOSE_STATE_CANCEL = false;
	public static final boolean CLOSE_STATE_OK     = true;

	/**
	 * Minimum trimmed length that both the new and the confirmation password must reach before OK
	 * is enabled.
	 */
	int minPasswordLength;

	public KeyRecoveryDialog(SCDialogSupport ds, KeyCopySO ekso, int minLen)
	{
		super(ds, new SCPageController[1]);
		_pageControllers[0] = new KeyRecoveryDialogBOPage(ds, this, ekso, minLen);
		minPasswordLength   = minLen;
		ds.setDialogController(this);
		ds.setTitle(ASEUtils.getString("KEY_RECOVERY_FOR") + ASEUtils.getString("MSG_ENCRYPTION_KEY_TYPE") + " " + ekso.getFullyQualifiedName());
		ds.setResizable(true);
		ds.setModal(true);
	}
	public boolean getCloseState()
	{
		return _closeState;
	}
	class KeyRecoveryDialogBOPage extends ASEPageController implements DocumentListener
	{
		private KeyRecoveryDlgGOPage _go;
		private KeySO                _ekso;
		int                          _minLength;

		public KeyRecoveryDialogBOPage(SCDialogSupport ds, KeyRecoveryDialog rd, KeySO ekso, int qlen)
		{
			super(ds, new KeyRecoveryDlgGOPage(qlen));
			_go = (KeyRecoveryDlgGOPage)getJPanel();
			_ekso = ekso;
			_minLength = qlen;
		}
		public String getHelpID()
		{
			return "HELP_EK_DLG_KEY_RECOVERY_1502";
		}
		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}
		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}
		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}
		public void init() throws SQLException
		{
			// IsPasswordPreSupplied returns false here, so the old password panel stays visible
			// and the old password is read from its field in onOk.
			if (IsPasswordPreSupplied() == true)
			{
				_go.oldPasswordPanel.setVisible(false);

			}
			// Every edit in any of the three fields re-runs enableComponents.
			_go.oldPasswordField.getDocument().addDocumentListener(this);
			_go.newPasswordField.getDocument().addDocumentListener(this);
			_go.confirmPasswordField.getDocument().addDocumentListener(this);
			resizeDlg();
		}
		public boolean IsPasswordPreSupplied()
		{
			return false;
		}
		public void resizeDlg()
		{
			if (getJDialog() != null)
			{
				int w = getJDialog().getSize().width;
				// Keeps the current width but takes the preferred height, so the dialog fits its
				// panels after one of them is hidden.
				int h = getJDialog().getPreferredSize().height;
				getJDialog().setSize(w, h);
				getJDialog().show();
			}
		}
        public void enableComponents()
        {
        	String passStr = new String(_go.newPasswordField.getPassword()).trim();
        	String confStr = new String(_go.confirmPasswordField.getPassword()).trim();
        	
            // Lengths are checked on trimmed text but the match uses the raw text, so "secret "
            // and "secret" both pass the length check yet still leave OK disabled; the old
            // password field plays no part here.
            if (passStr.length() < minPasswordLength ||
            	confStr.length() < minPasswordLength ||
            	!new String(_go.newPasswordField.getPassword()).equals(new String(_go.confirmPasswordField.getPassword())))
                enableOkButton(false);
            else
                enableOkButton(true);
        }
		public boolean onCancel()
		{
			_closeState = CLOSE_STATE_CANCEL;
			return super.onCancel();
		}
		public boolean onOk()
		{
			try
			{
				// Passwords are embedded in quoted SQL literals, so single quotes are doubled.
       			String execCommand = SQLs.getString("alter encryption key {0} with passwd ''{1}'' recover encryption with passwd ''{2}''",
           		 	_ekso.getFullyQualifiedName(), new String(_go.oldPasswordField.getPassword()).replace("'", "''"), new String(_go.newPasswordField.getPassword()).replace("'", "''"));
			    _ekso.useDB();
        		_ekso.getConnection().executeCommand(execCommand);
        		// Reached only when executeCommand returns without throwing.
        		_closeState = CLOSE_STATE_OK;
        	}
			catch(SQLException sqle)
			{
				// On failure the error is shown and false is returned, leaving the close state as
				// it was.
				Support.showDetailsError(_ekso.getConnection(), this.getClass(), sqle.getMessage(), sqle);
				return false;
			}
			return true;
		}
	}
}
