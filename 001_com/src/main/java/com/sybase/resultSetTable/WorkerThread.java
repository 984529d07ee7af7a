package com.sybase.resultSetTable;

/**
 * Fetches the rows of a ResultSetTable in the background.
 */
public interface WorkerThread {

    /** Asks for at least this many more rows. */
    void fetchRows(int count);

    /** The number of rows still to fetch; 0 when idle. */
    int getFetchCount();

    /** Stops the fetch in progress. */
    void abortFetch();

    /** Ends the thread. */
    void terminate();
}
