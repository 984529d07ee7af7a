/*
 * Declares the single factory operation, which yields a new MessagePublisher.
 */
package com.sybase.CORBA.cts;

public interface MessagePublisherHomeOperations  {
	MessagePublisher create();
}
