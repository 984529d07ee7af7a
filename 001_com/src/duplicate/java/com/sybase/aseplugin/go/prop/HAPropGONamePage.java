/*
 * Builds the name page of an HA property sheet on a grid bag. It shows an icon beside the name and
 * a separator, then four caption and value rows for type, state, ID and class name, with glue at
 * the bottom. Every value is an ASETextLabel created empty and exposed as a public field, so the
 * code holding the page sets the text. The captions come from MessageText keys.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class HAPropGONamePage extends ASABaseGridBagPanel {
	public ASALabel iconLabel;
	public ASETextLabel nameTextLabel;
	public ASALabel typeLabel;
	public ASETextLabel typeTextLabel;
	public ASALabel stateLabel;
	public ASETextLabel stateTextLabel;
	public ASALabel idLabel;
	public ASETextLabel idTextLabel;
	public ASALabel classNameLabel;
	public ASETextLabel classNameTextLabel;

	public HAPropGONamePage() {
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getEngineGroupLargeImage()));
		nameTextLabel = new ASETextLabel();
		typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
		typeTextLabel = new ASETextLabel();
		stateLabel = new ASALabel(MessageText.getString("DISP_STATE_TEXT"));
		stateTextLabel = new ASETextLabel();
		idLabel = new ASALabel(MessageText.getString("LABC_HA_ID"));
		idTextLabel = new ASETextLabel();
		classNameLabel = new ASALabel(MessageText.getString("DISP_CLASS_NAME_TEXT"));
		classNameTextLabel = new ASETextLabel();
		//lay out the components
		int yPos = 0;
		//one row containing the general icon and name label
		add(iconLabel, 0, yPos,
				1, 1,	//gridWidth, gridHeight,
				0.0, 0.0,	//weightx, weighty,
				GridBagConstraints.WEST, GridBagConstraints.NONE,	//fill
				ASAGOConstants.INSETS, 0, 0);	//ipadx, ipady

		// A gridWidth of 0 is GridBagConstraints.REMAINDER, so each value label and the separator
		// reach the last column. The value labels fill HORIZONTAL but have weightx 0.0.
		add(nameTextLabel, 1 /* gridX */, yPos++, 0 /* gridWidth */, 1 /* gridHeight */, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(new ASASeparator(), 0, yPos++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		//row containing general type label and its text label
		add(typeLabel, 0 /* gridX */, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(typeTextLabel, 1 /* gridX */, yPos++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		//row containing the state label and its text label
		add(stateLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(stateTextLabel, 1, yPos++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		//row containing the ID label
		add(idLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(idTextLabel, 1, yPos++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		//row containing the class name label
		add(classNameLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// After this post-increment yPos is 6, and the glue's ++yPos places it on row 7, so row 6
		// has no components.
		add(classNameTextLabel, 1, yPos++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		//now add the glue
		Component glue = Box.createGlue();
		// The glue, with weights of 1.0 and fill BOTH, takes the spare space and keeps rows 0 to 5
		// packed at the top.
		add(glue, 0, ++yPos, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
