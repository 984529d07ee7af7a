/*
 * Runs Version's main in a new JVM with this test's class path and compares everything it prints,
 * stdout and stderr together, with the expected text.
 */
package com.sybase.ase.sdcadmin;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class VersionTest {

    /**
     * Builds 'java -cp <class path> <Version class> <args>' and merges stderr into stdout. It
     * reads all output before waitFor, so a full pipe cannot block the child, and it requires exit
     * status 0.
     */
    private static String run(String... args) throws Exception {
        String[] cmd = new String[4 + args.length];
        cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        cmd[1] = "-cp";
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = Version.class.getName();
        System.arraycopy(args, 0, cmd, 4, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor());
        return out;
    }

    @Test
    public void printsTheVersionForEitherFlag() throws Exception {
        assertEquals("Shared-disk cluster administration (com.sybase.ase.sdcadmin) 15.0.1\n", run("-VERSION"));
        // An argument that is not a version flag prints the usage line, and the process still
        // exits with 0.
        assertEquals("Usage: [ -v | -version ] \n", run("x"));
    }
}
