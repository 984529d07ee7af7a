package com.sybase.aseplugin;

import com.sybase.aseplugin.lang.BundleManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class contains utility functions that support the implementation
 * of the ASE Plug-in.  It also contains definitions of other global
 * or shared definitions like java version or OS attributes.
 * 
 */

public class ASEUtils {
    
    private static final String STR_EMPTY               = "";   //$NON-NLS-1$
    private static final String STR_OS_DOT_NAME         = "os.name"; //$NON-NLS-1$
    private static final String STR_MRJ_DOT_VERSION = "mrj.version";//$NON-NLS-1$
    private static final String STR_WINDOWS             = "Windows"; //$NON-NLS-1$
    private static final String STR_SUNOS             = "SunOS"; //$NON-NLS-1$
    
    /**
     * Read once when the class loads, so every JAVA_ and OS_ flag below stays fixed for the life
     * of the JVM.
     */
    public static final String JAVA_VERSION = System.getProperty("java.version");//$NON-NLS-1$
    /**
     * Prefix match, so any 1.3.x release counts.
     */
    public static final boolean JAVA_13 = ASEUtils.JAVA_VERSION.startsWith("1.3");
    
    public static final String OS_NAME = System.getProperty(STR_OS_DOT_NAME);
    /**
     * Substring match on os.name, so every OS name containing Windows sets this flag.
     */
    public static final boolean OS_WINDOWS = (OS_NAME.indexOf(STR_WINDOWS) != -1);
    public static final boolean OS_SOLARIS = (OS_NAME.indexOf(STR_SUNOS) != -1);
    /**
     * Mac OS X is detected by whether the mrj.version property is present, not by os.name.
     */
    public static final boolean OS_MAC_OS_X = (System.getProperty(STR_MRJ_DOT_VERSION) != null);
     
    
    public ASEUtils() {
    } // ASEUtils

    /**
     * Checks whether the specified pathName is an existing file
     */
    public static boolean isExistingFile(String pathName) {
        File inputFile = new File(pathName);
        return inputFile.exists() && inputFile.isFile();
    } // isExistingFile

    /**
     * Checks whether the specified pathName is an existing directory
     *
     * @param pathName the path name to check for existence
     * 
     * @return true if the pathName is a valid directory or empty, false otherwise
     */
    public static boolean isExistingDirectory(String pathName) {
        // A null pathName throws NullPointerException here rather than returning false.
        if (pathName.length() == 0) {
            // an empty path is treated as existing
            return true;
        }
        
        File inputFile = new File(pathName);
        return inputFile.exists() && inputFile.isDirectory();
    } // isExistingDirectory

    /**
     * Returns the parent directory of the file specified by pathToFile.
     * 
     * @param pathToFile path of the file (should include file name)
     *  
     * @return the directory path portion of the file's path name
     */
    public static String getDirectoryFromPath(String pathToFile) {
        File inputFile = new File(pathToFile);
        String file = inputFile.getParent();
        // getParent() is null for a bare name such as readme.txt, which yields an empty string
        // instead.
        return (file == null) ? STR_EMPTY : file;
    } // getDirectoryFromPath

    /**
     * Returns the fileName from the file specified by pathName.
     *
     * @param pathName path of the file (should include file name)
     * 
     * @return the filename (eg. readme.txt) portion of the file's path name
     */
    public static String getFileFromPath(String pathName) {
        File inputFile = new File(pathName);
        String file = inputFile.getName();
        return (file == null) ? STR_EMPTY : file;
    } // getFileFromPath

    /**
     * Returns the fileName from the file specified by pathName without the
     * extension.
     *
     * @param pathName path of the file (should include file name)
     * 
     * @return the filename without extension (eg. readme) portion of the file's path name
     */
    public static String getFileWithoutExtensionFromPath(String pathName) {
        String file = getFileFromPath(pathName);
        int fileLength = file.length();
        int lastDot;
        
        // lastDot > 0 keeps names that only start with a dot, so .profile stays .profile, while
        // a.tar.gz becomes a.tar.
        if (fileLength > 0 && (lastDot = file.lastIndexOf('.')) > 0) {
            file = file.substring(0, lastDot);
        }
        
        return file;
    } // getFileWithoutExtensionFromPath

    /**
     * Returns the extension from the file specified by pathName.
     *
     * @param pathName path of the file (should include file name)
     * 
     * @return the file's extension
     */
    public static String getFileExtensionFromPath (String pathName) {
        
        String file = getFileFromPath(pathName);
        int lastDot;
        int fileLength = file.length();
        
        // Only the text after the last dot counts, so a.tar.gz gives gz. A leading-dot name like
        // .profile or a trailing dot like readme. gives an empty extension.
        if (fileLength > 0 && (lastDot = file.lastIndexOf('.')) > 0 && lastDot < fileLength-1) {
            file = file.substring(lastDot + 1);
        } else {
            file = STR_EMPTY;
        }
        return file;
    } // getFileExtensionFromPath

    /**
     * get 'Canonical' name that matches '..' 
     */
    public static String getCanonicalPath(String pathName)
    {
        return getCanonicalPath(new File(pathName));
    }
 
    /**
     * get 'Canonical' name that matches '..' 
     */
    public static String getCanonicalPath(File file)
    {
        String path;
        try {
            // The canonical form resolves .. and symbolic links. On IOException the absolute path
            // is returned instead, which may still contain .., so this method never throws
            // IOException.
            path = file.getCanonicalPath();
        } catch (IOException ioe) {
            path = file.getAbsolutePath();
        }
        return path;
    }
    
    /**
     * Build a full path/file name.  
     *
     * @param pathName the path w/o the file name.
     * @param fileName the name of the file
     * 
     * @return the full file path name
     */
    public static String buildFullPathName(String pathName, String fileName) {
        String fullName;
        // A null on either side returns the other part unchanged, and both null returns null.
        if (pathName == null) {
            fullName = fileName;
        } else if (fileName == null) {
            fullName = pathName;
        } else {
            int pathLen = pathName.length();
            // A separator goes between a non-empty path and the name only when the path does not
            // already end with one. On Unix, dir + a.txt and dir/ + a.txt both give dir/a.txt, and
            // an empty path gives a.txt.
            if (pathLen > 0 && pathName.charAt(pathLen-1) != File.separatorChar) {
                fullName = pathName + File.separatorChar + fileName;
            } else {
                fullName = pathName + fileName;
            }
        }
        return fullName;
    } // buildFullPathName
    
    /**
     * Creates the directory as defined by the full name
     *
     * @param fullPath the full name of the directory to create
     *
     * @return returns "true" if directory was successfully created
     */
    public static boolean createDirectory(String fullPath) {
        File inputFile = new File(fullPath);
        // mkdirs also creates missing parents. It returns false when the directory already exists,
        // so false does not always mean failure.
        return inputFile.mkdirs();
    } // createDirectory

    /**
     * Deletes a file
     *
     * @param fileName the full name of the file to delete
     *
     * @return returns "true" if file was successfully deleted
     */
    public static boolean deleteFile(String fileName) {
        File inputFile = new File(fileName);
        return inputFile.delete();
    } // deleteFile
    
    /**
     * Returns BundleManager singleton
     *
     * @return the current bundle manager singleton
     */

    public static BundleManager getBundleMgr() {
        
        return BundleManager.instance();
            
    } // getBundleMgr

    /**
     * Returns the value of the specified environment variable,
     * or null if the envVariable is not defined.
     */
    public static String getEnVariable(String envVariable) {
        
        String variableValue = null;
        
        // Each call on this branch starts a child process, so repeated lookups are not cheap.
        if (OS_WINDOWS) {
            try {
                // There is no standard way to get the environment variables out of the OS.
                // The trick used here is to exec a process and pass to it
                // the command to echo the %environment_variable%.  Windows NT-based
                // systems and Win95/98 have different command interpreters,
                // so the OS name is checked to pick the right one.
                
                Process cmd_e;
                
                // NT-based Windows
                if (OS_NAME.indexOf("Windows 9") == -1) {
                    cmd_e = Runtime.getRuntime().exec("cmd /c echo %" + envVariable + "%");
                } else {
                    // Win95/98
                    cmd_e = Runtime.getRuntime().exec("command /c echo %" + envVariable + "%");
                }
                
                InputStream cmd_e_is = cmd_e.getInputStream();
                // Output is read in 256-byte chunks until end of stream and decoded with the
                // platform default charset. variableValue stays null if the process prints
                // nothing.
                byte b[] = new byte[256];
                int x = cmd_e_is.read(b);
                while (x != -1) {
                    variableValue = (variableValue == null ? "" : variableValue) + new String(b,0,x);
                    x = cmd_e_is.read(b);
                }
                
                // The process is destroyed only after its output has been fully read.
                cmd_e.destroy();
                
            } catch (IOException e) {
                variableValue = null;
            }
            
            // if the returned value contains a '%', the variable was not
            // expanded (it is undefined), so reset it to null
            if (variableValue != null  && variableValue.indexOf("%") != -1) {
                variableValue = null;
            }   
        }
        else
        {
            // Other systems: run 'env' and look for the line starting with
            // "envVariable=", so '%' text inside variable values does not matter here.
            String[] cmd = {"env"};
            
            
            Runtime rt = Runtime.getRuntime();
            try
            {
                Process cmd_e = rt.exec(cmd);
                BufferedReader cmd_e_reader = new BufferedReader(new InputStreamReader(cmd_e.getInputStream()));
                String inputLine;
            
                // Only lines starting with envVariable= match, so PATH does not match MYPATH=. The
                // value is everything after the first =, later = signs included. If the name
                // appears more than once, the last line wins.
                while ((inputLine = cmd_e_reader.readLine()) != null) {  
                    if(inputLine.indexOf(envVariable+"=") == 0){ 
                        variableValue = inputLine.substring(envVariable.length()+1);
                    } 
                }
                cmd_e_reader.close();  
            } catch (IOException e) {
                // Any failure to start the process or read its output reports the variable as
                // undefined.
                variableValue = null;
            }  
        } 
    
        // Null here means the variable is undefined or the lookup failed, and callers test for it.
        if (variableValue == null) {
            return variableValue;
        } else {
            // The command output has extra whitespace that this call clears out
            return variableValue.trim();
        }
    } // getEnVariable
    
 } // ASEUtils
