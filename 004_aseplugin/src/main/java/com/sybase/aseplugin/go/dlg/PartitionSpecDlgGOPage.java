/*
 * Builds the form for a partition specification: a name field and a segment combo box with linked
 * captions, then a values caption above a list scroll pane of 275 by 130. The list pane uses span
 * 0 (REMAINDER), so it takes the full width of its row. The row counter is incremented before the
 * first add, so the grid starts at row 1 and the list lands on row 4.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JScrollPane;

public class PartitionSpecDlgGOPage extends ASEMnemGridBagPanel
{
	// private instance data - labels
	private ASALabel nameLabel;
	
	private ASALabel segmentLabel;

	
	// public instance data
	
	public ASALabel partitionLabel;	
	
	public ASETextField nameText;
	
	public ASAComboBox segmentCombo;
	
	public JScrollPane listScrollPane;

	//--------------------------------------------------------------------------
	public PartitionSpecDlgGOPage()
	{
		// init instance data 
		nameLabel = new ASALabel(ASEUtils.getString("LABC_PT_OPT"));
		nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_PT_OPT"));
		nameText = new ASETextField();
		nameLabel.setLabelFor(nameText);
		segmentLabel = new ASALabel(ASEUtils.getString("LABC_SEG_OPT"));
		segmentLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_SEG_OPT"));
		segmentCombo = new ASAComboBox();
		// Linking each caption to its control ties the caption's mnemonic to that control.
		segmentLabel.setLabelFor(segmentCombo);
		partitionLabel = new ASALabel(ASEUtils.getString("LABC_PT_SPEC_VALUES"));
		listScrollPane = new JScrollPane();
		listScrollPane.setPreferredSize(new Dimension(275,130));
		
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
		add(partitionLabel,
					 0,++row,0,1,1.0,0.0,
					 GridBagConstraints.WEST,GridBagConstraints.NONE,
					 INSETS,0,0);
		// With weights of 1.0 both ways and BOTH fill, the list pane grows with the dialog.
		add(listScrollPane,
			         0,++row,0,1,1.0,1.0,
					 GridBagConstraints.WEST,GridBagConstraints.BOTH,
					 INSETS,0,0);		
		add(Box.createGlue(),
					 0,row,0,1,1.0,1.0,
					 GridBagConstraints.CENTER,GridBagConstraints.BOTH,
					 INSETS_NONE,0,0);
	}
	//--------------------------------------------------------------------------	
}
