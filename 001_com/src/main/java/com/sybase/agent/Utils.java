package com.sybase.agent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Utility methods for the Agent classes.
 *
 */
class Utils implements AgentConstants {


/**
 * Timing is counted in polls, not milliseconds: 600 polls of 100 ms make a minute, so 3000 polls
 * are five minutes. SLEEP_WARN and SLEEP_ERROR are static and rewritten by setTimeout, so every
 * Utils instance shares them.
 */
public static int SLEEP_VALUE = 100;	// sleep 0.1 seconds between checks
public static int SLEEP_MINUTE = 600; 	// 600 checks per minute
public static int SLEEP_WARN = 1 * SLEEP_MINUTE; // warn after 1 minute
public static int SLEEP_ERROR = 5 * SLEEP_MINUTE; // give up after 5!

private static int TSTOP = 45;

private static final SecureRandom _random = new SecureRandom();

/**
 * Instance fields.
 */
private AgentBundleManager _abm = null;
private String	_blanks = "                                             ";
private int     _blen = _blanks.length();
private String _border = " --------------------";

private String	_cilast = "";  // gate to prevent repeat
private String 	_cr = "";
private boolean _debug = false;
private String  _localhost = null;
private boolean _monitor = false;
private Properties  _props = new Properties();
private String 	_slash = "/";
private boolean _timeOut = true;
private boolean _windows = true;

/**
 * Constructor.
 */
Utils() {
	_cr = System.getProperty("line.separator");
	_slash = System.getProperty("file.separator");
	String os = System.getProperty("os.name");
	// True whenever os.name contains "Windows".
	_windows = (os.indexOf("Windows") == -1) ? false : true;
}
    
/**
 * Checks whether the stdout identifier of the invoking code
 * is either null (initialization message) or different from
 * the previous string sent to it.
 *
 * @param   ID		calling method ID
 * @param   mesg	generated message to be written to stdout
 */
public boolean checkInit(String ID, String mesg) {

	// The repeat check and the printed text both use the message as passed in, before the null and
	// newline handling below; only an exact repeat of the last line is suppressed.
	String str = ID + ": " + mesg; // combine for checking
	if (_cilast.equals(str)) { return true; } // don't repeat
	if (mesg == null) { mesg = ""; }
	
	// Change a trailing newline char to literal,
	// insert a leading line if starting	
	if (mesg.endsWith("\n")) {
		mesg = mesg.substring(0, mesg.length() - 1) + "\\n";
	}
	// A banner line precedes the agent's Init message.
	if (ID.equals("Agent") && mesg.startsWith("Init")) {
		System.out.println(_cr + _cr + _border + _border.substring(1));
	}
	
	// Format this identifier, print it w/time, and store it
	String fmt = "MM/dd HH:mm:ss" + ((_monitor) ? ". " : " ");
	SimpleDateFormat sdf = new SimpleDateFormat(fmt);
	Date date = new Date();
	String stamped = sdf.format(date) + str;
	System.out.println(fmtMsg(stamped));
	
	// Will cap version info and finalize
	if (mesg.startsWith("version") || ID.equals("Finalize")) {
		System.out.println(_border + _border.substring(1));
	}
	_cilast = str;
	// Always returns true.
	return true;

} // end of checkInit()

/**
 * Creates an output file of a given name containing the specified lines.
 * 
 * @param   foutPat	name of the output file
 * @param   str		array of commands to write to the file
 * @return          null if successful, otherwise the error message
 */	
public String create(String foutPat, String[] str) {

	try {
		// Null entries are skipped; any failure is returned as text, never thrown.
		BufferedWriter out = new BufferedWriter(new FileWriter(foutPat));
		for (int i = 0; i < str.length; i++) {
			if (str[i] != null) {
				out.write(str[i]);
				out.newLine();
			}
		}
		out.close();
		return null;
	} catch (Exception ex) {
		return getErrMsg(ex);
	}
	
} // end of create()

/**
 * Executes a command at the OS level and echoes its output,
 * giving up when the timeout is exceeded.
 *
 * @param   cmd		the preformatted command
 * @return          true if successful
 * @throws  Exception on completion failure
 */
public boolean execCmd(String[] cmd) throws Exception {

	String comment = (_windows) ? getStr("WIN_COMMENT") : getStr("UNIX_COMMENT");
	String errBad = "ERR_RUNBAT";
	Process proc = null;
	String msg = null;
	String ID = "execCmd";
	String cmdStr = cmd[0];
	String prefix = "  ";
	boolean override = false;

	checkInit(ID, cmd[0]); // display at first
	
	for (int i = 1; i < cmd.length; i++) {
		cmdStr = cmdStr + " " + ((override) ? "XXX" : cmd[i]);
		System.out.println(prefix + fmtMsg(cmd[i], override));
		// Set after printing, so the argument that follows one starting with "-ek" is printed
		// fully masked.
		override = (cmd[i].startsWith("-ek")) ? true : false;
	}
	// PWD and DBKEY values are masked in this copy, which is used only for messages.
	cmdStr = fmtMsg(cmdStr);
	
	InputStream     in = null;
	InputStream     err = null;
	int exitVal = 0;
	int sleepup = 0;
	boolean done = false;
		
	try {
		// execute the command
		if (_debug) {
			System.out.println("INVOKING PROCESS (SLEEP:"
				+ SLEEP_ERROR + ", WARN:" + SLEEP_WARN + ")");
		}
		// The array form passes arguments without shell parsing.
		proc = Runtime.getRuntime().exec(cmd);
		if (proc == null) { 
			msg = getStr("ERR_NOPROC", cmdStr);
			throw new Exception(msg);
		}
		
		// check output
		in = proc.getInputStream();
		err = proc.getErrorStream();
		proc.getOutputStream();
	} catch (IOException e) {
		System.out.println("IO Exception");
		e.printStackTrace();
		msg = getStr(errBad, cmdStr) + "\n" + getErrMsg(e);
		throw new Exception(msg);
	} catch (Exception e) {
		System.out.println("General Exception");
		e.printStackTrace();
		msg = getStr(errBad, cmdStr) + "\n" + getErrMsg(e);
		throw new Exception(msg);
	}
		
	// The exit status is checked before draining, so output written just before the process ended
	// is still echoed in the final pass.
	do { // first check on ending
		try {
			exitVal = proc.exitValue();
			sleepup = 0;
			System.out.println("  process return status: " + Integer.toString(exitVal));
			done = true;
		} catch (IllegalThreadStateException itse) {
			// Ignore, just not finished yet
		}
		
		try { // handle output stream
			InputStreamReader inStr = null;
			BufferedReader inBuff = null;
			String str = null;
			
			// check for errors
			if (err.available() > 0) {
				System.out.println(prefix + "Error output:");
				inStr = new InputStreamReader(err);
				inBuff = new BufferedReader(inStr);
				// Only the output already waiting is read, so the other stream and the timeout
				// are still checked while the process runs.
				while (inBuff.ready() && (str = inBuff.readLine()) != null) {
					System.out.println(prefix + str);
					sleepup = 0;
				}
			}
			
			// then check output
			if (in.available() > 0) {
				if (_debug) {
					System.out.println("Standard output:");
				}
				inStr = new InputStreamReader(in);
				inBuff = new BufferedReader(inStr);
				while (inBuff.ready() && (str = inBuff.readLine()) != null) {
					if (!str.equals("") &&
						str.indexOf(comment) == -1) {
						System.out.println(prefix + str);
						sleepup = 0;
					}
				}
			}
			
			try {
				if (_debug) { System.out.println("SLEEP: " + sleepup); }
				Thread.sleep(SLEEP_VALUE);
			} catch (InterruptedException ie) {
				System.out.print("Sleep Interrupted "
					+ "Exception: " + ie);
			} catch (Exception e) {
				System.out.print("Sleep Exception: " + e);
			}
			// sleepup counts consecutive 100 ms polls with no echoed output; skipped blank and
			// comment lines do not reset it. With the defaults a warning repeats every 600 polls
			// (about a minute) and the process is killed after more than 3000 (about five
			// minutes), unless _timeOut is false.
			sleepup++;
			
			// display sleep message when exceed limit
			if (sleepup >= SLEEP_WARN && _timeOut) {
				if (sleepup % SLEEP_WARN == 0) {
					msg = getStr("ERR_SLEEP_WARN");
					checkInit(ID, msg);
				}
				if (sleepup > SLEEP_ERROR) {
					msg = getStr("ERR_SLEEP_OUT");
					checkInit(ID, cmd[0] + "\n" + _border
						+ msg + _border);
					proc.destroy();
					try {
						// Right after destroy, exitValue throws if the process has not ended yet,
						// which adds the kill message.
						proc.exitValue();
					} catch (Exception leave) { 
						String bad = getStr("ERR_SLEEP_KILL");
						checkInit(ID, cmd[0] + "\n" + _border
							+ bad + _border);
						msg += "\n" + bad; 
					}
					// Thrown inside the surrounding try, so the catch below rewraps it: the caller
					// sees the ERR_RUNBAT text for the command, a newline, then the timeout (and
					// kill) message.
					throw new Exception(msg);
				}
			}
		} catch (Exception e) {
			msg = getStr(errBad, cmdStr) + "\n" + getErrMsg(e);
			throw new Exception(msg);
		}
	} while (!done);
	
	// check return code to see if failed
	if (exitVal != 0) {
		msg = getStr(errBad, cmdStr);
		throw new Exception(msg);
	}
	return true;
	
} // end of execCmd()

/**
 * Formats the input message without the command-line lead-in
 * or password so it is suitable for sending to agent.
 *
 * @param   msg the input message
 * @return      the formatted message
 */
public String fmtMsg(String msg) {

	return fmtMsg(msg, false);

} // end of fmtMsg()

/**
 * Formats the input message without the command-line lead-in
 * so it is suitable for sending to agent.
 *
 * @param   msg the input message
 * @param   edit    whether to mask every token of the message
 * @return      the formatted message
 */
public String fmtMsg(String msg, boolean edit) {
		
	String mesg = "";
	int slen = 0; 
	String del = " ;\n"; 
	StringTokenizer tok = null; 
	int cmax = 90; 

	// Delimiters are returned as tokens so spaces and semicolons survive; because ";" is a
	// delimiter, "UID=dba;PWD=sql" comes out as "UID=dba;PWD=XXX".
	tok = new StringTokenizer(msg, del, true);
	while (tok.hasMoreTokens()) {
		String str = tok.nextToken();
		// With edit, every token, delimiters included, becomes XXX, so "a b" prints as
		// "XXXXXXXXX".
		if (edit) { str = "XXX"; }
		else if (str.startsWith("PWD=")) { str = "PWD=XXX"; }
		else if (str.startsWith("DBKEY=")) { str = "DBKEY=XXX"; }
		else if (str.equals(_cr) || str.equals("\n")) { slen = cmax + 1; str = ""; }
		
		// Wrapping happens before appending and a token is never split; one longer than 90
		// characters starts a new line even when the current line is empty.
		if (slen + str.length() > cmax) { 
			mesg = mesg + _cr + " " + " ";
			slen = 0; 
		}
		mesg = mesg + str;
		slen += str.length();
	}
	return mesg;

} // end of fmtMsg()

/**
 * Generates a script/batch file for running a SQL command.
 *
 * @param   connStr		the connection parameters
 * @param   sqlStr			the sql to be executed
 * @param   outBat		receives the generated file name (or "" if del)
 * @param   del			true to skip batch file deletion
 * @return          input file or batch file
 * @throws  Exception on write failure
 */
public String[] genExecCmds(String connStr, String sqlStr, 
	String[] outBat, boolean del) throws Exception {
	
	// On Unix tmpdir is always "/tmp", so the ASTMP and asdir fallbacks apply only on Windows.
	String tmpdir = (_windows) ? getProperty("TMP", false) : "/tmp";
	if (tmpdir.length() == 0) { 
		tmpdir = getProperty("ASTMP", false);
		if (tmpdir.length() == 0) { 
			// get logfiles path
			tmpdir = getProperty("asdir", false);
			if (tmpdir.length() == 0) {
				// ERR_ASDIR
				String mesg = "ASDIR value cannot be determined.";
				throw new Exception(mesg);
			}
			tmpdir += _slash + "logfiles";
		}
	}
	tmpdir += _slash;

	// generate the script/batch file
	String foutPat = genRandFilename(tmpdir);
	try {
		// The file holds the connection string, so only the owner may read or write it.
		File fout = new File(foutPat);
		fout.createNewFile();
		fout.setReadable(false, false);
		fout.setReadable(true, true);
		fout.setWritable(false, false);
		fout.setWritable(true, true);
	} catch (IOException ioe) {
		checkInit("genExecCmds", getErrMsg(ioe));
	}
	String cmd = (_windows) ? getStr("WIN_DELETE") + " " + getStr("WIN_DELETE_ARG1")
		+ " " + foutPat : getStr("UNIX_DELETE") + " " + getStr("UNIX_DELETE_ARG1") 
		+ " " + foutPat;
	if (outBat != null) { 
		outBat[0] = (del) ? "" : foutPat;  
	}
	// With del, the Unix script gets no self-delete line and the caller gets "" instead of the
	// name; the Windows script never has one.
	if (del) { cmd = ""; }

	String[] str = null; 
	if (_windows) {
		str = new String[] { 
			getStr("WIN_HDR_SHELL", " "), 
			getStr("WIN_SETLOCAL", ""), // set vars as local only
			getStr("WIN_CONNECT", connStr), 
			sqlStr 
		}; 
	} else {
		str = new String[] { 
			getStr("UNIX_HDR_SHELL", " "), 
			getStr("UNIX_CONNECT1", connStr), 
			getStr("UNIX_CONNECT2"), 
			sqlStr, cmd 
		};
	}
	String err = create(foutPat, str);
	
	// errors are nonfatal but logged
	if (err != null) { 
		// A failed write is only logged; the returned command still names the file.
		checkInit("genExecCmds", err);
	}
	
	// Returned as an argument array ready for execCmd.
	if (_windows) { str = new String[] { foutPat }; } 
	else { str = new String[] { getStr("UNIX_CMD"), foutPat }; }
	return str;
	
} // end of genExecCmds()

/**
 * Generates the random file name to use for the generated file
 * to drive isql/dbisql.
 *
 * @param   path	path to use for the file
 * @return          the random file name.
 */
public String genRandFilename(String path) {

	String pat = String.valueOf(_random.nextDouble());
	// The nextDouble text starts with "0.", so dropping the first character leaves a dot-led name,
	// e.g. "/tmp/" + ".7312..." gives "/tmp/.7312...".
	pat = path + pat.substring(1) + ((_windows) ? ".bat" : "");
	return pat;
	
} // end of genRandFilename()

/**
 * Generates the connection string for isql and dbisql.
 *
 * @param   con			the connection name
 * @param   eng			the server name (-s)
 * @param   dbn			the database name (-d)
 * @param   host		the host name (-h)
 * @param   port		the port number (-p)
 * @param   uid			the user ID
 * @param   pwd			the password
 * @param   dbkey		the dbkey parameter
 * @param   idle		idle = 0 parameter (false is timeout)
 * @return          	the connection string for isql or dbisql.
 */
public String getConnString(String con, String eng, String dbn, 
	String host, String port, String uid, String pwd, String dbkey,
	boolean idle) {

	StringBuffer cs = new StringBuffer();
	if (con != null) cs.append("CON=" + con + ";");
	if (eng != null) cs.append("ENG=" + eng + ";");
	if (dbn != null) cs.append("DBN=" + dbn + ";");
	if (idle == true) cs.append("IDLE=0;");
	// The LINKS block is added only when host or port is given and always sets DOBROAD=none and
	// VERIFY=no. Values are appended unquoted, so they must not contain ";" or braces.
	if (host != null || port != null) {
		// links = tcpip{host=localhost;port=4444;verify=no}
		cs.append("LINKS=tcpip{");
		if (host != null) cs.append("HOST=" + host + ";");
		if (port != null) cs.append("PORT=" + port + ";");
		cs.append("DOBROAD=none;");
		cs.append("VERIFY=no};");
	}
	if (uid != null) cs.append("UID=" + uid + ";");
	if (pwd != null) cs.append("PWD=" + pwd + ";");
	if (dbkey != null) cs.append("DBKEY=" + dbkey + ";");
	return cs.toString();
	
} // end of getConnString()

/**
 * Returns the debug indicator.
 *
 * @return debug setting
 */
public boolean getDebug() {
	return _debug;
} // end of getDebug()

/**
 * Returns the local host name in upper case.
 *
 * @return local host name
 */
public String getLocalHost() {
	return _localhost;
} // end of localhost

/**
 * Checks to determine if we are running on Windows.
 */
public boolean isWin() {
	return _windows;
} // end of isWin()

/**
 * Returns the name of the next numbered file based on
 * the existing files given a base name and a directory.
 *
 * @param   dir		directory name
 * @param   start	base name of the file.
 * @return          the name of the file.
 */
public String getNextNumberedFile(String dir, String start) {

	String num;
	
	// Determine the number of the last good file to use
	int i = getLastNumberedId(dir, start);
	
	// Generate the next legal numbered file
	i++;
	num = Integer.toString(i);
	// Pads to at least three digits: a last id of 7 gives start + ".008"; 1000 stays four digits.
	while (num.length() < 3) { num = "0" + num; }
	num = start + "." + num;
	return num;

} // end of getNextNumberedFile()

/**
 * Returns the last numbered file based on
 * the existing files given a base name and a directory.
 *
 * @param   dir		directory name
 * @param   start	base name of the file.
 * @return          the name of the file.
 */
public String getLastNumberedFile(String dir, String start) {

	String num;
	
	// Determine the number of the last good file to use
	int i = getLastNumberedId(dir, start);
	
	// Generate the last numbered file
	if (i == 0) return null;
	num = Integer.toString(i);
	while (num.length() < 3) { num = "0" + num; }
	num = start + "." + num;
	return num;

} // end of getLastNumberedFile()

/**
 * Scans a directory and returns the base name plus
 * the maximum value encountered for files beginning
 * with the input value and a numeric tail
 * (e.g. "isqlout", "dbisqlout", "isqloutput")
 *
 * @param   dir		directory name
 * @param   start	base name of the file.
 * @return          the integer ID (0 on error)
 */
protected int getLastNumberedId(String dir, String start) {

	// Read the input directory and select the matching file names
	File workDir = new File(dir);
	String[] allFiles = workDir.list(new stemFilter(dir, start));

	// Sort through the list to get the greatest value
	int rc = 0;
	int max = 0;
	int numFile = 0;
	int stemlen = start.length();
	if (allFiles != null) {
		numFile = allFiles.length;
	}
	for (int i = 0; i < numFile; i++) {
		String str = allFiles[i];
		// Uses the last occurrence of the stem; an optional dot and the last extension are
		// stripped, e.g. "isqlout.012.log" gives 12. Tails that are not numbers count as 0, and a
		// missing directory gives 0.
		int pos = str.lastIndexOf(start);
		str = str.substring(pos + stemlen);
		if (str.startsWith(".")) {
			str = str.substring(1);
		}
		pos = str.lastIndexOf(".");
		if (pos != -1) {
			str = str.substring(0, pos);
		}
		try {
			rc = Integer.parseInt(str);
		} catch (Exception e) {
			rc = 0;
		}

		if (rc > max) max = rc;
	}
	return max;
	
} // end of getLastNumberedId()

/** 
 * Retrieves environment variables in a platform independent way
 * by reading the output of the OS environment listing command.
 * 
 * @param   name variable to look up
 * @param   isWindows whether running on windows
 * @return  the variable value, or null if not found
 */
public static String getEnvVariable(String name, boolean isWindows) { 

	BufferedReader    bufferedReader = null;
	String cmd = (isWindows) ? "cmd /c set" : "env"; 
	Process           process = null; 
	String            variable = null; 

	try 
	{ 
		process = Runtime.getRuntime().exec( cmd ); 
		bufferedReader = new BufferedReader(
			new InputStreamReader( process.getInputStream() ) ); 

		String line = null; 
		// The first case-insensitive match wins; the value is everything after the first "=".
		// Returns null when the name is absent or the command fails.
		while ( (line = bufferedReader.readLine()) != null && variable == null ) 
		{ 
			int sep = line.indexOf( "=" ); 
			if ( sep > -1 ) 
			{ 
				if ( line.substring( 0, sep ).equalsIgnoreCase( name ) ) 
				{ 
					variable = line.substring( sep + 1 ); 
				} 
			} 
		} 
	} 
	catch( Exception ex ) 
	{ 
		String mesg = "getEnvVariable error: " + ex.getLocalizedMessage();
		System.out.println(mesg); 
	} 
	finally 
	{ 
		if ( bufferedReader != null ) 
		{ 
			try 
			{ 
				bufferedReader.close();
			}  
			catch( Exception ex2 ) {} 
		}
		if ( process != null ) 
		{ 
			process.destroy(); 
		}
	} 
	return variable; 
}

/**
 * Returns the error message associated with the exception.
 *
 * @param   th	throwable object
 * @return      the error mesg
 */
public static String getErrMsg(Throwable th) {

	String msg = th.getLocalizedMessage();
	if (msg == null) { msg = th.getMessage(); }
	if (msg == null) { msg = th.toString(); }
			
	if (th instanceof SQLException) {
		SQLException se = (SQLException) th;
		SQLException cause = se.getNextException();
		// JZ00L blanks this exception's own text; a chained exception is appended, recursively,
		// only when its SQLState differs.
		if (se.getSQLState().equals("JZ00L")) { msg = ""; }
		if (cause != null) {
			if (!se.getSQLState().equals(cause.getSQLState())) {
				msg += (msg.equals("")) ? "" : "\n";
				msg += getErrMsg(cause);
			}
		}
	}
	return msg;
	
} // end of getErrMsg()

/**
 * Returns the specified property value from the agent properties,
 * the system properties or the OS environment if it exists. 
 *
 * @param   proper	property key
 * @param   log	    whether to display initialization message
 * @return          the property value (empty strings allowed)
 */
public String getProperty(String proper, boolean log) {

	String ID = "getProp";
	// Agent properties are stored lower-case; the system property and environment lookups use the
	// key as given. The result is never null.
	String prop = _props.getProperty(proper.toLowerCase());
	if (prop == null) { 
		// Try the system value and then the OS environment
		prop = System.getProperty(proper);
		if (prop == null) {
			prop = getEnvVariable(proper, _windows);
		}
	}
	if (prop == null) { prop = ""; }
	if (log) {
		String show = prop;
		// Any value ending in a newline is shown only as "\n".
		if (prop.endsWith("\n")) { show = "\\n"; } // convert for display
		
		// Strip password from value if present
		if (proper.equals("asiqdbrmon")) { show = monitorStripPWD(show); }
		checkInit(ID, proper + " = " + show);
	}
	return prop;
	
} // end of getProperty()

/**
 * Strips the password from the monitor database value
 * if present prior to saving the value.
 *
 * @param   asiqdbrmon	supplied asiqdbrmon value from getProperty
 * @return      		server value
 */
private String monitorStripPWD(String asiqdbrmon) {
	if (asiqdbrmon == null) { return ""; }
	int pos1 = asiqdbrmon.indexOf("/");
	// Keeps the text before the first "/", e.g. "srv/secret" shows as "srv".
	asiqdbrmon = (pos1 != -1) ? asiqdbrmon.substring(0, pos1) : asiqdbrmon;
	return asiqdbrmon;

} // end of monitorStripPWD()

/**
 * Gets a token string.
 *
 * @param   key		lookup key for the message
 * @return      	the fully formatted message
 */	
public String getStr(String key) {

		// _abm is set only by initBM, which must run before any getStr, including those made
		// through callers such as setTimeout.
		return _abm.getStr(key);

} // end of getStr()

/**
 * Gets a token string modifying 0 by the input string.
 *
 * @param   key		lookup key for the message
 * @param   s1		string value for token 0
 * @return      	the fully formatted message
 */	
public String getStr(String key, String s1) {

		String[] args = new String[1];
		args[0] = s1;
		return tokStr(key, args);

} // end of getStr()

/**
 * Gets a token string modifying 0 and 1 by the input strings.
 *
 * @param   key		lookup key for the message
 * @param   s1		string value for token 0
 * @param   s2		string value for token 1
 * @return      	the fully formatted message
 */	
public String getStr(String key, String s1, String s2) {

		String[] args = new String[2];
		args[0] = s1;
		args[1] = s2;
		return tokStr(key, args);

} // end of getStr()

/**
 * Gets a token string modifying 0 through 5 by the input strings.
 *
 * @param   key		lookup key for the message
 * @return      	the fully formatted message
 */	
public String getStr(String key, String s1, String s2, 
	String s3, String s4, String s5, String s6) {

		String[] args = new String[6];
		args[0] = s1;
		args[1] = s2;
		args[2] = s3;
		args[3] = s4;
		args[4] = s5;
		args[5] = s6;
		return tokStr(key, args);

} // end of getStr()

/**
 * Gets a token string modifying 0 through 6 by the input strings.
 *
 * @param   key		lookup key for the message
 * @return      	the fully formatted message
 */	
public String getStr(String key, String s1, String s2, 
	String s3, String s4, String s5, String s6, String s7) {

		String[] args = new String[7];
		args[0] = s1;
		args[1] = s2;
		args[2] = s3;
		args[3] = s4;
		args[4] = s5;
		args[5] = s6;
		args[6] = s7;
		return tokStr(key, args);

} // end of getStr()

/**
 * Formats a token string after retrieving it from the ABM.
 *
 * @param   key		lookup key for the message
 * @param   args	the formatting strings
 * @return      	the fully formatted message
 */	
private String tokStr(String key, String[] args) {

		String str = _abm.getStr(key);
		// MessageFormat fills {0}, {1} ... from args; a single quote in the bundle text acts as a
		// quote character.
		String fmt = new MessageFormat(str).format(args);
		return fmt;

} // end of tokStr()

/**
 * Returns the major version of the server.
 *
 * @param   eng			the server name (-s)
 * @param   dbn			the database name (-d)
 * @param   host		the host name (-h)
 * @param   port		the port number (-p)
 * @param   uid			the user ID
 * @param   pwd			the password
 * @param   dbkey		the dbkey parameter
 * @return          the version number or 0 on error
 */
public int getVersionMajor(String eng, String dbn, 
	String host, String port, String uid, String pwd, 
	String dbkey) {

	String ID = "getVersionMajor";
	Connection conn = null;	
	ResultSet rs = null;
	Statement stmt = null;	
	String vers = null;
	int ans = 0;

	try {
		conn = openConn(eng, dbn, host, port, uid, pwd, dbkey); 
		stmt = conn.createStatement();
		rs = stmt.executeQuery("select property('ProductVersion')");
		if (rs.next()) { vers = rs.getString(1); }

	} catch (Exception e) { 
		String loc = host + ":" + port + "/" + dbn;
		checkInit(ID, "openConn failed: " + loc + "\n" 
			+ getErrMsg(e));
	} finally {
		if (rs != null) { try { rs.close(); } catch (Exception e) {} }
		if (stmt != null) { try { stmt.close(); } catch (Exception e) {} }
		if (conn != null) { try { conn.close(); } catch (Exception e) {} }
		conn = null;
		stmt = null;
		rs = null;
	}	
	if (vers != null) {		
		int pos = vers.indexOf(".");
		// Takes the text before the first dot, e.g. "16.0.0.1234" gives 16.
		vers = vers.substring(0, pos);
		if (vers != null) {
			try { 
				ans = Integer.parseInt(vers);
			} catch (NumberFormatException nfe) {
				checkInit(ID, getErrMsg(nfe));
				ans = 0;
			}
		}
	}
	checkInit(ID, String.valueOf(ans));
	return ans;
}
/**
 * Initializes the bundle message manager class including loading
 * the text into memory.
 *
 * @return              true if successful
 * @throws  Exception on init error
 */
public boolean initBM() throws Exception {
	
	_abm = new AgentBundleManager();
	return true;
	
 } // end of initBM()

/**
 * Initializes the agent properties from the input array.
 *
 * @param   arg		array of input property values (-Dkey=value)
 * @return              true if successful
 */
public boolean initProps(String[] arg) {
	
	String localhost = null;
	
	// Initialize the property set in memory,
	// using the system properties as defaults.
	_props = new Properties(System.getProperties());
	
	// Process the input values and
	// override any duplicates
	String argv = "";
	try {
		boolean flag = false;
		for (int i = 0; i < arg.length; i++) {
			argv = arg[i];
			// Accepts "-Dkey=value", or "-D" followed by "key=value" in the next argument.
			// Arguments not tied to -D are ignored; two characters or fewer after -D are skipped
			// and leave flag set, so the next argument is read as a property.
			if (argv.startsWith("-D")) {
				flag = true;
				if (argv.length() > 2) argv = argv.substring(2);
			}
			if (flag && (argv.length() > 2)) {
				StringTokenizer st = new StringTokenizer(argv, "=");
				String key = st.nextToken().toLowerCase();
				String value = "none";
				// StringTokenizer drops empty tokens, so only the text up to the next "=" becomes
				// the value, e.g. "a=b=c" stores "b"; a key with no value stores "none".
				if (st.hasMoreElements()) value = st.nextToken();
				// A "host" argument is stored as asiqalthost, ahead of any existing alternate
				// hosts.
				if (key.equalsIgnoreCase("host")) {
					key = "asiqalthost";
					String info = getProperty(key, _windows);
					if (info.length() > 0) { value = value + "," + info; }
				}
				setProperty(key, value);
				flag = false;
			}
		}
	} catch (Exception e) {
		 System.out.println("> Error processing command line"
		 	+ " arg (" + argv + ": " + e.getLocalizedMessage());
		 e.printStackTrace();
	}
	
	// Set the host-related properties.
	// Check on the local host
	try {
		localhost = InetAddress.getLocalHost().getHostName().toUpperCase();
		_localhost = localhost;
		setProperty("host", localhost);
		String alt = InetAddress.getByName(localhost).getHostAddress();
	    String altAdd = getProperty("asiqalthost", false);
	    String fmt = "";
		if (altAdd.length() == 0) { fmt = alt; }		
		else {
			fmt =  alt + "," + altAdd;
		}
		setProperty("asiqalthost", fmt);
	} catch (Exception e) { 
		System.out.println("> Error processing InetAddress: " 
			+ e.getLocalizedMessage());
	}
	
	// Set the timeout value if specified for later use
	String s = getProperty("asiqtimeout", false);		
	if (s.length() > 0) {
		setTimeout(s);
	}
	
	// Check critical values
	s = getProperty("asdir", true);
	// asdir is required; its absence is the only case that returns false.
	if (s.length() == 0) { 
		System.out.println("Missing critical value for asdir");
		return false;
	}

	return true;
	
} // end of initProps()

/**
 * Opens a connection to the given server.
 * 
 * @param   eng		server name
 * @param   dbn		database name
 * @param   host	hostname
 * @param   port	server port
 * @param   uid		userid
 * @param   pwd		password
 * @param   dbkey   dbkey, if any
 * @return          a Connection to the server
 * @throws  Exception on open failure
 */
public Connection openConn(String eng, String dbn, 
	String host, String port, String uid, String pwd, 
	String dbkey) throws Exception {

	String driver = "com.sybase.jdbc2.jdbc.SybDriver";
	String url = "jdbc:sybase:Tds:" + host + ":" + port;	
	Properties props = new Properties();
	// Properties rejects null values, so uid and pwd must not be null.
	props.put("User", uid);
	props.put("Password", pwd);
	props.put("JCONNECT_VERSION", "6"); 
	if (dbkey != null) {
		props.put("DBKEY", dbkey);
	}
	if (eng != null) {
		props.put("ENG", eng);
	}
	if (dbn != null) {
		props.put("DBN", dbn);
	}
	Class.forName(driver);
	return DriverManager.getConnection(url, props);
	
} // end of openConn()

/**
 * Pauses for the specified number of milliseconds.
 * 
 * @param   ms	number of milliseconds to pause.
 */
public static void pause(int ms) {

	// 0 means the default 100 ms; an interrupt is swallowed.
	if (ms == 0) { ms = SLEEP_VALUE; }

	try {
		Thread.sleep(ms);
	} catch (InterruptedException e) {
	}

} // end of pause()

/**
 * Sets the debug indicator.
 *
 * @param   key     debug mode
 */
public void setDebug(boolean key) {
	_debug = key;
} // end of setDebug()

/**
 * Sets the monitoring indicator.
 *
 * @param   key     monitoring mode
 */
public void setMonitoring(boolean key) {
	_monitor = key;
} // end of setMonitoring()

/**
 * Sets a property with the specified key-value
 * in the agent property set.
 *
 * @param   key		property key
 * @param   val		property value
 * @return          true if successful
 */
public boolean setProperty(String key, String val) {

	if (val == null || key.length() == 0) { return false; }
	String ID = "setProperty";
	key = key.toLowerCase();
	
	// Check some values for debugging
	String str = val;
	if (key.equals("asiqdbrmon")) {
		str = monitorStripPWD(str);
	} else if (key.equals("asiqtimeout")) { 
		// A rejected timeout is not stored.
		if (!setTimeout(val)) { return false; } 
	} else if (key.equals("asiqdebug")) {
		// Only "0" or "off" (any case) turns debugging off; any other value turns it on.
		int idebug = (val.equals("0") || val.equalsIgnoreCase("off")) ? 1 : 0;
		_debug = (idebug == 0);
		setDebug(_debug);
	}
	checkInit(ID, key + " (" + str + ")");
	
	// Store as the new property
	_props.setProperty(key, val);
	return true;

} // end of setProperty()

/**
 * Translates the input timeout value into number of tries
 * and checkpoint adjustment.
 *
 * @param   s	new timeout in minutes (0 turns the timeout off)
 * @return          true if the value was accepted
 */
public boolean setTimeout(String s) {
	
	int i = 0; 
	String ID = "setTimeout";
	// A null or empty value leaves i at 0, which turns the timeout off; non-numeric text becomes
	// -1 and is rejected.
	if (s != null && s.length() > 0) {
		try {
			i = Integer.parseInt(s); 
		} catch (NumberFormatException nfe) { i = -1; }
	}
	
	// Handle the changes
	if (i == 0) { 
		_timeOut = false;
		checkInit(ID, getStr("ERR_SLEEP_OFF"));
	} else {
		if (i <= 0) { 
			checkInit(ID, getStr("ERR_SLEEP_INVALID", s));
			return false;
		}	
		_timeOut = true;
		// Minutes to polls: "10" gives SLEEP_ERROR 6000 and SLEEP_WARN 3000, a warning every five
		// minutes and a kill after ten.
		SLEEP_ERROR = i * SLEEP_MINUTE; // error
		SLEEP_WARN = SLEEP_ERROR / 2; // 50%
		checkInit(ID, getStr("ERR_SLEEP_NEW", s));
		if (SLEEP_WARN >= SLEEP_MINUTE) {
			checkInit(ID, getStr("ERR_WARN_NEW_MIN", 
				String.valueOf((float) SLEEP_WARN / SLEEP_MINUTE)));
		} else {
			// Under a minute the warning is reported in seconds: "1" gives 300 polls, shown as 30.
			checkInit(ID, getStr("ERR_WARN_NEW_SEC", 
				String.valueOf(SLEEP_WARN / 10)));
		}
	}
	return true;

} // end of setTimeout()

} // end of Utils class
