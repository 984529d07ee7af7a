package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.dlg.ShutdownWaitDlgGOPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The BO class for the dialog shown for server shutdown.
 */
class ShutdownWaitDialogBOPage extends ASEPageController implements ItemListener {

    /**
     * The labels are set in the constructor, before init() attaches the listeners.
     */
    public ShutdownWaitDialogBOPage(SCDialogSupport ds, ShutdownWaitDialog wiz, ServerSO so) {
        super(ds, new ShutdownWaitDlgGOPage());
        _ds = ds;
        _go = (ShutdownWaitDlgGOPage)getJPanel();
        String msg = MessageText.getString("SHUTDOWN_DLG_SENT_CONTINUE");
        MessageText content = new MessageText(msg, so.getName());
        _go.continueMultiLineLabel.setText(content.toString());

        //Shut down immediately without waiting.
        msg = MessageText.getString("SHUTDOWN_DLG_CHKB_NO_WAIT");
        content = new MessageText(msg, so.getName());
        _go.noWaitCheckBox.setText(content.toString());

        //Close the connections.
        msg = MessageText.getString("SHUTDOWN_DLG_RADB_CLOSE_CONNECTION");
        content = new MessageText(msg, so.getName());
        _go.closeConnectionRadioButton.setText(content.toString());
    }

    /**
     * Cancel is hidden, so the dialog can only be confirmed.
     */
    public void init() {
        // 2 is the Cancel button
        _ds.getStandardButtonById(2).setVisible(false);
        _go.closeConnectionRadioButton.addItemListener(this);
        // The listeners are added before the default selection below. Selecting the wait button
        // then runs enableComponents if it was not already selected.
        _go.waitRadioButton.addItemListener(this);
        // default to waiting
        _go.waitRadioButton.setSelected(true);
    }

    /**
     * Determines whether shutdown will 1) wait and then 2) close all
     * of the connections and then shutdown the server or if shutdown
     * will simply close all of the connections as fast as it can and
     * shutdown as soon as possible.
     *
     * @return  true if the close connection radio button is selected;
     *           false otherwise (ie. Waiting then Closing Connections)
     */
    boolean isClosingConnections() {
        return _go.closeConnectionRadioButton.isSelected();
    }

    /**
     * Determines if the shutdown will just be done immediately
     * (ie. "NO WAIT") in the dialog.
     *
     * @return  true if the NoWaitCheckBox is selected;
     *           false otherwise
     */
    boolean isNoWait() {
        return _go.noWaitCheckBox.isSelected();
    }

    /**
     * Index 0 is 1 minute and each later index adds 5. For example, index 4 gives 20.
     */
    int getWaitMinutes() {

        int timeValue = _go.waitComboBox.getSelectedIndex();
        if (timeValue == 0)     //The first element is ONE MINUTE
            return 1;
        else
            return (timeValue * 5);
    }

    // ItemListener method
    public void itemStateChanged(ItemEvent evt) {

        // A switch fires events on both buttons, and each one runs enableComponents. The result is
        // the same either way.
        if (evt.getSource() == _go.closeConnectionRadioButton ||
            evt.getSource() == _go.waitRadioButton) {
            enableComponents();
        }
    }

    /**
     * Enables/Disables the Wait Time Out Drop Down Box and the no-wait
     * check box when the Radio Buttons are seleted/unselected in the dialog.
     */
    public void enableComponents() {

        boolean waiting = _go.waitRadioButton.isSelected();
        boolean closing = _go.closeConnectionRadioButton.isSelected();
        // The wait time applies only while waiting, and the no-wait box only while closing
        // connections.
        _go.waitComboBox.setEnabled(waiting);
        _go.noWaitCheckBox.setEnabled(closing);
    }

    // Instance variables
    private ShutdownWaitDlgGOPage _go;
    private SCDialogSupport       _ds;
}
