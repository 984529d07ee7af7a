/*
 * A template node under a database container that opens the wizard for adding a database. The
 * parent's container type picks the wizard: 1 or 3 opens DatabaseWizard, 5 opens the archive
 * database wizard, and any other value opens the proxy database wizard. The same SO passed in is
 * cast to the type that wizard needs.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.ArchiveDBWizard;
import com.sybase.aseplugin.bo.wiz.DatabaseWizard;
import com.sybase.aseplugin.bo.wiz.ProxyDatabaseWizard;
import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;

import javax.swing.ImageIcon;

class DatabaseAddWizTemplateBO extends AddWizTemplateBO2
{
	/**
	 * Kept with its concrete type so that getWizardDialog can read the container type.
	 */
	private DBsCtrBO				_parent;

	private SOItemInterface	_so;

	/**
	 * Constructs the template node for adding a database.
	 * 
	 * @param soii -
	 *            soii
	 * @param bo -
	 *            bo
	 * @param string -
	 *            string
	 */
	public DatabaseAddWizTemplateBO(SOItemInterface soii, DBsCtrBO bo, String string)
	{
		super(soii, bo,string,new ImageIcon(ASEImages.getAddDatabaseImage()));

		_so = soii;
		_parent = bo;
	}

	public ASEBaseWizardDialog2 getWizardDialog()
	{
		if((this._parent.getDatabaseCtrType() == 1)
			|| (this._parent.getDatabaseCtrType() == 3))
		{
			return new DatabaseWizard((DatabaseSO)_so,this._parent, MessageText.getString("MSG_ADD_DATABASE"));
		}
		else if (this._parent.getDatabaseCtrType() == 5) {
			
			try {
				// With no scratch databases, the node is hidden and an error is shown. A
				// SQLException is only reported. In both cases the archive wizard is still created
				// and returned.
				if (((ArchiveDBSO) _so).getScratchDatabases().size() == 0) {
					this.setShowing(false);
					Support.showError(null, getClass(), MessageText.getString("MSG_SCRATCH_DB_UNAVIALABLE"));
				}
			} catch (SQLException e) {
				Support.showDetailsError(null, this.getClass(), e.getMessage(), e);
			}
			
			return new ArchiveDBWizard((ArchiveDBSO) _so, this._parent);
		}

		else
			return new ProxyDatabaseWizard((DatabaseSO)_so,this._parent);
	}

	
}
