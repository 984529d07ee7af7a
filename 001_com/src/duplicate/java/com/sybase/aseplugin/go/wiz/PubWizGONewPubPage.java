/*
 * Builds the first Create Publication Wizard page: an image label, welcome and description text,
 * and a name caption with its text field. The constructor creates the widgets as public fields and
 * places them at fixed grid rows 0 to 3, with glue in row 3 taking the spare space.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * ASE Plugin Create Publication Wizard page; gathers publication name.
 */
public class PubWizGONewPubPage extends ASABaseGridBagPanel {

    /* GUI components */
    public ASALabel labelImage;
    public ASEMultiLineLabel labelDesc1;
    public ASEMultiLineLabel labelDesc2;
    public ASALabel labelName;
    public ASATextField textName;

    /**
     * Constructor.
     */
    public PubWizGONewPubPage() {

	// Image label created empty; no icon is set on it here.
	labelImage = new ASALabel();

	labelDesc1 = new ASEMultiLineLabel(
		MessageText.getString("PUB_WIZ_WELCOME"));
	labelDesc2 = new ASEMultiLineLabel(
		MessageText.getString("PUB_WIZ_DESC"));

	labelName = new ASALabel(
		MessageText.getString("PUB_WIZ_NAME"));
	labelName.setDisplayedMnemonic(
		Support.getMnemonic("PUB_WIZ_NAME_MNEM"));

	textName = new ASATextField();
	// Linking the caption to the field makes the caption's mnemonic move focus into the name
	// field.
	labelName.setLabelFor(textName);

	add(labelImage,
		0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
	add(labelDesc1,
		1, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
	add(labelDesc2,
		1, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
	// The caption has width 1 and weightx 0, which keeps it narrow; the field starts at column 2,
	// spans the rest of row 2 and, with weightx 1, takes the extra width.
	add(labelName,
		1, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
	add(textName,
		2, 2, 0, 1, 1, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

	add(Box.createGlue(), 0, 3, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }


}
