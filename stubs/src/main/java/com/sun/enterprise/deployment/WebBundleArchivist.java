// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.WebBundleArchivist (absent):
// reads a web application archive's WEB-INF/web.xml through the servlet container's reader.
package com.sun.enterprise.deployment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.tomcat.deployment.WebApplicationReader;

public class WebBundleArchivist extends Archivist
{
    public static final String DEPLOYMENT_DESCRIPTOR_ENTRY = "WEB-INF/web.xml";

    public WebBundleArchivist(String archiveUri, WebBundleDescriptor webBundleDescriptor)
    {
        this.archiveUri = archiveUri;
        webBundleDescriptor.setArchivist(this);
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
