// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.ApplicationArchivist (absent):
// reads an enterprise application archive (.ear): its application.xml, its modules, and the reference implementation's runtime descriptor.
package com.sun.enterprise.deployment;

import com.sun.enterprise.deployment.xml.ApplicationNode;
import com.sun.enterprise.deployment.xml.RuntimeDescriptorNode;
import com.sun.enterprise.util.JarClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public class ApplicationArchivist
{
    public static final String DEPLOYMENT_DESCRIPTOR_ENTRY = "META-INF/application.xml";
    public static final String RUNTIME_DESCRIPTOR_ENTRY = "META-INF/sun-j2ee-ri.xml";

    private File location;
    private Application application;
    private Vector moduleFiles = new Vector();
    private java.util.Map modules = new java.util.LinkedHashMap();

    /**
     * @param location the archive of the application, or the folder it is kept in
     */
    public ApplicationArchivist(File location, Application application)
    {
        this.location = location;
        this.application = application;
    }

    public static boolean isApplication(File file) throws IOException
    {
        Archivist.checkExists(file);
        JarFile jar = new JarFile(file);
        boolean result = jar.getEntry(DEPLOYMENT_DESCRIPTOR_ENTRY) != null;
        jar.close();
        return result;
    }

    /**
     * Reads the application and each of its modules; the modules keep their entry names in the
     * archive as their archive URIs.
     */
    public static Application open(File ear) throws IOException, ArchiveException
    {
        Archivist.checkExists(ear);
        JarFile jar = new JarFile(ear);
        try {
            ZipEntry entry = jar.getEntry(DEPLOYMENT_DESCRIPTOR_ENTRY);
            if (entry == null)
                throw new IOException("No deployment info found at: " + DEPLOYMENT_DESCRIPTOR_ENTRY + " in " + ear);
            ApplicationNode node = ApplicationNode.read(jar.getInputStream(entry));
            Application application = node.getApplication(null);
            ApplicationArchivist archivist = new ApplicationArchivist(ear, application);
            application.setApplicationArchivist(archivist);
            Hashtable modules = node.getEjbBundleArchiveMap();
            for (Enumeration e = modules.keys(); e.hasMoreElements();) {
                String uri = (String) e.nextElement();
                String altDD = (String) modules.get(uri);
                File file = archivist.extract(jar, uri);
                EjbBundleDescriptor bundle = "".equals(altDD) ? EjbBundleArchivist.open(file) : EjbBundleArchivist.open(file, altDD, jar);
                archivist.named(bundle, uri, altDD);
                application.addEjbBundleDescriptor(bundle);
            }
            modules = node.getApplicationClientDescriptorArchiveMap();
            for (Enumeration e = modules.keys(); e.hasMoreElements();) {
                String uri = (String) e.nextElement();
                String altDD = (String) modules.get(uri);
                File file = archivist.extract(jar, uri);
                ApplicationClientDescriptor client = "".equals(altDD) ? ApplicationClientArchivist.open(file)
                    : ApplicationClientArchivist.open(file, altDD, jar);
                archivist.named(client, uri, altDD);
                application.addApplicationClientDescriptor(client);
            }
            modules = node.getWebBundleArchiveMap();
            for (Enumeration e = modules.keys(); e.hasMoreElements();) {
                String uri = (String) e.nextElement();
                WebBundleDescriptor web = WebBundleArchivist.open(archivist.extract(jar, uri));
                web.setContextRoot(node.getContextRootFor(uri));
                archivist.named(web, uri, (String) modules.get(uri));
                application.addWebBundleDescriptor(web);
            }
            entry = jar.getEntry(RUNTIME_DESCRIPTOR_ENTRY);
            if (entry != null)
                RuntimeDescriptorNode.read(jar.getInputStream(entry)).updateRuntimeInformation(application);
            ApplicationNode.resolveInterJarEjbReferences(application);
            application.doneOpening();
            return application;
        } finally {
            jar.close();
        }
    }

    private void named(BundleDescriptor bundle, String uri, String altDD)
    {
        bundle.getArchivist().setArchiveUri(uri);
        if (!"".equals(altDD))
            bundle.getArchivist().setExternalDescriptorArchiveUri(altDD);
    }

    /**
     * Copies a module of the archive to a temporary file, deleted when the program ends.
     */
    private File extract(JarFile jar, String uri) throws IOException
    {
        ZipEntry entry = jar.getEntry(uri);
        if (entry == null)
            throw new IOException(uri + " does not exist in " + jar.getName());
        File file = File.createTempFile("module", uri.replace('/', '_'));
        file.deleteOnExit();
        Archivist.copy(jar.getInputStream(entry), new FileOutputStream(file));
        moduleFiles.addElement(file);
        return file;
    }

    /**
     * Writes the module of the bundle, as the application's archive holds it, to the file.
     */
    public void extractBundleToFile(BundleDescriptor bundle, File file) throws IOException
    {
        JarFile jar = new JarFile(location);
        try {
            ZipEntry entry = jar.getEntry(bundle.getArchivist().getArchiveUri());
            if (entry == null)
                throw new IOException(bundle.getArchivist().getArchiveUri() + " does not exist in " + location);
            FileOutputStream out = new FileOutputStream(file);
            Archivist.copy(jar.getInputStream(entry), out);
            out.close();
        } finally {
            jar.close();
        }
    }

    /**
     * Adds an ejb-jar holding the given beans to the application.
     */
    public void addEjbJar(File ejbJar, Set ejbDescriptors) throws IOException, ArchiveException
    {
        keep(ejbJar);
        EjbBundleDescriptor bundle = new EjbBundleDescriptor();
        for (Iterator i = ejbDescriptors.iterator(); i.hasNext();)
            bundle.addEjb((EjbDescriptor) i.next());
        new EjbBundleArchivist(ejbJar.toString(), bundle);
        moduleFiles.addElement(ejbJar);
        application.addEjbBundleDescriptor(bundle);
    }

    public void addWebJar(File war) throws IOException, ArchiveException
    {
        keep(war);
        moduleFiles.addElement(war);
        application.addWebBundleDescriptor(WebBundleArchivist.open(war));
    }

    /**
     * As above; the progress listener of the reference implementation is not used.
     */
    public void addEjbJar(File ejbJar, Set ejbDescriptors, java.util.EventListener progress) throws IOException, ArchiveException
    {
        addEjbJar(ejbJar, ejbDescriptors);
    }

    /**
     * Adds a war, served at the context root, to the application.
     */
    public void addWebJar(File war, String contextRoot, java.util.EventListener progress) throws IOException, ArchiveException
    {
        addWebJar(war);
        WebBundleDescriptor web = (WebBundleDescriptor) new Vector(application.getWebBundleDescriptors()).lastElement();
        web.setContextRoot(contextRoot);
    }

    public void addApplicationClientJar(File clientJar, Set descriptors) throws IOException, ArchiveException
    {
        keep(clientJar);
        moduleFiles.addElement(clientJar);
        application.addApplicationClientDescriptor(ApplicationClientArchivist.open(clientJar));
    }

    /**
     * The module's contents as added: the caller may delete its file before the application is
     * saved.
     */
    private void keep(File module) throws IOException
    {
        modules.put(module.getName(), java.nio.file.Files.readAllBytes(module.toPath()));
    }

    public File getApplicationFile()
    {
        return location;
    }

    /**
     * Writes the ear: application.xml, the runtime descriptor when asked, a manifest, and each
     * module added, under its file name; entries of an existing ear that these do not replace are
     * kept.
     */
    public void save(File ear, boolean writeRuntimeDescriptor) throws IOException
    {
        File tmp = File.createTempFile("ear", ".tmp", ear.getAbsoluteFile().getParentFile());
        java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new FileOutputStream(tmp));
        Vector skip = new Vector();
        for (Iterator e = modules.keySet().iterator(); e.hasNext();) {
            String module = (String) e.next();
            for (Iterator i = application.getArchivableDescriptors().iterator(); i.hasNext();) {
                Archivist archivist = ((BundleDescriptor) i.next()).getArchivist();
                if (archivist != null && new File(archivist.getArchiveUri()).getName().equals(module))
                    archivist.setArchiveUri(module);
            }
            out.putNextEntry(new ZipEntry(module));
            out.write((byte[]) modules.get(module));
            skip.addElement(module);
        }
        Archivist.writeDocumentToJar(ApplicationNode.getDocument(application), DEPLOYMENT_DESCRIPTOR_ENTRY, out);
        skip.addElement(DEPLOYMENT_DESCRIPTOR_ENTRY);
        if (writeRuntimeDescriptor) {
            Archivist.writeDocumentToJar(RuntimeDescriptorNode.getDocument(application), RUNTIME_DESCRIPTOR_ENTRY, out);
            skip.addElement(RUNTIME_DESCRIPTOR_ENTRY);
        }
        skip.addElement(JarFile.MANIFEST_NAME);
        if (ear.exists() && ear.length() > 0) {
            JarFile old = new JarFile(ear);
            Archivist.addJarToOutput(out, old, skip);
            old.close();
        }
        out.close();
        ear.delete();
        if (!tmp.renameTo(ear))
            throw new IOException("Cannot write " + ear);
    }

    /**
     * Loads classes from the application's modules.
     */
    public ClassLoader getClassLoader()
    {
        JarClassLoader loader = new JarClassLoader();
        try {
            for (Enumeration e = moduleFiles.elements(); e.hasMoreElements();)
                loader.addJar(((File) e.nextElement()).getAbsolutePath());
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
        return loader;
    }

    public String toString()
    {
        return "ApplicationArchivist " + location;
    }
}
