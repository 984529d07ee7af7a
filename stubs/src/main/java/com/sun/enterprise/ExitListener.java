// Stand-in for the J2EE reference implementation's com.sun.enterprise.ExitListener (absent):
// told when the program is about to exit.
package com.sun.enterprise;

public interface ExitListener
{
    public void exitCalled();
}
