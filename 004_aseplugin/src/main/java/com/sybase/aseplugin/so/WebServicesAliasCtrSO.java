/*
 * Lists the web service aliases of the container's database. Each row of the alias query becomes a
 * WebServicesAliasSO named by the row's first column and tied to the same DatabaseSO.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * The web service aliases of a database.
 */
public class WebServicesAliasCtrSO extends ASEBaseDBCtrSO {

	public WebServicesAliasCtrSO(ASConnection connection, DatabaseSO databaseSO) {
		super(connection, databaseSO);
	}

	@Override
	public List open(int orderBy, Object[] values) throws SQLException {
		useDB();
		Vector v = new Vector();
		// orderBy and values are ignored, so rows come in whatever order the query returns them.
		getRSet().open(SQLs.SELECT_UDWS_ALIAS);
		while (getRSet().getNextRow()) {
			v.addElement(new WebServicesAliasSO(_conn, getRSet().getColumnsAsArray()[0], getDatabaseSO()));
		}
		getRSet().close();
		return v;
	}
}
