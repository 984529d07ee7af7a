// Part of the database-server stand-in (see SybDriver): the statements, system procedures and
// built-in functions of the server's administration (devices and caches, server resources and
// activity, security), written in Java over the catalog tables of catalog.sql and admin.sql.
package com.sybase.jdbc4.jdbc;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Administration extends ProcCall {
    /** Each procedure with its parameter names, in order. */
    static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();

    static {
        PARAMS.put("sp_dropdevice", Arrays.asList("@logicalname"));
        PARAMS.put("sp_diskdefault", Arrays.asList("@logicalname", "@defaultstatus"));
        PARAMS.put("sp_deviceattr", Arrays.asList("@logicalname", "@optname", "@optvalue"));
        PARAMS.put("sp_addumpdevice", Arrays.asList("@devtype", "@logicalname", "@physicalname", "@tapesize"));
        PARAMS.put("sp_cacheconfig", Arrays.asList("@cachename", "@p1", "@p2", "@p3", "@p4"));
        PARAMS.put("sp_poolconfig", Arrays.asList("@cachename", "@mem_size", "@config_pool", "@affected_pool"));
        PARAMS.put("sp_bindcache", Arrays.asList("@cachename", "@dbname", "@tablename", "@indexname"));
        PARAMS.put("sp_unbindcache", Arrays.asList("@dbname", "@tablename", "@indexname"));
        PARAMS.put("sp_modifylogin", Arrays.asList("@loginame", "@option", "@value"));
        PARAMS.put("sp_password", Arrays.asList("@caller_pwd", "@new_pwd", "@loginame"));
        PARAMS.put("sp_locklogin", Arrays.asList("@loginame", "@locklogin"));
        PARAMS.put("sp_ssladmin", Arrays.asList("@cmd", "@certificate_path", "@password"));
        PARAMS.put("sp_passwordpolicy", Arrays.asList("@cmd", "@opt1", "@opt2"));
        PARAMS.put("sp_maplogin", Arrays.asList("@auth_mech", "@client_name", "@action"));
        PARAMS.put("sp_adduser", Arrays.asList("@loginame", "@name_in_db", "@grpname"));
        PARAMS.put("sp_dropuser", Arrays.asList("@name_in_db"));
        PARAMS.put("sp_addalias", Arrays.asList("@loginame", "@name_in_db"));
        PARAMS.put("sp_dropalias", Arrays.asList("@loginame"));
        PARAMS.put("sp_helpuser", Arrays.asList("@name_in_db"));
        PARAMS.put("sp_addgroup", Arrays.asList("@grpname"));
        PARAMS.put("sp_dropgroup", Arrays.asList("@grpname"));
        PARAMS.put("sp_helpgroup", Arrays.asList("@grpname"));
        PARAMS.put("sp_changegroup", Arrays.asList("@grpname", "@name_in_db"));
        PARAMS.put("sp_addengine", Arrays.asList("@engine_number", "@engine_group", "@instance_id"));
        PARAMS.put("sp_dropengine", Arrays.asList("@engine_number", "@engine_group", "@instance_id"));
        PARAMS.put("sp_addexeclass", Arrays.asList("@classname", "@priority", "@timeslice", "@engine_group", "@scope"));
        PARAMS.put("sp_dropexeclass", Arrays.asList("@classname", "@option"));
        PARAMS.put("sp_bindexeclass", Arrays.asList("@object_name", "@object_type", "@scope", "@classname"));
        PARAMS.put("sp_unbindexeclass", Arrays.asList("@object_name", "@object_type", "@scope"));
        PARAMS.put("sp_setpsexe", Arrays.asList("@spid", "@exeattr", "@value"));
        PARAMS.put("sp_clearpsexe", Arrays.asList("@spid", "@exeattr"));
        PARAMS.put("sp_add_time_range", Arrays.asList("@name", "@startday", "@endday", "@starttime", "@endtime"));
        PARAMS.put("sp_modify_time_range", Arrays.asList("@name", "@startday", "@endday", "@starttime", "@endtime"));
        PARAMS.put("sp_drop_time_range", Arrays.asList("@name"));
        PARAMS.put("sp_add_resource_limit", Arrays.asList("@name", "@appname", "@rangename", "@limittype", "@limitvalue",
                "@enforced", "@action", "@scope"));
        PARAMS.put("sp_modify_resource_limit", Arrays.asList("@name", "@appname", "@rangename", "@limittype", "@limitvalue",
                "@enforced", "@action", "@scope"));
        PARAMS.put("sp_drop_resource_limit", Arrays.asList("@name", "@appname", "@rangename", "@limittype", "@enforced",
                "@action", "@scope"));
        PARAMS.put("sp_help_resource_limit", Arrays.asList("@name", "@appname", "@limittime", "@limitday", "@scope", "@action"));
    }

    final StatementHandler st;
    final Session s;
    final String proc;

    Administration(StatementHandler st, String proc) {
        super(st, proc);
        this.st = st;
        s = st.session();
        this.proc = proc;
    }

    /** Runs the statement t if it is one of these; false if it is not. */
    static boolean run(StatementHandler st, List<String> t) throws SQLException {
        String a = Dialect.lower(t.get(0)), b = t.size() > 1 ? Dialect.lower(t.get(1)) : "";
        Administration x = new Administration(st, null);
        if (a.equals("disk") && b.equals("resize"))
            x.diskResize(ClusterCommands.options(t.subList(2, t.size())));
        else if (a.equals("kill") && t.size() > 1)
            x.kill(Integer.parseInt(t.get(1)));
        else if ((a.equals("begin") || a.equals("commit") || a.equals("rollback")) && (b.startsWith("tran") || b.equals("work")))
            x.transaction(a); // the embedded database's transaction, without a name
        else
            return Security.statement(st, t) || QueryTuning.statement(st, t);
        return true;
    }

    /** Runs one of these procedures with its arguments, in the order of PARAMS. */
    void call(String[] a) throws SQLException {
        Administration x = this;
        switch (proc) {
        case "sp_dropdevice":
            x.dropDevice(a[0]);
            break;
        case "sp_ssladmin": // the server's certificates (class 29 of sysattributes); adding one needs SSL, a licensed feature
            if (!"lscert".equalsIgnoreCase(a[0]))
                throw error("SSL is not enabled: 'enable ssl' needs the ASE_SECDIR licence, which this server does not hold.", 10842);
            result("select char_value as \"certificate\" from master.sysattributes where class = 29");
            break;
        case "sp_diskdefault":
            x.deviceStatus(a[0], "status", 1, "defaulton".equalsIgnoreCase(a[1]));
            break;
        case "sp_deviceattr":
            x.deviceAttribute(a[0], Dialect.lower(String.valueOf(a[1])), "true".equalsIgnoreCase(a[2]));
            break;
        case "sp_addumpdevice":
            x.addDumpDevice(Dialect.lower(String.valueOf(a[0])), a[1], a[2], a[3]);
            break;
        case "sp_cacheconfig":
            x.cacheConfig(a);
            break;
        case "sp_poolconfig":
            x.poolConfig(a[0], a[1], a[2], a[3]);
            break;
        case "sp_bindcache":
            x.bindCache(a[0], a[1], a[2], a[3]);
            break;
        case "sp_unbindcache":
            x.bindCache(null, a[0], a[1], a[2]);
            break;
        default:
            new Security(st, proc, null).call(a);
        }
    }

    /** A size in 2K pages: a number of pages, or a number with the unit K, M or G. */
    int pages(String size) throws SQLException {
        String v = size == null ? "" : size.trim().toUpperCase();
        int unit = "KMG".indexOf(v.isEmpty() ? ' ' : v.charAt(v.length() - 1));
        try {
            return unit < 0 ? Integer.parseInt(v)
                    : (int) (Double.parseDouble(v.substring(0, v.length() - 1)) * (1 << (10 * unit)) / 2);
        } catch (NumberFormatException e) {
            throw error("Invalid size '" + size + "'.", 5208);
        }
    }

    // ---- database and dump devices ----

    /** The device's vdevno (null for a dump device), or the error that no such device exists. */
    private Object device(String name) throws SQLException {
        if (s.one("select 1 from master.sysdevices where name = ?", name) == null)
            throw error("No such device exists -- run sp_helpdevice to list the devices.", 17562);
        return s.one("select vdevno from master.sysdevices where name = ?", name);
    }

    /** disk resize name = '...', size = '...': the device grows by size, and so does its file. */
    private void diskResize(Map<String, String> o) throws SQLException {
        requireRole("sa_role", "resize a device");
        device(o.get("name"));
        int pages = pages(o.get("size"));
        if (pages <= 0)
            throw error("The size to add to a device must be greater than 0.", 5239);
        update("update master.sysdevices set high = high + ?, resizedate = now() where name = ?", pages, o.get("name"));
        String file = (String) s.one("select phyname from master.sysdevices where name = ? and bitand(status2, 8) = 0", o.get("name"));
        if (file != null && new java.io.File(file).isFile())
            try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(file, "rw")) {
                f.setLength(f.length() + pages * 2048L);
            } catch (java.io.IOException e) {
                throw error("Unable to resize the device file " + file + ": " + e.getMessage(), 5123);
            }
        st.add(0);
    }

    private void dropDevice(String name) throws SQLException {
        requireRole("sa_role", "drop a device");
        Object vdevno = device(name);
        if (s.one("select 1 from master.sysusages where vdevno = ?", vdevno) != null)
            throw error("Device is being used by a database. You can't drop it.", 17563);
        update("delete from master.sysdevices where name = ?", name);
        update("delete from master.sysattributes where class = 19 and object_type = 'DV' and object_cinfo = ?", name); // its expansion policy
        print("Device dropped.");
    }

    /** Sets or clears a status bit of the device (column status or status2). */
    private void deviceStatus(String name, String column, int bit, boolean on) throws SQLException {
        requireRole("sa_role", "change a device");
        device(name);
        update("update master.sysdevices set " + column + " = " + (on ? "bitor(" : "bitand(") + column + ", cast(? as int)) where name = ?",
                on ? bit : ~bit, name);
    }

    /** dsync is status bit 0x4000, directio status2 bit 1; a device has at most one of them. */
    private void deviceAttribute(String name, String option, boolean on) throws SQLException {
        boolean dsync = option.equals("dsync");
        if (!dsync && !option.equals("directio"))
            throw error("'" + option + "' is not a valid device attribute; use dsync or directio.", 18281);
        String other = dsync ? "bitand(status2, 1) = 1" : "bitand(status, 16384) = 16384";
        if (on && s.one("select 1 from master.sysdevices where name = ? and " + other, name) != null)
            throw error("dsync and directio cannot both be set on device '" + name + "'.", 18282);
        deviceStatus(name, dsync ? "status" : "status2", dsync ? 16384 : 1, on);
        print("'" + option + "' attribute of device '" + name + "' turned '" + (on ? "on" : "off") + "'."
                + " Restart the server for the change to take effect.");
    }

    /** sp_addumpdevice 'disk' | 'tape' | 'archive database', name, path [, tape size in MB]. */
    private void addDumpDevice(String type, String name, String path, String tapeSize) throws SQLException {
        requireRole("sa_role", "add a dump device");
        if (name == null || path == null || !Arrays.asList("disk", "tape", "archive database").contains(type))
            throw error("Usage: sp_addumpdevice {'disk' | 'tape' | 'archive database'}, logicalname, physicalname [, tapesize]", 17550);
        if (s.one("select 1 from master.sysdevices where name = ?", name) != null)
            throw error("Device with same logical name already exists.", 17551);
        if (type.equals("tape") && tapeSize == null)
            throw error("You must give the capacity of a tape dump device, in megabytes.", 17552);
        // the folder lists disk dump devices by cntrltype 2, tapes by a higher one, archive database
        // devices by cntrltype 0 with status bits 4 and 8; a tape's high holds its size times 32
        int cntrltype = type.equals("disk") ? 2 : type.equals("tape") ? 3 : 0;
        update("insert into master.sysdevices (low, high, status, cntrltype, name, phyname, vdevno, crdate, status2)"
                + " values (0, ?, ?, ?, ?, ?, null, now(), 0)", type.equals("tape") ? Integer.parseInt(tapeSize) * 32 : 0,
                cntrltype == 0 ? 28 : 16, cntrltype, name, path);
        print("'" + type + "' device added.");
    }

    /** The first column of every row of a query. */
    static List<Object> list(Session s, String sql, Object... params) throws SQLException {
        List<Object> out = new java.util.ArrayList<>();
        try (PreparedStatement ps = s.h2.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                while (rs.next())
                    out.add(rs.getObject(1));
            }
        }
        return out;
    }

    void requireRole(String role, String what) throws SQLException {
        if (!s.hasRole(role))
            throw error("Permission denied: only a login with " + role + " can " + what + ".", 10353);
    }

    /**
     * The options that turn on a separately licensed feature; the stand-in server holds no licence
     * (license_enabled gives null), so they stay off.
     */
    static void requireLicence(Session s, Object config, String value) throws SQLException {
        Object option = s.one("select name from master.sysconfigures where config = ?", config);
        if ("enable ssl".equals(option) && !"0".equals(value.trim()))
            throw new ServerError("'enable ssl' needs the ASE_SECDIR licence, which this server does not hold.",
                    "ZZZZZ", 10842, 16, s.server.name, "sp_configure");
        if ("enable encrypted columns".equals(option) && !"0".equals(value.trim()))
            throw new ServerError("'enable encrypted columns' needs the ASE_ENCRYPTION licence, which this server does not hold.",
                    "ZZZZZ", 10842, 16, s.server.name, "sp_configure");
    }

    // ---- caches ----
    // A cache is a row of master.sysconfigures with config and parent 19: its name, its status
    // (1 the default data cache, 2 mixed, 4 log only, 0x20 active, 0x30000 in-memory storage) and
    // its configured size in K; syscurconfigs holds its running size under config 19 and comment =
    // its name. Each buffer pool is a row of config 19 + n for the pool of 2^n times 2K, comment
    // 'nK I/O Buffer Pool' and value4 its prefetch limit; syscurconfigs holds its size, and its wash
    // size in memory_used. A cache takes its memory, in 2K pages, from 'max memory' into 'total
    // logical memory'.

    private static final int TOTAL_LOGICAL_MEMORY = 105;

    private Object cacheStatus(String cache) throws SQLException {
        return s.one("select status from master.sysconfigures where config = 19 and parent = 19 and name = ?", cache);
    }

    /** Run values, in K, of the cache's pools by pool size in K. */
    private Map<Integer, Integer> pools(String cache) throws SQLException {
        Map<Integer, Integer> out = new LinkedHashMap<>();
        try (PreparedStatement ps = s.h2.prepareStatement("select config, \"value\" from master.syscurconfigs"
                + " where config > 19 and config < 30 and comment = ? order by config")) {
            ps.setString(1, cache);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                while (rs.next())
                    out.put(2 << (rs.getInt(1) - 20), rs.getInt(2));
            }
        }
        return out;
    }

    /** A size in K from '100K', '10M', '1G' or a number of 2K pages. */
    private int kilobytes(String size) throws SQLException {
        return pages(size) * 2;
    }

    /** The K that 'max memory' still has beyond 'total logical memory'. */
    private int freeMemory() throws SQLException {
        return ((Number) s.one("select (m.\"value\" - t.\"value\") * 2 from master.syscurconfigs m, master.syscurconfigs t"
                + " where m.config = 104 and t.config = ?", TOTAL_LOGICAL_MEMORY)).intValue();
    }

    /** sp_cacheconfig [name [, size] [, type] [, 'instance x']]: creates, resizes, retypes or (size 0) drops a cache. */
    private void cacheConfig(String[] a) throws SQLException {
        String cache = a[0], size = null, type = null;
        for (int i = 1; i < a.length; i++) {
            if (a[i] == null || Dialect.lower(a[i]).startsWith("instance "))
                continue;
            if (Character.isDigit(a[i].trim().charAt(0)))
                size = a[i];
            else
                type = Dialect.lower(a[i].trim());
        }
        Object status = cache == null ? null : cacheStatus(cache);
        if (size == null && type == null) {
            if (cache != null && status == null)
                throw error("The specified named cache (" + cache + ") does not exist.", 18140);
            result("select c.name as \"Cache Name\", case when bitand(c.status, 32) = 32 then 'Active' else 'Pend/Act' end"
                    + " as \"Status\", case when bitand(c.status, 196608) = 196608 then 'In-Memory Storage'"
                    + " when bitand(c.status, 4) = 4 then 'Log Only' when bitand(c.status, 1) = 1 then 'Default' else 'Mixed' end"
                    + " as \"Type\", cast(c.\"value\" / 1024.0 as decimal(10, 2)) || ' Mb' as \"Config Value\","
                    + " cast(r.\"value\" / 1024.0 as decimal(10, 2)) || ' Mb' as \"Run Value\""
                    + " from master.sysconfigures c, master.syscurconfigs r where c.config = 19 and c.parent = 19"
                    + " and r.config = 19 and r.comment = c.name and (? is null or c.name = ?) order by c.name", cache, cache);
            return;
        }
        requireRole("sa_role", "configure caches");
        if (type != null && !Arrays.asList("mixed", "logonly", "inmemory_storage", "strict", "relaxed", "none").contains(type))
            throw error("Invalid cache type or replacement policy '" + type + "'.", 18143);
        int k = size == null ? -1 : kilobytes(size);
        if (status == null) {
            if (k <= 0)
                throw error("The specified named cache (" + cache + ") does not exist.", 18140);
            if (validName(cache, 30) == 0)
                throw error("'" + cache + "' is not a valid cache name.", 18141);
            if (k < 256)
                throw error("A cache must have at least 256K.", 18144);
            if (k + overhead(k) > freeMemory())
                throw error("There is not enough memory for a cache of " + k + "K: 'max memory' has "
                        + freeMemory() + "K left.", 10859);
            boolean inMemory = "inmemory_storage".equals(type);
            int bits = 0x20 | (inMemory ? 0x30000 : "logonly".equals(type) ? 4 : 2);
            update("insert into master.sysconfigures (config, \"value\", comment, status, name, parent) values (19, ?, ?, ?, ?, 19)",
                    k, cache, bits, cache);
            update("insert into master.syscurconfigs (config, \"value\", comment, status, memory_used, type) values (19, ?, ?, ?, ?, 'dynamic')",
                    k, cache, bits, overhead(k));
            if (!inMemory)
                setPool(cache, 2, k, null);
            memory(k + overhead(k));
            return;
        }
        int bits = ((Number) status).intValue();
        if (k == 0) {
            if ((bits & 1) != 0)
                throw error("The default data cache cannot be dropped.", 18145);
            if (s.one("select 1 from master.sysattributes where class = 3 and char_value = ?", cache) != null)
                throw error("Cache '" + cache + "' has objects bound to it; unbind them first.", 18146);
            if (s.one("select 1 from master.sysdevices where bitand(status2, 8) = 8 and phyname = ?", cache) != null)
                throw error("Cache '" + cache + "' holds in-memory devices; drop them first.", 18147);
            int had = ((Number) s.one("select \"value\" from master.syscurconfigs where config = 19 and comment = ?", cache)).intValue();
            update("delete from master.sysconfigures where parent = 19 and name = ?", cache);
            update("delete from master.syscurconfigs where config >= 19 and config < 30 and comment = ?", cache);
            memory(-had - overhead(had));
            print("The cache '" + cache + "' is dropped.");
            return;
        }
        // The replacement policies strict, relaxed and none pass the check but are stored nowhere.
        // A new cache given one of them becomes mixed. On the server, sp_cacheconfig records the
        // cache's replacement policy and reports it.
        if (type != null && !Arrays.asList("strict", "relaxed", "none").contains(type)) {
            if ((bits & 0x30000) != 0 || "inmemory_storage".equals(type))
                throw error("The type of an in-memory storage cache cannot be changed.", 18148);
            if ((bits & 1) != 0 && type.equals("logonly"))
                throw error("The default data cache cannot be log only.", 18149);
            update("update master.sysconfigures set status = ? where config = 19 and name = ?",
                    (bits & ~6) | (type.equals("logonly") ? 4 : 2), cache);
            print("The change is completed. The type of cache '" + cache + "' is " + type + ".");
        }
        if (k > 0) {
            int had = ((Number) s.one("select \"value\" from master.syscurconfigs where config = 19 and comment = ?", cache)).intValue();
            if (k - had + overhead(k) - overhead(had) > freeMemory())
                throw error("There is not enough memory to resize cache '" + cache + "' to " + k + "K.", 10859);
            Map<Integer, Integer> pools = pools(cache);
            int others = pools.entrySet().stream().filter(e -> e.getKey() != 2).mapToInt(Map.Entry::getValue).sum();
            if (k - others < 256 && !pools.isEmpty())
                throw error("The 2K pool of cache '" + cache + "' would have less than 256K.", 18144);
            update("update master.sysconfigures set \"value\" = ? where config = 19 and name = ?", k, cache);
            update("update master.syscurconfigs set \"value\" = ?, memory_used = ? where config = 19 and comment = ?", k, overhead(k), cache);
            if (!pools.isEmpty())
                setPool(cache, 2, k - others, null);
            memory(k - had + overhead(k) - overhead(had));
        }
    }

    /** Moves 2K pages from 'max memory' into 'total logical memory' (a negative k gives them back). */
    private void memory(int k) throws SQLException {
        update("update master.syscurconfigs set \"value\" = \"value\" + ? where config = ?", k / 2, TOTAL_LOGICAL_MEMORY);
        update("update master.sysconfigures set \"value\" = \"value\" + ? where config = ?", k / 2, TOTAL_LOGICAL_MEMORY);
    }

    /** The pool of poolK in the cache gets k (0 drops it); its wash size is a fifth of it, at most 2M. */
    private void setPool(String cache, int poolK, int k, String wash) throws SQLException {
        int config = 20 + Integer.numberOfTrailingZeros(poolK / 2);
        update("delete from master.syscurconfigs where config = ? and comment = ?", config, cache);
        if (k == 0) {
            update("delete from master.sysconfigures where config = ? and parent = 19 and name = ?", config, cache);
            return;
        }
        if (s.one("select 1 from master.sysconfigures where config = ? and parent = 19 and name = ?", config, cache) == null)
            update("insert into master.sysconfigures (config, \"value\", comment, status, name, parent, value4)"
                    + " values (?, 0, ?, 0, ?, 19, -1)", config, poolK + "K I/O Buffer Pool", cache);
        update("insert into master.syscurconfigs (config, \"value\", comment, status, memory_used) values (?, ?, ?, 0, ?)",
                config, k, cache, wash != null ? kilobytes(wash) : Math.min(k / 5, 2048));
    }

    /**
     * sp_poolconfig cache, 'sizeK', 'poolK' [, 'fromK']: the pool gets size, taken from (or given back
     * to) the from pool, by default the 2K pool; sp_poolconfig cache, 'poolK', 'wash=nK' or 'local
     * async prefetch limit=n' sets the pool's wash size or prefetch limit.
     */
    private void poolConfig(String cache, String size, String pool, String from) throws SQLException {
        if (cacheStatus(cache) == null)
            throw error("The specified named cache (" + cache + ") does not exist.", 18140);
        Map<Integer, Integer> pools = pools(cache);
        if (size == null || pool == null) {
            result("select r.comment as \"Cache Name\", c.comment as \"IO Size\", cast(r.\"value\" / 1024.0 as decimal(10, 2)) || ' Mb' as"
                    + " \"Configured Size\", r.memory_used || ' Kb' as \"Wash Size\", c.value4 as \"APF Percent\""
                    + " from master.sysconfigures c, master.syscurconfigs r where c.parent = 19 and c.config > 19 and c.name = ?"
                    + " and r.config = c.config and r.comment = c.name order by c.config", cache);
            return;
        }
        requireRole("sa_role", "configure buffer pools");
        int poolK = kilobytes(size.endsWith("K") || size.endsWith("k") ? size : size + "K");
        String setting = Dialect.lower(pool);
        if (setting.contains("=")) {
            if (!pools.containsKey(poolK))
                throw error("There is no " + poolK + "K pool in cache '" + cache + "'.", 18150);
            String v = pool.substring(pool.indexOf('=') + 1).trim();
            int config = 20 + Integer.numberOfTrailingZeros(poolK / 2);
            if (setting.startsWith("wash"))
                update("update master.syscurconfigs set memory_used = ? where config = ? and comment = ?", kilobytes(v), config, cache);
            else if (setting.startsWith("local async prefetch limit"))
                update("update master.sysconfigures set value4 = ? where config = ? and parent = 19 and name = ?", Integer.valueOf(v), config, cache);
            else
                throw error("Invalid pool setting '" + pool + "'.", 18151);
            return;
        }
        int k = kilobytes(size.endsWith("K") || size.endsWith("k") || size.endsWith("M") || size.endsWith("m") ? size : size + "K");
        int target = kilobytes(pool);
        int source = from == null ? 2 : kilobytes(from);
        if (Integer.bitCount(target) != 1 || target < 2 || target > 16)
            throw error("Invalid pool size " + target + "K: the pools are 2K, 4K, 8K and 16K.", 18152);
        if (target == source || !pools.containsKey(source))
            throw error("There is no " + source + "K pool in cache '" + cache + "' to take the memory from.", 18153);
        int moved = k - pools.getOrDefault(target, 0);
        int left = pools.get(source) - moved;
        if (left < (source == 2 ? 256 : 0))
            throw error("The " + source + "K pool of cache '" + cache + "' has " + pools.get(source) + "K; "
                    + moved + "K cannot be moved out of it.", 18154);
        setPool(cache, target, k, null);
        setPool(cache, source, left, null);
    }

    /** The K a cache of size k needs beside its pages: a buffer header of 112 bytes for each 2K page. */
    private static int overhead(int k) {
        return k / 2 * 112 / 1024;
    }

    /** config_admin(12, 0, size, ...): the overhead in K of a cache of size K. */
    public static int configAdmin(Integer command, Integer p1, Integer size, Integer p3, String p4, String p5) {
        return command != null && command == 12 && size != null ? overhead(size) : 0;
    }

    /**
     * sp_bindcache cache, db [, table [, index]] binds the database, table or index to the cache;
     * sp_unbindcache db [, table [, index]] (cache null) unbinds it. A database's binding is a row
     * of master.sysattributes (class 3, object_type 'D', object its dbid), a table's or index's a row of
     * the database's sysattributes (object_type 'T' or 'I', object the table's id, object_info1 the
     * index's indid), each with the cache's name in char_value.
     */
    private void bindCache(String cache, String db, String table, String index) throws SQLException {
        requireRole("sa_role", "bind objects to caches");
        if (cache != null && cacheStatus(cache) == null)
            throw error("The specified named cache (" + cache + ") does not exist.", 18140);
        if (cache != null && (((Number) cacheStatus(cache)).intValue() & 0x30000) != 0)
            throw error("Objects cannot be bound to the in-memory storage cache '" + cache + "'.", 18155);
        Object dbid = s.one("select dbid from master.sysdatabases where name = ?", db);
        if (dbid == null)
            throw error("The database '" + db + "' does not exist.", 18156);
        if (table == null) {
            update("delete from master.sysattributes where class = 3 and object_type = 'D' and object = ?", dbid);
            if (cache != null)
                update("insert into master.sysattributes (class, attribute, object_type, object, char_value) values (3, 0, 'D', ?, ?)",
                        dbid, cache);
            return;
        }
        String name = table.trim(), owner = "dbo", ixName = index == null ? null : index.trim();
        if (ixName == null && name.indexOf('.') > 0 && name.indexOf('.') != name.lastIndexOf('.')) {
            ixName = name.substring(name.lastIndexOf('.') + 1);
            name = name.substring(0, name.lastIndexOf('.'));
        }
        if (name.indexOf('.') > 0) {
            owner = name.substring(0, name.indexOf('.'));
            name = name.substring(name.indexOf('.') + 1);
        }
        String q = "\"" + db + "\".";
        Object id = s.one("select o.id from " + q + "sysobjects o, " + q + "sysusers u where o.uid = u.uid and o.name = ?"
                + " and (u.name = ? or ? = 'dbo')", name, owner, owner);
        if (id == null)
            throw error("The table '" + table + "' does not exist in database '" + db + "'.", 18157);
        Object indid = null;
        if (ixName != null) {
            indid = s.one("select indid from " + q + "sysindexes where id = ? and name = ? and indid between 1 and 254", id, ixName);
            if (indid == null)
                throw error("The index '" + ixName + "' does not exist on table '" + table + "'.", 18158);
        }
        update("delete from " + q + "sysattributes where class = 3 and object_type = ? and object = ? and"
                + " (object_info1 = ? or ? is null)", indid == null ? "T" : "I", id, indid, indid);
        if (cache != null)
            update("insert into " + q + "sysattributes (class, attribute, object_type, object, object_info1, char_value)"
                    + " values (3, 0, ?, ?, ?, ?)", indid == null ? "T" : "I", id, indid, cache);
    }

    /** disk init type = 'inmemory': the in-memory storage cache physname must hold the device's pages. */
    static void checkInMemoryCache(Session s, String cache, int pages) throws SQLException {
        Object status = s.one("select status from master.sysconfigures where config = 19 and parent = 19 and name = ?", cache);
        if (status == null || (((Number) status).intValue() & 0x30000) != 0x30000)
            throw new ServerError("'" + cache + "' is not an in-memory storage cache.", "ZZZZZ", 5263, 16, s.server.name, null);
        Object used = s.one("select coalesce(sum(high - low + 1), 0) from master.sysdevices where bitand(status2, 8) = 8 and phyname = ?", cache);
        Object size = s.one("select \"value\" / 2 from master.syscurconfigs where config = 19 and comment = ?", cache);
        if (((Number) used).intValue() + pages > ((Number) size).intValue())
            throw new ServerError("The in-memory storage cache '" + cache + "' has " + (((Number) size).intValue()
                    - ((Number) used).intValue()) + " free pages; " + pages + " are asked for.", "ZZZZZ", 5264, 16, s.server.name, null);
    }

    // ---- processes ----
    // Each login's session is a process: a row of master.sysprocess_base, from which the view
    // master.sysprocesses takes what the embedded database reports of the session (running, blocked
    // and by whom, its statement, an open transaction), as do syslocks, systransactions and syslogshold.

    private static final Map<Integer, Session> PROCESSES = new java.util.HashMap<>();

    /** A login's session begins: it gets the lowest free spid. */
    static void connected(Session s, String program, String host) throws SQLException {
        synchronized (PROCESSES) {
            int spid = 1;
            for (Object used : list(s, "select spid from master.sysprocess_base order by spid"))
                spid += ((Number) used).intValue() == spid ? 1 : 0;
            try (PreparedStatement ps = s.h2.prepareStatement("insert into master.sysprocess_base (spid, h2sid, kpid, suid, hostname,"
                    + " program_name, hostprocess, dbid, ipaddr, loggedindatetime, execlass, priority, affinity, network_pktsz, fid)"
                    + " select ?, session_id(), ?, ?, ?, ?, ?, dbid, '127.0.0.1', now(), 'EC2', 'MEDIUM', 'ANYENGINE', 2048, 0"
                    + " from master.sysdatabases where name = ?")) {
                ps.setObject(1, spid);
                ps.setLong(2, ProcessHandle.current().pid() * 65536 + spid);
                ps.setInt(3, s.suid());
                ps.setString(4, host);
                ps.setString(5, program);
                ps.setString(6, String.valueOf(ProcessHandle.current().pid()));
                ps.setString(7, s.database());
                ps.executeUpdate();
            }
            PROCESSES.put(spid, s);
            // a process waits for a lock as long as 'lock wait period' says, in seconds
            execute(s, "set lock_timeout " + Math.min(Integer.MAX_VALUE, 1000L * ((Number) s.one("select \"value\" from"
                    + " master.syscurconfigs where config = (select config from master.sysconfigures where name = 'lock wait period')")).longValue()));
        }
    }

    /** A session ends: its process goes. */
    static void disconnected(Session s) throws SQLException {
        synchronized (PROCESSES) {
            PROCESSES.values().remove(s);
            if (!s.h2.isClosed())
                execute(s, "delete from master.sysprocess_base where h2sid = session_id()");
        }
    }

    /** use db: the process's database. */
    static void used(Session s) throws SQLException {
        execute(s, "update master.sysprocess_base set dbid = (select dbid from master.sysdatabases where name = ?) where h2sid = session_id()",
                s.database());
    }

    private static void execute(Session s, String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = s.h2.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            ps.executeUpdate();
        }
    }

    /** The global variables of processes and engines; an unknown name is the server's error. */
    static Object globalVariable(Session s, String name) throws SQLException {
        switch (name) {
        case "spid":
            return s.one("select spid from master.sysprocess_base where h2sid = session_id()");
        case "timeticks":
            // This stub always gives 100000, whereas the server's @@timeticks depends on the
            // machine it runs on.
            return 100000; // microseconds a clock tick
        case "instancename": // the instance a cluster's server is, or null
            return ClusterCommands.runs(s.server.name) ? s.server.name : null;
        case "clustername": // the name of its cluster, or null
            return ClusterCommands.clusterName(s.server.name);
        case "quorum_physname": // the quorum device of its cluster
            return ClusterCommands.quorum(s.server.name);
        default:
            throw new ServerError("Must declare variable '@@" + name + "'.", "ZZZZZ", 137, 15, s.server.name, null);
        }
    }

    /** begin tran[saction] [name], commit and rollback tran[saction] | work [name]. */
    private void transaction(String verb) throws SQLException {
        if (verb.equals("begin") && s.h2.getAutoCommit()) // the start is kept outside the transaction, for the others to see
            execute(s, "update master.sysprocess_base set tran_start = now() where h2sid = session_id()");
        try (java.sql.Statement h2 = s.h2.createStatement()) {
            h2.execute(verb.equals("begin") ? "begin transaction" : verb);
        }
        if (!verb.equals("begin"))
            execute(s, "update master.sysprocess_base set tran_start = null where h2sid = session_id()");
        st.add(0);
    }

    /** kill spid: the process's session is rolled back and closed. */
    private void kill(int spid) throws SQLException {
        requireRole("sa_role", "kill processes");
        Session victim;
        synchronized (PROCESSES) {
            victim = PROCESSES.get(spid);
        }
        if (victim == null)
            throw error("Process " + spid + " does not exist.", 6106);
        if (victim == s)
            throw error("You cannot use KILL to kill your own process.", 6104);
        Object h2sid = s.one("select h2sid from master.sysprocess_base where spid = ?", spid);
        s.one("select abort_session(?)", h2sid);
        update("delete from master.sysprocess_base where spid = ?", spid);
        synchronized (PROCESSES) {
            PROCESSES.remove(spid);
        }
        victim.connection.close();
        st.add(0);
    }

    /** A result whose binary columns read as strings give their bytes in hexadecimal, as the server's driver gives them. */
    static java.sql.ResultSet hexBinary(java.sql.ResultSet rs) {
        return (java.sql.ResultSet) java.lang.reflect.Proxy.newProxyInstance(Administration.class.getClassLoader(),
                new Class<?>[] { java.sql.ResultSet.class }, (proxy, m, args) -> {
                    if (m.getName().equals("getString") && args.length == 1) {
                        int col = args[0] instanceof Integer ? (Integer) args[0] : rs.findColumn((String) args[0]);
                        int type = rs.getMetaData().getColumnType(col);
                        if (type == java.sql.Types.BINARY || type == java.sql.Types.VARBINARY || type == java.sql.Types.LONGVARBINARY) {
                            byte[] b = rs.getBytes(col);
                            return b == null ? null : java.util.HexFormat.of().formatHex(b);
                        }
                    }
                    try {
                        return m.invoke(rs, args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    // ---- built-in functions (admin.sql names them) ----

    private static Object lookup(java.sql.Connection c, String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    /** The id of the table named in a database's sysobjects (for the locks the embedded database reports by name). */
    public static Integer objectIdIn(java.sql.Connection c, String db, String table) throws SQLException {
        Object id = lookup(c, "select 1 from information_schema.tables where table_schema = ? and table_name = 'sysobjects'", db) == null
                ? null : lookup(c, "select id from \"" + db + "\".sysobjects where name = ?", table);
        return id == null ? null : ((Number) id).intValue();
    }

    /** tempdb_id(spid): the temporary database of the process, tempdb. */
    public static Integer tempdbId(java.sql.Connection c, Integer spid) throws SQLException {
        // The spid is ignored and the answer is always tempdb's dbid. The server's tempdb_id
        // instead gives the temporary database assigned to that process, which can differ from
        // tempdb when several temporary databases are configured.
        return ((Number) lookup(c, "select dbid from master.sysdatabases where name = 'tempdb'")).intValue();
    }

    /** The processors this machine offers the stand-in: its engines. */
    public static int availableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String reverse(String v) {
        return v == null ? null : new StringBuilder(v).reverse().toString();
    }

    /** role_id(name): the server role's srid. */
    public static Integer roleId(java.sql.Connection c, String name) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("select srid from master.syssrvroles where name = ?")) {
            ps.setString(1, name);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getInt(1) : null;
            }
        }
    }

    /** str(number[, length[, decimals]]): the number rounded, right-justified; stars when it does not fit. */
    public static String str(BigDecimal v, Integer length, Integer decimals) {
        if (v == null)
            return null;
        int len = length == null ? 10 : length;
        String out = v.setScale(decimals == null ? 0 : decimals, RoundingMode.HALF_UP).toPlainString();
        if (out.length() > len)
            return "*".repeat(len);
        return " ".repeat(len - out.length()) + out;
    }

    public static String str(BigDecimal v, Integer length) {
        return str(v, length, 0);
    }

    public static String str(BigDecimal v) {
        return str(v, 10, 0);
    }

    /** Words the server's parser keeps, which no object may be named. */
    private static final List<String> RESERVED = Arrays.asList("add", "all", "alter", "and", "any", "as", "asc", "begin",
            "between", "by", "cascade", "check", "create", "database", "default", "delete", "desc", "disk", "distinct",
            "drop", "else", "end", "exec", "execute", "exists", "for", "from", "go", "grant", "group", "having", "if", "in",
            "index", "insert", "into", "is", "key", "kill", "like", "not", "null", "of", "on", "or", "order", "primary",
            "print", "procedure", "public", "revoke", "role", "select", "set", "table", "to", "union", "update", "use",
            "user", "values", "view", "where", "while", "with");

    /** valid_name(name[, length]): 0 unless the name is an identifier of at most length characters that is no reserved word. */
    public static int validName(String name, Integer length) {
        // RESERVED holds only part of the server's reserved words. Names such as commit or declare
        // therefore give 1 here, while the server gives 0 for them.
        boolean ok = name != null && name.matches("[\\p{L}_@#][\\p{L}\\p{N}_@#$]*")
                && name.length() <= (length == null ? 255 : length) && !RESERVED.contains(Dialect.lower(name));
        return ok ? 1 : 0;
    }

    public static int validName(String name) {
        return validName(name, null);
    }
}
