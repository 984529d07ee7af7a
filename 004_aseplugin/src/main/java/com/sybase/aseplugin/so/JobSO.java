/*
 * Represents one scheduled job as a row of fifteen string columns and turns edits to those columns
 * into calls to the scheduler stored procedures. Column 0 holds the id, 1 the name, 2 the
 * description, 3 the owner, 4 the creation time, 5 the type, 6 the comma-separated property list,
 * 7 the timeout, 8 the template id and 9 the job's SQL text. Columns 10, 11, 12 and 14 hold
 * boolean flags mirrored from the property list. Construction fills the columns from defaults or
 * from a fetched row and derives the flags from column 6. create, update, copy and remove then
 * build commands from the current columns and run them on the connection.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.Vector;

public class JobSO extends JSBaseSO {

	/**
	 * Template bound to this job; the two parent constructors set it to an empty-named template,
	 * the name-only constructor leaves it null, and getTemplateSO creates one on first use.
	 */
	private JobTemplateSO _jstSO = null;

	public JobSO(ASConnection conn, JobsCtrSO parent) {
		super(conn, parent);

		detailedTraceThis("Constructor For JobSO(conn, parent)");
		init((String[]) null);
		
		_jstSO = new JobTemplateSO(conn, "");
	}

	/**
	 * Builds a job known only by name: the columns start at the defaults and column 1 receives the
	 * name, so the id in column 0 stays "0".
	 */
	public JobSO(ASConnection conn, String name) {
		super(conn, name);
		init((String[]) null);
		setColumn(1, name);
	}

	public JobSO(ASConnection conn, JobsCtrSO parent, String columns[]) {
		super(conn, parent);

		detailedTraceThis("Constructor For JobSO(conn, parent, columns[])");
		init(columns);
		// The display name is read from column 1, so the fetched row must already have been copied
		// into the columns by init.
		super.setName(getColumn(1));
		
		_jstSO = new JobTemplateSO(conn, "");
	}

	public String getDisplayType() {
		return ASEUtils.getString("DISP_JOB_TEXT");
	}

	// Certain columns need to default in case the user does not provide a value.
	private String[] getDefaultColumns() {
		// One entry per column, fifteen in all; index 7 gives a timeout of 60, index 14 starts
		// with connection redirection allowed, and the id, type and property columns start at "0".
		String retStr[] = { "0", "", "", "", "", "0", "0", "60", "", "", "false", "false", "false", "false", "true" };
		return retStr;
	}

	public void init(String[] columns) {
		setType("JS_JOB");
		if (columns == null) {
			setColumns(getDefaultColumns());
		} else {
			initColumns(columns);
		}
	}

	// Start from the defaults, take the provided columns, then derive the flag
	// columns from the properties column.
	private void initColumns(String[] columns) {
		setColumns(getDefaultColumns());
		// Copies at most fifteen values; a shorter row leaves the remaining columns at their
		// defaults, and extra values are ignored.
		for (int i = 0; i < columns.length && i < 15; i++) {
			setColumn(i, columns[i]);
		}

		int i = 0;

		// The four flag columns are always recomputed from the property list in column 6, which
		// overwrites any values the row supplied for them; column 14 stores the negation of
		// no_conn_redirection.
		setColumn(10, Boolean.toString(getPropValue("multi_task", getColumn(6))));
		setColumn(12, Boolean.toString(getPropValue("run_as_owner", getColumn(6))));
		setColumn(11, Boolean.toString(getPropValue("shared", getColumn(6))));
		setColumn(14, Boolean.toString(!getPropValue("no_conn_redirection", getColumn(6))));
	}

	//**************************************************************
	//		These functions convert properties in order to work with UI
	//***************************************************************
	public void convertListToProperties(String propString) 	{
		// The redirect flag is stored inverted, matching initColumns.
		setRunAsOwner(checkList(propString, "run_as_owner"));
		setConcurrency(checkList(propString, "multi_task"));
		setSharing(checkList(propString, "shared"));
		setAllowRedirect(!checkList(propString, "no_conn_redirection"));
	}

	public String convertPropertiesToPropList() {
		StringBuffer propString = new StringBuffer();
		// Columns 12, 10 and 11 are written as stored, e.g.
		// "run_as_owner=true,multi_task=false,shared=false".
		propString.append("run_as_owner=" + getColumn(12) + ",");
		propString.append("multi_task=" + getColumn(10) + ",");
		propString.append("shared=" + getColumn(11));
		// For cluster servers only
		if (getConnection().isCluster()) {
			if (propString.length() > 0) {
				propString.append(",");
			}
			// The inversion is undone here: "true" in column 14 (redirect allowed) becomes
			// no_conn_redirection=false, and any other value becomes true.
			propString.append("no_conn_redirection=" + (getColumn(14).equalsIgnoreCase("true") ? "false" : "true"));
		}
		return propString.toString();
	}

	//**************************************************************
	//		Job Update Functions - Generate SQL for update on backend
	//***************************************************************
	public String getSQL() throws SQLException {
		String openClause = SQLs.getString("exec sybmgmtdb..sp_listjobtext @jname_id=''{0}''", fixSingleQuotesInString(getColumn(0)));
		traceThis("openClause = " + openClause);

		StringBuffer theText = new StringBuffer("");
		getRSet().open(openClause);
		// The stored text comes back over several rows; the first column of every row is
		// concatenated in order, cached in column 9 and also returned.
		while (getRSet().getNextRow()) {
			theText.append(getRSet().getColumnsAsArray()[0]);
		}
		setColumn(9, theText.toString());
		return theText.toString();
	}

	public void copy(String newName) throws SQLException {
		String sql = SQLs.getString("exec sybmgmtdb..sp_copyjob @jname_id=''{0}'',@newname=''{1}''",
				fixSingleQuotesInString(getName()), fixSingleQuotesInString(newName));
		// The source job is addressed by its display name, not by the id in column 0.
		_conn.executeCommand(sql);
	}

	public void remove() throws SQLException {
		String sdJobDef = null;

		if (getAllUsers() == true) {
			sdJobDef = SQLs.getString("exec sybmgmtdb..sp_dropjob @jname_id=''{0}'', @option=''all_users''", fixSingleQuotesInString(getColumn(0)));
		} else {
			sdJobDef = SQLs.getString("exec sybmgmtdb..sp_dropjob @jname_id=''{0}''", fixSingleQuotesInString(getColumn(0)));
		}

		traceThis("SQL Job Def Delete String = " + sdJobDef);
		_conn.executeCommand(sdJobDef);
	}

	public boolean exists() {
		// A listing with no rows gives false, and any SQLException is also reported as the job not
		// existing.
		boolean result = true;
		try {
			String sql = SQLs.getString("exec sybmgmtdb..sp_listjob @option=''jname={0}''", fixSingleQuotesInString(getName()));
			getRSet().open(sql);
			result = getRSet().getNextRow();
			getRSet().close();
		} catch (SQLException ex1) {
			result = false;
		}
		return result;
	}

	public void createNewJob() throws SQLException {

		// create in dbase and get created fields
		String sdJobDef = SQLs.getString("exec sybmgmtdb..sp_createscheduledjob @jname=''{0}''", fixSingleQuotesInString(getName()));
		_conn.executeCommand(sdJobDef);

		StringBuffer sdJobListString = new StringBuffer("exec sybmgmtdb..sp_listjob ");
		sdJobListString.append("@jname='" + fixSingleQuotesInString(getName()) + "'");
		getRSet().open(sdJobListString.toString());

		// Starting from the current id means an empty listing leaves column 0 unchanged; with
		// several rows, the last row's first column wins.
		String theValue = getColumn(0);
		while (getRSet().getNextRow()) {
			theValue = getRSet().getColumnsAsArray()[0];
		}
		setColumn(0, theValue);

		// Must follow the id lookup, because createNewJobText and the update calls address the job
		// through column 0.
		createNewJobText();

		// now go through and modify the info based on user settings
		update(2);
		update(7);
		update(8);
		update(6);
	}

	public void createNewJobText() throws SQLException {
		String sdJobDef = SQLs.getString("exec sybmgmtdb..sp_addjobtext @jname_id=''{0}'', @text=''{1}''", fixSingleQuotesInString(getColumn(0)),
				fixSingleQuotesInString(getJobSQLText()));

		_conn.executeCommand(sdJobDef);
	}

	public void create() throws SQLException {
		// Version strings are compared as text, so "12.5" sorts before "15" and takes the
		// multi-step path.
		if (getConnection().getVersion().compareTo("15") < 0) {
			// Servers before version 15 create the job in separate steps
			createNewJob();
		} else {
			String openClause = null;
			Object oArgs[] = { fixSingleQuotesInString(getName()), fixSingleQuotesInString(getDescription()), fixSingleQuotesInString(convertPropertiesToPropList()) };

			openClause = SQLs.getString("exec sybmgmtdb..sp_createjob @jname=''{0}'', @jdesc=''{1}'', @properties=''{2}''", oArgs);
			StringBuffer jobCmd = new StringBuffer(openClause);
			jobCmd.append(",");
			// Timeout and template id are appended as further arguments after the formatted call,
			// each preceded by a comma.
			addColumnValuetoSQL(jobCmd, 7, getColumn(7));
			jobCmd.append(",");
			addColumnValuetoSQL(jobCmd, 8, getColumn(8));
			traceThis("Create Job SQL: " + jobCmd);

			_conn.executeCommand(jobCmd.toString());

			// The text is then added in chunks, with the name in column 1 passed as the job
			// identifier.
			createJobCommand(getColumn(1), getJobSQLText());
		}
	}

	// Adds the job text in chunks of at most 8000 characters
	protected void createJobCommand(String jobName, String jobText) throws SQLException {

		final int CHARNUM = 8000;
		int curIndex = 0;
		int endIndex = 0;
		String chunkCode = null;

		// Example: a 17000-character text issues three calls, covering 0–8000, 8000–16000 and
		// 16000–17000; an empty text issues none.
		while (endIndex < jobText.length()) {
			endIndex = (endIndex + CHARNUM) < jobText.length() ? (endIndex + CHARNUM) : jobText.length();
			chunkCode = jobText.substring(curIndex, endIndex);

			String sdJobDef = SQLs.getString("exec sybmgmtdb..sp_addjobtext @jname_id=''{0}'', @text=''{1}''", jobName, chunkCode);
			traceThis("Job Cmd Chunk: " + sdJobDef);
			_conn.executeCommand(sdJobDef);

			// Each chunk starts where the previous one ended, so chunks neither overlap nor skip
			// characters.
			curIndex = endIndex;
		}
	}

	//**************************************************************
	//		Row Update Methods - Generate SQL for update on backend
	//***************************************************************
	public void update() throws SQLException {
		String sStoredProc = null;

		// No command is sent when no column has been marked as changed.
		Vector updateFlags = getUpdateFlags();
		if (updateFlags == null || updateFlags.size() == 0) {
			return;
		}

		// the job text is not a column of sp_modifyscheduledjob and is handled separately
		boolean isCommand = false;
		Integer commandFlag = new Integer(9);
		// Removing flag 9 keeps the loop below from emitting it, and isCommand remembers it so the
		// text can be rewritten after the modify call.
		int i = updateFlags.indexOf(commandFlag);
		if (i > -1) {
			updateFlags.remove(i);
			isCommand = true;
		}

		// make sure the properties are good
		setColumn(6, convertPropertiesToPropList());
		StringBuffer jobCmd = new StringBuffer(SQLs.getString("exec sybmgmtdb..sp_modifyscheduledjob @jname_id=''{0}'',", getID(0)));
		// Each flagged column is appended followed by a comma. For example, flags 2 and 7 give
		// "@jname_id='x',@jdesc=...,@default_timeout=...,".
		for (Object it : updateFlags) {
			int col_index = ((Integer)it).intValue();
			addColumnValuetoSQL(jobCmd, col_index, getColumn(col_index));
			jobCmd.append(",");
		}
		// Drops the trailing comma; if 9 was the only flag, the command keeps just the id.
		jobCmd.deleteCharAt(jobCmd.length() - 1);

		// modify job
		_conn.executeCommand(jobCmd.toString());

		// add/modify text
		if (isCommand) {
			// The text is replaced only after the settings call returns; if executeCommand throws,
			// this step is skipped and the flags stay set.
			updateJobCommand();
		}

		// Because the flags are cleared last, a failure anywhere above leaves them pending.
		clearUpdateFlags();
	}

	public void update(int col_index, String colValue) throws SQLException {
		// Sends a single setting addressed by column 0; createNewJob uses it for each setting
		// after creation.
		StringBuffer jobCmd = new StringBuffer(SQLs.getString("exec sybmgmtdb..sp_modifyscheduledjob @jname_id=''{0}'',", fixSingleQuotesInString(getColumn(0))));
		addColumnValuetoSQL(jobCmd, col_index, colValue);
		_conn.executeCommand(jobCmd.toString());
	}

	public void update(int col_index) throws SQLException {
		if (col_index == 6) {
			// Column 6 is rebuilt from the flag columns first, so the property list sent reflects
			// the latest flag changes.
			setColumn(6, convertPropertiesToPropList());
		}
		
		update(col_index, getColumn(col_index));
	}

	public void updateJobCommand() throws SQLException {

		// delete job def of job being modified
		String sdJobDef = SQLs.getString("exec sybmgmtdb..sp_dropjobtext @jname_id=''{0}''", fixSingleQuotesInString(getColumn(0)));
		traceThis("SQL Job SQL Delete String = " + sdJobDef);
		_conn.executeCommand(sdJobDef);

		// now create the job in maximum chunks
		createJobCommand(getColumn(1), getJobSQLText());
	}

	// Common function for building SQL required to run sproc for 
	// modification of job settings stored in plugin.
	
	public void addColumnValuetoSQL(StringBuffer jobCmd, int col_index, String value) {

		// If the value passed in is null, use getColumn() instead
		if (value == null) {
			// A null value falls back to the stored column; indices without a case (0, 4, 5, 9 to
			// 14) append nothing.
			value = getColumn(col_index);
		}

		switch (col_index) {
		case 1:
			jobCmd.append("@jname=" + argString(value));
			break;
		case 2:
			jobCmd.append("@jdesc=" + argString(value));
			break;
		case 3:
			jobCmd.append("@jowner=" + argString(value));
			break;
		case 6:
			jobCmd.append("@jproperties=" + argString(value));
			break;
		case 7:
			jobCmd.append("@default_timeout=" + argInt(value));
			break;
		case 8:
			jobCmd.append("@tmpl_id=" + argInt(value));
			break;
		}
	}

	public JobTemplateSO getTemplateSO() {
		// Covers jobs built by name, whose template is not set in the constructor.
		if (_jstSO == null) {
			_jstSO = new JobTemplateSO(getConnection());
		}
		return _jstSO;
	}

	public boolean getRunAsOwner() {
		// Only the exact lowercase text "true" counts as set, so "TRUE" reads as false.
		if ((getColumn(12).equals("true")) == true) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getConcurrency() {
		if ((getColumn(10).equals("true")) == true) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getSharing() {
		if ((getColumn(11).equals("true")) == true) {
			return true;
		} else {
			return false;
		}
	}

	// For cluster servers only
	public boolean getAllowRedirect() {
		return ColumnToBoolean(14);
	}

	public Date getDate(int col_index) {
		Date d;
		try {
			// Parses column 4, the creation time; an unparseable value gives null.
			d = aseDateTimeFormat.parse(getColumn(4));
		} catch (ParseException ex1) {
			d = null;
		}
		return d;
	}

	public String getOwner() {
		return getColumn(3);
	}

	public String getDescription() {
		return getColumn(2);
	}

	public String getTimeout() {
		return getColumn(7);
	}

	public String getFullyQualifiedName() {
		// For example, owner "dbo" and name "backup" give "dbo.backup".
		return getOwner() + "." + getName();
	}

	public String getJobSQLText() {
		return getColumn(9);
	}

	public void setTemplateSO(JobTemplateSO so) {
		_jstSO = so;
	}

	public void setRunAsOwner(boolean value) {
		// Stored as lowercase text so that the getters' exact comparison matches.
		setColumn(12, ((value == true) ? "true" : "false"));
	}

	public void setConcurrency(boolean value) {
		setColumn(10, ((value == true) ? "true" : "false"));
	}

	public void setSharing(boolean value) {
		setColumn(11, ((value == true) ? "true" : "false"));
	}

	// For cluster servers only
	public void setAllowRedirect(boolean value) {
		setColumn(14, Boolean.toString(value));
	}

	public void setOwner(String value) {
		setColumn(3, value);
	}

	public void setDescription(String value) {
		setColumn(2, value);
	}

	public void setTimeout(String value) {
		setColumn(7, value);
	}

	public void setJobSQLText(String value) {
		setColumn(9, value);
	}

	// used for debugging purposes only
	public void displayReceivedColumns() {
		System.out.println("------------------------------");
		System.out.println("BEGIN DISPLAY COLUMNS");

		System.out.println("JDEF_NAME = " + getName());
		System.out.println("JDEF_ID = " + getColumn(0));
		System.out.println("JDEF_TYPE = " + getColumn(5));
		System.out.println("JDEF_PROPERTIES = " + getColumn(6));
		System.out.println("JDEF_OWNER = " + getColumn(3));
		System.out.println("JDEF_CREATED = " + getColumn(4));
		System.out.println("JDEF_TIMEOUT_VALUE = " + getColumn(7));
		System.out.println("JDEF_TMPL_ID = " + getColumn(8));
		System.out.println("JDEF_DESCRIPTION = " + getColumn(2));

		System.out.println(" END DISPLAY COLUMNS");
		System.out.println("------------------------------");
	}

	// Use for Properties view
	public Object[] getAttributes() {
		// The order is name, id, owner, creation time, description.
		return new String[] { getName(), getColumn(0), getColumn(3), getColumn(4), getColumn(2), };
	}
}
