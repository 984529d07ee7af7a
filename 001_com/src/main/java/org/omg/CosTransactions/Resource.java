/*
 * Remote reference type combining the CORBA Object with the Resource operations.
 */
package org.omg.CosTransactions;

public interface Resource extends org.omg.CORBA.Object, ResourceOperations{
	
}
