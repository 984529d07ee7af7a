package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * This is the dialog class for the dialog shown for server shutdown.
 */
public class ShutdownWaitDialog extends ASEDialogController {

    /**
     * This method creates a new shutdown dialog.
     *
     * @param so the server to shut down.
     * @return the dialog.
     */
    public static ShutdownWaitDialog getDialog(Container container, ServerSO so) {
        // Builds the dialog but does not show it. Callers must call render().
        SCDialogSupport dialogSupport =
            Support.createDialogSupport(container);

        ShutdownWaitDialog dialog = new ShutdownWaitDialog(dialogSupport, so);
        dialogSupport.setDialogController(dialog);
        dialogSupport.setTitle(MessageText.getString("CONTEXT_MENU_SHUTDOWN"));
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);

        return dialog;
    }

    /**
     * Renders this dialog
     *
     * @return true if the user pressed the okButton and all
     *      processing went ok; false otherwise.
     */
    public boolean render() {
        return _dialogSupport.render();
    }

    /**
     * Constructor
     */
    public ShutdownWaitDialog(SCDialogSupport support, ServerSO so) {
        // One page slot, filled with the wait page below.
        super(support, new SCPageController[1]);

        // The page gets this dialog as its wizard argument.
        _page = new ShutdownWaitDialogBOPage(support, this, so);
        _pageControllers[0] = _page;
    }

    /**
     * Determines whether shutdown will 1) wait and then 2) close all
     * of the connections and then shutdown the server or if shutdown
     * will simply close all of the connections as fast as it can and
     * shutdown as soon as possible.
     *
     * @returns  true if the close connection radio button is selected;
     *           false otherwise (ie. Waiting then Closing Connections)
     */
    public boolean isClosingConnections() {
        // Read after render() has returned. True means close connections now; false means wait
        // first.
        return _page.isClosingConnections();
    }

    /**
     * Returns the number of minutes to wait before closing all of the
     * connections and then shutting down the server.  This time is
     * chosen using a drop down box; the first entry is one minute and
     * each further entry adds 5 minutes.
     *
     * @returns The number of minutes to wait.
     */
    public int getWaitMinutes() {
        // Index 0 of the drop-down gives 1 minute, and index n gives n*5. For example, index 2
        // gives 10.
        return _page.getWaitMinutes();
    }

    /**
     * Determines if the shutdown will just be done immediately
     * (ie. "NO WAIT") in the dialog.
     *
     * @returns  true if the NoWaitCheckBox is selected;
     *           false otherwise
     */
    public boolean isNoWait() {
        // This reads the check box whether or not it is enabled.
        return _page.isNoWait();
    }

    // instance variables
    private ShutdownWaitDialogBOPage _page;
}
