/*
 * Runs a client Runnable on a background thread while a modal dialog shows a message, an
 * indeterminate progress bar, and Skip and Cancel buttons. The constructor builds the window,
 * starts the worker, and then blocks inside setVisible(true). It returns when run() hides the
 * dialog after the client finishes, or when the user presses Skip or Cancel or closes the window.
 * The caller then reads isSkipped and isCancelled. Skip and Cancel only set a flag and hide the
 * window; the shown code never interrupts the worker thread, so the client may still be running
 * when the constructor returns.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAProgressBar;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

//------------------------------------------------------------------------------
public class WorkingDialogWithSkipCancel extends JDialog implements Runnable, ActionListener
{
    /**
     * The work to run; set in init and cleared once init returns.
     */
    private Runnable _client;
    /**
     * Set by the worker once the client returns; init checks it to avoid showing a dialog for work
     * that has already finished.
     */
    private boolean _done;
    /**
     * Set only by the Skip button; stays false if the work completes or is cancelled.
     */
    private boolean _isSkipped;
    /**
     * Set by the Cancel button or by closing the window.
     */
    private boolean _isCancelled;
    private String _message;
    private String _title;

    private ASALabel _messageLabel;
	private ASAButton _skipButton;
    private ASAButton _cancelButton;

    private Thread _workerThread;

    public WorkingDialogWithSkipCancel(Dialog parent,
		Runnable client, String title, String message)
    {
		// Modal, so setVisible(true) in init blocks the constructing thread until the dialog is
		// hidden.
		super(parent, true);
		_title = title;
		_message = message;
		init(parent, client);
    }

    private void init(Window parent, Runnable client)
    {
		_client = client;
		createGUI();
		// Centering uses the size computed by pack() in createGUI, so createGUI must run first.
		setLocationRelativeTo(parent);

		_skipButton.addActionListener(this);
		_cancelButton.addActionListener(this);

		// Reset before the worker starts, so the worker's later write to _done is not overwritten.
		_done = false;
		_isCancelled = false;
		_workerThread = new Thread(this, "WorkingDialogWithSkipCancel thread");
		_workerThread.start();
		// If the client has already finished, the dialog is never shown; the hide request queued
		// by run() then has no effect.
		if (!_done)
		{
			UIUtils.ensureWindowIsVisible(this);
			// Blocks here until the worker's invokeLater, a button or a window close hides the
			// dialog.
			setVisible(true);
			// May run a second time if a button or close handler already called destroyGUI.
			destroyGUI();
		}
		_client = null;
    }

    /**
     * Both buttons hide the dialog, which releases the modal wait in init. Neither stops the
     * worker thread.
     */
    public void actionPerformed(ActionEvent e)
    {
		if(e.getSource() == _cancelButton)
		{
			_isCancelled = true;
			setVisible(false);
			destroyGUI();
		}
		else if (e.getSource() == _skipButton) {
			_isSkipped = true;
			setVisible(false);
			destroyGUI();
		}				
    }

    protected void processWindowEvent(WindowEvent e)
    {
		// Closing from the title bar is treated exactly like Cancel.
		super.processWindowEvent(e);
		if(e.getID() == WindowEvent.WINDOW_CLOSING)
		{
	    	_isCancelled = true;
	    	setVisible(false);
	    	destroyGUI();
		}
    }

    /**
     * Lays out the message in row 0, the progress bar stretched horizontally in row 1, and a
     * nested two-button panel in row 2.
     */
    private void createGUI()
    {
		ASABaseGridBagPanel panel = new ASABaseGridBagPanel();
		_messageLabel = new ASALabel(
				_message,
				UIManager.getIcon("OptionPane.informationIcon"),
				SwingConstants.LEFT);
		ASAProgressBar progress = new ASAProgressBar();
		// Indeterminate because the client reports no progress.
		progress.setIndeterminate(true);

		_skipButton = new ASAButton(ASEUtils.getString("STR_WIZ_SKIP_BUTTON"));
		_cancelButton = new ASAButton(ASEUtils.getString("MSG_CANCEL"));
		// Skip takes Cancel's preferred size so both buttons are the same width.
		_skipButton.setPreferredSize(_cancelButton.getPreferredSize());

		panel.add(_messageLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		panel.add(
		    progress,
		    0, 1, 1, 1, 1.0, 0.0,
		    GridBagConstraints.WEST,
	    	GridBagConstraints.HORIZONTAL,
	    	ASAGOConstants.INSETS, 0, 0);
		
		ASABaseGridBagPanel panel1 = new ASABaseGridBagPanel();
		panel1.add(_skipButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		panel1.add(_cancelButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		
		panel.add(panel1, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
			GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		setTitle(_title);
		getContentPane().add(panel);
		pack();
		setResizable(false);
    }

    /**
     * Detaches this dialog from both buttons before DialogUtils strips the components.
     */
    private void destroyGUI()
    {
		_skipButton.removeActionListener(this);
    	_cancelButton.removeActionListener(this);
    	DialogUtils.removeComponents(this);
    }

    /**
     * Replaces the text shown beside the information icon while the dialog is up.
     */
    public void setNote(String note)
    {
    	_messageLabel.setText(note);
    }

    /**
     * Runs on the worker thread; hiding the dialog in the event thread releases the modal wait in
     * init, also when the client ends before the dialog shows.
     */
    public void run()
    {
    	_client.run();
    	_done = true;
    	javax.swing.SwingUtilities.invokeLater(() -> setVisible(false));
    }

    public boolean isSkipped()
    {
    	return _isSkipped;
    }
    
    public boolean isCancelled()
    {
    	return _isCancelled;
    }
}
//------------------------------------------------------------------------------
