package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddDeviceToDatabaseDialog;
import com.sybase.aseplugin.bo.dlg.EditDeviceSizeOfDatabaseDialog;
import com.sybase.aseplugin.go.prop.DatabasePropGODevicesPage;
import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

/**
 * This PropertyPage class deals with adding and editing the Devices
 * of an archive database.
 */
class ArchiveDBPropDevicesPage extends ASEBasePropertiesPage2 implements ActionListener, ListSelectionListener {

	/**
	 * table model for the Devices Tab
	 */
	private JLabelTableModel _tableModel;
	private int numofdata = 0;

	//the table used to show the devices
	private JTable _table;
	//Strings used to show log/data in the table
	final String MSG_DATA = ASEUtils.getString("MSG_DATA");
	final String MSG_LOG = ASEUtils.getString("MSG_LOG");

	/**
	 * reference to the SO object of this page
	 */
	private ArchiveDBSO _databaseSO;

	/**
	 * reference to the GO object of this page
	 */
	private DatabasePropGODevicesPage _go;

	/**
	 * Vector to hold the before entries
	 */
	Vector beforeset = new Vector();
	/**
	 * Vector to hold the after the change entries
	 */
	Vector afterset = new Vector();

	/**
	 * Device name to size text as loaded, passed to the dialogs as the device's original size. A
	 * repeated name keeps the last row's size.
	 */
	private Map _initDBSizeMap = new HashMap();

	/**
	 * Constructor.
	 *
	 * @param containerProps the container object
	 */
	public ArchiveDBPropDevicesPage(ArchiveDBProperties containerProps) {
		super(containerProps, new DatabasePropGODevicesPage(), ASEUtils
				.getString("MSG_DEVICES"));

		//assign the database object handle
		this._databaseSO = (ArchiveDBSO)this.getSO();
		this._go = (DatabasePropGODevicesPage)this.getJPanel();

		//attach event listeners to "Add","Edit","Remove" buttons
		_go.addButton.addActionListener(this);
		_go.editButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
		_go.propertiesButton.addActionListener(this);

		_go.removeButton.setEnabled(false);
		_go.editButton.setEnabled(false);
		_go.propertiesButton.setEnabled(false);

	}

	/**
	 * Returns the help id associated with this page
	 *
	 * @return the help id
	 */
	public String getHelpID() {
		return "HELP_ARCHIVE_DATABASE_PROP_DEVICES_1254";
	}

	/**
	 * Initialize the data of this page.
	 *
	 *
	 * @exception SQLException for errors happening during initialization
	 */
	public void init() throws java.sql.SQLException {

		//moveLog button is invisible on this page
		_go.moveLogButton.setVisible(false);

		//Over Write check box invisible
		_go.overrideCheckBox.setVisible(false);

		//create the column Headers of the table
		Vector oneleveltable = new Vector();
		oneleveltable.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
		oneleveltable.addElement(ASEUtils
			.getString("DISP_SIZE_MB_TEXT"));

		//fill the table Data from backend
		Vector tabledata = (Vector)_databaseSO.fillDevicesForDB().clone();

		//create the Table model object
		_tableModel = new JLabelTableModel(oneleveltable, tabledata);

		//assign to JTable
		_table = new JTable(_tableModel);

		//render the jtable
		_table.setDefaultRenderer((new JLabel()).getClass(),
			new MyCellRenderer());

		//set the table to single row selection model
		_go.devicesScrollPane.getViewport().setView(_table);
		_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		//this is used to temporarily hold the data
		//until Apply/OK/Cancel button are pressed
		beforeset.removeAllElements();
		for (int i = 0; i < _tableModel.getData().size(); i++) {
			// Each row vector is cloned, so replacing a cell in the model leaves this baseline
			// intact. deploy compares rows by position against it.
			Vector beforetemp = (Vector)_tableModel.getRow(i).clone();
			beforeset.addElement(beforetemp);
			String devicename = ((JLabel)_tableModel.getValueAt(i, 0)).getText();
			String devicesize =  _tableModel.getValueAt(i,1).toString();

			_initDBSizeMap.put(devicename, devicesize);
		}

		_table.getSelectionModel().addListSelectionListener(this);

	}

	/**
	 * Implements javax.swing.event.ListSelectionListener
	 */
	public void valueChanged(ListSelectionEvent e) {

		//this method could get called 2 times depending on the selection/deselection
		//restrict it to only one time call
		if (e.getValueIsAdjusting() == true) {
			// Skips intermediate events so the buttons update once per selection change.
			return;
		}

		//get the selected row number(-1 for no selection)
		int currentRow = _table.getSelectedRow();

		// Edit and Properties are enabled on every settled event, including when currentRow is -1.
		_go.editButton.setEnabled(true);
		_go.propertiesButton.setEnabled(true);

		//only newly added rows can be removed
		if( currentRow >= 0){
			// Rows below beforeset.size() came from the server and cannot be removed. This keeps
			// the positional match in deploy aligned.
			if(currentRow < beforeset.size()){
				_go.removeButton.setEnabled(false);
			}else{
				_go.removeButton.setEnabled(true);
			}
		}

	}

	/**
	 * Implements java.awt.event.ActionListener
	 */
	public void actionPerformed(ActionEvent ev) {

		if (ev.getSource() == _go.addButton) {
			Vector vecDevice = new Vector();
			try {
				// On SQLException the error is shown and the add dialog still opens with an empty
				// device list.
				vecDevice.addAll(getDatabaseDeviceList());
			} catch (SQLException ex) {
				Support.showDetailsError(
					this.getConnection(),
					this.getClass(),
					this.getJDialog(),
					ex.toString(),
					ex);
			}
			AddDeviceToDatabaseDialog dbdialog =
				new AddDeviceToDatabaseDialog(
					Support.createDialogSupport(this.getJDialog()),
                    _databaseSO,
					vecDevice,
					_tableModel,
					_table,
					true,
					_initDBSizeMap,new Vector());

			// The dialog edits _tableModel and _table directly. Apply is enabled whether or not a
			// row was added.
			enableApplyButton( true );

		} else if (ev.getSource() == _go.removeButton) {
			int selectedRows[] = _table.getSelectedRows();

			//remove the selected rows from the tableModel
			for (int i = 0; i < selectedRows.length; i++) {
				// Single-selection mode yields at most one index, so removing by index does not
				// shift later ones.
				_tableModel.removeRow(selectedRows[i]);
			}

			//update the table
			_table.tableChanged(new TableModelEvent(_tableModel));

			//disable the row buttons
			_go.removeButton.setEnabled(false);
			_go.editButton.setEnabled(false);
			_go.propertiesButton.setEnabled(false);
			_go.moveLogButton.setEnabled(false);

		} else if (ev.getSource() == _go.editButton) {
			int selectedRows[] = _table.getSelectedRows();
			for (int i = 0; i < selectedRows.length; i++) {
				// The size cell must be a Double; it is truncated to whole MB for the edit dialog.
				int editableDataSize = ((Double)_tableModel.getValueAt(selectedRows[i], 1)).intValue();
				String editableDeviceName = ((JLabel)_tableModel.getValueAt(selectedRows[i], 0)).getText();
				DatabaseDeviceSO editingdbd = getEditingDatabaseDevice(editableDeviceName);
				String deviceOldSize = (String)_initDBSizeMap.get(editableDeviceName);
                EditDeviceSizeOfDatabaseDialog dialog = new EditDeviceSizeOfDatabaseDialog(
					Support.createDialogSupport(this.getJDialog()),
					editableDeviceName,
					editingdbd.getSize(),
					editingdbd.getUnusedSize(),
					editableDataSize,
					_tableModel,
					_table,
					selectedRows[i],
					true,
					deviceOldSize);

			}

			enableApplyButton( true );

		} else if (ev.getSource() == _go.propertiesButton) {
			int selectedRows[] = _table.getSelectedRows();
			//open the property page of each selected devices
			for(int i = 0; i < selectedRows.length; i++){
                String devicename = ((JLabel)_tableModel.getValueAt(selectedRows[i], 0)).getText();
                ContainerViewBO.openDatabaseDeviceProperties(ContainerViewBO.getServerBO(_databaseSO.getConnection()),devicename);
			}

        }else{
			//pass any other event to apply
			enableApplyButton( true );
		}

	}

	private List getDatabaseDeviceList() throws SQLException{
		DatabaseDevicesCtrSO cso = new DatabaseDevicesCtrSO(this.getConnection());
		return cso.open(1,null);
	}

	private DatabaseDeviceSO getEditingDatabaseDevice(String deviceName){
		return (DatabaseDeviceSO) ContainerViewBO.getDatabaseDeviceBO(ContainerViewBO.getServerBO(_databaseSO.getConnection()),deviceName).getSO();
	}

    /**
     * Returns the parsed size of the first device whose name matches exactly, or -1 if none does.
     * A non-integer size throws NumberFormatException.
     */
    public int getMaxSizeDD(Vector deviceVector, String ddName ){

		for( int i = 0; i < deviceVector.size(); i++ ){
		  DatabaseDeviceSO deviceSO = ( DatabaseDeviceSO ) deviceVector.elementAt(i);
			if( deviceSO.getName().compareTo( ddName ) == 0 ){
                return Integer.parseInt( deviceSO.getSize() );
			}
		}

		return -1;
	}
    /**
	 * Applies the device changes to the archive database.
	 */
	public boolean deploy() throws java.sql.SQLException {

		//get the latest set and compare with before set
		afterset = (Vector)_tableModel.getData().clone();

		// Rows within the baseline length are edits and send only the size difference. For
		// example, 100 to 150 calls addDBDSize(name, 50, 0). Later rows are new devices, with the
		// size truncated, so 20.7 becomes "20". Afterwards the current rows become the baseline,
		// so a second apply sends only newer changes.
		for (int i = 0; i < afterset.size(); i++) {
			if(i < beforeset.size()){
				//its an set being edited
				Vector linebefore = (Vector)beforeset.elementAt(i);
				Vector lineafter = (Vector)afterset.elementAt(i);
				String devicename = ((JLabel)linebefore.elementAt(0)).getText();
				double beforeamount = ((Double)linebefore.elementAt(1)).doubleValue();
				double afteramount = ((Double)lineafter.elementAt(1)).doubleValue();

				if (beforeamount != afteramount) {
					// need to set for one particular DBD
                    _databaseSO.addDBDSize(devicename, afteramount - beforeamount,0);
				}
			}else{
				//its a new set
				//add the new device
				Vector linevector = (Vector)afterset.elementAt(i);
				String devicename = ((JLabel)linevector.elementAt(0)).getText();
				int mbsize = (new Double(((Double)linevector.elementAt(1)).doubleValue())).intValue();
				String value = new Integer(mbsize).toString();
                _databaseSO.newDBD(devicename,value,false,0);

			}

		}
		//make the after as before
		beforeset = new Vector();
		for (int i = 0; i < afterset.size(); i++) {
			beforeset.addElement(((Vector)afterset.elementAt(i)).clone());
		}
		return true;

	}


	/**
	 * Releases any resources this was using.
	 */
	public void releaseResources() {

		// The null check makes a repeated call skip straight to super.
		if (_go != null) {
			_go.addButton.removeActionListener(this);
			_go.editButton.removeActionListener(this);
			_go.removeButton.removeActionListener(this);
			_go.propertiesButton.removeActionListener(this);


			_databaseSO = null;
			_go.releaseResources();
			_go = null;
		}

		super.releaseResources();
	}

}
