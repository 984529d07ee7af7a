package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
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

/**
 * The BO class for the dialog shown for server shutdown.
 */
class ShutdownConfirmDialogBOPage extends ASEPageController implements ItemListener {

    /**
     * The GO page is created by the super call, so _go is taken back from getJPanel().
     */
    public ShutdownConfirmDialogBOPage(SCDialogSupport ds, ServerSO so) {
        super(ds, new ShutdownConfirmDlgGOPage());
        _ds = ds;
        _go = (ShutdownConfirmDlgGOPage)getJPanel();
        _serverSO = so;
    }

    // returns the help id assocaited with this page
    public String getHelpID() {
        return "HELP_SERVER_DLG_SHUTDOWN_1252";
    }

    /**
     * Fills in the labels, turns the standard buttons into Yes and No, and lists every process
     * with a login. Without sa_role the page becomes read-only and OK can only dismiss it.
     */
    public void init() throws SQLException {
        String msg = null;

        msg = MessageText.getString("SHUTDOWN_DLG_QUES_SHUTDOWN");
        MessageText content = new MessageText(msg, _serverSO.getName());
        _go.questionMultiLineLabel.setText(content.toString());
        //Shut down immediately without waiting.
        msg = MessageText.getString("SHUTDOWN_DLG_CHKB_NO_WAIT");
        content = new MessageText(msg, _serverSO.getName());
        _go.noWaitRadioButton.setText(content.toString());

        //Choose a minimum time to wait at regular intervals before sending notification
        msg = MessageText.getString("SHUTDOWN_DLG_RADB_REMINDER");
        content = new MessageText(msg, _serverSO.getName());
        _go.reminderRadioButton.setText(content.toString());

        // 1 is the OK button, 2 the Cancel button
        _go.yesButton = _ds.getStandardButtonById(1);
        // The standard buttons are stored in _go, so the no-permission branch below can relabel
        // them.
        _go.yesButton.setText(MessageText.getString("MSG_YES"));

        _go.noButton = _ds.getStandardButtonById(2);
        _go.noButton.setText(MessageText.getString("MSG_NO"));

        // Selected before the listeners are added, so this does not call enableComponents.
        _go.reminderRadioButton.setSelected(true);
        _go.reminderRadioButton.addItemListener(this);
        _go.noWaitRadioButton.addItemListener(this);

        // Get the processes table
        // process_ctr_SO: process collection for this server
        ProcessesCtrSO process_ctr_SO = new ProcessesCtrSO(_serverSO.getConnection());
        ProcessSO   proc_SO;
        // Without sa_role the options are disabled. _hasPermission stays false, so onOK closes the
        // dialog with false.
        if (!_serverSO.getConnection().hasRole("sa_role")) {
            _hasPermission = false;
            _go.processMultiList.setEnabled(false);
            _go.currentProcessLabel.setEnabled(false);
            _go.reminderComboBox.setEnabled(false);
            _go.reminderRadioButton.setEnabled(false);
            _go.noWaitRadioButton.setEnabled(false);
            // msg: content is Need SA role
            _go.yesButton.setText(MessageText.getString("MSG_OK"));
            _go.noButton.setText(MessageText.getString("MSG_CANCEL"));
            _go.questionMultiLineLabel.setText(MessageText.getString("MSG_NEED_SA_ROLE_TO_SHUTDOWN"));
        }

        ASAIconTextData proc_label;
        ASAIconTextData proc_program;
        ASAIconTextData proc_command;
        ASAIconTextData proc_login;
        ASAIconTextData proc_status;
        ASAIconTextData proc_hostname;
        List   processList;

        // Processes are still listed when the user lacks sa_role; only the list control is
        // disabled.
        processList = process_ctr_SO.open(1, null);
        for (Iterator p = processList.iterator(); p.hasNext(); ) {
            proc_SO = (ProcessSO)p.next();
            String login = proc_SO.getLogin();
            // Only display processes that have a login
            if (login != null && login.length() > 0) {
                String proc_ID = proc_SO.getID();
                String proc_prog = proc_SO.getProgram();
                String proc_comm = proc_SO.getCommand();
                String proc_stat = proc_SO.getStatus();
                String proc_host = proc_SO.getHostName();


                proc_label = new ASAIconTextData(ProcessBO.PROCESS_ICON, proc_ID);
                proc_program = new ASAIconTextData(proc_prog);
                proc_command = new ASAIconTextData(proc_comm);
                proc_login = new ASAIconTextData(login);
                proc_status = new ASAIconTextData(proc_stat);
                proc_hostname = new ASAIconTextData(proc_host);
                _go.processMultiList.addRow(new Object[] {proc_label,proc_program, proc_command, proc_login, proc_status, proc_hostname});
            }
        }

        // If this server is already being shut down, preselect the no-wait option
        if (ASConnection.isShutdownServer(_serverSO.getName())) {
            // The listener is already attached, so switching to no-wait here runs enableComponents
            // and disables the reminder box.
            _go.noWaitRadioButton.setSelected(true);
        }
    }

    /**
     * Determines if the shutdown will just be done immediately
     * (ie. "NO WAIT") in the dialog.
     *
     * @return  true if the no-wait radio button is selected;
     *           false otherwise
     */
    public boolean isNoWait() {
        return _go.noWaitRadioButton.isSelected();
    }

    int getReminderMinutes()
    {
        int timeValue = _go.reminderComboBox.getSelectedIndex();
        if (timeValue == 0)     //The first element is ONE MINUTE
            return 1;
        else
            return (timeValue * 5);
    }

    /**
     * OK closes with true only when the user has sa_role.
     */
    public boolean onOK() {
        return closeDialog(_hasPermission);
    }

    public boolean onCancel() {
        return closeDialog(false);
    }

    /**
     * Closes the dialog with the given result, then releases its resources. It always returns
     * true.
     */
    private boolean closeDialog(boolean b) {
        _dialogSupport.closeDialog(b);
        _dialogSupport.releaseResources();
        return true;
    }

    // ItemListener method
    public void itemStateChanged(ItemEvent evt) {
        // Both radio buttons report select and deselect events, so enableComponents can run twice
        // for one switch.
        if (evt.getSource() == _go.reminderRadioButton ||
            evt.getSource() == _go.noWaitRadioButton) {
            enableComponents();
        }
    }

    /**
     * Enables/Disables the Reminder Time Out Drop Down Box when
     * the Radio Buttons are seleted/unselected in the dialog.
     */
    public void enableComponents() {
        // Without permission the reminder box stays disabled whatever the radio buttons show.
        if ( _hasPermission ) 
            _go.reminderComboBox.setEnabled(!isNoWait());
    }

    // Instance variables
    private ShutdownConfirmDlgGOPage _go;
    private ServerSO                 _serverSO;
    /**
     * Starts true and is cleared only in init() when the connection lacks sa_role.
     */
    private boolean                  _hasPermission = true;
    private SCDialogSupport          _ds;
}
