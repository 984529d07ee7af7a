/*
 * Builds the second remote-server wizard page on the remote server wizard image. An intro sentence
 * and a prompt sit above a server class combo box, and glue below takes the spare space. The two
 * labels are private, so the combo box is the only control other code can reach, for filling the
 * choices and reading the selection. The combo box is created empty here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Display page 2 (Server Class) for Remote Server wizard
 *
 */
public class RemoteServerWizGOServerClassPage extends ASEBaseWizGOPage {

    private ASEMultiLineLabel introLabel;
    private ASEMultiLineLabel remoteServerClassLabel;
    public  ASAComboBox remoteServerClassComboBox;

    public RemoteServerWizGOServerClassPage() {
        super( ASEImages.getRemoteServerWizardImage() );

        introLabel = new ASEMultiLineLabel( ASEUtils.getString(
                "LABC_SENT_REMOTE_SERVER_WIZ_PAGE2_INTRO" ) );
        remoteServerClassLabel = new ASEMultiLineLabel( ASEUtils
                .getString( "LABC_SENT_SERVER_CLASS" ) );
        remoteServerClassComboBox = new ASAComboBox( );

        
        int row = 0;  
        add( introLabel, 1, row++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // The prompt is given width 1 while the rows around it use the full width.
        add(remoteServerClassLabel, 1, row++, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add( remoteServerClassComboBox, 1, row++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The glue starts at column 0 and spans the row; its vertical weight is the only one on
        // the page, so the rows above stay at the top. Because it is the last add, row is not
        // advanced.
        add( Box.createGlue(), 0, row, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

    }
    
}
