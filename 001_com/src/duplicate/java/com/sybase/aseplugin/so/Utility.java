package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Static helpers for the server object layer. Helpers that run USE leave the connection switched
 * to that database after they return, so later statements on the same connection run there too.
 */
public final class Utility {
	/**
	 * Helper method to construct a two dimensional string array from querying a
	 * db, each call gets all rows and all columns
	 * 
	 * @param aQuery
	 *            the select query
	 * @param aConn
	 *            the connection
	 * @return a vector of Strings[] with Strings containing the column
	 *         contents, hence Strings[] contains the row
	 */
	public static Vector openQuery(String aQuery, ASConnection aConn) {
		// On SQLException a warning dialog is shown and the rows read before the failure are
		// returned, so an empty vector may mean either no rows or an error.
		Vector sqlResultVector = new Vector();
		try {
			ASResultSet rset = new ASResultSet(aConn);
			rset.open(aQuery);

			while (rset.getNextRow()) {
				sqlResultVector.addElement(rset.getColumnsAsArray());
			}
			rset.close();
		} catch (SQLException se) {
			// default is OK_OPTION
			JOptionPane.showMessageDialog(new JFrame(), se.getMessage(),
					MessageText.getString("MSG_ERROR"),
					JOptionPane.WARNING_MESSAGE);
		}

		return sqlResultVector;
	}

	/**
	 * Same result shape as openQuery, but errors go to the caller and no dialog is shown.
	 */
	public static Vector openQuery2(String aQuery, ASConnection aConn)
			throws SQLException {
		Vector sqlResultVector = new Vector();
		ASResultSet rset = new ASResultSet(aConn);
		rset.open(aQuery);

		while (rset.getNextRow()) {
			sqlResultVector.addElement(rset.getColumnsAsArray());
		}
		rset.close();

		return sqlResultVector;
	}

	/**
	 * Helper method to round a double to the # of decimal places desired
	 * 
	 * @param num
	 *            the double to be rounded
	 * @param decimals
	 *            the number of places to round the double
	 * @return the rounded number
	 */
	public static double getPrecision(double num, int decimals) {
		// Rounds half up by adding half a unit of the last kept place, then cutting the decimal
		// string after that place. Example: num 1.236 with decimals 2 gives factor 0.005, string
		// "1.241", kept "1.24". With decimals 0 the cut keeps the point, and "2." parses as 2.0.
		// Zero is returned unchanged.
		if (num == 0)
			return num;

		double roundFactor = .5;
		if (decimals != 0) {
			roundFactor = (roundFactor / Math.pow(10, decimals));
		}

		String tempNum = String.valueOf(num + roundFactor);
		int decimalIdx = tempNum.indexOf(".");
		int eIdx = tempNum.indexOf("E");

		// In scientific notation the digits are counted in the mantissa and the exponent is
		// appended back, so decimals then limits mantissa digits rather than places after the true
		// decimal point.
		if (decimalIdx != -1 && eIdx == -1)
			return Double.valueOf(tempNum.substring(0, Math.min(decimalIdx
					+ decimals + 1, tempNum.length())));
		else if (decimalIdx != -1 && eIdx != -1)
			return Double.valueOf(tempNum.substring(0, decimalIdx + decimals
					+ 1)
					+ tempNum.substring(eIdx, tempNum.length()));
		else
			return Double.valueOf(tempNum);

	}

	/**
	 * checks if the name is valid
	 * 
	 * @param aConn
	 * @param aName
	 * @return true if valid
	 * @throws SQLException
	 */
	public static boolean hasValidName(ASConnection aConn, String aName)
			throws SQLException {
		// Any positive value from valid_name counts as valid. Only the first column of the first
		// row is read.
		ASResultSet rset = new ASResultSet(aConn);
		rset.open(SQLs.getString("select valid_name( ''{0}'' )",
				escapeQuotes(aName)));
		rset.getNextRow();
		int isValid = rset.getColumnInt(1);
		rset.close();
		return isValid > 0 ? true : false;
	}

	/**
	 * Renames an object in the given database using sp_rename
	 * 
	 * @param aConn
	 * @param oldName
	 * @param newName
	 * @param dbName
	 * @throws SQLException
	 */
	public static void reName(ASConnection aConn, String oldName,
			String newName, String dbName) throws SQLException {
		// sp_rename acts on the current database, so the USE must run first, and the connection
		// stays in dbName afterwards.
		aConn.executeCommand(SQLs.getString("USE {0}", dbName));
		aConn.executeCommand(SQLs.getString("sp_rename ''{0}'', ''{1}''",
				escapeQuotes(oldName), escapeQuotes(newName)));
	}

	public static void setUser(ASConnection aConn, String userName)
			throws SQLException {
		// Quotes in the name are doubled so it stays inside the string literal.
		aConn.executeCommand(SQLs.getString("setuser ''{0}''",
				escapeQuotes(userName)));
	}

	public static void unSetUser(ASConnection aConn) throws SQLException {
		// Issues setuser with no name to undo setUser.
		aConn.executeCommand("setuser ");
	}

	/**
	 * @param aConn
	 *            connection object for interacting with dbmgmt
	 * @return the number of pages in one MB
	 */
	public static double getMBToPageSize(ASConnection aConn) {
		// Page size is in bytes. Example: 2048-byte pages give 1048576 / 2048 = 512 pages per MB.
		// A zero page size yields Infinity rather than an exception, because the division is done
		// in double.
		return (1024.00 * 1024.00) / aConn.getPageSize();
	}

	public static double getMBToPageSize(ASConnection aConn, double mbValue) {
		return (1024.00 * 1024.00) / aConn.getPageSize() * mbValue;
	}

	public static double getGBToPageSize(ASConnection aConn, double gbValue) {
		return (1024.00 * 1024.00 * 1024.00) / aConn.getPageSize() * gbValue;
	}

	public static double getKBToPageSize(ASConnection aConn, double kbValue) {
		return (1024.00) / aConn.getPageSize() * kbValue;
	}

	/**
	 * Inverse of getMBToPageSize. Example: 1000 pages of 2048 bytes are 2048 / 1048576 * 1000 =
	 * 1.953125 MB.
	 */
	public static double getPageSizeToMB(ASConnection aConn, double pageValue) {
		return ((ASConnection) aConn).getPageSize()
				/ (1024.00 * 1024.00 * 1.00) * pageValue;
	}

	public static double getPageSizeToGB(ASConnection aConn, double pageValue) {
		return ((ASConnection) aConn).getPageSize()
				/ (1024.00 * 1024.00 * 1024.00) * pageValue;
	}

	public static double getPageSizeToKB(ASConnection aConn, double pageValue) {
		return ((ASConnection) aConn).getPageSize() / (1024.00) * pageValue;
	}

	/**
	 * The KB, MB and GB helpers use binary multiples of 1024. Example: 2048 KB is 2 MB.
	 */
	public static double getKBToMB(double kbValue) {
		return kbValue / (1024.00);
	}

	public static double getKBToGB(double kbValue) {
		return kbValue / (1024.00 * 1024.00);
	}

	public static double getMBToKB(double mbValue) {
		return mbValue * 1024.00;
	}

	public static double getMBToGB(double mbValue) {
		return mbValue / 1024.00;
	}

	public static double getGBToKB(double gbValue) {
		return gbValue * 1024.00 * 1024.00;
	}

	/**
	 * Items may be JLabels, compared by their text, or Strings. Any other item type throws
	 * ClassCastException. With no match it returns 0, the same as a match on the first item.
	 */
	public static int getOrigSelection(String sOption, JComboBox jcb) {
		for (int i = 0; i < jcb.getItemCount(); i++) {
			Object itemObj = jcb.getItemAt(i);
			if (itemObj instanceof JLabel) {
				if (((JLabel) itemObj).getText().compareTo(sOption) == 0) {
					return i;
				}
			} else {
				if (((String) itemObj).compareTo(sOption) == 0) {
					return i;
				}
			}
		}
		return 0;
	}

	/**
	 * Every element must be a String, or a ClassCastException is thrown.
	 */
	public static String[] getVectorToArray(Vector aVector) {
		String[] returnedArray = new String[aVector.size()];
		for (int i = 0; i < aVector.size(); i++) {
			returnedArray[i] = ((String) aVector.elementAt(i));
		}
		return returnedArray;
	}

	/**
	 * Return the Elements in an array conjoined in a set format using some
	 * separator and optional single quotes
	 * 
	 * @param ar
	 *            the array of Object to be formatted
	 * @param quoted
	 *            flag to add single quotes
	 * @return the conjoined elements as a string, separated by the passed
	 *         parameter
	 */
	public static String stringArrayToString(Object[] ar, boolean quoted) {
		return stringArrayToString(ar, ",", (quoted ? "'" : null));
	}

	/**
	 * Return the Elements in an array conjoined in a set format using some
	 * separator and optional quotes around the elements The single quote is
	 * used extensively, hence this method takes a string not a char
	 * 
	 * @param ar
	 *            the array of Object to be formatted
	 * @param separator
	 *            the separator to conjoin the elements, appended between each
	 *            element
	 * @param quote
	 *            the quote to encapsulate, can be single-, double-, or
	 *            back-quote
	 * 
	 * @return the conjoined elements as a string, separated by the passed
	 *         parameter
	 */
	public static String stringArrayToString(Object[] ar, String separator,
			String quote) {
		// A null quote means no quoting. An empty array gives "", and a null element throws
		// NullPointerException. Example: {"a", "b"} with "," and "'" gives 'a','b'; the separator
		// goes only between elements.
		String tempString = "";
		String tempSep = "";

		if (quote == null)
			quote = "";
		for (int i = 0; i < ar.length; i++) {
			Object myObj = ar[i];
			String tempObj = quote + myObj.toString() + quote;
			tempString += (tempSep + tempObj);
			tempSep = separator;
		}
		return tempString;
	}

	public static String getCurrentUser(ASConnection aConn) {
		// If the query fails, openQuery returns an empty vector and elementAt(0) throws
		// ArrayIndexOutOfBoundsException.
		return ((String[]) openQuery("select user_name()", aConn).elementAt(0))[0];
	}

	public static String getCode(ASConnection aConn, String db, String id)
			throws SQLException {
		String _sComQuery = SQLs.getString(
				"select text from {0}.dbo.syscomments where id = {1}", db, id);

		ASResultSet rset = new ASResultSet(aConn);
		String code = "";
		rset.open(_sComQuery);
		// A long object text spans several syscomments rows. They are joined in the order the
		// server returns them and trimmed only once, at the end.
		while (rset.getNextRow()) {
			code += rset.getColumnString(1);
		}
		rset.close();

		return code.trim();
	}

	/** user_name(user_id) */
	public static String getUserName(ASConnection aConn, String user_id)
			throws SQLException {
		ASResultSet rset = new ASResultSet(aConn);
		String userName = "";
		rset.open(SQLs.getString("select user_name({0})", user_id));

		// If several rows come back the last one wins; with no rows the result is "".
		while (rset.getNextRow()) {
			userName = rset.getColumnString(1);
		}
		return userName;
	}

	public static String getUserID(ASConnection aConn, String db, String user)
			throws SQLException {
		ASResultSet rset = new ASResultSet(aConn);
		String userID = "";
		// user_id resolves in the current database, so the USE has to come first.
		aConn.executeCommand(SQLs.getString("USE {0}", db));

		rset.open(SQLs.getString("select user_id(''{0}'')",
				escapeQuotes(user)));

		while (rset.getNextRow()) {
			userID = rset.getColumnString(1);
		}
		return userID;
	}

	public static String[] getTriggerTable(ASConnection aConn, String db,
			String triggerName, String currentUser) throws SQLException {
		ASResultSet rset = new ASResultSet(aConn);
		String[] returnValue = new String[2];
		String triggerLiteral = escapeQuotes(triggerName);
		// Matches the table whose delete, select, update or insert trigger slot holds the id of a
		// trigger with this name owned by uid currentUser. Each subquery repeats the same
		// database, name and uid.
		String delQuery = SQLs
				.getString(
						"select name, id , uid from {0}.dbo.sysobjects where deltrig in (select id from {0}.dbo.sysobjects where name = ''{1}'' and type =''TR'' and uid = {2} ) or seltrig in (select id from {0}.dbo.sysobjects where name = ''{1}'' and type =''TR'' and uid = {2}) ",
						db, triggerLiteral, currentUser);

		delQuery += SQLs
				.getString(
						" or updtrig in (select id from {0}.dbo.sysobjects where name = ''{1}'' and type =''TR'' and uid = {2}) or instrig in (select id from {0}.dbo.sysobjects where name = ''{1}'' and type =''TR'' and uid = {2})",
						db, triggerLiteral, currentUser);

		rset.open(delQuery);

		// Keeps column 1, the table name, and column 3, the uid. The last matching row wins, and
		// both entries stay null when nothing matches.
		while (rset.getNextRow()) {
			returnValue[0] = rset.getColumnString(1);
			returnValue[1] = rset.getColumnString(3);
		}
		return returnValue;
	}

	public static String formatOrderByClause(int aOrder) {
		// aOrder becomes a single digit character, '0' being 48, so 3 becomes '3'. Only 0 through
		// 9 give a digit; 10 would yield ':'.
		return ASEBaseCtrSO._orderByClause.replace('#', (char) (aOrder + 48));
	}

	/**
	 * Refers to certain DBObject defined by aQuery and icon
	 */
	private static Vector refer(ASConnection aConn, String aQuery,
			ImageIcon icon) throws SQLException {
		// Each result row becomes a two-element Vector: a JLabel with column 1 and the given icon,
		// then column 2 as a String.
		Vector vr = new Vector();

		ASResultSet rset = new ASResultSet(aConn);
		rset.open(aQuery);
		while (rset.getNextRow()) {
			Vector v = new Vector();
			v.addElement(new JLabel(rset.getColumnString(1), icon,
					JLabel.CENTER));
			v.addElement(rset.getColumnString(2));
			vr.addElement(v);
		}
		rset.close();

		return vr;
	}

	/**
	 * Refers to ESP
	 */
	public static Vector referESP(ASConnection aConn, String aQuery)
			throws SQLException {

		return refer(aConn, aQuery, new ImageIcon(ASEImages
				.getEspSmallImage()));
	}

	/**
	 * Refers to Procedure
	 */
	public static Vector referProcedure(ASConnection aConn, String aQuery)
			throws SQLException {

		return refer(aConn, aQuery, new ImageIcon(ASEImages
				.getStoredProcedureSmallImage()));
	}

	/**
	 * Refers to Table
	 */
	public static Vector referTable(ASConnection aConn, String aQuery)
			throws SQLException {

		return refer(aConn, aQuery, new ImageIcon(ASEImages
				.getTableSmallImage()));
	}

	/**
	 * Refers to View
	 */
	public static Vector referView(ASConnection aConn, String aQuery)
			throws SQLException {

		return refer(aConn, aQuery, new ImageIcon(ASEImages
				.getViewSmallImage()));
	}

	/** owner name of the object with the given id */
	public static String getOwnerName(ASConnection aConn, String dbName,
			String id) throws SQLException {
		ASResultSet rset = new ASResultSet(aConn);
		// like '%' accepts any user name, so only the join and the object id filter rows. Column
		// 2, the owner name, is returned. The last row wins, and "" means no match.
		aConn.executeCommand(SQLs.getString("USE {0}", dbName));
		String ownerName = "";
		rset.open(SQLs
				.getString(
						"select ''{0}'', u.name, o.name from {0}.dbo.sysusers u, {0}.dbo.sysobjects o where u.uid=o.uid and u.name like ''{1}'' and o.id={2}",
						dbName, "%", id));

		while (rset.getNextRow()) {
			ownerName = rset.getColumnString(2);
		}
		return ownerName;
	}

	public static List getOwners(ASConnection aConn, String dbName)
			throws SQLException {
		// *= is the Transact-SQL outer join, so users without a matching login or group are kept,
		// with a null group name when no group matches. Only uids 1 through 16383 are listed. Each
		// row is [user name, group name], sorted by user name.
		String query = SQLs
				.getString(
						"select u.name, g.name from {0}.dbo.sysusers u, {0}.dbo.sysusers g, master.dbo.syslogins m where u.suid *= m.suid and u.gid *= g.uid and u.uid <= 16383 and u.uid > 0 order by 1",
						dbName);
		List v = Utility.openQuery2(query, aConn);
		return v;
	}

	public static String getExpression(String text) {
		String str = text.trim();
		String nonModifiedStr = str;
		String upStr = text.trim().toUpperCase();

		int idx = -1;
		if (upStr.indexOf("/*") != -1)
			return text;
		while ((idx = (upStr.indexOf("AS"))) != -1) {
			// "AS" at either end of the text has no separating whitespace
			if (idx > 0 && idx + 2 < upStr.length()) {
				char two = upStr.charAt(idx - 1);
				char three = upStr.charAt(idx + 2);
				// Both neighbours must be whitespace, so AS inside a word such as CAST is passed
				// over. idx + 3 also drops the one whitespace character after AS.
				if (hasToken(two) && hasToken(three))
					return nonModifiedStr.substring(idx + 3).trim();
			}
			// Cutting both strings by the same amount keeps indices found in upStr valid for
			// nonModifiedStr.
			upStr = upStr.substring(idx + 2);
			nonModifiedStr = nonModifiedStr.substring(idx + 2);
		}
		return text;
	}

	private static boolean hasToken(char ch) {
		// Carriage return and other whitespace do not count as separators.
		char tokens[] = { ' ', '\t', '\n' };
		for (int i = 0; i < tokens.length; i++) {
			if (ch == tokens[i])
				return true;
		}
		return false;
	}

	/**
	 * Doubles each single quote so the value stays inside a '...' SQL literal; for example it's
	 * becomes it''s. null passes through as null.
	 */
	private static String escapeQuotes(String aValue) {
		if (aValue == null)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < aValue.length(); i++) {
			char c = aValue.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Check Database Consistency
	 * 
	 * @param aConn
	 *            ASConnection
	 * @param _databaseSO
	 *            DatabaseSO
	 * @param aCmd
	 *            String
	 * @return String
	 * @throws SQLException
	 */
	public static String checkDatabaseConsistency(ASConnection aConn,
			DatabaseSO _databaseSO, String aCmd) throws SQLException {
		// repairing commands need the database in single user mode
		boolean isChangedToSingleUser = aCmd.indexOf(", fix") > 0;
		String ret = "";
		// If single-user mode was switched on, a SQLException switches it back off. The exception
		// is then rethrown in every case.
		try {
			_databaseSO.useDB();
			if (isChangedToSingleUser) {
				_databaseSO.setOption("DB_OP_SINGLE_USER", true);
			}
			ret = aConn.executeReturnWarningMsg(aCmd);
			if (isChangedToSingleUser) {
				// The flag is cleared first so that, if switching back fails, the catch block does
				// not try the same switch again.
				isChangedToSingleUser = false;
				_databaseSO.setOption("DB_OP_SINGLE_USER", false);
			}

		} catch (SQLException aEx) {
			if (isChangedToSingleUser) {
				_databaseSO.setOption("DB_OP_SINGLE_USER", false);
			}
			throw aEx;
		}
		return ret;
	}

	/**
	 * Reads the permissions of an object for a user via sp_helprotect; errors
	 * yield the rows read so far
	 * 
	 * @param aConn
	 *            the connection
	 * @param db
	 *            the database
	 * @param name
	 *            the object name
	 * @param login
	 *            the user name
	 * @return a vector of rows, each a Vector of seven column values
	 */
	public static Vector getColsPermission(ASConnection aConn, String db,
			String name, String login) {

		// Column positions in the sp_helprotect result. Columns 3 and 4 are lowercased; the rest
		// are kept as returned.
		int ONE = 1;
		int TWO = 2;
		int THREE = 3;
		int FOUR = 4;
		int FIVE = 5;
		int SIX = 6;
		int SEVEN = 7;

		Vector sqlResultVector = new Vector();
		ASResultSet rset = new ASResultSet(aConn);
		try {

			// sp_helprotect reports on the current database, so the USE runs first and stays in
			// effect.
			aConn.executeCommand(SQLs.getString("USE {0}", db));
			rset.open(SQLs.getString("sp_helprotect ''{0}'',''{1}''",
					escapeQuotes(name), escapeQuotes(login)));
			while (rset.getNextRow()) {
				Vector insCol = new Vector();
				insCol.addElement(rset.getColumnString(ONE));
				insCol.addElement(rset.getColumnString(TWO));
				insCol.addElement(rset.getColumnString(THREE).toLowerCase());
				insCol.addElement(rset.getColumnString(FOUR).toLowerCase());
				insCol.addElement(rset.getColumnString(FIVE));
				insCol.addElement(rset.getColumnString(SIX));
				insCol.addElement(rset.getColumnString(SEVEN));
				sqlResultVector.addElement(insCol);
			}
			rset.close();
		} catch (SQLException se) {

		}

		return sqlResultVector;
	}

	public static Set getRoleInServer(ASConnection aConn) throws SQLException {
		// The TreeMap acts as a sorted set: a role found in several databases is listed once, and
		// the returned key set is in name order.
		Map mapRole = new TreeMap();
		DatabasesCtrSO aDatabasesCtrSO = new DatabasesCtrSO(aConn);
		List nonSysDBList = aDatabasesCtrSO.getNormalDBList(1);
		Iterator iter = nonSysDBList.iterator();
		while (iter.hasNext()) {
			DatabaseSO aDatabaseSO = (DatabaseSO) iter.next();
			String query = SQLs
					.getString(
							"select S.name from {0}.dbo.sysroles R, {0}.dbo.sysusers S where R.lrid=S.uid",
							aDatabaseSO.getName());
			ASResultSet rset = new ASResultSet(aConn);
			try {
				rset.open(query);
			} catch (SQLException e) {
				continue;
			}
			while (rset.getNextRow()) {
				mapRole.put(rset.getColumnString(1), "");
			}
			rset.close();
		}

		return mapRole.keySet();
	}

}
