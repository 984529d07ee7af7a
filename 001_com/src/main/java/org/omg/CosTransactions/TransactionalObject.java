/*
 * Joins the CORBA object reference type and TransactionalObjectOperations into one interface type.
 */
package org.omg.CosTransactions;

public interface TransactionalObject extends org.omg.CORBA.Object, TransactionalObjectOperations {

}// org.omg.CosTransactions.TransactionalObject
