package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.aseplugin.util.Debug;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Replication status object. The constructor runs load(), which reads the replication database
 * name and the two monitoring parameters.
 */
public class ReplicationSO extends ReplicationStatusSO {
	// Parameter to manage status monitoring and status delay parameters
	private final static String MONITORING_PARM = "status_monitoring";
	/**
	 * The monitoring parameters are stored as replication config parameters, but getConfigParms()
	 * leaves them out of its listing.
	 */
	private final static String MONITORING_DELAY_PARM = "monitor_delay";
	/**
	 * Used whenever there is no DDB, or when the stored delay cannot be read as an integer.
	 */
	private final static int DELAY_DEFAULT = 60;

	private boolean _statusMonitoring = false;
	private int _monitorDelay = DELAY_DEFAULT;
	/**
	 * Null when the QUERY_DDB query fails; load() skips the monitoring parameters when this is
	 * null or empty.
	 */
	private String _DDB = null;	// Database with Replication

	// Replication configuration parameter columns
	public final static int REP_PARM_NAME_COL 	  = 0;
	/**
	 * Indexes into each row Vector from getConfigParms(). These are not result set positions: name
	 * is column 1, current 3, pending 4, type 2, default 5, legal 6, restart text from 8,
	 * description 9. Column 7 is not read.
	 */
	public final static int REP_PARM_CURR_VAL_COL = 1;
	public final static int REP_PARM_PEND_VAL_COL = 2;
	public final static int REP_PARM_TYPE_COL 	  = 3;
	public final static int REP_PARM_DEF_VAL_COL  = 4;
	public final static int REP_PARM_LEGAL_VAL_COL= 5;
	public final static int REP_PARM_RESTART_COL  = 6;
	public final static int REP_PARM_DESC_COL 	  = 7;
	
	/**
	 * Indexes into each row Vector from getTraceFlags(); the value entry is a Boolean.
	 */
	public final static int REP_TRACE_NAME_COL = 0;
	public final static int REP_TRACE_VALUE_COL = 1;
	public final static int REP_TRACE_FILE_COL = 2;
	public final static int REP_TRACE_DESC_COL = 3;
	
    public ReplicationSO(ASConnection conn)
    {
	super(conn);
	Debug.wassert(conn != null, this, "Null network connection parameter");
	// Runs after super() so that getConnection() is available to the queries.
	load();
    }

	public synchronized String getDDB()
	{
		return _DDB;
	}

	public String getDisplayName()
	{
		return ASEUtils.getString("DNAME_REPLICATION");
	}
	
	public boolean getMonitoringFlag()
	{
		return _statusMonitoring;
	}

	/**
	 * The field changes before the write. If setConfigParm fails, the exception is swallowed and
	 * the in-memory flag no longer matches the stored one.
	 */
	public void setMonitoringFlag(boolean val)
	{
		_statusMonitoring = val;
		try
		{
			setConfigParm(MONITORING_PARM, String.valueOf(_statusMonitoring));
		}
		catch (Exception e) 
		{
			// nothing can be done, (db may already be gone)
		}
	}
	
	public int getMonitorDelay()
	{
		return _monitorDelay;
	}

	public void setMonitorDelay(int val)
	{
		_monitorDelay = val;
		try
		{
			setConfigParm(MONITORING_DELAY_PARM, String.valueOf(_monitorDelay));
		}
		catch (Exception e)
		{
			// nothing can be done, (db may already be gone)
		}
	}
	
    /**
     * Replication open. There is only 1 replication server instance
     */
    public List open(int key, Object[] input)
    {
    	// Always an empty list.
    	return new Vector();
    }

	/**
     * Read status of replication.
     */
    public void load()
    {
		// If replication is not installed then this will take an exception which is ok
		String statement = RLSQLResourceBundle.getSQLBundle("").getString("QUERY_DDB");
		Debug.wassert(statement != null && statement.length() > 0, this, "Invalid SQL Resource");
		ASResultSet rset = new ASResultSet(getConnection());
		try
		{
			rset.open(statement);
			// Only the first row is used.
			rset.getNextRow();
			_DDB = rset.getColumnString(1);
		}
		catch (Exception e)
		{
			// Replication is not available
			_DDB = null;
		}
		finally
		{
			try {rset.close();} catch (Exception e) {}
		}
		
		// Reset first, so a reload that finds no DDB does not keep values from an earlier load.
		_statusMonitoring = false;
		_monitorDelay = DELAY_DEFAULT;
		
		// Without a DDB the monitoring parameters cannot be read
		if (_DDB != null && _DDB.length() > 0)
		{
			try
			{
				// Boolean.valueOf is true only for "true" in any case. Anything else, including
				// the "" that getConfigParm returns when no row is found, gives false.
				_statusMonitoring = Boolean.valueOf(getConfigParm(MONITORING_PARM)).booleanValue();
			}
			catch (Exception e)
			{
				_statusMonitoring = false;
			}
			
			try
			{
				// "" or non-numeric text throws NumberFormatException and falls back to 60.
				_monitorDelay = Integer.valueOf(getConfigParm(MONITORING_DELAY_PARM)).intValue();
			}
			catch (Exception e)
			{
				_monitorDelay = DELAY_DEFAULT;
			}
		}
		
		Debug.trace(this, "Status Monitoring - " + getMonitoringFlag());
		Debug.trace(this, "Status Monitor Delay - " + getMonitorDelay());
    }
    
    /**
     * Returns the replication version string, or null if it cannot be read.
     */
    public String getVersionString()
    {
    	String ret = null;
		RLSQLResourceBundle srb = RLSQLResourceBundle.getSQLBundle("");
		ASResultSet rset = new ASResultSet(getConnection());
		try
		{
			// getDDB() may be null here; any failure leaves the result null.
			rset.open(srb.getString("QUERY_REP_VERSION", getDDB()));
			if (rset.getNextRow())
			{
				ret = rset.getColumnString(1);
			}
		}
		catch (Exception e)
		{
			// If no version info is available ignore
		}
		finally
		{
			try {rset.close();} catch (Exception e) {}
		}
		return ret;
    }
    
    public String resume()
    {
	// Only builds the statement text; nothing is executed here.
	String statement = RLSQLResourceBundle.getSQLBundle("").getString("RESUME_REPLICATION", getDDB());
	Debug.wassert(statement != null && statement.length() > 0, this, "Invalid SQL Resource");
	return statement;
    }
    
    public String suspend()
    {
	String statement = RLSQLResourceBundle.getSQLBundle("").getString("SUSPEND_REPLICATION", getDDB());
	Debug.wassert(statement != null && statement.length() > 0, this, "Invalid SQL Resource");
	return statement;
    }
    
    public String shutdown(boolean nowait)
    {
	String statement = null;

	if (nowait)
	{
		statement = RLSQLResourceBundle.getSQLBundle("").getString("REP_SHUTDOWN_IMMEDIATELY", getDDB()); 
	}
	else
	{
		statement = RLSQLResourceBundle.getSQLBundle("").getString("REP_SHUTDOWN", getDDB());
	}

	Debug.wassert(statement != null && statement.length() > 0, this, "Invalid SQL Resource");
	return statement;
    }

	/**
	 * Returns the Replication config parameters. 
	 * The monitoring parameters are left out.
	 * @return A Vector where each item is a Vector of data containing a Config Parm's data. 
	 */
	public Vector getConfigParms() throws SQLException 
	{
		Vector res = new Vector();
		RLSQLResourceBundle srb = RLSQLResourceBundle.getSQLBundle("");
		ASResultSet rset = new ASResultSet(getConnection());
		try 
		{
			rset.open(srb.getString("QUERY_REP_PARMS", getDDB()));
			while (rset.getNextRow()) 
			{
				Vector data = new Vector();
				String parmName = rset.getColumnString(1);
				// An empty name aborts the whole listing. The new SQLException has a null
				// SQLState, so it is not taken for JZ0R2 and is rethrown.
				if (parmName == null || parmName.length() == 0)
			    {
				String msg = ASEUtils.getString("ERR_INVALID_REP_PARM_NAME_FLD");
				throw new SQLException(msg);
			    }
				else if (parmName.equals(ReplicationSO.MONITORING_DELAY_PARM)
						|| parmName.equals(ReplicationSO.MONITORING_PARM))
					// These are handled separately - so ignore them 
				{
				}
				else
				{
					data.addElement(parmName);
					data.addElement(rset.getColumnString(3));
					data.addElement(rset.getColumnString(4));
					data.addElement(rset.getColumnString(2));
					data.addElement(rset.getColumnString(5));
					data.addElement(rset.getColumnString(6));
					
					String changeRequiresRestart = ASEUtils.getString("DISP_REP_NO_RESTART");
					try {
						// Only the value 1 marks a restart as required. Any other value, or a
						// failed read, keeps the no-restart text.
						if ( rset.getColumnInt(8) == 1 )
							changeRequiresRestart = ASEUtils.getString("DISP_REP_RESTART_REQ");
					} catch ( Exception e) {} // If can't get a number simply skip it
					data.addElement(changeRequiresRestart);
					data.addElement(rset.getColumnString(9));
					res.addElement(data);       
				}
			}
		} 
        catch (SQLException sqle) 
		{
	        // JZ0R2 is not treated as an error
            if ("JZ0R2".equals(sqle.getSQLState()) == false) 
            {
            	throw sqle;
            }
        } 
		finally 
		{
			try {rset.close();} catch (SQLException e) {}
		}
		return res;
	}

	/**
	 * Retrieves a value of configuration parm name.
	 * @param parmName The config parm name to check for
	 * @return The value for parm name
	 */
	public String getConfigParm(String parmName) 
		throws SQLException 
	{
		Debug.wassert((parmName != null && parmName.length() > 0), this, "Null or empty configuration parameter name");
		// Stays "" when no row matches or JZ0R2 is raised.
		String result = "";
		RLSQLResourceBundle srb = RLSQLResourceBundle.getSQLBundle("");
		ASResultSet rset = new ASResultSet(getConnection());
        try {
            rset.open(srb.getString("QUERY_REP_PARM_VALUE", getDDB(), parmName));
            if (rset.getNextRow()) 
            {
            	result = rset.getColumnString(3);
            }
        } catch (SQLException sqle) {
            if ("JZ0R2".equals(sqle.getSQLState()) == false) {
                throw sqle;
            }
        } 
        finally {
            try {rset.close();} catch (SQLException e) {}
        }
		
		return result;
	}

	/**
	 * Sets the value of a Parm to Value
	 * @param parmName Name of parameter
	 * @param value	Value to set it to
	 */
	public void setConfigParm(String parmName, String value)
		throws SQLException 
	{
		Debug.wassert((parmName != null && parmName.length() > 0), 
									this, "Null or empty server configuration parameter");
		
		RLSQLResourceBundle srb = RLSQLResourceBundle.getSQLBundle("");
		ASResultSet rset = new ASResultSet(getConnection());
        try 
        {
             // The update is issued through open(); the result set is closed in finally.
             rset.open(srb.getString("SET_REP_PARMS", getDDB(), parmName, value));
        } 
        catch (SQLException sqle) 
        {
            if ("JZ0R2".equals(sqle.getSQLState()) == false) 
            {
                throw sqle;
            }
        } 
        finally 
        {
            try {rset.close();} catch (SQLException e) {}
        }
	}

	/**
	 * Returns the Trace flags. 
	 * @return A Vector where each item is a Vector of data containing a Trace Flag's data:
	 *          Name, Value (Boolean), File, Description
	 */
	public Vector getTraceFlags() throws SQLException
	{
		Vector res = new Vector();
		RLSQLResourceBundle srb = RLSQLResourceBundle.getSQLBundle("");
		ASResultSet rset = new ASResultSet(getConnection());
		try 
		{
			rset.open(srb.getString("QUERY_REP_TRACE_FLAGS", getDDB()));
			while (rset.getNextRow()) 
			{
				Vector data = new Vector();
				String parmName = rset.getColumnString(1);
				if (parmName == null || parmName.length() == 0)
			    {
				String msg = ASEUtils.getString("ERR_INVALID_REP_TRACE_NAME_FLD");
				throw new SQLException(msg);
			    }
				else
				{
					data.addElement(parmName);
					// Boolean(String) is true only for "true" ignoring case; null and other text
					// give false.
					data.addElement(new Boolean(rset.getColumnString(2)));
					data.addElement(rset.getColumnString(3));
					data.addElement(rset.getColumnString(4));
		                   
					res.addElement(data);       
				}
			}
		} 
        catch (SQLException sqle) 
		{
	        // JZ0R2 is not treated as an error
            if ("JZ0R2".equals(sqle.getSQLState()) == false) 
            {
            	throw sqle;
            }
        } 
		finally 
		{
			try {rset.close();} catch (SQLException e) {}
		}
		return res;
	}

	public void setTraceFlag(String flagName, Boolean value) 
				throws SQLException
	{
		Debug.wassert((flagName != null && flagName.length() > 0), 
									this, "Null or empty trace flag parameter");
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
		// value must be non-null because toString() is called on it. Unlike setConfigParm, every
		// SQLException propagates, JZ0R2 included.
		String stmt = bundle.getString("SET_REP_TRACE_FLAG", getDDB(), flagName, value.toString());
		getConnection().executeCommand(stmt);
	}
}
