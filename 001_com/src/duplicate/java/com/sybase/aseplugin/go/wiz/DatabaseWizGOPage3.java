/*
 * Builds a database wizard page that shows the target database's name and offers two options, each
 * explained by a wrapping text block above its checkbox. The constructor creates the widgets, then
 * stacks them one per row by advancing yPos after each add. The name value label starts with no
 * text, and no checkbox state is read or set here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *	Page for setting parameters of DatabaseWiz.
 */

public class DatabaseWizGOPage3
				extends ASEBaseWizGOPage
				implements ASEConstants
{
	public ASALabel			databaseNameLabel;
	public ASALabel			currentDatabaseLabel;
	public ASEMultiLineLabel	introMultiLineLabel;

	public ASACheckBox			overrideCheckBox;
	
	public ASEMultiLineLabel	forLoadLabel;
	public ASACheckBox			forLoadCheckBox;

	public DatabaseWizGOPage3()
	{
		super( ASEImages.getDatabaseWizardImage() );
		
		databaseNameLabel = new ASALabel ( MessageText.getString( "LABC_DATABASE_NAME" ) );
		// Created empty; the database name shown beside the caption has to be set on this field
		// from outside the page.
		currentDatabaseLabel = new ASALabel();
		introMultiLineLabel = new ASEMultiLineLabel( MessageText.getString( "LABC_DATA_TYPE_INFO" ) );
		overrideCheckBox = new ASACheckBox( MessageText.getString( "CHKB_DATABASE_WITH_OVERRIDE" ) );
		overrideCheckBox.setMnemonic( Support.getMnemonic( "MNEM_DATABASE_WITH_OVERRIDE" ) );
		forLoadLabel = new ASEMultiLineLabel( MessageText.getString( "LABC_FOR_LOAD_INFO" ) );
		forLoadCheckBox = new ASACheckBox( MessageText.getString( "CHKB_FOR_LOAD" ) );
		forLoadCheckBox.setMnemonic( Support.getMnemonic( "MNEM_FOR_LOAD" ) );
		
		// The row counter is advanced with yPos++ after each add, except at the first add, so the
		// caption and the name value share row 0.
		int yPos = 0;
		
		add
		(
			databaseNameLabel,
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
		// Row 0 again, in column 2; it takes all spare width (weightx 1.0) and runs to the last
		// column.
		add
		(
			currentDatabaseLabel,
			2,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			1.0,
			0.0,
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// The separator is on row 1, then the intro is on row 2 and the override checkbox on row
		// 3. The for-load text and checkbox follow on rows 4 and 5.
		add
		(
			new ASASeparator(),
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			introMultiLineLabel,
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			overrideCheckBox,
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			forLoadLabel,
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			forLoadCheckBox,
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// Row 6 holds glue with weighty 1.0, the only vertical weight on the page. It absorbs the
		// extra height so the rows above stay packed at the top.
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
