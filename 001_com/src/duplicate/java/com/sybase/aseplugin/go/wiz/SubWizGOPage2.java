/*
 * Lays out the second subscription-wizard page: a description, a connection label with a combo box
 * to choose from, and a publication label followed by a second, initially empty label for showing
 * a value. It mirrors the third page, where the publication is chosen and the connection is only
 * shown. Components are built and placed once in the constructor and exposed as public fields; the
 * combo box gets no items here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *
 * Second page of the subscription wizard.
 */
public class SubWizGOPage2 extends ASABaseGridBagPanel{
     /**
     * components on the panel.
     */
    public ASALabel label1;
    public ASEMultiLineLabel textp_1;
    public ASALabel labelConnection;
    public ASAComboBox comboConnection;
    public ASALabel labelPublication;
    public ASALabel Publication;

    /**
     * constructor.
     */
    public SubWizGOPage2() {
        super();

        // Empty label in column 0 whose height of 0 (REMAINDER) makes it run down the left of the
        // rows beside it.
        label1 = new ASALabel();
        textp_1 = new ASEMultiLineLabel(MessageText.getString("SUB_WIZ_DESC2"));
        labelConnection = new ASALabel(MessageText.getString("SUB_WIZ_CONN_LABEL"));
        labelConnection.setDisplayedMnemonic(Support.getMnemonic("SUB_WIZ_CONN_LABEL_MNEM"));
        comboConnection = new ASAComboBox();
        // Only the connection label gets a mnemonic and a target, since the combo box is this
        // page's one input; the publication label points at no component.
        labelConnection.setLabelFor(comboConnection);
        labelPublication = new ASALabel(MessageText.getString("SUB_WIZ_PUBLICATION"));
        // Holds no text when built, so the publication row shows only its caption until some other
        // code sets this label.
        Publication = new ASALabel();
        add(label1, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(textp_1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        add(labelConnection, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(comboConnection, 2, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(labelPublication, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(Publication, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Glue in row 3 with both weights 1.0 takes all spare space and keeps the rows above it
        // packed at the top.
        add(Box.createGlue(), 0, 3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }
}
