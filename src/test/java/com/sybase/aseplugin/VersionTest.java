/*
 * Tests the plug-in's command-line entry point. The helper run swaps System.out for a buffer
 * around Version.main and returns what was printed, so every test asserts on printed text. The
 * static block points system preferences at a temporary root before any settings call. The tests
 * cover the -s setting option, -v version, -r registration and -c check, and the handling of
 * unknown options and bare words.
 */
package com.sybase.aseplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The plug-in's command line (Version.main): version, registration, checks, settings, usage. */
public class VersionTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    static {
        // The system settings go to a folder of the test's own, set before the first settings call
        // (the JDK takes the folder only when its .systemPrefs exists).
        System.setProperty("java.util.prefs.systemRoot", System.getProperty("java.io.tmpdir") + "/aseplugin-prefs");
        new java.io.File(System.getProperty("java.io.tmpdir") + "/aseplugin-prefs/.systemPrefs").mkdirs();
    }

    @Test
    public void aSettingIsSetAndReadBack() throws Exception {
        try {
            run("-s", "Setting.RememberPassword", "false");
            assertEquals("false", run("-s", "Setting.RememberPassword").trim());
            // A key that does not exist prints nothing, not even a line break, so the output is
            // compared with the empty string without trimming.
            assertEquals("", run("-s", "No.Such.Key", "x"));
        } finally {
            run("-s", "Setting.RememberPassword", "true"); // the default, should the settings be another run's
        }
    }

    /**
     * Restoring System.out in finally means a main that throws cannot leave later tests printing
     * into this buffer. The stream is created with autoflush, so everything printed is in the
     * buffer before toString reads it.
     */
    static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Version.main(args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void versionComesFromVersionTxt() {
        String out = run("-v");
        assertTrue(out, out.startsWith(Version.getProductName()));
        assertEquals("15.5", Version.getVersionNumber());
        assertTrue(out, out.contains(" 15.5"));
    }

    @Test
    public void registrationFileIsWrittenOnlyWhenEveryJarIsThere() throws Exception {
        File root = dir.getRoot();
        RegisterASEPlugin register = new RegisterASEPlugin(root.getPath());
        // The first run has no jars in place, so registration must refuse and write no .jpr file.
        // Its output becomes the assertion's message.
        String missing = run("-r", root.getPath());
        File jpr = new File(root, "ASEP/bin/ASEPlugin.jpr");
        assertFalse(missing, jpr.exists());
        // getClassPaths lists the jar paths registration checks, and an empty file at each path is
        // enough for this test.
        for (Object path : register.getClassPaths(root.getPath(), File.separator, false, true)) {
            File jar = new File((String) path);
            jar.getParentFile().mkdirs();
            jar.createNewFile();
        }
        new File(root, "ASEP/bin").mkdirs();
        run("-r", root.getPath());
        List<String> lines = Files.readAllLines(jpr.toPath());
        assertTrue(lines.toString(), lines.contains("PluginClass=com.sybase.aseplugin.ASEPlugin"));
        assertTrue(lines.toString(), lines.contains("PluginId=ASE155"));
        String check = run("-c", root.getPath());
        // The message template is cut at its first brace, so the search is for the fixed wording
        // before the placeholder, whatever file name fills it.
        assertFalse(check, check.contains(ASEUtils.getString("ERR_FILE_NOT_FOUND").split("\\{")[0]));
    }

    @Test
    public void unknownOptionsAreReportedAndAValueWithoutDashPrintsUsage() {
        String unknown = run("-x");
        assertTrue(unknown, unknown.contains("-x"));
        // A word without a leading dash is not taken as an option and produces the usage text.
        String usage = run("v");
        assertTrue(usage, usage.contains("java -jar ASEPlugin [-v]"));
    }
}
