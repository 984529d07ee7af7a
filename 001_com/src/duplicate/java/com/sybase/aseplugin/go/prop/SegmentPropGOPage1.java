/*
 * Builds a read-only property page for a segment as one grid bag layout: an icon and name heading,
 * a fixed type line, total, used, free and hysteresis value labels, and a "show in" combo box.
 * Each row puts its caption in column 0 and its value in column 1, with separators between groups.
 * The value labels start empty and are public, and nothing in this class sets their text or fills
 * the combo box.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * The <code>SegmentPropGOPage1</code> panel class contains
 * basic informations on a segment.
 */

public class SegmentPropGOPage1 extends ASABaseGridBagPanel {

    /**
     * Field initializers run before the constructor body, so every component here already exists
     * when the constructor adds it to the layout.
     */
    public ASALabel     iconLabel           = new ASALabel(new ImageIcon(ASEImages.getSegmentLargeImage()));
    public ASETextLabel nameTextLabel       = new ASETextLabel();

    public ASALabel     typeLabel           = new ASALabel(MessageText.getString("LABC_TYPE"));
    /**
     * Unlike the other value labels, the type value is fixed text taken from the message bundle.
     */
    public ASALabel     typeTextLabel       = new ASALabel(MessageText.getString("MSG_SEGMENT_TYPE"));

    public ASALabel     totalLabel          = new ASALabel(MessageText.getString("LABC_TOTAL"));
    public ASETextLabel totalTextLabel      = new ASETextLabel();

    public ASALabel     usedLabel           = new ASALabel(MessageText.getString("LABC_USED"));
    public ASETextLabel usedTextLabel       = new ASETextLabel();

    public ASALabel     freeLabel           = new ASALabel(MessageText.getString("LABC_FREE"));
    public ASETextLabel freeTextLabel       = new ASETextLabel();

    public ASALabel     hysteresisLabel     = new ASALabel(MessageText.getString("LABC_HYSTERESIS"));
    public ASETextLabel hysteresisTextLabel = new ASETextLabel();

    public ASALabel     showInLabel         = new ASALabel(MessageText.getString("LABC_SHOW_IN"));
    /**
     * Left unset here and created in the constructor.
     */
    public ASAComboBox  showInComboBox;

    /**
     * Create the sub-panel for segment basic information.
     */
    public SegmentPropGOPage1()
    {
        // Running row counter: each ++row moves down one row before the add, giving heading 0,
        // separator 1, type 2, separator 3, total 4, used 5, free 6, hysteresis 7, show in 8 and
        // glue 9.
        int row = 0;
        int column = 0;

        // The label gets the mnemonic and setLabelFor points it at the combo box, so the combo box
        // must be created before that call.
        showInLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SHOW_IN"));
        showInComboBox = new ASAComboBox();
        showInLabel.setLabelFor(showInComboBox);

        add(iconLabel,
            column, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so the name spans the rest of the
        // heading row.
        add(nameTextLabel,
            column + 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(new ASASeparator(),
            column, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(typeLabel,
            column, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Weight 0.0 with no fill keeps the fixed type text at its natural width, while the value
        // labels below stretch horizontally.
        add(typeTextLabel,
            column + 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        add(new ASASeparator(),
            column, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(totalLabel,
            column, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(totalTextLabel,
            column + 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(usedLabel,
            column, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(usedTextLabel,
            column + 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(freeLabel,
            column, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(freeTextLabel,
            column + 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(hysteresisLabel,
            column, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(hysteresisTextLabel,
            column + 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(showInLabel,
            column, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(showInComboBox,
            column + 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add a "glue" so the other components stay in place.
        Component glue = Box.createGlue();
        // The glue is the only component with vertical weight, so it takes all spare height and
        // keeps rows 0 to 8 packed at the top.
        add(glue,
            0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
