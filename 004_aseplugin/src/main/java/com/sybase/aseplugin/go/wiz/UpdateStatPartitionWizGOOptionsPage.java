/*
 * Builds the options page that offers four mutually exclusive update statistics variants as radio
 * buttons. Each button's label pairs localized text with the literal command name on a second
 * line. The constructor then stacks an empty heading label and the four indented buttons in one
 * column, with glue below them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class UpdateStatPartitionWizGOOptionsPage extends ASEBaseWizGOPage {
	public UpdateStatPartitionWizGOOptionsPage() {
		super(ASEImages.getDefaultWizardImage());
		String radioButtonText = ASEUtils.getString("UPDATE_STAT_WIZ_PT_RADB"); //$NON-NLS-1$
		// Wrapping the text in HTML lets Swing render a line break. A localized string X becomes
		// "<HTML>X<BR>('update statistics')</HTML>", which shows X above the command name.
		String text = "<HTML>" + radioButtonText + "<BR>('update statistics')</HTML>"; //$NON-NLS-1$ //$NON-NLS-2$
		updateStatisticsRadioButton.setText(text);

		// Unlike updateStatisticsRadioButton, which a field initializer creates, the other three
		// buttons are created here. Each must exist before its setText call and before it is
		// grouped.
		updateIndexStatisticsRadioButton = new ASARadioButton();
		radioButtonText = ASEUtils.getString("UPDATE_INDEX_STAT_WIZ_PT_RADB"); //$NON-NLS-1$
		text = "<HTML>" + radioButtonText + "<BR>('update index statistics')</HTML>"; //$NON-NLS-1$ //$NON-NLS-2$
		updateIndexStatisticsRadioButton.setText(text);

		updateAllStatisticsRadioButton = new ASARadioButton();
		radioButtonText = ASEUtils.getString("UPDATE_ALL_STAT_WIZ_PT_RADB"); //$NON-NLS-1$
		text = "<HTML>" + radioButtonText + "<BR>('update all statistics')</HTML>"; //$NON-NLS-1$ //$NON-NLS-2$
		updateAllStatisticsRadioButton.setText(text);

		updateTableStatisticsRadioButton = new ASARadioButton();
		radioButtonText = ASEUtils.getString("UPDATE_TABLE_STAT_WIZ_PT_RADB"); //$NON-NLS-1$
		text = "<HTML>" + radioButtonText + "<BR>('update table statistics')</HTML>"; //$NON-NLS-1$ //$NON-NLS-2$
		updateTableStatisticsRadioButton.setText(text);
		// After grouping, selecting any one of the four clears the others. No button is set as
		// selected here, so the page can open with none chosen.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { updateStatisticsRadioButton,
				updateIndexStatisticsRadioButton, updateAllStatisticsRadioButton, updateTableStatisticsRadioButton });
		// Because row starts at 0 and every add pre-increments it, the heading lands on row 1, the
		// buttons on rows 2 through 5, and the glue on row 6.
		int row = 0;
		add(statsTypeLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		// INSETS_INDENT is used for the buttons while the heading uses INSETS_NONE, so the choices
		// sit indented under the heading.
		add(updateStatisticsRadioButton, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS_INDENT, 0, 0);
		add(updateIndexStatisticsRadioButton, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_INDENT, 0, 0);
		add(updateAllStatisticsRadioButton, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS_INDENT, 0, 0);
		add(updateTableStatisticsRadioButton, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_INDENT, 0, 0);
		// The glue spans from column 0 with weights of 1.0 in both directions, so it takes all
		// leftover space and the controls above stay at the top left.
		add(Box.createGlue(), 0, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}

	// Labels
	public ASEMultiLineLabel	statsTypeLabel						= new ASEMultiLineLabel();

	// Input
	public ASARadioButton		updateStatisticsRadioButton			= new ASARadioButton();
	/**
	 * These three fields are assigned only in the constructor, so they are null before it runs.
	 */
	public ASARadioButton		updateIndexStatisticsRadioButton;
	public ASARadioButton		updateAllStatisticsRadioButton;
	public ASARadioButton		updateTableStatisticsRadioButton;
}
