// Stand-in for the agent framework (not in the repository): opens a connection to the agent
// named by a management URL such as service:jmx:rmi:///jndi/rmi://host:9999/agent, or its short
// form rmi://host:9999. Only the
// agent of this machine, which runs in process, is reachable.
package com.sybase.ua;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgentConnectionFactory {
    private static final Pattern URL = Pattern.compile("(?:service:jmx:\\w+:///jndi/)?(\\w+)://([^:/]+):(\\d+)(/agent)?",
            Pattern.CASE_INSENSITIVE);

    public static AgentConnection createAgentConnection(String url) throws RemoteException {
        Matcher m = URL.matcher(url == null ? "" : url);
        if (!m.matches()) {
            throw new RemoteException("Not an agent URL: " + url);
        }
        try {
            InetAddress host = InetAddress.getByName(m.group(2));
            if (!host.isLoopbackAddress() && !host.equals(InetAddress.getLocalHost())) {
                throw new RemoteException("No agent reachable at " + m.group(2) + ": only this machine's agent runs");
            }
        } catch (java.net.UnknownHostException e) {
            throw new RemoteException("Unknown agent host " + m.group(2), e);
        }
        return new AgentConnection(url, Integer.parseInt(m.group(3)));
    }

    /** The connection by protocol (such as rmi), host and port. */
    public static AgentConnection createAgentConnection(String protocol, String host, String port)
            throws RemoteException {
        return createAgentConnection("service:jmx:" + protocol + ":///jndi/" + protocol + "://" + host + ":" + port
                + "/agent");
    }
}
