package com.sybase.CORBA.tds;

/**
 *
 * Factory for CORBA portable streams backed by a native TDS stream.
 *
 */
public final class Connection
{
    /**
     * Creates and returns an instance of an input stream for the TDS stream
     *
     * @param tdsStream identifier which identifies the TDS stream
     */
    public static org.omg.CORBA.portable.InputStream getInputStream(int tdsStream)
    {
	// Each call makes a new wrapper holding only the handle, so several wrappers on one handle
	// share whatever state the native stream keeps.
	return new InputStream(tdsStream);
    }

    /**
     * Creates and returns an instance of an output stream for the TDS stream
     *
     * @param tdsStream identifier which identifies the TDS stream
     */
    public static org.omg.CORBA.portable.OutputStream getOutputStream(int tdsStream)
    {
	return new OutputStream(tdsStream);
    }
}
