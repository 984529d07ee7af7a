/*
 * Client-side EJB remote reference built on a CORBA object reference. Each bean call is sent as a
 * named ORB request: it is opened with __request, invoked, and closed in a finally block, and
 * CORBA exceptions are mapped to RMI or EJB exceptions. Java serialization stores only the
 * stringified reference, made by a shared static ORB, and readExternal rebuilds the reference
 * through _init. get and getEJBHome use reflection to wrap references in classes named after the
 * interface in the bean metadata plus "_Stub". getEJBHome caches the home it builds in _home.
 */
package com.sybase.ejb;

import com.sybase.CORBA.ORB;
import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.NoSuchObjectException;

import javax.ejb.RemoveException;

import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;

public class EJBObject extends ObjectRef implements javax.ejb.EJBObject, Externalizable {

   /**
    * Cached home; transient and not written by writeExternal, so a rebuilt reference fetches it
    * again on its first getEJBHome call.
    */
   public transient EJBHome _home;
   
   /**
    * Shared by all instances: it stringifies and parses references for externalization, and _init
    * falls back to it when a reference has no ORB of its own.
    */
   private static ORB _staticORB = new ORB();
     
    public void writeExternal(ObjectOutput out) throws IOException {
	// Only the stringified reference is written; the type string and _home are not.
	out.writeUTF(_staticORB.object_to_string(this));
    }

    /**
     * Used internally for reading external object references.
     *
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
	// Externalization first creates the object through the no-arg constructor, so the state is
	// filled in here, with an empty type string.
	_init("", (ObjectRef) _staticORB.string_to_object(in.readUTF()));
    }

    /**
     * Used internally for unmarshalling EJBObject
     * references from ORB streams.
     */
    public static javax.ejb.EJBObject get(InputStream in) throws java.rmi.RemoteException {
	try {
	    // The raw reference is wrapped first so that getEJBHome can fetch the home and its
	    // metadata with remote calls, which yield the remote interface class name.
	    EJBObject objref = new EJBObject((ObjectRef) in.read_Object());
                     
	    javax.ejb.EJBMetaData m = objref.getEJBHome().getEJBMetaData();
                    
	    // This class's loader is used when there is one; a null loader means Class.forName is
	    // used. classEJBObject is filled on first use.
	    ClassLoader cl = (classEJBObject != null ? classEJBObject : 
                           (classEJBObject = classForName("com.sybase.ejb.EJBObject"))).getClassLoader();
                    
	    java.lang.reflect.Constructor ctor;
	    if (cl != null) {
		ctor = cl.loadClass(m.getRemoteInterfaceClass().getName() + "_Stub").
			       getConstructor(new Class[] {classObjectRef != null ? classObjectRef : 
					                   (classObjectRef = classForName("com.sybase.CORBA.ObjectRef"))});
	    }
	    else {
		ctor = Class.forName(m.getRemoteInterfaceClass().getName() + "_Stub").
			       getConstructor(new Class[] {classObjectRef != null ? classObjectRef : 
					                   (classObjectRef = classForName("com.sybase.CORBA.ObjectRef"))});
	    }
	    // The loaded "<RemoteInterface>_Stub" must have a public constructor taking an ObjectRef;
	    // it receives the wrapping EJBObject.
	    return (javax.ejb.EJBObject) ctor.newInstance(new Object[] { objref });
	}
	catch (Throwable t) {
	    // Remote, reflection, class-loading and cast failures all come out as a RemoteException
	    // carrying only the cause's text.
	    throw new java.rmi.RemoteException(t.toString());
	}

    }

  /**
   * Creates a new EJBObject with an empty type and no reference.
   */
  public EJBObject() {
    super("", (ObjectRef)null);
  }

    /**
     * Copies the ORB, profiles and failover flags from o, or clears them when o is null; _home is
     * left unchanged.
     */
    public void _init(String string, ObjectRef o) {
	
	_type  = string;
	if (o != null) {
	    _orb   = o._orb;    
	    _profiles = o._profiles;
	    _autoFailover = o._autoFailover;
	    _autoProfiles = o._autoProfiles;
	}
	else {
	    _orb   = null;    
	    _profiles = null;
	    _autoFailover = false;
	    _autoProfiles = false;
	}
	// After either branch _orb is non-null, because a missing ORB is replaced by the shared one.
	if (_orb == null) _orb = _staticORB;	
    }


  /**
   * Creates a new EJBObject using the String string and the given home.
   */
  public EJBObject(String string, ObjectRef o, EJBHome home) {
    super(string, o);
    _home = home;
  }

  public EJBObject(String string, ObjectRef o) {
    super(string, o);
    _home = null;
  }

  /**
   * o must be non-null, because its type string is read before the superclass uses it.
   */
  public EJBObject(ObjectRef o) {
    super(o._type, o);
    _home = null;
  }

  public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
    // get the string representation of the current object.
    return new com.sybase.ejb.Handle(_orb.object_to_string(this), getClass().getName());
  }

  /**
   * Used internally to get a reference to the home
   * interface of an EJBObject.
   */
    private com.sybase.ejb.J40Home _getHome() throws java.rmi.RemoteException {
	// The reply's object is narrowed to J40Home; narrow returns null when the reference is not
	// one. A user exception's leading string becomes the RemoteException message.
	_Request r = __request("get_home");
	try {
	    try {
		r.invoke();
		return com.sybase.ejb.J40HomeHelper.narrow(r.getInputStream().read_Object());
	    }
	    catch (UserException e) {
		throw new java.rmi.RemoteException(e.input.read_string());
	    }
	    catch (SystemException e) {
		throw RemoteException._throw(e);
	    }
	}
	finally {
	    // Runs on every path, so the request is released after success or any exception.
	    r.close();
	}
    }

  /**
   * Gets the current EJBHome
   */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {

	// Only the first call contacts the server; later calls return the cached stub.
	if (_home == null) {
	    try {
		J40HomeOperations ref = _getHome();
		// If _getHome returned null, this call throws NullPointerException, which the catch below
		// turns into a RemoteException.
		J40MetaData metadata = ref.getJ40MetaData();

		ClassLoader cl = getClass().getClassLoader();                
		java.lang.reflect.Constructor ctor;
		if (cl != null) {
		    // The home interface name plus "_Stub" is loaded; for example, a.b.AccountHome gives
		    // a.b.AccountHome_Stub, which must offer a constructor taking an ObjectRef.
		    ctor = cl.loadClass(metadata.ejbHomeInterfaceClass + "_Stub").
			           getConstructor(new Class[] {classObjectRef != null ? classObjectRef : 
					                       (classObjectRef = classForName("com.sybase.CORBA.ObjectRef"))});
		}
		else {		
		    ctor = Class.forName(metadata.ejbHomeInterfaceClass + "_Stub").
			           getConstructor(new Class[] {classObjectRef != null ? classObjectRef : 
					                       (classObjectRef = classForName("com.sybase.CORBA.ObjectRef"))});
		}
		_home = (EJBHome) ctor.newInstance(new Object[] {  ref });
	    }
	    catch (Throwable t) {
		throw new java.rmi.RemoteException(t.toString());
	    }
	}
                
	return _home;
    }

    public boolean isIdentical(javax.ejb.EJBObject obj) throws java.rmi.RemoteException {
	_Request r = __request("_is_identical");
	try {
	    try {
		// obj is marshalled as a CORBA object, so an argument that is not one fails the cast
		// before invoke.
		r.getOutputStream().write_Object((org.omg.CORBA.Object) obj);
		r.invoke();
		return r.getInputStream().read_boolean();
	    }
	    catch (SystemException e) {
		throw RemoteException._throw(e);
	    }
	}
	finally {
	    r.close();
	}
    }

  public Object getPrimaryKey() throws java.rmi.RemoteException {
    // Always throws, whatever kind of bean this reference points to.
    throw new java.rmi.RemoteException("Operation not valid on session beans");            
  }

  /**
   * Removes the bean through a remote "remove" request.
   */
    public void remove() throws java.rmi.RemoteException, RemoveException {
	_Request r = __request("remove");
	try {
	    r.invoke();
	}
	catch (UserException e) {
	    // A user exception of the RemoveException type becomes a RemoveException whose message is
	    // the exception's leading string.
	    if (e.type.equals("IDL:CtsComponents/RemoveException:1.0")) {
		throw new RemoveException(e.input.read_string());
	    }
	}
	catch (SystemException e) {
	    // A missing object becomes NoSuchObjectException, a transaction error becomes
	    // RemoveException, and other system exceptions go through RemoteException._throw.
	    if (e instanceof OBJECT_NOT_EXIST) {
		throw new NoSuchObjectException(e.toString());
	    }
	    else if (e instanceof INVALID_TRANSACTION) {
		throw new RemoveException(e.toString());
	    }
                    
	    throw RemoteException._throw(e);
	}
	finally {
	    r.close();
	}
    }

  public void _removeHdl() throws java.rmi.RemoteException, RemoveException {                        
	// Same exception mapping as remove; only the operation name sent differs.
	_Request r = __request("_removeHdl");
	try {
	    r.invoke();
	}
	catch (UserException e) {
	    if (e.type.equals("IDL:CtsComponents/RemoveException:1.0")) {
		throw new RemoveException(e.input.read_string());
	    }
	}
	catch (SystemException e) {
	    if (e instanceof OBJECT_NOT_EXIST) {
		throw new NoSuchObjectException(e.toString());
	    }
	    else if (e instanceof INVALID_TRANSACTION) {
		throw new RemoveException(e.toString());
	    }
	    throw RemoteException._throw(e);
	}
	finally {
	    r.close();
	}
    }

  public void _removePK() throws java.rmi.RemoteException, RemoveException {                        
	// Same exception mapping as remove, sent as the "_removePK" operation.
	_Request r = __request("_removePK");
	try {
	    r.invoke();
	}
	catch (UserException e) {
	    if (e.type.equals("IDL:CtsComponents/RemoveException:1.0")) {
		throw new RemoveException(e.input.read_string());
	    }
	}
	catch (SystemException e) {
	    if (e instanceof OBJECT_NOT_EXIST) {
		throw new NoSuchObjectException(e.toString());
	    }
	    else if (e instanceof INVALID_TRANSACTION) {
		throw new RemoveException(e.toString());
	    }
	    throw RemoteException._throw(e);
	}
	finally {
	    r.close();
	}
    }


//------------------------------------------------------------------------------
// Static Class Variables
//------------------------------------------------------------------------------

static Class classEJBObject;
/**
 * Filled on first use without locking; concurrent first calls may each load the class, and both
 * get the same Class.
 */
static Class classObjectRef;

/**
 * Turns the checked ClassNotFoundException into an Error, so the loader can be used inside
 * expressions; the reflective callers here catch it as a Throwable.
 */
static Class classForName(String n) {
  try {
    return Class.forName(n);
  }
  catch (ClassNotFoundException ex) {
    throw new NoClassDefFoundError(ex.getMessage());
  }
}


}
