/*
 * Builds the third replication wizard page on the database wizard image. A description sits above
 * a scroll pane for fields, and below them are two buttons side by side. The scroll pane is
 * created with no view, and the buttons get no listeners here, so other code supplies the list and
 * the button actions through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

/**
 * replication wizard
 */
public class RepArtWizGOPage3 extends ASEBaseWizGOPage {
	public ASEMultiLineLabel textp_1;					//descriptive information
	public ASAScrollPane scrollpFields;			//scrollpane containing items
	public ASAButton buttonClearAll;
	public ASAButton buttonSelectAll;
	public RepArtWizGOPage3()
	{
		super(ASEImages.getDatabaseWizardImage());
		textp_1 = new ASEMultiLineLabel(ASEUtils.getString( "RART_WIZ_DESC3" ));
		scrollpFields = new ASAScrollPane();
		buttonClearAll = new ASAButton(ASEUtils.getString( "RART_WIZ_CLEAR_BUTTON" ));
		buttonClearAll.setMnemonic(ASEUtils.getMnemonic("RART_WIZ_CLEAR_BUTTON_MNEM"));
		buttonSelectAll = new ASAButton(ASEUtils.getString( "RART_WIZ_SELECT_BUTTON" ));
		buttonSelectAll.setMnemonic(ASEUtils.getMnemonic("RART_WIZ_SELECT_BUTTON_MNEM"));
		add(textp_1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		// The fields pane takes the spare height. Fill NONE keeps the two buttons below it at
		// their natural size.
		add(scrollpFields, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0,0);
		// The two buttons share row 2 in columns 1 and 2, each one column wide, with no weight, so
		// they sit together at the left under the pane.
		add(buttonClearAll, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0,0);
		add(buttonSelectAll, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0,0);
	}
}
