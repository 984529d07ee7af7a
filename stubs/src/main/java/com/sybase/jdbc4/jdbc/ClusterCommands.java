// Part of the database-server stand-in (see SybDriver): the statements of a shared-disk cluster's
// instance, as the cluster commands send them: shutdown, disk init, create system temporary
// database, drop database and select cluster_admin(...). The cluster of a stand-in server is the
// one of the running server program stand-in (stubs/ase/bin/dataserver) whose instance name is
// the server's name: its quorum device (a text file, see stubs/native/sybquorum.c) names the
// cluster's instances. Shutting an instance down sends its server program SIGTERM, on which it
// marks the instance down in the quorum; the instance's connections are then closed.
package com.sybase.jdbc4.jdbc;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

final class ClusterCommands {
    private final StatementHandler _st;
    private final Session _s;

    private ClusterCommands(StatementHandler st) {
        _st = st;
        _s = st.session();
    }

    /** Runs t if it is one of these statements; false if it is not. */
    static boolean run(StatementHandler st, List<String> t) throws SQLException {
        String a = Dialect.lower(t.get(0)), b = t.size() > 1 ? Dialect.lower(t.get(1)) : "";
        ClusterCommands c = new ClusterCommands(st);
        if (a.equals("shutdown"))
            c.shutdown(t.subList(1, t.size()));
        else if (a.equals("disk") && b.equals("init"))
            c.diskInit(options(t.subList(2, t.size())));
        else if (a.equals("create") && Dialect.join(t).toLowerCase().startsWith("create system temporary database "))
            c.createTempdb(t.subList(4, t.size()));
        else if (a.equals("drop") && b.equals("database"))
            for (List<String> db : Dialect.items(t.subList(2, t.size())))
                c.dropDatabase(Dialect.unquote(Dialect.bare(db.get(0))));
        else if (a.equals("select") && b.equals("cluster_admin") && t.size() > 3 && t.get(2).equals("("))
            c.clusterAdmin(t.subList(3, Dialect.close(t, 2)));
        else
            return false;
        return true;
    }

    private ServerError error(String text, int number) {
        return new ServerError(text, "ZZZZZ", number, 16, _s.server.name, null);
    }

    private void update(String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = _s.h2.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            ps.executeUpdate();
        }
    }

    private void requireSa(String what) throws SQLException {
        if (!_s.hasRole("sa_role"))
            throw error("Permission denied: only a System Administrator can run " + what + ".", 10353);
    }

    // ---- the server program stand-ins that run on this machine, and their quorum devices ----

    /** A running server program stand-in: its pid handle and its --name=value arguments. */
    private static final class Instance {
        final ProcessHandle process;
        final Map<String, String> args = new HashMap<>();

        Instance(ProcessHandle p, String[] argv) {
            process = p;
            for (String a : argv)
                if (a.startsWith("--") && a.indexOf('=') > 0)
                    args.put(a.substring(2, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        }

        String name() { return args.get("instance_name"); }

        String quorum() { return args.get("quorum_dev"); }
    }

    private static List<Instance> running() {
        return ProcessHandle.allProcesses().map(p -> {
            String[] argv = p.info().arguments().orElse(new String[0]);
            boolean server = argv.length > 0 && (argv[0].equals("dataserver") || argv[0].endsWith("/dataserver"));
            return server ? new Instance(p, argv) : null;
        }).filter(i -> i != null && i.name() != null && i.quorum() != null).collect(Collectors.toList());
    }

    /** The quorum device of the running instance of that name, or null. */
    static String quorum(String name) {
        return running().stream().filter(i -> i.name().equalsIgnoreCase(name)).map(Instance::quorum).findFirst().orElse(null);
    }

    /** The name of the cluster whose running instance the named server is, or null. */
    static String clusterName(String server) {
        String quorum = quorum(server);
        try {
            return quorum == null ? null : value(Files.readAllLines(Paths.get(quorum)), "0", "1");
        } catch (IOException e) {
            return null;
        }
    }

    /** The master device of the cluster whose running instance the named server is, or null. */
    static String masterDevice(String server) {
        String quorum = quorum(server);
        try {
            String device = quorum == null ? "" : value(Files.readAllLines(Paths.get(quorum)), "0", "3");
            return device.isEmpty() ? null : device;
        } catch (IOException e) {
            return null;
        }
    }

    /** Whether the server program of the named instance runs. */
    static boolean runs(String name) {
        return running().stream().anyMatch(i -> i.name().equalsIgnoreCase(name));
    }

    /**
     * The instances of the cluster whose running instance the named server is, none when it is no
     * such instance: each its id, name, node, and the start of its server program (ISO) while it is up.
     */
    static List<String[]> instances(String server) {
        List<String[]> out = new ArrayList<>();
        List<Instance> running = running();
        Instance self = null;
        for (Instance i : running)
            if (i.name().equalsIgnoreCase(server))
                self = i;
        if (self == null)
            return out;
        try {
            List<String> lines = Files.readAllLines(Paths.get(self.quorum()));
            for (String line : lines) {
                String[] f = line.split(" ");
                if (f.length == 4 && f[0].equals("inst")) {
                    String name = value(lines, f[1], "14"), start = null;
                    for (Instance i : running)
                        if (i.name().equalsIgnoreCase(name) && i.quorum().equals(self.quorum()) && f[2].equals("4"))
                            start = i.process.info().startInstant().map(Object::toString).orElse(java.time.Instant.now().toString());
                    out.add(new String[] { f[1], name, value(lines, f[1], "7"), start });
                }
            }
        } catch (IOException e) {
            // the quorum device is gone: no instances
        }
        return out;
    }

    private static String value(List<String> quorum, String section, String token) {
        for (String line : quorum)
            if (line.startsWith("val " + section + " " + token + " "))
                return line.substring(("val " + section + " " + token + " ").length());
        return "";
    }

    /** The running instance this server is, or null when the server is not a cluster's instance. */
    private Instance self(List<Instance> running) {
        for (Instance i : running)
            if (i.name().equalsIgnoreCase(_s.server.name))
                return i;
        return null;
    }

    /** The cluster from its quorum device: instance id to name, and 0 to the cluster's name. */
    private Map<Integer, String> members(Instance self) throws SQLException {
        if (self == null)
            throw error("Server '" + _s.server.name + "' is not an instance of a running cluster.", 11101);
        Map<Integer, String> out = new HashMap<>();
        try {
            for (String line : Files.readAllLines(Paths.get(self.quorum()))) {
                String[] f = line.split(" ", 4);
                if (f.length == 4 && f[0].equals("val") && f[2].equals(f[1].equals("0") ? "1" : "14"))
                    out.put(Integer.valueOf(f[1]), f[3]);
            }
        } catch (IOException e) {
            throw error("The quorum device " + self.quorum() + " cannot be read: " + e.getMessage(), 11102);
        }
        return out;
    }

    private Integer memberId(Map<Integer, String> members, String name) {
        for (Map.Entry<Integer, String> m : members.entrySet())
            if (m.getKey() > 0 && m.getValue().equalsIgnoreCase(name))
                return m.getKey();
        return null;
    }

    // ---- the statements ----

    /** shutdown [instance | cluster] [with nowait] */
    private void shutdown(List<String> t) throws SQLException {
        requireSa("shutdown");
        // A "with nowait" clause is accepted but ignored, so each instance gets SIGTERM and is
        // waited on for at most 10 seconds either way. A shutdown in the server without nowait
        // first waits for running statements to finish.
        String target = t.isEmpty() || Dialect.lower(t.get(0)).equals("with") ? _s.server.name : Dialect.bare(t.get(0));
        List<Instance> running = running();
        Instance self = self(running);
        List<Instance> stop = new ArrayList<>();
        if (target.equalsIgnoreCase("cluster")) {
            members(self);
            for (Instance i : running)
                if (i.quorum().equals(self.quorum()))
                    stop.add(i);
        } else {
            for (Instance i : running)
                if (i.name().equalsIgnoreCase(target) && (self == null || i.quorum().equals(self.quorum())))
                    stop.add(i);
            if (stop.isEmpty() && !target.equalsIgnoreCase(_s.server.name))
                throw error("Server '" + target + "' is not running, or is not an instance of this cluster.", 11103);
        }
        List<String> names = new ArrayList<>();
        if (stop.isEmpty())
            names.add(target);
        for (Instance i : stop) {
            names.add(i.name());
            i.process.destroy();
        }
        for (Instance i : stop)
            try {
                i.process.onExit().get(10, TimeUnit.SECONDS);
            } catch (Exception e) {
                throw error("Server '" + i.name() + "' did not shut down: " + e, 11104);
            }
        _s.message(_st, "Server SHUTDOWN by request.", null);
        Server.shutdown(names);
        if (_s.connection.isClosed())
            throw new SQLException("The server closed the connection: it has shut down.", "JZ006");
    }

    /** The name = value items of a disk init. */
    static Map<String, String> options(List<String> t) {
        Map<String, String> out = new HashMap<>();
        for (List<String> it : Dialect.items(t))
            if (it.size() == 3 && it.get(1).equals("="))
                out.put(Dialect.lower(it.get(0)), Dialect.unquote(it.get(2)));
        return out;
    }

    /** A size in 2K pages: a number of pages, or a number with the unit K, M or G. */
    private int pages(String size) throws SQLException {
        String s = size.trim().toUpperCase();
        int unit = "KMG".indexOf(s.isEmpty() ? ' ' : s.charAt(s.length() - 1));
        try {
            if (unit < 0)
                return Integer.parseInt(s);
            double n = Double.parseDouble(s.substring(0, s.length() - 1));
            return (int) (n * (unit == 0 ? 1 : unit == 1 ? 1024 : 1024 * 1024) / 2);
        } catch (NumberFormatException e) {
            throw error("Invalid size '" + size + "'.", 5208);
        }
    }

    /** disk init name = '...', physname = '...', size = '...' [, vdevno = n] [, instance = name]: a new device file. */
    private void diskInit(Map<String, String> o) throws SQLException {
        requireSa("disk init");
        String name = o.get("name"), path = o.get("physname");
        if (name == null || path == null || o.get("size") == null)
            throw error("disk init needs name, physname and size (options: vdevno, dsync, directio, skip_alloc, type, instance).", 5201);
        if (_s.one("select 1 from master.sysdevices where name = ? or phyname = ?", name, path) != null)
            throw error("Device '" + name + "' or its file " + path + " is already in use.", 5210);
        int pages = pages(o.get("size"));
        boolean inMemory = "inmemory".equalsIgnoreCase(o.get("type")); // physname names an in-memory storage cache
        if (inMemory)
            Administration.checkInMemoryCache(_s, path, pages);
        else
            try (RandomAccessFile f = new RandomAccessFile(path, "rw")) {
                f.setLength(pages * 2048L);
            } catch (IOException e) {
                throw error("Unable to create the device file " + path + ": " + e.getMessage(), 5123);
            }
        Object vdevno = o.containsKey("vdevno") ? Integer.valueOf(o.get("vdevno"))
                : _s.one("select max(vdevno) + 1 from master.sysdevices");
        Integer instance = o.containsKey("instance") ? memberId(members(self(running())), o.get("instance")) : null;
        if (o.containsKey("instance") && instance == null)
            throw error("Instance '" + o.get("instance") + "' is not defined in the cluster.", 11105);
        // status 2 a physical disk, 0x4000 dsync; status2 1 directio, 2 private to the instance, 8 an in-memory device
        update("insert into master.sysdevices (low, high, status, cntrltype, name, phyname, vdevno, crdate, status2, instanceid)"
                + " values (0, ?, ?, 0, ?, ?, ?, now(), ?, ?)", pages - 1, "true".equalsIgnoreCase(o.get("dsync")) ? 16386 : 2,
                name, path, vdevno, ("true".equalsIgnoreCase(o.get("directio")) ? 1 : 0) | (instance != null ? 2 : 0) | (inMemory ? 8 : 0),
                instance);
        _st.add(1);
    }

    /** create system temporary database name for instance inst on device = 'size' [, ...] */
    private void createTempdb(List<String> t) throws SQLException {
        requireSa("create database");
        String db = Dialect.bare(t.get(0));
        if (t.size() < 6 || !Dialect.lower(Dialect.join(t.subList(1, 3))).equals("for instance") || !Dialect.lower(t.get(4)).equals("on"))
            throw error("Syntax: create system temporary database <name> for instance <instance> on <device> = '<size>'", 156);
        String instance = Dialect.bare(t.get(3));
        List<String> on = t.subList(5, t.size());
        Integer id = memberId(members(self(running())), instance);
        if (id == null)
            throw error("Instance '" + instance + "' is not defined in the cluster.", 11105);
        if (_s.one("select 1 from master.sysdatabases where name = ?", db) != null)
            throw error("Database '" + db + "' already exists. Choose another database name.", 1801);
        Object dbid = _s.one("select min(d.dbid) + 1 from master.sysdatabases d where not exists"
                + " (select 1 from master.sysdatabases e where e.dbid = d.dbid + 1)");
        for (List<String> it : Dialect.items(on)) {
            String device = Dialect.bare(it.get(0));
            int pages = pages(it.size() == 3 ? Dialect.unquote(it.get(2)) : "2M");
            Object vdevno = _s.one("select vdevno from master.sysdevices where name = ?", device);
            if (vdevno == null)
                throw error("Device '" + device + "' is not a database device.", 1808);
            int used = ((Number) _s.one("select coalesce(sum(size), 0) from master.sysusages where vdevno = ?", vdevno)).intValue();
            int free = ((Number) _s.one("select high - low + 1 from master.sysdevices where vdevno = ?", vdevno)).intValue() - used;
            if (pages > free)
                throw error("Device '" + device + "' has " + free + " free pages; " + pages + " are asked for.", 1803);
            update("insert into master.sysusages (dbid, segmap, lstart, size, vstart, unreservedpgs, crdate, vdevno)"
                    + " values (?, 7, (select coalesce(sum(size), 0) from master.sysusages where dbid = ?), ?, ?, ?, now(), ?)",
                    dbid, dbid, pages, used, pages, vdevno);
            _s.message(_st, "CREATE DATABASE: allocating " + pages + " pages on disk '" + device + "'.", null);
        }
        Object lst = _s.one("select number from master.spt_values where type = 'D3' and name = 'local system temp db'");
        update("insert into master.sysdatabases (name, dbid, suid, status, crdate, status2, status3, status4, instanceid)"
                + " values (?, ?, ?, 12, now(), 0, ?, 0, ?)", db, dbid, _s.suid(), lst, id);
        try (Statement st = _s.h2.createStatement()) {
            Server.createDatabase(st, db);
        }
        _st.add(0);
    }

    /** drop database name: the database, its rows in sysdatabases and its space in sysusages. */
    private void dropDatabase(String db) throws SQLException {
        requireSa("drop database");
        Object dbid = _s.one("select dbid from master.sysdatabases where name = ?", db);
        if (dbid == null)
            throw error("Cannot drop the database '" + db + "' because it doesn't exist in the system catalogs.", 3701);
        if (((Number) dbid).intValue() <= 3 || ((Number) dbid).intValue() == 31514 || db.equalsIgnoreCase(_s.database()))
            throw error("Cannot drop the database '" + db + "': it is a system database or in use.", 3702);
        update("delete from master.sysusages where dbid = ?", dbid);
        update("delete from master.sysdatabases where dbid = ?", dbid);
        try (Statement st = _s.h2.createStatement()) {
            st.execute("drop schema if exists \"" + db + "\" cascade");
        }
        _st.add(0);
    }

    /**
     * select cluster_admin(command, instance, id, parameters): add_server checks that the cluster's
     * quorum holds the new instance under that id; drop_server that the instance no longer runs.
     * The result row is 0, or 1 when the cluster refuses; the reason is sent as a message.
     */
    private void clusterAdmin(List<String> t) throws SQLException {
        requireSa("cluster_admin");
        List<List<String>> a = Dialect.items(t);
        String command = a.isEmpty() ? "" : Dialect.unquote(a.get(0).get(0));
        String instance = a.size() > 1 ? Dialect.unquote(a.get(1).get(0)) : null;
        Object id = a.size() > 2 ? Integer.valueOf(Dialect.unquote(a.get(2).get(0))) : null;
        String params = a.size() > 3 && !Dialect.lower(a.get(3).get(0)).equals("null") ? Dialect.unquote(a.get(3).get(0)) : null;
        List<Instance> running = running();
        Instance self = self(running);
        Map<Integer, String> members = members(self);
        String cluster = members.get(0);
        String refused = null;
        if (command.equalsIgnoreCase("add_server")) {
            if (!instance.equalsIgnoreCase(members.get(id)))
                refused = "Instance " + instance + " (" + id + ") is not defined in the quorum of cluster " + cluster + ".";
            else
                _s.message(_st, "Instance " + instance + " (" + id + ") added to cluster " + cluster
                        + (params == null ? "." : ", interconnect " + params + "."), "cluster_admin");
        } else if (command.equalsIgnoreCase("drop_server")) {
            for (Instance i : running)
                if (i.quorum().equals(self.quorum()) && i.name().equalsIgnoreCase(instance))
                    refused = "Instance " + instance + " is running; shut it down before it is dropped.";
            if (refused == null)
                _s.message(_st, "Instance " + instance + " (" + id + ") dropped from cluster " + cluster + ".", "cluster_admin");
        } else {
            throw error("cluster_admin: unknown command '" + command + "'.", 11106);
        }
        if (refused != null)
            _s.message(_st, refused, "cluster_admin");
        _st.add(_st.prepare("select " + (refused == null ? 0 : 1)).executeQuery());
    }
}
