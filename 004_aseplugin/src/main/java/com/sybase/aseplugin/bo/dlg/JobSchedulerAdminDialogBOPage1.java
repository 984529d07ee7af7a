/*
 * Drives the general tab of the scheduler admin dialog, which shows whether the scheduler task is
 * running, starts or stops it, and edits four settings. Refreshes run later on the event thread
 * through run(), and the _readState and _readConfig flags choose which parts are reloaded. While a
 * refresh is running, _updateInProgress stops the document and check-box listeners from marking
 * fields as edited. Edits set per-field flags, and onOk writes only the flagged settings and then
 * clears every flag.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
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

/** This class represents the business object page for the first
*  tabbed page of the Job Scheduler Administration Dialog.  The
*  first page contains standard configuration information.
*<br>This is in contrast to the more detailed second dialog page,
* which contains information on the space utilization.
*/
class JobSchedulerAdminDialogBOPage1 extends ASEPageController
	implements ActionListener, DocumentListener, Runnable
{
	public 	JobSchedulerAdminDialogBOPage1(SCDialogSupport dialogSupport,
			JobSchedulerAdminDlgGOPage1 mainPage, JobSchedulerAdminSO inSO)
	{
		super(dialogSupport, mainPage, ASEUtils.getString("MSG_JS_ADMIN_DLG_PAGE1"));
		_so = inSO;
		_go = mainPage;

		// The page's preview and schedule buttons are turned off and hidden, since this page uses
		// neither.
		_go.setDisplayPreviewButton(false);
		_go.setDisplayScheduleButton(false);
		_go.setVisiblePreviewButton(false);
		_go.setVisibleScheduleButton(false);

		_go.startButton.addActionListener(this);
		_go.stopButton.addActionListener(this);
		_go.terminateCheckBox.addActionListener(this);
		_go.enableAtBootCheckBox.addActionListener(this);
		_go.timeoutTextField.getDocument().addDocumentListener(this);
		_go.intervalTextField.getDocument().addDocumentListener(this);
		_go.threadsTextField.getDocument().addDocumentListener(this);
		_go.outputTextField.getDocument().addDocumentListener(this);
	}

	public String getHelpID() {return "HELP_SJ_DLG_TASK_CONFIGURATION_1252";}

	// override onSetActive
	public boolean onSetActive()
	{
		// ask for updating task state and config params
		_readState = true;
		_readConfig = true;
		// Both parts reload after the page becomes active, not inside this call.
		SwingUtilities.invokeLater(this);

		return true;
	}

	// override onOk
	public boolean onOk()
	{
		// update config params
		int interval;
		int threads;
		int maxOutput;

		// All three fields are parsed before anything is written, so one bad or empty field aborts
		// the whole save, even a field that was not edited. For example, a threads value of "abc"
		// writes nothing and returns false.
		try
		{
			interval = Integer.parseInt(_go.intervalTextField.getText());
			threads = Integer.parseInt(_go.threadsTextField.getText());
			maxOutput = Integer.parseInt(_go.outputTextField.getText());
		}
		catch (NumberFormatException ex)
		{
			Support.showDetailsError(_so.getConnection(), getClass(),
				getJDialog(), ex.getMessage(), ex);
			return false;
		}

		try
		{
			// Only settings edited since the last refresh or save are sent to the server.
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
				_so.setMaxOutputSize(maxOutput);
			}

			if (_updateEnabled)
			{
				_so.setEnableAtBoot(_go.enableAtBootCheckBox.isSelected());
			}
		}
		catch (SQLException ex)
		{
			// A failed write is reported, but onOk still returns true.
			Support.showDetailsError(_so.getConnection(), getClass(),
				getJDialog(), ex.getMessage(), ex);
		}
		finally
		{
			// The flags are cleared even when a write fails, so a failed setting is not retried on
			// a later OK unless the user edits it again.
			_updateEnabled = false;
			_updateInterval = false;
			_updateThreads = false;
			_updateMaxOutput = false;
		}

		return true;
	}

	// Runnable: refreshes the controls on the event thread
	public void run()
	{
		// Setting the text fields programmatically below fires the document listeners, and this
		// guard keeps those changes from counting as user edits.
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

	// helper methods

	private void updateConfigParams()
	{
		try
		{
			_go.enableAtBootCheckBox.setSelected(_so.isEnableAtBoot());
			_go.intervalTextField.setText(String.valueOf(_so.getInterval()));
			_go.threadsTextField.setText(String.valueOf(_so.getThreads()));
			_go.outputTextField.setText(String.valueOf(_so.getMaxOutputSize()));
		}
		catch (SQLException ex)
		{
			Support.showDetailsError(_so.getConnection(), getClass(),
				getJDialog(), ex.getMessage(), ex);
		}
	}

	/**
	 * Enables controls to match the task state. If the state query fails, the label shows unknown
	 * and every control is disabled. When the task is stopped, only Start is enabled. When it is
	 * running, the timeout controls follow the terminate check box.
	 */
	private void updateTaskState()
	{
		boolean taskRunning;

		try
		{
			taskRunning = _so.isTaskRunning();
		}
		catch (SQLException ex)
		{
			Support.showDetailsError(_so.getConnection(), getClass(),
				getJDialog(), ex.getMessage(), ex);

			_go.taskStateLabel.setText(ASEUtils.getString("MSG_UNKNOWN"));
			_go.startButton.setEnabled(false);
			_go.stopButton.setEnabled(false);
			_go.terminateCheckBox.setEnabled(false);
			_go.afterLabel.setEnabled(false);
			_go.timeoutTextField.setEnabled(false);
			_go.secondsLabel.setEnabled(false);

			return;
		}

		if (taskRunning)
		{
			_go.taskStateLabel.setText(ASEUtils.getString("MSG_RUNNING"));
			_go.startButton.setEnabled(false);
			_go.stopButton.setEnabled(true);
			_go.terminateCheckBox.setEnabled(true);

			boolean terminate = _go.terminateCheckBox.isSelected();
			_go.afterLabel.setEnabled(terminate);
			_go.timeoutTextField.setEnabled(terminate);
			_go.secondsLabel.setEnabled(terminate);
		}
		else
		{
			_go.taskStateLabel.setText(ASEUtils.getString("MSG_STOPPED"));
			_go.startButton.setEnabled(true);
			_go.stopButton.setEnabled(false);
			_go.terminateCheckBox.setEnabled(false);
			_go.afterLabel.setEnabled(false);
			_go.timeoutTextField.setEnabled(false);
			_go.secondsLabel.setEnabled(false);
		}
	}

	// ActionListener method
	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == _go.startButton)
		{
			try
			{
				// The state is refreshed only if the start succeeds. The config values are left as
				// they are, so pending edits survive.
				_so.startTask();
				_readState = true;
				_readConfig = false;
				SwingUtilities.invokeLater(this);
			}
			catch (SQLException ex)
			{
				Support.showDetailsError(_so.getConnection(), getClass(),
					getJDialog(), ex.getMessage(), ex);
			}
		}
		else if (event.getSource() == _go.stopButton)
		{
			try
			{
				// With terminate checked, the task is terminated using the timeout. A value that
				// is empty or not a number, such as "abc", is sent as 0.
				if(_go.terminateCheckBox.isSelected())
				{
					int timeout;

					try
					{
						timeout = Integer.parseInt(_go.timeoutTextField.getText());
					}
					catch (NumberFormatException ex)
					{
						timeout = 0;
					}

					_so.terminateTask(timeout);
				}
				else
				{
					_so.stopTask();
				}
			}
			catch (SQLException ex)
			{
				Support.showDetailsError(_so.getConnection(), getClass(),
					getJDialog(), ex.getMessage(), ex);
			}
			finally
			{
				// The state refreshes whether or not the stop call failed.
				_readState = true;
				_readConfig = false;
				SwingUtilities.invokeLater(this);
			}
		}
		else if (event.getSource() == _go.terminateCheckBox)
		{
			boolean terminate = _go.terminateCheckBox.isSelected();
			_go.afterLabel.setEnabled(terminate);
			_go.timeoutTextField.setEnabled(terminate);
			_go.secondsLabel.setEnabled(terminate);
		}
		else if (event.getSource() == _go.enableAtBootCheckBox)
		{
			// Clicking the check box marks the boot setting for saving and enables Apply.
			if (!_updateInProgress)
			{
				_updateEnabled = true;
				enableApplyButton(true);
			}
		}
	}

	// DocumentListener methods

	public void changedUpdate(DocumentEvent event)
	{
		textValueChanged(event);
	}

	public void insertUpdate(DocumentEvent event)
	{
		textValueChanged(event);
	}

	public void removeUpdate(DocumentEvent event)
	{
		textValueChanged(event);
	}

	/**
	 * Only the interval, threads and output fields mark a setting as edited. A change in any other
	 * watched document, such as the timeout field, disables Apply instead.
	 */
	public void textValueChanged(DocumentEvent event)
	{
		if (!_updateInProgress)
		{
			boolean enableApply = true;

			if (event.getDocument() == _go.intervalTextField.getDocument())
			{
				_updateInterval = true;
			}
			else if (event.getDocument() == _go.threadsTextField.getDocument())
			{
				_updateThreads = true;
			}
			else if (event.getDocument() == _go.outputTextField.getDocument())
			{
				_updateMaxOutput = true;
			}
			else
			{
				enableApply = false;
			}

			enableApplyButton(enableApply);
		}
	}

	public void enableApplyButton(boolean inEnable)
	{
		// 4 is the id of the Apply button
		_dialogSupport.getStandardButtonById(4).setEnabled(inEnable);
	}
	// end helper methods

	private JobSchedulerAdminSO _so;
	private JobSchedulerAdminDlgGOPage1 _go;

	/**
	 * These flags select which parts run() reloads. Both start true so that the first refresh
	 * reloads everything.
	 */
	private boolean _readState = true;
	private boolean _readConfig = true;
	/**
	 * This is true only while run() is updating the controls.
	 */
	private boolean _updateInProgress;
	/**
	 * These are set by the listeners, read by onOk and cleared at the end of onOk.
	 */
	private boolean _updateEnabled;
	private boolean _updateInterval;
	private boolean _updateThreads;
	private boolean _updateMaxOutput;
}
