package com.sybase.aseplugin.sql;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.util.Debug;
import com.sybase.util.ds.DirectoryServiceHelper;
import com.sybase.util.ds.interfaces.Service;
import com.sybase.util.ds.interfaces.SyInterfacesDriver;
import com.sybase.util.ds.interfaces.SyInterfacesEntry;
import com.sybase.util.ds.ldap.LDAPException;
import com.sybase.util.ds.ldap.LDAPSetting;
import com.sybase.util.ds.ldap.LibctlDriver;
import com.sybase.util.ds.ldap.SyASEServer;
import com.sybase.util.ds.ldap.SyLDAPServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * DirectoryService - self-checking lookup of service details in interfaces
 * or LDAP <UL>
 */
public class DirectoryService {

    /**
     * -1 means never seen. Timestamps are compared for inequality, so any change counts, including
     * an older date.
     */
    private static long _interfaceFilelastModified = -1L;
    private static long _LDAP32FilelastModified = -1L;
    private static long _LDAP64FilelastModified = -1L;
    /**
     * Settings in force at the last merge. A difference from the current settings forces a reload
     * and remerge. _LDAPTimeout -1 means not yet recorded.
     */
    private static boolean _LDAPOption = true;
    private static int _LDAPTimeout = -1;

    /**
     * Merged server map: name to SyASEServer. Interfaces entries keep plain names, and an LDAP
     * entry with the same name is stored under "name [host:port]".
     */
    private static Hashtable _ASEs;
    private static Hashtable _lookupASEfromInterfaces;
    private static Hashtable _lookupASEfromLDAP;
    
    private static int _ldapTimeout;
    private static boolean _includeLDAP = true;
    private static String _interfaceFileName;

    private static LibctlDriver _libtcldriver;

   // Use directory service helper which abstracts the logic of getting the 
   // SyInterfacesDriver in AS and file system mode.
    private static DirectoryServiceHelper _dsHelper = null;
    private static SyInterfacesDriver getInterfacesDriver(boolean includeLDAP) throws Exception  {
      // The helper is created once and reused.
      if(_dsHelper == null){
        _dsHelper = new DirectoryServiceHelper();	
      }
      return _dsHelper.getInterfacesDriver(new Boolean(includeLDAP)); 
    }


    /**
     * Initialize the values from the LDAP settings
     */
    private static void initLDAPValues() {

        LDAPSetting settings = LDAPSetting.getLDAPSetting();
        _includeLDAP = settings.includeLDAP;
        _ldapTimeout = settings.timeout;
    }

    /**
     * Has the interfaces file been modified?
     * Checks the modified date in the directory.
     * @return True if the interfaces file has been modified, false otherwise
     */
    private static boolean isInterfacesFileModified() {

        String interfaceFilePath = null;
  
        // The system property overrides the path. Otherwise, for example, a SYBASE path of
        // /opt/sybase gives /opt/sybase/interfaces, or <sybase>\ini\sql.ini on Windows.
        String fname = System.getProperty("interface.file"); 
        if (fname != null) {
            interfaceFilePath = fname;
        }
        else {
            String separ = System.getProperty("file.separator");
            
            // get SYBASE variable from plugin preferences 
            String sybase = ASEProvider.getSybasePath();

            if (ASEUtils.OS_WINDOWS) {
                interfaceFilePath = sybase + separ + "ini" + separ + "sql.ini";
            }
            else {
                interfaceFilePath = sybase + separ + "interfaces";
            }
        }
        // Recorded even when the file is missing, so checkinterfacesFileExist can notice a
        // deletion.
        _interfaceFileName = interfaceFilePath;
        File interfaceFile = new File (interfaceFilePath);
 	   if (interfaceFile.exists()) {	
            // The first call with an existing file always reports a change, since the stored time
            // starts at -1.
            if (interfaceFile.lastModified() != _interfaceFilelastModified) {
              _interfaceFilelastModified = interfaceFile.lastModified();
            }
            else {
             return false;
           }
        }
        else {
            return false;
        }

        return true;
    }

    /**
     * Has the LDAP file been modified?
     * Checks the modified date in the directory.
     * @return True if the LDAP file has been modified, false otherwise
     */
    private static boolean isLDAPFileModified()
            throws LDAPException, FileNotFoundException, IOException 
    {
        // A new driver on every check. Its being non-null is what checkLDAPFileExist tests.
        _libtcldriver = new LibctlDriver();
        boolean libctldir32modified, libctldir64modified;
        
        String libctldir = _libtcldriver.getLDAP32FileName();
    	File LibctlFile = new File (libctldir);
		if (LibctlFile.exists()) {
	        if (LibctlFile.lastModified() !=_LDAP32FilelastModified) {
			    _LDAP32FilelastModified = LibctlFile.lastModified();
			    // Returns before the 64-bit file is checked, so a 64-bit change made at the same
			    // time is reported on the next call.
			    return true;
		    }
		    else {
			   libctldir32modified = false;
		    }
	    }
		else {
		    libctldir32modified = false;
		}
	
		//Now check for 64 bits 
	    libctldir = _libtcldriver.getLDAP64FileName();
	    LibctlFile = new File (libctldir);
	    if (LibctlFile.exists()) {
            if (LibctlFile.lastModified() != _LDAP64FilelastModified) {
            	_LDAP64FilelastModified = LibctlFile.lastModified();
            	libctldir64modified = true;
            }
            else {
            	libctldir64modified = false;
            }
	    }
	    else {
	    	libctldir64modified = false;
	    } 
	
	    if ( libctldir32modified==false && libctldir64modified==false){
	    	return false;
	    }
	    return true;	
    }
    
    /**
     * Check if services record have been modified
     * Access also LDAP and Interfaces driver to extract services record
     */
    /*
     * Put all server entries in one list
     */
    public static boolean initServerEntries() {

        boolean interfacesmodified = false;
        
        // Process the interfaces/sql.ini file
        try {
            // The timestamp is already updated here, so if parsing fails it is not retried until
            // the file changes again.
            if ((interfacesmodified = isInterfacesFileModified()))
            {   
                _lookupASEfromInterfaces = new Hashtable();
                SyInterfacesDriver interfacesdrvr = getInterfacesDriver(true);
                for(Enumeration i = interfacesdrvr.entries(); i.hasMoreElements();) {
                    SyInterfacesEntry ie = (SyInterfacesEntry)i.nextElement(); 
                    try {
                    	// Entries that fail with a null value are skipped. A repeated name
                    	// replaces the earlier entry.
                    	_lookupASEfromInterfaces.put(ie.getName(), new SyASEServer(ie));
                    }catch (NullPointerException npe){
                        // Contains an null value in ie so ignore this entry
                    }
                }
            }
        } catch(Exception e) {
        	if(Debug.isOn()){
        		System.out.println(e);
        	}
        }

        //Process the LDAP file
        initLDAPValues();
        boolean ldapfilemodified = false;
        try {
            if (_includeLDAP) {
                // Reload LDAP when its file changed or when the option or timeout differs from the
                // last merge. With LDAP excluded, no driver is created.
                if((ldapfilemodified = isLDAPFileModified()) || 
                     _LDAPOption !=  _includeLDAP || _LDAPTimeout != _ldapTimeout) {
                    getASEntriesfromLDAP();
                }
        }
        } catch(LDAPException e) {
        } catch(FileNotFoundException e) {
        } catch(IOException e) {
        }
        
        
        // On the first call, record the settings so they do not count as a change.
        if (_LDAPTimeout == -1) { // initialize the _LDAPTimeout & _LDAPOption
        	_LDAPOption =  _includeLDAP;
        	_LDAPTimeout = _ldapTimeout;
        }


        // Both checks always run, so a deleted file clears its cached entries even when nothing
        // else changed.
        boolean interfacefileisDeleted = checkinterfacesFileExist(interfacesmodified);        
        boolean ldapfileisDeleted =  checkLDAPFileExist(ldapfilemodified);
  
        if (_LDAPOption !=  _includeLDAP || _LDAPTimeout != _ldapTimeout || interfacefileisDeleted || ldapfileisDeleted) {
            // change in setting or file has been modified
            // Merge ASE Servers frome interfaceEntry and LDAP entries
            _ASEs = null; 

           _LDAPOption =  _includeLDAP;
           _LDAPTimeout = _ldapTimeout;
  
           if (_lookupASEfromInterfaces != null) {
                    // Copy, so adding LDAP entries leaves the interfaces lookup untouched.
                    _ASEs = (Hashtable) _lookupASEfromInterfaces.clone();
                 }
                 
           if (_includeLDAP && _lookupASEfromLDAP != null) {
                if (_ASEs == null) {
                    _ASEs = (Hashtable) _lookupASEfromLDAP.clone();
                } else  {
                    for(Enumeration e = _lookupASEfromLDAP.keys(); e.hasMoreElements();) {
                        String serverName = (String) e.nextElement();
                        if(_ASEs.containsKey(serverName)){
                            // Form the following format, so as to do a lookup again - for servicename,host , port tupple
                            // servicename [hos t : port]
                          // Append host:port to cause unique map entry
                          SyASEServer a = (SyASEServer) _lookupASEfromLDAP.get(serverName);
                          // For example, a clash on SRV from host h1, port 5000 is stored as "SRV
                          // [h1:5000]".
                          _ASEs.put(serverName + " ["+ a.getHost()+ ":" +a.getPort() +"]", a);
                        }
                        else{
                          _ASEs.put(serverName , _lookupASEfromLDAP.get(serverName));
                        }
            }
        }
        }
        }
        // True when any server is known from either source.
        return (_ASEs != null);
    }
    /**
     * Nullify the _lookupASEfromInterface & _interfaceFilelastModifiedm ,  if interfaces file doesn't exist
     * @param interfacefileModified
     * @return If interfacesModified returns the same or returns true , if interface file doesn't exist
     */
    private static boolean checkinterfacesFileExist(boolean interfacefileModified){
    
    	// A change already detected is passed through without checking for the file.
    	if(interfacefileModified){    		
    		return interfacefileModified;
    	}

    	if(_interfaceFileName != null){
    		 File interfacesFile = new File(_interfaceFileName);
    	
    		 if (interfacesFile.exists()==false){
    			 if ( null!=_lookupASEfromInterfaces ){
    				 _lookupASEfromInterfaces = null;
    				 _interfaceFilelastModified = -1;
    				 interfacefileModified=true;
        		 }
    		 }
    	}  
    	else{
    		_lookupASEfromInterfaces = null;
    		_interfaceFilelastModified = -1;
    		interfacefileModified = true;	
    	}
    	
    	return interfacefileModified;
    }
    
    /**
     * Nullify the _LDAP64FileLastModified , _LDAP32FilelastModified & _LookupASEfromLdap, if ldap files doesn't file doesn't exist
    
     * @param ldapfileModified
     * @return If interfacesModified returns the same or returns true , if LDAP file doesn't exist
     */
    private static boolean checkLDAPFileExist(boolean ldapfilemodified){
        if(ldapfilemodified){    		
    		return ldapfilemodified;
    	}
        
        if(_libtcldriver == null){
        	 if ( null!=_lookupASEfromLDAP ){
        		 _lookupASEfromLDAP = null;
        		 _LDAP32FilelastModified = -1;
        		 _LDAP64FilelastModified = -1;
        		 ldapfilemodified=true;
        	  }
        }
     
    	return ldapfilemodified;
    }
    /**
     * Get names sorted into a string array
     */
    private static String[] getNames(Collection c) {

        // A null collection gives an empty array. Names sort in natural String order, which is
        // case-sensitive.
        String[] names = new String[0];
        if (null == c) {
            return names;
        }
        List list = new ArrayList(c);
        Collections.sort(list);
        names = (String[]) list.toArray(new String[0]);
        return names;
    }

    /**
     * Get list of configured services (names)
     * @return array of service names if there are any services else null
     */
    public static String[] getASEServerNamesFromInterfaces () {
        
        // null, not an empty array, when the interfaces file was never loaded.
        if( _lookupASEfromInterfaces == null ){
            return null;
        }
        
        return getNames(_lookupASEfromInterfaces.keySet() );
    }
    /**
     * Get list of all configured services (names)
     * @return array of service names
     */
    public static String[] getAllASEServerNames() {
      if( _ASEs == null){
          return new String[0];
      }
        
      return getNames(_ASEs.keySet());
    }
    /**
     * Query the LDAP and obtain all ASE server entries
     */
    private static void getASEntriesfromLDAP() {

        // The first LDAP server that connects supplies all entries. The map is cleared before each
        // attempt, so if every server fails, it stays null.
        Vector ldapservers = _libtcldriver.getLDAPServers();
        for (int i = 0; i < ldapservers.size(); i++) {
           SyLDAPServer ldapserver = (SyLDAPServer)(ldapservers.elementAt(i));
           try {
		      _lookupASEfromLDAP = null;
              // connect to ldap, initialize service
              if(ldapserver.connectLDAP(_ldapTimeout)){
              ldapserver.initASEEntries(); 
              _lookupASEfromLDAP = (Hashtable) ldapserver.getLookup().clone();
              return;
            }            	
           } catch (Exception e) {
           }
       }
    }
    
    public static int getQueryServiceNum(String serverName){
    	// Build the table on first use. An unknown server counts 0 query services.
    	if( _ASEs ==null ){
    		initServerEntries();
    	}
    	
    	if( _ASEs==null ){
    		return 0;
    	}
    		
    	SyASEServer server = (SyASEServer)_ASEs.get(serverName) ; 
    	if( server ==null ){
    		return 0;
    	}
    	
    	return server.getInterfacesEntry().getServices("query").size();
    }

    public static String getQueryAddresses( String serverName ){
    	
    	if( _ASEs ==null ){
    		initServerEntries();
    	}
    	
    	if( _ASEs==null ){
    		return null;
    	}
    	
    	String addresses = null;
    	SyASEServer server = (SyASEServer)_ASEs.get(serverName) ; 
    	if( server ==null ){
    		return null;
    	}
    	// Joins query addresses, for example "h1:5000,h2:5001". No services gives null.
    	List servicelist = server.getInterfacesEntry().getServices("query");    
    	for( int i=0, l=servicelist.size(); i<l; i++)  {
    		Service service = (Service) servicelist.get(i);
    		String host = service.getHost();
    		String port = service.getPort();
    		String address = host + ":" + port;
    		if( addresses == null ) {
    			addresses = address;
    		}
    		else {
    			addresses += "," + address;
    		}
    	}

    	return addresses;
    }
    
    /**
     * Returns the host name for a service name
     * @param serviceName
     * @return Hostname for the service name
     */
    public static String getHostName(Object  serviceName) {
      // No lazy build here. null until initServerEntries has built the table.
      if(_ASEs == null){
        return null;
      }
      
        SyASEServer asserver = (SyASEServer) _ASEs.get (serviceName);
        String hostName = null;
        if (asserver!=null){
          hostName =  asserver.getHost ();
        }
        return hostName;
    }
    
    public static boolean isSSL(Object serviceName)
    {
	  // false when the table is not built or the server is unknown.
	  if(_ASEs == null){
		return false;
	  }

	  final SyASEServer asserver = (SyASEServer) _ASEs.get (serviceName);
	  if (asserver == null) {
		return false;
	  }
	  return asserver.getInterfacesEntry().isSSL();
    }
    
    /**
     * Returns the port number for a service name
     * @param objServer
     * @return Port number for the service name
     */
    public static String getPortNumber(Object  objServer){
      
      if (_ASEs==null){
        return null;
      }
      String port = null;

      SyASEServer as = (SyASEServer) _ASEs.get(objServer);
      if(as!=null){
        port = as.getPort();
      }
    
      return port;   
    }
    /*
     * set host and port from the server name
     */
    public static void setServerAndHost(  ASEConnectionInfo info)
    {
      // Host is filled only when blank, and port only when negative. Values already set are kept.
      if ( null!=info.getServerName()){
        if (info.host==null||info.host.length()==0){
          info.host = getHostName(info.getServerName());
        }
        
        if (info.port<0){
          String port = getPortNumber(info.getServerName());
          if (port != null){
            info.port = Integer.valueOf(port);
          }
        }
      }
    }
    /**
     * Calls intializeServerEntry , only if interfaces file is not
     * initialized
     * @return true if server entries from the interfaces file are available
     */
    public static boolean interfacesFileExists()
    {
      // Builds the tables only when no interfaces file name has been recorded yet.
      if(_interfaceFileName == null){
        initServerEntries();
      }
      return (_lookupASEfromInterfaces !=null);
    }
	
}
