/*
 * Builds a wizard page with one user combo box under a captioned label that carries a mnemonic;
 * the public combo is left empty for other wizard code to fill and read.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ConnWizGOPage3 extends ASEBaseWizGOPage {

    public ASALabel    labelUser   = new ASALabel( ASEUtils.getString("CONN_WIZ_USER") );
    public ASAComboBox comboUser;

    public ConnWizGOPage3() {

        super( ASEImages.getRemoteServerWizardImage() );

        // Allocate the components

        labelUser.setDisplayedMnemonic( ASEUtils.getMnemonic("CONN_WIZ_USER_MNEM") );

        comboUser   = new ASAComboBox();

        // Each ++y moves the next widget one grid row down.
        int y = 0;
        add( labelUser, 1, y, 0, 1, 1.0, 0.0,
             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        ++y;
        add( comboUser, 1, y, 0, 1, 1.0, 0.0,
             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        ++y;
        // The glue in row 2 absorbs extra height, keeping the label and combo at the top.
        add( Box.createGlue(), 0, y, 0, 0, 1.0, 1.0,
             GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0 );
    }
}
