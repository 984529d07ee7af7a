package com.sun.enterprise.deployment;

import com.sun.enterprise.security.acl.Role;
import com.sun.enterprise.security.acl.RoleMapper;
import com.sun.enterprise.util.LocalStringManagerImpl;
import com.sun.enterprise.util.NotificationEvent;
import com.sun.enterprise.util.NotificationListener;

import java.io.File;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Groups the ejb, web and application client bundles of one application. It listens to each
 * bundle, and isDirty records bundle-level changes since the last open or save.
 */
public class Application
    extends Descriptor 
implements NotificationListener 
{
    /**
     * Transient, so after deserialization this is null until setApplicationArchivist is called.
     */
    private transient ApplicationArchivist applicationArchivist;
    private Set ejbBundleDescriptors = new HashSet();
    private Set webBundleDescriptors = new HashSet();
    private Set applicationClientDescriptors = new HashSet();
    private boolean isDirty;
    private RoleMapper roleMapper;
    private String serverName;
    private Set roles = new HashSet();
    static Class applicationClass;
    private static LocalStringManagerImpl localStrings =
	new LocalStringManagerImpl(applicationClass != null ?
				   applicationClass : 
				   (applicationClass = classForName("com.sun.enterprise.deployment.Application")));


    public Application(String applicationCompositeName, File registryLocationDir) {
	super(applicationCompositeName, localStrings.getLocalString("enterprise.deployment.application.description","Application description"));
	this.applicationArchivist = new ApplicationArchivist(registryLocationDir, this);
    }

    /**
     * Each bundle of anApplication is re-parented to this application and starts notifying it.
     * Every addition marks this application dirty.
     */
    public void addApplication(Application anApplication) {

	Set ejbBundles = anApplication.getEjbBundleDescriptors();
	Iterator itr = ejbBundles.iterator();
	while(itr.hasNext())
	    addEjbBundleDescriptor((EjbBundleDescriptor)itr.next());
	
	Set webBundles = anApplication.getWebBundleDescriptors();
	Iterator web = webBundles.iterator();
	while(web.hasNext())
	    addWebBundleDescriptor((WebBundleDescriptor)web.next());

	Set appClients = anApplication.getApplicationClientDescriptors();
	Iterator clients = appClients.iterator();
	while(clients.hasNext())
	    addApplicationClientDescriptor((ApplicationClientDescriptor)clients.next());
	
    }

    /**
     * The bundle is added, listened to, re-parented, and then the application is marked dirty.
     */
    public void addApplicationClientDescriptor(ApplicationClientDescriptor bundleDescriptor) {
	getApplicationClientDescriptors().add(bundleDescriptor);
	bundleDescriptor.addNotificationListener(this);
	bundleDescriptor.setApplication(this);
	changed(true);
    }

    public void addEjbBundleDescriptor(EjbBundleDescriptor bundleDescriptor) {
	getEjbBundleDescriptors().add(bundleDescriptor);
	bundleDescriptor.addNotificationListener(this);
	bundleDescriptor.setApplication(this);
	changed(true);
    }

    public void addEjbJarFile(File ejbJarFile, Set ejbDescriptors) 
	throws Exception
    {
        applicationArchivist.addEjbJar(ejbJarFile, ejbDescriptors);
        changed(true);
    }

    /**
     * Add a security role to this application.
     */
    public void addRole(Role newRole) {
	// Uses changed(), so role changes notify listeners without setting isDirty.
	getRoles().add(newRole);
	changed();
    }

    public void addWebBundleDescriptor(WebBundleDescriptor bundleDescriptor) {
	bundleDescriptor.addNotificationListener(this);
	bundleDescriptor.setApplication(this);
        getWebBundleDescriptors().add(bundleDescriptor);
        changed(true);
    }

    public void addWebJarFile(File webJarFile)
	throws Exception
    {
        applicationArchivist.addWebJar(webJarFile);
        changed(true);
    }

    /**
     * Listeners are copied under the lock and called outside it, so a listener may add or remove
     * listeners while being notified. The local name shadows the field.
     */
    public void changed() {
	NotificationEvent nc = new NotificationEvent(this, Descriptor.DESCRIPTOR_CHANGED, this);
	Vector v = null;
	synchronized(listeners) {
	    v = (Vector) listeners.clone();	
	}
	Enumeration listeners = v.elements();
	while(listeners.hasMoreElements()) {
	    NotificationListener nl = (NotificationListener) listeners.nextElement();
	    nl.notification(nc);
	}

    }

    /**
     * Only true sets isDirty; false just notifies. This calls Descriptor's changed(), not the
     * override above.
     */
    public void changed(boolean bundleChanged) {
        if (bundleChanged)
            isDirty = true;
	super.changed();
    }

    /**
     * Loads the class of the given name, turning a ClassNotFoundException
     * into a NoClassDefFoundError so it can be used from static initializers.
     *
     * @param name Name of the class to get the class object of.
     * @exception NoClassDefFoundError Thrown if the class cannot be loaded.
     */
    static Class classForName(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError(cnfe.getMessage());
	}
    }

    /**
     * Clear the dirty flag once the application has been opened.
     */
    public void doneOpening() {
        // The flag is cleared first, and changed(false) notifies without marking dirty again.
        isDirty = false;
	changed(false);
    }

    /**
     * Clear the dirty flag after saving.
     */
    void doneSaving() {
        isDirty = false;
	changed(false);
    }

    /**
     * @return the ApplicationArchivist for this Application.
     */
    public ApplicationArchivist getApplicationArchivist() {
	return applicationArchivist;
    }

    /**
     * Returns the first client with that name. When none matches, it throws
     * IllegalArgumentException instead of returning null.
     */
    public ApplicationClientDescriptor getApplicationClientByName(String name) 
    {
	Iterator itr = getApplicationClientDescriptors().iterator();
	while(itr.hasNext()) {
	    ApplicationClientDescriptor next = (ApplicationClientDescriptor) itr.next();
	    if (next.getName().equals(name))
		return next;
	}
	throw new IllegalArgumentException(localStrings.getLocalString("enterprise.deployment.exceptionapphasnoappclientname","This application has no application clients of name {0}", new Object[] {name}));
    }

    /**
     * Recreated when null, so callers always receive a set. Adding to it directly skips listener
     * registration and the dirty flag.
     */
    public Set getApplicationClientDescriptors() {
	if (applicationClientDescriptors == null) {
	    applicationClientDescriptors = new HashSet();
	}
	return applicationClientDescriptors;
    }

    /**
     * @return the ejb, web and application client bundle descriptors
     * of this application
     */
    public Set getArchivableDescriptors() {
	Set descriptors = new HashSet();
	descriptors.addAll(getEjbBundleDescriptors());
	descriptors.addAll(getWebBundleDescriptors());
	descriptors.addAll(getApplicationClientDescriptors());
	
	return descriptors;
    }

    public Set getEjbBundleDescriptors() {
	if (ejbBundleDescriptors == null) {
	    ejbBundleDescriptors = new HashSet();
	}
	return ejbBundleDescriptors;
    }


    /**
     * The first bundle that holds the name supplies the bean. When no bundle holds it, this throws
     * IllegalArgumentException.
     */
    public EjbDescriptor getEjbByName(String name) {
	EjbDescriptor result = null;
	Iterator itr = getEjbBundleDescriptors().iterator();
	while(itr.hasNext()) {
	    EjbBundleDescriptor nextBundle = (EjbBundleDescriptor) itr.next();
	    if (nextBundle.hasEjbByName(name)) {
		result = nextBundle.getEjbByName(name);
		return result;
	    }
	}
	throw new IllegalArgumentException(localStrings.getLocalString("enterprise.deployment.exceptionapphasnobeannamed","This application has no beans of name {0}", new Object[] {name}));
    }

    public int getEjbComponentCount() {
	// count all of the ejbs in all of the bundles
	int count = 0;
	Iterator itr = getEjbBundleDescriptors().iterator();
	while(itr.hasNext()) {
	    EjbBundleDescriptor nextBundle = (EjbBundleDescriptor) itr.next();
	    count += nextBundle.getEjbs().size();
	}
	return count;
    }

    public Vector getEjbDescriptors() {
	Vector result = new Vector();
	Iterator itr = getEjbBundleDescriptors().iterator();
	while (itr.hasNext()) {
	    EjbBundleDescriptor nextBundle = (EjbBundleDescriptor) itr.next();
	    result.addAll(nextBundle.getEjbs());
	}
	return result;
    }

    /**
     * Only ejb references are kept. Because the source is a Set, iteration order is unspecified.
     */
    public Vector getEjbReferenceDescriptors() {
	Vector result = new Vector();
	Iterator itr = getNamedDescriptors().iterator();
	while (itr.hasNext()) {
	    Object next = itr.next();
	    if (next instanceof com.sun.enterprise.deployment.EjbReferenceDescriptor)
		result.addElement(next);
	}
	return result;
    }

    /**
     * Return the JNDI name environments of this application: its web bundles,
     * application clients and EJBs.
     */
    public Set getJndiNameEnvironments() {
	Set result = new HashSet();
	result.addAll(getWebBundleDescriptors());
	result.addAll(getApplicationClientDescriptors());
	result.addAll(getEjbDescriptors());
	return result;
    }

    /**
     * @return all the named descriptors in this application
     */
    public Set getNamedDescriptors() {
	Set result = new HashSet();
	Iterator itr = getEjbBundleDescriptors().iterator();
	while(itr.hasNext()) {
	    EjbBundleDescriptor bundle = (EjbBundleDescriptor) itr.next();
	    result.addAll(bundle.getNamedDescriptors());
	}
	itr = getWebBundleDescriptors().iterator();
	while(itr.hasNext()) {
	    WebBundleDescriptor bundle = (WebBundleDescriptor) itr.next();
	    result.addAll(bundle.getNamedDescriptors());
	}
	itr = getApplicationClientDescriptors().iterator();
	while(itr.hasNext()) {
	    ApplicationClientDescriptor bundle = (ApplicationClientDescriptor) itr.next();
	    result.addAll(bundle.getNamedDescriptors());
	}
	return result;
    }

    /**
     * Pairs are grouped as ejb bundles, then web bundles, then clients. Order within each group
     * follows set iteration.
     */
    public Vector getNamedReferencePairs() {
	Vector result = new Vector();
	Iterator itr = getEjbBundleDescriptors().iterator();
	while(itr.hasNext()) {
	    EjbBundleDescriptor bundle = (EjbBundleDescriptor) itr.next();
	    result.addAll(bundle.getNamedReferencePairs());
	}
	// get the named references of the WebBundles
	itr = getWebBundleDescriptors().iterator();
	while(itr.hasNext()) {
	    WebBundleDescriptor bundle = (WebBundleDescriptor) itr.next();
	    result.addAll(bundle.getNamedReferencePairs());
	}
	// get the named references of the ApplicationclientBundles
	itr = getApplicationClientDescriptors().iterator();
	while(itr.hasNext()) {
	    ApplicationClientDescriptor bundle = (ApplicationClientDescriptor) itr.next();
	    result.addAll(bundle.getNamedReferencePairs());
	}

	return result;
    }

    /**
     * Only ejb bundles contribute resource references here.
     */
    public Set getResourceReferenceDescriptors() {
	Set result = new HashSet();
	Iterator itr = getEjbBundleDescriptors().iterator();
	while (itr.hasNext()) {
		EjbBundleDescriptor bundle = (EjbBundleDescriptor) itr.next();
		result.addAll(bundle.getResourceReferenceDescriptors());
	}
	return result;
    }


    public RoleMapper getRoleMapper()
    {
	// Created on first use under the current name. setName renames it afterwards.
	if (roleMapper == null) {
	    roleMapper = RoleMapper.getRoleMapper(getName());
	}
        return roleMapper;
    }

    public Set getRoles() {
	return roles;
    }

    /**
     * Get the server name for this application
     */
    public String getServerName() {
	// Returns an empty string rather than null while no server name is set.
	if (serverName == null) 
	    serverName = "";
	return serverName;
    }

    public WebBundleDescriptor getWebBundleDescriptorByName(String name)
    {
	Iterator itr = getWebBundleDescriptors().iterator();
	while(itr.hasNext()) {
	    WebBundleDescriptor nextWeb = (WebBundleDescriptor) itr.next();
	    if (nextWeb.getName().equals(name))
		return nextWeb;
	}
	throw new IllegalArgumentException(localStrings.getLocalString("enterprise.deployment.exceptionapphasnowebappname","This application has no web app of name {0}", new Object[] {name}));
    }

    public Set getWebBundleDescriptors() {
	if (webBundleDescriptors == null) {
	    webBundleDescriptors = new HashSet();
	}

	return webBundleDescriptors;
    }

    public int getWebComponentCount() {
	// count all of the web components in all of the bundles.
	int count = 0;
	Iterator itr = getWebBundleDescriptors().iterator();
	while(itr.hasNext()) {
	    WebBundleDescriptor nextBundle = (WebBundleDescriptor) itr.next();
	    count += nextBundle.getWebDescriptors().size();
	}
	return count;
    }

    
    public boolean hasEjbByName(String name) {
	Iterator itr = getEjbBundleDescriptors().iterator();
	while(itr.hasNext()) {
	    EjbBundleDescriptor nextBundle = (EjbBundleDescriptor) itr.next();
	    if (nextBundle.hasEjbByName(name)) return true;
	}
	return false;
    }

    /**
     * @return if this descriptor has additional runtime information that can be set
     */
    public boolean hasRuntimeInformation() {
	return true;
    }

    public boolean isDirty() {
        return isDirty;    
    }

    /**
     * Any change reported by a bundle marks the whole application dirty.
     */
    public void notification(NotificationEvent nc) {
	changed(true);
    }

    /**
     * Remove the ApplicationClientDescriptor 
     */
    public void removeApplicationClientDescriptor(ApplicationClientDescriptor bundleDescriptor) {
	// Undoes addApplicationClientDescriptor: the listener is unregistered, the parent is cleared,
	// and the application is marked dirty.
	getApplicationClientDescriptors().remove(bundleDescriptor);
	bundleDescriptor.removeNotificationListener(this);
	bundleDescriptor.setApplication(null);
	changed(true);
    }

    public void removeEjbBundleDescriptor(EjbBundleDescriptor bundleDescriptor) {
	getEjbBundleDescriptors().remove(bundleDescriptor);
	bundleDescriptor.removeNotificationListener(this);
	bundleDescriptor.setApplication(null);
	changed(true);
    }

    /**
     * Remove a security role from this application.
     */
    private void removeRole(Role removeRole) {
	getRoles().remove(removeRole);
	changed();
    }

    public void removeWebBundleDescriptor(WebBundleDescriptor bundleDescriptor) {
	bundleDescriptor.removeNotificationListener(this);
	bundleDescriptor.setApplication(null);
	getWebBundleDescriptors().remove(bundleDescriptor);
	changed(true);
    }

    void setApplicationArchivist(ApplicationArchivist newInstalledLocations) {
	this.applicationArchivist = newInstalledLocations;
    }

    /**
     * Slashes and backslashes become dashes; for example "a/b\c" becomes "a-b-c". A null name
     * throws NullPointerException.
     */
    public void setName(String newName) {
	// slashes are replaced by dashes, and the rolemapper
	// name is reset as well
	String mappedName = newName.replace('/', '-').replace('\\', '-');

	// The role mapper may be created here under the old name before it is renamed.
	getRoleMapper().setName(mappedName);
	super.setName(mappedName);
    }

    public void setRoleMapper(RoleMapper roleMapper)
    {
	this.roleMapper = roleMapper;    
	changed(true);
    }

    /**
     * Set the server name
     */	
    public void setServerName(String serverName) {
	// Notifies listeners without setting isDirty.
	this.serverName = serverName;
	changed();
    }


    /**
     * Calling getRoleMapper can create a role mapper as a side effect.
     */
    public String toString() {
	String result = "Application";
	result += "\n name " + getName();
	result += "\n smallIcon " + super.getSmallIconUri();
	result += "\n archivist " + getApplicationArchivist();
	result += "\n EjbBundles: \n" + getEjbBundleDescriptors();
	result += "\n WebBundleDescriptors " + getWebBundleDescriptors();
	result += "\n applicationClientDescriptors " + getApplicationClientDescriptors();
	result += "\n serverName " + serverName;
	result += "\n roles " + roles;
	result += "\n RoleMapper " + getRoleMapper();
	return result;
    }
}
