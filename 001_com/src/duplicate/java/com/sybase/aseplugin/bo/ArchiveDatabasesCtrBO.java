/*
 * Lists the archive databases under a server. The constructor ties a databases container SO to the
 * parent's server SO with database type 5. getItems opens that SO and wraps each result in a
 * DatabaseBO. A name filter set through setFilterCriteria applies to the next getItems call only.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.ServerSO;

import java.sql.SQLException;
import java.util.Vector;

public class ArchiveDatabasesCtrBO extends DBsCtrBO {

	public ArchiveDatabasesCtrBO(ServerBO parentBO) {
		super(MessageText.getString("DNAME_ARCHIVE_DATABASES"), parentBO);

		_serverSO = (ServerSO) parentBO.getSO();
		_ctrSO = new DatabasesCtrSO(getConnection(), _serverSO);
		// 5 = archive database type
		_ctrSO.setDatabaseType(5);
		setDatabaseCtrType(5);
	}

	// --------------------------------------------------------------
	// ASEBaseContainer interface class methods:
	// --------------------------------------------------------------

	public void setFilterCriteria(String name) {
		_dbName = name;
	}

	public Vector getItems(int mode) throws SQLException {
		/*
		 * mode ignored for DBsCtrBO
		 */
		Vector fobj = new Vector();

		// "%" means no filter: the add-database template is listed first, but only when the SO
		// allows creating a database. A real filter is passed to the SO, and no template is
		// listed.
		if (_dbName.equals("%")) // no filter
		{
			if (_ctrSO.canCreateDatabase()) {
				fobj.addElement(getAddDBWizTemplateBO());
			}
		} else {
			_ctrSO.setFilterCriteria(_dbName);
		}

		Vector dbs = (Vector) _ctrSO.open(1);

		// A null result yields a list holding only the template, or an empty list.
		if (dbs != null) {
			for (int i = 0; i < dbs.size(); i++) {
				DatabaseBO dbbo = new DatabaseBO(this, (DatabaseSO) dbs.elementAt(i));
				fobj.addElement(dbbo);
			}
		}

		// If open throws, this reset is skipped and the filter still applies to the following
		// call.
		_dbName = "%"; // reset for our next request

		return fobj;
	}

	public int getAttributes() {
		return -5;
	}

	public String getDisplayName(int col) {
		if (col == 0) {
			return super.getDisplayName(col);
		} else {
			return "";
		}
	}

	private String _dbName = "%"; // Default search criteria

	private DatabasesCtrSO _ctrSO;
	private ServerSO _serverSO;
}
