package com.sybase.jaguar.net;

import CtsSecurity.SSLException;

import NetComponents.SocketInputStream;
import NetComponents.SocketInputStreamOperations;
import NetComponents.TransportException;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream that reads its data from a NetComponents SocketInputStream.
 * 
 */
public class JagHttpInputStream extends InputStream {

    /**
     * Skip reads are taken in chunks of at most this size.
     */
    private static final int SKIP_BUFFER_SIZE = 2048;  // skip buffer size
    private byte[] skipBuffer;  // skip buffer
    private boolean _isClosed;
    private SocketInputStream _comp;
    int _bytesRead;
    /**
     * A positive value bounds the stream to that many bytes. Zero means unbounded: reads continue
     * until the component returns nothing.
     */
    int _totalLength;

    /**
     * Reads 1 byte of data from the stream
     * @return byte which was read, as an int. Returns -1 if EOF
     * @exception IOException if an exception occurs.
     */
    public int read() throws IOException {
	// A bounded stream reports end of data once the expected length has been read.
	if( _bytesRead >= _totalLength && _totalLength > 0 )
	    return -1;
	int value = -1;
	try {
	    // A single byte is requested through both arguments.
	    byte[] buffer = ((SocketInputStreamOperations)_comp).read(1,1); 
	    if( buffer != null && buffer.length != 0 ) {
		// The mask returns 0 to 255, so a byte of 0xFF is not mistaken for -1.
		value  = buffer[0] & 0xFF;
		_bytesRead += buffer.length;
	    }
	} catch ( TransportException te ) {
	    // In unbounded mode a transport error is treated as end of data and -1 is returned.
	    if(_totalLength > 0 )
		throw new IOException(te.getMessage());
	} catch( CtsSecurity.TransportException ce ) {
	    if(_totalLength > 0 )
		throw new IOException(ce.getMessage());
	} catch( SSLException se ) {
	    // SSL errors are always rethrown, whether or not a length is set.
	    throw new IOException(se.getMessage());
	}
	return value;
    }
    /**
     * Reads the supplied buffer full of data from the stream
     * @param buffer read data is placed here, as bytes. 
     * @return number of bytes returned to the buffer. Returns -1 if EOF
     * is reached.
     * @exception IOException thrown if an error occurs.
     */
    public int read(byte[] buffer) throws IOException {
	return read(buffer, 0, buffer.length);
    }

    /**
     * Reads up to length bytes from the input stream into buffer
     * starting at offset.
     *
     * @param buffer The buffer to read into.
     * @param offset The offset to read into.
     * @param length The number of bytes to read.
     *
     * @return Returns -1 if EOF is reached; otherwise the number of 
     * bytes read.
     *
     * @exception IOException Thrown if an error occurs.
     *
     */
    public int read(byte[] buffer, int offset, int length) throws IOException {
	if( _bytesRead >= _totalLength && _totalLength > 0 )
	    return -1;

	int count = -1;
	byte [] readBuffer = null;
	// For example, total 100, read 90 and length 2048 gives 10. When unbounded, this is zero or
	// negative.
	int read = Math.min(_totalLength-_bytesRead,length);
	try {

	    // A non-positive count is raised to 1 so that the component is still asked for data.
	    if (read <= 0)		// for chunked read = 0
		read = 1;

	    readBuffer  = ((SocketInputStreamOperations)_comp).
		read( read, length);

	    // An empty or null result ends the stream, so this method never returns 0.
	    if( readBuffer == null || readBuffer.length == 0 )
		return -1;
           
	    _bytesRead += readBuffer.length;
	    
	    // The returned array must fit in buffer starting at offset.
	    System.arraycopy(readBuffer, 0, buffer, offset, readBuffer.length);
    	    count = readBuffer.length;
	} catch (TransportException te) {
	    // In unbounded mode count stays -1, so a transport error reads as end of data.
	    if(_totalLength > 0 )
		throw new IOException(te.getMessage());
	} catch (CtsSecurity.TransportException ce) {
	    if(_totalLength > 0 )
		throw new IOException(ce.getMessage());
	} catch( SSLException se ) {
	    throw new IOException(se.getMessage());
	} 
	return count;
    }

    /**
     * Skips up to a certain number of bytes. 
     * 
     * @param n The number of bytes to skip.
     *
     * @return The actual number of bytes skipped; 0 if n is not positive.
     *
     * @exception IOException The exception thrown by reading from the stream.
     */ 
    public long skip(long n) throws IOException {
	long remaining = n;

	// The buffer is allocated on first call, even when n is not positive.
	if (skipBuffer == null) 
	    skipBuffer = new byte[SKIP_BUFFER_SIZE];

	if (n <= 0) {
	    return 0;
	}

	while (remaining > 0) {
	    // Because read never returns 0, this loop always makes progress or stops on -1.
	    int nr = read(skipBuffer, 0,
			  (int) Math.min((long) SKIP_BUFFER_SIZE,
					 remaining));
	    if (nr < 0) {
		break;
	    }
	    remaining -= nr;
	}
	// For example, skipping 5000 from a bounded stream with 3000 bytes left returns 3000.
	return n - remaining;
    }

    /**
     * The number of bytes remaining of the expected content length.
     *
     * @return The expected content length minus the bytes read so far.
     *
     * @exception IOException The exception thrown by reading. 
     */
    public int available() throws IOException {
	// For example, total 100 with 30 read gives 70.
	return Math.max(0, _totalLength - _bytesRead);
    }

    /** 
     * Close the stream.
     *
     * @exception IOException The exception thrown by closing.
     */
    public void close() throws IOException {
	// Only the flag changes; nothing is sent to the component.
	_isClosed = true;
    }

    /**
     * Does nothing; mark is not supported.
     * 
     * @param readlimit the maximum number of bytes that can be read before 
     * mark becomes invalid
     */
    public synchronized void mark(int readlimit) {
	return;
    }

    /**
     * Goes back to the marked location in the buffer.
     *
     * @exception IOException Thrown if mark could not be reset.
     */
    public synchronized void reset() throws IOException { 
	throw new IOException("mark/reset not supported");
    }

    /**
     * Mark is not supported for this class.
     */
    public boolean markSupported() {
	return false;
    }

    /**
     * No length is given, so this stream is unbounded and transport errors end it silently.
     */
    public JagHttpInputStream( SocketInputStream comp ) {
	_comp = comp;
    }

    public JagHttpInputStream( SocketInputStream comp, int totalLength ){
	_comp = comp;
	_totalLength = totalLength;
    }
}
