/*
 * Describes a bean by its home and remote class names and a JNDI name, on top of the name kept by
 * the base descriptor, with subclasses supplying the type. Setting the JNDI name also fills in an
 * empty base name and reports the change.
 */
package com.sun.enterprise.deployment;

public abstract class EjbAbstractDescriptor extends Descriptor 
    implements NamedDescriptor {

    private String homeClassName;
    private String remoteClassName;
 
    private String jndiName = "";

    public EjbAbstractDescriptor() {};

    protected EjbAbstractDescriptor(EjbAbstractDescriptor other) {
	super(other); 
	this.homeClassName = other.homeClassName;
	this.remoteClassName = other.remoteClassName;
	this.jndiName = other.jndiName;
    }
    public EjbAbstractDescriptor(String name, String homeClassName,
			      String remoteClassName) {
	super(name, "default bean description");
	this.homeClassName = homeClassName;
	this.remoteClassName = remoteClassName;
    }

    public String getHomeClassName() {
	return homeClassName;
    }

    /**
     * A null stored through setJndiName is replaced by "" here, so callers never get null.
     */
    public String getJndiName() {
	if (jndiName == null) {
	    jndiName = "";
	}
	return jndiName;
    }

    public String getRemoteClassName() {
	return remoteClassName;
    }

    public abstract String getType();

    public void setHomeClassName(String homeClassName) {
	this.homeClassName = homeClassName;
    }

    public void setJndiName(String jndiName) {
	this.jndiName = jndiName;
	// The JNDI name is copied only into an empty name: name "" with JNDI "ejb/Foo" becomes
	// "ejb/Foo", while an existing name is kept.
	if (getName().equals("")) {
	    super.setName(jndiName);
	}
        changed();
    }

    public void setRemoteClassName(String remoteClassName) {
	this.remoteClassName = remoteClassName;
    }

    public abstract void  setType(String type);

    public String toString() {
	String toStringValue = super.toString();
	toStringValue += "\n homeClassName " + homeClassName; 
	toStringValue += "\n remoteClassName " + remoteClassName; 
	// The field is read directly, so a null JNDI name prints as "null".
	toStringValue += "\n jndiName " + jndiName + "\n"; 
	return toStringValue;
    }

}
