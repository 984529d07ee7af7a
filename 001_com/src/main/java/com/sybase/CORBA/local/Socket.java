/*
 * Hands out a stream pair that shares _reply: the output side stores the native call's reply and
 * the input side reads it back. The user and password come from the Jaguar server.
 */
package com.sybase.CORBA.local;

import com.sybase.jaguar.server.Jaguar;

public class Socket
{
    public java.io.InputStream getInputStream()
    {
	return new InputStream(this);
    }

    public java.io.OutputStream getOutputStream()
    {
	return new OutputStream(this);
    }

    native byte[] call(byte[] b, int len);

    public static String user()
    {
	// If the lookup throws, "?" is returned instead.
	try { return Jaguar.getUserName(); } catch (Exception e) { }
	return "?";
    }

    public static String password()
    {
	try { return Jaguar.getPassword(); } catch (Exception e) { }
	return "?";
    }

    byte[] _reply;
}
