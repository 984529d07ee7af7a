// Stand-in for the J2EE reference implementation's com.sun.enterprise.naming.SerialInitContextFactory
// (absent): the initial context factory of the naming service; here the service is in the process,
// one TransientContext tree shared by every initial context.
package com.sun.enterprise.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

public class SerialInitContextFactory implements InitialContextFactory
{
    private static final TransientContext root = new TransientContext();

    public Context getInitialContext(Hashtable environment)
    {
        return root;
    }
}
