/*
 * Builds the Create Publication Wizard page for choosing items and their fields, with two
 * side-by-side list areas and Clear All and Select All buttons. The constructor creates empty
 * scroll panes and the buttons as public fields, so wizard code fills the lists and wires the
 * buttons. Everything is placed at fixed grid cells. No glue is added; the two scroll panes carry
 * weights of 1 and take the spare space instead.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * ASE Plugin Create Publication Wizard page; selects items and fields.
 */
public class PubWizGOSelectPage extends ASABaseGridBagPanel {

    /* GUI components */
    public ASALabel labelImage;
    public ASEMultiLineLabel labelDesc;
    public ASAScrollPane scrollItems;
    public ASAScrollPane scrollFields;
    public ASAButton btnSelectAll;
    public ASAButton btnClearAll;

    /**
     * Constructor.
     */
    public PubWizGOSelectPage() {

	labelImage = new ASALabel();
	labelDesc = new ASEMultiLineLabel(
		MessageText.getString("PUB_WIZ_SELECT_DESC"));

	scrollItems = new ASAScrollPane();
	// Both lists start at 150 by 150 pixels, so they appear the same size before the layout hands
	// out extra space.
	scrollItems.setPreferredSize(new Dimension(150,150));
	scrollFields = new ASAScrollPane();
	scrollFields.setPreferredSize(new Dimension(150,150));

	btnClearAll = new ASAButton(
	    MessageText.getString("PUB_WIZ_CLEAR_BTN"));
	btnClearAll.setMnemonic(
	    Support.getMnemonic("PUB_WIZ_CLEAR_BTN_MNEM"));

	btnSelectAll = new ASAButton(
	    MessageText.getString("PUB_WIZ_SELECT_BTN"));
	btnSelectAll.setMnemonic(
	    Support.getMnemonic("PUB_WIZ_SELECT_BTN_MNEM"));

	add(labelImage,
		0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
	add(labelDesc,
		1, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
	// Each list spans two columns and two rows: items in columns 1 to 2 and fields in columns 3 to
	// 4, both at rows 1 to 2.
	add(scrollItems,
		1, 1, 2, 2, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
	add(scrollFields,
		3, 1, 2, 2, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
	// Clear All goes in column 3 and Select All in column 4 on row 3, directly under the fields
	// list; weights of 0 and fill NONE keep both at their preferred size.
	add(btnClearAll,
		3, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
	add(btnSelectAll,
		4, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    }


}
