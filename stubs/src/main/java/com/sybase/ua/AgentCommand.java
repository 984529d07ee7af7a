// Example start for the agent framework stand-in (the agent is not in the repository): does the
// agent's part for one cluster command (com.sybase.ase.sdcadmin.ase_*). It creates the command,
// reads the standard arguments with UserArguments.processStandardArguments, reads the cluster's
// configuration (<config home>/<cluster>.xml) as the agent's cluster plug-in holds it, hosts
// that plug-in in process, connects to it through AgentClient and invokes the command's method.
//
//   AgentCommand ase_start|ase_stop|ase_probe|ase_cfgadd|ase_cfgdrop cluster|server
//                <cluster> <server> <login> <password> [<sybase home> [<ase home> [<config home>]]]
//
// "null" stands for an absent value. ase_cfgadd also reads <config home>/<server>.xml, the new
// instance's configuration; ase_cfgadd and ase_cfgdrop write the changed cluster configuration back.
package com.sybase.ua;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.sdk.SdClusterBase;
import com.sybase.ase.sdcadmin.ua.AgentClient;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.UserArguments;
import com.sybase.ase.sdcadmin.util.XMLCluster;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class AgentCommand {
    private static final String FILE = "java.io.File", STRING = "java.lang.String", INT = "int", BOOL = "boolean",
            LISTENER = "com.sybase.ua.util.MessageListener", CLUSTER = "com.sybase.ase.sdcadmin.config.ICluster";

    public static void main(String[] args) throws Exception {
        if (args.length < 6) {
            System.err.println("Usage: AgentCommand <ase_command> cluster|server <cluster> <server> <login> <password>"
                    + " [<sybase home> [<ase home> [<config home>]]]");
            System.exit(1);
        }
        SdClusterBase command = (SdClusterBase) Class.forName("com.sybase.ase.sdcadmin." + args[0])
                .getDeclaredConstructor().newInstance();
        command.setDefaultLogging();
        ResourceBundle rb = ResourceBundle.getBundle("com.sybase.ase.sdcadmin.lang.Res");
        String[] standard = Arrays.copyOfRange(args, 1, args.length);
        Object[] a = UserArguments.processStandardArguments(new Message(command), rb, command.getCommandName(),
                standard, new Object[7]);
        if (a == null) {
            System.exit(1);
        }
        boolean toCluster = ((Boolean) a[0]).booleanValue();
        String cluster = (String) a[1], server = (String) a[2], login = (String) a[3], password = (String) a[4];
        File sybaseHome = (File) a[5], aseHome = (File) a[6];
        File configHome = standard.length >= 8 && !standard[7].equalsIgnoreCase(rb.getString(
                "com.sybase.ase.sdcadmin.argument.null")) ? new File(standard[7]) : sybaseHome;
        String clusterXml = read(new File(configHome, cluster + ".xml"));
        ICluster config = XMLCluster.getICluster(clusterXml);
        if (config == null) {
            System.err.println("No valid cluster configuration " + new File(configHome, cluster + ".xml"));
            System.exit(1);
        }
        File quorum = new File(config.getQuorum());

        // The agent of this machine hosts the cluster plug-in for this cluster and the server plug-in.
        Map props = new HashMap();
        props.put("clusterName", cluster);
        props.put("serverName", server);
        AgentInfo.addPluginInfo(new PluginInfo(AgentClient.ASE_CLUSTER_PLUGIN_ID,
                AgentClient.ASE_CLUSTER_AGENT_PLUGIN_PLUGIN_VERSION, 1, props));
        props = new HashMap();
        props.put("hostName", InetAddress.getLocalHost().getHostName());
        AgentInfo.addPluginInfo(new PluginInfo(AgentClient.ASE_PLUGIN_ID,
                AgentClient.ASE_CLUSTER_AGENT_PLUGIN_PLUGIN_VERSION, 1, props));
        AgentClient client = new AgentClient();
        client.setConnectionParamaters("rmi:localhost:9999");
        client.connect(cluster, null, login, password);

        String method;
        Object[] p;
        String[] sig;
        String c = args[0] + (toCluster ? " cluster" : " server");
        if (c.equals("ase_start server")) {
            method = "startServer";
            p = new Object[] { command, cluster, server, sybaseHome, aseHome, quorum, 60, false, false, null };
            sig = new String[] { LISTENER, STRING, STRING, FILE, FILE, FILE, INT, BOOL, BOOL, FILE };
        } else if (c.equals("ase_start cluster")) {
            method = "startCluster";
            p = new Object[] { command, cluster, cluster, null, server, sybaseHome, aseHome, quorum, null, 60, false };
            sig = new String[] { LISTENER, STRING, STRING, STRING, STRING, FILE, FILE, FILE, FILE, INT, BOOL };
        } else if (c.equals("ase_stop server")) {
            method = "stopServer";
            p = new Object[] { command, cluster, server, login, password, aseHome, quorum, null, null,
                    SdClusterBase.getInterfacePath(config), false, 60, false };
            sig = new String[] { LISTENER, STRING, STRING, STRING, STRING, FILE, FILE, FILE, FILE, STRING, BOOL, INT, BOOL };
        } else if (c.equals("ase_stop cluster")) {
            method = "stopCluster";
            p = new Object[] { command, config, cluster, login, password, sybaseHome, aseHome, quorum, null, 60, false, false };
            sig = new String[] { LISTENER, CLUSTER, STRING, STRING, STRING, FILE, FILE, FILE, FILE, INT, BOOL, BOOL };
        } else if (c.equals("ase_probe cluster")) {
            method = "probeCluster";
            p = new Object[] { command, cluster, aseHome, quorum, true, 60 };
            sig = new String[] { LISTENER, STRING, FILE, FILE, BOOL, INT };
        } else if (c.equals("ase_probe server")) {
            method = "getStatus";
            p = new Object[] { command, cluster, server, config.getServer(server).getId(), aseHome, quorum, true, 60 };
            sig = new String[] { LISTENER, STRING, STRING, INT, FILE, FILE, BOOL, INT };
        } else if (c.equals("ase_cfgadd server")) {
            method = "addServer";
            p = new Object[] { command, cluster, server, login, password, 60, clusterXml,
                    read(new File(configHome, server + ".xml")), null, null };
            sig = new String[] { LISTENER, STRING, STRING, STRING, STRING, INT, STRING, STRING, STRING, "[C" };
        } else if (c.equals("ase_cfgdrop server")) {
            method = "dropServer";
            p = new Object[] { command, cluster, server, login, password, 60, clusterXml, null, null };
            sig = new String[] { LISTENER, STRING, STRING, STRING, STRING, INT, STRING, STRING, "[C" };
        } else {
            System.err.println(c + " is not a command of the cluster plug-in");
            System.exit(1);
            return;
        }
        Object result = client.invokeAseClusterMethod(method, p, sig);
        // The cluster plug-in keeps the cluster's configuration up to date.
        if (c.startsWith("ase_cfg") && Integer.valueOf(0).equals(result)) {
            if (method.equals("addServer")) {
                ICluster added = XMLCluster.getICluster((String) p[7]);
                config.addServer(added.getServer(server).getId(), added.getServer(server));
            } else {
                config.dropServer(server);
            }
            Files.write(new File(configHome, cluster + ".xml").toPath(), XMLCluster.getXMLClusterString(config).getBytes());
        }
        if (result instanceof String[][]) {
            for (String[] row : (String[][]) result) {
                System.out.println(String.join("\t", row));
            }
        } else {
            System.out.println(c + ": " + result);
        }
        System.exit(result instanceof Integer ? ((Integer) result).intValue() : 0);
    }

    private static String read(File f) throws Exception {
        return f.exists() ? new String(Files.readAllBytes(f.toPath())) : null;
    }
}
