package com.sybase.jaguar.management.jagtool;

/**
 * The class of Exceptions thrown by jagtool.
 */
public class JTException extends Exception {
    /**
     * Both fields are optional. The command is null after the message-only constructor, and the
     * nested exception is set only by the three-argument constructor.
     */
    private Command _command;
    private Exception _nestedException;

    /**
     * Create a new JTException with no message.
     *
     * @param command the command being run when the exception
     *                occurred
     */
    public JTException(Command command) {
        _command = command;
    }

    /**
     * Create a new JTException with the given message.
     *
     * @param errMsg the given error message
     */
    public JTException(String errMsg) {
        super(errMsg);
    }

    /**
     * Create a new JTException with the given message.
     *
     * @param errMsg the given error message
     * @param command the command being run when the exception
     *                occurred
     */
    public JTException(String errMsg, Command command) {
        super(errMsg);
        _command = command;
    }

    /**
     * Create a new JTException with the given message and
     * nested exception.
     *
     * @param errMsg the given error message
     * @param command the command being run when the exception
     *                occurred
     * @param nested the nested exception
     */
    public JTException(String errMsg, Command command, Exception nested) {
        super(errMsg);
        _command = command;
        // Not passed to the superclass, so it is reachable only through getNestedException().
        _nestedException = nested;
    }

    /**
     * Get the command associated with this Exception.
     *
     * @return the command associated with this Exception
     */
    public Command getCommand() {
        return _command;
    }

    /**
     * Get the nested exception.
     *
     * @return the nested exception
     */
    public Exception getNestedException() {
        return _nestedException;
    }
}
