/*
 * Streamable holder for an SVUMetaData reference, for use where CORBA passes the reference as an
 * out or inout value. Reading, writing and its TypeCode all delegate to SVUMetaDataHelper.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SVUMetaDataHolder
  implements Streamable
{
  public SVUMetaData value;
  
  public SVUMetaDataHolder() {}
  
  public SVUMetaDataHolder(SVUMetaData value)
  {
    this.value = value;
  }
  
  public TypeCode _type()
  {
    return SVUMetaDataHelper.type();
  }
  
  public void _read(InputStream stream)
  {
    this.value = SVUMetaDataHelper.read(stream);
  }
  
  public void _write(OutputStream stream)
  {
    SVUMetaDataHelper.write(stream, this.value);
  }
}
