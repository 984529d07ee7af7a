package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A thread which executes an OS process.
 */
class WorkerThread extends Thread
{
    String _processName;
	String _displayString = null;
	
	/**
	 * Creates a worker thread.  This thread should exec processName and wait
     * for it to return.
     *
     * @param processName	the name of the process to spawn
	 */
	WorkerThread(String processName)
	{
		_processName = processName;
		// A daemon thread does not keep the JVM alive while the process is still running.
		setDaemon(true);
	}	

	WorkerThread(String processName, String displayString)
	{
		_processName = processName;
		_displayString = displayString;
		setDaemon(true);
	}	

    /**
     * Executes the process and waits for it to finish.
     */
    public void run()
	{    	   	
		Process p;

		Runtime rt = Runtime.getRuntime();

		try
		{
			int i;

			// Split the process name into the arguments for Runtime.exec.

			Vector v = new Vector();
			// Splits on whitespace with no quoting, so "prog -a b" becomes {"prog", "-a", "b"} and
			// an argument containing spaces cannot be passed.
			StringTokenizer st = new StringTokenizer(this._processName);

			while (st.hasMoreTokens())
				v.addElement(new String(st.nextToken()));
						
			// Convert the process name into a form suitable for Runtime.exec.

			String process[] = new String[v.size()];

			for (i = 0; i < v.size(); i++)
				process[i] = (String)v.elementAt(i);

			// Printing a search friendly message to the console window			
			String tempStr = "";
			for(int x = 0; x < process.length; x++)
			{
				tempStr += process[x] + " ";
			}
			
			// When a display string is given, it is printed in place of the command line.
			if(_displayString == null)
				System.out.println(tempStr);
			else
				System.out.println(_displayString);
			
			// Exec the process and handle the results.

			p = rt.exec(process);
			// Blocks until the process exits. The exit code is ignored.
			handleResults(p);
		}
		catch(Exception e)
		{
			// Any failure, including a failure to start the process, is reported with the process
			// name, or with the display string when one is set.
			String shownName = (_displayString == null) ? _processName : _displayString;
			Support.showDetailsError(null, this.getClass(),
				new ASEMessageText(ASEUtils.getString("ERR_EXECUTING_EXTERNAL_APPLICATION"),
				shownName).toString() + " " +
                    new ASEMessageText(ASEUtils.getString("ERR_APPLICATION_NOT_INSTALLED"),
				shownName), e);
		}  
    }   
	
    
	/**
	 * Reads and discards stdout and stderr lines so the process does not stall on a full pipe. It
	 * checks for an exit only when neither stream is ready, polls every 500 ms and returns the
	 * exit code.
	 */
	private int handleResults(Process p) throws Exception
	{
		// The loop leaves only through the return, so -1 is never returned.
		int rv = -1;

		InputStream inStream = p.getInputStream();
		InputStream errStream = p.getErrorStream();
		InputStreamReader inStreamReader = new InputStreamReader(inStream);
		InputStreamReader errStreamReader = new InputStreamReader(errStream);
		BufferedReader input = new BufferedReader(inStreamReader);
		BufferedReader error = new BufferedReader(errStreamReader);
		
		Object inputStreamPrinter = null;
		Object errorStreamPrinter = null;

		// Keep checking for the return code until we have one.
		do
		{
			// Discard the process output while any is available.
			if (input.ready())
			{
				input.readLine();
				continue;
			}

			if (error.ready())
			{
				error.readLine();
				continue;
			}
			
			// See if there's a return code.

			try
			{
				rv = p.exitValue();
				return(rv);
			}
			catch (IllegalThreadStateException e)
			{
				// Pause for 500ms to give other threads a chance to run.

				try
				{
					// An interrupt is ignored and polling continues.
					sleep(500);
				}
				catch (InterruptedException ie)
				{
					
				}
			}
		}
		while (true);
	}
}
