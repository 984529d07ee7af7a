/*
 * Declares the TransactionFactory object reference type as a CORBA object with
 * TransactionFactoryOperations.
 */
package org.omg.CosTransactions;

public interface TransactionFactory 
	extends org.omg.CORBA.Object,
	org.omg.CosTransactions.TransactionFactoryOperations{
}
