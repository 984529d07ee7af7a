/*
 * Wraps a TranContext for out and inout parameters, delegating reading, writing and the TypeCode
 * to TranContextHelper, which writes a null value as an empty context.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;

public final class TranContextHolder implements org.omg.CORBA.portable.Streamable
{
  public TranContext value;

  public TranContextHolder ()
  {
  }

  public TranContextHolder (TranContext initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return TranContextHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = TranContextHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    TranContextHelper.write(out,value);
  }
}
