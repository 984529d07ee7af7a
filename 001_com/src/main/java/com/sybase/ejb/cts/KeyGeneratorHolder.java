/*
 * Carries a KeyGenerator reference as a CORBA Streamable for out and inout arguments; _read
 * replaces value, and the type code, reading and writing all go through KeyGeneratorHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class KeyGeneratorHolder implements Streamable
{
  public KeyGenerator value;
  public KeyGeneratorHolder() {}
  public KeyGeneratorHolder(KeyGenerator initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return KeyGeneratorHelper.type();
  }
  public void _read(InputStream in)
  {
    value = KeyGeneratorHelper.read(in);
  }
  public void _write(OutputStream out)
  {
    KeyGeneratorHelper.write(out, value);
  }
}
