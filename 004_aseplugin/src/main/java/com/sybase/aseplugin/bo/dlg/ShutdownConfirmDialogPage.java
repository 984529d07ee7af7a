package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ProcessBO;
import com.sybase.aseplugin.go.dlg.ShutdownConfirmDlgGOPage;
import com.sybase.aseplugin.so.ProcessSO;
import com.sybase.aseplugin.so.ProcessesCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * The default BO controller for the ShutdownConfirmDialogPage
 * 
 */
class ShutdownConfirmDialogPage extends ASEPageController implements
		ItemListener {

	/** The GO panel for this dialog. */
	private ShutdownConfirmDlgGOPage _go;

	/** The server to shutdown. */
	private ServerSO _serverSO;

	/**
	 * Cleared when the connection lacks sa_role. OK then closes the dialog with false, and the
	 * reminder combo box is never enabled.
	 */
	private boolean _hasPermission = true;

	/**
	 * Constructor.
	 * 
	 */
	ShutdownConfirmDialogPage(SCDialogSupport dialogSupport, ServerSO server) {
		super(dialogSupport, new ShutdownConfirmDlgGOPage());
		_go = (ShutdownConfirmDlgGOPage) super.getJPanel();

		_serverSO = server;

		ASEMessageText question = new ASEMessageText(
				ASEUtils.getString("SHUTDOWN_DLG_QUES_SHUTDOWN"), _serverSO
						.getName());
		_go.questionMultiLineLabel.setText(question.toString());

		ASEMessageText nowait = new ASEMessageText(ASEUtils
				.getString("SHUTDOWN_DLG_CHKB_NO_WAIT"), _serverSO.getName());
		_go.noWaitRadioButton.setText(nowait.toString());

		ASEMessageText reminder = new ASEMessageText(ASEUtils
				.getString("SHUTDOWN_DLG_RADB_REMINDER"), _serverSO.getName());
		_go.reminderRadioButton.setText(reminder.toString());

	}

	/**
	 * Gets the name of the help for this dialog.
	 * 
	 * @return Name of the help for this dialog.
	 */
	public String getHelpID() {
		return "HELP_SERVER_DLG_SHUTDOWN_1252";
	}

	/**
	 * Initialize dialog controls
	 */
	public void init() throws SQLException {
		// Button 1 is relabelled Yes and button 2 No. Both are cast to JButton.
		JButton yesBtn = _dialogSupport
				.getStandardButtonById(1);
		yesBtn.setText(ASEUtils.getString("MSG_YES"));
		JButton noBtn = _dialogSupport
				.getStandardButtonById(2);
		noBtn.setText(ASEUtils.getString("MSG_NO"));

		// If the server SO is under disconnect mode,
		// just yes and no button.
		if (_serverSO.getConnection() == null) {
			// Without a connection only the Yes and No labels are set: no listeners, an empty
			// process list, and permission left true.
			return;
		} 

		// Selected before the listeners are added, so this first selection raises no item event.
		_go.reminderRadioButton.setSelected(true);
		_go.reminderRadioButton.addItemListener(this);
		_go.noWaitRadioButton.addItemListener(this);	
		
		ProcessesCtrSO processCtr = new ProcessesCtrSO(_serverSO
				.getConnection());
		
		// if no sa_role, gray the whole dialog
		if (!_serverSO.getConnection().hasSARole()) {
			// Without sa_role the processes are still listed below, but every control and the OK
			// button are disabled and the buttons read OK and Cancel.
			_hasPermission = false;
			_go.processMultiList.setEnabled(false);
			_go.currentProcessLabel.setEnabled(false);
			
			_go.reminderComboBox.setEnabled(false);
			_go.reminderRadioButton.setEnabled(false);
			_go.noWaitRadioButton.setEnabled(false);
			
			yesBtn.setText(ASEUtils.getString("MSG_OK"));
			noBtn.setText(ASEUtils.getString("MSG_CANCEL"));
			yesBtn.setEnabled(false);
			
			_go.iconLabel.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
			_go.questionMultiLineLabel.setText(ASEUtils.getString("MSG_NEED_SA_ROLE_TO_SHUTDOWN"));
		}

		// Fill the process list with the processes that have a login.
		List allProcesses = processCtr.open(
				1, null);
		// Only processes with a non-empty login get a row, led by the process id with the process
		// icon.
		for (Iterator loop = allProcesses.iterator(); loop.hasNext();) {
			ProcessSO process = (ProcessSO) loop.next();
			String login = process.getLogin();
			if (login != null && login.length() > 0) {
				String spid = process.getID();
				String program = process.getProgram();
				String command = process.getCommand();
				String status = process.getStatus();
				String hostName = process.getHostName();
				ASAIconTextData idData = new ASAIconTextData(
						ProcessBO.PROCESS_ICON, spid);
				_go.processMultiList.addRow(new Object[] { idData, program,
						command, login, status, hostName });
			}
		}

		_go.processMultiList.setInitialColumnWidths();
		// gray the combox if no wait button selected.
		if (ASConnection.isShutdownServer(_serverSO.getName())) {
			// Preselects no-wait when ASConnection reports this server name as shutting down. The
			// listeners are attached by now, so the combo box state follows.
			_go.noWaitRadioButton.setSelected(true);
		}
	}

	/**
	 * Check whether nowait is selected.
	 * 
	 * @return whether nowait is selected.
	 */
	public boolean isNoWait() {
		return _go.noWaitRadioButton.isSelected();
	}

	/**
	 * Get the miniutes to remind the connected users.
	 * 
	 * @return the miniutes to remind the connected users.
	 */
	int getReminderMinutes() {
		// Index to minutes: 0 gives 1, 1 gives 5, 2 gives 10. With no selection the index -1 gives
		// -5.
		int minutes = _go.reminderComboBox.getSelectedIndex();
		if (minutes == 0) {
			return 1;
		} else {
			return minutes * 5;
		}
	}


	/**
	 * Called when ok button is selected.
	 * 
	 * @return True if closing of dialog was successful.
	 */
	public boolean onOk() {
		// Closes with the permission flag, so a user without sa_role always gets false.
		return closeDialog(_hasPermission);
	}

	/**
	 * Called when cancel button is selected.
	 * 
	 */
	public boolean onCancel() {
		return closeDialog(false);
	}

	/**
	 * Closes the dialog.
	 * 
	 * @param value
	 *            <code>true</code> if dialog closed successfully; otherwise,
	 *            <code>false</code>.
	 */
	private boolean closeDialog(boolean value) {
		_dialogSupport.closeDialog(value);
		return true;
	}

	/**
	 * One of the radio buttons from the GO page changed state, so update
	 * the enabled state of the components.
	 * 
	 * @param e
	 */
	public void itemStateChanged(ItemEvent e) {
		// Fires on both selection and deselection, so one switch updates the components twice with
		// the same result.
		if (e.getSource() == _go.reminderRadioButton
				|| e.getSource() == _go.noWaitRadioButton) {
			enableComponents();
		}
	}

	/**
	 * Enables the components on the page based on current user selections.
	 * 
	 * Runs silently: Does not modify any variable or display any error dialogs.
	 */
	public void enableComponents() {
		// Without permission the combo box stays disabled whatever is selected.
		if (_hasPermission) {
			_go.reminderComboBox.setEnabled(!isNoWait());
		}
	}

}
