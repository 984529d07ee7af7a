// Part of the database-server stand-in (see SybDriver): the statements that create, change and drop a
// database's tables and code objects. Tables, their columns, keys, checks and indexes, and views are made
// on the embedded database; every object gets its rows in the database's system tables (sysobjects,
// syscolumns, sysindexes, sysreferences, sysconstraints, sysprocedures, syscomments, sysdepends).
package com.sybase.jdbc4.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Catalog {
    /** The objects whose text runs to the end of the batch. */
    static final List<String> BODIES = Arrays.asList("proc", "procedure", "trigger", "function", "view", "service");
    /** The code objects created and dropped here, with their sysobjects type (a procedure may also be SQLJ, 'P', or extended, 'XP'). */
    private static final Map<String, String> CODE = new java.util.HashMap<>();

    static {
        for (String[] c : new String[][] { { "proc", "P" }, { "procedure", "P" }, { "view", "V" }, { "trigger", "TR" }, { "default", "D" },
                { "rule", "R" }, { "function", "SF" }, { "func", "SF" },
                { "service", "WS" } })
            CODE.put(c[0], c[1]);
    }

    /** sysstat2 bits: the lock schemes allpages, datapages and datarows, and a proxy table. */
    static final int ALLPAGES = 8192, DATAPAGES = 16384, DATAROWS = 32768, PROXY = 1024;

    /** The transactions a session has begun and not yet ended (begin tran nests). */
    private static final Map<Session, Integer> TRANCOUNT = Collections.synchronizedMap(new WeakHashMap<>());

    /** begin tran, commit, rollback: the session's statements on the embedded database make one transaction. */
    private void transaction(String word) throws SQLException {
        int count = TRANCOUNT.getOrDefault(_s, 0);
        if (word.equals("begin")) {
            _s.h2.setAutoCommit(false);
            TRANCOUNT.put(_s, count + 1);
            return;
        }
        if (count == 0)
            throw error("The " + word.toUpperCase() + " TRANSACTION request has no corresponding BEGIN TRANSACTION.", word.equals("commit") ? 3902 : 3903);
        if (word.equals("rollback"))
            _s.h2.rollback();
        TRANCOUNT.put(_s, word.equals("rollback") ? 0 : count - 1);
        if (TRANCOUNT.get(_s) == 0) {
            _s.h2.commit();
            _s.h2.setAutoCommit(true);
        }
    }

    /** @@trancount: the transactions the session has begun and not ended. */
    static int trancount(Session s) {
        return TRANCOUNT.getOrDefault(s, 0);
    }

    /** The error number of each session's last statement, @@error (0 when it ran). */
    private static final Map<Session, Integer> ERROR = Collections.synchronizedMap(new WeakHashMap<>());

    static void ran(Session s, SQLException e) {
        ERROR.put(s, e == null ? 0 : e.getErrorCode());
    }

    static int error(Session s) {
        return ERROR.getOrDefault(s, 0);
    }

    /** if condition statement [else statement]: the branch (a statement or a begin ... end block) the condition picks, then what follows. */
    private void ifElse() throws SQLException {
        List<String> cond = Dialect.split(_t.subList(1, _t.size())).get(0);
        int then = 1 + cond.size(), thenEnd = branchEnd(then);
        boolean otherwise = thenEnd < _t.size() && Dialect.lower(_t.get(thenEnd)).equals("else");
        int elseEnd = otherwise ? branchEnd(thenEnd + 1) : thenEnd;
        if (((Number) one("select case when " + Dialect.rewrite(cond, _s) + " then 1 else 0 end")).intValue() == 1)
            _st.runTokens(new ArrayList<>(_t.subList(then, thenEnd)));
        else if (otherwise)
            _st.runTokens(new ArrayList<>(_t.subList(thenEnd + 1, elseEnd)));
        if (elseEnd < _t.size())
            _st.runTokens(new ArrayList<>(_t.subList(elseEnd, _t.size())));
    }

    /** Where the branch from token i ends: after its block's end, or at its statement's else or the next statement. */
    private int branchEnd(int i) {
        boolean block = i < _t.size() && opens(i);
        int j = i;
        for (int depth = 0; j < _t.size(); j++) {
            String w = Dialect.lower(_t.get(j));
            depth += opens(j) || w.equals("case") ? 1 : w.equals("end") ? -1 : 0;
            if (block && depth == 0)
                return j + 1;
            if (!block && depth == 0 && w.equals("else"))
                break;
        }
        return block || j == i ? j : i + Dialect.split(_t.subList(i, j)).get(0).size();
    }

    /** Whether the token at i begins a block (begin, not begin tran). */
    private boolean opens(int i) {
        return Dialect.lower(_t.get(i)).equals("begin") && !(i + 1 < _t.size() && Dialect.lower(_t.get(i + 1)).startsWith("tran"));
    }

    /** The user a session acts as after setuser, in its current database. */
    private static final Map<Session, String> SETUSER = Collections.synchronizedMap(new WeakHashMap<>());

    private final StatementHandler _st;
    private final Session _s;
    private final List<String> _t;
    private int _i;

    private Catalog(StatementHandler st, List<String> t) {
        _st = st;
        _s = st.session();
        _t = t;
    }

    /** Runs the statement when it is one of these; false when it is not. */
    static boolean run(StatementHandler st, List<String> t) throws SQLException {
        Catalog c = new Catalog(st, t);
        String a = Dialect.lower(t.get(0)), b = t.size() > 1 ? Dialect.lower(t.get(1)) : "";
        if (a.equals("begin") && b.startsWith("tran") || a.equals("commit") || a.equals("rollback")) {
            c.transaction(a);
        } else if (a.equals("begin") && Dialect.lower(t.get(t.size() - 1)).equals("end")) {
            st.runTokens(new ArrayList<>(t.subList(1, t.size() - 1))); // a block: its statements
        } else if (a.equals("if")) {
            c.ifElse();
        } else if (a.equals("setuser")) {
            // a database owner acts as another user of the database; setuser alone turns back
            if (t.size() > 1)
                SETUSER.put(st.session(), Dialect.unquote(t.get(1)));
            else
                SETUSER.remove(st.session());
        } else if (ObjectProcs.javaClass(st, t)) {
            // the server's Java class information (sybase.aseutils.ClassInformation)
        } else if (a.equals("remove") && b.equals("java")) {
            c.removeJava();
        } else if (a.equals("transfer") && b.equals("table")) {
            c.transfer();
        } else if (a.equals("select") && c.partitionRows()) {
            // select ... from t (partition p): the rows of one partition
        } else if (a.equals("select") && c.intoExisting()) {
            // select ... into existing table t from ...
        } else if (a.equals("create") && ProxyTables.is(t))
            ProxyTables.create(st, t);
        else if (a.equals("create") && b.equals("table"))
            c.createTable();
        else if (a.equals("create") && (b.equals("index") || b.equals("unique") || b.equals("clustered") || b.equals("nonclustered")))
            c.createIndex();
        else if (a.equals("alter") && b.equals("table"))
            c.alterTable();
        else if (a.equals("drop") && b.equals("index"))
            c.dropIndex();
        else if (a.equals("create") && CODE.containsKey(b))
            c.createCode(CODE.get(b));
        else if (a.equals("drop") && CODE.containsKey(b))
            c.dropCode(CODE.get(b));
        else if (!(a.equals("dbcc") && c.dbcc()) && !((a.equals("update") || a.equals("delete")) && c.statistics()))
            return false;
        return true;
    }

    /** The built-in functions on objects, as subqueries over the current database's system tables; null for another name. */
    static String function(String name, List<String> a, Session s) {
        String id = a.isEmpty() ? null : Dialect.objectId("(" + a.get(0) + ")");
        switch (name) {
        case "object_attr":
            // dml_logging: sysstat3 1 full, 2 minimal, else the database's default, full
            return "(select case when bitand(sysstat3, 2) = 2 and bitand(sysstat3, 1) = 0 then 'minimal' else 'full' end from sysobjects"
                    + " where id = " + id + ")";
        case "index_colorder":
            // keys1 keeps a descending key's colid negative
            return a.size() < 3 ? null : "(select case when regexp_substr(i.keys1, '-?[0-9]+', 1, (" + a.get(2) + ")) like '-%' then 'DESC'"
                    + " else 'ASC' end from " + Dialect.dbOf(a.get(0)) + "sysindexes i where i.id = " + id + " and i.indid = (" + a.get(1) + "))";
        case "col_length":
            // a system table's columns are the embedded database's own
            return a.size() < 2 ? null : "coalesce((select c.length from syscolumns c where c.id = " + id + " and c.name = (" + a.get(1) + ")),"
                    + " (select case upper(data_type) when 'SMALLINT' then 2 when 'INTEGER' then 4 when 'TINYINT' then 1 when 'BIGINT' then 8"
                    + " else character_maximum_length end from information_schema.columns where table_schema = " + Dialect.literal(s.database())
                    + " and table_name = (" + a.get(0) + ") and column_name = (" + a.get(1) + ")))";
        case "object_name":
            // object_name(id [, dbid]) looks in the database of that id (see objectName)
            return a.isEmpty() ? null : "public.object_name(" + a.get(0) + ", " + (a.size() > 1 ? a.get(1)
                    : "(select dbid from master.sysdatabases where name = " + Dialect.literal(s.database()) + ")") + ")";
        case "col_name":
            return a.size() < 2 ? null : "public.col_name(" + a.get(0) + ", " + a.get(1) + ", " + (a.size() > 2 ? a.get(2)
                    : "(select dbid from master.sysdatabases where name = " + Dialect.literal(s.database()) + ")") + ")";
        case "datepart":
            // datepart(unit, date): the unit's short or full name
            if (a.size() < 2)
                return null;
            String unit = Dialect.lower(a.get(0));
            String[][] units = { { "yy", "yyyy", "year", "YEAR" }, { "mm", "m", "month", "MONTH" }, { "dd", "d", "day", "DAY" },
                    { "hh", "hour", "HOUR" }, { "mi", "n", "minute", "MINUTE" }, { "ss", "s", "second", "SECOND" },
                    { "ms", "millisecond", "MILLISECOND" }, { "qq", "q", "quarter", "QUARTER" }, { "wk", "ww", "week", "WEEK" },
                    { "dy", "y", "dayofyear", "DAY_OF_YEAR" }, { "dw", "weekday", "DAY_OF_WEEK" } };
            for (String[] u : units)
                if (Arrays.asList(u).contains(unit))
                    return "extract(" + u[u.length - 1] + " from " + a.get(1) + ")";
            return null;
        case "datalength":
            return a.isEmpty() ? null : "octet_length(" + a.get(0) + ")";
        case "get_xtypename":
            return a.isEmpty() ? null : "(select x.xtname from sysxtypes x where x.xtid = (" + a.get(0) + "))"; // a Java class's name
        default:
            return null;
        }
    }

    /** object_name(id, dbid): the name of the object in that database's sysobjects, or null. */
    public static String objectName(java.sql.Connection c, Integer id, Integer dbid) throws SQLException {
        return name(c, dbid, "select name from %s.sysobjects where id = ?", id);
    }

    /** col_name(id, colid, dbid): the name of the table's column in that database, or null. */
    public static String colName(java.sql.Connection c, Integer id, Integer colid, Integer dbid) throws SQLException {
        return name(c, dbid, "select name from %s.syscolumns where id = ? and colid = ?", id, colid);
    }

    private static String name(java.sql.Connection c, Integer dbid, String sql, Object... params) throws SQLException {
        String db = null;
        try (PreparedStatement ps = c.prepareStatement("select name from master.sysdatabases where dbid = ?")) {
            ps.setObject(1, dbid);
            try (ResultSet rs = ps.executeQuery()) {
                db = rs.next() ? rs.getString(1) : null;
            }
        }
        if (db == null)
            return null;
        try (PreparedStatement ps = c.prepareStatement(String.format(sql, "\"" + db + "\""))) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    // ---- names and lookups ----

    /** An object's name as written: [db.][owner.]name. */
    static final class Name {
        String db, owner, name;
    }

    private Name name(String db, String name) {
        Name n = new Name();
        n.db = db;
        n.name = name;
        return n;
    }

    /** Reads [db.][owner.]name at the current token. */
    private Name name() {
        List<String> parts = new ArrayList<>();
        parts.add(Dialect.bare(_t.get(_i++)));
        while (_i < _t.size() && _t.get(_i).equals(".")) {
            _i++;
            if (_i < _t.size() && !_t.get(_i).equals("."))
                parts.add(Dialect.bare(_t.get(_i++)));
            else
                parts.add("");
        }
        Name n = new Name();
        n.name = parts.get(parts.size() - 1);
        n.owner = parts.size() > 1 && !parts.get(parts.size() - 2).isEmpty() ? parts.get(parts.size() - 2) : null;
        n.db = parts.size() > 2 ? parts.get(parts.size() - 3) : _s.database();
        return n;
    }

    private boolean at(String word) {
        return _i < _t.size() && Dialect.lower(_t.get(_i)).equals(word);
    }

    private boolean take(String word) {
        if (!at(word))
            return false;
        _i++;
        return true;
    }

    /** The tokens of the parenthesised list at the current token, split at its commas. */
    private List<List<String>> list() throws SQLException {
        if (!at("("))
            throw error("Incorrect syntax near '" + (_i < _t.size() ? _t.get(_i) : "end of statement") + "'.", 102);
        int end = Dialect.close(_t, _i);
        List<List<String>> items = Dialect.items(_t.subList(_i + 1, end));
        _i = end + 1;
        return items;
    }

    /** Tokens of the statement as they are written in the batch (white space between them kept), else joined. */
    String raw(List<String> toks) {
        String text = _st.text();
        for (int start = text == null || toks.isEmpty() ? -1 : text.indexOf(toks.get(0)); start >= 0; start = text.indexOf(toks.get(0), start + 1)) {
            int pos = start;
            for (String tok : toks) {
                int at = text.indexOf(tok, pos);
                pos = at < 0 || !text.substring(pos, at).trim().isEmpty() ? -1 : at + tok.length();
                if (pos < 0)
                    break;
            }
            if (pos >= 0)
                return text.substring(start, pos);
        }
        return Dialect.join(toks);
    }

    ServerError error(String text, int number) {
        return new ServerError(text, "ZZZZZ", number, 16, _s.server.name, null);
    }

    static String q(String name) {
        return "\"" + Dialect.lower(name) + "\"";
    }

    /** A system table of the database. */
    static String sys(String db, String table) {
        return "\"" + db + "\"." + table;
    }

    private Object one(String sql, Object... params) throws SQLException {
        return _s.one(sql, params);
    }

    private int update(String sql, Object... params) throws SQLException {
        return update(_s, sql, params);
    }

    private void h2(String sql) throws SQLException {
        try (Statement st = _s.h2.createStatement()) {
            st.execute(sql);
        }
    }

    /** The embedded database's statement that makes the new object id; when it is refused, the object's row goes too. */
    private void h2(String db, int id, String sql) throws SQLException {
        try {
            h2(sql);
        } catch (SQLException e) {
            update("delete from " + sys(db, "sysobjects") + " where id = ?", id);
            throw e;
        }
    }

    /** The owner's uid in the database: the named user, else the login's user there. */
    private int uid(Name n) throws SQLException {
        if (n.owner == null && SETUSER.containsKey(_s))
            n.owner = SETUSER.get(_s);
        // Any session may use setuser in this stub, while the server allows it only to the
        // database owner or a system administrator.
        Object uid = n.owner == null ? one("select uid from " + sys(n.db, "sysusers") + " where suid = ?", _s.suid())
                : one("select uid from " + sys(n.db, "sysusers") + " where name = ?", n.owner);
        if (uid == null && n.owner != null)
            throw error("User '" + n.owner + "' does not exist in database '" + n.db + "'.", 15008);
        return uid == null ? 1 : ((Number) uid).intValue();
    }

    /** The id of the object, of one of the types, or null. */
    private Integer objectId(Name n, String... types) throws SQLException {
        String in = "'" + String.join("', '", types) + "'";
        Object id = n.owner == null
                ? one("select min(o.id) from " + sys(n.db, "sysobjects") + " o where o.name = ? and o.type in (" + in + ")", n.name)
                : one("select o.id from " + sys(n.db, "sysobjects") + " o, " + sys(n.db, "sysusers") + " u where o.uid = u.uid"
                        + " and o.name = ? and u.name = ? and o.type in (" + in + ")", n.name, n.owner);
        return id == null ? null : ((Number) id).intValue();
    }

    /** The id of the table, or error 208. */
    private int tableId(Name n) throws SQLException {
        Integer id = objectId(n, "U", "S");
        if (id == null)
            throw error(n.name + " not found. Specify owner.objectname or use sp_help to check whether the object exists"
                    + " (sp_help may produce lots of output).", 208);
        return id;
    }

    /** A new object or partition id. */
    private int newId(String db) throws SQLException {
        // A new id here is one more than the largest object or partition id, and never below 1000,
        // so ids follow one another in order, unlike the ids the server hands out.
        return ((Number) one("select greatest(coalesce(max(id), 0), (select coalesce(max(partitionid), 0) from " + sys(db, "syspartitions")
                + "), 999) + 1 from " + sys(db, "sysobjects"))).intValue();
    }

    /** A new object's row in sysobjects, or error 2714 when its owner holds one of that name. */
    private int newObject(Name n, String type, int sysstat2) throws SQLException {
        int uid = uid(n);
        if (one("select 1 from " + sys(n.db, "sysobjects") + " where name = ? and uid = ?", n.name, uid) != null)
            throw error("There is already an object named '" + n.name + "' in the database.", 2714);
        int id = newId(n.db);
        update("insert into " + sys(n.db, "sysobjects") + " (name, id, uid, type, userstat, sysstat, crdate, loginame, sysstat2)"
                + " values (?, ?, ?, ?, 0, ?, now(), ?, ?)", n.name, id, uid, type, type.equals("U") ? 3 : 0, _s.login(), sysstat2);
        return id;
    }

    /** The text of an object, 255 characters a row, as the server keeps it in syscomments. */
    void comments(String db, int id, int number, String text) throws SQLException {
        for (int i = 0, colid = 1; i < text.length(); i += 255, colid++)
            update("insert into " + sys(db, "syscomments") + " (id, number, colid, texttype, language, text, colid2, status)"
                    + " values (?, ?, ?, 0, 0, ?, 0, 0)", id, number, colid, text.substring(i, Math.min(text.length(), i + 255)));
    }

    private String table(String db, int id) throws SQLException {
        return "\"" + db + "\"." + q((String) one("select name from " + sys(db, "sysobjects") + " where id = ?", id));
    }

    /** The column ids of the named columns of the table, in order; error 207 for a name it lacks. */
    private List<Integer> colids(String db, int table, List<List<String>> names) throws SQLException {
        List<Integer> out = new ArrayList<>();
        for (List<String> c : names) {
            String col = Dialect.bare(c.get(0));
            Object colid = one("select colid from " + sys(db, "syscolumns") + " where id = ? and name = ?", table, col);
            if (colid == null)
                throw error("Invalid column name '" + col + "'.", 207);
            out.add(((Number) colid).intValue());
        }
        return out;
    }

    private String columnList(List<List<String>> names) {
        List<String> out = new ArrayList<>();
        for (List<String> c : names)
            out.add(q(Dialect.bare(c.get(0))));
        return String.join(", ", out);
    }

    private static String csv(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids)
            sb.append(sb.length() == 0 ? "" : ",").append(id);
        return sb.toString();
    }

    /** The table goes, with its rows in the system tables and the objects that belong to it: defaults, checks, keys, triggers. */
    static void forget(Session s, String db, int id) throws SQLException {
        String name = (String) s.one("select name from " + sys(db, "sysobjects") + " where id = ?", id);
        try (Statement st = s.h2.createStatement()) {
            st.execute("drop table if exists \"" + db + "\"." + q(name));
            st.execute("drop table if exists \"" + db + "\"." + q(name + "$transferred"));
        }
        String owned = "select constrid from " + sys(db, "sysconstraints") + " where tableid = ? union select cdefault from "
                + sys(db, "syscolumns") + " where id = ? union select computedcol from " + sys(db, "syscolumns") + " where id = ?"
                + " union select o.id from " + sys(db, "sysobjects") + " o, " + sys(db, "sysobjects") + " t where t.id = ? and o.type = 'TR'"
                + " and o.id in (t.deltrig, t.instrig, t.updtrig) union select conditionid from " + sys(db, "sysindexes") + " where id = ?";
        for (String t : new String[] { "syscomments", "sysprocedures", "sysdepends", "sysobjects", "sysconstraints where constrid" })
            update(s, "delete from " + sys(db, t.contains(" ") ? t : t + " where id") + " in (" + owned + ")", id, id, id, id, id);
        for (String t : new String[] { "sysreferences where tableid", "sysconstraints where tableid", "sysobjects where id",
                "syscolumns where id", "sysindexes where id", "syspartitions where id", "sysprotects where id", "syscomments where id", "sysdepends where id",
                "sysattributes where object" })
            update(s, "delete from " + sys(db, t) + " = ?", id);
    }

    /** A query's rows as a result of the statement. */
    static void result(StatementHandler st, String sql, Object... params) throws SQLException {
        PreparedStatement ps = st.prepare(sql);
        for (int i = 0; i < params.length; i++)
            ps.setObject(i + 1, params[i]);
        st.add(ps.executeQuery());
    }

    /** The rows of a query, each as its column values. */
    static List<Object[]> rows(Session s, String sql, Object... params) throws SQLException {
        List<Object[]> out = new ArrayList<>();
        try (PreparedStatement ps = s.h2.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Object[] row = new Object[rs.getMetaData().getColumnCount()];
                    for (int i = 0; i < row.length; i++)
                        row[i] = rs.getObject(i + 1);
                    out.add(row);
                }
            }
        }
        return out;
    }

    static int update(Session s, String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = s.h2.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            return ps.executeUpdate();
        }
    }

    // ---- data types ----

    /** A column's type: its base type's name and the system type row it is stored with. */
    private static final class Type {
        String base;
        int type, usertype, length;
        Integer prec, scale;
        boolean allowNulls;
        String h2;
    }

    private static final List<String> LENGTHS = Arrays.asList("char", "varchar", "nchar", "nvarchar", "unichar", "univarchar",
            "binary", "varbinary");

    /** Reads a data type at the current token: a system or user type, with (length) or (precision, scale). */
    private Type type(String db) throws SQLException {
        String name = Dialect.lower(Dialect.bare(_t.get(_i++)));
        if ((name.equals("double") && take("precision")) || (name.equals("unsigned") && _i < _t.size()))
            name = name.equals("double") ? "float" : "u" + Dialect.lower(_t.get(_i++)); // uint, usmallint, ubigint
        if (name.equals("integer"))
            name = "int"; // its synonym
        Type ty = new Type();
        try (PreparedStatement ps = _s.h2.prepareStatement("select t.type, t.usertype, t.length, t.prec, t.scale, t.allownulls,"
                + " (select min(b.name) from " + sys(db, "systypes") + " b where b.type = t.type and b.usertype < 100"
                + " and (b.usertype = t.usertype or t.usertype >= 100)) from " + sys(db, "systypes") + " t where t.name = ?")) {
            ps.setString(1, name);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next())
                    throw error("Can't find type '" + name + "'.", 2715);
                ty.type = rs.getInt(1);
                ty.usertype = rs.getInt(2);
                ty.length = rs.getInt(3);
                ty.prec = (Integer) rs.getObject(4);
                ty.scale = (Integer) rs.getObject(5);
                ty.allowNulls = rs.getBoolean(6);
                ty.base = rs.getString(7) == null ? name : rs.getString(7);
            }
        }
        if (at("(")) {
            List<List<String>> args = list();
            if (LENGTHS.contains(ty.base)) {
                ty.length = Integer.parseInt(args.get(0).get(0));
            } else {
                ty.prec = Integer.valueOf(args.get(0).get(0));
                ty.scale = args.size() > 1 ? Integer.valueOf(args.get(1).get(0)) : 0;
            }
        }
        if (ty.base.equals("numeric") || ty.base.equals("decimal"))
            ty.length = 1 + (int) Math.ceil(ty.prec * 0.4152);
        ty.h2 = h2Type(ty);
        return ty;
    }

    /**
     * sp_addtype name, 'physical type [(length) | (precision, scale)]', null | 'not null' | identity: a user type of
     * the current database, in systypes with the next usertype from 100 on.
     */
    static void addType(StatementHandler st, String name, String physical, String nulls) throws SQLException {
        Catalog c = new Catalog(st, Dialect.tokens(physical));
        String db = c._s.database();
        if (c.one("select 1 from " + sys(db, "systypes") + " where name = ?", name) != null)
            throw c.error("A type with the specified name already exists.", 17241);
        Type ty = c.type(db);
        if (ty.usertype >= 100)
            throw c.error("Physical datatype does not exist.", 17242);
        String n = nulls == null ? "" : Dialect.lower(nulls.trim());
        c.update("insert into " + sys(db, "systypes") + " (uid, usertype, variable, allownulls, type, length, name, prec, scale, tdefault,"
                + " domain, ident, hierarchy, accessrule) select ?, greatest(coalesce(max(usertype), 99), 99) + 1, ?, ?, ?, ?, ?, ?, ?, 0, 0, ?, 0, 0"
                + " from " + sys(db, "systypes"), c.uid(c.name(db, null)), LENGTHS.contains(ty.base) && ty.base.startsWith("var"),
                n.equals("null") || n.isEmpty() && ty.allowNulls, ty.type, ty.length, name, ty.prec, ty.scale, n.equals("identity") ? 1 : 0);
        c._s.message(st, "Type added.", "sp_addtype");
    }

    private static String h2Type(Type ty) {
        switch (ty.base) {
        case "char":
        case "nchar":
        case "unichar":
            return "char(" + ty.length + ")";
        case "varchar":
        case "nvarchar":
        case "univarchar":
        case "sysname":
        case "longsysname":
            return "varchar(" + ty.length + ")";
        case "binary":
            return "binary(" + ty.length + ")";
        case "varbinary":
        case "timestamp":
            return "varbinary(" + ty.length + ")";
        case "text":
        case "unitext":
            return "clob";
        case "image":
            return "blob";
        case "bit":
        case "tinyint":
            return "smallint";
        case "usmallint":
            return "int";
        case "uint":
            return "bigint";
        case "ubigint":
            return "numeric(20)";
        case "numeric":
        case "decimal":
            return "numeric(" + ty.prec + ", " + ty.scale + ")";
        case "money":
            return "numeric(19, 4)";
        case "smallmoney":
            return "numeric(10, 4)";
        case "float":
            return "double";
        case "datetime":
        case "smalldatetime":
        case "bigdatetime":
            return "timestamp";
        case "bigtime":
            return "time";
        default:
            return ty.base; // int, smallint, bigint, real, date, time
        }
    }

    // ---- tables ----

    /** A column definition: name type [default x] [identity | null | not null] [column constraints], or name as expr. */
    private final class Column {
        String name, h2;
        Type type;
        boolean nulls, identity;
        List<String> dflt, computed;
        boolean materialized;
        final List<List<String>> constraints = new ArrayList<>();

        /** Reads the definition with a parser of its own tokens. */
        Column(String db, Catalog p) throws SQLException {
            name = Dialect.bare(p._t.get(p._i++));
            if (p.take("as") || p.take("compute")) {
                int start = p._i;
                while (p._i < p._t.size() && !p.at("materialized") && !p.at("not"))
                    p._i++;
                computed = new ArrayList<>(p._t.subList(start, p._i));
                materialized = p.take("materialized");
                h2 = q(name) + " generated always as (" + Dialect.rewrite(computed, _s) + ")";
                return;
            }
            type = p.type(db);
            nulls = type.allowNulls;
            while (p._i < p._t.size()) {
                if (p.take("default")) {
                    int start = p._i;
                    while (p._i < p._t.size() && !Arrays.asList("null", "not", "identity", "constraint", "primary", "unique",
                            "references", "check").contains(Dialect.lower(p._t.get(p._i))))
                        p._i++;
                    dflt = new ArrayList<>(p._t.subList(start, p._i));
                } else if (p.take("identity")) {
                    identity = true;
                    nulls = false;
                } else if (p.take("null")) {
                    nulls = true;
                } else if (p.take("not")) {
                    p.take("null");
                    nulls = false;
                } else {
                    // a column constraint, which names this column
                    List<String> c = new ArrayList<>();
                    if (p.at("constraint")) {
                        c.add(p._t.get(p._i++));
                        c.add(p._t.get(p._i++));
                    }
                    while (p._i < p._t.size() && !p.at("constraint"))
                        c.add(p._t.get(p._i++));
                    constraints.add(c);
                }
            }
            h2 = q(name) + " " + type.h2 + (dflt != null ? " default " + Dialect.rewrite(dflt, _s) : "")
                    + (identity ? " generated by default as identity" : "") + (nulls ? " null" : " not null");
        }
    }

    /** Rows for a new column: syscolumns, and its inline default as an object of its own. */
    private void addColumn(String db, int table, String tableName, Column c, int colid) throws SQLException {
        int status = (c.nulls ? 8 : 0) | (c.identity ? 128 : 0);
        Integer computed = null;
        if (c.computed != null) {
            computed = newId(db);
            update("insert into " + sys(db, "sysobjects") + " (name, id, uid, type, userstat, sysstat, crdate, loginame, sysstat2)"
                    + " values (?, ?, 1, 'C', 0, 0, now(), ?, 0)", tableName + "_" + c.name + "_" + computed, computed, _s.login());
            comments(db, computed, 0, "AS " + raw(c.computed) + (c.materialized ? " MATERIALIZED" : ""));
        }
        int cdefault = 0;
        if (c.dflt != null) {
            cdefault = newId(db);
            update("insert into " + sys(db, "sysobjects") + " (name, id, uid, type, userstat, sysstat, crdate, loginame, sysstat2)"
                    + " values (?, ?, 1, 'D', 0, 6, now(), ?, 0)", tableName + "_" + c.name + "_" + cdefault, cdefault, _s.login());
            comments(db, cdefault, 0, "DEFAULT  " + raw(c.dflt));
        }
        Type ty = c.type;
        update("insert into " + sys(db, "syscolumns") + " (id, number, colid, status, type, length, usertype, cdefault, domain,"
                + " name, prec, scale, computedcol, status2, status3, accessrule) values (?, 0, ?, ?, ?, ?, ?, ?, 0, ?, ?, ?, ?, 0, 0, 0)",
                table, colid, status, ty == null ? 56 : ty.type, ty == null ? 4 : ty.length, ty == null ? 7 : ty.usertype, cdefault,
                c.name, ty == null ? null : ty.prec, ty == null ? null : ty.scale, computed);
        if (ty != null && ty.usertype >= 100 && c.dflt == null)
            ObjectProcs.bindType(_st, table, colid);
    }

    /** create table [db.][owner.]name (column and table constraint definitions) [lock scheme] [partition by ...] (see partition) */
    private void createTable() throws SQLException {
        _i = 2;
        Name n = name();
        List<List<String>> defs = list();
        int lock = ALLPAGES;
        if (take("lock"))
            lock = take("datarows") ? DATAROWS : take("datapages") ? DATAPAGES : ALLPAGES;
        List<Column> columns = new ArrayList<>();
        List<List<String>> constraints = new ArrayList<>();
        for (List<String> d : defs) {
            String first = Dialect.lower(d.get(0));
            if (Arrays.asList("constraint", "primary", "unique", "foreign", "check").contains(first))
                constraints.add(d);
            else
                columns.add(new Column(n.db, new Catalog(_st, d)));
        }
        List<String> h2cols = new ArrayList<>();
        for (Column c : columns) {
            if (h2cols.stream().anyMatch(x -> x.startsWith(q(c.name) + " ")))
                throw error("Column names in each table must be unique. Column name '" + c.name + "' in table '" + n.name
                        + "' is specified more than once.", 2705);
            h2cols.add(c.h2);
        }
        int id = newObject(n, "U", lock);
        // refused, it leaves nothing behind, and takes nothing of another table of the name in the embedded database
        h2(n.db, id, "create " + (_linked != null ? "linked table \"" + n.db + "\"." + q(n.name) + "(" + _linked + ")"
                : "table \"" + n.db + "\"." + q(n.name) + " (" + String.join(", ", h2cols) + ")"));
        try {
            tableRows(n, id, columns, constraints, lock);
            if (at("partition"))
                partition(n, id, Dialect.lower(_t.get(_i++)));
        } catch (SQLException e) {
            forget(_s, n.db, id); // a table that is not made whole is not kept
            throw e;
        }
        _st.add(0);
    }

    /** The source of a proxy table's H2 linked table (see ProxyTables), null for a table of its own rows. */
    private String _linked;

    /**
     * A proxy table (see ProxyTables): create table t (columns) makes it, its rows those of the H2 table the linked
     * table's source names; its row is marked a proxy and its location kept in sysattributes (class 9, OD).
     */
    static void createLinked(StatementHandler st, List<String> createTable, String source, String location, String kind) throws SQLException {
        Catalog c = new Catalog(st, createTable);
        c._linked = source;
        c.createTable();
        c._i = 2;
        Name n = c.name();
        int id = c.objectId(n, "U");
        c.update("update " + sys(n.db, "sysobjects") + " set sysstat2 = bitor(sysstat2, 1024) where id = ?", id);
        c.update("insert into " + sys(n.db, "sysattributes") + " (class, attribute, object_type, object, object_info1, object_info2,"
                + " object_cinfo, char_value) select 9, 1, 'OD', id, uid, (select number from master.spt_values where type = 'Y' and name = ?),"
                + " name, ? from " + sys(n.db, "sysobjects") + " where id = ?", kind, location, id);
    }

    private void tableRows(Name n, int id, List<Column> columns, List<List<String>> constraints, int lock) throws SQLException {
        for (int i = 0; i < columns.size(); i++)
            addColumn(n.db, id, n.name, columns.get(i), i + 1);
        update("insert into " + sys(n.db, "sysindexes") + " (name, id, indid, status, status2, keycnt, crdate, status3, segment,"
                + " partitiontype, conditionid) values (?, ?, 0, 0, 0, 0, now(), 0, 1, 3, 0)", n.name, id);
        int partition = newId(n.db);
        update("insert into " + sys(n.db, "syspartitions") + " (name, indid, id, partitionid, segment, status, data_partitionid, crdate)"
                + " values (?, 0, ?, ?, 1, 0, ?, now())", n.name + "_" + partition, id, partition, partition);
        for (Column c : columns)
            for (List<String> con : c.constraints) {
                List<String> d = new ArrayList<>(con);
                // a column's constraint names the column: check (expr), primary key, unique, references t (c)
                int at = Dialect.lower(d.get(0)).equals("constraint") ? 2 : 0;
                String kind = Dialect.lower(d.get(at));
                if (kind.equals("references")) {
                    d.addAll(at, Arrays.asList("foreign", "key", "(", c.name, ")"));
                } else if (!kind.equals("check")) {
                    int k = at + (kind.equals("primary") ? 2 : 1);
                    while (k < d.size() && (Dialect.lower(d.get(k)).equals("clustered") || Dialect.lower(d.get(k)).equals("nonclustered")))
                        k++;
                    d.addAll(k, Arrays.asList("(", c.name, ")"));
                }
                new Catalog(_st, d).addConstraint(n, id, lock);
            }
        for (List<String> con : constraints)
            new Catalog(_st, con).addConstraint(n, id, lock);
    }

    /** [constraint name] primary key | unique [clustered | nonclustered] (columns) | foreign key (columns) references t [(columns)] | check (expr) */
    private void addConstraint(Name table, int tableId, int lock) throws SQLException {
        String name = take("constraint") ? Dialect.bare(_t.get(_i++)) : null;
        String db = table.db;
        String h2table = "\"" + db + "\"." + q(table.name);
        if (take("primary") || at("unique")) {
            boolean primary = !take("unique");
            take("key");
            boolean clustered = primary && lock == ALLPAGES;
            if (take("clustered"))
                clustered = true;
            else if (take("nonclustered"))
                clustered = false;
            List<List<String>> cols = list();
            List<Integer> ids = colids(db, tableId, cols);
            if (name == null)
                name = table.name + "_" + newId(db);
            if (primary && one("select 1 from " + sys(db, "sysindexes") + " where id = ? and bitand(status, 2048) = 2048", tableId) != null)
                throw error("Only one PRIMARY KEY constraint is allowed on table '" + table.name + "'.", 1920);
            h2("alter table " + h2table + " add constraint " + q(name) + (primary ? " primary key (" : " unique (") + columnList(cols) + ")");
            addIndex(db, tableId, name, ids, (primary ? 2048 : 4096) | 2, 2, clustered, lock);
        } else if (take("foreign")) {
            take("key");
            List<List<String>> cols = list();
            take("references");
            Name ref = name();
            int refId = tableId(ref);
            List<List<String>> refCols = at("(") ? list() : null;
            List<Integer> ids = colids(db, tableId, cols);
            List<Integer> refIds;
            Object indid;
            if (refCols == null) {
                indid = one("select indid from " + sys(ref.db, "sysindexes") + " where id = ? and bitand(status, 2048) = 2048", refId);
                String keys = (String) one("select keys1 from " + sys(ref.db, "sysindexes") + " where id = ? and indid = ?", refId, indid);
                refIds = new ArrayList<>();
                for (String k : keys == null ? new String[0] : keys.split(","))
                    refIds.add(Integer.valueOf(k));
            } else {
                refIds = colids(ref.db, refId, refCols);
                indid = one("select min(indid) from " + sys(ref.db, "sysindexes") + " where id = ? and bitand(status, 2) = 2 and keys1 = ?",
                        refId, csv(refIds));
            }
            if (indid == null || refIds.size() != ids.size())
                throw error("There are no primary or candidate keys in the referenced table '" + ref.name
                        + "' that match the referencing column list in the foreign key.", 1776);
            List<String> refNames = new ArrayList<>();
            for (Integer c : refIds)
                refNames.add(q((String) one("select name from " + sys(ref.db, "syscolumns") + " where id = ? and colid = ?", refId, c)));
            Name cn = new Name();
            cn.db = db;
            cn.owner = table.owner;
            cn.name = name == null ? table.name + "_" + newId(db) : name;
            int id = newObject(cn, "RI", 0);
            String cname = cn.name;
            h2(db, id, "alter table " + h2table + " add constraint " + q(cname) + " foreign key (" + columnList(cols) + ") references \""
                    + ref.db + "\"." + q(ref.name) + " (" + String.join(", ", refNames) + ")");
            StringBuilder cols1 = new StringBuilder(), vals = new StringBuilder();
            List<Object> params = new ArrayList<>(Arrays.asList(indid, id, tableId, refId, ids.size(), ref.db.equals(db) ? null : ref.db,
                one("select dbid from master.sysdatabases where name = ?", ref.db), one("select dbid from master.sysdatabases where name = ?", db)));
            for (int k = 0; k < ids.size(); k++) {
                cols1.append(", fokey").append(k + 1).append(", refkey").append(k + 1);
                vals.append(", ?, ?");
                params.add(ids.get(k));
                params.add(refIds.get(k));
            }
            update("insert into " + sys(db, "sysreferences") + " (indexid, constrid, tableid, reftabid, keycnt, pmrydbname, pmrydbid, frgndbid"
                    + cols1 + ") values (?, ?, ?, ?, ?, ?, ?, ?" + vals + ")", params.toArray());
            update("insert into " + sys(db, "sysconstraints") + " (colid, constrid, tableid, error, status, spare2) values (0, ?, ?, 0, 64, 0)",
                    id, tableId);
        } else if (take("check")) {
            List<String> expr = new ArrayList<>(_t.subList(_i, _t.size()));
            Name cn = new Name();
            cn.db = db;
            cn.owner = table.owner;
            cn.name = name == null ? table.name + "_" + newId(db) : name;
            int id = newObject(cn, "R", 0);
            h2(db, id, "alter table " + h2table + " add constraint " + q(cn.name) + " check " + Dialect.rewrite(expr, _s));
            update("insert into " + sys(db, "sysconstraints") + " (colid, constrid, tableid, error, status, spare2) values (0, ?, ?, 0, 128, 0)",
                    id, tableId);
            update("insert into " + sys(db, "sysprocedures") + " (type, id, sequence, number, status) values (1, ?, 0, 0, 4096)", id);
            comments(db, id, 0, "CONSTRAINT " + cn.name + " CHECK " + raw(expr));
        } else {
            throw error("Incorrect syntax near '" + _t.get(_i) + "'.", 102);
        }
    }

    /**
     * A new index's row in sysindexes: a clustered one of an allpages-locked table is index 1 and holds the table's
     * rows, which index 0 held until then; others take the next free index id, and count the row id among their keys.
     */
    private int addIndex(String db, int table, String name, List<Integer> keys, int status, int status2, boolean clustered, int lock)
            throws SQLException {
        if (one("select 1 from " + sys(db, "sysindexes") + " where id = ? and name = ? and indid > 0", table, name) != null)
            throw error("There is already an index on table '" + one("select name from " + sys(db, "sysobjects") + " where id = ?", table)
                    + "' named '" + name + "'.", 1913);
        if (clustered && one("select 1 from " + sys(db, "sysindexes") + " where id = ? and bitand(status, 16) = 16", table) != null)
            throw error("Cannot create more than one clustered index on table.", 1902);
        int indid;
        if (clustered && lock == ALLPAGES) {
            indid = 1; // the data rows move to the index's leaf level
            update("update " + sys(db, "sysindexes") + " set indid = 1, name = ? where id = ? and indid = 0", name, table);
            update("update " + sys(db, "syspartitions") + " set indid = 1, cdataptnname = name where id = ? and indid = 0", table);
            update("update " + sys(db, "sysindexes") + " set status = ?, status2 = ?, keycnt = ?, keys1 = ? where id = ? and indid = 1",
                    status | 16, status2, keys.size(), csv(keys), table);
        } else {
            indid = ((Number) one("select greatest(coalesce(max(indid), 1), 1) + 1 from " + sys(db, "sysindexes") + " where id = ? and indid < 255",
                    table)).intValue();
            update("insert into " + sys(db, "sysindexes") + " (name, id, indid, status, status2, keycnt, keys1, crdate, status3, segment,"
                    + " partitiontype, conditionid) values (?, ?, ?, ?, ?, ?, ?, now(), 0, 1, 3, 0)", name, table, indid,
                    status | (clustered ? 16 : 0), status2, keys.size() + 1, csv(keys)); // the keys and the row id
            int partition = newId(db);
            update("insert into " + sys(db, "syspartitions") + " (name, indid, id, partitionid, segment, status, data_partitionid, crdate)"
                    + " values (?, ?, ?, ?, 1, 0, 0, now())", name + "_" + partition, indid, table, partition);
        }
        return indid;
    }

    /** An index's rows go; when it held the data rows (index 1), the table's row 0 holds them again. */
    private void dropIndexRows(String db, int table, int indid) throws SQLException {
        if (indid != 1) {
            update("delete from " + sys(db, "sysindexes") + " where id = ? and indid = ?", table, indid);
            update("delete from " + sys(db, "syspartitions") + " where id = ? and indid = ?", table, indid);
            return;
        }
        update("update " + sys(db, "sysindexes") + " set indid = 0, name = (select name from " + sys(db, "sysobjects") + " where id = ?),"
                + " status = 0, status2 = 0, keycnt = 0, keys1 = null where id = ? and indid = 1", table, table);
        update("update " + sys(db, "syspartitions") + " set indid = 0, cdataptnname = null where id = ? and indid = 1", table);
    }

    /** create [unique] [clustered | nonclustered] index name on table (columns [asc | desc], ...) [with ...] [on segment] */
    private void createIndex() throws SQLException {
        _i = 1;
        boolean unique = take("unique");
        boolean clustered = take("clustered");
        take("nonclustered");
        take("index");
        String name = Dialect.bare(_t.get(_i++));
        take("on");
        Name n = name();
        int table = tableId(n);
        List<List<String>> cols = list();
        List<List<String>> keyNames = new ArrayList<>();
        List<String> h2keys = new ArrayList<>();
        for (List<String> c : cols) {
            keyNames.add(c.subList(0, 1));
            boolean desc = Dialect.lower(c.get(c.size() - 1)).equals("desc");
            h2keys.add(q(Dialect.bare(c.get(0))) + (desc ? " desc" : ""));
        }
        List<Integer> ids = colids(n.db, table, keyNames);
        for (int k = 0; k < ids.size(); k++)
            if (h2keys.get(k).endsWith(" desc"))
                ids.set(k, -ids.get(k)); // kept negative: a descending key
        int lock = ((Number) one("select bitand(sysstat2, 57344) from " + sys(n.db, "sysobjects") + " where id = ?", table)).intValue();
        addIndex(n.db, table, name, ids, unique ? 2 : 0, 0, clustered, lock == 0 ? ALLPAGES : lock);
        h2("create " + (unique ? "unique " : "") + "index " + q(table + "_" + name) + " on " + table(n.db, table) + " (" + String.join(", ", h2keys) + ")");
        _st.add(0);
    }

    /** drop index table.index [, table.index ...] */
    private void dropIndex() throws SQLException {
        _i = 2;
        while (_i < _t.size()) {
            Name n = name(); // [[db.]owner.]table.index: the table is the owner's place
            Name table = new Name();
            table.name = n.owner;
            table.db = n.db;
            int id = tableId(table);
            Object indid = one("select indid from " + sys(n.db, "sysindexes") + " where id = ? and name = ? and indid between 1 and 254",
                    id, n.name);
            if (indid == null)
                throw error("Cannot drop the index '" + table.name + "." + n.name + "', because it doesn't exist in the system catalogs.", 3703);
            if (one("select 1 from " + sys(n.db, "sysindexes") + " where id = ? and indid = ? and bitand(status2, 2) = 2", id, indid) != null)
                throw error("Cannot drop index '" + n.name + "' because it is used to enforce a constraint. Use ALTER TABLE ... DROP CONSTRAINT.",
                        3712);
            h2("drop index if exists \"" + n.db + "\"." + q(id + "_" + n.name));
            dropIndexRows(n.db, id, ((Number) indid).intValue());
            take(",");
        }
        _st.add(0);
    }

    /**
     * alter table name add column definitions | add [constraint name] ... | drop constraint name | lock scheme;
     * a new column allows nulls or has a default.
     */
    private void alterTable() throws SQLException {
        _i = 2;
        Name n = name();
        int id = tableId(n);
        int lock = ((Number) one("select bitand(sysstat2, 57344) from " + sys(n.db, "sysobjects") + " where id = ?", id)).intValue();
        if (at("add") && _t.size() > _i + 1 && Dialect.lower(_t.get(_i + 1)).equals("partition")) {
            _i += 2;
            partition(n, id, "add");
        } else if (at("partition") || at("unpartition")) {
            partition(n, id, Dialect.lower(_t.get(_i++)));
        } else if (take("add")) {
            for (List<String> d : Dialect.items(_t.subList(_i, _t.size()))) {
                String first = Dialect.lower(d.get(0));
                if (Arrays.asList("constraint", "primary", "unique", "foreign", "check").contains(first)) {
                    new Catalog(_st, d).addConstraint(n, id, lock == 0 ? ALLPAGES : lock);
                    continue;
                }
                Column c = new Column(n.db, new Catalog(_st, d));
                if (one("select 1 from " + sys(n.db, "syscolumns") + " where id = ? and name = ?", id, c.name) != null)
                    throw error("Column names in each table must be unique. Column name '" + c.name + "' in table '" + n.name
                            + "' is specified more than once.", 2705);
                if (!c.nulls && c.dflt == null && !c.identity && c.computed == null)
                    throw error("ALTER TABLE only allows columns to be added which can contain nulls or have a default."
                            + " Column '" + c.name + "' cannot be added to table '" + n.name + "'.", 4997);
                h2("alter table " + table(n.db, id) + " add column " + c.h2);
                int colid = ((Number) one("select coalesce(max(colid), 0) + 1 from " + sys(n.db, "syscolumns") + " where id = ?", id)).intValue();
                addColumn(n.db, id, n.name, c, colid);
            }
        } else if (take("drop")) {
            if (take("partition"))
                dropPartition(n, id, Dialect.bare(_t.get(_i)));
            else if (take("constraint"))
                dropConstraint(n, id, Dialect.bare(_t.get(_i)));
            else
                for (List<String> c : Dialect.items(_t.subList(_i, _t.size())))
                    dropColumn(n, id, Dialect.bare(c.get(c.size() - 1)));
        } else if (take("modify")) {
            Column c = new Column(n.db, new Catalog(_st, new ArrayList<>(_t.subList(_i, _t.size()))));
            Object colid = one("select colid from " + sys(n.db, "syscolumns") + " where id = ? and name = ?", id, c.name);
            if (colid == null)
                throw error("Invalid column name '" + c.name + "'.", 207);
            if (c.type != null) {
                String h2table = table(n.db, id);
                h2("alter table " + h2table + " alter column " + q(c.name) + " set data type " + c.type.h2);
                h2("alter table " + h2table + " alter column " + q(c.name) + (c.nulls ? " set null" : " set not null"));
                update("update " + sys(n.db, "syscolumns") + " set type = ?, length = ?, usertype = ?, prec = ?, scale = ?,"
                        + " status = bitand(status, cast(? as int)) + ? where id = ? and colid = ?", c.type.type, c.type.length,
                        c.type.usertype, c.type.prec, c.type.scale, ~8, c.nulls ? 8 : 0, id, colid);
            }
        } else if (at("enable") || at("disable")) {
            // alter table t enable | disable trigger [name]: sysstat2 keeps the events whose trigger is off
            boolean enable = take("enable");
            take("disable");
            take("trigger");
            Integer trigger = _i < _t.size() ? objectId(new Catalog(_st, _t.subList(_i, _t.size())).name(), "TR") : null;
            if (_i < _t.size() && trigger == null)
                throw error("Trigger '" + Dialect.bare(_t.get(_t.size() - 1)) + "' does not exist.", 17950);
            for (String[] e : new String[][] { { "instrig", "1048576" }, { "deltrig", "2097152" }, { "updtrig", "4194304" } })
                update("update " + sys(n.db, "sysobjects") + " set sysstat2 = case when ? then bitand(sysstat2, cast(? as int))"
                        + " else bitor(sysstat2, cast(? as int)) end where id = ? and " + e[0] + " <> 0 and (? is null or " + e[0] + " = ?)",
                        enable, ~Integer.parseInt(e[1]), Integer.parseInt(e[1]), id, trigger, trigger);
        } else if (at("set") && _t.size() > _i + 1 && Dialect.lower(_t.get(_i + 1)).equals("transfer")) {
            // alter table t set transfer table on | off: sysstat3 32768 marks a table whose changes transfer table sends
            boolean on = Dialect.lower(_t.get(_t.size() - 1)).equals("on");
            update("update " + sys(n.db, "sysobjects") + " set sysstat3 = case when ? then bitor(coalesce(sysstat3, 0), 32768)"
                    + " else bitand(coalesce(sysstat3, 0), cast(? as int)) end where id = ?", on, ~32768, id);
        } else if (take("set")) {
            take("dml_logging");
            take("=");
            int bits = take("full") ? 1 : take("minimal") ? 2 : 0;
            update("update " + sys(n.db, "sysobjects") + " set sysstat3 = bitand(coalesce(sysstat3, 0), cast(? as int)) + ? where id = ?", ~3, bits, id);
        } else if (take("lock")) {
            int scheme = take("datarows") ? DATAROWS : take("datapages") ? DATAPAGES : ALLPAGES;
            update("update " + sys(n.db, "sysobjects") + " set sysstat2 = bitand(sysstat2, cast(? as int)) + ? where id = ?", ~57344, scheme, id);
        } else {
            throw error("Incorrect syntax near '" + (_i < _t.size() ? _t.get(_i) : "end of statement") + "'.", 102);
        }
        _st.add(0);
    }

    /**
     * update [index | all | table] statistics table [index | (columns)] [partition p] [using n values] [with ...] and
     * delete [shared] statistics table [partition p] [(columns)]: the column sets' densities and histograms are
     * gathered from the table's rows into sysstatistics, and the counts of the table and its indexes into systabstats.
     */
    private boolean statistics() throws SQLException {
        _i = 1;
        String kind = at("statistics") ? "" : Dialect.lower(_t.get(_i++));
        if (!take("statistics"))
            return false;
        Name n = name();
        int id = tableId(n);
        String db = n.db;
        String index = null;
        List<List<String>> cols = null;
        Object partition = null;
        int steps = 20;
        while (_i < _t.size()) {
            if (take("partition")) {
                String p = Dialect.bare(_t.get(_i++));
                partition = one("select partitionid from " + sys(db, "syspartitions") + " where id = ? and (name = ? or cdataptnname = ?)", id, p, p);
                if (partition == null)
                    throw error("Partition '" + p + "' does not exist on table '" + n.name + "'.", 11301);
            } else if (at("(")) {
                cols = list();
            } else if (take("using")) {
                steps = Integer.parseInt(_t.get(_i++));
            } else if (at("with") || at(",") || at("=") || at("values") || at("percent") || _t.get(_i).matches("\\d+")) {
                _i++;
            } else {
                index = Dialect.bare(_t.get(_i++));
            }
        }
        if (_t.get(0).equalsIgnoreCase("delete")) {
            List<Integer> colids = cols == null ? null : colids(db, id, cols.subList(0, 1));
            for (Object[] r : rows(_s, "select colidarray, partitionid from " + sys(db, "sysstatistics") + " where id = ?", id))
                if ((colids == null || ((byte[]) r[0]).length >= 2 && ((((byte[]) r[0])[0] & 255) << 8 | (((byte[]) r[0])[1] & 255)) == colids.get(0))
                        && (partition == null || partition.equals(r[1])))
                    update("delete from " + sys(db, "sysstatistics") + " where id = ? and colidarray = ?", id, r[0]);
            _st.add(0);
            return true;
        }
        // the column sets: the named columns, an index's keys, every index's keys, or every column; each with its prefixes
        List<List<Integer>> sets = new ArrayList<>();
        List<Object[]> indexes = rows(_s, "select name, keys1 from " + sys(db, "sysindexes") + " where id = ? and indid between 1 and 254"
                + " and keys1 is not null", id);
        List<List<Integer>> keys = new ArrayList<>();
        if (cols != null) {
            keys.add(colids(db, id, cols));
        } else {
            for (Object[] ix : indexes) {
                if (index != null && !index.equals(ix[0]))
                    continue;
                List<Integer> k = new ArrayList<>();
                for (String c : ((String) ix[1]).split(","))
                    k.add(Math.abs(Integer.parseInt(c)));
                keys.add(k);
            }
            if (index != null && keys.isEmpty())
                throw error("Index '" + index + "' does not exist on table '" + n.name + "'.", 11302);
        }
        for (List<Integer> k : keys)
            for (int j = 1; j <= k.size(); j++)
                if (!sets.contains(k.subList(0, j)))
                    sets.add(new ArrayList<>(k.subList(0, j)));
        if (kind.equals("all") || kind.equals("index"))
            for (Object[] c : rows(_s, "select colid from " + sys(db, "syscolumns") + " where id = ? order by colid", id)) {
                List<Integer> one = Arrays.asList(((Number) c[0]).intValue());
                boolean inIndex = keys.stream().anyMatch(k -> k.contains(one.get(0)));
                if (!sets.contains(one) && (kind.equals("all") || inIndex))
                    sets.add(one);
            }
        if (kind.equals("table"))
            sets.clear();
        String h2table = table(db, id);
        Object dataPartition = partition != null ? partition
                : one("select min(partitionid) from " + sys(db, "syspartitions") + " where id = ? and indid < 2", id);
        long rowCount = ((Number) one("select count(*) from " + h2table)).longValue();
        for (List<Integer> set : sets) {
            List<String> names = new ArrayList<>();
            byte[] colidarray = new byte[set.size() * 2];
            for (int j = 0; j < set.size(); j++) {
                names.add(q((String) one("select name from " + sys(db, "syscolumns") + " where id = ? and colid = ?", id, set.get(j))));
                colidarray[2 * j] = (byte) (set.get(j) >> 8);
                colidarray[2 * j + 1] = (byte) (int) set.get(j);
            }
            update("delete from " + sys(db, "sysstatistics") + " where id = ? and colidarray = ?", id, colidarray);
            long distinct = ((Number) one("select count(*) from (select distinct " + String.join(", ", names) + " from " + h2table + ")")).longValue();
            update("insert into " + sys(db, "sysstatistics") + " (statid, id, sequence, moddate, formatid, usedcount, colidarray, partitionid, c0, c1)"
                    + " values (0, ?, 1, now(), 100, 0, ?, ?, ?, ?)", id, colidarray, dataPartition, bytes(rowCount), bytes(distinct));
            if (set.size() == 1) {
                // the histogram: the values at each step of the sorted column, eight cells at most
                List<Object[]> values = rows(_s, "select " + names.get(0) + " from " + h2table + " where " + names.get(0) + " is not null order by 1");
                List<byte[]> cells = new ArrayList<>();
                // This stub keeps at most eight histogram cells, whatever the using n values
                // clause asks for. The server builds its histogram with the requested number of
                // steps, 20 when none is given.
                int cellCount = Math.min(Math.min(steps, 8), values.size());
                for (int j = 0; j < cellCount; j++)
                    cells.add(String.valueOf(values.get(cellCount == 1 ? 0 : (int) ((long) j * (values.size() - 1) / (cellCount - 1)))[0])
                            .getBytes(java.nio.charset.StandardCharsets.UTF_8));
                StringBuilder c = new StringBuilder(), v = new StringBuilder();
                for (int j = 0; j < cells.size(); j++) {
                    c.append(", c").append(j);
                    v.append(", ?");
                }
                List<Object> params = new ArrayList<>(Arrays.asList(id, colidarray, dataPartition));
                params.addAll(cells);
                update("insert into " + sys(db, "sysstatistics") + " (statid, id, sequence, moddate, formatid, usedcount, colidarray, partitionid" + c
                        + ") values (0, ?, 2, now(), 104, 0, ?, ?" + v + ")", params.toArray());
            }
        }
        update("delete from " + sys(db, "systabstats") + " where id = ?", id);
        // This stub counts one data page per row and one index page per ten rows, rather than the
        // pages the server's rows actually fill.
        update("insert into " + sys(db, "systabstats") + " (id, indid, partitionid, rowcnt, pagecnt, leafcnt, emptypgcnt, unusedpgcnt, forwrowcnt,"
                + " delrowcnt, datarowsize, statmoddate) select p.id, p.indid, p.partitionid, ?, case when p.indid < 2 then ? else ? end, 0, 0, 0, 0, 0,"
                + " 0, now() from " + sys(db, "syspartitions") + " p where p.id = ?", rowCount, rowCount, (rowCount + 9) / 10, id);
        _st.add(0);
        return true;
    }

    private static byte[] bytes(long v) {
        return java.nio.ByteBuffer.allocate(8).putLong(v).array();
    }

    /** select columns into existing table t from ...: the rows are added to the table that is there. */
    private boolean intoExisting() throws SQLException {
        int into = -1;
        for (int i = 1, depth = 0; i + 2 < _t.size(); i++) {
            depth += _t.get(i).equals("(") ? 1 : _t.get(i).equals(")") ? -1 : 0;
            if (depth == 0 && Dialect.lower(_t.get(i)).equals("into") && Dialect.lower(_t.get(i + 1)).equals("existing")) {
                into = i;
                break;
            }
        }
        if (into < 0)
            return false;
        _i = into + 3;
        int start = _i;
        Name n = name();
        tableId(n);
        List<String> insert = new ArrayList<>(Arrays.asList("insert", "into"));
        insert.addAll(_t.subList(start, _i));
        insert.addAll(_t.subList(0, into));
        insert.addAll(_t.subList(_i, _t.size()));
        try (Statement st = _s.h2.createStatement()) {
            _st.add(st.executeUpdate(Dialect.rewrite(insert, _s)));
        }
        return true;
    }

    /**
     * create procedure | view | trigger | function | default | rule: the object's rows in sysobjects, sysprocedures,
     * syscomments (its text as written) and sysdepends (the objects its text names); a view is also made on the
     * embedded database, with its columns in syscolumns. A procedure in Java (language java) is marked in sysstat2,
     * one that names a library (as external name) is an extended procedure (XP); a function in Java is type F.
     */
    private void createCode(String type) throws SQLException {
        _i = 2;
        Name n = name();
        int number = type.equals("P") ? 1 : 0; // a procedure of a group has its number, a lone one is number 1
        if (take(";"))
            number = Integer.parseInt(_t.get(_i++));
        List<String> lower = new ArrayList<>();
        for (String tok : _t)
            lower.add(Dialect.lower(tok));
        boolean java = lower.contains("java") && lower.contains("language");
        int sysstat2 = 0;
        if (type.equals("P") && java)
            sysstat2 = 33554432;
        else if (type.equals("P") && lower.contains("external") && !java)
            type = "XP";
        else if (type.equals("SF") && java)
            type = "F";
        Name table = null;
        int tableId = 0;
        if (type.equals("TR")) {
            while (_i < _t.size() && !take("on"))
                _i++;
            table = name();
            tableId = tableId(table);
        }
        int as = lower.indexOf("as");
        String text = raw(_t);
        if (type.equals("V")) {
            // create view name [(columns)] as select ...
            if (as < 0)
                throw error("Incorrect syntax near '" + n.name + "'.", 102);
            List<String> select = _t.subList(as + 1, _t.size());
            // The with check option clause is cut from the view made on the embedded database, so
            // this stub does not enforce it. The server refuses a change through such a view when
            // the view would not show the changed row.
            if (lower.get(lower.size() - 1).equals("option") && lower.get(lower.size() - 3).equals("with"))
                select = select.subList(0, select.size() - 3);
            int id = newObject(n, type, 0);
            try {
                h2("create view \"" + n.db + "\"." + q(n.name) + (at("(") ? " " + Dialect.join(_t.subList(_i, as)) : "") + " as "
                        + Dialect.rewrite(select, _s));
            } catch (SQLException e) {
                update("delete from " + sys(n.db, "sysobjects") + " where id = ?", id);
                throw e;
            }
            codeRows(n.db, id, number, text);
            update("insert into " + sys(n.db, "syscolumns") + " (id, number, colid, status, type, length, usertype, cdefault, domain, name, prec,"
                    + " scale, status2, status3, accessrule) select ?, 0, c.ordinal_position, case when c.is_nullable = 'YES' then 8 else 0 end,"
                    + " t.type, coalesce(c.character_maximum_length, t.length), t.usertype, 0, 0, c.column_name, t.prec, t.scale, 0, 0, 0"
                    + " from information_schema.columns c left join " + sys(n.db, "systypes") + " t on t.usertype = case upper(c.data_type)"
                    + " when 'INTEGER' then 7 when 'SMALLINT' then 6 when 'BIGINT' then 43 when 'CHARACTER' then 1 when 'CHARACTER VARYING' then 2"
                    + " when 'TIMESTAMP' then 12 when 'NUMERIC' then 10 when 'DOUBLE PRECISION' then 8 when 'DATE' then 37 when 'TIME' then 38"
                    + " else 4 end where c.table_schema = ? and c.table_name = ?", id, n.db, Dialect.lower(n.name));
            // the embedded database keeps names in lower case: a column keeps its name as the statement writes it, else as its table's
            for (Object[] c : rows(_s, "select colid, name from " + sys(n.db, "syscolumns") + " where id = ?", id)) {
                Object kept = null;
                for (String tok : _t)
                    if (kept == null && Dialect.isName(tok) && Dialect.lower(Dialect.bare(tok)).equals(c[1]))
                        kept = Dialect.bare(tok);
                if (kept == null)
                    kept = one("select min(name) from " + sys(n.db, "syscolumns") + " where lower(name) = ? and id <> ?", c[1], id);
                if (kept != null)
                    update("update " + sys(n.db, "syscolumns") + " set name = ? where id = ? and colid = ?", kept, id, c[0]);
            }
            _st.add(0);
            return;
        }
        if (as < 0 && !java && !type.equals("XP"))
            throw error("Incorrect syntax near '" + (_i < _t.size() ? _t.get(_i) : n.name) + "'.", 102);
        Integer existing = number > 1 ? objectId(n, "P") : null;
        int id = existing != null ? existing : newObject(n, type, sysstat2);
        try {
            if (type.equals("WS"))
                serviceOptions(n.db, id);
            if (!type.equals("TR") && !type.equals("XP") && !type.equals("D") && !type.equals("R"))
                parameters(n.db, id, number);
        } catch (SQLException e) {
            if (existing == null) // a refused statement leaves nothing behind
                for (String t : new String[] { "sysobjects where id", "syscolumns where id", "sysattributes where object" })
                    update("delete from " + sys(n.db, t) + " = ?", id);
            throw e;
        }
        if (type.equals("XP")) {
            // the library that holds the function: the string after external name
            String dll = Dialect.unquote(_t.get(lower.lastIndexOf("name") + 1));
            comments(n.db, id, number, dll);
            update("insert into " + sys(n.db, "sysprocedures") + " (type, id, sequence, number, status) values (1, ?, 0, ?, 0)", id, number);
        } else {
            codeRows(n.db, id, number, text);
        }
        if (table != null) {
            // create trigger name on table for insert, update, delete: the table's columns name its trigger of each
            update("update " + sys(n.db, "sysobjects") + " set deltrig = ? where id = ?", tableId, id);
            List<String> events = lower.subList(lower.indexOf("on"), as);
            for (String[] e : new String[][] { { "insert", "instrig" }, { "update", "updtrig" }, { "delete", "deltrig" } })
                if (events.contains(e[0])) {
                    Object old = one("select " + e[1] + " from " + sys(n.db, "sysobjects") + " where id = ?", tableId);
                    update("update " + sys(n.db, "sysobjects") + " set " + e[1] + " = ? where id = ?", id, tableId);
                    forgetTrigger(n.db, tableId, old);
                }
        }
        _st.add(0);
    }

    /**
     * A user-defined web service's options, secure (...), userpath p, alias a, type xml | raw | soap, as rows of the
     * database's sysattributes (class 40; attribute 1 user path, 2 alias, 3 type, 4 deployed, no until sp_webservices
     * deploys it).
     */
    private void serviceOptions(String db, int id) throws SQLException {
        Map<Integer, String> options = new java.util.HashMap<>();
        options.put(3, "xml");
        options.put(4, "no");
        while (_i < _t.size() && !at("as") && !_t.get(_i).startsWith("@") && !at("(")) {
            String w = Dialect.lower(_t.get(_i++));
            if (w.equals("secure") && at("("))
                _i = Dialect.close(_t, _i) + 1;
            else if ((w.equals("userpath") || w.equals("alias") || w.equals("type")) && _i < _t.size())
                options.put(w.equals("userpath") ? 1 : w.equals("alias") ? 2 : 3, Dialect.unquote(_t.get(_i++)));
        }
        for (Map.Entry<Integer, String> o : options.entrySet())
            update("insert into " + sys(db, "sysattributes") + " (class, attribute, object_type, object, char_value) values (40, ?, 'WS', ?, ?)",
                    o.getKey(), id, o.getValue());
    }

    private static final List<String> PARAMETERS_END = Arrays.asList("as", "with", "returns", "language", "modifies", "reads", "contains",
            "dynamic", "deterministic", "not", "no", "external");

    /**
     * A procedure's or function's parameters, from the current token to as, returns or language, as rows of syscolumns
     * (status2 the mode: 1 in, 2 out, 4 inout, 8 a function's return type, whose row has no name).
     */
    private void parameters(String db, int id, int number) throws SQLException {
        int end = _i;
        for (int depth = 0; end < _t.size(); end++) {
            String w = Dialect.lower(_t.get(end));
            depth += w.equals("(") ? 1 : w.equals(")") ? -1 : 0;
            if (depth == 0 && PARAMETERS_END.contains(w))
                break;
        }
        List<String> params = new ArrayList<>(_t.subList(_i, end));
        if (!params.isEmpty() && params.get(0).equals("(") && Dialect.close(params, 0) == params.size() - 1)
            params = params.subList(1, params.size() - 1);
        List<List<String>> items = params.isEmpty() ? new ArrayList<>() : Dialect.items(params);
        if (end < _t.size() && Dialect.lower(_t.get(end)).equals("returns"))
            items.add(new ArrayList<>(Arrays.asList("return", "", _t.get(end + 1))));
        int colid = 0;
        for (List<String> item : items) {
            Catalog p = new Catalog(_st, item);
            int mode = 1;
            String name = null;
            while (p._i < item.size() && name == null) {
                String w = Dialect.lower(item.get(p._i++));
                if (w.equals("out") || w.equals("output"))
                    mode = 2;
                else if (w.equals("inout"))
                    mode = 4;
                else if (w.equals("return"))
                    mode = 8;
                else if (!w.equals("in"))
                    name = item.get(p._i - 1);
            }
            Type ty = p.type(db);
            for (String w : item.subList(p._i, item.size()))
                mode = Dialect.lower(w).startsWith("out") ? 2 : mode; // @p type [= default] output
            update("insert into " + sys(db, "syscolumns") + " (id, number, colid, status, type, length, usertype, cdefault, domain, name, prec, scale,"
                    + " status2, status3, accessrule) values (?, ?, ?, 0, ?, ?, ?, 0, 0, ?, ?, ?, ?, 0, 0)", id, number, ++colid, ty.type, ty.length,
                    ty.usertype, mode == 8 ? null : name, ty.prec, ty.scale, mode);
        }
    }

    /** A code object's text, its row in sysprocedures and the objects its text names, in sysdepends. */
    private void codeRows(String db, int id, int number, String text) throws SQLException {
        comments(db, id, number, text);
        update("insert into " + sys(db, "sysprocedures") + " (type, id, sequence, number, status) values (1, ?, 0, ?, 0)", id, number);
        java.util.Set<Object> named = new java.util.LinkedHashSet<>();
        for (String tok : Dialect.tokens(text))
            if (Dialect.isName(tok)) {
                Object dep = one("select min(id) from " + sys(db, "sysobjects") + " where name = ? and id <> ? and type in ('U', 'S', 'V', 'P', 'XP', 'SF', 'F')",
                        Dialect.bare(tok), id);
                if (dep != null)
                    named.add(dep);
            }
        for (Object dep : named)
            update("insert into " + sys(db, "sysdepends") + " (id, number, depid, depnumber, status, selall, resultobj, readobj)"
                    + " values (?, ?, ?, 0, 0, 0, 0, 1)", id, number, dep);
    }

    /** A trigger no event of its table names any more goes. */
    private void forgetTrigger(String db, int table, Object trigger) throws SQLException {
        if (trigger == null || ((Number) trigger).intValue() == 0
                || one("select 1 from " + sys(db, "sysobjects") + " where id = ? and ? in (deltrig, instrig, updtrig)", table, trigger) != null)
            return;
        for (String t : new String[] { "sysobjects", "syscomments", "sysprocedures", "sysdepends" })
            update("delete from " + sys(db, t) + " where id = ?", trigger);
    }

    /** drop procedure | view | trigger | function | default | rule name [, name ...] */
    private void dropCode(String type) throws SQLException {
        _i = 2;
        while (_i < _t.size()) {
            Name n = name();
            String[] types = type.equals("P") ? new String[] { "P", "XP" } : type.equals("SF") ? new String[] { "SF", "F" } : new String[] { type };
            Integer id = objectId(n, types);
            if (id == null)
                throw error("Cannot drop the " + Dialect.lower(_t.get(1)) + " '" + n.name + "', because it doesn't exist in the system catalogs.", 3701);
            if ((type.equals("D") || type.equals("R")) && one("select 1 from " + sys(n.db, "syscolumns") + " where "
                    + (type.equals("D") ? "cdefault" : "domain") + " = ?", id) != null)
                throw error("The " + (type.equals("D") ? "default" : "rule") + " '" + n.name + "' cannot be dropped because it is bound to one or"
                        + " more columns.", 3716);
            if (type.equals("V"))
                h2("drop view if exists \"" + n.db + "\"." + q(n.name));
            if (type.equals("TR")) {
                Object table = one("select deltrig from " + sys(n.db, "sysobjects") + " where id = ?", id);
                for (String[] e : new String[][] { { "instrig", "1048576" }, { "deltrig", "2097152" }, { "updtrig", "4194304" } })
                    update("update " + sys(n.db, "sysobjects") + " set sysstat2 = bitand(sysstat2, cast(? as int)), " + e[0] + " = 0 where id = ? and "
                            + e[0] + " = ?", ~Integer.parseInt(e[1]), table, id);
            }
            if (type.equals("WS") && one("select 1 from " + sys(n.db, "sysattributes") + " where class = 40 and attribute = 4 and object = ?"
                    + " and char_value = 'yes'", id) != null)
                throw error("Web service '" + n.name + "' is deployed; undeploy it before dropping it.", 19418);
            for (String t : new String[] { "sysobjects where id", "syscomments where id", "sysprocedures where id", "sysdepends where id",
                    "syscolumns where id", "sysprotects where id", "sysattributes where object" })
                update("delete from " + sys(n.db, t) + " = ?", id);
            take(",");
        }
        _st.add(0);
    }

    /**
     * transfer table t to 'file' [for ase | bcp | csv | iq] [with column_separator = 's', row_separator = 's', resend = n, ...]
     * writes the rows the table holds that an earlier transfer did not send (all of them with resend), and
     * transfer table t from 'file' [for ase] adds the rows of such a file; each transfer out is recorded in
     * master.monTableTransfer. The rows sent are kept beside the table, as the server keeps its transfer history.
     */
    private void transfer() throws SQLException {
        _i = 2;
        Name n = name();
        int id = tableId(n);
        String h2table = table(n.db, id);
        boolean out = take("to");
        take("from");
        String file = Dialect.unquote(_t.get(_i++));
        String format = take("for") ? Dialect.lower(_t.get(_i++)) : "ase";
        Map<String, String> with = new java.util.HashMap<>();
        if (take("with"))
            for (List<String> o : Dialect.items(_t.subList(_i, _t.size())))
                if (o.size() >= 3)
                    with.put(Dialect.lower(o.get(0)), Dialect.unquote(o.get(2)));
        String column = unescape(with.getOrDefault("column_separator", format.equals("csv") ? "," : "\t"));
        String row = unescape(with.getOrDefault("row_separator", "\n"));
        try {
            if (!out) {
                List<String> lines = new ArrayList<>(Arrays.asList(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(file)),
                        java.nio.charset.StandardCharsets.UTF_8).split(java.util.regex.Pattern.quote(row))));
                lines.removeIf(String::isEmpty);
                int columns = ((Number) one("select count(*) from " + sys(n.db, "syscolumns") + " where id = ?", id)).intValue();
                StringBuilder marks = new StringBuilder();
                for (int k = 0; k < columns; k++)
                    marks.append(k == 0 ? "?" : ", ?");
                for (String line : lines) {
                    Object[] values = line.split(java.util.regex.Pattern.quote(column), -1);
                    Object[] params = new Object[columns];
                    for (int k = 0; k < columns; k++)
                        params[k] = k < values.length && !((String) values[k]).isEmpty() ? values[k] : null;
                    update("insert into " + h2table + " values (" + marks + ")", params);
                }
                _s.message(_st, "(" + lines.size() + " rows affected)", null);
                _st.add(lines.size());
                return;
            }
            String sent = "\"" + n.db + "\"." + q(n.name + "$transferred");
            h2("create table if not exists " + sent + " as select * from " + h2table + " where 1 = 0");
            java.sql.Timestamp begin = new java.sql.Timestamp(System.currentTimeMillis());
            List<Object[]> rows = rows(_s, "select * from " + h2table + (with.containsKey("resend") ? "" : " except select * from " + sent));
            // This stub writes every format as text split by the separators, while the server
            // writes its ase and iq formats as binary.
            StringBuilder text = new StringBuilder();
            for (Object[] r : rows) {
                for (int k = 0; k < r.length; k++)
                    text.append(k > 0 ? column : "").append(r[k] == null ? "" : String.valueOf(r[k]).trim());
                text.append(row);
            }
            byte[] bytes = text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            java.nio.file.Files.write(java.nio.file.Paths.get(file), bytes);
            h2("insert into " + sent + " select * from " + h2table + " except select * from " + sent);
            Object dbid = one("select dbid from master.sysdatabases where name = ?", n.db);
            update("insert into master.montabletransfer (dbid, tableid, sequenceid, trackingid, begintime, endtime, format, percentdone,"
                    + " bytessent, rowssent, pathname) select ?, ?, coalesce(max(sequenceid), 0) + 1, ?, ?, now(), ?, 100, ?, ?, ?"
                    + " from master.montabletransfer where dbid = ? and tableid = ?", dbid, id,
                    with.containsKey("tracking_id") ? Integer.valueOf(with.get("tracking_id")) : null, begin, format.toUpperCase(),
                    bytes.length, rows.size(), file, dbid, id);
            _s.message(_st, "(" + rows.size() + " rows affected)", null);
            _st.add(rows.size());
        } catch (java.io.IOException e) {
            throw error("Cannot " + (out ? "write" : "read") + " the transfer file '" + file + "': " + e.getMessage(), 16002);
        }
    }

    private static String unescape(String s) {
        return s.replace("\\t", "\t").replace("\\n", "\n").replace("<tab>", "\t").replace("<lf>", "\n").replace("<cr>", "\r");
    }

    /**
     * remove java jar 'name', ... [retain classes] | class 'name', ... | package 'name', ...: the JARs (with their
     * classes unless retained, which then belong to no JAR), the classes, or the classes of the packages, from
     * sysjars and sysxtypes.
     */
    private void removeJava() throws SQLException {
        String kind = Dialect.lower(_t.get(2));
        boolean retain = Dialect.lower(_t.get(_t.size() - 1)).equals("classes");
        String db = _s.database();
        for (List<String> item : Dialect.items(_t.subList(3, retain ? _t.size() - 2 : _t.size()))) {
            String name = Dialect.unquote(item.get(0));
            if (kind.equals("jar")) {
                Object jid = one("select jid from " + sys(db, "sysjars") + " where jname = ?", name);
                if (jid == null)
                    throw error("The jar '" + name + "' does not exist in this database.", 10702);
                update(retain ? "update " + sys(db, "sysxtypes") + " set xtcontainer = null where xtcontainer = ?"
                        : "delete from " + sys(db, "sysxtypes") + " where xtcontainer = ?", jid);
                update("delete from " + sys(db, "sysjars") + " where jid = ?", jid);
            } else if (update("delete from " + sys(db, "sysxtypes") + " where " + (kind.equals("class") ? "xtname = ?" : "xtname like ?"),
                    kind.equals("class") ? name : name + ".%") == 0) {
                throw error("The " + kind + " '" + name + "' does not exist in this database.", 10703);
            }
        }
        _st.add(0);
    }

    private static final List<String> DBCC = Arrays.asList("checktable", "tablealloc", "checkindex", "indexalloc", "reindex");

    /**
     * dbcc checktable | checkindex | tablealloc | indexalloc | reindex (table [, index id] [, ...]): compares the table
     * on the embedded database with its rows in the system tables and reports its pages (one row a page) and rows.
     */
    private boolean dbcc() throws SQLException {
        String cmd = Dialect.lower(_t.get(1));
        if (!DBCC.contains(cmd))
            return false;
        _i = 2;
        List<List<String>> args = list();
        String arg = Dialect.unquote(Dialect.join(args.get(0)));
        int id;
        String db = _s.database();
        if (arg.matches("\\d+")) {
            id = Integer.parseInt(arg);
            if (one("select 1 from " + sys(db, "sysobjects") + " where id = ?", id) == null)
                throw error("Object id " + id + " does not exist in database " + db + ".", 2501);
        } else {
            Catalog p = new Catalog(_st, Dialect.tokens(arg));
            Name n = p.name();
            db = n.db;
            id = tableId(n);
        }
        Integer indid = args.size() > 1 && args.get(1).get(0).matches("\\d+") ? Integer.valueOf(args.get(1).get(0)) : null;
        String name = (String) one("select name from " + sys(db, "sysobjects") + " where id = ?", id);
        String owner = (String) one("select u.name from " + sys(db, "sysusers") + " u, " + sys(db, "sysobjects") + " o where o.uid = u.uid and o.id = ?", id);
        List<String> columns = new ArrayList<>();
        for (Object[] r : rows(_s, "select lower(column_name) from information_schema.columns where table_schema = ? and table_name = ?", db,
                Dialect.lower(name)))
            columns.add((String) r[0]);
        int errors = 0;
        for (Object[] r : rows(_s, "select name from " + sys(db, "syscolumns") + " where id = ? order by colid", id))
            if (!columns.remove(Dialect.lower((String) r[0]))) {
                _s.error(_st, error("Column '" + r[0] + "' of table '" + name + "' (object id " + id + ") has no values in the table.", 7928));
                errors++;
            }
        for (String c : columns) {
            _s.error(_st, error("The table '" + name + "' (object id " + id + ") holds values of column '" + c + "', which syscolumns lacks.", 7929));
            errors++;
        }
        long rowCount = Server.rowCount(_s.h2, ((Number) one("select dbid from master.sysdatabases where name = ?", db)).intValue(), id);
        List<Object[]> indexes = rows(_s, "select indid, name, keys1 from " + sys(db, "sysindexes") + " where id = ?"
                + (indid == null ? "" : " and indid = " + indid) + " order by indid", id);
        String done = "DBCC execution completed. If DBCC printed error messages, contact a user with System Administrator (SA) role.";
        switch (cmd) {
        case "checktable":
        case "checkindex":
            // This stub always reports a logical page size of 2048 bytes, while the server reports
            // the page size it was built with (2K, 4K, 8K or 16K).
            _s.message(_st, "Checking " + db + "." + owner + "." + name + ": Logical pagesize is 2048 bytes", null);
            for (Object[] ix : indexes) {
                int i = ((Number) ix[0]).intValue();
                for (String key : ix[2] == null ? new String[0] : ((String) ix[2]).split(","))
                    if (one("select 1 from " + sys(db, "syscolumns") + " where id = ? and colid = ?", id, Integer.valueOf(key)) == null) {
                        _s.error(_st, error("Index id " + i + " of table '" + name + "' names column id " + key + ", which the table lacks.", 7930));
                        errors++;
                    }
                if (i < 2)
                    _s.message(_st, "The total number of data pages in this table is " + rowCount + ".", null);
                else
                    _s.message(_st, "The total number of pages in partition " + one("select min(partitionid) from " + sys(db, "syspartitions")
                            + " where id = ? and indid = ?", id, i) + " of index " + i + " (" + ix[1] + ") is " + Math.max(1, (rowCount + 9) / 10) + ".", null);
            }
            _s.message(_st, "Table has " + rowCount + " data rows.", null);
            break;
        case "tablealloc":
        case "indexalloc":
            _s.message(_st, "***************************************************************", null);
            _s.message(_st, "TABLE: " + name + "  OBJID = " + id, null);
            long extents = 0;
            for (Object[] ix : indexes) {
                int i = ((Number) ix[0]).intValue();
                long pages = i < 2 ? rowCount : Math.max(1, (rowCount + 9) / 10);
                extents += (pages + 7) / 8;
                _s.message(_st, "INDID=" + i + " " + (i < 2 ? "Data level" : "Index level") + ": " + pages + " pages allocated and "
                        + (pages + 7) / 8 + " extents allocated.", null);
            }
            _s.message(_st, "TOTAL # of extents = " + extents, null);
            break;
        default: // reindex: the indexes are rebuilt only where a check fails
            if (errors > 0)
                _s.message(_st, "One or more indexes are corrupt.  They will be rebuilt.", null);
        }
        _s.message(_st, done, null);
        _st.add(0);
        return true;
    }

    /** A column goes from the table; the columns after it move up, and so do their ids in the table's keys. */
    private void dropColumn(Name table, int id, String column) throws SQLException {
        String db = table.db;
        Object colid = one("select colid from " + sys(db, "syscolumns") + " where id = ? and name = ?", id, column);
        if (colid == null)
            throw error("Invalid column name '" + column + "'.", 207);
        int c = ((Number) colid).intValue();
        for (Object[] ix : rows(_s, "select name, keys1 from " + sys(db, "sysindexes") + " where id = ? and keys1 is not null", id))
            for (String k : ((String) ix[1]).split(","))
                if (Math.abs(Integer.parseInt(k)) == c)
                    throw error("Cannot drop column '" + column + "' because index '" + ix[0] + "' uses it.", 4939);
        if (one("select 1 from " + sys(db, "sysreferences") + " where tableid = ? and ? in (fokey1, fokey2, fokey3, fokey4, fokey5, fokey6,"
                + " fokey7, fokey8)", id, c) != null)
            throw error("Cannot drop column '" + column + "' because a foreign key uses it.", 4939);
        h2("alter table " + table(db, id) + " drop column " + q(column));
        Object dflt = one("select cdefault from " + sys(db, "syscolumns") + " where id = ? and colid = ?", id, c);
        update("delete from " + sys(db, "sysobjects") + " where id = ? and type = 'D' and name like ?", dflt, table.name + "\\_%");
        update("delete from " + sys(db, "syscolumns") + " where id = ? and colid = ?", id, c);
        update("update " + sys(db, "syscolumns") + " set colid = colid - 1 where id = ? and colid > ?", id, c);
        for (Object[] ix : rows(_s, "select indid, keys1 from " + sys(db, "sysindexes") + " where id = ? and keys1 is not null", id)) {
            List<String> keys = new ArrayList<>();
            for (String k : ((String) ix[1]).split(","))
                keys.add(String.valueOf(Math.abs(Integer.parseInt(k)) > c ? Integer.parseInt(k) - Integer.signum(Integer.parseInt(k)) : Integer.parseInt(k)));
            update("update " + sys(db, "sysindexes") + " set keys1 = ? where id = ? and indid = ?", String.join(",", keys), id, ix[0]);
        }
        update("delete from " + sys(db, "sysstatistics") + " where id = ?", id);
    }

    /**
     * alter table t partition by roundrobin | hash (columns) | range (columns) | list (columns) [n | (partition specs)],
     * unpartition, add partition (specs), drop partition name: the table's data partitions in syspartitions, its
     * strategy in sysindexes.partitiontype (1 range, 2 hash, 3 round-robin, 4 list), its key in syspartitionkeys and
     * each range or list partition's bound in syscomments under the table's partition condition (sysindexes.conditionid, an
     * object of type N). Rows of a round-robin or hash table belong to the partitions
     * in turn, in the order they are stored.
     */
    private void partition(Name n, int id, String word) throws SQLException {
        String db = n.db;
        List<String> names = new ArrayList<>();
        List<String> bounds = new ArrayList<>();
        int type = 3;
        if (word.equals("partition")) {
            take("by");
            String strategy = Dialect.lower(_t.get(_i++));
            type = Arrays.asList("", "range", "hash", "roundrobin", "list").indexOf(strategy);
            if (type < 1)
                throw error("Incorrect syntax near '" + strategy + "'.", 102);
            update("delete from " + sys(db, "syspartitionkeys") + " where id = ?", id);
            if (type != 3 && at("(")) {
                List<List<String>> keys = list();
                List<Integer> colids = colids(db, id, keys);
                for (int k = 0; k < colids.size(); k++)
                    update("insert into " + sys(db, "syspartitionkeys") + " (id, indid, colid, position) values (?, 0, ?, ?)", id, colids.get(k), k + 1);
            }
        } else if (word.equals("add")) {
            type = ((Number) one("select partitiontype from " + sys(db, "sysindexes") + " where id = ? and indid < 2", id)).intValue();
        } else {
            type = 3; // unpartition: one partition
        }
        take("with");
        if (_i < _t.size() && _t.get(_i).matches("\\d+")) {
            for (int k = Integer.parseInt(_t.get(_i++)); k > 0; k--)
                names.add(null);
        } else if (at("(")) {
            for (List<String> spec : list()) {
                names.add(Dialect.bare(spec.get(0)));
                int values = spec.stream().map(Dialect::lower).collect(java.util.stream.Collectors.toList()).indexOf("values");
                bounds.add(values < 0 ? null : raw(spec.subList(values, spec.size())));
            }
        } else if (_i < _t.size()) {
            throw error("Incorrect syntax near '" + _t.get(_i) + "'.", 102);
        } else {
            names.add(null);
        }
        String table = (String) one("select name from " + sys(db, "sysobjects") + " where id = ?", id);
        if (!word.equals("add")) {
            update("delete from " + sys(db, "syscomments") + " where partitionid in (select partitionid from " + sys(db, "syspartitions")
                    + " where id = ? and indid < 2)", id);
            update("delete from " + sys(db, "syspartitions") + " where id = ? and indid < 2", id);
            update("delete from " + sys(db, "sysobjects") + " where type = 'N' and id in (select conditionid from " + sys(db, "sysindexes")
                    + " where id = ?)", id);
            int cond = type == 1 || type == 4 ? newId(db) : 0;
            if (cond != 0)
                update("insert into " + sys(db, "sysobjects") + " (name, id, uid, type, userstat, sysstat, crdate, loginame, sysstat2)"
                        + " values (?, ?, 1, 'N', 0, 0, now(), ?, 0)", table + "_" + cond, cond, _s.login());
            update("update " + sys(db, "sysindexes") + " set partitiontype = ?, conditionid = ? where id = ? and indid < 2", type, cond, id);
        }
        Object indid = one("select min(indid) from " + sys(db, "sysindexes") + " where id = ? and indid < 2", id);
        Object cond = one("select conditionid from " + sys(db, "sysindexes") + " where id = ? and indid < 2", id);
        for (int k = 0; k < names.size(); k++) {
            int pid = newId(db);
            String name = names.get(k) == null ? table + "_" + pid : names.get(k);
            if (one("select 1 from " + sys(db, "syspartitions") + " where id = ? and (name = ? or cdataptnname = ?)", id, name, name) != null)
                throw error("Partition name '" + name + "' is already used by table '" + table + "'.", 13945);
            update("insert into " + sys(db, "syspartitions") + " (name, indid, id, partitionid, segment, status, data_partitionid, crdate,"
                    + " cdataptnname) values (?, ?, ?, ?, 1, 0, ?, now(), ?)", name, indid, id, pid, pid, ((Number) indid).intValue() == 1 ? name : null);
            if (k < bounds.size() && bounds.get(k) != null)
                update("insert into " + sys(db, "syscomments") + " (id, number, colid, texttype, language, text, colid2, status, partitionid)"
                        + " values (?, 0, 1, 0, 0, ?, 0, 0, ?)", cond, bounds.get(k), pid);
        }
    }

    /**
     * table (partition p) in a query stands for the partition's rows: those between its bound and the one before (range),
     * among its values (list), or, round-robin and hash, the rows in turn by their place in the table.
     */
    private boolean partitionRows() throws SQLException {
        int at = -1;
        for (int i = 1; i + 3 < _t.size(); i++)
            if (_t.get(i).equals("(") && Dialect.lower(_t.get(i + 1)).equals("partition") && _t.get(i + 3).equals(")"))
                at = i;
        if (at < 0)
            return false;
        int start = at - 1;
        while (start >= 2 && _t.get(start - 1).equals("."))
            start -= _t.get(start - 2).equals(".") ? 1 : 2;
        _i = start;
        Name n = name();
        int id = tableId(n);
        String db = n.db;
        String p = Dialect.bare(_t.get(at + 2));
        List<Object[]> parts = rows(_s, "select p.name, p.partitionid, c.text from " + sys(db, "syspartitions") + " p left join " + sys(db, "syscomments")
                + " c on c.partitionid = p.partitionid where p.id = ? and p.indid < 2 order by p.partitionid", id);
        int k = 0;
        while (k < parts.size() && !p.equals(parts.get(k)[0]))
            k++;
        if (k == parts.size())
            throw error("Partition '" + p + "' does not exist on table '" + n.name + "'.", 13946);
        Object key = one("select c.name from " + sys(db, "syspartitionkeys") + " k, " + sys(db, "syscolumns") + " c where k.id = ? and c.id = k.id"
                + " and c.colid = k.colid and k.position = 1", id);
        List<String> where = new ArrayList<>();
        String bound = (String) parts.get(k)[2];
        if (key != null && bound != null) {
            List<String> b = Dialect.tokens(bound); // values <= (x) | values (x, y)
            List<String> inner = b.subList(b.indexOf("(") + 1, b.size() - 1);
            if (b.contains("<=")) {
                if (!Dialect.lower(Dialect.join(inner)).equals("max"))
                    where.add(key + " <= " + Dialect.join(inner));
                if (k > 0 && parts.get(k - 1)[2] != null) {
                    List<String> prev = Dialect.tokens((String) parts.get(k - 1)[2]);
                    where.add(key + " > " + Dialect.join(prev.subList(prev.indexOf("(") + 1, prev.size() - 1)));
                }
            } else {
                where.add(key + " in (" + Dialect.join(inner) + ")");
            }
        } else {
            where.add("mod(_rowid_ - 1, " + parts.size() + ") = " + k);
        }
        List<String> out = new ArrayList<>(_t.subList(0, start));
        out.addAll(Dialect.tokens("(select * from " + db + ".." + n.name + " where " + String.join(" and ", where) + ") " + n.name));
        out.addAll(_t.subList(at + 4, _t.size()));
        _st.runTokens(out);
        return true;
    }

    /** Drops a data partition; the table keeps one at least. */
    private void dropPartition(Name n, int id, String name) throws SQLException {
        Object pid = one("select partitionid from " + sys(n.db, "syspartitions") + " where id = ? and indid < 2 and (name = ? or cdataptnname = ?)",
                id, name, name);
        if (pid == null)
            throw error("Partition '" + name + "' does not exist on table '" + n.name + "'.", 13946);
        if (((Number) one("select count(*) from " + sys(n.db, "syspartitions") + " where id = ? and indid < 2", id)).intValue() == 1)
            throw error("Cannot drop the last partition of table '" + n.name + "'.", 13947);
        update("delete from " + sys(n.db, "syspartitions") + " where partitionid = ?", pid);
        update("delete from " + sys(n.db, "syscomments") + " where partitionid = ?", pid);
    }

    private void dropConstraint(Name table, int tableId, String name) throws SQLException {
        String db = table.db;
        Object indid = one("select indid from " + sys(db, "sysindexes") + " where id = ? and name = ? and bitand(status2, 2) = 2", tableId, name);
        Object id = one("select o.id from " + sys(db, "sysobjects") + " o, " + sys(db, "sysconstraints") + " c where c.constrid = o.id"
                + " and c.tableid = ? and o.name = ?", tableId, name);
        if (indid == null && id == null)
            throw error("Constraint '" + name + "' does not exist.", 3728);
        if (indid != null && one("select 1 from " + sys(db, "sysreferences") + " where reftabid = ? and indexid = ? and tableid <> ?",
                tableId, indid, tableId) != null)
            throw error("Cannot drop the constraint '" + name + "', because foreign keys reference it.", 3712);
        h2("alter table " + table(db, tableId) + " drop constraint " + q(name));
        if (indid != null) {
            dropIndexRows(db, tableId, ((Number) indid).intValue());
        } else {
            for (String t : new String[] { "sysobjects where id", "sysconstraints where constrid", "sysreferences where constrid",
                    "sysprocedures where id", "syscomments where id" })
                update("delete from " + sys(db, t) + " = ?", id);
        }
    }
}
