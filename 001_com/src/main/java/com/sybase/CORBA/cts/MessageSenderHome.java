/*
 * CORBA object type for the MessageSender home, which adds only the create operation.
 */
package com.sybase.CORBA.cts;

public interface MessageSenderHome
    extends org.omg.CORBA.Object, MessageSenderHomeOperations
{
}
