/*
 * Builds a minimal help set in a temporary folder and points the plug-in at it through the
 * isql.helpFolder system property. It checks that updateHelp shows nothing while showHelp opens a
 * visible frame. The finally block removes the property and disposes the frames.
 */
package com.sybase.aseisqlplugin;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void helpOpensAtThePageAndAFastUpdateNeverOpensIt() throws Exception {
        File dir = folder.getRoot();
        // The help set names map.jhm, whose map sends both top and HELP_PLANVIEWER_PAGE to
        // plan.html.
        write(dir, "dbma11.hs", "<?xml version='1.0' encoding='ISO-8859-1' ?>\n<helpset version=\"2.0\"><title>Help</title>"
            + "<maps><homeID>top</homeID><mapref location=\"map.jhm\"/></maps></helpset>");
        write(dir, "map.jhm", "<?xml version='1.0' encoding='ISO-8859-1' ?>\n<map version=\"2.0\">"
            + "<mapID target=\"top\" url=\"plan.html\"/><mapID target=\"HELP_PLANVIEWER_PAGE\" url=\"plan.html\"/></map>");
        write(dir, "plan.html", "<html><body>Plan viewer</body></html>");
        System.setProperty("isql.helpFolder", dir.getPath());
        try {
            ASEISQLPlugin plugin = new TestHost().plugin();
            assertTrue(plugin.updateHelp(null, "HELP_PLANVIEWER_PAGE"));
            // No frame is visible after updateHelp: it returns true without showing anything.
            assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(Frame::isVisible));
            assertTrue(plugin.showHelp(null, "HELP_PLANVIEWER_PAGE"));
            assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(Frame::isVisible));
        } finally {
            System.clearProperty("isql.helpFolder");
            // Every frame is disposed so that a shown help window cannot affect other tests.
            for (Frame f : Frame.getFrames())
                f.dispose();
        }
    }

    private static void write(File dir, String name, String text) throws Exception {
        // Written in ISO-8859-1 to match the encoding that the XML declarations name.
        Files.write(new File(dir, name).toPath(), text.getBytes("ISO-8859-1"));
    }
}
