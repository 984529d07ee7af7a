/*
 * Socket abstraction exposing byte streams, session information as an object reference, and named
 * properties.
 */
package com.sybase.CORBA;

import java.io.InputStream;
import java.io.OutputStream;

public interface  SocketIntf
{

	public InputStream getInputStream();
	public OutputStream getOutputStream();
	public ObjectRef getSessionInfo();
	public String getProperty(String service);
}
