/*
 * Streamable wrapper carrying a TranData through out and inout parameters; all reading, writing
 * and TypeCode work is delegated to TranDataHelper.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;

public final class TranDataHolder implements org.omg.CORBA.portable.Streamable
{
  public TranData value;

  public TranDataHolder ()
  {
  }

  public TranDataHolder (TranData initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return TranDataHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = TranDataHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    TranDataHelper.write(out,value);
  }
}
