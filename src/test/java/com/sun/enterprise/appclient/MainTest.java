/*
 * Compiles a small bank client from the test resources and packs it, with its two descriptors,
 * into a jar whose manifest names the client's main class. It then starts the container's Main on
 * that jar in a separate JVM. The test passes when that process exits with 0 and its combined
 * output holds the greeting, the environment values and the unbinding of the greeting entry.
 */
package com.sun.enterprise.appclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds the client jar of src/test/resources/appclient and launches it from the container's
 * start, in a process of its own since the start ends the process.
 */
public class MainTest {

    private static final String CLIENT = "src/test/resources/appclient/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File clientJar() throws Exception {
        File classes = folder.newFolder("classes");
        // The compiler returns 0 on success, so a compile error fails the test here. The
        // -proc:none option turns off annotation processing.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
            "-proc:none", "-d", classes.getPath(), CLIENT + "bank/client/BankClient.java"));
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "bank.client.BankClient");
        File jar = new File(folder.getRoot(), "bank-client.jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest);
        // Each pair is the entry name inside the jar, then the file it is read from. The class
        // file comes from the compile output folder.
        String[][] entries = { { "bank/client/BankClient.class", classes + "/bank/client/BankClient.class" },
            { "META-INF/application-client.xml", CLIENT + "META-INF/application-client.xml" },
            { "META-INF/sun-j2ee-ri.xml", CLIENT + "META-INF/sun-j2ee-ri.xml" } };
        for (String[] entry : entries) {
            out.putNextEntry(new ZipEntry(entry[0]));
            out.write(Files.readAllBytes(new File(entry[1]).toPath()));
        }
        // Closing the stream writes the jar's central directory; the child JVM can only read the
        // jar after that.
        out.close();
        return jar;
    }

    @Test
    public void clientFindsItsEnvironmentThroughTheContainer() throws Exception {
        File log = folder.newFile("client.log");
        // Uses the java binary and class path of the running JVM, so the child sees the same
        // classes. The naming property selects the initial context factory, and "Alice" follows
        // the jar as the client's argument.
        Process client = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.naming.factory.initial=com.sun.enterprise.naming.SerialInitContextFactory",
            "-cp", System.getProperty("java.class.path"), Main.class.getName(),
            "-client", clientJar().getPath(), "Alice").redirectErrorStream(true).redirectOutput(log).start();
        // waitFor blocks with no timeout until the child exits.
        assertEquals(0, client.waitFor());
        String output = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(output, output.contains("Welcome to the bank, Alice!"));
        assertTrue(output, output.contains("tries at most 4 times; home page http://localhost:8080/bank/"));
        assertTrue(output, output.contains("Unbinding:java:comp/env/greeting"));
    }
}
