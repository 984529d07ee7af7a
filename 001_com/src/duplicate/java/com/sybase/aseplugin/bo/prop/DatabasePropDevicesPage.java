/*
 * Lists the devices the database occupies in a three-column table (device label, size in MB as a
 * Double, usage text) and turns edits to that table into server changes on deploy. init copies
 * every loaded row into beforeset as a snapshot. The buttons add rows through a dialog, resize
 * rows through another dialog, remove rows appended after the snapshot, or relabel a data row as
 * log. deploy compares table row i with snapshot row i by position: rows inside the snapshot's
 * length get size or usage changes applied, and later rows are created as new devices. The
 * snapshot is then rebuilt from the table, and valueChanged decides which buttons may act on the
 * selected row.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddDeviceToDatabaseDialog;
import com.sybase.aseplugin.bo.dlg.EditDeviceSizeOfDatabaseDialog;
import com.sybase.aseplugin.go.prop.DatabasePropGODevicesPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

class DatabasePropDevicesPage extends ASEBasePropertiesPage2 implements ActionListener, ListSelectionListener {

    /**
     * The add and edit dialogs receive this model and table; deploy reads the rows back from the
     * model.
     */
    private JLabelTableModel _tableModel;
    /**
     * Number of rows whose usage text contains MSG_DATA. Move-to-log is offered only while this
     * exceeds one, so at least one data row is left.
     */
    private int numofdata = 0;
    private JTable _table;
    final String MSG_DATA = MessageText.getString("MSG_DATA"); 
    final String MSG_LOG = MessageText.getString("MSG_LOG"); 
    
    private DatabaseSO _databaseSO;
    private DatabasePropGODevicesPage _go;
    /**
     * Position matters here: table rows with an index below this size are existing devices, and
     * rows at or past it were added on this page.
     */
    Vector beforeset = new Vector();
    Vector   afterset = new Vector();


    public DatabasePropDevicesPage(DatabaseProperties dbProperties) {
        super(dbProperties, new DatabasePropGODevicesPage(), MessageText.getString("MSG_DEVICES"));
        _databaseSO = (DatabaseSO)getSO();
        _go = (DatabasePropGODevicesPage)getJPanel();

        _go.addButton.addActionListener(this);
        _go.editButton.addActionListener(this);
        _go.removeButton.addActionListener(this);
        _go.moveLogButton.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
        _go.overrideCheckBox.addActionListener(this);
        // Row-specific buttons stay disabled until valueChanged sees a settled selection.
        _go.removeButton.setEnabled(false);
        _go.editButton.setEnabled(false);
        _go.propertiesButton.setEnabled(false);
        _go.moveLogButton.setEnabled(false);
    }

    public String getHelpID() {
        return "HELP_DATABASE_PROP_DEVICES_1252";
    }

    public void init() throws SQLException {
        Vector fieldVector = new Vector();
        fieldVector.addElement(MessageText.getString("MSG_NAME"));
        fieldVector.addElement(MessageText.getString("DISP_SIZE_MB_TEXT"));
        fieldVector.addElement(MessageText.getString("MSG_FUTURE_ALLOCATIONS"));
        // Vector.clone is shallow, so adding or removing model rows leaves the SO's vector
        // unchanged, though the row objects inside it are not copied.
        Vector dataVector = (Vector)_databaseSO.fillDevicesForDB().clone();
        _tableModel = new JLabelTableModel(fieldVector, dataVector);

        _table = new JTable(_tableModel);
        // Cells of class JLabel use MyCellRenderer; the name column holds JLabel values, as the
        // casts in deploy and actionPerformed show.
        _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        _go.devicesScrollPane.getViewport().setView(_table);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        beforeset.removeAllElements();
        // Each row vector is cloned, so replacing a cell in the model's row later does not change
        // the snapshot's copy.
        for(int i = 0; i < _tableModel.getData().size() ; i++)  
        {
        	Vector vector = (Vector)_tableModel.getRow(i).clone();
        	beforeset.addElement(vector);
        }
        
        for(int i = 0; i < beforeset.size() ; i++)
        {
        	// Uses indexOf, so any usage text containing MSG_DATA counts. For example, usages
        	// data, log, data give numofdata 2.
        	if(((String)_tableModel.getValueAt(i,2)).indexOf(MSG_DATA) >= 0)
        	{
        		numofdata++;
        	}
        }
        _table.getSelectionModel().addListSelectionListener(this);
    }

    public void valueChanged(ListSelectionEvent e) {
        // Ignores intermediate events while the selection is still moving, so the buttons update
        // only for the final row.
        if (e.getValueIsAdjusting()) {
            return;
        }

        int selectedRow = _table.getSelectedRow();        
        // Edit and Properties are enabled on every settled event, before the row index is checked.
        _go.editButton.setEnabled(true);
        _go.propertiesButton.setEnabled(true);
        
        if(selectedRow >= 0)
        {
        	// An existing device cannot be removed. It can move to log only if it is a data row
        	// and another data row remains. With numofdata 2, a data row enables the button; after
        	// one move the count is 1, and the remaining data row keeps the button disabled.
        	if(selectedRow < beforeset.size())
        	{
        		_go.removeButton.setEnabled(false);
    			if(((String)_tableModel.getValueAt(selectedRow, 2)).indexOf(MSG_DATA) >= 0 && numofdata > 1)
    			{
    				_go.moveLogButton.setEnabled(true);         
    			}
    			else
    			{
    				_go.moveLogButton.setEnabled(false);   
    			}
        	}
        	else
        	{
        		// A row added on this page can be dropped again but has no log move.
        		_go.removeButton.setEnabled(true);  
        		_go.moveLogButton.setEnabled(false);         		
        	}
       }        
    }

    public void actionPerformed(ActionEvent evt) {
    	JLabel usage = null;
    	
        if(evt.getSource() == _go.addButton)
        {
            // If the fetch fails, the error is shown and the dialog still opens with an empty
            // list.
            Vector helpvector = new Vector();
            try {
                helpvector = (Vector)getDatabaseDeviceList().clone();
            }
            catch (SQLException e) {
                Support.showDetailsError(getClass(), getJDialog(), e.toString(), e);
            }   
            // Apply is enabled right after the dialog is constructed, whatever was chosen in it.
            new AddDeviceToDatabaseDialog(Support.createDialogSupport(getJDialog()), _databaseSO, helpvector, _tableModel, _table, true);
            enableApplyButton(true);
        }
        else if(evt.getSource() == _go.removeButton)
        {
            // Only rows past the snapshot reach this branch, so removing one drops a device that
            // deploy would otherwise create. This branch does not enable Apply.
            int[] selectedRows = _table.getSelectedRows();
            for (int i = 0; i < selectedRows.length; i++) {
                _tableModel.removeRow(selectedRows[i]);
            }
            // Signals that the whole table changed, then disables all row buttons until a new row
            // is selected.
            _table.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
            _go.moveLogButton.setEnabled(false);

        }
        else if(evt.getSource() == _go.moveLogButton)
        {
            int[] selectedRows = _table.getSelectedRows();
            for (int i = 0; i < selectedRows.length; i++) {
            	// Column 2 is the usage. Writing MSG_LOG makes deploy see a usage difference for
            	// this row and call moveLogToData. Single selection means one row, matching the
            	// single decrement below.
            	_tableModel.setValueAt(MSG_LOG, selectedRows[i], 2);
            }
            numofdata--;
            _table.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
            _go.moveLogButton.setEnabled(false);

            enableApplyButton(true);
        }
        else if(evt.getSource() == _go.editButton)
        {
            int[] selectedRows = _table.getSelectedRows();
            for (int i = 0; i < selectedRows.length; i++) {
            	// Column 1 holds the size in MB as a Double, truncated here: 150.0 gives 150.
            	int currentSize = ((Double) _tableModel.getValueAt(selectedRows[i], 1)).intValue();
            	usage = (JLabel)_tableModel.getValueAt(selectedRows[i], 0);
            	String devicename= usage.getText();            	
                DatabaseDeviceSO dbsevice = null;
                try {
                	// On failure the error is shown and the whole edit ends without enabling
                	// Apply.
                	dbsevice = (DatabaseDeviceSO)getEditingDatabaseDevice(devicename);
                } catch (SQLException e) {
                    Support.showDetailsError(getClass(), getJDialog(), e.toString(), e);
                    return;
                }
            	// The dialog gets the device's total and unused size from its server object, plus
            	// the row's current size and the row index.
            	new EditDeviceSizeOfDatabaseDialog(Support.createDialogSupport(getJDialog()), devicename, dbsevice.getSize(), dbsevice.getUnusedSize(), currentSize, _tableModel, _table, selectedRows[i], true);
            }
            enableApplyButton(true);
            
        }
        else if(evt.getSource() == _go.propertiesButton)
        {
                int[] selectedRows = _table.getSelectedRows();
                for (int i = 0; i < selectedRows.length; i++) 
                {
                	usage = (JLabel)_tableModel.getValueAt(selectedRows[i], 0);
                	String dbdName = usage.getText();
                    // The server is looked up by the connection's display name for each row, and
                    // properties open for the name in column 0.
                    ServerBO serverBO = ContainerViewBO.getServerBO(_databaseSO.getConnection().getDisplayName());                         	
                    try {
                        ContainerViewBO.openDatabaseDeviceProperties(serverBO, dbdName);
                    } catch (SQLException e) {
                        Support.showDetailsError(getClass(), getJDialog(), MessageText.toString(e), e);
                    }                	
                }
        }
        else
        {
            // Any other source, here the override check box, only enables Apply. deploy reads the
            // box when it creates new devices.
            enableApplyButton(true);   	
        }
    }
    
   public Vector getDatabaseDeviceList() throws SQLException
    {    	    	
        // Returns the device objects for the database's connection; the add branch clones the
        // result before passing it to the dialog.
        return (Vector)(new DatabaseDevicesCtrSO(_databaseSO.getConnection())).open(1);
    }
    
    private DatabaseDeviceSO getEditingDatabaseDevice(String devicename) throws SQLException
    {    	    	
        // Resolves the server by the connection's display name, then the device BO by name, and
        // returns that BO's SO.
        return (DatabaseDeviceSO)ContainerViewBO.getDatabaseDeviceBO(ContainerViewBO.getServerBO(_databaseSO.getConnection().getDisplayName()) ,devicename).getSO();
    }
    
    public int getMaxSizeDD(Vector helpvector, String virtualdevice)
    {
    	// Returns the parsed size of the first device whose name matches exactly, or -1 if none
    	// does. For example, d1 with size "200" gives 200. Integer.parseInt throws
    	// NumberFormatException if the size is not integer text.
    	int maxsize = -1;
    	for(int i = 0 ; i < helpvector.size() ; i ++)
    	{
    		DatabaseDeviceSO dbds = (DatabaseDeviceSO)helpvector.elementAt(i);

    		if(dbds.getName().compareTo(virtualdevice) == 0)
    		{
    			String Size = dbds.getSize();
    			maxsize = Integer.parseInt(Size);    			
    			break;
    		}
    	}
    	return maxsize;
    }
    
    public boolean deploy() throws SQLException {
        afterset  = (Vector)_tableModel.getData().clone();
           	
        for(int i = 0; i < afterset.size(); i++)
        {
        	// Index below the snapshot size means an existing device, compared cell by cell with
        	// its snapshot row.
        	if(i < beforeset.size())
        	{
        		Vector row_data_before = (Vector)beforeset.elementAt(i);
        		Vector row_data_after = (Vector)afterset.elementAt(i);
                String devicename = (String) ((JLabel)row_data_before.elementAt(0)).getText();
                double a = (Double) row_data_before.elementAt(1);
                double b = (Double) row_data_after.elementAt(1);
                String before_usage = (String)row_data_before.elementAt(2);
                String after_usage = (String)row_data_after.elementAt(2);
                
        		// Passes the difference as the amount: 100 to 150 passes 50. The last argument is
        		// 0 when the new usage contains MSG_DATA, else 1.
        		if(a != b)
        		{
        			if(after_usage.indexOf(MSG_DATA) >= 0)
        			{
        				_databaseSO.addDBDSize(devicename, b-a, 0);
        			}
        			else
        			{
        				_databaseSO.addDBDSize(devicename, b-a, 1);        				
        			}
        		}
        		// Any difference in the usage text triggers moveLogToData. In this class only the
        		// move-to-log button changes that text.
        		if(before_usage.compareTo(after_usage) != 0)
        		{
        			_databaseSO.moveLogToData(devicename);
        		}
        	}
        	else
        	{
        		Vector row_data_after = (Vector)afterset.elementAt(i);
        		
                String devicename = (String) ((JLabel)row_data_after.elementAt(0)).getText();
                double size = (Double) row_data_after.elementAt(1);
                // The size is truncated to whole MB before becoming text: 25.7 becomes "25".
                int sz = (new Double(size)).intValue();
                String sSize = (new Integer(sz)).toString();
                String usage = (String) row_data_after.elementAt(2);
    			if(usage.indexOf(MSG_DATA) >= 0)
    			{
    				// The override check box state is passed with usage code 0 for data rows, 1
    				// otherwise.
    				_databaseSO.newDBD(devicename, sSize, _go.overrideCheckBox.isSelected(), 0);
    			}
    			else
    			{
    				_databaseSO.newDBD(devicename, sSize, _go.overrideCheckBox.isSelected(), 1);          				
    			}        		
        	}
        	
        }
     
      // The snapshot is rebuilt from row clones, so the next deploy applies only later edits. If a
      // server call threw above, this step is skipped and the old snapshot stays.
      beforeset = new Vector();
      for(int i = 0; i < afterset.size(); i++)
      {
      	beforeset.addElement(((Vector)afterset.elementAt(i)).clone());
      }

      return true;
    }
    
}
