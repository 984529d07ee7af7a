/*
 * Holds a KeyGeneratorHome reference as a CORBA Streamable for out and inout arguments; _read
 * replaces value with a stub read from the stream, and _write and _type delegate to
 * KeyGeneratorHomeHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class KeyGeneratorHomeHolder implements Streamable
{
  public KeyGeneratorHome value;
  public KeyGeneratorHomeHolder() {}
  public KeyGeneratorHomeHolder(KeyGeneratorHome initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return KeyGeneratorHomeHelper.type();
  }
  public void _read(InputStream in)
  {
    value = KeyGeneratorHomeHelper.read(in);
  }
  public void _write(OutputStream out)
  {
    KeyGeneratorHomeHelper.write(out, value);
  }
}
