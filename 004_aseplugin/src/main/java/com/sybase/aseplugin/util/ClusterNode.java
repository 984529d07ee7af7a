package com.sybase.aseplugin.util;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.ua.AgentConnectionException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a single node in the cluster
 */
class ClusterNode
{

	private String						_node;
	private ICluster					_cluster;
	private ServerBO					_serverBO;
	private List<IServer>				_instances;
	private List<Integer>				_ports;
	private Integer						_maxServerPort;
	private SDCClusterAgentProxy		_agentProxy;
	private boolean						_initialized;


	/**
	 * Constructor for the ClusterNode object
	 * 
	 * @param node Name of the node that this class will hold ports for.
	 * @param cluster Cluster this node participates in
	 * @param bo Domain server this node exists within
	 */
	public ClusterNode(String node, ICluster cluster, ServerBO bo)
	{
		_node = node;
		_cluster = cluster;
		_serverBO = bo;

		// Ports handed out start just above this value, so discovery begins at 5000.
		_maxServerPort = new Integer(4999);

		_instances = new ArrayList<IServer>();
		_ports = new ArrayList<Integer>();
	}

	/**
	 * Runs once per node: the flag is set before the agent is queried. A connection failure is not
	 * retried and leaves only the ports already recorded.
	 */
	private void init()
	{
		if (_initialized)
			return;

		_initialized = true;

		// Seed the list of ports that are in-use from the agent.
		try
		{
			// The proxy exists only after addInstance has seen a UAF-monitored instance. If init
			// runs before that, the node is still marked initialized and agent ports are never
			// seeded.
			if (_agentProxy != null)
			{
				Integer[] inUsePorts = _agentProxy.getPortsInUse();
				for (Integer port : inUsePorts)
				{
					this.addPort(port);
				}
			}
		}
		catch (AgentConnectionException ex)
		{
			return;
		}
	}

	/**
	 * Add a new instance to the list of instances this node will hold ports
	 * for.
	 * 
	 * @param server Instance to add
	 */
	public void addInstance(IServer server)
	{
		// Adding the same instance twice is ignored.
		if (_instances.contains(server))
			return;

		_instances.add(server);

		// The first UAF-monitored instance supplies the single agent proxy that the whole node
		// uses.
		if (_agentProxy == null)
		{
			SDCInstanceSO so = (SDCInstanceSO) ContainerViewBO.getSDCInstanceBO(_serverBO, server.getName()).getSO();

			if (so.isUAFMonitored())
				_agentProxy = new SDCClusterAgentProxy(so.getAgentConnection(), so.getUAFInfo());
		}

		String[] serverPorts = { server.getQueryPort(), server.getBackupServerPort(), server.getMonitorServerPort(), server.getXpServerPort() };

		for (String portStr : serverPorts)
		{
			// Empty port strings are skipped. A non-numeric one throws NumberFormatException from
			// parseInt, leaving the instance added but its ports only partly recorded.
			if (!ASEUtils.isNullOrEmpty(portStr))
				addServerPort(Integer.parseInt(portStr));
		}

		String primStart = null;
		String primEnd = null;
		// Interconnect port ranges are reserved only for interconnects configured on the cluster.
		if (!ASEUtils.isNullOrEmpty(_cluster.getPrimaryInterconnect()))
		{
			primStart = server.getPrimaryPortStart();
			primEnd = server.getPrimaryProtocolEnd(_cluster.getMaxInstances());
		}

		String secondStart = null;
		String secondEnd = null;
		if (!ASEUtils.isNullOrEmpty(_cluster.getSecondaryInterconnect()))
		{
			secondStart = server.getSecondaryPortStart();
			secondEnd = server.getSecondaryProtocolEnd(_cluster.getMaxInstances());
		}

		String[][] intLinks = { { primStart, primEnd }, { secondStart, secondEnd } };

		for (String[] link : intLinks)
		{
			if (ASEUtils.isNullOrEmpty(link[0]))
				continue;

			Integer startPort = Integer.parseInt(link[0]);
			Integer endPort;

			// Without an end port the range runs to the highest port.
			if (ASEUtils.isNullOrEmpty(link[1]))
				endPort = 65535;
			else
				endPort = Integer.parseInt(link[1]);

			// The range is inclusive, so start 15100 and end 15163 reserve 64 ports.
			for (Integer portNum = startPort; portNum <= endPort; portNum++)
			{
				addPort(portNum);
			}
		}
	}

	/**
	 * Return a set of unused ports.
	 * 
	 * @param numberOfPorts Number of ports to return
	 * @param checkMonitor Whether or not the monitor should be checked for
	 * allocated ports (performance optimization)
	 * @return Set of ports that are unused as an array of Integers
	 * @throws RemoteException
	 * @throws AgentConnectionException
	 */
	public Integer[] discoveryUnusedTCPPorts(int numberOfPorts, boolean checkMonitor) throws AgentConnectionException, RemoteException
	{
		if (checkMonitor)
			init();

		// Candidates run from 5000 up to 65534, and 65535 is never offered. Fewer than
		// numberOfPorts come back when the range is exhausted.
		Integer currentPort = _maxServerPort + 1;
		List<Integer> availPorts = new ArrayList<Integer>();

		while (currentPort < 65535 && availPorts.size() < numberOfPorts)
		{

			if (!portInUse(currentPort))
			{
				// With checkMonitor false, or with no proxy, only the local list is consulted and
				// no remote call is made per port.
				if (_agentProxy != null && checkMonitor)
				{
					if (!(_agentProxy.doesHostPortExistInInterface(_cluster, _node, currentPort)))
						availPorts.add(currentPort);
				}
				else
					availPorts.add(currentPort);
			}

			currentPort = currentPort + 1;
		}

		Integer[] availPortsArray = new Integer[availPorts.size()];
		availPorts.toArray(availPortsArray);

		return availPortsArray;
	}

	/**
	 * Add a port to the list of server ports in use.
	 * 
	 * @param portNum Port to add.
	 */
	private void addServerPort(Integer portNum)
	{
		if (!_ports.contains(portNum))
			addPort(portNum);
	}

	/**
	 * Check if a port is in use or not.
	 * 
	 * @param portNum Port to check
	 * @return true if the port is already defined.
	 */
	private boolean portInUse(Integer portNum)
	{
		return _ports.contains(portNum);
	}

	private void addPort(Integer portNum)
	{
		if (!_ports.contains(portNum))
			_ports.add(portNum);
	}

	public String getNode()
	{
		return _node;
	}

	public IServer[] getInstances()
	{
		IServer[] ret = new IServer[_instances.size()];
		_instances.toArray(ret);

		return ret;
	}

	public SDCInstanceSO getSDCInstanceSO(IServer instance)
	{
		return (SDCInstanceSO) ContainerViewBO.getSDCInstanceBO(_serverBO, instance.getName()).getSO();
	}

	/**
	 * Returns the live list, so changes by callers affect portInUse.
	 */
	public List<Integer> getPorts()
	{
		return _ports;
	}
}
