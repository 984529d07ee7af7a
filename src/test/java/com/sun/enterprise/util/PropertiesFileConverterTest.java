/*
 * Feeds old properties files to the application client converter and to the web converter. Each
 * converter writes a standard descriptor plus a runtime file. The standard one is read back with
 * the regular readers. For the client, the runtime file is then applied to the read descriptor, so
 * the EJB reference's JNDI name goes from empty to the runtime value. For the web module, the
 * runtime file is only checked as text for its user and group mapping.
 */
package com.sun.enterprise.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.JspDescriptorImpl;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sun.enterprise.deployment.WebDescriptorFactoryImpl;
import com.sun.enterprise.deployment.xml.ApplicationClientNode;
import com.sun.enterprise.deployment.xml.ApplicationClientRuntimeDescriptorNode;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.tomcat.deployment.WebApplicationReader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The old properties files of src/test/resources/converters become descriptors that read back.
 */
public class PropertiesFileConverterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Properties load(String name) throws Exception {
        // The file is loaded into a NiceProperties, and that object is what the converters
        // receive.
        Properties props = new NiceProperties();
        props.load(new FileInputStream("src/test/resources/converters/" + name));
        return props;
    }

    @Test
    public void applicationClientPropertiesBecomeBothDescriptors() throws Exception {
        File standard = folder.newFile("application-client.xml");
        File runtime = folder.newFile("sun-j2ee-ri.xml");
        // The converter fills the two empty files the rule created.
        new ApplicationClientPropertiesFileConverter().convert(load("appclient.properties"), standard, runtime);
        ApplicationClientDescriptor client = ApplicationClientNode.read(new FileInputStream(standard)).getDescriptor();
        assertEquals("BankClient", client.getName());
        assertEquals(1, client.getEnvironmentProperties().size());
        EjbReferenceDescriptor teller = client.getEjbReferenceByName("ejb/Teller");
        assertEquals("Teller", teller.getLinkName());
        // The standard descriptor carries no JNDI name, so the reference starts out empty.
        assertEquals("", teller.getJndiName());
        // The update works in place: the same teller object read earlier now holds the name, which
        // shows the existing reference was changed.
        ApplicationClientRuntimeDescriptorNode.read(new FileInputStream(runtime)).updateRuntimeInformation(client);
        assertEquals("bank/Teller", teller.getJndiName());
        assertEquals("sa", client.getResourceReferenceByName("jdbc/BankDB").getResourcePrincipal().getName());
    }

    @Test
    public void webPropertiesBecomeTheWebXmlAndTheRoleMapping() throws Exception {
        File webXml = folder.newFile("web.xml");
        File runtime = folder.newFile("sun-web.xml");
        new WebPropertiesFileConverter().convert(load("web.properties"), webXml, runtime);
        WebBundleDescriptor web = (WebBundleDescriptor) new WebApplicationReader().getDescriptor(
            new FileInputStream(webXml), new WebDescriptorFactoryImpl());
        List components = Collections.list(web.getWebComponentDescriptors());
        assertEquals(2, components.size());
        // Index 1 relies on the components coming back in file order.
        assertEquals("/statement.jsp", ((JspDescriptorImpl) components.get(1)).getJspFileName());
        assertTrue(web.isDistributable());
        assertEquals(404, ((com.sun.enterprise.deployment.ErrorPageDescriptorImpl) web.getErrorPageDescriptors().nextElement()).getErrorCode());
        String mapping = new String(Files.readAllBytes(runtime.toPath()), "UTF-8");
        // Matches exact substrings of the runtime XML, including the self-closed group element, so
        // a change in the writer's formatting would fail this check.
        assertTrue(mapping, mapping.contains("<name>alice</name>") && mapping.contains("<group name=\"staff\" />"));
    }
}
