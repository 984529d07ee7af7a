/*
 * Base for the jagtool Ant tasks, holding one JTContext in a static field so that a connection
 * made by one task is reused by every later task. Subclasses either store it with
 * setSharedContext, or call checkConnected and then getSharedContext before running a command.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public abstract class JagTask extends Task
{
    protected void checkConnected() throws BuildException
    {
        // This fails both when no connect has happened and when the stored context was never
        // successfully initialized.
        if (_sharedContext == null || !_sharedContext.isInitialized())
            throw
                new BuildException(_resources.getString("notConnectedMsg"));
    }

    public abstract void execute() throws BuildException;

    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    protected JTContext getSharedContext() {
        return _sharedContext;
    }

    protected void setSharedContext(JTContext context) {
        _sharedContext = context;
    }

    private static JTResourceManager _resources =
        new JTResourceManager(JagTask.connectTaskClass != null ? JagTask.connectTaskClass :
            (JagTask.connectTaskClass =
                loadClass("com.sybase.jaguar.management.jagtool.ant.ConnectTask")));
    static Class connectTaskClass ;
    private static JTContext _sharedContext;
 protected JagTask() { }
}
