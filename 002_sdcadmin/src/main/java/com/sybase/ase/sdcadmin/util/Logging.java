package com.sybase.ase.sdcadmin.util;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;

/**
 * Configures log4j appenders for one package from a resource bundle. The MESSAGE_LEVEL values grow
 * with verbosity, from OFF 0 to ALL 6, and match the status numbers used by Message.
 */
public class Logging
{
    public static final int MESSAGE_LEVEL_OFF   = 0;
    public static final int MESSAGE_LEVEL_FATAL = 1;
    public static final int MESSAGE_LEVEL_ERROR = 2;
    public static final int MESSAGE_LEVEL_WARN  = 3;
    public static final int MESSAGE_LEVEL_INFO  = 4;
    public static final int MESSAGE_LEVEL_DEBUG = 5;
    public static final int MESSAGE_LEVEL_ALL   = 6;

    public static final int MESSAGE_LEVEL_DEFAULT = MESSAGE_LEVEL_INFO;

    private static final String DEFAULT_ROLLING_DATEPATTERN = ".yyyy-MM-dd";
    /**
     * Default file layout: time of day only, level padded to five characters, thread, then
     * category, method and line. %M and %L make log4j work out the caller location for every
     * event, which is costly.
     */
    private static final String DEFAULT_FILE_PATTERNLAYOUT  = "%d{ABSOLUTE} [%-5p] [%t] [%c.%M(%L)] - %m%n";
    private static final String DEFAULT_CONSOLE_PATTERNLAYOUT = "%m%n";

    private static final String RSKEY_FILENAME             = "logging.file.filename";
    private static final String RSKEY_ROLLING_DATEPATTERN  = "logging.file.rolling.datepattern";
    private static final String RSKEY_FILE_PATTERNLAYOUT   = "logging.file.patternlayout";
    private static final String RSKEY_CONSOLE_PATTERNLAYOUT= "logging.console.patternlayout";
    private static final String RSKEY_ERROR_FILE           = "logging.error.file";
    private static final String RSKEY_ERROR_ROLLINGFILE    = "logging.error.file.rolling";

    /**
     * Set-up log4j Loggers for a specific package.
     * @param rs The resource bundle used to get the locale specific strings.  It
     * also is the object used by log4j for message internalization.<br>
     * The resource bundle must contain the following keys with locale specific
     * values (unless you want to use the defaults):
     * <ul>
     * <li><b>logging.file.filename</b> - The name of the log file</li>
     * <li><b>logging.file.rolling.datepattern</b> - The date pattern to use when
     * creating new log files.</li>
     * <li><b>logging.file.patternlayout</b> - The pattern layout to use when writting
     * output to the file.</li>
     * <li><b>logging.console.patternlayout</b> - The pattern layout to use when writting
     * to the console.</li>
     * <li><b>logging.error.file</b> - An error message for when an error occurs creating
     * the file appender.
     * <li><b>logging.error.file.rolling</b> - An error message for when an error occurs creating
     * the rolling file appender.
     * </ul>
     * The values of log4j.ResourceBundle will be set to the value specfied by rs
     * when the logging is set, so any value set there previously will be lost.
     *
     * @param packageName The name of the package to install the loggers
     *                    into.
     * @param consoleTarget Where to send console output to.  Can be either
     *                      System.out, or System.err.
     * @param consoleLevel The logging level of the console output.
     * @param logFileName The name of the file to write logging data to.
     * @param fileLevel The level of logging messages written to the file.
     * @param useRollingFiles Uses rolling log file patters when set to true.
     */
    public static void setLogging(  ResourceBundle rs,
                                    String packageName,
                                    String consoleTarget,
                                    int    consoleLevel,
                                    String logFileName,
                                    int    fileLevel,
                                    boolean useRollingFiles) throws Exception
    {
        // This clears the root logger for the whole VM, not just this package. Appenders added
        // there elsewhere are lost.
        Logger.getRootLogger().removeAllAppenders();

        Logger packageLogger = Logger.getLogger(packageName);

        //Remove all the existing package appenders before installing new ones
        //  these new ones.  This keeps log messages from previous runs (in a
        //  persistant VM like tomcat) from showing up in the console or files
        //  associated with the current, before install completes.
        packageLogger.removeAllAppenders();


        //Determine the loggers follow the highest level priority
        packageLogger.setLevel( getLevel( Math.max(consoleLevel, fileLevel)  ) );

        packageLogger.setResourceBundle(rs);

        // The logger level is the more verbose of the two, since larger values mean more output,
        // and each appender's threshold then filters down. Example: console INFO (4) and file
        // DEBUG (5) give a DEBUG logger, while the console still shows only INFO and above. When
        // both are OFF the logger is set to OFF and no appender is added.
        if ( consoleLevel != MESSAGE_LEVEL_OFF )
        {
            packageLogger.addAppender( getConsoleAppender(rs,
                                                          consoleTarget,
                                                          getLevel(consoleLevel))
                                     );
        }

        if ( fileLevel != MESSAGE_LEVEL_OFF )
        {
            // Any failure here is replaced by a generic Exception, so callers do not see the
            // underlying message.
            try
            {
                if ( useRollingFiles )
                {
                    packageLogger.addAppender( getRollingLogFileAppender( rs,
                                                                  logFileName,
                                                                  getLevel(fileLevel))
                                             );
                }
                else
                {
                    packageLogger.addAppender( getLogFileAppender(rs,
                                                                  logFileName,
                                                                  getLevel(fileLevel))
                                             );
                }
            }
            catch (Exception e)
            {
                //Wrap the exception so the parameters are clear
                throw new Exception("Unable to add the appender for logging.");
            }
        }
    } //setLogging

    /**
     * Creates a ConsoleAppender that uses a pattern layout found in the resource bundle.
     * It will default to <b>DEFAULT_CONSOLE_PATTERNLAYOUT</b> private field.
     */
    private static Appender getConsoleAppender( ResourceBundle rs,
                                              String        target,
                                              Priority      level )
    {
        String value = getValue(rs, RSKEY_CONSOLE_PATTERNLAYOUT, DEFAULT_CONSOLE_PATTERNLAYOUT);

        PatternLayout layout = new PatternLayout( value );

        // target names the stream as log4j expects it, "System.out" or "System.err".
        ConsoleAppender appender = new ConsoleAppender(layout, target);
        appender.setThreshold( level );

        return (Appender)appender;
    }

    /**
     * Gets an Appender that at the specified file, 'sLogFileName'.<br>
     * Retrieves from the localized ResourceBundle the following keys to help determine
     * how to build the Appender object:<br>
     * <ul>
     * <li> <B>logging.file.filename</B> - Overrides the parameter 'sLogFileName' and uses this
     *      as the file name.  It will default to 'sLogFileName' if this is not specified, or found.
     * </ul>
     * <ul>
     * <li> <B>logging.file.patternlayout</B> - Specifies the pattern layout to use when writting
     *      logging statements to the log file.  Will default to <b>DEFAULT_FILE_PATTERNLAYOUT</b> if this key
     *      isn't found, or the ResourceBundle is not loaded.
     * </ul>
     *
     * @param sLogFileName The log file name with relative path intact.  The logfile variable will be
     *                     overridden with the 'logging.file.filename' key, if found.
     *
     * @throws Exception Thrown if an IOException occurs when creating the file appender.
     */
    private static Appender getLogFileAppender( ResourceBundle rs,
                                              String         sLogFileName,
                                              Priority       level )
        throws Exception
    {
        Appender app = null;

        try
        {
            //Update logfilename, if present in the resource key field.
            String logfilename = getValue(rs, RSKEY_FILENAME, sLogFileName);

            //Retrieve the pattern layout, or defaults to Logging.DEFAULT_FILE_PATTERNLAYOUT
            String pattern = getValue(rs, RSKEY_FILE_PATTERNLAYOUT, DEFAULT_FILE_PATTERNLAYOUT);

            PatternLayout layout = new PatternLayout( pattern );

            // Opened in append mode, so an existing log file is extended, not replaced. A bundle
            // value for logging.file.filename overrides the parameter.
            FileAppender fa = new FileAppender( layout, logfilename, true );
            fa.setThreshold( level );

            app = (Appender)fa;
        } //try
        catch (IOException io)
        {

            // With a bundle, the IOException becomes a plain Exception whose text is the
            // logging.error.file message with {0} set to the IOException's message. getString
            // throws MissingResourceException if that key is absent. Without a bundle the
            // IOException itself propagates.
            if ( rs != null )
            {
                //Retrieve the error message text for logging.file.
                String message = rs.getString(RSKEY_ERROR_FILE);

                //Replace the substiuiton parameters with the exception message
                MessageFormat mf = new MessageFormat(message);
                Object[] objs = { io.getMessage() };

                throw new Exception( mf.format(objs) );
            }

            throw io;
        }//catch IOException

        return app;
    } //getLogFileAppender

    /**
     * Gets an Appender that at the specified file, 'sLogFileName'.<br>
     * The Appender will follow the DailyRollingFileAppender object.  <br><br>
     *
     * Retrieves from the localized ResourceBundle the following keys to help determine
     * how to build the Appender object:<br>
     * <ul>
     * <li> <B>logging.file.filename</B> - Overrides the parameter 'sLogFileName' as default file name.<br>
     * <ul>
     * <li> <B>logging.file.rolling.datepattern</B> - The date pattern used when making new files.<br>
     *      Defaults to <b>DEFAULT_ROLLING_DATEPATTERN</b>.<br>
     * <li> <B>logging.file.patternlayout</B> - Specifies the pattern layout to use when writting
     *      logging statemetns to the log file.  Will default to <b>DEFAULT_FILE_PATTERNLAYOUT</b> if this key
     *      isn't found, or the ResourceBundle is not loaded.<br>
     * </ul>
     *
     * @param sLogFileName The log file name with relative path intact.  The logfile variable will be
     *                     overridden with the 'logging.file.filename' key, if found.
     *
     * @throws Exception Thrown if an IOException occurs when creating the file appender.
     */
    private static Appender getRollingLogFileAppender( ResourceBundle rs,
                                                         String         sLogFileName,
                                                         Priority level )
    throws Exception
    {
        Appender app = null;

        try
        {
            //Update logfilename, if present in the resource key field.
            String logfilename = getValue(rs, RSKEY_FILENAME, sLogFileName);


            //Retrieve the date pattern, or defaults to Logging.DEFAULT_ROLLING_DATEPATTERN
            String datepattern = getValue(rs, RSKEY_ROLLING_DATEPATTERN, DEFAULT_ROLLING_DATEPATTERN);

            //Retrieve the pattern layout, or defaults to Logging.DEFAULT_FILE_PATTERNLAYOUT
            String pattern = getValue(rs, RSKEY_FILE_PATTERNLAYOUT, DEFAULT_FILE_PATTERNLAYOUT);

            // With the default pattern ".yyyy-MM-dd" the file rolls over once a day, and the
            // closed file is renamed to the log name plus that formatted date suffix.
            PatternLayout layout = new PatternLayout( pattern );

            //New rolling file appender w/ date pattern
            DailyRollingFileAppender fa = new DailyRollingFileAppender( layout, logfilename, datepattern);
            fa.setThreshold( level );

            app = (Appender)fa;
        } //try
        catch (IOException io)
        {

            // Same conversion as in getLogFileAppender, using the logging.error.file.rolling text.
            if ( rs != null )
            {
                //Retrieve the error message text for logging.file.rolling.
                String message = rs.getString(RSKEY_ERROR_ROLLINGFILE);

                //Replace the substiuiton parameters with the exception message
                MessageFormat mf = new MessageFormat(message);
                Object[] objs = { io.getMessage() };

                throw new Exception( mf.format(objs) );
            }

            throw io;
        }//catch IOException

        return app;
    } //getRollingLogFileAppender


    /**
     * Translates this class's "Enum" of MESSAGE_LEVEL values into the
     * appropriate log4j Level object.  Values without a case of their own
     * (including MESSAGE_LEVEL_ERROR and MESSAGE_LEVEL_WARN) give Level.WARN.
     */
    private static Level getLevel(int mLevel)
    {
        // Starting value for every input without a case, so any number outside 0 to 6 also maps to
        // WARN.
        Level logLevel = Level.WARN;

        switch (mLevel)
        {
            case MESSAGE_LEVEL_OFF : logLevel = Level.OFF;
                                     break;
            case MESSAGE_LEVEL_FATAL:logLevel = Level.FATAL;
                                     break;
            case MESSAGE_LEVEL_DEBUG:logLevel = Level.DEBUG;
                                     break;
            case MESSAGE_LEVEL_INFO :logLevel = Level.INFO;
                                     break;
            // This is the last case, so no break is needed.
            case MESSAGE_LEVEL_ALL  :logLevel = Level.ALL;
        }

        return logLevel;
    }

    /**
     * Gets the string value from the file, rs, at the key, 'key', and returns the
     * results.  This function will return 'defaultValue' is any of the following
     * conditions occur:
     * <ul>
     * <li>rs is null
     * <li>key is not found into rs
     * <li>key contains a null value
     * </ul>
     */
    private static String getValue(ResourceBundle rs,
                                   String         key,
                                   String         defaultValue)
    {
        String value = null;

        if ( rs != null )
        {
            try
            {
                // A key absent from the bundle falls back to the default instead of failing, as a
                // null bundle does.
                value = rs.getString(key);
            }
            catch (MissingResourceException e)
            {
                value = null;
            }
        }

        if (value == null )
        {
            value = defaultValue;
        }

        return value;
    }
}
