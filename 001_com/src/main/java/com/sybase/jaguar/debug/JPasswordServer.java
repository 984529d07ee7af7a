/*
 * Finds the debug agent's password by scanning a log file under the directory named by the JAGUAR
 * system property. getPassword builds the path devbin/srvout.log, opens it, reads lines until one
 * starts with the agent-password prefix, and returns the text after that line's first '='. A
 * missing or unreadable file and a file with no matching line all surface as JDebugException.
 */
package com.sybase.jaguar.debug;

import com.sybase.jaguar.system.JDebugException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;

/** Reads the agent password from the server's srvout.log file.
 */
public class JPasswordServer implements JPasswordServerIntf {
	
	private final String AGENT_PASSWORD = "Agent password";
	private File thisFile;
	private String filedir;
	private FileOutputStream fstream;
	private boolean ishtml = false;
  private PrintStream savedout;

  /** This method reads a password from the srvout.log file.<p>
	 * The file srvout.log will have at least one line like<p>
	 * Agent password=<password>
	 */
	public String getPassword() throws JDebugException {

		String jaguar = System.getProperty("JAGUAR");
		String fileSep = System.getProperty("file.separator");
    String pw, line, token;
    pw = null;
    String indata=null;
    String slogfile = jaguar+fileSep+"devbin"+fileSep+"srvout.log";
    File logfile = new File(slogfile);
    if (!logfile.exists()) 
      throw new JDebugException("Unable to open srvout log file - "+slogfile);

    BufferedReader br = null;
    try {
      br = new BufferedReader(new FileReader(logfile));
    } catch (IllegalArgumentException iae) {
      System.out.println("Unable to open srvout log file for reading\n");
      throw new JDebugException("Unable to open srvout log file for reading\n");
    } catch (FileNotFoundException fnf) {
      throw new JDebugException("Unable to open srvout log file - not found\n");
    } 
     
    while (true) {
      // A read error ends the scan just like end of file, so it is reported as a missing password
      // rather than as an I/O failure.
      try { line = br.readLine(); }
      catch (IOException ioe) { break; }
      // end of file reached without finding the password
      if (line == null) break;
      // Only the first matching line counts; any later ones are never read.
      if (line.startsWith(AGENT_PASSWORD)) {
        // For "Agent password=abc" this yields "abc"; with no '=' on the line, indexOf gives -1
        // and the whole line is returned.
        token = line.substring(line.indexOf('=')+1);
        pw = token; break;
      }
    }
  
    if (pw != null) {
      return (pw);
    } else throw new JDebugException("Unable to find password in log file\n");
	}	
}
