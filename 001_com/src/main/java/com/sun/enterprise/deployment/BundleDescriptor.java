package com.sun.enterprise.deployment;

import com.sun.enterprise.security.acl.Role;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * This class contains deployment information that is common to most
 * deployable J2EE components (bundles) such as an application Jar, an
 * EJB Jar or Web war.  It contains information about the bundle as a whole.
 *
 */

public abstract class BundleDescriptor extends Descriptor 
{
    /**
     * Application instance this bundle belongs to.  
     */
    private Application application;

    /**
     * Transient, so it is null after deserialization and getArchivist recreates the default one.
     */
    private transient Archivist archivist;

	/**
	 * This set contains all Role objects in the bundle
	 */
	private Set roles;
    
	/**
	 * Each J2EE BundleDescriptor contains an appropriate
	 * archivist.
	 */
    protected abstract Archivist getDefaultArchivist();

    /**
     * Incorporate the descriptor passed as argument into this
     * bundle representation.
     */
    void addBundleDescriptor(BundleDescriptor other) {
        // Only the other bundle's roles are merged in; other contents of that bundle are not
        // copied.
        getRoles().addAll(other.getRoles());
        changed();
    }
    
    /**
     * This method adds a security role to the bundle
     */
    public void addRole(Role role) {
        getRoles().add(role);
        changed();        
    }
    
    
	/**
	 * This method returns a string representation of the object.
	 * @return The string
	 */
	public String toString() {
		String toStringResult;
		toStringResult = "Bundle Descriptor";
		toStringResult += "\n" + super.toString();
		// Reads the field directly, so this prints null when roles were never added or read.
		toStringResult += "\n " + roles;
		return toStringResult;
	}

    

    /**
     * Resource and EJB references are gathered into one set; entries equal to each other appear
     * once.
     */
    protected Set getNamedDescriptorsFrom(JndiNameEnvironment descriptor) {
        Set namedDescriptors = new HashSet();
        
        Set resRefs = descriptor.getResourceReferenceDescriptors();
        for (Iterator itr = resRefs.iterator(); itr.hasNext();) {
            namedDescriptors.add(itr.next());
        }
        
        Set ejbRefs = descriptor.getEjbReferenceDescriptors();
        for (Iterator itr = ejbRefs.iterator(); itr.hasNext();) {
            namedDescriptors.add(itr.next());
        }
		return namedDescriptors;
    }
    
    /**
     * Each pair joins the environment, which must also be a Descriptor or the cast fails, with one
     * reference. Resource references come before EJB references.
     */
    protected Vector getNamedReferencePairsFrom
        (JndiNameEnvironment descriptor) {
        Vector namedReferencePair = new Vector();
        
        Set resRefs = descriptor.getResourceReferenceDescriptors();
        for (Iterator itr = resRefs.iterator(); itr.hasNext();) {
            namedReferencePair.add
                (new NamedReferencePair
                    ((Descriptor) descriptor, (ResourceReferenceDescriptor) itr.next()));
        }
        
        Set ejbRefs = descriptor.getEjbReferenceDescriptors();
        for (Iterator itr = ejbRefs.iterator(); itr.hasNext();) {
            namedReferencePair.add
                (new NamedReferencePair
                    ((Descriptor) descriptor, (EjbReferenceDescriptor) itr.next()));
        }
		return namedReferencePair;
    }
    
    
    
	/**
	 * @return the collection of Roles for this Descriptor.
	 */
	public Set getRoles() {
		if (roles == null) {
			roles = new OrderedSet();
		}
		return roles;
	}
    
    /**
     * This method removes a security role from the bundle
     */
    public void removeRole(Role role) {
		getRoles().remove(role);
		changed();
    }    
    
    /**
     * @return the Application instance this bundle belongs to.
     */
    public Application getApplication() {
        return application;
    }
    
    /**
     * Set the application instance this bundle belongs to.
     */
    public void setApplication(Application application) {
        this.application = application;
    }


    /**
     * @return the archivist for this structure
     */
    public Archivist getArchivist() {
        // Built lazily from the subclass default; a value given to setArchivist wins, and setting
        // null brings back the default on the next call.
        if (archivist == null) {
            archivist = getDefaultArchivist();
        }
        return archivist;
    }
    
    /**
     * Set the archivist for this structure
     */
    public void setArchivist(Archivist archivist) {
        this.archivist = archivist;
    }
}
