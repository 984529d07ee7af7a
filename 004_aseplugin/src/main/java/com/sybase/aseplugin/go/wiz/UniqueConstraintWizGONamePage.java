/*
 * Builds the wizard page where the user names a unique constraint, picks whether it is made as a
 * unique constraint or a primary key, and sets the clustered option. The constructor first
 * finishes any widgets that field initializers did not create, then places each one on its own
 * grid row through the inherited add method. The widgets are public fields so other code can read
 * the entered name and the chosen options.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class UniqueConstraintWizGONamePage extends ASEBaseWizGOPage {
	public UniqueConstraintWizGONamePage() {
		super(ASEImages.getIndexWizardImage());

		// This line can use uniqueRadioButton because Java runs field initializers after super()
		// and before the rest of the constructor body. primaryRadioButton has no initializer, so
		// it must be created below before anything touches it.
		uniqueRadioButton.setMnemonic(ASEUtils.getMnemonic("UNIQUE_CONTRAINT_MNEM_UNIQUE_NAME")); //$NON-NLS-1$

		primaryRadioButton = new ASARadioButton(ASEUtils.getString("UNIQUE_CONTRAINT_LABC_PRIMARY_KEY_NAME")); //$NON-NLS-1$
		primaryRadioButton.setMnemonic(ASEUtils
				.getMnemonic("UNIQUE_CONTRAINT_MNEM_PRIMARY_KEY_NAME")); //$NON-NLS-1$

		// Unique is preselected, so the page always opens with a valid choice even if the user
		// never clicks a radio button.
		uniqueRadioButton.setSelected(true);

		nameTextField = new ASETextField();

		// Grouping the two buttons makes selecting one clear the other, so at most one creation
		// mode is ever chosen.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { uniqueRadioButton,
				primaryRadioButton }, 0);

		clusteredIntroMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("UNIQUE_WIZ_SENT_CLUSTERED")); //$NON-NLS-1$

		clusteredCheckBox = new ASACheckBox(ASEUtils.getString("UNIQUE_WIZ_CHKC_CLUSTERED")); //$NON-NLS-1$
		clusteredCheckBox.setMnemonic(ASEUtils.getMnemonic("UNIQUE_WIZ_MNEM_CLUSTERED")); //$NON-NLS-1$

		clusteredExistsMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("INDEX_WIZ_SENT_CLUSTERED_EXISTS")); //$NON-NLS-1$

		// The welcome text takes row 0, and every later row is pre-incremented. Components that
		// share a row, like the two radio buttons, reuse row without incrementing it.
		int row = 0;

		add(welcomeTextMultiLineLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(introTextMultiLineLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(nameLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(nameTextField, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The unique button in column 1 and the primary key button in column 2 share one row, so
		// the two choices sit side by side instead of stacked.
		add(uniqueRadioButton, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);

		add(primaryRadioButton, 2, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.WEST,
				INSETS, 0, 0);

		// The clustered intro, the checkbox and the clustered-exists note take three consecutive
		// full-width rows below the radio buttons.
		add(clusteredIntroMultiLineLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(clusteredCheckBox, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(clusteredExistsMultiLineLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// A gridwidth of 0 equals GridBagConstraints.REMAINDER. The glue's weighty of 1.0 takes
		// all spare height, which keeps every component above it packed at the top.
		add(Box.createGlue(), 1, ++row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}

	// Labels
	public ASEMultiLineLabel	welcomeTextMultiLineLabel	= new ASEMultiLineLabel(
																	ASEUtils
																			.getString("UNIQUE_CONTRAINT_WIZ_SENT_WELCOME")); //$NON-NLS-1$
	public ASEMultiLineLabel	introTextMultiLineLabel		= new ASEMultiLineLabel(
																	ASEUtils.getString("UNIQUE_CONTRAINT_WIZ_SENT_INTRO")); //$NON-NLS-1$
	/**
	 * Declared without an initializer and not assigned or added to the layout in this constructor,
	 * unlike nameLabel below.
	 */
	public ASALabel				nameUniqueLabel;
	public ASALabel				nameLabel					= new ASALabel(ASEUtils
																	.getString("UNIQUE_CONTRAINT_WIZ_QUES_NAME")); //$NON-NLS-1$

	// Name input
	public ASETextField			nameTextField;

	/*
	 * Decide if the unique constraint is created by unique index or primary key
	 */
	public ASARadioButton		uniqueRadioButton		= new ASARadioButton(ASEUtils.getString("UNIQUE_CONTRAINT_LABC_UNIQUE_NAME")); //$NON-NLS-1$
	/**
	 * Assigned in the constructor, so it is null until the constructor body runs.
	 */
	public ASARadioButton		primaryRadioButton;

	// Clustering information
	public ASEMultiLineLabel	clusteredIntroMultiLineLabel;
	// Input
	public ASACheckBox			clusteredCheckBox;
	/**
	 * Added on the row right under clusteredCheckBox, so this note sits directly beneath the
	 * option it refers to.
	 */
	public ASEMultiLineLabel	clusteredExistsMultiLineLabel;
}
