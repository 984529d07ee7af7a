/*
 * Collects rows of typed column values in memory, either cell by cell through the JServerResultSet
 * setters or copied from a JDBC ResultSet, and turns them into a TabularResults.ResultSet. init
 * builds one Column per metadata column, packs its JDBC properties into a flag word, and allocates
 * a typed value array and an initially empty null-flag array per column. Callers advance with
 * next(), fill the current row with setters (each goes through check() to get the column index and
 * type) and call done(). done() writes the finished set to the output stream when one is present
 * and resets the row cursor for the next set. Value arrays grow by a factor of four whenever the
 * cursor passes their end.
 */
package com.sybase.CORBA.jdbc11;

import BCD.Decimal;

import MJD.Date;
import MJD.Time;
import MJD.Timestamp;

import TabularResults.Column;
import TabularResults.Data;
import TabularResults.ResultSetHelper;

import com.sybase.jaguar.server.JContext;
import com.sybase.jaguar.sql.JServerResultSet;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import org.omg.CORBA.portable.OutputStream;

public class IdlResultSet implements JServerResultSet {

    /**
     * Target stream for done(). When it is null, done() only resets state. next() replaces it from
     * JContext once a set has been written.
     */
    private OutputStream _output;
    private ResultSetMetaData _md;
    private int       _count;	// number of columns
    private Column[]  _columns;	// column data
    /**
     * One typed array per column (Decimal[], String[], int[] and so on, chosen by JDBC type in
     * init), indexed by row and enlarged on demand by the *Array helpers.
     */
    private Object[]  _arrays;	// column values
    /**
     * Per-column null flags by row. Each starts at length zero and only setNull grows it, so a
     * column with no nulls hands an empty array to getResultSet.
     */
    private boolean[][]_nulls;
    /**
     * This is -1 before the first next() and after done(); setters write at this index.
     */
    private int       _row;     // current row
    /**
     * Set as a side effect of check() and read by the setter that called it and by bad().
     */
    private int       _type;    // type of current column
    private int       _done;	// number of result sets written

    public IdlResultSet(OutputStream in_, ResultSetMetaData md_) throws SQLException {
	init(in_, md_);
    }

    public IdlResultSet(ResultSetMetaData md_) throws SQLException {
	init(null, md_);
    }

    /**
     * Copies every row of rs_ by driving this object's own setters. next() runs once before each
     * rs_.next() test, so afterwards _row equals the number of rows copied. Example with two rows:
     * _row goes 0, 1, 2 and the loop stops at 2.
     */
    public IdlResultSet(ResultSet rs_) throws SQLException {

	init(null, rs_.getMetaData());

	for (next(); rs_.next(); next()) {

	    for (int c_=1; c_<=_count; c_++) {

		// Reads each column with the getter that matches its JDBC type; a type outside this set
		// raises SQLException.
		switch (_md.getColumnType(c_)) {
		case Types.BIGINT:
		    setLong(c_, rs_.getLong(c_));
		    break;
		case Types.BINARY:
		case Types.LONGVARBINARY:
		case Types.VARBINARY:
		    setBytes(c_, rs_.getBytes(c_));
		    break;
		case Types.CHAR:
		case Types.LONGVARCHAR:
		case Types.VARCHAR:
		    setString(c_, rs_.getString(c_));
		    break;
		case Types.BIT:
		    setBoolean(c_, rs_.getBoolean(c_));
		    break;
		case Types.TINYINT:
		    setByte(c_, rs_.getByte(c_));
		    break;
		case Types.DECIMAL:
		case Types.NUMERIC:
		    // The decimal is read at the column scale reported by the metadata.
		    setBigDecimal(c_, rs_.getBigDecimal(c_, _md.getScale(c_)));
		    break;
		case Types.SMALLINT:
		    setShort(c_, rs_.getShort(c_));
		    break;
		case Types.INTEGER:
		    setInt(c_, rs_.getInt(c_));
		    break;
		case Types.REAL:
		    setFloat(c_, rs_.getFloat(c_));
		    break;
		case Types.DOUBLE:
		case Types.FLOAT:
		    setDouble(c_, rs_.getDouble(c_));
		    break;
		case Types.DATE:
		    setDate(c_, rs_.getDate(c_));
		    break;
		case Types.TIME:
		    setTime(c_, rs_.getTime(c_));
		    break;
		case Types.TIMESTAMP:
		    setTimestamp(c_, rs_.getTimestamp(c_));
		    break;
		default:
		    throw new SQLException("IdlResultSet: type = "+_type);
		}
		// wasNull() reports on the getter just used, so a SQL NULL replaces the stored value with
		// setNull's placeholder and sets the null flag.
		if (rs_.wasNull()) {
		    setNull(c_);
		}
	    }
	}
    }

    private void init(OutputStream in_, ResultSetMetaData md_) throws SQLException {

        _output = in_;
	_md = md_;

	_count = _md.getColumnCount();
	_columns = new Column[_count];

	_done = 0;

	// Once a metadata query throws SQLException it is not asked again for any later column, and
	// its bit stays clear for them. isCurrency and isNullable are not guarded, so their exceptions
	// leave init.
	boolean autoIncrFailed_ = false;
	boolean cseSensitiveFailed_ = false;
	boolean readOnlyFailed_ = false;
	boolean searchableFailed_ = false;
	boolean signedFailed_ = false;
	boolean writableFailed_ = false;

	for (int i_=0; i_<_count; i_++) {

	    int i = i_+1;

	    Column col = new Column();
	    _columns[i_] = col;

	    int type_ = _md.getColumnType(i);

	    String tmp = _md.getColumnName(i);
	    col.name = (tmp==null) ? "" : tmp;

	    tmp = _md.getColumnLabel(i);
	    // A label equal to the name is sent as empty. SqlMetaData.getColumnLabel falls back to the
	    // name when the label is empty, so the reader still sees the same text.
	    if (tmp != null && tmp.equals(col.name)) {
		tmp = null;
	    }
	    col.label = (tmp==null) ? "" : tmp;

	    // column flag bits, decoded again by SqlMetaData
	    int flags_ = 0;

	    try {
		if (!autoIncrFailed_) {
		    if (_md.isAutoIncrement(i)) {
			flags_ |= 0x01;
		    }
		}
	    } catch (SQLException e_) {
		autoIncrFailed_ = true;
	    }

	    try {
		if (!cseSensitiveFailed_) {
		    if (_md.isCaseSensitive(i)) {
			flags_ |= 0x02;
		    }
		}
	    } catch (SQLException e_) {
		cseSensitiveFailed_ = true;
	    }

	    if (_md.isCurrency(i)) {
		flags_ |= 0x04;
	    }

	    // Bit 0x08 means no nulls and 0x10 means nullable; columnNullableUnknown sets neither.
	    int nulls_ = _md.isNullable(i);
	    if (nulls_ == ResultSetMetaData.columnNoNulls) {
		flags_ |= 0x08;
	    } else if (nulls_ == ResultSetMetaData.columnNullable) {
		flags_ |= 0x10;
	    }

	    try {
		if (!readOnlyFailed_) {
		    if (_md.isReadOnly(i)) {
			flags_ |= 0x20;
		    }
		}
	    } catch (SQLException e_) {
		readOnlyFailed_ = true;
	    }

	    try {
		if (!searchableFailed_) {
		    if (_md.isSearchable(i)) {
			flags_ |= 0x40;
		    }
		}
	    } catch (SQLException e_) {
		searchableFailed_ = true;
	    }

	    try {
		if (!signedFailed_) {
		    // Bit 0x80 is set for an unsigned column, so a signed column leaves it clear.
		    if (!_md.isSigned(i)) {
			flags_ |= 0x80;
		    }
		}
	    } catch (SQLException e_) {
		signedFailed_ = true;
	    }

	    try {
		if (!writableFailed_) {
		    if (_md.isDefinitelyWritable(i)) {
			flags_ |= 0x100;
		    }
		}
	    } catch (SQLException e_) {
		writableFailed_ = true;
	    }

	    col.scale = _md.getScale(i);
	    // Decimal width is precision, plus one for a sign when the column is signed, plus one for
	    // a decimal point when scale is positive. For precision 10, scale 2 and signed, the width
	    // is 12. SqlMetaData.getPrecision subtracts the same parts to get 10 back.
	    if (type_ == Types.DECIMAL || type_ == Types.NUMERIC) {
		col.width = _md.getPrecision(i) + 
		    ((flags_ & 0x80)!=0 ? 0 : 1) + (col.scale>0 ? 1 : 0);
	    } else {
		col.width = _md.getColumnDisplaySize(i);
	    }

	    col.flags = flags_;
	}

	// Initial row capacity of every value array; the *Array helpers enlarge it on demand.
	int expand_ = 10;

	_arrays = new Object[_count];
	_nulls = new boolean[_count][];

	for (int i_=0; i_<_count; i_++) {

	    int type_ = _md.getColumnType(i_+1);
	    switch (type_) {
	    // BIGINT shares Decimal storage with DECIMAL and NUMERIC, and setLong converts the long to
	    // a Decimal.
	    case Types.BIGINT:
	    case Types.DECIMAL:
	    case Types.NUMERIC:
		_arrays[i_] = new Decimal[expand_];
		break;
	    case Types.BINARY:
	    case Types.LONGVARBINARY:
	    case Types.VARBINARY:
		_arrays[i_] = new byte[expand_][];
		break;
	    case Types.BIT:
		_arrays[i_] = new boolean[expand_];
		break;
	    case Types.CHAR:
	    case Types.LONGVARCHAR:
	    case Types.VARCHAR:
		_arrays[i_] = new String[expand_];
		break;
	    case Types.DATE:
		_arrays[i_] = new Date[expand_];
		break;
	    case Types.DOUBLE:
	    case Types.FLOAT:
		_arrays[i_] = new double[expand_];
		break;
	    case Types.INTEGER:
		_arrays[i_] = new int[expand_];
		break;
	    case Types.REAL:
		_arrays[i_] = new float[expand_];
		break;
	    case Types.SMALLINT:
		_arrays[i_] = new short[expand_];
		break;
	    case Types.TIME:
		_arrays[i_] = new Time[expand_];
		break;
	    case Types.TIMESTAMP:
		_arrays[i_] = new Timestamp[expand_];
		break;
	    case Types.TINYINT:
		_arrays[i_] = new byte[expand_];
		break;
	    // Any other JDBC type is rejected here, so the setters and getResultSet can assume one of
	    // these storage types.
	    default:
		throw new SQLException("IdlResultSet.init: type = "+type_);
	    }
	    _nulls[i_] = new boolean[0];
	}

	// No current row until the first next().
	_row = -1;
    }

    /**
     * Builds the wire result from the first _row entries of every column array. Each column gets a
     * fresh Data value whose branch is chosen by the column's JDBC type.
     */
    public TabularResults.ResultSet getResultSet() throws SQLException {

	// next() has already moved past the last filled row
	int rows_ = _row;

	for (int i_=0; i_<_count; i_++) {

	    int type_ = _md.getColumnType(i_+1);

	    Object result_;
	    Data vect_ = new Data();
	    _columns[i_].values = vect_;

	    // setNull grows null arrays in steps of four, so they can be longer than the row count and
	    // are trimmed to rows_. An empty array, meaning no nulls were set, is passed as it is.
	    if (_nulls[i_].length > 0 && _nulls[i_].length > rows_) {
		boolean[] tmp = new boolean[rows_];
		System.arraycopy(_nulls[i_], 0, tmp, 0, rows_);
		_columns[i_].nulls = tmp;
	    } else {
		_columns[i_].nulls = _nulls[i_];
	    }

	    switch (type_) {

	    case Types.BIGINT:
	    case Types.DECIMAL:
	    case Types.NUMERIC:

		Decimal[] dtmp = new Decimal[rows_];
		// The JDBC type code is passed along with the array to the Data value;
		// SqlMetaData.getColumnType later reads the Data discriminator.
		vect_.decimalValues(type_, dtmp);
		result_ = dtmp;

		break;

	    case Types.BINARY:
	    case Types.LONGVARBINARY:
	    case Types.VARBINARY:

		byte[][] botmp = new byte[rows_][];
		vect_.binaryValues(type_, botmp);
		result_ = botmp;

		break;

	    case Types.BIT:

		boolean[] btmp = new boolean[rows_];
		vect_.booleanValues(btmp);
		result_ = btmp;

		break;

	    case Types.CHAR:
	    case Types.LONGVARCHAR:
	    case Types.VARCHAR:

		String[] stmp = new String[rows_];
		vect_.stringValues(type_, stmp);
		result_ = stmp;

		break;

	    case Types.DATE:

		Date[] datetmp = new Date[rows_];
		vect_.dateValues(datetmp);
		result_ = datetmp;

		break;

	    case Types.DOUBLE:
	    case Types.FLOAT:

		double[] dotmp = new double[rows_];
		vect_.doubleValues(type_, dotmp);
		result_ = dotmp;

		break;

	    case Types.INTEGER:

		int[] itmp = new int[rows_];
		vect_.longValues(itmp);
		result_ = itmp;

		break;

	    case Types.REAL:

		float[] ftmp = new float[rows_];
		vect_.floatValues(ftmp);
		result_ = ftmp;

		break;

	    case Types.SMALLINT:

		short[] stmp_ = new short[rows_];
		vect_.shortValues(stmp_);
		result_ = stmp_;

		break;

	    case Types.TIME:

		Time[] ttmp = new Time[rows_];
		vect_.timeValues(ttmp);
		result_ = ttmp;

		break;

	    case Types.TIMESTAMP:

		Timestamp[] tstmp = new Timestamp[rows_];
		vect_.timestampValues(tstmp);
		result_ = tstmp;

		break;

	    case Types.TINYINT:

		byte[] btmp_ = new byte[rows_];
		vect_.octetValues(btmp_);
		result_ = btmp_;

		break;

	    default:
		throw new SQLException("IdlResultSet.getResultSet: type = "+type_);
	    }

	    // Copies the first rows_ stored values into the array given to the Data value above.
	    System.arraycopy(_arrays[i_], 0, result_, 0, rows_);
	}

	return new TabularResults.ResultSet(rows_, _columns);
    }

    /**
     * Returns the column's boolean storage. When _row is past its end, it is first replaced by an
     * array four times _row long that holds the _row earlier entries. Example: capacity 10 at _row
     * 10 gives a new array of 40. Each helper below follows the same pattern for its own element
     * type.
     */
    private boolean[] booleanArray(int col_) {

	boolean[] tmp = (boolean[])_arrays[col_];
	if (_row >= tmp.length) {
	    boolean[] tmp2_ = new boolean[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }

    private byte[] byteArray(int col_) {

	byte[] tmp = (byte[])_arrays[col_];
	if (_row >= tmp.length) {
	    byte[] tmp2_ = new byte[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }
    private short[] shortArray(int col_) {

	short[] tmp = (short[])_arrays[col_];
	if (_row >= tmp.length) {
	    short[] tmp2_ = new short[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }
    private int[] intArray(int col_) {

	int[] tmp = (int[])_arrays[col_];
	if (_row >= tmp.length) {
	    int[] tmp2_ = new int[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }

    private float[] floatArray(int col_) {

	float[] tmp = (float[])_arrays[col_];
	if (_row >= tmp.length) {
	    float[] tmp2_ = new float[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }

    private double[] doubleArray(int col_) {

	double[] tmp = (double[])_arrays[col_];
	if (_row >= tmp.length) {
	    double[] tmp2_ = new double[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }

    private Decimal[] decimalArray(int col_) {

	Decimal[] tmp = (Decimal[])_arrays[col_];
	if (_row >= tmp.length) {
	    Decimal[] tmp2_ = new Decimal[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }

    private String[] stringArray(int col_) {

	String[] tmp = (String[])_arrays[col_];
	if (_row >= tmp.length) {
	    String[] tmp2_ = new String[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }

    private byte[][] binaryArray(int col_) {

	byte[][] tmp = (byte[][])_arrays[col_];
	if (_row >= tmp.length) {
	    byte[][] tmp2_ = new byte[_row*4][];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }

    private Date[] dateArray(int col_) {

	Date[] tmp = (Date[])_arrays[col_];
	if (_row >= tmp.length) {
	    Date[] tmp2_ = new Date[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }

    private Time[] timeArray(int col_) {

	Time[] tmp = (Time[])_arrays[col_];
	if (_row >= tmp.length) {
	    Time[] tmp2_ = new Time[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }

    private Timestamp[] timestampArray(int col_) {

	Timestamp[] tmp = (Timestamp[])_arrays[col_];
	if (_row >= tmp.length) {
	    Timestamp[] tmp2_ = new Timestamp[_row*4];
	    System.arraycopy(tmp, 0, tmp2_, 0, _row);
	    _arrays[col_] = tmp2_;
	    tmp = tmp2_;
	}
	return tmp;
    }

    /**
     * Turns the 1-based JDBC column number into a 0-based array index, rejecting anything outside
     * 1.._count. It records the column's JDBC type in _type for the caller's switch, so every
     * setter must call it first.
     */
    private int check(int i_) throws SQLException {

	i_--;
	if (i_ < 0 || i_ >= _count) {
	    throw new SQLException("Invalid column "+(i_+1));
	}

	_type = _md.getColumnType(i_+1);

	return i_;
    }

    /**
     * Always throws, naming the caller and the type last recorded in _type.
     */
    private void bad(String id_) throws SQLException {
	throw new SQLException(id_+": type = "+_type);
    }

    /**
     * Advances the row cursor and always returns true; there is no row limit. When a new set
     * starts after at least one has been written, the output stream is fetched again from
     * JContext. With a null stream, done() writes nothing and _done stays 0, so in that case no
     * stream is ever fetched here.
     */
    public boolean next() throws SQLException {

	if (_row == -1 && _done > 0) {
	    _output = JContext.getOutputStream();
	}

        _row++;

	return true;
    }

    public void setNull(int id_) throws SQLException {

	int i = check(id_);

	// extend the null array
	if (_row >= _nulls[i].length) {
	    // The array grows to (_row+1)*4 entries, for example 12 at row 2, and the new slots are
	    // false.
	    boolean[] tmp_ = new boolean[(_row+1)*4];
	    System.arraycopy(_nulls[i], 0, tmp_, 0, _nulls[i].length);
	    for (int j_=_nulls[i].length; j_<tmp_.length; j_++) {
		tmp_[j_] = false;
	    }
	    _nulls[i] = tmp_;
	}

	_nulls[i][_row] = true;

	// Also stores a placeholder in the value array (zero, false, an empty string, an empty byte
	// array, or an object built from zero or empty bytes). This gives every row an entry when
	// getResultSet copies values out.
	switch (_type) {
	case Types.BIGINT:
	case Types.DECIMAL:
	case Types.NUMERIC:

	    Decimal[] dt_ = decimalArray(i);
	    dt_[_row] = new Decimal(new byte[0]);

	    break;

        case Types.BINARY:
	case Types.LONGVARBINARY:
	case Types.VARBINARY:

	    byte[][] bot_ = binaryArray(i);
	    bot_[_row] = new byte[0];

	    break;

	case Types.BIT:

	    boolean[] bt_ = booleanArray(i);
	    bt_[_row] = false;

	    break;

	case Types.CHAR:
	case Types.LONGVARCHAR:
	case Types.VARCHAR:

	    String[] st_ = stringArray(i);
	    st_[_row] = "";

	    break;

        case Types.DATE:

	    Date[] dtt_ = dateArray(i);
	    dtt_[_row] = new Date(0.0);

	    break;

	case Types.DOUBLE:
	case Types.FLOAT:

	    double[] dot_ = doubleArray(i);
	    dot_[_row] = 0.0;

	    break;

	case Types.INTEGER:

	    int[] it_ = intArray(i);
	    it_[_row] = 0;

	    break;

	case Types.REAL:

	    float[] ft_ = floatArray(i);
	    ft_[_row] = 0.0f;

	    break;

	case Types.SMALLINT:

	    short[] shrt_ = shortArray(i);
	    shrt_[_row] = 0;

	    break;

	case Types.TIME:

	    Time[] tt_ = timeArray(i);
	    tt_[_row] = new Time(0.0);

	    break;

        case Types.TIMESTAMP:

	    Timestamp[] tst_ = timestampArray(i);
	    tst_[_row] = new Timestamp(0.0, 0.0);

	    break;

	case Types.TINYINT:

	    byte[] byt_ = byteArray(i);
	    byt_[_row] = 0;

	    break;

	default:
	    throw new SQLException("setNull: type = "+_type);
	}
    }

    /**
     * Each primitive setter accepts only its matching JDBC type and otherwise throws through
     * bad().
     */
    public void setBoolean(int id_, boolean x)  throws SQLException {
	int i = check(id_);
	switch (_type) {
	case Types.BIT:
	    boolean[] bt_ = booleanArray(i);
	    bt_[_row] = x;
	    break;
	default:
	    bad("setBoolean");
	}
    }
    
    public void setByte(int id_, byte x) throws SQLException {
	int i = check(id_);
	switch (_type) {
	case Types.TINYINT:
	    byte[] bt_ = byteArray(i);
	    bt_[_row] = x;
	    break;
	default:
	    bad("setByte");
	}
    }

    public void setShort(int id_, short x) throws SQLException {
	int i = check(id_);
	switch (_type) {
	case Types.SMALLINT:
	    short[] shrt_ = shortArray(i);
	    shrt_[_row] = x;
	    break;
	default:
	    bad("setShort");
	}
    }
    
    public void setInt(int id_, int x) throws SQLException {
	int i = check(id_);
	switch (_type) {
	case Types.INTEGER:
	    int[] it_ = intArray(i);
	    it_[_row] = x;
	    break;
	default:
	    bad("setInt");
	}
	
    }
    
    /**
     * Only BIGINT accepts a long; it is stored as the Decimal that IDL.getDecimal makes from
     * BigDecimal.valueOf(x).
     */
    public void setLong(int id_, long x) throws SQLException {
	int i = check(id_);
	switch (_type) {
	case Types.BIGINT:
	    Decimal[] dt_ = decimalArray(i);
	    dt_[_row] = IDL.getDecimal(BigDecimal.valueOf(x));
	    break;
	default:
	    bad("setLong");
	}
	
    }
    
    public void setFloat(int id_, float x) throws SQLException {
	int i = check(id_);
	switch (_type) {
	case Types.REAL:
	    float[] ft_ = floatArray(i);
	    ft_[_row] = x;
	    break;
	default:
	    bad("setFloat");
	}
	
    }
    
    public void setDouble(int id_, double x) throws SQLException {
	int i = check(id_);
	switch (_type) {
	case Types.DOUBLE:
	case Types.FLOAT:
	    double[] dt_ = doubleArray(i);
	    dt_[_row] = x;
	    break;
	default:
	    bad("setDouble");
	}
	
    }
    
    /**
     * A null goes through setNull. Otherwise the value is converted with IDL.getDecimal and stored
     * without switching on the column type.
     */
    public void setBigDecimal(int id_, BigDecimal x)  throws SQLException {
	int i = check(id_);
	if (x == null) {
	    setNull(id_);
	} else {
	    Decimal[] dt_ = decimalArray(i);
	    dt_[_row] = IDL.getDecimal(x);
	}
    }
    
    public void setNumeric(int id_, BigDecimal x)  throws SQLException {
	setBigDecimal(id_, x);
    }
    
    /**
     * A null string becomes a SQL NULL through setNull, so the cell gets the empty-string
     * placeholder and its null flag. setBytes, setDate, setTime and setTimestamp treat null the
     * same way.
     */
    public void setString(int id_, String x) throws SQLException {
	int i = check(id_);
	if (x == null) {
	    setNull(id_);
	} else {
	    switch (_type) {
	    case Types.CHAR:
	    case Types.LONGVARCHAR:
	    case Types.VARCHAR:
		String[] st_ = stringArray(i);
		st_[_row] = x;
		break;
	    default:
		bad("setString");
	    }
	}
    }

    public void setBytes(int id_, byte[] x) throws SQLException {
	int i = check(id_);
	if (x == null) {
	    setNull(id_);
	} else {
	    switch (_type) {
	    case Types.BINARY:
	    case Types.LONGVARBINARY:
	    case Types.VARBINARY:
		byte[][] bot_ = binaryArray(i);
		// The caller's array is stored by reference, so changing it before done() changes this
		// row.
		bot_[_row] = x;
		break;
	    default:
		bad("setBytes");
	    }
	}

    }
    
    public void setDate(int id_, java.sql.Date dt) throws SQLException {
	int i = check(id_);
	if (dt == null) {
	    setNull(id_);
	} else {
	    switch (_type) {
	    case Types.DATE:
		Date[] dt_ = dateArray(i);
		dt_[_row] = IDL.getDate(dt);
		break;
	    default:
		bad("setDate");
	    }
	}

    }
    
    public void setTime(int id_, java.sql.Time t) throws SQLException {
	int i = check(id_);
	if (t == null) {
	    setNull(id_);
	} else {
	    switch (_type) {
	    case Types.TIME:
		Time[] tmp = timeArray(i);
		tmp[_row] = IDL.getTime(t);
		break;
	    default:
		bad("setTime");
	    }
	}
    }

    public void setTimestamp(int id_, java.sql.Timestamp ts) throws SQLException {
	int i = check(id_);
	if (ts == null) {
	    setNull(id_);
	} else {
	    switch (_type) {
	    case Types.TIMESTAMP:
		Timestamp[] tmp = timestampArray(i);
		tmp[_row] = IDL.getTimestamp(ts);
		break;
	    default:
		bad("setTimestamp");
	    }
	}
    }
    
    /**
     * Streams and objects are not supported; these setters always throw.
     */
    public void setBinaryStream(int id_, java.io.InputStream x) throws SQLException {
	bad("setBinaryStream");
    }
    
    public void setAsciiStream(int id_, java.io.InputStream x) throws SQLException {
	bad("setAsciiStream");
    }
    
    public void setObject(int id_, Object o) throws SQLException {
	bad("setObject");
    }

    public ResultSetMetaData getMetaData() throws SQLException {
	return _md;
    }
    
    /**
     * Searches by exact column name, not label, and returns the first 1-based match. If no name
     * matches, it throws SQLException.
     */
    public int findColumn(String col_) throws SQLException {

	for (int i_=1; i_<=_count; i_++) {
	    if (_md.getColumnName(i_).equals(col_)) {
		return i_;
	    }
	}

	throw new SQLException("findColumn: column '"+col_+"' not found");
    }

    /**
     * Writes the set only when a stream is present, then resets the cursor and the null flags for
     * the next set. The value arrays keep their size and are overwritten.
     */
    public void done() throws SQLException {

	if (_output != null) {
	    ResultSetHelper.write(_output, getResultSet());
	    _done++;
	}

	_row = -1;
	for (int i_=0; i_<_count; i_++) {
	    _nulls[i_] = new boolean[0];
	}
    }
}
