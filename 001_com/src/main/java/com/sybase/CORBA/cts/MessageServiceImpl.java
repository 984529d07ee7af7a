package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageListener;
import CtsComponents.Property;
import CtsComponents.PropertyValue;
import com.sybase.CORBA.expr.Expression;
import com.sybase.jaguar.system.Repository;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.PERSIST_STORE;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;

/**
 * persistent message service API
 */
public class MessageServiceImpl
{
    static private Hashtable _calField;
    static private Hashtable _calValue;

    /**
     * Queued message.
     */
    class QueuedMessage extends Timeout implements Cloneable {
        MessageQueue owner;
        Message message;
        int lock;
        int priority;
        int timeout;
        int cycles;
        QueuedMessage next;

        QueuedMessage(Message message, MessageEnv env) {
            init(message, env);
        }

        void init(Message message, MessageEnv env)
        {
            this.message = message;
            this.priority = env.priority;
            this.timeout = env.timeout;
            // A negative timeout, or any option bit in this mask, means the message never expires,
            // because addMessageTimeout skips timeouts below 1.
            if (this.timeout < 0 ||
                (message.options & 0x000b0014)!= 0)
                this.timeout = 0;
        }

        QueuedMessage copy()
        {
            try {
                return (QueuedMessage)clone();
            }
            catch (Exception ex) {
                throw new BAD_OPERATION (ex.toString());
            }
        }

        void addMessageTimeout()
        {
            if (timeout < 1)
                return;

            // Convert 0-n to 2^i

            int minutes = 1;
            // Rounds the timeout up to a power of two, so messages share a few chains keyed by
            // minutes: 1 stays 1, 5 becomes 8, 9 becomes 16.
            while (minutes < timeout)
                minutes *= 2;

            addTimeout (1, minutes);
        }

        public void timeout (int when)
        {
            synchronized (owner) {
                // Only a message that was still queued is logged and counted on the owner.
                // messageTimeout below runs either way, outside the queue lock.
                if (owner.remove (message.key) != null) {
                    if (_debug)
		        debugLog ("timeout", show (message));

                    owner.add (0, 1);
                }
            }
            messageTimeout ();
        }

        public void messageTimeout ()
        {
            try {
                synchronized (_countDiscardedMessagesLock) {
                    // Every expiry counts as discarded, even when nothing is deleted from the
                    // store below.
                    ++_countDiscardedMessages;
                }

                // Only messages with option bit 1 have a stored copy to delete.
                if ((message.options & 1) == 0)
                    return;

                // For the timer queue the target message is rebuilt from its binary "#bytes#"
                // property. If that property appears more than once, the last one wins.
                if (owner.name.equals ("<timer>")) {
                    Message dest = null;
                    byte[] data = null;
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
                // A rolled-back transaction is dropped silently. Other failures are logged and the
                // expiry is not retried.
                if (!(ex instanceof TRANSACTION_ROLLEDBACK)) {
                    ex.printStackTrace ();
                    errorLog ("messageTimeout", ex.toString ());
                }
            }

        }

        void recycle()
        {
            // A node is not pooled while locked, after 10000 recycles, or while why is 1, since
            // unlink resets why to 0 and so 1 means it still sits in a timeout chain.
            if (lock != 0 || ++cycles > 10000 || why == 1) {
                return;
            }
            // Dropping the references lets a pooled node keep neither its queue nor its message
            // alive.
            owner = null;
            message = null;

            synchronized (_messageLock) {
                next = _freeQueuedMessages;
                _freeQueuedMessages = this;
            }
        }
    }

    /**
     * A many-readers or single-writer lock. An interrupted wait is printed and retried, so a
     * caller never returns without holding the lock.
     */
    class Lock
    {
        private int _readers;
        private int _writers;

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

        synchronized void releaseSharedLock ()
        {
            while (true) {
                try {
                    // Each call must pair with one acquireSharedLock, because the count is not
                    // checked.
                    --_readers;
                    notifyAll ();
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        }

        synchronized void releaseUpdateLock ()
        {
            while (true) {
                try {
                    // The writer count is only ever 0 or 1, since acquireUpdateLock waits for it
                    // to be 0.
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
        void timeout(int when) {
        }

        void addTimeout (int why, int minutes)
        {
            TimeoutChain chain = null;
            // The receive and session chains are checked first so that common timeouts skip the
            // chain lookup.
            if (minutes == _sessionTimeout)
                chain = _sessionTimeoutChain;
            else if (minutes == _receiveTimeout)
                chain = _receiveTimeoutChain;

            if (chain == null)
                chain = getTimeoutChain (minutes);

            chain.add (this, why);
        }

        TimeoutChain tc;
        Timeout nextLRU;
        Timeout nextMRU;
        int then;
        int why;
    }

    /**
     * chain of timeouts
     */
    class TimeoutChain
    {
        /**
         * Leaving the old chain goes through that chain's own lock, before this chain's lock is
         * taken. Re-adding a node to the same chain moves it to the newest end and restarts its
         * clock.
         */
        void add (Timeout node, int why)
        {
            if (node.tc != null)
                node.tc.unlink (node);

            synchronized (this) {
                node.tc = this;
                node.nextMRU = null;
                // The list runs from lru, the oldest node, to mru, the newest. nextLRU points
                // toward older nodes and nextMRU toward newer ones.
                if ((node.nextLRU = this.mru) == null)
                    this.lru = node;
                else
                    this.mru.nextMRU = node;

                this.mru = node;
                node.then = time ();

                node.why = why;
            }
        }

        /**
         * Returns 0 when the node is not on this chain. Otherwise returns the why it was added
         * with and clears all of its links.
         */
        synchronized int unlink (Timeout node)
        {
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

        int timeout;
        Timeout lru;
        Timeout mru;
        TimeoutChain next;
    }

    /**
     * Cached selector for speed
     */
    class CachedSelector extends Timeout
    {
        // nb: Cloned as Selector

        String text;
        Expression expr;
        String topic;
        boolean other;

        public void timeout(int when) {
            // A selector used fewer than 10 times in its period is evicted. It is removed only if
            // the cache still maps its text to this object, so a newer entry for the same text
            // stays.
            if (hits < 10) {
                synchronized (_selectorCache) {
                    if (_selectorCache.get (text) == this)
                        _selectorCache.remove (text);
                }
            }
            else {
                hits = 0;
                // A busy selector stays cached: its hits are reset and it is re-armed for 3600
                // minutes.
                addTimeout (1, 3600);
            }
        }

        /**
         * Each call returns a new Selector sharing the same parsed expression. The parent is left
         * unset for addSelector to fill in.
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

        int hits;
    }

    /**
     * Message environment
     */
    static class MessageEnv
    extends Hashtable
    {
        private MessageServiceImpl service;
        private Message _msg;

        int priority;
        int timeout;

        MessageEnv (MessageServiceImpl svc, Message msg)
        {
            // The capacity is at least 1. A load factor of 0.5 keeps lookups short for these small
            // maps.
            super (msg.props.length == 0 ? 1 : msg.props.length, 0.5f);
            service = svc;

            _msg = msg;

            for (int i = 0; i < msg.props.length; ++i) {
                Property p = msg.props [i];
                // Names are stored in lower case. An empty name becomes "#" plus its 1-based
                // position, so the third unnamed property is "#3". A duplicate name overwrites the
                // earlier value.
                String k = p.name.toLowerCase ();
                if (k.length () == 0)
                    k = "#" + (i + 1);

                PropertyValue a = p.value;
                // Discriminators 4 and 5 both store a Short, and 6 and 7 both store an Integer.
                // Unknown discriminators are skipped.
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

            // get falls back to 0 when no "priority" property exists. A non-Integer value is
            // parsed from its text, so a Short parses and "2.5" gives 0.
            Object o = get ("priority");
            if (o instanceof java.lang.Integer)
                priority = ((Integer)o).intValue ();
            else {
                try {
                    priority = Integer.parseInt (o.toString ());
                }
                catch (NumberFormatException ex) { priority = 0; }
            }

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
                    if (t != null && t instanceof Number) {
                        Calendar cal = Calendar.getInstance ();
                        cal.setTime (new Date (((Number)t).longValue ()));
                        value = new Integer (cal.get (f.intValue ()));
                    }
                }
            }

            // Check calendar values

            if (value == null) {
                value = _calValue.get (key);
            }

            // Check name construct overrides

            if (value == null) {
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
        MessageQueue(String name)
        {
            this.name = name;
            this.queueOpened = time ();
        }

        public String toString ()
        {
            return "queue " + name;
        }

        // Load from persistent store

        void load()
        {
            // Temporary queues have nothing in the persistent store.
            if (temp ())
                return;

            if (_debug)
                debugLog ("load", name);

            Connection conn = null;
            try {
                conn = getConn ();
                PreparedStatement stmt = conn.prepareStatement (_mpSelect);
                stmt.setInt (1, 1);
                setString (stmt, 2, name);
                ResultSet rset = stmt.executeQuery ();
                while (rset.next()) {
                    String flags = getString (rset, 1);

                    // A maximum or timeout that is missing, negative or unparsable becomes 0. If
                    // several property rows exist, the last row wins.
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
                    if (flags.indexOf ("store=false") != -1)
                        this.flags |= 4;

                    // Get QoP

                    qop = getProperty ("qop", flags);
                    // An empty QoP and "none" are both stored as null.
                    if (qop.equals ("") || qop.equals ("none"))
                        qop = null;
                }

                stmt = conn.prepareStatement (_mlSelect);
                setString (stmt, 1, name);
                rset = stmt.executeQuery ();
                while (rset.next()) {
                    String text = com.sybase.CORBA.utf.BinaryToString.convert (getBytes (rset, 2));
                    addListener (new Listener (text));
                }
                rset.close ();
                stmt.close ();

                stmt = conn.prepareStatement (_msSelect);
                setString (stmt, 1, name);
                rset = stmt.executeQuery ();
                while (rset.next()) {
                    String text = com.sybase.CORBA.utf.BinaryToString.convert (getBytes (rset, 2));
                    Selector selector = getCS (text);
                    if (_debug)
                        debugLog ("load", "queue " + name + " (selector " + selector.text + ")");

                    // Selectors join topic indexes that publishers read, so they are added under
                    // the exclusive publish lock.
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

                stmt = conn.prepareStatement (_mqSelect);
                setString (stmt, 1, name);
                rset = stmt.executeQuery ();
                // Listeners are loaded before messages on purpose: the check below keeps a message
                // from another sender only when option bit 2 is clear and this queue has no
                // listeners.
                while (rset.next()) {
                    String sender = getString (rset, 1);
                    int lx = rset.getInt (2);
                    byte[] bx = getBytes (rset, 3);
                    bx = fixLength (bx, lx);
                    Message message = getMessage (bx);
                    // A stored message is queued only if this host sent it, or if it lacks option
                    // bit 2 and nobody listens on the queue.
                    if (sender.equals (_localHostPort) ||
                        ((message.options & 2) == 0 &&
                            (this.listeners == null || this.listeners.size () == 0))) {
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
            if (this.listeners == null)
                this.listeners = new Vector ();

            int n = this.listeners.size ();
            int i;
            Listener l;
            for (i = 0; i < n; ++i) {
                l = (Listener)this.listeners.elementAt (i);
                // Duplicates are judged by the base url only, so a second listener with a
                // different redirect is rejected.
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
            // The parent is set even when the selector is rejected as a duplicate by text.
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

        boolean removeSelector (Selector s)
        {
            int n = this.selectors == null ? 0 : this.selectors.size ();

            int i;
            Selector ss;
            for (i = 0; i < n; ++i) {
                ss = (Selector)this.selectors.elementAt (i);
                // Matches by identity, not by text.
                if (ss == s)
                    break;
            }

            if (i == n)
                return false;

            this.selectors.removeElementAt (i);
            // An empty selector list reverts to null. The counts above treat null as 0 and
            // addSelector recreates it.
            if (this.selectors.size () == 0)
                this.selectors = null;

            getMT (s.topic).removeSelector (s);

            return true;
        }

        int ready()
        {
            return _ready;
        }

        String name;
        MessageClient client;
        ThreadPool pool;
        int flags;
        byte[] accessKey;
        int maximum;
        int timeout;
        String qop;
        Vector listeners;
        Vector selectors;

        private int _ready;
        private int _available;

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
    }

    /**
     * Listener
     */
    class Listener
    {
        String url;
        MessageListener object;
        String redirect;
        int txType;

        Listener(String url)
        {
            // "a/b[c]" gives the url "a/b" and the redirect "[c]". Without a closing "]", the url
            // is still cut at '[' but the redirect becomes "<system>".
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

        void setTxType()
        {
            String txTypeVal = null;
            try {
                // IOR urls skip the repository lookup and so get txType 0.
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
                    // A method-level tx_type takes precedence. The component-level value is read
                    // only when the method has none.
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
            // Only "requires", ignoring surrounding spaces, gives 8. A missing value or a failed
            // lookup gives 0.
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

    private boolean _debug;

    private Repository _jr;
    private MessageServiceSystem _cms;

    private String _mlSelect;
    private String _msSelect;
    private String _mpSelect;
    private String _mqSelect;

    // ThreadPool

    class ThreadPool
    {
        ThreadPool(String name)
        {
            readerQueue = new MessageClientQueue (name);
            writerQueue = new MessageClientQueue (name);
        }

        MessageClientQueue readerQueue;
        int readers;
        int activeReaders;

        MessageClientQueue writerQueue;
        int writers;
        int activeWriters;

        int workers;
        int activeWorkers;
    }

    Object _messageLock = new Object ();

    private long _countDiscardedMessages;
    private Object _countDiscardedMessagesLock
        = new Object ();

    private int _receiveTimeout;
    private int _sessionTimeout;

    private Hashtable _selectorCache = new Hashtable ();
    private Lock _publishLock = new Lock ();

    private TimeoutChain _receiveTimeoutChain;
    private TimeoutChain _sessionTimeoutChain;

    QueuedMessage _freeQueuedMessages;
}
