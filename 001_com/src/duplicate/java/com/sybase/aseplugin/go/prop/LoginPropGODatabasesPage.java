package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
This class is the main panel for the Databases Page of a login
Properties dialog box.
*/

public class LoginPropGODatabasesPage extends ASABaseGridBagPanel {

    /** text label for dbsOwned */
    public ASALabel        dbsOwnedLabel = new ASALabel( MessageText.getString("LOGIN_PROP_SENC_DATABASES_OWNED"));

    /** Panel for multiList selection */
    public ASAScrollPane   dbsScrollPane = new ASAScrollPane();

    /** buttons */
    public ASAButton        removeButton, propertiesButton;

    /**
     * The label spans both columns. Below it the list takes column 0 with weights 1.0, so it gets
     * all the extra space, and the properties button sits at the top of column 1.
     */
    public LoginPropGODatabasesPage() {

        // create the ScrollPane
        dbsScrollPane.setPreferredSize(new Dimension(200, 350));
        // Ties the label to the list pane for accessibility. No displayed mnemonic is set on this
        // label.
        dbsOwnedLabel.setLabelFor(dbsScrollPane);


        // create the buttons
        propertiesButton = new ASAButton( MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

        // lay out the grid bag
        //
        // layout will be
        // ----------------------------------------------
        // | dbsOwnedLabel                              |
        // |--------------------------------------------|
        // | |---------------| |------------------|     |
        // | | Multi List    | | propertiesButton |     |
        // | |               | |------------------|     |
        // | |               |                          |
        // | |---------------|                          |
        // ----------------------------------------------

        int gridY = 0;

        // add the label
        add( dbsOwnedLabel, 0, gridY, 2, 1, 0.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.NONE,
             ASAGOConstants.INSETS_LAST, 0, 0);

        // add the dbsScrollPane ScrollPane, just below.
        add(dbsScrollPane, 0, gridY+1, 1, 1, 1.0, 1.0,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);

        // add the buttons
        add(propertiesButton, 1, gridY+1, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

    }


}
