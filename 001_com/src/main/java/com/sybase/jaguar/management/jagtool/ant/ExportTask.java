/*
 * Ant task that exports an entity with ExportCommand over the shared connection. The dir, entity
 * and jagJar attributes are handed to the command as Ant sets them, so init must already have
 * created it. execute checks the connection, attaches the shared context, and wraps any command
 * failure in a BuildException.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.ExportCommand;

import org.apache.tools.ant.BuildException;

public class ExportTask extends JagTask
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
        _command = new ExportCommand();
        _command.setLogger(new JagTaskLogger(this));
    }

    // parameter setters

    public void setDir(String val) throws Exception {
        try {
            _command.setDir(val);
        } catch (UsageException e) {
            // The UsageException is kept as the cause, so its stack trace is not lost.
            throw new BuildException( e.getMessage(), e );
        }
    }

    public void setEntity(String val) throws Exception {
        try {
            _command.setEntity(val);
        } catch (UsageException e) {
            throw new BuildException( e.getMessage(), e );
        }
    }

    public void setJagJar(boolean val) throws Exception {
        try {
            _command.setJagJar(val);
        } catch (UsageException e) {
            throw new BuildException( e.getMessage(), e );
        }
    }

    private ExportCommand _command;
 public ExportTask() { }
}
