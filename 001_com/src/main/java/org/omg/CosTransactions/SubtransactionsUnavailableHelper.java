/*
 * Marshals the SubtransactionsUnavailable exception, which carries no fields, to and from CORBA
 * streams and Any values. read and write move no data, so the exception travels only as its type.
 * insert and extract pair these with the cached exception TypeCode that type() returns.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public abstract class SubtransactionsUnavailableHelper
{
  public static TypeCode _type;

  /**
   * Consumes nothing from the stream and returns a fresh exception, because the exception TypeCode
   * declares zero members.
   */
  public static SubtransactionsUnavailable read(org.omg.CORBA.portable.InputStream _in)
  {
    SubtransactionsUnavailable ex = new SubtransactionsUnavailable();
    return ex;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, SubtransactionsUnavailable val)
  {
  }

  public static TypeCode type()
  {
    if(_type == null) {
      ORB orb = ORB.init();
      _type = orb.create_exception_tc(
        SubtransactionsUnavailableHelper.id(), "SubtransactionsUnavailable",
        new StructMember[0]);
    }
    return _type;
  }

  public static void insert(Any a, SubtransactionsUnavailable that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static org.omg.CosTransactions.SubtransactionsUnavailable extract(Any a)
  {
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:omg.org/CosTransactions/SubtransactionsUnavailable:1.0";
  }
}
