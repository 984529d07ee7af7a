/*
 * Shows a modal dialog for changing a server's event buffer count and its maximum memory setting,
 * and writes the accepted values through ServerSO. showDialog builds the dialog support, attaches
 * this controller with its single inner page, renders it, and returns the controller so the caller
 * can read the entered text afterwards. The page fills the AddEventBuffersDlgGOPage panel from the
 * current values and remembers the starting maximum memory. On OK it writes maximum memory only
 * when that number changed, then always writes event buffers. A SQL or number error leaves the
 * dialog open with focus on the maximum memory field.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.AddEventBuffersDlgGOPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.sql.SQLException;

public class AddEventBuffersDialog extends ASEDialogController {

    // ******************************************************** //
    // *** Static Methods ************************************* //
    // ******************************************************** //

    static public AddEventBuffersDialog showDialog(Container parent,
            int eventBuffers, int maxMemory, ServerSO serverSO) {

        SCDialogSupport ds = Support.createDialogSupport(parent);
        AddEventBuffersDialog dialogController =
                new AddEventBuffersDialog(ds, eventBuffers, maxMemory,
                        serverSO);

        ds.setDialogController(dialogController);
        ds.setTitle(ASEUtils.getString("SERVER_DLG_RESIZE_EVENT_BUFFERS"));
        ds.setResizable(true);
        // Because the dialog is modal, render does not return until the user closes it, so the
        // values read from the returned controller are the final ones.
        ds.setModal(true);
        ds.render();

        // If we get here, then the dialog has closed
        return dialogController;
    }

    private SCDialogSupport _ds;
    private AddEventBuffersDialogPage _page;
    private ServerSO _serverSO;
    private boolean _callFromButton;

    /**
     * Creates a AddEventBuffersDialog.
     *
     * @param ds        The object that contains all dialog-related
     *                        operations.
     */

    AddEventBuffersDialog(SCDialogSupport ds, int eventBuffers,
                          int maxMemory, ServerSO serverSO) {
        // One page slot only; it is filled with the page in the constructor below, so it is set
        // before showDialog renders the dialog.
        super(ds, new SCPageController[1]);

        _ds = ds;
        _serverSO = serverSO;

        // The page is an inner class and uses this controller's _ds and _serverSO in init, onOk
        // and onCancel.
        _page = new AddEventBuffersDialogPage(ds, eventBuffers,
                maxMemory);
        _pageControllers[0] = _page;
    }

    /**
     * Returns the field text as typed; it is not parsed or checked here, and after a cancel it
     * still holds whatever was entered.
     */
    public String getNewBuffersSize() {
        return _page.getNewBuffersSize();
    }

    public String getNewMaxMemorySize() {
        return _page.getNewMaxMemorySize();
    }

    // ******************************************************** //
    // *** Inner Classes ************************************** //
    // ******************************************************** //

    class AddEventBuffersDialogPage extends ASEPageController {

        /**
         * Field initializers run after the super call in the constructor, so getJPanel already
         * returns the panel passed there and the cast matches it.
         */
        private AddEventBuffersDlgGOPage _go =
                (AddEventBuffersDlgGOPage) getJPanel();
        /**
         * Compared against the parsed field value in onOk to decide whether maximum memory must be
         * written.
         */
        private int _initMaxMemoryValue;

        AddEventBuffersDialogPage(SCDialogSupport ds,
                                  int eventBuffers,
                                  int maxMemory) {

            super(ds, new AddEventBuffersDlgGOPage());
            _initMaxMemoryValue = maxMemory;

            ASEMessageText text = new ASEMessageText(ASEUtils.getString("LABC_EVENT_BUFFERS_INFO"), String.valueOf(eventBuffers));
            _go.infoMultiLineLabel.setText(text.toString());
            // A count above 5000 is shown as is and the warning icon is hidden; otherwise the
            // field is preset to 5000 and the icon stays visible. Example: 3000 shows "5000" with
            // the warning, 8000 shows "8000" without it.
            if (eventBuffers > 5000) {
                _go.eventBuffersTextField.setText(String.valueOf(eventBuffers));
                _go.warningLabel.setVisible(false);
            }
            else
                _go.eventBuffersTextField.setText("5000");

            _go.maxMemoryTextField.setText(String.valueOf(maxMemory));

        }

        public void init() {
            // The OK Button should always be enabled
            _ds.getStandardButtonById(1).setEnabled(true);
        }

        public String getHelpID() {
            return "HELP_SERVER_DLG_RESIZE_EVENT_BUFFERS_15";
        }

        public String getNewBuffersSize() {
            return _go.eventBuffersTextField.getText();
        }

        public String getNewMaxMemorySize() {
            return _go.maxMemoryTextField.getText();
        }

        public boolean onCancel() {
            _ds.closeDialog(false);
            return true;
        }

        public boolean onOk() {

            try {
                    // parseInt throws NumberFormatException for empty or non-numeric text, caught
                    // below; the event buffer text is handed to ServerSO without being parsed
                    // here. Example: start 100000, field 120000 writes both values; field 100000
                    // writes only event buffers.
                    if ( Integer.parseInt(getNewMaxMemorySize()) != _initMaxMemoryValue ) {
                        // Maximum memory is written before event buffers, so a failure on the
                        // second write leaves the first one already applied.
                        _serverSO.setMaxMemory(getNewMaxMemorySize());
                        _serverSO.setEventBuffers(getNewBuffersSize());
                    }
                    else
                        _serverSO.setEventBuffers(getNewBuffersSize());
            }
            catch (SQLException sqle) {

                // Returning false keeps the dialog open; focus goes to the maximum memory field
                // even when the error came from the event buffer write.
                Support.showDetailsError(_serverSO.getConnection(),
                        this.getClass(), this.getJDialog(),
                        sqle.getMessage(), sqle);
                _go.maxMemoryTextField.selectAll();
                _go.maxMemoryTextField.requestFocus();
                return false;

            }
            catch (NumberFormatException nfe) {
                Support.showError(_serverSO.getConnection(), this.getClass(),
                        this.getJDialog(), nfe.getMessage());
                _go.maxMemoryTextField.selectAll();
                _go.maxMemoryTextField.requestFocus();
                return false;
            }

            // Reached only when every write succeeded, so closing with true means the server
            // accepted the values.
            _ds.closeDialog(true);
            return true;
        }

    }

}
