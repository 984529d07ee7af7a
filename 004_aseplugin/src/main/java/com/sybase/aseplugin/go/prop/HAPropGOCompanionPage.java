/*
 * Builds a page that shows a type value and a combo box for choosing the state to alter to, with a
 * separator between them. Captions go in column 0, and values run from column 1 to the end of the
 * row. The combo box is created without items here, so its entries have to come through the public
 * field.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class HAPropGOCompanionPage extends ASEBaseGridBagPanel {
	
	public ASALabel typeLabel;
	public ASETextLabel typeTextLabel;	
	public ASALabel alterStateToLabel;
	public ASAComboBox alterStateToComboBox;
	
	
	public HAPropGOCompanionPage() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		// Type
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
		typeTextLabel = new ASETextLabel();
		
		// Alter state to
		alterStateToLabel = new ASALabel(ASEUtils.getString("LABC_ALTER_STATE_TO")); 
		alterStateToComboBox = new ASAComboBox(); 
		
		// Links the caption to the combo box it describes.
		alterStateToLabel.setLabelFor(alterStateToComboBox);
		
		int row = 0;
		
		add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Width 0 (REMAINDER) with horizontal fill stretches the value to the last column.
		add(typeTextLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(alterStateToLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(alterStateToComboBox, 1, row++, 0, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// ++row puts the glue at row 4 and leaves row 3 without cells; GridBagLayout gives an
		// empty row no height, so spare height still ends up below the combo box.
		add(Box.createGlue(), 1, ++row, 0, 1, 1.0, 1.0, 
												GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
	
}
