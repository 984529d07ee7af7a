/*
 * Remote reference type combining CORBA object behaviour with the iterator operations.
 */
package com.sybase.ejb.CosNaming;

public interface BindingIterator extends org.omg.CORBA.Object , com.sybase.ejb.CosNaming.BindingIteratorOperations {
}
