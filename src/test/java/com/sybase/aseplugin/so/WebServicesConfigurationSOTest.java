/*
 * Drives WebServicesConfigurationSO.main and the Utilities tab wizard against a TemporaryFolder
 * laid out as a SYBASE folder, with WS-15_0/props/ws.properties and an interfaces file. The tests
 * then check the rewritten files and master..sysservers on the server at port 5000. run()
 * redirects standard input and output and turns System.exit into an exception, so interactive runs
 * return. Each test sets the SYBASE system property, then clears it and drops the consumer server
 * in finally.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UtilItemBO;
import com.sybase.aseplugin.bo.UtilitiesDetailsBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The web services configuration from the command line: silent (-S, an options file) and interactive (-I). */
public class WebServicesConfigurationSOTest {
    /**
     * A new folder for each test, removed afterward, so the tests' files never meet.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Feeds input as standard input and returns all printed output, plus an "exit N" line when the
     * code calls System.exit.
     */
    private String run(String input, String... args) {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush, so nothing printed is still buffered when the buffer is read.
        System.setOut(new PrintStream(buffer, true));
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        SecurityManager security = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // the interactive run ends with System.exit(0)
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Empty, so every other permission is granted and only exit is blocked.
            public void checkPermission(java.security.Permission p) {
            }
        });
        try {
            WebServicesConfigurationSO.main(args);
        } catch (SecurityException e) {
            // System.out is still redirected here, so "exit 0" lands in the returned buffer.
            System.out.println(e.getMessage());
        } finally {
            // Everything is restored even when main throws something else.
            System.setSecurityManager(security);
            System.setOut(out);
            System.setIn(in);
        }
        return buffer.toString();
    }

    @Test
    public void silentAndInteractiveRunsWriteTheInterfacesThePropertiesAndTheConsumer() throws Exception {
        File sybase = dir.getRoot(), props = new File(sybase, "WS-15_0/props/ws.properties"), ini = new File(sybase, "interfaces");
        props.getParentFile().mkdirs();
        Files.write(props.toPath(), "com.sybase.ase.ws.producer.httpport = 8181\ncom.sybase.ase.ws.producer.logfilename = producer.log\n".getBytes());
        Files.write(ini.toPath(), "TESTSRV\n\tmaster tcp ether localhost 5000\n\tquery tcp ether localhost 5000\n\n".getBytes());
        File options = new File(sybase, "options.txt");
        // Registers consumer WSCONS9 at localhost:8184 on TESTSRV and moves the producer's port
        // from 8181 to 8183.
        Files.write(options.toPath(), ("ws.SYBASE=" + sybase + "\nws.ini=" + ini + "\nws.producer.port=8183\nws.consumer.name=WSCONS9\n"
                + "ws.consumer.host=localhost\nws.consumer.port=8184\nws.sqlsrv.server_name=TESTSRV\nws.sqlsrv.sa_login=sa\nws.sqlsrv.sa_password=sapass\n").getBytes());
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        System.setProperty("SYBASE", sybase.getPath()); // where the server is looked up
        try {
            // -S runs silently from the options file, with no input needed.
            String out = run("", "-S", options.getPath());
            assertTrue(out, out.contains("Server added."));
            assertTrue(new String(Files.readAllBytes(ini.toPath())).contains("WSCONS9\n\tmaster tcp ether localhost 8184"));
            assertTrue(new String(Files.readAllBytes(props.toPath())).contains("httpport = 8183"));
            // The rewritten properties file is left readable and writable by its owner only.
            assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(props.toPath())));
            // The consumer is added as a remote server entry in master..sysservers.
            assertTrue(conn.getConnection().createStatement().executeQuery("select 1 from master..sysservers where srvname = 'WSCONS9'").next());

            // interactive: the files' places, then the producer's port (80 is refused), the rest kept
            out = run("Y\n" + sybase + "\n" + ini + "\n\nY\n80\n8186\n\n\nN\nN\nY\n", "-I");
            // Each "\n" ends one answer; 80 is refused and answered again with 8186, and the run
            // ends with exit 0.
            assertTrue(out, out.contains("The port must be a number from 1025 to 65535.") && out.contains("exit 0"));
            assertTrue(new String(Files.readAllBytes(props.toPath())).contains("httpport = 8186"));
        } finally {
            System.clearProperty("SYBASE");
            // Dropped only if it exists, so cleanup also works when the run failed before adding
            // it.
            conn.executeCommand("if exists (select 1 from master..sysservers where srvname = 'WSCONS9') exec sp_dropserver WSCONS9");
            conn.close();
        }
    }

    /** An existing entry of the consumer that names this machine is rewritten with the consumer host the options give. */
    @Test
    public void aSilentRunMovesTheConsumersEntryToTheHostGiven() throws Exception {
        File sybase = dir.getRoot(), props = new File(sybase, "WS-15_0/props/ws.properties"), ini = new File(sybase, "interfaces");
        props.getParentFile().mkdirs();
        Files.write(props.toPath(), "com.sybase.ase.ws.producer.httpport = 8181\n".getBytes());
        // The short host name, the part before the first dot: a name a.b.c gives a.
        String here = java.net.InetAddress.getLocalHost().getHostName().split("\\.")[0];
        // WSCONS8 already exists under this machine's name, so the run has to rewrite that entry,
        // not add one.
        Files.write(ini.toPath(), ("TESTSRV\n\tmaster tcp ether localhost 5000\n\tquery tcp ether localhost 5000\n\n"
                + "WSCONS8\n\tmaster tcp ether " + here + " 8184\n\tquery tcp ether " + here + " 8184\n\n").getBytes());
        File options = new File(sybase, "options.txt");
        Files.write(options.toPath(), ("ws.SYBASE=" + sybase + "\nws.ini=" + ini + "\nws.producer.port=8183\nws.consumer.name=WSCONS8\n"
                + "ws.consumer.host=localhost\nws.consumer.port=8184\nws.sqlsrv.server_name=TESTSRV\nws.sqlsrv.sa_login=sa\nws.sqlsrv.sa_password=sapass\n").getBytes());
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        System.setProperty("SYBASE", sybase.getPath());
        try {
            String out = run("", "-S", options.getPath());
            String entries = new String(Files.readAllBytes(ini.toPath()));
            // The message carries both the output and the file for diagnosis.
            assertTrue(out + entries, entries.contains("WSCONS8\n\tmaster tcp ether localhost 8184"));
        } finally {
            System.clearProperty("SYBASE");
            conn.executeCommand("if exists (select 1 from master..sysservers where srvname = 'WSCONS8') exec sp_dropserver WSCONS8");
            conn.close();
        }
    }

    @Test
    public void theWizardOfTheUtilitiesTabSetsTheProducersPort() throws Exception {
        // A subfolder, because the console's folder also lives under the root.
        File sybase = dir.newFolder("sybase"), props = new File(sybase, "WS-15_0/props/ws.properties");
        props.getParentFile().mkdirs();
        Files.write(props.toPath(), "com.sybase.ase.ws.producer.httpport = 8181\n".getBytes());
        // An empty interfaces file, since the wizard's interfaces step expects the file to exist.
        Files.write(new File(sybase, "interfaces").toPath(), new byte[0]);
        System.setProperty("SYBASE", sybase.getPath());
        // Gets its own folder and is stopped in finally; its errors list collects the wizard's
        // messages.
        Console console = new Console(dir.newFolder("console"));
        try {
            UtilitiesDetailsBO utilities = Support.getTopBO().getUtilitiesDetailsBO();
            utilities.open();
            UtilItemBO wizard = null;
            // wizard stays null if no item has this display name, and the run then fails when it
            // is opened.
            for (Enumeration e = utilities.getItems(); e.hasMoreElements();) {
                UtilItemBO item = (UtilItemBO) e.nextElement();
                if (item.getDisplayName(0).equals("Web Services Configuration"))
                    wizard = item;
            }
            // A final copy, because wizard is reassigned in the loop and so cannot be used in the
            // lambda.
            UtilItemBO open = wizard;
            // The second argument is the steps taken on the window with this title; the third
            // opens it.
            Console.answer("Web Services Configuration", w -> {
                // A path that does not exist; its refusal is the first entry of console.errors,
                // checked below.
                folder(w, sybase.getPath() + "/none"); // not a folder: refused
                Console.click(w, "Next >");
                folder(w, sybase.getPath());
                Console.click(w, "Next >");
                Console.click(w, "Next >"); // the interfaces and libtcl files
                Console.click(w, "Next >"); // the producer
                Console.type(w, "Port number:", "8187");
                Console.click(w, "Next >");
                Console.click(w, "Skip"); // SSL
                Console.click(w, "Next >");
                Console.click(w, "Skip"); // the consumer
                Console.click(w, "Next >");
                Console.click(w, "Finish"); // on the summary: the files are written in the background
                // Finish writes in the background, so this polls up to 100 times at 100 ms, about
                // 10 s, until the new port appears.
                for (int i = 0; i < 100 && !new String(read(props)).contains("8187"); i++)
                    Console.pause(100);
                Console.click(w, "Close");
            }, () -> javax.swing.SwingUtilities.invokeLater( // in the event thread, as the console runs it
                    () -> open.onCommand(console.viewer.getViewerFrame(), 100, new Vector(Collections.singletonList(open)).elements(), 0)));
            Console.edt(() -> null);
            // The first error names the refused path.
            assertTrue(console.errors.toString(), console.errors.get(0).contains(sybase.getPath() + "/none"));
            // The message carries the errors and the file, so a failure shows why the port is
            // missing.
            assertTrue(console.errors + new String(Files.readAllBytes(props.toPath())), new String(Files.readAllBytes(props.toPath())).contains("httpport = 8187"));
        } finally {
            System.clearProperty("SYBASE");
            console.stop();
        }
    }

    /**
     * Wraps IOException as unchecked so it can sit in the polling loop's condition inside the
     * wizard's steps.
     */
    private static byte[] read(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The installation folder, the wizard's first text field. */
    private static void folder(java.awt.Window w, String path) {
        Console.edt(() -> {
            // Takes the first JTextField that is showing and editable, so fields on hidden wizard
            // pages are skipped.
            for (java.awt.Component c : com.sybase.aseplugin.bo.ServerGroupBOTest.all(w, javax.swing.JTextField.class))
                if (c.isShowing() && ((javax.swing.JTextField) c).isEditable()) {
                    ((javax.swing.JTextField) c).setText(path);
                    break;
                }
            return null;
        });
    }
}
