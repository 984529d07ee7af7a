/*
 * Models one scheduled job, the binding of a job to a schedule on a server, as a 22-slot string
 * column array held by JSBaseSO, and turns that state into calls to sybmgmtdb stored procedures.
 * Rows read from the server enter through init, which checks each field through the setters and
 * expands the property string in column 4 into the boolean flag columns 18 to 21.
 * convertPropertiesToPropList folds those flags back into column 4 before create or update sends
 * it. create first creates the held JobSO and ScheduleSO when their id columns are not positive,
 * copying names or ids from them. It then builds one sp_createscheduledjob call, or for servers
 * before 15 binds and modifies in two steps. The other methods send control and drop commands
 * keyed by the id in column 0, and format columns for display lists and date sorting.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

public class ScheduledJobSO extends JSBaseSO implements DateSorter, JSBaseInterface
{
	/**
	 * State codes that mean the job is running; canTerminate and getStateForDisplay match column
	 * 15 against these exactly, case included.
	 */
	private static String[]	EXECUTING_STATES		= { "Q", "R1", "R2", "X1", "C1", "T1", "B" };
	/**
	 * State codes shown as idle; a state in neither list is shown as unknown.
	 */
	private static String[]	NON_EXECUTING_STATES	= { "W", "X2", "C2", "T2", "M" };
	/**
	 * Job that create builds, or whose id it reuses; it can be swapped through setJobSO.
	 */
	private JobSO			_jobSO;
	private ScheduleSO		_schedSO;

	public ScheduledJobSO(ASConnection conn, String[] cols)
	{
		// The object name joins job and schedule name with a colon, so a row naming job "backup"
		// and schedule "nightly" gets the name "backup:nightly".
		super(conn, cols[11] + ":" + cols[12]); // jobname:schedname
		this.init(cols);
	}

	public ScheduledJobSO(ASConnection conn)
	{
		// Blank object for a new scheduled job: default columns plus a blank job and a blank
		// schedule for create to build.
		super(conn, "");
		init((String[]) null);
		_schedSO = new ScheduleSO(conn, "");
		_jobSO = new JobSO(conn, "");
	}

	public ScheduledJobSO(ASConnection conn, String jobName, JobSO jobSO)
	{
		// The schedule gets the job's name, and the given job is reused rather than created fresh.
		super(conn, jobName);
		init((String[]) null);
		_schedSO = new ScheduleSO(conn, jobName);
		_jobSO = jobSO;
	}

	private String[] getDefaultColumns()
	{
		// One default per column, 22 in all (indexes 0 to 21), so later setColumn and getColumn
		// calls up to index 21 always have a slot; index 9 has no label and no setter in this
		// class.
		String[] dflt = { "0", // id
				"0", // jobid
				"0", // schedid
				"true", // enabled
				"0", // properties
				"", // owner
				"", // creation
				"", // server
				"JDEF_TIMEOUT_VALUE_DEFAULT", // timeout
				"",
				"", // default_timeout
				"", // job name
				"", // sched name
				"", // nextrun
				"", // lastrun
				"", // state
				"", // lastrun code
				"", // lastrun error
				"false", // nolog
				"false", // shared
				"false", // disable
				"false" }; // delete
		return dflt;
	}

	public void init(String[] cols)
	{
		this.setType("JS_SJ");
		if (cols == null)
			setColumns(getDefaultColumns());
		else
		{
			// The raw row is first padded to full width with its flags derived, then each setter
			// below checks and overwrites its own column; columns 4 and 9 are kept just as copied.
			setColumns(addPropColumns(cols));
			setID(cols[0]);
			setJobID(cols[1]);
			setScheduleID(cols[2]);
			setEnabled(cols[3]);
			setOwner(cols[5]);
			setCreated(cols[6]);
			setServer(cols[7]);
			setTimeout(cols[8]);
			setDefaultTimeout(cols[10]);
			setJobName(cols[11]);
			setScheduleName(cols[12]);
			setNextExec(cols[13]);
			setLastExec(cols[14]);
			setState(cols[15]);
			setLastExecCode(cols[16]);
			setLastExecError(cols[17]);
		}
	}

	private String[] addPropColumns(String[] cols)
	{
		String[] defaultCols = getDefaultColumns();
		// Copies at most 22 entries, so a shorter row keeps the defaults for its missing tail and
		// a longer row is cut off.
		for (int i = 0; i < cols.length && i < 22; i++)
			defaultCols[i] = cols[i];
		// parse properties into the boolean fields
		String prop = defaultCols[4];
		// Each property found true in the list from column 4 turns on one flag column; a flag that
		// is absent keeps its default "false".
		if (getPropValue("no_output_log", prop))
			defaultCols[18] = "true";
		if (getPropValue("shared_run", prop))
			defaultCols[19] = "true";
		if (getPropValue("disable_on_failure", prop))
			defaultCols[20] = "true";
		if (getPropValue("delete_on_completion", prop))
			defaultCols[21] = "true";
		return defaultCols;
	}

	@Override
	public void convertListToProperties(String props)
	{
		setOutputLogging(checkList(props, "no_output_log"));
		setShared(checkList(props, "shared_run"));
		setDisableOnFailure(checkList(props, "disable_on_failure"));
		setDeleteOnCompletion(checkList(props, "delete_on_completion"));
	}

	@Override
	public String convertPropertiesToPropList()
	{
		StringBuffer strbuf = new StringBuffer();
		// Output looks like
		// "no_output_log=false,shared_run=true,disable_on_failure=false,delete_on_completion=false",
		// with each value taken as stored in columns 18 to 21.
		strbuf.append("no_output_log=" + getColumn(18) + ",");
		strbuf.append("shared_run=" + getColumn(19) + ",");
		strbuf.append("disable_on_failure=" + getColumn(20) + ",");
		strbuf.append("delete_on_completion=" + getColumn(21));
		return strbuf.toString();
	}

	@Override
	public void copy(String newname) throws SQLException
	{

	}

	// special case of creating the scheduledjob beneath pre-15
	public void pre_15_create() throws SQLException
	{
		// create the job or get the id of the existing job
		if (ColumnToInt(1, 0) <= 0)
		{
			_jobSO.create();
			this.setColumn(11, _jobSO.getColumn(1));
		}
		else
			this.setColumn(1, _jobSO.getColumn(0));
		// create the sched or get the id of the existing sched
		if (ColumnToInt(2, 0) <= 0)
		{
			_schedSO.create();
			this.setColumn(12, _schedSO.getColumn(1));
		}
		else
			this.setColumn(2, _schedSO.getColumn(0));
		// The bind call returns the new scheduled job id; it is read from the single selected
		// column and stored in column 0 before the modify call that uses getID.
		ASResultSet rs = getRSet();
		// create the sjob and get back the id.
		rs.open(SQLs.getString(
				"declare @sjid int exec @sjid = sybmgmtdb..sp_bindscheduledjob @jname_id=''{0}'', @sname_id=''{1}'' select id=@sjid", quoteLiteral(getJobName()),
				quoteLiteral(getScheduleName())));
		if (rs.getNextRow())
		{
			this.setID(0, rs.getColumnInt(1));
			rs.close();
			// set the server name, timeout and properties
			StringBuffer bindprops = new StringBuffer(SQLs.getString("exec sybmgmtdb..sp_modifyscheduledjob @sjname_id=''{0}'',", getID()));
			addColumnValuetoSQL(bindprops, 7, getColumn(7));
			bindprops.append(",");
			addColumnValuetoSQL(bindprops, 8, getColumn(8));
			bindprops.append(",");
			addColumnValuetoSQL(bindprops, 4, getColumn(4));
			_conn.executeCommand(bindprops.toString());
		}
		else
		{
			rs.close();
			// No row back from the bind means no id, so the result set is closed before the error
			// is thrown.
			throw new SQLException(ASEUtils.getString("ERR_NO_SCHED_ID"));
		}
	}

	private static String quoteLiteral(String val)
	{
		if (val == null)
			return null;
		// Doubling each single quote keeps a name such as O'Neil inside the quoted literal of the
		// bind call.
		return val.replace("'", "''");
	}

	@Override
	public void create() throws SQLException
	{
		// set the properties new value
		this.setColumn(4, this.convertPropertiesToPropList());
		// servers before 15 take a separate path
		if (this.getConnection().getVersion().compareTo("15") < 0)
		{
			this.pre_15_create();
			return;
		}
		StringBuffer sql = new StringBuffer("exec sybmgmtdb..sp_createscheduledjob ");
		// create the job or get the id of the existing job
		if (ColumnToInt(1, 0) <= 0)
		{
			_jobSO.create();
			this.setColumn(11, _jobSO.getColumn(1));
			addColumnValuetoSQL(sql, 11, getColumn(11));
			sql.append(",");
		}
		else
		{
			this.setColumn(1, _jobSO.getColumn(0));
			addColumnValuetoSQL(sql, 1, getColumn(1));
			sql.append(",");
		}
		// create the sched or get the id of the existing sched
		if (ColumnToInt(2, 0) <= 0)
		{
			_schedSO.create();
			this.setColumn(12, _schedSO.getColumn(1));
			addColumnValuetoSQL(sql, 12, getColumn(12));
			sql.append(",");
		}
		else
		{
			this.setColumn(2, _schedSO.getColumn(0));
			addColumnValuetoSQL(sql, 2, getColumn(2));
			sql.append(",");
		}
		// set the server name, timeout and properties
		addColumnValuetoSQL(sql, 7, getColumn(7));
		sql.append(",");
		addColumnValuetoSQL(sql, 8, getColumn(8));
		sql.append(",");
		addColumnValuetoSQL(sql, 4, getColumn(4));
		_conn.executeCommand(sql.toString());
	}

	public void update(int col) throws SQLException
	{
		// Column 4 is rebuilt from the flag columns first, so a flag changed through a setter is
		// what gets sent.
		if (col == 4)
			this.setColumn(4, this.convertPropertiesToPropList());
		update(col, getColumn(col));
	}

	public void update(int col, String val) throws SQLException
	{
		// alter the given column only
		StringBuffer rl = new StringBuffer(SQLs.getString("exec sybmgmtdb..sp_modifyscheduledjob @sjname_id=''{0}'',", getID()));
		addColumnValuetoSQL(rl, col, val);
		_conn.executeCommand(rl.toString());
	}

	/*
	 * appends the stored procedure parameter for the given column to the SQL
	 */
	@Override
	public void addColumnValuetoSQL(StringBuffer sql, int col, String oldval)
	{
		// Null means use the value already stored in that column.
		if (oldval == null)
			oldval = getColumn(col);
		// Maps a column index to its stored procedure parameter, quoting through argString or
		// argInt by type; indexes not listed append nothing.
		switch (col)
		{
		case 12:
			sql.append("@sname =" + argString(oldval));
			break;
		case 2:
			sql.append("@schedid=" + argInt(oldval));
			break;
		case 11:
			sql.append("@jname=" + argString(oldval));
			break;
		case 1:
			// without an id yet the job is given by id, otherwise by name
			if (getID() <= 0)
			{
				sql.append("@jobid=" + argInt(oldval));
				break;
			}
			sql.append("@jname_id=" + argString(oldval));
			break;
		case 7:
			sql.append("@server=" + argString(oldval));
			break;
		case 8:
			sql.append("@timeout=" + argInt(oldval));
			break;
		case 5:
			sql.append("@sjowner=" + argString(oldval));
			break;
		case 0: // to tell it to use the id not the name
			sql.append("@id=" + argString(oldval));
			break;
		case 4:
			sql.append("@sjproperties=" + argString(oldval));
			break;
		default:
			break;
		}
	}
	
	private void addScheduleValuestoSQL(StringBuffer sql)
	{
		// Schedule property flags are folded into its column 6 first so @schedproperties carries
		// the current values.
		_schedSO.setColumn(6, _schedSO.convertPropertiesToPropList());
		addSchedColumnValuestoSQL(sql, 1, null);
		sql.append(",");
		addSchedColumnValuestoSQL(sql, 2, null);
		sql.append(",");
		addSchedColumnValuestoSQL(sql, 6, null);
		sql.append(",");
		addSchedColumnValuestoSQL(sql, 9, null);
		sql.append(",");
		addSchedColumnValuestoSQL(sql, 10, null);
		sql.append(",");
		// end date and time add their own separator
		addSchedColumnValuestoSQL(sql, 11, null);
		addSchedColumnValuestoSQL(sql, 12, null);
		addSchedColumnValuestoSQL(sql, 7, null);
		sql.append(",");
		addSchedColumnValuestoSQL(sql, 8, null);
		sql.append(",");
		addSchedColumnValuestoSQL(sql, 13, null);
		sql.append(",");
		addSchedColumnValuestoSQL(sql, 14, null);
	}

	public void addSchedColumnValuestoSQL(StringBuffer sql, int col, String val)
	{
		if (val == null)
			val = _schedSO.getColumn(col);
		switch (col)
		{
		case 1:
			sql.append("@sname=" + argString(val));
			break;
		case 2:
			sql.append("@sdesc=" + argString(val));
			break;
		case 6:
			sql.append("@schedproperties=" + argString(val));
			break;
		case 7:
			// The repeat count is appended raw, not passed through argString or argInt.
			sql.append("@repeats=" + val);
			break;
		case 8:
			sql.append("@units=" + argString(val));
			break;
		case 9:
			sql.append("@startdate=" + argString(val));
			break;
		case 10:
			sql.append("@starttime=" + argString(val));
			break;
		case 14:
			sql.append("@dates=" + argDaysDates(val));
			break;
		case 13:
			sql.append("@days=" + argDaysDates(val));
			break;
		case 11:
			// Blank end date or end time adds nothing at all, which is why the caller adds no
			// comma after these two parameters.
			if (!val.equals(""))
				sql.append("@enddate=" + argString(val) + ",");
			break;
		case 12:
			if (!val.equals(""))
				sql.append("@endtime=" + argString(val) + ",");
		default:
			break;
		}
	}

	private void addJobValuestoSQL(StringBuffer sql)
	{
		// Job property flags are folded into its column 6 first so @jobproperties carries the
		// current values.
		_jobSO.setColumn(6, _jobSO.convertPropertiesToPropList());
		addJobColumnValuestoSQL(sql, 1, null);
		sql.append(",");
		addJobColumnValuestoSQL(sql, 2, null);
		sql.append(",");
		addJobColumnValuestoSQL(sql, 6, null);
		sql.append(",");
		addJobColumnValuestoSQL(sql, 9, null);
		sql.append(",");
		addJobColumnValuestoSQL(sql, 7, null);
	}

	public void addJobColumnValuestoSQL(StringBuffer sql, int col, String val)
	{
		if (val == null)
			val = _jobSO.getColumn(col);
		switch (col)
		{
		case 1:
			sql.append("@jname=" + argString(val));
			break;
		case 2:
			sql.append("@jdesc=" + argString(val));
			break;
		case 6:
			sql.append("@jobproperties=" + argString(val));
			break;
		case 7:
			sql.append("@jtimeout=" + argInt(val));
			break;
		case 9:
			sql.append("@jcmd=" + argString(val));
			break;
		default:
			break;
		}
	}

	@Override
	public void remove() throws SQLException
	{
		String sql;
		// With the all-users flag set, the drop adds the all_users option; otherwise only the id
		// is sent.
		if (getAllUsers())
			sql = SQLs.getString("exec sybmgmtdb..sp_dropscheduledjob @sjname_id=''{0}'', @option=''all_users''", getID());
		else
			sql = SQLs.getString("exec sybmgmtdb..sp_dropscheduledjob @sjname_id=''{0}''", getID());
		_conn.executeCommand(sql);
	}

	public void enable(boolean enable) throws SQLException
	{
		String sql;
		// Enable, disable, run now and terminate all go through sp_controljob, differing only in
		// the option string.
		if (enable)
			sql = SQLs.getString("exec sybmgmtdb..sp_controljob @sjname_id=''{0}'', @option=''{1}''", new Integer(getID()), "enable");
		else
			sql = SQLs.getString("exec sybmgmtdb..sp_controljob @sjname_id=''{0}'', @option=''{1}''", new Integer(getID()), "disable");
		_conn.executeCommand(sql);
	}

	public void runnow() throws SQLException
	{
		String sql = SQLs.getString("exec sybmgmtdb..sp_controljob @sjname_id=''{0}'', @option=''{1}''", new Integer(getID()), "run_now");
		_conn.executeCommand(sql);
	}

	public void terminate() throws SQLException
	{
		String sql = SQLs.getString("exec sybmgmtdb..sp_controljob @sjname_id=''{0}'', @option=''{1}''", new Integer(getID()), "terminate");
		_conn.executeCommand(sql);
	}

	public void setJobSO(JobSO js)
	{
		_jobSO = js;
	}

	public void setJobCommand(String cmd)
	{
		// The command text is stored both here and on the held job so the job's own SQL text
		// matches.
		setSQLText(cmd);
		_jobSO.setJobSQLText(cmd);
		_jobSO.setSQLText(cmd);
	}

	public void setSchedSO(ScheduleSO s)
	{
		_schedSO = s;
	}

	public void setID(String id)
	{
		super.setID(0, id);
	}

	public void setJobID(String id)
	{
		setID(1, id);
	}

	public void setScheduleID(String id)
	{
		setID(2, id);
	}

	public void setEnabled(String val)
	{
		// Only "1" counts as enabled; "true" or any other text gives "false".
		if (val.equalsIgnoreCase("1"))
			setColumn(3, "true");
		else
			setColumn(3, "false");

	}

	public void setProperties(String prop)
	{
		convertListToProperties(prop);
	}

	public void setOwner(String owner)
	{
		setColumn(5, owner);
	}

	public void setJobName(String jname)
	{
		setColumn(11, jname);
	}

	public void setScheduleName(String sname)
	{
		setColumn(12, sname);
	}

	public void setServer(String server)
	{
		// Null, the text "null", one blank or an empty string all store null, which
		// getServerForDisplay shows as "null".
		if (server == null || server.equals("null") || server.equals(" ") || server.length() == 0)
			setColumn(7, null);
		else
			setColumn(7, server);
	}

	public void setState(String state)
	{
		setColumn(15, state);
	}

	public void setLastExecCode(String code)
	{
		// A value that does not parse as an int is stored as "0", so the int getters and
		// getLastResultForDisplay always see a number; the three setters below do the same.
		try
		{
			Integer.parseInt(code);
			setColumn(16, code);
		}
		catch (NumberFormatException e)
		{
			setColumn(16, "0");
		}
	}

	public void setLastExecError(String err)
	{
		try
		{
			Integer.parseInt(err);
			setColumn(17, err);
		}
		catch (NumberFormatException e)
		{
			setColumn(17, "0");
		}
	}

	public void setTimeout(String timeout)
	{
		try
		{
			Integer.parseInt(timeout);
			setColumn(8, timeout);
		}
		catch (NumberFormatException e)
		{
			setColumn(8, "0");
		}
	}

	public void setTimeout(int timeout)
	{
		setColumn(8, timeout + "");
	}

	public void setDefaultTimeout(String timeout)
	{
		try
		{
			Integer.parseInt(timeout);
			setColumn(10, timeout);
		}
		catch (NumberFormatException e)
		{
			setColumn(10, "0");
		}
	}

	public void setCreated(String creation)
	{
		try
		{
			// A value that does not parse in the shared date format, empty text included, stores
			// null, so the date getters return nothing for it; the next two setters behave the
			// same way.
			JSBaseSO.aseDateTimeFormat.parse(creation);
			setColumn(6, creation);
		}
		catch (ParseException e)
		{
			setColumn(6, null);
		}
	}

	public void setNextExec(String nextexec)
	{
		try
		{
			JSBaseSO.aseDateTimeFormat.parse(nextexec);
			setColumn(13, nextexec);
		}
		catch (ParseException e)
		{
			setColumn(13, null);
		}
	}

	public void setLastExec(String lastexec)
	{
		try
		{
			JSBaseSO.aseDateTimeFormat.parse(lastexec);
			setColumn(14, lastexec);
		}
		catch (ParseException e)
		{
			setColumn(14, null);
		}
	}

	public void setOutputLogging(boolean log)
	{
		setColumn(18, Boolean.toString(log));
	}

	public void setShared(boolean shared)
	{
		setColumn(19, Boolean.toString(shared));
	}

	public void setDisableOnFailure(boolean dis)
	{
		setColumn(20, Boolean.toString(dis));
	}

	public void setDeleteOnCompletion(boolean del)
	{
		setColumn(21, Boolean.toString(del));
	}

	public JobSO getJobSO()
	{
		return _jobSO;
	}

	public ScheduleSO getScheduleSO()
	{
		return _schedSO;
	}

	public int getID()
	{
		// -1 is passed as the fallback for column 0, which create and addColumnValuetoSQL read as
		// no id yet.
		return ColumnToInt(0, -1);
	}

	public int getJobID()
	{
		return ColumnToInt(1, -1);
	}

	public int getScheduleID()
	{
		return ColumnToInt(2, -1);
	}

	public int getLastExecError()
	{
		return ColumnToInt(17, 0);
	}

	public int getLastExecCode()
	{
		return ColumnToInt(16, 0);
	}

	public int getTimeout()
	{
		return ColumnToInt(8, 0);
	}

	public String getJobName()
	{
		return getColumn(11);
	}

	public String getScheduleName()
	{
		return getColumn(12);
	}

	public String getServer()
	{
		return getColumn(7);
	}

	public String getOwner()
	{
		return getColumn(5);
	}

	public String getState()
	{
		return getColumn(15);
	}

	public Date getCreated()
	{
		return ColumnToDate(6);
	}

	public Date getLastExec()
	{
		return ColumnToDate(14);
	}

	public Date getNextExec()
	{
		return ColumnToDate(13);
	}

	public boolean getEnabled()
	{
		return ColumnToBoolean(3);
	}

	public boolean getOutputLogging()
	{
		return ColumnToBoolean(18);
	}

	public boolean getShared()
	{
		return ColumnToBoolean(19);
	}

	public boolean getDisableOnFailure()
	{
		return ColumnToBoolean(20);
	}

	public boolean getDeleteOnCompletion()
	{
		return ColumnToBoolean(21);
	}

	private String getProperties()
	{
		return convertPropertiesToPropList();
	}

	@Override
	public Object[] getAttributes()
	{
		if (getColumns() != null)
		{
			// Eleven display values in a fixed order: id, job, schedule, server, owner, created,
			// enabled, state, last run, last result, next run.
			String[] o = { "" + getID(0), getJobName(), getScheduleName(), getServerForDisplay(), getOwner(), getDateForDisplay(getCreated()),
					getEnabledForDisplay(), getStateForDisplay(), getDateForDisplay(getLastExec()), getLastResultForDisplay(),
					getDateForDisplay(getNextExec()) };
			return o;
		}
		else
			return null;
	}

	@Override
	public Date getDate(int col)
	{
		Date d;
		// Only the creation, next run and last run columns give a date for sorting; any other
		// column gives null.
		switch (col)
		{
		case 14:
			d = ColumnToDate(14);
			break;
		case 13:
			d = ColumnToDate(13);
			break;
		case 6:
			d = ColumnToDate(6);
			break;
		default:
			d = null;
		}
		return d;
	}

	public boolean canRunNow()
	{
		// Running now is offered for every scheduled job whatever its state.
		return true;
	}

	public boolean canTerminate()
	{
		String state = getColumn(15);
		for (int i = 0; i < ScheduledJobSO.EXECUTING_STATES.length; i++)
		{
			if (state.equals(ScheduledJobSO.EXECUTING_STATES[i]))
				return true;
		}
		return false;
	}

	public String getServerForDisplay()
	{
		String server = getServer();
		if (server == null)
			return "null";
		else
			return server;
	}

	private String getEnabledForDisplay()
	{
		if (ColumnToBoolean(3))
			return ASEUtils.getString("DISP_ENABLED_TEXT");
		else
			return ASEUtils.getString("DISP_DISABLED_TEXT");
	}

	private String getStateForDisplay()
	{
		String state = getColumn(15);
		String forDisplay = null;
		// Executing states are checked first, then idle states, and anything else, such as an
		// empty state, falls to the unknown text.
		for (int i = 0; i < ScheduledJobSO.EXECUTING_STATES.length; i++)
		{
			if (state.equals(ScheduledJobSO.EXECUTING_STATES[i]))
				forDisplay = ASEUtils.getString("MSG_RUNNING");
		}
		if (forDisplay == null)
		{
			for (int i = 0; i < ScheduledJobSO.NON_EXECUTING_STATES.length; i++)
			{
				if (state.equals(ScheduledJobSO.NON_EXECUTING_STATES[i]))
					forDisplay = ASEUtils.getString("MSG_IDLE");
			}
		}
		if (forDisplay == null)
			forDisplay = ASEUtils.getString("MSG_UNKNOWN");
		return forDisplay;
	}

	private String getLastResultForDisplay()
	{
		String result = null;
		int code = getLastExecCode();
		int err = getLastExecError();
		// Code 2 and error 0 gives the exit code label plus "2"; code 0 and error 208 gives the
		// error label plus "208"; both nonzero join the two parts with a space.
		if (code == 0 && err == 0)
			result = ASEUtils.getString("MSG_NO_ERRORS");
		else
		{
			if (code != 0)
				result = ASEUtils.getString("LABC_EXIT_CODE") + code;
			if (err != 0)
			{
				if (result == null)
					result = ASEUtils.getString("LABC_ATAT_ERROR") + err;
				else
					result += " " + ASEUtils.getString("LABC_ATAT_ERROR") + err;
			}
		}
		return result;
	}

	private String getDateForDisplay(Date d)
	{
		if (d == null)
			return "null";
		else
			return JSBaseSO.aseDateTimeFormat.format(d);
	}

	@Override
	public String getDisplayType()
	{
		return ASEUtils.getString("MSG_SCHEDULEDJOB_TYPE");
	}

	@Override
	public String getFullyQualifiedName()
	{
		// Owner and object name joined with a dot, the name being job and schedule joined by a
		// colon when built from a row.
		return getOwner() + "." + getName();
	}
}
