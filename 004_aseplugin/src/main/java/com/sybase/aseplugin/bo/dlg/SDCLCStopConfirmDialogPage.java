package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.dlg.ShutdownConfirmDlgGOPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * Page asking the user to confirm the stop. The no-wait and reminder choices appear only for
 * action 3004.
 */
class SDCLCStopConfirmDialogPage extends ASEPageController implements
        ItemListener {

    private ShutdownConfirmDlgGOPage _go;

    private ServerSO _serverSO;

    private String _name;

    private boolean _hasPermission = true;

    /**
     * Page template for the dialog.
     * 
     * @param ds dialog support
     * @param server the server object
     * @param name the name of the process to be stopped
     * @param action stop action
     */
    SDCLCStopConfirmDialogPage(SCDialogSupport ds, ServerSO server,
            String name, int action) {
        super(ds, new ShutdownConfirmDlgGOPage());
        _go = (ShutdownConfirmDlgGOPage) getJPanel();

        // don't bother displaying this
        _go.currentProcessLabel.setVisible(false);
        _go.processMultiList.getScrollPane().setVisible(false);

        _serverSO = server;
        _name = name;

        ASEMessageText messageText;

        // Actions 3004 and 3078 share the offline question; every other action gets the restart
        // question.
        if (action == 3004
                || action == 3078) {
            messageText = new ASEMessageText(ASEUtils
                    .getString("MSG_SDC_LC_CONFIRM_OFFLINE"), _name);
        } else {
            messageText = new ASEMessageText(ASEUtils
                    .getString("SHUTDOWN_DLG_QUES_RESTART"), _name);
        }

        _go.questionMultiLineLabel.setText(messageText.toString());

        // Only 3004 keeps the no-wait and reminder controls; every other action hides them, 3078
        // included.
        if (action == 3004) {
            messageText = new ASEMessageText(ASEUtils
                    .getString("MSG_SDC_LC_CONFIRM_OFFLINE_IMMEDIATELY"),
                    _name);

            _go.noWaitRadioButton.setText(messageText.toString());

            messageText = new ASEMessageText(ASEUtils
                    .getString("MSG_SDC_LC_CONFIRM_OFFLINE_REMINDER"), _name);

            _go.reminderRadioButton.setText(messageText.toString());
        } else {
            if (_serverSO.getConnection() == null) {
                _go.questionMultiLineLabel.setPreferredSize(new Dimension(300,
                        50));
            }
            _go.reminderRadioButton.setVisible(false);
            _go.reminderComboBox.setVisible(false);
            _go.noWaitRadioButton.setVisible(false);
        }
    }

    /**
     * Implements the ASEPageController.getHelpID method.
     * @return the help string for the stop confirmation dialog.
     */
    public String getHelpID() {
        return "HELP_SERVER_DLG_SHUTDOWN_1252";
    }

    /**
     * Implements the ASEPageController.init method.
     */
    public void init() {
        JButton yesButton = _dialogSupport
                .getStandardButtonById(1);
        yesButton.setText(ASEUtils.getString("MSG_YES"));
        JButton noButton = _dialogSupport
                .getStandardButtonById(2);
        noButton.setText(ASEUtils.getString("MSG_NO"));

        // With no connection, the radio listeners are never added and no role check runs. Yes
        // stays enabled and _hasPermission stays true.
        if (_serverSO.getConnection() == null) {
            // not connected
            return;
        }
        // Reminder is the default. It is selected before the listeners are added, so this does not
        // call itemStateChanged.
        _go.reminderRadioButton.setSelected(true);
        _go.reminderRadioButton.addItemListener(this);
        _go.noWaitRadioButton.addItemListener(this);

        // Without sa_role the page becomes an error notice. Every choice and the Yes button are
        // disabled, and OK cannot confirm.
        if (!_serverSO.getConnection().hasSARole()) {
            _hasPermission = false;
            _go.reminderComboBox.setEnabled(false);
            _go.reminderRadioButton.setEnabled(false);
            _go.noWaitRadioButton.setEnabled(false);
            yesButton.setText(ASEUtils.getString("MSG_OK"));
            noButton.setText(ASEUtils.getString("MSG_CANCEL"));
            yesButton.setEnabled(false);
            _go.iconLabel.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
            _go.questionMultiLineLabel.setText(ASEUtils
                    .getString("MSG_NEED_SA_ROLE_TO_SHUTDOWN"));
        }
        // Runs after the reminder default and overrides it with no wait. The listeners are
        // attached by now, so the combo box follows through enableComponents.
        if (ASConnection.isShutdownServer(_serverSO.getName())) {
            _go.noWaitRadioButton.setSelected(true);
        }
    }

    /** @return true if the stop action should not wait */
    public boolean isNoWait() {
        return _go.noWaitRadioButton.isSelected();
    }

    /**
     * Gets the reminder time that is selected.
     * @return the number of minutes between reminder warnings
     */
    int getReminderMinutes() {
        // Index 0 means 1 minute, and any other index n means n * 5 minutes, e.g. index 3 gives
        // 15.
        int selectedIndex = _go.reminderComboBox.getSelectedIndex();
        if (selectedIndex == 0) {
            return 1;
        }
        return selectedIndex * 5;
    }

    /**
     * Handles OK button ... closes the dialog, confirmed only if the user
     * has the permission.
     * @return true if dialog should be closed.
     */
    public boolean onOk() {
        // Without sa_role, OK still closes the dialog but reports it as not confirmed.
        return closeDialog(_hasPermission);
    }

    /**
     * Handles Cancel button ... just returns true to close dialog.
     * @return true if dialog should be closed.
     */
    public boolean onCancel() {
        return closeDialog(false);
    }

    /**
     * Closes with the given result and releases the dialog support, then returns true so the page
     * closes too.
     */
    private boolean closeDialog(boolean result) {
        _dialogSupport.closeDialog(result);
        _dialogSupport.releaseResources();
        return true;
    }

    /**
     * Handles radio button events.
     * 
     * @param event the item event
     */
    public void itemStateChanged(ItemEvent event) {
        if (event.getSource() == _go.reminderRadioButton
                || event.getSource() == _go.noWaitRadioButton) {
            enableComponents();
        }
    }

    /**
     * Enables certain components based on the state of the controls.
     */
    public void enableComponents() {
        // Without sa_role the combo box stays disabled, whatever the radio state.
        if (_hasPermission) {
            _go.reminderComboBox.setEnabled(!isNoWait());
        }
    }
}
