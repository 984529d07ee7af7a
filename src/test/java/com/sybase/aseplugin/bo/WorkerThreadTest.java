/*
 * Runs a WorkerThread on a program that cannot start and checks that the console reports exactly
 * one error, and that the error shows the masked command line rather than the password.
 */
package com.sybase.aseplugin.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sybase.aseplugin.Console;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An outside program run on a thread of its own, as the monitor command runs it with its password masked. */
public class WorkerThreadTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void aProgramThatCannotStartIsReportedWithTheMaskedCommandLine() throws Exception {
        Console console = new Console(dir.getRoot());
        try {
            // The program path points into the empty temporary folder, so it cannot start; the two
            // command lines differ only in "sapass" versus the asterisks.
            String program = dir.getRoot() + "/monitor -Usa -P";
            // run() is called directly rather than start(), so the failure is reported on this
            // thread before the assertions read console.errors.
            new WorkerThread(program + "sapass", program + "********").run();
            assertEquals(1, console.errors.size());
            assertFalse(console.errors.get(0), console.errors.get(0).contains("sapass"));
        } finally {
            console.stop();
        }
    }
}
