package com.sybase.aseplugin.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Time;
import java.text.DateFormat;

import org.junit.Test;

/** Reading a query's columns as text, as the property pages show them. */
public class ASResultSetTest {
    @Test
    public void timeColumnShowsItsTime() throws Exception {
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        try {
            conn.getRSet().open("select convert(time, '10:30:00')");
            conn.getRSet().getNextRow();
            assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(Time.valueOf("10:30:00")),
                    conn.getRSet().getColumnString(1));
            conn.getRSet().close();
        } finally {
            conn.close();
        }
    }

    /** A forward-only query opened while the SQL log takes the output still gives its rows. */
    @Test
    public void forwardOnlyQueryOpensWhileTheLogTakesTheOutput() throws Exception {
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        conn.setSQLListener(new SQLListener() {
            public boolean traceSQL(String sql) { return true; }
            public void stopTracing() { }
            public boolean needOutput() { return true; }
            public void traceOutput(String output) { }
            public void traceElapsedTime() { }
            public boolean needRowNumbers() { return false; }
        });
        try {
            ASResultSet rs = new ASResultSet(conn);
            rs.open("select name from master..sysdatabases where name = 'testdb'", true, false);
            assertTrue(rs.getNextRow());
            assertEquals("testdb", rs.getColumnString(1));
            rs.close();
        } finally {
            conn.close();
        }
    }
}
