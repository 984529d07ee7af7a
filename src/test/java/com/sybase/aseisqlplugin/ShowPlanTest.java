/*
 * Runs showPlan in the isql tool against a database server at localhost:5000 and checks the
 * viewer's tree and message text. It then checks that a later query still returns rows, both when
 * the plan succeeds and when it fails. Each test gets a new tool and resets the shared defaults;
 * afterwards it disconnects, disposes the tool and clears the delimiter override.
 */
package com.sybase.aseisqlplugin;

import static org.junit.Assert.*;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sybase.isql.isql;

/** A query plan from the database server stand-in (TESTSRV at port 5000), through the tool stand-in. */
public class ShowPlanTest {
    private isql _tool;

    @Before
    public void open() throws Exception {
        ASEISQLPlugin._defaultPreferences = null;
        _tool = new isql();
    }

    @After
    public void close() {
        _tool.disconnect();
        _tool.dispose();
        Preference.setCommandDelimiterOverride(null);
    }

    /**
     * Pre-order search of the tree model for the first node whose text starts with prefix; returns
     * null when none does.
     */
    private static String find(TreeModel m, Object node, String prefix) {
        if (node.toString().startsWith(prefix))
            return node.toString();
        for (int i = 0; i < m.getChildCount(node); i++) {
            String found = find(m, m.getChild(node, i), prefix);
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void showsThePlanOfAQueryAndThenRunsItWithItsRows() {
        _tool.start(new String[] { "-c", "UID=sa;PWD=sapass;HOST=localhost;PORT=5000", "-d", "go" });
        // start connected through -c, and the connect message carries the server version.
        assertTrue(_tool.getMessages(), _tool.getMessages().contains("(database server version 15.5)"));
        String sql = "select d.name, u.size from master..sysdatabases d, master..sysusages u\nwhere d.dbid = u.dbid and d.name = 'master'";
        _tool.showPlan(sql);

        JTree tree = PlanViewerTest.find(_tool.planViewer().getComponent(), JTree.class);
        TreeModel m = tree.getModel();
        // In the plan's query text each comma has a space before it, and the newline has become a
        // space.
        assertEquals("text: SQL Text: select d.name , u.size from master..sysdatabases d , master..sysusages u"
            + " where d.dbid = u.dbid and d.name = 'master'", find(m, m.getRoot(), "text"));
        assertNotNull(find(m, m.getRoot(), "NestLoopJoin"));
        assertEquals("varName: sysdatabases", find(m, m.getRoot(), "varName: sysdatabases"));
        // The viewer also shows the plan as text in a text area, the first one found among its
        // components.
        String messages = PlanViewerTest.find(_tool.planViewer().getComponent(), JTextArea.class).getText();
        assertTrue(messages, messages.startsWith("QUERY PLAN FOR STATEMENT 1.\n    The type of query is SELECT.\n"));
        assertTrue(messages, messages.contains("FROM TABLE master..sysusages\n        Table Scan.\n"));

        // the plan's options are off again: the query returns its rows
        _tool.execute(sql);
        assertEquals(1, _tool.getResults().getRowCount());
        // The run's messages hold no plan text, so plan output is no longer being produced.
        assertFalse(_tool.getMessages(), _tool.getMessages().contains("QUERY PLAN"));
    }

    @Test
    public void aQueryWhosePlanFailsLeavesTheSessionReturningRows() throws Exception {
        _tool.start(new String[] { "-c", "UID=sa;PWD=sapass;HOST=localhost;PORT=5000", "-d", "go" });
        // showPlan runs on a thread of its own so that a message box it opens does not block the
        // test thread.
        Thread plan = new Thread(() -> _tool.showPlan("select nosuchcolumn from master..sysdatabases"));
        plan.start();
        // Up to 200 rounds of 50 ms, about 10 s, disposing every showing dialog until the plan
        // thread ends.
        for (int i = 0; i < 200 && plan.isAlive(); i++) { // the plan's error shows in a message box
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    w.dispose();
            Thread.sleep(50);
        }
        // If a dialog had stayed open, the thread would still be alive here.
        assertFalse(plan.isAlive());

        _tool.execute("select name from master..sysdatabases where name = 'master'");
        // A query run after the failed plan still returns its row.
        assertEquals(1, _tool.getResults().getRowCount());
    }
}
