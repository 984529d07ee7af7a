/*
 * Configures web services for a Sybase home directory, driven by a GUI caller, an interactive
 * console or a silent properties file that main selects. Three WSConfigData objects hold default,
 * saved and current values; getters and setters reach each one by prefix, and every is*Changed
 * check compares current against saved. init or reInit must first set the shared static home and
 * ws.properties path, and loadFromPropFile must fill saved and current before any check runs.
 * deploy then writes the interfaces entry, rewrites changed ws.properties lines, runs configssl
 * when SSL values differ and installs server scripts over JDBC.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.util.ds.DirectoryServiceHelper;
import com.sybase.util.ds.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * All status and error text goes through showInfoMessage and showErrorMessage, which choose
 * between a dialog and standard output by _cMode, so the same deploy and check code serves the
 * GUI, console and silent paths unchanged.
 */
public class WebServicesConfigurationSO extends ASEBaseItemSO
{
	/////////////////////////////////////////////////////////////////
	// public data
	/////////////////////////////////////////////////////////////////
	public static		String			_sSYBASE;
	/**
	 * Built by init and reInit as home, WS-12_5, props and ws.properties joined by the platform
	 * separator; a home of /opt/sybase on Unix gives /opt/sybase/WS-12_5/props/ws.properties.
	 * Being static, every instance sees the value set last.
	 */
	public static 		String			_sWSPropFileURL;
	/**
	 * Cached short host name shared by all instances; the empty string means not yet resolved, and
	 * getLocalHostName looks the name up again whenever it finds the cache empty.
	 */
	public static 		String 			_sLocalHostName = "";

	/////////////////////////////////////////////////////////////////
	// data
	/////////////////////////////////////////////////////////////////
	private				int				_iProgressPercentage = 0;
	/**
	 * Set by main from the optional log-file argument; this class only stores and returns it.
	 */
	private 			String			_sLogFileName;
	private				String			_sServerName;
	private				String			_sHostName;
	private				String			_sPortNumber;
	/**
	 * Login name and password below are handed to the JDBC driver as the user and password
	 * properties by openConnection.
	 */
	private				String			_sLoginName;
	private				String			_sPassword;
	/**
	 * JDBC connection used by installWSScript, executeScript and executeReturnResultWarningMsg;
	 * openConnection assigns it, and installWSScript replaces it with the inherited connection
	 * when that one is live.
	 */
	private				Connection		_con;
	/**
	 * Mode letter: 'G' unless a constructor or setMode changes it, 'I' or 'S' when main picks a
	 * console mode. It decides whether messages go to a dialog or to standard output.
	 */
	private				char			_cMode	=	'G';
	/**
	 * Static and replaced by each init or reInit, so all instances read the same default values
	 * through the getDefault* methods.
	 */
	public	static		WSConfigData	_defaultWSConfigValues;
	/**
	 * Snapshot filled by loadFromPropFile that no setter touches; it is the baseline every
	 * is*Changed method compares the current values against.
	 */
	private				WSConfigData 	_savedWSConfigValues;
	/**
	 * Editable copy loaded next to the snapshot; every setCurrent* call writes here. Until
	 * loadFromPropFile runs it is null, so any current getter or change check throws
	 * NullPointerException.
	 */
	private 			WSConfigData	_currentWSConfigValues;
	
	/**
	 * Folder name joined under the Sybase home to reach the props and bin folders, and through bin
	 * the configssl and installws scripts.
	 */
	public static final String			_sWSRoot						= "WS-12_5";
	/**
	 * Inclusive bounds checked by isPortNumberValid: ports up to 1024 are refused, and 65535 is
	 * the largest TCP port number.
	 */
	public static final 	long		MAX_PORT_NO						= 65535;
	public static final 	long		MIN_PORT_NO						= 1025;

	//
	// Localizable strings
	//
	public static final String			Q								= MessageText.getString("MNEM_QUIT");
	public static final String			Y								= MessageText.getString("MNEM_YES");
	public static final String			N								= MessageText.getString("MNEM_NO");

	/////////////////////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////////////////////
	public WebServicesConfigurationSO()
	{
		super();
	}

	public WebServicesConfigurationSO(char cMode)
	{
		super();
		// The mode given here decides how showInfoMessage and showErrorMessage route text for the
		// life of the object, unless setMode changes it.
		_cMode		=	cMode;
	}


	/////////////////////////////////////////////////////////////////
	// public methods
	/////////////////////////////////////////////////////////////////
	//***********************************************
	//	ws configuration stuff
	//***********************************************
	// ----------------------------------------------------------------------------
	public void init () throws IOException
	// ----------------------------------------------------------------------------
	{
		//
		// Locate the Sybase home, the ws.properties file and the local host
		//
		_sSYBASE			=	this.getSybase();
		// getSybase returns an empty string after reporting an error, and the path is then built
		// from the separators alone, for example /WS-12_5/props/ws.properties on Unix.
		_sWSPropFileURL		=	_sSYBASE + File.separator + _sWSRoot + File.separator + "props" + File.separator + "ws.properties";
		// The lookup happens only while the cache is empty; a name already cached by an earlier
		// instance is reused without a new lookup.
		_sLocalHostName 	=	this.getLocalHostName();
		// A fresh WSConfigData replaces the shared static default object that every getDefault*
		// method reads.
		_defaultWSConfigValues	=	new WSConfigData();
	}

	// ----------------------------------------------------------------------------
	public void reInit (String sWSSybase) throws IOException
	// ----------------------------------------------------------------------------
	{
		//
		// Switch to the given Sybase home and its ws.properties file
		//
		_sSYBASE		=	sWSSybase;
		// Same path rule as init but based on the caller's directory; the cached local host name
		// is left as it is.
		_sWSPropFileURL		=	_sSYBASE + File.separator + _sWSRoot + File.separator + "props" + File.separator + "ws.properties";
		// reInit leaves the saved and current values alone, so callers follow it with
		// loadFromPropFile, as openSilentMode and openInteractiveConsole both do.
		_defaultWSConfigValues	=	new WSConfigData();
	}

	// ----------------------------------------------------------------------------
	public String getLogFileName()
	// ----------------------------------------------------------------------------
	{
		return (_sLogFileName);
	}

	// ----------------------------------------------------------------------------
	public void setLogFileName (String sLogFileName) 
	// ----------------------------------------------------------------------------
	{
		_sLogFileName					= sLogFileName;
	}

	// ----------------------------------------------------------------------------
	public void loadFromPropFile () throws Exception
	// ----------------------------------------------------------------------------
	{
		//
		// now get the values from ws.properties
		//

		//
		// value for saved properties
		//
		_savedWSConfigValues		=	new WSConfigData();
		// Two separate objects are loaded so that setCurrent* edits never reach the saved copy,
		// which keeps the is*Changed comparisons meaningful.
		_savedWSConfigValues.loadFromPropFile();
		//
		// value for current properties
		//
		_currentWSConfigValues		=	new WSConfigData();
		// Calling this again discards every edit made through the setters, which is why
		// openSilentMode applies its overrides only after this call.
		_currentWSConfigValues.loadFromPropFile();
	}

	// ----------------------------------------------------------------------------
	/**
	 *	@return				Always null; this object has no attributes.
	 */
	public Object [] getAttributes()
	// ----------------------------------------------------------------------------
	{
		return null;
	}

	// ----------------------------------------------------------------------------
	public String getServerName()
	// ----------------------------------------------------------------------------
	{
		return _sServerName;
	}

	// ----------------------------------------------------------------------------
	public void setServerName (String sServerName)
	// ----------------------------------------------------------------------------
	{
		_sServerName		=	sServerName;
	}

	// ----------------------------------------------------------------------------
	public String getHostName()
	// ----------------------------------------------------------------------------
	{
		return _sHostName;
	}

	// ----------------------------------------------------------------------------
	public void setHostName (String sHostName)
	// ----------------------------------------------------------------------------
	{
		_sHostName		=	sHostName;
	}

	// ----------------------------------------------------------------------------
	public String getPortNumber()
	// ----------------------------------------------------------------------------
	{
		return _sPortNumber;
	}

	// ----------------------------------------------------------------------------
	public void setPortNumber (String sPortNumber)
	// ----------------------------------------------------------------------------
	{
		_sPortNumber	=	sPortNumber;
	}

	// ----------------------------------------------------------------------------
	public String getLoginName()
	// ----------------------------------------------------------------------------
	{
		return _sLoginName;
	}

	// ----------------------------------------------------------------------------
	public void setLoginName (String sLoginName)
	// ----------------------------------------------------------------------------
	{
		_sLoginName		=	sLoginName;
	}

	// ----------------------------------------------------------------------------
	public String getPassword()
	// ----------------------------------------------------------------------------
	{
		return _sPassword;
	}

	// ----------------------------------------------------------------------------
	public void setPassword (String sPassword)
	// ----------------------------------------------------------------------------
	{
		_sPassword		=	sPassword;
	}

	// ----------------------------------------------------------------------------
	public int getProgressPercentage ()
	// ----------------------------------------------------------------------------
	{
		return _iProgressPercentage;
	}

	// ----------------------------------------------------------------------------
	public void setProgressPercentage (int iProgressPercentage)
	// ----------------------------------------------------------------------------
	{
		_iProgressPercentage		=	iProgressPercentage;
	}

	// ----------------------------------------------------------------------------
	public void setMode (char cMode)
	// ----------------------------------------------------------------------------
	{
		_cMode	=	cMode;
	}

	// ----------------------------------------------------------------------------
	public char getMode ()
	// ----------------------------------------------------------------------------
	{
		return _cMode;
	}

	// ----------------------------------------------------------------------------
	public String getSybaseDir ()
	// ----------------------------------------------------------------------------
	{
		return _sSYBASE;
	}

	// ----------------------------------------------------------------------------
	public void setSybaseDir (String sSybaseDir)
	// ----------------------------------------------------------------------------
	{
		_sSYBASE	=	sSybaseDir;
	}

	// ----------------------------------------------------------------------------
	public String getWSPropFileURL ()
	// ----------------------------------------------------------------------------
	{
		return _sWSPropFileURL;
	}

	// ----------------------------------------------------------------------------
	public String getLocalHostName ()
	// ----------------------------------------------------------------------------
	{
		//
		// We only want the pc name so if the form is xxx.yy.zzzz we'll strip
		// off the .yy.zzz
		//
		if (_sLocalHostName.equals(""))
		{
			try
			{
				// Example: a host named alpha.dept.example is cut at the first dot to alpha, while
				// a name with no dot is kept whole.
				_sLocalHostName			=	InetAddress.getLocalHost().getHostName();
				int iDotPos		=	_sLocalHostName.indexOf('.');

				if ( iDotPos != -1 )
				{
					_sLocalHostName		=	_sLocalHostName.substring(0, iDotPos);
				}
			}
			catch (Exception Ex)
			{
				//	Can't get the local hostname. Just initialize the variable.
				_sLocalHostName			=	"";
			}
		}
		// After a failed lookup the cache stays empty, so the next call tries again instead of
		// keeping a failure.
		return _sLocalHostName;
	}

	// ----------------------------------------------------------------------------
	public boolean isWSPropFileWritable ()
	// ----------------------------------------------------------------------------
	{
		File		f;

		f	=	new File(this.getWSPropFileURL());
		// File.canWrite is false for a missing file as well as a read-only one, so a missing
		// ws.properties also stops the silent and interactive flows.
		return f.canWrite();
	}

	// ----------------------------------------------------------------------------
	public String getDefaultInterfacesFile ()
	// ----------------------------------------------------------------------------
	{
		// Defaults come from the static object set by init or reInit; calling any getDefault*
		// before either of them throws NullPointerException.
		return (_defaultWSConfigValues.getInterfacesFile());
	}

	// ----------------------------------------------------------------------------
	public String getSavedInterfacesFile ()
	// ----------------------------------------------------------------------------
	{
		// Saved values exist only after loadFromPropFile; before that _savedWSConfigValues is null
		// and this getter throws.
		return (_savedWSConfigValues.getInterfacesFile());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentInterfacesFile ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getInterfacesFile());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentInterfacesFile (String sInterfacesFile)
	// ----------------------------------------------------------------------------
	{
		// Edits only the current copy; the difference from the saved value then shows up through
		// isInterfacesFileChanged, which drives the summary, the template and the ws.properties
		// rewrite.
		_currentWSConfigValues.setInterfacesFile(sInterfacesFile);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultLDAPFile ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getLDAPFile());
	}

	// ----------------------------------------------------------------------------
	public String getSavedLDAPFile ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getLDAPFile());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentLDAPFile ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getLDAPFile());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentLDAPFile (String sLDAPFile)
	// ----------------------------------------------------------------------------
	{
		// The current libtcl path is what checkChangedData writes into the
		// com.sybase.ase.ws.libtcl line once it differs from the saved one.
		_currentWSConfigValues.setLDAPFile(sLDAPFile);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultProducerPort ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getProducerPort());
	}

	// ----------------------------------------------------------------------------
	public String getSavedProducerPort ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getProducerPort());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentProducerPort ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getProducerPort());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentProducerPort (String sProducerPort)
	// ----------------------------------------------------------------------------
	{
		// No range check happens here; only the interactive prompt calls isPortNumberValid before
		// storing a producer port, and silent mode stores the file value as given.
		_currentWSConfigValues.setProducerPort(sProducerPort);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultProducerLog ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getProducerLog());
	}

	// ----------------------------------------------------------------------------
	public String getSavedProducerLog ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getProducerLog());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentProducerLog ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getProducerLog());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentProducerLog (String sProducerLog)
	// ----------------------------------------------------------------------------
	{
		_currentWSConfigValues.setProducerLog(sProducerLog);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultProducerHTTPLog  ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getProducerHTTPLog());
	}

	// ----------------------------------------------------------------------------
	public String getSavedProducerHTTPLog  ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getProducerHTTPLog());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentProducerHTTPLog ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getProducerHTTPLog());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentProducerHTTPLog (String sProducerHTTPLog)
	// ----------------------------------------------------------------------------
	{
		_currentWSConfigValues.setProducerHTTPLog(sProducerHTTPLog);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultCertificateHost ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getCertificateHost());
	}

	// ----------------------------------------------------------------------------
	public String getSavedCertificateHost ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getCertificateHost());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentCertificateHost ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getCertificateHost());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentCertificateHost (String sCertHost)
	// ----------------------------------------------------------------------------
	{
		// The certificate host is passed to configssl after -d and must be non-blank there, or
		// execConfigSSL returns a missing-information message and runs nothing.
		_currentWSConfigValues.setCertificateHost(sCertHost);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultSSLPort  ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getSSLPort());
	}

	// ----------------------------------------------------------------------------
	public String getSavedSSLPort  ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getSSLPort());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentSSLPort ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getSSLPort());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentSSLPort (String sSSLPort)
	// ----------------------------------------------------------------------------
	{
		// A non-blank SSL port is passed to configssl after -h; when it is blank the -h flag is
		// left out of the command entirely.
		_currentWSConfigValues.setSSLPort(sSSLPort);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultKeystoreLocation  ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getKeystoreLocation());
	}

	// ----------------------------------------------------------------------------
	public String getSavedKeystoreLocation  ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getKeystoreLocation());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentKeystoreLocation ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getKeystoreLocation());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentKeystoreLocation (String sKeystoreLocation)
	// ----------------------------------------------------------------------------
	{
		// A non-blank keystore location is passed to configssl after -k; a blank one leaves the
		// flag out.
		_currentWSConfigValues.setKeystoreLocation(sKeystoreLocation);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultCertificatePassword ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getCertificatePassword());
	}

	// ----------------------------------------------------------------------------
	public String getSavedCertificatePassword ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getCertificatePassword());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentCertificatePassword ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getCertificatePassword());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentCertificatePassword (String sCertificatePassword)
	// ----------------------------------------------------------------------------
	{
		// Required by execConfigSSL and passed after -c; a blank certificate password stops the
		// command from being built.
		_currentWSConfigValues.setCertificatePassword(sCertificatePassword);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultKeystorePassword ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getKeystorePassword());
	}

	// ----------------------------------------------------------------------------
	public String getSavedKeystorePassword ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getKeystorePassword());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentKeystorePassword ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getKeystorePassword());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentKeystorePassword (String sKeystorePassword)
	// ----------------------------------------------------------------------------
	{
		// Required by execConfigSSL and passed after -s; a blank keystore password stops the
		// command from being built.
		_currentWSConfigValues.setKeystorePassword(sKeystorePassword);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultConsumerName ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getConsumerName());
	}

	// ----------------------------------------------------------------------------
	public String getSavedConsumerName ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getConsumerName());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentConsumerName ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getConsumerName());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentConsumerName (String sConsumerName)
	// ----------------------------------------------------------------------------
	{
		// The consumer name becomes the server entry name in the interfaces file and, once
		// changed, the name that installWSScript registers with sp_addserver.
		_currentWSConfigValues.setConsumerName(sConsumerName);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultConsumerHostName (
		)
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getConsumerHostName());
	}

	// ----------------------------------------------------------------------------
	public String getSavedConsumerHostName (
		)
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getConsumerHostName());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentConsumerHostName (
		)
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getConsumerHostName());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentConsumerHostName (String sConsumerHostName)
	// ----------------------------------------------------------------------------
	{
		// An empty consumer host makes updateInterfacesFile fall back to the cached short local
		// host name.
		_currentWSConfigValues.setConsumerHostName(sConsumerHostName);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultConsumerPort ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getConsumerPort());
	}

	// ----------------------------------------------------------------------------
	public String getSavedConsumerPort ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getConsumerPort());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentConsumerPort ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getConsumerPort());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentConsumerPort (String sConsumerPort)
	// ----------------------------------------------------------------------------
	{
		// The consumer port is the port written into the interfaces entry and compared, as a
		// string, with the port already listed there.
		_currentWSConfigValues.setConsumerPort(sConsumerPort);
	}

	// ----------------------------------------------------------------------------
	public String getDefaultConsumerLog ()
	// ----------------------------------------------------------------------------
	{
		return (_defaultWSConfigValues.getConsumerLog());
	}

	// ----------------------------------------------------------------------------
	public String getSavedConsumerLog ()
	// ----------------------------------------------------------------------------
	{
		return (_savedWSConfigValues.getConsumerLog());
	}

	// ----------------------------------------------------------------------------
	public String getCurrentConsumerLog ()
	// ----------------------------------------------------------------------------
	{
		return (_currentWSConfigValues.getConsumerLog());
	}

	// ----------------------------------------------------------------------------
	public void setCurrentConsumerLog (String sConsumerLog)
	// ----------------------------------------------------------------------------
	{
		_currentWSConfigValues.setConsumerLog(sConsumerLog);
	}


	// ----------------------------------------------------------------------------
	public static void main ( String[] args )
	// ----------------------------------------------------------------------------
	{
		// main never calls init; each console mode sets the Sybase home later through reInit. With
		// no arguments at all it builds the object and returns without doing anything.
		WebServicesConfigurationSO			conf;

		conf = new WebServicesConfigurationSO();

		if ( args.length > 0 )
		{
			// 'H' matches no case, so a first argument shorter than two characters ends in the
			// default branch and is reported as a syntax error.
			char c	=	'H';

			// Only the second character is read: /I, -I and xi all select interactive mode, and /S
			// or -s select silent mode.
			if (args[0].length() >= 2)
				c	=	args[0].charAt(1);

			//
			// If the first argument is /I or /i then we run in interactive
			// progress mode. If there is a second argument then we use that
			// as the log file name.
			// If the first argument is /S or /s then we assume there will
			// be a second argument that points to our silent mode properties
			// file. If there is a third argument then we use that as the
			// log file name.
			//
			switch (c)
			{
				case 'i':
				case 'I':
								conf.setMode('I');
								// The log file name is taken only when exactly two arguments are
								// given; a third argument is ignored in this mode.
								if (args.length == 2)
									conf.setLogFileName(args[1]);
	
								// Header, console session and footer run in this order, but the
								// console normally ends inside exitApplication, which prints the
								// footer itself and exits.
								conf.showProgressHeader(args);
								conf.openInteractiveConsole();
								conf.showProgressFooter();
								break;
	
				case 's':
				case 'S':
								conf.setMode('S');
								conf.showProgressHeader(args);
								// Silent mode reads its properties file from the second argument
								// and takes a log file name only when exactly three arguments are
								// given.
								if (args.length == 3)
									conf.setLogFileName(args[2]);
								// openSilentMode ends by calling deploy, so the changes are
								// applied before the footer is printed.
								conf.openSilentMode(args[1]);
								conf.showProgressFooter();
								break;
				default:
						System.out.println(MessageText.getString("WS_CONFIG_NON_GUI_MODE_SYNTAX_ERROR"));
						// The syntax message is printed, then exitApplication prints the footer
						// and ends the process with status 0.
						conf.exitApplication();
			}
		}
	}


	/**
	 *	This function can be called from both the GUI as well as the non-
	 * GUI mode. The only difference is how we show the error and informational
	 * messages. This is handled by showInfoMessage() and showErrorMessage() member
	 * functions.
	 */
    // ---------------------------------------------------
    public void deploy()
    // ---------------------------------------------------
    {
		//
		// Apply the changes
		//
		if (this.updateInterfacesFile())
			{
			// updateInterfacesFile returns false both when it failed and when the entry already
			// matched, so this message appears only after an actual write.
			showInfoMessage("");
			showInfoMessage(MessageText.getString("WS_CONFIG_NON_GUI_MODE_SUMMARY_INI_UPDATED"));
			showInfoMessage("");
		}

		// defaultsChanged covers eight fields; a change to the consumer host name alone, or to SSL
		// values alone, does not trigger the ws.properties rewrite.
		if (this.defaultsChanged())
		{
			if (this.updatePropFile())
			{
				showInfoMessage("");
				showInfoMessage(MessageText.getString("WS_CONFIG_NON_GUI_MODE_SUMMARY_PROP_UPDATED"));
			}	
		}

		//
		// Execute SSL configuration if necessary.
		//
		if (this.isSSLConfigChanged())
		{
			// execConfigSSL returns the script's error text if there was any, otherwise its
			// standard output, which may be null when the script printed nothing.
			showInfoMessage(this.execConfigSSL());
		}
		//
		// Execute the webservices installation and configuration
		// scripts.
		//
		showInfoMessage(this.installWSScript());
    }
    
	// ----------------------------------------------------------------------------
	/**
	 *	Install Web Services script on ASE server.
	 *	This function returns the outputs or warning messages after implementation of 
	 * Web Services script on ASE server.
	 */
	public String installWSScript()
	// ----------------------------------------------------------------------------
	{
		String					rc = "";
		
		// A live inherited connection with a non-null _rset takes priority; otherwise _con keeps
		// whatever openConnection stored earlier.
		if (_conn != null)
		{
			if ((!_conn.isDead()) && (_rset != null))
			{
				_con		=	_conn.getConnection ();
			}
		}
		
		// Without any connection the script step is skipped and an empty string is returned, which
		// deploy shows as an empty message.
		if(_con == null) return rc;
		
		//
		// check if webservices needs to installed
		//
		try
		{
			Statement			s;
			ResultSet		rs;
			
			s    =	_con.createStatement();
			// A procedure named sp_webservices in sybsystemprocs is taken as proof the install
			// script already ran; no row means installws has to run now.
			s.executeQuery("select 1 from sybsystemprocs.dbo.sysobjects where type=" + "'P' " + "and name=" + "'sp_webservices'");
			rs	=	s.getResultSet();
			//
			// install Web Services script if sp_webservices still not found
			//
			if(!rs.next())
			{
				// Example: a home of /opt/sybase gives /opt/sybase/WS-12_5/bin/installws, which is
				// read as SQL and run batch by batch through executeScript, not started as a
				// process.
				String sFilePath	=	this.getSybaseDir() + File.separator + _sWSRoot + File.separator + "bin" + File.separator + "installws";
				rc	=	executeScript(sFilePath);
			}
			//
			// check if consumer name has changed
			//
			if(this.isConsumerNameChanged())
			{
				String								sConsumerName  = this.getCurrentConsumerName();
				//
				// Double any quote so the name stays inside the SQL string literals
				//
				String								sQuotedName = sConsumerName.replace("'", "''");
				
				// Running a new query on the same Statement closes the earlier result set, as JDBC
				// requires, so rs must be fetched again before use.
				s.executeQuery(SQLs.getString("select 1 from master.dbo.sysservers where srvname=''{0}''",sQuotedName));
				rs	=	s.getResultSet();
				if (!rs.next())
				{
					// The server is registered only when master.dbo.sysservers has no row for the
					// name; its output is appended after any install output, separated by a
					// newline. Example: a name ws'1 is quoted as ws''1 first.
					String addServerCommand =	SQLs.getString("sp_addserver ''{0}'', ''{1}'', ''{2}''",sQuotedName, "sds", sQuotedName);
					rc	=	rc + "\n" + executeReturnResultWarningMsg(addServerCommand);
				}
			}
			return rc;
		}
		catch ( Exception e )
		{
			// Any failure replaces all output gathered so far with the exception's localized
			// message.
			rc	=	e.getLocalizedMessage();
			return rc;
		}
	}

	// ----------------------------------------------------------------------------
	/**
	 *	Executes the given SQL script file batch by batch; batches are
	 * separated by lines holding only "go".
	 *	This function returns the outputs or warning messages of all batches.
	 */
   public String executeScript(String sFilePath)
	// ----------------------------------------------------------------------------
	{
		String							rc = "";
		BufferedReader							br = null;
		String									line;
		String									txt = "";
		
		try
		{
			//
			// read and execute file script using JDBC methods
			//
			rc = "";
			// Each batch collects the lines read before a go line, each line kept with its own
			// trailing newline.
			br	=	new BufferedReader(new FileReader(sFilePath));
			while ((line = br.readLine()) != null)
			{
					// Case and surrounding blanks are ignored, so go, GO and a padded Go all end a
					// batch, while go 2 or go; do not and become part of the batch text.
					if(!line.toLowerCase().trim().equals("go"))
					{
						txt	=	txt + line + "\n";
					}
					else
					{
						// Example: lines select 1, go, select 2, go give two calls and return a
						// newline, the first output, a newline and the second output. Text after
						// the last go line is not sent.
						rc = rc + "\n" + executeReturnResultWarningMsg(txt);
						txt = "";
					}
				}
				br.close();
				br = null;
				return rc;
			}
			catch ( Exception e )
			{
			  // On a read or SQL failure only the exception message is returned; output from
			  // batches that already ran is dropped.
			  rc	=	e.getLocalizedMessage();
				return rc;
			}
		}
		
	
    // ---------------------------------------------------
    public synchronized String executeReturnResultWarningMsg(String sql) throws SQLException
    // ---------------------------------------------------
    {
        // Collects the text form of every result the SQL produces, walking them with
        // getMoreResults until none are left; the method is synchronized so two callers never
        // interleave on the shared statement output.
        String sReturnVal = "";
        ResultSet rset = null;
        try
        {
            Statement stmt = _con.createStatement();
            boolean isRet = false;
            // execute is true when the first result is a result set and false when it is an update
            // count or there is no result.
            isRet = stmt.execute(sql);
            int iExecValue = 0;
            do
            {
                if(isRet)
                {
                    rset = stmt.getResultSet();
                    // Warnings raised for this result are put ahead of its table, then cleared at
                    // the end of the pass.
                    sReturnVal = sReturnVal + MessageText.getSQLExceptionMessage(stmt.getWarnings());
                    ResultSetMetaData rsmd = rset.getMetaData();
                    // The header line joins the column labels with tabs, for example id then a tab
                    // then name.
                    int cols = rsmd.getColumnCount();
                    for(int colIndex = 1; colIndex <= cols; colIndex++)
                    {
                        if(colIndex > 1)
                            sReturnVal = sReturnVal + "\t";
                        sReturnVal = sReturnVal + rsmd.getColumnLabel(colIndex);
                    }

                    // Each row starts on a new line with tab-separated values, and SQL NULL is
                    // written as NULL, so a row holding 1 and a null appends a newline, 1, a tab
                    // and NULL.
                    while(rset.next()) 
                    {
                        sReturnVal = sReturnVal + "\n";
                        for (int colIndex = 1; colIndex <= cols; colIndex++)
                        {
                            if (colIndex > 1)
                                sReturnVal = sReturnVal + "\t";
                            String value = rset.getString(colIndex);
                            if (rset.wasNull())
                                sReturnVal = sReturnVal + "NULL";
                            else
                                sReturnVal = sReturnVal + value;
                        }
                    }
                } 
                else 
                {
                    try
                    {
                        // Results that are only update counts contribute just their warning text.
                        sReturnVal = sReturnVal + MessageText.getSQLExceptionMessage(stmt.getWarnings());
                    }
                    catch(SQLException e)
                    {
                       // A warning read on a closed connection rethrows the exception; otherwise
                       // its message is returned at once together with the text gathered so far.
                       if(_con.isClosed())
                           throw e;
                      	else
                       {
                            return sReturnVal + MessageText.getSQLExceptionMessage(e);
                       }
                    }
                }
                // Clearing warnings here keeps the same messages from being added again while the
                // next result is handled.
                stmt.clearWarnings();
                isRet = stmt.getMoreResults();
                // JDBC marks the end when getMoreResults is false and getUpdateCount is -1; an
                // update count of 0 or more keeps the loop going.
                iExecValue = stmt.getUpdateCount();
            } while(isRet || iExecValue != -1);
        } 
        catch(SQLException e) 
        {
            // Outer failures follow the same rule: rethrow if the connection has closed, otherwise
            // append the message and return the text gathered so far.
            if(_con.isClosed())
                throw e;
            sReturnVal = sReturnVal + MessageText.getSQLExceptionMessage(e);
        }
        return sReturnVal;
    }

	// ----------------------------------------------------------------------------
	/**
	 * 	This function composes and runs the configssl script.
	 * 	This is done whenever there is a change in any parameter associated with
	 * 	the SSL configuration.
	 *	@return 			The error output of the script if there is any,
	 *						its standard output otherwise, or a message naming
	 *						missing required information.
	 */
	public String execConfigSSL ()
	// ----------------------------------------------------------------------------
	{
		StringBuffer				sBuffer = new StringBuffer(); 
		String			sReturnedValue;
		String			sTemp;
		String		sylib = null;
        String		sidOS = null;

        // Java system properties, not the operating system environment, are consulted for
        // SYBASE_JRE and SYBASE_WS, and blank values count as unset.
        sylib		=	System.getProperty("SYBASE_JRE");
		if ((sylib == null) || (sylib.trim().length() == 0))
		{
			 // Fallback example: a home of /opt/sybase gives /opt/sybase/shared/jre142.
			 sylib	=	this.getSybaseDir() + File.separator + "shared" + File.separator + "jre142";
		}
		
		sidOS		=	System.getProperty("SYBASE_WS");
		if ((sidOS == null) || (sidOS.trim().length() == 0))
		{
			sidOS	=	_sWSRoot;
		}
		
		String		environment[] = {
										  "SYBASE=" + this.getSybaseDir(),
										  "SYBASE_WS=" + sidOS,
										  "SYBASE_JRE=" + sylib};

		// On Windows envp is null, so Runtime.exec hands the child this process's environment;
		// elsewhere the child receives only these three variables.
		String 	envp[] = Utils.OS_WINDOWS ?  null : environment;

		//
		// Append the SYBASE dir so we can append the script name
		//
		sBuffer.append(this.getSybaseDir());
		sBuffer.append(File.separator);
		sBuffer.append(_sWSRoot);
		sBuffer.append(File.separator);
		sBuffer.append("bin");
		sBuffer.append(File.separator);
		// The script name depends on the platform: configssl.bat on Windows and configssl
		// elsewhere.
		sBuffer.append(Utils.OS_WINDOWS ? "configssl.bat" : "configssl");
		// Flags are appended in a fixed order: -d host, -c certificate password, -s keystore
		// password, then the optional -k location, -h port and -f properties path.
		sTemp	=	this.getCurrentCertificateHost();
		//
		// Certificate host name is required
		//
		if ((sTemp == null) || (sTemp.trim().equals("")))
		{
			// The missing field's label fills the message template; the first missing required
			// field ends the method before any process is started.
			sTemp	=	new MessageText(
						MessageText.getString("WS_EXEC_SSL_ERROR_MISSING_INFO"), 
						MessageText.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME")).toString();
								//
								// Don't put a CR at the end
								//
								return (sTemp.substring(0, sTemp.length() - 1));
		}
		else
		{
						sBuffer.append(" -d ");
						sBuffer.append(sTemp);
							
		}
		
		sTemp	=	this.getCurrentCertificatePassword();
		//
		// Certificate password is required
		//
		if ((sTemp == null) || (sTemp.trim().equals("")))
		{
			sTemp	=	new MessageText(
						MessageText.getString("WS_EXEC_SSL_ERROR_MISSING_INFO"), 
						MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CERT_PWD")).toString();
			//
			// Don't put a CR at the end
			//
			return (sTemp.substring(0, sTemp.length() - 1));
		}
		else
		{
			sBuffer.append(" -c ");
			sBuffer.append(sTemp);
		}	
		
		sTemp	=	this.getCurrentKeystorePassword();
		//
		// Keystore password is required
		//
		if ((sTemp == null) || (sTemp.trim().equals("")))
		{
			sTemp	=	new MessageText(
						MessageText.getString("WS_EXEC_SSL_ERROR_MISSING_INFO"), 
						MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_PWD")).toString();
			//
			// Don't put a CR at the end
			//
			return (sTemp.substring(0, sTemp.length() - 1));
		}
		else
		{
			sBuffer.append(" -s ");
			sBuffer.append(sTemp);
		}

		sTemp	=	this.getCurrentKeystoreLocation();
		//
		// Key store location
		//
		if ((sTemp == null) || (sTemp.trim().equals("")))
		{
			// just try default location
		}
		else
		{
			sBuffer.append(" -k ");
			sBuffer.append(sTemp);
		}

		sTemp	=	this.getCurrentSSLPort();
		//
		// SSL Port number. Only passed if given.
		//
		if ((sTemp == null) || (sTemp.trim().equals("")))
		{
			// just try default port
		}
		else
		{
			sBuffer.append(" -h ");
			sBuffer.append(sTemp);
		}

		sTemp	=	this.getWSPropFileURL();
		//
		// Property file name location
		//
		if ((sTemp == null) || (sTemp.trim().equals("")))
		{
			// we shouldn't ever hit this case
		}
		else
		{
			// Example on Unix with home S: S/WS-12_5/bin/configssl -d h1 -c p1 -s p2 -h 8443 -f
			// S/WS-12_5/props/ws.properties.
			sBuffer.append(" -f ");
			sBuffer.append(sTemp);
		}

		String[]							sValue;
		// Runtime.exec splits the command string at whitespace, so each value has to be free of
		// blanks to arrive at the script as one argument.
		sValue								=	this.execProcess(sBuffer.toString(), envp);
		//
		// We should get a null for the error stream if execution was okay.
		//
		if (sValue[1] != null)
		{
			sReturnedValue	=	sValue[1];
		}
		else
		{
			// Standard output is returned only when the error stream was empty; it is itself null
			// if the script printed nothing at all.
			sReturnedValue	=	sValue[0];
		}
		return sReturnedValue;
	}	

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if any default parameter changed for web services.
	 *	@return 			True if any parameter changed.
	 */
	public boolean defaultsChanged ()
	// ----------------------------------------------------------------------------
	{
		// Evaluation stops at the first changed field; each check calls equals on the current
		// value, so a null current value throws NullPointerException.
		return   
				 this.isProducerPortChanged() 		|| 
                 this.isConsumerNameChanged()		|| 
                 this.isConsumerPortChanged()		|| 
                 this.isProducerLogFileChanged()	|| 
		  	     this.isProducerHTTPLogFileChanged() || 
 		 		 this.isInterfacesFileChanged() 	|| 
				 this.isLDAPConfigFileChanged()		||
				 this.isConsumerLogFileChanged();
	}
	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if any default parameter changed for SSL configuration.
	 *	@return 			True if any parameter changed.
	 */
	public boolean isSSLConfigChanged ()
	// ----------------------------------------------------------------------------
	{
		// These five fields decide whether execConfigSSL runs; the two passwords count here even
		// though composeSummary never lists them.
		return  
				 this.isSSLCertificateHostChanged() 		||
				 this.isSSLPortChanged()					||
				 this.isKeystoreLocationChanged() 			|| 
				 this.isCertificatePasswordChanged() 		|| 
				 this.isKeystorePasswordChanged();
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if the SSL certificate host parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isSSLCertificateHostChanged ()
	// ----------------------------------------------------------------------------
	{
		// The comparison is exact and case-sensitive: a host Alpha against a saved alpha counts as
		// changed.
		return !this.getCurrentCertificateHost().equals(this.getSavedCertificateHost());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if SSL port parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isSSLPortChanged ()
	// ----------------------------------------------------------------------------
	{
		// Ports compare as strings, so 08443 against a saved 8443 counts as a change although the
		// numbers are equal.
		return !this.getCurrentSSLPort().equals(this.getSavedSSLPort());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if Keystore location parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isKeystoreLocationChanged ()
	// ----------------------------------------------------------------------------
	{
		return !this.getCurrentKeystoreLocation().equals(this.getSavedKeystoreLocation());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if Certificate password parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isCertificatePasswordChanged ()
	// ----------------------------------------------------------------------------
	{
		return !this.getCurrentCertificatePassword().equals(this.getSavedCertificatePassword());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if Keystore password parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isKeystorePasswordChanged ()
	// ----------------------------------------------------------------------------
	{
		return !this.getCurrentKeystorePassword().equals(this.getSavedKeystorePassword());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if producer port parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isProducerPortChanged ()
	// ----------------------------------------------------------------------------
	{
		return !this.getCurrentProducerPort().equals(this.getSavedProducerPort());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if consumer name parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isConsumerNameChanged ()
	// ----------------------------------------------------------------------------
	{
		// The baseline is the value loaded by loadFromPropFile; a consumer name edited and then
		// set back to that value reads as unchanged.
		return !this.getCurrentConsumerName().equals(this.getSavedConsumerName());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if consumer port parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isConsumerPortChanged ()
	// ----------------------------------------------------------------------------
	{
		return !this.getCurrentConsumerPort().equals(this.getSavedConsumerPort());
	}


	// ----------------------------------------------------------------------------
	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if producer log file parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isProducerLogFileChanged ()
	// ----------------------------------------------------------------------------
	{
		return !this.getCurrentProducerLog().equals(this.getSavedProducerLog());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if producer log file for HTTP parameter changed .
	 *	@return 			True if parameter changed.
	 */
	public boolean isProducerHTTPLogFileChanged ()
	// ----------------------------------------------------------------------------
	{
		return !this.getCurrentProducerHTTPLog().equals(this.getSavedProducerHTTPLog());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if interfaces file parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isInterfacesFileChanged ()
	// ----------------------------------------------------------------------------
	{
		return !this.getCurrentInterfacesFile().equals(this.getSavedInterfacesFile());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if ldap config file parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isLDAPConfigFileChanged ()
	// ----------------------------------------------------------------------------
	{
		return !this.getCurrentLDAPFile().equals(this.getSavedLDAPFile());
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method verifies if consumer log file parameter changed.
	 *	@return 			True if parameter changed.
	 */
	public boolean isConsumerLogFileChanged ()
	// ----------------------------------------------------------------------------
	{
		return !this.getCurrentConsumerLog().equals(this.getSavedConsumerLog());
	}

	// ----------------------------------------------------------------------------
	public boolean isConsumerHostNameChanged ()
	// ----------------------------------------------------------------------------
	{
		// This check is left out of defaultsChanged but used by saveTemplate and composeSummary.
		return !this.getCurrentConsumerHostName().equals(this.getSavedConsumerHostName());
	}
	
	
	// ----------------------------------------------------------------------------
	/**
	 *	This function is called to save just the values that have changed to
	 *	the template file.
	 * @param			Template file name
	 */
	public void saveTemplate(String sTemplateFileName) throws IOException	
	// ----------------------------------------------------------------------------
	{
		// A null or empty name writes nothing; otherwise FileWriter truncates any existing file of
		// that name.
		if ((sTemplateFileName == null) || (sTemplateFileName.equals("")))
		{
			return;
		}
		PrintWriter	pw	=	new PrintWriter( new BufferedWriter(new FileWriter(sTemplateFileName)) );
		//
		// Always add this value.
		//
		pw.println("ws.SYBASE=" + this.getSybaseDir());

		// Each entry is a key=value line in the ws.* names that openSilentMode reads, written only
		// when the current value differs from the saved one.
		if (this.isInterfacesFileChanged())
			pw.println("ws.ini=" + this.getCurrentInterfacesFile());

		if (this.isLDAPConfigFileChanged())
			pw.println("ws.libtcl=" + this.getCurrentLDAPFile());

		if (this.isProducerPortChanged())
			pw.println("ws.producer.port=" + this.getCurrentProducerPort());

		if (this.isProducerLogFileChanged())
			pw.println("ws.producer.log=" + this.getCurrentProducerLog());

		if (this.isProducerHTTPLogFileChanged())
			pw.println("ws.producer.jettylogfile=" + this.getCurrentProducerHTTPLog());

		if (this.isSSLCertificateHostChanged())
			pw.println("ws.ssl.host=" + this.getCurrentCertificateHost());

		if (this.isKeystoreLocationChanged())
			pw.println("ws.ssl.keystorelocation=" + this.getCurrentKeystoreLocation());

		if (this.isCertificatePasswordChanged())
			pw.println("ws.ssl.certificatepassword=" + this.getCurrentCertificatePassword());

		if (this.isKeystorePasswordChanged())
			pw.println("ws.ssl.keystorepassword=" + this.getCurrentKeystorePassword());
		//
		// The connection values are always written when connected.
		//
			if (_conn != null)
			{
				// Server name, login and password are taken from the inherited connection object
				// whenever it is set, independent of any change check.
				pw.println("ws.sqlsrv.server_name=" + _conn.getServerName());
				pw.println("ws.sqlsrv.sa_login=" + _conn.getUser());
				pw.println("ws.sqlsrv.sa_password=" + _conn.getPassword());
		}
		
		if (this.isConsumerNameChanged())
			pw.println("ws.consumer.name=" + this.getCurrentConsumerName());

		if (this.isConsumerHostNameChanged())
			pw.println("ws.consumer.host=" + this.getCurrentConsumerHostName());

		if (this.isConsumerPortChanged())
			pw.println("ws.consumer.port=" + this.getCurrentConsumerPort());

		if (this.isConsumerLogFileChanged())
			pw.println("ws.consumer.log=" + this.getCurrentConsumerLog());

		// Closing flushes the buffered writer; without it the lines could stay in the buffer and
		// never reach the file.
		pw.close();
		pw = null;
		return;
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This function is called to save just the values that have changed
	 * to the ws.properties file.
	 */
	public boolean updatePropFile()
	// ----------------------------------------------------------------------------
	{
		try
		{
			BufferedReader		br;
			StringBuffer		sb;
			String				sLine;

			// The whole file is read into memory first, because the same path is deleted and
			// recreated below.
			br	=	new BufferedReader(new FileReader(this.getWSPropFileURL()));
			sb = new StringBuffer();
			while ((sLine = br.readLine()) != null)
			{
				sb.append(sLine).append("\n");
			}
			br.close();
			br = null;
			//
			// Now delete the current prop file
			//
			File myFile = new File(this.getWSPropFileURL());
			// A new FileWriter on the same path then creates the file afresh, so the rewrite
			// starts from an empty file.
			myFile.delete();
			//
			// Now create a new one
			//
			PrintWriter	pw;
			String		sInLine, sOutLine;
			StringTokenizer st;

			pw	=	new PrintWriter( new BufferedWriter(new FileWriter(this.getWSPropFileURL())) );

			// StringTokenizer skips empty tokens, so blank lines from the original file are not
			// written back.
			st = new StringTokenizer(sb.toString(), "\n");
			while (st.hasMoreTokens())
			{
				sInLine	=	st.nextToken();
				// Each line goes through checkChangedData, which trims it and replaces it only
				// when it holds a changed key; other lines come back trimmed but otherwise as
				// read.
				sOutLine	=	this.checkChangedData(sInLine);
				pw.println(sOutLine);
			}
			pw.close();
			pw = null;
		}
		catch(Exception e)
		{
			// Errors are shown through showErrorMessage and make the method return false, which
			// makes deploy skip its success message.
			showErrorMessage(e.getMessage());
			return false;
		}
		return true;
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This function is called make sure the ws.properties file
	 * containes the correct current values.
	 */
	private String checkChangedData(String sInLine)
	// ----------------------------------------------------------------------------
	{
		// Leading and trailing blanks are removed from every line, rewritten or not.
		String			sLine = sInLine.trim();

		//
		// Process producer port
		//
		if (sLine.startsWith("com.sybase.ase.ws.producer.httpport"))
		{
			// Rewritten lines take the form key = value; a changed producer port 8181 yields
			// com.sybase.ase.ws.producer.httpport = 8181, whatever spacing the old line had.
			if (this.isProducerPortChanged())
				sLine	=	"com.sybase.ase.ws.producer.httpport = " + this.getCurrentProducerPort();
		}
		else if (sLine.startsWith("com.sybase.ase.ws.producer.logfilename"))
		{
			if (this.isProducerLogFileChanged())
				sLine	=	"com.sybase.ase.ws.producer.logfilename = " + this.getCurrentProducerLog();
		}
		else if (sLine.startsWith("com.sybase.ase.ws.consumer.logfilename"))
		{
			if (this.isConsumerLogFileChanged())
				sLine	=	"com.sybase.ase.ws.consumer.logfilename = " + this.getCurrentConsumerLog();
		}
		else if (sLine.startsWith("com.sybase.ase.ws.producer.jettylogfile"))
		{
			if (this.isProducerHTTPLogFileChanged())
				sLine	=	"com.sybase.ase.ws.producer.jettylogfile = " + this.getCurrentProducerHTTPLog();
		}
		else if (sLine.startsWith("#com.sybase.ase.ws.interfaces") || sLine.startsWith("com.sybase.ase.ws.interfaces"))
		{
			// A commented-out line matches too, so a changed interfaces file turns
			// #com.sybase.ase.ws.interfaces = x into an active com.sybase.ase.ws.interfaces = new
			// path.
			if (this.isInterfacesFileChanged())
				sLine	=	"com.sybase.ase.ws.interfaces = " + this.getCurrentInterfacesFile();
		}
		else if (sLine.startsWith("#com.sybase.ase.ws.libtcl") || sLine.startsWith("com.sybase.ase.ws.libtcl"))
		{
			if (this.isLDAPConfigFileChanged())
				sLine	=	"com.sybase.ase.ws.libtcl = " + this.getCurrentLDAPFile();
		}
		// Matching is by prefix in the order of the branches, and only the first matching branch
		// can change a line.
		return sLine;
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This function is called updates the interfaces file
	 */
	public boolean updateInterfacesFile()
	// ----------------------------------------------------------------------------
	{
		try
		{
			String					sServerName;
			String					sPort;
			String					sHostName;

			// The interfaces entry uses the consumer name as server name together with the
			// consumer host and port.
			sServerName		=	this.getCurrentConsumerName();
			sPort			=	this.getCurrentConsumerPort();
			sHostName		=	this.getCurrentConsumerHostName();

			// An empty host falls back to the cached short local host name, for example alpha.
			if (sHostName.equals(""))
				sHostName	=	this.getLocalHostName();
			//
			// Update interfaces server port used for agent connections
			//
            System.setProperty("interfaces.file", this.getCurrentInterfacesFile());
            // The interfaces.file system property is set ahead of building this helper, so it
            // already names the chosen file before any lookup or write.
            DirectoryServiceHelper dsHelper;
			dsHelper = new DirectoryServiceHelper(true, false);
			// A non-null result holds the host in element 0 and the port in element 1, the same
			// layout openSilentMode and the consumer prompt read.
			String[] hostPort = dsHelper.doesServerEntryExistInInterfaces(sServerName);
			if (hostPort != null)
			{
				// An existing entry is rewritten unless its host equals the cached local host name
				// and its port equals the consumer port, both compared as strings.
				if ((!hostPort[0].equals(_sLocalHostName)) || (!hostPort[1].equals(sPort)))
				{
					dsHelper.addEntryToInterfaces(sServerName, sHostName, sPort);
					return true;
				}
				//
				// The entry is already up to date
				//
				return false;
			}
			else
			{
				// A server with no entry yet is added and reported as written.
				dsHelper.addEntryToInterfaces(sServerName, sHostName, sPort);
				return true;
			}	
		}	
		catch(Exception e)
		{
			// Any failure is shown to the user and counted as no update.
			showErrorMessage(e.getMessage());
			return false;
		}
	}

	// ----------------------------------------------------------------------------
	/**
	 *	This method runs the given command along with the environment
	 * @param			Command to run
	 * @return 			String array of the command output. First element 
	 * 					contains the standard output and second contains the
	 * 					error output. Empty output is returned as null.
	 */
	private String[] execProcess(String sCommand, String[] env)
	// ----------------------------------------------------------------------------
	{
		String 				sReturnVal[]	= { "", ""};
		Runtime			run;
		Process			fork;

		run 		= 	Runtime.getRuntime ();

		try
		{
			// A null env lets the child inherit this process's environment, which getEnvVar relies
			// on when it runs cmd or env.
			fork = run.exec(sCommand, env);

			BufferedReader					br;
			BufferedReader					brErr;
			String							line;

			br =	new BufferedReader(new InputStreamReader(fork.getInputStream()));
			brErr = new BufferedReader(new InputStreamReader(fork.getErrorStream()));	
			line	=	null;

			// Standard output is read to its end before the error stream is read at all.
			while ((line = br.readLine()) != null)
			{
				// Each line regains a newline and the total is trimmed below, so output ok
				// followed by two newlines becomes ok.
				sReturnVal[0] += (line + "\n");
			}
			line = null;
			while ((line = brErr.readLine()) != null)
			{
				sReturnVal[1] += (line + "\n");
			}

			// Empty output is turned into null so callers can test for it with a null check, as
			// execConfigSSL and getEnvVar do.
			if (sReturnVal[0].equals(""))
				sReturnVal[0]	=	null;
			else
				sReturnVal[0]	=	sReturnVal[0].trim();

			if (sReturnVal[1].equals(""))
				sReturnVal[1]	=	null;
			else
				sReturnVal[1]	=	sReturnVal[1].trim();
			brErr.close();
			br.close();
			br = null;
			fork.getInputStream().close();
			fork.getErrorStream().close();
			// destroy is called only after both streams have been read to their end.
			fork.destroy();
			return sReturnVal;
		}
		catch (Exception e)
		{
			// On failure element 0 stays the empty string and element 1 carries the exception
			// message.
			sReturnVal[1] = e.getLocalizedMessage();
		}
		return sReturnVal;
	}	
	
	// ----------------------------------------------------------------------------
	// ----------------------------------------------------------------------------
	/**
	 *	This function gets a system environment variabvle
	 * @param			Environment variable whose value to get
	 * @return 			String array of variable value. First element 
	 * 					contains value information and second contains error
	 * 					information.
	 */
	public String[] getEnvVar(String sVarName)
	// ----------------------------------------------------------------------------
	{
		String							sReturnVal[] = { null, null};
		String							sTmpStr;
		String							sCommand;

		// A Java system property of the same name wins over the operating system environment, for
		// example starting the JVM with -DSYBASE=/opt/sybase.
		sReturnVal[0]	=	System.getProperty(sVarName);
		
		if (sReturnVal[0] != null)
			return sReturnVal;

		if ( Utils.OS_WINDOWS )
		{
			//
			// Differentiate windows 95/98 from Win NT etc
			//
			if (System.getProperty("os.name").toLowerCase().indexOf("windows 9") != -1)
			{
				// An os.name containing windows 9 selects command; other Windows versions use cmd.
				sCommand	=	"command /c echo %" + sVarName + "%";
			}
			else
			{
				sCommand	=	"cmd /c echo %" + sVarName + "%";
			}

			sReturnVal = this.execProcess(sCommand, null);
			// The Windows shell echoes %NAME% back literally when NAME is undefined, so output
			// equal to that text is reported as not defined.
			if ((sReturnVal[1] == null) && ("%" + sVarName + "%").equals(sReturnVal[0]))
			{
				sReturnVal[0]	=	null;
				sReturnVal[1]	=	new MessageText(MessageText.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), sVarName).toString();
			}
			return sReturnVal;
		}
		//
		// Otherwise scan the output of 'env' for the variable
		//
		sReturnVal = this.execProcess("env", null);
	
		if (sReturnVal[1] == null)
		{
			StringTokenizer st;
			// env prints NAME=value lines; the first line starting with NAME= wins, so
			// SYBASE=/opt/sybase yields /opt/sybase, and SYBASE_WS=x does not match SYBASE because
			// = must follow the name directly.
			st = new StringTokenizer(sReturnVal[0], "\n");
			while (st.hasMoreTokens())
			{
				sTmpStr	=	st.nextToken();
				if (sTmpStr.startsWith(sVarName + "="))
				{
					//
					// Found it
					//
					sReturnVal[0]	=	sTmpStr.substring(sVarName.length() + 1);
					return sReturnVal;
				}
			}
			// When no line matches, element 0 is null and element 1 carries the not-defined
			// message.
			sReturnVal[0]	=	null;
			sReturnVal[1]	=	new MessageText(MessageText.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), sVarName).toString();
		}
		// If running env failed, its error text reaches the caller unchanged in element 1.
		return sReturnVal;
	}

	// ----------------------------------------------------------------------------
	public String getSybase()
	// ----------------------------------------------------------------------------
	{
		String sErrMsg  = null;
		MessageText messText;
		// An error in element 1 is shown through showErrorMessage and its detail printed; callers
		// then receive an empty string rather than null.
		String[] sValue = this.getEnvVar("SYBASE");
		if(sValue[1] != null)
		{
			messText = new MessageText(MessageText.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), "SYBASE");
			sErrMsg = messText.toString();
            showErrorMessage(sErrMsg);
			System.out.println(sValue[1]);
			return "";
		}
		return sValue[0];
	}

	// ----------------------------------------------------------------------------------
	private void openSilentMode(String sPropFile)
	// ----------------------------------------------------------------------------------
	{
		try
		{
			java.util.Properties	props	=	new java.util.Properties();
			// Properties.load reads the key=value pairs; ws.SYBASE is optional and falls back to
			// the SYBASE variable.
			props.load(new FileInputStream(sPropFile));
			String				sTempSybase	=	props.getProperty("ws.SYBASE");
			if (sTempSybase == null)
			{
				sTempSybase	=	this.getSybase();
			}

			// The home must be an existing directory; otherwise the error is shown and the process
			// exits.
			if (( new File(sTempSybase)).isDirectory())
			{
				try
				{
					//
					// Reinitialize the Sybase home directory.
					//
					this.reInit(sTempSybase);
					//
					// if ws.properties file is not writable stop
					//
					if (!this.isWSPropFileWritable())
					{
						String strFormatedMsg = null;
						strFormatedMsg = new MessageText(MessageText.getString
						("ERR_WS_PROP_FILE"), this.getWSPropFileURL()).toString();
						this.showErrorMessage(strFormatedMsg);
						// exitApplication does not return, so loadFromPropFile is never reached
						// for an unwritable file.
						this.exitApplication();
					}
					//
					// Reread the data
					//
					this.loadFromPropFile();
				}
				catch (Exception e)
				{
					// A reInit or load failure is shown, but processing continues with the
					// overrides below.
					showErrorMessage(e.getLocalizedMessage());
				}
			}
			else
			{
				String	strFormatedMsg	=	new MessageText(MessageText.getString("ERR_INVALID_DIRECTORY"), sTempSybase).toString();
				this.showErrorMessage(strFormatedMsg);
				this.exitApplication();
			}

			// Overrides are applied after loadFromPropFile because that call replaces the current
			// values and would wipe them out; each key is optional, and an absent key keeps the
			// loaded value.
			String		sSavedValTmp;
			//
			// Apply the values given in the properties file
			//
			if ((sSavedValTmp = props.getProperty("ws.ini")) != null)
				setCurrentInterfacesFile(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.libtcl")) != null)
				setCurrentLDAPFile(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.producer.port")) != null)
				setCurrentProducerPort(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.producer.jettylogfile")) != null)
				setCurrentProducerHTTPLog(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.ssl.host")) != null)
				setCurrentCertificateHost(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.ssl.keystorelocation")) != null)
				setCurrentKeystoreLocation(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.ssl.certificatepassword")) != null)
				setCurrentCertificatePassword(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.ssl.keystorepassword")) != null)
				setCurrentKeystorePassword(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.consumer.name")) != null)
				setCurrentConsumerName(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.consumer.host")) != null)
				setCurrentConsumerHostName(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.consumer.port")) != null)
				setCurrentConsumerPort(sSavedValTmp);

			if ((sSavedValTmp = props.getProperty("ws.consumer.log")) != null)
				setCurrentConsumerLog(sSavedValTmp);

			String		sSrvName, sLoginName, sPassword;
			sSrvName		=	props.getProperty("ws.sqlsrv.server_name");
			sLoginName		=	props.getProperty("ws.sqlsrv.sa_login");
			sPassword		=	props.getProperty("ws.sqlsrv.sa_password");

			// A connection is attempted only when all three ws.sqlsrv values are present;
			// otherwise no login data is stored and deploy runs without a connection.
			if ((sSrvName != null) && (sLoginName != null) && (sPassword != null))
			{
				//
				// Save the login values
				//
				this.setServerName(sSrvName);
				this.setLoginName(sLoginName);
				this.setPassword(sPassword);
				
				//
				// Look up the host and port in the interfaces file and save them.
				//
                DirectoryServiceHelper dsHelper = new DirectoryServiceHelper(true, false);
				String[] hostPort = dsHelper.doesServerEntryExistInInterfaces(sSrvName);
				if (hostPort == null)
				{
					// When the server is not listed, host and port stay as they were and
					// openConnection still runs with them.
					showErrorMessage(MessageText.getString("WS_CONFIG_IC_ERR_SERVER_NOT_FOUND"));
				}
				else	
				{
					this.setServerName(sSrvName);
					this.setHostName(hostPort[0]);
					this.setPortNumber(hostPort[1]);
				}
				this.openConnection();
			}
		}
		catch (Exception e)
		{
			// Errors from reading the file or looking up the server are shown, and deploy still
			// runs afterwards.
			showErrorMessage(e.getLocalizedMessage());
		}
		// deploy runs on every path that did not exit, so whatever values were applied are written
		// and any connection is used.
		this.deploy();
		return;
	}
	
	public void openConnection ()
	// ----------------------------------------------------------------------------
	{
		String url = null;
		Properties		props			= new Properties ();

		props.put	("user"   	  , this.getLoginName());
		props.put	("password"   , this.getPassword());
		props.put	("HOSTNAME"   , this.getHostName());
		props.put	("PORTNO"   , this.getPortNumber());
		props.put	("SQLINITSTRING", "set quoted_identifier off");
		// The application name sent with the login is the wizard title from the message resources.
		props.put	("APPLICATIONNAME", MessageText.getString("WS_CONFIG_WIZ_TITLE"));

		// URL example: host alpha and port 5000 give jdbc:sybase:Tds:alpha:5000.
		url = "jdbc:sybase:Tds:" + this.getHostName() + ":" + this.getPortNumber();

		try
		{
			// Class.forName loads the driver class so DriverManager can find it; a missing class
			// lands in the generic catch and is printed.
			Class.forName("com.sybase.jdbc2.jdbc.SybDriver");
			_con = DriverManager.getConnection(url, props);

		}
		catch (SQLException e)
        {
        int foundChrSet = 0;
		//
		// SQL state JZ0IB reports a character set problem.
		//
		if ((e.getSQLState() != null) && (e.getSQLState().equals("JZ0IB")))
			foundChrSet = 1;

		//
		// Check if there are additional exceptions
		//
		SQLException ex = null;
		ex = e;
		// Walks the getNextException chain until a JZ0IB state turns up or the chain ends.
		while ((ex != null) && (foundChrSet == 0))
		{
			ex = ex.getNextException();
			if ((ex != null) && (ex.getSQLState() != null) && (ex.getSQLState().equals("JZ0IB")))
				foundChrSet = 1;
			}

			//
			// If the error is about the charset then we try connecting again
			// with the iso_1 charset.
			//
			String strCharset  = props.get("CHARSET") == null ? "default" : (String)props.get("CHARSET");
			
			// The retry reuses the same user, password, host and port, adding CHARSET set to
			// iso_1.
			if (foundChrSet == 1)
			{
			//
			// We connect again but just use the same login information.
			//
				props.put("CHARSET", "iso_1");
				try
				{
					// A failed retry is printed, and _con keeps whatever value it had before this
					// call.
					_con	= DriverManager.getConnection(url, props);
				}
				catch (Exception e2)
				{
					//
					//	Let the actual jdbc exception go through
					//
					System.out.println(e2.getMessage());
				}
			}
			else
			{
					//
					//	Let the actual jdbc exception go through
					//
					System.out.println(e.getMessage());
			}
		}
		catch(Exception e)
		{
				// Failures are printed, not thrown, so callers cannot tell from the call whether
				// _con was set.
				System.out.println(e.getMessage());
		}
				
	}

	//------------------------------------------------------------------------------------------
	public boolean  isPortNumberValid (String sPortNumber)
	//------------------------------------------------------------------------------------------
	{
						long		lVal;

						try
						{
							// Long.valueOf rejects null, blanks and non-digits with
							// NumberFormatException, which this method counts as invalid.
							lVal	=	Long.valueOf(sPortNumber).longValue();
							//
							// Only ports from MIN_PORT_NO to MAX_PORT_NO are accepted
							//
							if ((lVal < MIN_PORT_NO) || (lVal > MAX_PORT_NO))
								return false;
							// Examples: 1024 is refused, 1025 and 65535 pass, 65536 is refused.
							return true;
						}
						catch(NumberFormatException e)
						{
							return false;
						}
	}

	//------------------------------------------------------------------------------------------
	public void exitApplication()
	//------------------------------------------------------------------------------------------
	{
		this.showProgressFooter();
		// System.exit does not return, so statements after a call here, such as the continue lines
		// in the prompt loops, never run.
		System.exit(0);
	}

	//------------------------------------------------------------------------------------------
	public void openInteractiveConsole()
	//------------------------------------------------------------------------------------------
	{
		String								sValue;
		String 								sFormatedMsg = null;

		BufferedReader in = null;
		String		sTempSybase;
		String		sDefaultSybase;

		try
		{
			while(true)
			{
				in = new BufferedReader(new InputStreamReader(System.in));

				System.out.println();
				System.out.println();
				//
				// The preview page starts here.
				//
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_INTRO_PAGE_LABC_WELCOME"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_LABC_INTRO"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_IC_QUES_CONTINUE_WS_CONFIG"));
				System.out.println(MessageText.getString("WS_CONFIG_IC_SHOW_OPTIONS"));
				// readLine returns null at end of input; toUpperCase then throws and the outer
				// catch prints the message.
				sValue = in.readLine().toUpperCase();

				if(sValue.equals(Q))
				{
					this.exitApplication();
					continue;
				}	
				else
				if (sValue.equals(Y) || sValue.equals(""))
				{
					while (true)
					{
						// The home default is read again from the environment on each pass of this
						// loop and shown in brackets; an empty answer accepts it.
						sDefaultSybase	=	this.getSybase();
						sFormatedMsg = MessageText.getString("WS_CONFIG_WIZ_LABC_SYBASE_ROOT_DIR_LOCATION") + 
																 " [" + sDefaultSybase + "]: ";
						System.out.println(sFormatedMsg);
						sTempSybase = in.readLine();

						if (sTempSybase.equals(""))
							sTempSybase = sDefaultSybase;
							//
							// Make sure we have a valid directory
							//
							if (!new File(sTempSybase).isDirectory())
							{
								// A path that is not a directory is rejected and the home prompt
								// repeats.
								sFormatedMsg	=	new MessageText(MessageText.getString("ERR_INVALID_DIRECTORY"), sTempSybase).toString();
								showErrorMessage(sFormatedMsg);
								continue;
							}
							try
							{
								//
								//	Reinitialize the Sybase home directory.
								//
								this.reInit(sTempSybase);
								//
								// if ws.properties file is not writable stop
								//
								if (!this.isWSPropFileWritable())
								{
									// An unwritable or missing ws.properties sends the user back
									// to the home prompt instead of going on.
									sFormatedMsg = new MessageText(MessageText.getString("ERR_WS_PROP_FILE"), this.getWSPropFileURL()).toString();
									this.showErrorMessage(sFormatedMsg);
									//
									// Loop back and re-prompt for the new Sybase home dir
									//
									continue;
								}
								//
								// Reread the data
								//
								this.loadFromPropFile();
							}
							catch (Exception e)
							{
								showErrorMessage(e.getLocalizedMessage());
								continue;
							}
							// Reached only after reInit, the write check and loadFromPropFile have
							// all succeeded.
							break;
						} // while

						sFormatedMsg = MessageText.getString("WS_CONFIG_WIZ_LABC_INI_FILE_LOCATION") + 
															 " [" + getCurrentInterfacesFile() + "]: ";
						System.out.print(sFormatedMsg);
						sValue = in.readLine();
						// An empty answer keeps the bracketed current value; any other text
						// replaces it exactly as typed.
						if (!sValue.equals(""))
							setCurrentInterfacesFile(sValue);

						sFormatedMsg = MessageText.getString("WS_CONFIG_WIZ_LABC_LIBTCL_FILE_LOCATION") + 
															 " [" + getCurrentLDAPFile() + "]: ";
						System.out.print(sFormatedMsg);
						sValue = in.readLine();
						if (!sValue.equals(""))
							setCurrentLDAPFile(sValue);
						// Control goes down the chain producer, SSL, consumer and summary, and
						// comes back here before deploy.
						this.openInteractiveProducerConfiguration(in);
					} //
					else
					if (sValue.equals(N))
					{
						// Answering N skips the home, interfaces and libtcl prompts and the
						// loadFromPropFile call, going straight to the producer stage.
						this.openInteractiveProducerConfiguration(in);
					}
					else
					{				//
							// Unknown key was pressed. Prompt again.
							//
						System.out.println(MessageText.getString("WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED") + " : " + sValue);
						// Any other answer shows the welcome page again.
						continue;
					}
					break;
			}
			//
			// commit our changes
			//
			this.deploy();
		
			// Reached after the chain returns, including when a stage caught and showed an
			// exception.
			this.exitApplication();
		}
		catch ( Exception e )
		{
			System.out.println(e.getLocalizedMessage());
		}
	}

	//------------------------------------------------------------------------------------------
	public void openInteractiveProducerConfiguration(BufferedReader in)
							 throws Exception
	//------------------------------------------------------------------------------------------
	{
		try
		{
			String								sValue;

			sValue	=	null;
			//
			// Loop for the producer preview screen.
			// If the user entered 'Q' we'll exit().
			// If the user entered anything else but Y or N we'll show an error
			// and stay in the loop.
			// If the user entered Y we continue into the producer config,
			// if N we skip the producer information and go on to the consumer.
			//
			while(true)
			{
				System.out.println();
				System.out.println();
				//
				// The producer preview page starts here.
				//
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_WELCOME"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO1"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO3"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO4"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO5"));
				System.out.println();

				System.out.println(MessageText.getString("WS_CONFIG_IC_QUES_CONTINUE_WS_PRODUCER_CONFIG"));
				System.out.println(MessageText.getString("WS_CONFIG_IC_SHOW_OPTIONS"));
				// The answer rules match the console: Q exits, Y or empty continues, N moves on,
				// anything else repeats the page.
				sValue = in.readLine().toUpperCase();

				//
				// Handle users selection
				//
				if(sValue.equals(Q))
				{
					this.exitApplication();
					continue;
				}	

				if (sValue.equals(Y) || sValue.equals(""))
					break;
				else
					if (sValue.equals(N))
					{
						// N here skips both the producer values and the SSL stage and goes
						// straight to the consumer stage.
						this.openInteractiveConsumerConfiguration(in);
						return;
					}

				System.out.println(MessageText.getString("WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED") + " : " + sValue);
			}

			System.out.println(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_LABC_WELCOME"));
			System.out.println();
			//
			// Loop for Port Number
			//
			while(true)
			{
				System.out.println(MessageText.getString("LABC_PORT_NUMBER") + " [" + this.getCurrentProducerPort() + "]: ");
				sValue = in.readLine();
				// Empty input reuses the current port, which is validated like typed input, so an
				// out-of-range stored value keeps the prompt repeating.
				if (sValue.equals(""))
					sValue	=	this.getCurrentProducerPort();

				if (!this.isPortNumberValid(sValue))
				{
					//
					// The port number must lie within MIN_PORT_NO and MAX_PORT_NO.
					//
					this.showErrorMessage(MessageText.getString("WS_CONFIG_IC_ERR_INVALID_PORT"));
					continue;
				}
				// Stored only once the value lies in 1025 to 65535.
				this.setCurrentProducerPort(sValue);
				break;
			}


			System.out.println();
			sValue = MessageText.getString("WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION") + " [" + this.getCurrentProducerLog() + "]: ";
			System.out.print(sValue);
			sValue = in.readLine();
			if (!sValue.equals(""))
				this.setCurrentProducerLog(sValue);

			System.out.println();
			sValue = MessageText.getString("WS_CONFIG_WIZ_LABC_HTTP_LOG_FILE_LOCATION") + " [" + this.getCurrentProducerHTTPLog() + "]: ";
			System.out.print(sValue);
			sValue = in.readLine();
			if (!sValue.equals(""))
				this.setCurrentProducerHTTPLog(sValue);

			// The SSL stage follows the producer values and calls the consumer stage in turn.
			this.openInteractiveSSLConfiguration(in);
			return;
		}
		catch (Exception e)
		{
			showErrorMessage(e.getLocalizedMessage());
		}
	}

	//------------------------------------------------------------------------------------------
	/**
	 *	This method is called when user chooses to install Web Services. This method
	 * 	displays SSL configuration related pages.
	 */
	private void openInteractiveSSLConfiguration (
		BufferedReader in
	)
	throws Exception
//------------------------------------------------------------------------------------------
	{
		try
		{
			String								sValue;

			sValue	=	null;

			while(true)
			{
				System.out.println();
				System.out.println();
				//
				// The ssl preview page starts here.
				//
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_WELCOME"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO1"));
				System.out.println();
				// The second intro paragraph is the same message the producer page shows.
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO3"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO4"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO5"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO6"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_IC_QUES_CONTINUE_WS_SSL_CONFIG"));
				System.out.println(MessageText.getString("WS_CONFIG_IC_SHOW_OPTIONS"));
				sValue = in.readLine().toUpperCase();

				//
				// Handle users selection
				//
				if(sValue.equals(Q))
				{
					this.exitApplication();
					continue;
				}	

				if (sValue.equals(Y) || sValue.equals(""))
				{
					break;
				}
				else
				if (sValue.equals(N))
				{
					// N skips every SSL prompt, leaving those values as loaded.
					this.openInteractiveConsumerConfiguration(in);
					return;
				}

				System.out.println(MessageText.getString("WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED") + " : " + sValue);
			}
			
			System.out.println(MessageText.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_WELCOME"));
			System.out.println();
			sValue = MessageText.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME") + " [" + this.getCurrentCertificateHost() + "]: ";
			System.out.print(sValue);
			sValue = in.readLine();
			// The certificate host may stay blank here; execConfigSSL refuses a blank host later
			// if any SSL value changed.
			if (!sValue.equals(""))
				this.setCurrentCertificateHost(sValue);

			//
			// Loop for Port Number
			//
			while(true)
			{
				System.out.println();
				System.out.println(MessageText.getString("LABC_PORT_NUMBER") + " [" + this.getCurrentSSLPort() + "]: ");
				sValue = in.readLine();
				if (sValue.equals(""))
					sValue	=	this.getCurrentSSLPort();

				if (!this.isPortNumberValid(sValue))
				{
					this.showErrorMessage(MessageText.getString("WS_CONFIG_IC_ERR_INVALID_PORT"));
					continue;
				}
				this.setCurrentSSLPort(sValue);
				break;
			}

			System.out.println();
			sValue = MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_LOC") + " [" + this.getCurrentKeystoreLocation() + "]: ";
			System.out.print(sValue);
			sValue = in.readLine();
			if (!sValue.equals(""))
				this.setCurrentKeystoreLocation(sValue);

			System.out.println();
			// Both passwords entered here are required by execConfigSSL whenever any SSL value has
			// changed.
			sValue = MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CERT_PWD") + " [" + this.getCurrentCertificatePassword() + "]: ";
			System.out.print(sValue);
			sValue = in.readLine();
			if (!sValue.equals(""))
				this.setCurrentCertificatePassword(sValue);

			System.out.println();
			sValue = MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_PWD") + " [" + this.getCurrentKeystorePassword() + "]: ";
			System.out.print(sValue);
			sValue = in.readLine();
			if (!sValue.equals(""))
				this.setCurrentKeystorePassword(sValue);

			// The consumer stage is reached from here once the SSL values are collected.
			this.openInteractiveConsumerConfiguration(in);
			return;
		}
		catch (Exception e)
		{
			showErrorMessage(e.getLocalizedMessage());
		}
	}


	//------------------------------------------------------------------------------------------
	/**
	 *	This method is called when user chooses to install Web Services. This method
	 * 	displays consumer configuration related pages.
	 */
	private void openInteractiveConsumerConfiguration (
		BufferedReader in
	)
	throws Exception
//------------------------------------------------------------------------------------------
	{
		try
		{
			String								sValue;

			sValue	=	null;

			while(true)
			{
				System.out.println();
				System.out.println();
				//
				// The consumer preview page starts here.
				//
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_WELCOME"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO1"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO3"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO4"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO5"));
				System.out.println();
				System.out.println(MessageText.getString("WS_CONFIG_IC_QUES_CONTINUE_WS_CONSUMER_CONFIG"));
				System.out.println(MessageText.getString("WS_CONFIG_IC_SHOW_OPTIONS"));
				sValue = in.readLine().toUpperCase();

				//
				// Handle users selection
				//
				if(sValue.equals(Q))
				{
					this.exitApplication();
					continue;
				}	

				if (sValue.equals(Y) || sValue.equals(""))
				{
					break;
				}
				else
				if (sValue.equals(N))
				{
					// N skips the connection and consumer prompts and goes straight to the
					// summary.
					this.showSummaryAndFinishTask(in);
					return;
				}

				System.out.println(MessageText.getString("WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED") + " : " + sValue);
			}
			//
			// collect server related data and try to open connection here
			//
			System.out.println();
			System.out.println(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_WELCOME"));
			while (true)
			{
				System.out.println();
				sValue = MessageText.getString("LABC_SERVER_NAME");
				System.out.print(sValue);
				sValue = in.readLine();
				// An empty server name asks again; the loop ends only after a name is found in the
				// interfaces file.
				if (!sValue.equals(""))
				{
					//
					// Look up the host and port in the interfaces file and save them
					//
                    DirectoryServiceHelper dsHelper = new DirectoryServiceHelper(true, false);
                    // The interfaces lookup supplies the host in element 0 and the port in element
                    // 1 for the JDBC URL.
                    String[] hostPort = dsHelper.doesServerEntryExistInInterfaces(sValue);
					if (hostPort == null)
					{
						showErrorMessage(MessageText.getString("WS_CONFIG_IC_ERR_SERVER_NOT_FOUND"));
						continue;
					}
					this.setServerName(sValue);
					this.setHostName(hostPort[0]);
					this.setPortNumber(hostPort[1]);
					System.out.println();
					sValue = MessageText.getString("LABC_USER_NAME");
					System.out.print(sValue);
					sValue = in.readLine();
					// An empty login keeps the previous login name, while the password is stored
					// as typed, even when empty.
					if (!sValue.equals(""))
						this.setLoginName(sValue);

					System.out.println();
					sValue = MessageText.getString("LABC_PASSWORD");
					System.out.print(sValue);
					sValue = in.readLine();
					this.setPassword(sValue);
					// Connection errors are printed by openConnection, and the wizard continues
					// either way.
					this.openConnection();
					break;
				}
			}

			System.out.println();
			sValue = MessageText.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_WELCOME");
			System.out.print(sValue);
			System.out.println();
			sValue = MessageText.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_SERVER_NAME") + 
																			" [" + this.getCurrentConsumerName() + "]: ";
			System.out.print(sValue);
			sValue	=	in.readLine();
			// An empty answer keeps the bracketed current value here and in the prompts below.
			if (!sValue.equals(""))
				this.setCurrentConsumerName(sValue);

			System.out.println();
			sValue = MessageText.getString("LABC_HOST_NAME") + " [" + this.getCurrentConsumerHostName() + "]: ";
			System.out.print(sValue);
			sValue = in.readLine();
			if (!sValue.equals(""))
					this.setCurrentConsumerHostName(sValue);
			
			//
			// Loop for Port Number
			//
			while(true)
			{
				System.out.println();
				System.out.println(MessageText.getString("LABC_PORT_NUMBER") + " [" + this.getCurrentConsumerPort() + "]: ");
				sValue = in.readLine();
				if (sValue.equals(""))
					sValue	=	this.getCurrentConsumerPort();

				if (!this.isPortNumberValid(sValue))
				{
					//
					// The port number must lie within MIN_PORT_NO and MAX_PORT_NO.
					//
					this.showErrorMessage(MessageText.getString("WS_CONFIG_IC_ERR_INVALID_PORT"));
					continue;
				}
				this.setCurrentConsumerPort(sValue);
				break;
			}

			System.out.println();
			sValue = MessageText.getString("WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION") + " [" + this.getCurrentConsumerLog() + "]: ";
			System.out.print(sValue);
			sValue = in.readLine();
			if (!sValue.equals(""))
					this.setCurrentConsumerLog(sValue);

			// The summary comes last; its answer decides whether control returns toward deploy.
			this.showSummaryAndFinishTask(in);
			return;
		}
		catch (Exception e)
		{
			showErrorMessage(e.getLocalizedMessage());
		}
	}

	//------------------------------------------------------------------------------------------
	/**
	 * 	This method is called to display summary page.
	 * 	In this way users can see the data that they have entered along
	 * 	with the sections to which the data belongs.
	 *
	 *	This will only show the values that have changed.
	 */
	public void showSummaryAndFinishTask(BufferedReader in) throws Exception
	//------------------------------------------------------------------------------------------
	{
		String								sValue;

		sValue	=	null;

		System.out.println();
		System.out.println(MessageText.getString("SUMMARY_WIZ_SENT_SUMMARY"));

		System.out.println();
		// composeSummary lists only changed values, so an unchanged configuration prints an empty
		// block.
		System.out.println(this.composeSummary());
		System.out.println();
		System.out.println(MessageText.getString("WS_CONFIG_IC_QUES_FINISH"));
		System.out.println(MessageText.getString("WS_CONFIG_IC_SHOW_OPTIONS"));
		
		try
		{
			//
			// Keep looping until user enters Y, N or the 'QUIT' mnemonic.
			//
			while (true)
			{
				// Only this answer loop repeats; the summary text is not shown again after an
				// invalid key.
				sValue = in.readLine().toUpperCase();

				if(sValue.equals(Q))
				{
					this.exitApplication();
					continue;
				}	
				else
					if (sValue.equals(Y) || sValue.equals(""))
						return;
					else if (sValue.equals(N))
					{
						// N ends the process without deploying anything.
						this.exitApplication();
						return;
					}

					System.out.println(MessageText.getString("WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED") + " : " + sValue);
				}
		}
		catch (Exception e)
		{
			showErrorMessage(e.getLocalizedMessage());
		}
	}	

	//------------------------------------------------------------------------------------------
	/**
	 *	This method builds a plain text summary that only shows the values
	 *	that have changed.
	 * @return 			Shows a summary of all the information entered.
	 */
    //------------------------------------------------------------------------------------------
	public String composeSummary()
	//------------------------------------------------------------------------------------------
	{
		StringBuffer				sbReturnedValue = new StringBuffer ();
		String 						sFormatedMsg = null;
		boolean						isHeaderShown;

		// The interfaces and libtcl lines come first and carry no section heading.
		if (this.isInterfacesFileChanged())
		{
			//
			//	Build the interfaces file input fields
			//
			sFormatedMsg = MessageText.getString("WS_CONFIG_WIZ_SUMMARY_INTERFACES_FILE") + this.getCurrentInterfacesFile();
			sbReturnedValue.append(sFormatedMsg).append("\n");
		}

		if (this.isLDAPConfigFileChanged())
		{
			//
			//	Build the libtcl input fields of ldap tcl file
			//
			sFormatedMsg = MessageText.getString("WS_CONFIG_WIZ_SUMMARY_LDAP_FILE") + this.getCurrentLDAPFile();
			sbReturnedValue.append(sFormatedMsg).append("\n");
		}

		// isHeaderShown makes each section heading appear once, before that section's first
		// changed field, and is reset at the start of each new section.
		isHeaderShown		=	false;
		if (this.isProducerPortChanged())
		{
			isHeaderShown	=	true;
			// A blank line separates a new section from earlier text, but none is added while the
			// summary is still empty.
			if (sbReturnedValue.length() > 0)
			{
				sbReturnedValue.append("\n");
			}
			sbReturnedValue.append(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE")).append("\n========\n");
			//
			// User entered value for port
			//
			sbReturnedValue.append(MessageText.getString("MSG_PORT_NUMBER")).append(": ").append(this.getCurrentProducerPort()).append("\n");
		}

		if (this.isProducerLogFileChanged())
		{
			if (!isHeaderShown)
			{
				if (sbReturnedValue.length() > 0)
				{
					sbReturnedValue.append("\n");
				}
				sbReturnedValue.append(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE")).append("\n========\n");
			}
			isHeaderShown		=	true;
			sFormatedMsg = MessageText.getString("LABC_LOG_FILE_NAME") + this.getCurrentProducerLog();
			sbReturnedValue.append(sFormatedMsg).append("\n");
		}

		if (this.isProducerHTTPLogFileChanged())
		{	
			if (!isHeaderShown)
			{
				if (sbReturnedValue.length() > 0)
				{
					sbReturnedValue.append("\n");
				}
				sbReturnedValue.append(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE")).append("\n========\n");
			}
			isHeaderShown		=	true;
			sFormatedMsg = MessageText.getString("WS_CONFIG_WIZ_SUMMARY_HTTP_LOG_FILE") + this.getCurrentProducerHTTPLog();
			sbReturnedValue.append(sFormatedMsg).append("\n");
		}

		// The SSL section lists host, port and keystore location; the two passwords never appear.
		isHeaderShown		=	false;
		if (this.isSSLCertificateHostChanged())
		{
			if (sbReturnedValue.length() > 0)
			{
				sbReturnedValue.append("\n");
			}
			isHeaderShown		=	true;
			sFormatedMsg = MessageText.getString("WS_CONFIG_WIZ_SUMMARY_SSL");
			sbReturnedValue.append(sFormatedMsg).append("\n===\n");
			//
			//	User entered value for certificate host name
			//
			sFormatedMsg = MessageText.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME") + this.getCurrentCertificateHost();
			sbReturnedValue.append(sFormatedMsg).append("\n");
		}

		if (this.isSSLPortChanged())
		{
			if (!isHeaderShown)
			{
				if (sbReturnedValue.length() > 0)
				{
					sbReturnedValue.append("\n");
				}
				sFormatedMsg = MessageText.getString("WS_CONFIG_WIZ_SUMMARY_SSL");
				sbReturnedValue.append(sFormatedMsg).append("\n===\n");
			}
			//
			// User entered value for SSL Port
			//
			isHeaderShown		=	true;
			sbReturnedValue.append(MessageText.getString("MSG_PORT_NUMBER")).append(": ").append(this.getCurrentSSLPort()).append("\n");
		}

		if (this.isKeystoreLocationChanged())
		{
			if (!isHeaderShown)
			{
				if (sbReturnedValue.length() > 0)
				{
					sbReturnedValue.append("\n");
				}
				sbReturnedValue.append(MessageText.getString("WS_CONFIG_WIZ_SUMMARY_SSL")).append("\n===\n");
			}
			isHeaderShown		=	true;
			//
			// User entered value for Keystore file
			//
			sbReturnedValue.append(MessageText.getString("WS_CONFIG_WIZ_SUMMARY_KEYSTORE_FILE")).append(this.getCurrentKeystoreLocation()).append("\n");
		}

		//
		// Consumer	info
		//
		isHeaderShown		=	false;
		// The consumer section covers name, host, port and log file.
		if (this.isConsumerNameChanged())
		{
			if (sbReturnedValue.length() > 0)
			{
				sbReturnedValue.append("\n");
			}
			sbReturnedValue.append(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE")).append("\n========\n");
			isHeaderShown		=	true;
			//
			// User entered value for consumer name
			//
			sbReturnedValue.append(MessageText.getString("LABC_NAME")).append(this.getCurrentConsumerName()).append("\n");
		}

		if (this.isConsumerHostNameChanged())
		{
			if (!isHeaderShown)
			{
				if (sbReturnedValue.length() > 0)
				{
					sbReturnedValue.append("\n");
				}
				sbReturnedValue.append(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE")).append("\n========\n");
			}
			isHeaderShown		=	true;
			//
			// User entered value for host
			//
			sbReturnedValue.append(MessageText.getString("LABC_HOST_NAME")).append(this.getCurrentConsumerHostName()).append("\n");
		}

		if (this.isConsumerPortChanged())
		{
			if (!isHeaderShown)
			{
				if (sbReturnedValue.length() > 0)
				{
					sbReturnedValue.append("\n");
				}
				sbReturnedValue.append(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE")).append("\n========\n");
			}
			isHeaderShown		=	true;
			//
			// User entered value for port
			//
			sbReturnedValue.append(MessageText.getString("MSG_PORT_NUMBER")).append(this.getCurrentConsumerPort()).append("\n");
		}

		if (this.isConsumerLogFileChanged())
		{
			if (!isHeaderShown)
			{
				if (sbReturnedValue.length() > 0)
				{
					sbReturnedValue.append("\n");
				}
				sbReturnedValue.append(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE")).append("\n========\n");
			}
			isHeaderShown		=	true;
			//
			// User entered value for log file
			//
			sbReturnedValue.append(MessageText.getString("LABC_LOG_FILE_NAME")).append(this.getCurrentConsumerLog()).append("\n");
		}

		// Example with only the producer log and consumer port changed: producer title, a ========
		// line, the log label and path, a blank line, consumer title, a ======== line, the port
		// label and port.
		return sbReturnedValue.toString();
	}

	//------------------------------------------------------------------------------------------
	public void showProgressHeader(String[] args)
	//------------------------------------------------------------------------------------------
	{

		showInfoMessage (MessageText.getString("WS_CONFIG_NON_GUI_MODE_SUMMARY_HDR"));
		String sArgLine;

		sArgLine	=	"** ";
		// Arguments are echoed after ** with one space after each, so /S and t.props give ** /S
		// t.props followed by a space.
		for(int i = 0; i < args.length; i++)
			sArgLine	+=	(args[i]	+	" ");

		showInfoMessage(sArgLine);

		sArgLine		=	"** " + MessageText.getString("SCHED_PROP_RADB_AT");
		// The start line joins the resource label with the time from getCurrentTime.
		sArgLine		+=	" " + getCurrentTime ();
		showInfoMessage(sArgLine);
		showInfoMessage("");
	}

	//------------------------------------------------------------------------------------------
	public void showProgressFooter()
	//------------------------------------------------------------------------------------------
	{
		String			sArgLine;

		showInfoMessage("");
		showInfoMessage("");
		// Two blank lines come before the footer message and its time stamp.
		showInfoMessage (MessageText.getString("WS_CONFIG_NON_GUI_MODE_SUMMARY_FOOTER"));
		sArgLine				=	"** " + MessageText.getString("SCHED_PROP_RADB_AT");
		sArgLine			+=	" " + getCurrentTime ();
		showInfoMessage(sArgLine);
	}

    // ------------------------------------------------------------------------------------------
    public String getCurrentTime ()
	// ------------------------------------------------------------------------------------------
	{
		SimpleDateFormat 	  time;
		String					sFmt;
		//
		// We don't want right justified time
		//
		sFmt	=	"MM/dd/yy k:mm:ss z";
		// Pattern letter k counts hours from 1 to 24, so half past midnight prints as 24:30:00 and
		// 3:05:09 pm as 15:05:09; z adds the zone name.
		time = new SimpleDateFormat(sFmt, Locale.getDefault ());
		return  time.format(new Date());
    }

	// ------------------------------------------------------------------------------------------
	public void showInfoMessage (String sInfoMsg)
	// ------------------------------------------------------------------------------------------
	{
		// Only mode G shows a dialog; I, S and any other letter print to standard output.
		if (_cMode == 'G')
			Support.showInfo (getClass(), sInfoMsg);
		else
			System.out.println (sInfoMsg);
	}

	// ------------------------------------------------------------------------------------------
	public void showErrorMessage (String sErrMsg)
	// ------------------------------------------------------------------------------------------
	{
		// Errors also use a dialog in mode U, which info messages do not; in every other mode they
		// are printed like info.
		if ((_cMode == 'G') || (_cMode == 'U'))
			Support.showError (getClass(), sErrMsg);
		else
			System.out.println (sErrMsg);
	}
}
