/*
 * Parses a command line of flag and value pairs, then a command name and its arguments, and runs
 * that command against one shared context. Commands are registered from a properties file found on
 * the class path, where each line maps a name to a class. Registration happens once per instance,
 * on the first call to getUsage or run. run fills the context from the flags and creates the
 * command through the factory. It gives BaseCommand instances the context and a logger, calls
 * setArgs before run, and turns every exception into an error status and a message on standard
 * error.
 */
package com.sybase.jaguar.management.jagtool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * The jagtool command line: connection flags, then a command and its arguments.
 * The commands are read from the command file (name = class, see JTConstants.DEFAULT_COMMAND_FILE)
 * and registered with the CommandFactory. The process exits with SUCCESS_STATUS or ERROR_STATUS.
 */
public class jagtool implements JTConstants {

    private static jagtool _instance = null;
    private static JTResourceManager _resources = new JTResourceManager(jagtool.class);

    private JTContext _context = new JTContext();
    private boolean _commandsLoaded = false;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so its context
     * and loaded commands carry over between calls.
     */
    public static jagtool instance() {
        if (_instance == null)
            _instance = new jagtool();
        return _instance;
    }

    public String getName() {
        return _resources.getString("jagtoolName");
    }

    public String getDescription() {
        return _resources.getString("jagtoolDesc");
    }

    /**
     * The flags, then one line for each command that is not hidden.
     */
    public String getUsage() {
        // Commands must be registered before the factory is asked for names, or the usage would
        // list none.
        loadCommands();
        CommandFactory factory = CommandFactory.instance();
        Vector names = factory.getCommandNames();
        // Sorting the names makes the usage lines come out in alphabetical order.
        Collections.sort(names);
        StringBuffer usage = new StringBuffer(_resources.getString("jagtoolUsage"));
        for (int i = 0; i < names.size(); i++) {
            // A name the factory cannot turn into a command gets no line, and neither does a
            // hidden command.
            Command command = factory.createCommand((String) names.elementAt(i));
            if (command != null && !command.isHidden())
                usage.append("   ").append(Utils.formatDescription(command.getName(), command.getDescription())).append("\n");
        }
        return usage.toString();
    }

    public JTContext getContext() {
        return _context;
    }

    /**
     * Registers the commands of the context's command file once.
     */
    private void loadCommands() {
        if (_commandsLoaded)
            return;
        // The flag is set before the file is read, so a missing or unreadable file is reported
        // once and never tried again.
        _commandsLoaded = true;
        String file = _context.getCommandFile();
        // The file is looked up as a class-path resource, not as a path on disk; a null stream
        // means it was not found.
        InputStream in = jagtool.class.getClassLoader().getResourceAsStream(file);
        if (in == null) {
            System.err.println(_resources.getString("cannotFindCommandsFileMsg", new String[] {file}));
            return;
        }
        Properties commands = new Properties();
        try {
            commands.load(in);
            in.close();
        } catch (IOException e) {
            System.err.println(_resources.getString("cannotLoadCommandsFileMsg", new String[] {file}));
            return;
        }
        Enumeration e = commands.propertyNames();
        while (e.hasMoreElements()) {
            String name = (String) e.nextElement();
            // Values are trimmed, so a name followed only by spaces counts as having no class.
            String className = commands.getProperty(name).trim();
            if (className.length() == 0) {
                System.err.println(_resources.getString("noClassSpecifiedForCommandMsg", new String[] {name}));
                continue;
            }
            Class cmdClass;
            try {
                // Catching Throwable means a missing class, or one that fails in its static
                // initializer, only skips that command with a message while the others still load.
                cmdClass = Class.forName(className);
            } catch (Throwable t) {
                System.err.println(_resources.getString("cannotLoadCommandClassMsg", new String[] {className, name}));
                continue;
            }
            try {
                CommandFactory.instance().registerCommand(cmdClass);
            } catch (Throwable t) {
                System.err.println(_resources.getString("cannotRegisterCommandClassMsg", new String[] {className, name}));
            }
        }
    }

    /**
     * Runs one command line and returns its status.
     */
    public int run(String[] args) {
        int i = 0;
        // Flags are read in pairs: each token starting with '-' takes the next token as its value,
        // and the first token without '-' is the command name. For example, two flags with values
        // put four tokens before the command, so i ends at 4.
        for (; i < args.length && args[i].startsWith("-"); i += 2) {
            String flag = args[i];
            // A flag that is the last token has no value, which ends the run with an error before
            // any command is created.
            if (i + 1 >= args.length) {
                System.err.println(Utils.formatMissingValueMsg(flag));
                return ERROR_STATUS;
            }
            String value = args[i + 1];
            if (flag.equals(HOST_FLAG) || flag.equals(HOST_FLAG2))
                _context.setHostName(value);
            else if (flag.equals(PORT_FLAG) || flag.equals(PORT_FLAG2))
                _context.setPort(value);
            else if (flag.equals(USER_FLAG) || flag.equals(USER_FLAG2))
                _context.setUserName(value);
            else if (flag.equals(PASSWORD_FLAG) || flag.equals(PASSWORD_FLAG2))
                _context.setPassword(value);
            else {
                System.err.println(Utils.formatUnknownOptionMsg(flag));
                System.err.println(Utils.formatUsage(getName(), getUsage()));
                return ERROR_STATUS;
            }
        }
        loadCommands();
        // With no token left after the flags, or with a name the factory does not know, command is
        // null and the tool's usage is printed.
        Command command = i < args.length ? CommandFactory.instance().createCommand(args[i]) : null;
        if (command == null) {
            System.err.println(Utils.formatUsage(getName(), getUsage()));
            return ERROR_STATUS;
        }
        // Everything after the command name goes to the command; when nothing follows it, the
        // array has length zero.
        String[] commandArgs = new String[args.length - i - 1];
        System.arraycopy(args, i + 1, commandArgs, 0, commandArgs.length);
        // Only BaseCommand subclasses receive the context and logger; any other Command
        // implementation runs without them.
        if (command instanceof BaseCommand) {
            ((BaseCommand) command).setContext(_context);
            ((BaseCommand) command).setLogger(new DefaultLogger());
        }
        // setArgs runs before run, so a command rejects bad arguments before it acts. Any
        // exception from either call leads to ERROR_STATUS.
        try {
            command.setArgs(commandArgs);
            command.run();
            return SUCCESS_STATUS;
        } catch (UsageException e) {
            // A UsageException without a message prints only the command's usage.
            if (e.getMessage() != null)
                System.err.println(Utils.formatCommandMsg(command.getName(), e.getMessage()));
            System.err.println(Utils.formatUsage(getName() + " " + command.getName(), command.getUsage()));
        } catch (JTException e) {
            System.err.println(Utils.formatCommandMsg(command.getName(), e.getMessage()));
            // The nested cause, when there is one, is printed on its own line after the message.
            if (e.getNestedException() != null)
                System.err.println(e.getNestedException());
        } catch (Exception e) {
            System.err.println(Utils.formatCommandMsg(command.getName(), e.toString()));
        }
        return ERROR_STATUS;
    }

    public static void main(String[] args) {
        // The status returned by run becomes the process exit code.
        System.exit(instance().run(args));
    }
}
