// Stand-in for the servlet container's org.apache.tomcat.deployment.InitializationParameter (no served package holds it):
// a servlet's init-param, a name and a value.
package org.apache.tomcat.deployment;

public interface InitializationParameter
{
    public String getName();

    public String getValue();
    public String getDescription();
}
