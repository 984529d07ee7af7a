/*
 * Holds a TranMessage byte array so it can be passed as an out or inout parameter, streaming it
 * through TranMessageHelper, which sends null as an empty sequence.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;

public final class TranMessageHolder implements org.omg.CORBA.portable.Streamable
{
  public byte[] value;

  public TranMessageHolder ()
  {
  }

  public TranMessageHolder (byte[] initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return TranMessageHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = TranMessageHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    TranMessageHelper.write(out,value);
  }
}
