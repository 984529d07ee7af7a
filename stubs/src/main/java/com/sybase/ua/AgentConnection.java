// Stand-in for the agent framework (not in the repository): a session with the agent of this
// machine, which runs in process. Plug-in methods are handed on to the cluster administration
// classes (com.sybase.ase.sdcadmin.sdk), as the agent's cluster plug-in would; the file transfer
// and environment services work on this machine's files and settings, the remote shell service
// runs commands on this machine. The security service keeps the agent's roles map and the beans'
// access rules in memory; a logged-in user may do everything (no access rules are enforced). A login
// is checked (see login).
package com.sybase.ua;

import com.sybase.ua.security.ac.ARL;
import com.sybase.ua.security.ac.RolesMap;
import com.sybase.ua.util.ProcessInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ObjectName;

public class AgentConnection {
    /** The classes whose public methods the cluster plug-in offers. */
    private static final String[] PLUGIN_CLASSES = { "AseStartServer", "AseStartCluster", "AseStopServer",
            "AseStopCluster", "AseProbeCluster", "AseProbeServer", "AseAddServer", "AseDropServer", "AseDropCluster",
            "AseBackupServer", "AseMonitorServer", "AseXPServer", "AseGetProperties", "AseSetProperties",
            "AseDiagnose" };

    /** The Sybase homes the agent knows: $SYBASE, and those added. */
    private static final List<String> sybaseHomes = new ArrayList<String>();
    static {
        String home = System.getProperty("SYBASE", System.getenv("SYBASE"));
        if (home != null) {
            sybaseHomes.add(home);
        }
    }

    /** The agent's roles map and each bean's attributes (such as its access rules, "Arl"). */
    private static final RolesMap rolesMap = new RolesMap();
    private static final Map beanAttributes = new HashMap();

    private final String url;
    private final int rmiPort;
    private final List listeners = new ArrayList();
    private final List modules = new ArrayList();
    private boolean connected;
    private String sessionId;
    private String user;

    AgentConnection(String url, int rmiPort) {
        this.url = url;
        this.rmiPort = rmiPort;
    }

    /** Logs in with the "username" and "password" (char[]) entries of the map. */
    public void connect(Map credentials) throws AgentConnectionException {
        // The password entry is only checked to be a char[] and is never compared with anything,
        // so any password opens the session; the agent's connect with credentials authenticates
        // them and fails on a wrong password.
        Object name = credentials.get("username");
        if (name == null || name.toString().length() == 0 || !(credentials.get("password") instanceof char[])) {
            throw new AgentConnectionException("Login to the agent needs a user name and a password");
        }
        connect();
        user = name.toString();
    }

    /** Opens an anonymous session; login adds users to it. */
    public void connect() throws AgentConnectionException {
        connected = true;
        sessionId = UUID.randomUUID().toString();
    }

    public void connect(String name, char[] password) throws AgentConnectionException {
        connect();
        login(name, password);
    }

    /**
     * Adds a user to the session. A name of the form login@server logs in through the database
     * server's login module (a login of the server, or cluster, of a plug-in the agent hosts),
     * others through the agent's own: the user and password of the settings com.sybase.ua.user
     * (default uafadmin) and com.sybase.ua.password (default none).
     */
    public void login(String name, char[] password) throws AuthenticationException {
        if (!connected) {
            throw new AuthenticationException("Not connected to the agent at " + url);
        }
        if (name == null || name.length() == 0 || password == null) {
            throw new AuthenticationException("Login to the agent needs a user name and a password");
        }
        if (name.indexOf('@') > 0 ? !serverLogin(name.substring(0, name.indexOf('@')), name.substring(name.indexOf('@') + 1),
                new String(password)) : !name.equals(System.getProperty("com.sybase.ua.user", "uafadmin"))
                || !new String(password).equals(System.getProperty("com.sybase.ua.password", ""))) {
            throw new AuthenticationException("Login failed for user " + name);
        }
        user = name;
        String module = name.indexOf('@') > 0 ? "ASE Login Module" : "Simple Login Module";
        if (!modules.contains(module)) {
            modules.add(module);
        }
    }

    /** Whether the server (or cluster) of that name, as a hosted plug-in publishes it, takes the login. */
    private static boolean serverLogin(String login, String server, String password) {
        for (Iterator i = new AgentInfo(0).getPluginInfos().iterator(); i.hasNext();) {
            PluginInfo p = (PluginInfo) i.next();
            String hostPort = p.getDiscoveryProperty("hostPorts") != null ? p.getDiscoveryProperty("hostPorts").split(",")[0]
                    : p.getDiscoveryProperty("hostName") + ":" + p.getDiscoveryProperty("port");
            if (server.equalsIgnoreCase(p.getDiscoveryProperty("serverName")) || server.equalsIgnoreCase(p.getDiscoveryProperty("clusterName"))) {
                java.util.Properties props = new java.util.Properties();
                props.put("USER", login);
                props.put("PASSWORD", password);
                try (java.sql.Connection c = new com.sybase.jdbc4.jdbc.SybDriver().connect("jdbc:sybase:Tds:" + hostPort, props)) {
                    return true;
                } catch (java.sql.SQLException e) {
                    return false;
                }
            }
        }
        return false;
    }

    public String getUsername() {
        return user;
    }

    public String getSessionID() {
        return sessionId;
    }

    /** The login modules through which the session's users logged in. */
    public String[] getSessionSecurityModules() {
        return (String[]) modules.toArray(new String[modules.size()]);
    }

    public boolean isConnected() {
        return connected;
    }

    /** The in-process agent's sessions do not time out. */
    public boolean isTimedOut() {
        return false;
    }

    /** A logged-in user holds every permission on every resource. */
    public boolean hasAccess(Object resourceURL, String permission) throws AgentConnectionException {
        // Both arguments are ignored and the answer is always true, whereas the agent's security
        // service decides from the access rules kept for the resource.
        checkConnected();
        return true;
    }

    /** No access rules are cached on this side. */
    public void reloadACLCache() throws AgentConnectionException {
        checkConnected();
    }

    /** The listeners are kept; the in-process agent's sessions never time out, so none is told. */
    public void addConnectionListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    public void disconnect() throws AgentConnectionException {
        user = null;
        connected = false;
        modules.clear();
    }

    public String getAgentURLShortFormatAsString() throws AgentConnectionException {
        try {
            return new AgentURL(url).getShortFormat();
        } catch (java.net.MalformedURLException e) {
            throw new AgentConnectionException(e.getMessage());
        }
    }

    public AgentInfo getAgentInfo() throws AgentConnectionException {
        checkConnected();
        return new AgentInfo(rmiPort);
    }

    public String getAgentURLAsString() throws AgentConnectionException {
        return url;
    }

    public Object getAgentPluginProperty(String id, String version, int instance, String name)
            throws AgentConnectionException {
        checkConnected();
        PluginInfo p = AgentInfo.getPluginInfo(id, version, instance);
        if (p == null) {
            throw new AgentConnectionException("No plug-in " + id + " " + version + " instance " + instance);
        }
        return pluginAttribute(p, name);
    }

    /** A plug-in bean's attribute: Id, Version, Arl (its access rules), else its property. */
    private static Object pluginAttribute(PluginInfo p, String name) {
        if ("Id".equals(name)) {
            return p.getId();
        } else if ("Version".equals(name)) {
            return p.getVersion();
        }
        synchronized (beanAttributes) {
            Map attrs = (Map) beanAttributes.get(beanName(p));
            if (attrs != null && attrs.containsKey(name)) {
                return attrs.get(name);
            }
        }
        if ("Arl".equals(name)) {
            return new ARL();
        }
        // a property read under the name of its bean attribute with the first letter lowered (ASEHome as aSEHome)
        Object v = p.getDiscoveryProperties().get(name);
        return v != null || name.length() == 0 ? v
                : p.getDiscoveryProperties().get(Character.toUpperCase(name.charAt(0)) + name.substring(1));
    }

    private static String beanName(PluginInfo p) {
        return "AgentPlugin:name=" + p.getId() + "_" + p.getVersion() + "_" + p.getInstanceNumber();
    }

    private static void setBeanAttribute(String bean, String attribute, Object value) {
        synchronized (beanAttributes) {
            Map attrs = (Map) beanAttributes.get(bean);
            if (attrs == null) {
                attrs = new HashMap();
                beanAttributes.put(bean, attrs);
            }
            attrs.put(attribute, value);
        }
    }

    /** A property of the plug-in that a bean name (see AgentClientUtil.getPluginMBeanName) names. */
    public Object getAgentPluginProperty(String mbeanName, String name) throws AgentConnectionException {
        checkConnected();
        PluginInfo p = plugin(mbeanName);
        if (p == null) {
            throw new AgentConnectionException("No plug-in " + mbeanName);
        }
        return pluginAttribute(p, name);
    }

    public void setAgentPluginProperty(String id, String version, int instance, String name, Object value)
            throws AgentConnectionException {
        checkConnected();
        PluginInfo p = AgentInfo.getPluginInfo(id, version, instance);
        if (p == null) {
            throw new AgentConnectionException("No plug-in " + id + " " + version + " instance " + instance);
        }
        p.getDiscoveryProperties().put(name, value);
    }

    /**
     * The environment service's properties are this machine's: the separators, else the system
     * property or environment variable of that name; the security service gives its modules and
     * roles map.
     */
    public Object getAgentServiceProperty(String service, String name) throws AgentConnectionException {
        checkConnected();
        if ("EnvironmentDiscoveryService".equals(service) && name != null) {
            if (name.equalsIgnoreCase("LineSeparator")) {
                return System.lineSeparator();
            } else if (name.equalsIgnoreCase("fileSeparator")) {
                return File.separator;
            } else if (name.equalsIgnoreCase("pathSeparator")) {
                return File.pathSeparator;
            }
            Object v = System.getProperty(name);
            return v != null ? v : System.getenv(name);
        } else if ("SybaseHomeService".equals(service) && "sybaseHomeList".equals(name)) {
            return "[" + String.join(",", sybaseHomes) + "]";
        } else if ("SecurityService".equals(service) && "securityModules".equals(name)) {
            return new String[] { "Simple Login Module", "ASE Login Module" };
        } else if ("SecurityService".equals(service) && "RolesMap".equals(name)) {
            return rolesMap;
        } else if ("Agent".equals(service) && "version".equals(name)) {
            return getAgentInfo().getVersion();
        }
        throw new AgentConnectionException("No property " + name + " in service " + service);
    }

    /** A plug-in bean's attribute (see pluginAttribute), named by bean name or plug-in id. */
    public Object getMBeanAttribute(Object bean, String attribute) throws AgentConnectionException {
        checkConnected();
        PluginInfo p = plugin(bean.toString());
        if (p == null) {
            throw new AgentConnectionException("No management bean " + bean);
        }
        return pluginAttribute(p, attribute);
    }

    public void setMBeanAttribute(ObjectName bean, String attribute, Object value) throws AgentConnectionException {
        checkConnected();
        PluginInfo p = plugin(bean.toString());
        if (p == null) {
            throw new AgentConnectionException("No management bean " + bean);
        }
        setBeanAttribute(beanName(p), attribute, value);
    }

    /** A plug-in bean offers its properties as string attributes, and a server plug-in its operations. */
    public MBeanInfo getMBeanInfo(ObjectName bean) throws AgentConnectionException {
        checkConnected();
        PluginInfo p = plugin(bean.toString());
        List attrs = new ArrayList();
        if (p != null) {
            for (Iterator i = p.getDiscoveryProperties().keySet().iterator(); i.hasNext();) {
                String name = i.next().toString();
                attrs.add(new MBeanAttributeInfo(name, String.class.getName(), name, true, true, false));
            }
        }
        return new MBeanInfo(p != null ? p.getId() : bean.toString(), p != null ? p.getName() : "",
                (MBeanAttributeInfo[]) attrs.toArray(new MBeanAttributeInfo[attrs.size()]),
                new MBeanConstructorInfo[0], p != null && p.getId().equals("com.sybase.ase") ? ServerAgentOperations.operations()
                : new MBeanOperationInfo[0], new MBeanNotificationInfo[0]);
    }

    /**
     * The plug-in a bean name names: AgentPlugin:name=id_version_instance, the form of
     * AgentClientUtil.getPluginMBeanName, or a plug-in id.
     */
    private static PluginInfo plugin(String bean) {
        for (Iterator i = new AgentInfo(0).getPluginInfos().iterator(); i.hasNext();) {
            PluginInfo p = (PluginInfo) i.next();
            if (bean.equals(p.getId()) || bean.endsWith("=" + p.getId() + "_" + p.getVersion() + "_"
                    + p.getInstanceNumber()) || bean.equals(com.sybase.ua.util.AgentClientUtil.getPluginMBeanName(
                    p.getId(), p.getVersion(), p.getInstanceNumber()))) {
                return p;
            }
        }
        return null;
    }

    public boolean isAgentServiceMethodAvailable(String service, String method) throws AgentConnectionException {
        checkConnected();
        return java.util.Arrays.asList(SERVICE_METHODS).contains(service + "." + method);
    }

    private static final String[] SERVICE_METHODS = { "FileTransferService.downloadTextFile",
            "FileTransferService.downloadBinaryFile", "FileTransferService.upload", "FileTransferService.delete",
            "FileTransferService.deleteTree", "FileTransferService.exists", "FileTransferService.canRead", "FileTransferService.canWrite",
            "FileTransferService.getAbsolutePath", "FileTransferService.getParent", "FileTransferService.isAbsolute",
            "FileTransferService.isDirectory", "FileTransferService.isFile", "FileTransferService.mkdirs",
            "RemoteShellService.executeWait", "PluginRegisterService.unregisterPlugin", "SecurityService.hasAccess", "SecurityService.saveRolesMap",
            "SecurityService.reloadACLCache" };

    /**
     * The file transfer service (downloadTextFile, downloadBinaryFile, upload, delete, deleteTree
     * and the file queries), the remote shell service (executeWait: a command line, run in the
     * optional folder) and the security service (hasAccess, saveRolesMap, reloadACLCache).
     */
    public Object invokeAgentServiceMethod(String service, String method, Object[] args, String[] sig)
            throws AgentConnectionException {
        checkConnected();
        if ("DeploymentService".equals(service) && "getTemplatePluginIdVersions".equals(method)) {
            return new String[] { ClusterAgentPlugin.ID + "_" + ClusterAgentPlugin.TEMPLATE_VERSION };
        } else if ("DeploymentService".equals(service) && "createPluginFromTemplate".equals(method)
                && ClusterAgentPlugin.ID.equals(args[0])) {
            return Integer.valueOf(ClusterAgentPlugin.deploy((String) args[1], (String) args[2], (java.util.Properties) args[3]));
        } else if ("PluginRegisterService".equals(service) && "unregisterPlugin".equals(method)) {
            AgentInfo.removePluginInfo((String) args[0], (String) args[1], ((Integer) args[2]).intValue());
            return null;
        } else if ("EnvironmentDiscoveryService".equals(service) && "getLocalAddresses".equals(method)) {
            List addresses = new ArrayList();
            try {
                for (java.net.NetworkInterface n : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                    for (java.net.InetAddress a : java.util.Collections.list(n.getInetAddresses())) {
                        addresses.add(a.getHostAddress());
                    }
                }
            } catch (IOException e) {
                throw new AgentConnectionException(e.toString());
            }
            return addresses.toArray(new String[addresses.size()]);
        } else if ("EnvironmentDiscoveryService".equals(service) && method.matches("get(TCP|UDP)?PortsInUse")) {
            // the local ports of this machine's sockets, as its kernel lists them
            java.util.TreeSet ports = new java.util.TreeSet();
            String[] tables = method.equals("getTCPPortsInUse") ? new String[] { "tcp", "tcp6" }
                    : method.equals("getUDPPortsInUse") ? new String[] { "udp", "udp6" }
                    : new String[] { "tcp", "tcp6", "udp", "udp6" };
            for (int t = 0; t < tables.length; t++) {
                File table = new File("/proc/net/" + tables[t]);
                try {
                    List lines = table.exists() ? Files.readAllLines(table.toPath()) : new ArrayList();
                    for (int i = 1; i < lines.size(); i++) {
                        String local = ((String) lines.get(i)).trim().split("\\s+")[1];
                        ports.add(Integer.valueOf(local.substring(local.indexOf(':') + 1), 16));
                    }
                } catch (IOException e) {
                    throw new AgentConnectionException(e.toString());
                }
            }
            return ports.toArray(new Integer[ports.size()]);
        } else if ("EnvironmentDiscoveryService".equals(service) && "isPortAvailable".equals(method)) {
            try (java.net.ServerSocket socket = new java.net.ServerSocket(((Integer) args[0]).intValue())) {
                return Boolean.TRUE;
            } catch (IOException e) {
                return Boolean.FALSE;
            }
        } else if ("SybaseHomeService".equals(service) && "addSybaseHome".equals(method)) {
            if (!sybaseHomes.contains(args[0])) {
                sybaseHomes.add((String) args[0]);
            }
            return null;
        } else if ("SybaseHomeService".equals(service) && "retrieveEnvironementVariablesASE".equals(method)) {
            // the variables that the home's SYBASE.sh sets, if it has one
            File script = new File((String) args[0], "SYBASE.sh");
            if (!script.isFile()) {
                return new String[0];
            }
            ProcessInfo env = execute(". '" + script.getPath().replace("'", "'\\''") + "' >/dev/null; env", null);
            return env.getOutput().split("\\r?\\n");
        } else if ("EnvironmentDiscoveryService".equals(service) && method.matches("is(TCP|UDP)PortAvailable")) {
            try (java.io.Closeable socket = method.startsWith("isTCP") ? new java.net.ServerSocket(((Integer) args[1]).intValue())
                    : new java.net.DatagramSocket(((Integer) args[1]).intValue())) {
                return Boolean.TRUE; // (host, port): a port of this machine that nothing holds
            } catch (IOException e) {
                return Boolean.FALSE;
            }
        } else if ("SelfDiscoveryService".equals(service) && "updateLookupInfo".equals(method)) {
            return null;
        } else if ("RemoteShellService".equals(service) && "executeWait".equals(method)) {
            return execute((String) args[0], args.length > 1 && args[1] != null ? new File((String) args[1]) : null);
        } else if ("SecurityService".equals(service)) {
            if ("hasAccess".equals(method)) {
                return Boolean.valueOf(hasAccess(args[1], (String) args[2]));
            } else if ("saveRolesMap".equals(method)) {
                if (args[0] != rolesMap) {
                    rolesMap.getSecurityModules().clear();
                    rolesMap.getSecurityModules().addAll(((RolesMap) args[0]).getSecurityModules());
                }
                return null;
            } else if ("reloadACLCache".equals(method)) {
                return null;
            }
        }
        if (!"FileTransferService".equals(service)) {
            throw new AgentConnectionException("No method " + method + " in service " + service);
        }
        File file = new File((String) args[0]);
        try {
            if (method.equals("exists")) {
                return Boolean.valueOf(file.exists());
            } else if (method.equals("canRead")) {
                return Boolean.valueOf(file.canRead());
            } else if (method.equals("canWrite")) {
                return Boolean.valueOf(file.canWrite());
            } else if (method.equals("getAbsolutePath")) {
                return file.getAbsolutePath();
            } else if (method.equals("getParent")) {
                return file.getParent();
            } else if (method.equals("isAbsolute")) {
                return Boolean.valueOf(file.isAbsolute());
            } else if (method.equals("isDirectory")) {
                return Boolean.valueOf(file.isDirectory());
            } else if (method.equals("isFile")) {
                return Boolean.valueOf(file.isFile());
            } else if (method.equals("mkdirs")) {
                return Boolean.valueOf(file.mkdirs());
            } else if (method.equals("deleteTree")) {
                deleteTree(file);
                return null;
            }
            if (method.equals("downloadTextFile")) {
                return new String(Files.readAllBytes(file.toPath()));
            } else if (method.equals("downloadBinaryFile")) {
                return Files.readAllBytes(file.toPath());
            } else if (method.equals("upload")) {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write((byte[]) args[1]);
                } finally {
                    out.close();
                }
                return null;
            } else if (method.equals("delete")) {
                if (!file.delete()) {
                    throw new AgentConnectionException("Could not delete " + file);
                }
                return null;
            }
        } catch (IOException e) {
            throw new AgentConnectionException(e.toString());
        }
        throw new AgentConnectionException("No method " + method + " in service " + service);
    }

    private static void deleteTree(File file) throws IOException {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteTree(children[i]);
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("Could not delete " + file);
        }
    }

    /**
     * Runs a command line through this machine's shell and waits for it, in the agent's environment
     * as its environment service reports it: the variables, and system properties of a plain name
     * (no dot) over them.
     */
    private static ProcessInfo execute(String command, File dir) throws AgentConnectionException {
        String[] shell = File.separatorChar == '\\' ? new String[] { "cmd", "/c", command }
                : new String[] { "/bin/sh", "-c", command };
        try {
            ProcessBuilder pb = new ProcessBuilder(shell);
            for (Iterator i = System.getProperties().stringPropertyNames().iterator(); i.hasNext();) {
                String name = (String) i.next();
                if (name.indexOf('.') < 0) {
                    pb.environment().put(name, System.getProperty(name));
                }
            }
            Process p = pb.directory(dir != null && dir.isDirectory() ? dir : null)
                    .redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = p.getInputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            return new ProcessInfo(p.waitFor(), out.toString());
        } catch (IOException e) {
            throw new AgentConnectionException("Could not run " + command + ": " + e.getMessage());
        } catch (InterruptedException e) {
            throw new AgentConnectionException("Interrupted while running " + command);
        }
    }

    /** The call by plug-in id, version and instance; saveArl keeps the bean's new access rules. */
    public Object invokeAgentPluginMethod(String id, String version, int instance, String method, Object[] args,
            String[] sig) throws AgentConnectionException {
        PluginInfo p = AgentInfo.getPluginInfo(id, version, instance);
        if (p != null && "saveArl".equals(method)) {
            checkConnected();
            setBeanAttribute(beanName(p), "Arl", args[0]);
            return null;
        }
        return invokeAgentPluginMethod(com.sybase.ua.util.AgentClientUtil.getPluginMBeanName(id, version, instance),
                method, args, sig);
    }

    /**
     * Calls the public method of that name and signature of a deployed cluster plug-in (see
     * ClusterAgentPlugin), else of the cluster administration classes.
     */
    public Object invokeAgentPluginMethod(String mbeanName, String method, Object[] args, String[] sig)
            throws AgentConnectionException {
        checkConnected();
        try {
            Class[] types = new Class[sig == null ? 0 : sig.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = typeOf(sig[i]);
            }
            PluginInfo p = plugin(mbeanName);
            if (p != null && p.getId().equals(ClusterAgentPlugin.ID)) {
                try {
                    return ClusterAuxServers.class.getMethod(method, types).invoke(new ClusterAuxServers(p), args);
                } catch (NoSuchMethodException e) {
                    // not one of the deployed plug-in's own methods
                }
            }
            if (p != null && p.getId().equals("com.sybase.ase")) { // a server plug-in (ServerAgentPlugins)
                try {
                    return ServerAgentOperations.class.getMethod(method, types).invoke(new ServerAgentOperations(p), args);
                } catch (NoSuchMethodException e) {
                    // not one of its operations
                }
            }
            for (int i = 0; i < PLUGIN_CLASSES.length; i++) {
                Class c = Class.forName("com.sybase.ase.sdcadmin.sdk." + PLUGIN_CLASSES[i]);
                Method m;
                try {
                    m = c.getMethod(method, types);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                return m.invoke(c.getDeclaredConstructor().newInstance(), args);
            }
        } catch (InvocationTargetException e) {
            throw new AgentConnectionException(method + " failed: " + e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new AgentConnectionException(method + " failed: " + e);
        }
        throw new AgentConnectionException("No plug-in method " + method + " in " + mbeanName);
    }

    private static Class typeOf(String name) throws ClassNotFoundException {
        if (name.equals("int")) {
            return int.class;
        } else if (name.equals("boolean")) {
            return boolean.class;
        } else if (name.equals("long")) {
            return long.class;
        }
        return Class.forName(name);
    }

    private void checkConnected() throws AgentConnectionException {
        if (!connected) {
            throw new AgentConnectionException("Not connected to the agent at " + url);
        }
    }
}
