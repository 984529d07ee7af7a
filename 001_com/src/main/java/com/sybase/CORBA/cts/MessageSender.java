package com.sybase.CORBA.cts;

/**
 * A CORBA object type that joins the base object interface with the sender operations.
 */
public interface MessageSender extends org.omg.CORBA.Object, MessageSenderOperations {
}
