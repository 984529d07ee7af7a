package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbEntityDescriptor;
import com.sun.enterprise.deployment.EjbSessionDescriptor;
import com.sun.enterprise.deployment.FieldDescriptor;
import com.sun.enterprise.deployment.RoleReference;
import com.sun.enterprise.util.DescriptorGenerator;
import com.sun.xml.tree.ElementNode;
import com.sun.xml.tree.XmlDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * This class defines a node that represents an Ejb deployment  
 * descriptor.  It accepts a com.sun.enterprise.deployment.EjbDescriptor
 * or its parsed form in the for this specified as
 * the XML file below
 * 
 * ***************************************************
 * <!DOCTYPE ejb-jar PUBLIC
 *     "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN"
 *     "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd">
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
public class EjbNode extends ElementNode {

  

  /**
   * Builds a bean descriptor from this node. An entity tag gives EjbEntityDescriptor; any other
   * tag gives EjbSessionDescriptor. ejb-refs are not read here, since EjbBundleNode resolves them
   * after all beans exist. IllegalArgumentException becomes ContentTransformationException with
   * this node's text.
   */
  public EjbDescriptor getDescriptor() 
	throws ContentTransformationException {
	try {
	  EjbDescriptor descriptor = null;
	  if (getTagName().equals("entity")) {
		// this could be a bmp or a cmp
		descriptor = new EjbEntityDescriptor();
	  } else {
		descriptor = new EjbSessionDescriptor();
		// session-type is read only for session beans.
		String type = XMLUtils.getTextFor(this, "session-type");
		((EjbSessionDescriptor) descriptor).setSessionTypeString(type);
	  }

	  // generalized info
	  DescriptorNodeUtils.setDescriptorAttributes(this, descriptor, DescriptorNodeUtils.EJB_STYLE);
	  // EjbBundleNode uses this name to find the bean for permissions, transactions and ejb-refs.
	  descriptor.setName(XMLUtils.getTextFor(this, "ejb-name"));
	  // Only a direct description child counts, so a description inside cmp-field or
	  // security-role-ref does not become the bean's description.
	  if (XMLUtils.hasImmediateElementChildFor(this,"description")) {
		descriptor.setDescription(XMLUtils.getTextFor(this, "description"));
	  }
	  descriptor.setHomeClassName(XMLUtils.getTextFor(this, "home"));
	  descriptor.setRemoteClassName(XMLUtils.getTextFor(this, "remote"));
	  descriptor.setEjbClassName(XMLUtils.getTextFor(this, "ejb-class"));

	  // Set the env-properties
	  DescriptorNodeUtils.setEnvironmentProperties(this, descriptor);

	  if (descriptor instanceof EjbEntityDescriptor) {
		EjbEntityDescriptor entityDescriptor = (EjbEntityDescriptor) descriptor;
		// information that is specific to the entity descriptor
		entityDescriptor.setPersistenceType(XMLUtils.getTextFor(this, "persistence-type"));
		// this may be actually missing, we are also punting on some
		// semantics here
		if (XMLUtils.hasNodesUnder(this, "prim-key-class")) {
		  entityDescriptor.setPrimaryKeyClassName(XMLUtils.getTextFor(this, 
												"prim-key-class"));
		}


		entityDescriptor.setReentrant(XMLUtils.getTextFor(this, "reentrant"));

		// Fields are kept in a HashSet, so the cmp-field order from the file is not preserved when
		// the bean is written back.
		Set persistentFields = new HashSet();
		Enumeration e = XMLUtils.getNodesUnder(this, "cmp-field");
		while (e.hasMoreElements()) {
		  ElementNode nextNode = (ElementNode) e.nextElement();
		  String description = "";
		  if (XMLUtils.hasNodesUnder(nextNode, "description")) {
		    description = XMLUtils.getTextFor(nextNode, "description");
		  }
		  FieldDescriptor descriptorNode = new FieldDescriptor(
						XMLUtils.getTextFor(nextNode, "field-name"),description);
		  persistentFields.add(descriptorNode);
		}
		entityDescriptor.setPersistentFields(persistentFields);

		// the key information can be missing for bad descriptors
		if (XMLUtils.hasNodesUnder(this, "primkey-field")) {
		  entityDescriptor.setPrimaryKeyField(
			new FieldDescriptor(XMLUtils.getTextFor(this, "primkey-field"), ""));
		}

	  } else {
		// this is a session bean, so we have to concern ourselves with
		// the transaction type
		((EjbSessionDescriptor) descriptor).setTransactionType(
												 XMLUtils.getTextFor(this, "transaction-type"));
	  }
	  // We now have to iterate over all of the security-role nodes
	  // and add these to the bean.
	  Enumeration e = XMLUtils.getNodesUnder(this, "security-role-ref");

	  // role-link is optional; without it the reference keeps its default value, and setDescriptor
	  // writes role-link only when that value is non-empty.
	  while (e.hasMoreElements()) {
		ElementNode nextNode = (ElementNode) e.nextElement();
		String name = XMLUtils.getTextFor(nextNode, "role-name");
		String description = "";
		if (XMLUtils.hasNodesUnder(nextNode, "description")) {
		  description = XMLUtils.getTextFor(nextNode, "description");
		}
		RoleReference mapping = new RoleReference(name, description);
		// here is where we take in the fact that there can be a 
		// a link on this tag
		if (XMLUtils.hasNodesUnder(nextNode, "role-link")) {
			mapping.setValue(XMLUtils.getTextFor(nextNode, "role-link"));
		}
		descriptor.addRoleReference(mapping);
	  }

	  // we now iterate over all the resource references
	  DescriptorNodeUtils.setResourceReferences(this, descriptor);

	  return descriptor;
	} catch (IllegalArgumentException iae) {
		throw new ContentTransformationException(iae.getMessage(), this.toString());
	}
  }

  /**
   * The two bean tags. EjbBundleNode uses them to find bean nodes, and readEjbNodes maps both to
   * this class. A new array is returned on each call.
   */
  public static String[] getTags() {
	return new String[] {"session", "entity"};
  }

  /**
   * Round trip: writes a default session bean to ejb.xml, then parses it back and prints the
   * descriptor. Failures are printed, not rethrown.
   */
  public static void main(String[] args) {
	try {
	  write();
	  read();
	} catch (Throwable t) {
	  t.printStackTrace();
	}
  }
  
  private static void read() throws Throwable {
	InputStream is = null;
	is = new FileInputStream(new File("ejb.xml"));
	// An empty result makes elementAt throw ArrayIndexOutOfBoundsException.
	EjbNode node = (EjbNode) readEjbNodes(is).elementAt(0);
	System.out.println(node.getDescriptor());
  }

  /**
   * Unlike readEjbBundleNodes, this prints any failure and returns an empty Vector, so a parse
   * error looks the same as a stream with no beans.
   */
  public static Vector readEjbNodes(InputStream inStream) {
	try {
	  Hashtable nodeDefinitions = new Hashtable();
	  nodeDefinitions.put("entity", "com.sun.enterprise.deployment.xml.EjbNode");
	  nodeDefinitions.put("session", "com.sun.enterprise.deployment.xml.EjbNode");
	  nodeDefinitions.put(MethodDescriptorNode.METHOD_TAG, "com.sun.enterprise.deployment.xml.MethodDescriptorNode");
	  return XMLUtils.getNodesByType(EjbNode.class, 
									 nodeDefinitions, inStream); 
	} catch (Throwable t) {
	  t.printStackTrace();
	  return new Vector();
	}
  }

  
  /**
   * setDescriptor takes a descriptor for a .ejb file and maps it to
   * ejb-jar xml representation.
   * @param descriptor is the descriptor to use in generating the
   *         tree contents
   */
  public void setDescriptor(EjbDescriptor descriptor) {
    // Ensure that this node is resident in a document, since we need
    // it to create additional nodes
    if (getOwnerDocument() == null) {
      throw new IllegalArgumentException("Cannot set the descriptor unless this node has been added to a document");
    }
    // Cache a util instance that can be used for creating nodes
    XMLUtils util = new XMLUtils(this.getOwnerDocument());

    // sort out whether this is an entity or session bean. 
    if (descriptor instanceof EjbEntityDescriptor) {
      // The tag follows the descriptor type, mirroring how getDescriptor chooses the descriptor
      // class from the tag.
      setTag("entity");

    } else {
      setTag("session");

    }

    // Set the top level attributes
    DescriptorNodeUtils.appendDescriptorAttributes(util, descriptor, this, DescriptorNodeUtils.EJB_STYLE);
    // Children follow DTD order: ejb-name, home, remote, ejb-class, then the type-specific
    // elements, env-entry, ejb-ref, security-role-ref and resource-ref.
    appendChild(util.getTextNode("ejb-name", descriptor.getName()));
    appendChild(util.getTextNode("home", descriptor.getHomeClassName()));
    appendChild(util.getTextNode("remote", descriptor.getRemoteClassName()));
    appendChild(util.getTextNode("ejb-class", descriptor.getEjbClassName()));

    // Deal with the class specific information
    if (descriptor instanceof EjbSessionDescriptor) {
      // session-type is written here and transaction-type in the else branch below, so both come
      // after ejb-class in that order.
      appendChild(util.getTextNode("session-type", ((EjbSessionDescriptor)
						    descriptor).getSessionTypeString()));
    }
    if (descriptor instanceof EjbEntityDescriptor) {
      EjbEntityDescriptor entityDescriptor = (EjbEntityDescriptor) descriptor;

      appendChild(util.getTextNode("persistence-type", 
								   entityDescriptor.getPersistenceType()));
      // An empty primary key class name writes no prim-key-class element.
      if (!entityDescriptor.getPrimaryKeyClassName().equals("")) {
		appendChild(util.getTextNode("prim-key-class", 
									 entityDescriptor.getPrimaryKeyClassName()));
      }

      appendChild(util.getTextNode("reentrant",
								   entityDescriptor.isReentrantAsString()));

      // Iterate over the fields and add cmp-fields
      Iterator cmpFields = entityDescriptor.getPersistentFields().iterator();
      while (cmpFields.hasNext()) {
	FieldDescriptor field = (FieldDescriptor) cmpFields.next();
	ElementNode fieldNode = util.getNode("cmp-field");
	appendChild(fieldNode);
		// An empty description is left out, and a present one goes before field-name.
		if (!field.getDescription().equals("")) {
			fieldNode.appendChild(util.getTextNode("description",
												   field.getDescription()));
		}
	fieldNode.appendChild(util.getTextNode("field-name", field.getName()));
      }

      // for good measure, add the primkey-field in as well, if specified
      if (null != entityDescriptor.getPrimaryKeyField()) {
	appendChild(util.getTextNode("primkey-field", 
				     entityDescriptor.getPrimaryKeyField().getName()));
      }

    } else {
      // add the transaction type in 
      appendChild(util.getTextNode("transaction-type", ((EjbSessionDescriptor)
							descriptor).getTransactionType()));
	}

    // Iterate across all of the environment properties, creating one 
    // env-entry for each one of these and set them.
	DescriptorNodeUtils.appendEnvironmentProperties(util, descriptor, this);

    // iterate across all of the EjbReferences, creating ejb-refs
    // for each one of the references.
	DescriptorNodeUtils.appendEjbReferences(util, descriptor, this);

    // iterate across all of the RoleReferences, creating one 
    // security-role-ref node per role
    for (Iterator roleNodes = descriptor.getRoleReferences().iterator();
	 roleNodes.hasNext();) {
      RoleReference reference = (RoleReference) roleNodes.next();
      ElementNode securityRoleRef = util.getNode("security-role-ref");
      appendChild(securityRoleRef);
	  // An empty description is left out, and a present one goes before role-name.
	  if (!"".equals(reference.getDescription())) {
		securityRoleRef.appendChild(util.getTextNode("description", reference.getDescription()));
	  }
      securityRoleRef.appendChild(util.getTextNode("role-name", reference.getName()));
	  // Written only for a non-empty value, matching getDescriptor, which sets the value only when
	  // role-link is present.
	  if (!"".equals(reference.getValue()))
	    securityRoleRef.appendChild(util.getTextNode("role-link", reference.getValue()));
    }

    // append the resource references
	DescriptorNodeUtils.appendResourceReferences(util, descriptor, this);
  }

  private static void write() throws Throwable {
    FileWriter fileWriter = new FileWriter("ejb.xml");
    StringWriter stringWriter = new StringWriter();
    XmlDocument doc = new XmlDocument();

    EjbSessionDescriptor descriptor   = (EjbSessionDescriptor) 
                                        DescriptorGenerator.getDefaultEjbSessionDescriptor();

    EjbNode postOffice = new EjbNode();
    // Attached to the document first, because setDescriptor needs an owner document.
    doc.appendChild(postOffice);
    postOffice.setDescriptor(descriptor);
    XMLUtils.writeDocument(doc, fileWriter);      
    XMLUtils.writeDocument(doc, stringWriter);      
    System.out.println("*******************************");
    System.out.println(stringWriter.toString());
    System.out.println("*******************************");
    fileWriter.close();
  }


}   // End of EjbNode class.
