/*
 * Adapts a connection object (`JaguarConnection`) to the `HttpServletRequest` interface. Most
 * accessors forward to `_conn`, while parameters, locales, cookies, character encoding, the
 * protected resource and the X.509 certificate attributes are worked out on first use and cached
 * in fields. `init` runs at construction: it looks up the requested HTTP session and security
 * session by the ids the connection reports, trying a distributed lookup when the context is
 * distributable. The body can be taken once, either as a `ServletInputStream` or as a reader, with
 * `_readerType` keeping the two exclusive; POST form data is drained from the same stream the
 * first time parameters are needed. Protected setters let callers override the URI, servlet path,
 * path info and query string, and a set of security helpers wraps connection calls and a
 * process-wide CORBA `SessionInfo` object.
 */
package com.sybase.jaguar.servlet;

import CtsSecurity.NoCertificateException;
import CtsSecurity.SSLNotEnabledError;
import CtsSecurity.SSLSessionInfo;
import CtsSecurity.SessionInfo;
import CtsSecurity.SessionInfoHelper;
import CtsSecurity.SessionInfoOperations;
import CtsSecurity.X509Certificate;
import CtsSecurity.X509CertificateHelper;

import com.sybase.jaguar.security.JavaX509CertificateImpl;
import com.sybase.jaguar.security.PrincipalImpl;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.Principal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpUtils;

import org.omg.CORBA.ORB;

/**
 *
 *<p>
 * Public Interfaces:<br>
 * <ul>
 * <li>public int getContentLength();</li>
 * <li>public String getContentType();</li>
 * <li>public String getProtocol();</li>
 * <li>public String getScheme()</li>
 * <li>public String getServerName();</li>
 * <li>public int getServerPort();</li>
 * <li>public String getRemoteAddr();</li>
 * <li>public String getRemoteHost();</li>
 * <li>public String getRealPath(String);</li>
 * <li>public ServletInputStream getInputStream() ;</li>
 * <li>public String getParameter(String);</li>
 * <li>public Enumeration getParameterNames();</li>
 * <li>public String[] getParameterValues(String);</li>
 * <li>public Object getAttribute(String);</li>
 * <li>public Enumeration getAttributeNames();</li>
 * <li>public void setAttribute(String, Object);</li>
 * <li>public void removeAttribute(String);</li>
 * <li>public Enumeration getLocales();</li>
 * <li>public Locale getLocale();</li>
 * <li>public boolean isSecure();</li>
 * <li>public RequestDispatcher getRequestDispatcher(String name);</li>
 * <li>public String getCharacterEncoding();</li>
 * <li>public BufferedReader getReader();</li>
 * <li>public String getMethod();</li>
 * <li>public String getRequestURI();</li>
 * <li>public String getServletPath();</li>
 * <li>public String getPathInfo();</li>
 * <li>public String getPathTranslated();</li>
 * <li>public String getQueryString();</li>
 * <li>public String getRemoteUser();</li>
 * <li>public String getAuthType();</li>
 * <li>public String getHeader(String);</li>
 * <li>public java.util.Enumeration getHeaderNames();</li>
 * <li>public int getIntHeader(String);</li>
 * <li>public long getDateHeader(String);</li>
 * <li>public Cookie[] getCookies();</li>
 * <li>public HttpSession getSession(boolean);</li>
 * <li>public String getRequestedSessionId();</li>
 * <li>public boolean isRequestedSessionIdValid();</li>
 * <li>public boolean isRequestedSessionIdFromCookie();</li>
 * <li>public boolean isRequestedSessionIdFromURL();</li>
 * <li>public boolean isRequestedSessionIdFromUrl();</li>
 * </ul>
 */

class JaguarRequest implements HttpServletRequest {
    private static final String CHARSET = "charset";
    /**
     * Length of "charset"; `getCharsetFromContentType` skips this many characters plus one more
     * for the '=', so "charset=UTF-8" yields the text from index 8, "UTF-8".
     */
    private static final int CHARSETLEN = CHARSET.length();

    /**
     * Records which body accessor was used first: `getInputStream` and `getReader` each throw if
     * the other already ran, and `getPostedData` reads the body only while this is still
     * `READER_NONE`.
     */
    private final static int READER_NONE = 0;
    private final static int READER_BINARY = 1;
    private final static int READER_TEXT = 2;

    /**
     * Each message names the other accessor because it is thrown from the opposite method: this
     * one from `getInputStream` after `getReader`, the next from `getReader` after
     * `getInputStream`.
     */
    private final static String GETINPUTSTREAM_STATE_MSG =
        "getReader() has been called on this same request.";
    private final static String GETREADER_STATE_MSG =
        "getInputStream() has been called on this same request.";

    /**
     * Context that supplies session contexts, real paths, dispatchers, the configured auth method,
     * protected resources and logging.
     */
    protected JagServletContext _ctx;
    /**
     * Null when built with the one-argument constructor; every accessor except `init` dereferences
     * it directly, so those need a connection.
     */
    private JaguarConnection _conn;

    /**
     * Request attributes; `getAttributeNames` also stores the two certificate entries here the
     * first time it runs.
     */
    private Hashtable _attributes = new Hashtable();
    /**
     * Single body stream bound to `_conn` in `init`, shared by `getInputStream`, `getReader` and
     * `getPostedData`.
     */
    private JaguarInputStream _in = new JaguarInputStream();

    private int _readerType = READER_NONE;

    /**
     * Body text read by `getPostedData` for form POSTs; kept so the body merges into every later
     * re-parse of the parameters.
     */
    private String _postedFormData;
    /**
     * Set once the body has been considered, so it is drained at most once even when `_params` is
     * reset by `setQueryString`.
     */
    private boolean _postedFormDataRead = false;
    /**
     * Null means "not parsed yet"; `getParameterValues` and `getParameterNames` rebuild it through
     * `getParameters` on demand.
     */
    private Hashtable _params;

    /**
     * When non-null, `_reqURI` switches `getServletPath` and `getPathInfo` to the two fields below
     * instead of the connection's values.
     */
    private String _reqURI;
    private String _servletPath;
    private String _pathInfo;
    /**
     * Overrides the connection's query string whenever non-null, independent of `_reqURI`.
     */
    private String _queryString;

    /**
     * Id as sent by the client; `_sessionId` holds the id of the session actually bound, found or
     * newly created.
     */
    private String _reqSessionId;
    private String _sessionId;
    private JagHttpSession _session;
    /**
     * Per-request monitor used by `getSession` to serialise session replacement and creation.
     */
    private Object _sessionLock = new Object();
    private boolean _reqSessionIdValid = false;
    /**
     * Starts as the context default and is passed to `createSession` or `createDistributedSession`
     * when `getSession` creates one.
     */
    private int _sessionTimeout;
    private Cookie[] _reqCookies;
    private Vector _locales;
    private String _characterEncoding;

    /**
     * Security session, found in `init` or set through `setSecuritySession`; its presence changes
     * `getAuthType` and `getUserPrincipal`.
     */
    private JagSecHttpSession _secSession;
    private String _secSessionId;
    private String _reqSecuritySessionId;
    private boolean _reqSecuritySessionIdValid = false;

    /**
     * Full incoming path including the context path; `getProtectedResource` strips the context
     * path from its front and expects this to be set first.
     */
    protected String _incomingPath;
    protected ProtectedResource _pr;

    /**
     * Process-wide `SessionInfo`, resolved once by `getCtsSecuritySessionInfo`; stays null if that
     * resolution failed.
     */
    private static SessionInfo _ctsSecSi = null;
    private static Boolean _ctsSecSessInit = new Boolean(false);
    /**
     * Per-request cache of the SSL session info taken from the shared `SessionInfo`.
     */
    private SSLSessionInfo _sslSi;

    /**
     * Becomes true in `getAttributeNames`; after that `getAttribute` reads the certificate keys
     * only from `_attributes`.
     */
    private boolean _x509AttributesSet = false;
    protected boolean _isStaticWebAppResource = false;

    /**
     * Leaves `_conn` null, so `init` skips both session-id lookups.
     */
    JaguarRequest(JagServletContext context) {
        init(context, null);
    }

    JaguarRequest(JagServletContext context, JaguarConnection connection) {
        init(context, connection);
    }

    /**
     * Resets per-request state and binds any existing HTTP and security sessions whose ids the
     * client sent; `_reqSessionIdValid` and `_reqSecuritySessionIdValid` become true only when a
     * session is actually found.
     */
    private void init(JagServletContext context, JaguarConnection connection) {

        _ctx = context;
        _conn = connection;

        // Binds the body stream to this connection before any body accessor can run.
        _in.init(_conn);
        _readerType = READER_NONE;

	_params = null;

        _session = null;
        _sessionId = null;
        _secSessionId = null;
        _reqSessionId = null;
        // Default timeout for sessions that `getSession` may create later; `setSessionTimeout` can
        // replace it.
        _sessionTimeout = context.getSessionTimeout();

        if (_conn != null) {
            _reqSessionId = _conn.getRequestedSessionId();
        }
        if (_reqSessionId != null) {

            if (ServletEngine._trace)
                JaguarServer.logError(("client sent sessionid=" + _reqSessionId),
                        true);
            try {
                JagHttpSessionContext sessionCtx = _ctx.getHttpSessionCtx();
                // first, look locally, if existed, give it to request object
                _session = sessionCtx._getSession(_reqSessionId);

                // Only when no local session exists and the context is distributable; the call
                // with 1 returns the object kept as `_secSession`, so the security lookup below
                // can skip its local search.
                if (_session == null && _ctx.getIsDistributable()) {
                    _session = sessionCtx._getDistributedSession(_reqSessionId, 0);
                    _secSession = (JagSecHttpSession) (sessionCtx._getDistributedSession(_reqSessionId, 1));
                }

                if (_session != null) {
                    if (ServletEngine._trace) {
                        JaguarServer.logError("session returned for " + _reqSessionId,
                                true);
                    }
                    // The first request that comes back with this id clears the new flag and
                    // records whether the id arrived in a cookie.
                    if (_session.isNew()) {
                        _session.setIsNew(false);
                        _session.setCookiesSupported(_conn.isRequestedSessionIdFromCookie());
                    }

                    // Only a found session makes the requested id current and valid; otherwise
                    // `_sessionId` stays null until `getSession(true)` creates one.
                    _sessionId = _reqSessionId;
                    _reqSessionIdValid = true;
                } else {
                    if (ServletEngine._trace) {
                        JaguarServer.logError("no session returned for " + _reqSessionId,
                                true);
                    }
                }
            }

	    catch (IllegalStateException ex) {
                if (ServletEngine._trace) {
                    JaguarServer.logError("IllegalStateException returned for " +
                            _reqSessionId, true);
                }
            }
        } else {
            if (ServletEngine._trace)
                JaguarServer.logError("No JSESSION ID returned", true);
        }

        if (_conn != null) {
            _reqSecuritySessionId = _conn.getRequestedSecuritySessionId();
        }
        if (_reqSecuritySessionId != null) {
            // The buffer is created only when `_secTrace` is set, and every append and the final
            // log are guarded by the same flag, so it is non-null whenever touched.
            StringBuffer sbf = null;
            if (_ctx._secTrace) {
                sbf = new StringBuffer(500);
                sbf.append("\nclient sent S sessionid=" + _reqSecuritySessionId);
            }
            try {
                JagHttpSessionContext sessionCtx = _ctx.getJagSecHttpSessionCtx();
                // first, look locally, if existed, give it to request object
                if (!_ctx.getIsDistributable() || (_secSession == null)) {   // the distributed session is already set
                    if (_ctx._secTrace) {
                        sbf.append("\nCalling (JagSecHttpSession)sessionCtx._getSession: " +
                                _reqSecuritySessionId);
                    }
                    _secSession = (JagSecHttpSession) (sessionCtx._getSession(_reqSecuritySessionId));
                }
                if (_secSession != null) {
                    if (_ctx._secTrace) {
                        sbf.append("\nS session returned for " + _reqSecuritySessionId);
                    }
                    // As with the HTTP session, the first returning request clears the new flag
                    // and records whether the security id came from a cookie.
                    if (_secSession.isNew()) {
                        _secSession.setIsNew(false);
                        _secSession.setCookiesSupported(_conn.isRequestedSecuritySessionIdFromCookie());
                    }

                    _secSessionId = _reqSecuritySessionId;
                    _reqSecuritySessionIdValid = true;
                } else {
                    if (_ctx._secTrace) {
                        sbf.append("\nno S session returned for " + _reqSecuritySessionId);
                    }
                }
            } catch (IllegalStateException ex) {
                if (_ctx._secTrace) {
                    sbf.append("\nIllegalStateException returned for S:" +
                            _reqSecuritySessionId);
                }
            }
            if (_ctx._secTrace) {
                _ctx.log(sbf.toString());
            }
        }
    }

    /**
     * Affects only sessions created by later `getSession` calls, not one already bound.
     */
    protected void setSessionTimeout(int seconds) {
        _sessionTimeout = seconds;
    }

    /**
     * Returns -1 when the header is missing or not an integer: "512" gives 512, "abc" gives -1.
     */
    public int getContentLength() {
        if (ServletEngine._trace)
            JaguarServer.logError("getContentLength()", true);
        String cl;
        int i = -1;
        cl = _conn.getHeader("Content-Length");
        if (cl != null) {
            try {
                i = Integer.parseInt(cl);
            } catch (Exception e) {
                i = -1;
            }
        }
        return i;
    }

    public String getContentType() {
        if (ServletEngine._trace)
            JaguarServer.logError("getContentType()", true);
        return _conn.getContentType();
    }


    public String getProtocol() {
        if (ServletEngine._trace)
            JaguarServer.logError("getProtocol()", true);
        return _conn.getServerVariable("Protocol");
    }

    public String getScheme() {
        if (ServletEngine._trace)
            JaguarServer.logError("getScheme()", true);
        return _conn.getScheme();
    }

    public String getServerName() {
        if (ServletEngine._trace)
            JaguarServer.logError("getServerName()", true);
        return _conn.getServerVariable("Server-Name");
    }

    /**
     * Same rule as `getContentLength`: -1 when the variable is absent or not an integer.
     */
    public int getServerPort() {
        if (ServletEngine._trace)
            JaguarServer.logError("getServerPort()", true);
        String s;
        int i = -1;

        s = _conn.getServerVariable("Server-Port");
        if (s != null) {
            try {
                i = Integer.parseInt(s);
            } catch (Exception e) {
                i = -1;
            }
        }

        return i;
    }

    public String getRemoteAddr() {
        if (ServletEngine._trace)
            JaguarServer.logError("getRemoteAddr()", true);
        return _conn.getServerVariable("Remote-Addr");
    }

    /**
     * Resolves the address string through `InetAddress`; if the name cannot be resolved, the
     * address string itself is returned.
     */
    public String getRemoteHost() {
        if (ServletEngine._trace)
            JaguarServer.logError("getRemoteHost()", true);
        String raddr = _conn.getServerVariable("Remote-Addr");
        String rhost = null;
        try {
            rhost = InetAddress.getByName(raddr).getHostName();
        } catch (UnknownHostException ex) {
            rhost = raddr;
        }
        return rhost;
    }


    public String getRealPath(String path) {
        if (ServletEngine._trace)
            JaguarServer.logError("getRealPath()", true);
        return _ctx.getRealPath(path);
    }

    public ServletInputStream getInputStream() throws IOException {
        if (ServletEngine._trace)
            JaguarServer.logError("getInputStream()", true);
        // Once a reader was handed out, the binary stream is refused; calling this repeatedly in
        // binary mode is allowed and returns the same `_in`.
        if (_readerType == READER_TEXT) {
            throw new IllegalStateException(GETINPUTSTREAM_STATE_MSG);
        }
        _readerType = READER_BINARY;
        return _in;
    }


    /**
     * Returns the first of the values, so for "a=1&a=2" it returns "1"; null when the name is
     * absent.
     */
    public String getParameter(String key) {
        if (ServletEngine._trace)
            JaguarServer.logError("getParameter(" + key + ")", true);
        String param = null;

        String[] vals = getParameterValues(key);
        if (vals != null)
            param = vals[0];

        return param;
    }

    public String[] getParameterValues(String name) {
        if (ServletEngine._trace)
            JaguarServer.logError("getParameterValues(" + name + ")", true);
        String[] vals = null;

        // Parsing is lazy and cached; for a form POST the first call here also drains the body
        // through `getPostedData`.
        if (_params == null)
            _params = getParameters();

        if (_params != null) {
            vals = (String[]) _params.get(name);
        }

        return vals;
    }

    /**
     * Never returns null: with no table an empty `Hashtable`'s key enumeration is returned.
     */
    public Enumeration getParameterNames() {
        if (ServletEngine._trace)
            JaguarServer.logError("getParameterNames()", true);

        if (_params == null)
            _params = getParameters();

        Enumeration en;
        if (_params != null) {
            en = _params.keys();
        } else {
            en = new Hashtable().keys();
        }

        return en;
    }

    // certProperty could be either com.sybase.jaguar.servlet.request.X509Certificate or
    // javax.servlet.request.X509Certificate.
    public Object getAttribute(String key) {
        // Before `getAttributeNames` has run, both certificate keys are resolved through
        // `getPeerX509CertObject` with logging on, and the result is not stored, so each such call
        // repeats the lookup.
        if (ServletEngine._trace)
            JaguarServer.logError("getAttribute(" + key + ")", true);
        Object attObject = null;

        if (key == null) {
            return attObject;
        }

        if (key.equals("javax.servlet.request.X509Certificate") ||
            key.equals("com.sybase.jaguar.servlet.request.X509Certificate")) {

            if (!_x509AttributesSet) {
                attObject = getPeerX509CertObject(key, true);
            }
            else {
                // We have already set the attributes, no need to go back for it.
                attObject = _attributes.get(key);
            }
        } else {
            attObject = _attributes.get(key);
        }

        return attObject;
    }

    /**
     * The first call fills in both certificate attributes, the CORBA one without logging and the
     * Java one with logging, storing only non-null results; later calls return the keys as they
     * stand.
     */
    public Enumeration getAttributeNames() {
        if(!_x509AttributesSet) {
            _x509AttributesSet = true;

            // put CORBA X509Certificate Object to attribute
            Object x509Obj = getPeerX509CertObject("com.sybase.jaguar.servlet.request.X509Certificate", false);
            if(x509Obj != null) _attributes.put("com.sybase.jaguar.servlet.request.X509Certificate", x509Obj);

            // put standard java X509Certificate to attribute
            x509Obj = getPeerX509CertObject("javax.servlet.request.X509Certificate", true);
            if(x509Obj != null) _attributes.put("javax.servlet.request.X509Certificate", x509Obj);
        }

        return _attributes.keys();
    }

    /**
     * `Hashtable` rejects null keys and values, so a null here throws `NullPointerException`.
     */
    public void setAttribute(String key, Object value) {
        _attributes.put(key, value);
    }
    public void removeAttribute(String key) {
        _attributes.remove(key);
    }

    /**
     * Relies on `getLocales` having filled `_locales`; `readLocales` always returns at least one
     * entry, falling back to `Locale.US`.
     */
    public Locale getLocale() {

	if(_locales == null) {
	    getLocales();
	}
        Locale l = (Locale) _locales.firstElement();
        return l;
    }

    public Enumeration getLocales() {

	// The Accept-Language header is parsed once per request and the vector reused.
	if(_locales == null) {
	    String reqLocale = getHeader("Accept-Language");
	    _locales = readLocales(reqLocale);
	}
        return _locales.elements();
    }

    /**
     * Parses Accept-Language into `Locale`s ordered by descending quality. For "en-US;q=0.8, fr,
     * de;q=0.9" the entries are en-us 0.8, fr 1.0 and de 0.9; insertion gives [fr, de, en-us],
     * then `Locale("fr","")`, `Locale("de","")`, `Locale("en","us")`. Entries are lowercased
     * first.
     */
    protected Vector readLocales(String l)
    {
	if (ServletEngine._trace)
	    JaguarServer.logError("readLocales=" + l,true);

	int idx;
	Vector v;
	LocaleEntry le;

	// No header yields a single-entry list with `Locale.US`.
	if (l == null) {
	    v = new Vector(1);
            v.addElement(java.util.Locale.US);
	    return v;
	}
	v = new Vector();

	StringTokenizer st = new StringTokenizer(l,",");
	while (st.hasMoreElements()) {

	    double qFactor = -1;
	    String curLang = ((String)st.nextElement()).toLowerCase().trim();
            if (ServletEngine._trace)
                JaguarServer.logError("readLocales.curLang=" + curLang,true);

	    // check to see if it has ';Qfactor'
	    idx = curLang.indexOf(';');
	    // A token with no parameter counts as quality 1.0.
	    if (idx == -1) {
		qFactor = 1.0d;
	    } else {
	        String qfToken = curLang.substring(idx+1).trim();
		curLang = curLang.substring(0,idx).trim();

            if (ServletEngine._trace)
                JaguarServer.logError("readLocales.curLang=" + curLang + " "
			+ "readLocales.qFactor=" + qfToken,true);

		// Only a parameter of the form q=number sets the quality; "en;level=1" or "en;q=abc" keeps
		// -1 and is dropped below.
		if (qfToken.startsWith("q")) {
		    String qNumber = qfToken.substring(1).trim();

		    if (qNumber.startsWith("=")) {
			String factorStr = qNumber.substring(1).trim();
			try {
			    qFactor = java.lang.Double.valueOf(factorStr).doubleValue();
			} catch (java.lang.NumberFormatException ne) {
			    qFactor = -1;
			}
		    }
		}
	    }
	    // Entries with negative quality are skipped, while q=0 is kept.
	    if (qFactor >= 0) {
		if (ServletEngine._trace)
		    JaguarServer.logError("LocaleEntry(" + curLang + "," + qFactor + ")", true);
		le = new LocaleEntry(curLang,qFactor);

		// Insert the entry so the list stays sorted by descending qFactor.
		int i = 0;
                boolean elementFound = false;
		int sz = v.size();
		// The new entry goes before the first one with a strictly lower quality, so equal
		// qualities keep their header order.
		while (!elementFound && i < sz) {
		    if (qFactor > ((LocaleEntry)v.elementAt(i)).qualityFactor) {
			v.insertElementAt(le,i);
                        elementFound = true;
		    }
		    i++;
		}
		if (!elementFound) v.addElement(le);
	    }
	}
	Vector locales = null;
	if (v.size() != 0) {
	    locales = new Vector(v.size());
	    for (int i = 0; i < v.size(); i++) {

		LocaleEntry localeFactor = null;
		localeFactor = (LocaleEntry) v.elementAt(i);
		String language = localeFactor.name;
		String country = "";
		// A hyphen splits language from country, so "en-gb" becomes `Locale("en","gb")` and "fr"
		// becomes `Locale("fr","")`.
		idx = language.indexOf("-");
		if (idx > -1) {
		    country = language.substring(idx+1).trim();
		    language = language.substring(0,idx).trim();
		}
		locales.addElement(new Locale(language, country));
	    }
	} else {
	    // Reached when every token was dropped, so callers still get `Locale.US`.
	    locales = new Vector(1);
            locales.addElement(java.util.Locale.US);
	}
	return locales;
    }

    public boolean isSecure() {
	// Reads the status from the shared `SessionInfo`; true when bit 1 or bit 2 is set, so status 2
	// gives true and 4 gives false.
	int status = getCtsSecuritySessionInfo().getAuthenticationStatus();
	if ( ((status & 1) == 1 ) ||
	     ((status & 2) == 2 ) ) {
	    return true;
	}
	else {
	    return false;
	}
    }


    // spec:  getRequestDispatcher(final String path): Returns the RequestDispatcher
    // object that acts as a wrapper for the resource located at the given
    // path.
    //
    // Once you've got the RequestDispatcher, you call one of its two forwarding methods
    // (include and forward). These methods let you call a resource by a different path
    // than the initial URI call.
    public RequestDispatcher getRequestDispatcher(final String path) {
        if (path == null) {
            throw new IllegalArgumentException("Given path is null");
        }
        String requestPath = path;

        // a relative path is resolved against the directory of the servlet path
        if (!path.startsWith("/")) {
            String servletPath = getServletPath();
            int last_slash = servletPath.lastIndexOf('/');
            String servletPathDir = servletPath.substring(0, last_slash);

            // With servlet path "/app/list" and path "edit", the directory is "/app" and the
            // result is "/app/edit".
            requestPath = servletPathDir + '/' + path;
        }

	return _ctx.getRequestDispatcher(requestPath);
    }

    /**
     * Returns 1 on success and 0 otherwise. On success the parsed table replaces `_params`
     * outright, so the posted form body is not merged in as `getParameters` does.
     */
    protected int setParameters(final String qs) {

	// On a parse failure the current parameters are left untouched.
	Hashtable hashtable = null;
        try
	{
	    hashtable = HttpUtils.parseQueryString(qs);
	    if (hashtable == null && ServletEngine._trace)
            JaguarServer.logError("HttpUtils.parseQueryString()=null",true);
	}
	catch (IllegalArgumentException excp) {
	    _ctx.log("Unable to parse request parameters.", excp);
	    return (0);
	}
        if (hashtable == null) {
            return (0);
	}

	_params = hashtable;

        if (ServletEngine._trace)
	    JaguarServer.logError("Request:setParameters to: " + qs, true);
	return (1);
    }

    /**
     * Builds the parameter table from the query string, plus the form body for POST. A null method
     * gives an empty table, and a null or unparsable string also gives an empty table, so callers
     * get a table rather than null.
     */
    private Hashtable getParameters() {

        String contentType = null;
        Hashtable params = null;

        String httpMethod = getMethod();
        String scheme = null;
        if (httpMethod == null)
            return (new Hashtable());

        String qs = getQueryString();

        if (httpMethod.equals("POST")) {
            if (!_postedFormDataRead) {
                // The flag is set before reading, so a failed or skipped read is not retried and
                // `_postedFormData` stays null.
                _postedFormDataRead = true;

                contentType = getContentType();
                scheme = getScheme();
                if (contentType != null && scheme != null) {
                    // The body is read only for http or https and a content type exactly equal,
                    // ignoring case, to application/x-www-form-urlencoded. A type carrying a
                    // charset parameter does not match.
                    if (((scheme.equalsIgnoreCase("http")) ||
                         (scheme.equalsIgnoreCase("https"))) &&
                        contentType.equalsIgnoreCase("application/x-www-form-urlencoded")) {
                        _postedFormData = getPostedData();
                    }
                }
            }
            // Query string and body are joined with '&', so "a=1" and body "b=2" parse as
            // "a=1&b=2", and a name in both gets values from both.
            if (qs == null)
                qs = _postedFormData;
            else if (_postedFormData != null)
                qs = qs + "&" + _postedFormData;

        } // if (httpMethod.equals("POST"))

        if (ServletEngine._trace)
            JaguarServer.logError("queryString=" + qs, true);
        if (qs == null) {
            params = new Hashtable();
        } else {
            /* on a parse failure fall back to an empty table */
            try
            {
	        params = HttpUtils.parseQueryString(qs);
	        if (params == null)
	        {
		    if (ServletEngine._trace)
                        JaguarServer.logError("HttpUtils.parseQueryString()=null",true);
		    params = new Hashtable();
	        }
            }
            catch(IllegalArgumentException ex)
            {
                _ctx.log("Unable to parse request parameters.", ex);
                params = new Hashtable();
            }
        }

        return params;
    }

    public BufferedReader getReader() throws IOException {
        if (ServletEngine._trace)
            JaguarServer.logError("getReader()", true);
        if (_readerType == READER_BINARY) {
            throw new IllegalStateException(GETREADER_STATE_MSG);
        }
        // Without a charset in the content type, the body is decoded as ISO-8859-1.
        String c = getCharacterEncoding();
        if (c == null)
            c = "ISO-8859-1";
        _readerType = READER_TEXT;
        return new BufferedReader(new InputStreamReader(_in, c));
    }

    public String getCharacterEncoding() {
        if (ServletEngine._trace)
            JaguarServer.logError("getCharacterEncoding()", true);
        // A found charset is cached; a null result leaves the field null, so the content type is
        // parsed again on the next call.
        if (_characterEncoding == null) {
            String contentType = getContentType();
            _characterEncoding = JaguarRequest.getCharsetFromContentType(contentType);
        }
        return _characterEncoding;
    }

    public String getMethod() {
        if (ServletEngine._trace)
            JaguarServer.logError("getMethod", true);
        return _conn.getMethod();
    }

    /**
     * Returns the request URI for the request, cut off just before
     * any query parameters (i.e. just before the occurrence of "?").
     */
    public String getRequestURI() {
	if (ServletEngine._trace)
	    JaguarServer.logError("getRequestURI", true);
        String reqURI = null;

        // An override set through `setRequestURI` wins over the connection. "/app/x?a=1" becomes
        // "/app/x", and a URI starting with '?' yields null.
        reqURI = (_reqURI == null) ? _conn.getRequestURI() : _reqURI;
        int idx = reqURI.indexOf('?');

	if (idx == 0) {
	    reqURI = null;
	} else if (idx > 0)  {
	    reqURI = reqURI.substring(0, idx);
	}
	return reqURI;
    }

    public String getContextPath() {
        return _conn.getContextPath();
    }

    public String getServletPath() {
        if (ServletEngine._trace)
            JaguarServer.logError("getServletPath", true);
        // Once `_reqURI` is overridden, the stored `_servletPath` is returned even if it was never
        // set and is null.
        if (_reqURI == null) {
            return _conn.getServletPath();
        }
        return _servletPath;
    }


    public String getPathInfo() {
        if (ServletEngine._trace)
            JaguarServer.logError("getPathInfo", true);
        // Same switch as `getServletPath`: with an overridden URI the stored `_pathInfo` is used,
        // possibly null.
        if (_reqURI == null) {
            return _conn.getPathInfo();
        }
        return _pathInfo;
    }

    public String getPathTranslated() {
        if (ServletEngine._trace)
            JaguarServer.logError("getPathTranslated", true);
        // Null path info gives null; otherwise the context maps it to a file-system path.
        String s = getPathInfo();
        if (s != null) {
            s = _ctx.getRealPath(s);
        }
        return s;
    }

    public String getQueryString() {
        if (ServletEngine._trace)
            JaguarServer.logError("getQueryString", true);
        if (_queryString == null) {
            return _conn.getQueryString();
        }
        return _queryString;
    }

    /**
     * Uses the principal's `toString`, so the user name follows the principal type that
     * `getUserPrincipal` built.
     */
    public String getRemoteUser() {
        Principal p = getUserPrincipal();
        if (p == null) {
            return null;
        } else {
            return p.toString();
        }
    }

    public String getAuthType() {
	String ret = null;
	// With a security session, the configured method is turned into a name by `Constants`; without
	// one, only method 4 yields "SSL", and anything else gives null.
	int method = _ctx.getAuthMethod();
	if(_secSession != null)
	    ret = Constants.authMethodToString(method);
	else if(method == 4)
	    ret = "SSL";
	return ret;
    }

    public boolean isUserInRole(String role) {
        return JagServletContext.getAuthorizer().isUserInRole(this, role);
    }

    /**
     * Methods 1 and 3 take the principal from the security session, if any. Method 4 builds one
     * from the peer certificate's subject DN. Any other method, or an SSL error, gives null; the
     * errors are logged only when `_secTrace` is set.
     */
    public java.security.Principal getUserPrincipal() {

	Principal retValue = null;
	String pValue;
	int method = _ctx.getAuthMethod();

        if (   method == 1
	    || method == 3) {

	    if(_secSession != null) { // previous authentication has succeeded
		retValue = _secSession.getPrincipal();
	    }
	}
	else if(method == 4) {
	    try {
	        SSLSessionInfo sslSessionInfo = getCtsSecuritySessionInfo().getSSLSessionInfo();
		pValue = sslSessionInfo.getPeerCertificate().getSubjectDN();
		retValue = new PrincipalImpl(pValue);
	    }
	    catch(SSLNotEnabledError ex) {
		if (_ctx._secTrace) {
		    Exception jspEx = new Exception("CtsSecurity.SSLNotEnabledError: " + ex.toString());
		    _ctx.log(jspEx, "getUserPrincipal:");
		}
	    }
	    catch(NoCertificateException ex) {
		if (_ctx._secTrace) {
		    Exception jspEx = new Exception("CtsSecurity.NoCertificateException:" + ex.toString());
		    _ctx.log(jspEx, "getUserPrincipal:");
		}
	    }
	}
	return retValue;
    }


    public String getHeader(String key) {

        if (key == null) {
	    if (ServletEngine._trace) {
		JaguarServer.logError("getHeader: " + key + ": null",true);
	    }
	    return null;
	}
        String value = _conn.getHeader(key);
	if (ServletEngine._trace) {
	    JaguarServer.logError("getHeader: " + key + ": " + value,true);
	}
	return value;

    }

    // For multivalued headers or to get all values
    public Enumeration getHeaders(String key) {

        Enumeration e = null;
        Vector v = null;
        String[] ret = _conn.getHeaders(key);

        if (ret != null) {
            v = new Vector(ret.length);
            for(int i=0; i<ret.length; i++) {
                v.insertElementAt(ret[i], i);
            }
        }
        else {
            v = new Vector(1);
        }

        e = v.elements();
        return e;
    }

    public int getIntHeader(String key) {
        if (ServletEngine._trace)
            JaguarServer.logError("getIntHeader", true);
        int intHeader = -1;
        String value = getHeader(key);
        if (value != null) {
            // A non-numeric value makes `Integer.parseInt` throw `NumberFormatException`; absence
            // gives -1.
            intHeader = Integer.parseInt(value);
        }
        return intHeader;
    }

    public long getDateHeader(String key) {
        if (ServletEngine._trace)
            JaguarServer.logError("getDateHeader", true);
        long dateHeader = -1;
        String value = getHeader(key);

        if (value == null) {
            return dateHeader;
        }
        // For these standard date headers, `parseTime`'s result is multiplied by 1000, so it is
        // treated as seconds (1000 becomes 1000000 ms). -1 from `parseTime` is turned into
        // `IllegalArgumentException`.
        if (key.equalsIgnoreCase("Date") || key.equalsIgnoreCase("Expires") ||
            key.equalsIgnoreCase("If-Modified-Since") ||
            key.equalsIgnoreCase("If-Range") ||
            key.equalsIgnoreCase("If-Unmodified-Since") ||
            key.equalsIgnoreCase("Last-Modified")) {
            int result = JaguarServer.parseTime(value);
            if (result == -1) {
                throw new IllegalArgumentException(
                                "Unable to create Date from the string" + value);
            } else {
                return 1000 * (long) result;
            }
        } else {

            long dHeader = 0;
            // Other headers are parsed with `SimpleDateFormat`'s default pattern for the default
            // locale, and any failure is rethrown as `IllegalArgumentException`.
            DateFormat sdf = new SimpleDateFormat();

            try {
                dHeader = sdf.parse(value).getTime();
            } catch (Throwable t) {
                throw new IllegalArgumentException(
                                "Unable to create Date from the string " +value
                                +" - " + t.toString());
            }
            return dHeader;
        }
    }

    public Enumeration getHeaderNames() {
        // The connection reports all names in one colon-separated string; the tokenizer itself is
        // the enumeration, so "Host:Accept" yields "Host" then "Accept", and a null string gives
        // null.
        String s = _conn.getHeaderNames();
        StringTokenizer st;
        if (s == null) {
            return null;
        } else {
            st = new StringTokenizer(s,":");
        }
	return st;
    }

    /**
     * Reads the body as text for form parsing, returning null if a body accessor was already used,
     * Content-Length is missing or invalid, or reading fails. An early end of stream returns what
     * was read so far. Bytes are decoded with the platform default charset.
     */
    private String getPostedData() {
        if (_readerType != READER_NONE) {
            return null;
        }
        int i = getContentLength();
	if (ServletEngine._trace) {
	    JaguarServer.logError("getPostedData() : "
				  + "Content Length = " + i, true );
	}
        if (i < 0) {
            return null;
        }
        // The buffer grows with the data actually received, up to Content-Length.
        int chunkLen = Math.min(i, 8192);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkLen);
        byte[] chunk = new byte[chunkLen];
        int remaining = i;
        try {
            while (remaining > 0) {
                int n = _in.read(chunk, 0, Math.min(remaining, chunk.length));
                // A zero or negative count ends the loop so a short body cannot spin forever.
                if (n <= 0) {
                    break;
                }
                out.write(chunk, 0, n);
                remaining -= n;
            }
        } catch (IOException e) {
            _ctx.log("Unable to read posted data.", e);
            return null;
        }
        String s = new String(out.toByteArray());
        return s;
    }

    public Cookie[] getCookies() {
        if (ServletEngine._trace)
            JaguarServer.logError("getCookies", true);
        // if the cookies don't exist, initialize
        if (_reqCookies == null)
           _reqCookies = JagCookie.createCookiesFromString(_conn.getCookies());

        _reqCookies = removeJagSecCookie(_reqCookies);
        return _reqCookies;
    }

    public HttpSession getSession(boolean create) {
        if (ServletEngine._trace)
            JaguarServer.logError("getSession", true);

        // Synchronize on the per-request _sessionLock object.
        synchronized (_sessionLock) {

            // If the session is expired, null out the field
            if ((_session != null) && (! _session.isValid())) {

                _session = null;

                // need to destroy the security session
                if (_secSession != null && _secSession.isValid()) {
                  _secSession.invalidate();
                  _secSession = null;
                }

            }

            if ((_session == null) && (create == true)) {

                if (ServletEngine._trace)
                    JaguarServer.logError("creating new session", true);

                JagHttpSessionContext sessionCtx;
                sessionCtx = _ctx.getHttpSessionCtx();

                // Distributable contexts get a distributed session; either way the new session
                // uses `_sessionTimeout`, and `_reqSessionIdValid` is left as `init` set it.
                if(_ctx.getIsDistributable())
                {
                   _session = sessionCtx.createDistributedSession(_sessionTimeout);
                }
                else
                {
                   _session = sessionCtx.createSession(_sessionTimeout);
                }

               if(_session != null)
                   _sessionId = _session.getId();

                if (ServletEngine._trace)
                    JaguarServer.logError("new session id=" + _sessionId, true);
            }
    	}
        if (ServletEngine._trace)
            JaguarServer.logError("getSession returns session "+ _session, true);
        return _session;
    }

    public HttpSession getSession() {
        return getSession(true);
    }

    /**
     * The id exactly as sent, even when `init` found no session for it.
     */
    public String getRequestedSessionId() {
        if (ServletEngine._trace)
            JaguarServer.logError("getRequestedSessionId", true);
        return _reqSessionId;
    }

    public boolean isRequestedSessionIdValid() {
        if (ServletEngine._trace)
            JaguarServer.logError("isRequestedSessionIdValid", true);
        return _reqSessionIdValid;
    }

    public boolean isRequestedSessionIdFromCookie() {
        if (ServletEngine._trace)
            JaguarServer.logError("isRequestedSessionIdFromCookie", true);
        return _conn.isRequestedSessionIdFromCookie();
    }

    public boolean isRequestedSessionIdFromURL() {
        return _conn.isRequestedSessionIdFromUrl();
    }

    public boolean isRequestedSessionIdFromUrl() {
        if (ServletEngine._trace)
            JaguarServer.logError("isRequestedSessionIdFromUrl", true);
        return isRequestedSessionIdFromURL();
    }

    /**
     * Each setter returns the previous value, which lets a caller put it back afterwards.
     */
    protected String setRequestURI(String s) {
        String last = _reqURI;
        _reqURI = s;
        return last;
    }

    protected String setServletPath(String s) {
        String last = _servletPath;
        _servletPath = s;
        return last;
    }

    protected String setPathInfo(String s) {
        String last = _pathInfo;
        _pathInfo = s;
        return last;
    }

    /**
     * Clears cached parameters so the next lookup re-parses with the new string;
     * `_postedFormDataRead` stays true, so the already-read body is merged again without reading
     * the stream.
     */
    protected String setQueryString(String s) {
        String last = _queryString;
        _queryString = s;
        _params = null;
        return last;
    }

    /**
     * Takes the charset from a content type, for example "text/html; charset=UTF-8" gives "UTF-8".
     * Only the text after the first ';' is examined, and it must start with lowercase "charset",
     * so "text/html; level=1; charset=x" gives null. "charset=" with nothing after it also gives
     * null.
     */
    protected static String getCharsetFromContentType(final String contentType) {
        String ret = null;
        String charsetParam;
        int idx;

        if (ServletEngine._trace)
            JaguarServer.logError("getCharsetFromContentType=" + contentType,true);

        if (contentType != null) {
            idx = contentType.indexOf(';');
            if (idx > -1) {
                charsetParam = contentType.substring(idx+1).trim();
                if (ServletEngine._trace)
                    JaguarServer.logError("charsetParam=" + charsetParam,true);
                if (charsetParam.startsWith(CHARSET)) {
                    ret = charsetParam.substring(CHARSETLEN+1).trim();
                    if (ret.length() == 0)
                        ret = null;
                }
            }
        }
        return ret;
    }

    // **** Start JagSecurity Additions ****
    protected boolean authenticate(final byte[] user, final int user_len,
                                   final byte[] password, final int password_len) {
		return _conn.authenticate(user, user_len, password, password_len);
    }

    protected JagSecHttpSession getSecuritySession() {
	return _secSession;
    }

    protected boolean isRequestedSecuritySessionIdFromURL() {
	return _conn.isRequestedSecuritySessionIdFromUrl();
    }

    protected boolean isRequestedSecuritySessionIdFromCookie() {
	return _conn.isRequestedSecuritySessionIdFromCookie();
    }

    protected boolean isRequestedSecuritySessionIdValid() {
	if (ServletEngine._trace) {
	    JaguarServer.logError("isRequestedSecuritySessionIdValid: "
				  + _reqSecuritySessionIdValid, true);
	}
        return _reqSecuritySessionIdValid;
    }

    protected String getRequestedJagSecuritySessionId() {
        if (ServletEngine._trace) {
            JaguarServer.logError("getRequestedJagSecuritySessionId: "
				  + _reqSecuritySessionId, true);
        }
        return _reqSecuritySessionId;
    }

    protected boolean isAuthenticatedRequest() {
	boolean authenticated = false;
	authenticated = _conn.isAuthenticatedRequest();
	if (ServletEngine._trace) {
	    JaguarServer.logError("isAuthenticatedRequest: "
				  + authenticated, true);
	}
	return authenticated;
    }

    /**
     * Only the byte count is written to the trace log, never the content; `getPassword` and
     * `getPeerX509Der` follow the same rule.
     */
    protected byte[] getUserName() {
	byte[] b = null;
	int bLen = 0;
	b = _conn.getUserName();
	if (b != null) {
	    bLen = b.length;
	}
        if (ServletEngine._trace) {
	    JaguarServer.logError("getUserName: "
				  + bLen + " bytes", true);
        }
        return b;
    }

    protected byte[] getPassword() {
	byte[] b = null;
	int bLen = 0;
	b = _conn.getPassword();
	if (b != null) {
	    bLen = b.length;
	}
        if (ServletEngine._trace) {
	    JaguarServer.logError("getPassword: "
				  + bLen + " bytes", true);
        }
        return b;
    }

    protected byte[] getPeerX509Der() {
	byte[] b = null;
	int bLen = 0;
	b = _conn.getPeerX509Der();
	if (b != null) {
	    bLen = b.length;
	}
        if (ServletEngine._trace) {
	    JaguarServer.logError("getPeerX509Der: "
				  + bLen + " bytes", true);
        }
        return b;
    }

    /**
     * Clears both fields first, so passing null removes any bound security session and its id.
     */
    protected void setSecuritySession(JagSecHttpSession sec) {
	_secSession = null;
	_secSessionId = null;
	if (sec != null) {
	    _secSession = sec;
	    _secSessionId = sec.getId();
	}
    }

    protected int getMethodId() {
	int mid = -1;
	mid = _conn.getMethodId();
        if (ServletEngine._trace) {
	    JaguarServer.logError("getMethodId: " + mid, true);
        }
        return mid;
    }

    /**
     * Finds the protected-resource entry for this path and HTTP method, caching it in `_pr`. With
     * `_incomingPath` "/shop/admin/x" and context path "/shop", the lookup uses "/admin/x". When
     * none is configured, an empty `ProtectedResource` is created and cached too, so later calls
     * never repeat the lookup.
     */
    protected ProtectedResource getProtectedResource() {

	ProtectedResource pr = null;
	String incomingPath;
	int mid;

	if (_pr != null) { // if pr found already, return
	    if (_ctx._secTrace) {
	        String msg = "JagRequest:getPR: found PR:" + _pr.toString();
	        _ctx.log(msg);
	    }
	    pr = _pr;
	}
	else {
	    // get protected resource
	    incomingPath = _incomingPath.substring(getContextPath().length());
	    mid = getMethodId();
	    pr = _ctx.getProtectedResource(incomingPath, mid);
	    if (pr == null) {
		pr = new ProtectedResource();

		if ( _ctx._secTrace) {
		    String msg = "JagRequest:getPR: creating empty PR: "
			             + pr.toString();
		    _ctx.log(msg);
		}
	    }
	    else {
	       if (_ctx._secTrace) {
	           String msg = "JagRequest:getPR: found PR: " + pr.toString();
	           _ctx.log(msg);
	       }
	    }
	    _pr = pr;
	}
	return pr;
    }

    /**
     * Resolves the shared `SessionInfo` through a CORBA ORB at most once per class load. The flag
     * is set before resolution, so a failure is logged and `_ctsSecSi` stays null with no later
     * retry.
     */
    protected static synchronized SessionInfo getCtsSecuritySessionInfo() {

	if (_ctsSecSessInit == false) {
	    synchronized (_ctsSecSessInit) {
		if (_ctsSecSessInit == false) {
		    _ctsSecSessInit = Boolean.TRUE;

		    String securitySessionIor =
		       "pseudo://cpp/libjdispatch/CtsSecurity/SessionInfo";
	            Properties props = new Properties();
                    props.put("org.omg.CORBA.ORBClass",
                         "com.sybase.CORBA.ORB");
                    ORB orb = ORB.init((String[]) null, props);
		    try {
			org.omg.CORBA.Object objTmp =
			    orb.string_to_object(securitySessionIor);
			_ctsSecSi = SessionInfoHelper.narrow(objTmp);
		    }
		    catch(java.lang.Throwable jlt) {
			ServletEngine.getServletContext().log("getCtsSecuritySessionInfo", jlt);
		    }
	        }
	    }
	}
        return _ctsSecSi;
    }

    /**
     * Cached per request; returns null when the shared `SessionInfo` is unavailable, and lets
     * `SSLNotEnabledError` from it reach the caller.
     */
    protected SSLSessionInfo getCtsSecuritySSLSessionInfo()
        throws SSLNotEnabledError {

	if (_sslSi != null) {
	    return _sslSi;
	}

	SessionInfoOperations sicorbasi = getCtsSecuritySessionInfo();
	if (sicorbasi == null) {
	    return _sslSi;
	}
	_sslSi = sicorbasi.getSSLSessionInfo();
	return _sslSi;
    }


    /**
     * Drops cookies named as the security-session cookie in two passes, counting first and then
     * copying. Three cookies with one such cookie give a new two-element array in the original
     * order. With none to drop the same array is returned, and with all dropped null is returned.
     */
    private Cookie[] removeJagSecCookie(Cookie[] reqCks) {
	// cookie should be null if no cookie contained in request
	if (reqCks == null) {
	    return reqCks;
	}

	// count the cookies to keep
	int numKeep = 0;
	for (int i = 0; i < reqCks.length; i++) {
	    Cookie ck = reqCks[i];
	    // is this not a security session cookie?
	    if (!ck.getName().equals(Constants.getJagSecuritySessionIdInCookie())) {
		numKeep++;
	    }
	}

	// if not to remove any cookie, just return the original cookie[]
	if (numKeep == reqCks.length) {
	    return reqCks;
	}

	// if all cookie to remove, return null
	if (numKeep == 0) {
	    return null;
	}

	// if over 1 but not all cookie to remove, return the remaining array
	Cookie[] cookies = new Cookie[numKeep];
	int j = 0;
	for (int i = 0; i < reqCks.length; i++) {
	    Cookie ck = reqCks[i];
	    if (!ck.getName().equals(Constants.getJagSecuritySessionIdInCookie())) {
		cookies[j] = reqCks[i];
		j++;
	    }
	}
	return cookies;
    }

    /**
     * Returns null at once when the client sent a security session id. Otherwise it returns the
     * peer certificate as the CORBA type or, on a JVM reported as 1.2 or higher, wrapped as
     * `JavaX509CertificateImpl`. Any `Exception` during lookup yields null; `log` decides whether
     * the version message and exceptions are written.
     */
    private Object getPeerX509CertObject(String key, boolean log) {

	// No certificate object is returned when a security session id was sent.
	Object retObject = null;
	if (_reqSecuritySessionId != null) {
	    return retObject;
	}

	try {
	    SSLSessionInfo sslSessionInfo = getCtsSecuritySSLSessionInfo();
	    X509Certificate peerCert = sslSessionInfo.getPeerCertificate();

	    double javaVersion = 0;

	    // first will get the CORBA X509Certificate
	    if(key.equals("com.sybase.jaguar.servlet.request.X509Certificate")) {
		retObject = X509CertificateHelper.narrow(peerCert);
	    } else {
		// get the java.security.cert.X509Certificate

		if ((javaVersion = ServletEngine.getJVMVersion()) >= 1.2) {

		    retObject = new JavaX509CertificateImpl(peerCert);

		} else if(log) {
		    StringBuffer msg = (new StringBuffer());
		    msg.append(_ctx.getContextName());
		    msg.append(":");
		    msg.append("Unable to get attribute '").append(key);
		    msg.append("'. This requires ").append("JDK version 1.2 or higher.");
		    msg.append(" Current version is ").append(javaVersion);
		    _ctx.log(msg.toString());
		}
	    }

	} catch(Exception e) {
	    if (log)
		_ctx.log("getPeerX509CertObject", e);
	}

	return retObject;
    }

    protected String getServletName() {
	return _conn.getServletName();
    }

    /**
     * These security helpers forward straight to the connection and add no checks of their own.
     */
    protected boolean roleCheck(int methodId, String[] roles) {
	return _conn.roleCheck(methodId, roles);
    }

    protected void addHttpHeaders(String hdrs) {
	 _conn.addHttpHeaders(hdrs);
    }

    // wrapper around the AuthorizationService::IsAuthorized of the connection
    protected int AuthorizationService_IsAuthorized(final String httpMethod, final String resourceName,
                                  final String remoteUser, final String remoteHost, final String[] roles, 
                                  final boolean strictServlet2) {
        return _conn.AuthorizationService_IsAuthorized(httpMethod, resourceName, remoteUser, remoteHost, roles, strictServlet2);
    }


    // **** End JagSecurity Additions ****

}
