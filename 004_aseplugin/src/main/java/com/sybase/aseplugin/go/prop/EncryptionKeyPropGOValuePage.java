/*
 * Builds the encryption key page that shows a key value: a caption and a multi-line label side by
 * side, with glue below to hold them at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * An encryption key properties page.
 *
 */
public class EncryptionKeyPropGOValuePage extends ASEMnemGridBagPanel
{
	public ASALabel keyValueLabel = 
		new ASALabel(ASEUtils.getString("LABC_KEY_VALUE"));
	public ASEMultiLineLabel keyValueTextMultiLabel;

	/**
	 * The constructor.
	 */
	public EncryptionKeyPropGOValuePage()
	{
		keyValueTextMultiLabel = new ASEMultiLineLabel();

		// Because row starts at 0 and is pre-incremented, the label pair goes in row 1 and the
		// glue in row 2. Row 0 holds no component.
		int row = 0;
		// 0,1,W1
		add(keyValueLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(keyValueTextMultiLabel, 1, row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		Component component = Box.createGlue();
		add(component, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
