/*
 * Shows a modal dialog where the user picks either a named dump device from a combo box or types
 * an explicit physical path. On OK, it appends one row describing that choice to a table model the
 * caller supplies and refreshes the caller's table. showDialog builds the dialog support and
 * installs this controller, whose single page is the nested page class. The page reads the outer
 * dialog's device vector, table model, table and backup flag. init fills the combo box,
 * actionPerformed switches which input is enabled, and onOk validates the input and adds the row
 * that newRow builds.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DumpDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.ArchiveDBDumpDeviceSelectionDlgGOPage;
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

public class ArchiveDBDumpDeviceChoiceDialog extends ASEDialogController {

    private int _pageSizeBytes;
    private Vector _dumpDeviceVector;
    private Vector _removebackupServerVector;
    private JLabelTableModel _tableModel;
    private JTable _table;

    private boolean _isBackup;

    /**
     * The page array is handed to super with one empty slot and filled after the fields are set;
     * the page keeps a reference to this dialog and reads its fields later, in init and onOk.
     */
    ArchiveDBDumpDeviceChoiceDialog(SCDialogSupport ds, Vector dumpDeviceVector, int pageSize, JLabelTableModel tableModel,
	    JTable table, boolean isBackup) {

	super(ds, new SCPageController[1]);

	_dumpDeviceVector = dumpDeviceVector;
	_pageSizeBytes = pageSize;
	_tableModel = tableModel;
	_table = table;

	_isBackup = isBackup;

	_pageControllers[0] = new ArchiveDBDumpDeviceChoiceDialogBOPage(this, ds);
    }

    /**
     * The dialog is modal, so render blocks until it closes, and its boolean result is returned
     * unchanged to the caller.
     */
    public static boolean showDialog(Container owner, Vector dumpDeviceVector, int pageSize, JLabelTableModel tableModel,
	    JTable table, boolean isBackup) {
	SCDialogSupport ds = Support.createDialogSupport(owner);
	ds.setDialogController(new ArchiveDBDumpDeviceChoiceDialog(ds, dumpDeviceVector, pageSize, tableModel, table, isBackup));
	ds.setTitle(MessageText.getString("SELECT_DUMP_DEVICE"));
	ds.setResizable(true);
	ds.setModal(true);
	return ds.render();
    }

    static class ArchiveDBDumpDeviceChoiceDialogBOPage extends ASEPageController implements ActionListener {

	private ArchiveDBDumpDeviceSelectionDlgGOPage _go;
	private final ArchiveDBDumpDeviceChoiceDialog dialog;

	public ArchiveDBDumpDeviceChoiceDialogBOPage(ArchiveDBDumpDeviceChoiceDialog dialog, SCDialogSupport ds) {
	    super(ds, new ArchiveDBDumpDeviceSelectionDlgGOPage());
	    this.dialog = dialog;
	    _go = (ArchiveDBDumpDeviceSelectionDlgGOPage) getJPanel();

	    // getNamedDumpDevice casts the selected item to JLabel, so every element of the device
	    // vector must be a JLabel.
	    _go.namedDumpDeviceComboBox.setRenderer(new MyCellRenderer());

	    // One listener serves all four controls, but actionPerformed reacts only to the two radio
	    // buttons; events from the combo box and the text field do nothing.
	    _go.namedDumpDeviceRadioButton.addActionListener(this);
	    _go.namedDumpDeviceComboBox.addActionListener(this);
	    _go.explicitDumpDeviceRadioButton.addActionListener(this);
	    _go.physicalPathTextField.addActionListener(this);
	}

	public String getHelpID() {
	    return "HELP_ARCHIVE_DATABASE_DLG_SELECT_DUMP_DEVICES_1254";
	}

	public void init() {
	    for (int i = 0; i < dialog._dumpDeviceVector.size(); i++) {
		_go.namedDumpDeviceComboBox.addItem(dialog._dumpDeviceVector.elementAt(i));
	    }

	    // The path field starts disabled, which matches the named-device mode; choosing the
	    // explicit radio button enables it.
	    _go.physicalPathLabel.setEnabled(false);
	    _go.physicalPathTextField.setEnabled(false);

	}

	public boolean onOk() {
	    // An empty explicit path is rejected only for a backup; otherwise a row with an empty
	    // media string is still added.
	    if (this.dialog._isBackup && _go.explicitDumpDeviceRadioButton.isSelected()
		    && _go.physicalPathTextField.getText().length() == 0) {
		Support.showError(MessageText.getString("ERR_FILL_PHYSICAL_PATH"));
		return false;
	    }
	    dialog._tableModel.addRow(newRow());
	    // Firing a whole-model event makes the table reread every row, which includes the one just
	    // appended.
	    dialog._table.tableChanged(new TableModelEvent(dialog._tableModel));
	    return true;
	}

	public void actionPerformed(ActionEvent e) {

	    Object comp = e.getSource();

	    if (e.getSource() == _go.namedDumpDeviceRadioButton) {
		_go.namedDumpDeviceComboBox.setEnabled(true);

		_go.physicalPathLabel.setEnabled(false);
		_go.physicalPathTextField.setEnabled(false);

	    } else if (e.getSource() == _go.explicitDumpDeviceRadioButton) {
		_go.namedDumpDeviceComboBox.setEnabled(false);

		_go.physicalPathLabel.setEnabled(true);
		_go.physicalPathTextField.setEnabled(true);
		// Focusing the field and selecting its text lets the next keystrokes replace any path
		// already there.
		_go.physicalPathTextField.requestFocus();
		_go.physicalPathTextField.selectAll();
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
	    return ((JLabel) _go.namedDumpDeviceComboBox.getSelectedItem()).getText();
	}

	public String getPhysicalPath() {
	    return _go.physicalPathTextField.getText();
	}

	/**
	 * Builds a five-element row: a JLabel showing the media with the dump device icon, the
	 * localized yes text, a Boolean that is true for a named device, the media again as a plain
	 * string, and an empty command. For example, an explicit path "/tmp/a.dmp" gives [label
	 * "/tmp/a.dmp", yes text, false, "/tmp/a.dmp", ""].
	 */
	Vector newRow() {
	    Vector rowVector;
	    String serverName = MessageText.getString("MSG_YES");
	    String skip = MessageText.getString("MSG_NO");

	    String servName = serverName;
	    String method = "SYB_BACKUP";
	    String media = "";
	    String command = "";

	    ImageIcon icon = com.sybase.aseplugin.bo.DumpDeviceBO.DUMP_DEVICE_ICON;
	    if (isExplicitDumpDeviceSelected()) {

		// If the explicit path is empty, media stays "" and the row still has five elements.
		if (getPhysicalPath().length() > 0) {
		    media = getPhysicalPath();
		}
	    } else {
		String pippo = getNamedDumpDevice();
		media = getNamedDumpDevice();
	    }
	    rowVector = new Vector();

	    // The element order must match the column order of the caller's table model.
	    rowVector.addElement(new JLabel(media, icon, JLabel.LEFT));
	    rowVector.addElement(servName);
	    rowVector.addElement(new Boolean(isNamedDumpDeviceSelected()));
	    rowVector.addElement(media);
	    rowVector.addElement(command);
	    return rowVector;
	}

    }
}
