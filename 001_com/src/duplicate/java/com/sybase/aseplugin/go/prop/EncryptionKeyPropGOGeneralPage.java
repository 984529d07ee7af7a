/*
 * Builds the read-only General page of an encryption key property window as a single grid. It
 * stacks an icon and name, the type, creator and creation date, a block of id, key length and
 * algorithm, three option check boxes, and a dependencies button, with separators between the
 * groups. Every component is a public field, created either inline or in the constructor, and
 * placed once by the constructor. The page sets no values and adds no listeners.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 *
 * <code>EncryptionKeyPropGOGeneralPage</code> represents the 'General' page of the Encryption Key object
 * property window.  It is loaded with all necessary information.
 *
 */
@SuppressWarnings("serial")
public class EncryptionKeyPropGOGeneralPage extends ASABaseGridBagPanel {

    // Declare all GUI components to be used on the GO.
    public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getEncryptionKeyLargeImage())),
                     nameLabel = new ASALabel(),
                     typeLabel = new ASALabel(MessageText.getString("LABC_TYPE")),
                     typeTextLabel = new ASALabel(MessageText.getString("MSG_ENCRYPTION_KEY_TYPE")),
                     creatorLabel = new ASALabel(MessageText.getString("LABC_CREATOR")),
                     idLabel = new ASALabel(MessageText.getString("LABC_ID")),
                     keyLengthLabel = new ASALabel(MessageText.getString("LABC_KEY_LENGTH")),
                     keyAlgLabel = new ASALabel(MessageText.getString("LABC_KEY_ALG")),
                     creationDateLabel = new ASALabel(MessageText.getString("LABC_CREATION_DATE"));

    /**
     * Value cells for the column-0 captions above. They start blank because nothing here gives
     * them text.
     */
    public ASETextLabel creatorTextLabel = new ASETextLabel(),
                         idTextLabel = new ASETextLabel(),
                         keyLengthTextLabel = new ASETextLabel(),
                         keyAlgTextLabel = new ASETextLabel(),
                         creationDateTextLabel = new ASETextLabel();

    /**
     * Built in the constructor so each mnemonic is set right after construction.
     */
    public ASACheckBox initVectorCheckBox, padCheckBox, defaultCheckBox;

    /**
     * Also built in the constructor together with its mnemonic.
     */
    public ASAButton dependButton;

    /*
    *************************************************************************************************
    Constructor
    *************************************************************************************************
    */
    public EncryptionKeyPropGOGeneralPage() {

        // The default check box reuses the radio-button caption key RADB_DEFAULT for its text.
        defaultCheckBox = new ASACheckBox(MessageText.getString("RADB_DEFAULT"));
        defaultCheckBox.setMnemonic(Support.getMnemonic("MNEM_DEFAULT"));
        initVectorCheckBox = new ASACheckBox(MessageText.getString("CHKC_INIT_VECTOR"));
        initVectorCheckBox.setMnemonic(Support.getMnemonic("MNEM_INIT_VECTOR"));
        padCheckBox = new ASACheckBox(MessageText.getString("CHKC_PAD"));
        padCheckBox.setMnemonic(Support.getMnemonic("MNEM_PAD"));
        dependButton = new ASAButton(MessageText.getString("BTTN_DEPENDENCIES"));
        dependButton.setMnemonic(Support.getMnemonic("MNEM_DEPENDENCIES"));

        // Each label/value pair places its left cell at row and its right cell at row++, so both
        // land on one row. Separators use row++ alone, so they take a row of their own. The result
        // is 0 icon, 1 separator, 2 type, 3 creator, 4 date, 5 separator, 6 id, 7 length, 8
        // algorithm, 9 separator, 10 init vector and pad, 11 default, 12 separator, 13 button and
        // 14 glue.
        int row = 0;

        // encryption key icon on the top left
        // name field
        add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // nameLabel has no text of its own. Its grid width of 0 (REMAINDER) with weightx 1.0 lets
        // it fill the rest of the top row.
        add(nameLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Encryption Key Type
        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Weight 0.0 and fill NONE keep the fixed type caption at its natural width, unlike the
        // value labels below, which stretch.
        add(typeTextLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Creator
        add(creatorLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // weightx 1.0 with HORIZONTAL fill lets the value cell take the spare width of column 1.
        add(creatorTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // creation date
        add(creationDateLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(creationDateTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // id       
        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // A separator sits above the id row, so the key details form their own group.
        add(idLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(idTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Key Length
        add(keyLengthLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Follows the same label/value pattern, one grid row below the id row.
        add(keyLengthTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Key Algorithm
        add(keyAlgLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The algorithm row is the last one in the key detail group.
        add(keyAlgTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // checkbox for Initialization Vector, Pad, Default
        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The init vector box sits in column 0 at row, without incrementing, so the pad box on the
        // next line joins it on row 10.
        add(initVectorCheckBox, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
        // padCheckBox advances the row, so defaultCheckBox moves to the next row by itself.
        add(padCheckBox, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
        // INSETS_FIRST spacing is used here, as on the other two check boxes, instead of the
        // INSETS spacing on the label rows.
        add(defaultCheckBox, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);

        // Depend button
        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Placed in column 1 and anchored EAST, so the button sits at the right of the value
        // column.
        add(dependButton, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Constraint to take all additional space, if any
        add(Box.createGlue(), 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);

    }

}
