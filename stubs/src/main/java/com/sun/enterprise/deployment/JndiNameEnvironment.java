// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.JndiNameEnvironment
// (absent): a component's environment entries and its references to beans and resources.
package com.sun.enterprise.deployment;

import java.util.Set;

public interface JndiNameEnvironment
{
    public Set getEnvironmentProperties();

    public Set getEjbReferenceDescriptors();

    public Set getResourceReferenceDescriptors();
}
