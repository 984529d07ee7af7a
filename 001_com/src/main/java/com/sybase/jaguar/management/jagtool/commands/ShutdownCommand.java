/*
 * Lets the command-line tool stop the server its context is connected to. The tool first calls
 * setArgs, which accepts no arguments, then run, which asks the context's management object to
 * shut the server down and prints a message naming that server. The command's name, description,
 * usage and message text all come from the class's resource bundle.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.Management;

/**
 * Implements the "shutdown" command: shuts down the server the context is connected to. It takes no
 * arguments.
 */
public class ShutdownCommand extends BaseCommand {

    private static JTResourceManager _resources = new JTResourceManager(ShutdownCommand.class);

    public String getDescription() {
        return _resources.getString("shutdownDesc");
    }

    public String getName() {
        return _resources.getString("shutdownName");
    }

    public String getUsage() {
        return _resources.getString("shutdownUsage");
    }

    public void run() throws Exception {
        Management management = getContext().getManagement();
        // The server's name is read first: the server no longer answers once it has stopped.
        String server = management.getServer();
        management.shutdown();
        println(_resources.getString("shutdownMsg", new String[] {"Server", server}));
    }

    public void setArgs(String[] args) throws Exception {
        // Any argument fails the command, and only the first one is named in the unknown-option
        // message.
        if (args.length > 0)
            throw new UsageException(Utils.formatUnknownOptionMsg(args[0]), this);
    }
}
