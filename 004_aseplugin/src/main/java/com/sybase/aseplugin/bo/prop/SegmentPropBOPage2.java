package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.ASETable;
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
import javax.swing.table.AbstractTableModel;

/**
 * Devices page of the segment properties dialog. Edits stay in the table model until deploy()
 * compares them with the server. Rows move between the table and dialogVector, which holds the
 * database devices not yet in the segment.
 */
class SegmentPropBOPage2 extends ASEBasePropertiesPage2 implements ActionListener
{
	private SegmentPropGOPage2 _go;

	// Instance of class JLabelTableModel
	private JLabelTableModel _tableModel;

	//JTable which will have column with JLabels
	private JTable _table;

	/**
	 * Single column heading for the add dialog; its rows still carry both the name label and the
	 * size.
	 */
	private Vector dialogHeading = new Vector();
	private Vector dialogVector  = new Vector();

	//Constructor
	public SegmentPropBOPage2(ASEBasePropertiesDialog2 dialog)
	{
		super(dialog, new SegmentPropGOPage2(),ASEUtils.getString("MSG_DEVICES"));

		// The panel is created in the super call, so it has to be fetched back here before
		// listeners can be attached.
		_go = (SegmentPropGOPage2)getJPanel();

		initDialogHeading();

		_go.addButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
		_go.propertiesButton.addActionListener(this);
	}

	//Function to initialize the vectors
	public void initDialogHeading()
	{
		//Device Name
		dialogHeading.addElement(ASEUtils.getString("MSG_DEVICE_NAME"));
	}
	//Function call to Get HELP ID
	public String getHelpID()
	{
		return "HELP_SEGMENT_PROP_DEVICES_1252";
	}

	//Function to add column headings and add data to the table
	public void init()
		throws SQLException
	{
		//Add the column headings
		Vector tableHeading = new Vector();
		tableHeading.addElement(ASEUtils.getString("MSG_DEVICE_NAME"));
	    tableHeading.addElement(ASEUtils.getString("DISP_SIZE_MB_TEXT"));

		//Building Table with data about the device in the segment
		Vector deviceInSegment = getDevicesInSegment();

		//Table Contains column with JLabels to display the device icon along with device name
		_tableModel = new JLabelTableModel(tableHeading,deviceInSegment);
		_table      = new ASETable(_tableModel);

		// Cells in column 0 are JLabels; registering the renderer for the JLabel class makes them
		// show the device icon with the name instead of the label's toString().
		_table.setDefaultRenderer((new JLabel()).getClass(),new MyCellRenderer());
		_go.devicesScrollPane.getViewport().setView(_table);
		_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Built from the rows just loaded, so a device appears either in the table or in the add
		// dialog, not both. After this, the add and remove handlers keep the two in step.
		dialogVector = getDevicesInDatabase(deviceInSegment);
		
 		//Listener to get the notification when row is selected or deselected in the table
		TableSelectionListener selectionListener = new TableSelectionListener()
		{
			public void deSelectAction()
			{//All rows are deselected
		        _go.removeButton.setEnabled(false);
		        //Disable 'Properties' button if there is no device selected
		        _go.propertiesButton.setEnabled(false);
			}
			public void selectAction()
			{//Atleast one row is selected
				_go.removeButton.setEnabled(true);
				//Enable 'Properties' button if there is a device selected
				_go.propertiesButton.setEnabled(true);			
			}
	    }; // new TableSelectionListener (

		//After all things render so disable the button
		_go.removeButton.setEnabled(false);
		// Nothing is selected yet, and the listener is attached only after this, so both buttons
		// start disabled.
		_go.propertiesButton.setEnabled(false);
	
		_table.getSelectionModel().addListSelectionListener(selectionListener);
	}

	//Function to get the devices used by segment
	private Vector getDevicesInSegment()
		throws SQLException
	{
		//Get the device information
		Vector vectorOfDevices = new Vector();
		List   listOfDevices   = ((SegmentSO)getSO()).getDevicesInSegment();

		Iterator deviceInSegment = listOfDevices.iterator();
		while(deviceInSegment.hasNext())
		{
 			Object obDeviceName = deviceInSegment.next() ;
			// Each element is a String array with the device name at index 0 and its size at index
			// 1.
			String []  pArray = (String [])obDeviceName ;

			String deviceName = pArray[0];
			String deviceSize = pArray[1];

			Vector deviceInfo = new Vector();
			// Row shape is [JLabel name, size string]; getDevicesInDatabase, the add handler and
			// deploy all read column 0 as a JLabel.
			deviceInfo.addElement(new JLabel(deviceName,DatabaseDeviceBO.DATABASE_DEVICE_ICON ,
											 JLabel.LEFT));
			deviceInfo.addElement(deviceSize);
			vectorOfDevices.addElement(deviceInfo);
		}
		return vectorOfDevices;
	}

	//Function to get the devices used by database
	private Vector getDevicesInDatabase(Vector vectorOfDevices)
		throws SQLException
	{
		//Get the Device names that are used by segment to skip them below
		Vector deviceInSegmentName = new Vector();
		for(int deviceInSegment = 0; deviceInSegment < vectorOfDevices.size(); deviceInSegment ++)
		{
			// Column 0 holds the JLabel, so its text is the device name.
			JLabel deviceInfo = (JLabel)((Vector)vectorOfDevices.elementAt(deviceInSegment)).elementAt(0);
			//Adding label into a vector
			deviceInSegmentName.addElement(deviceInfo.getText());
		}

		//Get the device information
		Vector vectorOfDevicesInDatabase = new Vector();
 		List  listOfDevices = ((SegmentSO)getSO()).getDevicesInDatabase();

		Iterator deviceInDataBase = listOfDevices.iterator();
		while(deviceInDataBase.hasNext())
		{
 			Object obDeviceName = deviceInDataBase.next() ;
			String []  pArray = (String [])obDeviceName ;

			String deviceName = pArray[0];
			String deviceSize = pArray[1];

			//Avoiding to show same device which is listed in other table
			if(deviceInSegmentName.contains(deviceName) == false)
			{
				Vector deviceInfo = new Vector();
				deviceInfo.addElement(new JLabel(deviceName, DatabaseDeviceBO.DATABASE_DEVICE_ICON , JLabel.LEFT));
				deviceInfo.addElement(deviceSize);
				vectorOfDevicesInDatabase.addElement(deviceInfo);
			}
		}

		listOfDevices=null;

		return vectorOfDevicesInDatabase;
	}
	
	//Function will get the name of the parent node and will call the function to display Properties
	//dialog for the Database Device that is selected from the table
   	private void showProperties()
	{
		//Get the selected rows of the table
		int [] selectedRows = _table.getSelectedRows();
		for(int rowCount = 0; rowCount < selectedRows.length; rowCount ++)
		{
			// Column 0 is the JLabel built when the row was loaded; its text is the device name
			// used to find the server node.
			JLabel EachLabel = (JLabel)_tableModel.getValueAt(selectedRows[rowCount],0);//Get JLabel from Table

			//Calling the Function ot show Database Device node and its properties
			String deviceName = EachLabel.getText();
			// Selection mode is single, so this normally opens at most one properties sheet.
			ContainerViewBO.openDatabaseDeviceProperties(
				ContainerViewBO.getServerBO(((SegmentSO)getSO()).getConnection()),deviceName);
		}
	}

	//Implementation of addActionListener
    public void actionPerformed(ActionEvent Event)
	{
		//SHOW PROPERTIES DIALOG
		if(Event.getSource() == _go.propertiesButton)
		{
			showProperties();
		}

		//ADD DD TO SEGMENT
		if(Event.getSource() == _go.addButton)
		{
	        AddObjectDialog dialog = AddObjectDialog.getDialog(getJDialog(),
				ASEUtils.getString("MSG_ADD_DD_TO_SEGMENT"),
				ASEUtils.getString("DD_USED_BY_SEGMENT"),dialogHeading,dialogVector,
				"HELP_SEGMENT_DLG_ADD_DATABASE_DEVICE_TO_SEGMENT_1252");

	        if(dialog.render()) //Dialog to add device name to the segment
			{
				ASETable table = dialog.getDataTable(); //Table returned from the dialog

				int selectedRows[] = table.getSelectedRows();
				AbstractTableModel aModel = (AbstractTableModel) table.getModel();

				for(int row=0; row <selectedRows.length; row++)
				{//Showing all the selected rows
					int iSelectedRow = selectedRows[row];
					Vector dataVector = new Vector();
					dataVector.add(aModel.getValueAt(iSelectedRow,0));//Device Name
					dataVector.add(aModel.getValueAt(iSelectedRow,1));//Size

					_tableModel.addRow(dataVector); //Set dataVector to the tableModel of JLabel
					// Vector.removeElement matches with equals, which for Vectors compares element
					// by element, so the row leaves dialogVector only if its name label and size
					// equal those in the new row.
					dialogVector.removeElement(dataVector); //Remove that devices from the dialog vector
					_table.tableChanged(new TableModelEvent(_tableModel)); //Update the Table
				}
			}
			enableApplyButton(true);
		}

		else if(Event.getSource() == _go.removeButton)
		{//IF button is pressed
			// Checks the whole table, not the selection: with single selection, removing one row
			// from two or more still leaves at least one device.
			if(_tableModel.getRowCount() == 1)
			{//If there is only one device then show error
				String ERROR_MESSAGE =
					ASEUtils.getString("ERR_AT_LEAST_ONE_SEGMENT_PER_DEVICE");

				Support.showError(getConnection(),
					getClass(),getJDialog(),ERROR_MESSAGE);
				return;
			}

			int [] selectedRows = _table.getSelectedRows();
			for(int rowCount = 0; rowCount < selectedRows.length; rowCount ++)
			{//Showing all the selected rows

				//Getting the row data from the table model
				Vector dataVector = _tableModel.getRow(selectedRows[rowCount]);
				// The removed row goes back to dialogVector so it can be picked again from the add
				// dialog.
				dialogVector.addElement(dataVector);//Add device name to the dialog vector
				_tableModel.removeRow(selectedRows[rowCount]); //Remove from the table model
			}

	        _table.tableChanged(new TableModelEvent(_tableModel)); //Update table
			//Disable Remove and Properties button after deleting a device
			_go.removeButton.setEnabled(false);
			_go.propertiesButton.setEnabled(false);

			//Apply button is enable there was a change made in the dialog
			enableApplyButton(true);
		}
	}

	//Checks the device which is selected from the dialog exists in the current table.
	//If yes, then returns an index of the row from where the devices starts; else returns -1
	public int CheckIfDDExist(String deviceName)
	{
		// Returns the first matching row; the match is exact and case-sensitive.
		Vector currentData = _tableModel.getData();
		for(int count = 0 ;count < currentData.size(); count++)
		{
			JLabel label = (JLabel)(((Vector)currentData.elementAt(count)).elementAt(0));

			//If the device is in current list
			if( (label.getText()).compareTo(deviceName) == 0 ) return count;
		}
		return -1;
	}

	//Implementation of Deploy option to execute SQL queries
	public boolean deploy()
		throws SQLException
	{
		//For Devices to be Added
		Vector actualDeviceInSegmentVector = getDevicesInSegment();
		// Reloads the segment's devices from the server and diffs by name against a copy of the
		// table rows. Names only in the table are added; names only on the server are dropped.
		Vector deviceInSegment = (Vector)_tableModel.getData().clone();

		//Logic to Add data to the Segment under devices Node
		for(int count = 0; count < deviceInSegment.size(); count ++)
		{//Add Each device to the Segment from the Table
			int iExist = -1;
			String deviceName = (((JLabel)((Vector)deviceInSegment.elementAt(count)).
							elementAt(0)).getText());

			for(int countSeg = 0; countSeg < actualDeviceInSegmentVector.size(); countSeg++)
			{//Check the device is present in a vector representing devices in segment
				String ActualDeviceName = (((JLabel)((Vector)actualDeviceInSegmentVector.elementAt(countSeg))
							.elementAt(0)).getText());

				if(deviceName.compareTo(ActualDeviceName) == 0 )
				{
					iExist = countSeg;
				}
			}

			// Adds run before deletes, so while the table holds at least one device the segment is
			// not left without a device between the two loops.
			if(iExist == -1)
			{//If not present, then add the device to the segment
				((SegmentSO)getSO()).addDDtoSegment(deviceName);
			}
		}

		//For Devices to be deleted
		for(int count = 0; count < actualDeviceInSegmentVector.size(); count ++)
		{//Check each device of the segment against the Table
			int iExist = -1;
			String deviceName = (((JLabel)((Vector)actualDeviceInSegmentVector.elementAt(count)).
							elementAt(0)).getText());

			for(int countSeg = 0; countSeg < deviceInSegment.size(); countSeg++)
			{//Check the device is present in a vector representing devices in the table
				String ActualDeviceName = (((JLabel)((Vector)deviceInSegment.elementAt(countSeg))
							.elementAt(0)).getText());

				if(deviceName.compareTo(ActualDeviceName) == 0 )
				{
					iExist = countSeg;
				}
			}

			if(iExist == -1)
			{//If not present, then remove the device from the segment
				((SegmentSO)getSO()).deleteDDfromSegment(deviceName);
			}
		}
	return true;
	}

	public void releaseResources()
	{
		// After the first call _go is null, so a repeated call only reaches the superclass.
		if(null != _go)
		{
			_go.addButton.removeActionListener(this);
			_go.removeButton.removeActionListener(this);
			_go.propertiesButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
		}
		super.releaseResources();
	}

}
