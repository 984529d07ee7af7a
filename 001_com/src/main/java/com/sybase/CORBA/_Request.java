package com.sybase.CORBA;

/**
 * One request on a connection: the caller writes the arguments to the output stream, calls
 * invoke (or oneway), reads the reply from the input stream and closes it, which hands the
 * connection back for reuse.
 */
public interface _Request
{
    public org.omg.CORBA.portable.OutputStream getOutputStream();

    public org.omg.CORBA.portable.InputStream getInputStream();

    /**
     * Sends the request and waits for the reply. A user exception in the reply is thrown as
     * com.sybase.CORBA.UserException, a system exception as itself.
     */
    public void invoke();

    /**
     * Sends the request without waiting for a reply.
     */
    public void oneway();

    public void close();
}
