// Stand-in for the servlet container's org.apache.tomcat.deployment.InitializationParameterImpl (no served package holds it):
// an init-param with its name, value and description, as the reference implementation's environment property keeps them.
package org.apache.tomcat.deployment;

public class InitializationParameterImpl extends com.sun.enterprise.deployment.EnvironmentProperty
{
}
