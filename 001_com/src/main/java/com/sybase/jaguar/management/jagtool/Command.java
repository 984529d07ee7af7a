package com.sybase.jaguar.management.jagtool;

/**
 * The interface that must be implemented by classes
 * that represent a jagtool command that the user can execute.
 */
public interface Command {
    /**
     * Get a description of this command.
     *
     * @return a description of this command
     */
    public String getDescription();

    /**
     * Get the name of this command.
     *
     * @return the name of this command
     */
    public String getName();

    /**
     * Get the usage of this command.
     *
     * @return the usage of this command
     */
    public String getUsage();

    /**
     * Determine if this is a hidden command.
     *
     * @return true if this is a hidden command
     */
    public boolean isHidden();

    /**
     * Run this command.
     *
     * @exception Exception if there is a problem running this command
     */
    public void run() throws Exception;

    /**
     * Set the arguments for this command.
     *
     * @param args this commands arguments
     */
    public void setArgs(String[] args) throws Exception;
}
