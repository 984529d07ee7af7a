// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.NamedReferencePair
// (absent): a component and one of its references to a bean or a resource.
package com.sun.enterprise.deployment;

public class NamedReferencePair
{
    private Descriptor referant;
    private NamedDescriptor reference;

    public NamedReferencePair(Descriptor referant, NamedDescriptor reference)
    {
        this.referant = referant;
        this.reference = reference;
    }

    public String toString()
    {
        return referant.getName() + " -> " + reference.getName() + " at " + reference.getJndiName();
    }
}
