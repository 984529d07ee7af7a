/*
 * Builds the engine numbers page of an engine group's property sheet. It places a label, an
 * initially empty scroll pane, and Add and Remove buttons on a grid bag. Each widget is a public
 * field, so code that holds the page can fill the pane and attach actions to the buttons.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * The page displayed in the group-of-pages property sheet associated with an engine
 * group object.
 */

public class EngineGroupPropGOPage2 extends ASABaseGridBagPanel implements ASEConstants
{
	public ASALabel enginesLabel;
	public ASAScrollPane scroll;
	public ASAButton addButton;
	public ASAButton removeButton;

	public EngineGroupPropGOPage2()
	{
		enginesLabel = new ASALabel(MessageText.getString("LABC_ENGINE_NUMBERS"));
		enginesLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_ENGINE_NUMBERS"));
		scroll = new ASAScrollPane();
		scroll.setPreferredSize(new Dimension(300, 150));
		addButton = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));
		removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
		removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));
		//lay out the components
		int yPos = 0;
		add(enginesLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// The rows are: label at row 0, scroll pane from row 1 spanning three rows to row 3, Add
		// at row 2 and Remove at row 3. The buttons therefore sit in column 1 beside the pane's
		// lower two rows, and row 1 of that column stays empty. Only the pane has weights of 1.0,
		// so it takes all spare space.
		add(scroll, 0, ++yPos, 1, 3, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		add(addButton, 1, ++yPos, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(removeButton, 1, ++yPos, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	}
}
