// Stand-in for the agent framework (not in the repository): finds the agents whose plug-ins pass
// a filter. Only the in-process agent of this machine can be found.
package com.sybase.ua;

import com.sybase.ua.discovery.DiscoveryException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AgentDiscovery {
    private final List found = new ArrayList();

    public AgentDiscovery(String service, String host, String port) throws DiscoveryException {
        if (service == null) {
            throw new DiscoveryException("No discovery service given");
        }
    }

    /** Finds this machine's agent if one of its plug-ins passes the filter; with no filter, always. */
    public void discover(FastDiscoveryFilter filter) throws DiscoveryException {
        found.clear();
        AgentInfo local = new AgentInfo(9999);
        if (filter == null) {
            found.add(local);
            return;
        }
        for (Iterator i = local.getPluginInfos().iterator(); i.hasNext();) {
            if (filter.acceptAgentPlugin((PluginInfo) i.next())) {
                found.add(local);
                return;
            }
        }
    }

    public List getAgentInfos() {
        return found;
    }

    public List getAgentConnections() throws AgentConnectionException {
        List conns = new ArrayList();
        for (Iterator i = found.iterator(); i.hasNext();) {
            AgentInfo info = (AgentInfo) i.next();
            try {
                conns.add(AgentConnectionFactory.createAgentConnection("service:jmx:rmi:///jndi/rmi://localhost:"
                        + info.getRMIPort() + "/agent"));
            } catch (RemoteException e) {
                throw new AgentConnectionException(e.getMessage());
            }
        }
        return conns;
    }
}
