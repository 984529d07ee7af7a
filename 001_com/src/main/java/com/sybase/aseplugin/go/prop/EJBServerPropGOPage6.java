/*
 * Builds a page with a labelled scroll pane above a row of Add and Delete buttons. The constructor
 * sizes the scroll pane, creates the buttons, places components on this page's grid, builds a
 * button sub-panel, and then places the label, scroll pane and sub-panel in one column.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class EJBServerPropGOPage6 extends ASABaseGridBagPanel implements
		EJBConstants {
	public ASALabel valueSetLabel = new ASALabel(MessageText
			.getString("LABC_VALUE_SET"));
	public ASAScrollPane valueSetScrollPane = new ASAScrollPane();
	public ASAButton addButton;
	public ASAButton deleteButton;

	public EJBServerPropGOPage6() {
		// The 300 by 100 preferred size gives the empty scroll pane a starting size for layout.
		valueSetScrollPane.setPreferredSize(new Dimension(300, 100));

		addButton = new ASAButton(MessageText
				.getString("BTTN_SIMPLE_ADD"));
		addButton.setMnemonic(Support.getMnemonic("MNEM_SIMPLE_ADD"));
		deleteButton = new ASAButton(MessageText
				.getString("BTTN_DELETE"));
		deleteButton.setMnemonic(Support.getMnemonic("MNEM_DELETE"));

		int y = 0;
		add(valueSetLabel, 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(valueSetScrollPane, 0, ++y, 1, 3, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);

		/*
		 * Buttons are enclosed in a sub-panel
		 */
		int y1 = 0;
		// The sub-panel uses INSETS_NONE so it adds no margin of its own around the buttons; both
		// buttons share row 0 with weightx 0.0, keeping their natural widths side by side.
		ASABaseGridBagPanel buttonPanel = new ASABaseGridBagPanel(
				ASAGOConstants.INSETS_NONE);
		buttonPanel.add(addButton, 0, y1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		buttonPanel.add(deleteButton, 1, y1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		
		y = 0;
		add(valueSetLabel, 0, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Among rows 1 to 3, only the scroll pane has a vertical weight, 0.5, so it grows with the
		// page while the label and button row keep their height.
		add(valueSetScrollPane, 0, ++y, 0, 1, 1.0, 0.5,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				ASAGOConstants.INSETS, 0, 0);
		add(buttonPanel, 0, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	}
}
