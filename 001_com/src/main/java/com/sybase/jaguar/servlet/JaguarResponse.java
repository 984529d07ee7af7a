/*
 * Implements HttpServletResponse by forwarding each call to a ResponseImpl. That object is either
 * built from the context, connection and request, or handed in directly. Most methods write their
 * name, and for header setters their arguments, to the trace log when ServletEngine._trace is set.
 * The legacy encode spellings, the buffer methods, isCommitted, reset and the locale methods
 * forward without logging. The wrapped object is the only state, so all behaviour comes from
 * ResponseImpl.
 */
package com.sybase.jaguar.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

/**
 * Jaguar implementation of HttpServletResponse
 */

class JaguarResponse implements HttpServletResponse
{

	private ResponseImpl _res;

	/**
	 * Builds a new ResponseImpl that owns the output for this request.
	 */
	JaguarResponse(JagServletContext ctx, JaguarConnection conn, JaguarRequest req)
	{
		_res = new ResponseImpl(ctx, conn, req);
	}

	/**
	 * Wraps an existing ResponseImpl, so this wrapper and any other wrapper of the same object see
	 * the same headers, buffer and commit state.
	 */
	JaguarResponse(ResponseImpl res)
	{
		_res = res;
	}

	/**
	 * Returns the wrapped response implementation.
	 */
	protected ResponseImpl getRealResponse()
	{
		// Gives package code direct access to the ResponseImpl behind the interface, for
		// operations HttpServletResponse does not expose.
		return _res;
	}

	public void setContentLength(int length)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.setContentLength", true);
		// The buffered output stream uses this length as its byte limit, so writes past it are
		// dropped.
		_res.setContentLength(length);
	}


	public void setContentType(String type)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.setContentType", true);
		_res.setContentType(type);
	}

	public ServletOutputStream getOutputStream() throws IOException
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.getOutputStream", true);
		return _res.getOutputStream();
	}

	public PrintWriter getWriter() throws IOException
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.getWriter", true);
		return _res.getWriter();
	}

	public String getCharacterEncoding()
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.getCharacterEncoding", true);
		return _res.getCharacterEncoding();
	}

	public void addCookie(Cookie c)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.addCookie", true);
		_res.addCookie(c);
	}

	public boolean containsHeader(String name)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.containsHeader", true);
		return _res.containsHeader(name);
	}

	public void setStatus(int sc, String s)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.setStatus", true);

		_res.setStatus(sc, s);
	}

	public void setStatus(int sc)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.setStatus", true);
		_res.setStatus(sc);
	}

	public void setHeader(String name, String value)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.setHeader(" + name + "," + value + ")", true);
		// Logs the name and value exactly as passed, including nulls, before forwarding.
		_res.setHeader(name, value);
	}

	public void addHeader(String name, String value)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.addHeader(" + name + "," + value + ")", true);
		_res.addHeader(name, value);
	}

	public void setIntHeader(String name, int value)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.setIntHeader(" + name + "," + value + ")", true);
		_res.setIntHeader(name, value);
	}

	public void addIntHeader(String name, int value)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.addIntHeader(" + name + "," + value + ")", true);
		_res.addIntHeader(name, value);
	}

	public void setDateHeader(String name, long date)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.setDateHeader(" + name + "," + date + ")", true);
		_res.setDateHeader(name, date);
	}

	public void addDateHeader(String name, long date)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.addDateHeader(" + name + "," + date + ")", true);

		_res.addDateHeader(name, date);
	}

	public void sendError(int sc, String msg) throws IOException
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.sendError()", true);
		_res.sendError(sc, msg);
	}

	public void sendError(int sc) throws IOException
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.sendError", true);
		_res.sendError(sc);
	}

	public void sendRedirect(String location) throws IOException
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.sendRedirect", true);
		_res.sendRedirect(location);
	}

	public String encodeURL(String url)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.encodeURL:" + url, true);
		return _res.encodeURL(url);
	}

	public String encodeRedirectURL(String url)
	{
		if(ServletEngine._trace)
			JaguarServer.logError("JaguarResponse.encodeRedirectURL", true);
		return _res.encodeRedirectURL(url);
	}

	public String encodeUrl(String url)
	{
		// Forwards to ResponseImpl's own encodeUrl rather than to encodeURL, so the two spellings
		// can behave differently if ResponseImpl implements them differently.
		return _res.encodeUrl(url);
	}

	public String encodeRedirectUrl(String url)
	{
		return _res.encodeRedirectUrl(url);
	}

	public void setBufferSize(int size)
	{
		// Forwarded without a trace entry, unlike the header and content methods.
		_res.setBufferSize(size);
	}

	public int getBufferSize()
	{ 
		return _res.getBufferSize();
	}

	public void flushBuffer() throws IOException
	{
		_res.flushBuffer();
	}

	public boolean isCommitted()
	{
		return _res.isCommitted();
	}

	public void reset()
	{
		// Forwards without a trace entry; the reset may throw if the response is already
		// committed.
		_res.reset();
	}
	 
	public void setLocale(Locale loc)
	{
		_res.setLocale(loc);
	}

	public Locale getLocale()
	{
		return _res.getLocale();
	}
}
