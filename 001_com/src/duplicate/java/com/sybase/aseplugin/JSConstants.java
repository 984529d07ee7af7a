/*
 * Holds string constants for job templates: message names (most equal to their own constant
 * names), dotted property paths into a template's XML, and literal text fragments for the SQL a
 * template produces. As an interface with only constant fields, it can be implemented so that
 * classes use the names unqualified, or they can be read as JSConstants.NAME. Nothing here keeps
 * state; what each string means depends on the code that looks it up.
 */
package com.sybase.aseplugin;

/**
 * Constants used by the ASE Plug-in in its Job Scheduler templates.
 * 
 */

public interface JSConstants {
    // Message name of the dynamic wizard title
    public static final String JOB_TEMPLATE_DYN_WIZ_TITLE = "JOB_TEMPLATE_DYN_WIZ_TITLE";

    // Message name of the Job Templates tree title
    public static final String JOB_TEMPLATE_TREE_TITLE = "JOB_TEMPLATE_TREE_TITLE";

    // Message name of the Job Template name
    public static final String JOB_TEMPLATE_NAME = "JOB_TEMPLATE_NAME";

    // Message name of the Job Template version
    public static final String JOB_TEMPLATE_VERSION = "JOB_TEMPLATE_VERSION";

    // Message name of the Job Template date modified
    public static final String JOB_TEMPLATE_DATEMODIFIED = "JOB_TEMPLATE_DATEMODIFIED";

    // Message name of the Job Templates tree description
    public static final String JOB_TEMPLATE_TREE_DESC = "JOB_TEMPLATE_TREE_DESC";

    // Message name of tree warning
    public static final String JOB_TEMPLATE_TREE_WARNING = "JOB_TEMPLATE_TREE_WARNING";

    // Message name of tree question
    public static final String JOB_TEMPLATE_TREE_QUESTION = "JOB_TEMPLATE_TREE_QUESTION";

    // Message name of the Job Template creator
    public static final String JOB_TEMPLATE_CREATOR = "JOB_TEMPLATE_CREATOR";

    // Message name of the Job Template db table id number
    public static final String JOB_TEMPLATE_ID_NUM = "JOB_TEMPLATE_ID_NUM";

    // XML template variables
    public static final String XML_TEMPLATE_NAME = "template.name";

    /**
     * Every XML path starts with the template prefix, and command and parameter paths add a
     * segment for their level, so the prefix alone shows which part of a template a value belongs
     * to.
     */
    public static final String XML_TEMPLATE_VERSION = "template.version";

    public static final String XML_TEMPLATE_CREATOR = "template.creator";

    public static final String XML_TEMPLATE_DATEMODIFIED =
      "template.dateModified";

    public static final String XML_TEMPLATE_GROUP = "template.group";

    public static final String XML_TEMPLATE_SHORT_DOCUMENTATION =
      "template.shortDocumentation";

    public static final String XML_TEMPLATE_DOCUMENTATION =
      "template.documentation";

    /**
     * The jobType path closes the top-level template fields; the paths below it add a command or
     * parameter segment.
     */
    public static final String XML_TEMPLATE_JOBTYPE = "template.jobType";

    // XML template.command variables
    public static final String XML_TEMPLATE_COMMAND_DOCUMENTATION =
      "template.command.documentation";

    /**
     * The procName and procVersion paths below extend this procsUsed path by one segment, so they
     * name fields nested under each entry in procsUsed.
     */
    public static final String XML_TEMPLATE_COMMAND_PROCSUSED =
      "template.command.procsUsed";

    public static final String XML_TEMPLATE_COMMAND_PROCNAME =
      "template.command.procsUsed.procName";

    public static final String XML_TEMPLATE_COMMAND_PROCVERSION =
      "template.command.procsUsed.procVersion";

    public static final String XML_TEMPLATE_COMMAND_TEXT =
      "template.command.text";

    // XML template.parameter variables
    public static final String XML_TEMPLATE_PARM_NAME =
      "template.parameter.name";

    public static final String XML_TEMPLATE_PARM_DOCUMENTATION =
      "template.parameter.documentation";

    /**
     * The order path sits beside the other parameter fields at the same depth, under
     * template.parameter.
     */
    public static final String XML_TEMPLATE_PARAMETER_ORDER =
      "template.parameter.order";

    public static final String XML_TEMPLATE_PARM_LABEL =
      "template.parameter.label";

    /**
     * The two guiDataType paths share every segment but the last, gtype versus choice, so both
     * read from one guiDataType entry of a parameter.
     */
    public static final String XML_TEMPLATE_PARM_GUI_TYPE =
      "template.parameter.guiDataType.gtype";

    public static final String XML_TEMPLATE_PARM_CHOICE_TYPE =
      "template.parameter.guiDataType.choice";

    public static final String XML_TEMPLATE_PARM_TDS_TYPE =
      "template.parameter.tdsDataType";

    public static final String XML_TEMPLATE_PARM_DEFAULT_VALUE =
      "template.parameter.defaultValue";

    public static final String XML_TEMPLATE_PARM_REQUIRED =
      "template.parameter.required";

    // Parameter attribute value within template.parameter object
    public static final String XML_PARM_VALUE = "parameter";

    // SQL header keywords
    public static final String TEMPLATE_SQL_DECLARE = "declare     ";

    /**
     * Both SQL header keywords are padded with trailing spaces to the same width of twelve
     * characters (declare 7 plus 5 spaces, select 6 plus 6), so text appended after either lines
     * up in one column.
     */
    public static final String TEMPLATE_SQL_SELECT = "select      ";

    // Comment line in created SQL file
    public static final String TEMPLATE_SQL_COMMENT_NEWLINE = "\n--";

    // Comment line formatting and message strings
    public static final String TEMPLATE_SQL_COMMENT_LINES = "\n-------------------------------------------------------------------";
    
    /**
     * These type message names follow the same rule as the message names above: each string value
     * is identical to its constant name.
     */
    public static final String MSG_JAR_TYPE = "MSG_JAR_TYPE";
    public static final String MSG_REMOTE_SERVER_TYPE = "MSG_REMOTE_SERVER_TYPE";
    public static final String MSG_RULE_TYPE = "MSG_RULE_TYPE";
    public static final String MSG_SQLJ_FUNCTION_TYPE = "MSG_SQLJ_FUNCTION_TYPE";
    public static final String MSG_SQLJ_PROCEDURE_TYPE = "MSG_SQLJ_PROCEDURE_TYPE";
    public static final String MSG_DATABASE_DEVICE_TYPE = "MSG_DATABASE_DEVICE_TYPE";
    public static final String MSG_DEFAULT_TYPE = "MSG_DEFAULT_TYPE";
    public static final String MSG_DUMP_DEVICE_TYPE = "MSG_DUMP_DEVICE_TYPE";
    public static final String MSG_ESP_TYPE = "MSG_ESP_TYPE";
    public static final String MSG_EXECUTION_CLASS_TYPE = "MSG_EXECUTION_CLASS_TYPE";
    public static final String MSG_PROC_TYPE = "MSG_PROC_TYPE";

    /**
     * From here on, each SQL comment constant either names its own message or points at one of the
     * message names declared near the top of this interface.
     */
    public static final String TEMPLATE_SQL_COMMENT_JOB_CREATED =
      "TEMPLATE_SQL_COMMENT_JOB_CREATED";

    public static final String TEMPLATE_SQL_COMMENT_TEMPLATE_STORED_PROCS =
      "TEMPLATE_SQL_COMMENT_TEMPLATE_STORED_PROCS";

    public static final String TEMPLATE_SQL_COMMENT_TEMPLATE_PLEASE =
      "TEMPLATE_SQL_COMMENT_TEMPLATE_PLEASE";

    public static final String TEMPLATE_SQL_COMMENT_UNKNOWN =
      "TEMPLATE_SQL_COMMENT_UNKNOWN";

    /**
     * This reuses the JOB_TEMPLATE_NAME message name instead of a TEMPLATE_SQL_COMMENT_ one, so
     * the SQL comment label and the tree's template name label resolve to the same message.
     */
    public static final String TEMPLATE_SQL_COMMENT_TEMPLATE_NAME =
      "JOB_TEMPLATE_NAME";

    /**
     * Initialised from JOB_TEMPLATE_NAME itself, so it holds the same string as the constant just
     * above and follows any change to JOB_TEMPLATE_NAME.
     */
    public static final String TEMPLATE_SQL_COMMENT_XML_TEMPLATE_NAME =
      JOB_TEMPLATE_NAME;

    public static final String TEMPLATE_SQL_COMMENT_TEMPLATE_VERSION =
      "JOB_TEMPLATE_VERSION";

    /**
     * Unlike the name pair, this repeats the literal instead of referencing JOB_TEMPLATE_VERSION;
     * the values match today, but changing one leaves the other behind.
     */
    public static final String TEMPLATE_SQL_COMMENT_XML_TEMPLATE_VERSION =
      "JOB_TEMPLATE_VERSION";

    /**
     * Points at the JOB_TEMPLATE_ID_NUM message name, so the table id comment label shares that
     * message.
     */
    public static final String TEMPLATE_SQL_COMMENT_TEMPLATE_TABLE_ID =
      "JOB_TEMPLATE_ID_NUM";

    public static final String TEMPLATE_SQL_COMMENT_TEMPLATE_CREATOR =
      "JOB_TEMPLATE_CREATOR";

    public static final String TEMPLATE_SQL_COMMENT_TEMPLATE_DATE =
      "JOB_TEMPLATE_DATEMODIFIED";

    public static final String TEMPLATE_SQL_COMMENT_TEMPLATE_COPIED =
      "TEMPLATE_SQL_COMMENT_TEMPLATE_COPIED";
}
