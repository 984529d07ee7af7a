// Part of the database-server stand-in (see SybDriver): the driver's side of a stand-in connection,
// as its bulk copy (SybBCP) reaches it: statements, the autocommit mode, and the metadata accessor
// BULK_INSERT, a query with the table, the owner (unused: the stand-in keeps a database as one
// schema) and the database that returns the column count and the database, then a row per column.
package com.sybase.jdbc4.jdbc;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

public final class DriverConnection {
    private static final String[] COLUMNS = { "COLID", "COLUMN_NAME", "DATA_TYPE", "USERTYPE", "NULLABLE", "COLUMN_SIZE",
        "PRECISION", "SCALE", "COLUMN_DEF", "IDENTITY_COL", "TABLE_LOCK_SCHEME", "PAGESIZE" };

    private final Session _session;

    DriverConnection(Session session) {
        _session = session;
    }

    public DriverConnection getMDA(ProtocolContext context) {
        return this;
    }

    public PreparedStatement getMetaDataAccessor(String name, ProtocolContext context) throws SQLException {
        if (!name.equals("BULK_INSERT"))
            throw ErrorMessage.error("JZ0SJ", name);
        Map<Integer, Object> params = new HashMap<>();
        ResultSet[] results = new ResultSet[2];
        int[] at = { 0 };
        return (PreparedStatement) Proxy.newProxyInstance(DriverConnection.class.getClassLoader(),
                new Class<?>[] { PreparedStatement.class }, (proxy, m, args) -> {
                    switch (m.getName()) {
                    case "setString":
                    case "setNull":
                        params.put((Integer) args[0], m.getName().equals("setNull") ? null : args[1]);
                        return null;
                    case "executeQuery":
                        describe((String) params.get(3), (String) params.get(1), results);
                        at[0] = 0;
                        return results[0];
                    case "getMoreResults":
                        return ++at[0] < results.length;
                    case "getResultSet":
                        return at[0] < results.length ? results[at[0]] : null;
                    case "close":
                        return null;
                    default:
                        throw new SQLFeatureNotSupportedException(m.getName());
                    }
                });
    }

    private void describe(String db, String table, ResultSet[] results) throws SQLException {
        if (db == null)
            db = _session.database();
        List<BulkLoad.Column> columns = BulkLoad.columns(_session, db, table);
        SimpleResultSet head = new SimpleResultSet();
        head.addColumn("COLUMN_COUNT", Types.INTEGER, 10, 0);
        head.addColumn("DATABASE", Types.VARCHAR, 255, 0);
        head.addRow(columns.size(), db);
        SimpleResultSet rows = new SimpleResultSet();
        for (String c : COLUMNS)
            rows.addColumn(c, c.equals("COLUMN_NAME") || c.equals("COLUMN_DEF") ? Types.VARCHAR : Types.INTEGER, 255, 0);
        int colid = 0;
        int scheme = columns.isEmpty() ? 0 : BulkLoad.lockScheme(_session, db, table);
        for (BulkLoad.Column c : columns)
            rows.addRow(++colid, c.name, c.type, c.usertype, c.nullable ? 1 : 0, c.length, c.precision, c.scale, c.def,
                    c.identity ? 1 : 0, scheme, _session.globalVariable("pagesize"));
        results[0] = head;
        results[1] = rows;
    }

    public Statement createStatement() throws SQLException {
        return _session.connection.createStatement();
    }

    public boolean getAutoCommit() throws SQLException {
        return _session.connection.getAutoCommit();
    }
}
