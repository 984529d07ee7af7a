// Stand-in for the J2EE reference implementation's com.sun.enterprise.ComponentInvocation (absent):
// one call into a component (instance) made by its container.
package com.sun.enterprise;

public class ComponentInvocation
{
    public Object instance;
    public Object container;

    public ComponentInvocation()
    {
    }

    public ComponentInvocation(Object instance, Object container)
    {
        this.instance = instance;
        this.container = container;
    }

    /**
     * 0 for a call the container makes itself, with no component instance (an application
     * client's container), 1 for a call into a component instance.
     */
    public int getInvocationType()
    {
        return instance == null ? 0 : 1;
    }

    public Object getContainerContext()
    {
        return container;
    }
}
