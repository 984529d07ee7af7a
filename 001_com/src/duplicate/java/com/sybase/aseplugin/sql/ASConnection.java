package com.sybase.aseplugin.sql;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JServer;
import com.sybase.jdbcx.EedInfo;
import com.sybase.jdbcx.SybMessageHandler;
import com.sybase.util.ds.interfaces.SyInterfacesDriver;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  Represents a connection to a Sybase ASE server.
 */
public class ASConnection {

    // JDBC driver classes
    public static final String JCONNECT_DRIVER_CLASS = "com.sybase.jdbc3.jdbc.SybDriver";

    // SQL states
    public static final String SQL_STATE_LOGIN_FAILED = "JZ00L";
    public static final String SQL_STATE_CONNECTION_FAILED = "JZ006";
    public static final String SQL_STATE_OUTPUT_PARAM_IGNORED = "010P4";
    public static final String SQL_STATE_CHARSET_UNMATCH = "JZ0IB";
    public static final String SQL_STATE_CONNECTION_ALREADY_CLOSED = "JZ0C0";
    public static final String SQL_STATE_CONNECTION_CLOSED = "JZ0C1";
    public static final String SQL_STATE_CONNECTION_DEAD = "CONNDEAD";

    // Server versions
    public static final String VERSION_1192 = "11.9.2";
    public static final String VERSION_1193 = "11.9.3";
    public static final String VERSION_120 = "12.0";
    public static final String VERSION_125 = "12.5";
    public static final String VERSION_1251 = "12.5.1";
    public static final String VERSION_1252 = "12.5.2";
    public static final String VERSION_1253 = "12.5.3";
    public static final String VERSION_1254 = "12.5.4";
    public static final String VERSION_150 = "15.0";

    public static final String VERSION_12503 = "12.5.0.3";
    public static final String VERSION_12501 = "12.5.0.1";

    // Connection states

    static final int CONNECTION_CLOSED = 0;
    static final int CONNECTION_OPENED = 1;
    
    // Connection properties
    public static final String JDBC_PROP_USER = "user";
    public static final String JDBC_PROP_PASSWORD = "password";
    public static final String JDBC_PROP_CHARSET = "CHARSET";
    public static final String JDBC_PROP_LANGUAGE = "LANGUAGE";
    public static final String JDBC_PROP_SQLINITSTRING = "SQLINITSTRING";
    public static final String JDBC_PROP_APPLICATIONNAME = "APPLICATIONNAME";
    public static final String APPLICATION_NAME = "SC_ASEJ_Mgmt";
    public static final String JDBC_PROP_HOSTNAME = "HOSTNAME";
    public static final String JDBC_PROP_JCONNECTION_VERSION = Integer.toString(0);

    // Connection to EJB server
    private static boolean EJB_CONNECTION_READY= false;

    /**
     * Retrieve the SyInterfaceDriver driver
     *
     * @param reset reset and reload the interface file
     */
    public static SyInterfacesDriver getInterfacesDriver(boolean reset) throws Exception {
        // The driver is shared by all connections and built lazily. Passing reset true rereads the
        // interfaces file.
        if (_interfacesDriver == null || reset) {
            try {
                _interfacesDriver = new SyInterfacesDriver();
                _interfacesDriver.open(ASEProvider.getSybasePath());
            } catch (IOException ioe) {
                // On IOException the error is only logged. The newly created driver is still kept
                // and returned.
                Support.addLogEntry(0, "ASConnection", ioe.toString(), ioe.toString());
            }
        }

        return _interfacesDriver;
    }
    private static SyInterfacesDriver _interfacesDriver;

    // Set of shutdown servers
    private static HashSet _shutdownServers = new HashSet();

    /*
     * Instance properties
     */

    // JDBC connection: all database access through this connection
    private Connection _conn;

    // Properties used to connect to the database:
    // user
    // password
    // HOSTNAME
    // LANGUAGE
    // CHARSET
    // SQLINITSTRING
    // APPLICATIONNAME
    private Properties _props;

    // Connection parameters
    private String _hostName;
    private String _portNum;
    private String _databaseName;
    private String _serverName;
    private int _pageSize;
    private int _maxPageSize;

    // is the server on this machine?
    private boolean _isLocal = false;

    // provider containing this connection
    private ASEProvider _aseProvider;

    // current user on the server
    private String _currentUser;

    // domain datatypes
    private DomainDatatypes _datatypeList;
    private String _serverVersion = "";

    // connection pool id
    private int _id;

    // server version info
    private String _serverServerName;
    private String _versionString;
    private String _language;
    private String _serverCharSet;
    private String _charSetDescription;
    private String _sortOrder;
    private String _sortOrderDescription;

    // attributes in the version string
    private int _serverTypeIndx = -1;
    private int _serverVersionIndx;
    private int _serverReleaseIndx;
    private int _serverPlatformIndx;
    private int _serverOSIndx;
    private int _serverBuild1Indx;
    private int _serverBuild2Indx;
    private int _serverBuild3Indx;
    private int _serverDateIndx;
    private int _serverCodelineIndx;
    private int _serverArchitectureIndx;
    private String[] _serverAttributes;
    private short _offset = -1;

    // show a dialog when errors occur?
    private boolean _dialogShown;

    // SQL Listeners
    private Vector _sqlListeners = new Vector();

    // connection mode
    private String _mode = "rw";

    // EJB repository
    private JRepository _theRepository;

    // Jaguar user name
    private String _JaguarUserName;

    // Jaguar user password
    private String _JaguarUserPassword;

    // Jaguar server host name
    private String _JaguarHost;

    // Jaguar Server port number
    private String _JaguarPort;

    // JServer instance bean
    private JServer _jserver;

    // Used for dbcc stacktrace
    private String _dbccStack;

    // don't repeat this unnecessarily
    private static boolean _jdbcInfoLogged = false;

    // indicates if the connection is dead
    private boolean _isDead = false;

    // the current ASResultSet object
    private ASResultSet _rset = null;

    /*
     * Connection-related methods
     */

    /**
     * Create a new ASConnection.
     *
     * @param  user         user name
     * @param  password     password
     * @param  serverName   server name
     * @param  host         server host name
     * @param  port         server port number
     * @param  characterSet character set
     * @param  language     language
     * @param provider the ASE provider
     * @param id connection id
     * @exception java.lang.ClassNotFoundException
     * @exception java.sql.SQLException
     */
    public ASConnection(String user, String password,
            String serverName, String host, String port,
            String characterSet, String language, ASEProvider provider, int id)
            throws ClassNotFoundException, SQLException {

        // initialize properties
        _props = new Properties( );
        _props.put(JDBC_PROP_USER, user);
        _props.put(JDBC_PROP_PASSWORD, password);

        // force JCONNECT_VERSION to 0
        _props.put ("JCONNECT_VERSION", JDBC_PROP_JCONNECTION_VERSION);

        // add optional properties
        if (characterSet != null &&
                !characterSet.equals(MessageText.getString("DISP_DEFAULT_TEXT"))) {
            _props.put(JDBC_PROP_CHARSET, characterSet);
        }

        if (language != null &&
                !language.equals(MessageText.getString("DISP_DEFAULT_TEXT"))) {
            _props.put(JDBC_PROP_LANGUAGE, language);
        }

        // This runs at login on every physical connection, so double-quoted text in commands sent
        // here is read as a string, not an identifier.
        _props.put(JDBC_PROP_SQLINITSTRING, "set quoted_identifier off");

        // Connection id 0 gets the bare application name. Any other id is appended, as in
        // "SC_ASEJ_Mgmt: 3", which matches the pattern getConnectionDisplayName builds.
        if (id == 0) {
            _props.put(JDBC_PROP_APPLICATIONNAME, ASConnection.APPLICATION_NAME);
        } else {
            _props.put(JDBC_PROP_APPLICATIONNAME,
                    ASConnection.APPLICATION_NAME + ": " + String.valueOf(id));
        }

        // determine the local host and see if the current connection is local
        try {
            java.net.InetAddress localHostInfo = java.net.InetAddress.getLocalHost();
            String localHost = localHostInfo.getHostName();
            _props.put(JDBC_PROP_HOSTNAME, localHost);

            // determine whether the destination is the local host.
            // the host name should be the same or the IP address reference by the remote host
            // name should equal the IP address of the local host.
            java.net.InetAddress remoteHostInfo = java.net.InetAddress.getByName (host);
            // The connection counts as local whenever this machine's own name is "localhost",
            // whatever the target host. Otherwise both names must resolve to the same address. An
            // UnknownHostException leaves _isLocal false.
            _isLocal = (localHost.toLowerCase().equals("localhost")) ||
                    localHostInfo.equals(remoteHostInfo);

        } catch (java.net.UnknownHostException uhe) {
        }

        // save connection parameters for future use
        _hostName = host;
        _portNum = port;
        _serverName = serverName;
        _aseProvider = provider;
        _id = id;

        // initialize SQL objects
        sqlInit( );

        // open the connection
        open( );
    }

    /**
     * Duplicate the connection from the original.
     */
    public ASConnection duplicate( ) throws ClassNotFoundException, SQLException {
        // The character set comes from the properties, so it is "iso_1" if open() fell back to it.
        // The language, however, is the one the server reported (@@language), not the one
        // originally chosen.
        ASConnection newConn = new ASConnection(getUser(), getPassword( ),
                getServerName(), getHostName(), getPortNumber(),
                getCharacterSet(), getLanguage(),
                getASEProvider(),
                getASEProvider().getConnectionId(getServerName( ), getUser( )));
        return newConn;
    }

    /*
     * Miscellaneous methods
     */

    public boolean isLocal( ) {
        return _isLocal;
    }

    /**
     * Initialize the list of SQL domain datatypes.
     */
    protected void sqlInit( ) {
        _datatypeList = new DomainDatatypes(this);
    }

    /*
     * Public methods relating to database-related tasks
     */

    /**
     * Open a connection to the database.
     *
     * @exception java.lang.ClassNotFoundException
     * @exception java.sql.SQLException
     */
    public synchronized void open( ) throws ClassNotFoundException, SQLException {

        // A reopen first drops any live physical connection, so an instance never holds two at
        // once.
        if (_conn != null && !_conn.isClosed()) {
            _conn.close();
        }

        // load the driver class
        Class.forName(JCONNECT_DRIVER_CLASS);

        // open the connection to the server
        try {
            if (!_jdbcInfoLogged) {
                // get the exact JDBC driver class name
                java.util.Enumeration drivers = DriverManager.getDrivers();
                while (drivers.hasMoreElements()) {
                    Class driverClass = drivers.nextElement().getClass();
                    Support.addLogEntry(1, getClass(),
                            MessageText.getString("CONN_DRIVER_LOADED"),
                            driverClass.getName());
                    // This static flag is shared by all instances, so driver classes are logged
                    // only once per loaded class. It is set only when at least one driver is
                    // registered.
                    _jdbcInfoLogged = true;
                }
            }

            _conn = DriverManager.getConnection(getURL( ), _props);

            // log the warnings and clear them
            printSQLWarnings( );
            // Login warnings are cleared after logging so the statement-level warning handling in
            // the execute methods does not report them again.
            _conn.clearWarnings();

            // get miscellaneous driver info
            if (!_jdbcInfoLogged) {
                printDriverInfo( );
            }

            // process version string
            processVersionString();

            // set the dead flag
            _isDead = false;
        } catch (SQLException sqle) {
            boolean charsetExceptionThrown = false;

            if (sqle.getSQLState() != null && sqle.getSQLState().equals(SQL_STATE_CHARSET_UNMATCH)) {
                charsetExceptionThrown = true;
            }

            // There could be a few chained SQLExceptions in the
            // current SQLException, go through each one to see if
            // one of them
            // contains the desired SQLState.
            SQLException chainedSQLe = sqle;
            // The head of the chain was tested above. This loop walks the rest through
            // getNextException and stops at the first charset-mismatch state.
            while ( chainedSQLe != null && charsetExceptionThrown == false ) {
                chainedSQLe = chainedSQLe.getNextException();
                if (chainedSQLe != null && chainedSQLe.getSQLState() != null &&
                                chainedSQLe.getSQLState().equals(SQL_STATE_CHARSET_UNMATCH)) {
                            charsetExceptionThrown = true;
                        }
            }

            // "default" is used only to fill the question text when no CHARSET property was set.
            Object currentCharsetObj = _props.get(JDBC_PROP_CHARSET) == null? "default" :
                    _props.get(JDBC_PROP_CHARSET);

            if (charsetExceptionThrown == true) {
                // if the connection failed due to non-supported character set, retry with "iso_1"
                int ans = Support.showQuestionYesNo(new MessageText(MessageText.getString("ERR_RECONNECT_WITH_ISO_1"), currentCharsetObj).toString());
                // A return of 0 is taken as agreement to reconnect with iso_1.
                if (ans == 0) {
                    // The CHARSET property is overwritten, so later duplicate() calls and reopens
                    // also use iso_1.
                    _props.put(JDBC_PROP_CHARSET, "iso_1");

                    // This retry goes through the full open() again. If iso_1 also fails with the
                    // mismatch state, the question is asked again.
                    open();

                    // This tests the original exception, not the retry. A charset mismatch is not
                    // a closed state, so this throws only if that chain also carried a closed
                    // state. The call also resets _isDead from that chain.
                    if (isConnectionDead(sqle)) {
                        throw checkConnectionDead(sqle);
                    }
                } else {
                    throw sqle;
                }
            } else {
                throw sqle;
            }
        }
    }

    /**
     * Close the connection to the database.
     *
     * @exception java.sql.SQLException
     */
    public synchronized void close( ) throws SQLException {
        // close the connection
        if ( _conn != null) {
            _conn.close();
        }
    }

    /*
     * Private methods for processing SQL messages
     */

    /**
     * Process the warning and exception objects passed back by the server.
     *
     * @param sqle warning object.
     * @param sb string buffer to place the text
     */
    private void getMessage(SQLException sqle, StringBuffer sb) {
        String msg = MessageText.getSQLExceptionMessage(sqle, true);

        if (msg != null && msg.length() > 0) {
            sb.append(msg);

            if (Support.showWarn()) {
                // bring up the error log
                Support.getViewerSupport().getLogViewer().setVisible(true);
            }

            // place the message into the log
            Support.addLogEntry(1, getClass(), msg, msg);
        }
    }

    /*
     * Methods for executing SQL
     */

    /**
     * Execute one or more commands and handle the returned results,
     * return a string if there are results available.
     *
     * @param  command command to execute
     */
    public synchronized String executeCommand(String command) throws SQLException {
        // call the SQL listeners (if any)
        notifySQLListeners(command);

        String outString = "";
        StringBuffer sb = new StringBuffer();
        Connection con = getConnection();

        Statement stmt = null;

        try {
            stmt = con.createStatement();
            stmt.setEscapeProcessing(true);

            // clear any outstanding warnings and errors
            con.clearWarnings();

            // Only the message buffer is returned to the caller. The formatted rows go to the
            // output listeners.
            outString = executeQuery(stmt,command,sb);

            // call the SQL output listeners
            notifySQLOutListeners(outString);
        } catch (SQLException sqle) {
            throw checkConnectionDead(sqle);
        } finally {
            closeStatement(stmt);
        }

        return sb.toString();
    }

    /**
     * Close a statement and the result sets it still holds.
     */
    private void closeStatement(Statement stmt) {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (SQLException sqle) {
                // nothing further to release
            }
        }
    }

    /**
     * A marker exception is added to the chain. Its message is the server name and its state is
     * CONNDEAD, so callers can recognise a dead connection without inspecting the driver's own
     * states.
     */
    protected SQLException checkConnectionDead(SQLException sqle) {
        if (isConnectionDead(sqle)) {
            // Convert the exception into indication that the connection is
            // already closed.
            sqle.setNextException(new SQLException(getServerName(), SQL_STATE_CONNECTION_DEAD));
        }

        return sqle;
    }

    /**
     * See if the connection is already closed: checks every exception in the
     * chain for a closed-connection SQL state and records the result.
     */
    protected boolean isConnectionDead(SQLException sqle) {
        // Every exception in the chain is checked. The flag is overwritten both ways, so a call
        // with an exception that has no closed state clears a previous dead mark.
        while (sqle != null) {
            String sqlState = sqle.getSQLState();

            if (sqlState != null) {
                if (sqlState.equals(SQL_STATE_CONNECTION_CLOSED) ||
                        sqlState.equals(SQL_STATE_CONNECTION_ALREADY_CLOSED) ) {
                    _isDead = true;

                    return true;
                }
            }

            sqle = sqle.getNextException();
        }

        // Reaching the end of the chain, including a null argument, counts as alive.
        _isDead = false;
        return false;
    }

    public boolean isDead() {
        return _isDead;
    }

    /**
     * Pad a string with spaces to accomodate a certain length.
     */
    private String resizeString(String str, int width) {
        // A null value prints as "NULL" and is not padded to the column width.
        if (str == null) {
            return "NULL";
        }

        // capture the length of the string
        int len = str.length();

        // Longer values are cut and shorter ones are padded with spaces. For example, width 4
        // turns "abcdef" into "abcd" and "ab" into "ab  ".
        if (len > width) {
            return str.substring(0, width);
        }

        // pad the string with spaces
        int diff = width - len;
        while (diff > 0) {
            str += " ";
            diff--;
        }

        return str;
    }

    /**
     * Execute a query and process the results.
     */
    protected String executeQuery(Statement stmt, String command, StringBuffer sb)
            throws SQLException {
        String outString = "";

        // execute the command
        boolean moreResults = stmt.execute(command);

        // retrieve the results
        int updateCount = 0;
        // The loop ends only when there are no more results and the update count is -1.
        // updateCount is refreshed only on turns without a result set, so after the last result
        // set the loop runs once more to read that -1.
        do {
            // examine the warnings
            getMessage(stmt.getWarnings(), sb);
            stmt.clearWarnings();

            // if moreResults, display the result set
            if (moreResults == true) {
                outString += getResults(stmt,sb);

                // Log the command and its execution result
                Support.addLogEntry(1, getClass(), command, outString);
            } else {
                // check the update count
                updateCount = stmt.getUpdateCount();

                // examine the warnings
                getMessage(stmt.getWarnings(), sb);
                stmt.clearWarnings();
            }

            // get the next results
            moreResults = stmt.getMoreResults();
        } while (moreResults || updateCount != -1);

        // append the warnings to the result string
        outString += "\n" + sb.toString();

        return outString;
    }

    /**
     * Display the result set from an execute( ) call.
     *
     * @param stmt SQL statement object that was executed
     * @param sb string buffer containing the messages for the warnings
     */
    protected String getResults(Statement stmt,StringBuffer sb) throws SQLException {
        // examine the warnings
        ResultSet rs = stmt.getResultSet();
        getMessage(rs.getWarnings(), sb);
        rs.clearWarnings();

        // display the results
        ResultSetMetaData rsMetaData = rs.getMetaData();
        int numCols = rsMetaData.getColumnCount();
        int colWidth[] = new int[numCols];
        String header[] = new String[numCols];

        StringBuffer outputString = new StringBuffer();

        // display the column headers
        StringBuffer temp = new StringBuffer("");
        for (int col = 0; col < numCols; ++col) {
            // adjust the column width
            header[col] = rsMetaData.getColumnLabel(col + 1);
            // Column widths follow these rules: JAVA_OBJECT columns are fixed at 255. Other
            // columns use the larger of display size and label length, capped at 512. For example,
            // display size 30 with label "name" gives 30, and display size 1000 gives 512.
            if (rsMetaData.getColumnType(col + 1) == Types.JAVA_OBJECT) {
                // Java object columns get a fixed width of 255
                colWidth[col] = 255;
            } else {
                colWidth[col] = Math.max(rsMetaData.getColumnDisplaySize(col + 1),header[col].length());

                colWidth[col] = Math.min(colWidth[col], 512);
            }
            // display the column header
            temp.append(resizeString(header[col], colWidth[col]) + " ");
        }

        // append to the output string
        temp.append("\n");

        // underline the column headers
        for (int col = 1; col < numCols+1; ++col) {
            int i = 0;
            while (i < colWidth[col - 1]) {
                temp.append("-");
                i++;
            }
            temp.append(" ");
        }

        // append to the output string
        temp.append("\n");
        outputString.append(temp.toString());

        // display the rows
        StringBuffer row = new StringBuffer();
        while (rs.next()) {
            for (int col = 1; col <= numCols; ++col) {
                // examine the warnings
                getMessage(rs.getWarnings(), sb);
                rs.clearWarnings();

                // retrieve the value for the current row/column
                String colVal = "";

                // call getObject() so getXXX is not evaluated when wasNull() should be true
                Object obj = rs.getObject(col);

                if (rsMetaData.getColumnType(col) == Types.JAVA_OBJECT) {
                    // Java object columns use the value read with getObject()
                    colVal = obj != null ? obj.toString() : "null";
                } else {
                    colVal = obj != null ? obj.toString() : "null";
                }

                // display the value
                row.append(resizeString(colVal, colWidth[col - 1]) + " ");
            }

            // append the row to the output string
            temp = row;
            temp.append("\n");

            // append the row to the output string
            outputString.append(temp.toString());
            // re-initialize the row
            row = new StringBuffer();
        }

        // display a blank line
        outputString.append("\n");

        // Rows-affected text is added only when the driver reports a count of 0 or more. A count
        // of 1 uses the singular message.
        int updateCount = stmt.getUpdateCount();
        if (updateCount >= 0) {
            String msg = "";

            // Handle number of rows affected
            if (updateCount == 1) {
                msg = MessageText.getString("MSG_ONE_ROW_AFFECTED");
            } else {
                msg = new MessageText(MessageText.getString("MSG_ROWS_AFFECTED"),
                        new Integer(updateCount)).toString();
            }

            // append the message string
            outputString.append(msg);
        }

        return outputString.toString();
    }

    /**
     * Execute the command and return any warning messages.
     *
     * @param  command to execute
     */
    public synchronized String executeReturnWarningMsg(String command) throws SQLException {
        // call the SQL listeners (if any)
        notifySQLListeners(command);

        String outString = "";
        Connection con = getConnection();
        Statement stmt = null;
        try {
            stmt = con.createStatement();

            // retrieve the results
            boolean moreResults = stmt.execute(command);
            int updateCount = 0;
            do {
                try {
                    // examine the warnings
                    if (stmt.getWarnings() != null) {
                        outString += MessageText.getSQLExceptionMessage(stmt.getWarnings());
                    }
                } catch (SQLException sqle) {
                    if (!isConnectionDead(sqle)) {
                        outString += MessageText.getSQLExceptionMessage(sqle);
                        // A failure while reading warnings ends result processing, unless it means
                        // the connection is closed. The message is kept in the returned text.
                        break;
                    } else {
                        throw checkConnectionDead(sqle);
                    }
                }
                // clear any outstanding warnings and errors
                stmt.clearWarnings();

                // get the next results
                moreResults = stmt.getMoreResults();
                updateCount = stmt.getUpdateCount();
            } while (moreResults || updateCount != -1);
        } catch (SQLException sqle2) {
            // do not append the exception when connection is dead
            if (!isConnectionDead(sqle2)) {
                outString += MessageText.getSQLExceptionMessage(sqle2);
            } else {
                throw checkConnectionDead(sqle2);
            }
        } finally {
            closeStatement(stmt);
        }

        // Log the command and its execution result
        Support.addLogEntry(1, getClass(), command, outString);
        return outString;
    }

    /**
     * Call the SQL listeners.
     */
    protected void notifySQLListeners(String traceString) {
        for (int i = 0; i < _sqlListeners.size( ); i++) {
            ((SQLListener)_sqlListeners.elementAt(i)).traceSQL(traceString);
        }
    }

    /**
     * Call the SQL listeners, but send the output string.
     */
    protected void notifySQLOutListeners(String outputString) {
        for (int i = 0; i < _sqlListeners.size( ); i++) {
            ((SQLListener)_sqlListeners.elementAt(i)).traceOutput(outputString);
        }
    }

    /**
     * Execute the command and returns both the results and the warning messages.
     *
     * @param  command to execute
     */
    public synchronized String executeReturnResultWarningMsg(String command)
    throws SQLException {
        // call the SQL listeners (if any)
        notifySQLListeners(command);

        String outString = "";
        Connection con = getConnection();
        Statement stmt = null;
        try {
            stmt = con.createStatement();

            // retrieve the results
            boolean moreResults = false;
            moreResults = stmt.execute(command);

            int updateCount = 0;
            ResultSet resultSet = null;
            do {
                // if moreResults, display the result set
                if (moreResults) {
                    resultSet = stmt.getResultSet();

                    // append the warning message
                    outString += MessageText.getSQLExceptionMessage(stmt.getWarnings());

                    // display the column headers for the result set
                    ResultSetMetaData rsMetaData = resultSet.getMetaData();

                    // display the results
                    int numCols = rsMetaData.getColumnCount();
                    int col;
                    for (col = 1; col <= numCols; col++) {
                        if (col > 1) {
                            outString += "\t";
                        }
                        String colName = rsMetaData.getColumnLabel(col);
                        outString += colName;
                    }

                    // display the rows
                    while (resultSet.next()) {
                        outString += "\n";
                        for (col = 1; col <= numCols; col++) {
                            if (col > 1) {
                                outString += "\t";
                            }
                            String colVal = resultSet.getString(col);
                            if (resultSet.wasNull()) {
                                outString += "NULL";
                            } else {
                                outString += colVal;
                            }
                        }
                    }
                } else {
                    try {
                        // append the warning message
                        outString += MessageText.getSQLExceptionMessage(stmt.getWarnings());
                    } catch (SQLException sqle) {
                        if (!isConnectionDead(sqle)) {
                            outString += MessageText.getSQLExceptionMessage(sqle);
                            break;
                        } else {
                            throw checkConnectionDead(sqle);
                        }
                    }
                }
                // clear any outstanding warnings and errors
                stmt.clearWarnings();

                // get the next results
                moreResults = stmt.getMoreResults();
                // Here the count is read after advancing, so it belongs to the next result.
                updateCount = stmt.getUpdateCount();
            } while (moreResults || updateCount != -1);
        } catch (SQLException sqle2) {
            // do not append the exception when connection is dead
            if (!isConnectionDead(sqle2)) {
                outString += MessageText.getSQLExceptionMessage(sqle2);
            } else {
                throw checkConnectionDead(sqle2);
            }
        } finally {
            closeStatement(stmt);
        }

        // Log the command and its execution result
        Support.addLogEntry(1, getClass(), command, outString);
        return outString;
    }

    /*
     * Databases statistics
     */

    public String getDBCCStack( ) {
        return _dbccStack;
    }

    public void setDBCCStack(String text) {
        _dbccStack = text;
    }

    public void appendDBCCStack(String text) {
        if (_dbccStack == null) {
            _dbccStack = "";
        }

        // Every appended entry ends with a newline. The stack starts as "" when nothing has been
        // added yet.
        _dbccStack += text + "\n";
    }

    /*
     * Getter methods for connection parameters and server information.
     */

    public final String getServerServerName( ) { return _serverServerName; }
    public final String getServerName( ) { return _serverName; }
    public final int getId( ) { return _id; }
    public final String getPortNumber( ) { return _portNum; }
    public final String getDatabaseName( ) { return _databaseName; }
    public final int getPageSize( ) { return _pageSize; }
    public final int getMaxPageSize( ) { return _maxPageSize; }

    public String getHostNameAndPortNumber() {
        return _hostName + ":" + _portNum;
    }

    public String getURL( ) {
        // The URL has the form "jdbc:sybase:Tds:host:port", with "/db" added once a database name
        // is known. For example, host "h1", port "5000" and database "pubs2" give
        // "jdbc:sybase:Tds:h1:5000/pubs2".
        String url = "jdbc:sybase:Tds:" + getHostNameAndPortNumber();
        if (_databaseName != null && _databaseName.length() > 0) {
            url += "/" + _databaseName;
        }
        return url;
    }

    public Connection getConnection( ) {
        return _conn;
    }

    public String getCurrentUser( ) {
        return _currentUser;
    }

    public String getUser( ) {
        return (String)_props.get(JDBC_PROP_USER);
    }

    public String getPassword( ) {
        return (String)_props.get(JDBC_PROP_PASSWORD);
    }

    public String getCharacterSet( ) {
        return (String)_props.get(JDBC_PROP_CHARSET);
    }

    private String getLanguageChoice( ) {
        return (String)_props.get(JDBC_PROP_LANGUAGE);
    }

    public DomainDatatypes getDomainDatatypes( ) {
        return _datatypeList;
    }

    /**
     * Display the JDBC driver information.
     */
    private void printDriverInfo( ) {
        try {
            DatabaseMetaData dbMetaData = _conn.getMetaData();

            String jdbcVersion = "JDBC driver version: " + dbMetaData.getDriverVersion();
           Support.addLogEntry(1, getClass( ),
                    MessageText.getString("CONN_DRIVER_INFO"), jdbcVersion);
        }  catch (SQLException sqle) {
            // do nothing; nothing to log
        }
    }

    /**
     * Display the warnings present on the database connection.
     */
    private void printSQLWarnings( ) throws SQLException {
        String warningMsg = "";

        // get the first warning (null if there is none)
        SQLWarning w = _conn.getWarnings( );

        // iterate through all of the warnings
        while (w != null) {
            String msg = w.getMessage( );
            warningMsg += msg;
            w = w.getNextWarning( );
        }

        // log the information
        if (warningMsg.length( ) != 0) {
            // log the information
            Support.addLogEntry(1, getClass( ), warningMsg, warningMsg);
        }
    }

    /**
     * Given a database name, return the name of the next database.
     *
     * @param dbName database name
     */
    public String getNextDatabase(String dbName) throws Exception {
    // use NULL for an empty database name
        if (dbName.length( ) == 0) {
            // An empty name is sent as SQL NULL. Any other name is placed into the SQL text
            // exactly as given.
            dbName = "NULL";
        }

        String sql = new MessageText("SELECT next_database({0})", dbName).toString( );

        ASResultSet rs = new ASResultSet(this);

        String nextDb = "";
        rs.open(sql);
        if (rs.getNextRow( )) {
            nextDb = rs.getColumnString(1);
        }

        // close the result set
        rs.close( );

        return nextDb;
    }

    /**
     * Given a database name, return the alias name.
     *
     * @param dbName database name
     */
    public String getDatabaseAlias(String dbName) throws Exception {
        String alias = "";

        // no alias for an empty database name
        if (dbName.length( ) == 0) {
            // An empty name returns "" without querying the server.
            return alias;
        }

        String sql = new MessageText("SELECT db_property( 'Alias', {0} )", dbName).toString( );

        ASResultSet rs = new ASResultSet(this);

        rs.open(sql);
        if (rs.getNextRow( )) {
            alias = rs.getColumnString(1);
        }

        // close the result set
        rs.close( );

        return alias;
    }

    /**
     * Client message handler: receives and processes all errors and warnings.
     */
    class ASMessageHandler implements SybMessageHandler {
        public SQLException messageHandler(SQLException sqle) {
            // handle the warning messages
            boolean handled = handleMessage (sqle);

            // do not continue processing warnings
            if (handled) {
                // A null return drops a handled message. Messages that were not handled go back to
                // the driver unchanged.
                sqle = null;
            }

            return sqle;
        }

        /**
         * Process the warning.
         *
         * @param sqle error
         */
        protected boolean handleMessage(SQLException sqle) {
            // assure that this message handler is in the context of a query
            boolean handled = false;

            // Only driver-level informational messages are handled: error code 0, no SQL state,
            // and warnings only. The EedInfo casts below rely on the driver passing such objects.
            if (sqle.getErrorCode( ) == 0 && sqle.getSQLState( ) == null && Support.justWarnings(sqle)) {
                // get the basic message
                String logmessage = MessageText.getSQLExceptionMessage(sqle, true);

                // place the message into the log
                if (((EedInfo)sqle).getSeverity() >= 11) {
                    // severity 11 or higher is logged as a warning
                    Support.addLogEntry(2, getClass( ), logmessage,
                            logmessage);
                } else {
                    // this is the default priority
                    Support.addLogEntry(1, getClass( ), logmessage,
                            logmessage);
                }

                // append the basic message to the DBCC stack
                addStringToDBCCStack(logmessage);

                // message has been handled
                handled = true;

                // extended information?
                if (((EedInfo)sqle).getStatus( ) != 0) {
                    // get any extended information
                    ResultSet rs = ((EedInfo)sqle).getEedParams( );

                    try {
                        handleExtendedEedInfo(rs);
                    } catch (SQLException specinfoEx) {
                        // get the exception message
                        String msg = "Unable to display Eed Params: "
                                + specinfoEx.toString( ) + ": sqlState = "
                                + specinfoEx.getSQLState( );

                        // handle exception
                        Support.addLogEntry(0, getClass( ), msg, msg);
                    }
                }
            }
            return handled;
        }

        /**
         * Process the error
         */
        protected void handleExtendedEedInfo(ResultSet rs) throws SQLException {
            ResultSetMetaData rsMetaData = rs.getMetaData( );

            // get the number of columns
            int numCols = rsMetaData.getColumnCount( );

            // get the column labels
            String colName;
            int col;
            String colHeadersLine = "";
            for (col = 1; col <= numCols; col++) {
                if (col > 1) {
                    colHeadersLine += "\t";
                }
                colName = rsMetaData.getColumnLabel(col);
                colHeadersLine += colName;
            }

            // add the column header to the stack
            addStringToDBCCStack(colHeadersLine);

            // append the rows
            while (rs.next()) {
                colHeadersLine = "";
                for (col = 1; col <= numCols; col++) {
                    if (col > 1) {
                        colHeadersLine += "\t";
                    }

                    // get the column value
                    if (rs.wasNull( )) {
                        colHeadersLine += "NULL";
                    } else {
                        colHeadersLine += rs.getString(col);
                    }
                }
                // add the line to the stack
                addStringToDBCCStack(colHeadersLine);
            }
        }
    }

    /**
     * Add a string to the DBCC stack
     *
     * @param str message
     */
    private void addStringToDBCCStack(String str) {
        // Null messages are ignored so "null" never lands in the DBCC stack.
        if (str == null) {
            return;
        }
        appendDBCCStack(str);
    }

    /*
     * Version-processing methods
     */

    /**
     * Process the server version string and retrieve key characteristics.
     */
    private void processVersionString( )  throws SQLException{
        // retrieve some key data points
        String sqlText = "select @@servername, @@version, low, db_name(), suser_name() "
            + "from master.dbo.spt_values where number = 1 and type = 'E'";
        ASResultSet rs = new ASResultSet(this);
        rs.open(sqlText);

        // Each query here is expected to return exactly one row. The first row is read without
        // checking the result of getNextRow.
        rs.getNextRow( );

        // retrieve the values and advance to next column
        int colIndex = 1;
        _serverServerName = rs.getColumnString(colIndex++);
        _versionString = rs.getColumnString(colIndex++);
        _pageSize = rs.getColumnInt(colIndex++);
        // db_name() is the database the login landed in. getURL() appends it, so every later
        // open() reconnects straight into this database.
        _databaseName = rs.getColumnString(colIndex++);
        _currentUser = rs.getColumnString(colIndex++);
        rs.close( );

        // The sort order row must belong to the same character set as the charset row. That is why
        // b.csid and a.id are both tied to the same syscurconfigs value.
        sqlText = "select @@language, charset = a.name, charset_description = a.description, "
            + "sort_order = b.name, sort_order_description = b.description "
            + "from master.dbo.syscharsets a, master.dbo.syscharsets b "
            + "where a.id = (select value from master.dbo.syscurconfigs where config = 131) "
            + "and b.id = (select value from master.dbo.syscurconfigs where config = 123) "
            + "and b.csid = (select value from master.dbo.syscurconfigs where config = 131)";
        rs.open(sqlText);
        rs.getNextRow( );

        colIndex = 1;
        _language = rs.getColumnString(colIndex++);
        _serverCharSet = rs.getColumnString(colIndex++);
        _charSetDescription = rs.getColumnString(colIndex++);
        _sortOrder = rs.getColumnString(colIndex++);
        _sortOrderDescription = rs.getColumnString(colIndex++);

        // locate the dataserver name in the version string
        String dname = MessageText.getString("DNAME_ASE");

        StringTokenizer st = new StringTokenizer(_versionString, "/");
        short count = (short)st.countTokens( );

        // The array gets one slot more than there are tokens, and that extra slot holds "". With
        // _offset at 0, an index equal to count reads this empty slot. The branches below point
        // the codeline (and, in the last branch, build1) there when the version string carries no
        // such field.
        _serverAttributes = new String[count + 1];
        _serverAttributes[count] = "";
        short item = 0;
        String attr;
        while(st.hasMoreTokens()) {
            attr = st.nextToken( );
            // Every attribute index below is relative to the position of the token that equals the
            // dataserver name. This makes the layout hold even if the version string has text
            // before that name.
            if (attr.equals(dname)) { _offset = item; }
            _serverAttributes[item++] = attr;
        }

        // The index layout is worked out only on the first call for this instance, because
        // _serverTypeIndx starts at -1 and is set to 0 here. Later calls from open() still rebuild
        // _serverAttributes and _offset, but they keep the indices chosen the first time.
        if (_serverTypeIndx == -1) {
            _serverTypeIndx = 0;
            _serverVersionIndx = 1;

            // attribute after the dataserver name is the version
            _serverVersion = _serverAttributes[_offset + _serverVersionIndx];
            String build1Attr = _serverAttributes[_offset + 2];
            // longer attribute is the build number!
            if (_serverAttributes[_offset + 3].length( ) > build1Attr.length( )) {
                _serverReleaseIndx = 2;
                _serverBuild1Indx = 3;
            } else {
                _serverBuild1Indx = 2;
                _serverReleaseIndx = 3;
            }

            // 12.5 or higher and enough elements: version string contains
            // a line with build date and number etc. separated by /
            if ( _serverVersion.compareTo(VERSION_125) >= 0 && count > 10) {
                    _serverPlatformIndx = 4;
                    _serverOSIndx = 5;
                    _serverCodelineIndx = 6;
                    _serverBuild2Indx = 7;
                    _serverArchitectureIndx = 8;
                    _serverBuild3Indx = 9;
                    // The build date is always the last token, whatever the layout.
                    _serverDateIndx = count-1;
            } else if (count == 10) {
                _serverPlatformIndx = 4;
                _serverOSIndx = 5;
                _serverCodelineIndx = count;
                _serverBuild2Indx = 6;
                _serverArchitectureIndx = 7;
                _serverBuild3Indx = 8;
                _serverDateIndx = count-1;
            }  else {
                _serverBuild1Indx = count;
                _serverPlatformIndx = 3;
                _serverOSIndx = 4;
                _serverCodelineIndx = count;
                _serverBuild2Indx = 5;
                _serverArchitectureIndx = 6;
                _serverBuild3Indx = 7;
                _serverDateIndx = count-1;
            }
        }

        rs.close( );

        // query @@maxpagesize on 12.5 or higher, otherwise use the page size
        if (_serverVersion.compareTo(VERSION_125) >= 0) {
            rs.open("select @@maxpagesize");
            rs.getNextRow();
            _maxPageSize = rs.getColumnInt(1);

        } else {
            _maxPageSize = _pageSize;
        }
    }

    /**
     * Retrieve the server version string.
     */
    public String getServerVersion( ) {
        return _serverVersion;
    }

    public final String getVersionString( ) {
        return _versionString;
    }

    public String getHostName( ) {
        return _hostName;
    }

    public String getLanguage( ) {
        return _language;
    }

    public String getCharSetDescription( ) {
        return _charSetDescription;
    }

    public String getSortOrderDescription( ) {
        return _sortOrderDescription;
    }

    public String getType( ) {
        return _serverAttributes[_offset + _serverTypeIndx];
    }

    public String getReleaseType( ) {
        String attr = _serverAttributes[_offset + _serverReleaseIndx];

        // Only the first letter of the release field decides the result. "a" or "A" means alpha,
        // "b" or "B" means beta, and anything else means production.
        if (attr.startsWith("a") || attr.startsWith("A")) {
            return MessageText.getString("MSG_ALPHA");
        } else if (attr.startsWith("b") || attr.startsWith("B")) {
            return MessageText.getString("MSG_BETA");
        } else {
            return MessageText.getString("MSG_PRODUCTION");
        }
    }

    public String getPlatform( ) {
        StringBuffer platform = new StringBuffer( );
        // The result reads as "platform (architecture)".
        platform.append(_serverAttributes[_offset + _serverPlatformIndx]);
        platform.append(" (");
        platform.append(_serverAttributes[_offset + _serverArchitectureIndx]);
        platform.append(")");
        return platform.toString();
    }

    public String getOperatingSystem( ) {
        return _serverAttributes[_offset + _serverOSIndx];
    }

    public String getBuild1( ) {
        return _serverAttributes[_offset + _serverBuild1Indx];
    }

    public String getBuild2( ) {
        return _serverAttributes[_offset + _serverBuild2Indx];
    }

    public String getBuildDate( ) {
        return _serverAttributes[_offset + _serverDateIndx];
    }

    public String getVersion( ) {
        return _serverAttributes[_offset + _serverVersionIndx];
    }

    /**
     * Get parent ASEProvider
     */
    public ASEProvider getASEProvider( ) {
        return _aseProvider;
    }

    /**
     * Get the display name
     */
    public String getDisplayName( ) {
        return getConnectionDisplayName(getServerName(), getCurrentUser(), _id);
    }

    public static String getConnectionDisplayName(String serverName, String user, int id) {
        StringBuffer sb = new StringBuffer( );
        sb.append(serverName);
        sb.append(" (");
        sb.append(user);
        sb.append(")");

        // generate the display name
        String displayName = null;

        if (id == 0) {
            displayName = sb.toString( );
        } else {
            displayName = sb.toString( ) + ": " + String.valueOf(id);
        }

        // While a server is marked, its display name carries the shutdown suffix. For example,
        // "SRV (sa): 2" becomes "SRV (sa): 2 (…)".
        if (isShutdownServer(serverName)) {
            displayName += " (" + MessageText.getString("SHUTDOWN_IN_PROGESS") + ")";
        }

        return displayName;
    }

    /*
     * Methods for registering and unregistering SQL listeners
     */

    /**
     * Add a SQL listener.
     */
    public void addSQLListener(SQLListener sqllistener) {
        _sqlListeners.addElement(sqllistener);
    }

    /**
     * Remove a SQL listener.
     */
    public void removeSQLListener(SQLListener sqllistener) {
        _sqlListeners.removeElement(sqllistener);
    }

    public boolean hasSQLListeners( ) {
        return _sqlListeners.size( ) > 0;
    }

    public Enumeration getSQLListeners( ) {
        return _sqlListeners.elements( );
    }

    /**
     * Initialize the EJB connection: call the other initializeJaguarRepository method
     *
     * @param String portNum: port number
     */
    public boolean initializeJaguarRepository(String portNum) throws Exception {
        // The first attempt and up to five retries make at most six calls, each preceded by a 3 s
        // sleep. An interrupt skips the counter, so interrupted waits are not counted as retries.
        final int MAX_RETRIES = 5;
        int retry = 0;

        // see if the EJB connections are ready
        if (!EJB_CONNECTION_READY) {
            // get the class loader for the current thread
            Thread.currentThread( ).setContextClassLoader(this.getClass( ).getClassLoader( ));

            // path separator for this OS
            String severPathDelimiter = ";";
            // Classpath entries are separated by ";" on Windows and ":" elsewhere.
            if (!ASEUtils.OS_WINDOWS) {
                severPathDelimiter = ":";
            }

            // append the provider classpath to the system classpath
            String jaguarClassPath = new ASEProvider().getLoader( ).getProviderClasspath( );
            String classPath = System.getProperty("java.class.path");
            classPath +=  severPathDelimiter + jaguarClassPath;

            // reinitialize the classpath
            System.setProperty("java.class.path", classPath);

            // set the EJB connections to ready
            EJB_CONNECTION_READY = true;
        }

        boolean repositoryInitialized;

        // retry every three seconds until the repository is initialized
        while (!(repositoryInitialized = initializeJaguarRepository_cont(portNum))) {
            try {
                // wait for three seconds
                Thread.sleep(3000);

                if (retry != MAX_RETRIES) {
                    retry++;
                    continue;
                }
            } catch (InterruptedException ie) {
                continue;
            }

            break;
        }

        return repositoryInitialized;
    }

    /**
     * Initialize the EJB connection: internal method that gets called on the interval timing.
     *
     * @param String portNum: port number
     */
    public boolean initializeJaguarRepository_cont(String portNum) throws Exception {
        // retrieve the login information
        _JaguarUserName = (String)_props.get(JDBC_PROP_USER);
        _JaguarUserPassword = (String)_props.get(JDBC_PROP_PASSWORD);
        _JaguarHost = _hostName;
        _JaguarPort = portNum;

        final int RETRY = 5;
        int tries = 0;
        boolean passwordException = false;

        // retry until the repository is created or the retries are used up
        while (tries <= RETRY) {
            try {
                // wait for three seconds
                Thread.sleep(3000);
            } catch (InterruptedException ie) {
            }

            try {
                // create the repository
                _theRepository = new JRepository(_JaguarUserName, _JaguarUserPassword,
                        _JaguarHost, _JaguarPort, false, _mode);
            } catch (Exception e) {
                // repository creation failed
                passwordException = true;
                tries++;
                continue;
            }

            break;
        } // end while (tries <= RETRY)

        boolean repositoryInitialized = false;
        // When every attempt failed and no repository exists, a message-less Exception is thrown,
        // so the outer retry loop never sees false in that case. A repository left from an earlier
        // call still counts as success.
        if (_theRepository == null && passwordException) {
            // throw the exception to the client
            throw new Exception( );
        }

        if (_theRepository != null) {
            // was able to initialize the repository
            repositoryInitialized = true;
        }

        return repositoryInitialized;
    }

    /**
     * Initialize the server reference.
     *
     * @param String serverName: server to connect to
     */
    public void initializeServerReference(String serverName) throws Exception {
        // check the repository
        if (_theRepository == null) {
            // initializeJaguarRepository must have succeeded before a server reference can be
            // made.
            throw new Exception(MessageText.getString("ERR_REPOSITORY_CREATE_FAIL"));
        }

        // create the server
        _jserver = _theRepository.getServer(serverName);
    }

    /**
     * Return the server reference.
     *
     * @return JServer: the jserver
     */
    public JServer getEJBServerReference( ) throws Exception {
        if (_jserver == null) {
            throw new Exception(MessageText.getString("ERR_JSERVER_CREATE_FAIL"));
        }

        return _jserver;
    }

    /**
     * Return the JaguarRepository
     *
     * @return JRepository: the repository
     */
    public JRepository getJaguarRepository( ) throws Exception {
        if (_theRepository == null) {
            throw new Exception(MessageText.getString("ERR_REPOSITORY_CREATE_FAIL"));
        }

        return _theRepository;
    }

    /**
     * Getters to store original data points
     */
    public String getJaguarUserName( ) {
        return _JaguarUserName;
    }

    public String getJaguarUserPassword( ) {
        return _JaguarUserPassword;
    }

    public String getJaguarHost( ) {
        return _JaguarHost;
    }

    public String getJaguarPort( ) {
        return _JaguarPort;
    }

    /*
     * Shutdown server tracking
     */

    /**
     * Add a shutdown server.
     */
    public static void addShutdownServer(String serverName) {
        // The set is static and keyed by server name, so marking one server covers every
        // connection to it.
        _shutdownServers.add(serverName);
    }

    /**
     * Remove a shutdown server.
     */
    public static void removeShutdownServer(String serverName) {
        _shutdownServers.remove(serverName);
    }

    /**
     * Check if a server is being shutdown
     *
     * @param  serverName server name
     */
    public static boolean isShutdownServer(String serverName) {
        return _shutdownServers.contains(serverName);
    }

    /**
     * Checks if the user has the named role.
     *
     * @param role role name
     * @return true or false
     */
    public boolean hasRole(String role) throws SQLException {
        // get the SQL text
        String sqlText = SQLs.getString("select proc_role(''{0}'')", role);

        ASResultSet rset = getRSet();

        rset.open(sqlText);
        rset.getNextRow();

        int result = rset.getColumnInt(1);

        rset.close();

        return result > 0;
    }

    /**
     * Checks if the installation has a license.
     *
     * @param String licAttr the attribute
     */
    public boolean hasLicense(String licAttr) throws SQLException {
        // get the SQL text
        String sqlText = SQLs.getString("select isnull(license_enabled(''{0}''),0)", licAttr);

        getRSet( ).open(sqlText);

        // advance the cursor
        getRSet( ).getNextRow();

        // check if the license attribute is present
        return getRSet( ).getColumnInt(1) == 1;
    }

    /** Used by clients to retrieve the configured value */
    public int getSPConfigConfigValue(String configOptName) throws SQLException {
        // The configured value is taken from column 4 of the first sp_configure row, and the run
        // value from column 5.
        return getSPConfigValue(configOptName, 4);
    }

    /** Used by clients to retrieve the running value */
    public int getSPConfigRunValue(String configOptName) throws SQLException {
        return getSPConfigValue(configOptName, 5);
    }

    /** Retrieve the state of the configuration option (running or configured) */
    private int getSPConfigValue(String configOptName, int col) throws SQLException {
        String sqlText = SQLs.getString("sp_configure ''{0}''", configOptName);
        getRSet( ).open(sqlText);
        getRSet( ).getNextRow( );

        int value = getRSet( ).getColumnInt(col);
        getRSet( ).close( );
        return value;
    }

    /** Retrieve the current ASResultSet for this connection */
    public ASResultSet getRSet( ) {
        // One result set is shared by all helpers that call getRSet. Each open() on it replaces
        // the previous query, so those helpers must not be nested.
        if (_rset == null) {
            _rset = new ASResultSet(this);
        }

        return _rset;
    }

    /**
     * Checks if the sp_dbextend is installed.
     */
    public boolean isExpansionProcedureInstalled() throws SQLException {
        // ensure the procedure exists
        String sqlText = "select 'yes' from sybsystemprocs.dbo.sysobjects where type = 'P' and "
            + "name = 'sp_dbextend' ";
        getRSet( ).open(sqlText);
        if (getRSet( ).getNextRow()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Enable or disable CIS RPC handling in the server
     */
    public void setCISRPCHandler(boolean set) throws SQLException {
        String sqlText = SQLs.getString("set cis_rpc_handling {0}", set ? "on" : "off");
        executeCommand(sqlText);
    }
}
