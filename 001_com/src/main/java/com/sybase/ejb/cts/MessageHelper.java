/*
 * Marshals Message as a CORBA struct of five members: key and props through their own helpers,
 * then options as a 32-bit long, then replyTo and text as strings. read, write and the type code
 * keep that same member order, so changing one means changing all three. insert and extract carry
 * a Message through an Any.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class MessageHelper
{
  public static TypeCode _type;

  public static Message read(InputStream in)
  {
    Message result = new com.sybase.ejb.cts.Message();
    result.key = com.sybase.ejb.cts.MessageKeyHelper.read(in);
    result.props = PropertiesHelper.read(in);
    result.options = in.read_long();
    result.replyTo = in.read_string();
    result.text = in.read_string();
    return result;
  }

  public static void write(OutputStream out, Message value)
  {
    if (value == null)
    {
      // A null Message becomes a default instance whose fields are all null or 0; its null key is
      // then replaced again inside MessageKeyHelper.write.
      value = new com.sybase.ejb.cts.Message();
    }
    com.sybase.ejb.cts.MessageKeyHelper.write(out, value.key);
    PropertiesHelper.write(out, value.props);
    out.write_long(value.options);
    out.write_string(value.replyTo);
    out.write_string(value.text);
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      // Calls MessageKeyHelper.type() and PropertiesHelper.type() first, so their type codes are
      // nested as the member types of this struct.
      StructMember[] members =
      {
        new StructMember("key", com.sybase.ejb.cts.MessageKeyHelper.type(), null),
        new StructMember("props", PropertiesHelper.type(), null),
        new StructMember("options", orb.get_primitive_tc(TCKind.tk_long), null),
        new StructMember("replyTo", orb.get_primitive_tc(TCKind.tk_string), null),
        new StructMember("text", orb.get_primitive_tc(TCKind.tk_string), null)
      };
      _type = orb.create_struct_tc(id(), "Message", members);
    }
    return _type;
  }

  public static void insert(Any any, Message value)
  {
    OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  public static Message extract(Any any)
  {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:CtsComponents/Message:1.0";
  }
}
