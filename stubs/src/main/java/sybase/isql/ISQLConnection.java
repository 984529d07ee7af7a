// Stand-in for the interactive SQL tool (not in the repository): its plug-in interface.
package sybase.isql;

import com.sybase.logon.AbstractConnectionInfo;

import java.sql.Connection;

/** One of the tool's connections. Its statements run on the connection's own worker thread. */
public interface ISQLConnection {
    Connection getJDBCConnection();

    AbstractConnectionInfo getConnectionInfo();

    /** Runs the task on the worker thread; with wait, returns once it has run. */
    void executeOnWorkerThread(Runnable task, boolean wait);
}
