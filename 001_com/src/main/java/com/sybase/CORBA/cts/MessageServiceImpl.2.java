package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import com.sybase.CORBA.expr.Expression;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;
import org.omg.CORBA.INTERNAL;

public class MessageServiceImpl {

   /*
    * Timeout - an entry on a timeout chain
    */

   class Timeout {
      TimeoutChain tc;       // chain this entry is linked on
      Timeout nextLRU;
      Timeout nextMRU;
      int then;
      int why;               // reason for the timeout

      /**
       * Entries with nothing to do on expiry keep this empty default; MessageQueue overrides it.
       */
      void timeout(int reason) {
      }

      /**
       * The configured session and receive durations reuse their dedicated chains; any other
       * duration gets its chain from getTimeoutChain.
       */
      void addTimeout(int reason, int duration) {
         TimeoutChain chain;
         // the configured session and receive timeouts have their own chains
         if (duration == _sessionTimeout) {
            chain = _sessionTimeoutChain;
         } else if (duration == _receiveTimeout) {
            chain = _receiveTimeoutChain;
         } else {
            chain = null;
         }
         if (chain == null) {
            chain = getTimeoutChain(duration);
         }
         chain.add(this, reason);
      }
   }

   /*
    * Selector - selects (subscribes) a queue to a topic
    */

   class Selector {
      MessageQueue parent;   // owning queue
      String text;           // input text
      Expression expr;       // parsed expression
      String topic;          // topic name if constant
      boolean other;
   }

   /*
    * ThreadPool - reader and writer queues of waiting clients
    */

   class ThreadPool {
      int readers;
      int writers;
      int workers;
      int activeReaders;
      int activeWriters;
      int activeWorkers;
      MessageClientQueue readerQueue;
      MessageClientQueue writerQueue;

      ThreadPool(String name) {
         readerQueue = new MessageClientQueue(name);
         writerQueue = new MessageClientQueue(name);
      }
   }

   private boolean _debug;                  /* controls parser debugging */
   private boolean _debugSession;           /* controls session debugging */

   private MessageServiceSystem _cms;

   // used for collecting service statistics
   private long _countAvailableMessages;
   /**
    * Each global counter has its own lock, taken inside the queue's own lock where both are held.
    */
   private Object _countAvailableMessagesLock = new Object();
   private long _countDiscardedMessages;
   private Object _countDiscardedMessagesLock = new Object();
   private Hashtable _queues = new Hashtable(); // name/queue mappings
   private Lock _publishLock = new Lock();

   /*
    * Queues holding a selector without a constant topic.
    */
   private Hashtable _anyTopicQueues;

   private static int _lastID; // last assigned client ID
   private static Object _lockID;

   /*
    * MessageQueue - a named queue of messages
    */

   class MessageQueue extends Timeout {
      String name;
      MessageClient client;
      ThreadPool pool;
      int flags;             // 1 = closed, 8 = session timeout disabled
      int maximum;           // 0 = unlimited
      int timeout;
      Vector listeners;
      Vector selectors;

      /**
       * _ready never exceeds _available; the difference is the locked messages.
       */
      private int _ready;      // messages that are not locked
      private int _available;  // all messages on the queue
      private long _delivered;
      private long _discarded;
      private long _receives;
      private long _sends;
      private QueuedMessage _first;
      private QueuedMessage _last;

      int queueOpened;
      int lastMessage;
      int lastRequest;
      int lastReply;

      void add(QueuedMessage message, boolean send) {
         if (send) {
            _sends++;
         }
         // discard the oldest messages when the queue is full
         while (maximum > 0 && _available >= maximum) {
            // Entries with option bit 1 are also deleted from the message service system, so a
            // discarded one does not survive elsewhere.
            if ((message.message.options & 1) != 0) {
               _cms.delete(name, message.message.key);
            }
            _discarded++;
            synchronized (_countDiscardedMessagesLock) {
               _countDiscardedMessages++;
            }
            // _ready counts only unlocked messages, so a locked head is dropped from _available
            // alone.
            if (_first.lock == 0) {
               _ready--;
            }
            _available--;
            synchronized (_countAvailableMessagesLock) {
               _countAvailableMessages--;
            }
            _first = _first.next;
            if (_first == null) {
               _last = null;
            }
         }
         message.owner = this;
         if (_first == null) {
            _first = message;
            _last = message;
            message.next = null;
         } else if (message.priority > _last.priority) {
            // insert ahead of the first message with a lower priority
            QueuedMessage previous = null;
            QueuedMessage current;
            // Stops at the first lower priority entry, and _last is one, so the loop cannot run
            // off the end. Equal priorities keep arrival order: with 5,3,3 queued, a 4 goes
            // between the 5 and the first 3.
            for (current = _first; current.priority >= message.priority; current = current.next) {
               previous = current;
            }
            if (previous == null) {
               message.next = _first;
               _first = message;
            } else {
               previous.next = message;
               message.next = current;
            }
         } else {
            _last.next = message;
            message.next = null;
            _last = message;
         }
         _ready++;
         _available++;
         synchronized (_countAvailableMessagesLock) {
            _countAvailableMessages++;
         }
         // A per-message timer is armed only when it is shorter than the queue's own timeout, or
         // when the queue has none.
         if (message.timeout > 0 && (timeout == 0 || timeout > message.timeout)) {
            message.addMessageTimeout();
         }
         if (_debugSession) {
            lastMessage = time();
         }
      }

      /**
       * Blocks until an unlocked message exists, then removes the first one. An interrupt is
       * printed and the wait resumes.
       */
      synchronized QueuedMessage first() {
         for (;;) {
            if (_ready == 0) {
               try {
                  wait();
               } catch (InterruptedException e) {
                  e.printStackTrace();
               }
               continue;
            }
            QueuedMessage previous = null;
            for (QueuedMessage message = _first; message != null; message = message.next) {
               if (message.lock == 0) {
                  if (previous == null) {
                     _first = message.next;
                     if (_first == null) {
                        _last = null;
                     }
                  } else {
                     previous.next = message.next;
                     if (message == _last) {
                        _last = previous;
                     }
                  }
                  _ready--;
                  _available--;
                  synchronized (_countAvailableMessagesLock) {
                     _countAvailableMessages--;
                  }
                  return message;
               }
               previous = message;
            }
         }
      }

      Message[] list(Expression expression, MessageKey after, int maximum) throws Exception {
         // An empty key means no 'after' position; if a non-empty key is never found, nothing is
         // listed.
         if (after.value.length == 0) {
            after = null;
         }
         // Sizes the vector for the expected result: the maximum if one is given, otherwise every
         // message on the queue.
         Vector v = new Vector(maximum > 0 ? maximum : _available);
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (after != null) {
               // skip messages up to and including the 'after' message
               if (equal(after.value, message.message.key.value)) {
                  after = null;
               }
            } else {
               MessageEnv env = new MessageEnv(MessageServiceImpl.this, message.message);
               if (expression.evaluate(_debug, env).booleanValue()) {
                  v.addElement(message.message);
               }
               if (v.size() == maximum) {
                  break;
               }
            }
         }
         Message[] messages = new Message[v.size()];
         v.copyInto(messages);
         return messages;
      }

      Vector receive(int maximum, int options) {
         _receives++;
         Vector v = new Vector(_ready);
         QueuedMessage previous = null;
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (message.lock == 0) {
               // Option bit 4, set by either the caller or the message, leaves the message on the
               // queue with lock 1; otherwise it is removed. Both cases count as delivered.
               if (((options | message.message.options) & 4) == 0) {
                  // remove the message from the queue
                  if (previous == null) {
                     _first = message.next;
                     if (_first == null) {
                        _last = null;
                     }
                  } else {
                     previous.next = message.next;
                     if (message == _last) {
                        _last = previous;
                     }
                  }
                  _ready--;
                  _available--;
                  synchronized (_countAvailableMessagesLock) {
                     _countAvailableMessages--;
                  }
               } else {
                  // leave the message on the queue, locked
                  message.lock = 1;
                  _ready--;
               }
               v.addElement(message);
               _delivered++;
               // A maximum of zero or less never equals the size after an add, so every ready
               // message is returned.
               if (v.size() == maximum) {
                  return v;
               }
            } else {
               previous = message;
            }
         }
         return v;
      }

      QueuedMessage find(MessageKey key) {
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (equal(key.value, message.message.key.value)) {
               return message;
            }
         }
         return null;
      }

      /**
       * Lock states are 0 ready, 1 taken by receive() and reset by recover(), 2 held here and
       * released by unlock(). Returns null when the key is absent or already at 2.
       */
      QueuedMessage lock(MessageKey key) {
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (message.lock < 2 && equal(key.value, message.message.key.value)) {
               message.lock = 2;
               return message;
            }
         }
         return null;
      }

      QueuedMessage remove(MessageKey key) {
         QueuedMessage previous = null;
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (equal(key.value, message.message.key.value)) {
               if (previous == null) {
                  _first = message.next;
                  if (_first == null) {
                     _last = null;
                  }
               } else {
                  previous.next = message.next;
                  if (message == _last) {
                     _last = previous;
                  }
               }
               if (message.lock == 0) {
                  _ready--;
               }
               _available--;
               synchronized (_countAvailableMessagesLock) {
                  _countAvailableMessages--;
               }
               // A message still on a timeout chain must be unlinked, or its timer would fire
               // after removal.
               if (message.tc != null) {
                  message.tc.unlink(message);
               }
               return message;
            }
            previous = message;
         }
         return null;
      }

      void unlock(MessageKey key) {
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (message.lock == 2 && equal(key.value, message.message.key.value)) {
               message.lock = 0;
               _ready++;
               return;
            }
         }
      }

      void recover() {
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (message.lock == 1) {
               message.lock = 0;
               _ready++;
            }
         }
      }

      /**
       * Walking the vector backwards while pushing onto the head keeps the original order, and
       * reverses the delivered count taken when the messages were received.
       */
      void restore(Vector v) {
         // put the messages back at the front of the queue, in their original order
         for (int i = v.size() - 1; i >= 0; i--) {
            QueuedMessage message = (QueuedMessage)v.elementAt(i);
            message.owner = this;
            if (_last == null) {
               _last = message;
            }
            message.next = _first;
            _first = message;
            synchronized (_countAvailableMessagesLock) {
               _countAvailableMessages++;
            }
            _ready++;
            _available++;
            _delivered--;
            if (message.timeout > 0 && (timeout == 0 || timeout > message.timeout)) {
               message.addMessageTimeout();
            }
         }
      }

      /**
       * The first listener with a redirect wins; null when there are no listeners or none
       * redirects.
       */
      String getRedirect() {
         int size = listeners == null ? 0 : listeners.size();
         for (int i = 0; i < size; i++) {
            Listener listener = (Listener)listeners.elementAt(i);
            if (listener.redirect != null) {
               return listener.redirect;
            }
         }
         return null;
      }

      void add(int delivered, int discarded) {
         _delivered += delivered;
         _discarded += discarded;
      }

      int getAvailableMessages() {
         return _available;
      }

      long getDeliveredMessages() {
         return _delivered;
      }

      long getDiscardedMessages() {
         return _discarded;
      }

      long getReceiveCalls() {
         return _receives;
      }

      long getSendCalls() {
         return _sends;
      }

      boolean temp() {
         return tempQueue(name);
      }

      /**
       * Reason 2 is a receive timeout and 4 a session timeout; any other reason is ignored here.
       */
      public void timeout(int reason) {
         switch (reason) {
         case 2:
            receiveTimeout();
            return;
         case 4:
            sessionTimeout();
            return;
         default:
            return;
         }
      }

      /**
       * Hands a waiting client back to the writer queue of its pool.
       */
      public void receiveTimeout() {
         if (_debugSession) {
            debugLog("receive", name+" (timeout)");
         }
         synchronized (this) {
            MessageClient mc = client;
            if (mc != null) {
               pool.writerQueue.add(mc, this);
            }
         }
      }

      public void sessionTimeout() {
         // The publish update lock is taken before the queue monitor, and is always released in
         // the finally block even when the queue is kept.
         _publishLock.acquireUpdateLock();
         try {
            synchronized (this) {
               // the session is still active
               if ((flags & 1) == 0 && lastReply > 0 && time() - lastReply < timeout) {
                  addSessionTimeout();
                  return;
               }
            }
            synchronized (_queues) {
               // Only remove the mapping if it still points at this queue, since another queue may
               // now be registered under the same name.
               if (_queues.get(name) != this) {
                  return;
               }
               _queues.remove(name);
            }
            if (_debugSession) {
               int now = time();
               String s = "\n                             ("
                     + ((flags & 1) == 0 ? "session timeout" : "closed by client") + " - "
                     + (now - queueOpened) + " seconds since queue was opened)";
               if (lastMessage != 0) {
                  s = s + "\n                             ("
                        + (now - lastMessage) + " seconds since last message was queued)";
               }
               if (lastRequest != 0) {
                  s = s + "\n                             ("
                        + (now - lastRequest) + " seconds since last GIOP request was read)";
               }
               if (lastReply != 0) {
                  s = s + "\n                             ("
                        + (now - lastReply) + " seconds since last GIOP reply was written)";
               } else if (lastRequest != 0) {
                  s = s + "\n                             (no GIOP reply has been written)";
               }
               debugLog("close", name+s);
            }
            synchronized (this) {
               flags |= 1;
               int discarded = 0;
               // Messages without option bit 1 are counted as discarded; those with it are kept
               // and get a reason 1 timeout only when flag 4 is set.
               for (QueuedMessage message = _first; message != null; message = message.next) {
                  if ((message.message.options & 1) == 0) {
                     discarded++;
                  } else if ((flags & 4) != 0) {
                     message.addTimeout(1, 0);
                  }
               }
               synchronized (_countAvailableMessagesLock) {
                  _countAvailableMessages -= _available;
               }
               synchronized (_countDiscardedMessagesLock) {
                  _countDiscardedMessages += discarded;
               }
               _available = 0;
               _first = null;
               _last = null;
               // The loop ends only when removeSelector leaves selectors null, so it must clear
               // the field once the last selector is gone.
               while (selectors != null) {
                  removeSelector((Selector)selectors.elementAt(selectors.size() - 1));
               }
               selectors = null;
               // Wakes threads blocked in first() so they see the closed queue.
               notifyAll();
            }
         } finally {
            _publishLock.releaseUpdateLock();
         }
      }

      /**
       * A queue sits on one chain at a time, so no session timeout is armed while a receive
       * timeout is pending, when the timeout is zero, or when flag 8 disables it.
       */
      void addSessionTimeout() {
         if (timeout == 0) {
            return;
         }
         if (why == 2) {
            return;
         }
         if ((flags & 8) != 0) {
            return;
         }
         // A waiting client should not coexist with a session timeout; this only prints a trace
         // and still arms it.
         if (client != null) {
            new Exception("BAD SESSION TIMEOUT").printStackTrace();
         }
         addTimeout(4, timeout);
      }

      void disableSessionTimeout() {
         // Only a pending session timeout is unlinked; a pending receive timeout is left alone.
         if (why == 4) {
            cancelSessionTimeout();
         }
         flags |= 8;
      }

      void enableSessionTimeout() {
         if ((flags & 8) != 0) {
            flags &= ~8;
         }
         addSessionTimeout();
      }

      void cancelSessionTimeout() {
         if (why != 4) {
            return;
         }
         tc.unlink(this);
      }

      void cancelReceiveTimeout() {
         if (why != 2) {
            return;
         }
         tc.unlink(this);
      }
   }

   /*
    * Topic - provides publishing and selector lookup
    */

   class MessageTopic {

      String name;
      int timeout;
      Hashtable selectors;   // queue name to Vector of Selector objects

      private long _messages;
      private long _calls;

      MessageTopic(String topic) {
         name = topic;
         selectors = new Hashtable();
         _messages = 0;
         _calls = 0;
      }

      public String toString() {
         return "topic "+name;
      }

      void addSelector(Selector selector) {
         // A selector without a constant topic makes its queue match any topic, so the queue is
         // recorded in the lazily created _anyTopicQueues.
         if (selector.topic == null) {
            if (_anyTopicQueues == null) _anyTopicQueues = new Hashtable();
            _anyTopicQueues.put(selector.parent.name, selector.parent);
         }
         Vector v = (Vector)selectors.get(selector.parent.name);
         if (v == null) {
            selectors.put(selector.parent.name, v = new Vector(1));
         }
         v.addElement(selector);
      }

      void removeSelector(Selector selector) {
         // if this is the last public topic selector on this queue,
         // remove the queue from the 'anyTopic' list
         if (selector.topic == null) {
            // The queue leaves _anyTopicQueues only when no other non-constant selector remains on
            // it.
            boolean otherPublicSelectorExists = false;
            Vector v = selector.parent.selectors;
            for (int i = 0, size = v.size(); i < size; i++) {
               Selector otherSelector = (Selector)v.elementAt(i);
               if (otherSelector != selector && otherSelector.topic == null) {
                  otherPublicSelectorExists = true;
               }
            }
            if (otherPublicSelectorExists == false) {
               _anyTopicQueues.remove(selector.parent.name);
               // The table is set back to null when empty, so readers must check for null.
               if (_anyTopicQueues.size() == 0) _anyTopicQueues = null;
            }
         }
         Vector v = (Vector)selectors.get(selector.parent.name);
         if (v != null) {
            for (int i = 0, size = v.size(); i < size; i++) {
               if (v.elementAt(i) == selector) {
                  v.removeElementAt(i);
                  break;
               }
            }
            // Empty vectors are dropped so selectors holds only queues with live selectors.
            if (v.size() == 0) selectors.remove(selector.parent.name);
         }
      }

      /**
       * Synchronized because publishers on different threads update the same topic counters.
       */
      synchronized void add(int messages) {
         _messages += messages;
         _calls++;
      }

      synchronized long getPublishedMessages() {
         return _messages;
      }

      synchronized long getPublishCalls() {
         return _calls;
      }
   }

   /*
    * MessageClient - a connected remote client
    */

   class MessageClient {

      int _thisID; // client ID

      private Socket _socket;
      private InputStream _in;         // from socket
      private OutputStream _out;       // from socket
      private MessageClient _next;
      private byte[] _buffer = new byte[128];
      private int _length;
      private boolean _http;
      private String _httpVersion;
      private String _keepAlive;

      int wait;
      ThreadPool pool;       // this thread pool
      long added;

      String queue;

      int options;
      MessageQueue mq;
      int requestId;
      MessageKey key;
      String selector;
      MessageKey after;
      int maximum;
      int timeout;

      MessageClient(Socket s) {
         try {
            // IDs come from a static counter shared by all instances, so the increment is done
            // under _lockID.
            synchronized (_lockID) { _thisID = ++_lastID; }
            _socket = s;
            _in = _socket.getInputStream();
            _out = _socket.getOutputStream();
         } catch (Exception e) {
            e.printStackTrace();
            // Stream setup failure surfaces as the unchecked CORBA INTERNAL exception.
            throw new INTERNAL(e.toString());
         }
         pool = MessageServiceImpl.this.getSystemThreadPool();
      }

   }

}
