package com.sybase.aseplugin.sql;

import com.sybase.aseplugin.ASEUtils;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;

/**
 * ASResultSet class - code for handling a query result set <UL>
 */
public class ASResultSet {

    /**
     * Statement that produced _rSet. It is reassigned on every open or executeRPC and closed only
     * by close().
     */
    private ASConnection _asConn;
    private ResultSet _rSet;
    private PreparedStatement _sqlStatement;
    private int _nColumns;
    private boolean _isClosed;
    private boolean _moreResults;
    private boolean _isResultSet;
    private boolean _firstTime;
    private ResultSetMetaData _metaData;

    /** Constructor <UL>
     * @param conn Connection used by this result set.
     */
    public ASResultSet(ASConnection conn) 
    {
        _asConn = conn;
        // Starts closed. Only a successful open or executeRPC clears this, so finalize and
        // getNextResultSet do nothing before that.
        _isClosed = true;
        _rSet = null;
        _metaData =  null;
    }

    /** Release resources : overrides Object.finalize.
        - shouldn't be accessed directly
        - should be left to JVM's default garbage collector.  */
    @Override
    protected void finalize() throws SQLException {
        // Only sets that were opened and not yet closed are released here.
        if (_isClosed == false) {
            close();
        }
    }

    /**
     * Returns the number of columns in the result set
     * @return count of columns in result set
     */
    public int getColumnCount() {
        return _nColumns;
    }

    /** Open a result set for a query using the standard JDBC API.
     * <UL>
     * <LI> on error, throws SQLException
     * @param query SQL statement to query, update or edit the database.
     * @returns A result set
     */
    public ResultSet open(String query) throws SQLException {
        // Defaults: notify listeners and build a scrollable statement.
        return open(query, true, true);
    }

    /** Open a result set for a query using the standard JDBC API.
     * <UL>
     * <LI> on error, throws SQLException
     * @param query SQL statement to query, update or edit the database.
     * @param notifyOutput True if output is sent to the listeners after
        executing query.
     * @returns A result set
     */
    public ResultSet open(String query, boolean notifyOutput) throws SQLException {
        return open(query, notifyOutput, true);
    }

    /** Open a result set for a query using the standard JDBC API.
     * <UL>
     * <LI> on error, throws SQLException
     * @param query SQL statement to query, update or edit the database.
     * @param notifyOutput True if output is sent to the listeners after
        executing query; a forward-only set sends none.
        @param createScrollableResultSet Pass the resultset type and concurrency to JDBC statement
     * @returns A result set
     */
    public ResultSet open(String query, boolean notifyOutput, boolean createScrollableResultSet) throws SQLException {
        Connection conn = _asConn.getConnection();
        // Without a connection, nothing is announced or executed. Whatever _rSet held before is
        // returned unchanged, possibly null.
        if (conn == null) {
            return _rSet;
        }

        _asConn.notifySQLListenerForQuery(query);
        try {
            // The statement is prepared and executed only when validateQuery accepts the query.
            if(ASEUtils.validateQuery(query)){
            // A scroll-sensitive, read-only type is what lets beforeFirst below rewind the rows.
            // A forward-only set cannot be rewound, so its rows are not sent to the listener.
            _sqlStatement = (createScrollableResultSet) ? conn.prepareStatement(query,
                            ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)
                            : conn.prepareStatement(query);
             _rSet = _sqlStatement.executeQuery();
            } else {
                // Nothing runs, and the previous result is dropped rather than read again.
                close();
                return null;
            }
            if (_asConn.hasSQLListener() && notifyOutput && createScrollableResultSet) {
            StringBuffer errorBuf = new StringBuffer();
                _asConn.notifySQLListenerForOutput(_sqlStatement, errorBuf);
                // The listener may have read rows while producing output, so the cursor goes back
                // before the first row and callers see every row.
                _rSet.beforeFirst(); //scroll to first row
            } 
            _metaData = _rSet.getMetaData();
            _nColumns = _metaData.getColumnCount();
            _firstTime = false;
            _isClosed = false;
        } catch (SQLException se) {
            // Whatever the connection returns from its dead-link check is what gets thrown.
            throw _asConn.checkConnectionDead(se);
        }
        // Reached only on success. The early return and the throw above both skip the elapsed-time
        // notice.
        _asConn.notifySQLListenerForElapsedTime();
        return _rSet;
 
    }

    /**Execute stored procedure.
        @param spProcName Name of the stored procedure to be executed.
        @return result of store procedure in result set format.
     */
    public synchronized ResultSet executeRPC (String spProcName)
            throws SQLException
    {
        // JDBC escape syntax with an empty argument list, so only procedures without parameters
        // can be called. The name is inserted as given.
        String escfunc = "{call " + spProcName + "()}";

        // Unlike open, the call is announced before the connection check, and elapsed time is
        // reported even when there is no connection.
        _asConn.notifySQLListenerForQuery(escfunc);

        Connection conn = _asConn.getConnection();
        if (conn != null ) {
            try {
                // Default statement type, so the result is forward-only and beforeFirst, first and
                // last are not usable on it.
                _sqlStatement = conn.prepareCall(escfunc) ;
                _rSet         = _sqlStatement.executeQuery();
                
		_metaData = _rSet.getMetaData();
                _nColumns = _metaData.getColumnCount();
                _firstTime = false;
                _isClosed = false;
            } catch (SQLException se) {
                throw _asConn.checkConnectionDead(se);
            }
        }
        _asConn.notifySQLListenerForElapsedTime();

        return _rSet;
    }

    /** Close current result set.  */
    public void close() throws SQLException {

        // Statement errors are ignored so the result set is still released and the state is marked
        // closed.
        if (_sqlStatement != null)
            try {
                _sqlStatement.close();
                _sqlStatement = null;
            } catch (SQLException e) {}

        // Per JDBC, closing the statement already closed its result set, and a second close is a
        // no-op. An error here propagates and leaves _isClosed unchanged.
        if (_rSet != null) {
            _rSet.close();
            _rSet = null;
            _metaData = null;
        }
        _isClosed = true;
    }

    /** get the next row in the result set as an array <UL>
     * @return next row in the result set
     * <LI>throw SQLException  on error
     */
    public boolean getNextRow() throws SQLException {
        if (_firstTime) {
            getNextResultSet(true);
        }
        if (_rSet != null) {
            // Returns false when no result set is held.
            return _rSet.next();
        }
        return false;
    }

    /**
     * @return Result set meta data
    */
    public ResultSetMetaData getResultSetMetaData() throws SQLException {
        if (_firstTime) {
            getNextResultSet(true);
        }
        return _metaData;
    }


    /** Advance to next choice in a paramter set or move to the next result set
     * @param getNextResSet True : get the next result set too
     * @return True until the parameter set is exhausted
     */
    public boolean getNextResultSet(boolean getNextResSet)
            throws SQLException 
    {
        if (_isClosed)
            return(false);

        if (_firstTime) {
            // do nothing : _sqlStatement is already executed,
            // and getUpdateCount already returns the true result
            _firstTime = false;
        } else {
            // Per JDBC, this closes the current ResultSet and reports whether the next result is a
            // ResultSet.
            _isResultSet = _sqlStatement.getMoreResults();
        }

        // False means the current result is an update count. When requested, step once more to
        // reach a following result set.
        if (!getResultsAndMetadata()) {
            // if result was not a resultset, get the next one
            if (getNextResSet == true) {

                // Advance to the next result set, if any
                _isResultSet = _sqlStatement.getMoreResults();
                getResultsAndMetadata();
            }
        }
        // True while a result set or an update count was found. False once getUpdateCount reports
        // -1.
        return _moreResults;
    }
    /**
     * @return current row in the result set into an array of string
     */
    public String[] getColumnsAsArray() throws SQLException {
        // _nColumns comes from the last open or advance. It is 0 if nothing was opened, giving an
        // empty array.
        String[] columnArray = new String[_nColumns];
        for (int col = 0; col < _nColumns; col++) {
            columnArray[col] = getColumnString(col + 1);
        }
        return columnArray;
    }

    /**
     * @param name Name of the column
     * @return value of the column
     */
    public String getColumnString(String name) throws SQLException {

        // Labels are matched case-sensitively and the first match wins. An unknown name gives "",
        // the same as a SQL NULL.
        int columnCount = _metaData.getColumnCount();
        for (int i = 1; i <= columnCount; i++)
            if (_metaData.getColumnLabel(i).equals(name))
                return getColumnString(i);

        return "";
    }

    /**
     * @param columnNumber Index of the column
     * @return value of the requested column
     */
    public String getColumnString(int columnNumber) throws SQLException {

        String cb;

        if (_metaData.getColumnType(columnNumber) ==
                                     java.sql.Types.JAVA_OBJECT)
            // object columns are converted via toString()
            cb = String.valueOf(_rSet.getObject(columnNumber));
        else
            cb = _rSet.getString(columnNumber);

        // wasNull refers to the read just above, so it must come before any other getter call.
        if (!_rSet.wasNull()) {
            switch (_metaData.getColumnType(columnNumber)) {
                case java.sql.Types.DATE:
                {
                    Date d = _rSet.getDate(columnNumber);
                    DateFormat fmt = DateFormat.getDateInstance(DateFormat.MEDIUM);
                    cb = fmt.format(d);
                }
                break;
                // trim also strips leading whitespace, not only trailing blanks.
                case java.sql.Types.CHAR:          // trim trailing blanks
                {
                    cb = cb.trim();
                }
                break;
                case java.sql.Types.TIMESTAMP:
                {
                    Timestamp t = _rSet.getTimestamp(columnNumber);
                    // Short time style drops seconds and fractions.
                    DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.SHORT);
                    cb = fmt.format( t);
                }
                break;
                case java.sql.Types.TIME:
                {
                    java.sql.Time d = _rSet.getTime(columnNumber);
                    DateFormat fmt = DateFormat.getTimeInstance(DateFormat.SHORT);
                    cb = fmt.format( d);
                }
                break;
            }
        } else {
            // NULL and an empty value both come back as "".
            cb = "";  // replace 'null'
        }

        return(cb);
    }

    /**
     * @param columnNumber Index of the column
     * @return value of the requested column
     */
    public int getColumnInt(int columnNumber) throws SQLException {
        // Per JDBC, a SQL NULL reads as 0.
        return _rSet.getInt(columnNumber);
    }

    /**
     * @param columnName Name of the column
     * @return value of the requested column
     */
    public int getColumnInt(String columnName) throws SQLException {
        return _rSet.getInt(columnName);
    }

    /**
     * @param columnNumber Index of the column
     * @return value of the requested column
     */
    public long getColumnLong(int columnNumber) throws SQLException {

        return _rSet.getLong(columnNumber);
    }

    /**
     * @param columnNumber Index of the column
     * @return value of the requested column
     */
    public java.util.Date getColumnDate(int columnNumber) throws SQLException {
        // Timestamp is a java.util.Date subclass and is returned as is. A NULL gives null.
        return _rSet.getTimestamp(columnNumber);
    }

    // private functions

    /** get _metaData and _moreResults.  <UL>
     * @return true if result was a result set
     * <LI> throw SQLException  on error
     */
    private boolean getResultsAndMetadata()
            throws SQLException 
    {
        // Reset first so metadata from the previous result never survives an advance.
        _metaData = null;
        _moreResults = false;
        if (_isResultSet) {
            // Handle first result set
            _rSet = _sqlStatement.getResultSet();
            if (_rSet != null) {
                _metaData = _rSet.getMetaData();
                _nColumns = _metaData.getColumnCount();
                _moreResults = true;
            }
        }  else {
            // Per JDBC, -1 when the current result is not a ResultSet means no results remain.
            int n = _sqlStatement.getUpdateCount();
            if (n != -1) {
                _moreResults = true;
                return false;
            }
        }
        // True for a result set and for the end of results. Only an update count returns false.
        return true;
    }

    /** Return connection associated with this result set
     */
    public ASConnection getConnection()
    {
        return _asConn;
    }

    /**
     * Scroll methods need a scrollable set. executeRPC and open with createScrollableResultSet
     * false produce forward-only sets, where these throw.
     */
    public void beforeFirst() throws SQLException{
        _rSet.beforeFirst();
    }

    public void first() throws SQLException{
        _rSet.first();
    }
    public void last() throws SQLException{
        _rSet.last();
    }
    public int getRow () throws SQLException{
        return _rSet.getRow();
    }
}
