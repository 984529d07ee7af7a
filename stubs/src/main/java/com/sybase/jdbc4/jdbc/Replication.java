// Part of the database-server stand-in (see SybDriver): a plain stand-in for the replicator that the
// distribution database's procedures talk to. sp_helpddb (sybsystemprocs) names the distribution
// databases; the other procedures are called in one (rep_ddb, see replication.sql) and keep there the
// replicator's state, settings and trace flags, its primary connections (a database of this server) and
// replicate connections (a database of a remote server), publications and their articles (tables or
// procedures of a primary database), subscriptions of a replicate connection to a publication, and their
// replicate articles. A trigger captures each change of a primary article's table into the article's
// shadow table; the replicator's thread applies the captured changes, every apply_interval seconds, to
// the replicate tables of the materialized articles of the active subscriptions, through a session on
// the remote server (see RemoteAccess) as the connection's maintenance user.
package com.sybase.jdbc4.jdbc;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Replication extends ProcCall {
    /** Each procedure with its parameter names, in order. */
    static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();

    static {
        List<String> none = Collections.emptyList(), conn = Arrays.asList("@conn", "@user"), help = Arrays.asList("@what", "@name", "@where");
        PARAMS.put("sp_helpddb", none);
        PARAMS.put("sp_helprep", Arrays.asList("@what", "@which"));
        PARAMS.put("sp_configrep", Arrays.asList("@name", "@value"));
        PARAMS.put("sp_tracerep", Arrays.asList("@flag", "@value"));
        PARAMS.put("sp_resumerep", none);
        PARAMS.put("sp_suspendrep", none);
        PARAMS.put("sp_shutdownrep", Arrays.asList("@mode"));
        PARAMS.put("sp_helplocator", Arrays.asList("@locator"));
        PARAMS.put("sp_helpconn", help);
        for (String p : new String[] { "add", "drop", "suspend", "resume" }) {
            PARAMS.put("sp_" + p + "primaryconn", conn);
            PARAMS.put("sp_" + p + "replicateconn", conn);
        }
        PARAMS.put("sp_helpprimaryconn", help);
        PARAMS.put("sp_helpreplicateconn", help);
        PARAMS.put("sp_helppub", help);
        PARAMS.put("sp_helpsub", help);
        PARAMS.put("sp_helpprimaryart", help);
        PARAMS.put("sp_helpreplicateart", help);
        PARAMS.put("sp_helplastcommit", Arrays.asList("@article", "@where"));
        PARAMS.put("sp_addpub", Arrays.asList("@pub", "@conn"));
        PARAMS.put("sp_droppub", Arrays.asList("@pub"));
        PARAMS.put("sp_addprimaryart", Arrays.asList("@pub", "@article", "@fields"));
        PARAMS.put("sp_dropprimaryart", Arrays.asList("@pub", "@article"));
        PARAMS.put("sp_addsub", Arrays.asList("@sub", "@pub", "@conn"));
        for (String p : new String[] { "sp_dropsub", "sp_resumesub", "sp_suspendsub" })
            PARAMS.put(p, Arrays.asList("@sub"));
        PARAMS.put("sp_materializesub", Arrays.asList("@sub", "@article"));
        PARAMS.put("sp_validatesub", Arrays.asList("@sub", "@article"));
        PARAMS.put("sp_addreplicateart", Arrays.asList("@sub", "@primary", "@article", "@fields", "@where"));
        PARAMS.put("sp_dropreplicateart", Arrays.asList("@sub", "@article"));
    }

    /** The replicator's threads, by server and distribution database; passes, materializations and validations take turns. */
    private static final Map<String, Thread> RUNNING = new HashMap<>();
    private static final Object TURN = new Object();

    private String _ddb;

    Replication(StatementHandler st, String name) {
        super(st, name);
    }

    private String t(String table) {
        return "\"" + _ddb + "\"." + table;
    }

    void call(String[] a) throws SQLException {
        if (_name.equals("sp_helpddb")) {
            result("select d.name as ddb from master.sysdatabases d where exists (select 1 from information_schema.tables i"
                    + " where i.table_schema = d.name and i.table_name = 'rl_state') order by 1");
            return;
        }
        _ddb = _s.database();
        if (_s.one("select 1 from information_schema.tables where table_schema = ? and table_name = 'rl_state'", _ddb) == null)
            throw new ServerError("Stored procedure '" + _name + "' not found.", "ZZZZZ", 2812, 16, _s.server.name, null);
        if ("down".equals(_s.one("select state from " + t("rl_state"))))
            throw error("The replicator of " + _ddb + " does not answer: it is shut down.", 11221);
        start(_s.server, _ddb);
        switch (_name) {
        case "sp_helprep":
            helprep(a[0], a[1]);
            break;
        case "sp_configrep":
            configrep(a[0], a[1]);
            break;
        case "sp_tracerep":
            if (a[0] != null && update("update " + t("rl_trace") + " set \"value\" = ? where name = ?", String.valueOf(bool(a[1])), a[0]) == 0)
                throw error("There is no trace flag '" + a[0] + "'.", 11222);
            result("select name, \"value\", ? as file, description from " + t("rl_trace") + " where ? is null or name = ? order by name",
                    traceFile(_s.h2, _ddb), a[0], a[0]);
            break;
        case "sp_resumerep":
        case "sp_suspendrep":
            update("update " + t("rl_state") + " set state = ?", _name.equals("sp_resumerep") ? "running" : "suspended");
            print(_name.equals("sp_resumerep") ? "Replication resumed." : "Replication suspended.");
            break;
        case "sp_shutdownrep":
            if (!"immediately".equalsIgnoreCase(a[0]))
                pass(_s, _ddb); // what is captured is applied first
            update("update " + t("rl_state") + " set state = 'down'");
            print("The replicator is shut down.");
            break;
        case "sp_helplocator": {
            long[] l = locator(a[0]);
            result("select cast('locator' as varchar(20)) as item, cast(? as varchar(16)) as hex, cast(null as bigint) as \"value\""
                    + " union all select 'txid page', ?, ? union all select 'txid row', ?, ?", a[0], a[0].substring(0, 8), l[0],
                    a[0].substring(8), l[1]);
            break;
        }
        case "sp_helpconn":
        case "sp_helpprimaryconn":
        case "sp_helpreplicateconn":
            helpconn(a);
            break;
        case "sp_helppub":
        case "sp_helpsub":
        case "sp_helpprimaryart":
        case "sp_helpreplicateart":
            help(a);
            break;
        case "sp_helplastcommit":
            result("select formatdatetime(lastcommit, 'yyyy-MM-dd HH:mm:ss') as lastcommit, locator, cast(null as varchar(30)) as vt_point"
                    + " from " + t("rl_reparticles") + " where sub = ? and owner = ? and name = ?", where(a[1], "sub"), owner(a[0]), name(a[0]));
            break;
        default:
            if (_name.endsWith("conn"))
                connection(a);
            else if (_name.endsWith("pub") || _name.endsWith("primaryart"))
                publication(a);
            else
                subscription(a);
        }
    }

    // ---- names ----

    /** A connection's data server and database, "ds.db". */
    private String[] conn(String conn) throws SQLException {
        if (conn == null || conn.indexOf('.') < 1)
            throw error("Name the connection as data server.database, not '" + conn + "'.", 11229);
        return new String[] { owner(conn), name(conn) };
    }

    private static String owner(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "dbo" : name.substring(0, dot);
    }

    private static String name(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** The value of "key=value", or an error. */
    private String where(String where, String key) throws SQLException {
        if (where == null || !where.startsWith(key + "="))
            throw error("Name the " + key + " as '" + key + "=...'.", 11223);
        return where.substring(key.length() + 1);
    }

    private static boolean bool(String v) {
        return Arrays.asList("true", "on", "1").contains(Dialect.lower(String.valueOf(v)));
    }

    /** A locator: 8 hex digits of the change's page, then 8 of its row. */
    private long[] locator(String l) throws SQLException {
        if (l == null || !l.matches("[0-9a-fA-F]{16}"))
            throw error("'" + l + "' is not a locator: it has 16 hex digits.", 11224);
        return new long[] { Long.parseLong(l.substring(0, 8), 16), Long.parseLong(l.substring(8), 16) };
    }

    private static String locator(long page, long row) {
        return String.format("%08x%08x", page, row);
    }

    // ---- status and settings ----

    private void helprep(String what, String which) throws SQLException {
        if ("version".equalsIgnoreCase(what)) {
            result("select cast(? as varchar(255)) as version", "Replicator Stand-in/15.5/" + _s.one("select state from " + t("rl_state")));
        } else if ("status".equalsIgnoreCase(what) && "subs".equalsIgnoreCase(which)) {
            result("select 'SUB' as type, name, status, reason from " + t("rl_subscriptions") + " order by name");
        } else if ("status".equalsIgnoreCase(what)) {
            result("select type, ds || '.' || db as name, status, reason from " + t("rl_connections") + " order by 2");
        } else {
            result("select state, (select count(*) from " + t("rl_connections") + ") as connections, (select count(*) from "
                    + t("rl_subscriptions") + ") as subscriptions from " + t("rl_state"));
        }
    }

    private void configrep(String name, String value) throws SQLException {
        if (name != null && value != null) {
            Object[] p = row("select type, legal from " + t("rl_config") + " where name = ?", name);
            if (p == null)
                throw error("There is no replication parameter '" + name + "'.", 11225);
            if (p[0].equals("boolean")) {
                if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false"))
                    throw error("The value of '" + name + "' is true or false.", 11226);
                value = Dialect.lower(value);
            } else {
                String[] range = p[1].toString().split("-");
                try {
                    int v = Integer.parseInt(value.trim());
                    if (v < Integer.parseInt(range[0]) || v > Integer.parseInt(range[1]))
                        throw new NumberFormatException();
                    value = String.valueOf(v);
                } catch (NumberFormatException e) {
                    throw error("The value of '" + name + "' is a number from " + range[0] + " to " + range[1] + ".", 11226);
                }
            }
            update("update " + t("rl_config") + " set \"value\" = ?, pending = ? where name = ?", value, value, name);
            print("Replication parameter '" + name + "' is set to " + value + ".");
            return;
        }
        if (name != null && row("select 1 from " + t("rl_config") + " where name = ?", name) == null)
            throw error("There is no replication parameter '" + name + "'.", 11225);
        result("select name, type, \"value\" as current_value, pending as pending_value, defvalue as default_value, legal as legal_values,"
                + " category, restart, description from " + t("rl_config") + " where ? is null or name = ? order by category, name", name, name);
    }

    /** The trace file of a distribution database, in the temporary folder. */
    static String traceFile(Connection h2, String ddb) throws SQLException {
        return new java.io.File(System.getProperty("java.io.tmpdir"), h2.getCatalog() + "_" + ddb + ".trc").getPath();
    }

    /** A line in the trace file, when the flag is on. */
    static void trace(Connection h2, String ddb, String flag, String line) throws SQLException {
        try (PreparedStatement ps = h2.prepareStatement("select \"value\" from \"" + ddb + "\".rl_trace where name = ?")) {
            ps.setString(1, flag);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next() || !rs.getString(1).equals("true"))
                    return;
            }
        }
        try (FileWriter w = new FileWriter(traceFile(h2, ddb), true)) {
            w.write(new java.sql.Timestamp(System.currentTimeMillis()) + " " + flag + ": " + line + System.lineSeparator());
        } catch (IOException e) {
            throw new SQLException("The trace file cannot be written: " + e.getMessage(), "ZZZZZ");
        }
    }

    private Object[] row(String sql, Object... params) throws SQLException {
        List<Object[]> rows = Catalog.rows(_s, sql, params);
        return rows.isEmpty() ? null : rows.get(0);
    }

    // ---- connections ----

    private static final String CONN = "select type, ds, db, maint_user, lastcommit, locator, status, reason from ";
    private static final String PUB = "select ds, db, name from ";
    /** A primary article: data server, database, publication, owner, name, procedure number, type, subscriptions, shadow table. */
    private static final String ART = "select p.ds, p.db, a.pub, a.owner, a.name, case a.type when 'procedure' then 1 else 0 end as procnum,"
            + " a.type, (select count(*) from %1$s.rl_reparticles r, %1$s.rl_subscriptions s where r.sub = s.name and s.pub = a.pub"
            + " and r.powner = a.owner and r.pname = a.name) as subscriptions, a.shadow from %1$s.rl_articles a, %1$s.rl_publications p"
            + " where a.pub = p.name";
    /** A replicate article: its server, database, subscription, owner, name, procedure number, type, proxy, procedure, state,
     *  where clause, and its primary article's publication, owner, name and procedure number. */
    private static final String REPART = "select s.ds, s.db, r.sub, r.owner, r.name, case r.type when 'procedure' then 1 else 0 end as procnum,"
            + " r.type, s.ds || '.' || s.db || '.' || r.owner || '.' || r.name as proxy, case r.type when 'procedure' then r.name end as"
            + " distproc, r.valid, r.where_clause, s.pub, r.powner, r.pname, case r.type when 'procedure' then 1 else 0 end as pprocnum"
            + " from %1$s.rl_reparticles r, %1$s.rl_subscriptions s where r.sub = s.name";

    private void helpconn(String[] a) throws SQLException {
        String ds = a[1] == null ? null : owner(a[1]), db = a[1] == null ? null : name(a[1]);
        if (_name.equals("sp_helpconn") || a[0] == null)
            result(CONN + t("rl_connections") + " where ? = 'sp_helpconn' or type = ? order by ds, db", _name,
                    _name.equals("sp_helpprimaryconn") ? "PRI" : "REP");
        else if (a[0].equalsIgnoreCase("pubs"))
            result(PUB + t("rl_publications") + " where ds = ? and db = ? order by name", ds, db);
        else if (a[0].equalsIgnoreCase("subs"))
            result("select ds, db, name, status, reason, pub from " + t("rl_subscriptions") + " where ds = ? and db = ? order by name", ds, db);
        else if (_name.equals("sp_helpprimaryconn"))
            result(String.format(ART, "\"" + _ddb + "\"") + " and p.ds = ? and p.db = ? order by a.pub, a.owner, a.name", ds, db);
        else
            result(String.format(REPART, "\"" + _ddb + "\"") + " and s.ds = ? and s.db = ? order by r.sub, r.owner, r.name", ds, db);
    }

    private void connection(String[] a) throws SQLException {
        String type = _name.contains("primary") ? "PRI" : "REP", ds = conn(a[0])[0], db = name(a[0]);
        String kind = type.equals("PRI") ? "primary" : "replicate";
        boolean exists = row("select 1 from " + t("rl_connections") + " where type = ? and ds = ? and db = ?", type, ds, db) != null;
        if (!_name.startsWith("sp_add") && !exists)
            throw error("There is no " + kind + " connection to " + a[0] + ".", 11230);
        if (_name.startsWith("sp_add")) {
            if (exists)
                throw error("The " + kind + " connection to " + a[0] + " already exists.", 11231);
            String user = type.equals("PRI") ? primaryUser(ds, db, a[1]) : replicateUser(ds, db, a[1]);
            update("insert into " + t("rl_connections") + " values (?, ?, ?, ?, ?, ?, 1, 'Active')", type, ds, db, user,
                    type.equals("REP") ? _ddb + "..rl_reparticles" : null, locator(0, 0));
            print("The " + kind + " connection to " + a[0] + " is added; its maintenance user is " + user + ".");
        } else if (_name.startsWith("sp_drop")) {
            if (row("select 1 from " + (type.equals("PRI") ? t("rl_publications") : t("rl_subscriptions")) + " where ds = ? and db = ?", ds,
                    db) != null)
                throw error("The connection to " + a[0] + " still has " + (type.equals("PRI") ? "publications" : "subscriptions") + ".", 11232);
            update("delete from " + t("rl_connections") + " where type = ? and ds = ? and db = ?", type, ds, db);
            print("The " + kind + " connection to " + a[0] + " is dropped.");
        } else {
            boolean resume = _name.startsWith("sp_resume");
            update("update " + t("rl_connections") + " set status = ?, reason = ? where type = ? and ds = ? and db = ?", resume ? 1 : 0,
                    resume ? "Active" : "Suspended", type, ds, db);
            print("The " + kind + " connection to " + a[0] + " is " + (resume ? "resumed." : "suspended."));
        }
    }

    /** A primary database is one of this server's, and its maintenance user a user of it (by default dbo). */
    private String primaryUser(String ds, String db, String user) throws SQLException {
        if (!ds.equalsIgnoreCase(_s.server.name)
                && row("select 1 from master.sysservers where srvname = ? and srvclass = 0", ds) == null)
            throw error("A primary database is one of the local server's; '" + ds + "' is not the local server.", 11233);
        if (row("select 1 from master.sysdatabases where name = ?", db) == null)
            throw error("Database '" + db + "' does not exist.", 911);
        user = user == null ? "dbo" : user;
        if (row("select 1 from \"" + db + "\".sysusers where name = ? and uid > 0", user) == null)
            throw error("'" + user + "' is no user of database '" + db + "'.", 11234);
        return user;
    }

    /** A replicate database is one of a remote server's; the maintenance user is an external login there, by default the caller's. */
    private String replicateUser(String ds, String db, String user) throws SQLException {
        Session remote;
        if (user == null) {
            remote = RemoteAccess.login(_s, ds);
        } else {
            Object[] ext = row("select a.char_value from master.sysattributes a, master.sysservers s where a.class = 9 and a.object_type = 'EL'"
                    + " and a.object_info1 = s.srvid and s.srvname = ? and a.object_cinfo = ?", ds, user);
            if (ext == null)
                throw error("'" + user + "' is no external login of server '" + ds + "'.", 11235);
            remote = RemoteAccess.login(RemoteAccess.server(_s, ds), ds, _s.server.name, user, (String) ext[0]);
        }
        try {
            if (remote.one("select 1 from master.sysdatabases where name = ?", db) == null)
                throw error("Database '" + db + "' does not exist on server '" + ds + "'.", 911);
            return remote.login();
        } finally {
            remote.connection.close();
        }
    }

    // ---- publications and their articles ----

    private void help(String[] a) throws SQLException {
        String ddb = "\"" + _ddb + "\"", what = a[0] == null ? "" : Dialect.lower(a[0]);
        switch (_name) {
        case "sp_helppub":
            if (what.equals("arts"))
                result(String.format(ART, ddb) + " and a.pub = ? order by a.owner, a.name", a[1]);
            else
                result(PUB + t("rl_publications") + " order by name");
            break;
        case "sp_helpsub":
            result(String.format(REPART, ddb) + " and r.sub = ? order by r.owner, r.name", a[1]);
            break;
        case "sp_helpprimaryart": {
            boolean byPub = a[2] != null && a[2].startsWith("pub=");
            String key = byPub ? where(a[2], "pub") : where(a[2], "conn");
            String filter = " and a.owner = ? and a.name = ? and " + (byPub ? "a.pub = ?" : "p.ds || '.' || p.db = ?");
            if (what.equals("pubs"))
                result(PUB + t("rl_publications") + " p where exists (select 1 from " + t("rl_articles") + " a where a.pub = p.name"
                        + filter + ") order by name", owner(a[1]), name(a[1]), key);
            else if (what.equals("fields"))
                fields(String.format(ART, ddb) + filter, null, owner(a[1]), name(a[1]), key);
            else
                result(String.format(ART, ddb) + filter + " order by a.pub", owner(a[1]), name(a[1]), key);
            break;
        }
        default: // sp_helpreplicateart fields
            fields(String.format(REPART, ddb) + " and r.owner = ? and r.name = ? and r.sub = ?", "r", owner(a[1]), name(a[1]),
                    where(a[2], "sub"));
        }
    }

    /** A primary object's columns (a procedure's parameters): id, name, type, length, precision and scale, from its database. */
    private List<Object[]> columns(String db, String owner, String name) throws SQLException {
        return Catalog.rows(_s, "select c.colid, c.name, t.name, c.length, coalesce(c.prec, c.length), coalesce(c.scale, 0)"
                + " from \"" + db + "\".syscolumns c, \"" + db + "\".systypes t, \"" + db + "\".sysobjects o, \"" + db + "\".sysusers u"
                + " where c.id = o.id and o.uid = u.uid and o.name = ? and u.name = ? and c.usertype = t.usertype order by c.colid",
                name, owner);
    }

    /** The column ids "1-3,5" names: all for null or empty. */
    private static boolean inFields(String fields, int colid) {
        if (fields == null || fields.trim().isEmpty())
            return true;
        for (String part : fields.split(",")) {
            String[] r = part.trim().split("-");
            if (colid >= Integer.parseInt(r[0].trim()) && colid <= Integer.parseInt(r[r.length - 1].trim()))
                return true;
        }
        return false;
    }

    /** The fields of the articles the query finds: the article's columns, then each field's id, name, type, length and scale
     *  (a replicate article's then its primary article's publication, owner, name, procedure number, field id and name). */
    private void fields(String query, String rep, Object... params) throws SQLException {
        List<Object[]> out = new ArrayList<>();
        for (Object[] art : Catalog.rows(_s, query, params)) {
            Object[] pub = row("select p.db, a.fields from " + t("rl_publications") + " p, " + t("rl_articles") + " a where a.pub = p.name"
                    + " and p.name = ? and a.owner = ? and a.name = ?", rep == null ? art[2] : art[11], rep == null ? art[3] : art[12],
                    rep == null ? art[4] : art[13]);
            String fields = rep == null ? (String) pub[1] : (String) row("select fields from " + t("rl_reparticles")
                    + " where sub = ? and owner = ? and name = ?", art[2], art[3], art[4])[0];
            for (Object[] c : columns((String) pub[0], (String) (rep == null ? art[3] : art[12]), (String) (rep == null ? art[4] : art[13])))
                if (inFields(fields, ((Number) c[0]).intValue()))
                    out.add(rep == null ? new Object[] { art[0], art[1], art[3], art[4], art[5], art[6], c[0], c[1], c[2], c[4], c[5] }
                            : new Object[] { art[0], art[1], art[2], art[3], art[4], art[5], art[6], c[0], c[1], c[2], c[4], c[5],
                                    art[11], art[12], art[13], art[14], c[0], c[1] });
        }
        String[] names = rep == null ? new String[] { "ds", "db", "owner", "article", "procnum", "type", "field_id", "field", "datatype",
                "prec", "scale" } : new String[] { "ds", "db", "sub", "owner", "article", "procnum", "type", "field_id", "field", "datatype",
                        "prec", "scale", "pub", "powner", "particle", "pprocnum", "pfield_id", "pfield" };
        StringBuilder sql = new StringBuilder("select * from (values ");
        for (int i = 0; i < out.size(); i++)
            sql.append(i > 0 ? ", (" : "(").append(String.join(", ", Collections.nCopies(names.length, "cast(? as varchar(255))"))).append(')');
        if (out.isEmpty())
            sql.append('(').append(String.join(", ", Collections.nCopies(names.length, "cast(null as varchar(255))"))).append(')');
        sql.append(") as f(").append(String.join(", ", names)).append(')').append(out.isEmpty() ? " where 1 = 0" : "");
        List<Object> values = new ArrayList<>();
        for (Object[] o : out)
            values.addAll(Arrays.asList(o));
        result(sql.toString(), values.toArray());
    }

    private void publication(String[] a) throws SQLException {
        switch (_name) {
        case "sp_addpub": {
            if (row("select 1 from " + t("rl_publications") + " where name = ?", a[0]) != null)
                throw error("Publication '" + a[0] + "' already exists.", 11240);
            if (row("select 1 from " + t("rl_connections") + " where type = 'PRI' and ds = ? and db = ?", conn(a[1])[0], name(a[1])) == null)
                throw error("There is no primary connection to " + a[1] + ".", 11230);
            update("insert into " + t("rl_publications") + " values (?, ?, ?)", a[0], owner(a[1]), name(a[1]));
            print("Publication '" + a[0] + "' is added.");
            break;
        }
        case "sp_droppub":
            publication(a[0]);
            if (row("select 1 from " + t("rl_subscriptions") + " where pub = ?", a[0]) != null)
                throw error("Publication '" + a[0] + "' still has subscriptions.", 11241);
            for (Object[] art : Catalog.rows(_s, "select owner, name from " + t("rl_articles") + " where pub = ?", a[0]))
                dropArticle(a[0], (String) art[0], (String) art[1]);
            update("delete from " + t("rl_publications") + " where name = ?", a[0]);
            print("Publication '" + a[0] + "' is dropped.");
            break;
        case "sp_addprimaryart":
            addArticle(a[0], owner(a[1]), name(a[1]), a[2]);
            break;
        default: // sp_dropprimaryart
            publication(a[0]);
            if (row("select 1 from " + t("rl_reparticles") + " r, " + t("rl_subscriptions") + " s where r.sub = s.name and s.pub = ?"
                    + " and r.powner = ? and r.pname = ?", a[0], owner(a[1]), name(a[1])) != null)
                throw error("Article " + a[1] + " of '" + a[0] + "' is subscribed to; drop its replicate articles first.", 11242);
            if (row("select 1 from " + t("rl_articles") + " where pub = ? and owner = ? and name = ?", a[0], owner(a[1]), name(a[1])) == null)
                throw error("Publication '" + a[0] + "' has no article " + a[1] + ".", 11243);
            dropArticle(a[0], owner(a[1]), name(a[1]));
            print("Article " + a[1] + " is dropped from '" + a[0] + "'.");
        }
    }

    /** The publication's primary database, or an error. */
    private String publication(String pub) throws SQLException {
        Object[] p = row("select db from " + t("rl_publications") + " where name = ?", pub);
        if (p == null)
            throw error("There is no publication '" + pub + "'.", 11244);
        return (String) p[0];
    }

    /** An article is a table or procedure of the primary database; a table's changes are captured into its shadow table. */
    private void addArticle(String pub, String owner, String name, String fields) throws SQLException {
        String db = publication(pub);
        if (row("select 1 from " + t("rl_articles") + " where pub = ? and owner = ? and name = ?", pub, owner, name) != null)
            throw error("Article " + owner + "." + name + " is already in publication '" + pub + "'.", 11245);
        Object[] o = row("select o.type from \"" + db + "\".sysobjects o, \"" + db + "\".sysusers u where o.uid = u.uid and o.name = ?"
                + " and u.name = ? and o.type in ('U', 'P')", name, owner);
        if (o == null)
            throw error("There is no table or procedure " + owner + "." + name + " in database '" + db + "'.", 11246);
        Object[] other = row("select a.shadow, a.fields from " + t("rl_articles") + " a, " + t("rl_publications") + " p where a.pub = p.name"
                + " and p.db = ? and a.owner = ? and a.name = ?", db, owner, name);
        String type = o[0].toString().trim().equals("U") ? "table" : "procedure", shadow = other == null ? null : (String) other[0];
        if (fields == null && other != null)
            fields = (String) other[1]; // an article of the same object
        if (shadow == null && type.equals("table")) {
            shadow = "rl_sh_" + _s.one("select next value for " + t("rl_shadow"));
            try (Statement st = _s.h2.createStatement()) {
                st.execute("create table " + t(shadow) + " as select cast(0 as bigint) as txid_page, cast(0 as int) as txid_row,"
                        + " cast('I' as char(1)) as op, p.* from \"" + db + "\".\"" + h2Name(_s.h2, db, name) + "\" p where 1 = 0");
                st.execute("create trigger \"" + db + "\".\"" + _ddb + "." + shadow + "\" after insert, update, delete on \"" + db + "\".\""
                        + h2Name(_s.h2, db, name) + "\" for each row call \"" + Capture.class.getName() + "\"");
            }
        }
        update("insert into " + t("rl_articles") + " values (?, ?, ?, ?, ?, ?)", pub, owner, name, type, shadow,
                "0".equals(fields) ? "" : fields);
        print("Article " + owner + "." + name + " is added to publication '" + pub + "'.");
    }

    private void dropArticle(String pub, String owner, String name) throws SQLException {
        Object[] art = row("select a.shadow, p.db from " + t("rl_articles") + " a, " + t("rl_publications") + " p where a.pub = p.name"
                + " and a.pub = ? and a.owner = ? and a.name = ?", pub, owner, name);
        update("delete from " + t("rl_articles") + " where pub = ? and owner = ? and name = ?", pub, owner, name);
        if (art[0] != null && row("select 1 from " + t("rl_articles") + " where shadow = ?", art[0]) == null)
            try (Statement st = _s.h2.createStatement()) {
                st.execute("drop trigger if exists \"" + art[1] + "\".\"" + _ddb + "." + art[0] + "\"");
                st.execute("drop table " + t((String) art[0]));
            }
    }

    /** The name the embedded database keeps a table of the database under. */
    static String h2Name(Connection h2, String db, String table) throws SQLException {
        for (String[] n : h2Columns(h2, db, table, true))
            return n[0];
        throw new SQLException("Table " + db + ".." + table + " does not exist.", "ZZZZZ", 208);
    }

    /** The table's columns as the embedded database keeps them ("table" alone gives the table's own name). */
    private static List<String[]> h2Columns(Connection h2, String db, String table, boolean tableOnly) throws SQLException {
        List<String[]> out = new ArrayList<>();
        try (PreparedStatement ps = h2.prepareStatement("select table_name, column_name from information_schema.columns"
                + " where table_schema = ? and lower(table_name) = lower(?) order by ordinal_position")) {
            ps.setString(1, db);
            ps.setString(2, table);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next() && (out.isEmpty() || !tableOnly))
                    out.add(new String[] { rs.getString(1), rs.getString(2) });
            }
        }
        return out;
    }

    // ---- subscriptions and their articles ----

    private void subscription(String[] a) throws SQLException {
        Object[] sub = row("select pub, ds, db, status from " + t("rl_subscriptions") + " where name = ?", a[0]);
        if (sub == null && !_name.equals("sp_addsub"))
            throw error("There is no subscription '" + a[0] + "'.", 11250);
        switch (_name) {
        case "sp_addsub":
            if (sub != null)
                throw error("Subscription '" + a[0] + "' already exists.", 11251);
            publication(a[1]);
            if (row("select 1 from " + t("rl_connections") + " where type = 'REP' and ds = ? and db = ?", conn(a[2])[0], name(a[2])) == null)
                throw error("There is no replicate connection to " + a[2] + ".", 11230);
            update("insert into " + t("rl_subscriptions") + " values (?, ?, ?, ?, 1, 'Active')", a[0], a[1], owner(a[2]), name(a[2]));
            print("Subscription '" + a[0] + "' to '" + a[1] + "' is added.");
            break;
        case "sp_dropsub":
            for (Object[] art : Catalog.rows(_s, "select owner, name from " + t("rl_reparticles") + " where sub = ?", a[0]))
                dropReplicate(a[0], (String) art[0], (String) art[1]);
            update("delete from " + t("rl_subscriptions") + " where name = ?", a[0]);
            print("Subscription '" + a[0] + "' is dropped.");
            break;
        case "sp_resumesub":
        case "sp_suspendsub":
            update("update " + t("rl_subscriptions") + " set status = ?, reason = ? where name = ?", _name.equals("sp_resumesub") ? 1 : 0,
                    _name.equals("sp_resumesub") ? "Active" : "Suspended", a[0]);
            print("Subscription '" + a[0] + "' is " + (_name.equals("sp_resumesub") ? "resumed." : "suspended."));
            break;
        case "sp_addreplicateart": {
            Object[] part = row("select type, fields from " + t("rl_articles") + " where pub = ? and owner = ? and name = ?", sub[0], owner(a[1]),
                    name(a[1]));
            if (part == null)
                throw error("Publication '" + sub[0] + "' has no article " + a[1] + ".", 11243);
            String rname = a[2] == null ? name(a[1]) : name(a[2]), rowner = a[2] == null || a[2].indexOf('.') < 0 ? "dbo" : owner(a[2]);
            if (row("select 1 from " + t("rl_reparticles") + " where sub = ? and owner = ? and name = ?", a[0], rowner, rname) != null)
                throw error("Subscription '" + a[0] + "' already has the article " + rowner + "." + rname + ".", 11252);
            update("insert into " + t("rl_reparticles") + " values (?, ?, ?, ?, ?, ?, 'false', ?, ?, null, ?, 0)", a[0], rowner, rname,
                    owner(a[1]), name(a[1]), part[0], a[4] == null || a[4].trim().isEmpty() ? null : a[4],
                    a[3] == null || a[3].trim().isEmpty() || a[3].equals("0") ? part[1] : a[3], locator(0, 0));
            try {
                if (part[0].equals("table") && new Apply(_s, _ddb, a[0], rowner, rname).create())
                    print("Table " + rowner + "." + rname + " is created in database '" + sub[2] + "' of server '" + sub[1] + "'.");
            } catch (SQLException e) {
                update("delete from " + t("rl_reparticles") + " where sub = ? and owner = ? and name = ?", a[0], rowner, rname);
                throw e;
            }
            print("Article " + rowner + "." + rname + " is added to subscription '" + a[0] + "'; materialize it to start its replication.");
            break;
        }
        case "sp_dropreplicateart":
            if (row("select 1 from " + t("rl_reparticles") + " where sub = ? and owner = ? and name = ?", a[0], owner(a[1]), name(a[1])) == null)
                throw error("Subscription '" + a[0] + "' has no article " + a[1] + ".", 11253);
            dropReplicate(a[0], owner(a[1]), name(a[1]));
            print("Article " + a[1] + " is dropped from subscription '" + a[0] + "'.");
            break;
        default: // sp_materializesub, sp_validatesub
            List<Object[]> arts = Catalog.rows(_s, "select owner, name from " + t("rl_reparticles") + " where sub = ? and (? is null or"
                    + " (owner = ? and name = ?)) order by owner, name", a[0], a[1], a[1] == null ? null : owner(a[1]), a[1] == null ? null : name(a[1]));
            if (arts.isEmpty())
                throw error("Subscription '" + a[0] + "' has no " + (a[1] == null ? "articles." : "article " + a[1] + "."), 11253);
            synchronized (TURN) {
                for (Object[] art : arts)
                    print(new Apply(_s, _ddb, a[0], (String) art[0], (String) art[1]).copy(_name.equals("sp_materializesub")));
            }
        }
    }

    /** A replicate article goes, and with it the replicate table the replicator created for it. */
    private void dropReplicate(String sub, String owner, String name) throws SQLException {
        if (row("select 1 from " + t("rl_reparticles") + " where sub = ? and owner = ? and name = ? and created = 1", sub, owner, name) != null)
            print(new Apply(_s, _ddb, sub, owner, name).drop());
        update("delete from " + t("rl_reparticles") + " where sub = ? and owner = ? and name = ?", sub, owner, name);
    }

    /** One replicate article of a subscription, with the session on its replicate server. */
    private static final class Apply {
        private final Session _s;
        private final String _ddb, _sub, _owner, _name, _pdb, _pname, _powner, _pname0, _rdb, _shadow, _where, _fields;
        private final Object[] _conn;
        private final List<String> _cols = new ArrayList<>();

        Apply(Session s, String ddb, String sub, String owner, String name) throws SQLException {
            _s = s;
            _ddb = ddb;
            _sub = sub;
            _owner = owner;
            _name = name;
            Object[] r = Catalog.rows(s, "select p.db, r.powner, r.pname, s.ds, s.db, a.shadow, r.where_clause, r.fields, r.type"
                    + " from \"" + ddb + "\".rl_reparticles r, \"" + ddb + "\".rl_subscriptions s, \"" + ddb + "\".rl_articles a, \"" + ddb
                    + "\".rl_publications p where r.sub = s.name and a.pub = s.pub and a.owner = r.powner and a.name = r.pname"
                    + " and p.name = s.pub and r.sub = ? and r.owner = ? and r.name = ?", sub, owner, name).get(0);
            _pdb = (String) r[0];
            _powner = (String) r[1];
            _pname0 = (String) r[2];
            _pname = h2Name(s.h2, _pdb, _pname0);
            _fields = (String) r[7];
            _rdb = (String) r[4];
            _shadow = (String) r[5];
            _where = (String) r[6];
            if (!"table".equals(r[8]))
                throw new ServerError("Article " + owner + "." + name + " is a procedure: its calls are replicated, it has no rows to copy.",
                        "ZZZZZ", 11254, 16, s.server.name, null);
            _conn = Catalog.rows(s, "select maint_user, ds from \"" + ddb + "\".rl_connections where type = 'REP' and ds = ? and db = ?",
                    r[3], r[4]).get(0);
            List<String[]> h2 = h2Columns(s.h2, _pdb, _pname, false);
            for (Object[] c : Catalog.rows(s, "select c.colid, c.name from \"" + _pdb + "\".syscolumns c, \"" + _pdb + "\".sysobjects o,"
                    + " \"" + _pdb + "\".sysusers u where c.id = o.id and o.uid = u.uid and o.name = ? and u.name = ? order by c.colid", r[2], r[1]))
                if (inFields((String) r[7], ((Number) c[0]).intValue()))
                    for (String[] n : h2)
                        if (n[1].equalsIgnoreCase((String) c[1]))
                            _cols.add(n[1]);
        }

        private String list(String prefix) {
            StringBuilder out = new StringBuilder();
            for (String c : _cols)
                out.append(out.length() > 0 ? ", " : "").append(prefix).append('"').append(c).append('"');
            return out.toString();
        }

        /** The replicate table on its server as the maintenance user, or an error when it is not there. */
        private Session replicate(String[] table) throws SQLException {
            Session r = RemoteAccess.server(_s, (String) _conn[1]).trusted((String) _conn[0]);
            if (r.one("select 1 from \"" + _rdb + "\".sysobjects o, \"" + _rdb + "\".sysusers u where o.uid = u.uid and o.name = ?"
                    + " and u.name = ? and o.type = 'U'", _name, _owner) == null) {
                r.connection.close();
                throw new ServerError("Table " + _owner + "." + _name + " does not exist in database '" + _rdb + "' of server '" + _conn[1]
                        + "'.", "ZZZZZ", 208, 16, _s.server.name, null);
            }
            table[0] = "\"" + _rdb + "\".\"" + h2Name(r.h2, _rdb, _name) + "\"";
            return r;
        }

        /** Creates the replicate table, with the article's columns as the primary table has them, when it is not there. */
        boolean create() throws SQLException {
            Session r = RemoteAccess.server(_s, (String) _conn[1]).trusted((String) _conn[0]);
            try {
                if (r.one("select 1 from \"" + _rdb + "\".sysobjects o, \"" + _rdb + "\".sysusers u where o.uid = u.uid and o.name = ?"
                        + " and u.name = ?", _name, _owner) != null)
                    return false;
                StringBuilder cols = new StringBuilder();
                for (Object[] c : Catalog.rows(_s, "select c.colid, c.name, t.name, c.length, c.prec, c.scale, bitand(c.status, 8)"
                        + " from \"" + _pdb + "\".syscolumns c, \"" + _pdb + "\".systypes t, \"" + _pdb + "\".sysobjects o, \"" + _pdb
                        + "\".sysusers u where c.id = o.id and o.uid = u.uid and c.usertype = t.usertype and o.name = ? and u.name = ?"
                        + " order by c.colid", _pname0, _powner)) {
                    if (!inFields(_fields, ((Number) c[0]).intValue()))
                        continue;
                    String type = (String) c[2];
                    if (type.matches("(?i)(var)?(char|binary)|n(var)?char|uni(var)?char"))
                        type += "(" + c[3] + ")";
                    else if (type.matches("(?i)numeric|decimal"))
                        type += "(" + c[4] + ", " + c[5] + ")";
                    cols.append(cols.length() > 0 ? ", " : "").append(c[1]).append(' ').append(type)
                            .append(((Number) c[6]).intValue() == 8 ? " null" : " not null");
                }
                try (Statement st = r.connection.createStatement()) {
                    st.execute("create table " + _rdb + "." + _owner + "." + _name + " (" + cols + ")");
                }
            } finally {
                r.connection.close();
            }
            Catalog.update(_s, "update \"" + _ddb + "\".rl_reparticles set created = 1 where sub = ? and owner = ? and name = ?", _sub, _owner,
                    _name);
            return true;
        }

        /** Drops the replicate table the replicator created. */
        String drop() throws SQLException {
            Session r = RemoteAccess.server(_s, (String) _conn[1]).trusted((String) _conn[0]);
            try (Statement st = r.connection.createStatement()) {
                st.execute("drop table " + _rdb + "." + _owner + "." + _name);
            } finally {
                r.connection.close();
            }
            return "Table " + _owner + "." + _name + " is dropped from database '" + _rdb + "' of server '" + _conn[1] + "'.";
        }

        private List<List<Object>> rows(Connection h2, String sql, Object... params) throws SQLException {
            List<List<Object>> out = new ArrayList<>();
            try (PreparedStatement ps = h2.prepareStatement(sql)) {
                for (int i = 0; i < params.length; i++)
                    ps.setObject(i + 1, params[i]);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        List<Object> row = new ArrayList<>();
                        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                            row.add(rs.getObject(i));
                        out.add(row);
                    }
                }
            }
            return out;
        }

        private String primary() {
            return "\"" + _pdb + "\".\"" + _pname + "\"" + (_where == null ? "" : " where " + _where);
        }

        /** Materialize: the replicate table takes the primary's rows; validate: the two are compared. */
        String copy(boolean materialize) throws SQLException {
            String[] table = new String[1];
            Session r = replicate(table);
            try {
                Object last = _s.one("select max(txid_page) from \"" + _ddb + "\"." + _shadow);
                List<List<Object>> rows = rows(_s.h2, "select " + list("") + " from " + primary());
                String state;
                if (materialize) {
                    try (Statement st = r.h2.createStatement()) {
                        st.execute("delete from " + table[0]);
                    }
                    for (List<Object> row : rows)
                        insert(r, table[0], row);
                    state = rows.size() + " rows copied";
                } else {
                    List<String> p = new ArrayList<>(), q = new ArrayList<>();
                    for (List<Object> row : rows)
                        p.add(row.toString());
                    for (List<Object> row : rows(r.h2, "select " + list("") + " from " + table[0]))
                        q.add(row.toString());
                    Collections.sort(p);
                    Collections.sort(q);
                    if (!p.equals(q)) {
                        Catalog.update(_s, "update \"" + _ddb + "\".rl_reparticles set valid = 'false' where sub = ? and owner = ? and name = ?",
                                _sub, _owner, _name);
                        throw new ServerError("Article " + _owner + "." + _name + " of '" + _sub + "' is not valid: the primary has " + p.size()
                                + " rows, the replicate " + q.size() + ".", "ZZZZZ", 11255, 16, _s.server.name, null);
                    }
                    state = "its " + rows.size() + " rows are the primary's";
                }
                Catalog.update(_s, "update \"" + _ddb + "\".rl_reparticles set valid = 'true', lastcommit = now()"
                        + (materialize ? ", locator = ?" : "") + " where sub = ? and owner = ? and name = ?",
                        materialize ? new Object[] { locator(last == null ? 0 : ((Number) last).longValue(), 1), _sub, _owner, _name }
                                : new Object[] { _sub, _owner, _name });
                return "Article " + _owner + "." + _name + " of '" + _sub + "' is " + (materialize ? "materialized: " : "valid: ") + state + ".";
            } finally {
                r.connection.close();
            }
        }

        private void insert(Session r, String table, List<Object> row) throws SQLException {
            Catalog.update(r, "insert into " + table + " (" + list("") + ") values (" + String.join(", ", Collections.nCopies(row.size(), "?"))
                    + ")", row.toArray());
        }

        /** Applies the captured changes after the article's locator, at most batch of them; returns the new locator. */
        String apply(String from, int batch) throws SQLException {
            long page = Long.parseLong(from.substring(0, 8), 16), row = Long.parseLong(from.substring(8), 16);
            // the changes the where clause leaves out are passed over
            List<List<Object>> changes = rows(_s.h2, "select txid_page, txid_row, op, case when " + (_where == null ? "1 = 1" : _where)
                    + " then 1 else 0 end, " + list("") + " from \"" + _ddb + "\"." + _shadow + " where (txid_page > ? or txid_page = ?"
                    + " and txid_row > ?) order by txid_page, txid_row fetch first ? rows only", page, page, row, batch);
            if (changes.isEmpty())
                return from;
            String[] table = new String[1];
            Session r = replicate(table);
            try {
                for (List<Object> c : changes) {
                    List<Object> values = c.subList(4, c.size());
                    if (((Number) c.get(3)).intValue() == 1 && c.get(2).toString().equals("I")) {
                        insert(r, table[0], values);
                    } else if (((Number) c.get(3)).intValue() == 1) {
                        StringBuilder match = new StringBuilder();
                        for (String col : _cols)
                            match.append(match.length() > 0 ? " and " : "").append('"').append(col).append("\" is not distinct from ?");
                        Catalog.update(r, "delete from " + table[0] + " where " + match + " fetch first 1 rows only", values.toArray());
                    }
                    if (((Number) c.get(3)).intValue() == 1)
                        trace(_s.h2, _ddb, "apply", c.get(2) + " " + _owner + "." + _name + " of " + _sub + ": " + values);
                    from = locator(((Number) c.get(0)).longValue(), ((Number) c.get(1)).longValue());
                }
            } finally {
                r.connection.close();
            }
            Catalog.update(_s, "update \"" + _ddb + "\".rl_reparticles set locator = ?, lastcommit = now() where sub = ? and owner = ? and name = ?",
                    from, _sub, _owner, _name);
            return from;
        }
    }

    /** One pass of the replicator: the active subscriptions take their materialized articles' captured changes. */
    static void pass(Session s, String ddb) throws SQLException {
        synchronized (TURN) {
            int batch = Integer.parseInt((String) s.one("select \"value\" from \"" + ddb + "\".rl_config where name = 'apply_batch'"));
            for (Object[] sub : Catalog.rows(s, "select s.name, s.ds, s.db from \"" + ddb + "\".rl_subscriptions s, \"" + ddb
                    + "\".rl_publications p where s.pub = p.name and s.status = 1 and exists (select 1 from \"" + ddb + "\".rl_connections c"
                    + " where c.type = 'PRI' and c.ds = p.ds and c.db = p.db and c.status = 1) and exists (select 1 from \"" + ddb
                    + "\".rl_connections c where c.type = 'REP' and c.ds = s.ds and c.db = s.db and c.status = 1) order by s.name")) {
                try {
                    String last = null;
                    for (Object[] art : Catalog.rows(s, "select owner, name, locator from \"" + ddb + "\".rl_reparticles where sub = ?"
                            + " and valid = 'true' and type = 'table' order by owner, name", sub[0]))
                        last = new Apply(s, ddb, (String) sub[0], (String) art[0], (String) art[1]).apply((String) art[2], batch);
                    if (last != null)
                        Catalog.update(s, "update \"" + ddb + "\".rl_connections set locator = ? where type = 'REP' and ds = ? and db = ?",
                                last, sub[1], sub[2]);
                } catch (SQLException e) {
                    Catalog.update(s, "update \"" + ddb + "\".rl_subscriptions set status = -1, reason = ? where name = ?", e.getMessage(), sub[0]);
                }
            }
        }
    }

    /** The replicator of the distribution database runs from the first call of its procedures until it is shut down. */
    private static void start(Server server, String ddb) {
        synchronized (RUNNING) {
            String key = server.name + "." + ddb;
            if (RUNNING.containsKey(key) && RUNNING.get(key).isAlive())
                return;
            Thread t = new Thread(() -> {
                try {
                    Session s = server.trusted("sa");
                    s.use(ddb);
                    for (;;) {
                        String state = (String) s.one("select state from \"" + ddb + "\".rl_state");
                        if ("down".equals(state))
                            break;
                        if ("running".equals(state))
                            pass(s, ddb);
                        Thread.sleep(1000L * Integer.parseInt((String) s.one("select \"value\" from \"" + ddb + "\".rl_config"
                                + " where name = 'apply_interval'")));
                    }
                    s.connection.close();
                } catch (SQLException | InterruptedException e) {
                    // the server's database is gone
                }
            }, "Replicator " + key);
            t.setDaemon(true);
            t.start();
            RUNNING.put(key, t);
        }
    }

    /** The trigger that captures the changes of a primary article's table into its shadow table ("ddb.shadow", the trigger's name). */
    public static final class Capture implements org.h2.api.Trigger {
        private String _ddb, _shadow;

        public void init(Connection c, String schema, String trigger, String table, boolean before, int type) {
            _ddb = trigger.substring(0, trigger.lastIndexOf('.'));
            _shadow = trigger.substring(trigger.lastIndexOf('.') + 1);
        }

        public void fire(Connection c, Object[] old, Object[] now) throws SQLException {
            long page;
            try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("select next value for \"" + _ddb + "\".rl_txid")) {
                rs.next();
                page = rs.getLong(1);
            }
            if (old != null)
                capture(c, page, 0, "D", old);
            if (now != null)
                capture(c, page, 1, "I", now);
        }

        private void capture(Connection c, long page, int row, String op, Object[] values) throws SQLException {
            List<Object> all = new ArrayList<>(Arrays.asList(page, row, op));
            all.addAll(Arrays.asList(values));
            try (PreparedStatement ps = c.prepareStatement("insert into \"" + _ddb + "\"." + _shadow + " values ("
                    + String.join(", ", Collections.nCopies(all.size(), "?")) + ")")) {
                for (int i = 0; i < all.size(); i++)
                    ps.setObject(i + 1, all.get(i));
                ps.executeUpdate();
            }
            trace(c, _ddb, "capture", op + " " + _shadow + " at " + locator(page, row) + ": " + Arrays.asList(values));
        }
    }
}
