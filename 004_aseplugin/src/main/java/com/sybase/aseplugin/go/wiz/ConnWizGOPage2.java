/*
 * Builds a wizard page that stacks a server chooser above a database chooser. Each chooser sits
 * under a captioned label whose keyboard mnemonic moves focus to its combo box. The constructor
 * only creates and places the widgets, and the combo boxes are left empty. They are public so
 * other wizard code can fill and read them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ConnWizGOPage2 extends ASEBaseWizGOPage {

    public ASALabel        labelServer   = new ASALabel( ASEUtils.getString("CONN_WIZ_SERVER") );
    public ASAComboBox comboServer;

    public ASALabel  labelDatabase;
    public ASAComboBox comboDatabase;

    public ConnWizGOPage2() {

        super( ASEImages.getRemoteServerWizardImage() );

        // Allocate the components

        labelServer.setDisplayedMnemonic( ASEUtils.getMnemonic("CONN_WIZ_SERVER_MNEM") );
        comboServer = new ASAComboBox();
        // Links the label to the combo box so the mnemonic set above focuses the combo;
        // comboServer must be created first or the link would point at null.
        labelServer.setLabelFor( comboServer );

        labelDatabase = new ASALabel( ASEUtils.getString("CONN_WIZ_DB") );
        labelDatabase.setDisplayedMnemonic( ASEUtils.getMnemonic("CONN_WIZ_DB_MNEM") );
        comboDatabase = new ASAComboBox();
        labelDatabase.setLabelFor( comboDatabase );

        int y = 0;

        add( labelServer, 1, y, 0, 1, 1.0, 0.0,
             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        ++y;
        add( comboServer, 1, y, 0, 1, 1.0, 0.0,
             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        ++y;
        add( labelDatabase, 1, y, 0, 1, 1.0, 0.0,
             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        ++y;
        add( comboDatabase, 1, y, 0, 1, 1.0, 0.0,
             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        ++y;
        // The glue in row 4 takes all spare height (weighty 1.0), so the four rows above stay
        // packed at the top.
        add( Box.createGlue(), 0, y, 0, 0, 1.0, 1.0,
             GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0 );
    }

}
