// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.WebComponentDescriptorImpl (absent):
// a servlet or JSP page of a web application: its name in web.xml, URL patterns, parameters, start order and role references.
package com.sun.enterprise.deployment;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;

import org.apache.tomcat.deployment.InitializationParameter;
import org.apache.tomcat.deployment.WebComponentDescriptor;

public class WebComponentDescriptorImpl extends Descriptor implements WebComponentDescriptor
{
    private String canonicalName;
    private Set urlPatterns = new OrderedSet();
    private Set initializationParameters = new OrderedSet();
    private int loadOnStartUp = -1;
    private Set securityRoleReferences = new OrderedSet();

    /**
     * The servlet-name by which web.xml refers to the component.
     */
    public String getCanonicalName()
    {
        return canonicalName == null ? getName() : canonicalName;
    }

    public void setCanonicalName(String canonicalName)
    {
        this.canonicalName = canonicalName;
        changed();
    }

    public Enumeration getUrlPatterns()
    {
        return Collections.enumeration(urlPatterns);
    }

    public void addUrlPattern(String urlPattern)
    {
        urlPatterns.add(urlPattern);
        changed();
    }

    public Enumeration getInitializationParameters()
    {
        return Collections.enumeration(initializationParameters);
    }

    public void addInitializationParameter(InitializationParameter parameter)
    {
        initializationParameters.add(parameter);
        changed();
    }

    /**
     * The order in which the container starts the component, -1 when it starts it on first use.
     */
    public int getLoadOnStartUp()
    {
        return loadOnStartUp;
    }

    public void setLoadOnStartUp(int loadOnStartUp)
    {
        this.loadOnStartUp = loadOnStartUp;
        changed();
    }

    public Enumeration getSecurityRoleReferences()
    {
        return Collections.enumeration(securityRoleReferences);
    }

    public void addSecurityRoleReference(RoleReference reference)
    {
        securityRoleReferences.add(reference);
        changed();
    }

    public void addSecurityRoleReference(String roleName, String roleLink, String description)
    {
        RoleReference reference = new RoleReference(roleName, description);
        reference.setValue(roleLink);
        addSecurityRoleReference(reference);
    }

    public String toString()
    {
        return getCanonicalName() + " " + urlPatterns + " " + initializationParameters + " load " + loadOnStartUp
            + " roles " + securityRoleReferences;
    }
}
