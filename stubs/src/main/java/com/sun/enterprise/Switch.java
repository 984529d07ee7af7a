// Stand-in for the J2EE reference implementation's com.sun.enterprise.Switch (absent):
// the process's one place to find the invocation manager, the naming manager and the descriptor of each container.
package com.sun.enterprise;

import java.util.Hashtable;

public class Switch
{
    private static Switch theSwitch = new Switch();

    private InvocationManager invocationManager;
    private NamingManager namingManager;
    private Hashtable descriptors = new Hashtable();

    public static Switch getSwitch()
    {
        return theSwitch;
    }

    public InvocationManager getInvocationManager()
    {
        return invocationManager;
    }

    public void setInvocationManager(InvocationManager invocationManager)
    {
        this.invocationManager = invocationManager;
    }

    public NamingManager getNamingManager()
    {
        return namingManager;
    }

    public void setNamingManager(NamingManager namingManager)
    {
        this.namingManager = namingManager;
    }

    public Object getDescriptorFor(Object container)
    {
        return descriptors.get(container);
    }

    public void setDescriptorFor(Object container, Object descriptor)
    {
        descriptors.put(container, descriptor);
    }
}
