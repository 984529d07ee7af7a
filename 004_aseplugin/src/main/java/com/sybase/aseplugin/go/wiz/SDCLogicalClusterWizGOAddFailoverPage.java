/*
 * Builds a wizard page with an intro label, an empty scroll pane and a column of add, remove and
 * edit buttons beside it. The scroll pane gets no viewport view here, so whatever list it shows
 * must be set by other code through the public field. The button fields are public so their
 * handlers can be attached from outside.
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

public class SDCLogicalClusterWizGOAddFailoverPage extends ASEBaseWizGOPage implements ASEConstants {

	public ASEMultiLineLabel introTextMultiLineLabel;
	public ASAButton addButton;
	public ASAButton removeButton;
	public ASAButton editButton;
	public ASAScrollPane scroll;

	public SDCLogicalClusterWizGOAddFailoverPage() {
		super(ASEImages.getServerGroupWizardImage());
		init();
	}

	/**
	 * Initialize GUI components
	 */
	private void init() {
		introTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils
				.getString("LABC_SDC_ADD_FAILOVER"));

		scroll = new ASAScrollPane();
		// Preferred size of 300 by 150 pixels sets the list area's starting footprint.
		scroll.setPreferredSize(new Dimension(300, 150));

		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));

		removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
		removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

		editButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_EDIT_TEXT"));
		editButton.setMnemonic(ASEUtils.getMnemonic("EDIT_MNEM"));

		// The label takes row 0 and the scroll pane row 2, leaving row 1 empty; weights of 1 and 1
		// make the scroll pane absorb all extra space.
		add(introTextMultiLineLabel, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(scroll, 1, 2, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		// The add and edit buttons each get weighty 0.5, anchored SOUTH and NORTH, so spare height
		// splits above and below and the three buttons stay grouped in the middle.
		ASEMnemGridBagPanel buttonPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		buttonPanel.add(addButton, 0, 0, 1, 1, 0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		buttonPanel.add(removeButton, 0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		buttonPanel.add(editButton, 0, 2, 1, 1, 0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The button panel sits in column 2 on the same row as the scroll pane, with no insets of
		// its own.
		add(buttonPanel, 2, 2, 0, 0, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
	}
}
