/*
 * Holds one job-scheduler schedule as a row of string columns, indexed 0 to 18, and turns edits to
 * that row into calls to the sybmgmtdb stored procedures that create, modify, drop, list and copy
 * schedules. Each constructor hands init either a server row or null. init fills in defaults and
 * derives the day and date arrays, the filtering flags, the repeatable flag and the shared flag.
 * Setters only change columns. create sends a fixed set of parameters, while update sends only the
 * flagged columns; both use addColumnValuetoSQL to map a column number to a procedure parameter.
 * The days and dates columns hold integer bitmaps mirrored in _days and _dates, and the
 * updateRay/updateStr flags stop the two setters from calling each other without end.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/** This class represents a schedule. */
public class ScheduleSO extends JSBaseSO implements DateSorter {
	/**
	 * Days decoded from the column 13 bitmap by JSUtils.DayBitmapToArray; null when that bitmap is
	 * 0 or not a number.
	 */
	private int[] _days;
	/**
	 * Dates decoded from the column 14 bitmap by JSUtils.DateBitmapToArray; null when that bitmap
	 * is 0 or not a number.
	 */
	private int[] _dates;

	public ScheduleSO(ASConnection conn) {
		this(conn, "");
	}

	public ScheduleSO(ASConnection conn, String name) {
    	super(conn, name);
		// Null columns select the default row and mark the schedule as new.
		init((String[])null);
	}

	public ScheduleSO(ASConnection conn, String[] columns) {
		super(conn, "");
		init(columns);
    	// The name is read from column 1, so this must run after init has filled the columns.
    	super.setName(getColumn(1));
	}

	public ScheduleSO(ASConnection conn, SchedulesCtrSO parent, String[] columns) {
		super(conn, parent);
		detailedTraceThis("Constructor For JobSO(conn, parent)");
		init(columns);
    	super.setName(getColumn(1));
	}

	// The data for the schedule is in an array of string.
	private String[] getDefaultColumns() {
		// Column 0 holds "0", which init reads as a schedule not yet on the server.
		String columns[] = {	"0",				// JS_COLNUM_SCHED_ID  					"0"
								"",					// JS_COLNUM_SCHED_NAME					"1"	
								"",					// JS_COLNUM_SCHED_COMMENT				"2"
								"",					// JS_COLNUM_SCHED_OWNER				"3"
								"",					// JS_COLNUM_SCHED_CREATED				"4"
								"",					// JS_COLNUM_SCHED_NEXTRUN				"5"
								"",					// JS_COLNUM_SCHED_PROPERTIES			"6"
								"0",				// JS_COLNUM_SCHED_INTERVAL 			"7"
								"",					// JS_COLNUM_SCHED_UNITS				"8"
								"",					// JS_COLNUM_SCHED_START				"9"
								"",					// JS_COLNUM_SCHED_STARTTIME			"10"
								"",					// JS_COLNUM_SCHED_ENDDATE				"11"
								"",					// JS_COLNUM_SCHED_ENDTIME				"12"
								null,				// JS_COLNUM_SCHED_DAYS 				"13"
								null,				// JS_COLNUM_SCHED_DATES				"14"
								"false",			// JS_COLNUM_SHARED_SCHEDULE			"15"
 			 					"false",			// JS_COLNUM_FILTERING_DAYS				"16"
			 					"false",			// JS_COLNUM_FILTERING_DATES			"17"
			 					"false"				// JS_COLNUM_SCHED_REPEATABLE 			"18"
							};	  					    
		return columns; 
	}
	
    public void init(String[] columns) {
    	setType("JS_SCHEDULE");
	    if (columns == null) {
			// The default path never calls setDays or setDates, so _days and _dates stay null.
			setColumns(getDefaultColumns());
			setNew(true);
		} else {
			initColumns(columns);	
		    // An ID of 0 means the row is not yet stored. A non-numeric column 0 makes parseInt
		    // throw NumberFormatException.
		    if (Integer.parseInt(getColumn(0)) == 0) {
				setNew(true);
			}	
		}
    }

    private void initColumns(String[] columns) {
    	    int c;
    	    // Defaults go in first, so columns missing from a short input array keep their default
    	    // values.
    	    setColumns(getDefaultColumns());
		
			// Copies at most 18 entries (indexes 0 to 17); column 18, repeatable, is derived below
			// instead.
			for (c = 0; c < columns.length && c < 18; c++) {
				setColumn(c, columns[c]);
			}
			// Reads indexes 13 and 14 directly, so the input needs at least 15 entries. updateRay
			// is true, so the arrays and filtering flags are set too.
			setDays(columns[13], true);
			setDates(columns[14], true);
			// Repeatable only when an end time is stored; an empty column 12 gives "false".
			setRepeatable(!getColumn(12).equals(""));
			
			c = 0;
			// Column 15 comes from the "shared" entry of the properties in column 6, looked up by
			// getPropValue.
			setColumn(15, Boolean.toString(this.getPropValue("shared", 
					getColumn(6))));
	}
	
	public void convertListToProperties(String properties) {
		setShared(checkList(properties, "shared"));
	}

	public String convertPropertiesToPropList() {
		// The only property written; a column 15 of "true" gives "shared=true".
		return "shared" + "=" +getColumn(15);
	}

	/**
     * This method creates a new database schedule.
     */
	public void create() throws SQLException {
		// Column 6 is rebuilt from the shared flag first, so a change made through setShared
		// reaches the server.
		setColumn(6, convertPropertiesToPropList());
		StringBuffer SQL = new StringBuffer("exec sybmgmtdb..sp_createschedule "); 
		
		addColumnValuetoSQL(SQL, 1, getColumn(1));
		SQL.append(",");
		addColumnValuetoSQL(SQL, 2, getColumn(2));
		SQL.append(",");		
		
	// older servers take the properties as @properties
	if (getConnection().getVersion().compareTo("15") < 0) {
		 SQL.append("@properties=" + argString(getColumn(6)));
	} else {	
		addColumnValuetoSQL(SQL, 6, getColumn(6));
	}
	SQL.append(",");
		addColumnValuetoSQL(SQL, 9, getColumn(9));
		SQL.append(",");
		addColumnValuetoSQL(SQL, 10, getColumn(10));
		SQL.append(",");
		addColumnValuetoSQL(SQL, 11, getColumn(11));
		SQL.append(","); 
		addColumnValuetoSQL(SQL, 12, getColumn(12));  
			SQL.append(",");
		
		// All parameters are named, so placing interval, units, days and dates after the times
		// does not change how they bind.
		addColumnValuetoSQL(SQL, 7, getColumn(7));
		SQL.append(",");
		addColumnValuetoSQL(SQL, 8, getColumn(8));
		SQL.append(",");
		addColumnValuetoSQL(SQL, 13, getColumn(13));
		SQL.append(",");
		addColumnValuetoSQL(SQL, 14, getColumn(14));

		_conn.executeCommand(SQL.toString());
	}

	/**
	  * Updates the data for this schedule on the database server.
	  */
	public void update() throws SQLException {
			Vector updRows = getUpdateFlags();
			// With no flagged columns, no call is made to the server.
			if ((updRows == null) || (updRows.size() == 0))
				return;

		setColumn(6, convertPropertiesToPropList());
		StringBuffer SQL = new StringBuffer(SQLs.getString("exec sybmgmtdb..sp_modifyschedule @sname_id=''{0}'',", getID(0)));
		Integer colNum;
		for (Enumeration enumRow = updRows.elements(); enumRow.hasMoreElements();) {
			colNum = (Integer) enumRow.nextElement();
			int c = colNum.intValue();
			// addColumnValuetoSQL appends nothing for columns 0, 4, 5 and 15 to 18. The length
			// check adds a comma only after a parameter was actually written, which avoids ",,".
			int len = SQL.length();
			addColumnValuetoSQL(SQL, c, getColumn(c));		
			if (SQL.length() > len)
    			SQL.append(",");
		}
		// Drops the comma after the last parameter appended, or after @sname_id when none was.
		SQL.deleteCharAt(SQL.length() - 1);

		_conn.executeCommand(SQL.toString());
			// Flags are cleared only after executeCommand returns. If it throws, the flags remain
			// and a later update resends the same columns.
			clearUpdateFlags();
	}

	// update one column after setting it
	public void update(int columnNum) throws SQLException {
			
		if (columnNum == 6) {
			// Same refresh as in create, so column 6 matches the shared flag before it is sent.
			setColumn(6, convertPropertiesToPropList());
		}

		update(columnNum, getColumn(columnNum));
	}
	
	// update one column
	public void update(int columnNum, String value) throws SQLException {
		StringBuffer SQL = new StringBuffer(SQLs.getString("exec sybmgmtdb..sp_modifyschedule @sname_id=''{0}'',", getID(0)));
		// Sends only the parameter that addColumnValuetoSQL maps for columnNum; update flags are
		// neither read nor cleared.
		addColumnValuetoSQL(SQL, columnNum, value);
    	_conn.executeCommand(SQL.toString());
	}

	// Appends the parameter for a column to the SQL buffer.
	public void  addColumnValuetoSQL(StringBuffer SQL, int colNum, String value) {
		// A null value falls back to the stored column, so callers can pass null to send the
		// current value.
		if (value == null) { value = getColumn(colNum); }
		// Columns 0, 4, 5 and 15 to 18 have no case and add nothing to the buffer.
		switch(colNum) {
			case 1:
				SQL.append("@sname=" + argString(value));
				break;
			case 2:
				SQL.append("@sdesc=" + argString(value));
				break;
			case 3:
				SQL.append("@sowner=" + argString(value));
				break;
			case 6:   
				SQL.append("@sproperties=" + argString(value));
				break;
			case 7:
				// Interval is appended unquoted as a number; every other parameter goes through
				// argString or argDaysDates.
				SQL.append("@repeats=" + value);	
				break;
			case 8:
				SQL.append("@units=" + argString(value));
				break;
			case 9:
				SQL.append("@startdate=" + argString(value));
				break;
			case 10:
				SQL.append("@starttime=" + argString(value));
				break;
			case 11:
				SQL.append("@enddate=" + argString(value));
				break;
			case 12:
				SQL.append("@endtime=" + argString(value));
				break;
			case 13:
				SQL.append("@days=" + argDaysDates(value));
				break;
			case 14:
				SQL.append("@dates=" + argDaysDates(value));
				break;
		}
	}

	public void validateTimes(Date startT, Date endT, Date startD, Date endD) throws ASEException {
			// With no end date, no check is made, not even on the times.
			if (endD == null) {
			return;
		}
		
		// Compares year, then month, then day of month, and reaches the times only on the same
		// day. For example, start 10:30 and end 10:15 on one day gives ERR_END_TIME_LT_START_TIME.
		// Seconds are ignored, so equal start and end pass.
		if(startD.getYear() > endD.getYear()) {
			throw new ASEException(ASEUtils.getString("ERR_END_DATE_LT_START_DATE"));
		} else if(startD.getYear() == endD.getYear()) { 
			if(startD.getMonth() > endD.getMonth()) {
				throw new ASEException(ASEUtils.getString("ERR_END_DATE_LT_START_DATE"));
			} else if(startD.getMonth() == endD.getMonth()) {
				if(startD.getDate() > endD.getDate()) {
					throw new ASEException(ASEUtils.getString("ERR_END_DATE_LT_START_DATE"));
				} else if(startD.getDate() == endD.getDate()) {
					if (startT.getHours() > endT.getHours()) {
		        		throw new ASEException(ASEUtils.getString("ERR_END_TIME_LT_START_TIME"));
					} else if(startT.getHours() == endT.getHours()) {
						if(startT.getMinutes() > endT.getMinutes()) {
		        		throw new ASEException(ASEUtils.getString("ERR_END_TIME_LT_START_TIME"));
						}
					}
				}
			}
		}
	}
	
	public void remove() throws SQLException {

		String cmd;
		// getAllUsers selects the all_users option of sp_dropschedule.
		if (getAllUsers()) {
			cmd = SQLs.getString("exec sybmgmtdb..sp_dropschedule @sname_id=''{0}'', @option=''all_users''", getID(0));
		} else {
			cmd = SQLs.getString("exec sybmgmtdb..sp_dropschedule @sname_id=''{0}''", getID(0));
   		}
   		
		_conn.executeCommand(cmd);
	}

	public boolean exists() {

		boolean valid;
		try {
			// Quotes in the name are doubled. The schedule exists if at least one row comes back,
			// and any SQLException is reported as false.
			getRSet().open(SQLs.getString("exec sybmgmtdb..sp_listschedule @option=''sname={0}''", escapeLiteral(getName())));	
			valid = getRSet().getNextRow();
			getRSet().close();
		} catch (SQLException e) {
			valid = false;
		}
		return valid;
	}

	/** Copy this schedule*/
	public void copy(String RT_name) throws SQLException {
		// The source schedule is passed by its escaped name in @sname_id, unlike drop and modify,
		// which pass getID(0).
		String cmd = SQLs.getString("exec sybmgmtdb..sp_copyschedule @sname_id=''{0}'',@newsname=''{1}''", escapeLiteral(getName()), escapeLiteral(RT_name));
		_conn.executeCommand(cmd);
	}

	// Doubles single quotes so the value can be placed inside a quoted SQL string.
	private static String escapeLiteral(String value) {
		// For example, a'b becomes a''b; null is passed through unchanged.
		return value == null ? null : value.replace("'", "''");
	}


	public void setComment(String value) {
		setColumn(2, value);
	}
	
	public void setShared(boolean value) {
		setColumn(15, Boolean.toString(value));
	}
	
	public void setProperties(String value) {
		// Only the "shared" entry of the list is taken up.
		convertListToProperties(value);
	}

	public void setRepeatable(boolean value) {
		setColumn(18, Boolean.toString(value));
	}

	public void setStartTime(Date value) {
		setColumn(10, getASEDateTime(value));
	}

	/**
	 * The text is stored as given only if aseDateTimeFormat parses it; otherwise the current time
	 * is stored through the Date overload.
	 */
	public void setStartTime(String value) {
	   DateFormat myFormatter = null;
		try {
			myFormatter = aseDateTimeFormat;
			// DateFormat.parse throws ParseException when the start of the text cannot be parsed;
			// the result is discarded, since this is only a check.
			myFormatter.parse(value);
			setColumn(10, value);
		} catch (ParseException e2) {
			setStartTime(new Date());
		}
	}

	public void setEndTime(Date value) {
		setColumn(12, getASEDateTime(value));

	}

	/**
	 * Same check as setStartTime(String), falling back to the current time for column 12.
	 */
	public void setEndTime(String value) {
	   DateFormat myFormatter = null;
		try {
            myFormatter = aseDateTimeFormat;
			myFormatter.parse(value);
			setColumn(12, value);
		} catch (ParseException e2) {
			setEndTime(new Date());
		}
	}

	public void setStartDate(Date value) {
		setColumn(9, getASEDateTime(value));
	}

	/**
	 * Dates are checked against aseDateFormat. Unlike the times, a failure clears the column to
	 * null instead of using today.
	 */
	public void setStartDate(String value) {
	   DateFormat myFormatter = null;
		try {
            myFormatter = aseDateFormat;
			myFormatter.parse(value);
			setColumn(9, value);
		} catch (ParseException e2) {
			setColumn(9, null);
		}
	}

	public void setEndDate(Date value) {
		setColumn(11, getASEDateTime(value));
	}

	/**
	 * Same check as setStartDate(String); on failure column 11 is cleared to null.
	 */
	public void setEndDate(String value) {
	   DateFormat myFormatter = null;
		try {
            myFormatter = aseDateFormat;
			myFormatter.parse(value);
			setColumn(11, value);
		} catch (ParseException e2) {
			setColumn(11, null);
		}
	}

	public void setInterval(int value) {
		setColumn(7, value + "");
	}

	/**
	 * Non-numeric text stores "0"; for example, "2h" gives "0".
	 */
	public void setInterval(String value) {
		try {
			Integer.parseInt(value);
			setColumn(7, value);
		} catch (NumberFormatException e1) {
			setColumn(7, "0");
		}
	}

	/**
	 * Empty text clears the units. Otherwise the whole value is kept when it starts with d, h or m
	 * (so "hours" is kept), and any other start stores "".
	 */
	public void setUnits(String value) {
		if (value.length() == 0) {
			setColumn(8, "");
			return;
		}
		if (value == null || value.equals("")) {
			value = "h";
		}
		switch (value.charAt(0)) {
			case 'd':
			case 'h':
			case 'm':
				setColumn(8, value);
				break;

			default:
				setColumn(8, "");
		}
	}

	public void setIsFilteringDays(boolean value) {
		setColumn(16, Boolean.toString(value));
	}

	public void setIsFilteringDays(String value) {
		// Boolean.valueOf is true only for "true", in any case; any other text, or null, gives
		// false.
		setColumn(16, Boolean.valueOf(value).toString());
	}

	public void setIsFilteringDates(boolean value) {
		setColumn(17, Boolean.toString(value));
	}

	public void setIsFilteringDates(String value) {
		setColumn(17, Boolean.valueOf(value).toString());
	}


	/**
	 * Column 13 holds the day bitmap as text; null or "0" turns day filtering off. With updateRay,
	 * _days is decoded, and setDaysArray passes updateStr false so the column is not rewritten.
	 */
	public void setDays(String value, boolean updateRay) {
		setColumn(13, value);
		if (value == null || value.equals("0"))
			setIsFilteringDays(false);
		else
			setIsFilteringDays(true);
		if (updateRay)
			setDaysArray(value, false);
	}

	/**
	 * A non-numeric or zero bitmap clears _days, and no decoding is done.
	 */
	private void setDaysArray(String value, boolean updateStr) {
		int bitmap;
		try {
			bitmap = Integer.parseInt(value);
		} catch (NumberFormatException E) {
			setDays((int[]) null, updateStr);
			return;
		}
		if (bitmap == 0) {
			setDays((int[]) null, updateStr);
			return;
		}

		_days = JSUtils.DayBitmapToArray(bitmap);
	}

	// Sets the days array, optionally updating the bitmap column too
	public void setDays(int[] days, boolean updateStr) {
		_days = days;
		if (updateStr)
			setDays(String.valueOf(DayArrayToBitmap(days)), false);
	}


	/**
	 * Same as setDays(String) for the date bitmap in column 14 and the date filtering flag.
	 */
	public void setDates(String value, boolean updateRay) {
		setColumn(14, value);
		if (value == null || value.equals("0"))
			setIsFilteringDates(false);
		else
			setIsFilteringDates(true);
		if (updateRay)
			setDatesArray(value, false);
	}

	/**
	 * A non-numeric or zero bitmap clears _dates.
	 */
	private void setDatesArray(String value, boolean updateStr) {
		int bitmap;
		try {
			bitmap = Integer.parseInt(value);
		} catch (NumberFormatException E) {
			setDates((int[]) null, updateStr);
			return;
		}
		if (bitmap == 0) {
			setDates((int[]) null, updateStr);
			return;
		}

		_dates = JSUtils.DateBitmapToArray(bitmap);
	}

	// Sets the dates array, optionally updating the bitmap column too
	public void setDates(int[] dates, boolean updateStr) {
		_dates = dates;
		if (updateStr)
			setDates(String.valueOf(DateArrayToBitmap(dates)), false);
	}


	public void setOwner(String value) {
		setColumn(3, value);
	}
	
	public void setCreated(Date value) {
		// Stores the Date.toString form, not the ASE date format.
		if (value != null)
			setColumn(4, value.toString());
		else
			setColumn(4, "");
	}
	
	/**
	 * Parsed with aseDateTimeFormatEN; null becomes "", which fails to parse and clears column 4
	 * to null.
	 */
	public void setCreated(String value) {
		if (value == null)
			value = "";
		Date d;
		try {
			d = aseDateTimeFormatEN.parse(value);
			setColumn(4, d.toString());
		} catch (ParseException e2) {
			setColumn(4, null);
		}
	}

	public String getComment() {
		return getColumn(2);
	}

	public String getDescription() {
		return getColumn(2);
	}

	public String getOwner() {
		return getColumn(3);
	}
	
	public boolean getShared() {
		// Only the exact text "true" counts as shared.
		if (getColumn(15).equals("true"))
			return true;
		else
			return false;

	}

	/**
	 * A ParseException from getAsLocalizedDate becomes an ASEException carrying
	 * MSG_DB_CREATED_INVALID.
	 */
	public Date getCreated() throws ASEException {
		Object returnValue = null;
		try {
			returnValue = getAsLocalizedDate(4);
		} catch (ParseException e) {
			throw new ASEException(ASEUtils.getString("MSG_DB_CREATED_INVALID"));
		}
		return (Date) returnValue;
	}

	public Date getStartTime() throws ASEException {
		Object returnValue=null;
		try {
			returnValue = getAsLocalizedDate(10);
		} catch (ParseException e) {
			throw new ASEException(ASEUtils.getString("MSG_DB_START_INVALID"));
		}
		return (Date) returnValue;
	}

	public Date getEndTime() throws ASEException {
		Object returnValue=null;
		try {
			returnValue = getAsLocalizedDate(12);
		} catch (ParseException e) {
			throw new ASEException(ASEUtils.getString("MSG_DB_END_INVALID"));
		}
		return (Date) returnValue;
	}

	public Date getStartDate() {
		return ColumnToDate(9);
	}

	public Date getEndDate() {
		return ColumnToDate(11);
	}

	public int getInterval() {
		return ColumnToInt(7, 0);
	}

	public String getUnits() {
		return getColumn(8);
	}

	public boolean isFilteringDays() {
		return ColumnToBoolean(16);
	}

	public boolean isFilteringDates() {
		return ColumnToBoolean(17);
	}

	public String getDays() {
		return getColumn(13);
	}

	public String getDates() {
		return getColumn(14);
	}

	public int getID() {
		return super.getID(0);  
	}

	public int[] getDaysArray() {
		return _days;
	}
	
	public int[] getDatesArray() {
		return _dates;
	}

	private String getProperties() {
		return convertPropertiesToPropList();
	}

	private String getDateForDisplay(Date d) {
		if (d == null)
			return "null";
		else
			return aseDateTimeFormat.format(d);
	}

	/**
	 * The array holds name, ID, owner, creation text and comment, with owner and creation text
	 * trimmed.
	 */
	public Object[] getAttributes() {
		String names[] =  {	getName(), 						//Name
							getColumn(0),		//ID
							getColumn(3).trim(),
							getColumn(4).trim(),
							getColumn(2)
			}; 
		return names;
	}
 
	/**
	 * The index is ignored. This always returns the creation date for DateSorter, or null when it
	 * cannot be parsed.
	 */
	public Date getDate(int i) {
		try {
			return getCreated();
		} catch (ASEException e) {
			return (Date) null;
		}
	}

	/**
	* Returns the server time.
	*/
	public String getServerTime() throws SQLException { 
		String serverTime = null;

		// Takes the first value of the first result row; with no results, null is returned.
		Vector results = (Vector) Utility.openQuery2("select convert(datetime, getdate())", _conn);
		if (results != null) {
			String values[] = (String[]) results.elementAt(0);
			if (values != null) {
				serverTime = values[0];
			}
		}
		return serverTime;
	}

	public boolean startTimeLessThanStopTime(Date startDate, Date stopDate)  throws ASEException { 
		
		// check if the job start time is greater than the job end time.
		// if is yes, generate the error message.
		if(startDate.after(stopDate)) {   
			throw new ASEException(ASEUtils.getString("ERR_END_TIME_LT_START_TIME"));
		}   
		return true;  
	}   

	public String getDisplayType() {
		return ASEUtils.getString("MSG_SCHEDULE_TYPE");  
	}

	public String getFullyQualifiedName() {
		// Owner and name are joined with a dot, for example "dbo.nightly".
		return getOwner() + "." + getName();
	}
}
