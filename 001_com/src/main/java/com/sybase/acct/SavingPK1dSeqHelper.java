/*
 * Marshals arrays of SavingPK keys as an unsigned count followed by each key, and hands every
 * element to SavingPKHelper. The sequence TypeCode wraps SavingPKHelper's struct TypeCode and is
 * cached in a static field after the first call. extract checks the Any's TypeCode first and
 * throws BAD_OPERATION on a mismatch.
 */
package com.sybase.acct;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SavingPK1dSeqHelper  {
  public static TypeCode _type = null;
  public SavingPK1dSeqHelper() {
  }

  public static SavingPK[] read(InputStream stream) {
    int size0 = stream.read_ulong();
    SavingPK[] array = new SavingPK[size0];
    for (int i0 = 0; i0 < size0; i0++) {
      array[i0] = SavingPKHelper.read(stream);
    } // end for
    return array;
  }

  public static SavingPK[] extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return SavingPK1dSeqHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/acct/SavingPK1dSeq:1.0";
  }

  public static void write(OutputStream stream, SavingPK[] array) {
    if (array == null)
      array = new SavingPK[0];
    int size0 = array.length;
    stream.write_ulong(size0);
    for (int i0 = 0; i0 < size0; i0++) {
      SavingPKHelper.write(stream, array[i0]);
    } // end for
  }

  public static void insert(org.omg.CORBA.Any any, SavingPK[] array) {
    OutputStream stream = any.create_output_stream();
    write(stream, array);
    // Round-trips through a stream so the Any stores the marshalled form under the sequence
    // TypeCode.
    any.read_value(stream.create_input_stream(), type());
  }

  public static TypeCode type() {
    if(_type == null) {
      ORB orb = ORB.init();
      // Bound 0 declares an unbounded sequence.
      _type = orb.create_sequence_tc(0, SavingPKHelper.type());
    }
    return _type;
  }

}
