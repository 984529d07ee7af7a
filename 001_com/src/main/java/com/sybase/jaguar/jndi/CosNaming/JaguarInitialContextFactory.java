package com.sybase.jaguar.jndi.CosNaming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/** 
 * <code>JaguarInitialContextFactory</code> implements the
 * <code>InitialContextFactory</code> interface for Jaguar Name Service
 *
 * @see InitialContextFactory
 */

public class JaguarInitialContextFactory implements InitialContextFactory 
{
    /** Does nothing.
     */
    public void getInitialContext() 
    {
        return;
    }

    /** Creates a naming context
     * @param env environment used in creating the initial context
     * @return the root context
     */
    public Context getInitialContext(Hashtable env) throws NamingException {
        // Each call builds a new ORB, naming context reference and session. The context copies
        // env, so later changes to the caller's table do not affect it.
        return new JaguarContext(env);
    }
}
