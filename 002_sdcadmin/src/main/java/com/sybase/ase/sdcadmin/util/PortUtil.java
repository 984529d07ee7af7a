package com.sybase.ase.sdcadmin.util;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortUtil {
	private static Log log = LogFactory.getLog(PortUtil.class);
	/** A constant for the minimum port value. */
	public static final int MINIMUM_PORT_VALUE = 1025;
	/** A constant for the maximum port value */
	public static final int MAXIMUM_PORT_VALUE = 65535;
	/** A constant for the recommended port value. */
	public static final int RECOMMENDED_PORT_VALUE = 15000;
	/** A constant for the minimum ports required. */
	public static final int PORTS_REQUIRED = 5;
	private static final Log LOG = LogFactory.getLog(PortUtil.class);
	/**
	 * A method that generates and sets the port numbers for the servers.
	 * 
	 * @param cluster
	 *            The cluster.
	 * @param startBase
	 *            The starting port number of the assigned port range.
	 */
	public static void calculatePortNumbers(ICluster cluster,
			Integer startBase) {
		// A null or empty secondary interconnect means one interconnect, and secondary port starts
		// are left untouched.
		final boolean twoIcs;
		if (cluster.getSecondaryInterconnect() == null
				|| cluster.getSecondaryInterconnect().equals(""))
			twoIcs = false;
		else
			twoIcs = true;
		int primaryPortStart = startBase.intValue();
		final int ics = 1;
		final int portsPerIc = PORTS_REQUIRED * cluster.getMaxInstances()
				.intValue();

		// ics stays 1, so this block holds portsPerIc ports for each of maxInstances servers.
		int primaryPortEnd = primaryPortStart
				+ (portsPerIc * cluster.getMaxInstances().intValue() * ics)
				- 1;
		int secondaryPortStart = primaryPortEnd + 1;

		IServer[] servers = cluster.getServersArray();
		for (int serverctr = 0; serverctr < servers.length; serverctr++) {
			int serverId = servers[serverctr].getId();
			// Server ids are taken as 1-based. Id 1 starts exactly at startBase.
			servers[serverctr].setPrimaryPortStart(String
					.valueOf(primaryPortStart + (portsPerIc * (serverId - 1))));
			if (twoIcs)
				servers[serverctr].setSecondaryPortStart(String
						.valueOf(secondaryPortStart
								+ (portsPerIc * (serverId - 1))));
		}
	}

	/**
	 * A method to return the port end based on the max number of instances and
	 * port start.
	 * 
	 * @param maxInstances
	 *            The maximum number of instances in the cluster.
	 * @param portStart
	 *            The starting port number.
	 * @return The calculated ending port number.
	 */
	public static int calculatePortEnd(int maxInstances, int portStart) {
		// The number of port required = The maximum number of instances X 5
		// The port range of each server will be numbers ranging from portStart
		// to
		// portStart + (number of ports required)
		return portStart + (PORTS_REQUIRED * maxInstances) - 1;
	}
	/**
	 * A method to return the port end based on the max number of instances and
	 * port start.
	 * 
	 * @param maxInstances
	 *            The maximum number of instances in the cluster.
	 * @param portStart
	 *            The starting port number.
	 * @return The calculated ending port number.
	 */
	public static int calculatePortEnd(Integer maxInstances, String portStart) {
		// The number of port required = The maximum number of instances X 5
		final int portsRequiredPerInstance = PORTS_REQUIRED
				* maxInstances.intValue();
		// The port range of each server will be numbers ranging from portRange
		// to
		// portRange + (number of ports required)
		return Integer.parseInt(portStart) + portsRequiredPerInstance - 1;
	}
	/**
	 * A method that recommends the port strategy used for a cluster based on
	 * the node instance strategy.
	 * 
	 * @param cluster
	 *            The cluster whose port recommendation we want.
	 * @return
	 */
	public static int getRecommendedPortStrategy(ICluster cluster) {
		// Node instance strategies other than 1 and 2 return PORT_STRATEGY_UNKNOWN (0).
		int portStrategy = 0;
		final int nodeInstanceStrategy = cluster.getNodeInstanceStrategy();
		switch (nodeInstanceStrategy) {
		case 1:
			if (hasPrivateNetwork(cluster))
			{
				if (hasSecondaryNetwork(cluster)) {
					portStrategy = PORT_STRATEGY_PRIVATE_REPEATED;
				} else { // private network without a separate secondary network
					portStrategy = PORT_STRATEGY_PRIVATE_PRIM_SEC_UNIQUE;
				}
			} else // no private network
			{
				portStrategy = PORT_STRATEGY_PUBLIC_PRIM_SEC_REPEATED;
			}
			break;

		case 2:
			portStrategy = PORT_STRATEGY_PUBLIC_PRIM_SEC_UNIQUE;
		}
		return portStrategy;
	}
	/**
	 * A method that detects if all the servers in the cluster have repeated
	 * port number range.
	 * 
	 * @param cluster
	 *            The cluster to check.
	 * @return true if all the servers in the cluster have the same port range,
	 *         false otherwise.
	 */
	public static boolean isPortRangeRepeated(ICluster cluster) {
		boolean isRepeated = true;

		// single IC with no port assigned
		if (cluster.getSecondaryInterconnect() == null
				|| cluster.getSecondaryInterconnect().equals("")) {
			// Without a secondary interconnect the range never counts as repeated.
			isRepeated = false;
			return isRepeated;
		}

		IServer[] servers = cluster.getServersArray();
		// Needs at least one server, and numeric primary and secondary starts on every server
		// checked.
		int basePortNo = Integer.parseInt(servers[0].getPrimaryPortStart());
		for (int serverCtr = 0; serverCtr < servers.length; serverCtr++) {
			// Every server's primary and secondary start must equal server 0's primary start.
			if (basePortNo != Integer.parseInt(servers[serverCtr]
					.getPrimaryPortStart())
					|| basePortNo != Integer.parseInt(servers[serverCtr]
							.getSecondaryPortStart())) {
				isRepeated = false;
				break;
			}
		}
		return isRepeated;

	}
	/**
	 * A method that detects if the primary and secondary port numbers are
	 * unique across all servers.
	 * 
	 * @param cluster
	 *            The cluster to check.
	 * @return true if the port number ranges are unique among all servers,
	 *         false otherwise.
	 */
	public static boolean isPortPrimSecUnique(ICluster cluster) {
		boolean isPortPrimSecUnique = true;

		// single IC with no port assigned
		if (cluster.getSecondaryInterconnect() == null
				|| cluster.getSecondaryInterconnect().equals("")) {
			// Without a secondary interconnect this always returns true.
			return isPortPrimSecUnique;
		}

		IServer[] servers = cluster.getServersArray();
		// Only compares each server's primary start with its own secondary start, not across
		// servers.
		for (int serverCtr = 0; serverCtr < servers.length; serverCtr++) {
			if (Integer.parseInt(servers[serverCtr].getPrimaryPortStart()) == Integer
					.parseInt(servers[serverCtr].getSecondaryPortStart())) {
				isPortPrimSecUnique = false;
				break;
			}
		}
		return isPortPrimSecUnique;
	}
	public static boolean isPortAllUnique(ICluster cluster) {
		boolean twoics = false;
		boolean isPortAllUnique = true;
		if (cluster.getSecondaryInterconnect() != null
				&& !cluster.getSecondaryInterconnect().equals("")) 
			twoics = true;
		

		// Maps each port start string to the server that uses it.
		Hashtable portRanges = new Hashtable();
		IServer[] servers = cluster.getServersArray();
		for (int i = 0; i < servers.length; i++) {

			if (portRanges.containsKey(servers[i].getPrimaryPortStart())) {
				isPortAllUnique = false;
				break;
			} else if (twoics && portRanges.containsKey(servers[i].getSecondaryPortStart())) {
				isPortAllUnique = false;
				break;
			}

			portRanges.put(servers[i].getPrimaryPortStart(), servers[i]);
			if(twoics)
				portRanges.put(servers[i].getSecondaryPortStart(), servers[i]);
		}
		return isPortAllUnique;
	}
	/**
	 * A method that recommends the port strategy used by a cluster based on the
	 * current configuration.
	 * 
	 * @param cluster
	 *            The cluster to check.
	 * @return int
	 */
	public static int getCurrentPortStrategy(ICluster cluster) {
		boolean twoICs = false;
		int portStrategy = PORT_STRATEGY_UNKNOWN;
		boolean isRepeated = isPortRangeRepeated(cluster);
		boolean isPortPrimSecUnique = isPortPrimSecUnique(cluster);
		boolean isAllPortUnique = isPortAllUnique(cluster);
		boolean hasPrivateNetwork = hasPrivateNetwork(cluster);

		if (hasPrivateNetwork) 
			twoICs = hasSecondaryNetwork(cluster);
		
		// The order matters: later checks overwrite earlier ones. All-unique wins over
		// prim-sec-unique, which wins over private-repeated.
		if (isRepeated && hasPrivateNetwork)
			portStrategy = PORT_STRATEGY_PRIVATE_REPEATED;

		if (isPortPrimSecUnique) {
			if (hasPrivateNetwork)
				portStrategy = PORT_STRATEGY_PRIVATE_PRIM_SEC_UNIQUE;
			else
				portStrategy = PORT_STRATEGY_PUBLIC_PRIM_SEC_UNIQUE;
		}

		if (isAllPortUnique)
			portStrategy = PORT_STRATEGY_PUBLIC_PRIM_SEC_UNIQUE;
		return portStrategy;

	}
	public static int getPortsRequiredPerInstancePerInterconnect(ICluster cluster) {
		// Example: maxInstances 4 gives 20.
		return (PORTS_REQUIRED * cluster.getMaxInstances().intValue());
	}
	/**
	 * A method that calculates the port numbers for a server.
	 * 
	 * @param cluster
	 *            The cluster to check.
	 * @param server
	 *            The server to generate and set the port numbers for.
	 */
	public static void calculateInstancePortNumbers(ICluster cluster,
			IServer server) {
		final boolean hasTwoics;
		if (cluster.getSecondaryInterconnect() == null
				|| cluster.getSecondaryInterconnect().equals(""))
			hasTwoics = false;
		else
			hasTwoics = true;

		// Server 0 is the base for every strategy, so the cluster needs at least one server with a
		// numeric primary start.
		int portStrategy = getCurrentPortStrategy(cluster);
		IServer[] servers = cluster.getServersArray();
		// number of port rqreuired per icper server
		int portsRequiredPerIcPerInstance = getPortsRequiredPerInstancePerInterconnect(cluster);
		// use first port range as base
		int basePrimaryPortStart = Integer.parseInt(servers[0]
				.getPrimaryPortStart());
		int basePrimaryPortEnd = calculatePortEnd(cluster.getMaxInstances()
				.intValue(), servers[0].getPrimaryPortStart());
		int baseSecondaryPortStart = 0;
		int baseSecondaryPortEnd = 0;

		if (hasTwoics) {
			baseSecondaryPortStart = Integer.parseInt(servers[0]
					.getSecondaryPortStart());
			baseSecondaryPortEnd = calculatePortEnd(cluster.getMaxInstances()
					.intValue(), servers[0].getSecondaryPortStart());
		}
		int primaryPortStart = basePrimaryPortStart;
		int secondaryPortStart = baseSecondaryPortStart;



		switch (portStrategy) {
		case PORT_STRATEGY_UNKNOWN:
			int lastPortNumber = 0;
			// find the last port number used
			for (int servCtr = 0; servCtr < servers.length; servCtr++) {
				// Both port strings of every server are parsed here, so each must be numeric.
				int tempSPPortEnd = calculatePortEnd(cluster.getMaxInstances()
						.intValue(), servers[servCtr].getPrimaryPortStart());
				lastPortNumber = Math.max(lastPortNumber, tempSPPortEnd);
				int tempSecPortEnd = calculatePortEnd(cluster
						.getMaxInstances().intValue(), servers[servCtr]
						.getSecondaryPortStart());
				lastPortNumber = Math.max(lastPortNumber, tempSecPortEnd);
			}
			// start with the last port number +1
			primaryPortStart = lastPortNumber + 1;
			secondaryPortStart = primaryPortStart
					+ portsRequiredPerIcPerInstance + 1;
			lastPortNumber = secondaryPortStart
					+ portsRequiredPerIcPerInstance;
			break;

		case PORT_STRATEGY_PUBLIC_PRIM_SEC_UNIQUE:
			// do arithmetic from base
			final int serverId = server.getId();
			final int serv1Id = servers[0].getId().intValue();
			// Rebases from server 0's id to the target id. Example: 20 ports, server 0 id 2 at
			// 15020, target id 3: 15020 - 20 + 40 = 15040.
			final int offset = (serv1Id - 1) * portsRequiredPerIcPerInstance;
			basePrimaryPortStart = basePrimaryPortStart - offset
					+ (serverId - 1) * portsRequiredPerIcPerInstance;
			basePrimaryPortEnd = basePrimaryPortEnd - offset + (serverId - 1)
					* portsRequiredPerIcPerInstance;
			baseSecondaryPortStart = baseSecondaryPortStart - offset
					+ (serverId - 1) * portsRequiredPerIcPerInstance;
			baseSecondaryPortEnd = baseSecondaryPortEnd - offset
					+ (serverId - 1) * portsRequiredPerIcPerInstance;

			primaryPortStart = basePrimaryPortStart;
			secondaryPortStart = baseSecondaryPortStart;
			break;
		case PORT_STRATEGY_PUBLIC_PRIM_SEC_REPEATED:
		case PORT_STRATEGY_PRIVATE_PRIM_SEC_UNIQUE:
		case PORT_STRATEGY_PRIVATE_REPEATED:
			// Repeated and private strategies reuse server 0's starts unchanged.
			primaryPortStart = basePrimaryPortStart;
			secondaryPortStart = baseSecondaryPortStart;
			break;
		}
		server.setPrimaryPortStart(String.valueOf(primaryPortStart));
		// The secondary start is written only when a secondary interconnect is set.
		if (hasTwoics) {
			server.setSecondaryPortStart(String.valueOf(secondaryPortStart));
		}
	}

	/**
	 * Returns true as soon as any server's primary or secondary address resolves differently from
	 * its node name. Servers whose names fail to resolve are logged and skipped. An empty server
	 * list gives false.
	 */
	public static boolean hasPrivateNetwork(ICluster cluster) {
		boolean hasPrivateNetwork = false;
		IServer[] servers = cluster.getServersArray();
		for (int serverctr = 0; serverctr < servers.length; serverctr++) {
			InetAddress nodeAddr, primaryAddr, secAddr;
			try {
				nodeAddr = InetAddress.getByName(servers[serverctr].getNode());
				primaryAddr = InetAddress.getByName(servers[serverctr]
						.getPrimaryAddress());
				// With no secondary address, only the primary address is compared with the node.
				if (servers[serverctr].getSecondaryAddress() == null
						|| servers[serverctr].getSecondaryAddress().equals(""))
					if (nodeAddr.equals(primaryAddr))
						hasPrivateNetwork = false;
					else
						return true;
				else {
					secAddr = InetAddress.getByName(servers[serverctr]
							.getSecondaryAddress());
					if (nodeAddr.equals(primaryAddr)
							&& nodeAddr.equals(secAddr))
						hasPrivateNetwork = false;
					else
						return true;
				}

			} catch (UnknownHostException uhe) {
				System.out.println(uhe);
				log.error(uhe, uhe);
			}
		}
		return hasPrivateNetwork;
	}

	/**
	 * Returns true as soon as any server's primary and secondary addresses resolve to different
	 * addresses. It always returns false without a secondary interconnect.
	 */
	public static boolean hasSecondaryNetwork(ICluster cluster) {
		boolean hasSecondaryNetwork = false;
		if ((cluster.getSecondaryInterconnect() == null)
				|| (cluster.getSecondaryInterconnect().equals(""))) {
			return hasSecondaryNetwork;
		}
		IServer[] servers = cluster.getServersArray();
		for (int serverctr = 0; serverctr < servers.length; serverctr++) {
			InetAddress primaryAddr, secAddr;
			try {
				primaryAddr = InetAddress.getByName(servers[serverctr]
						.getPrimaryAddress());
				secAddr = InetAddress.getByName(servers[serverctr]
						.getSecondaryAddress());

				if (!primaryAddr.equals(secAddr))
					return true;
			} catch (UnknownHostException uhe) {
				System.out.println(uhe);
				log.error(uhe, uhe);
			}
		}
		return hasSecondaryNetwork;
	}
	
	/**
	 * Returns false if either name fails to resolve.
	 */
	public static boolean isSameHost(String hostname1, String hostname2) {
		InetAddress host1Addr = null, host2Addr = null;
		try {
			host1Addr = InetAddress.getByName(hostname1);
		} catch (UnknownHostException uhe1) {
			return false;
		}

		try {
			host2Addr = InetAddress.getByName(hostname2);
		} catch (UnknownHostException uhe) {
			return false;
		}

		return host1Addr.equals(host2Addr);
	}
	
	/**
	 * Compares against the single address returned by getLocalHost.
	 */
	public static boolean isThisHost(String hostname2) {
		InetAddress host1Addr = null, host2Addr = null;
		try {
			host1Addr = InetAddress.getLocalHost();
		} catch (UnknownHostException uhe1) {
			return false;
		}

		try {
			host2Addr = InetAddress.getByName(hostname2);
		} catch (UnknownHostException uhe) {
			return false;
		}

		return host1Addr.equals(host2Addr);
	}

	/**
	 * @param cluster
	 * 
	 * 
	 * @return the minimum port number assigned to servers of this cluster.
	 */
	public static int getMinimumPort(ICluster cluster) {
		// Stays Integer.MAX_VALUE when no server has a usable port of at least MINIMUM_PORT_VALUE.
		int minimumPort = Integer.MAX_VALUE;
		IServer[] servers = cluster.getServersArray();
		for (int serverCtr = 0; serverCtr < servers.length; serverCtr++) {
			minimumPort = getMinimumPort(minimumPort, servers[serverCtr]
					.getPrimaryPortStart());
			minimumPort = getMinimumPort(minimumPort, servers[serverCtr]
					.getSecondaryPortStart());
		}
		return minimumPort;
	}

	/**
	 * Null or non-numeric strings are logged and skipped, since parseInt throws
	 * NumberFormatException on both. Example: current 15000 and "1024" return 15000; "14000"
	 * returns 14000.
	 */
	private static int getMinimumPort(int minimumPort, String portStr) {
		int port = 0;
		try {
			port = Integer.parseInt(portStr);
		} catch (NumberFormatException e) {
			LOG.warn("Unable to convert the port number string " + portStr
					+ " to an integer.");
			return minimumPort; // ignore this port.
		}
		if (port < MINIMUM_PORT_VALUE)
			return minimumPort; // disregard any value below 1025.
		minimumPort = Math.min(minimumPort, port);
		return minimumPort;
	}

	/**
	 * This method is called to convert port strategy into meaningful string
	 * message
	 * 
	 * @return portStrategyStr
	 */
	public static String getPortStrategyString(ResourceBundle resourceBundle, int portStrategy) {
		// An unrecognised strategy code returns the empty string.
		String portStrategyStr = "";
		switch (portStrategy) {
		case PORT_STRATEGY_UNKNOWN:

			portStrategyStr = resourceBundle
					.getString("sdcadmin.diagnose.port.strategy.unknown");
			break;

		case PORT_STRATEGY_PUBLIC_PRIM_SEC_REPEATED:

			portStrategyStr = resourceBundle
					.getString("sdcadmin.diagnose.port.strategy.public.prim.sec.repeated");
			break;

		case PORT_STRATEGY_PUBLIC_PRIM_SEC_UNIQUE:

			portStrategyStr = resourceBundle
					.getString("sdcadmin.diagnose.port.strategy.public.prim.sec.unique");
			break;

		case PORT_STRATEGY_PRIVATE_REPEATED:

			portStrategyStr = resourceBundle
					.getString("sdcadmin.diagnose.port.strategy.private.repeated");
			break;

		case PORT_STRATEGY_PRIVATE_PRIM_SEC_UNIQUE:

			portStrategyStr = resourceBundle
					.getString("sdcadmin.diagnose.port.strategy.private.prim.sec.unique");
			break;
		}
		return portStrategyStr;
	}

	/** The port strategy code for the unknown port strategy. */
	public static final int PORT_STRATEGY_UNKNOWN = 0;
	/** The port strategy code for port strategy public prim sec repeated. */
	public static final int PORT_STRATEGY_PUBLIC_PRIM_SEC_REPEATED = 1;
	/** The port strategy code for port strategy public prim sec unique. */
	public static final int PORT_STRATEGY_PUBLIC_PRIM_SEC_UNIQUE = 2;
	/** The port strategy code for port strategy private repeated. */
	public static final int PORT_STRATEGY_PRIVATE_REPEATED = 3;
	/** The port strategy code for port strategy private prim sec unique. */
	public static final int PORT_STRATEGY_PRIVATE_PRIM_SEC_UNIQUE = 4;

}
