/*
 * Marshals a SavingPK key struct, whose only wire field is id written as a CORBA long. It builds a
 * matching struct TypeCode once, on first use, and keeps it in a static field. extract compares
 * the Any's TypeCode before reading and throws BAD_OPERATION on a mismatch.
 */
package com.sybase.acct;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SavingPKHelper  {
  public static TypeCode _type = null;
  public SavingPKHelper() {
  }

  public static SavingPK read(InputStream stream) {
    // A new instance is filled on every read, so callers never share a key object.
    SavingPK result = new SavingPK();
    result.id = stream.read_long();
    return result;
  }

  public static SavingPK extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return SavingPKHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/acct/SavingPK:1.0";
  }

  public static void write(OutputStream stream, SavingPK struct) {
    // A null key is replaced by a freshly constructed SavingPK, so its default id is sent instead
    // of failing.
    if (struct == null)
      struct = new SavingPK();
    stream.write_long(struct.id);
  }

  public static void insert(org.omg.CORBA.Any any, SavingPK struct) {
    OutputStream stream = any.create_output_stream();
    write(stream, struct);
    any.read_value(stream.create_input_stream(), type());
  }

  public static TypeCode type() {
    if(_type == null) {
      ORB orb = ORB.init();
      StructMember[] members = new StructMember[1];
      // The member name, count and order must match read and write: one long field named id.
      members[0] = new StructMember("id", orb.get_primitive_tc(TCKind.tk_long), null);
      _type = orb.create_struct_tc(id(), "SavingPK", members);
    }
    return _type;
  }

}
