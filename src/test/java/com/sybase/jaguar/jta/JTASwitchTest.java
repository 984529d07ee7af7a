/*
 * Creates a transfers table in tempdb over a plain JDBC connection, then inserts rows through the
 * XA cache xacache inside transactions that TransactionManagerStandIn begins and ends. After each
 * step the plain connection reads the table back: a committed row appears only after commit, and a
 * rolled-back row never appears. The table is dropped and the plain connection closed in finally,
 * and the test is skipped without the native jaguarhost library.
 */
package com.sybase.jaguar.jta;

import static org.junit.Assert.assertEquals;

import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.standin.NamingHost;
import com.sybase.jaguar.standin.TransactionManagerStandIn;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Assume;
import org.junit.Test;

/**
 * The server's transaction manager (its stand-in) runs XA through JTASwitch over the XA connection
 * cache "xacache" of the stand-in's repository file, on the database stand-in's tempdb; a component
 * in the transaction takes its connection from the cache.
 */
public class JTASwitchTest
{
    /**
     * Formats the rows as id=amount pairs joined by spaces and trimmed: rows (1,100) and (2,200)
     * give "1=100 2=200", and an empty table gives "".
     */
    private static String rows(Connection c) throws Exception
    {
        StringBuilder b = new StringBuilder();
        ResultSet rs = c.createStatement().executeQuery("select id, amount from transfers order by id");
        while (rs.next())
            b.append(rs.getInt(1)).append('=').append(rs.getInt(2)).append(' ');
        return b.toString().trim();
    }

    /**
     * The connection is closed right after the insert while the transaction is still open, so the
     * row's fate rests on the later commit or rollback, not on the close.
     */
    private static void insert(JCMCache cache, String values) throws Exception
    {
        Connection c = cache.getConnection(JCMCache.JCM_WAIT);
        c.createStatement().executeUpdate("insert into transfers values " + values);
        c.close();
    }

    @Test
    public void commitOneRollBackAnother() throws Exception
    {
        Assume.assumeTrue("native library stand-in not built",
                          new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
        NamingHost.core(new File("stubs/jaguar"));
        Class.forName("com.sybase.jdbc4.jdbc.SybDriver");
        // A JDBC connection starts in auto-commit mode, so the create table takes effect at once
        // and the plain connection sees only committed rows.
        Connection plain = DriverManager.getConnection("jdbc:sybase:Tds:localhost:5000/tempdb", "sa", "sapass");
        plain.createStatement().execute("create table transfers (id int not null, amount int not null)");
        try {
            JCMCache cache = JCM.getCacheByName("xacache");

            TransactionManagerStandIn.begin();
            insert(cache, "(1, 100)");
            // The empty result shows that the insert inside the open transaction is not yet
            // visible to the plain connection.
            assertEquals("", rows(plain));
            TransactionManagerStandIn.commit();
            assertEquals("1=100", rows(plain));

            TransactionManagerStandIn.begin();
            insert(cache, "(2, 200)");
            TransactionManagerStandIn.rollback();
            // Only row 1 remains, so the rollback undid the second insert.
            assertEquals("1=100", rows(plain));
        } finally {
            plain.createStatement().execute("drop table transfers");
            plain.close();
            System.clearProperty("com.sybase.CORBA.NameServiceURL");
        }
    }
}
