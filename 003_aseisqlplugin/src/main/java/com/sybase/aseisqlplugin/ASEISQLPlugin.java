package com.sybase.aseisqlplugin;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.logon.JDBCDrivers;
import com.sybase.asa.logon.LogonException;
import com.sybase.asa.logon.LogonSource;
import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.ase.logon.ASEDatabaseSource;
import com.sybase.ase.logon.NewPasswordDialogProxy;
import com.sybase.customization.Customizable;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.jdbcx.SybConnection;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.CommandLineOption;
import com.sybase.util.CommandLineOptionMetaData;
import com.sybase.util.CommandLineParser;
import com.sybase.util.LineSplitter;
import com.sybase.util.ReflectionProxyException;
import com.sybase.util.SybOptionPane;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import sybase.isql.ISQLConnection;
import sybase.isql.ISQLHost;
import sybase.isql.ISQLPlanViewer;
import sybase.isql.ISQLPlugin;
import sybase.isql.ISQLPluginException;
import sybase.isql.ISQLPreference;

/**
 * All state is static and shared by every connection: the plugin instance, the host, the
 * per-connection data and the default preferences.
 */
public class ASEISQLPlugin implements ISQLPlugin {

    private final static int CONNECTION_STRING    = 0;
	private final static int COMMAND_DELIMITER    = 1;
    private final static int HOST                 = 2;
    private final static int PORT                 = 3;
    private final static int DEFAULT_TO_ASE    = 5;
    private final static int UNKNOWN_OPTION       = 6;

    /**
     * Filled by initializeConnection; every per-connection preference lookup goes through this
     * table.
     */
    private static Hashtable<ISQLConnection,ConnectionData> _connectionDataTable; 

    private static ASEISQLPlugin _this;
    private static ISQLHost _isqlHost;

    private static HelpViewer _helpViewer;

    // Preference names paired with their default values.
    private static final String[] PreferenceNamesAndDefaults = {

        "autoRefetch",                  "1",
        "nulls",                        "(NULL)",
        "maximumDisplayedRows",         "500",
        "showMultipleResultSets",       "1",
        "truncationLength",             "256",
        "showResultsWithGrids",         "1",
        "disableResultsEditing",        "0",
        "showResultsRowNumber",         "1",
        "resultSetFont",                "(SYSTEM)",
        "showResultsForAllStatements",  "0",
        "autoCommit",                   "On",
        "commandDelimiter",             ";",
        "commitOnExit",                 "On",

    };

        // default preference objects provide defaults and lock state for the preferences
        // and are shared as the base objects for each connection
    static Hashtable<String,Preference> _defaultPreferences = null;

    /**
     * Each construction replaces the static instance and the static table, dropping data for any
     * connection registered before.
     */
    public ASEISQLPlugin() {
        _this = this;
        // The Hashtable's key is the ISQLConnection and the value is ConnectionData.
        _connectionDataTable = new Hashtable<ISQLConnection,ConnectionData>();
    }

    private CommandLineOptionMetaData[] getCommandLineOptionMetaData() {

        CommandLineOptionMetaData[] metaData = new CommandLineOptionMetaData[6];
        
        metaData[0] = new CommandLineOptionMetaData("d",    1, COMMAND_DELIMITER);
        metaData[1] = new CommandLineOptionMetaData("c",    1, CONNECTION_STRING);
        metaData[2] = new CommandLineOptionMetaData("ase",  0, DEFAULT_TO_ASE);
        metaData[3] = new CommandLineOptionMetaData("host", 1, HOST);
        metaData[4] = new CommandLineOptionMetaData("port", 2, PORT);
        metaData[5] = new CommandLineOptionMetaData("",     6, UNKNOWN_OPTION);
        
        return metaData;
    }

    /**
    * A method for processing the command line options. The options that
    * we are interested in are related to how to connect to the database.
    * These are collected into the string array that is returned, while the
    * -d option sets the command delimiter override. If no options are
    * collected, the given array is returned unchanged.
	*/
    public String[] processCommandLineOptions(String[] a) {
        ArrayList options = new ArrayList();
        String[] result;

        try {
            CommandLineOption[] clo = CommandLineParser.parse("dbisql", a, getCommandLineOptionMetaData());
            if (clo != null) {
                int i;
                for (i = 0; i < clo.length; i++) {
                    switch(clo[i].getID()) {
                        case CONNECTION_STRING:
                            options.add("-c");
                            options.add(clo[i].getValue());
                            break;
						case COMMAND_DELIMITER:
							// We're presuming the -d option is given on the command line only.
							Preference.setCommandDelimiterOverride(clo[i].getValue());
							break;
                        case HOST:
                            options.add("-host");
                            options.add(clo[i].getValue());
                            break;
                        case PORT:
                            options.add("-port");
                            // The port is passed through getIntValue and back to text, so its form
                            // is normalised.
                            options.add(Integer.toString(clo[i].getIntValue()));
                            break;
                        case UNKNOWN_OPTION:
                            options.add(clo[i].getValue());
                            break;
                    }
                }
            }
        } catch (IllegalArgumentException e) {/*ignore*/}
        if (options.size() == 0)
            result = a;
        else {
            result = new String[options.size()];
            options.toArray(result);
        }
        return result;
    }

    public AbstractConnectionInfo getConnectionInfoFromCommandLineOptions(String[] a, CommandLineOptionAffinity commandLineOptionAffinity) {
        ASEConnectionInfo result = null;
        try {
            CommandLineOption[] clo = CommandLineParser.parse("dbisql", a, getCommandLineOptionMetaData());
            if (clo != null) {
                int i;
               
                boolean shouldMakeConnectionInfoObject = true;
                
                // With an affinity, only build connection info when -ase was given.
                if(commandLineOptionAffinity != CommandLineOptionAffinity.NONE) {
                    
                    shouldMakeConnectionInfoObject = false;
                    
                    for (i = 0; i < clo.length; i++) {
                        if(clo[i].getID() == DEFAULT_TO_ASE) {
                            shouldMakeConnectionInfoObject = true;
                            break;
                        }
                    }
                }
                
                if(shouldMakeConnectionInfoObject)
                {
                    result = new ASEConnectionInfo();
                    // Options apply in command-line order, so a later -host or -port overrides one
                    // merged earlier from -c.
                    for (i = 0; i < clo.length; i++) {
                        switch(clo[i].getID()) {
                            case CONNECTION_STRING:
                                result.mergeConnectionString(clo[i].getValue());
                                break;
                            case HOST:
                                result.host = clo[i].getValue();
                                break;
                            case PORT:
                                result.port = clo[i].getIntValue();
                                break;
                        }
                    }
                }
            }
        } catch (IllegalArgumentException e) {/*ignore*/}
        return result;
    }

    public AbstractConnectionInfo getConnectionInfo() {
        ASEConnectionInfo ci = new ASEConnectionInfo();
        ci.setProperty("APPLICATIONNAME", "DBISQL");
        return ci;
    }

    public boolean supportsODBCDriver(String driver) {
        return false;
    }

    public Connection connect(ISQLConnection isqlConnection, AbstractConnectionInfo info) throws ISQLPluginException {
        Connection result = null;
        SQLException jdbcException = null;
        try {
            // Use this plugin's class loader to load the JDBC driver.
            info.setClassLoader(this.getClass().getClassLoader());
            result = JDBCDrivers.connect(info);
        } catch (ClassNotFoundException cnfe) {
            throw new ISQLPluginException(ASEBundleBase.getBundle().getString("ERR_COULD_NOT_LOAD_DATABASE_DRIVER"), cnfe);
        } catch (SQLException sqle) {
            if ("01ZZZ".equals(sqle.getSQLState())) {
                // SQLSTATE 01ZZZ is treated as an expired password:
                // ask for a new one until the login succeeds or the user cancels.
                try {
                    NewPasswordDialogProxy pwdLookup = null;
                    String newPassword = null;
                    String ncs;  // new connection string
                    // A new dialog is built on every pass, prefilled with the last rejected
                    // password, until a login succeeds or the user cancels.
                    while( (pwdLookup = new NewPasswordDialogProxy(null, info.getPassword(), this.getClass().getClassLoader()) ) != null) {
                        if( newPassword != null)  // prefill the previously entered password
                            pwdLookup.setNewPassword( newPassword);
                        if( (newPassword = pwdLookup.create()) != null) {
                            if ((ncs = info.getURL() + "?NEWPASSWORD=" + newPassword) != null) {
                                try {
                                    // The new password travels as a NEWPASSWORD URL parameter;
                                    // info must be an ASEConnectionInfo for the properties cast.
                                    result = DriverManager.getConnection(ncs.toString(), ((ASEConnectionInfo)info).getProperties());
                                    // The stored password changes only after the server accepts
                                    // the new one.
                                    info.setPassword(newPassword);
                                    jdbcException = null;
                                    break; // no exception we have result, so exit while loop
                                } catch (SQLException sqle2) {
                                    SybOptionPane.showMessageDialog((Component)pwdLookup.getObject(),
                                                                    sqle2.getMessage(),
                                                                    ASEBundleBase.getBundle().getString("ISQL_CAPTION"),
                                                                    JOptionPane.ERROR_MESSAGE);
                                }
                            }
                        } else {
                            jdbcException = sqle; // user cancelled password change, report the original failure
                            break;
                        }
                    }
                } catch (ReflectionProxyException rpe) {} // failed to construct UI object, do not report
            } else
                // remember the exception for reporting, then surround and re-throw
                jdbcException = sqle;

            // jdbcException is null here after a successful change or when the dialog could not be
            // built; in the latter case result is also null and connect returns null without
            // throwing.
            if (jdbcException != null)
                throw new ISQLPluginException(ASEBundleBase.getBundle().getFormattedString("ERR_COULD_NOT_CONNECT",
                                                                                            jdbcException.getLocalizedMessage()),
                                                                                            jdbcException);
        } catch (LogonException ce) {
            if (ce.getMessage() == null)
                ce.getMessage();
            throw new ISQLPluginException(ASEBundleBase.getBundle().getFormattedString("ERR_COULD_NOT_CONNECT",
                                                                                        ce.getLocalizedMessage()), ce);
        }
        // Perform customized initialization for the newly made connection.
        if (isqlConnection != null && result != null) {
            // Registration has to happen before the connection is used, since the preference
            // getters look the connection up in _connectionDataTable.
            initializeConnection(isqlConnection, result);
        }
        
        return result;
    }

    static ConnectionData getConnectionData(ISQLConnection isqlConnection) {
        return _connectionDataTable.get(isqlConnection);
    }

    public void disconnect(ISQLConnection isqlConnection) throws ISQLPluginException {

        Connection connection = isqlConnection.getJDBCConnection();
		boolean doThrowExceptionOnExit = true;

        // Reset the message handler set when the connection was initially established,
        // so the old message handler can be garbage collected.
        if (connection instanceof SybConnection) {
            ((SybConnection)connection).setSybMessageHandler(null);
        }

		// Commit happens only for exactly "On"; the comparison is case-sensitive.
		String propertyValue = getStringPreference(isqlConnection, "commitOnExit");
		if ("On".equals(propertyValue)) {

			try {
				if (!connection.isClosed()) {
					connection.commit();
				}
			} catch (SQLException jdbcException) {
				String message = gatherSQLExceptionInfo("ERR_COULD_NOT_COMMIT_BEFORE_DISCONNECTING", jdbcException);
				_isqlHost.getDefaultIO().writeln(message, 2);

				// The commit failure has already been reported, so a later close failure is not thrown.
				doThrowExceptionOnExit = false;
			}
		}

		try {
			if (!connection.isClosed()) {
				connection.close();
			}
		} catch (SQLException jdbcException) {
			if (doThrowExceptionOnExit) {
				throw new ISQLPluginException(ASEBundleBase.getBundle().getFormattedString("ERR_COULD_NOT_DISCONNECT",
					jdbcException.getLocalizedMessage()), jdbcException);
			}
		}
    }


	/**
	 * Returns a string containing a header message, the formatted text of the given SQLException
	 * and the message of its next chained exception, if any.
	 */
	private static String gatherSQLExceptionInfo(String messageKey, SQLException jdbcException) {

		StringBuilder errorMessage = new StringBuilder();

		errorMessage.append(ASEBundleBase.getBundle().getString(messageKey));
		errorMessage.append("\n");

		errorMessage.append(formatSQLExceptionMessage(jdbcException));
		errorMessage.append("\n");

		// Only the first chained exception is appended; any further ones in the chain are not.
		SQLException chainedException = jdbcException.getNextException();
		if (chainedException != null) {
			errorMessage.append("\n");
			errorMessage.append(chainedException.getMessage());
		}

		return errorMessage.toString();
	}


	/**
	 * Returns a cleaned-up version of an SQLException's message followed by the error code and SQLState.
	 * The leading [bracketed headers] are removed, and the text is wrapped to fit into the output pane better.
	 */
	private static String formatSQLExceptionMessage(SQLException jdbcException) {

		ASEBundleBase bundle = ASEBundleBase.getBundle();
		StringBuilder builder = new StringBuilder();
		LineSplitter splitter;

		// Passed to LineSplitter as the wrap width.
		final int WRAP_COLUMN = 72;

		String inputMessage = jdbcException.getLocalizedMessage();

		// With a null or empty message the builder stays empty, so the result starts with the
		// newline added before the error code line.
		if (inputMessage != null && inputMessage.length() > 0) {

			// Strip one or more leading [header] blocks if present; otherwise use the message as is.
			Matcher matcher = Pattern.compile("\\A(\\[[^\\]]+\\])+").matcher(inputMessage);
			boolean headersRemoved = matcher.find();

			if (headersRemoved) {
				splitter = new LineSplitter(inputMessage.substring(matcher.end()), WRAP_COLUMN);
			} else {
				splitter = new LineSplitter(inputMessage, WRAP_COLUMN);
			}

			while (splitter.hasMoreLines()) {
				if (builder.length() > 0) {
					builder.append("\n");
				}

				builder.append(splitter.nextLine());
			}
		}

		String sqlState = jdbcException.getSQLState();
		if (sqlState == null) {
			sqlState = bundle.getString("ERR_NO_SQLSTATE");
		}

		builder.append("\n");
		builder.append(bundle.getFormattedString("ERR_SQLCODE_AND_ODBC_3_STATE",
			Integer.toString(jdbcException.getErrorCode()), sqlState));

		return builder.toString();
	}


    // Perform customized initialization for the newly made connection.
    protected void initializeConnection(ISQLConnection isqlConnection, Connection connection) {
        
        // The handler is attached before setOptions runs, so server messages from that statement
        // already reach it.
        JConnectMessageHandler messageHandler = new JConnectMessageHandler(isqlConnection);
        
        if (connection instanceof SybConnection) {
            ((SybConnection)connection).setSybMessageHandler(messageHandler);
        }
        
        ConnectionData connectionData = new ConnectionData(connection, messageHandler, createPreferenceSet());
        _connectionDataTable.put(isqlConnection, connectionData);
        
        // Runs after the ConnectionData is stored.
        setOptions(connection);
    }

    // Turns quoted_identifier off for the new connection; failures are ignored.
    private void setOptions(Connection connection) {
        Statement stmt = null;
    
        try {
            stmt = connection.createStatement();
            stmt.execute("set quoted_identifier off");
        } catch (SQLException e) {
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {}
                stmt = null;
            }
        }
    }

    /**
    * Static method for getting a reference to this plugin.
    */
    static ASEISQLPlugin getPlugin() {
        return _this;
    }

    /**
    * Access to the ISQLHost
    */
    ISQLHost getISQLHost() {
        return _isqlHost;
    }

    /**
     * A non-empty isql.helpFolder property comes first, then SYBROOT, then the current directory;
     * the result always ends with the separator. For example, SYBROOT=/opt/x gives
     * /opt/x/dbisql/help/.
     */
    public static String getHelpFolder() {
        String fpath = System.getProperty("isql.helpFolder");
        String fsep = System.getProperty("file.separator");

        if (fpath == null || fpath.isEmpty()) {
            // set the default to be sybroot/dbisql/help
            String sybroot = System.getenv("SYBROOT");
            if (sybroot != null && !sybroot.isEmpty()) {
                if (!sybroot.endsWith(fsep)) {
                    sybroot += fsep;
                }
                fpath = sybroot + "dbisql" + fsep + "help";
            } else {
                // just use .
                fpath = ".";
            }
        } else if (fpath.endsWith("\"")) {
            // a quoted path won't work, so remove quotes
            fpath = fpath.substring(1,fpath.length()-1);
        }

        if (!fpath.endsWith(fsep)) {
            fpath += fsep;
        }
        return fpath;
    }

    public static String getHelpPrefix() {
        return "dbma";
    }

    public static String getHelpSuffix() {
        return Integer.toString(11);
    }

    /**
     * The connection must already be registered by initializeConnection. A name missing from its
     * set is looked up from the host instead.
     */
    String getStringPreference(ISQLConnection isqlConnection, String preferenceName) {

        Preference prefValue = _connectionDataTable.get(isqlConnection).getPreferences().get(preferenceName);

        if (prefValue == null)
            return _isqlHost.getStringPreference(isqlConnection, getPluginID(), preferenceName);
        else
            return prefValue.getValue();
    }

    int getIntPreference(ISQLConnection isqlConnection, String preferenceName) {
        int intValue;
        String stringValue;

        stringValue = getStringPreference(isqlConnection, preferenceName);

        try {
            // A null or non-numeric value also makes parseInt throw NumberFormatException, so both
            // yield 0.
            intValue = Integer.parseInt(stringValue, 10);
        } catch (NumberFormatException e) {
            // The default value is zero in case we can't parse the string.
            intValue = 0;
        }

        return intValue;
    }

    /**
     * Sets the value of a preference.
     */
    void setStringPreference(ISQLConnection isqlConnection, String preferenceName, String value) {
        // There is a ConnectionData object for each connection. Get the one associated
        // with our connection and manipulate the preference inside it.
		Hashtable preferenceSet = null;

        // If we are not passed a connection object or if no preference set exists for a given connection,
        // use the default preference set.
		if (isqlConnection != null && _connectionDataTable.get(isqlConnection) != null) {
            preferenceSet = _connectionDataTable.get(isqlConnection).getPreferences();
		}

        // This fallback relies on createPreferenceSet having already built the defaults.
        if (preferenceSet == null) {
            preferenceSet = _defaultPreferences;
        }

		((Preference)preferenceSet.get(preferenceName)).setValue(value);
    }

    /**
     * Sets the value of a preference to a boolean value.
     * The boolean value is stored in the String as "0" or "1".
     */
    void setBooleanPreference(ISQLConnection isqlConnection, String name, boolean value) {
        setStringPreference(isqlConnection, name, value ? "1" : "0");
    }

    /**
     * Sets the value of a preference to an int value.
     * The int value is stored in the String as a String.
     */
    void setIntPreference(ISQLConnection isqlConnection, String name, int value) {
        setStringPreference(isqlConnection, name, Integer.toString(value));
    }

    /**
     * Gets an array of ISQLPreference objects for the given connection.
     * Returns null if the connection is null or has no preference set.
     */
    public ISQLPreference[] getPreferences(ISQLConnection isqlConnection) {
        ISQLPreference[] retVal = null;

        if (isqlConnection != null) {
            ConnectionData connectionData = _connectionDataTable.get(isqlConnection);
            if (connectionData != null) {
                Hashtable preferenceSet = connectionData.getPreferences();
                if (preferenceSet != null) {
                    // Hashtable gives no fixed order, so the array order can differ between calls.
                    Collection col = preferenceSet.values();
                    retVal = new ISQLPreference[preferenceSet.size()];
                    int idx = 0;
                    for (Object pref : col) {
                        retVal[idx++] = (Preference)pref;
                    }
                }
            }
        }

        return retVal;
    }
    
    /**
     * Initializes the hashtable with name-value pairs and
     * returns it. The name-value pairs are the names of the preferences
     * and their initial values, boolean and non-boolean alike.
     * The default preference objects are built only once; later calls
     * reuse them.
     */
    private Hashtable<String,Preference> createPreferenceSet() {
        String persistedValue;
        Hashtable<String,Preference> preferenceSet = new Hashtable<String,Preference>();

        if (_defaultPreferences == null) {

            // Ask the host once for saved, locked and overridden values
            // instead of asking over and over for each preference.

            // get an array of all preference objects, saved values and locked states are
            // persisted in these preference objects
            ISQLPreference[] savedResourceValues = _isqlHost.getSavedPluginPreferences(getPluginID());
            // get array of all locked ASE properties names
            String[] lockedResources = _isqlHost.getLockedPluginPreferences(getPluginID());
            // get array of all ASE properties with overridden preference default values
            String[] overriddenDefaultValues = _isqlHost.getOverriddenPluginPreferences(getPluginID());

            // local flag needed for nested for loops
            boolean matchFound;
            String overriddenValue;
            // Put the known preferences in the preferenceSet map
            for (int c = 0; c < PreferenceNamesAndDefaults.length; c+=2) {
                matchFound = false;

                String name = PreferenceNamesAndDefaults[c];
                String defaultValue = PreferenceNamesAndDefaults[c+1];


                // To get the persisted values, Iterate over all the preferences defined for the
                // plug-in to retrieve the saved values.
                for (int i = 0; (savedResourceValues != null) && (i < savedResourceValues.length); i++) {
                    //If the match is found, toggle the boolean flag.
                    if (savedResourceValues[i].getName().equalsIgnoreCase(name)) {
                        persistedValue = savedResourceValues[i].getValue();
                        matchFound = true;
                        preferenceSet.put(name,new Preference(name, defaultValue, persistedValue, savedResourceValues[i].isLocked()));
                        break;
                    }
                }

                if (matchFound == false) {
                    // persisted value is not found, check if there is
                    // an overridden default value for this property
                    overriddenValue = null;
                    // overriddenDefaultValues holds name/value pairs, so names are at even indexes
                    // and the value follows at j+1.
                    for (int j = 0; (overriddenDefaultValues != null) && (j < (overriddenDefaultValues.length)); j+=2) {
                        if (overriddenDefaultValues[j].equalsIgnoreCase(name)) {
                            overriddenValue = overriddenDefaultValues[j+1];
                            break;
                        }
                    }
                    
                    // find if the property is locked
                    boolean isLocked = false;
                    for (int i = 0; (lockedResources != null) && (i < lockedResources.length); i++) {
                        if (lockedResources[i].equals(name)) {
                            isLocked = true;
                            break;
                        }
                    }

                    if (overriddenValue != null)
                        preferenceSet.put(name, new Preference(name, defaultValue, overriddenValue, isLocked));
                    else
                        preferenceSet.put(name, new Preference(name, defaultValue, defaultValue, isLocked));
                }
            }
            // On this first call the returned map is the defaults map itself, so the first
            // connection's set and _defaultPreferences are one object.
            _defaultPreferences = preferenceSet;
        }
        else {
            // The map is new, but its values are the same Preference objects held in
            // _defaultPreferences, so a setValue through one connection's set is seen by every
            // other connection and by the defaults.
            for (int c = 0; c < PreferenceNamesAndDefaults.length; c+=2) {
                String name = PreferenceNamesAndDefaults[c];
                preferenceSet.put(name, _defaultPreferences.get(name));
            }
        }

        return preferenceSet;
    }

   /**
    * Obtains the values associated with the specified preference names. If the specified
    * connection object is invalid or null, the default values will be returned.
    */
    public String[] getPreferenceValues(ISQLConnection isqlConnection, String... prefs) {
        Hashtable preferenceSet = null;

        if (isqlConnection != null) {
		    ConnectionData connectionData = _connectionDataTable.get(isqlConnection);
            if (connectionData != null)
		        preferenceSet = connectionData.getPreferences();
        }

        if (preferenceSet == null) {
            // Without a registered connection this yields the shared default objects, so the
            // values returned are the defaults, including any changes made to them since.
            preferenceSet = createPreferenceSet();
        }

        String[] retVal = new String[prefs.length];
        Preference pref;

        for (int i = 0; i < prefs.length; i++) {
            // Get the preference value at an index.
            pref = (Preference)preferenceSet.get(prefs[i]);
            // Names not in the set leave null at their position in the result.
            if (pref != null)
                retVal[i] = pref.getValue();
        }

        return retVal;
    }

    /*
     * Sets the value of a preference to a String value. Allow the value
     * to be non-persistent if desired.
     */
    public void setPreferenceValue(ISQLConnection isqlConnection, boolean isTempValue, String preferenceName, String preferenceValue) {
        boolean isOK = false;

        ConnectionData connectionData = _connectionDataTable.get(isqlConnection);
        if (connectionData != null) {
            Preference currentValue = connectionData.getPreferences().get(preferenceName);
            if (currentValue != null) {
                if (isTempValue) {
                    currentValue.setTempValue(preferenceValue);
                } else {
                    currentValue.setValue(preferenceValue);
                }
                isOK = true;
            }
        }
    }

    public boolean setISQLHost(ISQLHost host) {
        boolean retVal = true;

        // The host must be version 11 or later.
        if (host.getVersion()[0] < 11) {
            retVal = false;
        } else {
            _isqlHost = host;
        }

        return retVal;
    }

    public String getPluginID() {
        return "ASE";
    }

    public String getPluginName() {
        return ASEBundleBase.getBundle().getString("ASE_PLUGIN_NAME");
    }

    public java.awt.Image getPluginImage(int bits) {
        return ASAComponentsImageLoader.getImageIcon("ase", 1001).getImage();
    }

    public LogonSource getLogonSource() {
        ASEDatabaseSource ids = new ASEDatabaseSource();
        ids.setClassLoader(this.getClass().getClassLoader());
        ids.setHelpFolder(getHelpFolder(), getHelpPrefix(), getHelpSuffix());
        return ids;
    }

    public boolean supportsPlanViewer() {
        return true;
    }

    public ISQLPlanViewer getPlanViewer(ISQLConnection isqlConnection) {
        return new ASEPlanViewer(isqlConnection, this);
    }

    public String getPlanFileExtension() {
        return "aseplan";
    }

    public Customizable getCustomizableObject(ISQLConnection connection) {
        return new ASECustomizable(connection);
    }

    public boolean isPreferenceLocked(ISQLConnection isqlConnection, String preferenceValue) {

        Preference prefValue = null;
        // Use the connection's preference set, or the default set if there is none.
        Hashtable preferenceSet = null;
        if (isqlConnection != null) {
		    ConnectionData connectionData = _connectionDataTable.get(isqlConnection);
            if (connectionData != null)
		        preferenceSet = connectionData.getPreferences();
        }

        if (preferenceSet == null) {
            preferenceSet = createPreferenceSet();
        }

        prefValue = (Preference)preferenceSet.get(preferenceValue);

        return prefValue.isLocked();
    }

    public int[] getDatabaseVersion(ISQLConnection isqlConnection) {
        // A metadata failure returns {0, 0, 0}; the third element is always 0.
        int[] version = new int[3];
        Connection conn = isqlConnection.getJDBCConnection();
        
        try {
            DatabaseMetaData metadata = conn.getMetaData();
            
            version = new int[] {metadata.getDatabaseMajorVersion(), metadata.getDatabaseMinorVersion(), 0};
        } catch (SQLException e) {}
        
        return version;
    }

    public boolean supportsODBCDSN(String driver) {
        return false;
    }

    public String getHelpIDForError(int errorNumber) {
        // No error codes specific to the ASE plugin.
        return null;
    }

    public String[] getHelpIDForSQL(String sql) {
        // No IDs.
        return null;
    }

    public boolean showHelp(Window window, String pageID) {
        return showHelp(window, pageID, false);
    }

    public boolean updateHelp(Window window, String pageID) {
        return showHelp(window, pageID, true);
    }

    /**
     * A fast update never creates the viewer, so it does nothing until a normal showHelp call has
     * built one; the viewer is static and reused afterward.
     */
    private boolean showHelp(Window window, String pageID, boolean fastUpdate) {
        // Always returns true; a missing help viewer is reported here with a message dialog.

        // The viewer is only created when this method was not called to perform a "fast update".
        if (_helpViewer == null && !fastUpdate) {
            try {
                _helpViewer = FactoryHelp.getViewer(getHelpFolder(), getHelpPrefix(), getHelpSuffix());
            } catch (HelpNotFoundException e) {
                // Only show the error message if this method was not called to perform a "fast update".
                if (!fastUpdate ) {
                    SybOptionPane.showMessageDialog(
                        window, ASEBundleBase.getBundle().getString("ERR_ONLINE_HELP_IS_NOT_INSTALLED") + "\n" + e.getMessage(),
                        ASEBundleBase.getBundle().getString("ISQL_CAPTION"), JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
        if (_helpViewer != null) {
            if (fastUpdate)
                _helpViewer.turnPageSilent(pageID, window);
            else
                _helpViewer.turnPage(pageID, window);
        }
        return true;
    }
    
    /**
     * Closing the statement in finally also closes rs, as JDBC ties a result set to its statement.
     * A query with no row returns an array of nulls.
     */
    public String[] getConnectionProperties(ISQLConnection isqlConnection, ConnectionPropertyID[] propertyIDs) throws ISQLPluginException {
        String[] properties = new String[propertyIDs.length];
        // composeSQLForGetConnectionProperties emits exactly one column per property ID, in order,
        // so column i+1 of the single row belongs to propertyIDs[i].
        String sql = composeSQLForGetConnectionProperties(isqlConnection, propertyIDs);
        Statement statement = null;
        ResultSet rs = null;
        
        try {
            statement = isqlConnection.getJDBCConnection().createStatement();
            rs = statement.executeQuery(sql);
            if (rs.next()) 
            {
                for (int i = 0; i < properties.length; i++) {
                    properties[i] = rs.getString(i+1);
                }

                // The host address is not queried from the server; resolve it from the host name.
                int hostAddrIdx = -1;
                int hostNameIdx = -1;
                for (int i = 0; i < properties.length; i++) {
                    if (propertyIDs[i] == ConnectionPropertyID.HOST_TCPIP_ADDRESS) {
                        hostAddrIdx = i;
                    } else if (propertyIDs[i] == ConnectionPropertyID.HOST_NAME) {
                        hostNameIdx = i;
                    }
                }
                
                // The address is resolved only when both HOST_TCPIP_ADDRESS and HOST_NAME were
                // requested and the name is non-empty; otherwise that slot keeps the null selected
                // by the query.
                if (hostAddrIdx != -1 && hostNameIdx != -1 &&
                    properties[hostNameIdx] != null && properties[hostNameIdx].length() != 0) {
                    try {
                        InetAddress addr = InetAddress.getByName(properties[hostNameIdx]);
                        properties[hostAddrIdx] = addr.getHostAddress();
                    } catch (UnknownHostException uhe) {
                        //we can't find this host
                    }
                }
            }
        } catch (SQLException e) {
            throw new ISQLPluginException(e);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {/*ignore*/}
                statement = null;
            }
        }
        return properties;
    }

    // Doubles single quotes so the value can be embedded in a SQL string literal.
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    private String composeSQLForGetConnectionProperties(ISQLConnection isqlConnection, ConnectionPropertyID[] propertyIDs) {
        StringBuilder sql = new StringBuilder();
        ASEConnectionInfo ci = (ASEConnectionInfo)isqlConnection.getConnectionInfo();
        
        
        for (int i = 0; i < propertyIDs.length; i++) {
            switch(propertyIDs[i]) {
                case HOST_NAME:
                    sql.append(",'");
                    sql.append(quoteLiteral(ci.host));                        
                    sql.append("'");
                    break;
                case HOST_OPERATING_SYSTEM:
                    sql.append(",null");
                    break;
                case HOST_TCPIP_ADDRESS:
                    sql.append(",null");
                    break;
                case SERVER_NAME:
                    sql.append(",'");
                    sql.append(quoteLiteral(ci.getServerName()));                        
                    sql.append("'");
                    break;
                case SERVER_TCPIP_PORT:
                    sql.append(",'");
                    // The port is an int, so it is appended without quoteLiteral.
                    sql.append(ci.port);                        
                    sql.append("'");
                    break;    
                case DATABASE_NAME:
                    sql.append(",db_name()");
                    break;
                case DATABASE_CHARSET:
                    sql.append(",(select a.name + ' - ' + a.description ");
                    sql.append("from master.dbo.syscharsets a, master.dbo.syscharsets b ");
                    sql.append("where a.id = (select value from master.dbo.syscurconfigs where config = 131) ");
                    sql.append("and b.id = (select value from master.dbo.syscurconfigs where config = 123) ");
                    sql.append("and b.csid = (select value from master.dbo.syscurconfigs where config = 131))");                    
                    break;
                case CONNECTION_STRING:
                    sql.append(",'");
                    sql.append(quoteLiteral(ci.getConnectionString()));                        
                    sql.append("'");
                    break;
                case CONNECTION_CHARSET:
                    sql.append(",'");
                    sql.append(quoteLiteral(ci.getCharSet()));                        
                    sql.append("'");
                    break;
                default:
                    sql.append(",null");
                    break;
            }
        }
        
        // Every item is written with a leading comma, so the first comma is dropped before "select
        // " goes in front. For example, DATABASE_NAME then SERVER_TCPIP_PORT with port 5000 gives
        // "select db_name(),'5000'".
        if (sql.length() > 0)
        {
            sql.deleteCharAt(0);
            sql.insert(0, "select ");
        }
                                
        return sql.toString();
    }
    
    public String getHelpFilePrefix() {
        return getHelpPrefix();
    }

    public String getHelpFileSuffix() {
        return getHelpSuffix();
    }

    public String getHelpFileFolder() {
        return getHelpFolder();
    }

    private static boolean dbgEnabled() {
        return false;
    }

}
