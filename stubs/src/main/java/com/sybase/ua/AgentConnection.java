// Stand-in for the agent framework (not in the repository): a session with the agent of this
// machine, which runs in process. Plug-in methods are handed on to the cluster administration
// classes (com.sybase.ase.sdcadmin.sdk), as the agent's cluster plug-in would; the file transfer
// and environment services work on this machine's files and settings.
package com.sybase.ua;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Map;

public class AgentConnection {
    /** The classes whose public methods the cluster plug-in offers. */
    private static final String[] PLUGIN_CLASSES = { "AseStartServer", "AseStartCluster", "AseStopServer",
            "AseStopCluster", "AseProbeCluster", "AseProbeServer", "AseAddServer", "AseDropServer", "AseDropCluster",
            "AseBackupServer", "AseMonitorServer", "AseXPServer", "AseGetProperties", "AseSetProperties",
            "AseDiagnose" };

    private final String url;
    private final int rmiPort;
    private String user;

    AgentConnection(String url, int rmiPort) {
        this.url = url;
        this.rmiPort = rmiPort;
    }

    /** Logs in with the "username" and "password" (char[]) entries of the map. */
    public void connect(Map credentials) throws AgentConnectionException {
        Object name = credentials.get("username");
        if (name == null || name.toString().length() == 0 || !(credentials.get("password") instanceof char[])) {
            throw new AgentConnectionException("Login to the agent needs a user name and a password");
        }
        user = name.toString();
    }

    public void disconnect() throws AgentConnectionException {
        user = null;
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
        return p.getDiscoveryProperties().get(name);
    }

    public Object getAgentServiceProperty(String service, String name) throws AgentConnectionException {
        checkConnected();
        if ("EnvironmentDiscoveryService".equals(service) && "LineSeparator".equals(name)) {
            return System.lineSeparator();
        }
        throw new AgentConnectionException("No property " + name + " in service " + service);
    }

    /** The file transfer service: downloadTextFile, downloadBinaryFile, upload and delete. */
    public Object invokeAgentServiceMethod(String service, String method, Object[] args, String[] sig)
            throws AgentConnectionException {
        checkConnected();
        if (!"FileTransferService".equals(service)) {
            throw new AgentConnectionException("No service " + service);
        }
        File file = new File((String) args[0]);
        try {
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

    /** Calls the public method of that name and signature of the cluster plug-in's classes. */
    public Object invokeAgentPluginMethod(String mbeanName, String method, Object[] args, String[] sig)
            throws AgentConnectionException {
        checkConnected();
        try {
            Class[] types = new Class[sig == null ? 0 : sig.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = typeOf(sig[i]);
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
        if (user == null) {
            throw new AgentConnectionException("Not logged in to the agent at " + url);
        }
    }
}
