package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageListener;
import CtsComponents.MessageListenerHelper;
import CtsComponents.MessageListenerOperations;
import CtsComponents.ObjectContext;
import CtsComponents.ObjectContextOperations;
import CtsComponents.Property;
import CtsComponents.PropertyValue;

import SessionManager.ManagerHelper;
import SessionManager.ManagerOperations;

import com.sybase.CORBA.ObjectRef;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CORBA.UNKNOWN;

public class MessageServiceImpl {

    /**
     * This is a per-queue pool. Its readers and writers each take clients from their own waiting
     * queue.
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

        ThreadPool(String mqName) {
            readerQueue = new MessageClientQueue(mqName);
            writerQueue = new MessageClientQueue(mqName);
        }
    }

    private boolean _httpForceClose = false;
    /**
     * This empty reply array is shared and never holds elements.
     */
    static final Message[] NO_RESULT = new Message[0];
    private String _systemUser;
    private String _systemPass;
    private ObjectContext _context;
    private String _cluster;
    private String _local;
    /**
     * Both maps are keyed by url. Cluster recovery is published only when both are empty.
     */
    private Hashtable _peerServersDown = new Hashtable();
    private Hashtable _nameServersDown = new Hashtable();
    private boolean _debug;
    private boolean _debugNetwork;
    private ORB _orb;
    private MessageServiceSystem _cms;
    /**
     * Each counter has its own lock object, so updates to different counters do not contend.
     */
    private long _countDeliveredMessages;
    private Object _countDeliveredMessagesLock = new Object();
    private long _countDiscardedMessages;
    private Object _countDiscardedMessagesLock = new Object();
    private long _receiveCalls;
    private Object _receiveCallsLock = new Object();
    private int _socketTimeout;
    private int _listenBacklog;
    private boolean _listenRunning = false;
    private String _host;
    private int _port;

    void listen() {
        if (_debug) {
            debugLog("listen", "(running)");
        }
        try {
            InetAddress inetAddress = InetAddress.getByName(_host);
            // A bind failure or any accept error ends the listener thread, and it is not restarted
            // here.
            ServerSocket serverSocket = new ServerSocket(_port, _listenBacklog, inetAddress);
            for (;;) {
                // This becomes true only after the server socket is bound.
                _listenRunning = true;
                if (_debug) {
                    debugLog("listen", "accept");
                }
                Socket socket = serverSocket.accept();
                if (_socketTimeout > 0) {
                    // _socketTimeout is in seconds, so 30 gives a 30000 ms read timeout. A value
                    // of 0 or less sets no timeout here.
                    socket.setSoTimeout(_socketTimeout * 1000);
                }
                MessageClient client = new MessageClient(socket);
                if (_debugNetwork) {
                    debugLog("listen", "accept[" + client._thisID + "]");
                }
                // Every accepted connection starts on the system pool's reader queue.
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
                client.pool = threadPool;
                if (_debug) {
                    debugLog("reader", mqName + " (working)");
                }
                int method = client.getRequest();
                switch (method) {
                    // Method 0 sends no reply and only returns the client to the reader queue.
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
                            Message[] m = list(client.queue, client.selector, client.after, client.maximum);
                            client.putReply(m);
                        }
                        catch (BAD_PARAM e) {
                            client.putSystemException("BAD_PARAM");
                        }
                        catch (UNKNOWN e) {
                            client.putSystemException("UNKNOWN");
                        }
                        // These are cleared whether list returned or threw BAD_PARAM or UNKNOWN.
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
                            // The ready() test and the parking of the client both happen under the
                            // queue's lock. No other holder of that lock sees the queue between
                            // the test and the registration.
                            if (client.timeout > 0
                            && mq.ready() <= 0) {
                                if (_debug) {
                                    debugLog("receive", client.queue + " (waiting)");
                                }
                                mq.client = client;
                                mq.addTimeout(2, client.timeout);
                                // This leaves the synchronized block, which releases mq. The
                                // parked client is not put back on the reader queue.
                                continue;
                            }
                            // The writer thread builds the reply for this receive, so this thread
                            // does not requeue the client.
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
                    case 15:
                        // Method 15 is put back on no queue here, so this loop stops serving the
                        // client.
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
                // Flag bit 1 on the queue turns the reply into an object-not-exist answer instead
                // of messages.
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
                    // Messages are deleted and recycled only after putReply, and only if
                    // client.ok(). Otherwise they are restored to the queue unless client option
                    // bit 4 is set.
                    client.putReply(m);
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
                                // A message is deleted after delivery only when its option bit 1
                                // is set, its bit 4 is clear, and the client's option bit 8 is
                                // clear.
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
                        // With _httpForceClose, HTTP clients are closed after each delivered reply
                        // instead of going back to the reader queue.
                        if (_httpForceClose && client._http) {
                            client.close("http force close");
                        }
                        else {
                            threadPool.readerQueue.add(client);
                        }
                    }
                    else if ((client.options & 4) == 0) {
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

    private void worker(String mqName) {
        if (_debug) {
            debugLog("worker", mqName + " (running)");
        }
        String dlqName;
        String dlqName2;
        MessageQueue mq;
        // The system queue serves as its own queue and logs with no name suffix. Any other queue
        // uses "[name]" both as the queue it reads and as the log suffix.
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
                    if (msg.props[k].name.equals("queue")
                    && msg.props[k].value.discriminator() == 10) {
                        toName = msg.props[k].value.stringValue();
                        break;
                    }
                }
                MessageQueue toMQ;
                if (toName.equals(dlqName)) {
                    toMQ = mq;
                }
                else {
                    toMQ = getMQ(toName);
                }
                int i = 0;
                Vector v = toMQ.listeners;
                int numListeners;
                // The count is a snapshot. The size is checked again under the lock for each
                // index, so a listener removed meanwhile ends the loop early instead of indexing
                // past the end.
                synchronized (v) {
                    numListeners = (v == null) ? 0 : v.size();
                }
                for (; i < numListeners; i++) {
                    Listener listener;
                    synchronized (v) {
                        if (i + 1 > v.size()) {
                            break;
                        }
                        listener = (Listener) v.elementAt(i);
                    }
                    // The reference is resolved lazily and checked again under the listener's
                    // lock, so two workers do not both resolve it. A failed resolve skips this
                    // listener and leaves object null, so the next message tries again.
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
                    if ((listener.txType & 8) != 0) {
                        // Transactional listeners go through the system interface, so a listener
                        // failure arrives here as TRANSACTION_ROLLEDBACK. The loop repeats until
                        // an attempt succeeds and has no upper bound. Attempts 1 and 2 retry at
                        // once. From attempt 3 on, the thread waits retry seconds on qm, so
                        // attempt 3 waits 3 s and attempt 4 waits 4 s.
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
                        try {
                            ((MessageListenerOperations) listener.object).onMessage(msg);
                            status = true;
                        }
                        catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // The delete happens whether or not onMessage threw. It uses dlqName even
                        // when the message was routed to another queue.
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
                    // A message counts as delivered if at least one listener accepted it. With no
                    // listeners, it counts as discarded.
                    delivered |= status;
                }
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
     * This is reached through the system interface for transactional listeners. Any failure
     * becomes TRANSACTION_ROLLEDBACK, which the worker's retry loop catches.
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
                // Under rollback-only, the delete goes through the system interface instead of
                // this object's delete.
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

    void ping(String url) {
        if (_debug) {
            debugLog("ping", url);
        }
        boolean atRisk = false;
        try {
            // Each ping thread watches one url. Only SystemException is handled per attempt, so
            // any other Throwable ends the thread.
            ManagerOperations sessionManager = ManagerHelper.narrow(_orb.string_to_object(url));
            for (;;) {
                try {
                    // A new session is created with the system credentials on every attempt.
                    MessageServiceSystemOperations messageService = (MessageServiceSystemOperations) MessageServiceSystemHelper.narrow(sessionManager.createSession(_systemUser, _systemPass).create("local:CtsComponents/MessageService"));
                    messageService.call("wait", "600000");
                    // A success after a failure is the recovery transition. While the url stays
                    // reachable, nothing is published and the loop calls again without waiting.
                    if (atRisk) {
                        atRisk = false;
                        if (_debug) {
                            debugLog("ping", url + " - available");
                        }
                        boolean recovering = false;
                        // The lock order is _nameServersDown, then _peerServersDown. Code that
                        // holds both must take them in this order. Cluster recovery is reported
                        // only when neither map has an entry left.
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
                    if (e instanceof COMM_FAILURE)
                    {
                        // Only the change into the at-risk state publishes. Further failures of
                        // the same url publish nothing until a success resets atRisk.
                        if (atRisk == false) {
                            atRisk = true;
                            if (_debug) {
                                debugLog("ping", url + " - unavailable");
                            }
                            boolean dangerous = false, disaster = false,
                            catastrophe = false;
                            synchronized (_nameServersDown) {
                                _nameServersDown.put(url, Boolean.TRUE);
                                // These checks are not exclusive, and a later match overwrites
                                // errMsg. With three servers all down, the text ends as "All name
                                // servers are unavailable.".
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
                            // The precedence is dangerous, then catastrophe, then disaster. With
                            // three name servers and two down, the status is "Stressed" while the
                            // text reads "Only one name server is available.". "Pred Fail" and
                            // "Error" can only appear when exactly one server is down.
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
                        if (e instanceof NO_PERMISSION)
                        {
                            errorLog("ping",
                                    "Possible jaguar.key mismatch between "
                                    + _local + " and " + url);
                        }
                    }
                    // Every SystemException, communication failure or not, waits up to 60 s before
                    // the next attempt. A notify on this same String object ends the wait early.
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

}
