/*
 * Registers and removes a companion server named with an "_XP" suffix for each instance of a
 * cluster, keeping two stores in step: sysservers rows, changed through sp_addserver and
 * sp_dropserver over one cluster JDBC connection, and interfaces file entries. For private
 * installations without LDAP, the interfaces entries are also copied to or removed from remote
 * nodes. The public entry points open a connection through getClusterJdbcConnection and return 4
 * when none is obtained. They finish through cleanUp, which reads bit flags to close the
 * connection and, after a failure, reverse the sysservers changes. Results are 0 on success, 5 for
 * SQL failures, 9 for interfaces failures and 10 for an exception while dropping interfaces.
 */
package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.IConstants;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.XMLCluster;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class that implements the addition of XP servers to sysservers and
 * interfaces for a given dataserver.
 * 
 * @exclude
 */
public class AseXPServer extends AseCfgBase implements ISdConstants,
		IConstants {
	private static final Log LOG = LogFactory.getLog(AseXPServer.class);

	/**
	 * Each flag is a distinct bit, so callers can OR them, for example 4 | 2 = 6 to roll back
	 * sysservers and then close the connection.
	 */
	private static final int CLEANUP_FLAG_INTERFACES = 1;
	private static final int CLEANUP_FLAG_JDBC_CONNECTION = 2;
	private static final int CLEANUP_FLAG_SYSERVERS = 4;

	/**
	 * Writes sysservers first and interfaces second. If the interfaces step fails, cleanUp is
	 * called with remove=false, which runs setAllSysserversEntry with add=false and drops the rows
	 * just added before the connection is closed.
	 */
	public int createXPServer(Message message, String clusterName,
			int timeoutInSeconds, String user, String password,
			String remoteUser, char[] remotePassword)
			throws ClusterConfigException {
		int status = 0;

		ICluster iCluster = XMLCluster.getICluster(clusterName);
		IServer[] servers = iCluster.getServersArray();

		Connection conn = getClusterJdbcConnection(message, iCluster,
				timeoutInSeconds, user, password);
		if (conn == null) {
			return 4;
		}

		status = setAllSysserversEntry(servers, conn, true);
		if (status != 0) {
			cleanUp(CLEANUP_FLAG_JDBC_CONNECTION, iCluster, servers, conn,
					false, remoteUser, remotePassword);
			return status;
		}

		status = addAllInterfaces(iCluster, servers, remoteUser, remotePassword);
		if (status != 0) {
			cleanUp(CLEANUP_FLAG_SYSERVERS | CLEANUP_FLAG_JDBC_CONNECTION,
					iCluster, servers, conn,
					false, remoteUser, remotePassword);
			return status;
		}

		cleanUp(CLEANUP_FLAG_JDBC_CONNECTION, iCluster, servers, conn, false,
				remoteUser, remotePassword);
		return status;
	}

	/**
	 * Mirrors createXPServer in reverse order: shutdownServer for each XP name, then sysservers
	 * rows are dropped, then interfaces entries are deleted. Rollback passes remove=true, so
	 * cleanUp re-adds the sysservers rows.
	 */
	public int dropXPServer(Message message, String clusterName,
			int timeoutInSeconds, String user, String password,
			String remoteUser, char[] remotePassword)
			throws ClusterConfigException {
		int status = 0;

		ICluster iCluster = XMLCluster.getICluster(clusterName);
		IServer[] servers = iCluster.getServersArray();

		Connection conn = getClusterJdbcConnection(message, iCluster,
				timeoutInSeconds, user, password);
		if (conn == null) {
			return 4;
		}

		LOG.info("Calling stopXPServer");
		for (int i = 0; i < servers.length; i++) {
			shutdownServer(conn, makeXPServerName(servers[i].getName()));
		}

		status = setAllSysserversEntry(servers, conn, false);
		if (status != 0) {
			cleanUp(CLEANUP_FLAG_JDBC_CONNECTION, iCluster, servers, conn,
					true, remoteUser, remotePassword);
			return status;
		}

		try {
			status = deleteAllInterfaces(iCluster, servers, remoteUser, remotePassword);
		} catch (Exception e) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
					commandName, iCluster.getName(), "", e.getMessage());
			cleanUp(CLEANUP_FLAG_SYSERVERS | CLEANUP_FLAG_JDBC_CONNECTION,
					iCluster, servers, conn,
					true, remoteUser, remotePassword);
			return 10;
		}
		if (status != 0) {
			cleanUp(CLEANUP_FLAG_SYSERVERS | CLEANUP_FLAG_JDBC_CONNECTION,
					iCluster, servers, conn,
					true, remoteUser, remotePassword);
			return status;
		}

		cleanUp(CLEANUP_FLAG_JDBC_CONNECTION, iCluster, servers, conn, true,
				remoteUser, remotePassword);
		return status;
	}

	/**
	 * Upper-cases before trimming, so " node1 " becomes "NODE1_XP". Every sysservers and
	 * interfaces lookup in this class goes through this name.
	 */
	public static String makeXPServerName(String serverName) {
		return serverName.toUpperCase().trim() + "_XP";
	}

	/**
	 * Which xp servers are defined in sysservers, indexed by instance id - 1
	 * 
	 * @param message
	 * @param clusterName
	 * @param timeout
	 * @param user
	 * @param password
	 * @return null if no connection could be made
	 */
	public Boolean[] isXPServerActive(Message message, String clusterName,
			int timeout, String user, String password) {
		// Stays null when no connection is made, so callers can tell "unknown" apart from "not
		// defined".
		Boolean[] result = null;

		ICluster iCluster = XMLCluster.getICluster(clusterName);
		IServer[] servers = iCluster.getServersArray();

		Connection conn = getClusterJdbcConnection(message, iCluster, timeout,
				user, password);
		if (conn != null) {
			// Sized by the cluster's maximum instance count and indexed by instance id - 1. Id 3
			// fills slot 2, and slots for ids with no configured server stay null.
			result = new Boolean[iCluster.getMaxInstances().intValue()];

			for (int i = 0; i < servers.length; i++) {
				String xpServer = makeXPServerName(servers[i].getName());

				// A non-null network name from sysservers is taken to mean the XP server is
				// defined.
				if (getSrvNetName(message, conn, xpServer) != null) {
					result[servers[i].getId().intValue() - 1] = Boolean.TRUE;
					LOG.debug("XPServer: " + xpServer + " was defined.");
				} else {
					result[servers[i].getId().intValue() - 1] = Boolean.FALSE;
					LOG.debug("XPServer: " + xpServer + " was not defined.");
				}
			}
			cleanUp(CLEANUP_FLAG_JDBC_CONNECTION, iCluster, servers, conn, false, null, null);
		}
		return result;
	}

	/**
	 * Replaces rather than duplicates: an existing entry is deleted first so the host and XP port
	 * are rewritten from the current server configuration.
	 */
	private int addInterfaces(ICluster iCluster, IServer iServer) {
		int status = 0;
		String xpServerName = makeXPServerName(iServer.getName());

		// The helper is created lazily and kept in a shared field, so later calls reuse the
		// interfaces path of the first cluster seen.
		if (interfacesHelper == null) {
			interfacesHelper = new InterfacesHelper(
					getInterfacePath(iCluster));
		}

		boolean existingEntry = false;
		status = 0;

		try {
			existingEntry = interfacesHelper.entryExists(xpServerName);
		} catch (Exception e) {
			message
					.output(
							resourceBundle,
							"com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
							commandName, iCluster.getName(), xpServerName, e
									.getMessage());
			return 9;
		}

		if (existingEntry) {
			try {
				interfacesHelper.deleteEntry(xpServerName);
			} catch (Exception e) {
				message
						.output(
								resourceBundle,
								"com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
								commandName, iCluster.getName(), xpServerName,
								e.getMessage());
				// A failed delete does not stop the add. Status stays 9 even if addEntry then
				// succeeds.
				status = 9;
			}
		}

		try {
			interfacesHelper
					.addEntry(xpServerName, iServer.getNode(), iServer
							.getXpServerPort());

		} catch (Exception e) {
			message
					.output(
							resourceBundle,
							"com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
							commandName, iCluster.getName(), xpServerName, e
									.getMessage());
			status = 9;
		}

		return status;
	}

	/**
	 * Add the required interface records for ASE
	 * 
	 * @param iCluster
	 * @param iServers
	 */
	private int addAllInterfaces(ICluster iCluster, IServer[] iServers,
			String remoteUser, char[] remotePassword) {
		int status = 0;

		// On the first failure, entries are deleted for every server in the array, including ones
		// not yet reached, and the loop stops. The remote block below still runs whatever the
		// local status.
		for (int i = 0; i < iServers.length; i++) {
			status = addInterfaces(iCluster, iServers[i]);

			if (status != 0) {
				deleteAllInterfaces(iCluster, iServers, remoteUser,
						remotePassword);
				break;
			}
		}

		// If cluster is private and no LDAP we save the entries for the remote
		// nodes.
		if (iCluster.getInstallationMode().equals("private")
				&& !iCluster.isLDAPconfigured()) {
			String localPath = getInterfacePath(iCluster);
			HashMap serverEntriesMap = new HashMap();

			for (int i = 0; i < iServers.length; i++) {
				List interfaceEntry = new ArrayList();
				String xpServerName = makeXPServerName(iServers[i].getName());

				// Each remote entry is a two-line list built from node and XP port. Node "hostA"
				// with port 5005 gives "query:hostA:5005:0" and "master:hostA:5005:0".
				interfaceEntry.add("query:"
						+ iServers[i].getNode()
						+ ":"
						+ iServers[i].getXpServerPort()
						+ ":0");

				interfaceEntry.add("master:"
						+ iServers[i].getNode()
						+ ":"
						+ iServers[i].getXpServerPort()
						+ ":0");

				serverEntriesMap.put(xpServerName, interfaceEntry);
			}
			InterfacesHelper.addToRemoteInterfaces(iCluster,
					serverEntriesMap, remoteUser, remotePassword, localPath);
		}

		return status;
	}

	/**
	 * The sysservers rollback runs before the connection is closed because it needs the open
	 * connection. With CLEANUP_FLAG_INTERFACES, remove=true re-adds entries and remove=false
	 * deletes them, so a flag always undoes the operation named by remove.
	 */
	private void cleanUp(int cleanUpFlag, ICluster cluster, IServer[] servers,
			Connection conn, boolean remove, String remoteUser,
			char[] remotePassword) {
		if ((cleanUpFlag & CLEANUP_FLAG_SYSERVERS) != 0) {
			try {
				setAllSysserversEntry(servers, conn, remove);
			} catch (Exception e) {
				// Tried to rollback, if we fail we can only log the error
				LOG.error(e);
			}
		}

		if ((cleanUpFlag & CLEANUP_FLAG_JDBC_CONNECTION) != 0) {

			try {
				conn.close();
			} catch (SQLException e) {
				// Not significant
				LOG.debug(e);
			}
		}

		if ((cleanUpFlag & CLEANUP_FLAG_INTERFACES) != 0) {
			if (remove) {
				addAllInterfaces(cluster, servers, remoteUser, remotePassword);
			} else {
				deleteAllInterfaces(cluster, servers, remoteUser,
						remotePassword);
			}
		}
	}

	/**
	 * An entry that does not exist is not an error and yields 0. Status 9 comes only from a failed
	 * lookup or delete.
	 */
	private int deleteInterfaces(ICluster iCluster, IServer iServer) {
		int status = 0;
		String xpServerName = makeXPServerName(iServer.getName());

		if (interfacesHelper == null) {
			interfacesHelper = new InterfacesHelper(
					getInterfacePath(iCluster));
		}

		boolean existingEntry = false;
		status = 0;

		try {
			existingEntry = interfacesHelper.entryExists(xpServerName);
		} catch (Exception e) {
			message
					.output(
							resourceBundle,
							"com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
							commandName, iCluster.getName(), xpServerName, e
									.getMessage());
			return 9;
		}

		if (existingEntry) {
			try {
				interfacesHelper.deleteEntry(xpServerName);
			} catch (Exception e) {
				message
						.output(
								resourceBundle,
								"com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
								commandName, iCluster.getName(), xpServerName,
								e.getMessage());
				status = 9;
			}
		}

		return status;
	}

	/**
	 * delete the required interfaces entry for ASE
	 * 
	 * @param iCluster
	 * @param iServers
	 */
	private int deleteAllInterfaces(ICluster iCluster, IServer[] iServers,
			String remoteUser, char[] remotePassword) {
		int status = 0;
		for (int i = 0; i < iServers.length; i++) {
			status = deleteInterfaces(iCluster, iServers[i]);

			if (status != 0) {
				// Restores only the servers whose entries were already deleted. A failure at i=2
				// re-adds entries for servers 0 and 1, and the failing server itself is left as it
				// is.
				for (int j = 0; j < i; j++) {
					addInterfaces(iCluster, iServers[j]);
				}
				break;
			}
		}

		// If cluster is private and no LDAP we remove the entries for the
		// remote nodes.
		if (iCluster.getInstallationMode().equals("private")
				&& !iCluster.isLDAPconfigured()) {
			String localInterfacesPath = getInterfacePath(iCluster);
			List remoteEntriesToDelete = new ArrayList();
			for (int i = 0; i < iServers.length; i++) {
				String xpServerNames = makeXPServerName(iServers[i].getName());
				remoteEntriesToDelete.add(xpServerNames);
			}
			InterfacesHelper.deleteFromRemoteInterfaces(iCluster,
					remoteEntriesToDelete, remoteUser, remotePassword,
					localInterfacesPath);
		}

		return status;
	}

	private int setSysserversEntry(Connection conn, IServer iServer,
			boolean add) {
		// Both directions are idempotent: adding an existing row or dropping a missing one returns
		// 0 without running SQL.
		String createXPServerName = makeXPServerName(iServer.getName());
		String netName = getSrvNetName(message, conn, createXPServerName);

		// no work to do
		if ((add && netName != null) || (!add && netName == null)) {
			return 0;
		}

		int status = 0;
		CallableStatement cs = null;
		try {
			if (add) {
				LOG
						.debug("AseXPServer - Preparing to modify syservers by calling sp_addserver for "
								+ createXPServerName
								+ " using an instance using a connection to "
								+ dataSource.getInstanceName() + ".");
				cs = conn
						.prepareCall("sp_addserver ?,?,?");
				cs.clearWarnings();
				cs.setString(1, createXPServerName);
				// Registers the XP name as an rpcserver whose network name equals the server name,
				// matching the interfaces entry written by addInterfaces.
				cs.setString(2, "rpcserver");
				cs.setString(3, createXPServerName);
			} else {
				LOG
						.debug("AseXPServer - Preparing to modify syservers by calling sp_dropserver for "
								+ createXPServerName
								+ " using an instance using a connection to "
								+ dataSource.getInstanceName() + ".");
				cs = conn
						.prepareCall("sp_dropserver ?");
				cs.clearWarnings();
				cs.setString(1, createXPServerName);
			}

			cs.executeUpdate();
			cs.close();
			cs = null;
			status = 0;
		} catch (SQLException e) {
			// The logged text rebuilds the call with its bound values, because the prepared SQL
			// alone only shows placeholders.
			if (add) {
				message.output(resourceBundle, "com.sybase.ase.sdcadmin.sql.error",
						commandName, dataSource.getClusterName(), dataSource
								.getInstanceName(),
						"sp_addserver ?,?,?(" + createXPServerName + ","
								+ "rpcserver" + ","
								+ createXPServerName + ")", e.getMessage());
			} else {
				message.output(resourceBundle, "com.sybase.ase.sdcadmin.sql.error",
						commandName, dataSource.getClusterName(), dataSource
								.getInstanceName(), "sp_dropserver ?("
								+ createXPServerName + ")", e.getMessage());
			}
			status = 5;
		}
		return status;
	}

	/**
	 * set the sysservers entry
	 * 
	 * @param iServers
	 * @param conn
	 * @param add
	 */
	private int setAllSysserversEntry(IServer[] iServers, Connection conn,
			boolean add) {
		// Stops at the first failure and returns its status. Rows already changed earlier in the
		// loop are left as they are here; reversing them is left to the caller's cleanUp flags.
		int status = 0;

		for (int i = 0; i < iServers.length; i++) {
			status = setSysserversEntry(conn, iServers[i], add);

			if (status != 0) {
				break;
			}
		}

		return status;
	}

	/**
	 * Uses the inherited timeoutInSeconds field rather than a parameter. It returns 0 whenever a
	 * connection is made, whatever setSysserversEntry reports.
	 */
	public int addXPServerToSysTable(ICluster iCluster, IServer iServer,
			String user, String password) {

		Connection conn = getClusterJdbcConnection(message, iCluster,
				timeoutInSeconds, user, password);
		if (conn == null) {
			return 4;
		}
		String createXPServerName = makeXPServerName(iServer.getName());
		String netName = getSrvNetName(message, conn, createXPServerName);
		if (netName == null) {
			setSysserversEntry(conn, iServer, true);
		}
		// The single server is wrapped in an array only because cleanUp takes one. With only the
		// connection flag set, the array is not read.
		cleanUp(CLEANUP_FLAG_JDBC_CONNECTION, iCluster, new IServer[] { iServer }, conn, false, null, null);

		return 0;
	}

	/**
	 * Works on a connection the caller owns and does not close it. Statuses from both steps are
	 * ignored and 0 is returned.
	 */
	int addXPServerInstance(Connection conn, IServer iServer,
			ICluster iCluster, String connectionUser) {
		int status = 0;
		setSysserversEntry(conn, iServer, true);
		addInterfaces(iCluster, iServer);

		return status;
	}

	int dropXPServerInstance(Connection conn, IServer iServer,
			ICluster iCluster, String connectionUser) {
		int status = 0;

		// Order matters: the XP server is shut down before its sysservers row and interfaces entry
		// are removed, matching dropXPServer.
		shutdownServer(conn, makeXPServerName(iServer.getName()));

		setSysserversEntry(conn, iServer, false);
		deleteInterfaces(iCluster, iServer);

		return status;
	}
}
