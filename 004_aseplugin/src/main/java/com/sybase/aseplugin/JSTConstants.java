/*
 * Collects the fixed text used for job templates: dotted paths naming elements of a template's
 * XML, the GUI control type names and data type names a parameter may use, padded SQL keywords,
 * and the pieces and widths used to lay out SQL comment blocks. Most fields are string or int
 * literals, which the compiler copies into each class that uses them. The line-separator field and
 * the strings built from it are instead evaluated when the interface is initialized, so their
 * values depend on the running platform.
 */
package com.sybase.aseplugin;

public interface JSTConstants
{
	// element tags in template xml that parsing will occur with
	// these are fields from J$Template table, but fetched as a gigantic xml blob
	public static final String XML_TEMPLATE_NAME="template.name";
	/**
	 * Each dot marks one level of nesting below the template root, so these paths name direct
	 * children of the template element.
	 */
	public static final String XML_TEMPLATE_VERSION="template.version";
	public static final String XML_TEMPLATE_CREATOR="template.creator";
	public static final String XML_TEMPLATE_OWNER="template.owner";
	public static final String XML_TEMPLATE_DATEMODIFIED="template.dateModified";
	public static final String XML_TEMPLATE_GROUP="template.group";
	public static final String XML_TEMPLATE_SHORT_DOCUMENTATION="template.shortDocumentation";
	public static final String XML_TEMPLATE_DOCUMENTATION="template.documentation";
	public static final String XML_TEMPLATE_JOBTYPE = "template.jobType";
	public static final String XML_TEMPLATE_COMMAND_DOCUMENTATION="template.command.documentation";
	public static final String XML_TEMPLATE_COMMAND_PROCSUSED="template.command.procsUsed";
	/**
	 * Paths under template.command go deeper; for example, template.command.procsUsed.procName
	 * names procName inside procsUsed inside command.
	 */
	public static final String XML_TEMPLATE_COMMAND_PROCNAME="template.command.procsUsed.procName";
	public static final String XML_TEMPLATE_COMMAND_PROCVERSION="template.command.procsUsed.procVersion";
	public static final String XML_TEMPLATE_COMMAND_TEXT="template.command.text";
	/**
	 * Parameter paths share the template.parameter prefix; the guiDataType entries name its gtype
	 * and choice children, two levels below parameter.
	 */
	public static final String XML_TEMPLATE_PARM_NAME="template.parameter.name";
	public static final String XML_TEMPLATE_PARM_DOCUMENTATION="template.parameter.documentation";
	public static final String XML_TEMPLATE_PARAMETER_ORDER="template.parameter.order";
	public static final String XML_TEMPLATE_PARM_LABEL="template.parameter.label";
	public static final String XML_TEMPLATE_PARM_GUI_TYPE="template.parameter.guiDataType.gtype";
	public static final String XML_TEMPLATE_PARM_CHOICE_TYPE="template.parameter.guiDataType.choice";
	public static final String XML_TEMPLATE_PARM_TDS_TYPE="template.parameter.tdsDataType";
	public static final String XML_TEMPLATE_PARM_DEFAULT_VALUE="template.parameter.defaultValue";
	public static final String XML_TEMPLATE_PARM_REQUIRED="template.parameter.required";
	
	
	// these are the string keys
	public static final String XML_PARM_VALUE = "parameter";
			

	// these are the types of GUI controls to use
	public static final String GUI_TYPE_STRING = "String";
	/**
	 * The value, not the constant name, is the text these types carry, and some values are shorter
	 * than their names: GUI_TYPE_INTEGER is "Int" and GUI_TYPE_LISTMULTIPLE is "ListMulti". Java
	 * string equality is case-sensitive, so the exact spelling matters.
	 */
	public static final String GUI_TYPE_STRINGNULL = "StringNull";
	public static final String GUI_TYPE_STRINGEMPTY = "StringEmpty";
	public static final String GUI_TYPE_INTEGER = "Int";
	public static final String GUI_TYPE_DECIMAL = "Decimal";
	public static final String GUI_TYPE_FLOAT = "Float";
	public static final String GUI_TYPE_PERCENT = "Percent";
	public static final String GUI_TYPE_ENUMTEXT = "EnumText";
	public static final String GUI_TYPE_ENUMERATED = "Enumerated";
	public static final String GUI_TYPE_ENUMINT = "EnumInt";
	public static final String GUI_TYPE_LISTSINGLE = "ListSingle";
	public static final String GUI_TYPE_LISTMULTIPLE = "ListMulti";
	public static final String GUI_TYPE_LISTSINGLESQL = "ListSingleSQL";
	public static final String GUI_TYPE_LISTMULTIPLESQL = "ListMultiSQL";
	
	// these are the types of data in the template	
	public static final String DATATYPE_INT = "int";
	/**
	 * Data type names are lower-case, unlike the mixed-case GUI type names above.
	 */
	public static final String DATATYPE_SMALLINT = "smallint";
	public static final String DATATYPE_FLOAT = "float";
	
	//Special text for template commands/sql text
	public static final String TEMPLATE_SQL_DECLARE    = "declare     ";
	/**
	 * Both keywords are padded to twelve characters (seven letters plus five spaces for declare,
	 * six plus six for select), so whatever follows either keyword starts in the same column.
	 */
	public static final String TEMPLATE_SQL_SELECT     = "select      ";

	// TEMPLATE SQL COMMENT STUFF
	public static String JST_LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * A row of dashes; because it begins with two dashes, it also reads as an SQL line comment.
	 */
	public static final String SQL_COMMENT_MARKER    = "------------------------------------------------------------";
	/**
	 * Starts a fresh line and opens an SQL line comment. Because it includes the platform line
	 * separator, it is built at run time rather than copied in by the compiler.
	 */
	public static final String SQL_COMMENT_STARTER   = JST_LINE_SEPARATOR + "--";

  	/**
  	 * MAX_LINE_LEN is the full width of a comment line, and SQL_COMMENT_CHAR_LEN is the width of
  	 * the leading "--".
  	 */
  	public static final int    MAX_LINE_LEN          = 60;
  	public static final int    SQL_COMMENT_CHAR_LEN  = 2;

  	/**
  	 * Indent widths are counts of characters; each INDENT_n_LEN constant carries its count in its
  	 * name.
  	 */
  	public static final int    STD_INDENT_LEN        = 2;     //Length in chars of std indentation.
  	public static final int    INDENT_3_LEN          = 3;     //See STD_INDENT_LEN
  	public static final int    INDENT_4_LEN          = 4;     //See STD_INDENT_LEN
  	public static final int    INDENT_5_LEN          = 5;     //See STD_INDENT_LEN
  	public static final int    SUB_INDENT_LEN        = 6;     //Length in chars of text within STD_INDENT.
  	public static final int    INDENT_7_LEN          = 7;     //See STD_INDENT_LEN
  	public static final int    INDENT_8_LEN          = 8;     //See STD_INDENT_LEN
  	/**
  	 * Derived as 60 - 2 = 58, the characters left on a line after the two comment characters.
  	 * Every operand is a literal constant, so this value is also fixed at compile time.
  	 */
  	public static final int    TEMPLATE_MAX_COMMENT_LINE_LEN         = MAX_LINE_LEN - SQL_COMMENT_CHAR_LEN;

  	/**
  	 * After the line separator come two dashes and two spaces, four characters in all, which
  	 * equals SQL_COMMENT_CHAR_LEN plus STD_INDENT_LEN (2 + 2).
  	 */
  	public static final String TEMPLATE_SQL_COMMENT_NEWLINE          = JST_LINE_SEPARATOR + "--  ";
  	/**
  	 * Puts the dash row on a new line of its own instead of after existing text.
  	 */
  	public static final String  TEMPLATE_SQL_COMMENT_LINES           = JST_LINE_SEPARATOR + SQL_COMMENT_MARKER ;

} // end JSTConstants class
