/*
 * Typed CORBA reference combining org.omg.CORBA.Object with the JavatoServerOperations methods.
 */
package com.sybase.jaguar.system;

public interface JavatoServer extends org.omg.CORBA.Object, JavatoServerOperations {
}
