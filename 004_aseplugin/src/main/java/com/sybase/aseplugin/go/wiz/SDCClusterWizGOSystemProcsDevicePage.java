/*
 * Lays out a form for a system procs device. It holds a description, a VCS note that starts
 * hidden, a path text field, and two size rows, each a label, a spin box and a unit combo box
 * preset to MB. The constructor builds and places every component in one pass. Filling in values
 * and showing the note are left to code that uses the public fields, since the page itself does
 * neither.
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
 * GO version of System Procs device page
 */
public class SDCClusterWizGOSystemProcsDevicePage  extends ASEBaseWizGOPage
    implements SDCDefaultsInterface
{

    public ASEMultiLineLabel descMultiLineLabel;
    public ASEMultiLineLabel noteVCSLabel;
    public ASALabel pathLabel;
    public ASETextField pathTextField;

    public ASALabel deviceSizeLabel;
    public ASESpinBox deviceSizeTextField;

    public ASALabel databaseSizeLabel;
    public ASESpinBox databaseSizeTextField;

    /**
     * Created at field initialization, so it exists before the constructor body. The database
     * combo is created from SIZE_UNITS inside the constructor as a separate instance with its own
     * selection.
     */
    public ASAComboBox deviceUnitComboBox = new ASAComboBox(SIZE_UNITS);
    public ASAComboBox databaseUnitComboBox;

    public SDCClusterWizGOSystemProcsDevicePage() {
	super(ASEImages.getUtilityWizardImage());
	deviceUnitComboBox.setEditable(false);
	deviceUnitComboBox.setSelectedItem("MB");
	databaseUnitComboBox = new ASAComboBox(SIZE_UNITS);
	databaseUnitComboBox.setEditable(false);
	databaseUnitComboBox.setSelectedItem("MB");
    	
	descMultiLineLabel = new ASEMultiLineLabel(
	    ASEUtils.getString("SDC_CLUSTER_WIZ_SYSTEMPROCSDEV_DESC")
	    );

	// note: only visible in VCS case
	noteVCSLabel = new ASEMultiLineLabel(
	        ASEUtils.getString("CLUSTER_WIZ_MEMBERSHIP_STORAGE")
	        );
	// The note starts hidden, and GridBagLayout gives no space to invisible components, so its row
	// stays empty until the note is shown.
	noteVCSLabel.setVisible(false);
    	
	pathLabel = new ASALabel(ASEUtils.getString("LABC_SYSTEM_PROCS_DEVICE")); 
	pathTextField = new ASETextField(); 
	pathLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SYSTEM_PROCS_DEVICE"));
	// setLabelFor links the label's mnemonic to the path field, so pressing that key moves focus
	// there.
	pathLabel.setLabelFor(pathTextField);
  
	deviceSizeLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_SIZE")); 
	deviceSizeTextField = new ASESpinBox(); 
	deviceSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEVICE_SIZE"));
	deviceSizeLabel.setLabelFor(deviceSizeTextField);
  
	databaseSizeLabel = new ASALabel(ASEUtils.getString("LABC_DATABASE_SIZE")); 
	databaseSizeTextField = new ASESpinBox(); 
	databaseSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DATABASE_SIZE"));
	databaseSizeLabel.setLabelFor(databaseSizeTextField);
  
	int row = 0;
	// Device location panel
	add(descMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(noteVCSLabel,           1, row++, 0, 1, 1.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);	
	// Both path rows use width 0, i.e. GridBagConstraints.REMAINDER, so the label and the field
	// each fill a whole row of their own.
	add(pathLabel, 1, row++, 0, 1, 1.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(pathTextField, 1, row++, 0, 1, 1.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	// Device size panel
	add(deviceSizeLabel, 1, row,    1, 1, 0.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(deviceSizeTextField, 2, row,    1, 1, 0.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	// Each size row uses three columns: the label at 1, the spin box at 2 with fill NONE, and the
	// unit combo at 3 spanning the rest with weightx 1.0. Spare width therefore goes to the last
	// cell while the combo stays at its preferred size.
	add(deviceUnitComboBox, 3, row++,    0, 1, 1.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
   
	// Database size panel
	add(databaseSizeLabel, 1, row, 1, 1, 0.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(databaseSizeTextField, 2, row, 1, 1, 0.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	add(databaseUnitComboBox, 3, row++, 0, 1, 1.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

	// place extra room at the bottom
	add(Box.createGlue(), 1, row, 0, 1, 0.0, 1.0, 
	    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
	    INSETS_NONE, 0, 0);
    }	

}
