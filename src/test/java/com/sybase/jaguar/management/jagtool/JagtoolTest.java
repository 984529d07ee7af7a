package com.sybase.jaguar.management.jagtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.jaguar.management.ConnectionContext;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JRole;
import com.sybase.jaguar.standin.ManagementHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * jagtool's commands, run as its command line runs them, against the application-server stand-in:
 * a bean jar made from src/test/resources/deploy is deployed, listed, installed, exported and
 * deleted.
 */
public class JagtoolTest {

    private static ManagementHost server;
    private static File work;
    private static String port;
    private static String out;
    private static String err;

    @BeforeClass
    public static void start() throws Exception {
        work = Files.createTempDirectory("jagtool").toFile();
        server = startServer(work);
        port = server.url().substring(server.url().lastIndexOf(':') + 1);
    }

    /** The stand-in on a new server home in the folder: the server Jaguar and the user jagadmin. */
    public static ManagementHost startServer(File work) throws Exception {
        File home = new File(work, "home");
        for (String f : new String[] { "Server/Jaguar.props", "Package/CosNaming.props" }) {
            new File(home, "Repository/" + f).getParentFile().mkdirs();
            Files.copy(Paths.get("stubs/jaguar/Repository", f), new File(home, "Repository/" + f).toPath());
        }
        Files.write(new File(home, "users.props").toPath(), "jagadmin=,admin\n".getBytes());
        // the management classes keep one session for the process: a new server needs a new one
        ConnectionContext.reset();
        return ManagementHost.start(home);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** The bank bean's jar: its classes and META-INF/ejb-jar.xml. */
    public static File beanJar(File dir) throws Exception {
        Path src = Paths.get("src/test/resources/deploy/ejb");
        File classes = new File(dir, "classes");
        classes.mkdirs();
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(),
            "-cp", System.getProperty("java.class.path"), src.resolve("bank/Teller.java").toString(),
            src.resolve("bank/TellerHome.java").toString(), src.resolve("bank/TellerBean.java").toString()));
        File jar = new File(dir, "bank.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (String name : new String[] { "bank/Teller.class", "bank/TellerHome.class", "bank/TellerBean.class" }) {
                out.putNextEntry(new JarEntry(name));
                out.write(Files.readAllBytes(new File(classes, name).toPath()));
            }
            out.putNextEntry(new JarEntry("META-INF/ejb-jar.xml"));
            out.write(Files.readAllBytes(src.resolve("META-INF/ejb-jar.xml")));
        }
        return jar;
    }

    private static int jagtool(String... args) {
        String[] line = new String[args.length + 4];
        line[0] = "-h";
        line[1] = "127.0.0.1";
        line[2] = "-n";
        line[3] = port;
        System.arraycopy(args, 0, line, 4, args.length);
        PrintStream stdout = System.out;
        PrintStream stderr = System.err;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ByteArrayOutputStream e = new ByteArrayOutputStream();
        System.setOut(new PrintStream(o, true));
        System.setErr(new PrintStream(e, true));
        try {
            return jagtool.instance().run(line);
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
            out = o.toString();
            err = e.toString();
        }
    }

    @Test
    public void deployListInstallExportAndDelete() throws Exception {
        File jar = beanJar(work);
        assertEquals(err, 0, jagtool("deploy", "-type", "ejbjar", "-skels", "false", jar.getPath()));
        assertEquals(0, jagtool("list", "Package:Bank"));
        assertTrue(out, out.contains("Component Bank/Teller"));
        assertEquals(0, jagtool("props", "Component:Bank/Teller"));
        assertTrue(out, out.contains("com.sybase.jaguar.component.ejb.home bank.TellerHome"));

        assertEquals(0, jagtool("install", "Package:Bank", "Server:Jaguar"));
        assertEquals(0, jagtool("list", "Package", "Server:Jaguar"));
        assertTrue(out, out.contains("Package Bank"));
        assertEquals(0, jagtool("remove", "Package:Bank", "Server:Jaguar"));
        assertEquals(0, jagtool("list", "Package", "Server:Jaguar"));
        assertEquals("", out);

        File exported = new File(work, "out");
        exported.mkdirs();
        assertEquals(err, 0, jagtool("export", "-dir", exported.getPath(), "Package:Bank"));
        try (JarFile bank = new JarFile(new File(exported, "Bank.jar"))) {
            assertTrue(bank.getEntry("bank/TellerBean.class") != null);
            String descriptor = new String(bank.getInputStream(bank.getEntry("META-INF/ejb-jar.xml")).readAllBytes());
            assertTrue(descriptor, descriptor.contains("<method-name>deposit</method-name>")
                && descriptor.contains("<trans-attribute>Required</trans-attribute>"));
        }

        // a jagjar of the package deploys again, its module replaced whether or not the server has one
        File jagjar = new File(work, "jagjar");
        jagjar.mkdirs();
        assertEquals(err, 0, jagtool("export", "-dir", jagjar.getPath(), "-jagjar", "Package:Bank"));
        assertEquals(err, 0, jagtool("deploy", "-type", "jagjar", new File(jagjar, "Bank.jar").getPath()));

        assertEquals(0, jagtool("refresh", "Package:Bank"));
        assertTrue(out, out.endsWith("Refreshed Package Bank\n"));
        assertEquals(0, jagtool("delete", "Component:Bank/Teller"));
        assertEquals(0, jagtool("exists", "Component:Bank/Teller"));
        assertEquals("Component Bank/Teller does not exist\n", out);
    }

    @Test
    public void roleDeletedAndAddedAgainBeforeTheSaveIsKept() throws Exception {
        JRepository repository = new JRepository("jagadmin", "", "127.0.0.1", port, "rw");
        new JRole("Auditor", repository);
        repository.save();
        repository.removeRole(repository.getRole("Auditor"));
        new JRole("Auditor", repository);
        repository.save();
        assertTrue(new File(work, "home/Repository/Role/Auditor.props").isFile());
    }

    @Test
    public void repositoryWithoutAPortOpensTheServersDefaultPort() throws Exception {
        ConnectionContext.reset();
        try (ServerSocket listener = new ServerSocket(9000, 1, InetAddress.getByName("127.0.0.1"))) {
            CountDownLatch accepted = new CountDownLatch(1);
            Thread t = new Thread(() -> {
                try {
                    // no server here: each connection is ended at once
                    while (true) {
                        listener.accept().close();
                        accepted.countDown();
                    }
                } catch (java.io.IOException e) {
                    // the listener is closed
                }
            });
            t.setDaemon(true);
            t.start();
            try {
                new JRepository("127.0.0.1", null, "rw");
            } catch (Exception e) {
                assertFalse(e.toString(), e instanceof org.omg.CORBA.BAD_PARAM);
            }
            assertTrue(accepted.await(10, TimeUnit.SECONDS));
        } finally {
            ConnectionContext.reset();
        }
    }

    @Test
    public void wrongEntityNameGivesTheCommandsUsage() {
        assertEquals(JTConstants.ERROR_STATUS, jagtool("props", "Bank/Teller"));
        assertTrue(err, err.startsWith("props: Invalid entity value: Bank/Teller"));
        assertTrue(err, err.contains("usage: jagtool props entity"));
        assertEquals(JTConstants.ERROR_STATUS, jagtool("refresh", "Listener:none"));
        assertTrue(err, err.contains("Invalid entity type: Listener"));
    }

    @Test
    public void userOrPasswordThatUsersPropsLacksIsRefused() {
        ConnectionContext.reset();
        try {
            assertEquals(JTConstants.ERROR_STATUS, jagtool("-u", "jagadmin", "-p", "wrong", "list", "Package"));
            assertTrue(err, err.contains("org.omg.CORBA.NO_PERMISSION"));
        } finally {
            // jagtool keeps its options for the process: the right password back for the other tests
            jagtool("-p", "", "help");
            ConnectionContext.reset();
        }
    }

    @Test
    public void helpListsTheCommandsButNotTheHiddenOnes() {
        assertEquals(0, jagtool("help"));
        assertTrue(out, out.contains("   deploy - Deploys a J2EE or Jaguar archive file to a Jaguar server\n"));
        assertTrue(out, !out.contains("exists -"));
        assertEquals(0, jagtool("help", "restart"));
        assertTrue(out, out.contains("restart - Restarts a Jaguar server"));
    }
}
