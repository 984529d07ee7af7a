/*
 * Reads the EJB 1.1 deployment descriptor for one bean and turns it into properties on a
 * JComponent. It works in two modes chosen by the justread flag. readComponentProps runs in read
 * mode, where jCompsetProperty drops every value and the pass mainly adds the roles named in
 * method permissions to the shared roles table. setComponentProps runs in write mode and sets
 * component-level values directly. Method-level values are collected in _methodHash under each
 * method's IDL name and written as one combined property at the end. EJB references are resolved
 * later through setEjbReferences, which uses the static resolveEjbReference and findMatchingEjb to
 * search every reader's component, caching matches in a shared navigation table.
 */
package com.sybase.jaguar.importer;

import com.sun.enterprise.deployment.Descriptor;
import com.sun.enterprise.deployment.EjbBundleArchivist;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbEntityDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.EjbSessionDescriptor;
import com.sun.enterprise.deployment.EnvironmentProperty;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.RoleReference;
import com.sun.enterprise.security.acl.Role;
import com.sybase.CORBA.idl.Props;
import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JEntity;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.util.JException;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import org.apache.tomcat.deployment.WebDescriptor;

/**
 * This class currently imports EJB descriptor information into Jaguar
 */

public class JEJB11DescriptorReader
        implements JEJBProps, JagPropStrings {

    /**
     * Bean name given to the constructor; getBeanName returns it.
     */
    protected String name;

    /**
     * JComponent implementation for component.
     */
    protected JComponent _jComp;

    /**
     * Descriptor for JAR file containing this bean
     */
    protected EjbBundleDescriptor _bundledescriptor;

    /**
     * Descriptor for component.
     */
    protected EjbDescriptor _descriptor;

    /**
     * Roles defined by packager (used
     * to define additional roles found in
     * method permissions list)
     */
    protected Hashtable roles;
    protected Hashtable identities;
    /**
     * Both reference fields hold the reference being processed by their read loop; each pass
     * overwrites them, so afterwards they point at the last reference read.
     */
    protected ResourceReferenceDescriptor resRef;
    protected EjbReferenceDescriptor ejbRef;
    /**
     * Mode flag: true means values are only read, not set. It is reassigned on every
     * setComponentProps call and stays set afterwards, so setEjbReferences follows whichever mode
     * ran last.
     */
    boolean justread = true;

    /**
     * Used to support mapping Java methods to IDL
     * names.
     */
    protected JIDLMethodNames homemthdnames = null;
    /**
     * Remote-interface counterpart of homemthdnames. Both tables are rebuilt by
     * setAccessControlEntryProps and setControlDescriptorProps before setIDLMethodName reads them.
     */
    protected JIDLMethodNames mthdnames = null;

    /**
     * Classloader for jar (used to analyze
     * classes referenced in descriptors)
     */
    protected ClassLoader _classloader = null;

    /**
     * IDL name of the method currently being processed. setIDLMethodName sets it and
     * jCompsetProperty uses it as the _methodHash key, so a method-level value needs
     * setIDLMethodName to run first or it lands under the previous method's name.
     */
    protected String idlmthdname = null;

    /**
     * Storage for method-specific properties
     */
    protected Hashtable _methodHash = new Hashtable();
    /**
     * Receives the console warnings about unresolved EJB references and role mappings.
     */
    protected JStatusDialogInterface dialog;
    /**
     * Comma-separated package wildcards built by readEjbRefProperty. It stays empty until at least
     * one EJB reference is read.
     */
    protected String _pkgs =  "";
    /**
     * Role names already mapped to server roles. The constructor stores the caller's set as given,
     * so every reader sharing that set creates or warns about each role name only once.
     */
    protected Set rolesCreated ;

    /**
     * This constructor only initializes the field
     * variables
     */
    public JEJB11DescriptorReader(final String inName,
                                     final EjbBundleDescriptor bundledescriptor,
                                     final EjbDescriptor descriptor,
                                     final Hashtable uniqueroles,
                                     final Hashtable duplicateIdentities, 
                                     JStatusDialogInterface statusdialog, 
                                     Set uRoles) {
        // Only stores the arguments. In read mode the uniqueroles table is changed through the
        // roles field, so the caller sees the roles added by each reader.
        name = inName;
        _bundledescriptor = bundledescriptor;
        _descriptor = descriptor;
        roles = uniqueroles;
        identities = duplicateIdentities;
	dialog = statusdialog;
	rolesCreated = uRoles;
    }

    /**
     * Buffers one method-level property until flushMethodProperties writes it. Setting the same
     * propname twice for a method keeps only the last value.
     */
    private void addMethodProperty(final String methodname,
                                   final String propname,
                                   final String propval) {

        JIDebug.logmsgL2("addMethodprop : methodname " + methodname +
                " propname " + propname + " propval " + propval);
        // Creates the method's Properties on first use and then always puts an entry into it, so
        // no stored Properties is ever empty.
        if (_methodHash.get(methodname) == null) {
            _methodHash.put(methodname, new Properties());
        }

        ((Properties) _methodHash.get(methodname)).put(propname, propval);


    }

    /**
     * Scans every reader in beanreaders and returns the "bind.naming" property of the first
     * component whose EJB home and remote properties both match; returns "" if none does. A match
     * is cached in navigation under type+home+remote, e.g. "Session" + "a.Home" + "a.Remote" gives
     * the key "Sessiona.Homea.Remote". Hashtable enumeration order is unspecified, so if several
     * components match, which one wins is not fixed.
     */
    public static String findMatchingEjb(String type, 
					 String home,
					 String remote,
					 Hashtable beanreaders,
					 Hashtable navigation)
    {
	String bindName = "";
	Enumeration readers = beanreaders.elements();
	
	while (readers.hasMoreElements()) {
	    JEJB11DescriptorReader reader = ( JEJB11DescriptorReader) readers.nextElement();
	    JEntity comp = reader.getJComponent();

	    // Only home and remote are compared; type takes part in the cache key but not in the
	    // match.
	    if (comp.getProperty("com.sybase.jaguar.component.ejb.home").equals(home) &&
		comp.getProperty("com.sybase.jaguar.component.ejb.remote").equals(remote)) {
		bindName = comp.getProperty("com.sybase.jaguar.component.bind.naming");
		navigation.put(type + home + remote, reader);
		break;
	    }
	    
	}
	return bindName;
    }

    /**
     * Writes all buffered method properties as one string of the form "name(k=v,k2=v2),name2(k=v)"
     * into "com.sybase.jaguar.component.methods". It does nothing while no component is set. It
     * calls _jComp.setProperty directly rather than jCompsetProperty, so the write also happens in
     * read mode, where the buffer is empty and the value is "".
     */
    private void flushMethodProperties()
            throws JException {
        if (_jComp == null) {
            JIDebug.logmsgL3("flushMethodProps returning ");
            return;
        }
        String allmethodprops = "";
        Enumeration keys = _methodHash.keys();
        while (keys.hasMoreElements()) {
            String method = (String) keys.nextElement();


            Properties props = (Properties) _methodHash.get(method);
            String propstr = makeString(props);

            String methodprop = method + "(" + propstr + ")";
            allmethodprops = allmethodprops + methodprop + ",";
        }


        JIDebug.logmsgL3("allmethodprops " + allmethodprops);

        // Removes the trailing comma after the last method entry. The guard keeps substring from
        // running on an empty string when no method has properties.
        if (allmethodprops.length() > 0) {
            allmethodprops = allmethodprops.substring(0, allmethodprops.length() - 1);
        }

        JIDebug.logmsgL2("ALL METHOD PROPS " + allmethodprops);
        _jComp.setProperty("com.sybase.jaguar.component.methods", allmethodprops);

    }

    /**
     * Generates a vector of Access control
     * entries for the home and remote interface
     * methods that have permissioned roles.
     */
    private Vector getAccessControlEntries() {
        // Builds one AccessControlEntry for each public home or remote interface method that has a
        // non-null permissioned role set. Home entries are flagged true and come first, remote
        // entries are flagged false. If one interface fails to load, the failure is logged and
        // entries from the other interface are still returned.
        Vector accessEntries = new Vector();
        EjbBundleArchivist archivist =
                (EjbBundleArchivist) _bundledescriptor.getArchivist();

         // This check is on the whole bundle; if it reports no permissioned roles, the vector is
         // returned empty without loading any class.
         if (_bundledescriptor.hasPermissionedRoles()) {

            // home interface methods
            try {


                Method[] methods = null;
                String homeinterface = _descriptor.getHomeClassName();
                // Interfaces are loaded through the archivist's class loader, not _classloader.
                // getMethods returns public methods, inherited ones included.
                methods = archivist.getClassLoader().
                        loadClass(homeinterface).getMethods();

                // create access control arrays
                for (int counter = 0; counter < methods.length; counter++) {
                    Method c = methods[counter];
                    Set roles =
                            _descriptor.getPermissionedRolesForMethod(c);
                    if (roles != null) {
                        AccessControlEntry ace = new AccessControlEntry(c, roles.toArray(), true);
                        accessEntries.add(ace);
                    }
                }

            } catch (Throwable t) {
 
                JIDebug.logmsgL3("Exception during reading of home interface methods " +
                        "for component " + _jComp.getName() +
                        " Exception is " + t );

            }

            try {

                Method[] methods = null;
                String remoteinterface = _descriptor.getRemoteClassName();
                methods = archivist.getClassLoader().
                        loadClass(remoteinterface).getMethods();

                // create access control arrays
                for (int counter = 0; counter < methods.length; counter++) {
                    Method c = methods[counter];
                    Set roles =
                            _descriptor.getPermissionedRolesForMethod(c);
                    if (roles != null) {
                        AccessControlEntry ace = new AccessControlEntry(c, roles.toArray(), false);
                        accessEntries.add(ace);
                    }
                }


            } catch (Throwable t) {
                JIDebug.logmsgL3("Exception during reading " +
                        "of remote interface methods for component " + _jComp.getName() +
                        " Exception is " + t );
            }
         }

        return accessEntries;
    }

     /**
      * Returns the name passed to the constructor.
      */
     public String getBeanName() {
	 return name;
     }
    /**
     * Generates an vector of ControlDescriptor objects
     * containing descriptors for each method.
     * An ControlDescriptor containings transaction
     * attributes and run-as modes for a method
     */
    private Vector getControlDescriptors() {
        // Same layout as getAccessControlEntries: one ControlDescriptor for each home (flag true)
        // or remote (flag false) interface method that has a container transaction. It is empty
        // when the bundle has no container transactions or both interfaces fail to load.
        Vector controlDescriptors = new Vector();
        EjbBundleArchivist archivist =
                (EjbBundleArchivist) _bundledescriptor.getArchivist();

        if (_bundledescriptor.hasContainerTransactions()) {

            try {
                Method[] methods = null;
                String homeinterface = _descriptor.getHomeClassName();
                methods = archivist.getClassLoader().
                        loadClass(homeinterface).getMethods();

                for (int counter = 0; counter < methods.length; counter++) {
                    Method c = methods[counter];

                    JIDebug.logmsgL2("ControlDescriptor for method " + c.getName());
                    // Methods with no container transaction are skipped, so they get no
                    // method-level tx_type or runasmode.
                    if (_descriptor.getContainerTransactionFor(c) != null) {
                        ControlDescriptor cd =
                                new ControlDescriptor
                                        (c, _descriptor.getContainerTransactionFor(c), true);
                        controlDescriptors.add(cd);
                    }
                }

            } catch (Throwable t) {
                JIDebug.logmsgL3("Exception during reading " +
                        "of home interface methods for component " + _jComp.getName() +
                        " Exception is " + t);
            }

            try {

                Method[] methods = null;
                String remoteinterface = _descriptor.getRemoteClassName();
                methods = archivist.getClassLoader().
                        loadClass(remoteinterface).getMethods();

                for (int counter = 0; counter < methods.length; counter++) {
                    Method c = methods[counter];

                    JIDebug.logmsgL2("ControlDescriptor for method " + c.getName());
                    if (_descriptor.getContainerTransactionFor(c) != null) {
                        ControlDescriptor cd =
                                new ControlDescriptor
                                        (c, _descriptor.getContainerTransactionFor(c), false);
                        controlDescriptors.add(cd);
                    }
                }

            } catch (Throwable t) {
                JIDebug.logmsgL3("Exception during reading " +
                        "of home interface methods for component " + _jComp.getName() +
                        " Exception is " + t);
            }

        }

        return controlDescriptors;
    }
    
    /**
     * Returns a comma-separated string consisting of <package>.* for
     * the interface packages of each EJBRef.
     */ 
    public String getEjbLinkPkgs() {
	// Holds a value such as "a.b.*,c.d.*" only after setEjbReferences has read at least one
	// reference; before that it is "".
	return _pkgs;
    }

    public JComponent getJComponent() {
        return _jComp;
    }

    /**
     * Gets all exported methods for the home interface
     * <p/>
     * Used to build the IDL method names for the
     * home interface.
     */
    private Method[] getHomeInterfaceMethods() {
        // Starts as an empty array, so a load failure gives JIDLMethodNames zero methods instead
        // of null.
        Method[] methods = new Method[0];
        try {
            EjbBundleArchivist archivist =
                    (EjbBundleArchivist) _bundledescriptor.getArchivist();

            String homeinterface = _descriptor.getHomeClassName();
            methods = archivist.getClassLoader().
                    loadClass(homeinterface).getMethods();
        } catch (Throwable t) {
            JIDebug.logmsgL3("Exception: " + t);
        }
        return methods;
    }

    /**
     * Gets all exported methods for the remote interface
     * <p/>
     * Used to build the IDL method names for the
     * remote interface.
     */
    private Method[] getRemoteInterfaceMethods() {
        Method[] methods = new Method[0];
        try {
            EjbBundleArchivist archivist =
                    (EjbBundleArchivist) _bundledescriptor.getArchivist();

            String remoteinterface = _descriptor.getRemoteClassName();
            methods = archivist.getClassLoader().
                    loadClass(remoteinterface).getMethods();
        } catch (Throwable t) {
            JIDebug.logmsgL3("Exception: " + t);
        }
        return methods;
    }

    /**
     * Encapsulates hard component/method property logic used
     * in setComponentProps - sets the passed value on
     * the component or method (does nothing when only reading)
     */
    private void jCompsetProperty(Method mthd,
                                  String propname,
                                  String propval)
            throws JException {
        // In read mode every value is dropped. A null method sets a component-level property under
        // the full name. Otherwise the value is buffered under the current idlmthdname, after
        // maptoMethodProperty has shortened the name.
        if (justread)
            return;
        else if (mthd == null) {
            _jComp.setProperty(propname, propval);
        } else {
            propname = maptoMethodProperty(propname);
            addMethodProperty(idlmthdname, propname, propval);
        }
    }

    /**
     * Joins entries as "k1=v1,k2=v2" in Hashtable enumeration order. Its only caller passes maps
     * that addMethodProperty filled, which always hold at least one entry, so the final substring
     * always has a trailing comma to remove.
     */
    private String makeString(Properties prop) {
        String propstr = "";
        Enumeration keys = prop.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            String val = (String) prop.get(key);
            propstr = propstr + key + "=" + val + ",";
        }
        return propstr.substring(0, propstr.length() - 1);
    }

    /**
     * Maps component properties to
     * method properties.  This is only
     * used by the few properties that
     * are common to both components and
     * methods and the internal naming
     * convention they use differs.
     * <p/>
     * This routine is used by jCompsetProperty()
     */
    private String maptoMethodProperty(String propname) {
        // For example, "com.sybase.jaguar.component.tx_type" becomes "tx_type". A name not listed,
        // such as the runasmode property, passes through unchanged.
        if (propname.equals("com.sybase.jaguar.method.security-roles"))
            return "security-roles";

        if (propname.equals("com.sybase.jaguar.component.tx_type"))
            return "tx_type";

        return propname;
    }

    /**
     * Reads the properties from the JAR descriptor
     * without setting them as component properties,
     * collecting the roles used in method permissions.
     */
    public void readComponentProps()
            throws JException {
        // Read mode still runs the steps that call _jComp directly (role references, getFullName,
        // bean-managed tx_type, the methods flush), so a component must be set first.
        setComponentProps(true);
    }

    /**
     * Generates a vector from the
     * ejb references in the descriptor
     */
    private String readEjbRefProperty(Hashtable beanreaders, Hashtable navigation) {

        // Each EJB reference becomes a Properties map that is stored as both key and value in
        // prop, and Props.convertS turns the set into one string. The home and remote packages are
        // added to the package list along the way.
        Properties prop = new Properties();

        Vector refs = new Vector(_descriptor.getEjbReferenceDescriptors());

        Enumeration e = refs.elements();

	String pkgs = "";
        while (e.hasMoreElements()) {
	   
            ejbRef = (EjbReferenceDescriptor) (e.nextElement());
            Hashtable shash = new Properties();

	    String linkname = "";

            shash.put("ejb-ref-name", ejbRef.getName());
            shash.put("description", ejbRef.getDescription());
            shash.put("ejb-ref-type", ejbRef.getType());
          
            shash.put("home", ejbRef.getHomeClassName());
            shash.put("remote", ejbRef.getRemoteClassName());

	    String hc = ejbRef.getHomeClassName();
	    String rc = ejbRef.getRemoteClassName();
	    
	    // Takes the package by cutting at the last dot: "a.b.Home" gives "a.b". Both class names
	    // need to be package-qualified, because with no dot lastIndexOf returns -1 and substring
	    // throws. Repeated packages across references are appended again.
	    String hcpkg = hc.substring(0, hc.lastIndexOf("."));
	    String rcpkg = rc.substring(0, rc.lastIndexOf("."));
	    if (hcpkg.equals(rcpkg)) {
		pkgs = pkgs + hcpkg + ".*,";
	    } else {
		pkgs = pkgs + hcpkg +".*,";
		pkgs = pkgs + rcpkg + ".*,";
	    }

	    // getLinkName() may throw an exception if not set

	    try {
		// If getLinkName throws, linkname stays "" and is stored that way under "ejb-link".
		linkname = ejbRef.getLinkName();
	    } catch (IllegalArgumentException ex) {
		JIDebug.logmsgL3("Ejb-link not specified ");
	    } catch (RuntimeException ex) {
		JIDebug.logmsgL3("Ejb-link not specified ");
	    }
		

	    if (ejbRef.isLinked()) {
		JIDebug.logmsgL3("Is linked returned true\n");
	       	JIDebug.logmsgL3("Linked to " + linkname + "\n"); 

		// Linked references resolve first by the link name among the new beans, and then by type,
		// home and remote. If nothing resolves, a warning is shown and the raw link name is used
		// as the bind name.
		String bindName = resolveEjbReference(ejbRef.getLinkName(),
						      beanreaders,
 						      ejbRef.getType(),
						      ejbRef.getHomeClassName(),
						      ejbRef.getRemoteClassName(),
						      navigation);
		if (bindName.equals("")) {
		    dialog.addConsoleMsg("WARNING: Ejb-Reference for name = " +
					 ejbRef.getName() + " and  home = " +
					 ejbRef.getHomeClassName() + " and remote = " +
					 ejbRef.getRemoteClassName() + " could not be resolved ");
		    bindName = linkname;

		}
		shash.put("jaguar-link", bindName);
		JIDebug.logmsgL3("ejbref " + ejbRef.getName() + "Linked to " + linkname); 
		JIDebug.logmsgL3("ejbref " + ejbRef.getName() + " BindNaming to " + bindName); 
            } else {
		JIDebug.logmsgL3("Is linked returned false\n");
		// Unlinked references resolve only by type, home and remote, first through the navigation
		// cache. If nothing resolves, the fallback is linkname, which is usually "" here.
		String bindName = resolveEjbReference("",
						      beanreaders,
 						      ejbRef.getType(),
						      ejbRef.getHomeClassName(),
						      ejbRef.getRemoteClassName(),
						      navigation);
		if (bindName.equals("")) {
		    dialog.addConsoleMsg("WARNING: ejb-reference for " +
					 ejbRef.getName() + " and home = " +
					 ejbRef.getHomeClassName() + " and remote = " +
					 ejbRef.getRemoteClassName() + " could not be resolved");
		    bindName = linkname;

		}
		shash.put("jaguar-link", bindName);
	    }
	    shash.put("ejb-link", linkname);
	    // The map serves as its own key, so two references with equal entries collapse into one.
	    prop.put(shash, shash);
        }
	
	// Removes the trailing comma. With no references _pkgs keeps its previous value.
	if (pkgs.length() > 0) {
	    _pkgs = pkgs.substring(0, pkgs.length() - 1);
	    JIDebug.logmsgL3("EJB link pkgs " + _pkgs);
	}

        return Props.convertS(prop);
    }

    /**
     * Generates a vector from the
     * resource references in the descriptor
     */
    private String readResourceRefProperty() {
        // Serialises each resource reference as res-ref-name, res-type, res-auth and jndi-name, in
        // the same self-keyed format as the EJB references.
        Properties prop = new Properties();

        Vector refs = new Vector(_descriptor.getResourceReferenceDescriptors());

        Enumeration e = refs.elements();

        while (e.hasMoreElements()) {
            resRef = (ResourceReferenceDescriptor) (e.nextElement());

            Hashtable shash = new Properties();

	    shash.put("res-ref-name", resRef.getName());
	            
            shash.put("res-type", resRef.getType());

            shash.put("res-auth", resRef.getAuthorization());
            shash.put("jndi-name", resRef.getJndiName());
	    boolean isDS = resRef.getType().endsWith("DataSource");
	    boolean isMail = resRef.isMailResource();
	    
	    prop.put(shash, shash);
	    
        }
        return Props.convertS(prop);
    }

    /**
     * Generates a vector from the
     * security role refs in the descriptor
     */
    private String readSecurityRoleReferenceProperty() {
        // Besides serialising name, description and linked role, this makes sure a server role
        // named after each linked role exists, and writes a per-reference component property. Both
        // of these call _jComp directly, so they happen in read mode too. Every role reference
        // needs a non-null security role link.
        Properties prop = new Properties();

	Set roleRefs = _descriptor.getRoleReferences();
	
	Iterator iter = roleRefs.iterator();
	while (iter.hasNext()) {
	    RoleReference ref = ( RoleReference) iter.next();

	    Hashtable shash = new Properties();
	    
	    String name = ref.getRolename();
	    String desc = ref.getDescription();
	    WebDescriptor role = ref.getSecurityRoleLink();
	    String rname = role.getName();
	    String rdesc = role.getDescription();
	    shash.put("name", name);
	    shash.put("description", desc);
	    shash.put("link", rname);
	    prop.put(shash, shash);

	    // The shared set stops a role from being checked, created or announced twice, across beans
	    // and across the read and write passes.
	    if (!(rolesCreated.contains(rname))) {

		if ( _jComp.checkRoleExists(rname)) {
		    rolesCreated.add(rname);	    
		    dialog.addConsoleMsg( "WARNING: " +
					  "Security Role '" + rname + "'" + " mapped to already existing Jaguar Role by the same name. You can change the mapping if desired using Jaguar Manager");
		    
		} else {
		    // Failures from addRole are only logged and the name is not added to rolesCreated, so
		    // a later reference to the same role tries again.
		    try {

			_jComp.addRole(rname, rdesc);
			rolesCreated.add(rname);	    
			dialog.addConsoleMsg("WARNING: " +
					      "Security Role '" + rname + "'" + " mapped to a new Jaguar Role by the same name. You can change the mapping if desired using Jaguar Manager");
		    } catch (JException re) {
			JIDebug.logmsgL3("Jcomp.addRole threw JException");
		    } catch (DuplicateElementException po) {
			JIDebug.logmsgL3("Jcomp.addRole threw Duplicate Element Exception");
		    }
		}
	    
	    }
	    
	    // For example, a reference named "admin" linked to role "Manager" sets
	    // "com.sybase.jaguar.component.security-role-ref.admin" to "Manager".
	    String jagkey = "com.sybase.jaguar.component.security-role-ref." + name; 
	    _jComp.setProperty(jagkey, rname);


	}
	return Props.convertS(prop);
    }

    /**
     * Returns the "bind.naming" property of the bean a reference points to, or "" if none is
     * found. With a link name, an entry in newbeans under that name is used directly; otherwise it
     * falls back to the scan. Without a link name, the navigation cache under type+home+remote is
     * checked first. Only findMatchingEjb fills that cache.
     */
    public static String resolveEjbReference(String linkname,
					     Hashtable newbeans, 
					     String type,
					     String home,
					     String remote,
					     Hashtable navigation) {
 
	String bindName = "";
	if (!linkname.equals("")) {
	    if (newbeans.get(linkname) != null) {
		bindName = ((JEJB11DescriptorReader) newbeans.get(linkname)).getJComponent().getProperty("com.sybase.jaguar.component.bind.naming");
	    } else 
		bindName = findMatchingEjb (type, home, remote, newbeans, navigation);
	} else {
	    if (navigation.get(type + home + remote) != null) {
		bindName = ((JEJB11DescriptorReader) navigation.get(type + home + remote)).getJComponent().getProperty("com.sybase.jaguar.component.bind.naming");
	    } else
		bindName = findMatchingEjb (type, home, remote, newbeans, navigation);
	}

	return bindName;

    }

    /**
     * Retrieves the access control entries
     * from the descriptors and sets them
     * on their respective methods
     */
    private void setAccessControlEntryProps()
            throws JException {

        // The name tables are rebuilt here because setIDLMethodName reads them for every entry
        // processed below.
        Method[] homemethods = getHomeInterfaceMethods();
        homemthdnames = new JIDLMethodNames(homemethods);

        Method[] remotemethods = getRemoteInterfaceMethods();
        mthdnames = new JIDLMethodNames(remotemethods);

        Vector accessEntries = getAccessControlEntries();

        Object methodPermissions[] = accessEntries.toArray();

        for (int i = 0;
             (methodPermissions != null && i < methodPermissions.length);
             i++) {
            if (methodPermissions[i] != null) {
                setAccessControlEntryProps
                        ((AccessControlEntry) methodPermissions[i]);
            }
        }
    }

    /**
     * Sets the method permissions for an
     * individual access control entry
     */
    private void setAccessControlEntryProps(AccessControlEntry ace)
            throws JException {

        // A method from an entry sets idlmthdname, so the role list below is buffered under that
        // method's IDL name.
        Method mthd = ace.getMethod();
        if (mthd != null)
            setIDLMethodName(mthd, ace.isHomeInterfaceMethod());

        Role[] roles = ace.getAllowedRoles();
        String permissionedRoleNames = "";
        // With a null role array, no property is written for this method.
        if (roles == null) {
            return;
        }
        for (int j = 0; j < roles.length; j++) {
            permissionedRoleNames = permissionedRoleNames + roles[j].getName() + ",";
            if (justread){
                // Read mode only: each role name not yet in the shared table is added once, keyed
                // and valued by its name.
                if(this.roles.get(roles[j].getName()) == null){
                    JIDebug.logmsgL1("Adding role " + roles[j].getName());
                    this.roles.put(roles[j].getName(), roles[j].getName());
                }
            }
        }

        // Removes the trailing comma: roles "admin" and "user" give "admin,user". An empty string
        // is left as it is.
        if (permissionedRoleNames != null && permissionedRoleNames.length() > 1)
            permissionedRoleNames =
                    permissionedRoleNames.substring
                            (0, permissionedRoleNames.length() - 1);


        jCompsetProperty(mthd,
                "com.sybase.jaguar.method.security-roles",
                permissionedRoleNames);
    }

    /**
     * Sets the class loader used to load
     * the bean class
     */
    public void setClassLoader(ClassLoader c) {
        // Used only to load the bean class of a stateful session bean and check its interfaces. It
        // must be set before setComponentProps runs for such a bean.
        _classloader = c;
    }

    /**
     * Sets all properties for the component
     */
    public void setComponentProps()
            throws JException {
        setComponentProps(false);
    }

    /**
     * Sets all properties from the JAR file
     * on the specified component
     */
    public void setComponentProps(JComponent comp)
            throws JException {
        // Sets the component before the write pass, since several steps below call _jComp
        // directly.
        _jComp = comp;
        setComponentProps(false);
    }

    /**
     * Sets the component properties from
     * the JAR descriptors on the created
     * components
     *
     * @param inJustread if true then we only
     *                 want to read the
     *                 properties from
     *                 the descriptor and not
     *                 set them to jaguar
     */
    private void setComponentProps(boolean inJustread)
            throws JException {
        // The steps run in order: fixed component properties, bean-kind properties, interface and
        // naming properties, method permissions, transactions, the flush of method properties, and
        // environment entries. The permission and transaction steps must come before the flush,
        // because the flush writes whatever they buffered.
        justread = inJustread;

        // Set properties
        jCompsetProperty(null, "com.sybase.jaguar.component.type", "ejb");
        // The reader runs in both modes, because its result is built before jCompsetProperty
        // checks the mode.
        jCompsetProperty(null, "com.sybase.jaguar.component.resource-ref", readResourceRefProperty());
	jCompsetProperty(null, "com.sybase.jaguar.component.security-role-refs", readSecurityRoleReferenceProperty());

        // Any descriptor that is not an entity is cast to a session descriptor.
        if (_descriptor instanceof EjbEntityDescriptor) {
            EjbEntityDescriptor entity =
                    (EjbEntityDescriptor) _descriptor;

            jCompsetProperty(null, "com.sybase.jaguar.component.pooling", "true");
            // Container-managed entities also get automatic persistence settings, and a key field
            // when the primary-key field has a non-empty name.
            if (entity.getPersistenceType().
                    equals(EjbEntityDescriptor.CONTAINER_PERSISTENCE)) {
                Descriptor pkeyfielddescriptor =
                        entity.getPrimaryKeyField();
                jCompsetProperty(null, "com.sybase.jaguar.component.control", "JaguarEJB::EntityBean");
                jCompsetProperty(null, "com.sybase.jaguar.component.ps", "automatic");
                jCompsetProperty(null, "com.sybase.jaguar.component.state.gs", "default");

                if ((pkeyfielddescriptor != null) &&
                        (pkeyfielddescriptor.getName() != null) &&
                        (pkeyfielddescriptor.getName().length() != 0)) {
                    jCompsetProperty(null, "com.sybase.jaguar.component.key.field", pkeyfielddescriptor.getName());
                }
            } else {
                jCompsetProperty(null, "com.sybase.jaguar.component.control", "JaguarEJB::EntityBean");
            }
            jCompsetProperty(null, "com.sybase.jaguar.component.ejb.key", entity.getPrimaryKeyClassName());
            if (entity.isReentrant()) {
                jCompsetProperty(null, "com.sybase.jaguar.component.reentrant", "true");
            } else {
                jCompsetProperty(null, "com.sybase.jaguar.component.reentrant", "false");
            }
            jCompsetProperty(null, "com.sybase.jaguar.component.tx_control", "true");

        } else {
            //session bean
            EjbSessionDescriptor session =
                    (EjbSessionDescriptor) _descriptor;

            // Stateful beans are not pooled. The bean class is checked for SessionSynchronization
            // and the result is logged.
            if (!session.isStateless()) {

                jCompsetProperty(null, "com.sybase.jaguar.component.pooling", "false");

                boolean statefulimplietf = false;

                Class beanclass = null;
                String beanclassname = _descriptor.getEjbClassName();

                try {
                    // A class that fails to load is logged and treated as having no interfaces.
                    beanclass = _classloader.loadClass(beanclassname);
                } catch (ClassNotFoundException ex) {
                    JIDebug.logmsgL3("Could not load bean class " + beanclassname +
                            " Exception is " + ex);
                }
                Class interfacelist[] = (beanclass != null) ?
                        beanclass.getInterfaces() : new Class[0];

                // getInterfaces lists only the interfaces declared directly on the bean class, not
                // those of its superclasses.
                for (int i = 0; i < interfacelist.length; i++) {
                    if (interfacelist[i].getName().
                            equals("javax.ejb.SessionSynchronization"))
                    	statefulimplietf = true;
                }

                if (statefulimplietf) {
                    JIDebug.logmsgL3("Bean Class " + beanclassname +
                            " supports SessionSynchronization");
                    jCompsetProperty(null, "com.sybase.jaguar.component.control", "JaguarEJB::StatefulSessionBean");
                } else {
                    JIDebug.logmsgL3("Bean Class " + beanclassname +
                            " does not support SessionSynchronization");
                    jCompsetProperty(null, "com.sybase.jaguar.component.control", "JaguarEJB::StatefulSessionBean");
                }
            } else {
                jCompsetProperty(null, "com.sybase.jaguar.component.control", "JaguarEJB::StatelessSessionBean");
                jCompsetProperty(null, "com.sybase.jaguar.component.stateless", "true");

                jCompsetProperty(null, "com.sybase.jaguar.component.pooling", "true");
            }
            // The session timeout is stored as a decimal string, e.g. 600 becomes "600".
            jCompsetProperty(null, "com.sybase.jaguar.component.timeout",
                    Integer.toString(session.getTimeout()));

            jCompsetProperty(null, "com.sybase.jaguar.component.tx_control", "false");
        }

        String homeinterface = _descriptor.getHomeClassName();
        jCompsetProperty(null, "com.sybase.jaguar.component.ejb.home", _descriptor.getHomeClassName());
        // getFullName is evaluated before jCompsetProperty checks the mode, so _jComp must be
        // non-null even during readComponentProps.
        jCompsetProperty(null, "com.sybase.jaguar.component.bind.naming", _jComp.getFullName());

        jCompsetProperty(null, "com.sybase.jaguar.component.description", _descriptor.getDescription());
        String remoteinterface = _descriptor.getRemoteClassName();
        jCompsetProperty(null, "com.sybase.jaguar.component.ejb.remote", _descriptor.getRemoteClassName());

        jCompsetProperty(null, "com.sybase.jaguar.component.java.class", _descriptor.getEjbClassName());

        // Method permissions are buffered in _methodHash first; transaction settings for the same
        // methods are added next to them, keyed by the same IDL names.
        setAccessControlEntryProps();

        // Bean-managed transactions set a single component-level tx_type directly, in either mode,
        // and skip the per-method control descriptors.
        if (_descriptor.getTransactionType().
                equals(EjbDescriptor.BEAN_TRANSACTION_TYPE)) {
            _jComp.setProperty("com.sybase.jaguar.component.tx_type", "bean_managed");
        } else
            setControlDescriptorProps();

        // Flush all method properties
        flushMethodProperties();

	// Environment entries are serialised after the methods property has been written.
	setEnvironmentProperties(_descriptor);

    }

    /**
     * Sets the run-as mode and transaction type
     * properties for all control descriptors.
     */
    private void setControlDescriptorProps() throws JException {

        // The name tables are rebuilt again so that IDL names match the interfaces even when
        // permissions were not processed.
        Method[] homemethods = getHomeInterfaceMethods();
        homemthdnames = new JIDLMethodNames(homemethods);

        Method[] remotemethods = getRemoteInterfaceMethods();
        mthdnames = new JIDLMethodNames(remotemethods);


        Vector controls = getControlDescriptors();

        Object descriptors[] = controls.toArray();

        for (int i = 0; i < descriptors.length; i++) {
            if (descriptors[i] != null) {
                setControlDescriptorProps
                        ((ControlDescriptor) descriptors[i]);
            }
        }
    }

    /**
     * Sets the run-as mode and transaction type
     * properties for a single control descriptor.
     */
    private void setControlDescriptorProps(ControlDescriptor cd)
            throws JException {

        // Sets idlmthdname, so the run-as and tx_type values below are buffered under this method.
        Method mthd = cd.getMethod();

        if (mthd != null)
            setIDLMethodName(mthd, cd.isHomeInterfaceMethod());

        //
        // set run-as modes
        //
        int runasmode = cd.getRunAsMode();
        // Codes 1, 2 and 3 map to "client", "system" and "specified". Any other code sets no
        // run-as property.
        switch (runasmode) {
            case 1:
                jCompsetProperty(mthd,
                        "com.sybase.jaguar.component.runasmode",
                        "client");
                break;

            case 2:
                jCompsetProperty(mthd,
                        "com.sybase.jaguar.component.runasmode",
                        "system");
                break;

            case 3:
                jCompsetProperty(mthd,
                        "com.sybase.jaguar.component.runasmode",
                        "specified");
                break;
        }

        //
        // set tx types
        //
        int txtype = cd.getTransactionAttribute();
        // Codes 1 to 6 each map to one tx_type value. Any other code sets nothing. At method level
        // the name is shortened to "tx_type" by maptoMethodProperty.
        switch (txtype) {
            case 3:
                jCompsetProperty(mthd,
                        "com.sybase.jaguar.component.tx_type",
                        "not_supported");
                break;

            case 4:
                jCompsetProperty(mthd,
                        "com.sybase.jaguar.component.tx_type",
                        "requires");
                break;

            case 6:
                jCompsetProperty(mthd,
                        "com.sybase.jaguar.component.tx_type",
                        "supports");
                break;

            case 5:
                jCompsetProperty(mthd,
                        "com.sybase.jaguar.component.tx_type",
                        "requires_new");
                break;

            case 1:
                jCompsetProperty(mthd,
                        "com.sybase.jaguar.component.tx_type",
                        "mandatory");
                break;

            case 2:
                jCompsetProperty(mthd,
                        "com.sybase.jaguar.component.tx_type",
                        "never");
                break;

        }

    }

    /**
     * Resolution reads other readers' bind naming properties, so this needs to run after every
     * reader's component has been set up. It honours the current justread mode, but the reading
     * itself still fills _pkgs and the navigation cache.
     */
    public void setEjbReferences(Hashtable beanreaders, Hashtable navigation) throws JException {
	jCompsetProperty(null, "com.sybase.jaguar.component.ejb-ref", readEjbRefProperty(beanreaders, navigation));
    }

    /**
     * Serialises each environment entry's name, description, type and value in the same self-keyed
     * format and sets it as one component property.
     */
    private void setEnvironmentProperties(EjbDescriptor ed) throws JException {
    
	Set env = ed.getEnvironmentProperties();
	Object envarray[]  = env.toArray();
	
	if (envarray == null)
	    return;

	Properties prop = new Properties();
	for (int i = 0; i < envarray.length; i++) {
	    EnvironmentProperty ep = ( EnvironmentProperty) envarray[i];
	    Hashtable envprop = new Properties();
	    envprop.put("env-entry-name", ep.getName());
	    envprop.put("description",ep.getDescription());
	    envprop.put("env-entry-type", ep.getType());
	    envprop.put("env-entry-value", ep.getValue());
	    prop.put(envprop, envprop);	    
	}
	JIDebug.logmsgL2("Env Property " +	 Props.convertS(prop));
	jCompsetProperty(null, "com.sybase.jaguar.component.env-entry", Props.convertS(prop));
	
    }

    /**
     * Sets the IDL method name.  This is used to
     * support getting mangled names for polymorphic
     * methods (please see the description in
     * JIDLMethodNames)
     */
    private void setIDLMethodName(Method mthd, boolean ishome) {

        // Home methods get an "ejb" prefix and a capitalised first letter, so an IDL name "create"
        // becomes "ejbCreate". Remote methods keep the IDL name from the table. An empty IDL name
        // would make substring throw.
        if (ishome) {
            String name = homemthdnames.getIDLMethodName(mthd);
            idlmthdname =
                    "ejb" +
                            name.substring(0, 1).toUpperCase() +
                            name.substring(1);
        } else {
            idlmthdname = mthdnames.getIDLMethodName(mthd);
        }

        JIDebug.logmsgL3("IDLMethodName " + idlmthdname);

    }

    /**
     * This routine sets the JComponent that will be
     * used to query and set properties.
     */
    public void setJComponent(JComponent jcomp) {
        _jComp = jcomp;
    }

    /**
     * This appends the passed classname onto the JComponent
     * java classes property
     */
    public void setJavaClassesProperty(String name)
            throws JException {

        // Appends to the existing list: "" plus "a.B" gives "a.B", and "a.B" plus "c.D" gives
        // "a.B,c.D". It does not check for duplicates and writes directly, whatever the mode.
        String javaclss = "", newval = "";
        if ((javaclss = _jComp.getProperty("com.sybase.jaguar.component.java.classes")).
                equals("")) {
            newval = name;
        } else {
            newval = javaclss + "," + name;
        }

        _jComp.setProperty("com.sybase.jaguar.component.java.classes", newval);

    }

}
