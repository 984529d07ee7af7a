/*
 * Converts between generic CORBA object references and MessagePublisher stubs, and carries them in
 * streams and Any values. read and write move a reference through a stream. insert and extract
 * build on them and tag the Any with an interface TypeCode that is created once and cached in
 * _type.
 */
package com.sybase.CORBA.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class MessagePublisherHelper
{
  public static MessagePublisher
  read (InputStream stream)
  {
    final org.omg.CORBA.Object object = stream.read_Object ();
    // Wraps any non-null reference without checking its interface; a reference that is not an
    // ObjectRef fails the cast with ClassCastException.
    return unchecked_narrow (object);
  }

  public static void
  write (OutputStream stream, MessagePublisher value)
  {
    stream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static MessagePublisher
  narrow (org.omg.CORBA.Object from_object)
  {
    if (from_object == null)
    {
      return null;
    } else
    if (from_object._is_a ("IDL:CtsComponentsInternal/MessagePublisher:1.0"))
    {
      final _st_MessagePublisher stub = new _st_MessagePublisher ((ObjectRef)from_object);
      return stub;
    }
    return null;
  }

  public static MessagePublisher
  unchecked_narrow (org.omg.CORBA.Object from_object)
  {
    if (from_object == null)
    {
      return null;
    } else
    {
      final _st_MessagePublisher stub = new _st_MessagePublisher ((ObjectRef)from_object);
      return stub;
    }
  }

  public static TypeCode
  type ()
  {
    // The TypeCode is built on the first call and reused after that.
    if (_type == null)
    {
      _type = ORB.init().create_interface_tc (
        MessagePublisherHelper.id (), "MessagePublisher"
        );
    }
    return _type;
  }

  public static void
  insert (Any into, MessagePublisher from)
  {
    final OutputStream stream = into.create_output_stream ();
    MessagePublisherHelper.write (stream, from);
    into.read_value (stream.create_input_stream (), type ());
  }

  public static MessagePublisher
  extract (Any from)
  {
    // Compared with equal, so an Any holding any other type throws BAD_OPERATION.
    if (!from.type ().equal (type ()))
    {
      throw new BAD_OPERATION ();
    }
    return MessagePublisherHelper.read (from.create_input_stream ());
  }

  public static String
  id ()
  {
    return "IDL:CtsComponentsInternal/MessagePublisher:1.0";
  }

  public static TypeCode _type;
}
