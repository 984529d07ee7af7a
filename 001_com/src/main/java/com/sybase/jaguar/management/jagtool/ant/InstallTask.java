/*
 * Ant task that runs InstallCommand with source and target attributes over the connection shared
 * by ConnectTask. init builds the command and its Ant logger, the setters fill it, and execute
 * checks the connection and runs it.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.InstallCommand;

import org.apache.tools.ant.BuildException;

public class InstallTask extends JagTask
{
    public void execute() throws BuildException
    {
        checkConnected();

        // The context is fetched on each execute, so a later connect replaces the one used by the
        // next run.
        _command.setContext(getSharedContext());
        try {
            _command.run();
         } catch (Exception e) {
            throw new BuildException(e);
        }
    }

    public void init()
    {
        _command = new InstallCommand();
        _command.setLogger(new JagTaskLogger(this));
    }

    // parameter setters

    public void setSource(String val) throws Exception {
        try {
            _command.setSource(val);
        } catch (UsageException e) {
            throw new BuildException( e.getMessage(), e );
        }
    }

    public void setTarget(String val) throws Exception {
        try {
            _command.setTarget(val);
        } catch (UsageException e) {
            throw new BuildException( e.getMessage(), e );
        }
    }

    private InstallCommand _command;
 public InstallTask() { }
}
