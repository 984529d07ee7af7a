/*
 * Joins the CORBA object contract with the RepositoryOperations calls in one reference type.
 */
package com.sybase.jaguar.system;

public interface Repository extends org.omg.CORBA.Object, RepositoryOperations {
}
