/*
 * A plain struct holding a queue name, option flags and access key bytes; MessageQueueImpl keeps
 * one as its primary key.
 */
package com.sybase.CORBA.cts;

final public class MessageQueueKey implements org.omg.CORBA.portable.IDLEntity{
        public String queue;
        public int options;
        public byte accessKey[];
	public MessageQueueKey() {
	}
	public MessageQueueKey(String queue, int options, byte[] accessKey) {
		this.queue = queue;
		this.options = options;
                this.accessKey = accessKey;
	}
}
