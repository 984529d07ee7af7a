package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASELongSpinBoxChangeEvent;
import com.sybase.aseplugin.go.ASELongSpinBoxChangeListener;
import com.sybase.aseplugin.go.dlg.AddDeviceToDatabaseDlgGOPage;
import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.aseplugin.so.CheckVCSStatusTask;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

/**
 * this is the control used to control input in this dialog
 */
class AddDeviceToDatabaseDialogPage extends ASEPageController
	implements ActionListener, ListSelectionListener, ASELongSpinBoxChangeListener {

    /**
     * Field initializers run after the super constructor returns, so getJPanel() already yields
     * the panel passed to super.
     */
    private AddDeviceToDatabaseDlgGOPage _go = (AddDeviceToDatabaseDlgGOPage)getJPanel();
    private Vector _vDeviceSOs;
    private DatabaseSO _databaseSO;
    private JLabelTableModel _tableModel;
    private JTable _table;
    private boolean _blnPropertyPage;
    private Vector _ignoreDevList;
    private Map _initDBSizeMap;

    /**
     * constructor which stores the databaseSO and intialises the go items
     *
     * @param databaseSO the SO Container for this dialogs BO s info
     * @param tableModel table from wich we get this dialogs user selected options
     * @param propPage true if called from Database property dialog
     */
    public AddDeviceToDatabaseDialogPage(SCDialogSupport dialogSupport, DatabaseSO databaseSO, Vector deviceSOs, JLabelTableModel tableModel,JTable table, boolean propPage, Map initDBSizeMap, Vector ignoreDevList) {

        super(dialogSupport, new AddDeviceToDatabaseDlgGOPage());

        _go.devicesMultiList.addListSelectionListener(this);
		_go.devicesMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _go.sizeSpinBox.addSpinBoxChangeListener(this);
        _go.sizeSpinBox.setEnabled(false);

        _vDeviceSOs = deviceSOs;
        _databaseSO = databaseSO;
        _tableModel = tableModel;
        _table = table;
        _blnPropertyPage = propPage;
        _initDBSizeMap = initDBSizeMap;
        _ignoreDevList = ignoreDevList;
    }

    /**
     * Get the help id to display for this dailogue page
     *
     * @return the help id to display in this page
     */
    public String getHelpID() {
        return "HELP_DATABASE_DLG_ADD_DEVICE_SIZE_1252";
    }

    /**
     * Handles the initialisation of the device page
     */
    public void init() throws SQLException{
        double freeSize, initSize;
        DatabaseDeviceSO devSO;
        ASAIconTextData iconText;

        // Archive databases have no data/log choice. checkIfDevExist also matches them by name
        // only.
        if( _databaseSO instanceof ArchiveDBSO ) {
            _go.dataRadioButton.setVisible(false);
            _go.logRadioButton.setVisible(false);
            _go.deviceTypeLabel.setVisible(false);
        }

		Vector removeList = new Vector();
		for(int i=0; i<_vDeviceSOs.size(); i++) {
			devSO = (DatabaseDeviceSO)_vDeviceSOs.elementAt(i);
			iconText = new ASAIconTextData(DatabaseDeviceBO.DATABASE_DEVICE_ICON, devSO.getName());
			try {
				// A missing or unparsable entry throws and counts as 0.
				initSize = Double.parseDouble((String) _initDBSizeMap.get(iconText.text));
			} catch (Exception e) {
				initSize = 0;
			}
			freeSize = Double.parseDouble(devSO.getUnusedSize()) ;
			// Free size is the unused size, minus what the table already assigns to this name,
			// plus the initial size. For example, 100 unused, 30 in the table and 20 initial gives
			// 90.
			freeSize = freeSize - checkUsedSpace(iconText.text)+initSize;
			// Only exactly 0 drops an entry. Because dropped devices get no list row and are
			// removed from _vDeviceSOs below, list row i matches _vDeviceSOs element i, which onOk
			// relies on.
			if (freeSize == 0) { // this device is full, remove it
			    removeList.add(devSO);
			} else {
				// Column 2 is a Double here; valueChanged casts it back.
				_go.devicesMultiList.addRow(new Object[]{iconText, new Double(devSO.getSize()),new Double(freeSize)});
			}
		}
		_vDeviceSOs.removeAll(removeList);

		_go.devicesMultiList.setInitialColumnWidths();

        SetDefaltSizeToSpinBox();

        enableOkButton(false);
    }

    private void SetDefaltSizeToSpinBox() throws SQLException{
        long defaultSize =0;
        long modelSize = _databaseSO.getModelDBSize();
        long dbDefSize = _databaseSO.getDefaultDBSize();
        defaultSize = modelSize > dbDefSize ? modelSize : dbDefSize;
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
            ContainerViewBO.openDatabaseDeviceProperties(ContainerViewBO.getServerBO(_databaseSO.getConnection()),deviceName);
        }
    }

	/**
	 * Used to update the table vector if the device already exists to reflect the new size of the device
	 * @param removeSize size to add to the device's current size
	 * @param row Row to update the size for.
	 */
	public void modifyTableVector(long removeSize, int row){
		// Row layout is [JLabel name, Double size, String type, Integer index]. The stored size is
		// truncated first, so 10.7 plus 5 gives 15.0.
		Vector rowVect = (Vector)_tableModel.getData().elementAt(row);
		Double size = (Double) rowVect.elementAt(1);
		long sizeInMBSize = size.longValue();
		sizeInMBSize = sizeInMBSize + removeSize;
	
		rowVect.setElementAt(new Double(sizeInMBSize), 1);
	}

	/**
	 * To check if the selected device name and type has already been added to device list table
	 * @param deviceName name of the device to be added
	 * @param deviceType type of selected device
	 * @returns the index if it already exists and -1 if it doesn't exist in the table
	 */
	public int checkIfDevExist( String deviceName, String deviceType) {
		//We ensure the device name and type has not already been added to the device table above
		Vector vData = _tableModel.getData();// table contents
		String tableDeviceName = "";
		String tableDeviceType;
		// For an archive database the type column is ignored, so any row with the same name counts
		// as a match.
		boolean isArchive = (_databaseSO instanceof ArchiveDBSO)?true:false;
		for (int j = 0; j < vData.size();j++){
			Vector rowVect = (Vector)vData.elementAt(j);
			tableDeviceName = ((JLabel)rowVect.elementAt(0)).getText();
			// This condition is to treat the Archive device name specially
			if (isArchive){
				if (tableDeviceName.equals(deviceName)){
					return j;
				}
			}else {
				tableDeviceType = (String) rowVect.elementAt(2);

				if (tableDeviceName.equals(deviceName) && tableDeviceType.equals(deviceType)){
					return j;
				}
			}
		}	
		return -1;
    }
    
    /**
    * Check the device size from the device list table
    */
   private long checkUsedSpace( String deviceName) {
    	
		Vector vData = _tableModel.getData();
		String tableDeviceName = "";
		long usedSize=0;
        for (int k = 0; k < vData.size(); k++) {

            Vector rowVect = (Vector) vData.elementAt(k);
            tableDeviceName = ((JLabel) rowVect.elementAt(0)).getText();
            // Sums column 1 over all rows with this name, whatever their type.
            if (tableDeviceName.equals(deviceName))
                usedSize+= ((Double) rowVect.elementAt(1)).longValue();
        }
        return usedSize;
    }

    /**
     * Used to store data when Add button pressed. Adds represenation of device
     * to the database dialog
     */
    public boolean onOk() {
        String deviceName;
        long deviceSize;
        String deviceType;
        DatabaseDeviceSO devSO ;
        
        int[] selRows = _go.devicesMultiList.getSelectedRows();
        for (int i=0;i<selRows.length;i++) {
        	int rowIndex = selRows[i];
            devSO = (DatabaseDeviceSO) _vDeviceSOs.elementAt(rowIndex);
            deviceName = devSO.getName();
            deviceSize = getDeviceSize(); // size is device size                 
            deviceType = getDeviceType();
            
            // On a property page a duplicate is refused with an error and false. Otherwise the
            // size is added to the existing row.
            int existIndex=checkIfDevExist(deviceName,deviceType);
			if ( existIndex >= 0) {
				if (_blnPropertyPage){
					Support.showError(
						_databaseSO.getConnection(),
						this.getClass(),
						getJDialog(),
						ASEUtils.getString("DEVICE_ALREADY_EXIST")
					);
					return false;
				}
				modifyTableVector(deviceSize, existIndex);
			}else {
	    		ServerSO srvSO = (ServerSO)ContainerViewBO.getServerBO(devSO.getConnection()).getSO();
				// Storage checks run only for a cluster with UAF monitoring, and only for physical
				// names not already confirmed in _ignoreDevList.
				if( devSO.getConnection().isCluster() && !(_ignoreDevList.contains(devSO.getPhysicalName())) && srvSO.isUAFMonitored()){
					// For cluster
					if( ProfileHelper.getCheckVCSEnabled() && srvSO.isVCSMode()){
						// the device should be a Veritas device
						CheckVCSStatusTask task = new CheckVCSStatusTask (devSO, devSO.getPhysicalName());
				            WorkingDialog waitDlg = new WorkingDialog(
				                    Support.getViewerFrame(), task,
				                    ASEUtils.getString("CLUSTER_TITLE_RETRIEVE_DEVICE_INFO"),
				                    ASEUtils.getString("CLUSTER_MSG_RETRIEVE_DEVICE_INFO"));
		                    	// The dialog is disposed before the result is read. A null result
		                    	// is treated as passing.
		                    	waitDlg.dispose();
		                    Boolean bln = task.getResult();
						if (null != bln && bln.booleanValue() == false){
							String msg = ASEUtils.getString("ERR_CLUSTER_WIZ_INVALID_STORAGE");
							// Any answer other than the first option aborts and returns false.
							// Accepting records the physical name so this device is not asked
							// about again.
							if ( JOptionPane.YES_OPTION != Support.showQuestionYesNo( msg + ASEUtils.getString("SDC_IOFENCING_CONFIRM"))){
								return false;
							}else {
								_ignoreDevList.add(devSO.getPhysicalName());
							}						
						}
					}
					else if ( ProfileHelper.getCheckIOFencingEnabled() && !srvSO.isVCSMode()) {
	        			Object[] results = devSO.getIOFencingCheckResult(devSO.getPhysicalName());
	        			// results[0] set to true means a warning is present, and its text is in
	        			// results[1]. The confirm and ignore-list handling matches the check
	        			// above.
	        			if ( null != results[0] 
	        			         && ((Boolean)results[0]).booleanValue()== true){
	 						if ( JOptionPane.YES_OPTION != Support.showQuestionYesNo((String)results[1] + ASEUtils.getString("SDC_IOFENCING_CONFIRM"))){
								return false;
							}
							else
								_ignoreDevList.add(devSO.getPhysicalName());
	        			}
					}
				}
				Vector vTbl = new Vector();
	        	ImageIcon image = new ImageIcon(ASEImages.getDeviceSmallImage());
	            vTbl.addElement(new JLabel(deviceName, image, SwingConstants.CENTER));
	            vTbl.addElement(new Double(deviceSize));
	            vTbl.addElement(deviceType);
	            // Index into _vDeviceSOs after full devices were removed.
	            vTbl.addElement(new Integer(rowIndex));
	            _tableModel.addRow(vTbl);
			}
        }    
        // Tells the table that all of its data may have changed, so it redraws.
        _table.tableChanged(new TableModelEvent(_tableModel));
        return true;
    }

    public void valueChanged( ASELongSpinBoxChangeEvent evt ) {
        enableOkButton( _go.sizeSpinBox.getValue() > 0 );
    }

    public void valueChanged( ListSelectionEvent evt ) {
    	// Skips intermediate events while the selection is still changing.
    	if (evt.getValueIsAdjusting()) 
    		return;
        boolean enabled = (_go.devicesMultiList.getSelectedRowCount() > 0);
        _go.sizeSpinBox.setEnabled( enabled );
        // With no selection the maximum stays Integer.MAX_VALUE. The free size is truncated, so
        // 12.75 allows at most 12.
        int minUnused = Integer.MAX_VALUE;
        int[] selRows = _go.devicesMultiList.getSelectedRows();
        for (int i=0; i< selRows.length; i++) {	
			int space = ((Double)_go.devicesMultiList.getValueAt(selRows[i],2)).intValue();
        	minUnused = (space <= minUnused)?space:minUnused;
        }  
        _go.sizeSpinBox.setMinimum( 1 );
        _go.sizeSpinBox.setMaximum( minUnused );
         // Each selection change resets the value to the default. If the query fails, the previous
         // value stays.
         try{
           SetDefaltSizeToSpinBox(); 
        }catch(java.sql.SQLException e){
	    }
	    	     
        enableOkButton( enabled && _go.sizeSpinBox.getValue() > 0 );
    }
}
