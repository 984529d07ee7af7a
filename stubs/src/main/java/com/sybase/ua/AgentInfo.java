// Stand-in for the agent framework (not in the repository): the agent of this machine and the
// plug-ins it hosts. The agent stand-in runs in the caller's process.
package com.sybase.ua;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AgentInfo {
    /** The plug-ins the in-process agent hosts; the example start registers them. */
    private static final List plugins = new ArrayList();

    private final int rmiPort;

    public AgentInfo(int rmiPort) {
        this.rmiPort = rmiPort;
    }

    public static synchronized void addPluginInfo(PluginInfo info) {
        plugins.add(info);
    }

    public synchronized List getPluginInfos() {
        return new ArrayList(plugins);
    }

    /** The hosted plug-ins with the given id. */
    public synchronized List getPluginInfos(String id) {
        List found = new ArrayList();
        for (Iterator i = plugins.iterator(); i.hasNext();) {
            PluginInfo p = (PluginInfo) i.next();
            if (p.getId().equals(id)) {
                found.add(p);
            }
        }
        return found;
    }

    static synchronized PluginInfo getPluginInfo(String id, String version, int instance) {
        for (Iterator i = plugins.iterator(); i.hasNext();) {
            PluginInfo p = (PluginInfo) i.next();
            if (p.getId().equals(id) && p.getVersion().equals(version) && p.getInstanceNumber() == instance) {
                return p;
            }
        }
        return null;
    }

    public String getHost() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }

    public int getRMIPort() {
        return rmiPort;
    }

    public String getVersion() {
        return "stand-in";
    }

    public String getOSName() {
        return System.getProperty("os.name");
    }

    public String getOSVersion() {
        return System.getProperty("os.version");
    }

    public String getOSArchitecture() {
        return System.getProperty("os.arch");
    }
}
