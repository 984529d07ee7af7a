package com.sybase.jaguar.management.jagtool;

/**
 * A default implementation for the Command interface.
 * This class defines a Command with a name, description, usage,
 * context, logger and arguments.
 */
public abstract class BaseCommand implements Command {
    /**
     * Both fields are null until setContext and setLogger are called. Whoever creates the command
     * must inject them before run() or println().
     */
    private JTContext _context = null;
    private Logger _logger = null;

    /**
     * Get this command's JTContext.
     *
     * @return this command's JTContext
     */
    public JTContext getContext() {
        return _context;
    }

    /**
     * Get a description of this command.
     *
     * @return a description of this command
     */
    public abstract String getDescription();

    /**
     * Get this command's logger.
     *
     * @return this command's logger
     */
    public Logger getLogger() {
        return _logger;
    }

    /**
     * Get the name of this command.
     *
     * @return the name of this command
     */
    public abstract String getName();

    /**
     * Get the usage of this command.
     *
     * @return the usage of this command
     */
    public abstract String getUsage();

    /**
     * Determine if this is a hidden command.
     *
     * By default all commands are non-hidden.
     *
     * @return true if this is a hidden command
     */
    public boolean isHidden() {
        return false;
    }

    /**
     * Write a blank line to this command's logger.
     */
    public void println() {
        // Throws NullPointerException if setLogger has not been called.
        _logger.println();
    }

    /**
     * Write the given string to this command's logger.
     *
     * @param msg the string to be logged
     */
    public void println(String msg) {
        _logger.println(msg);
    }

    /**
     * Run this command.
     *
     * @exception Exception if there is a problem running this command
     */
    public abstract void run() throws Exception;

    /**
     * Set the arguments for this command.
     *
     * @param args this commands arguments
     */
    public abstract void setArgs(String[] args) throws Exception;

    /**
     * Set this command's JTContext.
     *
     * @param context this command's JTContext
     */
    public void setContext(JTContext context) {
        _context = context;
    }

    /**
     * Set this command's logger.
     *
     * @param logger this command's logger
     */
    public void setLogger(Logger logger) {
        _logger = logger;
    }
}
