/*
 * Shows a modal dialog in which the user picks a dump device, either a named device or an explicit
 * physical path optionally at a remote backup server, plus optional volume name, block size and
 * tape capacity. showDialog builds the dialog support and this controller, which stores the
 * caller's device lists, page size, table model and table for its one page. The page fills its
 * combo boxes from those lists in init, toggles controls in actionPerformed, and in onOk validates
 * backup input, then appends one row built by newRow to the caller's model and tells the caller's
 * table to refresh.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DumpDeviceBO;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.DumpDeviceSelectionDlgGOPage;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

/**
 * Holds the caller's data, which the nested page reads through its dialog reference.
 */
public class DumpDeviceChoiceDialog extends ASEDialogController {

// package instance constructors ////////////////////////////////////////////////////////	

    DumpDeviceChoiceDialog(SCDialogSupport ds, Vector dumpDeviceVector,
            Vector removebackupServerVector, int pageSizeBytes,
            JLabelTableModel tableModel, JTable table, boolean isBackup) {

        // A one-slot page array, filled below once all fields are set so the page sees them when
        // init and onOk run.
        super(ds, new SCPageController[1]);
        _dumpDeviceVector = dumpDeviceVector;
        _removebackupServerVector = removebackupServerVector;
        _pageSizeBytes = pageSizeBytes;
        _tableModel = tableModel;
        _table = table;
        _isBackup = isBackup;

        _pageControllers[0] = new DumpDeviceChoiceDialogBOPage(this, ds);

    }

// public methods /////////////////////////////////////////////////////////////	
    public static boolean showDialog(Container parent, Vector dumpDeviceVector,
            Vector removebackupServerVector, int pageSizeBytes,
            JLabelTableModel tableModel, JTable table, boolean isBackup) {

        // Dialog support is created against the given parent; the controller is installed before
        // title and modality are set and the dialog is rendered.
        SCDialogSupport ds = Support.createDialogSupport(parent);
        ds.setDialogController(new DumpDeviceChoiceDialog(ds, dumpDeviceVector, removebackupServerVector,
                pageSizeBytes, tableModel, table, isBackup));
        ds.setTitle(MessageText.getString("SELECT_DUMP_DEVICE"));
        ds.setResizable(true);
        ds.setModal(true);

        // Modal, so this returns only after the dialog closes, passing back render's result.
        return (ds.render());

    }   // showDialog ()	

    /**
     * Page that owns the dump device controls; it listens to its own widgets and writes its result
     * into the outer dialog's table model.
     */
    static class DumpDeviceChoiceDialogBOPage extends ASEPageController implements ActionListener {

        public DumpDeviceChoiceDialogBOPage(DumpDeviceChoiceDialog dialog, SCDialogSupport ds) {

            super(ds, new DumpDeviceSelectionDlgGOPage());

            // Cache
            this.dialog = dialog;
            _go = (DumpDeviceSelectionDlgGOPage) getJPanel();
            // Both fields get numeric-only documents so only numbers can be typed; the block size
            // document is given the bounds 0 and Integer.MAX_VALUE.
            _go.blockSizeTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, (float) Integer.MAX_VALUE));
            _go.tapeCapacityTextField.setDocument(new NumericsOnlyDocument(false));
            _go.namedDumpDeviceComboBox.setRenderer(new MyCellRenderer());

            // Register for the dump device selection radio buttons
            _go.namedDumpDeviceRadioButton.addActionListener(this);
            _go.namedDumpDeviceComboBox.addActionListener(this);
            _go.explicitDumpDeviceRadioButton.addActionListener(this);
            _go.physicalPathTextField.addActionListener(this);
            _go.remoteBackupCheckBox.addActionListener(this);
            _go.remoteBackupComboBox.addActionListener(this);
            _go.blockSizeTextField.addActionListener(this);
            _go.tapeCapacityTextField.addActionListener(this);
            _go.volumnNameTextField.addActionListener(this);
        }

        public String getHelpID() {
            return "HELP_DATABASE_DLG_SELECT_DUMP_DEVICES_1252";
        }
// public instance methods ////////////////////////////////////////////////////

        public void init() {

            // Entries are added as given; the named device entries must be JLabels, because
            // getNamedDumpDevice casts the selection to JLabel.
            int dvsize = dialog._dumpDeviceVector.size();
            for (int i = 0; i < dvsize; i++) {
                _go.namedDumpDeviceComboBox.addItem(dialog._dumpDeviceVector.elementAt(i));
            }

            dvsize = dialog._removebackupServerVector.size();
            for (int i = 0; i < dvsize; i++) {
                _go.remoteBackupComboBox.addItem(dialog._removebackupServerVector.elementAt(i));
            }
            // Explicit-path and remote controls start disabled and are enabled only by choosing
            // the explicit radio button.
            _go.physicalPathLabel.setEnabled(false);
            _go.physicalPathTextField.setEnabled(false);
            _go.remoteBackupCheckBox.setEnabled(false);
            _go.remoteBackupComboBox.setEnabled(false);
        }

        /**
         * Validation runs only for a backup; for a restore the row is added unchecked. Returning
         * false keeps the user editing the page.
         */
        public boolean onOk() {

            if (dialog._isBackup) {
                // Integer division of block size by page size below 1 means the block is smaller
                // than one page. Example: page size 2048 with block size 1024 gives 0 and is
                // rejected, while 4096 gives 2 and passes. _pageSizeBytes must be nonzero here.
                if (_go.blockSizeTextField.getText().length() > 0 && Integer.parseInt(_go.blockSizeTextField.getText()) / dialog._pageSizeBytes < 1) {
                    Support.showError(MessageText.getString("ERR_TAPE_BLOCK_SIZE"));

                    //reedit the tape size.
                    return false;
                }

                // An explicit device needs a physical path; the named-device choice needs none.
                if (_go.explicitDumpDeviceRadioButton.isSelected()
                        && _go.physicalPathTextField.getText().length() == 0) {
                    Support.showError(MessageText.getString("ERR_FILL_PHYSICAL_PATH"));
                    return false;
                }

            }

            // The new row goes to the caller's model, and an event for the whole model makes the
            // caller's table redraw it.
            dialog._tableModel.addRow(newRow());
            dialog._table.tableChanged(new TableModelEvent(dialog._tableModel));

            return true;
        }

        public void actionPerformed(ActionEvent evt) {
            Object src = evt.getSource();

            // Check for Dump Device selection radio buttons
            if (evt.getSource() == _go.namedDumpDeviceRadioButton) {
                _go.namedDumpDeviceComboBox.setEnabled(true);

                _go.physicalPathLabel.setEnabled(false);
                _go.physicalPathTextField.setEnabled(false);
                _go.remoteBackupCheckBox.setEnabled(false);
                _go.remoteBackupComboBox.setEnabled(false);

            } else if (evt.getSource() == _go.explicitDumpDeviceRadioButton) {
                // Explicit choice enables the path field, focuses it and selects its text, and
                // enables the remote check box; the remote combo stays as it was until the check
                // box is toggled.
                _go.namedDumpDeviceComboBox.setEnabled(false);

                _go.physicalPathLabel.setEnabled(true);
                _go.physicalPathTextField.setEnabled(true);
                _go.physicalPathTextField.requestFocus();
                _go.physicalPathTextField.selectAll();
                _go.remoteBackupCheckBox.setEnabled(true);
            } else if (evt.getSource() == _go.remoteBackupCheckBox) {
                // The remote server combo follows the check box state.
                _go.remoteBackupComboBox.setEnabled(_go.remoteBackupCheckBox.isSelected());
            }
        }

        public void okActionForBackup() {
        }

        public boolean isNamedDumpDeviceSelected() {
            return _go.namedDumpDeviceRadioButton.isSelected();

        }

        public boolean isExplicitDumpDeviceSelected() {
            return _go.explicitDumpDeviceRadioButton.isSelected();
        }

        public String getNamedDumpDevice() {
            // Items come from the caller's device vector as JLabels; the device name is the label
            // text.
            JLabel label = (JLabel) _go.namedDumpDeviceComboBox.getSelectedItem();

            return label.getText();
        }

        public String getPhysicalPath() {
            return _go.physicalPathTextField.getText();
        }

        public boolean isRemoteBackupServerSelected() {
            return _go.remoteBackupCheckBox.isSelected();
        }

        public String getRemoteServer() {
            // Remote server entries are Strings, as taken from the caller's vector.
            return (String) _go.remoteBackupComboBox.getSelectedItem();
        }

        public String getBlockSize() {
            return _go.blockSizeTextField.getText();
        }

        /**
         * Empty text is passed through unchanged; otherwise the value, read as megabytes, is
         * converted with Utility.getMBToKB and truncated to an int by the cast.
         */
        public String getTapeCapacity() {
            if (_go.tapeCapacityTextField.getText().length() == 0) {
                return _go.tapeCapacityTextField.getText();
            } else {
                return Integer.toString((int) Utility.getMBToKB(
                        Double.valueOf(_go.tapeCapacityTextField.getText()).doubleValue()));
            }
        }

        public String getVolumnName() {
            return _go.volumnNameTextField.getText();
        }

        /**
         * Builds the eight-column row the caller's table expects: display label, skip flag,
         * named-device flag, remote flag, physical path, volume name, block size and tape
         * capacity. Skip defaults to yes and turns to no when block size or tape capacity is
         * given. Example: named device tapedev1 with both fields empty gives label tapedev1, yes,
         * true, false, tapedev1, the volume text, an empty block size and an empty capacity.
         */
        Vector newRow() {
            String yes = MessageText.getString("MSG_YES");
            String no = MessageText.getString("MSG_NO");
            String skip = yes;
            String dumpDevice = "SYB_BACKUP";
            String physicalPath = "";
            String remoteServer = "";

            ImageIcon image = DumpDeviceBO.DUMP_DEVICE_ICON;
            if (isExplicitDumpDeviceSelected()) {
                if (getPhysicalPath().length() > 0) {
                    physicalPath = getPhysicalPath();
                }

                if (isRemoteBackupServerSelected()) {
                    remoteServer = getRemoteServer();
                }
            } else {
                dumpDevice = getNamedDumpDevice();
                // For a named device its name also fills the physical path column.
                physicalPath = getNamedDumpDevice();
            }

            String volumnName = getVolumnName();

            if (getBlockSize().length() > 0) {
                // parseInt throws NumberFormatException on text that is not an integer, before
                // skip is changed.
                int tapeBlockSizeKB = Integer.parseInt(getBlockSize());
                skip = no;
            }

            if (getTapeCapacity().length() > 0) {
                skip = no;
            }

            Vector vec = new Vector();
            // At a remote backup server the label names the server, which the wizards add after "at".
            JLabel dl = new JLabel(isExplicitDumpDeviceSelected() && isRemoteBackupServerSelected() ? remoteServer : physicalPath, image, JLabel.LEFT);
            vec.addElement(dl);
            vec.addElement(skip);
            vec.addElement(new Boolean(isNamedDumpDeviceSelected()));
            vec.addElement(new Boolean(isRemoteBackupServerSelected()));
            vec.addElement(physicalPath);//secret field
            vec.addElement(volumnName);
            vec.addElement(getBlockSize());
            vec.addElement(getTapeCapacity());

            return vec;
        }

        private DumpDeviceChoiceDialog dialog;
        private DumpDeviceSelectionDlgGOPage _go;

    }  //class DumpDeviceChoiceDialogBOPage
// instance data //////////////////////////////////////////////////////////////	

    private int _pageSizeBytes;
    private Vector _dumpDeviceVector;
    private Vector _removebackupServerVector;
    private JLabelTableModel _tableModel;
    private JTable _table;
    private boolean _isBackup;
}
