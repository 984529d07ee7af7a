/*
 * Builds the Key Copies page: a three-column list with assignee, encryption method and
 * recovery-copy flag, a caption label above it and a properties button below. Only the constructor
 * has code, and the list and button are public fields for outside code to fill and wire up.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * ASE Encryption Key properties dialog - Key Copies page.
 *
 */
public class EncryptionKeyPropGOKeyCopiesPage extends ASEMnemGridBagPanel
{
	// 0,0
	public ASALabel columnsLabel = new ASALabel("");
	public ASAMultiList columnsMultiList;

	public ASAButton propertiesButton;

	/**
	 * The constructor.
	 */
	public EncryptionKeyPropGOKeyCopiesPage()
	{
		String assigneeName = ASEUtils.getString("MSG_ASSIGNEE");
		String encrMethod = ASEUtils.getString("MSG_ENCRYPTION_METHOD");
		String recoveryKeyCopy = ASEUtils.getString("MSG_IS_RECOVERY_KEY_COPY");

		columnsMultiList =
			new ASAMultiList(new String[]
			{
				assigneeName, encrMethod, recoveryKeyCopy
			});
		// The preferred size of 400 by 200 is set on the list's scroll pane, because the scroll
		// pane, not the list, is what gets added to the panel.
		columnsMultiList.getScrollPane().setPreferredSize(new Dimension(400, 200));

		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

		// 0,0
		add(columnsLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		// The scroll pane is the only component with weights, 1.0 and 1.0, so it grows in both
		// directions as the dialog resizes. The label above it and the button below keep their
		// size.
		add(columnsMultiList.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		add(propertiesButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
			INSETS, 0, 0);
	}
}
