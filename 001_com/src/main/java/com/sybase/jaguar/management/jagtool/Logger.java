package com.sybase.jaguar.management.jagtool;

/**
 * An interface for a class used to log a message.
 * 
 * @see DefaultLogger
 */
public interface Logger {
    /**
     * Write a blank line.
     */
    public void println();

    /**
     * Write the given string.
     *
     * @param msg a string to write
     */
    public void println(String msg);
}
