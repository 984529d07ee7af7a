/*
 * Defines string identifiers that other classes can use instead of repeating literal text, grouped
 * loosely by prefix such as ERR_, MSG_, MNEM_, JOB_TEMPLATE_ and JST_SQL_COMMENT_. Fields of an
 * interface are implicitly public, static and final, and every value here is a string literal, so
 * the compiler copies each value into every class that uses it. A changed value therefore reaches
 * those classes only after they are compiled again.
 */
package com.sybase.aseplugin;

/**
 * This is a class to hold string constants used application-wide.
 */

public interface JSConstants
{
	/**
	 * Most values are identical to the constant's own name, so searching for the name also finds
	 * the value; the exceptions are the MSG_DB_SCHED_ group further down.
	 */
	public static final String ADD_TEMPLATE = "ADD_TEMPLATE";
	public static final String DESC_TEXT = "DESC_TEXT";
	public static final String DISP_JS_TEMPLATE_TEXT = "DISP_JS_TEMPLATE_TEXT";	
	public static final String DNAME_REGISTER_JS = "DNAME_REGISTER_JS";
	public static final String ERR_CONN_JS_SERVER = "ERR_CONN_JS_SERVER";
	public static final String ERR_JS_NAME_STARTS_WITH_NO = "ERR_JS_NAME_STARTS_WITH_NO";
	public static final String ERR_MISSING_JS_NAME = "ERR_MISSING_JS_NAME";
	public static final String ERR_NON_JS_SERVER = "ERR_NON_JS_SERVER";
	/**
	 * The ERR_NO_..._ROLE identifiers are kept apart per operation (job, schedule, copy, delete,
	 * enable, run, terminate and so on), and each has its own distinct value.
	 */
	public static final String ERR_NO_ADMIN_ROLE = "ERR_NO_ADMIN_ROLE";
	public static final String ERR_NO_JOBHIST_ROLE = "ERR_NO_JOBHIST_ROLE";
	public static final String ERR_NO_JOB_ROLE = "ERR_NO_JOB_ROLE";
	public static final String ERR_NO_JS_CONN = "ERR_NO_JS_CONN";
	public static final String ERR_NO_JS_COPY_ROLE = "ERR_NO_JS_COPY_ROLE";
	public static final String ERR_NO_JS_DELETE_ROLE = "ERR_NO_JS_DELETE_ROLE";
	public static final String ERR_NO_SCHEDJOB_ROLE = "ERR_NO_SCHEDJOB_ROLE";
	public static final String ERR_NO_SCHED_ROLE = "ERR_NO_SCHED_ROLE";
	public static final String ERR_NO_SJ_DELETE_ROLE = "ERR_NO_SJ_DELETE_ROLE";
	public static final String ERR_NO_SJ_ENABLE_ROLE = "ERR_NO_SJ_ENABLE_ROLE";
	public static final String ERR_NO_SJ_RUN_ROLE = "ERR_NO_SJ_RUN_ROLE";
	public static final String ERR_NO_SJ_TERM_ROLE = "ERR_NO_SJ_TERM_ROLE";
	public static final String ERR_NOT_SYBMGMTDB_USER = "ERR_NOT_SYBMGMTDB_USER";
	/**
	 * ERR_CONNECT_JS and ERR_CONN_JS_SERVER are not interchangeable: they are separate identifiers
	 * with different values.
	 */
	public static final String ERR_CONNECT_JS = "ERR_CONNECT_JS";
	public static final String GRP_TMPLS_TEXT = "GRP_TMPLS_TEXT";
	public static final String ID_TEXT = "ID_TEXT";
	public static final String JOB_TEMPLATE_CREATOR = "JOB_TEMPLATE_CREATOR";
	public static final String JOB_TEMPLATE_DATEMODIFIED = "JOB_TEMPLATE_DATEMODIFIED";
	public static final String JOB_TEMPLATE_DYN_WIZ_TITLE = "JOB_TEMPLATE_DYN_WIZ_TITLE";
	public static final String JOB_TEMPLATE_ID_NUM = "JOB_TEMPLATE_ID_NUM";
	public static final String JOB_TEMPLATE_NAME = "JOB_TEMPLATE_NAME";
	public static final String JOB_TEMPLATE_OWNER = "JOB_TEMPLATE_OWNER";
	public static final String JOB_TEMPLATE_TREE_DESC = "JOB_TEMPLATE_TREE_DESC";
	public static final String JOB_TEMPLATE_TREE_QUESTION = "JOB_TEMPLATE_TREE_QUESTION";
	public static final String JOB_TEMPLATE_TREE_TITLE = "JOB_TEMPLATE_TREE_TITLE";
	public static final String JOB_TEMPLATE_TREE_WARNING = "JOB_TEMPLATE_TREE_WARNING";
	public static final String JOB_TEMPLATE_VERSION = "JOB_TEMPLATE_VERSION";
	/**
	 * JOB_USER_CODE_COMMENT1 and JOB_USER_CODE_COMMENT2 are two distinct values, not one value
	 * with a suffix added at run time.
	 */
	public static final String JOB_USER_CODE_COMMENT1 = "JOB_USER_CODE_COMMENT1";
	public static final String JOB_USER_CODE_COMMENT2 = "JOB_USER_CODE_COMMENT2";
	public static final String JSJ_PROP_SENT_OPTIONS = "JSJ_PROP_SENT_OPTIONS";
	public static final String JST_LONG_DESC_TEXT = "JST_LONG_DESC_TEXT";	
	/**
	 * These twelve JST_SQL_COMMENT_ identifiers form one family; JST_SQL_COMMENT_TMPL_SPROCS2 has
	 * its own separate value rather than being derived from JST_SQL_COMMENT_TMPL_SPROCS.
	 */
	public static final String JST_SQL_COMMENT_JOB_CREATED = "JST_SQL_COMMENT_JOB_CREATED";
	public static final String JST_SQL_COMMENT_TMPL_COPIED = "JST_SQL_COMMENT_TMPL_COPIED";
	public static final String JST_SQL_COMMENT_TMPL_CREATOR = "JST_SQL_COMMENT_TMPL_CREATOR";
	public static final String JST_SQL_COMMENT_TMPL_DATE = "JST_SQL_COMMENT_TMPL_DATE";
	public static final String JST_SQL_COMMENT_TMPL_NAME = "JST_SQL_COMMENT_TMPL_NAME";
	public static final String JST_SQL_COMMENT_TMPL_SPROCS = "JST_SQL_COMMENT_TMPL_SPROCS";
	public static final String JST_SQL_COMMENT_TMPL_SPROCS2 = "JST_SQL_COMMENT_TMPL_SPROCS2";
	public static final String JST_SQL_COMMENT_TMPL_TABLE_ID = "JST_SQL_COMMENT_TMPL_TABLE_ID";
	public static final String JST_SQL_COMMENT_TMPL_VERSION = "JST_SQL_COMMENT_TMPL_VERSION";	
	public static final String JST_SQL_COMMENT_TMPL_XML_VERSION = "JST_SQL_COMMENT_TMPL_XML_VERSION";
	public static final String JST_SQL_COMMENT_UNKNOWN = "JST_SQL_COMMENT_UNKNOWN";	
	public static final String JST_SQL_COMMENT_XML_TMPL_NAME = "JST_SQL_COMMENT_XML_TMPL_NAME";	
	public static final String LBL_RJS_JSSERVER = "LBL_RJS_JSSERVER";
	public static final String MNEM_JS_SERVER = "MNEM_JS_SERVER";
	public static final String MNEM_TMPL = "MNEM_TMPL";
	/**
	 * MSG_JS_SERVER and MNEM_JS_SERVER share a suffix but hold different values, as do the other
	 * MSG_ and MNEM_ pairs.
	 */
	public static final String MSG_JS_SERVER = "MSG_JS_SERVER";
		
	public static final String MSG_JS_TMPLS_WIZ_PAGE = "MSG_JS_TMPLS_WIZ_PAGE";
	public static final String MSG_NEED_SA_ROLE_TO_REGISTER_JS = "MSG_NEED_SA_ROLE_TO_REGISTER_JS";
	public static final String MSG_NOT_JS_USER = "MSG_NOT_JS_USER";	
	public static final String MSG_RJS_INFO = "MSG_RJS_INFO";
	public static final String MSG_TIME = "MSG_TIME";
	public static final String MSG_DEFAULT_ENDTIME = "MSG_DEFAULT_ENDTIME"; 

	/**
	 * Start and end validation come in two pairs: the ERR_SCHED_ values repeat their names, while
	 * the MSG_DB_SCHED_ values below do not.
	 */
	public static final String ERR_SCHED_START_INVALID = "ERR_SCHED_START_INVALID";
	public static final String ERR_SCHED_END_INVALID = "ERR_SCHED_END_INVALID";
	/**
	 * These three values leave out the SCHED_ part of their names (MSG_DB_SCHED_START_INVALID
	 * holds "MSG_DB_START_INVALID"), so a text search for the name will not find the value; the
	 * value as written here is what any user of the constant receives.
	 */
	public static final String MSG_DB_SCHED_START_INVALID = "MSG_DB_START_INVALID";
	public static final String MSG_DB_SCHED_END_INVALID = "MSG_DB_END_INVALID";
	public static final String MSG_DB_SCHED_CREATED_INVALID = "MSG_DB_CREATED_INVALID";
		 	
	/**
	 * Short generic identifiers ending in _TEXT, set apart from the prefixed families above.
	 */
	public static final String NAME_TEXT = "NAME_TEXT";
	public static final String OWNER_TEXT = "OWNER_TEXT";
	public static final String TMPL_GROUPS_TEXT = "TMPL_GROUPS_TEXT";
	public static final String VERSION_TEXT = "VERSION_TEXT";	
}
