/*
 * Converts the deployment-time settings of an Application to and from a
 * j2ee-ri-specific-information XML element: server name, role-to-principal and role-to-group
 * mappings, JNDI names for web and EJB references, resource principals, mail settings, and CMP SQL
 * for entity beans. To write, getDocument creates a document, attaches a new node to it and then
 * calls setDescriptor, which needs that owner document to build child elements through XMLUtils.
 * To read, readRuntimeDescriptorNodes parses a stream with a tag-to-class handler table, and
 * updateRuntimeInformation finds existing descriptors in an Application by name and sets their
 * values. The writer and the reader share the tag constants below, so the two sides always use the
 * same element names.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.Application;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbEntityDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.MailConfiguration;
import com.sun.enterprise.deployment.MethodDescriptor;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sun.enterprise.resource.ResourcePrincipal;
import com.sun.enterprise.security.PrincipalImpl;
import com.sun.enterprise.security.acl.Group;
import com.sun.enterprise.security.acl.Role;
import com.sun.enterprise.security.acl.RoleMapper;
import com.sun.enterprise.util.DescriptorGenerator;
import com.sun.xml.tree.ElementNode;
import com.sun.xml.tree.XmlDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.security.Principal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class RuntimeDescriptorNode extends ElementNode {
    
  public static String PUBLIC_DTD_ID = "-//Sun Microsystems Inc.//DTD J2EE Reference Implementation 1.0//EN";
    
  /**
   * Used as this node's element name by the constructor, and as the handler-table key that makes
   * the parser build a RuntimeDescriptorNode for this element.
   */
  public static String RUNTIME_TAG =  "j2ee-ri-specific-information";
    
  /**
   * Each tag name below is used both by setDescriptor to write and by updateRuntimeInformation to
   * read, so renaming one changes the file format, and documents written with the old name will no
   * longer be matched when read.
   */
  private static String ROLEMAPPING = "rolemapping";
  private static String ROLE_ENTRY = "role";
    
  private static String GROUPS  = "groups";
  private static String GROUP   = "group";
  private static String JNDI_NAME = "jndi-name";
    
  private static String EJBS = "enterprise-beans";
  private static String EJB = "ejb";
  private static String EJB_NAME = "ejb-name";
    
  private static String RESOURCE_PRINCIPAL_MAP = "resource-principal-mapping";
  private static String RESOURCE_PRINCIPAL = "resource-principal";
  private static String DEFAULT_RESOURCE_PRINCIPAL = "default-resource-principal";
  private static String PASSWORD = "password";
    
  private static String PRINCIPALS = "principals";
  private static String PRINCIPAL = "principal";
    
  /**
   * A child element holding text, reused as the name field of a principal, a default resource
   * principal and a mail configuration; role and group names are instead written as a literal
   * "name" attribute.
   */
  private static String NAME = "name";

  private static String APPLICATION_CLIENT = "app-client";

  private static String SERVER_NAME = "server-name";

    
  /**
   * Wraps the container-managed persistence settings, which are written only for entity beans; the
   * reader treats its presence as proof that the bean is an entity.
   */
  private static String CMP = "cmp";   
  private static String DATA_SOURCE_JNDI_NAME = "ds-jndi-name";
  private static String SQL_STATEMENT = "sql-statement";
  private static String SQL = "sql";
  private static String TABLE_CREATE = "table-create-sql";
  private static String TABLE_REMOVE = "table-remove-sql";
  private static String CREATE_TABLE_DEPLOY = "create-table-deploy";
  private static String DELETE_TABLE_UNDEPLOY = "delete-table-undeploy";
    
  // Mail configuration
  private static String MAIL_CONFIG = "mail-configuration";
  private static String MAIL_FROM = "mail-from";
  private static String MAIL_HOST = "mail-host";
    
  /**
   * Filled on the first call to readRuntimeDescriptorNodes and reused by later calls.
   */
  static Class runtimeDescriptorNodeClass;
    
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need not
   * declare it; in readRuntimeDescriptorNodes, the catch of Throwable still catches that error.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
    
  /**
   * Sets the element name, so a node built here is written out as RUNTIME_TAG.
   */
  public RuntimeDescriptorNode() {
    super.setTag(RUNTIME_TAG);
  }
    
  /**
   * The node is appended to the document before setDescriptor runs, because setDescriptor throws
   * IllegalArgumentException while getOwnerDocument() is null.
   */
  public static XmlDocument getDocument(Application application) {
    XmlDocument result = new XmlDocument();
    RuntimeDescriptorNode rt = new RuntimeDescriptorNode();
    result.appendChild(rt);
    // set sub nodes
    rt.setDescriptor(application);
    return result;
  }

  /**
   * Builds a resource-ref element holding the reference name and JNDI name. A
   * default-resource-principal element (name, password) and a mail-configuration element
   * (username, from, host) are added only when the descriptor has them. updateResourceReference
   * reads these same children back. Both the web and the EJB branches of setDescriptor use this
   * method.
   */
  static ElementNode getResourceReferenceNodeFor(ResourceReferenceDescriptor rr, XMLUtils xl) {
    ElementNode result = xl.getNode("resource-ref");
    result.appendChild(xl.getTextNode("res-ref-name", rr.getName()));
    result.appendChild(xl.getTextNode(JNDI_NAME, rr.getJndiName()));
    if (rr.getResourcePrincipal()!=null) {
      ElementNode principal = xl.getNode(RuntimeDescriptorNode.DEFAULT_RESOURCE_PRINCIPAL);
      result.appendChild(principal);
      principal.appendChild(xl.getTextNode(RuntimeDescriptorNode.NAME, rr.getResourcePrincipal().getName()));
      principal.appendChild(xl.getTextNode(RuntimeDescriptorNode.PASSWORD, rr.getResourcePrincipal().getPassword()));
    }
    
    if (rr.getMailConfiguration()!=null) {
      ElementNode mailElement = xl.getNode(RuntimeDescriptorNode.MAIL_CONFIG);
      result.appendChild(mailElement);
      mailElement.appendChild(xl.getTextNode(RuntimeDescriptorNode.NAME, rr.getMailConfiguration().getUsername()));
      mailElement.appendChild(xl.getTextNode(RuntimeDescriptorNode.MAIL_FROM, rr.getMailConfiguration().getMailFrom()));
      mailElement.appendChild(xl.getTextNode(RuntimeDescriptorNode.MAIL_HOST, rr.getMailConfiguration().getMailHost()));
    }
    
    return result;
  }
    
  /**
   * Round trip: writes the default application to rt.xml, then reads that file back into a fresh
   * default application; any Throwable is printed, not rethrown.
   */
  public static void main(String[] args) {
    try {
      write();
      read();
    } catch(Throwable t) {
      t.printStackTrace();
    }
  }
    
  /**
   * Reads rt.xml from the working directory, applies its first runtime node to a newly generated
   * default application, and prints the result.
   */
  private static void read() throws Throwable {
    RuntimeDescriptorNode rt = (RuntimeDescriptorNode) RuntimeDescriptorNode.readRuntimeDescriptorNodes(new FileInputStream(new File("rt.xml"))).elementAt(0);
    Application application = DescriptorGenerator.getDefaultApplication();
    rt.updateRuntimeInformation(application);
    System.out.println(application);
  }
    
  /**
   * Returns null when no runtime node was found. Because readRuntimeDescriptorNodes returns an
   * empty Vector on any failure, null also covers parse errors. When several nodes are found, only
   * the first is used.
   */
  public static RuntimeDescriptorNode read(InputStream is) {
    Vector r = RuntimeDescriptorNode.readRuntimeDescriptorNodes(is);
    RuntimeDescriptorNode result = null;
    if (r != null && !r.isEmpty()) {
      // there should only be one
      result = (RuntimeDescriptorNode) r.elementAt(0);
    }
    return result;       
  }

  /**
   * The handler table maps tag names to class names, so the parser builds RuntimeDescriptorNode
   * and MethodDescriptorNode objects instead of plain elements. updateRuntimeInformation depends
   * on this when it casts method elements to MethodDescriptorNode. Any failure is printed, and an
   * empty Vector is returned.
   */
  public static Vector readRuntimeDescriptorNodes(InputStream is) {
    try {
      Hashtable handlers = new Hashtable();
      handlers.put(RuntimeDescriptorNode.RUNTIME_TAG, "com.sun.enterprise.deployment.xml.RuntimeDescriptorNode");
      handlers.put(MethodDescriptorNode.METHOD_TAG, "com.sun.enterprise.deployment.xml.MethodDescriptorNode");
      Class c = (runtimeDescriptorNodeClass!=null) ?
        runtimeDescriptorNodeClass : (runtimeDescriptorNodeClass = loadClass("com.sun.enterprise.deployment.xml.RuntimeDescriptorNode"));
      return XMLUtils.getNodesByType(c, handlers, is);
    } catch(Throwable t) {
      t.printStackTrace();
    }
    return new Vector();
  }
    
  /**
   * Appends children in a fixed order: server-name, then rolemapping, then one web element per web
   * bundle, then enterprise-beans if the application has EJBs. For example, a role "admin"
   * assigned to user "u1" with no groups produces a role element with name="admin" that holds
   * principals/principal/name "u1" and has no groups element.
   */
  public void setDescriptor(Application app) {

    // XMLUtils creates every node from the owner document, so a detached node cannot be filled.
    if (getOwnerDocument()==null) 
      throw new IllegalArgumentException("Cannot set the descriptor unless this node has been added to a document");

    XMLUtils xl = new XMLUtils(getOwnerDocument());
    
    // other tags
    appendChild(xl.getTextNode(SERVER_NAME, app.getServerName()));
        
    // role mapping
    ElementNode rl = null;
    ElementNode groups = null;
        
    // The rolemapping element is written even when there is no RoleMapper or there are no roles,
    // so the reader's lookup of ROLEMAPPING finds it in any document this method writes.
    rl = xl.getNode(ROLEMAPPING);
    appendChild(rl);
        
    RoleMapper rm =  app.getRoleMapper();
    if (rm!=null) {   
      Enumeration roles = rm.getRoles();
      while (roles.hasMoreElements()) {
        Role role = (Role) roles.nextElement();
        ElementNode roleNode = xl.getNode(ROLE_ENTRY, "name", role.getName());
        rl.appendChild(roleNode);

        // users
        Enumeration users =  rm.getUsersAssignedTo(role);
        // The principals wrapper is added only when the role has at least one user, so a role
        // without users has no empty wrapper.
        if (users.hasMoreElements()) {
          ElementNode principals = xl.getNode(PRINCIPALS);
                    
          roleNode.appendChild(principals);
            
          while(users.hasMoreElements()) {
            Principal principal = (Principal) users.nextElement();
            ElementNode pg = xl.getNode(PRINCIPAL);
            principals.appendChild(pg);
            pg.appendChild(xl.getTextNode(NAME, principal.getName()));
          }
        }

        // groups
        Enumeration groupsl = rm.getGroupsAssignedTo(role);
        // As with principals, the groups element is created only when at least one group is
        // assigned; the variable is reassigned for each role that has groups.
        if (groupsl.hasMoreElements()) {
          groups = xl.getNode(GROUPS);
          roleNode.appendChild(groups);
                    
          while (groupsl.hasMoreElements()) {
            Group g = (Group) groupsl.nextElement();
            groups.appendChild(xl.getNode(GROUP, "name", g.getName()));
          }
        }
      }
    }
        
    // web application        
    for (Iterator itr = app.getWebBundleDescriptors().iterator(); itr.hasNext();) {
      // The display-name written here is the bundle's name, which updateRuntimeInformation later
      // passes to getWebBundleDescriptorByName to find the bundle again.
      WebBundleDescriptor wi = (WebBundleDescriptor) itr.next();
            
      ElementNode node = xl.getNode("web");
      appendChild(node);
      node.appendChild(xl.getTextNode("display-name", wi.getName()));
      node.appendChild(xl.getTextNode("context-root", wi.getContextRoot()));
        
      // resource references
      for (Iterator reFs = wi.getResourceReferenceDescriptors().iterator(); reFs.hasNext();) {
        ResourceReferenceDescriptor rr = (ResourceReferenceDescriptor) reFs.next();
        node.appendChild(getResourceReferenceNodeFor(rr,xl));
      }
            
      // ejb references
      for (Iterator refs  = wi.getEjbReferenceDescriptors().iterator(); refs.hasNext();) {
        EjbReferenceDescriptor dr = (EjbReferenceDescriptor) refs.next();
        ElementNode refNode = xl.getNode("ejb-ref");
        node.appendChild(refNode);
        refNode.appendChild(xl.getTextNode("ejb-ref-name",dr.getName()));
        refNode.appendChild(xl.getTextNode(JNDI_NAME,dr.getJndiName()));
      }
    }
        
    // enterprise-beans is left out when the count is zero; the reader checks for its absence
    // before reading it.
    if (app.getEjbComponentCount()>0) {
      // also do the enterprise beans
      ElementNode ebenode = xl.getNode(EJBS);
      appendChild(ebenode);
        
      for (Iterator itr = app.getEjbBundleDescriptors().iterator(); itr.hasNext();) {
        EjbBundleDescriptor bundle = (EjbBundleDescriptor) itr.next();
                
        // Beans from every EJB bundle go into one flat enterprise-beans list, and the reader finds
        // each bean through application-wide getEjbByName, so ejb-name is the only key linking the
        // two.
        for (Iterator i = bundle.getEjbs().iterator(); i.hasNext();) {
          EjbDescriptor ebe = (EjbDescriptor) i.next();
                    
          // ejb node
          ElementNode node = xl.getNode(EJB);
          ebenode.appendChild(node);
                    
          node.appendChild(xl.getTextNode(EJB_NAME,ebe.getName()));
          node.appendChild(xl.getTextNode(JNDI_NAME,ebe.getJndiName()));
                    
          // resource references
          for (Iterator reFs = ebe.getResourceReferenceDescriptors().iterator(); reFs.hasNext();) {
            ResourceReferenceDescriptor rr = (ResourceReferenceDescriptor) reFs.next();
            node.appendChild(getResourceReferenceNodeFor(rr,xl));
          }
                    
          // ejb references
          for (Iterator refs = ebe.getEjbReferenceDescriptors().iterator(); refs.hasNext();) {
            EjbReferenceDescriptor dr = (EjbReferenceDescriptor) refs.next();
            ElementNode refNode = xl.getNode("ejb-ref");
            node.appendChild(refNode);
            refNode.appendChild(xl.getTextNode("ejb-ref-name",dr.getName()));
            refNode.appendChild(xl.getTextNode(JNDI_NAME,dr.getJndiName()));
                        
          }
                    
          // Only entity beans get a cmp element; session beans contribute only names and
          // references.
          if (ebe instanceof EjbEntityDescriptor) {   
            EjbEntityDescriptor entity = (EjbEntityDescriptor) ebe;
                        
            ElementNode cNode = xl.getNode(CMP);
            node.appendChild(cNode);
                        
            // ds-jndi-name and the principal are written only when a data source reference exists,
            // and the reader rebuilds the reference only when ds-jndi-name is present.
            if (entity.getResourceReference() != null) {                
              cNode.appendChild(xl.getTextNode(DATA_SOURCE_JNDI_NAME, 
                                               entity.getResourceReference().getJndiName()));

              if (entity.getResourceReference().getResourcePrincipal() != null) {
                ResourcePrincipal rp = entity.getResourceReference().getResourcePrincipal();
                ElementNode principal = xl.getNode(DEFAULT_RESOURCE_PRINCIPAL);
                cNode.appendChild(principal);
                principal.appendChild(xl.getTextNode(NAME, rp.getName()));
                principal.appendChild(xl.getTextNode(PASSWORD, rp.getPassword()));
              }
            }
            
            // Each method that has SQL becomes an sql-statement element holding a method element
            // and the sql text. The method node is attached to the tree before setDescriptor fills
            // it, the same order getDocument uses for this node.
            for (Iterator methods = entity.getSqlStatementedMethods().iterator(); methods.hasNext();) {
              MethodDescriptor method = (MethodDescriptor) methods.next();
              ElementNode statement = xl.getNode(SQL_STATEMENT);
              cNode.appendChild(statement);
                            
              MethodDescriptorNode man = new MethodDescriptorNode();
              statement.appendChild(man);
              man.setDescriptor(method,entity);

              statement.appendChild(xl.getTextNode(SQL, entity.getSqlStatementFor(method)));
            }
            
            cNode.appendChild(xl.getTextNode(TABLE_CREATE,entity.getTableCreateSqlStatement()));
            cNode.appendChild(xl.getTextNode(TABLE_REMOVE,entity.getTableRemoveSqlStatement()));
            // Booleans are stored as "true" or "false"; the reader parses them with new
            // Boolean(String), which gives true only for "true" in any letter case.
            cNode.appendChild(xl.getTextNode(CREATE_TABLE_DEPLOY,  new Boolean(entity.getCreateTableOnDeployment()).toString()));
            cNode.appendChild(xl.getTextNode(DELETE_TABLE_UNDEPLOY,  new Boolean(entity.getDeleteTableOnUndeployment()).toString()));
                        
          }
        }
      }
    }
  }
    
  /**
   * Always overwrites the JNDI name. It replaces the resource principal or the mail configuration
   * only when the matching element is present, so settings missing from the file leave the
   * descriptor's current values in place.
   */
  static void updateResourceReference(ResourceReferenceDescriptor rr, ElementNode node) {

    rr.setJndiName(XMLUtils.getTextFor(node,JNDI_NAME));

    // default principal
    ElementNode principalNode = XMLUtils.getFirstNodeUnder(node, DEFAULT_RESOURCE_PRINCIPAL);
    if (principalNode!=null) {
      String name = XMLUtils.getTextFor(principalNode, NAME);
      String password = XMLUtils.getTextFor(principalNode, PASSWORD);
      rr.setResourcePrincipal(new ResourcePrincipal(name, password));                
    }
    
    // mail configuration
    ElementNode mailNode = XMLUtils.getFirstNodeUnder(node, MAIL_CONFIG);
    if (mailNode!=null) {
      rr.setMailConfiguration(new MailConfiguration(XMLUtils.getTextFor(mailNode, NAME), 
                                                    XMLUtils.getTextFor(mailNode, MAIL_FROM), 
                                                    XMLUtils.getTextFor(mailNode, MAIL_HOST)));
    }
  }
    
  /**
   * Reads sections in the same order setDescriptor writes them. Web bundles, EJBs and references
   * are found by name, so they must already exist in the application. An IllegalArgumentException
   * raised anywhere in the body is printed and rethrown as a ContentTransformationException that
   * carries this node's text; other exceptions pass through unchanged.
   */
  public void updateRuntimeInformation(Application application) throws ContentTransformationException {
    try {
      // server name
      application.setServerName(XMLUtils.getTextFor(this, SERVER_NAME));
      
      // role mappings
      RoleMapper rm = application.getRoleMapper();
      Enumeration roles = 
        XMLUtils.getNodesUnder(XMLUtils.getFirstNodeUnder(this, ROLEMAPPING),
                               ROLE_ENTRY);
      while(roles.hasMoreElements()) {
        ElementNode roleNode = (ElementNode) roles.nextElement();
        
        // The role name comes from the name attribute of the role element, and a new Role is built
        // from it each time.
        String name = XMLUtils.getValueOf(roleNode, ROLE_ENTRY, "name");
        Role role = new Role(name);
        
        Enumeration users = XMLUtils.getNodesUnder(roleNode, PRINCIPAL);

        while(users.hasMoreElements()) {
          String principalName = XMLUtils.getTextFor((ElementNode) users.nextElement(), NAME);
          // Users become PrincipalImpl objects and groups become Group objects; both are passed to
          // the same RoleMapper.assignRole call.
          rm.assignRole(new PrincipalImpl(principalName), role);
        }
        
        Enumeration groups = XMLUtils.getNodesUnder(roleNode, GROUP);
        while(groups.hasMoreElements()) {
          String groupName = XMLUtils.getValueOf((ElementNode) groups.nextElement(), GROUP, "name");
          Group group = new Group(groupName);
          rm.assignRole(group, role);
        }
      }
      
      
      // web applications
      Enumeration webApplications = XMLUtils.getNodesUnder(this, "web");
      while (webApplications.hasMoreElements()) {
        ElementNode webNode = (ElementNode) webApplications.nextElement();
        // Matches the web element to a bundle by the display-name that setDescriptor wrote from
        // the bundle name.
        WebBundleDescriptor webDescriptor = application.getWebBundleDescriptorByName(XMLUtils.getTextFor(webNode,
                                                                                                         "display-name"));
        // get the context root
        String ctxRoot = XMLUtils.getTextFor(webNode, "context-root");
        // The file's context root is used only when the descriptor's is the empty string. For
        // example, a descriptor with "" and a file with "/shop" ends up with "/shop", while a
        // descriptor that already has "/app" keeps "/app".
        if ("".equals(webDescriptor.getContextRoot()))
          webDescriptor.setContextRoot(ctxRoot);
                
        // resource references
        Enumeration resourceRefs = XMLUtils.getNodesUnder(webNode, "resource-ref");
        while(resourceRefs.hasMoreElements()) {
          ElementNode resourceRef = (ElementNode) resourceRefs.nextElement();
          updateResourceReference(webDescriptor.getResourceReferenceByName(XMLUtils.getTextFor(resourceRef, "res-ref-name")), resourceRef);
        }
                
                
        // ejb references
        Enumeration ejbRefs = XMLUtils.getNodesUnder(webNode, "ejb-ref");
        while (ejbRefs.hasMoreElements()) {
          ElementNode ejbRef = (ElementNode) ejbRefs.nextElement();
          EjbReferenceDescriptor ref = webDescriptor.getEjbReferenceByName(XMLUtils.getTextFor(ejbRef,
                                                                                               "ejb-ref-name"));
          // In web bundles, the EJB reference's JNDI name is overwritten even with empty text; the
          // EJB branch below skips empty values.
          ref.setJndiName(XMLUtils.getTextFor(ejbRef,JNDI_NAME));
        }
            
      }
      // ejbs
      ElementNode ejbsNode = XMLUtils.getFirstNodeUnder(this,EJBS);                  
      // enterprise-beans is optional, matching the writer, which omits it when there are no EJBs.
      if (ejbsNode!=null) {   
        Enumeration beans = XMLUtils.getNodesUnder(ejbsNode,EJB);            
        while(beans.hasMoreElements()) {
          ElementNode ejbNode = (ElementNode) beans.nextElement();                        
          EjbDescriptor ebean = application.getEjbByName(XMLUtils.getTextFor(ejbNode, EJB_NAME));
                    
          ebean.setJndiName(XMLUtils.getTextFor(ejbNode,JNDI_NAME));
                      
          // resource references
          Enumeration resourceRefs = XMLUtils.getNodesUnder(ejbNode, "resource-ref");
          while (resourceRefs.hasMoreElements()) {
            ElementNode resourceRef = (ElementNode) resourceRefs.nextElement();
            updateResourceReference(ebean.getResourceReferenceByName(XMLUtils.getTextFor(resourceRef, "res-ref-name")),resourceRef);
          }
                      
          // ejb references
          Enumeration ejbRefs = XMLUtils.getNodesUnder(ejbNode, "ejb-ref");
          while (ejbRefs.hasMoreElements()) {
            ElementNode ejbRef = (ElementNode) ejbRefs.nextElement();
            EjbReferenceDescriptor ref = ebean.getEjbReferenceByName(XMLUtils.getTextFor(ejbRef, 
                                                                                         "ejb-ref-name"));              
            // Empty jndi-name text leaves the reference's current JNDI name unchanged.
            if (!"".equals(XMLUtils.getTextFor(ejbRef,JNDI_NAME))) 
              ref.setJndiName(XMLUtils.getTextFor(ejbRef,JNDI_NAME));
          }
                      
          ElementNode cmp = XMLUtils.getFirstNodeUnder(ejbNode,CMP);                            
          if (cmp!=null) {
            // A cmp child is written only for entity beans, so its presence is taken to mean the
            // bean is an EjbEntityDescriptor.
            EjbEntityDescriptor entity = (EjbEntityDescriptor) ebean;
                          
            // The CMP data source reference is rebuilt whenever ds-jndi-name is present. The
            // principal is set only when default-resource-principal is present too, as the writer
            // writes it only for a reference that has one.
            if (XMLUtils.getFirstNodeUnder(cmp,DATA_SOURCE_JNDI_NAME)!=null) {
              ResourceReferenceDescriptor ref = new ResourceReferenceDescriptor();                            
              ref.setJndiName(XMLUtils.getTextFor(cmp,DATA_SOURCE_JNDI_NAME));                                                
              ElementNode principalNode = 
                XMLUtils.getFirstNodeUnder(cmp,DEFAULT_RESOURCE_PRINCIPAL);
              if (principalNode!=null)
                ref.setResourcePrincipal(new ResourcePrincipal(XMLUtils.getTextFor(principalNode,NAME),
                                                               XMLUtils.getTextFor(principalNode,PASSWORD)));
              entity.setResourceReference(ref);                            
            }
                          
                          
            // sql statements
            Enumeration statements = XMLUtils.getNodesUnder(cmp, SQL_STATEMENT);
            while (statements.hasMoreElements()) {
              ElementNode statement = (ElementNode) statements.nextElement();
              String sqlStatement = XMLUtils.getTextFor(statement, SQL);
                              
              // The cast works because the handler table maps METHOD_TAG to MethodDescriptorNode;
              // getDescriptor resolves the stored method against this entity before its SQL is
              // recorded.
              MethodDescriptorNode node = (MethodDescriptorNode) XMLUtils.getFirstNodeUnder(statement,MethodDescriptorNode.METHOD_TAG);
              MethodDescriptor md = node.getDescriptor(entity);
              entity.setSqlStatementFor(md, sqlStatement);
            }
                          
            entity.setTableCreateSqlStatement(XMLUtils.getTextFor(cmp,TABLE_CREATE));
            entity.setTableRemoveSqlStatement(XMLUtils.getTextFor(cmp,TABLE_REMOVE));
            // An element that is missing or holds text other than "true" (in any case) gives
            // false.
            entity.setCreateTableOnDeployment(new Boolean(XMLUtils.getTextFor(cmp,CREATE_TABLE_DEPLOY)).booleanValue());
            entity.setDeleteTableOnUndeployment(new Boolean(XMLUtils.getTextFor(cmp,DELETE_TABLE_UNDEPLOY)).booleanValue());                            
          }
        }
      }
    } catch(IllegalArgumentException iae) {
      iae.printStackTrace();
      throw new ContentTransformationException(iae.getMessage(), toString());
    }
  }
    
  /**
   * Prints the generated document and saves it to rt.xml, the file that read() loads next in main.
   */
  private static void write() throws Throwable { 
    XmlDocument doc = getDocument(DescriptorGenerator.getDefaultApplication());
    StringWriter sw  = new StringWriter();
    XMLUtils.writeDocument(doc, sw);
    System.out.println(sw);
    XMLUtils.writeDocumentToFile(doc, new File("rt.xml"));
  }
}
