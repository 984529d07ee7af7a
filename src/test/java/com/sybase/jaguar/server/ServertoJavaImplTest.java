/*
 * Drives ServertoJavaImpl with a cache name and a connection key, the way the server calls it, and
 * checks the effects through a second, ordinary JDBC connection. The test is skipped unless the
 * native host library file exists. Otherwise it points naming at the stubs folder and creates the
 * table server_calls; the finally block always drops the table and clears the naming property. A
 * connection taken from the cache reaches ServertoJavaImpl only as the key the cache maps it to,
 * so every transaction call and the release act on that one connection.
 */
package com.sybase.jaguar.server;

import static org.junit.Assert.assertEquals;

import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.standin.NamingHost;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Assume;
import org.junit.Test;

/**
 * The server's calls on its Java side, as the server makes them: a component's connection from the
 * cache "servercache" is known to the server by its key; the server runs a connection-level
 * transaction on it, rolls one back and commits another, takes the connection back and reads the
 * cache's counters.
 */
public class ServertoJavaImplTest
{
    /**
     * Counts rows through whatever connection is passed; the test passes the plain connection, so
     * the count shows what the cached connection's transactions left in the table.
     */
    private static int rows(Connection c) throws Exception
    {
        ResultSet rs = c.createStatement().executeQuery("select count(*) from server_calls");
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void transactionsReleaseAndCounters() throws Exception
    {
        Assume.assumeTrue("native library stand-in not built",
                          new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
        NamingHost.core(new File("stubs/jaguar"));
        Class.forName("com.sybase.jdbc4.jdbc.SybDriver");
        Connection plain = DriverManager.getConnection("jdbc:sybase:Tds:localhost:5000/tempdb", "sa", "sapass");
        plain.createStatement().execute("create table server_calls (id int not null)");
        try {
            ServertoJavaImpl server = new ServertoJavaImpl();
            JCMCache cache = JCM.getCacheByName("servercache");
            // Read before the connection is taken out, so the last assertion can expect exactly
            // one more request than this.
            int requests = server.JCMgetCounter("servercache", (short) 36);
            Connection c = cache.getConnection(JCMCache.JCM_WAIT);
            // jdbc_conkey maps the connection object to the key string that every server method
            // below takes with the cache name.
            String key = (String) cache.jdbc_conkey.get(c);

            server.JJDBCBeginTransaction(key, "servercache");
            c.createStatement().executeUpdate("insert into server_calls values (1)");
            server.JJDBCRollbackTransaction(key, "servercache");
            assertEquals(0, rows(plain));
            server.JJDBCBeginTransaction(key, "servercache");
            c.createStatement().executeUpdate("insert into server_calls values (2)");
            server.JJDBCCommitTransaction(key, "servercache");
            assertEquals(1, rows(plain));

            // Counter 24 stays at 1 after both transactions because the connection is still
            // checked out; it returns to 0 only after JCMReleaseConn.
            assertEquals(1, server.JCMgetCounter("servercache", (short) 24)); // in use
            server.JCMReleaseConn(key, "servercache");
            assertEquals(0, server.JCMgetCounter("servercache", (short) 24));
            assertEquals(requests + 1, server.JCMgetCounter("servercache", (short) 36)); // requests
        } finally {
            plain.createStatement().execute("drop table server_calls");
            plain.close();
            System.clearProperty("com.sybase.CORBA.NameServiceURL");
        }
    }
}
