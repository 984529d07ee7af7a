// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.WebBundleArchivist (absent):
// reads a web application archive's WEB-INF/web.xml through the servlet container's reader.
package com.sun.enterprise.deployment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipOutputStream;

import com.sun.enterprise.deployment.xml.WebBundleNode;
import java.util.zip.ZipEntry;

import org.apache.tomcat.deployment.WebApplicationReader;

public class WebBundleArchivist extends Archivist
{
    public static final String DEPLOYMENT_DESCRIPTOR_ENTRY = "WEB-INF/web.xml";

    private WebBundleDescriptor webBundleDescriptor;

    public WebBundleArchivist(String archiveUri, WebBundleDescriptor webBundleDescriptor)
    {
        this.archiveUri = archiveUri;
        this.webBundleDescriptor = webBundleDescriptor;
        webBundleDescriptor.setArchivist(this);
    }

    public File getWebJarFile()
    {
        return new File(archiveUri);
    }

    public static boolean isWebBundle(File file) throws IOException
    {
        checkExists(file);
        JarFile jar = new JarFile(file);
        boolean result = jar.getEntry(DEPLOYMENT_DESCRIPTOR_ENTRY) != null;
        jar.close();
        return result;
    }

    /**
     * Writes the war: the descriptor as WEB-INF/web.xml, a manifest, and the other entries of the
     * war this archivist stands for, where it exists.
     */
    public void save(File war) throws IOException
    {
        File tmp = File.createTempFile("war", ".tmp", war.getAbsoluteFile().getParentFile());
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp));
        writeDocumentToJar(WebBundleNode.getDocument(webBundleDescriptor), DEPLOYMENT_DESCRIPTOR_ENTRY, out);
        writeManifest(createManifest(), out);
        if (getWebJarFile().exists()) {
            JarFile old = new JarFile(getWebJarFile());
            Vector skip = new Vector();
            skip.addElement(DEPLOYMENT_DESCRIPTOR_ENTRY);
            skip.addElement(JarFile.MANIFEST_NAME);
            addJarToOutput(out, old, skip);
            old.close();
        }
        out.close();
        war.delete();
        if (!tmp.renameTo(war))
            throw new IOException("Cannot write " + war);
    }

    public static WebBundleDescriptor open(File war) throws IOException, ArchiveException
    {
        checkExists(war);
        JarFile jar = new JarFile(war);
        try {
            ZipEntry entry = jar.getEntry(DEPLOYMENT_DESCRIPTOR_ENTRY);
            if (entry == null)
                throw new IOException("No deployment info found at: " + DEPLOYMENT_DESCRIPTOR_ENTRY + " in " + war);
            InputStream in = jar.getInputStream(entry);
            WebBundleDescriptor descriptor = (WebBundleDescriptor) new WebApplicationReader().getDescriptor(in, new WebDescriptorFactoryImpl());
            in.close();
            new WebBundleArchivist(war.toString(), descriptor);
            return descriptor;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new ArchiveException(e.getMessage());
        } finally {
            jar.close();
        }
    }
}
