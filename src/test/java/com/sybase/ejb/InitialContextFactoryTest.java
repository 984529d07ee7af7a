/*
 * Starts a naming host from stubs/jaguar and builds a JNDI InitialContext on this package's
 * InitialContextFactory. It checks that listing the root returns only EJB homes and that a lookup
 * either resolves to the right home type or fails with NotFound. The test is skipped unless the
 * native library exists. The finally block stops the host and clears the name-service URL
 * property, even when an assertion fails.
 */
package com.sybase.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.ejb.CosNaming.NamingContextPackage.NotFound;
import com.sybase.jaguar.sample.svu.SVUBookstoreHome;
import com.sybase.jaguar.standin.NamingHost;

import java.io.File;
import java.util.Hashtable;
import java.util.TreeSet;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.junit.Assume;
import org.junit.Test;

/**
 * An EJB client looks homes up through the EJB provider in the naming service of the
 * application-server stand-in, which binds the homes of the university sample's components.
 */
public class InitialContextFactoryTest
{
    @Test
    public void listAndLookUpHomes() throws Exception
    {
        // The library file name is mapped for the platform and looked for in stubs/ase/lib.
        Assume.assumeTrue("native library stand-in not built",
                          new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
        NamingHost server = NamingHost.start(new File("stubs/jaguar"));
        try {
            Hashtable env = new Hashtable();
            // InitialContext instantiates the factory from this class name, and the provider URL
            // comes from the running host; the credential is empty.
            env.put(Context.INITIAL_CONTEXT_FACTORY, InitialContextFactory.class.getName());
            env.put(Context.PROVIDER_URL, server.url());
            env.put(Context.SECURITY_PRINCIPAL, "jagadmin");
            env.put(Context.SECURITY_CREDENTIALS, "");
            Context ctx = new InitialContext(env);

            // A TreeSet keeps the names sorted for the failure message and merges duplicates.
            TreeSet names = new TreeSet();
            for (NamingEnumeration e = ctx.list(""); e.hasMore();) {
                Binding b = (Binding) e.next();
                assertTrue(b.getObject() instanceof javax.ejb.EJBHome);
                names.add(b.getName());
            }
            // The listing gives lower-case names, while the lookup below uses "SVUBookstore", so
            // lookup resolves a name in a different case than the listing shows.
            assertTrue(names.toString(), names.contains("svubookstore") && names.contains("svufinance"));

            assertTrue(ctx.lookup("SVUBookstore") instanceof SVUBookstoreHome);
            try {
                ctx.lookup("Nothing");
                fail();
            } catch (NamingException e) {
                // The NamingException carries the CosNaming NotFound as its root cause.
                assertEquals(NotFound.class, e.getRootCause().getClass());
            }
        } finally {
            server.stop();
            // Cleared so that a value left by this run does not reach later tests in the same JVM.
            System.clearProperty("com.sybase.CORBA.NameServiceURL");
        }
    }
}
