/*
 * Runs an external command with Runtime.exec and returns its standard output lines, but only after
 * the command name taken from cmd[2] matches an allowed routine. Two OutputReader threads drain
 * stdout and stderr at the same time, so the child does not stall on a full pipe. The caller waits
 * for the process, polls until both readers finish, logs stderr at debug level and throws on a
 * nonzero exit code. The shorter exec overloads pass nulls and delegate to the full one.
 */
package com.sybase.ase.sdcadmin.util;

import java.io.File;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ShellCommand {
	/** The list of SD Shell Commands which can be invoked from SDC Admin code*/
	public static final String[] DEFAULT_COMMAND_ROUTINES = {"charset","dataserver", "qrmutil", "srvbuildres" , "sqlupgraderes", "SYBASE.sh", "SYBASE.bat"};
	private static final Log LOG = LogFactory.getLog(ShellCommand.class);


	public static String[] exec(Message message, ResourceBundle resourceBundle,
			String[] cmd)throws Exception {
		return exec(message,resourceBundle, cmd, (String[])null, (File)null);
	}

	public static String[] exec(Message message,ResourceBundle resourceBundle,
			String[] cmd, String[] env)throws Exception {
		return exec(message,resourceBundle, cmd, env, (File)null);
	}

	public static String[] exec(Message message,ResourceBundle resourceBundle,
			String[] cmd, File dir)throws Exception {
		return exec(message,resourceBundle, cmd, (String[])null, dir);
	}
	public static synchronized String[] exec(Message message,ResourceBundle resourceBundle,
			String[] cmd, String[] env, File dir)throws Exception {
		return exec(message,resourceBundle, cmd, env,dir, null);
	}
	public static synchronized String[] exec(Message message,ResourceBundle resourceBundle,
			String[] cmd, String[] env, File dir, String[] commandRoutines)throws Exception{
		// cmd needs at least three elements because only cmd[2] is checked; a rejected command
		// returns an empty array without starting a process.
		Vector vector = new Vector();
		Vector error = new Vector();
		// only commands from the allowed routines are run
		if(!isInCommandRoutine(parseCommandWithoutArgs(cmd[2]), commandRoutines))
			return new String[0];
		Runtime rt = Runtime.getRuntime();
		int count = 0;
	
		Process proc = null;

			proc = rt.exec(cmd, env, dir);
			
		OutputReader outputThread = new OutputReader(message,
				resourceBundle, proc.getInputStream(), vector);
		outputThread.start();
		OutputReader errorThread = new OutputReader(message,
				resourceBundle, proc.getErrorStream(), error);
		errorThread.start();
		try {
			// An interrupt is swallowed, and execution moves on to the polling loop.
			proc.waitFor();//blocking
		} catch (InterruptedException ie) {
		}
		count = 0;
		// The end of a stream can come after the process exits, so this checks every 100 ms until
		// both readers are done; count is used only for the debug message.
		while (!(outputThread.outputCompleted && errorThread.outputCompleted)) {
			Thread.sleep(100);
			Thread.yield();
			count++;
		}
		LOG.debug("Waited " + (count * 100) + " milliseconds.");
		
		for (int cnt = 0; cnt < error.size(); ++cnt)
			LOG.debug(FileUtil.removeControlCharacter((String) error
					.get(cnt)));
		// A nonzero exit discards the collected output and raises a plain Exception that carries
		// the code.
		int retCode = proc.exitValue();
		if (retCode != 0)
			throw new Exception("Command returned " + retCode);
		proc = null;


		String[] output = new String[vector.size()];
		vector.toArray(output);
		return output;
	}

	  /**
	   * Returns the first token, split on whitespace, ';' and '&', that is not a lone "."; for ".
	   * dataserver -s X" the "." is skipped and "dataserver" is returned.
	   */
	  public static String parseCommandWithoutArgs(String cmd)
	  {
	    String command = "";
	    StringTokenizer argsTokens = new StringTokenizer(cmd, " \t\n\r\f;&", false);
	    while (argsTokens.hasMoreTokens()) {
	      command = argsTokens.nextToken();
	      if (!command.equals("."))
	      {
	        break;
	      }
	    }
	    return command;
	  }
	  
	  /**
	   * Matching is by suffix, so "bin/dataserver" passes against "dataserver"; a null or empty
	   * list falls back to DEFAULT_COMMAND_ROUTINES.
	   */
	  public static boolean isInCommandRoutine(String command, String[] commandRoutines)
	  {
		if(null==commandRoutines || commandRoutines.length == 0)
			commandRoutines = DEFAULT_COMMAND_ROUTINES;
	    if ((null == command) || (command.length() == 0))
	      return false;
	    for (int i = 0; i < commandRoutines.length; ++i)
	    {
	      if (command.endsWith(commandRoutines[i]))
	      {
	        return true;
	      }
	    }
	    return false;
	  }
}
