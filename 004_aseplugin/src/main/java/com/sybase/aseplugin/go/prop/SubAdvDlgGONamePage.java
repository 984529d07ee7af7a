/*
 * Lays out a choice between naming a new item in a text field and picking an existing one from a
 * scroll pane, beneath a description. The two radio buttons are grouped so choosing one clears the
 * other, but no initial choice is set here. Enabling the field or the list to match the choice is
 * left to code using the public fields. The scroll pane is created without a view, so its contents
 * must be supplied from outside.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;

public class SubAdvDlgGONamePage extends ASEBaseGridBagPanel
{
	public ASEMultiLineLabel labelDesc;
	public ASARadioButton		 radioNew;
	public ASALabel					 labelName;
	public ASETextField			 textName;
	public ASARadioButton		 radioExisting;
	public ASAScrollPane		 scrollItems;

	public SubAdvDlgGONamePage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		labelDesc = new ASEMultiLineLabel(ASEUtils.getString("SUB_ADV_NAME_DESC"));
		radioNew = new ASARadioButton(ASEUtils.getString("SUB_ADV_NAME_NEW"));
		radioNew.setMnemonic(ASEUtils.getMnemonic("SUB_ADV_NAME_NEW_MNEM"));
		labelName = new ASALabel(ASEUtils.getString("SUB_ADV_NAME"));
		labelName.setDisplayedMnemonic(ASEUtils.getMnemonic("SUB_ADV_NAME_MNEM"));
		textName = new ASETextField();
		// Because of this link, the label's mnemonic moves focus to the text field.
		labelName.setLabelFor(textName);
		radioExisting = new ASARadioButton(ASEUtils.getString("SUB_ADV_NAME_EXIST"));
		radioExisting.setMnemonic(ASEUtils.getMnemonic("SUB_ADV_NAME_EXIST_MNEM"));
		scrollItems = new ASAScrollPane();
		// A 150 by 150 preferred size keeps the empty pane visible before any content is added.
		scrollItems.setPreferredSize(new Dimension(150, 150));

		// Grouping makes the buttons mutually exclusive; the group object is not stored.
		ASAButtonGroup.createButtonGroup( new ASARadioButton[] { radioNew, radioExisting } );

		add(labelDesc, 			0, 0, 0, 1, 1, 0, NORTHWEST,	HORIZONTAL, INSETS, 0, 0);
		add(radioNew, 			0, 1, 0, 1, 1, 0, WEST, 	HORIZONTAL, INSETS, 0, 0);
		// The label takes only column 0 and the field (width 0, REMAINDER) fills the rest, so both
		// share row 2.
		add(labelName, 			0, 2, 1, 1, 0, 0, WEST, 	NONE, 			INSETS, 0, 0);
		add(textName, 			1, 2, 0, 1, 1, 0, WEST, 	HORIZONTAL, INSETS, 0, 0);
		add(radioExisting, 	0, 3, 0, 1, 1, 0, WEST, 	HORIZONTAL, INSETS, 0, 0);
		// Height 0 (REMAINDER) and weights 1,1 give the list all leftover space below the radio
		// buttons.
		add(scrollItems, 		0, 4, 0, 0, 1, 1, NORTHWEST, 	BOTH, 			INSETS, 0, 0);
	}
}
