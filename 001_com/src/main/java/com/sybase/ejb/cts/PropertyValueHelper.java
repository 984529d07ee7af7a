/*
 * Marshals the PropertyValue union as a long discriminator followed by the value of the branch it
 * selects, and builds the union TypeCode that describes all 18 branches. write, read and type()
 * use the same case numbers as the getters and setters of PropertyValue, so a branch number
 * changed in one place must change in all four. Branches 11 to 17 go through the BCD and MJD
 * helpers. Branches 11 and 17 share the same binary encoding and differ only by discriminator.
 * insert and extract move the same bytes into and out of an Any.
 */
package com.sybase.ejb.cts;

//    union PropertyValue switch(long) 
//    {
//        case 0:  long    nullValue;
//        case 1:  boolean booleanValue; 
//        case 2:  char    charValue;
//        case 3:  octet   octetValue;
//        case 4:  short   shortValue;
//        case 5:  unsigned short ushortValue;
//        case 6:  long    longValue;
//        case 7:  unsigned long ulongValue;
//        case 8:  float   floatValue;
//        case 9:  double  doubleValue;
//        case 10: string  stringValue;
//        case 11: Binary  binaryValue;
//        case 12: Decimal decimalValue;
//        case 13: Money   moneyValue;
//        case 14: Date    dateValue;
//        case 15: Time    timeValue;
//        case 16: Timestamp timestampValue;
//        case 17: Binary  javaObjectValue;
//    };
abstract public class PropertyValueHelper
{
  /**
   * Caches the union TypeCode; it is built on the first type() call and reused while it stays
   * non-null.
   */
  public static org.omg.CORBA.TypeCode _type = null;
  public static void write (org.omg.CORBA.portable.OutputStream out, com.sybase.ejb.cts.PropertyValue that)
  {
    // A null union is replaced by a fresh one whose discriminator is 18, so only that
    // discriminator reaches the stream.
    if (that == null) that = new com.sybase.ejb.cts.PropertyValue ();
    // The discriminator goes first because read needs it to decide which branch to decode.
    out.write_long (that.discriminator ());
    // Each case calls the getter for the branch matching the discriminator just switched on.
    // Discriminators outside 0 to 17 match no case and write no body.
    switch (that.discriminator ())
    {
      case 0:
        out.write_long (that.nullValue ());
        break;
      case 1:
        out.write_boolean (that.booleanValue ());
        break;
      case 2:
        out.write_char (that.charValue ());
        break;
      case 3:
        out.write_octet (that.octetValue ());
        break;
      case 4:
        out.write_short (that.shortValue ());
        break;
      case 5:
        // write_ushort takes a Java short, so the stored bit pattern is sent unchanged.
        out.write_ushort (that.ushortValue ());
        break;
      case 6:
        out.write_long (that.longValue ());
        break;
      case 7:
        // Likewise, the bits of the int are sent as an unsigned long.
        out.write_ulong (that.ulongValue ());
        break;
      case 8:
        out.write_float (that.floatValue ());
        break;
      case 9:
        out.write_double (that.doubleValue ());
        break;
      case 10:
        out.write_string (that.stringValue ());
        break;
      case 11:
        BCD.BinaryHelper.write (out, that.binaryValue ());
        break;
      case 12:
        BCD.DecimalHelper.write (out, that.decimalValue ());
        break;
      case 13:
        BCD.MoneyHelper.write (out, that.moneyValue ());
        break;
      case 14:
        MJD.DateHelper.write (out, that.dateValue ());
        break;
      case 15:
        MJD.TimeHelper.write (out, that.timeValue ());
        break;
      case 16:
        MJD.TimestampHelper.write (out, that.timestampValue ());
        break;
      case 17:
        // Uses the same BinaryHelper encoding as branch 11; only the discriminator 17 tells a
        // reader which branch was meant.
        BCD.BinaryHelper.write (out, that.javaObjectValue ());
        break;
    }
  }

  /**
   * Decodes in the order write produced: first the discriminator, then exactly the branch it
   * names.
   */
  public static com.sybase.ejb.cts.PropertyValue read (org.omg.CORBA.portable.InputStream in)
  {
    // Starts from discriminator 18, so an unrecognised discriminator leaves the result with no
    // active branch.
    com.sybase.ejb.cts.PropertyValue that = new com.sybase.ejb.cts.PropertyValue ();
    int disc = in.read_long ();
    switch (disc)
    {
      case 0:
        // Each setter both stores the value and sets the discriminator, so the returned union
        // reports the branch that was read.
        that.nullValue (in.read_long ());
        break;
      case 1:
        that.booleanValue (in.read_boolean ());
        break;
      case 2:
        that.charValue (in.read_char ());
        break;
      case 3:
        that.octetValue (in.read_octet ());
        break;
      case 4:
        that.shortValue (in.read_short ());
        break;
      case 5:
        that.ushortValue (in.read_ushort ());
        break;
      case 6:
        that.longValue (in.read_long ());
        break;
      case 7:
        that.ulongValue (in.read_ulong ());
        break;
      case 8:
        that.floatValue (in.read_float ());
        break;
      case 9:
        that.doubleValue (in.read_double ());
        break;
      case 10:
        that.stringValue (in.read_string ());
        break;
      case 11:
        that.binaryValue (BCD.BinaryHelper.read (in));
        break;
      case 12:
        that.decimalValue (BCD.DecimalHelper.read (in));
        break;
      case 13:
        that.moneyValue (BCD.MoneyHelper.read (in));
        break;
      case 14:
        that.dateValue (MJD.DateHelper.read (in));
        break;
      case 15:
        that.timeValue (MJD.TimeHelper.read (in));
        break;
      case 16:
        that.timestampValue (MJD.TimestampHelper.read (in));
        break;
      case 17:
        that.javaObjectValue (BCD.BinaryHelper.read (in));
        break;
      // An unknown discriminator consumes no body and keeps 18. For example, a stream carrying 42
      // yields a union whose discriminator() is 18, not 42, and the next read starts right after
      // the discriminator.
      default:
        break;
    }
    return that;
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Built only once; later calls return the cached object.
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // Each case label is an Any holding a long, matching the long discriminator type passed to
      // create_union_tc.
      org.omg.CORBA.Any any_0 = orb.create_any ();
      any_0.insert_long (0);
      org.omg.CORBA.Any any_1 = orb.create_any ();
      any_1.insert_long (1);
      org.omg.CORBA.Any any_2 = orb.create_any ();
      any_2.insert_long (2);
      org.omg.CORBA.Any any_3 = orb.create_any ();
      any_3.insert_long (3);
      org.omg.CORBA.Any any_4 = orb.create_any ();
      any_4.insert_long (4);
      org.omg.CORBA.Any any_5 = orb.create_any ();
      any_5.insert_long (5);
      org.omg.CORBA.Any any_6 = orb.create_any ();
      any_6.insert_long (6);
      org.omg.CORBA.Any any_7 = orb.create_any ();
      any_7.insert_long (7);
      org.omg.CORBA.Any any_8 = orb.create_any ();
      any_8.insert_long (8);
      org.omg.CORBA.Any any_9 = orb.create_any ();
      any_9.insert_long (9);
      org.omg.CORBA.Any any_10 = orb.create_any ();
      any_10.insert_long (10);
      org.omg.CORBA.Any any_11 = orb.create_any ();
      any_11.insert_long (11);
      org.omg.CORBA.Any any_12 = orb.create_any ();
      any_12.insert_long (12);
      org.omg.CORBA.Any any_13 = orb.create_any ();
      any_13.insert_long (13);
      org.omg.CORBA.Any any_14 = orb.create_any ();
      any_14.insert_long (14);
      org.omg.CORBA.Any any_15 = orb.create_any ();
      any_15.insert_long (15);
      org.omg.CORBA.Any any_16 = orb.create_any ();
      any_16.insert_long (16);
      org.omg.CORBA.Any any_17 = orb.create_any ();
      any_17.insert_long (17);
      // One member for each label from 0 to 17, in the same order as the switches in write and
      // read; no default member is declared.
      org.omg.CORBA.UnionMember _members[] = new org.omg.CORBA.UnionMember [18];
      _members[0] = new org.omg.CORBA.UnionMember (
        "nullValue",
        any_0,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
        null);
      _members[1] = new org.omg.CORBA.UnionMember (
        "booleanValue",
        any_1,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
        null);
      _members[2] = new org.omg.CORBA.UnionMember (
        "charValue",
        any_2,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_char),
        null);
      _members[3] = new org.omg.CORBA.UnionMember (
        "octetValue",
        any_3,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet),
        null);
      _members[4] = new org.omg.CORBA.UnionMember (
        "shortValue",
        any_4,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
        null);
      _members[5] = new org.omg.CORBA.UnionMember (
        "ushortValue",
        any_5,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
        null);
      _members[6] = new org.omg.CORBA.UnionMember (
        "longValue",
        any_6,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
        null);
      _members[7] = new org.omg.CORBA.UnionMember (
        "ulongValue",
        any_7,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong),
        null);
      _members[8] = new org.omg.CORBA.UnionMember (
        "floatValue",
        any_8,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_float),
        null);
      _members[9] = new org.omg.CORBA.UnionMember (
        "doubleValue",
        any_9,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double),
        null);
      _members[10] = new org.omg.CORBA.UnionMember (
        "stringValue",
        any_10,
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_string),
        null);
      // Members 11 and 17 both use BinaryHelper.type(); they differ only in their labels and
      // names.
      _members[11] = new org.omg.CORBA.UnionMember (
        "binaryValue",
        any_11,
        BCD.BinaryHelper.type (),
        null);
      _members[12] = new org.omg.CORBA.UnionMember (
        "decimalValue",
        any_12,
        BCD.DecimalHelper.type (),
        null);
      _members[13] = new org.omg.CORBA.UnionMember (
        "moneyValue",
        any_13,
        BCD.MoneyHelper.type (),
        null);
      _members[14] = new org.omg.CORBA.UnionMember (
        "dateValue",
        any_14,
        MJD.DateHelper.type (),
        null);
      _members[15] = new org.omg.CORBA.UnionMember (
        "timeValue",
        any_15,
        MJD.TimeHelper.type (),
        null);
      _members[16] = new org.omg.CORBA.UnionMember (
        "timestampValue",
        any_16,
        MJD.TimestampHelper.type (),
        null);
      _members[17] = new org.omg.CORBA.UnionMember (
        "javaObjectValue",
        any_17,
        BCD.BinaryHelper.type (),
        null);
      // The discriminator TypeCode is long, matching the write_long and read_long calls that frame
      // every value.
      _type = orb.create_union_tc (id (), "PropertyValue", orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long), _members);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, com.sybase.ejb.cts.PropertyValue that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    // The Any re-reads the bytes just written under the union TypeCode, so it keeps both the
    // encoded value and its type.
    any.read_value (out.create_input_stream (), type ());
  }

  public static com.sybase.ejb.cts.PropertyValue extract (org.omg.CORBA.Any any)
  {
    // TypeCode.equal compares structure, so an Any of any other type raises BAD_OPERATION before
    // any bytes are read.
    if (!any.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:CtsComponents/PropertyValue:1.0";
  }

}
