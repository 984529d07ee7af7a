/*
 * Builds a property page holding one titled panel with three radio buttons, each labelled from
 * MessageText and given a mnemonic from Support, joined through ASAButtonGroup.createButtonGroup.
 * All work happens in the constructor: it creates the buttons, places them down the titled panel,
 * then places that panel and a glue filler on this page.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EJBServerPropGOPage3 extends ASABaseGridBagPanel implements
		EJBConstants {
	public ASABaseTitledGridBagPanel modelPanel = new ASABaseTitledGridBagPanel(
			MessageText.getString("LABC_MODEL"));
	public ASARadioButton sharedConnectionRadioButton = new ASARadioButton(
			MessageText.getString("RADB_SHARED_CONNECTION"));
	public ASARadioButton microsoftRadioButton;
	public ASARadioButton ostRadioButton;

	public EJBServerPropGOPage3() {
		sharedConnectionRadioButton.setMnemonic(Support
				.getMnemonic("MNEM_SHARED_CONNECTION"));
		microsoftRadioButton = new ASARadioButton(MessageText
				.getString("RADB_MIRCOSOFT_DTC"));
		microsoftRadioButton.setMnemonic(Support
				.getMnemonic("MNEM_MIRCOSOFT_DTC"));

		ostRadioButton = new ASARadioButton(MessageText
				.getString("RADB_OTS_XA"));
		ostRadioButton.setMnemonic(Support
				.getMnemonic("MNEM_OTS_XA"));
		
		// All three buttons must exist before this call, since the array is built from the fields;
		// a button created after it would stay outside the group.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
				sharedConnectionRadioButton, microsoftRadioButton, ostRadioButton });

		// Pre-incrementing puts the buttons on rows 1, 2 and 3, and the FIRST, MIDDLE and LAST
		// insets follow that top-to-bottom order.
		int y = 0;
		modelPanel.add(sharedConnectionRadioButton, 0, ++y, 0, 1, 1.0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS_FIRST, 0, 0);
		modelPanel.add(microsoftRadioButton, 0, ++y, 0, 1, 1.0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS_MIDDLE, 0, 0);
		modelPanel.add(ostRadioButton, 0, ++y, 0, 1, 1.0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS_LAST, 0, 0);
		y = 0;
		add(modelPanel, 0, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// The glue gets weighty 1.0 while the model panel has 0.0, so all spare height goes to the
		// glue and the panel stays at the top.
		Component glue = Box.createGlue();
		add(glue, 0, ++y, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
