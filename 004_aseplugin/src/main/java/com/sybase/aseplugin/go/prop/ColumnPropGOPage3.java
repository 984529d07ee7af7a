/*
 * Builds the third column property page, which holds a check-constraint area with add and delete
 * buttons and, below it, an editor for a search condition. The constructor first assembles a
 * nested panel for the constraint area. It then places that panel, the search-condition label and
 * the editor's scroll pane in rows 0 to 2 of the page grid, splitting spare height between the two
 * scroll areas.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ColumnPropGOPage3 extends ASEBaseGridBagPanel {

	public ASALabel checkConstraintLabel = 
		new ASALabel(Support.getString("LABC_CHECK_CONSTRAINT"));
	public ASAScrollPane scroll = new ASAScrollPane();
	public ASAButton deleteButton;
	public ASAButton addButton;

	public ASEEditor searchConditionEditor;
	public ASALabel searchConditionLabel;

	public ColumnPropGOPage3() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		// Both scroll areas ask for 125 by 75 pixels, so each starts at the same size before spare
		// height is shared out.
		scroll.setPreferredSize(new Dimension(125, 75));
		deleteButton = new ASAButton(Support.getString(
			"BTTN_CHECK_CONSTRAINT_DELETE"));
		deleteButton.setMnemonic(
			ASEUtils.getMnemonic("MNEM_CHECK_CONSTRAINT_DELETE"));
		addButton =  new ASAButton(Support.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));

		ASEMnemGridBagPanel checkPanel = new ASEMnemGridBagPanel(
			INSETS_NONE);
		checkPanel.add(checkConstraintLabel, 0, 0, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_LAST, 0, 0);
		// The list spans rows 1 to 3 with both weights at 1.0, so it takes the nested panel's
		// spare space. The buttons occupy only rows 1 and 2, which lets the list run on below
		// them.
		checkPanel.add(scroll, 0, 1,
				1, 3, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				INSETS, 0, 0);
		// NORTHWEST anchoring with HORIZONTAL fill makes both buttons as wide as their shared
		// column and keeps them at the top of their cells.
		checkPanel.add(addButton, 1, 1,
				1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		checkPanel.add(deleteButton, 1, 2,
				1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		// Weighty 0.6 here against 0.4 for the
		// editor splits extra height 60/40, for example 100 spare pixels as 60 and 40.
		add(checkPanel, 0, 0, 0, 1,
				1.0, 0.6, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		searchConditionEditor = new ASEEditor();
		searchConditionEditor.getScrollPane().setPreferredSize(
			new Dimension(125, 75));
		searchConditionLabel = new ASALabel(
			Support.getString("LABC_SEARCH_CONDITION"));
		searchConditionLabel.setDisplayedMnemonic(
			ASEUtils.getMnemonic("MNEM_SEARCH_CONDITION"));
		// The mnemonic targets the editor itself, while the grid holds the editor's scroll pane.
		searchConditionLabel.setLabelFor(searchConditionEditor);
		add(searchConditionLabel, 0, 1,
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);

		add(searchConditionEditor.getScrollPane(), 0, 2,
				1, 1, 1.0, 0.4,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				INSETS, 0, 0);

	}
}
