/*
 * Client-side home reference: a com.sybase.CORBA.ObjectRef that also acts as javax.ejb.EJBHome. It
 * narrows itself to J40Home to fetch metadata, which is cached. get reads a reference from a
 * stream, wraps it, and uses the metadata to construct the generated home stub by reflection.
 * Serialization writes the stringified reference, and readExternal restores it through _init using
 * one static ORB. remove by primary key finds findByPrimaryKey by reflection on the runtime class.
 */
package com.sybase.ejb;

import com.sybase.CORBA.ORB;
import com.sybase.CORBA.ObjectRef;

public class EJBHome extends com.sybase.CORBA.ObjectRef implements javax.ejb.EJBHome, java.io.Externalizable {

    /*
     * Private fields
     */

    private transient J40Home        _home;
    private transient EJBMetaData    _meta;
    /**
     * Shared by all instances; it stringifies references for serialization and handles, and it is
     * the fallback ORB in _init.
     */
    private static    ORB            _staticORB = new ORB();

    static Class objectRefClass;

    public void writeExternal(java.io.ObjectOutput os) throws java.io.IOException {
	// writeUTF allows at most 65535 encoded bytes, which bounds the stringified reference.
	os.writeUTF(_staticORB.object_to_string(this));
    }

    public void readExternal(java.io.ObjectInput os) throws java.io.IOException, ClassNotFoundException {
	// Restores with an empty type and leaves _home null, so getEJBMetaData narrows lazily later.
	_init("",(com.sybase.CORBA.ObjectRef)_staticORB.string_to_object(os.readUTF()));
    }

    public static javax.ejb.EJBHome get(org.omg.CORBA.portable.InputStream in) throws java.rmi.RemoteException {
	try {
	    // This plain wrapper is used only to read the metadata, and the stub is then constructed
	    // around it.
	    javax.ejb.EJBHome home = new com.sybase.ejb.EJBHome((com.sybase.CORBA.ObjectRef)in.read_Object());
	    javax.ejb.EJBMetaData meta = home.getEJBMetaData();
	    Class clazz = classForName("com.sybase.ejb.EJBObject");
	    ClassLoader cl = clazz.getClassLoader();
	    Class clazzStub;
	    if (cl != null)
		clazzStub = cl.loadClass(meta.getHomeInterfaceClass().getName() + "_Stub");
	    else
		clazzStub = java.lang.Class.forName(meta.getHomeInterfaceClass().getName() + "_Stub");

	    // The stub is the home interface name plus "_Stub" and must have a constructor taking
	    // ObjectRef; any failure, including a missing stub class, becomes a RemoteException.
	    java.lang.reflect.Constructor constructor = clazzStub.getConstructor(
		(objectRefClass != null) ? objectRefClass :
		(objectRefClass = classForName("com.sybase.CORBA.ObjectRef")));

	    return  (javax.ejb.EJBHome)constructor.newInstance(new Object[]{home});
	} catch (Throwable t) {
	    throw new java.rmi.RemoteException(t.toString());
        }
    }

    /**
     * Copies connection state from obj, clearing it when obj is null; a missing ORB falls back to
     * the static one.
     */
    public void _init(String a,com.sybase.CORBA.ObjectRef obj)
    {
	_type = a;
	if (obj != null) {
	    _orb = obj._orb;
	    _profiles = obj._profiles;
	    _autoFailover = obj._autoFailover;
	    _autoProfiles = obj._autoProfiles;
	} else {
	    _orb = null;
	    _profiles = null;
	    _autoFailover = false;
	    _autoProfiles = false;
	}
	if (_orb == null) {
	    _orb = _staticORB;
	}
    }

    /*
     * Constructors
     */

    public EJBHome() {
	super("",null);
    }

    public EJBHome(ObjectRef ref) {
	super(ref._type, ref);
	_home = J40HomeHelper.narrow(ref);
	_meta = null;
    }

    public EJBHome(String ref, ObjectRef obj) {
	super(ref, obj);
	_home = J40HomeHelper.narrow(obj);
	_meta = null;
    }

    /*
     * Public methods
     */

    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
	if (_meta == null) {
	    try {
		// Covers instances made by the no-argument constructor or by readExternal, where _home was
		// never set.
		if (_home == null)
		    _home = J40HomeHelper.narrow(this);
		J40MetaData data = _home.getJ40MetaData();
		_meta = new EJBMetaData(this,data);
	    } catch (Throwable t) {
		throw new java.rmi.RemoteException("getEJBMetaData: " + t.toString());
	    }
	}
	return _meta;
    }
  
    public void remove(javax.ejb.Handle hdl) throws javax.ejb.RemoveException, 
	java.rmi.RemoteException {
	EJBObject obj = (EJBObject)hdl.getEJBObject();
	obj._removeHdl();
    }    

    public void remove(Object pk) throws java.rmi.RemoteException, javax.ejb.RemoveException {
	// Session beans have no primary key, so they are rejected before any reflection.
	if (getEJBMetaData().isSession())
	    throw new javax.ejb.RemoveException("remove: SessionBean has no primary key");

	try {
	  // Only methods declared by the runtime class are searched, and the first findByPrimaryKey
	  // found is invoked with pk as its single argument. If the class declares none, the method
	  // returns without removing anything.
	  java.lang.reflect.Method[] meths = getClass().getDeclaredMethods();
	  Object[] args = new Object[1];

	  args[0] = pk;

	  for (int ii = 0;ii < meths.length;ii++) {
	    String name = meths[ii].getName();
	    if (name.equals("findByPrimaryKey")) {
	      EJBObject obj = (EJBObject)meths[ii].invoke(this,args);
	      obj._removePK();
	      return;
	    }
	  }
	} catch (java.lang.reflect.InvocationTargetException e) {
	  throw new java.rmi.RemoteException(e.toString());
	} catch (java.lang.IllegalAccessException e) {
	  throw new java.rmi.RemoteException(e.toString());
	}
    }

    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
	// The handle holds the stringified reference plus the runtime class name.
	return new HomeHandle(_orb.object_to_string(this),getClass().getName());
    }

    static Class classForName(String name) {
	try {
	    return java.lang.Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }

}
