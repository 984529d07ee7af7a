// Stand-in for the servlet container's org.apache.tomcat.deployment.WebResourceCollection (no served package holds it):
// URL patterns and HTTP methods a security constraint covers.
package org.apache.tomcat.deployment;

public interface WebResourceCollection
{
    public void setName(String name);

    public void setDescription(String description);

    public void addUrlPattern(String urlPattern);

    public void addHttpMethod(String httpMethod);
    public String getName();
    public String getDescription();
    public java.util.Enumeration getUrlPatterns();
    public java.util.Enumeration getHttpMethods();
}
