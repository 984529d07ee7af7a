// Stand-in for the J2EE reference implementation's
// com.sun.enterprise.deployment.WritableJndiNameEnvironment (absent): a JndiNameEnvironment that
// entries and references can be added to.
package com.sun.enterprise.deployment;

public interface WritableJndiNameEnvironment extends JndiNameEnvironment
{
    public void addEnvironmentProperty(EnvironmentProperty property);

    public void addEjbReferenceDescriptor(EjbReferenceDescriptor reference);

    public void addResourceReferenceDescriptor(ResourceReferenceDescriptor reference);
}
