/*
 * Builds an HA companion page on a grid bag. It shows a type row whose value label starts empty, a
 * separator, an alter-state label with a combo box, a button under the label, and glue below. All
 * widgets are public fields with no data or listeners set here, so code holding the page fills the
 * combo box and handles the button.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class HAPropGOCompanionPage extends ASABaseGridBagPanel {
	/**
	 * These two fields are created by their initializers, which run before the constructor body,
	 * so they already exist when the layout code adds them.
	 */
	public ASALabel typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
	public ASETextLabel typeTextLabel=new ASETextLabel();
	public ASALabel alterStateToLabel;
	public ASAComboBox alterStateToComboBox;
	public ASAButton alterStateToButton;

	public HAPropGOCompanionPage() {
		alterStateToLabel = new ASALabel(MessageText.getString("LABC_ALTER_STATE_TO"));
		alterStateToComboBox = new ASAComboBox();
		alterStateToLabel.setLabelFor(alterStateToComboBox);
		alterStateToButton = new ASAButton(MessageText.getString("BTTN_ALTER_STATE"));
		alterStateToButton.setMnemonic(Support.getMnemonic("MNEM_ALTER_STATE"));
		//layout components
		//row for typeLabel and typeTextLabel
		int yPos = 0;		
		add(typeLabel, 0, yPos,1, 1,0.0, 0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
		add(typeTextLabel, 1,yPos++,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,0,0);
		add(new ASASeparator(), 0, yPos++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		//row for the combo box & the button
		add(alterStateToLabel,0, yPos,1, 1,0.0, 0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
		add(alterStateToComboBox, 1,yPos++,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,0,0);
		// The button sits on row 3 in column 0, anchored EAST, so it lines up with the right edge
		// of the label column under the alter-state label.
		add(alterStateToButton,0, yPos,1, 1,0.0, 0.0,
						GridBagConstraints.EAST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
		//add glue
		Component glue = Box.createGlue();
		add(glue,1,++yPos,0,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE,0,0);						
	}

}
