/*
 * Builds the wizard's opening page: a welcome line, an introductory text and a captioned file-name
 * editor for a root directory location. The editor is created in its field initializer, while the
 * constructor creates the captions from localized string keys. The constructor then stacks all
 * four components, plus a trailing spacer, on consecutive grid rows. The public fields let code
 * outside the page reach the editor.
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
import javax.swing.JLabel;

public class WebServicesConfigurationWizGOIntroPage extends ASEBaseWizGOPage {
	
	public JLabel welcomeMultiLineLabel;
	public ASEMultiLineLabel introMultiLineLabel;
	public ASEMultiLineLabel sybaseRootDirNameLabel;
	public ASEFileNameEditor sybaseRootDirNameEditor = new ASEFileNameEditor(3, ASEFileFilter.ALL_FILES);

	public WebServicesConfigurationWizGOIntroPage() {
		super( ASEImages.getDumpDeviceWizardImage() );
		
		welcomeMultiLineLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_INTRO_PAGE_LABC_WELCOME"));
		introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_LABC_INTRO"));
		sybaseRootDirNameLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_LABC_SYBASE_ROOT_DIR_LOCATION"));

		// Post-incrementing row places the four components on rows 0 to 3 and the spacer on row 4.
		int row = 0;
		this.add(welcomeMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(introMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(sybaseRootDirNameLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(sybaseRootDirNameEditor, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		
		Component spacer = Box.createGlue();
		// With vertical weight 1.0 and VERTICAL fill, the glue takes any spare height, so the
		// content stays at the top of the page instead of spreading out.
		this.add(spacer, 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
