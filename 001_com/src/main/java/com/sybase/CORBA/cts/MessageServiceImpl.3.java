package com.sybase.CORBA.cts;

import BCD.BinaryHelper;
import CtsComponents.MessageKey;
import CtsComponents.MessageKeyHelper;
import java.io.InputStream;
import java.io.InterruptedIOException;

public class MessageServiceImpl {
    private boolean _debug;
    private boolean _debugNetwork;
    private long _maximumRead;
    private int _receiveTimeout;

    class MessageClient {
        int _thisID; // id shown in debug output
        private InputStream _in; // socket input stream
        private byte[] _buffer = new byte[128]; // input buffer for GIOP
        private int _length;    // length of the current message, header included
        private boolean _http;  // true if HTTP GET is used
        ThreadPool pool;     // pool whose reader queue takes this client back
        String queue;        // name of the message queue
        int options;         // option byte from the object key
        MessageQueue mq;     // message queue in use
        int requestId;       // request id in use
        MessageKey key;/* message key in use  */
        String selector;          // selection filter
        MessageKey after;/* find messages after this  */
        int maximum;         // max. # of messages to consume
        int timeout;         // receive timeout
        // Read and parse an incoming IIOP/HTTP request.
        //
        // Returns the operation code (10 to 14) for a valid request,
        // message type 3 as it is, 15 if reading the header timed out
        // (the client is then handed back to the reader queue), or
        // the result of close(), objectNotExist() or putSystemException().
        //
        int getRequest() {
            long ms, me;
            ms = me = 0L;
            MessageQueue _mq = null;
            queue = null; // discard the previous value
            _http = false;
            try {
                // Re-enable the session timeout of the previous queue
                if (mq != null) {
                    synchronized (mq) {
                        mq.enableSessionTimeout();
                    }
                    mq = null;
                }
                ms = System.currentTimeMillis();

                // Read the 12-Byte GIOP message header
                int oldLength = 0;  // for HTTP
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
                        int n = _in.read(_buffer, next, 12 - next);
                        if (n < 0) {
                            return close("end of stream");
                        }
                        next += n;
                    } catch (InterruptedIOException e) {
                        // Read timed out: give the client back to the reader queue
                        pool.readerQueue.add(this);
                        return 15;
                    }
                }

                if (_buffer[0] != (byte) 'G' || _buffer[1] != (byte) 'I'
                    || _buffer[2] != (byte) 'O' || _buffer[3] != (byte) 'P'
                    || _buffer[4] != (byte) 0x01 || _buffer[5] != (byte) 0x01) {
                    // Not GIOP 1.1: try HTTP if the message starts with "GET /"
                    oldLength = next;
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

                boolean littleEndian = _buffer[6] != (byte) 0;
                byte messageType = _buffer[7];
                if (!_http) {
                    // Read message size (4 bytes) from the header
                    com.sybase.CORBA.iiop.Connection conn
                        = com.sybase.CORBA.iiop.Connection
                            .request(12, littleEndian, 8, true);
                    byte[] sizeBuf = conn.getInputBuffer();
                    System.arraycopy(_buffer, 8, sizeBuf, 8, 4);
                    _length = conn.getInputStream().read_ulong() + 12; // size + header len
                    com.sybase.CORBA.iiop.Connection
                        .recycle(conn);

                    if (_length < 12) {
                        return close("bad IIOP message size");
                    }
                    // Read the message body into _buffer, growing it as data arrives
                    for (next = 12; next < _length; ) {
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
                    return messageType;
                }

                // Anything else but a Request closes the connection.
                if (messageType != 0) {
                    return close("message type = " + messageType);
                }

                /*
                 * Form a CDR buffer with the header and message body,
                 * unmarshal the new buffer.
                 */
                com.sybase.CORBA.iiop.Connection conn =
                    com.sybase.CORBA.iiop.Connection.request(
                        _length, littleEndian, 12, true);
                byte buf[] = conn.getInputBuffer();
                System.arraycopy(_buffer, 0, buf, 0, _length);
                org.omg.CORBA.portable.InputStream cdrIn = conn.getInputStream();

                // Read the message header, check object key and operation
                int opcnt = cdrIn.read_ulong(); // num of service contexts
                for (int i = 0; i < opcnt; ++i) { // skip all service contexts
                    cdrIn.read_ulong(); // skip context_id
                    // skip the context_data
                    int ctx_data_size = cdrIn.read_ulong();
                    if (ctx_data_size < 0 || ctx_data_size > _length) {
                        return close("bad service context size");
                    }
                    cdrIn.read_octet_array(new byte[ctx_data_size], 0,
                                           ctx_data_size);
                }
                requestId = cdrIn.read_ulong();
                cdrIn.read_boolean(); // ignore the response_expected flag
                byte[] objkey = BinaryHelper.read(cdrIn);

                if (objkey[0] != (byte) 'Q' || objkey.length < 12) {
                    return putSystemException("INV_OBJREF");
                }
                options = objkey[11];
                // Remember message queue name
                queue = com.sybase.CORBA.utf.BinaryToString.fastConvert(objkey, 12, objkey.length - 12);

                // Find and validate message queue
                _mq = getActiveMQ(queue);
                if (_mq == null) {
                    return objectNotExist(queue);
                }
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
                    if (ctx_len < 0 || ctx_len > _length) {
                        return close("bad principal size");
                    }
                    if (ctx_len != 0) {
                        byte[] tmp = new byte[ctx_len];
                        cdrIn.read_octet_array(tmp, 0, tmp.length);
                    }
                    // Interpret request parameters
                    switch (operation) {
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
                        if (timeout < 0) {
                            timeout = _receiveTimeout;
                        }
                        break;
                    }
                    }
                    com.sybase.CORBA.iiop.Connection.recycle(conn);

                    return operation;
                }

            } catch (Exception e) {
                me = System.currentTimeMillis();
                if (_debugNetwork) {
                    debugLog("read[" + _thisID + "]", e.toString());
                }
                return close("socket read failed");
            } finally {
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

    } // class MessageClient

} // class MessageServiceImpl
