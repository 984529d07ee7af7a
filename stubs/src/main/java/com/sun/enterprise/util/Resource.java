// Stand-in for the J2EE reference implementation's com.sun.enterprise.util.Resource (absent):
// one slot of a ResourceCache: the resource it holds and whether it is in use.
package com.sun.enterprise.util;

class Resource
{
    private Object resource;
    private boolean inUse;

    boolean isAvailable()
    {
        return !inUse;
    }

    void markInUse()
    {
        inUse = true;
    }

    void markAvailable()
    {
        inUse = false;
    }

    Object getResource()
    {
        return resource;
    }

    void setResource(Object resource)
    {
        this.resource = resource;
    }
}
