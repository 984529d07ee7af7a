/*
 * Wraps one JDBC ResultSet so a caller can step through rows with FetchNext and read each column
 * as a primitive, string, stream or single date/time field, along with column descriptions from
 * metadata fetched once at construction. Every accessor except CloseResultSet clears m_Error on
 * entry. When a check or the driver fails, it stores a PbjdbcError there before returning -1 or
 * rethrowing, so GetLastError describes only the most recent call. Name-based overloads resolve
 * the label with findColumn and delegate to the index form. The date/time field getters share one
 * Calendar, which they reload from the column value on each call.
 */
package com.sybase.powerbuilder.jdbc;

import java.io.InputStream;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

/**
 * No method synchronizes. Every call writes m_Error, and the date/time getters also write
 * m_Calendar, so concurrent callers on one instance overwrite each other's state.
 */
public class PbjdbcRowSet {
	
	/**
	 * The wrapped cursor; every row movement and value read goes through it, and CloseResultSet
	 * closes it.
	 */
	ResultSet m_ResultSet;
	/**
	 * Fetched once in the constructor. It stays null if getMetaData failed, and the index-based
	 * getters and FetchNext then refuse to run and record a code 2 error.
	 */
	ResultSetMetaData m_RSMetaData;
	/**
	 * Scratch calendar in the JVM default time zone and locale. The date/time getters overwrite
	 * its time on every call, so its fields reflect only the latest value read.
	 */
	Calendar m_Calendar;
	
	/**
	 * Keeps the result set even when metadata cannot be read. That failure is recorded in m_Error
	 * rather than thrown, so a caller learns of it only through GetLastError.
	 */
	public PbjdbcRowSet(ResultSet rs) {
		
		m_ResultSet = rs;
		try
		{
			m_RSMetaData = rs.getMetaData();
			// Created inside the same try after getMetaData, so when metadata fails the calendar
			// also stays null. The date/time getters never reach it then, because their metadata
			// check throws first.
			m_Calendar = Calendar.getInstance();
		}
		catch(SQLException sqe) { 
			m_Error = new PbjdbcError(sqe);
		}
	}

	/**
	 * Field initialisers run before the constructor body, so this null does not erase an error the
	 * constructor recorded, even though it appears below it.
	 */
	PbjdbcError m_Error = null;
	
	/**
	 * Returns 0 on success and -1 on SQLException. Unlike the getters, it does not clear m_Error
	 * first, so a successful close leaves an earlier error in place.
	 */
	public int CloseResultSet() {
		try
		{
			m_ResultSet.close();
		}
		catch(SQLException sqe) { 
			m_Error = new PbjdbcError(sqe);
			return -1;
		}
		return 0;
	}
			
	/**
	 * When metadata is absent, a code 2 error is recorded and NullPointerException is thrown
	 * instead of returning a count. Like the other metadata getters, an SQLException from the
	 * driver is recorded and then rethrown unchanged.
	 */
	public int GetColumnCount() throws NullPointerException, SQLException {
				
		m_Error = null;
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}

		int ccount = 0;
		try {
			ccount = m_RSMetaData.getColumnCount();
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return ccount;	
	}
	
	/**
	 * Index is 1-based as in JDBC. A null name from the driver comes back as an empty string, so
	 * callers never receive null.
	 */
	public String GetColumnName(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}

		String cname = null;
		try {
			cname = m_RSMetaData.getColumnName(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		if (cname == null)
			cname = "";
		return cname;
	}
	
	/**
	 * Returns a java.sql.Types constant, e.g. Types.DATE for a date column. The date/time field
	 * getters use the same lookup to pick which typed accessor to call.
	 */
	public int GetColumnType(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}

		int ctype = 0;
		try {
			ctype = m_RSMetaData.getColumnType(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return ctype;
	}

	/**
	 * Resolves the label through findColumn, then calls the index form, which clears m_Error again
	 * before its own checks.
	 */
	public int GetColumnLength(String cname) throws NullPointerException, SQLException {
		m_Error = null;
				
		int index = 0;
		try {
			index = m_ResultSet.findColumn(cname);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return GetColumnLength(index);
	}
		
	/**
	 * Reports the column's display size, the maximum width in characters, not a storage length in
	 * bytes.
	 */
	public int GetColumnLength(int index) throws NullPointerException, SQLException {
		m_Error = null;
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}
		
		int clen = 0;
		try {
			clen = m_RSMetaData.getColumnDisplaySize(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}		
		return clen;
	}
	
	/**
	 * Digits to the right of the decimal point, e.g. 2 for a column declared DECIMAL(10,2);
	 * GetPrecision returns 10 for the same column.
	 */
	public int GetScale(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}

		int ctype = 0;
		try {
			ctype = m_RSMetaData.getScale(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return ctype;
	}
	
	public int GetPrecision(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}

		int ctype = 0;
		try {
			ctype = m_RSMetaData.getPrecision(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return ctype;
	}
	
	/**
	 * Collapses the three JDBC nullability states into a flag: 1 for columnNullable or
	 * columnNullableUnknown, 0 for columnNoNulls.
	 */
	public int IsNullable(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}

		int ctype = 0;
		try {
			ctype = m_RSMetaData.isNullable(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		// unknown nullability is treated as nullable
		if (ctype == ResultSetMetaData.columnNullable)
			return 1;
		if (ctype == ResultSetMetaData.columnNullableUnknown)
			return 1;
		// Only columnNoNulls, or any value outside the two states checked above, reaches this
		// line.
		return 0;
	}	

	/**
	 * Database-specific type name such as VARCHAR, with null mapped to an empty string the same
	 * way GetColumnName does.
	 */
	public String GetColumnTypeName(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}

		String cname = null;
		try {
			cname = m_RSMetaData.getColumnTypeName(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		if (cname == null)
			cname = "";
		return cname;		
	}	

	/**
	 * Converts the driver's boolean to 1 or 0, giving callers the same int flag form that
	 * IsNullable uses.
	 */
	public int IsAutoIncrement(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}

		boolean ctype = false;
		try {
			ctype = m_RSMetaData.isAutoIncrement(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		if (ctype == true)
			return 1;
		return 0;
	}

	/**
	 * Like the other name-based getters, it resolves the label before any null check of its own,
	 * then delegates to GetColumnInt(int).
	 */
	public int GetColumnInt(String cname) throws NullPointerException, SQLException {
		m_Error = null;
			
		int index = 0;
		try {
			index = m_ResultSet.findColumn(cname);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return GetColumnInt(index);
	}
	
	/**
	 * Checks the result set before the metadata, so a missing cursor is reported first. An SQL
	 * NULL reads as 0 per JDBC; call WasNull right after to tell it apart from a stored zero.
	 */
	public int GetColumnInt(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}
		
		int cvalue = 0;
		try {
			cvalue = m_ResultSet.getInt(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}		
		return cvalue;		
	}

	public short GetColumnShort(String cname) throws NullPointerException, SQLException {
		m_Error = null;
			
		int index = 0;
		try {
			index = m_ResultSet.findColumn(cname);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return GetColumnShort(index);
	}
		
	/**
	 * Same checks and error handling as GetColumnInt; an SQL NULL reads as 0.
	 */
	public short GetColumnShort(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}
		
		short cvalue = 0;
		try {
			cvalue = m_ResultSet.getShort(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}		

		return cvalue;		
	}
	
	public float GetColumnFloat(String cname) throws NullPointerException, SQLException {
		m_Error = null;
			
		int index = 0;
		try {
			index = m_ResultSet.findColumn(cname);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return GetColumnFloat(index);
	}
		
	/**
	 * Like the other numeric getters, returns 0.0 for SQL NULL, and only WasNull distinguishes it
	 * from a stored zero.
	 */
	public float GetColumnFloat(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		
		
		float cvalue = 0;
		try {
			cvalue = m_ResultSet.getFloat(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}		
		return cvalue;		
	}
	
	public double GetColumnDouble(String cname) throws NullPointerException, SQLException {
		m_Error = null;
			
		int index = 0;
		try {
			index = m_ResultSet.findColumn(cname);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return GetColumnDouble(index);
	}
		
	public double GetColumnDouble(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		
		
		double cvalue = 0;
		try {
			cvalue = m_ResultSet.getDouble(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}		
		return cvalue;		
	}

	public InputStream GetBinaryStream(String cname) throws NullPointerException, SQLException {
		m_Error = null;
			
		int index = 0;
		try {
			index = m_ResultSet.findColumn(cname);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return GetBinaryStream(index);
	}
		
	/**
	 * Returns the driver's stream for the column, or null for SQL NULL per JDBC. The stream reads
	 * from the live result set, so under JDBC rules it must be consumed before another getter call
	 * or FetchNext.
	 */
	public InputStream GetBinaryStream(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		
		
		InputStream cvalue = null;
		try {
			cvalue = m_ResultSet.getBinaryStream(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}		
		return cvalue;		
	}

	public InputStream GetAsciiStream(String cname) throws NullPointerException, SQLException {
		m_Error = null;
			
		int index = 0;
		try {
			index = m_ResultSet.findColumn(cname);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return GetAsciiStream(index);
	}
		
	/**
	 * Same checks and stream rules as GetBinaryStream, but the driver supplies the value as ASCII
	 * characters; SQL NULL gives null.
	 */
	public InputStream GetAsciiStream(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		
		
		InputStream cvalue = null;
		try {
			cvalue = m_ResultSet.getAsciiStream(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}		
		return cvalue;		
	}

	/**
	 * Reads the column by 1-based index; an SQL NULL reads as 0.
	 */
	public byte GetColumnByte(int index) throws NullPointerException, SQLException {		
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		

		byte cvalue = 0;
		try {
			cvalue = m_ResultSet.getByte(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return cvalue;		
	}
	

	public String GetColumnString(String cname) throws NullPointerException, SQLException {
		m_Error = null;
			
		int index = 0;
		try {
			index = m_ResultSet.findColumn(cname);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return GetColumnString(index);
	}
		
	/**
	 * Unlike the stream getters, an SQL NULL is returned as an empty string rather than null. An
	 * empty value and NULL therefore look the same unless WasNull is called right after.
	 */
	public String GetColumnString(int index) throws NullPointerException, SQLException {
		m_Error = null;
		String cvalue = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		

		try {
			cvalue = m_ResultSet.getString(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		if (cvalue == null)
			cvalue = new String("");
		
		return cvalue;		
	}
	
	public boolean GetColumnBoolean(String cname) throws NullPointerException, SQLException {
		m_Error = null;
			
		int index = 0;
		try {
			index = m_ResultSet.findColumn(cname);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return GetColumnBoolean(index);
	}
		
	/**
	 * An SQL NULL reads as false per JDBC.
	 */
	public boolean GetColumnBoolean(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		
		
		boolean cvalue = false;
		try {
			cvalue = m_ResultSet.getBoolean(index);
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}		
		return cvalue;		
	}
	
	
	/**
	 * Year of a DATE, TIME or TIMESTAMP column, taken through the shared calendar in the JVM
	 * default time zone. A NULL value returns 0 without touching the calendar, and any other
	 * column type ends in an SQLException.
	 */
	public short GetYear(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		

		Date dt;
		Time tm;
		Timestamp ts;

		try {
			// Asks the metadata for the column type on each call so the matching typed getter is
			// used. Each of getDate, getTime and getTimestamp yields a java.util.Date subclass
			// that setTime accepts.
			switch (m_RSMetaData.getColumnType(index)) {
			case Types.DATE : 
				dt = m_ResultSet.getDate(index);
				// Returning 0 here leaves m_Error null, so a NULL value can be told apart from a
				// real zero field only through WasNull.
				if (dt == null)
					return 0;
				m_Calendar.setTime(dt);
				break;
			case Types.TIME : 
				tm = m_ResultSet.getTime(index);
				if (tm == null)
					return 0;
				m_Calendar.setTime(tm);
				break;
			case Types.TIMESTAMP : 
				ts = m_ResultSet.getTimestamp(index);
				if (ts == null)
					return 0;				
				m_Calendar.setTime(ts);
				break;			
			default:
				// This record is short-lived: the SQLException thrown next is caught below, which
				// replaces m_Error with a record built from that exception.
				m_Error = new PbjdbcError(2, "Not a time column.");
				throw new SQLException("Not a time column.");				
			}
				
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		// Narrowed to short, which holds any year up to 32767 unchanged.
		return (short)m_Calendar.get(Calendar.YEAR);	
	}

	/**
	 * Same type dispatch, NULL handling and error recording as GetYear, returning the calendar
	 * month.
	 */
	public byte GetMonth(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		

		Date dt;
		Time tm;
		Timestamp ts;

		try {
			switch (m_RSMetaData.getColumnType(index)) {
			case Types.DATE : 
				dt = m_ResultSet.getDate(index);
				if (dt == null)
					return 0;
				m_Calendar.setTime(dt);
				break;
			case Types.TIME : 
				tm = m_ResultSet.getTime(index);
				if (tm == null)
					return 0;
				m_Calendar.setTime(tm);
				break;
			case Types.TIMESTAMP : 
				ts = m_ResultSet.getTimestamp(index);
				if (ts == null)
					return 0;				
				m_Calendar.setTime(ts);
				break;			
			default:
				m_Error = new PbjdbcError(2, "Not a time column.");
				throw new SQLException("Not a time column.");				
			}
				
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		// Calendar.MONTH is zero-based, so a March value returns 2, not 3; a caller wanting the
		// usual month number must add 1.
		return (byte)m_Calendar.get(Calendar.MONTH);
	}

	/**
	 * Same dispatch as GetYear; returns the day of the month, 1 to 31, which always fits a byte.
	 */
	public byte GetDay(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		

		Date dt;
		Time tm;
		Timestamp ts;

		try {
			switch (m_RSMetaData.getColumnType(index)) {
			case Types.DATE : 
				dt = m_ResultSet.getDate(index);
				if (dt == null)
					return 0;
				m_Calendar.setTime(dt);
				break;
			case Types.TIME : 
				tm = m_ResultSet.getTime(index);
				if (tm == null)
					return 0;
				m_Calendar.setTime(tm);
				break;
			case Types.TIMESTAMP : 
				ts = m_ResultSet.getTimestamp(index);
				if (ts == null)
					return 0;				
				m_Calendar.setTime(ts);
				break;			
			default:
				m_Error = new PbjdbcError(2, "Not a time column.");
				throw new SQLException("Not a time column.");				
			}
				
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return (byte)m_Calendar.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Returns HOUR_OF_DAY, the 24-hour field from 0 to 23, so 3 PM reads as 15. A result of 0
	 * stands for both midnight and a NULL value.
	 */
	public byte GetHour(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		

		Date dt;
		Time tm;
		Timestamp ts;

		try {
			switch (m_RSMetaData.getColumnType(index)) {
			case Types.DATE : 
				dt = m_ResultSet.getDate(index);
				if (dt == null)
					return 0;
				m_Calendar.setTime(dt);
				break;
			case Types.TIME : 
				tm = m_ResultSet.getTime(index);
				if (tm == null)
					return 0;
				m_Calendar.setTime(tm);
				break;
			case Types.TIMESTAMP : 
				ts = m_ResultSet.getTimestamp(index);
				if (ts == null)
					return 0;				
				m_Calendar.setTime(ts);
				break;			
			default:
				m_Error = new PbjdbcError(2, "Not a time column.");
				throw new SQLException("Not a time column.");				
			}
				
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return (byte)m_Calendar.get(Calendar.HOUR_OF_DAY);
	}
		
	/**
	 * Same dispatch as GetYear; returns the minute from 0 to 59, where 0 also stands for NULL.
	 */
	public byte GetMinute(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		

		Date dt;
		Time tm;
		Timestamp ts;

		try {
			switch (m_RSMetaData.getColumnType(index)) {
			case Types.DATE : 
				dt = m_ResultSet.getDate(index);
				if (dt == null)
					return 0;
				m_Calendar.setTime(dt);
				break;
			case Types.TIME : 
				tm = m_ResultSet.getTime(index);
				if (tm == null)
					return 0;
				m_Calendar.setTime(tm);
				break;
			case Types.TIMESTAMP : 
				ts = m_ResultSet.getTimestamp(index);
				if (ts == null)
					return 0;				
				m_Calendar.setTime(ts);
				break;			
			default:
				m_Error = new PbjdbcError(2, "Not a time column.");
				throw new SQLException("Not a time column.");				
			}
				
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return (byte)m_Calendar.get(Calendar.MINUTE);
	}

	/**
	 * Same dispatch as GetYear; returns whole seconds from 0 to 59, dropping any fraction a
	 * TIMESTAMP carries.
	 */
	public byte GetSecond(int index) throws NullPointerException, SQLException {
		m_Error = null;
		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			throw new NullPointerException();
		}
		
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			throw new NullPointerException();
		}		

		Date dt;
		Time tm;
		Timestamp ts;

		try {
			switch (m_RSMetaData.getColumnType(index)) {
			case Types.DATE : 
				dt = m_ResultSet.getDate(index);
				if (dt == null)
					return 0;
				m_Calendar.setTime(dt);
				break;
			case Types.TIME : 
				tm = m_ResultSet.getTime(index);
				if (tm == null)
					return 0;
				m_Calendar.setTime(tm);
				break;
			case Types.TIMESTAMP : 
				ts = m_ResultSet.getTimestamp(index);
				if (ts == null)
					return 0;				
				m_Calendar.setTime(ts);
				break;			
			default:
				m_Error = new PbjdbcError(2, "Not a time column.");
				throw new SQLException("Not a time column.");				
			}
				
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return (byte)m_Calendar.get(Calendar.SECOND);
	}

	/**
	 * Reports whether the last column read on the result set was SQL NULL, so it must directly
	 * follow the getter it checks. It is needed because the getters turn NULL into 0, false or an
	 * empty string.
	 */
	public boolean WasNull() throws SQLException{
		m_Error = null;
		
		boolean wasnull = false;
		try {
			wasnull = m_ResultSet.wasNull();
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			throw sqe;
		}
		return wasnull;
	}
	
	/**
	 * Advances the cursor and reports the outcome as a code instead of throwing: 1 when a row is
	 * now current, 0 when the rows are exhausted, -1 after recording an error. Column getters read
	 * the row made current by the last call that returned 1.
	 */
	public int FetchNext() {
		
		m_Error = null;
		
		// Metadata is checked before the cursor here, the reverse of the getters' order.
		if (m_RSMetaData == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSetMetaData.");
			return -1;
		}

		if (m_ResultSet == null)
		{
			m_Error = new PbjdbcError(2, "No ResultSet.");
			return -1;
		}
		
		boolean hr = true;
		try {
			hr = m_ResultSet.next();
		} catch (SQLException sqe) {
			m_Error = new PbjdbcError(sqe);
			return -1;
		}
		
		if (hr == false)
			return 0;
		return 1;
	}
	
	/**
	 * Returns the record from the most recent call without clearing it, so repeated calls give the
	 * same value until another method resets or replaces it.
	 */
	public PbjdbcError GetLastError() {
		return m_Error;
	}
}
