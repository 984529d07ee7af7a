/*
 * Marshals the OrderStatus struct on CORBA streams as a long id followed by a boolean accepted.
 * read and write must use that same order. insert and extract wrap this encoding in an Any tagged
 * with the struct TypeCode.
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
public abstract class OrderStatusHelper
{

  public static OrderStatus read(InputStream in)
  {
    OrderStatus s = new OrderStatus();
    s.id = in.read_long();
    s.accepted = in.read_boolean();
    return s;
  }

  public static void write(OutputStream out, OrderStatus s)
  {
    // A null status is written as a newly constructed OrderStatus.
    if (s == null) s = new OrderStatus();
    out.write_long(s.id);
    out.write_boolean(s.accepted);
  }

  public static TypeCode type()
  {
    // Created on the first call and reused afterward through _type.
    if (_type == null)
    {
      ORB orb = ORB.init();
      StructMember[] m = new StructMember[2];
      m[0] = new StructMember("id",orb.get_primitive_tc(TCKind.tk_long),null);
      m[1] = new StructMember("accepted",orb.get_primitive_tc(TCKind.tk_boolean),null);
      _type = orb.create_struct_tc(id(),"OrderStatus",m);
    }
    return _type;
  }
  public static TypeCode _type;
 
  public static void insert(Any a, OrderStatus s)
  {
    OutputStream out = a.create_output_stream();
    write(out,s);
    a.read_value(out.create_input_stream(),type());
  }

  public static OrderStatus extract(Any a)
  {
    // Rejects an Any whose TypeCode is not this struct type by throwing BAD_OPERATION.
    if (!a.type().equal(type()))
      throw new BAD_OPERATION();
    return read(a.create_input_stream());
  }
  
  public static String id()
  {
    return "IDL:EventSamples/OrderStatus:1.0";
  }
 
}
