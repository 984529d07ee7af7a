// Stand-in for the servlet container's org.apache.tomcat.deployment.ContextParameter (no served package holds it):
// a web application's context-param, a name and a value.
package org.apache.tomcat.deployment;

public interface ContextParameter
{
    public String getName();

    public String getValue();
    public String getDescription();
}
