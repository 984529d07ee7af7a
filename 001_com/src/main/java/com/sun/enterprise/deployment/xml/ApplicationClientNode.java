/*
 * Converts between an ApplicationClientDescriptor and the standard application-client XML element,
 * in both directions. getDescriptor builds a new descriptor from this element's attributes,
 * environment properties, resource references and ejb-ref children. getDocument goes the other
 * way: it creates a document with the public doctype, attaches a root node and then calls
 * setDescriptor, which needs that node to belong to a document already. readApplicationClientNodes
 * parses a stream, mapping the application-client tag to this class. main does a round trip
 * through appClient.xml.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.EjbExternalDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.util.DescriptorGenerator;
import com.sun.xml.tree.ElementNode;
import com.sun.xml.tree.XmlDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * This node handles the specifics of the application-client tag for the standard J2EE deployment descriptor
 */

public class ApplicationClientNode extends ElementNode {

	/**
	 * Written into the document's doctype by getDocument, together with SYSTEM_ID.
	 */
	public static String PUBLIC_DTD_ID = "-//Sun Microsystems, Inc.//DTD J2EE Application Client 1.2//EN";
    public static String SYSTEM_ID = "http://java.sun.com/j2ee/dtds/application-client_1_2.dtd";
	
	public ApplicationClientNode() {
		super();
        setTag(ApplicationClientTagNames.APPLICATION_CLIENT_TAG);
	}


    /** 
     * This method is used to return a Class object associated with the class or interface with the given string name.
     */
    static Class classForName(String cName) {
        try {
            return Class.forName(cName);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an Error, so callers need not declare it;
            // readApplicationClientNodes catches Throwable, so there it ends up as a
            // ParseException.
            throw new NoClassDefFoundError(e.getMessage());
        } 
    }                        


    /**
     * Each call returns a new descriptor. An IllegalArgumentException from any helper becomes a
     * ContentTransformationException that carries the text of the node being processed.
     */
    public ApplicationClientDescriptor getDescriptor() throws ContentTransformationException {
        // n starts as this element and moves to each ejb-ref in turn, so an error names the
        // ejb-ref that failed, or the root if the failure came earlier.
        ElementNode n = this;
        try {
            ApplicationClientDescriptor descriptor =  new ApplicationClientDescriptor();
            DescriptorNodeUtils.setDescriptorAttributes(this, descriptor, DescriptorNodeUtils.APP_CLIENT_STYLE);

            DescriptorNodeUtils.setEnvironmentProperties(this, descriptor);
            DescriptorNodeUtils.setResourceReferences(this, descriptor);

            Enumeration nodes = XMLUtils.getNodesUnder(this, "ejb-ref");
            while (nodes.hasMoreElements()) {
                n = (ElementNode) nodes.nextElement();
                // The description is optional and defaults to an empty string. The other fields go
                // straight through getTextFor with no presence check.
                String description = "";
                if (XMLUtils.getFirstNodeUnder(n, "description") != null) {
                    description = XMLUtils.getTextFor(n, "description");
                }                
                String name = XMLUtils.getTextFor(n, "ejb-ref-name");
                String home = XMLUtils.getTextFor(n, "home");
                String remote = XMLUtils.getTextFor(n, "remote");
                // The XML gives no jar name, so a fixed literal is passed to every
                // EjbExternalDescriptor.
                String includedInJarFile = "extternal bean for which we do not know the name - jdoe "; 
                String refType = XMLUtils.getTextFor(n, "ejb-ref-type");
                EjbExternalDescriptor ejbD = new EjbExternalDescriptor(includedInJarFile, home, remote, refType);
                // ejb-link is optional; the link name is set only when that element is present.
                if (XMLUtils.hasNodesUnder(n, "ejb-link")) {
                    ejbD.setLinkName(XMLUtils.getTextFor(n, "ejb-link"));
                }

                descriptor.addEjbReferenceDescriptor(new EjbReferenceDescriptor(name, description, ejbD));
            }
            return descriptor;
        } catch (IllegalArgumentException iae) {
            throw new ContentTransformationException(iae.getMessage(), n.toString());
        }
    }


    public static XmlDocument getDocument(ApplicationClientDescriptor appD) {
        XmlDocument xd = new XmlDocument();
	    xd.setDoctype(PUBLIC_DTD_ID, SYSTEM_ID, null);

        ApplicationClientNode rootNode = new ApplicationClientNode();
        // The root must be appended before setDescriptor runs, because setDescriptor throws
        // IllegalArgumentException when getOwnerDocument() is null.
        xd.appendChild(rootNode);

        rootNode.setDescriptor(appD);
        return xd;
    }

    
    public static void main(String arg[]) {
        try {
            // write must run first, because read opens the appClient.xml file that write creates.
            write();
            read();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    private static void read() throws Exception {
        // read in the XML file and extract it into an applicationClientDescriptor
        FileInputStream fis = new FileInputStream(new File("appClient.xml"));
        // Assumes at least one node was parsed; an empty Vector makes elementAt(0) throw.
        ApplicationClientNode node = (ApplicationClientNode)
            readApplicationClientNodes(fis).elementAt(0);
        
        ApplicationClientDescriptor d = node.getDescriptor();

        System.out.println(d);
    }


    /**
     * Returns only the first parsed node and throws ParseException when the stream yields none.
     */
    public static ApplicationClientNode read(InputStream iS) throws ParseException {
        Vector data = readApplicationClientNodes(iS);
        if (data.size() > 0) {
            return (ApplicationClientNode) data.elementAt(0);
        }

        throw new ParseException("No Ejb bundle nodes could be found");
    }


    public static Vector readApplicationClientNodes(InputStream is) throws ParseException {
        try {
            // set up the tagtype -> className mapping
            Hashtable hashtable = new Hashtable();
            hashtable.put(ApplicationClientTagNames.APPLICATION_CLIENT_TAG,"com.sun.enterprise.deployment.xml.ApplicationClientNode");

            // now return the Vector of nodes thru the XMLUtil
            Class clz = applicationClientNodeClass == null ?
                applicationClientNodeClass = classForName("com.sun.enterprise.deployment.xml.ApplicationClientNode") : applicationClientNodeClass;
            return XMLUtils.getNodesByType(clz, hashtable, is);
        } catch (SAXException se) {
            // convert the SAXException into an XML Parse Exception
            throw new ParseException(se);
        } catch (Throwable e2) {
            throw new ParseException(e2.getMessage());
        }
    }
    
    static Class applicationClientNodeClass;

    /**
     * Children are appended in this order: attributes, environment properties, ejb references,
     * then resource references, and that order is the element order in the output. Note that
     * getDescriptor reads resource references before ejb-ref elements.
     */
    public void setDescriptor(ApplicationClientDescriptor appD) {
        if (getOwnerDocument() == null) {
            throw new IllegalArgumentException("Cannot set the descriptor unless this node has been added to a document");
        }
        XMLUtils xmlUtil = new XMLUtils(getOwnerDocument());

        DescriptorNodeUtils.appendDescriptorAttributes(xmlUtil, appD, this, DescriptorNodeUtils.APP_CLIENT_STYLE);

        DescriptorNodeUtils.appendEnvironmentProperties(xmlUtil, appD, this);

        DescriptorNodeUtils.appendEjbReferences(xmlUtil, appD, this);

        DescriptorNodeUtils.appendResourceReferences(xmlUtil, appD, this);
    }

    /**
     * Serializes the default descriptor twice: once to appClient.xml for read, and once into a
     * string that is printed between marker lines.
     */
    private static void write() throws Throwable {
        StringWriter sWriter = new StringWriter();
        XmlDocument xmlDocument = getDocument(DescriptorGenerator.getDefaultApplicationClientDescriptor());
        XMLUtils.writeDocumentToFile(xmlDocument,
                                     new File("appClient.xml"));
        XMLUtils.writeDocument(xmlDocument, sWriter);
        System.out.println("*******************************");
        System.out.println(sWriter.toString());
        System.out.println("*******************************");
    }
}
