/*
 * Holder for a StockFilter[] out or inout parameter. Its Streamable methods delegate to
 * StockFiltersHelper, so a null value is written as an empty sequence.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StockFiltersHolder implements Streamable
{
  public StockFilter[] value;

  public StockFiltersHolder ()
  {
  }

  public StockFiltersHolder (StockFilter[] _value)
  {
    this.value = _value;
  }

  public TypeCode _type() {
    return StockFiltersHelper.type();
  }

  public void _read(InputStream _input) {
    this.value = StockFiltersHelper.read(_input);
  }

  public void _write(OutputStream _output) {
    StockFiltersHelper.write(_output,this.value);
  }
}
