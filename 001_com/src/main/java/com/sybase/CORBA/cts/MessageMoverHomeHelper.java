/*
 * Converts between generic CORBA object references and MessageMoverHome stubs, and carries them in
 * streams and Any values. read and write move a reference through a stream. insert and extract
 * reuse them, tagging the Any with a TypeCode that is built once and cached.
 */
package com.sybase.CORBA.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class MessageMoverHomeHelper
{
  public static MessageMoverHome
  read (InputStream stream)
  {
    final org.omg.CORBA.Object object = stream.read_Object ();
    // Skips the repository-id check; any non-null reference is wrapped, and one that is not an
    // ObjectRef fails the cast with ClassCastException.
    return unchecked_narrow (object);
  }

  public static void
  write (OutputStream stream, MessageMoverHome value)
  {
    stream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static MessageMoverHome
  narrow (org.omg.CORBA.Object from_object)
  {
    if (from_object == null)
    {
      return null;
    } else
    if (from_object._is_a ("IDL:CtsComponentsInternal/MessageMoverHome:1.0"))
    {
      final _st_MessageMoverHome stub = new _st_MessageMoverHome ((ObjectRef)from_object);
      return stub;
    }
    return null;
  }

  public static MessageMoverHome
  unchecked_narrow (org.omg.CORBA.Object from_object)
  {
    if (from_object == null)
    {
      return null;
    } else
    {
      final _st_MessageMoverHome stub = new _st_MessageMoverHome ((ObjectRef)from_object);
      return stub;
    }
  }

  public static TypeCode
  type ()
  {
    // Lazily created from id() and then reused from _type.
    if (_type == null)
    {
      _type = ORB.init().create_interface_tc (
        MessageMoverHomeHelper.id (), "MessageMoverHome"
        );
    }
    return _type;
  }

  public static void
  insert (Any into, MessageMoverHome from)
  {
    final OutputStream stream = into.create_output_stream ();
    MessageMoverHomeHelper.write (stream, from);
    into.read_value (stream.create_input_stream (), type ());
  }

  public static MessageMoverHome
  extract (Any from)
  {
    // An Any of any other type makes extract throw BAD_OPERATION before anything is read.
    if (!from.type ().equal (type ()))
    {
      throw new BAD_OPERATION ();
    }
    return MessageMoverHomeHelper.read (from.create_input_stream ());
  }

  public static String
  id ()
  {
    return "IDL:CtsComponentsInternal/MessageMoverHome:1.0";
  }

  public static TypeCode _type;
}
