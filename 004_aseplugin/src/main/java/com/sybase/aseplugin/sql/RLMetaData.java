/*
 * Static helpers that look up server, database, login, table, procedure, column and locator data
 * by running SQL text fetched by key from an RLSQLResourceBundle over an ASConnection, and return
 * the rows as Vectors of Strings, nested Vectors or Integers. Each query method opens a fresh
 * ASResultSet and loops with getNextRow. It checks that required columns are non-empty and closes
 * the result set in a finally block, dropping any close errors. The remote table and procedure
 * lookups first call useRemoteDatabase to switch the connection's context, so they depend on
 * connection state left by that command. getFieldData passes each column's type to FormatDatatype,
 * which consults the connection's domain datatypes, and getRemoteLogins uses findString to drop
 * repeats.
 */
package com.sybase.aseplugin.sql;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.util.Debug;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/******************************************************************************
** Basic Data access methods
******************************************************************************/

public class RLMetaData {
	/**
	 * Indexes into each two-element Vector that getTables and getProcedures return: the name is at
	 * 0 and the owner at 1.
	 */
	public final static int TABLE_NAME_COL = 0;
	public final static int TABLE_OWNER_COL = 1;

	/**
	 * Indexes into the inner Vectors built by getRemoteTables: the table name is at 0 and the
	 * owner at 1.
	 */
	public final static int REMOTE_TABLE_NAME = 0;
	public final static int REMOTE_TABLE_OWNER = 1;
	/**
	 * Indexes into the inner Vectors built by getRemoteProcedures, whose name has any numeric ;N
	 * suffix already stripped.
	 */
	public final static int REMOTE_PROC_NAME = 0;
	public final static int REMOTE_PROC_OWNER = 1;

	/**
	 * Positions in the Vector returned by parseLocator: the transaction page is at 0 and the row
	 * offset within that page at 1.
	 */
	public final static int LOCATOR_TXID_PAGE = 0;
	public final static int LOCATOR_TXID_ROW = 1;

	//retrieve a list of RS databases
	public static Vector getDatabases(ASConnection conn) throws SQLException {
		// Only the first element of each row is kept, taken from getColumnsAsArray rather than by
		// column number, so the list holds whatever object type that array carries.
		Debug.wassert(conn != null, "NULL ASConnection parameter");

		Vector serverList = new Vector();
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
		Object[] row;

		ASResultSet rs = new ASResultSet(conn);

		try {
			rs.open(bundle.getString("DBS_OPEN_QUERY"));

			while (rs.getNextRow()) {
				row = rs.getColumnsAsArray();
				serverList.addElement(row[0]);
			}
		}
		catch (SQLException sqlExcept) {
			// A failure whose SQL state is exactly JZ0R2, or whose state is null, ends the loop
			// and the partial list is returned; any other state is rethrown after the finally
			// block closes the result set.
			if (sqlExcept.getSQLState() != null && sqlExcept.getSQLState().equals("JZ0R2") == false) {
				throw sqlExcept;
			}
			//otherwise return the list read so far
		}
		finally {
			// Close failures are dropped so they cannot replace the query's result or an exception
			// that is already propagating.
			try { rs.close(); } catch (SQLException e) { }
		}
		return serverList;
	}

	//get remote RS databases
	public static Vector getRemoteDatabases(ASConnection conn, String remoteServer) throws SQLException {
		Debug.wassert(conn != null, "NULL ASConnection parameter");
		Debug.wassert(remoteServer != null, "NULL remoteSrv parameter");
		Debug.wassert(remoteServer.length() > 0, "Empty remoteSrv parameter");

		Vector serverList = new Vector();
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");


		ASResultSet rs = new ASResultSet(conn);

		// Every SQLException in this block is swallowed, including the one raised below for an
		// empty database name, so a bad row ends the list and the caller gets the names read
		// before it.
		try {
			rs.open(bundle.getString("QUERY_REMOTE_DATABASES", remoteServer));

			while (rs.getNextRow()) {
				// Names come from column 1 of the QUERY_REMOTE_DATABASES result, which is
				// formatted with the remote server name.
				String db = rs.getColumnString(1);
				if (db == null || db.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_DB_FLD");
					throw new SQLException(uptext);
				}
				serverList.addElement(db);
			}
		}
		catch (SQLException e) {
			//ignore errors; return the list read so far
		}
		finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return serverList;
	}

	//get remote servers (based on the queue)
	public static Vector getRemoteServers(ASConnection conn) throws SQLException {
		// Errors propagate to the caller, and a null or empty server name in column 1 aborts the
		// whole call with a localized SQLException instead of being skipped.
		Debug.wassert(conn != null, "NULL ASConnection parameter");

		Vector serverList = new Vector();
		ResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		try {
			rs.open(bundle.getString("QUERY_REMOTE_SERVERS"));

			while (rs.getNextRow()) {
				String server = rs.getColumnString(1);
				if (server == null || server.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_SERVER_FLD");
					throw new SQLException(uptext);
				}
				serverList.addElement(server);
			}
		} finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return serverList;
	}

	//get local servers (based on definitions)
	public static Vector getLocalServers(ASConnection conn) throws SQLException {
		// Same shape as getRemoteServers but driven by QUERY_LOCAL_SERVERS; a query with no rows
		// gives an empty Vector, never null.
		Debug.wassert(conn != null, "NULL ASConnection parameter");

		Vector serverList = new Vector();
		ResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		try {
			rs.open(bundle.getString("QUERY_LOCAL_SERVERS"));

			while (rs.getNextRow()) {
				String server = rs.getColumnString(1);
				if (server == null || server.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_SERVER_FLD");
					throw new SQLException(uptext);
				}
				serverList.addElement(server);
			}
		} finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return serverList;
	}


	//get logins for a database
	public static Vector getLogins(ASConnection conn, String db) throws SQLException {
		// The database name is substituted into QUERY_LOGIN, and each row's first column must hold
		// a non-empty login or the whole call fails.
		Debug.wassert(conn != null, "NULL ASConnection parameter");
		Debug.wassert(db != null && db.length() > 0, "Null or empty database parameter");

		Vector loginList = new Vector();
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		try {
			rs.open(bundle.getString("QUERY_LOGIN", db));

			while (rs.getNextRow()) {
				String login = rs.getColumnString(1);
				if (login == null || login.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_LOGIN_FLD");
					throw new SQLException(uptext);
				}
				loginList.addElement(login);
			}
		} finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return loginList;
	}

	//get remote logins for a remote server (logins local to RS) -> for current database
	public static Vector getRemoteLogins(ASConnection conn, String remoteServer) throws SQLException {
		Debug.wassert(conn != null, "NULL ASConnection parameter");
		Debug.wassert(remoteServer != null, "NULL remoteSrv parameter");
		Debug.wassert(remoteServer.length() > 0, "Empty remoteSrv parameter");

		Vector loginList = new Vector();
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");


		ASResultSet rs = new ASResultSet(conn);

		try {
			rs.open(bundle.getString("QUERY_REMOTE_LOGIN", remoteServer));

			while (rs.getNextRow()) {
				// In this result the login name sits in column 3, unlike the column-1 reads in the
				// other lookups.
				String loginName = rs.getColumnString(3);
				if (loginName == null || loginName.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_LOGIN_FLD");
					throw new SQLException(uptext);
				}

				//skip duplicates
				if (!findString(loginList, loginName)) {
					// findString scans linearly, so each row costs time proportional to the logins
					// already kept; entries stay in the order of their first occurrence.
					loginList.addElement(loginName);
				}
			}
		}
		finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return loginList;
	}

	//get remote login ID -> for current database
	public static int GetLoginID(ASConnection conn, String user) throws SQLException {
		Debug.wassert(conn != null, "NULL ASConnection parameter");
		Debug.wassert(user != null, "NULL user parameter");
		Debug.wassert(user.length() > 0, "Empty user parameter");

		// Stays 0 when the query returns no rows; only column 1 of the first row is read and any
		// later rows are ignored.
		int userId = 0;
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");


		ASResultSet rs = new ASResultSet(conn);

		try {
			rs.open(bundle.getString("QUERY_LOGIN_ID", user));

			if (rs.getNextRow()) {
				userId = rs.getColumnInt(1);
			}
		}
		finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return userId;
	}


	//get tables from the active database
	//each element in the list is itself a list, with table name as first element, and table owner
	//as second element
	public static Vector getTables(ASConnection conn, String dbConn) throws SQLException {
		Debug.wassert(conn != null, "NULL ASConnection parameter");
		Debug.wassert(dbConn != null, "NULL database parameter");
		Debug.wassert(dbConn.length() > 0, "Empty database parameter");

		// Each element is a fresh two-item Vector [name, owner] read from columns 1 and 2, so a
		// row (orders, dbo) becomes [orders, dbo].
		Vector usertabSys = new Vector();
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		Vector tabData = null;

		try {
			rs.open(bundle.getString("USERTABLESCTR_OPEN_QUERY", dbConn));

			while (rs.getNextRow()) {
				tabData = new Vector();
				String tabName = rs.getColumnString(1);
				if (tabName == null || tabName.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_TABLE_FLD");
					throw new SQLException(uptext);
				}

				String owner = rs.getColumnString(2);
				if (owner == null || owner.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_OWNER_FLD");
					throw new SQLException(uptext);
				}

				tabData.addElement(tabName);
				tabData.addElement(owner);
				usertabSys.addElement(tabData);
			}
		} finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return usertabSys;
	}


	
	/**
	 *  Gets the stored procedures for a specified database
	 */
	public static Vector getProcedures(ASConnection conn, String dbConn) throws SQLException {
		Debug.wassert(conn != null, "NULL ASConnection parameter");
		Debug.wassert(dbConn != null, "NULL database parameter");
		Debug.wassert(dbConn.length() > 0, "Empty database parameter");

		Vector usertabSys = new Vector();
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		Vector spData = null;

		try {
			rs.open(bundle.getString("STOREDPROCEDURESCTR_OPEN_QUERY", dbConn));

			while (rs.getNextRow()) {
				spData = new Vector();
				String spName = rs.getColumnString(1);
				if (spName == null || spName.length() == 0) {
					// An empty procedure name reports the same table-field error text that
					// getTables uses.
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_TABLE_FLD");
					throw new SQLException(uptext);
				}

				// We skip sp_repmarker
				if ( spName.equals("sp_repmarker") )
					continue;

				// The owner is validated only for rows that pass the sp_repmarker filter, so an
				// empty owner on that skipped row does not fail the call.
				String owner = rs.getColumnString(2);
				if (owner == null || owner.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_OWNER_FLD");
					throw new SQLException(uptext);
				}
				
				spData.addElement(spName);
				spData.addElement(owner);
				usertabSys.addElement(spData);
			}
		} finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return usertabSys;
	}
	

	//get field list for a table
	public static Vector getFieldData(ASConnection conn, String dbConn, String owner, String tabName ) throws SQLException {
		// The database, owner and table are substituted into QUERY_FIELDS in that order. Each
		// element becomes [column name, formatted type, Integer nullable flag from column 6].
		Vector fieldVect = new Vector();
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		Vector fieldData = null;

		try {
			rs.open(bundle.getString("QUERY_FIELDS", dbConn, owner, tabName));

			while (rs.getNextRow()) {
				fieldData = new Vector();

				String fldName = rs.getColumnString(1);
				if (fldName == null || fldName.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_COL_NAME_FLD");
					throw new SQLException(uptext);
				}

				//process the data type differently; return in the vector a string formatted with type(len)
				String dataType = rs.getColumnString(2);

				if (dataType == null || dataType.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_COL_DT_FLD");
					throw new SQLException(uptext);
				}

				fieldData.addElement(fldName);

				// Columns 3, 4 and 5 go to FormatDatatype as length, precision and scale; for
				// example, type float with precision 8 becomes "float(8)".
				dataType = FormatDatatype(conn, dataType, rs.getColumnInt(3),
												rs.getColumnInt(4),
												rs.getColumnInt(5));
				fieldData.addElement(dataType);

				int nullable = rs.getColumnInt(6);
				fieldData.addElement(new Integer(nullable));
				fieldVect.addElement(fieldData);
			}
		}finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return fieldVect;
	}

	//obtain a list of key fields in the table
	public static Vector getKeyFields(ASConnection conn, String dbConn, String owner, String tabName) throws SQLException {
		Vector fieldVect = new Vector();
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		try {
			// Key column names come from column 2 of each row in result order, and an empty name
			// aborts the call.
			rs.open(bundle.getString("QUERY_KEY_FIELDS", dbConn, owner, tabName));

			while (rs.getNextRow()) {
				String key = rs.getColumnString(2);

				if (key == null || key.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_COL_NAME_FLD");
					throw new SQLException(uptext);
				}

				fieldVect.addElement(key);
			}
		} finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return fieldVect;
	}

	//get remote tables
	public static Vector getRemoteTables(ASConnection conn, String remoteSrv, String remoteDb)
												throws SQLException {
		Debug.wassert(conn != null, "NULL ASConnection parameter");
		Debug.wassert(remoteSrv != null && remoteSrv.length() > 0, "NULL or empty server parameter");
		Debug.wassert(remoteDb != null && remoteDb.length() > 0, "NULL or empty database parameter");


		// useRemoteDatabase logs and suppresses its own failure, so the query below still runs,
		// against whatever database the connection is then using.
		Vector usertabRemote = new Vector();
		Vector tabData = null;

		//to query for remote tables, we'll have to use the remote database.
		useRemoteDatabase(conn, remoteSrv, remoteDb);

		//now, we can get the remote tables
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		try {
			rs.open(bundle.getString("QUERY_REMOTE_TABLES", remoteSrv));

			while (rs.getNextRow()) {
				tabData = new Vector();
				// The remote result puts the table name in column 3 and the owner in column 2, so
				// the reads differ from getTables even though the output layout is the same.
				String tabName = rs.getColumnString(3);
				if (tabName == null || tabName.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_TABLE_FLD");
					throw new SQLException(uptext);
				}

				String owner = rs.getColumnString(2);
				if (owner == null || owner.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_OWNER_FLD");
					throw new SQLException(uptext);
				}

				tabData.addElement(tabName);
				tabData.addElement(owner);
				usertabRemote.addElement(tabData);
			}
		} finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return usertabRemote;
	}

	/**
	 *   Gets a list of stored procedures from a remote server/database
	 */
	public static Vector getRemoteProcedures(ASConnection conn, String remoteSrv, String remoteDb) throws SQLException {
		Debug.wassert(conn != null, "NULL ASConnection parameter");
		Debug.wassert(remoteSrv != null && remoteSrv.length() > 0, "NULL or empty server parameter");
		Debug.wassert(remoteDb != null && remoteDb.length() > 0, "NULL or empty database parameter");

		Vector usertabRemote = new Vector();
		Vector tabData = null;

		//to query for remote tables, we'll have to use the remote database.
		useRemoteDatabase(conn, remoteSrv, remoteDb);

		//now, we can get the remote procedures
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		try {
			// Unlike QUERY_REMOTE_TABLES, this query is formatted with both the server and the
			// database.
			rs.open(bundle.getString("QUERY_REMOTE_PROCS", remoteSrv, remoteDb));

			while (rs.getNextRow()) {
				tabData = new Vector();
				String tabName = rs.getColumnString(3);
				if (tabName == null || tabName.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_TABLE_FLD");
					throw new SQLException(uptext);
				}
				
				String owner = rs.getColumnString(2);
				if (owner == null || owner.length() == 0) {
					String uptext = ASEUtils.getString("ERR_INVALID_SQL_OWNER_FLD");
					throw new SQLException(uptext);
				}
				
				//see if we can identify the procedure number
				String procName, procOwner;
				procOwner = owner;  //for the moment, same thing for the owner

				//try to parse the proc number
				String digits = new String("0123456789");
				procName = tabName;
				Integer procNum = new Integer(1);

				// The suffix is removed only when everything after the last semicolon is a
				// non-empty run of ASCII digits: "upd_cust;2" becomes "upd_cust", while "a;b" and
				// "proc;" stay unchanged.
				int semicolPos = tabName.lastIndexOf(";");
				if (semicolPos != -1 && tabName.length() > semicolPos + 1) {
					String number = tabName.substring(semicolPos + 1);
					boolean digitOnly = true;
					for (int i = 0; i < number.length()&&digitOnly == true; ++i) {
						if (digits.indexOf(number.charAt(i)) == -1) {
							//non-digit found
							digitOnly = false;
						}
					}

					if (digitOnly == true) {
						//strip the number suffix from the name
						procName = tabName.substring(0, semicolPos);
						procNum = new Integer(number);
					}
				}

				// The stripped name is stored, so "p;1" and "p;2" both produce the entry [p,
				// owner].
				tabData.addElement(procName);
				tabData.addElement(procOwner);
				usertabRemote.addElement(tabData);
			}
		} finally {
			try { rs.close(); } catch (SQLException e) { }
		}
		return usertabRemote;
	}

	//use a remote database -> execute use command
	public static void useRemoteDatabase(ASConnection conn, String remoteSrv, String remoteDb)
																throws SQLException {
		Debug.wassert(conn != null, "NULL ASConnection parameter");
		Debug.wassert(remoteSrv != null && remoteSrv.length() > 0, "NULL or empty server parameter");
		Debug.wassert(remoteDb != null && remoteDb.length() > 0, "NULL or empty database parameter");

		// Failures never reach the caller: they are logged through Support.addLogEntry at level 1
		// with the message and the ASEMessageText detail, and the method returns normally.
		try {
			RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
			// The USE_REMOTE_DATABASE command changes the connection's context for every later
			// query on conn, not just the next one.
			conn.executeCommand(bundle.getString("USE_REMOTE_DATABASE", remoteSrv, remoteDb));
		}
		catch (SQLException s) {
			//do not raise this up the stack
			Support.addLogEntry(
					1,
					conn,
					RLMetaData.class,
					s.getMessage(),
					ASEMessageText.toString(s));
		}
	}

	//parse the locator number
	public static Vector parseLocator(ASConnection conn, String repServer, String locator)
												throws SQLException {
		Debug.wassert(conn != null, "NULL ASConnection parameter");
		Debug.wassert(repServer != null && repServer.length() > 0, "NULL or empty distribution database parameter");
		Debug.wassert(locator != null && locator.length() > 0, "NULL or empty locator parameter");


		// Holds the page and row offset as Integers, at the LOCATOR_TXID_PAGE and LOCATOR_TXID_ROW
		// positions.
		Vector txIDs = new Vector(1);
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);


		try {
			// The replication server name and locator are substituted into PARSE_LOCATOR. The
			// reads that follow are positional and rely on at least three rows coming back.
			rs.open(bundle.getString("PARSE_LOCATOR", repServer, locator));

			//the transaction page is in the second row
			rs.getNextRow(); rs.getNextRow();
			//the value is in the third column
			int pageID = rs.getColumnInt(3);
			Integer txPage = new Integer(pageID);

			//next one should be the offset within the page
			rs.getNextRow();
			int rowMarker = rs.getColumnInt(3);
			Integer rowID = new Integer(rowMarker);

			txIDs.addElement(txPage);
			txIDs.addElement(rowID);
		}
		finally {
			try { rs.close(); } catch (SQLException e) { }
		}

		return txIDs;
	}

	//given a datatype string and the defintion, return a string of the form datatype(literal)
	//the literal could be the actual length, or the precision,scale
	//sensitive to interface to the ASE services
	public static String FormatDatatype(ASConnection conn, String dataType, int len, int prec, int scale) {
		// The checks run in a fixed order: scaled types, then width types, then the literal
		// "float", else the bare trimmed name. For example, a scaled type with prec 10 and scale 2
		// gives "name(10, 2)", and a width type with len 30 gives "name(30)".
		Debug.wassert(conn != null, "Null connection");
		Debug.wassert(conn.getDomainDatatypes() != null, "Null Domain Datatype object");
		Debug.wassert(dataType != null && dataType.length() > 0, "Null or empty datatype parameter");

		String result = null;
		//if it requires a scale
		if (conn.getDomainDatatypes().hasScaleType(dataType) == true) {
			result = dataType.trim() + "(" + String.valueOf(prec) + ", " + String.valueOf(scale) + ")";
		}
		//if it makes use of width/length
		else if (conn.getDomainDatatypes().hasWidthType(dataType) == true) {
			result = dataType.trim() + "(" + String.valueOf(len) + ")";
		}
		//use the precision for float domain
		else if (dataType.equals("float") == true){
			// The float test compares the untrimmed input, so "float " with trailing blanks falls
			// through to the bare name, while the other branches trim.
			result = dataType.trim() + "(" + String.valueOf(prec) + ")";
		}
		else {
			result = dataType.trim();
		}
		return result;
	}

	//determine if a string is present in a String vector
	protected static boolean findString(Vector strList, String matchString) {
		// The scan stops at the first match. Non-String elements are skipped, the comparison is
		// case-sensitive equals, and an empty Vector returns false.
		boolean found = false;

		Enumeration e = strList.elements();

		while(e.hasMoreElements() && found == false) {
			Object o = e.nextElement();

			if (o instanceof String) {

				if (matchString.equals((String)o) == true) {
					found = true;
				}
			}
		}

		return found;
	}
}
