/*
 * Manages web services settings kept in a ws.properties file under the SYBASE directory. It runs
 * in three ways: silent mode from an options file, interactive mode driven by console prompts, or
 * mode 'G', which routes messages through Support. Three WSConfigData snapshots are held:
 * defaults, the values saved on disk, and the current edits. The "changed" predicates compare
 * current with saved, and deploy uses them to decide whether to rewrite the interfaces entry, the
 * properties file and the SSL setup before running the install script. The SYBASE path must be set
 * first (init or reInit), then loadFromPropFile must run, before any Saved or Current accessor or
 * change check is used.
 */
package com.sybase.aseplugin.so;

import com.sybase.asa.logon.JDBCDrivers;
import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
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
 * The _conn field and the getConnection and getRSet methods are not declared in this class and
 * come through ASEBaseItemSO. They are used here only to reuse an existing connection, to route
 * GUI messages and to write login entries into a template.
 */
public class WebServicesConfigurationSO extends ASEBaseItemSO
{
    /**
     * Static cache for the short host name, shared by all instances. An empty string means the
     * name is not resolved yet, so getLocalHostName looks it up again on every call while it stays
     * empty, including after a failed lookup.
     */
    public static String _sLocalHostName = "";
	/**
	 * Subdirectory of SYBASE that holds props/ws.properties and the bin scripts installws and
	 * configssl. execConfigSSL also uses it as the SYBASE_WS value when no such system property is
	 * set.
	 */
	public static final String   _sWSRoot = "WS-15_0";
    /**
     * Both paths are static, so init or reInit on any instance changes them for every instance.
     * setSybaseDir changes only _sSYBASE and leaves _sWSPropFileURL pointing at the old directory.
     */
    public static String _sSYBASE;
    public static String _sWSPropFileURL;

	/**
	 * Rebuilt on each init or reInit and shared by all instances; the getDefault* accessors read
	 * only this snapshot.
	 */
	public static WSConfigData _defaultWSConfigValues;
	/**
	 * Filled from disk by loadFromPropFile and never changed by the setters here, so it is the
	 * baseline that every is*Changed check compares against. Until loadFromPropFile runs it is
	 * null, and any Saved accessor throws.
	 */
	private WSConfigData _savedWSConfigValues;
	/**
	 * Holds the edits that prompts, options files and the setCurrent* methods make. It must be
	 * loaded before use, just as the saved snapshot must.
	 */
	private WSConfigData _currentWSConfigValues;

	/**
	 * Only stored and returned in this class; nothing here updates it during deploy.
	 */
	private int _iProgressPercentage = 0;
		
	/**
	 * Inclusive bounds for isPortNumberValid, so 1025 and 65535 pass and 1024 or 65536 fail.
	 */
	public static final long MAX_PORT_NO = 65535;
	public static final long MIN_PORT_NO = 1025;

	private String _sLogFileName;

	private String _sServerName;
	private String _sHostName;
	private String _sPortNumber;
	private String _sLoginName;
	/**
	 * Holds only the form that ASEUtils.encryptPassword returns; getPassword decrypts it again on
	 * every call, which openConnection relies on.
	 */
	private String _encryptedPassword;
	/**
	 * The JDBC connection for all SQL work here. openConnection sets it, installWSScript may
	 * replace it with the base-class connection, and main closes it at the end.
	 */
	private Connection _con;
	
	/**
	 * Q, Y and N hold the localized strings stored under these keys. Each prompt loop upper-cases
	 * the typed line before comparing it with them.
	 */
	public final static String Q = ASEUtils.getString("MNEM_QUIT");
	public final static String Y = ASEUtils.getString("MNEM_YES");
	public final static String N = ASEUtils.getString("MNEM_NO");

	/**
	 * 'G' by default, which sends both kinds of message to Support. main sets 'S' or 'I', which
	 * print to standard output. In mode 'U', errors go to Support but info messages are printed.
	 */
	private char _cMode  = 'G';
	/**
	 * Filled by the reader threads that execProcess starts and read back after the child process
	 * exits.
	 */
	private String _sStdErr = null;
	private String _sStdOut = null;
	
	public WebServicesConfigurationSO()
	{
	}
	
	/**
	 * Lets a caller fix the message routing at construction; main uses the no-argument constructor
	 * and calls setMode instead.
	 */
	public WebServicesConfigurationSO(char cMode)
	{
		_cMode = cMode;
	}

	/**
	 * Must run before loadFromPropFile, because it sets the static SYBASE directory and the
	 * properties path that the other methods read.
	 */
	public void init() throws IOException, Exception
	{
		// getSybase may start a shell to read the environment and calls exitApplication if that
		// shell writes to stderr.
		_sSYBASE = getSybase();

		// For example, with SYBASE set to /opt/x on Unix this gives
		// /opt/x/WS-15_0/props/ws.properties.
		_sWSPropFileURL = _sSYBASE + File.separator + _sWSRoot + File.separator + "props" +  File.separator + "ws.properties";
        // Called only to fill the static host-name cache; the returned name is not kept here.
        getLocalHostName();
		_defaultWSConfigValues = new WSConfigData();
	}

	/**
	 * Same as init, but the directory comes from the caller (an options file or a console answer)
	 * and the host-name lookup is skipped.
	 */
	public void reInit(String sybase) throws IOException 
	{
		_sSYBASE = sybase;
		_sWSPropFileURL = _sSYBASE + File.separator + _sWSRoot + File.separator + "props" +  File.separator + "ws.properties";
		_defaultWSConfigValues = new WSConfigData();
	}

	public String getLogFileName()
	{
		return _sLogFileName;
	}

	public void setLogFileName(String sLogFileName)
	{
		_sLogFileName = sLogFileName;

	}

	/**
	 * The two snapshots are filled separately as distinct objects, so setCurrent* edits never
	 * touch the saved values that the change checks compare against.
	 */
	public void loadFromPropFile() throws Exception
	{
		_savedWSConfigValues = new WSConfigData();
		_savedWSConfigValues.loadFromPropFile();
		
		_currentWSConfigValues = new WSConfigData();
		_currentWSConfigValues.loadFromPropFile();
	}
	
	/**
	 * No attribute array is supplied for this item.
	 */
	@Override
	public Object[] getAttributes()
	{
		return null;
	}

	public String getServerName()
	{
		return _sServerName;
	}

	public void setServerName(String sServerName)
	{
		_sServerName = sServerName;
	}

	public String getHostName()
	{
		return _sHostName;
	}

	public void setHostName(String sHostName)
	{
		_sHostName = sHostName;
	}

	public String getPortNumber()
	{
		return _sPortNumber;
	}

	public void setPortNumber(String sPortNumber)
	{
		_sPortNumber = sPortNumber;
	}

	public String getLoginName()
	{
		return _sLoginName;
	}

	public void setLoginName(String sLoginName)
	{
		_sLoginName = sLoginName;
	}

	/**
	 * Decrypts on each call; returns whatever ASEUtils.decryptPassword gives for a field that was
	 * never set.
	 */
	public String getPassword()
	{
		return ASEUtils.decryptPassword(_encryptedPassword);
	}

	/**
	 * The plain text is not kept; only the encrypted form is stored.
	 */
	public void setPassword(String sPassword)
	{
		_encryptedPassword = ASEUtils.encryptPassword(sPassword);
	}

	public int getProgressPercentage()
	{
		return _iProgressPercentage;
	}

	public void setProgressPercentage(int progressPercentage)
	{
		_iProgressPercentage = progressPercentage;
	}

	public void setMode(char cMode)
	{
		_cMode = cMode;
	}

	public char getMode()
	{
		return _cMode;

	}

	public String getSybaseDir()
	{
		return _sSYBASE; 
	}

	public void setSybaseDir(String sSybase)
	{
		_sSYBASE = sSybase;
	}

	public String getWSPropFileURL()
	{
		return _sWSPropFileURL;
	}

    /**
     * Resolves the local host name once and keeps only the part before the first dot; for example,
     * alpha.beta.gamma becomes alpha.
     */
    public String getLocalHostName()
    {
        if (_sLocalHostName.equals(""))
        {
            try
            {
            	// A lookup failure is caught below and leaves the cache empty, so a later call
            	// tries again.
            	_sLocalHostName = InetAddress.getLocalHost().getHostName();
            	
            	// if the host name is fully qualified, extract the first part
            	int iWildCard = _sLocalHostName.indexOf('.');
            	if (iWildCard != -1) 
            	{
            	    // Get the non-qualified host name.
            		_sLocalHostName = _sLocalHostName.substring(0, iWildCard);
            	}
            	
            }
            catch (Exception e) {
            	_sLocalHostName  = "";
            }
        }
		// Returns an empty string when the lookup failed; updateInterfacesFile would then pass
		// that empty host on.
		return _sLocalHostName;
    }

	/**
	 * Checks the path built by init or reInit, so one of them must run first.
	 */
	public boolean isWSPropFileWritable()
	{
		return ASEUtils.isWritableFile(getWSPropFileURL());
	}


	/**
	 * Each setting has a Default, Saved and Current getter that reads from one of the three
	 * snapshots. Only the Current variant has a setter.
	 */
	public String getDefaultInterfacesFile()
	{
		return _defaultWSConfigValues.getInterfacesFile();
	}

	public String getSavedInterfacesFile()
	{
		return _savedWSConfigValues.getInterfacesFile();
	}

	public String getCurrentInterfacesFile()
	{
		return _currentWSConfigValues.getInterfacesFile();
	}

	/**
	 * All setCurrent* methods change only the current snapshot, so a change becomes visible to the
	 * is*Changed checks immediately.
	 */
	public void setCurrentInterfacesFile(String interfacesFile)
	{
		_currentWSConfigValues.setInterfacesFile(interfacesFile);
	}


	public String getDefaultLDAPFile()
	{
		return _defaultWSConfigValues.getLDAPFile();
	}

	public String getSavedLDAPFile()
	{
		return _savedWSConfigValues.getLDAPFile();
	}

	public String getCurrentLDAPFile()
	{
		return _currentWSConfigValues.getLDAPFile();
	}

	public void setCurrentLDAPFile(String ldapFile)
	{
		_currentWSConfigValues.setLDAPFile(ldapFile);
	}

	public String getDefaultProducerPort()
	{
		return _defaultWSConfigValues.getProducerPort();
	}

	public String getSavedProducerPort()
	{
		return _savedWSConfigValues.getProducerPort();
	}

	public String getCurrentProducerPort()
	{
		return _currentWSConfigValues.getProducerPort();
	}

	public void setCurrentProducerPort(String producerPort)
	{
		_currentWSConfigValues.setProducerPort(producerPort);
	}

	public String getDefaultProducerLog()
	{
		return _defaultWSConfigValues.getProducerLog();
	}

	public String getSavedProducerLog()
	{
		return _savedWSConfigValues.getProducerLog();
	}

	public String getCurrentProducerLog()
	{
		return _currentWSConfigValues.getProducerLog();
	}

	public void setCurrentProducerLog(String producerLog)
	{
		_currentWSConfigValues.setProducerLog(producerLog);
	}

	public String getDefaultProducerHTTPLog()
	{
		return _defaultWSConfigValues.getProducerHTTPLog();
	}

	public String getSavedProducerHTTPLog()
	{
		return _savedWSConfigValues.getProducerHTTPLog();
	}
	
	public String getCurrentProducerHTTPLog()
	{
		return _currentWSConfigValues.getProducerHTTPLog();
	}

	public void setCurrentProducerHTTPLog(String producerHttpLog)
	{
		_currentWSConfigValues.setProducerHTTPLog(producerHttpLog);
	}

	public String getDefaultCertificateHost()
	{
		return _defaultWSConfigValues.getCertificateHost();
	}

	public String getSavedCertificateHost()
	{
		return _savedWSConfigValues.getCertificateHost();
	}

	public String getCurrentCertificateHost()
	{
		return _currentWSConfigValues.getCertificateHost();
	}

	public void setCurrentCertificateHost(String certificateHost)
	{
		_currentWSConfigValues.setCertificateHost(certificateHost);
	}

	public String getDefaultSSLPort()
	{
		return _defaultWSConfigValues.getSSLPort();
	}

	public String getSavedSSLPort()
	{
		return _savedWSConfigValues.getSSLPort();
	}

	public String getCurrentSSLPort()
	{
		return _currentWSConfigValues.getSSLPort();
	}

	public void setCurrentSSLPort(String sSLPort)
	{
		_currentWSConfigValues.setSSLPort(sSLPort);
	}

	public String getDefaultKeystoreLocation()
	{
		return _defaultWSConfigValues.getKeystoreLocation();
	}

	public String getSavedKeystoreLocation()
	{
		return _savedWSConfigValues.getKeystoreLocation();
	}

	public String getCurrentKeystoreLocation()
	{
		return _currentWSConfigValues.getKeystoreLocation();
	}

	public void setCurrentKeystoreLocation(String keystoreLocation)
	{
		_currentWSConfigValues.setKeystoreLocation(keystoreLocation);
	}

	public String getDefaultCertificatePassword()
	{
		return _defaultWSConfigValues.getCertificatePassword();
	}

	public String getSavedCertificatePassword()
	{
		return _savedWSConfigValues.getCertificatePassword();
	}

	public String getCurrentCertificatePassword()
	{
		return _currentWSConfigValues.getCertificatePassword();
	}

	public void setCurrentCertificatePassword(String certificatePassword)
	{
		_currentWSConfigValues.setCertificatePassword(certificatePassword);
	}

	public String getDefaultKeystorePassword()
	{
		return _defaultWSConfigValues.getKeystorePassword();
	}

	public String getSavedKeystorePassword()
	{
		return _savedWSConfigValues.getKeystorePassword();
	}

	public String getCurrentKeystorePassword()
	{
		return _currentWSConfigValues.getKeystorePassword();
	}

	public void setCurrentKeystorePassword(String keystorePassword)
	{
		_currentWSConfigValues.setKeystorePassword(keystorePassword);
	}

	public String getDefaultConsumerName()
	{
		return _defaultWSConfigValues.getConsumerName();
	}

	public String getSavedConsumerName()
	{
		return _savedWSConfigValues.getConsumerName();
	}

	public String getCurrentConsumerName()
	{
		return _currentWSConfigValues.getConsumerName();
	}

	public void setCurrentConsumerName(String consumerName)
	{
		_currentWSConfigValues.setConsumerName(consumerName);
	}

	public String getDefaultConsumerHostName()
	{
		return _defaultWSConfigValues.getConsumerHostName();
	}

	public String getSavedConsumerHostName()
	{
		return _savedWSConfigValues.getConsumerHostName();
	}

	public String getCurrentConsumerHostName()
	{
		return _currentWSConfigValues.getConsumerHostName();
	}

	public void setCurrentConsumerHostName(String consumerHostName)
	{
		_currentWSConfigValues.setConsumerHostName(consumerHostName);
	}

	public String getDefaultConsumerPort()
	{
		return _defaultWSConfigValues.getConsumerPort();
	}

	public String getSavedConsumerPort()
	{
		return _savedWSConfigValues.getConsumerPort();
	}

	public String getCurrentConsumerPort()
	{
		return _currentWSConfigValues.getConsumerPort();
	}

	public void setCurrentConsumerPort(String consumerPort)
	{
		_currentWSConfigValues.setConsumerPort(consumerPort);
	}

	public String getDefaultConsumerLog()
	{
		return _defaultWSConfigValues.getConsumerLog();
	}

	public String getSavedConsumerLog()
	{
		return _savedWSConfigValues.getConsumerLog();
	}

	public String getCurrentConsumerLog()
	{
		return _currentWSConfigValues.getConsumerLog();
	}

	public void setCurrentConsumerLog(String consumerLog)
	{
		_currentWSConfigValues.setConsumerLog(consumerLog);
	}

	/**
	 * Command-line entry point. The second character of the first argument picks the mode, for
	 * example -S or -i. Any other option, or a single-character option, falls to the usage
	 * message. With no arguments, only closeConnection runs.
	 */
	public static void main(String[] args)
	{
		WebServicesConfigurationSO wsConfig = new WebServicesConfigurationSO();
		if ( args.length > 0)
		{
			char cMode ='H';
			String sOption = args[0];
			// A one-character option such as "-" keeps the value 'H', which matches no case and
			// prints the usage message.
			if ( sOption.length() >= 2 )
			{
				cMode = sOption.charAt(1);
			}
			

			switch (cMode)
			{
				case 'S':
				case 's':
					// For silent mode, there will be 3 arguments.
					// e.g., wizard -S /temp/options.txt /temp/log.txt
					
					wsConfig.setMode('S');

					// Silent mode prints the progress header before it stores the log file name;
					// interactive mode stores the name first.
					wsConfig.showProgressHeader(args);
					
					// Only an exact count of three stores the log name. Two arguments run silently
					// with no log name, and fewer than two make args[1] throw.
					if (args.length == 3)
					{
						wsConfig.setLogFileName(args[2]);
					}
					
					
					// Loads the options file, applies it and deploys. On any failure it calls
					// exitApplication, which ends the JVM with status 0.
					wsConfig.openSilentMode(args[1]);

					// Printed only when openSilentMode returns normally.
					wsConfig.showProgressFooter();
					
					break;
					
				case 'I':
				case 'i':
					// Interactive mode. If the arguments are more than 1,
					// the second argument will be the log file name.
					// e.g., wizard -I /temp/log.txt
					
					wsConfig.setMode('I');
					
					// Only exactly two arguments store a log name.
					if (args.length == 2)
					{
						wsConfig.setLogFileName(args[1]);
					}
					
					wsConfig.showProgressHeader(args);
					
					// On success this ends with exitApplication, so the footer below is reached
					// only if the console method returns through its catch block.
					wsConfig.openInteractiveConsole();

					wsConfig.showProgressFooter();

					break;
					

				default:	
					// display the usage syntax and then exit
					System.out.println(ASEUtils.getString("WS_CONFIG_NON_GUI_MODE_SYNTAX_ERROR"));
					// Exits the JVM, so the closeConnection call after the switch is not reached
					// on this path.
					wsConfig.exitApplication();
					break;
			}
		}
		// Does nothing when no connection was ever opened.
		wsConfig.closeConnection();
		
	}

	/**
	 * Applies the current values in a fixed order. First the interfaces entry, then the properties
	 * file if any tracked setting differs from the saved one, then configssl if an SSL value
	 * changed, and finally installWSScript, which always runs.
	 */
	public void deploy() throws Exception 
	{
	    // True only when an entry was added or rewritten; an unchanged entry or an error prints no
	    // summary line.
	    if (updateInterfacesFile()) 
	    {
			showInfoMessage(""); 
			showInfoMessage(ASEUtils.getString("WS_CONFIG_NON_GUI_MODE_SUMMARY_INI_UPDATED"));
			showInfoMessage("");
	    }

		// only update if any values are different
		if (defaultsChanged())
		{
			// The properties file is rewritten only when one of the eight settings in
			// defaultsChanged differs from the saved one.
			if (updatePropFile())
			{
				showInfoMessage("");
				showInfoMessage(ASEUtils.getString("WS_CONFIG_NON_GUI_MODE_SUMMARY_PROP_UPDATED"));
			}
		}
		// Runs configssl whenever any of the five SSL values changed and shows its stderr text if
		// there is any, else its stdout text.
		if (isSSLConfigChanged()) 
		{
			String s = execConfigSSL(); 
		    showInfoMessage(s);
		}

		// install ws after configssl
		String s = installWSScript();
		// Shows the install and sp_addserver output; this is an empty string when there is no
		// connection.
		showInfoMessage(s);
		

	}

	/**
	 * Returns the text collected from SQL work, or an empty string when no connection is
	 * available. It runs the installws script only if sp_webservices is missing from
	 * sybsystemprocs. It then adds a changed consumer name as a server of class sds, unless
	 * sysservers already lists that name.
	 */
	public String installWSScript() 
	{
		String s = "";

		// reuse the plugin connection if there is one
		if (_conn != null && !_conn.isDead() && getRSet() != null)
		{
			// Reuses the base-class connection only when it exists, is not dead and getRSet is
			// non-null; otherwise _con keeps whatever openConnection set.
			_con = _conn.getConnection();
		}
		
		// proceed only if a connection has been established
		if (_con == null)
		{
			// With no connection, nothing is installed or registered.
			return s;
		}
		
		try
		{
			Statement stmt = _con.createStatement();			
			// The procedure is looked up as type 'P' with that exact name; no row means the script
			// has not been installed yet.
			stmt.executeQuery("select 1 from sybsystemprocs.dbo.sysobjects where type='P' and name='sp_webservices'");
			if (!stmt.getResultSet().next())
			{				
				// For example, SYBASE /opt/x gives /opt/x/WS-15_0/bin/installws, which
				// executeScript splits into batches on go lines.
				String scriptName = getSybaseDir() + File.separator + _sWSRoot + File.separator + "bin" + File.separator + "installws";
				s = executeScript(scriptName);
			}
			
			// add the consumer as a server if its name has changed
			if (isConsumerNameChanged()) 
			{
				String sNewConsumerName = getCurrentConsumerName();
				// Accepts only a non-null name of at most 30 characters with no space; any other
				// name silently skips registration.
				if (sNewConsumerName != null && sNewConsumerName.length() < 31 && sNewConsumerName.indexOf(' ') == -1)
				{
					// If ASEUtils.validateQuery rejects the lookup, the else branch below clears s
					// and drops any install output collected above.
					if (ASEUtils.validateQuery(SQLs.getString("select 1 from master.dbo.sysservers where srvname=''{0}''", sNewConsumerName)))
					{
						stmt.executeQuery(SQLs.getString("select 1 from master.dbo.sysservers where srvname=''{0}''", sNewConsumerName));
						if (!stmt.getResultSet().next())
						{
							// The name fills both {0} and {2}, and the literal sds fills {1}; the
							// result text is appended to s after a newline.
							String sQuery = SQLs.getString("exec sp_addserver ''{0}'', {1}, ''{2}''", sNewConsumerName, "sds", sNewConsumerName); 			
							s += "\n" + executeReturnResultWarningMsg(sQuery);						
						}
					}
					else
					{
						s = "";
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure replaces all collected output with the exception message; nothing is
			// thrown to deploy.
			s = e.getLocalizedMessage();
		}
		return s;
	}
	
	/**
	 * Runs a script file batch by batch and returns the combined server output, or an error text.
	 * It never throws.
	 */
	public String executeScript(String sScriptName) 
	{
		try
		{
			String sRetMessage = "";
		    // A missing file yields the localized ERR_FILE_NOT_EXIST text naming the path, not an
		    // exception.
		    if (ASEUtils.isExistingFile(sScriptName))
		    {
				BufferedReader brFile = new BufferedReader(new FileReader(sScriptName));
				String sLine = "";
				String sCur = "";
				while ((sLine = brFile.readLine()) != null)
				{
					// A line that trims and lower-cases to exactly "go" ends a batch. For example,
					// "  GO " counts, but "go;" is appended as SQL.
					if( ! sLine.toLowerCase().trim().equals("go"))
					{
						sCur += sLine + "\n";
					}
					else
					{
						// Each batch's output is added after a newline. Lines after the last go
						// line are never sent to the server.
						sRetMessage += "\n" + executeReturnResultWarningMsg(sCur);
						sCur = "";
					}
				}
				brFile.close();
		    }
		    else
		    {
				sRetMessage = new ASEMessageText(ASEUtils.getString("ERR_FILE_NOT_EXIST"), sScriptName).toString();
		    }
			return sRetMessage;
		}
		catch (Exception e)
		{
			// Read or SQL errors come back as text, so installWSScript just shows them.
			return e.getLocalizedMessage();
		}
	}

	/**
	 * Runs one batch and returns all of its output as text: warnings, then a header of
	 * tab-separated column labels, then one tab-separated line per row. For example, columns a and
	 * b with the row (1, null) give "a\tb\n1\tNULL". Synchronized so that two callers cannot
	 * interleave statements on the shared connection.
	 */
	public synchronized String executeReturnResultWarningMsg(String quote) throws SQLException
	{
		String sWarningMsg = "";
		ResultSet rset = null;
		try
		{
			Statement stmt = _con.createStatement();
			boolean resultRetrieved = false;
			int updateCount = 0;
			ResultSetMetaData rsetMetaData = null;
			// A batch that ASEUtils.validateQuery rejects is not run and yields an empty string.
			if (!ASEUtils.validateQuery(quote)) return "";
			
			// The return value says whether the first result is a ResultSet; update counts and
			// warnings are handled in the else branch.
			resultRetrieved = stmt.execute(quote);			
			// Walks every result the batch produces, because multi-statement batches and
			// procedures can return several result sets and update counts in turn.
			do
			{
				if (resultRetrieved)
				{
					rset = stmt.getResultSet();
					// Warnings are read once per result and then cleared at the end of the loop,
					// so each warning is reported once.
					sWarningMsg += ASEMessageText.getSQLExceptionMessage(stmt.getWarnings());
					
					rsetMetaData = rset.getMetaData();
					int iNumCols = rsetMetaData.getColumnCount();
					// JDBC columns are numbered from 1; the tab is placed before every column
					// except the first.
					for (int i = 1; i <= iNumCols; i++)
					{
						if (i > 1)
						{
							sWarningMsg += "\t";
						}
						sWarningMsg += rsetMetaData.getColumnLabel(i);
					}
					
					while (rset.next())
					{
						sWarningMsg += "\n";
						for (int i=1; i<=iNumCols; i++)
						{
							if(i > 1)
							{
								sWarningMsg += "\t";
							}
							String value = rset.getString(i);
							// wasNull must be checked right after getString, so SQL nulls print as
							// NULL rather than as the Java null text.
							if (rset.wasNull())
							{
								sWarningMsg += "NULL";
							}
							else
							{
								sWarningMsg += value;
							}
						}
					}					
				}
				else
				{
					try
					{
						// A failure here means the statement itself is unusable, so the connection
						// state decides whether to return text or rethrow.
						sWarningMsg += ASEMessageText.getSQLExceptionMessage(stmt.getWarnings());
					}
					catch (SQLException se)
					{
						//Connection was closed or dropped during the batching
						if(!_con.isClosed())
						{
							// The connection is still open, so the error text is returned along
							// with what was collected so far.
							return sWarningMsg + ASEMessageText.getSQLExceptionMessage(se);
						}
						else
						{
							throw se;
						}
					}
				}
				// Clears this result's warnings before moving on, so they are not repeated for the
				// next result.
				stmt.clearWarnings();
				// Per JDBC, results are exhausted only when getMoreResults is false and
				// getUpdateCount is -1, which is the loop condition below.
				resultRetrieved = stmt.getMoreResults();
				updateCount = stmt.getUpdateCount();
			}
			// Stop if updateCount is -1 and there are no more results 
			while (!(!resultRetrieved && updateCount == -1)); 
		}
		catch (SQLException sqle)
		{ 
			// A closed connection is rethrown so callers can tell a lost session from an ordinary
			// SQL error, which is reported as text instead.
			if(_con.isClosed())
			{
				throw sqle;
			}
			else
			{
				sWarningMsg += ASEMessageText.getSQLExceptionMessage(sqle);
			}			
		}
		return sWarningMsg;
	}

	/**
	 * Runs the configssl script with the current SSL values as arguments. It returns the script's
	 * stderr if there is any, else its stdout, which can be null. If the certificate host,
	 * certificate password or keystore password is empty, it returns a message naming the missing
	 * item without running anything.
	 */
	public String execConfigSSL() throws Exception
	{
		//configssl.bat or configssl, needs the full path to ws.properties
		
		String[] cmd = new String[13];
		// The argument array holds at most 13 entries: the program plus six flag-value pairs. For
		// example: configssl -d host -c pw -s pw -k loc -h 8443 -f props.
		int cCnt = 0;
		
		// A system property wins over the environment for the SYBASE_JRE6 value.
		String sJre6home = System.getProperty("SYBASE_JRE6");
		if (sJre6home == null || sJre6home.trim().length() == 0)
		{
			sJre6home = Utils.getEnVariable("SYBASE_JRE6");
		}
		// Without a SYBASE_WS system property, the relative name WS-15_0 is passed, not a full
		// path.
		String sWsHome = System.getProperty("SYBASE_WS");
		if (sWsHome == null || sWsHome.trim().length() == 0)
		{
			sWsHome = _sWSRoot;
		}
		// Outside Windows, the child gets only these three variables. On Windows envp becomes
		// null, so the child inherits this process's environment.
		String[] envp = new String[3];
		envp[0] = "SYBASE=" + getSybaseDir();
		envp[1] = "SYBASE_WS=" + sWsHome;
		envp[2] = "SYBASE_JRE6=" + sJre6home;

		if (Utils.OS_WINDOWS) 
		{
			envp = null;
		}
		// The .bat script is used on Windows and the plain script elsewhere, both under
		// SYBASE/WS-15_0/bin.
		String sConfigSSLCmd = getSybaseDir() + File.separator + _sWSRoot + File.separator + "bin" + File.separator + 
			(Utils.OS_WINDOWS?"configssl.bat":"configssl");
		cmd[cCnt++] = sConfigSSLCmd;

		String sCertificateHost = getCurrentCertificateHost();
		if (sCertificateHost != null && !sCertificateHost.trim().equals("")) 
		{
			cmd[cCnt++] = "-d";
			cmd[cCnt++] = sCertificateHost; 
		} else {
			// A missing required value stops here, before any process starts.
			ASEMessageText amt = new ASEMessageText(ASEUtils.getString("WS_EXEC_SSL_ERROR_MISSING_INFO"), ASEUtils.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME")); 
			String s = amt.toString();
			// Drops the last character of the formatted message text before returning it.
			return s.substring(0, s.length() - 1);
		}

		String sCertPassword = getCurrentCertificatePassword();
		if (sCertPassword != null && !sCertPassword.trim().equals("")) 
		{
			cmd[cCnt++] = "-c";
			cmd[cCnt++] = sCertPassword; 
		} else {
			ASEMessageText amt = new ASEMessageText(ASEUtils.getString("WS_EXEC_SSL_ERROR_MISSING_INFO"), ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CERT_PWD")); 
			String s = amt.toString();
			return s.substring(0, s.length() - 1);
		}
		
		String sKeystorePassword = getCurrentKeystorePassword();
		if (sKeystorePassword != null && !sKeystorePassword.trim().equals("")) 
		{
			cmd[cCnt++] = "-s";
			cmd[cCnt++] = sKeystorePassword; 
		} else {
			ASEMessageText amt = new ASEMessageText(ASEUtils.getString("WS_EXEC_SSL_ERROR_MISSING_INFO"), ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_PWD")); 
			String s = amt.toString();
			return s.substring(0, s.length() - 1);
		}
		
		// Keystore location, SSL port and the properties path are optional; each flag is added
		// only when its value is non-empty.
		String sKeystoreLocation = getCurrentKeystoreLocation();
		if (sKeystoreLocation != null && !sKeystoreLocation.trim().equals("")) 
		{
			cmd[cCnt++] = "-k";
			cmd[cCnt++] = sKeystoreLocation; 
		}  

		String sSSLPort = getCurrentSSLPort();
		if (sSSLPort != null && !sSSLPort.trim().equals("")) 
		{
			cmd[cCnt++] = "-h";
			cmd[cCnt++] = sSSLPort; 
		}  

		String sWSPropFileURL = getWSPropFileURL();
		if (sWSPropFileURL != null && !sWSPropFileURL.trim().equals("")) 
		{
			cmd[cCnt++] = "-f";
			cmd[cCnt++] = sWSPropFileURL; 
		}  

		// Copies only the filled prefix, so no null entries reach Runtime.exec.
		String[] acmd = new String[cCnt];
		for (int c=0; c < cCnt; ++c) 
		{
			acmd[c] = cmd[c];
		}
		// The first element holds stdout and the second stderr, each trimmed or null when empty.
		String[] saRes = execProcess(acmd, envp);
	    if (saRes[1] != null)
	    {
	    	return saRes[1];
	    } 
	    return saRes[0];
	}
		
	
	/**
	 * True if any of these eight settings differs from the saved one. A change to the consumer
	 * host name alone does not count, so it never triggers updatePropFile.
	 */
	public boolean defaultsChanged()
	{
		return  isProducerPortChanged()
			|| isConsumerNameChanged()
            || isConsumerPortChanged()
            || isProducerLogFileChanged()
            || isProducerHTTPLogFileChanged()
            || isInterfacesFileChanged()
            || isLDAPConfigFileChanged()
            || isConsumerLogFileChanged();
	}

	/**
	 * Covers the five SSL values; a change to any of them makes deploy run configssl.
	 */
	public boolean isSSLConfigChanged()
	{
        return isSSLCertificateHostChanged() 
               || isSSLPortChanged()
               || isKeystoreLocationChanged()
               || isCertificatePasswordChanged()
               || isKeystorePasswordChanged();

	}
	
	/**
	 * Each is*Changed check calls equals on the current value, so the current snapshot must be
	 * loaded and that value non-null. Saved and current are separate objects, so equal text
	 * reports no change.
	 */
	public boolean isSSLCertificateHostChanged()
	{
		return ! getCurrentCertificateHost().equals(getSavedCertificateHost());
	}

	public boolean isSSLPortChanged()
	{
		return ! getCurrentSSLPort().equals(getSavedSSLPort());
	}

	public boolean isKeystoreLocationChanged()
	{
		return ! getCurrentKeystoreLocation().equals(getSavedKeystoreLocation());
	}

	public boolean isCertificatePasswordChanged()
	{
		return ! getCurrentCertificatePassword().equals(getSavedCertificatePassword());
	}

	public boolean isKeystorePasswordChanged()
	{
		return ! getCurrentKeystorePassword().equals(getSavedKeystorePassword());
	}

	public boolean isProducerPortChanged()
	{
		return ! getCurrentProducerPort().equals(getSavedProducerPort());
	}

	public boolean isConsumerNameChanged()
	{
		return ! getCurrentConsumerName().equals(getSavedConsumerName());
	}

	public boolean isConsumerPortChanged()
	{
		return ! getCurrentConsumerPort().equals(getSavedConsumerPort());
	}

	public boolean isProducerLogFileChanged()
	{
		return ! getCurrentProducerLog().equals(getSavedProducerLog());
	}

	public boolean isProducerHTTPLogFileChanged()
	{
		return ! getCurrentProducerHTTPLog().equals(getSavedProducerHTTPLog());
	}

	public boolean isInterfacesFileChanged()
	{
		return ! getCurrentInterfacesFile().equals(getSavedInterfacesFile());
	}

	public boolean isLDAPConfigFileChanged()
	{
		return ! getCurrentLDAPFile().equals(getSavedLDAPFile());
	}

	public boolean isConsumerLogFileChanged()
	{
		return ! getCurrentConsumerLog().equals(getSavedConsumerLog());
	}

	/**
	 * Used only by saveTemplate and composeSummary; defaultsChanged does not include it.
	 */
	public boolean isConsumerHostNameChanged()
	{
		return ! getCurrentConsumerHostName().equals(getSavedConsumerHostName());
	}

	/**
	 * On Windows it doubles backslashes so that a later Properties.load reads the path back
	 * unchanged, because that loader treats a backslash as an escape. For example, C:\a\b becomes
	 * C:\\a\\b. Elsewhere it returns the text unchanged.
	 */
	private String cannonicalize(String s) 
	{
		if (!Utils.OS_WINDOWS) 
		{
			return s;
		}
		
		// Any existing double backslash makes the whole string pass through untouched, even if it
		// also has single ones.
		if (s.indexOf("\\\\") != -1) 
		{
			// s already has '\\'
			return s;
		}
		return s.replace("\\", "\\\\");
	}

	/**
	 * Makes the file readable and writable by its owner only, before any content is written. It
	 * creates the file if it is missing.
	 */
	private void restrictToOwner(String filename) throws IOException
	{
		File f = new File(filename);
		// The file must exist before its permission flags can be set.
		f.createNewFile();
		// Each pair first clears the flag for everyone and then grants it back to the owner only;
		// the boolean results are not checked.
		f.setReadable(false, false);
		f.setReadable(true, true);
		f.setWritable(false, false);
		f.setWritable(true, true);
		f.setExecutable(false, false);
	}

	/**
	 * Writes a key=value options file in the form openSilentMode reads. ws.SYBASE is always
	 * written, and other keys only when their value differs from the saved one. The SSL port has
	 * no key here, so it is never written. A null or empty file name does nothing.
	 */
	public void saveTemplate(String filename) throws IOException {
		if (filename == null || filename.equals("")) 
		{
			return;
		}
		// The file is restricted before the FileWriter opens it, so password lines never sit in a
		// file with wider access.
		restrictToOwner(filename);
		PrintWriter pw =  new PrintWriter(new BufferedWriter(new FileWriter(filename)));
	    
	    // Always written so that a silent run can find the same directory without the environment
	    // variable.
	    pw.println("ws.SYBASE=" + cannonicalize(getSybaseDir()));
	    // Keys are written only for changed values, so a silent replay leaves unchanged settings
	    // as loaded from disk.
	    if (isInterfacesFileChanged()) 
	    {
		    pw.println("ws.ini=" + cannonicalize(getCurrentInterfacesFile()));
	    }

	    if (isLDAPConfigFileChanged()) 
	    {
		    pw.println("ws.libtcl=" + cannonicalize(getCurrentLDAPFile()));
	    }

	    if (isProducerPortChanged()) 
	    {
		    pw.println("ws.producer.port=" + getCurrentProducerPort());
	    }

	    if (isProducerLogFileChanged()) 
	    {
		    pw.println("ws.producer.log=" + cannonicalize(getCurrentProducerLog()));
	    }

	    // The key here matches the one openSilentMode reads for the HTTP log.
	    if (isProducerHTTPLogFileChanged()) {
		    pw.println("ws.producer.jettylogfile=" + cannonicalize(getCurrentProducerHTTPLog()));
	    }
	    
	    if (isSSLCertificateHostChanged()) 
	    {
		    pw.println("ws.ssl.host=" + getCurrentCertificateHost());
	    }

	    if (isKeystoreLocationChanged()) 
	    {
		    pw.println("ws.ssl.keystorelocation=" + cannonicalize(getCurrentKeystoreLocation()));
	    }

	    if (isCertificatePasswordChanged()) 
	    {
		    pw.println("ws.ssl.certificatepassword=" + getCurrentCertificatePassword());
	    }

	    if (isKeystorePasswordChanged()) 
	    {
		   pw.println("ws.ssl.keystorepassword=" + getCurrentKeystorePassword());
	    }
	    // server login of the current connection
        if(_conn != null)
        {
        	// Writes the server, user and password of the base-class connection. openSilentMode
        	// connects only when all three keys are present.
        	pw.println("ws.sqlsrv.server_name=" + _conn.getServerName());
    	    pw.println("ws.sqlsrv.sa_login=" + _conn.getUser());
    	    pw.println("ws.sqlsrv.sa_password=" + _conn.getPassword());
        }
        
	    if (isConsumerNameChanged()) 
	    {
		    pw.println("ws.consumer.name=" + getCurrentConsumerName());
	    }

	    if (isConsumerHostNameChanged()) 
	    {
		    pw.println("ws.consumer.host=" + getCurrentConsumerHostName());
	    }

	    if (isConsumerPortChanged()) 
	    {
		    pw.println("ws.consumer.port=" + getCurrentConsumerPort());
	    }

	    if (isConsumerLogFileChanged()) 
	    {
		    pw.println("ws.consumer.log=" + cannonicalize(getCurrentConsumerLog()));
	    }
	    // Closing flushes the buffered writer; without it the file could be left empty.
	    pw.close(); pw = null;
	}

	/**
	 * Rewrites the properties file in place, passing each line through checkChangedData, and
	 * requests mode 600 on the result. Returns true after a rewrite. A missing file or any
	 * exception shows an error and returns false.
	 */
	public boolean updatePropFile()
	{
		try
		{
			if(ASEUtils.isExistingFile(getWSPropFileURL()))
			{
				// The whole file is read into memory first, because it is deleted before being
				// written again.
				BufferedReader brFile = new BufferedReader(new FileReader(getWSPropFileURL()));
				StringBuffer bTempFile = new StringBuffer();
				String sLine = "";
				while ((sLine = brFile.readLine()) != null)
				{
					bTempFile.append(sLine).append("\n");
			}
				brFile.close();

				// The old file is deleted before the writer opens the same path; a failure after
				// this point can leave it missing or partly written.
				ASEUtils.deleteFile(getWSPropFileURL());
				PrintWriter pwFile  = new PrintWriter(new BufferedWriter(new FileWriter(getWSPropFileURL())));
				// StringTokenizer skips empty tokens, so blank lines are not written back.
				StringTokenizer stLines = new StringTokenizer(bTempFile.toString(), "\n");
				while (stLines.hasMoreTokens())
				{
					// Each line comes back trimmed, so leading indentation is also lost.
					pwFile.println(checkChangedData(stLines.nextToken()));
			}
				pwFile.close();
				pwFile = null;
				ASEUtils.setFilePermission(getWSPropFileURL(), "600");
				return true;
			}
			else
			{
				// The file must already exist; this method never creates one.
				ASEMessageText amt = new ASEMessageText(ASEUtils.getString("ERR_FILE_NOT_EXIST"), getWSPropFileURL());
				showErrorMessage(amt.toString());
				return false;
		}
		}
		catch (Exception e)
		{
			// The exception message is shown, and the method then falls through to return false.
			showErrorMessage(e.getMessage());
		}
		return false;
	}

	/**
	 * Returns the line to write for one properties line. The line is matched by key prefix; if the
	 * matching setting changed, the result is "key = value" with the current value, otherwise the
	 * trimmed line is returned unchanged.
	 */
	private String checkChangedData(String sLine)
	{
		String sTemp = sLine.trim();

		// The prefix test means a longer key that starts with this key would also be replaced.
		if (sTemp.startsWith("com.sybase.ase.ws.producer.httpport"))
		{
			return isProducerPortChanged() ? ("com.sybase.ase.ws.producer.httpport = " + getCurrentProducerPort()) : sTemp;
		}

		if (sTemp.startsWith("com.sybase.ase.ws.producer.logfilename"))
		{
			return isProducerLogFileChanged() ? ("com.sybase.ase.ws.producer.logfilename = " + getCurrentProducerLog()) : sTemp;
		}

		if (sTemp.startsWith("com.sybase.ase.ws.consumer.logfilename"))
		{
			return isConsumerLogFileChanged() ? ("com.sybase.ase.ws.consumer.logfilename = " + getCurrentConsumerLog()) : sTemp;
		}

		if (sTemp.startsWith("com.sybase.ase.ws.producer.jettylogfile"))
		{
			return isProducerHTTPLogFileChanged() ? ("com.sybase.ase.ws.producer.jettylogfile = " + getCurrentProducerHTTPLog()) : sTemp;
		}

		// A commented-out interfaces or libtcl line is also matched, so a change writes it back
		// uncommented with the new value. Unchanged, it stays commented.
		if (sTemp.startsWith("#com.sybase.ase.ws.interfaces") || sTemp.startsWith("com.sybase.ase.ws.interfaces"))
		{
			return isInterfacesFileChanged() ? ("com.sybase.ase.ws.interfaces = " + getCurrentInterfacesFile()) : sTemp;
		}

		if (sTemp.startsWith("#com.sybase.ase.ws.libtcl") || sTemp.startsWith("com.sybase.ase.ws.libtcl"))
		{
			return isLDAPConfigFileChanged() ? ("com.sybase.ase.ws.libtcl = " + getCurrentLDAPFile()) : sTemp;
		}

		// Lines for any other key, and comments, are kept as they are apart from trimming.
		return sTemp;
	}
	
	/**
	 * Makes sure the interfaces file has an entry for the consumer name with the consumer host and
	 * port. Returns true only when it adds or rewrites an entry; a matching entry or an error
	 * returns false.
	 */
	public boolean updateInterfacesFile() 
	{
		try
		{
			// prepare the data
			String sServerName = getCurrentConsumerName();
			// A null consumer host, name or port makes a call below throw; the exception is caught
			// and shown, and false is returned.
			String sPortNo = getCurrentConsumerPort();
			String sHostName = getCurrentConsumerHostName();
			
			// An empty host falls back to the local short host name, for example alpha instead of
			// alpha.beta.gamma.
			if (sHostName.equals(""))
			{
				sHostName = getLocalHostName();
			}

			// Set before the helper is created and queried, so those calls run with the current
			// interfaces path in place.
			System.setProperty("interfaces.file", getCurrentInterfacesFile());

			// add or update the interfaces entry if changed
			DirectoryServiceHelper dsh = new DirectoryServiceHelper(true, false);
			// Returns null when the name has no entry, which leads to a new entry being added.
			String[] saEntry =  dsh.doesServerEntryExistInInterfaces(sServerName);

			if (saEntry != null)
			{
				// An existing entry is rewritten only when its host differs from the consumer
				// host or its port differs from the consumer port. saEntry[0] holds the host
				// and saEntry[1] the port, as openSilentMode also reads them.
				if ( ! saEntry[0].equals(sHostName) || ! saEntry[1].equals(sPortNo))
				{
					dsh.addEntryToInterfaces(sServerName, sHostName, sPortNo);
					return true;
				}
			} 
			else 
			{
				// No entry for this name yet, so one is always added.
				dsh.addEntryToInterfaces(sServerName, sHostName, sPortNo);
				return true;
			}
		}
		catch (Exception e)
		{
			// On failure, only the exception message is shown and false is returned.
			showErrorMessage(e.getMessage());
		}
		return false;
	}

	// return stdout, stderr respectively
	private String[] execProcess(String[] cmd, String[] envp) throws Exception {
		// Runs a command and returns its stdout and stderr, each trimmed or null when empty. Both
		// slots start empty, and the first holds the INVALID_COMMAND text when validation leaves
		// no command.
		String sRetValue[] = {"", ""};
		Runtime rt = Runtime.getRuntime();
        // The command is replaced by what ASEUtils.validCommandIsRoutine returns, and that is what
        // gets run.
        cmd = ASEUtils.validCommandIsRoutine(cmd, null);

		// An empty command array runs nothing and reports the localized INVALID_COMMAND text in
		// the stdout slot.
		if (cmd.length <= 0) {
   	   		sRetValue[0] = ASEUtils.getString("INVALID_COMMAND");
			return sRetValue;
		}

        // A null envp makes the child inherit this process's environment.
        Process process = rt.exec(cmd, envp);
        final BufferedReader buffIn = new BufferedReader(new InputStreamReader(process.getInputStream()));
        final BufferedReader buffErr = new BufferedReader(new InputStreamReader(process.getErrorStream()));
		
	    // Both streams are drained on their own threads, because a child that fills an unread pipe
	    // would block and waitFor would never return.
	    Thread thrStdOut = new Thread()
	    {
	    	@Override
	    	public void run()
	    	{
	    		String s = null;
	    		_sStdOut = "";
	    		try {
		    		while ((s = buffIn.readLine()) != null) {
		    			_sStdOut = _sStdOut + s + "\n";
		    		}
	    		} 
	    		catch (Exception e) {
	    			_sStdOut = _sStdOut + e.getLocalizedMessage();
	    		}
	    	}

	    };

	    // Collects stderr line by line; a read error appends its message to the collected text.
	    Thread thrStdErr = new Thread() {
	    	@Override
	    	public void run() {
	    		String s = null;
	    		_sStdErr = "";
	    		try {
		    		while ((s = buffErr.readLine()) != null) {
		    			_sStdErr = _sStdErr + s + "\n";
		    		}
	    		}
	    		catch (Exception e) {
	    			_sStdErr = _sStdErr + e.getLocalizedMessage();
	    		}
	    	}
		};
		// The threads must start before waitFor, or the pipes could fill while this thread is
		// blocked.
		thrStdOut.start();
		thrStdErr.start();
        // Pauses one second before waiting for the process to end.
        Thread.sleep(1000);

	    // Blocks until the child ends; the collected text is read after this.
	    process.waitFor();
	    
	    // For example, stdout of "  \n" trims to "", which becomes null, so callers test for null
	    // rather than for empty text.
	    sRetValue[0] = _sStdOut.trim() ;
	    sRetValue[1] = _sStdErr.trim();
	    sRetValue[0] = sRetValue[0].equals("")?null:sRetValue[0].trim();
	    sRetValue[1] = sRetValue[1].equals("")?null:sRetValue[1].trim();

	    // Closes the readers and streams and destroys the process handle once the output is taken.
	    buffErr.close();
	    buffIn.close();
	    process.getInputStream().close();
	    process.getErrorStream().close();
	    process.destroy(); process = null;
	    return sRetValue;
	}

	/**
	 * Returns {value, error}. A system property of that name wins. Otherwise a shell echoes the
	 * variable and the result is the execProcess output. An os.name containing "windows 9", such
	 * as Windows 98, selects "command" instead of cmd. An unset variable gives null under sh, and the
	 * "%NAME%" that cmd echoes back for it is turned into null too.
	 */
	public String[] getEnvVar(String s) throws Exception {
		// The value slot starts null, so a set system property is returned with no error text.
		String sRetValue[] = {null, null};
		sRetValue[0] = System.getProperty(s);
		if (sRetValue[0] != null) {
			return sRetValue;
		}
		
		String[] cmd = null;
		if (Utils.OS_WINDOWS) {
			String sOSName = System.getProperty("os.name");
			if (sOSName.toLowerCase().indexOf("windows 9") != -1) {
				cmd = new String[]{"command", "/c", "echo %" + s + "%"};
			} else {
				cmd = new String[]{"cmd", "/c", "echo %" + s + "%"};
			}
		} else {
			cmd = new String[]{"sh", "-c", "echo $" + s};
		}		

		// Any stderr from the shell comes back in the second slot, which getSybase treats as a
		// fatal error.
		sRetValue = execProcess(cmd, null);
		if (("%" + s + "%").equals(sRetValue[0])) {
			sRetValue[0] = null;
		}
		return sRetValue;
	}

	/**
	 * Returns the SYBASE value from a system property or the shell. If the shell wrote anything to
	 * stderr, it shows an error, prints that output and exits the JVM. An unset variable gives
	 * null, not an exception.
	 */
	public String getSybase() throws Exception {
		String s = "SYBASE";
		String acmd[] = getEnvVar(s);
		// exitApplication calls System.exit, so the empty return below is not reached in practice.
		if (acmd[1] != null) {
			ASEMessageText amt = new ASEMessageText(ASEUtils.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), s);
			showErrorMessage(amt.toString());
			System.out.println(acmd[1]);
			exitApplication();
			return "";
		} else {
			// Can be null when the variable is unset; callers such as openSilentMode check for
			// that.
			return acmd[0];
		}
	}

	/**
	 * Silent setup. It loads the options file, fixes the SYBASE directory, loads the saved
	 * settings, applies each option present over the current values, connects if login keys are
	 * given, then deploys. Any exception shows its message and exits.
	 */
	private void openSilentMode(String sPropFileName)
	{
		try
		{
			// Load the properties from the file.
			Properties props = new Properties();
			// The options file is read with Properties.load, which is why saveTemplate doubles
			// backslashes on Windows.
			FileInputStream isPropertyFile = Utils.getFileInputStream(sPropFileName);
			props.load(isPropertyFile);
			isPropertyFile.close();
			
			// ws.SYBASE in the options file takes priority over the environment.
			String s = props.getProperty("ws.SYBASE");
			if (s == null) {
				s = getSybase();
			}
			// Reached when both the options key and the environment are missing; the run stops
			// here.
			if (s == null) {
				ASEMessageText amt = new ASEMessageText(ASEUtils.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), "SYBASE");
				showErrorMessage(amt.toString());
				exitApplication();
			}

			// reInit must run before the writable check and the load, so both use the chosen
			// directory's properties file.
			if (ASEUtils.isExistingDirectory(s)) {
				reInit(s);
				if ( !isWSPropFileWritable()) {
					ASEMessageText amt = new ASEMessageText(ASEUtils.getString("ERR_WS_PROP_FILE"), getWSPropFileURL());
					showErrorMessage(amt.toString());
					exitApplication();
				} else {
					loadFromPropFile();
				}
			} else {
				ASEMessageText amt = new ASEMessageText(ASEUtils.getString("ERR_INVALID_DIRECTORY"), s);
				showErrorMessage(amt.toString());
				exitApplication();
			}

			// Interfaces file
			s = props.getProperty("ws.ini");

			// Each key only overrides the loaded value when present. An absent key keeps the value
			// from disk, so it counts as unchanged and deploy leaves it alone.
			if (s != null) {
				setCurrentInterfacesFile(s);;
			}

			// LDAP file
			s = props.getProperty("ws.libtcl");
			if (s != null) {
				setCurrentLDAPFile(s);
			}
			
			// Producer port number
			s = props.getProperty("ws.producer.port");
			if (s != null) {
				setCurrentProducerPort(s);
			}
			
			// HTTP log
			s = props.getProperty("ws.producer.jettylogfile");
			if (s != null) {
				setCurrentProducerHTTPLog(s);
			}
			
			// SSL host
			s = props.getProperty("ws.ssl.host");
			if (s != null) {
				setCurrentCertificateHost(s);
			}

			// SSL keystore location
			s = props.getProperty("ws.ssl.keystorelocation");
			if (s != null) {
				setCurrentKeystoreLocation(s);
			}

			// SSL certificate password
			s = props.getProperty("ws.ssl.certificatepassword");
			if (s != null) {
				setCurrentCertificatePassword(s);
			}

			// SSL keystore password
			s = props.getProperty("ws.ssl.keystorepassword");
			if (s != null) {
				setCurrentKeystorePassword(s);
			}


			// Consumer Name
			s = props.getProperty("ws.consumer.name");
			if (s != null) {
				setCurrentConsumerName(s);
			}

			// Consumer Host.
			s = props.getProperty("ws.consumer.host");
			if (s != null) {
				setCurrentConsumerHostName(s);
			}

			// Consumer Port
			s = props.getProperty("ws.consumer.port");
			if (s != null) {
				setCurrentConsumerPort(s);
			}

			// Consumer Log
			s = props.getProperty("ws.consumer.log");
			if (s != null) {
				setCurrentConsumerLog(s);
			}

			//Server Name
			String sTempSQLSrvName = props.getProperty("ws.sqlsrv.server_name");
			//User Name
			String sTempLoginName = props.getProperty("ws.sqlsrv.sa_login");
			//Password
			String sTempPassword = props.getProperty("ws.sqlsrv.sa_password");
			
			//Connect only if server name, user and password are all given
			//in the options file 
			if ( (sTempSQLSrvName != null) && (sTempLoginName != null) && (sTempPassword != null))
			{
				// The server name, login and password are stored even before the server is found
				// in the interfaces file.
				setServerName(sTempSQLSrvName);
				setLoginName(sTempLoginName);
				setPassword(sTempPassword);
				// The host and port for the connection come from the interfaces entry for that
				// server name.
				String[] saEntry =  new DirectoryServiceHelper(true, false).doesServerEntryExistInInterfaces(sTempSQLSrvName);

				// When the server is not listed, an error is shown but the connection is still
				// tried with the host and port already held. With none set, parsing the port
				// throws, and that shows ERR_CONNECTION_FAILED.
				if (saEntry == null)
				{
					showErrorMessage(ASEUtils.getString("WS_CONFIG_IC_ERR_SERVER_NOT_FOUND"));
				}
				else
				{
					setServerName(sTempSQLSrvName);
					setHostName(saEntry[0]);
					setPortNumber(saEntry[1]);
				}
				
				// A connection failure is only reported, so the deploy below still runs;
				// installWSScript then finds no connection and returns an empty string.
				try
				{
					openConnection();
				}
				catch (Exception exp)
				{
					showErrorMessage(ASEUtils.getString("ERR_CONNECTION_FAILED"));
				}
					
			}

			// Runs whether or not a connection was made, so file changes apply even without a
			// server.
			deploy();
		}
		catch (Exception e)
		{
			showErrorMessage(e.getLocalizedMessage());
			exitApplication();
		}
	}


	/**
	 * Opens the JDBC connection from the stored login, the decrypted password, and the host and
	 * port taken from the interfaces entry. A null or non-numeric port throws
	 * NumberFormatException before any connect attempt.
	 */
	private void openConnection() throws Exception{
		ASEConnectionInfo connectionInfo = new ASEConnectionInfo();
		connectionInfo.setUserName(getLoginName());
		connectionInfo.setPassword(getPassword());
		// The host and port are set as fields, while the user and password go through setters.
		connectionInfo.host = getHostName();
		connectionInfo.port = Integer.valueOf(getPortNumber());
		// Only when OS_NAME starts with HP, the character set is fixed to iso_1.
		if(ASEUtils.OS_NAME.startsWith("HP"))
		{
			connectionInfo.setCharSet("iso_1");
		}
		_con = JDBCDrivers.connect(connectionInfo);
		// With quoted_identifier off, double-quoted text in later batches is read as a string
		// literal, not as an identifier.
		_con.createStatement().execute("set quoted_identifier off");
	}


	/**
	 * Closes the connection if one was opened. A close failure is ignored, so shutdown continues.
	 */
	private void closeConnection()
	{
		try
		{
			if ( _con != null)
				_con.close();
		}
		catch (SQLException sqle)
		{
			// ignore errors while closing the connection
		}
	}
	

	/**
	 * Accepts only a decimal number from 1025 to 65535. For example, 8181 passes, while 1024,
	 * 70000, abc, an empty string or " 8181" with a space fail. Input is not trimmed, and null
	 * also fails through the caught exception.
	 */
	public boolean isPortNumberValid(String portNumber)
	{
		try
		{
			// Parsing as long means values too big for an int still reach the range check, and
			// anything beyond long range fails parsing.
			long checkPort = new Long(portNumber);
	     	if( checkPort < MIN_PORT_NO || checkPort > MAX_PORT_NO )
			{
				return false;
	     	}
			return true;
		}
		catch (NumberFormatException nfe)
		{
			return false;
        }
	}

	/**
	 * Prints the footer and ends the JVM with status 0 on every path, including after errors.
	 */
	public void exitApplication()
	{
		showProgressFooter();
		// Nothing after a call to exitApplication runs, so the continue and break statements that
		// follow its calls are never reached.
		System.exit(0);
    }

	/**
	 * Interactive setup as a chain of prompt pages: main page, producer, SSL, consumer, then
	 * summary. At each page, Y or an empty answer edits the values, N skips ahead and Q exits. The
	 * chain runs inside this call, and on return deploy runs and the program exits.
	 */
	public void openInteractiveConsole()
	{
		try
		{
			// Repeats the welcome page until the answer is Q, Y, empty or N; any other answer
			// prints an error and asks again.
			while(true)
			{
				// used to read data from keyboard
				BufferedReader _reader = new BufferedReader(new InputStreamReader(System.in));
				
				System.out.println();
	    		System.out.println();
	    		System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_INTRO_PAGE_LABC_WELCOME"));
	    		System.out.println();
	    		System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_LABC_INTRO"));
	    		System.out.println();
	    		System.out.println(ASEUtils.getString("WS_CONFIG_IC_QUES_CONTINUE_WS_CONFIG"));
	    		System.out.println(ASEUtils.getString("WS_CONFIG_IC_SHOW_OPTIONS"));
	    		
	    		// readLine returns null at end of input, so the upper-casing throws and the catch
	    		// below prints the message without deploying.
	    		String sLine = _reader.readLine();
	    		sLine = sLine.toUpperCase();
				// The typed line is upper-cased before comparison with the localized letters.
				if (sLine.equals(Q))
				{
					exitApplication();
					continue;
				}
				
				else if (sLine.equals(Y) || sLine.equals(""))
				{
					// Asks for the SYBASE directory until it names an existing directory with a
					// writable properties file that loads without error.
					while(true)
					{
						// The SYBASE directory is looked up again on every pass and offered as the
						// default in brackets.
						String sSybaseDir = getSybase();
	
						StringBuffer sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_LABC_SYBASE_ROOT_DIR_LOCATION"));
						sbMsg.append(" [");
						sbMsg.append(sSybaseDir);
						sbMsg.append("]: ");
						System.out.println(sbMsg);
						
						sLine = _reader.readLine();
						
						// An empty answer accepts the bracketed default.
						if (sLine.equals(""))
						{
							sLine = sSybaseDir;
						}
						
						// A non-directory prints ERR_INVALID_DIRECTORY and the loop asks again.
						if (ASEUtils.isExistingDirectory(sLine))
						{
							try
							{
								// Must come before the writable check and the load so that both
								// use the newly chosen directory.
								reInit(sLine);
								if ( ! isWSPropFileWritable())
								{
									String message = getWSPropFileURL();
									ASEMessageText amt = new ASEMessageText(ASEUtils.getString("ERR_WS_PROP_FILE"), message);
									showErrorMessage(amt.toString());
									// An unwritable properties file also leads back to the
									// directory prompt.
									continue;
								}
								else
								{
									loadFromPropFile();
								}
							}
							catch (Exception exp)
							{
								showErrorMessage(exp.getLocalizedMessage());
								// A load failure shows its message and asks for the directory
								// again.
								continue;
							}

							sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_LABC_INI_FILE_LOCATION"));
							sbMsg.append(" [");
							sbMsg.append(getCurrentInterfacesFile());
							sbMsg.append("]: ");
							System.out.print(sbMsg);

							sLine = _reader.readLine();
							
							// An empty answer keeps the loaded value, so the setting stays
							// unchanged for deploy.
							if ( ! sLine.equals(""))
							{
								setCurrentInterfacesFile(sLine);
							}

							sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_LABC_LIBTCL_FILE_LOCATION"));
							sbMsg.append(" [");
							sbMsg.append(getCurrentLDAPFile());
							sbMsg.append("]: ");
							System.out.print(sbMsg);

							sLine = _reader.readLine();
							
							if ( ! sLine.equals(""))
							{
								setCurrentLDAPFile(sLine);
							}

							// The remaining pages run inside this call; the breaks then leave both
							// loops so deploy can run.
							openInteractiveProducerConfiguration(_reader);
							break;
						}
		
						else
						{
							ASEMessageText message = new ASEMessageText(ASEUtils.getString("ERR_INVALID_DIRECTORY"), sLine);
							showErrorMessage(message.toString());
						}
					}
					// Leaves the outer loop once the inner one has finished the chain.
					break;
				}
				else if (sLine.equals(N))
				{
					// N skips the directory and file prompts, so the load in the Y branch does not
					// run on this path.
					openInteractiveProducerConfiguration(_reader);
					break;
				}
				else
					System.out.println(ASEUtils.getString("WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED") + " : " + sLine);
			}
			// Reached only after the chain returns, including when the summary was accepted or a
			// page's own catch block returned early.
			deploy();
			exitApplication();
		}
		catch (Exception e)
		{
			// Only an exception thrown outside the pages' own handlers reaches this catch, which
			// prints the message without deploying or exiting.
			System.out.println(e.getLocalizedMessage());
		}
	}
	

	/**
	 * Producer page. Y or empty asks for the port until it is valid, then the log and HTTP log
	 * paths, then moves to the SSL page. N skips straight to the consumer page, bypassing SSL.
	 * Errors are caught and shown, and control returns to the caller, which then deploys.
	 */
	public void openInteractiveProducerConfiguration(BufferedReader _reader) throws Exception
	{
	    try
	    {		    	
		    while(true)
		    {
		    	String sLine;
		    	System.out.println();
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_WELCOME"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO1"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO3"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO4"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO5"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_IC_QUES_CONTINUE_WS_PRODUCER_CONFIG"));
		   		System.out.println(ASEUtils.getString("WS_CONFIG_IC_SHOW_OPTIONS"));
	 			sLine = _reader.readLine();
		 		sLine = sLine.toUpperCase();
		 		
	 			if (sLine.equals(Q))
				{
					exitApplication();
					continue;
				}
	 			else if (sLine.equals(Y)|| sLine.equals(""))
				{
	 				System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_LABC_WELCOME"));
	 				System.out.println();
					// Keeps asking until isPortNumberValid accepts; an empty answer reuses the
					// current port.
					while(true)
					{
						StringBuffer sbMsg = new StringBuffer(ASEUtils.getString("LABC_PORT_NUMBER"));
						sbMsg.append(" [");
						sbMsg.append(getCurrentProducerPort());
						sbMsg.append("]: ");
						System.out.println(sbMsg);
						
						sLine = _reader.readLine();
						
						// An empty answer reuses the current port, which still has to pass
						// validation.
						if (sLine.equals(""))
						{
							sLine = getCurrentProducerPort();
						}
						
						if (isPortNumberValid(sLine))
						{
							setCurrentProducerPort(sLine);
							break;
					}
						else
						{
							// An invalid port shows the error and asks again.
							showErrorMessage(ASEUtils.getString("WS_CONFIG_IC_ERR_INVALID_PORT"));
						}
					}

					// log file location
					System.out.println();
					StringBuffer sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION"));
					sbMsg.append(" [");
					sbMsg.append(getCurrentProducerLog());
					sbMsg.append("]: ");
					System.out.print(sbMsg);
					
					sLine = _reader.readLine();
					
					// An empty answer keeps the current value, so the setting stays unchanged for
					// deploy.
					if ( ! sLine.equals(""))
					{
						setCurrentProducerLog(sLine);
					}

					// http log file location
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_LABC_HTTP_LOG_FILE_LOCATION"));
					sbMsg.append(" [");
					sbMsg.append(getCurrentProducerHTTPLog());
					sbMsg.append("]: ");
					System.out.print(sbMsg);

					sLine = _reader.readLine();
					if ( ! sLine.equals(""))
					{
						setCurrentProducerHTTPLog(sLine);
					}
					
					// The SSL page, and the consumer and summary pages after it, run inside this
					// call.
					openInteractiveSSLConfiguration(_reader);
					break;
				}
				else if (sLine.equals(N))
				{
					// N skips the SSL page as well as the producer prompts.
					openInteractiveConsumerConfiguration(_reader);
					break;
				}
				else
					System.out.println(ASEUtils.getString("WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED") + " : " + sLine);
			}
	    }
	    catch (Exception e)
	    {
	    	// Any exception from this page or the later ones ends the chain here;
	    	// openInteractiveConsole then deploys whatever is current.
	    	showErrorMessage(e.getLocalizedMessage());

	    }
	}

	/**
	 * SSL page: certificate host, then port until valid, then keystore location, certificate
	 * password and keystore password, each defaulting to the current value. Y or empty edits and N
	 * skips, and both paths continue to the consumer page.
	 */
	private void openInteractiveSSLConfiguration(BufferedReader reader) throws Exception
	{
	    try
	    {
	    	while (true)
	    	{
		    	String sLine;
		    	StringBuffer sbMsg;
			    System.out.println();
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_WELCOME"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO1"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO3"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO4"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO5"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO6"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_IC_QUES_CONTINUE_WS_SSL_CONFIG"));
		   		System.out.println(ASEUtils.getString("WS_CONFIG_IC_SHOW_OPTIONS"));
	 			sLine = reader.readLine();
	 			sLine = sLine.toUpperCase();

	 			// Q ends the JVM; the continue after it is not reached.
	 			if (sLine.equals(Q))
				{
					exitApplication();
					continue;
				}
	 			else if (sLine.equals(Y) || sLine.equals(""))
				{
	 				System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_WELCOME"));
					System.out.println();
					
					sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME"));
					sbMsg.append(" [");
					sbMsg.append(getCurrentCertificateHost());
					sbMsg.append("]: ");
					System.out.print(sbMsg);

					sLine = reader.readLine();
					if ( ! sLine.equals(""))
					{
						setCurrentCertificateHost(sLine);
					}

					// Same rule as the producer port: repeat until valid, with an empty answer
					// reusing the current SSL port.
					while(true)
					{
						System.out.println();
						sbMsg = new StringBuffer(ASEUtils.getString("LABC_PORT_NUMBER"));
						sbMsg.append(" [");
						sbMsg.append(getCurrentSSLPort());
						sbMsg.append("]: ");
						System.out.println(sbMsg);
						
						sLine = reader.readLine();

						if(sLine.equals(""))
						{
						   sLine = getCurrentSSLPort();
						}

						if (isPortNumberValid(sLine))
						{
							setCurrentSSLPort(sLine);
							break;
						}
		 				else
		 				{
			 				showErrorMessage(ASEUtils.getString("WS_CONFIG_IC_ERR_INVALID_PORT"));
		 				}
					}

					//SSL Keystore location
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_LOC"));
					sbMsg.append(" [");
					sbMsg.append(getCurrentKeystoreLocation());
					sbMsg.append("]: ");
					System.out.print(sbMsg);
					
					sLine = reader.readLine();
					if ( ! sLine.equals(""))
					{
						setCurrentKeystoreLocation(sLine);
					}

					//Certificate Password
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CERT_PWD"));
					sbMsg.append(" [");
					sbMsg.append(getCurrentCertificatePassword());
					sbMsg.append("]: ");
					System.out.print(sbMsg);

					sLine = reader.readLine();
					if ( ! sLine.equals(""))
					{
						setCurrentCertificatePassword(sLine);
					}

					//Keystore Password
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_PWD"));
					sbMsg.append(" [");
					sbMsg.append(getCurrentKeystorePassword());
					sbMsg.append("]: ");
					System.out.print(sbMsg);

					sLine = reader.readLine();
					if ( ! sLine.equals(""))
					{
						setCurrentKeystorePassword(sLine);
					}

					// The consumer page follows whether the SSL values were edited or skipped.
					openInteractiveConsumerConfiguration(reader);
					break;
				}
	 			else if (sLine.equals(N))
				{
					// N skips straight to the consumer page.
					openInteractiveConsumerConfiguration(reader);
					break;
				}
	 			else					
				{
					System.out.println(ASEUtils.getString("WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED") + " : " + sLine);
				}
	    	}
	    }
				
	    catch (Exception e)
	    {
			// Any exception ends the chain here, and control returns to the caller.
			showErrorMessage(e.getLocalizedMessage());
	    }
	}

	
	/**
	 * Consumer page. It first picks a server from the interfaces file and connects with the given
	 * login. It then asks for the consumer name, host, port until valid, and log path, and finally
	 * shows the summary. A failed connection throws into the catch below, which skips the
	 * remaining prompts and the summary.
	 */
	private void openInteractiveConsumerConfiguration(BufferedReader reader) throws Exception
	{
	    try
	    {
	    	while (true)
	    	{
		    	String sLine;
		    	StringBuffer sbMsg;
			    System.out.println();
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_WELCOME"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO1"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO3"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO4"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO5"));
			    System.out.println();
			    System.out.println(ASEUtils.getString("WS_CONFIG_IC_QUES_CONTINUE_WS_CONSUMER_CONFIG"));
		   		System.out.println(ASEUtils.getString("WS_CONFIG_IC_SHOW_OPTIONS"));
	 			sLine = reader.readLine();
		 		sLine = sLine.toUpperCase();

		 		if (sLine.equals(Q))
				{
					exitApplication();
					continue;
				}
	 			else if (sLine.equals(Y) || sLine.equals(""))
	 			{
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_WELCOME"));
					System.out.println(sbMsg);

					// Asks for a server name until one is found in the interfaces file; an empty
					// answer just asks again.
					while (true)
					{
						System.out.println();
						
						sbMsg = new StringBuffer(ASEUtils.getString("LABC_SERVER_NAME"));
						System.out.print(sbMsg);

						sLine = reader.readLine();
						if ( ! sLine.equals(""))
						{
				   			// A listed server gives its host and port; an unlisted one shows an
				   			// error and asks again.
				   			String[] saEntry =  new DirectoryServiceHelper(true, false).doesServerEntryExistInInterfaces(sLine);

				   			if (saEntry == null)
				   			{
				   				showErrorMessage(ASEUtils.getString("WS_CONFIG_IC_ERR_SERVER_NOT_FOUND"));
				   				continue;
				   			}
				   			else
				   			{
				   				setServerName(sLine);
				   				setHostName(saEntry[0]);
				   				setPortNumber(saEntry[1]);
				   			}

			    			// Leaves the loop only after the host and port are stored.
			    			break;
						}
					}
					
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("LABC_USER_NAME"));
					System.out.print(sbMsg);

					sLine = reader.readLine();
					// An empty login keeps the previously stored login, which is null on a first
					// run.
					if ( ! sLine.equals(""))
					{
						setLoginName(sLine);
		    		}
	
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("LABC_PASSWORD"));
					System.out.print(sbMsg);

					sLine = reader.readLine();
					// The password is stored even when empty; there is no default.
					setPassword(sLine);
	    			
	    			// Connects at once so installWSScript has a connection when deploy runs; a
	    			// failure goes to the catch block.
	    			openConnection();
	
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_WELCOME"));
					System.out.print(sbMsg);
					
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_SERVER_NAME"));
					sbMsg.append(" [");
					sbMsg.append(getCurrentConsumerName());
					sbMsg.append("]: ");
					System.out.print(sbMsg);

					sLine = reader.readLine();
					// An empty answer keeps the current consumer name, so no server is added for
					// it.
					if ( ! sLine.equals(""))
					{
						setCurrentConsumerName(sLine);
					}
	
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("LABC_HOST_NAME"));
					sbMsg.append(" [");
					sbMsg.append(getCurrentConsumerHostName());
					sbMsg.append("]: ");
					System.out.print(sbMsg);

					sLine = reader.readLine();
					// A host left empty here is replaced by the local host name when
					// updateInterfacesFile runs.
					if (! sLine.equals(""))
					{
						setCurrentConsumerHostName(sLine); 
					}
					
					// Repeats until the consumer port passes isPortNumberValid; an empty answer
					// reuses the current port.
					while(true)
					{
						System.out.println();
						sbMsg = new StringBuffer(ASEUtils.getString("LABC_PORT_NUMBER"));
						sbMsg.append(" [");
						sbMsg.append(getCurrentConsumerPort());
						sbMsg.append("]: ");
						System.out.println(sbMsg);
						
						sLine = reader.readLine();
						
						if(sLine.equals(""))
						{
							sLine = getCurrentConsumerPort();
						}
						
						if (isPortNumberValid(sLine))
						{
							setCurrentConsumerPort(sLine);
		    				break;
		    			}
		    			else
		    			{
							showErrorMessage(ASEUtils.getString("WS_CONFIG_IC_ERR_INVALID_PORT"));
		    			}
					}

					// log file location
					System.out.println();
					sbMsg = new StringBuffer(ASEUtils.getString("WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION"));
					sbMsg.append(" [");
					sbMsg.append(getCurrentConsumerLog());
					sbMsg.append("]: ");
					System.out.print(sbMsg);

					sLine = reader.readLine();
					if ( ! sLine.equals(""))
					{
						setCurrentConsumerLog(sLine);
					}
					
					// The summary decides whether deploy proceeds or the program exits.
					showSummaryAndFinishTask(reader);
					break;
	 			}
	 			else if (sLine.equals(N))				
				{
					// N skips all consumer prompts, including the connection, and goes to the
					// summary.
					showSummaryAndFinishTask(reader);
					break;
				}
	 			else
				{
					System.out.println(ASEUtils.getString("WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED") + " : " + sLine);
				}
	    	}
	    }
	    catch (Exception e)
	    {
	    	// Any exception here, including a failed connection, ends the chain without the
	    	// summary and returns to the caller.
	    	showErrorMessage(e.getLocalizedMessage());
	    }
	}
	
	

	/**
	 * Prints the changed values and waits for confirmation. Y or empty returns so the caller
	 * deploys; Q or N exits without deploying; any other answer asks again.
	 */
	public void showSummaryAndFinishTask(BufferedReader _reader) throws Exception 
	{

    	System.out.println();
		System.out.println(ASEUtils.getString("SUMMARY_WIZ_SENT_SUMMARY"));
		System.out.println();	
		
	    System.out.println(composeSummary());
	    
	    System.out.println();
	    System.out.println(ASEUtils.getString("WS_CONFIG_IC_QUES_FINISH"));
		System.out.println(ASEUtils.getString("WS_CONFIG_IC_SHOW_OPTIONS"));

		try
		{
			String sLine;

			// Only Y or an empty answer leaves this loop normally; Q and N end the JVM.
			while(true)
	    	{
		 		sLine = _reader.readLine();
		 		sLine = sLine.toUpperCase();

		 		// Q and N both end the run here, so no change is applied.
		 		if (sLine.equals(Q))
					exitApplication();
		 		else if (sLine.equals(Y) || sLine.equals(""))
		 			break;
		 		else if (sLine.equals(N))
		 		{
		 			// exitApplication does not return, so the break is not reached.
		 			exitApplication();
		 			break;
		 		}
		 		else
					System.out.println(ASEUtils.getString("WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED") + " : " + sLine);
	    	}
		}
	    catch (Exception e)
	    {
	    	showErrorMessage(e.getLocalizedMessage());
		}
		return;
	}
		
	/**
	 * Builds a text summary of changed settings only, in up to three sections (producer, SSL,
	 * consumer) plus the interfaces and libtcl lines. Each section header is written once, at the
	 * first changed item in that section, and a blank line separates it from earlier text. For
	 * example, if only the SSL port and consumer log changed, it gives the SSL header, the port
	 * line, a blank line, then the consumer header and log line. The two SSL passwords are never
	 * listed, and nothing changed gives an empty string.
	 */
	public String composeSummary()
	{
		StringBuffer sbMsg = new StringBuffer();
		if (isInterfacesFileChanged())
		{
			sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_SUMMARY_INTERFACES_FILE")).append(getCurrentInterfacesFile()).append("\n");
        }
        
        if (isLDAPConfigFileChanged())
        {
			sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_SUMMARY_LDAP_FILE")).append(getCurrentLDAPFile()).append("\n");;
        }
            
		// producer section
		boolean sectionHeader = false;
		// The sectionHeader flag ensures the producer title appears once, whichever producer item
		// changes first.
		if (isProducerPortChanged())
		{
			sectionHeader = true;
			if (sbMsg.length() > 0) sbMsg.append("\n");
			
			// port number info
			sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE")).append("\n========\n");
			sbMsg.append(ASEUtils.getString("MSG_PORT_NUMBER")).append(": ").append( getCurrentProducerPort()).append("\n");
		}
				    
		// log file			    
		if (isProducerLogFileChanged())
		{
			if (!sectionHeader)
			{
				if (sbMsg.length() > 0) sbMsg.append("\n");
				sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE")).append("\n========\n");
				sectionHeader = true;
			}
			sbMsg.append(ASEUtils.getString("LABC_LOG_FILE")).append(getCurrentProducerLog()).append("\n");
		}

		// HTTP log file			    
		if (isProducerHTTPLogFileChanged())
		{
			if (!sectionHeader)
			{
				if (sbMsg.length() > 0) sbMsg.append("\n");
				sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE")).append("\n========\n");
				sectionHeader = true;
			}
			sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_SUMMARY_HTTP_LOG_FILE")).append(getCurrentProducerHTTPLog()).append("\n");
		}

		// SSL section
		sectionHeader = false;
	    // The flag is reset for each section, so every section can print its own header.
	    if (isSSLCertificateHostChanged())
	    {
			if (sbMsg.length() > 0) sbMsg.append("\n");
			sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_SUMMARY_SSL")).append("\n===\n");
			sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME")).append(getCurrentCertificateHost()).append("\n");
			sectionHeader = true;
	    }
	    if (isSSLPortChanged())
	    {
			if (!sectionHeader)
			{
				if (sbMsg.length() > 0) sbMsg.append("\n");
				sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_SUMMARY_SSL")).append("\n===\n");
				sectionHeader = true;
			}
			sbMsg.append(ASEUtils.getString("MSG_PORT_NUMBER")).append(": ").append( getCurrentSSLPort()).append("\n");
	    }
	    if (isKeystoreLocationChanged())
	    {
			if (!sectionHeader)
			{
				if (sbMsg.length() > 0) sbMsg.append("\n");
				sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_SUMMARY_SSL")).append("\n===\n");
				sectionHeader = true;
			}
	    	sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_SUMMARY_KEYSTORE_FILE")).append(getCurrentKeystoreLocation()).append("\n");
	    }

	    // consumer section
	    sectionHeader = false;
		// The consumer section starts fresh in the same way, with a blank line only if earlier
		// text exists.
		if (isConsumerNameChanged())
		{
			if (sbMsg.length() > 0) sbMsg.append("\n");
			sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE")).append("\n========\n");
			sbMsg.append(ASEUtils.getString("LABC_NAME")).append(getCurrentConsumerName()).append("\n");
			sectionHeader = true;
		}
		
		if (isConsumerHostNameChanged())
		{
			if (!sectionHeader)
			{
				if (sbMsg.length() > 0) sbMsg.append("\n");
				sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE")).append("\n========\n");
				sectionHeader = true;
			}
			sbMsg.append(ASEUtils.getString("LABC_HOST_NAME")).append( getCurrentConsumerHostName()).append("\n");
		}
			
		if (isConsumerPortChanged())
		{
			if (!sectionHeader)
			{
				if (sbMsg.length() > 0) sbMsg.append("\n");
				sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE")).append("\n========\n");
				sectionHeader = true;
			}
			sbMsg.append(ASEUtils.getString("MSG_PORT_NUMBER")).append(getCurrentConsumerPort()).append("\n");
		}

		if (isConsumerLogFileChanged())
		{
			if (!sectionHeader)
			{
				if (sbMsg.length() > 0) sbMsg.append("\n");
				sbMsg.append(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE")).append("\n========\n");
				sectionHeader = true;
			}
			sbMsg.append(ASEUtils.getString("LABC_LOG_FILE")).append( getCurrentConsumerLog()).append("\n");
		}
			
		// Empty when nothing changed; the caller prints it as is.
		return sbMsg.toString();
	}

	/**
	 * Prints the header and the command line, each argument followed by a space, then the start
	 * time and a blank line. For example, -S o.txt prints "** -S o.txt ".
	 */
	public void showProgressHeader(String[] args)
	{
	    showInfoMessage(ASEUtils.getString("WS_CONFIG_NON_GUI_MODE_SUMMARY_HDR"));
	    // The arguments are echoed as typed, so an options-file path is shown in the run log.
	    String sTemp = "** ";
	    int iArgsLen = args.length;
    	for (int i=0; i<iArgsLen; i++)
    	{
    		sTemp += args[i] + " ";
    	}
		showInfoMessage(sTemp);
		sTemp = "** " + ASEUtils.getString("SCHED_PROP_RADB_AT");
		showInfoMessage(sTemp + " " + getCurrentTime());
		showInfoMessage("");
	}

	/**
	 * Closes the run log with the end time; exitApplication also prints it before exiting.
	 */
	public void showProgressFooter()
	{
		showInfoMessage("");
		showInfoMessage("");
		showInfoMessage(ASEUtils.getString("WS_CONFIG_NON_GUI_MODE_SUMMARY_FOOTER"));
		String sTemp = "** " + ASEUtils.getString("SCHED_PROP_RADB_AT");
		showInfoMessage(sTemp + " " + getCurrentTime());
	}

    /**
     * Formats the current time in the default locale and time zone.
     */
    public String getCurrentTime()
    {
		Date date = new Date();
		// The pattern letter k gives hours from 1 to 24, so midnight prints as 24.
		SimpleDateFormat sdfDate = new SimpleDateFormat ("MM/dd/yy k:mm:ss z", Locale.getDefault());
		return sdfDate.format(date);
		
    }

    
    /**
     * Only mode 'G' sends info messages to Support; every other mode, including 'U', prints them
     * to standard output.
     */
    public void showInfoMessage(String sMessage)
    {
		// Passes the base-class connection and this class to Support along with the text.
		if ( _cMode == 'G')
			Support.showInfo(getConnection(), getClass(), sMessage);
    	else
    		System.out.println(sMessage);
    }

    /**
     * Modes 'G' and 'U' send errors to Support; silent and interactive modes print them to
     * standard output.
     */
    public void showErrorMessage(String sMessage)
    {
		if( _cMode == 'G' ||  _cMode == 'U')
			Support.showError(getConnection(), getClass(), sMessage);
    	else
    		System.out.println(sMessage);
    }

    
}
