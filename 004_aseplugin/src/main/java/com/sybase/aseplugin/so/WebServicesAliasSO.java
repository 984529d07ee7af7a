/*
 * Models one web service alias of a database, keeping its name and its DatabaseSO. Both create and
 * remove switch to that database, then run their SQL template filled with the quoted alias name
 * and the quoted database name.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * An alias of the user-defined web services of a database.
 */
public class WebServicesAliasSO extends ASEBaseItemSO {

	private DatabaseSO _databaseSO;

	public WebServicesAliasSO(ASConnection conn, String name, DatabaseSO databaseSO) {
		super(conn, name);
		_databaseSO = databaseSO;
	}

	public DatabaseSO getDatabaseSO() {
		return _databaseSO;
	}

	public Object[] getAttributes() {
		return new Object[] { getName() };
	}

	public void create() throws SQLException {
		useDB(_databaseSO.getName());
		_conn.executeCommand(SQLs.getString(SQLs.WEB_SERVICE_ALIAS_CREATE, quoteLiteral(getName()), quoteLiteral(_databaseSO.getName())));
	}

	public void remove() throws SQLException {
		useDB(_databaseSO.getName());
		_conn.executeCommand(SQLs.getString(SQLs.WEB_SERVICE_ALIAS_REMOVE, quoteLiteral(getName()), quoteLiteral(_databaseSO.getName())));
	}

	/**
	 * Doubles each single quote so that a name such as o'x becomes o''x inside a SQL string
	 * literal; a null name stays null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
