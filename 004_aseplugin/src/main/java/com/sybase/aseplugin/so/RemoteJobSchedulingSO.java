package com.sybase.aseplugin.so;

import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;

/** Scheduling job whose command runs on a remote server. */
public class RemoteJobSchedulingSO extends JSBaseSO implements JSBaseInterface {

    private ScheduledJobSO		_remoteSchedJobSO;

	/**
	 * The base class receives the remote connection. The wrapped ScheduledJobSO is built on the
	 * local connection, and create() delegates to it.
	 */
	public RemoteJobSchedulingSO(ASConnection localConn, ASConnection remoteConn, String jobName) {
	    super(remoteConn, jobName);
	    this._remoteSchedJobSO = new ScheduledJobSO(localConn);
	}
	
	/**
	 * setSQL and setServer write through _remoteSchedJobSO, which the delegated constructor
	 * creates first.
	 */
	public RemoteJobSchedulingSO(ASConnection localConn, ASConnection remoteConn, String jobName, String sql, String server) {
	    this(localConn, remoteConn, jobName);
	    setSQL(sql);
	    setServer(server);
	}

	public Object [] getAttributes()
	{
	    // The order is name, remote server, SQL text.
	    return new String [] { getName(), getServer(), getSQL() };
	}

	public void convertListToProperties(String attrs) { }

	public String convertPropertiesToPropList() { return ""; }

	public void create() throws SQLException {
	    _remoteSchedJobSO.create();
	}

	public void copy(String jobNameToCopy) throws SQLException { }

	public void addColumnValuetoSQL(StringBuffer sSQL, int ncolumn, String sValue) { }

	/** Sets the remote server for the remote job to execute.
	 * @param server The remote server to set.
	 */
	public void setServer(String server) {
    	// Null, the text "null", a single space and the empty string all mean no server and are
    	// stored as null. Two or more spaces are kept as given.
    	if (server == null || server.equals("null") || server.equals(" ") || server.length() == 0 ) {
    		_remoteSchedJobSO.setServer(null);
	    } else {
	        _remoteSchedJobSO.setServer(server);
	    }
	}
	/**
	 * Sets the SQL command of the job.
	 * @param sql SQL command.
	 */
	public void setSQL(String sql)
	{
	    // The same blank values are stored as an empty command, not as null.
	    if (sql == null || sql.equals("null") || sql.equals(" ") || sql.length() == 0) {
	        _remoteSchedJobSO.setJobCommand ("");
	    } else {
	        _remoteSchedJobSO.setJobCommand(sql);
	    }
	}
	/**
	 * Gets the remote server of the job.
	 * @return Remote server.
	 */
	public String getServer() {
	    return _remoteSchedJobSO.getServer();
	}
	/**
	 * Gets the SQL command of the job.
	 * @return SQL command.
	 */
	public String getSQL()
	{
	    return _remoteSchedJobSO.getJobSO().getJobSQLText();
	}
	/**
	 * Checks whether the job has an associated SQL command or not.
	 * @return True if the job has an SQL command, false otherwise.
	 */
	public boolean hasSQL()
	{
	    String sql = _remoteSchedJobSO.getJobSO().getJobSQLText();
	    // A command of only whitespace counts as having no SQL.
	    return sql != null && !sql.trim().equals("");
	}
	/**
	 * Returns the ScheduledJobSO object.
	 * @return ScheduledJobSO
	 */
	public ScheduledJobSO getScheduledJobSO() {
	    return _remoteSchedJobSO;
	}
}
