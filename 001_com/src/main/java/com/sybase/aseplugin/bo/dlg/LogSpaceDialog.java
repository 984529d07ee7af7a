package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LogSpaceDlgGOPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * LogSpaceDialog is responsible for the dialog that is invoked to get the log
 * space information for a server.
 */
public class LogSpaceDialog extends ASEDialogController {
    /**
     * Create a LogSpaceDialog.
     * <p>
     * 
     * @param parentFrame
     *            frame in which this dialog was created.
     * @param server
     *            ServerSO server whose log space is shown.
     */
    public static boolean showDialog(Container parentFrame, ServerSO server) {
        // Create a dialog support.
        SCDialogSupport dsn = Support.createDialogSupport(parentFrame);

        // Create dialog controller.
        dsn.setDialogController(new LogSpaceDialog(dsn, server));

        // Set title
        dsn.setTitle(MessageText.getString("MSG_SERVER_LOG_SPACE"));

        // Set resizable
        dsn.setResizable(true);

        // Make the dialog modal.
        dsn.setModal(true);

        // Render the server log space dialog.
        return dsn.render();
    }

    /**
     * Construct a LogSpaceDialog as a ASEDialogController.
     * <p>
     * 
     * @param dialog
     *            dialog in which this dialog was created.
     * @param server
     *            ServerSO server whose log space is shown.
     */
    public LogSpaceDialog(SCDialogSupport dialog, ServerSO server) {
        // create the dialog controller super with room for one page.
        super(dialog, new SCPageController[1]);

        // Create the log space dialog page.
        LogSpaceDialogBOPage page = new LogSpaceDialogBOPage(dialog, new LogSpaceDlgGOPage(), server);

        // Add the page controller to the directory.
        _pageControllers[0] = page;
    }
}
