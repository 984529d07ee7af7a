/*
 * Converts between the application element of a deployment descriptor and an Application object,
 * in both directions. On the read side, readApplicationNodes or read parses a stream so that the
 * application tag becomes this class. getApplication then walks the module and security-role
 * children, adding roles to the Application and recording each module's archive entry and alt-dd
 * path in per-kind tables, plus context roots for web modules. These tables are filled only by
 * getApplication, so their getters and getContextRootFor give empty or failing results until it
 * has run. On the write side, getDocument builds a document with the doctype, attaches a fresh
 * node and calls setDescriptor, which needs the node to be in a document already.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.Application;
import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.Archivist;
import com.sun.enterprise.deployment.BundleDescriptor;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sun.enterprise.security.acl.Role;
import com.sun.enterprise.util.DescriptorGenerator;
import com.sun.xml.tree.ElementNode;
import com.sun.xml.tree.XmlDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * This node handles the application definition tag in standard deployment 
 * descriptors. Looks something like this:
 *
 *
 * &lt;application&gt;
 *   &lt;display-name&gt;PL2 Application&lt;display-name&gt;
 * 
 * &lt;description>
 *     The PL 2 example application includes the web, enterprise beans
 *     application client modules, and adds appwide security roles.
 * &lt;/description>
 * &lt;module>
 *   &lt;ejb&gt;bloadbalanceadmin.jar&lt;/ejb&gt;
 * &lt;/module>
 * &lt;module>
 *   &lt;web&gt;
 *     &lt;web-uri&gt;loadbalance.war&lt;/web-uri&gt;
 *     &lt;context-root&gt;/loadbalance&lt;/context-root&gt;
 *   &lt;/web&gt;
 * &lt;/module>
 * &lt;module>
 *   &lt;ejb&gt;bsamplecmp.jar&lt;/ejb&gt;
 * &lt;/module>
 * &lt;module>
 *   &lt;java&gt;bsampleapp_client.jar&lt;/java&gt;
 * &lt;/module>
 *
 * &lt;module&gt;
 *   &lt;java&gt;bclusterclient.jar&lt;/java&gt;
 * &lt;/module&gt;
 * 
 *   &lt;security-role&gt;
 *     &lt;description&gt;
 *       This role includes all employees who are authorized 
 *       to access the employee service application.
 *     &lt;/description&gt;
 *     &lt;role-name&gt;employee&lt;/role-name&gt;
 *   &lt;/security-role&gt;
 * &lt;/application&gt;
 * 
 */
public class ApplicationNode  extends com.sun.xml.tree.ElementNode {
    public static String PUBLIC_DTD_ID = "-//Sun Microsystems, Inc.//DTD J2EE Application 1.2//EN";
    public static String SYSTEM_ID = "http://java.sun.com/j2ee/dtds/application_1_2.dtd"; 
    /**
     * Maps a web module's web-uri text to its context-root text; filled by getApplication and read
     * by getContextRootFor.
     */
    private Hashtable contextRootMap = new Hashtable();
    /**
     * Maps an ejb module's entry name to its alt-dd path, or to "" when the module has no alt-dd;
     * a repeated entry name keeps only the last module's path.
     */
    private Hashtable ejbBundleArchiveMap = new Hashtable();
    private Hashtable webBundleArchiveMap = new Hashtable();
    private Hashtable applicationClientDescriptorArchiveMap = new Hashtable();

    /**
     * Setting the tag here is what makes the node serialize as the application root element.
     */
    public ApplicationNode() {
        super();
        setTag(ApplicationTagNames.APPLICATION);
    }

    /**
     * Fills a new Application only with description, display-name, icons and security roles;
     * modules are not turned into bundle descriptors but recorded in the tables. An
     * IllegalArgumentException from the XML helpers is rethrown as ContentTransformationException
     * carrying the node's string form.
     */
    public Application getApplication(ClassLoader cl)
    	throws ContentTransformationException
    {
        Application application = null;
        try {
            application = new Application("",new File(""));

            DescriptorNodeUtils.setDescriptorAttributes(this, application, DescriptorNodeUtils.APP_STYLE);
            Enumeration elements = XMLUtils.getNodesUnder(this, "module");
            ElementNode element;
            while(elements.hasMoreElements()) {
                element = (ElementNode)elements.nextElement();
                // Reset for each module so that a module without alt-dd is recorded with "" rather
                // than the previous module's path.
                String alternatePath = "";
                if (XMLUtils.getFirstNodeUnder(element, "alt-dd") !=null) {
                    alternatePath = XMLUtils.getTextFor(element, "alt-dd");
                }
                // The three kind tests are independent, so a module holding more than one of web,
                // ejb and java is recorded in each matching table. For example, a module with
                // web-uri a.war, context-root /a and alt-dd dd/a.xml puts a.war to /a and a.war to
                // dd/a.xml.
                if (XMLUtils.hasNodesUnder(element, "web")) {
                    ElementNode webNode = XMLUtils.getFirstNodeUnder(element, "web");
                    String entryName = XMLUtils.getTextFor(webNode, "web-uri");
                    String contextRoot = XMLUtils.getTextFor(webNode, "context-root");
                    this.contextRootMap.put(entryName, contextRoot);
                    this.webBundleArchiveMap.put(entryName, alternatePath);
                }
                if (XMLUtils.hasNodesUnder(element, "ejb")) {
                    XMLUtils.getFirstNodeUnder(element, "ejb");
                    // The entry name is the text of the ejb element found beneath the module, e.g.
                    // b.jar for a module holding ejb b.jar.
                    String entryName = XMLUtils.getTextFor(element, "ejb");
                    this.ejbBundleArchiveMap.put(entryName, alternatePath);
                }
                if (XMLUtils.hasNodesUnder(element, "java")) {
                    XMLUtils.getFirstNodeUnder(element, "java");
                    String entryName = XMLUtils.getTextFor(element, "java");
                    this.applicationClientDescriptorArchiveMap.put(entryName, alternatePath);
                }
            }
            // Roles are read in a second pass after all modules; the description is copied only
            // when the role has one.
            elements = XMLUtils.getNodesUnder(this, "security-role");
            while(elements.hasMoreElements()) {
                element = (ElementNode)elements.nextElement();
                Role role = new Role(XMLUtils.getTextFor(element,"role-name"));
                if(XMLUtils.hasNodesUnder(element, "description")) {
                    role.setDescription(XMLUtils.getTextFor(element,"description"));
                }
                application.addRole(role);
            }
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            throw new ContentTransformationException(iae.getMessage(), this.toString());
        }
        return application;

    }

    public Hashtable  getApplicationClientDescriptorArchiveMap() {
        return applicationClientDescriptorArchiveMap;
    }

    /**
     * Hashtable values are never null, so the null test amounts to a membership check; an unknown
     * entry, or a call before getApplication, throws RuntimeException.
     */
    public  String getContextRootFor(String webArchiveEntry) {
        if (contextRootMap.get(webArchiveEntry) != null) {
            return (String)contextRootMap.get(webArchiveEntry);
        } else {
            throw new RuntimeException("Cannot find context root for web bundle with entry " + 
                                        webArchiveEntry + " in this ear");
        }
    }

    /**
     * The node must be appended to the document before setDescriptor runs, because setDescriptor
     * builds its children from the owner document and throws without one.
     */
    public static XmlDocument getDocument(Application app) {
        XmlDocument document = new XmlDocument();
        document.setDoctype(ApplicationNode.PUBLIC_DTD_ID, ApplicationNode.SYSTEM_ID,null);
        ApplicationNode appRootNode = new ApplicationNode();
        document.appendChild(appRootNode);
        appRootNode.setDescriptor(app);
        return document;
    }

    public Hashtable  getEjbBundleArchiveMap() {
        return this.ejbBundleArchiveMap;
    }

    public Hashtable  getWebBundleArchiveMap() {
        return this.webBundleArchiveMap;
    }




    /**
     *	Main method for testing
     */
    public static void main(String[] args) {
        try {
            write();
            read();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Reads back the application.xml that write produced in the working directory and passes no
     * class loader to getApplication.
     */
    private static void read() throws Throwable {
        ApplicationNode node = (ApplicationNode)
                    readApplicationNodes(new FileInputStream(new File("application.xml"))).elementAt(0);

        Application app = node.getApplication(null);
        System.out.println(app);
        System.out.println("wrote out to xml then read back an application");

    }


    /**
     * Returns only the first application node found, even when the stream yields several, and
     * throws ParseException when it yields none.
     */
    public static ApplicationNode read(InputStream in) 
            throws ParseException {
        Vector appNodes = readApplicationNodes(in);
        if (appNodes.size() > 0) {
            return (ApplicationNode)appNodes.elementAt(0);
        } else {
            throw new ParseException("No application nodes were found");
        }
    }

    /**
     * The tag-to-class table lets the parser create RuntimeDescriptorNode and ApplicationNode
     * objects for those tags; getNodesByType then returns the ones of this class. A SAXException
     * is wrapped whole, while any other failure keeps only its message.
     */
    public static Vector readApplicationNodes(InputStream in) 
            throws ParseException {
        try {
            Hashtable tagsToClassTable = new Hashtable();
            tagsToClassTable.put(RuntimeDescriptorNode.RUNTIME_TAG, "com.sun.enterprise.deployment.xml.RuntimeDescriptorNode");
            tagsToClassTable.put("application", "com.sun.enterprise.deployment.xml.ApplicationNode");
            return XMLUtils.getNodesByType(ApplicationNode.class, tagsToClassTable, in);
        } catch( SAXException saxe) {
            throw new ParseException(saxe);
        } catch (Throwable t ) {
            throw new ParseException(t.getMessage());
        }
    }

    /**
     * Any failure, including a stream with no runtime node where elementAt(0) throws, is printed
     * and turned into a null result, so callers must check for null.
     */
    public static RuntimeDescriptorNode readRtdn(InputStream in) {
        try {
            Hashtable h = new Hashtable();
            h.put(RuntimeDescriptorNode.RUNTIME_TAG,
                    "com.sun.enterprise.deployment.xml.RuntimeDescriptorNode");
            return (RuntimeDescriptorNode)XMLUtils.getNodesByType(RuntimeDescriptorNode.class, h, in).elementAt(0);
        } catch (Throwable t ) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Links only references still in the internal unresolved state whose link name matches an ejb
     * in the application; a reference linking to "Cart" is bound to the application's Cart ejb,
     * and one with no match is left as it was.
     */
    public static void resolveInterJarEjbReferences(Application app) {
        Enumeration refs =  app.getEjbReferenceDescriptors().elements();
        while (refs.hasMoreElements()) {
            EjbReferenceDescriptor ref = (EjbReferenceDescriptor)refs.nextElement();
            if (EjbReferenceDescriptor.INTERNAL_UNRESOLVED_STATE.equals(ref.getState()) 
                && app.hasEjbByName(ref.getLinkName())) {
                ref.setEjbDescriptor(app.getEjbByName(ref.getLinkName()));
            } 
        }
    }

    /**
     * Appends the description and icon elements, then one module element per archivable bundle
     * descriptor, then one security-role element per role, in the iteration order of the sets.
     */
    public void setDescriptor(Application app) {

        if (this.getOwnerDocument() == null) {
            throw new IllegalArgumentException("Cannot set the descriptor unless this node has been added to a document");
        }
        XMLUtils xu = new XMLUtils(this.getOwnerDocument());

        // set descriptor attributes by hand
        DescriptorNodeUtils.appendDescriptorAttributes(xu, app, this, DescriptorNodeUtils.APP_STYLE);

        Set archivableDescriptors = app.getArchivableDescriptors();
        for (Iterator i = archivableDescriptors.iterator();i.hasNext();) {
            BundleDescriptor next = (BundleDescriptor)i.next();
            Archivist nextArchivist = next.getArchivist();
            ElementNode nextNode = xu.getNode("module");
            appendChild(nextNode);
            // alt-dd goes into the module before the kind element; the read side looks it up by
            // name, so order does not matter there.
            if (nextArchivist.hasExternalDescriptor()) {
                nextNode.appendChild(xu.getTextNode("alt-dd", nextArchivist.getExternalDescriptorArchiveUri()));
            } 
            // The module kind comes from the descriptor's class; a descriptor of none of the three
            // classes gives a module holding only its alt-dd, if any.
            if (next instanceof WebBundleDescriptor) {
                ElementNode webNode = xu.getNode("web");
                nextNode.appendChild(webNode);
                webNode.appendChild(xu.getTextNode("web-uri", next.getArchivist().getArchiveUri()));
                webNode.appendChild(xu.getTextNode("context-root", ((WebBundleDescriptor)next).getContextRoot()));

            } else if (next instanceof EjbBundleDescriptor) {
                nextNode.appendChild(xu.getTextNode("ejb", next.getArchivist().getArchiveUri()));
            } else if (next instanceof ApplicationClientDescriptor) {
                nextNode.appendChild(xu.getTextNode("java", next.getArchivist().getArchiveUri()));
            }
        }
        Set roles = app.getRoles();
        for (Iterator i = roles.iterator(); i.hasNext();) {
            Role next =(Role)i.next();
            ElementNode roleNode = xu.getNode("security-role");
            appendChild(roleNode);
            // An empty description is left out, so reading the result back leaves the role's
            // description unset.
            if (!"".equals(next.getDescription())) {
                roleNode.appendChild(xu.getTextNode("description", next.getDescription()));
            }
            roleNode.appendChild(xu.getTextNode("role-name", next.getName()));
        }

    }

    /**
     * Writes the default application from DescriptorGenerator to application.xml and echoes the
     * same XML to standard output, ready for read to parse.
     */
    private static void write() throws Throwable {

        XmlDocument document = getDocument(DescriptorGenerator.getDefaultApplication());
        XMLUtils.writeDocumentToFile(document, new File("application.xml"));
            StringWriter writer = new StringWriter();

            XMLUtils.writeDocument(document, writer);

            System.out.println(writer.toString());

    }


}
