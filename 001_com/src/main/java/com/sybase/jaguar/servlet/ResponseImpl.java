package com.sybase.jaguar.servlet;

import com.sybase.CORBA.ObjectRef;
import com.sybase.jaguar.system.HttpSession;
import com.sybase.jaguar.system.HttpSessionHome;
import com.sybase.jaguar.system.HttpSessionHomeHelper;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletOutputStream;
import javax.servlet.UnavailableException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpUtils;

/**
 * Per-request response state. Headers are held in _headers and only serialised in writeOut, and
 * servlets see this object through the JaguarResponse wrapper in _jagres.
 */
class ResponseImpl {

  /**
   * Name looked up through the EJB session context to find the home of the bean that holds session
   * state for distributable contexts.
   */
  private String _compName = "Jaguar/HttpSession";

  private HttpSessionHome _compHome;
  private HttpSession _comp;

  /**
   * Implementation of the API.
   */
  private JaguarResponse _jagres;

  /**
   * Servlet context.
   */
  private JagServletContext _ctx;

  /**
   * HTTP connection for this response.
   */
  private JaguarConnection _conn;

  /**
   * HTTP request for this response.
   */
  private JaguarRequest _req;

  /**
   * Response status code.
   */
  private int _status = 200;

  /**
   * Status message.
   */
  private String _statusMessage;

  /**
   * OuputStream (buffer)
   */
  private JaguarOutputStream _out = new JaguarOutputStream();

  /**
   * Has getWriter() been called?
   */
  private boolean _writerRetrieved = false;

  /**
   * PrintWriter to respond with.
   */
  private PrintWriter _writer;

  /**
   * Has getOutputStream() been called?
   */
  private boolean _streamRetrieved = false;

  /**
   * Hashtable of <code>String</code> header names and <code>Vector</code> of
   * values.
   */
  private Hashtable _headers = new Hashtable();

  /**
   * Has this response been committed?
   */
  private boolean _committed = false;

  /**
   * Has this response been closed?
   */
  private boolean _closed = false;

  /**
   * Response Locale
   */
  private Locale _responseLocale;

  /**
   * Maps a language code, or a full locale string such as "zh_TW", to the charset that setLocale
   * puts in Content-Type.
   */
  private static Hashtable _localeToCharsetMap = new Hashtable();

  static {
    _localeToCharsetMap.put("ar", "ISO-8859-6");
    _localeToCharsetMap.put("be", "ISO-8859-5");
    _localeToCharsetMap.put("bg", "ISO-8859-5");
    _localeToCharsetMap.put("ca", "ISO-8859-1");
    _localeToCharsetMap.put("cs", "ISO-8859-2");
    _localeToCharsetMap.put("da", "ISO-8859-1");
    _localeToCharsetMap.put("de", "ISO-8859-1");
    _localeToCharsetMap.put("el", "ISO-8859-7");
    _localeToCharsetMap.put("en", "ISO-8859-1");
    _localeToCharsetMap.put("es", "ISO-8859-1");
    _localeToCharsetMap.put("et", "ISO-8859-1");
    _localeToCharsetMap.put("fi", "ISO-8859-1");
    _localeToCharsetMap.put("fr", "ISO-8859-1");
    _localeToCharsetMap.put("hr", "ISO-8859-2");
    _localeToCharsetMap.put("hu", "ISO-8859-2");
    _localeToCharsetMap.put("is", "ISO-8859-1");
    _localeToCharsetMap.put("it", "ISO-8859-1");
    _localeToCharsetMap.put("iw", "ISO-8859-8");
    _localeToCharsetMap.put("ja", "Shift_JIS");
    _localeToCharsetMap.put("ko", "EUC-KR");
    _localeToCharsetMap.put("lt", "ISO-8859-2");
    _localeToCharsetMap.put("lv", "ISO-8859-2");
    _localeToCharsetMap.put("mk", "ISO-8859-5");
    _localeToCharsetMap.put("nl", "ISO-8859-1");
    _localeToCharsetMap.put("no", "ISO-8859-1");
    _localeToCharsetMap.put("pl", "ISO-8859-2");
    _localeToCharsetMap.put("pt", "ISO-8859-1");
    _localeToCharsetMap.put("ro", "ISO-8859-2");
    _localeToCharsetMap.put("ru", "ISO-8859-5");
    _localeToCharsetMap.put("sh", "ISO-8859-5");
    _localeToCharsetMap.put("sk", "ISO-8859-2");
    _localeToCharsetMap.put("sl", "ISO-8859-2");
    _localeToCharsetMap.put("sq", "ISO-8859-2");
    _localeToCharsetMap.put("sr", "ISO-8859-5");
    _localeToCharsetMap.put("sv", "ISO-8859-1");
    _localeToCharsetMap.put("tr", "ISO-8859-9");
    _localeToCharsetMap.put("uk", "ISO-8859-5");
    _localeToCharsetMap.put("zh", "GB2312");
    _localeToCharsetMap.put("zh_TW", "Big5");
  }

  /**
   * Construct a Response for the given request/connection.
   */
  ResponseImpl(JagServletContext ctx,
      JaguarConnection conn,
      JaguarRequest req)
  {
    _ctx = ctx;
    _conn = conn;
    _req = req;

    // The stream is bound to the connection and this response before the wrapper is created or any
    // header is set.
    _out.init(_conn, this);

    _jagres = new JaguarResponse(this);

    // Ensure that Content-Type has a non-null default.
    setContentType("text/plain");

  }

  protected void closeResponse()
    throws IOException
  {
    if (ServletEngine._trace)
      JaguarServer.logError("ResponseImpl.closeResponse", true);

    // Only the first call does any work. The order matters: the writer is flushed and the response
    // committed, the headers are written by writeOut(), then the buffered body. The connection is
    // finished only after both. sendErrorMessage also sets _closed, which makes this a no-op
    // afterwards.
    if (!_closed) {
      flushBuffer();
      if (_closed) return;

      writeOut();

      _out.writeOut();
      _closed = true;

      _out.close();
      _conn.finish();
      _conn.logRequest(_status, _out.count());

      // Session state is copied to the session bean only for distributable contexts and only for a
      // live, valid session. The response has already been sent at this point, so a failure here
      // is logged and never reaches the client.
      if (_ctx.getIsDistributable()) {
        // save session state into bean
        JagHttpSession session =
            (JagHttpSession)_req.getSession(false);
        JagSecHttpSession secSession = _req.getSecuritySession();
 
        if  ((session != null) && (session.isValid())) {
            String key = session.getId();
            try {
              ObjectRef obj = (ObjectRef) _ctx.getHttpSessionCtx().getEJBSession().lookup(_compName);
              _compHome = HttpSessionHomeHelper.narrow( obj );
              _comp = _compHome.findByPrimaryKey(key);

              if (_comp != null) {
                // set the session state
                _comp.setSessionState(SessionHelper.SessionToProps(session, secSession));
              } else { 
                if (ServletEngine._trace) {
                  JaguarServer.logError("FAILOVER: lookup failed for sessionid " + key, true);
                }
              }

            } catch (Exception ex) {
              if (ServletEngine._trace) {
                JaguarServer.logError("FAILOVER: Exception caught while trying to set the session state on the bean", true);
              }
              _ctx.log("FAILOVER: get session state", ex);
            }
            if (ServletEngine._trace) {
              JaguarServer.logError("FAILOVER : Saved the state for bean with id " + key, true);
            }
        }
      }
    }
  }

  protected void commitResponse()
    throws IOException
  {
    if (ServletEngine._trace)
      JaguarServer.logError("ResponseImpl.commitResponse", true);

    if (_committed) {
      return; // shouldn't happen, but just in case
    }

    // A message stored by setStatus(sc, sm) turns the commit into sendError. It is cleared first
    // so that committing again during the error path does not re-enter this branch.
    if (_statusMessage != null) {
      String s = _statusMessage;
      _statusMessage = null;
      sendError(_status, s);
      return;
    }

    _committed = true;
  }

  protected void writeOut() {

    if (ServletEngine._trace) {
      JaguarServer.logError("Response.writeOut()", true);
    }

    // Must run before the loop below. It adds the Server, Connection, Content-Length and
    // Set-Cookie entries into _headers, and anything added after serialisation would never be
    // sent.
    setJaguarHeaders();

    // construct the modified header
    StringBuffer hdrBuffer = new StringBuffer();

    // Get all of the keys
    Enumeration e = _headers.keys();

    // Put a name:value string into the string buffer for each key
    while (e.hasMoreElements()) {

      // Hashtable enumeration has no fixed order, so header lines may come out in any order. Only
      // the lines for one name keep their insertion order.
      String key = (String)e.nextElement();

      Vector v = (Vector)_headers.get(key);

      // Write multiple values to multiple lines with the same name.
      for (int i = 0; i < v.size(); i++) {
        String value = (String)v.elementAt(i);
        // Each value becomes its own line under the same name, so two cookies give two
        // "Set-Cookie:" lines. A null value is written as the text "null".
        hdrBuffer.append(toHeaderText(key) + ":" + toHeaderText(value) + "\r\n");
      }
    }

    // append a double CRLF to signal the end of headers
    hdrBuffer.append("\r\n");

    // convert to a byte array and write it
    byte[] hdrBuf = hdrBuffer.toString().getBytes();

    _conn.setStatusCode(_status);

    if (ServletEngine._trace) {
      JaguarServer.logError(hdrBuffer.toString(), true);
    }

    _conn.writeHeaders(null, 0, 0, hdrBuf, 0, hdrBuf.length);

    _committed = true;
  }

  /**
   * Keep a header name or value on a single line.
   */
  private static String toHeaderText(String s) {
    if (s == null) {
      return s;
    }
    // With CR and LF turned into spaces, "a\r\nX: b" becomes "a  X: b", so a value can never end
    // its header line early or start a new header.
    return s.replace('\r', ' ').replace('\n', ' ');
  }

  private void setJaguarHeaders() {

    setHeader("Server", _ctx.getServerInfo());

    // set the Connection header
    String connectionHdrValue = _req.getHeader("Connection");
    String httpV = _req.getProtocol();

    boolean close = false; // close connection after processiong this request?
    boolean keepAlive = false; // set the header to keep the connection alive?
    boolean version11 = false; // is this an HTTP 1.1 request?

    if (connectionHdrValue != null) {
      close = connectionHdrValue.equalsIgnoreCase("Close");
      keepAlive = connectionHdrValue.equalsIgnoreCase("Keep-Alive");
    }

    if (httpV != null) {
      version11 = httpV.equalsIgnoreCase("HTTP/1.1");

      if (ServletEngine._trace) {
        JaguarServer.logError("HTTP_VERSION: " + httpV, true);
      }
    }

    // If the client asked us to close the connection
    // the response must be closed.
    if (close) {
      setHeader("Connection", "Close");
      if (ServletEngine._trace) {
        JaguarServer.logError("Set HEADER: Connection: Close", true);
      }

    // Otherwise we will keep the connection open if
    // the request was HTTP 1.1 or the client asked for keep-alive.
    } else if (keepAlive || version11) {
      setHeader("Connection", "Keep-Alive");

      if (ServletEngine._trace) {
        JaguarServer.logError("Set HEADER: Connection: Keep-Alive", true);
      }

    // Close the connection unless a keep-alive header was set
    // or HTTP 1.1 was requested. This case hits when HTTP 1.0
    // was requeted or some other HTTP version which is not recognized.
    } else {
      setHeader("Connection", "Close");

      if (ServletEngine._trace) {
        JaguarServer.logError("Set HEADER: Connection: Close", true);
      }
    }

    // If the output has not been closed and a content length
    // has not been specified set it based on how much data has been written.
    if (_out.count() >= 0) {

      // count() will not have the right value if the content-length
      // is zero so this fixes that special case.
      int contentLength = _out.count();
      if (contentLength == 0)
        contentLength = JaguarOutputStream.emptycontent.length;

      if (!containsHeader("Content-Length"))
        this.setContentLength(contentLength);
    }
    
    // WARNING - this method should always be the last one called
    // DO NOT ADD NEW METHODS HERE (unless they should run last)
    setSessionId();
  }
  
  /**
   * These functions set session ids into the response whenever
   * required. One for servlet session and one for jaguar security session
   * If servlet and jaguar security session have same id but have differentcookies, 
   * two set cookies are added.
   * REVISIT: Consider adding only one cookie if ids are the same
   */
  private void setSessionId() {
    setServletSessionId();
    setJagSecuritySessionId();
  }

  /**
   * Servlet session id. Also the JagSecuritySessionId() function below should 
   * parallel this api. Intent is to keep servlet sessions seperate, even though 
   * some portions may be redundant code
   */
  private void setServletSessionId() {
    // set session-related information in the response
    JagHttpSession session = (JagHttpSession)_req.getSession(false);

    String reqSessionId = _req.getRequestedSessionId();

    if (ServletEngine._trace) {
      JaguarServer.logError("request session id=" + reqSessionId, true);
    }

    String contextPath = _req.getContextPath();
    if (session != null) {
      try {
        String sessionId = session.getId();  // throws IllegalStateException
        if (ServletEngine._trace) {
          JaguarServer.logError("session id=" + sessionId, true);
        }

        // A cookie is sent for a new session, or when the browser's cookie named a different
        // session than the one now in use. A session id that arrived in the URL never triggers a
        // replacement cookie.
        if (session.isNew() || ((reqSessionId != null) && !sessionId.equals(reqSessionId) && _req.isRequestedSessionIdFromCookie())) {

          // Using cookies and we need to send a cookie back to the browser.
          // This will happen when this is a new session or when a requested
          // session was found to be invalid.

          if (ServletEngine._trace) {
            JaguarServer.logError("send cookie=" + sessionId, true);
          }

          Cookie cookie = new Cookie(Constants.getJ2EESessionIdInCookie(), sessionId);
          cookie.setComment("Jaguar Server Servlet Session Id");
          cookie.setVersion(0);

          if (_ctx.isJ2eeSessionCookiePersistent()) {
            int maxInact = session.getMaxInactiveInterval();
            // -1 means the session never times out. Passing it to setMaxAge would turn the cookie
            // into a browser-session cookie, so the largest max age is used to keep it persistent.
            if (maxInact == -1) {
              maxInact = Integer.MAX_VALUE;
            }

            cookie.setMaxAge(maxInact);
          }

          cookie.setPath(contextPath);
          _addCookie(cookie);

        }
      } catch (IllegalStateException ex) {
        // Just ignore and return.
        return;
      }
    } else if ((reqSessionId != null) && !_req.isRequestedSessionIdValid() && _req.isRequestedSessionIdFromCookie()) {

      // The requested session is invalid.  To ensure that the cookie with
      // the bad session id is clear, the browser is asked to delete the cookie.
      // There is no case here where we are using URL rewriting.
      if (ServletEngine._trace) {
        JaguarServer.logError("Invalidating session " + reqSessionId, true);
      }

      // Max age 0 with the same name and path tells the browser to delete its cookie. The path
      // must match the one used when the cookie was set, or the browser keeps the old one.
      Cookie okiller = new Cookie(Constants.getJ2EESessionIdInCookie(), reqSessionId);
      okiller.setComment("Jaguar Server Servlet Session Id");
      okiller.setVersion(0);
      okiller.setMaxAge(0);
      okiller.setPath(contextPath);
      _addCookie(okiller);
    }
  }

/**
 * Sets the length of the content body in the response In HTTP servlets, this method sets the HTTP Content-Length header.
 *
 * @param int - an integer specifying the length of the content being returned to the client; sets the Content-Length header
 */
  public void setContentLength(int len) {
    if (ServletEngine._trace) {
      JaguarServer.logError("setContentLength", true);
    }

    // setHeader already passes the parsed length to the stream; the second call sets the same
    // value.
    setIntHeader("Content-Length", len);
    _out.setContentLength(len);
  }

/**
 * Sets the content type of the response being sent to the client.
 * The content type may include the type of character encoding used, for example, text/html; charset=ISO-8859-4.
 *
 * @param String - a String specifying the MIME type of the content
 */
  public void setContentType(String type) {

    if (ServletEngine._trace) {
      JaguarServer.logError(("setContentType=" + type), true);
    }
    
    setHeader("Content-Type", type);
  }

/**
 * Returns a servlet output stream suitable for writing binary data in the response.
 * The servlet container does not encode the binary data.
 *
 * @exception IllegalStateException  - if getWriter has been called on this same request.
 * @return a ServletOutputStream for writing binary data
 */
  public ServletOutputStream getOutputStream() throws IOException {

    if (ServletEngine._trace) {
      JaguarServer.logError("getOutputStream", true);
    }

    // Writer and stream are mutually exclusive for one response. Only reset() clears the choice.
    if (_writerRetrieved)
      throw new IllegalStateException("getWriter() has already been called.\n");

    _streamRetrieved = true;
    return _out;
  }

/**
 * Returns a print writer object that can send character text to the client.
 * The print writer uses the character encoding returned by getCharacterEncoding().
 * If the response's character encoding has not been specified so far in the response's lifecycle, this method makes the response's 
   character encoding be ISO-8859-1 and returns a print writer that encodes text data using that character encoding.
 * Call this method before using getOutputStream().
 *
 * @exception IllegalStateException - if getOutputStream has been called on this same request.
 * @return a PrintWriter object that she can use to write character text to the client
 */
  public PrintWriter getWriter() throws IOException{
    
    if (ServletEngine._trace) {
      JaguarServer.logError("getWriter", true);
    }

    if (_streamRetrieved)
      throw new IllegalStateException("getOutputStream() has already been called.\n");

    // Repeated calls return the same writer. It auto-flushes on println, but only into the buffer
    // in _out.
    if (!_writerRetrieved) {
      String enc = getCharacterEncoding();
      if (enc == null) {
        // use the platform default encoding
        _writer = new PrintWriter(new OutputStreamWriter(_out), true);
      } else {
        try {
          _writer = new PrintWriter(new OutputStreamWriter(_out, enc), true);
        } catch (UnsupportedEncodingException e) {
          // use the platform default encoding if the encoding failed
          _writer = new PrintWriter(new OutputStreamWriter(_out), true);
          _ctx.log("Unsuported encoding: " + enc, e);
        }
      }
    }

    _writerRetrieved = true;
    return _writer;
  }

/**
 * Returns the character encoding used for this servlet response. 
 *
 * @return a String specifying the name of the character encoding,for example, UTF-8
 */
  public String getCharacterEncoding() {
    if (ServletEngine._trace) {
      JaguarServer.logError("getCharacterEncoding", true);
    }

    // we always default the character encoding
    String cs = JaguarRequest.getCharsetFromContentType(getHeader("Content-Type"));
    // This never returns null. Without a charset parameter in Content-Type the answer is
    // iso-8859-1.
    if (cs == null) {
       cs = "iso-8859-1";
    }
    return cs;
  } 
 

/**
 * Adds the specified cookie to the response. It can be called multiple times to set more than one cookie.
 *
 * @param Cookie - the Cookie to return to the client
 */
  public void addCookie(Cookie cookie) {
    if (ServletEngine._trace) {
      JaguarServer.logError("addCookie", true);
    }

    if (cookie != null) {
      String cookieName = cookie.getName();
      // Cookies with the container's own session cookie names are dropped so application code
      // cannot overwrite them. The container itself uses _addCookie to bypass this check.
      if ((cookieName != null) &&
          (cookieName.equals(Constants.getJ2EESessionIdInCookie())
          || cookieName.equals(Constants.getJagSecuritySessionIdInCookie()))) {
        // always ignore jagserver cookies
        return;
      }
      _addCookie(cookie);
    }
  }

  /**
   * Just add the cookie without any sanity checks
   */
  private void _addCookie(Cookie cookie) {
    addHeader("Set-Cookie", JagCookie.toSetCookieString(cookie));
  }

/**
 * Returns a boolean indicating whether the named response header has already been set.
 *
 * @param String - the header name
 * @return boolean indicating whether the named response header has already          been set
 */
  public boolean containsHeader(String name) {
    
    if (ServletEngine._trace) {
      JaguarServer.logError("containsHeader", true);
    }
    
    return _headers.containsKey(name);
  }

/**
 *  Sets the status code and message for this response.
 * 
 * As of version 2.1, this method is deprecated because the meaning of  
 * the message parameter has become ambiguous. Use sendError. 
 *
 * @param status - the status code
 * @param message - the status msg
 */
  public void setStatus(int sc, String sm) {
    if (ServletEngine._trace) {
      JaguarServer.logError("setStatus", true);
    }

    _status = sc;
    _statusMessage = sm;
  }

/**
 * Sets the status code for this response.
 * This method is used to set the return status code when there is no error (for example, for the status codes SC_OK or SC_MOVED_TEMPORARILY). If there is an error, and the caller wishes to invoke an error-page defined in the web application, the sendError method should be used instead.
 *
 * @param int - the status code
 */
  public void setStatus(int sc) {
    if (ServletEngine._trace) {
      JaguarServer.logError("setStatus", true);
    }

    _status = sc;
    _statusMessage = null;
  }

/**
 *
 * Sets a response header with the given name and value.
 * If the header had already been set, the new value overwrites the previous one. The containsHeader method can be used to test for the presence of a header before setting its value.
 *
 * @param String - the name of the header
 * @param String - the header value If it contains octet string, it should be encoded according to RFC 2047 ( http://www.ietf.org/rfc/rfc2047.txt)
 */
  public void setHeader(String name, String value) {
    if (ServletEngine._trace) {
      JaguarServer.logError("setHeader(" + name + "," + value + ")", true);
    }

    // Keep track of the content length (when set via a header).

    if (name.equalsIgnoreCase("Content-Length")) {
      int len = -1;
      try {
        // A non-numeric value returns before anything is stored, so the header is silently not
        // set. A negative number is stored as a header but not passed to the stream.
        len = Integer.parseInt(value);
      } catch (NumberFormatException ex) {
        // Invalid number, just ignore it,
        // Note we could also throw an exception.
        return;
      }
 
      if (len >= 0) _out.setContentLength(len);
    }

    // Get the list of values of this header

    Vector v= (Vector)_headers.get(name);

    // Create one if it does not exist

    if (v == null) {
      // The existing Vector is reused and emptied, so after this call the header holds exactly one
      // value.
      v = new Vector();
    } else {
      // Empty the vector

      v.removeAllElements();  	
    }

    // Add the new value at the front of the list

    v.addElement(value);

    // Replace it in the table

    _headers.put(name, v);

  }

/**
 * Return the first value of a named header.
 *
 * @param String - the header name
 * @returns String
 */
  protected String getHeader(String s) {

    String h = null;
    Vector v = (Vector)_headers.get(s);

    if (v == null || v.isEmpty()) return h;

    h = (String)v.firstElement();

    return h;
  }


/**
 * Adds a response header with the given name and value.
 * This method allows response headers to have multiple values.
 *
 * @param String - the name of the header
 * @param String - the additional header value If it contains octet string, it should be encoded according to RFC 2047 (http://www.ietf.org/rfc/rfc2047.txt).
 */
  public void addHeader(String name, String value) {

    if (ServletEngine._trace) {
      JaguarServer.logError("addHeader(" + name + "," + value + ")", true);
    }

    // Keep track of the content length (when set via a header).

    if (name.equalsIgnoreCase("Content-Length")) {
      int len = -1;
      try {
        len = Integer.parseInt(value);
      } catch (NumberFormatException ex) {
        // Invalid number, just ignore it,
        // Note we could also throw an exception.
        return;
      }

      if (len >= 0) _out.setContentLength(len);
    }

    // Get the list of values of this header

    Vector v= (Vector)_headers.get(name);

    // Create one if it does not exist

    if (v == null) {
      v = new Vector();
    }

    // Add the value to the list

    v.addElement(value);

    // Replace it in the table

    _headers.put(name, v);
  }

/**
 * Sets a response header with the given name and integer value.
 * If the header had already been set, the new value overwrites the previous one. The containsHeader method can be used to test for the presence of a header before setting its value.
 *
 * @param String - the name of the header
 * @param int - the assigned integer value
 */
  public void setIntHeader(String name, int value) {
    if (ServletEngine._trace) {
      JaguarServer.logError("setIntHeader(" + name + "," + value + ")", true);
    }

    String strval = String.valueOf(value);
    setHeader(name, strval);
  }

/**
 * Adds a response header with the given name and integer value.
 * This method allows response headers to have multiple values.
 *
 * @param String - the name of the header
 * @param int - the assigned integer value
 */
  public void addIntHeader(String name, int value) {
    if (ServletEngine._trace) {
      JaguarServer.logError("addIntHeader(" + name + "," + value + ")", true);
    }

    addHeader(name, String.valueOf(value));
  }

/**
 * Sets a response header with the given name and date-value.
 * The date is specified in terms of milliseconds since the epoch.
 * If the header had already been set, the new value overwrites the previous one. The containsHeader method can be used to test for the presence of a header before setting its value.
 *
 * @param String - the name of the header to set
 * @param long - the assigned date value
 */
  public void setDateHeader(String name, long date) {
    if (ServletEngine._trace) {
      JaguarServer.logError("setDateHeader(" + name + "," + date + ")", true);
    }

    // Milliseconds are truncated to whole seconds and cast to int, so 1500L becomes 1. The value
    // must fit in a 32-bit seconds count. When getTime returns null, no header is written.
    String tm = JaguarServer.getTime((int)(date /1000L));
    if (tm != null) {
      setHeader(name, tm);
    }
  }

/**
 * Adds a response header with the given name and date-value.
 * The date is specified in terms of milliseconds since the epoch.
 * This method allows response headers to have multiple values.
 *
 * @param String - the name of the header to set
 * @param long - the additional date value
 *
 */
  public void addDateHeader(String name, long date) {
    if (ServletEngine._trace) {
      JaguarServer.logError("addDateHeader(" + name + "," + date + ")", true);
    }

    String tm = JaguarServer.getTime((int)(date /1000L));
    if (tm != null) {
      addHeader(name, tm);
    }
  }

/**
 * Sends an error response to the client using the specified status code and descriptive message.
 * After using this method, the response should be considered to be committed and should not be written to.
 *
 * @param int - the error status code
 * @param String - the descriptive message. The web server may create a default message or reuse this message.
 * @exception IOException - If an input or output exception occurs
 */
  public void sendError(int sc, String msg) throws java.io.IOException{

    if (ServletEngine._trace) {
      JaguarServer.logError("sendError()", true);
    }

    // Clear anything else currently in the buffer.

    _out.reset();

    // Get the error page from the web application, if one has been defined.
    // If an error page has been defined, this method will forward to it
    // and return true.  If not, this method will return false in which
    // case we just send the error message as the response body.
    if (!doErrorPage(sc, msg)) {
        sendErrorMessage(sc, msg);
    }
  }


/**
 * Sends an error response to the client using the specified status code and descriptive message.  The response will contain the error
 * message as its body.
 * After using this method, the response should be considered to be committed and should not be written to.
 *
 * @param int - the error status code
 * @param String - the descriptive message. The web server may create a default message or reuse this message.
 * @exception IOException - If an input or output exception occurs
 */
  private void sendErrorMessage(int sc, String msg)
    throws java.io.IOException
  {
    if (ServletEngine._trace) {
      JaguarServer.logError("sendErrorMessage(" + sc + "," + msg + ")", true);
    }

    // The connection sends the error itself. Marking the response committed and closed makes a
    // later closeResponse do nothing.
    _conn.sendError(sc, msg);

    // Mark it as committed and closed so that nothing else
    // will attempt to send anything.
    _committed = true;
    _closed = true;
    _out.close();
  }
 

/**
 * Examine the web application to see if an error page has been defined
 * for the given status and message.  If so, forward to that page and
 * return true.  If not, or if there was an error, return false.
 * 
 * @param sc the error status code
 * @param msg the msg
 *
 * @return true if the status and msg were handled by the error page,
 *         false if no error page was defined or there was an error forwarding
 *         to the page.
 */
  protected boolean doErrorPage(int sc, String msg)
      throws IOException
  {
    if (ServletEngine._trace) {
      JaguarServer.logError("doErrorPage(" + sc + "," + msg + ")", true);
    }

    boolean didHandleError = false;
    String location = null;
    RequestDispatcher dispatcher = null;
    String origStatus = null;
    String origMsg = null;

    // If we don't have a request dispatcher for the error page, we are done.
    try {
      // Any failure to find or resolve the error page is logged and reported as "not handled". The
      // caller then falls back to the container's plain error message.
      location = _ctx.getErrorPage(sc);
      if (location != null) {
          dispatcher = _ctx.getRequestDispatcher(location);
      }
    }
    catch (Throwable t) {
      dispatcher = null;
      String eMsg = "Could not obtain a RequestDispatcher for the error page: ";
      eMsg += location;
      _ctx.log(eMsg, t);
    }

    if (dispatcher == null) {
      return didHandleError;
    }

    try {
      // Save the original values of the error status and message request
      // attributes.
      origStatus = (String) _req.getAttribute("javax.servlet.error.status_code");
      origMsg = (String) _req.getAttribute("javax.servlet.error.message");

      // Set the error attributes appropriately.
      _req.setAttribute("javax.servlet.error.status_code", String.valueOf(sc));
      if (msg == null) {
          msg = "";
      }
      _req.setAttribute("javax.servlet.error.message", msg);

      // Call the error page, within a try/catch to identify any errors.
      dispatcher.forward(_req, _jagres);
      didHandleError = true;
    }
    catch (Throwable t) {
      String errMsg = "The error page " + location + " threw the ";
      errMsg += "following exception.";
      _ctx.log(errMsg, t);
    }
    finally {
      // Reset the original values of the error atributes.
      if (origStatus != null) {
          _req.setAttribute("javax.servlet.error.status_code", origStatus);
      }
      if (origMsg != null) {
          _req.setAttribute("javax.servlet.error.message", origMsg);
      }
    }

    return didHandleError;
  }


/**
 * Sends an error response to the client using the specified status code.
 * The buffer will be cleared before the error page is sent.
 * After using this method, the response should be considered to be committed and should not be written to.
 *
 * @param int - the error status code
 * @exception IOException - If an input or output exception occurs
 */
  public void sendError(int sc)
    throws java.io.IOException
  {
    if (ServletEngine._trace) {
      JaguarServer.logError("sendError", true);
    }
    sendError(sc, null);
  }

/**
 * Sends a temporary redirect response to the client using the specified redirect location URL.
 * This method can accept relative URLs; they are resolved against the current request URL before the response is sent to the client.
 * After using this method, the response should be considered to be committed and should not be written to.
 *
 * @param String - the redirect location URL
 * @exception IOException  - If an input or output exception occurs
 */
  public void sendRedirect(String location)
    throws java.io.IOException
  {
    if (ServletEngine._trace) {
      JaguarServer.logError("sendRedirect", true);
    }

    // An empty location is rejected the same way as null.
    if ((location == null) || location.equals("")) {
      throw new NullPointerException("URL is null.");
    }

    _out.reset();

    String to = makeAbsolute(location);

    setStatus(302);  // Moved temporarily
    setContentType("text/html");
    setHeader("Location", to);

    StringBuffer docText = new StringBuffer();
    docText.append("<head><title>Document moved</title></head>\r\n");
    docText.append("<body><h1>Document moved</h1>\r\n");
    docText.append("This document has moved to a new <a href=\"");
    docText.append(to);
    docText.append("\">location</a>.<p>\r\n");
    docText.append("</body>\r\n");

    String rBody = docText.toString();
    // The length counts characters, which equals bytes only when the body's charset is one byte
    // per character, such as the default iso-8859-1.
    int dtl = rBody.length();
    setContentLength(dtl);

    // We must call getWriter() or getOutputStream() to let
    // the response know which output method was used in setting
    // the content_type header.
    sendBodyText(rBody);

    // Closing here sends the redirect immediately. Writes made after sendRedirect returns are not
    // sent.
    closeResponse();
  }


  /**
   * Take the given path and turn it into an absolute URL.
   *
   * @param URL - relative
   *
   * @return String - the absolute URL
   */
  private String makeAbsolute(String location) {

    URL absUrl = null;
    try {
      // Only a string that already parses as a URL is used unchanged. If resolving against the
      // request URL also fails, the location is returned as given.
      absUrl = new URL(location);
    } catch (MalformedURLException e) {
        // This is not an absolute URL, so maybe it is
        // relative to the server.
        String reqUrl = HttpUtils.getRequestURL(_req).toString();
        try {
          absUrl = new URL(new URL(reqUrl), location);
        } catch (MalformedURLException ee) {
            // Give up, just return the path we got.
            return location;
        }
    }
    return absUrl.toString();
  }


  protected void sendBodyText(String text)
      throws IOException
  {
    // We must call getWriter() or getOutputStream() to let
    // the response know which output method was used in setting
    // the content_type header.
    if (_streamRetrieved) {
        getOutputStream().print(text);
    }
    else {
        getWriter().print(text);
    }
  }


/**
 * Encodes the specified URL by including the session ID in it, or, if encoding is not needed, returns the URL unchanged.
 * The implementation of this method should correctly encode URLs which are used as a redirect. Where WML files do not support cookies, a URL written to a WML file must contain the session ID.
 * The HttpServletResponse must call this method for all URLs passed to sendRedirect.
 *
 * @param String - the URL to be encoded.
 * @return String - the encoded URL if encoding is needed; the unchanged URL otherwise.
 */
  public String encodeURL(String url) {
    String guarded;
    try {
      guarded = enforceTransportGuarantee(url);
    } catch (UnavailableException e) {
      // Callers of encodeURL get an unchecked exception instead of UnavailableException.
      throw new IllegalArgumentException(e.toString());
    }
    // The steps run in a fixed order: transport guarantee first, then the servlet session id, then
    // the security session id, each working on the previous result.
    String r = encodeJ2EESessionIdInURL(guarded);
    r = encodeJaguarSecurityIdInURL(r);

    if (ServletEngine._trace) {
      JaguarServer.logError("encodeURL: " + url + " Result: " + r, true);
    }

    return r;
  }
 
  /**
   * This version does not use transport security. Always uses the passed in url.
   */
  protected String encodeJ2EESessionIdInURL(String url) {
    if (ServletEngine._trace) {
      JaguarServer.logError("encodeJ2EESessionIdInURL:" + url, true);
    }

    String result = url;

    // ignore null inputs
    if (url == null) {
      return url;
    }

    JagHttpSession session = (JagHttpSession)_req.getSession(false);

    // With cookies in use, or no session at all, a session id already present in the url is
    // removed rather than kept.
    if (session == null || session.isSessionUsingCookies()) {
      // Strip out any existing URL encoded path param that might already be
      // in the passed url as a result of being passed in from a JSP
      // page via jsp:forward or request.getRequestDispatcher().forward();
      result = stripSessionId(result, Constants.getJ2EESessionIdInURL());
    } else {

      // build the actual value use
      String path = ";" + Constants.getJ2EESessionIdInURL() + session.getId();

      // if no query string, 
      int query = url.indexOf('?');

      if (query == -1) {
        // append session id to end (after stripping any already existing id)
        String tmpResult = stripSessionId(result, Constants.getJ2EESessionIdInURL());

        // construct the result to return
        result = tmpResult + path;
      } else {

        // The query string is split off so the id goes into the path before "?", and stripping
        // cannot reach into the query.
        String qs = url.substring(query);
        String pfx = url.substring(0, query);

        String tmpResult = stripSessionId(pfx, Constants.getJ2EESessionIdInURL());

        // construct the result to return
        result = tmpResult + path + qs;
      }
    }

    return result;
  }

  
/**
 * Encodes the specified URL for use in the sendRedirect method or, if encoding is not needed, returns the URL unchanged.
 * The implementation of this method should include the logic to determine whether the session ID needs to be encoded in the URL.
 * Because the rules for making this determination can differ from those used to decide whether to encode a normal link, this method is seperate from the encodeURL method.
 *
 * @param String- the URL to be encoded.
 * @return String - the encoded URL if encoding is needed; the unchanged URL otherwise.
 */
  public String encodeRedirectURL(String url) {
    if (ServletEngine._trace) {
      JaguarServer.logError("encodeRedirectURL", true);
    }

    // Redirect urls follow exactly the same encoding rules as encodeURL.
    return encodeUrl(url);
  }

/**
 * Deprecated. As of version 2.1, replaced by encodeURL.
 */
  public String encodeUrl(String url) {
    return encodeURL(url);
  }

/**
 * Deprecated. As of version 2.1, replaced by encodeRedirectURL.
 */
  public String encodeRedirectUrl(String url) {
    return encodeRedirectURL(url);
  }

  public void setBufferSize(int size) {
    _out.setBufferSize(size);
  }

  public int getBufferSize() {
    return _out.getBufferSize();
  }

  public void flushBuffer() throws IOException {
    // This moves writer output into _out and marks the response committed. It does not write _out
    // to the connection; closeResponse does that.
    if (_writer != null) _writer.flush();

    if (!_committed) {
      commitResponse();
    }
  }

  private void flushBuffer_close() throws IOException {
    if (_writer != null) _writer.flush();
    
    if (!_committed) {
      commitResponse();
    }
    
    _out.writeOut();
  }

  public boolean isCommitted() {
    return _committed;
  }

  public void reset() {

    // Reset is allowed only before commit. It clears every header, including the Content-Type
    // default set in the constructor, and sets the status back to 200.
    if (_committed || _closed)
      throw new IllegalStateException("Response has been committed.");

    _out.reset();
    _writer = null;
    _writerRetrieved = false;
    _streamRetrieved = false;

    _status = 200;
    _statusMessage = null;
    _headers.clear();
  }

  public void setLocale(Locale loc) {
    // Check for legal parameters
    if (loc == null) 
      throw new NullPointerException("Null locale");

    _responseLocale = loc;
    // Content-Language uses a hyphen, so Locale "zh_TW" is sent as "zh-TW".
    setHeader("Content-Language", loc.toString().replace('_','-'));
    setCharsetFromLocale(loc);
  }


  private void setCharsetFromLocale(Locale loc) {

    // Set the response character set.
    // Do not change the type, but add (or overwrite) the charset subtype.
    // Format of content is type/subtype[;parameters]
    // Add our charset:
    // For example: text/html; charset=ISO-8859-7
    // REVISIT: Not perfect. Overwrites existing charset parms
    String ct = getHeader("Content-Type");
    if (ct == null) ct = "text/plain";
    // Every parameter after the first ';' is dropped, not only charset. With Locale el,
    // "text/html; charset=UTF-8" becomes "text/html; charset=ISO-8859-7". A language with no entry
    // leaves the bare type.
    int semiIndex = ct.indexOf(';');
    if (semiIndex > -1)  ct = ct.substring(0, semiIndex);

    String charset = getCharset(loc);
    if (charset != null) {
      ct += ( "; charset=" + charset );
    }
    setHeader("Content-Type", ct);
  }


  private static String getCharset(Locale loc) {

    // See if there is a charset defined for this language
    String language = loc.getLanguage();
    String s = loc.toString();
    String charset = null;

    // The full locale string is tried before the language, so "zh_TW" maps to Big5 while other
    // "zh" locales map to GB2312.
    charset = (String)_localeToCharsetMap.get(s);
    if (charset != null) {
      return charset;
    } 

    charset = (String)_localeToCharsetMap.get(language);

    return charset;
  }

  public Locale getLocale() {
    // default response locale is Locale.US
    Locale loc = _responseLocale;
    // Without setLocale the response reports Locale.US, but no Content-Language header is sent.
    if (loc == null) {
      loc = Locale.US;
    }
    return loc;
  }

  /**
   * These functions parallel the methods above that set servlet session ids as 
   * cookies as well as encode session ids in URLs.
   */

/**
 * Set jaguarSecuritySession cookie as a part of response
 */  
  private void setJagSecuritySessionId() {
    // set session-related information in the response
    JagHttpSession jagSecSession = _req.getSecuritySession();
    String reqJagSessionId = _req.getRequestedJagSecuritySessionId();

    if (ServletEngine._trace) {
      JaguarServer.logError("request security session id=" + reqJagSessionId, true);
    }

    if (jagSecSession != null) {
      try {
         // throws IllegalStateException
        String sessionId = jagSecSession.getId(); 
        
        if (ServletEngine._trace) {
          JaguarServer.logError("security session id=" + sessionId, true);
        }

        if (jagSecSession.isNew() || ((reqJagSessionId != null) && !sessionId.equals(reqJagSessionId)
                                    && _req.isRequestedSecuritySessionIdFromCookie())) {
          // Using cookies and we need to send a cookie back to the browser.
          // This will happen when this is a new session or when a 
          // requested session was found to be invalid.

          if (ServletEngine._trace) {
            JaguarServer.logError("send s cookie=" + sessionId, true);
          }

          Cookie cookie = 
              new Cookie(Constants.getJagSecuritySessionIdInCookie(), sessionId);
          cookie.setVersion(0);
          // The security session cookie is scoped to "/" and lasts only for the browser session,
          // unlike the servlet session cookie, which uses the context path. The delete cookie
          // below must use the same "/" path.
          cookie.setPath("/");
          cookie.setMaxAge(-1);
          _addCookie(cookie);
        }
      } catch (IllegalStateException ex) {
        // Just ignore and return.
        return;
      }
    } else if ((reqJagSessionId != null) && !_req.isRequestedSecuritySessionIdValid()
                  && _req.isRequestedSecuritySessionIdFromCookie()) {
      // The requested session is invalid.  To ensure that the cookie with
      // the bad session id is clear, the browser is asked to delete the cookie.
      // There is no case here where we are using URL rewriting.

      if (ServletEngine._trace) {
        JaguarServer.logError("Invalidating session " + reqJagSessionId, true);
      }

      Cookie okiller = 
          new Cookie(Constants.getJagSecuritySessionIdInCookie(), reqJagSessionId);
      okiller.setVersion(0);
      okiller.setMaxAge(0);
      okiller.setPath("/");
      _addCookie(okiller);
    }
  }

  /** ----------------------------------------------------------------
   * Parallels encodeJ2EESessionIdInURL for the jaguar security session id.
   * ----------------------------------------------------------------
   */
  protected String encodeJaguarSecurityIdInURL(String url) {
    if (ServletEngine._trace) {
      JaguarServer.logError("encodeJaguarSecurityIdInURL:" + url, true);
    }

    String result = url;

    // ignore null inputs
    if (url == null) {
      return url;
    }

    JagHttpSession jagSession = _req.getSecuritySession();

    if (jagSession == null || jagSession.isSessionUsingCookies()) {
      // Strip out any existing URL encoded path param that might already be
      // in the passed url as a result of being passed in from a JSP
      // page via jsp:forward or request.getRequestDispatcher().forward();
      result = stripSessionId(result, Constants.getJagSecuritySessionIdInURL());
    } else {
      // build the actual value use
      String path = ";" + Constants.getJagSecuritySessionIdInURL() + jagSession.getId();

      // if no query string, 
      int query = url.indexOf('?');

      if (query == -1) {
        // append session id to end (after stripping any already existing id)
        String tmpResult = stripSessionId(result, 
            Constants.getJagSecuritySessionIdInURL());

        // construct the result to return
        result = tmpResult + path;
      } else {
        String qs = url.substring(query);
        String pfx = url.substring(0, query);

        String tmpResult = stripSessionId(pfx, 
            Constants.getJagSecuritySessionIdInURL());

        // construct the result to return
        result = tmpResult + path + qs;
      }
    }     
    return result;
  }

  /**
   * Removes only the first ";" + token parameter, up to the next ';' or to the end of the string.
   * With token T, "/a;T1;b=2" becomes "/a;b=2" and "/a;T1" becomes "/a". A url without the
   * parameter is returned as is.
   */
  private static String stripSessionId(String url, String token) {
    // strip out any session ids
    StringBuffer token_buffer = new StringBuffer();
    token_buffer.append(';'); 
    token_buffer.append(token); 
    String token_str = token_buffer.toString();
    String result;

    int index = url.indexOf(token_str);
    if (index == -1) {
      result = url;
    } else {
      int endindex = url.indexOf(';', index + 1);

      if (endindex == -1) {
        // it was at the end
        result = url.substring(0, index);
      } else {
        // must be embedded in the url
        result = (url.substring(0, index) + 
            url.substring(endindex, url.length()));
      }
    }
    return result;
  }

  /**
   * Used to enforce transport guarantee if need be.
   * This method gets called from encodeURL
   */
  private String enforceTransportGuarantee(String url) throws UnavailableException {
    String urlResult = url;
    String queryString = null;
    
    // do fast, simple _checks to get this out of the way
    if (url.startsWith("http://") || url.startsWith("https://")) {
      return url;
    }
    
    // remove the query string if any before we check the mapping
    String lowerCaseUrl = url.toLowerCase();
    String distUrl = url;
    int questionIdx = lowerCaseUrl.indexOf("?");
    
    if (questionIdx > -1) {
      lowerCaseUrl = lowerCaseUrl.substring(0, questionIdx);
      distUrl = url.substring(0, questionIdx);
      queryString = url.substring(questionIdx);
    }
    // The lookup key is lower-cased, has its query string removed and is passed through
    // ServletEngine.decodePHexHexString. distUrl keeps the caller's case and is what goes into the
    // redirect target.
    String lookupValue = ServletEngine.decodePHexHexString(lowerCaseUrl);
    ProtectedResource protectedRes = _ctx.getProtectedResource(lookupValue);
    
    if (protectedRes != null) {
      WebResource urlPermit = protectedRes.getWebResource();
      
      if (urlPermit != null) {
        // now to complicate things, check if the resource 
        // is secure in this context
        boolean allWebServices = true;
        
        if (urlPermit.getHttpMethods() != 0) {
          // The redirect applies only when getHttpMethods() is 0 or every index from 1 to 9 is
          // applicable. A constraint that covers only some of them leaves the url unchanged.
          for (int i = 1; i <= 9; i++) {
            if (!urlPermit.isWebResourceApplicable(i)) {
              allWebServices = false;
              break;
            }
          }
        }
        
        if (allWebServices) {
          String cpath = _ctx.getContextPath();
          
          JagServletContext.getTransportEnforcer();
          urlResult = JagTransportEnforcer.redirectTo(protectedRes, _ctx,
                                          (cpath + distUrl), true, _req);
          
          // put the query string back in
          if (queryString != null) urlResult = urlResult + queryString;
        }
        
      }
    }

    if (_ctx._secTrace) {
      _ctx.log("enforceTransportGuarantee(" + url + ")=" + urlResult);
    }

    return urlResult;
  }

  protected boolean reqIsJsp() {
    // Matches only a servlet path ending in ".jsp", case-sensitively.
    return (_req.getServletPath().endsWith(".jsp"));
  }
}
