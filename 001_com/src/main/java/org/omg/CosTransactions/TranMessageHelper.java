/*
 * Marshals a TranMessage, held as byte[], as an unbounded octet sequence: a ulong count followed
 * by that many octets. insert and extract move it through an Any checked against the cached
 * sequence TypeCode.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract class TranMessageHelper
{
  public static TypeCode _type;

  public static byte[] read(org.omg.CORBA.portable.InputStream _in)
  {
    byte[] _tmp=null;
    // A count of 2147483648 or more wraps negative in the int and is refused with MARSHAL; zero
    // yields an empty array.
    int _len0 = _in.read_ulong();
    if (_len0 < 0) throw new org.omg.CORBA.MARSHAL();
    _tmp = new byte[Math.min(_len0, 4096)];
    int _off = 0;
    while (_off < _len0) {
      // Growth happens only once the buffer is full, doubling and computing in long so twice a
      // large length cannot overflow before being capped at the count.
      if (_off == _tmp.length)
        _tmp = java.util.Arrays.copyOf(_tmp, (int)Math.min((long)_len0, 2L * _tmp.length));
      int _n = _tmp.length - _off;
      _in.read_octet_array(_tmp,_off,_n);
      _off += _n;
    }
    return _tmp;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, byte[] _val)
  {
    byte[] _tmp=_val;
    if (_val == null) _tmp=new byte[0];
    _out.write_ulong(_tmp.length);
    _out.write_octet_array(_tmp,0,_tmp.length);
  }

  public static TypeCode type()
  {
    if(_type == null) {
      ORB orb = ORB.init();
      _type = orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_octet));
    }
    return _type;
  }

  public static void insert(Any a, byte[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static byte[] extract(Any a)
  {
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:omg.org/CosTransactions/TranMessage:1.0";
  }
}
