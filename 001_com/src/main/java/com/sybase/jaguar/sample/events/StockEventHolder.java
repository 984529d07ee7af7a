/*
 * Holder for passing a StockEvent as an out or inout parameter. _read, _write and _type all
 * delegate to StockEventHelper, and the result is kept in the public value field.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StockEventHolder implements Streamable
{
  public StockEvent value;

  public StockEventHolder ()
  {
  }

  public StockEventHolder (StockEvent _value)
  {
    this.value = _value;
  }

  public TypeCode _type() {
    return StockEventHelper.type();
  }

  public void _read(InputStream _input) {
    this.value = StockEventHelper.read(_input);
  }

  public void _write(OutputStream _output) {
    StockEventHelper.write(_output,this.value);
  }
}
