/*
 * Holds one job run record from sp_listjobhistory and runs the stored procedures that act on run
 * history. load parses a result row into typed fields, falling back to -1, 0 or null on bad text.
 * getAttributes then gives the display row, and getDate gives the raw dates behind two of its
 * columns. remove drops this one run by ID. The purge flags and values feed getPurgeOptions, whose
 * criteria both getPurgeCount and create use, so a count can be shown before purging.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

public class JobHistorySO extends ASEBaseItemSO implements DateSorter {
  /**
   * Positions of each value in a sp_listjobhistory row, as load reads them; a row needs at least
   * 18 columns.
   */
  public static final int
    ID = 0,
    SJOB_ID = 1,
    JOB_NAME = 2,
    SCHED_NAME = 3,
    JOB_STATE = 4,
    JOB_START = 5,
    JOB_END = 6,
    JOB_EXIT_CODE = 7,
    JOB_USER_CODE = 8,
    JOB_ATAT_ERROR = 9,
    JOB_OS_CODE = 10,
    JOB_USER_RUN = 11,
    JOB_USER_REQ = 12,
    JOB_SHORT_MESSAGE = 13,
    JOB_LONG_MESSAGE = 14,
    JOB_LOG_SIZE = 15,
    JOB_SERVER = 16,
    JOB_SPID = 17;
  
  /**
   * Localized labels looked up once when the class loads. setState picks among them, and the
   * getters show NONE or UNKNOWN in place of null text.
   */
  private static String
    NONE                = ASEUtils.getString("MSG_NONE"),
    UNKNOWN             = ASEUtils.getString("MSG_UNKNOWN"),
    WAITING             = ASEUtils.getString("MSG_JS_STATE_WAITING"),
    QUEUED              = ASEUtils.getString("MSG_JS_STATE_QUEUED"),
    RUNNABLE            = ASEUtils.getString("MSG_JS_STATE_RUNNABLE"),
    RUNNING             = ASEUtils.getString("MSG_JS_STATE_RUNNING"),
    EXPIRING            = ASEUtils.getString("MSG_JS_STATE_EXPIRING"),
    EXPIRED             = ASEUtils.getString("MSG_JS_STATE_EXPIRED"),
    COMPLETING          = ASEUtils.getString("MSG_JS_STATE_COMPLETING"),
    COMPLETED           = ASEUtils.getString("MSG_JS_STATE_COMPLETED"),
    TERMINATING         = ASEUtils.getString("MSG_JS_STATE_TERMINATING"),
    TERMINATED          = ASEUtils.getString("MSG_JS_STATE_TERMINATED"),
    BUSY                = ASEUtils.getString("MSG_JS_STATE_BUSY"),
    MISSED              = ASEUtils.getString("MSG_JS_STATE_MISSED");
  
  private int
    _id,
    _sjobid,
    _exitCode,
    _userCode,
    _osCode,
    _atatError,
    _jobLogSize,
    _spid;
  
  private String
    _jobName,
    _scheduleName,
    _server,
    _jobState,
    _jobStateDisplay,
    _userReq,
    _userRun,
    _jobLmsg,
    _jobSmsg;
  
  private Date
    _jobStart,
    _jobEnd;
  
  /**
   * _loaded stays false until load runs, and until then getAttributes returns null.
   */
  private boolean
    _purgeByName,
    _purgeByUser,
    _purgeByAge,
    _purgeBySize,
    _verifyPurge,
    _loaded,
    _allUsers;
  
  /**
   * Each purge value is used only while its matching purge flag is set.
   */
  private String
    _purgeName,
    _purgeUser;
  
  private int
    _purgeAge,
    _purgeSize;
  
  /**
   * The name is the run ID. All purge flags and _loaded start false, so a new object has no
   * criteria and no display row.
   */
  public JobHistorySO(ASConnection conn, String name) {
    super(conn, name);
    _purgeByName   = false;
    _purgeBySize   = false;
    _purgeByAge    = false;
    _purgeByUser   = false;
    _verifyPurge   = false;
    _loaded        = false;
  }

  /**
   * Each setter parses its own column and absorbs bad text; _loaded is set only after all of them
   * have run.
   */
  public void load(String[] vals) {
    setID(vals[ID]);
    setSJID(vals[SJOB_ID]);
    setJobName(vals[JOB_NAME]);
    setScheduleName(vals[SCHED_NAME]);
    setState(vals[JOB_STATE]);
    setStartTime(vals[JOB_START]);
    setEndTime(vals[JOB_END]);
    setExitCode(vals[JOB_EXIT_CODE]);
    setUserCode(vals[JOB_USER_CODE]);
    setOsCode(vals[JOB_OS_CODE]);
    setAtAtError(vals[JOB_ATAT_ERROR]);
    setExecutedAs(vals[JOB_USER_RUN]);
    setRequestor(vals[JOB_USER_REQ]);
    setShortMessage(vals[JOB_SHORT_MESSAGE]);
    setLongMessage(vals[JOB_LONG_MESSAGE]);
    setLogSize(vals[JOB_LOG_SIZE]);
    setServer(vals[JOB_SERVER]);
    setSPID(vals[JOB_SPID]);
    _loaded = true;
  }

  public void setAllUsers(boolean val) {
    _allUsers = val;
  }
  
  /**
   * Purges every run matching the criteria set through the purge setters, with force added.
   */
  public void create() throws SQLException {
    String sql = SQLs.getString("exec sybmgmtdb..sp_dropjobhistory "+
                                "@option=''{0},force''", getPurgeOptions());
    _conn.executeCommand(sql);
  }

  public void remove() throws SQLException {
    String sql;
    // all_users is added to match a listing that covered every user's runs.
    if (_allUsers)
      sql = SQLs.getString("exec sybmgmtdb..sp_dropjobhistory "+
                                  "@option=''{0},all_users,force''", "runid="+getID());
    else
      sql = SQLs.getString("exec sybmgmtdb..sp_dropjobhistory "+
                                  "@option=''{0},force''", "runid="+getID());
    _conn.executeCommand(sql);
  }

  public Object[] getAttributes() {
    // This order defines the attribute columns: 0 ID, 1 start, 2 job name, 3 schedule, 4 server, 5
    // requestor, 6 executed as, 7 end, 8 state, 9 result, 10 log size.
    if (_loaded)
      return new String[]{
        getID(),
        getStartTime(),
        getJobName(),
        getScheduleName(),
        getServer(),
        getRequestor(),
        getExecutedAs(),
        getEndTime(),
        getStateForDisplay(),
        getResultForDisplay(),
        getJobLogSize()
    };
    else
      return null;
  }

  public Date getDate(int index) {
    Date date;
    // 1 and 7 are the start and end positions in getAttributes, so a caller can compare real dates
    // instead of formatted strings. Any other index gives null.
    switch(index) {
      case 1: date = _jobStart;
      break;
      case 7: date = _jobEnd;
      break;
      default: date = null;
    }
    return date;
  }
  
  public void setID(String val) {
    try {
      // Integer.parseInt throws NumberFormatException on null or non-numeric text, so a missing ID
      // becomes -1 and getID returns "-1".
      _id = Integer.parseInt(val);
    }
    catch (NumberFormatException e) {
      _id = -1;
    }
  }

  public void setSJID(String val) {
    try {
      _sjobid = Integer.parseInt(val);
    }
    catch (NumberFormatException e) {
      _sjobid = -1;
    }
  }

  public void setSPID(String val) {
    try {
      _spid = Integer.parseInt(val);
    }
    catch (NumberFormatException e) {
      _spid = -1;
    }
  }

  public void setJobName(String val) {
    _jobName = val;
  }
  
  public void setScheduleName(String val) {
    _scheduleName = val;
  }
  
  public void setServer(String val) {
    _server = val;
  }
  
  public void setState(String val) {
    _jobState = val;
    // Any code not listed, including lower case, shows UNKNOWN, while _jobState keeps the raw code
    // for getState.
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
  
  public void setStartTime(String val) {
    try {
      // Unparseable text leaves the date null; getStartTime then shows an empty string and getDate
      // returns null.
      _jobStart = JSBaseSO.aseDateTimeFormat.parse(val);
    }
    catch (ParseException e) {
      _jobStart = null;
    }
  }
  
  public void setEndTime(String val) {
    try {
      _jobEnd = JSBaseSO.aseDateTimeFormat.parse(val);
    }
    catch (ParseException e) {
      _jobEnd = null;
    }
  }
  
  public void setExitCode(String val) {
    try {
      _exitCode = Integer.parseInt(val);
    }
    catch (NumberFormatException e) {
      // A bad exit code becomes 0, which getResultForDisplay counts as an error because only 1 is
      // clean.
      _exitCode = 0;
    }
  }
  
  public void setUserCode(String val) {
    try {
      _userCode = Integer.parseInt(val);
    }
    catch (NumberFormatException e) {
      // The user, OS and @@error codes fall back to 0, which getResultForDisplay reads as no
      // error.
      _userCode = 0;
    }
  }
  
  public void setOsCode(String val) {
    try {
      _osCode = Integer.parseInt(val);
    }
    catch (NumberFormatException e) {
      _osCode = 0;
    }
  }
  
  public void setAtAtError(String val) {
    try {
      _atatError = Integer.parseInt(val);
    }
    catch (NumberFormatException e) {
      _atatError = 0;
    }
  }

  public void setExecutedAs(String val) {
    _userRun = val;
  }
  
  public void setRequestor(String val) {
    _userReq = val;
  }
  
  public void setShortMessage(String val) {
    _jobSmsg = val;
  }

  public void setLongMessage(String val) {
    _jobLmsg = val;
  }
  
  public void setLogSize(String val) {
    try {
      _jobLogSize = Integer.parseInt(val);
    }
    catch (NumberFormatException e) {
      _jobLogSize = 0;
    }
  }
  
  public String getID() {
    return String.valueOf(_id);
  }
  
  public String getSJID() {
    return String.valueOf(_sjobid);
  }
  
  public String getSPID() {
    return String.valueOf(_spid);
  }
  
  public String getJobName() {
    // Null text shows as the UNKNOWN label rather than null.
    return _jobName == null ? UNKNOWN : _jobName;
  }
  
  public String getScheduleName() {
    return _scheduleName == null ? UNKNOWN : _scheduleName;
  }
  
  public String getServer() {
    return _server == null ? UNKNOWN : _server;
  }
  
  public String getState() {
    return _jobState;
  }
  
  public String getStateForDisplay() {
    return _jobStateDisplay;
  }
  
  // A run is clean only with exit code 1 and no user, OS or @@error codes
  private String getResultForDisplay() {
    String msg = null;
    // Example: exit code 1, user code 0 and OS code 2 fail the third test, so errors reported is
    // shown.
    if (_exitCode != 1)
      msg = ASEUtils.getString("MSG_ERRORS_REPORTED");
    else if (_userCode != 0)
      msg = ASEUtils.getString("MSG_ERRORS_REPORTED");
    else if (_osCode != 0)
      msg = ASEUtils.getString("MSG_ERRORS_REPORTED");
    else if (_atatError != 0)
      msg = ASEUtils.getString("MSG_ERRORS_REPORTED");
    else
      msg = ASEUtils.getString("MSG_NO_ERRORS");
    return msg;
  }
  
  /**
   * Formatted with the same JSBaseSO format that parsed it.
   */
  public String getStartTime() {
    return getASEDateTime(_jobStart);
  }
  
  public String getEndTime() {
    return getASEDateTime(_jobEnd);
  }
  
  public String getExitCode() {
    return String.valueOf(_exitCode);
  }
  
  public String getUserCode() {
    return String.valueOf(_userCode);
  }
  
  public String getOsCode() {
    return String.valueOf(_osCode);
  }
  
  public String getAtAtError() {
    return String.valueOf(_atatError);
  }
  
  public String getExecutedAs() {
    return _userRun == null ? UNKNOWN : _userRun;
  }
  
  public String getRequestor() {
    return _userReq == null ? UNKNOWN : _userReq;
  }
  
  public String getShortMessage() {
    return _jobSmsg == null ? NONE : _jobSmsg;
  }
  
  public String getLongMessage() {
    return _jobLmsg == null ? NONE : _jobLmsg;
  }

  public String getJobLogSize() {
    return String.valueOf(_jobLogSize);
  }
  
  public void setPurgeByName(boolean val) {
    _purgeByName = val;
  }
  
  public boolean getPurgeByName() {
    return _purgeByName;
  }
  
  public void setPurgeName(String val) {
    _purgeName = val;
  }

  public String getPurgeName() {
    return _purgeName;
  }

  public void setPurgeByUser(boolean val) {
    _purgeByUser = val;
  }
  
  public boolean getPurgeByUser() {
    return _purgeByUser;
  }
  
  public void setPurgeUser(String val) {
    _purgeUser = val;
  }

  public String getPurgeUser() {
    return _purgeUser;
  }

  public void setPurgeBySize(boolean val) {
    _purgeBySize = val;
  }
  
  public boolean getPurgeBySize() {
    return _purgeBySize;
  }
  
  public void setPurgeSize(int val) {
    _purgeSize = val;
  }
  
  public int getPurgeSize() {
    return _purgeSize;
  }
  
  public void setPurgeByAge(boolean val) {
    _purgeByAge = val;
  }
  
  public boolean getPurgeByAge() {
    return _purgeByAge;
  }
  
  public void setPurgeAge(int val) {
    _purgeAge = val;
  }
  
  public int getPurgeAge() {
    return _purgeAge;
  }
  
  public void setPurgeVerify(boolean val) {
    _verifyPurge = val;
  }
  
  public boolean getPurgeVerify() {
    return _verifyPurge;
  }
  
  /**
   * Uses the same criteria as create with list=count and returns the first column of the first
   * row. No row or an SQLException gives 0, so a failed count looks the same as nothing to purge.
   */
  public int getPurgeCount() {
    int count = 0;
    String sql = SQLs.getString("exec sybmgmtdb..sp_listjobhistory @option=''list=count,{0}''", getPurgeOptions());
    try {
      getRSet().open(sql);
      if (getRSet().getNextRow()) {
        count = getRSet().getColumnInt(1);
      }
      getRSet().close();
    }
    catch (SQLException e) {
      count = 0;
    }
    return count;
  }
  
  public String getJobOutput() throws SQLException {
    StringBuffer buffer = new StringBuffer();
    // Column 1 of every row is appended in order, with no separator between rows.
    String sql = SQLs.getString("exec sybmgmtdb..sp_readjoboutput @runid=''{0}''", getID());
    getRSet().open(sql);
    while (getRSet().getNextRow()) {
      buffer.append(getRSet().getColumnString(1));
    }
    getRSet().close();
    
    return buffer.toString();
  }
  
  private String getASEDateTime(Date d) {
    return d == null ? "" : JSBaseSO.aseDateTimeFormat.format(d);
  }
  
  // Doubles single quotes so the value stays inside the quoted SQL literal
  private static String escapeQuotes(String s) {
    return s == null ? null : s.replace("'", "''");
  }
  
  // Comma-separated purge criteria, or null when none is selected
  private String getPurgeOptions() {
    StringBuffer val = new StringBuffer();
    if (_purgeByName) {
      // Names are quote-escaped because they are free text; age and size are ints and go in as
      // they are.
      val.append("jname="+escapeQuotes(_purgeName)+",");
    }
    if (_purgeByUser) {
      val.append("user="+escapeQuotes(_purgeUser)+",");
    }
    if (_purgeByAge) {
      val.append("age="+_purgeAge+",");
    }
    if (_purgeBySize) {
      val.append("minsize="+_purgeSize+",");
    }
    
    // Example: name nightly and age 7 build jname=nightly,age=7, with the trailing comma removed
    // before returning.
    if (val.length() > 0) {
      val.deleteCharAt(val.toString().lastIndexOf(","));
      return val.toString();
    }
    return null;
  }
}
