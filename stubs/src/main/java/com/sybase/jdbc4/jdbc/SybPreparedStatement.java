// Stand-in for the JDBC driver's prepared statement (the driver is not in the repository): the part
// of a prepared insert that bulk copy uses. On a connection with the property ENABLE_BULK_LOAD set
// to true, the stand-in statement (StatementHandler) keeps each parameter set here, and its batch
// goes to the table through SybBCP: executeBatch sends the rows in the server's row format, one
// value for each of the table's columns (a column the insert does not list takes its default), and
// gives 1 for each row stored.
package com.sybase.jdbc4.jdbc;

import com.sybase.jdbc4.tds.Tds;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SybPreparedStatement {
    public final String _query;
    /** The table the insert names, as written; set by processEscapes. */
    public String _table;
    public final ProtocolContext _context;
    public final ParamManager _paramMgr = new ParamManager();
    private final Session _session;
    private final Tds _tds;
    /** Parameter index to {value, java.sql.Types, scale}. */
    private final Map<Integer, Object[]> _row = new TreeMap<>();
    private final List<Map<Integer, Object[]>> _batch = new ArrayList<>();

    private SybPreparedStatement(Session session, String query) {
        _session = session;
        _query = query;
        _context = new ProtocolContext(new DriverConnection(session));
        _tds = new Tds(new BulkLoad(session));
    }

    /** The bulk copy of a prepared insert on a connection that has bulk loading on, else null. */
    static SybPreparedStatement bulk(Session session, String sql) {
        List<String> t = Dialect.tokens(sql);
        return session.bulkLoad && !t.isEmpty() && Dialect.lower(t.get(0)).equals("insert") ? new SybPreparedStatement(session, sql) : null;
    }

    public String getDbName() {
        return _session.database();
    }

    public Tds getProtocol() {
        return _tds;
    }

    /** Finds the table that "insert [into] [db.[owner].]table ..." names. */
    public void processEscapes(String query) {
        List<String> t = Dialect.tokens(query);
        int i = t.size() > 1 && Dialect.lower(t.get(1)).equals("into") ? 2 : 1;
        StringBuilder name = new StringBuilder();
        for (; i < t.size() && (t.get(i).equals(".") || (Dialect.isName(t.get(i)) && (name.length() == 0 || name.charAt(name.length() - 1) == '.'))); i++)
            name.append(Dialect.bare(t.get(i)));
        _table = name.toString();
    }

    /**
     * A parameter set through the statement: setNull gives its type, setObject may; else the value's class does. A
     * stream's scale is its length (-1 when none is given: the writer asks the stream), as the writer reads it.
     */
    void set(String setter, Object[] args) {
        Object value = setter.equals("setNull") ? null : args[1];
        int type = setter.equals("setNull") ? (Integer) args[1] : setter.equals("setObject") && args.length > 2 ? (Integer) args[2]
                : setter.equals("setBinaryStream") ? Types.LONGVARBINARY : setter.equals("setAsciiStream") ? Types.LONGVARCHAR : typeOf(value);
        int scale = value instanceof BigDecimal ? ((BigDecimal) value).scale() : setter.equals("setObject") && args.length > 3 ? (Integer) args[3]
                : setter.endsWith("Stream") ? (args.length > 2 ? ((Number) args[2]).intValue() : -1) : 0;
        // the driver keeps the small integers as Integer
        if (value instanceof Short || value instanceof Byte)
            value = ((Number) value).intValue();
        _row.put((Integer) args[0], new Object[] { value, type, scale });
    }

    private static int typeOf(Object v) {
        return v instanceof Integer ? Types.INTEGER : v instanceof Short ? Types.SMALLINT : v instanceof Byte ? Types.TINYINT
                : v instanceof Long ? Types.BIGINT : v instanceof Float ? Types.REAL : v instanceof Double ? Types.DOUBLE
                : v instanceof BigDecimal ? Types.NUMERIC : v instanceof Boolean ? Types.BIT : v instanceof byte[] ? Types.VARBINARY
                : v instanceof java.sql.Date ? Types.DATE : v instanceof java.sql.Time ? Types.TIME
                : v instanceof java.util.Date ? Types.TIMESTAMP : Types.VARCHAR;
    }

    /** addBatch, clearBatch or executeBatch. */
    Object batch(String method) throws SQLException {
        switch (method) {
        case "addBatch":
            _batch.add(new TreeMap<>(_row));
            return null;
        case "clearBatch":
            _batch.clear();
            return null;
        default:
            List<Map<Integer, Object[]>> rows = new ArrayList<>(_batch);
            _batch.clear();
            try {
                return executeBatch(rows);
            } catch (IOException e) {
                SQLException c = e.getCause() instanceof SQLException ? (SQLException) e.getCause() : new SQLException(e.toString(), "JZ006");
                throw new BatchUpdateException(c.getMessage(), c.getSQLState(), c.getErrorCode(), new int[0], c);
            } catch (SQLException c) {
                throw new BatchUpdateException(c.getMessage(), c.getSQLState(), c.getErrorCode(), new int[0], c);
            }
        }
    }

    private int[] executeBatch(List<Map<Integer, Object[]>> rows) throws SQLException, IOException {
        int[] counts = new int[rows.size()];
        if (rows.isEmpty())
            return counts;
        SybBCP bcp = new SybBCP(this, 2);
        int n = bcp.getColumnCount();
        if (n == 0)
            throw new ServerError(_table + " not found.", "ZZZZZ", 208, 16, _session.server.name, null);
        int[] types = new int[n];
        for (int k = 0; k < n; k++) {
            bcp.getColumnMetaDataAll(k * bcp.getIntCol_arraysize(), k * bcp.getStrCol_arraysize());
            bcp.setColumnIdList(k, true);
            types[k] = bcp.getSQLType();
            if (bcp.getColumnDefault() != null) {
                bcp.findDefaults(new Param(), k);
                types[k] = -999;
            }
        }
        int params = bcp._columnDef.isEmpty() ? n : bcp._columnDef.size();
        for (Map<Integer, Object[]> row : rows) {
            Object[] values = new Object[n];
            int[] sqltypes = types.clone();
            int[] scales = new int[n];
            for (Map.Entry<Integer, Object[]> e : row.entrySet()) {
                int k = e.getKey() <= params ? bcp.getId(e.getKey()) - 1 : -1;
                if (k < 0)
                    throw ErrorMessage.error("JZ0SB", e.getKey().toString());
                values[k] = e.getValue()[0];
                sqltypes[k] = (Integer) e.getValue()[1];
                scales[k] = (Integer) e.getValue()[2];
            }
            bcp.bcpSendRow(values, sqltypes, scales, new Calendar[n]);
        }
        int stored = bcp.bcpDone();
        Arrays.fill(counts, stored == rows.size() ? 1 : Statement.SUCCESS_NO_INFO);
        return counts;
    }
}
