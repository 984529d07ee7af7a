// Stand-in for the servlet container's org.apache.tomcat.deployment.WebComponentDescriptor (no served package holds it):
// a servlet or a JSP page of a web application.
package org.apache.tomcat.deployment;

public interface WebComponentDescriptor
{
    public void setName(String name);

    public void setDescription(String description);

    public void setCanonicalName(String canonicalName);

    public void addUrlPattern(String urlPattern);

    public void addInitializationParameter(InitializationParameter parameter);

    public void setLoadOnStartUp(int order);

    /**
     * A role name the component uses, linked to a role of the application.
     */
    public void addSecurityRoleReference(String roleName, String roleLink, String description);
    public String getName();
    public String getDescription();
    public String getCanonicalName();
    public java.util.Enumeration getUrlPatterns();
    public java.util.Enumeration getInitializationParameters();
    public int getLoadOnStartUp();
    public java.util.Enumeration getSecurityRoleReferences();
    public String getSmallIconUri();
    public String getLargeIconUri();
}
