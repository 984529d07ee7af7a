package com.sybase.jaguar.management.deploytool;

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
 * Final wizard step. It starts the import on a background thread and receives progress and
 * completion callbacks from it through JStatusDialogInterface. Every UI change is moved onto the
 * Swing event thread.
 */
public class StatusPanel
	extends DefaultWizardPanel
	implements JStatusDialogInterface {

	private DeployWizard _wizard;
	private DeployModel _model;

	private JLabel _statusMsg;
	private JTextArea _statusArea;
	/**
	 * Set only on the event thread by a completion callback. Once true, Finish is enabled and
	 * Cancel is disabled.
	 */
	private boolean _finished = false;
	private JProgressBar _progressbar;

	/**
	 * Construct a new <code>StatusPanel</code> object.
	 * @param wizard the deployment wizard
	 * @param model the data model for the deployment process
	 */
	public StatusPanel(DeployWizard wizard, DeployModel model) {
		_wizard = wizard;
		_model = model;

		initializeLayout();
	}

	/**
	 * Build the panel.
	 */
	private void initializeLayout() {

		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		setLayout(layout);

		_statusMsg = new JLabel(DTResources.getString("dtDeploying", "Deploying..."));

		constraints.gridx = 0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(8, 0, 8, 0);
		layout.setConstraints(_statusMsg, constraints);
		add(_statusMsg);

		// Arguments are horizontal orientation, minimum 0 and maximum 100, so the values
		// passed to setProgressBarValue are percentages.
		_progressbar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
		_progressbar.setStringPainted(true);
		constraints.insets = new Insets(0, 0, 8, 0);
		layout.setConstraints(_progressbar, constraints);
		add(_progressbar);

		_statusArea = new JTextArea();
		_statusArea.setEditable(false);

		JScrollPane pane = new JScrollPane(
			_statusArea,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		constraints.insets = new Insets(0, 0, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weighty = 1.0;
		layout.setConstraints(pane, constraints);
		add(pane);
	}

	/** 
	 * Called before <code>doNext</code>, giving this class a chance to prepare
	 * for being displayed.
	 */
	public void prepare() {

		// This wait cursor is cleared by whichever completion callback runs: completed, failed or
		// canceled.
		_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		EarImporterCallClass importCall =
			new EarImporterCallClass(_wizard.getFrame(), _model, this);

		// The import runs off the event thread so the panel can repaint while the callbacks post
		// updates back to it.
		new Thread(importCall).start();
	}

	/** Returns true if the Cancel button should be enabled */
	public boolean allowCancel() {
		// Disbled the cancel button once the deployment is done.
		if (_finished)
			return false;
		else
			return true;
	}

	/** Returns true if the Finish button should be enabled */
	public boolean allowFinish() {
		return _finished;
	}

	/** Returns true if the Help button should be enabled */
	public boolean allowHelp() {
		return true;
	}

	/** Called when the Help button has been pressed */
	public boolean doHelp() {
		_wizard.showHelp();
		return true;
	}

	/** Called when the Cancel button has been pressed */
	public boolean doCancel() {
		_wizard.cancel();
		return true;
	}

	/** Called when the Finish button has been pressed. No Exceptions! */
	public boolean doFinish() {
		_wizard.finish();
		return true;
	}

	///////////////////////////////////////////////////////////////////////
	//
	//  JStatusDialogInterface methods
	//
	///////////////////////////////////////////////////////////////////////

	/** Add a message to the status console */
	public void addConsoleMsg(final String msg) {

		// Add the message to the panel, run in the Swing thread
		System.out.println(msg);

		// The message goes to stdout at once and is appended on the event thread later. A missing
		// newline is added, so "Done" is stored as "Done\n".
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_statusArea.append(msg);
				if (!msg.endsWith("\n"))
					_statusArea.append("\n");
			}
		});
	}

	/** Set the progress bar to the given value (0-100) */
	public void setProgressBarValue(final int value) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_progressbar.setValue(value);
			}
		});
	}

	/**
	 * Set the primary status message
	 * @param msg the new status message
	 */
	public void setStatusMsg(final String msg) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_statusMsg.setText(msg);
			}
		});
	}

	/** Called when the deployment has completed */
	public void deploymentCompleted() {

		// Don't modify the UI in this thread as it is in the "wrong thread"
		Runnable task = new Runnable() {
			public void run() {
				setStatusMsg(
					DTResources.getString("dtDeploymentSuccess", "Deployment Successful"));
				addConsoleMsg(DTResources.getString("dtDeploymentSuccess", "Deployment Successful"));

				// _finished is set before refreshButtons so that allowCancel and allowFinish
				// already report the new state.
				_finished = true;
				// No cancel once done.
				_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				_wizard.setFinishButtonText(
					DTResources.getString("dtCloseButton", "Close"));
				_wizard.refreshButtons();
			}
		};

		// Perform in the Swing thread
		try {
			// invokeAndWait blocks the import thread until the UI is updated. It throws if called
			// on the event thread, so these callbacks must come from the worker. Failures are only
			// printed.
			SwingUtilities.invokeAndWait(task);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Called when the deployment has failed */
	public void deploymentFailed(final Throwable ex) {

		// Don't modify the UI in this thread as it is in the "wrong thread"
		Runnable task = new Runnable() {
			public void run() {

				// A JException's message is shown in the text. Other Exceptions get a generic
				// message. Any other Throwable goes to showUnexpected, because showException takes
				// an Exception.
				if (ex instanceof JException) {
					ExceptionHandler.showException(
						_wizard.getFrame(),
						DTResources.getString("dtDeploymentFailed", "Deployment Failed"),
						DTResources.getString("dtDeploymentFailedMsg",
							"A problem occurred while deploying file ''{0}'': {1}",
							new Object[] { _model.getFileName(), ex.getMessage() }),
						3,
						(Exception) ex);
				}
				else if (ex instanceof Exception) {
					ExceptionHandler.showException(
						_wizard.getFrame(),
						DTResources.getString("dtDeploymentFailed", "Deployment Failed"),
						DTResources.getString("dtDeploymentFailedMsg2",
							"A problem occurred while deploying file ''{0}''.",
							new Object[] { _model.getFileName() }),
						3,
						(Exception) ex);
				}
				else {
					ExceptionHandler.showUnexpected(ex);
				}
				setStatusMsg(DTResources.getString("dtDeploymentFailed", "Deployment Failed"));
				addConsoleMsg(DTResources.getString("dtDeploymentFailed", "Deployment Failed"));

				_finished = true;
				_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				_wizard.setFinishButtonText(
					DTResources.getString("dtCloseButton", "Close"));
				_wizard.refreshButtons();
			}
		};

		// Perform in the Swing thread
		try {
			SwingUtilities.invokeAndWait(task);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Status method called when the deployment is canceled */
	public void deploymentCanceled() {

		// Don't modify the UI in this thread as it is in the "wrong thread"
		Runnable task = new Runnable() {
			public void run() {
				setStatusMsg(DTResources.getString("dtDeploymentCanceled", "Deployment Canceled"));
				addConsoleMsg(DTResources.getString("dtDeploymentCanceled", "Deployment Canceled"));

				_finished = true;
				_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				_wizard.setFinishButtonText(
					DTResources.getString("dtCloseButton", "Close"));
				_wizard.refreshButtons();
			}
		};

		// Perform in the Swing thread
		try {
			SwingUtilities.invokeAndWait(task);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
