// Stand-in for the J2EE reference implementation's com.sun.enterprise.naming.SerialContextProvider
// (absent): the naming service's operations, by name.
package com.sun.enterprise.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

public interface SerialContextProvider
{
    public Object lookup(String name) throws NamingException;

    public void bind(String name, Object object) throws NamingException;

    public void rebind(String name, Object object) throws NamingException;

    public void unbind(String name) throws NamingException;

    public void rename(String oldName, String newName) throws NamingException;

    public Hashtable list() throws NamingException;

    public Hashtable list(String contextName) throws NamingException;

    public Context createSubcontext(String name) throws NamingException;

    public void destroySubcontext(String name) throws NamingException;
}
