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
This class is the main panel for the Client Mapping Page of a login
Properties dialog box.
*/

public class LoginPropGOClientMappingPage extends ASABaseGridBagPanel {

    /** text label for client mapping */
    public ASALabel        mappingLabel = new ASALabel(MessageText.getString("LOGIN_PROP_LABC_MAPPING_INTRO"));

    /** Panel for multiList selection */
    public ASAScrollPane   mappingScrollPane = new ASAScrollPane();

    /** buttons */
    public ASAButton        addButton, removeButton;

    /**
     * Row 0 holds the label across both columns. Below it the list sits in column 0 and spans rows
     * 1 to 3, with the two buttons stacked beside it in rows 1 and 2. The list's 1.0 weights give
     * it all extra space.
     */
    public LoginPropGOClientMappingPage() {

        // create the ScrollPane
        mappingScrollPane.setPreferredSize(new Dimension(200, 200));
        // Ties the label to the list pane for accessibility. No displayed mnemonic is set on this
        // label.
        mappingLabel.setLabelFor(mappingScrollPane);


        // create the buttons
        addButton = new ASAButton(MessageText.getString("BTTN_ADD"));
        addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));

        // lay out the grid bag
        //
        // layout will be
        // ----------------------------------------------
        // | mappingLabel                               |
        // |--------------------------------------------|
        // | |---------------| | addButton    |           |
        // | | Multi List    | |--------------|           |
        // | |               | | removeButton |           |
        // | |               |                           |
        // | |               |                           |
        // | |---------------|                           |
        // ----------------------------------------------


        int gridY = 0;

        // add the label
        add( mappingLabel, 0, gridY, 2, 1, 0.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.NONE,
             ASAGOConstants.INSETS_LAST, 0, 0);

        // add the mappingScrollPane ScrollPane, just below.
        add(mappingScrollPane, 0, gridY+1, 1, 3, 1.0, 1.0,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);

        // add the buttons
        add(addButton, 1, gridY+1, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // NORTHEAST keeps the buttons at the top of their cells. HORIZONTAL fill makes both
        // buttons as wide as the wider one, since they share column 1.
        add(removeButton, 1, gridY+2, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

    }
}
