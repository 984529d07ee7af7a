/*
 * Holds per-connection state: the JDBC connection, preference table and message handler passed in,
 * plus the server version read once during construction. The constructor queries the connection
 * straight away, so it must be open; any SQL failure is swallowed and leaves the version null.
 */
package com.sybase.aseisqlplugin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.StringTokenizer;

class ConnectionData {
	private Connection _connection;
	private Hashtable<String, Preference> _preferences;
	private JConnectMessageHandler _msgHandler;
	private String _aseVersion;

	ConnectionData(Connection conn, JConnectMessageHandler msgHandler, Hashtable<String, Preference> prefs) {
		_connection = conn;
		_preferences = prefs;
		_msgHandler = msgHandler;
		memorizeASEVersionNumber(conn);
	}

	private void memorizeASEVersionNumber(Connection inCon) {
		Statement stmt = null;
		ResultSet rs = null;

		try {
			String tmp = "select @@version";
			stmt = inCon.createStatement();
			rs = stmt.executeQuery(tmp);
			if (rs.next()) {
				tmp = rs.getString(1);
				// The version number is the token following the product name.
				StringTokenizer st = new StringTokenizer(tmp, "/");
				int nTokens = st.countTokens();
				// One extra slot keeps index iASE + 1 inside the array even when the match is the
				// last token; that slot is then null.
				String[] tokens = new String[nTokens + 1];
				int iToken = 0;
				int iASE = 0;
				while (st.hasMoreTokens()) {
					tmp = st.nextToken();
					if (tmp.equals("Adaptive Server Enterprise"))
						iASE = iToken;
					tokens[iToken++] = tmp;
				}
				// For "A/B/C" with the product name as "A", iASE is 0 and the result is "B"; if no
				// token matches, iASE stays 0 and the second token is still used.
				_aseVersion = tokens[(iASE + 1)];
			}
		} catch (SQLException e) {
		} finally {
			// Each close catches its own failure, so the statement is closed even if closing the
			// result set fails.
			if (rs != null)
				try {
					rs.close();
				} catch (SQLException e) {
				}
			if (stmt != null)
				try {
					stmt.close();
				} catch (SQLException e) {
				}
		}
	}

	String getVersion() {
		return _aseVersion;
	}

	Hashtable<String, Preference> getPreferences() {
		return _preferences;
	}

	JConnectMessageHandler getMessageHandler() {
		return _msgHandler;
	}

	private static boolean dbgEnabled() {
		return false;
	}
}
