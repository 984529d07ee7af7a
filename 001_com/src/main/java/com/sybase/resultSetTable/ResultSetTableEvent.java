package com.sybase.resultSetTable;

import java.util.EventObject;

/** This event is generated when the contents of the TableModel has changed,
 *  when a cell is edited or when the contents of a cell are about to be edited.
 *  It is also generated whenever an exception occurs, or when fetch block operations
 *  start or end. */
public class ResultSetTableEvent extends EventObject
{
    // Notification Types
    public final static int COPY                      = 0;
    public final static int EDIT                      = 1;
    public final static int INSERT                    = 2;
    public final static int DELETE                    = 3;
    public final static int UPDATE                    = 4;
    public final static int CANCEL                    = 5;
    public final static int SORT                      = 12;
    public final static int RESULT_SET_CACHED         = 6;
    public final static int FETCH_BLOCK_STARTED       = 7;
    public final static int FETCH_BLOCK_ENDED         = 8;
    public final static int FETCHING_INTERRUPTED      = 9;
    public final static int REFETCH_REQUIRED          = 10;
    public final static int SQL_EXECUTED               = 11;

    /** Exception generated during execution of a user's request. */
    protected Exception _exception;
    protected int       _row;
    protected int       _column;
    protected boolean   _ascend;
    protected int       _notificationId;
    protected String    _sql;


    /** Constructor accepting only a source ResultSetTable. */
    public ResultSetTableEvent(ResultSetTable source)
    {
        super(source);

        _exception = null;
        _row = -1;
    }

    /** Constructor accepting a source ResultSetTable and exception. */
    public ResultSetTableEvent(ResultSetTable source, Exception exception)
    {
        super(source);

        _exception = exception;
        _row = -1;
        _notificationId = -1;
    }

    /** Constructor accepting a source ResultSetTable and a row. */
    public ResultSetTableEvent(ResultSetTable source, int row)
    {
        super(source);

        _exception  = null;
        _row        = row;
        _notificationId = -1;
    }

    /** Constructor accepting a source ResultSetTable, column, and sort order. */
    public ResultSetTableEvent(ResultSetTable source, int column, boolean ascend)
    {
        super(source);

        _exception  = null;
        _row        = 0;
        _column     = column;
        _notificationId = -1;
        _ascend     = ascend;
    }

    /** Constructor accepting a source ResultSetTable, notification, and row. */
    public ResultSetTableEvent(ResultSetTable source, int notificationId, int row)
    {
        super(source);

        _notificationId = notificationId;
        _row = row;
    }


    /** Constructor accepting a source ResultSetTable and SQL. */
    public ResultSetTableEvent(ResultSetTable source, String sql)
    {
        super(source);

        _notificationId = SQL_EXECUTED;
        _sql    = sql;
    }

    /** Get the SQL associated with the event. */
    public  String  getSQL()
    {
        return _sql;
    }

    /** Return the exception associated with the event. */
    public  Exception getException()
    {
        return _exception;
    }

    /** Gets the row of the event. */
    public  int getRow()
    {
        return _row;
    }

    /** Gets the column of the event. */
    public  int getColumn()
    {
        return _column;
    }

    /** Gets the sort order of the event. */
    public  boolean isAscending()
    {
        return _ascend;
    }

    /** Gets the notification type. */
    public  int getNotificationId()
    {
        return _notificationId;
    }

    /** Return the exception message when viewed as a string. */
    public String   toString()
    {
        if ( _exception != null )
        { return _exception.getLocalizedMessage(); }
        else
        { return super.toString(); }
    }

}
