/*
 * Converts between generic CORBA object references and the Synchronization type, wrapping each
 * reference in the _st_Synchronization stub. read and write pass references through the stream as
 * plain objects. insert and extract move them through an Any tagged with the interface TypeCode
 * from type().
 */
package org.omg.CosTransactions;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public abstract class SynchronizationHelper
{
  public static TypeCode _type;

  public static Synchronization read(org.omg.CORBA.portable.InputStream _in)
  {
    return unchecked_narrow(_in.read_Object());
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, Synchronization val)
  {
    _out.write_Object(val);
  }

  /**
   * Asks the object itself whether it supports the Synchronization repository id and yields null,
   * not an exception, when it does not; a reference that is not an ObjectRef fails the cast.
   */
  public static Synchronization narrow(org.omg.CORBA.Object x)
  {
    if(x == null) return null;

    if (x._is_a("IDL:omg.org/CosTransactions/Synchronization:1.0"))
      return new _st_Synchronization((ObjectRef)x);
    else
      return null;
  }

  public static Synchronization unchecked_narrow(org.omg.CORBA.Object x)
  {
    if(x == null) return null;
    return new _st_Synchronization((ObjectRef)x);
  }

  public static TypeCode type ()
  {
    if(_type == null) {
      _type = ORB.init().create_interface_tc(id(), "Synchronization");
    }
    return _type;
  }

  public static void insert(Any a, Synchronization that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static Synchronization extract(Any a)
  {
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:omg.org/CosTransactions/Synchronization:1.0";
  }
}
