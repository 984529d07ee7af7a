package org.omg.CosTransactions;

/**
 * Remote Terminator reference; its calls are declared in TerminatorOperations.
 */
public interface Terminator 
	extends org.omg.CORBA.Object,
	org.omg.CosTransactions.TerminatorOperations{
}
