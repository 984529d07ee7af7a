package com.sybase.jaguar.management.jagtool;

import java.io.PrintStream;

/**
 * A default implementation of the Logger interface.
 * Writes to System.out.
 */
public class DefaultLogger implements Logger {
    /**
     * Subclasses may reassign this protected stream directly. After setOutputPrintStream(null),
     * every println throws NullPointerException.
     */
    protected PrintStream _out = System.out;

    /**
     * Get the PrintStream being logged to.
     *
     * @return the PrintStream being logged to
     */
    public PrintStream getOutputPrintStream() {
        return _out;
    }

    /**
     * Write a blank line to the PrintStream.
     */
    public void println() {
        _out.println();
    }

    /**
     * Write the given string to the PrintStream.
     *
     * @param msg the string to write to the PrintStream
     */
    public void println(String msg) {
        _out.println(msg);
    }

    /**
     * Set the output PrintStream to the given PrintStream.
     *
     * @param out the new PrintStream to log to
     */
    public void setOutputPrintStream(PrintStream out) {
        _out = out;
    }
}
