/*
 * Serves one queue object by sending each call to a message service system that all instances
 * share, naming the queue held in the primary key. setObjectContext must run first; ctsCreate or
 * bind then sets the primary key. acknowledge, close, list, receive and recover check the access
 * key before acting. With option bit 8 set, acknowledged keys are locked and held until done,
 * which unlocks them with its commit flag.
 */
package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import CtsComponents.ObjectContext;

public class MessageQueueImpl  {
	private static ObjectContext _context;
	private static MessageServiceSystem _cms;
	private MessageQueueKey _primaryKey;
        /**
         * Keys locked by acknowledge since the last done; null when none are held.
         */
        private java.util.Vector keys;

	private MessageQueueObject _this() {
		return MessageQueueObjectHelper.narrow(_context.getObject());
	}
	public void setObjectContext(ObjectContext ctx) {
		if (_context == null) {
			_context = ctx;
			_cms =	MessageServiceSystemHelper.narrow(
					org.omg.CORBA.ORB
	  .init(new String[] { "-org.omg.CORBA.ORBClass","com.sybase.CORBA.ORB" },null)
    .string_to_object("CtsComponents/MessageService"));
		}
	}

	public MessageQueueKey ctsCreate(String queue, int options, byte[] accessKey) {
		// Stores the new key as this instance's primary key and also returns it.
		return _primaryKey = new MessageQueueKey(queue, options, accessKey);
	}

        public void ctsPostCreate(String queue, int options, byte[] accessKey) {
        }

	private void checkAccessKey() { 
	  _cms.check(_primaryKey.queue, _primaryKey.accessKey);
        } 

	public void bind() {
		// Reloads the primary key from the bound object, so later calls act on that object's queue
		// and access key.
		_primaryKey = _this().getPrimaryKey();
	}

	public void done(boolean commit) {
	  // For example, with two keys held, done(false) unlocks both with commit false and then
	  // clears the list.
	  int i, n = keys==null ? 0 : keys.size();
          for (i=0; i < n; i++)
            _cms.unlock(_primaryKey.queue, (MessageKey) keys.elementAt(i), commit);
          keys = null;
	}

	public void acknowledge(MessageKey msgKey) {
          checkAccessKey(); 
	  // For example, options 9 include bit 8, so the key is locked and held; options 1 do not, so
	  // it is unlocked and committed at once.
	  if ((_primaryKey.options & 0x08) != 0) {
            _cms.lock(_primaryKey.queue, msgKey);
            if (keys == null)
              keys = new java.util.Vector();
            keys.addElement(msgKey);
	  } else
            _cms.unlock(_primaryKey.queue, msgKey, true);
        }

	public void close() {
          checkAccessKey(); 
	  _cms.close(_primaryKey.queue);
	}

	public Message[] list(String dest, MessageKey msgKey, int maxReturn) {
          checkAccessKey(); 
	  return _cms.list(_primaryKey.queue, dest, msgKey, maxReturn);
	}

	public Message[] receive(int maxReturn, int timeout) {
          checkAccessKey(); 
		return _cms.receive(_primaryKey.queue, maxReturn, timeout, _primaryKey.options);
	}

	public void recover() { 
          checkAccessKey(); 
	  _cms.recover(_primaryKey.queue);
        }
}
