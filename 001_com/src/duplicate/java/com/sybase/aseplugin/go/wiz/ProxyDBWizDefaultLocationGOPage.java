/*
 * Builds a wizard page where the user chooses how a storage location is given: typed into a text
 * field, or built as a list. The constructor creates an intro label, two radio buttons that
 * exclude each other, and the text field. It stacks them top to bottom in column 1, with a glue
 * filler below. The buttons and the field are public so the wizard can read the choice and the
 * typed location.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class ProxyDBWizDefaultLocationGOPage extends ASEBaseWizGOPage
{

    private ASEMultiLineLabel introLabel;
    public ASATextField storageLocationTextField;

    public ASARadioButton specifyManuallyRadioButton;
    public ASARadioButton buildListRadioButton;

    public ProxyDBWizDefaultLocationGOPage() {
        // Place database wizard image.
        super(ASEImages.getDatabaseWizardImage());
        introLabel = new ASEMultiLineLabel( MessageText
            .getString("PROXY_DB_WIZ_PAGE3_SENT_INTRO_LOCATION") );

        specifyManuallyRadioButton = new ASARadioButton
            (MessageText.getString("RADB_SPECIFY_LOCATION"));
        specifyManuallyRadioButton.setMnemonic
            (Support.getMnemonic("MNEM_SPECIFY_LOCATION"));
        // Typing the location by hand is the default, so the page opens with exactly one of the
        // two options chosen.
        specifyManuallyRadioButton.setSelected(true);
        buildListRadioButton = new ASARadioButton
            (MessageText.getString("RADB_BUILD_LOCATION_LIST"));
        buildListRadioButton.setMnemonic
            (Support.getMnemonic("MNEM_BUILD_LOCATION"));

        // The ButtonGroup keeps the two buttons exclusive, so selecting one clears the other. A
        // local is enough because ButtonGroup.add registers the group with each button's model.
        ButtonGroup group = new ButtonGroup();
        group.add(specifyManuallyRadioButton);
        group.add(buildListRadioButton);


        storageLocationTextField = new ASATextField();
                                                                                // LAYOUT
        int row = 0;
        // add takes GridBagConstraints values after the component, in constructor order: column,
        // row, width, height, x and y weights, anchor, fill, insets, padding. Width 0 equals
        // GridBagConstraints.REMAINDER, so the label ends its row, and row++ moves the next item
        // down.
        add(introLabel, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(specifyManuallyRadioButton, 1, row++, 1, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS_FIRST, 0, 0);
        // The field lands on row 2, directly under the manual-entry radio button it goes with, and
        // uses the indented insets constant.
        add(storageLocationTextField, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
        // row is passed unchanged here and advanced on the next line, so the button takes row 3
        // and the glue takes row 4.
        add(buildListRadioButton, 1, row, 1, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS_FIRST, 0, 0);
        row++;

        Component glue;
        // Glue takes up the remaining space below the components.
        glue = Box.createGlue();
        // The glue is the only component with a y weight of 1, so it takes all spare height and
        // keeps the controls packed at the top.
        add(glue, 0, row++, 0, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
