package com.sybase.aseplugin.sql;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;

/**
 *  Handles query results
 */

public class ASResultSet {
    private ASConnection _asConn;

    private ResultSet _rSet;

    private int _rsetCount;

    private PreparedStatement _sqlStatement;

    private int _nColumns;

    /**
     * Is this result set closed?
     */
    private boolean _isClosed;

    /**
     * are there more results to be gotten from ResultSet?
     */
    private boolean _moreResults;

    /**
     * Is the current results from a result set?
     */
    private boolean _isResultSet;

    /**
     * is this the first time a result set get is called
     */
    private boolean _firstTime;

    private ResultSetMetaData _metaData;

    /**
     * Constructor
     * @param connection - connection to use for the result set
     */
    public ASResultSet(ASConnection connection) {
        super();
        _asConn = connection;
        // Starting closed makes getNextResultSet return false and finalize skip close until an
        // open succeeds.
        _isClosed = true;
        _rsetCount = 0;
        _rSet = null;
        _metaData = null;
    }

    protected void finalize() throws SQLException {
        if (!_isClosed) {
            close();
        }
    }

    /**
     * Get number of columns
     * @return Returns the nColumns.
     */
    public int getColumnCount() {
        return _nColumns;
    }

    /**
     * Returns true only when a result carries warning 4078. It returns false for 4079, for any
     * SQLException, or when the results run out without either warning.
     */
    public synchronized boolean executeSPWithoutResultSet_EJB_UP(String sql) {

	Connection con = _asConn.getConnection();
        _asConn.notifySQLListeners(sql);
        if (con == null) {
            return false;
        }
        Statement s = null;
        try {
            s = con.createStatement();
            s.execute(sql);
            do {
	    try {
		//warning 4078 means true, warning 4079 means false
		if (s.getWarnings() != null) {
		    if (s.getWarnings().getErrorCode() == 4078) {
			return true;
		    } else if (s.getWarnings().getErrorCode() == 4079) {
			return false;
		    }
		}
	    } catch (SQLException sqle) {
		//failure reading the warnings counts as false
		if (sqle != null) {
		    return false;
		}
	    }
	    // Clearing here keeps a warning from one result from being read again while checking the
	    // next.
	    s.clearWarnings(); 
	    //advance first, then read the update count of the next result
            } while (s.getMoreResults() || s.getUpdateCount() != -1);

	} catch (SQLException exc) {
	    return false;
	} finally {
	    if (s != null) {
		try {
		    s.close();
		} catch (SQLException e) {
		    //ignore
		}
	    }
	}
       return false;
    }

    /**
     * Execute the query and open the result set
     * @param sql - The SQL to execute
     * @return ResultSet object
     * @throws SQLException
     */
    public synchronized ResultSet open(String sql) throws SQLException {
        return open(sql, true);
    }

    /**
     * Execute the query and open the result set
     * @param sql - The SQL to execute
     * @param notify - Is this query to be shown on the SQL log and/or Output?
     * @return ResultSet object
     * @throws SQLException
     */
    public synchronized ResultSet open(String sql, boolean notify)
            throws SQLException {

        _asConn.notifySQLListeners(sql);
        Connection con = _asConn.getConnection();
        // With no connection, nothing runs and the previously held _rSet is returned, which is
        // null on a fresh object.
        if (con != null) {
            try {
                //create the prepared statement with updatable result set
                _sqlStatement = con.prepareStatement(sql,
                        ResultSet.TYPE_SCROLL_INSENSITIVE,
                        ResultSet.CONCUR_UPDATABLE);
                //run the query
                _rSet = _sqlStatement.executeQuery();

                // Building the output reads _rSet to the end. The scroll-insensitive type
                // requested above is what lets beforeFirst rewind it for the caller.
                if (_asConn.hasSQLListeners() && notify) {
                    StringBuffer results = new StringBuffer();
                    String output = _asConn
                            .getResults(_sqlStatement, results);
                    //notify "out" listeners
                    _asConn.notifySQLOutListeners(output);

                    //reset result set since we used it to get the results
                    _rSet.beforeFirst();
                }
                _metaData = _rSet.getMetaData();
                _nColumns = _metaData.getColumnCount();

                // Because this is cleared rather than set, the first getNextResultSet after open
                // calls getMoreResults and moves past the result set returned here.
                _firstTime = false; // er, this isn't really first time
                _isClosed = false;
            } catch (SQLException e) {
                throw _asConn.checkConnectionDead(e);
            }
        }

        return _rSet;
    }

    /**
     * Execute the query as an rpc and open th eresult set
     * @param sql - rpc name (SQL generated here)
     * @return ResultSet object
     * @throws SQLException
     */
    public synchronized ResultSet executeRPC(String sql) throws SQLException {

        // For example, "myproc" becomes "{call myproc()}", a call with no arguments.
        sql = "{call " + sql + "()}";
        _asConn.notifySQLListeners(sql);
        Connection con = _asConn.getConnection();
        if (con != null) {
            try {
                //create the callable statement
                _sqlStatement = con.prepareCall(sql);
                //run the query
                _rSet = _sqlStatement.executeQuery();

                _metaData = _rSet.getMetaData();
                _nColumns = _metaData.getColumnCount();

                _firstTime = false; // er, this isn't really first time
                _isClosed = false;
            } catch (SQLException e) {
                throw _asConn.checkConnectionDead(e);
            }
        }

        return _rSet;
    }

    /**
     * close result set
     * @throws SQLException
     */
    public void close() throws SQLException {
        // The statement is closed before the result set. A failure closing the statement is
        // ignored, but a failure closing the result set propagates and leaves _isClosed false.
        if (_sqlStatement != null) {
            try {
                _sqlStatement.close();
                _sqlStatement = null;
            } catch (SQLException e) {
                //ignore
            }
        }
        if (_rSet != null) {
            _rSet.close();
            _rSet = null;
            _metaData = null;
        }
        _isClosed = true;
    }

    /**
     * Get next row in result set
     * @return true if more rows, false otherwise
     * @throws SQLException
     */
    public boolean getNextRow() throws SQLException {
        if (_firstTime) {
            //make sure first result set is positioned
            getNextResultSet(true);
        }

        //next element of the result set
        if (_rSet != null)
            return _rSet.next();
        else
            return false;
    }

    /**
     * Get metadata for result set gotten with last getNextRow or getNextResultSet
     * @return Returns the metaData.
     * @throws SQLException
     */
    public ResultSetMetaData getResultSetMetaData() throws SQLException {
        if (_firstTime) {
            //make sure first result set is positioned
            getNextResultSet(true);
        }
        return _metaData;
    }

    /**
     * Get next result set of query result
     * @param advanceIfEmpty - If result set has no data, should we advance until there is some
     * @return true if there is a result set, false if no more result sets
     * @throws SQLException
     */
    public boolean getNextResultSet(boolean advanceIfEmpty)
            throws SQLException {
        if (_isClosed) {
            return false;
        }
        if (_firstTime) {
            // first time through the loop, just get results
            // don't advance up the results as this could be
            // called before the first result set
            _firstTime = false;
        } else {
            //are there more results?
            //check type of current result
            _isResultSet = _sqlStatement.getMoreResults();
        }

        //get outputs and meta data for the current result set
        if (!getResultsAndMetadata() && advanceIfEmpty) {
            //current result is an update count, advance once more to get data
            _isResultSet =  _sqlStatement.getMoreResults();

            // Only one update count is skipped; if the next result is also an update count, it is
            // left as the current result.
            getResultsAndMetadata();
        }
        // This is true for an update count as well as for a result set, and false only once
        // results are exhausted.
        return _moreResults;
    }

    /**
     * Get columns from ResultSet as a String array
     * @return column array - empty strings for nulls
     * @throws SQLException
     */
    public String[] getColumnsAsArray() throws SQLException {
        String[] cols;
        // The column count comes from the result set last positioned by open, executeRPC or
        // getNextResultSet.
        int length = _nColumns;

        cols = new String[length];
        for (int r = 0; r < length; r++) {
            // column numbers start with 1 for result set
            cols[r] = getColumnString(r + 1);
        }
        return cols;
    }

    /**
     * get column from column name
     * @param colName
     * @return - column value
     * @throws SQLException
     */
    public String getColumnString(String colName) throws SQLException {
        //loop through columns and find matching name
        int count = _metaData.getColumnCount();
        for (int i = 1; i <= count; i++) {
            // The comparison is case-sensitive and the first matching label wins. A label that is
            // not found gives "", the same as a SQL NULL value.
            if (_metaData.getColumnLabel(i).equals(colName)) {
                return getColumnString(i);
            }
        }
        //name not found
        return "";
    }

    /**
     * get column as string from column index
     * @param colNum
     * @return basic string for most column types and formatted strings for date time and
     * date time types
     * @throws SQLException
     */
    public String getColumnString(int colNum) throws SQLException {
        // The value is read before wasNull, since wasNull reports on the last column read.
        String retStr = _rSet.getString(colNum);
        if (!_rSet.wasNull()) {
            //format returned result based on type
            switch (_metaData.getColumnType(colNum)) {
            case Types.CHAR:
                // trim also strips leading spaces, not just the padding.
                retStr = retStr.trim();
                break;
            case Types.DATE:
                Date dat = _rSet.getDate(colNum);
                // DateFormat uses the JVM default locale, so the text varies between machines.
                retStr = DateFormat.getDateInstance(DateFormat.MEDIUM).format(
                        dat);
                break;

            case Types.TIME:
                // The SHORT style drops seconds.
                java.sql.Time time = _rSet.getTime(colNum);
                retStr = DateFormat.getTimeInstance(DateFormat.SHORT).format(
                        time);
                break;

            case Types.TIMESTAMP:
                Timestamp timestamp = _rSet.getTimestamp(colNum);
                retStr = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                        DateFormat.SHORT).format(timestamp);
                break;
            }

        } else {
            //null object
            retStr = "";
        }

        return retStr;
    }

    /**
     * Get column as a int
     * @param colNum
     * @return
     * @throws SQLException
     */
    public int getColumnInt(int colNum) throws SQLException {
        // JDBC returns 0 for SQL NULL, so a null cannot be told apart from a stored zero here.
        return _rSet.getInt(colNum);

    }
    /**
     * Get column as a int
     * @param colName
     * @return
     * @throws SQLException
     */
    public int getColumnInt(String colName) throws SQLException {
        return _rSet.getInt(colName);

    }
    /**
     * Get column as a long
     * @param colNum
     * @return
     * @throws SQLException
     */
    public long getColumnLong(int colNum) throws SQLException {
        return _rSet.getLong(colNum);

    }
    /**
     * Get column as java date
     * @param colNum
     * @return
     * @throws SQLException
     */
    public java.util.Date getColumnDate(int colNum)
    throws SQLException {
        // A Timestamp is returned as a java.util.Date; it is null for SQL NULL.
        return _rSet.getTimestamp(colNum);

    }
    /**
     * get results and metadata for the current result of the query
     * @return false if the current result is an update count, true otherwise
     * @throws SQLException
     */
    private boolean getResultsAndMetadata() throws SQLException {

        // Resetting first means a position with neither a result set nor an update count leaves
        // metadata null and _moreResults false.
        _metaData = null;
        _moreResults = false;
        //are we at a result set?
        if (_isResultSet) {
            // The result set replaced here is not closed explicitly; getMoreResults, with its
            // default behaviour, has already closed the previous one.
            _rSet = _sqlStatement.getResultSet();
            if (_rSet != null) {
                //return result set if it is not null
                _metaData = _rSet.getMetaData();
                _nColumns = _metaData.getColumnCount();
                _moreResults = true;
            }
        } else if (_sqlStatement.getUpdateCount() != -1) {
            //sybase completes result sets with int that returns the number
            //of rows updates, this skips past those since they aren't
            //real rows
            _moreResults = true;
            return false;
        }
        // This is reached both for a result set and for the end of results; only _moreResults
        // tells them apart.
        return true;
    }

    /**
     * @return Returns the connection.
     */
    public ASConnection getConnection() {
        return _asConn;
    }

}
