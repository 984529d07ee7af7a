/*
 * Collects rows column by column into growable typed arrays chosen by each column's JDBC type,
 * then packs them into a TabularResults.ResultSet for CORBA output. init builds one Column
 * descriptor per column, with a flag bit mask, and allocates a ten-slot array per column. Callers
 * call next() before the first row and after each row, and the setX methods write into the slot at
 * _row, growing arrays on demand. done() writes the rows gathered so far to the output stream, if
 * one is set, and resets the row cursor so another batch can be filled; the ResultSet constructor
 * fills rows this way without writing them.
 */
package com.sybase.CORBA.jdbc102;

import BCD.Decimal;

import MJD.Date;
import MJD.Time;
import MJD.Timestamp;

import TabularResults.Column;
import TabularResults.Data;
import TabularResults.ResultSetHelper;

import com.sybase.CORBA.jdbc11.IDL;
import com.sybase.jaguar.server.JContext;

import java.io.InputStream;

import jdbc.math.BigDecimal;
import jdbc.sql.ResultSet;
import jdbc.sql.ResultSetMetaData;
import jdbc.sql.SQLException;
import jdbc.sql.Types;

import org.omg.CORBA.portable.OutputStream;

public class IdlResultSet
{
	/**
	 * Destination for done(); while it is null, done() only resets state. After a write, next()
	 * replaces it with JContext's output stream at the start of the new batch.
	 */
	private OutputStream _output = null;
	private ResultSetMetaData _md = null;

	private int _count;
	/**
	 * One descriptor per column, index i holding JDBC column i+1; getResultSet attaches values and
	 * nulls to these same objects.
	 */
	private Column _columns[];
	/**
	 * Per-column value storage whose array type is fixed by the column's JDBC type in init
	 * (BIGINT, DECIMAL and NUMERIC all use BCD.Decimal); capacity may exceed the rows written.
	 */
	private Object _arrays[];
	/**
	 * Per-column null markers, zero-length until setNull first runs for that column in the batch.
	 */
	private boolean _nulls[][];
	/**
	 * Index of the row being filled, -1 before the first next(); its value is also the number of
	 * completed rows that getResultSet emits.
	 */
	private int _row;
	/**
	 * JDBC type of the column last passed to check(), read by the setters' switches and by bad().
	 */
	private int _type;
	/**
	 * Count of batches written by done(); next() uses it to decide whether to fetch a new output
	 * stream.
	 */
	private int _done;

	public IdlResultSet(
		OutputStream output,
		ResultSetMetaData md
	)
	throws SQLException
	{
		init(output, md);
	}

	public IdlResultSet(
		ResultSet rs
	)
	throws SQLException
	{
		// next() moves _row from -1 to 0 so the first row has a slot; each later next() closes a
		// row, so after n source rows _row is n.
		init(null, rs.getMetaData());
		next();
		while (rs.next()) {
			for (int i = 1; i <= _count; i++) {
				// Each value is read with the getter matching the declared type and stored by the
				// setter that accepts that type; any other type throws.
				switch (_md.getColumnType(i)) {
				case Types.BIT:
					setBoolean(i, rs.getBoolean(i)); break;
				case Types.TINYINT:
					setByte(i, rs.getByte(i)); break;
				case Types.SMALLINT:
					setShort(i, rs.getShort(i)); break;
				case Types.INTEGER:
					setInt(i, rs.getInt(i)); break;
				case Types.BIGINT:
					setLong(i, rs.getLong(i)); break;
				case Types.REAL:
					setFloat(i, rs.getFloat(i)); break;
				case Types.FLOAT:
				case Types.DOUBLE:
					setDouble(i, rs.getDouble(i)); break;
				case Types.NUMERIC:
				case Types.DECIMAL:
					// The scale passed to getBigDecimal is the column's metadata scale.
					setBigDecimal(i, rs.getBigDecimal(i,_md.getScale(i))); break;
				case Types.BINARY:
				case Types.VARBINARY:
				case Types.LONGVARBINARY:
					setBytes(i, rs.getBytes(i)); break;
				case Types.CHAR:
				case Types.VARCHAR:
				case Types.LONGVARCHAR:
					setString(i, rs.getString(i)); break;
				case Types.DATE:
					setDate(i, rs.getDate(i)); break;
				case Types.TIME:
					setTime(i, rs.getTime(i)); break;
				case Types.TIMESTAMP:
					setTimestamp(i, rs.getTimestamp(i)); break;
				default:
					throw new SQLException("IdlResultSet: type = " + _type);
				}
				// wasNull refers to the getter just called; for primitive getters the value just
				// stored is then replaced by setNull's placeholder and the null marker is set.
				if (rs.wasNull()) {
					setNull(i);
				}
			}
			next();
		}
	}

	/**
	 * Builds the wire column descriptors from the metadata and allocates storage; it must run
	 * before any setter, because check() and every array helper read the fields set here.
	 */
	private void init(
		OutputStream output,
		ResultSetMetaData m
	)
	throws SQLException
	{
		_output = output;
		_md = m;
		_count = _md.getColumnCount();
		_columns = new Column[_count];
		_done = 0;

		// Each flag records that a metadata probe threw SQLException; that probe is then skipped
		// for the remaining columns and its bit stays clear. isCurrency and isNullable are not
		// guarded, so their exceptions propagate.
		boolean brokenIsAutoIncrement = false;
		boolean brokenIsCaseSensitive = false;
		boolean brokenIsReadOnly = false;
		boolean brokenIsSearchable = false;
		boolean brokenIsSigned = false;
		boolean brokenIsDefinitelyWritable = false;

		for (int i = 0; i < _count; i++) {
			int I = i + 1;

			Column col = new Column();
			_columns[i] = col;

			int type = _md.getColumnType(I);

			String name = _md.getColumnName(I);
			if (name == null) {
				name = "";
			}
			col.name = name;

			String label = _md.getColumnLabel(I);
			// A label equal to the name is sent as empty; SqlMetaData.getColumnLabel falls back to
			// the name when the label is empty, so the reader still sees the same label.
			if (label == null || label.equals(name)) {
				label = "";
			}
			col.label = label;

			{{
				int flags = 0;

				try {
					if (brokenIsAutoIncrement == false &&
					    _md.isAutoIncrement(I)) {
						flags |= 0x01;	// auto-increment
					}
				}
				catch (SQLException e) {
					brokenIsAutoIncrement = true;
				}

				try {
					if (brokenIsCaseSensitive == false &&
					    _md.isCaseSensitive(I)) {
						flags |= 0x02;	// case-sensitive
					}
				}
				catch (SQLException e) {
					brokenIsCaseSensitive = true;
				}

				if (_md.isCurrency(I)) {
					flags |= 0x04;	// currency
				}

				// Only the two definite answers set a bit; columnNullableUnknown sets neither,
				// which SqlMetaData.isNullable turns back into unknown.
				int nullOption = _md.isNullable(I);
				if (nullOption == ResultSetMetaData.columnNoNulls) {
					flags |= 0x08;	// no nulls
				}
				else if (nullOption == ResultSetMetaData.columnNullable) {
					flags |= 0x10;	// nullable
				}

				try {
					if (brokenIsReadOnly == false &&
					    _md.isReadOnly(I)) {
						flags |= 0x20;	// read-only
					}
				}
				catch (SQLException e) {
					brokenIsReadOnly = true;
				}

				try {
					if (brokenIsSearchable == false &&
					    _md.isSearchable(I)) {
						flags |= 0x40;	// searchable
					}
				}
				catch (SQLException e) {
					brokenIsSearchable = true;
				}

				// The bit marks unsigned, so a signed column or a failed probe leaves it clear.
				try {
					if (brokenIsSigned == false &&
					    _md.isSigned(I) == false) {
						flags |= 0x80;	// unsigned
					}
				}
				catch (SQLException e) {
					brokenIsSigned = true;
				}

				try {
					if (brokenIsDefinitelyWritable == false &&
					    _md.isDefinitelyWritable(I)) {
						flags |= 0x100;	// definitely writable
					}
				}
				catch (SQLException e) {
					brokenIsDefinitelyWritable = true;
				}

				int scale = _md.getScale(I);
				col.scale = scale;

				if (type == Types.DECIMAL || type == Types.NUMERIC) {
					// room for the sign and the decimal point
					int size = _md.getPrecision(I);
					// Example: precision 10, scale 2 and the unsigned bit clear give width 12;
					// SqlMetaData.getPrecision subtracts the same 2 to get back 10.
					if ((flags & 0x80) == 0) {
						size++;
					}
					if (scale > 0) {
						size++;
					}
					col.width = size;
				}
				else {
					col.width = _md.getColumnDisplaySize(I);
				}

				col.flags = flags;
			}}
		}

		// Initial capacity of every value array; the array helpers grow an array once _row reaches
		// its length.
		int size = 10;

		_arrays = new Object[_count];
		_nulls = new boolean[_count][];
		for (int i = 0; i < _count; i++) {
			switch (_md.getColumnType(i + 1)) {
			case Types.BIT:
				_arrays[i] = new boolean[size]; break;
			case Types.TINYINT:
				_arrays[i] = new byte[size]; break;
			case Types.SMALLINT:
				_arrays[i] = new short[size]; break;
			case Types.INTEGER:
				_arrays[i] = new int[size]; break;
			case Types.BIGINT:
				_arrays[i] = new BCD.Decimal[size]; break;
			case Types.REAL:
				_arrays[i] = new float[size]; break;
			case Types.FLOAT:
			case Types.DOUBLE:
				_arrays[i] = new double[size]; break;
			case Types.NUMERIC:
			case Types.DECIMAL:
				_arrays[i] = new BCD.Decimal[size]; break;
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
				_arrays[i] = new byte[size][]; break;
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
				_arrays[i] = new String[size]; break;
			case Types.DATE:
				_arrays[i] = new MJD.Date[size]; break;
			case Types.TIME:
				_arrays[i] = new MJD.Time[size]; break;
			case Types.TIMESTAMP:
				_arrays[i] = new MJD.Timestamp[size]; break;
			default:
				throw new SQLException("IdlResultSet.init: type = " + _type);
			}
			// Null markers start empty and are only allocated by setNull.
			_nulls[i] = new boolean[0];
		}
		_row = -1;
	}

	/**
	 * For each column it creates a Data union holding a new array of exactly _row entries, copies
	 * the stored values into it, and attaches that union and the null markers to the shared Column
	 * descriptor.
	 */
	public TabularResults.ResultSet getResultSet()
	throws SQLException
	{
		// Rows 0 to _row-1 are complete; the row at _row, opened by the last next(), is not
		// included.
		int length = _row;
		for (int i = 0; i < _count; i++) {
			int type = _md.getColumnType(i + 1);
			Data d = new Data();
			_columns[i].values = d;
			// Null markers longer than the row count are trimmed to it; a column with no setNull
			// call keeps its zero-length array.
			if (_nulls[i].length > 0 && _nulls[i].length > length) {
				boolean tmpNulls[] = new boolean[length];
				System.arraycopy(_nulls[i], 0, tmpNulls, 0, length);
				_columns[i].nulls = tmpNulls;
			}
			else {
				_columns[i].nulls = _nulls[i];
			}

			Object tmpArray;
			switch (type) {
			case Types.BIT:
				{
					boolean a[] = new boolean[length];
					d.booleanValues(a);
					tmpArray = a;
					break;
				}
			case Types.TINYINT:
				{
					byte a[] = new byte[length];
					d.octetValues(a);
					tmpArray = a;
					break;
				}
			case Types.SMALLINT:
				{
					short a[] = new short[length];
					d.shortValues(a);
					tmpArray = a;
					break;
				}
			case Types.INTEGER:
				{
					int a[] = new int[length];
					d.longValues(a);
					tmpArray = a;
					break;
				}
			case Types.BIGINT:
				{
					BCD.Decimal a[] = new BCD.Decimal[length];
					d.decimalValues(type, a);
					tmpArray = a;
					break;
				}
			case Types.REAL:
				{
					float a[] = new float[length];
					d.floatValues(a);
					tmpArray = a;
					break;
				}
			case Types.FLOAT:
			case Types.DOUBLE:
				{
					double a[] = new double[length];
					d.doubleValues(type, a);
					tmpArray = a;
					break;
				}
			case Types.NUMERIC:
			case Types.DECIMAL:
				{
					BCD.Decimal a[] = new BCD.Decimal[length];
					d.decimalValues(type, a);
					tmpArray = a;
					break;
				}
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
				{
					byte a[][] = new byte[length][];
					d.binaryValues(type, a);
					tmpArray = a;
					break;
				}
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
				{
					String a[] = new String[length];
					d.stringValues(type, a);
					tmpArray = a;
					break;
				}
			case Types.DATE:
				{
					MJD.Date a[] = new MJD.Date[length];
					d.dateValues(a);
					tmpArray = a;
					break;
				}
			case Types.TIME:
				{
					MJD.Time a[] = new MJD.Time[length];
					d.timeValues(a);
					tmpArray = a;
					break;
				}
			case Types.TIMESTAMP:
				{
					MJD.Timestamp a[] = new MJD.Timestamp[length];
					d.timestampValues(a);
					tmpArray = a;
					break;
				}
			default:
				throw new SQLException(
				    "IdlResultSet.getResultSet: type = " + type);
			}
			// Fills the array a that was handed to the Data union above, taking only the first
			// length entries from the larger storage array.
			System.arraycopy(_arrays[i], 0, tmpArray, 0, length);
		}
		return new TabularResults.ResultSet(length, _columns);
	}

	/**
	 * Returns the column's storage, first replacing it with an array four times _row long once
	 * _row reaches its length; e.g. length 10 and _row 10 give 40 slots with rows 0 to 9 copied.
	 * The typed helpers below follow the same rule.
	 */
	private boolean[] booleanArray(
		int loc
	)
	{
		boolean a[] = (boolean[])_arrays[loc];

		if (_row >= a.length) {
			boolean tmp[] = new boolean[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private byte[] byteArray(
		int loc
	)
	{
		byte a[] = (byte[])_arrays[loc];

		if (_row >= a.length) {
			byte tmp[] = new byte[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private short[] shortArray(
		int loc
	)
	{
		short a[] = (short[])_arrays[loc];

		if (_row >= a.length) {
			short tmp[] = new short[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private int[] intArray(
		int loc
	)
	{
		int a[] = (int[])_arrays[loc];

		if (_row >= a.length) {
			int tmp[] = new int[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private float[] floatArray(
		int loc
	)
	{
		float a[] = (float[])_arrays[loc];

		if (_row >= a.length) {
			float tmp[] = new float[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private double[] doubleArray(
		int loc
	)
	{
		double a[] = (double[])_arrays[loc];

		if (_row >= a.length) {
			double tmp[] = new double[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private BCD.Decimal[] decimalArray(
		int loc
	)
	{
		BCD.Decimal a[] = (BCD.Decimal[])_arrays[loc];

		if (_row >= a.length) {
			BCD.Decimal tmp[] = new BCD.Decimal[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private Object[] stringArray(
		int loc
	)
	{
		String a[] = (String[])_arrays[loc];

		if (_row >= a.length) {
			String tmp[] = new String[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private byte[][] binaryArray(
		int loc
	)
	{
		byte[][] a = (byte[][])_arrays[loc];

		if (_row >= a.length) {
			byte tmp[][] = new byte[_row * 4][];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private MJD.Date[] dateArray(
		int loc
	)
	{
		MJD.Date a[] = (MJD.Date[])_arrays[loc];

		if (_row >= a.length) {
			MJD.Date tmp[] = new MJD.Date[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private MJD.Time[] timeArray(
		int loc
	)
	{
		MJD.Time a[] = (MJD.Time[])_arrays[loc];

		if (_row >= a.length) {
			MJD.Time tmp[] = new MJD.Time[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	private MJD.Timestamp[] timestampArray(
		int loc
	)
	{
		MJD.Timestamp a[] = (MJD.Timestamp[])_arrays[loc];

		if (_row >= a.length) {
			MJD.Timestamp tmp[] = new MJD.Timestamp[_row * 4];
			System.arraycopy(a, 0, tmp, 0, _row);
			a = tmp;
			_arrays[loc] = a;
		}

		return a;
	}

	/**
	 * Converts a 1-based column number to a 0-based index, throwing for zero, negatives or numbers
	 * above the column count, and stores the column's JDBC type in _type, which the caller's
	 * switch then reads.
	 */
	private int check(
		int column
	)
	throws SQLException
	{
		int loc = column - 1;
		if (loc < 0 || loc >= _count) {
			throw new SQLException("Invalid column " + column);
		}
		_type = _md.getColumnType(column);
		return loc;
	}

	/**
	 * Always throws; the message carries _type, so it reports the type of the column last checked.
	 */
	private void bad(
		String method
	)
	throws SQLException
	{
		throw new SQLException(method + ": type = " + _type);
	}

	/**
	 * Opens the next row slot and always returns true. When a batch begins (_row is -1) after at
	 * least one write by done(), the output stream is first replaced by
	 * JContext.getOutputStream().
	 */
	public boolean next()
	throws SQLException
	{
		if (_row == -1 && _done > 0) {
			_output = JContext.getOutputStream();
		}
		_row++;
		return true;
	}

	/**
	 * Marks the current row of a column null and stores a placeholder (zero, false, empty string
	 * or bytes, a Decimal built from no bytes, or MJD values built from zero) so the value array
	 * has an entry at every row.
	 */
	public void setNull(
		int column
	)
	throws SQLException
	{
		int loc = check(column);

		// Null markers grow to (_row+1)*4 entries when too short; e.g. a first null at row 0
		// allocates 4 markers, and a null at row 4 then allocates 20.
		if (_row >= _nulls[loc].length) {
			boolean tmp[] = new boolean[(_row+1) * 4];
			System.arraycopy(_nulls[loc], 0, tmp, 0, _nulls[loc].length);
			for (int i = _nulls[loc].length; i < tmp.length; i++) {
				tmp[i] = false;
			}
			_nulls[loc] = tmp;
		}
		_nulls[loc][_row] = true;

		switch (_type) {
		case Types.BIT:
			booleanArray(loc)[_row] = false; break;
		case Types.TINYINT:
			byteArray(loc)[_row] = (byte)0; break;
		case Types.SMALLINT:
			shortArray(loc)[_row] = (short)0; break;
		case Types.INTEGER:
			intArray(loc)[_row] = 0; break;
		case Types.BIGINT:
			decimalArray(loc)[_row] =
			    new BCD.Decimal(new byte[0]); break;
		case Types.REAL:
			floatArray(loc)[_row] = (float)0; break;
		case Types.FLOAT:
		case Types.DOUBLE:
			doubleArray(loc)[_row] = 0; break;
		case Types.NUMERIC:
		case Types.DECIMAL:
			decimalArray(loc)[_row] =
			    new BCD.Decimal(new byte[0]); break;
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			binaryArray(loc)[_row] = new byte[0]; break;
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
			stringArray(loc)[_row] = ""; break;
		case Types.DATE:
			dateArray(loc)[_row] = new MJD.Date((double)0); break;
		case Types.TIME:
			timeArray(loc)[_row] = new MJD.Time((double)0); break;
		case Types.TIMESTAMP:
			timestampArray(loc)[_row] =
			   new MJD.Timestamp((double)0,(double)0); break;
		default:
			throw new SQLException("setNull: type = " + _type);
		}
	}

	public void setBoolean(
		int column,
		boolean x
	)
	throws SQLException
	{
		int loc = check(column);

		switch (_type) {
		case Types.BIT:
			booleanArray(loc)[_row] = x; break;
		default:
			bad("setBoolean");
		}
	}

	public void setByte(
		int column,
		byte x
	)
	throws SQLException
	{
		int loc = check(column);

		switch (_type) {
		case Types.TINYINT:
			byteArray(loc)[_row] = x; break;
		default:
			bad("setByte");
		}
	}

	public void setShort(
		int column,
		short x
	)
	throws SQLException
	{
		int loc = check(column);

		switch (_type) {
		case Types.SMALLINT:
			shortArray(loc)[_row] = x; break;
		default:
			bad("setShort");
		}
	}

	public void setInt(
		int column,
		int x)
	throws SQLException
	{
		int loc = check(column);

		switch (_type) {
		case Types.INTEGER:
			intArray(loc)[_row] = x; break;
		default:
			bad("setInt");
		}
	}

	public void setLong(
		int column,
		long x
	)
	throws SQLException
	{
		// BIGINT values are converted through BigDecimal to BCD.Decimal, matching the Decimal
		// storage init allocates for that type.
		int loc = check(column);

		switch (_type) {
		case Types.BIGINT:
			decimalArray(loc)[_row] =
			    IDL.getDecimal(new BigDecimal(x)); break;
		default:
			bad("setLong");
		}
	}

	public void setFloat(
		int column,
		float x
	) throws SQLException
	{
		int loc = check(column);

		switch (_type) {
		case Types.REAL:
			floatArray(loc)[_row] = x; break;
		default:
			bad("setFloat");
		}
	}

	public void setDouble(
		int column,
		double x
	)
	throws SQLException
	{
		int loc = check(column);

		switch (_type) {
		case Types.FLOAT:
		case Types.DOUBLE:
			doubleArray(loc)[_row] = x; break;
		default:
			bad("setDouble");
		}
	}

	public void setBigDecimal(
		int column,
		BigDecimal x
	)
	throws SQLException
	{
		int loc = check(column);

		// Non-null values are written through decimalArray with no type switch, so the column's
		// storage must be a BCD.Decimal array (BIGINT, NUMERIC or DECIMAL).
		if (x == null) {
			setNull(column);
			return;
		}

		decimalArray(loc)[_row] = IDL.getDecimal(x);
	}

	public void setNumeric(
		int column,
		BigDecimal x
	)
	throws SQLException
	{
		setBigDecimal(column, x);
	}

	public void setString(
		int column,
		String x
	)
	throws SQLException
	{
		int loc = check(column);

		// Here and in setBytes, setDate, setTime and setTimestamp, a null argument goes to setNull
		// before the type switch, so it never reaches bad().
		if (x == null) {
			setNull(column);
			return;
		}

		switch (_type) {
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
			stringArray(loc)[_row] = x; break;
		default:
			bad("setString");
		}
	}

	public void setBytes(
		int column,
		byte x[]
	)
	throws SQLException
	{
		int loc = check(column);

		if (x == null) {
			setNull(column);
			return;
		}

		switch (_type) {
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			binaryArray(loc)[_row] = x; break;
		default:
			bad("setBytes");
		}
	}

	public void setDate(
		int column,
		jdbc.sql.Date x
	)
	throws SQLException
	{
		int loc = check(column);

		if (x == null) {
			setNull(column);
			return;
		}

		switch (_type) {
		case Types.DATE:
			// IDL.getDate produces the MJD.Date stored for the column; setTime and setTimestamp do
			// the same with their IDL converters.
			dateArray(loc)[_row] = IDL.getDate(x); break;
		default:
			bad("setDate");
		}
	}

	public void setTime(
		int column,
		jdbc.sql.Time x
	)
	throws SQLException
	{
		int loc = check(column);

		if (x == null) {
			setNull(column);
			return;
		}

		switch (_type) {
		case Types.TIME:
			timeArray(loc)[_row] = IDL.getTime(x); break;
		default:
			bad("setTime");
		}
	}

	public void setTimestamp(
		int column,
		jdbc.sql.Timestamp x
	)
	throws SQLException
	{
		int loc = check(column);

		if (x == null) {
			setNull(column);
			return;
		}

		switch (_type) {
		case Types.TIMESTAMP:
			timestampArray(loc)[_row] = IDL.getTimestamp(x); break;
		default:
			bad("setTimestamp");
		}
	}

	/**
	 * Stream and object values are not accepted: this setter, setAsciiStream and setObject always
	 * throw through bad().
	 */
	public void setBinaryStream(
		int column,
		InputStream inputStream
	)
	throws SQLException
	{
		bad("setBinaryStream");
	}

	public void setAsciiStream(
		int column,
		InputStream inputStream
	)
	throws SQLException
	{
		bad("setAsciiStream");
	}

	public void setObject(
		int column,
		Object value
	)
	throws SQLException
	{
		bad("setObject");
	}

	public ResultSetMetaData getMetaData()
	throws SQLException
	{
		return _md;
	}

	/**
	 * Compares column names in order with case-sensitive equals and returns the first 1-based
	 * match, so duplicate names resolve to the lowest number; no match throws.
	 */
	public int findColumn(
		String columnName
	)
	throws SQLException
	{
		int column = 1;
		for (column = 1; column <= _count; column++) {
			if (_md.getColumnName(column).equals(columnName)) {
				return column;
			}
		}
		throw new SQLException("findColumn: column '" + columnName +
		  "' not found");
	}

	/**
	 * Writes the rows gathered so far when an output stream is set and counts the write, then
	 * resets the cursor and null markers. Value arrays keep their grown capacity and old contents,
	 * which new rows overwrite as they are set.
	 */
	public void done()
	throws SQLException
	{
		if (_output != null) {
			ResultSetHelper.write(_output, getResultSet());
			_done++;
		}
		_row = -1;
		for (int i = 0; i < _count; i++) {
			_nulls[i] = new boolean[0];
		}
	}
}
