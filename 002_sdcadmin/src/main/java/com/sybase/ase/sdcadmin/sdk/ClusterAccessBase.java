package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.SdDataSource;
import com.sybase.ua.util.MessageListener;

import java.sql.Connection;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The "ClusterAccessBase" class contains helper methods when connecting to a
 * Sybase cluster.
 */
public abstract class ClusterAccessBase implements ISdConstants {
	/**
	 * The class logger.
	 */
	private static final Log LOG = LogFactory.getLog(ClusterAccessBase.class);

	/**
	 * Obtains a connection to the cluster
	 * 
	 * @param msgListener
	 *            The calling message listener.
	 * @param cluster
	 *            The cluster to connect to.
	 * @param userName
	 *            The username to use to connect to this cluster.
	 * @param password
	 *            The password to use when connecting to this cluster.
	 * @param timeOut
	 *            The maximum amount of time in seconds to try connecting.
	 * @return The java.sql.Connection to the cluster.
	 */
	public static Connection connectToCluster(MessageListener msgListener,
			ICluster cluster, String userName, String password, int timeOut) {
		// The cluster must not be null because its name is read before any check. The data source
		// is created before the name is validated.
		String clusterName = cluster.getName();
		SdDataSource ds = new SdDataSource();
		ds.setDataSourceName(clusterName + "_admin");
		String methodName = "ClusterAccessBase";
		ResourceBundle rb = ResourceBundle
				.getBundle("com.sybase.ase.sdcadmin.lang.Res");
		Message messageOut = new Message(msgListener);

		// A null or empty name reports an error and returns null without trying any server.
		if (clusterName == null || clusterName.equals("")) {
			messageOut.output(rb,
					"com.sybase.ase.sdcadmin.input.clustername.error",
					methodName, "", "");
			return null;
		}

		ds.setClusterName(clusterName);
		ds.setUSER(userName);
		ds.setPassword(password);

		// Any timeout of zero or less falls back to 60 seconds. If setting the timeout fails, a
		// warning is sent and the connection attempt still goes ahead.
		try {
			if (timeOut > 0)
				ds.setTimeoutInSeconds(timeOut);
			else
				ds.setTimeoutInSeconds(60);
		} catch (Exception e) {
			messageOut.output(rb,
					"com.sybase.ase.sdcadmin.input.timeout.warning", methodName,
					clusterName, "");
		}

		String path = SdClusterBase.getInterfacePath(cluster);
		LOG.debug("ConnectToCluster" + " - " + clusterName
				+ " - InterfacePath = " + path);

		Connection jdbcConnection = null;
		IServer[] currentServers = cluster.getServersArray();
		// Servers are tried in array order and the first non-null connection ends the loop. One
		// data source is reused, so each pass overwrites the dataserver, host and port. An empty
		// array returns null.
		for (int j = 0; j < currentServers.length; j++)
		{
			LOG.debug("ConnectToCluster" + " - " + clusterName
					+ " - Checking dataserver "
					+ currentServers[j].getName());
			
			ds.setDataserverName(currentServers[j].getName());
			ds.setServerName(currentServers[j].getHost());
			// This parse is outside the try, so a non-numeric query port throws out of the method
			// instead of moving on to the next server.
			ds.setPortNumber(Integer.parseInt(currentServers[j]
					.getQueryPort()));
			
			try {

				jdbcConnection = SdClusterBase.getJdbcConnection(ds);
				if (jdbcConnection != null )
				{
					LOG.debug("ConnectToCluster" + " - " + clusterName
							+ " - Successfully connected to dataserver "
							+ ds.getInstanceName() + " at "
							+ ds.getServerName() + ":" + ds.getPortNumber());
					break;
				}
				else
				{
					LOG.debug("ConnectToCluster" + " - " + clusterName
							+ " - Cannot connect to dataserver "
							+ ds.getInstanceName() + " at "
							+ ds.getServerName() + ":" + ds.getPortNumber());
				}

			} catch (SdClusterException e) {
				// A failure on one server is reported and the loop goes on to the next server.
				messageOut.output(rb, e.getMessage(), e.getArgs());
			} catch (Exception ex) {
				messageOut.output(rb,
						"com.sybase.ase.sdcadmin.sdk.jdbc.connect.debug",
						"connectToCluster", ds.getClusterName(), ds
								.getInstanceName(), ds.getServerName()
								+ ":"
								+ String.valueOf(ds.getPortNumber()), ds
								.getUser(), ex.getMessage());
			}
		}
		// This is null when no server returned a connection.
		return jdbcConnection;
	}
}
