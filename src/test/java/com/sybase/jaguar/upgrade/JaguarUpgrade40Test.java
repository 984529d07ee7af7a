/*
 * Builds an old server layout under a temp work folder, starts a management server with
 * JagtoolTest.startServer, and runs JaguarUpgrade40 as a separate Java process against that
 * server's port. The old layout has two parts. Repository.old holds property files for a package,
 * its components and one server. config.old/afconfig.dat is a bracketed section file whose section
 * names, keys and values are encoded with flip. The server is stopped before anything is checked.
 * The test then reads the upgrade log in home/bin and the new Repository: copied component files,
 * Server/Jaguar.props, a ConnCache file for the cache, and a description for each server of
 * afconfig.dat.
 */
package com.sybase.jaguar.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.jaguar.management.jagtool.JagtoolTest;
import com.sybase.jaguar.standin.ManagementHost;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

/**
 * JaguarUpgrade40, started as its own program, upgrades an old server's repository folder
 * (Repository.old, and config.old/afconfig.dat with a connection cache) into the repository of the
 * running server (the application-server stand-in).
 */
public class JaguarUpgrade40Test {

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("ISO-8859-1"));
    }

    /** The repository file's encoding: each character with its lowest bit flipped. */
    private static String flip(String s) {
        StringBuilder b = new StringBuilder();
        // XOR with 1 is its own inverse, so the same loop encodes and decodes; 'a' (0x61) becomes
        // '`' (0x60) and back.
        for (char c : s.toCharArray())
            b.append((char) (c ^ 1));
        return b.toString();
    }

    @Test
    public void oldRepositoryFolderComesOutAsPropertyFiles() throws Exception {
        File work = Files.createTempDirectory("upgrade").toFile();
        ManagementHost server = JagtoolTest.startServer(work);
        File jaguar = new File(work, "home");
        File old = new File(jaguar, "Repository.old");
        try {
            // The old repository's own props file, holding only a header comment line.
            write(new File(old, "Component/Jaguar/Repository.props"), "#Jaguar CTS 3.0 Properties\n");
            write(new File(old, "Package/Bank.props"), "com.sybase.jaguar.package.components=Teller,Clerk\n");
            write(new File(old, "Component/Bank/Teller.props"), "com.sybase.jaguar.component.java.class=bank.TellerImpl\n");
            write(new File(old, "Component/Bank/Clerk.props"), "com.sybase.jaguar.component.java.class=bank.ClerkImpl\n");
            // Empty Server, Listener and Security folders are part of the old layout even without
            // files.
            for (String dir : new String[] { "Server", "Listener", "Security" })
                new File(old, dir).mkdirs();
            // of the file's two servers, the old folder holds one too
            write(new File(old, "Server/BankSrv.props"), "com.sybase.jaguar.server.name=BankSrv\n");
            // bin must exist because the upgrade writes JaguarUpgrade.log there, and the test
            // reads it below.
            new File(jaguar, "bin").mkdirs();
            // Only names and values are flipped; the comment line, the brackets and the '=' signs
            // stay plain. The file defines one connection cache, BankCache, and two servers:
            // BankSrv, which Repository.old also has, and TellerSrv, which it does not.
            write(new File(jaguar, "config.old/afconfig.dat"), "; an old server's repository file\n["
                + flip("BankCache/Connection Cache") + "]\n" + flip("USERNAME") + "=" + flip("sa") + "\n"
                + flip("REMOTESERVER") + "=" + flip("jdbc:sybase:Tds:localhost:5000/testdb") + "\n"
                + flip("CACHESIZE") + "=" + flip("4") + "\n"
                + "[" + flip("BankSrv/Server") + "]\n" + flip("DESCRIPTION") + "=" + flip("the bank") + "\n"
                + "[" + flip("TellerSrv/Server") + "]\n" + flip("DESCRIPTION") + "=" + flip("the tellers") + "\n");

            // The upgrade runs in a new JVM with this test's class path; JAGUAR points it at the
            // old home, and the port is the part of the server URL after its last colon.
            Process upgrade = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-DJAGUAR=" + jaguar, "-cp", System.getProperty("java.class.path"), JaguarUpgrade40.class.getName(),
                "-h", "127.0.0.1", "-p", server.url().substring(server.url().lastIndexOf(':') + 1))
                .redirectErrorStream(true).redirectOutput(new File(work, "upgrade.out")).start();
            // the program ends with status 1 also when the upgrade is done
            assertEquals(1, upgrade.waitFor());
        } finally {
            server.stop();
        }
        // The log is read whole, so the endsWith check requires the completion message to be the
        // last line written.
        String log = new String(Files.readAllBytes(new File(jaguar, "bin/JaguarUpgrade.log").toPath()));
        assertTrue(log, log.contains("Adding Connection Cache:BankCache") && log.endsWith("Upgrade done. Restart server to effect the changes.\n"));
        File repository = new File(jaguar, "Repository");
        assertTrue(new File(repository, "Component/Bank/Teller.props").isFile());
        assertTrue(new File(repository, "Component/Bank/Clerk.props").isFile());
        assertTrue(new File(repository, "Server/Jaguar.props").isFile());
        Properties cache = new Properties();
        // The cache's keys keep the afconfig.dat names (REMOTESERVER, CACHESIZE) once decoded.
        cache.load(Files.newInputStream(new File(repository, "ConnCache/BankCache.props").toPath()));
        assertEquals("jdbc:sybase:Tds:localhost:5000/testdb", cache.getProperty("REMOTESERVER"));
        assertEquals("4", cache.getProperty("CACHESIZE"));
        // Both servers come out with their descriptions, including BankSrv, which also had a file
        // in Repository.old.
        for (String[] srv : new String[][] { { "BankSrv", "the bank" }, { "TellerSrv", "the tellers" } }) {
            Properties p = new Properties();
            p.load(Files.newInputStream(new File(repository, "Server/" + srv[0] + ".props").toPath()));
            assertEquals(srv[1], p.getProperty("com.sybase.jaguar.description"));
        }
    }
}
