// Stand-in for the servlet container's org.apache.tomcat.deployment.WebDescriptorFactory (no served package holds it):
// makes the descriptor objects a WebApplicationReader fills.
package org.apache.tomcat.deployment;

public interface WebDescriptorFactory
{
    public WebApplicationDescriptor createWebDescriptor();

    public ServletDescriptor createServletDescriptor();

    public JspDescriptor createJspDescriptor();

    public ContextParameter createContextParameter(String name, String value);

    public InitializationParameter createInitializationParameter(String name, String value);

    public MimeMapping createMimeMapping(String extension, String mimeType);

    /**
     * An error page for an exception type, or when that is null for an HTTP error code.
     */
    public ErrorPageDescriptor createErrorPageDescriptor(int errorCode, String exceptionType, String location);

    public SecurityRole createSecurityRole(String name, String description);

    public SecurityConstraint createSecurityConstraint();

    public WebResourceCollection createWebResourceCollection();

    public AuthorizationConstraint createAuthorizationConstraint();

    public UserDataConstraint createUserDataConstraint();

    public LoginConfiguration createLoginConfiguration();
}
