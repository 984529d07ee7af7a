/*
 * Holds a RequestKey for out and inout parameters, handing marshalling and its TypeCode to
 * RequestKeyHelper.
 */
package com.sybase.ejb.cts;

//    struct RequestKey { Binary value; };
public final class RequestKeyHolder implements org.omg.CORBA.portable.Streamable
{
  public com.sybase.ejb.cts.RequestKey value = null;

  public RequestKeyHolder ()
  {
  }

  public RequestKeyHolder (com.sybase.ejb.cts.RequestKey initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a new RequestKey rather than updating the existing one.
    value = com.sybase.ejb.cts.RequestKeyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.ejb.cts.RequestKeyHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.RequestKeyHelper.type ();
  }

}
