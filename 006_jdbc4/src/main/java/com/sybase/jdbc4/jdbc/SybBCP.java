package com.sybase.jdbc4.jdbc;

import com.sybase.jdbc4.tds.TdsConst;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;

/**
    Bulk Copy Implementation.

    for bulk copy operations we also use extended prepared Statement
*/
public class SybBCP implements TdsConst
{

	private SybPreparedStatement statement;  // Prepared statement through which BCP is to be sent

	private int numberVarColumns      = 0;   // Number of variable length columns in the row
	private int savedNumberVarColumns = 0;   // Used to reset the number for each row
	private int columnCount = 0;             // Number of columns in the table
	private int fixedColumnLengthTotal = 0;  // Fixed totalLength of columns in the row

	protected String _columnName = null;          // Name of column
	private String  columnDefault = null;        // Default value of column
	protected ArrayList _columnDef  = null; // Columns name to be copied

	private int   columnId = 0;               // Column id
	private int   datatype = 0;               // Datatype of column
	private int   usertype = 0;               // usertype for text,image vs varchar
	private int   identityColumn = 0;         // flag for identitycolumn
	private int   columnLength   = 0;         // Length of the column
	private int   precision      = 0;         // Precision for the column
	private int   scale          = 0;         // Scale of the column
	private int   nullable       = 0;         // Flag for column nullability
	private int   tableLockScheme = -1;       // Table's lock scheme
	private int   sqlType        = -999;      // Mapped sql type for Jdbc API compatibility
	private int[] columnIds      = null;      // List of column ids to be bcp-ed in

	private int  pageSize        = 0;         // Page size for this table
	private int  allowedPageSize = 0;         // Allowed page size computed from pagesize

	private String dbName       = null;       // Database name for this table
	private String tableName    = null;       // Table name

	private boolean userDefinedIdentity = false;  // Does BCP list include a value for an identity column

	private int[] intMDA = null;                  // Integer meta data array (all meta data except column name and def)
	private String[] strMDA = null;               // String meta data array (only column name and column def)
	private int intColArraysize = 0;              // size of meta data array per column (intMDA)
	private int strColArraysize = 0;              // size of meta data array per column (strMDA)
	private boolean lastColumnText = false;       // in a table lock scheme, does last col contain text types
	public  int     _lastColumn = 0;              // in a table lock scheme, the datatype of the last column
	private String  pendingSelect = null;         // select statements that compute default values
	private static final String FUNCTION_PLACEHOLDER   = "SYBASEFUNCTION";  // we put this place holder in columnDefault for the above

	private int maxRowLength = 0;                 // sum of the column lengths of a row
	private int textImageCount = 0;               // number of all text-image columns
	private int bcpMode = 1;
	private boolean bcpInitDone = false;

	// used for default values/objects
	private Object defaultObjects[] = null;       // save default object
	private int    defaultTypes[]   = null;
	private int    defaultScales[]  = null;

	public SybBCP (SybPreparedStatement statement, int bcpMode) throws SQLException
	{
		this.bcpMode = bcpMode;
		this.statement = statement;
		dbName         = statement.getDbName();
		String callString;

		if (this.statement._table == null)
			// no table name passed in, so go search in the query using processEscapes
			this.statement.processEscapes(this.statement._query);

		callString = this.statement._table;

		// check if the supplied table name is fully qualified
		int dotOffset = callString.indexOf('.');

		// The database is the part before the first dot and the table is the part after the last
		// dot. For example, "db.owner.tab" gives db and tab.
		if (dotOffset != -1)
		{
			dbName      = callString.substring(0,dotOffset);
			callString = callString.substring(callString.lastIndexOf('.')+1);
		}
		tableName = callString;

		PreparedStatement mdastmt;

		mdastmt = statement._context._conn.getMDA(statement._context).getMetaDataAccessor("BULK_INSERT",statement._context);
		mdastmt.setString (1, callString);
		mdastmt.setNull   (2, java.sql.Types.VARCHAR);
		mdastmt.setString (3, dbName);

		ResultSet rs = null;
		try
		{
			rs = mdastmt.executeQuery();

			rs.next();
			columnCount = rs.getInt(1);
			dbName    = rs.getString(2);

			// No columns returned - there wasn't a table.
			if (columnCount == 0)
				return;

			// Per-column rows come in the second result set. If there is none, the first result
			// set, already advanced past its one row, is read instead.
			if (mdastmt.getMoreResults())
				rs = mdastmt.getResultSet();

			readColumnMetadata (rs, columnCount);
			// keep Column Default value
			defaultObjects = new Object[columnCount];
			defaultTypes   = new int[columnCount];
			defaultScales  = new int[columnCount];
		}
		catch (SQLException ex)
		{
			throw ex;
		}
		finally
		{
			if (rs != null)
				rs.close();
			mdastmt.close();
		}
		parseColumnDefs ();

		statement.getProtocol().resetBulkToken();
	}

	/**
	 * 	Parse column definition for bcp
	 */
	private void parseColumnDefs ()
	{
		_columnDef = new ArrayList(columnCount);
		int pos = 0;
		String q = statement._query;
		int offset = q.indexOf("(");

		// parses out (col1, col2, col3)
		if (offset != -1)
		{
			// This is the text between the first "(" and the first ")". For example, "insert t (a,
			// b, c) values ..." yields [a, b, c]. A list containing "?" is the value list, so it
			// leaves _columnDef empty.
			String cols = q.substring(offset+1,q.indexOf(")"));

			// only need to parse if no params
			if (cols.indexOf("?") == -1)
			{
				offset = cols.indexOf(",");
				if (offset == -1)
				{
					_columnDef.add(pos,cols.trim()); // only one column
				}
				else
				{
					String token = cols.substring(0,offset).trim();
					_columnDef.add(pos,token);
					cols = cols.substring(offset+1,cols.length());

					offset = cols.indexOf(",");

					if (offset == -1)
					{
						_columnDef.add(++pos,cols.trim());
					}

					// Each pass adds one name. When no comma is left, the remainder is added as
					// the final name, so "a,b,c,d" yields four entries.
					while (offset != -1)
					{
						token = cols.substring(0,offset).trim();
						_columnDef.add(++pos,token);

						offset = cols.indexOf(",");
						if (offset == -1)
							break;

						cols = cols.substring(offset+1,cols.length());

						offset = cols.indexOf(",");

						if (offset == -1)
							_columnDef.add(++pos,cols.trim());
					}
				}
			}

			pos = _columnDef.size();

			// columnIds collection contains all the columns if not sublist is sent
			if (pos == 0)
				pos = columnCount;

			columnIds = new int[pos];
		}
	}

	/**
	 * 	Find a column with the same name and add the id to the columnIds list.
	 */
	protected void setColumnIdList (int pos, boolean byname)
	{
		int listSize = _columnDef.size();

		// With no list, the caller's position is used directly. The current column must already be
		// loaded by getColumnMetaDataAll.
		if (listSize == 0)
		{
			columnIds[pos] = getColumnId();
			checkUserDefinedIdentity();
			return;
		}

		int  idx;
		String colname = null;

		// The slot index is the column's position in the user's list, so columnIds follows the
		// user's order, not the table order. When byname is false, list entries are parsed as
		// column numbers, and a non-numeric entry throws NumberFormatException.
		for (idx = 0; idx < listSize; idx++)
		{
			colname = (String)_columnDef.get(idx);

			// quotes surrounding the column name
			if (colname.startsWith("\""))
				colname = colname.substring(1,colname.length() - 1);

			if ((byname && _columnName.equalsIgnoreCase(colname)) || (!byname && (columnId == (Integer.parseInt(colname)))))
			{
				columnIds[idx] = getColumnId();
				checkUserDefinedIdentity();
				break;
			}
		}
	}

	/** There is always a hidden identity col.  If the user specifies a value for this col, flag it. */
	private void checkUserDefinedIdentity()
	{
		// The first identity column found in the insert list sets the flag. From then on
		// getIdentityColumn reports 0 for identity columns, so their values are sent rather than
		// hidden.
		if (getIdentityColumn() == 1)
			userDefinedIdentity = true;
	}

	/** Remember the datatype of the last column when the table has a lock scheme above 0. */
	private void updateLastColumn (int colId, int cols)
	{
		// COLID equal to the column count marks the table's last column.
		if ((tableLockScheme > 0) && (colId == cols))
			_lastColumn = datatype;
	}

	/** Stash the default expression.  The expression will be used as an
	 *  argument to a subsequent select, run once all column metadata is read.*/
	private void deferDefaultExpression()
	{
		// Only the first character is tested. If it parses as an integer, the default stays a
		// literal, such as "5" or "0.5". Anything else, including a leading '-', throws, and the
		// exception path queues the text as " select <text>". For example, user_name() becomes "
		// select user_name()".
		String defDefaultValue = columnDefault.substring(0,1);

		try
		{
			if (Integer.valueOf(defDefaultValue).intValue() >= 0 || Integer.valueOf(defDefaultValue).intValue() < 0)
				return;
		}
		catch(Exception ex) // try
		{
			if (pendingSelect == null)
				pendingSelect = "";

			// Placeholders and queued selects pair up one to one, so every placeholder set here
			// needs exactly one select.
			pendingSelect = pendingSelect.concat(" select " + columnDefault);
			columnDefault = FUNCTION_PLACEHOLDER;

			return;
		}
	}

	/** fetch pending select and fill columnDefault with the value. */
	private void fetchPendingDefaults () throws SQLException
	{
		// One batch runs every queued select. Each select yields one result set, and each result
		// set fills one placeholder.
		Statement stmt = statement._context._conn.createStatement();
		ResultSet rs = stmt.executeQuery(pendingSelect);

		fillDefaultFromResult (rs);

		// there may be either update counts or more result sets.
		while (stmt.getMoreResults())
		{
			rs = stmt.getResultSet();
			fillDefaultFromResult (rs);
		}
	}

	/** Place the string value into the column was waiting for it. */
	private void fillDefaultFromResult (ResultSet rs) throws SQLException
	{
		rs.next();

		// Defaults live at the odd indexes of strMDA. Each result set replaces the first
		// placeholder still left, so the selects in pendingSelect must come back in column order.
		// They do, because they were appended while reading columns in order.
		for (int i = 1; i <= strMDA.length; i += 2)
		{
			if (strMDA[i] != null && strMDA[i].equalsIgnoreCase(FUNCTION_PLACEHOLDER))
			{
				strMDA[i] = rs.getString(1);
				break;
			}
		}
	}

	private  void readColumnMetadata (ResultSet rs, int count) throws SQLException
	{
		int offsetInt = 0;
		int offsetStr = 0;
		int intIdx = 0;
		int strIdx = 0;

		// 9 integer and 2 string entries per column
		intMDA = new int[count * 9];
		strMDA = new String[count * 2];

		while (rs.next())
		{
			intMDA[intIdx + offsetInt] = rs.getInt("COLID");
			strMDA[strIdx + offsetStr] = rs.getString("COLUMN_NAME");
			datatype = rs.getInt("DATA_TYPE");
			usertype = rs.getInt("USERTYPE");
			nullable = rs.getInt("NULLABLE");

			// This must run before the datatype is stored. Everything below reads the adjusted
			// datatype: the default conversion, the last-column check, the SQL type mapping and
			// the length counts. For example, usertype 35 becomes datatype 39.
			normalizeDatatype();

			intMDA[++intIdx + offsetInt] = datatype;
			intMDA[++intIdx + offsetInt] = usertype;

			int length = rs.getInt("COLUMN_SIZE");

			intMDA[++intIdx + offsetInt] = length;
			columnLength = length;

			intMDA[++intIdx + offsetInt] = rs.getInt("PRECISION");
			intMDA[++intIdx + offsetInt] = rs.getInt("SCALE");
			intMDA[++intIdx + offsetInt] = nullable;

			// checkColumnDefault reads and rewrites columnDefault and also reads datatype, so both
			// must already hold this row's values.
			columnDefault = rs.getString("COLUMN_DEF");  // Note: this must preceed checkColumnDefault
			strMDA[++strIdx + offsetStr] = checkColumnDefault();

			intMDA[++intIdx + offsetInt] = rs.getInt("IDENTITY_COL");

			// -1 marks the lock scheme as not yet read, so only the first row's value is used.
			if (tableLockScheme < 0)
			{
				tableLockScheme =  rs.getInt("TABLE_LOCK_SCHEME");
			}

			switch (datatype)
			{
				case 34:	// SQLImage
				case 35:	// SQLText
					textImageCount++;
					updateLastColumn (rs.getInt("COLID"), count);
					break;

	 			case 37:
	 			case 38:
	 			case 39:
	 			case 106:
	 			case 108:
	 			case 109:
	 			case 110:
	 			case 111:
	 			case 123:
	 			case 147:
	 			case 187:
	 			case 188:
	 				updateLastColumn (rs.getInt("COLID"), count);
				    break;

	 			default:
	 				break;
			}

			if (pageSize == 0)
				pageSize = rs.getInt("PAGESIZE");


			// mapped sqltype for Jdbc API compatibility
			intMDA[++intIdx + offsetInt] = mapSqlType();
			intIdx++;
			strIdx++;
			// This sum includes text and image columns.
			maxRowLength += columnLength;

			updateColumnLengthCounts();
		}

		// columnCount is non-zero here because of the early return in the constructor, so these
		// come out as 9 and 2.
		intColArraysize = intMDA.length / columnCount;
		strColArraysize = strMDA.length / columnCount;

		if (pendingSelect != null)
			fetchPendingDefaults();

	}

	/**
	 * Get column-id at the specified index.
	 */
	protected int getId (int ix)
	{
		// ix is 1-based.
		return columnIds[ix-1];
	}

	/**
	 * Update variables for figuring out how much buffer space is needed per row.
	 */
	private void updateColumnLengthCounts()
	{
		// variable-length columns
		if ((isColumnNull() == 1) || (getNullableDatatype(datatype)))
		{
			numberVarColumns++;
		} // special fixed length cases
		else if ((datatype == 63) || (datatype == 55))
		{
			fixedColumnLengthTotal += columnLength;
		} // other fixed lengths
		else
		{
			fixedColumnLengthTotal += getColumnLength();
		}
	}

	/**
	 * 	Map the datatype of the current column to a java.sql.Types value.
	 *
	 *	@return Equivalent JDBC SQLType
	 */
	private int mapSqlType()
	{
		// -999 means no JDBC mapping, for example datatype 38 with a length other than 1, 2, 4 or
		// 8. The other values are java.sql.Types constants.
		int type = -999;
		switch (datatype)
		{
			// LONGVARBINARY
			case 34:
			case 37:
			case 45:
				type = java.sql.Types.LONGVARBINARY;
				break;

			// LONGVARCHAR,     Text
			case 35:
				type = java.sql.Types.LONGVARCHAR;
				break;

			// integers, mapped by their length
			case 38:
				switch (columnLength)
				{
					case 1:
						type = java.sql.Types.TINYINT;
						break;
					case 2:
						type = java.sql.Types.SMALLINT;
						break;
					case 4:
						type = java.sql.Types.INTEGER;
						break;
					case 8:
						type = java.sql.Types.BIGINT;
						break;
					default:
						break;
				}
				break;

			// VARCHAR
			case 39:
			case 47:
				type = java.sql.Types.VARCHAR;
				break;

			// TINYINT
			case 48:
			case 50:
				type = java.sql.Types.TINYINT;
				break;

			// DATE
			case 49:
			case 123:
				type = java.sql.Types.DATE;
				break;

			// TIME
			case 51:
			case 147:
				type = java.sql.Types.TIME;
				break;

			// SMALLINT
			case 52:
			case 65:
				type = java.sql.Types.SMALLINT;
				break;

			// NUMERIC
			case 55:
			case 60:
			case 63:
			case 67:
			case 106:
			case 108:
			case 110:
			case 122:
				type = java.sql.Types.NUMERIC;
				break;

			// INTEGER
			case 56:
			case 66:
				type = java.sql.Types.INTEGER;
				break;

			// TIMESTAMP
			case 58:
			case 61:
			case 111:
			case 187:
			case 188:
				type = java.sql.Types.TIMESTAMP;
				break;

			// REAL
			case 59:
				type = java.sql.Types.REAL;
				break;

			// FLOAT
			case 62:
				type = java.sql.Types.FLOAT;
				break;

			// floats, mapped by their length
			case 109:
				switch (columnLength)
				{
					case 4:
						type = java.sql.Types.REAL;
						break;
					case 8:
						type = java.sql.Types.FLOAT;
						break;
					default:
						break;
				}
				break;

			// CHAR
			case 175:
			case 225:
				type = java.sql.Types.CHAR;
				break;

			// BIGINT
			case 191:
				type = java.sql.Types.BIGINT;
				break;

			// check for usertypes
			default:
				switch (usertype)
				{
					// NCHAR
					case 24:
						type = java.sql.Types.NCHAR;
						break;
					// NVARCHAR
					case 25:
						type = java.sql.Types.NVARCHAR;
						break;
					// LONGVARCHAR
					case 34:
					case 35:
						type = java.sql.Types.LONGVARCHAR;
						break;
					default:
						break;
				}
				break;
		}

		return (type);
	}

	/** The current table. */
	public String getTableName ()
	{
		return tableName;
	}

	/** The database of the current table. */
	public String getDbName ()
	{
		return dbName;
	}

	protected void bcpInit() throws SQLException, IOException
	{
		// disallow start of bcp IN unless connection has autocommit on.
		if (bcpMode == 3
		&& ! (statement._context._conn.getAutoCommit()))
			ErrorMessage.raiseError("JZBK5");

		// For example, the built text can be "set identity_insert t on  insert bulk db..t with
		// nodescribe ,arrayinsert".
		StringBuffer qryStr = new StringBuffer();
		if (userDefinedIdentity)
		{
			qryStr.append("set identity_insert ");
			qryStr.append(getTableName());
			qryStr.append(" on ");
		}
		qryStr.append(" insert bulk ");
		qryStr.append(dbName);
		qryStr.append("..");
		qryStr.append(getTableName());

		qryStr.append(" with nodescribe");

		// use arrayinsert optimization
		if (bcpMode != 3)
			qryStr.append(" ,arrayinsert");

		statement.getProtocol().initBCP(this, qryStr.toString(), bcpMode);
	}

	/** Extended preparedStatement. */
	public SybPreparedStatement getStatement()
	{
		return statement;
	}

	/** The parameters of the statement that the rows are sent through. */
	public ParamManager getParamManager()
	{
		return statement._paramMgr;
	}

	public boolean getNullableDatatype (int datatype)
	{
		switch (datatype)
		{
			case 39:	// SQLVarChar  (character chunk update, textptr)
			case 34:	// SQLImage
			case 37:	// SQLVarBinary (binary chunk update, binary pointer)
			case 35:	// SQLText
			case 225:
				return true;
			}
		return false;
	}

	public void getColumnMetaDataAll (int offsetInt, int offsetStr)
	{
		int intIdx = 0;
		int strIdx = 0;

		// offsetInt and offsetStr must be 9*k and 2*k for column k. This overwrites the fields
		// that all the column getters return.
		columnId     = intMDA[intIdx + offsetInt];
		datatype     = intMDA[++intIdx + offsetInt];
		usertype     = intMDA[++intIdx + offsetInt];
		columnLength = intMDA[++intIdx + offsetInt];
		precision    = intMDA[++intIdx + offsetInt];
		scale        = intMDA[++intIdx + offsetInt];
		nullable     = intMDA[++intIdx + offsetInt];
		identityColumn = intMDA[++intIdx + offsetInt];
		sqlType      = intMDA[++intIdx + offsetInt];

		_columnName  = strMDA[strIdx + offsetStr];
		columnDefault = strMDA[++strIdx + offsetStr];
	}

	/**
	 * Get column id for this column according to passed in index number
	 */
	public int getColumnId()
	{
		return columnId;
	}

	public String getColumnName()
	{
		return _columnName;
	}

	public int getDatatype()
	{
		return datatype;
	}

	public int getUsertype()
	{
		return usertype;
	}

	public int getColumnLength()
	{
		return columnLength;
	}

	public int getPrecision()
	{
		return precision;
	}

	public int getScale()
	{
		return scale;
	}

	public int isColumnNull()
	{
		return nullable;
	}

	public String checkColumnDefault()
	{
		if (columnDefault == null)
			return columnDefault;
		columnDefault = columnDefault.trim();

		// Date/time defaults are always sent through a select. Other defaults use the text between
		// the first and last quote, so "DEFAULT 'abc'" gives abc. An unquoted default keeps only
		// its last word, which may then be queued as a select.
		if (! convertDateTimeDefault())
		{
			int from = columnDefault.indexOf("'");  // check if the value contains single quote's
			if (from != -1)
			{
				columnDefault = columnDefault.substring(++from, columnDefault.lastIndexOf("'"));
			}
			else
			{
				from = columnDefault.indexOf("\"");  // if not check for double quote's
				if (from != -1)
					columnDefault = columnDefault.substring(++from,columnDefault.lastIndexOf("\""));
				else
				{
					// ************************************************************************************************
					// Sybase allows for a default to be a builtin function as well,.say like system_user or db_name()
					// ************************************************************************************************
					columnDefault = columnDefault.substring(columnDefault.lastIndexOf(' ') + 1);
					deferDefaultExpression();
				}
			}
		}

		return columnDefault;
	}

	/**
	 *  For date/time columns, queue a select that converts the default to the column's type.
	 */
	private boolean convertDateTimeDefault()
	{
		String convType = null;

		switch (datatype)
		{
			case 61 :
				convType = "datetime";
				break;
			case 111 :
				convType = "datetime";
				break;
				// broken out for bigdatetime and bigtime
			case 187 :
				convType = "bigdatetime";
				break;
			case 188 :
				convType = "bigtime";
				break;

		}

		if (convType != null)
		{
			// Only the last space-separated word is kept and wrapped in a convert. For example,
			// "DEFAULT getdate()" on a datetime column queues " select convert(datetime,
			// getdate())".
			columnDefault = columnDefault.substring(columnDefault.lastIndexOf(' ') + 1);
			if (pendingSelect == null)
				pendingSelect = "";

			pendingSelect = pendingSelect + " select convert(" + convType + ", " + columnDefault + ")";
			columnDefault = FUNCTION_PLACEHOLDER;

			return true;
		}

		return false;
	}

	public String getColumnDefault()
	{
		return columnDefault;
	}

	/*
	*  Returns 1 if column is a identity column and user is not sending in any data TDS_COLUMN_STATUSHIDDEN
	*  Returns 0 for all other column cases.
	*/
	public int getIdentityColumn()
	{
		// user updates identity column...
		if ((userDefinedIdentity) && (identityColumn == 1))
			identityColumn = 0;

		return identityColumn;
	}

	/**
	 * Determine the lock scheme.
	 */
	public int getTableLockScheme()
	{
		return tableLockScheme;
	}

	public int getSQLType()
	{
		return sqlType;
	}

	/** The page size for the current table. */
	public int getPageSize()
	{
		return pageSize;
	}

	public int getAllowedPageSize()
	{
		return allowedPageSize;
	}

	private int computeAllowedPageSize()
	{
		// need to allow extra space for row lengths, statusflags, end of table markers
		switch (pageSize)
		{
			case 2048:
				allowedPageSize = 2048 - 86;
				break;
			case 4096:
				allowedPageSize = 4096 -  86;
				break;
			case 8192:
				allowedPageSize = 8192 - 96;
				break;
			case 16384:
				allowedPageSize = 16384 - 86;
				break;
			default:
			  break;
		}
		return allowedPageSize;
	}
	/**
	  Find Defaults for columns and set those values for
	  inserts for columns not listed by the user.
	  Also save the datatype so that it could be verified
	  for column types on which defaults could be specified
	 *
	 *  @param value		  parameter instance to send
	 *  @param counter    index of the column
     *  @return Returns Parameter with the actual Object set
     */
	protected Param findDefaults (Param value, int counter)
	  throws SQLException
	{
		// the column lists may be sent in any order; walk the
		// list and specify the specific params

		if (_columnDef.size()==0)
		{
			// Without a column list, a default is set only when the loaded column is the one at
			// this position. The value is recorded either way, so later rows can reuse it through
			// the getters without looking it up again.
			if (getColumnId() == columnIds[counter])
				value = setDefaults (value, getDatatype(), getColumnLength());
		}
		else  // just want the defaults for this column
			value = setDefaults (value, getDatatype(), getColumnLength());

		defaultObjects[counter] = value._inValue;
		defaultTypes[counter] = value._sqlType;     // maintain this also so that we do not search again
		defaultScales[counter] = value._scale;

		return value;
	}

	/**
		Objects matching the column type.
    */
    public Object getObjectDefaults( int i) { return ( defaultObjects[ i]); }

    /**
		result datatypes.
    */
    public int getTypesDefaults( int i) { return( defaultTypes[ i]); }
    /**
		scale for datatypes
    */
    public int getScaleDefaults( int i) { return( defaultScales[ i]); }

	protected Param setDefaults (Param val, int datatype, int datatypelength)
	  throws SQLException
	{
		Object value = null;
		switch ( datatype)
		{
			case 38 :
			case 68 :
			{
				// Lengths other than 1, 2, 4 and 8 leave the value null. For these number types, a
				// null or non-numeric default makes the constructor throw.
				switch (datatypelength)
				{
					case 1:
					case 2:
					case 4:
						if (datatype == 68)
							value = new Long(getColumnDefault());
						else
							value = new Integer(getColumnDefault());
						break;
					case 8:
						if (datatype == 68)
							value = new BigDecimal(getColumnDefault());
						else
							value = new BigInteger(getColumnDefault());
						break;
				}
				break;
			}

			case 39 :
			case 47 :
				value = new String(getColumnDefault());
				break;

			case 48 :
			case 50 :
			case 52 :
			case 56 :
			case 65 :
				value = new Integer(getColumnDefault());
				break;

			case 49 :
			case 123 :
			{
				// The default must start with yyyy-mm-dd. The time case below takes characters 11
				// to 19, hh:mm:ss, from a "yyyy-mm-dd hh:mm:ss" string.
				Date dtVal = Date.valueOf(columnDefault.substring(0, 10));
				value = new DateObject(dtVal); }
				break;

			case 51 :
			case 147 :
			{
				Time tmVal = Time.valueOf(columnDefault.substring(11, 19));
				value = new DateObject(tmVal); }
				break;

			case 59 :
				value = Convert.objectToFloat(getColumnDefault());
				break;

			case 61 :
			case 111 :
			case 187 :
			case 188 :
				{
					// Timestamp.valueOf requires the "yyyy-mm-dd hh:mm:ss[.f...]" form.
					Timestamp tsVal = Timestamp.valueOf(getColumnDefault());
					value = new DateObject(tsVal);}
					break;

			case 62 :
				value = Convert.objectToDouble(getColumnDefault());
				break;

			case 63 :
			case 108 :
				// check if identity column
				if (getIdentityColumn() == 0)
					value = new BigDecimal(getColumnDefault());
				break;

			case 66 :
				value = new Long(getColumnDefault());
				break;

			case 67 :
				value = new BigDecimal(getColumnDefault());
				break;

			case 109 :
				switch (datatypelength)
				{
					case 4:
						value = Convert.objectToFloat(getColumnDefault());break;
					case 8:
						value = Convert.objectToDouble(getColumnDefault());break;
				}
				break;

			case 191 :
				value = new BigInteger(getColumnDefault());
				break;

			default:
				break;
		}
		val._inValue = value;
		// The SQL type is always set, even when no default value was built.
		val._sqlType = getSQLType();

		return val;
	}

	/**
	 Ends data transfer and returns number of rows sent.
    */
	public int bcpDone ()
	  throws IOException, SQLException
	{
		int numRows = 0;

		// flush the pending rows in modes 2 and above
		if (bcpMode >= 2)
			numRows = statement.getProtocol().flushBCP(true);

		if (userDefinedIdentity)
		{
			StringBuffer qryStr = new StringBuffer("");

			qryStr.append("set identity_insert ").append(getDbName());
			qryStr.append("..").append(getTableName()).append(" off ");

			java.sql.Statement tempStmt = statement._context._conn.createStatement();
			tempStmt.execute(qryStr.toString());
		}

		return numRows;
	}
	/**
		If an insert is in progress make sure it's ready, else initiate it.
	*/
	private void ensureBcpInit() throws SQLException, IOException
	{
		// This is saved before each row, so resetNumberVarColumns can restore the count if the row
		// has to be sent again.
		savedNumberVarColumns = numberVarColumns;  // save the count of var columns if we have to resend this row

		// The insert bulk command goes out once, until resetBCPInit clears the flag.
		if (!bcpInitDone)
		{
			bcpInit();
			this.bcpInitDone = true;
		}
	}

	protected int bcpSendRow (Object[] values, int[] sqltypes, int[] scales, Calendar[] calendars)
		  throws SQLException, IOException
	{
		ensureBcpInit();
		return statement.getProtocol().sendBulkData(values, sqltypes, scales,
							calendars);

	}

	protected int bcpSendRow (int count, ArrayList value, ArrayList sqltypes, ArrayList scales, ArrayList calendars)
				  throws SQLException, IOException
	{
		ensureBcpInit();
		return statement.getProtocol().sendBulkData(count, value, sqltypes, scales,
							calendars);

	}

	/** Returns the number of columns in the table. */
	public int getColumnCount ()
	{
		return columnCount;
	}

	/** Summed fixed column length of columns in the row. */
	public int getFixedColumnLengthTotal()
	{
		return fixedColumnLengthTotal;
	}

	public void resetNumberVarColumns ()
	{
		numberVarColumns = savedNumberVarColumns;
	}

	/**
	 * Number of varible length columns in table.
	 */
	public int getNumberVarColumns ()
	{
		return numberVarColumns;
	}

	/**
	 * Number of varible length columns in table.
	 */
	public void setNumberVarColumns (int nvc)
	{
		numberVarColumns = nvc;
	}


	/**
	 * Integer meta data array (all meta data except column name and def).
	 */
	public int[] getIntMDA()
	{
		return intMDA;
	}

	/**
	 * String meta data array (only column name and column def).
	 */
	public String[] getStrMDA()
	{
		return strMDA;
	}

	/**
	 * size of meta data array per column (intMDA).
	 */
	public int getIntCol_arraysize ()
	{
		return intColArraysize;
	}

	/**
	 * size of meta data array per column (strMDA).
	 */
	public int getStrCol_arraysize ()
	{
		return strColArraysize;
	}

	/** If the table uses a data-only lock scheme, and the a text type exists in the last column. */
	public boolean isLastColumnText()
	{
		// DOL and no text type
		if (getTableLockScheme() == 0)
			lastColumnText = false;

		return lastColumnText;
	}

	/**
	 * Morph certain datatypes into slightly different ones for bcp.
	 */
	private void normalizeDatatype()
	{
		if (usertype == 34 && nullable == 0)
			datatype = 47;
		else if ((usertype == 35) || (usertype == 34 && nullable == 1))
			datatype = 39;
	}

	/** Get the max possible value for a row.  Used to determine if Text will be sent in-row. */
	public int getMaxRowLength()
	{
		return maxRowLength;
	}

	/** Number of text-image columns. */
	public int getTextImageCount()
	{
		return textImageCount;
	}

	/** So a table can be reused.  Allow bcpInit() to be called once more. */
	protected void resetBCPInit()
	{
		bcpInitDone = false;
	}

	public boolean getUserDefinedIdentity()
 	{
		return userDefinedIdentity;
	}
} // End BCP
