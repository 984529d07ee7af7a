/*
 * Exercises the JCM connection cache named mycache, after NamingHost.core sets the process up from
 * the stubs/jaguar folder. One test draws a connection through a JaguarComponentFramework subclass
 * and then directly from the cache, checking reuse, the cache's monitor counters and the error for
 * an unknown name. The other test refreshes the cache with a changed configuration while a
 * connection is out. Both tests are skipped unless the native jaguarhost library has been built
 * into stubs/ase/lib, and both clear the com.sybase.CORBA.NameServiceURL property at the end.
 */
package com.sybase.jaguar.jcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.sample.components.JaguarComponentFramework;
import com.sybase.jaguar.standin.NamingHost;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;

/**
 * A component takes a pooled connection from the named cache "mycache" of the application-server
 * stand-in's repository file (stubs/jaguar/config/afconfig.dat), which connects to the database
 * stand-in.
 */
public class JCMCacheTest
{
    /** A component on the sample framework, holding the named cache. */
    static class Component extends JaguarComponentFramework
    {
        Component(String cache) throws Exception
        {
            super(cache);
        }

        /**
         * setConnection must come first, because the query runs on the inherited connection field.
         * The rows come back sorted by the query's order by, and dropConnection hands the
         * connection back before the names are returned.
         */
        List<String> databases() throws Exception
        {
            setConnection(WAIT_FOR_AVAILABLE_CONNECTION);
            List<String> names = new ArrayList<String>();
            ResultSet rs = connection.createStatement().executeQuery("select name from master..sysdatabases order by name");
            while (rs.next())
                names.add(rs.getString(1));
            dropConnection();
            return names;
        }
    }

    @Test
    public void takeAndReturnPooledConnection() throws Exception
    {
        // Assume marks the test as skipped, not failed, when the library file is absent.
        Assume.assumeTrue("native library stand-in not built",
                          new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
        NamingHost.core(new File("stubs/jaguar"));
        try {
            Component component = new Component("mycache");
            assertTrue(component.databases().contains("testdb"));

            JCMCache cache = JCM.getCacheByName("mycache");
            Connection first = cache.getConnection(JCMCache.JCM_NOWAIT);
            cache.releaseConnection(first);
            // the connection went back to the pool and is handed out again
            assertSame(first, cache.getConnection(JCMCache.JCM_NOWAIT));
            cache.releaseConnection(first);
            // Three requests in all: one from databases() and the two getConnection calls here.
            // Only one connection was opened because each later request got the pooled one back,
            // and none is in use after the last release.
            assertEquals(3, cache.getMonitorStats((short) 36)); // requests
            assertEquals(1, cache.getMonitorStats((short) 44)); // connections opened
            assertEquals(0, cache.getMonitorStats((short) 24)); // in use

            try {
                // An unknown cache name throws JConnectionNotFoundException, and its message
                // carries the name.
                JCM.getCacheByName("nosuch");
                fail();
            } catch (JConnectionNotFoundException e) {
                assertTrue(e.getMessage().contains("nosuch"));
            }
        } finally {
            System.clearProperty("com.sybase.CORBA.NameServiceURL");
        }
    }

    @Test
    public void connectionOutDuringRefreshFreesItsSlot() throws Exception
    {
        Assume.assumeTrue("native library stand-in not built",
                          new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
        NamingHost.core(new File("stubs/jaguar"));
        // The cache is taken before the try so that the finally block can shut it down.
        JCMCache cache = JCM.getCacheByName("mycache");
        try {
            Connection out = cache.getConnection(JCMCache.JCM_NOWAIT);
            // a changed configuration: the connection out is closed when it comes back
            JConnectionCache info = new JRepository("r", "LOCAL").getConnectionCache("mycache");
            // Only the conlib name differs from the stored configuration, and refresh is given
            // this changed copy while the connection out is still held.
            info.setConlibName("changed");
            cache.refresh(info);
            cache.releaseConnection(out);
            // both connections of the cache (size 2) can be opened again
            Connection first = cache.getConnection(JCMCache.JCM_NOWAIT);
            cache.releaseConnection(cache.getConnection(JCMCache.JCM_NOWAIT));
            cache.releaseConnection(first);
        } finally {
            // shutdown runs in finally so the cache is closed even when an assertion fails.
            cache.shutdown();
            System.clearProperty("com.sybase.CORBA.NameServiceURL");
        }
    }
}
