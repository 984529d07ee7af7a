package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAProgressBar;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.Frame;
import java.awt.GridBagConstraints;

import javax.swing.JDialog;
import javax.swing.UIManager;

/**
 * This class is to be used as a simple progress dialog while some independent
 * and time-consuming work is being performed. To use this dialog, create an
 * instance with the appropriate text for the message and title. Then, invoke
 * <code>init()</code> on the new instance. Pass <code>init()</code> a
 * <code>Runnable</code> whose <code>run()</code> does not return until the
 * work is complete. Upon completion, the dialog will be hidden and control
 * will return from <code>init()</code>. This dialog has a version of its
 * constructor that performs both of these operations (instantiating the
 * object and calling <code>init</code> on it).
 */

public class WorkingDialog extends JDialog implements Runnable, ASAGOConstants {

    /**
     * The runnable that contains code that must be completed to allow the
     * dialog to be dismissed.
     */

    private Runnable _client;

    /**
     * True when the client's run() method completes.
     */

    private volatile boolean _done;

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
     * @param owner
     *            owner of the dialog
     * @param title
     *            the title of the dialog
     * @param message
     *            the message seen by the user
     */

    public WorkingDialog(Frame owner, String title, String message) {
        // The dialog is modal, so setVisible(true) in init blocks the calling thread until the
        // dialog is hidden.
        super(owner, true);
        _title = title;
        _message = message;
    }

    /**
     * @param owner
     *            owner of the dialog
     * @param runnable
     *            the runnable to be run
     * @param title
     *            the title of the dialog
     * @param msg
     *            the message seen by the user
     */

    public WorkingDialog(Frame owner, Runnable runnable, String title, String msg) {
        super(owner, true);
        _title = title;
        _message = msg;
        // This constructor does not return until the runnable has finished.
        init(runnable);
    }

    /**
     * Show the dialog and start work in the runnable's <code>run()</code>
     * method, then return when the <code>run()</code> method completes.
     * The created dialog cannot be resized.
     * 
     * @param r
     *            the runnable to run
     */

    public void init(Runnable r) {

        _client = r;
        createGUI();
        setLocationRelativeTo(getParent());

        //  create a thread to run the worker

        _done = false;
        // _done is reset before the worker starts. The worker sets it to true and hides the dialog
        // when the client's run returns.
        new Thread(this, "WorkingDialog thread").start(); //$NON-NLS-1$
        // Work that ends after the check below but before the dialog shows hides it as it opens.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent e) {
                if (_done) {
                    setVisible(false);
                }
            }
        });

        //  display the dialog; on work completion it will be hidden

        if (!_done) {
            // If the work already finished before this point, the dialog is never shown.
            UIUtils.ensureWindowIsVisible(this);
            // This blocks until run() on the worker thread hides the dialog.
            setVisible(true);
            // Once hidden, the subcomponents are removed. The same instance would need createGUI
            // again before being shown.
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

        ASALabel informationLabel = new ASALabel(
                UIManager.getIcon("OptionPane.informationIcon")); //$NON-NLS-1$

        _messageLabel = new ASALabel(_message);

        ASAProgressBar progressBar = new ASAProgressBar();
        progressBar.setIndeterminate(true);

        p1.add(informationLabel, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
                0);

        p1.add(_messageLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        p1.add(progressBar, 0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        setTitle(_title);

        getContentPane().add(p1);
        pack();

        // The user cannot close the dialog. Only the end of the work hides it.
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
     * Provide somewhat more up-to-date information to the user.
     * 
     * @param s
     *            the note for the user
     */

    public void setNote(String s) {
        // _messageLabel exists only after createGUI, so this must not be called before init.
        _messageLabel.setText(s);
    }

    /**
     * Runs the client's work, then hides the dialog.
     */

    public void run() {
        try {
            _client.run();
        } finally {
            _done = true;
            // Hiding the modal dialog releases the thread blocked in init.
            setVisible(false);
        }
    }

}
