/*
 * Lists caches with their running size and remaining free space, lets the user pick one row and a
 * size, and on OK either appends a row to a caller-owned table model or grows a matching row
 * already there. Free space comes from the cache's unused size, minus what the table already holds
 * under that name, plus any initial size from the map. Rows it reads and writes share one layout:
 * a JLabel name, a Double size, a type string and an Integer list index. init must run before
 * selection and onOk, because it keeps the cache vector aligned with the list rows.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASELongSpinBoxChangeEvent;
import com.sybase.aseplugin.go.ASELongSpinBoxChangeListener;
import com.sybase.aseplugin.go.dlg.AddDeviceToDatabaseDlgGOPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

class AddCacheToCacheDeviceDialogPage extends ASEPageController
	implements ActionListener, ListSelectionListener, ASELongSpinBoxChangeListener
{
    /**
     * Field initializers run after the superclass constructor, so this cast picks up the page
     * object handed to super in the constructor.
     */
    private AddDeviceToDatabaseDlgGOPage _go = (AddDeviceToDatabaseDlgGOPage)getJPanel();
    private Vector<CacheSO> _vCacheSOs;
    private DatabaseDeviceSO _devSO;
    private DatabaseSO _dbSO;
    private JLabelTableModel _tableModel;
    private JTable _table;
    private boolean _blnPropertyPage;
    private Vector _ignoreCacheList;
    private Map _initCacheSizeMap;

    public AddCacheToCacheDeviceDialogPage(SCDialogSupport dlgSupport, DatabaseDeviceSO devSO,
                            Vector<CacheSO> vCacheSOs, JLabelTableModel tableModel, JTable table, boolean blnPropPage, Map initCacheSizeMap, Vector ignoreCacheList) {
        super(dlgSupport, new AddDeviceToDatabaseDlgGOPage());
        _go.devicesMultiList.getScrollPane().setPreferredSize(new Dimension(300, 130));
        _go.introLabel.setText(ASEUtils.getString("ADD_IM_DATABASE_DEVICES_DLG_SPECIFY_CACHE"));
        _go.deviceTypeLabel.setText(ASEUtils.getString("ADD_IM_DATABASE_DEVICES_DLG_SPECIFY_CACHE_SIZE"));
        // With the data/log buttons hidden, getDeviceType returns whatever selection these buttons
        // start with.
        _go.dataRadioButton.setVisible(false);
        _go.logRadioButton.setVisible(false);
        _go.devicesMultiList.addListSelectionListener(this);
        _go.devicesMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _go.sizeSpinBox.addSpinBoxChangeListener(this);
        // Stays disabled until a row is selected; valueChanged turns it on.
        _go.sizeSpinBox.setEnabled(false);

        _vCacheSOs = vCacheSOs;
        _devSO = devSO;
        _tableModel = tableModel;
        _table = table;
        _blnPropertyPage = blnPropPage;
        _initCacheSizeMap = initCacheSizeMap;
        _ignoreCacheList = ignoreCacheList;
        // A database object with an empty name, used here only to read the model and default
        // database sizes for the spin box default.
        _dbSO = new DatabaseSO(devSO.getConnection(), "", new DatabasesCtrSO(devSO.getConnection()));
    }

    public String getHelpID() {
        return "HELP_IM_DATABASE_DEVICE_DLG_ADD_CACHE_SIZE_155";
    }

    public void init() throws SQLException {
        CacheSO devSO;
        ASAIconTextData iconText;
        double initSize, freeSize;
		Vector removeList = new Vector();
		for(int i=0; i<_vCacheSOs.size(); i++) {
			devSO = _vCacheSOs.elementAt(i);
			iconText = new ASAIconTextData(DatabaseDeviceBO.DATABASE_DEVICE_ICON, devSO.getName());
			try {
				// A missing key hands null to parseDouble, which throws; that and any other
				// failure count as an initial size of 0.
				initSize = Double.parseDouble((String) _initCacheSizeMap.get(iconText.text));

			} catch (Exception e) {
				initSize = 0;
			}
			freeSize = Double.parseDouble(devSO.getUnUsedSize()) ;
			// Example: unused 100, table rows for this name totalling 30, initial size 20 gives 90
			// free.
			freeSize = freeSize - checkUsedSpace(iconText.text)+ initSize;
			// Only an exact 0 drops the cache; fractional or negative results still get a row.
			if (freeSize == 0) { // this device is full, remove it
			    removeList.add(devSO);
			} else {
				String freeSizeText = Double.toString(freeSize);
				int dotIndex = freeSizeText.indexOf('.');
				// show at least two decimal places
				if (dotIndex > 0 && freeSizeText.substring(dotIndex + 1).length() < 2) {
					// Example: "90.0" becomes "90.00"; "12.25" is left as is.
					freeSizeText = freeSizeText + "0";
				}
				// The free size goes in as a String, which valueChanged parses back with Float.
				_go.devicesMultiList.addRow(new Object[]{iconText, devSO.getRunningSize(),freeSizeText});
			}
		}
		// Removing the full caches keeps list row i matched to _vCacheSOs element i, which onOk
		// relies on.
		_vCacheSOs.removeAll(removeList);
		_go.devicesMultiList.setInitialColumnWidths();

        SetDefaltSizeToSpinBox();

        enableOkButton(false);
    }

    private void SetDefaltSizeToSpinBox() throws SQLException{
        long modelSize = _dbSO.getModelDBSize();
        long dbDefSize = _dbSO.getDefaultDBSize();
        // Example: model size 6 and default size 3 give a default of 6.
        long defaultSize = modelSize > dbDefSize ? modelSize : dbDefSize;
        _go.sizeSpinBox.setValue(defaultSize);

    }

    /**
     * Returns the device size from the size spin box page widget
     *
     * @return device size
     */
    public long getDeviceSize() {
        return _go.sizeSpinBox.getValue();
    }

    /**
     * Return back device type selected
     *
     * @return type of device selected (invisible)
     */
    public String getDeviceType() {
        if( _go.dataRadioButton.isSelected() ) {
            return ASEUtils.getString("MSG_DATA");
        } else {
            return ASEUtils.getString("MSG_LOG");
        }
    }

    public void textValueChanged() {
        enableOkButton( _go.sizeSpinBox.getValue() > 0 );
    }

    public void actionPerformed(ActionEvent event){
        int selRows[] = _go.devicesMultiList.getSelectedRows();
        for (int i=0;i<selRows.length;i++) {
			String deviceName = _go.devicesMultiList.getValueAt(selRows[i],0).toString();
			// Opens the properties of the device named by the text of the selected row's first
			// column.
			ContainerViewBO.openDatabaseDeviceProperties(ContainerViewBO.getServerBO(_devSO.getConnection()),deviceName);
		}
    }
    
	/**
	 * Truncates the stored Double before adding, so 12.7 plus 5 becomes 17.0; no table event is
	 * fired here, onOk fires one afterwards.
	 */
	public void modifyTableVector(long removeSize, int row){
		Vector rowVect = (Vector)_tableModel.getData().elementAt(row);
		Double size = (Double) rowVect.elementAt(1);
		long sizeInMBSize = size.longValue();
		sizeInMBSize = sizeInMBSize + removeSize;
	
		rowVect.setElementAt(new Double(sizeInMBSize), 1);
	}

    /**
     * Returns the first row whose label text and type column both match, or -1.
     */
    public int checkIfDevExist( String deviceName, String deviceType) {
		//We ensure the device name and type has not already been added to the device table above
		Vector vData = _tableModel.getData();
		String tableDeviceName = "";
		String tableDeviceType;
		for (int j = 0; j < vData.size();j++){
			Vector rowVect = (Vector)vData.elementAt(j);
			tableDeviceName = ((JLabel)rowVect.elementAt(0)).getText();
			tableDeviceType = (String) rowVect.elementAt(2);
			
			if (tableDeviceName.equals(deviceName) && tableDeviceType.equals(deviceType)){
				return j;
			}
		}
		return -1;
    }
    
   /**
    * Sums column 1 over every row with this name regardless of type, truncating each value: rows
    * of 10.0 and 5.9 give 15.
    */
   private long checkUsedSpace( String deviceName) {
    	
		Vector vData = _tableModel.getData();
		String tableDeviceName = "";
		long usedSize= 0;
        for (int k = 0; k < vData.size(); k++) {
            Vector rowVect = (Vector) vData.elementAt(k);
            tableDeviceName = ((JLabel) rowVect.elementAt(0)).getText();
            if (tableDeviceName.equals(deviceName))
                usedSize += ((Double) rowVect.elementAt(1)).longValue();
        }
        return usedSize;
    }

    /**
     * Used to store data when Add button pressed. Adds a representation of the
     * selected cache to the table
     */
    public boolean onOk() {
        String deviceName;
        long deviceSize;
        String deviceType;
        CacheSO devSO ;
        
        // Single selection gives at most one index, used directly into _vCacheSOs thanks to the
        // alignment kept in init.
        int[] selRows = _go.devicesMultiList.getSelectedRows();
        for (int i=0;i<selRows.length;i++) {
        	int rowIndex = selRows[i];
        	devSO = _vCacheSOs.elementAt(rowIndex);
            deviceName = devSO.getName();
            deviceSize = getDeviceSize();
            deviceType = getDeviceType();
            
            int existIndex=checkIfDevExist(deviceName,deviceType);
			if ( existIndex >= 0) {
				// On a property page a duplicate name and type is rejected and the method returns
				// before the table is told of any change.
				if (_blnPropertyPage){
					Support.showError(
						_devSO.getConnection(),
						this.getClass(),
						getJDialog(),
						ASEUtils.getString("DEVICE_ALREADY_EXIST")
					);
					return false;
				}
				// Outside a property page the chosen size is added to the existing row instead of
				// adding a second one.
				modifyTableVector(deviceSize, existIndex);
			}else {
	    		ServerSO srvSO = (ServerSO)ContainerViewBO.getServerBO(devSO.getConnection()).getSO();
				Vector vTbl = new Vector();
	        	ImageIcon image = new ImageIcon(ASEImages.getDeviceSmallImage());
	            // Row layout must match what checkIfDevExist and checkUsedSpace read: label,
	            // Double size, type string, list row index.
	            vTbl.addElement(new JLabel(deviceName, image, SwingConstants.CENTER));
	            vTbl.addElement(new Double(deviceSize));
	            vTbl.addElement(deviceType);
	            vTbl.addElement(new Integer(rowIndex));
	            _tableModel.addRow(vTbl);
			}
        }    
        // One event after the loop covers rows edited in place by modifyTableVector as well as
        // newly added ones.
        _table.tableChanged(new TableModelEvent(_tableModel));
        return true;
    }

    public void valueChanged( ASELongSpinBoxChangeEvent evt ) {
        enableOkButton( _go.sizeSpinBox.getValue() > 0 );
    }

    public void valueChanged( ListSelectionEvent evt ) {
    	if (evt.getValueIsAdjusting()) 
    		return;
        boolean enabled = (_go.devicesMultiList.getSelectedRowCount() > 0);
        _go.sizeSpinBox.setEnabled( enabled );
        // Stays at Integer.MAX_VALUE when nothing is selected, so the maximum is then effectively
        // unbounded.
        int minUnused = Integer.MAX_VALUE;
        int[] selRows = _go.devicesMultiList.getSelectedRows();
        for (int i=0; i< selRows.length; i++) {	
			String tmp = (String)_go.devicesMultiList.getValueAt(selRows[i],2);
			// Float parsing then truncation: "90.75" gives a maximum of 90.
			int space = new Float(tmp).intValue();
        	minUnused = (space <= minUnused)?space:minUnused;
        }  
        _go.sizeSpinBox.setMinimum( 1 );
        _go.sizeSpinBox.setMaximum( minUnused );
         try{
           // Resets the value to the default after the bounds change; a failed lookup is swallowed
           // and the previous value stays.
           SetDefaltSizeToSpinBox(); 
        }catch(java.sql.SQLException e){
	    }
	    	     
        // Unlike the spin box listener, this also requires a selected row.
        enableOkButton( enabled && _go.sizeSpinBox.getValue() > 0 );
    }
}
