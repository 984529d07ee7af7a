/*
 * Builds the first remote-server wizard page on a base page that shows the remote server wizard
 * image. It stacks an intro sentence, a prompt and text field for the local name, and a prompt and
 * server-name editor for the network name, each on its own full-width row. Trailing glue takes the
 * leftover space. The controls are public fields, so other code reads the entered names.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASEServerNameEditor;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Display page 1 (Name) for Remote Server wizard
 *
 */
public class RemoteServerWizGONamePage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introMultiLineLabel;

    public ASEMultiLineLabel nameMultiLineLabel;
    public ASETextField nameTextField;
    
    public ASEMultiLineLabel networkNameMultiLineLabel;
    public ASEServerNameEditor networkNameEditor;
    /** The 12.5.4 page's network name field for a server that is not local; this page does not lay it out. */
    public ASATextField networkNameTextField = new ASATextField();


    public RemoteServerWizGONamePage() {

        // The image goes to the base page constructor. The field initializer for
        // networkNameTextField runs right after this call and before the lines below.
        super(ASEImages.getRemoteServerWizardImage());

        introMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("LABC_SENT_REMOTE_SERVER_WIZ_PAGE1_INTRO"));
        
        nameMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("LABC_REMOTE_SERVER_LOCAL_NAME"));
        nameTextField = new ASETextField( );
        
        networkNameMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("LABC_REMOTE_SERVERS_NETWORK_NAME"));
        networkNameEditor = new ASEServerNameEditor(  );

        // Rows run intro 0, name prompt 1, name field 2, network prompt 3, editor 4, glue 5. A
        // width of 0 (REMAINDER) makes each one span the page.
        int row = 0;  
        add( introMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add( nameMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add( nameTextField, 1, row++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add( networkNameMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // The editor is placed with no insets, unlike the rows above it.
        add( networkNameEditor, 1, row++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        
        Component glue = Box.createGlue( );
        // The glue is the only cell with vertical weight and fills both ways, so spare height and
        // width collect below the editor and the form stays at the top.
        add( glue, 1, row++, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
        
    }
    
}
