package com.sybase.aseplugin.bo.dlg;

/**
 * The dialog is handed to the runnable before work starts, so run() can call setNote on it.
 */
public interface WorkingDialogRunnable extends Runnable{
    /**
     * allow both the caller and this runnable have reference of the dialog
     * 
     * @param dialog
     */
    public void setWorkingDialogWithMsgChangable(WorkingDialogWithMsgChangable dialog);
}
