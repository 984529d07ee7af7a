package com.sybase.CORBA.cts;

import CtsComponents.MessageQueue;

/**
 * A remote queue object type that joins the public MessageQueue interface with the internal queue
 * operations.
 */
public interface MessageQueueObject
        extends MessageQueue, org.omg.CORBA.Object, MessageQueueObjectOperations
{
}
