/*
 * Holds an int array as a CORBA Streamable for out and inout arguments; _read replaces value with
 * a newly read array, and a null value is written as an empty sequence.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LongSeqHolder implements Streamable
{
  public int[] value;
  public LongSeqHolder() {}
  public LongSeqHolder(int[] initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return LongSeqHelper.type();
  }
  public void _read(InputStream in)
  {
    value = LongSeqHelper.read(in);
  }
  public void _write(OutputStream out)
  {
    LongSeqHelper.write(out, value);
  }
}
