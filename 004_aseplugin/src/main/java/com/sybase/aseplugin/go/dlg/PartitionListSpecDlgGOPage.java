/*
 * Builds the form for specifying list partitions: a name field and a segment combo box, each with
 * a linked caption, then a values caption, a list scroll pane, and add and remove buttons beside
 * it. The captions are private and the other controls public. The row counter starts at 0 but is
 * incremented before the first add, so the grid begins at row 1.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JScrollPane;

public class PartitionListSpecDlgGOPage extends ASEMnemGridBagPanel
{
	// private instance data - labels
	private ASALabel nameLabel;
	
	private ASALabel segmentLabel;
	
	// public instance data
	public ASALabel partitionLabel;	
	
	public ASETextField nameText;
	
	public ASAComboBox segmentCombo;
	
	public ASAButton addButton;
	
	public ASAButton deleteButton;
	
	public JScrollPane listScrollPane;

	//--------------------------------------------------------------------------
	public PartitionListSpecDlgGOPage()
	{
		// init instance data 
		nameLabel = new ASALabel(ASEUtils.getString("LABC_PT_OPT"));
		nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_PT_OPT"));
		nameText = new ASETextField();
		nameLabel.setLabelFor(nameText);
		segmentLabel = new ASALabel(ASEUtils.getString("LABC_SEG_OPT"));
		segmentLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_SEG_OPT"));
		segmentCombo = new ASAComboBox();
		segmentLabel.setLabelFor(segmentCombo);
		partitionLabel = new ASALabel(ASEUtils.getString("LABC_PT_SPEC_VALUES"));
		listScrollPane = new JScrollPane();
		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD"));
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
		deleteButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
		deleteButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
		
		// initial preferred sizes
		nameLabel.setPreferredSize(new Dimension(175,25));
		listScrollPane.setPreferredSize(new Dimension(175,130));

		// lay out panel
		int row = 0;
		add(nameLabel,
		    0,++row,1,1,1.0,0.0,
			GridBagConstraints.WEST,GridBagConstraints.NONE,
			INSETS,0,0);
		add(nameText,
			1,row,1,1,0.0,0.0,
			GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
			INSETS,0,0);
		add(segmentLabel,
			0,++row,1,1,1.0,0.0,
			GridBagConstraints.WEST,GridBagConstraints.NONE,
			INSETS,0,0);
		add(segmentCombo,
			1,row,1,1,1.0,0.0,
			GridBagConstraints.WEST,GridBagConstraints.NONE,
			INSETS,0,0);		
		// The values caption spans from column 0 to the end of its row, on row 3.
		add(partitionLabel,
			0,++row,0,1,1.0,0.0,
			GridBagConstraints.WEST,GridBagConstraints.NONE,
			INSETS,0,0);
		// The list pane starts at row 4 and spans three rows, 4 to 6; the add and remove buttons
		// then go in column 1 on rows 5 and 6, beside its lower two rows.
		add(listScrollPane,
			0,++row,1,3,1.0,1.0,
			GridBagConstraints.WEST,GridBagConstraints.BOTH,
			INSETS,0,0);		
		add(addButton,
			1,++row,1,1,0.0,0.0,
			GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,
			INSETS,0,0);
		add(deleteButton,
			1,++row,1,1,0.0,0.0,
			GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,
			INSETS,0,0);
		add(Box.createGlue(),
			0,row,0,1,1.0,1.0,
			GridBagConstraints.CENTER,GridBagConstraints.BOTH,
			INSETS_NONE,0,0);
	}
	//--------------------------------------------------------------------------	
}
