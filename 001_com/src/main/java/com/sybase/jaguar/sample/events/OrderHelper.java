/*
 * Marshals the Order struct on CORBA streams in a fixed field order: id as long, product as
 * string, then quantity as double. read and write must keep the same order. insert and extract
 * wrap the same encoding in an Any tagged with the struct TypeCode.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/*
* Structure definition:
*
*/
public abstract class OrderHelper
{

  public static Order read(InputStream in)
  {
    Order s = new Order();
    s.id = in.read_long();
    s.product = in.read_string();
    s.quantity = in.read_double();
    return s;
  }

  public static void write(OutputStream out, Order s)
  {
    // A null Order is written as a newly constructed Order.
    if (s == null) s = new Order();
    out.write_long(s.id);
    out.write_string(s.product);
    out.write_double(s.quantity);
  }

  public static TypeCode type()
  {
    // Built on the first call and cached in _type for later calls.
    if (_type == null)
    {
      ORB orb = ORB.init();
      StructMember[] m = new StructMember[3];
      m[0] = new StructMember("id",orb.get_primitive_tc(TCKind.tk_long),null);
      m[1] = new StructMember("product",orb.get_primitive_tc(TCKind.tk_string),null);
      m[2] = new StructMember("quantity",orb.get_primitive_tc(TCKind.tk_double),null);
      _type = orb.create_struct_tc(id(),"Order",m);
    }
    return _type;
  }
  public static TypeCode _type;
 
  public static void insert(Any a, Order s)
  {
    OutputStream out = a.create_output_stream();
    write(out,s);
    a.read_value(out.create_input_stream(),type());
  }

  public static Order extract(Any a)
  {
    // Only an Any carrying this exact struct TypeCode is accepted; any other type raises
    // BAD_OPERATION.
    if (!a.type().equal(type()))
      throw new BAD_OPERATION();
    return read(a.create_input_stream());
  }
  
  public static String id()
  {
    return "IDL:EventSamples/Order:1.0";
  }
 
}
