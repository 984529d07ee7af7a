/*
 * Wraps a String array as a Streamable. _read replaces value with a newly decoded array, which is
 * non-null even for an empty sequence, and _write and _type defer to StringSeqHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StringSeqHolder implements Streamable
{
  public String[] value;

  public StringSeqHolder()
  {
  }

  public StringSeqHolder( String[] value )
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return StringSeqHelper.type();
  }

  public void _read( InputStream stream )
  {
    value = StringSeqHelper.read( stream );
  }

  public void _write( OutputStream stream )
  {
    StringSeqHelper.write( stream, value );
  }
}
