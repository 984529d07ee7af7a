/*
 * Page controller that reads the extra size for a database device and lets the user switch the
 * unit, converting the typed value to match. On OK it converts the value to megabytes and asks the
 * device object to grow by that amount. init attaches the listeners, starts in MB and shows the
 * skip-alloc option only when the device allows it. The OK button stays disabled until the size
 * field has text; after a successful resize the parent devices container is refreshed.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.DatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.ResizeDeviceDlgGOPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** 
 * Business object input controls for resizing a disk device
 *
 */
class ResizeDeviceDialogBOPage extends ASEPageController implements DocumentListener,
													ActionListener {
	
	private ResizeDeviceDlgGOPage _go;
	private SCDialogSupport _ds;
	private DatabaseDeviceSO _so;
	private DatabaseDeviceBO _bo;
	private String _sizeUnit;
	
	public ResizeDeviceDialogBOPage(SCDialogSupport ds, ResizeDeviceDlgGOPage goPage, DatabaseDeviceBO bo, DatabaseDeviceSO so) {
		super(ds, goPage);
		_go = goPage;
		_ds = ds;
		_bo = bo;
		_so = so;
		// The current device size is always shown in MB.
		_go.sizeTextLabel.setText(_so.getSize() + "  " + ASEUtils.getString("MSG_MB"));		
    }
	
	/*
	 * Return the help ID for this dialog
	 */
	public String getHelpID() {
    	return "HELP_DATABASE_DEVICE_DLG_RESIZE_1252";
	}
	
	/*
	 * Set up listeners and the initial state of the UI controls
	 * @see com.sybase.aseplugin.bo.dlg.ASEPageController#init()
	 */
	public void init() {
		enableOkButton(false);
		_go.incrementalSizeText.getDocument().addDocumentListener(this);
		// Index 2 is paired with _sizeUnit set to MB, and actionPerformed converts from _sizeUnit,
		// so the two must agree. The listener is attached after the selection, so the initial
		// choice triggers no conversion.
		_go.unitComboBox.setSelectedIndex(2);
		_go.unitComboBox.addActionListener(this);
		_sizeUnit = ASEUtils.getString("MSG_MB");
		_ds.setDefaultButtonById(2);

		if (_so.isSkipAllocApplicable()) {
			// Skip-alloc starts checked and _so is set to match; the listener is attached only
			// when the box is visible.
			_go.skipAllocCheckBox.setSelected(true);
			_go.skipAllocCheckBox.addActionListener(this);
			_so.setSkipAlloc(true);
		} else {
			_go.skipAllocCheckBox.setVisible(false);
		}
	}
	
	/**
	 * Implements changedUpdate().
	 * 
	 * @param e DocumentEvent
	 */        	
	public void changedUpdate(DocumentEvent e) {
		textValueChanged();
	}
	
	/**
	 * Implements insertUpdate().
	 * 
	 * @param e DocumentEvent
    */        
	public void insertUpdate(DocumentEvent e) {
		textValueChanged();
	}
	
	/**
	 * Implements removeUpdate().
	 * 
	 * @param e DocumentEvent
	 */        
	public void removeUpdate(DocumentEvent e) {
		textValueChanged();
	}
	
	/**
	 * The user has typed something into the size field
	 */
	public void textValueChanged() {
		String tmpSize = _go.incrementalSizeText.getText();
		// Any non-empty text enables OK; the text is not checked as a number here.
		if (tmpSize.length() > 0) {
			enableOkButton(true);
		} else {
			enableOkButton(false);
		}
		_ds.setDefaultButtonById(1);
	}
	
	/**
	 * Respond when the user changes the size unit or the skip-alloc option
	 */
	public void actionPerformed(ActionEvent e) {
		// Runs for both event sources, so each unit change also copies the check box state into
		// _so.
		_so.setSkipAlloc(_go.skipAllocCheckBox.isSelected());
		
		if (e.getSource() == _go.unitComboBox) {
			String currentSizeUnit = (String)_go.unitComboBox.getSelectedItem();
			// Converts the typed value from the previous unit (_sizeUnit) to the newly chosen one.
			// Conversions to or from pages pass the connection to Utility. With an empty field
			// only the unit is recorded.
			if (_go.incrementalSizeText.getText().length() > 0) {
				String tmpSize = _go.incrementalSizeText.getText();
				double tmpSizeDouble = (new Double(tmpSize)).doubleValue();
				if (_sizeUnit.equals(ASEUtils.getString("MSG_MB"))) {
					if (ASEUtils.getString("MSG_PAGES").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getMBToPageSize(_so.getConnection(), tmpSizeDouble);
					} else if (ASEUtils.getString("MSG_KB").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getMBToKB(tmpSizeDouble);
					} else if (ASEUtils.getString("MSG_GB").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getMBToGB(tmpSizeDouble);
					}
				} else if (_sizeUnit.equals(ASEUtils.getString("MSG_GB"))) {
					if (ASEUtils.getString("MSG_PAGES").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getGBToPageSize(_so.getConnection(), tmpSizeDouble);
					} else if (ASEUtils.getString("MSG_KB").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getGBToKB(tmpSizeDouble);
					} else if (ASEUtils.getString("MSG_MB").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getKBToMB(Utility.getGBToKB(tmpSizeDouble));
					}
				} else if (_sizeUnit.equals(ASEUtils.getString("MSG_KB"))) {
					if (ASEUtils.getString("MSG_PAGES").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getKBToPageSize(_so.getConnection(), tmpSizeDouble);
					} else if (ASEUtils.getString("MSG_GB").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getKBToGB(tmpSizeDouble);
					} else if (ASEUtils.getString("MSG_MB").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getKBToMB(tmpSizeDouble);
					}
				} else if (_sizeUnit.equals(ASEUtils.getString("MSG_PAGES"))) {
					if (ASEUtils.getString("MSG_MB").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getPageSizeToMB(_so.getConnection(), tmpSizeDouble);
					} else if (ASEUtils.getString("MSG_GB").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getPageSizeToGB(_so.getConnection(), tmpSizeDouble);
					} else if (ASEUtils.getString("MSG_KB").equals(currentSizeUnit)) {
						tmpSizeDouble = Utility.getPageSizeToKB(_so.getConnection(), tmpSizeDouble);
					}
				}			
				_go.incrementalSizeText.setText(Double.toString(tmpSizeDouble));
			}
			// Remembered as the unit to convert from on the next change.
			_sizeUnit = currentSizeUnit;
		}
	}

	public boolean onOk() {
		double tmpSizeDouble;
		String tmpSizeUnits;		
		String tmpSize = _go.incrementalSizeText.getText();
		tmpSizeDouble = (new Double(tmpSize)).doubleValue();
		tmpSizeUnits = (String)_go.unitComboBox.getSelectedItem();
		// Converts to MB before resizing. Pages go through Utility, KB is divided by 1024 and GB
		// multiplied by 1024, while MB passes through. Example: 2048 KB gives 2.0 MB and 1.5 GB
		// gives 1536 MB.
		if (ASEUtils.getString("MSG_PAGES").equals(tmpSizeUnits)) {
			tmpSizeDouble = Utility.getPageSizeToMB(_so.getConnection(), tmpSizeDouble);
		} else if (ASEUtils.getString("MSG_KB").equals(tmpSizeUnits)) {
			tmpSizeDouble = tmpSizeDouble / 1024;
	} else if (ASEUtils.getString("MSG_GB").equals(tmpSizeUnits)) {
			tmpSizeDouble = tmpSizeDouble * 1024;
		}
		
		try {
			// A negative size skips the resize but still returns true, so the dialog closes.
			if (tmpSizeDouble >= 0 ) {
				_so.increaseDiskSize(tmpSizeDouble);
				DatabaseDevicesCtrBO parent = (DatabaseDevicesCtrBO)_bo.getParent();
				parent.refresh();
			}
		} catch (SQLException e) {
			Support.showDetailsError(_so.getConnection(), getClass(), getJDialog(), e.getMessage(), e);
			return false;			
		}
		
		return true;
	}	
}
