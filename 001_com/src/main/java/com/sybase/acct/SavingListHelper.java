/*
 * Marshals a sequence of Saving references as an unsigned length followed by one object reference
 * per element. On reading, each reference is wrapped in a Saving_Stub. The sequence TypeCode is
 * built on first use from SavingHelper's element type and cached.
 */
package com.sybase.acct;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SavingListHelper  {
  public static TypeCode _type = null;
  public SavingListHelper() {
  }

  public static Saving[] read(InputStream stream) {
    int size0 = stream.read_ulong();
    Saving[] array = new Saving[size0];
    // Elements are read in the order write emitted them.
    for (int i0 = 0; i0 < size0; i0++) {
      array[i0] = new Saving_Stub((ObjectRef)stream.read_Object());
    } // end for
    return array;
  }

  public static Saving[] extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return SavingListHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/acct/SavingList:1.0";
  }

  public static void write(OutputStream stream, Saving[] array) {
    // A null array goes out as an empty sequence, so the receiver reads length 0 and gets an empty
    // array, not null.
    if (array == null)
      array = new Saving[0];
    int size0 = array.length;
    stream.write_ulong(size0);
    for (int i0 = 0; i0 < size0; i0++) {
      stream.write_Object((org.omg.CORBA.Object)array[i0]);
    } // end for
  }

  public static void insert(org.omg.CORBA.Any any, Saving[] array) {
    OutputStream stream = any.create_output_stream();
    write(stream, array);
    any.read_value(stream.create_input_stream(), type());
  }

  public static TypeCode type() {
    if(_type == null) {
      ORB orb = ORB.init();
      // Bound 0 declares an unbounded sequence.
      _type = orb.create_sequence_tc(0, SavingHelper.type());
    }
    return _type;
  }

}
