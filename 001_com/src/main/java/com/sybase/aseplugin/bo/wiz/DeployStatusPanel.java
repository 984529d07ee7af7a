package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.jaguar.importer.JStatusDialogInterface;
import com.sybase.jaguar.management.common.DefaultWizardPanel;
import com.sybase.jaguar.management.common.ExceptionHandler;
import com.sybase.jaguar.util.JException;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * This panel reports the status of the deployment.
 * The deployment itself runs in an EarImporterCallClass object on a separate
 * thread, which reports back through the JStatusDialogInterface methods.
 * The updates to this status panel are wrapped in Runnable objects and
 * submitted to the Swing event dispatch thread.
 */
public class DeployStatusPanel extends DefaultWizardPanel implements JStatusDialogInterface {
    private DeployWizard _wizard;
    private DeployModel _model;

    private JLabel _statusMsg;
    private JTextArea _statusArea;
    /**
     * Set only inside the completion Runnables on the event dispatch thread. Once true, it
     * switches the buttons from Cancel to Finish.
     */
    private boolean _finished = false;
    private JProgressBar _progressbar;

    public DeployStatusPanel(DeployWizard wizard, DeployModel model) {
	super();
	_wizard = wizard;
	_model = model;
	initializeLayout();
    }
    
    private void initializeLayout() {
	setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
	
	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints g = new GridBagConstraints();
	setLayout(layout);

	_statusMsg = new JLabel(MessageText.getString("dtDeploying"));
	g.gridx = 0;
	g.gridwidth = GridBagConstraints.REMAINDER;
	g.fill = GridBagConstraints.HORIZONTAL;
	g.weightx = 1.0;
	g.insets = new Insets(8, 0, 8, 0);
	layout.setConstraints(_statusMsg, g);
	add(_statusMsg);
	
	// The range is 0..100, so callers pass percentages. The painted string shows, for example, 40
	// as "40%".
	_progressbar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
        _progressbar.setStringPainted(true);
	g.insets = new Insets(0, 0, 8, 0);
	layout.setConstraints(_progressbar, g);
	add(_progressbar);                

	_statusArea = new JTextArea();
	_statusArea.setEditable(false);
	JScrollPane scrollPane = new JScrollPane(_statusArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
		    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	g.insets = new Insets(0, 0, 0, 0);
	g.fill = GridBagConstraints.BOTH;
	g.weighty = 1.0;
	layout.setConstraints(scrollPane, g);
	add(scrollPane);
    }

    /* Overridden DefaultWIzardPanel methods */
    public void prepare()
    {
        // The wait cursor set here is reset only by deploymentCompleted, deploymentFailed or
        // deploymentCanceled. Each call to prepare starts another deployment thread.
        _wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));    	
        EarImporterCallClass eicc = new EarImporterCallClass(_wizard.getFrame(), _model, this);
        Thread t = new Thread(eicc);
        t.start();
    }

    public boolean allowCancel() {
        // cancel button is allowed only so long as the deployment has not
	// completed (successfully or not).  once deployment is completed the
	// only option is to close the dialog (finish)
	return !_finished;
    }
    
    public boolean allowFinish() {
	// finish button is allowed only once the deployment has completed
	return _finished;
    }

    public boolean allowHelp() {
	return false;
    }

    public boolean doHelp() {
	_wizard.showHelp();
	return true;
    }

    public boolean doCancel() {
	_wizard.cancel();
	return true;
    }
    
    public boolean doFinish() {
	_wizard.finish();
	return true;
    }

    /* JStatusDialogInterface methods */
    public void addConsoleMsg(final String MSG)
    {
        // always output to the console as well
    	System.out.println(MSG);
    	
    	// update the UI on the event dispatch thread
    	SwingUtilities.invokeLater(new Runnable()
    	{
    	    public void run()
    	    {
		// A newline is added only when missing, so "done" and "done\n" both end up as one line.
		_statusArea.append(MSG);
		if (!MSG.endsWith("\n"))
		{
		    _statusArea.append("\n");
		}
    	    }
        });
    }
    
    public void setProgressBarValue(final int VALUE)
    {
        // update the UI on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
            	// The bar's model clamps values outside 0..100 to the nearest bound.
            	_progressbar.setValue(VALUE);
            }
        });
    }
    
    public void setStatusMsg(final String MSG)
    {
    	// update the UI on the event dispatch thread
    	SwingUtilities.invokeLater(new Runnable()
    	{
    	    public void run()
    	    {
    	    	_statusMsg.setText(MSG);
    	    }
        });
    	
    }
    
    public void deploymentCompleted() {
	/* Do all the operations inside one Runnable object and wait for
	 * their completion before leaving this method.
	 */
	Runnable runnable = new Runnable()
	{
	    public void run()
	    {
                // update status
            	setStatusMsg(MessageText.getString("dtDeploymentSuccess"));
            	addConsoleMsg(MessageText.getString("dtDeploymentSuccess"));

                // signal completion of the deployment
            	_finished = true;
            	
            	// display completion of the deployment to the users 
            	_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    	_wizard.setFinishButtonText(MessageText.getString("dtCloseButton"));
	    	_wizard.refreshButtons();      
	    }
	};
	
	// These callbacks must come from the deployment thread. invokeAndWait throws an Error on the
	// event dispatch thread, which this catch does not handle.
	try {
		// run the object on the Swing event dispatch thread and wait
		// for it to complete
		SwingUtilities.invokeAndWait(runnable);
	} catch (Exception e) {
		// If the Runnable throws, the exception is only printed, and _finished may stay false.
		e.printStackTrace();
	}
    }

    public void deploymentFailed(final Throwable EX) {
    	/* Do all the operations inside one Runnable object and wait for
	 * their completion before leaving this method.
	 */
	Runnable runnable = new Runnable()
	{
	    public void run()
	    {
            	// JException is tested before Exception so its own message is put into the dialog.
            	// Throwables that are not Exceptions go to showUnexpected.
            	if (EX instanceof JException)
            	{
            	    ExceptionHandler.showException(
            			_wizard.getFrame(),
            			MessageText.getString("dtDeploymentFailed"),
            			new MessageText(MessageText.getString("dtDeploymentFailedMsg"),
            				_model.getFileName(), EX.getMessage()).toString(),
                   	3,
            			(Exception) EX);
            	}
            	else if (EX instanceof Exception)
            	{
            	    ExceptionHandler.showException(
            			_wizard.getFrame(),
            			MessageText.getString("dtDeploymentFailed"),
            			new MessageText(MessageText.getString("dtDeploymentFailedMsg2"),
            				_model.getFileName()).toString(),
                   	3,
            			(Exception) EX);
            	}
            	else
            	{
            	    ExceptionHandler.showUnexpected(EX);
            	}
            	
            	// update status
            	setStatusMsg(MessageText.getString("dtDeploymentFailed"));
            	addConsoleMsg(MessageText.getString("dtDeploymentFailed"));

                // signal completion of the deployment
            	_finished = true;
            	
            	// display completion of the deployment to the users
            	_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            	_wizard.setFinishButtonText(MessageText.getString("dtCloseButton"));
            	_wizard.refreshButtons();
	    }
	};
	
	try {
		// run the object on the Swing event dispatch thread and wait
		// for it to complete
		SwingUtilities.invokeAndWait(runnable);
	} catch (Exception e) {
		e.printStackTrace();
	}
    }

    /**
     * Same pattern as deploymentCompleted: one Runnable run to completion on the event dispatch
     * thread.
     */
    public void deploymentCanceled() {
    	/* Do all the operations inside one Runnable object and wait for
	 * their completion before leaving this method.
	 */
	Runnable runnable = new Runnable()
	{
	    public void run()
	    {
	        // update status
            	setStatusMsg(MessageText.getString("dtDeploymentCanceled"));
            	addConsoleMsg(MessageText.getString("dtDeploymentCanceled"));

		// signal completion of the deployment
		_finished = true;
		
		// display completion of the deployment to the users
		_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    	_wizard.setFinishButtonText(MessageText.getString("dtCloseButton"));
	    	_wizard.refreshButtons();
	    }
	};
	
	try {
		// run the object on the Swing event dispatch thread and wait
		// for it to complete
		SwingUtilities.invokeAndWait(runnable);
	} catch (Exception e) {
		e.printStackTrace();
	}
    }
}
