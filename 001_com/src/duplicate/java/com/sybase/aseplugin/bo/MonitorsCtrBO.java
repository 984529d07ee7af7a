/*
 * Lists a fixed set of monitor entries under a server and starts each one as a separate Java
 * process. getItems resolves the installation root and stores the JRE executable path and the
 * monitor library folder in instance fields, so it must run before onCommand can launch anything.
 * onCommand checks that the required files exist, points the java.class.path system property at
 * the monitor libraries, and builds a command line for the chosen application. It hands that line
 * to a WorkerThread together with a copy in which the password is masked, then restores the
 * earlier class path.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Monitors container BO.
 */
public class MonitorsCtrBO extends ASEBaseContainer2 {
	/**
	 * Index of the name column, which is the only column.
	 */
	protected static final int COL_NAME = 0;
	// images
	private static final ImageIcon ICON_MONITOR = 	new ImageIcon(ASEImages.getMonitorSmallImage());
	// monitor IDs
	public static final int PERFORMANCE_SUMMARY_MONITOR = 3001;
	public static final int PERFORMANCE_TREND_MONITOR = 3002;
	public static final int CACHE_MONITOR = 3003;
	public static final int DEVICE_IO_MONITOR = 3004;
	public static final int NETWORK_ACTIVITY_MONITOR = 3005;
	public static final int TRANSACTION_ACTIVITY_MONITOR = 3006;
	public static final int APPLICATION_ACTIVITY_MONITOR = 3007;
	public static final int DATA_CACHE_MONITOR = 3008;
	public static final int ENGINE_ACTIVITY_MONITOR = 3009;
	public static final int OBJECT_LOCK_CONTENTION_MONITOR = 3010;
	public static final int OBJECT_LOCK_STATUS_MONITOR = 3011;
	public static final int OBJECT_PAGE_IO_MONITOR = 3012;
	public static final int PROCESS_ACTIVITY_MONITOR = 3013;
	public static final int PROCESS_CURRENT_SQL_STATEMENT = 3014;
	public static final int STP_ACTIVITY_MONITOR = 3015;
	public static final int MEMORY_UTILIZATION_MONITOR = 3016;
	
	/**
	 * Package prefix joined to short names such as "perfsum.PerfSumApp" to form the main class
	 * argument on the command line.
	 */
	public final String MCGUI = " sybase.monclt.mcgui.";
	/**
	 * Locale argument passed to every monitor application; it starts as "en".
	 */
	String locale = "en";

	private String _sybrootPath;
	private String _jreExePath;
	private static boolean _installed = false;
	private String _asepPath;

	static boolean isInstalled()
	{
		return _installed;
	}
	
	/**
	 * MonitorsCtrBO's constructor.
	 * 
	 * @param parent
	 *            parent item
	 */
	public MonitorsCtrBO(ServerBO parent) {
		super(MessageText.getString("DNAME_MONITORS"), parent);
	}

	public ASEBaseHeader[] getHeadings() {
		return new ASEBaseHeader[] {
			new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"),
				COL_NAME, 170),            
		};
	}

	public Vector getItems(int type) {
		Vector vect = new Vector();
		try
		{
                    // Throws IOException if the root cannot be resolved, and the catch below
                    // handles it.
                    _sybrootPath = ASEProvider.getSybrootPath();
                    // With root R and a separator of \, this yields
                    // R\shared\Sun\jre142\bin\java.exe for the JRE and R\ASEP for the libraries.
                    String path = _sybrootPath+
                    File.separator+"shared"+File.separator+"Sun"+File.separator + "jre142";
                    _jreExePath=path+"\\bin\\java.exe";
                    _asepPath = _sybrootPath + File.separator + "ASEP";
		}
		catch(IOException ioe)
		{
                      // On failure the user sees the error and gets an empty list, and the path
                      // fields keep their earlier values.
                      Support.showError(getClass(),ioe.getMessage());
                      return vect;
		}
		// display all available monitors
		vect.addElement(new MonitorBO(this, PERFORMANCE_SUMMARY_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_PERFORMANCE_SUMMARY_MONITOR")));
 	   	vect.addElement(new MonitorBO(this, PERFORMANCE_TREND_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_PERFORMANCE_TREND_MONITOR")));
 	   	vect.addElement(new MonitorBO(this, CACHE_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_CACHE_MONITOR")));
 	   	vect.addElement(new MonitorBO(this, DEVICE_IO_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_DEVICE_IO_MONITOR")));
		
 	   	vect.addElement(new MonitorBO(this, NETWORK_ACTIVITY_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_NETWORK_ACTIVITY_MONITOR")));
        
 	   	vect.addElement(new MonitorBO(this, TRANSACTION_ACTIVITY_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_TRANSACTION_ACTIVITY_MONITOR")));
         
 	   	vect.addElement(new MonitorBO(this, APPLICATION_ACTIVITY_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_APPLICATION_ACTIVITY_MONITOR")));
	    
 	   	vect.addElement(new MonitorBO(this, DATA_CACHE_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_DATA_CACHE_MONITOR")));
         
 	   	vect.addElement(new MonitorBO(this, ENGINE_ACTIVITY_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_ENGINE_ACTIVITY_MONITOR")));
         
 	   	vect.addElement(new MonitorBO(this, OBJECT_LOCK_CONTENTION_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_OBJECT_LOCK_CONTENTION_MONITOR")));
         
 	   	vect.addElement(new MonitorBO(this, OBJECT_LOCK_STATUS_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_OBJECT_LOCK_STATUS_MONITOR")));
         
 	   	vect.addElement(new MonitorBO(this, OBJECT_PAGE_IO_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_OBJECT_PAGE_IO_MONITOR")));
         
 	   	vect.addElement(new MonitorBO(this, PROCESS_ACTIVITY_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_PROCESS_ACTIVITY_MONITOR")));
         
 	   	vect.addElement(new MonitorBO(this, PROCESS_CURRENT_SQL_STATEMENT,
				ICON_MONITOR, MessageText.getString("MSG_PROCESS_CURRENT_SQL_STATEMENT")));
         
 	   	vect.addElement(new MonitorBO(this, STP_ACTIVITY_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_STP_ACTIVITY_MONITOR")));
         
 	   	vect.addElement(new MonitorBO(this, MEMORY_UTILIZATION_MONITOR,
				ICON_MONITOR, MessageText.getString("MSG_MEMORY_UTILIZATION_MONITOR")));
        
        
 		return vect;
	}

	/**check binary files exist or not.
	 * 
	 * @return true or false.
	 */
	public boolean checkBinaryExist()
	{
		// The checks run in order: JRE, then monclass.zip, then jfreeorg.jar. The first missing
		// file stops the check with an error that names its path, and the class path is left
		// untouched.
		if (!Support.fileExists(_jreExePath)) {
			MessageText msg = new MessageText(MessageText.getString("ERR_MONITOR_FAIL_INITIALIZATION"), //$NON-NLS-1$                
					_jreExePath);
				Support.showError(msg.toString());
			return false;
		}
		//check jar
		String zipPath = _asepPath + "\\lib\\monclass.zip";
		if (!Support.fileExists(zipPath))
		{
			MessageText msg = new MessageText(MessageText.getString("ERR_MONITOR_FAIL_INITIALIZATION"), //$NON-NLS-1$                
					zipPath);
				Support.showError(msg.toString());
				return false;
		}

                zipPath = _asepPath+"\\lib\\jfreeorg.jar";
                if (!Support.fileExists(zipPath))
                {
                       MessageText msg = new MessageText(MessageText.getString("ERR_MONITOR_FAIL_INITIALIZATION"), //$NON-NLS-1$                
					zipPath);
                       Support.showError(msg.toString());
                       return false;
                }
               
		//set cp
		String cp = _asepPath + "\\lib\\monclass.zip"+ ";";
		cp = cp + _asepPath + "\\lib\\jfreeorg.jar";
		System.setProperty("java.class.path", cp);
		return true;
	}

	public void onCommand(JFrame frame, int cmdId, Enumeration vect,
			int type) {
		// The current class path is saved first because checkBinaryExist replaces it on success;
		// the saved value is put back after the launch.
		String cp = System.getProperty("java.class.path");
		if (!checkBinaryExist())
		{
			return;
		}

		// An unknown id reaches the default branch and launches nothing, but the class path is
		// still restored below.
		switch (cmdId) {
				// Performance Summary Monitor
			case PERFORMANCE_SUMMARY_MONITOR: 
				startPerfSumApp();
				break;
				// Performance Trend Monitor
			case PERFORMANCE_TREND_MONITOR: 
				StartPerfTrendApp();
				break;
				// Cache Monitor
			case CACHE_MONITOR: 
				StartCacheApp();
				break;
				// Device IO Monitor
			case DEVICE_IO_MONITOR: 
				StartDeviceIOApp();
				break;
				// Network Activity Monitor
			case NETWORK_ACTIVITY_MONITOR: 
				StartNetActApp();
				break;
				// Transactions Activity Monitor
			case TRANSACTION_ACTIVITY_MONITOR: 
				StartTransActApp();
				break;
				// Application Activity App
			case APPLICATION_ACTIVITY_MONITOR: 
				StartApplActApp();
				break;
				// Data Cache Application 
			case DATA_CACHE_MONITOR: 
				StartDataCacheApp();
				break;
				// Engine Activity Application
			case ENGINE_ACTIVITY_MONITOR: 
				StartEngActApp();
				break;
				// Object Lock Contention Application
			case OBJECT_LOCK_CONTENTION_MONITOR: 
				StartObjLockContApp();
				break;
				// Object Lock Status Application
			case OBJECT_LOCK_STATUS_MONITOR: 
				StartObjLockStatApp();
				break;
				// Object Page I/O Statistics Application
			case OBJECT_PAGE_IO_MONITOR: 
				StartObjPageIOApp();
				break;
				// Process Activity Application
			case PROCESS_ACTIVITY_MONITOR: 
				StartProcActApp();
				break;
				// Process Current SQL Statements Application
			case PROCESS_CURRENT_SQL_STATEMENT: 
				StartProcCurSqlStmtApp();
				break;
				// STP Activity Application
			case STP_ACTIVITY_MONITOR: 
				StartSTPActApp();
				break;
				// Memory Utilization Application
			case MEMORY_UTILIZATION_MONITOR: 
				StartMemUtilApp();
				break;
			default:
				break;
		}
		//needs to restore to previous
		System.setProperty("java.class.path", cp);
	}

	/* The following methods launch the individual monitor applications. */

	public void startPerfSumApp()
	{
                // Each Start method differs only in the application class name it passes to
                // buildJRECommandLine.
                startMonitor(buildJRECommandLine("perfsum.PerfSumApp"));
	}

	public void StartPerfTrendApp()
	{
		startMonitor(buildJRECommandLine("perftrend.PerfTrendApp"));
	}
	
	public void StartCacheApp()
	{
		startMonitor(buildJRECommandLine("cache.CacheApp"));
	}
	
	public void StartDeviceIOApp()
	{
		startMonitor(buildJRECommandLine("deviceio.DeviceIOApp"));
	}
	
	public void StartNetActApp()
	{
		startMonitor(buildJRECommandLine("netact.NetActApp"));
	}
	
	public void StartTransActApp()
	{
		startMonitor(buildJRECommandLine("transact.TransActApp"));
	}
	
	public void StartApplActApp()
	{
		startMonitor(buildJRECommandLine("applact.ApplActApp"));
	}
	
	public void StartDataCacheApp()
	{
		startMonitor(buildJRECommandLine("datacache.DataCacheApp"));
	}
	
	public void StartEngActApp()
	{
		startMonitor(buildJRECommandLine("engact.EngActApp"));
	}
	
	public void StartObjLockContApp()
	{
		startMonitor(buildJRECommandLine("objlockcont.ObjLockContApp"));
	}
	
	public void StartObjLockStatApp()
	{
		startMonitor(buildJRECommandLine("objlockstat.ObjLockStatApp"));
	}
	
	public void StartObjPageIOApp()
	{
		startMonitor(buildJRECommandLine("objpageio.ObjPageIOApp"));
	}
	
	public void StartProcActApp()
	{
		startMonitor(buildJRECommandLine("procact.ProcActApp"));
	}
	
	public void StartProcCurSqlStmtApp()
	{
		startMonitor(buildJRECommandLine("proccursqlstmt.ProcCurSqlStmtApp"));
	}
	
	public void StartSTPActApp()
	{
		startMonitor(buildJRECommandLine("stpact.STPActApp"));
	}
	
	public void StartMemUtilApp()
	{
		startMonitor(buildJRECommandLine("memutil.MemUtilApp"));
	}
	
	/**build the JRE command line for a monitor application, passing server
	 * name, monitor name, user name, password, locale and library path.
	 * 
	 */	
	public String buildJRECommandLine(String app)
	{
		// Arguments in order: quoted class path, main class, server name, the profile value stored
		// under the server name plus "Monitor.Name", user, password, locale, and the quoted lib
		// folder. An empty password is written as a pair of double quotes so that the locale stays
		// in its argument position. The class path is read at call time, so this must run while
		// onCommand's override is in effect.
		return _jreExePath + " -classpath " +
				"\"" + System.getProperty("java.class.path")+ "\" " +
				MCGUI + app + " " +
				getConnection().getServerName() + " " +
				Support.getProfile().readString(getConnection().getServerName()+ "Monitor.Name") + " " + //profile
				getConnection().getUser() + " " +
				((getConnection().getPassword().length() == 0) ? "\"\"" : getConnection().getPassword()) + " " +
				locale + " " +
				"\"" + _asepPath + "\\lib" + "\"";
	}
	
	/**launch monitor with the command line.
	 * 
	 * @param cmd command to start monitor
	 */
	public void startMonitor(String cmd)
	{
		// The masked copy swaps the password that directly follows " user " for the display text.
		// For user u and password p, " u p" becomes " u " plus that text; when the password is
		// empty, the pair of quotes is swapped instead.
		String maskedCmdLine = "";
				
		String connPassword = (" " + getConnection().getUser() + " ");
		if (getConnection().getPassword().length() == 0)
		{
			maskedCmdLine = cmd.replace(connPassword + "\"\"", connPassword + 
					MessageText.getString("DISP_PASSWORD_TEXT"));
		}
		else
		{
			// String.replace changes every match; if the sequence is not found, the masked copy is
			// identical to cmd.
			maskedCmdLine = cmd.replace(connPassword + getConnection().getPassword(), connPassword + 
					MessageText.getString("DISP_PASSWORD_TEXT"));
		}
		
		// Both the real command line and the masked one are passed to WorkerThread.
		new WorkerThread(cmd, maskedCmdLine).start();
	}
}
