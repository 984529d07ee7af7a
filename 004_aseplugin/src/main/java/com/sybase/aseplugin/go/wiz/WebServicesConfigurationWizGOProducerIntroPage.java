/*
 * Builds a text-only introduction page for the producer part of the wizard: a welcome line, five
 * intro paragraphs and a closing line whose key names skipping. Every label is private and is
 * created once in the constructor from a localized string key, so the page offers no input and no
 * state for other code to read or change. The labels are stacked in a single column, one per grid
 * row, above a glue spacer.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

public class WebServicesConfigurationWizGOProducerIntroPage extends ASEBaseWizGOPage {

	private JLabel welcomeLabel;
	private ASEMultiLineLabel introMultiLineLabel1;
	private ASEMultiLineLabel introMultiLineLabel2;
	private ASEMultiLineLabel introMultiLineLabel3;
	private ASEMultiLineLabel introMultiLineLabel4;
	private ASEMultiLineLabel introMultiLineLabel5;
	private JLabel skipLabel;

	public WebServicesConfigurationWizGOProducerIntroPage() {
		super( ASEImages.getDumpDeviceWizardImage() );

		welcomeLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_WELCOME"));
		introMultiLineLabel1 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO1"));
		introMultiLineLabel2 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
		introMultiLineLabel3 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO3"));
		introMultiLineLabel4 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO4"));
		introMultiLineLabel5 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO5"));
		skipLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_SKIP"));
		
		// Post-incrementing row puts the seven labels on rows 0 to 6, which leaves row 7 for the
		// spacer.
		int row = 0;
		this.add(welcomeLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(introMultiLineLabel1, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(introMultiLineLabel2, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Paragraphs 3 to 5 use INSETS_INDENT_FIRST instead of INSETS, so these three are the only
		// rows whose insets differ from the other labels.
		this.add(introMultiLineLabel3, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_FIRST, 0, 0);
		this.add(introMultiLineLabel4, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_FIRST, 0, 0);
		this.add(introMultiLineLabel5, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_FIRST, 0, 0);
		this.add(skipLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		Component spacer = Box.createGlue();
		// The spacer alone carries vertical weight, so extra height goes below the text rather
		// than between its lines.
		this.add(spacer, 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
