// Stand-in for the servlet container's org.apache.tomcat.deployment.WebApplicationDescriptor (no served package holds it):
// a web application as its web.xml describes it.
package org.apache.tomcat.deployment;

public interface WebApplicationDescriptor extends WebDescriptor
{
    public void setName(String name);

    public void setDescription(String description);

    public void setSmallIconUri(String uri);

    public void setLargeIconUri(String uri);

    public void setDistributable(Boolean distributable);

    public void addContextParameter(ContextParameter parameter);

    public void addWebComponentDescriptor(WebComponentDescriptor component);

    public void setSessionTimeout(int minutes);

    public void addMimeMapping(MimeMapping mapping);

    public void addWelcomeFile(String file);

    public void addErrorPageDescriptor(ErrorPageDescriptor errorPage);

    public void addTagLibConfiguration(String uri, String location);

    public void addResourceReference(String name, String description, String type, String authorization);

    public void addSecurityConstraint(SecurityConstraint constraint);

    public void setLoginConfiguration(LoginConfiguration configuration);

    public void addSecurityRole(SecurityRole role);

    public void addEnvironmentEntry(String name, String value, String type, String description);

    public void addEjbReference(String name, String description, String type, String home, String remote, String link);
}
