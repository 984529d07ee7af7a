package com.sybase.aseplugin.so;

import static com.sybase.aseplugin.so.TableSOTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A table's columns, indexes, unique, check and foreign-key constraints and triggers, made and dropped through their objects. */
public class TableObjectsSOTest {
    private static ASConnection conn;
    private static TableSO parts;

    @BeforeClass
    public static void connect() throws Exception {
        TableSOTest.connect();
        conn = TableSOTest.conn;
        parts = TableSOTest.create("tso_parts");
    }

    @AfterClass
    public static void disconnect() throws Exception {
        parts.remove();
        TableSOTest.disconnect();
    }

    private static void insert(int id, String label) throws SQLException {
        try (PreparedStatement ps = conn.getConnection().prepareStatement("insert into testdb.dbo.tso_parts (id, label) values (?, ?)")) {
            ps.setInt(1, id);
            ps.setString(2, label);
            ps.executeUpdate();
        }
    }

    @Test
    public void indexesAndUniqueConstraintsAreListedWithTheirKeysAndDropped() throws Exception {
        IndexSO index = new IndexSO(conn, parts, "tso_label_idx");
        index.setColumns(new Vector<>(Arrays.asList("label")));
        index.setColumnsOrder(new Vector<>(Arrays.asList("desc")));
        index.create();
        UniqueConstraintSO key = new UniqueConstraintSO(conn, "tso_parts_pk", parts);
        key.setConstraintPrimary(true);
        key.setColumns(new Vector<>(Arrays.asList("id")));
        key.setColumnsOrder(new Vector<>(Arrays.asList("asc")));
        key.create();
        assertEquals(Arrays.asList("tso_label_idx"), names(new IndexesCtrSO(conn, parts).open(1, null)));
        UniqueConstraintSO listed = (UniqueConstraintSO) new UniqueConstraintsCtrSO(conn, parts).open(1, null).get(0);
        assertEquals("tso_parts_pk", listed.getName());
        assertEquals("id", ((ColumnSO) listed.getIndexedColumns().get(0)).getName());
        insert(1, "a");
        try {
            insert(1, "b");
            fail("a second row with the key of another");
        } catch (SQLException e) {
            // the primary key holds
        }
        index.remove();
        listed.remove();
        assertTrue(new IndexesCtrSO(conn, parts).open(1, null).isEmpty());
        insert(1, "b");
    }

    @Test
    public void checkAndForeignKeyConstraintsGuardTheRows() throws Exception {
        CheckConstraintSO check = new CheckConstraintSO(conn, "tso_id_positive", parts);
        check.setExpression("id >");
        try {
            check.create();
            fail("a check the server refuses");
        } catch (SQLException expected) {
        }
        check.setExpression("id > 0"); // the wizard's Finish again with the mended condition: the refused one left nothing behind
        check.create();
        assertEquals(Arrays.asList("tso_id_positive"), names(new CheckConstraintsCtrSO(conn, parts).open(1, null)));
        try {
            insert(-1, "negative");
            fail("a row the check refuses");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("tso_id_positive"));
        }
        ForeignKeySO fk = new ForeignKeySO(conn, parts);
        fk.setName("tso_parts_order");
        fk.setReferencingStr("id");
        fk.setSelectedDatabase("testdb");
        fk.setSelectedOwner("dbo");
        fk.setSelectedTable("orders");
        fk.setReferencedStr("order_id");
        fk.create();
        assertEquals(Arrays.asList("tso_parts_order"), names(new ForeignKeysCtrSO(conn, parts).open(1, null)));
        insert(2, "order 2");
        try {
            insert(7, "no such order");
            fail("a row whose order does not exist");
        } catch (SQLException e) {
            // the foreign key holds
        }
        ((ForeignKeySO) new ForeignKeysCtrSO(conn, parts).open(1, null).get(0)).remove();
        ((CheckConstraintSO) new CheckConstraintsCtrSO(conn, parts).open(1, null).get(0)).remove();
        assertTrue(new ForeignKeysCtrSO(conn, parts).open(1, null).isEmpty());
        insert(7, "kept");
    }

    @Test
    public void aWidenedNullableColumnStillAllowsNulls() throws Exception {
        ColumnSO label = (ColumnSO) new ColumnsCtrSO(conn, parts).open(1, null).get(1);
        label.alterDatatypeNullOrNotNull(true, "varchar", "30", "");
        assertEquals(ColumnSO.YES, label.allowsNulls());
    }

    @Test
    public void aRefusedCheckRenameLeavesTheConnectionCommitting() throws Exception {
        CheckConstraintSO first = new CheckConstraintSO(conn, "tso_id_a", parts);
        first.setExpression("id > -1");
        first.create();
        CheckConstraintSO second = new CheckConstraintSO(conn, "tso_id_b", parts);
        second.setExpression("id > -2");
        second.create();
        try {
            first.reName("tso_id_a", "tso_id_b");
            fail("renamed a check to the name of another");
        } catch (SQLException expected) {
        }
        boolean autoCommit = conn.getConnection().getAutoCommit();
        first.remove();
        second.remove();
        assertTrue(autoCommit);
    }

    @Test
    public void aCheckWhoseTextSpansSeveralRowsShowsItsWholeCondition() throws Exception {
        StringBuilder condition = new StringBuilder("id <> 1000");
        for (int i = 1001; i < 1030; i++)
            condition.append(" and id <> ").append(i);
        CheckConstraintSO check = new CheckConstraintSO(conn, "tso_id_long", parts);
        check.setExpression(condition.toString());
        check.create();
        CheckConstraintSO listed = (CheckConstraintSO) new CheckConstraintsCtrSO(conn, parts).open(1, null).get(0);
        String read = listed.getExpression();
        listed.remove();
        assertEquals(condition.toString(), read);
    }

    @Test
    public void triggersAreCreatedDisabledAndDropped() throws Exception {
        TriggerSO trigger = new TriggerSO(conn, parts);
        trigger.setSQLText("create trigger tso_parts_ins on dbo.tso_parts for insert as print 'inserted'");
        trigger.create();
        trigger = (TriggerSO) new TriggersCtrSO(conn, parts).open(1, null).get(0);
        assertEquals("tso_parts_ins", trigger.getName());
        trigger.loadEnabled();
        assertTrue(trigger.getEnabled());
        trigger.setEnabled(false);
        trigger = (TriggerSO) new TriggersCtrSO(conn, parts).open(1, null).get(0);
        trigger.loadEnabled();
        assertFalse(trigger.getEnabled());
        assertTrue(trigger.getCreateCode(), trigger.getCreateCode().contains("print 'inserted'"));
        trigger.remove();
        assertTrue(new TriggersCtrSO(conn, parts).open(1, null).isEmpty());
    }

    @Test
    public void partitionsSplitTheRowsAndAreAddedAndDropped() throws Exception {
        TableSO split = TableSOTest.create("tso_split");
        try (PreparedStatement ps = conn.getConnection().prepareStatement("insert into testdb.dbo.tso_split (id, label) values (?, ?)")) {
            for (int id = 1; id <= 3; id++) {
                ps.setInt(1, id);
                ps.setString(2, "row " + id);
                ps.executeUpdate();
            }
        }
        split.setPartitionStrategy("roundrobin");
        split.setPartitionSpec("(tso_p1, tso_p2)");
        split.createPartition();
        List partitions = new PartitionsCtrSO(conn, split).open(1, null);
        assertEquals(Arrays.asList("tso_p1", "tso_p2"), names(partitions));
        assertEquals(3, ((PartitionSO) partitions.get(0)).getNumberOfRows() + ((PartitionSO) partitions.get(1)).getNumberOfRows());
        ((PartitionSO) partitions.get(0)).remove();
        try {
            ((PartitionSO) partitions.get(1)).remove();
            fail("a table without partitions");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("last partition"));
        }
        split.unpartition();
        assertEquals(1, new PartitionsCtrSO(conn, split).open(1, null).size());
        split.remove();
    }

    @Test
    public void aRangeTableMadeBySqlShowsItsPartitionsBounds() throws Exception {
        conn.executeCommand("create table testdb.dbo.tso_range (id int, v varchar(10)) partition by range (id)"
                + " (tso_r1 values <= (100), tso_r2 values <= (200))");
        TableSO range = TableSOTest.table("tso_range");
        try {
            List partitions = new PartitionsCtrSO(conn, range).open(1, null);
            assertEquals(Arrays.asList("tso_r1", "tso_r2"), names(partitions));
            String bound = ((PartitionSO) partitions.get(1)).getPartitionCondition();
            assertTrue(bound, bound.toLowerCase().matches("values <= ?\\(200\\)"));
        } finally {
            range.remove();
        }
    }
}
