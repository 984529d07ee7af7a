/*
 * Builds the wizard page that lists a table's indexes. Below the list it places a Properties
 * button and a pair of radio buttons for leading-column versus all-index-column statistics. Every
 * row spans the full width, and the list is the only stretching component.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class UpdateStatWizGOTablePage extends ASEBaseWizGOPage {
	public UpdateStatWizGOTablePage() {
		super(ASEImages.getIndexWizardImage());
		// indexesMultiList already exists here because its field initializer has run, so it can be
		// configured before the button and radio buttons are created.
		indexesMultiList.setColumnHasIconTextData(0, true);
		// The preferred size goes on the scroll pane because that, not the list, is what gets
		// added to the layout.
		indexesMultiList.getScrollPane().setPreferredSize(new Dimension(400, 100));
		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES")); //$NON-NLS-1$
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES")); //$NON-NLS-1$
		leadingColumnRadioButton = new ASARadioButton(ASEUtils.getString("UPDATE_STAT_WIZ_TABLE_RADB_LEADING_COLUMN_INDEX")); //$NON-NLS-1$
		leadingColumnRadioButton.setMnemonic(ASEUtils.getMnemonic("UPDATE_STAT_WIZ_TABLE_MNEM_LEADING_COLUMN_INDEX")); //$NON-NLS-1$
		indexColumnsRadioButton = new ASARadioButton(ASEUtils.getString("UPDATE_STAT_WIZ_TABLE_RADB_ALL_COLUMNS_INDEX")); //$NON-NLS-1$
		indexColumnsRadioButton.setMnemonic(ASEUtils.getMnemonic("UPDATE_STAT_WIZ_TABLE_MNEM_ALL_COLUMNS_INDEX")); //$NON-NLS-1$
		// Grouping makes the two choices mutually exclusive. Neither is selected here, so the page
		// can open with no choice made.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { leadingColumnRadioButton,
				indexColumnsRadioButton });
		int row = 0;
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so each component fills the rest
		// of its row.
		add(indexesLabel, 1, row, 0, 1, 0.0D, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		// The list has weighty 1.0 and fill BOTH, so it takes all extra height, and the page needs
		// no glue row.
		add(indexesMultiList.getScrollPane(), 1, ++row, 0, 1, 1.0D, 1.0D, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS, 0, 0);
		// Anchoring EAST with no fill places the Properties button at the right edge, just under
		// the list.
		add(propertiesButton, 1, ++row, 0, 1, 0.0D, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		// The two radio buttons use INSETS_FIRST and INSETS_LAST instead of the INSETS used by the
		// rows above.
		add(leadingColumnRadioButton, 1, ++row, 0, 1, 0.0D, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_FIRST, 0, 0);
		add(indexColumnsRadioButton, 1, ++row, 0, 1, 0.0D, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_LAST, 0, 0);
	}

	// Labels
	public ASALabel				indexesLabel		= new ASALabel(ASEUtils
															.getString("UPDATE_STAT_WIZ_TABLE_LABC_INDEXES")); //$NON-NLS-1$

	// Input
	public ASAMultiList			indexesMultiList	= new ASAMultiList();

	// Advanced Options
	public ASAButton			propertiesButton;
	public ASARadioButton		leadingColumnRadioButton;
	public ASARadioButton		indexColumnsRadioButton;
}
