/*
 * Serializable home handle holding a stringified object reference and the class name of a home
 * stub. getEJBHome starts an ORB, parses the string into an ObjectRef, loads the named class, and
 * invokes its constructor that takes an ObjectRef. Any failure, including a cast of the result, is
 * reported as a RemoteException.
 */
package com.sybase.ejb;

import com.sybase.CORBA.ORB;
import com.sybase.CORBA.ObjectRef;

import java.io.Serializable;
import java.util.Properties;

public class HomeHandle implements javax.ejb.HomeHandle, Serializable {

  private String _string; 
  private String _className;

  public HomeHandle(String string, String className) {
    _string = string;
    _className = className;
  }
  
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {               
	try {
	    Properties props = new Properties();
                    
	    props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
                    
	    String[] args1 = new String[0];
	    // A fresh ORB is initialised on every call, selected through the ORBClass property.
	    ORB orb = (ORB) org.omg.CORBA.ORB.init(args1, props);
                    
	    ObjectRef ref = (ObjectRef) orb.string_to_object(_string);
                    
	    ClassLoader cl = getClass().getClassLoader();
	    // This class's loader is used when there is one; a null loader falls back to
	    // Class.forName.
	    Class clazz = (cl != null ? cl.loadClass(_className) : Class.forName(_className));

	    java.lang.reflect.Constructor ctor = clazz.getConstructor(new Class[] {classObjectRef != null ? classObjectRef : 
					                                   (classObjectRef = classForName("com.sybase.CORBA.ObjectRef"))});
                    
	    return (javax.ejb.EJBHome) ctor.newInstance(new Object[] { ref });
	}
	catch (Throwable t) {
	    throw new java.rmi.RemoteException(t.toString());
	}
    }

//------------------------------------------------------------------------------
// Static Class Variables
//------------------------------------------------------------------------------

static Class classObjectRef;

/**
 * Turns a ClassNotFoundException into NoClassDefFoundError; inside getEJBHome it is caught as a
 * Throwable.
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
