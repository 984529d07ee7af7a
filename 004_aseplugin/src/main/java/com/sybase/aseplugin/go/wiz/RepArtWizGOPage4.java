/*
 * Builds the fourth replication wizard page on the database wizard image. A description row sits
 * above a text area and a fields scroll pane placed side by side in row 1. Both fill the remaining
 * height and share the width. The scroll pane is created with no view, so other code supplies the
 * fields and reads the text area through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * replication wizard
 */
public class RepArtWizGOPage4 extends ASEBaseWizGOPage {
	public ASEMultiLineLabel textp_1;					//descriptive information
	public ASATextArea textaWhere;
	public ASAScrollPane scrollpFields;
	public RepArtWizGOPage4()
	{
		super(ASEImages.getDatabaseWizardImage());
		textp_1 = new ASEMultiLineLabel(ASEUtils.getString( "RART_WIZ_DESC4" ));
		textaWhere = new ASATextArea();
		// Preferred sizes of 200x200 and 100x200 set the starting widths. Because both cells have
		// weightx 1.0, extra width is split evenly and the text area stays 100 pixels wider than
		// the fields pane.
		textaWhere.setPreferredSize( new Dimension(200,200) );
		scrollpFields = new ASAScrollPane();
		scrollpFields.setPreferredSize( new Dimension(100,200) );
		add(textp_1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// A height of 0 equals REMAINDER, so the text area runs to the bottom. It is placed
		// through its scroll pane so long text scrolls.
		add(textaWhere.getScrollPane(), 1, 1, 1, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0,0);
		add(scrollpFields, 2, 1, 1, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0,0);
	}
}
