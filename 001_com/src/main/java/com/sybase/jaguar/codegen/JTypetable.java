/*
 * Translates component parameter type names such as "integer" or "timestamp" into their Java,
 * JDBC, CS (C), C typedef, method-suffix, ActiveX IDL and CORBA IDL spellings for code generation.
 * The static initializer loads htypeTable from typeTable_jdk11, keyed by type name plus a mode
 * digit ("integer1" for in, "integer2" for inout). It also builds hjtypeTable, keyed by Java type,
 * from both tables. UpdateTypeTable later swaps htypeTable between the JDK 1.1 and JDK 1.0.2 rows,
 * and every protected Get* lookup reads one column of the row it finds, throwing JException on an
 * unknown key or an empty cell. All state is static and shared by every caller, so a table switch
 * changes the answers of all later htypeTable lookups.
 */
package com.sybase.jaguar.codegen;

import com.sybase.jaguar.util.JException;

import java.util.Hashtable;

public class JTypetable {
	/**
	 * Records which table htypeTable currently holds: 1 after class initialization
	 * (typeTable_jdk11 rows) and 2 after UpdateTypeTable(2) loads typeTable_jdk102. It is the only
	 * thing that stops UpdateTypeTable(1) from reloading rows that are already in place.
	 */
	private static int _currProtType;

	private static final String _EMPTY_STRING = "";

	/**
	 * Base package for holder class names. This prefix and the ones below are not final, so every
	 * constant built from them is computed at class initialization in declaration order. That is
	 * why each prefix sits above its uses.
	 */
	private static String _UTIL_CLASS_PREFIX = "com.sybase.jaguar.util.";

	/**
	 * Worked example: _UTIL_CLASS_PREFIX + "jdbc11." gives "com.sybase.jaguar.util.jdbc11.". That
	 * is the package of the holders for date, time, timestamp and the BigDecimal-based types in
	 * the JDK 1.1 rows.
	 */
	private static String _UTIL11_CLASS_PREFIX = _UTIL_CLASS_PREFIX + "jdbc11.";

	private static String _UTIL102_CLASS_PREFIX = _UTIL_CLASS_PREFIX + "jdbc102.";

	private static String _JDBC11_CLASS_PREFIX = "java.sql.";

	private static String _JDBC102_CLASS_PREFIX = "jdbc.sql.";

	private static String _JDBC102_MATH_CLASS_PREFIX = "jdbc.math.";

	private static String _MATH_CLASS_PREFIX = "java.math.";

	/**
	 * Written into JPARAM_MODE_COLUMN. Rows marked INTYPE are stored under argModes value 1, and
	 * rows marked INOUTTYPE under value 2; the two strings match argModeStrings.
	 */
	private static String INTYPE = "in";

	private static String INOUTTYPE = "inout";

	//
	// Type Table Columns
	//
	private static final int JAGUAR_TYPE_COLUMN = 0;

	/**
	 * Key column of hjtypeTable. In inout rows it holds the full holder class name rather than the
	 * plain Java type, so holders get their own hjtypeTable entries.
	 */
	private static final int JAVA_TYPE_COLUMN = 1;

	private static final int JDBC_TYPE_COLUMN = 2;

	/**
	 * CS type for C components. Inout rows use the pointer form, and the long rows leave it empty,
	 * which makes GetCSType reject long.
	 */
	private static final int CS_TYPE_COLUMN = 3;

	private static final int CS_TYPEDEF_COLUMN = 4;

	/**
	 * Method suffix, read only from in rows by GetMethodSuffix. The void rows leave it empty.
	 */
	private static final int METHOD_SUFFIX_COLUMN = 5;

	private static final int IDL_TYPE_COLUMN = 6;

	/**
	 * Plain type name, equal to the allTypes entry the row is loaded under. It is what
	 * GetJavaJaguarType returns for a Java type.
	 */
	private static final int JG_TYPE_COLUMN = 7;

	/**
	 * Holds "in" or "inout" and is returned by GetJavaJaguarMode.
	 */
	private static final int JPARAM_MODE_COLUMN = 8;
        
        /**
         * Index 9 exists only in typeTable_jdk11 rows; typeTable_jdk102 rows end at index 8. Inout
         * rows leave it empty.
         */
        private static final int CORBAIDL_TYPE_COLUMN = 9;

	//
	// Jaguar Types
	//
	private static final String JG_BOOLEAN = "J_BOOLEAN";

	/**
	 * The J_ names fill JAGUAR_TYPE_COLUMN of in rows only. Inout and void rows leave that cell
	 * empty, which is what makes GetJaguarType fail for them.
	 */
	private static final String JG_BINARY = "J_BINARY";

	private static final String JG_BYTE = "J_BYTE";

	private static final String JG_CHAR = "J_CHAR";

	private static final String JG_DATE = "J_DATE";

	private static final String JG_DECIMAL = "J_DECIMAL";

	private static final String JG_DOUBLE = "J_DOUBLE";

	private static final String JG_FLOAT = "J_FLOAT";

	private static final String JG_INTEGER = "J_INTEGER";

	private static final String JG_MONEY = "J_MONEY";

	private static final String JG_NUMERIC = "J_NUMERIC";

	private static final String JG_LONG = "J_LONG";

	private static final String JG_SHORT = "J_SHORT";

	private static final String JG_STRING = "J_STRING";

	private static final String JG_TIME = "J_TIME";

	private static final String JG_TIMESTAMP = "J_TIMESTAMP";

	private static final String JG_VARBINARY = "J_VARBINARY";

	private static final String JG_VARCHAR = "J_VARCHAR";

	private static final String JG_LONGBINARY = "J_LONGBINARY";

	private static final String JG_LONGCHAR = "J_LONGCHAR";

	//
	// Java Types
	//
	private static final String JAVA_BOOLEAN = "boolean";

	/**
	 * Used by both the binary and the longbinary in rows. Since hjtypeTable keeps the row added
	 * last for a repeated key, "byte[]" resolves to the longbinary row there.
	 */
	private static final String JAVA_BYTES = "byte[]";

	private static final String JAVA_BYTE = "byte";

	private static final String JAVA_CHAR = "char";

	/**
	 * Used by both the string and the longchar in rows, so in hjtypeTable "String" resolves to the
	 * later longchar row and GetJavaJaguarType("String") returns "longchar".
	 */
	private static final String JAVA_STRING = "String";

	private static final String JAVA11_DATE = _JDBC11_CLASS_PREFIX + "Date";

	private static final String JAVA102_DATE = _JDBC102_CLASS_PREFIX + "Date";

	/**
	 * The same string as JAVA11_MONEY and JAVA11_NUMERIC. In hjtypeTable the numeric row, added
	 * after decimal and money, owns the "java.math.BigDecimal" key.
	 */
	private static final String JAVA11_DECIMAL = _MATH_CLASS_PREFIX
			+ "BigDecimal";

	/**
	 * Appears only in typeTable_jdk102, so hjtypeTable keeps "jdbc.math.BigDecimal" even after the
	 * JDK 1.1 rows are added. The numeric row again wins among the three BigDecimal types.
	 */
	private static final String JAVA102_DECIMAL = _JDBC102_MATH_CLASS_PREFIX
			+ "BigDecimal";

	private static final String JAVA_DOUBLE = "double";

	private static final String JAVA_FLOAT = "float";

	private static final String JAVA_INTEGER = "int";

	private static final String JAVA_LONG = "long";

	private static final String JAVA11_MONEY = _MATH_CLASS_PREFIX
			+ "BigDecimal";

	private static final String JAVA102_MONEY = _JDBC102_MATH_CLASS_PREFIX
			+ "BigDecimal";

	private static final String JAVA11_NUMERIC = _MATH_CLASS_PREFIX
			+ "BigDecimal";

	private static final String JAVA102_NUMERIC = _JDBC102_MATH_CLASS_PREFIX
			+ "BigDecimal";

	private static final String JAVA_SHORT = "short";

	private static final String JAVA11_TIME = _JDBC11_CLASS_PREFIX
			+ "Time";

	private static final String JAVA102_TIME = _JDBC102_CLASS_PREFIX
			+ "Time";

	private static final String JAVA11_TIMESTAMP = _JDBC11_CLASS_PREFIX
			+ "Timestamp";

	private static final String JAVA102_TIMESTAMP = _JDBC102_CLASS_PREFIX
			+ "Timestamp";

	// Java type for 'void' argument mode type
	private static final String JAVA_VOID = "void";

	// Method suffixes, also used to build the holder class names
	private static final String BOOLEAN_SUFFIX = "Boolean";

	private static final String BYTES_SUFFIX = "Bytes";

	private static final String BYTE_SUFFIX = "Byte";

	private static final String CHAR_SUFFIX = "Char";

	private static final String STRING_SUFFIX = "String";

	private static final String DATE_SUFFIX = "Date";

	/**
	 * DECIMAL_SUFFIX, MONEY_SUFFIX and NUMERIC_SUFFIX are all "BigDecimal". The three types
	 * therefore share one method suffix and one holder class name per JDK table.
	 */
	private static final String DECIMAL_SUFFIX = "BigDecimal";

	private static final String DOUBLE_SUFFIX = "Double";

	private static final String FLOAT_SUFFIX = "Float";

	private static final String INTEGER_SUFFIX = "Integer";

	private static final String LONG_SUFFIX = "Long";

	private static final String MONEY_SUFFIX = "BigDecimal";

	private static final String NUMERIC_SUFFIX = "BigDecimal";

	private static final String SHORT_SUFFIX = "Short";

	private static final String TIME_SUFFIX = "Time";

	private static final String TIMESTAMP_SUFFIX = "Timestamp";

	// holders for the various primitive types
	// should be a complete path for referring to any of the classes
	private static final String J_BOOLEAN_HOLDER = _UTIL_CLASS_PREFIX
			+ BOOLEAN_SUFFIX + "Holder";

	/**
	 * Worked example: "com.sybase.jaguar.util." + "Bytes" + "Holder" gives
	 * "com.sybase.jaguar.util.BytesHolder". Both the binary and longbinary inout rows use it.
	 */
	private static final String J_BYTES_HOLDER = _UTIL_CLASS_PREFIX
			+ BYTES_SUFFIX + "Holder";

	private static final String J_BYTE_HOLDER = _UTIL_CLASS_PREFIX
			+ BYTE_SUFFIX + "Holder";

	private static final String J_CHAR_HOLDER = _UTIL_CLASS_PREFIX
			+ CHAR_SUFFIX + "Holder";

	/**
	 * Resolves to "com.sybase.jaguar.util.jdbc11.BigDecimalHolder", the same string as
	 * J11_MONEY_HOLDER and J11_NUMERIC_HOLDER.
	 */
	private static final String J11_DECIMAL_HOLDER = _UTIL11_CLASS_PREFIX
			+ DECIMAL_SUFFIX + "Holder";

	private static final String J102_DECIMAL_HOLDER = _UTIL102_CLASS_PREFIX
			+ DECIMAL_SUFFIX + "Holder";

	private static final String J_STRING_HOLDER = _UTIL_CLASS_PREFIX
			+ STRING_SUFFIX + "Holder";

	private static final String J11_DATE_HOLDER = _UTIL11_CLASS_PREFIX
			+ DATE_SUFFIX + "Holder";

	private static final String J102_DATE_HOLDER = _UTIL102_CLASS_PREFIX
			+ DATE_SUFFIX + "Holder";

	private static final String J_DOUBLE_HOLDER = _UTIL_CLASS_PREFIX
			+ DOUBLE_SUFFIX + "Holder";

	private static final String J_FLOAT_HOLDER = _UTIL_CLASS_PREFIX
			+ FLOAT_SUFFIX + "Holder";

	private static final String J_INTEGER_HOLDER = _UTIL_CLASS_PREFIX
			+ INTEGER_SUFFIX + "Holder";

	private static final String J_LONG_HOLDER = _UTIL_CLASS_PREFIX
			+ LONG_SUFFIX + "Holder";

	private static final String J11_MONEY_HOLDER = _UTIL11_CLASS_PREFIX
			+ MONEY_SUFFIX + "Holder";

	private static final String J102_MONEY_HOLDER = _UTIL102_CLASS_PREFIX
			+ MONEY_SUFFIX + "Holder";

	private static final String J11_NUMERIC_HOLDER = _UTIL11_CLASS_PREFIX
			+ NUMERIC_SUFFIX + "Holder";

	private static final String J102_NUMERIC_HOLDER = _UTIL102_CLASS_PREFIX
			+ NUMERIC_SUFFIX + "Holder";

	private static final String J_SHORT_HOLDER = _UTIL_CLASS_PREFIX
			+ SHORT_SUFFIX + "Holder";

	private static final String J11_TIME_HOLDER = _UTIL11_CLASS_PREFIX
			+ TIME_SUFFIX + "Holder";

	private static final String J102_TIME_HOLDER = _UTIL102_CLASS_PREFIX
			+ TIME_SUFFIX + "Holder";

	private static final String J11_TIMESTAMP_HOLDER = _UTIL11_CLASS_PREFIX
			+ TIMESTAMP_SUFFIX + "Holder";

	private static final String J102_TIMESTAMP_HOLDER = _UTIL102_CLASS_PREFIX
			+ TIMESTAMP_SUFFIX + "Holder";

	// JDBC Types
	private static final String JDBC11_BOOLEAN = _JDBC11_CLASS_PREFIX
			+ "Types.BIT";

	private static final String JDBC11_BINARY = _JDBC11_CLASS_PREFIX
			+ "Types.BINARY";

	/**
	 * The string rows also report Types.CHAR rather than Types.VARCHAR. The VARCHAR constants
	 * appear only in javatypeTable.
	 */
	private static final String JDBC11_CHAR = _JDBC11_CLASS_PREFIX
			+ "Types.CHAR";

	private static final String JDBC11_DATE = _JDBC11_CLASS_PREFIX
			+ "Types.DATE";

	private static final String JDBC11_DECIMAL = _JDBC11_CLASS_PREFIX
			+ "Types.DECIMAL";

	private static final String JDBC11_DOUBLE = _JDBC11_CLASS_PREFIX
			+ "Types.DOUBLE";

	private static final String JDBC11_FLOAT = _JDBC11_CLASS_PREFIX
			+ "Types.FLOAT";

	private static final String JDBC11_INTEGER = _JDBC11_CLASS_PREFIX
			+ "Types.INTEGER";

	/**
	 * The long rows map to Types.BIGINT in the JDBC column; the JDBC 1.02 table uses the same name
	 * under its own prefix.
	 */
	private static final String JDBC11_LONG = _JDBC11_CLASS_PREFIX
			+ "Types.BIGINT";

	/**
	 * Money reports Types.DECIMAL, the same as decimal, while numeric keeps Types.NUMERIC.
	 * GetJDBCType therefore cannot tell money from decimal.
	 */
	private static final String JDBC11_MONEY = _JDBC11_CLASS_PREFIX
			+ "Types.DECIMAL";

	private static final String JDBC11_NUMERIC = _JDBC11_CLASS_PREFIX
			+ "Types.NUMERIC";

	private static final String JDBC11_SHORT = _JDBC11_CLASS_PREFIX
			+ "Types.SMALLINT";

	private static final String JDBC11_BYTE = _JDBC11_CLASS_PREFIX
			+ "Types.BYTE";

	private static final String JDBC11_TIME = _JDBC11_CLASS_PREFIX
			+ "Types.TIME";

	private static final String JDBC11_TIMESTAMP = _JDBC11_CLASS_PREFIX
			+ "Types.TIMESTAMP";

	private static final String JDBC11_TINYINT = _JDBC11_CLASS_PREFIX
			+ "Types.TINYINT";

	private static final String JDBC11_VARBINARY = _JDBC11_CLASS_PREFIX
			+ "Types.VARBINARY";

	private static final String JDBC11_VARCHAR = _JDBC11_CLASS_PREFIX
			+ "Types.VARCHAR";

	private static final String JDBC11_LONGVARBINARY = _JDBC11_CLASS_PREFIX
			+ "Types.LONGVARBINARY";

	private static final String JDBC11_LONGVARCHAR = _JDBC11_CLASS_PREFIX
			+ "Types.LONGVARCHAR";

	// JDBC 1.02 Types
	private static final String JDBC102_BOOLEAN = _JDBC102_CLASS_PREFIX
			+ "Types.BIT";

	private static final String JDBC102_BINARY = _JDBC102_CLASS_PREFIX
			+ "Types.BINARY";

	private static final String JDBC102_CHAR = _JDBC102_CLASS_PREFIX
			+ "Types.CHAR";

	private static final String JDBC102_DATE = _JDBC102_CLASS_PREFIX
			+ "Types.DATE";

	private static final String JDBC102_DECIMAL = _JDBC102_CLASS_PREFIX
			+ "Types.DECIMAL";

	private static final String JDBC102_DOUBLE = _JDBC102_CLASS_PREFIX
			+ "Types.DOUBLE";

	private static final String JDBC102_FLOAT = _JDBC102_CLASS_PREFIX
			+ "Types.FLOAT";

	private static final String JDBC102_INTEGER = _JDBC102_CLASS_PREFIX
			+ "Types.INTEGER";

	private static final String JDBC102_LONG = _JDBC102_CLASS_PREFIX
			+ "Types.BIGINT";

	private static final String JDBC102_MONEY = _JDBC102_CLASS_PREFIX
			+ "Types.DECIMAL";

	private static final String JDBC102_NUMERIC = _JDBC102_CLASS_PREFIX
			+ "Types.NUMERIC";

	private static final String JDBC102_SHORT = _JDBC102_CLASS_PREFIX
			+ "Types.SMALLINT";

	private static final String JDBC102_TIME = _JDBC102_CLASS_PREFIX
			+ "Types.TIME";

	private static final String JDBC102_TIMESTAMP = _JDBC102_CLASS_PREFIX
			+ "Types.TIMESTAMP";

	private static final String JDBC102_TINYINT = _JDBC102_CLASS_PREFIX
			+ "Types.TINYINT";

	private static final String JDBC102_VARBINARY = _JDBC102_CLASS_PREFIX
			+ "Types.VARBINARY";

	private static final String JDBC102_VARCHAR = _JDBC102_CLASS_PREFIX
			+ "Types.VARCHAR";

	private static final String JDBC102_LONGVARBINARY = _JDBC102_CLASS_PREFIX
			+ "Types.LONGVARBINARY";

	private static final String JDBC102_LONGVARCHAR = _JDBC102_CLASS_PREFIX
			+ "Types.LONGVARCHAR";

	// CT-Library Types
	private static final String CS_BIT = "CS_BIT";

	private static final String CS_BIT_TYPE = "CS_BIT_TYPE";

	private static final String CS_BIT_PTR = CS_BIT + " *";

	/**
	 * The trailing space makes CS_BINARY + "*" read "CS_BINARY *", matching the other pointer
	 * forms. It also means the in-row value itself ends with a space.
	 */
	private static final String CS_BINARY = "CS_BINARY ";

	private static final String CS_BINARY_TYPE = "CS_BINARY_TYPE";

	private static final String CS_BINARY_PTR = CS_BINARY + "*";

	/**
	 * Same trailing-space rule as CS_BINARY. The string rows share these char values, so GetCSType
	 * gives "CS_CHAR " for both char and string in mode 1.
	 */
	private static final String CS_CHAR = "CS_CHAR ";

	private static final String CS_CHAR_TYPE = "CS_CHAR_TYPE";

	private static final String CS_CHAR_PTR = CS_CHAR + "*";

	private static final String CS_DATETIME = "CS_DATETIME";

	private static final String CS_DATETIME_TYPE = "CS_DATETIME_TYPE";

	private static final String CS_DATETIME_PTR = CS_DATETIME + " *";

	private static final String CS_DECIMAL = "CS_DECIMAL";

	private static final String CS_DECIMAL_TYPE = "CS_DECIMAL_TYPE";

	private static final String CS_DECIMAL_PTR = CS_DECIMAL + " *";

	/**
	 * The double rows map to the C name CS_FLOAT, and the float rows below map to CS_REAL. Go by
	 * these constants, not by the field names, when matching C types.
	 */
	private static final String CS_DOUBLE = "CS_FLOAT";

	private static final String CS_DOUBLE_TYPE = "CS_FLOAT_TYPE";

	private static final String CS_DOUBLE_PTR = CS_DOUBLE + " *";

	private static final String CS_FLOAT = "CS_REAL";

	private static final String CS_FLOAT_TYPE = "CS_REAL_TYPE";

	private static final String CS_FLOAT_PTR = CS_FLOAT + " *";

	private static final String CS_INT = "CS_INT";

	private static final String CS_INT_TYPE = "CS_INT_TYPE";

	private static final String CS_INT_PTR = CS_INT + " *";

	/**
	 * In both main tables the long rows leave the CS cell empty. Only the JDK 1.0.2 long in row
	 * fills the typedef cell, with CS_LONG_TYPE.
	 */
	private static final String CS_LONG = "CS_LONG";

	private static final String CS_LONG_TYPE = "CS_LONG_TYPE";

	private static final String CS_LONG_PTR = CS_LONG + " *";

	private static final String CS_MONEY = "CS_MONEY";

	private static final String CS_MONEY_TYPE = "CS_MONEY_TYPE";

	private static final String CS_MONEY_PTR = CS_MONEY + " *";

	private static final String CS_NUMERIC = "CS_NUMERIC";

	private static final String CS_NUMERIC_TYPE = "CS_NUMERIC_TYPE";

	private static final String CS_NUMERIC_PTR = CS_NUMERIC + " *";

	private static final String CS_SMALLINT = "CS_SMALLINT";

	private static final String CS_SMALLINT_TYPE = "CS_SMALLINT_TYPE";

	private static final String CS_SMALLINT_PTR = CS_SMALLINT + " *";

	private static final String CS_TINYINT = "CS_TINYINT";

	private static final String CS_TINYINT_TYPE = "CS_TINYINT_TYPE";

	private static final String CS_TINYINT_PTR = CS_TINYINT + " *";

	/**
	 * Timestamp reuses the datetime C names, so date, time and timestamp all produce CS_DATETIME
	 * in the C column.
	 */
	private static final String CS_TIMESTAMP = "CS_DATETIME";

	private static final String CS_TIMESTAMP_TYPE = "CS_DATETIME_TYPE";

	private static final String CS_TIMESTAMP_PTR = CS_TIMESTAMP + " *";

	private static final String CS_VARBINARY = "CS_VARBINARY";

	private static final String CS_VARBINARY_TYPE = "CS_VARBINARY_TYPE";

	private static final String CS_VARBINARY_PTR = CS_VARBINARY + " *";

	private static final String CS_LONGBINARY = "CS_LONGBINARY";

	private static final String CS_LONGBINARY_TYPE = "CS_LONGBINARY_TYPE";

	private static final String CS_LONGBINARY_PTR = CS_LONGBINARY + " *";

	private static final String CS_VARCHAR = "CS_VARCHAR";

	private static final String CS_VARCHAR_TYPE = "CS_VARCHAR_TYPE";

	private static final String CS_VARCHAR_PTR = CS_VARCHAR + " *";

	private static final String CS_LONGCHAR = "CS_LONGCHAR";

	private static final String CS_LONGCHAR_TYPE = "CS_LONGCHAR_TYPE";

	private static final String CS_LONGCHAR_PTR = CS_LONGCHAR + " *";

	// type names used for the 'void' rows
	private static final String CS_VOID = "CS_VOID";

	/**
	 * The void rows carry Java "void" and the C void names but have empty Jaguar, JDBC, suffix,
	 * IDL and CORBA cells. Of the htypeTable lookups, only GetJavaType, GetCSType and GetCSTypedef
	 * accept "void".
	 */
	private static final String CS_VOID_TYPE = "CS_VOID_TYPE";

	// IDL Types
	private static final String IDL_BOOLEAN = "VARIANT_BOOL";

	private static final String IDL_BOOLEAN_PTR = IDL_BOOLEAN + " *";

	/**
	 * The pointer form is spelled out as "byte **" instead of being built by appending " *",
	 * because the base already ends in "*".
	 */
	private static final String IDL_BINARY = "byte *";

	private static final String IDL_BINARY_PTR = "byte **";

	private static final String IDL_BYTE = "byte";

	private static final String IDL_BYTE_PTR = IDL_BYTE + " *";

	private static final String IDL_CHAR = "char";

	private static final String IDL_CHAR_PTR = IDL_CHAR + " *";

	private static final String IDL_DATE = "DATE";

	private static final String IDL_DATE_PTR = IDL_DATE + " *";

	/**
	 * Decimal and numeric both become "double" in ActiveX IDL, while money uses CURRENCY.
	 */
	private static final String IDL_DECIMAL = "double";

	private static final String IDL_DECIMAL_PTR = IDL_DECIMAL + " *";

	private static final String IDL_DOUBLE = "double";

	private static final String IDL_DOUBLE_PTR = IDL_DOUBLE + " *";

	private static final String IDL_FLOAT = "float";

	private static final String IDL_FLOAT_PTR = IDL_FLOAT + " *";

	private static final String IDL_INTEGER = "long";

	private static final String IDL_INTEGER_PTR = IDL_INTEGER + " *";

	/**
	 * The 64-bit long type is "hyper" in ActiveX IDL; "long" there is the integer row's type.
	 */
	private static final String IDL_LONG = "hyper";

	private static final String IDL_LONG_PTR = IDL_LONG + " *";

	private static final String IDL_MONEY = "CURRENCY";

	private static final String IDL_MONEY_PTR = IDL_MONEY + " *";

	private static final String IDL_NUMERIC = "double";

	private static final String IDL_NUMERIC_PTR = IDL_NUMERIC + " *";

	private static final String IDL_SHORT = "short";

	private static final String IDL_SHORT_PTR = IDL_SHORT + " *";

	private static final String IDL_STRING = "BSTR";

	private static final String IDL_STRING_PTR = IDL_STRING + " *";

	private static final String IDL_VARBINARY = "byte *";

	private static final String IDL_VARBINARY_PTR = "byte **";

	/**
	 * The trailing space gives "BSTR *" for the pointer. Only the JDK 1.1 longchar in row uses it;
	 * the JDK 1.0.2 row uses IDL_STRING, so GetIDLType("longchar", 1) returns "BSTR " or "BSTR"
	 * depending on the loaded table.
	 */
	private static final String IDL_VARCHAR = "BSTR ";

	private static final String IDL_VARCHAR_PTR = IDL_VARCHAR + "*";
        
        // CORBA IDL Types
	private static final String CORBAIDL_BOOLEAN = "boolean";

	private static final String CORBAIDL_BINARY = "BCD::Binary255";

	private static final String CORBAIDL_BYTE = "octet";

	private static final String CORBAIDL_CHAR = "char";

	private static final String CORBAIDL_DATE = "MJD::Date";

	private static final String CORBAIDL_DECIMAL =  "BCD::Decimal";

	private static final String CORBAIDL_DOUBLE = "double";

	private static final String CORBAIDL_FLOAT = "float";

	private static final String CORBAIDL_INTEGER = "long";

	private static final String CORBAIDL_LONG = "long long";

	private static final String CORBAIDL_MONEY =  "BCD::Money";

	private static final String CORBAIDL_NUMERIC =  "BCD::Numeric";

	private static final String CORBAIDL_SHORT = "short";

	/**
	 * The string type is bounded to 255 characters, while longchar maps to unbounded "string".
	 * Binary likewise uses the 255-limited BCD type and longbinary the unbounded one.
	 */
	private static final String CORBAIDL_STRING = "string<255>";
        
        private static final String CORBAIDL_VARBINARY = "BCD::Binary255";
        
        private static final String CORBAIDL_TIME = "MJD::Time";
        
        private static final String CORBAIDL_TIMESTAMP = "MJD::Timestamp";
        
        private static final String CORBAIDL_LONGCHAR = "string";
        
        private static final String CORBAIDL_LONGBINARY = "BCD::Binary";
        
        private static final String CORBAIDL_VARCHAR = "string<255> ";
	
	/*
	 * Each type table row holds: Jaguar type, Java type, JDBC type, CS type
	 * (CT-lib), CS typedef, method suffix, IDL (ActiveX) type, type name,
	 * parameter mode and, for JDK 1.1, the CORBA IDL type.
	 * - allTypes contains all the types stored in the lookup hashtable
	 * - Ctypes contains the parameter types for C components
	 * - CretTypes contains the return type choices for C components
	 * - AXtypes contains the parameter types for ActiveX components
	 * - AXretTypes contains the return type choices for ActiveX components
	 * - argModes contains the possible modes for the arguments
	 * - argModeStrings contains the mode string identifiers
	 */

	// array to hold the various parameter types
	private static String[] Ctypes = { "boolean", "binary", "byte", "char",
			"date", "decimal", "double", "float", "integer", "numeric",
			"short", "string", "time", "timestamp", "longchar",
			"longbinary", };

	// array to hold the various parameter types valid for ActiveX
	private static String[] AXtypes = { "boolean", "char", "float",
			"double", "short", "integer", "string", "date", "binary" };

	// array to hold the various return types
	private static String[] retTypes = { "integer",
			"Single result set",
			"Multiple result set"
	};

	// array to hold the various return types
	private static String[] CretTypes = { "integer",
			"Single result set",
			"Multiple result set"
	};

	// array to hold the various parameter types
	private static String[] Javatypes = { "boolean", "binary", "byte",
			"decimal", "double", "float", "integer", "numeric", "short",
			"string", "timestamp", "longchar", "longbinary", "date",
			"time" };

	// array to hold all the types supported by the lookup Table
	private static String[] allTypes = { "boolean", "binary", "byte",
			"char", "date", "decimal", "double", "float", "integer",
			"long", "money", "numeric", "short", "string", "time",
			"timestamp", "longbinary", "longchar", JAVA_VOID

	};

	// array to hold the possible return types for ACTIVEX components.
	private static String[] AXretTypes = { "integer",
	};

	// array to hold the possible argument modes
	private static int[] argModes = { 1, 2 };

	// array to hold the argument mode string identifiers
	private static String[] argModeStrings = { "in", "inout" };

	// hashtable to store the information for all types/arg modes; the repository names the
	// integer types by their size (JPrimitiveTypes), which are the rows short, integer and long
	private static Hashtable htypeTable = new Hashtable() {
		// Every lookup through htypeTable passes through this override, including all the
		// protected Get* helpers; put and remove are not overridden, so stored keys always use the
		// plain names. The key is cast to String, so a non-String key fails with
		// ClassCastException instead of returning null.
		public synchronized Object get(Object key) {
			// The rewrite may occur anywhere in the key. Worked example:
			// GetJavaType("integer<64>", 2) builds "integer<64>2", which becomes "long2", row 19,
			// yielding "com.sybase.jaguar.util.LongHolder". Likewise, "integer<16>1" becomes
			// "short1", giving "short".
			return super.get(((String) key).replace("integer<16>", "short")
					.replace("integer<32>", "integer").replace("integer<64>", "long"));
		}
	};

	/**
	 * Rows come in pairs, the in row and then the inout row, in the same order as allTypes: 19
	 * types times 2 modes gives 38 rows. Both the static initializer and UpdateTypeTable pick rows
	 * by position, so adding a type means inserting it in allTypes and inserting two rows at the
	 * matching place here and in typeTable_jdk102.
	 */
	private static String[][] typeTable_jdk11 = {
			{ JG_BOOLEAN, JAVA_BOOLEAN, JDBC11_BOOLEAN, CS_BIT, CS_BIT_TYPE,
					BOOLEAN_SUFFIX, IDL_BOOLEAN, "boolean", INTYPE,
                                        CORBAIDL_BOOLEAN },
			{ _EMPTY_STRING, J_BOOLEAN_HOLDER, JDBC11_BOOLEAN,
					CS_BIT_PTR, CS_BIT_TYPE, BOOLEAN_SUFFIX,
					IDL_BOOLEAN_PTR, "boolean", INOUTTYPE, _EMPTY_STRING },
			{ JG_BINARY, JAVA_BYTES, JDBC11_BINARY, CS_BINARY, CS_BINARY_TYPE,
					BYTES_SUFFIX, IDL_BINARY, "binary", INTYPE,
                                        CORBAIDL_BINARY },
			{ _EMPTY_STRING, J_BYTES_HOLDER, JDBC11_BINARY,
					CS_BINARY_PTR, CS_BINARY_TYPE, BYTES_SUFFIX,
					IDL_BINARY_PTR, "binary", INOUTTYPE, _EMPTY_STRING },
			{ JG_BYTE, JAVA_BYTE, JDBC11_TINYINT, CS_TINYINT, CS_TINYINT_TYPE,
					BYTE_SUFFIX, IDL_BYTE, "byte", INTYPE,
                                        CORBAIDL_BYTE },
			{ _EMPTY_STRING, J_BYTE_HOLDER, JDBC11_TINYINT, CS_TINYINT_PTR,
					CS_TINYINT_TYPE, BYTE_SUFFIX, IDL_BYTE_PTR, "byte",
					INOUTTYPE, _EMPTY_STRING },
			{ JG_CHAR, JAVA_CHAR, JDBC11_CHAR, CS_CHAR, CS_CHAR_TYPE,
					CHAR_SUFFIX, IDL_CHAR, "char", INTYPE,
                                        CORBAIDL_CHAR},
			{ _EMPTY_STRING, J_CHAR_HOLDER, JDBC11_CHAR, CS_CHAR_PTR,
					CS_CHAR_TYPE, CHAR_SUFFIX, IDL_CHAR_PTR, "char",
					INOUTTYPE, _EMPTY_STRING },
			{ JG_DATE, JAVA11_DATE, JDBC11_DATE, CS_DATETIME, CS_DATETIME_TYPE,
					DATE_SUFFIX, IDL_DATE, "date", INTYPE, CORBAIDL_DATE },
			{ _EMPTY_STRING, J11_DATE_HOLDER, JDBC11_DATE,
					CS_DATETIME_PTR, CS_DATETIME_TYPE, DATE_SUFFIX,
					IDL_DATE_PTR, "date", INOUTTYPE, _EMPTY_STRING },
			{ JG_DECIMAL, JAVA11_DECIMAL, JDBC11_DECIMAL, CS_DECIMAL,
					CS_DECIMAL_TYPE, DECIMAL_SUFFIX, IDL_DECIMAL,
					"decimal", INTYPE, CORBAIDL_DECIMAL },
			{ _EMPTY_STRING, J11_DECIMAL_HOLDER, JDBC11_DECIMAL,
					CS_DECIMAL_PTR, CS_DECIMAL_TYPE, DECIMAL_SUFFIX,
					IDL_DECIMAL_PTR, "decimal", INOUTTYPE, _EMPTY_STRING },
			{ JG_DOUBLE, JAVA_DOUBLE, JDBC11_DOUBLE, CS_DOUBLE, CS_DOUBLE_TYPE,
					DOUBLE_SUFFIX, IDL_DOUBLE, "double", INTYPE,
                                        CORBAIDL_DOUBLE },
			{ _EMPTY_STRING, J_DOUBLE_HOLDER, JDBC11_DOUBLE,
					CS_DOUBLE_PTR, CS_DOUBLE_TYPE, DOUBLE_SUFFIX,
					IDL_DOUBLE_PTR, "double", INOUTTYPE, _EMPTY_STRING },
			{ JG_FLOAT, JAVA_FLOAT, JDBC11_FLOAT, CS_FLOAT, CS_FLOAT_TYPE,
					FLOAT_SUFFIX, IDL_FLOAT, "float", INTYPE,
                                        CORBAIDL_FLOAT },
			{ _EMPTY_STRING, J_FLOAT_HOLDER, JDBC11_FLOAT,
					CS_FLOAT_PTR, CS_FLOAT_TYPE, FLOAT_SUFFIX, IDL_FLOAT_PTR,
					"float", INOUTTYPE, _EMPTY_STRING },
			{ JG_INTEGER, JAVA_INTEGER, JDBC11_INTEGER, CS_INT, CS_INT_TYPE,
					INTEGER_SUFFIX, IDL_INTEGER, "integer", INTYPE,
                                        CORBAIDL_INTEGER },
			{ _EMPTY_STRING, J_INTEGER_HOLDER, JDBC11_INTEGER,
					CS_INT_PTR, CS_INT_TYPE, INTEGER_SUFFIX, IDL_INTEGER_PTR,
					"integer", INOUTTYPE, _EMPTY_STRING },
			{ JG_LONG, JAVA_LONG, JDBC11_LONG, _EMPTY_STRING, _EMPTY_STRING,
					LONG_SUFFIX, IDL_LONG, "long", INTYPE,
                                        CORBAIDL_LONG },
			{ _EMPTY_STRING, J_LONG_HOLDER, JDBC11_LONG, _EMPTY_STRING,
					_EMPTY_STRING, LONG_SUFFIX, IDL_LONG_PTR, "long",
					INOUTTYPE, _EMPTY_STRING },
			{ JG_MONEY, JAVA11_MONEY, JDBC11_MONEY, CS_MONEY, CS_MONEY_TYPE,
					MONEY_SUFFIX, IDL_MONEY, "money", INTYPE,
                                        CORBAIDL_MONEY },
			{ _EMPTY_STRING, J11_MONEY_HOLDER, JDBC11_MONEY, CS_MONEY_PTR,
					CS_MONEY_TYPE, MONEY_SUFFIX, IDL_MONEY_PTR, "money",
					INOUTTYPE, _EMPTY_STRING },
			{ JG_NUMERIC, JAVA11_NUMERIC, JDBC11_NUMERIC, CS_NUMERIC,
					CS_NUMERIC_TYPE, NUMERIC_SUFFIX, IDL_NUMERIC, "numeric",
					INTYPE, CORBAIDL_NUMERIC },
			{ _EMPTY_STRING, J11_NUMERIC_HOLDER, JDBC11_NUMERIC,
					CS_NUMERIC_PTR, CS_NUMERIC_TYPE, NUMERIC_SUFFIX,
					IDL_NUMERIC_PTR, "numeric", INOUTTYPE, _EMPTY_STRING },
			{ JG_SHORT, JAVA_SHORT, JDBC11_SHORT, CS_SMALLINT,
					CS_SMALLINT_TYPE, SHORT_SUFFIX, IDL_SHORT, "short",
					INTYPE, CORBAIDL_SHORT },
			{ _EMPTY_STRING, J_SHORT_HOLDER, JDBC11_SHORT,
					CS_SMALLINT_PTR, CS_SMALLINT_TYPE, SHORT_SUFFIX,
					IDL_SHORT_PTR, "short", INOUTTYPE, _EMPTY_STRING },
			{ JG_STRING, JAVA_STRING, JDBC11_CHAR, CS_CHAR, CS_CHAR_TYPE,
					STRING_SUFFIX, IDL_STRING, "string", INTYPE,
                                        CORBAIDL_STRING},
			{ _EMPTY_STRING, J_STRING_HOLDER, JDBC11_CHAR,
					CS_CHAR_PTR, CS_CHAR_TYPE, STRING_SUFFIX, IDL_STRING_PTR,
					"string", INOUTTYPE, _EMPTY_STRING },
			{ JG_TIME, JAVA11_TIME, JDBC11_TIME, CS_DATETIME, CS_DATETIME_TYPE,
					TIME_SUFFIX, "", "time", INTYPE, CORBAIDL_TIME },
			{ _EMPTY_STRING, J11_TIME_HOLDER, JDBC11_TIME,
					CS_DATETIME_PTR, CS_DATETIME_TYPE, TIME_SUFFIX, "",
					"time", INOUTTYPE, _EMPTY_STRING },
			{ JG_TIMESTAMP, JAVA11_TIMESTAMP, JDBC11_TIMESTAMP, CS_TIMESTAMP,
					CS_TIMESTAMP_TYPE, TIMESTAMP_SUFFIX, "", "timestamp",
					INTYPE, CORBAIDL_TIMESTAMP },
			{ _EMPTY_STRING, J11_TIMESTAMP_HOLDER, JDBC11_TIMESTAMP,
					CS_TIMESTAMP_PTR, CS_TIMESTAMP_TYPE, TIMESTAMP_SUFFIX, "",
					"timestamp", INOUTTYPE, _EMPTY_STRING },
			{ JG_LONGBINARY, JAVA_BYTES, JDBC11_LONGVARBINARY,
					CS_LONGBINARY, CS_LONGBINARY_TYPE, BYTES_SUFFIX,
					IDL_BINARY, "longbinary", INTYPE, CORBAIDL_LONGBINARY },
			{ _EMPTY_STRING, J_BYTES_HOLDER,
					JDBC11_LONGVARBINARY, CS_LONGBINARY_PTR, CS_LONGBINARY_TYPE,
					BYTES_SUFFIX, IDL_BINARY_PTR, "longbinary", INOUTTYPE,
					_EMPTY_STRING },
			{ JG_LONGCHAR, JAVA_STRING, JDBC11_LONGVARCHAR,
					CS_LONGCHAR, CS_LONGCHAR_TYPE, STRING_SUFFIX, IDL_VARCHAR,
					"longchar", INTYPE, CORBAIDL_LONGCHAR },
			{ _EMPTY_STRING, J_STRING_HOLDER, JDBC11_LONGVARCHAR,
					CS_LONGCHAR_PTR, CS_LONGCHAR_TYPE, STRING_SUFFIX,
					IDL_STRING_PTR, "longchar", INOUTTYPE, _EMPTY_STRING },
			{ _EMPTY_STRING, JAVA_VOID, _EMPTY_STRING, CS_VOID, CS_VOID_TYPE,
					_EMPTY_STRING, _EMPTY_STRING, JAVA_VOID, INTYPE,
					_EMPTY_STRING },
			{ _EMPTY_STRING, JAVA_VOID, _EMPTY_STRING, CS_VOID, CS_VOID_TYPE,
					_EMPTY_STRING, _EMPTY_STRING, JAVA_VOID, INOUTTYPE,
					_EMPTY_STRING }, };

	// type table for the JDK 1.0.2 classes
	private static String[][] typeTable_jdk102 = {
			{ JG_BOOLEAN, JAVA_BOOLEAN, JDBC102_BOOLEAN, CS_BIT, CS_BIT_TYPE,
					BOOLEAN_SUFFIX, IDL_BOOLEAN, "boolean", INTYPE },
			{ _EMPTY_STRING, J_BOOLEAN_HOLDER, JDBC102_BOOLEAN,
					CS_BIT_PTR, CS_BIT_TYPE, BOOLEAN_SUFFIX, IDL_BOOLEAN_PTR,
					"boolean", INOUTTYPE },
			{ JG_BINARY, JAVA_BYTES, JDBC102_BINARY, CS_BINARY, CS_BINARY_TYPE,
					BYTES_SUFFIX, IDL_BINARY, "binary", INTYPE },
			{ _EMPTY_STRING, J_BYTES_HOLDER, JDBC102_BINARY,
					CS_BINARY_PTR, CS_BINARY_TYPE, BYTES_SUFFIX, IDL_BINARY_PTR,
					"binary", INOUTTYPE },
			{ JG_BYTE, JAVA_BYTE, JDBC102_TINYINT, CS_TINYINT, CS_TINYINT_TYPE,
					BYTE_SUFFIX, IDL_BYTE, "byte", INTYPE },
			{ _EMPTY_STRING, J_BYTE_HOLDER, JDBC102_TINYINT,
					CS_TINYINT_PTR, CS_TINYINT_TYPE, BYTE_SUFFIX, IDL_BYTE_PTR,
					"byte", INOUTTYPE },
			{ JG_CHAR, JAVA_CHAR, JDBC102_CHAR, CS_CHAR, CS_CHAR_TYPE,
					CHAR_SUFFIX, IDL_CHAR, "char", INTYPE },
			{ _EMPTY_STRING, J_CHAR_HOLDER, JDBC102_CHAR, CS_CHAR_PTR,
					CS_CHAR_TYPE, CHAR_SUFFIX, IDL_CHAR_PTR, "char",
					INOUTTYPE },
			{ JG_DATE, JAVA102_DATE, JDBC102_DATE, CS_DATETIME, CS_DATETIME_TYPE,
					DATE_SUFFIX, IDL_DATE, "date", INTYPE },
			{ _EMPTY_STRING, J102_DATE_HOLDER, JDBC102_DATE,
					CS_DATETIME_PTR, CS_DATETIME_TYPE, DATE_SUFFIX, IDL_DATE_PTR,
					"date", INOUTTYPE },
			{ JG_DECIMAL, JAVA102_DECIMAL, JDBC102_DECIMAL, CS_DECIMAL,
					CS_DECIMAL_TYPE, DECIMAL_SUFFIX, IDL_DECIMAL, "decimal",
					INTYPE },
			{ _EMPTY_STRING, J102_DECIMAL_HOLDER, JDBC102_DECIMAL,
					CS_DECIMAL_PTR, CS_DECIMAL_TYPE, DECIMAL_SUFFIX, IDL_DECIMAL_PTR,
					"decimal", INOUTTYPE },
			{ JG_DOUBLE, JAVA_DOUBLE, JDBC102_DOUBLE, CS_DOUBLE, CS_DOUBLE_TYPE,
					DOUBLE_SUFFIX, IDL_DOUBLE, "double", INTYPE },
			{ _EMPTY_STRING, J_DOUBLE_HOLDER, JDBC102_DOUBLE,
					CS_DOUBLE_PTR, CS_DOUBLE_TYPE, DOUBLE_SUFFIX, IDL_DOUBLE_PTR,
					"double", INOUTTYPE },
			{ JG_FLOAT, JAVA_FLOAT, JDBC102_FLOAT, CS_FLOAT, CS_FLOAT_TYPE,
					FLOAT_SUFFIX, IDL_FLOAT, "float", INTYPE },
			{ _EMPTY_STRING, J_FLOAT_HOLDER, JDBC102_FLOAT,
					CS_FLOAT_PTR, CS_FLOAT_TYPE, FLOAT_SUFFIX, IDL_FLOAT_PTR,
					"float", INOUTTYPE },
			{ JG_INTEGER, JAVA_INTEGER, JDBC102_INTEGER, CS_INT, CS_INT_TYPE,
					INTEGER_SUFFIX, IDL_INTEGER, "integer", INTYPE },
			{ _EMPTY_STRING, J_INTEGER_HOLDER, JDBC102_INTEGER,
					CS_INT_PTR, CS_INT_TYPE, INTEGER_SUFFIX, IDL_INTEGER_PTR,
					"integer", INOUTTYPE },
			{ JG_LONG, JAVA_LONG, JDBC102_LONG, _EMPTY_STRING, CS_LONG_TYPE,
					LONG_SUFFIX, IDL_LONG, "long", INTYPE },
			{ _EMPTY_STRING, J_LONG_HOLDER, JDBC102_LONG,
					_EMPTY_STRING, _EMPTY_STRING, LONG_SUFFIX, IDL_LONG_PTR,
					"long", INOUTTYPE },
			{ JG_MONEY, JAVA102_MONEY, JDBC102_MONEY, CS_MONEY, CS_MONEY_TYPE,
					MONEY_SUFFIX, IDL_MONEY, "money", INTYPE },
			{ _EMPTY_STRING, J102_MONEY_HOLDER, JDBC102_MONEY,
					CS_MONEY_PTR, CS_MONEY_TYPE, MONEY_SUFFIX, IDL_MONEY_PTR,
					"money", INOUTTYPE },
			{ JG_NUMERIC, JAVA102_NUMERIC, JDBC102_NUMERIC, CS_NUMERIC,
					CS_NUMERIC_TYPE, NUMERIC_SUFFIX, IDL_NUMERIC,
					"numeric", INTYPE },
			{ _EMPTY_STRING, J102_NUMERIC_HOLDER, JDBC102_NUMERIC,
					CS_NUMERIC_PTR, CS_NUMERIC_TYPE, NUMERIC_SUFFIX,
					IDL_NUMERIC_PTR, "numeric", INOUTTYPE },
			{ JG_SHORT, JAVA_SHORT, JDBC102_SHORT, CS_SMALLINT, CS_SMALLINT_TYPE,
					SHORT_SUFFIX, IDL_SHORT, "short", INTYPE },
			{ _EMPTY_STRING, J_SHORT_HOLDER, JDBC102_SHORT, CS_SMALLINT_PTR,
					CS_SMALLINT_TYPE, SHORT_SUFFIX, IDL_SHORT_PTR,
					"short", INOUTTYPE },
			{ JG_STRING, JAVA_STRING, JDBC102_CHAR, CS_CHAR, CS_CHAR_TYPE,
					STRING_SUFFIX, IDL_STRING, "string", INTYPE },
			{ _EMPTY_STRING, J_STRING_HOLDER, JDBC102_CHAR,
					CS_CHAR_PTR, CS_CHAR_TYPE, STRING_SUFFIX, IDL_STRING_PTR,
					"string", INOUTTYPE },
			{ JG_TIME, JAVA102_TIME, JDBC102_TIME, CS_DATETIME, CS_DATETIME_TYPE,
					TIME_SUFFIX, "", "time", INTYPE },
			{ _EMPTY_STRING, J102_TIME_HOLDER, JDBC102_TIME,
					CS_DATETIME_PTR, CS_DATETIME_TYPE, TIME_SUFFIX, "",
					"time", INOUTTYPE },
			{ JG_TIMESTAMP, JAVA102_TIMESTAMP, JDBC102_TIMESTAMP, CS_TIMESTAMP,
					CS_TIMESTAMP_TYPE, TIMESTAMP_SUFFIX, "", "timestamp",
					INTYPE },
			{ _EMPTY_STRING, J102_TIMESTAMP_HOLDER, JDBC102_TIMESTAMP,
					CS_TIMESTAMP_PTR, CS_TIMESTAMP_TYPE, TIMESTAMP_SUFFIX, "",
					"timestamp", INOUTTYPE },
			{ JG_LONGBINARY, JAVA_BYTES, JDBC102_LONGVARBINARY,
					CS_LONGBINARY, CS_LONGBINARY_TYPE, BYTES_SUFFIX,
					IDL_BINARY, "longbinary", INTYPE },
			{ _EMPTY_STRING, J_BYTES_HOLDER,
					JDBC102_LONGVARBINARY, CS_LONGBINARY_PTR, CS_LONGBINARY_TYPE,
					BYTES_SUFFIX, IDL_BINARY_PTR, "longbinary", INOUTTYPE },
			{ JG_LONGCHAR, JAVA_STRING, JDBC102_LONGVARCHAR,
					CS_LONGCHAR, CS_LONGCHAR_TYPE, STRING_SUFFIX, IDL_STRING,
					"longchar", INTYPE },
			{ _EMPTY_STRING, J_STRING_HOLDER, JDBC102_LONGVARCHAR,
					CS_LONGCHAR_PTR, CS_LONGCHAR_TYPE, STRING_SUFFIX,
					IDL_STRING_PTR, "longchar", INOUTTYPE },
			{ _EMPTY_STRING, JAVA_VOID, _EMPTY_STRING, CS_VOID, CS_VOID_TYPE,
					_EMPTY_STRING, _EMPTY_STRING, JAVA_VOID, INTYPE },
			{ _EMPTY_STRING, JAVA_VOID, _EMPTY_STRING, CS_VOID, CS_VOID_TYPE,
					_EMPTY_STRING, _EMPTY_STRING, JAVA_VOID, INOUTTYPE }, };

	// table of the Java types per type name
	private static String[][] javatypeTable = {
			// TYPE JAVA JDBC CS SUFFIX
			{ "boolean", JAVA_BOOLEAN, JDBC11_BOOLEAN,
					CS_BIT, BOOLEAN_SUFFIX },
			{ "boolean", J_BOOLEAN_HOLDER, JDBC11_BOOLEAN,
					CS_BIT_PTR, BOOLEAN_SUFFIX },
			{ "binary", JAVA_BYTES, JDBC11_BINARY, CS_BINARY, BYTES_SUFFIX },
			{ "binary", J_BYTES_HOLDER, JDBC11_BINARY,
					CS_BINARY_PTR, BYTES_SUFFIX },
			{ "char", JAVA_CHAR, JDBC11_CHAR, CS_CHAR, CHAR_SUFFIX },
			{ "char", J_CHAR_HOLDER, JDBC11_CHAR,
					CS_CHAR_PTR, CHAR_SUFFIX },
			{ "date", JAVA11_DATE, JDBC11_DATE, CS_DATETIME,
					DATE_SUFFIX },
			{ "date", J11_DATE_HOLDER, JDBC11_DATE,
					CS_DATETIME_PTR, DATE_SUFFIX },
			{ "decimal", JAVA11_DECIMAL, JDBC11_DECIMAL,
					CS_DECIMAL, DECIMAL_SUFFIX },
			{ "decimal", J11_DECIMAL_HOLDER, JDBC11_DECIMAL,
					CS_DECIMAL_PTR, DECIMAL_SUFFIX },
			{ "double", JAVA_DOUBLE, JDBC11_DOUBLE, CS_DOUBLE,
					DOUBLE_SUFFIX },
			{ "double", J_DOUBLE_HOLDER, JDBC11_DOUBLE,
					CS_DOUBLE_PTR, DOUBLE_SUFFIX },
			{ "float", JAVA_FLOAT, JDBC11_FLOAT, CS_FLOAT,
					FLOAT_SUFFIX },
			{ "float", J_FLOAT_HOLDER, JDBC11_FLOAT,
					CS_FLOAT_PTR, FLOAT_SUFFIX },
			{ "integer", JAVA_INTEGER, JDBC11_INTEGER, CS_INT,
					INTEGER_SUFFIX },
			{ "integer", J_INTEGER_HOLDER, JDBC11_INTEGER,
					CS_INT_PTR, INTEGER_SUFFIX },
			{ "integer", JAVA_LONG, JDBC11_LONG, CS_LONG,
					LONG_SUFFIX },
			{ "integer", J_LONG_HOLDER, JDBC11_LONG, CS_LONG_PTR,
					LONG_SUFFIX },
			{ "money", JAVA11_MONEY, JDBC11_MONEY, CS_MONEY,
					MONEY_SUFFIX },
			{ "money", J11_MONEY_HOLDER, JDBC11_MONEY,
					CS_MONEY_PTR, MONEY_SUFFIX },
			{ "numeric", JAVA11_NUMERIC, JDBC11_NUMERIC,
					CS_NUMERIC, NUMERIC_SUFFIX },
			{ "numeric", J11_NUMERIC_HOLDER, JDBC11_NUMERIC,
					CS_NUMERIC_PTR, NUMERIC_SUFFIX },
			{ "short", JAVA_SHORT, JDBC11_SHORT, CS_SMALLINT,
					SHORT_SUFFIX },
			{ "short", J_SHORT_HOLDER, JDBC11_SHORT,
					CS_SMALLINT_PTR, SHORT_SUFFIX },
			{ "string", JAVA_STRING, JDBC11_CHAR, CS_CHAR,
					STRING_SUFFIX },
			{ "string", J_STRING_HOLDER, JDBC11_CHAR,
					CS_CHAR_PTR, STRING_SUFFIX },
			{ "time", JAVA11_TIME, JDBC11_TIME, CS_DATETIME,
					TIME_SUFFIX },
			{ "time", J11_TIME_HOLDER, JDBC11_TIME,
					CS_DATETIME_PTR, TIME_SUFFIX },
			{ "timestamp", JAVA11_TIMESTAMP, JDBC11_TIMESTAMP,
					CS_TIMESTAMP, TIMESTAMP_SUFFIX },
			{ "timestamp", J11_TIMESTAMP_HOLDER, JDBC11_TIMESTAMP,
					CS_TIMESTAMP_PTR, TIMESTAMP_SUFFIX },
			{ "varbinary", JAVA_BYTES, JDBC11_VARBINARY,
					CS_BINARY, BYTES_SUFFIX },
			{ "varbinary", J_BYTES_HOLDER, JDBC11_VARBINARY,
					CS_BINARY_PTR, BYTES_SUFFIX }, { "varchar",
							JAVA_STRING,
							JDBC11_VARCHAR, CS_CHAR,
							STRING_SUFFIX },
			{ "varchar", J_STRING_HOLDER, JDBC11_VARCHAR,
					CS_CHAR_PTR, STRING_SUFFIX },
			{ "longbinary", JAVA_BYTES,
					JDBC11_LONGVARBINARY,
					CS_LONGBINARY, BYTES_SUFFIX },
			{ "longbinary", J_BYTES_HOLDER,
					JDBC11_LONGVARBINARY,
					CS_LONGBINARY_PTR, BYTES_SUFFIX },
			{ "longchar", JAVA_STRING,
					JDBC11_LONGVARCHAR,
					CS_LONGCHAR, STRING_SUFFIX },
			{ "longchar", J_STRING_HOLDER,
					JDBC11_LONGVARCHAR,
					CS_LONGCHAR_PTR, STRING_SUFFIX }
	};

        
	/**
	 * Maps a Java type name or holder class name to a full table row. It is built once from both
	 * tables and is not touched by UpdateTypeTable, so GetJavaJaguarType, GetJavaIDLType and
	 * GetJavaJaguarMode give the same answers whichever table htypeTable holds.
	 */
	private static Hashtable hjtypeTable ;

	static {
		// A single running row index over both loops: the row for allTypes[r] in mode slot m is r
		// * 2 + m. Worked example: "integer" is allTypes[8], so "integer1" gets row 16 and
		// "integer2" gets row 17.
		int typeCount = 0;
		int modeCount = 0;
		// fill the hash table with the type information
		for (int rowCount = 0; rowCount < allTypes.length; rowCount++) {
			for (modeCount = 0; modeCount < argModes.length; modeCount++) {
				// The key is the type name followed by the mode digit, for example "boolean1" or
				// "boolean2". This is the format every protected lookup rebuilds from its
				// arguments.
				htypeTable.put(allTypes[rowCount]
						+ (new Integer(argModes[modeCount])).toString(),
						typeTable_jdk11[typeCount++]);
			}
		}
                
                hjtypeTable = new Hashtable();
		// The JDK 1.0.2 rows go in first so that the JDK 1.1 pass below overwrites every Java type
		// the two tables share, such as "int", "String" and the holders under
		// com.sybase.jaguar.util. Names found only in the 1.0.2 table, like "jdbc.sql.Date", keep
		// their 1.0.2 rows.
		for (int count = 0; count < typeTable_jdk102.length; count++) {
			hjtypeTable.put(typeTable_jdk102[count][JAVA_TYPE_COLUMN],
					typeTable_jdk102[count]);
		}

            
		// Within one table, a later row also replaces an earlier one with the same Java type.
		// "void" therefore ends on the inout void row, "byte[]" on longbinary, "String" on
		// longchar, and "java.math.BigDecimal" on numeric.
		for (int count = 0; count < typeTable_jdk11.length; count++) {
			hjtypeTable.put(typeTable_jdk11[count][JAVA_TYPE_COLUMN],typeTable_jdk11[count]);
		}
                
                

		// Marks the JDK 1.1 rows as loaded, so a later UpdateTypeTable(1) does nothing until a
		// switch to 2 has happened.
		_currProtType = 1;
	}

	/**
	 * Switches the lookup table to the JDK 1.0.2 types (mode 2) or back to
	 * the JDK 1.1 types (mode 1).
	 */
	public static void UpdateTypeTable(int mode) {

		// Mode 2 always reloads the 38 JDK 1.0.2 rows, even if they are already loaded. Mode 1
		// reloads the JDK 1.1 rows only when _currProtType is 2, and any other value leaves
		// everything unchanged. The method is not synchronized and changes the shared htypeTable
		// for every caller.
		int typeCount = 0;

		int modeCount = 0;

		if (mode == 2) {
			typeCount = 0;
			modeCount = 0;
			for (int rowCount = 0; rowCount < allTypes.length; rowCount++) {
				for (modeCount = 0; modeCount < argModes.length; modeCount++) {
					// Uses the same position pairing as the static initializer, so
					// typeTable_jdk102 row r * 2 + m replaces the row under allTypes[r] plus
					// argModes[m].
					htypeTable.remove(allTypes[rowCount]
							+ (new Integer(argModes[modeCount])).toString());
					htypeTable.put(allTypes[rowCount]
							+ (new Integer(argModes[modeCount])).toString(),
							typeTable_jdk102[typeCount++]);
				}
			}
			_currProtType = 2;
		}

		else if ((mode == 1) & (_currProtType == 2)) {
			// Mirror of the mode 2 branch, restoring the JDK 1.1 rows by the same position rule.
			typeCount = 0;
			modeCount = 0;
			for (int rowCount = 0; rowCount < allTypes.length; rowCount++) {
				for (modeCount = 0; modeCount < argModes.length; modeCount++) {
					htypeTable.remove(allTypes[rowCount]
							+ (new Integer(argModes[modeCount])).toString());
					htypeTable.put(allTypes[rowCount]
							+ (new Integer(argModes[modeCount])).toString(),
							typeTable_jdk11[typeCount++]);
				}
			}
			_currProtType = 1;
		}

	}

	/**
	 * gets the Parameter types supported BE Servers
	 */
	public static String[] GetCParamTypes() {
		// Returns the internal array itself, so a caller that writes into it changes what later
		// callers see. Each entry names an allTypes row; long, whose CS cells are empty, is not
		// offered.
		return Ctypes;
	}

	/**
	 * retTypes and CretTypes hold equal contents but are separate arrays, so writing into one does
	 * not affect the other.
	 */
	public static String[] GetReturnTypes() {
		return retTypes;
	}

	public static String[] GetCReturnTypes() {
		return CretTypes;
	}

	/**
	 * For ActiveX supported types
	 */
	public static String[] GetAXParamTypes() {
		// Every entry has a non-empty IDL cell in both modes and both tables, so GetIDLType
		// accepts each one. Time and timestamp, whose IDL cells are empty, are left out.
		return AXtypes;
	}

	/**
	 * For Java supported types
	 */
	public static String[] GetJavaParamTypes() {
		// Each entry names an allTypes row; char, long and money are not offered here.
		return Javatypes;
	}

	/**
	 * For ActiveX supported return types
	 */
	public static String[] GetAXReturnTypes() {
		// Holds only "integer", which is also the first entry of retTypes and CretTypes.
		return AXretTypes;
	}

	/**
	 * Returns the argument mode string identifiers.
	 */
	public static String[] GetArgModes() {
		// Positions line up with argModes: "in" at index 0 pairs with 1, and "inout" at index 1
		// pairs with 2.
		return argModeStrings;
	}

	/**
	 * Lookup the equivalent Jaguar types.
	 */
	protected static String GetJaguarType(String javaType) throws JException {
		// Always uses argModes[0], the in row, because only in rows carry a Jaguar type. Worked
		// example: "integer<32>" becomes key "integer1", which yields "J_INTEGER". An unknown type
		// and an empty cell (as for "void") throw the same fatal error.
		String newKey = new String();
		String hTableKey = newKey + javaType + (new Integer(argModes[0])).toString();

		Object obj = htypeTable.get(hTableKey);

		// The null test comes first so the cast never sees null. != compares references, which
		// matches the empty cells because they are all the interned "" literal; an empty string
		// built at run time would not be caught.
		if ((obj != null) && ((String[]) obj)[JAGUAR_TYPE_COLUMN] != "")
			return ((String[]) obj)[JAGUAR_TYPE_COLUMN];
		else {
			throw new JException("A Fatal Internal Error has occured !");
		}
	}

	/**
	 * Lookup the equivalent Java types.
	 */
	protected static String GetJavaType(String javaType, int arg_mode) throws JException {
		// Separates an unknown key, reported as a fatal error, from a row whose Java cell is
		// empty, reported as unsupported. A mode other than 1 or 2 finds no key. Worked example:
		// ("decimal", 2) gives "com.sybase.jaguar.util.jdbc11.BigDecimalHolder", or the jdbc102
		// holder after UpdateTypeTable(2).
		String newKey = new String();
		String hTableKey = newKey + javaType + (new Integer(arg_mode)).toString();

		Object obj = htypeTable.get(hTableKey);

		if (obj == null) {
			throw new JException("A Fatal Internal Error has occured !");
		}
		if (((String[]) obj)[JAVA_TYPE_COLUMN] != "")
			return ((String[]) obj)[JAVA_TYPE_COLUMN];
		else {
			throw new JException(
					"The parameter type is not supported on the client for the component model : Type - "
							+ javaType + ".");
		}
	}

	/**
	 * Lookup the equivalent IDL types.
	 */
	protected static String GetIDLType(String AXType, int arg_mode) throws JException {
		// Same two-stage check as GetJavaType, reading the IDL column. Worked example: ("integer",
		// 2) gives "long *". ("time", 1) finds a row whose IDL cell is empty and throws the
		// ActiveX unsupported message.
		String newKey = new String();
		String hTableKey = newKey + AXType + (new Integer(arg_mode)).toString();

		Object obj = htypeTable.get(hTableKey);

		if (obj == null) {
			throw new JException("A Fatal Internal Error has occured !");
		}
		if (((String[]) obj)[IDL_TYPE_COLUMN] != "")
			return ((String[]) obj)[IDL_TYPE_COLUMN];
		else {
			throw new JException(
					"The parameter type is not supported on the client for the component model : Type - "
							+ AXType + " Component Model - ActiveX.");
		}
	}

	/**
	 * Reverse lookup from a Java type or holder class name to the plain type name; it ignores the
	 * mode and the loaded table. Worked examples: "int" gives "integer", "java.sql.Timestamp"
	 * gives "timestamp", and "String" gives "longchar" because that row was added last.
	 */
	public static String GetJavaJaguarType(String javaType) throws JException {
		Object obj = hjtypeTable.get(javaType);

		if (obj != null)
			return ((String[]) obj)[JG_TYPE_COLUMN];
		else {
			throw new JException("Unable to retrieve Jaguar Type for - " + javaType);
		}
	}
	
         /**
          * The argument is matched against the Java type column, not against any IDL name. Worked
          * example: "long" gives "long long" and "java.math.BigDecimal" gives "BCD::Numeric". A
          * holder class name returns the empty CORBA cell of its inout row rather than throwing.
          */
         public static String GetJavaIDLType(String corbaType) throws JException {
		Object obj = hjtypeTable.get(corbaType);

		if (obj != null)
			return ((String[]) obj)[CORBAIDL_TYPE_COLUMN];
		else {
			throw new JException("Unable to retrieve IDL Type for - " + corbaType);
		}
	}

	/**
	 * Holder class names give "inout" and plain Java types give "in". "void" gives "inout",
	 * because the inout void row was stored last under that key.
	 */
	public static String GetJavaJaguarMode(String javaType) throws JException {
		Object obj = hjtypeTable.get(javaType);

		if (obj != null)
			return ((String[]) obj)[JPARAM_MODE_COLUMN];
		else {
			throw new JException("Unable to retrieve parameter mode for - " + javaType);
		}

	}

	/**
	 * Lookup the equivalent JDBC types.
	 */
	protected static String GetJDBCType(String javaType) throws JException {
		// Reads the in row. Worked example: "long" gives "java.sql.Types.BIGINT", or
		// "jdbc.sql.Types.BIGINT" after UpdateTypeTable(2). "void" has an empty JDBC cell and
		// throws the fatal error.
		String newKey = new String();
		String hTableKey = newKey + javaType + (new Integer(argModes[0])).toString();

		Object obj = htypeTable.get(hTableKey);

		if ((obj != null) && ((String[]) obj)[JDBC_TYPE_COLUMN] != "")
			return ((String[]) obj)[JDBC_TYPE_COLUMN];
		else {
			throw new JException("A Fatal Internal Error has occured !");
		}
	}

	/**
	 * Lookup the equivalent C types.
	 */
	protected static String GetCSType(String javaType, int arg_mode) throws JException {
		// Worked example: ("binary", 2) gives "CS_BINARY *". ("long", 1), or "integer<64>" which
		// is rewritten to long, finds an empty CS cell and throws the unsupported message for C.
		String newKey = new String();
		String hTableKey = newKey + javaType + (new Integer(arg_mode)).toString();

		Object obj = htypeTable.get(hTableKey);

		if (obj == null) {
			throw new JException("A Fatal Internal Error has occured !");
		}
		if (((String[]) obj)[CS_TYPE_COLUMN] != "")
			return ((String[]) obj)[CS_TYPE_COLUMN];
		else {
			throw new JException(
					"The parameter type is not supported on the client for the component model : Type - "
							+ javaType + " Component Model - C.");
		}
	}

	/**
	 * Lookup the equivalent Typedef Types.
	 */
	protected static String GetCSTypedef(String javaType, int arg_mode) throws JException {
		// Unlike the other lookups, this does not reject an empty cell. Under the JDK 1.1 rows,
		// ("long", 1) returns "". Under the JDK 1.0.2 rows, ("long", 1) returns "CS_LONG_TYPE" and
		// ("long", 2) still returns "".
		String newKey = new String();
		String hTableKey = newKey + javaType + (new Integer(arg_mode)).toString();

		Object obj = htypeTable.get(hTableKey);

		if (obj != null)
			return ((String[]) obj)[CS_TYPEDEF_COLUMN];
		else {
			throw new JException("A Fatal Internal Error has occured !");
		}
	}

	/**
	 * Lookup the equivalent Method Suffix for the java types.
	 */
	protected static String GetMethodSuffix(String javaType) throws JException {
		// Reads the in row only. Worked examples: "money" gives "BigDecimal" and "longchar" gives
		// "String". "void" has an empty suffix and throws the fatal error.
		String newKey = new String();
		String hTableKey = newKey + javaType + (new Integer(argModes[0])).toString();

		Object obj = htypeTable.get(hTableKey);

		if ((obj != null) && ((String[]) obj)[METHOD_SUFFIX_COLUMN] != "")
			return ((String[]) obj)[METHOD_SUFFIX_COLUMN];
		else {
			throw new JException("A Fatal Internal Error has occured !");
		}
	}

        
        /**
         * Keyed by type name and mode 1, unlike GetJavaIDLType, which is keyed by Java type.
         * Worked examples: "string" gives "string<255>" and "longchar" gives "string"; an empty
         * CORBA cell throws the unsupported message for CORBA.
         */
        protected static String GetCorbaIDLType(String corbaType) throws JException {
		String newKey = new String();
		String hTableKey = newKey + corbaType + (new Integer(argModes[0])).toString();

		Object obj = htypeTable.get(hTableKey);

		if (obj == null) {
			throw new JException("A Fatal Internal Error has occured !");
		}
		if (((String[]) obj)[CORBAIDL_TYPE_COLUMN] != "")
			return ((String[]) obj)[CORBAIDL_TYPE_COLUMN];
		else {
			throw new JException(
					"The parameter type is not supported on the client for the component model : Type - "
							+ corbaType + " Component Model - CORBA.");
		}
	}
}
