/*
 * Lays out a wizard page with an intro label, a scroll pane that fills the free space, and a
 * column of Add, Remove and Edit buttons beside it. The constructor calls init, which first
 * creates every component and then places it, so all public fields are non-null once construction
 * ends.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DatabaseWizGOPage2 extends ASEBaseWizGOPage {
    public DatabaseWizGOPage2() {
        super(ASEImages.getDatabaseWizardImage());

    	init();
    }

    private void init() {
        // The intro label starts with empty text.
        introTextMultiLineLabel = new ASEMultiLineLabel("");
        scroll = new ASAScrollPane();
        scroll.setPreferredSize(new Dimension(300, 150));
        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
        editButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_EDIT_TEXT"));
        editButton.setMnemonic(ASEUtils.getMnemonic("EDIT_MNEM"));
		add(introTextMultiLineLabel, 1, 0, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		// The scroll pane spans rows 1 to 3 with both weights 1 and fill BOTH, so it takes the
		// spare width and height; 300 by 150 is only its preferred starting size.
		add(scroll, 1, 1, 1, 3, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS,
				0, 0);
        ASEMnemGridBagPanel buttonPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		// Add and Edit each carry half of the panel's vertical weight, anchored south and north.
		// Any extra height therefore goes above Add and below Edit, which keeps the three buttons
		// together in the middle.
		buttonPanel.add(addButton, 0, 1, 1, 1, 0.0, 0.5,
				GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		buttonPanel.add(removeButton, 0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		buttonPanel.add(editButton, 0, 3, 1, 1, 0.0, 0.5,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		// The button panel sits in column 2, row 2, beside the middle row of the scroll pane.
		add(buttonPanel, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    public ASEMultiLineLabel introTextMultiLineLabel;
    public ASAScrollPane scroll;
    public ASAButton addButton;
    public ASAButton removeButton;
    public ASAButton editButton;

}
