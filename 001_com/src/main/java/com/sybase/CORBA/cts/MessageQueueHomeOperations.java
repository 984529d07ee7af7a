/*
 * Declares creating a queue object from a queue name, option flags and access key bytes.
 */
package com.sybase.CORBA.cts;

public interface MessageQueueHomeOperations  {
	MessageQueueObject create(String queue, int options, byte[] accessKey);
}
