/*
 * Represents one messaging provider and manages it through sp_msgadmin commands. create registers
 * the name, class and URL, remove drops the provider, and the login methods list, add or remove
 * the mappings from local logins to remote logins. create and remove switch to master first with
 * useMasterDB, while the login methods run on the connection's current database. Every string
 * spliced into the SQL goes through escapeLiteral so that embedded quotes stay inside the quoted
 * literals.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

public class MessagingProviderSO extends ASEBaseItemSO {
	
	public static final String SYB_RTMS = "SYB_RTMS";
	public static final String IBM_MQ = "IBM_MQ";
	public static final String TIBCO_JMS = "TIBCO_JMS";
	
	/**
	 * Marker for the provider's default login: getLoginMapping shows it in place of an empty
	 * remote login, and addLogin and dropLogin switch to the default and NULL-login command forms
	 * when given it.
	 */
	public static final String DEFAULT_LOGIN = "<default>";
	
	/**
	 * The URL.
	 */
	private String _url;

	/**
	 * The class name
	 */
	private String _className;
	
	/**
	 * The channel name
	 */
	private String _channelName = "";

	public MessagingProviderSO(ASConnection conn) {
		super(conn);
	}

	public MessagingProviderSO(ASConnection conn, String name, String url,
			String className) {
		super(conn, name);
		_url = url;
		_className = className;
	}
	
	public final String getURL() {
		return _url;
	}
	
	public final void setURL(String v) {
		_url = v;
	}
	
	public final String getClassName() {
		return _className;
	}
	
	public final void setClassName(String className) {
		_className = className;
	}
	
	public final String getChannelName() {
		return _channelName;
	}
	
	public final void setChannelName(String v) {
		_channelName = v;
	}

	@Override
	public void create() throws SQLException {
		useMasterDB();
		// The third argument is the URL alone, or the channel name, a slash and the URL when a
		// channel is set; for example, channel "q" with URL "u" sends "q/u".
		String s = SQLs.getString(
				"exec sp_msgadmin ''register'', ''provider'', ''{0}'', ''{1}'', ''{2}''", escapeLiteral(getName()), escapeLiteral(getClassName()), 
				escapeLiteral(getChannelName().equals("")? getURL(): getChannelName() + "/" + getURL()));
		
		_conn.executeCommand(s);
	}

	@Override
	public void remove() throws SQLException {
		useMasterDB();
		String s = SQLs.getString(
				"exec sp_msgadmin ''remove'', ''provider'', ''{0}''", escapeLiteral(getName()));
		_conn.executeCommand(s);
	}

	@Override
	public Object[] getAttributes() {
		// Returns name, URL and class name in that order; the channel name is not included.
		return new String[] {
				getName(),
				getURL(),
				getClassName()
		};
	}

	@Override
	public String getDisplayType() {
		return ASEUtils.getString("MSG_MESSAGING_SERVICE_PROVIDER");
	}

	/**
	 * Returns the login mapping of this message provider.
	 * 
	 * Vector( String[], ... ), Each String array is:
	 *   login name, remote login name (if maplogin is null), maplogin
	 */
	public Vector getLoginMapping() throws SQLException {
		// Reads up to two result sets. Rows from the first become {col[2], remote login, ""}, and
		// rows from the second become {col[2], "", col[1]}.
		String s = SQLs.getString("exec sp_msgadmin ''list'', ''login'', ''{0}''", escapeLiteral(getName()));
		getRSet().open(s);
		Vector v = new Vector();
		while (getRSet().getNextRow()) {
			String[] col = getRSet().getColumnsAsArray();
			String loginName = col[2];
			String rl = col[1];
			// An empty or null remote login is shown as DEFAULT_LOGIN, and dropLogin matches that
			// value.
			if (rl == null || rl.length() == 0)
				rl = MessagingProviderSO.DEFAULT_LOGIN;
			v.add(new String[] {loginName, rl, ""});
		}
		// The second result set is read only when getNextResultSet(true) reports one; otherwise
		// only the first set's rows are returned.
		if (getRSet().getNextResultSet(true)) {
			while (getRSet().getNextRow()) {
				String[] col = getRSet().getColumnsAsArray();
				v.add(new String[] {col[2], "", col[1]});
			}
		}
		getRSet().close();
		return v;
	}

	public void dropLogin(String loginName, String loginTypeS) throws SQLException {
		String s = "";
		// The default mapping is removed by passing NULL as the login.
		if (loginName.equals(MessagingProviderSO.DEFAULT_LOGIN)) {
			s = SQLs.getString("exec sp_msgadmin ''remove'', ''login'', ''{0}'', NULL", escapeLiteral(getName()));
		} else {
			// When the type equals the localized DISP_LOGIN_TEXT string, the name goes in the
			// login argument; otherwise that argument is NULL and the name follows it.
			if (loginTypeS.equals(ASEUtils.getString("DISP_LOGIN_TEXT")))
				s = SQLs.getString("exec sp_msgadmin ''remove'', ''login'', ''{0}'', ''{1}''", escapeLiteral(getName()), escapeLiteral(loginName));
			else
				s = SQLs.getString("exec sp_msgadmin ''remove'', ''login'', ''{0}'', NULL, ''{1}''", escapeLiteral(getName()), escapeLiteral(loginName));
		}
		_conn.executeCommand(s);
	}
	
	public void addLogin(String loginName, String loginTypeS, String remoteLogin, String remotePwd) throws SQLException {
		String s = "";
		// The default login uses the 'default' command with only the remote login and password;
		// the other two branches mirror dropLogin's login-versus-other split, with the name last
		// in the NULL form.
		if (loginName.equals(MessagingProviderSO.DEFAULT_LOGIN)) {
			s = SQLs.getString("exec sp_msgadmin ''default'', ''login'', ''{0}'', ''{1}'', ''{2}''", 
					escapeLiteral(getName()), escapeLiteral(remoteLogin), escapeLiteral(remotePwd));
		} else {
			if (loginTypeS.equals(ASEUtils.getString("DISP_LOGIN_TEXT")))
				s = SQLs.getString("exec sp_msgadmin ''register'', ''login'', ''{0}'', ''{1}'', ''{2}'', ''{3}''", 
						escapeLiteral(getName()), escapeLiteral(loginName), escapeLiteral(remoteLogin), escapeLiteral(remotePwd));
			else
				s = SQLs.getString("exec sp_msgadmin ''register'', ''login'', ''{0}'', NULL, ''{1}'', ''{2}'', ''{3}''",
						escapeLiteral(getName()), escapeLiteral(remoteLogin), escapeLiteral(remotePwd), escapeLiteral(loginName));
		}
		_conn.executeCommand(s);
	}

	/**
	 * Doubles each single quote, so "a'b" becomes "a''b"; null is returned as null.
	 */
	private static String escapeLiteral(String v) {
		return v == null ? null : v.replace("'", "''");
	}
}
