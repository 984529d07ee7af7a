// Part of the database-server stand-in (see SybDriver): the server's side of a bulk copy. It takes
// the "[set identity_insert t on] insert bulk db..table" command, describes the table in the
// server's column types (from the embedded database's information schema; a nullable column has
// the nullable form of its type) with the table's lock scheme (an allpages table's rows come in the
// short row format, a datapages or datarows table's in the long one), reads the rows the driver
// writes in that format, and inserts them.
package com.sybase.jdbc4.jdbc;

import com.sybase.jdbc4.tds.TdsDateTime;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BulkLoad {
    /** Server type for not null, for nullable, the length (0: the column's own) and the type's name. */
    private static final Map<String, Object[]> TYPES = new HashMap<>();

    static {
        Object[][] t = { { "INTEGER", 56, 38, 4, "int" }, { "SMALLINT", 52, 38, 2, "smallint" },
            { "TINYINT", 48, 38, 1, "tinyint" }, { "BIGINT", 191, 38, 8, "bigint" },
            { "NUMERIC", 63, 108, 0, "numeric" }, { "DECIMAL", 55, 106, 0, "decimal" },
            { "CHARACTER", 47, 39, 0, "char" }, { "CHARACTER VARYING", 39, 39, 0, "varchar" },
            { "DOUBLE PRECISION", 62, 109, 8, "float" }, { "REAL", 59, 109, 4, "real" },
            { "TIMESTAMP", 61, 111, 8, "datetime" }, { "DATE", 49, 123, 4, "date" }, { "TIME", 51, 147, 4, "time" },
            { "BOOLEAN", 50, 50, 1, "bit" }, { "BINARY", 45, 37, 0, "binary" }, { "BINARY VARYING", 37, 37, 0, "varbinary" },
            { "CHARACTER LARGE OBJECT", 35, 35, 16, "text" }, { "BINARY LARGE OBJECT", 34, 34, 16, "image" } };
        for (Object[] row : t)
            TYPES.put((String) row[0], row);
    }

    /** A column as the server describes it to a bulk copy. */
    static final class Column {
        String name;
        int type;
        int usertype;
        boolean nullable;
        int length;
        int precision;
        int scale;
        String def;
        boolean identity;

        /** Nullable columns and the variable-length types go in the row's variable part. */
        boolean variable() {
            return nullable || type == 34 || type == 35 || type == 37 || type == 39;
        }
    }

    private final Session _session;
    private String _db;
    private String _table;
    private List<Column> _columns;
    private boolean _identityInsert;
    private int _scheme;

    BulkLoad(Session session) {
        _session = session;
    }

    /** The columns of db.table in order; none when there is no such table. */
    static List<Column> columns(Session s, String db, String table) throws SQLException {
        Map<String, Integer> usertypes = new HashMap<>();
        List<Column> out = new ArrayList<>();
        try (PreparedStatement ps = s.h2.prepareStatement("select name from master.sysdatabases where name = ?")) {
            ps.setString(1, db);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next())
                    return out;
            }
        }
        try (PreparedStatement ps = s.h2.prepareStatement("select name, usertype from \"" + db + "\".systypes");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next())
                usertypes.put(rs.getString(1), rs.getInt(2));
        }
        try (PreparedStatement ps = s.h2.prepareStatement("select column_name, data_type, character_maximum_length,"
                + " numeric_precision, numeric_scale, is_nullable, column_default, is_identity from information_schema.columns"
                + " where table_schema = ? and lower(table_name) = lower(?) order by ordinal_position")) {
            ps.setString(1, db);
            ps.setString(2, table);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Object[] t = TYPES.get(rs.getString(2).toUpperCase(java.util.Locale.ROOT));
                    if (t == null)
                        throw new ServerError("Bulk copy does not take column " + rs.getString(1) + " of type " + rs.getString(2) + ".",
                                "ZZZZZ", 4802, 16, s.server.name, null);
                    Column c = new Column();
                    c.name = rs.getString(1);
                    c.nullable = rs.getString(6).equalsIgnoreCase("YES");
                    c.type = (Integer) t[c.nullable ? 2 : 1];
                    c.usertype = usertypes.getOrDefault((String) t[4], 0);
                    boolean exact = c.type == 63 || c.type == 55 || c.type == 108 || c.type == 106;
                    c.precision = exact ? rs.getInt(4) : 0;
                    c.scale = exact ? rs.getInt(5) : 0;
                    c.length = (Integer) t[3] != 0 ? (Integer) t[3] : exact ? com.sybase.jdbc4.tds.TdsNumeric.length(c.precision) : rs.getInt(3);
                    c.def = rs.getString(7);
                    c.identity = rs.getString(8).equalsIgnoreCase("YES");
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** The table's lock scheme as a bulk copy's description gives it: 0 allpages, 1 datapages, 2 datarows. */
    static int lockScheme(Session s, String db, String table) throws SQLException {
        Object bits = s.one("select bitand(sysstat2, 57344) from " + Catalog.sys(db, "sysobjects") + " where lower(name) = lower(?) and type = 'U'", table);
        int lock = bits == null ? 0 : ((Number) bits).intValue();
        return lock == Catalog.DATAROWS ? 2 : lock == Catalog.DATAPAGES ? 1 : 0;
    }

    /** The insert bulk command, after an optional set identity_insert; an unknown table fails. */
    public void command(String sql) throws SQLException {
        List<String> t = Dialect.tokens(sql);
        int i = 0;
        _identityInsert = false;
        if (Dialect.lower(t.get(0)).equals("set")) {
            _identityInsert = Dialect.lower(t.get(3)).equals("on");
            i = 4;
        }
        if (!Dialect.lower(t.get(i)).equals("insert") || !Dialect.lower(t.get(i + 1)).equals("bulk"))
            throw new ServerError("Incorrect syntax near '" + t.get(i) + "'.", "ZZZZZ", 102, 15, _session.server.name, null);
        List<String> parts = new ArrayList<>();
        for (i += 2; i < t.size() && !Dialect.lower(t.get(i)).equals("with"); i++)
            if (!t.get(i).equals("."))
                parts.add(Dialect.bare(t.get(i)));
        _db = parts.size() > 1 ? parts.get(0) : _session.database();
        _table = parts.get(parts.size() - 1);
        _columns = columns(_session, _db, _table);
        if (_columns.isEmpty())
            throw new ServerError(_table + " not found.", "ZZZZZ", 208, 16, _session.server.name, null);
        _scheme = lockScheme(_session, _db, _table);
    }

    /** Reads count rows and inserts them; returns how many were inserted. */
    public int rows(byte[] data, int count) throws SQLException {
        if (_columns == null)
            throw new ServerError("No bulk copy is in progress.", "ZZZZZ", 4801, 16, _session.server.name, null);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Column c : _columns)
            if (!c.identity || _identityInsert) {
                names.append(names.length() == 0 ? "" : ", ").append('"').append(c.name).append('"');
                marks.append(marks.length() == 0 ? "?" : ", ?");
            }
        ByteBuffer in = ByteBuffer.wrap(data);
        try (PreparedStatement ps = _session.h2.prepareStatement("insert into \"" + _db + "\"." + Catalog.q(_table) + " (" + names
                + ") values (" + marks + ")")) {
            for (int r = 0; r < count; r++) {
                Object[] row = row(in);
                for (int k = 0, p = 1; k < row.length; k++)
                    if (!_columns.get(k).identity || _identityInsert)
                        ps.setObject(p++, row[k]);
                ps.executeUpdate();
            }
        } catch (ServerError e) {
            throw e;
        } catch (SQLException e) {
            throw new ServerError(e.getMessage(), e.getSQLState(), e.getErrorCode(), 16, _session.server.name, null);
        }
        return count;
    }

    /** The bulk copy ends; rows need a new insert bulk command. */
    public void done() {
        _columns = null;
    }

    /**
     * One row: its length; then the count of variable columns, a zero byte and the fixed columns; then,
     * with variable columns, the length again, their data, the count of offsets, one byte for each 256
     * bytes crossed (the number of the column whose start crossed it, newest first) and the offsets'
     * low bytes, the end's first and the first column's last. In the long row format (a datapages or
     * datarows table) the length is followed by two zero shorts, the count of variable columns as a short
     * and the fixed columns; then, with variable columns, the length again, their data and their offsets
     * as shorts, the last column's first (0x2000 marks an empty value); trailing variable columns that
     * hold null are left out of the count. Text and image values follow the row.
     */
    private Object[] row(ByteBuffer in) throws SQLException {
        byte[] b = new byte[in.getShort() & 0xFFFF];
        in.get(b);
        Object[] row = new Object[_columns.size()];
        int nvar = _scheme == 0 ? b[0] & 0xFF : ByteBuffer.wrap(b).getShort(4);
        int pos = _scheme == 0 ? 2 : 6;
        for (int k = 0; k < row.length; k++) {
            Column c = _columns.get(k);
            if (!c.variable()) {
                row[k] = value(c, b, pos, c.length);
                pos += c.length;
            }
        }
        if (nvar == 0)
            return row;
        int[] start = new int[nvar + 2];
        if (_scheme != 0) {
            for (int j = 1; j <= nvar; j++)
                start[j] = ByteBuffer.wrap(b).getShort(b.length - 2 * j) & 0xDFFF;
            start[nvar + 1] = b.length - 2 * nvar;
        } else {
            int table = b.length - (nvar + 1);
            int crossed = (b.length - nvar - 2 - (b[table] & 0xFF)) / 257;
            if (crossed < 0 || b[table - crossed - 1] != nvar + 1)
                throw new ServerError("The bulk copy row is not in the table's row format.", "ZZZZZ", 4806, 16, _session.server.name, null);
            for (int j = 1; j <= nvar + 1; j++) {
                start[j] = b[table + nvar + 1 - j] & 0xFF;
                for (int a = table - crossed; a < table; a++)
                    if ((b[a] & 0xFF) <= j)
                        start[j] += 256;
            }
        }
        List<Integer> blobs = new ArrayList<>();
        for (int k = 0, j = 1; k < row.length; k++) {
            Column c = _columns.get(k);
            if (c.variable()) {
                int len = j <= nvar ? start[j + 1] - start[j] : 0;
                if (len > 0 && (c.type == 34 || c.type == 35))
                    blobs.add(k);
                else if (len > 0)
                    row[k] = value(c, b, start[j], len);
                j++;
            }
        }
        for (int k : blobs) {
            in.getShort();
            in.get();
            int column = 255 - (in.get() & 0xFF);
            in.getShort();
            byte[] v = new byte[in.getInt()];
            in.get(v);
            row[column] = _columns.get(column).type == 35 ? new String(v, StandardCharsets.UTF_8) : v;
        }
        return row;
    }

    private static Object value(Column c, byte[] b, int pos, int len) {
        ByteBuffer v = ByteBuffer.wrap(b, pos, len);
        switch (c.type) {
        case 38: case 48: case 52: case 56: case 191:
            return len == 1 ? (Object) (b[pos] & 0xFF) : len == 2 ? (Object) (int) v.getShort() : len == 4 ? (Object) v.getInt() : (Object) v.getLong();
        case 50:
            return b[pos] != 0;
        case 47: case 39:
            return new String(b, pos, len, StandardCharsets.UTF_8);
        case 55: case 63: case 106: case 108: {
            BigDecimal d = new BigDecimal(new BigInteger(1, java.util.Arrays.copyOfRange(b, pos + 1, pos + len)), c.scale);
            return b[pos] == 1 ? d.negate() : d;
        }
        case 59: case 62: case 109:
            return len == 4 ? (Object) v.getFloat() : (Object) v.getDouble();
        case 60: case 110: case 122:
            return BigDecimal.valueOf(len == 4 ? v.getInt() : v.getLong(), 4);
        case 58: case 61: case 111:
            if (len == 4)
                return Timestamp.valueOf(TdsDateTime.BASE.plusDays(v.getShort() & 0xFFFF).atTime(LocalTime.ofSecondOfDay(v.getShort() * 60L)));
            return Timestamp.valueOf(TdsDateTime.BASE.plusDays(v.getInt()).atTime(time(v.getInt())));
        case 49: case 123:
            return Date.valueOf(TdsDateTime.BASE.plusDays(v.getInt()));
        case 51: case 147:
            return Time.valueOf(time(v.getInt()));
        default:
            return java.util.Arrays.copyOfRange(b, pos, pos + len);
        }
    }

    /** A time of day counted in three-hundredths of a second. */
    private static LocalTime time(int ticks) {
        return LocalTime.ofNanoOfDay(Math.round(ticks * 1_000_000_000.0 / 300));
    }
}
