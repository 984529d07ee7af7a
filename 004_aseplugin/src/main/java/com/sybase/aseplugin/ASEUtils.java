package com.sybase.aseplugin;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.StringTokenizer;

public class ASEUtils
{
    // Constants

    private static final String	STR_EMPTY = "";

    public static final String JAVA_VERSION = System.getProperty("java.version");
    public static final String OS_NAME = System.getProperty("os.name");

    public static final String[] DEFAULT_COMMAND_ROUTINES =
    {"certreq", "certauth", "bcp", "cmd", "command", "sh", "configssl", "optdiag", "extrjava", "extractjava"};

    public static final boolean OS_WINDOWS	= (OS_NAME.indexOf("Windows") != -1);
    public static final boolean OS_MAC_OS_X	= ((System.getProperty("mrj.version") != null) ? true : false);
    public static final boolean OS_AIX		= (OS_NAME.indexOf("AIX") != -1);
    public static final boolean OS_SOLARIS	= (OS_NAME.indexOf("SunOS") != -1);

    private static Desktop _desktop = null;


    /* Meta chars which need to be quoted. */
    public static final char[] UNIX_META_CHAR =
    {
    	'|', '&', ';', '<', '>', 
    	'(', ')', '[', '{', '$', '*', '?', '~',
    	'`', '\\', '"', '\'', 
    	' ', '\t', '\n', '\r' //white space
    };

    public static final char[] WIN_META_CHAR = {' ', '^', '&'}; //white space, hat, and

    // ---------------------------------------------------------------------------
    // Public Methods : Questions
    // ---------------------------------------------------------------------------
    /**
     * Returns true if the string is null or empty
     *
     */
    public static boolean isNullOrEmpty(String str)
    {
        return (str == null || str.equals(STR_EMPTY));
    } // end isNullOrEmpty(String)

    /**
     * Returns true if the string is a normal path (not null, with length then not contain '..'
     *
     */
    public static boolean isNormalPath(String str)
    {
        return (str != null && str.length() > 0 && str.indexOf("..") < 0);
    }

    /**
     * Returns true if the path/name already exists
     *
     */
    public static boolean isExistingFile(String str)
    {
        if (isNormalPath(str) == false)
            return (false);
        File f = new File(str);
        return (f.isFile());
    }

    /**
     * Returns true if the path/name already exists and is readable
     *
     */
     public static boolean isReadableFile (String str)
    {
        if (isNormalPath(str) == false)
            return (false);
        File f = new File(str);
        return (f.canRead());
    }

    /**
     * Returns true if the path/name already exists and is writable (and file exists)
     *
     */
     public static boolean isWritableFile (String str)
    {
        if (isNormalPath(str) == false)
            return (false);
        File f = new File(str);
        return (f.canWrite());
    }


    /**
     * Returns true if the path/name already exists (and is a Directory not a File)
     *
     */
    public static boolean isExistingDirectory(String strDir)
    {
		if (strDir==null)
			return (false); //Null path not allowed
		if (strDir.isEmpty())
			return (true); // Empty path means then current working directory!
        if (strDir.indexOf("..") >= 0)
            return (false);
        File f = new File(strDir);
        return (f.isDirectory());
    }

    /**
     * Returns true if the path/name already exists (and is a Directory not a File) and is writable
     *
     */
    public static boolean canExistingDirectoryWrite(String strDir)
    {
		if (strDir==null)
			return (false); //Null path not allowed
		if (strDir.length()==0) // Empty path means then current working directory!
			return (true);
		if (isNormalPath(strDir)==false) // is not normal path!
			return (false);
        File f = new File(strDir);
        // look for write access
        return (f.isDirectory() && f.canWrite());
    }


    public static String getDirectoryFromPath(String strFullPathName)
    {
    	File f = new File(strFullPathName);
        String str = f.getParent();
        if (str==null)
            return ("");
        return str;
    }


    public static String getFileFromPath(String strFullPathName)
    {
    	File f = new File(strFullPathName);
        String str = f.getName();
        if (str==null)
            return ("");
        return str;
    }

    public static String getCanonicalPath(String strNotCanonicalPath)
    {
    	File f = new File(strNotCanonicalPath);
        return getCanonicalPath(f);
    }

    public static String getCanonicalPath(File f)
    {
  		String str = "";
        try { str = f.getCanonicalPath(); } catch (IOException e) {
            str = f.getAbsolutePath(); //Fallback
        }
        return str;
    }
    

    // ---------------------------------------------------------------------------
    // Public Methods : Utilities
    // ---------------------------------------------------------------------------

    public static String utilPath(String strSybaseHome, String strLeaf, String strFile)
    {
        String str = strSybaseHome;
        str += File.separator+strLeaf;
        str += File.separator+strFile;
        return (str);
    }


    public static boolean utilExists( String strSybaseHome, String strLeaf, String strFile)
    {
    	if (isNormalPath(strLeaf))
        	return (isExistingFile (utilPath(strSybaseHome, strLeaf, strFile)));
    	else
        	return (false);
    }

    public static boolean isExistingFileOrDir(String strFileOrDirName)
    {
        if (isNormalPath(strFileOrDirName)==false)
            return (false);
        File f = new File(strFileOrDirName);
        return (f.exists());
    }

    public static String[] getFileListFromDirectory(String strDirName)
    {
        if (isExistingDirectory(strDirName)==false)
            return (null);
        File f = new File(strDirName);
        return f.list();
    }


     public static String buildFullPathName(String strDirName, String strFileName)
    {
        if (strDirName==null)
            return (strFileName); //Provide null dir name as an option

        if (strFileName==null)
            return (strDirName);

        int DirLen = strDirName.length();
        if ( DirLen>0 && strDirName.charAt(DirLen-1)!=File.separatorChar)
           return (strDirName + File.separatorChar + strFileName);

        else
            return (strDirName + strFileName); //Trailing slash exists.. so don't add an extra one!

    }

    public static boolean createDirectory(String strDirName)
    {
        if (isNormalPath(strDirName)==false)
            return (false);
        File f = new File(strDirName);
        return f.mkdirs();
    }

    public static boolean deleteFile(String strFileName)
    {
        File f = new File(strFileName);
        return f.delete();
    }



    public static BundleManager getBundleMgr()
    {
        return (BundleManager.instance());
    }



    /**
     * Executes a system process
     *
     */
    public static String[] execProcess(String[] asCmdLineArgs, String[] asEnvironment) throws Exception
    {
    	return execProcess(asCmdLineArgs, asEnvironment, null);
    }

    /**
     * Executes a system process, writing strInput (when not null) to its standard input, which is
     * then closed
     *
     */
    public static String[] execProcess(String[] asCmdLineArgs, String[] asEnvironment, String strInput) throws Exception
    {
    	String[] asStdOutErr = {STR_EMPTY, STR_EMPTY};
    	StringBuffer strStdOutBuffer = new StringBuffer ();
    	StringBuffer strStdErrBuffer = new StringBuffer ();
        Runtime runTimeObj = Runtime.getRuntime();
        String[] sa = validCommandIsRoutine(asCmdLineArgs, null);
        if (sa.length > 0) {
        	Process p = runTimeObj.exec(sa, asEnvironment);
        	if (strInput != null) {
        		p.getOutputStream().write(strInput.getBytes());
        		p.getOutputStream().close();
        	}
        	handleProcess(p, strStdOutBuffer, strStdErrBuffer);
        	asStdOutErr[0] = strStdOutBuffer.toString().trim();
        	asStdOutErr[1] = strStdErrBuffer.toString().trim();
        	asStdOutErr[0] = asStdOutErr[0].equals("") ? null : asStdOutErr[0].trim();
        	asStdOutErr[1] = asStdOutErr[1].equals("") ? null : asStdOutErr[1].trim();
        }
        else {
        	asStdOutErr[0] = getString("INVALID_COMMAND");
        	asStdOutErr[1] = "";
        }
        return asStdOutErr;
    }

    /**
     * Executes a system process
     *
     */
    public static String[] execProcess(String strCommand, String[] asEnvironment) throws Exception
    {
    	return execProcess(parseCommandToArray(strCommand), asEnvironment);
    }

    public static int handleProcess(Process p, StringBuffer strStdOutBuffer, StringBuffer strStdErrBuffer) throws IOException
    {
        int status = -1;
        InputStream out = p.getInputStream();
        InputStream err = p.getErrorStream();

        InputStreamReader inOeSR = new InputStreamReader(out);
        InputStreamReader inEeSR = new InputStreamReader(err);

        BufferedReader brOut = new BufferedReader(inOeSR);
        BufferedReader brErr = new BufferedReader(inEeSR);


        String line = null;
        while (status == -1) { // Need to read out and err streams line by line - Loop till done.
        	if (brOut.ready()) {
        		line = brOut.readLine();
        		if (line != null && line.length() > 0)
        			strStdOutBuffer.append(line + "\n");
        	}
        	else if (brErr.ready()) {
        		line = brErr.readLine();
        		if (line != null && line.length() > 0)
        			strStdErrBuffer.append(line + "\n");
        	}
        	else {
        		try {
        			status = p.exitValue();
        			p.getInputStream().close();
        			p.getErrorStream().close();

        			p.destroy();
        		} catch (IllegalThreadStateException ex)
        		{
        			//Process is still running.. wait half a second... then loop
    				try {Thread.sleep(500);} catch (InterruptedException e) {}
        		}
        	}
        } //while process not done
        return status;
    }


    public static boolean isPathQuoted(String strPath)
    {
		if (strPath==null || strPath.length()==0)
			return false;
        if ((strPath.startsWith("\"") && strPath.endsWith("\"")) || (strPath.startsWith("'") && strPath.endsWith("'")) )
        	return true;
        return false;
    }

    /**
     * if we have a string which is not quoted but contains any special (bash) character.. we quote the string
     *
     */
    public static String quotePath(String strPath)
    {
		if (strPath==null)
			return null;
		if (strPath.length()==0)
			return "\"\"";
        if (isPathQuoted(strPath))
        	return strPath;
        char[] cEscapeChars = UNIX_META_CHAR;
        if (!OS_WINDOWS) {
        	for (int i=0; i<cEscapeChars.length; i++) {
            	// check if the char is inside the path
        		char chEscapeChar = cEscapeChars[i];
    			if (strPath.contains(String.valueOf(chEscapeChar))) {
    				//Mac OS X, Linux, etc. Both " and ' are allowed.
    				if (strPath.indexOf('\"')>=0) //is double quoted already in the path?
    					strPath = "'" + strPath +"'"; //use single quote unix, etc. (when using double quotes already)
    				else
    					strPath = "\"" +strPath +"\""; //use double quote unix, etc.
    				break; //quote whole path now.
    			}
    		}	
        }
        else {
        	cEscapeChars= WIN_META_CHAR;
        	for (int i=0; i<cEscapeChars.length; i++) {
            	// check if the char is inside the path
        		char chEscapeChar = cEscapeChars[i];
    			if (strPath.contains(String.valueOf(chEscapeChar))) {
   					strPath = "\"" +strPath +"\""; //use quote always for Windows
    				break; //quote whole path now.
    			}
    		}	
        }
        
        return strPath;
    }


    public static String[] parseCommandToArray(String strCommand)   {
    	StringTokenizer st = new StringTokenizer(strCommand);
    	int nSize = st.countTokens ();
    	String[] asTokenArray = new String[nSize];
    	int iToken = 0;
    	while (st.hasMoreTokens()) {
    		asTokenArray[iToken] = st.nextToken();
    		iToken++;
    	}
    	return asTokenArray;
    }

    public static boolean setFilePermission(String strFileName, String strOptions)
    {
    	try {
        	if (OS_WINDOWS) {
        		return false;
        	}
        	else if (!isExistingFile(strFileName) && !isExistingDirectory(strFileName)) {
        		return false;
        	}
        	else {
        		String[] asOpts = parseCommandToArray("chmod " + strOptions);
        		String[] asCmd = Arrays.copyOf(asOpts, asOpts.length + 1);
        		asCmd[asOpts.length] = strFileName;
        		handleProcess(Runtime.getRuntime().exec(asCmd), new StringBuffer(), new StringBuffer());
        	}
    	}
    	catch (Exception e) {
    		return true;
    	}
        return true;
    }

	public static boolean isDesktopSupported(java.awt.Desktop.Action action) {
		if (Desktop.isDesktopSupported() == false)
			return (false);
		if (null==_desktop) {
			_desktop = Desktop.getDesktop();
		}
		return (_desktop.isSupported(action) );
	}

	public static boolean desktopOpen(String strFileOrDirPath, Desktop.Action action) throws IOException {
		if (isDesktopSupported(action)) {
			if (Desktop.Action.OPEN == action)
			{
				_desktop.open(new File(strFileOrDirPath));
				return true;
			}
			else if (Desktop.Action.EDIT == action)
			{
				_desktop.edit(new File(strFileOrDirPath));
				return true;
			}
		}
		return false;
	}
    
    
    public static String getStackTrace(Exception e)
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream(8192);
        PrintStream eStream = new PrintStream(os);
        e.printStackTrace(eStream);
        eStream.flush();
        eStream.close();
        try
        {
            os.flush();
        }
        catch(IOException ioe) {}
        return os.toString();
    }

    public static String getString(String key)
    {
        return(getBundleMgr().getString(key));
    } // end getString(String)

    public static char getMnemonic(String key)
    {
        char mnem = getBundleMgr().getString(key).charAt(0);
        return(Character.toUpperCase(mnem));
    } // end getMnemonic(String)


    public static String encryptPassword(String pwd)
    {
        String encrypted = "";
        for(int i = 0; i < pwd.length(); i++)
        {
            encrypted = encrypted + String.valueOf((char) (pwd.charAt(i) + i));
        }
        return encrypted;
    } // end encryptPassword()



    public static String decryptPassword(String pwd)
    {
        String decrypted = "";
        for(int i = 0; i < pwd.length(); i++)
        {
            decrypted = decrypted + String.valueOf((char) (pwd.charAt(i) - i));
        }
        return decrypted;
    } // end decryptPassword()

    
   public static String[] validCommandIsRoutine(String[] command, String[] ver_routines)
   {
       String[] rt = ver_routines;
       
       boolean test = false;
       
       if(null == ver_routines || ver_routines.length == 0)
       {
           rt = DEFAULT_COMMAND_ROUTINES;
       }
       String strProg = new File(command[0]).getName();
       if (OS_WINDOWS)
           strProg = strProg.toLowerCase().replaceFirst("\\.(exe|bat|cmd|com)$", "");
      
       
       for(int i = 0; i < rt.length; i++)
       {
           
           if(OS_WINDOWS ? strProg.equalsIgnoreCase(rt[i]) : strProg.equals(rt[i]))
           {
               test = true;
               break;
           }   
       }
       
       if(test)
       {
           return command;
       }
       else
       {
           return new String[0];
       }
   } // end validCommandIsRoutine()
   
   /** This checks the runnable query is valid or not */
   public static boolean validateQuery(String query) {
       if(query != null) {
           return true;
       }
       else {
           return false;
       }
   }
   
}
