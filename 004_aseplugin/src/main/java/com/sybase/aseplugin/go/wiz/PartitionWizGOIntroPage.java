/*
 * Builds the first page of the create-partition wizard: four wrapped text blocks stacked in one
 * column with no input controls, and no fields of its own.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * First page panel in the create partition wizard.
 */

public class PartitionWizGOIntroPage extends ASEBaseWizGOPage
	{
	/*
	 *******************************************************************************
	 ** public METHODS - CONSTRUCTORS
	 *******************************************************************************
	 */
	public PartitionWizGOIntroPage()
		{
		super(ASEImages.getPartitionWizardImage());

		ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(ASEUtils.getString("PT_WIZ_PG1_WELCOME"));
		ASEMultiLineLabel definitionLabel = new ASEMultiLineLabel(ASEUtils.getString("PT_WIZ_PG1_DEF"));
		ASEMultiLineLabel description1Label = new ASEMultiLineLabel(ASEUtils.getString("PT_WIZ_PG1_DESC1"));
		ASEMultiLineLabel description2Label = new ASEMultiLineLabel(ASEUtils.getString("PT_WIZ_PG1_DESC2"));

		// Row starts at 1 and is post-incremented, so the four texts land on rows 1 to 4 and row
		// is left at 5.
		int row = 1;
		add(welcomeLabel,      1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(definitionLabel,   1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(description1Label, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(description2Label, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Pre-increment places the glue on row 6; it is the only item with vertical weight, so it
		// takes all spare space below the texts.
		add(Box.createGlue(),  0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

		}
	}
