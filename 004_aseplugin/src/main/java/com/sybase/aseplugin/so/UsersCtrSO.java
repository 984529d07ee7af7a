/*
 * Lists the users of one database from sp_helpuser, run after switching to that database, as
 * UserSO objects loaded with user, group and login names. With null filters every user is
 * returned; otherwise only the user whose name equals filters[0], checked after each row is
 * loaded.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class UsersCtrSO extends ASEBaseDBCtrSO {
	
	public UsersCtrSO(ASConnection conn, DatabaseSO databaseSO) {
		super(conn, databaseSO);
	}
	
	public List open(int filterType, Object[] filters) throws SQLException {

		useDB();
		getRSet().open("exec sp_helpuser ");
		List vUsers = new Vector();

		while (getRSet().getNextRow()) {
			String[] attrs = new String[] {
					getRSet().getColumnString("Users_name"),
		            getRSet().getColumnString("Group_name"),
		            getRSet().getColumnString("Login_name") };
			UserSO po = new UserSO(this._conn, attrs[0], getDatabaseSO());
			po.setType("USR");
			po.load(attrs);
			if (filters == null || po.getName().equals(filters[0])) {
				vUsers.add(po);
			}
		}
		
		getRSet().close();
		return vUsers;
	}
}
