// Stand-in for the J2EE reference implementation's com.sun.enterprise.NamingManager (absent):
// publishes a component's environment in the naming service.
package com.sun.enterprise;

import com.sun.enterprise.deployment.JndiNameEnvironment;

import javax.naming.NamingException;

public interface NamingManager
{
    public void bindObjects(JndiNameEnvironment componentEnvironment) throws NamingException;

    public void unbindObjects(JndiNameEnvironment componentEnvironment) throws NamingException;

    /**
     * The name of the current component's context, under which its env context lies.
     */
    public String getComponentId() throws NamingException;
}
