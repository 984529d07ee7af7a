/*
 * Models one scheduled job of the sybmgmtdb scheduler: a row of string columns is parsed into
 * typed fields, and those fields drive both stored-procedure commands and the display texts. load
 * fills every field from a values array indexed by the column constants and sets _loaded, which
 * getAttributes needs before it returns anything. create binds the job and schedule names, stores
 * the id returned, then sends server, timeout and property flags. remove, update, enable, runnow
 * and terminate each send one command keyed by that id through the inherited connection. Quoting
 * helpers double single quotes before values are placed inside SQL literals.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Vector;

public class ScheduledJobSO extends ASEBaseItemSO implements DateSorter 
{
	/**
	 * Positions of the columns in the String[] row that load reads, so they must match the column
	 * order of the result the row came from.
	 */
	public static final int ID = 0;
	public static final int JOB_ID = 1;
	public static final int SCHED_ID = 2;
	public static final int ENABLED = 3;
	public static final int PROPERTIES = 4;
	public static final int OWNER = 5;
	public static final int CREATED = 6;
	public static final int SERVER = 7;
	public static final int TIMEOUT = 8;
	public static final int LOCALE = 9;
	public static final int DEFAULT_TIMEOUT = 10;
	
	/**
	 * These continue the same index sequence into the same row array.
	 */
	public static final int JOB_NAME = 11;
	public static final int SCHED_NAME = 12;
	public static final int NEXTEXEC = 13;
	public static final int LASTEXEC = 14;
	public static final int STATE = 15;
	public static final int LASTEXECCODE = 16;
	public static final int LASTEXECERR = 17;
	
	private static final char NULL_CHAR = '\0';
	/**
	 * Marks a missing value both ways: setServer treats an incoming "null" as no server, and the
	 * display helpers show "null" for a missing server or date.
	 */
	private static final String DB_NULL_STR = "null";
	private static final String DB_EMPTY_STR = " ";
	/**
	 * One shared format, medium date and short time in the default locale, is used to parse
	 * incoming dates and to format displayed ones, so text that does not match it parses to null.
	 */
	private static DateFormat aseDateTimeFormat = 
		DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
	
	/**
	 * Matched as substrings by setProperties and written back as name=value pairs by
	 * getPropertiesForArg.
	 */
	private static String PROP_NO_OUTPUT_LOG = "no_output_log";
	private static String PROP_SHARED_RUN = "shared_run";
	private static String PROP_DISABLE_ON_FAILURE = "disable_on_failure";
	private static String PROP_DELETE_ON_COMPLETION = "delete_on_completion";
	
	/**
	 * State codes that make canTerminate true and that getStateForDisplay shows as running; codes
	 * in NON_EXECUTING_STATES show as idle, and any other code shows as unknown.
	 */
	private static String[] EXECUTING_STATES = 
	{
		"Q", "R1", "R2", "X1", "C1", "T1", "B"		
	};
	private static String[] NON_EXECUTING_STATES =
	{
		"W", "X2", "C2", "T2", "M"
	};
	private int _jid;
	private int _sid;
	private boolean _enabled;
	private String _server;
	private int _timeout;
	private String _locale;
	private int _defaultTimeout;

	private String _jobName = null;
	private String _scheduleName = null;

	private Date _nextExec;
	private Date _lastExec;
	private String _state;
	private int _lastExecCode;
	private int _lastExecError;
	
	//Output Logging(From Properties) - When this is true, this job saves output logging files.
	private boolean _outputLogging = false;
	//Run Shared(From Properties) - When true, the job runs with shared Agent services.
	private boolean _shared = false;
	//Disable on Failure(From Properties) - When true, this will disable the job when errors are encountered
	private boolean _disableOnFailure = false;
	//Delete on Completion(From Properties) - When true, the job will be deleted on completion.
	private boolean _deleteOnCompletion = false;
	
	private int _id;
	private String _owner;
	private Date _created;
	/**
	 * Set only at the end of load; getAttributes returns null until then.
	 */
	private boolean _loaded;
	private boolean _allUsers;

	public ScheduledJobSO(ASConnection connection, String name)
	{
		super(connection, name);
		_enabled = false;
	}

	/**
	 * Each column goes through its setter, so bad numbers become -1 or 0 and bad dates become null
	 * instead of throwing.
	 */
	public void load(String[] values)
	{
		setID(values[ID]);
		setJobID(values[JOB_ID]);
		setScheduleID(values[SCHED_ID]);
		setEnabled(values[ENABLED]);
		setProperties(values[PROPERTIES]);
		setOwner(values[OWNER]);
		setCreated(values[CREATED]);
		setServer(values[SERVER]);
		setTimeout(values[TIMEOUT]);
		setDefaultTimeout(values[DEFAULT_TIMEOUT]);

		setJobName(values[JOB_NAME]);
		setScheduleName(values[SCHED_NAME]);
		setNextExec(values[NEXTEXEC]);
		setLastExec(values[LASTEXEC]);
		setState(values[STATE]);
		setLastExecCode(values[LASTEXECCODE]);
		setLastExecError(values[LASTEXECERR]);
		
		_loaded = true;
	}

	public void setAllUsers(boolean allUsers)
	{
		_allUsers = allUsers;
	}

	public void create() throws SQLException
	{
		// Binds the job to the schedule by name and selects the new scheduled-job id as the single
		// column of the result; the names have their quotes doubled first so they stay inside the
		// quoted literals.
		_rset.open(SQLs.getString("declare @sjid int " + 
							"exec @sjid = sybmgmtdb..sp_bindscheduledjob @jname_id=''{0}'', " +
							"@sname_id=''{1}'' select id=@sjid",
							escapeQuotes(getJobName()), escapeQuotes(getScheduleName())));
		if (_rset.getNextRow())
		{
			// The id must be stored before building the modify command, because that command
			// addresses the job by getID().
			_id = _rset.getColumnInt(1);
			_rset.close();

			// The template ends with a comma, and the three arguments below complete it, for
			// example @server='srv',@timeout=30,@sjproperties='no_output_log=false,...'.
			StringBuffer cmd = new StringBuffer(SQLs.getString("exec sybmgmtdb..sp_modifyscheduledjob @sjname_id=''{0}'',",
															getID()));
			cmd.append("@server=" + getServerForArg() + ",");
			cmd.append("@timeout=" + getTimeout() + ",");
			cmd.append("@sjproperties=" + getPropertiesForArg());
			
			_conn.executeCommand(cmd.toString());
		}
		else
		{
			_rset.close();
			// With no result row no id exists, so no modify command is sent and the caller gets an
			// SQLException.
			throw new SQLException(MessageText.getString("ERR_NO_SCHED_ID"));
		}
	}

	public void remove() throws SQLException
	{
		String eCmd = null;
		// The all_users option is chosen by the flag set from the container when the list was
		// opened.
		if(_allUsers)
		{
			eCmd = SQLs.getString("exec sybmgmtdb..sp_dropscheduledjob @sjname_id=''{0}'', @option=''all_users''",
								 getID());									
		}
		else
		{
			eCmd = SQLs.getString("exec sybmgmtdb..sp_dropscheduledjob @sjname_id=''{0}''",
								 getID());			
		}
		_conn.executeCommand(eCmd);
	}	

	public void update(int field) throws SQLException
	{
		// The template ends in a comma so exactly one argument is appended per call.
		StringBuffer cmd = new StringBuffer(SQLs.getString("exec sybmgmtdb..sp_modifyscheduledjob @sjname_id=''{0}'',", getID()));

		switch (field)
		{
			case SERVER:
				cmd.append("@server=" + getServerForArg());
				break;
			case PROPERTIES:
				cmd.append("@sjproperties=" + getPropertiesForArg());
				break;
			case TIMEOUT:
				cmd.append("@timeout=" + getTimeout());
				break;
			case OWNER:
				cmd.append("@sjowner=" + getOwnerForArg());
				break;
			// Any other field index sends nothing; for example update(ENABLED) is a no-op, since
			// enabling goes through enable instead.
			default:
				return;
		}
		_conn.executeCommand(cmd.toString());
	}

	public void enable(boolean flag) throws SQLException
	{
		String cmd = null;
		// Both branches call sp_controljob with the same id and differ only in the option text,
		// enable or disable.
		if(flag)
		{
			cmd = SQLs.getString("exec sybmgmtdb..sp_controljob @sjname_id=''{0}'', @option=''{1}''", 
							new Integer(getID()), "enable");			
		}
		else
		{
			cmd = SQLs.getString("exec sybmgmtdb..sp_controljob @sjname_id=''{0}'', @option=''{1}''", 
							new Integer(getID()), "disable");			
		}
		_conn.executeCommand(cmd);
	}

	public void runnow() throws SQLException
	{
		String cmd = SQLs.getString("exec sybmgmtdb..sp_controljob @sjname_id=''{0}'', @option=''{1}''", 
									new Integer(getID()), "run_now");
		_conn.executeCommand(cmd);
	}

	public void terminate() throws SQLException
	{
		String cmd = SQLs.getString("exec sybmgmtdb..sp_controljob @sjname_id=''{0}'', @option=''{1}''", 
									new Integer(getID()), "terminate");
		_conn.executeCommand(cmd);
	}

	/** Setters */
	public void setID(String idStr)
	{
		try
		{
			// Integer.parseInt throws NumberFormatException for null as well as non-numeric text,
			// so both give -1.
			_id = Integer.parseInt(idStr);
		}
		catch (NumberFormatException ex)
		{
			_id = -1; //Invalid ID
		}
	}
	
	public void setJobID(String jobIDStr)
	{
		try
		{
			_jid = Integer.parseInt(jobIDStr);
		}
		catch (NumberFormatException ex)
		{
			_jid = -1; //Invalid ID
		}
	}
	
	public void setScheduleID(String scheduleIDStr)
	{
		try
		{
			_sid = Integer.parseInt(scheduleIDStr);
		}
		catch (NumberFormatException ex)
		{
			_sid = -1; //Invalid ID
		}
	}

	public void setEnabled(String enabledStr)
	{
		int value = 0;
		try
		{
			value = Integer.parseInt(enabledStr);
		}
		catch (NumberFormatException ex)
		{
			value = 0;
		}
		// Any positive number means enabled; zero, negative or unparseable text means disabled.
		_enabled = (value > 0 ? true : false);
	}
	
	// Method retrieves and assigns the property flags from
	// the list of properties of the job
	public void setProperties(String properties)
	{
		// The absence of the "no_output_log" property means that
		// output logging will be done
		setOutputLogging(properties.indexOf(PROP_NO_OUTPUT_LOG) < 0);
		// Setting the "shared" flag
		setShared(properties.indexOf(PROP_SHARED_RUN) >= 0);
		// Setting the "disable_on_failure"
		setDisableOnFailure(properties.indexOf(PROP_DISABLE_ON_FAILURE) >= 0);
		// Setting the "delete_on_completion"
		setDeleteOnCompletion(properties.indexOf(PROP_DELETE_ON_COMPLETION) >= 0);
	}
	
	public void setOwner(String ownerStr)
	{
		_owner = ownerStr;
	}

	public void setCreated(String dateStr)
	{
		try
		{
			// On a ParseException the date becomes null, which getDateForDisplay shows as "null".
			_created = aseDateTimeFormat.parse(dateStr);
		}
		catch (ParseException ex)
		{
			_created = null;
		}
	}

	public void setServer(String serverStr)
	{
		// A null, the text "null", a single space or an empty string all mean no server, so
		// getServerForArg sends '' for each of them.
		if (serverStr == null || serverStr.equals(DB_NULL_STR) ||
            serverStr.equals(DB_EMPTY_STR) || serverStr.length() == 0)
		{
			_server = null;
		}
		else
		{
			_server = serverStr;
		}
	}

	public void setTimeout(String timeoutStr)
	{
		try
		{
			// Unparseable text gives a timeout of 0, which create and update then send as is.
			_timeout = Integer.parseInt(timeoutStr);
		}
		catch (NumberFormatException ex)
		{
			_timeout = 0;
		}
	}

	public void setTimeout(int timeout)
	{
		_timeout = timeout;
	}

	public void setDefaultTimeout(String dfltTimeoutStr)
	{
		try
		{
			_defaultTimeout = Integer.parseInt(dfltTimeoutStr);
		}
		catch (NumberFormatException ex)
		{
			_defaultTimeout = 0;
		}
	}

	public void setJobName(String jobNameStr)
	{
		_jobName = jobNameStr;
	}
	public void setScheduleName(String scheduleNameStr)
	{
		_scheduleName = scheduleNameStr;
	}

	public void setNextExec(String nextExecStr)
	{
		try
		{
			_nextExec = aseDateTimeFormat.parse(nextExecStr);
		}
		catch (ParseException ex)
		{
			_nextExec = null;
		}
	}
	public void setLastExec(String lastExecStr)
	{
		try
		{
			_lastExec = aseDateTimeFormat.parse(lastExecStr);
		}
		catch (ParseException ex)
		{
			_lastExec = null;
		}
	}
	public void setState(String stateStr)
	{
		_state = stateStr;
	}
	public void setLastExecCode(String lastExecCodeStr)
	{
		try
		{
			_lastExecCode = Integer.parseInt(lastExecCodeStr);
		}
		catch (NumberFormatException ex)
		{
			_lastExecCode = 0;
		}
	}
	public void setLastExecError(String lastExecErrorStr)
	{
		try
		{
			_lastExecError = Integer.parseInt(lastExecErrorStr);
		}
		catch (NumberFormatException ex)
		{
			_lastExecError = 0;
		}
	}

	public void setOutputLogging(boolean flag)
	{
		_outputLogging = flag;
	}
	
	public void setShared(boolean flag)
	{
		_shared = flag;
	}
	public void setDisableOnFailure(boolean flag)
	{
		_disableOnFailure = flag;
	}
	public void setDeleteOnCompletion(boolean flag)
	{
		_deleteOnCompletion = flag;
	}

	/** Getters */	
	public String getJobName()
	{
		return _jobName;
	}

	public String getScheduleName()
	{
		return _scheduleName;
	}

	public int getID()
	{
		return _id;
	}

	public String getServer()
	{
		return _server;
	}

	public String getOwner()
	{
		return _owner;
	}

	public Date getCreated()
	{
		return _created;
	}

	public boolean getEnabled()
	{
		return _enabled;
	}
	public String getState()
	{
		return _state;
	}
	public Date getLastExec()
	{
		return _lastExec;
	}
	public int getLastExecCode()
	{
		return _lastExecCode;
	}
	public int getLastExecError()
	{
		return _lastExecError;
	}

	public Date getNextExec()
	{
		return _nextExec;
	}

	public int getTimeout()
	{
		return _timeout;
	}

	public int getJobID()
	{
		return _jid;
	}
	
	public int getScheduleID()
	{
		return _sid;
	}
	
	public boolean getOutputLogging()
	{
		return _outputLogging;
	}
	
	public boolean getShared()
	{
		return _shared;
	}
	public boolean getDisableOnFailure()
	{
		return _disableOnFailure;
	}
	public boolean getDeleteOnCompletion()
	{
		return _deleteOnCompletion;
	}

	public Object[] getAttributes()
	{
		// The eleven strings follow the display column order; getDate relies on indexes 5, 8 and
		// 10 being the created, last and next execution dates.
		if (_loaded)
		{
			// Display columns, in this order
			String[] attributes = new String[]
			{
				"" + getID(),
				getJobName(),
				getScheduleName(),
				getServerForDisplay(),
				getOwner(),
				getDateForDisplay(getCreated()),
				getEnabledForDisplay(),
				getStateForDisplay(),
				getDateForDisplay(getLastExec()),
				getLastResultForDisplay(),
				getDateForDisplay(getNextExec())
			};
			
			return attributes;
		}
		else
		{
			return null;
		}
	}
		
	// colID is the index of a display column from getAttributes()
	public Date getDate(int colID)
	{
		// Maps a display column from getAttributes back to its Date so sorting can use the real
		// value, for example column 8 returns _lastExec; any other column returns null.
		switch (colID)
		{
			case 10:
				return _nextExec;
			case 8:
				return _lastExec;
			case 5:
				return _created;
			default:
				return null;
		}
	}

	public Vector getPossibleServerNames()
	{
		Vector serverNames = new Vector();
		try
		{
			// Lists network names of servers whose class matches the ASEnterprise entry in
			// spt_values, leaving out SYB_JSTASK and SYB_JSAGENT.
			_rset.open("select s.srvnetname " +
						"from master.dbo.sysservers s " +
						"WHERE s.srvclass in (select v.number from master.dbo.spt_values v where v.type = 'X' and v.name in ('ASEnterprise')) " +
						"and srvname not in ('SYB_JSTASK','SYB_JSAGENT')");
			while (_rset.getNextRow())
			{
				serverNames.add(_rset.getColumnString(1));
			}
		}
		catch (SQLException ex)
		{
			// do nothing
		}
		// An SQLException is swallowed, so the caller gets whatever names were read before it,
		// possibly an empty Vector.
		return serverNames;		
	}

	public boolean canRunNow()
	{
		return true;
	}

	// a job can only be terminated while it is in an active
	// execution state
	public boolean canTerminate()
	{
		// True only when _state exactly equals one of the seven executing codes; case and spacing
		// must match.
		for (int i = 0; i < EXECUTING_STATES.length; ++i)
		{
			if (_state.equals(EXECUTING_STATES[i]))
			{
				return true;
			}
		}
		return false;
	}

	private String getServerForArg()
	{
		String server = getServer();
		if (server == null)
		{
			return "''";
		}
		else
		{
			// Wraps the server in quotes with inner quotes doubled, so O'Srv becomes 'O''Srv'.
			return "'" + server.replace("'", "''") + "'";
		}
	}

	private static String escapeQuotes(String value)
	{
		// A null value is passed through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	private String getOwnerForArg()
	{
		String owner = getOwner();
		if (owner == null)
		{
			return "''";
		}
		else
		{
			return "'" + owner.replace("'", "''") + "'";
		}
	}

	private String getPropertiesForArg()
	{
		// Always writes all four flags in a fixed order, and output logging is written inverted as
		// no_output_log; with defaults the result is
		// 'no_output_log=false,shared_run=false,disable_on_failure=false,delete_on_completion=false'.
		StringBuffer properties = new StringBuffer();
		// Define the properties flag
		if (!_outputLogging)
		{
			properties.append(PROP_NO_OUTPUT_LOG + "=true,");
		}
		else
		{
			properties.append(PROP_NO_OUTPUT_LOG + "=false,");
		}
		if (_shared)
		{
			properties.append(PROP_SHARED_RUN + "=true,");
		}
		else
		{
			properties.append(PROP_SHARED_RUN + "=false,");
		}
		if (_disableOnFailure)
		{
			properties.append(PROP_DISABLE_ON_FAILURE + "=true,");
		}
		else
		{
			properties.append(PROP_DISABLE_ON_FAILURE + "=false,");
		}
		if (_deleteOnCompletion)
		{
			properties.append(PROP_DELETE_ON_COMPLETION + "=true");
		}
		else
		{
			properties.append(PROP_DELETE_ON_COMPLETION + "=false");
		}
		return "'" + properties.toString() + "'";
	}

	public String getServerForDisplay()
	{
		String server = getServer();
		if (server == null)
		{
			return DB_NULL_STR;
		}
		else
		{
			return server;
		}
	}
	private String getEnabledForDisplay()
	{
		if (_enabled)
		{
			return MessageText.getString("DISP_ENABLED_TEXT");
		}
		else
		{
			return MessageText.getString("DISP_DISABLED_TEXT");
		}
	}
	private String getStateForDisplay()
	{
		String stateStr = null;
		// The running check goes first and the idle check runs only if it found nothing, so a code
		// in neither array falls through to unknown.
		for (int i = 0; i < EXECUTING_STATES.length; ++i)
		{
			if (_state.equals(EXECUTING_STATES[i]))
			{
				stateStr = MessageText.getString("MSG_RUNNING");
			}
		}
		if (stateStr == null)
		{
			for (int i = 0; i < NON_EXECUTING_STATES.length; ++i)
			{
				if (_state.equals(NON_EXECUTING_STATES[i]))
				{
					stateStr = MessageText.getString("MSG_IDLE");
				}
			}
		}

		if (stateStr == null)
		{
			stateStr = MessageText.getString("MSG_UNKNOWN");
		}
		return stateStr;
	}
	
	private String getLastResultForDisplay()
	{
		String stateStr = null;
		int exitCode = getLastExecCode();
		int errorCode = getLastExecError();
		// Zero for both codes means no errors; otherwise each nonzero code is shown with its
		// label, and both are joined by a space, for example exit code 3 and error 5 give the exit
		// label with 3, a space, then the error label with 5.
		if (exitCode == 0 && errorCode == 0)
		{
			stateStr = MessageText.getString("MSG_NO_ERRORS");
		}
		else
		{
			if (exitCode != 0)
			{
				stateStr = MessageText.getString("LABC_EXIT_CODE") + exitCode;
			}
			if (errorCode != 0)
			{
				if (stateStr == null)
				{
					stateStr = MessageText.getString("LABC_ATAT_ERROR") + errorCode;
				}
				else
				{
					stateStr += " " + MessageText.getString("LABC_ATAT_ERROR") + errorCode;
				}
			}
		}
		return stateStr;
	}
	
	public String getPropertiesForDisplay()
	{
		// This combination matches the defaults that setProperties derives from an empty property
		// string, so it is shown as none.
		if (_outputLogging && !_shared && !_disableOnFailure && !_deleteOnCompletion)
		{
			return MessageText.getString("MSG_NONE");
		}
		else
		{
			StringBuffer propStr = new StringBuffer();
			// The job does not output logging
			if (!_outputLogging)
			{
				propStr.append(PROP_NO_OUTPUT_LOG + ",");
			}
			// The job uses sharing Agent service
			if (_shared)
			{
				propStr.append(PROP_SHARED_RUN + ",");
			}
			// The job disables itself on failure
			if (_disableOnFailure)
			{			
				propStr.append(PROP_DISABLE_ON_FAILURE + ",");
			}
			// The job deletes itself on completion
			if (_deleteOnCompletion)
			{			
				propStr.append(PROP_DELETE_ON_COMPLETION + ",");
			}
			// The else branch always appended at least one name, so a trailing comma exists to
			// remove; shared and delete flags give "shared_run,delete_on_completion".
			propStr.deleteCharAt(propStr.toString().lastIndexOf(","));
			return propStr.toString();
		}
	}
	
	
	private String getDateForDisplay(Date date)
	{
		// A null date shows as "null", matching how a missing server is shown.
		return date == null ? DB_NULL_STR : aseDateTimeFormat.format(date);
	}

	public String getDisplayType()
	{
		return MessageText.getString("MSG_SCHEDULEDJOB_TYPE");
	}
}
