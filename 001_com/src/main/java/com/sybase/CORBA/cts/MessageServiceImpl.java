/*
 * Runs a message service that keeps named queues of messages in memory, stores persistent
 * messages, listeners, selectors, properties and roles in SQL tables reached through a connection
 * cache, and copies changes to peer servers of a cluster. Clients use CORBA calls such as send,
 * publish, receive and getMessageQueue, or a raw socket whose requests reader threads parse as
 * GIOP 1.1 or hex-encoded HTTP and writer threads answer. Publishing matches a message against the
 * selectors registered for its topic and adds one copy to each matching queue, while worker
 * threads push queued messages to registered listener objects. A timer thread walks chains of
 * Timeout objects to expire messages, end idle sessions and drop unused cached selectors, and the
 * publish lock keeps selector changes apart from publishing. start must finish before run does
 * anything; run then starts threads by name (clock, timer, cancel, reader, writer, worker, sync,
 * ping), and call dispatches each name to its loop.
 */
package com.sybase.CORBA.cts;

import BCD.BinaryHelper;
import CtsComponents.Message;
import CtsComponents.MessageHelper;
import CtsComponents.MessageKey;
import CtsComponents.MessageKeyHelper;
import CtsComponents.MessageListener;
import CtsComponents.MessageListenerHelper;
import CtsComponents.MessageListenerOperations;
import CtsComponents.MessageQueueHelper;
import CtsComponents.MessageQueueOperations;
import CtsComponents.MessageSeqHelper;
import CtsComponents.MessageServiceHelper;
import CtsComponents.MessageServiceOperations;
import CtsComponents.ObjectContext;
import CtsComponents.ObjectContextOperations;
import CtsComponents.Property;
import CtsComponents.PropertyValue;
import CtsComponents.ThreadManager;
import CtsComponents.ThreadManagerHelper;
import CtsComponents.ThreadManagerOperations;
import SessionManager.ManagerHelper;
import SessionManager.ManagerOperations;
import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.Profile;
import com.sybase.CORBA.QOP;
import com.sybase.CORBA.ShellSort;
import com.sybase.CORBA.expr.ErrorValue;
import com.sybase.CORBA.expr.Expression;
import com.sybase.CORBA.expr.Parser;
import com.sybase.CORBA.hex.BinaryToString;
import com.sybase.CORBA.utf.StringToBinary;
import com.sybase.CosNaming.JaguarCosNaming;
import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.system.Management;
import com.sybase.jaguar.system.ManagementHelper;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.PERSIST_STORE;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CORBA.UNKNOWN;

/**
 * persistent message service API
 */
public class MessageServiceImpl
{
    static private Hashtable _calField;
    /**
     * Maps lower-case day and month names to Calendar constants, so a selector can compare
     * day_of_week = monday or month = january. The month values are zero-based as in Calendar, so
     * january is 0.
     */
    static private Hashtable _calValue;

    /**
     * Queued message.
     */
    class QueuedMessage extends Timeout implements Cloneable {
        /**
         * Holds one Message while it sits in a MessageQueue's singly linked list, with owner being
         * the queue that last added it. lock is 0 while deliverable, 1 after receive handed it out
         * awaiting acknowledgement, and 2 once lock() claimed it; only entries with lock 0 are
         * counted in the queue's _ready.
         */
        MessageQueue owner;
        Message message;
        int lock;
        /**
         * priority and timeout are copied from the parsed properties; MessageQueue.add places
         * higher priorities nearer the head and uses timeout to arm a per-message expiry.
         */
        int priority;
        int timeout;
        /**
         * Counts how often recycle has run on this object; past 10000 it stops going back to the
         * free list.
         */
        int cycles;
        /**
         * Links to the following entry of the owning queue, or to the next free object after
         * recycle.
         */
        QueuedMessage next;

        /**
         * Delegates to init so a freshly built object and a recycled one from newQueuedMessage are
         * set up the same way.
         */
        QueuedMessage(Message message, MessageEnv env) {
            init(message, env);
        }

        void init(Message message, MessageEnv env)
        {
            // Called both by the constructor and by newQueuedMessage when a pooled object is
            // reused, so it must overwrite the message, priority and timeout of any previous use.
            this.message = message;
            this.priority = env.priority;
            this.timeout = env.timeout;
            // A negative timeout, or any option bit inside the mask 0x000b0014, turns the
            // per-message expiry off by forcing 0.
            if (this.timeout < 0 ||
                (message.options & 0x000b0014)!= 0)
                this.timeout = 0;
        }

        /**
         * Returns a shallow clone through Object.clone; the class is Cloneable, and any failure is
         * rethrown as the CORBA BAD_OPERATION exception.
         */
        QueuedMessage copy()
        {
            try {
                return (QueuedMessage)clone();
            }
            catch (Exception ex) {
                throw new BAD_OPERATION (ex.toString());
            }
        }

        /**
         * Puts the message on a timeout chain when it has a positive timeout. The period is
         * rounded up to a power of two so messages share few TimeoutChain objects: timeout 5 goes
         * 1, 2, 4, 8 and lands on the 8 chain, timeout 1 stays on the 1 chain. The variable named
         * minutes is passed on as the chain period, which the timer compares with time() in
         * seconds.
         */
        void addMessageTimeout()
        {
            // Zero or negative means the message never expires on its own.
            if (timeout < 1)
                return;

            // Convert 0-n to 2^i

            int minutes = 1;
            while (minutes < timeout)
                minutes *= 2;

            // Reason 1 is MESSAGE_TIMEOUT, which the timer hands back to timeout() and recycle
            // checks through why.
            addTimeout (1, minutes);
        }

        /**
         * Runs on the timer thread when the message's period has passed. Under the owner's monitor
         * it removes the message if still queued and counts one discard on that queue;
         * messageTimeout then updates the store outside the lock.
         */
        public void timeout (int when)
        {
            synchronized (owner) {
                if (owner.remove (message.key) != null) {
                    if (_debug)
		        debugLog ("timeout", show (message));

                    owner.add (0, 1);
                }
            }
            // Called even when remove found nothing, so the global discard count and the stored
            // row are handled whether or not the entry was still in memory.
            messageTimeout ();
        }

        /**
         * Counts the expiry as a discard and, for persistent messages, removes the stored copy
         * through _cms. On the "<timer>" queue the entry is an acknowledgement timer built by
         * insert: its "#bytes#" property holds the serialized original and its text names the
         * original queue, so delete2 receives both. On other queues the row is deleted by queue
         * name and key.
         */
        public void messageTimeout ()
        {
            try {
                synchronized (_countDiscardedMessagesLock) {
                    ++_countDiscardedMessages;
                }

                // Option bit 1 is PERSISTENT in show(int); without it there is no stored row to
                // remove.
                if ((message.options & 1) == 0)
                    return;

                if (owner.name.equals ("<timer>")) {
                    Message dest = null;
                    byte[] data = null;
                    // All properties are scanned, so if several "#bytes#" entries hold binary
                    // values (discriminator 11) the last one wins.
                    for (int i = 0; i < message.props.length; ++i) {
                        if (message.props [i].name.equals ("#bytes#") &&
                            message.props [i].value.discriminator () == 11) {
                            data = message.props [i].value.binaryValue ();
                        }
                    }

                    if (data != null) {
                        dest = getMessage (data);
                        ((MessageServiceSystemOperations) _cms).delete2 (message.text, dest);
                    }

                }
                else {
                    ((MessageServiceSystemOperations) _cms).delete (owner.name, message.key);
                }
            }
            catch (Exception ex) {
                // A rolled-back transaction is ignored quietly; any other failure is printed and
                // logged but not rethrown, so the timer thread keeps running.
                if (!(ex instanceof TRANSACTION_ROLLEDBACK)) {
                    ex.printStackTrace ();
                    errorLog ("messageTimeout", ex.toString ());
                }
            }

        }

        /**
         * Returns this object to the shared free list used by newQueuedMessage. It stays out when
         * it is still locked, when it has been cycled more than 10000 times, or when why is 1,
         * which means it is still linked on a message-timeout chain that the timer may fire.
         */
        void recycle()
        {
            if (lock != 0 || ++cycles > 10000 || why == 1) {
                return;
            }
            // Dropping the references keeps a pooled object from holding on to a delivered message
            // or its queue.
            owner = null;
            message = null;

            // _messageLock serializes the free list with newQueuedMessage, which pops from the
            // same head.
            synchronized (_messageLock) {
                next = _freeQueuedMessages;
                _freeQueuedMessages = this;
            }
        }
    }

    class Lock
    {
        /**
         * Readers-writer lock for the topic selector tables: publish and getSelectors take the
         * shared side, while adding or removing selectors, load and sessionTimeout take the update
         * side. Waits use this object's monitor, and an interrupted wait is printed and retried.
         */
        private int _readers;
        private int _writers;

        /**
         * Blocks while a writer holds the lock; readers never block each other, so several
         * publishes can run together.
         */
        synchronized void acquireSharedLock()
        {
            while (true) {
                try {
                    while (_writers != 0)
                        wait();

                    _readers++;
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        }

        /**
         * Blocks until there are no readers and no writer, giving the caller exclusive access.
         */
        synchronized void acquireUpdateLock()
        {
            while (true) {
                try {
                    while (_readers != 0 || _writers != 0)
                        wait();

                    _writers++;
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        }

        /**
         * Decrements the reader count and wakes all waiters so a blocked writer can check whether
         * the count reached zero.
         */
        synchronized void releaseSharedLock ()
        {
            while (true) {
                try {
                    --_readers;
                    notifyAll ();
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        }

        /**
         * Sets the writer count back to 0 and wakes every waiter, readers and writers alike.
         */
        synchronized void releaseUpdateLock ()
        {
            while (true) {
                try {
                    _writers = 0;
                    notifyAll ();
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        }
    }

    class Timeout
    {
        /**
         * Base for objects the timer thread expires. A Timeout sits on at most one TimeoutChain at
         * a time (tc), linked both ways through nextLRU/nextMRU; this default timeout does nothing
         * and subclasses override it.
         */
        void timeout(int when) {
        }

        /**
         * Puts this object on the chain for the given period. The chains cached for the session
         * and receive periods skip the _timeout table; other periods go through getTimeoutChain,
         * which creates a chain on first use. Adding again moves the node to the chain's tail and
         * restarts its period.
         */
        void addTimeout (int why, int minutes)
        {
            TimeoutChain chain = null;
            if (minutes == _sessionTimeout)
                chain = _sessionTimeoutChain;
            else if (minutes == _receiveTimeout)
                chain = _receiveTimeoutChain;

            if (chain == null)
                chain = getTimeoutChain (minutes);

            chain.add (this, why);
        }

        /**
         * tc is the chain the node is on, or null when it is not waiting for any timeout.
         */
        TimeoutChain tc;
        Timeout nextLRU;
        Timeout nextMRU;
        /**
         * The second, from time(), when the node was added; the timer fires it once then plus the
         * chain's period is not later than now.
         */
        int then;
        /**
         * The reason code passed back to timeout(int): 1 message, 2 receive, 4 session (see
         * MESSAGE_TIMEOUT etc.). unlink resets it to 0, which marks the node as not waiting.
         */
        int why;
    }

    /**
     * chain of timeouts
     */
    class TimeoutChain
    {
        /**
         * Appends the node at the most-recent end. All nodes of a chain share one period and are
         * kept in the order they were added, so the oldest (lru) is the first to expire and the
         * timer only has to look at the head.
         */
        void add (Timeout node, int why)
        {
            // The node leaves its previous chain before this chain's monitor is taken, so the two
            // chain locks are never held together.
            if (node.tc != null)
                node.tc.unlink (node);

            synchronized (this) {
                node.tc = this;
                node.nextMRU = null;
                if ((node.nextLRU = this.mru) == null)
                    this.lru = node;
                else
                    this.mru.nextMRU = node;

                this.mru = node;
                // then is restarted, so a node that is added again gets a full new period.
                node.then = time ();

                node.why = why;
            }
        }

        /**
         * Removes the node and returns its reason code, or 0 when the node is not on this chain.
         * The timer fires timeout only for a nonzero code, so a node that another thread already
         * unlinked is not fired a second time.
         */
        synchronized int unlink (Timeout node)
        {
            // Guards against unlinking a node that has meanwhile moved to a different chain.
            if (node.tc != this)
                return 0;

            if (node == this.lru)
                this.lru = node.nextMRU;
            if (node == this.mru)
                this.mru = node.nextLRU;
            if (node.nextLRU != null)
                node.nextLRU.nextMRU = node.nextMRU;
            if (node.nextMRU != null)
                node.nextMRU.nextLRU = node.nextLRU;
            node.nextLRU = null;
            node.nextMRU = null;
            node.tc = null;
            node.then = 0;
            int why = node.why;
            node.why = 0;
            return why;
        }

        /**
         * The period in seconds shared by every node on this chain; getTimeoutChain keeps one
         * chain per distinct period.
         */
        int timeout;
        Timeout lru;
        Timeout mru;
        /**
         * Links all chains from _firstTimeoutChain so the timer can walk them.
         */
        TimeoutChain next;
    }

    /**
     * Cached selector for speed
     */
    class CachedSelector extends Timeout
    {
        // nb: Cloned as Selector

        String text;
        /**
         * Parsed selector kept in _selectorCache under its text. topic is the single topic the
         * expression names, or null, and other tells whether it tests anything besides that topic;
         * publish evaluates the expression only when other is true.
         */
        Expression expr;
        String topic;
        boolean other;

        /**
         * Runs on the hourly chain set by getCS. An entry looked up fewer than 10 times in the
         * hour is dropped from the cache, but only if it is still the cached instance; a busier
         * one has its count reset and gets another hour. For example 25 hits keeps it with hits
         * back at 0.
         */
        public void timeout(int when) {
            if (hits < 10) {
                synchronized (_selectorCache) {
                    if (_selectorCache.get (text) == this)
                        _selectorCache.remove (text);
                }
            }
            else {
                hits = 0;
                addTimeout (1, 3600);
            }
        }

        /**
         * Hands each caller a fresh Selector, because the parent queue is set per registration,
         * while the parsed expression object is shared with the cache.
         */
        Selector getSelector()
        {
            Selector s = new Selector ();
            s.text = text;
            s.expr = expr;
            s.topic = topic;
            s.other = other;
            return s;
        }

        /**
         * Number of getCS lookups since the last hourly check.
         */
        int hits;
    }

    /**
     * Message environment
     */
    static class MessageEnv
    extends Hashtable
    {
        /**
         * Case-insensitive view of a message's properties that serves as the variable table for
         * selector evaluation and for reading priority and timeout. Keys are stored lower-cased,
         * unnamed properties get positional names such as "#3", and each union value is turned
         * into a matching Java object.
         */
        private MessageServiceImpl service;
        private Message _msg;

        int priority;
        int timeout;

        MessageEnv (MessageServiceImpl svc, Message msg)
        {
            // Sized to the number of properties, with at least one slot, at load factor 0.5.
            super (msg.props.length == 0 ? 1 : msg.props.length, 0.5f);
            service = svc;

            _msg = msg;

            for (int i = 0; i < msg.props.length; ++i) {
                Property p = msg.props [i];
                // A property named "Priority" is stored as "priority"; the third property with an
                // empty name is stored as "#3".
                String k = p.name.toLowerCase ();
                if (k.length () == 0)
                    k = "#" + (i + 1);

                PropertyValue a = p.value;
                // Switches on the union discriminator: 4 and 5 both read shortValue, 6 and 7 both
                // read longValue. Values with any other discriminator are not stored and later
                // fall through to the fallbacks in get.
                switch (a.discriminator ()) {
                case 1:
                    super.put (k, a.booleanValue () ? Boolean.TRUE : Boolean.FALSE);
                    break;
                case 2:
                    super.put (k, new Character (a.charValue ()));
                    break;
                case 3:
                    super.put (k, new Byte (a.octetValue ()));
                    break;
                case 4:
                    super.put (k, new Short (a.shortValue ()));
                    break;
                case 5:
                    super.put (k, new Short (a.shortValue ()));
                    break;
                case 6:
                    super.put (k, new Integer (a.longValue ()));
                    break;
                case 7:
                    super.put (k, new Integer (a.longValue ()));
                    break;
                case 8:
                    super.put (k, new Float (a.floatValue ()));
                    break;
                case 9:
                    super.put (k, new Double (a.doubleValue ()));
                    break;
                case 10:
                    super.put (k, a.stringValue ());
                    break;
                case 11:
                    super.put (k, a.binaryValue ());
                    break;
                case 12:
                    // Decimal and money values become BigDecimal and date, time and timestamp
                    // values become SQL date objects through the SQL helper, so selector
                    // arithmetic and comparisons can use them.
                    super.put (k, com.sybase.CORBA.jdbc11.SQL.getBigDecimal (a.decimalValue ()));
                    break;
                case 13:
                    super.put (k, com.sybase.CORBA.jdbc11.SQL.getBigDecimal (a.moneyValue ()));
                    break;
                case 14:
                    super.put (k, com.sybase.CORBA.jdbc11.SQL.getDate (a.dateValue ()));
                    break;
                case 15:
                    super.put (k, com.sybase.CORBA.jdbc11.SQL.getTime (a.timeValue ()));
                    break;
                case 16:
                    super.put (k, com.sybase.CORBA.jdbc11.SQL.getTimestamp (a.timestampValue ()));
                    break;
                }
            }

            // An Integer is used directly and anything else is parsed from its text: "5" gives 5,
            // "high" gives 0. get supplies 0 when the property is absent, so o is not null here.
            Object o = get ("priority");
            if (o instanceof java.lang.Integer)
                priority = ((Integer)o).intValue ();
            else {
                try {
                    priority = Integer.parseInt (o.toString ());
                }
                catch (NumberFormatException ex) { priority = 0; }
            }

            // Same rule for the per-message timeout, which QueuedMessage.init then uses.
            o = get ("timeout");
            if (o instanceof java.lang.Integer)
                timeout = ((Integer)o).intValue ();
            else {
                try {
                    timeout = Integer.parseInt (o.toString ());
                }
                catch (NumberFormatException ex) { timeout = 0; }
            }
        }

        public Object get (Object key)
        {
            Object value = super.get (key);
            if (value == null) {
                key = key.toString ().toLowerCase ();
                value = super.get (key);
            }

            // Check calendar fields

            if (value == null) {
                Integer f = (Integer)_calField.get (key);
                if (f != null) {
                    Object t = super.get ("@t");
                    // "@t" must be a Number of epoch milliseconds; the clock thread's messages
                    // carry it as a double.
                    if (t != null && t instanceof Number) {
                        Calendar cal = Calendar.getInstance ();
                        cal.setTime (new Date (((Number)t).longValue ()));
                        value = new Integer (cal.get (f.intValue ()));
                    }
                }
            }

            // Check calendar values

            if (value == null) {
                // Turns names like "monday" or "march" into Calendar constants so they can be
                // compared with calendar fields.
                value = _calValue.get (key);
            }

            // Check name construct overrides

            if (value == null) {
                // Names that are not properties fall back to the message's own text and reply
                // address, while priority and timeout default to 0.
                if (key.equals ("text"))
                    value = _msg.text;
                else if (key.equals ("replyto"))
                    value = _msg.replyTo;
                else if (key.equals ("priority"))
                    value = new Integer (0);
                else if (key.equals ("timeout"))
                    value = new Integer (0);
            }

            return value;
        }
    }

    /**
     * Message selector
     */
    class Selector
    {
        /**
         * One selector as registered on one queue: parent is the owning queue, and text is what
         * duplicate checks and the stored rows compare.
         */
        MessageQueue parent;
        String text;
        Expression expr;
        String topic;
        boolean other;
    }

    /**
     * Queue of messages
     */
    class MessageQueue extends Timeout
    {
        /**
         * Starts an empty queue stamped with the current second; getMQ sets pool, timeout and
         * flags right after construction.
         */
        MessageQueue(String name)
        {
            this.name = name;
            this.queueOpened = time ();
        }

        /**
         * Used in debug output.
         */
        public String toString ()
        {
            return "queue " + name;
        }

        // Load from persistent store

        void load()
        {
            // Temporary queues, whose names contain ":MQ~", have no stored properties, listeners,
            // selectors or messages, so nothing is read.
            if (temp ())
                return;

            if (_debug)
                debugLog ("load", name);

            Connection conn = null;
            try {
                // Reads four tables in turn: the queue's property row, its listeners, its
                // selectors and then its stored messages. Any failure is printed and rethrown as
                // PERSIST_STORE, and the connection is released in every case.
                conn = getConn ();
                PreparedStatement stmt = conn.prepareStatement (_mpSelect);
                // Type 1 selects queue properties, the same type setProperties stores for queues.
                stmt.setInt (1, 1);
                setString (stmt, 2, name);
                ResultSet rset = stmt.executeQuery ();
                while (rset.next()) {
                    // flags holds comma-separated name=value pairs in the form setProperties
                    // writes, such as "maximum=100,timeout=30,receive=false".
                    String flags = getString (rset, 1);

                    // A missing, unparsable or negative maximum ends up as 0, which add treats as
                    // unbounded.
                    this.maximum = -1;
                    String p = getProperty ("maximum", flags);
                    if (p.length () > 0) {
                        try {
                            this.maximum = Integer.parseInt (p);
                        }
                        catch (Exception ex) { ex.printStackTrace (); }
                    }
                    if (this.maximum < 0)
                        this.maximum = 0;

                    // Same for timeout; 0 marks a permanent queue that gets no session timeout.
                    this.timeout = -1;
                    p = getProperty ("timeout", flags);
                    if (p.length () > 0) {
                        try {
                            this.timeout = Integer.parseInt (p);
                        }
                        catch (Exception ex) { ex.printStackTrace (); }
                    }
                    if (this.timeout < 0)
                        this.timeout = 0;

                    // Get access flags

                    if (flags.indexOf ("receive=false") != -1)
                        this.flags |= 2;
                    // "receive=false" sets flag 2 (NO_RECEIVE) just above and "store=false" sets
                    // flag 4 (NO_STORE); load only adds these bits and never clears them.
                    if (flags.indexOf ("store=false") != -1)
                        this.flags |= 4;

                    // Get QoP

                    qop = getProperty ("qop", flags);
                    // An empty qop or "none" means the queue has no quality-of-protection
                    // requirement.
                    if (qop.equals ("") || qop.equals ("none"))
                        qop = null;
                }

                // Each listener row holds the UTF-8 listener text; getBytes reads the following
                // long-value column first and falls back to this one.
                stmt = conn.prepareStatement (_mlSelect);
                setString (stmt, 1, name);
                rset = stmt.executeQuery ();
                while (rset.next()) {
                    String text = com.sybase.CORBA.utf.BinaryToString.convert (getBytes (rset, 2));
                    // addListener drops rows whose url matches a listener already present.
                    addListener (new Listener (text));
                }
                rset.close ();
                stmt.close ();

                stmt = conn.prepareStatement (_msSelect);
                setString (stmt, 1, name);
                rset = stmt.executeQuery ();
                while (rset.next()) {
                    String text = com.sybase.CORBA.utf.BinaryToString.convert (getBytes (rset, 2));
                    // Selectors come through the shared cache and are registered under the publish
                    // update lock, so no publish sees the topic tables half changed.
                    Selector selector = getCS (text);
                    if (_debug)
                        debugLog ("load", "queue " + name + " (selector " + selector.text + ")");

                    _publishLock.acquireUpdateLock ();
                    try {
                        addSelector (selector);
                    }
                    finally {
                        _publishLock.releaseUpdateLock ();
                    }
                }
                rset.close ();
                stmt.close ();

                // Message rows hold the sender's host:port, the stored length and the serialized
                // message.
                stmt = conn.prepareStatement (_mqSelect);
                setString (stmt, 1, name);
                rset = stmt.executeQuery ();
                while (rset.next()) {
                    String sender = getString (rset, 1);
                    int lx = rset.getInt (2);
                    byte[] bx = getBytes (rset, 3);
                    // fixLength pads or truncates the stored bytes to the recorded length before
                    // decoding.
                    bx = fixLength (bx, lx);
                    Message message = getMessage (bx);
                    // A row is queued when this server wrote it, or when the message is not
                    // replicated (bit 2 clear) and the queue has no listeners; other rows stay in
                    // the table and are not queued here.
                    if (sender.equals (_localHostPort) ||
                        ((message.options & 2) == 0 &&
                            (this.listeners == null || this.listeners.size () == 0))) {
                        // Passing false keeps the send counter unchanged, since these are reloaded
                        // rather than newly sent.
                        add (newQueuedMessage (message, new MessageEnv (MessageServiceImpl.this, message)), false);
                        if (_debug)
                            debugLog ("load", show ("loaded", message));
                    }
                }
                rset.close ();
                stmt.close ();
            }
            catch (Exception ex) {
                ex.printStackTrace ();
                throw new PERSIST_STORE (ex.toString ());
            }
            finally {
                release (conn);
            }
        }

        // MessageListener

        boolean addListener (Listener listener)
        {
            // Appends the listener unless one with the same url is present and returns false for a
            // duplicate, so callers skip storing it again. The vector is created on first use.
            if (this.listeners == null)
                this.listeners = new Vector ();

            int n = this.listeners.size ();
            int i;
            Listener l;
            for (i = 0; i < n; ++i) {
                l = (Listener)this.listeners.elementAt (i);
                if (l.url.equals (listener.url))
                    break;
            }

            if (i == n)
                this.listeners.addElement (listener);
            else
                return false;

            return true;
        }

        // Selector

        boolean addSelector (Selector s)
        {
            // parent is set before the duplicate check. A selector with the same text already on
            // this queue makes the call return false; otherwise it is added here and on its topic
            // through getMT, which files topic-less selectors under "<#any#>".
            s.parent = this;
            int n = this.selectors == null ? 0 : this.selectors.size ();

            int i;
            Selector ss;
            for (i = 0; i < n; ++i) {
                ss = (Selector)this.selectors.elementAt (i);
                if (ss.text.equals (s.text))
                    break;
            }

            if (i < n)
                return false;

            if (this.selectors == null)
                this.selectors = new Vector ();
            this.selectors.addElement (s);

            getMT (s.topic).addSelector (s);

            return true;
        }

        /**
         * Matches by object identity, not by text, so callers must pass the instance held in the
         * list. The vector is set back to null when it empties, and the selector is also taken off
         * its topic.
         */
        boolean removeSelector (Selector s)
        {
            int n = this.selectors == null ? 0 : this.selectors.size ();

            int i;
            Selector ss;
            for (i = 0; i < n; ++i) {
                ss = (Selector)this.selectors.elementAt (i);
                if (ss == s)
                    break;
            }

            if (i == n)
                return false;

            this.selectors.removeElementAt (i);
            if (this.selectors.size () == 0)
                this.selectors = null;

            getMT (s.topic).removeSelector (s);

            return true;
        }

        /**
         * Count of deliverable entries; reader uses it to decide whether a socket receive has to
         * wait.
         */
        int ready()
        {
            return _ready;
        }

        /**
         * In-memory queue state: a singly linked list from _first to _last kept in descending
         * priority, with _available counting every entry and _ready only those with lock 0. Most
         * callers synchronize on the queue object around these methods, and first() waits on that
         * same monitor.
         */
        String name;
        /**
         * A socket client parked here by reader while its receive waits for messages; notify or
         * the receive timeout moves it to the pool's writer queue.
         */
        MessageClient client;
        /**
         * Thread pool whose writer queue serves the client parked on this queue.
         */
        ThreadPool pool;
        /**
         * Bits 1 closed, 2 no client receive, 4 no store, 8 session timeout disabled (CLOSED,
         * NO_RECEIVE, NO_STORE, NO_TIMEOUT).
         */
        int flags;
        /**
         * The first 10 bytes are compared with bytes 1 to 10 of a socket client's object key;
         * getMessageQueue replaces the key, which makes older references fail with
         * OBJECT_NOT_EXIST.
         */
        byte[] accessKey;
        /**
         * 0 means unbounded; otherwise add evicts from the head to stay under the limit.
         */
        int maximum;
        /**
         * Session timeout in seconds; 0 marks a permanent queue that close refuses and that
         * addSessionTimeout never arms.
         */
        int timeout;
        /**
         * Quality-of-protection name, or null for none; getMessageQueue uses it to pick listener
         * profiles.
         */
        String qop;
        Vector listeners;
        Vector selectors;

        /**
         * _ready and _available are adjusted together with the global _countAvailableMessages
         * under its own lock.
         */
        private int _ready;
        private int _available;

        /**
         * Per-queue counters reported by getStatistics.
         */
        private long _delivered;
        private long _discarded;
        private long _receives;
        private long _sends;
        private QueuedMessage _first;
        private QueuedMessage _last;

        /**
         * Seconds from time(); lastReply drives the session timeout and the rest feed debug
         * output.
         */
        int queueOpened;
        int lastMessage;
        int lastRequest;
        int lastReply;

      /**
       * Enqueues one entry. When maximum is positive, entries are first evicted from the head
       * until there is room; each eviction deletes the stored row of a persistent message and
       * counts a discard. The new entry then goes into priority order, first in first out among
       * equal priorities, and gets a message timeout when that applies.
       */
      void add(QueuedMessage message, boolean send) {
         if (send) {
            _sends++;
         }
         // discard the oldest messages when the queue is full
         while (maximum > 0 && _available >= maximum) {
            // Only persistent messages (bit 1) have a stored row to delete.
            if ((_first.message.options & 1) != 0) {
               _cms.delete(name, _first.message.key);
            }
            _discarded++;
            synchronized (_countDiscardedMessagesLock) {
               _countDiscardedMessages++;
            }
            // An evicted entry that was locked had already left _ready.
            if (_first.lock == 0) {
               _ready--;
            }
            _available--;
            synchronized (_countAvailableMessagesLock) {
               _countAvailableMessages--;
            }
            // The head moves on; _last is cleared once the list is empty.
            _first = _first.next;
            if (_first == null) {
               _last = null;
            }
         }
         // owner lets QueuedMessage.timeout find and lock this queue later.
         message.owner = this;
         // With priorities [5, 3, 3], adding 4 (higher than the tail's 3) inserts it after the 5
         // to give [5, 4, 3, 3]; adding another 3 appends it at the tail.
         if (_first == null) {
            _first = message;
            _last = message;
            message.next = null;
         } else if (message.priority > _last.priority) {
            // insert ahead of the first message with a lower priority
            QueuedMessage previous = null;
            QueuedMessage current;
            // The walk cannot run past the tail because the tail's priority is below the new one.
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
         // The new entry starts deliverable, so both counts rise.
         _ready++;
         _available++;
         synchronized (_countAvailableMessagesLock) {
            _countAvailableMessages++;
         }
         // The message timeout is armed when positive and the queue has no session timeout or a
         // longer one. With a queue timeout of 60, a 30-second message goes on the 32 chain, while
         // a 90-second one is not armed.
         if (message.timeout > 0 && (timeout == 0 || timeout > message.timeout)) {
            message.addMessageTimeout();
         }
         // lastMessage is recorded only for session debugging.
         if (_debugSession) {
            lastMessage = time();
         }
      }

      /**
       * Blocks on this queue's monitor until a deliverable entry exists, then unlinks and returns
       * the first one with lock 0. The worker and cancel threads use it as a blocking take; they
       * are woken by notify or by sessionTimeout's notifyAll. An interrupted wait is printed and
       * retried.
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
            // Locked entries are stepped over but stay in place.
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

      /**
       * Returns matching messages without removing or locking them. With an after key, entries up
       * to and including the one with that key are skipped, and if no entry has that key nothing
       * is returned. Collection stops once maximum matches are found.
       */
      Message[] list(Expression expression, MessageKey after, int maximum) throws Exception {
         // An empty after key means start at the head.
         if (after.value.length == 0) {
            after = null;
         }
         Vector v = new Vector(maximum > 0 ? maximum : _available);
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (after != null) {
               // skip messages up to and including the 'after' message
               if (equal(after.value, message.message.key.value)) {
                  after = null;
               }
            } else {
               MessageEnv env = new MessageEnv(MessageServiceImpl.this, message.message);
               // Each message gets a fresh MessageEnv, so selectors see its current properties.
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

      /**
       * Takes deliverable entries from the head, up to maximum; a maximum of 0 or below collects
       * every deliverable entry, since the size check only meets positive values. Unless bit 4
       * (REQUIRES_ACKNOWLEDGE) is set on the call or on the message, each entry is unlinked;
       * otherwise it stays in place with lock 1 until acknowledged or recovered. Either way it
       * leaves _ready and counts as delivered.
       */
      Vector receive(int maximum, int options) {
         _receives++;
         Vector v = new Vector(_ready);
         QueuedMessage previous = null;
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (message.lock == 0) {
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
                  previous = message;
               }
               v.addElement(message);
               _delivered++;
               if (v.size() == maximum) {
                  return v;
               }
            } else {
               previous = message;
            }
         }
         return v;
      }

      /**
       * Returns the first entry whose key matches, locked or not, without changing any state.
       */
      QueuedMessage find(MessageKey key) {
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (equal(key.value, message.message.key.value)) {
               return message;
            }
         }
         return null;
      }

      /**
       * Claims the first matching entry that is not claimed yet (lock below 2): it leaves _ready
       * if it was deliverable and is marked 2. Returns null when there is none, which the public
       * lock turns into a rollback.
       */
      QueuedMessage lock(MessageKey key) {
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (message.lock < 2 && equal(key.value, message.message.key.value)) {
               if (message.lock == 0) {
                  _ready--;
               }
               message.lock = 2;
               return message;
            }
         }
         return null;
      }

      /**
       * Unlinks the first entry with a matching key and fixes the counts. Any pending timeout is
       * unlinked too, so the timer does not fire for a message that is no longer queued. Returns
       * null when the key is absent.
       */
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
               if (message.tc != null) {
                  message.tc.unlink(message);
               }
               return message;
            }
            previous = message;
         }
         return null;
      }

      /**
       * Makes the first claimed (lock 2) entry with that key deliverable again; entries locked by
       * receive (lock 1) are left for recover.
       */
      void unlock(MessageKey key) {
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (message.lock == 2 && equal(key.value, message.message.key.value)) {
               message.lock = 0;
               _ready++;
               return;
            }
         }
      }

      /**
       * Returns every entry left at lock 1 by receive to the deliverable state; claimed entries
       * (lock 2) stay claimed. Called when a client reconnects through getMessageQueue or asks to
       * recover.
       */
      void recover() {
         for (QueuedMessage message = _first; message != null; message = message.next) {
            if (message.lock == 1) {
               message.lock = 0;
               _ready++;
            }
         }
      }

      void restore(Vector v) {
         // put the messages back at the front of the queue, in their original order
         for (int i = v.size() - 1; i >= 0; i--) {
            // Walking the vector backwards and pushing each entry onto the head keeps the original
            // order: for [A, B], B is pushed first and then A, giving A, B and then the old head.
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
            // Reverses what receive did to the counters, takes back the delivery count and re-arms
            // the message timeout under the same rule as add.
            if (message.timeout > 0 && (timeout == 0 || timeout > message.timeout)) {
               message.addMessageTimeout();
            }
         }
      }

      /**
       * Returns the first listener's redirect, or null when the queue has no listeners. Listener
       * always sets a redirect, either "<system>" or the bracketed pool suffix, so a queue with
       * listeners hands its messages to that worker queue, where worker() reads the "queue"
       * property to reach the listeners.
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

      /**
       * Adjusts only the statistics; the worker calls it after delivering or discarding a message
       * on behalf of this queue.
       */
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

      /**
       * Temporary queues are those named by getUniqueName(1).
       */
      boolean temp() {
         return tempQueue(name);
      }

      /**
       * Timer entry point for the queue: reason 2 runs receiveTimeout and reason 4 sessionTimeout;
       * any other reason is ignored.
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
       * The parked socket client's wait has run out. It is moved to the writer queue, where
       * receive finds nothing and the client gets an empty reply, or OBJECT_NOT_EXIST if the queue
       * was closed meanwhile.
       */
      public void receiveTimeout() {
         if (_debugSession) {
            debugLog("receive", name+" (timeout)");
         }
         // The client field is read under the queue monitor because reader and notify change it
         // under the same lock.
         synchronized (this) {
            MessageClient mc = client;
            if (mc != null) {
               pool.writerQueue.add(mc, this);
            }
         }
      }

      /**
       * Ends an idle session or finishes a close. The publish update lock is taken before the
       * queue monitor because removing selectors changes the topic tables. If the queue is not
       * closed and its last reply is within the timeout, the timeout is simply re-armed; otherwise
       * the queue leaves _queues, is marked closed, drops its in-memory messages and selectors,
       * and wakes every waiter.
       */
      public void sessionTimeout() {
         _publishLock.acquireUpdateLock();
         try {
            synchronized (this) {
               // the session is still active
               if ((flags & 1) == 0 && lastReply > 0 && time() - lastReply < timeout) {
                  // With a 60-second timeout and the last reply 40 seconds ago, the queue is still
                  // in use and gets a new period.
                  addSessionTimeout();
                  return;
               }
            }
            // Another queue object with the same name may have been registered since; only the
            // registered instance is removed.
            synchronized (_queues) {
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
               // Setting CLOSED makes a receive waiting in the public receive throw
               // OBJECT_NOT_EXIST and makes writer answer OBJECT_NOT_EXIST.
               flags |= 1;
               int discarded = 0;
               for (QueuedMessage message = _first; message != null; message = message.next) {
                  // Non-persistent entries are counted as discarded. Persistent ones on a NO_STORE
                  // queue are put on a zero-period chain, so the timer's next pass runs
                  // messageTimeout for them and deletes their stored rows.
                  if ((message.message.options & 1) == 0) {
                     discarded++;
                  } else if ((flags & 4) != 0) {
                     message.addTimeout(1, 0);
                  }
               }
               // All remaining entries leave the global available count at once, and the list is
               // emptied below.
               synchronized (_countAvailableMessagesLock) {
                  _countAvailableMessages -= _available;
               }
               synchronized (_countDiscardedMessagesLock) {
                  _countDiscardedMessages += discarded;
               }
               _available = 0;
               _first = null;
               _last = null;
               // Removes the last selector each time until removeSelector sets the vector to null.
               while (selectors != null) {
                  removeSelector((Selector)selectors.elementAt(selectors.size() - 1));
               }
               selectors = null;
               // Wakes threads waiting in first() or in the public receive.
               notifyAll();
            }
         } finally {
            _publishLock.releaseUpdateLock();
         }
      }

      /**
       * Arms the session timeout on its period unless the queue is permanent (timeout 0), a
       * receive timeout is pending (why 2), or flag 8 has disabled it. Arming again moves the
       * queue to the chain's tail, so each call restarts the idle period.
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
         // Prints a stack trace as a debug marker when a client is parked on the queue; the
         // timeout is still armed.
         if (client != null) {
            new Exception("BAD SESSION TIMEOUT").printStackTrace();
         }
         addTimeout(4, timeout);
      }

      /**
       * Used while a client waits for messages: any pending session timeout is cancelled and flag
       * 8 stops addSessionTimeout until enableSessionTimeout clears it again and re-arms.
       */
      void disableSessionTimeout() {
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

      /**
       * Unlinks only when the pending reason is the session timeout, so a pending receive timeout
       * is not lost.
       */
      void cancelSessionTimeout() {
         if (why != 4) {
            return;
         }
         tc.unlink(this);
      }

      /**
       * Unlinks only when the pending reason is the receive timeout.
       */
      void cancelReceiveTimeout() {
         if (why != 2) {
            return;
         }
         tc.unlink(this);
      }
    }

    /**
     * Listener
     */
    class Listener
    {
        /**
         * url is the listener reference without any "[...]" suffix, and redirect is that suffix
         * including its brackets, or "<system>" when there is none.
         */
        String url;
        /**
         * Resolved from url on first delivery by worker and kept for later messages.
         */
        MessageListener object;
        String redirect;
        /**
         * 8 when the listener's transaction attribute is "requires"; worker then delivers through
         * _cms.notify inside a transaction.
         */
        int txType;

        Listener(String url)
        {
            // "Comp/Pkg[fast]" gives url "Comp/Pkg" and redirect "[fast]"; "Comp/Pkg[fast" without
            // a closing bracket gives url "Comp/Pkg" and redirect "<system>".
            int n = url.indexOf ('[');
            if (n == -1)
                this.url = url;
            else
                this.url = url.substring (0, n);

            if (n == -1 || !url.endsWith ("]"))
                redirect = "<system>";
            else
                redirect = url.substring (n);
        }

        /**
         * For component names (anything not starting "IOR:"), reads the transaction attribute from
         * the repository: first the onMessage method's setting, then the component's. "requires"
         * gives 8, anything else or a failed lookup gives 0.
         */
        void setTxType()
        {
            String txTypeVal = null;
            try {
                if (!url.startsWith("IOR:")) {
                    com.sybase.jaguar.system.Property [] method =
                        _jr.lookup ("Method", url + "/onMessage");
                    for (int i = 0; i < method.length; ++i) {
                        if (method[i].name.equals
                            ("com.sybase.jaguar.method.tx_type")) {
                                txTypeVal = method[i].value;
                                break;
                        }
                    }
                    if (txTypeVal == null) {
                        com.sybase.jaguar.system.Property [] component = 
                            _jr.lookup ("Component", url);
                        for (int i = 0; i < component.length; ++i) {
                            if (component[i].name.equals
                                ("com.sybase.jaguar.component.tx_type")) {
                                    txTypeVal = component[i].value;
                                    break;
                            }
                        }
                    }
                }
            }
            catch (Throwable e) {
                e.printStackTrace ();
            }
            // Surrounding spaces are trimmed before the comparison.
            if (txTypeVal != null && txTypeVal.trim().equals ("requires")) {
                txType = 8;
            }
            else {
                txType = 0;
            }

            if (_debug)
                writeLog ("DEBUG: " + url + "/onMessage: tx_type = " 
                            + txTypeVal);
        }
    }

    //////////////////////////////////////////////////////////////////////

    private String _localHostPort = ".";

    /**
     * Turns on debug logging; setProperties and getDynamicParameters change it while the service
     * runs.
     */
    private boolean _debug;

    /**
     * Repository used for listener transaction attributes and for server and cluster properties.
     */
    private Repository _jr;
    /**
     * Reference to this component obtained through the ORB; delete, insert, notify and the
     * property calls go through it as separate component invocations rather than local method
     * calls.
     */
    private MessageServiceSystem _cms;

    /**
     * SQL texts read from the component properties by getStartupParameters.
     */
    private String _mlSelect;
    private String _msSelect;
    private String _mpSelect;
    private String _mqSelect;

    // ThreadPool

    class ThreadPool
    {
        /**
         * Pairs a pool's reader and writer client queues with its thread counts. readers, writers
         * and workers are the configured targets, and the active fields record how many threads
         * run has started, so raising a target starts only the difference.
         */
        ThreadPool(String name)
        {
            readerQueue = new MessageClientQueue (name);
            writerQueue = new MessageClientQueue (name);
        }

        /**
         * Clients waiting for their next request to be read.
         */
        MessageClientQueue readerQueue;
        int readers;
        int activeReaders;

        /**
         * Clients waiting for a receive reply to be written.
         */
        MessageClientQueue writerQueue;
        int writers;
        int activeWriters;

        int workers;
        int activeWorkers;
    }

    /**
     * Guards _freeQueuedMessages.
     */
    Object _messageLock = new Object ();

    /**
     * Global statistics; each counter has its own lock object.
     */
    private long _countDiscardedMessages;
    private Object _countDiscardedMessagesLock
        = new Object ();

    /**
     * Defaults for socket receive waits and idle sessions, in seconds, at least 5 after startup.
     */
    private int _receiveTimeout;
    private int _sessionTimeout;

    /**
     * Selector text to CachedSelector; entries age out through their hourly timeout.
     */
    private Hashtable _selectorCache = new Hashtable ();
    /**
     * Shared by publish and getSelectors; taken exclusively for selector changes.
     */
    private Lock _publishLock = new Lock ();

    /**
     * Chains for the two most common periods, kept so addTimeout can skip the table lookup.
     */
    private TimeoutChain _receiveTimeoutChain;
    private TimeoutChain _sessionTimeoutChain;

    /**
     * Head of the free list of recycled QueuedMessage objects, linked through next.
     */
    QueuedMessage _freeQueuedMessages;                  /* controls parser debugging */
   /**
    * Enables session-related debug output and lastMessage tracking.
    */
   private boolean _debugSession;

   // used for collecting service statistics
   private long _countAvailableMessages;
   private Object _countAvailableMessagesLock = new Object();
   /**
    * Queue name to MessageQueue for every queue now in memory.
    */
   private Hashtable _queues = new Hashtable();

   /*
    * Queues holding a selector without a constant topic.
    */
   private Hashtable _anyTopicQueues;

   /**
    * Source of MessageClient ids, which appear only in debug output.
    */
   private static int _lastID; // last assigned client ID
   private static Object _lockID = new Object();

   /*
    * Topic - provides publishing and selector lookup
    */

   class MessageTopic {

      /**
       * Per-topic index from queue name to the selectors that queue registered for this topic,
       * plus publish counters. Selectors without a constant topic are filed under the "<#any#>"
       * topic, and their queues are also listed in _anyTopicQueues, which publish scans
       * separately.
       */
      String name;
      int timeout;
      /**
       * The number of keys here is the selector count that getStatistics reports.
       */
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

      /**
       * Registers the selector under its parent queue's name; a selector without a topic also
       * lists its queue in _anyTopicQueues, created on first use.
       */
      void addSelector(Selector selector) {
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

      /**
       * Removes the selector from this topic's index. The caller has already taken it out of the
       * queue's own list.
       */
      void removeSelector(Selector selector) {
         // if this is the last public topic selector on this queue,
         // remove the queue from the 'anyTopic' list
         if (selector.topic == null) {
            // The queue leaves _anyTopicQueues only when none of its other selectors is
            // topic-less; the identity check keeps the selector being removed out of the count.
            boolean otherPublicSelectorExists = false;
            Vector v = selector.parent.selectors;
            for (int i = 0, size = v == null ? 0 : v.size(); i < size; i++) {
               Selector otherSelector = (Selector)v.elementAt(i);
               if (otherSelector != selector && otherSelector.topic == null) {
                  otherPublicSelectorExists = true;
               }
            }
            if (otherPublicSelectorExists == false) {
               _anyTopicQueues.remove(selector.parent.name);
               if (_anyTopicQueues.size() == 0) _anyTopicQueues = null;
            }
         }
         // The queue's entry disappears when its last selector for this topic goes.
         Vector v = (Vector)selectors.get(selector.parent.name);
         if (v != null) {
            for (int i = 0, size = v.size(); i < size; i++) {
               if (v.elementAt(i) == selector) {
                  v.removeElementAt(i);
                  break;
               }
            }
            if (v.size() == 0) selectors.remove(selector.parent.name);
         }
      }

      /**
       * Counts the queues one publish reached and one call.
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

      /**
       * One accepted socket connection. It moves between the pool's reader queue while waiting for
       * a request, a queue's client slot while a receive waits for messages, and the writer queue
       * while a reply is pending. The fields below hold the last parsed request.
       */
      int _thisID; // client ID

      private Socket _socket;
      private InputStream _in;         // from socket
      private OutputStream _out;       // from socket
      private MessageClient _next;
      /**
       * Starts at 128 bytes, grows for larger requests and is reused for locate replies and HTTP
       * output.
       */
      private byte[] _buffer = new byte[128];
      /**
       * Total bytes of the current request including the 12-byte header.
       */
      private int _length;
      /**
       * Set when the current request arrived over HTTP; write then wraps replies as hex text.
       */
      private boolean _http;
      private String _httpVersion;
      private String _keepAlive;

      int wait;
      ThreadPool pool;       // this thread pool
      /**
       * Milliseconds when the client was last queued, for the average wait statistics.
       */
      long added;

      String queue;

      /**
       * Byte 11 of the object key, fixed by getMessageQueue; receive tests bits 4 and 8 of it.
       */
      int options;
      /**
       * Queue whose session timeout this client affects; set while it waits in the writer queue.
       */
      MessageQueue mq;
      int requestId;
      MessageKey key;
      String selector;
      MessageKey after;
      int maximum;
      /**
       * Receive wait in seconds from the request.
       */
      int timeout;

      /**
       * Takes the socket streams, so a failure to obtain them is rethrown as INTERNAL and the
       * client is never queued.
       */
      MessageClient(Socket s) {
         try {
            synchronized (_lockID) { _thisID = ++_lastID; }
            _socket = s;
            _in = _socket.getInputStream();
            _out = _socket.getOutputStream();
         } catch (Exception e) {
            e.printStackTrace();
            throw new INTERNAL(e.toString());
         }
         // New connections start in the system pool; reader and writer reassign pool to whichever
         // pool picks them up.
         pool = MessageServiceImpl.this.getSystemThreadPool();
      }         // receive timeout
        // Read and parse an incoming IIOP/HTTP request.
        //
        // Returns the operation code (10 to 14) for a valid request,
        // message type 3 as it is, 15 if reading the header timed out
        // (the client is then handed back to the reader queue), or
        // the result of close(), objectNotExist() or putSystemException().
        //
        int getRequest() {
            // Read timing is recorded only for network debugging.
            long ms, me;
            ms = me = 0L;
            MessageQueue _mq = null;
            // Cleared so a failure before the key is parsed does not log a stale queue name.
            queue = null; // discard the previous value
            _http = false;
            try {
                // Re-enable the session timeout of the previous queue
                if (mq != null) {
                    // A previous receive left the queue's session timeout disabled; it is switched
                    // back on now that the client reads again.
                    synchronized (mq) {
                        mq.enableSessionTimeout();
                    }
                    mq = null;
                }
                ms = System.currentTimeMillis();

                // Read the 12-Byte GIOP message header
                int oldLength = 0;  // for HTTP
                // Offset of the next free byte in _buffer.
                int next = 0;       // offset in _buffer
                if (_buffer.length < 128) {
                    _buffer = new byte[128];
                }
                while (next < 12) {
                    if (_debug) {
                        debugLog("getRequest[" + _thisID + "]",
                                 "offset = " + next);
                    }
                    try {
                        // Reads only up to the 12-byte header; with a socket timeout the read can
                        // give up with InterruptedIOException.
                        int n = _in.read(_buffer, next, 12 - next);
                        if (n < 0) {
                            return close("end of stream");
                        }
                        next += n;
                    } catch (InterruptedIOException e) {
                        // Read timed out: give the client back to the reader queue
                        pool.readerQueue.add(this);
                        // The client was already put back on the reader queue, so reader does
                        // nothing more for code 15.
                        return 15;
                    }
                }

                // Anything other than "GIOP" with version 1.1 is tried as an HTTP "GET /" request.
                if (_buffer[0] != (byte) 'G' || _buffer[1] != (byte) 'I'
                    || _buffer[2] != (byte) 'O' || _buffer[3] != (byte) 'P'
                    || _buffer[4] != (byte) 0x01 || _buffer[5] != (byte) 0x01) {
                    // Not GIOP 1.1: try HTTP if the message starts with "GET /"
                    oldLength = next;
                    // Reads whatever else is available after the header bytes, making next the
                    // total number of bytes held.
                    next = _in.read(_buffer, next, _buffer.length - next);
                    if (next < 0) {
                        return close("failed to read HTTP message body");
                    } else {
                        next += oldLength;
                    }
                    if (!(_buffer[0] == (byte) 'G' 
                        && _buffer[1] == (byte) 'E' && _buffer[2] == (byte) 'T'
                        && _buffer[3] == (byte) ' ' && _buffer[4] == (byte) '/')) {
                        return close("bad HTTP request");
                    }
                    // OK for HTTP request, parse the message
                    http(next);
                }

                // Byte 6 is the byte-order flag and byte 7 the message type; for HTTP these come
                // from the decoded GIOP bytes that http() copied into _buffer.
                boolean littleEndian = _buffer[6] != (byte) 0;
                byte messageType = _buffer[7];
                if (!_http) {
                    // Read message size (4 bytes) from the header
                    com.sybase.CORBA.iiop.Connection conn
                        = com.sybase.CORBA.iiop.Connection
                            .request(12, littleEndian, 8, true);
                    // The size field is decoded through a CDR stream so the sender's byte order is
                    // honoured: the 4 bytes are copied to offset 8 of a stream positioned there
                    // and read as ulong. Big-endian 00 00 00 40 gives 64, so _length becomes 76.
                    byte[] sizeBuf = conn.getInputBuffer();
                    System.arraycopy(_buffer, 8, sizeBuf, 8, 4);
                    _length = conn.getInputStream().read_ulong() + 12; // size + header len
                    com.sybase.CORBA.iiop.Connection
                        .recycle(conn);

                    // A size of 2^31 or more wraps negative as an int and is rejected here.
                    if (_length < 12) {
                        return close("bad IIOP message size");
                    }
                    // Read the message body into _buffer, growing it as data arrives
                    for (next = 12; next < _length; ) {
                        // The buffer doubles as needed but never beyond _length: for 300 bytes it
                        // grows from 128 to 256 and then to 300.
                        if (next >= _buffer.length) {
                            int size = (int) Math.min((long) _length,
                                                      2L * _buffer.length);
                            byte[] larger = new byte[size];
                            System.arraycopy(_buffer, 0, larger, 0, next);
                            _buffer = larger;
                        }
                        if (_debug) {
                            debugLog("getRequest[" + _thisID + ":iiop]",
                                     "offset = " + next + ", length = " + _length);
                        }
                        int n = this._in.read(this._buffer, next,
                                              Math.min(this._length, this._buffer.length) - next);
                        if (n < 0) {
                            return close("failed to read IIOP message body");
                        }
                        next += n;
                    }
                }

                me = System.currentTimeMillis();

                // Message type 3 is returned to the caller as it is.
                if (messageType == 3) {
                    // Type 3 is GIOP_LOCATE_REQUEST; reader answers it with putLocateReply without
                    // looking at the body.
                    return messageType;
                }

                // Anything else but a Request closes the connection.
                if (messageType != 0) {
                    // Only GIOP_REQUEST (0) is served; any other type closes the connection.
                    return close("message type = " + messageType);
                }

                /*
                 * Form a CDR buffer with the header and message body,
                 * unmarshal the new buffer.
                 */
                com.sybase.CORBA.iiop.Connection conn =
                    com.sybase.CORBA.iiop.Connection.request(
                        _length, littleEndian, 12, true);
                // The whole message is copied into a fresh CDR stream positioned after the header.
                byte buf[] = conn.getInputBuffer();
                System.arraycopy(_buffer, 0, buf, 0, _length);
                org.omg.CORBA.portable.InputStream cdrIn = conn.getInputStream();

                // Read the message header, check object key and operation
                int opcnt = cdrIn.read_ulong(); // num of service contexts
                // Service contexts are read and thrown away.
                for (int i = 0; i < opcnt; ++i) { // skip all service contexts
                    cdrIn.read_ulong(); // skip context_id
                    // skip the context_data
                    int ctx_data_size = cdrIn.read_ulong();
                    // A context length beyond the message length closes the connection instead of
                    // allocating that much.
                    if (ctx_data_size < 0 || ctx_data_size > _length) {
                        return close("bad service context size");
                    }
                    cdrIn.read_octet_array(new byte[ctx_data_size], 0,
                                           ctx_data_size);
                }
                // requestId is echoed in every reply to this request.
                requestId = cdrIn.read_ulong();
                cdrIn.read_boolean(); // ignore the response_expected flag
                byte[] objkey = BinaryHelper.read(cdrIn);

                // Object key layout built by getMessageQueue: byte 0 'Q', bytes 1 to 10 the
                // queue's access key, byte 11 the options, and from byte 12 the queue name in
                // UTF-8.
                if (objkey[0] != (byte) 'Q' || objkey.length < 12) {
                    return putSystemException("INV_OBJREF");
                }
                options = objkey[11];
                // Remember message queue name
                queue = com.sybase.CORBA.utf.BinaryToString.fastConvert(objkey, 12, objkey.length - 12);

                // Find and validate message queue
                _mq = getActiveMQ(queue);
                // Only queues already in memory are served; a closed or expired queue answers
                // OBJECT_NOT_EXIST.
                if (_mq == null) {
                    return objectNotExist(queue);
                }
                // The key is compared under the queue monitor because getMessageQueue replaces it
                // under the same lock; a mismatch means a newer connection took the queue over.
                synchronized (_mq) {
                    byte[] a = _mq.accessKey;
                    if (a == null) {
                        return objectNotExist(queue);
                    }
                    if (a[0] != objkey[1] || a[1] != objkey[2]
                        || a[2] != objkey[3] || a[3] != objkey[4]
                        || a[4] != objkey[5] || a[5] != objkey[6]
                        || a[6] != objkey[7] || a[7] != objkey[8]
                        || a[8] != objkey[9] || a[9] != objkey[10]) {
                        return objectNotExist(queue);
                    }
                    // Record the time of this request, in seconds
                    _mq.lastRequest = (int) (me / 1000L);
                }

                // Read and check the operation name
                {
                    // Operation names up to 12 bytes are told apart by their first letter: a gives
                    // 10 acknowledge, c 11 close, l 12 list, r 13 receive, or 14 when the fourth
                    // letter is 'o' ("recover" against "receive"). Longer or unknown names get
                    // BAD_OPERATION.
                    int oplen = cdrIn.read_ulong();
                    int operation = 0;
                    if (oplen <= 12) {
                        cdrIn.read_octet_array(_buffer, 0, oplen);
                        switch ((char) _buffer[0]) {
                        case 'a':
                            operation = 10;
                            break;
                        case 'c':
                            operation = 11;
                            break;
                        case 'l':
                            operation = 12;
                            break;
                        case 'r':
                            operation = 13;
                            if ((char) _buffer[3] == 'o') {
                                operation = 14;
                            }
                            break;
                        default:
                            break;
                        }
                    }
                    if (operation == 0) {
                        return putSystemException("BAD_OPERATION");
                    }

                    // Skip the octet sequence that follows the operation name
                    int ctx_len = cdrIn.read_ulong();
                    // The octet sequence after the operation name is bounded by the message length
                    // like the contexts above.
                    if (ctx_len < 0 || ctx_len > _length) {
                        return close("bad principal size");
                    }
                    if (ctx_len != 0) {
                        byte[] tmp = new byte[ctx_len];
                        cdrIn.read_octet_array(tmp, 0, tmp.length);
                    }
                    // Interpret request parameters
                    switch (operation) {
                    // acknowledge reads a key, list reads a selector, an after key and a maximum,
                    // receive reads a maximum and a timeout in seconds; close and recover take no
                    // arguments.
                    case 10: { // one parameter
                        key = MessageKeyHelper.read(cdrIn);
                        break;
                    }
                    case 12: { // three parameters
                        selector = cdrIn.read_string();
                        after = MessageKeyHelper.read(cdrIn);
                        maximum = cdrIn.read_long();
                        break;
                    }
                    case 13: { // two parameters
                        maximum = cdrIn.read_long();
                        timeout = cdrIn.read_long();
                        // A negative timeout asks for the service default, for example -1 becomes
                        // _receiveTimeout.
                        if (timeout < 0) {
                            timeout = _receiveTimeout;
                        }
                        break;
                    }
                    }
                    // The pooled CDR connection goes back for reuse before the code is returned.
                    com.sybase.CORBA.iiop.Connection.recycle(conn);

                    return operation;
                }

            } catch (Exception e) {
                // Any exception while parsing closes the socket and returns -1, which reader sends
                // to its default branch.
                me = System.currentTimeMillis();
                if (_debugNetwork) {
                    debugLog("read[" + _thisID + "]", e.toString());
                }
                return close("socket read failed");
            } finally {
                // Keeps the longest read seen, for network debugging.
                if (_debugNetwork && ms != 0L && me != 0L) {
                    long t = me - ms;
                    if (t > _maximumRead) {
                        _maximumRead = t;
                        debugLog("read[" + _thisID + "]",
                                 "maximum = " + t + " ms");
                    }
                }
            }

        }

	/**
	 * Writes a fixed 20-byte big-endian GIOP 1.1 LocateReply: an 8-byte body of request id 0 and
	 * status 1, the OBJECT_HERE value.
	 */
	void putLocateReply () {
	    _buffer[0] = 'G';
	    _buffer[1] = 'I';
	    _buffer[2] = 'O';
	    _buffer[3] = 'P';
	    _buffer[4] = 1;
	    _buffer[5] = 1;
	    _buffer[6] = 0;
	    _buffer[7] = GIOP_LOCATE_REPLY;
	    _buffer[8] = 0; // message_size[0]
	    _buffer[9] = 0; // message_size[1]
	    _buffer[10] = 0; // message_size[2]
	    _buffer[11] = 8; // message_size[3]
	    _buffer[12] = 0; // request_id[0]
	    _buffer[13] = 0; // request_id[1]
	    _buffer[14] = 0; // request_id[2]
	    _buffer[15] = 0; // request_id[3]
	    _buffer[16] = 0; // imr_status[0]
	    _buffer[17] = 0; // imr_status[1]
	    _buffer[18] = 0; // imr_status[2]
	    _buffer[19] = 1; // imr_status[3] = OBJECT_HERE
	    if (_debug) debugLog("putLocateReply[" + _thisID + "]", "");
	    write (_buffer, 20);
	}

	/**
	 * Marshals the reply into a pooled CDR stream, then writes the GIOP header over its first 12
	 * bytes. The first three zero ulongs only reserve those header bytes; after them come a zero
	 * ulong, the request id and status 0, followed by the message sequence when reply is not null.
	 */
	void putReply (Message[] reply) {
	    com.sybase.CORBA.iiop.Connection connection = com.sybase.CORBA.iiop.Connection.request (128, false, 0, true);
	    org.omg.CORBA.portable.OutputStream out = connection.getOutputStream();
	    out.write_ulong (0); // service context
	    out.write_ulong (0); // service context
	    out.write_ulong (0); // service context
	    out.write_ulong (0); // null target
	    out.write_ulong (requestId);
	    out.write_ulong (0); // status
	    if (reply != null) MessageSeqHelper.write (out, reply);
	    byte[] buffer = connection.getOutputBuffer();
	    int length = connection.getOutputLength();
	    // The body size excludes the header and is written big-endian to match byte 6 = 0: a
	    // 40-byte reply has size 28, giving bytes 00 00 00 1C.
	    int size = length - 12;
	    buffer[0] = 'G';
	    buffer[1] = 'I';
	    buffer[2] = 'O';
	    buffer[3] = 'P';
	    buffer[4] = 1;
	    buffer[5] = 1;
	    buffer[6] = 0;
	    buffer[7] = GIOP_REPLY;
	    buffer[8] = (byte) ((size >>> 24) & 0xFF);
	    buffer[9] = (byte) ((size >>> 16) & 0xFF);
	    buffer[10] = (byte) ((size >>>  8) & 0xFF);
	    buffer[11] = (byte) (size & 0xFF);
	    write (buffer, length);
	    com.sybase.CORBA.iiop.Connection.recycle (connection);
	}

	/**
	 * Frames a system exception reply the same way: status 2 (GIOP_SYSTEM_EXCEPTION), the
	 * repository id built from name, minor code 0 and completion status 1. Returns 0, which reader
	 * treats as a handled request and re-queues the client for its next read.
	 */
	int putSystemException (String name) {
	    String ID = "IDL:omg.org/CORBA/" + name + ":1.0";
	    com.sybase.CORBA.iiop.Connection connection = com.sybase.CORBA.iiop.Connection.request (128, false, 0, true);
	    org.omg.CORBA.portable.OutputStream out = connection.getOutputStream();
	    out.write_ulong (0);  // service context
	    out.write_ulong (0);  // service context
	    out.write_ulong (0);  // service context
	    out.write_ulong (0);  // null target
	    out.write_ulong (requestId);
	    out.write_ulong (GIOP_SYSTEM_EXCEPTION);
	    out.write_string (ID);
	    out.write_ulong (0); // minor exception
	    out.write_ulong (1); // COMPLETED_NO
	    byte[] buffer = connection.getOutputBuffer();
	    int length = connection.getOutputLength();
	    int size = length - 12;
	    buffer[0] = 'G';
	    buffer[1] = 'I';
	    buffer[2] = 'O';
	    buffer[3] = 'P';
	    buffer[4] = 1;
	    buffer[5] = 1;
	    buffer[6] = 0;
	    buffer[7] = GIOP_REPLY;
	    buffer[8] = (byte) ((size >>> 24) & 0xFF);
	    buffer[9] = (byte) ((size >>> 16) & 0xFF);
	    buffer[10] = (byte) ((size >>>  8) & 0xFF);
	    buffer[11] = (byte) (size & 0xFF);
	    if (_debugSession)
		new Exception ("putSystemException[" + _thisID + "] - " + ID).printStackTrace();
	    write (buffer, length);
	    com.sybase.CORBA.iiop.Connection.recycle (connection);
	    return 0;
	}

	/**
	 * Logs the queue name when session debugging is on and answers OBJECT_NOT_EXIST.
	 */
	int objectNotExist (String oid) {
	    if (_debugSession) debugLog("objectNotExist[" + _thisID + "]", oid);
	    return putSystemException ("OBJECT_NOT_EXIST");
	}

	/**
	 * Reads until the end of the HTTP headers, a blank line as CRLF CRLF or LF LF. The hex text
	 * that follows "1.0/" in the request line, up to the next space, is decoded into raw GIOP
	 * bytes that replace the buffer contents. HTTP/1.1 requests get no keep-alive header, while
	 * earlier versions get "Connection: keep-alive" in replies.
	 */
	void http (int length) throws Exception {
	    _http = true;
	    _length = length;
	    while (true) {
		while (true) {
		    // The backward scan starts two bytes from the end because the shortest terminator, LF
		    // LF, needs two bytes.
		    for (int i = _length - 2; i >= 0; i--) {
			if ((_buffer[i] == 13 && i + 3 < _length && _buffer[i + 1] == 10 && _buffer[i + 2] == 13 && _buffer[i + 3] == 10) ||
			    (_buffer[i] == 10 && i + 1 < _length && _buffer[i + 1] == 10)) {
			    char[] chars = new char[_length];
			    for (int j = 0; j < chars.length; j++) {
				chars[j] = (char) _buffer[j];
			    }
			    String http = new String (chars);
			    if (_debug) debugLog("httpRequest[" + _thisID + "]", tidy (http));
			    int get = http.indexOf ("1.0/");
			    if (get == -1) throw new Exception ("Bad HIOP syntax");
			    int sp = http.indexOf (' ', get);
			    if (http.startsWith ("HTTP/1.1", sp + 1)) {
				_httpVersion = "1.1";
				_keepAlive = null;
			    } else { // assume HTTP/1.0 or earlier
				_httpVersion = "1.0";
				_keepAlive = "Connection: keep-alive";
			    }
			    // Every two hex characters become one byte, so the GIOP message is half as long as
			    // its text.
			    byte[] buffer = com.sybase.CORBA.hex.StringToBinary.convert (http, get + 4, sp - get - 4);
			    System.arraycopy (buffer, 0, _buffer, 0, buffer.length);
			    _length = buffer.length;
			    return;
			}
		    }
		    break;
		}
		int available = _buffer.length - _length;
		// The buffer doubles when fewer than 16 bytes are free for the next read.
		if (available < 16) {
		    byte[] b = _buffer;
		    _buffer = new byte[b.length * 2];
		    System.arraycopy (b, 0, _buffer, 0, _length);
		    available = _buffer.length - _length;
		}
		if (_debug) debugLog("getRequest[" + _thisID + ":http]", "offset = " + _length);
		int i = _in.read (_buffer, _length, available);
		// The stream ending before the headers are complete fails the request.
		if (i < 0) throw new Exception ("Bad HTTP syntax");
		_length += i;
	    }
	}

	/**
	 * Sends a reply. For HTTP clients the GIOP bytes become hex text in a 200 response whose
	 * Content-Length counts two characters per byte plus the closing CRLF, so a 40-byte reply is
	 * announced as 82. A write failure closes the socket. Afterwards the queue's lastReply is
	 * stamped and its session timeout re-enabled.
	 */
	void write (byte[] b, int len) {
	    long start = 0;
	    if (_debugNetwork) start = System.currentTimeMillis();
	    try {
		if (_http) {
		    // Transform raw GIOP to HIOP
		    StringBuffer reply = new StringBuffer (100 + 2 * len);
		    reply.append ("HTTP/");
		    reply.append (_httpVersion);
		    reply.append (" 200 OK\r\nContent-Type: text/plain\r\nContent-Length: ");
		    reply.append (2 * len + 2);
		    reply.append ("\r\n");
		    if (_keepAlive != null) reply.append ("Connection: keep-alive\r\n");
		    reply.append ("\r\n");
		    reply.append (BinaryToString.convert (b, 0, len));
		    reply.append ("\r\n");
		    if (_debug) debugLog("httpResponse[" + _thisID + "]", reply.toString());
		    // Send as ASCII
		    int length = reply.length();
		    char[] chars = new char[length];
		    reply.getChars (0, length, chars, 0);
		    if (length > _buffer.length) _buffer = new byte[length];
		    // The hex text and headers are ASCII, so narrowing each char to a byte keeps it
		    // intact.
		    for (int i = 0; i < length; i++) _buffer[i] = (byte) chars[i];
		    if (_debug) debugLog("putReply[" + _thisID + ":http]", "length = " + length);
		    _out.write (_buffer, 0, length);
		} else {
		    if (_debug) debugLog("putReply[" + _thisID + ":iiop]", "length = " + len);
		    _out.write (b, 0, len);
		}
	    } catch (Exception ex) {
		if (_debugNetwork) {
		    debugLog("write[" + _thisID + "]", ex.toString());
		}
		close ("socket write failed");
	    } finally {
		long finish = System.currentTimeMillis();
		if (_debugNetwork) {
		    long finishedIn = finish - start;
		    if (finishedIn > _maximumWrite) {
			_maximumWrite = finishedIn;
			debugLog("write[" + _thisID + "]", "maximum = " + finishedIn + " ms");
		    }
		}
		// A finished reply counts as activity for the session timeout check in sessionTimeout.
		if (mq != null) {
		    synchronized (mq) {
			mq.lastReply = (int) (finish / 1000);
			mq.enableSessionTimeout();
		    }
		}
	    }
	}

	/**
	 * Removes every carriage return, one per recursive call; used only for debug output.
	 */
	String tidy (String s) {
	    int cr = s.indexOf ("\r"); // crude way to tidy up the header
	    if (cr == -1) return s;
	    else return tidy (s.substring (0, cr) + s.substring (cr + 1));
	}

	/**
	 * Re-enables the queue's session timeout, then closes the streams and the socket once. Later
	 * calls find ok() false and return straight away. Returns -1 so it can serve directly as
	 * getRequest's result.
	 */
	int close (String reason) {
	    if (mq != null) {
		synchronized (mq) {
		    mq.lastReply = time();
		    mq.enableSessionTimeout();
		}
		mq = null;
	    }
	    if (!ok()) return -1;
	    if (_debugNetwork) {
		String s = reason;
		if (queue != null) s = queue + " - " + reason;
		debugLog("close[" + _thisID + "]", s);
	    }
	    try {
		_in.close();
		_out.close();
		_socket.close();
	    } catch (Exception ex) {
		ex.printStackTrace();
	    } finally {
		_in = null;
		_out = null;
		_socket = null;
	    }
	    return -1;
	}

	/**
	 * False once close has cleared the socket.
	 */
	public boolean ok() {
	    if (_socket == null) return false;
	    else return true;
	}
   }
    /**
     * Enables network debug output and the maximum read and write timings.
     */
    private boolean _debugNetwork;
    private long _maximumRead;

    class MessageClientQueue {

	/**
	 * FIFO of clients linked through MessageClient._next; reader and writer threads block in
	 * first() until add supplies one.
	 */
	String _pool;
	MessageClient _first;
	MessageClient _last;
	int _calls;
	double _averageWait;

	MessageClientQueue (String pool) {
	    _pool = pool;
	}

	void add (MessageClient c) {
	    add (c, null);
	}

	/**
	 * Queues a client, optionally on behalf of a queue whose receive it will answer. That queue's
	 * pending receive timeout is cancelled and its client slot cleared first; a client whose
	 * socket is already closed is dropped after that. While the client waits here the queue's
	 * session timeout stays disabled, and write switches it back on.
	 */
	synchronized void add (MessageClient c, MessageQueue mq) {
	    if (mq != null) {
		mq.cancelReceiveTimeout();
		mq.client = null;
	    }
	    if (!c.ok()) return;
	    if (mq != null) mq.disableSessionTimeout();
	    c.added = System.currentTimeMillis();
	    c.mq = mq;
	    if (_last == null) {
		_last = c;
		_first = c;
	    } else {
		_last._next = c;
		_last = c;
	    }
	    c._next = null;
	    // Wakes reader or writer threads blocked in first().
	    notifyAll();
	}

	/**
	 * Pops the oldest client, waiting while the queue is empty, and updates the running average
	 * wait in seconds. The call count stops at 9999, so each new sample keeps at least about
	 * 1/10000 of the weight: with average 2.0 and the count moving to 3, a 6-second wait gives
	 * (2*3+6)/4 = 3.0.
	 */
	synchronized MessageClient first() {
	    while (_first == null) {
		try {
		    wait();
		} catch (InterruptedException ex) {
		    ex.printStackTrace();
		}
	    }
	    MessageClient result = _first;
	    _first = result._next;
	    if (_first == null) _last = null;
	    result._next = null;
	    long wait = System.currentTimeMillis() - result.added;
	    if (_calls < 9999) _calls++;
	    _averageWait = (_averageWait * (double) _calls + ((double) wait / 1000)) / (_calls + 1);
	    return result;
	}

	synchronized double getAverageWait() {
	    return _averageWait;
	}
    }

    /**
     * Set from the server properties; writer then closes HTTP clients after each reply.
     */
    private boolean _httpForceClose = false;

    // GIOP

    static final int GIOP_REQUEST = 0;
    /**
     * GIOP message types and reply statuses written by the reply methods.
     */
    static final int GIOP_REPLY = 1;
    static final int GIOP_LOCATE_REQUEST = 3;
    static final int GIOP_LOCATE_REPLY = 4;

    static final int GIOP_NO_EXCEPTION = 0;
    static final int GIOP_SYSTEM_EXCEPTION = 2;

    // Replication

    static final int ACKNOWLEDGE = 10;
    /**
     * With ACKNOWLEDGE these are the codes getRequest returns; reader switches on the same numbers
     * written as literals.
     */
    static final int CLOSE = 11;
    static final int LIST = 12;
    static final int RECEIVE = 13;
    static final int RECOVER = 14;
    static final int DEFERRED_READ = 15;

    // MessageQueue state

    static final int MESSAGE_TIMEOUT = 1;
    /**
     * MESSAGE_TIMEOUT to SESSION_TIMEOUT are the Timeout.why reasons; CLOSED to NO_TIMEOUT are
     * MessageQueue.flags bits.
     */
    static final int RECEIVE_TIMEOUT = 2;
    static final int SESSION_TIMEOUT = 4;
    static final int CLOSED = 1;
    static final int NO_RECEIVE = 2;
    static final int NO_STORE = 4;
    static final int NO_TIMEOUT = 8;
    /**
     * Replication codes live in bits 16 and up of Message.options; replicate(peer, message)
     * matches their literal values, for example 9 << 16 = 589824 for close.
     */
    static final int REPLICATE_ADD_LISTENER = 1 << 16;
    static final int REPLICATE_REMOVE_LISTENER = 2 << 16;
    static final int REPLICATE_ADD_SELECTOR = 3 << 16;
    static final int REPLICATE_REMOVE_SELECTOR = 4 << 16;
    static final int REPLICATE_ADD_ROLE = 5 << 16;
    static final int REPLICATE_REMOVE_ROLE = 6 << 16;
    static final int REPLICATE_PUBLISH = 7 << 16;
    static final int REPLICATE_SEND = 8 << 16;
    static final int REPLICATE_CLOSE = 9 << 16;
    static final int REPLICATE_SET_QUEUE_PROPERTIES = 10 << 16;
    static final int REPLICATE_SET_TOPIC_PROPERTIES = 11 << 16;
    static final int REPLICATE_SET_POOL_PROPERTIES = 12 << 16;

    static final MessageKey NO_MESSAGE_KEY = new MessageKey (new byte[0]);
    static final Property[] NO_PROPERTIES = new Property[0];
    static final byte[] NO_SERVER = new byte[6];
    static final Message[] NO_RESULT = new Message[0];
    /**
     * Indent that debug output puts in front of detail lines.
     */
    static final String NEWLINE_PAREN = "\n                             (";

    /**
     * insert posts acknowledgement timers to "<timer>", carrying the serialized original in the
     * "#bytes#" property.
     */
    static final String ACK_QUEUE = "<timer>";
    static final String ACK_BYTES = "#bytes#";
    static final int IGNORE_DUPLICATE_KEY_value = 32;
    static final int REPLICATE_TO_MIRRORS_value = 1024;
    static final int NO_REPLICATE_CLOSE_value = 2048;
    static final int STARTUP_THRESHOLD = 180000; // 3 minutes

    /**
     * Set at the end of start; checkService waits for it and run returns without it.
     */
    private boolean _running = false;
    /**
     * Set once startup parameters and autoLoad succeed; call waits for it.
     */
    private boolean _initialized = false;
    private String _systemUser;
    private String _systemPass;
    private ObjectContext _context;
    private String _component = "?";
    private Properties _props;
    private String _jaguar;
    private String _server = "?";
    private String _cluster;
    private String[] _mirrors = new String[0];
    private String _peerServersList = "";
    private String _nameServersList = "";
    private String _mirrorGroups = "";
    private String _primary = "";
    private String _startup = "";
    /**
     * This server's own entry from the cluster server list, found by getClusterProperties.
     */
    private String _local;
    private String[] _peerServers = new String[0];
    private String[] _nameServers = new String[0];
    private Hashtable _peerServersDown = new Hashtable();
    private Hashtable _nameServersDown = new Hashtable();
    private Object _peerServerStatusChange = new Object();
    private long _maximumWrite;
    private ORB _orb;
    private Management _jm;
    private ThreadManager _tm;
    private MessageMoverHome _moverHome;
    private MessagePublisherHome _publisherHome;
    private MessageSenderHome _senderHome;
    /**
     * Strings are stored as UTF-8 bytes unless some SQL parameter mentions varchar.
     */
    private boolean _utf8 = true;
    /**
     * Message keys get a "CTS:" prefix and 20 bytes when the mq.create SQL does not contain
     * "(16)".
     */
    private boolean _key20 = false;
    private String _cacheName = "?";
    private JCMCache _connCache;
    /**
     * Chooses the argument 3 rather than 2 passed to getConnection.
     */
    private boolean _force = false;
    private String _autoLoad;
    private String _klIgnore;
    private String _klInsert;
    private String _mlDelete;
    private String _mlInsert;
    private String _msDelete;
    private String _msInsert;
    private String _mpDelete;
    private String _mpInsert;
    private String _mpQueues;
    private String _mpTopics;
    private String _mpUpdate;
    private String _mqDelete;
    private String _mqInsert;
    private String _mqServer;
    private String _mqUpdate;
    private String _mrDelete;
    private String _mrInsert;
    private String _mrSelect;
    /**
     * rkey to role list and pkey to granted permission for checkRoles; flushRoles clears both.
     */
    private Hashtable _roleCache = new Hashtable();
    private Hashtable _permCache = new Hashtable();
    private String _table;
    private long _countDeliveredMessages;
    private Object _countDeliveredMessagesLock = new Object();
    private long _countPublishedMessages;
    private Object _countPublishedMessagesLock = new Object();
    private long _receiveCalls;
    private Object _receiveCallsLock = new Object();
    private long _publishCalls;
    private Object _publishCallsLock = new Object();
    private long _sendCalls;
    private Object _sendCallsLock = new Object();
    private int _socketTimeout;
    private boolean _mqAutoFailover;
    /**
     * Names of queues with stored properties, plus "<timer>".
     */
    private Hashtable _permanentQueues = new Hashtable();
    private Hashtable _topics = new Hashtable();
    private Hashtable _threadPools = new Hashtable();
    /**
     * Pool names whose threads run should start on its next pass.
     */
    private Hashtable _addThreads = new Hashtable();
    private String[] _noTopicRoles;
    private String _noTopicRolesList;
    private int _listenBacklog;
    private boolean _listenRunning = false;
    private String _host;
    private int _port;
    static int QUEUED = 1;

    /**
     * Debug label made of the key in hex, prefixed "<no-key>" when the key is empty.
     */
    private String name (MessageKey key) {
	return "message " + (key.value.length == 0 ? "<no-key>" : "") + BinaryToString.convert (key.value, 0, key.value.length);
    }

    private String name (Message msg) {
	return name (msg.key);
    }

    private String show (MessageKey key) {
	return NEWLINE_PAREN + name(key) + ")";
    }

    private String show (Message msg) {
	return show (null, msg);
    }

    /**
     * Renders a message for debug output: each property with its MessageEnv value, char and string
     * values quoted, binary ones in hex, followed by option names, reply address and text.
     */
    private String show (String queue, Message msg) {
	String q = queue == null ? "" : queue + " ";
	String props = "";
	MessageEnv env = new MessageEnv (this, msg);
	for (int i = 0; i < msg.props.length; i++) {
	    String name;
	    if (msg.props[i].name.length() > 0) name = msg.props[i].name;
	    else name = "#" + (i + 1);
	    int discriminator = msg.props[i].value.discriminator();
	    Object value = env.get (name);
	    if (value == null) value = "NULL";
	    if (value instanceof byte[]) {
		byte[] prop = (byte[]) value;
		value = BinaryToString.convert (prop, 0, prop.length);
	    }
	    if (discriminator == 2 || discriminator == 10) {
		value = "'" + value.toString() + "'";
	    }
	    props += ", " + name + " = " + value;
	}
	props += show (msg.options);
	if (msg.replyTo.length() > 0) props += ", replyTo = '" + msg.replyTo + "'";
	if (msg.text.length() > 0) props += ", text = '" + msg.text + "'";
	return NEWLINE_PAREN + q + name (msg) + props + ")";
    }

    /**
     * private method to expand option flags.
     */
    private String show(int options) {
        String s = "";
        if ((options & 0x1) != 0)
            s = s + ", " + "PERSISTENT";
        if ((options & 0x2) != 0)
            s = s + ", " + "REPLICATED";
        if ((options & 0x4) != 0)
            s = s + ", " + "REQUIRES_ACKNOWLEDGE";
        if ((options & 0x8) != 0)
            s = s + ", " + "REQUIRES_TRANSACTION";
        if ((options & 0x10) != 0)
            s = s + ", " + "WAS_NOT_ACKNOWLEDGED";
        if ((options & 0x20) != 0)
            s = s + ", " + "IGNORE_DUPLICATE_KEY";
        if ((options & 0x400) != 0)
            s = s + ", " + "REPLICATE_TO_MIRRORS";
        return s;
    }

    /**
     * Logging failures are swallowed so they cannot break the caller.
     */
    private void writeLog(String s) {
        try {
            Jaguar.writeLog(true, s);
        } catch (Exception e) {
        }
    }

    private void debugLog(String method, String s) {
        writeLog(new StringBuffer("DEBUG: ").append(_component).append("/").append(method).append(": ").append(s).toString());
    }

    private void errorLog(String method, String s) {
        writeLog(new StringBuffer("ERROR: ").append(_component).append("/").append(method).append(": ").append(s).toString());
    }

    /**
     * Compares length bytes at the given offsets and returns false when either range runs past its
     * array.
     */
    private boolean equal(int length,
            byte[] a, int a_off,
            byte[] b, int b_off) 
    {
        if ((a_off + length > a.length) || (b_off + length > b.length)) {
            return false;
        }
        int i;
        for (i=0; i<length; i++) {
            if (a[a_off+i] != b[b_off+i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares a.length bytes, so b must be at least that long; findListener and findSelector
     * check equal lengths themselves.
     */
    private boolean equal(byte[] a, byte[] b) {
        return equal(a.length, a, 0, b, 0);
    }

    /**
     * Cache Controller tasks
     */

    int time() { return (int) (System.currentTimeMillis() / 1000); }

    /**
     * Period in seconds to TimeoutChain.
     */
    private Hashtable _timeout = new Hashtable();
    private TimeoutChain _firstTimeoutChain;

    /**
     * Finds or creates the chain for a period. A new chain is pushed at the front of the list the
     * timer walks; creation and lookup are serialized on _timeout.
     */
    TimeoutChain getTimeoutChain(int sec) {
        TimeoutChain tc;
        synchronized (_timeout) {
            tc = (TimeoutChain) _timeout.get(new Integer(sec));
            if (tc == null) {
                tc = new TimeoutChain();
                tc.timeout = sec;
                if (_firstTimeoutChain != null) {
                    tc.next = _firstTimeoutChain;
                }
                _firstTimeoutChain = tc;
                _timeout.put(new Integer(sec), tc);
            }
        }
        return tc;
    }

    /**
     * Runs forever on its own thread, publishing clock messages once per second to "<second:SS>"
     * and, at second 0, to "<minute:MM>" and "<HH:MM>". time() publishes only to topics that
     * already exist, so nothing is sent until some selector names one. At 13:05:00 the topics are
     * "<second:00>", "<minute:05>" and "<13:05>".
     */
    void clock() {
        if (_debug) debugLog("clock", "(running)");
        try {
            int old = time();
            while (true) {
                int s = time();
                // If the clock moved backwards, the last hour is replayed from s - 3600 so no
                // second is left out.
                if (s < old) {
                    errorLog("clock", "Warning! Somebody reset the clock!");
                    old = s - 3600;
                }
                // Every second since the last pass is published, so a late wake-up still produces
                // each tick.
                for (int t = old + 1; t <= s; ++t) {
                    Date date = new Date((long) t * 1000);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
		    int hh = cal.get(Calendar.HOUR_OF_DAY);
		    int mm = cal.get(Calendar.MINUTE);
		    int ss = cal.get(Calendar.SECOND);
		    time("<second:" + time2(ss) + ">", (long) t * 1000);
		    if (ss == 0) {
			time("<minute:" + time2(mm) + ">", (long) t * 1000);
			time("<" + time2(hh) + ":" + time2(mm) + ">", (long) t * 1000);
		    }
                }
                old = s;
                // Sleeps to the next whole second.
                java.lang.Thread.sleep(1000 - (int) (System.currentTimeMillis() % 1000));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            errorLog("clock", "thread exited");
        }
    }

    /**
     * Runs forever, once per second walking every chain and firing each head whose then plus the
     * chain period has been reached. Within a chain the nodes are in the order they were added and
     * share one period, so stopping at the first node that has not expired suffices. Timeouts run
     * on this thread outside the chain lock.
     */
    void timer() {
        if (_debug) debugLog("timer", "(running)");
        try {
            while (true) {
                int now = time();
		TimeoutChain tc = _firstTimeoutChain;
                while (tc != null) {
                    while (true) {
                        Timeout t;
                        synchronized (tc) {
                            t = tc.lru;
                        }
                        if (t == null || (t.then + tc.timeout) > now) {
                            break;
                        }
                        // A zero reason means another thread unlinked the node in the meantime, so
                        // it is not fired.
                        int why = tc.unlink(t);
                        if (why != 0) {
                            t.timeout(why);
                        }
                    }
		    tc = tc.next;
                }
                java.lang.Thread.sleep(1000);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            errorLog("timer", "thread exited");
        }
    }

    private void time(String topicName, long date) {
        synchronized (_topics) {
            if (_topics.get(topicName) == null) {
                return;
            }
        }

        Message msg = new Message();
        msg.key = getMessageKey();

        msg.props = new Property[2];
        msg.props[0] = new Property("@t", new PropertyValue());
        msg.props[0].value.doubleValue((double) date);

        Timestamp now = new Timestamp(date);
        msg.props[1] = new Property("ts", new PropertyValue());
        msg.props[1].value.stringValue(now.toString().substring(0, 19));

        msg.replyTo = "";
        msg.text = "";
        publish(topicName, msg, 0);
    }

    /**
     * Zero-pads to two digits: 7 gives "07" and 12 gives "12".
     */
    private String time2(int n) {
        if (n < 10) {
            return new StringBuffer("0").append(n).toString();
        } else {
            return new Integer(n).toString();
        }
    }

    /**
     * Handles a socket acknowledge: getMQ makes sure the queue is loaded, then unlock with true
     * deletes the message. Errors are logged, not rethrown, so reader still sends its empty reply.
     */
    private void acknowledge(String name, MessageKey id) {
        try {
            getMQ(name);
            unlock(name, id, true);
        } catch (Exception e) {
            e.printStackTrace();
            errorLog("acknowledge", e.toString());
        }
    }

    /**
     * Queues a request on "<cancel>" to remove the message
     * with the given key from the named queue.
     */
    void cancel(String name, MessageKey id) {
        // Builds a cancel request for the cancel thread: property 0 holds the queue name and
        // property 1 the key bytes, both unnamed and read by position.
        Message msg = new Message();
        msg.key = getMessageKey();

        msg.props = new Property[2];
        msg.replyTo = "";
        msg.text = "";

        msg.props[0] = new Property("", new PropertyValue());
        msg.props[0].value.stringValue(name);

        msg.props[1] = new Property("", new PropertyValue());
        msg.props[1].value.binaryValue(id.value);
        
        // Options 10 contain bit 8, so send hands the message to a MessageSender component instead
        // of adding it directly.
        send("<cancel>", msg, 10);
    }

    /**
     * Reuses a pooled object when one is free, otherwise allocates; both paths run init.
     */
    QueuedMessage newQueuedMessage(Message message, MessageEnv env) {
        QueuedMessage qm;
        synchronized (_messageLock) {
            qm = _freeQueuedMessages;
            if (qm != null) {
                _freeQueuedMessages = qm.next;
            }
        }
        if (qm == null) {
            qm = new QueuedMessage(message, env);
        } else {
            qm.init(message, env);
        }
        return qm;
    }

    /**
     * Returns a Selector for the text, parsing it once per distinct text. A parse error becomes
     * BAD_PARAM. A new cache entry goes on the hourly chain, and each call counts one hit for the
     * hourly check.
     */
    Selector getCS(String selector) {
        CachedSelector cs;
        synchronized (_selectorCache) {
            cs = (CachedSelector) _selectorCache.get(selector);
            if (cs == null) {
                cs = new CachedSelector();
                cs.text = selector;
                try {
                    cs.expr = Parser.parse(_debug, selector, Parser.JMS_SELECTOR);
                } catch (Throwable t) {
                    t.printStackTrace();
                    throw new BAD_PARAM(selector);
                }
                // oneTopic and anyOther decide where publish files the selector and whether it
                // must be evaluated.
                cs.topic = cs.expr.oneTopic();
                cs.other = cs.expr.anyOther();
                cs.addTimeout(1, 60 * 60);
                _selectorCache.put(selector, cs);
            }
            ++cs.hits;
        }
        return cs.getSelector();
    }

    static {
        _calField = new Hashtable();
        _calField.put("hour", new Integer(Calendar.HOUR));
        _calField.put("hour_of_day", new Integer(Calendar.HOUR_OF_DAY));
        _calField.put("minute", new Integer(Calendar.MINUTE));
        _calField.put("second", new Integer(Calendar.SECOND));
        _calField.put("year", new Integer(Calendar.YEAR));
        _calField.put("month", new Integer(Calendar.MONTH));
        _calField.put("date", new Integer(Calendar.DATE));
        _calField.put("day_of_month", new Integer(Calendar.DAY_OF_MONTH));
        _calField.put("day_of_week", new Integer(Calendar.DAY_OF_WEEK));
        _calField.put("day_of_week_in_month", new Integer(Calendar.DAY_OF_WEEK_IN_MONTH));
        _calField.put("day_of_year", new Integer(Calendar.DAY_OF_YEAR));
        _calField.put("week_of_month", new Integer(Calendar.WEEK_OF_MONTH));
        _calField.put("week_of_year", new Integer(Calendar.WEEK_OF_YEAR));
        _calValue = new Hashtable();
        _calValue.put("monday", new Integer(Calendar.MONDAY));
        _calValue.put("tuesday", new Integer(Calendar.TUESDAY));
        _calValue.put("wednesday", new Integer(Calendar.WEDNESDAY));
        _calValue.put("thursday", new Integer(Calendar.THURSDAY));
        _calValue.put("friday", new Integer(Calendar.FRIDAY));
        _calValue.put("saturday", new Integer(Calendar.SATURDAY));
        _calValue.put("sunday", new Integer(Calendar.SUNDAY));
        _calValue.put("january", new Integer(Calendar.JANUARY));
        _calValue.put("february", new Integer(Calendar.FEBRUARY));
        _calValue.put("march", new Integer(Calendar.MARCH));
        _calValue.put("april", new Integer(Calendar.APRIL));
        _calValue.put("may", new Integer(Calendar.MAY));
        _calValue.put("june", new Integer(Calendar.JUNE));
        _calValue.put("july", new Integer(Calendar.JULY));
        _calValue.put("august", new Integer(Calendar.AUGUST));
        _calValue.put("september", new Integer(Calendar.SEPTEMBER));
        _calValue.put("october", new Integer(Calendar.OCTOBER));
        _calValue.put("november", new Integer(Calendar.NOVEMBER));
        _calValue.put("december", new Integer(Calendar.DECEMBER));
    }

    /**
     * Finds or creates the queue. Names starting with "<" or "[" are system queues: permanent
     * (timeout 0) and closed to client receive. Others get the default session timeout. A new
     * queue is loaded under its own monitor but outside the _queues lock, so a second caller for
     * the same name waits on the monitor until loading finishes. Each call re-arms the session
     * timeout.
     */
    MessageQueue getMQ(String name) {
        MessageQueue mq;
        boolean newmq = false;
        synchronized (_queues) {
            mq = (MessageQueue) _queues.get(name);
            if (mq == null) {
                newmq = true;
                mq = new MessageQueue(name);
                mq.pool = getSystemThreadPool();
                if (name.startsWith("<") || name.startsWith("[")) {
                    mq.timeout = 0;
                    mq.flags |= 2;
                } else {
                    mq.timeout = _sessionTimeout;
                }
                _queues.put(name, mq);
            }
        }
        if (newmq) {
            synchronized (mq) {
                mq.load();
            }
        }
        synchronized (mq) {
            mq.addSessionTimeout();
        }
        return mq;
    }

    /**
     * Looks a queue up without creating it and re-arms its session timeout; null when not in
     * memory.
     */
    MessageQueue getActiveMQ(String name) {
        MessageQueue mq;
        synchronized (_queues) {
            mq = (MessageQueue) _queues.get(name);
        }
        if (mq != null) {
            synchronized (mq) {
                mq.addSessionTimeout();
            }
        }
        return mq;
    }

    /**
     * Unless called for replication, a temporary queue must already be open on this server.
     */
    void checkActiveTempMQ(String name, boolean sync) {
        if (!sync && tempQueue(name) && getActiveMQ(name) == null) {
            throw new OBJECT_NOT_EXIST(new StringBuffer(name).append(" is not active in this server").toString());
        }
    }
    
    /**
     * ":MQ~" marks names from getUniqueName(1).
     */
    private boolean tempQueue(String name) {
        if (name.indexOf(":MQ~") == -1) {
            return false;
        } else {
            return true;
        }
    }

    private int _threadIndex;

    /**
     * Finds "name=" anywhere in the list and returns the text up to the next comma, or "" when
     * absent: for "maximum=100,timeout=30", "timeout" gives "30".
     */
    private String getProperty(String name, String value) {
        // value holds name=value pairs separated by commas

        String prefix = new StringBuffer(name).append("=").toString();
        int off = value.indexOf(prefix);
        if (off == -1) {
            return "";
        }
        int end = value.indexOf(',', off);
        if (end == -1) {
            end = value.length();
        }
        return value.substring(off + prefix.length(),end);
    }

    /**
     * A null topic maps to "<#any#>"; unknown topics are created on first use.
     */
    private MessageTopic getMT(String name) {
        if (name == null) {
            name = "<#any#>";
        }
        MessageTopic mt = (MessageTopic) _topics.get(name);
        if (mt == null) {
            mt = new MessageTopic(name);
            _topics.put(name,mt);
        }
        return mt;
    }

    /**
     * The "<system>" pool gets 3 readers, 2 writers and 1 worker. Other pools read a property
     * named "[name]" such as "readers=2,writers=1,workers=1", where missing or bad values become
     * 0. With create false an unknown name returns null.
     */
    private ThreadPool getThreadPool(String name, boolean create) {
        ThreadPool tp;
        synchronized (_threadPools) {
            tp = (ThreadPool) _threadPools.get(name);
            if (tp == null && create) {
                tp = new ThreadPool(name);
                if (name.equals("<system>")) {
                    tp.readers = 3;
                    tp.writers = 2;
                    tp.workers = 1;
                } else {
                    String s = _props.getProperty(new StringBuffer("[").append(name).append("]").toString(), "");
                    String v;
                    tp.readers = -1;
                    v = getProperty("readers",s);
                    if (v.length() > 0) {
                        try {
                            tp.readers = Integer.parseInt(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (tp.readers < 0) {
                        tp.readers = 0;
                    }
                    tp.writers = -1;
                    v = getProperty("writers",s);
                    if (v.length() > 0) {
                        try {
                            tp.writers = Integer.parseInt(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (tp.writers < 0) {
                        tp.writers = 0;
                    }
                    tp.workers = -1;
                    v = getProperty("workers",s);
                    if (v.length() > 0) {
                        try {
                            tp.workers = Integer.parseInt(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (tp.workers < 0) {
                        tp.workers = 0;
                    }
                }
                _threadPools.put(name,tp);
            }
        }
        return tp;
    }

    private ThreadPool getSystemThreadPool() {
        return getThreadPool("<system>",true);
    }

    /**
     * Background task that takes cancel requests from "<cancel>"
     * and removes the named message from its active queue.
     */
    void cancel() {
        // Takes cancel requests from "<cancel>" and removes the named message from its queue when
        // that queue is in memory; queues not in memory are skipped.
        if (_debug) debugLog("cancel", "(running)");
        try {
            MessageQueue cancel = getMQ("<cancel>");
            while (true) {
                if (_debug) {
                    debugLog("cancel", "(waiting)");
                }
                QueuedMessage qm = cancel.first();
                if (_debug) {
                    debugLog("cancel", "(working)");
                }
                String name = qm.message.props[0].value.stringValue();
                MessageKey id = new MessageKey(qm.message.props[1].value.binaryValue());
                if (_debug) {
                    debugLog("cancel", new StringBuffer(name).append(show(id)).toString());
                }

                MessageQueue mq = getActiveMQ(name);
                if (mq != null) {
                    mq.remove(id);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            errorLog("cancel", "thread exited");
        }
    }

    /**
     * Fails when the queue has no access key or a different one, meaning getMessageQueue has since
     * handed the queue to another connection.
     */
    public void check(String name, byte[] accessKey) {
        MessageQueue mq;
        mq = getMQ(name);
        synchronized (mq) {
            if (mq.accessKey == null || !equal(accessKey, mq.accessKey)) {
                throw new OBJECT_NOT_EXIST("queue was closed, or owner has changed");
            }
        }
    }

    /**
     * Closes a session queue on behalf of the system user; permanent queues are refused. It is
     * marked closed and put on a zero-period chain so the timer's next pass runs sessionTimeout.
     * When a socket client is waiting, a receive timeout is scheduled instead, which first answers
     * that client.
     */
    public void close(String name) {
        if (!getUser().equals(_systemUser)) {
            throw new NO_PERMISSION();
        }
        MessageQueue mq = getMQ(name);
        synchronized (mq) {
	    if (mq.timeout == 0) {
                throw new NO_PERMISSION("cannot close permanent queue");
            }
	    mq.flags |= 1;
	    if (mq.why == 2) {
		mq.cancelReceiveTimeout();
		mq.addTimeout(2, 0);
            } else {
		mq.addTimeout(4, 0);
	    }
        }
    }

    /**
     * Receives for the system user. The wait happens at most once, for timeout seconds, with a
     * negative timeout meaning the default; while waiting the session timeout is off, and a close
     * during the wait throws OBJECT_NOT_EXIST. Persistent messages that need no acknowledgement
     * lose their stored row on delivery unless option 8 is given.
     */
    public Message[] receive(String name, int max, int timeout, int options) {
        if (!getUser().equals(_systemUser)) {
            throw new NO_PERMISSION();
        }
        if (timeout < 0) {
            timeout = _receiveTimeout;
        }
        MessageQueue mqe = getMQ(name);
        synchronized (mqe) {
            mqe.lastRequest = time();
            Vector m;
            while (true) {
                m = mqe.receive(max, options);
                int len = m.size();
                if (len > 0) {
                    break;
                }
                if (timeout > 0) {
		    if (_debug) debugLog("receive", new StringBuffer(name).append(" (waiting)").toString());
		    try {
			mqe.disableSessionTimeout();
                        // wait releases the queue monitor so add and notify can proceed.
                        mqe.wait(1000 * timeout);
			mqe.enableSessionTimeout();
			// only the first effort waits, so...
			timeout = 0;
                        if ((mqe.flags & 1) != 0) {
                            throw new OBJECT_NOT_EXIST();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
            int len = m.size();
            Message[] result = new Message[len];
            for (int i=0; i<len; ++i) {
                QueuedMessage qm = (QueuedMessage) m.elementAt(i);
                Message msg = qm.message;
                result[i] = msg;
                // persistent messages needing no acknowledgement are deleted
                // on delivery unless option 8 is given
                if ((msg.options & 1) != 0 &&
                    (msg.options & 4) == 0 &&
                    (options & 8) == 0) {
                    ((MessageServiceSystemOperations) _cms).delete(name, msg.key);
                }
                if (_debug) debugLog("receive", show("delivered",msg));
                // Removed entries go back to the pool; entries still locked for acknowledgement
                // are kept out by recycle itself.
                qm.recycle();
            }
            if (_debug) {
                if (len == 0) {
                    debugLog("receive", new StringBuffer(name).append(" (timeout)").toString());
                } else {
                    debugLog("receive", new StringBuffer(name).append(" (").append(len).append(" message").append(len == 1 ? "" : "s").append(")").toString());
                }
            }
            synchronized (_countDeliveredMessagesLock) {
                _countDeliveredMessages += len;
            }
            // Counts as activity for the session timeout.
            mqe.lastReply = time();
            return result;
        }
    }


    /**
     * Makes messages handed out but not acknowledged deliverable again.
     */
    public void recover(String name) {
        if (!getUser().equals(_systemUser)) {
            throw new NO_PERMISSION();
        }
        if (_debug) {
            debugLog("recover", name);
        }
        MessageQueue mqe = getMQ(name);
        synchronized (mqe) {
            mqe.recover();
        }
    }

    /**
     * Claims a message inside a transaction. A missing or already claimed message rolls the
     * transaction back, and a persistent one has its stored row deleted, with failure also turning
     * into a rollback.
     */
    public void lock(final String name, final MessageKey key) {
        if (!getUser().equals(_systemUser)) {
            throw new NO_PERMISSION();
        }
        if (_debug) { 
            debugLog("acknowledge", new StringBuffer(name).append(show(key)).toString());
        }
        if (_debug) {
            debugLog("lock", new StringBuffer(name).append(show(key)).toString());
        }
        MessageQueue mqe = getMQ(name);
        QueuedMessage qme;
        synchronized (mqe) {
            qme = mqe.lock(key);
        }
        // The claimed entry stays in the queue with lock 2; the stored-row delete posts a cancel
        // that later removes it.
        if (qme == null) {
            throw new TRANSACTION_ROLLEDBACK();
        }
        if ((qme.message.options & 1) != 0) {
            try {
                delete(name, key);
            } catch (Throwable t) {
                t.printStackTrace();
                throw new TRANSACTION_ROLLEDBACK();
            }
        }
    }

    /**
     * With flag true, acknowledges: the entry is removed from memory at once when it is absent,
     * claimed or not persistent; otherwise its stored row is deleted through _cms, and delete
     * posts a cancel that removes the entry later. If no row was found it is removed here. With
     * flag false, a claimed entry is released.
     */
    public void unlock(String name, MessageKey key, boolean flag) {
        if (!getUser().equals(_systemUser)) {
            throw new NO_PERMISSION();
        }
        MessageQueue mqe = getMQ(name);
        // acknowledge the message
        if (flag) {
            QueuedMessage qme = null;
            synchronized (mqe) {
                qme = mqe.find(key);
            }
            // Removing an absent key does nothing, so this also covers a message that is no longer
            // queued.
            if (qme == null || qme.lock >= 2 || (qme.message.options & 1) == 0) {
                mqe.remove(key);
            } else {
                if (_debug) debugLog("acknowledge", new StringBuffer(name).append(show(key)).toString());
                if (!((MessageServiceSystemOperations) _cms).delete(name, key)) {
                    mqe.remove(key);
                    return;
                }
            }
        } else {
            // unlock the message
            synchronized (mqe) {
                mqe.unlock(key);
            }
        }
        if (_debug) {
            debugLog("unlock", new StringBuffer(name).append("\n                             (").append(flag ? "deleted " : "").append(name(key)).append(")").toString());
        }
    }

    /**
     * Binds the server socket to the configured host and port with the configured backlog.
     * _listenRunning tells start that accepting has begun. Each accepted socket gets a read
     * timeout in milliseconds when socket.timeout is positive and joins the system pool's reader
     * queue.
     */
    void listen() {
        if (_debug) {
            debugLog("listen", "(running)");
        }
        try {
            InetAddress inetAddress = InetAddress.getByName(_host);
            ServerSocket serverSocket = new ServerSocket(_port, _listenBacklog, inetAddress);
            for (;;) {
                _listenRunning = true;
                if (_debug) {
                    debugLog("listen", "accept");
                }
                Socket socket = serverSocket.accept();
                if (_socketTimeout > 0) {
                    socket.setSoTimeout(_socketTimeout * 1000);
                }
                MessageClient client = new MessageClient(socket);
                if (_debugNetwork) {
                    debugLog("listen", "accept[" + client._thisID + "]");
                }
                getSystemThreadPool().readerQueue.add(client);
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        finally {
            errorLog("listen", "thread exited");
        }
    }

    /**
     * Reader loop for one pool: takes a client, parses one request and dispatches on the code
     * getRequest returns. 0 means a system exception was already sent, 15 that the read timed out
     * and the client is already re-queued, and -1 from a closed client lands in default, where
     * close returns at once.
     */
    void reader(String mqName) {
        ThreadPool threadPool = getThreadPool(mqName, true);
        if (_debug) {
            debugLog("reader", mqName + " (running)");
        }
        try {
            for (;;) {
                if (_debug) {
                    debugLog("reader", mqName + " (waiting)");
                }
                MessageClient client = threadPool.readerQueue.first();
                // The client now belongs to this pool for its next reply.
                client.pool = threadPool;
                if (_debug) {
                    debugLog("reader", mqName + " (working)");
                }
                int method = client.getRequest();
                switch (method) {
                    case 0:
                        threadPool.readerQueue.add(client);
                        break;
                    case 3:
                        client.putLocateReply();
                        threadPool.readerQueue.add(client);
                        break;
                    case 10:
                        // acknowledge
                        acknowledge(client.queue, client.key);
                        client.putReply(NO_RESULT);
                        threadPool.readerQueue.add(client);
                        break;
                    case 11:
                        // close
                        close(client.queue);
                        client.putReply(NO_RESULT);
                        threadPool.readerQueue.add(client);
                        break;
                    case 12:
                        // list
                        try {
                            // Selector parse errors and other failures come back as BAD_PARAM or
                            // UNKNOWN and are sent as system exception replies.
                            Message[] m = list(client.queue, client.selector, client.after, client.maximum);
                            client.putReply(m);
                        }
                        catch (BAD_PARAM e) {
                            client.putSystemException("BAD_PARAM");
                        }
                        catch (UNKNOWN e) {
                            client.putSystemException("UNKNOWN");
                        }
                        // Cleared so the next request does not reuse them.
                        client.selector = null;
                        client.after = null;
                        threadPool.readerQueue.add(client);
                        break;
                    case 13:
                        synchronized (_receiveCallsLock) {
                            _receiveCalls++;
                        }
                        MessageQueue mq = getMQ(client.queue);
                        synchronized (mq) {
                            // With a positive timeout and nothing deliverable, the client is
                            // parked on the queue with a receive timeout; otherwise it goes
                            // straight to the writer queue.
                            if (client.timeout > 0
                            && mq.ready() <= 0) {
                                if (_debug) {
                                    debugLog("receive", client.queue + " (waiting)");
                                }
                                mq.client = client;
                                mq.addTimeout(2, client.timeout);
                                // Skips the re-queue below: the client now belongs to the queue
                                // until notify or receiveTimeout moves it to the writer queue.
                                continue;
                            }
                            threadPool.writerQueue.add(client, mq);
                        }
                        break;
                    case 14:
                        // recover
                        if (_debug) {
                            debugLog("recover", client.queue);
                        }
                        mq = getMQ(client.queue);
                        synchronized (mq) {
                            mq.recover();
                        }
                        client.putReply(NO_RESULT);
                        threadPool.readerQueue.add(client);
                        break;
                    // The client was already re-queued inside getRequest.
                    case 15:
                        break;
                    default:
                        client.close("method = " + method);
                        break;
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        finally {
            errorLog("reader", mqName + " - thread exited");
        }
    }

    /**
     * Writer loop for one pool. It receives for the client under the queue monitor; if the queue
     * has been closed it answers OBJECT_NOT_EXIST instead. After a reply is written, stored rows
     * of persistent messages that need no acknowledgement are deleted unless option 8 was set, and
     * entries are recycled. If the write failed, removed messages are put back at the head.
     */
    void writer(String mqName) {
        ThreadPool threadPool = getThreadPool(mqName, true);
        if (_debug) {
            debugLog("writer", mqName + " (running)");
        }
        try {
            for (;;) {
                if (_debug) {
                    debugLog("writer", mqName + " (waiting)");
                }
                MessageClient client = threadPool.writerQueue.first();
                client.pool = threadPool;
                if (_debug) {
                    debugLog("writer", mqName + " (working)");
                }
                MessageQueue mq = client.mq;
                Vector v;
                synchronized (mq) {
                    v = mq.receive(client.maximum, client.options);
                }
                // A closed queue's messages are not sent; the client learns the queue is gone and
                // returns to reading.
                if ((mq.flags & 1) != 0) {
                    client.objectNotExist(mq.name);
                    threadPool.readerQueue.add(client);
                }
                else {
                    int c = v.size();
                    Message[] m = new Message[c];
                    for (int j = 0; j < c; j++) {
                        m[j] = ((QueuedMessage) v.elementAt(j)).message;
                    }
                    client.putReply(m);
                    // ok() is false when write closed the socket after a failure.
                    if (client.ok()) {
                        synchronized (_countDeliveredMessagesLock) {
                            _countDeliveredMessages += c;
                        }
                        if (_debug) {
                            debugLog("receive", client.queue + " (" + c + " message" + (c == 1 ? "" : "s") + ")");
                        }
                        try {
                            for (int j = 0; j < c; j++) {
                                QueuedMessage qm = (QueuedMessage) v.elementAt(j);
                                Message msg = qm.message;
                                if ((msg.options & 1) != 0
                                        && (msg.options & 4) == 0
                                        && (client.options & 8) == 0) {
                                    ((MessageServiceSystemOperations) _cms).delete(client.queue, msg.key);
                                }
                                if (_debug) {
                                    debugLog("receive", show("delivered", msg));
                                }
                                qm.recycle();
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            errorLog("writer", mqName + " - " + e.toString());
                        }
                        // HTTP clients are closed after every reply when the server forces it.
                        if (_httpForceClose && client._http) {
                            client.close("http force close");
                        }
                        else {
                            threadPool.readerQueue.add(client);
                        }
                    }
                    else if ((client.options & 4) == 0) {
                        // With option 4 the messages stayed in the queue, locked, and the next
                        // recover makes them deliverable again.
                        synchronized (mq) {
                            mq.restore(v);
                        }
                    }
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        finally {
            errorLog("writer", mqName + " - thread exited");
        }
    }

    /**
     * Worker loop for one pool. It takes messages from the pool's worker queue ("<system>", or
     * "[name]" for a named pool), finds the queue named by the message's "queue" property and
     * delivers the message to each listener of that queue. A message counts as delivered when any
     * listener accepted it and as discarded otherwise.
     */
    private void worker(String mqName) {
        if (_debug) {
            debugLog("worker", mqName + " (running)");
        }
        String dlqName;
        String dlqName2;
        MessageQueue mq;
        // The system pool's log lines get no suffix, while others show the bracketed pool name.
        if (mqName.equals("<system>")) {
            dlqName = "<system>";
            dlqName2 = "";
        }
        else {
            dlqName = "[" + mqName + "]";
            dlqName2 = dlqName;
        }
        try {
            mq = getMQ(dlqName);
            for (;;) {
                if (_debug) {
                    debugLog("worker", mqName + " (waiting)");
                }
                QueuedMessage qm = mq.first();
                if (_debug) {
                    debugLog("worker", mqName + " (working)");
                }
                Message msg = qm.message;
                boolean delivered = false;
                String toName = dlqName;
                // a string-valued "queue" property selects the queue whose listeners get the message
                for (int k = qm.message.props.length - 1; k >= 0; k--) {
                    // The search runs backwards, so the last string-valued "queue" property wins,
                    // the one send and add append.
                    if (msg.props[k].name.equals("queue")
                    && msg.props[k].value.discriminator() == 10) {
                        toName = msg.props[k].value.stringValue();
                        break;
                    }
                }
                MessageQueue toMQ;
                // Without such a property the worker queue's own listeners are used.
                if (toName.equals(dlqName)) {
                    toMQ = mq;
                }
                else {
                    toMQ = getMQ(toName);
                }
                int i = 0;
                // The listener count is read under the vector's monitor and checked again each
                // step, so a listener removed meanwhile ends the loop instead of failing.
                Vector v = toMQ.listeners;
                int numListeners;
                numListeners = 0;
                if (v != null) {
                    synchronized (v) {
                        numListeners = v.size();
                    }
                }
                for (; i < numListeners; i++) {
                    Listener listener;
                    synchronized (v) {
                        if (i + 1 > v.size()) {
                            break;
                        }
                        listener = (Listener) v.elementAt(i);
                    }
                    // The reference is resolved once and checked again under the listener's lock
                    // so two workers do not both resolve it. A failure is logged and skips this
                    // listener for this message only; the next message tries again.
                    if (listener.object == null) {
                        synchronized (listener) {
                            if (listener.object == null) {
                                try {
                                    org.omg.CORBA.Object o = _orb.string_to_object(listener.url);
                                    listener.object = MessageListenerHelper.narrow(o);
                                    if (listener.object == null) {
                                        String t = ((ObjectRef) o)._type;
                                        writeLog("ERROR: " + listener.url + "/" + "onMessage" + dlqName2 + ": "
                                                + "expected MessageListener, " + "found " + t + show(msg));
                                        continue;
                                    }
                                    listener.setTxType();
                                }
                                catch (Throwable e) {
                                    if (_debug) {
                                        e.printStackTrace();
                                    }
                                    writeLog("ERROR: " + listener.url + "/" + "onMessage" + dlqName2 + ": "
                                            + e.toString() + show(msg));
                                    continue;
                                }
                            }
                        }
                    }
                    boolean status = false;
                    // Listeners whose transaction attribute is "requires" are called through
                    // _cms.notify, so the call and the stored-row delete share a transaction. A
                    // rollback is retried until notify succeeds: the first two retries follow at
                    // once, and from the third on the worker first waits retry seconds, 3 s, then
                    // 4 s, and so on.
                    if ((listener.txType & 8) != 0) {
                        for (int retry = 1; ; retry++) {
                            boolean txError = false;
                            try {
                                ((MessageServiceSystemOperations) _cms).notify(listener.object, dlqName, msg);
                            }
                            catch (TRANSACTION_ROLLEDBACK e) {
                                txError = true;
                            }
                            if (txError) {
                                writeLog("RETRY: " + listener.url + "/" + "onMessage" + dlqName2 + ": "
                                        + show(msg));
                                if (retry >= 3) {
                                    synchronized (qm) {
                                        qm.wait(retry * 1000);
                                    }
                                }
                            }
                            else {
                                status = true;
                                break;
                            }
                        }
                    }
                    else {
                        // Other listeners are called directly; a persistent message's stored row
                        // is deleted whether or not onMessage succeeded.
                        try {
                            ((MessageListenerOperations) listener.object).onMessage(msg);
                            status = true;
                        }
                        catch (Throwable e) {
                            e.printStackTrace();
                        }
                        if ((msg.options & 1) != 0) {
                            try {
                                ((MessageServiceSystemOperations) _cms).delete(dlqName, msg.key);
                            }
                            catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (_debug) {
                        if (status) {
                            writeLog("DEBUG: " + listener.url + "/" + "onMessage" + dlqName2 + ": "
                                    + show("delivered", msg));
                        }
                        else {
                            writeLog("DEBUG: " + listener.url + "/" + "onMessage" + dlqName2 + ": "
                                    + show("discarded", msg));
                        }
                    }
                    delivered |= status;
                }
                // Statistics are charged to the destination queue, not the worker queue.
                if (delivered) {
                    synchronized (toMQ) {
                        toMQ.add(1, 0);
                    }
                    synchronized (_countDeliveredMessagesLock) {
                        _countDeliveredMessages++;
                    }
                }
                else {
                    synchronized (toMQ) {
                        toMQ.add(0, 1);
                    }
                    synchronized (_countDiscardedMessagesLock) {
                        _countDiscardedMessages++;
                    }
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        finally {
            errorLog("worker", dlqName + " - thread exited");
        }
    }

    /**
     * Called through _cms by worker for transactional listeners. Any failure in onMessage becomes
     * a rollback. For a persistent message the stored row is then deleted: through _cms when the
     * transaction is already marked rollback-only, otherwise directly within this transaction, and
     * a failure there also becomes a rollback.
     */
    public void notify(MessageListener assoc, String mqName, Message msg) {
        try {
            ((MessageListenerOperations) assoc).onMessage(msg);
        }
        catch (Throwable e) {
            e.printStackTrace();
            throw new TRANSACTION_ROLLEDBACK();
        }
        if ((msg.options & 1) != 0) {
            try {
                if (((ObjectContextOperations) _context).getRollbackOnly()) {
                    ((MessageServiceSystemOperations) _cms).delete(mqName, msg.key);
                }
                else {
                    delete(mqName, msg.key);
                }
            }
            catch (Throwable e) {
                e.printStackTrace();
                throw new TRANSACTION_ROLLEDBACK();
            }
        }
    }

    /**
     * Watches one name server forever. Each round opens a session and calls "wait" on that
     * server's message service, which blocks there for up to ten minutes, so a returning call
     * shows the server is reachable. The first COMM_FAILURE marks it down and publishes status
     * messages on "<system>"; the next success marks it up again. Other errors are logged, and
     * after any error the loop pauses 60 seconds.
     */
    void ping(String url) {
        if (_debug) {
            debugLog("ping", url);
        }
        boolean atRisk = false;
        try {
            ManagerOperations sessionManager = ManagerHelper.narrow(_orb.string_to_object(url));
            for (;;) {
                try {
                    MessageServiceSystemOperations messageService = (MessageServiceSystemOperations) MessageServiceSystemHelper.narrow(sessionManager.createSession(_systemUser, _systemPass).create("local:CtsComponents/MessageService"));
                    messageService.call("wait", "600000");
                    if (atRisk) {
                        atRisk = false;
                        if (_debug) {
                            debugLog("ping", url + " - available");
                        }
                        // When neither name servers nor peers remain down, a cluster "OK" message
                        // follows the server one.
                        boolean recovering = false;
                        synchronized (_nameServersDown) {
                            synchronized (_peerServersDown) {
                                _nameServersDown.remove(url);
                                if (_nameServersDown.size() == 0
                                && _peerServersDown.size() == 0) {
                                    recovering = true;
                                }
                            }
                        }
                        Message msg = new Message();
                        msg.key = getMessageKey();
                        msg.props = new Property[2];
                        msg.props[0] = new Property("Server", new PropertyValue());
                        msg.props[0].value.stringValue(url);
                        msg.props[1] = new Property("Status", new PropertyValue());
                        msg.props[1].value.stringValue("OK");
                        msg.replyTo = "";
                        msg.text = "";
                        publish("<system>", msg, 0);
                        if (recovering) {
                            msg = new Message();
                            msg.key = getMessageKey();
                            msg.props = new Property[2];
                            msg.props[0] = new Property("Cluster", new PropertyValue());
                            msg.props[0].value.stringValue(_cluster);
                            msg.props[1] = new Property("Status", new PropertyValue());
                            msg.props[1].value.stringValue("OK");
                            msg.replyTo = "";
                            msg.text = "";
                            publish("<system>", msg, 0);
                        }
                    }
                }
                catch (SystemException e) {
                    String errMsg = null;
                    // Only the first failure of a run of failures publishes, so repeated errors do
                    // not flood the topic.
                    if (e instanceof COMM_FAILURE)
                    {
                        if (atRisk == false) {
                            atRisk = true;
                            if (_debug) {
                                debugLog("ping", url + " - unavailable");
                            }
                            // Cluster status choice: several down gives "Stressed", otherwise all
                            // but one down gives "Pred Fail", otherwise all down gives "Error",
                            // else "Degraded". With 3 name servers, one down gives Degraded and
                            // two give Stressed; with 2 name servers, one down gives "Pred Fail".
                            boolean dangerous = false, disaster = false,
                            catastrophe = false;
                            synchronized (_nameServersDown) {
                                _nameServersDown.put(url, Boolean.TRUE);
                                if (_nameServersDown.size() == 1) {
                                    errMsg = "One name server is unavailable.";
                                }
                                if (_nameServersDown.size() > 1) {
                                    errMsg = "Several name servers are unavailable.";
                                    dangerous = true;
                                }
                                if (_nameServersDown.size() == getNameServers().length) {
                                    disaster = true;
                                    errMsg = "All name servers are unavailable.";
                                }
                                if (_nameServersDown.size() == getNameServers().length - 1) {
                                    catastrophe = true;
                                    errMsg = "Only one name server is available.";
                                }
                            }
                            Message msg = new Message();
                            msg.key = getMessageKey();
                            msg.props = new Property[2];
                            msg.props[0] = new Property("Server",
                                    new PropertyValue());
                            msg.props[0].value.stringValue(url);
                            msg.props[1] = new Property("Status",
                                    new PropertyValue());
                            msg.props[1].value.stringValue("Unknown");
                            msg.replyTo = "";
                            msg.text = "Name server is unavailable.";
                            publish("<system>", msg, 0);
                            msg = new Message();
                            msg.key = getMessageKey();
                            msg.props = new Property[2];
                            msg.props[0] = new Property("Cluster",
                                    new PropertyValue());
                            msg.props[0].value.stringValue(_cluster);
                            msg.props[1] = new Property("Status",
                                    new PropertyValue());
                            if (dangerous) {
                                msg.props[1].value.stringValue("Stressed");
                            }
                            else if (catastrophe) {
                                msg.props[1].value.stringValue("Pred Fail");
                            }
                            else if (disaster) {
                                msg.props[1].value.stringValue("Error");
                            }
                            else {
                                msg.props[1].value.stringValue("Degraded");
                            }
                            msg.replyTo = "";
                            msg.text = (errMsg == null) ? "" : errMsg;
                            publish("<system>", msg, 0);
                        }
                    }
                    else {
                        e.printStackTrace();
                        errorLog("ping", url + " - " + e.toString());
                        // NO_PERMISSION is logged with a hint about mismatched keys between the
                        // two servers.
                        if (e instanceof NO_PERMISSION)
                        {
                            errorLog("ping",
                                    "Possible jaguar.key mismatch between "
                                    + _local + " and " + url);
                        }
                    }
                    // Waits 60 seconds on the url string before the next attempt.
                    synchronized (url) {
                        url.wait(60000);
                    }
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        finally {
            errorLog("ping", url + " - thread exited");
        }
    }

	/**
	 * Keeps receiving replication messages from a peer server, publishing
	 * status changes when the peer becomes available or unavailable.
	 */
	void sync(String peer)
	{
		if (_debug)
			debugLog("sync", peer);
		boolean unavailable = false;
		boolean notExistLogged = false;
		try
		{
			// Opens, on the peer, the queue named after this server; the peer's replicate(Message,
			// ...) fills it with operations for this server, and the loop below applies them.
			ManagerOperations manager = ManagerHelper.narrow(_orb.string_to_object(peer));
			while (true)
			{
				try
				{
					MessageQueueOperations messageQueue = ((MessageServiceOperations) MessageServiceHelper.narrow(manager.createSession(_systemUser,
							_systemPass).create(new StringBuffer("local:").append(_component).toString())))
							.getMessageQueue(_local, "<server>", 0);
					if (unavailable)
					{
						unavailable = false;
						if (_debug)
							debugLog("sync", new StringBuffer(String.valueOf(peer)).append(" - available").toString());
						// Coming back up removes the peer from the down set and publishes "OK",
						// plus a cluster "OK" when nothing else is down.
						boolean clusterOk = false;
						synchronized (_nameServersDown)
						{
							synchronized (_peerServersDown)
							{
								_peerServersDown.remove(peer);
								if (_nameServersDown.size() == 0 && _peerServersDown.size() == 0)
									clusterOk = true;
							}
						}
						Message message = new Message();
						message.key = getMessageKey();
						message.props = new Property[2];
						message.props[0] = new Property("Server", new PropertyValue());
						message.props[0].value.stringValue(peer);
						message.props[1] = new Property("Status", new PropertyValue());
						message.props[1].value.stringValue("OK");
						message.replyTo = "";
						message.text = "";
						publish("<system>", message, 0);
						if (clusterOk)
						{
							Message clusterMessage = new Message();
							clusterMessage.key = getMessageKey();
							clusterMessage.props = new Property[2];
							clusterMessage.props[0] = new Property("Cluster", new PropertyValue());
							clusterMessage.props[0].value.stringValue(_cluster);
							clusterMessage.props[1] = new Property("Status", new PropertyValue());
							clusterMessage.props[1].value.stringValue("OK");
							clusterMessage.replyTo = "";
							clusterMessage.text = "";
							publish("<system>", clusterMessage, 0);
						}
					}
					while (true)
					{
						// Receives up to 100 operations at a time, with -1 asking the peer for its
						// default receive wait; the inner loop ends only through an exception.
						Message[] messages = messageQueue.receive(100, -1);
						for (int j = 0; j < messages.length; j++)
							replicate(peer, messages[j]);
					}
				}
				catch (SystemException e)
				{
					if (e instanceof COMM_FAILURE)
					{
						if (!unavailable)
						{
							unavailable = true;
							if (_debug)
								debugLog("sync",
										new StringBuffer(String.valueOf(peer)).append(" - unavailable").toString());
							boolean onlyOneLeft = false;
							boolean several = false;
							String statusText = null;
							// The first COMM_FAILURE marks the peer down, publishes its status and
							// a cluster status, and takes over the peer's stored messages.
							synchronized (_peerServersDown)
							{
								_peerServersDown.put(peer, Boolean.TRUE);
								if (_peerServersDown.size() == 1)
									statusText = "One server is unavailable.";
								if (_peerServersDown.size() > 1)
								{
									statusText = "Several servers are unavailable.";
									several = true;
								}
								// With startup "check_primary", a down primary changes the status
								// text.
								if (_startup.equals("check_primary") && _peerServersDown.get(_primary) != null)
								{
									boolean primaryDown = true;
									statusText = "The primary server is unavailable.";
								}
								// Cluster status: several peers down gives "Stressed", otherwise
								// all peers down gives "Pred Fail", else "Degraded". With 2 peers
								// and one down the text is "One server is unavailable." and the
								// status Degraded.
								if (_peerServersDown.size() == getPeerServers().length)
								{
									onlyOneLeft = true;
									statusText = "Only one server is available.";
								}
							}
							Message message = new Message();
							message.key = getMessageKey();
							message.props = new Property[2];
							message.props[0] = new Property("Server", new PropertyValue());
							message.props[0].value.stringValue(peer);
							message.props[1] = new Property("Status", new PropertyValue());
							message.props[1].value.stringValue("Unknown");
							message.replyTo = "";
							message.text = "Peer server is unavailable.";
							publish("<system>", message, 0);
							Message clusterMessage = new Message();
							clusterMessage.key = getMessageKey();
							clusterMessage.props = new Property[2];
							clusterMessage.props[0] = new Property("Cluster", new PropertyValue());
							clusterMessage.props[0].value.stringValue(_cluster);
							clusterMessage.props[1] = new Property("Status", new PropertyValue());
							if (several)
								clusterMessage.props[1].value.stringValue("Stressed");
							else if (onlyOneLeft)
								clusterMessage.props[1].value.stringValue("Pred Fail");
							else
								clusterMessage.props[1].value.stringValue("Degraded");
							clusterMessage.replyTo = "";
							clusterMessage.text = statusText == null ? "" : statusText;
							publish("<system>", clusterMessage, 0);
							// Claims the unavailable peer's stored messages for this server.
							takeOver(peer);
						}
					}
					else if (e instanceof OBJECT_NOT_EXIST)
					{
						// A peer where this component is missing is logged once per thread.
						if (!notExistLogged)
						{
							debugLog("sync",
									new StringBuffer(String.valueOf(peer)).append(" - ").append(_component)
									.append(" unavailable").toString());
							notExistLogged = true;
						}
					}
					else
					{
						e.printStackTrace();
						errorLog("sync",
								new StringBuffer(String.valueOf(peer)).append(" - ").append(e.toString()).toString());
					}
					// Waits up to ten minutes, or until running() reports that some peer has
					// started.
					synchronized (_peerServerStatusChange)
					{
						_peerServerStatusChange.wait(600000L);
					}
				}
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		finally
		{
			errorLog("sync", new StringBuffer(String.valueOf(peer)).append(" - thread exited").toString());
		}
	}

	/**
	 * Applies a replicated operation received from a peer; the operation code
	 * is carried in bits 16-23 of the message options.
	 */
	private void replicate(String peer, Message message)
	{
		try
		{
			// Bits 16 to 23 carry the operation code and are stripped, leaving the message's own
			// low 16 option bits: options 0x90003 become code 589824 (close) with options 3.
			int operation = message.options & 0xff0000;
			message.options &= 0xffff;
			switch (operation)
			{
				case 65536:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> addListener").append(show(message))
								.toString());
					// The last argument true marks a replicated call, so the local operation
					// neither stores the change again nor forwards it to other peers.
					addListener(message.props[0].value.stringValue(), message.props[1].value.stringValue(), true);
					return;
				case 131072:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> removeListener").append(show(message))
								.toString());
					removeListener(message.props[0].value.stringValue(), message.props[1].value.stringValue(), true);
					return;
				case 196608:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> addSelector").append(show(message))
								.toString());
					addSelector(message.props[0].value.stringValue(), message.props[1].value.stringValue(), true);
					return;
				case 262144:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> removeSelector").append(show(message))
								.toString());
					removeSelector(message.props[0].value.stringValue(), message.props[1].value.stringValue(), true);
					return;
				case 327680:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> addRole").append(show(message))
								.toString());
					// Roles carry their type as a long in property 0, then the name and the role.
					addRole(message.props[0].value.longValue(), message.props[1].value.stringValue(),
							message.props[2].value.stringValue(), true);
					return;
				case 393216:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> removeRole").append(show(message))
								.toString());
					removeRole(message.props[0].value.longValue(), message.props[1].value.stringValue(),
							message.props[2].value.stringValue(), true);
					return;
				case 458752:
				{
					// Publish and send carry the serialized message in property 0; topic and queue
					// come from the properties that publish and send appended to it.
					Message published = getMessage(message.props[0].value.binaryValue());
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> publish").append(show(published))
								.toString());
					publish(getProperty(published, "topic"), published, published.options, true);
					return;
				}
				case 524288:
				{
					Message sent = getMessage(message.props[0].value.binaryValue());
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> send").append(show(sent))
								.toString());
					send(getProperty(sent, "queue"), sent, sent.options, true);
					return;
				}
				case 589824:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> close ").append(message.text).toString());
					close(message.text);
					return;
				case 655360:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> setProperties[MQ]")
								.append(show(message)).toString());
					// Options 1, 2 and 4 pick queue, topic and thread-pool properties.
					setProperties(1, message.text, message.props, true);
					return;
				case 720896:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> setProperties[MT]")
								.append(show(message)).toString());
					setProperties(2, message.text, message.props, true);
					return;
				case 786432:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> setProperties[TP]")
								.append(show(message)).toString());
					setProperties(4, message.text, message.props, true);
					return;
				default:
					errorLog("sync", new StringBuffer(String.valueOf(peer)).append(" - operation = ").append(operation).toString());
					return;
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			errorLog("replicate", new StringBuffer(String.valueOf(peer)).append(" - ").append(e.toString()).toString());
		}
	}

	/**
	 * "<timer>" is always permanent and opened. Rows of type 1 from the auto.load SQL mark
	 * permanent queues; those whose options contain no "timeout" are also opened at startup. The
	 * queues are opened after the connection has been released.
	 */
	private void autoLoad()
	{
		if (_debug)
			debugLog("start", "auto.load");
		Vector queueNames = new Vector<>();
		synchronized (_permanentQueues)
		{
			_permanentQueues.put("<timer>", Boolean.TRUE);
		}
		queueNames.addElement("<timer>");
		Connection connection = null;
		try
		{
			connection = getConn();
			PreparedStatement statement = connection.prepareStatement(_autoLoad);
			ResultSet set = statement.executeQuery();
			while (set.next())
			{
				int type = set.getInt(1);
				String name = getString(set, 2);
				String options = getString(set, 3);
				if (type == 1)
				{
					// queues with a timeout are only registered, not opened
					if (options.indexOf("timeout") == -1)
						queueNames.addElement(name);
					synchronized (_permanentQueues)
					{
						_permanentQueues.put(name, Boolean.TRUE);
					}
				}
			}
			set.close();
			statement.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			errorLog("auto.load", e.toString());
		}
		finally
		{
			release(connection);
		}
		int size = queueNames.size();
		for (int j = 0; j < size; j++)
			getMQ((String) queueNames.elementAt(j));
	}

	/**
	 * Takes over the stored messages of a peer server that has become
	 * unavailable and queues them locally.
	 */
	private void takeOver(String peer)
	{
		if (_debug)
			debugLog("takeOver", peer);
		Vector messages = new Vector<>();
		Connection connection = null;
		try
		{
			// Selects stored rows whose server column is the unavailable peer's host:port.
			connection = getConn();
			PreparedStatement statement = connection.prepareStatement(_mqServer);
			setString(statement, 1, getHostPort(peer));
			ResultSet set = statement.executeQuery();
			while (set.next())
			{
				// The first column is read and ignored.
				getString(set, 1);
				int length = set.getInt(2);
				messages.addElement(getMessage(fixLength(getBytes(set, 3), length)));
			}
			set.close();
			statement.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			errorLog("takeOver", e.toString());
		}
		finally
		{
			release(connection);
		}
		int size = messages.size();
		for (int j = 0; j < size; j++)
		{
			Message message = (Message) messages.elementAt(j);
			// Replicated messages (bit 2) are skipped; for others the queue name is read from the
			// message's first property.
			if ((message.options & 2) == 0)
			{
				String queueName = message.props[0].value.stringValue();
				MessageQueue queue;
				synchronized (_queues)
				{
					queue = (MessageQueue) _queues.get(queueName);
				}
				// A message is claimed only when its queue is in memory here and update moved
				// exactly one row to this server.
				if (queue != null && update(message, queueName, peer))
				{
					QueuedMessage queuedMessage = newQueuedMessage(message, new MessageEnv(this, message));
					MessageQueue mq = getMQ(queueName);
					synchronized (mq)
					{
						mq.add(queuedMessage, false);
						if (_debug)
							debugLog("recover", new StringBuffer(String.valueOf(queueName)).append(show(message)).toString());
						// Wakes a waiting client or worker for the newly added message.
						notify(mq);
					}
				}
			}
		}
	}

	/**
	 * Moves a stored message from the given server to this one; returns true
	 * if exactly one row was updated.
	 */
	private boolean update(Message message, String queueName, String fromServer)
	{
		if (_debug)
			debugLog("update",
					new StringBuffer(String.valueOf(queueName)).append(", from ").append(fromServer).append(show(message))
					.toString());
		Connection connection = null;
		try
		{
			connection = getConn();
			// Rewrites the server column to this server for the row matching the old server, queue
			// and key, so exactly one server owns each stored message.
			PreparedStatement statement = connection.prepareStatement(_mqUpdate);
			setString(statement, 1, _localHostPort);
			setString(statement, 2, getHostPort(fromServer));
			setString(statement, 3, queueName);
			statement.setBytes(4, message.key.value);
			int updated = statement.executeUpdate();
			statement.close();
			return updated == 1;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			errorLog("update", e.toString());
			return false;
		}
		finally
		{
			release(connection);
		}
	}

	/**
	 * Called remotely by peers' run on its first pass; wakes sync threads that are pausing after a
	 * failure so they retry at once.
	 */
	public void running(String server)
	{
		if (_debug)
			debugLog("running", server);
		synchronized (_peerServerStatusChange)
		{
			_peerServerStatusChange.notifyAll();
		}
	}

	public void setObjectContext(ObjectContext context)
	{
		_context = context;
		// The component name locates the properties file and prefixes log lines; JAGUAR names the
		// installation root directory, ".." by default.
		_component = ((ObjectContextOperations) _context).getProperty("com.sybase.jaguar.component.name").stringValue();
		_jaguar = System.getProperty("JAGUAR", "..");
		try
		{
			_server = Jaguar.getServerName();
		}
		catch (Exception e)
		{
			throw new INTERNAL("Jaguar.getServerName failed!");
		}
	}

	public void unsetObjectContext() {}

	private String getHostPort(String url)
	{
		if (url.startsWith("iiop://"))
			url = url.substring(7);
		return url;
	}

	/**
	 * The arrays are replaced whole under the _component lock and never changed in place, so
	 * callers get a stable snapshot; run detects a changed list by comparing array identity.
	 */
	private String[] getPeerServers()
	{
		String[] servers;
		synchronized (_component)
		{
			servers = _peerServers;
		}
		return servers;
	}

	private String[] getNameServers()
	{
		String[] servers;
		synchronized (_component)
		{
			servers = _nameServers;
		}
		return servers;
	}

	private String getUser()
	{
		try
		{
			return Jaguar.getUserName();
		}
		catch (Exception e)
		{
			throw new INTERNAL("Jaguar.getUserName failed!");
		}
	}

	private String getPassword()
	{
		try
		{
			return Jaguar.getPassword();
		}
		catch (Exception e)
		{
			throw new INTERNAL("Jaguar.getPassword failed!");
		}
	}

	private boolean isSystemUser(String user)
	{
		return user.equals(_systemUser);
	}

	/**
	 * Waits up to 180 seconds for the service to start running.
	 */
	private void checkService()
	{
		// Polls every 2 seconds for up to 180 seconds, then logs and throws INITIALIZE if start
		// has still not finished.
		int interval = 2000;
		for (int waited = 0; !_running && waited < 180000; waited += interval)
		{
			try
			{
				java.lang.Thread.sleep(interval);
			}
			catch (Exception e) {}
		}
		if (!_running)
		{
			errorLog("checkService",
					new StringBuffer("Message service not initialized within ").append(180000).append(" ms.").toString());
			throw new INITIALIZE(_component);
		}
	}

	private Connection getConn() throws Exception
	{
		return _connCache.getConnection(_force ? 3 : 2);
	}

	/**
	 * A null connection is ignored, and release errors are logged rather than thrown.
	 */
	private void release(Connection connection)
	{
		if (connection != null)
		{
			try
			{
				_connCache.releaseConnection(connection);
			}
			catch (Throwable e)
			{
				e.printStackTrace();
				errorLog("release", e.toString());
			}
		}
	}

	/**
	 * Strings are stored as UTF-8 bytes unless the SQL uses varchar.
	 */
	private void setString(PreparedStatement statement, int index, String value) throws SQLException
	{
		if (_utf8)
		{
			statement.setBytes(index, StringToBinary.convert(value));
			return;
		}
		statement.setString(index, value);
	}

	private String getString(ResultSet set, int index) throws SQLException
	{
		if (_utf8)
			return com.sybase.CORBA.utf.BinaryToString.convert(set.getBytes(index));
		return set.getString(index);
	}

	/**
	 * Values longer than 255 bytes go into the second column, shorter ones
	 * into the first; the other column is set to null.
	 */
	private void setBytes(PreparedStatement statement, int index, byte[] bytes) throws SQLException
	{
		if (bytes.length > 255)
		{
			// A value of exactly 255 bytes still goes into the first column.
			statement.setNull(index, Types.BINARY);
			statement.setBytes(index + 1, bytes);
			return;
		}
		// Short values go into the first column and the second is set to null.
		statement.setBytes(index, bytes);
		statement.setNull(index + 1, Types.BINARY);
	}

	/**
	 * Reads the long-value column (index + 1) first and falls back to the short one, matching
	 * setBytes.
	 */
	private byte[] getBytes(ResultSet set, int index) throws SQLException
	{
		byte[] bytes = set.getBytes(index + 1);
		if (bytes == null)
			bytes = set.getBytes(index);
		return bytes;
	}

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
      // Option 0x800 (NO_REPLICATE_CLOSE_value) suppresses the replicated close below and is
      // stripped before the options are put into the key.
      boolean doReplicate = true;
      if ((options & 0x800) != 0)                       // no-replicate option
        { options &= ~0x800;
          doReplicate = false;
        }
      checkService();
      if (_debug)
        debugLog("getMessageQueue", name + show(options));

      String caller = getUser();
      // Type 9 is queue (1) plus consume (8).
      checkRoles(9, name, caller);

      //
      // Select thread pool entry
      //

      String operation = null;
      // The parent may embed "[pool]" to choose a thread pool; the caller needs role type 4 for
      // that pool, and the brackets are removed: "src[fast]" gives pool "fast" and parent "src".
      int l0 = parent.indexOf('[');
      int l1 = parent.indexOf(']', l0 + 1);
      if (l0 != -1 && l1 != -1)
        { operation = parent.substring(l0 + 1, l1);
          checkRoles(4, operation, caller);

          parent = parent.substring(0, l0) + parent.substring(l1 + 1);
        }

      // True for temporary queue names; these get defaults wherever the parent queue supplies no
      // value.
      boolean createOptions = tempQueue(name);

      MessageQueue queue = getMQ(name);
      MessageQueue sourceQueue = null;
      // The parent queue supplies settings and needs the same consume permission.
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
          // Clients cannot open system-named or NO_RECEIVE queues (checked just above), nor a
          // queue that has listeners, whose messages go to worker threads.
          if (queue.listeners != null && queue.listeners.size() != 0)
            throw new org.omg.CORBA.NO_PERMISSION(name + " - has active listeners");

          // Limits, timeout, store flag and qop are inherited from the parent when it sets them;
          // otherwise a temporary queue gets maximum 1000, the default session timeout, NO_STORE
          // and no qop.
          if (sourceQueue != null && sourceQueue.maximum > 0)
            queue.maximum = sourceQueue.maximum;
          else if (createOptions)
            queue.maximum = 1000;

          if (sourceQueue != null && sourceQueue.timeout > 0)
            queue.timeout = sourceQueue.timeout;
          else if (createOptions)
            queue.timeout = _sessionTimeout;
          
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
              // An unknown pool name falls back to the system pool.
              if (pool == null)
                pool = getSystemThreadPool();
              queue.pool = pool;
            }
        }

      // Builds a reference to this service's own socket listener and rewrites its type and object
      // key to address this queue.
      String corbaloc = "iiop://" + _host + ":" + _port;
      org.omg.CORBA.Object id = _orb.string_to_object(corbaloc);

      ObjectRef self = (ObjectRef) ManagerHelper.narrow(id);
      self._type = "IDL:CtsComponents/MessageQueue:1.0";
      self._autoFailover = _mqAutoFailover;

      Profile profile = self._profiles[0];

      byte[] b0 = StringToBinary.convert(name);         // queue name bytes
      // Key layout read by getRequest: 'Q', ten access-key bytes, one options byte, then the name.
      byte[] keyBytes = new byte[12 + b0.length];       // type, access key, options, name
      keyBytes[0] = 'Q';                                // connection type

      synchronized (queue)
        { queue.accessKey = new byte[16];
          byte[] keyData = KeyGeneratorImpl.key16();

          // Ten bytes from offset 6 of a fresh key become the new access key, so any older
          // reference to this queue now fails the check.
          System.arraycopy(keyData, 6, queue.accessKey, 0, 10);
          System.arraycopy(keyData, 6, keyBytes, 1, 10);

          // A client parked on the queue from an earlier connection is told OBJECT_NOT_EXIST at
          // once and returned to reading.
          MessageClient client = queue.client; queue.client = null;
          if (client != null)                               // last connection
            { client.objectNotExist(name);                  // immediately flush old connection
              client.pool.readerQueue.add(client);
            }
          
          // Wakes threads waiting in the public receive.
          queue.notifyAll();
        }


      //
      // Replicate create
      //
      
      if (_cluster != null && doReplicate)
        { Message message = new Message();
          // Code 9 << 16 makes each peer's sync run close on its copy of the queue, so only this
          // server keeps the session.
          message.options = 589824;
          message.text = name;

          replicate(message, "close");
        }

      keyBytes[11] = (byte) options;
      System.arraycopy(b0, 0, keyBytes, 12, b0.length); // text
      profile.setKey(keyBytes);

      CtsComponents.MessageQueue result = MessageQueueHelper.narrow(self);

      // flag selects the proxy path. It is set when options has both bits 4 and 8, when the IIOP
      // version is 0x0100, when the queue has a qop, or when no pool was named. The reference then
      // comes from the MessageQueue home in a local session and is given one profile per
      // compatible IIOP listener.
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

      if (queue.qop != null)
        flag = true;
      if (operation == null)
        flag = true;
      if (flag)
        { String corbaloc1 = "iiop://0:0";
          org.omg.CORBA.Object id1 = _orb.string_to_object(corbaloc1);
          SessionManager.Manager manager = SessionManager.ManagerHelper.narrow(id1);

          ObjectRef backend; 
          SessionManager.Session session = manager.createSession(caller, getPassword());
          org.omg.CORBA.Object home = session.lookup ("local:CtsComponents/MessageQueue");
          backend = (ObjectRef) MessageQueueHomeHelper.narrow(home).create(name, options, queue.accessKey);
          
          int qop;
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
                      // A port read as a negative 16-bit value is mapped back into 0 to 65535, so
                      // -1 becomes 65535.
                      if (port < 0)
                        port = (port + 65536) & 0xFFFF;
          
                      String id2 = p + "://" + host + ":" + port;
                      org.omg.CORBA.Object obj = _orb.string_to_object(id2);
                      ObjectRef clone = (ObjectRef) SessionManager.ManagerHelper.narrow(obj);
      
                      Profile pr = clone._profiles[0];
                      pr.setProtocol(protocol);
                      // Each profile carries the backend reference's object key.
                      pr.setKey(backend._profiles[0].getKey());     // Send shared secret on connection
                      v1.addElement(pr);
                    }
                }
            }

          // Fails when no IIOP listener meets the queue's qop.
          if (v1.size() == 0)
            throw new org.omg.CORBA.BAD_PARAM("no suitable profiles for MessageQueue " + name + ", qop = " + ((queue.qop == null) ? "none" : queue.qop));

          backend._profiles = new Profile[v1.size()];
          backend._autoFailover = false;
          v1.copyInto(backend._profiles);

          result = MessageQueueHelper.narrow(backend);
        }

      synchronized (queue)
        { queue.addSessionTimeout();
          // The session timeout is armed again just above, and messages handed out but not
          // acknowledged become deliverable for the new connection.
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
      // Reports settings by option: 0 the service (Admin Role only), 1 a queue, 2 a topic, 4 a
      // thread pool (Admin Role only); anything else is BAD_PARAM. Queue and topic checks use
      // option + 8, which is consume permission for that kind.
      checkService();
      if (_debug)
        debugLog("getProperties", text);

      String caller = getUser();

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
              // receive and store are reported as booleans, the inverse of the NO_RECEIVE and
              // NO_STORE bits.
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

          // Asking for an unknown pool creates it with the counts from its property.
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
      // add("", "a=1") gives "a=1", and add("a=1", "b=2") gives "a=1,b=2".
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
   * forcePrivate is true for replicated calls and skips storing the values and forwarding them to
   * peers.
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
      // An empty props array resets the target to defaults, deletes its stored properties and
      // clears its permanent status.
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
          
                  // Only "debug" is recognised here and sets all three debug flags; run's periodic
                  // getDynamicParameters rereads them from the properties file.
                  if (p.name.equals("debug"))
                    { _debug = p.value.booleanValue();
                    
                      _debugNetwork = _debug;
                      _debugSession = _debug;
                    }
                }
            }
          catch (org.omg.CORBA.BAD_OPERATION e)
            { throw new org.omg.CORBA.BAD_PARAM((p2 == null) ? "?" : p2.name);
            }
            
          return;
        }

      else if (option == 1)                             // message queue
        { checkRoles(option + 8, text, caller);
          MessageQueue queue = getMQ(text);
          Property p2 = null;

          // An empty list clears NO_RECEIVE and NO_STORE and zeroes maximum, timeout and qop;
          // timeout 0 makes the queue permanent.
          try
            { synchronized (queue)
                { if (props.length == 0)
                    { queue.flags &= ~2;
                      queue.flags &= ~4;
                      queue.maximum = 0;
                      queue.timeout = 0;
                      queue.qop = null;
                    }
                  // An unknown name, or a value of the wrong union type, raises BAD_OPERATION,
                  // which becomes BAD_PARAM naming the property. Values set before the bad one
                  // stay set.
                  for(int i = 0; i < props.length; i++)
                    { Property p = props[i];
                      p2 = p;
          
                      if (p.name.equals("maximum"))
                        { int value = p.value.longValue();
                          if (value < 0)
                            value = 0;
                          queue.maximum = value;
                        }
                      else if (p.name.equals("timeout"))
                        { int value = p.value.longValue();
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
            
          // The stored text looks like "maximum=100,timeout=30,receive=false", or "." when nothing
          // is set; an update is tried first and a row is inserted only when none matched.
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
      
              if (props2.equals(""))
                props2 = ".";
      
              if (! flag)
                _cms.deleteProps(option, text);
              else if (!_cms.updateProps(option, text, props2))       
                _cms.insertProps(option, text, props2);
            }
            
          // Queues with stored properties count as permanent for autoLoad.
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
                        { int value = p.value.longValue();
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
          // Pool settings live in the component properties under "[name]" and are written back to
          // the properties file; _addThreads makes run start the extra threads.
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
                        { int value = p.value.longValue();
                          if (value < 0)
                            value = 0;
                          pool.readers = value;
                        }
                      else if (p.name.equals("writers"))
                        { int value = p.value.longValue();
                          if (value < 0)
                            value = 0;
                          pool.writers = value;
                        }
                      else if (p.name.equals("workers"))
                        { int value = p.value.longValue();
                          if (value < 0)
                            value = 0;
                          pool.workers = value;
                        }
                      else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    }
                    
                  if (props.length == 0)
                    synchronized (_component) { _props.remove(key); }
                  else
                    { synchronized (_component) { _props.put(key, "readers=" + pool.readers + ",writers=" + pool.writers + ",workers=" + pool.workers); }
                      synchronized (_addThreads) { _addThreads.put(text, Boolean.TRUE); }
                    }
                }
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

          // Replication code by option: 1 sends 10 << 16, 2 sends 11 << 16, and 4 sends 12 << 16.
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
      // Fills one value per requested id, leaving 0 for ids the chosen option does not know.
      // Queues answer ids 1, 2, 3, 5 and 7; topics 4, 6 and 10; pools 8 and 9 (average waits in
      // seconds); any other option reads the global counters.
      checkService();
      if (_debug)
        debugLog("getStatistics", text);

      String caller = getUser();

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
                        // Counts queues with selectors on this topic, since the table is keyed by
                        // queue name.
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

    /**
     * which picks queues in memory (1), topics (2), thread pools (4, "<system>" plus every
     * "[name]" property key), configured queues (8) or configured topics (16); the names come back
     * sorted.
     */
    public String[] getNames(int which)
    {
        Vector v;
        switch (which) {
        case 1: // queue names
            synchronized (_queues) {
                v = new Vector(_queues.size());
                for (Enumeration e = _queues.keys(); e.hasMoreElements();)
                    v.addElement(e.nextElement());
            }
            break;
        case 2: // topic names
            synchronized (_topics) {
                v = new Vector(_topics.size());
                for (Enumeration e = _topics.keys(); e.hasMoreElements();)
                    v.addElement(e.nextElement());
            }
            break;
        case 4: // thread pool names
            synchronized (_component) {
                v = new Vector();
                v.addElement("<system>");
                for (Enumeration e = _props.keys(); e.hasMoreElements();) {
                    String x = (String)e.nextElement();
                    if (x.startsWith("[") && x.endsWith("]")) {
                        x = x.substring(1, x.length()-1);
                        if (!x.equals("<system>"))
                            v.addElement(x);
                    }
                }
            }
            break;
        case 8: // configured queue names
            v = getConfiguredQueues();
            break;
        case 16: // configured topic names
            v = getConfiguredTopics();
            break;
        default:
            throw new BAD_PARAM("type = "+which);
        }

        String[] sx = new String[v.size()];
        v.copyInto(sx);

        ShellSort.sort(sx);

        return sx;
    }

    /**
     * Names from the mp.queues SQL; a database error becomes PERSIST_STORE.
     */
    private Vector getConfiguredQueues()
    {
        Vector v = new Vector();
        Connection db = null;
        try {
            db = getConn();

            PreparedStatement ps =
                db.prepareStatement(_mpQueues);
            ResultSet rs = ps.executeQuery();
            while (rs.next())
                v.addElement(getString(rs, 1));
            rs.close();
            ps.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new PERSIST_STORE(e.toString());
        }
        finally {
            release(db);
        }
        return v;
    }

    private Vector getConfiguredTopics()
    {
        Vector v = new Vector();
        Connection db = null;
        try {
            db = getConn();

            PreparedStatement ps =
                db.prepareStatement(_mpTopics);
            ResultSet rs = ps.executeQuery();
            while (rs.next())
                v.addElement(getString(rs, 1));
            rs.close();
            ps.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new PERSIST_STORE(e.toString());
        }
        finally {
            release(db);
        }
        return v;
    }

    public void addListener(String destName, String url)
    {
        addListener(destName, url, false);
    }

    /**
     * clust is true for replicated calls, which do not store the listener or forward it again. An
     * empty url is ignored.
     */
    private void addListener(String destName, String url, boolean clust)
    {
        // don't persist the listener if it's replicated

        checkService();

        if (_debug)
            debugLog("addListener", destName+" (listener "+url+")");

        // 9: consume messages from a queue
        checkRoles(9, destName, getUser());

        if (url.equals(""))
            return;

        // if the queue is a temporary queue, set the timeout:

        if (tempQueue(destName)) {
            // A temporary queue gets timeout 0 through setProperties, which makes it permanent, so
            // it is not session-closed while listeners depend on it.
            Property[] px = new Property[1];
            px[0] = new Property("timeout", new PropertyValue());
            px[0].value.longValue(0);

            ((MessageServiceSystemOperations)_cms)
                .setProperties(1, destName, px);
        }

        // add the listener; it is only stored when it is new:

        MessageQueue element = getMQ(destName);

        try {
            synchronized (element) {
                // The url is resolved once to check it can be bound; a failure becomes BAD_PARAM,
                // while NO_PERMISSION passes through unchanged.
                Listener l = new Listener(url);

                // check that the url can be bound:
                _orb.string_to_object(l.url);

                // add the listener:

                if (element.addListener(l)) {
                    // Only a new listener on a non-temporary queue is stored.
                    if (!clust && !tempQueue(destName))
                        store(l, element);

                    element.notifyAll();
                }
            }
        }
        catch (NO_PERMISSION ac) {
            throw ac;
        }
        catch (Exception e) {
            // _orb.string_to_object() throws this.

            if (_debug) e.printStackTrace();
            throw new BAD_PARAM(url);
        }

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated addListener:
            m.options = 65536;

            m.props = new Property[2];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.stringValue(destName);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(url);

            replicate(m, "addListener");
        }
    }

    /**
     * Returns each url in the form addListener accepts, with the redirect suffix appended unless
     * it is "<system>".
     */
    public String[] getListeners(String destName)
    {
        checkService();

        if (_debug)
            debugLog("getListeners", destName);

        checkRoles(9, destName, getUser());

        MessageQueue element = getMQ(destName);

        synchronized (element) {
            int n = element.listeners == null ? 0 : element.listeners.size();
            String[] sx = new String[n];

            for (int i = 0; i < n; i++) {
                Listener l =
                    (Listener)element.listeners.elementAt(i);

                sx[i] = l.url;

                if (!l.redirect.equals("<system>")) {
                    // append the redirect

                    sx[i] += l.redirect;
                }
            }
            return sx;
        }
    }

    public void removeListener(String destName, String url)
    {
        removeListener(destName, url, false);
    }

    /**
     * Works only on a queue in memory; every listener with that url is removed, and its stored row
     * too when the queue is not temporary.
     */
    private void removeListener(String destName, String url, boolean clust)
    {
        checkService();

        if (_debug)
            debugLog("removeListener", destName+" (listener "+url+")");

        checkRoles(9, destName, getUser());

        // remove the listener from the queue:

        MessageQueue element = getActiveMQ(destName);

        if (element != null) {
            synchronized (element) {
                int n = element.listeners == null ? 0 : element.listeners.size();

                for (int i = 0; i < n; i++) {
                    Listener l =
                        (Listener)element.listeners.elementAt(i);

                    if (l.url.equals(url)) {
                        element.listeners.removeElementAt(i);
                        if (--n == 0)
                            element.listeners = null;

                        if (!tempQueue(destName))
                            remove(l, element);
                    }
                }

                element.notifyAll();
            }
        }

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated removeListener:
            m.options = 131072;

            m.props = new Property[2];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.stringValue(destName);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(url);

            replicate(m, "removeListener");
        }
    }

    public void addSelector(String destName, String selector)
    {
        addSelector(destName, selector, false);
    }

    /**
     * Requires consume permission on the queue. A selector naming one topic also needs consume
     * permission on that topic (10 = topic 2 + consume 8), while a topic-less selector needs one
     * of the no-topic roles. Temporary queues must be open here unless the call is replicated.
     */
    private void addSelector(String destName, String selector, boolean clust)
    {
        checkService();

        if (_debug)
            debugLog("addSelector", destName+" (selector "+selector+")");

        String user = getUser();

        // check that the user has access to the queue.

        checkRoles(9, destName, user);

        checkActiveTempMQ(destName, clust);

        Selector sx = getCS(selector);

        if (sx.topic != null) {
            // check that the new listener has access to the topic
            // (10: consume messages from a topic):

            checkRoles(10, sx.topic, user);
        }
        else if (_noTopicRoles.length >= 0) {
            // check that the caller is in one of the no-topic roles:

            boolean found = false;

            for (int x = 0; x < _noTopicRoles.length; x++) {
                String roleName = _noTopicRoles[x];

                if (((ObjectContextOperations)_context).isCallerInRole(roleName)) {
                    found = true;
                    break;
                }
            }

            if (!found)
                throw new NO_PERMISSION("no-topic selector requires "+_noTopicRolesList);
        }

        // add the selector:

        MessageQueue element;
        if (tempQueue(destName)) {
            element = getActiveMQ(destName);
        }
        else
            element = getMQ(destName);

        if (element != null) {
            // The update lock keeps publish from seeing a half-registered selector.
            _publishLock.acquireUpdateLock();

            try {
                // Only a new selector on a non-temporary queue is stored.
                if (element.addSelector(sx) && !tempQueue(destName)) {
                    store(sx, element);
                }

                synchronized (element) {
                    element.notifyAll();
                }
            }
            finally {
                _publishLock.releaseUpdateLock();
            }
        }

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated addSelector:
            m.options = 196608;

            m.props = new Property[2];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.stringValue(destName);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(selector);

            replicate(m, "addSelector");
        }
    }

    public String[] getSelectors(String destName)
    {
        checkService();

        if (_debug)
            debugLog("getSelectors", destName);

        checkRoles(9, destName, getUser());
        checkActiveTempMQ(destName, false);

        MessageQueue element = getMQ(destName);

        // Copies the texts under the shared lock so the list cannot change while it is read.
        _publishLock.acquireSharedLock();

        try {
            int n = element.selectors == null ? 0 : element.selectors.size();
            String[] sx = new String[n];

            for (int i = 0; i < n; i++) {
                Selector s = (Selector)element.selectors.elementAt(i);

                sx[i] = s.text;
            }
            return sx;
        }
        finally {
            _publishLock.releaseSharedLock();
        }
    }

    public void removeSelector(String destName, String selector)
    {
        removeSelector(destName, selector, false);
    }

    /**
     * Finds the registered selector by text; when none has that text, removeSelector(null) matches
     * nothing, so nothing is removed or deleted from storage, though the call is still replicated.
     */
    private void removeSelector(String destName, String selector, boolean clust)
    {
        checkService();

        if (_debug)
            debugLog("removeSelector", destName+" (selector "+selector+")");

        checkRoles(9, destName, getUser());
        checkActiveTempMQ(destName, clust);

        // remove the selector from the queue:

        MessageQueue element;
        if (tempQueue(destName)) {
            element = getActiveMQ(destName);
        }
        else
            element = getMQ(destName);

        if (element != null) {
            _publishLock.acquireUpdateLock();
            try {
                Selector sx = null;
                int n = element.selectors == null ? 0 : element.selectors.size();

                for (int i = 0; i < n; i++) {
                    Selector s = (Selector)element.selectors.elementAt(i);

                    if (s.text.equals(selector)) {
                        sx = s;
                        break;
                    }
                }

                if (element.removeSelector(sx) && !tempQueue(destName)) {
                    remove(sx, element);
                }

                synchronized (element) {
                    element.notifyAll();
                }
            }
            finally {
                _publishLock.releaseUpdateLock();
            }
        }

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated removeSelector:
            m.options = 262144;

            m.props = new Property[2];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.stringValue(destName);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(selector);

            replicate(m, "removeSelector");
        }
    }

    /**
     * Brings the queue's selectors to the new list by removing those no longer listed and then
     * adding the missing ones through the public methods, each of which checks roles and
     * replicates.
     */
    void setSelectors(String destName, String[] newSelectors)
    {
        // modify the selector list to match the new list.

        checkService();

        if (_debug)
            debugLog("setSelectors", destName);

        checkRoles(9, destName, getUser());
        checkActiveTempMQ(destName, false);

        // identify selectors to remove and add:

        String[] oldSelectors = getSelectors(destName);

        Hashtable oldH = new Hashtable(); // text -> Boolean
        Hashtable newH = new Hashtable(); // text -> Boolean

        for (int i = 0; i < oldSelectors.length; i++) {
            oldH.put(oldSelectors[i], Boolean.TRUE);
        }

        for (int i = 0; i < newSelectors.length; i++) {
            newH.put(newSelectors[i], Boolean.TRUE);
        }

        // remove all selectors that aren't in the new list:

        for (int i = 0; i < oldSelectors.length; i++) {
            String s = oldSelectors[i];

            // has user removed this selector?

            if (newH.get(s) == null) {
                removeSelector(destName, s);
            }
        }

        // add all of the new selectors that weren't already there:

        for (int i = 0; i < newSelectors.length; i++) {
            String s = newSelectors[i];

            // has user added new selector?

            if (oldH.get(s) == null) {
                addSelector(destName, s);
            }
        }
    }

    /**
     * Accepts queue (1) or topic (2) combined with consume (8), produce (0x10) or manage (0x20),
     * or exactly 4 for a thread pool: 9, 18 and 33 pass, 1 and 12 throw BAD_PARAM.
     */
    private void checkType(int type)
    {
        // a queue or topic type with an area, or the thread pool type:
        if ((type & 3) != 0 && ((type & 0x38) != 0)
            || type == 4) 
            ;
        else
            throw new BAD_PARAM("role type = "+type);
    }

    /**
     * Formats a role list for NO_PERMISSION messages: one role as-is, several as "one or more of
     * the roles {...}".
     */
    private String show(String[] sx)
    {
        int n = sx.length;

        if (n == 0)
            return "";

        if (n == 1)
            return sx[0];

        String d = "one or more of the roles {";

        for (int i = 0; i < n; i++)
            d += (i > 0 ? ", " : "")+sx[i];

        d += "}";

        return d;
    }

    /**
     * Builds text such as "role R is required to produce messages for queue Q"; each later bit
     * wraps the wording built so far.
     */
    private String show(int type, String name, String list)
    {
        String action = "";

        if ((type & 1) != 0)
            action = "queue "+name;

        if ((type & 2) != 0)
            action = "topic "+name;

        if ((type & 4) != 0)
            action = "access thread pool ["+name+"]";

        if ((type & 8) != 0)
            action = "consume messages for "+action;

        if ((type & 0x10) != 0)
            action = "produce messages for "+action;

        if ((type & 0x20) != 0)
            action = "manage security for "+action;

        if (list == null || list.equals(""))
            action = "no roles are required "+action;
        else {
            if (list.indexOf('{') != -1)
                action = list+" is required to "+action;
            else
                action = "role "+list+" is required to "+action;
        }

        return action;
    }

    public void addRole(int type, String name, String role)
    {
        addRole(type, name, role, false);
    }

    /**
     * Requires manage-security permission (32 plus the queue or topic bit) on the name. A role
     * already present returns quietly. Replicated calls only clear the caches, writing nothing.
     */
    private void addRole(int type, String name, String role, boolean clust)
    {
        checkService();

        if (_debug)
            debugLog("addRole", show(type, name, role));

        checkType(type);

        // 32: manage security
        checkRoles((type & 3) + 32, name, getUser());

        // check that the role does not already exist:

        String[] roles = getRoles(type, name);

        for (int i = 0; i < roles.length; i++) {
            if (roles[i].equals(role))
                return;
        }

        if (clust) {
            // called from replication, so just update the cache

            flushRoles();
            return;
        }

        Connection db = null;
        try {
            db = getConn();

            PreparedStatement pmds =
                db.prepareStatement(_mrInsert);
            pmds.setInt(1, type);
            setString(pmds, 2, name);
            setString(pmds, 3, role);
            pmds.executeUpdate();
            pmds.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new PERSIST_STORE(e.toString());
        }
        finally {
            release(db);
        }

        // Cached permissions could now be wrong, so both caches are cleared.
        flushRoles();

        // clustering?

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated addRole:
            m.options = 327680;

            m.props = new Property[3];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.longValue(type);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(name);

            m.props[2] = new Property("", new PropertyValue());
            m.props[2].value.stringValue(role);

            replicate(m, "addRole");
        }
    }

    /**
     * Decision order: the system user; a consumer reading its own queues; the Admin Role; refusal
     * of system names; then stored roles. If a name has roles, the caller must be in one. If it
     * has none, the check moves to a broader name: topic "a.b.c" goes to "a.b.*", "a.*" and "*",
     * queue "alice:inbox" goes to "*:inbox", and "inbox" goes to "*".
     */
    private void checkRoles(int type, String name, String user)
    {
        // check access controls. this is called from several places
        // with different permissions and different areas.

        // system user can do whatever:

        if (this.isSystemUser(user))
            return;

        // a user may consume from its own queues:

        if ((type & 1) != 0 && (type & 8) != 0)
            if (name.equals(user) || name.startsWith(user+":"))
                return;

        // is the caller in the 'admin' role?

        if (((ObjectContextOperations)_context).isCallerInRole("Admin Role"))
            return;

        if (type == 1 && (name.startsWith("<") || name.startsWith("[")))
            throw new NO_PERMISSION(name+" is a system queue");

        if (type == 2 && name.startsWith("<"))
            throw new NO_PERMISSION(name+" is a system topic");

        // check the cached permission:

        String pkey = (type+9)+name+'\t'+user;

        // Grants are cached per type, name and user, so a repeat check, or a broader name that
        // maps to itself, ends here.
        while (true) {
            synchronized (_permCache) {
                if (_permCache.get(pkey) != null)
                    break;
            }

            String rkey = (type+9)+name;

            String[] roles;
            synchronized (_roleCache) {
                roles = (String[])_roleCache.get(rkey);
            }

            // Role lists are cached per type and name until flushRoles.
            if (roles == null) {
                roles = getRoles(type, name, true);
                synchronized (_roleCache) {
                    _roleCache.put(rkey, roles);
                }
            }

            int n = roles.length;
            if (n > 0) {
                boolean found = false;

                for (int i = 0; i < n; i++) {
                    String role = roles[i];

                    if (((ObjectContextOperations)_context).isCallerInRole(role)) {
                        found = true;
                        break;
                    }
                }

                if (!found)
                    throw new NO_PERMISSION(show(type, name, this.show(roles)));
            }

            // A passed check is cached before deciding whether to go on to a broader name.
            synchronized (_permCache) {
                _permCache.put(pkey, Boolean.TRUE);
            }

            if (n > 0)
                return;

            if (name.equals("*"))
                return;

            if (name.equals("?"))
                return;

            // look for '*:queue' or 'domain.*' mapping

            String map;

            if ((type & 1) != 0) {
                int i = name.indexOf(':');

                if (i != -1)
                    map = "*"+name.substring(i);
                else
                    map = "*";
            }
            else {
                if (name.endsWith(".*"))
                    name = name.substring(0, name.length()-2);

                int i = name.lastIndexOf('.');
                if (i == -1)
                    map = "*";
                else
                    map = name.substring(0, i+1)+"*";
            }

            name = map;

            // The next pass checks the broader name for the same user.
            pkey = (type+9)+name+'\t'+user;
        }
    }

    private void flushRoles()
    {
        synchronized (_permCache) {
            _permCache.clear();
        }
        synchronized (_roleCache) {
            _roleCache.clear();
        }
    }

    public String[] getRoles(int type, String name)
    {
        return getRoles(type, name, false);
    }

    /**
     * checked is true when called from checkRoles, which skips the manage-security check that
     * would otherwise call checkRoles again.
     */
    private String[] getRoles(int type, String name, boolean checked)
    {
        checkService();
        checkType(type);

        if (!checked)
            checkRoles((type & 7) + 32, name, getUser());

        Connection db = null;
        try {
            db = getConn();

            PreparedStatement pmds =
                db.prepareStatement(_mrSelect);
            pmds.setInt(1, type);
            setString(pmds, 2, name);
            ResultSet rs = pmds.executeQuery();
            Vector v = new Vector();
            while (rs.next()) {
                String roleName = getString(rs, 1);
                v.addElement(roleName);
            }
            rs.close();
            pmds.close();

            String[] sx = new String[v.size()];
            v.copyInto(sx);

            if (_debug)
                debugLog("getRoles", "\n                             ("+show(type, name, show(sx))+")");

            return sx;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new PERSIST_STORE(e.toString());
        }
        finally {
            release(db);
        }
    }

    public void removeRole(int type, String name, String role)
    {
        removeRole(type, name, role, false);
    }

    /**
     * Same rules as addRole: replicated calls only clear the caches.
     */
    private void removeRole(int type, String name, String role, boolean clust)
    {
        checkService();

        if (_debug)
            debugLog("removeRole", show(type, name, role));

        checkType(type);

        checkRoles((type & 3) + 32, name, getUser());

        if (clust) {
            // called from replication, so just update the cache

            flushRoles();
            return;
        }

        Connection db = null;
        try {
            db = getConn();

            PreparedStatement pmds =
                db.prepareStatement(_mrDelete);
            pmds.setInt(1, type);
            setString(pmds, 2, name);
            setString(pmds, 3, role);
            pmds.executeUpdate();
            pmds.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new PERSIST_STORE(e.toString());
        }
        finally {
            release(db);
        }

        flushRoles();

        // clustering?

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated removeRole:
            m.options = 393216;

            m.props = new Property[3];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.longValue(type);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(name);

            m.props[2] = new Property("", new PropertyValue());
            m.props[2].value.stringValue(role);

            replicate(m, "removeRole");
        }
    }


    /**
     * Builds a unique name: the user, ":MQ~" for a queue or ":MT~" for a topic, then a fresh key
     * in hex. tempQueue recognises the ":MQ~" form.
     */
    public String getUniqueName(int type) {
	String my_sufix;
	String user = getUser();
	byte[] keybytes = KeyGeneratorImpl.key16();
	switch (type) {
	case 1:
	    my_sufix = ":MQ~";
	    break;
	case 2:
	    my_sufix = ":MT~";
	    break;
	default:
	    throw new BAD_PARAM("type = " + type);
	}
	return user + my_sufix + BinaryToString.convert(keybytes, 0,
		keybytes.length);
    }

    /**
     * Makes a 20-byte key with a "CTS:" prefix when the table expects 20-byte keys, otherwise the
     * 16-byte key itself.
     */
    public MessageKey getMessageKey() {
	byte[] value;
	if (_key20) {
	    byte[] keybytes = KeyGeneratorImpl.key16();
	    value = new byte[20];
	    value[0] = (byte) 'C';
	    value[1] = (byte) 'T';
	    value[2] = (byte) 'S';
	    value[3] = (byte) ':';
	    System.arraycopy(keybytes, 0, value, 4, 16);
	}
	else {
	    value = KeyGeneratorImpl.key16();
	}
	return new MessageKey(value);
    }

    /**
     * Lists matching messages under the queue monitor. A selector that fails to parse or evaluate
     * gives BAD_PARAM, and anything else UNKNOWN.
     */
    public Message[] list(String queue, String selector, MessageKey last_key,
	    int max) {
	checkService();
	if (_debug)
	    debugLog("list", queue + " (selector " + selector + ")");
	checkRoles(9, queue, getUser());
	MessageQueue mq = getMQ(queue);
	synchronized (mq) {
	    try {
		Expression expression = Parser.parse(_debug, selector, Parser.JMS_SELECTOR);
		Message[] messages = mq.list(expression, last_key, max);
		if (_debug) {
		    debugLog("list", queue + " (" + messages.length
			    + " message" + (messages.length == 1 ? "" : "s")
			    + ")");
		    for (int i = 0; i < messages.length; ++i)
			debugLog("list", show("return", messages[i]));
		}
		return messages;
	    }
	    catch (ErrorValue e) {
		errorLog("list", e.getMessage() + ": " + selector);
		throw new BAD_PARAM(selector);
	    }
	    catch (Throwable e) {
		errorLog("list", e.toString() + ": " + selector);
		throw new UNKNOWN(e.toString());
	    }
	}
    }

    /**
     * Moves one message: it is claimed in the source queue, and a persistent one has its stored
     * row deleted first; if that finds no row the claim is released and false is returned. A
     * MessageMover component then delivers it, and a new mover is created whenever the previous
     * one no longer exists. Returns false when the message is not in the queue.
     */
    public boolean move(String source_queue, MessageKey key,
	    String destination_queue) {
	checkService();
	if (_debug)
	    debugLog("move", source_queue + " -> " + destination_queue
		    + show(key));
	String user = getUser();
	checkRoles(9, source_queue, user);
	checkRoles(9, destination_queue, user);
	MessageQueue mq = getMQ(source_queue);
	QueuedMessage message;
	synchronized (mq) {
	    message = mq.lock(key);
	}
	if (message == null)
	    return false;
	Message msg = message.message;
	if ((msg.options & 1) != 0)
	    if (!delete(source_queue, key, false)) {
		mq.unlock(key);
		return false;
	    }
	for (;;) {
	    MessageMoverOperations mover = _moverHome.create();
	    try {
		mover.move(source_queue, msg, destination_queue);
		break;
	    }
	    catch (OBJECT_NOT_EXIST e) {
		// mover no longer exists - loop again to start a new one
	    }
	}
	return true;
    }

    /**
     * Hands the parked socket client to the writer queue, or otherwise wakes threads waiting on
     * the queue; callers hold the queue monitor.
     */
    private void notify(MessageQueue mq) {
	final var client = mq.client;
	if (client != null) {
	    mq.pool.writerQueue.add(client, mq);
	}
	else {
	    mq.notifyAll();
	}
    }

    private void replicate(Message message, String src) {
	replicate(message, src, 0);
    }

    /**
     * Fills missing fields so the message can be marshalled, then adds it to the local queue of
     * every peer that is in memory here, which exists once that peer's sync has opened it. With a
     * code in bits 16 to 19 the message travels serialized inside a wrapper carrying that code;
     * otherwise it is queued as it is.
     */
    private void replicate(Message message, String src, int add_options) {
	if (message.key == null)
	    message.key = NO_MESSAGE_KEY;
	if (message.props == null)
	    message.props = NO_PROPERTIES;
	if (message.replyTo == null)
	    message.replyTo = "";
	if (message.text == null)
	    message.text = "";
	MessageEnv env = new MessageEnv(this, message);
	String[] peers = getPeerServers();
	for (int i = 0; i < peers.length; ++i) {
	    String dest = peers[i];
	    MessageQueue mq = getActiveMQ(dest);
	    if (mq != null) {
		if (_debug)
		    debugLog("replicate", src + " -> " + dest + show(message));
		synchronized (mq) {
		    QueuedMessage qm;
		    if ((add_options & 0xf0000) != 0) {
			Message smsg = new Message(getMessageKey(),
				new Property[1], add_options, "", "");
			smsg.props[0] = new Property("", new PropertyValue());
			smsg.props[0].value.binaryValue(getBytes(message));
			qm = newQueuedMessage(smsg, env);
		    }
		    else {
			qm = newQueuedMessage(message, env);
		    }
		    mq.add(qm, false);
		    notify(mq);
		}
	    }
	}
    }

    /**
     * System user only; counts as a send on the queue.
     */
    public void add(String dest, Message message) {
	if (!getUser().equals(_systemUser))
	    throw new NO_PERMISSION();
	add(dest, message, false);
    }

    /**
     * Adds the message and wakes a reader. A replicated message (bit 2) that did not come from a
     * peer is also sent to the peers as a send operation.
     */
    private void add(String dest, Message message, boolean local) {
	QueuedMessage qm = newQueuedMessage(message,
		new MessageEnv(this, message));
	MessageQueue mq = getMQ(dest);
	synchronized (mq) {
	    mq.add(qm, true);
	    if (_debug)
		debugLog("notify", dest + show(message));
	    notify(mq);
	}
	if (!local && _cluster != null
		&& (message.options & 2) != 0) {
	    replicate(message, "send", 524288);
	}
    }

    public void send(String queue, Message message, int options) {
	send(queue, message, options, false);
    }

    /**
     * Sends to one queue. An empty key gets a new one, except with IGNORE_DUPLICATE_KEY, which
     * needs a caller-supplied key and kl.insert. Options are widened first: acknowledge or
     * ignore-duplicate imply persistent, and persistent implies replicated, so 4 becomes 7.
     */
    private void send(String queue, Message message, int send_options,
	    boolean is_client) {
	checkService();
	if (message.key.value.length == 0) {
	    if ((send_options & 0x20) != 0)
		throw new BAD_PARAM(
			"message key must be set before calling 'send' with IGNORE_DUPLICATE_KEY option");
	    message.key = getMessageKey();

	}
	if ((send_options & 4) != 0)
	    send_options |= 1;
	if ((send_options & 0x20) != 0) {
	    send_options |= 1;
	    if (_klInsert == null)
		throw new INITIALIZE(
			"kl.insert not specified in MessageService.props"
				+ " - required for IGNORE_DUPLICATE_KEY");
	}
	if ((send_options & 1) != 0) {
	    send_options |= 2;
	}
	if (_debug)
	    debugLog("send", queue + show(send_options) + show(message));
	// 17 is queue (1) plus produce (0x10).
	checkRoles(17, queue, getUser());
	// Keeps bits 1, 2, 4, 0x10, 0x20 and 0x400 of the widened options.
	message.options = (send_options & 0x437);
	// Existing "queue" properties are dropped, except that with option 0x10 on a non-replicated
	// call they are kept as "#queue#"; a "queue" property naming the target is appended last.
	Vector newprops = new Vector(message.props.length + 1);
	for (int i = 0; i < message.props.length; ++i)
	    if (message.props[i].name.equals("queue")) {
		if ((send_options & 0x10) != 0
			&& !is_client) {
		    message.props[i].name = "#queue#";
		    newprops.addElement(message.props[i]);
		}
	    }
	    else {
		newprops.addElement(message.props[i]);
	    }
	Property p = new Property("queue", new PropertyValue());
	p.value.stringValue(queue);
	newprops.addElement(p);
	message.props = new Property[newprops.size()];
	newprops.copyInto(message.props);
	// With REPLICATE_TO_MIRRORS, a send wrapper goes to each mirror peer's queue and nothing is
	// queued locally.
	if ((send_options & 0x400) != 0) {
	    if (_cluster != null)
		for (int i = 0; i < _mirrors.length; ++i) {
		    String dest = _mirrors[i];
		    MessageQueue mq = getActiveMQ(dest);
		    if (mq != null) {
			if (_debug)
			    debugLog("mirror", "send -> " + dest
				    + show(message));
			synchronized (mq) {
			    Message multicast_msg = new Message(
				    getMessageKey(), new Property[1],
				    524288, "", "");
			    multicast_msg.props[0] = new Property("",
				    new PropertyValue());
			    multicast_msg.props[0].value
				    .binaryValue(getBytes(message));
			    mq.add(newQueuedMessage(multicast_msg,
				    new MessageEnv(this, message)), false);
			    notify(mq);
			}
		    }
		}
	    return;
	}
	MessageQueue mq;
	// A persistent local send loads the queue; otherwise the queue must be in memory. With no
	// queue, a local send is forwarded to the peers and dropped here.
	if ((send_options & 1) != 0 && !is_client) {
	    mq = getMQ(queue);
	}
	else {
	    mq = getActiveMQ(queue);
	}
	if (mq == null) {
	    if (!is_client)
		replicate(message, "send", 524288);
	    return;
	}
	String target_url;
	synchronized (mq) {
	    target_url = mq.getRedirect();
	}
	// A queue with listeners sends its messages to the redirect target, the worker queue.
	if (target_url != null) {
	    mq = getMQ(target_url);
	}
	// Bit 8 hands the message to a MessageSender component, created again whenever the previous
	// one no longer exists.
	if ((send_options & 8) != 0) {
	    for (;;) {
		MessageSenderOperations sender = _senderHome.create();
		try {
		    sender.send(mq.name, message);
		    break;
		}
		catch (OBJECT_NOT_EXIST e) {
		    // sender no longer exists - loop again to start a new one
		}
	    }
	}
	else {
	    boolean unlock_failure = false;
	    // Persistent local sends are stored through _cms first; insert returns false for an
	    // ignored duplicate key, and the message is then not queued.
	    if ((send_options & 1) != 0
		    && !is_client) {
		if (!((MessageServiceSystemOperations) _cms).insert(mq.name,
			message))
		    unlock_failure = true;
	    }
	    if (!unlock_failure)
		add(mq.name, message, is_client);
	}
	synchronized (_sendCallsLock) {
	    ++_sendCalls;
	}
    }

    /**
     * Puts a published message onto one matching queue. A queue with listeners gets a copy
     * carrying its own "queue" property so the worker can find them; if the original's last
     * property was "topic", it is swapped back to the end, so [a, topic] becomes [a, queue,
     * topic]. The entry then goes onto the queue or its redirect target.
     */
    private void add(Message message, MessageEnv env, MessageQueue mq,
	    String multicast_name) {
	QueuedMessage qm;
	// copy the message because each queue gets its own 'queue'
	// property
	if (mq.listeners != null && mq.listeners.size() != 0) {
	    Message copied_msg = new Message(message.key, null, // props done
		    // below
		    message.options, message.replyTo, message.text);
	    int len = message.props.length;
	    copied_msg.props = new Property[len + 1];
	    System.arraycopy(message.props, 0, copied_msg.props, 0, len);
	    copied_msg.props[len] = new Property("queue", new PropertyValue());
	    copied_msg.props[len].value.stringValue(multicast_name);
	    // if last property is topic, swap it with queue
	    if (len > 0) {
		Property p = copied_msg.props[len - 1];
		if (p.name.equals("topic")) {
		    copied_msg.props[len - 1] = copied_msg.props[len];
		    copied_msg.props[len] = p;
		}
	    }
	    qm = newQueuedMessage(copied_msg, env);
	}
	else {
	    qm = newQueuedMessage(message, env);
	}
	{
	    // The redirect is read under the queue monitor, then the entry is added under the monitor
	    // of whichever queue receives it.
	    String target_queue = null;
	    synchronized (mq) {
		target_queue = mq.getRedirect();
	    }
	    if (null == target_queue) {
		synchronized (mq) {
		    mq.add(qm, false);
		    if (_debug)
			debugLog("notify", multicast_name + show(message));
		    notify(mq);
		}
	    }
	    else {
		MessageQueue alt_mq = getMQ(target_queue);
		synchronized (alt_mq) {
		    alt_mq.add(qm, false);
		    if (_debug)
			debugLog("notify", multicast_name
				+ (target_queue.equals("<system>") ? ""
					: target_queue) + show(message));
		    notify(alt_mq);
		}
	    }
	}
    }

    public void publish(String topic, Message message, int options) {
	publish(topic, message, options, false);
    }

    /**
     * Publishes to a topic. Bit 8 hands the message to a MessagePublisher component. Otherwise
     * "queue" and "topic" properties are replaced by one "topic" naming this topic, the message
     * goes to the peers when replicated (bit 2) and not from a peer, and it is added once to each
     * queue with a matching selector.
     */
    private void publish(String topic, Message message, int options,
	    boolean is_client) {
	checkService();
	if (message.key.value.length == 0)
	    message.key = getMessageKey();

	if (((options & 8) != 0)) {
	    while (true) {
		MessagePublisherOperations publisher = _publisherHome.create();
		try {
		    publisher.publish(topic, message, options);
		    break;
		}
		catch (OBJECT_NOT_EXIST e) {
		    // publisher no longer exists - loop again
		}
	    }
	    return;
	}
	Vector newprops = new Vector(message.props.length + 1);
	for (int i = 0; i < message.props.length; ++i) {
	    String name = message.props[i].name;
	    if (!name.equals("queue") && !name.equals("topic")) {
		newprops.addElement(message.props[i]);
	    }
	}
	Property p = new Property("topic", new PropertyValue());
	p.value.stringValue(topic);
	newprops.addElement(p);
	message.props = new Property[newprops.size()];
	newprops.copyInto(message.props);
	if ((options & 2) != 0 && !is_client) {
	    if (_cluster != null)
		replicate(message, "publish", 458752);
	}
	// Keeps bits 1, 2, 4 and 0x10.
	message.options = (options & 0x17);
	MessageEnv env = new MessageEnv(this, message);
	if (_debug)
	    debugLog("publish", topic + show(options) + show(message));
	// 18 is topic (2) plus produce (0x10).
	checkRoles(18, topic, getUser());
	int count = 0;
	_publishLock.acquireSharedLock();
	try {
	    MessageTopic mt = getMT(topic);
	    // Each entry is one queue's selectors for this topic; the queue gets the message if any of
	    // them matches, and selectors that test only the topic match without evaluation.
	    // Evaluation errors are logged and count as no match.
	    for (Enumeration e = mt.selectors.elements(); e.hasMoreElements();) {
		Vector multit = (Vector) e.nextElement();
		Selector selector = null;
		MessageQueue mq = null;
		boolean any = false;
		int multit_size = multit.size();
		for (int i = 0; i < multit_size && !any; ++i) {
		    selector = (Selector) multit.elementAt(i);
		    mq = selector.parent;
		    // Skip queues that accept any topic; they are handled
		    // below.
		    if (i == 0) {
			// Queues that also hold a topic-less selector are left to the scan below, which tests
			// all their selectors, so no queue gets two copies from one publish.
			if (_anyTopicQueues != null
				&& _anyTopicQueues.get(mq.name) != null)
			    break;
		    }
		    boolean ignored = false;
		    if (selector.other) {
			try {
			    ignored = !selector.expr.evaluate(_debug, env)
				    .booleanValue();
			}
			catch (ErrorValue ev) {
			    ignored = true;
			    errorLog(
				    "publish",
				    "topic "
					    + topic
					    + ", queue "
					    + mq.name
					    + show(message)
					    + ev.getMessage()
					    + " (selector "
					    + selector.text
					    + ")");
			}
		    }

		    if (!ignored) {
			any = true;
		    }
		}
		if (any) {

		    // A persistent copy is stored once per receiving queue.
		    if ((options & 1) != 0)
			((MessageServiceSystemOperations) _cms).insert(
				mq.name, message);
		    synchronized (mq) {
			add(message, env, mq, mq.name);

		    }
		    ++count;
		}
	    }
	    // Topic statistics count only queues matched through this topic's own table.
	    mt.add(count);
	    if (_anyTopicQueues != null) {
		Enumeration anyQueues = _anyTopicQueues.elements();
		while (anyQueues.hasMoreElements()) {
		    MessageQueue mq = (MessageQueue) anyQueues.nextElement();
		    synchronized (mq) {
			int selI, selSize = mq.selectors == null ? 0
				: mq.selectors.size();
			// For each any-topic queue, the first matching selector adds one copy and ends the
			// scan of that queue.
			selector_loop: for (selI = 0; selI < selSize; selI++) {
			    Selector selector = (Selector) mq.selectors
				    .elementAt(selI);

			    boolean success = false;
			    try {

				success = selector.expr.evaluate(_debug, env)
					.booleanValue();
			    }
			    catch (ErrorValue ev) {
				errorLog(
					"publish",
					"topic "
						+ topic
						+ ", queue "
						+ mq.name
						+ show(message)
						+ ev.getMessage()
						+ " (selector "
						+ selector.text
						+ ")");

			    }
			    if (!success) {
				continue selector_loop;
			    }
			    else {
				if ((options & 1) != 0)
				    ((MessageServiceSystemOperations) _cms)
					    .insert(mq.name, message);
				add(message, env, mq, mq.name);
				++count;
				break;
			    }
			}
		    }

		}
	    }
	}
	finally {
	    _publishLock.releaseSharedLock();
	}
	synchronized (_countPublishedMessagesLock) {
	    _countPublishedMessages += count;
	}
	synchronized (_publishCallsLock) {
	    _publishCalls += 1;
	}

    }

    /**
     * Pads with zeros or truncates to length: 10 stored bytes with length 8 keep the first 8.
     */
    private byte[] fixLength(byte[] data, int length) {
	if (data.length == length)
	    return data;

	byte[] newData = new byte[length];
	System.arraycopy(data, 0, newData, 0, Math.min(length, data.length));
	return newData;
    }

    public boolean insert(String queue, Message message) {
	return insert(queue, message, true);
    }

    public boolean insert2(String queue, Message message) {
	return insert(queue, message, true);
    }

    /**
     * Stores a message row. With IGNORE_DUPLICATE_KEY the key is first inserted into the key list,
     * and an error whose text contains the kl.ignore word (default "duplicate") marks a duplicate,
     * which is logged and reported as false. Any other failure marks the transaction rollback-only
     * and throws PERSIST_STORE.
     */
    private boolean insert(String queue, Message message, boolean check_user) {
	if (check_user && !getUser().equals(_systemUser))
	    throw new NO_PERMISSION();
	byte[] msg = getBytes(message);
	Connection con = null;
	// The message key is first inserted into the key list; an error
	// matching _klIgnore there marks the message as a duplicate.
	boolean duplicate_key = false;
	try {
	    con = getConn();
	    if ((message.options & 0x20) != 0) {
		PreparedStatement stmt = con.prepareStatement(_klInsert);
		setString(stmt, 1, queue);
		stmt.setBytes(2, message.key.value);
		try {
		    stmt.executeUpdate();
		    stmt.close();
		}
		catch (Exception e) {
		    if (e.toString().toLowerCase().indexOf(_klIgnore) == -1)
			throw e;
		    duplicate_key = true;
		}
	    }
	    if (!duplicate_key) {
		PreparedStatement stmt = con.prepareStatement(_mqInsert);
		setString(stmt, 1, _localHostPort);
		setString(stmt, 2, queue);
		stmt.setBytes(3, message.key.value);
		stmt.setInt(4, msg.length);
		// Serialized messages over 255 bytes go into the long-value column and shorter ones into
		// the short column, as setBytes does.
		if (msg.length > 255) {
		    stmt.setNull(5, Types.BINARY);
		    stmt.setBytes(6, msg);
		}
		else {
		    stmt.setBytes(5, msg);
		    stmt.setNull(6, Types.BINARY);
		}
		stmt.executeUpdate();
		stmt.close();
		if (_debug)
		    debugLog("insert", queue + show(message));
	    }
	}
	catch (Exception e) {
	    ((ObjectContextOperations) _context).setRollbackOnly();
	    e.printStackTrace();
	    throw new PERSIST_STORE(e.toString());
	}
	finally {
	    release(con);
	}
	if (duplicate_key) {
	    writeLog("Message Service - ignored duplicate message");
	    return false;
	}
	// An acknowledged message with a reply address gets a timer on "<timer>" carrying the
	// serialized message; if it expires first, messageTimeout calls delete2.
	if ((message.options & 4) != 0) {
	    if (message.replyTo.length() > 0) {
		MessageEnv env = new MessageEnv(this, message);
		int delay;
		try {
		    // A missing timeout reads as 0 from MessageEnv, and any value below 1 becomes 60
		    // seconds; "timeout" = 30 gives a 30-second timer.
		    delay = Integer.parseInt(env.get("timeout").toString());
		}
		catch (NumberFormatException e) {
		    delay = 0;
		}
		if (delay < 1)
		    delay = 60;
		Message timer_msg = new Message();
		timer_msg.key = message.key;
		timer_msg.text = queue;
		timer_msg.props = new Property[2];
		timer_msg.props[0] = new Property("#bytes#", new PropertyValue());
		timer_msg.props[0].value.binaryValue(getBytes(message));
		timer_msg.props[1] = new Property("timeout", new PropertyValue());
		timer_msg.props[1].value.longValue(delay);
		timer_msg.replyTo = "";
		// Options 11 are persistent, replicated and transactional, so send hands the timer to a
		// MessageSender.
		send("<timer>", timer_msg, 11);
	    }
	}
	return true;
    }

    public boolean delete(String queue, MessageKey key) {
	return delete(queue, key, true);
    }

    /**
     * Deletes the stored row. When one row was removed, a cancel is posted so the cancel thread
     * also removes the in-memory copy; returns whether one row matched.
     */
    private boolean delete(String queue, MessageKey key, boolean check_user) {
	if (check_user && !getUser().equals(_systemUser))
	    throw new NO_PERMISSION();
	Connection con = null;
	boolean found;
	try {
	    con = getConn();
	    PreparedStatement stmt = con.prepareStatement(_mqDelete);
	    setString(stmt, 1, queue);
	    stmt.setBytes(2, key.value);
	    int n = stmt.executeUpdate();
	    stmt.close();
	    if (_debug)
		debugLog("delete", queue + (n == 1 ? "" : " - not found")
			+ show(key));
	    if (n == 1)
		cancel(queue, key);
	    found = n == 1;
	}
	catch (Exception e) {
	    e.printStackTrace();
	    throw new PERSIST_STORE(e.toString());
	}
	finally {
	    release(con);
	}
	return found;
    }

    /**
     * Called when an acknowledgement timer expires. The timer entry leaves memory, and if both the
     * timer row and the original row still existed, meaning no acknowledgement arrived, the
     * message is sent again to its reply address. If an acknowledgement already deleted the
     * original, nothing is sent.
     */
    public void delete2(String queue, Message message) {
	if (!getUser().equals(_systemUser))
	    throw new NO_PERMISSION();
	if (_debug)
	    debugLog("delete2", queue + show(message));
	MessageQueue mq = getMQ(queue);
	synchronized (mq) {
	    mq.remove(message.key);
	}
	if (delete("<timer>", message.key)) {
	    if (delete(queue, message.key)) {
		String replyTo = message.replyTo;
		message.replyTo = "";
		// Options 31 include WAS_NOT_ACKNOWLEDGED (0x10) and bit 8; the reply address is cleared
		// first, so the re-sent message carries none.
		send(replyTo, message, 31);
	    }
	}
    }

    public void insertProps(int id, String target, String props) {
	if (!getUser().equals(_systemUser))
	    throw new NO_PERMISSION();
	Connection con = null;
	try {
	    con = getConn();
	    PreparedStatement stmt = con.prepareStatement(_mpInsert);
	    stmt.setInt(1, id);
	    setString(stmt, 2, target);
	    setString(stmt, 3, props);
	    stmt.executeUpdate();
	    stmt.close();
	    if (_debug)
		debugLog("insertProps", target);
	}
	catch (Exception e) {
	    if (_debug)
		e.printStackTrace();
	    throw new PERSIST_STORE("insertProps: " + e.toString());
	}
	finally {
	    release(con);
	}
    };

	/**
	 * Returns whether exactly one row changed; setProperties inserts when it did not.
	 */
	public boolean updateProps(int oid, String name, String value) {
		if (!getUser().equals(_systemUser))
			throw new NO_PERMISSION();

		boolean result;
		Connection conn = null;
		try {
			conn = getConn();
			PreparedStatement stmt;
			stmt = conn.prepareStatement(_mpUpdate);
			setString(stmt, 1, value);
			stmt.setInt(2, oid);
			setString(stmt, 3, name);
			result = stmt.executeUpdate() == 1;
			stmt.close();
			if (_debug)
				debugLog("updateProps", name);
		}
		catch (Exception e) {
			if (_debug) e.printStackTrace();
			throw new PERSIST_STORE("updateProps: " + e.toString());
		}
		finally {
			release(conn);
		}
		return result;
	}

	public boolean deleteProps(int oid, String name) {
		if (!getUser().equals(_systemUser))
			throw new NO_PERMISSION();

		boolean result;
		Connection conn = null;
		try {
			conn = getConn();
			PreparedStatement stmt;
			stmt = conn.prepareStatement(_mpDelete);
			stmt.setInt(1, oid);
			setString(stmt, 2, name);
			result = stmt.executeUpdate() == 1;
			stmt.close();
			if (_debug)
				debugLog("deleteProps", name);
		}
		catch (Exception e) {
			throw new PERSIST_STORE("deleteProps: " + e.toString());
		}
		finally {
			release(conn);
		}
		return result;
	}

	/**
	 * Scans the queue's listener rows for one whose stored text bytes equal key and returns that
	 * row's first column, its row key, or null when none matches.
	 */
	private byte[] findListener(Connection conn, byte[] key, String queue) throws Exception {
		byte[] result = null;
		byte[] k;
		PreparedStatement stmt;
		stmt = conn.prepareStatement(_mlSelect);
		setString(stmt, 1, queue);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			k = getBytes(rs, 2);
			if (k.length == key.length && equal(key.length, key, 0, k, 0)) {
				result = rs.getBytes(1);
				break;
			}
		}
		rs.close();
		stmt.close();
		return result;
	}

	private byte[] findSelector(Connection conn, byte[] key, String queue) throws Exception {
		byte[] result = null;
		byte[] k;
		PreparedStatement stmt;
		stmt = conn.prepareStatement(_msSelect);
		setString(stmt, 1, queue);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			k = getBytes(rs, 2);
			if (k.length == key.length && equal(key.length, key, 0, k, 0)) {
				result = rs.getBytes(1);
				break;
			}
		}
		rs.close();
		stmt.close();
		return result;
	}

	/**
	 * Stores the url with its redirect suffix, unless that is "<system>", under a fresh row key,
	 * skipping it when an equal row already exists.
	 */
	private void store(Listener listener, MessageQueue queue) {
		Connection conn = null;
		try {
			conn = getConn();
			String url = listener.url;
			if (!listener.redirect.equals("<system>"))
				url += listener.redirect;
			byte[] key = StringToBinary.convert(url);
			if (findListener(conn, key, queue.name) == null) {
				PreparedStatement stmt = conn.prepareStatement(_mlInsert);
				setString(stmt, 1, queue.name);
				stmt.setBytes(2, KeyGeneratorImpl.key16());
				setBytes(stmt, 3, key);
				stmt.executeUpdate();
				stmt.close();
			}
			if (_debug)
				debugLog("store", queue.name + " (listener " + url + ")");
		}
		catch (Throwable e) {
			e.printStackTrace();
			throw new PERSIST_STORE(e.toString());
		}
		finally {
			release(conn);
		}
	}

	private void store(Selector selector, MessageQueue queue) {
		Connection conn = null;
		try {
			conn = getConn();
			byte[] key = StringToBinary.convert(selector.text);
			if (findSelector(conn, key, queue.name) == null) {
				PreparedStatement stmt = conn.prepareStatement(_msInsert);
				setString(stmt, 1, queue.name);
				stmt.setBytes(2, KeyGeneratorImpl.key16());
				setBytes(stmt, 3, key);
				stmt.executeUpdate();
				stmt.close();
			}
			if (_debug)
				debugLog("store", queue.name + " (selector " + selector.text + ")");
		}
		catch (Throwable e) {
			e.printStackTrace();
			throw new PERSIST_STORE(e.toString());
		}
		finally {
			release(conn);
		}
	}

	/**
	 * Looks up the row key by the listener's full text and deletes that row when found.
	 */
	private void remove(Listener listener, MessageQueue queue) {
		Connection conn = null;
		try {
			conn = getConn();
			String url = listener.url;
			if (!listener.redirect.equals("<system>"))
				url += listener.redirect;
			byte[] key = StringToBinary.convert(url);
			key = findListener(conn, key, queue.name);
			if (key != null) {
				PreparedStatement stmt = conn.prepareStatement(_mlDelete);
				setString(stmt, 1, queue.name);
				stmt.setBytes(2, key);
				stmt.executeUpdate();
				stmt.close();
			}
			if (_debug)
				debugLog("remove", queue.name + " (listener " + listener.url + ")");
		}
		catch (Throwable e) {
			e.printStackTrace();
			throw new PERSIST_STORE(e.toString());
		}
		finally {
			release(conn);
		}
	}

	private void remove(Selector selector, MessageQueue queue) {
		Connection conn = null;
		try {
			conn = getConn();
			byte[] key = StringToBinary.convert(selector.text);
			key = findSelector(conn, key, queue.name);
			if (key != null) {
				PreparedStatement stmt = conn.prepareStatement(_msDelete);
				setString(stmt, 1, queue.name);
				stmt.setBytes(2, key);
				stmt.executeUpdate();
				stmt.close();
			}
			if (_debug)
				debugLog("remove", queue.name + " (selector " + selector.text + ")");
		}
		catch (Throwable e) {
			e.printStackTrace();
			throw new PERSIST_STORE(e.toString());
		}
		finally {
			release(conn);
		}
	}

	/**
	 * Marshals the message into big-endian CDR bytes through a pooled connection and copies them
	 * out before the pool takes the buffer back; getMessage reverses this.
	 */
	private byte[] getBytes(Message msg) {
		com.sybase.CORBA.iiop.Connection conn;
		conn = com.sybase.CORBA.iiop.Connection.request(256, false, 0, true);
		MessageHelper.write(conn.getOutputStream(), msg);
		byte[] src = conn.getOutputBuffer();
		int lth = conn.getOutputLength();
		byte[] dst = new byte[lth];
		System.arraycopy(src, 0, dst, 0, lth);
		com.sybase.CORBA.iiop.Connection.recycle(conn);
		return dst;
	}

	private Message getMessage(byte[] bytes) {
		Message msg;
		int lth = bytes.length;
		com.sybase.CORBA.iiop.Connection conn;
		conn = com.sybase.CORBA.iiop.Connection.request(lth, false, 0, true);
		byte[] dst = conn.getInputBuffer();
		System.arraycopy(bytes, 0, dst, 0, lth);
		msg = MessageHelper.read(conn.getInputStream());
		com.sybase.CORBA.iiop.Connection.recycle(conn);
		return msg;
	}

	/**
	 * Searches backwards, so the last matching property wins; its value is returned only when it
	 * is a string (discriminator 10), otherwise null.
	 */
	private String getProperty(Message msg, String name) {
		for (int i = msg.props.length - 1; i >=0; --i) {
			if (msg.props[i].name.equals(name)) {
				// 10 is the string case of the property value union
				if (msg.props[i].value.discriminator() == 10)
					return msg.props[i].value.stringValue();
			}
		}
		return null;
	}

	/**
	 * Initialises the ORB and resolves service references, then retries startup every 60 seconds
	 * until getStartupParameters and autoLoad succeed, posting the error to management in between.
	 * It then opens peer and "<cancel>" queues, marks pools for thread start, starts the listen
	 * thread, waits until it accepts, and sets _running.
	 */
	public void start() {
		boolean show = false;
		String args[] = new String[4];
		args[0] = "-org.omg.CORBA.ORBClass";
		args[1] = "com.sybase.CORBA.ORB";
		args[2] = "-org.omg.CORBA.RetryCount";
		args[3] = "1";
		_orb = ORB.init(args, null);
		_cms = MessageServiceSystemHelper.narrow(_orb.string_to_object(_component));
		_jm = ManagementHelper.narrow(_orb.string_to_object("Jaguar/Management"));
		_jr = RepositoryHelper.narrow(_orb.string_to_object("Jaguar/Repository"));
		_tm = ThreadManagerHelper.narrow(
				_orb.string_to_object("CtsComponents/ThreadManager"));

		_moverHome = MessageMoverHomeHelper.narrow(((ObjectContextOperations) _context).lookup(
				"local:CtsComponents/MessageMover"));
		_publisherHome = MessagePublisherHomeHelper.narrow(((ObjectContextOperations) _context).lookup(
				"local:CtsComponents/MessagePublisher"));
		_senderHome = MessageSenderHomeHelper.narrow(((ObjectContextOperations) _context).lookup(
				"local:CtsComponents/MessageSender"));

		for (;;) {
			try {
				if (_debug) debugLog("start", "");
				getStartupParameters();
				autoLoad();
				_initialized = true;
			}
			catch (Throwable e) {
				show = true;
				e.printStackTrace();
				errorLog("start", e.toString());
				_jm.setAdmin(_component + "/start: " + "cache=" + _cacheName + ": " + e.toString());
				synchronized (this) {
					try {
						wait(60000);
					}
					catch (InterruptedException ee) {
						ee.printStackTrace();
					}
				}
				continue;
			}
			break;
		}
		if (show)
			_jm.setAdmin("starting services");

		if (show)
			_jm.setAdmin("starting services");

		// One local queue per peer, named by its URL, collects the operations that peer's sync
		// reads from this server.
		String namespaces[] = getPeerServers();
		for (int i = 0; i < namespaces.length; i++)
			getMQ(namespaces[i]);

		// Add "<cancel>" queue
		getMQ("<cancel>");

		Enumeration enumeration = _props.keys();
		while (enumeration.hasMoreElements()) {
			String key = (String) enumeration.nextElement();
			if (key.startsWith("[") && key.endsWith("]")) {
				key = key.substring(1, key.length() - 1);
				_addThreads.put(key, Boolean.TRUE);
			}
		}

		// Add this system's reader/writer/worker threads
		getThreadPool("<system>", true);
		// The system pool's threads are always started by run.
		_addThreads.put("<system>", Boolean.TRUE);

		MessageThread mt = getMessageThread();
		mt.init("listen", "");
		((ThreadManagerOperations) _tm).start(_component, mt);

		// Spins every 10 ms until listen has reached its accept loop.
		while (!_listenRunning) {
			try {
				java.lang.Thread.sleep(10);
			}
			catch (Exception e) {
				throw new INITIALIZE(e.toString());
			}
		}
		_running = true;
	}

	private MessageThread getMessageThread() {
		org.omg.CORBA.Object obj = _orb.string_to_object("CtsComponents/MessageThread");
		return MessageThreadHelper.narrow(obj);
	}

	/**
	 * Starts the clock, timer and cancel threads, then loops once a minute: it rereads dynamic
	 * parameters, starts missing threads for pools in _addThreads, tells peers on the first pass
	 * that this server runs, and starts a sync thread for each new peer and a ping thread for each
	 * new name server.
	 */
	public void run() {
		if (!_running)
			return;
		if (_debug)
			debugLog("run", "");
		MessageThread mt;

		String serverRing[] = new String[0];
		String nameRing[] = new String[0];
		Hashtable serversDone = new Hashtable();
		Hashtable namesDone = new Hashtable();
		boolean sayhi = true;

		mt = getMessageThread();
		mt.init("clock", "");
		((ThreadManagerOperations) _tm).start(_component, mt);

		mt = getMessageThread();
		mt.init("timer", "");
		((ThreadManagerOperations) _tm).start(_component, mt);

		mt = getMessageThread();
		mt.init("cancel", "");
		((ThreadManagerOperations) _tm).start(_component, mt);
		try {
			for (;;) {
				getDynamicParameters();

				synchronized (_addThreads) {
					if (_addThreads.size() != 0) {
						Enumeration enumeration = _addThreads.keys();
						while (enumeration.hasMoreElements()) {
							String namespace = (String) enumeration.nextElement();
							ThreadPool tp = getThreadPool(namespace, true);
							synchronized (tp) {
								// Only the shortfall is started: readers 3 with 1 active starts 2
								// reader threads.
								for (int i = tp.activeReaders; i < tp.readers; ++i) {
									mt = getMessageThread();
									mt.init("reader", namespace);
									((ThreadManagerOperations) _tm).start(_component, mt);
								}
								tp.activeReaders = tp.readers;

								for (int i = tp.activeWriters; i < tp.writers; ++i) {
									mt = getMessageThread();
									mt.init("writer", namespace);
									((ThreadManagerOperations) _tm).start(_component, mt);
								}
								tp.activeWriters = tp.writers;

								for (int i = tp.activeWorkers; i < tp.workers; ++i) {
									mt = getMessageThread();
									mt.init("worker", namespace);
									((ThreadManagerOperations) _tm).start(_component, mt);
								}
								tp.activeWorkers = tp.workers;
							}
						}
					}
					// Cleared in one place after every pool has been handled.
					_addThreads.clear();
				}

				// Tell all servers in the cluster that this service is running
				String servers[] = getPeerServers();
				String names[] = getNameServers();

				// On the first pass peers are told this server is running, which wakes their sync
				// threads.
				if (sayhi) {
					for (int i = 0; i < servers.length; i++) {
						String server = servers[i];
						ManagerOperations mo = ManagerHelper.narrow(_orb.string_to_object(server));
						try {
							MessageServiceSystemOperations mso = (MessageServiceSystemOperations) MessageServiceSystemHelper
									.narrow(mo.createSession(_systemUser, _systemPass).create(_component));
							mso.running(_local);
						}
						catch (COMM_FAILURE ex1) {
							// Indicates service unavailable
						}
						catch (OBJECT_NOT_EXIST ex2) {
							// Indicates service unavailable
						}
						catch (Throwable e) {
							e.printStackTrace();
							errorLog("run", server + " - " + e.toString());
						}
					}
				}

				// Start a "sync" thread for each new server
				if (servers != serverRing) {
					// A changed array identity means the list changed; serversDone keeps each peer
					// from getting a second sync thread.
					serverRing = servers;
					for (int i = 0; i < servers.length; i++) {
						String server = servers[i];
						if (serversDone.get(server) == null) {
							serversDone.put(server, server);
							mt = getMessageThread();
							mt.init("sync", server);
							((ThreadManagerOperations) _tm).start(_component, mt);
						}
					}
				}

				if (names != nameRing) {
					nameRing = names;
					for (int i = 0; i < names.length; i++) {
						String name = names[i];
						if (namesDone.get(name) == null) {
							namesDone.put(name, name);
							mt = getMessageThread();
							mt.init("ping", name);
							((ThreadManagerOperations) _tm).start(_component, mt);
						}
					}
				}

				// Rechecked every 60 seconds.
				java.lang.Thread.sleep(60000);
				sayhi = false;
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new INTERNAL(ex.toString());
		}
	}

	public void stop() {
	}
	//--------------------------------------------------------------------------------

	public void call(String command, String arg) {
		// Waits up to 180 seconds for startup, logging if it is still not done, then allows only
		// the system user. Each command runs its loop on the calling thread; "wait" blocks up to
		// arg milliseconds and serves as ping's remote liveness call.
		int waitTime = 2000;
		int waitLeft = 180000;
		while (!_initialized && waitLeft > 0) {
			try {
				java.lang.Thread.sleep(waitTime);
			} catch (Exception ex) {}
			waitLeft -= waitTime;
		}
		if (!_initialized)
			errorLog("call", "Message service not initialized within " + 180000 + " ms.");

		if (!getUser().equals(_systemUser))
			throw new NO_PERMISSION();

		if (command.equals("clock")) {
			clock();
		}
		else if (command.equals("timer")) {
			timer();
		}
		else if (command.equals("cancel")) {
			cancel();
		}
		else if (command.equals("listen")) {
			listen();
		}
		else if (command.equals("reader")) {
			reader(arg);
		}
		else if (command.equals("writer")) {
			writer(arg);
		}
		else if (command.equals("worker")) {
			worker(arg);
		}
		else if (command.equals("ping")) {
			ping(arg);
		}
		else if (command.equals("sync")) {
			sync(arg);
		}
		else if (command.equals("wait")) {
			try {
				synchronized (command) {
					command.wait(Long.parseLong(arg));
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				errorLog("wait", arg);
			}
		}
		else {
			errorLog("call", command + "(" + arg + ")");
			throw new INTERNAL(command);
		}
	}

	/**
	 * cms.debug turns all debug output on; network and session debugging can also be enabled
	 * separately. Cluster settings are refreshed as well.
	 */
	private void getDynamicParameters() {
		_debug = _props.getProperty("cms.debug", "false").equals("true");
		_debugNetwork = _debug || _props.getProperty("cms.debug.network", "false").equals("true");
		_debugSession = _debug || _props.getProperty("cms.debug.session", "false").equals("true");
		getClusterProperties();
	}// default chain


	//////////////////////
	// Internal Methods //
	//////////////////////


	//
	// Get information from component properties.
	//

	private void getStartupParameters() throws Exception {
		// Credentials and properties must be loaded before the dynamic parameters, which need them
		// for cluster lookups.
		_systemUser = Jaguar.getUserName();
		_systemPass = Jaguar.getPassword();
		getComponentProperties();

		// Get dynamic parameters

		getDynamicParameters();

		// Get static parameters

		_noTopicRolesList = _props.getProperty("no-topic.roles", "No Topic Role");
		// "no-topic.roles" is a comma list, trimmed per entry, default "No Topic Role".
		Vector list = new Vector();
		StringTokenizer st = new StringTokenizer(_noTopicRolesList, ",");
		while (st.hasMoreTokens()) {
			list.addElement(st.nextToken().trim());
		}
		_noTopicRoles = new String[list.size()];
		list.copyInto(_noTopicRoles);

		try {
			// Receive and session timeouts default to 60 seconds and are raised to at least 5;
			// each period gets its chain here so addTimeout can use the cached chain.
			_receiveTimeout = Integer.parseInt(_props.getProperty("receive.timeout", "60"));
		} catch (NumberFormatException e) {
			_receiveTimeout = 60;
		}
		if (_receiveTimeout < 5) _receiveTimeout = 5;
		_receiveTimeoutChain = getTimeoutChain(_receiveTimeout);

		try {
			_sessionTimeout = Integer.parseInt(_props.getProperty("session.timeout", "60"));
		} catch (NumberFormatException e) {
			_sessionTimeout = 60;
		}
		if (_sessionTimeout < 5) _sessionTimeout = 5;
		_sessionTimeoutChain = getTimeoutChain(_sessionTimeout);

		try {
			// Socket timeout defaults to 10 seconds; 0 disables it and 1 to 4 are raised to 5, so
			// 3 becomes 5.
			_socketTimeout = Integer.parseInt(_props.getProperty("socket.timeout", "10"));
		} catch (NumberFormatException e) {
			_socketTimeout = 10;
		}
		if (_socketTimeout < 0) _socketTimeout = 0;
		if (_socketTimeout > 0 && _socketTimeout < 5) _socketTimeout = 5;

		try {
			_listenBacklog = Integer.parseInt(_props.getProperty("listen.backlog", "0"));
		} catch (NumberFormatException e) {
			_listenBacklog = 0;
		}
		// The backlog is raised to at least 10, so the default 0 becomes 10.
		if (_listenBacklog < 10) _listenBacklog = 10;

		_mqAutoFailover = _props.getProperty("mq.auto.failover", "true").equals("true");

		// Get IIOP host/port.

		_host = getHost();
		_port = getPort();
		if (_debug) {
			debugLog("start", "iiop.host=" + _host);
			debugLog("start", "iiop.port=" + _port);
		}

		// Get the connection cache.

		_cacheName = _props.getProperty("cms.cache", "MessageServiceCache");

		// All SQL work goes through this named connection cache.
		_connCache = JCM.getCacheByName(_cacheName);

		// Initialize the tables and indexes, unless they already exist.

		_force = _props.getProperty("cms.force", "false").trim().equals("true");

		Connection c = null;
		try {
			c = getConn();
			// The setup statements run with auto-commit on; the previous setting is restored
			// afterwards.
			c.commit();
			boolean auto = c.getAutoCommit();
			c.setAutoCommit(true);

			// Each table group reads its SQL texts and then creates the table unless its exists
			// query succeeds.
			_autoLoad = getSQL("auto.load");

			// kl.* parameters

			String klCreate = getSQL("kl.create");
			String klExists = getSQL("kl.exists");
			_klIgnore = _props.getProperty("kl.ignore", "duplicate").trim().toLowerCase();
			_klInsert = getSQL("kl.insert");
			create(c, klCreate, klExists);

			// ml.* parameters

			String mlCreate = getSQL("ml.create");
			String mlExists = getSQL("ml.exists");
			_mlDelete = getSQL("ml.delete");
			_mlInsert = getSQL("ml.insert");
			_mlSelect = getSQL("ml.select");
			create(c, mlCreate, mlExists);

			// mp.* parameters

			String mpCreate = getSQL("mp.create");
			String mpExists = getSQL("mp.exists");
			_mpDelete = getSQL("mp.delete");
			_mpInsert = getSQL("mp.insert");
			_mpQueues = getSQL("mp.queues");
			_mpSelect = getSQL("mp.select");
			_mpTopics = getSQL("mp.topics");
			_mpUpdate = getSQL("mp.update");
			create(c, mpCreate, mpExists);

			// mq.* parameters

			String mqCreate = getSQL("mq.create");
			String mqExists = getSQL("mq.exists");
			_mqDelete = getSQL("mq.delete");
			_mqInsert = getSQL("mq.insert");
			_mqSelect = getSQL("mq.select");
			_mqServer = getSQL("mq.server");
			_mqUpdate = getSQL("mq.update");
			create(c, mqCreate, mqExists);

			// Register 20 byte keys.

			if (mqCreate.indexOf("(16)") == -1) {
				// Keys become 20 bytes when the mq.create SQL does not declare "(16)".
				_key20 = true;
			}

			// mr.* parameters

			String mrCreate = getSQL("mr.create");
			String mrExists = getSQL("mr.exists");
			_mrDelete = getSQL("mr.delete");
			_mrInsert = getSQL("mr.insert");
			_mrSelect = getSQL("mr.select");
			create(c, mrCreate, mrExists);

			// ms.* parameters

			String msCreate = getSQL("ms.create");
			String msExists = getSQL("ms.exists");
			_msDelete = getSQL("ms.delete");
			_msInsert = getSQL("ms.insert");
			_msSelect = getSQL("ms.select");
			create(c, msCreate, msExists);

			c.setAutoCommit(auto);
		}
		finally {
			release(c);
		}
	}


	/**
	 * "$name" reads the host from that listener's properties file, so the default "$iiop" uses the
	 * iiop listener's host, falling back to localhost.
	 */
	private String getHost() throws Exception {
		String host = _props.getProperty("iiop.host", "$iiop");
		if (host.startsWith("$")) {
			host = getListenerProperties(host.substring(1)).getProperty("com.sybase.jaguar.listener.host", "localhost");
		}
		return host;
	}


	/**
	 * "$iiop+5" takes the iiop listener's port and adds 5: a listener on 9000 gives 9005, and the
	 * listener default 9005 gives 9010.
	 */
	private int getPort() throws Exception {
		String port = _props.getProperty("iiop.port", "$iiop+5");
		int offset = 0;
		if (port.startsWith("$")) {
			port = port.substring(1);
			int plus = port.indexOf('+');
			if (plus != -1) {
				offset = Integer.parseInt(port.substring(plus + 1));
				port = port.substring(0, plus);
			}
			port = getListenerProperties(port).getProperty("com.sybase.jaguar.listener.port", "9005");
		}
		return Integer.parseInt(port) + offset;
	}


	//
	// Get SQL parameter after checking for null and blank values.
	//

	private String getSQL(String param) {
		// Blank values fail startup, except kl.* parameters, which are optional and come back as
		// null.
		String sql = _props.getProperty(param, "").trim();
		if (sql.equals("")) {
			if (param.startsWith("kl.")) return null; // kl parameters are optional
			errorLog("start", "missing value for property " + param);
			throw new INITIALIZE("getSQL");
		}

		// Any varchar column means the message columns are taken
		// not to be in UTF-8.

		if (sql.indexOf("varchar") != -1) _utf8 = false;

		// Any SQL text containing "varchar" also turns UTF-8 byte storage off for the whole
		// service.
		return sql;
	}


	//
	// Create a table or index.
	//

	private void create(Connection c, String create, String exists) {
		// "false" as the create text or "true" as the exists text skips the check; otherwise a
		// failing exists query triggers the create statement.
		if (create == null) return;
		if (exists == null) return;
		if (create.equals("false")) return;
		if (exists.equals("true")) return;
		try {
			PreparedStatement p = c.prepareStatement(exists);
			c.commit();
			p.executeQuery().close();
			p.close();
		}
		catch (SQLException e) {
			try {
				if (_debug) debugLog("create", "SQL: " + create);
				PreparedStatement p = c.prepareStatement(create);
				p.executeUpdate();
				p.close();
			} catch (SQLException e2) {
				throw new PERSIST_STORE(e2.toString());
			}
		}
	}


	//
	// Get/set component properties.
	//

	private void getComponentProperties() {
		synchronized (_component) {
			_props = getPropertiesFromFile(_jaguar + "/Repository/Component/" + _component + ".props");
		}
	}

	/**
	 * Rewrites the component properties file sorted into four groups: com.sybase.jaguar.* keys,
	 * other keys, keys starting "auto." or with a dot as third character such as "mq.create", and
	 * bracketed pool keys. A failure becomes INTERNAL.
	 */
	private void setComponentProperties() {
		try {
			synchronized (_component) {
				FileWriter writer = new FileWriter(_jaguar + "/Repository/Component/" + _component + ".props");
				Vector vjag = new Vector();  // com.sybase.jaguar.*
				Vector vov = new Vector();   // other properties
				Vector vdyn = new Vector();  // auto.* and xx.*
				Vector vcon = new Vector();  // [Configuration template]
				Enumeration e = _props.keys();
				while (e.hasMoreElements()) {
					String k = (String)e.nextElement();
					String v = (String)_props.get(k);
					String s = k + "=" + v + "\n"; 
					if (s.startsWith("com.sybase.jaguar")) {
						vjag.addElement(s);
					} else
					if (s.startsWith("auto.") || s.charAt(2) == '.') {
						vdyn.addElement(s);
					} else
					if (s.startsWith("[")) {
						vcon.addElement(s);
					} else {
						vov.addElement(s);
					}
				}
				String[] sjag = new String[vjag.size()];
				String[] sov = new String[vov.size()];
				String[] sdyn = new String[vdyn.size()];
				String[] scon = new String[vcon.size()];
				vjag.copyInto(sjag);
				vov.copyInto(sov);
				vdyn.copyInto(sdyn);
				vcon.copyInto(scon);
				ShellSort.sort(sjag);
				ShellSort.sort(sov);
				ShellSort.sort(sdyn);
				ShellSort.sort(scon);
				writer.write("#Jaguar CTS Message Service Properties\n");
				writer.write("#" + new Date() + "\n");
				for (int i = 0; i < sjag.length; i++) {
					writer.write(sjag[i]);
				}
				for (int i = 0; i < sov.length; i++) {
					writer.write(sov[i]);
				}
				for (int i = 0; i < sdyn.length; i++) {
					writer.write(sdyn[i]);
				}
				for (int i = 0; i < scon.length; i++) {
					writer.write(scon[i]);
				}
				writer.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new INTERNAL(e.toString());
		}
	}


	//
	// Get this server's properties.
	//

	private void getServerProperties() {
		// Reads the cluster name and the HTTP force-close setting from this server's repository
		// entry; an empty cluster name means no cluster.
		com.sybase.jaguar.system.Property[] props;
		try {
			props = _jr.lookup("Server", _server);
			String c = "";
			for (int i = 0; i < props.length; i++) {
				if (props[i].name.equals("com.sybase.jaguar.server.cluster")) {
					c = props[i].value;
				} else
				if (props[i].name.equals("com.sybase.jaguar.server.http.force.close") 
					&& props[i].value.trim().equals("true")) {
					_httpForceClose = true;
				}
			}
			synchronized (_component) {
				if (c.equals("")) {
					_cluster = null;
				} else {
					_cluster = c;
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new INTERNAL(e.toString());
		}
	}

	//
	// Get this server's cluster's properties.
	//

	private void getClusterProperties() {
		// Refreshes peer, name-server and mirror lists from the cluster entry, reparsing each only
		// when its text changed. The server the ORB reports as local becomes _local and
		// _localHostPort and is left out of the peer list. Mirror groups are "|"-separated comma
		// lists, and the group that contains this server supplies _mirrors.
		try {
			getServerProperties();
			if (_cluster == null) return;
			com.sybase.jaguar.system.Property[] props = _jr.lookup("Cluster", _cluster);
			String ps, ns, mg;
			ps = ns = mg = "";
			for (int i = 0; i < props.length; i++) {
				if (props[i].name.equals("com.sybase.jaguar.cluster.servers")) {
					ps = props[i].value;
				} else
				if (props[i].name.equals("com.sybase.jaguar.cluster.nameservers")) {
					ns = props[i].value;
				} else
				if (props[i].name.equals("com.sybase.jaguar.cluster.mirrorgroups")) {
					mg = props[i].value;
				} else
				if (props[i].name.equals("com.sybase.jaguar.cluster.primary")) {
					_primary = props[i].value;
				} else
				if (props[i].name.equals("com.sybase.jaguar.cluster.startup")) {
					_startup = props[i].value;
				}
			}
			synchronized (_component) {
				if (!ps.equals(_peerServersList)) {
					_peerServersList = ps;
					Vector resolvd = new Vector();
					StringTokenizer st = new StringTokenizer(ps, ",");
					while (st.hasMoreTokens()) {
						String p = st.nextToken().trim();
						if (com.sybase.CORBA.ORB.isLocal(ManagerHelper.narrow(_orb.string_to_object(p)))) {
							_local = p;
							_localHostPort = getHostPort(_local);
						} else {
							resolvd.addElement(p);
						}
					}
					_peerServers = new String[resolvd.size()];
					resolvd.copyInto(_peerServers);
				}
				if (!ns.equals(_nameServersList)) {
					_nameServersList = ns;
					Vector resolvd = new Vector();
					StringTokenizer st = new StringTokenizer(ns, ",");
					while (st.hasMoreTokens()) {
						resolvd.addElement(st.nextToken().trim());
					}
					_nameServers = new String[resolvd.size()];
					resolvd.copyInto(_nameServers);
				}
				if (!mg.equals(_mirrorGroups)) {
					_mirrorGroups = mg;
					StringTokenizer st = new StringTokenizer(mg, "|");
					while (st.hasMoreTokens()) {
						String m = st.nextToken().trim();
						Vector resolvd = new Vector();
						boolean found = false;
						StringTokenizer st2 = new StringTokenizer(m, ",");
						while (st2.hasMoreTokens()) {
							String p = st2.nextToken().trim();
							if (com.sybase.CORBA.ORB.isLocal(ManagerHelper.narrow(_orb.string_to_object(p)))) {
								found = true;
							} else {
								resolvd.addElement(p);
							}
						}
						if (found) {
							_mirrors = new String[resolvd.size()];
							resolvd.copyInto(_mirrors);
						}
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new INTERNAL(e.toString());
		}
	}


	//
	// Get Listener properties.
	//

	private Properties getListenerProperties(String listener) {
		// Reads "<server>_<listener>.props" under the repository's Listener directory.
		return getPropertiesFromFile(_jaguar + "/Repository/Listener/" + _server + "_" + listener + ".props");
	}


	//
	// Get Properties from a file.
	//

	private Properties getPropertiesFromFile(String file) {
		// A missing or unreadable file is printed and yields an empty Properties object.
		Properties props = new Properties();
		try {
			InputStream stream = new FileInputStream(file);
			props.load(stream);
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return props;
	}
}
