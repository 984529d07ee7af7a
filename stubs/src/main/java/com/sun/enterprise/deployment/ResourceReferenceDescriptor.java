// Stand-in for the J2EE reference implementation's
// com.sun.enterprise.deployment.ResourceReferenceDescriptor (absent): a component's reference to a
// resource (a res-ref) of a type, bound at its JNDI name (the value).
package com.sun.enterprise.deployment;

import com.sun.enterprise.resource.ResourcePrincipal;

public class ResourceReferenceDescriptor extends EnvironmentProperty implements NamedDescriptor
{
    public static final String CONTAINER_AUTHORIZATION = "Container";

    private String authorization = CONTAINER_AUTHORIZATION;
    private ResourcePrincipal resourcePrincipal;
    private MailConfiguration mailConfiguration;

    public ResourceReferenceDescriptor()
    {
    }

    public ResourceReferenceDescriptor(String name, String description, String type)
    {
        super(name, "", description, type);
    }

    public String getJndiName()
    {
        return getValue();
    }

    public void setJndiName(String jndiName)
    {
        setValue(jndiName);
    }

    public boolean isContainerAuthorization()
    {
        return CONTAINER_AUTHORIZATION.equals(authorization);
    }

    public String getAuthorization()
    {
        return authorization;
    }

    public void setAuthorization(String authorization)
    {
        this.authorization = authorization;
        changed();
    }

    public ResourcePrincipal getResourcePrincipal()
    {
        return resourcePrincipal;
    }

    public void setResourcePrincipal(ResourcePrincipal resourcePrincipal)
    {
        this.resourcePrincipal = resourcePrincipal;
        changed();
    }

    public MailConfiguration getMailConfiguration()
    {
        return mailConfiguration;
    }

    public void setMailConfiguration(MailConfiguration mailConfiguration)
    {
        this.mailConfiguration = mailConfiguration;
        changed();
    }

    public boolean isMailResource()
    {
        return "javax.mail.Session".equals(getType());
    }

    public boolean isURLResource()
    {
        return "java.net.URL".equals(getType());
    }

    public String toString()
    {
        return "Resource-Ref: " + getName() + "@" + getType() + "@" + getJndiName() + "@" + authorization;
    }
}
