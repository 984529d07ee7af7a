/*
 * Binds the application payroll to tempdb, opens the Bindings page of the database properties on
 * it, presses Unbind All, adds payroll back to the bound list as the bind dialog would, and
 * deploys. The assertion reads the server's bindings to check that payroll is still bound rather
 * than lost to the earlier unbind-all. unbindAll in finally removes the binding however the test
 * ends.
 */
package com.sybase.aseplugin.bo.prop;

import static org.junit.Assert.assertEquals;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.TempDBBindingsPropGOPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.TempDBSO;

import java.awt.event.ActionEvent;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The temporary database properties' Bindings page, as its Apply sends the bindings listed. */
public class TempDatabasePropBOPageTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void anApplicationBoundAgainAfterUnbindAllStaysBound() throws Exception {
        Console console = new Console(dir.getRoot());
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        // The TempDBSO is built directly over tempdb, with a new DatabasesCtrSO, rather than found
        // in a listing.
        TempDBSO db = new TempDBSO(conn, "tempdb", new DatabasesCtrSO(conn));
        try {
            db.bindApplication("payroll");
            DatabaseProperties dialog = new DatabaseProperties(db, null);
            dialog.setDialogSupport(Support.createDialogSupport(console.viewer.getViewerFrame()));
            TempDatabasePropBOPage page = new TempDatabasePropBOPage(dialog);
            page.init();
            TempDBBindingsPropGOPage go = (TempDBBindingsPropGOPage) page.getJPanel();
            // Unbind All, confirmed, then the application added back as the bind dialog adds it
            page.actionPerformed(new ActionEvent(go.unbindAllButton, ActionEvent.ACTION_PERFORMED, ""));
            // The row holds the application's name and the type label that MSG_APPLICATION reads.
            go.boundList.addRow(new Object[] { "payroll", ASEUtils.getString("MSG_APPLICATION") });
            page.deploy();
            // The bindings must be exactly payroll, with no duplicate left by the unbind and
            // rebind.
            assertEquals(Arrays.asList("payroll"), db.getApplications());
        } finally {
            db.unbindAll();
            conn.close();
            console.stop();
        }
    }
}
