/*
 * Lists the users of the parent database, filtered by a name LIKE pattern, and wraps each row in a
 * UserSO with the user's group and login names. The database is kept as a typed field so that each
 * child is created directly under it.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class UsersCtrSO extends ASEBaseCtrSO {

	private String _userName = "%";
	private DatabaseSO _dbso;

	public UsersCtrSO(ASConnection conn, DatabaseSO parentSO) {
		super(conn, parentSO);
		_dbso = parentSO;
	}

	/**
	 * Set the criteria for filtering the object
	 * 
	 * @param userName
	 *            a criteria for filter
	 */
	public void setFilterCriteria(String userName) {
		// The default is %; open escapes quotes in the value, but its wildcards stay active.
		_userName = userName;
	}

	private static String escapeQuotes(String value) {
		if (value == null)
			return null;
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			buf.append(c);
			if (c == '\'')
				buf.append('\'');
		}
		return buf.toString();
	}

	/**
	 * Enumerate the children of the adapted object.
	 * 
	 * @return a list of the children
	 */
	public List open(int sortKey) throws SQLException {
		UserSO userSO;
		String[] columnDatas;
		_data = new Vector();
		String dbName = _dbso.getName();
		// The *= operators are Transact-SQL outer joins, so users with no matching group or login
		// still appear with null there; sortKey orders by column number: 1 user, 2 group, 3 login.
		String query = SQLs
				.getString(
						"select u.name, g.name, m.name from {0}.dbo.sysusers u, {0}.dbo.sysusers g, master.dbo.syslogins m where u.suid *= m.suid and u.gid *= g.uid and u.suid >=-1 and u.uid > 0 and u.name like ''{1}'' order by {2} ",
						new Object[] { dbName, escapeQuotes(_userName), new Integer(sortKey) });
		_rset.open(query);
		while (_rset.getNextRow()) {
			columnDatas = _rset.getColumnsAsArray();
			// Unlike the type container, this gives the child the database itself as its parent,
			// not this container.
			userSO = new UserSO(_conn, columnDatas[0], _dbso);
			userSO.setType("USR");
			userSO.load(columnDatas);
			_data.add(userSO);
		}
		_rset.close();
		return _data;
	}
}
