package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * SQLJFunctionsCtrSO represents a container of SQLJFunctionSO objects
 * under a database.
 */

public class SQLJFunctionsCtrSO extends ASEBaseCtrSO {
	// parent object of this container
  private DatabaseSO _dbso;
	
  public SQLJFunctionsCtrSO(ASConnection conn, DatabaseSO parent) {
    super(conn, parent);
		_dbso = parent;
  }

  /**
   * Returns an up-to-date list of SQLJFunctionSO objects for the
   * sqljfunctions of the database, ordered by the given column.
   */
  public List open(int orderBy) throws SQLException {
    // A new list on each call, so a list returned earlier is not changed.
    _data = new Vector();
			
		String curDB = _dbso.getName();	

		// {0} is the database name; {1} is the select-list position to sort by, 1 to 4. Column
		// order must match the SQLJFunctionSO column indices.
		String sql = "select name = A.name, owner_name = B.name, creation_date = convert(datetime, A.crdate), object_id = A.id  from {0}.dbo.sysobjects A, {0}.dbo.sysusers B where A.uid = B.uid and A.type = ''F'' order by {1} ";

		getRSet().open(SQLs.getString(sql, curDB, new Integer(orderBy)));
		while (getRSet().getNextRow()) {
			// name, owner, creation date and object id, in the select list's order
			SQLJFunctionSO sqljfso = new SQLJFunctionSO(_conn, getRSet().getColumnString(1),
					getRSet().getColumnString(2), getRSet().getColumnDate(3), getRSet().getColumnString(4), _dbso);
			// Same type code the query filters on.
			sqljfso.setType("F");
			_data.add(sqljfso);
		}
		getRSet().close();
		return _data;
  }

  public List open(int orderBy, Object[] criteria) throws SQLException {
    return open(orderBy);
  }
}
