/*
 * Sets up and tears down the monitor servers of a shared-disk cluster, one per instance, each
 * named after its instance with an _MS suffix. Setup opens a JDBC connection to the cluster and
 * warns when mon_rpc_attach is missing. It then writes an interfaces entry for every monitor
 * server and a RUN_ start script into each instance's install directory, through the agent for
 * remote nodes of a private installation. Teardown works in reverse: interfaces entries first,
 * then run files, then each monitor server is shut down over the connection. Batch steps undo what
 * they already did when one fails, and results are integer codes: 0 success, 3 run file errors, 4
 * no connection, 9 and 10 interfaces errors, with the lazily built interfacesHelper shared by
 * every interfaces method.
 */
package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.IConstants;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.ua.AgentClient;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.ase.sdcadmin.util.XMLCluster;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AseMonitorServer extends AseCfgBase implements ISdConstants, IConstants {
	private static final Log LOG = LogFactory.getLog(AseMonitorServer.class);

	/*
	 * Cleanup flags
	 */
	private static final int CLEANUP_FLAG_JDBC_CONNECTION = 0x01;

	/**
	 * Set in a cleanUp mask to remove or restore the interfaces entries of all instances; the
	 * value 3 used by createMonitorServer selects this bit together with closing the connection.
	 */
	private static final int CLEANUP_FLAG_INTERFACES = 0x02;

	private static final int CLEANUP_FLAG_RUN_FILES = 0x04;

	/**
	 * Runs the full setup for every instance of the named cluster. It returns 4 without changes
	 * when no JDBC connection can be made. Otherwise it returns the first nonzero code of the
	 * interfaces step or the run file step, after closing the connection and deleting all
	 * interfaces entries.
	 */
	public int createMonitorServer(Message message, String clusterName,
			int timeoutInSeconds, String saUserName, String saPassword,
			String userName, char[] password) throws ClusterConfigException {

		int rc = 0;

		ICluster cluster = XMLCluster.getICluster(clusterName);
		IServer servers[] = cluster.getServersArray();

		Connection jdbcConnection = getClusterJdbcConnection(message, cluster,
				timeoutInSeconds, saUserName, saPassword);
		if (jdbcConnection == null)
			return 4;

		// A missing mon_rpc_attach procedure only produces a warning, and setup goes on.
		if (!isStoredProcedureAvailable(message, jdbcConnection, "mon_rpc_attach")) {
			message.output(resourceBundle, "sdcadmin.installmon.warn", commandName,
					cluster.getName(), "", "INSTALLMON");
		}

		rc = addAllInterfaces(cluster, servers, userName, password);
		if (rc != 0) {
			// Flag 3 closes the connection and, with addInterfaces false, deletes the interfaces
			// entries of every instance.
			cleanUp(3, cluster, servers, jdbcConnection, false, userName, password);
			return rc;
		}

		// Run files are written only once every interfaces entry is in place; createRunFiles
		// removes its own partial files before it returns an error.
		rc = createRunFiles(cluster, servers, saUserName, saPassword, userName,
				password);
		if (rc != 0) {
			cleanUp(3, cluster, servers, jdbcConnection, false, userName, password);
			return rc;
		}

		return rc;
	}

	/**
	 * Rewrites the run file of one instance using the inherited message and timeoutInSeconds
	 * fields; returns 4 when no connection is available and 0 otherwise.
	 */
	public int configureMonitorServer(ICluster cluster, IServer server,
			String saUserName, String saPassword) {

		Connection jdbcConnection = getClusterJdbcConnection(message, cluster,
				timeoutInSeconds, saUserName, saPassword);
		if (jdbcConnection == null)
			return 4;

		if (!isStoredProcedureAvailable(message, jdbcConnection,
				"mon_rpc_attach")) {
			message.output(resourceBundle, "sdcadmin.installmon.warn", commandName,
					cluster.getName(), "", "INSTALLMON");
		}

		String serverName = makeMonitorServerName(server.getName());
		// This run file gets the instance's own interfaces path, whereas createRunFiles writes
		// local files with the cluster-level path.
		createRunFile(cluster.getName(), serverName, cluster.getQuorum(),
				server.getAseHome(), server.getSybaseHome(), server.getName(),
				server.getInterfacesPath(), server.getMonitorServerLogFile(),
				saUserName, saPassword, message);
		return 0;
	}

	/**
	 * Adds the monitor server of one new instance using a connection the caller already holds; the
	 * method always returns 0.
	 */
	int addMonitorServerInstance(Connection jdbcConnection,
			IServer instanceServer, ICluster cluster, String userName,
			String password) {

		int rc = 0;

		if (!isStoredProcedureAvailable(message, jdbcConnection,
				"mon_rpc_attach")) {
			message.output(resourceBundle, "sdcadmin.installmon.warn", commandName,
					cluster.getName(), "", "INSTALLMON");
		}

		addInterfaces(cluster, instanceServer);

		String serverName = makeMonitorServerName(instanceServer.getName());
		createRunFile(cluster.getName(), serverName, cluster.getQuorum(),
				instanceServer.getAseHome(), instanceServer.getSybaseHome(),
				instanceServer.getName(), instanceServer.getInterfacesPath(),
				instanceServer.getMonitorServerLogFile(), userName, password,
				message);
		return rc;
	}

	/**
	 * Tears down the monitor servers of the named cluster in this order: interfaces entries, then
	 * run files, then shutdown.
	 */
	public int dropMonitorServer(Message message, String cName,
			String saUserName, String saPassword, String userName,
			char[] password) throws ClusterConfigException {

		int rc = 0;

		ICluster cluster = XMLCluster.getICluster(cName);
		IServer servers[] = cluster.getServersArray();

		try {
			deleteAllInterfaces(cluster, servers, userName, password);
		} catch (Exception e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
					commandName, cluster.getName(), "", e.getMessage());

			// Code 10 means no run file was removed and no server was shut down.
			return 10;
		}

		// deleteRunFiles always yields 0, so rc stays 0 unless the connection step returns 4.
		rc = deleteRunFiles(cluster, servers);

		Connection jdbcConnection = getClusterJdbcConnection(message, cluster,
				timeoutInSeconds, saUserName, saPassword);
		if (jdbcConnection == null)
			return 4;

		// Each monitor server is shut down by its _MS name over the cluster connection.
		for (int i = 0; i < servers.length; i++) {
			shutdownServer(jdbcConnection,
					makeMonitorServerName(servers[i].getName()));
		}
		return rc;
	}

	/**
	 * Removes one instance's monitor server using a caller-supplied connection; the method always
	 * returns 0.
	 */
	int dropMonitorServerInstance(IServer server, ICluster cluster,
			Connection conn) {

		int rc = 0;

		deleteInterfaces(cluster, server);

		String serverName = makeMonitorServerName(server.getName());
		String aseHome = server.getAseHome();
		if (aseHome == null) {
			// taking ASE_HOME from cluster, if not specified at instance level
			aseHome = cluster.getAseHome();
		}
		deleteRunFile(serverName, aseHome);

		shutdownServer(conn, serverName);

		return rc;
	}

	/**
	 * Make the monitor server name, given the server name
	 */
	public static String makeMonitorServerName(String serverName) {
		// Surrounding blanks are dropped first, so " inst1 " becomes "inst1_MS".
		return serverName.trim() + "_MS";
	}

	/**
	 * Reports, per instance slot, whether an interfaces entry exists for that slot's monitor
	 * server. The array has getMaxInstances slots indexed by instance id minus one, so ids must
	 * lie in 1..max, and slots with no defined instance stay null.
	 */
	public Boolean[] isMonitorServerActive(Message message, String cName)
			throws ClusterConfigException {

		ICluster cluster = XMLCluster.getICluster(cName);
		IServer servers[] = cluster.getServersArray();
		Boolean active[] = new Boolean[cluster.getMaxInstances().intValue()];

		for (int i = 0; i < servers.length; i++) {
			String monitorServer = makeMonitorServerName(servers[i].getName());
			if (interfacesHelper == null)
				interfacesHelper = new InterfacesHelper(
						getInterfacePath(cluster));
			boolean defined = false;
			// A lookup error is reported and the slot is then set to FALSE.
			try {
				defined = interfacesHelper.entryExists(monitorServer);
			} catch (Exception e) {
				message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
						commandName, cluster.getName(), monitorServer, e
								.getMessage());
			}
			;
			if (defined) {
				active[servers[i].getId().intValue() - 1] = Boolean.TRUE;
				LOG.debug("MonitorServer: " + monitorServer + " was defined.");
			} else {
				active[servers[i].getId().intValue() - 1] = Boolean.FALSE;
				LOG.debug("MonitorServer: " + monitorServer
						+ " was not defined.");
			}
		}
		return active;
	}

	/**
	 * Replaces the interfaces entry of one monitor server with one built from the instance's node
	 * and monitor port. If the lookup fails it returns 9 at once; a failed delete still lets the
	 * add run but leaves 9 as the result.
	 */
	private int addInterfaces(ICluster cluster, IServer server) {
		int rc = 0;
		String monitorServer = makeMonitorServerName(server.getName());
		if (interfacesHelper == null)
			interfacesHelper = new InterfacesHelper(getInterfacePath(cluster));
		rc = 0;
		boolean defined = false;
		try {
			defined = interfacesHelper.entryExists(monitorServer);
		} catch (Exception e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
					commandName, cluster.getName(), monitorServer, e
							.getMessage());
			return 9;
		}
		;
		// The old entry is removed first so the new node and port replace it.
		if (defined) {
			try {
				interfacesHelper.deleteEntry(monitorServer);
			} catch (Exception e) {
				message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
						commandName, cluster.getName(), monitorServer, e
								.getMessage());
				;
				rc = 9;
			}
		}
		try {
			interfacesHelper.addEntry(makeMonitorServerName(server.getName()),
					server.getNode(), server.getMonitorServerPort());
		} catch (Exception e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
					commandName, cluster.getName(), monitorServer, e
							.getMessage());
			rc = 9;
		}
		return rc;
	}

	/**
	 * Add interfaces for whole cluster
	 */
	private int addAllInterfaces(ICluster cluster, IServer servers[],
			String userName, char[] password) {

		// Adds entries instance by instance. On the first failure the entries of instances 0..i
		// are deleted again and that failure code is returned.
		int rc = 0;
		for (int i = 0; i < servers.length; i++) {
			rc = addInterfaces(cluster, servers[i]);
			if (rc != 0) {
				for (int j = 0; j <= i; j++)
					deleteInterfaces(cluster, servers[j]);
				break;
			}
		}
		// add into remote interfaces
		if (cluster.getInstallationMode().equals("private")
				&& !cluster.isLDAPconfigured()) {
			String aseInterfacesPath = getInterfacePath(cluster);

			// create an entry map for the remote interfaces
			HashMap aseEntryMap = new HashMap();
			// For a private installation without LDAP, each monitor server also gets query and
			// master lines in the remote interfaces; node hostA with port 5001 gives
			// query:hostA:5001:0 and master:hostA:5001:0.
			for (int i = 0; i < servers.length; i++) {
				String aseServerName = makeMonitorServerName(servers[i]
						.getName());
				List entries = new ArrayList();
				entries.add("query:" + servers[i].getNode() + ":"
						+ servers[i].getMonitorServerPort() + ":0");
				entries.add("master:" + servers[i].getNode() + ":"
						+ servers[i].getMonitorServerPort() + ":0");
				aseEntryMap.put(aseServerName, entries);
			}
			InterfacesHelper.addToRemoteInterfaces(cluster, aseEntryMap,
					userName, password, aseInterfacesPath);
		}

		return rc;
	}

	/**
	 * Close the JDBC connection and add or delete the interfaces entries of the
	 * whole cluster, as selected by the cleanup flags.
	 */
	private void cleanUp(int cleanUpFlags, ICluster cluster, IServer servers[],
			Connection jdbcConnection, boolean addInterfaces,
			String userName, char[] password) {
		// Bits are tested independently, so 3 does both steps and 1 only closes the connection.
		if ((cleanUpFlags & CLEANUP_FLAG_JDBC_CONNECTION) != 0) {
			try {
				jdbcConnection.close();
			} catch (SQLException e) {
				LOG.debug(e);
			}
		}

		if ((cleanUpFlags & CLEANUP_FLAG_INTERFACES) != 0) {
			// addInterfaces picks the direction: true re-adds all entries and false removes them.
			if (addInterfaces)
				addAllInterfaces(cluster, servers, userName, password);
			else
				deleteAllInterfaces(cluster, servers, userName, password);
		}
	}

	/**
	 * Delete the interfaces entry for a single server instance
	 */
	private int deleteInterfaces(ICluster cluster, IServer server) {

		// Returns 9 when the lookup or the delete fails, and 0 when there was nothing to delete.
		int rc = 0;

		String monitorServer = makeMonitorServerName(server.getName());
		if (interfacesHelper == null)
			interfacesHelper = new InterfacesHelper(getInterfacePath(cluster));
		boolean defined = false;
		try {
			defined = interfacesHelper.entryExists(monitorServer);
		} catch (Exception e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
					commandName, cluster.getName(), monitorServer, e
							.getMessage());
			return 9;
		}
		;
		if (defined) {
			try {
				interfacesHelper.deleteEntry(monitorServer);
			} catch (Exception e) {
				message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
						commandName, cluster.getName(), monitorServer, e
								.getMessage());
				;
				rc = 9;
			}
		}
		return rc;
	}

	/**
	 * Delete all interfaces entries for the given cluster
	 */
	private int deleteAllInterfaces(ICluster cluster, IServer servers[],
			String userNameLdap, char[] passwordLdap) {
		// On the first failed deletion every entry is added back, restoring the local interfaces
		// file; the remote deletion below runs either way.
		int rc = 0;

		for (int i = 0; i < servers.length; i++) {
			rc = deleteInterfaces(cluster, servers[i]);
			if (rc != 0) {
				addAllInterfaces(cluster, servers, userNameLdap, passwordLdap);
				break;
			}
		}
		if (cluster.getInstallationMode().equals("private")
				&& !cluster.isLDAPconfigured()) {
			// delete from remote interfaces
			List entries = new ArrayList();

			String aseInterfacesPath = getInterfacePath(cluster);

			// Remote entries are removed by name only, one _MS name per instance.
			for (int i = 0; i < servers.length; i++)
				entries.add(makeMonitorServerName(servers[i].getName()));

			InterfacesHelper.deleteFromRemoteInterfaces(cluster, entries,
					userNameLdap, passwordLdap, aseInterfacesPath);
		}
		return rc;
	}

	/**
	 * Create the run files for all server instances; remote instances of a
	 * private installation get theirs through the agent.
	 */
	private int createRunFiles(ICluster cluster, IServer servers[],
			String userName, String password, String userLdap,
			char[] passwordLdap) {
		// Holds the code of the last instance handled; it is 0 when all run files were written.
		int r = 0;

		String interfacesPath = getInterfacePath(cluster);

		for (int i = 0; i < servers.length; i++) {
			// Only a remote node in a private installation goes through the agent. Every other
			// instance, including remote ones in other modes, gets its file written here with the
			// cluster interfaces path.
			if (!PortUtil.isThisHost(servers[i].getNode())
					&& cluster.getInstallationMode().equals("private")) {
				/*
				 * create the run file on the remote node
				 */
				String node = servers[i].getNode();
				String agentPort = servers[i].getAgentPort();
				r = createRunFileOnRemoteHost(cluster, servers[i], node, agentPort,
						userName, password, userLdap, passwordLdap);
				if (r != 0) {
					// All run files of the cluster are removed, including ones never written;
					// deleteRunFile checks for existence first, so missing files are fine.
					deleteRunFiles(cluster, servers);
					return r;
				}
			} else {
				String serverName = makeMonitorServerName(servers[i].getName());
				r = createRunFile(cluster.getName(), serverName, cluster
						.getQuorum(), servers[i].getAseHome(), servers[i]
						.getSybaseHome(), servers[i].getName(),
						interfacesPath, servers[i].getMonitorServerLogFile(),
						userName, password, message);
				if (r != 0) {
					deleteRunFiles(cluster, servers);
					return r;
				}
			}
		}

		return r;
	}

	/**
	 * Delete the run files of all server instances.
	 */
	private int deleteRunFiles(ICluster cluster, IServer servers[]) {
		int r = 0;
		for (int i = 0; i < servers.length; i++) {
			// Uses the instance's own ASE home with no cluster fallback; since deleteRunFile
			// always returns 0, the loop never stops early.
			r = deleteRunFile(makeMonitorServerName(servers[i].getName()),
					servers[i].getAseHome());
			if (r != 0)
				break;
		}
		return r;
	}

	/**
	 * Asks the agent on the node to write the run file over JMX/RMI; any failure is logged,
	 * reported and returned as 3.
	 */
	private int createRunFileOnRemoteHost(ICluster cluster, IServer server,
			String node, String agentPort, String userName, String password,
			String userLdap, char[] passwordLdap) {

		String monitorserverNameExtension = "_MS";
		AgentClient aClient = new AgentClient();
		String agentUrl = "service:jmx:rmi:///jndi/rmi://" + node + ":"
				+ agentPort + "/agent";
		// The eleven values must match the eleven type names in sig by position; the listener slot
		// is passed as null.
		Object[] parms = new Object[] { monitorserverNameExtension,
				cluster.getName(), server.getName(), cluster.getQuorum(),
				server.getAseHome(), server.getSybaseHome(),
				server.getInterfacesPath(), server.getMonitorServerLogFile(),
				userName, password, null };
		String[] sig = new String[] { "java.lang.String", "java.lang.String",
				"java.lang.String", "java.lang.String", "java.lang.String",
				"java.lang.String", "java.lang.String", "java.lang.String",
				"java.lang.String", "java.lang.String",
				"com.sybase.ua.util.MessageListener" };

		try {
			aClient.setConnectionParamaters(agentUrl);
			// The agent login uses the LDAP user and password, with the char array turned into a
			// String.
			aClient.connect(cluster.getName(), node, userLdap, new String(
					passwordLdap));
			aClient.setAseClusterInstanceNumber(1);
			aClient.setAseClusterPluginVersion("15.0.1");
			aClient.invokeAseClusterMethod("createRunFile", parms, sig);
		} catch (Exception e) {
			System.out.println(e);
			LOG.error(e, e);
			message.output(resourceBundle, "runfile.monitorserver.io.error",
					commandName, cluster.getName(), server.getName(), e.getMessage());
			return 3;
		}
		return 0;
	}

	/**
	 * Create a run file for a single monitor server.
	 */
	public int createRunFile(String clusterName, String serverName,
			String quorum, String aseHome, String sybaseHome,
			String instanceName, String interfacesPath, String instanceServerLog,
			String userName, String password, Message message) {

		// Writes RUN_<serverName> under <aseHome>/install as a shell-style command, one option per
		// line joined by backslash continuations. It returns 0 on success, or 3 when writing or
		// chmod fails.
		int rc = 0;
		File sybaseHomeFile = new File(sybaseHome);
		File aseBinFile = new File(aseHome, "bin");
		File monitorServerFile = new File(aseBinFile, "monserver");
		File aseInstallFile = new File(aseHome, "install");
		File cfgFile;
		String logfile = null;
		String lineSeparator = System.getProperty("line.separator");

		// Any old file is removed and the new one is created owner-only before the password is
		// written into it.
		File runFile = makeRunfileName(serverName, aseHome);
		if (runFile.exists())
			deleteRunFile(serverName, aseHome);
		try {
			restrictToOwner(runFile);
			BufferedWriter out = new BufferedWriter(new FileWriter(runFile));
			out
					.write("##############################################################################"
							+ lineSeparator);
			out.write("#" + lineSeparator);
			out
					.write("#       Cluster Monitor Server RUN file for Sybase Adaptive Server Enterprise"
							+ lineSeparator);
			out.write("#" + lineSeparator);
			out
					.write("#               This file was generated by the cluster administration tools to"
							+ lineSeparator);
			out
					.write("#               define the startup of the backup server.\n");
			out.write("#" + lineSeparator);
			out.write("#       File generation data:" + lineSeparator);
			out.write("#               Cluster Name:" + clusterName
					+ lineSeparator);
			out.write("#               Instance Name:" + instanceName
					+ lineSeparator);
			out.write("#               Quorum Device:" + quorum
					+ lineSeparator);
			out.write("#               File Creation Date:"
					+ getDateTimeString() + lineSeparator);
			out.write("#               User: " + getUserName() + lineSeparator);
			out.write("#               Host: " + getHostName() + lineSeparator);
			out.write("#" + lineSeparator);
			out
					.write("##############################################################################"
							+ lineSeparator);
			out.write("#" + lineSeparator);
			out.flush();

			// The command starts with <aseHome>/bin/monserver, followed by the monitor server,
			// instance and login options.
			out.write(monitorServerFile.getAbsolutePath() + " \\"
					+ lineSeparator);
			out.write("-M" + serverName + " \\" + lineSeparator);
			out.write("-S" + instanceName + " \\" + lineSeparator);
			out.write("-U" + userName + " \\" + lineSeparator);
			out.write("-P" + password + " \\" + lineSeparator);

			/*
			 * Log file location
			 */
			if (instanceServerLog == null) {
				// With no log setting the log goes to <aseHome>/install/<serverName>.log, for
				// example /opt/ase/install/inst1_MS.log.
				logfile = aseInstallFile.getAbsolutePath() + "/" + serverName
						+ ".log";
			} else if (instanceServerLog.indexOf(File.separator) == -1) {
				// A bare file name without a separator is placed in the install directory.
				logfile = aseInstallFile.getAbsolutePath() + "/"
						+ instanceServerLog;
			} else {
				// A value containing a separator is used as given.
				logfile = instanceServerLog;
			}
			out.write("-l" + logfile + " \\" + lineSeparator);

			/*
			 * cfg-file location
			 */
			cfgFile = new File(aseInstallFile, serverName + ".cfg");
			out.write("-L" + cfgFile.getAbsolutePath() + " \\" + lineSeparator);

			/*
			 * interfaces
			 */
			if (interfacesPath != null && !interfacesPath.trim().equals("")) {
				// A null or blank path leaves out -i; otherwise the path is first converted by
				// getInterfacePathspec.
				interfacesPath = InterfacesHelper.getInterfacePathspec(interfacesPath);
				out.write("-i" + interfacesPath + " \\" + lineSeparator);
			}
			// The -m option ends the command, so it has no continuation and is followed by an
			// empty line.
			out.write("-m" + sybaseHomeFile + lineSeparator + lineSeparator);
			out.flush();
			out.close();
			try {
				// go-rwx,u+x removes group and other access and lets the owner execute the script.
				// An IOException from exec falls to the outer catch and also returns 3.
				Runtime.getRuntime().exec(
						new String[] { "chmod", "go-rwx,u+x", runFile.getAbsolutePath() });
			} catch (RuntimeException e) {
				message.output(resourceBundle, "runfile.monitorserver.chmod",
						commandName, clusterName, instanceName, e.getMessage());
				;
				return 3;
			}
		} catch (IOException e) {
			message.output(resourceBundle, "runfile.monitorserver.io.error",
					commandName, clusterName, instanceName, e.getMessage());
			;
			return 3;
		}
		return rc;
	}

	/**
	 * Create the file if needed and limit its access to the owner, since the
	 * run file holds the login password.
	 */
	private static void restrictToOwner(File file) throws IOException {
		// Access is first cleared for everyone and then granted back to the owner only. Execution
		// stays denied to all until the chmod in createRunFile.
		if (!file.exists())
			file.createNewFile();
		file.setReadable(false, false);
		file.setReadable(true, true);
		file.setWritable(false, false);
		file.setWritable(true, true);
		file.setExecutable(false, false);
	}

	private int deleteRunFile(String serverName, String aseHome) {

		File runFile = makeRunfileName(serverName, aseHome);
		if (runFile.exists())
			runFile.delete();
		return 0;
	}

	/**
	 * For serverName inst1_MS and aseHome /opt/ase the path is /opt/ase/install/RUN_inst1_MS.
	 */
	private File makeRunfileName(String serverName, String aseHome) {
		File runfile = null;
		// run files live in the install directory of ASE_HOME
		File aseInstallFile = new File(aseHome, "install");

		runfile = new File(aseInstallFile, "RUN_" + serverName);
		return runfile;
	}

	/**
	 * Gives the host name for the run file header, or <unknown> when the local host cannot be
	 * resolved.
	 */
	private static String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return "<unknown>";
		}
	}

	private static String getUserName() {
		return System.getProperty("user.name"); //$NON-NLS-1$
	}

	/**
	 * Gives the date and time in the default locale for the run file header.
	 */
	private static String getDateTimeString() {
		return DateFormat.getDateTimeInstance().format(
				Calendar.getInstance().getTime());
	}

}
