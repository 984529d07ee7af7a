/*
 * Remote MessagePublisher reference type, combining CORBA Object with its operations.
 */
package com.sybase.CORBA.cts;

public interface MessagePublisher extends org.omg.CORBA.Object, MessagePublisherOperations
{
}
