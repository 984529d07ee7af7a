// Stand-in for the maker's directory services (not in the repository): finds the database servers
// and clusters that agents manage, through one discovery setting.
package com.sybase.util.ds.uaf;

import com.sybase.ua.AgentDiscovery;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.FastDiscoveryFilter;
import com.sybase.ua.PluginInfo;
import com.sybase.ua.discovery.DiscoveryException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SyUAF {
    public static final String ASE_PLUGIN_ID = "com.sybase.ase";
    public static final String SDC_PLUGIN_ID = "com.sybase.ase.cluster";
    public static final int DEFAULT_RMI_PORT = 9999;

    private String service;
    private String host;
    private String port;
    private AgentDiscovery discovery;

    public void init(Object service, Object host, Object port) {
        this.service = service == null ? null : service.toString();
        this.host = host == null ? null : host.toString();
        this.port = port == null ? null : port.toString();
    }

    public void initAgentDiscovery() throws DiscoveryException {
        discovery = new AgentDiscovery(service, host, port);
    }

    /** One entry per server or cluster plug-in of each agent found. */
    public List discover() throws DiscoveryException {
        if (discovery == null) {
            initAgentDiscovery();
        }
        discovery.discover(new FastDiscoveryFilter() {
            public boolean acceptAgentPlugin(PluginInfo p) {
                return p.getId().equals(ASE_PLUGIN_ID) || p.getId().equals(SDC_PLUGIN_ID);
            }
        });
        List entries = new ArrayList();
        for (Iterator a = discovery.getAgentInfos().iterator(); a.hasNext();) {
            AgentInfo agent = (AgentInfo) a.next();
            for (Iterator i = agent.getPluginInfos().iterator(); i.hasNext();) {
                PluginInfo p = (PluginInfo) i.next();
                if (p.getId().equals(ASE_PLUGIN_ID) || p.getId().equals(SDC_PLUGIN_ID)) {
                    entries.add(new SyUAFASEEntry(p.getDiscoveryProperties(), p.getId(), p.getVersion(),
                            p.getInstanceNumber(), agent));
                }
            }
        }
        return entries;
    }
}
