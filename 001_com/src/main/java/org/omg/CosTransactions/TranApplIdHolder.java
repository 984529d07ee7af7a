/*
 * Carries a TranApplId byte array as a Streamable for out and inout parameters; _read replaces
 * value with a freshly read array and _write delegates to TranApplIdHelper.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;

public final class TranApplIdHolder implements org.omg.CORBA.portable.Streamable
{
  public byte[] value;

  public TranApplIdHolder ()
  {
  }

  public TranApplIdHolder (byte[] initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return TranApplIdHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = TranApplIdHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    TranApplIdHelper.write(out,value);
  }
}
