// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.MethodDescriptor
// (absent): a bean method by name, interface (Home or Remote, or empty for both) and parameter
// types (null for every overloading).
package com.sun.enterprise.deployment;

import java.util.Arrays;

public class MethodDescriptor extends Descriptor
{
    private String[] parameterClassNames;
    private String ejbClassSymbol;

    public MethodDescriptor(String name, String description, String[] parameterClassNames, String ejbClassSymbol)
    {
        super(name, description);
        this.parameterClassNames = parameterClassNames;
        this.ejbClassSymbol = ejbClassSymbol;
    }

    public String[] getParameterClassNames()
    {
        return parameterClassNames;
    }

    public String getEjbClassSymbol()
    {
        return ejbClassSymbol == null ? "" : ejbClassSymbol;
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof MethodDescriptor))
            return false;
        MethodDescriptor method = (MethodDescriptor) other;
        return getName().equals(method.getName()) && getEjbClassSymbol().equals(method.getEjbClassSymbol())
            && Arrays.equals(parameterClassNames, method.parameterClassNames);
    }

    public int hashCode()
    {
        return getName().hashCode();
    }

    public String toString()
    {
        return "Method " + getEjbClassSymbol() + " " + getName()
            + (parameterClassNames == null ? "" : Arrays.asList(parameterClassNames).toString());
    }
}
