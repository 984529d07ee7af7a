// Part of the database-server stand-in (see SybDriver): the system procedures the jobs call,
// written in Java over the stand-in's catalog tables, with the result sets and messages they send.
package com.sybase.jdbc4.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SystemProcs {
    /** Each procedure with its parameter names, in order. */
    private static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();
    /** Procedures that other classes write, each a ProcCall: their parameter names, and the call's maker. */
    private static final Map<String, List<String>> OTHER_PARAMS = new HashMap<>();
    private static final Map<String, Maker> OTHERS = new HashMap<>();

    static {
        PARAMS.put("sp_configure", Arrays.asList("@configname", "@configvalue", "@configvalue2"));
        PARAMS.put("sp_addlogin", Arrays.asList("@loginame", "@passwd", "@defdb", "@deflanguage", "@fullname",
                "@passwdexp", "@minpwdlen", "@maxfailedlogins", "@auth_mech"));
        PARAMS.put("sp_droplogin", Arrays.asList("@loginame"));
        PARAMS.put("sp_helpdb", Arrays.asList("@dbname"));
        PARAMS.put("sp_displayroles", Arrays.asList("@grantee", "@mode"));
        others(JobScheduler.PARAMS, JobScheduler::call);
        others(RemoteServers.PARAMS, RemoteServers::new);
        others(Administration.PARAMS, Administration::new);
        others(Messaging.PARAMS, Messaging::new);
        others(Databases.PARAMS, Databases::new);
        others(Workload.PARAMS, Workload::new);
        others(QueryTuning.PARAMS, QueryTuning::new);
        others(RemoteAccess.PARAMS, RemoteAccess::new);
        others(Replication.PARAMS, Replication::new);
        others(Companion.PARAMS, Companion::new);
    }

    interface Maker {
        ProcCall call(StatementHandler st, String name) throws SQLException;
    }

    private static void others(Map<String, List<String>> params, Maker maker) {
        OTHER_PARAMS.putAll(params);
        for (String name : params.keySet())
            OTHERS.put(name, maker);
    }

    private SystemProcs() {
    }

    /** The procedures in sybsystemprocs (the job scheduler's are in sybmgmtdb, but for its registration's). */
    static Set<String> names() {
        Set<String> all = new LinkedHashSet<>(PARAMS.keySet());
        all.addAll(ObjectProcs.PARAMS.keySet());
        all.addAll(RemoteServers.PARAMS.keySet());
        all.addAll(Messaging.PARAMS.keySet());
        all.addAll(Databases.PARAMS.keySet());
        all.addAll(Workload.PARAMS.keySet());
        all.addAll(RemoteAccess.PARAMS.keySet());
        all.addAll(Companion.PARAMS.keySet());
        all.addAll(JobScheduler.SYSTEM);
        all.add("sp_helpddb"); // the replicator's others are in its distribution database
        return all;
    }

    /** exec [@status =] [db..]name [[@param =] value, ...] */
    static void exec(StatementHandler st, List<String> t) throws SQLException {
        Session s = st.session();
        int i = 0;
        if (t.size() > 2 && t.get(0).startsWith("@") && t.get(1).equals("="))
            i = 2;
        String db = null;
        int first = i;
        String name = Dialect.lower(Dialect.bare(t.get(i++)));
        int dots = 0;
        while (i < t.size() && t.get(i).equals(".")) {
            db = db == null ? name : db;
            i++;
            dots++;
            if (!t.get(i).equals("."))
                name = Dialect.lower(Dialect.bare(t.get(i++)));
        }
        if (dots == 3 && db.equals("syb_backup")) { // SYB_BACKUP...proc: the backup server runs in process
            if (s.one("select 1 from master.sysservers where srvname = 'SYB_BACKUP'") == null)
                throw new ServerError("Server '" + db + "' cannot be reached.", "ZZZZZ", 7221, 14, s.server.name, null);
            db = null;
            dots = 0;
        }
        if (dots == 1)
            db = null; // owner.name: the procedure of the current database
        if (dots == 3) { // server.[db].[owner].name: a remote procedure call
            RemoteAccess.send(st, Dialect.bare(t.get(first)), "exec " + (t.get(first + 2).equals(".") ? "" : t.get(first + 2) + "..")
                    + name + " " + Dialect.join(t.subList(i, t.size())));
            return;
        }
        List<String> params = PARAMS.containsKey(name) ? PARAMS.get(name)
                : OTHER_PARAMS.containsKey(name) ? OTHER_PARAMS.get(name) : ObjectProcs.PARAMS.get(name);
        if (params == null && ObjectProcs.call(st, db, name, t.subList(i, t.size())))
            return; // a procedure of the database's own
        if (params == null)
            throw new ServerError("Stored procedure '" + name + "' not found.", "ZZZZZ", 2812, 16, s.server.name, null);
        String[] args = new String[params.size()];
        int pos = 0;
        for (List<String> a : Dialect.items(t.subList(i, t.size()))) {
            if (a.isEmpty())
                continue;
            int at = pos++;
            if (a.size() > 2 && a.get(0).startsWith("@") && a.get(1).equals("=")) {
                at = params.indexOf(Dialect.lower(a.get(0)));
                a = a.subList(2, a.size());
            }
            if (at < 0 || at >= args.length)
                throw new ServerError("Procedure " + name + " expects parameters " + params + ".", "ZZZZZ", 8144, 16, s.server.name, name);
            args[at] = value(s, a);
        }
        String saved = s.database();
        if (db != null)
            s.use(db);
        try {
            if (PARAMS.containsKey(name))
                new SystemProcs.Call(st, name).run(args);
            else if (OTHERS.containsKey(name))
                OTHERS.get(name).call(st, name).call(args);
            else
                ObjectProcs.run(st, name, args);
        } finally {
            if (db != null)
                s.use(saved);
        }
        if (t.get(0).startsWith("@") && !t.get(0).startsWith("@@") && t.get(1).equals("=")) // exec @status = ...: 0, it ran
            try (Statement set = s.h2.createStatement()) {
                set.execute("set " + t.get(0) + " = 0");
            }
    }

    static String value(Session s, List<String> a) throws SQLException {
        String v = a.get(0);
        if (a.size() == 1 && Dialect.lower(v).equals("null"))
            return null;
        if (a.size() == 1 && (v.startsWith("'") || v.startsWith("\"")))
            return Dialect.unquote(v);
        if (a.size() == 1 && !v.startsWith("@")) // a variable's value comes from the select below
            return Dialect.bare(v);
        try (Statement st = s.h2.createStatement();
                ResultSet rs = st.executeQuery("select " + Dialect.rewrite(a, s))) {
            rs.next();
            return rs.getString(1);
        }
    }

    /** One call of a procedure. */
    private static final class Call {
        private final StatementHandler _st;
        private final Session _s;
        private final String _name;

        Call(StatementHandler st, String name) {
            _st = st;
            _s = st.session();
            _name = name;
        }

        private ServerError error(String text, int number) {
            return new ServerError(text, "ZZZZZ", number, 16, _s.server.name, _name);
        }

        private void print(String text) throws SQLException {
            _s.message(_st, text, _name);
        }

        /** Runs a query whose result set is one of the procedure's results. */
        private void result(String sql, Object... params) throws SQLException {
            PreparedStatement ps = _st.prepare(sql);
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            _st.add(ps.executeQuery());
        }

        private int update(String sql, Object... params) throws SQLException {
            try (PreparedStatement ps = _s.h2.prepareStatement(sql)) {
                for (int i = 0; i < params.length; i++)
                    ps.setObject(i + 1, params[i]);
                return ps.executeUpdate();
            }
        }

        void run(String[] a) throws SQLException {
            switch (_name) {
            case "sp_configure":
                configure(a[0], a[1], a[2]);
                break;
            case "sp_addlogin":
                addlogin(a);
                break;
            case "sp_droplogin":
                droplogin(a[0]);
                break;
            case "sp_helpdb":
                helpdb(a[0]);
                break;
            case "sp_displayroles":
                if (a[1] != null && Dialect.lower(a[1]).equals("expand_down")) {
                    Security.roleHierarchy(_st, a[0]);
                    break;
                }
                result("select r.name as \"Role Name\" from master.sysloginroles lr, master.syssrvroles r, master.syslogins l"
                        + " where lr.srid = r.srid and lr.suid = l.suid and l.name = ? order by r.name",
                        a[0] == null ? _s.login() : a[0]);
                break;
            default:
            }
        }

        private void configure(String option, String value, String text) throws SQLException {
            String pattern = option == null ? "%" : "%" + option + "%";
            if (option != null && _s.one("select count(*) from master.sysconfigures where name like ?", pattern).equals(0L))
                throw error("Configuration option '" + option + "' does not exist.", 15123);
            if (value != null) {
                if (!_s.hasRole("sa_role") && !_s.hasRole("sso_role"))
                    throw error("Only a System Administrator can change configuration options.", 10353);
                Object config = _s.one("select config from master.sysconfigures where name like ?", pattern);
                Administration.requireLicence(_s, config, value);
                update("update master.sysconfigures set \"value\" = ? where config = ?", Integer.valueOf(value), config);
                update("update master.syscurconfigs set \"value\" = ? where config = ? and type = 'dynamic'", Integer.valueOf(value), config);
                if (text != null) { // an option with a text value (the optimization goal)
                    update("update master.sysconfigures set value2 = ? where config = ?", text, config);
                    update("update master.syscurconfigs set value2 = ? where config = ? and type = 'dynamic'", text, config);
                }
                print("Configuration option changed.");
            }
            result("select a.name as \"Parameter Name\", b.defvalue as \"Default\", b.memory_used as \"Memory Used\","
                    + " a.\"value\" as \"Config Value\", b.\"value\" as \"Run Value\", b.unit as \"Unit\", b.type as \"Type\""
                    + " from master.sysconfigures a, master.syscurconfigs b where a.config = b.config and a.name like ?"
                    + " order by a.name", pattern);
        }

        private void addlogin(String[] a) throws SQLException {
            if (!_s.hasRole("sso_role"))
                throw error("Only a System Security Officer can add logins.", 10353);
            if (a[0] == null || a[1] == null)
                throw error("Usage: sp_addlogin loginame, passwd [, defdb [, deflanguage [, fullname]]]", 17260);
            if (_s.one("select 1 from master.syslogins where name = ?", a[0]) != null)
                throw error("A login with the specified name already exists.", 17262);
            if (a[2] != null && _s.one("select 1 from master.sysdatabases where name = ?", a[2]) == null)
                throw error("Database '" + a[2] + "' does not exist.", 17263);
            update("insert into master.syslogins (suid, status, accdate, totcpu, totio, dbname, name, password, language, pwdate,"
                    + " fullname, logincount, crdate) select max(suid) + 1, 0, now(), 0, 0, ?, ?, ?, ?, now(), ?, 0, now()"
                    + " from master.syslogins", a[2] == null ? "master" : a[2], a[0], Server.hash(a[1]), a[3], a[4]);
            print("Password correctly set.");
            print("New login created.");
        }

        private void droplogin(String login) throws SQLException {
            if (!_s.hasRole("sso_role"))
                throw error("Only a System Security Officer can drop logins.", 10353);
            Object suid = _s.one("select suid from master.syslogins where name = ?", login);
            if (suid == null)
                throw error("There is no such login.", 17231);
            if (_s.one("select name from master.sysdatabases where suid = ?", suid) != null)
                throw error("The login owns a database; change its owner before dropping the login.", 17232);
            Security.requireNoUsers(_s, login, suid);
            update("delete from master.sysloginroles where suid = ?", suid);
            update("delete from master.syslogins where suid = ?", suid);
            print("Account dropped.");
        }

        private void helpdb(String db) throws SQLException {
            if (db != null && _s.one("select 1 from master.sysdatabases where name = ?", db) == null)
                throw error("The specified database does not exist.", 17590);
            result("select d.name as \"name\","
                    + " cast(cast(sum(u.size) * (select low from master.spt_values where type = 'E' and number = 1) / 1048576.0 as decimal(10, 1)) as varchar)"
                    + " || ' MB' as \"db_size\", l.name as \"owner\", d.dbid as \"dbid\", d.crdate as \"created\","
                    + " case when bitand(d.status, 4) = 4 then 'select into/bulkcopy/pllsort' else 'no options set' end as \"status\""
                    + " from master.sysdatabases d, master.sysusages u, master.syslogins l"
                    + " where d.dbid = u.dbid and d.suid = l.suid and (? is null or d.name = ?)"
                    + " group by d.name, l.name, d.dbid, d.crdate, d.status order by d.name", db, db);
            if (db == null)
                return;
            result("select e.name as \"device_fragments\","
                    + " cast(cast(u.size * 2048 / 1048576.0 as decimal(10, 1)) as varchar) || ' MB' as \"size\","
                    + " case u.segmap when 3 then 'data only' when 4 then 'log only' else 'data and log' end as \"usage\","
                    + " u.crdate as \"created\", cast(u.unreservedpgs * 2 as varchar) as \"free kbytes\""
                    + " from master.sysusages u, master.sysdevices e, master.sysdatabases d"
                    + " where u.vdevno = e.vdevno and u.dbid = d.dbid and d.name = ? order by u.lstart", db);
        }
    }
}
