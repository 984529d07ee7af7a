/*
 * Carries the runtime-only data of an application client: the JNDI name of each ejb reference,
 * runtime details of each resource reference, and connection caches. These sit inside an
 * app-client child of a j2ee-ri-specific-information root. updateRuntimeInformation does not
 * create a descriptor; it adds this data to one that already holds the references, matching them
 * by name. Parsing never throws: readRuntimeNodes prints the failure and returns an empty Vector,
 * so read returns null. main writes the default descriptor to rtac.xml and applies it back onto a
 * fresh default descriptor.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.ConnectionCacheDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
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

public class ApplicationClientRuntimeDescriptorNode extends ElementNode  {

    /**
     * Name of the root element and the key that maps parsed elements to this class in
     * readRuntimeNodes.
     */
    public static String RUNTIME_TAG = "j2ee-ri-specific-information";
    /**
     * The single wrapper child under the root; setDescriptor puts every entry inside it.
     */
    private static String APPLICATION_CLIENT = "app-client";

    public ApplicationClientRuntimeDescriptorNode() {
        super();
        setTag(RUNTIME_TAG);
    }


    /** 
     * This method is used to return a Class object associated with the class or interface with the given string name.
     */
    static Class classForName(String cName) {
        try {
            return Class.forName(cName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } 
    }                        


    public static XmlDocument getDocument(ApplicationClientDescriptor appD) {
        XmlDocument xd = new XmlDocument();
        // No doctype for the runtime document

        ApplicationClientRuntimeDescriptorNode rootNode = new ApplicationClientRuntimeDescriptorNode();
        // Appended before setDescriptor, which rejects a node that has no owner document.
        xd.appendChild(rootNode);

        rootNode.setDescriptor(appD);
        return xd;
    }

    
    public static void main(String arg[]) {
        try {
            write();
            read();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }



    private static void read() throws Throwable {
        // read in the XML file and apply it to a default application client descriptor
        FileInputStream fis = new FileInputStream(new File("rtac.xml"));
        ApplicationClientRuntimeDescriptorNode node = (ApplicationClientRuntimeDescriptorNode)
            readRuntimeNodes(fis).elementAt(0);
        
        // Runtime data only adds to references that already exist, so it is applied to a generated
        // default descriptor rather than to an empty one.
        ApplicationClientDescriptor d = DescriptorGenerator.getDefaultApplicationClientDescriptor();
        node.updateRuntimeInformation(d);
        System.out.println(d);
    }


    public static ApplicationClientRuntimeDescriptorNode read(InputStream iS) {
        Vector data = readRuntimeNodes(iS);
        // No node and a parse failure both give null here, so callers must check for null.
        if (data == null || data.isEmpty()) {
			return null;
		} else {
			return (ApplicationClientRuntimeDescriptorNode) data.elementAt(0);
        }
    }


    public static Vector readRuntimeNodes(InputStream is) {
        try {
            // set up the tagtype -> className mapping
            Hashtable hashtable = new Hashtable();
            hashtable.put(RUNTIME_TAG,"com.sun.enterprise.deployment.xml.ApplicationClientRuntimeDescriptorNode");

            // now return the Vector of nodes thru the XMLUtil
            Class clz = applicationClientRuntimeDescriptorNodeClass == null ?
                applicationClientRuntimeDescriptorNodeClass = classForName("com.sun.enterprise.deployment.xml.ApplicationClientRuntimeDescriptorNode") : applicationClientRuntimeDescriptorNodeClass;
            return XMLUtils.getNodesByType(clz, hashtable, is);
        } catch (Throwable e2) {
            // Every Throwable, including parse errors and the class lookup Error, is printed and
            // becomes an empty result.
            e2.printStackTrace();
            // Return no nodes if the file couldn't be parsed
            return new Vector();
        }
    }
    
    static Class applicationClientRuntimeDescriptorNodeClass;

    public void setDescriptor(ApplicationClientDescriptor appD) {
        if (getOwnerDocument() == null) {
            throw new IllegalArgumentException("Cannot set the descriptor unless this node has been added to a document");
        }
        XMLUtils xmlUtil = new XMLUtils(getOwnerDocument());

        // Put that onto root
        ElementNode  appClientNode = xmlUtil.getNode(APPLICATION_CLIENT);
        // The wrapper is attached to the root first, and all entries below are appended to the
        // wrapper.
        this.appendChild(appClientNode);

        // resource references
        Set resourceRefHashSet = appD.getResourceReferenceDescriptors();
        for (Iterator iterator = resourceRefHashSet.iterator(); iterator.hasNext();) {
            ResourceReferenceDescriptor desc = (ResourceReferenceDescriptor)iterator.next();
                // The XML for each resource reference is built by RuntimeDescriptorNode;
                // updateRuntimeInformation hands matching elements back to RuntimeDescriptorNode
                // to read.
                appClientNode.appendChild(RuntimeDescriptorNode.getResourceReferenceNodeFor(desc, xmlUtil));
        }
        
        // ejb refs
        Set ejbRefHashSet = appD.getEjbReferenceDescriptors();
        for (Iterator iterator = ejbRefHashSet.iterator(); iterator.hasNext();) {
            EjbReferenceDescriptor desc = (EjbReferenceDescriptor)iterator.next();
            ElementNode ejbRef = xmlUtil.getNode("ejb-ref");
            appClientNode.appendChild(ejbRef);
            // Only the name and the JNDI name are written, and updateRuntimeInformation reads back
            // exactly these two tags.
            ejbRef.appendChild(xmlUtil.getTextNode("ejb-ref-name",desc.getName()));
            ejbRef.appendChild(xmlUtil.getTextNode("jndi-name",desc.getJndiName()));
        }

        // connection cache
        Set connectionHashSet = appD.getConnectionCacheDescriptors();
        for (Iterator iterator = connectionHashSet.iterator(); iterator.hasNext();) {
            ConnectionCacheDescriptor desc = (ConnectionCacheDescriptor)iterator.next();
            
            ElementNode connCache = xmlUtil.getNode("connection-cache");
            appClientNode.appendChild(connCache);
            // The six text children use the same tag names that updateRuntimeInformation reads, so
            // one cache survives a write and read with all six fields.
            connCache.appendChild(xmlUtil.getTextNode("conn-cache-name",desc.getName()));
            connCache.appendChild(xmlUtil.getTextNode("conn-cache-userid",desc.getUserID()));
            connCache.appendChild(xmlUtil.getTextNode("conn-cache-passwd",desc.getPasswd()));
            connCache.appendChild(xmlUtil.getTextNode("conn-cache-remoteservername",desc.getRemoteServerName()));
            connCache.appendChild(xmlUtil.getTextNode("conn-cache-conlibdll",desc.getConLibDLL()));
            connCache.appendChild(xmlUtil.getTextNode("conn-cache-conlibname",desc.getConLibName()));
        }

    }


    // This method updates the supplied descriptor with runtime 
    // information conveyed by this node
    public void updateRuntimeInformation(ApplicationClientDescriptor appD) throws com.sun.enterprise.deployment.xml.ContentTransformationException {

        ElementNode n = this;
        try {
            // resource references
            Enumeration nodes = XMLUtils.getNodesUnder(this,"resource-ref");
            while (nodes.hasMoreElements()) {
                n = (ElementNode) nodes.nextElement();
                RuntimeDescriptorNode.updateResourceReference(appD.getResourceReferenceByName(XMLUtils.getTextFor(n, "res-ref-name")), n);
            }

            // ejb refs
            nodes = XMLUtils.getNodesUnder(this,"ejb-ref");
            while (nodes.hasMoreElements()) {
                n = (ElementNode) nodes.nextElement();
                // The reference is found by its ejb-ref-name, and only its JNDI name is changed.
                EjbReferenceDescriptor desc = appD.getEjbReferenceByName(XMLUtils.getTextFor(n, "ejb-ref-name"));
                desc.setJndiName(XMLUtils.getTextFor(n, "jndi-name"));
            }
            
            // connection caches
            System.out.println("Got this far");
            nodes = XMLUtils.getNodesUnder(this, "connection-cache");
            while (nodes.hasMoreElements()) {
                n = (ElementNode) nodes.nextElement();
                String name = XMLUtils.getTextFor(n, "conn-cache-name");
                // Caches are not matched by name: every connection-cache element creates a new
                // descriptor that is passed to addConnectionCache. Applying the same node twice
                // therefore adds each cache twice.
                ConnectionCacheDescriptor desc = new ConnectionCacheDescriptor();
                System.out.println("Adding connection cache - " + name);
                desc.setName(name);
                desc.setUserID(XMLUtils.getTextFor(n, "conn-cache-userid"));
                desc.setPasswd(XMLUtils.getTextFor(n, "conn-cache-passwd"));
                desc.setRemoteServerName(XMLUtils.getTextFor(n, "conn-cache-remoteservername"));
                desc.setConLibDLL(XMLUtils.getTextFor(n, "conn-cache-conlibdll"));
                desc.setConLibName(XMLUtils.getTextFor(n, "conn-cache-conlibname"));
                appD.addConnectionCache(desc);
            }
        } catch (IllegalArgumentException iae) {
            // Unlike ApplicationClientNode.getDescriptor, the error names the whole runtime node
            // rather than the element being processed.
            throw new ContentTransformationException(iae.getMessage(), this.toString());
        }
	
    }



    /**
     * Prints the runtime XML of the default descriptor, then writes it to rtac.xml, the file that
     * read opens.
     */
    private static void write() throws Throwable {
        XmlDocument xmlDocument = getDocument(DescriptorGenerator.getDefaultApplicationClientDescriptor());
        StringWriter sWriter = new StringWriter();
        XMLUtils.writeDocument(xmlDocument, sWriter);
        System.out.println(sWriter);

        XMLUtils.writeDocumentToFile(xmlDocument, new File("rtac.xml"));
    }
}
