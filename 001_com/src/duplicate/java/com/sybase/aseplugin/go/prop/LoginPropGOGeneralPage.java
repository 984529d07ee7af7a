/*
 * Builds the General page of the login properties dialog as one grid-bag panel, with all the work
 * done in the constructor. The constructor creates the icon, name, type, full name, default
 * database, default language, authentication, temp db binding and group/temp db widgets, links
 * each caption to its field with setLabelFor, and then places them row by row with a running gridY
 * counter. The order of the add calls decides the rows. No values are put into any field or combo
 * box here. The widgets are public fields, so they can be reached from outside the panel.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
This class is the main panel for the General Page of a login properties
dialog box.
*/

public class LoginPropGOGeneralPage extends ASABaseGridBagPanel {

    /** use image for icon label */
    public ASALabel   iconLabel = new ASALabel(new ImageIcon(ASEImages.getLoginLargeImage()));

    /** text label for the login name */
    public ASETextLabel  nameTextLabel;

    /** label pair for the account type */
    public ASALabel       typeLabel, typeTextLabel;

    /** text field pair for the full name */
    public ASALabel       fullNameLabel;
    public ASATextField  fullNameTextField;

    /** label and combo box pair for the default database */
    public ASALabel       defaultDatabaseLabel;
    public ASAComboBox   defaultDatabaseComboBox;

    /** label and combo box pair for the default language */
    public ASALabel       defaultLanguageLabel;
    public ASAComboBox   defaultLanguageComboBox;

    /** check box for temp db binding */
    public ASACheckBox   tempdbBindingCheckBox;

    /** composite of radio buttons and combo boxes */
    public ASARadioButton  groupRadioButton, tempdbRadioButton;
    /**
     * Each of these combo boxes shares a row with the radio button created for it. Neither combo
     * box gets a caption through setLabelFor, so the radio button text is the only caption beside
     * it.
     */
    public ASAComboBox    groupComboBox, tempdbComboBox;

    /**
     * The authentication pair is created hidden and stays hidden in this constructor. It still
     * owns its own grid row, so setting both widgets visible later shows that row between default
     * language and the separator below it.
     */
    public ASALabel       authenticationLabel;
    public ASAComboBox   authenticationComboBox;

    public LoginPropGOGeneralPage() {
        nameTextLabel = new ASETextLabel();

        // create the Type label
        typeLabel = new ASALabel( MessageText.getString("LABC_TYPE"));
        typeTextLabel = new ASALabel( MessageText.getString("DISP_LOGIN_TEXT"));

        fullNameLabel = new ASALabel( MessageText.getString("LABC_FULL_NAME"));
        fullNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_FULL_NAME"));
        this.fullNameTextField = new ASATextField();
        fullNameLabel.setLabelFor(fullNameTextField);

        defaultDatabaseLabel = new ASALabel( MessageText.getString("LABC_DEFAULT_DATABASE"));
        defaultDatabaseLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_DEFAULT_DATABASE"));
        defaultDatabaseComboBox = new ASAComboBox();
        defaultDatabaseComboBox.setHasIconTextData(true);
        defaultDatabaseLabel.setLabelFor(defaultDatabaseComboBox);

        defaultLanguageLabel = new ASALabel( MessageText.getString("LABC_DEFAULT_LANGUAGE"));
        defaultLanguageLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_DEFAULT_LANGUAGE"));
        defaultLanguageComboBox = new ASAComboBox();
        defaultLanguageComboBox.setHasIconTextData(true);
        defaultLanguageLabel.setLabelFor(defaultLanguageComboBox);

        tempdbBindingCheckBox = new ASACheckBox(MessageText.getString("LABC_TEMP_DB_BINDING"));

        groupRadioButton = new ASARadioButton( MessageText.getString("LOGIN_PROP_RADB_GROUP"));
        groupRadioButton.setMnemonic(Support.getMnemonic("LOGIN_PROP_MNEM_GROUP"));

        tempdbRadioButton = new ASARadioButton( MessageText.getString("LOGIN_PROP_RADB_TEMP_DB"));
        tempdbRadioButton.setMnemonic(Support.getMnemonic("LOGIN_PROP_MNEM_TEMP_DB"));

        // Joins the two radio buttons in one ASAButtonGroup. The temp db binding check box is left
        // out of the group and stands on its own.
        ASAButtonGroup.createButtonGroup( new ASARadioButton[] { groupRadioButton, tempdbRadioButton });

        groupComboBox = new ASAComboBox();

        tempdbComboBox = new ASAComboBox();

        authenticationLabel = new ASALabel( MessageText.getString("LOGIN_PROP_LABC_AUTHENTICATION"));
        authenticationLabel.setDisplayedMnemonic(Support.getMnemonic("LOGIN_WIZ_MNEM_AUTHENTICATION"));
        authenticationComboBox = new ASAComboBox();
        authenticationLabel.setLabelFor(authenticationComboBox);
        // Both widgets are hidden before layout. GridBagLayout skips invisible components when
        // sizing rows, so the authentication row collapses to nothing while hidden, and the
        // separator after it still shows.
        authenticationLabel.setVisible(false);
        authenticationComboBox.setVisible(false);

        // lay out the grid bag
        // layout will be
        // ---------------------------------------------------------
        // | Icon             | name text label                    |
        // |-------------------------------------------------------|
        // | Type             | type text                          |
        // | Full Name        | full name text field               |
        // |-------------------------------------------------------|
        // | Default Database | default database combo box         |
        // | Default Language | default language combo box         |
        // | Authentication   | authentication combo box (hidden)  |
        // |-------------------------------------------------------|
        // | [] Temp DB Binding                                    |
        // | o Group          | group combo box                    |
        // | o Temp DB        | temp db combo box                  |
        // |-------------------------------------------------------|
        // | glue                                                  |

        // add the icon and name to the grid
        int gridY = 0;

        // The add arguments follow GridBagConstraints order: gridx, gridy, gridwidth, gridheight,
        // weightx, weighty, anchor, fill, insets, ipadx, ipady. gridY starts at 0 and is bumped
        // before each new row. Traced through, the rows are icon/name 0, separator 1, type 2, full
        // name 3, separator 4, default database 5, default language 6, authentication 7, separator
        // 8, temp db binding 9, group 10, temp db 11 and glue 12.
        add( iconLabel, 0, gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Add the name label
        add( nameTextLabel, 1, gridY, 1, 1, 1.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0 );

        // Add a separator
        ASASeparator titleSeparator = new ASASeparator();
        gridY += 1;
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the separator spans from column
        // 0 to the end of its row. With HORIZONTAL fill it stretches across the whole panel width.
        add (titleSeparator, 0, gridY, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // add the type label and text
        gridY += 1;
        add( typeLabel, 0, gridY, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.NONE,
             ASAGOConstants.INSETS, 0, 0);
        add( typeTextLabel, 1, gridY, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.NONE,
             ASAGOConstants.INSETS, 0, 0);

        gridY += 1;
        add( fullNameLabel, 0, gridY, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.NONE,
             ASAGOConstants.INSETS, 0, 0);
        // Width 2 lets the text field span columns 1 and 2, and weightx 1.0 gives it spare
        // horizontal space. The default database, default language and authentication combo boxes
        // use the same span and weight. The group and temp db combo boxes below span only column
        // 1.
        add( fullNameTextField, 1, gridY, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Add a separator
        ASASeparator fullNameSeparator = new ASASeparator();
        gridY += 1;
        add (fullNameSeparator, 0, gridY, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        gridY += 1;
        add( defaultDatabaseLabel, 0, gridY, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.NONE,
             ASAGOConstants.INSETS, 0, 0);
        add( defaultDatabaseComboBox, 1, gridY, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        gridY += 1;
        add( defaultLanguageLabel, 0, gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add( defaultLanguageComboBox, 1, gridY, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // authentication row, hidden by default
        gridY += 1;
        add( authenticationLabel, 0, gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add( authenticationComboBox, 1, gridY, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Add a separator
        ASASeparator authenticationSeparator = new ASASeparator();
        gridY += 1;
        add (authenticationSeparator, 0, gridY, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        gridY += 1;
        // The check box sits alone in column 0 with no fill, so column 1 stays empty on this row.
        add( tempdbBindingCheckBox, 0, gridY, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.NONE,
             ASAGOConstants.INSETS, 0, 0);


        gridY += 1;
        // No listener is wired here between a radio button and its combo box. Selecting a button
        // neither enables nor disables the combo box beside it.
        add( groupRadioButton, 0, gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add( groupComboBox, 1, gridY, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        gridY += 1;
        add( tempdbRadioButton, 0, gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add( tempdbComboBox, 1, gridY, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        //Add a glue panel to absorb all free space
        Component glue = Box.createGlue();
        gridY += 1;
        // The glue is the only component with weighty above zero, so all extra height goes to this
        // last row and rows 0 to 11 stay packed at the top. REMAINDER width lets it fill the full
        // row, and INSETS_NONE adds no margin.
        add(glue, 0, gridY, 0, 1, 1.0, 1.0,
          GridBagConstraints.CENTER,
          GridBagConstraints.BOTH,
          ASAGOConstants.INSETS_NONE, 0, 0);

    }


}
