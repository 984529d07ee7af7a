/*
 * Typed CORBA reference combining org.omg.CORBA.Object with the JavaInitOperations methods.
 */
package com.sybase.jaguar.system;

public interface JavaInit extends org.omg.CORBA.Object, JavaInitOperations {
}
