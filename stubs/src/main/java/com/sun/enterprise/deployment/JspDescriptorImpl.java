// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.JspDescriptorImpl (absent):
// a JSP page of a web application, by its file.
package com.sun.enterprise.deployment;

import org.apache.tomcat.deployment.JspDescriptor;

public class JspDescriptorImpl extends WebComponentDescriptorImpl implements JspDescriptor
{
    private String jspFileName;

    public String getJspFileName()
    {
        return jspFileName;
    }

    public void setJspFileName(String jspFileName)
    {
        this.jspFileName = jspFileName;
        changed();
    }

    public String toString()
    {
        return "JSP " + jspFileName + " " + super.toString();
    }
}
