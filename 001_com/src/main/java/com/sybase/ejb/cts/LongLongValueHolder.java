/*
 * Holds a LongLongValue as a CORBA Streamable for out and inout arguments; _read replaces value
 * with a new struct, and _write sends a null value as zero.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LongLongValueHolder implements Streamable
{
  public LongLongValue value;
  public LongLongValueHolder() {}
  public LongLongValueHolder(LongLongValue initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return LongLongValueHelper.type();
  }
  public void _read(InputStream in)
  {
    value = LongLongValueHelper.read(in);
  }
  public void _write(OutputStream out)
  {
    LongLongValueHelper.write(out, value);
  }
}
