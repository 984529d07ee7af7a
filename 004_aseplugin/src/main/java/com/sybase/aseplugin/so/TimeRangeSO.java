/*
 * Models a named time range kept in master.dbo.systimeranges. load fills it from a row whose day
 * columns are numbers and turns them into names through WEEKDAYS, so the stored procedures always
 * receive weekday names. create, update and copy pass the current name, days and times to
 * sp_add_time_range or sp_modify_time_range. remove and exists use only the name. validateTimes
 * does not touch the fields; it only checks two HH:mm strings and reports which one failed.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class TimeRangeSO extends ASEBaseItemSO {
    /**
     * Indexed by day number 1 to 7 with Monday as 1. Index 0 is empty, so a stored 0 loads as an
     * empty day name.
     */
    public static final String[] WEEKDAYS ={"","Monday", "Tuesday", "Wednesday",
                                    "Thursday", "Friday", "Saturday", "Sunday"};
    /**
     * Positions within the array passed to load.
     */
    public static final int COL_NAME = 0;
    public static final int COL_ID = 1;
    public static final int COL_STARTDAY = 2;
    public static final int COL_ENDDAY = 3;
    public static final int COL_STARTTIME = 4;
    public static final int COL_ENDTIME = 5;

    private String _id;
    private String _startday;
    private String _endday;
    private String _starttime;
    private String _endtime;

    public TimeRangeSO(ASConnection conn) {
        this(conn, "");
    }

    public TimeRangeSO(ASConnection conn, String name) {
        super(conn, name);
    }

    /**
     * The day columns must hold integers from 0 to 7. A non-numeric value throws
     * NumberFormatException and a number outside that range throws ArrayIndexOutOfBoundsException.
     * For example, a start day of "5" stores "Friday".
     */
    public void load(String[] attr) {
        setName(attr[COL_NAME]);
        setID(attr[COL_ID]);
        setStartday(WEEKDAYS[Integer.valueOf(attr[COL_STARTDAY]).intValue()]);
        setEndday(WEEKDAYS[Integer.valueOf(attr[COL_ENDDAY]).intValue()]);
        setStarttime(attr[COL_STARTTIME]);
        setEndtime(attr[COL_ENDTIME]);


    }

    public void create()
        throws SQLException
    {
        // Argument order is name, start day, end day, start time, end time. Each value is
        // quote-escaped before it goes into its literal.
        String str = SQLs.getString("exec sp_add_time_range ''{0}'', ''{1}'', ''{2}'', ''{3}'', ''{4}''", new String[] { quoteLiteral(getName()), quoteLiteral(getStartday()), quoteLiteral(getEndday()), quoteLiteral(getStarttime()), quoteLiteral(getEndtime()) });
        _conn.executeCommand(str);
    }

    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void update()
        throws SQLException
    {
        String str = SQLs.getString("exec sp_modify_time_range ''{0}'', ''{1}'', ''{2}'', ''{3}'', ''{4}''", new String[] { quoteLiteral(getName()), quoteLiteral(getStartday()), quoteLiteral(getEndday()), quoteLiteral(getStarttime()), quoteLiteral(getEndtime()) });
        _conn.executeCommand(str);
    }

    public void remove()
        throws SQLException
    {
        String str = SQLs.getString("exec sp_drop_time_range ''{0}''", quoteLiteral(getName()));
        _conn.executeCommand(str);
    }

    /**
     * Any SQLException is caught and reported as false, so a failed query cannot be told apart
     * from an absent range.
     */
    public boolean exists()
    {
        boolean flag = false;
        try {
            getRSet().open(
                SQLs.getString("select * from master.dbo.systimeranges s WHERE s.name =''{0}''", quoteLiteral(getName())));
            flag = getRSet().getNextRow();
            getRSet().close();
        } catch (SQLException e) {
        }
        return flag;
    }

    /**
     * Adds a second range under the given name with this object's days and times. This object
     * keeps its own name.
     */
    public void copy(String name) throws SQLException
    {
        String str = SQLs.getString("exec sp_add_time_range ''{0}'', ''{1}'', ''{2}'', ''{3}'', ''{4}''", new String[] { quoteLiteral(name), quoteLiteral(getStartday()), quoteLiteral(getEndday()), quoteLiteral(getStarttime()), quoteLiteral(getEndtime()) });
        _conn.executeCommand(str);
    }

    /**
     * Calls trim on the four day and time values, so load or the setters must have set all four
     * first, or a NullPointerException follows.
     */
    public Object[] getAttributes()
    {
        return new String[] { getName(), getID(), getStartday().trim(), getEndday().trim(), getStarttime().trim(), getEndtime().trim() };
    }

    public String getEndday() {
        return _endday;
    }

    public void setEndday(String endday) {
        _endday = endday;
    }

    public String getEndtime() {
        return _endtime;
    }

    public void setEndtime(String endtime) {
        _endtime = endtime;
    }

    public String getStartday() {
        return _startday;
    }

    public void setStartday(String startday) {
        _startday = startday;
    }

    public String getStarttime() {
        return _starttime;
    }

    public void setStarttime(String starttime) {
        _starttime = starttime;
    }

    public String getID()
    {
        return _id;
    }

    public void setID(String id) {
        _id = id;
    }

    /**
     * Returns null when both times parse and the end is not before the start. Otherwise it returns
     * a message and a code: "0" for a bad start, "1" for a bad end, "2" for an end earlier than
     * the start.
     */
    public String[] validateTimes(String start, String end)
    {
        GregorianCalendar startCal = new GregorianCalendar();
        GregorianCalendar endCal = new GregorianCalendar();

        // Non-lenient parsing rejects out-of-range values such as 25:00 instead of rolling them
        // into the next day.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setLenient(false);
        try
        {
            startCal.setTime(format.parse(start));
        } catch (ParseException e) {
            return new String[] { ASEUtils.getString("ERR_INVALID_TIME") + start, "0" };
        }
        try {
            endCal.setTime(format.parse(end));
        } catch (ParseException e) {
            return new String[] { ASEUtils.getString("ERR_INVALID_TIME") + end, "1" };
        }
        try
        {
            // an end time of midnight is accepted after any start time
            GregorianCalendar midnightCal = new GregorianCalendar();
            midnightCal.setTime(format.parse("00:00"));
            // Both calendars come from parsing into the same base day, so after compares only
            // clock times. 22:00 to 00:00 passes; 22:00 to 21:00 returns code 2.
            if ((!endCal.equals(midnightCal)) && (startCal.after(endCal)))
            {
                return new String[] { ASEUtils.getString("ERR_END_TIME_LT_START_TIME"), "2" };
            }
        } catch (ParseException e) {
        }
        return null;
    }

    public String getDisplayType()
    {
        return ASEUtils.getString("MSG_TIMERANGE_TYPE");
    }

    /**
     * The range named "at all times" is never offered for deletion, nor is an object with a null
     * name.
     */
    public boolean includeDelete()
    {
        return (getName() != null) && (!getName().equals("at all times"));
    }

    /**
     * Deletion is enabled only when the connection holds the SA role.
     */
    public boolean enableDelete() {
        return _conn.hasSARole();
    }
}
