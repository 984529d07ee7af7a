package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import CtsComponents.MessageQueueOperations;

/**
 * Adds to the queue operations the acts of acknowledging, closing, listing, receiving and
 * recovering messages, plus reading the primary key and removing the object.
 */
public interface MessageQueueObjectOperations extends MessageQueueOperations {
   void acknowledge(MessageKey msgKey);
   void close();
   Message[] list(String destination, MessageKey msgKey, int maxReturn);
   Message[] receive(int maxReturn, int timeout);
   void recover();
   MessageQueueKey getPrimaryKey();
   void remove();
}
