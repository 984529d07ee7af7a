/*
 * Holds the login details for one server connection, and keeps a process-wide table of known
 * servers, each mapped to an SyASEServer. The table merges entries from the local interfaces file
 * with entries from the first reachable LDAP server. initServerEntries is the only builder. It
 * reads the LDAP settings from the profile, compares file timestamps and settings with those seen
 * on the previous build, and rebuilds the merged table only when something changed. All of that
 * state is static, so any instance that refreshes it changes what every other instance, and the
 * static name lookup, sees.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.util.ds.DirectoryServiceHelper;
import com.sybase.util.ds.interfaces.SyInterfacesEntry;
import com.sybase.util.ds.ldap.LDAPException;
import com.sybase.util.ds.ldap.LibctlDriver;
import com.sybase.util.ds.ldap.SyASEServer;
import com.sybase.util.ds.ldap.SyLDAPServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ConnectionInfo {


	/**
	 * Default passed to connectLDAP when the profile has no LDAP.Timeout entry.
	 */
	public static final int    		LDAP_TIMEOUT         	= 180;

	public static final String      PROF_USER                 = "UserName";
	
	public static final String      PROF_PASS                 = "Password";
	
	public static final String      PROF_SERV                 = "ServerName";

	public static final String      PROF_CHAR                 = "CharacterSet";

	public static final String      PROF_LANG                 = "Language";

	public static final String      PROF_LDAP                 = "LDAP";

	public static final String      PROF_LDAP_TIMEOUT         = "Timeout";

	public static final String      PROF_LDAP_INCLUDE         = "Include";
	public static final String      PROF_SETTING_DEFAULT      = "Setting.Default";
	public static final String      PROF_SETTING_SHOW_WARNING = "Setting.ShowWarning";
	public static final String      PROF_SETTING_MDI          = "Setting.MDI";
	
	public static final String		PROF_TABLE_DATA_ROWCOUNT = "TableDataRowCount";
	public static final String		PROF_TABLE_DATA_NULL_DISPLAY = "TableDataNullDisplay";
	public static final String		PROF_TABLE_DATA_NULL_COPY = "TableDataNullCopy";
	public static final String		PROF_TABLE_DATA_SHOW_ROW_NUMBERS = "TableDataShowRowNumbers";

	/**
	 * The last seen modification times of the watched files; -1 means no file has been seen yet,
	 * or the entries were dropped, so the next existing file counts as changed.
	 */
	private static long _interfaceFilelastModified	= -1;

	private static long _LDAP32FilelastModified					= -1;
	
	private static long _LDAP64FilelastModified = -1;

	/**
	 * The LDAP include flag and timeout in force at the last build; a timeout of -1 means no build
	 * has happened yet.
	 */
	private static boolean  _LDAPOption 				  = true;

	private static int 		_LDAPTimeout 	    = -1;

	/**
	 * The merged table that the lookups read. It is null until a build finds at least one source,
	 * and it is set back to null at the start of each rebuild.
	 */
	public static Hashtable 	_ASEs;
	
	private static Hashtable   _lookupASEfromInterfaces;
	
	private static Hashtable   _lookupASEfromLDAP;
	
	/**
	 * Per-instance copies of the profile settings, re-read at the start of each initServerEntries
	 * call.
	 */
	private int	    _ldapTimeout;

	private boolean   _includeLDAP = true;

	private String _interfaceFileName;
	
	/**
	 * Created only by isLDAPFileModified. It stays null when this instance never ran the LDAP
	 * check, and checkLDAPFileExist takes that to mean LDAP is not in use.
	 */
	private LibctlDriver  _libtcldriver;

	private ASEProvider _provider;

	private String _userName;

	private String _password;

	private String _serverName;

	private String _characterSet;

	private String _language;
	
	/***************************************************************************
	 * Constructs a ConnectionInfo given all required information
	 * 
	 * @param provider -
	 *            the ASE provider
	 **************************************************************************/
	public ConnectionInfo(ASEProvider provider) {
		// Leaves every field empty and does not call initServerEntries, so the shared table stays
		// as the last build left it.
		_provider = provider;
		_userName = "";
		_password = "";
		_serverName = "";
		_characterSet = "";
		_language = "";
	}

	/***************************************************************************
	 * Constructs a ConnectionInfo given all required information
	 * 
	 * @param provider -
	 *            the ASE provider
	 * @param userName -
	 *            the user name
	 * @param password -
	 *            the password
	 * @param serverName -
	 *            the server name
	 * @param characterSet -
	 *            the character set to use
	 * @param language -
	 *            the language to use
	 **************************************************************************/
	public ConnectionInfo(	ASEProvider provider,
							String userName,
							String password,
							String serverName,
							String characterSet,
							String language) {
		_provider = provider;
		_userName = userName;
		_password = password;
		_serverName = serverName;
		_characterSet = characterSet;
		_language = language;

		// refresh the server entries from the interfaces file and LDAP
		initServerEntries();
	}


   
	/***************************************************************************
     * Gets the userName attribute of the ConnectionInfo object
     * 
     * @return The UserName value
     **************************************************************************/
    public String getUserName() {
        return _userName;
    }


    /***************************************************************************
     * Gets the password
     * 
     * @return The Password value
     **************************************************************************/
    public String getPassword() {
        return _password;
    }


    /***************************************************************************
     * Gets the serverName attribute of the ConnectionInfo object
     * 
     * @return The ServerName value
     **************************************************************************/
    public String getServerName() {
        return _serverName;
    }


    public String getHostName() {
        return getHostName(getServerName());
    }

    public String getHostName(Object key){
		// Returns null both when no table has been built and when the key is not in it; the same
		// holds for the port lookup.
		if(_ASEs == null ) return null;
		
    	SyASEServer ase = (SyASEServer) _ASEs.get(key);
		
		String hostName = null;
		
		if(ase != null){
			hostName = ase.getHost();
		}
    	return hostName;
        
    }
    
    public String getPortNumber() {
        return getPortNumber(getServerName());
    }
    
    public String getPortNumber(Object key) {
		if(_ASEs == null ) return null;
		
		String portnumber = null;
    	SyASEServer ase = (SyASEServer) _ASEs.get(key);
		if(ase != null){
			portnumber = ase.getPort();
		}
		
    	return portnumber;
    }
    
    /***************************************************************************
     * Gets the characterSet attribute of the ConnectionInfo object
     * 
     * @return The CharacterSet value
     **************************************************************************/
    public String getCharacterSet() {
        return _characterSet;
    }


    /***************************************************************************
     * Gets the language attribute of the ConnectionInfo object
     * 
     * @return The Language value
     **************************************************************************/
    public String getLanguage() {
        return _language;
    }


    /***************************************************************************
     * Description of the Method
     * 
     * @return boolean indicating if the contained information is not set
     **************************************************************************/
    public boolean isEmpty() {
        // Only the user name decides emptiness. A null user name passed to the full constructor
        // makes this throw NullPointerException.
        return (_userName.length() == 0);
    }
    
	/***************************************************************************
	 * Reads the LDAP settings from the profile.
	 **************************************************************************/
	private void initLDAPValues() {
		String value;

		// new Boolean(value) is true only for "true" in any case, so a stored value such as "yes"
		// turns LDAP off.
		if ((value = ProfileHelper.getProfile().readString(
				ConnectionInfo.PROF_LDAP + "." + ConnectionInfo.PROF_LDAP_INCLUDE)) == null) {
			_includeLDAP = true;
		} else {
			_includeLDAP = new Boolean(value).booleanValue();
		}

		if ((value = ProfileHelper.getProfile().readString(
				ConnectionInfo.PROF_LDAP + "." + ConnectionInfo.PROF_LDAP_TIMEOUT)) == null) {
			_ldapTimeout = LDAP_TIMEOUT;
		} else {
     		// A non-numeric value throws NumberFormatException. This runs before initServerEntries
     		// enters any try block, so the error reaches the caller, and the full constructor
     		// fails with it.
     		_ldapTimeout = Integer.parseInt(value);
		}

	}
	
	/**
	 * Locates the interfaces file and checks whether it changed since the last check.
	 * 
	 * @return true if the interfaces file exists and was modified
	 */
	private boolean isInterfacesFileModified() throws Exception {
		
		boolean fileIssue = false;

		String ddriver = null;
		String separator = System.getProperty("file.separator");
		
		// The system property interface.file overrides the default path. Otherwise the path is
		// <sybase>/ini/sql.ini on Windows and <sybase>/interfaces elsewhere.
		if ((ddriver = System.getProperty("interface.file")) != null) {
			_interfaceFileName = ddriver;
		} else {
			String sybasehome = ASEProvider.getSybasePath();
			if(ASEUtils.OS_WINDOWS){
				_interfaceFileName = sybasehome+separator+"ini" + separator + "sql.ini";
			} else {
				_interfaceFileName = sybasehome+separator+"interfaces";
			}
		}
		
		// A missing file is never reported as modified here; checkinterfacesFileExist handles that
		// case. On the first call the stored time is -1, so an existing file always counts as
		// modified.
		File timestamp = new File(_interfaceFileName);
        if(timestamp.exists()) {
			if ( timestamp.lastModified() != _interfaceFilelastModified) {
				_interfaceFilelastModified = timestamp.lastModified();
				fileIssue = true;
			}
        } 
		
		return fileIssue;
		
	}
	
	

	/**
	 * Checks whether one of the LDAP configuration files changed since the last check.
	 * 
	 * @return true if an LDAP file exists and was modified
	 * @throws LDAPException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private boolean isLDAPFileModified() throws LDAPException, FileNotFoundException, IOException {
		// The 32-bit file is checked first and returns early. When both files changed, the 64-bit
		// change is picked up on the next call.
		_libtcldriver = new LibctlDriver();

		File timestamp = new File(_libtcldriver.getLDAP32FileName());
        if(timestamp.exists()) {
			if ( timestamp.lastModified() != _LDAP32FilelastModified) {
				_LDAP32FilelastModified = timestamp.lastModified();
				return true;
			}
        } 
        
        timestamp = new File(_libtcldriver.getLDAP64FileName());
        if(timestamp.exists()) {
			if ( timestamp.lastModified() != _LDAP64FilelastModified) {
				_LDAP64FilelastModified = timestamp.lastModified();
				return true;
			}
        }  

        return false;
	}
	
	/**
	 * This is to initialize all the serverentries
	 * 
	 * @return true if any server entries are known
	 */
	public boolean initServerEntries() {
		
		
		initLDAPValues();
		
		boolean checkinterfacesFile = false;
		boolean checkLDAPFiles 	= false;
		
		try {
			
			// The assignment inside the condition is deliberate. The interfaces table is rebuilt
			// from the driver only when the file changed; otherwise the previous table is kept.
			// Later entries with the same name replace earlier ones.
			if (checkinterfacesFile = isInterfacesFileModified()){
				
				_lookupASEfromInterfaces = new Hashtable();
				
				Enumeration enu = new DirectoryServiceHelper().getInterfacesDriver(Boolean.TRUE).entries();
				while (enu.hasMoreElements()) {
					SyInterfacesEntry entry = ((SyInterfacesEntry) enu
							.nextElement());
					try {   
						_lookupASEfromInterfaces.put(entry.getName(),
								new SyASEServer(entry));
					} catch (NullPointerException nulle) {
						// incomplete entries are skipped
					}
				}
			} 
		} catch (NullPointerException nulle) {
			nulle.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	
		try {
			
			// LDAP
			if (_includeLDAP) {
				
				// isLDAPFileModified is the left operand, so it always runs when LDAP is included
				// and sets _libtcldriver. LDAP entries are reloaded when a file changed, or when
				// the include flag or timeout differs from the last build. LDAP and file errors
				// are dropped silently.
				if ((checkLDAPFiles = isLDAPFileModified()) || _LDAPOption != _includeLDAP
						|| _LDAPTimeout != _ldapTimeout) {
					
					getASEntriesfromLDAP();
				}
			}
		} catch (LDAPException arg0) {
		} catch (FileNotFoundException arg0) {
		} catch (IOException io){
			
		}
		
		// On the first call, this records the current settings so that the settings test below
		// does not force a rebuild by itself; only a changed or vanished file can then trigger
		// one.
		if (_LDAPTimeout == -1) {
			_LDAPOption = _includeLDAP;
			_LDAPTimeout = _ldapTimeout;
		}
		
		checkinterfacesFile = checkinterfacesFileExist(checkinterfacesFile);
		
		// _libtcldriver belongs to this instance while the LDAP table is shared, so an instance
		// that never ran the LDAP check drops the LDAP entries that another instance loaded.
		checkLDAPFiles = checkLDAPFileExist(checkLDAPFiles);
		
		// The rebuild starts from a copy of the interfaces entries and merges the LDAP entries
		// into it, so later edits to either source table do not alter _ASEs.
		if (_LDAPOption != _includeLDAP || _LDAPTimeout != _ldapTimeout
				|| checkinterfacesFile || checkLDAPFiles) {
			
			_ASEs = null;	
			
			_LDAPOption = _includeLDAP;
			_LDAPTimeout = _ldapTimeout;
			
			if(_lookupASEfromInterfaces != null){
				_ASEs = (Hashtable)_lookupASEfromInterfaces.clone();
			}
			
			if (_includeLDAP && _lookupASEfromLDAP != null) {
				
				if(_ASEs == null){
					_ASEs = (Hashtable)_lookupASEfromLDAP.clone();	
				}else {
					Enumeration e = _lookupASEfromLDAP.keys();
					while (e.hasMoreElements()) {
						String serverName = (String)e.nextElement();
						// A name found in both sources keeps the interfaces entry under the bare
						// name. The LDAP entry is added under a suffixed key: for example "SRV"
						// from LDAP on host h1, port 5000, becomes "SRV [h1:5000]".
						if(_ASEs.containsKey(serverName)){
							SyASEServer SyASE = (SyASEServer)_lookupASEfromLDAP.get(serverName);
							_ASEs.put(serverName+" ["+SyASE.getHost()+":"+SyASE.getPort()+"]",SyASE);	
						} else 
							_ASEs.put(serverName,_lookupASEfromLDAP.get(serverName));	
						
					}
				}
			}
		}
		// When nothing changed, this reports whether the table from an earlier build still exists.
		return _ASEs != null;
	}

	
	/**
	 * Drops the interfaces entries when the interfaces file is gone.
	 * 
	 * @param checkinterfacesFile
	 * @return true if the interfaces entries changed
	 */
	public boolean checkinterfacesFileExist(boolean checkinterfacesFile) {
		// Runs only when no change has been flagged yet. If the file path was never set, for
		// example because the lookup threw before assigning it, the entries are dropped and a
		// change is reported on every call.
		if (!checkinterfacesFile) {

			if (_interfaceFileName != null) {
				if (!(new File(_interfaceFileName)).exists()) {
					if (_lookupASEfromInterfaces != null) {
						_lookupASEfromInterfaces = null;
						_interfaceFilelastModified = -1;
						checkinterfacesFile = true;
					}

				}
			} else {
				_lookupASEfromInterfaces = null;
				_interfaceFilelastModified = -1;
				checkinterfacesFile = true;
			}
		}
		
		return checkinterfacesFile;
		
	}

	private boolean checkLDAPFileExist(boolean checkLDAPFiles) {
		if (!checkLDAPFiles) {

			if (_libtcldriver == null) {
				if (_lookupASEfromLDAP != null) {
					_lookupASEfromLDAP = null;
					_LDAP32FilelastModified = -1;
					_LDAP64FilelastModified = -1;
					checkLDAPFiles = true;
				}

			}
		}
		
		return checkLDAPFiles;
	}

	/**
	 * Returns null both when no table exists and when the table is empty, so callers never receive
	 * an empty array. The order follows Hashtable key order, which is unspecified.
	 */
	public static String[] getAllASEServerNames(){
		
		Enumeration e;
		
		
		Vector names = new Vector();
		
		// Without a table built by initServerEntries there are no names.
		if(_ASEs == null) return null;
		e= _ASEs.keys();
	
		while(e.hasMoreElements()){
			names.addElement(e.nextElement());
		}

		if(names.size()>0){
		 String [] retVal = new String[names.size()];
		 names.copyInto(retVal);
		 return retVal;
		}
		return null;
	}
	
	/**
	 * Loads the server entries from the first reachable LDAP server.
	 */
	private void getASEntriesfromLDAP() {

		
		// Tries the servers in list order. The first one that connects and loads its entries wins;
		// any exception moves on to the next server. The table is reset before each attempt, so it
		// stays null if every server fails.
		Vector ldapServers = _libtcldriver.getLDAPServers();
		
		for (int i = 0; i != ldapServers.size(); i++) {
			SyLDAPServer ldapServer = ((SyLDAPServer) (ldapServers
					.elementAt(i)));
			try {
				_lookupASEfromLDAP = null;
				if(ldapServer.connectLDAP(_ldapTimeout)) {  
					ldapServer.initASEEntries();
					_lookupASEfromLDAP =  (Hashtable)ldapServer.getLookup().clone();
					break;
				}
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Reflects the last loaded interfaces entries, not whether the file exists on disk right now.
	 */
	public static boolean isInterfacesFileExist(){
		boolean retVal = false;
		
		if(_lookupASEfromInterfaces != null ) retVal = true;
		
		return retVal;
		
	}

}
