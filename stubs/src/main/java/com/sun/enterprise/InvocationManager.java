// Stand-in for the J2EE reference implementation's com.sun.enterprise.InvocationManager (absent):
// keeps the component invocations of each thread.
package com.sun.enterprise;

public interface InvocationManager
{
    public void preInvoke(ComponentInvocation invocation) throws InvocationException;

    public void postInvoke(ComponentInvocation invocation) throws InvocationException;

    public ComponentInvocation getCurrentInvocation() throws InvocationException;
}
