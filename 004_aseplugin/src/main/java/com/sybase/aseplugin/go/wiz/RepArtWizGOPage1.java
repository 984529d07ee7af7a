/*
 * Builds the first replication wizard page on the database wizard image. A welcome text and a
 * description sit above two radio buttons, one for a table and one for a procedure, with a scroll
 * pane for primary articles below them. Rows are given as fixed numbers 0 to 4 rather than a
 * counter. The scroll pane is created with no view, so other code must supply its contents and
 * react to the radio choice through these public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

/**
 * replication wizard, object selection
 */
public class RepArtWizGOPage1 extends ASEBaseWizGOPage {
	public ASEMultiLineLabel textp_1;					//welcome information
	public ASEMultiLineLabel textp_2;					//descriptive information
	public ASARadioButton radiobTable;
	public ASARadioButton radiobProc;
	public ASAScrollPane scrollpPrimaryArt;			//scrollpane containing primary articles
	public RepArtWizGOPage1()
	{
		super(ASEImages.getDatabaseWizardImage());
		radiobTable = new ASARadioButton(ASEUtils.getString( "RART_WIZ_TABLE_RADIO" ));
		radiobTable.setMnemonic(ASEUtils.getMnemonic("RART_WIZ_TABLE_RADIO_MNEM"));
		radiobProc = new ASARadioButton(ASEUtils.getString( "RART_WIZ_PROC_RADIO" ));
		radiobProc.setMnemonic(ASEUtils.getMnemonic("RART_WIZ_PROC_RADIO_MNEM"));
		scrollpPrimaryArt = new ASAScrollPane();
		textp_1 = new ASEMultiLineLabel(ASEUtils.getString( "RART_WIZ_WELCOME" ));
		textp_2 = new ASEMultiLineLabel(ASEUtils.getString( "RART_WIZ_DESC" ));
		// Both radio buttons are passed together to ASAButtonGroup.createButtonGroup.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] {radiobTable, radiobProc});
		add(textp_1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		add(textp_2, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		add(radiobTable, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0,0);
		add(radiobProc, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS_LAST, 0,0);
		// A width and height of 0 both equal GridBagConstraints.REMAINDER, so the scroll pane
		// takes the last row across all columns. It is the only cell with vertical weight, so it
		// gets all spare height.
		add(scrollpPrimaryArt, 1, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}
}
