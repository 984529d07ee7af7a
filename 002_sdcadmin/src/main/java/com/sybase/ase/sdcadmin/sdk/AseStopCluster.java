package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ua.util.MessageListener;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Code to connect with JDBC and invoke the shutdown cluster command.
 *
 * <P>
 * This class implements a sybase JDBC connection to invoke the built in shutdown cluster command,
 * and to wait a defined amount of time for the servers to go down.
 *
 * </P> 
 */
public class AseStopCluster extends AseStopBase implements ISdConstants {

  private static final Log LOG = LogFactory.getLog(AseStopCluster.class);
 /**
  * The default constructor.
  */
  public AseStopCluster() {
    super();
  }

  /**
   * This method opens up a JDBC connection to the ASE cluster in order
   * to issue the ASE shutdown cluster command in order to perform an ASE
   * shutdown gracefully.
   *
   * @param listener The user msg listener.
   * @param cluster Wrapper containing the cluster name.
   * @param clusterName cluster name used to perform the JDBC shutdown command.
   * @param username used when connecting to the master node.
   * @param password used when connecting to the master node.
   * @param sybaseHomeDir Not used.
   * @param aseHomeDir Not used.
   * @param quorumDevice Not used.
   * @param ase Not used.
   * @param timeoutInSeconds seconds we will wait for the ASE servers to
   * shutdown (waiting on the ASE to close the JDBC connections to signal that
   * all the servers are down).
   * @param nowait Force database shutdown, even if users are logged in or
   * replication is in progress.
   * @param force Not used.
   *
   * @return 0 upon success 1 upon a missing cluster name 2 if the shutdown
   * did not finish in time 4 if no server was found 5 if the command failed.
   *
   * @throws SdClusterException Upon execution exceptions.
   */
  public int stopCluster(MessageListener listener,
          ICluster cluster,
          String clusterName,
          String username,
          String password,
          File sybaseHomeDir,
          File aseHomeDir,
          File quorumDevice,
          File ase,
          int timeoutInSeconds, // The time in seconds the shutdown cluster command will wait for the ASE servers to complete their shutdown.
          boolean nowait,
          boolean force) throws SdClusterException {
    int ret = 0;
    Message msg = new Message(listener);

    // The cluster name is required. 1 is returned before the data source is touched or any
    // connection is tried.
    if (cluster.getName() == null
            || cluster.getName().equals("")) {
      msg.output(resourceBundle,
              "com.sybase.ase.sdcadmin.input.clustername.error",
              commandName,
              "",
              "");
      return 1;
    }

    String domain = cluster.getName();

    // The cluster's own name is the default. A non-empty clusterName argument replaces it.
    dataSource.setClusterName(domain); // default.
    if (clusterName != null && !clusterName.equals("")) {
      dataSource.setClusterName(clusterName);
    }
    dataSource.setUSER(username);
    dataSource.setPassword(password);
    try {

      // A timeout of zero or below becomes 60 seconds. If setting it fails, only a warning is
      // given and the stop continues.
      if (timeoutInSeconds > 0) {
        dataSource.setTimeoutInSeconds(timeoutInSeconds);
      } else {
        dataSource.setTimeoutInSeconds(60);
      }
    } catch (Exception x) {
      msg.output(resourceBundle,
              "com.sybase.ase.sdcadmin.input.timeout.warning",
              commandName,
              domain,
              clusterName);
    }

    Connection conn = null;
    try {
      // A connection failure is reported using the exception's message key and arguments, and
      // returns 4.
      conn = getClusterJdbcConnection(msg, cluster, dataSource, clusterName);
    } catch (SdClusterException sdx) {
      msg.output(resourceBundle,
              sdx.getMessage(),
              sdx.getArgs());
      return 4;
    }

// If the command line settings are bad this is going to fail...
    try {
      // These messages are for display only; a failure here warns but never changes the result.
      msg.output(resourceBundle, "com.sybase.ase.sdcadmin.start.debug",
              getCommandName(),
              dataSource.getClusterName(),
              dataSource.getInstanceName());

      msg.output(resourceBundle, "com.sybase.ase.sdcadmin.timeout.debug",
              commandName,
              dataSource.getClusterName(),
              dataSource.getInstanceName(),
              new Integer(dataSource.getTimeoutInSeconds()));

    } catch (Exception x) {
      msg.output(resourceBundle,
              "com.sybase.ase.sdcadmin.showInfo.warn",
              commandName,
              domain,
              clusterName);
    }

    ret = 0;

    // A null connection counts as no server found (4), the same code as a failed connection.
    if (conn == null) {
      msg.output(resourceBundle,
              "com.sybase.ase.sdcadmin.noservers.info",
              commandName,
              dataSource.getClusterName(),
              "Any");
      ret = 4;

    } else {
      // Issue the shutdown cluster command.
      ret = stopCluster(listener, conn, nowait);
    }

    // Only 0 reports completion; every other code, including 2, reports the error message.
    if (ret == 0) {
      // Report the result.
      msg.output(resourceBundle, "com.sybase.ase.sdcadmin.shutdown.completed.info", commandName, dataSource.getClusterName(), dataSource.getInstanceName());
    } else {
      msg.output(resourceBundle, "com.sybase.ase.sdcadmin.shutdown.completed.error", commandName, dataSource.getClusterName(), dataSource.getInstanceName());
    }

    return ret;
  } // end stopCluster()

  /**
   * Issues the ASE shutdown cluster command on an open JDBC connection and
   * waits for the server to close the connection.
   *
   * @param listener The user msg listener.
   * @param conn JDBC connection to an active server.
   * @param nowait Force database shutdown, even if users are logged in or
   * replication is in progress.
   *
   * @return 0 upon success 2 if the shutdown did not finish in time 5 if the
   * command failed.
   */
  public int stopCluster(MessageListener listener,
          Connection conn,
          boolean nowait) {
    // The timeout is read from the shared dataSource. When this overload is called directly, it
    // uses whatever the data source holds at that moment.
    Message msg = new Message(listener);

    int ret = 0;
    Statement stmt = null;

    // Issue the ASE shutdown cluster command.
    try {
      // A failure to create the statement returns 5 with no user message.
      stmt = conn.createStatement();
    } catch (SQLException sqx) {
      return 5;
    }
    String cmd;
    if (nowait) {
      cmd = SHUTDOWN_CLUSTER + " " + NOWAIT;
    } else {
      cmd = SHUTDOWN_CLUSTER;
    }
    
    try {
      stmt.execute(cmd);
      stmt.close();
    } catch (SQLException sqx) {
      // JZ006 (lost connection) is expected while the servers shut down.
      String sqlState = sqx.getSQLState();
      if (!"JZ006".equalsIgnoreCase(sqlState)) {
        msg.output(resourceBundle,
                "com.sybase.ase.sdcadmin.sql.error",
                commandName,
                dataSource.getClusterName(),
                dataSource.getInstanceName(),
                cmd,
                sqx.getMessage());
        return 5;
      } // end is not JZ006 ...
    }

    // Polling runs once a second until the server closes the connection. The check uses ">", so a
    // 60 second timeout gives up only after 61 sleeps.
    int secsWaited = 0;
    try {
      // Wait for the server to close the connection; give up with 2 after
      // the timeout.
      while (!conn.isClosed()) {
        // A timeout of zero or below returns 2 at once and leaves the connection open.
        if (dataSource.getTimeoutInSeconds() <= 0) {
          return 2;
        }
        if (secsWaited > dataSource.getTimeoutInSeconds()) {
          // The connection is closed before giving up, so it is not left open after a timeout.
          conn.close();
          return 2;
        }
        // Update the GUI with the changing information
        secsWaited++;
        msg.output(resourceBundle,
                "com.sybase.ase.sdcadmin.shutdown.info",
                commandName,
                dataSource.getClusterName(),
                dataSource.getInstanceName(),
                new Integer(secsWaited));

        try {
          Thread.sleep(1000);
        } catch (InterruptedException ix) {
          // An interrupt during the wait counts as command failure 5.
          return 5;
        }
      } // end while !conn.isClosed()

    } catch (SQLException sqx) {
      // This covers SQLExceptions from isClosed or close during polling.
      msg.output(resourceBundle,
              "com.sybase.ase.sdcadmin.sql.error",
              commandName,
              dataSource.getClusterName(),
              dataSource.getInstanceName(),
              cmd,
              sqx.getMessage());
      return 5;
    }

    // ret is still 0 here; every failure has already returned.
    return ret;
  } // end stopCluster()
} // end AseStopCluster
