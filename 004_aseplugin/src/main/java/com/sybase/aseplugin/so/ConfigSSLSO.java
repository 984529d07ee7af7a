/*
 * Sets up and removes SSL for a database server. At construction it works out the certificate,
 * tool and interfaces-file paths from environment variables and the server version. Separate steps
 * then write certificate request input files, run the certreq and certauth command-line tools to
 * build a root and a server certificate, and copy the results into the server's certificate files.
 * Further steps register the certificate with sp_ssladmin, switch 'enable ssl' with sp_configure,
 * and add or clear the ssl filter on the server's interfaces entry. Callers fill in the
 * certificate details, root type, SSL port and keystore password through the setters before
 * running the steps. The file-name fields computed at construction are what link one step's output
 * to the next step's input.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.util.ds.DirectoryServiceHelper;
import com.sybase.util.ds.Utils;
import com.sybase.util.ds.interfaces.Service;
import com.sybase.util.ds.interfaces.SyInterfacesDriver;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/** 
 * ConfigSSLSO used for basic configuration for SSL features 
 */ 


public class ConfigSSLSO extends ASEBaseItemSO{
    /**
     * Values for _rootCertType. deleteTemporaryFiles keeps more files as the type goes from
     * rootSelfSigned to root3rdParty to full3rdParty.
     */
    public static final int rootSelfSigned = 0;
    public static final int root3rdParty = 1;
    public static final int full3rdParty = 2;
    
    public static final int clearUpSSL = 3;
    
    /**
     * Defaults to 0, which is rootSelfSigned.
     */
    private int _rootCertType;
    
    private SSLCertificate _rootCertificate;
    private SSLCertificate _serverCertificate;
    
    private  boolean _shutdownServer;
    private boolean _addAdditionalSSLPort;
    
    private String _sslPortNumber;
    /**
     * Stored in the form returned by ASEUtils.encryptPassword. getPasswordForKeystore hands back
     * the decrypted value.
     */
    private String _passwordForKeystore;
    
    /**
     * These static paths are shared by every instance and are rewritten by each constructor call
     * through _init. The last object built decides their values.
     */
    public static String sybPath = null;
    public static String sybASEName = null;
    public static String sybOCSName = null;
    public static String sybJREName = null;
    public static String rootCertDirName = null;
    public static String rootCertPath = null;
    public static String serverCertPath = null;
    
    public static String certUtilsPath = null;
    public static String certreqFullPath = null;
    public static String certauthFullPath = null;
    
    /**
     * Per-instance file names built in _init from serverCertPath and the server name. For a server
     * named PROD, the root request file is serverCertPath + "PROD_TRC.req" and the server request
     * file is serverCertPath + "PROD.req".
     */
    public String rootInputFileName = null;
    public String rootRequestFileName = null;
    public String rootPrivateKeyFileName = null;
    public String rootCAFileName = null;
    public String rootCertificateFileName = null;
    
    public String serverInputFileName = null;
    public String serverRequestFileName = null;
    public String serverPrivateKeyFileName = null;
    public String serverOutputFileName = null;
    public String serverCertificateFileName= null;
    public String serverDSQueryCertificateFileName= null;
    
    /**
     * Directory and tool base names that _init and importKeyStore append to the installation
     * paths.
     */
    public static String certificates ="certificates";
    public static String certreq ="certreq";
    public static String certauth="certauth";
    public static String keytool = "keytool";
    
    public static final String DSA="DSA";
    public static final String RSA="RSA";
    
    /**
     * A certauth message containing this text counts as success in creatRootCertificate and
     * createServerCertificate.
     */
    private final String CERTAUTH_SUCCESS="3000";
    
    public String interfacesPath = null;
    
    /**
     * Filled by initSameIPServicesInInterfaces and read by isPortNumberDuplicated.
     */
    private List _servicesWithSameIP=null;
    
    /**
     * the constructor.
     * 
     * @param conn the <code>ASConnection</code> object.
     * @param name the name.
     */
    public ConfigSSLSO(ASConnection conn, String name,ServerSO parent) {
        super(conn, name,parent);
        // Both certificate holders exist before _init runs, so the getters never return null
        // unless setRootCertificate is given null.
        _rootCertificate = new SSLCertificate();
        _serverCertificate= new SSLCertificate();
        
        // _init asks the connection for its version, server name and host, so the connection must
        // already answer those calls.
        _init();
    }
    /* initialization */
    private void _init(){
    	sybPath = ASEProvider.getSybasePath();

    	// An empty string stands in for a missing path, so every derived path still starts with a
    	// separator.
    	if( sybPath == null )
    	    sybPath = "";

    	sybASEName = Utils.getEnVariable("SYBASE_ASE");

    	String tmpVer = getConnection().getVersion();

    	if( sybASEName == null ){
    	    // This is a lexical String comparison: "15.0.3" compares at or above "15" and picks
    	    // the 15_0 directory, while "12.5.4" falls below it and picks 12_5.
    	    if( tmpVer.compareTo("15") >= 0 )
    	        sybASEName = "ASE-15_0";
    	    else 
    	        sybASEName = "ASE-12_5";

    	    // A missing ASE or OCS variable is only a warning because a default directory name was
    	    // just chosen. A missing JRE variable is reported as an error because no default
    	    // exists, and importKeyStore then refuses to run.
    	    checkNoEnv("SYBASE_ASE",true);
    	}

    	sybOCSName = Utils.getEnVariable("SYBASE_OCS");

    	if( sybOCSName == null ){
    	    if( tmpVer.compareTo("15") >= 0 )
    	        sybOCSName = "OCS-15_0";
    	    else
    	        sybOCSName = "OCS-12_5";				
    	    checkNoEnv("SYBASE_OCS",true);
    	}

    	sybJREName = Utils.getEnVariable("SYBASE_JRE6");

    	if( sybJREName == null ){
    	    sybJREName = "";

    	    checkNoEnv("SYBASE_JRE6",false);
    	}

    	      
    	// Windows keeps trusted roots under ini, other systems under config. The same split picks
    	// sql.ini or interfaces just below.
    	rootCertDirName = ( ASEUtils.OS_WINDOWS ? "ini" : "config" );
    	rootCertPath = sybPath + File.separator +rootCertDirName +File.separator;
    	serverCertPath = sybPath + File.separator
    	        + sybASEName + File.separator
    	        + certificates + File.separator;

    	certUtilsPath = sybPath + File.separator + sybOCSName + File.separator;
    	certreqFullPath =  certUtilsPath + "bin" + File.separator + certreq;
    	certauthFullPath = certUtilsPath+ "bin" + File.separator + certauth;
    	
    	String tmpStr= sybPath+File.separator;
    	
    	interfacesPath=tmpStr+"interfaces";
    	String sysIni = tmpStr+"ini"+File.separator+"sql.ini";
    	interfacesPath=(ASEUtils.OS_WINDOWS? sysIni : interfacesPath);
    	
    	String server=getConnection().getServerName();
    	// Names with the _TRC suffix belong to the root certificate. The names without it belong
    	// to the server certificate. trusted.txt is shared by the installation.
    	rootInputFileName = serverCertPath + server + "_TRC.req_input";
    	rootRequestFileName = serverCertPath + server + "_TRC.req";
    	rootPrivateKeyFileName = serverCertPath + server + "_TRC.prk";
    	rootCAFileName = serverCertPath + server + "_TRC.txt";
    	rootCertificateFileName = rootCertPath+ "trusted.txt";
    	
    	serverInputFileName = serverCertPath + server + ".req_input";
    	serverRequestFileName = serverCertPath + server +".req";
    	serverPrivateKeyFileName = serverCertPath + server + ".prk";
    	serverOutputFileName= serverCertPath+ server+ "_req.txt";
    	serverCertificateFileName=serverCertPath + server + ".crt";
    	serverDSQueryCertificateFileName = serverCertPath + server + ".txt";
    	// Runs last because it uses the connection's host name after every path is set.
    	initSameIPServicesInInterfaces();
    	
    }
    
    /**
     * Builds the not-defined message with the variable name filled in. isWarn chooses between a
     * warning and an error dialog.
     */
    private void checkNoEnv(String env, boolean isWarn)
    {
        ASEMessageText msg = new ASEMessageText(
                ASEUtils.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), env);
        
        if (isWarn) {
            Support.showWarning(getConnection(),
                    getClass(), msg.toString());
        } else {
            Support.showError(getConnection(),
                    getClass(), msg.toString());
        }
    }
    
    private void initSameIPServicesInInterfaces(){
    	// The list is created before the try block, so isPortNumberDuplicated gets an empty list
    	// rather than null when reading the interfaces file fails.
    	_servicesWithSameIP=new Vector();
        try{
	    	SyInterfacesDriver driver = new DirectoryServiceHelper(true,false).getInterfacesDriver(Boolean.FALSE);
	    	String[] sub= driver.getSubjects();
	    	
	    	Utils.getIP(getConnection().getHostName());
	    	
	    	// Each subject is one server entry. Within an entry, services are collected while
	    	// their host is local, and the first non-local host ends that entry's scan so the loop
	    	// moves on to the next entry.
	    	for(int i = 0; i < sub.length; i ++) {
	    	    List services=driver.getServices(sub[i]);
	    	    Object[] ae=services.toArray();
	    	    for(int j = 0; j < ae.length; j++) {
	    	    	Service service=(Service)ae[j];
	    	    	
	    	    	
	    	    	String host=service.getHost();
	    	    	//is it equal to local ip??
	    	    	if (ASConnection.isServerLocal(host)){
	    	    		_servicesWithSameIP.add(service);	    	    		
	    	    	}else{
	    	    		//if not, break from the loop.
	    	    		break;
	    	    	}
	    	    }
	    	    
	    	}
	    
        }catch(Exception e){
            //do nothing, if the interfaces entry is invalid.
    	}
    }
    
    /**
     * Returns true when any local service collected at construction listens on exactly this port
     * string. The match is by text, so "5000" and "05000" do not match.
     */
    public boolean isPortNumberDuplicated(String portNumber){
    	Object[] ae = _servicesWithSameIP.toArray();
		Service service;
		for (int j = 0; j < ae.length; j++) {
			service = (Service) ae[j];
			if (service.getPort().equals(portNumber)) 
				return true;
		}
		return false;
    }
    
    /**
     * @return boolean true if remove succeed
     * @throws SQLException
     */
    public boolean removeConfigurations() throws SQLException
    {
        // Disables SSL first, then drops the registered certificate, then clears the filters. An
        // SQLException in the first two steps propagates before the interfaces file is touched.
        // false comes back only when rewriting the interfaces file fails.
        enableSSL(false);
        
        if (hasExistingCertificate()) {
            dropCertificates();
        }
        
        if (!removeSSLFilter()) {
            return false;
        }
        return true;
    }
    
    public void enableSSL(boolean isEnable) throws SQLException
    {
        useMasterDB();
        // The value passed is 1 to enable and 0 to disable.
        String sql = SQLs.getString("exec sp_configure ''enable ssl'', {0}", isEnable ? 1 : 0);
        _conn.executeCommand(sql);
    }
    
    public String getExistingCertificate() throws SQLException 
    {
        // Returns the first column of the first lscert row, or "" when the server lists no
        // certificate. hasExistingCertificate relies on that empty string.
        useMasterDB();
        getRSet().open("exec sp_ssladmin 'lscert'");
        
        String cert = "";
        if (getRSet().getNextRow()) {
            cert = getRSet().getColumnString(1);
        }
        return cert;
    }
    
    public boolean hasExistingCertificate() throws SQLException
    {
        return getExistingCertificate().length() > 0;
    }
    
    public void addCertificate() throws SQLException
    {
        useMasterDB();
        // Registers the server certificate file with the decrypted server password.
        // makeCertificates must have written that file beforehand.
        String sql = SQLs
                .getString(
                        "exec sp_ssladmin ''addcert'', ''{0}'', ''{1}''",
                        serverCertificateFileName,
                        _serverCertificate.getPassword());

        _conn.executeCommand(sql);
    }
    
    public void dropCertificates() throws SQLException
    {
        useMasterDB();
        // Runs lscert again and drops whatever name it reports. If no certificate exists, the name
        // passed is "".
        String sql = SQLs.getString(
                "exec sp_ssladmin ''dropcert'', ''{0}''",
                        getExistingCertificate());
                
        _conn.executeCommand(sql);
    }
    
    public boolean modifyInterfaces(){
    	String nonsecPort=getConnection().getPortNumber();
    	String securePort=_sslPortNumber;
    	// When the SSL port equals the port the connection uses, the existing listener is made
    	// secure instead of adding a second pair of lines.
    	boolean isSameNonSecAndSecPort=nonsecPort.equals(securePort);

    	try{
    		SyInterfacesDriver driver = new SyInterfacesDriver(interfacesPath);
    		String server=getConnection().getServerName();
    		Vector services=driver.getServices(server);
    		
    		// No entry for this server yet: two lines on the non-secure port are written with an
    		// empty filter. When the ports differ, two more lines are added from the same
    		// template, with the ssl filter and the secure port.
    		if (services==null){
    			//new entry, insert lines for the non-secure port
    			String host=_conn.getHostName();
    			Service serviceNew= null;
    			
    			serviceNew=new Service("master","TCP",host,nonsecPort);
    			// The filter is set before getValue is copied, so the non-secure copies carry no
    			// ssl filter. The template is then reused at the next step with ssl.
    			serviceNew.setFilter("");    			
    			
    			Service serviceNew1=null;
    			Service serviceNew2=null;
    			serviceNew1=new Service("master",serviceNew.getValue());
    			serviceNew2=new Service(1,serviceNew.getValue());
    			driver.setValue(server, serviceNew1);
    			driver.setValue(server, serviceNew2);
    			
    			if (!isSameNonSecAndSecPort){
    				//new lines about secure port
    				serviceNew.setFilter("ssl");
                    serviceNew1=new Service(0,serviceNew.getValue());
                    serviceNew1.setPort(securePort);
                    serviceNew2=new Service(1,serviceNew.getValue());
                    serviceNew2.setPort(securePort);
                    
                    driver.setValue(server, serviceNew1);
                    driver.setValue(server, serviceNew2);                            				
    			}
    			driver.saveFile();    			
    		}else{
    			// The entry already exists and the port is the same. Lines on the connection's
    			// port get the ssl filter and every other ssl line is cleared. For example, lines
    			// on 5000 and 5001(ssl) with 5000 chosen end as 5000(ssl) and 5001 plain.
    			if (isSameNonSecAndSecPort){
    				//no need to insert new lines, if same nonsec port and sec port,
    				Service ser;
    				//read the query instances
                    for (int i = 0; i < services.size(); i ++){
                    	ser=(Service)services.get(i);
                    	String port = ser.getPort();
                    	if (port!=null && port.equals(nonsecPort)){    			                        		
                    		//only secure query instance line
                    		ser.setFilter( "ssl");
                    		driver.setLine(server, ser);
                    	}else{
                    		if (ser.isSSL()){
                    		    //clear the ssl filter in other instance line
                        		//especially, which is maybe from the previous configuration
                    			ser.setFilter( "");
                    			driver.setLine(server, ser);   
                    		}
                    	}			                        	
                    }
    			}else{           				
                    //have same server name in the entry.
    			    Service ser=null;
    			    //read the instance of the query.
                    for (int i = 0; i < services.size(); i ++){
                        ser=(Service)services.get(i);
                        if (ser.isSSL()){
                        	ser.setFilter( "");
                		    driver.setLine(server, ser);
                        }
                    }
                    

                    //new secure instance of the query.
        			ser.setFilter( "");
        			Service serviceNew1=new Service(0,ser.getValue());
        			serviceNew1.setFilter( "ssl");
        			serviceNew1.setPort(securePort);
        			Service serviceNew2=new Service(1,ser.getValue());    			
        			serviceNew2.setFilter( "ssl");
        			serviceNew2.setPort(securePort);
        			
        			driver.setValue(server, serviceNew1);
        			driver.setValue(server, serviceNew2);                        			
    			}    			
    			// One save covers all edits. Any exception before it shows the error and returns
    			// false, leaving the file as it was on disk.
    			driver.saveFile();
    		}	        	
    	}catch(Exception e){
    		Support.showDetailsError(
                    this.getConnection(), getClass(),
                    e.getMessage(), e);
    		return false;   
    	}
    	return true;
    }
    
    /**
     * Clears the filter on every line of this server's entry and saves. With no entry, the file is
     * saved without changes. An exception shows an error and returns false.
     */
    private boolean removeSSLFilter(){
    	try{
    		SyInterfacesDriver driver = new SyInterfacesDriver(interfacesPath);
    		String server=getConnection().getServerName();
    		Vector services=driver.getServices(server);

    		Service service=null;
    		//read the instance of the query.
    		if (services!=null){
	            for (int i = 0; i < services.size(); i ++){
	            	service=(Service)services.get(i);
	                if (service!=null){
	                	service.setFilter( "");
	    			    driver.setLine(server, service);
	                }
	            }	
    		}
		    driver.saveFile();
    	}catch(Exception e){    		
    		Support.showDetailsError(
                    this.getConnection(), getClass(),
                    e.getMessage(), e);
    		return false;   
    	}
    	return true;
    }
    
    /**
     * Gets the object attributes.
     * 
     * @return the object attributes.   
     */
    @Override
    public Object[] getAttributes()
    {
        // Only the name is shown as the object's attribute.
        return new String[] { getName() };
    }
    
    public void setRootCertType(int type)
    {
        _rootCertType = type;
    }
    
    public int getRootCertType()
    {
        return _rootCertType;
    }
    
    public void setShutdownServer(boolean shutdownServer)
    {
        _shutdownServer = shutdownServer;
    }
    
    public boolean getShutdownServer()
    {
        return _shutdownServer;
    }
    
    public void setAddAdditionalSSLPort(boolean addAdditionalSSLPort)
    {
        _addAdditionalSSLPort = addAdditionalSSLPort;
    }
    
    public boolean getAddAdditionalSSLPort()
    {
        return _addAdditionalSSLPort;
    }
    
    public void setSSLPort(String sslPortNumber)
    {
        _sslPortNumber = sslPortNumber;
    }
    
    public String getSSLPort()
    {
        return _sslPortNumber;
    }
    
    public SSLCertificate getRootCertificate()
    {
        return _rootCertificate;
    }
    
    public SSLCertificate getServerCertificate()
    {
        return _serverCertificate;
    }
    
    /**
     * Replaces the holder itself, so an object obtained earlier from getRootCertificate no longer
     * feeds the request file or the certificate commands.
     */
    public void setRootCertificate(SSLCertificate root)
    {
        _rootCertificate = root;
    }
    
    public String getPasswordForKeystore()
    {
        return ASEUtils.decryptPassword(_passwordForKeystore);
    }
    
    public void setPasswordForKeystore(String passwd)
    {
        _passwordForKeystore = ASEUtils.encryptPassword(passwd);
    }
    
    /**
     * Makes sure serverCertPath exists, creating it if needed. It then writes nine key=value lines
     * from the root or server holder into the matching input file for certreq. A null field is
     * written as the text "null" by string concatenation.
     */
    private boolean createRequestInputFile(boolean root )
    {
        DataOutputStream dos = null;
        try
        {
            if( !hasCertificatePath() ){
                if( !createCertificatePath() )
                    return false;
            }

            SSLCertificate tmpCtf;
            String certFile;

            if( root ){
                tmpCtf = _rootCertificate;
                certFile = rootInputFileName;
            }
            else{
                tmpCtf = _serverCertificate;
                certFile = serverInputFileName;
            }

            dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(certFile)));

            Vector vec = new Vector();
            vec.add("req_certtype=server");
            vec.add("req_keytype="+tmpCtf.getKeyType());
            vec.add("req_keylength="+tmpCtf.getKeyLength());
            vec.add("req_country="+tmpCtf.getCountry());
            vec.add("req_state="+tmpCtf.getState());
            vec.add("req_locality="+tmpCtf.getLocality());
            vec.add("req_organization="+tmpCtf.getOrganization());
            vec.add("req_orgunit="+tmpCtf.getOrgUnit());
            vec.add("req_commonname="+tmpCtf.getCommonName());
            
            writeFile(dos,vec);
            // Closing flushes the buffered stream. Without it the input file could be left empty
            // or partial when certreq reads it.
            dos.close();
            
            return true;
            
        }
        catch(Exception ex)
        {
            Support.showDetailsError(getConnection(), getClass(),
                    ex.getMessage(), ex);
            return false;
        }
    }
    
    public boolean creatRootCertificate()
    {
        String[] results = null;
        
        try {
            if(! createRequestInputFile(true) )
                return false;
            
            // certreq reads the input file and writes the root request and private key, protected
            // with the root password.
            String cmd[] = { certreqFullPath, "-F", rootInputFileName,
            "-R", rootRequestFileName, "-K", rootPrivateKeyFileName,
            "-P", _rootCertificate.getPassword() };
            
            results = ASEUtils.execProcess(cmd, null);
        
            // certauth with -r uses the root request and its own key to produce the root CA file.
            // Only this second result is examined.
            cmd = new String[] { certauthFullPath, "-r", "-C", rootRequestFileName,
                                 "-Q", rootRequestFileName, "-K",rootPrivateKeyFileName,
                                 "-P", _rootCertificate.getPassword(), "-O", rootCAFileName }; 

            results = ASEUtils.execProcess(cmd,null);

            // The second element of the result is checked. An empty or null value, or one
            // containing CERTAUTH_SUCCESS, counts as success. Any other text is shown as the
            // error.
            if( results[1] != null && results[1].length() > 0 && 
            		results[1].indexOf(CERTAUTH_SUCCESS) == -1 )
            {
                Support.showError(getConnection(), getClass(), results[1]);
            
                return false;
            }
            return true;
        }catch(Exception ex)
        {
            Support.showDetailsError(getConnection(), getClass(),
                    ex.getMessage(), ex);
            return false;
        }
    }
    public boolean createServerCertificate()
    {
        String[] results = null;
        
        try {
            if(!createRequestInputFile(false))
                return false;
            
            // Writes the server request and key with the server password. The root CA file and
            // root private key must already exist, as creatRootCertificate leaves them, because
            // certauth signs with them under the root password.
            String cmd[] = { certreqFullPath,"-F", serverInputFileName, 
            "-R", serverRequestFileName, "-K", serverPrivateKeyFileName,
            "-P", _serverCertificate.getPassword() };
            
            results = ASEUtils.execProcess(cmd, null);
            
            cmd = new String[] { certauthFullPath, "-C", rootCAFileName, 
                    "-Q", serverRequestFileName, "-K", rootPrivateKeyFileName, 
                    "-P", _rootCertificate.getPassword(), "-O", serverOutputFileName };

            results = ASEUtils.execProcess(cmd,null);

            if( results[1] != null && results[1].length() > 0 && 
            		results[1].indexOf(CERTAUTH_SUCCESS) == -1 )
            {
                Support.showError(getConnection(), getClass(), results[1]);
           
                return false;
            }
            return true;
        }catch(Exception ex)
        {
            Support.showDetailsError(getConnection(), getClass(),
                    ex.getMessage(), ex);
            return false;
        }
    }
    
    public boolean makeCertificates()
    {
        // The server .crt file is the signed server certificate followed by the server private
        // key, written fresh because append is false.
        String[] srcFiles = new String[] { serverOutputFileName, serverPrivateKeyFileName };
        
        try {
            if (!copyFile(srcFiles, serverCertificateFileName, false))
                return false;
            
            // Appends the root CA to trusted.txt so existing trusted roots stay. The copy to
            // <server>.txt below overwrites that file. The first failing copy stops the sequence.
            if (!copyFile(new String[] { rootCAFileName }, rootCertificateFileName, true))
                return false;
            if (!copyFile(new String[] { rootCAFileName }, serverDSQueryCertificateFileName, false)){
            	return false;
            }
            return true;
        }
        catch(Exception ex) {
        	Support.showDetailsError(
                    getConnection(), getClass(),
                    ex.getMessage(), ex);
    	
            return false;
        }
    }
    
    public String importKeyStore() throws IOException
    {
        // Compares the reference to the "" literal assigned in _init when the variable is missing.
        // In that case an error is shown and "" is returned without running keytool.
        if (sybJREName == "") {
            checkNoEnv("SYBASE_JRE", false);
            return "";
        }
        
        // <jre>/bin/keytool -import -noprompt -alias <current time> -storepass <keystore password> -file <certificate>
    	StringBuffer cmd = new StringBuffer(sybJREName);
        cmd.append(File.separator).append("bin").append(File.separator).append(keytool);
        String keyTool=cmd.toString();
        // The alias is the current time in milliseconds, so imports made at different moments get
        // different aliases.
        long alias = (new Date()).getTime();
        String keyTool_alias=String.valueOf(alias);
        
        // No -keystore option is given, so keytool uses its default keystore. The file imported is
        // the root CA copy written by makeCertificates.
        String[] cmds = new String[] {keyTool,
        		"-import",
        		"-noprompt",
        		"-alias",
                keyTool_alias,
                "-storepass",
                getPasswordForKeystore(),
                "-file",
                serverDSQueryCertificateFileName
        };
        Process p=Runtime.getRuntime().exec(cmds);
        
        StringBuffer outs = new StringBuffer();
        StringBuffer errs = new StringBuffer();
        
        int code = ASEUtils.handleProcess(p, outs, errs);
        
        String errStr = errs.toString();
        String outStr = outs.toString();
        
        /* --- evaluate the results --- */
        
        if (code != 0 && outStr.length() > 0) {
            throw new IOException(outStr);
        }
        
        if( code == 0 && ( outStr.length() > 0 || errStr.length() > 0) )
            return (outStr.length() == 0 ? "" : ( outStr + " " )) + errStr;
        
        return "";
    }
    
    /**************************************************************************
     ***
     ***  helper functions for file operation
     ***
     **************************************************************************
     */
    public boolean writeFile(DataOutputStream dos, Vector vec) throws IOException
    {
        // Writes the lines in order and stops with false at the first line writeLine rejects.
        for(int i=0; i<vec.size(); i++) {
            if (!writeLine(dos, (String) vec.get(i)))
                return false;
        }
        return true;
    }
    
    public boolean writeLine(DataOutputStream dos, String line) throws IOException
    {
        if(dos ==null)
            return false;
        
        // writeBytes keeps only the low eight bits of each character, and each line ends with a
        // single newline.
        dos.writeBytes(line + "\n");
        
        return true;
    }
    
    public boolean deleteTemporaryFiles()
    {
        // && short-circuits, so the first failed deletion skips every deletion after it. Input and
        // request files are always targets. Root key and CA files are removed only for
        // rootSelfSigned. Server key and output files are removed for rootSelfSigned and
        // root3rdParty.
        boolean success = deleteTemporaryFile(rootInputFileName)
                && deleteTemporaryFile(rootRequestFileName);
        
        if (getRootCertType() == ConfigSSLSO.rootSelfSigned)
            success = success
                    && deleteTemporaryFile(rootPrivateKeyFileName)
                    && deleteTemporaryFile(rootCAFileName);
        
        success = success
                && deleteTemporaryFile(serverInputFileName)
                && deleteTemporaryFile(serverRequestFileName);
        
        if (getRootCertType() == ConfigSSLSO.rootSelfSigned
                || getRootCertType() == ConfigSSLSO.root3rdParty)
            success = success
                    && deleteTemporaryFile(serverPrivateKeyFileName)
                    && deleteTemporaryFile(serverOutputFileName);
        
        return success;
    }
    
    private boolean deleteTemporaryFile(String fileName)
    {
        // A file that is already gone counts as deleted.
        if (!ASEUtils.isExistingFile(fileName))
            return true;
        
        return ASEUtils.deleteFile(fileName);
    }
    
    public boolean copyFile(String[] srcFiles, String dstFile, boolean append)
    {
    	FileWriter out = null;
        FileReader in = null;
        
        try {
            // With append false the destination is truncated. Sources are concatenated in array
            // order, character by character, using the platform's default charset through
            // FileReader and FileWriter.
            out = new FileWriter(dstFile, append);
            
            for (int i = 0; i < srcFiles.length; ++i) {
                in = new FileReader(srcFiles[i]);
            
                int c;
                while ((c = in.read()) != -1)
                    out.write(c);
                
                in.close();
            }
            
            out.close();
            
            return true;
            
        } catch(IOException ex) {
            Support.showDetailsError(
                    getConnection(), getClass(),
                    ex.getMessage(), ex);
            return false;
        }
    }
    
    private boolean hasCertificatePath()
    {
        return ASEUtils.isExistingDirectory(serverCertPath);
    }
    
    private boolean createCertificatePath()
    {
        return ASEUtils.createDirectory(serverCertPath);
    }
    
    public boolean hasSSLConfiguration() throws SQLException {
        // Any one sign counts as configured. The checks run in order: the 'enable ssl' value, a
        // registered certificate, then an ssl filter in the interfaces file. A later check runs
        // only when the earlier ones are false.
        return (getConnection().getSPConfigConfigValue("enable ssl") == 1)
                || hasExistingCertificate()
                || hasExistingSSLFilter();
    }
    
    public boolean hasExistingSSLFilter(){
    	try{
    		SyInterfacesDriver driver = new SyInterfacesDriver(interfacesPath);
    		String server=getConnection().getServerName();
    		Vector services=driver.getServices(server);
    		
    		Service service;
    		// Returns true at the first ssl line of this server's entry. A missing entry gives
    		// false. A read error is shown and also gives false.
    		if(services==null){
    			return false;
    		}else{
    			for (int i=0;i<services.size();i++){
                	service=(Service)services.get(i);
                	if (service.isSSL()){
                		return true;
                	}	                        			
                }   			                    			
    		}	        	
    	}catch(Exception e){
    		Support.showDetailsError(
                    this.getConnection(), getClass(),
                    e.getMessage(), e);
    		return false;   
    	}
    	return false;
    }

	/**
     * Inner class that describe SSL certificate properties.
     * 
     */
    public static class SSLCertificate 
    {
        private String _keyType = null;
        private String _keyLength = null;
        private String _country = null;
        private String _state = null;
        private String _locality = null;
        private String _organization = null;
        private String _orgUnit = null;
        private String _commonName = null;
        
        private String _password = null;
        
        public void setKeyType(String s)
        {
            _keyType = s;
        }
        
        public String getKeyType()
        {
            return _keyType;
        }
        
        public void setKeyLength(String s)
        {
            _keyLength = s;
        }
        
        public String getKeyLength()
        {
            return _keyLength;
        }
        
        public void setCountry(String s)
        {
            _country = s;
        }
        
        public String getCountry()
        {
            return _country;
        }
        
        public void setState(String s)
        {
            _state = s;
        }
        
        public String getState()
        {
            return _state;
        }
        
        public void setLocality(String s)
        {
            _locality = s;
        }
        
        public String getLocality()
        {
            return _locality;
        }
        
        public void setOrganization(String s)
        {
            _organization = s;
        }
        
        public String getOrganization()
        {
            return _organization;
        }
        
        public void setOrgUnit(String s)
        {
            _orgUnit = s;
        }
        
        public String getOrgUnit()
        {
            return _orgUnit;
        }
        
        public void setCommonName(String s)
        {
            _commonName = s;
        }
        
        public String getCommonName()
        {
            return _commonName;
        }
        
        public void setPassword(String pwd)
        {
            _password = ASEUtils.encryptPassword(pwd);
        }
        
        public String getPassword()
        {
            return ASEUtils.decryptPassword(_password);
        }
    }
    
}
