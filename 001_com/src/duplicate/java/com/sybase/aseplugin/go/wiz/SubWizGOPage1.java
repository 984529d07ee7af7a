/*
 * Lays out the first page of the subscription wizard: an empty label in column 0, a welcome text
 * and a description, and a name label paired with a text field. All components are built in the
 * constructor, added to the inherited grid and kept in public fields; no listeners or values are
 * set here.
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
 *
 * First page of the subscription wizard.
 */
public class SubWizGOPage1 extends ASABaseGridBagPanel{
     /**
     * components on the panel.
     */
    public ASALabel label1;
    public ASEMultiLineLabel textp_1;
    public ASEMultiLineLabel textp_2;
    public ASALabel labelName;
    public ASATextField textfName;
    /**
     * constructor.
     */
    public SubWizGOPage1() {
        super();

        // Created with no text; it sits in column 0 with height 0 (REMAINDER), so it runs down the
        // left side beside every later row.
        label1 = new ASALabel();
        textp_1 = new ASEMultiLineLabel(MessageText.getString("SUB_WIZ_WELCOME"));
        textp_2 = new ASEMultiLineLabel(MessageText.getString("SUB_WIZ_DESC1"));
        labelName = new ASALabel(MessageText.getString("SUB_WIZ_NAME_LABEL"));
         labelName.setDisplayedMnemonic(Support.getMnemonic("SUB_WIZ_NAME_LABEL_MNEM"));
        textfName = new ASATextField();
        // Linking the name label to the text field makes its mnemonic move focus into the field.
        labelName.setLabelFor(textfName);
        add(label1, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(textp_1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        add(textp_2, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        add(labelName, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Width 0 lets the text field take the rest of row 2 after the label in column 1.
        add(textfName, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The glue in row 3 spans every column and row left and, with both weights 1.0, soaks up
        // spare space so rows 0 to 2 stay at the top left.
        add(Box.createGlue(), 0, 3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }
}
