/*
 * Holds a TranContextType for out and inout parameters, streaming it through
 * TranContextTypeHelper; a null value is written as 0 and therefore reads back as
 * TRAN_UNKNOWN_REQUEST.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;

public final class TranContextTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public TranContextType value;

  public TranContextTypeHolder ()
  {
  }

  public TranContextTypeHolder (TranContextType initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return TranContextTypeHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = TranContextTypeHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    TranContextTypeHelper.write(out,value);
  }
}
