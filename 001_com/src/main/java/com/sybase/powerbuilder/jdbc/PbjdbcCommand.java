package com.sybase.powerbuilder.jdbc;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

/**
 * Wraps one JDBC Statement for a caller that works with return codes. Setters and executors return
 * 0 or -1, and the Get* readers throw; in both cases the cause is left in m_Error for
 * GetLastError(). sm_Empty marks a plain Statement run through Execute(String). sm_Prepared and
 * sm_Callable mark a statement that is cast to PreparedStatement, or to CallableStatement for
 * sm_Callable.
 */
public class PbjdbcCommand {
    public static final int sm_Empty = 0;
    public static final int sm_Prepared = 1;
    public static final int sm_Callable = 2;

    protected String m_szCommand;
    protected int m_StatementType;
    protected Statement m_Statement;
    protected ResultSet m_ResultSet;
    protected Integer m_UpdateCount;
    /**
     * One Calendar, in the JVM default time zone, shared by GetYear through GetSecond. The date
     * and time fields those methods return are local to that zone.
     */
    protected Calendar m_Calendar;
    protected PbjdbcError m_Error;
    PbjdbcExecuteThread m_ExecThread;
    PbjdbcExecuteThreadResult m_ExecResult;

    /**
     * Leaves m_Statement null, so every setter and executor fails with -1 until a statement is
     * assigned.
     */
    protected PbjdbcCommand() {
        m_szCommand = null;
        m_StatementType = sm_Empty;
        m_Statement = null;
        m_ResultSet = null;
        m_UpdateCount = null;
        m_Calendar = Calendar.getInstance();
        m_Error = null;
    }

    /**
     * A command built this way is sm_Empty and can only run SQL through Execute(String).
     */
    public PbjdbcCommand(Statement stmt) {
        m_szCommand = null;
        m_ResultSet = null;
        m_UpdateCount = null;
        m_Calendar = Calendar.getInstance();
        m_Error = null;

        m_StatementType = sm_Empty;
        m_Statement = stmt;
    }

    /**
     * szCmd is only stored. Nothing shown here passes it to the driver, so stmt must already match
     * it, and type must match stmt's real class.
     */
    public PbjdbcCommand(String szCmd, int type, Statement stmt) {
        m_ResultSet = null;
        m_UpdateCount = null;
        m_Calendar = Calendar.getInstance();
        m_Error = null;

        m_szCommand = szCmd;
        m_StatementType = type;
        m_Statement = stmt;
    }

    /**
     * @return int 0 means successfully closed, else -1. In case of error,
     * getLastError() returns an object containing some info.
     */
    public int CloseStatement() {
        try {
            // m_Error is not cleared on success, and the cached result fields are left as they
            // were.
            m_Statement.close();
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param ParmValue String value for parameter. Must be properly formatted
     * number.
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int SetDecimal(int ParmIndex, String ParmValue) {
        // Setting a parameter discards the previous execution's result set and update count, so
        // GetAffectedRows returns 0 until the next execute.
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        // The type check is the only guard for the cast below. A statement tagged sm_Prepared or
        // sm_Callable must really be a PreparedStatement, or the cast throws ClassCastException,
        // which is not caught here.
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            // Scale follows the text, so "12.50" binds with scale 2.
            BigDecimal Value = new BigDecimal(ParmValue);
            ((PreparedStatement)m_Statement).setBigDecimal(ParmIndex, Value);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param ParmValue String value for parameter. 
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int SetString(int ParmIndex, String ParmValue) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            ((PreparedStatement)m_Statement).setString(ParmIndex, ParmValue);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param ParmValue double value for parameter.
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int SetDouble(int ParmIndex, double ParmValue) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            ((PreparedStatement)m_Statement).setDouble(ParmIndex, ParmValue);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param ParmValue float value for parameter.
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int SetFloat(int ParmIndex, float ParmValue) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            ((PreparedStatement)m_Statement).setFloat(ParmIndex, ParmValue);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param ParmValue int value for parameter.
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int SetInt(int ParmIndex, int ParmValue) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            ((PreparedStatement)m_Statement).setInt(ParmIndex, ParmValue);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param ParmValue short value for parameter.
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int SetShort(int ParmIndex, short ParmValue) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            ((PreparedStatement)m_Statement).setShort(ParmIndex, ParmValue);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param ParmYear int year minus 1900.
     * @param ParmMonth int month (first being zero).
     * @param ParmDay int day of month (starting from one).
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int SetDate(int ParmIndex, int ParmYear, int ParmMonth, int ParmDay) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            // Year is offset from 1900 and month is zero-based. For example, (124, 0, 15) binds
            // 2024-01-15.
            Date d = new Date(ParmYear, ParmMonth, ParmDay);
            ((PreparedStatement)m_Statement).setDate(ParmIndex, d);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param ParmHour int hour.
     * @param ParmMinute int minute.
     * @param ParmSecond int second.
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int SetTime(int ParmIndex, int ParmHour, int ParmMinute, int ParmSecond) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            // The date part of the bound Time is 1970-01-01, and only hour, minute and second
            // carry meaning.
            Time t = new Time(ParmHour, ParmMinute, ParmSecond);
            ((PreparedStatement)m_Statement).setTime(ParmIndex, t);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param ParmYear int year minus 1900.
     * @param ParmMonth int month (first being zero).
     * @param ParmDay int day of month (starting from one).
     * @param ParmHour int hour.
     * @param ParmMinute int minute.
     * @param ParmSecond int second.
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int SetTimestamp(int ParmIndex, int ParmYear, int ParmMonth, int ParmDay, int ParmHour,
            int ParmMinute, int ParmSecond) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            // Same offsets as SetDate. Nanoseconds are always bound as 0, so (124, 11, 31, 23, 59,
            // 59) binds 2024-12-31 23:59:59.0.
            Timestamp Value = new Timestamp(ParmYear, ParmMonth, ParmDay, ParmHour, ParmMinute,
                    ParmSecond, 0);
            ((PreparedStatement)m_Statement).setTimestamp(ParmIndex, Value);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    public int SetBinaryStream(int ParmIndex, InputStream x, int length) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            ((PreparedStatement)m_Statement).setBinaryStream(ParmIndex, x, length);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    public int SetAsciiStream(int ParmIndex, InputStream x, int length) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            ((PreparedStatement)m_Statement).setAsciiStream(ParmIndex, x, length);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param sqlType int value according to java.sql.Types.
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int SetNull(int ParmIndex, int sqlType) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot set parm on empty statement.");
            return -1;
        }

        try {
            ((PreparedStatement)m_Statement).setNull(ParmIndex, sqlType);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param sqlType int value according to java.sql.Types.
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int RegisterOutParameter(int ParmIndex, int sqlType) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        // Out parameters require sm_Callable. A prepared statement is rejected here even though it
        // passes the setters' check.
        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2,
                    "Can only register outparm on Callable Statement.");
            return -1;
        }

        try {
            ((CallableStatement)m_Statement).registerOutParameter(ParmIndex, sqlType);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @param sqlType int value according to java.sql.Types.
     * @param scale int scale for float or decimal fields. 
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int RegisterOutParameter(int ParmIndex, int sqlType, int scale) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2,
                    "Can only register outparm on Callable Statement.");
            return -1;
        }

        try {
            ((CallableStatement)m_Statement).registerOutParameter(ParmIndex, sqlType, scale);
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @return int value from parameter.
     */
    public int GetParmInt(int ParmIndex) throws NullPointerException, SQLException {
        m_Error = null;

        // With no callable statement, the readers throw NullPointerException with m_Error set,
        // instead of returning a value that could be mistaken for data.
        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            int i = ((CallableStatement)m_Statement).getInt(ParmIndex);
            return i;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @return short value from parameter.
     */
    public short GetParmShort(int ParmIndex) throws NullPointerException, SQLException {
        m_Error = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            short i = ((CallableStatement)m_Statement).getShort(ParmIndex);
            return i;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @return float value from parameter.
     */
    public float GetParmFloat(int ParmIndex) throws NullPointerException, SQLException {
        m_Error = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            float f = ((CallableStatement)m_Statement).getFloat(ParmIndex);
            return f;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @return double value from parameter.
     */
    public double GetParmDouble(int ParmIndex) throws NullPointerException, SQLException {
        m_Error = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            double d = ((CallableStatement)m_Statement).getDouble(ParmIndex);
            return d;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one).
     * @return String value from parameter, or an empty string if the value is null.
     */
    public String GetParmString(int ParmIndex) throws NullPointerException, SQLException {
        m_Error = null;

        String s = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            s = ((CallableStatement)m_Statement).getString(ParmIndex);
            // SQL NULL becomes "", so NULL and an empty string look the same. Call WasNull() right
            // after this read to tell them apart.
            if (s == null) {
                s = new String("");
            }
            return s;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one). 
     * @param scale int scale for decimal fields.
     * @return String value from parameter, or an empty string if the value is null.
     */
    public String GetParmDecimal(int ParmIndex, int scale) throws NullPointerException,
            SQLException {
        m_Error = null;

        BigDecimal Value = null;
        String s = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            Value = ((CallableStatement)m_Statement).getBigDecimal(ParmIndex, scale);
            if (Value != null) {
                // BigDecimal.toString() switches to exponent form for small values. For example,
                // 0.0000001 comes back as "1E-7", not as plain digits.
                s = Value.toString();
            } else {
                s = new String("");
            }

            return s;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one). 
     * @param ParmType int sqlType of field, as indicated by java.sql.Types.
     * @return short value from parameter, or 0 if the value is null.
     */
    public short GetYear(int ParmIndex, int ParmType) throws NullPointerException, SQLException {
        m_Error = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            switch (ParmType) {
                case Types.DATE:
                    Date date = ((CallableStatement)m_Statement).getDate(ParmIndex);
                    // Null yields 0. This is also a valid value for several of these fields, so
                    // WasNull() is the only way to tell.
                    if (date == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(date);
                    break;
                case Types.TIME:
                    Time time = ((CallableStatement)m_Statement).getTime(ParmIndex);
                    if (time == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(time);
                    break;
                case Types.TIMESTAMP:
                    Timestamp timestamp = ((CallableStatement)m_Statement).getTimestamp(ParmIndex);
                    if (timestamp == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(timestamp);
                    break;
                default:
                    // This message is replaced by the catch below, which wraps the thrown
                    // SQLException into m_Error.
                    m_Error = new PbjdbcError(2, "Not a time column.");
                    throw new SQLException("Not a time column.");
            }

            // A year fits in a short up to 32767.
            short Year = (short)m_Calendar.get(Calendar.YEAR);
            return Year;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    /**
     * @param ParmIndex int index of parameter (starting from one). 
     * @param ParmType int sqlType of field, as indicated by java.sql.Types.
     * @return byte value from parameter, or 0 if the value is null.
     */
    public byte GetMonth(int ParmIndex, int ParmType) throws NullPointerException, SQLException {
        m_Error = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            switch (ParmType) {
                case Types.DATE:
                    Date date = ((CallableStatement)m_Statement).getDate(ParmIndex);
                    if (date == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(date);
                    break;
                case Types.TIME:
                    Time time = ((CallableStatement)m_Statement).getTime(ParmIndex);
                    if (time == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(time);
                    break;
                case Types.TIMESTAMP:
                    Timestamp timestamp = ((CallableStatement)m_Statement).getTimestamp(ParmIndex);
                    if (timestamp == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(timestamp);
                    break;
                default:
                    m_Error = new PbjdbcError(2, "Not a time column.");
                    throw new SQLException("Not a time column.");
            }

            // Calendar months are zero based
            byte Month = (byte)(m_Calendar.get(Calendar.MONTH));
            return Month;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    public byte GetDay(int ParmIndex, int ParmType) throws NullPointerException, SQLException {
        m_Error = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            switch (ParmType) {
                case Types.DATE:
                    Date date = ((CallableStatement)m_Statement).getDate(ParmIndex);
                    if (date == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(date);
                    break;
                case Types.TIME:
                    Time time = ((CallableStatement)m_Statement).getTime(ParmIndex);
                    if (time == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(time);
                    break;
                case Types.TIMESTAMP:
                    Timestamp timestamp = ((CallableStatement)m_Statement).getTimestamp(ParmIndex);
                    if (timestamp == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(timestamp);
                    break;
                default:
                    m_Error = new PbjdbcError(2, "Not a time column.");
                    throw new SQLException("Not a time column.");
            }

            // Calendar.DATE is the day of the month, 1 to 31, which fits in a byte.
            byte Day = (byte)m_Calendar.get(Calendar.DATE);
            return Day;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    public byte GetHour(int ParmIndex, int ParmType) throws NullPointerException, SQLException {
        m_Error = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            switch (ParmType) {
                case Types.DATE:
                    Date date = ((CallableStatement)m_Statement).getDate(ParmIndex);
                    if (date == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(date);
                    break;
                case Types.TIME:
                    Time time = ((CallableStatement)m_Statement).getTime(ParmIndex);
                    if (time == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(time);
                    break;
                case Types.TIMESTAMP:
                    Timestamp timestamp = ((CallableStatement)m_Statement).getTimestamp(ParmIndex);
                    if (timestamp == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(timestamp);
                    break;
                default:
                    m_Error = new PbjdbcError(2, "Not a time column.");
                    throw new SQLException("Not a time column.");
            }

            // HOUR_OF_DAY is 0 to 23. For a DATE column this normally reads the midnight of that
            // date.
            byte Hour = (byte)m_Calendar.get(Calendar.HOUR_OF_DAY);
            return Hour;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    public byte GetMinute(int ParmIndex, int ParmType) throws NullPointerException, SQLException {
        m_Error = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            switch (ParmType) {
                case Types.DATE:
                    Date date = ((CallableStatement)m_Statement).getDate(ParmIndex);
                    if (date == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(date);
                    break;
                case Types.TIME:
                    Time time = ((CallableStatement)m_Statement).getTime(ParmIndex);
                    if (time == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(time);
                    break;
                case Types.TIMESTAMP:
                    Timestamp timestamp = ((CallableStatement)m_Statement).getTimestamp(ParmIndex);
                    if (timestamp == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(timestamp);
                    break;
                default:
                    m_Error = new PbjdbcError(2, "Not a time column.");
                    throw new SQLException("Not a time column.");
            }

            byte Minute = (byte)m_Calendar.get(Calendar.MINUTE);
            return Minute;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    public byte GetSecond(int ParmIndex, int ParmType) throws NullPointerException, SQLException {
        m_Error = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            switch (ParmType) {
                case Types.DATE:
                    Date date = ((CallableStatement)m_Statement).getDate(ParmIndex);
                    if (date == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(date);
                    break;
                case Types.TIME:
                    Time time = ((CallableStatement)m_Statement).getTime(ParmIndex);
                    if (time == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(time);
                    break;
                case Types.TIMESTAMP:
                    Timestamp timestamp = ((CallableStatement)m_Statement).getTimestamp(ParmIndex);
                    if (timestamp == null) {
                        return 0; // null date
                    }
                    m_Calendar.setTime(timestamp);
                    break;
                default:
                    m_Error = new PbjdbcError(2, "Not a time column.");
                    throw new SQLException("Not a time column.");
            }

            byte Second = (byte)m_Calendar.get(Calendar.SECOND);
            return Second;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    /**
     * Reports on the most recently read out parameter, so it must follow the Get call it is meant
     * to check.
     */
    public boolean WasNull() throws NullPointerException, SQLException {
        m_Error = null;

        if ((m_Statement == null) || (m_StatementType != sm_Callable)) {
            m_Error = new PbjdbcError(2, "No Callable Statement.");
            throw new NullPointerException();
        }

        try {
            boolean result = ((CallableStatement)m_Statement).wasNull();
            return result;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }
    }

    /**
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int Execute() {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot execute an empty statement.");
            return -1;
        }

        try {
            // Only the first result is captured here. Further results or counts come from
            // GetNextRowSet.
            boolean HasResults = ((PreparedStatement)m_Statement).execute();
            if (HasResults) {
                m_ResultSet = m_Statement.getResultSet();
            } else {
                // getUpdateCount() is -1 when there is no count, and that value is stored as is.
                m_UpdateCount = new Integer(m_Statement.getUpdateCount());
            }
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    public int Execute(String Cmd) {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        // Plain SQL text can only run on a statement created as sm_Empty. Prepared and callable
        // statements keep the text they were built from.
        if ((m_Statement == null) || (m_StatementType != sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot reassign a prepared statement.");
            return -1;
        }

        // The text is recorded before execution, so it stays set even when execute fails.
        m_szCommand = Cmd;
        try {
            boolean HasResults = m_Statement.execute(Cmd);
            if (HasResults) {
                m_ResultSet = m_Statement.getResultSet();
            } else {
                m_UpdateCount = new Integer(m_Statement.getUpdateCount());
            }
            return 0;
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }
    }

    /**
     * @return int 0 means everything OK, else -1. In case of error,
     * getLastError() returns a PbjdbcError object with data about error.
     */
    public int ExecuteAsync(int timeout) {
        // The result fields are cleared here but only refilled by PeekExecuteAsync. Until polling
        // sees a final state, GetRowSet fails and GetAffectedRows returns 0.
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if ((m_Statement == null) || (m_StatementType == sm_Empty)) {
            m_Error = new PbjdbcError(2,
                    "Cannot execute an empty statement.");
            return -1;
        }

        try {
            // The JDBC query timeout is in seconds, and 0 means no limit. Failing to set it aborts
            // before any thread is started.
            m_Statement.setQueryTimeout(timeout);
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            return -1;
        }

        // A fresh result holder is created for each run. The worker thread fills it and
        // PeekExecuteAsync reads it, so these two fields are non-null only while a run is pending
        // or not yet collected.
        m_ExecResult = new PbjdbcExecuteThreadResult();
        m_ExecThread = new PbjdbcExecuteThread((PreparedStatement)m_Statement, m_ExecResult);
        m_ExecThread.start();

        return 0;
    }

    /**
     * @return int 0 means everything all finished OK. Else:
     * 	-1 means there was an error in the asynchronous execution; in this case,
     *     getLastError() returns a PbjdbcError object with data about error.
     * 	 1 means the asynchronous execution is still going on.
     */
    public int PeekExecuteAsync() {

        if (m_ExecResult == null) {
            m_Error = new PbjdbcError(2, "Not executing asynchronously.");
            return -1;
        }

        // State codes from the worker: 0 still running, 1 result set ready, 2 update count ready,
        // anything else an error. m_Error is not cleared on entry, so while the state is 0 it
        // still holds whatever the previous call left.
        int state = m_ExecResult.GetExecState();
        int rc = 0;

        if (state == 0) { // still running
            rc = 1;
        } else if (state == 1) { // produced a ResultSet
            m_ResultSet = m_ExecResult.GetResultSet();
            // Once a final state is seen, the async references are dropped. A second poll after
            // completion therefore returns -1 with "Not executing asynchronously" instead of
            // repeating the result.
            m_ExecResult = null;
            m_ExecThread = null; // thread is dead
            rc = 0;
        } else if (state == 2) { // produced an update count
            m_UpdateCount = m_ExecResult.GetUpdateCount();
            m_ExecResult = null;
            m_ExecThread = null; // thread is dead
            rc = 0;
        } else {
            m_Error = m_ExecResult.GetError();
            m_ExecResult = null;
            m_ExecThread = null; // thread is dead
            rc = -1; // error
        }

        return rc;
    }

    /**
     * Api call, to cancel an asynchronous exec that's currently going on. 
     * @return int 0 means cancellation was OK.
     *	 	       -1 means there was an error in the cancellation;
     * 		       in this case, getLastError() returns a PbjdbcError object with data about error.
     */
    public int Cancel() {

        // Cancel only applies while an ExecuteAsync run is pending, meaning m_ExecThread is set.
        if ((m_Statement == null) || (m_ExecThread == null)) {
            m_Error = new PbjdbcError(2, "No Statement or ExecThread.");
            return -1;
        }

        try {
            m_Statement.cancel();
        } catch (SQLException e) // error while doing cancellation
        {
            m_Error = new PbjdbcError(e);
            return -1;
        }

        // Cancel the statement first so the driver aborts the running query, then interrupt the
        // worker thread. Clearing both references afterwards makes a later PeekExecuteAsync report "Not
        // executing asynchronously" rather than collect a result. If cancel() throws, the thread
        // and result holder are kept, so PeekExecuteAsync can still collect the outcome.
        m_ExecThread.interrupt();
        m_ExecResult = null;
        m_ExecThread = null;

        return 0;
    }

    /**
     * @return A PbjdbcRowSet object: a downloaded cursor containing any pending rows.
     * If call fails, null is returned, and getLastError() returns a PbjdbcError object
     * with data about what happened.
     */
    public PbjdbcRowSet GetRowSet() {
        m_Error = null;

        if (m_ResultSet == null) {
            m_Error = new PbjdbcError(2,
                    "No ResultSet. The command did not produce any ResultSet.");
            return null;
        }

        // The reference is handed over and cleared, so a second call without a new execute fails
        // with "No ResultSet".
        PbjdbcRowSet RowSet = new PbjdbcRowSet(m_ResultSet);
        m_ResultSet = null;

        return RowSet;
    }

    /**
     * @return A PbjdbcRowSet object: a downloaded cursor containing any pending rows.
     * If NullPointerException is thrown, then there's no statement.
     * If no exception is thrown, but null is returned, then it means no more rowsets.
     * If SQLException is thrown or another rowset is returned, it means
     * there might be more information (update counts, error info, etc.) and so
     * this method should be called again.
     */

    public PbjdbcRowSet GetNextRowSet()

    throws NullPointerException, SQLException

    {
        m_ResultSet = null;
        m_UpdateCount = null;

        m_Error = null;
        if (m_Statement == null) {
            m_Error = new PbjdbcError(2, "No statement.");
            throw new NullPointerException();
        }

        boolean HasResults = false;

        try {
            int UpdateCount = 0;

            // getMoreResults() moves past the current result before reading, so this never sees
            // the first result of Execute; use GetRowSet for that one. Update counts are skipped,
            // and only the last non-negative count stays in m_UpdateCount. For example, counts 3
            // and 5 followed by a result set leave m_UpdateCount at 5.
            do {
                HasResults = m_Statement.getMoreResults();
                if (!HasResults) {
                    UpdateCount = m_Statement.getUpdateCount();
                    if (UpdateCount >= 0) {
                        m_UpdateCount = new Integer(UpdateCount);
                    }
                }
            } while (!HasResults && (UpdateCount >= 0));

            // At this point, we know that either
            // we have results, or UpdateCount is < 0

            if (HasResults) {
                m_ResultSet = m_Statement.getResultSet();
            }
        } catch (SQLException e) {
            m_Error = new PbjdbcError(e);
            throw e;
        }

        // The result set is handed to the row set and the reference cleared. m_UpdateCount keeps
        // any count skipped above, so GetAffectedRows still reports it.
        if (HasResults) {
            PbjdbcRowSet RowSet = new PbjdbcRowSet(m_ResultSet);
            m_ResultSet = null;
            return RowSet;
        }

        return null;
    }

    /**
     * This method either returns the number that is 'prefetched' by execute(Async), or it
     * returns 0. 
     */
    public int GetAffectedRows() {
        m_Error = null;
        // No count is reported as 0. This covers a query that produced a result set, or a
        // parameter set after executing, so 0 does not prove that no rows were touched.
        if (m_UpdateCount == null) {
            return 0;
        }

        return m_UpdateCount.intValue();
    }

    public int GetStatementType() {
        return m_StatementType;
    }

    public int Reset() {
        // Only sm_Empty commands can be reset. The statement itself stays open and attached; only
        // the text and results are dropped.
        if (m_StatementType != sm_Empty) {
            // Resetting only supported for empty statements.
            return -1;
        }

        m_szCommand = null;
        m_ResultSet = null;
        m_UpdateCount = null;
        m_Error = null;

        return 0;
    }

    /**
     * If an API method call fails (ie it returns -1, or throws an exception),
     * the root cause of the failure can be gotten here.
     */
    public PbjdbcError GetLastError() {
        return m_Error;
    }

}
