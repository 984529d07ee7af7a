package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * Confirmation dialog for a stop action. Its title, help button and page content depend on the
 * action code.
 */
public class SDCLCStopConfirmDialog extends ASEDialogController {

    private SDCLCStopConfirmDialogPage _page;

    /**
     * Constructs an instance of the dialog.
     * 
     * @param parent the parent compenent
     * @param server the server object
     * @param name the name of the process to be stopped
     * @param action stop action
     */
    public static SDCLCStopConfirmDialog getDialog(Container parent,
            ServerSO server, String name, int action) {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        SDCLCStopConfirmDialog dialog = new SDCLCStopConfirmDialog(ds,
                server, name, action);
        ds.setDialogController(dialog);
        String title = ASEUtils
                .getString("CONTEXT_MENU_RESTART_SERVER_TEXT");
        // Actions 3004 and 3078 both get the offline title, but only 3004 gets a help button.
        if (action == 3004
                || action == 3078) {
            title = ASEUtils.getString("SDC_LC_OFFLINE_DLG_TITLE");
        }
        ds.setTitle(title);
        ds.setResizable(true);
        ds.setModal(true);
        ds.setHelpButton(action == 3004);
        // Only sets the dialog up. The caller renders it, then reads isNoWait and
        // getReminderMinutes.
        return dialog;
    }

    /**
     * Overrides parent function.
     * @return true if the dialog is successfully rendered.
     */
    public boolean render() {
        return _dialogSupport.render();
    }
    
    /**
     * Private Constructor.
     */
    private SDCLCStopConfirmDialog(SCDialogSupport ds, ServerSO server,
            String name, int action) {
        super(ds, new SCPageController[1]);
        _page = new SDCLCStopConfirmDialogPage(ds, server, name, action);
        _pageControllers[0] = _page;
    }
    
    /** @return true if the stop action should not wait */
    public boolean isNoWait() {
        // Reflects the page's radio buttons, so it is read after render returns.
        return _page.isNoWait();
    }

    /**
     * Gets the reminder time that is selected.
     * @return the number of minutes between reminder warnings
     */
    public int getReminderMinutes() {
        return _page.getReminderMinutes();
    }
}
