package com.sybase.aseplugin.bo.dlg;

/**
 * An interface which allows a Runnable to report on its
 * progress.
 */
public interface StatusHandler {
    /** Sets the status of the progress. */
    public void setStatusMessage(String msg);

    /** Sets the progress bar value. */
    public void setProgressBarValue(int percent);

    /**
     * Outputs an informational message to the console.
     */
    public void addConsoleMessage(String msg);

    /**
     * This is called when a task is started.
     */
    public void taskStarted();

    /**
     * This is called when a task is completed.
     */
    public void taskCompleted();

    /**
     * This is called when a task fails.
     *
     * @param e The exception thrown by the task.
     */
    public void taskFailed(Exception e);
}
