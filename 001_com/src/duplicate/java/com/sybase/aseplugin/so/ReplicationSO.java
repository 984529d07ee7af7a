/*
 * Wraps the replication settings reachable through one server connection. On construction it looks
 * up the replication database name, then reads two internal settings, the monitoring flag and the
 * poll delay, which are stored as rows among the replication configuration parameters. Every query
 * and command text comes from the SQL resource bundle, formatted with the name from getDDB, so
 * load must have found that name before the other methods produce meaningful SQL. Parameter reads
 * and writes go through getConfigParm and setConfigParm, and getConfigParms hides the two internal
 * settings from the list it returns. resume, suspend and shutdown only build command text for the
 * caller to run.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.aseplugin.util.Debug;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * A ReplicationSO represents the replication information in an ASE server.
 */
public class ReplicationSO extends ReplicationStatusSO
{
    private ASConnection _conn;

    /**
     * Parameter names under which the two internal settings are stored; getConfigParms skips rows
     * carrying either name, so they never appear in the returned parameter list.
     */
    private final static String   MONITORING_PARM       = "status_monitoring";
    private final static String   MONITORING_DELAY_PARM = "monitor_delay";
    /**
     * Poll delay in seconds, used whenever no stored delay exists or the stored text fails to
     * parse as an integer.
     */
    private final static int      DELAY_DEFAULT         = 60;
    
    private boolean _statusMonitoring = false;
    private int     _monitorDelay     = DELAY_DEFAULT;
    /**
     * Replication database name; it stays null when the lookup in load fails, and then the
     * monitoring settings keep their defaults.
     */
    private String  _DDB              = null;
    
    /**
     * Slot positions inside each row vector built by getConfigParms. Result-set columns are
     * reordered into these slots, so changing a constant means changing the addElement order there
     * as well.
     */
    public static final int REP_PARM_NAME_COL        = 0;
    public static final int REP_PARM_CURR_VAL_COL    = 1;
    public static final int REP_PARM_PEND_VAL_COL    = 2;
    public static final int REP_PARM_TYPE_COL        = 3;
    public static final int REP_PARM_DEF_VAL_COL     = 4;
    public static final int REP_PARM_LEGAL_VAL_COL   = 5;
    public static final int REP_PARM_RESTART_COL     = 6;
    public static final int REP_PARM_DESC_COL        = 7;
    
    /**
     * Slot positions inside each row vector built by getTraceFlags, matching its addElement order;
     * slot 1 holds a Boolean and the others hold strings.
     */
    public static final int REP_TRACE_NAME_COL   = 0;
    public static final int REP_TRACE_VALUE_COL  = 1;
    public static final int REP_TRACE_FILE_COL   = 2;
    public static final int REP_TRACE_DESC_COL   = 3;
    
    /**
     * Constructor.
     * @param connection the connection to the database server.
     */
    public ReplicationSO(ASConnection connection)
    {
        super(connection);
        Debug.wassert(connection != null,
                      this,
                      "Null network connection parameter");
        _conn = connection;
        // load runs at the end of construction, after the superclass constructor, so queries go
        // out on the connection at once and the database name and monitoring settings are ready as
        // soon as the object exists.
        load();
    }

    /**
     * Retrieves the name of the replication database
     * @return String  The database name
     */
    public synchronized String getDDB()
    {
        return _DDB;
    }

    /**
     * Returns the display name used for this SO.
     * @return String the display name for the SO
     */
    public String getDisplayName()
    {
        return MessageText.getString("DNAME_REPLICATION");
    }

    /**
     * Retrieves the pseudo status monitoring flag.  This is an internal
     * RLI flag that controls whether replication status is periodically checked 
     * for status changes.
     * @return boolean True if status monitoring enabled; false otherwise.
     */
    public boolean getMonitoringFlag()
    {
        return _statusMonitoring;
    }

    /**
     * Sets the monitoring flag.
     * @param enabled  If set to true, the replication status is monitored in
     *                 the background for status changes.  Otherwise, if
     *                 set to false, the replication agent is not monitored.
     */
    public void setMonitoringFlag(boolean enabled)
    {
        try {
            // The field is assigned before the write and any failure from setConfigParm is
            // swallowed, so the in-memory flag can differ from the stored value until the next
            // load.
            _statusMonitoring = enabled;
            setConfigParm(MONITORING_PARM, String.valueOf(enabled));
        } catch (Exception e) {
        }
    }

    /**
     * Retrieves the delay between background status polls (in seconds).  This
     * is an internal RLI reference that is used when monitoring replication.
     * @return int  The number of seconds between background status polls.
     */
    public int getMonitorDelay()
    {
        return _monitorDelay;
    }

    /**
     * Sets the delay between background status polls (in seconds).  This is
     * an RLI setting that is used when monitoring replication status in the
     * background.
     * @param  delay  The delay between background status polls in seconds.
     */
    public void setMonitorDelay(int delay)
    {
        try {
            // As with the monitoring flag, the field changes even when storing the delay fails.
            _monitorDelay = delay;
            setConfigParm(MONITORING_DELAY_PARM, String.valueOf(delay));
        } catch (Exception e) {
        }
    }

    /**
     * Opens the replication item.  This method is not implemented in this
     * class.  SO's that represent controller classes should override this
     * method.
     * @param sortColumn   the column used to sort the results.
     * @return Vector      a vector of SO's
     * @exception SQLException   something went wrong
     */
    public List open(int sortColumn) throws SQLException
    {
        // Returns a fresh, empty Vector on every call; no query is issued.
        return new Vector();
    }

    /**
     * Loads the replication database name, the replication status monitoring flag 
     * (true or false), and the status monitoring delay (expressed as an integer 
     * that represents the number of seconds)
     */
    public void load()
    {
        // The bundle supplies the SQL text for every query in this class, and it is always fetched
        // with the same empty argument.
        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

        // retrieve replication database
        {
            String sql = bundle.getString("QUERY_DDB");
            Debug.wassert(sql != null && sql.length() > 0,
                          this,
                          "Invalid SQL Resource");
            ASResultSet rset = new ASResultSet(getConnection());
            try {
                rset.open(sql);
                rset.getNextRow();
                _DDB = rset.getColumnString(1);
            } catch (Exception e) {
                // Any failure leaves the name null, which makes the monitoring lookup below be
                // skipped.
                _DDB = null;
            } finally {
                try { rset.close(); } catch (Exception e) { }
            }
        }
            
        // retrieve monitoring information
        _statusMonitoring = false;
        // Both settings are reset to their defaults first, so a reload that finds no replication
        // database never keeps values from an earlier load.
        _monitorDelay     = DELAY_DEFAULT;

        // The monitoring settings are read only when a database name was found, because the
        // parameter query is formatted with that name.
        if (_DDB != null && _DDB.length() > 0) {
            try {
                // getConfigParm returns an empty string when no row matches, and Boolean.valueOf
                // yields false for anything but "true" in any letter case, so a missing setting
                // means monitoring is off.
                _statusMonitoring =
                    Boolean.valueOf(getConfigParm(MONITORING_PARM)).booleanValue();
            } catch (Exception e) {
                _statusMonitoring = false;
            }
            try {
                // A missing setting comes back as an empty string, which makes Integer.valueOf
                // throw NumberFormatException, so the catch falls back to 60; a stored "30" gives
                // 30.
                _monitorDelay =
                    Integer.valueOf(getConfigParm(MONITORING_DELAY_PARM)).intValue();
            } catch (Exception e) {
                _monitorDelay = DELAY_DEFAULT;
            }        
        }
        Debug.trace(this, "Status Monitoring - " + getMonitoringFlag());
        Debug.trace(this, "Status Monitor Delay - " + getMonitorDelay());
    }

    /**
     *  Retrieve the replication version remotely
     */
    public String getVersionString()
    {
        RLSQLResourceBundle   bundle     = RLSQLResourceBundle.getSQLBundle("");
        String                version    = null;
        ASResultSet           rset       = new ASResultSet(getConnection());
        try {
            // The version query is formatted with the replication database name; when it returns
            // no row or fails, the method returns null.
            String sql   = bundle.getString("QUERY_REP_VERSION", getDDB());
            rset.open(sql);
            if (rset.getNextRow()) {
                version = rset.getColumnString(1);
            }
        } catch (Exception ex) {
            version = null;
        } finally {
            try { rset.close(); } catch (Exception e) { }
        }
        return version;
    }

    /**
     * Generates a SQL API to resume replication.
     * @return String  the sql API to resume replication.
     */
    public String resume()
    {
        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
        // Only builds the command text from the RESUME_REPLICATION entry, with the database name
        // filled in; the caller has to execute it.
        String sql = bundle.getString("RESUME_REPLICATION", getDDB());
        Debug.wassert(sql != null && sql.length() > 0,
                      this,
                      "Invalid SQL Resource");
        return sql;
    }

    /**
     * Generates a SQL API to suspend replication.
     * @return String  The sql API to suspend replication.
     */
    public String suspend()
    {
        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
        // Same as resume, but uses the SUSPEND_REPLICATION entry; nothing is executed here.
        String sql = bundle.getString("SUSPEND_REPLICATION", getDDB());
        Debug.wassert(sql != null && sql.length() > 0,
                      this,
                      "Invalid SQL Resource");
        return sql;
    }
    
    /**
     * Generates a SQL API to shutdown replication.
     * @param immediately   whether or not to shutdown the server immediately.
     * @return String  the sql API to shutdown replication.
     */
    public String shutdown(boolean immediately)
    {
        String sql = null;
        
        // immediately selects the REP_SHUTDOWN_IMMEDIATELY entry, otherwise REP_SHUTDOWN is used;
        // both are formatted with the database name and returned, not executed.
        if (immediately) {
            sql = RLSQLResourceBundle.getSQLBundle("").getString(
                                                        "REP_SHUTDOWN_IMMEDIATELY", 
                                                         getDDB());
        }
        else {
            sql = RLSQLResourceBundle.getSQLBundle("").getString(
                                                        "REP_SHUTDOWN", getDDB());
        }
        Debug.wassert(sql != null && sql.length() > 0,
                      this,
                      "Invalid SQL Resource");
        return sql;
    }
    
    /**
     * Retrieve the list of configuration parameters.
     * @return the list of configuration parameters.
     * @exception SQLException   if an error occurs
     */
    public Vector getConfigParms() throws SQLException
    {
        // Each element of parmList is itself a Vector of eight entries in REP_PARM_*_COL order.
        Vector                parmList   = new Vector();
        RLSQLResourceBundle   bundle     = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet           rset       = new ASResultSet(getConnection());
        try {
            String sql   = bundle.getString("QUERY_REP_PARMS", getDDB());
            rset.open(sql);
            while (rset.getNextRow()) {
                Vector parm = new Vector();
                String name = rset.getColumnString(1);

                // A row with a null or empty name aborts the whole listing. The new SQLException
                // has a null SQL state, so the JZ0R2 check below does not match and the exception
                // is rethrown to the caller.
                if (name == null || name.length() == 0) {
                    String msg = MessageText.getString("ERR_INVALID_REP_PARM_NAME_FLD");
                    throw new SQLException(msg);
                }
                
                // filter out flags used internally by RLI
                if (name.equals(MONITORING_DELAY_PARM) ||
                    name.equals(MONITORING_PARM)) {
                    continue;
                }
                
                // Result columns land in slots as follows: column 1 is the name, 3 the current
                // value, 4 the pending value, 2 the type, 5 the default and 6 the legal values.
                // Then come a restart text derived from column 8 and the description from column
                // 9; column 7 is not read.
                parm.addElement(name);
                parm.addElement(rset.getColumnString(3));
                parm.addElement(rset.getColumnString(4));
                parm.addElement(rset.getColumnString(2));
                parm.addElement(rset.getColumnString(5));
                parm.addElement(rset.getColumnString(6));
                // The restart text defaults to the no-restart message and switches to the
                // restart-required message only when column 8 reads as the integer 1; if reading
                // that column fails, the default stays.
                String  restart = MessageText.getString("DISP_REP_NO_RESTART");
                try {
                    if (rset.getColumnInt(8) == 1) {
                        restart = MessageText.getString("DISP_REP_RESTART_REQ");
                    }
                } catch (Exception e) {
                }          
                parm.addElement(restart);
                parm.addElement(rset.getColumnString(9)); // description

                parmList.addElement(parm);
            }
        } catch (SQLException sql) {
            // a JZ0R2 exception is ignored and the collected list is returned
            if (!"JZ0R2".equals(sql.getSQLState())) {
                throw sql;
            }
        } finally {
            // A close is attempted on every path, and a failure while closing is dropped so it
            // cannot replace the result or the exception being thrown.
            try { rset.close(); } catch (SQLException ignore) { }
        }
        return parmList;
    }

    /**
     * Returns the specified configuration parameter.
     * @param name the configuration parameter to be retrieved
     * @return the requested replication server configuration parameter.
     * @exception SQLException   if an error occurs
     */
    public String getConfigParm(String name) throws SQLException
    {
        Debug.wassert(name != null && name.length() > 0, 
                      this, 
                      "Null or empty configuration parameter name");
        // Starts as an empty string, which is what callers get when the query returns no row or
        // ends with state JZ0R2; load relies on this to fall back to its defaults.
        String                value    = "";
        RLSQLResourceBundle   bundle   = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet           rset     = new ASResultSet(getConnection());
        try {
            String sql = bundle.getString("QUERY_REP_PARM_VALUE", 
                                           getDDB(),
                                           name);
            rset.open(sql);
            if (rset.getNextRow()) {
                // REP_PARM_PEND_VAL_COL is 2 and result columns are 1-based, so this reads column
                // 3 of the row.
                value = rset.getColumnString(REP_PARM_PEND_VAL_COL+1);
            }
        } catch (SQLException sql) {
            // a JZ0R2 exception is ignored and an empty string is returned
            if (!sql.getSQLState().equals("JZ0R2")) {
                throw sql;
            }
        } finally {
            try { rset.close(); } catch (SQLException ignore) { }
        }
        return value;
    }

    /**
     * Sets the specified configuration parameter to the supplied value.
     * @param name  the name of the configuration parameter.
     * @param value the new value of the configuration parameter.
     * @exception SQLException   if an error occurs
     */
    public void setConfigParm(String name, String value)
        throws SQLException
    {
        Debug.wassert(name != null && name.length() > 0, 
                      this, 
                      "Null or empty server configuration parameter");

        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet         rset   = new ASResultSet(getConnection());
        try {
            // The update statement is formatted with the database name, the parameter name and the
            // value passed as given, for example "true" from setMonitoringFlag or "60" from
            // setMonitorDelay.
            String  sql = bundle.getString("SET_REP_PARMS", 
                                             getDDB(),
                                             name, 
                                             value);
            // The statement runs through a result set, but no rows are read from it.
            rset.open(sql);
        } catch (SQLException sql) {
            // a JZ0R2 exception is ignored
            if (!sql.getSQLState().equals("JZ0R2")) {
                throw sql;
            }
        } finally {
            try { rset.close(); } catch (SQLException ignore) { }
        }
    }

    
    /**
     *  Retrieve the list of tracing flags.
     */
    public Vector getTraceFlags() throws SQLException
    {
        // Each element is a Vector holding the name, a Boolean value, then columns 3 and 4, in
        // REP_TRACE_*_COL order.
        Vector flags = new Vector();
        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet rset = new ASResultSet(getConnection());
        try {
            String sql   = bundle.getString("QUERY_REP_TRACE_FLAGS", getDDB());
            rset.open(sql);
            while (rset.getNextRow()) {
                Vector flag = new Vector();
                String name = rset.getColumnString(1);
                
                if (name == null || name.length() == 0) {
                    String  msg = MessageText.getString(
                            "ERR_INVALID_REP_TRACE_NAME_FLD");
                    throw new SQLException(msg);
                }
                flag.addElement(name);
                // the value comes back as a literal "true"/"false" string,
                // so it is converted to a Boolean
                flag.addElement(new Boolean(rset.getColumnString(2)));
                flag.addElement(rset.getColumnString(3));
                flag.addElement(rset.getColumnString(4));
                
                flags.addElement(flag);
            }
        } catch (SQLException sql) {
            // a JZ0R2 exception is ignored and the collected list is returned
            if (!"JZ0R2".equals(sql.getSQLState())) {
                throw sql;
            }
        } finally {
            try { rset.close(); } catch (SQLException ignore) { }
        }
        return flags;
    }
 
    /**
     * Sets the specified flag to the supplied value.
     * @param name  the name of the trace flag.
     * @param value the new value of the trace flag.
     * @exception SQLException   if an error occurs
     */
    public void setTraceFlag(String name, Boolean value)
                 throws SQLException 
    {       
        Debug.wassert(name != null && name.length() > 0, 
                      this, 
                      "Null or empty trace flag parameter");
        
        // Unlike setConfigParm, this runs through executeCommand with no JZ0R2 handling, so every
        // SQLException reaches the caller; value.toString() supplies "true" or "false".
        String sql = RLSQLResourceBundle.getSQLBundle("").getString(
        		"SET_REP_TRACE_FLAG",
                getDDB(),
                name,
                value.toString());
        getConnection().executeCommand(sql);
    }
}
