/*
 * Runs DDLGenerator with command-line-style arguments against servers on ports 5000 to 5002 and
 * compares the script text it returns. Class setup saves and overrides the server-to-port property
 * so that DROPSRV and PERMSRV exist. Tests that drop tables or add permissions use those servers,
 * leaving 5000's catalog as the other tests expect. Teardown restores the old value, or clears the
 * property if it was unset. args() builds the login arguments, generate() targets 5000, and
 * connect() opens a plain JDBC connection for changing a catalog directly.
 */
package com.sybase.ddlgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.bo.SybDDLGenerator;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The generator's jobs, with the arguments the plug-in passes, on the database-server stand-in. */
public class DDLGeneratorTest {
    static final String SERVERS = "com.sybase.jdbc4.servers";
    /**
     * The property's value before this class ran, null when it was unset.
     */
    static String _servers;

    /** Servers of their own for the tests that change the catalog. */
    @BeforeClass
    public static void servers() {
        _servers = System.getProperty(SERVERS);
        System.setProperty(SERVERS, "TESTSRV=5000,DROPSRV=5001,PERMSRV=5002");
    }

    @AfterClass
    public static void restore() {
        if (_servers == null)
            System.clearProperty(SERVERS);
        else
            System.setProperty(SERVERS, _servers);
    }

    static Connection connect(int port) throws Exception {
        Properties p = new Properties();
        p.put("USER", "sa");
        p.put("PASSWORD", "sapass");
        // Logs on as sa to database testdb of the server on the given port.
        return DriverManager.getConnection("jdbc:sybase:Tds:localhost:" + port + "/testdb", p);
    }

    /**
     * Puts user, password and server first, the caller's arguments next, and the
     * password-encryption switch last, hence length + 4. For example, args("localhost:5000",
     * "-TU", "-Nx") gives six elements: -Usa -Psapass -Slocalhost:5000 -TU -Nx
     * -CENCRYPT_PASSWORD=false.
     */
    static String[] args(String server, String... args) {
        String[] all = new String[args.length + 4];
        all[0] = "-Usa";
        all[1] = "-Psapass";
        all[2] = "-S" + server;
        System.arraycopy(args, 0, all, 3, args.length);
        all[all.length - 1] = "-CENCRYPT_PASSWORD=false";
        return all;
    }

    static String generate(String... args) throws DDLBaseException {
        return new DDLGenerator(args("localhost:5000", args)).generateDDL();
    }

    /**
     * Every statement in a script ends with "go", a space and a blank line, so expected text must
     * keep that trailing space.
     */
    static final String CREATE_TABLE = "create table dbo.orders (\n\torder_id int not null,\n\tcustomer varchar(40) not null,\n"
            + "\tamount numeric(10,2) null,\n\tnote char(10) null\n)\ngo \n\n";

    /**
     * The foreign key closes the scripts of order_items and of the whole database.
     */
    static final String FOREIGN_KEY = "use testdb\ngo \n\nalter table dbo.order_items\n\tadd constraint order_items_fk"
            + " foreign key (order_id)\n\treferences dbo.orders (order_id)\ngo \n\n";

    @Test
    public void tableWithColumnsKeysAndIndexes() throws Exception {
        // A database.owner.table name with no -F produces the whole table: create, primary key,
        // index and grant, in that order.
        String ddl = generate("-TU", "-Ntestdb.dbo.orders");
        assertEquals("print 'testdb.dbo.orders'\n\nuse testdb\ngo \n\n" + CREATE_TABLE
                + "alter table dbo.orders\n\tadd constraint orders_pk primary key clustered (order_id)\ngo \n\n"
                + "create nonclustered index orders_cust_idx\n\ton dbo.orders (customer, amount)\ngo \n\n"
                + "grant select on dbo.orders to public\ngo \n\n", ddl);
        assertTrue(generate("-TU", "-Ntestdb.dbo.order_items").endsWith(FOREIGN_KEY));
    }

    @Test
    public void pluginDrivesTheGeneratorOverItsConnection() throws Exception {
        // Connects from a semicolon-separated info string instead of the logon dialog's fields.
        ASConnection conn = new ASConnection(new ASEConnectionInfo("UID=sa;PWD=sapass;HOST=localhost;PORT=5000"), 0);
        try {
            // the arguments as TableBO.getDDLParams builds them
            String ddl = SybDDLGenerator.generateDDLString(conn, new String[] {"-U" + conn.getCurrentUser(),
                "-P" + conn.getPassword(), "-S" + conn.getHostName() + ":" + conn.getPortNumber(), "-TU",
                "-Ndbo.orders", "-Dtestdb", "-F%"});
            assertTrue(ddl, ddl.contains(CREATE_TABLE));
        } finally {
            conn.close();
        }
    }

    @Test
    public void tableAloneWithOwnerNameAndDatabaseOption() throws Exception {
        // With -F% only the create table is written, with no alter table and no index.
        String ddl = generate("-TU", "-Ndbo.orders", "-Dtestdb", "-F%");
        assertTrue(ddl.contains(CREATE_TABLE));
        assertFalse(ddl.contains("alter table"));
        assertFalse(ddl.contains("index"));
        // With -FRI the primary key appears but the foreign key does not.
        ddl = generate("-TU", "-Ndbo.order_items", "-Dtestdb", "-FRI");
        assertTrue(ddl.contains("primary key"));
        assertFalse(ddl.contains("foreign key"));
    }

    @Test
    public void namePatterns() throws Exception {
        // % in the name matches any characters, so ord% finds orders.
        assertTrue(generate("-TU", "-Ntestdb.dbo.ord%").contains(CREATE_TABLE));
        try {
            // _ matches only itself, so ord_rs finds no table and the error names it in full.
            generate("-TU", "-Ntestdb.dbo.ord_rs");
            fail("_ stands for itself");
        } catch (DDLBaseException e) {
            assertEquals("Table testdb.dbo.ord_rs not found.", e.getError());
        }
    }

    @Test
    public void loginWithRoles() throws Exception {
        // The script cannot recover a clear password, so it writes 'password' after a comment.
        // Roles follow one grant each, in alphabetical order.
        assertEquals("print 'sa'\n\n-- The server keeps no password in clear: replace 'password'.\n"
                + "exec sp_addlogin 'sa', 'password', 'master', NULL, NULL\ngo \n\n"
                + "grant role js_admin_role to sa\ngo \n\ngrant role oper_role to sa\ngo \n\ngrant role sa_role to sa\ngo \n\n"
                + "grant role sso_role to sa\ngo \n\n",
                generate("-TL", "-Nsa"));
        assertTrue(generate("-TL", "-Ntestuser").contains("exec sp_addlogin 'testuser', 'password', 'testdb', 'us_english', 'Test User'\n"));
    }

    @Test
    public void databaseAloneAndWithItsObjects() throws Exception {
        String create = "print 'testdb'\n\nuse master\ngo \n\ncreate database testdb\n\ton datadev = '20M'\n\tlog on datadev = '10M'\ngo \n\n";
        assertEquals(create, generate("-TDB", "-Ntestdb", "-F%"));
        // Without -F the database script continues with its objects. order_items is created before
        // orders, and the foreign key comes last, after both tables exist.
        String all = generate("-TDB", "-Ntestdb");
        assertTrue(all.startsWith(create));
        assertTrue(all.indexOf("create table dbo.order_items") < all.indexOf(CREATE_TABLE));
        assertTrue(all.endsWith(FOREIGN_KEY));
    }

    @Test
    public void tableDroppedMeanwhile() throws Exception {
        try {
            // Runs on 5001 so the drop leaves the other servers' catalogs intact. The same
            // generator is reused, and its second run must read the catalog again and report the
            // table as missing.
            DDLGenerator generator = new DDLGenerator(args("localhost:5001", "-TU", "-Ndbo.order_items", "-Dtestdb", "-F%"));
            assertTrue(generator.generateDDL().contains("create table dbo.order_items"));
            try (Connection c = connect(5001)) {
                c.createStatement().execute("drop table dbo.order_items");
            }
            generator.generateDDL();
            fail("the table is gone");
        } catch (DDLBaseException e) {
            assertEquals("Table testdb.dbo.order_items not found.", e.getError());
        }
    }

    @Test
    public void permissionsGrantedWithGrantOptionAndRevoked() throws Exception {
        try (Connection c = connect(5002)) {
            // with grant option insert, revoked delete, and an update of one column only (bit 0 clear)
            c.createStatement().execute("insert into sysprotects (id, uid, action, protecttype, columns, grantor)"
                    + " values (1001, 0, 195, 0, null, 1), (1001, 0, 196, 2, 0x01, 1), (1001, 0, 197, 1, 0x04, 1)");
        }
        // Reads the rows inserted above on 5002, and the assertion checks only the script's end.
        String ddl = new DDLGenerator(args("localhost:5002", "-TU", "-Ntestdb.dbo.orders", "-F%")).generateDDL();
        assertTrue(ddl, ddl.endsWith("go \n\ngrant select on dbo.orders to public\ngo \n\n"
                + "grant insert on dbo.orders to public with grant option\ngo \n\n"
                + "revoke delete on dbo.orders from public\ngo \n\n"));
    }

    @Test
    public void commandPermissionsOfAGroup() throws Exception {
        try (Connection c = connect(5002)) {
            // The group gets two command permissions, and the script must grant each one
            // separately in that order.
            c.createStatement().execute("sp_addgroup devs");
            c.createStatement().execute("grant create procedure, create rule to devs");
        }
        String ddl = new DDLGenerator(args("localhost:5002", "-TGRP", "-Ndevs", "-Dtestdb")).generateDDL();
        assertTrue(ddl, ddl.contains("grant create procedure to devs\ngo \n\ngrant create rule to devs\ngo \n\n"));
    }

    @Test
    public void wrongParametersAndLoginAreReported() throws Exception {
        try {
            // An unknown parameter is rejected by the constructor itself, before any logon; no
            // password is given here.
            new DDLGenerator(new String[] {"-Usa", "-Slocalhost:5000", "-TU", "-Zx"});
            fail();
        } catch (DDLBaseException e) {
            assertEquals("Unknown parameter -Zx.", e.getError());
        }
        try {
            // An unknown object type passes the constructor and is rejected only by generateDDL.
            new DDLGenerator(new String[] {"-Usa", "-Psapass", "-Slocalhost:5000", "-TXYZ"}).generateDDL();
            fail();
        } catch (DDLBaseException e) {
            assertEquals("DDL cannot be generated for objects of type XYZ.", e.getError());
        }
        try {
            new DDLGenerator(new String[] {"-Usa", "-Pwrong", "-Slocalhost:5000", "-TL", "-Nsa"}).generateDDL();
            fail();
        } catch (DDLBaseException e) {
            // A login failure is reported with the server address in front of the driver's
            // message.
            assertTrue(e.getError(), e.getError().startsWith("Cannot connect to the database server localhost:5000: Login failed"));
        }
    }
}
