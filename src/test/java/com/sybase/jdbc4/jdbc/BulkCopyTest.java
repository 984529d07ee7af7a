package com.sybase.jdbc4.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

/**
 * A prepared insert on a connection with bulk loading on: its batch goes through SybBCP, written by
 * TdsParamWriter (values) and BcpRowWriter (a row of native bytes), into a table of the database
 * stand-in.
 */
public class BulkCopyTest {
    static Connection connect() throws Exception {
        Class.forName("com.sybase.jdbc4.jdbc.SybDriver");
        Properties p = new Properties();
        p.put("USER", "sa");
        p.put("PASSWORD", "sapass");
        p.put("ENABLE_BULK_LOAD", "true");
        return DriverManager.getConnection("jdbc:sybase:Tds:localhost:5000/tempdb", p);
    }

    static String rows(Statement st, String sql) throws Exception {
        StringBuilder sb = new StringBuilder();
        try (ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                    sb.append(i > 1 ? "|" : "").append(rs.getString(i));
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void batchOfMixedRowsThenOneTooWide() throws Exception {
        try (Connection c = connect(); Statement st = c.createStatement()) {
            st.execute("create table bcp_mixed (id int not null, name varchar(20) null, amount numeric(7,2) null,"
                    + " stamp datetime null, code char(4) not null)");
            PreparedStatement ps = c.prepareStatement("insert into bcp_mixed values (?, ?, ?, ?, ?)");
            ps.setInt(1, 1);
            ps.setString(2, "Alice");
            ps.setBigDecimal(3, new BigDecimal("12.50"));
            ps.setTimestamp(4, Timestamp.valueOf("2026-12-14 10:30:00"));
            ps.setString(5, "AB");
            ps.addBatch();
            ps.setInt(1, 2);
            ps.setNull(2, Types.VARCHAR);
            ps.setBigDecimal(3, new BigDecimal("-3.25"));
            ps.setNull(4, Types.TIMESTAMP);
            ps.setString(5, "CDEF");
            ps.addBatch();
            ps.setBytes(1, new byte[] { 0, 0, 0, 3 });
            ps.setBytes(2, "Carol".getBytes("UTF-8"));
            ps.setNull(3, Types.NUMERIC);
            ps.setNull(4, Types.TIMESTAMP);
            ps.setBytes(5, "GHIJ".getBytes("UTF-8"));
            ps.addBatch();
            assertArrayEquals(new int[] { 1, 1, 1 }, ps.executeBatch());
            assertEquals("1|Alice|12.50|2026-12-14 10:30:00|AB  \n2|null|-3.25|null|CDEF\n3|Carol|null|null|GHIJ\n",
                    rows(st, "select * from bcp_mixed order by id"));

            ps.setInt(1, 4);
            ps.setString(2, "Dan");
            ps.setBigDecimal(3, new BigDecimal("123456.78"));
            ps.addBatch();
            try {
                ps.executeBatch();
                fail("a value wider than numeric(7,2) must fail");
            } catch (BatchUpdateException e) {
                assertEquals("JZ00B", e.getSQLState());
            }
            assertEquals("3\n", rows(st, "select count(*) from bcp_mixed"));
        }
    }

    @Test
    public void rowPastA256ByteBoundaryThenAShortOne() throws Exception {
        try (Connection c = connect(); Statement st = c.createStatement()) {
            st.execute("create table bcp_wide (k int not null, a varchar(200) null, b varchar(200) null, note varchar(10) default 'none' null)");
            PreparedStatement ps = c.prepareStatement("insert into bcp_wide (k, a, b) values (?, ?, ?)");
            for (int k = 1; k <= 2; k++) {
                ps.setInt(1, k);
                ps.setString(2, k == 1 ? "x".repeat(150) : "short");
                ps.setString(3, "y".repeat(150));
                ps.addBatch();
            }
            assertArrayEquals(new int[] { 1, 1 }, ps.executeBatch());
            assertEquals("1|150|150|none\n2|5|150|none\n", rows(st, "select k, length(a), length(b), note from bcp_wide order by k"));
        }
    }

    /** An image from a stream longer than the writer's 2048-byte reads; then a row of native bytes whose text is empty. */
    @Test
    public void aLongImageStreamAndAnEmptyTextInANativeRow() throws Exception {
        try (Connection c = connect(); Statement st = c.createStatement()) {
            st.execute("create table bcp_blob (id int not null, t text null, i image null)");
            byte[] image = new byte[5000];
            for (int k = 0; k < image.length; k++)
                image[k] = (byte) k;
            PreparedStatement ps = c.prepareStatement("insert into bcp_blob values (?, ?, ?)");
            ps.setInt(1, 1);
            ps.setString(2, "one");
            ps.setBinaryStream(3, new ByteArrayInputStream(image), image.length);
            ps.addBatch();
            ps.setBytes(1, new byte[] { 0, 0, 0, 2 });
            ps.setBytes(2, new byte[0]);
            ps.setBytes(3, "abc".getBytes("UTF-8"));
            ps.addBatch();
            assertArrayEquals(new int[] { 1, 1 }, ps.executeBatch());
            try (ResultSet rs = st.executeQuery("select t, i from bcp_blob order by id")) {
                assertTrue(rs.next() && rs.getString(1).equals("one") && Arrays.equals(image, rs.getBytes(2)));
                assertTrue(rs.next() && rs.getString(1).equals(" ") && Arrays.equals("abc".getBytes("UTF-8"), rs.getBytes(2)));
            }
        }
    }

    /** A datarows table, whose rows go in the long row format, with one variable column holding a value. */
    @Test
    public void aDatarowsRowKeepsItsOnlyVariableColumn() throws Exception {
        try (Connection c = connect(); Statement st = c.createStatement()) {
            st.execute("create table bcp_rows (id int not null, name varchar(20) null) lock datarows");
            PreparedStatement ps = c.prepareStatement("insert into bcp_rows values (?, ?)");
            ps.setInt(1, 1);
            ps.setString(2, "Alice");
            ps.addBatch();
            assertArrayEquals(new int[] { 1 }, ps.executeBatch());
            assertEquals("1|Alice\n", rows(st, "select * from bcp_rows"));
        }
    }
}
