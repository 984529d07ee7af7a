package com.sybase.jaguar.management.jagtool;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A Factory for Commands.
 * This is a singleton factory class.
 */
public class CommandFactory {
    /**
     * Single shared instance, created on the first call to instance().
     */
    private static CommandFactory _instance = null;
    /**
     * Keys come from Command.getName(). Hashtable rejects null keys, so registering a command
     * whose name is null throws NullPointerException.
     */
    private Hashtable _commands = null; // hash map of command name to command class

    /**
     * Create a new CommandFactory.
     */
    private CommandFactory() {
        _commands = new Hashtable();
    }

    /**
     * Create a Command with the given name.
     *
     * @return the Command with the given name, otherwise null
     */
    public Command createCommand(String cmdName) {
        Command cmd = null;
        Class cmdClass = (Class)_commands.get(cmdName);
        if (cmdClass != null) {
            try {
                // The class needs an accessible no-argument constructor. On failure the stack
                // trace is printed and null is returned, the same result as an unknown name.
                cmd = (Command)cmdClass.newInstance();
            } catch (InstantiationException e) {
                // will return null
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                // will return null
                e.printStackTrace();
            }
        }
        return cmd;
    }

    /**
     *  Get the names of the commands that have been registered
     *  by this factory and can be created.
     *
     *  @return the names of the commands that have been registered
     *  by this factory and can be created
     */
    public Vector getCommandNames() {
        Vector commandNames = new Vector();
        // Hashtable key order is unspecified, so callers that list commands must sort the names
        // themselves.
        Enumeration e = _commands.keys();
        while (e.hasMoreElements())
            commandNames.addElement((String)e.nextElement());
        return commandNames;
    }

    /**
     * Determine if this factory can create a command with the given name.
     *
     * @param cmdName this command name
     *
     * @return true if this factory can create a command with the given name, otherwise false
     */
    public boolean hasCommand(String cmdName) {
        return _commands.get(cmdName) != null;
    }

    /**
     * Get the singleton CommandFactory instance.
     *
     * @return the singleton CommandFactory instance
     */
    public static CommandFactory instance() {
        if (_instance == null)
            _instance = new CommandFactory();
        return _instance;
    }

    /**
     * Register the given Command class for later use by this factory.
     *
     * @param cmdClass the given Command class to register for later use by this factory
     */
    public void registerCommand(Class cmdClass) throws IllegalAccessException, InstantiationException {
        // An instance is created to obtain the command name, under which
        // the instance's class is registered.
        Command cmd = null;

        // An instance is created only to read its name and is then discarded. A later class
        // reporting the same name replaces the earlier entry. Instantiation errors propagate to
        // the caller.
        cmd = (Command)cmdClass.newInstance();
        _commands.put(cmd.getName(), cmd.getClass());
    }
}
