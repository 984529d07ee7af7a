// Part of the database-server stand-in (see SybDriver): one login's connection to a stand-in
// server. It keeps the current database and options, and hands the server's messages to the
// registered message handler.
package com.sybase.jdbc4.jdbc;

import com.sybase.jdbcx.SybConnection;
import com.sybase.jdbcx.SybMessageHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.List;

final class Session implements InvocationHandler {
    final Server server;
    final Connection h2;
    final SybConnection connection;
    final Showplan showplan = new Showplan();
    private final String _login;
    private final int _suid;
    private String _database;
    private boolean _quotedIdentifier;
    private int _rowCount;
    private String _systemView = "instance"; // set system_view instance|cluster
    private SybMessageHandler _handler;
    private SQLWarning _warnings;
    private boolean _closed;
    /** Prepared inserts go through the bulk copy (SybPreparedStatement): the connection property ENABLE_BULK_LOAD. */
    boolean bulkLoad;

    Session(Server server, Connection h2, String login, int suid) {
        this.server = server;
        this.h2 = h2;
        _login = login;
        _suid = suid;
        connection = (SybConnection) Proxy.newProxyInstance(Session.class.getClassLoader(),
                new Class<?>[] { SybConnection.class }, this);
    }

    String login() { return _login; }

    int suid() { return _suid; }

    String database() { return _database; }

    boolean quotedIdentifier() { return _quotedIdentifier; }

    void setQuotedIdentifier(boolean on) { _quotedIdentifier = on; }

    int rowCount() { return _rowCount; }

    void setSystemView(String view) { _systemView = view; }

    void setRowCount(int rows) { _rowCount = Math.max(rows, 0); }

    /** The roles the login holds that this session turned off (set role name off). */
    private final java.util.Set<String> _offRoles = new java.util.HashSet<>();

    /** set role name [with passwd 'p'] on | off: a role of the login's; one with a password is turned on with it. */
    void setRole(List<String> t) throws SQLException {
        String role = Dialect.bare(t.get(2));
        Object pw = one("select coalesce(r.password, '') from master.sysloginroles lr, master.syssrvroles r where lr.srid = r.srid"
                + " and lr.suid = ? and r.name = ?", suid(), role);
        if (pw == null)
            throw new ServerError("You have not been granted role '" + role + "'.", "ZZZZZ", 10337, 16, server.name, null);
        boolean on = Dialect.lower(t.get(t.size() - 1)).equals("on");
        String given = t.size() > 5 && Dialect.lower(t.get(4)).equals("passwd") ? Dialect.unquote(t.get(5)) : null;
        if (on && !pw.toString().isEmpty() && (given == null || !Server.hash(given).equalsIgnoreCase(pw.toString())))
            throw new ServerError("Incorrect password for role '" + role + "'.", "ZZZZZ", 10316, 16, server.name, null);
        if (on)
            _offRoles.remove(role);
        else
            _offRoles.add(role);
    }

    /** The turned-off roles as an SQL list, for proc_role. */
    String offRoles() {
        StringBuilder b = new StringBuilder("(''");
        for (String r : _offRoles)
            b.append(", '").append(r.replace("'", "''")).append("'");
        return b.append(")").toString();
    }

    /** use db: the database must be in sysdatabases. */
    void use(String db) throws SQLException {
        try (Statement st = h2.createStatement();
                ResultSet rs = st.executeQuery("select name from master.sysdatabases where name = " + Dialect.literal(db))) {
            if (!rs.next())
                throw new ServerError(db + " not found. Specify a database name present in sysdatabases.", "ZZZZZ", 911, 11, server.name, null);
            _database = rs.getString(1);
            st.execute("set schema \"" + _database + "\"");
            Administration.used(this);
            st.execute("set schema_search_path \"" + _database + "\", public"); // the built-in functions of admin.sql
        }
    }

    Object globalVariable(String name) throws SQLException {
        switch (name) {
        case "servername": // a cluster's instance answers with its cluster's name
            String cluster = ClusterCommands.clusterName(server.name);
            return cluster != null ? cluster : server.name;
        case "version":
            return Server.VERSION;
        // Language, page sizes and character sizes are fixed values here, whereas the server
        // reports the ones it is configured with.
        case "language":
            return "us_english";
        case "langid":
            return 0; // us_english
        case "thresh_hysteresis":
            return 64; // pages
        case "textsize":
            return showplan.textsize;
        case "maxpagesize":
        case "pagesize":
            return 2048;
        case "ncharsize":
            return 1; // bytes a national character takes in iso_1
        case "unicharsize":
            return 2; // bytes a unichar character takes
        case "trancount":
            return Catalog.trancount(this);
        case "error":
            return Catalog.error(this);
        case "cmpstate":
            return Companion.state(this); // the high-availability companion's mode
        case "system_view":
            return _systemView;
        case "clustermode": // an instance of a running cluster
            return ClusterCommands.runs(server.name) ? "shared disk cluster" : "smp";
        default:
            return Administration.globalVariable(this, name); // those of processes, or the error of an unknown one
        }
    }

    /** Hands a message to the handler; what it returns is kept as a warning or thrown. */
    void message(StatementHandler st, String text, String proc) throws SQLException {
        deliver(st, new ServerMessage(text, 0, server.name, proc));
    }

    /** Hands an error to the handler; without one, or when it returns the error, it is thrown. */
    void error(StatementHandler st, SQLException e) throws SQLException {
        deliver(st, e instanceof ServerError ? e : ServerError.of(e, server.name));
    }

    private void deliver(StatementHandler st, SQLException e) throws SQLException {
        SQLException r = _handler == null ? e : _handler.messageHandler(e);
        if (r instanceof SQLWarning) {
            if (st != null)
                st.warn((SQLWarning) r);
            else if (_warnings == null)
                _warnings = (SQLWarning) r;
            else
                _warnings.setNextWarning((SQLWarning) r);
        } else if (r != null) {
            throw r;
        }
    }

    /** The first column of the first row of a query on this session's database, or null. */
    Object one(String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = h2.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    boolean hasRole(String role) throws SQLException {
        return !_offRoles.contains(role) && one("select 1 from master.sysloginroles lr, master.syssrvroles r where lr.srid = r.srid"
                + " and lr.suid = ? and r.name = ?", suid(), role) != null;
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        switch (m.getName()) {
        case "setSybMessageHandler":
            _handler = (SybMessageHandler) args[0];
            return null;
        case "close":
            if (!_closed)
                Administration.disconnected(this);
            if (!_closed)
                h2.close();
            _closed = true;
            return null;
        case "isClosed":
            return _closed;
        case "equals":
            return proxy == args[0];
        case "hashCode":
            return System.identityHashCode(proxy);
        case "toString":
            return "Connection to " + server.name + " as " + _login;
        default:
        }
        if (_closed)
            throw new SQLException("The connection is closed.", "JZ0C0");
        switch (m.getName()) {
        case "createStatement":
            return StatementHandler.create(this, Statement.class, null, args);
        case "prepareStatement":
            return StatementHandler.create(this, PreparedStatement.class, (String) args[0], args);
        case "prepareCall":
            return StatementHandler.create(this, CallableStatement.class, (String) args[0], args);
        case "getWarnings":
            return _warnings;
        case "clearWarnings":
            _warnings = null;
            return null;
        case "getCatalog":
            return _database;
        case "getMetaData":
            return ServerMetaData.of(this);
        case "setCatalog":
            use((String) args[0]);
            return null;
        default:
            try {
                return m.invoke(h2, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
