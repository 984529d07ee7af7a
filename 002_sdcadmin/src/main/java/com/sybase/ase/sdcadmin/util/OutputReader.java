/*
 * Drains one input stream on its own thread, appending each line to the shared Vector and, when a
 * Message is given, reporting it. outputCompleted becomes true once the stream ends or a read
 * fails, and callers poll that flag to know when the Vector is complete.
 */
package com.sybase.ase.sdcadmin.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class OutputReader extends Thread {
	private static Log log = LogFactory.getLog(OutputReader.class);
	boolean outputCompleted;
	ResourceBundle resourceBundle;
	private Message message = null;
	InputStream is;
	Vector shellOutput = null;
	/** Pass a null message if the read lines should not be reported. */
	OutputReader(Message message, ResourceBundle bundle, InputStream is,
			Vector output) {
		this.resourceBundle = bundle;
		this.is = is;
		shellOutput = output;
		this.message = message;
	}
	public void run() {
		outputCompleted = false;
		try {
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			while ((line = br.readLine()) != null) {
				shellOutput.add(line);
				if (message != null)
					message
							.output(
									resourceBundle,
									"com.sybase.ase.sdcadmin.shellcommand.output.info",
									line);
			}
		} catch (IOException ioe) {
			// A read failure is only logged; execution still reaches the flag below, so a polling
			// caller does not wait forever.
			log.warn("Reading command line output", ioe);
		}
		outputCompleted = true;
	}
}
