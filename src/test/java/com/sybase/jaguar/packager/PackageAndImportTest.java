package com.sybase.jaguar.packager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sybase.jaguar.importer.JEarImporter;
import com.sybase.jaguar.importer.JJavaImporter;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.jagtool.JagtoolTest;
import com.sybase.jaguar.packager.jarutils.jar.JJarHolder;
import com.sybase.jaguar.server.JStdClassLoader;
import com.sybase.jaguar.standin.ManagementHost;

import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.WebBundleDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import javax.ejb.deployment.ControlDescriptor;
import javax.ejb.deployment.SessionDescriptor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The importers and packagers as their mains drive them, on the application-server stand-in: a
 * bean jar deployed, packaged as an EJB 1.0 jar and imported again; an EAR of the web application
 * of src/test/resources/deploy imported and exported.
 */
public class PackageAndImportTest {

    private static ManagementHost server;
    private static File work;
    private static JRepository repository;

    @BeforeClass
    public static void start() throws Exception {
        work = Files.createTempDirectory("packager").toFile();
        server = JagtoolTest.startServer(work);
        String port = server.url().substring(server.url().lastIndexOf(':') + 1);
        repository = new JRepository("jagadmin", "", "127.0.0.1", port, "rw");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void ejb10JarIsPackagedReadBackAndImported() throws Exception {
        JEarImporter deploy = new JEarImporter(repository, JagtoolTest.beanJar(work).getPath());
        deploy.setGenerateStubsAndSkels(false);
        for (Enumeration e = deploy.getEJBBundleDescriptors(); e.hasMoreElements();)
            deploy.deployEJBBundle((EjbBundleDescriptor) e.nextElement());

        File out = new File(work, "ejb10");
        out.mkdirs();
        JEJBPackager packager = new JEJBPackager(repository.getPackage("Bank"), repository, out.getPath());
        packager.openJarFile();
        packager.getDeploymentDescriptors();
        packager.createEJBJar();
        File jar = new File(out, "Bank.jar");
        JJarHolder holder = new JJarHolder(new FileInputStream(jar));
        try (JarFile j = new JarFile(jar)) {
            assertTrue(new String(j.getInputStream(j.getEntry("META-INF/MANIFEST.MF")).readAllBytes())
                .contains("Name: Bank/Teller.ser\r\nDigest-Algorithms: SHA MD5"));
            ObjectInputStream in = new ObjectInputStream(j.getInputStream(j.getEntry("Bank/Teller.ser"))) {
                protected Class resolveClass(java.io.ObjectStreamClass c) throws java.io.IOException, ClassNotFoundException {
                    return Class.forName(c.getName(), false, holder.getClassLoader());
                }
            };
            SessionDescriptor descriptor = (SessionDescriptor) in.readObject();
            assertEquals("bank.TellerHome", descriptor.getHomeInterfaceClassName());
            // the bean is stateful, as its ejb-jar.xml says
            assertEquals(SessionDescriptor.STATEFUL_SESSION, descriptor.getStateManagementType());
            boolean deposit = false;
            for (ControlDescriptor c : descriptor.getControlDescriptors())
                deposit |= c.getMethod() != null && c.getMethod().getName().equals("deposit")
                    && c.getTransactionAttribute() == ControlDescriptor.TX_REQUIRED;
            assertTrue(deposit);
        }

        JJavaImporter importer = new JJavaImporter(repository);
        importer.setPackagePrefix("Bank10");
        importer.importEJBJar(jar.getPath());
        importer.deployEJBJar(importer.getDeploymentDescriptors());
        assertTrue(new File(work, "home/Repository/Component/Bank10/Teller.props").isFile());
    }

    @Test
    public void importersClassLoaderGivesAClassAskedTwice() throws Exception {
        File dir = new File(work, "loader");
        dir.mkdirs();
        JagtoolTest.beanJar(dir);
        // as JJavaImporter.setCustomAllClassLoader makes it
        JStdClassLoader loader = new JStdClassLoader(new File(dir, "classes").getPath() + File.pathSeparator);
        assertSame(loader.loadClass("bank.TellerBean"), loader.loadClass("bank.TellerBean"));
    }

    @Test
    public void importersClassLoaderGivesAClassOnlyTheApplicationPathHas() throws Exception {
        JStdClassLoader loader = new JStdClassLoader(work.getPath() + File.pathSeparator);
        // a library class that is not in the loader's folder
        assertSame(junit.framework.Assert.class, loader.loadClass("junit.framework.Assert"));
    }

    @Test
    public void earIsImportedAndExported() throws Exception {
        File war = new File(work, "bankweb.war");
        File ear = new File(work, "bankapp.ear");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(war))) {
            for (String name : new String[] { "WEB-INF/web.xml", "index.html" }) {
                out.putNextEntry(new JarEntry(name));
                out.write(Files.readAllBytes(Paths.get("src/test/resources/deploy/war", name)));
            }
        }
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(ear))) {
            out.putNextEntry(new JarEntry("META-INF/application.xml"));
            out.write(Files.readAllBytes(Paths.get("src/test/resources/deploy/ear/META-INF/application.xml")));
            out.putNextEntry(new JarEntry("bankweb.war"));
            out.write(Files.readAllBytes(war.toPath()));
        }
        JEarImporter importer = new JEarImporter(repository, ear.getPath());
        assertTrue(importer.isApplication());
        for (Enumeration e = importer.getWebBundleDescriptors(); e.hasMoreElements();)
            importer.deployWebAppBundle((WebBundleDescriptor) e.nextElement());
        File home = new File(work, "home/Repository");
        assertTrue(new File(home, "Application/BankApp.props").isFile());
        assertTrue(new File(home, "Servlet/bankweb/balance.props").isFile());
        assertTrue(new File(home, "WebApplication/bankweb/index.html").isFile());

        File exported = new File(work, "BankApp.ear");
        // exported in a later run, as JEarPackager's main does
        String port = server.url().substring(server.url().lastIndexOf(':') + 1);
        JEarPackager packager = new JEarPackager(new JRepository("jagadmin", "", "127.0.0.1", port, "rw"));
        packager.exportApplicationEar("BankApp", exported.getPath());
        // the main's bare <name>.ear: its modules' files in the current folder
        assertEquals(new File("bankweb.war").getAbsolutePath(), packager.getChildWarFileName("bankweb", "BankApp.ear"));
        try (JarFile j = new JarFile(exported)) {
            String application = new String(j.getInputStream(j.getEntry("META-INF/application.xml")).readAllBytes());
            assertTrue(application, application.contains("<web-uri>bankweb.war</web-uri>")
                && application.contains("<context-root>bank</context-root>"));
            File copy = new File(work, "copy.war");
            Files.write(copy.toPath(), j.getInputStream(j.getEntry("bankweb.war")).readAllBytes());
            try (JarFile w = new JarFile(copy)) {
                assertTrue(w.getEntry("index.html") != null);
                assertTrue(new String(w.getInputStream(w.getEntry("WEB-INF/web.xml")).readAllBytes()).contains("bank.web.BalanceServlet"));
            }
        }
    }
}
