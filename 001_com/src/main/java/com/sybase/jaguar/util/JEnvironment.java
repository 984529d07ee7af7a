package com.sybase.jaguar.util;

/**
 * Shared constants for status codes, argument directions and type names. The numeric directions
 * ARG_IN 1, ARG_INOUT 2 and ARG_OUT 3 pair with the lower-case strings "in", "inout" and "out", so
 * a case-sensitive compare matches only that spelling. VOID_TYPE is -9999, well outside the 1 to 3
 * direction range. The J_ names are plain strings and do not always equal Java keywords; for
 * example J_INTEGER is "integer", not "int".
 */
public final class JEnvironment
{
	/**
	 * Status results compare with == against these names. Any value other than 1 is not
	 * CS_SUCCEED.
	 */
	public final static int CS_SUCCEED = 1;
	public final static int CS_FAIL	= 0;
	/* This is the ID given to an argument which has
	* the ARG_IN "I(N)" parameter type.
	*/
	public final static int ARG_IN		=	1;
	/* This is the ID given to an argument which has
	* the ARG_INOUT "I(N)O(UT)" parameter type.
	*/
	public final static int	ARG_INOUT	=	2;
	/* This is the ID given to an argument which has
	* the ARG_OUT "O(UT)" parameter type.
	*/
	public final static int	ARG_OUT		=	3;
	
	/**
	 * ARG_IN_STRING defines the string used for argument passing of the 
	 * "input" type.
	 */
	public final static String ARG_IN_STRING = "in";
	/**
	 * ARG_INOUT_STRING defines the string used for arguments passing of the
	 * "inout" type.
	 */
	public final static String ARG_INOUT_STRING = "inout";
	/**
	 * ARG_OUT_STRING defines the string used for argument passing of the 
	 * "output" type.
	 */
	public final static String ARG_OUT_STRING = "out";
	/**
	 * VOID_TYPE defines the type associated with a return value of "void".
	 */
	public final static int VOID_TYPE = -9999;
	/**
	 * JDBC_PROTOCOL defines the protocol type for the Jaguar connection.
	 */
	public static final String JDBC_PROTOCOL = "JDBC";
	/**
	 * J_BOOLEAN defines the Java type "boolean".
	 */
	public static final String J_BOOLEAN = "boolean";
	/**
	 * J_BINARY defines the Java type "binary". (A fixed binary type.)
	 */
	public static final String J_BINARY = "binary";
	/**
	 * J_BYTE defines the Java type "byte".
	 */
	public static final String J_BYTE = "byte"; 
	/**
	 * J_CHAR defines the Java type "char".
	 */
	public static final String J_CHAR = "char";
	/**
	 * J_DATE defines the Java type "date".
	 */
	public static final String J_DATE = "date";
	/**
	 * J_DOUBLE defines the Java type "double".
	 */
	public static final String J_DOUBLE = "double";
	/**
	 * J_FLOAT defines the Java type "float".
	 */
	public static final String J_FLOAT = "float";
	/**
	 * J_INTEGER defines the Java type "integer".
	 */
	public static final String J_INTEGER = "integer";
	/**
	 * J_LONG defines the Java type "long".
	 */
	public static final String J_LONG = "long";
	/**
	 * J_SHORT defines the Java type "short".
	 */
	public static final String J_SHORT = "short";
	/**
	 * J_STRING defines the Java type "string".
	 */
	public static final String J_STRING = "string";
	/**
	 * J_TIME defines the Java type "time".
	 */
	public static final String J_TIME = "time";
	/**
	 * J_TIMESTAMP defines the Java type "timestamp".
	 */
	public static final String J_TIMESTAMP = "timestamp";
	/**
	 * J_VARBINARY defines the Java type "varbinary". (A variable binary type.)
	 */
	public static final String J_VARBINARY = "varbinary";
	/**
	 * J_VARCHAR defines the Java type "varchar".
	 */
	public static final String J_VARCHAR = "varchar";
	/**
	 * J_LONGBINARY defines the Java type "longbinary". (A very long binary type.)
	 */
	public static final String J_LONGBINARY = "longbinary";
	/**
	 * J_LONGCHAR defines the Java type "longchar".
	 */
	public static final String J_LONGCHAR = "longchar";
	/**
	 * J_DECIMAL defines the Java type "decimal".
	 */
	public static final String J_DECIMAL = "decimal";
	/**
	 * J_NUMERIC defines the Java type "numeric".
	 */
	public static final String J_NUMERIC = "numeric";
	/**
	 * J_MONEY defines the Java type "money".
	 */
	public static final String J_MONEY = "money";
	/**
	 * J_VOID defines the Java type "void".
	 */
	public static final String J_VOID = "void";
	/**
	 * J_SINGLE_RESULTSET defines the type "Single result set".
	 */
	public static final String J_SINGLE_RESULTSET = "Single result set";
	/**
	 * J_MULTIPLE_RESULTSET defines the type "Multiple result set".
	 */
	public static final String J_MULTIPLE_RESULTSET	= "Multiple result set";
	
}
