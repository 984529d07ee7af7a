/*
 * Creates a table with three check constraints on its single column, then walks from the databases
 * container to the table and then to the column through the container SOs. The column's check
 * constraints page is opened on that column. Every row except cc_three is selected, Delete is
 * clicked, and deploy applies the change as Apply would. The column's constraints are then read
 * back, and the table is dropped in finally so that reruns start clean.
 */
package com.sybase.aseplugin.bo.prop;

import static org.junit.Assert.assertEquals;

import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ColumnPropGOPage3;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.UserTablesCtrSO;

import java.util.Vector;

import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A column's check constraints page, as its Apply drops the constraints deleted from it. */
public class ColumnPropertiesTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Check Constraints > select two of three rows > Delete > OK drops those two. */
    @Test
    public void deletingTwoCheckConstraintsDropsThoseTwo() throws Exception {
        Console console = new Console(dir.getRoot());
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        // The table is created before the try, so the drop in finally runs only once the table
        // exists.
        conn.executeCommand("create table testdb.dbo.t_cc46 (a int not null)");
        try {
            for (String cc : new String[] { "cc_one check (a > 1)", "cc_two check (a > 2)", "cc_three check (a > 3)" })
                conn.executeCommand("alter table testdb.dbo.t_cc46 add constraint " + cc);
            // open with {"testdb"} lists just that database, and get(0) takes it; the table is
            // found the same way, with owner pattern "%" and name "t_cc46".
            DatabaseSO db = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0);
            TableSO table = (TableSO) new UserTablesCtrSO(conn, db).open(1, new Object[] { "%", "t_cc46" }).get(0);
            // t_cc46 has only column a, so the first listed column is a.
            ColumnSO column = (ColumnSO) new ColumnsCtrSO(conn, table).open(1, null).get(0);
            ColumnProperties dialog = new ColumnProperties(column, null, true);
            dialog.setDialogSupport(Support.createDialogSupport(console.viewer.getViewerFrame()));
            // The page is an inner class of ColumnProperties, so it has to be created through the
            // dialog instance.
            ColumnProperties.ColumnPropCheckConstraintsPage page = dialog.new ColumnPropCheckConstraintsPage(dialog);
            page.init();
            ColumnPropGOPage3 go = (ColumnPropGOPage3) page.getJPanel();
            JTable rows = (JTable) go.scroll.getViewport().getView();
            // Rows are matched on the constraint name in column 0 of the model, and the same index
            // is used for the selection, so view rows and model rows are taken to be in the same
            // order.
            for (int row = 0; row < rows.getRowCount(); row++)
                if (!rows.getModel().getValueAt(row, 0).equals("cc_three"))
                    rows.addRowSelectionInterval(row, row);
            go.deleteButton.doClick();
            page.deploy();
            // The names of the constraints left are concatenated, each being element 0 of its
            // Vector, so any extra shows in the failure, for example "cc_twocc_three".
            String left = "";
            for (Object cc : column.getCheckConstraints())
                left += ((Vector) cc).get(0);
            assertEquals("cc_three", left);
        } finally {
            conn.executeCommand("drop table testdb.dbo.t_cc46");
            conn.close();
            console.stop();
        }
    }
}
