/*
 * Shows a modal dialog that asks for one encryption password and applies it to each selected item.
 * The dialog holds a single page. When OK is pressed, the page walks the item list and, on each
 * item's own connection, sets the password for every encryption key or key copy and for every
 * column. Items of any other type are skipped.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.EncryptionKeyBO;
import com.sybase.aseplugin.bo.KeyCopyBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.SupplyEncryptionKeyPasswordDlgGOPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.ArrayList;

public class SupplyEncryptionKeyPasswordDialog extends ASEDialogController
{
	public SupplyEncryptionKeyPasswordDialog(SCDialogSupport ds, ArrayList items)
	{
		super(ds, new SCPageController[1]);

		_pageControllers[0] = new SupplyEncryptionKeyPasswordDialogBOPage(ds, this, items);
		ds.setDialogController(this);
		ds.setTitle(ASEUtils.getString("TITLE_SUPPLY_PASSWORD"));
		ds.setResizable(true);
		ds.setModal(true);
	}

	class SupplyEncryptionKeyPasswordDialogBOPage extends ASEPageController
	{
		private SupplyEncryptionKeyPasswordDlgGOPage _go;
		ArrayList _items;

		public SupplyEncryptionKeyPasswordDialogBOPage(SCDialogSupport ds,
		                                                 SupplyEncryptionKeyPasswordDialog dialog,
		                                                 ArrayList items)
		{
			super(ds, new SupplyEncryptionKeyPasswordDlgGOPage(items));
			_go     = (SupplyEncryptionKeyPasswordDlgGOPage)getJPanel();
			_items  = items;
		}

		public String getHelpID()
		{
			return "HELP_EK_DLG_SUPPLY_ENCRYPTION_PASSWORD_1502";
		}

		public void init()
				throws SQLException
		{
			// With an empty list the OK button is not enabled here, and onOk returns true at once.
			if (_items.size() == 0)
			{
				return;
			}

			enableOkButton(true);
		}

		public boolean onOk()
		{
			if (_items.size() == 0)
			{
				return true;
			}

			// The first item's connection is used to report an error, whichever item failed.
			ASEBaseItem2 item = (ASEBaseItem2)_items.get(0);

			try
			{
				String sql;

				for (int i = 0; i < _items.size(); i++)
				{
					ASEBaseItem2 current = (ASEBaseItem2)_items.get(i);
					if (current instanceof EncryptionKeyBO || current instanceof KeyCopyBO)
					{
						// The password is trimmed and each single quote is doubled, so the text
						// stays inside the quoted literal of the command.
						sql = SQLs.getString("set encryption passwd ''{0}'' for key {1}", 
						                     new String(_go.passwordField.getPassword()).trim().replace("'", "''"), 
						                     current.getSO().getFullyQualifiedName());
						current.getSO().getConnection().executeCommand(sql);     
					}
					else if (current instanceof ColumnBO)
					{
						ColumnSO so = (ColumnSO)((ColumnBO)current).getSO();
						// The column target is built from the database, owner and table names plus
						// the column's qualified name, joined with dots.
						sql = SQLs.getString("set encryption passwd ''{0}'' for column {1}", 
						                     new String(_go.passwordField.getPassword()).trim().replace("'", "''"), 
						                     so.getDatabaseName() + "." + so.getOwner() + "."
						                     + so.getTableName() + "." + so.getFullyQualifiedName());
						current.getSO().getConnection().executeCommand(sql);     
					}
				}

				return true;
			}
			catch (SQLException e)
			{
				// Commands already run for earlier items stay in effect; the error is shown with
				// details and false is returned.
				Support.showDetailsError(item.getConnection(), this.getClass(), e.getMessage(), e);
				return false;
			}
		}
	}
}
