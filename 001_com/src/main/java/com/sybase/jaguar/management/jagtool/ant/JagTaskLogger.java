/*
 * Adapts the jagtool Logger interface to an Ant task, so command output goes through that task's
 * log.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.Logger;

import org.apache.tools.ant.Task;

public class JagTaskLogger implements Logger
{
    public JagTaskLogger(Task task)
    {
        _task = task;
    }

    public void println()
    {
        _task.log("");
    }

    public void println(String o)
    {
        _task.log(o);
    }

    private Task _task;
}
