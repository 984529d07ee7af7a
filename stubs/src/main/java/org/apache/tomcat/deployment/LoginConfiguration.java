// Stand-in for the servlet container's org.apache.tomcat.deployment.LoginConfiguration (no served package holds it):
// how a web application's users log in.
package org.apache.tomcat.deployment;

public interface LoginConfiguration
{
    public void setAuthenticationMethod(String method);

    public void setRealmName(String realmName);

    public void setFormLoginPage(String page);

    public void setFormErrorPage(String page);
    public String getAuthenticationMethod();
    public String getRealmName();
    public String getFormLoginPage();
    public String getFormErrorPage();
}
