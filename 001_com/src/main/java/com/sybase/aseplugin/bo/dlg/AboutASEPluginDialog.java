package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.Version;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.AboutASEPluginDlgGOPage;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * The About ASE Plug-in dialog, showing the version, build date and
 * build number.
 */
public class AboutASEPluginDialog extends ASEDialogController {
    /**
     * Creates an <code>AboutASEPluginDialog</code> object based on the
     * dialog support parameter.
     */
    AboutASEPluginDialog(SCDialogSupport dialogSupport) {
        // The page needs this controller as its owner, and Java does not allow this to be passed
        // in the super call. The one-element array is therefore filled after super returns.
        super(dialogSupport, new SCPageController[1]);

        // create the BOPage
        _pageControllers[0] = new AboutASEPluginDialogBOPage(this, dialogSupport);
    }

    /**
     * Shows About ASE Plug-in dialog.
     *
     * @param       parentWindow the parent window.
     *
     * @return      true if the dialog completes successfully;
     *              false otherwise.
     */
    public static boolean showDialog(Container parentWindow) {
        boolean status = false;

        // Create the dialog support and controller.
        SCDialogSupport dialogSupport =
            Support.createDialogSupport(parentWindow);
        AboutASEPluginDialog dialogController =
            new AboutASEPluginDialog(dialogSupport);
        // The controller is attached before render so the page callbacks reach it while the dialog
        // is shown.
        dialogSupport.setDialogController(dialogController);

        dialogSupport.setTitle(MessageText.getString("MENU_ABOUT_ASEP"));
        dialogSupport.setResizable(true);
        // Modal, so render is expected to return only once the dialog has closed, and its result
        // is the return value.
        dialogSupport.setModal(true);
        status = dialogSupport.render();

        return status;
    }

    static class AboutASEPluginDialogBOPage extends ASEPageController {
        private SCDialogSupport _ds;

        private AboutASEPluginDlgGOPage _go;

        private final AboutASEPluginDialog owner;

        public AboutASEPluginDialogBOPage(AboutASEPluginDialog owner,
            SCDialogSupport dialogSupport) {
            super(dialogSupport, new AboutASEPluginDlgGOPage());
        		
        	this.owner = owner;

            _ds = dialogSupport;
            // The panel handed to super is the one read back here, so the cast always matches.
            _go = (AboutASEPluginDlgGOPage) getJPanel();
        }

        public void init() {
            // Hides the CANCEL button since this is a information dialog.
            _ds.getStandardButtonById(CANCEL).setVisible(false);
            _go.versionTextLabel.setText(Version.getVersionNumber());
            _go.buildDateTextLabel.setText(Version.getBuildDate());
            _go.buildOptionTextLabel.setText(Version.getBuildNumber());
        }

        public String getHelpID(){
            return "HELP_ASEP_DLG_ABOUT_ASE_PLUG-IN_1252";
        }
    }
}
