package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAProgressBar;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * This class is quite similar to WorkingDialog. What's the difference is that
 * this one support user to set message runtime in the worker thread (to keep
 * user informed of
 * current progress/status of the worker thread).
 */

public class WorkingDialogWithMsgChangable extends JDialog implements Runnable {

    /**
     * The runnable that contains code that must be completed to allow the
     * dialog to be dismissed.
     */

    private Runnable _client;

    /**
     * True when the client's run() method completes.
     */

    private boolean _done;

    /**
     * A message explaining the pending work.
     */

    private String _message;

    /**
     * The title of this dialog.
     */

    private String _title;

    private ASALabel _messageLabel;

    /**
     * The runnable gets this dialog before init, because init blocks until the work is done, and
     * setting it afterwards would be too late for setNote.
     */
    public WorkingDialogWithMsgChangable(Frame owner, WorkingDialogRunnable r, String title, String s) {
        super(owner, true);
        _title = title;
        _message = s;
        // enable user to manipulate dialog
        r.setWorkingDialogWithMsgChangable(this);
        // init blocks, so the constructor returns only after the runnable completes.
        init(owner, r);
    }

    public WorkingDialogWithMsgChangable(Dialog owner, WorkingDialogRunnable r, String title, String s) {
        super(owner, true);
        _title = title;
        _message = s;
        // enable user to manipulate dialog
        r.setWorkingDialogWithMsgChangable(this);
        init(owner, r);
    }
    
    private void init(Window owner, Runnable r) {

        _client = r;
        createGUI();
        setLocationRelativeTo(owner);

        //  create a thread to run the worker

        _done = false;
        new Thread(this, "WorkingDialog thread").start(); //$NON-NLS-1$

        //  display the dialog; on work completion it will be hidden

        if (!_done) {
            UIUtils.ensureWindowIsVisible(this);
            setVisible(true);
            destroyGUI();
        }

        //  client is not longer needed

        _client = null;
    }

    /**
     * Create the GUI for the dialog.
     */

    private void createGUI() {

        ASEMnemGridBagPanel p1 = new ASEMnemGridBagPanel();

        _messageLabel = new ASALabel(_message, UIManager.getIcon("OptionPane.informationIcon"), SwingConstants.LEFT);

        ASAProgressBar progressBar = new ASAProgressBar();
        progressBar.setIndeterminate(true);

        // Unlike the message label in WorkingDialog, this label has weight 1.0 and fills
        // horizontally, so longer notes can use the full width.
        p1.add(_messageLabel, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        p1.add(progressBar, 0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        setTitle(_title);

        getContentPane().add(p1);
        pack();

        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setResizable(false);
    }

    /**
     * Remove all subcomponents.
     */

    private void destroyGUI() {
        DialogUtils.removeComponents(this);
    }

    /**
     * Provide dymanic informative messge. Plus, resize the dialog to the preffered size.
     * 
     * @param s
     *            the note for the user
     */

    public void setNote(String s) {
        _messageLabel.setText(s);
        // A new note may change the label's size. pack resizes the dialog to fit, and because the
        // size changed, it is centred on the parent again.
        pack();
        setLocationRelativeTo(getParent());
    }

    /**
     * Runs the client's work, then hides the dialog.
     */

    public void run() {
        try {
            _client.run();
        } finally {
            _done = true;
            // Hiding the modal dialog on the event thread releases the thread blocked in init,
            // also when the work ends before the dialog shows.
            javax.swing.SwingUtilities.invokeLater(() -> setVisible(false));
        }
    }

}
