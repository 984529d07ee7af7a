package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  Used for running an external program and reading its output until
 *  it exits.
 */
class WorkerThread extends Thread
{
	/**
	 * Split on whitespace before execution, so no single argument can contain a space; quotes are
	 * not treated specially.
	 */
	String _processName = null; //Command line of the application to execute
	String _displayString = null; // Printed instead of the command line if set

	WorkerThread(String processName)
	{
		_processName  = processName;
		//Mark this as a Daemon thread to insure that the JVM will
		//be allowed to shutdown.
		this.setDaemon(true);
	}

	WorkerThread(String processName, String displayString)
	{
		_processName  = processName;
		_displayString = displayString;
		//Mark this as a Daemon thread to insure that the JVM will
		//be allowed to shutdown.
		this.setDaemon(true);
	}

	public void run()
	{
		Runtime run = Runtime.getRuntime();
		try
		{
			String arrayString = "";
			Process result = null;
			String[] execParams = null;

			Vector execVec = new Vector();
			// An empty or blank command gives an empty array, and Runtime.exec then throws. The
			// catch below reports that.
			StringTokenizer processToken = new StringTokenizer(_processName);
			while(processToken.hasMoreTokens())
			{
				execVec.addElement(new String(processToken.nextToken()));
			}
			execParams = new String[execVec.size()];
			for(int i =0 ;i < execVec.size(); i++)
			{
				execParams[i] = (String)execVec.elementAt(i);
			}

			//Print the command line to the console
			for(int i = 0; i < execParams.length; i++)
			{
				arrayString += (execParams[i] + " ");
			}
			// When set, the display string is printed in place of the command line, so the console
			// does not show the arguments.
			if (_displayString == null)
			{
				System.out.println(arrayString);
			}
			else
			{
				System.out.println(_displayString);
			}
			result = run.exec(execParams);
			handleResults(result);
		}
		catch(Exception e)
		{
			// Every failure here, including a program that cannot be started, is reported together
			// with the command line, or with the display string when one is set.
			String shownName = (_displayString == null) ? _processName : _displayString;
			Support.showDetailsError(getClass(),
				(new MessageText(MessageText.getString("ERR_EXECUTING_EXTERNAL_APPLICATION"),
				shownName)).toString() + " " +
				(new MessageText(MessageText.getString("ERR_APPLICATION_NOT_INSTALLED"),
				shownName)).toString(), e);
		}
	}

	private int handleResults(Process results)
		throws Exception
	{
		int iProcessReturn = -1;
		InputStream is = null;
		InputStream ie = null;
		BufferedReader errBr = null;
		BufferedReader br = null;
		InputStreamReader eis = null;
		InputStreamReader isr = null;
		String errLine = null;
		String line = null;
		is = results.getInputStream();
		ie = results.getErrorStream();
		isr = new InputStreamReader(is);
		eis = new InputStreamReader(ie);
		br = new BufferedReader(isr);
		errBr = new BufferedReader(eis);
		// Each pass reads one line from stdout or else stderr and discards it, which keeps both
		// pipes draining. The exit value is polled, every 500 ms, only when neither stream has
		// data ready.
		while (true)
		{
			//Read pending output, otherwise poll for the exit value
			if( br.ready() )
			{
				line = br.readLine();
			}
			else if( errBr.ready() )
			{
				errLine = errBr.readLine();
			}
			else
			{
				try
				{
					// Throws IllegalThreadStateException while the process is still running.
					iProcessReturn = results.exitValue();
					break;
				}
				catch(IllegalThreadStateException de)
				{
					try
					{
						Thread.sleep(500);
					}
					catch(InterruptedException ie1){}
				}
			}
		}
		// run ignores this exit code.
		return iProcessReturn;
	}


}
