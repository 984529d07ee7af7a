/*
 * Opens a PbjdbcSession before each test and ends it after. The return codes are 0 for success, -1
 * for failure and, for FetchNext, 1 per row and 0 at the end. One test runs a prepared query and
 * reads its row set, reads catalog information for two tables, and checks the error a bad
 * statement leaves. The other starts an update asynchronously and polls it to completion.
 */
package com.sybase.powerbuilder.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The JDBC bridge on the database stand-in, called as the report writer calls it: a session, a
 * prepared query read as a row set, a table's imported keys, a bad statement and an asynchronous
 * update.
 */
public class PbjdbcSessionTest
{
    private final PbjdbcSession session = new PbjdbcSession();

    @Before
    public void open()
    {
	// CreateSession returns 0 when the driver, URL and login are accepted.
	assertEquals(0, session.CreateSession("com.sybase.jdbc4.jdbc.SybDriver", "jdbc:sybase:Tds:localhost:5000/testdb", "sa", "sapass"));
    }

    @After
    public void close()
    {
	session.EndSession();
    }

    @Test
    public void queryKeysAndError() throws Exception
    {
	PbjdbcCommand cmd = session.CreateCommand("select order_id, customer from orders where order_id < 3 order by order_id", PbjdbcCommand.sm_Prepared);
	assertEquals(0, cmd.Execute());
	PbjdbcRowSet rows = cmd.GetRowSet();
	// Each FetchNext that returns 1 moves to the next row; columns are numbered from 1 and can
	// also be read by name.
	assertEquals(1, rows.FetchNext());
	assertEquals("Acme", rows.GetColumnString(2));
	assertEquals(1, rows.FetchNext());
	assertEquals(2, rows.GetColumnInt(1));
	assertEquals(0, rows.FetchNext());

	PbjdbcRowSet keys = session.GetImportedKeys(null, "order_items");
	assertEquals(1, keys.FetchNext());
	assertEquals("orders", keys.GetColumnString("PKTABLE_NAME"));
	assertEquals("order_id", keys.GetColumnString("FKCOLUMN_NAME"));
	assertEquals(1, session.GetPrimaryKeys(null, "orders").FetchNext());
	assertEquals(1, session.GetIndexList(null, "orders").FetchNext());

	// A statement naming an unknown column fails with -1; its error then carries code 0 together
	// with a SQLState.
	PbjdbcCommand bad = session.CreateCommand("select nosuchcol from orders", PbjdbcCommand.sm_Prepared);
	assertEquals(-1, bad.Execute());
	PbjdbcError error = bad.GetLastError();
	assertEquals(0, error.GetCode());
	assertNotNull(error.GetSQLState());
	// Execute with an empty string also returns -1, this time with error code 2.
	assertEquals(-1, bad.Execute(""));
	assertEquals(2, bad.GetLastError().GetCode());
    }

    @Test
    public void asynchronousUpdate() throws Exception
    {
	PbjdbcCommand cmd = session.CreateCommand("update orders set note = note where order_id = 3", PbjdbcCommand.sm_Prepared);
	assertEquals(0, cmd.ExecuteAsync(10));
	int rc;
	// PeekExecuteAsync returns 1 while the update is still running, so the loop polls every 10 ms
	// until it gets another value.
	while ((rc = cmd.PeekExecuteAsync()) == 1)
	    Thread.sleep(10);
	assertEquals(0, rc);
	assertEquals(1, cmd.GetAffectedRows());
	assertNull(cmd.GetLastError());
	// Once the result has been taken, a further peek returns -1.
	assertEquals(-1, cmd.PeekExecuteAsync());
    }
}
