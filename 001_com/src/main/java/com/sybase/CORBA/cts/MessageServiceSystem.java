/*
 * CORBA object type for the internal message service, joining MessageService with the extra system
 * operations.
 */
package com.sybase.CORBA.cts;

import CtsComponents.MessageService;

public interface MessageServiceSystem
    extends org.omg.CORBA.Object, MessageService, MessageServiceSystemOperations
{
}
