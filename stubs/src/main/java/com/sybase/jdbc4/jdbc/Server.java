// Part of the database-server stand-in (see SybDriver): one stand-in database server, an embedded
// H2 database that holds the server's system catalog, kept for the life of the process.
package com.sybase.jdbc4.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;

public final class Server {
    /** The setting that names the stand-in servers and their ports: "NAME=port[,NAME=port...]". */
    static final String SERVERS_PROPERTY = "com.sybase.jdbc4.servers";
    /** Its platform and operating system are this machine's, where the stand-in runs. */
    static final String VERSION = "Database Server Stand-in/15.5/EBF 0 SMP/P/" + System.getProperty("os.name") + " "
            + System.getProperty("os.arch") + "/" + System.getProperty("os.name") + " " + System.getProperty("os.version")
            + "/stand-in/1/64-bit/FBO/Mon Dec 14 00:00:00 2026";

    private static final Map<Integer, Server> SERVERS = new HashMap<>();

    final String name;
    final int port;
    private final String _url;
    private final Connection _keeper;
    private final Set<Session> _sessions = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean _down;
    private final boolean _instance; // a cluster's instance when first reached

    private Server(String name, int port) throws SQLException {
        this.port = port;
        // A client program (see ClientPrograms) reaches the server another process holds, when that one listens at its port.
        boolean remote = Boolean.getBoolean(ClientPrograms.REMOTE_PROPERTY);
        String master = remote ? null : ClusterCommands.masterDevice(name);
        _instance = master != null;
        Server upgraded = master == null ? null : onMasterDevice(master);
        _url = remote ? ClientPrograms.url(port) : upgraded != null ? upgraded._url
                : "jdbc:h2:mem:" + name + "_" + port + ";MODE=MSSQLServer;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1";
        _keeper = DriverManager.getConnection(_url, "", "");
        this.name = remote ? ClientPrograms.name(_keeper, port) : name;
        if (remote)
            return;
        ClientPrograms.listen(_url.substring("jdbc:h2:".length(), _url.indexOf(';')), port);
        if (upgraded != null) { // upgraded into this cluster instance (stubs/ase/bin/sqlupgraderes): its databases are the instance's
            shutdown(Collections.singleton(upgraded.name));
            try (PreparedStatement ps = _keeper.prepareStatement("update master.sysservers set srvname = ?, srvnetname = ? where srvid = 0")) {
                ps.setString(1, name);
                ps.setString(2, name);
                ps.executeUpdate();
            }
            return;
        }
        try (Statement st = _keeper.createStatement()) {
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/catalog.sql'");
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/cluster.sql'");
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/objects.sql'");
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/admin.sql'");
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/jobscheduler.sql'");
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/remoteservers.sql'");
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/messaging.sql'");
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/databases.sql'");
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/workload.sql'");
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/replication.sql'");
            try (PreparedStatement ps = _keeper.prepareStatement("insert into master.sysservers (srvid, srvstatus, srvname, srvnetname,"
                    + " srvclass, srvcost, srvstatus2) values (0, 0, ?, ?, 0, 0, 0)")) { // its own name, as sp_addserver name, local
                ps.setString(1, name);
                ps.setString(2, name);
                ps.executeUpdate();
            }
            // an instance of a cluster: each instance's backup server entry <instance>_BS, unset as SYB_BACKUP's is
            try (PreparedStatement ps = _keeper.prepareStatement("insert into master.sysservers (srvid, srvstatus, srvname, srvnetname,"
                    + " srvclass, srvcost, srvstatus2) select max(srvid) + 1, 0, ?, ?, 7, 0, 0 from master.sysservers")) {
                for (String[] instance : ClusterCommands.instances(name)) {
                    ps.setString(1, instance[1] + "_BS");
                    ps.setString(2, instance[1] + "_BS");
                    ps.executeUpdate();
                }
            }
            List<String> dbs = new ArrayList<>();
            try (ResultSet rs = st.executeQuery("select name from master.sysdatabases where name <> 'model'")) {
                while (rs.next())
                    dbs.add(rs.getString(1));
            }
            for (String db : dbs)
                createDatabase(st, db);
            st.execute("RUNSCRIPT FROM 'classpath:/com/sybase/jdbc4/jdbc/testdb.sql'");
            for (String f : new String[] { "row_count", "reserved_pages", "data_pages" })
                st.execute("create alias " + f + " for '" + Server.class.getName() + "." + f.replace("_p", "P").replace("_c", "C") + "'");
            List<String> procs = new ArrayList<>(SystemProcs.names());
            procs.addAll(Administration.PARAMS.keySet());
            for (String proc : procs)
                st.execute("insert into sybsystemprocs.sysobjects (name, id, uid, type, crdate)"
                        + " values ('" + proc + "', 1000 + (select count(*) from sybsystemprocs.sysobjects), 1, 'P', now())");
        }
        masterDevice(master != null ? master : new java.io.File(System.getProperty("java.io.tmpdir"), name + "_master.dat").getPath());
    }

    /** A server of this process, not a cluster's instance, whose master device that is; or null. */
    private static Server onMasterDevice(String device) throws SQLException {
        for (Server s : SERVERS.values())
            if (!s._instance)
                try (Statement st = s._keeper.createStatement();
                        ResultSet rs = st.executeQuery("select phyname from master.sysdevices where name = 'master'")) {
                    if (rs.next() && device.equals(rs.getString(1)))
                        return s;
                }
        return null;
    }

    /** The server's master device; when its build program (stubs/ase/bin/srvbuildres) wrote it, it names the sa password's SHA-256. */
    private void masterDevice(String path) throws SQLException {
        try (PreparedStatement ps = _keeper.prepareStatement("update master.sysdevices set phyname = ? where name = 'master'")) {
            ps.setString(1, path);
            ps.executeUpdate();
        }
        java.io.File device = new java.io.File(path);
        if (device.isFile() && device.length() < 4096)
            try {
                for (String line : java.nio.file.Files.readAllLines(device.toPath(), StandardCharsets.ISO_8859_1))
                    if (line.startsWith("sa "))
                        try (PreparedStatement ps = _keeper.prepareStatement("update master.syslogins set password = ? where name = 'sa'")) {
                            ps.setString(1, line.substring(3).trim());
                            ps.executeUpdate();
                        }
            } catch (IOException e) {
                log("The master device " + path + " cannot be read: " + e.getMessage());
            }
    }

    /** Where its H2 database is (a proxy table's linked table reaches it there). */
    String url() {
        return _url;
    }

    /** A connection of the server's own, outside the sessions (the query metrics it keeps). */
    Connection own() throws SQLException {
        return DriverManager.getConnection(_url, "", "");
    }

    /** row_count(dbid, object id): the rows of a user table, which the stand-in keeps as an H2 table of its database. */
    public static long rowCount(Connection c, int dbid, int id) throws SQLException {
        String table = null;
        try (PreparedStatement ps = c.prepareStatement("select name from master.sysdatabases where dbid = ?")) {
            ps.setInt(1, dbid);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next())
                    table = "\"" + rs.getString(1) + "\"";
            }
        }
        if (table != null)
            try (PreparedStatement ps = c.prepareStatement("select name from " + table + ".sysobjects where id = ?")) {
                ps.setInt(1, id);
                try (ResultSet rs = ps.executeQuery()) {
                    table = rs.next() ? table + "." + Catalog.q(rs.getString(1)) : null;
                }
            }
        if (table == null)
            return 0;
        try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("select count(*) from " + table)) {
            return rs.next() ? rs.getLong(1) : 0;
        }
    }

    /** data_pages(dbid, object id[, indid]): the stand-in keeps one row a page, the rows in the table itself (indid 0 or 1). */
    public static long dataPages(Connection c, int dbid, int id, Integer indid) throws SQLException {
        return indid == null || indid <= 1 ? rowCount(c, dbid, id) : 0;
    }

    public static long dataPages(Connection c, int dbid, int id) throws SQLException {
        return dataPages(c, dbid, id, null);
    }

    /** reserved_pages(dbid, object id): the data pages in whole extents of 8 pages. */
    public static long reservedPages(Connection c, int dbid, int id) throws SQLException {
        return (dataPages(c, dbid, id) + 7) / 8 * 8;
    }

    /** A new database is a copy of model, as on the server. */
    static void createDatabase(Statement st, String db) throws SQLException {
        st.execute("create schema if not exists \"" + db + "\"");
        List<String> tables = new ArrayList<>();
        try (ResultSet rs = st.executeQuery("select table_name from information_schema.tables where table_schema = 'model'")) {
            while (rs.next())
                tables.add(rs.getString(1));
        }
        for (String t : tables)
            st.execute("create table if not exists \"" + db + "\"." + t + " as select * from model." + t);
        List<String> defaults = new ArrayList<>(); // the copies keep model's column defaults
        try (ResultSet rs = st.executeQuery("select table_name, column_name, column_default from information_schema.columns"
                + " where table_schema = 'model' and column_default is not null")) {
            while (rs.next())
                defaults.add("alter table \"" + db + "\"." + rs.getString(1) + " alter column \"" + rs.getString(2) + "\" set default " + rs.getString(3));
        }
        for (String d : defaults)
            st.execute(d);
    }

    /** The server at host:port, or JZ006 when none of the configured servers listens there. */
    static synchronized Server at(String host, int port) throws SQLException {
        String name = configured().get(port);
        if ((name == null && !Boolean.getBoolean(ClientPrograms.REMOTE_PROPERTY)) || !isThisMachine(host))
            throw new SQLException("No database server is listening at " + host + ":" + port + ".", "JZ006");
        Server s = SERVERS.get(port);
        if (s == null) {
            s = new Server(name, port);
            SERVERS.put(port, s);
            s.log("Server '" + name + "' started, listening at port " + port + ".");
        }
        if (s._down)
            s._down = !ClusterCommands.runs(s.name);
        if (s._down)
            throw new SQLException("The database server at " + host + ":" + port + " has shut down.", "JZ006");
        return s;
    }

    /** Port to server name, from the setting, else from servers.properties beside this class. */
    static Map<Integer, String> configured() throws SQLException {
        Properties p = new Properties();
        String setting = System.getProperty(SERVERS_PROPERTY);
        try {
            if (setting != null)
                p.load(new java.io.StringReader(setting.replace(',', '\n')));
            else
                try (InputStream in = Server.class.getResourceAsStream("servers.properties")) {
                    p.load(in);
                }
        } catch (IOException | NullPointerException e) {
            throw new SQLException("The stand-in server list cannot be read: " + e, "JZ006");
        }
        Map<Integer, String> out = new HashMap<>();
        for (String n : p.stringPropertyNames())
            out.put(Integer.valueOf(p.getProperty(n).trim()), n.trim());
        return out;
    }

    private static boolean isThisMachine(String host) {
        try {
            InetAddress a = InetAddress.getByName(host);
            return a.isLoopbackAddress() || a.isAnyLocalAddress() || NetworkInterface.getByInetAddress(a) != null;
        } catch (IOException e) {
            return false;
        }
    }

    static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Appends a line to the server's error log, install/NAME.log in its home $SYBASE/$SYBASE_ASE (where the agent's
     * server plug-in reads it), when that home exists: engine, family, process, date, source, message.
     */
    void log(String message) {
        String ase = com.sybase.util.ds.Utils.getEnVariable("SYBASE_ASE");
        java.io.File home = new java.io.File(com.sybase.util.ds.Utils.getSybasePath(), ase != null ? ase : "ASE-15_0");
        if (!home.isDirectory())
            return;
        java.io.File log = new java.io.File(home, "install" + java.io.File.separator + name + ".log");
        log.getParentFile().mkdirs();
        long now = System.currentTimeMillis();
        try (java.io.Writer w = new java.io.FileWriter(log, true)) {
            w.write(String.format("00:00:00000:00000:%s.%02d server  %s%n",
                    new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(now)), now % 1000 / 10, message));
        } catch (IOException e) {
            System.err.println("Could not write the error log " + log + ": " + e.getMessage());
        }
    }

    /** Checks the login against syslogins and opens a session, or refuses it with JZ00L. */
    Session login(String user, String password, String database) throws SQLException {
        Connection h2 = DriverManager.getConnection(_url, "", "");
        try (PreparedStatement ps = h2.prepareStatement(
                "select suid, password, dbname from master.syslogins where name = ? and bitand(status, 2) = 0")) { // 2: locked
            ps.setString(1, user);
            try (ResultSet rs = ps.executeQuery()) {
                String pw = rs.next() ? rs.getString(2) : null;
                if (pw == null || !pw.equalsIgnoreCase(hash(password == null ? "" : password))) {
                    h2.close();
                    log("Error: 4002, Severity: 14. Login failed for user '" + user + "'.");
                    SQLException e = new SQLException("Login failed: wrong user name or password.", "JZ00L");
                    e.setNextException(new ServerError("Login failed.", "JZ00L", 4002, 14, name, null));
                    throw e;
                }
                Session s = new Session(this, h2, user, rs.getInt(1));
                try {
                    s.use(database == null || database.isEmpty() ? rs.getString(3) : database);
                } catch (SQLException e) {
                    h2.close();
                    throw e;
                }
                synchronized (Server.class) {
                    _sessions.add(s);
                }
                return s;
            }
        }
    }

    /** The open sessions of the named server (none when it is not started). */
    static synchronized int sessions(String name) {
        for (Server s : SERVERS.values())
            if (s.name.equalsIgnoreCase(name))
                return s._sessions.size();
        return 0;
    }

    /** A session of a login that the server opens itself, without its password (the job scheduler's runs). */
    Session trusted(String user) throws SQLException {
        Connection h2 = DriverManager.getConnection(_url, "", "");
        Session s = new Session(this, h2, user, ((Number) new Session(this, h2, user, 0).one(
                "select suid from master.syslogins where name = ?", user)).intValue());
        s.use("master");
        return s;
    }

    /** The named server's program started again (ServerProgram): it answers logins again. */
    static synchronized void started(String name) {
        for (Server s : SERVERS.values())
            if (s.name.equalsIgnoreCase(name) && s._down) {
                s._down = false;
                s.log("Server '" + name + "' started again.");
            }
    }

    /** Whether the named server's program runs: no server of that name has shut down. */
    static synchronized boolean runs(String name) {
        for (Server s : SERVERS.values())
            if (s.name.equalsIgnoreCase(name) && s._down)
                return false;
        return true;
    }

    /** The named servers shut down: their sessions are closed; they answer again once their server program runs. */
    static synchronized void shutdown(Collection<String> names) throws SQLException {
        for (Server s : SERVERS.values())
            for (String n : names)
                if (s.name.equalsIgnoreCase(n)) {
                    for (Session session : new ArrayList<>(s._sessions))
                        session.connection.close();
                    s._sessions.clear();
                    s._down = true;
                    s.log("Server '" + s.name + "' shut down.");
                }
    }
}
