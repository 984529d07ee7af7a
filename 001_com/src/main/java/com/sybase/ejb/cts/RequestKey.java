package com.sybase.ejb.cts;

//    struct RequestKey { Binary value; };
public final class RequestKey implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Raw key bytes, stored as given without copying. The field is null by default.
   */
  public byte[] value = null;

  public RequestKey ()
  {
  } // ctor

  public RequestKey (byte[] _value)
  {
    value = _value;
  } // ctor

} // class RequestKey
