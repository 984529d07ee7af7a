/*
 * Marshals arrays of Message as a CORBA sequence, a ulong length followed by each element written
 * or read by MessageHelper. read and write mirror each other, and insert and extract wrap them
 * around an Any labelled with the sequence TypeCode from type().
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

abstract public class MessageSeqHelper {
  public static Message[] read(org.omg.CORBA.portable.InputStream _in) {
    // The length prefix sizes the array before any element is read; a prefix of 3, say, makes a
    // three-slot array filled by three MessageHelper.read calls.
    int nData = _in.read_ulong();
    Message _value[] = new Message[nData];
    for (int i = 0; i < nData; i++) {
      _value[i] = MessageHelper.read(_in);
    }
    return _value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, Message _value[]) {
    // A null array goes out as an empty sequence: the length written is 0 and a reader gets a
    // zero-length array, never null.
    if (_value == null) {
      _value = new Message[0];
    }
    int nData = _value.length;
    _out.write_ulong(nData);
    for (int i = 0; i < nData; i++) {
      MessageHelper.write(_out, _value[i]);
    }
  }

  public static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      ORB orb = ORB.init();
      // A bound of 0 makes this an unbounded sequence of the Message TypeCode.
      _type = orb.create_sequence_tc(0, MessageHelper.type());
    }
    return _type;
  }

  public static void insert(Any any, Message _value[]) {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, _value);
    any.read_value(out.create_input_stream(), type());
  }

  public static Message[] extract(Any any) {
    if (!any.type().equal(type()))
      {
      throw new BAD_OPERATION();
    }
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:CtsComponents/MessageSeq:1.0";
  }
}
