// Part of the stand-ins for the J2EE reference implementation's descriptors (absent): what the
// application client and the web application descriptors share, a bundle whose component has a JNDI
// environment of entries and references to beans and resources.
package com.sun.enterprise.deployment;

import java.util.Set;

public abstract class EnvironmentBundleDescriptor extends BundleDescriptor implements WritableJndiNameEnvironment
{
    private Set environmentProperties = new OrderedSet();
    private Set ejbReferences = new OrderedSet();
    private Set resourceReferences = new OrderedSet();

    public Set getEnvironmentProperties()
    {
        return environmentProperties;
    }

    public void addEnvironmentProperty(EnvironmentProperty property)
    {
        environmentProperties.add(property);
        changed();
    }

    public Set getEjbReferenceDescriptors()
    {
        return ejbReferences;
    }

    public void addEjbReferenceDescriptor(EjbReferenceDescriptor reference)
    {
        ejbReferences.add(reference);
        changed();
    }

    public EjbReferenceDescriptor getEjbReferenceByName(String name)
    {
        return (EjbReferenceDescriptor) findByName(ejbReferences, name, "ejb reference");
    }

    public Set getResourceReferenceDescriptors()
    {
        return resourceReferences;
    }

    public void addResourceReferenceDescriptor(ResourceReferenceDescriptor reference)
    {
        resourceReferences.add(reference);
        changed();
    }

    public ResourceReferenceDescriptor getResourceReferenceByName(String name)
    {
        return (ResourceReferenceDescriptor) findByName(resourceReferences, name, "resource reference");
    }

    public Set getNamedDescriptors()
    {
        return getNamedDescriptorsFrom(this);
    }

    public java.util.Vector getNamedReferencePairs()
    {
        return getNamedReferencePairsFrom(this);
    }

    public String toString()
    {
        return super.toString() + "\n environmentProperties " + environmentProperties + "\n ejbReferences "
            + ejbReferences + "\n resourceReferences " + resourceReferences;
    }
}
