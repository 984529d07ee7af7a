package com.sybase.ase.sdcadmin.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ProcessLogThread is a class to read data from spawned process to
 * eliminate on blocking .
 * 
 */
 
class ProcessLogThread extends Thread {

	private Process process;

	private static Log log = LogFactory.getLog(ProcessLogThread.class);

	/** Resource bundle to be used to search messages */
	private ResourceBundle resourceBundle;

	/** The message object the caller created to talk the function. */
	private Message message = null;
	
	private boolean done = false;
	
	public ProcessLogThread(Message message, ResourceBundle resourceBundle,
			String logfile, Process proc) {
		// The log file name is only used as the thread name.
		super(logfile);
		this.resourceBundle = resourceBundle;
		process = proc;
		this.message = message;
	}

	public void run() {
		
		String retString = null;
		// With no process the thread ends at once.
		if (process == null) {
			return;
		}

		InputStream is = process.getInputStream();

		BufferedReader fpin = new BufferedReader(new InputStreamReader(is));

		retString = null;
		do {
			try {
				retString = fpin.readLine();
			} catch (IOException e) {
				log.error("Failed to read line. " + e.getMessage());
				return;
			}

			// After setDone the next line read ends the loop, but a readLine that is already
			// blocked keeps waiting. message must be non-null here.
			if (retString != null && !done ) {
				message.output(resourceBundle, "com.sybase.ase.sdcadmin.aserunner.output.info", retString);
			} else {
				break;
			}

		} while (true);

	try {
			// The stream is closed however the loop ended, except after a read failure.
			is.close();
		} catch (IOException e1) {
			log.error("Failed to read line. " + e1.getMessage());
		}

	}
	
	public void setDone() {
		done = true;
	}
}
