/*
 * Builds a general properties page for a stored procedure: an icon and editable name field, then
 * type, creator and creation date rows, a separator, a group number row and a dependencies button.
 * Fields are declared empty and mostly built in the constructor, which then places them top to
 * bottom through the inherited grid-bag add with a running row counter.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class StoredProcedurePropGOGeneralPage extends ASABaseGridBagPanel
{

    public ASALabel iconLabel;
    public ASATextField nameTextField;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel creatorLabel;
    public ASETextLabel creatorTextLabel;
    public ASALabel creationDateLabel;
    public ASETextLabel creationDateTextLabel;
    public ASALabel groupNumberLabel;
    public ASETextLabel groupNumberTextLabel;
    public ASAButton dependButton;
    /**
     * This separator is the one placed between the creation date and group number rows; the rule
     * under the name row is a separate local object.
     */
    public ASASeparator separator = new ASASeparator();

    public StoredProcedurePropGOGeneralPage()
    {
        // The large stored-procedure image sets this page apart from other object pages that use
        // the same layout.
        iconLabel =
            new ASALabel(new ImageIcon(ASEImages.
                getStoredProcedureLargeImage()));
        nameTextField = new ASATextField();
        typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        // The type value is a fixed message, so unlike creator, date and group number it needs no
        // filling in later.
        typeTextLabel = new ASALabel(MessageText.getString("MSG_PROC_TYPE"));
        creatorLabel = new ASALabel(MessageText.getString("LABC_CREATOR"));
        creatorTextLabel = new ASETextLabel();
        creationDateLabel =
            new ASALabel(MessageText.getString("LABC_CREATION_DATE"));
        creationDateTextLabel = new ASETextLabel();
        groupNumberLabel =
            new ASALabel(MessageText.getString("LABC_GROUP_NUMBER"));
        groupNumberTextLabel = new ASETextLabel();
        dependButton =
            new ASAButton(MessageText.getString("BTTN_DEPENDENCIES"));
        // The mnemonic comes from the same resource lookup as the label text, so both follow the
        // current language.
        dependButton.setMnemonic(Support.getMnemonic("MNEM_DEPENDENCIES"));

        int y = 0;

        // A row counter that is pre-incremented for each caption keeps each caption on the same
        // row as its value.
        add(iconLabel, 0, y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(nameTextField, 1, y, 0, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);

        // This local hides the field of the same name, so the rule below the name row uses this
        // fresh object, while this.separator further down places the field.
        ASASeparator separator = new ASASeparator();

        add(separator, 0, ++y, 0, 1, 0, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(typeLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(typeTextLabel, 1, y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(creatorLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(creatorTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(creationDateLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(creationDateTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        // The this. qualifier is needed to reach the field because the local declared above
        // shadows it.
        add(this.separator, 0, ++y, 0, 1, 0, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(groupNumberLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(groupNumberTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        // The button sits alone in column 1 with anchor 13 (GridBagConstraints.EAST) and no fill,
        // so it keeps its natural size at the right edge of the value column.
        add(dependButton, 1, ++y, 1, 1, 0, 0, 13, 0, ASAGOConstants.INSETS, 0, 0);

        Component comp = Box.createGlue();

        // Weighted glue in the last row takes up spare space so the rows stay at the top.
        add(comp, 0, ++y, 0, 1, 1, 1, 10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
