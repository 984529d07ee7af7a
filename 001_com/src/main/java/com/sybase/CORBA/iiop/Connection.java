/*
 * Client-side GIOP transport for the ORB: each Connection owns a byte stream to one server
 * endpoint plus an input and an output marshalling buffer, and serves as the _Request for one
 * invocation. request(ObjectRef, String) takes a cached idle connection or opens a new one by
 * walking the target's profiles with QOP filtering, then writes a GIOP Request header; the caller
 * marshals arguments into the output stream and calls invoke() or oneway(), which send the
 * message, reconnect on failure and decode the reply. close() returns the connection to static
 * idle caches keyed by endpoint and by connection id, all guarded by _lock, and a daemon thread
 * expires idle entries. Buffer-only instances without a socket come from a separate recycled pool
 * and serve IOR encoding and decoding.
 */
package com.sybase.CORBA.iiop;

import com.sybase.CORBA.ORB;
import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.Profile;
import com.sybase.CORBA.QOP;
import com.sybase.CORBA.SSLComponent;
import com.sybase.CORBA.SocketFactoryIntf;
import com.sybase.CORBA.SocketIntf;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.CORBA.hex.BinaryToString;
import com.sybase.CORBA.http.Socket;
import com.sybase.CORBA.http.TunnelingSocket;
import com.sybase.CORBA.utf.StringToBinary;
import com.sybase.transaction.UserTransaction;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.UNKNOWN;

public final class Connection implements _Request {
    /**
     * Monitor guarding the static caches below: _idle, _idleConn, _pool and the _nextAvailID
     * counter.
     */
    private static Object _lock            = new Object();
    /**
     * Next connection id handed out by checkSelection; it starts at 1 so that 0 can mean an idle
     * connection was reused instead.
     */
    private static long   _nextAvailID     = 1;
    /**
     * Width of the port bands used to prefer profiles near the transaction coordinator's port;
     * with 10, port 9003 falls in the band 9000 to 9009.
     */
    private static int    _portGrouping    = 10;
    /**
     * Endpoint string to the head of an idle chain: a Connection linked through _next for pseudo
     * objects, otherwise a ConnIDLink chain of connection ids that index _idleConn.
     */
    private static Hashtable _idle         = new Hashtable();
    /**
     * Head of a stack of socketless buffer connections, linked through _next, filled by recycle
     * and reused by request(int, ...).
     */
    private static Connection _pool        = null;

    /**
     * Number of times this instance has gone through recycle; from 10000 on it is no longer
     * pooled.
     */
    private int _cycle;
    /**
     * Link to the next entry in either a pseudo endpoint's idle chain or the recycled buffer pool.
     */
    private Connection _next;

    /**
     * Connection id (as Long) to idle Connection; these are the entries checkSelection scans and
     * the cleanup thread expires.
     */
    private static Hashtable  _idleConn  = new Hashtable();
    /**
     * Set once loading SSL support has been attempted; volatile so the unlocked checks in callers
     * see the write made under the class lock.
     */
    private static volatile Boolean    _isJagSSLSupportInited = new Boolean(false);
    /**
     * SSL socket factory loaded by reflection, or null when it is unavailable or reports no
     * support.
     */
    private static SocketFactoryIntf _sslSocketFactory      = null;
    /**
     * Daemon cleanup thread, created on the first close that sets an idle timeout.
     */
    private static Thread     _jagGCThread = null;

    /**
     * Profile of the target currently being connected or used; write_message reads its protocol to
     * choose the GIOP minor version.
     */
    private Profile _profile;

    String          _host;
    int             _port;
    long            _connID;
    /**
     * Set by checkSelection when an idle connection fits; connect(ObjectRef) then returns that one
     * in place of this instance.
     */
    Connection      _matchingConn;
    /**
     * Count of close calls, compared with the ORB's socket reuse limit.
     */
    long            _usage;
    /**
     * Time in milliseconds after which the cleanup thread closes this idle connection; 0 means no
     * expiry.
     */
    long            _expirationTime;
    private java.io.InputStream      _in;
    private java.io.OutputStream     _out;
    private SocketIntf _sslSocket;
    /**
     * Bytes read past the end of the previous reply, fed into the next reply before reading more
     * from the stream.
     */
    private byte[]  _excess;
    /**
     * Offset of the response-expected flag in the Request header, patched by oneway().
     */
    private int     _oneway;
    /**
     * True when the stream carries IIOP wrapped in HTTP; oneway() then still goes through invoke()
     * and reads a reply.
     */
    private boolean _http;
    /*package*/ ObjectRef _ref;
    InputStream     _input;
    OutputStream    _output;
    /**
     * True when the profile protocol is not 0, the same test write_message uses to send GIOP minor
     * version 1 rather than 0.
     */
    boolean		    _utf8;
    /**
     * Numeric ciphersuite of the SSL session as recorded by postConnectionQopChecks; 0 when no SSL
     * socket is used.
     */
    short           _ciphersuite;
    boolean			_clientAuthUsed = false;

	/**
	 * Attempts made in the current connect; failure() reports no suitable profiles when it is 0,
	 * and a QOP rejection takes back its own increment.
	 */
	int				_connectAttempts;

    // -2 means the global QOP has not been looked up yet
    private static int _globalQOP = -2;
    /**
     * Provider QOP string, cached together with _globalQOP.
     */
    private static String _globalQOPString = null;

    /**
     * Looks for an idle connection with the same host and port, a matching profile address, the
     * same ORB locality and passing the cached QOP checks. On a match it removes that connection
     * from _idleConn, stores it in _matchingConn and returns 0, telling callers to stop; otherwise
     * it returns a fresh id. The profile test accepts a connection made to its own profile address
     * or one whose profile address equals this one's.
     */
    private long checkSelection() {
	synchronized(_lock) {
	    Connection found = null;
	    Connection c;
	    for (Enumeration e = _idleConn.elements(); e.hasMoreElements();) {
		c = (Connection) e.nextElement();
		if (c._host.equals(_host)         &&
		    c._port == _port              &&
		    ((c._port == c._profile.getPort() && c._host.equals(c._profile.getHost())) ||
		     (c._profile.getPort() == _profile.getPort() && c._profile.getHost().equals(_profile.getHost())))       &&
            c._ref._orb.local() == _ref._orb.local()
            && postConnectionQopChecks(_ref, c, true)) {
                found = c;
                break;
		}
	    }

	    long id;
	    if (found != null) {
		id = 0;
		Long longObj = new Long(found._connID);
		_idleConn.remove(longObj);
		_matchingConn = found;
	    } else {
		id = _nextAvailID++;
	    }
	    return id;
	}
    }

    /**
     * Turns a SecurityManager refusal of the socket into NO_PERMISSION; openConnection catches it
     * and treats the profile as unusable.
     */
    private void checkConnect() {
	SecurityManager security = System.getSecurityManager();
	if (security != null) {
	    try {
		security.checkConnect(_host, _port);
	    } catch (SecurityException ex) {
		throw new NO_PERMISSION(ex.toString());
	    }
	}
    }

    private COMM_FAILURE failure(Exception e) {
	return failure(e, "");
    }

    /**
     * Builds the COMM_FAILURE thrown when connecting fails. With no attempts made the text says no
     * suitable profiles were found, otherwise connection refused; a COMM_FAILURE passed in after
     * attempts is rethrown unchanged. For e null, reason empty and one attempt, the message is the
     * endpoint followed by "- Connection refused ".
     */
    private COMM_FAILURE failure(Exception e, String reason) {
	String noProfiles;

	if (_connectAttempts == 0) {
		noProfiles = "- No suitable profiles found. " + reason;
	} else {
		noProfiles = "- Connection refused " + reason;
	}
	if (e == null)
	    return new COMM_FAILURE(_ref._getEndpoint() + noProfiles);

	if (e instanceof COMM_FAILURE)
		if (_connectAttempts == 0) {
	    	return new COMM_FAILURE(e.toString() + noProfiles);
		}
		else {
	    	return (COMM_FAILURE) e;
		}

	if (_connectAttempts == 0) {
		return new COMM_FAILURE("iiop://" + _host + ":" + _port + " - " + e.toString() + noProfiles);
	}
	else {
		return new COMM_FAILURE("iiop://" + _host + ":" + _port + " - " + e.toString());
	}

    }

    /**
     * Closes and drops idle connections whose expiry time has passed; entries with expiry 0 stay.
     * Only the output stream is closed, and both stream fields are cleared.
     */
    private static void cleanupConnectionCache() {
	synchronized(_lock) {
	    Connection c = null;
	    long currentTime = System.currentTimeMillis();
	    for (Enumeration e = _idleConn.elements(); e.hasMoreElements();) {
		c = (Connection) e.nextElement();
		if (c._expirationTime != 0 && currentTime >= c._expirationTime) {
		    try {
			c._out.close();
		    } catch (Exception e2) {}

		    c._in  = null;
		    c._out = null;
		    Long longObj = new Long(c._connID);
		    _idleConn.remove(longObj);
		}
	    }
	}
    }

    /**
     * Starts the cleanup thread once; any failure while starting it is swallowed. close calls this
     * while holding _lock, so two threads do not both create it.
     */
    private static void setupJagGCThread() {
        if (_jagGCThread != null)
            return;
        try {
            _jagGCThread = new JagGCThread();
            _jagGCThread.setDaemon(true);
            _jagGCThread.start();
        } catch (Throwable t) {
        }
    }

    /**
     * Every GC interval from the ORB it expires idle connections, then asks the JVM to collect
     * garbage and run finalizers; as a daemon it runs until the JVM exits.
     */
    private static class JagGCThread extends Thread {
	public void run() {
            try {
                setName("Jaguar Java ORB Cleanup Thread");
            } catch (Exception e) {
            }
	    while (true) {
		try {
		    // The interval is in seconds; an interrupted sleep just runs the cleanup early.
		    Thread.sleep(ORB.getGlobalGCInterval() * 1000);
		} catch (Exception e) {
		}
		cleanupConnectionCache();
                System.gc();
                System.runFinalization();
	    }
	}
    }


    /**
     * After a failure, drops every idle connection to the same host whatever its port, so the
     * reconnect that follows neither reuses nor matches any of them.
     */
    private void purgeConnectionCache() {
	synchronized(_lock) {
	    Connection c = null;
	    for (Enumeration e = _idleConn.elements(); e.hasMoreElements();) {
		c = (Connection) e.nextElement();
		if (c._host.equals(_host)) {
		    try {
			c._out.close();
		    } catch (Exception e2) {}

		    c._in  = null;
		    c._out = null;
		    Long longObj = new Long(c._connID);
		    _idleConn.remove(longObj);
		}
	    }
	}
    }

    /*************************************************************************
     **
     ** isQopCompatible
     **
     ** Input : ObjectRef obj of the CORBA object where this connection is
     **         going to. Profile prof as the profile for the object.
     **
     ** Output : 0 to try the profile in the first pass, 1 to try it in the
     **          second pass, 2 to try it in the second pass only when
     **          security step-down is allowed.
     **/
    private static int isQopCompatible(ObjectRef obj, Profile prof) {

	// With forced SSL every profile goes into the first pass, since openConnection then connects
	// over SSL whatever the profile says.
	if (obj._orb.forceSSL()) {
	    return 0;
	}

	int sslPort = 0;

	SSLComponent sslInfo = prof.getSSLComponent();
	if (sslInfo != null) {
	    sslPort = sslInfo._port;
	}

	QOP selectedQOPInfo = prof.getListenerJagQOPComponent();

        // An object that used client auth, with no listener QOP component and an SSL port whose
        // requirement bits are set but lack 0x40, is only tried with step-down.
        if (!obj._orb.isApplet() && selectedQOPInfo == null && obj._clientAuthUsed && sslInfo != null && sslPort > 0 &&
            sslInfo._targetRequires != 0 && (sslInfo._targetRequires & 0x40) != 0x40) {
            return 2;
	}


	int qop = obj._orb.qop();

	// QOP 0 means the client asks for none: plain profiles go in the first pass and SSL profiles
	// in the second.
	if (qop == 0) {
	    if (prof.getSSL())
		return 1;
	    else
		return 0;
	}

	// -1: use the QOP of the SSL service provider
	if (qop == -1) {
            String       qopString = getSSLServiceProviderQOP();
	    if ((qopString == null) || qopString.equalsIgnoreCase("none")) {
		if (prof.getSSL()) {
		    return 1;
		} else {
		    return 0;
		}
	    }

            // From here on qop holds the provider's QOP as mapped by QOP.mapQOP.
            qop = QOP.mapQOP(qopString);
	}

	// Mutual-auth QOPs fit only profiles whose SSL requirement includes bit 0x40, and other QOPs
	// only those without it; a mismatch, or a profile with no SSL port, is left for step-down.
	boolean isMutala = QOP.isMutualAuth(qop);

	if (sslPort > 0) {
	    if (selectedQOPInfo != null) {
		if (QOP.isClientQOPCompatibleToListener(qop, selectedQOPInfo._targetQOP)) {
		    return 0;
		} else {
		    return 2;
		}
	    } else {
		if (sslInfo == null || sslInfo._targetRequires == 0) {
		    return 0;
		}

		if (isMutala) {
		    if ((sslInfo._targetRequires & 0x40) != 0) {
			return 0;
		    } else {
			return 2;
		    }
		} else {
		    if ((sslInfo._targetRequires & 0x40) != 0) {
			return 2;
		    } else {
			return 0;
		    }
		}
	    }
	} else {
	    return 2;
	}
    }

    /*************************************************************************
     *
     * getSSLServiceProviderQOP:
     *
     * This method return the qop parameter if SSL service provider specified
     *
     ************************************************************************/
    private static  String           getSSLServiceProviderQOP()
    {
    	String[]    qopProperty;
    	String      qop = null;

		if (!_isJagSSLSupportInited) {
			jagSSLSupportInit();
	    }

    	// Once postConnectionQopChecks has cached the global QOP, the cached string is returned
    	// without asking the factory again.
    	if (_globalQOP != -2) {
    		return _globalQOPString;
    	}

    	if (_sslSocketFactory != null) {
    		qopProperty = _sslSocketFactory.getSSLServiceProviderProperty("qop");
    		if ((qopProperty != null) &&
    		    (qopProperty.length >= 1)) {
    			qop = qopProperty[0];
    		}

    		if (qop != null) {
    			// An empty property counts as not set, which callers treat like a QOP of none.
    			if (qop.equals("")) {
    				qop = null;
    			}
    		}
    	}

    	return qop;
    }

    private static void jagSSLSupportInit() {
		// Class lock so concurrent callers load the factory at most once; the flag is checked
		// again inside it.
		synchronized (Connection.class) {
	    	if (_isJagSSLSupportInited) {
				return;
	    	}
			// The flag is set after loading, even when it fails, so a failed load is never retried. The factory stays
			// null and SSL profiles fail.
				try {
		    			_sslSocketFactory = (SocketFactoryIntf) Class.forName("com.sybase.CORBA.ssl.SocketFactory").newInstance();
		    			// A factory that reports SSL unsupported is discarded, so later SSL
		    			// attempts return false.
		    			if (!_sslSocketFactory.isSupported()) {
		        			_sslSocketFactory = null;
		    			}
	    		} catch (Throwable t) {
					//
					// SocketFactory Not Found
					//
            	}
			_isJagSSLSupportInited = Boolean.TRUE;
        }
    }

    /**
     * Opens the stream to _host and _port for one profile and checks it with a GIOP locate ping,
     * returning false so connect can move to the next profile. With forced SSL the profile is
     * reached over SSL or HTTPS; otherwise an SSL profile uses its SSL port, and a plain profile
     * tries HTTP when enabled before falling back to raw IIOP. SSL connections must then pass
     * postConnectionQopChecks. A reused idle connection returns true at once, and a locate forward
     * surfaces from ping as TRANSIENT.
     */
    private boolean openConnection(ObjectRef obj, Profile prof) {
	// Clears SSL state left by an earlier profile attempt so the QOP checks see only this socket.
	_sslSocket = null;
	_ciphersuite = 0;
	_clientAuthUsed = false;

	_connectAttempts++;

	try {
	    checkConnect();
	} catch (Exception e) {
	    return false;
	}

	// 0 means an idle connection matched; connect(ObjectRef) swaps it in through _matchingConn.
	_connID = checkSelection();
	if (_connID == 0)
	    return true;

	// First, if we are forcing SSL
	// we have to connect using SSL
	if (_ref._orb.forceSSL() ) {
	    if (_ref._orb.https()) {
		Socket socket;
		// http35Style sockets are built from host and port only; the other form also passes the
		// profile's own address.
		if (_ref._orb.http35Style()) {
		    socket = new Socket(true, _host, _port);
		} else {
		    socket = new Socket(true, _host, _port, _profile.getHost(), _profile.getPort());
		}
		_in  = socket.getInputStream();
		_out = socket.getOutputStream();
		_http = true;
		if (ping()) {
		    return true;
		} else {
		    _http = false;
		    return false;
		}
	    } else {
		if (!_isJagSSLSupportInited) {
		    jagSSLSupportInit();
		}
		if (_sslSocketFactory != null) {
		    String proto;
		    // The "https" scheme is used when the ORB runs over HTTP, otherwise raw "ssl".
		    if (_ref._orb.http()) {
			proto = "https";
			_http = true;
		    } else {
			proto = "ssl";
			_http = false;
		    }
		    if (!_http || _ref._orb.http35Style()) {
			_sslSocket = _sslSocketFactory.createSocket(proto, _host, _port,
						                    _ref._orb.getSSLProperties());
		    } else {
			_sslSocket = _sslSocketFactory.createSocket(proto, _host, _port,
								    _ref._orb.getSSLProperties(), _profile.getHost(), _profile.getPort());
		    }
		    if (_sslSocket != null) {
			_in  = _sslSocket.getInputStream();
			_out = _sslSocket.getOutputStream();
			if (!ping()) {
			    return false;
			}
		    } else {
			_http = false;
			return false;
		    }
		} else {
		    return false;
		}
	    }
	    // On rejection the attempt is taken back; if every attempt ends this way, failure()
	    // reports that no suitable profiles were found.
	    if (!postConnectionQopChecks(obj, this, false)) {
		_sslSocket = null;
		_in  = null;
		_out = null;
		_connectAttempts--;
		return false;
	    }
	    return true;
	}

	try {
	    if (prof.getSSL()) {
		// Switches to the SSL port only when _port still equals the profile's plain port as
		// returned by proxyPort.
		if (_port == prof.getPort()) {
		    _port = prof.getSSLPort();
		}

		if (_ref._orb.https()) {
		    Socket socket;
		    if (_ref._orb.http35Style()) {
			socket = new Socket(true, _host, _port);
		    } else {
			socket = new Socket(true, _host, _port, _profile.getHost(), _profile.getSSLPort());
		    }
		    _in  = socket.getInputStream();
		    _out = socket.getOutputStream();
		    _http = true;
		    if (ping()) {
			return true;
		    } else {
			_http = false;
			return false;
		    }
		} else {
		    if (!_isJagSSLSupportInited) {
			jagSSLSupportInit();
		    }
		    if (_sslSocketFactory != null) {
			String proto;
			if (_ref._orb.http()) {
			    proto = "https";
			    _http = true;
			} else {
			    proto = "ssl";
			    _http = false;
			}
			if (!_http || _ref._orb.http35Style()) {
			    _sslSocket = _sslSocketFactory.createSocket(proto,
				                                        _host,
					 	                        _port,
	  							_ref._orb.getSSLProperties());
			} else {
			    _sslSocket = _sslSocketFactory.createSocket(proto,
								        _host,
					 			        _port,
	  							        _ref._orb.getSSLProperties(),
								        _profile.getHost(),
								        _profile.getSSLPort());
			}
			if (_sslSocket != null) {
			    _in  = _sslSocket.getInputStream();
			    _out = _sslSocket.getOutputStream();
			    if (!ping()) {
				return false;
			    }
			} else {
			    _http = false;
			    return false;
			}
		    } else {
			return false;
		    }
		}
		if (!postConnectionQopChecks(obj, this, false)) {
		    _sslSocket = null;
		    _connectAttempts--;
		    _in  = null;
		    _out = null;
		    return false;
		}
		return true;
	    }

	    // In HTTP mode the HTTP transport is tried first, tunneled through the web proxy when one
	    // is set; if its ping fails, control falls through to a raw IIOP socket.
	    if (_ref._orb.http()) {
		Socket socket;
		if (_ref._orb.getWebProxyHost() != null) {
		    TunnelingSocket tunnel = new TunnelingSocket(
			  	_ref._orb.getWebProxyHost(),
				_ref._orb.getWebProxyPort(),
				_ref._orb.getHttpExtraHeader(), _host, _port);
		    if (_ref._orb.http35Style()) {
			socket = new Socket(tunnel.getInputStream(), tunnel.getOutputStream(), _host, _port);
		    } else {
			socket = new Socket(tunnel.getInputStream(), tunnel.getOutputStream(), _host, _port, _profile.getHost(), _profile.getPort());
		    }
		    _in  = socket.getInputStream();
		    _out = socket.getOutputStream();
		} else {
		    if (_ref._orb.http35Style()) {
		        socket = new Socket(false, _host, _port);
		    } else {
			socket = new Socket(false, _host, _port, _profile.getHost(), _profile.getPort());
		    }
		    _in  = socket.getInputStream();
		    _out = socket.getOutputStream();
		}
		_http = true;
		if (ping()) {
		    return true;
		}
		_http = false;
	    }
	    // Raw IIOP: tunneled through the web proxy when one is configured, otherwise a direct TCP
	    // socket.
	    if (_ref._orb.getWebProxyHost() != null) {
		TunnelingSocket socket = new TunnelingSocket( _ref._orb.getWebProxyHost(),
							      _ref._orb.getWebProxyPort(),
				 			      _ref._orb.getHttpExtraHeader(), _host, _port);
		_in  = socket.getInputStream();
		_out = socket.getOutputStream();
	    } else {
		java.net.Socket socket = new java.net.Socket(_host, _port);
		_in  = socket.getInputStream();
		_out = socket.getOutputStream();
	    }
	    _http = false;
	    if (ping()) {
		return true;
	    }
	    _http = false;
	} catch (IOException e) {
	    return false;
	}

	return false;
    }


    /**
     * Sets up _in and _out for _ref, either at construction (e null) or after an I/O failure.
     * After a failure it clears any forward location and purges idle connections to the host;
     * without auto failover it then throws COMM_FAILURE, otherwise it reconnects while ignoring
     * the remembered profile. Pseudo and local targets get in-process sockets; remote ones try the
     * remembered profile first, then all profiles in up to retryCount rounds of two QOP passes,
     * and throw COMM_FAILURE when nothing connects.
     */
    private void connect(Exception e) {
	boolean ignoreCache = false;
	_connectAttempts = 0;
	if (e != null) {
	    _ref._location = null;
	    purgeConnectionCache();
	    if (_ref._autoFailover)
	    {
		ignoreCache = true;
	    } else {
		_in = null;
	        _out = null;
		throw failure(e);
	    }
	}

	ObjectRef target;
	// Connect to the forwarded location when one is known
	if (_ref._location != null && _ref._location._profiles.length > 0) {
	    target = _ref._location;
	} else {
	    target = _ref;
	}

	// Pseudo objects always use the first profile and an in-process socket, with no QOP checks or
	// ping; the two kinds differ only in the constant given to the pseudo socket.
	if (target.isPseudoCppObject()) {
	    _profile = target._profiles[0];
	    com.sybase.CORBA.pseudo.Socket socket =
		    new com.sybase.CORBA.pseudo.Socket(_profile.getOtherStuff(),
			                               180009649);
	    _host    = _profile.getHost();
	    _port    = _profile.getPort();
	    _in      = socket.getInputStream();
	    _out     = socket.getOutputStream();
	    _http    = false;
	    _sslSocket = null;
	    _ciphersuite = 0;
	    _clientAuthUsed = false;
	    return;
	} else if (target.isPseudoJavaObject()) {
	    _profile = target._profiles[0];
	    com.sybase.CORBA.pseudo.Socket socket =
		    new com.sybase.CORBA.pseudo.Socket(_profile.getOtherStuff(),
			                               180009650);
	    _host    = _profile.getHost();
	    _port    = _profile.getPort();
	    _in      = socket.getInputStream();
	    _out     = socket.getOutputStream();
	    _http    = false;
	    _sslSocket = null;
	    _ciphersuite = 0;
	    _clientAuthUsed = false;
	    return;
	}

	int count = target._profiles.length;

	// A local ORB uses an in-process socket for the first profile whose endpoint is local, unless
	// checkSelection finds a reusable idle one.
	if (target._orb.local()) {
	    for (int i = 0; i < count; i++) {
		_profile = target._profiles[i];
		if (ORB.isLocal(_profile.getEndpoint())) {
		    _host  = _profile.getHost();
		    _port  = _profile.getPort();
		    _connID = checkSelection();
		    if (_connID == 0)
			return;
		    com.sybase.CORBA.local.Socket socket = new com.sybase.CORBA.local.Socket();
		    _in   = socket.getInputStream();
		    _out  = socket.getOutputStream();
		    _http = false;
		    _sslSocket = null;
		    _ciphersuite = 0;
		    _clientAuthUsed = false;
		    return;
		}
	    }
	}

    // Rejects the target before any attempt when its component QOP is not compatible with the
    // client QOP, resolving -1 through the provider; applets and forced SSL skip this check.
    if ( !_ref._orb.isApplet() && target._componentQOP != null && target._componentQOP._targetQOP != 0  && !_ref._orb.forceSSL() ) {

		int clientQOP = target._orb.qop();
		int componentsQOP = target._componentQOP._targetQOP;

		if (clientQOP == -1) {
	    	clientQOP = QOP.intValue(getSSLServiceProviderQOP());
		}

	if ( !QOP.isClientQOPCompatibleToComponent (clientQOP, componentsQOP) ) {
	    throw failure(null, "Component QOP (" + QOP.toString(componentsQOP) + ") is not compatible with client QOP (" + QOP.toString(clientQOP) + ")");
	}
    }

	// A remembered profile index is tried first, taken modulo the profile count; after a failure
	// ignoreCache skips it.
	int profile = target._selectedProfile;
	if (profile >= 0 && ignoreCache == false) {
	    _profile = target._profiles[profile % count];
	    _host = _ref._orb.proxyHost(_profile.getHost());
	    _port = _ref._orb.proxyPort(_profile.getPort());
	    if (openConnection(target, _profile)) {

		return;
	    }
	}

	int i;
	// The scan starts just after the remembered profile and wraps around; with 3 profiles and 1
	// remembered, the order is 2, 0, 1.
	if (profile == -1) {
	    i = 0;
	} else {
	    i = target._selectedProfile + 1;
	}

        int retryCount = _ref._orb.getRetryCount();
        int retryDelay = _ref._orb.getRetryDelay();

        // At least one round is made, and a negative delay becomes 1000 ms.
        if (retryCount < 1) {
            retryCount = 1;
	}

        if (retryDelay < 0) {
            retryDelay = 1000;
	}

        for(int k = 0; k < retryCount; ++k) {

            if (k > 0) {
                try {
                    Thread.sleep(retryDelay);
                } catch (InterruptedException ce) {
		}
            }

            // Pass 1 opens only profiles rated 0 by isQopCompatible; pass 2 opens those rated 1,
            // and those rated 2 only when the target allows security step-down. Profiles rated 0
            // are not tried again in pass 2.
            for (int pass = 1; pass <= 2; pass++)
	    {
                int pIndex = i;
                for (int profileCount = 0; profileCount < count; profileCount++, pIndex++)
                {
                    _profile = target._profiles[pIndex % count];
                    _host = _ref._orb.proxyHost(_profile.getHost());
                    _port = _ref._orb.proxyPort(_profile.getPort());

                    int filterResult = isQopCompatible(_ref, _profile);

                    switch (filterResult)
                    {
                        case 0:
                            if ((pass == 1) && openConnection(target, _profile)) {
							    // Remembers the working profile so the next connect tries it
							    // first.
							    target._selectedProfile = pIndex % count;
							    return;
							}
                            break;
                        case 1:
                            if (pass != 2) {
							    break;
							}
                            if (openConnection(target, _profile)) {
							    target._selectedProfile = pIndex % count;
							    return;
							}
                            break;
                        case 2:
                            if ((pass == 2) && target._stepDownSecurity) {
                                if (openConnection (target, _profile)) {
                                    target._selectedProfile = pIndex % count;
							        return;
							    }
			    }
                            break;
                        default:
                            break;
                    }
                }
	    }
	}
	throw failure(null);
    }

    /**
     * Allocates 1 KB input and output buffers and connects at once, so afterwards the instance
     * holds streams, has _matchingConn set, or the constructor has thrown.
     */
    private Connection(ObjectRef obj) {
	_ref = obj;
	_excess = null;
	_sslSocket = null;
	_clientAuthUsed = false;
	_ciphersuite  = 0;
	_input  = new InputStream(this);
	_output = new OutputStream(this);
	_input._buffer  = new byte[1024];
	_output._buffer = new byte[1024];
	// On the output stream _length is the buffer's capacity.
	_output._length = _output._buffer.length;
	connect((Exception)null);
    }

    /**
     * Socketless buffer connection for marshalling only; the input buffer is sized n and the
     * output buffer starts at 1 KB.
     */
    public Connection(int n) {
	_sslSocket = null;
	_clientAuthUsed = false;
	_ciphersuite  = 0;
	_input  = new InputStream(this);
	_output = new OutputStream(this);
	_input._buffer  = new byte[n];
	_output._buffer = new byte[1024];
	_output._length = _output._buffer.length;
    }

    /**
     * Wraps caller-supplied arrays as the input (fully readable) and output buffers with _utf8
     * set; no socket or reference is attached.
     */
    public Connection(byte input[], byte output[]) {
	_sslSocket = null;
	_clientAuthUsed = false;
	_ciphersuite  = 0;
	_input  = new InputStream(this);
	_output = new OutputStream(this);
	_input._buffer  = input;
	_input._length  = input.length;
	_input._offset  = 0;
	_output._buffer = output;
	_output._length = output.length;
	_output._offset = 0;
	_utf8 = true;
    }

    public byte[] getInputBuffer() {
	return _input._buffer;
    }

    public byte[] getOutputBuffer() {
	return _output._buffer;
    }

    /**
     * Bytes written so far, since the output offset starts at 0 in buffer-only instances.
     */
    public int getOutputLength() {
	return _output._offset;
    }

    /**
     * Takes an idle connection for the reference's endpoint from the caches, or builds a new one.
     * Pseudo endpoints pop a Connection chain directly; others pop a connection id and fetch it
     * from _idleConn, putting it back when it misses the preferred profile's host and port or
     * fails the locality and QOP checks. A connection put back stays in _idleConn, where
     * checkSelection can still find it.
     */
    private static Connection connect(ObjectRef obj) {
	Connection conn = null;
	String endpoint = obj._getEndpoint();
	synchronized (_lock) {
	    if (obj.isPseudoCppObject() || obj.isPseudoJavaObject()) {
		conn = (Connection) _idle.get(endpoint);
		if (conn != null) {
		    if (conn._next == null) {
			_idle.remove(endpoint);
		    } else {
			_idle.put(endpoint, conn._next);
		    }
		}
	    } else {
		ConnIDLink link = (ConnIDLink) _idle.get(endpoint);
		if (link != null) {
		    if (link._next == null) {
			_idle.remove(endpoint);
		    } else {
			_idle.put(endpoint, link._next);
			link._next = null;
		    }
		    Long longObj = new Long(link._cid);
		    conn = (Connection) _idleConn.remove(longObj);
		    // The id was already expired or purged; the endpoint entry is dropped together with
		    // any links behind it.
		    if (conn == null) {
			_idle.remove(endpoint);
		    } else {
			if (obj._preferredSet) {
			    String host = obj._profiles[obj._selectedProfile].getHost();
			    int port    = obj._profiles[obj._selectedProfile].getPort();

			    if (!conn._host.equals(host) || conn._port != port) {
				_idleConn.put(longObj, conn);
				conn = null;
			    }
			}
			if (conn != null &&
			    (!(conn._ref._orb.local() == obj._orb.local() &&
			     postConnectionQopChecks(obj, conn, true)))) {
			    _idleConn.put(longObj, conn);
			    conn = null;
			}
		    }
		}
	    }
	}

	if (conn == null) {
	    // A new instance may have matched an idle one in checkSelection; that idle connection is
	    // returned instead, rebound to obj.
	    Connection bogus = new Connection(obj);
	    if (bogus._matchingConn != null) {
		bogus = bogus._matchingConn;
		bogus._ref = obj;
	    }
	    return bogus;
	} else {
	    conn._ref = obj;
	    if (obj.isPseudoCppObject()) {
		// A cached pseudo connection is retargeted to this object when its stream supports it,
		// otherwise closed and replaced.
		if (conn._out instanceof com.sybase.CORBA.pseudo.OutputStream) {
		    ((com.sybase.CORBA.pseudo.OutputStream) conn._out).setPseudoObjectRef(obj._profiles[0].getOtherStuff(), 180009649);
		    return conn;
		} else {
		    conn.close();
		    return new Connection(obj);
		}
	    } else if (obj.isPseudoJavaObject()) {
		if (conn._out instanceof com.sybase.CORBA.pseudo.OutputStream) {
		    ((com.sybase.CORBA.pseudo.OutputStream) conn._out).setPseudoObjectRef(obj._profiles[0].getOtherStuff(), 180009650);
		    return conn;
		} else {
		    conn.close();
		    return new Connection(obj);
		}
	    } else {
		return conn;
	    }
	}
    }

    /**
     * Starts an invocation: inside a transaction it first picks a preferred profile near the
     * coordinator, then gets a connection and writes the GIOP Request header (service contexts,
     * request id, response flag, object key, operation and a trailing long) into its output
     * stream. The caller marshals arguments after it and calls invoke or oneway. SSL-session
     * references get the bare connection with no header.
     */
    public static _Request request(ObjectRef obj, String operation) {
	Connection conn;
	ObjectRef  txn        = UserTransaction.beforeInvoke();
	boolean    needSelect = true;

	// The coordinator address comes from the transaction reference's first profile; its port band,
	// lower inclusive to upper exclusive, marks nearby servers.
	if (txn != null) {
	    String host = txn._profiles[0].getHost();
	    int    port = txn._profiles[0].getPort();
	    int    profileIndex = obj._selectedProfile;
	    int    lower = port - (port % _portGrouping);
	    int    upper = lower + _portGrouping;

	    // A preferred profile already on the coordinator host and inside its band is kept without
	    // selecting again.
	    if (obj._preferredSet && profileIndex >= 0) {
		String loc  = obj._profiles[profileIndex].getHost();
		int    lport = obj._profiles[profileIndex].getPort();
		if (loc.equals(host) && lport >= lower && lport < upper) {
		    needSelect = false;
		}
	    }

	    // Without a proxy, scans the first contiguous run of profiles on the coordinator host; lo
	    // ends up as the highest port in that run and hi as the lowest.
	    if (obj._orb.proxyHost(null) == null && needSelect) {
		int lo = -1;
		int hi = 65537;
		int start = -1;
		int stop  = -1;
		for (int i = 0; i < obj._profiles.length; i++) {
		    String loc = obj._profiles[i].getHost();
		    int lport = obj._profiles[i].getPort();
		    if (loc.equals(host)) {
			if (start < 0) {
			    start = i;
			}
			if (lport > lo) {
			    lo = lport;
			}
			if (lport < hi) {
			    hi = lport;
			}
			stop = i+1;
		    } else if (start >= 0) {
			stop = i;
			break;
		    }
		}

		// Selection is skipped when no profile is on the coordinator host, or when every profile
		// is on it and their ports span less than one band; ports 9000 to 9003 with a band of 10
		// give 3, so nothing is preferred.
		if (start <0 ||
		    (start == 0 && stop == obj._profiles.length && lo - hi < _portGrouping)) {
		    obj._preferredSet = false;
		} else {
		    int pscore = 0;
		    obj._preferredSet = false;
		    // Within the run, the first in-band profile rated 0 wins and ends the loop by setting
		    // i to stop; failing that, the first one rated 1 is kept.
		    for (int i = start; i < stop; i++) {
			int lport = obj._profiles[i].getPort();
			if (lport >= lower && lport < upper) {
			    switch(isQopCompatible(obj, obj._profiles[i])) {
			    case 0:
				obj._selectedProfile = i;
				obj._preferredSet = true;
				i = stop;
				break;
			    case 1:
				if (pscore == 0) {
				    obj._selectedProfile = i;
				    obj._preferredSet = true;
				    pscore = 1;
				}
				break;
			    default:
				break;
			    }
			}
		    }
		}
	    } else if (needSelect) {
		obj._preferredSet = false;
	    }
	}

	conn = connect(obj);
	if (obj._sslSession) {
	    //
	    // SSL session conversation do not contain normal GIOP messages
	    // so we must return the connection now with only the connection
	    // itself set up for connection user.
	    //
	    return conn;
	}
	OutputStream out = conn._output;
	// Type 0 is a GIOP Request; write_message leaves the offset just after the 12-byte header.
	conn.write_message((byte) 0);
	// With a transaction one service context is written: its id, a length placeholder, then an
	// encapsulation holding a byte-order flag and the transaction reference; the placeholder is
	// then patched with the encapsulation length.
	if (txn != null) {
	    out.write_long(1);
	    out.write_long(0x49);
	    out.write_long(0);
	    int begin = out._offset;
	    out.write_boolean(false);
	    out.write_Object(txn);
	    int end = out._offset;
	    out._offset = begin - 4;
	    out.write_long(end - begin);
	    out._offset = end;
	} else {
	    // Empty service context list.
	    out.write_long(0);
	}
	// Request id 0.
	out.write_long(0);
	// Offset of the response-expected flag, so oneway() can change it after the arguments are
	// written.
	conn._oneway = out._offset;
	out.write_boolean(true);
	Profile profile = null;
	// A forwarded location's key is used when one is known.
	if (obj._location != null && obj._location._profiles.length > 0) {
	    profile = obj._location._profiles[0];
	} else {
	    profile = obj._profiles[0];
	}
	byte[] key = profile.getKey();
	out.write_ulong(key.length);
	out.write_octet_array(key,0,key.length);
	out.write_istring(operation);
	out.write_long(0); // unused
	conn._utf8 = (profile.getProtocol() != 0);
	return conn;
    }

    /**
     * Hands out a buffer-only connection from the pool, or a new one, with an input buffer of at
     * least n bytes; offset, length, byte order and _utf8 are reset for the caller and the output
     * starts empty.
     */
    public static Connection request(int n, boolean littleEndian, int offset, boolean utf8) {
	Connection conn = null;
	synchronized (_lock) {
	    if (_pool != null) {
		conn = _pool;
		_pool = _pool._next;
	    }
	}
	if (conn == null) {
	    conn = new Connection(n);
	} else if (conn._input._buffer.length < n) {
	    conn._input._buffer = new byte[n];
	}
	conn._input._offset = offset;
	conn._input._length = n;
	conn._input._little = littleEndian;
	conn._output._offset = 0;
	conn._utf8 = utf8;
	return conn;
    }

    /**
     * Pushes the connection back on the pool unless it has been recycled 10000 times; such an
     * instance is left for garbage collection.
     */
    public static void recycle(Connection conn) {
	conn._cycle++;
	if (conn._cycle < 10000) {
	    synchronized (_lock) {
		conn._next = _pool;
		_pool = conn;
	    }
	}
    }

    /**
     * Validates the 12-byte GIOP header in the input buffer and prepares the input stream for the
     * body: byte order from flag bit 0, offset past the header and _length at the full message
     * end. Only GIOP 1.0 and 1.1 are accepted, and the message type is returned.
     */
    private byte read_message() {
	byte[] bytes = _input._buffer;
	if (bytes[0] != 'G' ||
	    bytes[1] != 'I' ||
	    bytes[2] != 'O' ||
	    bytes[3] != 'P') {
	    throw new MARSHAL("Bad GIOP magic");
	}
	if (bytes[4] != 1 || bytes[5] > 1) {
	    throw new MARSHAL("Unsupported GIOP version = " + bytes[4] + "." + bytes[5]);
	}
	byte flags = bytes[6];
	_input._little = (flags & 1) != 0;
	byte type = bytes[7];
	// _length is set to 12 first so read_ulong may read the size field at offset 8; the size must
	// keep 12 plus size within int range.
	_input._offset = 8;
	_input._length = 12;
	int messageSize = _input.read_ulong();
	if (messageSize < 0 || messageSize > Integer.MAX_VALUE - 12) {
	    throw new MARSHAL("Bad GIOP message size = " + messageSize);
	}
	_input._length = 12 + messageSize;
	return type;
    }

    /**
     * Grows the input buffer when tot bytes have filled it but the message is longer, doubling it
     * (at least 1 KB) up to the message length and keeping the bytes received. For a 1024-byte
     * buffer, a 5000-byte message and tot 1024 the new size is 2048; later growth gives 4096, then
     * 5000.
     */
    private void growInputBuffer(int tot) {
	byte[] buf = _input._buffer;
	if (tot >= buf.length && buf.length < _input._length) {
	    int size = (int) Math.min((long) _input._length, Math.max(2L * buf.length, 1024L));
	    byte[] b = new byte[size];
	    System.arraycopy(buf, 0, b, 0, tot);
	    _input._buffer = b;
	}
    }

    /**
     * Writes a big-endian GIOP 1.x header of the given type, with the minor version taken from the
     * profile protocol; the size field at offset 8 is left for end_message.
     */
    private void write_message(byte type) {
	byte[] bytes = _output._buffer;
	bytes[0] = 'G';
	bytes[1] = 'I';
	bytes[2] = 'O';
	bytes[3] = 'P';
	bytes[4] = 1;
	if (_profile.getProtocol() == 0) {
	    bytes[5] = 0;
	} else {
	    bytes[5] = 1;
	}
	bytes[6] = 0;
	bytes[7] = type;
	_output._offset = 12;
    }

    /**
     * Patches the size field with the body length, meaning the bytes after the 12-byte header, and
     * restores the write offset.
     */
    private void end_message() {
	int n = _output._offset;
	_output._offset = 8;
	_output.write_ulong(n - 12);
	_output._offset = n;
    }

    /**
     * Checks a new stream by sending a GIOP LocateRequest (type 3) for the object key and reading
     * the LocateReply (type 4). It borrows a 256-byte output buffer and restores the caller's
     * buffer, length and offset in finally, because a request header may already be written there.
     * Any error closes the stream and returns false; a locate status of 2 (object forward) stores
     * the new location, closes the stream and throws TRANSIENT.
     */
    private boolean ping() {
	byte[] originalBuffer = _output._buffer;
	int originalOffset = _output._offset;
	int sz = 256;
	byte [] pingBuffer = new byte[sz];
	_output._buffer = pingBuffer;
	_output._length = _output._buffer.length;
	boolean redirect = false;
	try {
	    write_message((byte) 3);
	    int id=0;
	    byte[] key = _profile.getKey();
	    // admin pings use a fixed request id and the "$admin$" key
	    if (_ref._orb.admin()) {
		id=0xadadadad;
		key = StringToBinary.convert("$admin$");
	    }

	    _output.write_ulong(id);
	    _output.write_ulong(key.length);
	    _output.write_octet_array(key,0,key.length);
	    end_message();
	    _out.write(_output._buffer,0,_output._offset);
	    int tot = 0;
	    int n;
	    // Reads exactly the header first so read_message can learn the full message length.
	    while (tot < 12) {
		n = _in.read(_input._buffer,tot,12-tot);
		if (n == -1) {
		    throw new Exception("no header");
		}
		tot += n;
	    }
	    int type = read_message();
	    if (type != 4) {
		throw new Exception("no reply");
	    }
	    // Then reads the rest, growing the buffer as needed.
	    while (tot < _input._length) {
		growInputBuffer(tot);
		n = _in.read(_input._buffer,tot,_input._buffer.length-tot);
		if (n == -1) {
		    throw new Exception("no body");
		}
		tot += n;
	    }
	    // Skips the request id; the next ulong is the locate status.
	    _input.read_ulong();
	    int rc = _input.read_ulong();
	    if (rc == 2) {
		_ref._location = (ObjectRef) _input.read_Object();
		try {
		    _out.close();
		} catch (Exception e) {}
		_in  = null;
		_out = null;
		redirect = true;
	    }
	} catch (Exception e) {
	    try {
		_out.close();
	    } catch (Exception e2) {}
	    _in  = null;
	    _out = null;
	    return false;
        } finally {
            _output._buffer = originalBuffer;
            _output._length = _output._buffer.length;
            _output._offset = originalOffset;
	}
	// Thrown only after finally has restored the output buffer, so TRANSIENT reaches the caller
	// with its request intact.
	if (redirect) {
	    throw new TRANSIENT();
	}
	return true;
    }

    public org.omg.CORBA.portable.InputStream getInputStream() {
	return _input;
    }

    public org.omg.CORBA.portable.OutputStream getOutputStream() {
	return _output;
    }

    /**
     * Sends the completed request and blocks until a Reply arrives, leaving the input stream at
     * the start of a normal result. Write or read failures call connect(e), which either throws or
     * reconnects, and the whole message is then resent. User exceptions, system exceptions and
     * location forwards are raised from the reply status. SSL-session references instead get the
     * marshalled session information in the input stream.
     */
    public void invoke() {

	// The session info is marshalled into the output buffer and copied into the input buffer so
	// the caller reads it back as the result.
	if (_ref._sslSession) {
	    InputStream inputStream = _input;
	    if (_sslSocket != null) {
		    try {
		        ObjectRef sessionInfo = _sslSocket.getSessionInfo();
		        if (sessionInfo != null) {
		            OutputStream outputStream = _output;
		            outputStream._offset = 0;
		            outputStream.write_Object(sessionInfo);
		            if (outputStream._offset > inputStream._buffer.length) {
		                inputStream._buffer = new byte[outputStream._offset];
		            }
		            System.arraycopy(
		                    outputStream._buffer, 0, inputStream._buffer, 0,
		                    outputStream._offset);
		            inputStream._little = false;
		            inputStream._offset = 0;
		            inputStream._length = outputStream._offset;
		            outputStream._offset = 0;
		            return;
		        }
		    } catch (Throwable t) {
		        throw new UNKNOWN("Unable to get SSL session information");
		    }
	    }
        // If sslSocket==null or sessionInfo==null, throw a CtsSecurity/SSLNotEnabledError exception.
        throw new UserException(_input, "IDL:CtsSecurity/SSLNotEnabledError:1.0");
    }

	// sz is captured once so every resend after reconnecting sends the same message.
	end_message();
        int sz = _output._offset;
	retry:
	while (true) {
	    try {
		_out.write(_output._buffer, 0, sz);
	    } catch (Exception e) {
		connect(e);
		continue;
	    }
	    int tot = 0;
	    // Bytes left over from the previous reply form the start of this one.
	    if (_excess != null) {
		// copy excess
		System.arraycopy(_excess,0,_input._buffer,0,_excess.length);
		tot = _excess.length;
		_excess = null;
	    }
	    while (true) {
		// Once the header is in, the rest of the message is read and anything past its end is
		// saved as excess.
		if (tot >= 12) {
		    int type = read_message();
		    int n;
		    while (tot < _input._length) {
			growInputBuffer(tot);
			try {
			    n = _in.read(_input._buffer,tot,_input._buffer.length - tot);
			} catch (Exception e) {
			    connect(e);
			    continue retry;
			}
			if (n == -1) {
			    connect(new COMM_FAILURE("Connection reset by peer"));
			    continue retry;
			}
			tot += n;
		    }
	    	int length = tot - _input._length;
		    if (length > 0) {
		    	_excess = new byte[length];
				System.arraycopy(_input._buffer,_input._length,_excess,0,length);
		    }
		    // Only type 1 (Reply) is accepted here.
		    switch (type) {
		    case 1:
			// The first ulong is the service context count. Each context, an id and its
			// encapsulated data, is skipped.
			int contexts = _input.read_ulong();
			for (int i = 0; i < contexts; i++) {
			    _input.read_ulong();
			    int len = _input.read_ulong();
			    if (len < 0 || len > _input._length - _input._offset) {
				throw new MARSHAL("service context length = " + len);
			    }
			    _input._offset += len;
			}
			// The request id is read past; the reply status follows.
			int reqid = _input.read_ulong();
			int rc = _input.read_ulong();
			switch (rc) {
			case 0:
			    return;
			case 1:
			    String repositoryId = _input.read_istring();
			    throw new UserException(_input,repositoryId);
			case 2:
			    repositoryId  = _input.read_istring();
			    int minor  = _input.read_ulong();
			    int compled = _input.read_ulong();
			    String fullName;
			    // Maps the repository id to an org.omg.CORBA class:
			    // "IDL:omg.org/CORBA/TRANSIENT:1.0" becomes org.omg.CORBA.TRANSIENT by dropping
			    // the 18-character prefix and ":1.0"; other prefixes give UNKNOWN.
			    if (repositoryId.startsWith("IDL:omg.org/CORBA/")) {
				fullName = "org.omg.CORBA." + repositoryId.substring(18,repositoryId.length()-4);
			    } else if (repositoryId.startsWith("IDL:CORBA/")) {
				fullName = "org.omg.CORBA." + repositoryId.substring(10,repositoryId.length()-4);
			    } else {
				fullName = "org.omg.CORBA.UNKNOWN";
			    }
			    SystemException ex;
			    try {
				ex = (SystemException) Class.forName(fullName).newInstance();
				ex.minor = minor;
				ex.completed = CompletionStatus.from_int(compled);
			    } catch (Throwable t) {
				throw new UNKNOWN(repositoryId);
			    }
			    throw ex;
			case 3:
			    // Location forward: the stream is dropped and TRANSIENT thrown, and the next
			    // connect goes to _ref._location.
			    _ref._location = (ObjectRef) _input.read_Object();
			    try {
				_out.close();
			    } catch (Exception e) {}
			    _in  = null;
			    _out = null;
			    throw new TRANSIENT();
			default:
			    throw new MARSHAL("GIOP Reply Status = " + rc);
			}
		    default:
			throw new MARSHAL("GIOP Message Type = " + type);
		    }
		}
		// Fewer than 12 bytes so far, so more are read.
		int n;
		try {
		    n = _in.read(_input._buffer,tot,_input._buffer.length-tot);
		} catch (Exception e) {
		    // After reconnecting, break leaves the read loop and the outer loop resends the
		    // request.
		    connect(e);
		    break;
		}
		if (n == -1) {
		    connect(new COMM_FAILURE("Connection reset by peer"));
		    break;
		}
		tot += n;
	    }
	}
    }

    /**
     * Sends the request without waiting for a reply. Over HTTP the response-expected flag is set
     * to 1 and the call goes through invoke(), reading a reply. Otherwise the flag is cleared, the
     * message is written, retrying after connect(e) on failure, and the input stream is left
     * empty.
     */
    public void oneway() {
        if (_http) {
            _output._buffer[_oneway] = 1;
            invoke();
    } else {
        end_message();
        _output._buffer[_oneway] = 0;
        int sz = _output._offset;
        while (true) {
            try {
                _out.write(_output._buffer, 0, sz);
            } catch (Exception e) {
                connect(e);
                continue;
            }
            break;
        }
        _input._offset = 0;
        _input._length = 0;
    }
    }

    /**
     * Returns the connection to its endpoint's idle caches instead of closing it, unless it has
     * reached the ORB's socket reuse limit, in which case the stream is closed; with a limit of 3,
     * the third close closes. Non-pseudo connections are also indexed by id in _idleConn and get
     * an expiry time when the ORB sets an idle timeout. A connection without an output stream is
     * neither cached nor closed.
     */
    public void close() {
	if (_out != null) {
	    _usage++;
	    int reuse = _ref._orb.socketReuseLimit();
	    if (reuse > 0 && _usage >= reuse) {
	        try {
	    	_out.close();
	        } catch (Exception e) {
	        }
	        return;
	    }

	    String endpoint = _ref._getEndpoint();
	    synchronized (_lock) {
		if (_ref.isPseudoCppObject() ||
		    _ref.isPseudoJavaObject() ) {
		    _next = (Connection) _idle.get(endpoint);
		    _idle.put(endpoint, this);
		} else {
		    ConnIDLink link = (ConnIDLink) _idle.get(endpoint);
		    link = new ConnIDLink(_connID, link);
		    _idle.put(endpoint, link);
		    Long longObj = new Long(_connID);
		    _idleConn.put(longObj, this);
		    int iTimeout = _ref._orb.idleConnectionTimeout();
		    if (iTimeout > 0) {
			// The timeout is in seconds; 30 gives the current time plus 30000 ms.
			_expirationTime =  System.currentTimeMillis() + iTimeout * 1000;
			if (_jagGCThread == null) {
			    setupJagGCThread();
			}
		    } else {
			_expirationTime = 0;
		    }
		}
	    }
	}
    }

    /**
     * Parses a stringified IOR: the hex after "IOR:" decodes to a CDR encapsulation whose first
     * byte is the byte-order flag, 1 meaning little-endian. The object is read from offset 1
     * through a pooled buffer connection, which is returned to the pool afterwards.
     */
    public static org.omg.CORBA.Object decodeIOR(String ior) {
	int sz = ior.length();
	// Needs "IOR:" plus at least one hex pair, and an even total length so the hex part holds
	// whole bytes.
	if (sz < 6 || sz % 2 != 0 || !ior.startsWith("IOR:")) {
	    throw new BAD_PARAM(ior);
	}
	byte[] bytes = com.sybase.CORBA.hex.StringToBinary.convert(ior,4,sz-4);
	Connection c = request(bytes.length, bytes[0] == 1, 0, false);
	try {
	    InputStream in = c._input;
	    System.arraycopy(bytes,0,c._input._buffer,0,bytes.length);
	    in._length = bytes.length;
	    in._offset = 1;
	    return in.read_Object();
	} finally {
	    recycle(c);
	}
    }

    /**
     * Inverse of decodeIOR: writes a big-endian byte-order flag and the object into a pooled
     * buffer connection, then hex-encodes the written bytes after "IOR:".
     */
    public static String encodeIOR(org.omg.CORBA.Object obj) {
	Connection c = request(0, false, 0, false);
	try {
	    OutputStream out = c._output;
	    out.write_boolean(false);
	    out.write_Object(obj);
	    byte[] bytes = c.getOutputBuffer();
	    int sz = c.getOutputLength();
	    return "IOR:" + BinaryToString.convert(bytes, 0, sz);
	} finally {
	    recycle(c);
	}
    }

    /**
     * This routine will perform checks for target server QOP compatibility.
     *
     * @param obj    The ObjectRef of the object we are connecting to
     * @param conn   A connection to the ObjectRef
     * @param cached Whether conn is an existing idle connection
     *
     */
    private static boolean postConnectionQopChecks(ObjectRef obj, Connection conn, boolean cached) {

        // Decides whether conn's SSL session satisfies the object's QOP, returning true to accept.
        // Local streams always pass. With ORB QOP -1 the provider's QOP is looked up once and
        // cached; when it maps to -1 and the object needs no ciphersuite, the checks are skipped.
        int     objQOP      = obj._orb.qop();
        boolean isMutala    = false;
        int     gQOP;
        short   objCipher   = obj._ciphersuite;
        short   sslCipher   = 0;
		boolean sslClientAuth = false;
		boolean clientAuth  = obj._clientAuthUsed;

        if (conn._out instanceof com.sybase.CORBA.local.OutputStream) {
        	/*  This is a local connection, no restrictions need apply. */
            return true;
        }

        if (objQOP == -1) {
            if (_globalQOP == -2) {
            	_globalQOPString = getSSLServiceProviderQOP();
            	_globalQOP = QOP.mapQOP(_globalQOPString);
            }

            if (_globalQOP == -1) {
                /*
                 * No ciphersuite required by the object: skip the checks.
                 */

                if (objCipher == 0) {
                    return true;
                }
            }

            isMutala = QOP.isMutualAuth(_globalQOP);
            gQOP     = _globalQOP;
        } else {
            isMutala = QOP.isMutualAuth(objQOP);
        }

        // The ciphersuite and client-auth use come from the SSL socket's properties; a missing or
        // non-numeric ciphersuite rejects the connection, while without an SSL socket they stay 0
        // and false.
        if (conn._sslSocket != null) {
        	String tempString = conn._sslSocket.getProperty("numericCiphersuite");

        	try {
           sslCipher = Short.parseShort(tempString);
        	} catch (java.lang.NumberFormatException e) {
             return false;
        	}
			tempString = conn._sslSocket.getProperty("isClientAuthUsed");
			if (tempString != null) {
				sslClientAuth = tempString.equalsIgnoreCase("true");
			}
        }

        // The checks are enforced only without step-down and outside applets; otherwise the
        // session is accepted and recorded.
        if ((obj._stepDownSecurity == false) && ((obj._orb.isApplet() != true))) {
            // For a cached connection with a component QOP, JagQOPComparedToCipher on the
            // session's ciphersuite must not be negative.
            if (cached && obj._componentQOP != null) {

                if (obj._componentQOP.JagQOPComparedToCipher(sslCipher) >= 0) {
                    return true;
                } else {
                    return false;
                }
            } else if (obj._componentQOP != null) {
                conn._clientAuthUsed = sslClientAuth;
                conn._ciphersuite = sslCipher;
                return true;
            } else {
                    // Otherwise the ciphersuite must compare no lower than the object's, and
                    // client auth must agree: a session that used it passes if the object used it
                    // or the QOP is mutual, and a session that did not fails if either holds.
                    if (QOP.compareCiphersuites(sslCipher, objCipher) < 0) {
                       return false;
                    }
                            if (sslClientAuth) {
                                if (!clientAuth) {
                                    if (!isMutala) {
                                        return false;
                            		}
                                }
                	} else {
                                if (clientAuth) {
                                    return false;
                        		}
                                if (isMutala) {
                                   return false;
                        		}
	    	}
            }
	}
	conn._clientAuthUsed = sslClientAuth;
	conn._ciphersuite = sslCipher;

        return true;
    }

}
