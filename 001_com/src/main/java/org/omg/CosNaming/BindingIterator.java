/*
 * Object reference type for the binding iterator, joining CORBA object behaviour with
 * BindingIteratorOperations.
 */
package org.omg.CosNaming;

public interface BindingIterator extends org.omg.CORBA.Object, org.omg.CosNaming.BindingIteratorOperations
{
}
