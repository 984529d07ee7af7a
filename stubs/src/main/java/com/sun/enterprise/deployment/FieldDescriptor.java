// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.FieldDescriptor
// (absent): a persistent field of an entity bean, known by its name.
package com.sun.enterprise.deployment;

public class FieldDescriptor extends Descriptor
{
    public FieldDescriptor(String name, String description)
    {
        super(name, description);
    }

    public boolean equals(Object other)
    {
        return other instanceof FieldDescriptor && getName().equals(((FieldDescriptor) other).getName());
    }

    public int hashCode()
    {
        return getName().hashCode();
    }

    public String toString()
    {
        return "Field " + getName();
    }
}
