/*
 * Shows a table's space usage and lets the user move the table to another segment. init reads the
 * reserved, data, index and unused sizes from the table's server object, caches them in KB, and
 * fills the labels, the row count and the segment list. Changing the unit combo only rescales the
 * cached numbers, without another query. deploy rebinds the table only when the chosen segment
 * differs from the current one. init detaches the listeners while it fills the widgets, and
 * releaseResources detaches them for good.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.go.prop.TablePropGOUsagePage;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.sql.ASConnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

class TablePropUsagePage extends ASEBasePropertiesPage2 
						 implements ActionListener {
	
	private TablePropGOUsagePage _go;
	/**
	 * Sizes in KB, shared by init and updateSpaceText. An empty string from the server leaves the
	 * previous value, which is 0 before the first init.
	 */
	private double _reservedNum;
	private double _dataNum;
	private double _indexNum;
	private double _unusedNum;
	
	public TablePropUsagePage(TableProperties props) {
		super(props, new TablePropGOUsagePage(), ASEUtils.getString("MSG_USAGE"));
		_go = (TablePropGOUsagePage) getJPanel();
	}
	
	/**
	 * Get the help ID for this property page. You can override this method 
	 * to provide help pages for your property pages.
	 *
	 * @return the help ID for this page or null if no help button should be
	 * shown 
	 */
	public String getHelpID() {
		return "HELP_TABLE_PROP_SPACE_1252";
	}

	
	public void init() throws SQLException {
		// Listeners are off while the combos are filled and selected, so these programmatic
		// changes neither mark the page changed nor redraw the labels.
		removeListeners();
		
		Support.fillUnitList(_go.showInComboBox);
		// Index 1 is the KB branch of updateSpaceText, which matches the KB text written below.
		_go.showInComboBox.setSelectedIndex(1);

		if (((TableSO)getSO()).isSystemTable())
			_go.segmentComboBox.setEnabled(false);

		((TableSO)getSO()).refreshAllocations();
		// Each size arrives as a decimal string. A non-empty string that is not a number makes
		// Double.valueOf throw NumberFormatException, which aborts init.
		String reserveSpaceStr  		= ((TableSO)getSO()).getReserveSpace();
		String spaceUsedByDataStr 		= ((TableSO)getSO()).getSpaceUsedByData();
		String spaceUsedByIndexStr 		= ((TableSO)getSO()).getSpaceUsedByIndex();
		String unusedSpaceStr			= ((TableSO)getSO()).getUnusedSpace();
			
		// set the following values with default unit KB
		if (!reserveSpaceStr.equals(""))
			_reservedNum = Double.valueOf(reserveSpaceStr).doubleValue();
		if (!spaceUsedByDataStr.equals(""))
			_dataNum = Double.valueOf(spaceUsedByDataStr).doubleValue();
		if (!spaceUsedByIndexStr.equals(""))
			_indexNum = Double.valueOf(spaceUsedByIndexStr).doubleValue();
		if (!unusedSpaceStr.equals(""))
			_unusedNum = Double.valueOf(unusedSpaceStr).doubleValue();		
		
		String kb = " " + ASEUtils.getString("MSG_KB");
		// The raw double is shown unrounded here, for example 2048.0 KB. Once the unit combo
		// changes, updateSpaceText rounds to 2 or 4 decimals.
		_go.spaceReservedTextLabel.setText(_reservedNum + kb);
		_go.usedByDataTextLabel.setText(_dataNum + kb);
		_go.usedByIndexTextLabel.setText(_indexNum + kb);
		_go.unusedTextLabel.setText(_unusedNum + kb);
		
		// set total rows of the table
		_go.rowsTextLabel.setText(((TableSO)getSO()).getRowCount());
		initSegments();
			
		// Added last so that the selections made by initSegments do not fire actionPerformed.
		addListeners();
	}

	private void removeListeners() {
		_go.segmentComboBox.removeActionListener(this);
		_go.showInComboBox.removeActionListener(this);
		_go.propertiesButton.removeActionListener(this);
	}
	
	private void addListeners() {
		_go.segmentComboBox.addActionListener(this);
		_go.showInComboBox.addActionListener(this);
		_go.propertiesButton.addActionListener(this);
	}

	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == _go.showInComboBox) {
			// update the space fields according to the selected unit
			updateSpaceText();
		} else if (evt.getSource() == _go.propertiesButton) {
		    String segmentName = _go.segmentComboBox.getSelectedItem().toString();
		    // The parent controller must be a TablesCtrBO whose parent is a DatabaseBO; otherwise
		    // the casts throw ClassCastException.
		    ContainerViewBO.openSegmentProperties((DatabaseBO)((TablesCtrBO)getParentCtr()).getParent(), segmentName);
	    }	else if (evt.getSource() == _go.segmentComboBox) {
			// Picking a segment only enables Apply; the actual rebinding happens in deploy.
			enableApplyButton(true);
	    }
	}

	/*
	 * update the space fields according to the selected unit
	 */
	private void updateSpaceText() {
		// Index 0 means pages, 1 KB, 2 MB, and any other index GB. Only the page conversion needs
		// the connection. GB keeps 4 decimals, while the other units keep 2.
		int j = _go.showInComboBox.getSelectedIndex();
		String pages = " " + ASEUtils.getString("MSG_PAGES");
		String kb = " " + ASEUtils.getString("MSG_KB");
		String mb = " " + ASEUtils.getString("MSG_MB");
		String gb = " " + ASEUtils.getString("MSG_GB");
		
		ASConnection conn = getConnection();
		
		if (j == 0) {	
			_go.spaceReservedTextLabel.setText(String.valueOf(Utility.getPrecision(
								  Utility.getKBToPageSize(conn, _reservedNum), 2)) + pages);
			_go.usedByDataTextLabel.setText(String.valueOf(Utility.getPrecision(
								Utility.getKBToPageSize(conn, _dataNum), 2)) + pages);
			_go.usedByIndexTextLabel.setText(String.valueOf(Utility.getPrecision(
								 Utility.getKBToPageSize(conn, _indexNum), 2)) + pages);
			_go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(
								Utility.getKBToPageSize(conn, _unusedNum), 2)) + pages);
		} else if (j == 1) {	
			_go.spaceReservedTextLabel.setText(String.valueOf(Utility.getPrecision(_reservedNum, 2)) + kb);
			_go.usedByDataTextLabel.setText(String.valueOf(Utility.getPrecision(_dataNum, 2)) + kb);
			_go.usedByIndexTextLabel.setText(String.valueOf(Utility.getPrecision(_indexNum, 2)) + kb);
			_go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(_unusedNum, 2)) + kb);
		} else if (j == 2) {	
			_go.spaceReservedTextLabel.setText(String.valueOf(Utility.getPrecision(
							Utility.getKBToMB(_reservedNum), 2)) + mb);
			_go.usedByDataTextLabel.setText(String.valueOf(Utility.getPrecision(
							 Utility.getKBToMB(_dataNum), 2)) + mb);
			_go.usedByIndexTextLabel.setText(String.valueOf(Utility.getPrecision(
							 Utility.getKBToMB(_indexNum), 2)) + mb);
			_go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(
								 Utility.getKBToMB(_unusedNum), 2)) + mb);
		} else {
			_go.spaceReservedTextLabel.setText(String.valueOf(Utility.getPrecision(
							 Utility.getKBToGB(_reservedNum), 4)) + gb);
			_go.usedByDataTextLabel.setText(String.valueOf(Utility.getPrecision(
							 Utility.getKBToGB(_dataNum), 4)) + gb);
			_go.usedByIndexTextLabel.setText(String.valueOf(Utility.getPrecision(
							 Utility.getKBToGB(_indexNum), 4)) + gb);
			_go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(
								Utility.getKBToGB(_unusedNum), 4)) + gb);	
		}
	}
	
	/**
	 * Rebuilds the combo from the table's available segments, then selects the segment the table
	 * currently uses, by name.
	 */
	private void initSegments() throws SQLException {
	    List list = ((TableSO)getSO()).getAvailableSegments();

	    _go.segmentComboBox.clear();
	    
	    Iterator it = list.iterator();
	    
	    while (it.hasNext()) {
	        SegmentSO child = (SegmentSO)it.next();
	        String name = child.getName();
	        
	        ASAIconTextData data = new ASAIconTextData(SegmentBO.SEGMENT_ICON, name);
	        _go.segmentComboBox.addItem(data);
	    }
	    
	    String name = ((TableSO)getSO()).getSegmentName();
	    _go.segmentComboBox.setSelectedItem(name);
	}
	
	/**
	 * Compares the current segment name with the selected one, so a page left unchanged issues no
	 * bind. A non-empty string from bindToSegment is shown as a warning, but it does not make
	 * deploy fail. The method always returns true.
	 */
	public boolean deploy() throws SQLException {
		String name = ((TableSO)getSO()).getSegmentName();
		String selectedName = _go.segmentComboBox.getSelectedItem().toString();
		
		if (!selectedName.equals(name)) {
			String warning = ((TableSO)getSO()).bindToSegment(selectedName);
			if (warning.length() > 0)
				Support.showWarning(getConnection(), this.getClass(), getJDialog(), warning);
		}

	    return true;
	}
	
	/**
     * Closes all resources held by this object.
     */
    public void releaseResources() {
        // After the first call _go is null, so a repeated call skips straight to the superclass.
        if (_go != null) {
            removeListeners();
            _go.releaseResources();

            _go = null;
        }
        super.releaseResources();
    }
}
