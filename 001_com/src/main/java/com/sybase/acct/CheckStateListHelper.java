/*
 * Marshals CheckState arrays as a CORBA sequence: a ulong count followed by one object reference
 * per element, so an array of three is written as 3 and then three references. write sends a null
 * array as an empty sequence, and read wraps every element in a CheckState_Stub without type
 * checking.
 */
package com.sybase.acct;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class CheckStateListHelper {
  public static TypeCode _type;

  public static CheckState[] extract(Any any) {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/acct/CheckStateList:1.0";
  }

  public static void insert(Any any,CheckState val[]) {
    OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static CheckState[] read(InputStream in) {
    int len1 = in.read_ulong();
    CheckState tmp1[] = new CheckState[len1];
    for (int i0 = 0; i0 < len1; i0++)
      tmp1[i0] = new CheckState_Stub((ObjectRef) in.read_Object());
    return tmp1;
  }

  public static TypeCode type() {
    if (_type == null)
      _type = ORB.init().create_sequence_tc(0, CheckStateHelper.type());
    return _type;
  }

  public static void write(OutputStream out,CheckState val[]) {
    if (val == null)
      val = new CheckState[0];
    int tmp1 = val.length;
    out.write_ulong(tmp1);
    for (int i0 = 0; i0 < tmp1; i0++)
      out.write_Object((org.omg.CORBA.Object) val[i0]);
  }
}
