/*
 * Holder for a StockManager out or inout parameter. Reading goes through the unchecked narrowing
 * in StockManagerHelper.read, and writing sends the reference with write_Object.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StockManagerHolder implements Streamable
{
  public StockManager value;

  public StockManagerHolder ()
  {
  }

  public StockManagerHolder (StockManager _value)
  {
    this.value = _value;
  }

  public TypeCode _type() {
    return StockManagerHelper.type();
  }

  public void _read(InputStream _input) {
    this.value = StockManagerHelper.read(_input);
  }

  public void _write(OutputStream _output) {
    StockManagerHelper.write(_output,this.value);
  }
}
