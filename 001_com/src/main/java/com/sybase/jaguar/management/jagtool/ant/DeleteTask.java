/*
 * Ant task that deletes an entity through DeleteCommand on the connection made by ConnectTask.
 * init creates the command and routes its output to the Ant log, setEntity passes the attribute
 * on, and execute attaches the shared context and runs the command.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.DeleteCommand;

import org.apache.tools.ant.BuildException;

public class DeleteTask extends JagTask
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
        _command = new DeleteCommand();
        _command.setLogger(new JagTaskLogger(this));
    }

    // parameter setters

    public void setEntity(String val) throws Exception {
        try {
            _command.setEntity(val);
        } catch (UsageException e) {
            // Usage errors become build errors with the same message.
            throw new BuildException( e.getMessage(), e );
        }
    }

    private DeleteCommand _command;
 public DeleteTask() { }
}
