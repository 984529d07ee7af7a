// Stand-in for the agent framework (not in the repository): an agent's address, read from a
// management URL (service:jmx:rmi:///jndi/rmi://host:port/agent) or its short form rmi://host:port.
package com.sybase.ua;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgentURL {
    private static final Pattern URL = Pattern.compile("(?:service:jmx:\\w+:///jndi/)?(\\w+)://([^:/]+):(\\d+)(/.*)?");

    private final String protocol;
    private final String host;
    private final int port;

    public AgentURL(Object url) throws InvalidAgentURLException {
        Matcher m = URL.matcher(url == null ? "" : url.toString().trim());
        if (!m.matches()) {
            throw new InvalidAgentURLException("Not an agent URL: " + url);
        }
        protocol = m.group(1);
        host = m.group(2);
        port = Integer.parseInt(m.group(3));
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getShortFormat() {
        return protocol + "://" + host + ":" + port;
    }

    public String toString() {
        return "service:jmx:" + protocol + ":///jndi/" + protocol + "://" + host + ":" + port + "/agent";
    }
}
