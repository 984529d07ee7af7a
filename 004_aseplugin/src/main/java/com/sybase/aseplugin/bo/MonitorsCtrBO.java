/*
 * Builds the Monitors node of the server tree and launches external Java monitor tools for it.
 * getItems resolves the JRE executable and the ASEP directory into instance fields and, only if a
 * JRE was found, returns sixteen MonitorBO children, each tied to one command id. When a child is
 * run, onCommand checks the needed files (which rewrites the java.class.path system property),
 * checks the monitor server's entry in the interfaces file, then maps the id to a Start method.
 * Each Start method builds a command line and hands it, with a password-masked copy, to a
 * WorkerThread. getItems must have run first, because the command paths come from its fields.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.util.ds.Utils;
import com.sybase.util.ds.interfaces.Service;
import com.sybase.util.ds.interfaces.SyInterfacesDriver;
import com.sybase.util.win32.Registry;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * PUBLIC CLASS: MonitorsCtrBO
 * 
 * Purpose: Monitors Container Object, displayed as Monitors Container Usage:
 * for tree construction, look as AddWizTemplateBO template
 */

public class MonitorsCtrBO extends ASEBaseContainer2 {
	// -----------------------------public final data members---------------------------//
	// count for various columns to display in Listpane under Monitors
	protected static final int COL_NAME = 0;

	// ---------------------------------constants------------------------------------//

	private static final ImageIcon ICON_MONITOR = new ImageIcon(
			ASEImages.getMonitorSmallImage());

	/**
	 * Command ids 3001 to 3016. getItems gives each one to a MonitorBO, and the switch in
	 * onCommand matches the same ids to a Start method, so a new monitor needs an entry in both
	 * places.
	 */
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
	 * Package prefix put in front of each tool's short class name. For example,
	 * "perfsum.PerfSumApp" becomes "sybase.monclt.mcgui.perfsum.PerfSumApp". The leading space
	 * also separates it from the quoted classpath before it.
	 */
	public final String MCGUI = " sybase.monclt.mcgui.";
	/**
	 * Passed as the locale argument on every monitor command line.
	 */
	String locale = "en";

	/*
	 * java.exe binary path in ASE path which is used to run ASE tools
	 */
	private String _sybrootPath;
	/**
	 * Set by getItems. It stays null if no JRE source is found.
	 */
	private String _jreExePath;
	/**
	 * Equals the Sybase root path plus "ASEP". checkBinaryExist looks under its lib folder for the
	 * tool archives, and buildJRECommandLine passes its lib folder as the last argument.
	 */
	private String _asepPath;

	private static boolean _installed = false;
	
	/**
	 * Query mon tool installed status
	 * 
	 */
	static boolean isInstalled() {
		return _installed;
	}
	

	/*****************************************************************************
	 * Constructor
	 * 
	 */
	public MonitorsCtrBO(ServerBO parent) {
		// The display name comes from the DNAME_MONITORS resource string.
		super(ASEUtils.getString("DNAME_MONITORS"), parent);
	}

	/*****************************************************************************
	 * Override function from ASEBaseBO provide various column names
	 */

	public ASEBaseHeader[] getHeadings() {
		// only display name property column is provided
		ASEBaseHeader[] headers = new ASEBaseHeader[] { new ASEBaseHeader(ASEUtils
				.getString("DISP_NAME_TEXT"), COL_NAME, 170), };

		return headers;
	}

	/*****************************************************************************
	 * Override function from ASEBaseBO. This function insert various monitor
	 * items
	 */
	public Vector getItems(int nFlags) {
		// create vector class to encapsulate various MonitorBOs
		Vector children = new Vector();

		// provide various Sysmon snapshot item in the list,each has
		// individual command id
		
			try {
				
				// This is the Sybase root, not the Sybase path that checkMonEntry uses to find the
				// interfaces file.
				_sybrootPath = ASEProvider.getSybrootPath();
				_asepPath = _sybrootPath + File.separator + "ASEP";

				// using $SYBASE_JRE6\bin\java.exe to execute Java Jar
				_jreExePath = null;
				// get environment variable SYBASE_JRE6
				String jre6 = Utils.getEnVariable("SYBASE_JRE6");
				// A value that is only whitespace counts as unset.
				if (jre6 != null && jre6.trim().length() > 0) {
					_jreExePath = jre6 + "\\bin\\java.exe";
				}

				// Checks whether any JRE source exists: the SYBASE_JRE6 variable or the registry.
				// With neither, the user gets an error.
				if (_jreExePath == null && !Registry.isInstalled()){
					Support.showError(getConnection(),getClass(),
									ASEUtils.getString("ERR_MONITOR_MISS_JRE_LOCATION"));
					
					// An empty vector means the Monitors node shows no items.
					return children;
				}
				
				// The path is worked out again from scratch, with the environment variable taking
				// priority over the registry.
				_jreExePath = null;

				if (jre6 != null && jre6.trim().length() > 0) {					
					_jreExePath = jre6 + "\\bin\\java.exe";
				} else {
					// otherwise use the JRE location from the Sybase Central registry entry
					
					if (Registry.isInstalled()) {
						// Reads "JRE Location" from the Sybase Central 4.3 key. The tool's
						// java.exe is expected in that folder's bin subfolder.
						String reg = Registry.getValue(
								0,
								"SOFTWARE\\Sybase\\Sybase Central\\4.3",
								"JRE Location");
						
						_jreExePath = reg + "\\bin\\java.exe";
					}
				}

				// Catches the case where neither source gave a path.
				if (_jreExePath == null) {
					Support.showError(getConnection(),getClass(),
									ASEUtils.getString("ERR_MONITOR_MISS_JRE_LOCATION"));
					return children;
				}

			} catch (IOException e) {
				// An IOException while resolving paths shows its message and leaves the list
				// empty.
				Support.showError( getConnection(),getClass(),e.getMessage());
				return children;
			}

			// --------------add monitor elements to vector--------------------//
			children.addElement(new MonitorBO(this, PERFORMANCE_SUMMARY_MONITOR,
					ICON_MONITOR, ASEUtils.getString("MSG_PERFORMANCE_SUMMARY_MONITOR")));
	
			// Each item pairs a command id with its localized label. The order of addElement calls
			// is the order shown in the list.
			children.addElement(new MonitorBO(this, PERFORMANCE_TREND_MONITOR,
					ICON_MONITOR, ASEUtils.getString("MSG_PERFORMANCE_TREND_MONITOR")));
	
			children.addElement(new MonitorBO(this, CACHE_MONITOR, ICON_MONITOR,
					ASEUtils.getString("MSG_CACHE_MONITOR")));
	
			children.addElement(new MonitorBO(this, DEVICE_IO_MONITOR, ICON_MONITOR,
					ASEUtils.getString("MSG_DEVICE_IO_MONITOR")));
	
			children.addElement(new MonitorBO(this, NETWORK_ACTIVITY_MONITOR,
					ICON_MONITOR,ASEUtils.getString("MSG_NETWORK_ACTIVITY_MONITOR")));
	
			children.addElement(new MonitorBO(this, TRANSACTION_ACTIVITY_MONITOR,
					ICON_MONITOR, ASEUtils.getString("MSG_TRANSACTION_ACTIVITY_MONITOR")));
	
			children.addElement(new MonitorBO(this, APPLICATION_ACTIVITY_MONITOR,
					ICON_MONITOR, ASEUtils.getString("MSG_APPLICATION_ACTIVITY_MONITOR")));
	
			children.addElement(new MonitorBO(this, DATA_CACHE_MONITOR, ICON_MONITOR,
					ASEUtils.getString("MSG_DATA_CACHE_MONITOR")));
	
			children.addElement(new MonitorBO(this, ENGINE_ACTIVITY_MONITOR,
					ICON_MONITOR, ASEUtils.getString("MSG_ENGINE_ACTIVITY_MONITOR")));
	
			children.addElement(new MonitorBO(this,
					OBJECT_LOCK_CONTENTION_MONITOR, ICON_MONITOR,
					ASEUtils.getString("MSG_OBJECT_LOCK_CONTENTION_MONITOR")));
	
			children.addElement(new MonitorBO(this, OBJECT_LOCK_STATUS_MONITOR,
					ICON_MONITOR, ASEUtils.getString("MSG_OBJECT_LOCK_STATUS_MONITOR")));
	
			children.addElement(new MonitorBO(this, OBJECT_PAGE_IO_MONITOR,
					ICON_MONITOR, ASEUtils.getString("MSG_OBJECT_PAGE_IO_MONITOR")));
	
			children.addElement(new MonitorBO(this, PROCESS_ACTIVITY_MONITOR,
					ICON_MONITOR, ASEUtils.getString("MSG_PROCESS_ACTIVITY_MONITOR")));
	
			children.addElement(new MonitorBO(this, PROCESS_CURRENT_SQL_STATEMENT,
					ICON_MONITOR, ASEUtils.getString("MSG_PROCESS_CURRENT_SQL_STATEMENT")));
	
			children.addElement(new MonitorBO(this, STP_ACTIVITY_MONITOR,
					ICON_MONITOR, ASEUtils.getString("MSG_STP_ACTIVITY_MONITOR")));
	
			children.addElement(new MonitorBO(this, MEMORY_UTILIZATION_MONITOR,
					ICON_MONITOR, ASEUtils.getString("MSG_MEMORY_UTILIZATION_MONITOR")));

		// Returns all sixteen monitors only when a JRE path was resolved.
		return children;
	}
	
	/**
	 * Checks three files in turn: java.exe, monclass.zip and jfreeorg.jar. The first one missing
	 * shows an initialization error naming its path and returns false. Only when all three exist
	 * is the process-wide java.class.path replaced, so onCommand must restore it afterwards.
	 */
	public boolean checkBinaryExist() {		
		if (!Support.fileExists(_jreExePath)) {
			ASEMessageText msg = new ASEMessageText(
					ASEUtils.getString("ERR_MONITOR_FAIL_INITIALIZATION"),
					_jreExePath);

			Support.showError(getConnection(),getClass(),
								msg.toString());
			return false;
		}

		
		String sybase = _asepPath;
		// Backslash separators are hard-coded here, so these paths have Windows form no matter
		// what File.separator is.
		String monClassPath = sybase + "\\lib\\monclass.zip";
		
		if (!Support.fileExists(monClassPath)) {
			ASEMessageText msg = new ASEMessageText(
					ASEUtils.getString("ERR_MONITOR_FAIL_INITIALIZATION"),
					monClassPath);

			Support.showError(getConnection(),getClass(),
								msg.toString());
			return false;
		}
		
		String jfreeJarPath= sybase + "\\lib\\jfreeorg.jar";
		if (!Support.fileExists(jfreeJarPath)) {
			ASEMessageText msg = new ASEMessageText(
					ASEUtils.getString("ERR_MONITOR_FAIL_INITIALIZATION"),
					jfreeJarPath);

			Support.showError(getConnection(),getClass(),
					msg.toString());
			return false;
		}
		
		// The two archives are joined with ";", the Windows classpath separator.
		// buildJRECommandLine reads this property back as the tool's -classpath value.
		System.setProperty("java.class.path", monClassPath+";"+jfreeJarPath	);
		
		return true;
	}

	// ------------------------------Event Process---------------------------//

	/**
	 * Override function from ASEBaseBO. PROVIDE DIFFERENT FUNCTIONALITIES PER
	 * EACH COMMAND ID: starts the monitor tool that matches the command id.
	 */
	public void onCommand(JFrame parentFrame, int commandId, Enumeration sheet,
			int index) {
		
		// since mon tool runs beyond themetics's control, so the file mapping
		// should be reset to
		// avoid trouble
		String curLibrary = System.getProperty("java.class.path");
		
		// check binary exist before region starting
		if (!checkBinaryExist()) {
			// Nothing needs restoring here, because checkBinaryExist changes the property only on
			// success.
			return;
		}
		
		//check mon entry exist in localhost server
		if (!checkMonEntry()) {
			// checkBinaryExist succeeded and changed the classpath, so it is put back before
			// leaving.
			System.setProperty("java.class.path", curLibrary);
			return;
		}

		// An id that matches no case starts nothing, but the classpath is still restored below.
		switch (commandId) {
		// snapshot one monitor info
		case PERFORMANCE_SUMMARY_MONITOR:
			startPerfSumApp();
			break;
		case PERFORMANCE_TREND_MONITOR:
			StartPerfTrendApp();
			break;
		case CACHE_MONITOR:
			StartCacheApp();
			break;
		case DEVICE_IO_MONITOR:
			StartDeviceIOApp();
			break;
		case NETWORK_ACTIVITY_MONITOR:
			StartNetActApp();
			break;
		case TRANSACTION_ACTIVITY_MONITOR:
			StartTransActApp();
			break;
		case APPLICATION_ACTIVITY_MONITOR:
			StartApplActApp();
			break;
		case DATA_CACHE_MONITOR:
			StartDataCacheApp();
			break;
		case ENGINE_ACTIVITY_MONITOR:
			StartEngActApp();
			break;
		case OBJECT_LOCK_CONTENTION_MONITOR:
			StartObjLockContApp();
			break;
		case OBJECT_LOCK_STATUS_MONITOR:
			StartObjLockStatApp();
			break;
		case OBJECT_PAGE_IO_MONITOR:
			StartObjPageIOApp();
			break;
		case PROCESS_ACTIVITY_MONITOR:
			StartProcActApp();
			break;
		case PROCESS_CURRENT_SQL_STATEMENT:
			StartProcCurSqlStmtApp();
			break;
		case STP_ACTIVITY_MONITOR:
			StartSTPActApp();
			break;
		case MEMORY_UTILIZATION_MONITOR:
			StartMemUtilApp();
			break;
		}

		// Restores the classpath saved at entry, so the rest of the application keeps its own
		// classpath.
		System.setProperty("java.class.path", curLibrary);
	}

	/******************************************************************************
	 * start monitor tool MONITOR#1 Performance Summary
	 */
	public void startPerfSumApp() {

		// The short class name sits under MCGUI. Every Start method below follows the same three
		// steps and differs only in this name.
		String className = "perfsum.PerfSumApp";

		String jreCmd = buildJRECommandLine(className);

		// The password is masked in a copy of the command, not in the command itself.
		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#2 Performance Trend
	 */
	public void StartPerfTrendApp() {

		String className = "perftrend.PerfTrendApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#3 CacheApp
	 */
	public void StartCacheApp() {

		// Resolves to sybase.monclt.mcgui.cache.CacheApp.
		String className = "cache.CacheApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#4 DeviceIOApp
	 */
	public void StartDeviceIOApp() {

		String className = "deviceio.DeviceIOApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#5 NetActApp
	 */
	public void StartNetActApp() {

		String className = "netact.NetActApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#6 TransActApp
	 */
	public void StartTransActApp() {

		// Like the other Start methods, this relies on checkBinaryExist and checkMonEntry having
		// passed in onCommand.
		String className = "transact.TransActApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#7 ApplActApp
	 */
	public void StartApplActApp() {

		String className = "applact.ApplActApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#8 DataCacheApp
	 */
	public void StartDataCacheApp() {

		String className = "datacache.DataCacheApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#9 EngActApp
	 */
	public void StartEngActApp() {

		String className = "engact.EngActApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#10 ObjLockContApp
	 */
	public void StartObjLockContApp() {

		// Relies on the classpath property set by checkBinaryExist still being in place, which is
		// why onCommand restores it only after the switch.
		String className = "objlockcont.ObjLockContApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#11 ObjLockStatApp
	 */
	public void StartObjLockStatApp() {

		String className = "objlockstat.ObjLockStatApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
		
	/******************************************************************************
	 * start monitor tool MONITOR#12 ObjPageIOApp
	 */
	public void StartObjPageIOApp() {

		String className = "objpageio.ObjPageIOApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#13 ProcActApp
	 */
	public void StartProcActApp() {

		String className = "procact.ProcActApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#14 ProcCurSqlStmtApp
	 */
	public void StartProcCurSqlStmtApp() {

		// Unlike the other Start methods, this name does not end in "Monitor" among the constants
		// (PROCESS_CURRENT_SQL_STATEMENT), but it is started the same way.
		String className = "proccursqlstmt.ProcCurSqlStmtApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#15 STPActApp
	 */
	public void StartSTPActApp() {

		String className = "stpact.STPActApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	/******************************************************************************
	 * start monitor tool MONITOR#16 MemUtilApp
	 */
	public void StartMemUtilApp() {

		// Last of the sixteen tools, reached through MEMORY_UTILIZATION_MONITOR.
		String className = "memutil.MemUtilApp";

		String jreCmd = buildJRECommandLine(className);

		startMonitor(jreCmd);

	}
	
	// Try to build proper Java command line
	public String buildJRECommandLine(String className) {
		// Arguments in order: java path, -classpath with the quoted classpath, the tool class,
		// server name, monitor server name, user, password, locale, and the quoted ASEP lib
		// folder. For example, server S1, monitor S1_MON, user sa and an empty password give: ...
		// S1 S1_MON sa "" en "...\ASEP\lib".
		StringBuilder cmd = new StringBuilder();

		/*
		 * an empty password is passed as a quoted empty argument
		 */
		String passwordReplace = getConnection().getPassword();
		// An empty password becomes a literal pair of quote characters. This keeps a password
		// argument in place when the command line is split on spaces; without it the locale would
		// shift into the password position.
		if (passwordReplace.length() == 0) {
			passwordReplace = "\"\"";
		}

		// The classpath and lib folder are wrapped in quotes, so paths with spaces stay single
		// arguments.
		cmd.append(_jreExePath).append(" -classpath ").append("\"")
				.append(System.getProperty("java.class.path"))
				.append("\" ").append(MCGUI).append(className).append(" ")
				.append(getConnection().getServerName()).append(" ")
				.append(ProfileHelper.getPreference (getConnection().getServerName()+"Monitor.Name")).append(" ")
				.append(getConnection().getUser()).append(" ")
				.append(passwordReplace).append(" ").append(locale).append(" ")
				.append("\"").append(_asepPath).append("\\lib").append("\"");

		return cmd.toString();
	}
	
	/******************************************************************************
	 * start a monitor tool
	 * 
	 *             The command is run on a worker thread together with a copy
	 *             in which the password is masked
	 * 
	 */
	public void startMonitor(String jreCmd) {
		
		String tmp = "";
		// The user name is padded with spaces so the pattern finds the user argument followed by
		// the password, not some other text that contains the name.
		String userPatterns= " "+getConnection().getUser()+" ";
							
		
		String jreCmdFiltered;

		if (getConnection().getPassword().length() == 0) {
			// With an empty password, the "" token that buildJRECommandLine inserted is what gets
			// replaced.
			jreCmdFiltered = jreCmd.replace(userPatterns+"\"\"", userPatterns+ASEUtils.getString("DISP_PASSWORD_TEXT"));
		} else {
			// For example, "... sa secret en ..." becomes "... sa " followed by the
			// DISP_PASSWORD_TEXT string and " en ...". String.replace changes every match.
			jreCmdFiltered = jreCmd.replace(userPatterns+getConnection().getPassword(), 
					userPatterns+ASEUtils.getString("DISP_PASSWORD_TEXT"));
		}
		
		WorkerThread wt = new WorkerThread(jreCmd, jreCmdFiltered);

		wt.start();
		
		return;
	}
	
	
	/*************************************************************************
	 * 
	 * Checks that the monitor server configured for this server has a query
	 * entry with a port in the interfaces file (%SYBASE%/ini/sql.ini on
	 * Windows, %SYBASE%/interfaces otherwise)
	 */
	private boolean checkMonEntry() {

		// Uses the same preference key, server name plus "Monitor.Name", that buildJRECommandLine
		// puts on the command line.
		String monName = ProfileHelper.getPreference (getConnection().getServerName()+"Monitor.Name");		

		String interfacesPath = null;
		String interfacesLoc = null;
		// The interfaces file is found under the Sybase path, while getItems uses the Sybase root.
		String sybhome = ASEProvider.getSybasePath();
		
		interfacesLoc = sybhome + File.separator + "interfaces";
		interfacesPath = sybhome + File.separator + "ini" + File.separator + "sql.ini";
		

		// On Windows the sql.ini path built above is kept, while other systems use the interfaces
		// file.
		if (ASEUtils.OS_WINDOWS) {
			interfacesPath = interfacesPath;
		} else {
			interfacesPath = interfacesLoc;
		}

		// No monitor server configured returns false without showing an error.
		if (monName == null || monName.length() == 0) {
			return false;
		}else{			

			// check entry
			try {

				SyInterfacesDriver driver = new SyInterfacesDriver(interfacesPath);
				Vector services = driver.getServices(monName);

				// A null result means the file has no entry under the monitor server's name, so
				// the error names both the server and the file.
				if (services == null) {
					ASEMessageText msg= new ASEMessageText(ASEUtils.getString("ERR_MONITOR_MISS_MONSERVER_ENTRY"),monName,interfacesPath);
					
					Support.showError(getConnection(),getClass(), msg.toString());

					return false;
				}

				// Returns true on the first service that is of type "query" and has a port. If no
				// service qualifies, the entry is reported as invalid.
				for (int i = 0; i < services.size(); i++) {

					Service ss = (Service) services.get(i);
					if ((ss.isType("query"))
							&& ss.hasPort()) {
						return true;
					}
				}

				ASEMessageText msg= new ASEMessageText(ASEUtils.getString("ERR_MONITOR_INVALID_MONSERVER_ENTRY"),monName);
				
				Support.showError(getConnection(),getClass(), msg.toString());
				return false;

			} catch (Exception e1) {

				// Any exception, such as one from reading the interfaces file, is shown with its
				// details and counts as a failed check.
				Support.showDetailsError(getConnection(),getClass(), e1.getMessage(),e1);

				return false;
			}
		}
	}
	
	
}
