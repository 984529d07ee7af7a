/*
 * Drives the storage component through create, find, load, store and remove for one key. Each step
 * is checked through the component and also by counting rows over a separate plain JDBC
 * connection. The test is skipped unless the native host library exists. The naming host is set up
 * before the component is initialised. The finally block drops the table whatever the outcome, so
 * the next run starts without it.
 */
package com.sybase.CORBA.cts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import CtsComponents.ObjectData;
import CtsComponents.StorageKey;

import com.sybase.jaguar.standin.NamingHost;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import org.junit.Assume;
import org.junit.Test;

/**
 * The server's storage component keeps a component's state in a table it creates on the database
 * stand-in (through the connection cache "mycache"): a small state in the row's binary columns, a
 * large one in its image column.
 */
public class JdbcStorageTest
{
    /**
     * Counts all rows of cts_state; with a single key in use, the result is 0 or 1.
     */
    private static int rows(Connection c) throws Exception
    {
        ResultSet rs = c.createStatement().executeQuery("select count(*) from cts_state");
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void createLoadStoreRemove() throws Exception
    {
        Assume.assumeTrue("native library stand-in not built",
                          new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
        NamingHost.core(new File("stubs/jaguar"));
        JdbcStorageImpl storage = new JdbcStorageImpl();
        // The init string names the component, the connection cache and the table.
        storage.init("comp=EventSamples/StockManager,cache=mycache,table=cts_state");
        Connection plain = DriverManager.getConnection("jdbc:sybase:Tds:localhost:5000", "sa", "sapass");
        try {
            StorageKey key = new StorageKey("IBM".getBytes("UTF-8"));
            storage.create(key, new ObjectData(0, new byte[0], "bought at 25".getBytes("UTF-8")));
            assertEquals(1, rows(plain));
            assertTrue(storage.find(key));
            assertEquals("bought at 25", new String(storage.load(key).binaryData, "UTF-8"));

            // The 3000-byte state is the large case. Storing it under the same key replaces the
            // small state, and the load must return every byte.
            byte[] large = new byte[3000];
            Arrays.fill(large, (byte) 7);
            storage.store(key, new ObjectData(0, new byte[0], large));
            assertTrue(Arrays.equals(large, storage.load(key).binaryData));

            // After the remove, both find and the row count must show that the row is gone.
            storage.remove(key);
            assertFalse(storage.find(key));
            assertEquals(0, rows(plain));
        } finally {
            plain.createStatement().execute("drop table cts_state");
            plain.close();
        }
    }
}
