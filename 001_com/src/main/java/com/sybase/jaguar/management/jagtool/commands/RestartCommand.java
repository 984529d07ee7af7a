/*
 * Reads the connected server's name through the context's Management object, asks that server to
 * restart, then prints a confirmation built from the "restartMsg" resource; setArgs refuses any
 * argument.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.Management;

/**
 * Implements the "restart" command: restarts the server the context is connected to. It takes no
 * arguments.
 */
public class RestartCommand extends BaseCommand {

    /**
     * One resource manager, keyed to this class, is shared by every instance.
     */
    private static JTResourceManager _resources = new JTResourceManager(RestartCommand.class);

    public String getDescription() {
        return _resources.getString("restartDesc");
    }

    public String getName() {
        return _resources.getString("restartName");
    }

    public String getUsage() {
        return _resources.getString("restartUsage");
    }

    public void run() throws Exception {
        Management management = getContext().getManagement();
        // The server's name is read first: the server no longer answers once it has stopped.
        String server = management.getServer();
        management.restart();
        // Printed only when restart returns without throwing; the message gets "Server" and the
        // name read above.
        println(_resources.getString("restartMsg", new String[] {"Server", server}));
    }

    public void setArgs(String[] args) throws Exception {
        // The first argument is reported as an unknown option.
        if (args.length > 0)
            throw new UsageException(Utils.formatUnknownOptionMsg(args[0]), this);
    }
}
