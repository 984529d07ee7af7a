// Stand-in for the application server as its management tools reach it: on the server of NamingHost
// (its core, repository and session manager on 127.0.0.1) it serves the management components
// Jaguar/Management and Jaguar1/SAFadm (the configuration's sections, kept with the repository's
// entities), Jaguar/Monitoring, and a session for each user of users.props at "user:password".
package com.sybase.jaguar.standin;

import TabularResults.Column;
import TabularResults.Data;
import TabularResults.ResultSet;
import TabularResults.ResultSetsHelper;

import com.sybase.jaguar.management.JagVersion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Start: ManagementHost home; it prints the server's IIOP address. The server's home holds
 * users.props ("user=password,role,...") and Repository/ (see RepositoryAdmin). A configuration
 * section "name" of type "Type" is the entity Repository/Type/name.props (a "Connection Cache"
 * is a ConnCache, an "HTTP Configuration" an HTTPConfig, a "Registered Procedure" a
 * RegisteredProcedure); sections without a type are Repository/Config/name.props.
 */
public class ManagementHost
{
    private final NamingHost _server;
    private final File _home;
    private String _status = "ready";
    private String _admin = "";
    /** Whether shutdown ends the program (started by main) rather than only the server's ORB. */
    private boolean _exit;

    private ManagementHost(NamingHost server, File home)
    {
        _server = server;
        _home = home;
    }

    public static ManagementHost start(File home) throws Exception
    {
        home = home.getAbsoluteFile();
        ManagementHost host = new ManagementHost(NamingHost.start(home), home);
        host._server.serve("Jaguar/Management", host.new Management());
        host._server.serve("Jaguar/Monitoring", host.new Monitoring());
        host._server.serve("Jaguar1/SAFadm", host.new SAFadm());
        Properties users = new Properties();
        File usersFile = new File(home, "users.props");
        if (usersFile.isFile())
            try (InputStream in = new FileInputStream(usersFile)) {
                users.load(in);
            }
        com.sun.corba.ee.spi.orb.ORB orb = (com.sun.corba.ee.spi.orb.ORB) host._server.orb();
        POA poa = org.omg.PortableServer.POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        for (String user : users.stringPropertyNames()) {
            // iiop://host:port:user:password names the user's session
            String password = users.getProperty(user).split(",")[0].trim();
            String key = user + ":" + password;
            org.omg.CORBA.Object session = poa.servant_to_reference(host._server.new Session(user, password));
            orb.getLocalResolver().register(key, org.glassfish.pfl.basic.func.NullaryFunction.Factory.makeConstant(session));
            orb.getRequestDispatcherRegistry().registerServerRequestDispatcher(
                orb.getRequestDispatcherRegistry().getServerRequestDispatcher("M"), key);
        }
        host._server._users = users;
        // any other user:password names no session: the sign-in is refused, as the server refuses it
        final com.sun.corba.ee.spi.protocol.ServerRequestDispatcher objects
            = orb.getRequestDispatcherRegistry().getServerRequestDispatcher(com.sun.corba.ee.spi.misc.ORBConstants.DEFAULT_SCID);
        orb.getRequestDispatcherRegistry().registerServerRequestDispatcher(new com.sun.corba.ee.spi.protocol.ServerRequestDispatcher() {
            public com.sun.corba.ee.spi.ior.IOR locate(com.sun.corba.ee.spi.ior.ObjectKey key)
            {
                refuse(key);
                return objects.locate(key);
            }

            public void dispatch(com.sun.corba.ee.spi.protocol.MessageMediator request)
            {
                refuse(request.getObjectKeyCacheEntry().getObjectKey());
                objects.dispatch(request);
            }

            private void refuse(com.sun.corba.ee.spi.ior.ObjectKey key)
            {
                if (key.getTemplate() instanceof com.sun.corba.ee.impl.ior.WireObjectKeyTemplate
                    && new String(key.getBytes(orb)).contains(":"))
                    throw new org.omg.CORBA.NO_PERMISSION("sign-in refused");
            }
        }, com.sun.corba.ee.spi.misc.ORBConstants.DEFAULT_SCID);
        return host;
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length < 1) {
            System.err.println("usage: ManagementHost <server home>");
            System.exit(2);
        }
        ManagementHost host = start(new File(args[0]));
        System.out.println("Application server stand-in at " + host.url());
        host._exit = true;
        host._server.orb().run();
    }

    public String url()
    {
        return _server.url();
    }

    NamingHost server()
    {
        return _server;
    }

    public String getStatus()
    {
        return _status;
    }

    public void stop()
    {
        _server.stop();
    }

    private static void log(String msg)
    {
        System.out.println("Jaguar: " + msg);
    }

    /**
     * Jaguar::Management: the server's name, version and status, refresh, restart and shutdown, and
     * start, which runs an object's run() in a thread of the server.
     */
    class Management extends Servant implements InvokeHandler
    {
        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { "IDL:Jaguar/Management:1.0" };
        }

        public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, ResponseHandler rh)
        {
            org.omg.CORBA.portable.OutputStream out;
            if (method.equals("getServer") || method.equals("getServerVersion") || method.equals("getStatus")) {
                out = rh.createReply();
                out.write_string(method.equals("getServer") ? ServletHost.SERVER_NAME
                    : method.equals("getStatus") ? _status : JagVersion.JAGUAR_VERSION);
                return out;
            }
            if (method.equals("getenv")) {
                String value = System.getenv(in.read_string());
                out = rh.createReply();
                out.write_string(value == null ? "" : value);
                return out;
            }
            if (method.equals("checkFeatureLicensed")) {
                in.read_string();
                out = rh.createReply();
                // no feature is licensed here
                out.write_long(-1);
                return out;
            }
            if (method.equals("refresh")) {
                String category = in.read_string();
                String name = in.read_string();
                log("refreshed " + category + " " + name);
            } else if (method.equals("setAdmin")) {
                _admin = in.read_string();
                log(_admin);
            } else if (method.equals("start")) {
                // the object's run() in a thread of the server (the services' threads)
                String type = in.read_string();
                final com.sybase.CORBA.ObjectRef tag = (com.sybase.CORBA.ObjectRef) _server.toClient(in.read_Object());
                Thread thread = new Thread(() -> {
                    com.sybase.CORBA._Request request = tag.__request("run");
                    try {
                        request.invoke();
                    } finally {
                        request.close();
                    }
                }, type);
                thread.setDaemon(true);
                thread.start();
            } else if (method.equals("setReady")) {
                _status = "ready";
            } else if (method.equals("restart")) {
                // the repository is read anew on every call, so a restart only starts new sessions
                log("restarting");
                _status = "ready";
            } else if (method.equals("shutdown")) {
                log("shutting down");
                _status = "shutdown";
                new Thread() {
                    public void run()
                    {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                        }
                        ManagementHost.this.stop();
                        if (_exit)
                            System.exit(0);
                    }
                }.start();
            } else {
                throw new org.omg.CORBA.BAD_OPERATION(method);
            }
            return rh.createReply();
        }
    }

    /**
     * Jaguar::Monitoring: the server keeps no counters here, so every call is refused.
     */
    class Monitoring extends Servant implements InvokeHandler
    {
        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { "IDL:Jaguar/Monitoring:1.0" };
        }

        public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, ResponseHandler rh)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT(method);
        }
    }

    /**
     * Jaguar1::SAFadm: the configuration's sections and entries. Each call answers a status: 1
     * success, -4 the section exists, -5 the entry exists, -6 no such section, -7 no such entry,
     * -8 a file error.
     */
    class SAFadm extends Servant implements InvokeHandler
    {
        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { "IDL:Jaguar1/SAFadm:1.0" };
        }

        public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, ResponseHandler rh)
        {
            org.omg.CORBA.portable.OutputStream out;
            try {
                if (method.equals("Open") || method.equals("Close") || method.equals("Save")) {
                    out = rh.createReply();
                    out.write_long(1);
                } else if (method.equals("GetSections")) {
                    List<String> names = new ArrayList<String>();
                    File[] kinds = new File(_home, "Repository").listFiles();
                    for (int i = 0; kinds != null && i < kinds.length; i++) {
                        String type = kinds[i].getName().equals("Config") ? null : type(kinds[i].getName());
                        String[] files = kinds[i].list();
                        for (int j = 0; files != null && j < files.length; j++)
                            if (files[j].endsWith(".props"))
                                names.add(files[j].substring(0, files[j].length() - 6) + (type == null ? "" : "/" + type));
                    }
                    out = rh.createReply();
                    ResultSetsHelper.write(out, new ResultSet[] { table(new String[] { "section" }, names) });
                    out.write_long(names.isEmpty() ? -2 : 1);
                } else if (method.equals("GetEntries")) {
                    File file = section(in.read_string(), in.read_string());
                    List<String> rows = new ArrayList<String>();
                    if (file.isFile())
                        for (java.util.Map.Entry<Object, Object> e : load(file).entrySet()) {
                            rows.add((String) e.getKey());
                            rows.add((String) e.getValue());
                        }
                    out = rh.createReply();
                    ResultSetsHelper.write(out, new ResultSet[] { table(new String[] { "entry", "value" }, rows) });
                    out.write_long(!file.isFile() ? -6 : rows.isEmpty() ? -3 : 1);
                } else if (method.equals("AddSection")) {
                    File file = section(in.read_string(), in.read_string());
                    int status = file.isFile() ? -4 : 1;
                    if (status == 1)
                        store(file, new Properties());
                    out = rh.createReply();
                    out.write_long(status);
                } else if (method.equals("DeleteSection")) {
                    File file = section(in.read_string(), in.read_string());
                    out = rh.createReply();
                    out.write_long(file.delete() ? 1 : -6);
                } else if (method.equals("AddEntry") || method.equals("UpdateEntry") || method.equals("DeleteEntry")) {
                    File file = section(in.read_string(), in.read_string());
                    String key = in.read_string();
                    String value = method.equals("DeleteEntry") ? null : in.read_string();
                    int status = -6;
                    if (file.isFile()) {
                        Properties p = load(file);
                        boolean has = p.containsKey(key);
                        status = method.equals("AddEntry") ? (has ? -5 : 1) : (has ? 1 : -7);
                        if (status == 1) {
                            if (value == null)
                                p.remove(key);
                            else
                                p.setProperty(key, value);
                            store(file, p);
                        }
                    }
                    out = rh.createReply();
                    out.write_long(status);
                } else if (method.equals("JaguarServerPlatformName")) {
                    String name = System.getProperty("os.name");
                    out = rh.createReply();
                    out.write_string(name);
                    out.write_long(name.length());
                    out.write_long(1);
                } else if (method.equals("JagGetConnectedServerName")) {
                    in.read_long();
                    out = rh.createReply();
                    out.write_string(ServletHost.SERVER_NAME);
                    out.write_long(ServletHost.SERVER_NAME.length());
                    out.write_long(1);
                } else if (method.equals("IsUserAndGroupsValidationEnabled")) {
                    out = rh.createReply();
                    // users and groups of the operating system are not checked here
                    out.write_long(0);
                    out.write_long(1);
                } else {
                    throw new org.omg.CORBA.BAD_OPERATION(method);
                }
            } catch (IOException e) {
                out = rh.createReply();
                out.write_long(-8);
            }
            return out;
        }

        /** The section types whose folders are named otherwise: type, folder. */
        private final String[] _folders = { "Connection Cache", "ConnCache", "HTTP Configuration", "HTTPConfig",
            "Registered Procedure", "RegisteredProcedure" };

        private String type(String folder)
        {
            for (int i = 0; i < _folders.length; i += 2)
                if (_folders[i + 1].equals(folder))
                    return _folders[i];
            return folder;
        }

        private File section(String name, String type)
        {
            String folder = type == null || type.length() == 0 ? "Config" : type;
            for (int i = 0; i < _folders.length; i += 2)
                if (_folders[i].equals(type))
                    folder = _folders[i + 1];
            return new File(new File(new File(_home, "Repository"), folder), name + ".props");
        }

        private Properties load(File file) throws IOException
        {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            }
            return p;
        }

        private void store(File file, Properties p) throws IOException
        {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                p.store(out, null);
            }
        }

        /**
         * A result set of string columns from the values row by row.
         */
        private ResultSet table(String[] names, List<String> values)
        {
            int rows = values.size() / names.length;
            Column[] columns = new Column[names.length];
            for (int c = 0; c < names.length; c++) {
                String[] column = new String[rows];
                for (int r = 0; r < rows; r++)
                    column[r] = values.get(r * names.length + c);
                Data data = new Data();
                data.stringValues(java.sql.Types.VARCHAR, column);
                columns[c] = new Column(names[c], names[c], 0, 255, 0, data, new boolean[rows]);
            }
            return new ResultSet(rows, columns);
        }
    }
}
