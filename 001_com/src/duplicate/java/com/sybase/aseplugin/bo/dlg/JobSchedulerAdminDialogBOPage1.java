/*
 * Drives the scheduler page that shows whether the task runs, starts or stops it, and edits four
 * configuration values. Reading from the scheduler happens in run, which onSetActive and the start
 * and stop buttons queue on the Swing event thread. The two read flags choose whether task state,
 * configuration or both are reloaded. Field and checkbox listeners mark each edited value dirty
 * and enable Apply, unless run itself is filling the controls. onOk writes back only the dirty
 * values and then clears all dirty flags.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.JobSchedulerAdminDlgGOPage1;
import com.sybase.aseplugin.so.JobSchedulerAdminSO;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog BO page for the job scheduler task state and configuration
 */
class JobSchedulerAdminDialogBOPage1 extends ASEPageController 
									 implements ActionListener, 
												DocumentListener,
												Runnable
{
	private JobSchedulerAdminSO _so;
	private JobSchedulerAdminDlgGOPage1 _go;
	/**
	 * Both read flags start true so the first refresh loads everything. The button handlers set
	 * _readConfig false, so a start or stop refreshes only the task state and keeps unsaved edits.
	 */
	private boolean _readState = true;
	private boolean _readConfig = true;
	/**
	 * Set for the duration of run so that the setText and setSelected calls it makes are not
	 * counted as user edits.
	 */
	private boolean _updateInProgress;
	/**
	 * Dirty flags, one per saved value; onOk writes only those that are set.
	 */
	private boolean	_updateEnabled;
	private boolean _updateInterval;
	private boolean _updateThreads;
	private boolean _updateMaxOutput;

	public JobSchedulerAdminDialogBOPage1(SCDialogSupport dialogSupport,
								  JobSchedulerAdminDlgGOPage1 page,
								  JobSchedulerAdminSO so)
	{
		super(dialogSupport, page, MessageText.getString("MSG_JS_ADMIN_DLG_PAGE1"));
		_so = so;
		_go = page;
		
		_go.startButton.addActionListener(this);
		_go.stopButton.addActionListener(this);
		_go.terminateCheckBox.addActionListener(this);
		_go.enableAtBootCheckBox.addActionListener(this);
		_go.timeoutTextField.getDocument().addDocumentListener(this);
		_go.intervalTextField.getDocument().addDocumentListener(this);
		_go.threadsTextField.getDocument().addDocumentListener(this);
		_go.outputTextField.getDocument().addDocumentListener(this);
	}

	public String getHelpID()
	{
		return "HELP_SJ_DLG_TASK_CONFIGURATION_1252"; //$NON-NLS-1$
	}
	
	public boolean onSetActive()
	{
		_readState = true;
		_readConfig = true;
		// Defers the reload to the event thread queue, so onSetActive returns before run reads the
		// scheduler.
		SwingUtilities.invokeLater(this);
		return true;
	}

	// Save the configuration on OK
	public boolean onOk()
	{
		// Get the new values
		int interval, threads, output;
		try
		{
			// All three fields are parsed even when only one was edited. Any non-numeric field,
			// such as an empty interval, therefore fails the whole save.
			interval = Integer.parseInt(_go.intervalTextField.getText());
			threads = Integer.parseInt(_go.threadsTextField.getText());
			output = Integer.parseInt(_go.outputTextField.getText());
		}
		catch (NumberFormatException e)
		{
			Support.showDetailsError(
				getClass(), e.getMessage(), e);
			// Returning false here leaves every dirty flag set, unlike the SQL error path below.
			return false;
		}

		try
		{
			// Save only the values that were changed
			if (_updateInterval)
			{
				_so.setInterval(interval);
			}
			if (_updateThreads)
			{
				_so.setThreads(threads);
			}
			if (_updateMaxOutput)
			{
				_so.setMaxOutputSize(output);
			}
			if (_updateEnabled)
			{
				_so.setEnableAtBoot(_go.enableAtBootCheckBox.isSelected());
			}
		} 
		catch (SQLException e2) 
		{
			// A failed write is only reported. The method still returns true, and values written
			// before the failure stay written.
			Support.showDetailsError( getClass(), getJDialog(),
			e2.getMessage(), e2 );
		}
		finally
		{
			// Cleared whether or not the writes succeeded, so the next OK writes nothing until the
			// user edits again.
			_updateEnabled 	 = false;
			_updateInterval  = false;
			_updateThreads   = false;
			_updateMaxOutput = false;
		}
		return true;
	}

	public void run()
	{
		_updateInProgress = true;
		if (_readState)
		{
			updateTaskState();
		}
		if (_readConfig)
		{
			updateConfigParams();
		}
		_updateInProgress = false;
	}

	private void updateConfigParams()
	{
		try
		{
  			_go.enableAtBootCheckBox.setSelected(_so.isEnableAtBoot());
			_go.intervalTextField.setText(String.valueOf(_so.getInterval()));
			_go.threadsTextField.setText(String.valueOf(_so.getThreads()));
			_go.outputTextField.setText(String.valueOf(_so.getMaxOutputSize()));
		}
		catch (SQLException e)
		{
			Support.showDetailsError( getClass(), getJDialog(),
			e.getMessage(), e );
		}
	}

	/**
	 * Sets the state label and enables the controls for the current state. When running, Start is
	 * off, Stop and the terminate checkbox are on, and the timeout controls follow the checkbox.
	 * When stopped, only Start is on.
	 */
	private void updateTaskState()
	{
		boolean running;
		try
		{
			running = _so.isTaskRunning();
		}
		catch (SQLException e)
		{
			// The task state is unknown, so disable all task controls
			Support.showDetailsError( getClass(), getJDialog(),
			e.getMessage(), e );
			 
			_go.taskStateLabel.setText(MessageText.getString("MSG_UNKNOWN"));
			_go.startButton.setEnabled(false);
			_go.stopButton.setEnabled(false);
			_go.terminateCheckBox.setEnabled(false);
			_go.afterLabel.setEnabled(false);
			_go.timeoutTextField.setEnabled(false);
			_go.secondsLabel.setEnabled(false);
			return;
		}
		if (running)
		{
			_go.taskStateLabel.setText(MessageText.getString("MSG_RUNNING"));
			_go.startButton.setEnabled(false);
			_go.stopButton.setEnabled(true);
			_go.terminateCheckBox.setEnabled(true);
			boolean selected = _go.terminateCheckBox.isSelected();
			_go.afterLabel.setEnabled(selected);
			_go.timeoutTextField.setEnabled(selected);
			_go.secondsLabel.setEnabled(selected);
		}
		else
		{
			_go.taskStateLabel.setText(MessageText.getString("MSG_STOPPED"));
			_go.startButton.setEnabled(true);
			_go.stopButton.setEnabled(false);
			_go.terminateCheckBox.setEnabled(false);
			_go.afterLabel.setEnabled(false);
			_go.timeoutTextField.setEnabled(false);
			_go.secondsLabel.setEnabled(false);
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == _go.startButton)
		{
			try
			{
				// Only the task state is reloaded afterwards; a failed start skips the reload.
				_so.startTask();
				_readState = true;
				_readConfig = false;
				SwingUtilities.invokeLater(this);
			}
			catch (SQLException e2)
			{
				Support.showDetailsError( getClass(), getJDialog(),
						e2.getMessage(), e2 );
			}
		}
		else if (e.getSource() == _go.stopButton)
		{
			try
			{
				if (_go.terminateCheckBox.isSelected())
				{
					int timeout;
					try
					{
						// Digits only number format check
						timeout = Integer.parseInt(_go.timeoutTextField.getText());
					}
					catch (NumberFormatException e2)
					{
						// Any timeout text that is not an integer, including an empty field, is
						// sent as 0.
						timeout = 0;
					}
					_so.terminateTask(timeout);
				}
				else
				{
					_so.stopTask();
				}
			}
			catch (SQLException e2)
			{
				Support.showDetailsError( getClass(), getJDialog(),
				e2.getMessage(), e2 );
			}
			finally
			{
				// Reloads the task state whether the stop succeeded or failed.
				_readState = true;
				_readConfig = false;
				SwingUtilities.invokeLater(this);
			}
		}
		else if (e.getSource() == _go.terminateCheckBox)
		{
			boolean selected = _go.terminateCheckBox.isSelected();
			_go.afterLabel.setEnabled(selected);
			_go.timeoutTextField.setEnabled(selected);
			_go.secondsLabel.setEnabled(selected);
		}
		else if (e.getSource() == _go.enableAtBootCheckBox)
		{
			// Ignores toggles made by updateConfigParams while run is filling the page.
			if (!_updateInProgress) 
			{
				_updateEnabled = true;
				enableApplyButton(true);
			}
		}		
	}

	public void changedUpdate(DocumentEvent e)
	{
		textValueChanged(e);
	}

	public void insertUpdate(DocumentEvent e)
	{
		textValueChanged(e);
	}

	public void removeUpdate(DocumentEvent e)
	{
		textValueChanged(e);
	}

	public void textValueChanged(DocumentEvent event)
	{
		if 	(!_updateInProgress)	
		{
			// Edits to the timeout field also arrive here. The timeout is not a saved value, so it
			// sets no flag and passes false to enableApplyButton.
			boolean wasDirty = true;
			if (event.getDocument() == 
				_go.intervalTextField.getDocument())
			{
				_updateInterval = true;
			} 
			else if (event.getDocument() == 
					 _go.threadsTextField.getDocument())
			{
				_updateThreads = true;
			} 
			else if (event.getDocument() == 
					 _go.outputTextField.getDocument())
			{
				_updateMaxOutput = true;
			}
			else
			{
				wasDirty = false;
			}
			enableApplyButton(wasDirty);
		}
	}
		
	
	public void enableApplyButton(boolean enable)
	{
		// 4 is the id of the standard Apply button
		_dialogSupport.getStandardButtonById(4).setEnabled(enable);
	}
}
