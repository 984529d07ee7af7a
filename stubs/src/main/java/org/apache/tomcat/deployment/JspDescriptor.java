// Stand-in for the servlet container's org.apache.tomcat.deployment.JspDescriptor (no served package holds it):
// a JSP page, by its file.
package org.apache.tomcat.deployment;

public interface JspDescriptor extends WebComponentDescriptor
{
    public void setJspFileName(String fileName);
    public String getJspFileName();
}
