/*
 * Collects the strings the agent shares, for classes that implement this interface, such as
 * AgentResourceBundle, to use unqualified. Most constants are lookup keys: each value is the key
 * text, AgentResourceBundle maps it to the real text, and AgentBundleManager.getStr returns that
 * text. The trailing comments show roughly what each key maps to. A few groups hold literal values
 * used as they are. A new key needs a matching row in AgentResourceBundle, or getStr returns null
 * for it.
 */
package com.sybase.agent;

/**
 * Constants file.  Defines all remote agent constants.
 */
public interface AgentConstants
{
	/**
	 * Holds the same digits as BuildStamp.buildVers and buildDate. Nothing in the code derives one
	 * from the other, so changing one leaves the other as it was.
	 */
	public static final String AGENT_VERSION = "12.7 - 070907";

	/**
	 * A plain int setting, not a bundle key, so changing the message texts leaves it unchanged.
	 */
	public static final int DEFAULT_MSG_WIDTH = 90;				// width of string message for console output
	
	// basic values
	public static final String COLON = ":";						// colon
	/**
	 * Unlike the keys further down, these basic values are the literal characters themselves. They
	 * can be concatenated straight into paths and commands without a bundle lookup.
	 */
	public static final String COMMA = ",";						// comma
	public static final String DASH = "-"; 						// dash
	public static final String DOT = ".";                       // dot
	/**
	 * A zero-length string, handy as a neutral starting value or separator.
	 */
	public static final String EMPTY = "";                      // empty string
	public static final String EQUALS = "=";                    // equal sign
	/**
	 * Always a single line feed, whatever the platform. The host's own line separator may differ.
	 */
	public static final String NEWLINE = "\n";                  // line feed
	/**
	 * QUOTE_UNIX holds a double-quote character and QUOTE_WIN a single quote.
	 */
	public static final String QUOTE_UNIX = "\"";  				// quote
	public static final String QUOTE_WIN = "'";					// single quote
	public static final String SEMICOLON = ";";                 // semicolon
	public static final String SLASH_UNIX = "/";				// *nix file separator
	/**
	 * The doubled backslash is Java escaping, so the string holds one backslash character.
	 */
	public static final String SLASH_WIN = "\\";     			// Windows file separator
	public static final String SPACE = " ";						// space
	public static final String UNDERBAR = "_";					// underbar
	public static final String ZERO = "0";						// zero
	
	// environment variables
	public static final String ENV_ASDIR = "asdir";             // agent directory
	/**
	 * Like the rest of this group, a literal lower-case name rather than a bundle key, so a lookup
	 * must match this exact spelling.
	 */
	public static final String ENV_ASLOGDIR = "aslogdir";       // agent log directory
	public static final String ENV_DEBUG = "asiqdebug";        	// debug flag
	public static final String ENV_DEBUGDBR = "asiqdebugdbremote";		
	public static final String ENV_MONITOR = "asiqdbrmon";    	// flag to enable monitor thread
	/**
	 * IAgent.DEFAULT_PORT declares the agent's default port number.
	 */
	public static final String ENV_PORT = "asiqport";       	// port number
	public static final String ENV_SYBASE = "sybase";
	/**
	 * IAgent.DEFAULT_TIMEOUT is given in minutes, the same unit the ERR_SLEEP_* texts use.
	 */
	public static final String ENV_TIMEOUT = "asiqtimeout";     // timeout value	
	
	// informational messages
	public static final String MSG_AGENT = "Agent";     		// agent reference
	/**
	 * Like MSG_AGENT above, these are literal words. AgentResourceBundle has no rows for them, so
	 * passing them to getStr returns null.
	 */
	public static final String MSG_ALTHOST = "asiqalthost";   	// alternate host reference
	public static final String MSG_FINALIZE = "Finalize";		// message for 'signoff'
	public static final String MSG_HOST = "host";      	// host	
	public static final String MSG_LOGFILES = "logfiles";  		// log files reference
	public static final String MSG_VERSION = "version"; 		// start up msg for version
	
	// connection strings and values for SQL queries and parameters
	public static final String CONNECT_ARG = "CONNECT_ARG";			// -c
	/**
	 * The mapped pattern takes seven arguments in this order: {0} uid, {1} pwd, {2} con, {3} host,
	 * {4} port, {5} eng, {6} dbn. For example, ("u","p","c","h","n","e","d") gives
	 * "con=c;eng=e;dbn=d;links=tcpip{host=h;port=n;dobroad=none;verify=no};uid=u;pwd=p;".
	 */
	public static final String CONNECT_HP = "CONNECT_HP";			// host/port connection string
	/**
	 * Uses the same argument order as CONNECT_HP, with "idle=0;" inserted after dbn, so either key
	 * can be formatted with the same argument array.
	 */
	public static final String CONNECT_HPI = "CONNECT_HPI";			// above with "idle=0"
        
	// QUERY - Creation, Connections and Deletions
	public static final String DBBACKUP = "DBBACKUP";       	// dbbackup
	/**
	 * Maps to "-y -d", two options in one string. Passed to a process as a single argument, they
	 * would arrive as one word.
	 */
	public static final String DBBACKUP_ARGS = "DBBACKUP_ARGS";	// -y -d
	public static final String DBLOG = "DBLOG";					// dblog	
	public static final String DBLOG_DBKEY = "DBLOG_DBKEY";		// -ek
	public static final String DBLOG_LOGFILE = "DBLOG_LOGFILE";	// -t
	public static final String DBLOG_NOMIRROR = "DBLOG_NOMIRROR";		// -r
	public static final String DBREMOTE = "DBREMOTE";			// dbremote	
	public static final String DBREMOTE_CLOSE = "DBREMOTE_CLOSE";   // -k
	public static final String DBREMOTE_DAEMON = "DBREMOTE_DAEMON"; // -ud 
	public static final String DBREMOTE_MIN = "DBREMOTE_MIN";		// -q 
	/**
	 * Maps to "-o". It has no trailing comment, unlike its neighbours.
	 */
	public static final String DBREMOTE_OUTPUT = "DBREMOTE_OUTPUT";
	public static final String DBREMOTE_VERBOSE = "DBREMOTE_VERBOSE"; //-v
	/**
	 * The mapped text starts with its dot, so it is appended directly to a base name: "n1" +
	 * ".dbrlog" gives "n1.dbrlog".
	 */
	public static final String DBRLOGEXT_IQ = "DBRLOGEXT_IQ";	// .dbrlog
	public static final String DBSTOP = "DBSTOP";       		// dbstop
	/**
	 * Maps to "-y", the same text that begins DBBACKUP_ARGS. The texts live under separate keys,
	 * so each can change without touching the other.
	 */
	public static final String DBSTOP_UNCOND = "DBSTOP_UNCOND";	// -y

	// ERROR messages
	public static final String ERR_DBBACKUP = "ERR_DBBACKUP";	// Unable to copy database files via dbbackup.
	/**
	 * Error keys map to message patterns, and numbered placeholders such as {0} are filled by the
	 * caller. Here {0} takes the name of whatever the dbremote process ran for.
	 */
	public static final String ERR_DBR_FAIL = "ERR_DBR_FAIL";	// dbremote process failed
	public static final String ERR_DBRMON_ARGS = "ERR_DBRMON_ARGS"; // Invalid DbRemote monitor arguments
	/**
	 * The key string differs from the constant's name, but AgentResourceBundle indexes its row
	 * through this constant, so lookups still match.
	 */
	public static final String ERR_DBRMON_HOST = "ERR_DBRMON_HOSTS";// DbRemote monitoring must run on writer host
	public static final String ERR_DBRMON_NODES = "ERR_DBRMON_NODES";// No multiplex nodes configured or enabled
	public static final String ERR_DBR_NOWRITER = "ERR_DBR_NOWRITER";	// No writer available if unable to connect
	public static final String ERR_DELETE = "ERR_DELETE";		// Unable to delete the file/directory.  
	public static final String ERR_DROPQNODE = "ERR_DROPQNODE";		// dropping query server files failed
	public static final String ERR_FILECOPY = "ERR_FILECOPY";		// Unable to copy file.      
	public static final String ERR_FILECREATE = "ERR_FILECREATE"; 	// File/Path could not be created.
	public static final String ERR_FILENOTFOUND = "ERR_FILENOTFOUND"; // File/directory not found.
	public static final String ERR_FILEWRITE = "ERR_FILEWRITE";   	// unable to write file
	public static final String ERR_GENERIC = "ERR_GENERIC";			// Catch-all 'generic' message
	/**
	 * {2} fits the ERR_SERV_ACTIVE text, which begins with a space. Host "h", port "p" and {2} = `
	 * by server "s"` give: The host/port combination h:p is currently in use by server "s". An
	 * empty {2} ends the sentence right after "in use".
	 */
	public static final String ERR_HP_ACTIVE = "ERR_HP_ACTIVE";		// host/port combo currently in use
	public static final String ERR_INTERNAL = "ERR_INTERNAL";       // agent internal error
	/**
	 * The mapped text starts with a line feed, so it is appended after another error message and
	 * lands on its own line.
	 */
	public static final String ERR_LOGINFO = "ERR_LOGINFO";       	// All errors should reference the logging file
	public static final String ERR_NOHOST = "ERR_NOHOST";			// Unable to determine host              
	public static final String ERR_NOPROC = "ERR_NOPROC";           // Could not create a process              
	public static final String ERR_NOSTART_REPL = "ERR_NOSTART_REPL"; // Unable to start replication
	public static final String ERR_NOSTOP_SVR = "ERR_NOSTOP_SVR";	// Unable to stop server               
	public static final String ERR_RUNBAT = "ERR_RUNBAT";			// error encountered during remote batch process
	public static final String ERR_SERV_ACTIVE ="ERR_SERV_ACTIVE";	// The server is running by ....
	public static final String ERR_SERV_NOSTART = "ERR_SERV_NOSTART";	// The server cannot be restarted
	public static final String ERR_SERV_START = "ERR_SERV_START";      	// unable to start the server
	public static final String ERR_SERV_STOP = "ERR_SERV_STOP";       	// unable to stop the server 
	/**
	 * The sleep keys all count timeouts in minutes. ERR_SLEEP_INVALID echoes the rejected value
	 * through {0}.
	 */
	public static final String ERR_SLEEP_INVALID = "ERR_SLEEP_INVALID"; // invalid input for new timeout command
	public static final String ERR_SLEEP_KILL = "ERR_SLEEP_KILL";   	// Process object's kill method disregarded
	public static final String ERR_SLEEP_NEW = "ERR_SLEEP_NEW";  		// timeout has been reset
	public static final String ERR_SLEEP_OFF = "ERR_SLEEP_OFF";	 		// timeout has been disabled
	public static final String ERR_SLEEP_OUT = "ERR_SLEEP_OUT";	 		// process has timed out
	public static final String ERR_SLEEP_WARN = "ERR_SLEEP_WARN"; 		// warning before timeout occurs
	public static final String ERR_UNINIT = "ERR_UNINIT";			// Uninitialized agent..
	/**
	 * The minute and second variants share one placeholder, so the caller picks the key that
	 * matches the unit of the value it passes.
	 */
	public static final String ERR_WARN_NEW_MIN = "ERR_WARN_NEW_MIN";	// warning reset to ___ minutes
	public static final String ERR_WARN_NEW_SEC = "ERR_WARN_NEW_SEC";	// warning reset to ___ seconds
	public static final String ERR_WRITE = "ERR_WRITE";				// cannot write to database directory 
	
	// informational messages
	public static final String MSG_DBR_ACTIVE = "MSG_DBR_ACTIVE"; 		// dbremote started message
	/**
	 * Takes two arguments, printed as {0}/{1}. MSG_DBRMOFF uses the same layout.
	 */
	public static final String MSG_DBRMON = "MSG_DBRMON";	// start enabled message for DbRemote monitor
	public static final String MSG_DBRMOFF = "MSG_DBRMOFF"; 	// stop disable message for DbRemote monitor
	
	// platform-specific variables
	public static final String UNIX_ALLFILES = "UNIX_ALLFILES";	// UNIX all files option
	/**
	 * Platform keys mostly come in UNIX_/WIN_ pairs, and the caller picks one of each pair. Some
	 * have no partner: UNIX_ASDIR, UNIX_QRY_PARAM and the two UNIX_CONNECT keys on one side;
	 * WIN_ASIQSERVICE, WIN_ATTRIB, WIN_DELETE_ARG2, WIN_SETLOCAL, WIN_ENDLOCAL, WIN_RMDIR_OPT and
	 * WIN_START on the other.
	 */
	public static final String UNIX_ASDIR = "UNIX_ASDIR";		// UNIX ASDIR
	public static final String UNIX_ASIQ = "UNIX_ASIQ";			// UNIX asiq name
	public static final String UNIX_BIN = "UNIX_BIN";			// UNIX directory for executables
	public static final String UNIX_CHANGE_DIR = "UNIX_CHANGE_DIR";	// UNIX change directory command
	/**
	 * The mapped line exits the script when the previous command's status is non-zero. Its {0}
	 * sits where the script needs a line break.
	 */
	public static final String UNIX_CHECK_ERROR = "UNIX_CHECK_ERROR";   // UNIX error response
	public static final String UNIX_CHMOD = "UNIX_CHMOD";		// UNIX chmod command
	public static final String UNIX_CHMOD_755 = "UNIX_CHMOD_755"; // UNIX chmod parameter
	/**
	 * With UNIX_CMDARG this forms "/bin/sh -c <command>". The Windows pair forms "cmd /c
	 * <command>".
	 */
	public static final String UNIX_CMD = "UNIX_CMD"; 			// UNIX shell command
	public static final String UNIX_CMDARG = "UNIX_CMDARG"; 	// UNIX shell command arg
	public static final String UNIX_COMMENT = "UNIX_COMMENT";	// UNIX comment
	/**
	 * The Unix connect text takes two lines: an assignment, then an export. The export is what
	 * makes SQLCONNECT visible to commands the script starts. WIN_CONNECT does the same with a
	 * single set.
	 */
	public static final String UNIX_CONNECT1 = "UNIX_CONNECT1";	// UNIX connect string info
	public static final String UNIX_CONNECT2 = "UNIX_CONNECT2";   // UNIX connect string info
	public static final String UNIX_COPY = "UNIX_COPY";			// UNIX copy command
	public static final String UNIX_CURRENT_DIR = "UNIX_CURRENT_DIR"; 	// UNIX current directory
	public static final String UNIX_DELETE = "UNIX_DELETE";	// UNIX delete command
	public static final String UNIX_DELETE_ARG1 = "UNIX_DELETE_ARG1";   // UNIX delete command argument
	/**
	 * Starts a generated shell script. {0} supplies the line break after the interpreter line.
	 */
	public static final String UNIX_HDR_SHELL = "UNIX_HDR_SHELL";	// UNIX header for shell scripts
	/**
	 * Expands to the qnode variable that the UNIX_SETQNAME fragment assigns, so it only has a
	 * value in scripts that include that fragment first.
	 */
	public static final String UNIX_QRY_PARAM = "UNIX_QRY_PARAM";
	public static final String UNIX_RENAME = "UNIX_RENAME";	// UNIX rename command
	public static final String UNIX_RMDIR = "UNIX_RMDIR";		// UNIX rmdir command
	/**
	 * The fragment takes the script's first argument as the password, or a fixed default when that
	 * argument is empty.
	 */
	public static final String UNIX_SETPWD = "UNIX_SETPWD";	    // scripts for getting password
	/**
	 * The fragment requires a second script argument. Without one, it prints a usage line and
	 * exits before the rest of the script runs.
	 */
	public static final String UNIX_SETQNAME = "UNIX_SETQNAME";	    // scripts for getting QueryServerName
	/**
	 * {0} completes the name, so "n1" gives "start_dbr_n1". The Windows form adds ".bat".
	 */
	public static final String UNIX_START_DBR = "UNIX_START_DBR";   // relative name of dbr batch file
	public static final String UNIX_START_ISQL = "UNIX_START_ISQL"; // relative name of start_dbisql batch file
	public static final String UNIX_START_SERV = "UNIX_START_SERV"; // relative name of start_server batch file
	public static final String UNIX_STOP_SERV = "UNIX_STOP_SERV";   // relative name of stop_server batch file	
	public static final String UNIX_SYNC_QNODE = "UNIX_SYNC_QNODE";	    // relative name of sync_qnode batch file
	public static final String UNIX_SYNC_SERV = "UNIX_SYNC_SERV";	    // relative name of sync_server batch file

	/**
	 * Windows matches every file with "*.*", Unix with "*".
	 */
	public static final String WIN_ALLFILES = "WIN_ALLFILES";	// Windows all files option
	public static final String WIN_ASIQ = "WIN_ASIQ";			// Windows asiq name
	public static final String WIN_ASIQSERVICE = "WIN_ASIQSERVICE"; //Windows asiqservice
	public static final String WIN_ATTRIB = "WIN_ATTRIB";       // Windows attrib command
	public static final String WIN_ATTRIB_NORO = "WIN_ATTRIB_NORO";	// Windows attrib command param (non read-only)
	public static final String WIN_BIN = "WIN_BIN";			// Windows directory for executables
	public static final String WIN_CHANGE_DIR = "WIN_CHANGE_DIR"; // Windows change directory command
	/**
	 * The mapped line jumps to :EOF on a non-zero errorlevel. WIN_ENDLOCAL writes a line labelled
	 * :EOF followed by endlocal.
	 */
	public static final String WIN_CHECK_ERROR = "WIN_CHECK_ERROR"; // Windows error checking
	public static final String WIN_CMD = "WIN_CMD";        		// Windows cmd shell command
	public static final String WIN_CMDARG = "WIN_CMDARG"; 	// Windows shell command argument
	public static final String WIN_COMMENT = "WIN_COMMENT";         	// Windows comment            
	public static final String WIN_CONNECT = "WIN_CONNECT";         	// Windows connection string 
	public static final String WIN_COPY = "WIN_COPY";           	// Windows copy command    
	public static final String WIN_CURRENT_DIR = "WIN_CURRENT_DIR"; 	// Windows current directory
	public static final String WIN_DELETE = "WIN_DELETE";         	// Windows delete command      
	/**
	 * Both delete arguments go after WIN_DELETE, giving "erase /F /Q".
	 */
	public static final String WIN_DELETE_ARG1 = "WIN_DELETE_ARG1";      // Windows delete command arguments (1 of 2)
	public static final String WIN_DELETE_ARG2 = "WIN_DELETE_ARG2";      // Windows delete command arguments (2 of 2)
	/**
	 * WIN_SETLOCAL and WIN_ENDLOCAL bracket a generated batch file. {0} supplies the line breaks
	 * around each command.
	 */
	public static final String WIN_ENDLOCAL = "WIN_ENDLOCAL";  	// endlocal command
	public static final String WIN_HDR_SHELL = "WIN_HDR_SHELL";		// Windows header for shell scripts                 
	public static final String WIN_RENAME = "WIN_RENAME";          	// Windows rename command               
	public static final String WIN_RMDIR = "WIN_RMDIR";           	// Windows rm command                 
	public static final String WIN_RMDIR_OPT = "WIN_RMDIR_OPT";        // Windows rm command option
	/**
	 * The fragment takes %1, strips any double quotes from it, and falls back to a fixed default
	 * when the result is empty or just a pair of quotes.
	 */
	public static final String WIN_SETPWD = "WIN_SETPWD";			// scripts for getting password
	/**
	 * The fragment needs %2. If it is missing, it prints usage and jumps to :EOF.
	 */
	public static final String WIN_SETQNAME = "WIN_SETQNAME";		// scripts for getting QueryServerName
	public static final String WIN_SETLOCAL = "WIN_SETLOCAL";  		// setlocal command
	public static final String WIN_START = "WIN_START";  			// start command
	/**
	 * {0} completes the name, so "n1" gives "start_dbr_n1.bat".
	 */
	public static final String WIN_START_DBR = "WIN_START_DBR";     // relative name of dbr batch file
	public static final String WIN_START_ISQL = "WIN_START_ISQL";   // relative name of start_dbisql batch file
	public static final String WIN_START_SERV = "WIN_START_SERV";   // relative name of start_server batch file
	public static final String WIN_STOP_SERV = "WIN_STOP_SERV";     // relative name of stop_server batch file
	public static final String WIN_SYNC_QNODE = "WIN_SYNC_QNODE";     // relative name of sync_qnode batch file
	public static final String WIN_SYNC_SERV = "WIN_SYNC_SERV";     // relative name of sync_server batch file	
}
