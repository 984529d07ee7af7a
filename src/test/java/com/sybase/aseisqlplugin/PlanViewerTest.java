/*
 * Loads a saved plan file into the plug-in's plan viewer and checks the SQL it extracts, the tree
 * it builds and the file it saves. The file holds some text and then two copies of the plan
 * document.
 */
package com.sybase.aseisqlplugin;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JTree;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sybase.isql.ISQLPlanViewer;

public class PlanViewerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static final String PLAN = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<query>\n"
        + "<text>SQL Text: select name from sysobjects</text>\n"
        + "<plan><TableScan><varName>sysobjects</varName></TableScan></plan>\n</query>";

    @Test
    public void aSavedPlanFileOpensWithItsQuery() throws Exception {
        ASEISQLPlugin plugin = new TestHost().plugin();
        File file = folder.newFile("plan.aseplan");
        Files.write(file.toPath(), ("showplan output before the plan\n" + PLAN + "\n" + PLAN + "\n").getBytes(StandardCharsets.UTF_8));
        // A connection with neither a JDBC connection nor connection info is enough to load a plan
        // from a file.
        ISQLPlanViewer viewer = plugin.getPlanViewer(TestHost.connection(null, null));
        assertTrue(viewer.loadPlan(file));
        String nl = System.getProperty("line.separator");
        // Each query's text is what follows "SQL Text:", with its leading space kept, one query
        // per line, ended by the platform separator.
        assertEquals(" select name from sysobjects" + nl + " select name from sysobjects" + nl, viewer.getSQL());

        JTree tree = find(viewer.getComponent(), JTree.class);
        Object query = tree.getModel().getChild(tree.getModel().getRoot(), 0);
        // The root's first child is the query, and the query's first child shows the text element
        // as "name: value".
        assertEquals("text: SQL Text: select name from sysobjects", tree.getModel().getChild(query, 0).toString());

        File copy = new File(folder.getRoot(), "copy.aseplan");
        viewer.savePlan(copy);
        // The copy holds only the two plan documents, back to back, with each newline turned into
        // the platform separator; the text before them is dropped.
        assertEquals(PLAN.replace("\n", nl) + PLAN.replace("\n", nl), new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Depth-first search that checks c itself first; returns the first component of the type, or
     * null if there is none.
     */
    static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c))
            return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
