// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.NamedDescriptor
// (absent): a descriptor published under a JNDI name.
package com.sun.enterprise.deployment;

public interface NamedDescriptor
{
    public String getName();

    public String getJndiName();
}
