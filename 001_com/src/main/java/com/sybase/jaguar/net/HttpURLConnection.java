package com.sybase.jaguar.net;

import XDT.StringValue;

import com.sybase.CORBA.ORB;
import com.sybase.CORBA.ObjectRef;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;

/**
 * An HttpURLConnection represents a connection to a web server,
 * which supports the HTTP protocol. The work is delegated to a pseudo
 * CORBA component obtained from the ORB.
 *  
 * @see java.net.URL
 * 
 */
public class HttpURLConnection extends java.net.HttpURLConnection {

	/**
	 * Every other call on this class goes through _httpcomp, which narrowComponent derives from
	 * this reference.
	 */
	protected ObjectRef _comp; // the pseudo CORBA component

	/**************************************************************************
	 * Returns the name of the native library hosting the component, which
	 * depends on whether the ORB runs on the client or the server side.
	 *************************************************************************/
	protected String getLibraryName() {
		// ORB.isClient() decides which native library hosts the component, client side or server
		// side.
		String name = ORB.isClient() ? _clientLibraryName : _serverLibraryName;
		return name;
	}

	/**************************************************************************
	 * Creates a new instance of the specified component.
	 * 
	 * @param componentName the specified component name
	 *************************************************************************/
	protected void createComponent(String componentName) {
		String libraryName = getLibraryName();
		_comp = (ObjectRef) new ORB().string_to_object("pseudo://cpp/"
				+ libraryName + "/" + componentName);
		// This is a virtual call made while the constructor runs, so a subclass override runs
		// before that subclass's own field initializers.
		narrowComponent(_comp);
	}

	/**************************************************************************
	 * Narrows the CORBA object reference of the specified ObjectRef to a
	 * NetComponents.HttpURLConnection, to its HttpURLConnectionOperations 
	 * interface.
	 * 
	 * @param comp The obtained ObjectRef.
	 *************************************************************************/
	protected void narrowComponent(ObjectRef comp) {
		_httpcomp = NetComponents.HttpURLConnectionHelper.narrow(comp);
	}

	/**************************************************************************
	 * Closes the connection.
	 *************************************************************************/
	public void disconnect() {
		// If the component reports a transport failure, connected keeps its previous value and no
		// error is raised.
		try {
			((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.disconnect();
			connected = false;
		} catch (NetComponents.TransportException e) {
			return;
		}
	}

	/**************************************************************************
	 * Indicates if the connection is going through a proxy.
	 * 
	 * @return true if this connection is going through a proxy, false otherwise.
	 *************************************************************************/
	public boolean usingProxy() {
		return ((NetComponents.HttpURLConnectionOperations) _httpcomp)
			.usingProxy();
	}

	/**************************************************************************
	 * Returns the error stream if the connection failed but the server
	 * sent useful data nonetheless.
	 * 
	 * @return an error stream, or null if the component reports a
	 * transport failure.
	 * 
	 *************************************************************************/
	public InputStream getErrorStream() {
		// A transport failure gives null here rather than an exception.
		try {
			NetComponents.SocketInputStream sis = ((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.getErrorStream();
			// No length is passed, so the stream has no expected length. It reads until the
			// component returns nothing, and transport errors end the stream instead of throwing.
			return (new JagHttpInputStream(sis));
		} catch (NetComponents.TransportException e) {
			return null;
		}
	}

	/*****************************************************************
	 * Returns an input stream for reading bytes from this URL connection.
	 *                 
	 * @return     an InputStream object for reading bytes from this
	 *             URL connection.
	 * @exception  java.io.IOException if no InputStream could be created.
	 * 
	 *****************************************************************/
	public InputStream getInputStream() throws java.io.IOException {
		try {
			NetComponents.SocketInputStream sis = NetComponents.SocketInputStreamHelper
				.narrow(((NetComponents.HttpURLConnectionOperations) _httpcomp)
					.getInputStream());
			// A non-positive length puts the stream in the same unbounded mode.
			int c = getContentLength();
			return (new JagHttpInputStream(sis, c));
		} catch (NetComponents.TransportException e) {
			// Component exceptions become IOException and only their message is kept.
			throw new IOException(e.getMessage());
		} catch (NetComponents.IllegalAccessException e) {
			throw new IOException(e.getMessage());
		}
	}

	/*****************************************************************
	 * Returns an output stream for writing bytes to this URL connection.
	 * 
	 * @return     an OutputStream for writing bytes to this URL connection.
	 * @exception  java.io.IOException if no OutputStream could be created.
	 * 
	 *****************************************************************/
	public OutputStream getOutputStream() throws java.io.IOException {
		try {
			NetComponents.SocketOutputStream sos = ((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.getOutputStream();
			return (new JagHttpOutputStream(sos));
		} catch (NetComponents.TransportException e) {
			throw new IOException(e.getMessage());
		} catch (NetComponents.IllegalAccessException e) {
			throw new IOException(e.getMessage());
		}
	}

	/**************************************************************************
	 * Returns the value of the named header field.
	 *
	 * @param name the name of a header field.
	 * @return the value of the named header field, or <code>null</code>
	 *         if there is no such field in the header.
	 *************************************************************************/
	public String getHeaderField(String name) {
		StringValue value = ((NetComponents.HttpURLConnectionOperations) _httpcomp)
			.getHeaderFieldByString(name);
		// The component marks an absent value with isNull instead of returning a null reference.
		if (value.isNull) {
			return null;
		} else {
			return value.value;
		}
	}

	/**************************************************************************
	 * Returns the value for the <code>n</code><sup>th</sup> header field.
	 * <p>
	 * Some implementations may treat the <code>0</code><sup>th</sup>
	 * header field as special, i.e. as the status line returned by the HTTP
	 * server. In this case, <code>getHeaderField(0)</code> returns the status
	 * line, but <code>getHeaderFieldKey(0)</code> returns null.
	 * 
	 * @param n   the index of the header field.
	 * @return    the value of the <code>n</code><sup>th</sup> header field,
	 *            or <CODE>null</CODE> if there are fewer than n+1 fields
	 *			  in the header
	 *************************************************************************/
	public String getHeaderField(int n) {
		StringValue value = null;
		value = ((NetComponents.HttpURLConnectionOperations) _httpcomp)
			.getHeaderFieldByLong(n);
		if (value.isNull) {
			return null;
		} else {
			return value.value;
		}
	}

	/**************************************************************************
	 * Returns the key for the <code>n</code><sup>th</sup> header field.
	 * 
	 * @param n   an index.
	 * @return    the key for the <code>n</code><sup>th</sup> header field,
	 *            or <CODE>null</CODE> if there are fewer than n+1 field
	 *			  in the header
	 *************************************************************************/
	public String getHeaderFieldKey(int n) {
		StringValue value = null;
		value = ((NetComponents.HttpURLConnectionOperations) _httpcomp)
			.getHeaderFieldName(n);
		if (value.isNull) {
			return null;
		} else {
			return value.value;
		}
	}

	/**************************************************************************
	 * Returns the value of the named field parsed as a number.
	 *
	 * @param		name		the name of the header field.
	 * @param		Default		the default value
	 * @return		the value of the named field, parsed as an integer. The
	 *			Default value is returned if the field is missing or malformed.
	 *************************************************************************/
	public int getHeaderFieldInt(String name, int Default) {
		return ((NetComponents.HttpURLConnectionOperations) _httpcomp)
			.getHeaderFieldInt(name, Default);
	}

	private void setURL(String protocol, String host, String file) {
		// Component exceptions become IllegalAccessError, an Error rather than a checked
		// exception.
		try {
			((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.setURLByPart(protocol, host, file);
		} catch (NetComponents.IllegalAccessException e) {
			throw new IllegalAccessError("IllegalAccessException: "
				+ e.getMessage());
		} catch (NetComponents.InvalidPropertyException e) {
			throw new IllegalAccessError("InvalidPropertyException: "
				+ e.getMessage());
		}
	}

	/**************************************************************************
	 * Returns the value of the named general request property for this
	 * connection.
	 * 
	 * @param key the keyword by which the request is known
	 *	(e.g., "<code>accept</code>").
	 * @return the value of the named general request property for this
	 * connection.
	 */
	public String getRequestProperty(String key) {
		StringValue stringValue = null;
		// A rejected key is rethrown as IllegalAccessError, so callers of this getter can get an
		// Error.
		try {
			stringValue = ((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.getRequestProperty(key);
		} catch (NetComponents.InvalidPropertyException e) {
			throw new IllegalAccessError("InvalidPropertyException: "
				+ e.getMessage());
		}

		if (stringValue.isNull) {
			return null;
		} else {
			return stringValue.value;
		}
	}

	/**************************************************************************
	 * Set the value of the named general request property for this
	 * connection.
	 * @param key the keyword by which the request is known
	 *	(e.g., "<code>accept</code>").
	 * @param value the value associated with it.
	 * @see java.net.URLConnection#getRequestProperty(String)
	 */
	public void setRequestProperty(String key, String value)
		throws IllegalAccessError {
		// This is checked before the component is called, so nothing is sent once connected.
		if (connected)
			throw new IllegalAccessError("Already connected");

		try {
			((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.setRequestProperty(key, value);
		} catch (NetComponents.InvalidPropertyException e) {
			throw new IllegalAccessError("InvalidPropertyException: "
				+ e.getMessage());
		} catch (NetComponents.InvalidValueException e) {
			throw new IllegalAccessError("InvalidValueException: "
				+ e.getMessage());
		} catch (NetComponents.IllegalAccessException e) {
			throw new IllegalAccessError("IllegalAccessException: "
				+ e.getMessage());
		}
	}

	/************************************************************************
	 * @return the response body
	 */
	public byte[] getContentBuffer() throws NetComponents.TransportException {
		return ((NetComponents.HttpURLConnectionOperations) _httpcomp)
			.getContent();
	}

	/**
	 * @param doinp new value for http do input flag
	 */
	public void setDoInput(boolean doinp) {
		// Any exception from the component is ignored here, unlike setDoOutput, which rethrows.
		try {
			((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.setDoInput(doinp);
		} catch (Exception e) {
		}
	}

	/**
	 * @return the value of the http do input flag
	 */
	public boolean getDoInput() {
		return ((NetComponents.HttpURLConnectionOperations) _httpcomp)
			.getDoInput();
	}

	/**************************************************************************
	 * Sets the do-output flag.
	 *
	 * @param dooutput The new value.
	 * @exception IllegalAccessError if the component rejects the change.
	 *************************************************************************/
	public void setDoOutput(boolean dooutput) {
		try {
			((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.setDoOutput(dooutput);
		} catch (NetComponents.IllegalAccessException e) {
			throw new IllegalAccessError("IllegalAccessException: "
				+ e.getMessage());
		}
	}

	/**************************************************************************
	 * Returns the do-output flag.
	 *
	 * @return The value of the do-output flag.
	 *************************************************************************/
	public boolean getDoOutput() {
		return ((NetComponents.HttpURLConnectionOperations) _httpcomp)
			.getDoOutput();
	}

	protected void setStaticProperties() {
		// The class-wide redirect flag is pushed to the component once per instance.
		// setFollowRedirects only affects connections built after it is called.
		if (!_staticPropertiesSet) {
			((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.setFollowRedirects(_followRedirects);
		}

		_staticPropertiesSet = true;
	}

	/**
	 * Like the other final boolean constants here, this is not read by any code in this class.
	 */
	public static final boolean DEBUG = false;
	public static final boolean TEST = false;
	protected boolean _staticPropertiesSet = false;
	/**
	 * This field has no initializer. Its value is set by narrowComponent during construction and
	 * must not be reset afterwards.
	 */
	protected NetComponents.HttpURLConnection _httpcomp;
	protected static String _clientLibraryName = "libjctssecct";
	protected static String _serverLibraryName = "libjctssecsrv";
	protected static String _testLibraryName = "libjnet";
	protected static String _componentName = "NetComponents/HttpURLConnection";
	private static boolean _followRedirects = true;

	/**************************************************************************
	 * Creates a new instance of an HttpURLConnection.
	 *
	 * @param u - The URL to make a connection to.
	 *************************************************************************/
	public HttpURLConnection(URL u) {
		// The component must be created first, because setURL and setStaticProperties both call
		// through _httpcomp.
		super(u);
		createComponent(_componentName);
		setURL(u.getHost(), String.valueOf(u.getPort()), u.getFile());
		setStaticProperties();
	}

	/**************************************************************************
	 * Creates a new instance of HttpURLConnection based on the specified
	 * component name.
	 *************************************************************************/
	public HttpURLConnection(URL u, String name) {
		// The name is used as the component path inside the library, as _componentName is in the
		// other constructor.
		super(u);
		createComponent(name);
		setURL(u.getHost(), String.valueOf(u.getPort()), u.getFile());
		setStaticProperties();
	}

	/**************************************************************************
	 * Specifies whether a request automatically follows redirects returned
	 * by the server.
	 *
	 * @param	follow If <code>true</code>, redirects are followed
	 *			automatically.
	 *************************************************************************/
	public static void setFollowRedirects(boolean follow) {
		// This is the same permission check that java.net.HttpURLConnection makes for its own
		// redirect setting.
		SecurityManager security = System.getSecurityManager();
		if (security != null) security.checkSetFactory();
		// This is static, so it applies to every instance created afterwards in this JVM.
		_followRedirects = follow;
	}

	/**************************************************************************
	 * Returns the current value of the automatic redirects flag.
	 *
	 * @return	<code>true</code> if URL connections follow redirects,
	 *			<code>false</code> otherwise.
	 *************************************************************************/
	public static boolean getFollowRedirects() {
		return _followRedirects;
	}

	/**************************************************************************
	 * Sets the method for the URL request, one 
	 * of GET, POST, HEAD and PUT.
	 *
	 * @param		method		method to be used
	 * @exception	ProtocolException		if already connected or the
	 *            component rejects the method.
	 * @see #method
	 * 
	 *************************************************************************/
	public void setRequestMethod(String method) throws ProtocolException {
		// This is checked locally before the component is asked to change the method.
		if (connected) throw new ProtocolException(
			"Can't reset method: already connected");

		try {
			((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.setRequestMethod(method);
		} catch (NetComponents.ProtocolException e) {
			// The component's ProtocolException and IllegalAccessException both become
			// java.net.ProtocolException.
			throw new ProtocolException(e.getMessage());
		} catch (NetComponents.IllegalAccessException e) {
			throw new ProtocolException(e.getMessage());
		}
	}

	/**************************************************************************
	 * Returns the request method which will be used to make the request to
	 * the remote HTTP server. All possible methods for 1.1 are : [ GET, POST, 
	 * HEAD, OPTIONS, PUT, DELETE, TRACE] or an extension, included in the 
	 * request.
	 *
	 * @return		the request method
	 * @see #setRequestMethod
	 *************************************************************************/
	public String getRequestMethod() {
		return ((NetComponents.HttpURLConnectionOperations) _httpcomp)
			.getRequestMethod();
	}

	/**************************************************************************
	 * Gets the status code from an HTTP response message.
	 * For example, in the case of the following status lines:
	 * <PRE>
	 * HTTP/1.0 200 OK
	 * HTTP/1.0 401 Unauthorized
	 * </PRE>
	 * It will return 200 and 401 respectively.
	 * @exception IOException if an error occurred connecting to the server.
	 *************************************************************************/
	public int getResponseCode() throws IOException {
		try {
			return ((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.getResponseCode();
		} catch (NetComponents.TransportException e) {
			throw new IOException(e.getMessage());
		}
	}

	/**************************************************************************
	 * Gets the HTTP response message, if any, returned along with the
	 * response code from a server.  From responses like:
	 * <PRE>
	 * HTTP/1.0 200 OK
	 * HTTP/1.0 404 Not Found
	 * </PRE>
	 * Extracts the Strings "OK" and "Not Found" respectively.
	 * Returns null if the component reports no message.
	 *
	 * @exception IOException if an error occurred connecting to the server.
	 *************************************************************************/
	public String getResponseMessage() throws IOException {
		try {
			StringValue response = ((NetComponents.HttpURLConnectionOperations) _httpcomp)
				.getResponseMessage();
			if (response.isNull) {
				return null;
			} else {
				return response.value;
			}
		} catch (NetComponents.TransportException e) {
			throw new IOException(e.getMessage());
		}
	}

	/*****************************************************************
	 * Opens a communications link to the resource referenced by this
	 * URL, if such a connection has not already been established. 
	 * A transport failure leaves the connection unconnected.
	 **/
	public void connect() {
		// A transport failure leaves connected false, so a later call to connect tries again.
		if (!connected) {
			try {
				((NetComponents.HttpURLConnectionOperations) _httpcomp)
					.connect();
				connected = true;
			} catch (NetComponents.TransportException e) {
				connected = false;
			}
		}
	}

}
