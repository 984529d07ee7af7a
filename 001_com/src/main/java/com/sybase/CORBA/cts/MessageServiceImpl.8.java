package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import CtsComponents.MessageQueueHelper;
import CtsComponents.ObjectContext;
import CtsComponents.Property;
import CtsComponents.PropertyValue;

import SessionManager.ManagerHelper;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.Profile;
import com.sybase.CORBA.QOP;
import com.sybase.CORBA.utf.StringToBinary;
import com.sybase.CosNaming.JaguarCosNaming;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.ORB;

public class MessageServiceImpl
  {
    /**
     * Holds the configured and active reader, writer and worker counts, plus one request queue
     * each for readers and writers. Both queues are created with the pool's name.
     */
    class ThreadPool
      { int readers;
        int writers;
        int workers;

        int activeReaders;
        int activeWriters;
        int activeWorkers;

        MessageClientQueue readerQueue;
        MessageClientQueue writerQueue;

        ThreadPool (
            String name)
          {
            readerQueue = new MessageClientQueue(name);
            writerQueue = new MessageClientQueue(name);
          }
      }

    private ObjectContext _context;
    private String _component = "?";
    private Properties _props;

    private String _cluster;                      // cluster name

    private boolean _debug;                       // debug mode
    private boolean _debugNetwork;
    private boolean _debugSession;
    private ORB _orb;
    private MessageServiceSystem _cms;
    private long _countAvailableMessages;
    private Object _countAvailableMessagesLock = new Object();
    private long _countDeliveredMessages;
    private Object _countDeliveredMessagesLock = new Object();
    private long _countDiscardedMessages;
    private Object _countDiscardedMessagesLock = new Object();
    private long _countPublishedMessages;
    private Object _countPublishedMessagesLock = new Object();
    private long _receiveCalls;
    private Object _receiveCallsLock = new Object();
    private long _publishCalls;
    private Object _publishCallsLock = new Object();
    private long _sendCalls;
    private Object _sendCallsLock = new Object();

    private int _sessionTimeout;                  // session timeout

    private boolean _mqAutoFailover;

    private Hashtable _permanentQueues = new Hashtable();

    private Hashtable _topics = new Hashtable();

    private Hashtable _addThreads = new Hashtable();

    private String _host;
    private int _port;

/**
 * getMessageQueue method
 * @param name - String - queue connection name
 * @param parent - String - parent queue
 * @param options - int - flags mask
 * @return CtsComponents.MessageQueue - object reference
*/

  public CtsComponents.MessageQueue getMessageQueue (
      String name,
      String parent,
      int options)
    {
      // Bit 0x800 is removed from options so it never reaches the object key or the backend create
      // call.
      boolean doReplicate = true;
      if ((options & 0x800) != 0)                       // no-replicate option
        { options &= ~0x800;
          doReplicate = false;
        }
      checkService();
      if (_debug)
        debugLog("getMessageQueue", name + show(options));

      String caller = getUser();
      checkRoles(9, name, caller);

      //
      // Select thread pool entry
      //

      String operation = null;
      // A parent such as "orders[fast]" names the thread pool "fast" and leaves "orders" as the
      // parent queue. The bracketed part is only taken when a ']' follows the '['.
      int l0 = parent.indexOf('[');
      int l1 = parent.indexOf(']', l0 + 1);
      if (l0 != -1 && l1 != -1)
        { operation = parent.substring(l0 + 1, l1);
          checkRoles(4, operation, caller);

          parent = parent.substring(0, l0) + parent.substring(l1 + 1);
        }

      // Only temporary queues get default settings when there is no source queue to copy from.
      boolean createOptions = tempQueue(name);

      MessageQueue queue = getMQ(name);
      MessageQueue sourceQueue = null;
      if (parent.length() > 0)
        { sourceQueue = getMQ(parent);
          checkRoles(9, parent, caller);
        }

      //
      // Create connection
      //

      synchronized (queue)
        { if (name.startsWith("<") || name.startsWith("[") || (queue.flags & 2) != 0)
            throw new org.omg.CORBA.NO_PERMISSION(name + " - client access denied");
          // Opening a queue for polling is refused while listeners are attached.
          if (queue.listeners != null && queue.listeners.size() != 0)
            throw new org.omg.CORBA.NO_PERMISSION(name + " - has active listeners");

          // The new queue takes each setting from the source queue when the source has it set.
          // Otherwise, temporary queues get defaults: maximum 1000, the session timeout, flag 4
          // and no qop. A permanent queue with no source keeps its stored settings.
          if (sourceQueue != null && sourceQueue.maximum > 0)
            queue.maximum = sourceQueue.maximum;
          else if (createOptions)
            queue.maximum = 1000;

          if (sourceQueue != null && sourceQueue.timeout > 0)
            queue.timeout = sourceQueue.timeout;
          else if (createOptions)
            queue.timeout = _sessionTimeout;
          
          // Both branches set flag 4, so a temporary queue always ends up with flag 4, which
          // getProperties reports as store=false.
          if (sourceQueue != null && (sourceQueue.flags & 4) != 0)
            queue.flags |= 4;
          else if (createOptions)
            queue.flags |= 4;
          
          if (sourceQueue != null && sourceQueue.qop != null)
            queue.qop = sourceQueue.qop;
          else if (createOptions)
            queue.qop = null;
          
          if (operation != null)
            { ThreadPool pool = getThreadPool(operation, false);
              if (pool == null)
                pool = getSystemThreadPool();
              queue.pool = pool;
            }
        }

      String corbaloc = "iiop://" + _host + ":" + _port;
      org.omg.CORBA.Object id = _orb.string_to_object(corbaloc);

      ObjectRef self = (ObjectRef) ManagerHelper.narrow(id);
      self._type = "IDL:CtsComponents/MessageQueue:1.0";
      self._autoFailover = _mqAutoFailover;

      Profile profile = self._profiles[0];

      byte[] b0 = StringToBinary.convert(name);         // queue name bytes
      // Key layout: byte 0 is the connection type, bytes 1-10 the access key, byte 11 the options
      // and bytes 12 onward the queue name. A name that converts to 5 bytes gives a 17-byte key.
      byte[] keyBytes = new byte[12 + b0.length];       // type, access key, options, name
      keyBytes[0] = 'Q';                                // connection type

      synchronized (queue)
        { queue.accessKey = new byte[16];
          byte[] keyData = KeyGeneratorImpl.key16();

          // The same 10 key bytes go into the queue's access key and into the object key, so a
          // client holding this reference can be matched against the queue. The last 6 bytes of
          // the 16-byte access key stay zero.
          System.arraycopy(keyData, 6, queue.accessKey, 0, 10);
          System.arraycopy(keyData, 6, keyBytes, 1, 10);

          // Only one client connection is kept per queue. The previous one is detached and
          // flushed, then handed to its pool's reader queue, so its owner sees the queue as gone.
          MessageClient client = queue.client; queue.client = null;
          if (client != null)                               // last connection
            { client.objectNotExist(name);                  // immediately flush old connection
              client.pool.readerQueue.add(client);
            }
          
          // Wakes any thread waiting on this queue's monitor so it notices the new access key and
          // the removed client.
          queue.notifyAll();
        }


      //
      // Replicate create
      //
      
      if (_cluster != null && doReplicate)
        { Message message = new Message();
          message.options = 589824;
          message.text = name;

          replicate(message, "close");
        }

      // Only the low 8 bits of options fit in the key. The no-replicate bit was already cleared
      // above, and any other bit above 0xFF is dropped here.
      keyBytes[11] = (byte) options;
      System.arraycopy(b0, 0, keyBytes, 12, b0.length); // text
      profile.setKey(keyBytes);

      CtsComponents.MessageQueue result = MessageQueueHelper.narrow(self);

      boolean flag = ((options & 4) != 0) &&
                     ((options & 8) != 0);

      //
      // Decide whether the connection is returned through a session manager proxy
      //

      boolean force256 = false;
      int protocol;
      try
        { protocol = JaguarCosNaming.getIIOPVersion();
          if (protocol == 0x0100)
            force256 = true;
        }
      catch (Exception e)
        { throw new org.omg.CORBA.INTERNAL("getIIOPVersion failed!");
        }

      if (force256)
        flag = true;

      // The connection goes through a session manager proxy when options has both bits 4 and 8
      // set, when IIOP 1.0 is in use, when the queue has a qop, or when no thread pool was named.
      if (queue.qop != null)
        flag = true;
      if (operation == null)
        flag = true;
      if (flag)
        { String corbaloc1 = "iiop://0:0";
          org.omg.CORBA.Object id1 = _orb.string_to_object(corbaloc1);
          SessionManager.Manager manager = (SessionManager.Manager) SessionManager.ManagerHelper.narrow(id1);

          ObjectRef backend; 
          SessionManager.Session session = manager.createSession(caller, getPassword());
          org.omg.CORBA.Object home = session.lookup ("local:CtsComponents/MessageQueue");
          // The backend queue is created in a session running as the caller and gets the same
          // access key, so both references reach one queue.
          backend = (ObjectRef) MessageQueueHomeHelper.narrow(home).create(name, options, queue.accessKey);
          
          int qop;
          // A qop of "proxy" needs no listener security and maps to 0. Any other value is
          // converted by QOP.
          if (queue.qop != null && queue.qop.equals("proxy"))
            qop = 0;
          else
            qop = QOP.intValue(queue.qop);

          Vector v1 = new Vector();

          Hashtable h;
          Enumeration e0 = com.sybase.CORBA.ORB.getListeners().elements();
          while (e0.hasMoreElements())                                    // loop over all listeners
            { h = (Hashtable) e0.nextElement();

              String p = (String) h.get("protocol");
              if (p.startsWith("iiop"))
                { Integer q = (Integer) h.get("listenerQOP");
                  if (com.sybase.CORBA.QOP.isListenerQOPCompatible(q, qop))
                    { String host = (String) h.get("host");
                      int port = ((Number) h.get("port")).intValue();
                      if (port < 0)
                        port = (port + 65535) & 0xFFFF;
          
                      String id2 = p + "://" + host + ":" + port;
                      org.omg.CORBA.Object obj = _orb.string_to_object(id2);
                      ObjectRef clone = (ObjectRef) SessionManager.ManagerHelper.narrow(obj);
      
                      Profile pr = clone._profiles[0];
                      pr.setProtocol(protocol);
                      // Every listener profile carries the backend's object key, so whichever
                      // listener the client uses presents the shared secret.
                      pr.setKey(backend._profiles[0].getKey());     // Send shared secret on connection
                      v1.addElement(pr);
                    }
                }
            }

          // If no iiop listener matches the queue's qop, there is no way to return a usable
          // reference, so the call fails.
          if (v1.size() == 0)
            throw new org.omg.CORBA.BAD_PARAM("no suitable profiles for MessageQueue " + name + ", qop = " + ((queue.qop == null) ? "none" : queue.qop));

          backend._profiles = new Profile[v1.size()];
          // Failover is turned off here because the profiles listed are exactly the ones allowed
          // to carry this connection.
          backend._autoFailover = false;
          v1.copyInto(backend._profiles);

          result = MessageQueueHelper.narrow(backend);
        }

      // The session timeout and recovery start only after the key and client have been replaced,
      // so recovery works on the new connection.
      synchronized (queue)
        { queue.addSessionTimeout();
          queue.recover();
        }

      return(result);
    }

/**
 * getProperties method
 * @param option - in int
 * @param text - in String
 * @return Property[]
*/

  public Property[] getProperties (
      int option,
      String text)
    {
      checkService();
      if (_debug)
        debugLog("getProperties", text);

      String caller = getUser();

      // Service properties are admin-only and currently contain only the debug switch.
      if (option == 0)                                  // message service
        { if (!_context.isCallerInRole("Admin Role"))
            throw new org.omg.CORBA.NO_PERMISSION("getProperties: MESSAGE_SERVICE");

          Vector v = new Vector();
          Property p;

          p = new Property("debug", new PropertyValue());
          p.value.booleanValue(_debug);
          v.addElement(p);

          //
          // Copy vector to Property array
          //

          Property[] properties = new Property[ v.size() ];
          v.copyInto(properties);

          return(properties);
        }
      else if (option == 1)                             // message queue
        { checkRoles(option + 8, text, caller);

          MessageQueue queue = getMQ(text);

          Vector v = new Vector();
          Property p;

          synchronized (queue)
            { p = new Property("maximum", new PropertyValue());
              p.value.longValue(queue.maximum);
              v.addElement(p);

              p = new Property("timeout", new PropertyValue());
              p.value.longValue(queue.timeout);
              v.addElement(p);

              p = new Property("receive", new PropertyValue());
              // Flags are stored inverted: flag 2 set means receive=false, and flag 4 set means
              // store=false.
              p.value.booleanValue((queue.flags & 2) == 0);
              v.addElement(p);

              p = new Property("store", new PropertyValue());
              p.value.booleanValue((queue.flags & 4) == 0);
              v.addElement(p);

              p = new Property("qop", new PropertyValue());
              p.value.stringValue((queue.qop == null) ? "none" : queue.qop);
              v.addElement(p);
            }

          //
          // Copy vector to Property array
          //

          Property[] properties = new Property[ v.size() ];
          v.copyInto(properties);

          return(properties);
        }
      else if (option == 2)                             // message topic
        { checkRoles(option + 8, text, caller);

          MessageTopic topic = getMT(text);

          Vector v = new Vector();
          Property p;

          synchronized (topic)
            { p = new Property("timeout", new PropertyValue());
              p.value.longValue(topic.timeout);
              v.addElement(p);
            }

          //
          // Copy vector to Property array
          //

          Property[] properties = new Property[ v.size() ];
          v.copyInto(properties);

          return(properties);
        }
      else if (option == 4)                             // thread pool
        { if (!_context.isCallerInRole("Admin Role"))
            throw new org.omg.CORBA.NO_PERMISSION("getProperties: THREAD_POOL");

          ThreadPool pool = getThreadPool(text, true);

          Vector v = new Vector();
          Property p;

          synchronized (pool)
            { p = new Property("readers", new PropertyValue());
              p.value.longValue(pool.readers);
              v.addElement(p);

              p = new Property("writers", new PropertyValue());
              p.value.longValue(pool.writers);
              v.addElement(p);

              p = new Property("workers", new PropertyValue());
              p.value.longValue(pool.workers);
              v.addElement(p);
            }

          //
          // Copy vector to Property array

          Property[] properties = new Property[ v.size() ];
          v.copyInto(properties);

          return(properties);
        }
      else
        throw new org.omg.CORBA.BAD_PARAM("type = " + option);
    }

/**
 * Appends value to a comma separated list.
*/

  private String add (
      String s,
      String value)
    {
      // Appending to an empty list returns the value alone, so add("", "a") gives "a" and add("a",
      // "b") gives "a,b".
      if (s.equals(""))
        return(value);

      return(s + "," + value);
    }

/**
 * setProperties method
 * @param option - in int
 * @param text - in String
 * @param props - in Property[]
 * @return void
*/

  public void setProperties (
      int option,
      String text,
      Property[] props)
    {
      setProperties(option, text, props, false);
    }

  /**
   * With forcePrivate set, changes are applied in memory only and are neither stored through _cms
   * nor sent to the cluster.
   */
  private void setProperties (
      int option,
      String text,
      Property[] props,
      boolean forcePrivate)
    {
      checkService();
      if (_debug)
        { Message message = new Message (
              new MessageKey(new byte[0]), props,
              0, "", "");
          debugLog("setProperties", text + show(message));
        }

      String caller = getUser();
      // A non-empty list means the settings are kept and stored. An empty list means they are
      // reset and removed.
      boolean flag = props.length > 0;

      if (option == 0)                                  // message service
        { if (!_context.isCallerInRole("Admin Role"))
            throw new org.omg.CORBA.NO_PERMISSION("setProperties: MESSAGE_SERVICE");

          // Loop over props and setup parameters
          //
          Property p2 = null;
          try
            { for(int i = 0; i < props.length; i++)
                { Property p = props[i];
                  p2 = p;
          
                  if (p.name.equals("debug"))
                    { _debug = p.value.booleanValue();
                    
                      // One debug switch turns network and session debugging on or off together.
                      _debugNetwork = _debug;
                      _debugSession = _debug;
                    }
                }
            }
          catch (org.omg.CORBA.BAD_OPERATION e)
            { throw new org.omg.CORBA.BAD_PARAM((p2 == null) ? "?" : p2.name);
            }
            
          // Service settings return before persistence and replication, so a debug change affects
          // this server only.
          return;
        }

      else if (option == 1)                             // message queue
        { checkRoles(option + 8, text, caller);
          MessageQueue queue = getMQ(text);
          Property p2 = null;

          // Properties are applied one at a time with no rollback. If one property is rejected,
          // the ones before it stay in effect in memory but are neither persisted nor replicated.
          try
            { synchronized (queue)
                { if (props.length == 0)
                    { queue.flags &= ~2;
                      queue.flags &= ~4;
                      queue.maximum = 0;
                      queue.timeout = 0;
                      queue.qop = null;
                    }
                  for(int i = 0; i < props.length; i++)
                    { Property p = props[i];
                      p2 = p;
          
                      if (p.name.equals("maximum"))
                        { int value = (int) p.value.longValue();
                          if (value < 0)
                            value = 0;
                          queue.maximum = value;
                        }
                      else if (p.name.equals("timeout"))
                        { int value = (int) p.value.longValue();
                          if (value < 0)
                            value = 0;
                          queue.timeout = value;
                        }
                      else if (p.name.equals("receive"))
                        { if (p.value.booleanValue())
                            queue.flags &= ~2;
                          else
                            queue.flags |= 2;
                        }
                      else if (p.name.equals("store"))
                        { if (p.value.booleanValue())
                            queue.flags &= ~4;
                          else
                            queue.flags |= 4;
                        }
                      else if (p.name.equals("qop"))
                        { queue.qop = p.value.stringValue();
                          if (queue.qop.equals("none"))
                            queue.qop = null;
                        }
                      else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    }
                }
            }
          catch (org.omg.CORBA.BAD_OPERATION e)
            { throw new org.omg.CORBA.BAD_PARAM((p2 == null) ? "?" : p2.name);
            }
            
          if (!forcePrivate)
            { String props2 = "";
              if (queue.maximum > 0)
                props2 = add(props2, "maximum=" + queue.maximum);
              if (queue.timeout > 0)
                props2 = add(props2, "timeout=" + queue.timeout);
              if ((queue.flags & 2) != 0)
                props2 = add(props2, "receive=false");
              if ((queue.flags & 4) != 0)
                props2 = add(props2, "store=false");
              if (queue.qop != null)
                props2 = add(props2, "qop=" + queue.qop);
      
              // "." stands for a queue with no non-default settings. For example, maximum=100 and
              // qop=x store as "maximum=100,qop=x".
              if (props2.equals(""))
                props2 = ".";
      
              if (! flag)
                _cms.deleteProps(option, text);
              else if (!_cms.updateProps(option, text, props2))       
                _cms.insertProps(option, text, props2);
            }
            
          // The queue counts as permanent exactly when it was last given a non-empty property
          // list.
          synchronized (_permanentQueues)
            { if (flag)
                _permanentQueues.put(text, Boolean.TRUE);
              else
                _permanentQueues.remove(text);
            }
            
        }

      else if (option == 2)                             // message topic
        { checkRoles(option + 8, text, caller);
          MessageTopic topic = getMT(text);
          Property p2 = null;
          
          try
            { synchronized (topic)
                { if (props.length == 0)
                    { topic.timeout = 0;
                    }
                  for(int i = 0; i < props.length; i++)
                    { Property p = props[i];
                      p2 = p;
          
                      if (p.name.equals("timeout"))
                        { int value = (int) p.value.longValue();
                          if (value < 0)
                            value = 0;
                          topic.timeout = value;
                        }
                      else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    }
                }
            }
          catch (org.omg.CORBA.BAD_OPERATION e)
            { throw new org.omg.CORBA.BAD_PARAM((p2 == null) ? "?" : p2.name);
            }
            
          if (!forcePrivate)
            { String props2 = "";
              if (topic.timeout > 0)
                props2 = add(props2, "timeout=" + topic.timeout);
              if (props2.equals(""))
                props2 = ".";
      
              if (!flag)
                _cms.deleteProps(option, text);
              else if (!_cms.updateProps(option, text, props2))       
                _cms.insertProps(option, text, props2);
            }
        }

      else if (option == 4)                             // thread pool
        { if (!_context.isCallerInRole("Admin Role"))
            throw new org.omg.CORBA.NO_PERMISSION("setProperties: THREAD_POOL");
          ThreadPool pool = getThreadPool(text, true);
          Property p2 = null;
          // Pool settings are kept in the component properties under the bracketed name, the same
          // form used to pick a pool in getMessageQueue.
          String key = "[" + text + "]";
          
          try
            { synchronized (pool)
                { if (props.length == 0)
                    { pool.readers = 0;
                      pool.writers = 0;
                      pool.workers = 0;
                    }
                  for(int i = 0; i < props.length; i++)
                    { Property p = props[i];
                      p2 = p;
          
                      if (p.name.equals("readers"))
                        { int value = (int) p.value.longValue();
                          if (value < 0)
                            value = 0;
                          pool.readers = value;
                        }
                      else if (p.name.equals("writers"))
                        { int value = (int) p.value.longValue();
                          if (value < 0)
                            value = 0;
                          pool.writers = value;
                        }
                      else if (p.name.equals("workers"))
                        { int value = (int) p.value.longValue();
                          if (value < 0)
                            value = 0;
                          pool.workers = value;
                        }
                      else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    }
                    
                  // An empty list resets the counts to 0 and removes the stored entry. Otherwise
                  // the entry is rewritten as, for example, "readers=2,writers=1,workers=4".
                  if (props.length == 0)
                    synchronized (_component) { _props.remove(key); }
                  else
                    { synchronized (_component) { _props.put(key, "readers=" + pool.readers + ",writers=" + pool.writers + ",workers=" + pool.workers); }
                      synchronized (_addThreads) { _addThreads.put(text, Boolean.TRUE); }
                    }
                }
              // This runs after the pool lock is released but still inside the try, so a
              // BAD_OPERATION from it is also reported as BAD_PARAM.
              setComponentProperties ();
            }
          catch (org.omg.CORBA.BAD_OPERATION e)
            { throw new org.omg.CORBA.BAD_PARAM((p2 == null) ? "?" : p2.name);
            }
        }
      else
        throw new org.omg.CORBA.BAD_PARAM("type = " + option);

//
// Pass properties to cluster
//
      if (!forcePrivate && _cluster != null)
        { Message message = new Message();

          // Options 0 returned earlier, so the last branch here is reached only for thread pools.
          if (option == 1)
            message.options = 655360;
          else if (option == 2)
            message.options = 720896;
          else
            message.options = 786432;

          message.text = text;
          message.props = props;

          replicate(message, "setProperties");
        }
    }

/**
 * getStatistics method
 * @param option - in int
 * @param text - in String
 * @param ids - in short[]
 * @return double[]
*/

  public double[] getStatistics (
      int option,
      String text,
      short[] ids)
    {
      checkService();
      if (_debug)
        debugLog("getStatistics", text);

      String caller = getUser();

      // Results line up with ids by position. An id that does not apply to the chosen object
      // leaves 0.0 in its slot.
      double[] values = new double[ ids.length ];

      if (option == 1)                                  // message queue
        { checkRoles(9, text, caller);
          MessageQueue queue = getMQ(text);

          synchronized (queue)
            { for(int c0 = 0; c0 < ids.length; c0++)
                switch (ids[c0])
                  { case 1:                             // available messages
                        values[c0] = queue.getAvailableMessages();
                        break;

                    case 2:                             // delivered messages
                        values[c0] = queue.getDeliveredMessages();
                        break;

                    case 3:                             // discarded messages
                        values[c0] = queue.getDiscardedMessages();
                        break;

                    case 5:                             // receive calls
                        values[c0] = queue.getReceiveCalls();
                        break;

                    case 7:                             // send calls
                        values[c0] = queue.getSendCalls();
                        break;

                    default:
                        break;
                  }

            }

          return(values);
        }

      else if (option == 2)                             // message topic
        { checkRoles(9, text, caller);
          MessageTopic topic;
          // The topic is looked up while holding the topic table lock, then read under its own
          // lock.
          synchronized (_topics)
            { topic = getMT(text); }

          synchronized (topic)
            { for(int c0 = 0; c0 < ids.length; c0++)
                switch (ids[c0])
                  { case 4:                             // published messages
                        values[c0] = topic.getPublishedMessages();
                        break;

                    case 6:                             // publish calls
                        values[c0] = topic.getPublishCalls();
                        break;

                    case 10:                            // selector count
                        values[c0] = topic.selectors.size();
                        break;

                    default:
                        break;
                  }

            }

          return(values);
        }

      else if (option == 4)                             // thread pool
        { checkRoles(4, text, caller);
          ThreadPool pool = getThreadPool(text, true);
          synchronized (pool)
            { for(int c0 = 0; c0 < ids.length; c0++)
                switch (ids[c0])
                  { case 8:                             // reader request average wait
                        values[c0] = pool.readerQueue.getAverageWait();
                        break;

                    case 9:                             // writer request average wait
                        values[c0] = pool.writerQueue.getAverageWait();
                        break;

                    default:
                        break;
                  }

            }

          return(values);
        }

      else
        { for(int c0 = 0; c0 < ids.length; c0++)
            switch (ids[c0])
              { case 1:
                    synchronized (_countAvailableMessagesLock) { values[c0] = _countAvailableMessages; }
                    break;

                case 2:
                    synchronized (_countDeliveredMessagesLock) { values[c0] = _countDeliveredMessages; }
                    break;

                case 3:
                    synchronized (_countDiscardedMessagesLock) { values[c0] = _countDiscardedMessages; }
                    break;

                case 4:
                    synchronized (_countPublishedMessagesLock) { values[c0] = _countPublishedMessages; }
                    break;

                case 5:
                    synchronized (_receiveCallsLock) { values[c0] = _receiveCalls; }
                    break;

                case 6:
                    synchronized (_publishCallsLock) { values[c0] = _publishCalls; }
                    break;

                case 7:
                    synchronized (_sendCallsLock) { values[c0] = _sendCalls; }
                    break;

                default:
                    break;
              }

          return(values);
        }
    }

}
