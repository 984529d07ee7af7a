/*
 * Builds the introduction page for the SSL part of the wizard, made only of multi-line labels: a
 * welcome text, six intro paragraphs and a closing text whose key names skipping. The labels are
 * private and are only set in the constructor from localized string keys. As a result, the page
 * exposes no input and holds no state beyond its components. The labels are stacked one per grid
 * row in a single column over a glue spacer.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class WebServicesConfigurationWizGOSSLIntroPage extends ASEBaseWizGOPage {
	
	private ASEMultiLineLabel welcomeLabel;
	private ASEMultiLineLabel introMultiLineLabel1;
	private ASEMultiLineLabel introMultiLineLabel2;
	private ASEMultiLineLabel introMultiLineLabel3;
	private ASEMultiLineLabel introMultiLineLabel4;
	private ASEMultiLineLabel introMultiLineLabel5;
	private ASEMultiLineLabel introMultiLineLabel6;
	private ASEMultiLineLabel skipLabel;

	public WebServicesConfigurationWizGOSSLIntroPage() {
		super( ASEImages.getDumpDeviceWizardImage() );

		welcomeLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_WELCOME"));
		introMultiLineLabel1 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO1"));
		introMultiLineLabel2 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
		introMultiLineLabel3 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO3"));
		introMultiLineLabel4 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO4"));
		introMultiLineLabel5 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO5"));
		introMultiLineLabel6 = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO6"));
		skipLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_SKIP"));
		
		// Post-incrementing row places the eight labels on rows 0 to 7 and the spacer on row 8.
		int row = 0;
		this.add(welcomeLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(introMultiLineLabel1, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(introMultiLineLabel2, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Paragraphs 3 to 6 use INSETS_INDENT_FIRST, so they are the only rows whose insets differ
		// from the welcome text, paragraphs 1 and 2, and the closing text.
		this.add(introMultiLineLabel3, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_FIRST, 0, 0);
		this.add(introMultiLineLabel4, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_FIRST, 0, 0);
		this.add(introMultiLineLabel5, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_FIRST, 0, 0);
		this.add(introMultiLineLabel6, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_FIRST, 0, 0);
		this.add(skipLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		Component spacer = Box.createGlue();
		// The glue is weighted 1.0 vertically while every label has 0.0, so it takes all the extra
		// height and keeps the text packed at the top.
		this.add(spacer, 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
