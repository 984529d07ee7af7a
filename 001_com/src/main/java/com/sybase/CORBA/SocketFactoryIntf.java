/*
 * Factory contract for sockets built from trust store, key store, compression level and
 * properties, optionally with a target host and port.
 */
package com.sybase.CORBA;

import java.util.Properties;

public interface SocketFactoryIntf
{
	public boolean isSupported();
	public String[] getSSLServiceProviderProperty(String name);
	public SocketIntf createSocket(
			String trustStore,
			String keyStore,
			int compression,
			Properties properties );
	public SocketIntf createSocket(
			String trustStore,
			String keyStore,
			int compression,
			Properties properties,
			String host,
			int port);
}
