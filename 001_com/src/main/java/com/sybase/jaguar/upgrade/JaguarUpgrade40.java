/*
 * Upgrades an older server repository into the current one, driven by static state that
 * readArguments fills in and that main and every helper then read. readArguments works out the old
 * repository version from the header of an old Repository.props file. Version 1 converts packages,
 * components, roles, caches and servers from an afconfig.dat file into props files and into the
 * running server's repository. A higher version copies the old repository directory tree over the
 * current one, then adds roles, caches and servers through the server connection. The log must be
 * created before any check or upgrade step runs, because they all report through it.
 */
package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JRole;
import com.sybase.jaguar.management.JServer;
import com.sybase.jaguar.util.JException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/** 
  * The java application JaguarUpgrade40 upgrades an older Jaguar
  * repository (an old repository directory or an afconfig.dat file)
  * into the current repository.
  */
public class JaguarUpgrade40
{
    /**
     * Host and IIOP port used to open the current repository through a running server;
     * readArguments defaults them to localhost and 9000.
     */
    private static String  _serverHost      = null;
    private static String  _serverPort      = null;
    /**
     * Full path of the old afconfig.dat, taken from -f or built from -i; main rebuilds it whenever
     * the repository version is above 1.
     */
    private static String  _oldConfigFile   = null;
    /**
     * Set to the Repository directory under the installation; every props file and copied tree is
     * written below it.
     */
    private static String  _repositoryDir   = null;
    /**
     * Directory probed for an old repository: Repository.old under the installation when -i is
     * absent, otherwise Repository under the -i path.
     */
    private static String  _oldRepositoryDir= null;
    private static String  _jagDir          = null;
    /**
     * Stays null until main creates it after readArguments, which is why readArguments prints its
     * errors to standard output.
     */
    private static Logger  _log             = null;
    /**
     * Value of -i; null means the old files are expected beside the current installation under the
     * ".old" names.
     */
    private static String  _oldIniPath      = null;
    
    /*
      * Constants 
      */
    private static final String NT_CONFIGDIR = "ini";
    private static final String UNIX_CONFIGDIR = "config";
    private static final String OLD_NT_CONFIGDIR = "ini.old";
    private static final String OLD_UNIX_CONFIGDIR = "config.old";
    /**
     * Compared against the lowercased os.name, so any OS name starting with "Windows" in any case
     * selects the NT directory names.
     */
    private static final String WINDOWSNT_NAME = "windows";
    private static final String OSNAME_PROPERTY = "os.name";
    private static final String CONFIG_FILE = "afconfig.dat";

    /**
     * Stays 1 unless a Repository.props header is recognised; any value above 1 selects the
     * directory-copy path, and values below 4 also turn on the skip list.
     */
    private static int _repVersion = 1;
    /**
     * Names that copyRepositoryDir leaves out at every directory level when the version is below
     * 4; filled by skipJaguarIDLs.
     */
    private static Vector _skipIDLs = new Vector();

   /**
    * This is the main entry point into JaguarUpgrade. It does all the
    * necessary checks and performs the upgrade
    */
    public static void main(String[] args) throws JException
    {
		// rep reads the old configuration file locally; newRep is the current repository reached
		// through the server.
		JRepository      rep     = null;
		JRepository      newRep  = null;
      
     	// Must run first: it sets the installation directory, repository paths and version that
     	// everything below depends on.
     	readArguments(args);
		
    	// For a copied repository, the old afconfig.dat is always taken from the old configuration
    	// directory, replacing any -f value: on Unix without -i that is
    	// <install>/config.old/afconfig.dat, with -i /opt/old it is /opt/old/config/afconfig.dat.
    	if (_repVersion > 1){
       
    		// The inner if/else pairs carry their own braces, so the unbraced else further down
    		// belongs to this OS test.
    		if (System.getProperty(OSNAME_PROPERTY).toLowerCase().startsWith(WINDOWSNT_NAME))
    			if( _oldIniPath == null){
    				
    				_oldConfigFile = _jagDir + File.separator + OLD_NT_CONFIGDIR;
    			}
    			else{
    				
    				_oldConfigFile = _oldIniPath + File.separator + NT_CONFIGDIR;
    			}
            else
            	if( _oldIniPath == null){
    				
            		_oldConfigFile = _jagDir + File.separator + OLD_UNIX_CONFIGDIR;
    			}
    			else{
    				
    				_oldConfigFile = _oldIniPath + File.separator + UNIX_CONFIGDIR;
    			}

    		_oldConfigFile += File.separator + CONFIG_FILE;
    	}
    
        // Created before the directory checks because they report failures through the log.
        _log = new Logger(_jagDir + System.getProperty("file.separator") +
                          "bin" + System.getProperty("file.separator") +
                          "JaguarUpgrade.log");

        _log.logMessage("JAGUAR installed at = " + _jagDir);
        _log.logMessage("New Repository at = " + _repositoryDir);
        _log.logMessage("Old Repository at = " + _oldConfigFile);
        _log.logMessage("Old Repository version  = " + _repVersion);
        
		/*
		 * Check if the given directory and afconfig.dat and sub directories
		 * are readable and writable
		 */
      
		checkWritableDir(_repositoryDir);
		// Each check creates its directory when missing and exits the run if it cannot be created,
		// read or written.
		checkWritableDir(_repositoryDir + File.separator + "Package");
		checkWritableDir(_repositoryDir + File.separator + "Module");
		checkWritableDir(_repositoryDir + File.separator + "Component");
		checkWritableDir(_repositoryDir + File.separator + "Server");
		// Needed on both paths, since the old repository object below is always opened from this
		// file.
		checkOldConfigFile(_oldConfigFile);
      
		// an old repository directory is copied into the new repository before the server's
		// repository is opened, so that its servers, roles and caches are the copied ones
		if (_repVersion > 1)
			upgradeRepository();

         // Opening the old and the current repository..
		try{	
		
			// The "LOCAL" form opens the file directly, while the second object connects to the
			// host and port; a failure in either ends the run before anything is upgraded.
			rep = new JRepository("rw", "LOCAL", _oldConfigFile, "" );
			newRep = new JRepository(_serverHost,_serverPort,"rw");
	  	}
		catch(JException e){
	  		
    	    _log.logMessage(e.getMessage());
            e.printStackTrace();
            System.exit(1);
	  	} 

		System.out.print("Read old repository.....Done\n");

		// Packages and components are not converted here because the directory copy already
		// brought them into the new repository.
		if (_repVersion > 1){
			
			// Roles, caches and servers are added to the copied repository through the server.
			upgradeRoles(rep, newRep);
			upgradeConnectionCache(rep, newRep);
			upgradeServers(rep, newRep);

			// Persists the roles, caches and servers added through the server connection.
			newRep.save();
		}
		else{
			
			// Upgrading the Packages...
			upgradePackages(rep, newRep);
      
			// Warn Orphan Components...
			upgradeOrphanComponents(rep, newRep);
      
			// Upgrading the Roles...
			upgradeRoles(rep, newRep);
      
			// add the ConnectionCaches...
			upgradeConnectionCache(rep, newRep);

			// add the servers...
			upgradeServers(rep, newRep);
      
			// set the defaults...
			upgradeDefaults(rep, newRep);

			// Saves what was added through the connection; props files were already written
			// straight to disk.
			newRep.save();  
		}

		_log.logMessage("");
		_log.logMessage("Upgrade done. Restart server to effect the changes.");

		_log.close();
	
		// The process is ended explicitly here with status 1.
		System.exit(1);
    }

  /**
   * Parse the command line arguments 
   * 
   * Notes:
   
		-i path - path of the old Jaguar installation.
		-f file - repository filename.
			     Note: You must specify the complete filename w/ path on Unix,
			                       and if the filename contains space "" on NT/Win.

		-h host - server host name to connect to.
		-p port - server port to connect to(IIOP port)
   
   */
  public static void readArguments(String[] args)
  {
    int i;
    // An option with a following value consumes it through ++i; an option missing its value, or
    // any unrecognised argument, lands in helpOnUsage, which exits.
    for (i = 0; i<args.length; i++) {
		if (args[i].equals("-h") && (i+1) < args.length) {
	      		_serverHost = args[++i];
		}
		else if (args[i].equals("-p") && (i+1) < args.length) {
	    		_serverPort =args[++i];
		}
		else if (args[i].equals("-f") && (i+1) < args.length) {
	      		_oldConfigFile = args[++i];
		}
		else if (args[i].equals("-i") && (i+1) < args.length) {
	      		_oldIniPath = args[++i];
		}
		else if (args[i].equals("-help") && (i+1) < args.length) {
	      		helpOnUsage();
		}
		else
	  		helpOnUsage();
    }

    // Defaults apply only when -h or -p was not given.
    if (_serverHost == null)
      _serverHost = new String("localhost");

    if (_serverPort == null)
      _serverPort = new String("9000");
    
    // Without -f, the file is derived from -i: on Unix, -i /opt/old gives
    // /opt/old/config/afconfig.dat.
    if(_oldConfigFile == null){
    
		if (System.getProperty(OSNAME_PROPERTY).toLowerCase().startsWith(WINDOWSNT_NAME))
			_oldConfigFile = _oldIniPath + File.separator + NT_CONFIGDIR;
		else
			_oldConfigFile = _oldIniPath + File.separator + UNIX_CONFIGDIR;
		
		_oldConfigFile += File.separator + CONFIG_FILE;
	}

    // The installation directory comes from the JAGUAR system property, not from an argument.
    _jagDir = System.getProperty("JAGUAR");
    
    System.out.println("JAGUAR installed at = " + _jagDir);
    
    // helpOnUsage exits, so the code below never runs with a null directory.
    if(_jagDir == null)
     	helpOnUsage();
    
    // Repository Directory
	_repositoryDir = _jagDir + System.getProperty("file.separator") +
					 "Repository";

    File jagDir = new File(_jagDir);
    if(!jagDir.isDirectory()){
      
		System.out.println("Cannot find Jaguar installation directory '" +
			 			jagDir + "'");

		System.out.println("Set the environment variable JAGUAR to the "
		                 + "Jaguar installation directory");
		helpOnUsage();
		System.exit(1);
    }

	// old repository directory
	
   	if(_oldIniPath == null)
     	_oldRepositoryDir = _jagDir + System.getProperty("file.separator") +
					      		"Repository.old";
    else
		_oldRepositoryDir = _oldIniPath + System.getProperty("file.separator") +
						"Repository";

  
    // Only an existing old repository directory yields a version; otherwise the version stays 1.
    File oldRepositoryDir = new File(_oldRepositoryDir);
    if(oldRepositoryDir.isDirectory()){
		try{
			  
			String filePath = _oldRepositoryDir+
						System.getProperty("file.separator")+
						"Component"+System.getProperty("file.separator")+ 
				    	"Jaguar"+System.getProperty("file.separator")+
				     	"Repository.props";

			FileInputStream fis = new FileInputStream(filePath);
			DataInputStream dis = new DataInputStream(fis);
			// Only the first line is inspected, with surrounding whitespace removed.
			String s = dis.readLine();
			s = s.trim();

			// the version digits follow the header in the first line
			if(s.startsWith("#Jaguar CTS") && s.endsWith("Properties")){
				_repVersion = s.charAt(12) - '0';
			
				if(_repVersion == 3 && (s.charAt(14)-'0') == 5)
					_repVersion = 4;

			}
   
			// A two-# header shifts every position by one, so the digits are read at indexes 13
			// and 15.
			if(s.startsWith("##Jaguar CTS") && s.endsWith("Properties")) {
          	
				_repVersion = s.charAt(13) - '0';
			
    	    	if(_repVersion == 3 && (s.charAt(15)-'0') == 5)
					_repVersion = 4;
			}			    
		
		}  catch(IOException e){
	   	
			// the log file is not open yet
			System.out.println(e.getMessage());
			e.printStackTrace();
	   		System.exit(1);
	   	}
	}
	else if (_oldIniPath == null){
		 
		System.out.println(
			"Cannot find pre 3.5 Jaguar installation");
		helpOnUsage();
	}
	
  }

  /** 
   * Check if the directory specified is writable 
   */
  public static void checkWritableDir(String dir)
  {
		// mkdir creates only the last path element, so the parent must already exist. Requires
		// _log to be set; any failure exits the process.
		try{
			File f = new File(dir);

			if(!f.isDirectory())
				if(!(f.mkdir())){
					_log.logMessage("Cannot create directory"+f);
					System.exit(1);
				}
			if(!(f.canRead())){
				_log.logMessage("Cannot read from directory "+f);
				System.exit(1);
			}

			if(!(f.canWrite())){
		  		_log.logMessage("Cannot write to directory "+f);
				System.exit(1);
			}
		}
		catch(SecurityException e){
	  		_log.logMessage(e.getMessage());
	  		e.printStackTrace();
	  		System.exit(1);
		}
	}
  
  /** 
   * check if the afconfig.dat exists and is readable 
   */
  public static void checkOldConfigFile(String fileName)
  {
		try{
			File f = new File(fileName);

			// isFile is false both for a missing path and for a directory, so either case stops
			// the run.
			if(!f.isFile()){
		  		_log.logMessage("Cannot find file "+fileName);
		  		System.exit(1);
			}

			if(!f.canRead()){
		  		_log.logMessage("Cannot read file "+fileName);
		  		_log.logMessage("Require read permission on "+fileName);
		  		System.exit(1);
			}
		}
		catch(SecurityException e){
	  		_log.logMessage(e.getMessage());
			e.printStackTrace();
			System.exit(1);
		}
  }

  /**
   * Displays the help on usage and exits.
   */
  public static void helpOnUsage(){
  
    String osname         = System.getProperty("os.name");
    PrintStream sessionOut  = System.out;
    
    // This test is case-sensitive, unlike the lowercased OS check in main and readArguments.
    if (osname.startsWith("Windows"))
		sessionOut.println("usage: %JAGUAR%\\bin\\JaguarUpgrade.bat <options>");
    else
  		sessionOut.println("usage: $JAGUAR/bin/JaguarUpgrade.sh <options>");
  
    sessionOut.println("\t-i oldJaguarPath: Path of the Old Jagaur installation. ");
    sessionOut.println("\t-f file: Name of the Jagaur1.1 repository file. ");
	sessionOut.println("\t\t Specify complete path name of the file. ");
    sessionOut.println("\t-h hostname: Hostname of the Jaguar server(default:localhost).");
    sessionOut.println("\t-p port#: IIOP Port number of the Jaguar server(default:9000).");
    sessionOut.println("\t-help");
    // Always exits, so no call to this method ever returns to its caller.
    System.exit(1);
  }

    /** 
      * Upgrade the packages in the repository
      */
    public static void upgradePackages(JRepository rep,JRepository newRep)
	{
		// Each package produces its package props, module props and IDL definition, then one props
		// file per component.
		Enumeration pkgs = rep.getPackages();
		UpgradePackage up;
		JPackage pack;
      
		_log.logMessage("");
		_log.logMessage("Upgrading Packages");
		_log.logMessage("------------------");

		while(pkgs.hasMoreElements()){
	    	pack = (JPackage)pkgs.nextElement();
	    	String name = pack.getName();
	  
	    	// These package names are skipped and never written to the new repository.
	    	if(name.equals("SVU_Java_Components") || 
	       	name.equals("SVU_C_Components") ||
	       	name.equals("Admin")){
	  
	      		_log.logMessage("");
	      		_log.logMessage("Ignoring Package: " + pack.getName());
	      		continue;
	      	}

	    	_log.logMessage("");
	    	_log.logMessage("Adding Package: " + pack.getName());

			// The first failure exits the whole run, leaving packages converted so far on disk.
			try{
		    	up = new UpgradePackage(pack.getName(),pack,_log);
		    	up.createPackagePropsFile(_repositoryDir);
		    	up.createModulePropsFile(_repositoryDir);
		    	up.writeIdlDefinition(_repositoryDir);
		    	upgradePackageComponents(_repositoryDir,pack);
	    		}  
			catch(Exception e){
	      		_log.logMessage(e.getMessage());
	      		e.printStackTrace() ;
              	System.exit(1);
	    	}
		}          
    }

    /** 
      * Upgrades the components of the specified package
      */
    
    public static void upgradePackageComponents(String reposDir, JPackage pack)
	{
    
		// Every component is written under this package's name, so a component listed in several
		// packages is written once for each.
		Enumeration comps = pack.getComponents();
		UpgradeComponent uc = null;
		JComponent comp = null;

		while(comps.hasMoreElements()){
	    	comp = (JComponent)comps.nextElement();	
	    	try{
				uc = new UpgradeComponent(pack.getName(),comp,_log);
		    	uc.createComponentPropsFile(_repositoryDir);
	    	}
	    	catch(Exception e){
	      		_log.logMessage(e.getMessage());
	      		e.printStackTrace();
				System.exit(1);
			}		
		}
	}
    /** 
      * Warns about the components that are not part of any package
      */
    public static void upgradeOrphanComponents(JRepository rep,JRepository newRep)
	{
    
		// Only logs: a component whose package enumeration is empty is reported, and nothing is
		// written for it.
		_log.logMessage("");
		_log.logMessage("WARNING: The Following Orphan Components Will Not Be Upgraded");
		_log.logMessage("-------------------------------------------------------------");
    
		JComponent comp = null;
		Enumeration comps = rep.getComponents();
    
	    while(comps.hasMoreElements()){
	    	comp = (JComponent)comps.nextElement();
			if(!comp.getPackages().hasMoreElements())	
				_log.logMessage("Component: " + comp.getName());
		}
	 
		_log.logMessage("");
		_log.logMessage("Jaguar 3.0 and above does not  support orphan  components, and");
		_log.logMessage("requires that every component be part of some package.");
		_log.logMessage("If you want to  use these components,  add them to a");
		_log.logMessage("package, and rerun upgrade.");
		_log.logMessage("-------------------------------------------------------------");
    }
 
    /**
     * Copies each role except "Admin Role" into the current repository through the server
     * connection.
     */
    public static void upgradeRoles( JRepository rep,JRepository newRep)
	{
    
		UpgradeRole ur = null;
		JRole role = null;

		_log.logMessage("");
		_log.logMessage("Upgrading Roles");
		_log.logMessage("---------------");
    
		Enumeration roles = rep.getRoles();

		while(roles.hasMoreElements()){
		
			role = (JRole)roles.nextElement();
		
			if(role.getName().equals("Admin Role")){
		 	 	_log.logMessage("Ignoring Role: " + role.getName());
		  	 	continue;
			}
    
			try{
				ur = new UpgradeRole(role,_log);
		    	ur.addToConfigFile(newRep);
		    	// Saving after every role keeps earlier roles in place if a later one fails and
		    	// the run exits.
		    	newRep.save();
			}
			catch(Exception e){
	      		_log.logMessage(e.getMessage());
	      		e.printStackTrace();
	      		System.exit(1);
			}
		}
    }
 
    /**
     * Adds every old connection cache to the current repository except the two sample caches; no
     * save happens here, so main's final save persists them.
     */
    public static void upgradeConnectionCache(JRepository rep,JRepository newRep)
	{

		JConnectionCache cache   = null;
		UpgradeConnectionCache uc = null;
		String name  = null;
   
		_log.logMessage("");
		_log.logMessage("Upgrading ConnectionCaches");
		_log.logMessage("--------------------------");

		Enumeration caches = rep.getConnectionCaches();
    	while(caches.hasMoreElements()){
	  	
			cache = (JConnectionCache)caches.nextElement();
			name = cache.getName();
      
	  		if(name.equals("SampleCache") || 
	     		name.equals("JavaCache"))
	     			continue;
      
	    	try{
				uc = new UpgradeConnectionCache(cache,_log);
		    	uc.addToConfigFile(newRep);
			}	
	     	catch(Exception e){
	        	_log.logMessage(e.getMessage());
	       		e.printStackTrace();
	      		System.exit(1);
			}              
		}
	}
    
    /**
     * On version 1 the old ini file under the -i path is read first, and each server also gets
     * listener and server props files; on any version each server is added through the connection.
     */
    public static void upgradeServers( JRepository rep,JRepository newRep)
	{
    
		JIniFile ini =  null;
		JServer server = null;
		UpgradeServer us = null;

    	if(_repVersion == 1){
      
			ini = new JIniFile(_oldIniPath);
	   		try{
	    	    ini.readIniFile();
	   		}
	    	catch(Exception e){
	     	   	_log.logMessage(e.getMessage());
	      		e.printStackTrace();
	     		System.exit(1);
			}
		}

		_log.logMessage("");
		_log.logMessage("Upgrading Servers");
		_log.logMessage("-----------------");

		Enumeration svrs = rep.getServers();

		while(svrs.hasMoreElements()){

			server = (JServer)svrs.nextElement();
	    
			try{
				// ini is null unless the version is 1, and it is only passed along in that case.
				us = new UpgradeServer(server,_log);
	    
				if(_repVersion == 1){
					us.createListenerFile(_repositoryDir, ini);
					us.createServerPropsFile(_repositoryDir);
      			}
      
				us.addToConfigFile(newRep);
	   		}
	    	catch(Exception e){
	      		_log.logMessage(e.getMessage());
	       		e.printStackTrace();
	       		System.exit(1);
			}
		}
	}
    
    public static void upgradeDefaults( JRepository rep,JRepository newRep)
	{
    
	}

  
  /**
   * Merges the old repository into the current one: the current tree is backed up to
   * Repository.new, the old tree is copied over it, then the backup is copied back, so current
   * files win wherever names collide.
   */
  private static void upgradeRepository(){
 	
	String newDirName = "",oldDirName = "",tempDirName = "",
		   oldServerDir = "",serverDir = "",
		   oldListenerDir = "",listenerDir = "",
		   oldSecurityDir = "",securityDir = "";
	
	newDirName = 	_jagDir+
					System.getProperty("file.separator")+
					"Repository";
	
	if( _oldIniPath == null)
		oldDirName = (_jagDir + 
					System.getProperty("file.separator")+
					"Repository.old");
	else
		oldDirName = (_oldIniPath + 
					System.getProperty("file.separator")+
					"Repository");

	File oldDir = new File(oldDirName);

	if (oldDir.exists() == false){
	 
		_log.logMessage("Cannot find old repository "+oldDirName);
		System.exit(1);
	}

	// temporary directory to back up the current repository
	tempDirName = _jagDir + System.getProperty("file.separator")+
				"Repository.new";

	oldServerDir = oldDirName + System.getProperty("file.separator")+
					"Server";

	oldListenerDir = oldDirName + System.getProperty("file.separator")+
					"Listener";
	   
	serverDir = newDirName + System.getProperty("file.separator")+
				"Server";
	
	listenerDir = newDirName + System.getProperty("file.separator")+
				"Listener";
				
	oldSecurityDir = oldDirName + System.getProperty("file.separator")+
				"Security";
				
	securityDir = newDirName + System.getProperty("file.separator")+
				"Security";
	
	// Each check creates a missing directory, including the old Server and Listener directories,
	// so every copy below has both a source and a target.
	checkWritableDir(newDirName);
	checkWritableDir(tempDirName);
	checkWritableDir(oldServerDir);
	checkWritableDir(oldListenerDir);
	checkWritableDir(serverDir);
	checkWritableDir(listenerDir);

	// The order matters: back up current, lay down old, restore current on top.
	copyRepositoryDir(newDirName, tempDirName);
	copyRepositoryDir(oldDirName, newDirName);
	copyRepositoryDir(tempDirName, newDirName);
	// Server and Listener are copied again from the old tree after the restore, so for these two
	// directories the old files win over current ones.
	copyRepositoryDir(oldServerDir, serverDir);
	copyRepositoryDir(oldListenerDir, listenerDir);
	// Security is optional in the old repository and is merged only when present.
	if (new File(oldSecurityDir).isDirectory())
		copyRepositoryDir(oldSecurityDir, securityDir);
  }

  /**
   * Copies a directory tree recursively, overwriting files of the same name in the target and
   * creating subdirectories through checkWritableDir; any I/O error logs and exits.
   */
  private static void copyRepositoryDir(String from, String to){
  	
  	// Fills the skip list before the loop reads it.
  	skipJaguarIDLs();
  	
	try{
	
		String [] dirs = (new File(from)).list();
		String fromFile ="", toFile ="";
		File fFrom,fTo;
		FileInputStream fromFis;
		FileOutputStream toFos;
		byte[] buf = new byte[8192];

		for(int i=0; i<dirs.length; i++){
			
			// Matching is by exact entry name at every depth, so below version 4 a directory named
			// IDL is skipped whole, and so is a file such as CTS.idl in any subdirectory.
			if(_repVersion < 4 && _skipIDLs.contains(dirs[i]))
				continue;
	    
			fromFile = from + System.getProperty("file.separator")+ dirs[i];
			toFile = to + System.getProperty("file.separator")+ dirs[i];

			fFrom = new File(fromFile);
			fTo = new File(toFile);

	    	if(fFrom.isFile()){

				fromFis = new FileInputStream(fFrom);
        
				toFos = new FileOutputStream(fTo);
        
				// Copies in 8192-byte chunks; read returns -1 at end of file, which ends the loop.
				int c = fromFis.read(buf);
				while(c !=  -1){ 
            
					toFos.write(buf,0,c);
					c=fromFis.read(buf);
				}
        
				toFos.close();
				fromFis.close();
       		}
			else {
			
				// A non-file entry is treated as a directory: it is created in the target first,
				// then copied into.
				checkWritableDir(toFile);
				copyRepositoryDir(fromFile,toFile);
			}
		}
	}    
	catch(IOException e){
	
		_log.logMessage(e.getMessage());
		e.printStackTrace();
	
		System.exit(1);
	}
  }

  /**
   * Adds the fixed list of directory and IDL file names that copyRepositoryDir leaves out below
   * version 4.
   */
  private static void skipJaguarIDLs(){
  	
  	_skipIDLs.addElement("IDL");  // the IDL directory
  	_skipIDLs.addElement("BCD.idl");
  	_skipIDLs.addElement("CTS.idl");
	_skipIDLs.addElement("CosNaming.idl");
	_skipIDLs.addElement("CosTransactions.idl");
	_skipIDLs.addElement("CtsComponents.idl");
	_skipIDLs.addElement("CtsSecurity.idl");
	_skipIDLs.addElement("CtsSecurityInternal.idl");
	_skipIDLs.addElement("CtsServices.idl");
	_skipIDLs.addElement("CtsServlet.idl");
	_skipIDLs.addElement("DataWindow.idl");
	_skipIDLs.addElement("EventSamples.idl");
	_skipIDLs.addElement("Jaguar.idl");
	_skipIDLs.addElement("Jaguar1.idl");
	_skipIDLs.addElement("JaguarEJB.idl");
	_skipIDLs.addElement("MJD.idl");
	_skipIDLs.addElement("PBDebugger.idl");
	_skipIDLs.addElement("SVU.idl");
	_skipIDLs.addElement("SessionManager.idl");
	_skipIDLs.addElement("SurfSideVideoPB.idl");
	_skipIDLs.addElement("SurfSideVideoPJ.idl");
	_skipIDLs.addElement("SybCert.idl");
	_skipIDLs.addElement("TDS.idl");
	_skipIDLs.addElement("TabularResults.idl");
  }
}
