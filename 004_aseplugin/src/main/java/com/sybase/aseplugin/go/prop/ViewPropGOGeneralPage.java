/*
 * Builds the general properties page for a view. It has an icon with an editable name, a fixed
 * type caption, creator and creation date value labels, and a Dependencies button. All components
 * are created in field initializers, so the constructor only sets the button mnemonic and places
 * them. Separators split the rows into groups, and a final glue cell takes leftover space so the
 * rows stay packed at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ViewPropGOGeneralPage extends ASEBaseGridBagPanel
{
    public ASALabel      iconLabel           = new ASALabel(new ImageIcon(ASEImages.getViewLargeImage()));
    public ASETextField  nameTextField       = new ASETextField();

    // members for the view.
    public ASALabel      typeLabel           = new ASALabel(ASEUtils.getString("LABC_TYPE"));
    /**
     * The type value is a fixed resource string rather than data from the view.
     */
    public ASALabel      typeTextLabel       = new ASALabel(ASEUtils.getString("MSG_VIEW_TYPE"));

    // members for the create date and creator.
    public ASALabel      creatorLabel        = new ASALabel(ASEUtils.getString("LABC_CREATOR"));
    /**
     * The creator and creation date value labels start empty and are not filled here.
     */
    public ASETextLabel  creatorTextLabel    = new ASETextLabel();
    public ASALabel      creationDateLabel   = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
    public ASETextLabel  creationDateTextLabel = new ASETextLabel();

    // button
    public ASAButton     dependButton        = new ASAButton(ASEUtils.getString("BTTN_DEPENDENCIES"));

    public ViewPropGOGeneralPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // add button mnemonic
        dependButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPENDENCIES"));

        int rows = 0;
        add(iconLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so the name field spans every column
        // after the icon. Its horizontal weight lets it widen with the page.
        add(nameTextField, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Each separator takes a whole row of its own, also using REMAINDER as its width.
        add(new ASASeparator(), 0, rows++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(typeLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(typeTextLabel, 1, rows++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add(creatorLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(creatorTextLabel, 1, rows++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(new ASASeparator(), 0, rows++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(creationDateLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(creationDateTextLabel, 1, rows++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // The button sits alone in column 1, anchored EAST, so it appears at the right edge under
        // the creation date row.
        add(dependButton, 1, rows++, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

        Component glue = Box.createGlue();
        // The glue has weights of 1.0 in both directions and no insets, so it absorbs all spare
        // space. No other row has vertical weight, so without it GridBagLayout would center the
        // whole grid vertically instead of keeping it at the top.
        add(glue, 0, rows++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
