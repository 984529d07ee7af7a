/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * The console's dialog: shows a controller's pages in a JDialog with its standard buttons, whose
 * ids are OK 1, Cancel 2, Apply 4, Help 8, Back 16, Next 32, Finish 16777280.
 */
public interface SCDialogSupport {
    void setDialogController(SCDialogController controller);

    void setTitle(String title);

    void setModal(boolean modal);

    void setResizable(boolean resizable);

    /** False shows no button row: the pages close the dialog with closeDialog. */
    void setStandardButtons(boolean standardButtons);

    void setHelpButton(boolean helpButton);

    void setDefaultButtonById(int id);

    JButton getStandardButtonById(int id);

    JDialog getJDialog();

    /** Shows the dialog. A modal one returns when it is closed: true after OK or Finish. */
    boolean render();

    /** Closes the dialog; render then returns okResult. */
    void closeDialog(boolean okResult);

    void startWait();

    void endWait();

    void releaseResources();
}
