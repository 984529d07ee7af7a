// Stand-in for the agent framework (not in the repository): the server plug-in instances
// (com.sybase.ase) of this machine's agent, one for each database server that the setting
// com.sybase.ua.servers names (name=host:port, comma-separated). Each publishes what the agent's
// server plug-in publishes: the server's name, host and port, its homes ($SYBASE and
// $SYBASE/$SYBASE_ASE), its status (RUNNING, or STOPPED once its program stopped), the plug-in's build
// number and home, the user that runs the server and its start command (the RUN file of its install folder).
package com.sybase.ua;

import com.sybase.jdbc4.jdbc.ServerProgram;
import com.sybase.util.ds.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ServerAgentPlugins {
    static final String SETTING = "com.sybase.ua.servers";

    private ServerAgentPlugins() {
    }

    /** The server plug-ins the setting names now. */
    static List list() {
        List found = new ArrayList();
        String setting = System.getProperty(SETTING);
        if (setting == null || setting.trim().length() == 0) {
            return found;
        }
        String sybase = Utils.getSybasePath();
        String ase = Utils.getEnVariable("SYBASE_ASE");
        String[] servers = setting.trim().split("\\s*,\\s*");
        for (int i = 0; i < servers.length; i++) {
            int eq = servers[i].indexOf('='), colon = servers[i].lastIndexOf(':');
            if (eq < 1 || colon < eq) {
                System.err.println("Not a server of the agent (name=host:port): " + servers[i]);
                continue;
            }
            Map props = new HashMap();
            props.put("serverName", servers[i].substring(0, eq));
            props.put("hostName", servers[i].substring(eq + 1, colon));
            props.put("port", servers[i].substring(colon + 1));
            props.put("sybaseHome", sybase);
            String aseHome = sybase + File.separator + (ase != null ? ase : "ASE-15_0");
            props.put("ASEHome", aseHome);
            props.put("status", ServerProgram.runs(servers[i].substring(0, eq)) ? "RUNNING" : "STOPPED");
            props.put("buildNumber", new AgentInfo(0).getBuildNumber());
            File home = new File(System.getProperty("java.io.tmpdir"), "ua-plugins/com.sybase.ase_15.0.1_" + (i + 1));
            home.mkdirs();
            props.put("pluginHome", home.getPath());
            props.put("user", System.getProperty("user.name"));
            props.put("startCommand", aseHome + File.separator + "install" + File.separator + "RUN_" + servers[i].substring(0, eq));
            found.add(new PluginInfo("com.sybase.ase", "15.0.1", i + 1, props));
        }
        return found;
    }
}
