package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.quorum.QuorumStatus;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.SdDataSource;
import com.sybase.ua.util.MessageListener;

import java.io.File;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @exclude
 */
public class AseStopServer extends AseStopBase implements ISdConstants {
	/**
	 * Local server means the server we run the command line from
	 */
	private boolean localServer = true;

	private static final Log LOG = LogFactory.getLog(AseStopServer.class);

	/**
	 * stop an instance of ASE using create a JDBC connection to the given
	 * instance and shutting down that instance.
	 * 
	 * @param listener
	 * @param clusterName
	 * @param serverName
	 * @param user
	 * @param password
	 * @param installDir
	 * @param quorumDevice
	 * @param logFile
	 * @param outputFile
	 * @param interfacesPath
	 * @param quiet
	 * @param timeout
	 * @param noWait
	 * @return status, 0 on normal operation
	 */
	public int stopServer(MessageListener listener, String clusterName,
			String serverName, String user, String password, File installDir,
			File quorumDevice, File logFile, File outputFile,
			String interfacesPath, boolean quiet, int timeout,
			boolean noWait) throws SdClusterException {
		Message message = new Message(listener);
		int status;

		// Each step runs only if the previous one returned 0. Codes: 1 for a missing cluster or
		// server name, 9 if the host/port lookup fails, 8 for an unknown host, 4 or 5 from the
		// shutdown itself, 2 if the instance is still running after the wait, 8 if the wait is
		// interrupted.
		status = processArguments(message, clusterName, serverName, user, password, timeout);
		if (status != 0)
			return status;

		// This must run before checkIfLocal, because it stores the interfaces host through
		// setServerName and checkIfLocal reads it back.
		status = loadHostPort(message, clusterName, serverName, interfacesPath);
		if (status != 0)
			return status;

		status = checkIfLocal(message, serverName);
		if (status != 0)
			return status;

		status = stopServer(message, serverName, noWait);

		if (status == 0) {
			// Check for the server being stopped to be really stopped
			int seconds = 0;

			// The quorum is re-read on every poll, and polls are 5 s apart. The counter counts
			// polls, not seconds. With timeout 60 the limit is 60/5 = 12, so the loop gives up
			// with 2 on the 14th poll, after 13 sleeps (about 65 s).
			while (isInstanceRunning(listener, clusterName, serverName,
					installDir, quorumDevice, quiet, timeout)) {
				// A non-positive stored timeout allows no wait at all: an instance still running
				// on the first poll fails at once with 2.
				if (dataSource.getTimeoutInSeconds() <= 0) {
					// Timout 0 or negative
					status = 2;
					break;
				} else if (seconds > dataSource.getTimeoutInSeconds() / 5) {
					// took too long
					status = 2;
					break;
				} else {
					// log every 5 seconds telling the cluster has not been shutdown
					message.output(resourceBundle, "com.sybase.ase.sdcadmin.shutdown.instance.info",
						commandName, dataSource.getClusterName(),
						dataSource.getInstanceName(), new Integer(++seconds));
				}
				try {
					// test in 5 seconds again
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					status = 8;
					break;
				}
			}
		}

		if (status == 0) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.shutdown.instance.completed.info",
					commandName, dataSource.getClusterName(), serverName);
		} else {
			message.output(resourceBundle,"com.sybase.ase.sdcadmin.shutdown.instance.completed.error",
					commandName, dataSource.getClusterName(), serverName);
		}

		return status;
	}

	private boolean isInstanceRunning(MessageListener listener,
			String clusterName, String serverName, File installDir,
			File quorumDevice, boolean quiet, int timeout)
			throws SdClusterException {
		// An instance counts as running only if the quorum status marks it running and its pulse
		// flag is set. Instance ids are 1-based and the pulse array is 0-based, hence instanceId -
		// 1. If no cluster is defined, it counts as not running.
		Quorum quorum = getQuorum(message, new File(installDir, "lib"), quorumDevice);
		try {
			if (!quorum.isClusterDefined()) {
				return false;
			}

			QuorumStatus status = quorum.getQuorumStatus();
			int instanceId = quorum.getInstanceId(serverName);

			if (status.isRunning(instanceId)
					&& quorum.getInstancePulse()[instanceId - 1] == true)
				return true;
			else
				return false;

		} catch (QuorumException e) {
			// A quorum read error counts as not running, so the caller's wait loop ends without
			// changing its status.
			sendMessage(message, e, clusterName);
			return false;
		}
	}

	/**
	 * Check whether the host of the server is the local host
	 * 
	 * @param message
	 * @param serverName
	 * @return status
	 */
	private int checkIfLocal(Message message, String serverName) {
		// Check if host is the local host
		int status;
		try {
			// This is the host name that loadHostPort stored. localServer starts out true, and
			// this branch only sets it to true.
			if (isHostThisHost(dataSource.getServerName()))
				localServer = true;
			status = 0;
		} catch (UnknownHostException e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.servername.error",
					commandName, dataSource.getClusterName(), serverName);
			status = 8;
		}
		return status;
	}

	private int loadHostPort(Message message, String clusterName,
			String serverName, String interfacesPath)
			throws SdClusterException {
		interfacesHelper = new InterfacesHelper(interfacesPath);
		int status;

		try {
			String host = interfacesHelper.getHost(serverName);
			dataSource.setServerName(host);

			// A missing entry or a non-numeric port lands in the catch below and gives 9. The
			// helper is replaced on every call.
			int port = Integer.parseInt(interfacesHelper.getPort(serverName));
			dataSource.setPortNumber(port);
			status = 0;
		} catch (Exception e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.interfaces.hostport.error",
					commandName, clusterName, serverName);
			status = 9;
		}
		return status;
	}

	/**
	 * process and check arguments fir standardized API.
	 * 
	 * @param message
	 * @param clusterName
	 * @param serverName
	 * @param timeout
	 * @return
	 */
	private int processArguments(Message message, String clusterName,
			String serverName, String user, String password, int timeout) {
		// The cluster name is checked first because every later message carries it.
		if (clusterName == null || clusterName.equals("")) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.clustername.error",
					commandName, "", "");
			return 1;
		}
		dataSource.setClusterName(clusterName);

		if (serverName == null || serverName.equals("")) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.servername.error",
					commandName, clusterName, serverName);
			return 1;
		}
		dataSource.setDataserverName(serverName);

		dataSource.setUSER(user);
		dataSource.setPassword(password);

		try {
			// A non-positive timeout falls back to 60 seconds. If storing the timeout fails, only
			// a warning is shown and processing goes on.
			if (timeout > 0) {
				dataSource.setTimeoutInSeconds(timeout);
			} else {
				// Default to 60 seconds for this cluster
				dataSource.setTimeoutInSeconds(60);
			}
		} catch (Exception e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.timeout.warning",
					commandName, clusterName, serverName);
		}
		// Failures of the debug output are only warned about. Once both names pass, this method
		// returns 0.
		try {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.start.debug",
					getCommandName(), clusterName, serverName);
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.timeout.debug",
					commandName, clusterName, serverName, new Integer(
							dataSource.getTimeoutInSeconds()));
		} catch (Exception e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.showInfo.warn",
					commandName, clusterName, serverName);
		}
		return 0;
	}

	/**
	 * stop an instance of ASE.
	 * 
	 * @param message
	 * @param serverName
	 * @param nowait
	 * @return
	 */
	private int stopServer(Message message, String serverName, boolean nowait) {
		int status = 0;

		try {
			StopServerThread stopServerThread = new StopServerThread(message,
					dataSource, serverName, nowait);
			// run() is called directly, so the shutdown runs in the calling
			// thread and has completed when it returns.
			stopServerThread.run();
			// An SQLException inside run() is kept in ex and leaves status at its default 0. Any
			// other exception is reported here and gives 5.
			status = stopServerThread.status;
		} catch (Exception e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.server.stop.normal.error",
					commandName, dataSource.getClusterName(), dataSource
					.getInstanceName());
			status = 5;
		}

		return status;
	}

	class StopServerThread extends Thread {
		private boolean useDataConnection;
		private SdDataSource threadDatasource = null;
		private String stopServerName;
		private boolean nowait;
		private Message message = null;
		public Exception ex = null;
		// default to 0.
		int status = 0;

		public StopServerThread(Message message,
				SdDataSource threadDatasource, String stopServerName,
				boolean nowait) {
			this.threadDatasource = threadDatasource;
			this.stopServerName = stopServerName;
			this.nowait = nowait;
			useDataConnection = true;
			this.message = message;
		}

		/**
		 * This constructor leaves useDataConnection false, so run() does nothing and status stays
		 * 0.
		 */
		public StopServerThread(String stopServerName, boolean nowait) {
			this.stopServerName = stopServerName;
			this.nowait = nowait;
			useDataConnection = false;
		}

		@Override
		public void run() {
			if (useDataConnection) {
				try {
					// Connected to this instance, use shutdown command
					status = stopServerConnected(message, dataSource,
							stopServerName, nowait);
				} catch (SQLException e) {
					// not quite OK
					ex = e;
				}
			}
		}
	}

	/**
	 * shutdown a particular server elegantly using the "shutdown SERVER
	 * [WITH NOWAIT]" call.
	 * 
	 * @param message
	 * @param dataSource
	 * @param serverName
	 * @param nowait
	 * @return
	 */
	private int stopServerConnected(Message message, SdDataSource dataSource,
			String serverName, boolean nowait) throws SQLException {
		Connection connection = null;
		try {
			// A connection failure is reported using the exception's own message key and
			// arguments, and gives 4.
			connection = getJdbcConnection(dataSource);
		} catch (SdClusterException dphe) {
			message.output(resourceBundle, dphe.getMessage(), dphe.getArgs());
			return 4;
		}

		Statement statement;
		try {
			statement = connection.createStatement();
		} catch (SQLException e) {
			// This should not really happen, a new statement
			// should not cause an exception
			return 5;
		}

		// Execute shutdown ASE_SERVER command
		String sql = "shutdown " + serverName;
		// add a "with nowait" clause to the sql command if required
		if (nowait) {
			// For example, "shutdown ASE1" becomes "shutdown ASE1 with nowait".
			sql += " " + "with nowait";
		}
		LOG.debug("Cluster " + dataSource.getClusterName()
				+ " - Executing \"" + sql + "\" on instance "
				+ dataSource.getInstanceName());
		try {
			statement.execute(sql);
			statement.close();
		} catch (SQLException e) {
			// Ignore here that we inform the user of the fact we could not
			// stop the server, when we get here we will be in a race and if
			// the instance started us and the connection was broken, then
			// we will end up here
			LOG.debug("Connection terminated to the server.");
			return 0;
		}

		// Wait at most the configured timeout for the shutdown to happen
		LOG
		.debug("Connection is still active after shutdown instance request.");
		// Polls the connection once a second and returns 0 only once the server has closed it.
		// With timeout 60 it closes the connection itself and returns 5 on the 62nd check, after
		// about 61 s. An interrupt or a failing isClosed also gives 5.
		int seconds = 0;
		try {
			while (!connection.isClosed()) {
				if (seconds > dataSource.getTimeoutInSeconds()) {
					connection.close();
					return 5;
				}
				// log every second telling the cluster has not been shutdown
				message.output(resourceBundle, "com.sybase.ase.sdcadmin.shutdown.instance.info",
						commandName, dataSource.getClusterName(), dataSource.getInstanceName(),
						new Integer(++seconds));

				try {
					Thread.sleep(1000); // wait a second for shutdown
				} catch (InterruptedException e) {
					return 5;
				}

			}
		} catch (SQLException e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.sql.error",
					commandName, dataSource.getClusterName(), dataSource
					.getInstanceName(), sql, e.getMessage());
			return 5;
		}

		return 0;
	}

}
