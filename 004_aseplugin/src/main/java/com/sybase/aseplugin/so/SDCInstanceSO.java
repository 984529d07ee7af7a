/*
 * Represents one instance of a shared-disk cluster server and keeps its displayed attributes in an
 * object array, filled by load from either the physical instance view (sysinstances joined with
 * syslisteners) or the logical-cluster view (monLogicalClusterInstance), with the session switched
 * to the cluster system view while querying. Removing an instance first drops its local system
 * temp database over a local instance connection, then asks the agent plugin to drop the instance.
 * If no other instance is left on the host, it also clears the discovered-server entry, the plugin
 * directory and the cached agent connections. A static agent-connection cache is shared by all
 * objects of this class. Helpers work out default port suggestions from an instance's position
 * among the instances on its node in an ICluster.
 */
package com.sybase.aseplugin.so;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.security.crypto.SecureObject;
import com.sybase.ua.util.MessageListener;
import com.sybase.util.ds.Utils;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Server Instance System Object.
 * 
 */
public class SDCInstanceSO extends ServerSO {
    
    /**
     * Row shown for this instance. Logical rows hold 5 entries (name, id, state, type, failover
     * group); physical rows hold 8 (name, id, state, address info, start time, an empty slot,
     * active connections, engines online). getId and getState read slots 1 and 2, so load must run
     * before them.
     */
    private Object[] _attrs;
    /**
     * True once load has received a 5-element row; it chooses which reload method does any work
     * and whether setFailoverGroup also writes into _attrs.
     */
    private boolean _isLogical = false;
    private String _failoverGroup;
    private boolean _authenticated = false;
    /**
     * Connection injected through setAgentConnection; when set it takes priority over the
     * superclass connection.
     */
    private AgentConnection _agentConn;
    /**
     * Static, so every SDCInstanceSO shares one map from "user@ip-and-port" keys to agent
     * connections. The user part keeps different logins from picking up each other's connections.
     */
    private static Hashtable _cachedInstanceAgentConns = new Hashtable();
    public SDCInstanceSO(ASEConnectionInfo ci, ServerGroupSO serverGroup,
            SyUAFASEEntry uafASEEntry) {
        super(ci, serverGroup, uafASEEntry);
    }

    public SDCInstanceSO(ASConnection conn, ASEConnectionInfo ci, String name,
            ServerGroupSO serverGroup, SyUAFASEEntry uafASEEntry) {
        super(conn, ci, name, serverGroup, uafASEEntry);
    }

    /**
     * Returns the injected connection if there is one, otherwise the superclass's; a
     * RemoteException from the superclass gives null rather than propagating, so callers must
     * check for null.
     */
    public AgentConnection getAgentConnection() {
        if (_agentConn != null) {
            return _agentConn;
        }
        
        try {
            return super.getAgentConnection();
        } catch (RemoteException e) {
            return null;
        }
    }
    
    /**
     * Also copies the agent info from the new connection; if that lookup fails, the exception is
     * dropped and _agentInfo keeps its previous value.
     */
    public void setAgentConnection(AgentConnection agentConn) {
        _agentConn = agentConn;
        
        try {
            _agentInfo = agentConn.getAgentInfo();
        } catch (Exception e) {
            
        }
    }

    /**
     * The row's length selects its layout: exactly 5 entries are read as a logical-cluster row,
     * anything else as a physical row from reloadFromDB. For a physical row, input index 8
     * (address info) moves to slot 3, and input slot 3 (hostname) is not kept. Example: an
     * 11-element row {"ase1","1","Online","h1",date,"12","1","tcp","h1 5000",...} becomes
     * {"ase1","1","Online","h1 5000",date,"","12","1"}.
     */
    public void load(Object[] attrs) {
        if (attrs.length == 5) {
            _isLogical = true;
            setName((String)attrs[0]);
            String id = (String)attrs[1];
            String state = (String)attrs[2];
            String type = (String)attrs[3];
            _failoverGroup = (String)attrs[4];
            _attrs = new Object[] { getName(), id, state, type, _failoverGroup };
        } else {
            setName((String)attrs[0]);
            _attrs = new Object[] { getName(), attrs[1], attrs[2], attrs[8],
                    attrs[4], "", attrs[5], attrs[6] };
            // Physical rows carry no failover group, so it is reset to the empty string.
            _failoverGroup = "";
        }
    }

    /**
     * Changes only the displayed name in slot 0; getName still returns the name the queries use.
     */
    public void setDisplayName(String displayName) {
        if ((_attrs != null) && (_attrs.length > 0)) {
            _attrs[0] = displayName;
        }
    }

    /**
     * Logical rows are refreshed only by reloadLogicalFromDB, so this returns at once for them.
     */
    public void reloadFromDB() {
        if (_isLogical) {
            return;
        }

        try {
            ASConnection conn = getConnection();
            
            // The cluster system view is switched on while sysinstances is queried and reset to
            // the instance view after the rows are read.
            conn.executeCommand("set system_view cluster");
            
            String qry;

            // Only sa_role logins read the real hostname, net type and address info; other logins
            // get the not-available text in those columns, so the row keeps the same number of
            // columns either way.
            if (conn.hasRole("sa_role")) {
                qry = SQLs
                        .getString("select name, id, state, hostname, starttime, connections_active,"
                                + " engines_online, net_type, address_info, spare from master.dbo.sysinstances"
                                + " left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid where name = ''{0}''",
                                getName());
            } else {
                String na_msg = ASEUtils.getString("DISP_NOT_AVAILABLE");
                // Placeholders {0} to {3} take the not-available text three times, with seven
                // spaces appended for net_type, followed by the instance name.
                qry = SQLs
                        .getString("select name, id, state, hostname=''{0}'', starttime, connections_active,"
                                + " engines_online, net_type=''{1}'', address_info=''{2}'', spare from master.dbo.sysinstances"
                                + " left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid where name = ''{3}''",
                                na_msg, na_msg + "       ", na_msg, getName());
            }
            
            getRSet().open(qry);

            while (getRSet().getNextRow()) {
                // The array has 11 slots so its length can never be 5, which makes load take the
                // physical-row branch; slot 10 is left null.
                Object[] attrs = new Object[11];

                attrs[0] = getRSet().getColumnString(1);
                attrs[1] = getRSet().getColumnString(2);
                attrs[2] = getRSet().getColumnString(3);
                attrs[3] = getRSet().getColumnString(4);
                attrs[4] = getRSet().getColumnDate(5);
                attrs[5] = getRSet().getColumnString(6);
                attrs[6] = getRSet().getColumnString(7);
                attrs[7] = getRSet().getColumnString(8);
                attrs[8] = getRSet().getColumnString(9);
                attrs[9] = getRSet().getColumnString(10);

                // Each matching row replaces _attrs; if the name matches more than one listener
                // row, the last one read wins.
                load(attrs);
            }

            _conn.executeCommand("set system_view instance");
            getRSet().close();
        } catch (Exception e) {
        }
    }

    /**
     * The qualifier is inserted unquoted as the logical cluster id (LCID), so it must be a numeric
     * id; the instance name is compared in quotes.
     */
    public void reloadLogicalFromDB(String qualifier) {
        if (!_isLogical) {
            return;
        }

        try {
            getConnection().executeCommand("set system_view cluster");

            String qry = 
                SQLs.getString("select InstanceName, InstanceID, State,"
                        + " Type, FailoverGroup from master.dbo.monLogicalClusterInstance"
                        + " where LCID = {0} and InstanceName = ''{1}''", qualifier, getName());

            getRSet().open(qry);

            while (getRSet().getNextRow()) {
                // Five columns, so load treats the row as logical and records its failover group.
                Object[] attrs = new Object[5];

                attrs[0] = getRSet().getColumnString(1);
                attrs[1] = getRSet().getColumnString(2);
                attrs[2] = getRSet().getColumnString(3);
                attrs[3] = getRSet().getColumnString(4);
                attrs[4] = getRSet().getColumnString(5);

                load(attrs);
            }

            getConnection().executeCommand("set system_view instance");
            getRSet().close();
        } catch (Exception e) {
        }
    }

    /**
     * Counts the String[] entries whose element 2 equals the host name; a null or empty list gives
     * 0. Example: entries on hosts h1, h2, h1 give 2 for "h1".
     */
    public int getSDCInstancesCount(String hostName, List sdcInfos) {
        if (sdcInfos != null && sdcInfos.size() != 0) {
            String[] sdcInfo = null;
            int cnt = 0;

            for (int i = 0; i < sdcInfos.size(); i++) {
                sdcInfo = (String[]) sdcInfos.get(i);

                if (sdcInfo[2].equals(hostName)) {
                    cnt++;
                }
            }

            return cnt;
        }

        return 0;
    }

    /**
     * Steps run in a fixed order: fetch the instance list, drop the local system temp database,
     * drop the instance through the agent, then clean up the host if this was its last instance. A
     * failed agent drop returns before any host cleanup.
     */
    public void remove() {
        // Remove host from UAF if no other sdc aseus exists on this host
        String hostname = getUAFInfo().getHostName();
        String portNumber = getUAFInfo().getPortNumber();
        List sdcInfos = null;

        try {
            // The list is taken before the drop. If fetching it fails, sdcInfos stays null and the
            // whole host-cleanup block is skipped.
            sdcInfos = getSDCInstances();
        } catch (Exception e) {
        }

        // Drop Local System TempDB
        try {
            // A failure here is printed and logged but does not stop the instance drop that
            // follows.
            dropLocalSystemTempDB();
        } catch (SQLException e) {
            System.out.println(e);
            Support.addLogEntry(0, getClass().getName(),
                    e.toString(), e.getMessage());
        }

        // Drop Instance
        try {
            // Agent authorization failures show a message asking for agent authentication;
            // connection and remote failures return silently; any other error shows its text.
            invokeAgentPluginMethod(3080);
        } catch (AuthorizationException ex) {
            Support.showError(getConnection(), getClass(),
                    (ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION")));
            return;
        } catch (AgentConnectionException ex) {
            return;
        } catch (RemoteException ex) {
            return;
        } catch (Exception ex) {
            Support.showError(getConnection(), getClass(), ex.toString());
            return;
        }

        // Fewer than two entries for this host means no other instance was listed there, so
        // host-wide resources can go.
        if ((sdcInfos != null) && (sdcInfos.size() > 0)
                && getSDCInstancesCount(hostname, sdcInfos) < 2) {
            ServerSO.removeDiscoveredServer(hostname, portNumber);

            // The plugin is unregistered and its home deleted through the agent on this instance's
            // host; errors are dropped so the later steps still run.
            SDCClusterAgentProxy cia = new SDCClusterAgentProxy(
                    getAgentConnection());
            String pluginHome = "";

            try {
                pluginHome = getPluginInfo().getPluginHome();
                cia.unregisterClusterAgent(getPluginInfo());

                // cleanup the plugin home
                cia.deleteDirectoryRecursively(pluginHome);
            } catch (Exception e) {
            }

            try {
                cia.deleteDirectoryRecursively(pluginHome);
            } catch (Exception e) {

            }

            // close the agent connections when the last instance on the server
            // is stopped.
            try {
                // Disconnects the cached agent connection for this host and port, then drops it
                // from the shared cache. If no connection is cached, the disconnect throws, the
                // exception is caught, and the entry is not removed.
                getCachedInstanceAgentConn(hostname, portNumber).disconnect();
                removeCachedInstanceAgentConn(hostname, portNumber);
            } catch (Exception ex) {

            }
            
            
            // If there is no other shared adaptive server on the host, then from one
            // of the active shared adaptive servers, drop the plugin directory

            String[] sdcInfo = null;

            // Tries the other listed hosts in order and deletes the plugin directory through the
            // first one that has a cached agent connection and does not throw; the break stops
            // after that one success.
            for (int i = 0; i < sdcInfos.size(); i++) {
                sdcInfo = (String[]) sdcInfos.get(i);
                if (!sdcInfo[2].equals(hostname)) {
                    AgentConnection aaIC = getCachedInstanceAgentConn(
                            sdcInfo[2], sdcInfo[3]);
                    if (aaIC != null) {
                        try {
                            SDCClusterAgentProxy aaCIA = new SDCClusterAgentProxy(
                                    aaIC);
                            if (!aaCIA.isConnected()) {
                                aaCIA.connect();
                            }
                            aaCIA.deleteDirectoryRecursively(pluginHome);
                            break;
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
    }

    public Object[] getAttributes() {
        return _attrs;
    }

    /**
     * Requires a loaded row; leading and trailing spaces and letter case are ignored, so " online
     * " counts as online.
     */
    public boolean isOnline() {
        return (getState().trim().equalsIgnoreCase("ONLINE"));
    }

    /**
     * Reports the state from the last loaded row; no server is contacted.
     */
    public boolean ping() {
        return isOnline();
    }

    public String getId() {
        return (String) _attrs[1];
    }

    public String getState() {
        return (String) _attrs[2];
    }

    public String getFailoverGroup() {
        return _failoverGroup;
    }

    /**
     * Accepts only values 1 to 31; "0" and "32" are ignored, and a non-numeric string throws
     * NumberFormatException. Only logical rows have a slot for the group in _attrs.
     */
    public void setFailoverGroup(String failoverGroup) {
        if ((Integer.parseInt(failoverGroup) > 0)
                && (Integer.parseInt(failoverGroup) < 32)) {
            _failoverGroup = failoverGroup;

            if (_isLogical) {
                _attrs[4] = failoverGroup;
            }
        }
    }

    /**
     * Finds this instance's local system temp database through a local instance connection and
     * drops it. If there is no local connection, or no row matches, nothing is dropped.
     */
    public void dropLocalSystemTempDB() throws SQLException {
        String dbName = null;
        // The arguments fill the query placeholders by position: the first value 1, then the
        // local-system-temp-db flag constant, then this instance's id.
        ArgList args = ArgList.getDefault(1);

        args.add(new Integer(1));
        args.add(DatabasesCtrSO.SPT_VALUE_LOCAL_SYSTEM_TEMP_DB);
        args.add(getId());

        String query = SQLs
                .getString("select DBName = d.name, Owner = l.name,"
                        + " DBID = d.dbid,"
                        + " CreateDate = convert(datetime, d.crdate),"
                        + " Status = d.status, Status2 = d.status2,"
                        + " Status3 = isnull(d.status3,0),"
                        + " Size = sum(convert(int,round(v.low *"
                        + " (convert(float, u.size)/1048576), 0))),"
                        + " remDB_location = d.def_remote_loc"
                        + " from master.dbo.sysdatabases d,"
                        + " master.dbo.sysusages u,"
                        + " master.dbo.spt_values v,"
                        + " master.dbo.sysdevices e, master.dbo.syslogins l"
                        + " where d.suid = l.suid and (d.status3 & {2} = {2} or d.name = ''tempdb'')"
                        + " and d.dbid = u.dbid and e.vdevno = u.vdevno"
                        + " and e.status & 2 = 2"
                        + " and v.type = ''E'' and v.number = 1"
                        + " and d.name like ''{0}'' and d.instanceid = {3}"
                        + " group by d.name, l.name order by {1}",
                        args.toArray());

        (new SDCInstancesCtrSO(getConnection())).initLocalConnections();

        // Local connections are set up just before this lookup; null arguments ask
        // SDCInstancesCtrSO for whichever local connection it returns by default.
        ASConnection lc = SDCInstancesCtrSO.getLocalConnection(null, null);
        if (lc == null) {
            return;
        }

        ASResultSet rSet = lc.getRSet();
        rSet.open(query);

        while (rSet.getNextRow()) {
            dbName = rSet.getColumnString(1);
            rSet.close();
        }

        if (dbName != null) {
            // The session moves to master first, so it is not using the database it is about to
            // drop.
            lc.executeCommand(SQLs.getString("USE {0}", "master"));
            lc.executeCommand(SQLs.getString("drop database {0} ", dbName));
        }
    }

    /**
     * Maps numeric ids to agent plugin calls: 3075 restarts the instance, 3078 stops it, and 3080
     * drops it and then refreshes the cluster configuration. Any other id goes to the superclass.
     */
    public Object invokeAgentPluginMethod(int methodID) throws AgentConnectionException,
            RemoteException, IOException {

        if (methodID == 3075) {
            return invokeAgentPluginMethod("restartInstance");
        } else if (methodID == 3078) {
            String hostName = getUAFInfo().getName();
            Integer wait = new Integer(0);
            Date timeout =  new Date();
            // The argument array and the type-name array are parallel: host name from UAF,
            // instance name, wait 0, timeout set to the current time, and a null message listener.
            Object ret = invokeAgentPluginMethod("stopInstance",
                 new Object[] { hostName, getName(), wait, timeout, null },
                new String[] { String.class.getName(),
                             String.class.getName(),
                             Integer.class.getName(),
                             Date.class.getName(),
                             MessageListener.class.getName()
                             });
            return ret;
        } else if (methodID == 3080) {
            String hostName = getUAFInfo().getName();
            String instanceName = this.getName();
            try {
            		// A cluster configuration error is rethrown as IOException so it fits this
            		// method's declared exceptions. A failed refresh afterwards is ignored, and
            		// the method returns null.
            		dropInstance(hostName, instanceName);
            	} catch (ClusterConfigException e) {
            		throw new IOException(e.toString());
            	}
            try {
            		refreshClusterConfiguration();
            	} catch (Exception e) {
            	}
            	return null;
        } else {
            return super.invokeAgentPluginMethod(methodID);
        }
    }    
    /**
     * Port type 1 asks the agent's EnvironmentDiscoveryService for a TCP check, 0 for UDP, and any
     * other value for the generic check. A null reply is read as not available.
     */
    public boolean isPortAvailable(int type, String host, Integer port)
    	throws AgentConnectionException, RemoteException {
        
        Boolean returnValue = Boolean.TRUE;
        String methodName = "isPortAvailable";
        if (type == 1) methodName = "isTCPPortAvailable";
        else if (type == 0) methodName = "isUDPPortAvailable";
        returnValue = (Boolean)invokeAgentServiceMethod("EnvironmentDiscoveryService",
        	methodName,
        	new Object[] { host, port },
        	new String[] { String.class.getName(), Integer.class.getName() });
        
        // if something happened, let the user assume the port is not available.
        if (returnValue == null) return false;
        return returnValue.booleanValue();
    }
    
    /**
     * Checks ports from startPort to endPort inclusive and returns true at the first one reported
     * available. It returns false if none is available or if startPort is greater than endPort.
     */
    public boolean arePortsAvailable(int type, String host, int startPort, int endPort) 
    	throws AgentConnectionException, RemoteException {
    	
    	for (int i=startPort; i<=endPort; i++) {
    		if (isPortAvailable(type, host, new Integer(i))) {
    			return true;
    		}
    	}
    	
    	return false;
    }

    /**
     * Port type 0 always uses slot 0. Type t starts its block of instanceCount slots at
     * instanceCount*(t-1)+1. With 3 instances, type 1 uses slots 1 to 3 and type 2 uses slots 4 to
     * 6.
     */
    public int getStartIndex(int instanceCount, int portType) {
    	if (portType == 0) return 0;
    	return (instanceCount * (portType-1)) + 1;
    }
    
    /**
     * Offsets the type's start slot by the instance's position on its node. If the instance is not
     * found, the position is -1, so the result is one slot below the block start.
     */
    public int getUnusedPortIndex(ICluster cluster, IServer inst, int portType) {
    	if (portType == 0) return 0;
    	int startIndex = getStartIndex(getInstancesofHost(cluster, inst.getNode()).length, portType);
    	int instIndex = getInstanceIndexofHost(cluster, inst);
    	
    	return startIndex + instIndex;
    }
    
    /**
     * Position of the instance, matched by name, in the id-sorted list for its node; -1 if no name
     * matches.
     */
    public int getInstanceIndexofHost(ICluster cluster, IServer inst) {
	    Object[] insts = getInstancesofHost(cluster, inst.getNode());
	    // find the index of inst
	    for (int i=0; i<insts.length; i++) {
	    	if (((IServer)insts[i]).getName().equals(inst.getName())) {
	    		return i;
	    	}
	    }
	    
	    // not found, return invalid index
	    return -1;
    }
    
    public int getInstancesCount(ICluster cluster, String node) {
        int result = 0;

        IServer[] servers = cluster.getServersArray();
        for (int i = 0; i < servers.length; i++) {
            if (servers[i].getNode().equals(node)) {
                result++;
            }
        }

        return result;
    }
    
    /**
     * A null user name gives an empty user part, so such keys begin with "@".
     */
    public String getAgentConnectionKey(String ipAddress, String port) {
        String username = this.getUserName();
        String key = (username == null ? "" : username) + "@";
        return key + getIPAndPort(ipAddress, port);
    }
    
    public String getIPAndPort(String ipAddress, String port) {
        return Utils.getIPAndPort(ipAddress, port);
    }
    
    /**
     * Returns null when nothing is cached under this object's user and the given address and port.
     */
    public AgentConnection getCachedInstanceAgentConn(String ipAddress, String port) {
        String key = getAgentConnectionKey(ipAddress, port);
        if (!_cachedInstanceAgentConns.containsKey(key))
            return null;
        return (AgentConnection)_cachedInstanceAgentConns.get(key);
    }
    
    public void addCachedInstanceAgentConn(String ipAddress, String port, AgentConnection conn) {
        String key = getAgentConnectionKey(ipAddress, port);
        _cachedInstanceAgentConns.put(key, conn);
    }
    
    public void removeCachedInstanceAgentConn(String ipAddress, String port) {
        String key = getAgentConnectionKey(ipAddress, port);
        _cachedInstanceAgentConns.remove(key);
    }
    
    /**
     * The servers on the node are sorted by id with compareTo, so each server's index is the same
     * no matter what order the cluster lists them in.
     */
    public Object[] getInstancesofHost(ICluster cluster, String node) {
    	List list = new ArrayList();
    	IServer[] servers = cluster.getServersArray();
    	for (int i=0; i<servers.length; i++) {
    		if (servers[i].getNode().equals(node)) {
    			list.add(servers[i]);
    		}
    	}
    	
    	// sort them
    	Collections.sort(list, new Comparator() {
	    public int compare(Object o1, Object o2) {
			IServer inst1 = (IServer)o1;
			IServer inst2 = (IServer)o2;
			return (inst1.getId().compareTo(inst2.getId()));
		}
	    });
    	

    	return list.toArray();
    }
    

    /**
     * Suggests a default port for this server instance.
	 *
	 * @param cluster the cluster containing all of the servers
	 * @param inst the instance under consideration
	 * @param portType the type of port
	 * @return the port suggestion
     */
    public String getDefaultPort(ICluster cluster, IServer inst, int portType) {
    	// Worked example: node with 3 instances, this one second by id (index 1), port type 2. The
    	// start slot is 3*1+1=4 and the slot is 5, so the port is 5000+3+5=5008. Port type 0 gives
    	// 5003 for every instance on that node.
    	int unusedPortIndex = getUnusedPortIndex(cluster, inst, portType);
    	return String.valueOf(5000 + getInstancesCount(cluster, inst.getNode()) + unusedPortIndex);
    }

    /**
     * Always returns true; nothing is checked.
     */
    public boolean isExpansionEnabled() throws SQLException {
        return true;
    }

    /**
     * On a cluster connection it shuts down only this instance by name. Otherwise it shuts down
     * the connected server.
     */
    public void shutdownNoWait() throws SQLException {
        if (_conn.isCluster()) {
            String command = SQLs.getString("shutdown {0} with nowait",
                    getName());

            try {
                _conn.executeCommand(command, false);
            } catch (SQLException e) {
                Support.addLogEntry(2, _conn, this
                        .getClass(), e.getMessage(), ASEMessageText
                        .toString(e));

                /*
                 * The server could be shutdown successfully, but can still
                 * trigger exception since the connection has been closed, and
                 * it could be waiting for further ack messages from the
                 * connection. So here we have to close the connection - or just
                 * remove it from the local list and clean up its resources.
                 */
                SDCInstancesCtrSO.removeLocalConnection(getConnection()
                        .getServerServerName(), getName());
            }
         
        } else {
            _conn.executeCommand("shutdown with nowait", false);
        }
    }

    public void shutdown() throws SQLException {
        if (_conn.isCluster()) {
            try {
                String command = SQLs.getString("shutdown {0}", getName());
                _conn.executeCommand(command, false);
            } catch (SQLException e) {
                Support.addLogEntry(2, null, this
                        .getClass(), e.getMessage(), ASEMessageText
                        .toString(e));

                /*
                 * The server could be shutdown successfully, but can still
                 * trigger exception since the connection has been closed, and
                 * it could be waiting for further ack messages from the
                 * connection. So here we have to close the connection - or just
                 * remove it from the local list and clean up its resources.
                 */
                SDCInstancesCtrSO.removeLocalConnection(getConnection()
                        .getServerServerName(), getName());
            }
        } else {
            _conn.executeCommand("shutdown ", false);
        }
    }

    /**
     * Returns one Vector of column strings per logical cluster this instance belongs to, using the
     * id in slot 1. On a connection that is not a cluster connection it returns an empty Vector.
     */
    public Vector getLCWorkloadInfo() throws SQLException {
        Vector allInfo = new Vector();

        if (_conn.isCluster()) {
            String qry = SQLs
                    .getString("select mlci.LogicalClusterName, mlci.State, mlci.Type, "
                            + "mlc.LoadProfile from master.dbo.monLogicalClusterInstance mlci, "
                            + "master.dbo.sysinstances si, "
                            + "master.dbo.monLogicalCluster mlc "
                            + "where si.id = {0} and convert(int, si.id) = mlci.InstanceID "
                            + "and mlc.Name = mlci.LogicalClusterName",
                            _attrs[1]);
            getRSet().open(qry);

            while (getRSet().getNextRow()) {
                String[] values = getRSet().getColumnsAsArray();
                Vector v = new Vector();

                for (String value : values) {
                    v.add(value);
                }

                allInfo.add(v);
            }

            getRSet().close();
        }

        return allInfo;
    }
    
    /**
     * Authenticates once per object and only for UAF-monitored servers. If the server is not
     * monitored, the flag stays false, so every later call checks again.
     */
    public void authenticateASE()
        throws RemoteException {

        if (_authenticated)     
            return;

        if (isUAFMonitored()) {
        	super.authenticateASE();
        	_authenticated = true;
        }

    }

    public String[] getLogFiltered(Integer logType, Integer msgType, Integer severityLevel,
        Date startDate, Date endDate, String searchStr, Vector excludeFilters, 
        Integer firstRecord, Integer maxRetRecords, String orderBy) throws AgentConnectionException,
        RemoteException 
    {
        // Authentication comes first because the plugin call below goes through the agent.
        authenticateASE();

        SDCInstancesCtrSO sdcCtl = new SDCInstancesCtrSO(getConnection());
        sdcCtl.initLocalConnections();

        // Look up the local connection of this server to get the instance name
        String hostName = getConnection().getServerServerName();
        // The local connection found under this server's name supplies the instance name sent to
        // the agent. The id from the loaded row must be numeric, or new Integer throws
        // NumberFormatException.
        ASConnection ic = SDCInstancesCtrSO.getLocalConnection(hostName, null);
        String instanceName = ic.getServerServerName();
        Integer instanceID = new Integer(getId());
 
        Object logData = invokeAgentPluginMethod("getInstanceLogFiltered",
          new Object[] { instanceName, instanceID, logType, msgType, severityLevel,
             startDate, endDate, searchStr, excludeFilters, firstRecord, maxRetRecords, orderBy },
          new String[] { String.class.getName(), 
                         Integer.class.getName(), 
                         Integer.class.getName(), 
                         Integer.class.getName(), 
                         Integer.class.getName(), 
                         Date.class.getName(), 
                         Date.class.getName(), 
                         String.class.getName(), 
                         Vector.class.getName(), 
                         Integer.class.getName(), 
                         Integer.class.getName(), 
                         String.class.getName() 
              });
        if (logData != null)
            return (String[])logData;
        else
            return null;
    }
    
    /**
     * For a local installation the agent receives the cluster as XML, with its agent port set to
     * the UAF RMI port, along with the admin values from SDCClusterAgentProxy. Otherwise the same
     * call is sent without the XML argument, and the type-name array is shortened to match.
     */
    public Object dropInstance(String hostName, String instanceName) 
    	throws AgentConnectionException, RemoteException, ClusterConfigException, IOException
    {
    	
        Object ret;    
        if (isLocalInstallation()) {
            ICluster cluster = getCluster();
            
            setClusterAgentPort(cluster, getUAFInfo().getRMIPort());
            String clusterXML = XMLCluster.getXMLClusterString(cluster);
            
            ret = invokeAgentPluginMethod(
                  "dropInstance", 
                  new Object[] { hostName,
                                 instanceName,
                                 clusterXML,
                                 SDCClusterAgentProxy.getCLAPAdmin(),
                                 SDCClusterAgentProxy.getCLAPCryptPass(),
                                 null},
                          new String[] { String.class.getName(),
                                         String.class.getName(),
                                         String.class.getName(),
                                         String.class.getName(),
                                         SecureObject.class.getName(),
                                         MessageListener.class.getName() });
        } else {
            ret = invokeAgentPluginMethod(
                    "dropInstance",
                    new Object[] { hostName,
                                   instanceName,
                                   SDCClusterAgentProxy.getCLAPAdmin(),
                                   SDCClusterAgentProxy.getCLAPCryptPass(),
                                   null},
                            new String[] { String.class.getName(),
                                           String.class.getName(),
                                           String.class.getName(),
                                           SecureObject.class.getName(),
                                           MessageListener.class.getName() });
        }
        return ret;
    }
}
