/*
 * Opens the server's default log files. A static initializer loads log file names from
 * config/default.properties under the directory in the system property com.sun.enterprise.home.
 * initDefaultLogFiles then creates the output, event and error files under the given directory
 * when missing and installs a FileLogWriter for each through Log's setters. Missing keys fall back
 * to output.log, event.log and error.log. printInfo writes a fixed startup line.
 */
package com.sun.enterprise.log;

import com.sun.enterprise.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Properties;

/** Utility for managing various logs */
public final class LogUtil{

    public static final boolean debug = false;
    
    public static final String WEB_LOG = "web";
    
    public static final String EJB_LOG = "ejb";
    
    /**
     * Filled by the static initializer; because it is created before the file is opened, a failed
     * load leaves it empty and every lookup returns its default.
     */
    private static Properties config;
    
    // PROPERTIES SPECIFIED IN THE DEFAULT PROPERTY FILE
    private static final String LOG_DIRECTORY = "log.directory";
    /**
     * Keys in default.properties naming each log file.
     */
    private static final String LOG_OUTPUT_FILE = "log.output.file";
    private static final String LOG_ERROR_FILE = "log.error.file";
    private static final String LOG_EVENT_FILE = "log.event.file";
    
    static {
        try {
            config = new Properties();

            // If com.sun.enterprise.home is unset, string concatenation yields a path beginning
            // with "null", which normally fails to open and leaves config empty.
            String file_path = System.getProperty("com.sun.enterprise.home") +
                    File.separator + "config" + File.separator + 
                    "default.properties";
            FileInputStream fis = new FileInputStream( file_path );
            config.load(fis);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Reads log.directory, defaulting to "logs", and hands it to FileUtil.getAbsolutePath.
     */
    private static String getBaseLogDirName() {
        return FileUtil.getAbsolutePath( config.getProperty( LOG_DIRECTORY, 
                                                             "logs" ));
    }

    /**
     * The file is created if absent, and FileLogWriter opens it in append mode, so earlier log
     * contents are kept; parentDir must already exist, or createNewFile throws a plain
     * IOException.
     */
    private static LogWriter getLog(File parentDir, String logFileName)
        throws IOException
    {
        File logFile = new File(parentDir, logFileName);
        if (!logFile.exists() ) {
            logFile.createNewFile();
        }

        return  new FileLogWriter(logFile);
    }
    
    private static String getStartupInfo(){
        return " Server";
    }
    
    public static void initDefaultLogFiles(File parentDir ) 
        throws IOException
    {
        // a log file that cannot be opened is skipped
        try{
            // Only FileNotFoundException is caught; any other IOException leaves the method early,
            // so the logs after it stay unset.
            Log.setOutputLog(getLog(parentDir, 
                                    config.getProperty(LOG_OUTPUT_FILE, 
                                                       "output.log"))); 
        }catch( FileNotFoundException ffe){
        }

        try{
            Log.setEventLog(getLog(parentDir, 
                                   config.getProperty( LOG_EVENT_FILE, 
                                                       "event.log")));
        }catch( FileNotFoundException ffe ){
        }

        try{
            Log.setErrorLog(getLog(parentDir, 
                                   config.getProperty( LOG_ERROR_FILE, 
                                                       "error.log"))); 
        }catch (FileNotFoundException ffe){
        }
    }

    /**
     * Flushes so the line appears at once, even on a buffered stream.
     */
    public static void printInfo(PrintStream out) {
        out.println(getStartupInfo());
        out.flush();
    }
    
    public static void printInfo(PrintWriter out) {
        out.println(getStartupInfo());
        out.flush();
    }
}
