/*
 * Operation offered by the home: create returns a MessageSender reference.
 */
package com.sybase.CORBA.cts;

public interface MessageSenderHomeOperations
{
    public MessageSender create();

}
