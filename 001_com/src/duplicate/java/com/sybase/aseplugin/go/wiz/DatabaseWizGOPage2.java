/*
 * Builds a database wizard page with intro text chosen by server version. Below the text sits an
 * empty scroll pane, with Add, Remove and Edit buttons beside it. The constructor reads the
 * version from the given DatabaseSO's connection and lays everything out on the base page's grid.
 * No listeners or contents are set here; other code fills and wires the page through the public
 * fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.so.DatabaseSO;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 *	Page for setting parameters of DatabaseWiz.
 */

public class DatabaseWizGOPage2
				extends ASEBaseWizGOPage
				implements ASEConstants
{
	public ASEMultiLineLabel introTextMultiLineLabel;
	public ASAScrollPane scroll;
	public ASAButton addButton;
	public ASAButton removeButton;
	public ASAButton editButton;

	public DatabaseWizGOPage2(DatabaseSO databaseSO)
	{
		super( ASEImages.getDatabaseWizardImage() );
		String serverVersion = databaseSO.getConnection().getServerVersion();
		// The 12.5 text is the default; only a version string starting with "12.0" replaces it, so
		// "12.5.1" and "15.0" both keep the 12.5 wording.
		introTextMultiLineLabel = new ASEMultiLineLabel( MessageText.getString( "DATABASE_12_5_SIZE_INTRO" ) );
		if ( serverVersion.startsWith( "12.0" ) )
			introTextMultiLineLabel = new ASEMultiLineLabel( MessageText.getString( "DATABASE_12_0_SIZE_INTRO" ) );

		scroll = new ASAScrollPane();
		scroll.setPreferredSize(new Dimension(300,150));

		addButton = new ASAButton ( MessageText.getString( "BTTN_ADD_WITH_DIALOG" ) );
		addButton.setMnemonic( Support.getMnemonic( "MNEM_ADD" ) );

		removeButton = new ASAButton ( MessageText.getString( "BTTN_REMOVE" ) );
		removeButton.setMnemonic( Support.getMnemonic( "MNEM_REMOVE" ) );

		editButton = new ASAButton ( MessageText.getString( "CONTEXT_MENU_EDIT_TEXT" ) );
		editButton.setMnemonic( Support.getMnemonic( "EDIT_MNEM" ) );


		// The add arguments follow GridBagConstraints order: column, row, column span, row span, x
		// and y weights, anchor, fill, insets, then internal padding.
		add
		(
			introTextMultiLineLabel,
			1,
			0,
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

		// Spans rows 1 to 3 and is the only component on the page with nonzero weights, so it
		// takes all spare width and height.
		add
		(
			scroll,
			1,
			1,
			1,
			3,
			1.0,
			1.0,
			GridBagConstraints.WEST,
			GridBagConstraints.BOTH,
			ASAGOConstants.INSETS,
			0,
			0
		);

		ASABaseGridBagPanel buttonPanel = new ASABaseGridBagPanel( ASAGOConstants.INSETS_NONE );

		// Add and Edit each take half of the panel's spare height and Remove takes none; anchoring
		// Add south and Edit north keeps the three buttons together in the middle.
		buttonPanel.add
		(
			addButton,
			0,
			1,
			1,
			1,
			0.0,
			0.5,
			GridBagConstraints.SOUTH,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		buttonPanel.add
		(
			removeButton,
			0,
			2,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		buttonPanel.add
		(
			editButton,
			0,
			3,
			1,
			1,
			0.0,
			0.5,
			GridBagConstraints.NORTH,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);

		// Row 2 is the middle of the three rows the scroll pane spans, so the buttons sit level
		// with its centre.
		add( buttonPanel, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );
	}
}
