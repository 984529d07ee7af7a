// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.EjbReferenceDescriptor
// (absent): a component's reference to a bean (an ejb-ref), bound at its JNDI name (the value).
package com.sun.enterprise.deployment;

public class EjbReferenceDescriptor extends EnvironmentProperty implements NamedDescriptor
{
    /** Linked by name to a bean not found yet. */
    public static final String INTERNAL_UNRESOLVED_STATE = "internal unresolved";
    /** Linked to a bean of the application. */
    public static final String INTERNAL_RESOLVED_STATE = "internal resolved";
    /** Refers to a bean outside the application. */
    public static final String EXTERNAL_STATE = "external";

    private EjbAbstractDescriptor ejbDescriptor;

    public EjbReferenceDescriptor()
    {
    }

    public EjbReferenceDescriptor(String name, String description, EjbAbstractDescriptor ejbDescriptor)
    {
        super(name, "", description);
        this.ejbDescriptor = ejbDescriptor;
    }

    public EjbAbstractDescriptor getEjbDescriptor()
    {
        return ejbDescriptor;
    }

    public void setEjbDescriptor(EjbAbstractDescriptor ejbDescriptor)
    {
        this.ejbDescriptor = ejbDescriptor;
        changed();
    }

    public String getState()
    {
        if (ejbDescriptor instanceof EjbDescriptor)
            return INTERNAL_RESOLVED_STATE;
        return "".equals(((EjbExternalDescriptor) ejbDescriptor).getLinkName()) ? EXTERNAL_STATE : INTERNAL_UNRESOLVED_STATE;
    }

    public boolean isLinked()
    {
        return !EXTERNAL_STATE.equals(getState());
    }

    /**
     * The name of the bean the reference links to.
     */
    public String getLinkName()
    {
        if (ejbDescriptor instanceof EjbDescriptor)
            return ejbDescriptor.getName();
        return ((EjbExternalDescriptor) ejbDescriptor).getLinkName();
    }

    /**
     * The type of the bean referred to: Session or Entity.
     */
    public String getType()
    {
        return ejbDescriptor.getType();
    }

    public String getHomeClassName()
    {
        return ejbDescriptor.getHomeClassName();
    }

    public String getRemoteClassName()
    {
        return ejbDescriptor.getRemoteClassName();
    }

    /**
     * The bean referred to, for the setters: a bean outside the bundle until one is linked.
     */
    private EjbAbstractDescriptor referred()
    {
        if (ejbDescriptor == null)
            ejbDescriptor = new EjbExternalDescriptor();
        return ejbDescriptor;
    }

    public void setType(String type)
    {
        if (referred() instanceof EjbExternalDescriptor)
            ((EjbExternalDescriptor) ejbDescriptor).setType(type);
    }

    public void setHomeClassName(String homeClassName)
    {
        referred().setHomeClassName(homeClassName);
    }

    public void setRemoteClassName(String remoteClassName)
    {
        referred().setRemoteClassName(remoteClassName);
    }

    public void setLinkName(String linkName)
    {
        if (referred() instanceof EjbExternalDescriptor)
            ((EjbExternalDescriptor) ejbDescriptor).setLinkName(linkName);
    }

    public String getJndiName()
    {
        return getValue();
    }

    public void setJndiName(String jndiName)
    {
        setValue(jndiName);
    }

    public String toString()
    {
        return "Ejb-Ref: " + getName() + "@" + getState() + "@" + getLinkName() + "@" + getJndiName();
    }
}
