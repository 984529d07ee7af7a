/*
 * Builds a form for creating a device: a description, a note that starts hidden, device name and
 * path fields each on its own row under its label, and a size row pairing a spin box with a unit
 * list. Every component except the final glue is placed from column 1 down. The glue takes the
 * leftover height so the form stays at the top.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.so.SDCDefaultsInterface;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SDCCreateDeviceDlgGOPage extends ASABaseGridBagPanel implements SDCDefaultsInterface{

	public ASEMultiLineLabel descLabel;
	public ASEMultiLineLabel noteVCSLabel;
	public ASALabel deviceNameLabel;
	public ASETextField deviceNameTextField;
	public ASALabel devicePathLabel;
	public ASETextField devicePathTextField;
	public ASALabel deviceSizeLabel;
	public ASESpinBox deviceSizeSpinBox;
	public ASAComboBox unitComboBox;

	public SDCCreateDeviceDlgGOPage(){
		descLabel = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_CREATE_DEVICE_DLG_DESC"));
		noteVCSLabel = new ASEMultiLineLabel(ASEUtils.getString("CLUSTER_WIZ_MEMBERSHIP_STORAGE"));
		// Starts hidden, and GridBagLayout skips invisible components, so row 1 takes no space
		// until this label is made visible.
		noteVCSLabel.setVisible(false);
		
		deviceNameLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_NAME"));
		deviceNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SDC_CLUSTER_DEVICE_NAME_MNEM"));
		deviceNameTextField = new ASETextField();
		deviceNameTextField.setPreferredWidth(350);
		deviceNameLabel.setLabelFor(deviceNameTextField);
		devicePathLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_PATH"));
		devicePathLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEVICE_PATH"));
		devicePathTextField = new ASETextField();
		devicePathLabel.setLabelFor(devicePathTextField);
		deviceSizeLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_SIZE"));
		deviceSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SDC_CLUSTER_DEVICE_SIZE_MNEM"));
		deviceSizeSpinBox = new ASESpinBox();
		deviceSizeLabel.setLabelFor(deviceSizeSpinBox);
		// SIZE_UNITS is not declared in this class; it comes from an inherited type. The list
		// cannot be edited and is asked to start on "MB".
		unitComboBox = new ASAComboBox(SIZE_UNITS);
		unitComboBox.setEditable(false);
		unitComboBox.setSelectedItem("MB");

		// Rows as traced below: description 0, note 1, name label 2, name field 3, path label 4,
		// path field 5, size row 6.
		int i = 0;
		add(descLabel, 1, i++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(noteVCSLabel, 1, i++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(deviceNameLabel, 1, i++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(deviceNameTextField, 1, i++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(devicePathLabel, 1, i++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(devicePathTextField, 1, i++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The size label, spin box and unit list share row 6 in columns 1, 2 and 3, because i only
		// advances after the unit list is added. The weights 0.8 and 0.2 give the spin box the
		// larger share of extra width.
		add(deviceSizeLabel, 1, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(deviceSizeSpinBox, 2, i, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(unitComboBox, 3, i++, 0, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// After the size row i is 7, so ++i puts the glue at row 8 and leaves row 7 empty. Its
		// weight of 1.0 both ways absorbs the free space.
		Component c = Box.createGlue();
		add(c, 0, ++i, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}

}
