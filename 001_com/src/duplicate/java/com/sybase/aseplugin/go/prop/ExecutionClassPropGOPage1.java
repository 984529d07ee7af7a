/*
 * Lays out the general page of an execution class property sheet on a grid bag. It shows an icon
 * and name row, a fixed type text, three priority radio buttons, and an engine group combo box
 * with a properties button, with separators between sections and glue at the bottom. The
 * constructor only builds and places components; names, selection and combo items are left to
 * whatever code reads the public fields. yPos is the running grid row, moved by both pre- and
 * post-increments, so changing one add call shifts every row after it.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * The page displayed in the group-of-pages property sheet associated with a execution class
 * object.
 */

public class ExecutionClassPropGOPage1 extends ASABaseGridBagPanel
{
	public ASALabel iconLabel;
	public ASETextLabel nameTextLabel;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel priorityLabel;
	public ASARadioButton highRadioButton;
	public ASARadioButton mediumRadioButton;
	public ASARadioButton lowRadioButton;
	public ASALabel engineGroupLabel;
	public ASAComboBox engineGroupComboBox;
	public ASAButton propertiesButton;

	public ExecutionClassPropGOPage1()
	{
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getExecutionClassLargeImage()));
		nameTextLabel = new ASETextLabel();
		typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
		typeTextLabel = new ASALabel(MessageText.getString("MSG_EXECUTION_CLASS_TYPE"));
		priorityLabel = new ASALabel(MessageText.getString("LABC_PRIORITY"));
		highRadioButton = new ASARadioButton(MessageText.getString("RADB_HIGH"));
		highRadioButton.setMnemonic(Support.getMnemonic("MNEM_HIGH"));
		mediumRadioButton = new ASARadioButton(MessageText.getString("RADB_MEDIUM"));
		mediumRadioButton.setMnemonic(Support.getMnemonic("MNEM_MEDIUM"));
		lowRadioButton = new ASARadioButton(MessageText.getString("RADB_LOW"));
		lowRadioButton.setMnemonic(Support.getMnemonic("MNEM_LOW"));
		// The three priority buttons are passed together to ASAButtonGroup.createButtonGroup. None
		// is selected here, so the code that fills the page must set the initial priority.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { highRadioButton, mediumRadioButton, lowRadioButton });
		engineGroupLabel = new ASALabel(MessageText.getString("LABC_ENGINE_GROUP"));
		engineGroupLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_ENGINE_GROUP"));
		engineGroupComboBox = new ASAComboBox();
		// Ties the label to the combo box, so the label's displayed mnemonic is meant for the
		// combo box.
		engineGroupLabel.setLabelFor(engineGroupComboBox);
		propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
		propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));
		//lay out the components
		int yPos = 0;
		add(iconLabel, 0, yPos,
			1, 1,	//gridWidth, gridHeight,
			0.0, 0.0,	//weightx, weighty,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,	//fill
			ASAGOConstants.INSETS,
			0, 0);	//ipadx, ipady
		// A REMAINDER width with weightx 1.0 lets the name stretch across every column right of
		// the icon, including column 2, which the properties button uses later.
		add(nameTextLabel, 1/*gridX*/, yPos,
			GridBagConstraints.REMAINDER /*gridWidth*/, 1 /*gridHeight*/,
			1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		ASASeparator separator = new ASASeparator();
		add(separator, 0, ++yPos, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		//row containing general type label and its text label
		add(typeLabel, 0 /*gridX*/, ++yPos, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(typeTextLabel, 1 /*gridX*/, yPos, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		separator = new ASASeparator();
		add(separator, 0, ++yPos, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		//row containing the priority label and its radio buttons; the label sits beside the middle button
		add(priorityLabel, 0, ++yPos + 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST give the stacked buttons their own spacing
		// in place of the standard INSETS.
		add(highRadioButton, 1, yPos++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
		add(mediumRadioButton, 1, yPos++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_MIDDLE, 0, 0);
		add(lowRadioButton, 1, yPos++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
		separator = new ASASeparator();
		add(separator, 0, ++yPos, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		//row containing the "Engine Group" label, combo box and properties button
		add(engineGroupLabel, 0, ++yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// Only the combo box has weightx 1.0 in this row. It widens with the dialog while the
		// properties button keeps its natural size in column 2.
		add(engineGroupComboBox, 1, yPos, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(propertiesButton, 2, yPos, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		//now add the glue
		Component glue = Box.createGlue();
		// The glue on row 10, with weights of 1.0 and fill BOTH, absorbs leftover height and keeps
		// the rows above packed at the top.
		add(glue, 0, ++yPos, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
