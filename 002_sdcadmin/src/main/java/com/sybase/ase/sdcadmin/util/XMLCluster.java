/*
 * Converts a cluster configuration (an ICluster and its IServer instances) to and from a JDOM tree
 * rooted at sybase/ase_sdc. On the writing side, getElement validates the cluster and emits
 * attributes, traceflags, backup server, devices and installation data. It then emits a nodes
 * element grouping instances by host and, for upgrades, a sibling server element;
 * getXMLClusterString serializes that tree. On the reading side, processInputFile and getICluster
 * parse XML and hand the root to getCluster, which fills a factory-made cluster. setClusterCommon
 * and getElementBase hoist values shared by all servers to the nodes level, and setEntryBase fills
 * them back per instance on read.
 */
package com.sybase.ase.sdcadmin.util;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.config.impl.EntryBase;
import com.sybase.ua.util.jdom.JDomUtil;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Element;

/**
 * Class to assist with processing of cluster XML data.
 * 
 */
public class XMLCluster {

	/**
	 * One logger shared by every static method; errors are logged here before the matching
	 * ClusterConfigException is thrown.
	 */
	private static Log log = LogFactory.getLog(XMLCluster.class);

	/**
	 * Written as the version attribute of every cluster element; getCluster never reads it back,
	 * so older files load the same way.
	 */
	private static final int CURRENT_VERSION = 6;
	// Attribute tags
	private static final String XML_VERSION = "version";
	private static final String XML_TYPE = "type";
	private static final String XML_VALUE = "value";
	private static final String XML_ID = "id";
	private static final String XML_NAME = "name";
	private static final String XML_SIZE = "size";
	private static final String XML_UNITS = "units";
	private static final String XML_STATUS = "status";
	private static final String XML_UID = "uid";
	private static final String XML_MODE = "mode";
	/**
	 * JDOM attribute lookups are case-sensitive, so a file must spell this mixed-case name exactly
	 * for getCluster to pick it up.
	 */
	private static final String XML_BOOTUID = "bootUid";
	private static final String XML_CONFIGUID = "configurationid";

	// Element tags
	private static final String XML_ROOT = "sybase";
	private static final String XML_ASE_SDC = "ase_sdc";
	private static final String XML_NODES = "nodes";
	/**
	 * Despite the heading, this and several neighbours (primary_protocol, primary_address,
	 * uaf_port, first_port, port_start, port, transport, path, usesLDAP, multiple, policy) are
	 * used as attribute names, not element names.
	 */
	private static final String XML_PUBLIC_ADDRESS = "public_address";
	private static final String XML_NODE = "node";
	private static final String XML_PRIMARY_PROTOCOL = "primary_protocol";
	private static final String XML_PRIMARY_ADDRESS = "primary_address";
	private static final String XML_PRIMARY_SPEC = "primary_spec";
	private static final String XML_UAF_PORT = "uaf_port";
	private static final String XML_BACKUPSERVER = "backupserver";
	private static final String XML_XPSERVER = "xpserver";
	private static final String XML_MONITORSERVER = "monitorserver";
	private static final String XML_LDAP = "usesLDAP";
	private static final String XML_SECONDARY_PROTOCOL = "secondary_protocol";
	private static final String XML_SECONDARY_ADDRESS = "secondary_address";
	private static final String XML_SECONDARY_SPEC = "secondary_spec";
	/**
	 * Carries the lowest port start found across all instances, computed by getFirstPort when
	 * writing.
	 */
	private static final String XML_FIRST_PORT = "first_port";
	private static final String XML_PROTOCOL_SPEC = "protocol_spec";
	private static final String XML_PORT_START = "port_start";
	private static final String XML_SYBASE_HOME = "sybase_home";
	private static final String XML_ASE_HOME = "ase_home";
	/**
	 * These three old-home elements live only under the server element, which exists only when an
	 * old server name is set for an upgrade.
	 */
	private static final String XML_OLD_SYBASE_HOME = "old_sybase_home";
	private static final String XML_OLD_ASE_HOME = "old_ase_home";
	private static final String XML_OLD_OCS_HOME = "old_ocs_home";
	private static final String XML_CONFIG_PATH = "config_path";
	private static final String XML_INTERFACES_PATH = "interfaces_path";
	private static final String XML_ENV_SHELL_PATH = "env_shell_path";
	private static final String XML_PORT = "port";
	private static final String XML_TRANSPORT = "transport";
	private static final String XML_DEVICE = "device";
	private static final String XML_INSTANCE = "instance";
	private static final String XML_INTERFACE = "interface";
	private static final String XML_DATABASE = "database";
	private static final String XML_LOGFILE = "logfile";
	private static final String XML_PATH = "path";
	private static final String XML_ADDL_RUN_PARAMS = "addl_run_params";
	private static final String XML_INSTALLATION = "installation";
	private static final String XML_POLICY = "policy";
	private static final String XML_MULTIPLE = "multiple";

	/**
	 * Written as the type attribute of env_shell_path; the reader ignores it.
	 */
	private static final String DEFAULT_SHELL = "sh";
	/**
	 * Type attribute of each per-instance database element; getCluster does not check it when
	 * reading.
	 */
	private static final String SYSTEM_TEMPORARY_DATABASE = "stdb";

	/**
	 * Every size is written in megabytes; toIntMB accepts k, g and t on input and treats any other
	 * unit string as megabytes.
	 */
	private static final String UNITS_MEGABYTES = "m";
	private static final String UNITS_KILOBYTES = "k";
	private static final String UNITS_GIGABYTES = "g";
	private static final String UNITS_TERABYTES = "t";

	/**
	 * The cluster and server elements are siblings under ase_sdc.
	 */
	private static final String XML_CLUSTER = "cluster";
	private static final String XML_SERVER = "server";
	private static final String XML_MAX_INSTANCES = "max_instances";
	private static final String XML_TRACEFLAGS = "traceflags";
	private static final String XML_TRACEFLAG = "traceflag";
	private static final String XML_DEVICES = "devices";
	private static final String XML_PAGE_SIZE = "page_size";
	/**
	 * Written as y or n; the reader treats only an exact "y" as true.
	 */
	private static final String XML_CHECK_ONLY = "check_only";

	// values for the <device type="X"> tag
	private static final String DEVICE_TYPE_QUORUM = "quorum";
	/**
	 * getCluster dispatches on these type values case-insensitively; a device with no type is
	 * instead keyed by its name for tempdb lookups.
	 */
	private static final String DEVICE_TYPE_MASTER = "master";
	private static final String DEVICE_TYPE_SYBSYSTEMPROCS = "sybsystemprocs";
	private static final String DEVICE_TYPE_SYSTEM = "system";
	private static final String DEVICE_TYPE_PCI = "pci";

	// values for the <device name="X>" tag
	public static final String DEVICE_NAME_QUORUM = "quorum";
	public static final String DEVICE_NAME_MASTER = "master";
	public static final String DEVICE_NAME_SYBSYSTEMPROCS = "sysprocsdev";
	public static final String DEVICE_NAME_SYSTEM = "systemdbdev";
	public static final String DEVICE_NAME_PCI = "pci";

	/**
	 * Written as the name of the database child of each system device; getCluster reads only the
	 * size and units of those children.
	 */
	public static final String DATABASE_NAME_MASTER = "master";
	public static final String DATABASE_NAME_SYBSYSTEMPROCS = "sybsystemprocs";
	public static final String DATABASE_NAME_SYSTEM = "sybsystemdb";
	public static final String DATABASE_NAME_PCI = "pcidb";

	/**
	 * Create/allocate JDom Element object that represents this ICluster object.
	 * 
	 * @return The JDom Element for this object.
	 * @throws ClusterConfigException
	 */
	public static Element getElement(ICluster cluster) throws ClusterConfigException {

		// Checks run in this order: cluster, name, maximum instances. The primary interconnect is
		// checked only after getElementDevices, so a missing tempdb device path or size is
		// reported before a missing interconnect.
		if (cluster == null) {
			log.error("XMLCluster - getElement() - was passed a cluster who's value is null.");
			throw new ClusterConfigException("sdcadmin.cluster.value.missing.error", "cluster object");
		}

		String name = cluster.getName();
		if (name == null || name.equals("")) {
			log.error("XMLCluster - getElement() - was not provided a named cluster.");
			throw new ClusterConfigException("sdcadmin.cluster.value.missing.error", "cluster name");
		}

		// Required because it is written unconditionally as the max_instances attribute.
		Integer maxInstances = cluster.getMaxInstances();
		if (maxInstances == null) {
			log.error("XMLCluster - getElement() - maxInstances was null.");
			throw new ClusterConfigException("sdcadmin.cluster.value.missing.error", "maximum instances");
		}

		// Setup of cluster XML data chunk
		Element elementCluster, element = null;
		// The same server array feeds device, first-port, common-value and node processing, so all
		// of them see the same instances in the same order.
		IServer[] servers = cluster.getServersArray();
		elementCluster = new Element(XML_CLUSTER).setAttribute(XML_NAME, name).setAttribute(XML_MAX_INSTANCES,
				maxInstances.toString()).setAttribute(XML_VERSION, String.valueOf(CURRENT_VERSION));

		// The cluster must also be an EntryBase or this cast throws. The traceflags element is
		// always added, even when empty.
		elementCluster.addContent(XMLCluster.getElementTraceflags((EntryBase) cluster));
		// A status of -1 means unset and the attribute is omitted; getCluster leaves status
		// untouched when the attribute is absent.
		if (cluster.getStatus() != -1) {
			elementCluster.setAttribute(XML_STATUS, String.valueOf(cluster.getStatus()));
		}
		if (cluster.getUid() != null) {
			elementCluster.setAttribute(XML_UID, cluster.getUid());
		}
		if (cluster.getBootUid() != null) {
			elementCluster.setAttribute(XML_BOOTUID, cluster.getBootUid());
		}
		if (cluster.getConfigUid() != null) {
			elementCluster.setAttribute(XML_CONFIGUID, cluster.getConfigUid());
		}
		// Up to two backupserver elements share this tag: one carries name and logfile, the next
		// carries multiple and policy. getCluster merges every backupserver child, and later
		// values win.
		if (cluster.getBackupServerName() != null) {
			element = new Element(XML_BACKUPSERVER);
			element.setAttribute(XML_NAME, cluster.getBackupServerName());
			if (cluster.getBackupServerLogFile() != null) {
				element.setAttribute(XML_LOGFILE, cluster.getBackupServerLogFile());
			}
			elementCluster.addContent(element);
		}
		// The multiple attribute is written only when true. On read, a policy alone also turns the
		// multiple flag on.
		if (cluster.areMultipleBackupServersPresent()) {
			element = new Element(XML_BACKUPSERVER);
			element.setAttribute(XML_MULTIPLE, String.valueOf(cluster.areMultipleBackupServersPresent()));
			if (cluster.getBackupServersPolicy() != null) {
				element.setAttribute(XML_POLICY, cluster.getBackupServersPolicy());
			}
			elementCluster.addContent(element);
		}
		// getElementDevices can throw when a tempdb device lacks a path or size, which aborts the
		// whole conversion.
		elementCluster.addContent(XMLCluster.getElementDevices(cluster, servers));

		// usesLDAP is written only when true; on read a missing attribute becomes false through
		// Boolean.valueOf(null).
		if (cluster.getInstallationMode() != null) {
			element = new Element(XML_INSTALLATION);
			element.setAttribute(XML_MODE, cluster.getInstallationMode());
			if (cluster.isLDAPconfigured()) {
				element.setAttribute(XML_LDAP, String.valueOf(cluster.isLDAPconfigured()));
			}
			elementCluster.addContent(element);
		}

		// the nodes Element
		String primaryInterconnect = cluster.getPrimaryInterconnect();
		// The primary interconnect is mandatory. The secondary one is optional, and an empty
		// string is only logged and still written, because the check at the attribute below is for
		// null only.
		if (primaryInterconnect == null) {
			log.error("XMLCluster - getElement() - cluster did not define a primary interconnect.");
			throw new ClusterConfigException("sdcadmin.cluster.value.missing.error", "primary interconnect");
		}
		String secondaryInterconnect = cluster.getSecondaryInterconnect();
		if (secondaryInterconnect == null || secondaryInterconnect.equals("")) {
			log.debug("XMLCluster - getElement() - cluster did not define a secondary interconnect.");
		}

		Element elementNodes = new Element(XML_NODES).setAttribute(XML_PRIMARY_PROTOCOL, primaryInterconnect);
		if (secondaryInterconnect != null) {
			elementNodes.setAttribute(XML_SECONDARY_PROTOCOL, secondaryInterconnect);
		}
		// For example, servers with primary/secondary starts 15100/15200 and 15000/15300 give
		// first_port 15000. A server with no secondary start contributes 0, making first_port 0.
		elementNodes.setAttribute(XML_FIRST_PORT, String.valueOf(XMLCluster.getFirstPort(servers)));

		// create the cluster object that contains data that is common
		// across all servers
		ICluster clusterCommon = XMLCluster.setClusterCommon(cluster, servers);

		// bind the node element to the elementCluster element
		Element elementNode = null;
		// setClusterCommon returns and mutates the cluster passed in, so serialization changes
		// that object's config, interfaces, run-parameter, home and shell values. With no default,
		// getElementBase writes every non-null common value onto the nodes element and returns
		// that same element.
		Element elementBase = XMLCluster.getElementBase(elementNodes, (EntryBase) clusterCommon, null);

		// determine what nodes we have
		TreeMap nodesTree = new TreeMap();
		// The TreeMap removes duplicate node names and orders them, so node elements come out
		// sorted by name. Servers without a node are logged and left out of the XML entirely.
		for (int index = 0; index < servers.length; index++) {
			String node = servers[index].getNode();
			if (node != null) {
				if (!nodesTree.containsKey(node)) {
					nodesTree.put(node, node);
				}
			} else {
				log.error("The instance " + servers[index].getName()
						+ " did not have a node/host name.  This will cause an incomplete XML representation. ");
			}
		}

		// create an Element for each of the identified nodes
		Iterator iterator = nodesTree.keySet().iterator();
		// For each node the full server list is scanned, so the cost grows with nodes times
		// servers.
		while (iterator.hasNext()) {
			elementNode = null;
			String node = (String) iterator.next();

			// add all of the servers for this node to the node Element
			for (int index = 0; index < servers.length; index++) {
				// skip if not a server we want
				if (!node.equalsIgnoreCase(servers[index].getNode())) {
					continue;
				}
				// Node-level attributes come from the first server found on this node; differing
				// addresses on later servers of the same node are not written. The public address
				// falls back to the node name, which the reader also does.
				if (elementNode == null) {
					// create the node Element
					elementNode = new Element(XML_NODE).setAttribute(XML_NAME, node).setAttribute(
							XML_PUBLIC_ADDRESS, servers[index].getPublicAddress() == null ? node : servers[index]
									.getPublicAddress());
					elementNode.setAttribute(XML_PRIMARY_ADDRESS, servers[index].getPrimaryAddress());
					if (servers[index].getSecondaryAddress() != null) {
						elementNode.setAttribute(XML_SECONDARY_ADDRESS, servers[index].getSecondaryAddress());
					}
					if (servers[index].getAgentPort() != null) {
						elementNode.setAttribute(XML_UAF_PORT, servers[index].getAgentPort());
					}
				}
				// create instance Element
				Element elementInstance = new Element(XML_INSTANCE).setAttribute(XML_ID,
						servers[index].getId().toString()).setAttribute(XML_NAME, servers[index].getName());

				// interface subElement
				elementInstance.addContent(new Element(XML_INTERFACE).setAttribute(XML_PORT,
						servers[index].getQueryPort())
						.setAttribute(XML_TRANSPORT, servers[index].getQueryTransport()));

				// A primary_spec is always written; secondary_spec only when the server has a
				// secondary port start, matching the reader, which accepts either being absent.
				Element elementProtocolSpec = new Element(XML_PROTOCOL_SPEC);
				Element elementProtocolSpecSubElement = new Element(XML_PRIMARY_SPEC).setAttribute(XML_PORT_START,
						servers[index].getPrimaryPortStart());
				elementProtocolSpec.addContent(elementProtocolSpecSubElement);
				if (servers[index].getSecondaryPortStart() != null) {
					elementProtocolSpecSubElement = new Element(XML_SECONDARY_SPEC).setAttribute(XML_PORT_START,
							servers[index].getSecondaryPortStart());
					elementProtocolSpec.addContent(elementProtocolSpecSubElement);
				}
				elementInstance.addContent(elementProtocolSpec);

				// backupserver subElement
				if (servers[index].getBackupServerPort() != null && servers[index].getQueryTransport() != null) {
					Element elementBackupserver = new Element(XML_BACKUPSERVER);
					if (clusterCommon.areMultipleBackupServersPresent() || clusterCommon.getBackupServersPolicy() != null) {
						if (servers[index].getBackupServerName() != null) {
							elementBackupserver.setAttribute(XML_NAME, servers[index].getBackupServerName());
							if (servers[index].getBackupServerLogFile() != null) {
								elementBackupserver.setAttribute(XML_LOGFILE, servers[index].getBackupServerLogFile());
							}
						}
					}
					elementBackupserver.setAttribute(XML_PORT, servers[index].getBackupServerPort());
					elementBackupserver.setAttribute(XML_TRANSPORT, servers[index].getQueryTransport());
					elementInstance.addContent(elementBackupserver);
				}

				// database subElement
				if (servers[index].getTempdbDeviceName() != null) {
					Element elementDatabase = new Element(XML_DATABASE)
							.setAttribute(XML_DEVICE, servers[index].getTempdbDeviceName())
							.setAttribute(XML_TYPE, SYSTEM_TEMPORARY_DATABASE)
							.setAttribute(XML_NAME, servers[index].getTempdbDbName())
							.setAttribute(XML_SIZE, servers[index].getTempdbDbSize()).setAttribute(XML_UNITS,
									UNITS_MEGABYTES);
					elementInstance.addContent(elementDatabase);
				}

				// logfile subElement
				if (servers[index].getLogFile() != null) {
					elementInstance.addContent(new Element(XML_LOGFILE).setAttribute(XML_PATH, servers[index]
							.getLogFile()));
				}

				// xpserver subElement
				if (servers[index].getXpServerPort() != null) {
					// xpserver and monitorserver reuse the instance's query transport instead of
					// holding one of their own.
					elementInstance.addContent(new Element(XML_XPSERVER).setAttribute(XML_PORT,
							servers[index].getXpServerPort()).setAttribute(XML_TRANSPORT,
							servers[index].getQueryTransport()));
				}

				// monitorserver subElement
				if (servers[index].getMonitorServerPort() != null) {
					Element elementMonitorServer = new Element(XML_MONITORSERVER);
					elementMonitorServer.setAttribute(XML_PORT, servers[index].getMonitorServerPort());
					elementMonitorServer.setAttribute(XML_TRANSPORT, servers[index].getQueryTransport());
					if (servers[index].getMonitorServerLogFile() != null) {
						elementMonitorServer.setAttribute(XML_PATH, servers[index].getMonitorServerLogFile());
					}
					elementInstance.addContent(elementMonitorServer);
				}

				// bind instance to node
				elementNode.addContent(XMLCluster.getElementBase(elementInstance, (EntryBase) servers[index],
						(EntryBase) clusterCommon));
			}

			// add the node to the nodes Element.
			elementBase.addContent(elementNode);
		}

		// bind the nodes to the cluster
		elementCluster.addContent(elementBase);

		// the server element
		Element elementServer = null;
		// The server element exists only for upgrades, marked by an old server name, and carries
		// the three old home locations.
		if (clusterCommon.getOldServerName() != null) {
			elementServer = new Element(XML_SERVER).setAttribute(XML_NAME, clusterCommon.getOldServerName()).setAttribute(
					XML_CHECK_ONLY, clusterCommon.isUpgradeCheck() ? "y" : "n");
			Element old_sybase_home = new Element(XML_OLD_SYBASE_HOME).setAttribute(XML_VALUE, clusterCommon
					.getOldSybaseHome());
			Element old_ase_home = new Element(XML_OLD_ASE_HOME).setAttribute(XML_VALUE, clusterCommon
					.getOldASEHome());
			Element old_ocs_home = new Element(XML_OLD_OCS_HOME).setAttribute(XML_VALUE, clusterCommon
					.getOldOCSHome());
			elementServer.addContent(old_sybase_home);
			elementServer.addContent(old_ase_home);
			elementServer.addContent(old_ocs_home);
		}

		// combine the cluster and server elements into a single ase_sdc
		// element
		// the cluster and server elements are the same level in the config
		// file
		Element sdcElement = new Element(XML_ASE_SDC);
		// The cluster and server elements are siblings under ase_sdc, which getClusterName and
		// getCluster expect.
		sdcElement.addContent(elementCluster);
		if (elementServer != null) {
			sdcElement.addContent(elementServer);
		}

		// create the top level Element
		Element sybaseElement = new Element(XML_ROOT);
		sybaseElement.addContent(sdcElement);

		return sybaseElement;
	}

	/**
	 * An empty server array leaves the cluster as it is. Otherwise each of six values is compared
	 * across all servers with isSame, and a value is copied to the cluster only if every server
	 * agrees. For example, sybase homes "/a" and "/b" keep the cluster's own value.
	 */
	private static ICluster setClusterCommon(ICluster cluster, IServer[] servers) {
		// get the data from the first server, and then verify that every server
		// really has the same data.
		// if a server does not match, the cluster value is left unchanged

		if (servers.length == 0) {
			return cluster;
		}
		String valueCluster = servers[0].getConfigFile();
		boolean isCluster = true;
		String valueInterfaces = servers[0].getInterfacesPath();
		boolean isInterfaces = true;
		String valueAddlRunParams = servers[0].getAddlRunParameters();
		boolean isAddlRunParams = true;
		String valueSybaseHome = servers[0].getSybaseHome();
		boolean isSybaseHome = true;
		String valueAseHome = servers[0].getAseHome();
		boolean isAseHome = true;
		String valueEnvShellPath = servers[0].getEnvShellPath();
		boolean isEnvShellPath = true;

		// Index 0 compares the first server with itself, which always matches. Once a flag turns
		// false, that value is no longer compared.
		for (int index = 0; index < servers.length; index++) {
			if (isCluster) {
				if (!XMLCluster.isSame(valueCluster, servers[index].getConfigFile())) {
					isCluster = false;
				}
			}
			if (isInterfaces) {
				if (!XMLCluster.isSame(valueInterfaces, servers[index].getInterfacesPath())) {
					isInterfaces = false;
				}
			}
			if (isAddlRunParams) {
				if (!XMLCluster.isSame(valueAddlRunParams, servers[index].getAddlRunParameters())) {
					isAddlRunParams = false;
				}
			}
			if (isSybaseHome) {
				if (!XMLCluster.isSame(valueSybaseHome, servers[index].getSybaseHome())) {
					isSybaseHome = false;
				}
			}
			if (isAseHome) {
				if (!XMLCluster.isSame(valueAseHome, servers[index].getAseHome())) {
					isAseHome = false;
				}
			}
			if (isEnvShellPath) {
				if (!XMLCluster.isSame(valueEnvShellPath, servers[index].getEnvShellPath())) {
					isEnvShellPath = false;
				}
			}
		}

		// add the valid common values to the cluster object
		if (isCluster && valueCluster != null && !valueCluster.equals("")) {
			cluster.setConfigFile(valueCluster);
		}
		if (isInterfaces && valueInterfaces != null && !valueInterfaces.equals("")) {
			cluster.setInterfacesPath(valueInterfaces);
		}
		if (isAddlRunParams) { // set even if it is null
			cluster.setAddlRunParameters(valueAddlRunParams);
		}
		if (isSybaseHome) {
			cluster.setSybaseHome(valueSybaseHome);
		}
		if (isAseHome) {
			cluster.setAseHome(valueAseHome);
		}
		if (isEnvShellPath) {
			cluster.setEnvShellPath(valueEnvShellPath);
		}

		return cluster;
	}

	/**
	 * Null-safe string equality in which two nulls count as equal. The comparison is
	 * case-sensitive.
	 */
	private static boolean isSame(String value1, String value2) {
		if (value1 == null && value2 == null) {
			return true;
		}

		if (value1 == null && value2 != null) {
			return false;
		}

		if (value1 != null && value2 == null) {
			return false;
		}

		if (value1.equals(value2)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the minimum over all primary and secondary port starts. A missing, empty or
	 * unparseable value counts as 0, so one such server forces the result to 0. An empty array
	 * returns Integer.MAX_VALUE.
	 */
	private static int getFirstPort(IServer[] servers) {
		int value = Integer.MAX_VALUE;

		for (int index = 0; index < servers.length; index++) {

			// primary
			String elementValue = servers[index].getPrimaryPortStart();
			if (elementValue == null || elementValue.equals("")) {
				log.error("XMLCluster - getElement() - cluster did not define a primary protocol start.");
				elementValue = "0";
			}
			String primaryPortStart = elementValue;

			// secondary
			elementValue = servers[index].getSecondaryPortStart();
			if (elementValue == null || elementValue.equals("")) {
				log.debug("XMLCluster - getElement() - cluster did not define a secondary protocol start.");
				elementValue = "0";
			}
			String secondaryPortStart = elementValue;

			// A parse failure leaves the value at 0 rather than skipping it, so it still takes
			// part in the minimum.
			int primaryValue = 0;
			try {
				primaryValue = Integer.parseInt(primaryPortStart);
			} catch (NumberFormatException nfe) {
				log.error("XMLCluster - getElement() - Unable to format the primary port start " + primaryPortStart);
			}

			int secondaryValue = 0;
			try {
				secondaryValue = Integer.parseInt(secondaryPortStart);
			} catch (NumberFormatException nfe) {
				log.error("XMLCluster - getElement() - Unable to format the secondary port start " + secondaryPortStart);
			}

			if (value > primaryValue) {
				value = primaryValue;
			}
			if (value > secondaryValue) {
				value = secondaryValue;
			}
		}

		return value;
	}

	/**
	 * Locate cluster name from the given root element.
	 * 
	 * @param rootElement
	 * @return The name of the cluster, or null if it is not present.
	 * @throws ClusterConfigException
	 */
	public static String getClusterName(Element rootElement) throws ClusterConfigException {
		// Returns null when the root is null or not named sybase (compared case-insensitively), or
		// when ase_sdc, cluster or the name attribute is missing; it does not throw in any of
		// these cases.
		String clusterName = null;

		if (rootElement != null && rootElement.getName().equalsIgnoreCase(XML_ROOT)) {
			Element sdcElement = rootElement.getChild(XML_ASE_SDC);
			if (sdcElement != null) {
				Element clusterElement = sdcElement.getChild(XML_CLUSTER);
				if (clusterElement != null) {
					clusterName = clusterElement.getAttributeValue(XML_NAME);
				}
			}
		}
		return clusterName;
	}

	public static ICluster processInputFile(String clusterName, String rootDir, File clusterFile)
			throws ClusterConfigException {
		Element rootElement = null;
		StringBuffer xmlBuffer = new StringBuffer();
		// The file is read in 2048-character chunks through FileReader, which uses the platform
		// default character set. Reading stops when read returns -1.
		char[] cbuf = new char[2048];
		int length = 0;

		try {
			FileReader in = new FileReader(clusterFile);
			length = 0;
			while (true) {
				length = in.read(cbuf);
				if (length > 0) {
					xmlBuffer.append(String.copyValueOf(cbuf, 0, length));
				}
				if (length <= 0) {
					in.close();
					break;
				}
			}

			String xml = xmlBuffer.toString();
			log.debug("The add instance XML is as follows: " + xml);

			rootElement = JDomUtil.getDocument(xml).getRootElement();

			// validate that the cluster name, as specified by the command line
			// argument
			// matches that what was specified in the XML file.
			try {
				// A name mismatch throws inside this try block and is caught just below, so
				// loading continues with the command-line name; a null XML name is not compared at
				// all.
				String clusterNameXML = XMLCluster.getClusterName(rootElement);
				if (clusterNameXML != null && !clusterNameXML.equalsIgnoreCase(clusterName)) {
					throw new ClusterConfigException("command.error.create.cluster.file.name.nomatch", clusterName,
							clusterNameXML, clusterFile.getAbsolutePath());
				}
			} catch (ClusterConfigException e) {
				log.equals(e);
				// intended bit bucket
			}

			try {
				// Because the cluster is created with the command-line name, getCluster keeps that
				// name and ignores the one in the XML. A failure here is rewrapped without its
				// detail and then caught by the outer handler.
				ICluster cluster = XMLCluster.getCluster(ClusterConfigFactory.createCluster(clusterName), rootElement);
				cluster.dump();
				return cluster;
			} catch (ClusterConfigException e) {
				throw new ClusterConfigException("command.error.xml.configuration", clusterFile.getAbsolutePath());
			}

		} catch (Exception e) {
			throw new ClusterConfigException("command.error.xml.configuration.reason", clusterFile.getAbsolutePath(), e
					.getMessage());
		}
	}

	/**
	 * Build up an object description based on the give JDom Element.
	 * 
	 * @param rootElement
	 * @throws ClusterConfigException
	 */
	public static ICluster getCluster(ICluster cluster, Element rootElement) throws ClusterConfigException {
		// Fills the given cluster in place and returns it. If the root is not named sybase, or
		// ase_sdc is missing, every section below is skipped and the cluster comes back unchanged.
		// The name is taken from the XML only when the cluster has none yet.
		Element clusterElement = null;
		Element serverElement = null;
		Element element;

		// Get cluster information
		if (rootElement.getName().equalsIgnoreCase(XML_ROOT)) {
			Element sdcElement = rootElement.getChild(XML_ASE_SDC);
			if (sdcElement != null) {
				clusterElement = sdcElement.getChild(XML_CLUSTER);
				if (clusterElement != null) {
					if (cluster.getName() == null) {
						cluster.setName(clusterElement.getAttributeValue(XML_NAME));
					}
					String value = clusterElement.getAttributeValue(XML_MAX_INSTANCES);
					if (value != null) {
						// Integer.valueOf and parseInt throw NumberFormatException on non-numeric
						// text, and that exception leaves this method.
						cluster.setMaxInstances(Integer.valueOf(value));
					}
					value = clusterElement.getAttributeValue(XML_STATUS);
					if (value != null) {
						cluster.setStatus(Integer.parseInt(value));
					}
					value = clusterElement.getAttributeValue(XML_BOOTUID);
					if (value != null) {
						cluster.setBootUid(value);
					}
					value = clusterElement.getAttributeValue(XML_CONFIGUID);
					if (value != null) {
						cluster.setConfigUid(value);
					}
					// The single uid attribute also sets the quorum and master uids, since
					// getElement writes only one uid.
					value = clusterElement.getAttributeValue(XML_UID);
					if (value != null) {
						cluster.setUid(value);
						cluster.setQuorumUid(value);
						cluster.setMasterUid(value);
					}
				}
				serverElement = sdcElement.getChild(XML_SERVER);
				if (serverElement != null) {
					cluster.setOldServerName(serverElement.getAttributeValue(XML_NAME));
					String checkOnly = serverElement.getAttributeValue(XML_CHECK_ONLY);
					// Only an exact lower-case "y" enables the upgrade check; a missing attribute
					// means false.
					cluster.setUpgradeCheck("y".equals(checkOnly));
				}
			}
		}

		// if it is an upgrade we set the 3 old home locations
		if (cluster != null && serverElement != null) {
			element = serverElement.getChild(XML_OLD_SYBASE_HOME);
			if (element != null) {
				cluster.setOldSybaseHome(element.getAttributeValue(XML_VALUE));
			}
			element = serverElement.getChild(XML_OLD_ASE_HOME);
			if (element != null) {
				cluster.setOldASEHome(element.getAttributeValue(XML_VALUE));
			}
			element = serverElement.getChild(XML_OLD_OCS_HOME);
			if (element != null) {
				cluster.setOldOCSHome(element.getAttributeValue(XML_VALUE));
			}
		}

		if (cluster != null && clusterElement != null) {
			element = clusterElement.getChild(XML_TRACEFLAGS);
			if (element != null) {
				// Each traceflag value is parsed with Integer.valueOf; entries without a value
				// attribute are skipped.
				List list = element.getChildren(XML_TRACEFLAG);
				for (int i = 0; i < list.size(); i++) {
					String value = ((Element) list.get(i)).getAttributeValue(XML_VALUE);
					if (value != null) {
						cluster.addTracesflag(Integer.valueOf(value));
					}
				}
			}
		}

		if (cluster != null && clusterElement != null) {
			// All backupserver children are merged into one set of cluster fields, and later
			// elements override earlier ones. A non-empty policy also forces the multiple flag on.
			// This must run before instances are read, because they consult that flag.
			List backupList = clusterElement.getChildren(XML_BACKUPSERVER);
			for (int b = 0; b < backupList.size(); b++) {
				element = (Element) backupList.get(b);
				String value = element.getAttributeValue(XML_NAME);
				if (value != null && !value.equals("")) {
					cluster.setBackupServerName(value);
				}
				value = element.getAttributeValue(XML_LOGFILE);
				if (value != null && !value.equals("")) {
					cluster.setBackupServerLogFile(value);
				}
				value = element.getAttributeValue(XML_MULTIPLE);
				if (value != null && !value.equals("")) {
					cluster.setMultipleBackupServersPresent(Boolean.valueOf(value));
				}
				value = element.getAttributeValue(XML_POLICY);
				if (value != null && !value.equals("")) {
					cluster.setBackupServersPolicy(value);
					cluster.setMultipleBackupServersPresent(true);
				}
			}
		}

		// Get installation data
		if (cluster != null && clusterElement != null) {
			element = clusterElement.getChild(XML_INSTALLATION);
			if (element != null) {
				String value = element.getAttributeValue(XML_MODE);
				if (value != null && !value.equals("")) {
					cluster.setInstallationMode(value);
				}
				cluster.setLDAPConfigured(Boolean.valueOf(element.getAttributeValue(XML_LDAP)));
			}
		}

		// Maps a device name to its XML element so that each instance's database reference can
		// look up a device path and size. Untyped devices are keyed by their name; system devices
		// are keyed by their fixed names, and only when they have a path. The quorum device is
		// never registered.
		TreeMap deviceTreemap = new TreeMap();

		// Get device information
		if (cluster != null && clusterElement != null) {
			element = clusterElement.getChild(XML_DEVICES);
			if (element != null) {
				// Page size is stored as written; the units attribute next to it is not read.
				String value = element.getAttributeValue(XML_PAGE_SIZE);
				if (value != null) {
					cluster.setPageSize(value);
				}

				List list = element.getChildren(XML_DEVICE);
				for (int i = 0; i < list.size(); i++) {
					Element param = (Element) list.get(i);
					String type = param.getAttributeValue(XML_TYPE);
					if (type == null) {
						String name = param.getAttributeValue(XML_NAME);
						if (name != null) {
							deviceTreemap.put(name, param);
						}
					} else if (type.equalsIgnoreCase(DEVICE_TYPE_QUORUM)) {
						value = param.getAttributeValue(XML_PATH);
						if (value != null) {
							cluster.setQuorum(value);
						}
					} else if (type.equalsIgnoreCase(DEVICE_TYPE_MASTER)) {
						value = param.getAttributeValue(XML_PATH);
						if (value != null) {
							cluster.setMasterDevice(value);
							deviceTreemap.put(DEVICE_NAME_MASTER, param);
						}
						value = param.getAttributeValue(XML_SIZE);
						// Converts to whole megabytes; for example, size 2 with units g becomes
						// "2048". When either size or units is missing, toIntMB returns null and
						// the cluster's size stays unset.
						value = XMLCluster.toIntMB(value, param.getAttributeValue(XML_UNITS));
						if (value != null) {
							cluster.setMasterDeviceSize(value);
						}

						Element database = param.getChild(XML_DATABASE);
						if (database != null) {
							value = database.getAttributeValue(XML_SIZE);
							value = XMLCluster.toIntMB(value, database.getAttributeValue(XML_UNITS));
							if (value != null) {
								cluster.setMasterDatabaseSize(value);
							}
						}

					} else if (type.equalsIgnoreCase(DEVICE_TYPE_SYBSYSTEMPROCS)) {
						value = param.getAttributeValue(XML_PATH);
						if (value != null) {
							cluster.setSystemProcedureDevice(value);
							deviceTreemap.put(DEVICE_NAME_SYBSYSTEMPROCS, param);
						}
						value = param.getAttributeValue(XML_SIZE);
						value = XMLCluster.toIntMB(value, param.getAttributeValue(XML_UNITS));
						if (value != null) {
							cluster.setSystemProcedureDeviceSize(value);
						}

						Element database = param.getChild(XML_DATABASE);
						if (database != null) {
							value = database.getAttributeValue(XML_SIZE);
							value = XMLCluster.toIntMB(value, database.getAttributeValue(XML_UNITS));
							if (value != null) {
								cluster.setSystemProcedureDatabaseSize(value);
							}
						}

					} else if (type.equalsIgnoreCase(DEVICE_TYPE_SYSTEM)) {
						value = param.getAttributeValue(XML_PATH);
						if (value != null) {
							cluster.setSystemDevice(value);
							deviceTreemap.put(DEVICE_NAME_SYSTEM, param);
						}
						value = param.getAttributeValue(XML_SIZE);
						value = XMLCluster.toIntMB(value, param.getAttributeValue(XML_UNITS));
						if (value != null) {
							cluster.setSystemDeviceSize(value);
						}

						Element database = param.getChild(XML_DATABASE);
						if (database != null) {
							value = database.getAttributeValue(XML_SIZE);
							value = XMLCluster.toIntMB(value, database.getAttributeValue(XML_UNITS));
							if (value != null) {
								cluster.setSystemDatabaseSize(value);
							}
						}

					} else if (type.equalsIgnoreCase(DEVICE_TYPE_PCI)) {
						value = param.getAttributeValue(XML_PATH);
						if (value != null) {
							cluster.setPCIDevice(value);
							deviceTreemap.put(DEVICE_NAME_PCI, param);
						}
						value = param.getAttributeValue(XML_SIZE);
						value = XMLCluster.toIntMB(value, param.getAttributeValue(XML_UNITS));
						if (value != null) {
							cluster.setPCIDeviceSize(value);
						}

						Element database = param.getChild(XML_DATABASE);
						if (database != null) {
							value = database.getAttributeValue(XML_SIZE);
							value = XMLCluster.toIntMB(value, database.getAttributeValue(XML_UNITS));
							if (value != null) {
								cluster.setPCIDatabaseSize(value);
							}
						}
					}
				}
			}
		}

		// Get all child node information
		if (cluster != null && clusterElement != null) {
			Element nodeElement = clusterElement.getChild(XML_NODES);
			if (nodeElement != null) {
				String value = nodeElement.getAttributeValue(XML_PRIMARY_PROTOCOL);
				if (value != null) {
					cluster.setPrimaryInterconnect(value);
				}
				value = nodeElement.getAttributeValue(XML_SECONDARY_PROTOCOL);
				if (value != null) {
					cluster.setSecondaryInterconnect(value);
				}

				// Values at the nodes level are applied to the cluster itself with no default, so
				// they must be set before instances are read below, where the cluster serves as
				// their default.
				cluster = (ICluster) XMLCluster.setEntryBase((EntryBase) cluster, nodeElement, null);

				List nodes = nodeElement.getChildren(XML_NODE);
				for (int i = 0; i < nodes.size(); i++) {
					Element param = (Element) nodes.get(i);
					String nodeName = param.getAttributeValue(XML_NAME);
					String nodePublicAddress = param.getAttributeValue(XML_PUBLIC_ADDRESS);
					// Mirrors the writer: a missing or empty public address falls back to the node
					// name.
					if (nodePublicAddress == null || nodePublicAddress.equals("")) {
						nodePublicAddress = nodeName;
					}
					String nodePrimaryAddress = param.getAttributeValue(XML_PRIMARY_ADDRESS);
					String nodeSecondaryAddress = param.getAttributeValue(XML_SECONDARY_ADDRESS);
					String nodeAgentPort = param.getAttributeValue(XML_UAF_PORT);

					List instances = param.getChildren(XML_INSTANCE);
					for (int index = 0; index < instances.size(); index++) {
						IServer instance = null;
						Element instanceElement = (Element) instances.get(index);
						String instanceName = instanceElement.getAttributeValue(XML_NAME);
						// Don't create an instance unless there is a name
						// associated with it
						if (instanceName != null) {
							instance = ClusterConfigFactory.createServer(instanceName);
							String id = instanceElement.getAttributeValue(XML_ID);
							if (id != null) {
								instance.setId(Integer.valueOf(id));
							}

							// interface
							element = instanceElement.getChild(XML_INTERFACE);
							if (element != null) {
								String queryPort = element.getAttributeValue(XML_PORT);
								if (queryPort != null) {
									instance.setQueryPort(queryPort);
								}
								String queryTransport = element.getAttributeValue(XML_TRANSPORT);
								if (queryTransport != null) {
									instance.setQueryTransport(queryTransport);
								}
							}

							if (nodePublicAddress != null) {
								instance.setPublicAddress(nodePublicAddress);
							}
							if (nodePrimaryAddress != null) {
								instance.setPrimaryAddress(nodePrimaryAddress);
							}
							if (nodeSecondaryAddress != null) {
								instance.setSecondaryAddress(nodeSecondaryAddress);
							}

							element = instanceElement.getChild(XML_PROTOCOL_SPEC);
							if (element != null) {
								Element childChild = element.getChild(XML_PRIMARY_SPEC);
								if (childChild != null) {
									String portStart = childChild.getAttributeValue(XML_PORT_START);
									if (portStart != null) {
										instance.setPrimaryPortStart(portStart);
									}
								}
								childChild = element.getChild(XML_SECONDARY_SPEC);
								if (childChild != null) {
									String portStart = childChild.getAttributeValue(XML_PORT_START);
									if (portStart != null) {
										instance.setSecondaryPortStart(portStart);
									}
								}
							}

							element = instanceElement.getChild(XML_XPSERVER);
							if (element != null) {
								String queryPort = element.getAttributeValue(XML_PORT);
								if (queryPort != null) {
									instance.setXpServerPort(queryPort);
								}
							}

							element = instanceElement.getChild(XML_MONITORSERVER);
							if (element != null) {
								String queryPort = element.getAttributeValue(XML_PORT);
								if (queryPort != null) {
									instance.setMonitorServerPort(queryPort);
								}
								queryPort = element.getAttributeValue(XML_PATH);
								if (queryPort != null) {
									instance.setMonitorServerLogFile(queryPort);
								}
							}

							// Instance-level config, interfaces, run parameters, homes and shell
							// path override the cluster's; any that are absent are copied from the
							// cluster, which by now holds the nodes-level values.
							instance = (IServer) XMLCluster.setEntryBase((EntryBase) instance, instanceElement,
									(EntryBase) cluster);

							// set node info
							element = param.getChild(XML_TRACEFLAGS);
							if (element != null) {
								List list = element.getChildren(XML_TRACEFLAG);
								for (int i1 = 0; i1 < list.size(); i1++) {
									value = ((Element) list.get(i1)).getAttributeValue(XML_VALUE);
									if (value != null) {
										instance.addTracesflag(Integer.valueOf(value));
									}
								}
							}
							if (nodeAgentPort != null) {
								instance.setAgentPort(nodeAgentPort);
							}
							if (nodeName != null) {
								instance.setNode(nodeName);
							}
							if (nodePublicAddress != null) {
								instance.setPublicAddress(nodePublicAddress);
							}

							// backupserver
							element = instanceElement.getChild(XML_BACKUPSERVER);
							if (element != null) {
								String backupServerPort = element.getAttributeValue(XML_PORT);
								if (backupServerPort != null) {
									instance.setBackupServerPort(backupServerPort);
								}
								// Name and log file are read only when the cluster has multiple
								// backup servers, which the cluster-level backupserver pass above
								// has already decided.
								if (cluster.areMultipleBackupServersPresent()) {
									String backupServerName = element.getAttributeValue(XML_NAME);
									if (backupServerName != null && !backupServerName.equals("")) {
										instance.setBackupServerName(backupServerName);
									}
									String backupServerLogfile = element.getAttributeValue(XML_LOGFILE);
									if (backupServerLogfile != null && !backupServerLogfile.equals("")) {
										instance.setBackupServerLogFile(backupServerLogfile);
									}
								}
							}

							// Database
							element = instanceElement.getChild(XML_DATABASE);
							if (element != null) {
								String deviceName = element.getAttributeValue(XML_DEVICE);
								// A reference to a device not listed under devices is ignored. The
								// device size is copied as written, without the megabyte
								// conversion applied to system devices.
								if (deviceTreemap.containsKey(deviceName)) {
									instance.setTempdbDeviceName(deviceName);

									Element deviceElement = (Element) deviceTreemap.get(deviceName);
									if (deviceElement != null) {
										value = deviceElement.getAttributeValue(XML_PATH);
										if (value != null) {
											instance.setTempdbDevicePath(value);
										}
										value = deviceElement.getAttributeValue(XML_SIZE);
										if (value != null) {
											instance.setTempdbDeviceSize(value);
										}

										String databaseName = element.getAttributeValue(XML_NAME);
										if (databaseName != null) {
											instance.setTempdbDbName(databaseName);
										}
										value = element.getAttributeValue(XML_SIZE);
										if (value != null) {
											instance.setTempdbDbSize(value);
										}
									}
								}
							}

							// logfile
							element = instanceElement.getChild(XML_LOGFILE);
							if (element != null) {
								String logFile = element.getAttributeValue(XML_PATH);
								if (logFile != null) {
									instance.setLogFile(logFile);
								}
							}

							// Instances are registered under their id, so the id attribute
							// determines identity within the cluster.
							cluster.addServer(instance.getId(), instance);
						}
					}
				}
			}
		}

		return cluster;
	}

	/**
	 * Always returns a traceflags element, which may have no children; null entries from the
	 * enumeration are skipped.
	 */
	private static Element getElementTraceflags(EntryBase entry) {
		Element elementTfs = new Element(XML_TRACEFLAGS);
		Integer value;
		Enumeration enumerationTfs = entry.getTracesflags();
		if (enumerationTfs != null) {
			while (enumerationTfs.hasMoreElements()) {
				value = (Integer) enumerationTfs.nextElement();
				if (value != null) {
					elementTfs.addContent(new Element(XML_TRACEFLAG).setAttribute(XML_VALUE, value.toString()));
				}
			}
		}
		return elementTfs;
	}

	/**
	 * Extracts the data common to both clusters and servers from the given
	 * element.
	 * 
	 * @param entry
	 *            The values needed for the e will be added to the given entry
	 *            instance.
	 * @param element
	 *            The element represents the data needed for the given entry
	 *            instance.
	 * @param defaultEntry
	 *            If a value is not defined in the element, the value in this
	 *            instance is used.
	 * @return EntryBase - The given entry is returned.
	 */
	private static EntryBase setEntryBase(EntryBase entry, Element element, EntryBase defaultEntry) {

		// When a child element exists, its value attribute is used even if that attribute is
		// missing, so the field is set to null rather than falling back to the default. A default
		// is used only when the child element is absent.
		Element elementConfig = element.getChild(XML_CONFIG_PATH);
		if (elementConfig != null) {
			entry.setConfigFile(elementConfig.getAttributeValue(XML_VALUE));
		} else if (defaultEntry != null) {
			entry.setConfigFile(defaultEntry.getConfigFile());
		}

		Element elementInterfaces = element.getChild(XML_INTERFACES_PATH);
		if (elementInterfaces != null) {
			entry.setInterfacesPath(elementInterfaces.getAttributeValue(XML_VALUE));
		} else if (defaultEntry != null) {
			entry.setInterfacesPath(defaultEntry.getInterfacesPath());
		}

		Element elementParams = element.getChild(XML_ADDL_RUN_PARAMS);
		if (elementParams != null) {
			entry.setAddlRunParameters(elementParams.getAttributeValue(XML_VALUE));
		} else if (defaultEntry != null) {
			entry.setAddlRunParameters(defaultEntry.getAddlRunParameters());
		}

		Element elementSybaseHome = element.getChild(XML_SYBASE_HOME);
		if (elementSybaseHome != null) {
			entry.setSybaseHome(elementSybaseHome.getAttributeValue(XML_VALUE));
		} else if (defaultEntry != null) {
			entry.setSybaseHome(defaultEntry.getSybaseHome());
		}

		Element elementAseHome = element.getChild(XML_ASE_HOME);
		if (elementAseHome != null) {
			entry.setAseHome(elementAseHome.getAttributeValue(XML_VALUE));
		} else if (defaultEntry != null) {
			entry.setAseHome(defaultEntry.getAseHome());
		}

		Element elementEnvScript = element.getChild(XML_ENV_SHELL_PATH);
		if (elementEnvScript != null) {
			entry.setEnvShellPath(elementEnvScript.getAttributeValue(XML_VALUE));
		} else if (defaultEntry != null) {
			entry.setEnvShellPath(defaultEntry.getEnvShellPath());
		}

		return entry;
	}

	/**
	 * Add a set of JDom Element object to the given Element that represent the
	 * given EntryBase instance.
	 * 
	 * @param element
	 *            The JDom Element where the data is added to.
	 * @param entry
	 *            The data to add.
	 * @param defaultEntry
	 *            default data.
	 * @return The given Element with the EntryBase instance appended.
	 */
	private static Element getElementBase(Element element, EntryBase entry, EntryBase defaultEntry) {

		// Only interfaces path and run parameters are suppressed when equal to the default; config
		// file, homes and shell path are repeated on every instance that has them.
		if (entry.getConfigFile() != null) {
			element.addContent(new Element(XML_CONFIG_PATH).setAttribute(XML_VALUE, entry.getConfigFile()));
		}
		if (entry.getInterfacesPath() != null) {
			if (defaultEntry == null || !entry.getInterfacesPath().equals(defaultEntry.getInterfacesPath())) {
				element.addContent(new Element(XML_INTERFACES_PATH).setAttribute(XML_VALUE, entry.getInterfacesPath()));
			}
		}
		if (entry.getAddlRunParameters() != null) {
			if (defaultEntry == null || !entry.getAddlRunParameters().equals(defaultEntry.getAddlRunParameters())) {
				element.addContent(new Element(XML_ADDL_RUN_PARAMS).setAttribute(XML_VALUE, entry
						.getAddlRunParameters()));
			}
		}

		if (entry.getSybaseHome() != null) {
			element.addContent(new Element(XML_SYBASE_HOME).setAttribute(XML_VALUE, entry.getSybaseHome()));
		}
		if (entry.getAseHome() != null) {
			element.addContent(new Element(XML_ASE_HOME).setAttribute(XML_VALUE, entry.getAseHome()));
		}

		if (entry.getEnvShellPath() != null) {
			// The shell type is always written as sh, whatever the path points to.
			element.addContent(new Element(XML_ENV_SHELL_PATH).setAttribute(XML_VALUE, entry.getEnvShellPath())
					.setAttribute(XML_TYPE, XMLCluster.DEFAULT_SHELL));
		}

		return element;
	}

	private static Element getElementDevices(ICluster cluster, IServer[] servers) throws ClusterConfigException {
		// Maps a device name to the server that supplies it. System devices are entered with null
		// so that a tempdb device of the same name is not emitted again, and only entries with a
		// server produce a device element below.
		TreeMap deviceTreemap = new TreeMap();

		Element element = null;

		Element elementDevices = new Element(XML_DEVICES);

		if (cluster.getPageSize() != null) {
			// The units attribute here is the page size's unit, always kilobytes.
			elementDevices.setAttribute(XML_PAGE_SIZE, cluster.getPageSize());
			// "units" actually identifies the units for the page size
			elementDevices.setAttribute(XML_UNITS, UNITS_KILOBYTES);
		}
		if (cluster.getQuorum() != null) {
			element = new Element(XML_DEVICE).setAttribute(XML_TYPE, DEVICE_TYPE_QUORUM).setAttribute(XML_NAME,
					DEVICE_NAME_QUORUM).setAttribute(XML_PATH, cluster.getQuorum());
			elementDevices.addContent(element);
		}

		if (cluster.getMasterDevice() != null) {
			element = new Element(XML_DEVICE).setAttribute(XML_TYPE, DEVICE_TYPE_MASTER).setAttribute(XML_NAME,
					DEVICE_NAME_MASTER).setAttribute(XML_PATH, cluster.getMasterDevice());
			if (cluster.getMasterDeviceSize() != null) {
				element.setAttribute(XML_SIZE, cluster.getMasterDeviceSize());
				element.setAttribute(XML_UNITS, UNITS_MEGABYTES);
			}
			deviceTreemap.put(DEVICE_NAME_MASTER, null);
			if (cluster.getMasterDatabaseSize() != null) {
				Element elementDatabase = new Element(XML_DATABASE).setAttribute(XML_NAME, DATABASE_NAME_MASTER)
						.setAttribute(XML_SIZE, cluster.getMasterDatabaseSize()).setAttribute(XML_UNITS,
								UNITS_MEGABYTES);
				element.addContent(elementDatabase);
			}
			elementDevices.addContent(element);
		}
		if (cluster.getSystemProcedureDevice() != null) {
			element = new Element(XML_DEVICE).setAttribute(XML_TYPE, DEVICE_TYPE_SYBSYSTEMPROCS).setAttribute(
					XML_NAME, DEVICE_NAME_SYBSYSTEMPROCS).setAttribute(XML_PATH,
					cluster.getSystemProcedureDevice());
			if (cluster.getSystemProcedureDeviceSize() != null) {
				element.setAttribute(XML_SIZE, cluster.getSystemProcedureDeviceSize());
				element.setAttribute(XML_UNITS, UNITS_MEGABYTES);
			}
			deviceTreemap.put(DEVICE_NAME_SYBSYSTEMPROCS, null);
			if (cluster.getSystemProcedureDatabaseSize() != null) {
				Element elementDatabase = new Element(XML_DATABASE).setAttribute(XML_NAME,
						DATABASE_NAME_SYBSYSTEMPROCS).setAttribute(XML_SIZE,
						cluster.getSystemProcedureDatabaseSize()).setAttribute(XML_UNITS, UNITS_MEGABYTES);
				element.addContent(elementDatabase);
			}
			elementDevices.addContent(element);
		}
		if (cluster.getSystemDevice() != null) {
			element = new Element(XML_DEVICE).setAttribute(XML_TYPE, DEVICE_TYPE_SYSTEM).setAttribute(XML_NAME,
					DEVICE_NAME_SYSTEM).setAttribute(XML_PATH, cluster.getSystemDevice());
			if (cluster.getSystemDeviceSize() != null) {
				element.setAttribute(XML_SIZE, cluster.getSystemDeviceSize());
				element.setAttribute(XML_UNITS, UNITS_MEGABYTES);
			}
			deviceTreemap.put(DEVICE_NAME_SYSTEM, null);
			if (cluster.getSystemDatabaseSize() != null) {
				Element elementDatabase = new Element(XML_DATABASE).setAttribute(XML_NAME, DATABASE_NAME_SYSTEM)
						.setAttribute(XML_SIZE, cluster.getSystemDatabaseSize()).setAttribute(XML_UNITS,
								UNITS_MEGABYTES);
				element.addContent(elementDatabase);
			}
			elementDevices.addContent(element);
		}

		if (cluster.getPCIDevice() != null) {
			element = new Element(XML_DEVICE).setAttribute(XML_TYPE, DEVICE_TYPE_PCI).setAttribute(XML_NAME,
					DEVICE_NAME_PCI).setAttribute(XML_PATH, cluster.getPCIDevice());
			if (cluster.getPCIDeviceSize() != null) {
				element.setAttribute(XML_SIZE, cluster.getPCIDeviceSize());
				element.setAttribute(XML_UNITS, UNITS_MEGABYTES);
			}
			deviceTreemap.put(DEVICE_NAME_PCI, null);
			if (cluster.getPCIDatabaseSize() != null) {
				Element elementDatabase = new Element(XML_DATABASE).setAttribute(XML_NAME, DATABASE_NAME_PCI)
						.setAttribute(XML_SIZE, cluster.getPCIDatabaseSize()).setAttribute(XML_UNITS,
								UNITS_MEGABYTES);
				element.addContent(elementDatabase);
			}
			elementDevices.addContent(element);
		}

		// add the devices used for system temporary database
		for (int index = 0; index < servers.length; index++) {
			String systemTempDevice = servers[index].getTempdbDeviceName();
			if (systemTempDevice != null) {
				if (!deviceTreemap.containsKey(systemTempDevice)) {
					deviceTreemap.put(systemTempDevice, servers[index]);
				}
			}
		}
		// Tempdb devices are emitted after the system devices, in sorted name order.
		Iterator iterator = deviceTreemap.keySet().iterator();
		while (iterator.hasNext()) {
			String deviceName = (String) iterator.next();
			IServer instance = (IServer) deviceTreemap.get(deviceName);
			// A device whose supplying server lacks a path or size aborts the whole conversion
			// with a ClusterConfigException.
			if (instance != null) {
				String value = instance.getTempdbDevicePath();
				if (value == null) {
					log.error(FileUtil.removeControlCharacter("XMLCluster - getElement() - device " + deviceName
							+ " did not define a path."));
					throw new ClusterConfigException("sdcadmin.cluster.value.missing.error", "path for device "
							+ deviceName);
				}
				String path = value;
				value = instance.getTempdbDeviceSize();
				if (value == null) {
					log.error(FileUtil.removeControlCharacter("XMLCluster - getElement() - device " + deviceName
							+ " did not define a size."));
					throw new ClusterConfigException("sdcadmin.cluster.value.missing.error", "size for device "
							+ deviceName);
				}
				String size = value;

				elementDevices.addContent(new Element(XML_DEVICE).setAttribute(XML_NAME, deviceName).setAttribute(
						XML_PATH, path).setAttribute(XML_SIZE, size).setAttribute(XML_UNITS, UNITS_MEGABYTES));
			}
		}

		return elementDevices;
	}

	/**
	 * Create/allocate a String representing the given ICluster object in XML
	 * format.
	 * 
	 * @return The String representing the given ICluster object in XML format.
	 * @throws ClusterConfigException
	 */
	public static String getXMLClusterString(ICluster cluster) throws ClusterConfigException {
		// Returns null when serialization fails with an IOException; validation failures from
		// getElement propagate as ClusterConfigException. getElement also mutates the cluster
		// through setClusterCommon.
		String xml = null;
		try {
			xml = JDomUtil.toString(XMLCluster.getElement(cluster));
		} catch (IOException e) {
			log.error("The cluster entry element could not be converted to a string.");
			log.debug(e);
			log.debug(e.getCause());
		}
		return xml;
	}

	/**
	 * Create an ICluster based on the give XML.
	 * 
	 * @param xml
	 *            The XML representing the new cluster object.
	 * @return The representing ICluster object for the given XML.
	 */
	public static ICluster getICluster(String xml) {
		// Any exception is logged and swallowed. The result is null if parsing or cluster creation
		// fails, but if getCluster throws, the factory-made cluster is returned only partly
		// filled. A missing name in the XML passes null to the factory.
		ICluster cluster = null;
		try {
			Element element = JDomUtil.getDocument(xml).getRootElement();
			String clusterName = XMLCluster.getClusterName(element);
			cluster = ClusterConfigFactory.createCluster(clusterName);
			cluster = XMLCluster.getCluster(cluster, element);
		} catch (Exception e) {
			log.error(e);
			log.debug(e);
			log.debug(e.getCause());
		}
		return cluster;
	}

	/**
	 * Returns null unless both size and units are given. Units k, g and t are recognized
	 * case-insensitively, and anything else, including an empty string, means megabytes. Examples:
	 * "512" k gives 0.5, which rounds to "1"; "1.5" g gives "1536"; "2" t gives "2097152".
	 */
	private static String toIntMB(String size, String units) {
		if (null != size && null != units) {
			String intUnits = UNITS_MEGABYTES;
			if (units != null && units.length() > 0) {
				if (units.equalsIgnoreCase(UNITS_KILOBYTES) || units.equalsIgnoreCase(UNITS_GIGABYTES)
						|| units.equalsIgnoreCase(UNITS_TERABYTES)) {
					intUnits = units;
				}
			}
			float intSize = 0;
			float workSize = 0;
			// Unparseable size text leaves the working size at 0, so the result is "0" whatever
			// the units.
			try {
				intSize = Float.parseFloat(size);
				workSize = intSize;
			} catch (NumberFormatException nfe) {
				intSize = 0;
			}
			if (intUnits.equalsIgnoreCase(UNITS_KILOBYTES)) {
				workSize = intSize / 1024;
			} else if (intUnits.equalsIgnoreCase(UNITS_GIGABYTES)) {
				workSize = intSize * 1024;
			} else if (intUnits.equalsIgnoreCase(UNITS_TERABYTES)) {
				workSize = intSize * 1024 * 1024;
			}
			// Math.round on a float caps at Integer.MAX_VALUE, so for example "3000" t, which is
			// 3145728000 MB, comes out as "2147483647".
			return new Integer(Math.round(workSize)).toString();
		}
		return null;
	}
}
