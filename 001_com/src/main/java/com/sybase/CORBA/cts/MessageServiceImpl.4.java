package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import CtsComponents.MessageSeqHelper;
import CtsComponents.ObjectContext;
import CtsComponents.Property;
import CtsComponents.ThreadManager;
import com.sybase.CORBA.hex.BinaryToString;
import com.sybase.CORBA.utf.StringToBinary;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.system.Management;
import com.sybase.jaguar.system.Repository;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.sql.Connection;
import java.util.Hashtable;
import java.util.Properties;
import org.omg.CORBA.ORB;

public class MessageServiceImpl {

    class MessageClient {
	int _thisID;
	private Socket _socket;
	private InputStream _in;
	private OutputStream _out;
	private byte[] _buffer = new byte[128];
	private int _length;
	private boolean _http;
	private String _httpVersion;
	private String _keepAlive;
	String queue;
	MessageQueue mq;
	int requestId;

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

	int objectNotExist (String oid) {
	    if (_debugSession) debugLog("objectNotExist[" + _thisID + "]", oid);
	    return putSystemException ("OBJECT_NOT_EXIST");
	}

	void http (int length) throws Exception {
	    _http = true;
	    _length = length;
	    while (true) {
		while (true) {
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
			    byte[] buffer = com.sybase.CORBA.hex.StringToBinary.convert (http, get + 4, sp - get - 4);
			    System.arraycopy (buffer, 0, _buffer, 0, buffer.length);
			    _length = buffer.length;
			    return;
			}
		    }
		    break;
		}
		int available = _buffer.length - _length;
		if (available < 16) {
		    byte[] b = _buffer;
		    _buffer = new byte[b.length * 2];
		    System.arraycopy (b, 0, _buffer, 0, _length);
		    available = _buffer.length - _length;
		}
		if (_debug) debugLog("getRequest[" + _thisID + ":http]", "offset = " + _length);
		int i = _in.read (_buffer, _length, available);
		if (i < 0) throw new Exception ("Bad HTTP syntax");
		_length += i;
	    }
	}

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
		    close ("socket write failed");
		}
	    } finally {
		long finish = System.currentTimeMillis();
		if (_debugNetwork) {
		    long finishedIn = finish - start;
		    if (finishedIn > _maximumWrite) {
			_maximumWrite = finishedIn;
			debugLog("write[" + _thisID + "]", "maximum = " + finishedIn + " ms");
		    }
		}
		if (mq != null) {
		    synchronized (mq) {
			mq.lastReply = (int) (finish / 1000);
			mq.enableSessionTimeout();
		    }
		}
	    }
	}

	String tidy (String s) {
	    int cr = s.indexOf ("\r"); // crude way to tidy up the header
	    if (cr == -1) return s;
	    else return tidy (s.substring (0, cr) + s.substring (cr + 1));
	}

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

	public boolean ok() {
	    if (_socket == null) return false;
	    else return true;
	}
    }

    class MessageClientQueue {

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
	    notifyAll();
	}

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

    class ThreadPool {
	
	int readers;
	int writers;
	int workers;
	int activeReaders;
	int activeWriters;
	int activeWorkers;
	MessageClientQueue readerQueue;
	MessageClientQueue writerQueue;

	ThreadPool (String pool) {
	    readerQueue = new MessageClientQueue (pool);
	    writerQueue = new MessageClientQueue (pool);
	}
    }

    private boolean _httpForceClose = false;

    // GIOP

    static final int GIOP_REQUEST = 0;
    static final int GIOP_REPLY = 1;
    static final int GIOP_LOCATE_REQUEST = 3;
    static final int GIOP_LOCATE_REPLY = 4;

    static final int GIOP_NO_EXCEPTION = 0;
    static final int GIOP_SYSTEM_EXCEPTION = 2;

    // Replication

    static final int ACKNOWLEDGE = 10;
    static final int CLOSE = 11;
    static final int LIST = 12;
    static final int RECEIVE = 13;
    static final int RECOVER = 14;
    static final int DEFERRED_READ = 15;

    // MessageQueue state

    static final int MESSAGE_TIMEOUT = 1;
    static final int RECEIVE_TIMEOUT = 2;
    static final int SESSION_TIMEOUT = 4;
    static final int CLOSED = 1;
    static final int NO_RECEIVE = 2;
    static final int NO_STORE = 4;
    static final int NO_TIMEOUT = 8;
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
    static final String NEWLINE_PAREN = "\n                             (";

    static final String ACK_QUEUE = "<timer>";
    static final String ACK_BYTES = "#bytes#";
    static final int IGNORE_DUPLICATE_KEY_value = 32;
    static final int REPLICATE_TO_MIRRORS_value = 1024;
    static final int NO_REPLICATE_CLOSE_value = 2048;
    static final int STARTUP_THRESHOLD = 180000; // 3 minutes

    private boolean _running = false;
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
    private String _local;
    private String _localHostPort = ".";
    private String[] _peerServers = new String[0];
    private String[] _nameServers = new String[0];
    private Hashtable _peerServersDown = new Hashtable();
    private Hashtable _nameServersDown = new Hashtable();
    private Object _peerServerStatusChange = new Object();
    private boolean _debug;
    private boolean _debugNetwork;
    private boolean _debugSession;
    private long _maximumRead;
    private long _maximumWrite;
    private ORB _orb;
    private Management _jm;
    private Repository _jr;
    private ThreadManager _tm;
    private MessageServiceSystem _cms;
    private MessageMoverHome _moverHome;
    private MessagePublisherHome _publisherHome;
    private MessageSenderHome _senderHome;
    private boolean _utf8 = true;
    private boolean _key20 = false;
    private String _cacheName = "?";
    private JCMCache _connCache;
    private boolean _force = false;
    private String _autoLoad;
    private String _klIgnore;
    private String _klInsert;
    private String _mlDelete;
    private String _mlInsert;
    private String _mlSelect;
    private String _msDelete;
    private String _msInsert;
    private String _msSelect;
    private String _mpDelete;
    private String _mpInsert;
    private String _mpQueues;
    private String _mpSelect;
    private String _mpTopics;
    private String _mpUpdate;
    private String _mqDelete;
    private String _mqInsert;
    private String _mqSelect;
    private String _mqServer;
    private String _mqUpdate;
    private String _mrDelete;
    private String _mrInsert;
    private String _mrSelect;
    private Hashtable _roleCache = new Hashtable();
    private Hashtable _permCache = new Hashtable();
    private String _table;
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
    private Hashtable _queues = new Hashtable();
    private int _receiveTimeout;
    private int _sessionTimeout;
    private int _socketTimeout;
    private boolean _mqAutoFailover;
    private Hashtable _permanentQueues = new Hashtable();
    private Hashtable _selectorCache = new Hashtable();
    private Lock _publishLock = new Lock();
    private Hashtable _topics = new Hashtable();
    private Hashtable _anyTopicQueues;
    private Hashtable _threadPools = new Hashtable();
    private Hashtable _addThreads = new Hashtable();
    private String[] _noTopicRoles;
    private String _noTopicRolesList;
    private int _listenBacklog;
    private boolean _listenRunning = false;
    private String _host;
    private int _port;
    private static Hashtable _calField;
    private static Hashtable _calValue;
    static int QUEUED = 1;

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

}
