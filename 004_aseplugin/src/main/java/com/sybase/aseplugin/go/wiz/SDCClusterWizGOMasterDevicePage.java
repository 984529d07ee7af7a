/*
 * Builds a wizard form for a master device: a path field, a page size choice, and device and
 * database sizes, each with a unit choice, under a description and a hidden note. The unit and
 * page size lists come from SIZE_UNITS and PAGE_SIZES of the implemented defaults interface. Every
 * control is a public field, so the code driving the wizard reads and sets values on them
 * directly.
 */
package com.sybase.aseplugin.go.wiz;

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
 * SDC Cluster wiz panel for configuring master device details.
 * 
 */
public class SDCClusterWizGOMasterDevicePage extends ASEBaseWizGOPage implements SDCDefaultsInterface {

	public ASEMultiLineLabel descMultiLineLabel;
	public ASEMultiLineLabel noteVCSLabel;
	public ASALabel pathLabel;
	public ASETextField pathTextField;
	public ASALabel databaseSizeLabel;
	public ASESpinBox databaseSizeTextField;
	public ASALabel deviceSizeLabel;
	public ASESpinBox deviceSizeTextField;
	public ASALabel pageSizeLabel;
	public ASAComboBox pageSizeComboBox;
	/**
	 * Initialized at declaration, so it already exists when the constructor body sets its
	 * selection.
	 */
	public ASAComboBox deviceUnitComboBox = new ASAComboBox(SIZE_UNITS);
	public ASAComboBox databaseUnitComboBox;
	
	
	public SDCClusterWizGOMasterDevicePage() {
		super(ASEImages.getUtilityWizardImage());
		
		deviceUnitComboBox.setEditable(false);
		// Preselection matches by value, so this default only shows if "MB" is an entry of
		// SIZE_UNITS; the same holds for "2K" in PAGE_SIZES below.
		deviceUnitComboBox.setSelectedItem("MB");
		databaseUnitComboBox = new ASAComboBox(SIZE_UNITS);
		databaseUnitComboBox.setEditable(false);
		databaseUnitComboBox.setSelectedItem("MB");
		
		descMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_WIZ_MASTER_DEVICE_DESC"));
		noteVCSLabel = new ASEMultiLineLabel(ASEUtils.getString("CLUSTER_WIZ_MEMBERSHIP_STORAGE"));
		// Starts hidden, and GridBagLayout skips invisible components, so its row takes no height
		// until some caller makes it visible.
		noteVCSLabel.setVisible(false);
		
		pathLabel = new ASALabel(ASEUtils.getString("LABC_MASTER_DEVICE"));
		pathTextField = new ASETextField();
		pathLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_MASTER_DEVICE"));
		pathLabel.setLabelFor(pathTextField);
			
		deviceSizeLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_SIZE"));
		deviceSizeTextField = new ASESpinBox();
		deviceSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEVICE_SIZE"));
		deviceSizeLabel.setLabelFor(deviceSizeTextField);
		
		databaseSizeLabel = new ASALabel(ASEUtils.getString("LABC_DATABASE_SIZE"));
		databaseSizeTextField = new ASESpinBox();
		databaseSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DATABASE_SIZE"));
		databaseSizeLabel.setLabelFor(databaseSizeTextField);
		
		pageSizeLabel = new ASALabel(ASEUtils.getString("LABC_PAGE_SIZE"));
		pageSizeComboBox = new ASAComboBox(PAGE_SIZES);
		pageSizeComboBox.setEditable(false);
		pageSizeComboBox.setPreferredWidth(80);
		pageSizeComboBox.setSelectedItem("2K");
		pageSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PAGE_SIZE"));
		pageSizeLabel.setLabelFor(pageSizeComboBox);	    
		
		int lRow = 0;		
	    // Arguments follow GridBagConstraints order: gridx, gridy, width, height, weightx,
	    // weighty, anchor, fill, insets, padding. Width 0 is REMAINDER.
	    add(descMultiLineLabel, 1, lRow, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);	    
	    
	    lRow++;
	    add(noteVCSLabel, 1, lRow, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	    lRow++;
	    // Post-increment places the component on the current row and then advances it, so the rows
	    // run: description 0, note 1, path label 2, path field 3, page size 4, device size 5,
	    // database size 6, glue 7.
	    add(pathLabel, 1, lRow++, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    
	    add(pathTextField, 1, lRow++, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    
	    add(pageSizeLabel, 1, lRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    // Width REMAINDER with weightx 1.0 but fill NONE keeps the combo at its 80-pixel preferred
	    // width, and the extra width sits to its right.
	    add(pageSizeComboBox, 2, lRow++, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

	    add(deviceSizeLabel, 1, lRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    add(deviceSizeTextField, 2, lRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    // The unit combos sit in column 3, so the size spin boxes in column 2 line up under the
	    // page size combo.
	    add(deviceUnitComboBox, 3, lRow++, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    
	    add(databaseSizeLabel, 1, lRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    add(databaseSizeTextField, 2, lRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    add(databaseUnitComboBox, 3, lRow++, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	    
	    // The glue is the only component with vertical weight, so it takes all spare height and
	    // holds the form at the top.
	    add(Box.createGlue(), 1, lRow, 0, 1, 0.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

	}
}
