package com.sybase.resultSetTable;

import com.sybase.util.Dbg;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Fetches rows for a ResultSetTable asynchronously on a background thread.
 */
public class DefaultWorkerThread extends Thread implements WorkerThread {

	/**
	 * _rowsToFetch, _quit and _abort are guarded by this object. _wakeup is a separate monitor, so
	 * sleeping never holds the lock that fetchRows and abortFetch need.
	 */
	protected ResultSetTable  _resultSetTable = null;
	protected boolean 	 	_quit = false;
	protected int    		_rowsToFetch = 0;
	protected boolean		_abort = false;
	protected Object 		_wakeup = new Object();

	/**
	 * Instantiate one of these.
	 */
	public static WorkerThread create(ResultSetTable rst) {
		if (rst == null) {
			throw new IllegalArgumentException("ResultSetTable cannot be null");
		}

		DefaultWorkerThread thread = new DefaultWorkerThread();
		thread._resultSetTable = rst;
		thread.setName("DefaultWorkerThread for ResultSetTable");
		thread.start();
		return thread;
	}

	public void run() {
		boolean fetch;

		for (;;) {

			// Anyone have anything to fetch for us?
			synchronized (this) {
				fetch = (_rowsToFetch != 0);
			}

			// Sleep until we get our next assignment or five seconds
			// pass, whichever comes first.

			if (!fetch) {
				try {
					synchronized (_wakeup) {
						// The timeout makes the loop recheck its flags even when a notify came
						// before this wait began.
						_wakeup.wait(5 * 1000);
					}
				} catch (InterruptedException e) {}
			}

			// Has the parent asked us to die?
			synchronized (this) {
				if (_quit) {
					break;
				}
			}

			while (true) {

				synchronized (this) {
					if ( (_rowsToFetch == 0) || _quit) {
						break;
					}
				}

                boolean ok;
				try {
                    // A SQLException ends the fetch. The table gets notifyFetcherException and
                    // then notifyEndOfResultSet.
                    ok = moveNext();
				} catch (SQLException e) {
					// If we get an exception, abort and let the table
					// deal with the exception; otherwise, we might loop
					// forever here.
                    ok = false;
                    _resultSetTable.notifyFetcherException(e);
				}

				if (!ok) {
					synchronized (this) {
						_rowsToFetch = 0;
					}
					_resultSetTable.notifyEndOfResultSet();
					break;
				}

				// At this point, row data can be examined. It represents
				// the current position of the cursor.
				synchronized (this) {
					// Abort is checked after the cursor moves but before readRowData, so the row
					// just reached is skipped, not read.
					if (_abort) {
						_abort = false;
						break;
					}
				}

				// Read the data of the current row
				_resultSetTable.readRowData();

				// Count the fetched row; notify the table when done
				synchronized (this) {
					// notifyFetcherIdle runs while this thread holds its own lock.
					_rowsToFetch--;
					if (_rowsToFetch <= 0) {
						_rowsToFetch = 0;
						_resultSetTable.notifyFetcherIdle();
						break;
					}
				}
			}

			// Do we loop or do we die?
			synchronized (this) {
				if (_quit) {
					break;
				}
			}
		}

		// Make sure no reference to the ResultSetTable is left
		// in this thread
		_resultSetTable = null;
	}

    /**
     * This method moves the cursor of the underlying ResultSetTable to the
     * next position, it returns 'true' if it was successful, false if there
     * is no result set or the cursor runs out of bounds.
     */
    protected boolean moveNext() throws SQLException {
        ScrollableResultSet rs = _resultSetTable.getScrollableResultSet();
        if (rs != null)
            return rs.next();
        else
            return false;
    }

	/**
	 * See interface docs.
	 */
	public void fetchRows(int count) {
		synchronized (this) {
			// Only raises the pending count. For example, with 50 pending, fetchRows(20) leaves
			// 50.
			if (count > _rowsToFetch)
				_rowsToFetch = count;
			_abort = false;
		}

		synchronized (_wakeup) {
			_wakeup.notify();
		}
	}

	/**
	 * See interface docs.
	 */
	public int getFetchCount() {
		synchronized (this) {
			return _rowsToFetch;
		}
	}

	/**
	 * See interface docs.
	 */
	public void abortFetch() {
		int save_row;
		// Clears the count under the lock and remembers whether rows were pending. Only then is
		// the statement cancelled.
		synchronized (this) {
			_abort = true;
			save_row = _rowsToFetch;
			_rowsToFetch = 0;
		}

		// Only interrupt fetch if we are currently doing a fetch.
		if (save_row != 0) {
			interruptFetch();
		}
	}

	/**
	 *  This code interrupts the current fetch by executing a "cancel"
	 *  on the statement of the underlying ResultSet, on a separate thread.
	 *  A failure to cancel is logged.
	 */
	protected void interruptFetch() {
		if (_resultSetTable != null) {
			ResultSet rs = _resultSetTable.getResultSet();
			try {
				final Statement s = rs.getStatement();
				if (s != null) {
					// The cancel runs on its own thread so abortFetch does not wait for the
					// driver. Errors from getting the statement are ignored.
					new Thread() {
								public void run() {
									try {
										s.cancel();
									} catch (SQLException e) {
										Dbg.printlnEx(e,
													  "Could not cancel statement "
													  + Integer.toHexString(
															  s.hashCode()));
									}
								}
							}.start();
				}
			} catch (Exception e) {}
		}
	}

	/**
	 * See interface docs.
	 */
	public void terminate() {
		// The worker stops at its next flag check. A row already being read is finished first.
		synchronized (this) {
			_quit = true;
		}

		synchronized (_wakeup) {
			_wakeup.notify();
		}
	}

	/**
	 *	Does the "+WorkerThread" debug name exist?
	 */
	private boolean dbgEnabled() {
		return ResultSetTable.dbgEnabled("+WorkerThread");
	}

}
