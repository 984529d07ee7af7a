/*
 * Declares publishing a message to a topic with option flags, and removing the publisher.
 */
package com.sybase.CORBA.cts;

import CtsComponents.Message;

public interface MessagePublisherOperations {
	void publish(String topic, Message message, int options);
	void remove();
}
