package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.go.ASELongSpinBoxChangeEvent;
import com.sybase.aseplugin.go.ASELongSpinBoxChangeListener;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.AddDeviceToDatabaseDlgGOPage;
import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

/**
 * A page controller for the dialog that adds a device to a database.
 */
class AddDeviceToDatabaseDialogBOPage
    extends ASEPageController
    implements ActionListener, ListSelectionListener, ASELongSpinBoxChangeListener {

    /** The GO page. */
    private AddDeviceToDatabaseDlgGOPage _go =
        (AddDeviceToDatabaseDlgGOPage) getJPanel();

    /* The devices to choose from. */
    private Vector _vDeviceSOs;
    private DatabaseSO _databaseSO;
    private JLabelTableModel _tableModel;
    private JTable _table;
    private boolean _blnPropertyPage;
 
    /**
     * Construct a new add device BO page.
     *
     * @param     dialogSupport the dialog support for the dialog.
     * @param     so the database.
     * @param     vDeviceSOs the devices to choose from.
     * @param     tableModel the model of the device table to add to.
     * @param     table the device table to add to.
     * @param     blnPropertyPage whether called from a property page.
     */
    public AddDeviceToDatabaseDialogBOPage(
        SCDialogSupport dialogSupport,
    		DatabaseSO so, Vector vDeviceSOs,
    		JLabelTableModel tableModel, JTable table, boolean blnPropertyPage) {

        super(dialogSupport, new AddDeviceToDatabaseDlgGOPage());
        _go.devicesMultiList.addListSelectionListener(this);
        // Single selection means the loops over selected rows handle at most one device.
        _go.devicesMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _go.sizeSpinBox.addSpinBoxChangeListener(this);
        // The size stays disabled until a device is selected; the list selection callback enables
        // it.
        _go.sizeSpinBox.setEnabled(false);
        _vDeviceSOs = vDeviceSOs;
        _databaseSO = so;
        _tableModel = tableModel;
        _table = table;
        _blnPropertyPage = blnPropertyPage;
    }

    /**
     * Gets the help id.
     *
     * @return  the help id.
     */
    public String getHelpID() {
        return "HELP_DATABASE_DLG_ADD_DEVICE_SIZE_1252";
    }

    /**
     * Fills the device list and sets the initial size.
     */
    public void init() throws SQLException {
    	  if (_databaseSO instanceof ArchiveDBSO) {
            _go.dataRadioButton.setVisible(false);
            _go.logRadioButton.setVisible(false);
            _go.deviceTypeLabel.setVisible(false);
      }
    	// Rows are added in the same order as _vDeviceSOs. onOk relies on this to map a selected
    	// row back to its device.
    	for (int i=0; i < _vDeviceSOs.size(); i++) {
    		Vector vRow = new Vector();
    		DatabaseDeviceSO dbDeviceSO = (DatabaseDeviceSO)_vDeviceSOs.elementAt(i);
        ASAIconTextData iconTextDeviceName = new ASAIconTextData(DatabaseDeviceBO.DATABASE_DEVICE_ICON, dbDeviceSO.getName());
        vRow.addElement(iconTextDeviceName);
        vRow.addElement(dbDeviceSO.getSize());
        // Column 2 holds the unused size. The list selection callback casts it to String and
        // parses it as a number.
        vRow.addElement(dbDeviceSO.getUnusedSize());
        _go.devicesMultiList.addRow(vRow.toArray());
      }
    	
    	int top_field_size = 0;
      
    	long db_top = _databaseSO.getModelDBSize();
      long db_default = _databaseSO.getDefaultDBSize();
      // The initial size is the larger of the model and default database sizes. For example, model
      // 3 and default 2 give 3.
      long top = db_top > db_default? db_top : db_default;

      _go.sizeSpinBox.setValue(top);
      
      //disable the OK button until a device is selected
      setOkButtonEnabled(false);
    }
    
    /**
     * Gets the device size.
     *
     * @return  the device size.
     */
    public int getDeviceSize() {
        return (int) _go.sizeSpinBox.getValue();
    }

    /**
     * Gets the device type.
     *
     * @return  the device type.
     */
    public String getDeviceType() {
       	// Any state other than data selected counts as log, including when the radio buttons are
       	// hidden for archive databases.
       	if(_go.dataRadioButton.isSelected())
       		return MessageText.getString("MSG_DATA");
       	else
      		return MessageText.getString("MSG_LOG");
    }

    /**
     * enable or disable the OK buttons on certain text value changes.
     */
    public void textValueChanged() {
        // disables OK button, if the size is not positive.
        setOkButtonEnabled(_go.sizeSpinBox.getValue() > 0);
    }
    
    /**
     * Opens the properties of the selected devices.
     *
     * @param ActionEvent e
     */
    public void actionPerformed(ActionEvent e) {
    	int[] selectedIndices = _go.devicesMultiList.getSelectedRows();
    	String deviceName = "";
    	
  		try {
	    	for (int i=0; i < selectedIndices.length; i++) {
	    		deviceName = _go.devicesMultiList.getValueAt(selectedIndices[i], 0).toString();
	    		// The server is found by the database's connection, and each
	    		// selected device's properties are opened on it.
	    		ContainerViewBO.openDatabaseDeviceProperties(ContainerViewBO.getServerBO(_databaseSO.getConnection()), deviceName);
	    	}
    	}
  		catch (Exception ex) {
            Support.showDetailsError(null, getClass(), ex.getMessage(), ex);
		}
    }
    
    public void modifyTableVector(int deviceSize, int existRow) {
    	// The row is changed in place and no event is fired here; onOk notifies the table after
    	// all rows are handled.
    	Vector vRow = (Vector)_tableModel.getData().elementAt(existRow);
    	// column 1 holds the device size
    	int newSize = ((Double)vRow.elementAt(1)).intValue() + deviceSize;
    	
    	vRow.setElementAt(new Double(newSize), 1);
    }
    
    /**
     * Check if the device selection in the table or not (on this dialog)
     *
     * @return the row of the device, or -1
     */
    public int checkIfDevExist (String newDevice, String deviceType) {
    	// The table rows are expected to hold a JLabel name in column 0 and a String type in
    	// column 2, which is the layout onOk builds.
    	Vector vTableData = _tableModel.getData();
    	Vector vObject = null;
    	String existDeviceName = "";
    	String existDeviceType = "";
    	
    	for (int i=0; i < vTableData.size(); i++) {
    		vObject = (Vector)vTableData.elementAt(i);
    		// column 0 holds the device name, column 2 the device type
    		existDeviceName = ((JLabel)vObject.elementAt(0)).getText();
    		existDeviceType = (String)vObject.elementAt(2);
    		if ((existDeviceName.equals(newDevice)) &&
    			   existDeviceType.equals(deviceType))
    			return i;
    	}
    	    	
    	// -1 means no row matched. Otherwise the first matching row is returned.
    	return -1;
    }
    /**
     *  Called when Ok pressed.
     *
     */
    public boolean onOk() {
 	   int[] selectedIndices = _go.devicesMultiList.getSelectedRows();
    	
 	   for (int i=0; i < selectedIndices.length; i++) {
 		   int selectedIndex = selectedIndices[i];
 	   
 		   // The selected row index is used directly as an index into _vDeviceSOs, which holds
 		   // because init added rows in that order.
 		   String deviceName = ((DatabaseDeviceSO)_vDeviceSOs.elementAt(selectedIndex)).getName();
 		   int deviceSize = this.getDeviceSize();
 		   String deviceType = this.getDeviceType();
 		   int existRow = this.checkIfDevExist(deviceName, deviceType);
 		   if (existRow >= 0) {
 			  // From a property page, a device already in the table is an error: nothing more is
 			  // added and false is returned.
 			  if (_blnPropertyPage) {
 			     Support.showError(null, getClass(), MessageText.getString("DEVICE_ALREADY_EXIST"));
 			     return false;
 			  }
 			  // Otherwise the new size is added to the existing row instead of adding a duplicate
 			  // row.
 			  modifyTableVector(deviceSize, existRow);
 		   }
 		   else {
 		        Vector vTableRowTemplate = new Vector();
 		        ImageIcon deviceImage = new ImageIcon(ASEImages.getDeviceSmallImage());
 		        JLabel deviceNameLabel = new JLabel(deviceName, deviceImage, JLabel.CENTER);
 		        vTableRowTemplate.addElement(deviceNameLabel);
 		        vTableRowTemplate.addElement(new Double(deviceSize));
 		        vTableRowTemplate.addElement(deviceType);
 		        // Column 3 keeps the device's index in _vDeviceSOs. Columns 0 to 2 match what
 		        // checkIfDevExist and modifyTableVector read.
 		        vTableRowTemplate.addElement(new Integer(selectedIndex));
 			
 		        _tableModel.addRow(vTableRowTemplate);
 		    } 
 	   }
 	   TableModelEvent modelEvent = new TableModelEvent(_tableModel);
 	   // The table is notified once, after all selected devices have been added or merged.
 	   _table.tableChanged(modelEvent);
 	   return true;
    }

	/**
	 * A callback method called when the state of a spin box changes.
	 * 
	 * @param event the spin box change event.
	 */
	public void valueChanged(ASELongSpinBoxChangeEvent event) {
		// Disable the OK button if the size is not positive.
		setOkButtonEnabled(_go.sizeSpinBox.getValue() > 0);
	}

	public void valueChanged(ListSelectionEvent e) {
		// Intermediate events while the selection is still changing are ignored; only the final
		// selection is handled.
		if (e.getValueIsAdjusting()) return;
		
		boolean enabled = _go.devicesMultiList.getSelectedRowCount() > 0;
		
        _go.sizeSpinBox.setEnabled(enabled);
        
        // limit the size to the smallest unused size of the selected devices
        int max =Integer.MAX_VALUE;
        int[] selected = _go.devicesMultiList.getSelectedRows();
        for (int i = 0; i < selected.length; i++) {
        	String ss = (String)_go.devicesMultiList.getValueAt(selected[i], 2);
        	
        	// The unused size is parsed as a float and truncated, so for example "12.7" gives a
        	// limit of 12.
        	int cv = new Float(ss).intValue();
            max = cv <= max? cv : max;
        }
             
        // With nothing selected, the limit stays at Integer.MAX_VALUE.
        _go.sizeSpinBox.setMaximum(max);
        
		// Disable the OK button if nothing is selected or the size is not positive.
		setOkButtonEnabled(enabled
				&& _go.sizeSpinBox.getValue() > 0);
	}
}
