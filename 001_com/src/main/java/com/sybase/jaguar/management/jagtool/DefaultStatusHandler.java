package com.sybase.jaguar.management.jagtool;

import com.sybase.jaguar.importer.JStatusDialogInterface;

/**
 * The default Status handler for use with JDeployer actions to log
 * messages.
 */
public class DefaultStatusHandler implements JStatusDialogInterface {
    private Logger _logger;
    
    /**
     * Construct a new DefaultStatusHandler logging to the given
     * Logger.
     * 
     * @param logger the Logger to log to
     */
    public DefaultStatusHandler(Logger logger) {
        _logger = logger;
    }
    
    /**
     * Only console messages reach the logger. Progress and status updates are dropped.
     */
    public void addConsoleMsg(String str) {
        _logger.println(str);
    }
    
    // ignore these methods
    public void setProgressBarValue(int intVal) {}
    public void setStatusMsg(String str) {}
}
