/*
 * Lists the user-defined datatypes of one database, building a UserTypeSO for each row of a
 * systypes query joined to the owner and to the base type row. Null filters match every owner and
 * name. Otherwise filters[0] and filters[1] are LIKE patterns for owner and name, and orderType is
 * the column number used in order by.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class UserTypesCtrSO extends ASEBaseDBCtrSO {
	
	public UserTypesCtrSO(ASConnection conn, DatabaseSO databaseSO) {
		super(conn, databaseSO);
	}

	public List open(int orderType, Object[] filters) throws SQLException {
		
		Object[] args = new Object[] { getDatabaseName(),
				filters == null ? "%" : escapeQuotes(filters[0]), // owner
				filters == null ? "%" : escapeQuotes(filters[1]), // name like 
				new Integer(orderType) };

		String strSQL = "";
			strSQL = SQLs.getString("select t.name, b.name, p.name, t.usertype " +
					"from {0}.dbo.systypes t, {0}.dbo.sysusers b, {0}.dbo.systypes p " +
					"where t.uid = b.uid and t.usertype >= 100 and "
					+ "t.type = p.type and p.usertype = (select min(usertype) "
					+ "from {0}.dbo.systypes "
					+ "where type = t.type ) and b.name like ''{1}'' and "
					+ "t.name like ''{2}'' "
					+ "order by {3}", args);
		
				
		getRSet().open(strSQL);
		List vUserTypes = new Vector();
		while (getRSet().getNextRow()) {
			// The columns arrive in the order that UserTypeSO.load expects.
			String[] attrs = getRSet().getColumnsAsArray();
			UserTypeSO po = new UserTypeSO(this._conn, attrs[UserTypeSO.NAME],
					getDatabaseSO());
			po.setType("UDD");
			po.load(attrs);
			vUserTypes.add(po);
		}
		getRSet().close();
		return vUserTypes;
	}

	/**
	 * Doubles single quotes in strings; the Integer and any other non-string pass through
	 * unchanged.
	 */
	private static Object escapeQuotes(Object value) {
		return value instanceof String ? ((String) value).replaceAll("'", "''") : value;
	}


}
