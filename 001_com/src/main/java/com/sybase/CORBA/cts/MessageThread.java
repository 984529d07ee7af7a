/*
 * CORBA object type for a message service thread, carrying the init and run operations.
 */
package com.sybase.CORBA.cts;

public interface MessageThread
    extends org.omg.CORBA.Object, MessageThreadOperations
{
}
