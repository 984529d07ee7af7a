// Part of the database-server stand-in (see SybDriver): the statements and system procedures on
// databases and their segments, over master's sysdatabases, sysusages and sysdevices and each
// database's syssegments, systhresholds and sysattributes (see databases.sql): create and alter
// database (local, temporary, in-memory, archive, proxy), their options, owner and space, online,
// checkpoint and dbcc, dump and load (the in-process backup server writes the database's tables to
// the dump file as a script of the embedded database), mount and unmount, quiesce, temporary
// database groups and their bindings, segments and their thresholds, automatic expansion
// (sp_dbextend, of segments and of database devices) and the system encryption password.
package com.sybase.jdbc4.jdbc;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Databases extends ProcCall {
    /** Each procedure with its parameter names, in order. */
    static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();

    static {
        PARAMS.put("sp_dboption", Arrays.asList("@dbname", "@optname", "@optvalue", "@dockpt"));
        PARAMS.put("sp_changedbowner", Arrays.asList("@loginame", "@true"));
        PARAMS.put("sp_logdevice", Arrays.asList("@dbname", "@devname"));
        PARAMS.put("sp_spaceused", Arrays.asList("@objname", "@list_indices"));
        PARAMS.put("sp_tempdb", Arrays.asList("@subcommand", "@p1", "@p2", "@p3", "@p4", "@p5"));
        PARAMS.put("sp_helpsegment", Arrays.asList("@segname"));
        PARAMS.put("sp_addsegment", Arrays.asList("@segname", "@dbname", "@devname"));
        PARAMS.put("sp_extendsegment", Arrays.asList("@segname", "@dbname", "@devname"));
        PARAMS.put("sp_dropsegment", Arrays.asList("@segname", "@dbname", "@device"));
        PARAMS.put("sp_addthreshold", Arrays.asList("@dbname", "@segname", "@free_space", "@proc_name"));
        PARAMS.put("sp_dropthreshold", Arrays.asList("@dbname", "@segname", "@free_space"));
        PARAMS.put("sp_dbextend", Arrays.asList("@command", "@type", "@name", "@segment", "@value1", "@value2"));
        PARAMS.put("sp_encryption", Arrays.asList("@cmd", "@p1", "@p2"));
        PARAMS.put("sp_who", Arrays.asList("@loginame"));
        PARAMS.put("sp_dumpoptimize", Arrays.asList("@argument"));
        PARAMS.put("$monopendatabases", Arrays.asList());
    }

    /** sp_dboption's options: the status column and its bit. */
    private static final Map<String, Object[]> OPTIONS = new LinkedHashMap<>();

    static {
        OPTIONS.put("abort tran on log full", new Object[] { "status2", 1 });
        OPTIONS.put("allow nulls by default", new Object[] { "status", 8192 });
        OPTIONS.put("auto identity", new Object[] { "status2", 4 });
        OPTIONS.put("dbo use only", new Object[] { "status", 2048 });
        OPTIONS.put("ddl in tran", new Object[] { "status", 512 });
        OPTIONS.put("identity in nonunique index", new Object[] { "status2", 8 });
        OPTIONS.put("no chkpt on recovery", new Object[] { "status", 16 });
        OPTIONS.put("no free space acctg", new Object[] { "status2", 2 });
        OPTIONS.put("read only", new Object[] { "status", 1024 });
        OPTIONS.put("scratch database", new Object[] { "status3", 16777216 });
        OPTIONS.put("select into/bulkcopy/pllsort", new Object[] { "status", 4 });
        OPTIONS.put("single user", new Object[] { "status", 4096 });
        OPTIONS.put("trunc log on chkpt", new Object[] { "status", 8 });
        OPTIONS.put("unique auto_identity index", new Object[] { "status2", 64 });
    }

    /** sysdatabases bits the statements set: for load, offline, quiesced, temporary, archive, in-memory. */
    static final int FOR_LOAD = 32, OFFLINE = 16, QUIESCED = 128, TEMPORARY = 256, ARCHIVE = 4194304, IN_MEMORY = 4096;
    /** The durability values of sysdatabases. */
    private static final Map<String, Integer> DURABILITY = new LinkedHashMap<>();

    static {
        DURABILITY.put("full", 1);
        DURABILITY.put("at_shutdown", 5);
        DURABILITY.put("no_recovery", 6);
    }

    Databases(StatementHandler st, String name) {
        super(st, name);
    }

    // ---- statements ----

    /** Runs t if it is one of these statements; false if it is not. */
    static boolean run(StatementHandler st, List<String> t) throws SQLException {
        List<String> l = new ArrayList<>();
        for (String tok : t)
            l.add(Dialect.lower(tok));
        int db = l.indexOf("database");
        Databases d = new Databases(st, null);
        String first = l.get(0);
        if (first.equals("create") && db > 0 && db <= 4 && db + 1 < t.size())
            d.create(l.subList(1, db), t.subList(db + 1, t.size()));
        else if (first.equals("alter") && db == 1 && t.size() > 3)
            d.alter(Dialect.bare(t.get(2)), t.subList(3, t.size()));
        else if (first.equals("online") && db == 1 && t.size() > 2)
            d.online(Dialect.bare(t.get(2)));
        else if (first.equals("checkpoint"))
            d.checkpoint(t.subList(1, t.size()));
        else if (first.equals("dbcc") && t.size() > 1)
            d.dbcc(l.get(1), t.subList(2, t.size()));
        else if ((first.equals("dump") || first.equals("load")) && t.size() > 4
                && (l.get(1).equals("database") || l.get(1).startsWith("tran")))
            d.dumpOrLoad(first.equals("dump"), l.get(1).equals("database"), Dialect.bare(t.get(2)), t.subList(3, t.size()));
        else if (first.equals("unmount") && db == 1 && l.indexOf("to") > 2 && l.indexOf("to") + 1 < t.size())
            d.unmount(Dialect.items(t.subList(2, l.indexOf("to"))), Dialect.unquote(t.get(l.indexOf("to") + 1)));
        else if (first.equals("mount") && db == 1 && t.size() > 4)
            d.mount(Dialect.unquote(t.get(5 - (l.get(3).equals("from") ? 1 : 0))), l.contains("listonly"), l.contains("verify"));
        else if (first.equals("quiesce") && db == 1 && t.size() > 3)
            d.quiesce(Dialect.bare(t.get(2)), l.subList(3, l.size()), t.subList(3, t.size()));
        else
            return false;
        return true;
    }

    private void requireSa(String what) throws SQLException {
        if (!_s.hasRole("sa_role"))
            throw error("Only a System Administrator can run " + what + ".", 10353);
    }

    /** The database's dbid, or the error that it does not exist. */
    private int dbid(String db) throws SQLException {
        Object id = _s.one("select dbid from master.sysdatabases where name = ?", db);
        if (id == null)
            throw error("Database '" + db + "' does not exist.", 911);
        return ((Number) id).intValue();
    }

    /** A database size in 2K pages: a number of megabytes, or a quoted number with the unit K, M, G or P (pages). */
    private int pages(String size) throws SQLException {
        String v = Dialect.unquote(size).trim().toUpperCase();
        int unit = "PKMG".indexOf(v.isEmpty() ? ' ' : v.charAt(v.length() - 1));
        try {
            double n = Double.parseDouble(unit < 0 ? v : v.substring(0, v.length() - 1));
            // Sizes are always counted in 2K pages, unlike ASE, whose logical page size can be 2K,
            // 4K, 8K or 16K: '4M' gives unit 2 and 4 * 1024 / 2 = 2048 pages, and a bare 3 gives 3
            // * 512 = 1536.
            return (int) (unit == 0 ? n : unit < 0 ? n * 512 : n * (1 << (10 * (unit - 1))) / 2);
        } catch (NumberFormatException e) {
            throw error("Invalid size '" + size + "'.", 5208);
        }
    }

    /** Allocates pages of the device to the database as a new fragment of sysusages. */
    private void allocate(int dbid, String device, int pages, int segmap) throws SQLException {
        Object vdevno = _s.one("select vdevno from master.sysdevices where name = ? and cntrltype = 0", device);
        if (vdevno == null)
            throw error("Could not find a database device named '" + device + "'.", 1808);
        int free = ((Number) _s.one("select (d.high - d.low + 1) - (select coalesce(sum(u.size), 0) from master.sysusages u"
                + " where u.vdevno = d.vdevno) from master.sysdevices d where d.vdevno = ?", vdevno)).intValue();
        if (pages > free)
            throw error("Device '" + device + "' has " + free + " free pages; " + pages + " are asked for.", 1803);
        update("insert into master.sysusages (dbid, segmap, lstart, size, vstart, unreservedpgs, crdate, vdevno)"
                + " values (?, ?, (select coalesce(sum(size), 0) from master.sysusages where dbid = ?), ?,"
                + " (select coalesce(max(vstart + size), 0) from master.sysusages where vdevno = ?), ?, now(), ?)",
                dbid, segmap, dbid, pages, vdevno, pages, vdevno);
        print("Allocating " + pages + " logical pages (" + pages / 512.0 + " megabytes) on disk '" + device + "'.");
    }

    /** The device = size items of an on or log on clause, up to the next keyword. */
    private int devices(List<String> t, int i, List<String[]> out) {
        while (i + 2 < t.size() && t.get(i + 1).equals("=")) {
            out.add(new String[] { Dialect.bare(t.get(i)), t.get(i + 2) });
            i += 3;
            if (i < t.size() && t.get(i).equals(","))
                i++;
        }
        return i;
    }

    /**
     * create [temporary | inmemory [temporary] | global temporary | archive] database name
     * [use template as template] [on dev = size, ...] [log on dev = size, ...] [with override]
     * [[with | ,] durability = x] [with default_location = 'loc'] [with scratch_database = db]
     * [for load] [for proxy_update]
     */
    private void create(List<String> kind, List<String> t) throws SQLException {
        requireSa("create database");
        String name = Dialect.bare(t.get(0));
        if (_s.one("select 1 from master.sysdatabases where name = ?", name) != null)
            throw error("Database '" + name + "' already exists. Choose another database name.", 1801);
        if (Administration.validName(name) == 0)
            throw error("'" + name + "' is not a valid name.", 102);
        List<String[]> data = new ArrayList<>(), log = new ArrayList<>();
        String template = null, location = null, scratch = null;
        int durability = 1, status = 0, status3 = 0, status4 = 0;
        for (int i = 1; i < t.size();) {
            String w = Dialect.lower(t.get(i));
            if (w.equals("on"))
                i = devices(t, i + 1, data);
            else if (w.equals("log") && i + 1 < t.size() && Dialect.lower(t.get(i + 1)).equals("on"))
                i = devices(t, i + 2, log);
            else if (w.equals("use") && i + 1 < t.size()) {
                template = Dialect.bare(t.get(i + 1));
                i += 4; // use db as template
            } else if (w.equals("durability") && i + 2 < t.size()) {
                Integer d = DURABILITY.get(Dialect.lower(t.get(i + 2)));
                if (d == null)
                    throw error("Durability must be full, at_shutdown or no_recovery.", 156);
                durability = d;
                i += 3;
            } else if (w.equals("default_location") && i + 2 < t.size()) {
                location = Dialect.unquote(t.get(i + 2));
                i += 3;
            } else if (w.equals("scratch_database") && i + 2 < t.size()) {
                scratch = Dialect.bare(t.get(i + 2));
                i += 3;
            } else if (w.equals("load")) {
                status |= FOR_LOAD;
                i++;
            } else {
                // Skipping these words means 'with override' and 'for proxy_update' have no effect
                // in this stub, whereas ASE, given for proxy_update with a default location,
                // creates proxy tables for the remote server's tables.
                i++; // with, override, for, proxy_update, ","
            }
        }
        if (kind.contains("temporary"))
            status3 |= TEMPORARY;
        if (kind.contains("inmemory"))
            status4 |= IN_MEMORY;
        if (kind.contains("archive")) {
            if (scratch == null || (((Number) _s.one("select coalesce(max(status3), 0) from master.sysdatabases where name = ?", scratch))
                    .intValue() & 16777216) == 0)
                throw error("An archive database needs a scratch database: sp_dboption <db>, 'scratch database', true.", 1801);
            status3 |= ARCHIVE;
        }
        if (template != null)
            dbid(template);
        if (location != null && _s.one("select 1 from master.sysservers where srvname = ?", location.split("\\.")[0]) == null)
            throw error("Unable to find a server named '" + location.split("\\.")[0] + "' in sysservers.", 11206);
        int dbid = ((Number) _s.one("select min(d.dbid) + 1 from master.sysdatabases d where not exists"
                + " (select 1 from master.sysdatabases e where e.dbid = d.dbid + 1)")).intValue();
        if (data.isEmpty()) {
            int size = Math.max(((Number) _s.one("select sum(size) from master.sysusages where dbid = 3")).intValue(),
                    512 * ((Number) _s.one("select coalesce(max(\"value\"), 0) from master.sysconfigures"
                            + " where name = 'default database size'")).intValue());
            Object device = _s.one("select name from master.sysdevices d where bitand(status, 1) = 1 and cntrltype = 0 and (high - low + 1)"
                    + " - (select coalesce(sum(size), 0) from master.sysusages u where u.vdevno = d.vdevno) >= ? order by name", size);
            if (device == null)
                throw error("No default device has " + size + " free pages for the database.", 1803);
            data.add(new String[] { device.toString(), size + "P" });
        }
        print("CREATE DATABASE: allocating space for database '" + name + "'.");
        for (String[] d : data)
            allocate(dbid, d[0], pages(d[1]), log.isEmpty() ? 7 : 3);
        for (String[] d : log)
            allocate(dbid, d[0], pages(d[1]), 4);
        update("insert into master.sysdatabases (name, dbid, suid, status, crdate, status2, def_remote_loc, status3, status4, durability)"
                + " values (?, ?, ?, ?, now(), 0, ?, ?, ?, ?)", name, dbid, _s.suid(), status, location, status3, status4, durability);
        try (Statement st = _s.h2.createStatement()) {
            Server.createDatabase(st, name);
            if (template != null)
                copyTables(st, template, name);
        }
        if ((status & FOR_LOAD) == 0)
            print("Database '" + name + "' is now online.");
        _st.add(0);
    }

    /** The user tables of one database, with their rows, into another (a template's tables). */
    private static void copyTables(Statement st, String from, String to) throws SQLException {
        List<String> tables = new ArrayList<>();
        try (ResultSet rs = st.executeQuery("select name from \"" + from + "\".sysobjects where type = 'U'")) {
            while (rs.next())
                tables.add(rs.getString(1));
        }
        for (String table : tables)
            st.execute("create table \"" + to + "\"." + Catalog.q(table) + " as select * from \"" + from + "\"." + Catalog.q(table));
        st.execute("insert into \"" + to + "\".sysobjects select * from \"" + from + "\".sysobjects where type = 'U'");
        st.execute("insert into \"" + to + "\".syscolumns select * from \"" + from + "\".syscolumns where id in"
                + " (select id from \"" + from + "\".sysobjects where type = 'U')");
    }

    /**
     * alter database name [on dev = size, ...] [log on dev = size, ...] [with override] [for load]
     * [for proxy_update] | set durability = x | set template = db | set dml_logging = x
     */
    private void alter(String name, List<String> t) throws SQLException {
        requireSa("alter database");
        int dbid = dbid(name);
        if (Dialect.lower(t.get(0)).equals("set") && t.size() > 3) {
            String what = Dialect.lower(t.get(1)), value = Dialect.lower(Dialect.bare(t.get(3)));
            if (what.equals("durability")) {
                if (!DURABILITY.containsKey(value))
                    throw error("Durability must be full, at_shutdown or no_recovery.", 156);
                update("update master.sysdatabases set durability = ? where dbid = ?", DURABILITY.get(value), dbid);
            } else if (what.equals("dml_logging")) {
                update("update master.sysdatabases set status4 = bitor(bitand(status4, bitnot(256)), ?) where dbid = ?",
                        value.equals("minimal") ? 256 : 0, dbid);
            } else if (!what.equals("template")) {
                throw error("alter database ... set " + what + " is not supported.", 156);
            }
            _st.add(0);
            return;
        }
        List<String[]> data = new ArrayList<>(), log = new ArrayList<>();
        for (int i = 0; i < t.size();) {
            String w = Dialect.lower(t.get(i));
            if (w.equals("on"))
                i = devices(t, i + 1, data);
            else if (w.equals("log") && i + 1 < t.size() && Dialect.lower(t.get(i + 1)).equals("on"))
                i = devices(t, i + 2, log);
            else if (w.equals("load")) { // a database for load, or one whose load is to start again: its space is taken anew
                update("update master.sysdatabases set status = bitor(status, cast(? as int)), status2 = bitand(status2, bitnot(cast(? as int)))"
                        + " where dbid = ?", FOR_LOAD, OFFLINE, dbid);
                print("Database '" + name + "' is reallocated for load.");
                i++;
            } else
                i++;
        }
        for (String[] d : data)
            allocate(dbid, d[0], pages(d[1]), 3);
        for (String[] d : log)
            allocate(dbid, d[0], pages(d[1]), 4);
        if (!data.isEmpty() || !log.isEmpty())
            print("Extending database by " + (data.size() + log.size()) + " fragment(s).");
        _st.add(0);
    }

    /** online database name: a database loaded or created for load, or taken offline, opens. */
    private void online(String name) throws SQLException {
        int dbid = dbid(name);
        update("update master.sysdatabases set status = bitand(status, bitnot(cast(? as int))), status2 = bitand(status2, bitnot(cast(? as int)))"
                + " where dbid = ?", FOR_LOAD, OFFLINE + 32, dbid);
        print("Database '" + name + "' is now online.");
        _st.add(0);
    }

    /** checkpoint [db, ...] | checkpoint all: the stand-in writes every change at once, so there is nothing to flush. */
    private void checkpoint(List<String> t) throws SQLException {
        for (List<String> db : Dialect.items(t))
            if (!db.isEmpty() && !Dialect.lower(db.get(0)).equals("all"))
                dbid(Dialect.bare(db.get(0)));
        _st.add(0);
    }

    /** dbcc command (database[, ...]): the consistency checks read the database's catalog and tables. */
    private void dbcc(String command, List<String> args) throws SQLException {
        List<String> a = new ArrayList<>();
        for (List<String> it : Dialect.items(args.isEmpty() ? args : args.subList(1, Dialect.close(args, 0))))
            if (!it.isEmpty())
                a.add(Dialect.unquote(Dialect.bare(it.get(0))));
        String db = a.isEmpty() ? _s.database() : a.get(0);
        if (command.equals("dbrepair")) {
            requireSa("dbcc dbrepair");
            int dbid = dbid(db);
            if (a.size() > 1 && Dialect.lower(a.get(1)).equals("dropdb")) {
                update("delete from master.sysusages where dbid = ?", dbid);
                update("delete from master.sysdatabases where dbid = ?", dbid);
                try (Statement st = _s.h2.createStatement()) {
                    st.execute("drop schema if exists \"" + db + "\" cascade");
                }
                print("Database '" + db + "' is dropped.");
            }
        } else if (command.equals("traceon") || command.equals("traceoff") || command.equals("tune")) {
            // trace flags and tuning have no effect on the stand-in
        } else if (command.startsWith("check") || command.endsWith("alloc")) {
            int dbid = dbid(db.matches("[0-9]+") ? _s.one("select name from master.sysdatabases where dbid = ?", Integer.valueOf(db)).toString() : db);
            String name = _s.one("select name from master.sysdatabases where dbid = ?", dbid).toString();
            // The page size printed is fixed at 2048 bytes, whereas ASE reports the server's own
            // logical page size.
            print("Checking " + name + ": Logical pagesize is 2048 bytes");
            int tables = 0;
            try (Statement st = _s.h2.createStatement();
                    ResultSet rs = st.executeQuery("select o.name, (select count(*) from information_schema.tables i"
                            + " where i.table_schema = '" + name.replace("'", "''") + "' and i.table_name = lower(o.name))"
                            + " from \"" + name + "\".sysobjects o where o.type in ('U', 'S') order by o.id")) {
                List<String[]> found = new ArrayList<>();
                while (rs.next())
                    found.add(new String[] { rs.getString(1), rs.getString(2) });
                for (String[] f : found) {
                    if (f[1].equals("0"))
                        throw error("Table '" + f[0] + "' of database '" + name + "' is in sysobjects but has no rows' storage.", 7928);
                    // The figure printed as data pages is the table's row count, whereas ASE's
                    // dbcc counts the pages the table occupies.
                    long rows = count(st, name, f[0]);
                    print("Checking " + f[0] + ": The total number of data pages in this table is " + rows + ".");
                    tables++;
                }
            }
            print("DBCC execution completed (" + command + ", " + tables + " tables). If DBCC printed error messages, contact a user with System Administrator (SA) role.");
        } else {
            throw error("dbcc " + command + " is not supported by the stand-in server.", 2526);
        }
        _st.add(0);
    }

    private static long count(Statement st, String db, String table) throws SQLException {
        try (ResultSet rs = st.executeQuery("select count(*) from \"" + db + "\"." + Catalog.q(table))) {
            rs.next();
            return rs.getLong(1);
        }
    }

    // ---- the backup server: dump, load, mount, unmount, quiesce ----

    /** A dump file: a first line naming what it holds, then the database's tables as a script. */
    private static final String DUMP_HEADER = "-- stand-in dump: ";

    /** The file a dump device names, or the file name itself. */
    private String dumpFile(String target) throws SQLException {
        Object file = _s.one("select phyname from master.sysdevices where name = ? and cntrltype <> 0", target);
        return file != null ? file.toString() : target;
    }

    /** dump {database | tran} name to file | load {database | tran} name from file [with ...] */
    private void dumpOrLoad(boolean dump, boolean database, String name, List<String> t) throws SQLException {
        if (!_s.hasRole("sa_role") && !_s.hasRole("oper_role") && !Integer.valueOf(_s.suid()).equals(
                _s.one("select suid from master.sysdatabases where name = ?", name)))
            throw error("Only the owner of the database, a System Administrator or an Operator can " + (dump ? "dump" : "load") + " it.", 10353);
        int dbid = dbid(name);
        String file = dumpFile(Dialect.unquote(t.get(1)));
        boolean truncateOnly = Dialect.join(t).toLowerCase().contains("truncate_only") || Dialect.join(t).toLowerCase().contains("no_log");
        String kind = database ? "database" : "transaction";
        try {
            if (dump && truncateOnly) {
                print("Transaction log of database '" + name + "' truncated.");
            } else if (dump) {
                StringBuilder sb = new StringBuilder(DUMP_HEADER).append(kind).append(' ').append(name).append('\n');
                // A transaction dump writes only the header line and no log records, whereas ASE's
                // dump transaction copies the log.
                if (database)
                    try (Statement st = _s.h2.createStatement(); ResultSet rs = st.executeQuery("script nosettings schema \"" + name + "\"")) {
                        while (rs.next())
                            sb.append(rs.getString(1)).append('\n');
                    }
                Files.write(Paths.get(file), sb.toString().getBytes(StandardCharsets.UTF_8));
                update("update master.sysdatabases set dumptrdate = now() where dbid = ?", dbid);
                print("Backup Server: 4.41.1.1: Creating new disk file " + file + ".");
                print("Backup Server: 3.42.1.1: DUMP is complete (database " + name + ").");
            } else {
                List<String> lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
                if (lines.isEmpty() || !lines.get(0).startsWith(DUMP_HEADER + kind + " "))
                    throw error("Backup Server: " + file + " is not a " + kind + " dump.", 4305);
                String from = lines.get(0).substring((DUMP_HEADER + kind + " ").length());
                // Loading a transaction dump applies nothing and only resets the for-load bit and
                // sets the offline bit, whereas ASE's load transaction rolls the dumped log
                // records forward into the database.
                if (database) {
                    try (Statement st = _s.h2.createStatement()) {
                        st.execute("drop schema if exists \"" + name + "\" cascade");
                        for (String line : String.join("\n", lines.subList(1, lines.size())).split(";\n"))
                            if (!line.trim().isEmpty() && !line.trim().startsWith("CREATE USER"))
                                st.execute(line.replace("\"" + from + "\"", "\"" + name + "\""));
                    }
                }
                // a loaded database stays offline until online database
                update("update master.sysdatabases set status = bitand(status, bitnot(cast(? as int))), status2 = bitor(status2, cast(? as int))"
                        + " where dbid = ?", FOR_LOAD, OFFLINE, dbid);
                print("Backup Server: 3.42.1.1: LOAD is complete (database " + name + ").");
                print("Use the ONLINE DATABASE command to bring this database online.");
            }
        } catch (IOException e) {
            throw error("Backup Server: cannot " + (dump ? "write " : "read ") + file + ": " + e.getMessage(), 4305);
        }
        _st.add(0);
    }

    /** unmount database name[, name] to 'manifest': the databases leave the server; the manifest keeps their tables and space. */
    private void unmount(List<List<String>> names, String manifest) throws SQLException {
        requireSa("unmount database");
        List<String> dbs = new ArrayList<>();
        for (List<String> n : names) {
            String name = Dialect.bare(n.get(0));
            int dbid = dbid(name);
            if (dbid <= 4 || dbid == 31514)
                throw error("The system database '" + name + "' cannot be unmounted.", 14549);
            dbs.add(name);
        }
        StringBuilder sb = new StringBuilder();
        try (Statement st = _s.h2.createStatement()) {
            for (String name : dbs) {
                sb.append(DUMP_HEADER).append("manifest ").append(name).append('\n');
                try (ResultSet rs = st.executeQuery("select d.name, u.segmap, u.size, d.phyname from master.sysusages u, master.sysdevices d"
                        + " where u.vdevno = d.vdevno and u.dbid = " + dbid(name) + " order by u.lstart")) {
                    while (rs.next())
                        sb.append("-- device ").append(rs.getString(1)).append(' ').append(rs.getInt(2)).append(' ').append(rs.getInt(3))
                                .append(' ').append(rs.getString(4)).append('\n');
                }
                try (ResultSet rs = st.executeQuery("script nosettings schema \"" + name + "\"")) {
                    while (rs.next())
                        sb.append(rs.getString(1)).append('\n');
                }
            }
            Files.write(Paths.get(manifest), sb.toString().getBytes(StandardCharsets.UTF_8));
            for (String name : dbs) {
                int dbid = dbid(name);
                update("delete from master.sysusages where dbid = ?", dbid);
                update("delete from master.sysdatabases where dbid = ?", dbid);
                st.execute("drop schema \"" + name + "\" cascade");
                print("Unmounted database '" + name + "' to manifest file '" + manifest + "'.");
            }
        } catch (IOException e) {
            throw error("Cannot write the manifest file " + manifest + ": " + e.getMessage(), 14548);
        }
        _st.add(0);
    }

    /** mount database all from 'manifest' [with listonly | verify]: the manifest's databases come back on their devices. */
    private void mount(String manifest, boolean listOnly, boolean verify) throws SQLException {
        requireSa("mount database");
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(manifest), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw error("Cannot read the manifest file " + manifest + ": " + e.getMessage(), 14548);
        }
        if (lines.isEmpty() || !lines.get(0).startsWith(DUMP_HEADER + "manifest "))
            throw error(manifest + " is not a manifest file.", 14548);
        // each database: its header line, its devices, then its script
        Map<String, List<String[]>> devices = new LinkedHashMap<>();
        Map<String, StringBuilder> scripts = new LinkedHashMap<>();
        String name = null;
        for (String line : lines) {
            if (line.startsWith(DUMP_HEADER + "manifest ")) {
                name = line.substring((DUMP_HEADER + "manifest ").length());
                devices.put(name, new ArrayList<>());
                scripts.put(name, new StringBuilder());
            } else if (line.startsWith("-- device ")) {
                devices.get(name).add(line.substring(10).split(" ", 4));
            } else if (!line.startsWith("--")) {
                scripts.get(name).append(line).append('\n');
            }
        }
        if (listOnly) { // each device the manifest names: 'physical path' = 'device'
            List<String> listed = new ArrayList<>();
            for (List<String[]> ds : devices.values())
                for (String[] d : ds)
                    if (!listed.contains(d[0])) {
                        listed.add(d[0]);
                        print("'" + (d.length > 3 ? d[3] : "") + "' = '" + d[0] + "'");
                    }
            _st.add(0);
            return;
        }
        for (String db : devices.keySet())
            if (_s.one("select 1 from master.sysdatabases where name = ?", db) != null)
                throw error("Database '" + db + "' already exists; it cannot be mounted again.", 1801);
        for (List<String[]> ds : devices.values())
            for (String[] d : ds)
                if (_s.one("select 1 from master.sysdevices where name = ?", d[0]) == null)
                    throw error("The manifest's device '" + d[0] + "' is not a device of this server.", 14550);
        if (verify) {
            print("The databases of manifest file '" + manifest + "' can be mounted.");
            _st.add(0);
            return;
        }
        for (Map.Entry<String, List<String[]>> db : devices.entrySet()) {
            int dbid = ((Number) _s.one("select min(d.dbid) + 1 from master.sysdatabases d where not exists"
                    + " (select 1 from master.sysdatabases e where e.dbid = d.dbid + 1)")).intValue();
            for (String[] d : db.getValue())
                allocate(dbid, d[0], Integer.parseInt(d[2]), Integer.parseInt(d[1]));
            update("insert into master.sysdatabases (name, dbid, suid, status, crdate, status2, status3, status4, durability)"
                    + " values (?, ?, ?, 0, now(), 0, 0, 0, 1)", db.getKey(), dbid, _s.suid());
            try (Statement st = _s.h2.createStatement()) {
                for (String stmt : scripts.get(db.getKey()).toString().split(";\n"))
                    if (!stmt.trim().isEmpty() && !stmt.contains("CREATE USER"))
                        st.execute(stmt);
            }
            print("Mounted database '" + db.getKey() + "' from manifest file '" + manifest + "'.");
        }
        _st.add(0);
    }

    /** quiesce database tag hold db[, db] [for external dump] [to 'manifest'] | quiesce database tag release */
    private void quiesce(String tag, List<String> l, List<String> t) throws SQLException {
        requireSa("quiesce database");
        if (l.get(0).equals("release")) {
            if (update("update master.sysdatabases set status3 = bitand(status3, bitnot(cast(? as int))) where dbid in (select object"
                    + " from master.sysattributes where class = 90 and object_type = 'QT' and object_cinfo = ?)", QUIESCED, tag) == 0)
                throw error("There is no quiesce tag '" + tag + "'.", 880);
            update("delete from master.sysattributes where class = 90 and object_type = 'QT' and object_cinfo = ?", tag);
            print("Databases held by '" + tag + "' released.");
            _st.add(0);
            return;
        }
        if (_s.one("select 1 from master.sysattributes where class = 90 and object_type = 'QT' and object_cinfo = ?", tag) != null)
            throw error("The quiesce tag '" + tag + "' is already in use.", 881);
        // The words after for or to are only used to find where the database list ends, so 'for
        // external dump to manifest' writes no manifest file here, whereas ASE writes one.
        int end = l.indexOf("for") >= 0 ? l.indexOf("for") : l.indexOf("to") >= 0 ? l.indexOf("to") : l.size();
        for (List<String> db : Dialect.items(t.subList(1, end))) {
            int dbid = dbid(Dialect.bare(db.get(0)));
            update("update master.sysdatabases set status3 = bitor(status3, cast(? as int)) where dbid = ?", QUIESCED, dbid);
            update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, object) values (90, 0, 'QT', ?, ?)",
                    tag, dbid);
        }
        print("Databases held by '" + tag + "'.");
        _st.add(0);
    }

    // ---- procedures ----

    void call(String[] a) throws SQLException {
        switch (_name) {
        case "sp_dboption":
            dboption(a[0], a[1], a[2]);
            break;
        case "sp_changedbowner": {
            Object suid = _s.one("select suid from master.syslogins where name = ?", a[0]);
            if (suid == null)
                throw error("There is no login named '" + a[0] + "'.", 17231);
            if (_s.database().equals("master"))
                throw error("The owner of master cannot be changed.", 17260);
            update("update master.sysdatabases set suid = ? where name = ?", suid, _s.database());
            update("update sysusers set suid = ? where name = 'dbo'", suid);
            print("Database owner changed.");
            break;
        }
        case "sp_logdevice": {
            int dbid = dbid(a[0]);
            Object vdevno = _s.one("select vdevno from master.sysdevices where name = ?", a[1]);
            if (update("update master.sysusages set segmap = 4 where dbid = ? and vdevno = ?", dbid, vdevno) == 0)
                throw error("Database '" + a[0] + "' has no space on device '" + a[1] + "'.", 17873);
            print("Syslogs moved.");
            break;
        }
        case "sp_spaceused": {
            int dbid = dbid(_s.database());
            if (a[0] != null && Dialect.lower(a[0]).equals("syslogs")) { // the log segment's pages
                result("select sum(size) as \"total_pages\", sum(unreservedpgs) as \"free_pages\", sum(size - unreservedpgs)"
                        + " as \"used_pages\", 0 as \"reserved_pages\" from master.sysusages where dbid = ? and bitand(segmap, 4) <> 0", dbid);
                break;
            }
            // Any object name other than syslogs is ignored and the whole database is reported,
            // whereas ASE's sp_spaceused reports that table, and index_size is always '0 KB' with
            // reserved equal to data, whereas ASE counts index pages separately.
            result("select ? as \"database_name\", cast(cast(sum(u.size) / 512.0 as decimal(10, 1)) as varchar) || ' MB'"
                    + " as \"database_size\" from master.sysusages u where u.dbid = ?", _s.database(), dbid);
            result("select cast(sum(u.size - u.unreservedpgs) * 2 as varchar) || ' KB' as \"reserved\","
                    + " cast(sum(u.size - u.unreservedpgs) * 2 as varchar) || ' KB' as \"data\", '0 KB' as \"index_size\","
                    + " cast(sum(u.unreservedpgs) * 2 as varchar) || ' KB' as \"unused\" from master.sysusages u where u.dbid = ?", dbid);
            break;
        }
        case "sp_tempdb":
            tempdb(a);
            break;
        case "sp_helpsegment":
            result("select segment, name, status from syssegments where (? is null or name = ?) order by segment", a[0], a[0]);
            break;
        case "sp_addsegment":
        case "sp_extendsegment":
        case "sp_dropsegment":
            segment(a);
            break;
        case "sp_addthreshold":
        case "sp_dropthreshold":
            threshold(a);
            break;
        case "sp_dbextend":
            dbextend(a);
            break;
        case "sp_encryption":
            encryption(a);
            break;
        case "sp_who":
            // Always one fixed row (spid 1, database master, the caller's login), whereas ASE's
            // sp_who lists every process on the server.
            result("select 0 as \"fid\", 1 as \"spid\", 'running' as \"status\", ? as \"loginame\", 'localhost' as \"hostname\","
                    + " 0 as \"blk_spid\", 'master' as \"dbname\", 'AWAITING COMMAND' as \"cmd\"", _s.login());
            break;
        case "sp_dumpoptimize": { // the backup server's archive space: default, minimum, maximum or a percentage
            if (a[0] != null) {
                String[] kv = a[0].replace(" ", "").split("=");
                if (kv.length != 2 || !Dialect.lower(kv[0]).equals("archive_space")
                        || !kv[1].matches("(?i)default|minimum|maximum|[0-9]{1,3}"))
                    throw error("Usage: sp_dumpoptimize 'archive_space = {default | minimum | maximum | percent}'", 18090);
                update("delete from master.sysattributes where class = 91 and object_type = 'DO'");
                update("insert into master.sysattributes (class, attribute, object_type, char_value) values (91, 0, 'DO', ?)", Dialect.lower(kv[1]));
                print("Archive space for dumps set to " + Dialect.lower(kv[1]) + ".");
            }
            result("select coalesce((select char_value from master.sysattributes where class = 91 and object_type = 'DO'), 'default')"
                    + " as \"archive_space\"");
            break;
        }
        case "$monopendatabases":
            // Only three columns, with a row for every database in sysdatabases, whereas ASE's
            // monOpenDatabases table has many more columns per open database.
            result("select d.dbid as \"DBID\", d.name as \"DBName\", coalesce(a.object_cinfo, '') as \"QuiesceTag\""
                    + " from master.sysdatabases d left join master.sysattributes a on a.class = 90 and a.object_type = 'QT'"
                    + " and a.object = d.dbid order by d.dbid");
            break;
        default:
        }
    }

    /** sp_dboption [db, option, true | false]: without arguments, the options that can be set. */
    private void dboption(String db, String option, String value) throws SQLException {
        if (db == null) {
            StringBuilder values = new StringBuilder();
            for (String o : OPTIONS.keySet())
                values.append(values.length() == 0 ? "" : ", ").append("(?)");
            result("select * from (values " + values + ") as o(\"database_options\")", OPTIONS.keySet().toArray());
            return;
        }
        int dbid = dbid(db);
        String match = null;
        for (String o : OPTIONS.keySet())
            if (option != null && o.startsWith(Dialect.lower(option)))
                match = match == null ? o : "";
        if (match == null || match.isEmpty())
            throw error("The option '" + option + "' does not exist, or names more than one option.", 17411);
        if (!_s.database().equals("master"))
            throw error("Database options can be changed only from within the master database.", 17428);
        if (!_s.hasRole("sa_role") && !Integer.valueOf(_s.suid()).equals(_s.one("select suid from master.sysdatabases where dbid = ?", dbid)))
            throw error("Only the owner of the database or a System Administrator can change its options.", 10353);
        if (dbid == 1)
            throw error("The options of the master database cannot be changed.", 17424);
        boolean on = value != null && (Dialect.lower(value).equals("true") || value.equals("1") || Dialect.lower(value).equals("on"));
        Object[] bit = OPTIONS.get(match);
        update("update master.sysdatabases set " + bit[0] + " = " + (on ? "bitor(" + bit[0] + ", cast(? as int))" : "bitand(" + bit[0] + ", bitnot(cast(? as int)))")
                + " where dbid = ?", bit[1], dbid);
        print("Database option '" + match + "' turned " + (on ? "ON" : "OFF") + " for database '" + db + "'.");
        // No checkpoint is actually run and the @dockpt argument (a[3]) is never read, whereas
        // ASE's sp_dboption runs checkpoint on the database unless dockpt is 0.
        print("Running CHECKPOINT on database '" + db + "' for option '" + match + "' to take effect.");
    }

    /**
     * sp_tempdb create | drop group, add | remove db group, bind lg | ap name DB | GR target,
     * unbind lg | ap name, unbindall_db db, show: in master's sysattributes, class 16, the groups
     * (attribute 0, GR: the name and int_value the group id), their databases (attribute 1, D: the
     * database's name and object the group id) and the bindings of logins (LG: object the suid)
     * and applications (AP: the name), char_value naming the group or database bound to.
     */
    private void tempdb(String[] a) throws SQLException {
        String cmd = a[0] == null ? "show" : Dialect.lower(a[0]);
        if (!cmd.equals("show") && !_s.hasRole("sa_role"))
            throw error("Only a System Administrator can change the temporary database groups.", 10353);
        switch (cmd) {
        case "create":
            if (_s.one("select 1 from master.sysattributes where class = 16 and attribute = 0 and object_type = 'GR' and object_cinfo = ?", a[1]) != null)
                throw error("The group '" + a[1] + "' already exists.", 19604);
            update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, int_value) select 16, 0, 'GR', ?,"
                    + " coalesce(max(int_value), 0) + 1 from master.sysattributes where class = 16 and attribute = 0 and object_type = 'GR'", a[1]);
            print("Group '" + a[1] + "' created.");
            break;
        case "drop": {
            Object id = group(a[1]);
            if (a[1].equals("default"))
                throw error("The default group cannot be dropped.", 19605);
            update("delete from master.sysattributes where class = 16 and attribute = 1 and object_type = 'D' and object = ?", id);
            update("delete from master.sysattributes where class = 16 and object_type in ('LG', 'AP') and char_value = ?", a[1]);
            update("delete from master.sysattributes where class = 16 and attribute = 0 and object_type = 'GR' and object_cinfo = ?", a[1]);
            print("Group '" + a[1] + "' dropped.");
            break;
        }
        case "add":
        case "remove": {
            int dbid = dbid(a[1]);
            Object id = group(a[2]);
            if ((((Number) _s.one("select status3 from master.sysdatabases where dbid = ?", dbid)).intValue() & TEMPORARY) == 0 && dbid != 2)
                throw error("'" + a[1] + "' is not a temporary database.", 19607);
            boolean member = _s.one("select 1 from master.sysattributes where class = 16 and attribute = 1 and object_type = 'D'"
                    + " and object_cinfo = ? and object = ?", a[1], id) != null;
            if (cmd.equals("add") == member)
                throw error("Database '" + a[1] + "' is " + (member ? "already" : "not") + " in the group '" + a[2] + "'.", 19608);
            if (cmd.equals("add"))
                update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, object) values (16, 1, 'D', ?, ?)", a[1], id);
            else
                update("delete from master.sysattributes where class = 16 and attribute = 1 and object_type = 'D' and object_cinfo = ? and object = ?",
                        a[1], id);
            break;
        }
        case "bind": {
            boolean login = Dialect.lower(a[1]).equals("lg");
            Object suid = login ? _s.one("select suid from master.syslogins where name = ?", a[2]) : null;
            if (login && suid == null)
                throw error("There is no login named '" + a[2] + "'.", 17231);
            if (a[3] != null && Dialect.lower(a[3]).equals("gr"))
                group(a[4]);
            else
                dbid(a[4]);
            unbind(login, a[2], suid);
            update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, object, char_value)"
                    + " values (16, 1, ?, ?, ?, ?)", login ? "LG" : "AP", login ? null : a[2], suid, a[4]);
            break;
        }
        case "unbind": {
            boolean login = Dialect.lower(a[1]).equals("lg");
            unbind(login, a[2], login ? _s.one("select suid from master.syslogins where name = ?", a[2]) : null);
            break;
        }
        case "unbindall_db":
            update("delete from master.sysattributes where class = 16 and object_type in ('LG', 'AP') and char_value = ?", a[1]);
            break;
        default:
            result("select g.object_cinfo as \"group\", (select count(*) from master.sysattributes d where d.class = 16 and d.attribute = 1"
                    + " and d.object_type = 'D' and d.object = g.int_value) as \"databases\" from master.sysattributes g"
                    + " where g.class = 16 and g.attribute = 0 and g.object_type = 'GR' order by 1");
        }
    }

    private void unbind(boolean login, String name, Object suid) throws SQLException {
        if (login)
            update("delete from master.sysattributes where class = 16 and object_type = 'LG' and object = ?", suid);
        else
            update("delete from master.sysattributes where class = 16 and object_type = 'AP' and object_cinfo = ?", name);
    }

    /** The group's id, or the error that there is no such group. */
    private Object group(String name) throws SQLException {
        Object id = _s.one("select int_value from master.sysattributes where class = 16 and attribute = 0 and object_type = 'GR' and object_cinfo = ?", name);
        if (id == null)
            throw error("There is no temporary database group '" + name + "'.", 19603);
        return id;
    }

    /** sp_addsegment | sp_extendsegment seg, db, device; sp_dropsegment seg, db[, device]: a segment is a bit of sysusages.segmap. */
    private void segment(String[] a) throws SQLException {
        int dbid = dbid(a[1]);
        if (!a[1].equals(_s.database()))
            throw error("Segments can be changed only from within the database '" + a[1] + "'.", 17287);
        if (!_s.hasRole("sa_role") && !Integer.valueOf(_s.suid()).equals(_s.one("select suid from master.sysdatabases where dbid = ?", dbid)))
            throw error("Only the owner of the database or a System Administrator can change its segments.", 10353);
        Object seg = _s.one("select segment from syssegments where name = ?", a[0]);
        Object vdevno = a[2] == null ? null : _s.one("select vdevno from master.sysdevices where name = ?", a[2]);
        if (a[2] != null && (vdevno == null || _s.one("select 1 from master.sysusages where dbid = ? and vdevno = ?", dbid, vdevno) == null))
            throw error("The database '" + a[1] + "' has no space on the device '" + a[2] + "'.", 17281);
        if (_name.equals("sp_addsegment")) {
            if (seg != null)
                throw error("There is already a segment named '" + a[0] + "'.", 17282);
            seg = _s.one("select min(s.segment) + 1 from syssegments s where s.segment < 31 and not exists"
                    + " (select 1 from syssegments t where t.segment = s.segment + 1)");
            update("insert into syssegments (segment, name, status) values (?, ?, 0)", seg, a[0]);
        } else if (seg == null) {
            throw error("There is no segment named '" + a[0] + "'.", 17283);
        }
        int bit = 1 << ((Number) seg).intValue();
        if (_name.equals("sp_dropsegment")) {
            if (((Number) seg).intValue() <= 2 && a[2] == null)
                throw error("The segment '" + a[0] + "' is a system segment; it can only be dropped from a device.", 17284);
            update("update master.sysusages set segmap = bitand(segmap, bitnot(cast(? as int))) where dbid = ? and (? is null or vdevno = ?)",
                    bit, dbid, vdevno, vdevno);
            if (a[2] == null) {
                update("delete from syssegments where segment = ?", seg);
                update("delete from systhresholds where segment = ?", seg);
                print("Segment '" + a[0] + "' dropped.");
            } else {
                print("Segment '" + a[0] + "' no longer uses device '" + a[2] + "'.");
            }
        } else {
            update("update master.sysusages set segmap = bitor(segmap, cast(? as int)) where dbid = ? and vdevno = ?", bit, dbid, vdevno);
            print("Segment '" + a[0] + "' " + (_name.equals("sp_addsegment") ? "created" : "extended") + " on device '" + a[2] + "'.");
        }
    }

    /** sp_addthreshold db, seg, free pages, proc; sp_dropthreshold db, seg, free pages */
    private void threshold(String[] a) throws SQLException {
        if (!a[0].equals(_s.database()))
            throw error("Thresholds can be changed only from within the database '" + a[0] + "'.", 18075);
        Object seg = _s.one("select segment from syssegments where name = ?", a[1]);
        if (seg == null)
            throw error("There is no segment named '" + a[1] + "'.", 17283);
        Object exists = _s.one("select 1 from systhresholds where segment = ? and free_space = ?", seg, Integer.valueOf(a[2]));
        if (_name.equals("sp_dropthreshold")) {
            if (exists == null)
                throw error("There is no threshold at " + a[2] + " free pages on segment '" + a[1] + "'.", 18076);
            update("delete from systhresholds where segment = ? and free_space = ?", seg, Integer.valueOf(a[2]));
            print("Threshold dropped.");
        } else {
            if (exists != null)
                throw error("Segment '" + a[1] + "' already has a threshold at " + a[2] + " free pages.", 18077);
            update("insert into systhresholds (segment, free_space, status, proc_name, suid) values (?, ?, 0, ?, ?)",
                    seg, Integer.valueOf(a[2]), a[3], _s.suid());
            print("Adding threshold for segment '" + a[1] + "' at '" + a[2] + "' pages.");
        }
    }

    /** sp_encryption system_encr_passwd, new | old, new | null, old: the database's password in its sysattributes (class 25). */
    private void encryption(String[] a) throws SQLException {
        if (a[0] == null || !Dialect.lower(a[0]).equals("system_encr_passwd"))
            throw error("sp_encryption: only system_encr_passwd is supported.", 18085);
        if (!Integer.valueOf(1).equals(_s.one("select \"value\" from master.syscurconfigs where comment = 'enable encrypted columns'")))
            throw error("Encrypted columns are not enabled: 'enable encrypted columns' needs the ASE_ENCRYPTION licence.", 18084);
        if (!_s.hasRole("sso_role"))
            throw error("Only a System Security Officer can set the system encryption password.", 10353);
        Object old = _s.one("select char_value from sysattributes where class = 25 and attribute = 0");
        String check = a[2] == null ? null : a[1] == null ? a[2] : a[1]; // the old password, when one is given
        String next = a[2] == null ? a[1] : a[1] == null ? null : a[2];
        if (check == null && old != null)
            throw error("The database has a system encryption password: give the old one to change it.", 18086);
        if (check != null && (old == null || !old.equals(Server.hash(check))))
            throw error("The old system encryption password is wrong.", 18087);
        update("delete from sysattributes where class = 25 and attribute = 0");
        if (next != null)
            update("insert into sysattributes (class, attribute, object_type, char_value) values (25, 0, 'EP', ?)", Server.hash(next));
        print(next == null ? "The system encryption password is dropped." : "The system encryption password is set.");
    }

    // ---- automatic expansion ----

    /**
     * sp_dbextend: the policies of a database's segments in master's sysattributes (class 19,
     * object_type 'DB', object_cinfo the database or 'default', object the segment; attribute 51
     * the grow-by size, 52 the maximum size, int_value 1 when disabled) and the expansion
     * threshold (sp_dbxt_extend_db) in the database's systhresholds.
     */
    private void dbextend(String[] a) throws SQLException {
        String cmd = Dialect.lower(a[0]);
        if (cmd.equals("simulate") || cmd.equals("execute")) {
            expand(a[1], a[2], cmd.equals("execute"));
            return;
        }
        String db = a[2], seg = a[3];
        if (Dialect.lower(a[1]).equals("device")) {
            deviceExtend(cmd, a);
            return;
        }
        if (cmd.equals("list")) {
            result("select p.object_cinfo as \"name\", s.name as \"segment\", case p.attribute when 51 then 'growby' else 'maxsize' end"
                    + " as \"item\", p.char_value as \"value\", case when p.int_value = 1 then 'disabled' else 'enabled' end as \"status\""
                    + " from master.sysattributes p left join syssegments s on s.segment = p.object where p.class = 19"
                    + " and p.object_type = 'DB' and (? is null or p.object_cinfo = ?) and (? is null or s.name = ?)"
                    + " order by 1, 2, 3", db, db, seg, seg);
            result("select s.name as \"segment name\", t.free_space as \"free pages\", t.proc_name as \"threshold procedure\","
                    + " case when bitand(t.status, 1) = 1 then 'lastchance' else 'enabled' end as \"status\" from systhresholds t, syssegments s"
                    + " where t.segment = s.segment and (? is null or s.name = ?) order by 1, 2", seg, seg);
            return;
        }
        if (!_s.hasRole("sa_role"))
            throw error("Only a System Administrator can set the expansion of databases.", 10353);
        if (Dialect.lower(a[1]).equals("threshold")) {
            Object s = segmentOf(db, seg);
            update("delete from systhresholds where segment = ? and proc_name = 'sp_dbxt_extend_db'", s);
            if (cmd.equals("set"))
                update("insert into systhresholds (segment, free_space, status, proc_name, suid) values (?, ?, 0, 'sp_dbxt_extend_db', ?)",
                        s, pages(a[4]) , _s.suid());
            print("Expansion threshold of segment '" + seg + "' " + (cmd.equals("set") ? "set." : "cleared."));
            return;
        }
        Object s = db.equals("default") ? (Object) 1 : segmentOf(db, seg == null ? "default" : seg);
        switch (cmd) {
        case "set":
        case "modify": {
            String growby = cmd.equals("set") ? a[4] : Dialect.lower(a[4]).equals("growby") ? a[5] : null;
            String max = cmd.equals("set") ? a[5] : Dialect.lower(a[4]).equals("maxsize") ? a[5] : null;
            if (growby != null)
                policy(db, s, 51, growby);
            if (max != null)
                policy(db, s, 52, max);
            print("Expansion policy of " + db + (seg == null ? "" : ", segment " + seg) + " set.");
            break;
        }
        case "clear":
            update("delete from master.sysattributes where class = 19 and object_type = 'DB' and object_cinfo = ? and object = ?", db, s);
            print("Expansion policy of " + db + ", segment " + seg + " cleared.");
            break;
        case "enable":
        case "disable":
            update("update master.sysattributes set int_value = ? where class = 19 and object_type = 'DB' and object_cinfo = ? and object = ?",
                    cmd.equals("disable") ? 1 : 0, db, s);
            print("Expansion policy of " + db + ", segment " + seg + " " + cmd + "d.");
            break;
        case "check": {
            // warnings only: a segment that can grow has a policy, a threshold and space on its devices
            if (_s.one("select 1 from systhresholds where segment = ? and proc_name = 'sp_dbxt_extend_db'", s) == null)
                print("Warning: segment '" + seg + "' of database '" + db + "' has no expansion threshold; it is not expanded automatically.");
            if (growBy(db, s) == null)
                print("Warning: no grow-by size is set for segment '" + seg + "' of database '" + db + "' or for the server.");
            break;
        }
        default:
            throw error("sp_dbextend: unknown command '" + a[0] + "'.", 18080);
        }
    }

    /**
     * sp_dbextend list | set | modify | clear | enable | disable, 'device', name: a device's policy in master's sysattributes
     * (class 19, object_type 'DV', object_cinfo the device; attribute 71 the grow-by size, 72 the maximum size). The server's
     * default grow-by size is the row of the name 'default' (object 4).
     */
    private void deviceExtend(String cmd, String[] a) throws SQLException {
        String dev = a[2];
        if (cmd.equals("list")) {
            result("select object_cinfo as \"name\", case attribute when 71 then 'growby' else 'maxsize' end as \"item\", char_value as"
                    + " \"value\", case when int_value = 1 then 'disabled' else 'enabled' end as \"status\" from master.sysattributes"
                    + " where class = 19 and object_type = 'DV' and (? is null or object_cinfo = ?) order by 1, 2", dev, dev);
            return;
        }
        if (!_s.hasRole("sa_role"))
            throw error("Only a System Administrator can set the expansion of devices.", 10353);
        if (!dev.equals("default") && _s.one("select 1 from master.sysdevices where name = ? and cntrltype = 0", dev) == null)
            throw error("There is no database device named '" + dev + "'.", 18084);
        Object object = dev.equals("default") ? 4 : null;
        switch (cmd) {
        case "set":
        case "modify": {
            boolean set = cmd.equals("set");
            String growby = set ? a[3] : Dialect.lower(a[3]).equals("growby") ? a[4] : null;
            String max = set ? a[4] : Dialect.lower(a[3]).equals("maxsize") ? a[4] : null;
            for (int attribute : new int[] { 71, 72 }) {
                String value = attribute == 71 ? growby : max;
                if (value == null)
                    continue;
                pages(value); // a size it can read
                update("delete from master.sysattributes where class = 19 and object_type = 'DV' and object_cinfo = ? and attribute = ?",
                        dev, attribute);
                update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, object, char_value, int_value)"
                        + " values (19, ?, 'DV', ?, ?, ?, 0)", attribute, dev, object, value);
            }
            print("Expansion policy of device " + dev + " set.");
            break;
        }
        case "clear":
            update("delete from master.sysattributes where class = 19 and object_type = 'DV' and object_cinfo = ?", dev);
            print("Expansion policy of device " + dev + " cleared.");
            break;
        case "enable":
        case "disable":
            update("update master.sysattributes set int_value = ? where class = 19 and object_type = 'DV' and object_cinfo = ?",
                    cmd.equals("disable") ? 1 : 0, dev);
            print("Expansion policy of device " + dev + " " + cmd + "d.");
            break;
        default:
            throw error("sp_dbextend: unknown command '" + a[0] + "' for a device.", 18080);
        }
    }

    private Object segmentOf(String db, String seg) throws SQLException {
        if (!db.equals(_s.database()))
            throw error("Run sp_dbextend from within the database '" + db + "'.", 18081);
        Object s = _s.one("select segment from syssegments where name = ?", seg);
        if (s == null)
            throw error("There is no segment named '" + seg + "' in database '" + db + "'.", 17283);
        return s;
    }

    private void policy(String db, Object seg, int attribute, String value) throws SQLException {
        pages(value); // a size it can read
        update("delete from master.sysattributes where class = 19 and object_type = 'DB' and object_cinfo = ? and object = ? and attribute = ?",
                db, seg, attribute);
        update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, object, char_value, int_value)"
                + " values (19, ?, 'DB', ?, ?, ?, 0)", attribute, db, seg, value);
    }

    /** The segment's grow-by size: its own, else the server's default; null for none. */
    private String growBy(String db, Object seg) throws SQLException {
        Object own = _s.one("select char_value from master.sysattributes where class = 19 and attribute = 51 and object_type = 'DB'"
                + " and object_cinfo = ? and object = ? and int_value = 0", db, seg);
        return own != null ? own.toString() : (String) _s.one("select char_value from master.sysattributes where class = 19"
                + " and attribute = 51 and object_type = 'DB' and object_cinfo = 'default' and object = 1");
    }

    /** simulate | execute db, segment: the segment grows by its grow-by size on the first of its devices with room, up to its maximum. */
    private void expand(String db, String seg, boolean execute) throws SQLException {
        Object s = segmentOf(db, seg);
        int dbid = dbid(db);
        String growby = growBy(db, s);
        if (growby == null)
            throw error("No grow-by size is set for segment '" + seg + "' of database '" + db + "' or for the server.", 18082);
        int grow = pages(growby);
        int bit = 1 << ((Number) s).intValue();
        int size = ((Number) _s.one("select coalesce(sum(size), 0) from master.sysusages where dbid = ? and bitand(segmap, cast(? as int)) <> 0",
                dbid, bit)).intValue();
        Object max = _s.one("select char_value from master.sysattributes where class = 19 and attribute = 52 and object_type = 'DB'"
                + " and object_cinfo = ? and object = ?", db, s);
        if (max != null && size + grow > pages(max.toString()))
            grow = Math.max(pages(max.toString()) - size, 0);
        if (grow == 0) {
            print("Segment '" + seg + "' of database '" + db + "' is at its maximum size; it is not expanded.");
            return;
        }
        Object device = _s.one("select d.name from master.sysdevices d where d.cntrltype = 0 and exists (select 1 from master.sysusages u"
                + " where u.dbid = ? and u.vdevno = d.vdevno and bitand(u.segmap, cast(? as int)) <> 0) and (d.high - d.low + 1) - (select"
                + " coalesce(sum(v.size), 0) from master.sysusages v where v.vdevno = d.vdevno) >= ? order by d.name", dbid, bit, grow);
        if (device == null)
            throw error("No device of segment '" + seg + "' has " + grow + " free pages.", 18083);
        result("select ? as \"database\", ? as \"segment\", ? as \"device\", ? as \"pages\", ? as \"size before (pages)\","
                + " ? as \"size after (pages)\"", db, seg, device, grow, size, size + grow);
        if (execute) {
            int segmap = ((Number) _s.one("select max(segmap) from master.sysusages where dbid = ? and bitand(segmap, cast(? as int)) <> 0", dbid, bit)).intValue();
            allocate(dbid, device.toString(), grow, segmap);
            print("Database '" + db + "' was expanded by " + grow + " pages on device '" + device + "' for segment '" + seg + "'.");
        }
    }
}
