/*
 * Builds a wizard form for an optional device: a check box, then a path field and device and
 * database sizes with unit choices, all under a description. setPCIDeviceEnable switches the path,
 * size and unit controls together. This class attaches no listener to the check box, so linking
 * the two falls to the caller. The controls start enabled, and both unit lists default to "MB",
 * which is matched by value against SIZE_UNITS.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.so.SDCDefaultsInterface;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * SDC Cluster wiz panel for configuring the PCI device.
 * 
 */
public class SDCClusterWizGOPCIDevicePage extends ASEBaseWizGOPage implements SDCDefaultsInterface {

	public ASEMultiLineLabel descMultiLineLabel;
	/**
	 * Created in its field initializer, so it already exists when the constructor body sets its
	 * mnemonic.
	 */
	public ASACheckBox pciCheckBox = new ASACheckBox(ASEUtils.getString("LABC_SDC_CLUSTER_PCI"));
	public ASAComboBox deviceUnitComboBox;
	public ASAComboBox databaseUnitComboBox;
	public ASALabel pathLabel;
	public ASETextField pathTextField;
	public ASALabel deviceSizeLabel;
	public ASESpinBox deviceSizeTextField;
	public ASALabel databaseSizeLabel;
	public ASESpinBox databaseSizeTextField;
	
	public SDCClusterWizGOPCIDevicePage() {
		super(ASEImages.getUtilityWizardImage());
		
		pciCheckBox.setMnemonic(ASEUtils.getMnemonic("SDC_CLUSTER_PCI_MNEM"));
		
		deviceUnitComboBox = new ASAComboBox(SIZE_UNITS);
		deviceUnitComboBox.setEditable(false);
		deviceUnitComboBox.setSelectedItem("MB");
		databaseUnitComboBox = new ASAComboBox(SIZE_UNITS);
		databaseUnitComboBox.setEditable(false);
		databaseUnitComboBox.setSelectedItem("MB");
		
		descMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_PCI_DESC"));
		
		pathLabel = new ASALabel(ASEUtils.getString("SDC_CLUSTER_PCI_DEVICE"));
		pathTextField = new ASETextField();
		pathLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SDC_CLUSTER_PCI_DEVICE_MNEM"));
		pathLabel.setLabelFor(pathTextField);
		
		deviceSizeLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_SIZE"));
		deviceSizeTextField = new ASESpinBox();
		deviceSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEVICE_SIZE"));
		deviceSizeLabel.setLabelFor(deviceSizeTextField);
		
		databaseSizeLabel = new ASALabel(ASEUtils.getString("LABC_DATABASE_SIZE"));
		databaseSizeTextField = new ASESpinBox();
		databaseSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DATABASE_SIZE"));
		databaseSizeLabel.setLabelFor(databaseSizeTextField);		
		
	    int lRow = 0;
	    add(descMultiLineLabel, 1, lRow, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    
	    lRow++;	    
	    // With post-increment the rows run: description 0, check box 1, path label 2, path field
	    // 3, device size 4, database size 5, glue 6.
	    add(pciCheckBox, 1, lRow++, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    
	    add(pathLabel, 1, lRow++, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    
	    add(pathTextField, 1, lRow++, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    
	    add(deviceSizeLabel, 1, lRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    add(deviceSizeTextField, 2, lRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    // Giving the unit column weightx 1.0 with fill NONE pushes all spare width into column 3,
	    // so the labels, spin boxes and unit combos stay packed at the left.
	    add(deviceUnitComboBox, 3, lRow++, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    
	    add(databaseSizeLabel, 1, lRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    add(databaseSizeTextField, 2, lRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    add(databaseUnitComboBox, 3, lRow++, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    
	    // The glue alone has vertical weight and absorbs the spare height below the form.
	    add(Box.createGlue(), 1, lRow, 0, 1, 0.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);	    	    	    		
		
	}	
	
	/** Enables or disables the PCI device controls. */
	public void setPCIDeviceEnable(boolean val) {
		// Covers the path, size and unit controls and their labels, but not pciCheckBox or the
		// description, so the check box stays usable for turning the section back on after it has
		// been disabled.
		deviceUnitComboBox.setEnabled(val);
		databaseUnitComboBox.setEnabled(val);
		pathLabel.setEnabled(val);
		pathTextField.setEnabled(val);
		deviceSizeLabel.setEnabled(val);		
		deviceSizeTextField.setEnabled(val);
		databaseSizeLabel.setEnabled(val);
		databaseSizeTextField.setEnabled(val);
	}
	
}
