package com.sybase.jdbc4.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.jdbcx.SybConnection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/** The statements the plug-in sends on connect, for the server properties and the folder lists. */
public class SybDriverTest {
    static Connection connect(String user, String password, int port) throws Exception {
        Class.forName("com.sybase.jdbc4.jdbc.SybDriver");
        Properties p = new Properties();
        p.put("USER", user);
        p.put("PASSWORD", password);
        return DriverManager.getConnection("jdbc:sybase:Tds:localhost:" + port, p);
    }

    static List<String> column(Statement st, String sql, int col) throws SQLException {
        List<String> out = new ArrayList<>();
        try (ResultSet rs = st.executeQuery(sql)) {
            while (rs.next())
                out.add(rs.getString(col));
        }
        return out;
    }

    @Test
    public void connectReadsServerProperties() throws Exception {
        try (Connection c = connect("sa", "sapass", 5000)) {
            Statement st = c.createStatement();
            st.execute("set quoted_identifier off");
            ResultSet rs = c.prepareStatement("select @@servername, @@version, @@language, db_name(), suser_name(), low"
                    + " from master.dbo.spt_values where number = 1 and type = 'E'").executeQuery();
            assertTrue(rs.next());
            assertEquals("TESTSRV", rs.getString(1));
            assertTrue(rs.getString(2).contains("/15.5/"));
            assertEquals("master", rs.getString(4));
            assertEquals("sa", rs.getString(5));
            assertEquals(2048, rs.getInt(6));
            rs = st.executeQuery("select charset_description = a.description, sort_order_description = b.description"
                    + " from master.dbo.syscharsets a, master.dbo.syscharsets b"
                    + " where a.id = (select value from master.dbo.syscurconfigs where config = 131)"
                    + " and b.id = (select value from master.dbo.syscurconfigs where config = 123)"
                    + " and b.csid = (select value from master.dbo.syscurconfigs where config = 131)");
            assertTrue(rs.next());
            assertTrue(rs.getString("charset_description").startsWith("ISO 8859-1"));
            assertTrue(rs.getString(2).startsWith("Binary ordering"));
            assertEquals("[2048]", column(st, "select @@maxpagesize", 1).toString());
        }
    }

    @Test
    public void loginIsRefused() throws Exception {
        try {
            connect("sa", "wrong", 5000);
            fail();
        } catch (SQLException e) {
            assertEquals("JZ00L", e.getSQLState());
        }
        try {
            connect("sa", "sapass", 5999);
            fail();
        } catch (SQLException e) {
            assertEquals("JZ006", e.getSQLState());
        }
    }

    @Test
    public void listsDatabasesAndLogins() throws Exception {
        try (Connection c = connect("sa", "sapass", 5000)) {
            Statement st = c.createStatement();
            List<String> dbs = column(st, "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                    + " CreateDate = d.crdate,"
                    + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                    + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                    + ", remDB_location = d.def_remote_loc"
                    + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                    + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                    + " where d.suid = l.suid and d.name != 'tempdb'"
                    + " and d.status3 & 256 != 256"
                    + " and (d.status3 & 4194304) != 4194304"
                    + " and d.dbid = u.dbid and e.vdevno = u.vdevno"
                    + " and e.status & 2 = 2 and v.type = 'E' and v.number = 1 and d.name like '%'"
                    + " and d.def_remote_loc is null"
                    + " group by d.name, l.name order by 1", 1);
            assertEquals("[master, model, rep_ddb, sybmgmtdb, sybsystemprocs, testdb]", dbs.toString());
            ResultSet rs = st.executeQuery("select DBName = d.name, Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                    + " from master..sysdatabases d, master..sysusages u, master..spt_values v"
                    + " where d.dbid = u.dbid and v.type = 'E' and v.number = 1 and d.name = 'testdb' group by d.name");
            assertTrue(rs.next());
            assertEquals(30, rs.getInt("Size"));
            assertEquals("[sa, testuser]", column(st, "select suid, dbname, fullname, name, status, language, totcpu, totio, "
                    + "accdate, pwdate, lastlogindate from master.dbo.syslogins where name like '%' order by suid", 4).toString());
        }
    }

    @Test
    public void dialectRules() throws Exception {
        try (Connection c = connect("sa", "sapass", 5000)) {
            Statement st = c.createStatement();
            assertEquals("[7]", column(st, "select count( name ) from master.dbo.syssrvroles where password = null", 1).toString());
            assertEquals("[name]", column(st, "select \"name\" from master..syslogins where suid = 1", 1).toString());
            st.execute("set quoted_identifier on");
            assertEquals("[sa]", column(st, "select \"name\" from master..syslogins where suid = 1", 1).toString());
            st.execute("use testdb");
            assertEquals("[testdb/dbo]", column(st, "select db_name() + '/' + user_name()", 1).toString());
            // a batch holds several statements without ';', as the server's parser splits them
            assertEquals("[master]", column(st, "use master\nprint 'next'\nselect db_name()", 1).toString());
            assertEquals("[0, 0]", column(st, "select count(*) from sysdatabases where name in (select name from "
                    + "sysdatabases where dbid < 0) union all select count(*) from sysdatabases where dbid < 0", 1).toString());
        }
    }

    @Test
    public void embeddedDatabaseErrorsComeAsServerMessages() throws Exception {
        try (Connection c = connect("sa", "sapass", 5000)) {
            Statement st = c.createStatement();
            st.execute("use testdb");
            String[][] cases = { { "select * from nosuchtable", "208 16 Object 'nosuchtable' not found." },
                    { "selec 1", "102 15 Syntax error near 'selec'." },
                    { "insert into orders (order_id, customer) values (1, 'x')", "2601 14 Duplicate key: a row of 'orders'"
                            + " already has this key of unique index 'PRIMARY KEY'." } };
            for (String[] t : cases) {
                try {
                    st.execute(t[0]);
                    fail(t[0]);
                } catch (ServerError e) {
                    assertEquals(t[1], e.getErrorCode() + " " + e.getSeverity() + " " + e.getMessage());
                }
            }
        }
    }

    @Test
    public void proceduresSendResultsAndMessages() throws Exception {
        try (Connection c = connect("sa", "sapass", 5000)) {
            try {
                c.createStatement().execute("exec sp_configure 'no such option'");
                fail();
            } catch (ServerError e) {
                assertEquals(16, e.getSeverity());
            }
            List<String> messages = new ArrayList<>();
            ((SybConnection) c).setSybMessageHandler(e -> {
                messages.add(e.getMessage());
                return null;
            });
            Statement st = c.createStatement();
            st.executeUpdate("exec sp_addlogin 'jdoe', 'secret1', @fullname = 'J. Doe'");
            assertTrue(messages.contains("New login created."));
            assertEquals("[J. Doe]", column(st, "select fullname from master..syslogins where name = \"jdoe\"", 1).toString());
            try (Connection j = connect("jdoe", "secret1", 5000)) {
                assertEquals("master", column(j.createStatement(), "select db_name()", 1).get(0));
            }
            st.execute("sp_droplogin jdoe");
            assertTrue(column(st, "select name from master..syslogins where name = 'jdoe'", 1).isEmpty());

            assertTrue(st.execute("exec sp_helpdb testdb"));
            ResultSet rs = st.getResultSet();
            assertTrue(rs.next());
            assertEquals("30.0 MB", rs.getString("db_size"));
            assertTrue(st.getMoreResults());
            rs = st.getResultSet();
            assertTrue(rs.next());
            assertEquals("datadev", rs.getString("device_fragments"));
            assertFalse(st.getMoreResults());
            assertEquals(-1, st.getUpdateCount());

            rs = c.prepareStatement("exec sp_configure 'max memory'").executeQuery();
            assertTrue(rs.next());
            assertEquals(98304, rs.getInt(5));
            messages.clear();
            try {
                st.execute("exec sp_nosuchproc");
            } catch (SQLException e) {
                fail("the handler takes the error");
            }
            assertTrue(messages.get(0).contains("sp_nosuchproc"));
        }
    }
}
