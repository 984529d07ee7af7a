// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.WebBundleDescriptor (absent):
// a web application: what its web.xml holds, and the context root it is served at.
package com.sun.enterprise.deployment;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;

import org.apache.tomcat.deployment.ContextParameter;
import org.apache.tomcat.deployment.ErrorPageDescriptor;
import org.apache.tomcat.deployment.JspDescriptor;
import org.apache.tomcat.deployment.LoginConfiguration;
import org.apache.tomcat.deployment.MimeMapping;
import org.apache.tomcat.deployment.SecurityConstraint;
import org.apache.tomcat.deployment.SecurityRole;
import org.apache.tomcat.deployment.ServletDescriptor;
import org.apache.tomcat.deployment.WebComponentDescriptor;
import org.apache.tomcat.deployment.WebApplicationDescriptor;

public class WebBundleDescriptor extends EnvironmentBundleDescriptor implements WebApplicationDescriptor
{
    private String contextRoot;
    private boolean distributable;
    private int sessionTimeout;
    private Set contextParameters = new OrderedSet();
    private Set webComponents = new OrderedSet();
    private Set mimeMappings = new OrderedSet();
    private Set welcomeFiles = new OrderedSet();
    private Set errorPages = new OrderedSet();
    private Set tagLibConfigs = new OrderedSet();
    private Set securityConstraints = new OrderedSet();
    private LoginConfigurationImpl loginConfiguration;
    private Set securityRoles = new OrderedSet();

    protected Archivist getDefaultArchivist()
    {
        return new WebBundleArchivist("", this);
    }

    public String getContextRoot()
    {
        return contextRoot == null ? "" : contextRoot;
    }

    public void setContextRoot(String contextRoot)
    {
        this.contextRoot = contextRoot;
        changed();
    }

    public boolean isDistributable()
    {
        return distributable;
    }

    public void setDistributable(Boolean distributable)
    {
        this.distributable = distributable.booleanValue();
        changed();
    }

    public int getSessionTimeout()
    {
        return sessionTimeout;
    }

    public void setSessionTimeout(int minutes)
    {
        sessionTimeout = minutes;
        changed();
    }

    public Enumeration getContextParameters()
    {
        return Collections.enumeration(contextParameters);
    }

    public void addContextParameter(ContextParameter parameter)
    {
        contextParameters.add(parameter);
        changed();
    }

    public Set getWebDescriptors()
    {
        return webComponents;
    }

    public Enumeration getWebComponentDescriptors()
    {
        return Collections.enumeration(webComponents);
    }

    public Set getServletDescriptors()
    {
        return componentsOf(ServletDescriptor.class);
    }

    public Set getJspDescriptors()
    {
        return componentsOf(JspDescriptor.class);
    }

    private Set componentsOf(Class type)
    {
        Set components = new OrderedSet();
        for (Iterator i = webComponents.iterator(); i.hasNext();) {
            Object component = i.next();
            if (type.isInstance(component))
                components.add(component);
        }
        return components;
    }

    public WebComponentDescriptor getWebComponentByName(String name)
    {
        for (Iterator i = webComponents.iterator(); i.hasNext();) {
            WebComponentDescriptor component = (WebComponentDescriptor) i.next();
            if (name.equals(component.getName()))
                return component;
        }
        return null;
    }

    public void addWebComponentDescriptor(WebComponentDescriptor component)
    {
        webComponents.add(component);
        changed();
    }

    public Enumeration getMimeMappings()
    {
        return Collections.enumeration(mimeMappings);
    }

    public void addMimeMapping(MimeMapping mapping)
    {
        mimeMappings.add(mapping);
        changed();
    }

    public Enumeration getWelcomeFiles()
    {
        return Collections.enumeration(welcomeFiles);
    }

    public void addWelcomeFile(String file)
    {
        welcomeFiles.add(file);
        changed();
    }

    public Enumeration getErrorPageDescriptors()
    {
        return Collections.enumeration(errorPages);
    }

    public void addErrorPageDescriptor(ErrorPageDescriptor errorPage)
    {
        errorPages.add(errorPage);
        changed();
    }

    public Enumeration getTagLibConfigs()
    {
        return Collections.enumeration(tagLibConfigs);
    }

    public void addTagLibConfig(TagLibConfigurationDescriptor configuration)
    {
        tagLibConfigs.add(configuration);
        changed();
    }

    public void addTagLibConfiguration(String uri, String location)
    {
        addTagLibConfig(new TagLibConfigurationDescriptor(uri, location));
    }

    public Enumeration getSecurityConstraints()
    {
        return Collections.enumeration(securityConstraints);
    }

    public void addSecurityConstraint(SecurityConstraint constraint)
    {
        securityConstraints.add(constraint);
        changed();
    }

    public LoginConfigurationImpl getLoginConfiguration()
    {
        return loginConfiguration;
    }

    public void setLoginConfiguration(LoginConfiguration configuration)
    {
        loginConfiguration = (LoginConfigurationImpl) configuration;
        changed();
    }

    public Enumeration getSecurityRoles()
    {
        return Collections.enumeration(securityRoles);
    }

    public void addSecurityRole(SecurityRole role)
    {
        securityRoles.add(role);
        changed();
    }

    public Enumeration getEnvironmentEntries()
    {
        return Collections.enumeration(getEnvironmentProperties());
    }

    public void addEnvironmentEntry(EnvironmentProperty property)
    {
        addEnvironmentProperty(property);
    }

    public void addEnvironmentEntry(String name, String value, String type, String description)
    {
        addEnvironmentProperty(new EnvironmentProperty(name, value, description, type));
    }

    public Enumeration getEjbReferences()
    {
        return Collections.enumeration(getEjbReferenceDescriptors());
    }

    public void addEjbReference(String name, String description, String type, String home, String remote, String link)
    {
        EjbExternalDescriptor ejb = new EjbExternalDescriptor(link == null ? name : link, home, remote, type);
        ejb.setLinkName(link);
        addEjbReferenceDescriptor(new EjbReferenceDescriptor(name, description, ejb));
    }

    public Enumeration getResourceReferences()
    {
        return Collections.enumeration(getResourceReferenceDescriptors());
    }

    public void addResourceReference(String name, String description, String type, String authorization)
    {
        ResourceReferenceDescriptor reference = new ResourceReferenceDescriptor(name, description, type);
        reference.setAuthorization(authorization);
        addResourceReferenceDescriptor(reference);
    }

    public String toString()
    {
        return "WebBundleDescriptor " + super.toString() + "\n contextRoot " + getContextRoot() + " distributable "
            + distributable + " sessionTimeout " + sessionTimeout + "\n contextParameters " + contextParameters
            + "\n webComponents " + webComponents + "\n mimeMappings " + mimeMappings + "\n welcomeFiles " + welcomeFiles
            + "\n errorPages " + errorPages + "\n tagLibs " + tagLibConfigs + "\n securityConstraints " + securityConstraints
            + "\n loginConfiguration " + loginConfiguration + "\n securityRoles " + securityRoles;
    }
}
