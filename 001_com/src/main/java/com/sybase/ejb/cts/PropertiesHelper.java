/*
 * Encodes and decodes arrays of Property as a CORBA sequence: an unsigned-long count, then each
 * element through PropertyHelper. insert and extract put the same encoding into an Any and take it
 * back out. The sequence TypeCode is built on the first type() call and cached in _type.
 */
package com.sybase.ejb.cts;

//    typedef sequence<Property> Properties;
abstract public class PropertiesHelper
{
  public static org.omg.CORBA.TypeCode _type = null;
  public static void write (org.omg.CORBA.portable.OutputStream out, com.sybase.ejb.cts.Property[] that)
  {
    // A null array is sent as an empty sequence, so the count written is 0.
    if (that == null) that = new com.sybase.ejb.cts.Property [0];
    int length = that.length;
    
    out.write_ulong (length);
    for (int i=0; i<length; i++)
      PropertyHelper.write (out, that[i]);
  }

  public static com.sybase.ejb.cts.Property[] read (org.omg.CORBA.portable.InputStream in)
  {
    com.sybase.ejb.cts.Property sequence[] = null;
    // read_ulong returns a Java int, so a count with its top bit set arrives negative, and the
    // array allocation below then throws NegativeArraySizeException.
    int length = in.read_ulong ();
    sequence = new com.sybase.ejb.cts.Property[length];
    for (int i=0; i<length; i++)
      sequence[i] = PropertyHelper.read (in);
    return sequence;
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      _type = org.omg.CORBA.ORB.init ().create_sequence_tc (0, PropertyHelper.type ());
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, com.sybase.ejb.cts.Property[] that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static com.sybase.ejb.cts.Property[] extract (org.omg.CORBA.Any any)
  {
    if (!any.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:CtsComponents/Properties:1.0";
  }

}
