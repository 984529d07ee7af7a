/*
 * Translates type names among three spellings: Java type or holder class names, CORBA IDL type
 * strings, and the abstract Jaguar type names. Each typeTable row links one Java name with its
 * parameter mode, its Jaguar name and its IDL name. The static initializer indexes every row by
 * each of those three names into one cache per spelling, and the lookup methods read only those
 * caches. Holder-class rows carry mode "inout" and plain types "in", so getIDLModeFromJava
 * separates by-reference parameters from by-value ones. Unknown names are either passed through
 * unchanged or mapped to null, depending on the method.
 */
package com.sybase.jaguar.management;

import java.util.Enumeration;
import java.util.Hashtable;

public class JPrimitiveTypes {

  // These are the IDL type strings
  private final static String CORBAIDL_BOOLEAN = "boolean";
  /**
   * Types declared inside IDL modules keep their scoped "::" form, as in "BCD::Binary"; the
   * matching Java names further down use "." instead, as in "BCD.Binary".
   */
  private final static String CORBAIDL_BINARY = "BCD::Binary";
  private final static String CORBAIDL_DATE = "MJD::Date";
  private final static String CORBAIDL_DECIMAL = "BCD::Decimal";
  private final static String CORBAIDL_DOUBLE = "double";
  private final static String CORBAIDL_FLOAT = "float";
  private final static String CORBAIDL_SHORT = "short";
  /**
   * In IDL "long" is the 32-bit integer and "long long" the 64-bit one, so typeTable pairs "long"
   * with "integer<32>" and Java int, while Java's "long" pairs with "long long".
   */
  private final static String CORBAIDL_INTEGER = "long";
  private final static String CORBAIDL_LONG = "long long";
  private final static String CORBAIDL_STRING = "string";
  private final static String CORBAIDL_MONEY = "BCD::Money";
  private final static String CORBAIDL_TIME = "MJD::Time";
  private final static String CORBAIDL_TIMESTAMP = "MJD::Timestamp";
  private final static String CORBAIDL_RESULTSET = "TabularResults::ResultSet";
  private final static String CORBAIDL_RESULTSETS = "TabularResults::ResultSets";
  // basic IDL types
  private final static String CORBAIDL_VOID = "void";
  private final static String CORBAIDL_BYTE = "octet";
  private final static String CORBAIDL_CHAR = "char";

  // Jaguar's database independent datatypes.  These are the "abstracted" types.
  private final static String JG_BOOLEAN = "boolean";
  private final static String JG_BINARY = "binary";
  private final static String JG_DATE = "date";
  private final static String JG_DECIMAL = "decimal";
  private final static String JG_DOUBLE = "double";
  private final static String JG_FLOAT = "float";
  /**
   * The width in angle brackets gives the integer size, so Java short, int and long map to 16, 32
   * and 64 bits.
   */
  private final static String JG_SHORT = "integer<16>";
  private final static String JG_INTEGER = "integer<32>";
  private final static String JG_LONG = "integer<64>";
  private final static String JG_STRING = "string";
  private final static String JG_MONEY = "money";
  private final static String JG_TIME = "time";
  private final static String JG_TIMESTAMP = "timestamp";
  private final static String JG_RESULTSET = "ResultSet";
  private final static String JG_RESULTSETS = "ResultSets";
  // VOID is also a Jaguar database independent type.
  private final static String JG_VOID = "void";

  // basic Jaguar types
  private final static String JG_BYTE = "byte";
  private final static String JG_CHAR = "char";

  /**
   * CORBA parameter modes for typeTable's mode column: plain value types are "in", and holder
   * classes are "inout" because the callee can write a value back through the holder.
   */
  private final static String INTYPE = "in";
  private final static String INOUTTYPE = "inout";

  /**
   * Package prefixes for holder names: the CORBA holders in org.omg.CORBA, the Jaguar utility
   * holders, and the _JDBC_PREFIX holders for the date, decimal, time and timestamp types.
   */
  private final static String _OMG_CLASS_PREFIX = "org.omg.CORBA.";
  private final static String _JUTIL_PREFIX = "com.sybase.jaguar.util.";
  private final static String _JDBC_PREFIX = "com.sybase.jaguar.util.jdbc11.";

  // Java types and their holder classes
  private final static String JAVA_BOOLEAN = "boolean";
  private final static String J_BOOLEAN_HOLDER = _OMG_CLASS_PREFIX + "BooleanHolder";
  private final static String JG11_BOOLEAN_HOLDER = _JUTIL_PREFIX + "BooleanHolder";

  private final static String JAVA_BINARY = "BCD.Binary";
  private final static String J_BINARY_HOLDER = "BCD.BinaryHolder";
  private final static String JG11_BINARY_HOLDER = _JUTIL_PREFIX + "BytesHolder";

  private final static String JAVA_DATE = "MJD.Date";
  private final static String J_DATE_HOLDER = "MJD.DateHolder";
  private final static String JDBC_DATE = "java.sql.Date";
  private final static String JG11_DATE_HOLDER = _JDBC_PREFIX + "DateHolder";

  private final static String JAVA_DECIMAL = "BCD.Decimal";
  private final static String JDBC_DECIMAL = "java.math.BigDecimal";
  private final static String J_DECIMAL_HOLDER = "BCD.DecimalHolder";
  private final static String JG11_DECIMAL_HOLDER = _JDBC_PREFIX + "BigDecimalHolder";

  private final static String JAVA_DOUBLE = "double";
  private final static String J_DOUBLE_HOLDER = _OMG_CLASS_PREFIX + "DoubleHolder";
  private final static String JG11_DOUBLE_HOLDER = _JUTIL_PREFIX + "DoubleHolder";

  private final static String JAVA_FLOAT = "float";
  private final static String J_FLOAT_HOLDER = _OMG_CLASS_PREFIX + "FloatHolder";
  private final static String JG11_FLOAT_HOLDER = _JUTIL_PREFIX + "FloatHolder";

  private final static String JAVA_SHORT = "short";
  private final static String J_SHORT_HOLDER = _OMG_CLASS_PREFIX + "ShortHolder";
  private final static String JG11_SHORT_HOLDER = _JUTIL_PREFIX + "ShortHolder";

  private final static String JAVA_INTEGER = "int";
  private final static String J_INTEGER_HOLDER = _OMG_CLASS_PREFIX + "IntHolder";
  private final static String JG11_INTEGER_HOLDER = _JUTIL_PREFIX + "IntegerHolder";

  private final static String JAVA_LONG = "long";
  private final static String J_LONG_HOLDER = _OMG_CLASS_PREFIX + "LongHolder";
  private final static String JG11_LONG_HOLDER = _JUTIL_PREFIX + "LongHolder";

  /**
   * The Java name is fully qualified, so getIDLTypeFromJava("String") returns null and only
   * "java.lang.String" matches.
   */
  private final static String JAVA_STRING = "java.lang.String";
  private final static String J_STRING_HOLDER = _OMG_CLASS_PREFIX + "StringHolder";
  private final static String JG11_STRING_HOLDER = _JUTIL_PREFIX + "StringHolder";

  private final static String JAVA_MONEY = "BCD.Money";
  private final static String J_MONEY_HOLDER = "BCD.MoneyHolder";

  private final static String JAVA_TIME = "MJD.Time";
  private final static String JDBC_TIME = "java.sql.Time";
  private final static String J_TIME_HOLDER = "MJD.TimeHolder";
  private final static String JG11_TIME_HOLDER = _JDBC_PREFIX + "TimeHolder";

  private final static String JAVA_TIMESTAMP = "MJD.Timestamp";
  private final static String JDBC_TIMESTAMP = "java.sql.Timestamp";
  private final static String J_TIMESTAMP_HOLDER = "MJD.TimestampHolder";
  private final static String JG11_TIMESTAMP_HOLDER = _JDBC_PREFIX + "TimestampHolder";

  private final static String JAVA_RESULTSET = "TabularResults.ResultSet";
  private final static String JAVA_RESULTSETS = "TabularResults.ResultSets";
  private final static String J_RESULTSET_HOLDER = "TabularResults.ResultSetHolder";
  private final static String J_RESULTSETS_HOLDER = "TabularResults.ResultSetsHolder";

  // these are for VERY BASIC types already available in Java
  private final static String JAVA_BYTE = "byte";
  private final static String J_BYTE_HOLDER = _OMG_CLASS_PREFIX + "ByteHolder";
  private final static String JG11_BYTE_HOLDER = _JUTIL_PREFIX + "ByteHolder";
  private final static String JAVA_CHAR = "char";
  private final static String J_CHAR_HOLDER = _OMG_CLASS_PREFIX + "CharHolder";
  private final static String JAVA_VOID = "void";


  //
  // column offsets into the rows of typeTable
  //
  private static int JAVA_TYPE_COLUMN = 0;
  /**
   * Column indexes used by every lookup; reordering typeTable's columns means changing these to
   * match.
   */
  private static int CORBA_MODE_COLUMN = 1;
  private static int JAG_TYPE_COLUMN = 2;
  private static int CORBAIDL_TYPE_COLUMN = 3;

  /**
   * Names that isJaguar11Datatype recognises: the java.sql and java.math value types plus the
   * com.sybase.jaguar.util holders. Each one also has its own typeTable row, so the other lookups
   * accept them as well.
   */
  private static String[] Jaguar11Types = { JDBC_DATE,
                                            JDBC_DECIMAL,
                                            JDBC_TIME,
                                            JDBC_TIMESTAMP,
                                            JG11_BOOLEAN_HOLDER,
                                            JG11_BYTE_HOLDER,
                                            JG11_BINARY_HOLDER,
                                            JG11_DATE_HOLDER,
                                            JG11_DECIMAL_HOLDER,
                                            JG11_DOUBLE_HOLDER,
                                            JG11_FLOAT_HOLDER,
                                            JG11_SHORT_HOLDER,
                                            JG11_INTEGER_HOLDER,
                                            JG11_LONG_HOLDER,
                                            JG11_STRING_HOLDER,
                                            JG11_TIME_HOLDER,
                                            JG11_TIMESTAMP_HOLDER 
  };

  // Each row: Java type, CORBA parameter mode, Jaguar type, IDL type.
  private static String[][] typeTable = {
    { JAVA_BOOLEAN,              INTYPE,    JG_BOOLEAN, CORBAIDL_BOOLEAN },
    { J_BOOLEAN_HOLDER,          INOUTTYPE, JG_BOOLEAN, CORBAIDL_BOOLEAN },
    { JAVA_BINARY,               INTYPE,    JG_BINARY,  CORBAIDL_BINARY },
    { J_BINARY_HOLDER,           INOUTTYPE, JG_BINARY,  CORBAIDL_BINARY },   
    { JAVA_DATE,                 INTYPE,    JG_DATE,    CORBAIDL_DATE   },
    { J_DATE_HOLDER,             INOUTTYPE, JG_DATE,    CORBAIDL_DATE   },  
    { JAVA_DECIMAL,              INTYPE,    JG_DECIMAL, CORBAIDL_DECIMAL }, 
    { J_DECIMAL_HOLDER,          INOUTTYPE, JG_DECIMAL, CORBAIDL_DECIMAL },  
    { JAVA_DOUBLE,               INTYPE,    JG_DOUBLE,  CORBAIDL_DOUBLE },
    { J_DOUBLE_HOLDER,           INOUTTYPE, JG_DOUBLE,  CORBAIDL_DOUBLE },
    { JAVA_FLOAT,                INTYPE,    JG_FLOAT,   CORBAIDL_FLOAT },
    { J_FLOAT_HOLDER,            INOUTTYPE, JG_FLOAT,   CORBAIDL_FLOAT  },
    { JAVA_SHORT,                INTYPE,    JG_SHORT,   CORBAIDL_SHORT  },
    { J_SHORT_HOLDER,            INOUTTYPE, JG_SHORT,   CORBAIDL_SHORT  },
    { JAVA_INTEGER,              INTYPE,    JG_INTEGER, CORBAIDL_INTEGER  },
    { J_INTEGER_HOLDER,          INOUTTYPE, JG_INTEGER, CORBAIDL_INTEGER  },
    { JAVA_LONG,                 INTYPE,    JG_LONG,    CORBAIDL_LONG  },
    { J_LONG_HOLDER,             INOUTTYPE, JG_LONG,    CORBAIDL_LONG  },
    { JAVA_STRING,               INTYPE,    JG_STRING,    CORBAIDL_STRING  },
    { J_STRING_HOLDER,           INOUTTYPE, JG_STRING,    CORBAIDL_STRING  },
    { JAVA_MONEY,                INTYPE,    JG_MONEY,   CORBAIDL_MONEY  },
    { J_MONEY_HOLDER,            INOUTTYPE, JG_MONEY,   CORBAIDL_MONEY  },
    { JAVA_TIME,                 INTYPE,    JG_TIME,    CORBAIDL_TIME  },
    { J_TIME_HOLDER,             INOUTTYPE, JG_TIME,    CORBAIDL_TIME  },
    { JAVA_TIMESTAMP,            INTYPE,    JG_TIMESTAMP,    CORBAIDL_TIMESTAMP  },
    { J_TIMESTAMP_HOLDER,        INOUTTYPE, JG_TIMESTAMP,     CORBAIDL_TIMESTAMP  },
    { JAVA_RESULTSET,            INTYPE,    JG_RESULTSET,     CORBAIDL_RESULTSET  },
    { J_RESULTSET_HOLDER,        INOUTTYPE, JG_RESULTSET,    CORBAIDL_RESULTSET  },
    { JAVA_RESULTSETS,           INTYPE,    JG_RESULTSETS,     CORBAIDL_RESULTSETS  },
    { J_RESULTSETS_HOLDER,       INOUTTYPE, JG_RESULTSETS,    CORBAIDL_RESULTSETS  },
    { JAVA_BYTE,                 INTYPE,    JG_BYTE,         CORBAIDL_BYTE  },
    { J_BYTE_HOLDER,             INOUTTYPE, JG_BYTE,         CORBAIDL_BYTE  },
    { JAVA_CHAR,                 INTYPE,    JG_CHAR,         CORBAIDL_CHAR  },
    { J_CHAR_HOLDER,             INOUTTYPE, JG_CHAR,         CORBAIDL_CHAR  },
    { JAVA_VOID,                 INTYPE,    JG_VOID,         CORBAIDL_VOID  },
    { JDBC_DATE,                 INTYPE,    JG_DATE,    CORBAIDL_DATE },
    { JDBC_DECIMAL,              INTYPE,    JG_DECIMAL, CORBAIDL_DECIMAL },
    { JDBC_TIME,                 INTYPE,    JG_TIME,    CORBAIDL_TIME },
    { JDBC_TIMESTAMP,            INTYPE,    JG_TIMESTAMP,    CORBAIDL_TIMESTAMP },
    { JG11_BOOLEAN_HOLDER,       INOUTTYPE, JG_BOOLEAN, CORBAIDL_BOOLEAN },
    { JG11_BYTE_HOLDER,          INOUTTYPE, JG_BYTE,    CORBAIDL_BYTE },
    { JG11_BINARY_HOLDER,        INOUTTYPE, JG_BINARY,  CORBAIDL_BINARY },
    { JG11_DATE_HOLDER,          INOUTTYPE, JG_DATE,    CORBAIDL_DATE },
    { JG11_DECIMAL_HOLDER,       INOUTTYPE, JG_DECIMAL, CORBAIDL_DECIMAL },
    { JG11_DOUBLE_HOLDER,        INOUTTYPE, JG_DOUBLE,  CORBAIDL_DOUBLE },
    { JG11_FLOAT_HOLDER,         INOUTTYPE, JG_FLOAT,   CORBAIDL_FLOAT },
    { JG11_SHORT_HOLDER,         INOUTTYPE, JG_SHORT,   CORBAIDL_SHORT  },
    { JG11_INTEGER_HOLDER,       INOUTTYPE, JG_INTEGER, CORBAIDL_INTEGER },
    { JG11_LONG_HOLDER,          INOUTTYPE, JG_LONG,    CORBAIDL_LONG },
    { JG11_STRING_HOLDER,        INOUTTYPE, JG_STRING,  CORBAIDL_STRING },
    { JG11_TIME_HOLDER,          INOUTTYPE, JG_TIME,    CORBAIDL_TIME },
    { JG11_TIMESTAMP_HOLDER,     INOUTTYPE, JG_TIMESTAMP, CORBAIDL_TIMESTAMP }
  };


  /**
   * Read only by main, which round-trips each entry through getJagType and then getIdlType.
   */
  private static String[] _idlTypes = {
    CORBAIDL_BOOLEAN,
    CORBAIDL_BINARY,
    CORBAIDL_BYTE,
    CORBAIDL_CHAR,
    CORBAIDL_DATE,
    CORBAIDL_DECIMAL,
    CORBAIDL_DOUBLE,
    CORBAIDL_FLOAT,
    CORBAIDL_SHORT,
    CORBAIDL_INTEGER,
    CORBAIDL_LONG,
    CORBAIDL_STRING,
    CORBAIDL_MONEY,
    CORBAIDL_TIME,
    CORBAIDL_TIMESTAMP,
    CORBAIDL_RESULTSET,
    CORBAIDL_RESULTSETS,
    CORBAIDL_VOID
  };

  /**
   * Every Jaguar type name used in typeTable, returned by listPrimitiveTypes(false).
   */
  private static String[] _jagTypes = {
    JG_BOOLEAN,
    JG_BINARY,
    JG_BYTE,
    JG_CHAR,
    JG_DATE,
    JG_DECIMAL,
    JG_DOUBLE,
    JG_FLOAT,
    JG_SHORT,
    JG_INTEGER,
    JG_LONG,
    JG_STRING,
    JG_MONEY,
    JG_TIME,
    JG_TIMESTAMP,
    JG_RESULTSET,
    JG_RESULTSETS,
    JG_VOID
  };


  /**
   * Same as _jagTypes minus ResultSet, ResultSets and void; this is the list returned when
   * parameterOnly is true.
   */
  private static String[] _parTypes = {
    JG_BOOLEAN,
    JG_BINARY,
    JG_BYTE,
    JG_CHAR,
    JG_DATE,
    JG_DECIMAL,
    JG_DOUBLE,
    JG_FLOAT,
    JG_SHORT,
    JG_INTEGER,
    JG_LONG,
    JG_STRING,
    JG_MONEY,
    JG_TIME,
    JG_TIMESTAMP
  };


  /**
   * Each cache maps one column's name to a whole typeTable row. Java names are unique per row, but
   * many rows share a Jaguar or IDL name, so those two caches keep only the last row put for that
   * name. That is harmless for getIdlType and getJagType, because every row with a given Jaguar
   * name has the same IDL name and vice versa.
   */
  private static Hashtable _javatypecache = new Hashtable();
  private static Hashtable _idltypecache = new Hashtable();
  private static Hashtable _jagtypecache = new Hashtable();

  static {
    int i =0;

    try {

      // The loop has no bound: it stops when typeTable[i] reaches one past the last row and throws
      // ArrayIndexOutOfBoundsException, which the catch absorbs after every row has been indexed.
      for(i=0;;i++) {
        _javatypecache.put(typeTable[i][JAVA_TYPE_COLUMN], typeTable[i]);
        _idltypecache.put(typeTable[i][CORBAIDL_TYPE_COLUMN], typeTable[i]);
        // A later put replaces an earlier one; for example, the Jaguar key "boolean" ends on the
        // JG11_BOOLEAN_HOLDER row, the last row naming it.
        _jagtypecache.put(typeTable[i][JAG_TYPE_COLUMN], typeTable[i]);
      }

    } catch(ArrayIndexOutOfBoundsException x) {
      // end of table...
    }

  }

  /**
   * Exact, case-sensitive linear match, so "java.sql.Date" gives true and "MJD.Date" gives false.
   * A null name equals no entry and yields false instead of throwing.
   */
  public static boolean isJaguar11Datatype(String typeName)
  {
    for(int i=0; i<Jaguar11Types.length; i++)
    {
      if(Jaguar11Types[i].equals(typeName))
        return true;
    }
    return false;
  }

  /**
   * Returns the class's own static array, not a copy, so a caller that writes into it changes what
   * every later call returns.
   */
  public static String[] listPrimitiveTypes(boolean parameterOnly) {
    if(parameterOnly)
      return _parTypes;
    else
      return _jagTypes;
  }

  /**
   * True when some typeTable row has this IDL name. A null name throws NullPointerException here
   * and in the other cache lookups, because Hashtable rejects null keys.
   */
  public static boolean isIdlType(String typeName) {
    if(_idltypecache.get(typeName) == null) return false;
    else return true;

  }

  /**
   * "boolean", "double" and "float" are keys in all three caches, so these checks alone cannot
   * tell which spelling a caller meant.
   */
  public static boolean isJagType(String typeName) {
    if(_jagtypecache.get(typeName) == null) return false;
    else return true;

  }
  /**
   * "int" is a Java type here but neither a Jaguar nor an IDL name.
   */
  public static boolean isJavaType(String typeName) {
    if(_javatypecache.get(typeName) == null) return false;
    else return true;
  }

  /**
   * Tries the name as a Jaguar name first, then as a Java name, and otherwise returns it
   * unchanged. So "integer<32>" gives "long", "int" gives "long" through the Java cache, and
   * "long", which is not a Jaguar name, is read as Java and gives "long long". An IDL name such as
   * "MJD::Date" passes through as is.
   */
  public static String getIdlType(String typeName) {
    String[] array = null;

    array = (String[])_jagtypecache.get(typeName);

    if(array != null)
      return array[CORBAIDL_TYPE_COLUMN];
    else
      if(isJavaType(typeName)) {
        // Cannot yield null here, because isJavaType has just confirmed that a row exists.
        return getIDLTypeFromJava(typeName);
      } else {
        return typeName;
      }
  }

  /**
   * Maps an IDL name to its Jaguar name, for example "long long" to "integer<64>" and "MJD::Date"
   * to "date". A name with no IDL row, such as the Java name "int", comes back unchanged.
   */
  public static String getJagType(String typeName) {
    String[] array = null;

    array = (String[])_idltypecache.get(typeName);

    if(array == null)
      return typeName;
    else
      return array[JAG_TYPE_COLUMN];

  }

  /**
   * Unlike getIdlType, this returns null for unknown names; for example, "org.omg.CORBA.IntHolder"
   * gives "long".
   */
  public static String getIDLTypeFromJava(String typeName) {
    String[] array = null;

    array = (String[])_javatypecache.get(typeName);

    if(array == null)
      return null;
    else
      return array[CORBAIDL_TYPE_COLUMN];

  }
  /**
   * Gives "in" for plain Java and JDBC types, "inout" for holder classes and null for unknown
   * names. For example, "java.sql.Date" gives "in" and "com.sybase.jaguar.util.jdbc11.DateHolder"
   * gives "inout".
   */
  public static String getIDLModeFromJava(String typeName) {
    String[] array = null;

    array = (String[])_javatypecache.get(typeName);

    if(array == null)
      return null;
    else
      return array[CORBA_MODE_COLUMN];
  }

  /**
   * Prints each IDL name's round trip, for example "long" to "integer<32>" and back to "long", and
   * then one line per typeTable row taken from the Java cache.
   */
  public static void main(String[] args) {

    String typeName, jagTypeName, idlTypeName;
    for(int i=0; i<_idlTypes.length; i++) {
      typeName = _idlTypes[i];
      jagTypeName = getJagType(typeName);
      idlTypeName = getIdlType(jagTypeName);
      System.out.println("IDL '" + typeName + "' -> JAG '" +
                         jagTypeName + "' -> IDL '" + idlTypeName + "'");
    }


    String[] array = null;
    // Hashtable enumeration order is unspecified, so rows print in no fixed order. Each row
    // appears once because Java names are unique.
    for(Enumeration e = _javatypecache.elements(); e.hasMoreElements();) {
      array = (String[])e.nextElement();
      System.out.println("Java type " + array[JAVA_TYPE_COLUMN] +
                         " mode " + array[CORBA_MODE_COLUMN] +
                         " IDL type " + array[CORBAIDL_TYPE_COLUMN] );


    }
  }
}
