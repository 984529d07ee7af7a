package com.sun.enterprise.deployment.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.enterprise.deployment.Application;
import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.ContainerTransaction;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbEntityDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.ServletDescriptorImpl;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sun.enterprise.deployment.WebDescriptorFactoryImpl;
import com.sun.enterprise.util.DescriptorGenerator;
import com.sun.xml.tree.XmlDocument;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Collections;
import java.util.List;

import org.apache.tomcat.deployment.WebApplicationReader;
import org.junit.Test;

/**
 * Each descriptor is written as its node's main writes it, and read back as its main reads it.
 */
public class DeploymentDescriptorXmlTest {

    private static InputStream written(XmlDocument document) throws Exception {
        StringWriter text = new StringWriter();
        XMLUtils.writeDocument(document, text);
        return new ByteArrayInputStream(text.toString().getBytes("UTF-8"));
    }

    @Test
    public void ejbBundleKeepsBeansLinksAndAssembly() throws Exception {
        EjbBundleDescriptor bundle = EjbBundleNode.read(written(
            EjbBundleNode.getDocument(DescriptorGenerator.getDefaultEjbBundleDescriptor()))).getDescriptor();
        assertEquals(2, bundle.getEjbs().size());
        EjbDescriptor teller = bundle.getEjbByName("Teller");
        EjbReferenceDescriptor account = (EjbReferenceDescriptor) teller.getEjbReferenceDescriptors().iterator().next();
        assertTrue(account.getEjbDescriptor() == bundle.getEjbByName("Account"));
        assertEquals("Entity", account.getType());
        assertEquals(2, ((EjbEntityDescriptor) bundle.getEjbByName("Account")).getPersistentFields().size());
        assertEquals(2, bundle.getRoles().size());
        ContainerTransaction transfer = (ContainerTransaction) teller.getMethodContainerTransactions().values().iterator().next();
        assertEquals("Required", transfer.getTransactionAttribute());
        assertEquals(Integer.valueOf(10000), ((com.sun.enterprise.deployment.EnvironmentProperty)
            teller.getEnvironmentProperties().iterator().next()).getValueObject());
    }

    @Test
    public void webBundleKeepsBothServletsAndTheirMappings() throws Exception {
        WebBundleDescriptor web = (WebBundleDescriptor) new WebApplicationReader().getDescriptor(
            written(WebBundleNode.getDocument(DescriptorGenerator.getDefaultWebBundleDescriptor())), new WebDescriptorFactoryImpl());
        List servlets = Collections.list(web.getWebComponentDescriptors());
        assertEquals(2, servlets.size());
        ServletDescriptorImpl transfer = (ServletDescriptorImpl) servlets.get(1);
        assertEquals("bank.web.TransferServlet", transfer.getClassName());
        assertEquals(2, Collections.list(transfer.getUrlPatterns()).size());
        assertEquals(1, ((ServletDescriptorImpl) servlets.get(0)).getLoadOnStartUp());
        assertEquals(30, web.getSessionTimeout());
        assertEquals("BASIC", web.getLoginConfiguration().getAuthenticationMethod());
        assertEquals(1, Collections.list(web.getSecurityConstraints()).size());
    }

    @Test
    public void runtimeInformationFindsItsBundlesByName() throws Exception {
        Application written = DescriptorGenerator.getDefaultApplication();
        ApplicationNode node = ApplicationNode.read(written(ApplicationNode.getDocument(written)));
        assertEquals("customer", ((com.sun.enterprise.security.acl.Role) node.getApplication(null).getRoles().iterator().next()).getName());
        assertEquals("/bank", node.getContextRootFor("bank.war"));
        assertTrue(node.getEjbBundleArchiveMap().containsKey("bank-ejb.jar"));

        Application fresh = DescriptorGenerator.getDefaultApplication();
        fresh.getEjbByName("Teller").setJndiName("");
        RuntimeDescriptorNode.read(written(RuntimeDescriptorNode.getDocument(written))).updateRuntimeInformation(fresh);
        assertEquals("bank/Teller", fresh.getEjbByName("Teller").getJndiName());
        assertEquals("localhost", fresh.getServerName());
        EjbEntityDescriptor account = (EjbEntityDescriptor) fresh.getEjbByName("Account");
        assertEquals(1, account.getSqlStatementedMethods().size());
        assertTrue(account.getCreateTableOnDeployment());

        ApplicationClientDescriptor client = DescriptorGenerator.getDefaultApplicationClientDescriptor();
        client.getEjbReferenceByName("ejb/Teller").setJndiName("");
        ApplicationClientRuntimeDescriptorNode.read(written(ApplicationClientRuntimeDescriptorNode.getDocument(
            DescriptorGenerator.getDefaultApplicationClientDescriptor()))).updateRuntimeInformation(client);
        assertEquals("bank/Teller", client.getEjbReferenceByName("ejb/Teller").getJndiName());
        assertEquals(2, client.getConnectionCacheDescriptors().size());
    }

    @Test
    public void dataSourceWithoutPrincipalIsReadBack() throws Exception {
        Application written = DescriptorGenerator.getDefaultApplication();
        ResourceReferenceDescriptor dataSource = ((EjbEntityDescriptor) written.getEjbByName("Account")).getResourceReference();
        dataSource.setJndiName("OtherCache");
        dataSource.setResourcePrincipal(null);
        Application fresh = DescriptorGenerator.getDefaultApplication();
        RuntimeDescriptorNode.read(written(RuntimeDescriptorNode.getDocument(written))).updateRuntimeInformation(fresh);
        assertEquals("OtherCache", ((EjbEntityDescriptor) fresh.getEjbByName("Account")).getResourceReference().getJndiName());
    }

    @Test
    public void badElementsAreReportedWithTheirElement() throws Exception {
        String bundle = "<ejb-jar><enterprise-beans><session><ejb-name>Teller</ejb-name><home>h</home>"
            + "<remote>r</remote><session-type>Stateless</session-type><transaction-type>Bean</transaction-type>"
            + "</session></enterprise-beans></ejb-jar>";
        try {
            EjbBundleNode.read(new ByteArrayInputStream(bundle.getBytes("UTF-8"))).getDescriptor();
            fail("a bean without ejb-class was read");
        } catch (ContentTransformationException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("ejb-class") && e.getMessage().contains("<ejb-name>Teller</ejb-name>"));
        }
        try {
            ApplicationClientNode.read(new ByteArrayInputStream("<ejb-jar/>".getBytes("UTF-8")));
            fail("an ejb-jar was read as an application client");
        } catch (ParseException e) {
            assertTrue(e.getMessage().startsWith("No "));
        }
    }
}
