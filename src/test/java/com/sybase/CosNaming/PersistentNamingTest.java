package com.sybase.CosNaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.jaguar.jndi.CosNaming.JaguarInitialContextFactory;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Hashtable;
import java.util.TreeSet;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CosNaming.NamingContextPackage.NotFound;

/**
 * The naming service with persistent contexts (com.sybase.jaguar.server.CosNaming.strategy=persistent)
 * keeps its names in a directory server (here one on 127.0.0.1): a name bound while the
 * application-server stand-in runs is found again by the next server on the same port.
 */
public class PersistentNamingTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the stand-in in a process of its own and waits for its address. */
    private Process server(File home, int port, File log) throws Exception
    {
        // The child JVM's combined output goes to the log file, which is the only way the test
        // learns when the server is ready.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            // the server's bindings are Java objects in the directory, which the JDK reads only when trusted
            "-Dcom.sun.jndi.ldap.object.trustSerialData=true", "-Djaguar.iiop.port=" + port,
            "-cp", System.getProperty("java.class.path"), "com.sybase.jaguar.standin.NamingHost", home.getPath())
            .redirectErrorStream(true).redirectOutput(log).start();
        // Polls the log every 100 ms for up to 600 rounds, about 60 seconds, and stops early if
        // the process dies. If the ready line never appears, it kills the child and fails with the
        // log text.
        for (int i = 0; i < 600 && p.isAlive(); i++) {
            if (new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("Application server stand-in at"))
                return p;
            Thread.sleep(100);
        }
        p.destroy();
        throw new AssertionError(new String(Files.readAllBytes(log.toPath()), "UTF-8"));
    }

    private static Context context(String url) throws Exception
    {
        // The JNDI context uses JaguarInitialContextFactory with the iiop URL as provider.
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, JaguarInitialContextFactory.class.getName());
        env.put(Context.PROVIDER_URL, url);
        return new InitialContext(env);
    }

    @Test
    public void namesOutliveTheServer() throws Exception
    {
        Assume.assumeTrue("native library stand-in not built",
                          new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=jaguar");
        // With no schema, entries of any object class are accepted. The bind credentials match the
        // mgrdn and mgrpwd written into the props, and port 0 lets the listener pick a free port,
        // read back with getListenPort.
        config.setSchema(null);
        config.addAdditionalBindCredentials("cn=Manager", "secret");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0, null));
        InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
        // The base entry must exist before any name can be stored beneath it.
        directory.add("dn: o=jaguar", "objectClass: organization", "o: jaguar");
        directory.startListening();

        // the stand-in's home, its naming service set to keep its names in the directory
        Path from = new File("stubs/jaguar").toPath();
        File home = folder.newFolder("jaguar");
        // Copies the stubs/jaguar tree file by file, creating each parent folder as needed.
        for (Path p : (Iterable<Path>) Files.walk(from)::iterator)
            if (!Files.isDirectory(p))
                Files.copy(p, Files.createDirectories(home.toPath().resolve(from.relativize(p)).getParent())
                              .resolve(p.getFileName()), StandardCopyOption.REPLACE_EXISTING);
        Path props = home.toPath().resolve("Repository/Server/Jaguar.props");
        // Replaces every "strategy=transient" with "strategy=persistent" and appends the directory
        // URL and manager credentials to Jaguar.props.
        Files.write(props, new String(Files.readAllBytes(props), "UTF-8").replace("strategy=transient", "strategy=persistent")
            .concat("com.sybase.jaguar.server.CosNaming.ldapurl=ldap://127.0.0.1:" + directory.getListenPort() + "/o=jaguar\n"
                    + "com.sybase.jaguar.server.CosNaming.mgrdn=cn=Manager\ncom.sybase.jaguar.server.CosNaming.mgrpwd=secret\n")
            .getBytes("UTF-8"));
        int port;
        // Binds and closes a socket to learn a free port; both servers then use that same port, so
        // the URL stays valid across the restart.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        String url = "iiop://127.0.0.1:" + port;
        com.sybase.CORBA.ORB orb = new com.sybase.CORBA.ORB();

        Process first = server(home, port, folder.newFile("first.log"));
        try {
            Context ctx = context(url);
            ctx.bind("Repository", orb.string_to_object(url + "/Jaguar/Repository"));
            ctx.bind("Sessions", orb.string_to_object(url + "/M"));
        } finally {
            first.destroy();
            first.waitFor();
        }
        // After the first server has stopped, the binding exists as a directory entry with a
        // lower-cased name.
        assertNotNull(directory.getEntry("cn=repository,o=jaguar"));

        Process second = server(home, port, folder.newFile("second.log"));
        try {
            Context ctx = context(url);
            TreeSet names = new TreeSet();
            for (NamingEnumeration e = ctx.list(""); e.hasMore();)
                names.add(((NameClassPair) e.next()).getName());
            // The second server lists both names, lower-cased as they are stored.
            assertTrue(names.toString(), names.contains("repository") && names.contains("sessions"));
            assertTrue(((org.omg.CORBA.Object) ctx.lookup("Repository"))._is_a("IDL:Jaguar/Repository:1.0"));
            try {
                ctx.lookup("Nothing");
                fail();
            } catch (NamingException e) {
                // An unknown name fails with CosNaming's NotFound as the root cause.
                assertTrue(e.getRootCause() instanceof NotFound);
            }
            ctx.unbind("Sessions");
            // Unbinding through JNDI removes the entry from the directory.
            assertNull(directory.getEntry("cn=sessions,o=jaguar"));
        } finally {
            second.destroy();
            second.waitFor();
            directory.shutDown(true);
            // Clears this system property so that later tests in the JVM do not see it.
            System.clearProperty("com.sybase.CORBA.NameServiceURL");
        }
    }
}
