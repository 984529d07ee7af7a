package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * Holds a server's single Job Scheduler registration as three string columns: server name, machine
 * name and port, indexed by the RJSDEF_* constants.
 */
public class RegisteredJSSO extends ASEBaseItemSO {

	private boolean traceThis = false;
	private boolean detailedTraceThis = false; // This can be set to true to
												// trace more details

	/**
	 * Column list will store all the infomation about the registered JS: Server
	 * name= (column 1) JS machine name = (column 2) JS server port = (column 3)
	 */
	private String[] _columns;

	private ASConnection _localConn;
	private boolean _isRegistered = false;

	// Column positions as shown in the table
	public static final int RJSDEF_JS_SERVER = 0;
	public static final int RJSDEF_MACHINE = 1;
	public static final int RJSDEF_PORT = 2;

	/**
	 * Constructor.
	 * 
	 * @param connection
	 * @param so
	 */

	public RegisteredJSSO(ASConnection connection, ServerSO so) {
		
		super(connection, so);
		super.setName("DNAME_REGISTER_JS");
		this._localConn = connection;
		// init(null) must run before getRegisteredJS(), because the setters write into _columns
		// and would hit a null array without it.
		init(null);
		detailedTraceThis("Constructor for RegisteredJSSO(conn, parent)");
		getRegisteredJS();
	}

	/**
	 * 
	 * @param columns
	 */
	public void init(String[] columns) {
		this.setType("REGISTERED_JS");
		if (columns == null) {
			setColumns(getDefaultColumns());
		} else {
			initColumns(columns);
		}
	}

	/**
	 * Each call returns a new array, so instances never share column storage.
	 */
	private String[] getDefaultColumns() {
		return new String[] { "", "", "" };
	}

	/**
	 * place any column values into the _columns member. Fill with defaults if nessasary.
	 * @param columns
	 */
	private void initColumns(String[] columns) {
		setColumns(getDefaultColumns());

		// Entries past the three known columns are ignored. A shorter array leaves the remaining
		// columns as empty strings.
		for (int i = 0; i < columns.length && i < 3; ++i) {
			setColumn(i, columns[i] );
		}
	}

	/**
	 * Get information about the registered JS, if any. Store in the RegisteredJSSO 
	 * instance.
	 **/
	public void getRegisteredJS() {
		ASResultSet rSet = this.getRSet();

		try {
			rSet.open("exec sp_rjs_retrieve");
			if (rSet.getNextRow()) {
				this.setJSServerName(rSet.getColumnString(1));
				this.setJSMachineName(rSet.getColumnString(2));
				this.setJSServerPort(Integer.parseInt(rSet.getColumnString(3)));
				// Only the first row returned by sp_rjs_retrieve is read. Any further rows are
				// ignored.
				_isRegistered = true;
			} else {
				_isRegistered = false;
			}
			if (detailedTraceThis) {
				displayReceivedColumns();
			}
			rSet.close();
		} catch (SQLException sqle) {
			// A failed lookup is treated as not registered
			_isRegistered = false;
		}
	}

	public void registerJS() throws SQLException {
		traceThis("Register a Job Scheduler");
		// Use the information in the RegisteredJS UI element
		// to register the JS.
		String regCommand = SQLs
				.getString(
						"exec sp_rjs_register @js_server=''{0}'', @host_name=''{1}'', @host_port={2}",
						quoteLiteral(getJSServerName()), quoteLiteral(getJSMachineName()),
						getJSServerPort() + "");
		traceThis(regCommand);
		// If the command throws, _isRegistered keeps its previous value.
		_localConn.executeCommand(regCommand);

		// Set state to registered after completing registration.
		_isRegistered = true;
	}

	public void unregister(String jsServer, String hostName, int hostPort)
			throws SQLException {
		traceThis("Unregister a Job Scheduler");
		String cmd = SQLs
				.getString(
						"exec sp_rjs_unregister @js_server=''{0}'', @host_name=''{1}'', @host_port={2}",
						quoteLiteral(jsServer), quoteLiteral(hostName),
						hostPort + "");

		traceThis(cmd);
		_localConn.executeCommand(cmd);
	}

	/**
	 * Re-running the register procedure with the current column values is the whole update.
	 */
	public void update() throws SQLException {
		// Updating a registered JS is done by re-registering it
		registerJS();
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. O'Hare
	 * becomes O''Hare. A null value throws NullPointerException.
	 */
	private static String quoteLiteral(String value) {
		return value.replace("'", "''");
	}

	public Object[] getAttributes() {
		// The name comes first, then the three columns in RJSDEF_* order.
		return new String[] { getName(), _columns[0], _columns[1], _columns[2] };
	}

	/**
	 * @param columns
	 *            The columns to set.
	 */
	public void setColumns(String[] columns) {
		_columns = columns;
	}

	/**
	 * @return Returns the columns.
	 */
	public String[] getColumns() {
		return _columns;
	}
	
	public String getColumn(int colIndex) {
		// An index past the end returns "" instead of throwing. A negative index still throws.
		if (colIndex >= _columns.length) { return ""; }
		
		return _columns[colIndex];
	}

	public void setColumn(int colIndex, String name) {
		// Writes past the end of the array are dropped without error.
		if (colIndex < _columns.length) {
			_columns[colIndex] = name;
		}
	}

	/**
	 * Sets the name of the JS.
	 * 
	 * @param jsName
	 */
	public void setJSServerName(String jsName) {
		_columns[RJSDEF_JS_SERVER] = jsName.trim();
	}

	/**
	 * Sets the name of the JS Machine.
	 * 
	 * @param JSMachineName
	 */
	public void setJSMachineName(String JSMachineName) {
		_columns[RJSDEF_MACHINE] = JSMachineName.trim();
	}

	/**
	 * Sets the JS Port.
	 * 
	 * @param JSServerPort
	 */
	public void setJSServerPort(int JSServerPort) {
		// The port is kept as decimal text, e.g. 4100 becomes "4100".
		_columns[RJSDEF_PORT] = JSServerPort + "";
	}

	/**
	 * Returns the name of the JS.
	 * 
	 * @return The registered Job Scheduler name.
	 */
	public String getJSServerName() {
		return _columns[RJSDEF_JS_SERVER].trim();
	}

	/**
	 * Returns the name of the JS Machine.
	 * 
	 * @return The registered JS Machine name.
	 */
	public String getJSMachineName() {
		return _columns[RJSDEF_MACHINE].trim();
	}

	/**
	 * Returns the JS Port number.
	 * 
	 * @return The registered JS port, or 0 if it is not a number.
	 */
	public int getJSServerPort() {
		try {
			// The default empty column fails to parse, so a port that was never set reads as 0.
			return Integer.parseInt(_columns[RJSDEF_PORT]);
		} catch (NumberFormatException nfe) {
			return 0;
		}
	}

	/**
	 * Returns the status of the JS. Registered is true.
	 * 
	 * @return Whether the JS is registered.
	 */
	public boolean isRegistered() {
		// While the flag is false, every call queries the server again. Once it is true, it is
		// returned without a query.
		if (!_isRegistered) {
			// Verify whether the JS is registered or not.
			getRegisteredJS();
		}
		return _isRegistered;
	}

	/**
	 * This is a debug method. It prints to standard output all of the values
	 * that were received from the database. Columns.
	 */
	public void displayReceivedColumns() {

		System.out.println("------------------------------");
		System.out.println("BEGIN DISPLAY COLUMNS");
		System.out.println("RJSDEF_JS_SERVER = " + getColumn(RJSDEF_JS_SERVER));
		System.out.println("RJSDEF_MACHINE = " + getColumn(RJSDEF_MACHINE));
		System.out.println("RJSDEF_PORT = " + getColumn(RJSDEF_PORT));
		System.out.println("------------------------------");
	}

	public void traceThis(String msg)
	{
		if (traceThis) {
			System.out.println(msg);
		}
	}
	
	public void detailedTraceThis(String msg)
	{
		if (detailedTraceThis) {
			System.out.println(msg);
		}
	}
}
