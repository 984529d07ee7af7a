/*
 * Builds the Create Publication Wizard page where the user chooses between all database items or
 * selected ones, with check boxes for tables and procedures. The constructor creates every widget
 * as a public field and pairs each caption with a mnemonic looked up by key. It places the widgets
 * at fixed grid rows 0 to 5 rather than with a row counter. Unlike the proxy table pages it
 * extends the grid bag panel directly, so the image label is its own field and gets no image here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * ASE Plugin Create Publication Wizard page; select database
 * items page.
 */
public class PubWizGODBItemPage extends ASABaseGridBagPanel {

    /* GUI components */
    public ASALabel labelImage;
    public ASEMultiLineLabel labelDesc;
    public ASARadioButton radioAll;
    public ASARadioButton radioSelect;
    public ASACheckBox	   cbTables;
    public ASACheckBox	   cbProc;

    /**
     * Constructor.
     */
    public PubWizGODBItemPage() {

	// Image label created empty; no icon is set on it in this class.
	labelImage = new ASALabel();
	labelDesc = new ASEMultiLineLabel(
	    MessageText.getString("PUB_WIZ_DB_ITEM_DESC"));
	radioAll    = new ASARadioButton(
            MessageText.getString("PUB_WIZ_ALL_RADIO"));
	radioAll.setMnemonic(
            Support.getMnemonic("PUB_WIZ_ALL_RADIO_MNEM"));
	cbTables = new ASACheckBox(
		MessageText.getString("PUB_WIZ_TBL_CBX"));
	cbTables.setMnemonic(
            Support.getMnemonic("PUB_WIZ_TBL_CBX_MNEM"));
	cbProc = new ASACheckBox(
		MessageText.getString("PUB_WIZ_PROC_CBX"));
	cbProc.setMnemonic(
                Support.getMnemonic("PUB_WIZ_PROC_CBX_MNEM"));
	radioSelect = new ASARadioButton(
	    MessageText.getString("PUB_WIZ_SELECT_RADIO"));
	radioSelect.setMnemonic(
            Support.getMnemonic("PUB_WIZ_SELECT_RADIO_MNEM"));

	// Only the two radio buttons are grouped; the check boxes stay independent of each other and
	// of the group.
	ASAButtonGroup.createButtonGroup(
		new ASARadioButton[] {
			radioAll,
			radioSelect
		});

	// The arguments follow GridBagConstraints order; column 0 with height 0 (REMAINDER) lets the
	// image label run down the left side beside every later row.
	add(labelImage,
		0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
	// Width 0 (REMAINDER) from column 1 gives each text widget the rest of its row, and weightx 1
	// gives it the spare width.
	add(labelDesc,
		1, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
	add(radioAll,
		1, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	// INSETS_INDENT shifts the two check boxes right under the All option, in rows 2 and 3 between
	// the two radio buttons.
	add(cbTables,
		1, 2, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);
	add(cbProc,
		1, 3, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);
	add(radioSelect,
		1, 4, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

	// Glue at row 5 with both weights 1 takes the leftover space so rows 0 to 4 stay at the top
	// left.
	add(Box.createGlue(), 0, 5, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }


}
