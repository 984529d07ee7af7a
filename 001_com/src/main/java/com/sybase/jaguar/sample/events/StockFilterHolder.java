/*
 * Holder for passing a StockFilter as an out or inout parameter. _read, _write and _type all
 * delegate to StockFilterHelper, and the filter is kept in the public value field.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StockFilterHolder implements Streamable
{
  public StockFilter value;

  public StockFilterHolder ()
  {
  }

  public StockFilterHolder (StockFilter _value)
  {
    this.value = _value;
  }

  public TypeCode _type() {
    return StockFilterHelper.type();
  }

  public void _read(InputStream _input) {
    this.value = StockFilterHelper.read(_input);
  }

  public void _write(OutputStream _output) {
    StockFilterHelper.write(_output,this.value);
  }
}
