/*
 * JNDI factory that returns a NamingContext built from an environment table.
 */
package com.sybase.ejb;

import java.util.Hashtable;

import javax.naming.Context;

public class InitialContextFactory implements javax.naming.spi.InitialContextFactory {
  public javax.naming.Context getInitialContext() {
    Hashtable env = new Hashtable();
    // Both values come from system properties; Hashtable.put throws NullPointerException if either
    // property is unset.
    env.put(Context.INITIAL_CONTEXT_FACTORY, System.getProperty(Context.INITIAL_CONTEXT_FACTORY));
    env.put(Context.PROVIDER_URL, System.getProperty(Context.PROVIDER_URL));
    return getInitialContext(env);
  }

  public javax.naming.Context getInitialContext(Hashtable environment) {
    return new NamingContext(environment);
  }
}
