/*
 * Holds a TranAddress byte array for out and inout parameters, delegating streaming and the
 * TypeCode to TranAddressHelper; a null value is written as an empty sequence.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;

public final class TranAddressHolder implements org.omg.CORBA.portable.Streamable
{
  public byte[] value;
  
  public TranAddressHolder ()
  {
  }
  
  public TranAddressHolder (byte[] initial)
  {
    value = initial;
  }
  
  public TypeCode _type()
  {
    return TranAddressHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = TranAddressHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    TranAddressHelper.write(out,value);
  }
}
