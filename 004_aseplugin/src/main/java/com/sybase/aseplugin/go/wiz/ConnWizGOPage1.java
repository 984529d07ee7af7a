/*
 * Builds the opening page of the new connection wizard: two text paragraphs followed by the
 * primary and replicate radio buttons, stacked in one column with glue at the bottom. Neither
 * radio button is set selected here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This is the first page of the new connection wizard. This panel selects whether to configure a primary or replicate
 * server.
 */
public class ConnWizGOPage1 extends ASEBaseWizGOPage {

	public ASARadioButton radioPrimary = new ASARadioButton(ASEUtils.getString("CONN_WIZ_PRI_RADIO"));

	public ASARadioButton radioReplicate;

	public ASEMultiLineLabel textp_1;

	public ASEMultiLineLabel textp_2;

	/**
	 * Create new dialog to configure primary or replicate connections.
	 */
	public ConnWizGOPage1() {
		super(ASEImages.getRemoteServerWizardImage());

		radioPrimary.setMnemonic(ASEUtils.getMnemonic("CONN_WIZ_PRI_RADIO_MNEM"));

		radioReplicate = new ASARadioButton(ASEUtils.getString("CONN_WIZ_REP_RADIO"));
		radioReplicate.setMnemonic(ASEUtils.getMnemonic("CONN_WIZ_REP_RADIO_MNEM"));

		textp_1 = new ASEMultiLineLabel(ASEUtils.getString("CONN_WIZ_WELCOME"));

		textp_2 = new ASEMultiLineLabel(ASEUtils.getString("CONN_WIZ_DESC"));

		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { radioPrimary, radioReplicate });

		// rows is post-incremented, so the paragraphs take rows 0 and 1, the radio buttons rows 2
		// and 3, and the glue row 4.
		int rows = 0;

		add(textp_1, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		add(textp_2, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		add(radioPrimary, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(radioReplicate, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
				0);
		// The glue sits in column 0 with width and height 0 (GridBagConstraints.REMAINDER) and
		// both weights 1.0, so it absorbs the spare space and keeps the content at the top-left.
		add(Box.createGlue(), 0, rows++, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS,
				0, 0);
	}
}
