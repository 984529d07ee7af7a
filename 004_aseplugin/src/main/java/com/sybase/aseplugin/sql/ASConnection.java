package com.sybase.aseplugin.sql;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.ase.logon.ServiceProxy;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEPlugin;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ResultSetDetailsPanel;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.Utility;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JServer;
import com.sybase.jdbc4.jdbc.SybDataSource;
import com.sybase.util.ds.ASEVersionHelper;
import com.sybase.util.ds.Settings;
import com.sybase.util.ds.interfaces.Service;
import com.sybase.util.ds.ui.NewPasswordDialog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class represents connection information to an Adaptive Server Enterprise
 * (ASE). It provides access to each of the components that make up the
 * connection string, methods to alter the current database or status, and
 * access to the underlying connection.
 * 
 * <p>
 * <b>Note:</b> An example of a JDBC 1.2 style url will be:
 * <code>jdbc:sybase:Tds:hostname:portnumber</code> and an example of a DBMS
 * specific connection url (jConnect), which is what we use, will be:
 * <code>jdbc:sybase:Tds:hostname:portnumber/databasename</code>
 */
public class ASConnection {

	/**
	 * Loaded by Class.forName at the start of each open() so DriverManager can find the driver
	 * before the first getConnection.
	 */
	public static final String JCONNECT_DRIVER_CLASS = "com.sybase.jdbc4.jdbc.SybDriver";

	/**
	 * Compared with getSQLState() of an exception and the exceptions chained behind it: JZ0IB
	 * starts the iso_1 retry in open(), while JZ0C0, JZ0C1 and CONNDEAD make
	 * isDeadConnectionException true. CONNDEAD is also the state of the exception that
	 * checkConnectionDead chains on.
	 */
	public static final String SQL_STATE_LOGIN_FAILED = "JZ00L";
	public static final String SQL_STATE_CONNECTION_FAILED = "JZ006";
	public static final String SQL_STATE_OUTPUT_PARAM_IGNORED = "010P4";
	public static final String SQL_STATE_CHARSET_UNMATCH = "JZ0IB";
	public static final String SQL_STATE_CONNECTION_ALREADY_CLOSED = "JZ0C0";
	public static final String SQL_STATE_CONNECTION_CLOSED = "JZ0C1";
	public static final String SQL_STATE_NO_RESULT_SET = "JZ0R2";
	public static final String SQL_STATE_CONNECTION_DEAD = "CONNDEAD";

	/**
	 * Compared with getVersion() as plain strings through String.compareTo, character by
	 * character: "15.0.3" sorts after "15.0.2" at the last character, and "15.0" sorts after "15"
	 * because it is longer with the same prefix.
	 */
	public static final String VERSION_1192 = "11.9.2";
	public static final String VERSION_1193 = "11.9.3";

	public static final String VERSION_120 = "12.0";
	public static final String VERSION_125 = "12.5";
	public static final String VERSION_1251 = "12.5.1";
	public static final String VERSION_1252 = "12.5.2";
	public static final String VERSION_1253 = "12.5.3";
	public static final String VERSION_1254 = "12.5.4";

	public static final String VERSION_12503 = "12.5.0.3";
	public static final String VERSION_12501 = "12.5.0.1";

	public static final String VERSION_15 = "15";
	public static final String VERSION_150 = "15.0";
	public static final String VERSION_1501 = "15.0.1";
	public static final String VERSION_1502 = "15.0.2";
	public static final String VERSION_1503 = "15.0.3";
	public static final String VERSION_157 = "15.7";

	static final int CONNECTION_CLOSED = 0;
	static final int CONNECTION_OPENED = 1;

	/**
	 * Sent as the APPLICATIONNAME login property, with ": id" appended for any id but 0, and also
	 * set by the no-argument getConnectionInfo.
	 */
	private static final String APPLICATION_NAME = "SC_ASE_Plugin";
	/**
	 * When this property is true and the directory lists more than one query service for the
	 * server name, open() logs in through a SybDataSource with a failover address list instead of
	 * DriverManager.
	 */
	public static final String JDBC_PROP_REQUEST_HA_SESSION = "REQUEST_HA_SESSION";

	/**
	 * Option names passed to sp_configure by isFeatureEnabled; a feature counts as on only when
	 * its run value is 1.
	 */
	public static final String FEATURE_ASE_RESOURCE_LIMITS = "allow resource limits";
	public static final String FEATURE_ASE_SEMANTIC_PARTITIONING_CONFIG = "enable semantic partitioning";
	public static final String FEATURE_ASE_MESSAGING_CONFIG = "enable real time messaging";
	public static final String FEATURE_ASE_JAVA_CONFIG = "enable java";

	public static final String LOCAL_HOST_IP = "127.0.0.1";

	public static final String COMMAND_DBCREATE = "203";

	/**
	 * Static and shared by every instance: server names marked by addShutdownServer, and the local
	 * address and host name cached by getLocalHostName.
	 */
	private static HashSet _shutdownServers = null;
	private static InetAddress _localHost = null;
	private static String _localHostName = null;

	/**
	 * Modes for executeCommand(String, int); any other int runs the SQL directly.
	 */
	private static final int SQL_PREVIEW = 1;
	private static final int REMOTE_SCHEDULING = 2;

    /**
     * Upper bound for a text output column width; getTextOutput still widens a column to fit its
     * label.
     */
    private static final int MAX_OUTPUT_COL_WIDTH = 255;

	private static final String CLUSTERMODE_SMP = "smp";
	private static final String CLUSTERMODE_SDC = "shared disk cluster";

	/**
	 * The two values setSDCView accepts, ignoring case, and sends as "set system_view ..." on a
	 * cluster.
	 */
	public static final String SDC_VIEW_CLUSTER = "cluster";
	public static final String SDC_VIEW_INSTANCE = "instance";

	/**
	 * Worked out once in the constructor from the host given at login; a later failover does not
	 * recompute it.
	 */
	private boolean _isLocal = false;

	/**
	 * Replaced on every open(); close() closes it but keeps the reference, which is why open()
	 * checks isClosed before closing.
	 */
	private Connection _conn;
	/**
	 * Login properties with PASSWORD held encrypted; each login attempt in open() works on a clone
	 * that carries the decrypted password instead.
	 */
	private Properties _props;
	/**
	 * A private copy of the caller's info; open() rewrites its host, port and filter when a
	 * failover service is the one that connects, and the charset and password handlers change it
	 * too.
	 */
	private ASEConnectionInfo _connInfo;

	private int _pageSize;
	private int _maxPageSize;
	private String _portNum;
	/**
	 * Set from db_name() by processVersionString after each login and put into the URL by the next
	 * open(), so a reopen returns to the database that was current at the last login; null before
	 * the first login.
	 */
	private String _databaseName;
	private String _clusterMode;
	private String _currentUser;
	private DomainDatatypes _datatypeList;
	private int _id;
	private String _serverServerName;
	private String _versionString;
	private String _language;
	private String _charSetDescription;
	private String _sortOrderDescription;
	private ASEVersionHelper _versionHelper;

	/**
	 * _sqlListener traces SQL that is actually run, while preview and scheduling listeners receive
	 * SQL in place of running it; the two vectors are created on the first add.
	 */
	private SQLListener _sqlListener = null;
	private Vector _sqlPreviewListeners = null;
    private Vector _sqlSchedulingListeners = null;

	/**
	 * Set by isConnectionDead to the result for the latest checked exception, and cleared after
	 * each successful login.
	 */
	private boolean _isDead = false;
	/**
	 * One result set object reused by most helper queries through getRSet; a helper must finish
	 * reading it before another helper opens a new query on it.
	 */
	private ASResultSet _rset = null;
	/**
	 * Caches of role and command checks keyed by name; a check that throws is not stored, so it is
	 * tried again on the next call.
	 */
	private Hashtable _roles;
	private HashMap<String, Boolean> _permissions;
    
    public String _lastFolderPath;
    /**
     * Null means not yet computed; each is filled on the first call of its method, and
     * refreshFeatureStatus sets some of them back to null.
     */
    private Boolean _isArchiveDBApplicable;
	private Boolean _isPwdComplexityApplicable;
    private Boolean _isAutoExpansionApplicable;
    private Boolean _isECEnabled;
    private Boolean _isJavaEnabled;
    private Boolean _isCISEnabled;
    private Boolean _isWSEnabled;
    private Boolean _hasIncrementalTransferFeature;

	/**
	 * Constructor.
	 * 
	 * @param connInfo
	 *            the connection infomation
	 * @param id
	 *            the connection id
	 * @throws java.lang.ClassNotFoundException
	 *             thrown by Class.forName
	 * @throws java.sql.SQLException
	 *             thrown by DriverManager.getConnection
	 * @see ASEConnectionInfo
	 */
	public ASConnection(ASEConnectionInfo connInfo, int id)
			throws ClassNotFoundException, SQLException {
		// Cloned so the puts below leave the caller's properties alone; the password is stored
		// encrypted, with a missing one treated as empty.
		this._props = (Properties) connInfo.getProperties().clone();
		_props.put("PASSWORD", ASEUtils.encryptPassword(connInfo.getPassword() == null ? ""
				: connInfo.getPassword()
				));
		_props.put("JCONNECT_VERSION", Integer.toString(0));

		// For example id 2 gives the application name "SC_ASE_Plugin: 2".
		if (id == 0)
			// the primary connection should be named as SC_ASE_Plugin
			_props.put("APPLICATIONNAME", APPLICATION_NAME);
		else
			// the other connections should be named as SC_ASE_Plugin: 1, 2, ...etc
			_props.put("APPLICATIONNAME", APPLICATION_NAME + ": " + String.valueOf(id));

		// Client host name sent with the login; empty when the local host cannot be resolved.
		_props.put("HOSTNAME", getLocalHostName());

		_isLocal = isServerLocal(connInfo.host);

		this._connInfo = new ASEConnectionInfo(connInfo); // clone
		_portNum = String.valueOf(_connInfo.port);
		_id = id;
		// open() builds its service list and URL from _connInfo and _portNum, so both are set
		// first; a failed login makes the constructor throw and no object is returned.
		sqlInit();
		open();
	}

	/**
	 * Resolves the local host once and caches it; when resolution fails the name becomes "" but
	 * the address stays null, so the next call tries again.
	 */
	public static String getLocalHostName() {
		if (_localHost == null) {
			try {
				_localHost = InetAddress.getLocalHost();
				_localHostName = _localHost.getHostName();
			} catch (java.net.UnknownHostException uhe) {
				_localHostName = "";
			}
		}

		return _localHostName;
	}

	/**
	 * A missing ENCRYPT_PASSWORD value gives false through Boolean.valueOf, and only "true" in any
	 * case gives true.
	 */
	public static boolean isEncryptedPassword(ASEConnectionInfo cinfo) {
		String encrypt = cinfo.getProperties().getProperty(
				"ENCRYPT_PASSWORD");
		return Boolean.valueOf(encrypt);
	}

	public static boolean isServerLocal(String host) {
		if (host == null)
			return false;

		boolean servLocal = false;

		try {
			InetAddress server = InetAddress.getByName(host);

            // The cached local address is needed for the comparison below; when that lookup failed
            // it stays null and only the two literal names can match.
            if (_localHostName == null)
				getLocalHostName();

			servLocal = host.toLowerCase().equals("localhost")
					|| host.equals("127.0.0.1") || server.equals(_localHost);

		} catch (UnknownHostException uhe) {
			servLocal = false;
		}

		return servLocal;
	}

    public String getSystemView() throws SQLException {
        String view = "";

        if(isCluster()) {
        	getRSet().open("select @@system_view");
        	if(getRSet().getNextRow()) {
        		view = getRSet().getColumnString(1);
        	}
        	getRSet().close();
        }
        return view;
    }
    
	public boolean isCluster() {
		if(_clusterMode == null) {
			try {
				getRSet().open("select @@clustermode");
				getRSet().getNextRow();
				_clusterMode = getRSet().getColumnString(1);
			} catch(SQLException sqe) {
				_clusterMode = "";
			}
		}

		if(_clusterMode.toLowerCase().indexOf(CLUSTERMODE_SDC) > -1) {
			return true;
        } else {
            return false;
        }
	}

    /**
     * True only on a cluster with a view of "cluster" or "instance" in any case; the set command
     * goes through executeCommand(String), so with preview or remote scheduling on it may reach
     * only the listeners.
     */
    public boolean setSDCView(String view) throws SQLException {
        if(isCluster()) {
            if(view.equalsIgnoreCase(SDC_VIEW_CLUSTER)) {
                executeCommand("set system_view " + SDC_VIEW_CLUSTER);
                return true;
            } else if(view.equalsIgnoreCase(SDC_VIEW_INSTANCE)) {
                executeCommand("set system_view " + SDC_VIEW_INSTANCE);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Opens a second, independent login with a copy of the connection info and an id the provider
     * hands out for this server and user.
     */
    public ASConnection duplicate() throws ClassNotFoundException,
			SQLException {
		return new ASConnection(new ASEConnectionInfo(_connInfo), ASEPlugin
				.getProvider().getConnectionId(getServerName(), getUser()));
	}

	public boolean isLocal() {
		return _isLocal;
	}

	/**
	 * Called by the constructor before open().
	 */
	protected void sqlInit() {
		_datatypeList = new DomainDatatypes(this);
	}

    /**
     * Opens the underlying <code>java.sql.Connection</code> with the properties
     * encoded within this objects data.
     */
    public synchronized void open() throws ClassNotFoundException,
            SQLException {
		// Any earlier connection is closed first, so each call replaces it.
		if (_conn != null) {
			if (!_conn.isClosed())
				_conn.close();
		}

		Class.forName(JCONNECT_DRIVER_CLASS);
        Properties failoverProps = null;

		// Connection failover support: the configured service is tried first.
		ArrayList<Service> failoverServices = new ArrayList<Service>();
		// Primary service entry: host dbhost and port 5000 with no filter give "tcp,dbhost,5000";
		// a filter is appended after another comma.
		String hostPort = "tcp," + _connInfo.host + "," + getPortNumber();
		if (_connInfo.getServiceFilter() != null)
			hostPort = hostPort + "," + _connInfo.getServiceFilter();

		failoverServices.add(new Service(1, hostPort));

		// Adds the other services, tried in turn if the previous one failed.
        String connFailoverEnabled = _connInfo
                .getProperty("CONNECTION_FAILOVER");

        // Failover services are added when CONNECTION_FAILOVER is absent or true; "false" limits
        // the attempts to the primary service.
        if(connFailoverEnabled==null||Boolean.valueOf(connFailoverEnabled).booleanValue()==true)
        {
    		List others = _connInfo.getOtherServices();
    		for (int i = 0; i < others.size(); i++)
    			failoverServices.add((Service) ((ServiceProxy) others.get(i)).getObject());
        }
            
		// tNum indexes the service being tried. toThrow starts as an empty exception and each
		// plain failure is put in front of it, so when services A and then B fail, the thrown
		// exception is B's with A's and then the empty one chained behind it.
		int tNum = 0;
		SQLException toThrow = new SQLException();
		while (true) {
			Service s = failoverServices.get(tNum);
			String url = _connInfo.getURL(s.getHost(), s.getPort(), _databaseName);
			try {
				// The login timeout is set on DriverManager, for the whole process, before each
				// attempt when the settings enable it.
				if (Settings.getEnableLoginTimeout()) {
					DriverManager.setLoginTimeout(Settings.getLoginTimeout());
				}

				// A fresh clone per attempt; it is set to null once an attempt succeeds or is
				// handled, which is what ends the loop below.
				failoverProps = (Properties) _props.clone();
				failoverProps.put("PASSWORD", getPassword());

				// The SSL socket factory is set here only for failover services; the primary
				// service uses whatever _props already holds.
				if (tNum > 0) {
					if (s.isSSL())
						failoverProps.setProperty("SYBSOCKET_FACTORY",
								"com.sybase.util.ds.ssl.SSLSocketFactoryASE");
				}

				failoverProps.setProperty("DELETE_WARNINGS_FROM_EXCEPTION_CHAIN","false");

				
				String serviceName = _connInfo.getServerName();
				Object reqFailover = failoverProps.get(JDBC_PROP_REQUEST_HA_SESSION);
				// The HA path needs a server name known to the directory with more than one query
				// service and REQUEST_HA_SESSION true; otherwise the plain URL login below is
				// used.
				if (serviceName != null && DirectoryService.getQueryServiceNum(serviceName) > 1
					&& reqFailover != null && Boolean.valueOf(reqFailover.toString()).booleanValue()) {
					SybDataSource ds = new SybDataSource();
					ds.setServerName(this.getHostName());
					ds.setPortNumber(Integer.valueOf(getPortNumber()));

					// Set up the failover address list in SybDataSource
					String failoverAddressList = DirectoryService.getQueryAddresses(serviceName);

					failoverProps.put(JDBC_PROP_REQUEST_HA_SESSION, true);
					ds.setAddressList(failoverAddressList);
					ds.setConnectionProperties(failoverProps);

					// A null or empty database name leaves the data source on the login's default
					// database.
					if (_databaseName != null && _databaseName.length() >0)
						ds.setDatabaseName(_databaseName);

					_conn = ds.getConnection();
				} else {
					_conn = DriverManager.getConnection(url, failoverProps);
				}
    
				failoverProps = null;
				toThrow = null;

				// If failover connection established, update the properties
				if (tNum > 0) {
					// Once a failover service connects, the info's host, port and filter name it,
					// so getHostName, duplicate() and getConnectionInfo report that service.
					_connInfo.host = s.getHost();
					_connInfo.port = Integer.valueOf(s.getPort());
					_connInfo.setServiceFilter(s
							.getFilter());
				}
			} catch (SQLException sqle) {
				String sqlState = sqle.getSQLState();
				SQLException innerException = sqle.getNextException();

				// Runs only when the character set is not already iso_1, so this retry cannot
				// repeat itself; the state may sit on the exception itself or on the one chained
				// right after it.
				Object charSet = _props.get("CHARSET");
				if ((charSet == null || !charSet.equals("iso_1"))
						&& ((sqlState != null && sqlState
								.equals(SQL_STATE_CHARSET_UNMATCH))
						|| (innerException != null
								&& innerException.getSQLState() != null && innerException
								.getSQLState().equals(SQL_STATE_CHARSET_UNMATCH)))) { // reconnect using iso_1 as character set
					_props.put("CHARSET", "iso_1");
					_connInfo.setCharSet("iso_1");
					// Recursive reopen with iso_1, whose own failure propagates out of this call;
					// clearing failoverProps stops this loop afterwards.
					open();
					failoverProps = null;
					toThrow = null;

				} else if (sqlState != null && sqlState.equals("01ZZZ")) { // change password using a password change dialog
					// This state brings up the password dialog, pre-filled with the current
					// password and, after a failed try, with the last new password entered.
					String newPassword = null;

					while (true) {
						NewPasswordDialog dlg = new NewPasswordDialog(
								Support.getViewerFrame(), ASEUtils
										.decryptPassword(_props
												.getProperty("PASSWORD")));
						if (newPassword != null)
							dlg.setNewPassword(ASEUtils.decryptPassword(newPassword));

						newPassword = dlg.create();

						newPassword = (newPassword == null) ? null : ASEUtils
								.encryptPassword(newPassword);

						// Cancelling the dialog closes the connection and rethrows the original
						// login error.
						if (newPassword == null) {
							close();
							throw sqle;
						}

						try {
							// The new password is passed in the URL as NEWPASSWORD; once the login
							// works it replaces the stored password in both the info and the
							// properties.
							_conn = DriverManager.getConnection(url
									+ "?NEWPASSWORD="
									+ ASEUtils.decryptPassword(newPassword),
									failoverProps);
							_connInfo.setPassword(ASEUtils
									.decryptPassword(newPassword));
							_props.put("PASSWORD", newPassword);
							failoverProps = null;
							toThrow = null;

							break;
						} catch (SQLException tipCP) {
							// A rejected new password shows the error and the dialog opens again;
							// the loop ends only on success or cancel.
							Support.showDetailsError(this, getClass(), tipCP.getMessage(), tipCP);
						}
					}

				} else {
					// Any other failure joins the chain and leaves failoverProps set, so the loop
					// moves on to the next service.
					sqle.setNextException(toThrow);
					toThrow = sqle;
				}

				// A dead-connection error ends the failover loop at once, with the server name
				// chained onto the exception. Any other failure leaves the dead flag as it was.
				if (isDeadConnectionException(sqle)) {
					throw checkConnectionDead(sqle);
				}
			} finally {
				// Runs after every attempt whenever _conn is set and open, so not after a failed
				// reopen that left the old closed connection. It logs and clears login
				// warnings, reloads server name, version and page sizes, and clears the dead flag.
				// It then turns quoted_identifier off, so double-quoted text is read as a string
				// literal, not an identifier.
				if (_conn != null && !_conn.isClosed()) {
					printSQLWarnings();
					_conn.clearWarnings();
					processVersionString();
					_isDead = false;
					_conn.createStatement().execute("set quoted_identifier off");
				}
			}
			
			// Failover to next service if tried with one failover service failed
			tNum++;
			// Stops after the last service, or once an attempt succeeded or was handled by the
			// charset or password branch.
			if (tNum >= failoverServices.size() || failoverProps == null)
				break;                        
		}

		// toThrow is null after any success and non-null only when the last service tried also
		// failed plainly.
		if (toThrow != null)
			throw toThrow;
	}

	/**
	 * Closes the underlying Connection object.
	 * 
	 * @throws java.sql.SQLException
	 */
	public synchronized void close() throws SQLException {
		// The reference is kept, so getConnection still returns the closed object and open() can
		// replace it.
		if (_conn != null) {
			_conn.close();
		}
	}

	/**
	 * Appends the translated text of a warning or exception chain and logs it at level 2 when a
	 * viewer is present; empty text adds nothing.
	 */
	private void getMessage(SQLException x, StringBuffer msg) {
		String myMsg = ASEMessageText.getSQLExceptionMessage(x, true);
		if (myMsg != null && myMsg.length() > 0) {
			msg.append(myMsg);
			if (Support.getViewerSupport() != null)
				Support.addLogEntry(2, this, getClass(), myMsg,myMsg);
		}
	}

    /**
     * Collapses runs of blanks (0x20 only; tabs and newlines stay), drops blanks around '=' and
     * turns each comma into ", ". For example, "select  a ,b from t where c = 1" becomes "select
     * a, b from t where c=1". Text inside quoted literals is kept as written.
     */
    private String formatSQLStatement(String sql)
    {
        // Group 1 is a quoted literal, which is put back unchanged.
        Matcher m = Pattern.compile("('[^']*'|\"[^\"]*\")|\\x20*(=)\\x20*|\\x20*(,)\\x20*|\\x20+").matcher(sql);
        StringBuffer out = new StringBuffer();
        // Quoted literals are the first alternative, so a match starting at an opening quote
        // swallows the whole literal and blanks, '=' or commas inside it are never touched: 'a ,
        // b' stays as written. quoteReplacement keeps a '$' or '\' in a literal from being read as
        // a group reference.
        while (m.find()) {
            if (m.group(1) != null)
                m.appendReplacement(out, Matcher.quoteReplacement(m.group(1)));
            else if (m.group(2) != null)
                m.appendReplacement(out, "=");
            else if (m.group(3) != null)
                m.appendReplacement(out, ", ");
            else
                m.appendReplacement(out, " ");
        }
        // appendTail copies the text after the last match, so SQL with nothing to tidy comes back
        // unchanged.
        return m.appendTail(out).toString();
    }

	/**
	 * Executes a SQL command on this connection and returns a String
	 * representation of the SQL output. With remote scheduling or SQL preview
	 * enabled, the command is passed to the corresponding listeners instead.
	 * 
	 * @param sql
	 *            the SQL command to execute
	 * @return String the SQL output
	 */
	public String executeCommand(String sql) throws SQLException {
        String ret = null;
        
        // Tidying happens before routing, so listeners receive the tidied text as well.
        String tmpsql = formatSQLStatement(sql);
        
		// Remote scheduling takes precedence over preview, and preview is skipped while its dialog
		// is already showing, so SQL issued from that dialog runs for real.
		if (Support.getEnableRemoteJS()) {
            ret = executeCommand(tmpsql, REMOTE_SCHEDULING);
		} else if (Support.getEnableSQLPreview()
				&& !Support.isSQLPreviewDlgShowing()) {
			ret = executeCommand(tmpsql, SQL_PREVIEW);
		} else {
			ret = executeCommand(tmpsql, false);
		}

		return ret;
	}

	/**
	 * SQL_PREVIEW and REMOTE_SCHEDULING both return "" because neither runs the SQL; any other
	 * mode runs it and returns the server messages.
	 */
	public synchronized String executeCommand(String sql, int mode)
			throws SQLException {
		StringBuffer msg = null;

		switch (mode) {
		case SQL_PREVIEW:
			msg = new StringBuffer(executeCommand(sql, true));
			break;
        case REMOTE_SCHEDULING:
            notifySQLSchedulingListeners(sql);
            msg = new StringBuffer();
            break;
		default:
			msg = new StringBuffer(executeCommand(sql, false));
			break;
		}

		return msg.toString();
	}

    /**
     * Returns only the server message text gathered in msg; the rendered rows reach the SQL
     * listener's output trace, not the caller.
     */
    public synchronized String executeCommand(String sql, boolean isSQLPreview)
			throws SQLException {
		StringBuffer msg = new StringBuffer();

		if (isSQLPreview) {
			notifySQLPreviewListeners(sql);
		} else {
			try {
				boolean displayRowNum = false;

				// Row numbers, elapsed time and output are traced only when the listener asks;
				// traceSQL's answer decides whether anything after the run is traced.
				if (hasSQLListener())
					displayRowNum = getSQLListener().needRowNumbers();

				boolean listenerTracedWanted = notifySQLListenerForQuery(sql);
				String strOut = executeQuery(sql, msg, displayRowNum);

				// trace elapsed time and/or output if specified by
				// corresponding sql listener
				if (hasSQLListener() && listenerTracedWanted) {
					getSQLListener().traceElapsedTime();
					if (getSQLListener().needOutput()) {
						getSQLListener().traceOutput(strOut);
					}
				}
			} catch (SQLException sqle) {
				// Every SQL error passes through checkConnectionDead, which updates the dead flag
				// either way before it is thrown.
				throw checkConnectionDead(sqle);
			}

		}
		return msg.toString();
	}

	/**
	 * Always returns the exception it was given; when its chain has a dead or closed state, an
	 * exception carrying the server name and state CONNDEAD is added at the end of the chain, and
	 * isDead becomes true.
	 */
	public SQLException checkConnectionDead(SQLException mainException) {
		if (isConnectionDead(mainException)) {
			// throw the original exception with a new exception in its chain
			// which has the connection description in its message
			mainException.setNextException(new SQLException(getServerName(), SQL_STATE_CONNECTION_DEAD));
			return mainException;
		} else {
			return mainException;
		}
	}

	/**
	 * Walks the whole chain from the given exception; the first link with any of the three states
	 * gives true, and a chain without them, or null, gives false.
	 */
	public static boolean isDeadConnectionException(SQLException mainException) {
		SQLException innerException = mainException;
		while(innerException != null) {
			String sqlState = innerException.getSQLState();
			if (sqlState!=null && (sqlState.equals(SQL_STATE_CONNECTION_DEAD) || sqlState
						.equals(SQL_STATE_CONNECTION_CLOSED) || sqlState
					.equals(SQL_STATE_CONNECTION_ALREADY_CLOSED)))
					
				return true;
			else
				innerException = innerException.getNextException();
		}
        return false;
    }

	/**
	 * Overwrites the flag with this exception's result, so checking an ordinary error clears an
	 * earlier dead mark.
	 */
	public boolean isConnectionDead(SQLException sqle) {
		setDead(isDeadConnectionException(sqle));
		return isDead();
	}

	public boolean isDead() {
		return _isDead;
	}

	private void setDead(boolean dead) {
		_isDead = dead;
	}

	/**
	 * updateCount changes only on update-count results, so after a result set it still holds 0 or
	 * the last count and the loop goes round once more; it ends when getMoreResults is false and
	 * getUpdateCount is -1. A single select: result set, then false with 0, then -1, exit.
	 */
	private String executeQuery(String sql, StringBuffer msg, boolean displayRowNum) throws SQLException {
		String result = "";
		int updateCount = 0;

		Statement stat = _conn.createStatement();
		try {
			stat.setEscapeProcessing(true);

			boolean beginsWithResultSet = stat.execute(sql);

			do {
				getMessage(stat.getWarnings(), msg);
				stat.clearWarnings();

				if (beginsWithResultSet) {
					result = result + getResults(stat, msg, displayRowNum);
					Support.addLogEntry(2, this, getClass(), sql, result);
				} else {
					updateCount = stat.getUpdateCount();
					getMessage(stat.getWarnings(), msg);
					stat.clearWarnings();
				}

				beginsWithResultSet = stat.getMoreResults();
			} while (beginsWithResultSet || updateCount != -1);

			// Rendered rows come first, then a newline and the collected messages.
			return result + "\n" + msg.toString();
		} finally {
			// Closing the statement also releases any result set it still holds open.
			closeStatement(stat);
		}
	}

	/**
	 * Close a statement and the result sets it still holds.
	 */
	private void closeStatement(Statement stat) {
		if (stat != null) {
			try {
				stat.close();
			} catch (SQLException sqle) {
				// nothing further to release
			}
		}
	}

    /**
     * Renders the statement's current result set into q and joins the pieces in order.
     */
    private String getResults(Statement stat, StringBuffer msg,
            boolean displayRowNum) throws SQLException {
        Vector q = new Vector();
        getTextOutput(stat, msg, q, displayRowNum);
        String out = "";
        for (int i = 0; i < q.size(); i++)
			out = out + (String) q.elementAt(i);
		return out;
    }

    /**
     * Renders the current result set as a fixed-width table with header, dash line, rows and an
     * optional rows-affected line, adds it to q when q is not null and returns the update count;
     * stat must be positioned on a result set.
     */
    public int getTextOutput(Statement stat, StringBuffer msg, Vector q,
            boolean displayRowNum) throws SQLException {
		int updateCount = -1;

        ResultSet rs = stat.getResultSet();
		getMessage(rs.getWarnings(), msg);
		rs.clearWarnings();

        ResultSetMetaData rsmd = rs.getMetaData();
		int cols = rsmd.getColumnCount();
		int colWidths[] = new int[cols];
		String colLabels[] = new String[cols];

		int colOffset = 0;
		// The extra first column holds row numbers, headed by the DISP_EDIT_ROW text and as wide
		// as that text, so every result column index moves right by one.
		if (displayRowNum) {
			colOffset = 1;
			colWidths = new int[cols + colOffset];
			colLabels = new String[cols + colOffset];
		}

        StringBuffer queryOutput = new StringBuffer();
		StringBuffer colBuffer = new StringBuffer("");

		if (displayRowNum) {
			String dispStr = ASEUtils.getString("DISP_EDIT_ROW");
			colBuffer.append(dispStr + " ");
			colLabels[0] = dispStr;
			colWidths[0] = dispStr.length();
		}

		for (int col = 0; col < cols; col++) {
			colLabels[col + colOffset] = rsmd.getColumnLabel(col + 1);
            // Width is the longer of the label and the display size capped at 255: label "name"
            // with size 30 gives 30, label "description" with size 5 gives 11, size 1000 with a
            // short label gives 255; Java object columns always take 255.
            if (rsmd.getColumnType(col + 1) == Types.JAVA_OBJECT) {
                colWidths[col + colOffset] = MAX_OUTPUT_COL_WIDTH;
            } else {
                colWidths[col + colOffset] = Math.max(
                        colLabels[col + colOffset].length(),
                        Math.min(rsmd.getColumnDisplaySize(col + 1),
                                MAX_OUTPUT_COL_WIDTH));
            }
			colBuffer.append(Utility.resizeString(colLabels[col + colOffset],
					colWidths[col + colOffset]));
			colBuffer.append(" ");
		}

		colBuffer.append("\n");

		// One dash per character of width under each heading, the row-number column included.
		for (int col = 1; col <= cols + colOffset; col++) {
			for (int i = 0; i < colWidths[col - 1]; i++) {
				colBuffer.append("-");
			}
			colBuffer.append(" ");
		}

		colBuffer.append("\n");

		queryOutput.append(colBuffer);
		int row = 1;

		StringBuffer buf = new StringBuffer();

		while (rs.next()) {
			if (displayRowNum)
				buf.append(Utility.resizeString(String.valueOf(row++),
						colWidths[0])
						+ " ");

			for (int col = 1; col <= cols; col++) {
				getMessage(rs.getWarnings(), msg);
				rs.clearWarnings();

				String value = "";
				// Nulls show as the null text from ResultSetDetailsPanel; every other value uses
				// toString.
				Object obj = rs.getObject(col);

                if (rsmd.getColumnType(col) == Types.JAVA_OBJECT) {
					value = (obj != null) ? obj.toString() : ResultSetDetailsPanel
							.getProfNullDisplay();
				} else {
                    value = (obj != null) ? obj.toString() : ResultSetDetailsPanel
                            .getProfNullDisplay();
                }

				buf.append(Utility.resizeString(value, colWidths[col - 1
						+ colOffset])
						+ " ");
			}

			buf.append("\n");
		}

		buf.append("\n");
		queryOutput.append(buf);

		// Read after all rows; a non-negative count adds a one-row or n-rows message.
		updateCount = stat.getUpdateCount();

		if (updateCount >= 0) {
			String str = updateCount == 1 ? ASEUtils
					.getString("MSG_ONE_ROW_AFFECTED") : new ASEMessageText(
					ASEUtils.getString("MSG_ROWS_AFFECTED"), updateCount)
					.toString();
			queryOutput.append(str + "\n");
		}

		if (q != null)
			q.add(queryOutput.toString());

		return updateCount;
	}

	/**
	 * Switches to db, runs the SQL and returns only the warning and error text from every result;
	 * dead-connection errors are thrown, other errors are appended to the returned text, and the
	 * session stays in db afterwards.
	 */
	public synchronized String executeReturnWarningMsg(String db, String sql)
			throws SQLException {
		String use = SQLs.getString("USE {0}", db);

		// The USE goes straight to executeCommand(String, boolean), so it skips tidying, preview
		// and scheduling and always runs.
		executeCommand(use, false);

		notifySQLListenerForQuery(sql);

		String warnings = "";

		Connection conn = getConnection();
		Statement stat = null;

		try {
			stat = conn.createStatement();
			stat.execute(sql);

			int updateCount = 0;

			// Reads warnings for each result in turn and stops when there is neither a further
			// result set nor an update count; a failure while reading warnings is added to the
			// text and ends the loop, unless the connection is dead.
			while (true) {
				try {
					if (stat.getWarnings() != null)
						warnings = warnings
								+ ASEMessageText.getSQLExceptionMessage(stat
										.getWarnings());
				} catch (SQLException sqle) {
					if(!isConnectionDead(sqle)) {
						warnings = warnings
								+ ASEMessageText.getSQLExceptionMessage(sqle);
					} else {
						throw checkConnectionDead(sqle);
					}
					break;
				}

				stat.clearWarnings();

				// handle results that may be generated, such as proc returning resultsets
                boolean hasResults = stat.getMoreResults();
				updateCount = stat.getUpdateCount();

                if (!hasResults && updateCount == -1)
                    break;
			}
		} catch (SQLException sqle) {
			if(isConnectionDead(sqle)) {
				throw checkConnectionDead(sqle);
			} else {
				warnings = warnings + ASEMessageText.getSQLExceptionMessage(sqle);
			}
		} finally {
			closeStatement(stat);
		}

		// Elapsed time is traced whenever the method returns normally, including when an error was
		// turned into text.
		notifySQLListenerForElapsedTime();

		Support.addLogEntry(2, this, getClass(), sql, warnings);
		return warnings;
	}

	/**
	 * Returns the listener's traceSQL answer, or false with no listener; callers use it to decide
	 * whether to trace time and output afterwards.
	 */
	public boolean notifySQLListenerForQuery(String sql) {
		boolean traced = false;
		if (!hasSQLListener())
			return traced;
		else {
			traced = _sqlListener.traceSQL(sql);
			return traced;
		}
	}

    public void notifySQLListenerForElapsedTime() {
		if (hasSQLListener()) {
			_sqlListener.traceElapsedTime();
		}
    }

	/**
	 * Reads the statement's current result set, so it must be called while stat is on one; does
	 * nothing without a listener or when output is not wanted.
	 */
	public void notifySQLListenerForOutput(Statement stat, StringBuffer msg)
			throws SQLException {
		if (!hasSQLListener()) {
			return;
		}

		if (_sqlListener.needOutput()) {
			String strOut = getResults(stat, msg, _sqlListener.needRowNumbers());
			_sqlListener.traceOutput(strOut);
		}
	}

	/**
	 * Every preview listener receives the SQL; with none registered nothing happens, and the SQL
	 * is not run either way.
	 */
	protected void notifySQLPreviewListeners(String sql) {
		if (!hasSQLPreviewListeners())
			return;

		for (int i = 0; i < _sqlPreviewListeners.size(); i++) {
			((SQLListener) _sqlPreviewListeners.elementAt(i)).traceSQL(sql);
		}
    }

    /**
     * Every scheduling listener receives the SQL in the order added; the SQL itself is not run.
     */
    protected void notifySQLSchedulingListeners(String sql) {
        if (_sqlSchedulingListeners != null) {
            Iterator it = _sqlSchedulingListeners.iterator();

            while (it.hasNext()) {
                SQLListener listener = (SQLListener) it.next();

                listener.traceSQL(sql);
            }
        }

    }

	/**
	 * Works like executeReturnWarningMsg, but also renders every result set as tab-separated text:
	 * one line of column labels, then one line per row.
	 */
	public synchronized String executeReturnResultWarningMsg(String db,
			String sql) throws SQLException {
		String use = SQLs.getString("USE {0}", db);

		executeCommand(use, false);

		notifySQLListenerForQuery(sql);

		String msg = "";
		Connection conn = getConnection();
		Statement stat = null;

		try {
			stat = conn.createStatement();
			boolean beginsWithResultSet = false;

			beginsWithResultSet = stat.execute(sql);

			int updateCount = 0;
			ResultSet rset = null;

			while (true) {
				if (beginsWithResultSet) {
					// Handle result sets that may be generated, such as output
					// parameters from RPCs.
					rset = stat.getResultSet();
					msg = msg + ASEMessageText.getSQLExceptionMessage(stat.getWarnings());
					ResultSetMetaData rsmd = rset.getMetaData();
					int ncols = rsmd.getColumnCount();
					for (int i = 1; i <= ncols; i++) {
						if (i > 1)
							msg = msg + "\t";
						msg = msg + rsmd.getColumnLabel(i);
					}
					while (rset.next()) {
						msg = msg + "\n";
						for (int i = 1; i <= ncols; i++) {
							if (i > 1)
								msg = msg + "\t";
							// wasNull after getString tells a SQL null apart from a value, so only
							// real nulls print as NULL.
							String value = rset.getString(i);
							if (rset.wasNull())
								msg = msg + "NULL";
							else
								msg = msg + value;
						}
					}
				} else {
					try {
						msg = msg
								+ ASEMessageText.getSQLExceptionMessage(stat.getWarnings());
					} catch (SQLException sqle) {
						if(!isConnectionDead(sqle)) {
							msg = msg + ASEMessageText.getSQLExceptionMessage(sqle);
						} else {
							throw checkConnectionDead(sqle);
						}
						
						break;
					}
				}

				stat.clearWarnings();
				beginsWithResultSet = stat.getMoreResults();

				updateCount = stat.getUpdateCount();
				// Ends once there is no further result set and getUpdateCount reports -1.
				if (!beginsWithResultSet && updateCount == -1)
					break;
			}
		} catch (SQLException sqle) {
			if (isConnectionDead(sqle)) {
				throw checkConnectionDead(sqle);
			} else {
				msg = msg + ASEMessageText.getSQLExceptionMessage(sqle);
			}
		} finally {
			closeStatement(stat);
		}

		notifySQLListenerForElapsedTime();

		Support.addLogEntry(2, this, getClass(), sql, msg);
		return msg;
	}

	public final String getServerServerName() {
		return _serverServerName;
	}

	/**
	 * Falls back to "host:port", such as "dbhost:5000", when the info has no server name.
	 */
	public final String getServerName() {
		if (_connInfo.getServerName() != null)
			return _connInfo.getServerName();
		return getHostNameAndPortNumber();
	}

	/**
	 * True when the name contains a colon, as the host:port fallback always does.
	 */
	public boolean hasAdHocServerName() {
		return getServerName().indexOf(":") == -1 ? false : true;
	}

	public final int getId() {
		return _id;
	}

	public final String getPortNumber() {
		return _portNum;
	}

	public final String getDatabaseName() {
		return _databaseName;
	}

	public final int getPageSize() {
		return _pageSize;
	}

    public final int getMaxPageSize() {
        return _maxPageSize;
    }

	public final String getHostNameAndPortNumber() {
		return (_connInfo.host + ":" + getPortNumber());
	}

	public final Connection getConnection() {
		return _conn;
	}

	public final String getCurrentUser() {
		return _currentUser;
	}

	public final String getUser() {
		return (String) _props.get("USER");
	}

	/**
	 * The password stays encrypted in _props and is decrypted on each call.
	 */
	public final String getPassword() {
		return ASEUtils.decryptPassword((String) _props.get("PASSWORD"));
	}

	public final String getCharacterSet() {
		return (String) _props.get("CHARSET");
	}

	public final String getLanguageChoice() {
		return (String) _props.get("LANGUAGE");
	}

	public DomainDatatypes getDomainDatatypes() {
		return _datatypeList;
	}

	/**
	 * Concatenates every login warning message with no separator and logs the result at level 1
	 * when any exist.
	 */
	private void printSQLWarnings() throws SQLException {
		SQLWarning sqlWarn = _conn.getWarnings();
		String strWarn = "";

		while (sqlWarn != null) {
			String warnMsg = sqlWarn.getMessage();
			strWarn = strWarn + warnMsg;
			sqlWarn = sqlWarn.getNextWarning();
		}
		if (strWarn.length() != 0) {
			Support.addLogEntry(1, this, getClass(), strWarn,strWarn);
		}
	}

	/**
	 * Retrieves the next database from the database id which is passed as a
	 * parameter.
	 * 
	 * @param db
	 *            the database id
	 * @return the name of the next database in the databases list (String).
	 * @exception java.lang.Exception
	 *                thrown when next_database fails
	 */
	public String getNextDatabase(String db) throws Exception {
		// An empty id becomes NULL in the SQL; the value goes into the query text as given, and ""
		// is returned when no row comes back.
		if (db.length() == 0)
			db = "NULL";

		ASEMessageText nextDB = new ASEMessageText("SELECT next_database({0})",
				db);
		// Uses its own ASResultSet, so the shared one from getRSet is left alone.
		ASResultSet rset = new ASResultSet(this);
		String strNextDB = "";
		rset.open(nextDB.toString());

		if (rset.getNextRow()) {
			strNextDB = rset.getColumnString(1);
		}

		rset.close();

		return strNextDB;
	}

	/**
	 * Retrieves the alias from the database name which is passed as a
	 * parameter.
	 * 
	 * @param db
	 *            the database name
	 * @return the alias of the db
	 * @exception java.lang.Exception
	 *                thrown when db_property fails
	 */
	public String getDatabaseAlias(String db) throws Exception {
		String alias = "";
		// An empty name returns "" without querying.
		if (db.length() == 0)
			return alias;

		ASEMessageText dbProperty = new ASEMessageText(
				"SELECT db_property( 'Alias', {0} )", db);
		ASResultSet rset = new ASResultSet(this);
		rset.open(dbProperty.toString());

		if (rset.getNextRow()) {
			alias = rset.getColumnString(1);
		}

		rset.close();

		return alias;
	}

	/**
	 * Runs from open()'s finally block after every login. One query reads server name, version
	 * text, language, current database, login name and page size, the page size being the low
	 * column of the spt_values row with number 1 and type 'E'.
	 */
	private void processVersionString() throws SQLException {
		String sql = "select @@servername, @@version, @@language, db_name(), suser_name(), low from master.dbo.spt_values where number = 1 and type = 'E'";

		ASResultSet rset = new ASResultSet(this);

		// Get the version string

		rset.open(sql);
		rset.getNextRow();

		int i = 1;
		_serverServerName = rset.getColumnString(i++);
		_versionString = rset.getColumnString(i++);
		_language = rset.getColumnString(i++);
		sql = rset.getColumnString(i++);
		_databaseName = sql;
		_currentUser = rset.getColumnString(i++);
		_pageSize = rset.getColumnInt(i++);

		rset.close();

        // On a cluster the session is switched to the instance view; elsewhere nothing is sent.
        setSDCView(SDC_VIEW_INSTANCE);

		// Get the character set and sort order descriptions

		try {
			// Descriptions are looked up by ids taken from the current configuration; any failure
			// is ignored, and the descriptions keep their earlier values, null before the first
			// success.
			sql = "select charset_description = a.description, sort_order_description = b.description"
					+ " from master.dbo.syscharsets a, master.dbo.syscharsets b"
					+ " where a.id = (select value from master.dbo.syscurconfigs where config = 131)"
					+ " and b.id = (select value from master.dbo.syscurconfigs where config = 123)"
					+ " and b.csid = (select value from master.dbo.syscurconfigs where config = 131)";
			rset.open(sql);
			rset.getNextRow();

			i = 1;
			_charSetDescription = rset.getColumnString(i++);
			_sortOrderDescription = rset.getColumnString(i++);
			rset.close();
		} catch (SQLException sqle) {
		}

		// The helper has to exist before getVersion() is used just below.
		this._versionHelper = new ASEVersionHelper(_versionString);

		// From 12.5 on, @@maxpagesize is read; older servers use the page size as the maximum.
		if(getVersion().compareTo(VERSION_125) >= 0) {
			// Retrieve the maximum page size
			rset.open("select @@maxpagesize");
			rset.getNextRow();
			_maxPageSize = rset.getColumnInt(1);
        } else {
			_maxPageSize = _pageSize;
        }
	}

	public final String getVersionString() {
		return _versionString;
	}

	public final String getServerBuild1() {
		return _versionHelper.getBuild1();
	}

	public final String getHostName() {
		return _connInfo.host;
	}

    public final String getServiceFilter() {
		return _connInfo
				.getProperty("SERVICEFILTER");
    }

    public final String getLanguage() {
        return _language;
    }

    public final String getCharSetDescription() {
        return _charSetDescription;
    }

    public final String getSortOrderDescription() {
        return _sortOrderDescription;
    }

    public final String getServerType() {
        return _versionHelper.getType();
    }

    public final String getReleaseType() {
        return _versionHelper.getReleaseType();
    }

    public final String getPlatform() {
        return _versionHelper.getPlatform();
    }

    public final String getOperatingSystem() {
        return _versionHelper.getOperatingSystem();
    }

    public final String getBuild1() {
        return _versionHelper.getBuild1();
    }

    public final String getBuild2() {
        return _versionHelper.getBuild2();
    }

    public final String getBuildDate() {
        return _versionHelper.getBuildDate();
    }

    public final String getVersion() {
        return _versionHelper.getVersion();
    }

    /**
     * Uses the login name read at the last open() rather than the configured user.
     */
    public final String getDisplayName() {
        return getConnectionDisplayName(getServerName(), getCurrentUser(),
                _id);
    }

    /**
     * Server SRV, user dbo and id 2 give "SRV (dbo): 2"; the user part is dropped when null or
     * empty, the id part when 0, and a shutdown note is added when the server name is marked by
     * addShutdownServer.
     */
    public static String getConnectionDisplayName(String server,
            String currentUser, int id) {
        StringBuffer buf = new StringBuffer();

        if (currentUser != null && currentUser.length() > 0) {
			buf.append(server);
			buf.append(" (");
            buf.append(currentUser);
			buf.append(")");
        } else {
            buf.append(server);
        }

        if (id != 0) {
			buf.append(": ");
            buf.append(id);
        }

        if (isShutdownServer(server)) {
            ASEMessageText msg = new ASEMessageText(ASEUtils
                    .getString("OPERATION_IN_PROGESS"), ASEUtils
                    .getString("MSG_SHUTDOWN"));
            buf.append(" (");
			buf.append(msg.toString());
            buf.append(")");
        }

        return buf.toString();
    }

	public void setSQLListener(SQLListener sqlListener) {
		_sqlListener = sqlListener;
	}

	/**
	 * Casts its argument, so anything that is not a SQLListener fails with ClassCastException.
	 */
	public void setSQLListener(Object sqlListener) {
		setSQLListener((SQLListener) sqlListener);
	}

	public void unsetSQLListener() {
		_sqlListener = null;
	}

	public boolean hasSQLListener() {
		return (_sqlListener != null);
	}

	public SQLListener getSQLListener() {
		return _sqlListener;
	}

    public void addSQLPreviewListener(SQLListener sqlPvwListener) {
        if (_sqlPreviewListeners == null)
            _sqlPreviewListeners = new Vector();

        _sqlPreviewListeners.addElement(sqlPvwListener);
	}

	public void removeSQLPreviewListener(SQLListener sqlListener) {
		_sqlPreviewListeners.removeElement(sqlListener);
	}

	public boolean hasSQLPreviewListeners() {
		return (_sqlPreviewListeners != null && _sqlPreviewListeners.size() > 0);
	}

    public Enumeration getSQLPreviewListeners() {
        return _sqlPreviewListeners.elements();
    }

    public void addSQLSchedulingListener(SQLListener sqlListener) {
        if (_sqlSchedulingListeners == null)
            _sqlSchedulingListeners = new Vector();

        _sqlSchedulingListeners.add(sqlListener);
    }

    public void removeSQLSchedulingListener(SQLListener sqlListener) {
        _sqlSchedulingListeners.remove(sqlListener);
    }

    public boolean hasSQLSchedulingListeners() {
        return (_sqlSchedulingListeners != null && _sqlSchedulingListeners
                .size() > 0);
    }

    public Enumeration getSQLSchedulingListeners() {
        return _sqlSchedulingListeners.elements();
    }

	/**
	 * Creates the static set on first use; each public shutdown method calls it first, and names
	 * are matched exactly as given, which is why getDisplayName passes getServerName().
	 */
	private static void initShutdownServers() {
		if (_shutdownServers == null)
			_shutdownServers = new HashSet();
	}

	public static void addShutdownServer(String server) {
        initShutdownServers();
	    _shutdownServers.add(server);
	}

	public static void removeShutdownServer(String server) {
		initShutdownServers();
		_shutdownServers.remove(server);
	}

	public static boolean isShutdownServer(String server) {
		initShutdownServers();
		return _shutdownServers.contains(server);
	}

	/**
	 * True when proc_role returns a positive value for the role; uses the shared result set.
	 */
	public boolean checkRole(String roleName) throws SQLException {
		String sql = SQLs.getString("select proc_role(''{0}'')", roleName);
		getRSet().open(sql);
        getRSet().getNextRow();
        int result = getRSet().getColumnInt(1);
		getRSet().close();
		return (result > 0);
	}

	/**
	 * Runs USE master first and returns to the database it was working in afterwards. Through
	 * executeCommand(String), those USEs may only reach the preview or scheduling listeners. The
	 * command is inserted unquoted and compared with sysprotects.action for the current user.
	 */
	private boolean checkCommand(String command) throws SQLException {
        getRSet().open("select db_name()");
        getRSet().getNextRow();
        String db = getRSet().getColumnString(1);
        getRSet().close();

        executeCommand(SQLs.getString("USE {0}", "master"));

        getRSet().open(SQLs.getString("select count(action) from sysprotects where uid = user_id() and action = {0}", command));

        int result = 0;

        if (getRSet().getNextRow())
        {
            result = getRSet().getColumnInt(1);
        }

        getRSet().close();

        // Returns to the database read at the start; an exception thrown in between leaves the
        // session in master.
        executeCommand(SQLs.getString("USE {0}", db));

        return (result > 0);
    }

	/**
	 * Cached per role name in _roles; a SQLException gives false and is not cached, so the next
	 * call asks the server again.
	 */
	public boolean hasRole(String roleName) {
		boolean bIsRole = false;

		if (_roles == null)
			_roles = new Hashtable();

		Object check = _roles.get(roleName);

		if (check == null) {
			try {
				bIsRole = checkRole(roleName);
				_roles.put(roleName, bIsRole);
			} catch (SQLException ignored) {
			}
		} else {
			bIsRole = ((Boolean) check).booleanValue();
		}

		return bIsRole;
	}

	/**
	 * Cached per command in _permissions; a SQLException gives false without caching, and
	 * resetCommandPermission drops a single entry so it is checked again.
	 */
	public boolean hasCommandPermission(String command) {
		Boolean bIsPermitted = false;
		if (_permissions == null)
			_permissions = new HashMap<String, Boolean>();

		Boolean check = _permissions.get(command);

		if (check == null) {
			try {
				bIsPermitted = checkCommand(command);
				_permissions.put(command, bIsPermitted);
			} catch (SQLException ignored) {
			}
		} else
			bIsPermitted = check;

		return bIsPermitted;
	}

	public void resetCommandPermission(String command) {
		if (_permissions == null)
			return;

		_permissions.remove(command);
	}

	public int getSPConfigConfigValue(String option) throws SQLException {
		return getSPConfigValue(option, 4);
	}

	public int getSPConfigRunValue(String option) throws SQLException {
		return getSPConfigValue(option, 5);
	}
	
	/**
	 * Returns an int column from the first row of sp_configure for the option: column 4 for
	 * getSPConfigConfigValue, column 5 for getSPConfigRunValue; a failed query throws
	 * SQLException.
	 */
	private int getSPConfigValue(String option, int offset) throws SQLException {
		String sql = SQLs.getString("exec sp_configure ''{0}''", option);
		getRSet().open(sql);
		getRSet().getNextRow();

		int iVal = getRSet().getColumnInt(offset);
		getRSet().close();

		return iVal;
	}

	/**
	 * isnull turns a null answer into 0, so only an answer of exactly 1 gives true.
	 */
	public boolean hasLicense(Object number) throws SQLException {
		getRSet().open(
				SQLs.getString("select isnull(license_enabled(''{0}''),0)",
						number));
		getRSet().getNextRow();
		int iValue = getRSet().getColumnInt(1);

		return (iValue == 1);
	}

	/**
	 * Created on first use and kept for the object's life, shared by every helper call.
	 */
	public final ASResultSet getRSet() {
		if (_rset == null)
			_rset = new ASResultSet(this);
		return _rset;
	}

	/**
	 * True when sybsystemprocs holds a procedure named sp_dbextend.
	 */
	public boolean isExpansionProcedureInstalled() throws SQLException {
		getRSet()
				.open(
						"select 'yes' from sybsystemprocs.dbo.sysobjects where type = 'P' and name = 'sp_dbextend' ");
		if (getRSet().getNextRow())
			return true;

		return false;
	}

	/**
	 * True for any version string that sorts at or after "15".
	 */
	public boolean isPartitionsApplicable() {
		if (getVersion().compareTo(VERSION_15) < 0)
			return false;
		return true;

	}

	/**
	 * Cached after the first call; true from 12.5.4 up to but not including 15.0, and from 15.0.2
	 * on, so "15.0.1" gives false while "12.5.4" and "15.7" give true.
	 */
	public boolean isPwdComplexityApplicable() {
	    if(_isPwdComplexityApplicable != null) return _isPwdComplexityApplicable;
	    _isPwdComplexityApplicable = (getVersion().compareTo(VERSION_1254) >= 0 && getVersion().compareTo(VERSION_150) < 0) || (getVersion().compareTo(VERSION_1502) >= 0);
		return _isPwdComplexityApplicable;
	}

	/**
	 * Same rule with the lower range ending at "15", so "12.5.4" gives true while "15.0" and
	 * "15.0.1" give false; cached after the first call.
	 */
	public boolean isArchiveDBApplicable() {
	    if(_isArchiveDBApplicable != null) return _isArchiveDBApplicable;
	    _isArchiveDBApplicable = (getVersion().compareTo(VERSION_1254) >= 0 && getVersion().compareTo(VERSION_15) < 0) || (getVersion().compareTo(VERSION_1502) >= 0);
	    return _isArchiveDBApplicable;
	}
	
	/**
	 * True only when the run value is 1; any SQLException gives false.
	 */
	public boolean isFeatureEnabled(String feature)
	{
		try
		{
			if (getSPConfigRunValue(feature) == 1)
				return true;
			else
				return false; 
		}
		catch (SQLException e)
		{
			return false;
		} 
		
	}
	
	/**
	 * Needs 12.5.1 or later, sa_role and sp_dbextend; the checks stop at the first false, so the
	 * procedure lookup runs only for sa_role holders, and a SQLException from it propagates and
	 * leaves the cache empty.
	 */
	public boolean isAutoExpansionApplicable() throws SQLException
	{
        if(_isAutoExpansionApplicable != null) return _isAutoExpansionApplicable;  

        if (getVersion().compareTo(VERSION_1251) >= 0 
			&& hasSARole() && isExpansionProcedureInstalled()) {
            _isAutoExpansionApplicable = true;
        }
        else {
            _isAutoExpansionApplicable = false;
        }  
		return _isAutoExpansionApplicable;
	}
	
	// The 12.5.4 EJB server's repository and server, opened with this connection's login at the
	// EJB server's port.
	private JRepository _theRepository;
	/**
	 * Filled by initializeJaguarRepository and initializeServerReference; the two reference
	 * getters throw until those have run.
	 */
	private JServer _jserver;
	private String _JaguarUserName;
	private String _JaguarUserPassword;
	private String _JaguarHost;
	private String _JaguarPort;

	/**
	 * Opens the repository of the EJB server that listens at the given port of this server's host
	 * (12.5.4 form).
	 */
	public boolean initializeJaguarRepository(String portNum) throws Exception {
		// Stores the login name, password and this connection's host with the given port, then
		// opens the repository with mode "rw"; returns true whenever the constructor does not
		// throw.
		_JaguarUserName = _connInfo.getUserName();
		_JaguarUserPassword = _connInfo.getPassword();
		_JaguarHost = getHostName();
		_JaguarPort = portNum;
		_theRepository = new JRepository(_JaguarUserName, _JaguarUserPassword,
				_JaguarHost, _JaguarPort, false, "rw");
		return true;
	}

	/**
	 * Takes the named server from the repository opened before (12.5.4 form).
	 */
	public void initializeServerReference(String serverName) throws Exception {
		// initializeJaguarRepository has to run first.
		if (_theRepository == null) {
			throw new Exception(ASEUtils.getString("ERR_REPOSITORY_CREATE_FAIL"));
		}
		_jserver = _theRepository.getServer(serverName);
	}

	public JServer getEJBServerReference() throws Exception {
		if (_jserver == null) {
			throw new Exception(ASEUtils.getString("ERR_JSERVER_CREATE_FAIL"));
		}
		return _jserver;
	}

	public JRepository getJaguarRepository() throws Exception {
		if (_theRepository == null) {
			throw new Exception(ASEUtils.getString("ERR_REPOSITORY_CREATE_FAIL"));
		}
		return _theRepository;
	}

	public String getJaguarUserName() {
		return _JaguarUserName;
	}

	public String getJaguarUserPassword() {
		return _JaguarUserPassword;
	}

	public String getJaguarHost() {
		return _JaguarHost;
	}

	public String getJaguarPort() {
		return _JaguarPort;
	}

	/**
	 * Below 12.5.3 always false; otherwise the encrypted-columns option is read once and cached
	 * until refreshFeatureStatus.
	 */
	public boolean isEncryptedKeyEnabled() {
        if (getVersion().compareTo(VERSION_1253) >= 0) {
		    if(_isECEnabled == null) {
			    _isECEnabled = isFeatureEnabled("enable encrypted columns");
		    }
        } else {
            _isECEnabled = false;
        }

		return _isECEnabled;
	}
	
	/**
	 * Clears the auto-expansion, encrypted-columns, Java, CIS and incremental-transfer caches so
	 * they are read again; the web services flag and the version-only flags are kept.
	 */
	public void refreshFeatureStatus() {
        _isAutoExpansionApplicable = null;
	    _isECEnabled = null; 
	    _isJavaEnabled = null;
        _isCISEnabled = null;
        _hasIncrementalTransferFeature = null; 
	}
	
	/**
	 * Reads the 'enable cis' row of sysconfigures; true only for value "1" and false with no row,
	 * cached until refreshFeatureStatus.
	 */
	public boolean isCISEnabled() throws SQLException
	{
        if(_isCISEnabled == null) {
            _isCISEnabled = false;
    		getRSet().open("select value from master.dbo.sysconfigures where comment='enable cis'");
		    if(getRSet().getNextRow()) {
                _isCISEnabled = (getRSet().getColumnString(1).equals("1"));
            }
        }
        return _isCISEnabled;
	}
    
    /**
     * Same as isCISEnabled for 'enable webservices'; refreshFeatureStatus does not clear this
     * cache.
     */
    public boolean isWSEnabled() throws SQLException
    {
        if(_isWSEnabled == null) {
            _isWSEnabled = false;
            getRSet().open("select value from master.dbo.sysconfigures where comment='enable webservices'");
            if(getRSet().getNextRow()) {
                _isWSEnabled = (getRSet().getColumnString(1).equals("1"));
            }
        }
        return _isWSEnabled;
    }

	public boolean isResourceLimitsEnabled()
	{
		return isFeatureEnabled(FEATURE_ASE_RESOURCE_LIMITS);
	}
	
	/**
	 * Below 12.5.2 false without querying.
	 */
	public boolean isRTMSEnabled()
	{	
		if (getVersion().compareTo(VERSION_1252) < 0)
			return false;
			
		return isFeatureEnabled(FEATURE_ASE_MESSAGING_CONFIG);
	}
	
	public boolean isPartitionsEnabled()
	{
		return isFeatureEnabled(FEATURE_ASE_SEMANTIC_PARTITIONING_CONFIG);
	}
	
	/**
	 * Goes through executeCommand(String), so preview or scheduling may take it instead of running
	 * it.
	 */
	public void setCISRPCHandler(boolean b) throws SQLException {
		executeCommand(SQLs.getString("set cis_rpc_handling {0}", b ? "on" : "off"));
	}
	
	public boolean isHAEnabled() throws SQLException
	{
		getRSet().open("select state = @@cmpstate");
		int state = -1;
		boolean haEnabled = true;
		while (getRSet().getNextRow())
		{
			try
			{
				state = getRSet().getColumnInt(1);
			}
			catch(SQLException e)
			{
				break;
			}
			if (state == -2)
			{
				haEnabled = false;
			}
		}
		getRSet().close();
		return haEnabled;
	}	
	
	/**
	 * Cached until refreshFeatureStatus; reads the same option as FEATURE_ASE_JAVA_CONFIG.
	 */
	public boolean isJavaEnabled(){
		if(_isJavaEnabled == null){
			_isJavaEnabled = isFeatureEnabled("enable java");
		}		
		return _isJavaEnabled;
	}
	
	/**
	 * Looks for monTableTransfer only on 15 or later outside a cluster; an error shows a dialog
	 * and gives false, and the answer is cached until refreshFeatureStatus.
	 */
	public boolean hasIncrementalTransferFeature()
	{
		if (_hasIncrementalTransferFeature == null) {
			_hasIncrementalTransferFeature = false;
			// 'monTableTransfer' is only looked up on ASE 15 or later,
			// and not on a cluster
			if (getVersion().compareTo("15") >= 0 && !isCluster()) {
				try {
					getRSet().open("select name from master..sysobjects where name = 'monTableTransfer'");
					if (getRSet().getNextRow())
						_hasIncrementalTransferFeature = (getRSet().getColumnString(1).equals("monTableTransfer") ? true : false);
				} catch (SQLException ex) {
					_hasIncrementalTransferFeature = false;
					Support.showDetailsError(this, getClass(), ex.getMessage(), ex);
				}
			}
		}
		
		return _hasIncrementalTransferFeature;
	}
	
	/**
	 * Copy of the info with application name SC_ASE_Plugin, whatever this connection's id.
	 */
	public final ASEConnectionInfo getConnectionInfo() {
		return getConnectionInfo(null, APPLICATION_NAME);
	}

	/**
	 * Copy without overrides, then merged with the given info.
	 */
	public final ASEConnectionInfo getConnectionInfo(ASEConnectionInfo info) {
		ASEConnectionInfo ci = getConnectionInfo(null, null);
		ci.merge(info);

		return ci;
	}

	/**
	 * Always returns a new copy; a null application name keeps the copy's own, and a null or empty
	 * database keeps the copy's database.
	 */
	public final ASEConnectionInfo getConnectionInfo(String databaseName,
			String applicationName) {
		ASEConnectionInfo ci = new ASEConnectionInfo(_connInfo);

		if (applicationName != null)
			ci.setApplicationName(applicationName);

		if (databaseName != null && databaseName.length() > 0)
			ci.setDatabaseName(databaseName);

		return ci;
	}

    public void setLastFolderPath(String s) {
        _lastFolderPath = s;
    }

    public String getLastFolderPath() {
        return _lastFolderPath;
    }

	public boolean hasSSORole() {
		return hasRole("sso_role");
	}
	
	public boolean hasSARole() {
		return hasRole("sa_role");
	}
	
	/**
	 * Before 15.0.2 false without asking the server.
	 */
	public boolean hasKeyCustodianRole() {
		if(getVersion().compareTo(VERSION_1502) >= 0)
			return hasRole("keycustodian_role");
		return false;
	}
    
    /**
     * Counts server roles with a password whose status is 0 or has bit value 4 clear; true when
     * any exist.
     */
    public boolean isRolePasswordConfigurable() throws SQLException {
        getRSet().open("select count( name ) as role_number from master.dbo.syssrvroles where password != null and ( status = 0 or status & 4 = 0 )");
        
        getRSet().getNextRow();

        int result = getRSet().getColumnInt(1);

        getRSet().close();
        
        return (result > 0);
    }
	
	public boolean isESD(int no) {
		return _versionHelper.isESD(no);
	}
	
	/*
	 * Whether it's qp tune supported test database
	 */
	public boolean isQPTuneApplicable(){
		// True above 15.0.3 and for 15.0.3 itself, and for 15.0.2 only when the version helper
		// reports ESD 6; a NumberFormatException from that check and every other version, such as
		// "15.0.1", give false.
		String databaseVer = getVersion();
		try {
			if(databaseVer.compareTo(VERSION_1503)>0)
				return true;

			// ASE 15.0.2 ESD#6.
			else if(databaseVer.compareTo(VERSION_1502)==0)
				return isESD(6);

			// ASE 15.0.3.
			else if(databaseVer.compareTo(VERSION_1503)==0){
				return true;
			}
		} catch(NumberFormatException nfe) {
		}
		return false;
	}
	
	/*
	 * Whether it's imdb test database:
	 * > 15.0.3
	 */
	
	public boolean isIMDBApplicable() {
		// False on a cluster; otherwise true only above 15.0.3, so "15.7" gives true and "15.0.3"
		// false.
		String databaseVer = getVersion();
		if(isCluster())return false;
		if(databaseVer.compareTo(VERSION_1503)>0) {
			return true;
		}
		return false;
	}
	
	/**
	 * IMDB and DML Logging need same version > 15.0.3
	 */
	public boolean isDMLLoggingApplicable() {
		// Same version rule as isIMDBApplicable without the cluster check.
		String databaseVer = getVersion();
		if(databaseVer.compareTo(VERSION_1503)>0) {
			return true;
		}
		return false;
	}
}
