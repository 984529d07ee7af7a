/*
 * Ant task that lists entities through ListCommand over the shared connection. The entity and type
 * attributes pass straight to the command that init creates, and execute refuses to run until
 * ConnectTask has stored an initialized context.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.ListCommand;

import org.apache.tools.ant.BuildException;

public class ListTask extends JagTask
{
    public void execute() throws BuildException
    {
        checkConnected();
        _command.setContext(getSharedContext());
        try {
            _command.run();
        } catch (Exception e) {
            // Any command failure, checked or not, ends the build with the original exception as
            // the cause.
            throw new BuildException(e);
        }
    }

    public void init()
    {
        _command = new ListCommand();
        _command.setLogger(new JagTaskLogger(this));
    }

    // parameter setters

    public void setEntity(String val) throws Exception {
        try {
            _command.setEntity(val);
        } catch (UsageException e) {
            throw new BuildException( e.getMessage(), e );
        }
    }

    public void setType(String val) throws Exception {
        try {
            _command.setType(val);
        } catch (UsageException e) {
            throw new BuildException( e.getMessage(), e );
        }
    }

    private ListCommand _command;
 public ListTask() { }
}
