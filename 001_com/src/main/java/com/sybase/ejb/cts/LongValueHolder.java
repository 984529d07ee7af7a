/*
 * Holds a LongValue as a CORBA Streamable for out and inout arguments; _read replaces value with a
 * new struct, and _write and _type delegate to LongValueHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LongValueHolder implements Streamable
{
  public LongValue value;
  public LongValueHolder() {}
  public LongValueHolder(LongValue initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return LongValueHelper.type();
  }
  public void _read(InputStream in)
  {
    value = LongValueHelper.read(in);
  }
  public void _write(OutputStream out)
  {
    LongValueHelper.write(out, value);
  }
}
