/*
 * Calls SybDDLGenerator.generateDDLString with the same command-line style arguments the items
 * build: user, password and host:port taken from the connection, followed by a type flag and a
 * name. Each result is checked for a fragment of the expected DDL for a table, a login and a
 * database. The connection is closed in finally whichever assertion fails.
 */
package com.sybase.aseplugin.bo;

import static org.junit.Assert.assertTrue;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.sql.ASConnection;

import org.junit.Test;

/** Generate DDL (command 3031) with the arguments the plug-in's items pass, on the database-server stand-in. */
public class SybDDLGeneratorTest {

    @Test
    public void generatesATableALoginAndADatabaseFromTheSystemTables() throws Exception {
        // The connection string gives user, password, host and port; the second argument, 1, is
        // passed through as it is.
        ASConnection conn = new ASConnection(new ASEConnectionInfo("UID=sa;PWD=sapass;HOST=localhost;PORT=5000"), 1);
        try {
            // Each flag is joined to its value with no space, giving for example "-Usa",
            // "-Psapass" and "-Slocalhost:5000".
            String[] base = { "-U" + conn.getCurrentUser(), "-P" + conn.getPassword(),
                    "-S" + conn.getHostName() + ":" + conn.getPortNumber() };
            String table = SybDDLGenerator.generateDDLString(conn, args(base, "-TU", "-Ndbo.orders", "-Dtestdb", "-F%"));
            assertTrue(table, table.contains("create table dbo.orders (\n\torder_id int not null,"));
            // The same table is named a second way, as database.owner.table with no -D, and both
            // forms must reach dbo.orders.
            table = SybDDLGenerator.generateDDLString(conn, args(base, "-TU", "-Ntestdb.dbo.orders"));
            assertTrue(table, table.contains("add constraint orders_pk primary key clustered (order_id)"));
            assertTrue(table, table.contains("create nonclustered index orders_cust_idx\n\ton dbo.orders (customer, amount)"));
            String login = SybDDLGenerator.generateDDLString(conn, args(base, "-TL", "-Ntestuser"));
            assertTrue(login, login.contains("exec sp_addlogin 'testuser', 'password', 'testdb', 'us_english', 'Test User'"));
            String db = SybDDLGenerator.generateDDLString(conn, args(base, "-TDB", "-Ntestdb"));
            assertTrue(db, db.contains("create database testdb\n\ton datadev = '20M'\n\tlog on datadev = '10M'"));
        } finally {
            conn.close();
        }
    }

    /**
     * Concatenates the two arrays with base first and leaves base unchanged; for example, 3 base
     * arguments and 2 more give 5, with the two extras at indexes 3 and 4.
     */
    static String[] args(String[] base, String... more) {
        String[] all = new String[base.length + more.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return all;
    }
}
