/*
 * Runs against a live server on port 5000 and drives the plug-in's objects for processes, locks,
 * transactions, engine groups, execution classes, time ranges and resource limits. Each is created
 * or provoked, read back through its container object, checked field by field, and dropped. Drops
 * of objects still in use are expected to raise SQLException. One static connection is opened
 * before the class and closed after it. The blocking test opens two more connections of its own.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Processes, their locks and transactions, engine groups, execution classes, time ranges and resource limits. */
public class ActivityAndResourcesTest {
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
     * Maps each listed object to getName; every element must implement SOInterface.
     */
    private static List<String> names(List items) {
        List<String> out = new ArrayList<>();
        for (Object o : items)
            out.add(((SOInterface) o).getName());
        return out;
    }

    /**
     * Linear search by the process id string; returns null when no listed process has it.
     */
    private static ProcessSO process(List processes, String id) {
        for (Object o : processes)
            if (((ProcessSO) o).getID().equals(id))
                return (ProcessSO) o;
        return null;
    }

    @Test
    public void blockedProcessItsLocksAndTransactionAndKill() throws Exception {
        // holder takes a row lock inside an open transaction, and waiter then asks for the same
        // row, so waiter blocks.
        ASConnection holder = ASConnectionTest.connect(5000, "sa", "sapass");
        ASConnection waiter = ASConnectionTest.connect(5000, "sa", "sapass");
        Statement hold = holder.getConnection().createStatement();
        hold.execute("begin tran");
        // Setting amount to itself changes no data but still takes the row's exclusive lock, held
        // until the transaction ends.
        hold.execute("update testdb..orders set amount = amount where order_id = 1");
        // The waiter runs on its own thread because its update does not return until the holder's
        // lock goes.
        Thread blocked = new Thread(() -> {
            try {
                waiter.getConnection().createStatement().execute("update testdb..orders set amount = amount where order_id = 1");
            } catch (SQLException e) {
                // the holder is killed, the waiter then goes on
            }
        });
        blocked.start();
        // Gives the waiter time to reach the server and block; without the pause the blocked
        // listing below could be empty.
        Thread.sleep(500);

        // With true as third argument the listing is expected to hold just the blocked waiter.
        List onlyBlocked = new ProcessesCtrSO(conn, null, true).open(1, null);
        assertEquals(1, onlyBlocked.size());
        ProcessSO waiting = (ProcessSO) onlyBlocked.get(0);
        assertEquals("orders", waiting.getTableName());
        // The waiter's blocked-by id is the holder's process id, which is used to find it in the
        // full listing.
        String holderId = waiting.getBlockedID();
        ProcessSO holding = process(new ProcessesCtrSO(conn).open(1, null), holderId);
        assertEquals("sa", holding.getLogin());
        // "0" means the holder is not itself blocked.
        assertEquals("0", holding.getBlockedID());
        assertEquals("SC_ASE_Plugin", holding.getProgram());

        List locks = new LocksCtrSO(conn).open(1, null);
        assertTrue(locks.size() >= 2); // the holder's and the waiter's on orders
        List transactions = new TransactionsCtrSO(conn).open(1, null);
        assertEquals("[$user_transaction]", names(transactions).toString());
        // The user transaction exposes one lock, the holder's on the row.
        assertEquals(1, ((TransactionSO) transactions.get(0)).getLocks().size());

        // Reads this connection's own process id through the plug-in's result set, closing it so
        // later calls on conn can use it.
        conn.getRSet().open("select @@spid");
        conn.getRSet().getNextRow();
        String own = conn.getRSet().getColumnString(1);
        conn.getRSet().close();
        try {
            // Killing the process that issues the kill must be refused.
            process(new ProcessesCtrSO(conn).open(1, null), own).remove();
            fail("killed its own process");
        } catch (SQLException expected) {
        }
        holding.remove(); // kill: the holder's work is rolled back, the waiter goes on
        // Bounded wait of 5 s; isAlive false then shows the waiter's update returned or failed.
        blocked.join(5000);
        assertFalse(blocked.isAlive());
        assertTrue(holder.getConnection().isClosed());
        // With the holder gone, no open transaction remains.
        assertTrue(new TransactionsCtrSO(conn).open(1, null).isEmpty());
        waiter.close();
    }

    @Test
    public void engineGroupBacksAnExecutionClassBoundToALogin() throws Exception {
        // Creates the group with engines "0:1", the value read back from the listing.
        new EngineGroupSO(conn, "batch_grp", "0:1").create();
        EngineGroupSO group = null;
        // Keeps the last group of that name; if none matched, group stays null and the next line
        // throws.
        for (Object o : new EngineGroupsCtrSO(conn).open(1, null))
            if (((EngineGroupSO) o).getName().equals("batch_grp"))
                group = (EngineGroupSO) o;
        assertEquals("0:1", group.getEngineNumber());

        ExecutionClassSO wizard = new ExecutionClassSO(conn, "reports_ec");
        wizard.setECPriority("LOW");
        wizard.setECEngineGroup("batch_grp");
        wizard.create();
        ExecutionClassSO ec = null;
        for (Object o : new ExecutionClassesCtrSO(conn).open(1, null))
            if (((ExecutionClassSO) o).getName().equals("reports_ec"))
                ec = (ExecutionClassSO) o;
        assertEquals("LOW", ec.getPriority());
        assertEquals("batch_grp", ec.getEngineGroup());
        // The second argument is the bundle's MSG_ALL text, supplied by the helper below.
        ec.bindLogin("testuser", ASEUtilsAll());
        try {
            // Dropping a class still bound to a login must fail.
            ec.remove();
            fail("dropped an execution class bound to a login");
        } catch (SQLException expected) {
        }
        // Teardown order: unbind, then drop the class, then drop the engine group it used.
        ec.unbindLogin("testuser", ASEUtilsAll());
        ec.remove();
        group.remove();
        assertFalse(names(new EngineGroupsCtrSO(conn).open(1, null)).contains("batch_grp"));
    }

    private static String ASEUtilsAll() {
        return com.sybase.aseplugin.ASEUtils.getString("MSG_ALL");
    }

    @Test
    public void resourceLimitInATimeRange() throws Exception {
        TimeRangeSO range = new TimeRangeSO(conn, "business");
        range.setStartday("Monday");
        range.setEndday("Friday");
        range.setStarttime("09:00");
        range.setEndtime("17:30");
        range.create();
        assertTrue(names(new TimeRangesCtrSO(conn).open(1, null)).contains("business"));

        ResourceLimitSO limit = new ResourceLimitSO(conn, "testuser");
        limit.setAppName(com.sybase.aseplugin.ASEUtils.getString("RESOURCELIMIT_ALL_APPLICATIONS"));
        limit.setRangeName("business");
        // The remaining numeric codes are passed as strings exactly as the object expects them.
        limit.setLimitId("3"); // row_count
        limit.setLimitValue("1000");
        limit.setEnforced("2");
        limit.setAction("1");
        limit.setScope("1");
        limit.create();
        // get(0) takes the only limit; the test assumes none existed before.
        ResourceLimitSO listed = (ResourceLimitSO) new ResourceLimitsCtrSO(conn).open(1, null).get(0);
        assertEquals("row_count", listed.getLimitType());
        assertEquals("1000", listed.getLimitValue());
        try {
            // A time range named by a limit cannot be dropped.
            range.remove();
            fail("dropped a time range that a limit uses");
        } catch (SQLException expected) {
        }
        // The limit is dropped first, which frees the range.
        listed.remove();
        range.remove();
        assertTrue(new ResourceLimitsCtrSO(conn).open(1, null).isEmpty());
        // After the drop only the server's built-in range is listed.
        assertEquals("[at all times]", names(new TimeRangesCtrSO(conn).open(1, null)).toString());
    }
}
