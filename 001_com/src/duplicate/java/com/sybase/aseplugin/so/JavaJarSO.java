package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This module contains the implementation of the JavaJarSO class.
 *  
 */
//--------------------------------------------------------------------------
public class JavaJarSO extends ASEBaseItemSO
{

    //----------------------------------------------------------------------
    public static final int COL_NAME = 0;
    private DatabaseSO _dbso;
    
    //---------------------------------------------------------------------------
    public JavaJarSO(ASConnection conn, DatabaseSO dbso)
    {
        super(conn);
        _dbso = dbso;
    }
    
    //---------------------------------------------------------------------------
	public JavaJarSO(ASConnection connection, DatabaseSO dbso, String name)
	{
		super(connection, name);
		_dbso = dbso;
	}

	//----------------------------------------------------------------------
	/** 
	 * Retrieves the array of object attributes for the named object
	 *
	 * @return the array of objects attributes
	 */
	//----------------------------------------------------------------------
	public Object[] getAttributes()
	{
		// A jar's only attribute is its name, so callers such as remove get a one-element array.
		return new Object[]{getName()};
	}

    //----------------------------------------------------------------------
    /** Opens the folder to display it in a tree view */
    //----------------------------------------------------------------------
    public List open(int level) throws SQLException
    {
        Vector data = new Vector();
        String dbName = _dbso.getDBName();
        
        // This is an inner join limited to this jar's name, so it returns only the classes held in
        // this jar.
        String cmd = SQLs.getString(
                "select class_name = x.xtname, j.jname" +
                " from {0}.dbo.sysxtypes x, {0}.dbo.sysjars j" +
                " where x.xtcontainer = j.jid" +
                " and j.jname = ''{1}''" +
                " order by 1 ",
                dbName, 
                quoteLiteral(getName()));
        
        _rset.open(cmd);
        
        while (_rset.getNextRow())
        {
            Object[] colData = _rset.getColumnsAsArray();
            JavaClassSO jsearch = new JavaClassSO(getConnection(), _dbso, colData);

            data.add(jsearch);
        }

        _rset.close();
        return data;
    }

    //---------------------------------------------------------------------------
    public void removeRetain(Object[] columns) throws SQLException
    {
        // "retain classes" drops the jar but keeps its classes in the database. remove below drops
        // them as well.
        _dbso.useDB();
        String cmd = SQLs.getString("remove java jar {0} retain classes ", 
                Utility.stringArrayToString(columns, true));
        
        getConnection().executeCommand(cmd);
    }

    //---------------------------------------------------------------------------
    public void remove(Object[] columns) throws SQLException
    {
        _dbso.useDB();
        String cmd = SQLs.getString("remove java jar {0} ", 
                Utility.stringArrayToString(columns, true));
        
        getConnection().executeCommand(cmd);
    }

    //---------------------------------------------------------------------------
    /**
     *  gets the command for extracting java from a jar.  
     *  @return java command for the client platform
     */
    public String getExtractJavaCommand()
    {
        String cmd;
        // The utility's file name depends on the client platform.
        if (ASEUtils.OS_WINDOWS)
        {
            cmd = "extrjava.exe";
        }
        else
        {
            cmd = "extractjava";
        }
        return cmd;
    }
    
    //---------------------------------------------------------------------------
    /**
     *  gets the path to extract java from a jar
     *  @return pathname
     */
    public String getExtractJavaPath() throws IOException
    {
        return getUtilJavaPath(getExtractJavaCommand());
    }
    
    //---------------------------------------------------------------------------
    /** 
     * calls extractjava (Unix) or extrjava (Windows)
     * @param file the path and file name to contain jar content
     * @param command path to the utility; if null, the located one is used
     */
    //---------------------------------------------------------------------------
    public void extract(String file, String command) throws IOException
    {
        // Runs the extract utility against this jar and database with the connection's
        // credentials. The process is started but not waited for, and no Process is returned; it
        // is only given the password.
        String server;
        String user;
        String passwd;
        Runtime r;

        server = getConnection().getServerName();
        user = getConnection().getCurrentUser();
        passwd = getConnection().getPassword();
        r = Runtime.getRuntime();
        
        String[] cmdarray = null;
        
        //  setup the command array.  The password is not on the cmd line: an
        //  empty one ends it with -P, else the utility asks for it on its input.
        if ( passwd.length() == 0 )
        {
	        cmdarray = new String[12];        	           
	        cmdarray[11] = "-P";
        }
        else
        {
	        cmdarray = new String[11];
        }

        // A null command uses the located utility path, which is "" when no utility is found.
        if (command == null)
            command = getExtractJavaPath();
        
        cmdarray[0] = command;
        cmdarray[1] = "-j";
        cmdarray[2] = this.getName();
        cmdarray[3] = "-f";
        cmdarray[4] = file;
        cmdarray[5] = "-S";
        cmdarray[6] = server;
        cmdarray[7] = "-D";
        cmdarray[8] = _dbso.getDBName();
        cmdarray[9] = "-U";
        cmdarray[10] = user;
        
	    // The log shows the short command name, not the resolved path, and masks the password.
	    logCommand(getExtractJavaCommand(), passwd, cmdarray);
	    writePassword(r.exec(cmdarray), passwd);
    }

    //-------------------------------------------------------------------------
    /**
     * builds a path to the named command
     * @param baseDir the Sybase base directory
     * @param path directory of the utility, relative to baseDir
     * @param command the command for which to search relative to location
     * @return a path to the command
     */
    //-------------------------------------------------------------------------
    private String utilPath(File baseDir, String path, String command)
    		throws IOException
    {
        // getCanonicalPath resolves the base directory and may throw IOException. Example: base +
        // "/" + "ASE-12_5/bin" + "/" + "extractjava".
        return baseDir.getCanonicalPath()+ File.separator + path 
        	+ File.separator + command ;
    }

    //----------------------------------------------------------------------
    /**
     * checks for path + command existence and returns false if not found
     * 
     * @param baseDir
     * @param path path to location of sybase utility
     * @param command the command for which we will check
     */
    //----------------------------------------------------------------------
    private boolean utilExists(File baseDir, String path, String command) 
    		throws IOException
    {
    	boolean found = false;
    	// An empty path is treated as not found, without checking the file system.
    	if (path.length() > 0)
    	{
            String test = 
            	utilPath(baseDir, path, command);
            
            found = (new File(test)).exists();
    	}
    	return found;
    }

    //---------------------------------------------------------------------------
    /**
     *  gets the command for installing java in a database.  
     *  @return appropriate installJava for the client platform
     */
    public String getInstallJavaCommand()
    {
        String cmd;
        if (ASEUtils.OS_WINDOWS)
        {
            cmd = "instjava.exe";
        }
        else
        {
            cmd = "installjava";
        }
        return cmd;
    }
    
    //---------------------------------------------------------------------------
    /**
     *  gets the path to install java into a database
     *  @return pathname
     */
    public String getInstallJavaPath() throws IOException
    {
        return getUtilJavaPath(getInstallJavaCommand());
    }

    //----------------------------------------------------------------------
    /** 
     *  determines path for the requested java utility.
     * @param command excecutable for which we'll search
     * @return the path or an empty string if not found.
     */
    //----------------------------------------------------------------------
    private String getUtilJavaPath( String command) throws IOException
    {
        File baseDir = ASEProvider.getSybaseDir();

        String empty = "";
        String jconnectPath = empty;
        String extrJavaPath = empty;

        if (ASEUtils.OS_WINDOWS)
        {
        	String jPath =
        		ASEProvider.findDirName(baseDir, "ASEP_WIN32","");
        	
        	if (utilExists(baseDir, jPath, command))
        	{
        	    jconnectPath =
        	    	utilPath(baseDir, jPath, command);
        	    extrJavaPath =jconnectPath;
        	}            	        	            		
        }
        
        if (jconnectPath.length() == 0)
        {
        	String ase = ASEProvider.findDirName(baseDir, "ASE-12","ASE-12*");
        	ase += File.separator + "bin";
        	if (utilExists(baseDir, ase, command))
        	{
        	    jconnectPath = utilPath(baseDir, ase, command);
        	    extrJavaPath = jconnectPath;
        	}
        }
        
        if (jconnectPath.length() == 0)
        {
        	String ocs = ASEProvider.findDirName(baseDir, "OCS-12", "OCS-12*");
        	ocs += File.separator + "bin";

        	if (utilExists(baseDir, ocs, command))
        	{
        	    jconnectPath = utilPath(baseDir, ocs,command);
        	    extrJavaPath = jconnectPath;
        	}        	
        }
    
        
        // The returned value always equals jconnectPath.
        extrJavaPath = jconnectPath;
    
        return extrJavaPath;
    }
    
    //---------------------------------------------------------------------------
    /** 
     * install java to database.  
     * @param cmd full path of command to be executed; if empty, the located one is used
     * @param file jar file name
     * @param update set to true to include the update flag
     */
    public Process install(
    	String cmd, 
        String file, 
        boolean update) throws IOException
    {
        // Returns the started Process so the caller can wait for it and read its output.
        String server;
        String user;
        String passwd;
        
        String installStr;

        if (update)
            installStr = "-update";
        else
            installStr = "-new";

        server = getConnection().getServerName();
        user = getConnection().getCurrentUser();
        passwd = getConnection().getPassword();

        Runtime r = Runtime.getRuntime();
        String[] cmdarray = null;
        // There are 13 arguments with "-P" last when the password is empty. Otherwise there are
        // 12, and the password is written to the utility's input.
        if ( passwd.length() == 0 )
        {
	        cmdarray = new String[13];
	        cmdarray[12] = "-P";
        }
        else
        {
	        cmdarray = new String[12];
        }
        // Both null and empty fall back to the located path, unlike extract, which only treats
        // null this way.
        if (cmd == null || cmd.length() == 0)
            cmd = getInstallJavaPath();

        cmdarray[0] = cmd;
        cmdarray[1] = installStr;
        cmdarray[2] = "-f";
        cmdarray[3] = file;
        cmdarray[4] = "-j";
        cmdarray[5] = this.getName();
        cmdarray[6] = "-S";       
        cmdarray[7] = server;
        cmdarray[8] = "-D";
        cmdarray[9] = _dbso.getDBName();
        cmdarray[10] = "-U";
        cmdarray[11] = user;
	    
        logCommand(getInstallJavaCommand(), passwd, cmdarray);
	    Process proc = r.exec(cmdarray);
	    writePassword(proc, passwd);
	    return proc;
    }

    //-------------------------------------------------------------------------
    /**
     * writes a non-empty password to the utility's standard input, where it
     * reads it when -P is not given, and closes that input
     * @param proc the started utility
     * @param passwd the password
     */
    //-------------------------------------------------------------------------
    private static void writePassword(Process proc, String passwd)
    		throws IOException
    {
        if (passwd.length() > 0)
        {
            proc.getOutputStream().write((passwd + "\n").getBytes());
            proc.getOutputStream().close();
        }
    }

    //-------------------------------------------------------------------------
    /**
     * writes the command information to the log viewer
     * @param cmd the command passed
     * @param passwd the password, which is not on the command line
     * @param cmdarray string components of command
     */
    //-------------------------------------------------------------------------
    private void logCommand(String cmd, String passwd, String[] cmdarray)
    {
        String logText = "";
        int len = 0;
        // No element holds the password. An empty one leaves -P last, which is left out of the
        // log text. Example: 12 elements are logged followed by "-P <password>".
        if (passwd.length() == 0) 
        {
            len = cmdarray.length - 1;
        }
        else 
        {
            len = cmdarray.length;
        }
        
	    for (int i = 0; i < len; i++)
	    { 
	        logText += cmdarray[i] + " ";
	    }

	    // The placeholder is always appended, even when the password is empty.
	    logText += "-P <password>";
       	Support.getProvider().logCommand(cmd, logText);
    }

    //----------------------------------------------------------------------
    /** 
     * @param command path of the install utility; if empty, the located one is used
     * @param file jar file name
     * @param update set to true to include the update flag
     */
    //----------------------------------------------------------------------
    public String getInstallCommand(
        String command, 
        String file,
    	boolean update) throws IOException
    {
        // Builds the install command as a single display string. The password is always shown as
        // "<password>" and never inserted.
        String runcmd = "";
        String installStr;

        if (update)
            installStr = " -update ";
        else
            installStr = " -new ";

        String server = getConnection().getServerName();
        String user = getConnection().getCurrentUser();
        getConnection().getPassword();
        
        if (command == null || command.length() == 0)
            command = getInstallJavaPath();
        
        runcmd = command + installStr 
	        + "-f " + file
	        + " -j " + this.getName()
	        + " -S " + server
	        + " -D " + _dbso.getDBName()
	        + " -U " + user
	        + " -P " +  "<password>";
        return runcmd;
    }

    //----------------------------------------------------------------------
    /**
     * @param jarName name of jar
     * @return true if there is a jar by this name.
     */
    //----------------------------------------------------------------------
    public boolean isJarInDB(String jarName) throws SQLException
    {
        boolean found = false;
        
        // Any matching row means the jar exists. The name is compared as an exact literal with its
        // quotes doubled.
        String cmd = SQLs.getString(
                "select jar_name = jname" + 
                " from {0}.dbo.sysjars" +
                " where jname = ''{1}'' ",
                _dbso.getDBName(), 
                quoteLiteral(jarName));
        
        _rset.open(cmd);
        
        if (_rset.getNextRow())
        {
            found = true;
        }
        
        _rset.close();
        return found;
    }

    //----------------------------------------------------------------------
    /** Doubles single quotes so the value is safe inside a SQL string literal */
    //----------------------------------------------------------------------
    private static String quoteLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    /* (non-Javadoc)
     * @see com.sybase.aseplugin.so.ASEBaseItemSO#getDisplayType()
     */
    public String getDisplayType()
    {
        return MessageText.getString("MSG_JAR_TYPE");
    }
}
// end of JavaJarSO class definition
//--------------------------------------------------------------------------
