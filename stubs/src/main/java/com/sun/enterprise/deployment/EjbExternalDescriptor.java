// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.EjbExternalDescriptor
// (absent): a bean outside the bundle, known by its interfaces and type, and by the name of the bean
// it links to once that bean is found.
package com.sun.enterprise.deployment;

public class EjbExternalDescriptor extends EjbAbstractDescriptor
{
    private String type;
    private String linkName;

    public EjbExternalDescriptor()
    {
    }

    public EjbExternalDescriptor(String name, String homeClassName, String remoteClassName, String type)
    {
        super(name, homeClassName, remoteClassName);
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getLinkName()
    {
        return linkName == null ? "" : linkName;
    }

    public void setLinkName(String linkName)
    {
        this.linkName = linkName;
    }
}
