/*
 * Builds the third Subscription wizard page, the mirror of the second: here the publication is
 * chosen from a combo box and the connection is shown in a plain label. The combo box and the
 * Connection label both start empty; the page itself fills neither.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The panel associated with the third page of the Subscription wizard.
 */
public class SubWizGOPage3 extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel textp_1;
    public ASALabel labelPublication;
    public ASAComboBox comboPublication;
    public ASALabel labelConnection;
    /**
     * Value label shown in column 2 beside labelConnection; it is created without text.
     */
    public ASALabel Connection;
	

    public SubWizGOPage3()
    {
        super(ASEImages.getDatabaseWizardImage());
        
        textp_1 = new ASEMultiLineLabel(ASEUtils.getString("SUB_WIZ_DESC3"));
        labelPublication = new ASALabel(ASEUtils.getString("SUB_WIZ_PUBLICATION"));
        labelPublication.setDisplayedMnemonic(ASEUtils.getMnemonic("SUB_WIZ_PUB_LABEL_MNEM"));
        comboPublication = new ASAComboBox();
        labelPublication.setLabelFor(comboPublication);
        labelConnection = new ASALabel(ASEUtils.getString("SUB_WIZ_CONN_LABEL"));
        Connection = new ASALabel();
        
        // The connection row comes first, in row 1, and the publication row second, in row 2, even
        // though the publication controls are created first. y advances only after the value in
        // column 2, which keeps each pair on one row. The glue from row 3 takes the leftover
        // space.
        int y = 0;
        add(textp_1, 1, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
        add(labelConnection, 1, y,1, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(Connection, 2, y++, 0, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(labelPublication, 1, y, 1, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(comboPublication, 2, y++, 0, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(Box.createGlue(), 0, y, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        
    }

}
