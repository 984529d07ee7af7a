// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.WebDescriptorFactoryImpl (absent):
// makes the reference implementation's descriptor objects for the servlet container's web.xml reader.
package com.sun.enterprise.deployment;

import org.apache.tomcat.deployment.AuthorizationConstraint;
import org.apache.tomcat.deployment.ContextParameter;
import org.apache.tomcat.deployment.ErrorPageDescriptor;
import org.apache.tomcat.deployment.InitializationParameter;
import org.apache.tomcat.deployment.JspDescriptor;
import org.apache.tomcat.deployment.LoginConfiguration;
import org.apache.tomcat.deployment.MimeMapping;
import org.apache.tomcat.deployment.SecurityConstraint;
import org.apache.tomcat.deployment.SecurityRole;
import org.apache.tomcat.deployment.ServletDescriptor;
import org.apache.tomcat.deployment.UserDataConstraint;
import org.apache.tomcat.deployment.WebApplicationDescriptor;
import org.apache.tomcat.deployment.WebDescriptorFactory;
import org.apache.tomcat.deployment.WebResourceCollection;

public class WebDescriptorFactoryImpl implements WebDescriptorFactory
{
    public WebApplicationDescriptor createWebDescriptor()
    {
        return new WebBundleDescriptor();
    }

    public ServletDescriptor createServletDescriptor()
    {
        return new ServletDescriptorImpl();
    }

    public JspDescriptor createJspDescriptor()
    {
        return new JspDescriptorImpl();
    }

    public ContextParameter createContextParameter(String name, String value)
    {
        return new EnvironmentProperty(name, value, "");
    }

    public InitializationParameter createInitializationParameter(String name, String value)
    {
        return new EnvironmentProperty(name, value, "");
    }

    public MimeMapping createMimeMapping(String extension, String mimeType)
    {
        return new MimeMappingDescriptor(extension, mimeType);
    }

    public ErrorPageDescriptor createErrorPageDescriptor(int errorCode, String exceptionType, String location)
    {
        ErrorPageDescriptorImpl errorPage = new ErrorPageDescriptorImpl();
        errorPage.setErrorCode(errorCode);
        errorPage.setExceptionType(exceptionType);
        errorPage.setLocation(location);
        return errorPage;
    }

    public SecurityRole createSecurityRole(String name, String description)
    {
        return new SecurityRoleDescriptor(name, description);
    }

    public SecurityConstraint createSecurityConstraint()
    {
        return new SecurityConstraintImpl();
    }

    public WebResourceCollection createWebResourceCollection()
    {
        return new WebResourceCollectionImpl();
    }

    public AuthorizationConstraint createAuthorizationConstraint()
    {
        return new AuthorizationConstraintImpl();
    }

    public UserDataConstraint createUserDataConstraint()
    {
        return new UserDataConstraintImpl();
    }

    public LoginConfiguration createLoginConfiguration()
    {
        return new LoginConfigurationImpl();
    }
}
