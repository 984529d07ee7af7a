package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.SDCMessageDlgGOPage;
import com.sybase.aseplugin.util.SDCMessageListenerCallback;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * Modal dialog that gathers messages from a listener callback into a text area. Only OK is shown,
 * and it stays disabled until enableButtons is called.
 */
public class SDCMessageDialog extends ASEDialogController implements
        SDCMessageListenerCallback {

    private SDCMessageDialogBOPage _page;

    /**
     * Constructs an instance of this dialog. The dialog is setup for only one
     * OK button.
     * 
     * @param ds dialog support
     */
    private SDCMessageDialog(SCDialogSupport ds) {
        super(ds, new SCPageController[1]);
        _page = new SDCMessageDialogBOPage(ds, new SDCMessageDlgGOPage());
        _pageControllers[0] = _page;
    }

    /**
     * Constructs an instance of the dialog.
     * 
     * @param parent the parent compenent
     * @param title dialog title
     */
    public static SDCMessageDialog getDialog(Container parent, String title) {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        SDCMessageDialog dialog = new SDCMessageDialog(ds);
        ds.setDialogController(dialog);
        ds.setTitle(title);
        ds.setResizable(true);
        ds.setModal(true);
        return dialog;
    }

    /**
     * Overrides parent function.
     * @return true if the dialog is rendered successfully
     */
    public boolean render() {
        return _dialogSupport.render();
    }

    /**
     * Handles messages received from the target server/database: logs them
     * and shows them in the dialog.
     * @param msgType message type
     * @param msg the message text
     */
    public synchronized void handleMessage(int msgType, String msg) {
        // Types 1 and 2 are logged at level 0, type 3 at level 1 and type 4 at level 2. Any other
        // type is neither logged nor shown.
        switch (msgType) {
        case 1:
        case 2:
            Support.addLogEntry(0, null, getClass(), msg, msg);
            addMessage(msg);
            break;
        case 3:
            Support.addLogEntry(1, null, getClass(), msg, msg);
            addMessage(msg);
            break;
        case 4:
            Support.addLogEntry(2, null, getClass(), msg, msg);
            addMessage(msg);
            break;

        default:
            // unexpected value
            break;
        }
    }

    /**
     * Add a message to the dialog's text area, followed by a newline.
     * 
     * @param msg message text to be added
     */
    public synchronized void addMessage(String msg) {
        // May be called before the page or its text area exists; the message is then dropped
        // without notice.
        if (_dialogSupport != null && _page != null && _page._go != null) {
            if (_page._go.statusTextArea != null) {
                _page._go.statusTextArea.append(msg + "\n");
                // Moving the caret to the end keeps the newest line in view.
                _page._go.statusTextArea.setCaretPosition(_page._go.statusTextArea
                        .getText().length());
            }

        }

    }

    /**
     * Enables the ok button.
     */
    public synchronized void enableButtons() {
        // This is the only place OK is enabled again after init disables it; on the event thread,
        // so also after the init of a dialog whose work ended before it showed.
        if (_dialogSupport != null && _page != null) {
            javax.swing.SwingUtilities.invokeLater(() -> _page.setOkButtonEnabled(true));
        }
    }

    /**
     * Returns the initialization status of this page.
     * @return true if initialization was ok; false if not.
     */
    public boolean getInitOK() {
        // Returns false while the page has not been built.
        if (_dialogSupport != null && _page != null) {
            return _page.getInitOK();
        }
        return false;

    }
}
