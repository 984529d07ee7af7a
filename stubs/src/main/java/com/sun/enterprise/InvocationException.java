// Stand-in for the J2EE reference implementation's com.sun.enterprise.InvocationException (absent):
// there is no current invocation to leave or to look at.
package com.sun.enterprise;

public class InvocationException extends RuntimeException
{
    public InvocationException()
    {
        super("No current component invocation");
    }
}
