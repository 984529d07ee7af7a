package com.sybase.jaguar.server;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class GetHostIPTest {

    /**
     * System.out is swapped for a buffer and restored in finally even if main throws. The trimmed
     * text drops the println's line ending.
     */
    private static String run(String[] args) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            GetHostIP.main(args);
        } finally {
            System.setOut(old);
        }
        return out.toString().trim();
    }

    @Test
    public void printsOrWritesTheAddress() throws Exception {
        assertEquals("127.0.0.1", run(new String[] {"localhost"}));
        File file = File.createTempFile("hostip", ".txt");
        file.deleteOnExit();
        assertEquals("", run(new String[] {"localhost", file.getPath()}));
        // The file holds the address followed by a single newline, with nothing else.
        assertEquals("127.0.0.1\n", new String(Files.readAllBytes(file.toPath())));
        assertEquals("Usage: java com.sybase.jaguar.server.GetHostIP <HostName> [ <FileName> ]",
                     run(new String[0]));
    }

    @Test
    public void unknownHostGivesZeroAddress() {
        assertEquals("0.0.0.0", GetHostIP.getHostIP("no-such-host.invalid"));
    }
}
