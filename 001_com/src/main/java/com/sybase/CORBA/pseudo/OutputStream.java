/*
 * Sends each array write to the pseudo object named by the Socket's _ref and stores the reply for
 * the InputStream. The Socket's _tag picks the C++ or the Java profile.
 */
package com.sybase.CORBA.pseudo;

import com.sybase.CORBA.PseudoCppProfile;
import com.sybase.CORBA.iiop.PseudoJavaProfile;

public class OutputStream extends java.io.OutputStream
{
    private static final int PSEUDO_CPP_OBJECT_TAG = 180009649;

    public OutputStream(Socket s)
    {
	_socket = s;
    }

    public void write(int b)
    {
    }

    public void write(byte b[], int off, int len)
    {
      // Only the one fixed tag goes to the C++ profile, and any other tag goes to the Java
      // profile.
      if (_socket._tag == PSEUDO_CPP_OBJECT_TAG)
        _socket._reply = PseudoCppProfile.invoke(_socket._ref, b, len);
      else
        _socket._reply = PseudoJavaProfile.invoke(_socket._ref, b, len);
    }

    /**
     * With no tag given, the C++ profile tag is used, as in the Socket's one-argument constructor.
     */
    public void setPseudoObjectRef(byte[] ref) {
      _socket._ref = ref;
      _socket._tag = PSEUDO_CPP_OBJECT_TAG;
    }

    public void setPseudoObjectRef(byte[] ref, int tag) {
      _socket._ref = ref;
      _socket._tag = tag;
    }

    Socket _socket;
}
