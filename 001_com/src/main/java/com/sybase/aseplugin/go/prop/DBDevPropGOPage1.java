/*
 * Builds a property page showing an icon and name, two fixed type texts, a physical name, the
 * allocated space with a unit choice, and the space remaining. Only construction and layout happen
 * here. The public fields are where values are filled in and read, while the pure captions stay
 * private. Separators split the form into groups, and glue in a final row pushes everything to the
 * top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class DBDevPropGOPage1 extends ASABaseGridBagPanel {

    /**
     * Built in the field initializer, so it already exists when the constructor adds it to row 0.
     */
    private ASALabel iconLabel = new ASALabel(
                                     new ImageIcon(ASEImages.getDeviceLargeImage()));

    private ASALabel typeLabel;
    private ASALabel deviceTypeLabel;
    private ASALabel physicalNameLabel;
    private ASALabel spaceLabel;
    private ASALabel spaceRemainingLabel;

    public ASETextLabel nameTextLabel = new ASETextLabel();
    public ASALabel typeTextLabel;
    public ASALabel deviceTypeTextLabel;
    public ASETextLabel physicalTextLabel;
    public ASATextField spaceTextField;
    public ASAComboBox unitComboBox;
    public ASETextLabel spaceRemainingTextLabel;
    public ASALabel spaceRemainingUnitLabel;


    public DBDevPropGOPage1() {

        typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        // Unlike the other value labels, the two type labels start with fixed message text rather
        // than empty.
        typeTextLabel = new ASALabel(MessageText.getString("MSG_DATABASE_DEVICE_TYPE"));

        deviceTypeLabel = new ASALabel(MessageText.getString("LABC_DEVICE_TYPE"));
        deviceTypeTextLabel = new ASALabel(MessageText.getString("MSG_DEFAULT_PHYSICAL_DISK"));

        physicalNameLabel = new ASALabel(MessageText.getString("LABC_PHYSICAL_NAME"));
        physicalTextLabel = new ASETextLabel();

        spaceLabel = new ASALabel(MessageText.getString("LABC_SPACE_ALLOCATED"));
        spaceTextField = new ASATextField();
        spaceRemainingLabel = new ASALabel(MessageText.getString("LABC_SPACE_REMAINING"));
        spaceRemainingTextLabel = new ASETextLabel();
        // The unit for the remaining space is fixed text, not a choice like the allocated space
        // has.
        spaceRemainingUnitLabel = new ASALabel(MessageText.getString("MSG_MB"));


        // Items are added in order, so index 0 is pages, 1 is KB, 2 is MB and 3 is GB. Any code
        // that maps the selected index to a unit must follow this order.
        unitComboBox = new ASAComboBox();
        unitComboBox.addItem(MessageText.getString("MSG_PAGES"));
        unitComboBox.addItem(MessageText.getString("MSG_KB"));
        unitComboBox.addItem(MessageText.getString("MSG_MB"));
        unitComboBox.addItem(MessageText.getString("MSG_GB"));


        int row = 0;
        add(iconLabel, 0, row, 1, 1, 0, 0, WEST,
            NONE, INSETS, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, letting the name run to the end of row
        // 0.
        add(nameTextLabel, 1, row++, 0, 1, 0, 0, WEST,
            HORIZONTAL, INSETS, 0, 0);

        add(new ASASeparator(), 0, row++, 0, 1, 0, 0, WEST, HORIZONTAL, INSETS, 0, 0);

        add(typeLabel, 0, row, 1, 1, 0, 0, WEST,
            NONE, INSETS, 0, 0);
        add(typeTextLabel, 1, row++, 0, 1, 0, 0, WEST,
            HORIZONTAL, INSETS, 0, 0);

        add(deviceTypeLabel, 0, row, 1, 1, 0, 0, WEST,
            NONE, INSETS, 0, 0);
        add(deviceTypeTextLabel, 1, row++, 0, 1, 0, 0, WEST,
            HORIZONTAL, INSETS, 0, 0);

        add(new ASASeparator(), 0, row++, 0, 1, 0, 0, WEST, HORIZONTAL, INSETS, 0, 0);

        add(physicalNameLabel, 0, row, 1, 1, 0, 0, WEST,
            NONE, INSETS, 0, 0);
        add(physicalTextLabel, 1, row++, 0, 1, 0, 0, WEST,
            HORIZONTAL, INSETS, 0, 0);

        add(spaceLabel, 0, row, 1, 1, 0, 0, WEST,
            NONE, INSETS, 0, 0);
        // This field has an x weight of 0 but fills horizontally. Column 1 still gets the spare
        // width through the remaining-space label below, whose x weight is 1, so the field
        // stretches along with it.
        add(spaceTextField, 1, row, 1, 1, 0, 0, WEST,
            HORIZONTAL, INSETS, 0, 0);
        // The combo box takes column 2 of row 6, and the unit label in row 7 lines up beneath it.
        add(unitComboBox, 2, row++, 0, 1, 0, 0, WEST,
            NONE, INSETS, 0, 0);

        add(spaceRemainingLabel, 0, row, 1, 1, 0, 0, WEST,
            NONE, INSETS, 0, 0);
        add(spaceRemainingTextLabel, 1, row, 1, 1, 1, 0, WEST,
            HORIZONTAL, INSETS, 0, 0);
        add(spaceRemainingUnitLabel, 2, row++, 0, 1, 0, 0, WEST,
            NONE, INSETS, 0, 0);

        Component glue = Box.createGlue();
        // row is 8 after the last row++, so ++row puts the glue in row 9. With both weights at 1,
        // it soaks up the spare space below the form.
        add(glue, 0, ++row, 0, 1, 1, 1, CENTER,
            BOTH, INSETS_NONE, 0, 0);
    }
}
