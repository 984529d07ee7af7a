package com.sybase.jaguar.jndi.CosNaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.jaguar.management.jagtool.JagtoolTest;
import com.sybase.jaguar.standin.ManagementHost;
import com.sybase.jaguar.standin.NamingHost;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.TreeSet;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.junit.Assume;
import org.junit.Test;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CosNaming.NamingContextPackage.NotFound;

/**
 * A client looks names up through the JNDI provider in the naming service component, served by
 * the application-server stand-in on 127.0.0.1 (its native library is built by .ci/run into
 * stubs/ase/lib).
 */
public class JaguarContextTest
{
    @Test
    public void bindListLookUp() throws Exception
    {
        Assume.assumeTrue("native library stand-in not built",
                          new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
        NamingHost server = NamingHost.start(new File("stubs/jaguar"));
        try {
            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY, JaguarInitialContextFactory.class.getName());
            env.put(Context.PROVIDER_URL, server.url());
            Context ctx = new InitialContext(env);
            com.sybase.CORBA.ORB orb = new com.sybase.CORBA.ORB();
            ctx.bind("Repository", orb.string_to_object(server.url() + "/Jaguar/Repository"));
            ctx.bind("Sessions", orb.string_to_object(server.url() + "/M"));

            TreeSet names = new TreeSet();
            for (NamingEnumeration e = ctx.list(""); e.hasMore();)
                names.add(((NameClassPair) e.next()).getName());
            // beside the server's components, which the naming service binds as it starts
            assertTrue(names.contains("repository") && names.contains("sessions"));

            org.omg.CORBA.Object repository = (org.omg.CORBA.Object) ctx.lookup("Repository");
            assertTrue(repository._is_a("IDL:Jaguar/Repository:1.0"));
            try {
                ctx.lookup("Nothing");
                fail();
            } catch (NamingException e) {
                assertTrue(e.getRootCause() instanceof NotFound);
            }
            // the naming service's names outlive this server in the process
            ctx.unbind("Repository");
            ctx.unbind("Sessions");
        } finally {
            server.stop();
            System.clearProperty("com.sybase.CORBA.NameServiceURL");
        }
    }

    @Test
    public void initialContextFailsWhenTheSignInIsRefused() throws Exception
    {
        Assume.assumeTrue("native library stand-in not built",
                          new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
        ManagementHost server = JagtoolTest.startServer(Files.createTempDirectory("jndi").toFile());
        try {
            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY, JaguarInitialContextFactory.class.getName());
            env.put(Context.PROVIDER_URL, server.url());
            env.put(Context.SECURITY_PRINCIPAL, "jagadmin");
            env.put(Context.SECURITY_CREDENTIALS, "wrong");
            new InitialContext(env);
            fail("a context for a refused sign-in");
        } catch (NamingException e) {
            assertTrue(String.valueOf(e.getRootCause()), e.getRootCause() instanceof NO_PERMISSION);
        } finally {
            server.stop();
            System.clearProperty("com.sybase.CORBA.NameServiceURL");
        }
    }
}
