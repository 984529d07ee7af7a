/*
 * Streamable holder for an SVUMetaDataHome reference, for use where CORBA passes the home as an
 * out or inout value. Reading, writing and its TypeCode all delegate to SVUMetaDataHomeHelper.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SVUMetaDataHomeHolder
  implements Streamable
{
  public SVUMetaDataHome value;
  
  public SVUMetaDataHomeHolder() {}
  
  public SVUMetaDataHomeHolder(SVUMetaDataHome value)
  {
    this.value = value;
  }
  
  public TypeCode _type()
  {
    return SVUMetaDataHomeHelper.type();
  }
  
  public void _read(InputStream stream)
  {
    this.value = SVUMetaDataHomeHelper.read(stream);
  }
  
  public void _write(OutputStream stream)
  {
    SVUMetaDataHomeHelper.write(stream, this.value);
  }
}
