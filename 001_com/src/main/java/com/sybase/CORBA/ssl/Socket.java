/*
 * Wraps a native SSL socket reached through a pseudo object reference. The first write opens it
 * with the given properties, host and port. Writes send a copy of the requested slice, and reads
 * return at most max bytes. Any failure closes the connection and throws COMM_FAILURE naming the
 * protocol, host and port. After _close, the next write opens a new connection. The client-auth
 * and cipher-suite property values are cached per socket.
 */
package com.sybase.CORBA.ssl;

import CtsSecurity.InvalidPropertyException;
import CtsSecurity.InvalidValueException;
import CtsSecurity.SSLException;
import CtsSecurity.SSLSessionInfo;
import CtsSecurity.TransportException;

import CtsSecurityInternal.SSLSocket;
import CtsSecurityInternal.SSLSocketHelper;
import CtsSecurityInternal.SSLSocketOperations;

import com.sybase.CORBA.ORB;
import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.SocketIntf;

import java.util.Enumeration;
import java.util.Properties;

import org.omg.CORBA.COMM_FAILURE;

public class Socket implements SocketIntf
{
    public Socket(String host, int port, Properties sslProps)
    {
	this("iiops", host, port, sslProps);
    }

    public Socket(String protocol, String host, int port, Properties sslProps)
    {
	_host = host;
	// The port is kept as text because it is passed as text to the native open and to error
	// messages.
	_port = String.valueOf(port);
	_sslProps = sslProps;
	_sslSessionInfo = null;
	_sock = null;
	_protocol = protocol;
	_ciphersuite = null;
	_clientAuthUsed = null;
    }

    public java.io.InputStream getInputStream()
    {
	return new InputStream(this);
    }

    public java.io.OutputStream getOutputStream()
    {
	return new OutputStream(this);
    }

    public ObjectRef getSessionInfo()
    {
	return (ObjectRef)_sslSessionInfo;
    }

    private void _open()
	throws InvalidPropertyException,
	       InvalidValueException,
	       SSLException,
	       TransportException
    {
	// Resolves the native SSLSocket through the shared static ORB, by a pseudo URL that names the
	// configured native library.
	_sock = SSLSocketHelper.narrow(
			_orb.string_to_object(
			    "pseudo://cpp/" +
			    ORB.sslNativeLibrary +
			    "/CtsSecurityInternal/SSLSocket"));

	if (_sslProps != null)
	{
	    Enumeration names = _sslProps.propertyNames();
	    while (names.hasMoreElements())
	    {
                String prop_name = (String)names.nextElement();
                String prop_val = _sslProps.getProperty(prop_name);

                // Properties with null values are skipped, and every other one is set before open
                // is called.
                if (prop_val != null)
                    ((SSLSocketOperations)_sock).setProperty(prop_name, prop_val);
	    }
	}

	((SSLSocketOperations)_sock).open(_host, _port, true);

	// Session info is fetched after open. It stays null until the first write opens the socket.
	_sslSessionInfo = ((SSLSocketOperations)_sock).getSessionInfo();
    }

    void _close()
    {
	if (_sock != null)
	{
	    // Errors on close are ignored. Clearing _sock and the session info lets the next write
	    // open again.
	    try { ((SSLSocketOperations)_sock).close(true); } catch (Throwable e) { }
	    _sock = null;
	    _sslSessionInfo = null;
	}
    }

    /**
     * Fills at most max bytes. A closed socket or empty read throws
     * COMM_FAILURE, so the result is always positive. Any failure closes the socket.
     */
    int _read(byte b[], int off, int max)
    {
	byte[] data = null;
	try
	{
	    // With no open socket, data stays null, so a read before any write reports EOF.
	    if (_sock != null)
            {
                data =
                    ((SSLSocketOperations)_sock).read(1, max);

                int data_len = data.length;

                System.arraycopy(data, 0, b, off, data_len);

                // An empty result counts as EOF and reaches the throw below.
                if (data_len == 0)
                {
                    data = null;
                }
            }
	}
	catch (Exception e)
	{
	    _close();
	    throw new COMM_FAILURE(_protocol + "://" + _host + ":" + _port + 
                                   " - " + e.toString());
	}

	if (data == null)
	{
	    throw new COMM_FAILURE(_protocol + "://" + _host + ":" + _port + 
                                   " - unexpected EOF");
	}

	return data.length;
    }

    void _write(byte b[], int off, int len)
    {
	try
	{
	    // The socket opens on first use even when len is zero, so an empty write still connects.
	    if (_sock == null)
                _open();

	    if (len <= 0)
		return;

	    // Copies the slice because the native write takes a whole array.
	    byte[] msg = new byte[len];

	    System.arraycopy(b, off, msg, 0, len);

	    ((SSLSocketOperations)_sock).write(msg);
	}
	catch (Exception e)
	{
	    _close();
	    throw new COMM_FAILURE(_protocol + "://" + _host + ":" + _port + 
                                   " - " + e.toString());
	}
    }

    public String getProperty(String key)
    {
	String val = null;

        if ((_sock != null) && (key != null))
        {
            // Cached values answer repeat queries with no call to the native socket.
            if (key.equalsIgnoreCase("isClientAuthUsed") && (_clientAuthUsed != null))
                return _clientAuthUsed;
            else
                if (key.equalsIgnoreCase("numericCiphersuite") && (_ciphersuite != null))
                    return _ciphersuite;

            try
            {
                val = ((SSLSocketOperations)_sock).getProperty(key);
                /*
                 * Cache the value - no need to do the CORBA call next time
                 */
                if (key.equalsIgnoreCase("isClientAuthUsed"))
                    _clientAuthUsed = val;

                if (key.equalsIgnoreCase("numericCiphersuite"))
                    _ciphersuite = val;
            }
            catch (InvalidPropertyException e) { }
            catch (Exception e) { }
        }

	// Returns null when no socket is open, the key is null, or the lookup fails.
	return val;
    }

    protected String _host;
    protected String _port;
    protected Properties _sslProps;
    protected String _protocol;

    private SSLSessionInfo _sslSessionInfo;
    private SSLSocket _sock;
    /**
     * One ORB is shared by all sockets and is used here only to resolve the native socket object.
     */
    private static ORB _orb = new ORB();
    private String _clientAuthUsed;
    private String _ciphersuite;
}
