/*
 * Groups a cluster's server instances by the node they run on, then asks each node for unused TCP
 * ports and returns the results keyed by node name, instance name, instance object or agent host.
 * The constructor copies the cluster's servers and feeds each one through addInstance, which
 * creates one ClusterNode per distinct node name in _nodeTable. Every discovery method then walks
 * the nodes from getNodes and delegates to ClusterNode.discoveryUnusedTCPPorts. The overloads
 * without a global flag pass true.
 */
package com.sybase.aseplugin.util;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.ua.AgentConnectionException;

import java.util.Hashtable;

public class PortsDiscoveryUtil {

    // Discover TCP Ports

    // Variables
    private ICluster _cluster;

    /**
     * Maps a node name to the ClusterNode that holds all instances on that node; only addInstance
     * fills it.
     */
    private Hashtable<String, ClusterNode> _nodeTable;

    /**
     * Holds the servers as read from the cluster at construction; addInstance does not add to this
     * array, so getInstances keeps returning the constructor's list.
     */
    private IServer[] _instances;

    private ServerBO _serverBO;

    public PortsDiscoveryUtil(ICluster cluster, ServerBO bo) {
        _cluster = cluster;
        _instances = _cluster.getServersArray();
        _serverBO = bo;
        _nodeTable = new Hashtable();

        initModel();
    }

    /*
     * Inits the internal Node/Instance mapping model
     */
    private void initModel() {
        for (IServer server : _instances)
            addInstance(server);
    }

    public void addInstance(IServer server) {
        // The first server seen for a node creates its ClusterNode with this cluster and business
        // object; later servers on the same node join that existing object.
        ClusterNode node = _nodeTable.get(server.getNode());
        if (node == null) {
            node = new ClusterNode(server.getNode(), getCluster(),
                    getServerBO());
            _nodeTable.put(server.getNode(), node);
        }

        node.addInstance(server);
    }

    public Hashtable<String, Integer[]> discoverPortsEachNode(int portsNum)
            throws AgentConnectionException, java.rmi.RemoteException {
        return discoverPortsEachNode(portsNum, true);
    }

    public Hashtable<String, Integer[]> discoverPortsEachNode(int portsNum,
            boolean global) throws AgentConnectionException,
            java.rmi.RemoteException {
        // Keyed by node name; each value is whatever that node returned for a request of portsNum
        // ports.
        Hashtable nodePorts = new Hashtable();
        ClusterNode[] nodes = getNodes();
        for (ClusterNode node : nodes) {
            nodePorts.put(node.getNode(), node.discoveryUnusedTCPPorts(portsNum,
                    global));
        }
        return nodePorts;
    }

    public Hashtable<String, Integer[]> discoverPortsForEachInstance(
            int portsNumPerInstance) throws AgentConnectionException,
            java.rmi.RemoteException {
        return discoverPortsForEachInstance(portsNumPerInstance, true);
    }

    public Hashtable<String, Integer[]> discoverPortsForEachInstance(
            int portsNumPerInstance, boolean global)
            throws AgentConnectionException, java.rmi.RemoteException {
        Hashtable instancePorts = new Hashtable();
        ClusterNode[] nodes = getNodes();
        for (ClusterNode node : nodes) {
            IServer[] nodeInstances = node.getInstances();
            // One request per node covers all its instances, so with 2 ports each and 3 instances
            // on a node, 6 ports are asked for at once.
            Integer[] nodePorts = node.discoveryUnusedTCPPorts(
                    portsNumPerInstance * nodeInstances.length, global);
            // A node that returns null or an empty array adds no entries, so its instances are
            // absent from the result.
            if (nodePorts != null && nodePorts.length != 0) {
                int i = 0;
                for (IServer instances : nodeInstances) {
                    Integer[] ports = new Integer[portsNumPerInstance];
                    // Instance i takes the i-th block of portsNumPerInstance ports; in the example
                    // above, the second instance (i = 1) gets entries 2 and 3.
                    for (int j = 0; j < portsNumPerInstance; j++)
                        ports[j] = nodePorts[i * portsNumPerInstance + j];

                    instancePorts.put(instances.getName(), ports);
                    i++;
                }
            }
        }

        return instancePorts;
    }

    public Integer[] discoverPortsForInstance(IServer instances,
            int portsNumber) throws AgentConnectionException,
            java.rmi.RemoteException {
        return discoverPortsForInstance(instances, portsNumber, true);
    }

    public Hashtable<IServer, Integer[]> discoverPortsForInstance(
            IServer[] instances, int portsNumPerInstance, boolean global)
            throws AgentConnectionException, java.rmi.RemoteException {
        Hashtable instancePorts = new Hashtable();

        // Each instance is matched to its node by node name; an instance whose node is not in
        // _nodeTable gets no entry.
        for (IServer instance : instances) {
            // Retrieve node
            ClusterNode[] nodes = getNodes();
            for (ClusterNode node : nodes) {
                if (node.getNode().equals(instance.getNode()))
                    instancePorts.put(instance, node.discoveryUnusedTCPPorts(
                            portsNumPerInstance, global));
            }
        }

        return instancePorts;
    }

    public Integer[] discoverPortsForInstance(IServer instances,
            int portsNumber, boolean global) throws AgentConnectionException,
            java.rmi.RemoteException {
        // Retrieve node
        ClusterNode[] nodes = getNodes();
        for (ClusterNode node : nodes) {
            // Returns the ports from the first node whose name equals the instance's node, or null
            // below when no node matches.
            if (node.getNode().equals(instances.getNode()))
                return node.discoveryUnusedTCPPorts(portsNumber, global);
        }
        return null;
    }

    public Hashtable<String, Integer[]> discoverPortsForEachAgent(
            Hashtable<String, SDCClusterAgentProxy> agentTable,
            int portsNumPerAgent, boolean global)
            throws AgentConnectionException, java.rmi.RemoteException {
        Hashtable nodePorts = new Hashtable();
        for (SDCClusterAgentProxy agent : agentTable.values()) {
            // Look if this node contain at least one instance
            if (this._nodeTable.containsKey(agent.getHost())) {
                // The agent's host is a known node, so discovery goes through that node's
                // ClusterNode.
                ClusterNode[] nodes = getNodes();
                for (ClusterNode node : nodes) {
                    if (node.getNode().equals(agent.getHost())) {
                        nodePorts.put(node.getNode(), node
                                .discoveryUnusedTCPPorts(portsNumPerAgent, global));
                        break;
                    }
                }
            } else {
                // A host with no instance of this cluster is asked directly through the agent
                // proxy, and the result is stored under the agent's host name.
                Integer[] ports = agent.discoverUnusedTCPPorts(_cluster, 5000,
                        portsNumPerAgent, global);
                nodePorts.put(agent.getHost(), ports);
            }
        }

        return nodePorts;
    }

    /*
     * Accessors
     */
    public IServer[] getInstances() {
        return this._instances;
    }

    public ICluster getCluster() {
        return this._cluster;
    }

    public ClusterNode[] getNodes() {
        // Returns a new array on each call, in the Hashtable's iteration order rather than sorted
        // by name.
        ClusterNode[] ar = new ClusterNode[_nodeTable.size()];
        _nodeTable.values().toArray(ar);
        return ar;
    }

    public ServerBO getServerBO() {
        return _serverBO;
    }
}
