/*
 * Holds a pseudo object reference, its profile tag and the last reply, all shared by the stream
 * pair it hands out.
 */
package com.sybase.CORBA.pseudo;

public class Socket
{
    private static final int PSEUDO_CPP_OBJECT_TAG = 180009649;

    public Socket(byte[] ref)
    {
      _ref = ref;
      // With no tag given, the C++ profile tag is the default.
      _tag = PSEUDO_CPP_OBJECT_TAG;
    }

    public Socket(byte[] ref, int tag)
    {
      _ref = ref;
      _tag = tag;
    }

    public java.io.InputStream getInputStream()
    {
	    return new InputStream(this);
    }

    public java.io.OutputStream getOutputStream()
    {
	    return new OutputStream(this);
    }

    byte[] _reply;
    byte[] _ref;
    int _tag;
}
