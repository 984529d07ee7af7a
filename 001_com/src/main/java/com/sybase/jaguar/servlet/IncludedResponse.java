/*
 * Every setter for headers, status, length, type and cookies is overridden with an empty body,
 * while output still goes through the superclass to the response passed in.
 */
package com.sybase.jaguar.servlet;

import javax.servlet.http.Cookie;

/**
 * The response a servlet sees while JagRequestDispatcher.include runs it: it writes into the
 * including servlet's response, and its status, headers and cookies are ignored.
 */
class IncludedResponse extends JaguarResponse
{
	IncludedResponse(ResponseImpl res)
	{
		// The included servlet shares the outer response's implementation, so what it writes lands
		// in the same output.
		super(res);
	}

	public void setContentLength(int length) { }

	public void setContentType(String type) { }

	public void addCookie(Cookie c) { }

	public void setStatus(int sc, String s) { }

	public void setStatus(int sc) { }

	public void setHeader(String name, String value) { }

	public void addHeader(String name, String value) { }

	public void setIntHeader(String name, int value) { }

	public void addIntHeader(String name, int value) { }

	public void setDateHeader(String name, long date) { }

	public void addDateHeader(String name, long date) { }
}
