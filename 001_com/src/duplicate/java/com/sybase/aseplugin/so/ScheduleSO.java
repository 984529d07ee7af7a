/*
 * Holds one schedule of the sybmgmtdb scheduler and turns it into stored-procedure calls. load
 * fills the fields from a row of strings indexed by the ID to DATES constants, and the string
 * setters parse and normalize each value. create, update, remove, copySchedule and exists then
 * build exec statements and run them over the inherited connection or result set. Repeat days and
 * dates are int arrays here but travel to and from the server as integer bitmaps, converted by the
 * bitmap helpers. Dates are parsed and shown with default-locale formats but written into
 * statements with an English-locale format.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * getDate answers the DateSorter contract with the creation date, whatever resource is asked for.
 */
public class ScheduleSO extends com.sybase.aseplugin.so.ASEBaseItemSO implements DateSorter
{

    /**
     * Column positions in the array passed to load; update also takes them as selectors for the
     * single attribute it sends.
     */
    public static final int ID = 0;
    public static final int NAME = 1;
    public static final int DESCRIPTION = 2;
    public static final int COMMENT = DESCRIPTION;
    public static final int OWNER = 3;
    public static final int CREATED = 4;
    public static final int TYPE = 5;
    public static final int PROPERTIES = 6;
    /**
     * SHARED equals PROPERTIES (6); the properties column is only searched for the word shared.
     */
    public static final int SHARED = PROPERTIES;
    public static final int INTERVAL = 7;
    public static final int UNITS = 8;
    public static final int STARTDATE = 9;
    public static final int STARTTIME = 10;
    public static final int ENDDATE = 11;
    public static final int ENDTIME = 12;
    public static final int DAYS = 13;
    public static final int DATES = 14;
    /**
     * Means no repeat units; getUnitsForArg turns it, like any unknown unit, into an unquoted SQL
     * null.
     */
    private static final char NULL_CHAR = 0;
    private static final String DB_NULL_STR = "null";
    private static final String PROP_SHARED = "shared";
    /**
     * These default-locale formats parse the date strings of loaded rows and format dates for
     * display.
     */
    public static DateFormat aseDateTimeFormat =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    public static DateFormat aseDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    public static DateFormat aseTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    /**
     * Used only when writing dates into statements, so the text sent to the server does not follow
     * the client's locale.
     */
    public static DateFormat aseDateTimeFormatEN =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.ENGLISH);
    private java.lang.String _comment;
    private boolean _shared;
    private java.util.Date _startTime;
    private java.util.Date _endTime;
    private java.util.Date _startDate;
    private java.util.Date _endDate;
    private int _interval;
    /**
     * setUnits(String) stores only 'm', 'h', 'd' or NULL_CHAR; setUnits(char) stores whatever it
     * is given.
     */
    private char _units;
    /**
     * Kept in step with _days and _dates by their array setters: true exactly when the array is
     * non-null.
     */
    private boolean _isFilteringDays;
    private boolean _isFilteringDates = false;
    private int[] _days;
    private int[] _dates;
    private int _id;
    private String _owner;
    private java.util.Date _created;
    /**
     * Set only by load; getAttributes returns null while it is false.
     */
    private boolean _loaded;
    private boolean _newSO;
    private boolean _allUsers;

    /**
     * A fresh object counts as new, with no repeat interval, units, days or dates, until load
     * replaces the fields from a server row.
     */
    public ScheduleSO(ASConnection connection, String name)
    {
        super(connection, name);
        _isFilteringDays = false;
        _dates = null;
        _days = null;
        _interval = 0;
        _units = NULL_CHAR;
        setNew(true);
        _loaded = false;
    }

    /**
     * Expects at least fifteen entries, one per index constant; the TYPE entry is not read.
     */
    public void load(String[] so_attributes)
    {
        // An ID of 0 marks the row as not yet on the server. This parse has no fallback, so a
        // non-numeric ID throws NumberFormatException before any field is set, whereas setID alone
        // would store -1.
        setNew(Integer.parseInt(so_attributes[ID]) == 0);
        setName(so_attributes[NAME]);
        setID(so_attributes[ID]);
        setComment(so_attributes[COMMENT]);
        setProperties(so_attributes[PROPERTIES]);
        setStartTime(so_attributes[STARTTIME]);
        setEndTime(so_attributes[ENDTIME]);
        setStartDate(so_attributes[STARTDATE]);
        setEndDate(so_attributes[ENDDATE]);
        setOwner(so_attributes[OWNER]);
        setCreated(so_attributes[CREATED]);
        setInterval(so_attributes[INTERVAL]);
        setUnits(so_attributes[UNITS]);
        setDays(so_attributes[DAYS]);
        setDates(so_attributes[DATES]);
        _loaded = true;
    }

    public boolean isNew()
    {
        return _newSO;
    }

    public void setNew(boolean b)
    {
        _newSO = b;
    }
    
    public void setAllUsers(boolean b)
    {
        _allUsers = b;
    }    

    public void create() throws java.sql.SQLException
    {
        StringBuffer sbStmt =  new StringBuffer("exec sybmgmtdb..sp_createschedule ");
        sbStmt.append("@sname='"       ).append(escapeQuotes(getName())   ).append("',");
        sbStmt.append("@sdesc='"       ).append(escapeQuotes(getComment())).append("',");
        sbStmt.append("@properties='"  ).append(getProperties()    ).append("',");
        sbStmt.append("@startdate='"   ).append(getASEDateTime(_startDate)).append("',");
        sbStmt.append("@starttime='"   ).append(getASEDateTime(_startTime)).append("',");
        sbStmt.append("@enddate='"     ).append(getASEDateTime(_endDate)  ).append("',");
        sbStmt.append("@endtime='"     ).append(getASEDateTime(_endTime)  ).append("',");
        sbStmt.append("@repeats="      ).append(getInterval()      ).append(",");
        sbStmt.append("@units="        ).append(getUnitsForArg()   ).append(",");
        sbStmt.append("@days="         ).append(getDaysForArg()    ).append(",");
        sbStmt.append("@dates="        ).append(getDatesForArg()   );

        _conn.executeCommand(sbStmt.toString());
    }

    /**
     * Drops by numeric ID, not by name; with _allUsers set, the all_users option is added.
     */
    public void remove() throws java.sql.SQLException
    {
    	String stmt = null; 
    	if (_allUsers) 
    	{
    		stmt = SQLs.getString("exec sybmgmtdb..sp_dropschedule @sname_id=''{0}'', @option=''all_users''", getID());
    	}
    	else 
    	{
    		stmt = SQLs.getString("exec sybmgmtdb..sp_dropschedule @sname_id=''{0}''", getID());
    	} 
        
        _conn.executeCommand(stmt);
    }

    /**
     * True when sp_listschedule, filtered by this name, returns at least one row; any SQLException
     * is reported as false.
     */
    public boolean exists()
    {
        boolean exists = false;
        try
        {
            String stmt =
                SQLs.getString("exec sybmgmtdb..sp_listschedule @option=''sname={0}''", escapeQuotes(getName()));
            _rset.open(stmt);
            exists = _rset.getNextRow();
            _rset.close();
        }
        catch (java.sql.SQLException Ex)
        {
            exists = false;
        }

        return exists;
    }

    /**
     * modifies one attribute, denfined by the parameter attribute
     * which can be one of the values NAME, COMMENT,..., DATES.
     */
    public void update(int attribute) throws java.sql.SQLException
    {
        // Every statement starts with the ID selector and a trailing comma, and each branch
        // appends exactly one parameter after it.
        StringBuffer sbStmt =  new StringBuffer(SQLs.getString("exec sybmgmtdb..sp_modifyschedule @sname_id=''{0}'',", getID()));
        
        switch (attribute)
        {
            case NAME         :
                sbStmt.append("@sname='"      ).append(escapeQuotes(getName())   ).append("'"    );
                break;
            case COMMENT      :
                sbStmt.append("@sdesc='"      ).append(escapeQuotes(getComment())).append("'"    );
                break;
            case OWNER        :
                sbStmt.append("@sowner='"     ).append(escapeQuotes(getOwner())  ).append("'"    );
                break;
            case SHARED :
                // The boolean is appended as text, so the argument reads shared=true or
                // shared=false.
                sbStmt.append("@sproperties='shared=" ).append(getShared()    ).append("'"    );
                break;
            case INTERVAL     :
                sbStmt.append("@repeats="     ).append(getInterval() );
                break;
            case UNITS        :
                sbStmt.append("@units="       ).append(getUnitsForArg()           );
                break;
            case STARTDATE    :
                sbStmt.append("@startdate='"  ).append(getASEDateTime(getStartDate())).append("'");
                break;
            case STARTTIME    :
                sbStmt.append("@starttime='"  ).append(getASEDateTime(getStartTime())).append("'");
                break;
            case ENDDATE      :
                sbStmt.append("@enddate='"    ).append(getASEDateTime(getEndDate())  ).append("'");
                break;
            case ENDTIME      :
                sbStmt.append("@endtime='"    ).append(getASEDateTime(getEndTime())  ).append("'");
                break;
            case DAYS         :
                sbStmt.append("@days="        ).append(getDaysForArg()            );
                break;
            case DATES        :
                sbStmt.append("@dates="       ).append(getDatesForArg()           );
                break;
            // Selectors without a branch, such as ID, CREATED or TYPE, return without running
            // anything.
            default           :
                return;
        }
        _conn.executeCommand(sbStmt.toString());

    }

    public void copySchedule(String newName) throws java.sql.SQLException
    {
        // Identifies the source by its escaped name in @sname_id, while remove and update pass the
        // numeric ID there.
        String stmt = SQLs.getString("exec sybmgmtdb..sp_copyschedule @sname_id=''{0}'',@newsname=''{1}''",
                escapeQuotes(getName()), escapeQuotes(newName));
        _conn.executeCommand(stmt);
    }

    //----------------------------------------------------------------------
    //                      Property Update Methods
    //----------------------------------------------------------------------
    public void setComment(java.lang.String newComment)
    {
        _comment = newComment;
    }

    public void setShared(boolean shared)
    {
        _shared = shared;
    }

    public void setProperties(String propStr)
    {
        // Any occurrence of the word shared turns sharing on; everything else in the string is
        // ignored.
        setShared(propStr.indexOf(PROP_SHARED) >= 0);
    }

    public void setStartTime(java.util.Date newStartTime)
    {
        _startTime = newStartTime;
    }

    /**
     * An unparsable start time, including an empty string, becomes the current moment, so load
     * never leaves the start time null.
     */
    public void setStartTime(String newStartTime)
    {
        try
        {
            _startTime = aseDateTimeFormat.parse(newStartTime);
        }
        catch (java.text.ParseException Ex) // start time is now if none
        {
            _startTime = new java.util.Date();
        }
    }

    public void setEndTime(java.util.Date newEndTime)
    {
        _endTime = newEndTime;
    }

    /**
     * A failed parse clears the end time, which isRepeating then reads as a one-time schedule.
     */
    public void setEndTime(String newEndTime)
    {
        try
        {
            _endTime = aseDateTimeFormat.parse(newEndTime);
        }
        catch (java.text.ParseException Ex) // no end time if none
        {
            _endTime = null;
        }
    }

    public void setStartDate(java.util.Date newStartDate)
    {
        _startDate = newStartDate;
    }

    /**
     * Start and end dates use the date-only format; an empty or unparsable string leaves them
     * null, and create then sends an empty string for them.
     */
    public void setStartDate(String newStartDate)
    {
        try
        {
            _startDate = aseDateFormat.parse(newStartDate);
        }
        catch (java.text.ParseException Ex) // no start date if none
        {
            _startDate = null;
        }
    }

    public void setEndDate(java.util.Date newEndDate)
    {
        _endDate = newEndDate;
    }

    public void setEndDate(String newEndDate)
    {
        try
        {
            _endDate = aseDateFormat.parse(newEndDate);
        }
        catch (java.text.ParseException Ex) // no end date if none
        {
            _endDate = null;
        }
    }

    public void setInterval(int newInterval)
    {
        _interval = newInterval;
    }

    /**
     * Non-numeric text means no repeats, stored as interval 0.
     */
    public void setInterval(String newInterval)
    {
        try
        {
            _interval = Integer.parseInt(newInterval);
        }
        catch (NumberFormatException Ex)  // no repeats if the number's broke
        {
            _interval = 0;
        }
    }

    public void setUnits(char newUnits)
    {
        _units = newUnits;
    }

    /**
     * Only the first character counts, so minutes, hours and days map to 'm', 'h' and 'd'; any
     * other leading character, or an empty string, stores NULL_CHAR.
     */
    public void setUnits(String newUnits)
    {
        if (newUnits.length() == 0) // no repeats if no units
        {
            _units = NULL_CHAR;
            return;
        }
        switch (newUnits.charAt(0))
        {
            default  :
                _units = NULL_CHAR;
                break;
            case 'm' :
                _units = 'm';
                break;
            case 'h' :
                _units = 'h';
                break;
            case 'd' :
                _units = 'd';
                break;
        }
    }

    public void setIsFilteringDays(boolean filterDays)
    {
        _isFilteringDays = filterDays;
    }

    public void setIsFilteringDates(boolean filterDates)
    {
        _isFilteringDates = filterDates;
    }

    /**
     * The filtering flag follows the array: null turns day filtering off, and any array, even an
     * empty one, turns it on.
     */
    public void setDays(int[] newDays)
    {
        _days = newDays;

        if (_days == null) // no repeats if no days
        {
            setIsFilteringDays(false);
        }
        else
        {
            setIsFilteringDays(true);
        }
    }

    /**
     * Parses the server's day bitmap; unparsable text and 0 both clear the days. Example: "5" has
     * bits 0 and 2 set and becomes [1, 3].
     */
    public void setDays(String newDays)
    {
        int daybitmap;

        try
        {
            daybitmap = Integer.parseInt(newDays);
        }
        catch (NumberFormatException Ex)  // no repeats if the number's broke
        {
            setDays((int[]) null);
            return;
        }

        if (daybitmap == 0) // no repeats if no days
        {

            setDays((int[]) null);
            return;
        }

        setDays(DayBitmapToArray(daybitmap));
    }

    public void setDates(int[] newDates)
    {
        _dates = newDates;

        if (_dates == null) // no repeats if no dates
        {
            setIsFilteringDates(false);
        }
        else
        {
            setIsFilteringDates(true);
        }
    }

    /**
     * Same shape as setDays(String), but bits map to dates without an offset: "6" becomes [1, 2].
     * The text goes through Integer.parseInt, so bit 31 arrives as -2147483648 and still decodes
     * to [31].
     */
    public void setDates(String newDates)
    {
        long datebitmap;

        try
        {
            datebitmap = Integer.parseInt(newDates);
        }
        catch (NumberFormatException Ex)  // no repeats if the number's broke
        {
            setDates((int[]) null);
            return;
        }

        if (datebitmap == 0) // no repeats if no dates
        {
            setDates((int[]) null);
            return;
        }

        setDates(DateBitmapToArray(datebitmap));
    }

    public void setOwner(String newOwner)
    {
        _owner = newOwner;
    }

    /**
     * Creation time uses the full date-time format; on failure it stays null, and
     * getDateForDisplay then shows the text null.
     */
    public void setCreated(String newCreated)
    {
        try
        {
            _created = aseDateTimeFormat.parse(newCreated);
        }
        catch (java.text.ParseException Ex) // not created if date none
        {
            _created = null;
        }
    }

    /**
     * Non-numeric IDs become -1.
     */
    public void setID(String newID)
    {
        try
        {
            _id = Integer.parseInt(newID);
        }
        catch (NumberFormatException Ex)
        {
            _id = -1;
        }
    }

    //----------------------------------------------------------------------
    //                      Property Retrieval Methods
    //----------------------------------------------------------------------
    public java.lang.String getComment()
    {
        return _comment;
    }

    public boolean getShared()
    {
        return _shared;
    }

    public java.util.Date getStartTime()
    {
        return _startTime;
    }

    public java.util.Date getEndTime()
    {
        return _endTime;
    }

    public java.util.Date getStartDate()
    {
        return _startDate;
    }

    public java.util.Date getEndDate()
    {
        return _endDate;
    }

    public int getInterval()
    {
        return _interval;
    }

    public char getUnits()
    {
        return _units;
    }

    public boolean isFilteringDays()
    {
        return _isFilteringDays;
    }

    public boolean isFilteringDates()
    {
        return _isFilteringDates;
    }

    /**
     * Checks to see if a schedule is repeating.
     */
    public boolean isRepeating()
    {
        // end time is set if and only if a schedule is repeating
        return (getEndTime() != null);
    }

    /**
     * Each setter is followed by its own update, so the server receives five separate
     * sp_modifyschedule calls. The empty strings rely on the string setters' fallbacks: the end
     * date becomes null and goes out as an empty string, and days and dates become null and go out
     * as 0. Start date and time are left as they are.
     */
    public void clearRepeats() throws java.sql.SQLException
    {
        // set the properties that "shredderize" the schedule
        // and remember to update the SO
        setEndDate("");
        update(ScheduleSO.ENDDATE);
        setDays("");
        update(ScheduleSO.DAYS);
        setDates("");
        update(ScheduleSO.DATES);
        setInterval(0);
        update(ScheduleSO.INTERVAL);
        // NULL_CHAR makes getUnitsForArg send an unquoted null for @units.
        setUnits(NULL_CHAR);
        update(ScheduleSO.UNITS);
    }

    public int[] getDays()
    {
        return _days;
    }

    public int[] getDates()
    {
        return _dates;
    }

    public int getID()
    {
        return _id;
    }

    public java.util.Date getCreated()
    {
        return _created;
    }

    public String getOwner()
    {
        return _owner;
    }

    private String getProperties()
    {
        StringBuffer sb = new StringBuffer();

        if (_shared)
        {
            sb.append(PROP_SHARED);
        }

        return sb.toString();
    }

    /**
     * Doubles single quotes so the value can be placed inside a quoted SQL literal.
     */
    private static String escapeQuotes(String value)
    {
        return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Null and empty arrays both become 0, the value the string setters read as no filter.
     */
    private String getDaysForArg()
    {
        return ((_days == null) || _days.length == 0 ? "0" :
                    String.valueOf(DayArrayToBitmap(_days)));
    }

    private String getDatesForArg()
    {
        return ((_dates == null) || _dates.length == 0 ? "0" :
                    String.valueOf(DateArrayToBitmap(_dates)));
    }

    /**
     * The quotes are part of the returned text, so callers append it bare.
     */
    private String getUnitsForArg()
    {
        switch (_units)
        {
            default:
                return DB_NULL_STR;
            case 'm':
                return "'minutes'";
            case 'h':
                return "'hours'";
            case 'd':
                return "'days'";
        }
    }

    /**
     * Null becomes an empty string, which callers still wrap in quotes.
     */
    private String getASEDateTime(java.util.Date gdate)
    {
        return ((gdate == null) ? "" : aseDateTimeFormatEN.format(gdate));
    }

    private String getDateForDisplay(java.util.Date gdate)
    {
        return ((gdate == null) ? DB_NULL_STR : aseDateTimeFormat.format(gdate));
    }

    /**
     * Order is name, ID, owner, created, comment; this differs from the index constants that load
     * uses.
     */
    public Object[] getAttributes()
    {
        Object[] attrArray = null;

        if (_loaded == true)
        {
            attrArray = new String[]
                        {
                            getName(),
                            String.valueOf(getID()),
                            getOwner(),
                            getDateForDisplay(getCreated()),
                            getComment()
                        };
        }
        return attrArray;
    }

    public java.util.Date getDate(int resource)
    {
        return getCreated();
    }

    /**
     * Get server time through Adaptive Server.
     */
    public String getServerTime() throws java.sql.SQLException
    {
        String serverTime = null;
        Vector dbResults = Utility.openQuery2("select convert(datetime, getdate())", _conn);

        if (dbResults != null)
        {
            String[] rowStrings = (String[]) dbResults.elementAt(0);

            if (rowStrings != null)
            {
                serverTime = rowStrings[0];
            }
        }
        return serverTime;
    }

    //----------------------------------------------------------------------
    //                      Bitmap Management Methods
    //----------------------------------------------------------------------
    public int[] DayBitmapToArray(int bitmap)
    {
        int d;
        int sbit = 0; // set bit counter
        int[] tmp = new int[7];
        int[] retArray;

        for (d = 0; d < 7; d++)
        {
            int bit = (int) Math.pow(2.0, d);
            if ((bitmap & bit) == bit)
            {
                tmp[sbit++] = d + 1;
            }
        }

        retArray = new int[sbit];
        for (d = 0; d < sbit; d++)
        {
            retArray[d] = tmp[d];
        }

        return retArray;
    }

    /**
     * Unlike the day map, bit d stands for the number d itself, over bits 0 to 31; higher bits of
     * the long are ignored. Results come out in ascending order.
     */
    public int[] DateBitmapToArray(long bitmap)
    {
        int d;
        int sbit = 0; // set bit counter
        int[] tmp = new int[32];
        int[] retArray;

        for (d = 0; d <= 31; d++)
        {
            long bit = 1L << d;
            if ((bitmap & bit) == bit)
            {
                tmp[sbit++] = d;
            }
        }

        retArray = new int[sbit];
        for (d = 0; d < sbit; d++)
        {
            retArray[d] = tmp[d];
        }

        return retArray;
    }

    /**
     * Inverse of DateBitmapToArray. Example: [1, 2] gives 2 | 4 = 6. The accumulator is an int, so
     * a set bit 31 ends as Integer.MIN_VALUE and widens to the long -2147483648, which
     * setDates(String) parses back to [31].
     */
    public long DateArrayToBitmap(int[] array)
    {
        int d;
        int dbm = 0;
        int fvx = 0;

        if (array != null)
        {
            for (d = 0; d < array.length; d++)
            {
                int bit = (int) Math.pow(2.0, array[d]);
                if (array[d] == 31)
                {
                    // the cast saturates at Integer.MAX_VALUE, so one more is added to reach the sign bit
                    dbm += bit;
                    dbm++;
                }
                else
                {
                    dbm |= bit;
                }
            }
        }

        return dbm;
    }

    /**
     * Inverse of DayBitmapToArray: day n sets bit n - 1, so [1, 3] gives 1 | 4 = 5. There is no
     * null check here, and getDaysForArg screens out null before calling.
     */
    public long DayArrayToBitmap(int[] array)
    {
        int d;
        long dbm = 0;

        for (d = 0; d < array.length; d++)
        {
            int bit = (int) Math.pow(2.0, array[d] - 1);
            dbm |= bit;
        }

        return dbm;
    }

    public String getDisplayType()
    {
        return MessageText.getString("MSG_SCHEDULE_TYPE");
    }

    /***
     * Verify the given start time and end time are valid. Throws an exception if not.
     */
    public void validateTimes(Date start_time, Date end_time,
                              Date start_date, Date end_date)
            throws ASEException
    {
        // Without an end date nothing is checked, not even the times.
        if (end_date == null)
        {
            return;
        }

        // Compares year, then month, then day of month, and stops at the first field that differs.
        // Equal values pass, so an end date equal to the start date is accepted.
        if (start_date.getYear() > end_date.getYear())
        {
            throw new ASEException(MessageText.getString("ERR_END_DATE_LT_START_DATE"));
        }

        if (start_date.getYear() == end_date.getYear())
        {
            if (start_date.getMonth() > end_date.getMonth())
            {
                throw new ASEException(MessageText.getString("ERR_END_DATE_LT_START_DATE"));
            }

            if (start_date.getMonth() == end_date.getMonth())
            {
                if (start_date.getDate() > end_date.getDate())
                {
                    throw new ASEException(MessageText.getString("ERR_END_DATE_LT_START_DATE"));
                }

                if (start_date.getDate() == end_date.getDate())
                {
                    // Times are read only when both dates fall on the same day, and then only
                    // hours and minutes are compared, so seconds are ignored. Example: 10:30 to
                    // 10:15 on one day fails, while the same times on later dates pass.
                    if (start_time.getHours() > end_time.getHours())
                    {
                        throw new ASEException(MessageText.getString("ERR_END_TIME_LT_START_TIME"));
                    }

                    if (start_time.getHours() == end_time.getHours())
                    {
                        if (start_time.getMinutes() > end_time.getMinutes())
                        {
                            throw new ASEException(MessageText.getString("ERR_END_TIME_LT_START_TIME"));
                        }
                    }
                }
            }
        }
    }
}
