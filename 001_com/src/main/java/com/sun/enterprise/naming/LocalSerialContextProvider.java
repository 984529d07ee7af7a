/*
 * Keeps a naming tree in memory, held in one TransientContext built by the constructor, and
 * forwards each provider call unchanged to that tree. No state is kept beyond that root, so the
 * results and exceptions of every call come from TransientContext.
 */
package com.sun.enterprise.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

/** This class delegates all methods of SerialContextProvider
 *  to an underlying TransientContext domain.
 */

public class LocalSerialContextProvider
    implements SerialContextProvider
{
    
    public static final String SERIAL_CONTEXT_PROVIDER_NAME="SerialContextProvider";
    
    /**
     * Nothing in this class sets this flag, so the trace print in lookup stays off unless the
     * initializer is changed.
     */
    private boolean debug=false;
    
    private TransientContext  rootContext =null;
    
    
    /**
     * Each instance builds its own root, so two providers never see each other's bindings.
     */
    public LocalSerialContextProvider() {
	rootContext=new TransientContext();
    }
    
    public void bind(String name, Object obj)
	throws NamingException {
	rootContext.bind(name, obj);
    }
    
	
    public Context createSubcontext(String ctxName)
	throws NamingException
    {
	return rootContext.createSubcontext(ctxName);
    }
    
    public void destroySubcontext(String ctxName)
	throws NamingException
    {
	rootContext.destroySubcontext(ctxName);
    }
    
    public Hashtable list() {
	return rootContext.list();
    }
    
    public Hashtable list(String ctxName)
	throws NamingException {
	// A named listing goes to listContext, while the no-argument list above lists the root.
	return rootContext.listContext(ctxName);
    }
    
    public Object lookup(String name)
	throws NamingException {
	if (debug) {
	    System.out.println("in LocalSerialContextProvider.lookup()");
	}
	return rootContext.lookup(name);
    }       
    
    public void rebind(String name, Object obj) 
	throws NamingException {
	rootContext.rebind(name, obj);
    }
    
    public void rename(String oldName, String newName) 
	throws NamingException {
	rootContext.rename(oldName, newName);
    }
    
    public void unbind(String name) 
	throws NamingException {
	rootContext.unbind(name); 
    }
    
    
}
