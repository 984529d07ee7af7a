/*
 * Lists the database devices a segment spans, lets the user add devices from the database or
 * remove them, and applies the difference on deploy. init fills the table from the segment's
 * devices, copies those rows into beforeset, and builds dialogVector, the pool of database devices
 * not yet in the segment that the add dialog offers. Add and remove move row Vectors between the
 * table model and that pool, and remove refuses while only one row is left. deploy compares the
 * table with beforeset by device name, adds or drops devices through the segment object, then
 * makes the table the new beforeset. init must run before actionPerformed or deploy, which use the
 * fields it sets.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.prop.SegmentPropGOPage2;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

class SegmentPropBOPage2 extends ASEBasePropertiesPage2 implements
		ActionListener {

	private SegmentSO _so;
	private SegmentPropGOPage2 _go;
	private JLabelTableModel _tableModel;
	private JTable _table;
	/**
	 * Two column titles for the devices table: device name and size in MB.
	 */
	private Vector tableHeading;
	/**
	 * Single-column title used by the add dialog.
	 */
	private Vector dialogHeading;
	/**
	 * Devices of the database that are not in the table; rows move in and out of it as devices are
	 * added or removed.
	 */
	private Vector dialogVector;
	/**
	 * Rows as last loaded or deployed; deploy diffs the table against it.
	 */
	Vector beforeset = new Vector();
	Vector afterset = new Vector();

	// constructor

	public SegmentPropBOPage2(ASEBasePropertiesDialog2 parent) {
		super(parent, new SegmentPropGOPage2(), MessageText
				.getString("MSG_DEVICES"));

		_so = (SegmentSO) getSO();

		_go = (SegmentPropGOPage2) getJPanel();

	}

	// overridden - page abstract class
	public String getHelpID() {
		return "HELP_SEGMENT_PROP_DEVICES_1252";
	}

	public void init() throws SQLException {

		tableHeading = new Vector();
		tableHeading.addElement(MessageText.getString("MSG_DEVICE_NAME"));
		tableHeading.addElement(MessageText.getString("DISP_SIZE_MB_TEXT"));

		dialogHeading = new Vector();
		dialogHeading.addElement(MessageText.getString("MSG_DEVICE_NAME"));

		Vector dlgVector = getDevicesInSegment();
		// Each row is a Vector holding a JLabel with the device icon and name, then the size
		// string.
		_tableModel = new JLabelTableModel(tableHeading, dlgVector);
		_table = new JTable(_tableModel);

		// Registering the renderer for the JLabel class makes name cells draw as icon and text
		// rather than as the label's toString.
		_table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

		_go.devicesScrollPane.getViewport().setView(_table);

		_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// The segment's rows are passed so their device names can be left out of the pool.
		dialogVector = getDevicesInDatabase(dlgVector);
		for (int i = 0; i < _tableModel.getData().size(); i++) {
			// Cloning gives beforeset its own row Vectors; the clone is shallow, so the JLabel
			// inside is shared, and deploy compares only its text.
			Vector rowData = (Vector) _tableModel.getRow(i).clone();
			beforeset.addElement(rowData);
		}
		// set listeners
		_go.addButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
		_go.propertiesButton.addActionListener(this);

		TableSelectionListener tblSelect = new TableSelectionListener() {
			public void deSelectAction() {
				_go.removeButton.setEnabled(false);
				_go.propertiesButton.setEnabled(false);
			}

			public void selectAction() {
				_go.removeButton.setEnabled(true);
				_go.propertiesButton.setEnabled(true);
			}
		};

		// Both buttons wait for a selection before the listener turns them on.
		_go.removeButton.setEnabled(false);
		_go.propertiesButton.setEnabled(false);

		_table.getSelectionModel().addListSelectionListener(tblSelect);
	}

	/**
	 * Each element of the segment object's list is a String array with the device name at 0 and
	 * its size at 1; e.g. {"d1","20"} becomes a row of an icon label "d1" and "20".
	 */
	private Vector getDevicesInSegment() throws SQLException {
		final Vector devices = new Vector();
		final List dv = _so.getDevicesInSegment();

		final Iterator iter = dv.iterator();
		while (iter.hasNext()) {
			final String[] thisdevice = (String[]) iter.next();
			String name = thisdevice[0];
			String sz = thisdevice[1];
			Vector rowcol = new Vector();
			rowcol.addElement(new JLabel(name, DatabaseDeviceBO.DATABASE_DEVICE_ICON, JLabel.CENTER));
			rowcol.addElement(sz);
			// add this device to the list
			devices.addElement(rowcol);
		}

		return devices;
	}

	/**
	 * Collects the names in column 0 of dv, then keeps only database devices whose name is not
	 * among them. E.g. segment rows d1, database devices d1 and d2: the result holds one row, d2.
	 */
	private Vector getDevicesInDatabase(Vector dv) throws SQLException {
		final Vector devices = new Vector();
		final List d = _so.getDevicesInDatabase();
		Vector cmpvect = new Vector();
		int i;
		for (i = 0; i < dv.size(); i++)

			cmpvect.addElement(((JLabel) (((Vector) dv.elementAt(i))
					.elementAt(0))).getText());

		// only devices not already in the segment are offered
		final Iterator iter = d.iterator();
		while (iter.hasNext()) {
			final String[] thisdevice = (String[]) iter.next();
			String name = thisdevice[0];
			String sz = thisdevice[1];
			if (!cmpvect.contains(name))  {
				Vector rowcol = new Vector();
				rowcol.addElement(new JLabel(name, DatabaseDeviceBO.DATABASE_DEVICE_ICON, JLabel.CENTER));
				rowcol.addElement(sz);
				devices.addElement(rowcol);
			}
		}
		cmpvect = null;
		return devices;
	}

	private void showProperties() throws SQLException {
		// The table allows single selection, so this loop opens at most one properties window.
		int[] rows = _table.getSelectedRows();
		int index;

		for (int i = 0; i < rows.length; i++) {
			index = rows[i];
			String name = ((JLabel) _tableModel.getValueAt(index, 0))
					.getText();
			// The device window is opened under the server object looked up by the connection's
			// display name.
			ContainerViewBO.openDatabaseDeviceProperties(ContainerViewBO.getServerBO(_so.getConnection()
					.getDisplayName()), name);
		}
	}

	public void actionPerformed(ActionEvent e) {
		try {
			if (e.getSource() == _go.propertiesButton) {
				showProperties();
			}

			if (e.getSource() == _go.addButton) { // add button
				AddObjectDialog dlg = AddObjectDialog.getDialog(getJDialog(),
						MessageText.getString("MSG_ADD_DD_TO_SEGMENT"),
						MessageText.getString("DD_USED_BY_SEGMENT"),
						dialogHeading, dialogVector,
						"HELP_SEGMENT_DLG_ADD_DATABASE_DEVICE_TO_SEGMENT_1252");
				if (dlg.render()) {// user selected ok
					int[] rows = dlg.getSelected();
					int index = 0;
					Vector picked = new Vector();
					// Rows are collected into picked first, so removing them from dialogVector
					// below does not shift indices still to be read.
					for (int i = 0; i < rows.length; i++) {
						index = rows[i];
						picked.addElement(dialogVector.elementAt(index));
					}
					for (int i = 0; i < picked.size(); i++) {
						Vector rowData = (Vector) picked.elementAt(i);
						_tableModel.addRow(rowData);
						// The same row object leaves the pool, so the device can't be offered
						// twice.
						dialogVector.removeElement(rowData);
						_table.tableChanged(new TableModelEvent(_tableModel));
					}
				}
				enableApplyButton(true);
				return;
			}
			if (e.getSource() != _go.removeButton) {
				return;
			}
			// With exactly one row left, removing is refused and the error below is shown; single
			// selection keeps rows to one index, so removing by rows[i] shifts nothing still to be
			// read.
			if (_tableModel.getRowCount() != 1) { // remove button
				int[] rows = _table.getSelectedRows();
				for (int i = 0; i < rows.length; i++) {
					Vector rowData = _tableModel.getRow(rows[i]);
					// The removed row returns to the pool so the add dialog can offer it again.
					dialogVector.addElement(rowData);
					_tableModel.removeRow(rows[i]);
				}

				_table.tableChanged(new TableModelEvent(_tableModel));
				_go.removeButton.setEnabled(false);
				_go.propertiesButton.setEnabled(false);
				enableApplyButton(true);
				return;
			}
			final String errMsg = MessageText
					.getString("ERR_AT_LEAST_ONE_SEGMENT_PER_DEVICE");
			Support.showError(this.getClass(), getJDialog(), errMsg);
		} catch (SQLException ex) {
			Support.showDetailsError(this.getClass(), getJDialog(), ex
					.getMessage(), ex);
		}
	}

	/**
	 * Returns the index of the first row whose device name exactly matches devicename
	 * (case-sensitive compareTo), or -1 if none does.
	 */
	public int CheckIfDDExist(String devicename) {

		Vector dv = _tableModel.getData();
		for (int i = 0; i < dv.size(); i++) {
			if (((JLabel) ((Vector) dv.elementAt(i)).elementAt(0)).getText()
					.compareTo(devicename) == 0) {
				return i;
			}

		}

		return -1;

	}

	public boolean deploy()
			throws SQLException {

		// Shallow copy of the table rows as they stand now.
		afterset = (Vector) _tableModel.getData().clone();  
		//added database devices 
		for (int i = 0; i < afterset.size(); i++) {
			String new_devicename = ((JLabel) ((Vector) afterset.elementAt(i))
					.elementAt(0)).getText();
			int id = -1;

			for (int j = 0; j < beforeset.size(); j++) {
				String old_devicename = ((JLabel) ((Vector) beforeset
						.elementAt(j)).elementAt(0)).getText();

				if (new_devicename.compareTo(old_devicename) == 0)
					id = j;

			}

			if (id == -1) {

				_so.addDDtoSegment(new_devicename);

			}

		}

		//deleted database devices
		for (int i = 0; i < beforeset.size(); i++) {
			String old_devicename = ((JLabel) ((Vector) beforeset.elementAt(i))
					.elementAt(0)).getText();
			int id = -1;
			for (int j = 0; j < afterset.size(); j++) {
				String new_devicename = ((JLabel) ((Vector) afterset
						.elementAt(j)).elementAt(0)).getText();
				if (new_devicename.compareTo(old_devicename) == 0) {

					id = j;
				}

			}

			if (id == -1) {

				_so.deleteDDfromSegment(old_devicename);

			}

		}

		// beforeset is refreshed only after all adds and deletes succeed; if one throws,
		// SQLException leaves deploy first and the old snapshot stays.
		beforeset.removeAllElements();
		for (int i = 0; i < afterset.size(); i++) {
			Vector rowData = (Vector) afterset.elementAt(i);

			beforeset.addElement(rowData);

		}
		enableApplyButton(true);
		onInitDialog();
		return true;
	}

} // end class
