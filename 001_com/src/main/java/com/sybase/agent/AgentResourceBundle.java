/*
 * Supplies the agent's text table to ResourceBundle.getBundle, which AgentBundleManager calls with
 * this class's fully qualified name. Each row pairs an AgentConstants key, available unqualified
 * through implements, with its English text: command names and flags, shell and batch fragments,
 * file names and messages. Numbered placeholders such as {0} are filled by the caller. The
 * connection patterns quote their braces ('{' and '}') in java.text.MessageFormat syntax so that
 * the braces come out literally. A key used in code without a row here makes getStr return null.
 */
package com.sybase.agent;

import java.util.ListResourceBundle;

/**
 * AgentResourceBundle is a ListResourceBundle for I18N: InterNationalization.
 * It maps keys to the localized text.
 * See AgentBundleManager.java for usage.
 * 
 */
public class AgentResourceBundle extends ListResourceBundle
	implements AgentConstants
{

	/**
	 * method implementation required by ListResourceBundle
	 */
	public Object[][] getContents()	
	{
		// Returns the shared static table itself, not a copy. ListResourceBundle needs every row
		// to be a pair with a non-null String key and a non-null value. A row that breaks this
		// fails when the bundle is first read, not when the class loads.
		return contents;
	}
	
	/**
	 * contents is a set of key-text pairs
	 * 
	 * string values should be conservative, within octal 0177
	 * for greater than this, must use unicode \udddd
	 */
	static final Object[][] contents = 
	{
		{ CONNECT_ARG, 		"-c " },
		{ CONNECT_HP, 		"con={2};eng={5};dbn={6};links=tcpip'{'host={3};port={4};dobroad=none;verify=no'}';uid={0};pwd={1};" },
		{ CONNECT_HPI, 		"con={2};eng={5};dbn={6};idle=0;links=tcpip'{'host={3};port={4};dobroad=none;verify=no'}';uid={0};pwd={1};" },
		{ DBBACKUP, 		"dbbackup" },		                                              
		{ DBBACKUP_ARGS, 	"-y -d" },		     
		{ DBLOG, 			"dblog" },
        { DBLOG_DBKEY, 		"-ek" },
        { DBLOG_LOGFILE, 	"-t" },
        { DBLOG_NOMIRROR, 	"-r" },
		{ DBREMOTE, 		"dbremote" },
		{ DBREMOTE_CLOSE, 	"-k" },		                                              
		{ DBREMOTE_DAEMON, 	"-ud" },		                                              
		{ DBREMOTE_MIN, 	"-q" },		                                              
		{ DBREMOTE_OUTPUT, 	"-o" },		                                              
		{ DBREMOTE_VERBOSE, "-v" },		                                              
        { DBRLOGEXT_IQ, 	".dbrlog" },
		{ DBSTOP, 			"dbstop" },		                                              
		{ DBSTOP_UNCOND, 	"-y" },		                                              
		{ ERR_DBBACKUP, 	"Unable to copy database files via dbbackup." },		      
		{ ERR_DBR_FAIL, 	"DbRemote process failed for: {0}" },
		{ ERR_DBRMON_ARGS, 	"Invalid DbRemote monitor arguements: {0}" },		      
		{ ERR_DBRMON_HOST, 	"DbRemote monitoring must be run on writer host: {0}" },
		{ ERR_DBRMON_NODES, "No multiplex nodes configured or enabled" },
		{ ERR_DBR_NOWRITER, "Error connecting to writer.\n    " },
		                                                                              
	    {ERR_DELETE, 		"Unable to delete the file/directory: {0}.\n     Please check for sharing / permission / security violations."},      
	    {ERR_DROPQNODE, 	"An error occured dropping query server files."},      
		{ ERR_FILECOPY, 	"Unable to copy file." },		      
		{ ERR_FILECREATE, 	"File/Path could not be created: {0}." },
		{ ERR_FILENOTFOUND, "File/directory not found: {0}." },
		{ ERR_FILEWRITE, 	"Unable to write to the file: {0}." },		              
		{ ERR_GENERIC, 		"Error from {0}: " },		      
		{ ERR_HP_ACTIVE, 	"The host/port combination {0}:{1} is currently in use{2}." },
		{ ERR_INTERNAL, 	"Agent Internal Error at {0}" },
		{ ERR_LOGINFO, 		"\nRefer to the agent log or server output file for details." },
		{ ERR_NOHOST, 		"Cannot determine host name." },
		{ ERR_NOPROC, 		"Could not create a process to run the file:\n    {0}." },
		{ ERR_NOSTART_REPL, "Unable to start replication for server: {0}." },
		{ ERR_NOSTOP_SVR, 	"Unable to stop server: {0}" },
		{ ERR_RUNBAT, 		"Error encountered while running the command:\n    {0}." },
		{ ERR_SERV_ACTIVE, 		" by server \"{0}\"" },
		{ ERR_SERV_NOSTART, 	"Server \"{0}\" is already running.\nIt must be shutdown before the Start Server Wizard can continue."},
		{ ERR_SERV_START, 	"The agent could not start server: {0}." },
		{ ERR_SERV_STOP, 	"The agent could not stop server: {0}." },
		{ ERR_SLEEP_INVALID,"Invalid timeout value: {0} minutes" },		              
		{ ERR_SLEEP_KILL, 	"Process ignored destroy request." },		              
		{ ERR_SLEEP_NEW, 	"Timeout reset to {0} minutes" },
		{ ERR_SLEEP_OFF, 	"Timeout disabled" },
		{ ERR_SLEEP_OUT, 	" Process Not Responding - ABORTED" },
		{ ERR_SLEEP_WARN, 	"Sleep Warning..." },
		{ ERR_UNINIT, 		"Agent uninitialized for method {0}." },
		{ ERR_WARN_NEW_MIN, "Warning reset to {0} minutes." },
		{ ERR_WARN_NEW_SEC, "Warning reset to {0} seconds." },
		{ ERR_WRITE, 		"The multiplex agent on host \"{0}\" cannot write to the database directory." },
		                                                                              
		{ MSG_DBR_ACTIVE, 	"starting dbremote for {0}" },
		{ MSG_DBRMON, 		"Enabled for {0}/{1}" },
		{ MSG_DBRMOFF, 		"Disabled for {0}/{1}" },
		                                                                              
		{ UNIX_ALLFILES, 	"*" },
		{ UNIX_ASDIR, 		"$ASDIR" },		                                              
		{ UNIX_ASIQ, 		"asiqsrv12" },		                                              
		{ UNIX_BIN, 		"bin" },		                                              
		{ UNIX_CHANGE_DIR, 	"cd" },		                                              
		{ UNIX_CHECK_ERROR, "if [ $? != 0 ]; then exit; fi{0}" },
		{ UNIX_CHMOD, 		"chmod" },		                                              
		{ UNIX_CHMOD_755, 	"755" },		                                              
		{ UNIX_CMD, 		"/bin/sh" },		                                              
		{ UNIX_CMDARG, 		"-c" },		                                              
		{ UNIX_COMMENT, 	"# " },		                                              
		{ UNIX_CONNECT1, 	"SQLCONNECT=\"{0}\"" },		                                              
		{ UNIX_CONNECT2, 	"export SQLCONNECT" },		                                              
		{ UNIX_COPY, 		"cp" },		                                              
		{ UNIX_CURRENT_DIR, "./" },
		{ UNIX_DELETE, 		"rm" },		                                              
		{ UNIX_DELETE_ARG1, "-rf" },		                                              
		{ UNIX_HDR_SHELL, 	"#!/bin/sh{0}" },
		{ UNIX_QRY_PARAM, 	"$qnode" },
		{ UNIX_RENAME, 		"mv" },		                                              
		{ UNIX_RMDIR, 		"rmdir" },		                                              
		{ UNIX_SETPWD, 		"{0}if [ -n \"$1\" ]; then pswd=$1; else pswd=SQL; fi{0}" },
		{ UNIX_SETQNAME, 	"{0}if [ -n \"$2\" ]; then qnode=$2; else echo Please supply the DBA password and the query server name; exit; fi{0}" },
		{ UNIX_START_DBR, 	"start_dbr_{0}" },		                                              
		{ UNIX_START_ISQL, 	"start_dbisql" },		                                              
		{ UNIX_START_SERV, 	"start_server" },		                                              
		{ UNIX_STOP_SERV, 	"stop_server" },		                                              
		{ UNIX_SYNC_QNODE, 	"sync_qnode" },		                                              
		{ UNIX_SYNC_SERV, 	"sync_server" },		                                              
		                                                                              
		{ WIN_ALLFILES, 	"*.*" },
		{ WIN_ASIQ, 		"asiqsrv12.exe" },		                                              
		{ WIN_ASIQSERVICE, 	"ASIQservice" },		                                      
		{ WIN_ATTRIB, 		"attrib" },		                                              
		{ WIN_ATTRIB_NORO, 	"-r" },		             // Attrib non read-only -- NOTE: (-r) as parm removes read-only                                 
		{ WIN_BIN, 			"win32" },		                                              
		{ WIN_CHANGE_DIR, 	"cd" },		                                              
		{ WIN_CHECK_ERROR, 	"if %errorlevel% neq 0 goto :EOF{0}" },
		{ WIN_COMMENT, 		"REM " },
		{ WIN_CONNECT, 		"set SQLCONNECT={0}" },		                                              
		{ WIN_COPY, 		"copy" },		                                              
		{ WIN_CMD, 			"cmd" },		                                              
		{ WIN_CMDARG, 		"/c" },		                                              
		{ WIN_CURRENT_DIR, 	"." },
		{ WIN_DELETE, 		"erase" },		                                              
		{ WIN_DELETE_ARG1, 	"/F" },		                                              
		{ WIN_DELETE_ARG2, 	"/Q" },		                                              
		{ WIN_ENDLOCAL,     "{0}:EOF{0}endlocal{0}" },
		{ WIN_HDR_SHELL, 	"@echo off{0}" },		                                              
		{ WIN_RENAME, 		"rename" },		                                              
		{ WIN_RMDIR, 		"rmdir" },		                                              
		{ WIN_RMDIR_OPT, 	"/S" },		                                              
		{ WIN_SETPWD, 		"set pswd=%1{0}if not [%pswd%]==[] set pswd=%pswd:\"=%{0}if [%pswd%]==[] set pswd=SQL{0}if [%pswd%]==[\"\"] set pswd=SQL{0}" }, // sets the password
		{ WIN_SETQNAME, 	"set qnode=%2{0}if [%2]==[] ( echo Please supply the DBA password and the query server name & goto :EOF ){0}" },
		{ WIN_SETLOCAL,     "{0}setlocal{0}" },
		{ WIN_START, 		"start" },
		{ WIN_START_DBR, 	"start_dbr_{0}.bat" },		                                              
		{ WIN_START_ISQL, 	"start_dbisql.bat" },		                                              
		{ WIN_START_SERV, 	"start_server.bat" },		                                              
		{ WIN_STOP_SERV, 	"stop_server.bat" },		                                              
		{ WIN_SYNC_QNODE, 	"sync_qnode.bat" },		                                              
		{ WIN_SYNC_SERV, 	"sync_server.bat" }  	                                              
	};
	
} // end AgentResourceBundle.java
