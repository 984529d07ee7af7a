/*
 * Builds a wizard page with an intro label, an empty scroll pane and a column of add, remove and
 * edit buttons. The buttons reuse the same text and mnemonic keys as the failover page's buttons,
 * and only the intro text differs. The scroll pane has no view set here, so the list it shows and
 * the button handlers come from other code through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class SDCLogicalClusterWizGOAddInstancesPage extends ASEBaseWizGOPage implements ASEConstants {

	public ASEMultiLineLabel introTextMultiLineLabel;
	public ASAButton addButton;
	public ASAButton removeButton;
	public ASAButton editButton;
	public ASAScrollPane scroll;

	public SDCLogicalClusterWizGOAddInstancesPage() {
		super(ASEImages.getServerGroupWizardImage());
		init();
	}

	private void init() {
		introTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils
				.getString("LABC_SDC_ADD_INSTANCES"));

		scroll = new ASAScrollPane();
		scroll.setPreferredSize(new Dimension(300, 150));

		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));

		removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
		removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

		editButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_EDIT_TEXT"));
		editButton.setMnemonic(ASEUtils.getMnemonic("EDIT_MNEM"));

		// A width of 0 equals GridBagConstraints.REMAINDER, so the intro label fills the rest of
		// row 0.
		add(introTextMultiLineLabel, 1, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The scroll pane spans rows 1 to 3 (gridheight 3) and takes all spare space through its
		// weights of 1.
		add(scroll, 1, 1, 1, 3, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		ASEMnemGridBagPanel buttonPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		// Rows 1 to 3 with weighty 0.5 on the outer buttons, anchored SOUTH and NORTH, keep the
		// three buttons centred vertically inside the panel.
		buttonPanel.add(addButton, 0, 1, 1, 1, 0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		buttonPanel.add(removeButton, 0, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		buttonPanel.add(editButton, 0, 3, 1, 1, 0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// Row 2 falls inside the scroll pane's span, so the button panel lines up beside the
		// middle of the list.
		add(buttonPanel, 2, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	}
}
