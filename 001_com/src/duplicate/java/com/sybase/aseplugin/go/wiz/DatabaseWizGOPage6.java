/*
 * Builds a database wizard page for growth and policy settings. It has a bold heading and a
 * description. Below them, a nested panel holds a grow-by label, a text field and a unit combo
 * box. A checkbox at the bottom is captioned by a separate wrapping text block. The nested panel
 * is filled first and then added to the page as one grid cell, so its three widgets lay out on
 * their own grid. The unit combo box starts with no items.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *	Page for setting parameters of DatabaseWiz.
 */

public class DatabaseWizGOPage6
				extends ASEBaseWizGOPage
{
	public ASALabel expandLabel;
	public ASEMultiLineLabel expansionMultiLineLabel;
	
	public ASALabel growByLabel;
	public ASATextField growByText;
	public ASAComboBox growByUnitComboBox;

	public ASACheckBox migratePolicyCheckBox;
	public ASEMultiLineLabel migratePolicyLabel;

	public DatabaseWizGOPage6()
	{
		super( ASEImages.getDatabaseWizardImage() );
		
		ASABaseGridBagPanel panel = new ASABaseGridBagPanel( ASAGOConstants.INSETS_NONE );
		expandLabel = new ASALabel ( MessageText.getString( "LABC_SEGMENT_POLICY" ) );
		// A null family name gives the default logical font; only the style, bold, and the
		// 12-point size are fixed here.
		Font labelFont = new Font( null, Font.BOLD, 12 );
		expandLabel.setFont (labelFont );
		expansionMultiLineLabel = new ASEMultiLineLabel( MessageText.getString( "LABC_DATABASE_DESC_POLICY" ) );
		growByLabel = new ASALabel ( MessageText.getString( "LABC_GROW_BY" ) );
		growByLabel.setDisplayedMnemonic( Support.getMnemonic ( "MNEM_LABC_GROW_BY" ) );
		growByText = new ASATextField();
		growByText.setPreferredSize( new Dimension( 55, 20 ) );
		// The label's mnemonic moves focus to the grow-by text field.
		growByLabel.setLabelFor( growByText );
		growByUnitComboBox = new ASAComboBox();
		growByUnitComboBox.setPreferredSize( new Dimension( 55, 20 ) );
		// All three widgets in the nested panel have weightx 1.0, so extra width is split equally
		// among label, field and combo box. The field and combo box start from preferred widths of
		// 55.
		panel.add( growByLabel, 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );
		panel.add( growByText, 2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );
		panel.add( growByUnitComboBox, 3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );
		
		migratePolicyCheckBox = new ASACheckBox();
		migratePolicyLabel = new ASEMultiLineLabel( MessageText.getString( "CHKB_COPY_POLICIES_MODEL" ) );

		int yPos = 0;

		// The heading sits in column 2 while every other row starts in column 1.
		add
		(
			expandLabel,
			2,
			yPos++,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.NONE,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			expansionMultiLineLabel,
			1,
			yPos++,
			6,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// Row 2, spanning two columns with weightx 1.0, so the grow-by panel widens with the page.
		add
		(
			panel,
			1,
			yPos++,
			2,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// Skips row 3, so nothing is placed there; an empty row in GridBagLayout takes no height,
		// and the checkbox row follows directly.
		yPos++;		
		// The checkbox has no text of its own. Its caption is the multi-line label in column 2 of
		// the same row, which can wrap where a checkbox caption could not.
		add
		(
			migratePolicyCheckBox,
			1,
			yPos,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			migratePolicyLabel,
			2,
			yPos++,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// Row 5: the only vertical weight, pushing everything above to the top.
		add
		(
			Box.createGlue(),
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			0.0,
			1.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.VERTICAL,
			ASAGOConstants.INSETS_NONE,
			0,
			0
		);
	}
}
