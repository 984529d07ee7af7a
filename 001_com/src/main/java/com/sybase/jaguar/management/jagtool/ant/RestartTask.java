/*
 * Ant task that runs RestartCommand, which takes no attributes, over the connection ConnectTask
 * stored. It fails the build if no initialized connection exists or if the command throws.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.commands.RestartCommand;

import org.apache.tools.ant.BuildException;

public class RestartTask extends JagTask
{
    public void execute() throws BuildException
    {
        checkConnected();

        _command.setContext(getSharedContext());
        try {
            _command.run();
        } catch (Exception e) {
            throw new BuildException(e);
        }
    }

    public void init()
    {
        _command = new RestartCommand();
        _command.setLogger(new JagTaskLogger(this));
    }

    private RestartCommand _command;
 public RestartTask() { }
}
