// Stand-in for the logon framework shared by the tools (not in the repository): what the logon
// dialog hands the logon to when the user presses OK.
package com.sybase.asa.logon;

import javax.swing.JDialog;

public interface LogonDialogClient {
    /** Logs on with the source's connection info; true closes the dialog. */
    boolean handleOK(JDialog dialog, LogonSource source);
}
