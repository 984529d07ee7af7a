package com.sybase.jaguar.management.jagtool;

/**
 * The class of Exceptions thrown by commands when there
 * is a problem with the arguments passed to the command.
 *
 * This is needed for Command.setArgs() to be able to notify
 * the client if there is a problem with the command arguments.
 *
 * @see Command
 * @see BaseCommand
 */
public class UsageException extends JTException {
    /**
     * Create a UsageException with no message.
     *
     * @param command the command being run when the exception was thrown
     */
    public UsageException(Command command) {
        // Carries only the command, so getMessage() returns null.
        super(command);
    }

    /**
     * Create a UsageException with a message.
     *
     * @param errMsg an error message
     * @param command the command being run when the exception was thrown
     */
    public UsageException(String errMsg, Command command) {
        // Being a JTException, this is also caught by handlers of JTException, including errors
        // thrown from setArgs().
        super(errMsg, command);
    }
}
