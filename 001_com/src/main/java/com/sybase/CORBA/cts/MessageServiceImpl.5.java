package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import CtsComponents.Property;
import CtsComponents.PropertyValue;
import com.sybase.CORBA.expr.Expression;
import com.sybase.CORBA.expr.Parser;
import com.sybase.jaguar.server.Jaguar;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;

public class MessageServiceImpl {

    private String _systemUser;
    private String _component = "?";
    private Properties _props;
    private boolean _debug;
    private MessageServiceSystem _cms;
    private long _countDeliveredMessages;
    private Object _countDeliveredMessagesLock = new Object();
    private Hashtable _queues = new Hashtable();

    /**
     * private method to expand option flags.
     */
    private String show(int options) {
        // Each set flag adds ", NAME", so a non-empty result starts with a separator, and the
        // result is empty when no listed flag is set. 0x5 gives ", PERSISTENT,
        // REQUIRES_ACKNOWLEDGE".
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

    private void writeLog(String s) {
        try {
            // Logging failures are swallowed, so a log call never fails its caller.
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

    private boolean equal(int length,
            byte[] a, int a_off,
            byte[] b, int b_off) 
    {
        // A range that runs past either array compares unequal rather than throwing.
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
     * Compares a.length bytes, so b only needs to start with a.
     */
    private boolean equal(byte[] a, byte[] b) {
        return equal(a.length, a, 0, b, 0);
    }

    /**
     * Cache Controller tasks
     */

    int time() { return (int) (System.currentTimeMillis() / 1000); }

    /**
     * An entry on one TimeoutChain. Subclasses override timeout(why) to act on expiry.
     */
    class Timeout {

        TimeoutChain tc;   // which chain is this on now
        Timeout nextLRU;   // link in the LRU queue
        Timeout nextMRU;   // link in the MRU queue
        int then;          // when it went on the LRU queue
        int why;           // why it went on the LRU queue

        // the default timeout method does nothing

        void timeout(int why) { }

        void addTimeout(int why, int sec) {
            TimeoutChain tc = null;
            // The session and receive chains are reused when the duration matches, with session
            // checked first. Any other duration gets, or creates, its own chain.
            if (sec == _sessionTimeout) {
                tc = _sessionTimeoutChain;
            } else if (sec == _receiveTimeout) {
                tc = _receiveTimeoutChain;
            }
            if (tc == null) {
                tc = getTimeoutChain(sec);
            }
            tc.add(this, why);
        }
    }

    class Selector {
        MessageQueue parent;
        String text;
        Expression expr;
        String topic;
        boolean other;
    }

    class CachedSelector extends Timeout {
        String text;        // parsed selector source
        Expression expr;    // parsed selector
        String topic;       // selector's single topic pattern
        boolean other;      // selector returns true for other values
        int hits;           // how many times it's been looked up

        /**
         * An entry looked up fewer than 10 times in its hour is evicted, but only while the cache
         * still maps its text to this object. A busier entry starts a fresh count and stays
         * another hour.
         */
        public void timeout(int why) {
            if (hits < 10) {
                synchronized (_selectorCache) {
                    if (_selectorCache.get(text) == this) {
                        _selectorCache.remove(text);
                    }
                }
            } else {
                hits = 0;
                addTimeout(1, 60 * 60);
            }
        }

        /**
         * Each caller gets its own Selector copy, so setting parent never touches the shared cache
         * entry.
         */
        Selector getSelector() {
            Selector s = new Selector();
            s.text = text;
            s.expr = expr;
            s.topic = topic;
            s.other = other;
            return s;
        }
    }

    private Hashtable _timeout = new Hashtable();
    private TimeoutChain _firstTimeoutChain;
    private TimeoutChain _receiveTimeoutChain;
    private TimeoutChain _sessionTimeoutChain;

    QueuedMessage _freeQueuedMessages;

    /**
     * There is one chain per distinct number of seconds. It is created on first use and pushed
     * onto the front of the list the timer walks.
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

    void clock() {
        if (_debug) debugLog("clock", "(running)");
        try {
            int old = time();
            while (true) {
                int s = time();
                // If the clock goes backwards, restart one hour back, so the next loop publishes
                // the 3600 ticks up to now rather than none.
                if (s < old) {
                    errorLog("clock", "Warning! Somebody reset the clock!");
                    old = s - 3600;
                }
                // Publish every whole second since the last pass, so a late wakeup still emits the
                // skipped ticks. With old 100 and s 103 this gives ticks 101, 102 and 103.
                for (int t = old + 1; t <= s; ++t) {
                    Date date = new Date((long) t * 1000);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
		    int hh = cal.get(Calendar.HOUR_OF_DAY);
		    int mm = cal.get(Calendar.MINUTE);
		    int ss = cal.get(Calendar.SECOND);
		    time("<second:" + time2(ss) + ">", (long) t * 1000);
		    // Minute topics fire once a minute, on second zero. At 14:05:00 they are "<minute:05>"
		    // and "<14:05>".
		    if (ss == 0) {
			time("<minute:" + time2(mm) + ">", (long) t * 1000);
			time("<" + time2(hh) + ":" + time2(mm) + ">", (long) t * 1000);
		    }
                }
                old = s;
                // Sleep to the next second boundary. At 12.300 s past the epoch this sleeps 700
                // ms.
                java.lang.Thread.sleep(1000 - (int) (System.currentTimeMillis() % 1000));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            errorLog("clock", "thread exited");
        }
    }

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
                        // Each chain holds entries of one duration in LRU order, so once the head
                        // has not yet expired (then + timeout > now), nothing behind it has
                        // either, and the scan moves on to the next chain.
                        if (t == null || (t.then + tc.timeout) > now) {
                            break;
                        }
                        // unlink returns the reason the entry was queued with, and zero means no
                        // callback is due. The callback runs outside the chain lock, so it may
                        // re-arm itself on any chain.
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
        // No entry for the topic means no listeners, so no message is built for this tick.
        synchronized (_topics) {
            if (_topics.get(topicName) == null) {
                return;
            }
        }

        Message msg = new Message();
        msg.key = getMessageKey();

        msg.props = new Property[2];
        msg.props[0] = new Property("@t", new PropertyValue());
        // "@t" carries the tick time in milliseconds since the epoch, as a double.
        msg.props[0].value.doubleValue((double) date);

        Timestamp now = new Timestamp(date);
        msg.props[1] = new Property("ts", new PropertyValue());
        // Timestamp text reads "yyyy-mm-dd hh:mm:ss.f...", and the first 19 characters drop the
        // fraction.
        msg.props[1].value.stringValue(now.toString().substring(0, 19));

        msg.replyTo = "";
        msg.text = "";
        publish(topicName, msg, 0);
    }

    /**
     * Pads to two digits, so 7 gives "07" and 42 gives "42".
     */
    private String time2(int n) {
        if (n < 10) {
            return new StringBuffer("0").append(n).toString();
        } else {
            return new Integer(n).toString();
        }
    }

    private void acknowledge(String name, MessageKey id) {
        // Fetching the queue first makes sure it is loaded before unlocking. Errors are logged,
        // never thrown.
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
        Message msg = new Message();
        msg.key = getMessageKey();

        msg.props = new Property[2];
        msg.replyTo = "";
        msg.text = "";

        // The two properties are positional and unnamed. cancel() reads the queue name from index
        // 0 and the key bytes from index 1, so the order must match.
        msg.props[0] = new Property("", new PropertyValue());
        msg.props[0].value.stringValue(name);

        msg.props[1] = new Property("", new PropertyValue());
        msg.props[1].value.binaryValue(id.value);
        
        send("<cancel>", msg, 10);
    }

    class ThreadPool {
        int readers;
        int writers;
        int workers;

        int activeReaders;
        int activeWriters;
        int activeWorkers;

        MessageClientQueue readerQueue;
        MessageClientQueue writerQueue;

        /**
         * Both the reader and writer queues take the pool's name.
         */
        ThreadPool(String name) {
            readerQueue = new MessageClientQueue(name);
            writerQueue = new MessageClientQueue(name);
        }
    }

    Object _messageLock = new Object();
    private Hashtable _selectorCache = new Hashtable();
    private Hashtable _topics = new Hashtable();
    private Hashtable _threadPools = new Hashtable();

    QueuedMessage newQueuedMessage(Message message, MessageEnv env) {
        QueuedMessage qm;
        synchronized (_messageLock) {
            // Pop a recycled node under the lock. init runs outside it because the node is no
            // longer reachable from the free list.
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

    Selector getCS(String selector) {
        CachedSelector cs;
        synchronized (_selectorCache) {
            cs = (CachedSelector) _selectorCache.get(selector);
            // A parse failure reaches the caller as BAD_PARAM carrying the selector text, and
            // nothing is cached for it.
            if (cs == null) {
                cs = new CachedSelector();
                cs.text = selector;
                try {
                    cs.expr = Parser.parse(_debug, selector, 2);
                } catch (Throwable t) {
                    t.printStackTrace();
                    throw new BAD_PARAM(selector);
                }
                cs.topic = cs.expr.oneTopic();
                cs.other = cs.expr.anyOther();
                // A new entry lives an hour before its hit count is reviewed, and the first lookup
                // counts as a hit.
                cs.addTimeout(1, 60 * 60);
                _selectorCache.put(selector, cs);
            }
            ++cs.hits;
        }
        return cs.getSelector();
    }

    /**
     * These map lower-case calendar field, day and month names to Calendar constants. Month values
     * follow Calendar, so january is 0.
     */
    private static Hashtable _calField;
    private static Hashtable _calValue;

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

    MessageQueue getMQ(String name) {
        MessageQueue mq;
        boolean newmq = false;
        synchronized (_queues) {
            mq = (MessageQueue) _queues.get(name);
            if (mq == null) {
                newmq = true;
                mq = new MessageQueue(name);
                mq.pool = getSystemThreadPool();
                // Names starting with "<" or "[" are permanent queues, with no session timeout and
                // flag 2 set. close refuses any queue whose timeout is 0.
                if (name.startsWith("<") || name.startsWith("[")) {
                    mq.timeout = 0;
                    mq.flags |= 2;
                } else {
                    mq.timeout = _sessionTimeout;
                }
                _queues.put(name, mq);
            }
        }
        // Loading holds only this queue's lock, not the _queues lock, so lookups of other queues
        // are not held up by it.
        if (newmq) {
            synchronized (mq) {
                mq.load();
            }
        }
        // Every lookup restarts the session timeout, which keeps a queue in use resident.
        synchronized (mq) {
            mq.addSessionTimeout();
        }
        return mq;
    }

    /**
     * Unlike getMQ, this never creates or loads a queue. Null means the queue is not in memory
     * here.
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

    void checkActiveTempMQ(String name, boolean sync) {
        // Temporary queues, whose names contain ":MQ~", can be reached without sync only when
        // already active in this server.
        if (!sync && tempQueue(name) && getActiveMQ(name) == null) {
            throw new OBJECT_NOT_EXIST(new StringBuffer(name).append(" is not active in this server").toString());
        }
    }
    
    private boolean tempQueue(String name) {
        if (name.indexOf(":MQ~") == -1) {
            return false;
        } else {
            return true;
        }
    }

    private int _receiveTimeout;
    private int _sessionTimeout;

    private int _threadIndex;

    private static int _lastID = 0;
    private static Object _lockID = new Object();

    /**
     * Finds "name=" anywhere in the string, so "readers=4,workers=2" gives "4" for readers. A
     * missing name gives "".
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

    private MessageTopic getMT(String name) {
        // A null topic name is filed under "<#any#>", and a topic is created on its first lookup.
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

    private ThreadPool getThreadPool(String name, boolean create) {
        ThreadPool tp;
        synchronized (_threadPools) {
            tp = (ThreadPool) _threadPools.get(name);
            // With create false, a missing pool gives null.
            if (tp == null && create) {
                tp = new ThreadPool(name);
                // The system pool has fixed sizes. Any other pool reads its "[name]" property,
                // such as "[pool]" set to "readers=4,workers=2".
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
                    // Absent, unparseable or negative counts all end up as 0.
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
                // Reads the request fields by index, as laid out by cancel(String, MessageKey).
                String name = qm.message.props[0].value.stringValue();
                MessageKey id = new MessageKey(qm.message.props[1].value.binaryValue());
                if (_debug) {
                    debugLog("cancel", new StringBuffer(name).append(show(id)).toString());
                }

                // Only a queue already in memory is touched, and a request for an inactive queue
                // is dropped.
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

    public void check(String name, byte[] accessKey) {
        MessageQueue mq;
        mq = getMQ(name);
        synchronized (mq) {
            // A queue whose access key is cleared, or held under a different key, rejects the
            // caller.
            if (mq.accessKey == null || !equal(accessKey, mq.accessKey)) {
                throw new OBJECT_NOT_EXIST("queue was closed, or owner has changed");
            }
        }
    }

    public void close(String name) {
        if (!getUser().equals(_systemUser)) {
            throw new NO_PERMISSION();
        }
        MessageQueue mq = getMQ(name);
        synchronized (mq) {
	    // Permanent queues (timeout 0) cannot be closed.
	    if (mq.timeout == 0) {
                throw new NO_PERMISSION("cannot close permanent queue");
            }
	    // Flag 1 marks the queue closed. A receive woken from its wait throws OBJECT_NOT_EXIST
	    // when it sees this flag.
	    mq.flags |= 1;
	    // A zero-second timeout expires on the timer's next pass. A pending reason 2 is cancelled
	    // first and re-queued at zero; otherwise reason 4 is queued.
	    if (mq.why == 2) {
		mq.cancelReceiveTimeout();
		mq.addTimeout(2, 0);
            } else {
		mq.addTimeout(4, 0);
	    }
        }
    }

    public Message[] receive(String name, int max, int timeout, int options) {
        if (!getUser().equals(_systemUser)) {
            throw new NO_PERMISSION();
        }
        // A negative timeout means the configured receive timeout, and zero means return at once.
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
			// The session timeout is held off during the wait, so the queue is not expired while a
			// receiver is blocked on it.
			mqe.disableSessionTimeout();
                        // The timeout is in seconds, and wait takes milliseconds.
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
                // The message reference is already in result, so the queue node can go back for
                // reuse.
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
            mqe.lastReply = time();
            return result;
        }
    }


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
        // Null means the message could not be locked, which the caller sees as a rolled-back
        // transaction.
        if (qme == null) {
            throw new TRANSACTION_ROLLEDBACK();
        }
        // A locked persistent message is deleted from the store at once, and any failure there
        // also rolls back.
        if ((qme.message.options & 1) != 0) {
            try {
                delete(name, key);
            } catch (Throwable t) {
                t.printStackTrace();
                throw new TRANSACTION_ROLLEDBACK();
            }
        }
    }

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
            // A missing message, one at lock state 2 or higher, or a non-persistent one is just
            // removed from the queue. A persistent one is deleted from the store first.
            if (qme == null || qme.lock >= 2 || (qme.message.options & 1) == 0) {
                mqe.remove(key);
            } else {
                if (_debug) debugLog("acknowledge", new StringBuffer(name).append(show(key)).toString());
                // When the store delete returns false, the message is removed from the queue and
                // the method returns without the debug log.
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

}
