/*
 * Lists the user-defined datatypes of the parent database and wraps each row in a UserTypeSO.
 * setFilterCriteria sets owner and name LIKE patterns, both % by default so that everything
 * matches, and open then runs the query and passes each four-column row to the child's load.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This class is a container class which contains UserTypeSO. So, when
 * open() is called, this class will return a list of UserTypeSO.
 * 
 */
public class UserTypesCtrSO extends ASEBaseCtrSO {

	private String _creatorName = "%";
	private String _udtName = "%";

	public UserTypesCtrSO(ASConnection conn, DatabaseSO so) {
		super(conn, so);
	}

	/** Set the filter for the open() return. */
	public void setFilterCriteria(String creatorName, String udtName) {
		// open escapes quotes in these values but keeps their LIKE wildcards, so % and _ still act
		// as patterns.
		_creatorName = creatorName;
		_udtName = udtName;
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

	public List open(int sortKey) throws SQLException {
		// A new Vector is made on each call, so a list returned by an earlier open is not changed.
		_data = new Vector();
		int rowCount;
		UserTypeSO child;
		String[] columnDatas;
		rowCount = 0;
		String dbName = ((DatabaseSO) (getParent())).getName();
		// sortKey is an order by column number: 1 name, 2 owner, 3 base type, 4 usertype. p is the
		// lowest-usertype row of t's storage type and names the base type.
		String query = SQLs
				.getString(
						"select t.name, b.name, p.name, t.usertype from {0}.dbo.systypes t, {0}.dbo.sysusers b, {0}.dbo.systypes p where t.uid = b.uid and t.usertype >= 100 and t.type = p.type and p.usertype = (select min(usertype) from {0}.dbo.systypes where type = t.type ) and b.name like ''{1}'' and t.name like ''{2}'' order by {3}",
						new Object[] { dbName, escapeQuotes(_creatorName), escapeQuotes(_udtName), new Integer(sortKey) });
		_rset.open(query);
		while (_rset.getNextRow()) {
			columnDatas = _rset.getColumnsAsArray();
			// Passing this container as parent lets the child's constructor reach the database as
			// its grandparent.
			child = new UserTypeSO(_conn, columnDatas[0], this);
			child.setType("UDD");
			child.load(columnDatas);
			_data.add(child);
			rowCount++;
		}
		_rset.close();
		return _data;
	}
}
