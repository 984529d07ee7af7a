/*
 * Operations of a MessageSender: send a message to a named queue, or remove the sender.
 */
package com.sybase.CORBA.cts;

import CtsComponents.Message;

public interface MessageSenderOperations
{
    public void remove();
    public void send(String queue, Message msg);

}
