/*
 * Builds a one-page modal dialog whose page enables OK only while the password field holds text.
 * On OK, the page puts the key copy's qualified name and the escaped password into the
 * PREPARE_RECOVERY_PASSWORD statement, calls useDB on the key copy, and runs the statement on the
 * key copy's connection. A SQLException is shown to the user, and onOk returns false.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.PrepareKeyRecoveryDlgGOPage;
import com.sybase.aseplugin.so.KeyCopySO;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Controller of the dialog that prepares a key copy for recovery: it sets the password with
 * which the recovery copy will later recover the base key.
 */
public class PrepareKeyRecoveryDialog extends ASEDialogController
{
	public PrepareKeyRecoveryDialog(SCDialogSupport ds, KeyCopySO ekso)
	{
		// The page array is created empty here and filled on the next line, because the page needs
		// the same dialog support.
		super(ds, new SCPageController[1]);
		_pageControllers[0] = new PrepareKeyRecoveryDialogBOPage(ds, ekso);
		ds.setDialogController(this);
		// The two bundle strings are joined without a separator, and a space comes before the
		// qualified name.
		ds.setTitle(ASEUtils.getString("KEY_RECOVERY_FOR") + ASEUtils.getString("MSG_ENCRYPTION_KEY_TYPE") + " " + ekso.getFullyQualifiedName());
		ds.setResizable(true);
		ds.setModal(true);
	}

	class PrepareKeyRecoveryDialogBOPage extends ASEPageController implements DocumentListener
	{
		private PrepareKeyRecoveryDlgGOPage _go;
		private KeyCopySO _ekso;

		public PrepareKeyRecoveryDialogBOPage(SCDialogSupport ds, KeyCopySO ekso)
		{
			super(ds, new PrepareKeyRecoveryDlgGOPage());
			_go = (PrepareKeyRecoveryDlgGOPage)getJPanel();
			_ekso = ekso;
		}

		public String getHelpID()
		{
			return "HELP_EK_DLG_KEY_RECOVERY_1502";
		}

		public void init() throws SQLException
		{
			// From here on, every edit to the password document runs insertUpdate again.
			_go.passwordField.getDocument().addDocumentListener(this);
			// OK starts disabled, because the field is empty when the page opens.
			enableOkButton(false);
		}

		public void insertUpdate(DocumentEvent e)
		{
			// The check uses the character count only, so a single space is enough to enable OK.
			enableOkButton(_go.passwordField.getPassword().length > 0);
		}

		public void changedUpdate(DocumentEvent e)
		{
			// Attribute changes and removals reach the same length check, so deleting the last
			// character disables OK again.
			insertUpdate(e);
		}

		public void removeUpdate(DocumentEvent e)
		{
			insertUpdate(e);
		}

		public boolean onOk()
		{
			try
			{
				// The password sits in a quoted SQL literal, so single quotes are doubled.
				String execCommand = SQLs.getString(SQLs.PREPARE_RECOVERY_PASSWORD, _ekso.getFullyQualifiedName(),
					new String(_go.passwordField.getPassword()).replace("'", "''"));
				// useDB is called on the key copy before the statement runs on that key copy's
				// connection.
				_ekso.useDB();
				_ekso.getConnection().executeCommand(execCommand);
			}
			catch(SQLException sqle)
			{
				Support.showDetailsError(_ekso.getConnection(), this.getClass(), sqle.getMessage(), sqle);
				// false reports the failure to the dialog controller after the error has been
				// shown.
				return false;
			}
			return true;
		}
	}
}
