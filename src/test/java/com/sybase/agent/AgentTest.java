/*
 * Starts the agent through its main on a port that was free a moment before, then reaches it as an
 * RMI client through the registry on that port. It checks chmod, shell and getFile on real files
 * in a temporary folder, both where they succeed and where the file is missing. A second test
 * calls shell directly on an Agent with console output discarded, under a timeout so that a hung
 * command fails the test.
 */
package com.sybase.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The agent started from its main on a free port, and a client calling it through the registry:
 * a file's permissions, a command whose output lists a directory, that output read back, and the
 * same calls on a file that does not exist.
 */
public class AgentTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void clientCallsOverRmi() throws Exception
    {
	int port;
	// Binding port 0 and closing the socket yields a port that was free just now; nothing reserves
	// it until the agent binds it.
	try (ServerSocket s = new ServerSocket(0)) {
	    port = s.getLocalPort();
	}
	File dir = tmp.newFolder("data");
	File file = new File(dir, "f1.txt");
	Files.write(file.toPath(), Arrays.asList("one"));
	// System.out is saved and put back after main, so whatever main does to it does not outlast
	// the call.
	PrintStream out = System.out;
	try {
	    Agent.main(new String[] { "-Dasdir=" + tmp.getRoot(), "-Dasiqport=" + port });
	} finally {
	    System.setOut(out);
	}
	IAgent agent = (IAgent) LocateRegistry.getRegistry("localhost", port).lookup("Agent");
	assertEquals(port, agent.getPort());

	// '600' must leave owner read and write only, which the POSIX permission string shows as
	// rw-------.
	assertTrue(agent.chmod("600", file.getPath()));
	assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath())));

	File list = new File(tmp.getRoot(), "list.txt");
	// The shell redirect writes the directory listing into list.txt, and getFile reads it back as
	// an array of lines, here just f1.txt.
	assertTrue(agent.shell("/bin/sh", new String[] { "-c", "ls " + dir + " > " + list }));
	assertEquals(Arrays.asList("f1.txt"), Arrays.asList(agent.getFile(list.getPath(), 10)));
	// A nonzero exit status, 3 here, makes shell return false.
	assertFalse(agent.shell("/bin/sh", new String[] { "-c", "exit 3" }));

	File missing = new File(dir, "nosuch.txt");
	assertFalse(agent.chmod("600", missing.getPath()));
	try {
	    agent.getFile(missing.getPath(), 10);
	    fail("reading a missing file must fail");
	} catch (RemoteException e) {
	    // The message is also passed to assertTrue, so a failure shows what the agent actually
	    // reported.
	    assertTrue(e.getMessage(), e.getMessage().contains("File/directory not found: " + missing));
	}
    }

    @Test(timeout = 30000)
    public void shellEndsWhenTheCommandWritesErrorsThenMuchOutput() throws Exception
    {
	Utils utils = new Utils();
	utils.initBM();
	PrintStream out = System.out;
	System.setOut(new PrintStream(new ByteArrayOutputStream()));
	try {
	    // The command writes to stderr first, pauses, then writes 100000 lines to stdout. The test
	    // requires shell to return true within 30 seconds instead of blocking on either stream.
	    assertTrue(new Agent(utils, 0).shell("/bin/sh", new String[] { "-c", "echo e >&2; sleep 1; seq 100000" }));
	} finally {
	    System.setOut(out);
	}
    }
}
