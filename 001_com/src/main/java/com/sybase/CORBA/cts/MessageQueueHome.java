/*
 * A CORBA object type that joins the base object interface with the queue factory operation.
 */
package com.sybase.CORBA.cts;

public interface MessageQueueHome extends org.omg.CORBA.Object, MessageQueueHomeOperations {
}
