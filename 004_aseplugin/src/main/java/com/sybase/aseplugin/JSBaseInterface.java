package com.sybase.aseplugin;

/**
 * This class contains the base interface for the Job Scheduler plug-in.
 */

// Note :
// The value for the variables: JST_SO, JOB_SO, SCHED_SO and SJ_SO must be unique,
// if these are being printed in the message box.
// Localization
//  1. Use ASEUtils.getString() to localize all User Interface strings.
//  2. If a static variable string is required, put an English value in the
//     definition, but then use ASEUtils.getString() to localize it in the
//     resource property file and please use the static variable translation 
//     in the resource property file.
//  3. The value for the variables: JST_SO JOB_SO, SCHED_SO and SJ_SO must be unique, 
//     if it can be displayed in the message box

public interface JSBaseInterface
{
	// Plug-in wizard types.  
	static final int JOB_WIZARD 						= 0;
	static final int SCHEDULE_WIZARD 					= 1;
	static final int SCHEDULED_JOB_WIZARD 				= 2;
	static final int JOB_SCHEDULING_WIZARD 				= 3;
	static final int JOB_HISTORY_WIZARD					= 4;
	static final int REMOTE_JOB_SCHEDULING_WIZARD 		= 5;
	static final int JSTEMPLATE_WIZARD 		            = 6;


    // SO keys - used internally
        
    static final String JOB_SO          = "job";
    static final String SJ_SO           = "sj";
    static final String SCHED_SO        = "sched";
    static final String JST_SO		    = "jst";
    
    // Static Job Scheduler constants
    static final String JSGO_TIMEOUT    = "timeout";

    // Data class field values constants
    static final char NULL_CHAR             = '\u0000';
    static final String DB_NULL_STR         = "null";    
    static final String DB_EMPTY_STR        = " ";
    static final String YES                 = ASEUtils.getString("MSG_YES");
    static final String NO                  = ASEUtils.getString("MSG_NO");
    static final String JDEF_TIMEOUT_VALUE_DEFAULT	= "60";
    static final String JDEF_NAME_DEFAULT			= "";
    static final String JDEF_DESCRIPTION_DEFAULT	= "";
    static final String JSQL_TEXT_DEFAULT			= "";
    static final String JDEF_TMPL_ID_DEFAULT		= "";
    static final String JDEF_ID_DEFAULT				= "0";
    static final String JDEF_TYPE_DEFAULT			= "0";
	static final String JDEF_PROPERTIES_DEFAULT  	= "0";
    static final String JDEF_OWNER_DEFAULT			= "";
    static final String JDEF_CREATED_DEFAULT		= "";
    static final String JDEF_COMMANDS_DEFAULT		= "";
    static final String JDEF_RUN_AS_DEFAULT			= "false";
    static final String JDEF_CONCURRENCY_DEFAULT	= "false";
    static final String JDEF_SHARING_DEFAULT 		= "false";
    static final String JDEF_REDIRECT_DEFAULT		= "true";
    static final String JDEF_USE_TEMPLATE_DEFAULT   = "false";
			                                                    
    // Associated field definition fields for J$Job
    static final int JDEF_ID                = 0;
    static final int JDEF_NAME              = 1;
    static final int JDEF_DESCRIPTION       = 2;
    static final int JDEF_OWNER             = 3;
    static final int JDEF_CREATED           = 4;
    static final int JDEF_TYPE              = 5;
    static final int JDEF_PROPERTIES        = 6;
    static final int JDEF_TIMEOUT_VALUE     = 7;
    static final int JDEF_TMPL_ID           = 8;
    static final int JDEF_COMMANDS			= 9;
    static final int JDEF_CONCURRENCY       = 10;
    static final int JDEF_SHARING           = 11;
    static final int JDEF_RUN_AS_OWNER      = 12;
    static final int JDEF_USE_TEMPLATE      = 13;
    static final int JDEF_REDIRECT          = 14;
    static final int JDEF_MAX_COLUMNS       = JDEF_REDIRECT + 1;
    
    // J$SQLText
    static final int JSQL_TEXT                  = 0;

	// Fields for user defined properties
	// Run As - Scheduler user or job owner
	// Concurrency - prevent multiple instances of a job from executing... 
	static final String PROP_RUN_AS_OWNER =  "run_as_owner";   
	static final String PROP_MULTI_TASK   =  "multi_task";
    static final String PROP_SHARED       =  "shared";
    
    static final String PROP_DISALLOW_REDIRECT       =  "no_conn_redirection";
    
    // Associated definition fields for J$Template
	static final int JTMPL_ID                   = 0;
	static final int JTMPL_NAME                 = 1;
	static final int JTMPL_VERSION              = 2;
	static final int JTMPL_DESCRIPTION          = 3;
	static final int JTMPL_OWNER                = 4;
	static final int JTMPL_CREATED              = 5;
	static final int JTMPL_GROUP_PATH           = 6;

	// XML column is represented by textDef in
	// template attrs table in java code
	static final int JTMPL_XML					= 7;

	static final int JTMPL_MAX_COLUMNS          = 8;

    // j$ScheduledJobs 
    // The field return from tables each scheduled job
    static final int SJ_ID              = 0;
    static final int SJ_JOB_ID          = 1;
    static final int SJ_SCHED_ID        = 2;
    static final int SJ_ENABLED         = 3;
    
    static final int SJ_PROPERTIES      = 4;
    static final int SJ_OWNER           = 5;
    static final int SJ_CREATED         = 6;
    static final int SJ_SERVER          = 7;
    static final int SJ_TIMEOUT         = 8;
    
    // All the below fiels are used in combination with j$jobs/j$schedules
    static final int SJ_LOCALE          = 9;
    static final int SJ_DEFAULT_TIMEOUT = 10;
    static final int SJ_JOB_NAME        = 11;
    static final int SJ_SCHED_NAME      = 12;
    
    static final int SJ_NEXTEXEC        = 13;
    static final int SJ_LASTEXEC        = 14;
    static final int SJ_STATE           = 15;
    
    static final int SJ_LASTEXECCODE    = 16;
    static final int SJ_LASTEXECERR     = 17;
    
    static final int SJ_NO_LOGGING      	= 18;
    static final int SJ_SHARED          	= 19;
    static final int SJ_DISABLE_ON_FAILURE 	= 20;
    static final int SJ_DELETE_ON_COMPLETION= 21;
    
    // MAX Columns in the table - when all info has arrived
    static final int SJ_MAX_COLUMNS     = 22;
    
	// Fields for user defined properties
	// No Log - ON/Off
	// Shared - master only removal of job using bcp into j$Job table
	static final String PROP_NO_OUTPUT_LOG   		=  "no_output_log";
	static final String PROP_SHARED_RUN   			=  "shared_run";	
	static final String PROP_DISABLE_ON_FAILURE   	=  "disable_on_failure";
	static final String PROP_DELETE_ON_COMPLETION   =  "delete_on_completion";
   
	static final String HOURS      = ASEUtils.getString("MSG_HOURS");
	static final String MINUTES    = ASEUtils.getString("MSG_MINUTES");
	static final String DAYS       = ASEUtils.getString("MSG_DAYS");
	
    // Scheduler definition field constants.  These fields must
    // be in line with the return result from 'js_get_sched_def'
	// and 'js_get_sched_defs'
    static final int SCHED_ID               =  0;
    static final int SCHED_NAME             =  1;
    static final int SCHED_DESCRIPTION      =  2;
	static final int SCHED_COMMENT          =  2;
    static final int SCHED_OWNER            =  3;
    static final int SCHED_CREATED          =  4;
    static final int SCHED_TYPE             =  5;
    static final int SCHED_PROPERTIES       =  6;
    static final int SCHED_INTERVAL         =  7;
    static final int SCHED_UNITS            =  8;
    static final int SCHED_STARTDATE        =  9;
    static final int SCHED_STARTTIME        = 10;
    static final int SCHED_ENDDATE          = 11;
    static final int SCHED_ENDTIME          = 12;
    static final int SCHED_DAYS             = 13;
    static final int SCHED_DATES            = 14;
    static final int SCHED_SHARED           = 15;
    static final int SCHED_DAYS_FILTERING   = 16;
    static final int SCHED_DATES_FILTERING  = 17;
    static final int SCHED_REPEATABLE       = 18;
    
    static final int SCHED_MAX_COLUMNS      = SCHED_REPEATABLE;    
        
    static final String SCHED_PROP_SHARED = "shared";
    
    // Scheduled wizard - units for repeat interval
    static final String SCHED_DAYS_UNIT 	= "d";    
    static final String SCHED_HOURS_UNIT 	= "h";    
    static final String SCHED_MINUTES_UNIT 	= "m";
    static final String SCHED_DEFAULT_UNIT	= SCHED_HOURS_UNIT;
        
    // Various roles constants for the Job Scheduler
    static final String ADMIN_ROLE      = "js_admin_role";
    static final String USER_ROLE       = "js_user_role";
    static final String CLIENT_ROLE     = "js_client_role";    
    static final String SA_ROLE         = "sa_role";
     
    // The error numbers from RAx servers
    static final int INVALID_ROLE_ERROR  		= 589;
    static final int NOT_DB_USER_ERROR  		= 619;
    static final int NOT_JSDB_USER_ERROR  		= 10351;    
    static final int UNAUTHORIZED_ERROR			= 10330;        
}
