/*
 * Adapts a JDBC result set, wrapped in a ScrollableResultSet, to a Swing table model, and turns
 * the user's edits into SQL DELETE, UPDATE and INSERT statements run on the held connection. Rows
 * can arrive asynchronously: a WorkerThread calls readRowData, notifyFetcherIdle and
 * notifyEndOfResultSet. These grow _preliminaryRowCount and batch the new-row range under the
 * model's lock, then pass it to the Swing event thread through invokeLater. Edits are staged in
 * one edit buffer (setValueAt, then updateRow or cancelUpdate) and one insert buffer (startInsert,
 * then insert or cancelInsertion), and getValueAt reads these buffers before the cache. destroy
 * comes last; after it the table-model accessors throw IllegalStateException.
 */
package com.sybase.resultSetTable;

import com.sybase.util.Dbg;

import java.awt.Dimension;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.Calendar;
import java.util.NoSuchElementException;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
    This class implements the TableModel interface for
    a JDBC result set.  It is used in conjunction with
    NullAwareTable, which is where the result set is
    displayed.
<br><br>
    This model gives the table a table model that lets
    it be like a spreadsheet.  The user can add new rows
    and modify existing ones.
<br><br>
    If there are any null values in the result set,
    this class relies upon the NullAwareTable class to
    display them in a manner distinguishable from empty
    strings.
*/
class ResultSetTableModel extends AbstractTableModel
{
    /** Defaults, in rows */
    protected static final int INITIAL_ROW_COUNT_ESTIMATE = 100;
    /**
     * Once a requested row lies within this percentage of the end of the rows known so far,
     * getValueAt asks the worker for more. For example, with 100 known rows, reading row 81 or
     * higher (100*19/100 = 19 < 20) triggers a fetch, while row 80 (exactly 20) does not.
     */
    protected static final int GUARD_RANGE_PERCENTAGE     =  20;
    /**
     * Size of each extra fetch as a percentage of the current count: 100 known rows request 10
     * more, cut back so the total never passes the table's maximum rows.
     */
    protected static final int ROW_COUNT_ESTIMATE_GROWTH_PERCENTAGE = 10;
    /**
     * Sentinel shared by the row counts, the edit and insert row numbers and the pending async
     * range; getUpdateRow and getInsertRow return it when nothing is staged.
     */
    protected static final int UNKNOWN = -1;
        
    /** Reference to JDBC ResultSet */
    protected ScrollableResultSet _resultSet = null;
    
    /**
        This is the number of rows we know about
        -- or believe the result set to have.
        This number may be adjusted by a 
        WorkerThread class.
    */
    protected int _preliminaryRowCount = 0;
    
    /**
        If the full result set has been scanned, this
        number is the actual row count.  Otherwise,
        it is set to UNKNOWN.
    */
    protected int _actualRowCount = UNKNOWN;
    
    /**
     * Used to create the statements in deleteRow, updateRow and insert, and passed to the
     * ScrollableResultSet for refreshing cached rows and for primary key checks.
     */
    protected Connection _connection = null;
    
    /**
        For optimization purposes, we keep track of
        whether we needed to create the 
        ScrollableResultSet.  If we did, we have to
        destroy it.
    */
    protected boolean _createdScrollableResultSet = false;

    /** Used for insert/deletes */
    protected String _tableName = null;
    
    /** Used for insert/deletes */
    protected String _ownerName = null;
    
    /** 
        During editing, this holds the row that is
        being modified.
    */
    protected Object[] _editBuffer = null;
    
    /** 
        The row we are editing.
    */
    protected int _editBufferRow = UNKNOWN;
    
    /** The row we are inserting;  -1 means none */
    protected int _insertRow = UNKNOWN;
    
    /**
        The row data of the inserted row.
    */
    protected Object[] _insertBuffer = null;
    
    /**
        True if we have to verify that the entire
        primary key was selected in the result.
    */
    protected boolean _checkForPrimaryKey = false;
    
    /**
        If the result set is read asynchronously,
        this object does that.
    */
    protected WorkerThread _workerThread = null;
    
    /**
     * Owning table: it supplies the truncation length, the maximum row count and the viewport
     * size, and it receives the notification and SQL-executed events fired here. destroy clears
     * it.
     */
    protected NullAwareTable _nullAwareTable = null;
    
    /**
        _firstAsyncRow and _lastAsyncRow indicate
        what range of rows have been read asynchronously
        but have not yet been reported to the table model
        because we haven't had a chance to go back to
        Swing to tell it.
    */
    protected int _firstAsyncRow = UNKNOWN;
    /**
     * Both markers are read and written only while holding this model's lock, because readRowData
     * changes them on the worker thread and the flush reads them on the Swing event thread. They
     * hold row counts taken after each increment, so the first row ever read gives 1.
     */
    protected int _lastAsyncRow = UNKNOWN;
    
    /**
        _firstAsyncRowTime is when the first row in
        this range was read.
    */
    protected long _firstAsyncRowTime = 0;
    
    /**
        @param resultSet The result set
        @param maxRowCount The maximum number of rows we want
               to keep in memory.
    */
    ResultSetTableModel(NullAwareTable
                            nullAwareTable, 
                        Connection connection,
                        ResultSet resultSet, 
                        int maxRowCount)
    {
        // Wraps the raw JDBC result set, so this model owns the wrapper and destroy will release
        // it. The row counts stay at 0 and UNKNOWN until a worker reports rows.
        _nullAwareTable = nullAwareTable;

        // Hold onto the database connection, for
        // delete operations.
        _connection = connection;
        
        // Create a scrollable result set around
        // the result.

        _resultSet = new ScrollableResultSet(resultSet,maxRowCount, 0);
        
        // Set the max clob/blob size to be the
        // truncation length.
        
        int truncationLength = nullAwareTable
                                .getResultSetTable()
                                .getTruncationLength();
        // A truncation length of 0 becomes 32 * 1024 = 32768, so both the character and the byte
        // limit below are always positive.
        if (truncationLength == 0)
            truncationLength = 32 * 1024;
        
        _resultSet.setMaxClobCharacters(truncationLength);
        _resultSet.setMaxBlobBytes(truncationLength);
                        
        // Marks the wrapper as owned here, so destroy calls its destroy method.
        _createdScrollableResultSet = true;
    }
    
    /**
     * Shares a ScrollableResultSet built elsewhere; because this model did not create it, destroy
     * leaves it alive. When the wrapper already knows its row count, both counts take that value,
     * which makes isRowCountAnEstimate false and lets setWorkerThread skip fetching.
     */
    ResultSetTableModel(NullAwareTable nullAwareTable, 
                        Connection connection, 
                        ScrollableResultSet 
                            scrollableResultSet)
    {
        _nullAwareTable = nullAwareTable;

        // Hold onto the database connection, for
        // delete operations.
        _connection = connection;
        
        _resultSet = scrollableResultSet;
        
        _createdScrollableResultSet = false;
        
        // If the result set already knows its row count,
        // then we don't need to use the asynchronous
        // update feature (i.e. the WorkerThread class).
 
        int rowCount = scrollableResultSet.getRowCount();
        if (rowCount == UNKNOWN)
            _actualRowCount = UNKNOWN;
        else
        {
            _actualRowCount = rowCount;
            _preliminaryRowCount = rowCount;
        }
    }
    
    /**
        Specifies the owner and table name to use
        during delete/insert statements.
    */
    void setOwnerAndTableNames(String ownerName, 
        String tableName)
    {
        // Either name may be null. A null owner is left out of the generated table reference, and
        // a null or empty table name is looked up from column metadata by ensureTableNameIsKnown
        // before any statement is built.
        _ownerName = ownerName;
        _tableName = tableName;
    }

    /**
        @returns The result set
    */
    public ResultSet getResultSet()
    {
        // Hands back the underlying JDBC result set, not the scrollable wrapper around it.
        return _resultSet.getJDBCResultSet();
    }
    
    /**
        Returns the ScrollableResultSet that is
        the core of this implementation.  Note
        that you're not supposed to know anything
        about the ScrollableResultSet when you are
        using this class.
    */
    ScrollableResultSet 
    getScrollableResultSet()
    {
        return _resultSet;
    }
    
    /**
        Deletes this object.
    */
    void destroy()
    {
        // Stops any asynchronous fetching first, so the worker no longer calls back into this
        // model while it is being torn down.
        if (_workerThread != null)
        {
            _workerThread.terminate();
            _workerThread = null;
        }
            
        // Only a wrapper created by the first constructor is destroyed; a shared one stays usable
        // by its owner. Clearing _resultSet makes the table-model methods throw
        // IllegalStateException and makes any queued flush runnable return early.
        if (_createdScrollableResultSet)
            _resultSet.destroy();
        _resultSet = null;
        
        if (_editBuffer != null)
            _editBuffer = null;
        
        _connection = null;
                    
        _nullAwareTable = null;
    }
    
    /**
        @returns The number of rows in the result set,
                 possibly an estimate.  If the caller
                 might want to know whether the count
                 is an estimate, use isRowCountAnEstimate().
    */
    public int getRowCount()
    {
        if (_resultSet == null)
            throw new IllegalStateException();
        
        // Returns the count known so far, including a row that is being inserted; during
        // asynchronous fetching it grows as the worker reads rows.
        return _preliminaryRowCount;
    }
    
    /**
        @returns True if @ref getRowCount is returning
                 an estimate instead of the actual row count.
    */
    boolean isRowCountAnEstimate()
    {
        // Stays true until the worker reports the end, interrupt forces the end, or getValueAt
        // meets a row that has not been fetched.
        return _actualRowCount == UNKNOWN;
    }
    
    /** 
        @returns returns true if any column is writable
    */
    boolean areAnyColumnsWritable()
    {
        boolean anyWritable = false;
        // Stops at the first column that is not read-only; with zero columns the result is false.
        int count = _resultSet.getColumnCount();
        for (int i = 0 ; i < count ; i++)
        {
            if (!_resultSet.isColumnReadOnly(i))
            {
                anyWritable = true;
                break;
            }
        }
        
        return anyWritable;
    }
    
    /**
        @returns The number of columns
    */ 
    public int getColumnCount()
    {
        if (_resultSet == null)
            throw new IllegalStateException();

        int count = _resultSet.getColumnCount();
        return count;
    }
    
    /**
        @param column The column number
        
        @returns The column's name.
    */    
    public String getColumnName(int column)
    {
        if (_resultSet == null)
            throw new IllegalStateException();

        // The display label is preferred over the underlying column name, which is used only when
        // no label is returned.
        String name 
            = _resultSet.getColumnLabel(column);
        
        if (name == null)
            name = _resultSet.getColumnName(column);

        // If we got back an empty string,
        // make it a full string, because we can't
        // have a zero width column label.
        
        if (name != null && name.length() == 0)
            name = " ";
        
        return name;
    }
    
    /**
        @param row The row number.
        @param column The column number.
        
        @returns The contents of the cell.
    */        
    public Object getValueAt(int row, int column)
    {
        if (_resultSet == null)
            throw new IllegalStateException();
        
        // If we're editing or inserting a row,
        // return that data.

        if (row == _editBufferRow)
            return _editBuffer[column];

        // The row being inserted exists only in the view, so rows after it map to one lower cached
        // row. For example, with _insertRow 5, view row 7 reads cached row 6.
        if (_insertRow != UNKNOWN)
        {
            if (row == _insertRow)
                return _insertBuffer[column];

            if (row > _insertRow)
                row--;
        }

        // Fetch the actual row
        
        Object value;
        try
        {
            // A NoSuchElementException from this call means the row has not been fetched yet and
            // is handled below. When the read succeeds, the guard check that follows may request
            // more rows.
            value = _resultSet.getValueAt(row, column);
            
            // In some cases, if we're accumulating the rows
            // asynchronously, we will reach the end
            // of the result set before the whole thing
            // has been done.  So, we want to stay ahead of
            // getting to the end of the collected data.
            if (       _actualRowCount == UNKNOWN
                    && 100 * (_preliminaryRowCount - row) / _preliminaryRowCount
                            < GUARD_RANGE_PERCENTAGE)
            {
                // We grab some more rows.

                int moreRows = ROW_COUNT_ESTIMATE_GROWTH_PERCENTAGE * _preliminaryRowCount / 100;

                // But we don't exceed the maximum, of course.

                int max = 	_nullAwareTable
                                        .getResultSetTable()
                                        .getMaximumRows();
                // Example: with 100 known rows, row 85 gives 100*15/100 = 15 < 20, so moreRows =
                // 10. With a maximum of 105 this is cut to 5, and with a maximum of 100 it becomes
                // 0 and no fetch is requested.
                if (    _preliminaryRowCount + moreRows >  max)
                    moreRows = max - _preliminaryRowCount;

                // Fires the same notification event that setWorkerThread fires before its first
                // fetch, then queues the request on the worker.
                if (moreRows > 0)
                {
                    // Inform people we're getting more data.

                    _nullAwareTable.fireNotificationEvent(7);

                    // Tell the worker thread to fetch these additional rows.
                    
                    _workerThread.fetchRows(moreRows);
                }
            }
        }
        catch (NoSuchElementException e)
        {
            // We're getting rows asynchronously,
            // and somehow we wanted to display a row
            // we don't have yet.
            
            if (_actualRowCount == UNKNOWN)
                _actualRowCount = _preliminaryRowCount;
                
            // Treats the known rows as final, so later reads stop requesting more; the cell
            // displays as null.
            value = null;
        }
        
        return value;
    }

    /**
        @param column The column number whose class we want to know
        
        @returns Returns the Java class of the column
    */
    public Class getColumnClass(int column)
    {
        if (_resultSet == null)
            throw new IllegalStateException();

        Class theClass = _resultSet.getColumnClass(column);
        return theClass;
    }
    
    /**
        @param row The row number
        @param column The column number
        
        @returns True if this cell can be edited.
    */
    public boolean isCellEditable(int row, int column)
    {
        if (_resultSet == null)
            throw new IllegalStateException();
        
        // Editability comes entirely from the wrapper; the edit and insert buffers do not change
        // the answer.
        return _resultSet.isCellEditable(row, column);
    }
    
    /**
        Deletes one or more rows from the database.
        
        @param row The row numbers to be deleted.  This
               should be in ascending order.
               
        @returns The number of rows deleted.  This is
               normally one per array element, but may
               be zero if a subsequent attempt at
               deleting the row found that it had already
               been deleted.
    */
    int deleteRows(int[] row) throws SQLException
    {
        if (_resultSet == null)
            throw new IllegalStateException();
            
        // Counts only rows the database reported as removed. A row that is already gone returns 0
        // and leaves the counts, the cache and the view unchanged.
        int total = 0;

        // Delete the rows, backwards.  This is to
        // make the row counts easier.
        // In other words, if we delete row 2 below,
        // does row 3 become row 2?  If so, then if
        // we do row 2, followed by row 3, we deleted
        // the wrong row.
        
		int count = row.length;
		for (int i = count-1 ; i >= 0 ; i--)
		{
			int deletedCount = deleteRow(row[i]);
			if (deletedCount != 0)
			{
				// Both counts shrink by the reported number. The actual count changes only when it
				// is already known, so an estimate stays an estimate.
				_preliminaryRowCount-=deletedCount;
				if (_actualRowCount != UNKNOWN)
					_actualRowCount-=deletedCount;

				total+=deletedCount;

				// Let the result set clear it out too.

				_resultSet.removeRowFromCache(row[i]);

				// Fire an event to indicate this row is gone.
				super.fireTableRowsDeleted(row[i],row[i]);
			}
		}

		return total;
	}

	/**
		@param row The row number to delete.

		@returns The number of rows deleted.  This may be
			zero if, for example, someone already deleted
			this row since we last queried it in.
	*/
	protected int deleteRow(int row) throws SQLException
	{
    	// Builds and runs one DELETE whose WHERE clause matches the cached values of the given
    	// cache row. The table-name lookup and the primary key check run before the SQL is built.
    	Statement statement = null;
    	int rowCount = 0;
        StringBuffer __dbg = null;

		// Get the JDBC result set.

		_resultSet.getJDBCResultSet();

		// Build the delete statement.

		StringBuffer sql = new StringBuffer(256);

		int colCount = _resultSet.getColumnCount();

		// If the primary key is not completely found,
		// we can't finish our job here.

		ensureTableNameIsKnown();
		// Either check can throw SQLException, which ends the delete before any SQL is sent.
		ensurePrimaryKeyIsIncluded();

		boolean isEmptyPrimaryKey = true;

		boolean[] columnInWhereClause = new boolean[colCount];

		// Primary key columns alone identify the row. When none is marked, every column is
		// compared instead; for example, a two-column row (1,'a') gives WHERE "c1"=1 AND "c2"='a'.
		for (int col = 0 ; col < colCount ; col++)
		{
			columnInWhereClause[col] = _resultSet.isPrimaryKey(col);
			if (columnInWhereClause[col])
				isEmptyPrimaryKey = false;
		}

		// If there were no columns that were a primary key,
		// we just use the values of all cells in the row.

		if (isEmptyPrimaryKey)
			Arrays.fill(columnInWhereClause,true);

		// Build the delete statement.

		sql.append("DELETE ");
		sql.append("FROM ");

		// Owner and table names are wrapped in double quotes as delimited identifiers, giving
		// "owner"."table", or just "table" when no owner is known.
		if (_ownerName != null)
		{
			sql.append("\"");
			sql.append(_ownerName);
			sql.append("\".");
		}
		sql.append("\"");
		sql.append(_tableName);
		sql.append("\" WHERE ");

		// Include the values of each of the cells.

		boolean firstColumn = true;
		for (int col = 0 ; col < colCount ; col++)
		{
			if (columnInWhereClause[col])
			{
				if (firstColumn == false)
					sql.append(" AND ");

				sql.append("\"");
				sql.append(_resultSet.getColumnName(col));
				sql.append("\"");

				// A null cached value cannot match with =, so it is written as IS NULL.
				Object value = _resultSet.getValueAt(row,col);
				if (value == null)
					sql.append(" IS NULL");
				else
				{
					sql.append("=");
					appendDelimitedValue(sql,
							value,
							_resultSet.getColumnType(col));
				}
				firstColumn = false;
			}
		}

		// The SQL-executed event is fired only when at least one row was affected, so a delete
		// that matched nothing stays silent.
		try
		{
			statement = _connection.createStatement();

			rowCount = 
			    statement.executeUpdate(sql.toString());
			    
			if (rowCount > 0)
			{
			    _nullAwareTable.fireSQLExecutedNotificationEvent
			        (sql.toString());
			}
			
		}
		catch (SQLException e)
		{
			throw e;
		}

		// Cleanup resources now

		try 
		{
			// An error from closing the statement is passed on to the caller.
			statement.close();
			statement = null;
		} 
		catch (SQLException e) 
		{
		    throw e;
		}
		
		// Returns the driver's update count: normally 1, or 0 when the row no longer matches.
		return rowCount;
	}
	
	/**
	 * Appends value as an SQL literal chosen by its JDBC type code. Character and date/time types
	 * are quoted, BIT becomes 1 or 0, and the listed numeric types and unknown types use toString
	 * unquoted. Binary values become quoted strings or BinaryCellEditor.blobToString text. value
	 * must not be null; callers write NULL or IS NULL themselves.
	 */
	private void appendDelimitedValue(StringBuffer sql,
	Object value,
	int sqlType)
	{
		// Based on the type, see if it needs delimiters,
		// then deliminate it.

		switch (sqlType)
		{
			case Types.CHAR :
			case Types.VARCHAR :
			case Types.LONGVARCHAR :
			case Types.DATE :
			case Types.TIME :
			case Types.TIMESTAMP :
				// Date and time values use their toString text inside quotes.
				appendDelimitedString(sql,value.toString());
				break;

			case Types.BIT :
				if (value instanceof String)
				{
					// A string "1" or "true" maps to 1 and any other string maps to 0. The
					// comparison is case-sensitive, so "TRUE" and "yes" both give 0.
					if (    ((String)value).equals("1")
					||       ((String)value).equals("true"))
					{
						sql.append("1");
					}
					else
						sql.append("0");
				}
				else if (value instanceof Boolean)
				{
					if ( ((Boolean)value).booleanValue() )
						sql.append("1");
					else
						sql.append("0");
				}
				else
				{
					// Other objects, such as numbers, are written as their own text.
					sql.append(value.toString());
				}
				break;

			case Types.INTEGER :
			case Types.TINYINT :
			case Types.SMALLINT :
			case Types.BIGINT :
			case Types.REAL :
				// Integer and REAL values go in unquoted. Types not listed, such as DECIMAL or
				// DOUBLE, reach the default branch and get the same result.
				sql.append(value.toString());
				break;

			case Types.BINARY :
			case Types.VARBINARY :
			case Types.LONGVARBINARY :
				if (value instanceof String)
					appendDelimitedString(sql,value.toString());
				else if (value instanceof byte[])
				{

					// Raw bytes are converted over their full length by
					// BinaryCellEditor.blobToString and appended with no added quotes.
					sql.append(BinaryCellEditor
									.blobToString(
										((byte[])value),
										((byte[])value)
											.length));
				}
				else
					sql.append(value.toString());
				break;

			default :
				sql.append(value.toString());
				break;
		}
	}

	private void appendDelimitedString(StringBuffer sql,
										String value)
	{
		// Wraps value in single quotes, doubling each single quote and each backslash inside it;
		// for example, it's becomes 'it''s', and one backslash becomes two.
		sql.append("'");

		int len = value.length();
		for (int i = 0 ; i < len ; i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
				sql.append("''");
			else if (c == '\\')
				sql.append("\\\\");
			else
				sql.append(c);
		}
		sql.append("'");
	}

	/**
		Starts the process of inserting a new row
		after the given row number.

		@returns The row number of the new row.
	*/
	int startInsert(int row)
	{
		// If the user wants to insert at the end,
		// know the row number we're doing that by;
		// actually return the actual row count.

		if (_actualRowCount != UNKNOWN)
		{
			// A row of -2 means append at the end. For example, with 40 known rows, -2 or 55 both
			// become 40, so the new row follows the last one. The actual count is used when known,
			// otherwise the estimate.
			if (row == -2 || row > _actualRowCount)
				row = _actualRowCount;
		}
		else
		{
			if (row == -2 || row > _preliminaryRowCount)
				row = _preliminaryRowCount;
		}

		// From here on, getValueAt and setValueAt route this view row to _insertBuffer.
		_insertRow = row;

		// Allocate a buffer with this insert info.

		_insertBuffer = new Object[_resultSet.getColumnCount()];

		for (int i = 0 ; i < _resultSet.getColumnCount() ; i++)
		{
			// If the column is read-only (such as an
			// autoincrement value), give the buffer
			// a non-NULL placeholder value.

			if (_resultSet.isColumnReadOnly(i))
			{
				// Read-only columns are left out of the INSERT, so these placeholders only fill
				// the display: Boolean.FALSE for BIT and an empty string otherwise.
				switch (_resultSet.getColumnType(i))
				{
					case Types.BIT:
						_insertBuffer[i] = Boolean.FALSE;
						break;

					default:
						_insertBuffer[i] = "";
						break;
				}
			}
			else
			{
				// If there is a default value and it is
				// not NULL, then make it an empty string.

				String defaultValue = 
					_resultSet.getColumnDefaultValue(i);

				// A default of NULL, in any letter case, starts the cell as null. Any other
				// default starts it as an empty string, which insert later turns into the keyword
				// DEFAULT. No default at all leaves the cell null.
				if (defaultValue != null)
				{
					if (defaultValue.equalsIgnoreCase("NULL"))
						defaultValue = null;
					else
						defaultValue = "";
				}

				_insertBuffer[i] = defaultValue;
			}
		}

		// The view gains a row before anything reaches the database; cancelInsertion or insert
		// takes it back.
		_preliminaryRowCount++;

		super.fireTableRowsInserted(row,row);

		return row;
	}

	/**
		Cancels the update operation.
	*/
	void cancelUpdate()
	{
		if (_editBuffer == null)
			throw new IllegalStateException("No edit buffer");

		// Discards the staged edits. Firing an update for the row makes the view read it again,
		// now from the cache.
		int row = _editBufferRow;

		_editBuffer = null;
		_editBufferRow = UNKNOWN;

		super.fireTableRowsUpdated(row,row);
	}

	/**
		Cancels the insertion operation.
	*/
	void cancelInsertion()
	{
		if (_insertBuffer == null)
			throw new IllegalStateException("No edit buffer");

		// Undoes startInsert: the placeholder row leaves the view and the count drops by one.
		int row = _insertRow;

		_insertBuffer = null;
		_insertRow = UNKNOWN;
		_preliminaryRowCount--;

		super.fireTableRowsDeleted(row,row);
	}

	/**
		Updates the given row.
	*/
	int updateRow(int row) throws SQLException
	{
		// Writes the staged edit buffer back with one UPDATE that sets only the changed columns
		// and finds the row by its cached, pre-edit values. The buffer is cleared at the end
		// whether or not anything changed, but it stays in place when an exception escapes.
		Statement statement = null;
		int rowCount = 0;
		StringBuffer __dbg = null;

		// There must be an edit buffer.

		if (_editBuffer == null)
			throw new IllegalStateException("No edit buffer");
		
        StringBuffer sql = new StringBuffer(256);

		int colCount = _resultSet.getColumnCount();

		// If the primary key is not completely found,
		// we can't finish our job here.

		ensureTableNameIsKnown();
		ensurePrimaryKeyIsIncluded();

		for (int col = 0 ; col < colCount ; col++)
		{
			// If the user left the field blank, and
			// the column may be nullable, then use null for
			// the update.
			if (    _editBuffer[col] != null
					 && _editBuffer[col] instanceof String)
			{
				// An empty string becomes null unless metadata says the column allows no nulls, so
				// unknown nullability counts as nullable. This changes the buffer itself, so the
				// cache refresh below also sees the null.
				if (    ((String)_editBuffer[col]).length() == 0
						 && _resultSet.getColumnNullability(col) 
										!= DatabaseMetaData.columnNoNulls)
				{
					_editBuffer[col] = null;
				}
			}
		}

		int columnInSetClauseCount = 0;
		boolean[] columnInSetClause = new boolean[colCount];

		for (int col = 0 ; col < colCount ; col++)
		{
			Object oldValue = 
				_resultSet.getValueAt(row,col);

			Object newValue = _editBuffer[col];

			// Values are compared by their toString text, so equal-looking values of different
			// classes, such as the Integer 5 and the String "5", count as unchanged. A null on
			// exactly one side counts as a change.
			if (oldValue == null && newValue == null)
				columnInSetClause[col] = false;
			else if (oldValue == null ^ newValue == null)
				columnInSetClause[col] = true;
			else
			{
				columnInSetClause[col] = 
					!(oldValue.toString().equals(newValue.toString()));
			}
			if (columnInSetClause[col])
				columnInSetClauseCount++;
		}

		boolean isEmptyPrimaryKey = true;

		boolean[] columnInWhereClause = new boolean[colCount];

		// Uses the same WHERE rule as deleteRow: primary key columns when any exist, otherwise
		// every column.
		for (int col = 0 ; col < colCount ; col++)
		{
			columnInWhereClause[col] = _resultSet.isPrimaryKey(col);
			if (columnInWhereClause[col])
				isEmptyPrimaryKey = false;
		}

		// If there were no columns that were a primary key,
		// we just use the values of all cells in the row.

		if (isEmptyPrimaryKey)
			Arrays.fill(columnInWhereClause,true);

		// Don't do anything if no columns changed.

		if (columnInSetClauseCount != 0)
		{
			// Build the update statement.

			sql.append("UPDATE ");
			if (_ownerName != null)
			{
				sql.append("\"");
				sql.append(_ownerName);
				sql.append("\".");
			}
			sql.append("\"");
			sql.append(_tableName);
			sql.append("\" SET ");

			boolean firstColumn = true;
			for (int col = 0 ; col < colCount ; col++)
			{
				Object value;

				if (columnInSetClause[col])
				{
					if (firstColumn == false)
						sql.append(",");

					sql.append("\"");
					sql.append(_resultSet.getColumnName(col));
					sql.append("\"=");

					value = _editBuffer[col];
					// A null new value is written as the keyword null; the empty-string step above
					// produces this for cleared nullable cells.
					if (value == null)
						sql.append("null");
					else
					{
						appendDelimitedValue(sql,
									value,
									_resultSet.getColumnType(col));
					}

					firstColumn = false;
				}
			}

			// Add the "where".

			firstColumn = true;
			sql.append(" WHERE ");
			for (int col = 0 ; col < colCount ; col++)
			{
				if (columnInWhereClause[col])
				{
					if (firstColumn == false)
						sql.append(" AND ");

					sql.append("\"");
					sql.append(_resultSet.getColumnName(col));
					sql.append("\"");

					// The WHERE clause reads the cache, not the edit buffer, so it matches the row
					// as it was before editing.
					Object value = 
						_resultSet.getValueAt(row,col);
					if (value == null)
						sql.append(" IS NULL");
					else
					{
						sql.append("=");
						appendDelimitedValue(sql,
									value,
									_resultSet.getColumnType(col));
					}
					firstColumn = false;
				}
			}

			try
			{
				statement = _connection.createStatement();

				rowCount = statement.executeUpdate(sql.toString());
				if (rowCount > 0)
				{
				    _nullAwareTable.fireSQLExecutedNotificationEvent
				        (sql.toString());
				}

				// After the UPDATE, the wrapper refreshes its cached row from the database using
				// the table names and the buffer. When that refresh fails, notification 10 is
				// fired even though the UPDATE itself ran.
				boolean ok = 
					_resultSet.updateCachedRow(
						_connection,
						_ownerName,
						_tableName,
						row,
						_editBuffer);

				if (ok)
				{
					// Indicate to the table model that this row
					// has changed.

					super.fireTableRowsUpdated(row,row);
				}
				else
				{
					// The cached row could not be refreshed.

					_nullAwareTable.fireNotificationEvent(10);
				}
			}
			catch (SQLException e)
			{
				throw e;
			}
			finally 
			{
				// Cleanup resources now

				if (statement != null)
				{
					// Close errors are ignored here, so they cannot replace the update result or
					// an exception already in flight.
					try 
					{
						statement.close();
						statement = null;
					} 
					catch (SQLException e) 
					{
					}
				}
			}
		}

		// Reset the edit buffer.

		_editBuffer = null;
		// These resets also run when no column changed, so updateRow with nothing changed simply
		// ends the edit and returns 0.
		_editBufferRow = UNKNOWN;

		return rowCount;
	}

	/**
		Performs the insertion.

		@returns Number of rows inserted.
	*/
	int insert() throws SQLException
	{
		// Sends one INSERT built from the insert buffer over the writable columns, then swaps the
		// placeholder view row for a cached copy of the new row.
		Statement statement = null;
		int rowCount = 0;
        StringBuffer __dbg = null;

		// There must be an insert buffer.

		if (_insertBuffer == null)
			throw new IllegalStateException("No insertion buffer");
		
        StringBuffer sql = new StringBuffer(256);

		int colCount = _resultSet.getColumnCount();

		// If the primary key is not completely found,
		// we can't finish our job here.

		ensureTableNameIsKnown();
		ensurePrimaryKeyIsIncluded();

		// If the buffer fields are null or empty,
		// check for a default value. 

		boolean[] useDefaultValue = new boolean[colCount];
		for (int col = 0 ; col < colCount ; col++)
		{
			Object value = _insertBuffer[col];
			// A null or empty cell uses the column default when one exists and is not exactly
			// "NULL" (case-sensitive here). Otherwise the cell is set to null and written as NULL.
			if (    value == null
				 || (value instanceof String
					 && ((String)value).length() == 0))
			{
				// Remember which columns we're using
				// the default value on.  If there is no
				// default, or it is NULL, insert NULL.

				String defaultValue = 
						_resultSet.getColumnDefaultValue(col);

				if (    defaultValue != null 
					 && !defaultValue.equals("NULL"))
				{
					useDefaultValue[col] = true;
				}
				else
				{
					_insertBuffer[col] = null;
				}
			}
		}

		// Build the insert statement.

		sql.append("INSERT ");
		sql.append("INTO ");
		if (_ownerName != null)
		{
			sql.append("\"");
			sql.append(_ownerName);
			sql.append("\".");
		}
		sql.append("\"");
		sql.append(_tableName);
		sql.append("\" (");

		boolean firstColumn = true;
		// Read-only columns, such as the placeholders set in startInsert, are skipped in both the
		// column list and the VALUES list, which keeps the two lists aligned.
		for (int col = 0 ; col < colCount ; col++)
		{
			// If the column is writable/updatable,
			// add it.  Otherwise, it is read-only.

			if (!_resultSet.isColumnReadOnly(col))
			{
				if (firstColumn == false)
					sql.append(",");
				
				sql.append("\"");
				sql.append(_resultSet.getColumnName(col));
				sql.append("\"");
				
				firstColumn = false;
			}
		}
		sql.append(") VALUES(");

		firstColumn = true;
		for (int col = 0 ; col < colCount ; col++)
		{
			if (!_resultSet.isColumnReadOnly(col))
			{
				if (firstColumn == false)
					sql.append(",");

				// If we were supposed to use the
				// default value, just add DEFAULT to the
				// insertion.

				if (useDefaultValue[col])
				{
					// DEFAULT tells the database to apply the column's own default rather than a
					// literal value.
					sql.append("DEFAULT");
				}
				else
				{
					Object value = _insertBuffer[col];
					if (value == null)
						sql.append("NULL");
					else
					{
						appendDelimitedValue(sql,
									value,
									_resultSet.getColumnType(col));
					}
				}
				firstColumn = false;
			}
		}
		sql.append(")");
		
		try
		{
			statement = _connection.createStatement();

			rowCount =
				statement.executeUpdate(sql.toString());
			if (rowCount > 0)
			{
			    _nullAwareTable.fireSQLExecutedNotificationEvent
			        (sql.toString());
			}

			// Get rid of the insert buffer now that
			// the insertion has taken place.

			int insertRow = _insertRow;
			// The buffer is kept in a local because the field is cleared before the buffer is
			// copied into the cache.
			Object[] insertBuffer = _insertBuffer;

			_insertBuffer = null;
			_insertRow = UNKNOWN;
			// The placeholder row is removed from the view first. If the wrapper caches rows, the
			// new row is added back at the index addRowToCache returns, which can differ from the
			// placeholder's position. Without caching, the inserted row does not appear in the
			// view.
			_preliminaryRowCount--;

			// Fire an event to indicate the old spot is gone.

			super.fireTableRowsDeleted(insertRow, insertRow);

			if (_resultSet.isCaching())
			{
				// Insert a new row into the table with
				// the new data.
	
				int newRow = _resultSet.addRowToCache(insertBuffer);
	
				boolean ok = 
					_resultSet.updateCachedRow(
						_connection,
						_ownerName,
						_tableName,
						newRow,
						insertBuffer);
	
				// Indicate to the table model that this new
				// row has been added.
	
				_preliminaryRowCount++;

				// The row is shown even when the refresh from the database fails; notification 10
				// then reports the failure.
				super.fireTableRowsInserted(newRow, newRow);
	
				if (!ok)
				{
					_nullAwareTable.fireNotificationEvent(10);
				}
			}
		}
		catch (SQLException e)
		{
			throw e;
		}						
		finally 
		{
			// Cleanup resources now
									
			if (statement != null)
			{
				try 
				{
					statement.close();
				} 
				catch (SQLException e) 
				{
				}
									
				statement = null;
			}
		}
		
		return rowCount;
	}
	
    /**
        @returns The row that is being edited (updating),
        or -1 if none.
    */
    int getUpdateRow()
    {
        return _editBufferRow;
    }
    
    /**
        If the edit row is different from what is in
        the database, this returns true.
        
        @returns True if the edit row has changed
    */
    boolean isEditRowDirty()
    {
        // Compares each staged value with the cached value of the edited row and stops at the
        // first difference; with no edit buffer the result is false.
        boolean dirty = false;

        if (_editBuffer != null)
        {
            // See if anything in the row is different.

            int count = _resultSet.getColumnCount();

            for (int column = 0 ; column < count ; column++)
            {
                Object newValue = _editBuffer[column];

                // If both are NULL, then they may as well be
                // the same.

                Object dbValue = 
                        _resultSet.getValueAt(_editBufferRow, column);

                if (    dbValue == null && newValue == null)
                    continue;

                if (    dbValue != null && newValue == null)
                    dirty = true;
                else if (    dbValue == null && newValue != null)
                {
                    // An empty string over a database null counts as unchanged, which mirrors
                    // updateRow turning empty strings into nulls.
                    if (    newValue instanceof String
                         && newValue.toString().length() == 0)
                    {
                        dirty = false;
                    }
                    else
                        dirty = true;
                }
                else
                {
                    // Unlike updateRow, this uses equals, so an Integer 5 against a String "5"
                    // counts as dirty here.
                    if (dbValue.equals(newValue))
                    {
                        dirty = false;
                    }
                    else
                    {
                        dirty = true;
                    }
                }

                if (dirty)
                {
                    // Debug output names the first differing column and the classes on both sides,
                    // which shows mismatches that equals catches but the printed text hides.
                    if (dbgEnabled())
                    {
                        Dbg.printlnEx("Values for column " 
                                + column 
                                + " are different.\nBuffer=" 
                                + newValue 
                                + "\nDatabase=" 
                                + dbValue
                                + (newValue != null
                                    ? "\nbuffer value is a " 
                                            + newValue.getClass().getName()
                                    : "\nbuffer value is null")
                                + (dbValue != null
                                    ? "\ndatabase value is a " 
                                            + dbValue.getClass().getName()
                                    : "\ndatabase value is null"));
                    }
                    break;
                }
            }
        }

        return dirty;
    }
    
    /**
        @returns The row that is being inserted,
        or -1 if none.
    */
    int getInsertRow()
    {
        return _insertRow;
    }
    
	/**
		Makes sure we know our table name from the
		result metadata.
	*/
	private void ensureTableNameIsKnown() throws SQLException
	{
		// Runs only when no table name was set. It scans the columns in order, taking the owner
		// from schema metadata while the owner is still null, and stops at the first column whose
		// table name is non-null. Metadata exceptions are ignored, so a failing column just moves
		// the scan on. If no column gives a name, an SQLException ends the operation.
		if (_tableName == null || _tableName.length() == 0)
		{
			int colCount = _resultSet.getColumnCount();

			for (int col = 0 ; col < colCount ; col++)
			{
				// Try the owner name
				if (_ownerName == null)
				{
					try
					{
						_ownerName = _resultSet.getColumnSchemaName(col);
					}
					catch (Exception e)
					{
						// Ignore...
					}
				}
				try 
				{
					_tableName = _resultSet.getColumnTableName(col);
				} 
				catch (Exception e) 
				{
					// Ignore
				}

				if (_tableName != null)
					break;
			}
			
			if (_tableName == null)
				throw new SQLException("Could not look up table name");
		}
	}
	
	private void ensurePrimaryKeyIsIncluded() throws SQLException
	{
		// The check is skipped unless _checkForPrimaryKey is true; otherwise the wrapper verifies,
		// through the connection, that every key column of the table is in the result.
		if (_checkForPrimaryKey == false)
			return;

		// If the primary key is not completely found,
		// we can't finish our job here.

		if (    _resultSet.allPrimaryKeysIncluded
				    (_connection, _ownerName, _tableName) == false)
		{
			throw new SQLException(
			            "Could not complete operation; some or "
					+ "all primary key column(s) were not included");
		}
	}
    
    /**
        This sets the value at the cell.
        
        @param value The value to set in the cell.
        @param row The row number
        @param column The column number
    */
    public void setValueAt(Object value, int row, int column)
    {
        if (_resultSet == null)
            throw new IllegalStateException();

        // If the row is the row that's being inserted,
        // then this is the insert buffer.

        if (row == _insertRow)
        {
            _insertBuffer[column] = value;
        }
        else
        {
            int columnCount = _resultSet.getColumnCount();

            // The first edit of a row copies the whole row, so the other cells keep their
            // displayed values. The buffer stays until updateRow or cancelUpdate clears it.
            if (_editBuffer == null)
            {
                _editBuffer = new Object[columnCount];

                // Initialize the edit buffer.
                for (int i = 0 ; i < columnCount ; i++)
                {
                    // _editBufferRow is still UNKNOWN here, so getValueAt reads the cache rather
                    // than the half-built buffer.
                    _editBuffer[i] = getValueAt(row, i);
                }
                _editBufferRow = row;
            }
            _editBuffer[column] = value;
        }

        super.fireTableCellUpdated(row,column);
    }
    
    /**
        @returns True if we are inserting a new row
    */
	boolean isInserting()
	{
		return _insertBuffer != null;
	}

	/**
		@returns True if we are editing a row
	*/
	boolean isEditing()
	{
		return _editBuffer != null;
	}

	/**
	 * Tri-state cache for isEditable, so the column scan runs at most once per model.
	 */
	private static final int EDITABLE_UNKNOWN = -1;
	private static final int EDITABLE_NO      =  0;
	private static final int EDITABLE_YES     =  1;
	private int _editable = EDITABLE_UNKNOWN;

	/**
		If any of the columns are of type
		JAVA_OBJECT (or are from different tables),
		then the result set is not considered 
		editable.

		@returns True if the table is editable.
	*/
	boolean isEditable()
	{
		if (_editable == EDITABLE_UNKNOWN)
		{
			// See if all the columns come from the same
			// table and have a type we can edit.

			_editable = EDITABLE_YES;

			String columnTable = null;
			int count = _resultSet.getColumnCount();
			for (int i = 0 ; i < count ; i++)
			{
				// Columns of type JAVA_OBJECT cannot
				// be edited.

				if (_resultSet.getColumnType(i) == Types.JAVA_OBJECT)
				{
					_editable = EDITABLE_NO;
					break;
				}

				// Table names are compared ignoring case. A different name, or a null name after a
				// non-null one, makes the result set read-only.
				String tableName = 
							_resultSet.getColumnTableName(i);
				if (columnTable == null)
					columnTable = tableName;
				else if (   !columnTable
						 .equalsIgnoreCase(tableName))
				{
					_editable = EDITABLE_NO;
					break;
				}
			}
		}

		return _editable == EDITABLE_YES;
	}
	
	/**
		Sets the worker thread for the model.
		This implies that the result set will be
		read asynchronously and updated in the visible
		table asynchronously.
		
		A worker is either set and the result set
		is incomplete or no worker is set and the
		result set is complete.
		
		@param worker The worker thread, or null
		       if none (this means that the result set
		       is complete).
	*/
	void setWorkerThread(WorkerThread worker)
	{
		// Passing the current worker again does nothing; a different worker first terminates the
		// old one.
		if (worker == _workerThread)
			return;

		if (_workerThread != null)
		{
			_workerThread.terminate();
			_workerThread = null;
		}

		_workerThread = worker;

		// If there is a worker, we have to fetch stuff.

		if (    worker != null
			 && _actualRowCount == UNKNOWN)
		{
			// Determine the number of records needed to
			// cover the visible area of the table, with
			// a minimum of INITIAL_ROW_COUNT_ESTIMATE.

            Dimension d = _nullAwareTable.getPreferredScrollableViewportSize();
			// Falls back to the table's actual height when no preferred viewport height is set.
			int height = d.height;
			if (height == 0)
				height = _nullAwareTable.getHeight();

			int count;
			
			if (height != 0)
			{
				// Requests five screens of rows, at least INITIAL_ROW_COUNT_ESTIMATE. For example,
				// a 400-pixel view with 16-pixel rows gives 5 * 25 = 125 rows, which is then
				// capped by the table's maximum rows.
				count =    5 * (height / _nullAwareTable.getRowHeight());
				count = Math.max(INITIAL_ROW_COUNT_ESTIMATE,count);
			}
			else
				count =    INITIAL_ROW_COUNT_ESTIMATE;
				
			// But we never want it to exceed the max rows.

			count = Math.min(count,
							_nullAwareTable.getResultSetTable().
							getMaximumRows());

			// Fetch the first bunch of rows.

			if (count > 0)
			{
				_nullAwareTable.fireNotificationEvent(7);
				worker.fetchRows(count);
			}
		}
		else if (_actualRowCount != UNKNOWN)
		{
			// We already know how many rows there are in the
			// result set.  Tell everyone that there's no
			// extra fetching going on.
			_nullAwareTable.fireNotificationEvent(6);
		}
	}
	
	/**
		This function is called by the worker thread
		to indicate we've reached the end of the 
		result set, so we know the exact row count.
	*/
	void notifyEndOfResultSet()
	{
		// Fixes the current count as final, which stops getValueAt from asking for more rows, then
		// flushes any batched rows still pending. readRowData also calls this while already
		// holding the lock, which Java monitors allow.
		_actualRowCount = _preliminaryRowCount;

		synchronized (this)
		{
			// Load up any pending changes.

			if (_firstAsyncRow != UNKNOWN)
				callTableRowsInsertedOnAWTThread();
		}
	}
	
	/**
		This function is called by the worker thread
		to indicate that it has completed the latest
		set of requested rows and needs to be told
		to fetch more, if need be.
	*/
	void notifyFetcherIdle()
	{
		boolean needToUpdateTable = false;

		synchronized (this)
		{
			// The markers are read under the lock because readRowData updates them on the worker
			// thread. When they match, notification 8 is fired on the event thread instead of a
			// flush.
			needToUpdateTable = _firstAsyncRow != _lastAsyncRow;
		}

		if (needToUpdateTable)
		{
			callTableRowsInsertedOnAWTThread();
		}
		else
		{
			// Indicate to the caller who called us to get
			// the next set of rows that that batch is over.
												
			SwingUtilities.invokeLater(new Runnable() 
			{
				public void run() 
				{ 
					_nullAwareTable.fireNotificationEvent(8);
				}
			});													
		}
	}

	/**
		Called asynchronously to read a row of data, and
		report that this new row exists.
	*/
	void readRowData()
	{
		// Runs on the worker thread for the row the cursor is on, and adds nothing once the
		// table's maximum row count is reached.
		int maxRows = 
			_nullAwareTable.getResultSetTable().getMaximumRows();

		// If we are already at the maximum number of rows,
		// don't do anything.

		if (_preliminaryRowCount == maxRows)
			return;

		// Cache the current row.

		boolean ok = _resultSet.cacheCurrentRow();

		// If the caching failed, don't bother
		// incrementing the preliminary count and don't
		// let anyone else know about it.

		if (ok)
		{
			synchronized (this)
			{
				_preliminaryRowCount++;

				// Let anyone else know about the row.
				// Also, see how long it has been since the
				// last event for this event thread.  If it
				// has been more than a quarter of a second,
				// then send it.
	
				long now = 
					java.util.Calendar.getInstance().getTime().getTime();
				// Starts a new pending range at the first unflushed row. For example, the very
				// first row read gives _firstAsyncRow = 1, which later makes the flush set the
				// initial column widths.
				if (_firstAsyncRow == UNKNOWN)
				{
					_firstAsyncRow 		= _preliminaryRowCount;
					_firstAsyncRowTime	= now;
				}
	
				_lastAsyncRow = _preliminaryRowCount;

				// If this is the last row, then send the whole batch up.

				if (_preliminaryRowCount == maxRows)
				{
					// Reaching the maximum ends the result set as far as the view is concerned,
					// and everything pending is flushed.
					notifyEndOfResultSet();
				}
				else if (now - _firstAsyncRowTime > 50 * 5)
				{
					// Otherwise, pending rows are flushed at most about every 50 * 5 = 250
					// milliseconds, so the event thread gets batches instead of one event per row.
					_firstAsyncRowTime = now;
					callTableRowsInsertedOnAWTThread();
				}
			}
		}
	}

	/**
		This function contains the code that actually
		notifies the table model that more rows have been
		inserted.
	*/
	private void callTableRowsInsertedOnAWTThread()
	{
		SwingUtilities.invokeLater(
			new Runnable() 
			{
				// Runs on the Swing event thread, possibly after destroy, which the null check
				// below handles.
				public void run() 
				{ 
					// If the table is closed,
					// don't bother updating the screen

					if (_resultSet == null)
						return;

					boolean setColumnWidths = false;
					boolean fireRowsInserted = false;
					int firstRow = 0;
					int lastRow = 0;

					synchronized (ResultSetTableModel.this)
					{
						// If we already serviced this...
						if (_firstAsyncRow != UNKNOWN)
						{
							// The range is copied and cleared under the lock, so when several
							// runnables are queued each range is flushed once; later runnables
							// find UNKNOWN and fire nothing.
							fireRowsInserted = true;
							if (_firstAsyncRow == 1)
								setColumnWidths = true;

							firstRow  = _firstAsyncRow;
							lastRow   = _lastAsyncRow ;

							_firstAsyncRow = UNKNOWN;
							_lastAsyncRow  = UNKNOWN;
						}
					}

					// Column sizing and the insert event run after the lock is released, so Swing
					// listeners run without holding the model's lock.
					if (setColumnWidths)
						_nullAwareTable.setInitialColumnWidths();

					if (fireRowsInserted)
					{
						ResultSetTableModel.super.fireTableRowsInserted(
									firstRow,
									lastRow);
					}

					// When the worker has no fetch outstanding, notification 8 marks the current
					// batch as finished.
					int count = _workerThread.getFetchCount();
					
					if (count == 0)
					{
						// Indicate to the caller who called us to get
						// the next set of rows that that batch is over.

						_nullAwareTable.fireNotificationEvent(8);
					}
				}
			});
	}

	/**
		Interrupts a long-running query 
		and checkpoints.
	*/
	void interrupt()
	{
		// Force any un-inserted data out.

		notifyEndOfResultSet();

		// Pending rows are flushed and the count is fixed before the worker's current fetch is
		// aborted.
		if (_workerThread != null)
			_workerThread.abortFetch();
	}

	/**
		@returns true if we're still fetching.
	*/
	boolean isFetchInProgress()
	{
		boolean inProgress;

		// With no worker the result set is complete, so no fetch can be in progress.
		if (_workerThread != null)
			inProgress = _workerThread.getFetchCount() != 0;
		else
			inProgress = false;

		return inProgress;
	}
	
	/**
		Returns the scale of a column.
		@param column The column about which we want,
		              starting with 0.
		@returns The scale.
	*/
	int getColumnScale(int column)
	{
	    // Column indexes start at 0 here, the same numbering the table model uses.
	    return _resultSet.getColumnScale(column);
	}
	
	/**
		Returns the precision of a column.
		@param column The column about which we want,
		              starting with 0.
		@returns The precision.
	*/
	int getColumnPrecision(int column)
	{
	    return _resultSet.getColumnPrecision(column);
	}
	
	/**
		@param column The column about which we want,
		              starting with 0.
		@returns The column type.   See the SQL/ODBC/JDBC
		        standard for more details.
	*/
	int getColumnType(int column)
	{
	    return _resultSet.getColumnType(column);
	}
    
    private boolean dbgEnabled()
    {
        // Debug output from this model appears only when the "+Model" flag is enabled in
        // ResultSetTable.
        return ResultSetTable.dbgEnabled("+Model");
    }
}
