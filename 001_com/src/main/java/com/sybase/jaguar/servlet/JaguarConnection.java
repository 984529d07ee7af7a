/*
 * Declares the per-request bridge to the native HTTP server. Apart from the empty init and reset,
 * every method is native, so request fields, headers, cookies, body input, response output,
 * logging and authentication all cross into native code. In this code, JaguarInputStream pulls
 * request body bytes through getData, and JaguarOutputStream pushes buffered response bytes
 * through writeClient.
 */
package com.sybase.jaguar.servlet;

import java.io.IOException;

/**
 * Wrapper class to connect Jaguar HTTP server and JServ.
 */

class JaguarConnection {

	/**
	 * Both bodies are empty, so calling init or reset changes no Java state.
	 */
	void init() { }
	void reset() { }

	native void setStatusCode(int code);

	native void setStatusCode(int code, String message);

	native void setServletName(String servletName);

	native void setContextPath(String contextPath);

	native void setServletPath(String servletPath);

	native void setPathInfo(String pathInfo);

	native void setWebApplication(String webApplication);

	native void setFilePath(String filePath);

	native void setMimeType(String mimeType);

	native void setUnavailSeconds(int seconds);

	native String getMethod();

	native String getQueryString();

	native String getPathInfo();

	native String getServletPath();

	native String getContextPath();

	native String getServletName();

	native String getRequestURI();

	native String getPathTranslated();

	native String getContentType();

	native String getScheme();
	
	native String getRealPath(String url);

	/**
	 * Get a server environment variable.
	 */
	native String getServerVariable(String variable);

	native String getHeader(String header);

	/**
	 * Unlike getHeaders, this returns all names as a single String rather than an array.
	 */
	native String getHeaderNames();

	native void sendRedirect(String url);

	native void sendError(int sc, String msg);

	/**
	 * Copies at most length request-body bytes into buf starting at offset; JaguarInputStream
	 * treats a return of 0 as the end of the body.
	 */
	native int getData(byte[] buf, int offset, int length);

	/**
	 * The body and the header bytes are passed as two separate buffer, offset and length slices.
	 */
	native void writeHeaders(byte[] body, int bodyoffset, int bodylength,
                byte[] etcbuf, int hdroffset, int hdrlength);

	/**
	 * JaguarOutputStream calls this once for each full buffer and then once for the partly filled
	 * buffer.
	 */
	native void writeClient(byte[] body, int offset, int length) throws IOException;

	native void finish();

	native void logRequest(int bytesReceived, int bytesSent);

	/**
	 * Authentication
	 */
	native String getRequestedSessionId();
	native boolean isRequestedSessionIdFromCookie();
	native boolean isRequestedSessionIdFromUrl();
	native String[] getCookies();
	native String[] getHeaders(String name);
	native String getRequestedSecuritySessionId();
	native boolean isRequestedSecuritySessionIdFromCookie();
	native boolean isRequestedSecuritySessionIdFromUrl();
	/**
	 * The credentials arrive as byte arrays with their lengths passed separately, so only the
	 * first un_len and pw_len bytes are taken as the values.
	 */
	native boolean authenticate(byte[] username, int un_len, byte[] password, int pw_len);
	native boolean isAuthenticatedRequest();
	native byte[] getUserName();
	native byte[] getPassword();
	native byte[] getPeerX509Der();
	native int getMethodId();
	/**
	 * Takes an int bit map together with the role names to check.
	 */
	native boolean roleCheck(int bitMap, String[] roles);

	/**
	 * @param extraHeaders headers to add to the server's list of 
	 * headers for this response, formatted exactly like HTTP headers
	 */
	native void addHttpHeaders(String extraHeaders);


	/**
	 * AuthorizationService.IsAuthorized
	 * Ask the server whether this request is authorized.
	 */
	native int AuthorizationService_IsAuthorized
	(
		String method,
		String uri,
		String query,
		String user,
		String[] roles,
		boolean isSecure
	);
}
