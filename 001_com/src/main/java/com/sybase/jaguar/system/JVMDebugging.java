/*
 * Typed CORBA reference combining org.omg.CORBA.Object with the JVMDebuggingOperations methods.
 */
package com.sybase.jaguar.system;

public interface JVMDebugging extends org.omg.CORBA.Object, JVMDebuggingOperations {
}
