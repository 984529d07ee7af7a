/*
 * Lays out the third subscription-wizard page, the mirror of the second: the connection is only
 * shown in a plain label, while the publication is picked from a combo box. The constructor builds
 * each component, links the publication caption to the combo box for keyboard access, and places
 * everything on the inherited grid in one pass, keeping all components in public fields.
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
 * Third page of the subscription wizard.
 */
public class SubWizGOPage3 extends ASABaseGridBagPanel{
     /**
     * components on the panel.
     */
    public ASALabel label1;
    public ASEMultiLineLabel textp_1;
    public ASALabel labelPublication;
    public ASAComboBox comboPublication;
    public ASALabel labelConnection;
    public ASALabel Connection;

    /**
     * constructor.
     */
    public SubWizGOPage3() {
        super();
        // Empty label at column 0, height 0 (REMAINDER), so it fills the left edge beside every
        // row.
        label1 = new ASALabel();
        textp_1 = new ASEMultiLineLabel(MessageText.getString("SUB_WIZ_DESC3"));
        labelPublication = new ASALabel(MessageText.getString("SUB_WIZ_PUBLICATION"));
        labelPublication.setDisplayedMnemonic(Support.getMnemonic("SUB_WIZ_PUB_LABEL_MNEM"));
        comboPublication = new ASAComboBox();
        // The publication caption gets the mnemonic and points at the combo box, the page's only
        // input; the connection caption labels a plain label and gets neither.
        labelPublication.setLabelFor(comboPublication);
        labelConnection = new ASALabel(MessageText.getString("SUB_WIZ_CONN_LABEL"));
        // Starts with no text; the connection row shows only its caption until this label is
        // filled elsewhere.
        Connection = new ASALabel();
        add(label1,0,0,1,0,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        add(textp_1,1,0,0,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,ASAGOConstants.INSETS,0,0);
        // Unlike the second page, the captions here use HORIZONTAL fill, though with x weight 0.0
        // the column width decides how much of it shows.
        add(labelConnection,1,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        add(Connection,2,1,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        add(labelPublication,1,2,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        add(comboPublication,2,2,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        // Glue in row 3 spans the rest of the grid with both weights 1.0, pushing rows 0 to 2 to
        // the top.
        add(Box.createGlue(),0,3,0,0,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,ASAGOConstants.INSETS,0,0);
    }
}
