/*
 * Builds a wizard page that asks for two file locations, an ini file and a second one, each
 * through a caption and a file-name editor, with a button captioned from the load-defaults string
 * below them. The constructor creates every component and stacks them one per grid row. It
 * attaches no listener, so other code works through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JButton;

public class WebServicesConfigurationWizGOIniLDAPPage extends ASEBaseWizGOPage {

	public ASEMultiLineLabel iniFileNameLabel;
	public ASEFileNameEditor iniFileNameEditor = new ASEFileNameEditor(4, ASEFileFilter.ALL_FILES);
	public ASEMultiLineLabel ldapFileNameLabel;
	public ASEFileNameEditor ldapFileNameEditor = new ASEFileNameEditor(4, ASEFileFilter.ALL_FILES);
	public JButton loadDefaultButton;
	
	public WebServicesConfigurationWizGOIniLDAPPage() {
		super( ASEImages.getDumpDeviceWizardImage() );
		
		iniFileNameLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_LABC_INI_FILE_LOCATION"));
		ldapFileNameLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_LABC_LIBTCL_FILE_LOCATION")); 
		loadDefaultButton = new JButton(ASEUtils.getString("WS_CONFIG_WIZ_BBTN_LOAD_DEFAULTS"));

		// Post-incrementing row puts the six components on rows 0 to 5 in the order they are
		// written.
		int row = 0;
		this.add(iniFileNameLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(iniFileNameEditor, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		this.add(ldapFileNameLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(ldapFileNameEditor, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		// EAST with fill NONE keeps the button at its preferred size against the right edge
		// instead of stretching it across the row.
		this.add(loadDefaultButton, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
		
		Component spacer = Box.createGlue();
		// Only the glue has vertical weight 1.0, so it takes any extra height and keeps the rows
		// above at the top.
		this.add(spacer, 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
