package com.sybase.aseplugin;

import com.sybase.aseplugin.bo.Support;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Vector;

/** Generates the ASEPlugin.jpr file in the ASEP/bin directory.
 */
public class RegisterASEPlugin 
  {
  	/**
	  * Path of the Sybase root directory.
	  */    
    private String _sybrootDir;

    
    /**
     * The names of shared libraries located in $(SYBROOT)/shared/java,
     * which must exist prior to registration.
     */
    public static final String[] SC_SHARED_JARS = {
      "JComponents1101.jar"
    };

    /**
     * The names of shared libraries located in $(SYBROOT)/DBISQL/lib,
     * which must exist prior to registration.
     */    
    public static final String[] DBISQL_JARS = {
      "asa.jar",
      "aseisqlplugin.jar",
      "commons-logging.jar",
      "dsparser.jar",
      "EccpressoFIPSJca.jar",
      "EccpressoFIPS.jar",
      "isql.jar",
      "jconn4.jar",
      "jini-core.jar",
      "jini-ext.jar",
      "jlogon.jar",
      "jmxremote.jar",
      "jmxri.jar",
      "jodbc.jar",
      "log4j-1.2.6.jar",
      "planviewer.jar",
      "uaf-client.jar",
      "xml4j.jar",
      "jmxri.jar",
      "commons-logging.jar",
      "log4j-1.2.6.jar",
      "commons-codec-1.2.jar",
      "sdcadmin-15.0.1.jar"
    };
    
    /**
     * The full name of the ASEPlugin JAR file, which must exist prior to registration.
     */    
    public static final String ASEP_JAR = "ASEPlugin.jar";

    /**
     * The names of ASEPlugin JAR files that must exist prior to registration.
     */    
    public static final String[] ASEP_JARS = {
      "images.jar",
      "jdom.jar",
	    "DDLGen.jar"
    };


    /**
     * The names of ASEPlugin extra JAR for AIX that must exist prior to registration.
     */    
    public static final String[] AIX_EXTRA_JARS = {
      "sunjce_provider.jar"
    };

    /**
     * The name of the directory where ASEPlugin resides.
     */    
    public static final String ASEP_DIR = "ASEP";

    /**
     * The name of the directory where the shared libraries reside.
     */    
    public static final String SHARED_DIR = "shared";

    /**
     * The name of the directory where the DBISQL libraries reside.
     */    
    public static final String DBISQL_DIR = "DBISQL";
    
    /**
     * The name of the directory where the SDCADMIN libraries reside.
     */    
    public static final String SDCADMIN_DIR = "SDCADMIN-15_0";
    
    
    /**
     * The name of the registration file.
     */
    public static final String ASEP_JPR = "ASEPlugin.jpr";
    
    /**
     * Constant for ASEPlugin.jpr.
     */  
    public static final String PLUGINFILE  = "PluginFile=";

    /**
     * Constant for the registration file.
     */      
    public static final String ADD_CLASSPATH = "AdditionalClasspath=";

    /**
     * Constant for the registration file.
     */        
    public static final String PLUGINID = "PluginId=";
    
    /**
     * Constant for the registration file.
     */          
    public static final String PLUGINNAME = "PluginName=Adaptive Server Enterprise 15";

    /**
     * Constant for the registration file.
     */            
    public static final String PROVIDER = "com.sybase.aseplugin.ASEPlugin";

    /**
     * Constant for the registration file.
     */              
    public static final String PLUGINCLASS = "PluginClass=" + PROVIDER;

    /**
     * Constants for Plugin Registration to SCJProvider.properties.
     */                
    public static final String PROVIDERS          = "Providers/";
    /**
     * These tags share the provider id written as PluginId in createJPRFile; keep the two in step.
     */
    public static final String SCJ_NAME_TAG       = "Providers/ASE155/Name=";
    public static final String SCJ_CLASSPATH_TAG  = "Providers/ASE155/Classpath=";
    public static final String SCJ_ADDCLASSPATH_TAG = "Providers/ASE155/AdditionalClasspath=";
    public static final String SCJ_PROVIDER_TAG   = "Providers/ASE155/Provider=";
    public static final String SCJ_ID_TAG         = "Providers/ASE155/ProviderId=";   


    
  /**
   * Creates the installer namely for ASEPlugin.
   */
  public RegisterASEPlugin(String sybrootDir)
  {	  
  	_sybrootDir = sybrootDir;
  	ASEMessageText mtxt = new ASEMessageText(
	  		ASEUtils.getString("MSG_SYBROOT_LOCATION"),
	  		sybrootDir);
    System.out.println(mtxt.toString());  	
  }

  /**
   * Performs ASEPlus Plugin registration.
   */  
  public void registerASEP()  
  {
  	// Failures are printed and logged, not rethrown, so the caller cannot tell whether the file
  	// was written.
  	try
  	{    
  	  // The file is written only when every class path entry, including the plugin JAR, exists.
  	  if (checkJarsInClassPath(false))
  	  {
  	    createJPRFile(); 	  	
  	  }
  	}
  	catch (Exception ex)
  	{
  		System.out.println(ex);
  		Support.addLogEntry(0, 
  			getClass().getName(), ex.toString(), ex.getMessage());
  	}
  }


  /**
   * Writes the ASEPlugin.jpr file in $sybroot/ASEP/bin.
   */  
  public void createJPRFile() throws IOException
  {    
      ASEMessageText mtxt = new ASEMessageText(
          ASEUtils.getString("MSG_GENERATE_REGISTRATION_FILE"), ASEP_JPR);
      System.out.println(mtxt.toString());
          
      String filePath = _sybrootDir + File.separator		      
		  + ASEP_DIR + File.separator + "bin" + File.separator + "ASEPlugin.jpr";

      // FileWriter replaces any existing file; a missing ASEP/bin directory raises IOException.
      PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(filePath)));
      pw.println(PLUGINNAME);
      pw.println(PLUGINID + "ASE155");
      pw.println(PLUGINCLASS);
      String sep = File.separator;
      
      // For example, root "/opt/sybase" with "/" gives "/opt/sybase/ASEP/lib/ASEPlugin.jar".
      pw.println(PLUGINFILE + getASEPJarPath(_sybrootDir, sep));

      // The plugin JAR is left out here because PluginFile already names it.
      pw.println(ADD_CLASSPATH + getClassPath(_sybrootDir, sep));

      pw.flush(); 
      
      mtxt = new ASEMessageText(
      ASEUtils.getString("MSG_FILE_CREATED"), filePath);
      System.out.println(mtxt.toString());
  }
  


  /**
   * Returns the path of the Plugin JAR file.
   */
  private String getASEPJarPath(String sybrootDir, String sep)
  {
  	return sybrootDir + sep + ASEP_DIR + sep + "lib" + sep + ASEP_JAR;
  }
  
  /**
   * Returns whether every class path entry exists as a file or directory.
   */  
  public boolean checkJarsInClassPath(boolean verbose)
  {
  	boolean result = true;
  	
  	// No trailing separators here, so each entry is a plain path that can be tested on disk.
  	Vector cpaths = getClassPaths(_sybrootDir, File.separator, false, true);
  	
  	for (Iterator it = cpaths.iterator(); it.hasNext();)
  	{
   	String filePath = (String) it.next();


   	// A file or a directory is accepted. The loop goes on after a miss so that every missing entry
   	// is reported.
   	if (!(ASEUtils.isExistingFile(filePath) || ASEUtils.isExistingDirectory(filePath)))
   	{
          result = false;
          ASEMessageText mtxt = new ASEMessageText(
              ASEUtils.getString("ERR_FILE_NOT_FOUND"), filePath);
          System.out.println(mtxt.toString());  		
   	}
   	else
   	{
   		if(verbose)
   		{
          ASEMessageText mtxt = new ASEMessageText(
          ASEUtils.getString("MSG_FILE_VERIFIED"), filePath);
              System.out.println(mtxt.toString());
   		}
   	}
      }
  	return result;
  }
  
  /**
   * Returns the class paths for the check.
   */
  Vector getClassPaths(String sybrootDir, String sep)
  {
  	 // Trailing separators and no plugin JAR: the AdditionalClasspath form.
  	 return getClassPaths(sybrootDir, sep, true, false);
  }
  
  
  /**
   * Formats a Vector of class paths for the check.
   */  
  Vector getClassPaths(String sybrootDir, String sep, boolean trailing_sep, boolean includePluginJar)
  {

  	// Order is shared, DBISQL, ASEP, AIX extras, then the plugin JAR. Class path order is lookup
  	// order, so moving a group changes which JAR wins for duplicate classes.
  	Vector cpaths = new Vector();  
        
    String aseLibDir = sybrootDir      
      + sep + ASEP_DIR
      + sep + "lib" + sep;
            
   String sharedLibDir = sybrootDir
    + sep + SHARED_DIR
    + sep + "java" + sep;
    
   String dbisqlLibDir = sybrootDir
    + sep + DBISQL_DIR
    + sep + "lib" + sep;

   String sdcadminLibDir = sybrootDir
    + sep + SDCADMIN_DIR
    + sep + "lib" + sep;
     
    // This uses File.pathSeparator, not the sep parameter: ":" on Unix, ";" on Windows.
    String trailing = trailing_sep ?  File.pathSeparator : "";      
    
    // Libs from shared dir
    for (int i = 0; i < SC_SHARED_JARS.length; i++)
    	{
    		String filePath = sharedLibDir + SC_SHARED_JARS[i] + trailing;    		
    		cpaths.add(filePath);
    	}
    
    // Libs from DBISQL dir
    for (int i = 0; i < DBISQL_JARS.length; i++)
    	{
    		String filePath = dbisqlLibDir + DBISQL_JARS[i] + trailing;    		
    		cpaths.add(filePath);
    	}    	
    
    // Libs from ASEP dir
    for (int i = 0; i < ASEP_JARS.length; i++)
    	{
    		String filePath = aseLibDir + ASEP_JARS[i] + trailing;    		
    		cpaths.add(filePath);
    	}
    
    
	// AIX extras are taken from the DBISQL lib directory, not from ASEP lib.
	if (ASEUtils.OS_AIX)
	{
		// Extra libs from DBISQL dir for AIX
		for (int i = 0; i < AIX_EXTRA_JARS.length; i++)
		{
			String filePath = dbisqlLibDir + AIX_EXTRA_JARS[i] + trailing;    		
			cpaths.add(filePath);
		}
	}
    
    
    // Plugin JAR from ASEP dir    
    if (includePluginJar)
    	{
    	String filePath = aseLibDir + ASEP_JAR + trailing;    		
        cpaths.add(filePath);    		    		
    	}
    
  	return cpaths;
  }
  
  /**
   * Formats a string of concatenated class paths for the Additional Classpath.
   */   
  String getClassPath(String sybrootDir, String sep)
  {
  	String
      classPath = "";

  	Vector cpaths = getClassPaths(sybrootDir, sep);

  	for (Iterator it = cpaths.iterator(); it.hasNext();)
  	{
      // Entries already end in the path separator, so "a.jar:" and "b.jar:" give "a.jar:b.jar:"
      // with the final separator kept.
      classPath += (String) it.next();
  	}
  	return classPath;
  }  
  
  
  
  
  
  
  
}
