/*
 * Marshals RequestKey, a struct with one field, by writing only its byte array through
 * BCD.BinaryHelper, and supplies a struct TypeCode with that single member. insert and extract put
 * the same encoding into an Any and take it back out.
 */
package com.sybase.ejb.cts;

//    struct RequestKey { Binary value; };
abstract public class RequestKeyHelper
{
  public static org.omg.CORBA.TypeCode _type = null;
  public static void write (org.omg.CORBA.portable.OutputStream out, com.sybase.ejb.cts.RequestKey that)
  {
    // A null key is replaced by an empty RequestKey whose value is null, and that null is passed
    // on to BinaryHelper.write.
    if (that == null) that = new com.sybase.ejb.cts.RequestKey ();
    BCD.BinaryHelper.write (out, that.value);
  }

  public static com.sybase.ejb.cts.RequestKey read (org.omg.CORBA.portable.InputStream in)
  {
    com.sybase.ejb.cts.RequestKey that = new com.sybase.ejb.cts.RequestKey ();
    // The struct adds no framing of its own, so its encoding is exactly that of BinaryHelper.
    that.value = BCD.BinaryHelper.read (in);
    return that;
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember [1];
      _members[0] = new org.omg.CORBA.StructMember (
        "value",
        BCD.BinaryHelper.type (),
        null);
      // Built once and reused while _type stays non-null.
      _type = orb.create_struct_tc (id (), "RequestKey", _members);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, com.sybase.ejb.cts.RequestKey that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static com.sybase.ejb.cts.RequestKey extract (org.omg.CORBA.Any any)
  {
    // A TypeCode that does not match raises BAD_OPERATION before any bytes are read.
    if (!any.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:CtsComponents/RequestKey:1.0";
  }

}
