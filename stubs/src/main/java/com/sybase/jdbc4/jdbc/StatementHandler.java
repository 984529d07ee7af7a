// Part of the database-server stand-in (see SybDriver): a statement on a stand-in connection. It
// runs a batch statement by statement (use, set, print, exec of the system procedures, and the
// rest rewritten for H2) and keeps every result: result sets and update counts, in order.
package com.sybase.jdbc4.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StatementHandler implements InvocationHandler {
    private static final java.lang.management.ThreadMXBean THREADS = java.lang.management.ManagementFactory.getThreadMXBean();
    private final Session _session;
    private final String _sql;
    private final int _type;
    private final int _concurrency;
    private final List<Statement> _open = new ArrayList<>();
    private final List<Object> _results = new ArrayList<>();
    private Statement _base;
    private Statement _self;
    private final Map<Integer, Object> _params = new HashMap<>();
    private int _pos;
    private SQLWarning _warnings;
    private boolean _closed;
    private String _text;
    private final SybPreparedStatement _bulk;

    private StatementHandler(Session session, String sql, Object[] args) {
        _session = session;
        _sql = sql;
        int at = sql == null ? 0 : 1;
        boolean typed = args != null && args.length >= at + 2 && args[at] instanceof Integer;
        _type = typed ? (Integer) args[at] : ResultSet.TYPE_FORWARD_ONLY;
        _concurrency = typed ? (Integer) args[at + 1] : ResultSet.CONCUR_READ_ONLY;
        _bulk = sql == null ? null : SybPreparedStatement.bulk(session, sql);
    }

    static Statement create(Session s, Class<? extends Statement> kind, String sql, Object[] args) {
        StatementHandler h = new StatementHandler(s, sql, args);
        h._self = (Statement) Proxy.newProxyInstance(StatementHandler.class.getClassLoader(), new Class<?>[] { kind }, h);
        return h._self;
    }

    Session session() { return _session; }

    /** The batch running, as it was sent. */
    String text() { return _text; }

    void warn(SQLWarning w) {
        if (_warnings == null)
            _warnings = w;
        else
            _warnings.setNextWarning(w);
    }

    /** A result; a result set names this statement as its statement, as the driver's do, so that getMoreResults reaches the next. */
    void add(Object result) {
        if (result instanceof ResultSet) {
            ResultSet rs = Administration.hexBinary((ResultSet) result);
            result = Proxy.newProxyInstance(StatementHandler.class.getClassLoader(), new Class<?>[] { ResultSet.class },
                    (proxy, m, args) -> {
                        if (m.getName().equals("getStatement"))
                            return _self;
                        try {
                            return m.getName().equals("getMetaData") ? namesKept(rs.getMetaData()) : m.invoke(rs, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });
        }
        _results.add(result);
    }

    /**
     * The result's columns named as the server keeps them: the embedded database keeps names in lower case, so a
     * column of a table or view, unless renamed, takes its name in the database's syscolumns.
     */
    private java.sql.ResultSetMetaData namesKept(java.sql.ResultSetMetaData md) {
        Map<String, Object> kept = new HashMap<>(); // looked up once a column
        return (java.sql.ResultSetMetaData) Proxy.newProxyInstance(StatementHandler.class.getClassLoader(),
                new Class<?>[] { java.sql.ResultSetMetaData.class }, (proxy, m, args) -> {
                    Object v;
                    try {
                        v = m.invoke(md, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (!(m.getName().equals("getColumnLabel") || m.getName().equals("getColumnName")) || v == null)
                        return v;
                    int i = (Integer) args[0];
                    String table = md.getTableName(i);
                    if (table == null || table.isEmpty() || !((String) v).equalsIgnoreCase(md.getColumnName(i)))
                        return v;
                    String db = "\"" + md.getSchemaName(i) + "\".", key = db + table + "." + v;
                    if (!kept.containsKey(key))
                        try {
                            kept.put(key, _session.one("select c.name from " + db + "syscolumns c, " + db + "sysobjects o where c.id = o.id"
                                    + " and lower(o.name) = ? and lower(c.name) = ?", table, Dialect.lower((String) v)));
                        } catch (SQLException e) { // a schema of the embedded database's own
                            kept.put(key, null);
                        }
                    return kept.get(key) != null ? kept.get(key) : v;
                });
    }

    /** A new H2 statement whose result stays open until this statement runs again or closes. */
    PreparedStatement prepare(String h2sql) throws SQLException {
        PreparedStatement ps = _session.h2.prepareStatement(h2sql, _type, _concurrency);
        _open.add(ps);
        return ps;
    }

    private void clear() throws SQLException {
        for (Statement s : _open)
            s.close();
        _open.clear();
        _results.clear();
        _pos = 0;
        _warnings = null;
    }

    private void run(String sql) throws SQLException {
        clear();
        _text = sql;
        _session.showplan.batch();
        // Parameter markers take the values set for them, as literals.
        List<String> toks = Dialect.tokens(sql);
        for (int i = 0, n = 0; _sql != null && i < toks.size(); i++)
            if (toks.get(i).equals("?"))
                toks.set(i, Dialect.literal(_params.get(++n)));
        runTokens(toks);
    }

    /** Runs the statements of a batch, keeping their results after the ones already there. */
    void runTokens(List<String> toks) throws SQLException {
        for (List<String> t : Dialect.split(toks)) {
            try {
                runOne(t);
                Catalog.ran(_session, null);
            } catch (SQLException e) {
                Catalog.ran(_session, e);
                _session.error(this, e);
            }
        }
    }

    private void runOne(List<String> t) throws SQLException {
        String first = Dialect.lower(t.get(0));
        if (first.equals("{")) {
            // JDBC call escape: {call name(args)}
            t = new ArrayList<>(t.subList(2, t.size() - 1));
            int paren = t.indexOf("(");
            if (paren >= 0) {
                t.remove(t.size() - 1);
                t.remove(paren);
            }
            SystemProcs.exec(this, t);
        } else if (first.equals("exec") || first.equals("execute")) {
            SystemProcs.exec(this, t.subList(1, t.size()));
        } else if (first.startsWith("sp_")) {
            SystemProcs.exec(this, t);
        } else if (first.equals("drop") && t.size() > 2 && Dialect.lower(t.get(1)).equals("table") && !t.get(2).startsWith("#")) {
            dropTable(t.subList(2, t.size()));
        } else if (first.equals("use")) {
            _session.use(Dialect.bare(t.get(1)));
        } else if (first.equals("set")) {
            if (t.size() > 2 && Dialect.lower(t.get(1)).equals("quoted_identifier"))
                _session.setQuotedIdentifier(Dialect.lower(t.get(2)).equals("on"));
            else if (t.size() > 2 && Dialect.lower(t.get(1)).equals("rowcount"))
                _session.setRowCount(Integer.parseInt(t.get(2)));
            else if (t.size() > 2 && Dialect.lower(t.get(1)).equals("system_view"))
                _session.setSystemView(Dialect.lower(t.get(2)));
            else if (t.size() > 3 && Dialect.lower(t.get(1)).equals("role"))
                _session.setRole(t);
            else
                _session.showplan.set(t);
        } else if (first.equals("waitfor") && t.size() > 2 && Dialect.lower(t.get(1)).equals("delay")) {
            try { // waitfor delay 'hh:mm:ss'; an interrupted wait is a cancelled statement
                Thread.sleep(java.time.LocalTime.parse(Dialect.unquote(t.get(2))).toSecondOfDay() * 1000L);
            } catch (InterruptedException e) {
                throw new ServerError("The statement was cancelled.", "ZZZZZ", 3618, 16, _session.server.name, null);
            }
        } else if (first.equals("print")) {
            try (Statement st = _session.h2.createStatement();
                    ResultSet rs = st.executeQuery("select " + Dialect.rewrite(t.subList(1, t.size()), _session))) {
                rs.next();
                String text = rs.getString(1); // print "format", arg1, ...: %n! stands for the n-th argument
                for (int n = 2; n <= rs.getMetaData().getColumnCount(); n++)
                    text = text.replace("%" + (n - 1) + "!", String.valueOf(rs.getString(n)));
                _session.message(this, text, null);
            }
        } else if (ClusterCommands.run(this, t) || Catalog.run(this, t) || _session.showplan.select(this, t) || Administration.run(this, t)
                || Databases.run(this, t)) {
            // shutdown, disk init, create system temporary database, drop database, select cluster_admin(...),
            // select showplan_in_xml(n); the statements on tables and code objects (Catalog)
        } else if (first.equals("declare") && t.size() > 1 && t.get(1).startsWith("@")) {
            // declare @v type[, ...]: local variables, null until a select assigns them (the embedded database's session variables)
            for (List<String> d : Dialect.items(t.subList(1, t.size())))
                if (!d.isEmpty())
                    try (Statement st = _session.h2.createStatement()) {
                        // The declared type is dropped and the variable is an H2 session variable,
                        // so it lasts for the whole connection and is seen by later batches,
                        // whereas a server's local variable lasts only for its batch.
                        st.execute("set " + d.get(0) + " = null");
                    }
        } else if (first.equals("select") && t.size() > 3 && t.get(1).startsWith("@") && !t.get(1).startsWith("@@") && t.get(2).equals("=")) {
            for (List<String> a : Dialect.items(t.subList(1, t.size()))) // select @v = expression[, ...]
                try (Statement st = _session.h2.createStatement()) {
                    st.execute("set " + a.get(0) + " = " + Dialect.rewrite(a.subList(2, a.size()), _session));
                }
        } else {
            Workload.refresh(_session, t); // the cluster's instances and load as they are now
            WebServiceConsumer.refresh(_session, t); // a web method's proxy table: the method's answer
            Statement st = _session.h2.createStatement(_type, _concurrency);
            st.setMaxRows(_session.rowCount()); // set rowcount: 0 is no limit
            _open.add(st);
            String h2sql = Dialect.rewrite(t, _session);
            _session.showplan.plan(this, t, h2sql);
            long start = System.nanoTime(), cpu = THREADS.getCurrentThreadCpuTime();
            boolean rows;
            try {
                rows = st.execute(h2sql);
            } catch (SQLException e) {
                QueryTuning.measured(_session, t, System.nanoTime() - start, THREADS.getCurrentThreadCpuTime() - cpu, true);
                throw e;
            }
            QueryTuning.measured(_session, t, System.nanoTime() - start, THREADS.getCurrentThreadCpuTime() - cpu, false);
            if (rows)
                add(capped(_session.showplan.rows(st.getResultSet()), st.getMaxRows()));
            else
                add(st.getUpdateCount());
        }
    }

    /** Under set rowcount the fetch size stays a hint, as the server's driver takes it; H2 refuses one above the cap. */
    private static ResultSet capped(ResultSet rs, int max) {
        if (max == 0)
            return rs;
        return (ResultSet) Proxy.newProxyInstance(StatementHandler.class.getClassLoader(), new Class<?>[] { ResultSet.class },
                (proxy, m, args) -> {
                    if (m.getName().equals("setFetchSize"))
                        args[0] = Math.min((Integer) args[0], max);
                    try {
                        return m.invoke(rs, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    /** drop table [[db.]owner.]name: the table goes, and so do its rows in the database's system tables. */
    private void dropTable(List<String> t) throws SQLException {
        List<String> parts = new ArrayList<>();
        parts.add("");
        for (String tok : t) {
            if (tok.equals("."))
                parts.add("");
            else
                parts.set(parts.size() - 1, Dialect.bare(tok));
        }
        String name = parts.get(parts.size() - 1);
        String owner = parts.size() > 1 && !parts.get(parts.size() - 2).isEmpty() ? parts.get(parts.size() - 2) : "dbo";
        String db = parts.size() > 2 ? parts.get(0) : _session.database();
        Integer id = null;
        try (PreparedStatement ps = _session.h2.prepareStatement("select o.id from \"" + db + "\".sysobjects o, \"" + db
                + "\".sysusers u where o.uid = u.uid and o.type = 'U' and o.name = ? and u.name = ?")) {
            ps.setString(1, name);
            ps.setString(2, owner);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next())
                    id = rs.getInt(1);
            }
        } catch (SQLException e) {
            // no such database: as no such table
        }
        if (id == null)
            throw new ServerError("Cannot drop the table '" + Dialect.join(t) + "', because it doesn't exist in the system catalogs.",
                    "ZZZZZ", 3701, 11, _session.server.name, null);
        if (byId("select count(*) from \"" + db + "\".sysreferences where reftabid = ? and tableid <> ?", id, true) > 0)
            throw new ServerError("Cannot drop table '" + name + "', because it still has referential integrity constraints.",
                    "ZZZZZ", 3712, 16, _session.server.name, null);
        Catalog.forget(_session, db, id);
        add(0);
    }

    /** Runs SQL whose parameters are all the given id: a count query, or an update. */
    private int byId(String sql, int id, boolean count) throws SQLException {
        try (PreparedStatement ps = _session.h2.prepareStatement(sql)) {
            for (int i = 1; i <= ps.getParameterMetaData().getParameterCount(); i++)
                ps.setInt(i, id);
            if (!count)
                return ps.executeUpdate();
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    private Object current() {
        return _pos < _results.size() ? _results.get(_pos) : null;
    }

    private Statement base() throws SQLException {
        if (_base == null)
            _base = _session.h2.createStatement(_type, _concurrency);
        return _base;
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        String name = m.getName();
        switch (name) {
        case "close":
            clear();
            if (_base != null)
                _base.close();
            _closed = true;
            return null;
        case "isClosed":
            return _closed;
        case "equals":
            return proxy == args[0];
        case "hashCode":
            return System.identityHashCode(proxy);
        case "toString":
            return "Statement " + (_sql == null ? "" : _sql);
        case "getConnection":
            return _session.connection;
        default:
        }
        if (_closed)
            throw new SQLException("The statement is closed.", "JZ0S2");
        switch (name) {
        case "execute":
        case "executeQuery":
        case "executeUpdate":
            synchronized (_session) { // a connection runs one request at a time, as the server's does
                run(args == null || args.length == 0 ? _sql : (String) args[0]);
            }
            if (name.equals("execute"))
                return current() instanceof ResultSet;
            while (_pos < _results.size() && !(current() instanceof ResultSet) == name.equals("executeQuery"))
                _pos++;
            // Result sets before the first update count are skipped, whereas under the JDBC
            // contract executeUpdate throws when the SQL produces a result set.
            if (name.equals("executeUpdate"))
                return current() == null ? 0 : current();
            if (current() == null)
                throw new SQLException("The statement returned no result set.", "JZ0R2");
            return current();
        case "getResultSet":
            return current() instanceof ResultSet ? current() : null;
        case "getUpdateCount":
            return current() instanceof Integer ? current() : -1;
        case "getMoreResults":
            if (current() instanceof ResultSet)
                ((ResultSet) current()).close();
            _pos++;
            return current() instanceof ResultSet;
        case "getWarnings":
            return _warnings;
        case "clearWarnings":
            _warnings = null;
            return null;
        case "clearParameters":
            _params.clear();
            return null;
        // Registration is ignored and no output values are kept, whereas JDBC has a registered out
        // parameter read by a getter after the call runs.
        case "registerOutParameter":
            return null;
        case "addBatch":
        case "clearBatch":
        case "executeBatch":
            if (_bulk != null)
                return _bulk.batch(name);
            // falls through
        default:
            if (_sql != null && name.startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer) {
                if (_bulk != null)
                    _bulk.set(name, args);
                // Only the value is kept: a target SQL type, scale or calendar passed with it, and
                // setNull's type, are dropped, whereas JDBC converts the value to the given type.
                _params.put((Integer) args[0], name.equals("setNull") ? null : args[1]);
                return null;
            }
            // Without bulk load, batch calls and the rest, such as setMaxRows, setQueryTimeout or
            // cancel, reach a separate H2 statement that runs none of this statement's batches.
            // Those settings therefore do not limit or stop what execute runs, and an added batch
            // runs as plain H2 SQL, whereas in JDBC they apply to this statement.
            try {
                return m.invoke(base(), args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
