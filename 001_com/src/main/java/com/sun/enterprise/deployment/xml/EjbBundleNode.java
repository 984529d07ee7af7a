package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.ContainerTransaction;
import com.sun.enterprise.deployment.Descriptor;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbExternalDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.MethodDescriptor;
import com.sun.enterprise.security.acl.Role;
import com.sun.enterprise.util.DescriptorGenerator;
import com.sun.xml.tree.ElementNode;
import com.sun.xml.tree.XmlDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * This class defines a node that represents an Ejb deployment  
 * descriptor.  It accepts a com.sun.enterprise.deployment.EjbBundleDescriptor
 * or its parsed form in the for this specified as
 * the XML file below
 * 
 * 
 * Contents of this specified as the xml file
 * 
 * ***************************************************
 * <!DOCTYPE ejb-jar PUBLIC
 * "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN"
 * "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd">
 * ***************************************************
 * 
 * <ejb-jar>
 *   <enterprise-beans>
 * 	<session> 
 * 	  <ejb-name>Bid</ejb-name>
 * 	  <home>auction.session.BidHome</home>
 * 	  <remote>auction.session.Bid</remote>
 * 	  <ejb-class>auction.session.BidBean</ejb-class>
 * 	  <session-type>Stateless</session-type>
 * 	  <transaction-type>Bean</transaction-type>
 * 	</session>
 * 	<session>
 * 	  <ejb-name>Item</ejb-name>
 * 	  <home>auction.session.ItemHome</home>          
 * 	  <remote>auction.session.Item</remote>          
 * 	  <ejb-class>auction.session.ItemBean</ejb-class>
 * 	  <session-type>Stateless</session-type>         
 * 	  <transaction-type>Bean</transaction-type>      
 * 	  <security-role-ref>
 * 	    <role-name>seller</role-name>
 * 	    <role-link>seller</role-link>
 * 	  </security-role-ref>
 * 	  <security-role-ref>
 * 	    <role-name>buyer</role-name>
 * 	    <role-link>buyer</role-link>
 * 	  </security-role-ref>
 * 	</session>
 * 	
 *   </enterprise-beans>
 *   <assembly-descriptor>    
 *     <security-role>
 * 	<role-name>buyer</role-name>
 *     </security-role>
 *     <security-role>
 * 	<role-name>seller</role-name>
 *     </security-role>
 *     <method-permission>
 * 	<role-name>buyer</role-name>
 * 	<method>                   
 * 	  <ejb-name>Item</ejb-name>
 * 	  <method-name>*</method-name>
 * 	</method>                        
 * 	<method>                         
 * 	  <ejb-name>Bid</ejb-name>       
 * 	  <method-name>*</method-name>   
 * 	</method>                        
 *     </method-permission>             
 *     <method-permission>              
 * 	<role-name>seller</role-name>  
 * 	<method>                         
 * 	  <ejb-name>Item</ejb-name>
 * 	  <method-name>listBids</method-name>
 * 	</method>                        
 * 	<method>                         
 * 	  <ejb-name>Bid</ejb-name>       
 * 	  <method-name>*</method-name>   
 * 	</method>                        
 *     </method-permission>             
 *   </assembly-descriptor>             
 * </ejb-jar>                          
 *
 */
public class EjbBundleNode extends ElementNode {
  /**
   * Public and system identifiers that getDocument writes into the DOCTYPE of every document it
   * builds.
   */
  public static String PUBLIC_DTD_ID = "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN";
  public static String SYSTEM_ID = "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd";

  
  /**
   * The tag is fixed to ejb-jar, the root element this node maps; readEjbBundleNodes maps that
   * same tag back to this class.
   */
  public EjbBundleNode() {
    super();
    setTag("ejb-jar");
  }


    

  /**
   * Builds an EjbBundleDescriptor from this parsed tree. Beans are added first, then roles, method
   * permissions and container transactions, and ejb-refs last, because each later step looks beans
   * up by name. Any IllegalArgumentException is rethrown as ContentTransformationException
   * carrying the text of errorNode.
   */
  public EjbBundleDescriptor getDescriptor() 
    throws ContentTransformationException 
    {
      // save node
      ElementNode errorNode = this;
        try {
      EjbBundleDescriptor descriptor = new EjbBundleDescriptor();
        DescriptorNodeUtils.setDescriptorAttributes(this, descriptor, DescriptorNodeUtils.EJB_STYLE);
      // get the list of EjbNodes and set their descriptor
      Set addedNodes = new HashSet();
      // Finds both session and entity elements, the tags returned by EjbNode.getTags.
      Enumeration e = XMLUtils.getNodesUnder(this, EjbNode.getTags());
      while (e.hasMoreElements()) {
		EjbNode nextNode = (EjbNode) e.nextElement();
		addedNodes.add(nextNode);
		descriptor.addEjb(nextNode.getDescriptor());
      }

      // ejb-client-jar is optional; when it is absent the descriptor keeps its default URI.
      if (XMLUtils.hasNodesUnder(this, "ejb-client-jar")) {
		descriptor.setEjbClientJarUri(XMLUtils.getTextFor(this, "ejb-client-jar"));
      }

      // process any assembly
      if (XMLUtils.hasNodesUnder(this, "assembly-descriptor")) {
		// Only the first assembly-descriptor element is read.
		ElementNode assembler = 
		  XMLUtils.getFirstNodeUnder(this, "assembly-descriptor");
		// Get all of the roles out of the file. Use the method
		// XMLUtils.getNodesUnder to get all of the security-role nodes and
		// then iterate over them.
		e = XMLUtils.getNodesUnder(assembler, "security-role");
		while (e.hasMoreElements()) {
		  // save node
		  errorNode = (ElementNode) e.nextElement();
		  // A missing description is stored as an empty string, which setDescriptor treats as no
		  // description when writing back.
		  String description = "";
		  if (XMLUtils.hasNodesUnder(errorNode, "description")) {
		    description = XMLUtils.getTextFor(errorNode, "description");
		  }
		  // Pick out the name of the role then create an instance
		  // of the Role class, give it the description and finally plug it
		  // into the descriptor instance
		  Role role = new Role(XMLUtils.getTextFor(errorNode, "role-name"));
		  role.setDescription(description);
		  descriptor.addRole(role);        
		}

		// check the role references
		if (!descriptor.areResourceReferencesValid()) {
		  // Thrown as IllegalArgumentException so the catch at the end turns it into
		  // ContentTransformationException; errorNode then still holds the last security-role node
		  // read.
		  throw new IllegalArgumentException("Incorrectly resolved role references");
		}

		// Method permission nodes have a very nested structure we need 
		// to work with but not too bad to follow. Get all of the method
		// permission nodes and then iterate...
		e = XMLUtils.getNodesUnder(assembler, "method-permission");
		// Each method-permission creates a new Role from its role-name, so a role named in two
		// permissions gives two Role instances.
		while (e.hasMoreElements()) {
		  // save node
		  errorNode = (ElementNode) e.nextElement();
		  // Whip up a new role and get all of the MethodNodes this permission
		  // is associated with. A MethodNode is actually a customized parsed
		  // form of MethodDescriptor. It knows how to set itself from an 
		  // XML stream of the specified format.
		  // We loop over this enumeration adding a permission reference
		  // to this role for each of the method descriptors.
		  Role role = new Role(XMLUtils.getTextFor(errorNode, "role-name"));
		  // The cast holds because readEjbBundleNodes maps the method tag to MethodDescriptorNode;
		  // a tree built any other way fails here.
		  Enumeration m = XMLUtils.getNodesUnder(errorNode, "method");
		  while (m.hasMoreElements()) {
		    MethodDescriptorNode methodNode = (MethodDescriptorNode) m.nextElement();
		    // We need to get the EjbDescriptor the method belongs to, so it
		    // can instantiate us with real method descriptors rather than
		    // just parsed xml
		    EjbDescriptor ejbDescriptor = 
		      descriptor.getEjbByName(methodNode.getEjbName());
		    // The parsed method is turned into a descriptor of its owning bean, which is why this
		    // step runs only after all beans were added above.
		    MethodDescriptor methodDescriptor = methodNode.getDescriptor(ejbDescriptor);
		    ejbDescriptor.addPermissionedRoleFor(role, methodDescriptor);
		  }
		}

		// Container transaction settings are simpler than permissions.
		// We have a non-structured mapping between the node tree and 
		// descriptors.  so we again get all of the container-transaction
		// nodes and then iterate over them.
		Hashtable classList = new Hashtable();
		e = XMLUtils.getNodesUnder(assembler, "container-transaction");
		while (e.hasMoreElements()) {
		  errorNode = (ElementNode) e.nextElement();
		  // As with roles, an absent description becomes an empty string.
		  String description = "";
		  if (XMLUtils.hasNodesUnder(errorNode, "description")) {
		    description = XMLUtils.getTextFor(errorNode, "description");
		  }

		  // First get the list of method nodes we have to apply this
		  // transaction attribute too.  Then get the ejbDescriptor for 
		  // that method and add a container-transaction method descriptor
		  // to the descriptor.
		  Enumeration m = XMLUtils.getNodesUnder(errorNode, "method");
		  while (m.hasMoreElements()) {
		    MethodDescriptorNode methodNode = (MethodDescriptorNode) m.nextElement();
		    XMLUtils.getTextFor(methodNode, "method-name");
		    // We need to get the EjbDescriptor the method belongs to, so it
		    // can instantiate us with real method descriptors rather than
		    // just parsed xml
		    EjbDescriptor ejbDescriptor = 
		      descriptor.getEjbByName(methodNode.getEjbName());
		    MethodDescriptor methodDescriptor = methodNode.getDescriptor(ejbDescriptor);

		    // Every method in one container-transaction element shares that element's
		    // trans-attribute and description. If a method appears in two elements, the one read
		    // last wins, because put replaces the earlier entry.
		    ContainerTransaction transaction = new
		      ContainerTransaction(XMLUtils.getTextFor(errorNode,
							       "trans-attribute"), description);
		    ejbDescriptor.getMethodContainerTransactions().put(methodDescriptor,
									   transaction);
		  }

		}
      }

      // final step, iterate over the ejbnodes again and resolve the
      // references
      Iterator ejbNodeIterator = addedNodes.iterator();
      while (ejbNodeIterator.hasNext()) {
		EjbNode nextNode = (EjbNode) ejbNodeIterator.next();
		// The bean is found by its ejb-name text, the same value EjbNode.getDescriptor used as its
		// name.
		EjbDescriptor ejbDescriptor = 
		  descriptor.getEjbByName(XMLUtils.getTextFor(nextNode, "ejb-name"));
		Enumeration refs = XMLUtils.getNodesUnder(nextNode, "ejb-ref");
		while (refs.hasMoreElements()) {
		  // save node
		  errorNode = (ElementNode) refs.nextElement();
		  String description = "";
		  if (XMLUtils.getFirstNodeUnder(errorNode, "description") != null) {
		    description = XMLUtils.getTextFor(errorNode, "description");
		  }
		  String referenceName = XMLUtils.getTextFor(errorNode, "ejb-ref-name");
		  String homeName = XMLUtils.getTextFor(errorNode, "home");
		  String remoteName = XMLUtils.getTextFor(errorNode, "remote");
		  String type = XMLUtils.getTextFor(errorNode, "ejb-ref-type");
		  // Three cases: a link to a bean in this bundle, a link to a name not found in it, and no
		  // link at all.
		  if (XMLUtils.hasNodesUnder(errorNode, "ejb-link")) {
		    String beanLink = XMLUtils.getTextFor(errorNode, "ejb-link");
		    // A link to a name outside this bundle becomes an external descriptor that keeps the
		    // link name, so it can still be resolved later.
		    if (!descriptor.hasEjbByName(beanLink)) {
		      // internal fixup of name, so we can resolve later
		      // if necessary
		      EjbExternalDescriptor lookupLink = new EjbExternalDescriptor(beanLink, homeName,
									   remoteName, type);
		      lookupLink.setLinkName(beanLink);
		      EjbReferenceDescriptor linkReference = new 
			EjbReferenceDescriptor(referenceName, description, lookupLink);
		      ejbDescriptor.addEjbReferenceDescriptor(linkReference);
		    } else {
		      // Try to build an EjbReference directly to the indicated ejb
		      EjbDescriptor targetDescriptor = descriptor.getEjbByName(beanLink);
		      // Verify the interfaces of the target match those in the reference
		      DescriptorNodeUtils.checkEjbReference(targetDescriptor, type, 
							    homeName, remoteName, beanLink);
		      EjbReferenceDescriptor linkReference = 
			new EjbReferenceDescriptor(referenceName, description, 
						   targetDescriptor);
		      ejbDescriptor.addEjbReferenceDescriptor(new
							      EjbReferenceDescriptor(referenceName, 
										     description, targetDescriptor));

		    }
		  } else {
		    // the link attribute is not defined.  
		    Set ejbReferences = ejbDescriptor.getEjbReferenceDescriptors();
		    // Without a link, the target gets a generated name based on ExternalRef that differs
		    // from the names of this bean's current references. Each reference added here changes
		    // the set consulted for the next one.
		    String newName = Descriptor.createUniqueNameAmongstNamedDescriptors(
											"ExternalRef",
											ejbReferences);
		    EjbExternalDescriptor foreignEjb = new EjbExternalDescriptor(newName, homeName,
									 remoteName, type);
		    ejbDescriptor.addEjbReferenceDescriptor(
							    new EjbReferenceDescriptor(referenceName, description, foreignEjb));
		  }
		}

      }

      return descriptor;
        } catch (IllegalArgumentException iae) { 
            throw new ContentTransformationException(iae.getMessage(), errorNode.toString());
        } 
    }

  /**
   * Builds a complete document: the DOCTYPE is set first, then the root node is attached before it
   * is filled.
   */
  public static XmlDocument getDocument(EjbBundleDescriptor descriptor) {

    // create a new document and set the DTD header information
    XmlDocument rootDocument = new XmlDocument();
    rootDocument.setDoctype(PUBLIC_DTD_ID, SYSTEM_ID, null);

    // Create an ejb bundle node and set its information to the
    // descriptor.
    EjbBundleNode postOffice = new EjbBundleNode();
    // Must come before setDescriptor, which throws IllegalArgumentException when the node has no
    // owner document.
    rootDocument.appendChild(postOffice);
    postOffice.setDescriptor(descriptor);

    return rootDocument;
  }

  /**
   * Round trip: writes the default bundle to ejbBundle.xml in the working directory, then parses
   * it back and prints the descriptor. Failures are printed, not rethrown.
   */
  public static void main(String[] args) {
    try {
      write();
      read();
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
  
  private static void read() throws Exception {
    InputStream is = null;
    is = new FileInputStream(new File("ejbBundle.xml"));
    // An empty result makes elementAt throw ArrayIndexOutOfBoundsException.
    EjbBundleNode node = (EjbBundleNode) readEjbBundleNodes(is).elementAt(0);
    System.out.println(node.getDescriptor());
  }


  /**
   * Returns the first ejb-jar node in the stream and ignores any others; finding none is a
   * ParseException.
   */
  public static EjbBundleNode read(InputStream inStream)
    throws ParseException {
    Vector v = readEjbBundleNodes(inStream);
    if (v.size() > 0) {
      return (EjbBundleNode)v.elementAt(0);
    } else {
      throw new ParseException("No Ejb bundle nodes could be found");
    }
  } 

  /**
   * Parses the stream into typed nodes. The ejb-jar, session, entity and method elements become
   * instances of the mapped classes, which keeps the casts in getDescriptor valid. SAX errors keep
   * their cause, but any other throwable, errors included, passes on only its message.
   */
  public static Vector readEjbBundleNodes(InputStream inStream)
    throws ParseException {
    try {
      Hashtable nodeDefinitions = new Hashtable();
      // Classes are named by string, so a renamed node class needs these entries updated too.
      nodeDefinitions.put("ejb-jar", "com.sun.enterprise.deployment.xml.EjbBundleNode");
      nodeDefinitions.put("session", "com.sun.enterprise.deployment.xml.EjbNode");
      nodeDefinitions.put("entity", "com.sun.enterprise.deployment.xml.EjbNode");
      nodeDefinitions.put(MethodDescriptorNode.METHOD_TAG, "com.sun.enterprise.deployment.xml.MethodDescriptorNode");
      return XMLUtils.getNodesByType(EjbBundleNode.class, 
                                     nodeDefinitions, inStream); 
    } catch (SAXException se) {
        se.printStackTrace();
      throw new ParseException(se);
    } catch (Throwable t) {
      throw new ParseException(t.getMessage());
    }
  }

  /**
   * setDescriptor takes a descriptor for a .ejb file and maps it to
   * ejb-jar xml representation.
   * @param descriptor is the descriptor to use in generating the
   *         tree contents
   */
  public void setDescriptor(EjbBundleDescriptor descriptor) {
      // Ensure that this node is resident in a document, since we need
      // it to create additional nodes
    if (getOwnerDocument() == null) {
      throw new IllegalArgumentException("Cannot set the descriptor unless this node has been added to a document");
    }
    // Cache a util instance that can be used for creating nodes
    XMLUtils util = new XMLUtils(this.getOwnerDocument());

    // Set the top level attributes
    DescriptorNodeUtils.appendDescriptorAttributes(util, descriptor, this, DescriptorNodeUtils.EJB_STYLE);

    // First set the enterprise bean information
    ElementNode enterpriseBeans = util.getNode("enterprise-beans");
    // Children are appended in DTD order: enterprise-beans, then assembly-descriptor, then
    // ejb-client-jar.
    appendChild(enterpriseBeans);

    // Iterate over the ejbs in this bundle create each a node
    // and set their descriptor
    for (Iterator e = descriptor.getEjbs().iterator(); e.hasNext();) {
      EjbDescriptor nextDescriptor = (EjbDescriptor) e.next();
      EjbNode nextEjb = new EjbNode();
      // Each EjbNode is attached before its setDescriptor call, since that call needs an owner
      // document.
      enterpriseBeans.appendChild(nextEjb);
      nextEjb.setDescriptor(nextDescriptor);
    }

    // If there is assembly information, then create a new
    // assembly descriptor node and fill it - this can be fairly
    // ugly.
    if (descriptor.hasAssemblyInformation()) {
      // Without assembly information, no roles, permissions or transactions are written at all.
      ElementNode assembly = util.getNode("assembly-descriptor");
      appendChild(assembly);

      // add all of the role information
      for (Iterator e = descriptor.getRoles().iterator(); e.hasNext();) {
	Role nextRole = (Role) e.next();
	ElementNode roleNode = util.getNode("security-role");
	assembly.appendChild(roleNode);

	// Add the description to the role in case one exists
	if (!nextRole.getDescription().equals("")) {
	  roleNode.appendChild(util.getTextNode("description", nextRole.getDescription()));
	}
	roleNode.appendChild(util.getTextNode("role-name", nextRole.getName()));
      }

      // Add all of the method permission information. First iterate
      // over all of the beans since methods are mapped by bean.
      for (Iterator e = descriptor.getEjbs().iterator(); e.hasNext();) {
		EjbDescriptor ejbDescriptor = (EjbDescriptor) e.next();
		Hashtable roleBasedPermissions = ejbDescriptor.getPermissionedMethodsByRole();

		// Now iterate over all of the roles in this bean's permission table,
		// looking for methods that have permissions defined for them
		for (Enumeration f = roleBasedPermissions.keys(); f.hasMoreElements();) {
		  Role nextRole = (Role) f.nextElement();
		  Set methods = (Set) roleBasedPermissions.get(nextRole);
		  // Create the perimssion node if there is actually something to 
		  // pay attention to
		  if (!methods.isEmpty()) {
		    ElementNode methodPermission = util.getNode("method-permission");
		    assembly.appendChild(methodPermission);

		    methodPermission.appendChild(util.getTextNode("role-name", nextRole.getName()));
		    // Iterate over the permissioned methods.  we know that we only
		    // add when it's something important, so simply add each to the tree
		    for (Iterator g = methods.iterator(); g.hasNext();) {
		      MethodDescriptor nextMethod = (MethodDescriptor) g.next();
		      MethodDescriptorNode methodNode = new MethodDescriptorNode();
		      // Appended first, like the other nodes here, so it belongs to the document before
		      // its setDescriptor runs.
		      methodPermission.appendChild(methodNode);
		      methodNode.setDescriptor(nextMethod, ejbDescriptor);
		    }
		  }
		}
      }

      // Now add all of the container-transaction information
      for (Iterator e = descriptor.getEjbs().iterator(); e.hasNext();) {
		EjbDescriptor ejbDescriptor = (EjbDescriptor) e.next();
		if (!ejbDescriptor.getMethodContainerTransactions().isEmpty()) {
		  for (Enumeration f = ejbDescriptor.getMethodContainerTransactions().keys(); 
		       f.hasMoreElements();) {
		    // One container-transaction is written for each method; methods that share an
		    // attribute are not grouped. Children go description, method, trans-attribute.
		    MethodDescriptor methodDescriptor = (MethodDescriptor) f.nextElement();
		    ContainerTransaction transaction = (ContainerTransaction)
		      ejbDescriptor.getMethodContainerTransactions().get(methodDescriptor);
		    // Create a container-transaction node
		    ElementNode containerTransaction = util.getNode("container-transaction");
		    assembly.appendChild(containerTransaction); 
		    if (!transaction.getDescription().equals("")) {
		      containerTransaction.appendChild(util.getTextNode("description", 
									transaction.getDescription()));
		    }
		    MethodDescriptorNode methodNode = new MethodDescriptorNode();
		    containerTransaction.appendChild(methodNode);
		    methodNode.setDescriptor(methodDescriptor, ejbDescriptor);
		    containerTransaction.appendChild(util.getTextNode("trans-attribute",
								      transaction.getTransactionAttribute()));
		  }
		}

      }
    }
    // Having ejb-jar file for client is an optional element.
    if ( !"".equals(descriptor.getEjbClientJarUri())) {
		appendChild(util.getTextNode("ejb-client-jar",descriptor.getEjbClientJarUri()));
    }
  }

  /**
   * Writes the default bundle both to ejbBundle.xml and to standard output.
   */
  private static void write() throws Throwable {
    StringWriter stringWriter = new StringWriter();
    XmlDocument doc = EjbBundleNode.getDocument(DescriptorGenerator.getDefaultEjbBundleDescriptor());
    XMLUtils.writeDocumentToFile(doc, new File("ejbBundle.xml"));
    XMLUtils.writeDocument(doc, stringWriter);      
    System.out.println("*******************************");
    System.out.println(stringWriter.toString());
    System.out.println("*******************************");
  }

}
