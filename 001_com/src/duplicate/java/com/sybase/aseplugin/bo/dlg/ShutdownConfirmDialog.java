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
public class ShutdownConfirmDialog extends ASEDialogController {
    /**
     * This method creates a new shutdown dialog.
     *
     * @return the dialog.
     */
    public static ShutdownConfirmDialog getDialog(Container parent, ServerSO so) {
        // Builds the shutdown confirmation dialog but does not show it. Callers must call
        // render().
        SCDialogSupport dialogSupport =
            Support.createDialogSupport(parent);

        ShutdownConfirmDialog dialog = new ShutdownConfirmDialog(dialogSupport, so);
        dialogSupport.setDialogController(dialog);
        dialogSupport.setTitle(MessageText.getString("CONTEXT_MENU_SHUTDOWN"));
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);

        return dialog;
    }

    /**
     * Renders this dialog.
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
    public ShutdownConfirmDialog(SCDialogSupport support, ServerSO so) {
        // One page slot, filled with the confirmation page below.
        super(support, new SCPageController[1]);

        _page = new ShutdownConfirmDialogBOPage(support, so);
        _pageControllers[0] = _page;
    }

    //
    // Public Methods
    //

    /**
     * Determines if the shutdown will just be done immediately
     * (ie. NO WAIT) in the dialog.
     *
     * @returns  true if the no-wait option is selected;
     *           false otherwise
     */
    public boolean isNoWait() {
        // Read the options only after render() has returned.
        return _page.isNoWait();
    }

    /**
     * Index 0 is 1 minute and each later index adds 5. For example, index 3 gives 15.
     */
    public int getReminderMinutes()
    {
        return _page.getReminderMinutes();
    }

    // instance variables
    private ShutdownConfirmDialogBOPage _page;
}
