/*
 * Builds the second replication wizard page on the database wizard image. A description sits above
 * a first radio button, then an indented name label with its text field, then a second radio
 * button and a scroll pane for the items. The two radio buttons are passed together to
 * ASAButtonGroup.createButtonGroup. Rows are fixed at 0 to 4. The scroll pane is created with no
 * view, so other code fills it and reads the choice and name through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

/**
 * replication wizard
 */
public class RepArtWizGOPage2 extends ASEBaseWizGOPage {
	public ASEMultiLineLabel textp_1;					//descriptive information
	public ASARadioButton radiobNew;
	public ASALabel labelName;
	public ASETextField textfName;
	public ASARadioButton radiobExisting;
	public ASAScrollPane scrollpItems;			//scrollpane containing items
	public RepArtWizGOPage2()
	{
		super(ASEImages.getDatabaseWizardImage());
		textp_1 = new ASEMultiLineLabel(ASEUtils.getString( "RART_WIZ_DESC2" ));
		radiobNew = new ASARadioButton(ASEUtils.getString( "RART_WIZ_NEW_RADIO" ));
		radiobNew.setMnemonic(ASEUtils.getMnemonic("RART_WIZ_NEW_RADIO_MNEM"));
		labelName = new ASALabel(ASEUtils.getString( "RART_WIZ_NAME" ));
		labelName.setDisplayedMnemonic(ASEUtils.getMnemonic("RART_WIZ_NAME_LABEL_MNEM"));
		textfName = new ASETextField();
		// Linking the label to the field lets the label's mnemonic put focus in the name field.
		labelName.setLabelFor(textfName);
		radiobExisting = new ASARadioButton(ASEUtils.getString( "RART_WIZ_EXISTING_RADIO" ));
		radiobExisting.setMnemonic(ASEUtils.getMnemonic("RART_WIZ_EXISTING_RADIO_MNEM"));
		scrollpItems = new ASAScrollPane();
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] {radiobNew, radiobExisting});
		add(textp_1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		add(radiobNew, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);
		// The label sits in column 1 with INSETS_INDENT and no horizontal weight. The field in
		// column 2 takes weight 1.0 and the rest of the row, so the field widens while the label
		// keeps its width.
		add(labelName, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0,0);
		add(textfName, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);
		add(radiobExisting, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);
		// This is the only cell with vertical weight, so the items pane takes all spare height at
		// the bottom.
		add(scrollpItems, 1, 4, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0,0);
	}
}
