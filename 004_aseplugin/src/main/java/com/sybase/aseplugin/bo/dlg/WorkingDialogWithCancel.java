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

/**
 * This class is similar to WorkingDialog. But this one support cancel feature.
 */

public class WorkingDialogWithCancel extends JDialog implements Runnable, ActionListener {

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
	
	private ASAButton _cancelButton;
	
	private Thread _workerThread;
	
	private boolean _isCancelled;

    /**
     * @param owner owner of the dialog
     * @param r the runnable to be run
     * @param title the title of the dialog
     * @param s the message seen by the user
     */
     
    public WorkingDialogWithCancel(Dialog owner, Runnable r, String title,
            String s) {
        // Modal, so showing the dialog in init blocks until the work ends or the user cancels.
        super(owner, true);
        _title = title;
        _message = s;
        // This constructor returns only after the work completes or the dialog is cancelled.
        init(owner, r);
    }

    /**
     * Show the dialog and start work in the runnable's run() method, then return when the run() method completes or cancel is pressed.
     * The created dialog cannot be resized.
     * 
     * @param owner the window the dialog is placed relative to
     * @param r the runnable to run
     */

    private void init(Window owner, Runnable r) {
        
        _client = r;
        createGUI();
        setLocationRelativeTo(owner);
        
        // register an action listener for cancel button
        _cancelButton.addActionListener(this);
        
        //  create a thread to run the worker

        _isCancelled = false;        
        _done = false;
        _workerThread = new Thread(this, "WorkingDialogWithCancel thread"); //$NON-NLS-1$
        // The reference to the worker thread is kept. Cancel does not stop this thread; the client
        // has to poll isCancelled.
        _workerThread.start();


        //  display the dialog;

        if (!_done) {
            UIUtils.ensureWindowIsVisible(this);
            // This blocks until run() or a cancel hides the dialog.
            setVisible(true);               
            
            // After a cancel, destroyGUI has already run once. Removing an absent listener does
            // nothing in Swing.
            destroyGUI();
        }
        
        //  client is not longer needed

        _client = null;
    }
    


	/**
	 * Handle action upon pressing of cancel button.
	 */
	public void actionPerformed( ActionEvent evt) {
		
		if ( evt.getSource() == _cancelButton) {
		   // This only records the request. The worker keeps running until its own code checks
		   // isCancelled.
		   _isCancelled = true;

		   // hide the dialog and let the caller poll for cancel
           setVisible(false);
		   destroyGUI();
		}
	}
    	
	/**
	 * Handle close via the Window Menu.
	 */
	protected void processWindowEvent(WindowEvent we) {
        // Because the close operation is DO_NOTHING_ON_CLOSE, super does not hide the window.
        // Closing is handled here as a cancel.
        super.processWindowEvent(we);       
		if ( we.getID() == WindowEvent.WINDOW_CLOSING ) {
		   _isCancelled = true;
           setVisible(false);
		   destroyGUI();
		}
	}

	
    
    /**
     * Create the GUI for the dialog.
     */
     
    private void createGUI() {
        
        ASABaseGridBagPanel p1 = new ASABaseGridBagPanel();
        
        _messageLabel = new ASALabel(_message, UIManager.getIcon("OptionPane.informationIcon"), SwingConstants.LEFT);

        ASAProgressBar progressBar = new ASAProgressBar();
		progressBar.setIndeterminate( true );
		        
		_cancelButton = new ASAButton (ASEUtils.getString("MSG_CANCEL")); //$NON-NLS-1$
 
        p1.add(_messageLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        
        p1.add(progressBar, 0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        p1.add( _cancelButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
                  		    	

        setTitle(_title);

        getContentPane().add(p1);
        pack();
        
        // The window close button is routed through processWindowEvent as a cancel, not closed
        // directly.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setResizable(false);
    }
    
    /**
     * Remove all subcomponents.
     */
     
    private void destroyGUI() {
    	// The listener is removed before the components are dropped so the button no longer refers
    	// back to this dialog.
    	_cancelButton.removeActionListener(this);
        DialogUtils.removeComponents(this);
    }
    
    /**
     * Provide somewhat more up-to-date information to the user.
     * @param s the note for the user
     */
     
    public void setNote(String s) {
        _messageLabel.setText(s);
    }
    
    /**
     * Runs the client's work, then hides the dialog.
     */
     
    public void run() {
        _client.run();
        // If the client's run throws, _done is not set and this line is not reached.
        _done = true;                        
        setVisible( false);
    }
    
    /**
     *  Whether the cancel button is pressed. 
     * @return true if the dialog was cancelled
     */
    public boolean isCancelled() {
       // The worker calls this while it runs to learn whether the user pressed Cancel or closed
       // the window.
       return _isCancelled;
    }
}
