/*
 * Joins the CORBA object contract with the ServertoJavaOperations calls in one reference type.
 */
package com.sybase.jaguar.system;

public interface ServertoJava extends org.omg.CORBA.Object, ServertoJavaOperations {
}
