package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.TempDBSO;

import java.sql.SQLException;
import java.util.Vector;

/*
 * The Temporary Databases List business object.
 * 
 * This viewFactory produces the list of Temporary Databases Server objects.
 */

public class TempDBsListCtrBO extends DBsCtrBO {
	// Hidden parameter to get the properties to only return
	// database with this name. It will only be used in getItems(...)
	// to get one database only.
	private String _dbName = "%";

	/*
	 * Constructor
	 */
	public TempDBsListCtrBO(TempDBsCtrBO p) {
		super(MessageText.getString("DNAME_TEMP_DBS_LIST_VIEW"), p); //$NON-NLS-1$
	}

	/*
	 * Set some parameters before getItems(...) so that we can set some variables for
	 * getItems(...) without passing the values in.
	 */
	public void setFilterCriteria(String name) {
		_dbName = name;
	}

	/*
	 * Returns the "Add database..." item (when no filter is set and a database
	 * can be created) followed by the temporary databases.
	 */
	public Vector getItems(int itemType) {
		// The server object is reached by walking up three parents: this list sits under a
		// TempDBsCtrBO, that under a DatabasesCtrBO, and that under a ServerBO. Any other tree
		// shape makes one of these casts throw ClassCastException.
		ServerSO serverSO = (ServerSO) ((ServerBO) ((DatabasesCtrBO) ((TempDBsCtrBO) getParent()).getParent()).getParent()).getSO();
		DatabasesCtrSO dbsSO = new DatabasesCtrSO(getConnection(),
				serverSO);

		dbsSO.setDatabaseType(3);

		// Create the Vector for children.
		Vector children = new Vector();

		try {
			// Add "Add database..." BO as the first item.
			//
			if (_dbName.equals("%")) {
				// The "Add database..." item is offered only for the unfiltered listing, and only
				// when canCreateDatabase allows it.
				if (dbsSO.canCreateDatabase()) {
					children.addElement(getWizTemplateBO());
				}
			} else {
				dbsSO.setFilterCriteria(_dbName);
			}

			Vector dbObjects = (Vector) dbsSO.open(1);
			if (dbObjects != null) {
				for (int i = 0; i < dbObjects
						.size(); i++) {
					children.addElement(new DatabaseBO(this,
							(TempDBSO) dbObjects.elementAt(i)));
				}
			}
			// Reset to default.
			_dbName = "%";

		} catch (SQLException e) {
			// If open throws, the reset to "%" above is skipped, so the filter from
			// setFilterCriteria stays in effect for the next call.
			Support.showDetailsError(getClass(), e.getMessage(), e);
		}
		return children;
	}

	public int getAttributes() {
		return -5;
	}
}
