/*
 * Adapts a SocketOutputStream component to java.io.OutputStream, so library code can write through
 * the standard stream API. Every write ends in one call to the component's whole-array write. The
 * component's transport and SSL exceptions are rethrown as IOException carrying only their
 * message. flush and close do nothing.
 */
package com.sybase.jaguar.net;

import CtsSecurity.SSLException;

import NetComponents.SocketOutputStream;
import NetComponents.SocketOutputStreamOperations;
import NetComponents.TransportException;

import java.io.IOException;
import java.io.OutputStream;

public class JagHttpOutputStream
extends OutputStream
{
    private SocketOutputStream _comp;

    public JagHttpOutputStream (SocketOutputStream comp)
    {
	_comp = comp;
    }

     public void write (int _b)
	 throws IOException
    {
	// The component only takes whole arrays, so one byte gets a one-element array; the cast keeps
	// the low 8 bits, e.g. 0x1FF is sent as 0xFF.
	byte [] b = new byte[1];
	b[0] = (byte)_b;

	try
	{
	    ((SocketOutputStreamOperations)_comp).write (b);
	}
	catch (TransportException ex)
	{
	    // convert to an IO exception so the lib don't have to know
	    // about the component
	    throw new IOException (ex.getMessage ());
	}
	catch (CtsSecurity.TransportException e)
	{
	    throw new IOException (e.getMessage ());	    
	}
	catch (SSLException e)
	{
	    throw new IOException (e.getMessage ());
	}
    }

    public void write (byte[] b)
	throws IOException
    {
	write (b, 0, b.length);
    }

    public void write (byte[] b, int offset, int len)
	throws IOException
    {
	if (b == null)
	    throw new NullPointerException ();
	else if ((offset < 0) || (offset > b.length) || (len < 0) ||
		 ((offset + len) > b.length) || ((offset + len) < 0))
	    throw new IndexOutOfBoundsException ();
	else if (len == 0)
	    return;

	try
	{
	    // A request covering the whole array is passed on without copying.
	    if ((offset == 0) && (len == b.length))
	    {
		// efficiency
		((SocketOutputStreamOperations)_comp).write (b);
		return;
	    }
	    
	    // The component write takes no offset or length, so a partial range is first copied into
	    // an array of exactly len bytes.
	    byte[] bnew = new byte[len];
	    System.arraycopy (b, offset, bnew, 0, len);
		
	    ((SocketOutputStreamOperations)_comp).write (bnew);
	}
	catch (TransportException ex)
	{
	    // convert to an IO exception so the lib don't have to know
	    // about the component
	    throw new IOException (ex.getMessage ());
	}
	catch (CtsSecurity.TransportException e)
	{
	    throw new IOException (e.getMessage ());	    
	}
	catch (SSLException e)
	{
	    throw new IOException (e.getMessage ());
	}
    }

    public void flush ()
	throws IOException
    {
	// method not supported
    }

    public void close ()
	throws IOException
    {
	// not yet implemented
    }
}
