package com.sybase.CORBA.ssl;

import CtsSecurity.SSLServiceProvider;
import CtsSecurity.SSLServiceProviderHelper;

import com.sybase.CORBA.ORB;
import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.SocketFactoryIntf;
import com.sybase.CORBA.SocketIntf;

import java.util.Properties;

public final class SocketFactory implements SocketFactoryIntf
{
    private static volatile Boolean _isInited = new Boolean(false);
    private static final Object _initLock = new Object();
    private static boolean _sslIsSupported = false;
    private static SSLServiceProvider _sslServiceProvider = null;

    /**
     * The lookup runs at most once; afterwards the cached answer is returned without locking.
     */
    private static boolean _isSupported()
    {
        if (_isInited.booleanValue())
            return _sslIsSupported;
        synchronized (_initLock)
        {
            if (!_isInited.booleanValue())
            {
                // Set the flag once the provider lookup has finished.
                try
                {
		// The flag is set on every path, so a null or unnarrowable provider leaves SSL unsupported for
		// good.
		ObjectRef ref = ORB.getSSLServiceProvider();
		if ( ref == null )
		  return _sslIsSupported;

                _sslServiceProvider = SSLServiceProviderHelper.narrow(ref);
		if ( _sslServiceProvider == null )
		  return _sslIsSupported;
		
		_sslIsSupported = true;
                }
                finally
                {
                    _isInited = Boolean.TRUE;
                }
            }
        }
        return _sslIsSupported;
    }

    /**
     * Null when SSL is unsupported or the provider call throws anything.
     */
    public String[] getSSLServiceProviderProperty(String key)
    {
        String[] vals = null;
        if (_isSupported ())
        {
            try
            {
                vals = _sslServiceProvider.getGlobalProperty (key);
            }
            catch (Throwable e)
            {
            }
        }
        return vals;
    }

    /**
     * @return true if SSL is supported, false otherwise
     */
    public boolean isSupported()
    {
	return _isSupported();
    }

    /**
     * Create a socket for this protocol.
     * @param protocol the protocol to use (i.e. "ssl" or "https")
     * @param host the host to connect to
     * @param port the port to connect to
     * @param sslProperties properties for setting up the SSL session
     * @return a new SocketIntf to the given host on the given port using the given protocol
     */
    public SocketIntf createSocket (String protocol, String host, int port,
        Properties sslProperties)
    {
        // Protocol match ignores case; "ssl" yields an iiops Socket, unknown names yield null.
        if (protocol.equalsIgnoreCase("ssl"))
        {
            return new Socket(host, port, sslProperties);
        }
        else if (protocol.equalsIgnoreCase("https"))
        {
            return new HttpsSocket(host, port, sslProperties);
        }
	return null;
    }

    /**
     * Create a socket for this protocol.
     * @param protocol the protocol to use (i.e. "ssl" or "https")
     * @param host the host to connect to
     * @param port the port to connect to
     * @param sslProperties properties for setting up the SSL session
     * @param addrSetHostName the gateway host put in the HTTP request path.
     * @param addrSetPort the gateway port put in the HTTP request path.
     * @return a new SocketIntf to the given host on the given port using the given protocol
     */
    public SocketIntf createSocket (String protocol, String host, int port,
        Properties sslProperties,
        String addrSetHostName, int addrSetPort)
    {
        // Gateway host and port reach only HTTPS sockets; "ssl" ignores them.
        if (protocol.equalsIgnoreCase("ssl"))
        {
            return new Socket(host, port, sslProperties);
        }
        else if (protocol.equalsIgnoreCase("https"))
        {
            return new HttpsSocket(host, port, sslProperties,
                addrSetHostName, addrSetPort);
        }
	return null;
    }
}
