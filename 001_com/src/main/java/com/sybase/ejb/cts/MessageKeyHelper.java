/*
 * Marshals MessageKey as a struct with one member, so its wire form is just what BinaryHelper
 * writes for the byte array. The struct type code wraps BinaryHelper's type and is cached after
 * the first call. insert and extract carry a key through an Any.
 */
package com.sybase.ejb.cts;

import BCD.BinaryHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class MessageKeyHelper
{
  public static TypeCode _type;

  public static MessageKey read(InputStream in)
  {
    MessageKey result = new com.sybase.ejb.cts.MessageKey();
    result.value = BinaryHelper.read(in);
    return result;
  }

  public static void write(OutputStream out, MessageKey value)
  {
    if (value == null)
    {
      // A null key is replaced by a MessageKey whose value is null, and that null array is then
      // handed to BinaryHelper.write.
      value = new com.sybase.ejb.cts.MessageKey();
    }
    BinaryHelper.write(out, value.value);
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      StructMember[] members =
      {
        new StructMember("value", BinaryHelper.type(), null)
      };
      _type = orb.create_struct_tc(id(), "MessageKey", members);
    }
    return _type;
  }

  public static void insert(Any any, MessageKey value)
  {
    OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  public static MessageKey extract(Any any)
  {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:CtsComponents/MessageKey:1.0";
  }
}
