/*
 * Holds one run of a scheduled job as read from the job-history data, turns its state code and
 * numeric codes into display strings, and deletes or counts history rows on the server. A caller
 * fills the object through load with one row of string columns, after which getAttributes returns
 * an eleven-column display row whose date columns getDate exposes for sorting. A separate set of
 * purge fields, set independently of any loaded row, is turned by getPurgeOptions into an option
 * list that create uses to delete matching history and getPurgeCount uses to count it. remove and
 * getJobOutput work on the single run identified by the loaded ID.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class JobHistorySO extends ASEBaseItemSO implements DateSorter
{
	//	columns
    public  static final int ID				= 0;
    public  static final	int SJOB_ID		= 1;
    public	static final	int JOB_NAME	= 2;
    public	static final	int SCHED_NAME	= 3;
    public	static final	int JOB_STATE	= 4;
    public	static final	int JOB_START	= 5;
    public	static final	int JOB_END		= 6;
    public	static final	int JOB_EXIT_CODE	= 7;
    public	static final	int JOB_USER_CODE	= 8;
    public	static final	int JOB_ATAT_ERROR	= 9;
    public	static final	int JOB_OS_CODE		= 10;
    public	static final	int JOB_USER_RUN	= 11;
    public	static final	int JOB_USER_REQ	= 12;
    public	static final	int JOB_SHORT_MESSAGE = 13;
    public	static final	int JOB_LONG_MESSAGE	= 14;
    public	static final	int JOB_LOG_SIZE	= 15;
    public	static final	int JOB_SERVER		= 16;
    public	static final	int JOB_SPID		= 17;

	/**
	 * Localized labels looked up once when the class is initialised and shared by every instance;
	 * UNKNOWN and NONE stand in for missing text fields.
	 */
	private	static String	NONE 			= MessageText.getString("MSG_NONE");
	private	static String	UNKNOWN 		= MessageText.getString("MSG_UNKNOWN");
	private	static String	WAITING 		= MessageText.getString("MSG_JS_STATE_WAITING");
	private static String	QUEUED 			= MessageText.getString("MSG_JS_STATE_QUEUED");
	private static String	RUNNABLE 		= MessageText.getString("MSG_JS_STATE_RUNNABLE");
	private static String	RUNNING 		= MessageText.getString("MSG_JS_STATE_RUNNING");
	private static String	EXPIRING 		= MessageText.getString("MSG_JS_STATE_EXPIRING");
	private static String	EXPIRED 		= MessageText.getString("MSG_JS_STATE_EXPIRED");
	private static String	COMPLETING 		= MessageText.getString("MSG_JS_STATE_COMPLETING");
	private static String	COMPLETED 		= MessageText.getString("MSG_JS_STATE_COMPLETED");
	private static String	TERMINATING 	= MessageText.getString("MSG_JS_STATE_TERMINATING");
	private static String	TERMINATED 		= MessageText.getString("MSG_JS_STATE_TERMINATED");
	private static String	BUSY 			= MessageText.getString("MSG_JS_STATE_BUSY");
	private static String	MISSED			= MessageText.getString("MSG_JS_STATE_MISSED");

	private	int 	_id;
	private	int 	_sjobid;
	private int		_exitCode;
	private int		_userCode;
	private int		_osCode;
	private int		_atatError;
	private int		_jobLogSize;
	private int		_spid;

	private String	_jobName;
	private String	_scheduleName;
	private String	_server;
	private String	_jobState;
	private String	_jobStateDisplay;
	private String	_userReq;
	private String	_userRun;
	private String	_jobLmsg;
	private String	_jobSmsg;

	private Date	_jobStart;
	private Date	_jobEnd;

	//	local vars for purging
	private boolean	_purgeByName;
	private boolean	_purgeByUser;
	private	boolean	_purgeByAge = false;
	private	boolean	_purgeBySize;
	private boolean _verifyPurge;
	private String	_purgeName;
	private String	_purgeUser;
	private int		_purgeAge;
	private int		_purgeSize;

	private boolean 	_loaded;
	private boolean		_allUsers;

	/**
	 * Shared by every parse and format below (medium date, short time, default locale), so start
	 * and end times read by load are written back in the same format by getStartTime and
	 * getEndTime.
	 */
	static	private DateFormat	aseDateTimeFormat = DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.SHORT );

	/**
	 * All purge filters start off and the object starts unloaded; _purgeByAge gets its false
	 * default at its declaration instead.
	 */
	public JobHistorySO(ASConnection conn, String name)
	{
		super(conn, name);

		_purgeByName = false;
		_purgeBySize = false;
		_purgeByUser = false;
		_verifyPurge = false;

		_loaded = false;

	}

	/**
	 * values must hold at least 18 entries, since JOB_SPID is index 17; the setters turn
	 * unparseable numbers and dates into fallback values rather than throwing.
	 */
	public void load(String[] values)
	{
		setID(values[ID]);
		setSJID(values[SJOB_ID]);
		setJobName(values[JOB_NAME]);
		setScheduleName(values[SCHED_NAME]);
		setState(values[JOB_STATE]);
		setStartTime(values[JOB_START]);
		setEndTime(values[JOB_END]);
		setExitCode(values[JOB_EXIT_CODE]);
		setUserCode(values[JOB_USER_CODE]);
		setOsCode(values[JOB_OS_CODE]);
		setAtAtError(values[JOB_ATAT_ERROR]);
		setExecutedAs(values[JOB_USER_RUN]);
		setRequestor(values[JOB_USER_REQ]);
		setShortMessage(values[JOB_SHORT_MESSAGE]);
		setLongMessage(values[JOB_LONG_MESSAGE]);
		setLogSize(values[JOB_LOG_SIZE]);
		setServer(values[JOB_SERVER]);
		setSPID(values[JOB_SPID]);
		// Only after this does getAttributes return a row instead of null.
		_loaded = true;
	}

	public	void setAllUsers(boolean all)
	{
		_allUsers = all;
	}

    /**
     * Deletes every history row matching the purge filters set through the setPurge methods, with
     * the force option appended after them.
     */
    public void create() throws SQLException
    {
		String sql = SQLs.getString("exec sybmgmtdb..sp_dropjobhistory @option=''{0},force''", getPurgeOptions());
        _rset.open(sql);
        _rset.close();
    }

    public void remove()	throws SQLException
    {
		String	sql = null;

		// When set through setAllUsers, the all_users option is sent alongside runid and force.
		if (_allUsers)
			sql = SQLs.getString("exec sybmgmtdb..sp_dropjobhistory @option=''{0},all_users,force''", new String("runid="+getID()));
		else
			sql = SQLs.getString("exec sybmgmtdb..sp_dropjobhistory @option=''{0},force''", new String("runid="+getID()));

        _conn.executeCommand(sql);
    }

	public Object[] getAttributes()
	{
		// Column order here defines the indexes getDate answers to: index 1 is the start time and
		// index 7 the end time.
		if (_loaded)
			return new String[] { getID(), getStartTime(), getJobName(), getScheduleName(), getServer(), getRequestor(), getExecutedAs(), getEndTime(), getStateForDisplay(), getResultForDisplay(), getJobLogSize(), };

		return null;
	}

	/**
	 * Returns null for any other index, and also for a date that failed to parse; for example
	 * getDate(7) yields the end time shown at index 7 of getAttributes.
	 */
	public Date getDate(int colIndex)
	{
		Date date = null;

		//	indexes into the array returned by getAttributes()
		switch (colIndex)
		{
			case 1:
				date = _jobStart;
				break;
			case 7:
				date = _jobEnd;
				break;
		}

		return date;
	}

	//======================= SETTERS ===============================
	public void setID(String ID)
	{
		// An ID that is not a whole number is stored as -1, so getID then returns "-1".
		try { _id = Integer.parseInt(ID); } catch (NumberFormatException e) { _id = -1; }
	}

	public void setSJID(String ID)
	{
		try { _sjobid = Integer.parseInt(ID); } catch (NumberFormatException e) { _sjobid = -1; }
	}

	public void setSPID(String ID)
	{
		try { _spid = Integer.parseInt(ID); } catch (NumberFormatException e) { _spid = -1; }
	}

	public void setJobName(String name)
	{
		_jobName = name;
	}

	public void setScheduleName(String name)
	{
		_scheduleName = name;
	}

	public void setServer(String server)
	{
		_server = server;
	}

	/**
	 * state must not be null, since equals is called on it; each known one- or two-letter code
	 * maps to its localized label, e.g. "C2" to the completed label, and anything else to UNKNOWN.
	 */
	public void setState(String state)
	{
		_jobState = state;

		if (_jobState.equals("W"))
			_jobStateDisplay = WAITING;
		else if (_jobState.equals("Q"))
			_jobStateDisplay = QUEUED;
		else if (_jobState.equals("R1"))
			_jobStateDisplay = RUNNABLE;
		else if (_jobState.equals("R2"))
			_jobStateDisplay = RUNNING;
		else if (_jobState.equals("X1"))
			_jobStateDisplay = EXPIRING;
		else if (_jobState.equals("X2"))
			_jobStateDisplay = EXPIRED;
		else if (_jobState.equals("C1"))
			_jobStateDisplay = COMPLETING;
		else if (_jobState.equals("C2"))
			_jobStateDisplay = COMPLETED;
		else if (_jobState.equals("T1"))
			_jobStateDisplay = TERMINATING;
		else if (_jobState.equals("T2"))
			_jobStateDisplay = TERMINATED;
		else if (_jobState.equals("B"))
			_jobStateDisplay = BUSY;
		else if (_jobState.equals("M"))
			_jobStateDisplay = MISSED;
		else
			_jobStateDisplay = UNKNOWN;
	}

	public void setStartTime(String start)
	{
		// An unparseable start time leaves the field null, which getStartTime shows as an empty
		// string and getDate returns as null.
		try { _jobStart = aseDateTimeFormat.parse(start); } catch (ParseException e) { _jobStart = null; }
	}

	public void setEndTime(String end)
	{
		try { _jobEnd = aseDateTimeFormat.parse(end); } catch (ParseException e) { _jobEnd = null; }
	}

	public void setExitCode(String exitCode)
	{
		// Unparseable codes become 0; for the exit code this means getResultForDisplay reports the
		// run as having errors.
		try { _exitCode = Integer.parseInt(exitCode); } catch (NumberFormatException e) { _exitCode = 0; }
	}

	public void setUserCode(String userCode)
	{
		try { _userCode = Integer.parseInt(userCode); } catch (NumberFormatException e) { _userCode = 0; }
	}

	public void setOsCode(String osCode)
	{
		try { _osCode = Integer.parseInt(osCode); } catch (NumberFormatException e) { _osCode = 0; }
	}

	public void setAtAtError(String atatError)
	{
		try { _atatError = Integer.parseInt(atatError); } catch (NumberFormatException e) { _atatError = 0; }
	}

	public void setExecutedAs(String runas)
	{
		_userRun = runas;
	}

	public void setRequestor(String requester)
	{
		_userReq = requester;
	}

	public void setShortMessage(String smsg)
	{
		_jobSmsg = smsg;
	}

	public void setLongMessage(String lmsg)
	{
		_jobLmsg = lmsg;
	}

	public void setLogSize(String size)
	{
		try { _jobLogSize = Integer.parseInt(size); } catch (NumberFormatException e) { _jobLogSize = 0; }
	}
	
	//========================== GETTERS ===============================
	public String getID()
	{
		return String.valueOf(_id);
	}

	public String getSJID()
	{
		return String.valueOf(_sjobid);
	}

	public String getSPID()
	{
		return String.valueOf(_spid);
	}

	public String getJobName()
	{
		// Missing text fields read back as the UNKNOWN label rather than null.
		if (_jobName == null)
			return UNKNOWN;
		return _jobName;
	}

	public String getScheduleName()
	{
		if (_scheduleName == null)
			return UNKNOWN;
		return _scheduleName;
	}

	public String getServer()
	{
		if (_server == null)
			return UNKNOWN;
		return _server;
	}

	public String getState()
	{
		return _jobState;
	}

	public String getStateForDisplay()
	{
		return _jobStateDisplay;
	}
	/**
	 * A run counts as clean only when the exit code is 1 and the user, OS and atatError codes are
	 * all 0; an exit code of 0 with all others 0 is still reported as errors.
	 */
	private String getResultForDisplay()
	{
		String result = null;

		if (_exitCode == 1 && _userCode == 0 && _osCode == 0 && _atatError == 0)
			result = MessageText.getString("MSG_NO_ERRORS");
		else
			result = MessageText.getString("MSG_ERRORS_REPORTED");

		return result;
	}

	public String getStartTime()
	{
		return getASEDateTime(_jobStart);
	}

	public String getEndTime()
	{
		return getASEDateTime(_jobEnd);
	}

	public String getExitCode()
	{
		return String.valueOf(_exitCode);
	}

	public String getUserCode()
	{
		return String.valueOf(_userCode);
	}

	public String getOsCode()
	{
		return String.valueOf(_osCode);
	}

	public String getAtAtError()
	{
		return String.valueOf(_atatError);
	}

	public String getExecutedAs()
	{
		if (_userRun == null)
			return UNKNOWN;
		return _userRun;
	}

	public String getRequestor()
	{
		if (_userReq == null)
			return UNKNOWN;
		return _userReq;
	}

	/**
	 * Message fields fall back to the NONE label instead of UNKNOWN.
	 */
	public String getShortMessage()
	{
		if (_jobSmsg == null)
			return NONE;
		return _jobSmsg;
	}

	public String getLongMessage()
	{
		if (_jobLmsg == null)
			return NONE;
		return _jobLmsg;
	}

	public String getJobLogSize()
	{
		return String.valueOf(_jobLogSize);
	}

	//======================== History Purge Settors ============================
	public void setPurgeByName(boolean set)
	{
		_purgeByName = set;
	}

	public boolean getPurgeByName()
	{
		return _purgeByName;
	}

	public void setPurgeName(String name)
	{
		_purgeName = name;
	}

	public String getPurgeName()
	{
		return _purgeName;
	}

	public void setPurgeByUser(boolean set)
	{
		_purgeByUser = set;
	}

	public boolean getPurgeByUser()
	{
		return _purgeByUser;
	}

	public void setPurgeUser(String user)
	{
		_purgeUser = user;
	}

	public String getPurgeUser()
	{
		return _purgeUser;
	}

	public void setPurgeBySize(boolean set)
	{
		_purgeBySize = set;
	}

	public boolean getPurgeBySize()
	{
		return _purgeBySize;
	}

	public void setPurgeSize(int size)
	{
		_purgeSize = size;
	}

	public int getPurgeSize()
	{
		return _purgeSize;
	}

	public void setPurgeByAge(boolean set)
	{
		_purgeByAge = set;
	}

	public boolean getPurgeByAge()
	{
		return _purgeByAge;
	}

	public void setPurgeAge(int age)
	{
		_purgeAge = age;
	}

	public int getPurgeAge()
	{
		return _purgeAge;
	}

	public void setPurgeVerify(boolean set)
	{
		_verifyPurge = set;
	}

	public boolean getPurgeVerify()
	{
		return _verifyPurge;
	}

	/**
	 * Counts the history rows the current purge filters would match, using the same option list as
	 * create; the first column of the first row is the count.
	 */
	public int getPurgeCount()
	{
		int count = 0;
		String sql = SQLs.getString("exec sybmgmtdb..sp_listjobhistory @option=''list=count,{0}''", getPurgeOptions());

		try
		{
			_rset.open(sql);
			if (_rset.getNextRow())
				count = _rset.getColumnInt(1);
			_rset.close();
		}
		catch (SQLException e)
		{
			// A failed query is reported as 0, the same as no matching rows.
			count = 0;
		}

		return count;
	}

	//==================== Misc Utility Functions ================================
	public String getJobOutput() throws SQLException
	{
		StringBuffer sb = new StringBuffer();
		// Reads the stored output of this run by its ID and joins the first column of all returned
		// rows with no separator added, so line breaks come only from the text itself.
		String sql = SQLs.getString("exec sybmgmtdb..sp_readjoboutput @runid=''{0}''", getID());

		_rset.open(sql);

		while(_rset.getNextRow())
		{
			String text = _rset.getColumnString(1);
			sb.append(text);
		}

		_rset.close();

		return sb.toString();
	}

	/**
	 * A null date formats as an empty string, so the date columns of getAttributes are never null.
	 */
	private String getASEDateTime(Date javaDate)
	{
		String	aseDate = null;

		if (javaDate == null)
			aseDate = "";
		else
		{
			aseDate = aseDateTimeFormat.format(javaDate);
		}
	
		return aseDate;
	}

	//	doubles single quotes so the value stays inside the SQL string literal
	private String escapeQuotes(String value)
	{
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

	/**
	 * Builds a comma-separated list of the enabled filters in a fixed order: name, user, age,
	 * size; name and user values go through escapeQuotes. For example, name filter "a'b" plus age
	 * 30 gives "jname=a''b,age=30".
	 */
	private String getPurgeOptions()
	{
		StringBuffer options = new StringBuffer();

		if (_purgeByName)
			options.append("jname="+escapeQuotes(_purgeName)+",");

		if (_purgeByUser)
			options.append("user="+escapeQuotes(_purgeUser)+",");

		if (_purgeByAge)
			options.append("age="+_purgeAge+",");

		if (_purgeBySize)
			options.append("minsize="+_purgeSize+",");

		// The last comma is removed; if no filter is enabled the result is null rather than an
		// empty string.
		if (options.length() > 0)
		{
			//	strip the trailing ","
			options.deleteCharAt(options.toString().lastIndexOf(","));
			return options.toString();
		}
		else
			return null;
	}
}
