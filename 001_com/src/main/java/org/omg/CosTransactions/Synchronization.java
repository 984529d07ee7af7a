/*
 * Declares the Synchronization object reference type, combining CORBA object, TransactionalObject
 * and SynchronizationOperations.
 */
package org.omg.CosTransactions;

public interface Synchronization 
	extends org.omg.CosTransactions.TransactionalObject,
	org.omg.CORBA.Object,
	org.omg.CosTransactions.SynchronizationOperations{
}
