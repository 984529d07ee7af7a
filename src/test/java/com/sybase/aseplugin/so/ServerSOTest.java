/*
 * Reads server-level information over one connection to the server on port 5000, opened once for
 * the class. It goes through ServerSO, ServerConfigDataSO and the database, segment and login
 * containers. The tests only read, so they rely on the server's fixed name, version, character set
 * and sort order and on the databases and logins it already holds.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A connected server's properties sheet and its Databases and Logins folders, from the server's tables. */
public class ServerSOTest {
    private static ASConnection conn;

    @BeforeClass
    public static void connect() throws Exception {
        conn = ASConnectionTest.connect(5000, "sa", "sapass");
    }

    @AfterClass
    public static void disconnect() throws Exception {
        conn.close();
    }

    /**
     * Every item must implement SOInterface, or the cast throws ClassCastException.
     */
    private static List<String> names(List items) {
        List<String> out = new ArrayList<>();
        for (Object o : items)
            out.add(((SOInterface) o).getName());
        return out;
    }

    @Test
    public void propertiesShowNameVersionCharSetAndSortOrder() {
        // The server name is derived from the connection info alone, with no group.
        ServerSO server = new ServerSO(conn, conn.getConnectionInfo(), ServerSO.getServerName(conn.getConnectionInfo()), null, null);
        assertEquals("TESTSRV", server.getName());
        // The version must match this exact string.
        assertEquals("15.5", server.getVersion());
        assertTrue(conn.getCharSetDescription(), conn.getCharSetDescription().startsWith("ISO 8859-1"));
        assertTrue(conn.getSortOrderDescription(), conn.getSortOrderDescription().startsWith("Binary ordering"));
    }

    @Test
    public void propertiesPagesReadTheConfigurationAndTheLogSpace() throws Exception {
        List<String> options = new ArrayList<>();
        // Each element is a ServerConfigSO. Names are trimmed because they are compared exactly.
        for (Enumeration e = new ServerConfigDataSO(conn).getConfigData(); e.hasMoreElements();)
            options.add(((ServerConfigSO) e.nextElement()).getName().trim());
        assertTrue(options.toString(), options.contains("default character set id"));
        DatabaseSO master = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "master" }).get(0);
        // The segments of master must include logsegment.
        assertTrue(names(new SegmentsCtrSO(conn, master).open(1)).contains("logsegment"));
    }

    @Test
    public void foldersListTheDatabasesAndTheLogins() throws Exception {
        // tempdb is listed in the Temporary Databases folder
        List<String> dbs = names(new DatabasesCtrSO(conn).open(1, null));
        // All four databases must be listed, and tempdb must be absent.
        assertTrue(dbs.toString(), dbs.containsAll(Arrays.asList("master", "model", "sybsystemprocs", "testdb")) && !dbs.contains("tempdb"));
        List<String> logins = names(new LoginsCtrSO(conn).open(0, null));
        // At least the two logins sa and testuser must be listed.
        assertTrue(logins.toString(), logins.containsAll(Arrays.asList("sa", "testuser")));
    }
}
