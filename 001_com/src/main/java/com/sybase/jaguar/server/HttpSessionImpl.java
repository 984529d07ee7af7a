/*
 * Entity bean that keeps an HTTP session's state in memory. The state object is exchanged whole
 * through setState/getState, or only its property array through the session-state methods. ejbLoad
 * and ejbStore do nothing, so the state lives only in this bean instance.
 */
package com.sybase.jaguar.server;

import CtsComponents.Property;

import com.sybase.jaguar.system.HttpSessionState;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * HttpSession EJB implementation
 */
public class HttpSessionImpl
implements EntityBean {
    private EntityContext _context;

    // Keep a local copy of the entity state
    private HttpSessionState localState = new HttpSessionState(null);


    public void
    setEntityContext(EntityContext context)
    throws RemoteException {
	_context = context;
    }

    public void
    unsetEntityContext()
    throws RemoteException {
    }

    public String
    ejbCreate(String unique_id)
    throws RemoteException, CreateException {
	// Each create starts from an empty state; the id passed in is returned unchanged as the
	// primary key.
	localState = new HttpSessionState(null);
	return unique_id;
    }

    public void
    ejbPostCreate(String x)
    throws RemoteException, CreateException {
    }

    public void
    ejbActivate()
    throws RemoteException {
    }



    public void 
    setState(HttpSessionState newState)
    throws RemoteException {
	localState = newState;
    }

    public HttpSessionState 
    getState()
    throws RemoteException {
	return localState;
    }

    public void
    ejbLoad() { }

    public void
    ejbStore() { }

    public void
    ejbPassivate()
    throws RemoteException {
    }

    public void
    ejbRemove()
    throws RemoteException, RemoveException {
    }

    public void setSessionState(Property props[]) throws RemoteException { 
	// Writes into the current state object, so a state earlier passed to setState is changed in
	// place.
	localState.props = props; 
    }

    public Property[] getSessionState() throws RemoteException { 
	return localState.props; 
    }
}
