// Part of the database-server stand-in (see SybDriver): the system procedures on tables and code objects, written in
// Java over the database's system tables and its tables on the embedded database, and the calls of the database's own
// procedures, whose statements run with the arguments in place of their parameters.
package com.sybase.jdbc4.jdbc;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ObjectProcs {
    /** Each procedure with its parameter names, in order. */
    static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();

    static {
        PARAMS.put("sp_chgattribute", Arrays.asList("@objname", "@optname", "@optvalue", "@optvalue2"));
        PARAMS.put("sp_rename", Arrays.asList("@objname", "@newname", "@indorcol"));
        PARAMS.put("sp_bindefault", Arrays.asList("@defname", "@objname", "@futureonly"));
        PARAMS.put("sp_unbindefault", Arrays.asList("@objname", "@futureonly"));
        PARAMS.put("sp_bindrule", Arrays.asList("@rulename", "@objname", "@futureonly"));
        PARAMS.put("sp_unbindrule", Arrays.asList("@objname", "@futureonly", "@rule_type"));
        PARAMS.put("sp_placeobject", Arrays.asList("@segname", "@objname"));
        PARAMS.put("sp_bindcache", Arrays.asList("@cachename", "@dbname", "@tabname", "@indexname"));
        PARAMS.put("sp_unbindcache", Arrays.asList("@dbname", "@tabname", "@indexname"));
        PARAMS.put("sp_recompile", Arrays.asList("@objname"));
        PARAMS.put("sp_cachestrategy", Arrays.asList("@dbname", "@tabname", "@indexname", "@strategy", "@status"));
        PARAMS.put("sp_addtype", Arrays.asList("@typename", "@phystype", "@nulltype"));
        PARAMS.put("sp_droptype", Arrays.asList("@typename"));
        PARAMS.put("sp_webservices", Arrays.asList("@command", "@option1", "@option2", "@option3", "@option4", "@option5"));
        PARAMS.put("sp_dboption", Arrays.asList("@dbname", "@optname", "@optvalue", "@dockpt"));
    }

    private final StatementHandler _st;
    private final Session _s;
    private final String _name;

    private ObjectProcs(StatementHandler st, String name) {
        _st = st;
        _s = st.session();
        _name = name;
    }

    static void run(StatementHandler st, String name, String[] a) throws SQLException {
        new ObjectProcs(st, name).run(a);
    }

    private ServerError error(String text, int number) {
        return new ServerError(text, "ZZZZZ", number, 16, _s.server.name, _name);
    }

    private void print(String text) throws SQLException {
        _s.message(_st, text, _name);
    }

    private Object one(String sql, Object... params) throws SQLException {
        return _s.one(sql, params);
    }

    private int update(String sql, Object... params) throws SQLException {
        return Catalog.update(_s, sql, params);
    }

    private void h2(String sql) throws SQLException {
        try (Statement st = _s.h2.createStatement()) {
            st.execute(sql);
        }
    }

    private String db() {
        return _s.database();
    }

    private String sys(String table) {
        return Catalog.sys(db(), table);
    }

    /** The id of the object named name or owner.name in the current database, or null. */
    private Integer id(String name) throws SQLException {
        int dot = name.lastIndexOf('.');
        Object id = dot < 0 ? one("select min(id) from " + sys("sysobjects") + " where name = ?", name)
                : one("select o.id from " + sys("sysobjects") + " o, " + sys("sysusers") + " u where o.uid = u.uid and u.name = ? and o.name = ?",
                        name.substring(0, dot), name.substring(dot + 1));
        return id == null ? null : ((Number) id).intValue();
    }

    private String quoted(int id) throws SQLException {
        return "\"" + db() + "\"." + Catalog.q((String) one("select name from " + sys("sysobjects") + " where id = ?", id));
    }

    /** table.column (or owner.table.column): the table's id and the column's id; null when it is no column. */
    private int[] column(String objname) throws SQLException {
        int dot = objname.lastIndexOf('.');
        Integer table = dot < 0 ? null : id(objname.substring(0, dot));
        Object colid = table == null ? null
                : one("select colid from " + sys("syscolumns") + " where id = ? and name = ?", table, objname.substring(dot + 1));
        return colid == null ? null : new int[] { table, ((Number) colid).intValue() };
    }

    private void run(String[] a) throws SQLException {
        switch (_name) {
        case "sp_chgattribute":
            chgattribute(a[0], a[1], a[2]);
            break;
        case "sp_rename":
            rename(a[0], a[1], a[2]);
            break;
        case "sp_bindefault":
            bind(a[0], a[1], a[2] != null, "D", "cdefault", "tdefault");
            break;
        case "sp_unbindefault":
            bind(null, a[0], a[1] != null, "D", "cdefault", "tdefault");
            break;
        case "sp_bindrule":
            bind(a[0], a[1], a[2] != null, "R", "domain", "domain");
            break;
        case "sp_unbindrule":
            // The @rule_type argument (a[2]) is ignored here, so any rule bound to the column or
            // type is unbound. ASE's sp_unbindrule uses it to pick which kind of rule to unbind.
            bind(null, a[0], a[1] != null, "R", "domain", "domain");
            break;
        case "sp_placeobject":
            placeobject(a[0], a[1]);
            break;
        case "sp_bindcache":
            bindcache(a[0], a[1], a[2], a[3]);
            break;
        case "sp_unbindcache":
            bindcache(null, a[0], a[1], a[2]);
            break;
        case "sp_cachestrategy":
            cachestrategy(a[0], a[1], a[2], a[3], a[4]);
            break;
        case "sp_addtype":
            Catalog.addType(_st, a[0], a[1], a[2]);
            break;
        case "sp_droptype":
            Object usertype = one("select usertype from " + sys("systypes") + " where name = ? and usertype >= 100", a[0]);
            if (usertype == null)
                throw error("The type does not exist or you do not own it.", 17251);
            if (one("select 1 from " + sys("syscolumns") + " c, " + sys("sysobjects") + " o where c.id = o.id and c.usertype = ?", usertype) != null)
                throw error("Type is being used. You cannot drop it.", 17252);
            update("delete from " + sys("systypes") + " where usertype = ?", usertype);
            print("Type has been dropped.");
            break;
        case "sp_webservices":
            if (WebServiceConsumer.handles(a[0])) // the consumed web services
                new WebServiceConsumer(_st, _name).call(a);
            else
                webservices(a[0], a[1], a[2]);
            break;
        case "sp_dboption":
            // The fourth argument, @dockpt, is never passed on, although ASE's sp_dboption uses it
            // to choose whether a checkpoint runs after the change.
            dboption(a[0], a[1], a[2]);
            break;
        case "sp_recompile":
            if (a[0] == null || id(a[0]) == null)
                throw error("Object '" + a[0] + "' does not exist in this database.", 17460);
            // Nothing is marked for recompilation here: the object is only looked up, and the
            // message is printed. In ASE, sp_recompile marks the table so that its procedures and
            // triggers are recompiled on their next run.
            print("Each stored procedure and trigger that uses table " + a[0] + " will be recompiled the next time it is executed.");
            break;
        default:
        }
    }

    private static final Map<String, String> ATTRIBUTES = new LinkedHashMap<>();

    static {
        ATTRIBUTES.put("max_rows_per_page", "maxrowsperpage");
        ATTRIBUTES.put("reservepagegap", "res_page_gap");
        ATTRIBUTES.put("fillfactor", "fill_factor");
        ATTRIBUTES.put("exp_row_size", "exp_rowsize");
        ATTRIBUTES.put("identity_gap", "identitygap");
    }

    /** sp_chgattribute 'table' or 'table.index', option, value: the table's data row (index 0 or 1) or the index's. */
    private void chgattribute(String objname, String option, String value) throws SQLException {
        String column = option == null ? null : ATTRIBUTES.get(option.toLowerCase());
        if (column == null)
            throw error("'" + option + "' is not a valid attribute. Valid attributes are " + ATTRIBUTES.keySet() + ".", 17982);
        int dot = objname.lastIndexOf('.');
        Integer table = id(objname);
        String index = null;
        if (table == null && dot > 0) {
            table = id(objname.substring(0, dot));
            index = objname.substring(dot + 1);
        }
        if (table == null)
            throw error("The specified object '" + objname + "' is not in the current database.", 17461);
        int rows = index == null ? update("update " + sys("sysindexes") + " set " + column + " = ? where id = ? and indid < 2", Integer.valueOf(value), table)
                : update("update " + sys("sysindexes") + " set " + column + " = ? where id = ? and name = ? and indid between 1 and 254",
                        Integer.valueOf(value), table, index);
        if (rows == 0)
            throw error("The specified index '" + index + "' does not exist on table '" + objname.substring(0, dot) + "'.", 17983);
        print("'" + option + "' attribute of object '" + objname + "' changed to " + value + ".");
    }

    /** sp_rename 'object', new name; 'table.column' or 'table.index' renames a column or an index. */
    private void rename(String objname, String newname, String kind) throws SQLException {
        if (objname == null || newname == null)
            throw error("Usage: sp_rename objname, newname [, \"index\" | \"column\"]", 17780);
        int[] col = "index".equalsIgnoreCase(kind) ? null : column(objname);
        if (col != null) {
            if (one("select 1 from " + sys("syscolumns") + " where id = ? and name = ?", col[0], newname) != null)
                throw error("There is already a column named '" + newname + "' in table '" + objname.substring(0, objname.lastIndexOf('.')) + "'.", 17786);
            String old = (String) one("select name from " + sys("syscolumns") + " where id = ? and colid = ?", col[0], col[1]);
            h2("alter table " + quoted(col[0]) + " alter column " + Catalog.q(old) + " rename to " + Catalog.q(newname));
            update("update " + sys("syscolumns") + " set name = ? where id = ? and colid = ?", newname, col[0], col[1]);
            print("Column name has been changed.");
            return;
        }
        int dot = objname.lastIndexOf('.');
        Integer table = dot < 0 ? null : id(objname.substring(0, dot));
        if (table != null && id(objname) == null) {
            String index = objname.substring(dot + 1);
            if (update("update " + sys("sysindexes") + " set name = ? where id = ? and name = ? and indid between 1 and 254", newname, table, index) == 0)
                throw error("Object name '" + objname + "' does not exist in the current database.", 17782);
            print("Index name has been changed.");
            return;
        }
        Integer id = id(objname);
        if (id == null)
            throw error("Object name '" + objname + "' does not exist in the current database.", 17782);
        if (one("select 1 from " + sys("sysobjects") + " o where o.name = ? and o.uid = (select uid from " + sys("sysobjects") + " where id = ?)",
                newname, id) != null)
            throw error("Newname already exists in sysobjects.", 17783);
        String type = ((String) one("select type from " + sys("sysobjects") + " where id = ?", id)).trim();
        if (type.equals("U") || type.equals("V"))
            h2("alter " + (type.equals("U") ? "table " : "view ") + quoted(id) + " rename to " + Catalog.q(newname));
        update("update " + sys("sysobjects") + " set name = ? where id = ?", newname, id);
        print("Object name has been changed.");
    }

    /**
     * sp_bindefault / sp_bindrule name, 'table.column' or 'type' [, futureonly]; without a name, the unbind
     * procedures. A column takes the default into its definition, and the rule as a check of its values; a type
     * passes them on to its columns unless futureonly is given.
     */
    private void bind(String objectName, String objname, boolean futureonly, String type, String column, String typeColumn)
            throws SQLException {
        boolean rule = type.equals("R");
        Integer obj = null;
        if (objectName != null) {
            obj = id(objectName);
            if (obj == null || !type.equals(((String) one("select type from " + sys("sysobjects") + " where id = ?", obj)).trim()))
                throw error("No such " + (rule ? "rule" : "default") + " exists. You must create the " + (rule ? "rule" : "default")
                        + " first.", rule ? 15113 : 15093);
        }
        int[] col = objname == null ? null : column(objname);
        List<int[]> columns = new ArrayList<>();
        if (col != null) {
            columns.add(col);
        } else {
            Object usertype = objname == null ? null
                    : one("select usertype from " + sys("systypes") + " where name = ? and usertype >= 100", objname);
            if (usertype == null)
                throw error("You cannot bind a " + (rule ? "rule" : "default") + " to a system datatype or to a column that does not exist.",
                        15102);
            update("update " + sys("systypes") + " set " + typeColumn + " = ? where usertype = ?", obj == null ? 0 : obj, usertype);
            if (!futureonly)
                for (Object[] c : rows("select c.id, c.colid from " + sys("syscolumns") + " c, " + sys("sysobjects") + " o where c.id = o.id"
                        + " and o.type = 'U' and c.usertype = ?", usertype))
                    columns.add(new int[] { ((Number) c[0]).intValue(), ((Number) c[1]).intValue() });
        }
        for (int[] c : columns)
            bindColumn(c[0], c[1], rule, obj);
        String what = rule ? "Rule" : "Default";
        print(objectName == null ? what + " unbound from " + (col != null ? "table column." : "datatype.")
                : what + " bound to " + (col != null ? "column." : "datatype."));
    }

    /**
     * sp_dboption [db, option, true | false]: the option, named by a part of its name in spt_values (type D, D2 or D3
     * for the status, status2 or status3 bit of sysdatabases), is turned on or off; without arguments the options are
     * listed.
     */
    private void dboption(String db, String option, String value) throws SQLException {
        if (db == null || option == null) {
            Catalog.result(_st, "select name as \"Settable database options.\" from master.spt_values where type in ('D', 'D2', 'D3')"
                    + " and number > 0 order by name");
            return;
        }
        List<Object[]> found = rows("select name, number, type from master.spt_values where type in ('D', 'D2', 'D3') and name like ?",
                "%" + option + "%");
        if (found.size() != 1)
            throw error(found.isEmpty() ? "The database option '" + option + "' does not exist."
                    : "Database option '" + option + "' is not unique.", found.isEmpty() ? 17421 : 17422);
        if (one("select 1 from master.sysdatabases where name = ?", db) == null)
            throw error("No such database -- run sp_helpdb to list databases.", 17420);
        if (!_s.hasRole("sa_role") && !Integer.valueOf(_s.suid()).equals(one("select suid from master.sysdatabases where name = ?", db)))
            throw error("Only the System Administrator (SA) or the Database Owner (dbo) may set database options.", 17424);
        String column = "status" + ((String) found.get(0)[2]).trim().substring(1);
        int bit = ((Number) found.get(0)[1]).intValue();
        boolean on = "true".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value);
        update("update master.sysdatabases set " + column + " = case when ? then bitor(coalesce(" + column + ", 0), cast(? as int))"
                + " else bitand(coalesce(" + column + ", 0), cast(? as int)) end where name = ?", on, bit, ~bit, db);
        print("Database option '" + found.get(0)[0] + "' turned " + (on ? "ON" : "OFF") + " for database '" + db + "'.");
        // This stub only prints the checkpoint message and runs no checkpoint. ASE's sp_dboption
        // runs one in the database unless @dockpt turns it off.
        print("Running CHECKPOINT on database '" + db + "' for option '" + found.get(0)[0] + "' to take effect.");
    }

    /**
     * sp_cachestrategy db, table, index, mru | prefetch, on | off: status2 of the index keeps a strategy that is
     * off (mru 32, prefetch 16); without a status the strategies are reported.
     */
    private void cachestrategy(String dbname, String tabname, String index, String strategy, String status) throws SQLException {
        String saved = db();
        _s.use(dbname);
        try {
            Integer table = id(tabname);
            Object indid = table == null ? null : one("select min(indid) from " + sys("sysindexes") + " where id = ? and (name = ? or ? is null)"
                    + " and indid < 255", table, index, index);
            if (indid == null)
                throw error("Index '" + index + "' does not exist on table '" + tabname + "'.", 18085);
            if (strategy != null && status != null) {
                int bit = strategy.equalsIgnoreCase("mru") ? 32 : strategy.equalsIgnoreCase("prefetch") ? 16 : 0;
                if (bit == 0)
                    throw error("The strategy must be 'prefetch' or 'mru'.", 18086);
                update("update " + sys("sysindexes") + " set status2 = case when ? then bitand(status2, cast(? as int)) else bitor(status2, cast(? as int)) end"
                        + " where id = ? and indid = ?", status.equalsIgnoreCase("on"), ~bit, bit, table, indid);
            }
            Catalog.result(_st, "select o.name as \"object name\", i.name as \"index name\", case when bitand(i.status2, 16) = 0 then 'ON'"
                    + " else 'OFF' end as \"large IO\", case when bitand(i.status2, 32) = 0 then 'ON' else 'OFF' end as \"MRU\" from "
                    + sys("sysindexes") + " i, " + sys("sysobjects") + " o where o.id = i.id and i.id = ? and i.indid = ?", table, indid);
        } finally {
            _s.use(saved);
        }
    }

    /** The column takes the default into its definition, or checks its values against the rule; without one it is unbound. */
    void bindColumn(int table, int colid, boolean rule, Integer obj) throws SQLException {
        String colName = (String) one("select name from " + sys("syscolumns") + " where id = ? and colid = ?", table, colid);
        List<String> expr = new ArrayList<>();
        if (obj != null) {
            List<String> text = Dialect.tokens(text(obj)); // create default | rule name as expression
            for (int as = text.indexOf(text.stream().filter(x -> x.equalsIgnoreCase("as")).findFirst().get()) + 1; as < text.size(); as++)
                expr.add(rule && text.get(as).startsWith("@") ? colName : text.get(as));
        }
        if (rule) {
            String check = Catalog.q("rule_" + table + "_" + colid);
            h2("alter table " + quoted(table) + " drop constraint if exists " + check);
            if (obj != null)
                h2("alter table " + quoted(table) + " add constraint " + check + " check (" + Dialect.rewrite(expr, _s) + ")");
        } else {
            h2("alter table " + quoted(table) + " alter column " + Catalog.q(colName) + " set default " + (obj == null ? "null" : Dialect.rewrite(expr, _s)));
        }
        update("update " + sys("syscolumns") + " set " + (rule ? "domain" : "cdefault") + " = ? where id = ? and colid = ?", obj == null ? 0 : obj,
                table, colid);
    }

    /** A new column of a user type takes the default and rule bound to its type. */
    static void bindType(StatementHandler st, int table, int colid) throws SQLException {
        ObjectProcs p = new ObjectProcs(st, "sp_bindefault");
        for (Object[] r : p.rows("select t.tdefault, t.domain from " + p.sys("systypes") + " t, " + p.sys("syscolumns") + " c where c.usertype = t.usertype"
                + " and t.usertype >= 100 and c.id = ? and c.colid = ?", table, colid)) {
            if (((Number) r[0]).intValue() != 0)
                p.bindColumn(table, colid, false, ((Number) r[0]).intValue());
            if (((Number) r[1]).intValue() != 0)
                p.bindColumn(table, colid, true, ((Number) r[1]).intValue());
        }
    }

    /** The class each session has asked about, and the lists its statements keep in # tables. */
    private static final Map<Session, Map<String, Object>> JAVA = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /**
     * The statements on the server's class information object, answered from the classes installed in the database
     * (sysxtypes), loaded and described by reflection: declare @v sybase.aseutils.ClassInformation; select @v = new
     * sybase.aseutils.ClassInformation('class', ...); select x = convert(.., @v>>getFirstInterface()) into #t (and
     * constructors, method signatures, fields); the while loop over the rest; select x from #t; drop table #t; and
     * select (new sybase.aseutils.ClassInformation('class', ...))>>getSuperclass(). False for any other statement.
     */
    static boolean javaClass(StatementHandler st, List<String> t) throws SQLException {
        Session s = st.session();
        Map<String, Object> state = JAVA.computeIfAbsent(s, k -> new java.util.HashMap<>());
        String text = Dialect.join(t);
        String first = Dialect.lower(t.get(0));
        if (first.equals("drop") && t.size() > 2 && t.get(2).startsWith("#"))
            return state.remove(Dialect.lower(t.get(2))) != null || true;
        String method = "";
        for (int i = 0; i + 2 < t.size() && method.isEmpty(); i++)
            if (t.get(i).equals(">") && t.get(i + 1).equals(">"))
                method = t.get(i + 2); // @v>>method()
        if (!text.contains("ClassInformation") && method.isEmpty() && !(first.equals("select") && t.size() == 4
                && t.get(3).startsWith("#") && state.containsKey(Dialect.lower(t.get(3)))))
            return false;
        if (first.equals("select") && t.size() == 4 && t.get(3).startsWith("#")) {
            List<?> rows = (List<?>) state.get(Dialect.lower(t.get(3)));
            StringBuilder sql = new StringBuilder("select * from (values ");
            for (int i = 0; i < rows.size(); i++)
                sql.append(i == 0 ? "(cast(? as varchar(255)))" : ", (?)");
            Catalog.result(st, rows.isEmpty() ? "select cast(null as varchar(255)) as \"" + t.get(1) + "\" where 1 = 0"
                    : sql + ") v (\"" + t.get(1) + "\")", rows.toArray());
            return true;
        }
        int lit = -1;
        for (int i = 0; i < t.size(); i++)
            if (t.get(i).startsWith("'") && lit < 0)
                lit = i;
        if (text.contains("new sybase") && lit >= 0)
            state.put("class", Dialect.unquote(t.get(lit)));
        if (method.isEmpty() || method.startsWith("hasMore") || !state.containsKey("class"))
            return true; // declare, the assignment and the while loop over the rest of a list
        Class<?> c;
        try {
            c = loader(s).loadClass((String) state.get("class"));
        } catch (ClassNotFoundException | LinkageError e) {
            throw new ServerError("Java class '" + state.get("class") + "' is not installed in this database.", "ZZZZZ", 10707, 16, s.server.name, null);
        }
        List<String> rows = new ArrayList<>();
        if (method.equals("getSuperclass")) {
            rows.add(c.getSuperclass() == null ? null : c.getSuperclass().getName());
            Catalog.result(st, "select cast(? as varchar(255))", rows.get(0));
            return true;
        }
        for (Object o : method.contains("Interface") ? c.getInterfaces() : method.contains("Constructor") ? c.getDeclaredConstructors()
                : method.contains("Method") ? c.getDeclaredMethods() : c.getDeclaredFields())
            rows.add(o instanceof Class ? ((Class<?>) o).getName() : o.toString());
        int into = t.indexOf("into");
        if (into >= 0)
            state.put(Dialect.lower(t.get(into + 1)), rows);
        return true;
    }

    /** The classes installed in the session's database, loaded from their bytes in sysxtypes. */
    private static ClassLoader loader(Session s) {
        return new ClassLoader(ObjectProcs.class.getClassLoader()) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                try {
                    Object bytes = s.one("select xtbinaryoffrow from sysxtypes where xtname = ?", name);
                    if (bytes instanceof java.sql.Blob)
                        bytes = ((java.sql.Blob) bytes).getBytes(1, (int) ((java.sql.Blob) bytes).length());
                    if (bytes == null)
                        throw new ClassNotFoundException(name);
                    return defineClass(name, (byte[]) bytes, 0, ((byte[]) bytes).length);
                } catch (SQLException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
    }

    /**
     * sp_webservices listudws | deploy 'owner.name' | undeploy 'owner.name' | addalias alias, db | dropalias alias, db |
     * listalias: the database's user-defined web services with their options (sysattributes class 40), the deployed
     * flag the web services engine reads, and the aliases of databases (master's sysattributes, object_type WA).
     */
    private void webservices(String command, String option1, String option2) throws SQLException {
        String cmd = command == null ? "" : command.toLowerCase();
        String attr = "(select char_value from " + sys("sysattributes") + " a where a.class = 40 and a.object = o.id and a.attribute = %d)";
        switch (cmd) {
        case "listudws":
            Catalog.result(_st, "select o.name as \"Name\", " + String.format(attr, 2) + " as \"Alias\", u.name as \"Owner\", "
                    + String.format(attr, 3) + " as \"Type\", 'http' as \"Transport\", " + String.format(attr, 4) + " as \"Deployed\", "
                    + "coalesce(" + String.format(attr, 1) + ", '') as \"Userpath\" from " + sys("sysobjects") + " o, " + sys("sysusers")
                    + " u where o.uid = u.uid and o.type = 'WS' order by o.name");
            break;
        case "deploy":
        case "undeploy":
            if (!_s.hasRole("webservices_role"))
                throw error("You must have the webservices_role to " + cmd + " a web service.", 19405);
            Integer id = option1 == null ? null : id(option1);
            if (id == null || !"WS".equals(((String) one("select type from " + sys("sysobjects") + " where id = ?", id)).trim()))
                throw error("Web service '" + option1 + "' does not exist in database '" + db() + "'.", 19402);
            update("update " + sys("sysattributes") + " set char_value = ? where class = 40 and attribute = 4 and object = ?",
                    cmd.equals("deploy") ? "yes" : "no", id);
            print("Web service '" + option1 + "' " + cmd + "ed.");
            break;
        case "addalias":
        case "dropalias":
            if (option2 == null || one("select 1 from master.sysdatabases where name = ?", option2) == null)
                throw error("Database '" + option2 + "' does not exist.", 19403);
            boolean exists = one("select 1 from master.sysattributes where class = 40 and object_type = 'WA' and object_cinfo = ?", option1) != null;
            if (cmd.equals("addalias") == exists)
                throw error(exists ? "Alias '" + option1 + "' is already in use." : "Alias '" + option1 + "' does not exist.", 19404);
            if (cmd.equals("addalias"))
                update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, char_value) values (40, 10, 'WA', ?, ?)",
                        option1, option2);
            else
                update("delete from master.sysattributes where class = 40 and object_type = 'WA' and object_cinfo = ?", option1);
            break;
        case "listalias":
            Catalog.result(_st, "select object_cinfo as \"Alias\", char_value as \"Database\" from master.sysattributes where class = 40"
                    + " and object_type = 'WA' and char_value = ? order by 1", db());
            break;
        default:
            throw error("Valid commands are listudws, deploy, undeploy, addalias, dropalias and listalias.", 19401);
        }
    }

    /** An object's text, from syscomments. */
    String text(int id) throws SQLException {
        StringBuilder sb = new StringBuilder();
        for (Object[] r : rows("select text from " + sys("syscomments") + " where id = ? order by number, colid", id))
            sb.append(r[0]);
        return sb.toString();
    }

    private List<Object[]> rows(String sql, Object... params) throws SQLException {
        return Catalog.rows(_s, sql, params);
    }

    /** sp_placeobject segment, 'table' or 'table.index': later allocations go to the segment. */
    private void placeobject(String segment, String objname) throws SQLException {
        Object seg = one("select segment from " + sys("syssegments") + " where name = ?", segment);
        if (seg == null)
            throw error("There is no such segment as '" + segment + "'.", 17520);
        int dot = objname.lastIndexOf('.');
        Integer table = id(objname);
        int rows = table != null ? update("update " + sys("sysindexes") + " set segment = ? where id = ? and indid < 2", seg, table)
                : dot < 0 || id(objname.substring(0, dot)) == null ? 0
                : update("update " + sys("sysindexes") + " set segment = ? where id = ? and name = ?", seg, id(objname.substring(0, dot)),
                        objname.substring(dot + 1));
        if (rows == 0)
            throw error("There is no object named '" + objname + "' in the current database.", 17521);
        print("'" + objname + "' is now on segment '" + segment + "'.");
    }

    /**
     * sp_bindcache cache, db, table [, index] / sp_unbindcache db, table [, index]: the binding is kept in the
     * database's sysattributes (class 3, object_type 'T' for a table, 'I' for an index, whose id is object_info1).
     */
    private void bindcache(String cache, String dbname, String tabname, String index) throws SQLException {
        String saved = db();
        _s.use(dbname);
        try {
            Integer table = id(tabname);
            if (table == null)
                throw error("Object '" + tabname + "' does not exist in database '" + dbname + "'.", 18084);
            Object indid = index == null ? null
                    : one("select indid from " + sys("sysindexes") + " where id = ? and name = ? and indid between 1 and 254", table, index);
            if (index != null && indid == null)
                throw error("Index '" + index + "' does not exist on table '" + tabname + "'.", 18085);
            String kind = index == null ? "T" : "I";
            update("delete from " + sys("sysattributes") + " where class = 3 and object = ? and object_type = ?"
                    + " and coalesce(object_info1, 0) = ?", table, kind, indid == null ? 0 : indid);
            // The cache name is stored as given, without checking that such a cache exists. ASE's
            // sp_bindcache rejects a cache that is not configured.
            if (cache != null)
                update("insert into " + sys("sysattributes") + " (class, attribute, object_type, object, object_info1, char_value)"
                        + " values (3, 0, ?, ?, ?, ?)", kind, table, indid, cache);
        } finally {
            _s.use(saved);
        }
    }

    /**
     * exec [db.][owner.]name args: a procedure of the database (or of sybsystemprocs for a name beginning sp_) runs its
     * statements with the arguments' values in place of its parameters; false when there is none of that name.
     */
    static boolean call(StatementHandler st, String db, String name, List<String> args) throws SQLException {
        Session s = st.session();
        String where = db != null ? db : name.startsWith("sp_") && s.one("select 1 from sysobjects where lower(name) = ? and type = 'P'", name) == null
                ? "sybsystemprocs" : s.database();
        Object id = s.one("select min(id) from " + Catalog.sys(where, "sysobjects") + " where lower(name) = ? and type in ('P', 'WS')", name);
        if (id == null)
            return XPServer.call(st, where, name, args); // an extended procedure, run by the XP server
        String saved = s.database();
        s.use(where);
        try {
            List<String> text = Dialect.tokens(new ObjectProcs(st, name).text(((Number) id).intValue()));
            // create proc[edure] [owner.]name [;n] [(] @param type [= default] [output], ... [)] [with recompile] as statements
            int as = 0;
            for (int depth = 0; as < text.size(); as++) {
                String tok = Dialect.lower(text.get(as));
                depth += tok.equals("(") ? 1 : tok.equals(")") ? -1 : 0;
                if (depth == 0 && tok.equals("as"))
                    break;
            }
            List<String> params = new ArrayList<>();
            List<String> defaults = new ArrayList<>();
            for (int i = 0; i < as; i++)
                if (text.get(i).startsWith("@")) {
                    params.add(Dialect.lower(text.get(i)));
                    int eq = i + 1;
                    while (eq < as && !text.get(eq).equals("=") && !text.get(eq).equals(",") && !text.get(eq).startsWith("@"))
                        eq += text.get(eq).equals("(") ? Dialect.close(text, eq) - eq + 1 : 1;
                    defaults.add(eq < as && text.get(eq).equals("=") ? text.get(eq + 1) : null);
                }
            List<String> values = new ArrayList<>(defaults);
            int pos = 0;
            for (List<String> a : Dialect.items(args)) {
                if (a.isEmpty())
                    continue;
                int at = pos++;
                if (a.size() > 2 && a.get(0).startsWith("@") && a.get(1).equals("=")) {
                    at = params.indexOf(Dialect.lower(a.get(0)));
                    a = a.subList(2, a.size());
                }
                if (at < 0 || at >= params.size())
                    throw new ServerError("Procedure " + name + " expects parameters " + params + ".", "ZZZZZ", 8144, 16, s.server.name, name);
                String v = SystemProcs.value(s, a);
                values.set(at, v == null ? "null" : Dialect.literal(v));
            }
            for (int i = 0; i < params.size(); i++)
                if (values.get(i) == null)
                    throw new ServerError("Procedure " + name + " expects parameter " + params.get(i) + ", which was not supplied.", "ZZZZZ",
                            201, 16, s.server.name, name);
            List<String> body = new ArrayList<>();
            for (String tok : text.subList(Math.min(as + 1, text.size()), text.size()))
                body.add(params.contains(Dialect.lower(tok)) ? values.get(params.indexOf(Dialect.lower(tok))) : tok);
            st.runTokens(body);
        } finally {
            s.use(saved);
        }
        return true;
    }
}
