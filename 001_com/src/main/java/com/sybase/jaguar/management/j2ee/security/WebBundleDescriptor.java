package com.sybase.jaguar.management.j2ee.security;

import com.sybase.jaguar.management.jdk12utils.HashSet;
import com.sybase.jaguar.management.jdk12utils.Iterator;
import com.sybase.jaguar.management.jdk12utils.JDK12Vector;
import com.sybase.jaguar.management.jdk12utils.Set;

import java.util.Enumeration;

/**
 * Web-application descriptor on top of BundleDescriptor. Each collection is created lazily by its
 * private getter, so a field stays null until first use and code should go through the getters.
 */
public class WebBundleDescriptor extends BundleDescriptor {

    //--------------------------------------------------------------------------
    // Private member variables.
    //--------------------------------------------------------------------------

    private Set webComponentDescriptors;
    private int sessionTimeout;
    private Set welcomeFiles;
    private Set errorPageDescriptors;
    private Set securityRoles;
    private Set securityConstraints;
    private LoginConfiguration loginConfiguration;

    //--------------------------------------------------------------------------
    //-- Package Methods
    //--------------------------------------------------------------------------

    void addWebBundleDescriptor(WebBundleDescriptor webBundleDescriptor) {
	  //
        // Common settings
        //
	  super.addBundleDescriptor(webBundleDescriptor); 	
	  //
        // Security constraints
        //
	  getSecurityConstraintsSet().addAll(webBundleDescriptor.getSecurityConstraintsSet());
	  // Only the common bundle settings and the security constraints of the other descriptor are
	  // merged. Welcome files, error pages and the login configuration are not copied. changed()
	  // is called once, after both merges.
	  changed();
    }

    //--------------------------------------------------------------------------
    // Public Methods
    //--------------------------------------------------------------------------

    /**
     * Get the set of WebComponentDescriptors.
     */
    public Set getWebDescriptors() {
        // The live field is returned, so a caller adding to this set changes the descriptor
        // without any changed() call.
        if (webComponentDescriptors == null)
            webComponentDescriptors = new HashSet();
        return webComponentDescriptors;
    }

    /**
     * Get a list of welcome files.
     */
    public Enumeration getWelcomeFiles() {
        // Welcome files are held in an OrderedSet, while every other collection here uses a
        // HashSet.
        return new JDK12Vector(getWelcomeFilesSet()).elements();
    }
    
    /**
     * Get the set of welcome files.
     */
    private Set getWelcomeFilesSet() {
        if (welcomeFiles == null) 
            welcomeFiles = new OrderedSet();
        return welcomeFiles;
    }

    /**
     * Add a welcome file.
     */
    public void addWelcomeFile(String welcomeFile) {
        // Adding to a set means a repeated file name is stored once. changed() is still called
        // when nothing was added.
        getWelcomeFilesSet().add(welcomeFile);
        changed();
    }

    /**
     * Remove a welcome file.
     * 
     * @param welcomeFile File to be removed
     */
    public void removeWelcomeFile(String welcomeFile) {
        getWelcomeFilesSet().remove(welcomeFile);
        changed();
    }
    
    /**
     * Set the set of welcome files.
     */
    public void setWelcomeFiles(Set welcomeFiles) {
        // The caller's set is stored by reference. If null is passed, the getter recreates an
        // empty OrderedSet on next use.
        this.welcomeFiles = welcomeFiles;
        changed();
    }

    /**
     * Get the Enumeration Collection of SecurityRoleDescriptors.
     *
     * @return Enumeration of SecurityRoleDescriptors
     */
    public Enumeration getSecurityRoles() {
        // A new SecurityRoleDescriptor is built for every role on each call. Editing the returned
        // objects does not touch the roles held by the superclass.
        JDK12Vector securityRoleDescriptors = new JDK12Vector();
        // Iterate through the set of roles (ie, this is the set of security roles). 
        Iterator roleIterator = super.getRoles().iterator();
        while (roleIterator.hasNext()) {
            Role role = (Role) roleIterator.next();
            SecurityRoleDescriptor desc = new SecurityRoleDescriptor(role);
            securityRoleDescriptors.add(desc);
        }
        return securityRoleDescriptors.elements();
    }

    /**
     * Add a security role descriptor.
     * 
     * @param securityRoleDesc SecurityRole to be added
     */
    public void addSecurityRole(SecurityRole securityRoleDesc) {
        // Only the name and description are carried into a new Role. The role goes into the
        // superclass role set, not into securityRoles.
        Role role = new Role(securityRoleDesc.getName());
        role.setDescription(securityRoleDesc.getDescription());
        super.addRole(role);
    }

    /**
     * Get the set of security constraints.
     */
    private Set getSecurityConstraintsSet() {
        if (securityConstraints == null)
            securityConstraints = new HashSet();
        return securityConstraints;
    }
    
    /**
     * Get an enumeration of the security constraints.
     */
    public Enumeration getSecurityConstraints() {
        return new JDK12Vector(getSecurityConstraintsSet()).elements();
    }

    /**
     * Add a security constraint.
     * 
     * @param securityConstraint SecurityConstraint to add
     */
    public void addSecurityConstraint(SecurityConstraint securityConstraint) {
        getSecurityConstraintsSet().add(securityConstraint);
        changed();
    }

    /**
     * Remove a security constraint.
     * 
     * @param securityConstraint SecurityConstraint to be removed
     */
    public void removeSecurityConstraint(SecurityConstraint securityConstraint) {
        getSecurityConstraintsSet().remove(securityConstraint);
        changed();
    }

    /**
     * Get the login configuration for the web application.
     */
    public LoginConfiguration getLoginConfiguration() {
        return loginConfiguration;
    }

    /**
     * Set the login configuration for the web application.
     * 
     * @param loginConfiguration LoginConfiguration to set
     */
    public void setLoginConfiguration(LoginConfiguration loginConfiguration) {
        this.loginConfiguration = loginConfiguration;
        changed();
    }
    
    /**
     * Get the error page descriptor set.
     */
    private Set getErrorPageDescriptorsSet() {
        if (errorPageDescriptors == null) 
            errorPageDescriptors = new HashSet();
        return errorPageDescriptors;
    }

    /**
     * Returns the enumeration of error-page descriptors.
     */
    public Enumeration getErrorPageDescriptors() {
        return new JDK12Vector(getErrorPageDescriptorsSet()).elements();
    }
    
    /**
     * Get the error page descriptor set.
     */
    private Set getErrorPageDescriptorSet() {
        if (errorPageDescriptors == null) 
            errorPageDescriptors = new HashSet();
        return errorPageDescriptors;
    }

    /**
     * Returns the error page descriptor with the given signifier
     * to match it, or null if not found
     *
     * @param signifier the error to match
     * @return the error page descriptor
     */
    public ErrorPageDescriptor getErrorPageDescriptorBySignifier(String signifier) {
        // Linear scan that returns the first match. It returns null when the set is empty or
        // nothing matches, including a null signifier. Every entry must be an
        // ErrorPageDescriptorImpl, or the cast throws ClassCastException.
        ErrorPageDescriptorImpl epd = null;
        Iterator epdi = getErrorPageDescriptorsSet().iterator();
        while(epdi.hasNext()) {
            epd = (ErrorPageDescriptorImpl)epdi.next();
            if(epd.getErrorSignifierAsString().equals(signifier))
                return epd;
        }
        return null;
    }

    /**
     * Add an error-page descriptor.
     * 
     * @param errorDesc ErrorPageDescriptor to be added
     */
    public void addErrorPageDescriptor(ErrorPageDescriptor errorDesc) {
        // getErrorPageDescriptorBySignifier casts every entry to ErrorPageDescriptorImpl, so only
        // that implementation should be added.
        getErrorPageDescriptorsSet().add(errorDesc);
        changed();
    }
    
    /**
     * Remove an error-page descriptor.
     * 
     * @param errorDesc ErrorPageDescriptor to be removed
     */
    public void removeErrorPageDescriptor(ErrorPageDescriptor errorDesc) {
        getErrorPageDescriptorsSet().remove(errorDesc);
        changed();
    }
    
    public String toString(){
	
	// Prints the raw fields, so a collection never accessed shows as null. Welcome files and web
	// component descriptors are not included.
	String val = "\nWeb Bundle descriptor";
	val = val + "\n" +super.toString();
	val = val + "\n errorPageDescriptors "+errorPageDescriptors;
	val = val + "\n securityRoles "+securityRoles;
	val = val + "\n securityConstraints "+securityConstraints;
	val = val + "\n loginConfiguration "+loginConfiguration;
	return val;
    }
}
