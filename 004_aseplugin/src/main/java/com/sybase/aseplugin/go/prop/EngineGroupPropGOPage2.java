/*
 * Builds the Engines page of the engine group properties dialog: a caption, an empty scroll pane
 * for the engine numbers, and add and remove buttons in a column to its right. The scroll pane and
 * buttons are public fields, so outside code supplies the view's contents and the button actions.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * ASE Engine Group properties dialog - Engines page.
 *
 */
public class EngineGroupPropGOPage2 extends ASEBaseGridBagPanel {
	// 0,0
	public ASALabel enginesLabel = new ASALabel(ASEUtils
			.getString("LABC_ENGINE_NUMBERS"));
	public ASAScrollPane scroll;

	public ASAButton addButton;

	// 1,3
	public ASAButton removeButton;

	/**
	 * The constructor.
	 */
	public EngineGroupPropGOPage2() {
		super(ASEBaseGridBagPanel.PROPERTIES);

		// 0,0,W1
		enginesLabel.setDisplayedMnemonic(ASEUtils
				.getMnemonic("MNEM_ENGINE_NUMBERS"));
		// 0,1,W3
		scroll = new ASAScrollPane();
		scroll.setPreferredSize(new Dimension(300, 150));
		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));

		// 1,3,E3
		removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
		removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

		int row = 0;
		// 0,0,W1
		add(enginesLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// 0,1,W3
		add(scroll, 0, ++row, 1, 3, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS, 0, 0);
		// Tracing row: the label is at row 0, and the scroll pane starts at row 1 with height 3,
		// covering rows 1 to 3. The add button goes in column 1, row 2, and the remove button in
		// column 1, row 3, so column 1 of row 1 stays empty. The buttons fill HORIZONTAL, so both
		// take the column's width.
		add(addButton, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// 1,3,E3
		add(removeButton, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	}
}
