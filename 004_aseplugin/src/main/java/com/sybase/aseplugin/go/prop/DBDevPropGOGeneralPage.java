/*
 * Builds the General properties page for a database device, in either an editable or a read-only
 * form chosen by the constructor flag. The constructor creates every control as a public field and
 * picks which allocated-space pair to show. It then lays the page out top to bottom in one grid
 * bag pass, split by separators into sections: identity, type details, physical name and space,
 * page numbers, and default-device and write options. Code outside the class fills in the values
 * through the public fields. The I/O fencing and VCS rows start hidden, and only that outside code
 * can make them visible.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class DBDevPropGOGeneralPage extends ASEBaseGridBagPanel {
    public ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel deviceTypeLabel;
    public ASALabel deviceTypeTextLabel;
    public ASALabel ioFencingLabel;
    public ASALabel ioFencingTextLabel;
    public ASALabel VCSLabel;
    public ASALabel VCSTextLabel;


    public ASALabel physicalNameLabel;
    public ASETextLabel physicalTextLabel;
    public ASALabel spaceLabel;
    /**
     * Editable mode shows spaceTextField with unitComboBox, and read-only mode shows
     * spaceTextLabel with spaceUnitTextLabel. All four are always constructed, but only one pair
     * is added to the panel.
     */
    public ASETextField spaceTextField;
    public ASAComboBox unitComboBox;
    public ASETextLabel spaceTextLabel;
    public ASALabel spaceUnitTextLabel;
    public ASALabel spaceRemainingLabel;
    public ASETextLabel spaceRemainingTextLabel;
    /**
     * Remaining space always shows the MB label, whatever unit is chosen in the allocated-space
     * combo box.
     */
    public ASALabel spaceRemainingUnitLabel;

    public ASALabel deviceNumberLabel;
    public ASETextLabel deviceNumberTextLabel;
    public ASALabel firstVPNLabel;
    public ASETextLabel firstVPNTextLabel;
    public ASALabel lastVPNLabel;
    public ASETextLabel lastVPNTextLabel;

    public ASACheckBox defaultDeviceCheckBox;

    public ASALabel writeOptionsLabel;
    public ASARadioButton dataSyncRadioButton;
    public ASARadioButton directIORadioButton;
    public ASARadioButton cachedIORadioButton;

    /**
     * The no-argument form builds the editable layout.
     */
    public DBDevPropGOGeneralPage() {
        this(true);
    }

    /**
     * This constructor is for creating an instance of
     * DBDevPropGOGeneralPage and designating if it is to be read only
     * or if it is editable. If editable we need spaces for a combo box
     * and a text edit box else we display a text label.
     */
    public DBDevPropGOGeneralPage(boolean isEditable) {
        super(ASEBaseGridBagPanel.PROPERTIES);

        //	Database device icon
        iconLabel = new ASALabel(new ImageIcon(
                    ASEImages.getDeviceLargeImage()));

        //	Database device name
        nameTextLabel = new ASETextLabel();

        //	Type label
        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));

        //	Database device type label
        typeTextLabel = new ASALabel(ASEUtils.getString(
                    "MSG_DATABASE_DEVICE_TYPE"));

        //	Device type label
        deviceTypeLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_TYPE"));

        //	Default physical disk label
        deviceTypeTextLabel = new ASALabel(ASEUtils.getString(
                    "MSG_DEFAULT_PHYSICAL_DISK"));
                    
        //  IO fencing, hidden by default
        ioFencingLabel  = new ASALabel(ASEUtils.getString("SDC_DB_DEVICE_PROP_IOFENCING_LABEL"));
        // The fencing value label gets the fixed MSG_YES text here, so the row only needs to be
        // made visible, not filled.
        ioFencingTextLabel = new ASALabel(ASEUtils.getString("MSG_YES"));
        // GridBagLayout skips invisible components, so the fencing and VCS rows take no height.
        // Their row numbers are still reserved, so making both labels of a row visible slots it in
        // without moving the other rows.
        ioFencingLabel.setVisible(false);
        ioFencingTextLabel.setVisible(false);
        
        //  VCS
        VCSLabel = new ASALabel(ASEUtils.getString("SDC_DB_DEVICE_PROP_VCS_LABEL"));
        // Unlike the fencing value, the VCS value label starts with no text, so a caller must set
        // it as well as make it visible.
        VCSTextLabel = new ASALabel();
        VCSLabel.setVisible(false);
        VCSTextLabel.setVisible(false);
        	        		          

        //	Physical name label
        physicalNameLabel = new ASALabel(ASEUtils.getString(
                    "LABC_PHYSICAL_NAME"));

        //	Database device physical name
        physicalTextLabel = new ASETextLabel();

        //	Space allocated label
        spaceLabel = new ASALabel(ASEUtils.getString("LABC_SPACE_ALLOCATED"));

        //	Editable text field for allocated space
        spaceTextField = new ASETextField();
        // This is the same NumericsOnlyDocument(false) setup used by the auto-expand page's size
        // fields.
        spaceTextField.setDocument(new NumericsOnlyDocument(false));

        //	Text label for the allocated space
        spaceTextLabel = new ASETextLabel();

        //	Units label for the allocated units
        spaceUnitTextLabel = new ASALabel(ASEUtils.getString("MSG_MB"));

        //	Label for the space remaining label
        spaceRemainingLabel = new ASALabel(ASEUtils.getString(
                    "LABC_SPACE_REMAINING"));

        //	Remaining space value
        spaceRemainingTextLabel = new ASETextLabel();

        //	Remaining space units label
        spaceRemainingUnitLabel = new ASALabel(ASEUtils.getString("MSG_MB"));

        //	Scaling units combo box
        unitComboBox = new ASAComboBox();
        // The combo box is filled even in read-only mode, where it is never added to the panel.
        Support.fillUnitList(unitComboBox);

        // These two references hold whichever pair goes into the allocated-space row: the value in
        // column 1 and its unit in column 2.
        JComponent allocatedValue;
        JComponent allocatedScale;

        if (isEditable) {
            allocatedValue = spaceTextField;
            allocatedScale = unitComboBox;
        } else {
            allocatedValue = spaceTextLabel;
            allocatedScale = spaceUnitTextLabel;
            // Only the read-only form fixes its preferred size, at 200x150. The editable form
            // takes its size from its contents.
            setPreferredSize(new Dimension(200, 150));
        }

        //	Device number label
        deviceNumberLabel = new ASALabel(ASEUtils.getString(
                    "LABC_DEVICE_NUMBER"));

        //	Device number
        deviceNumberTextLabel = new ASETextLabel();

        //	First virtual page number label
        firstVPNLabel = new ASALabel(ASEUtils.getString(
                    "DB_DEV_PROP_LABC_FIRST_VIRTUAL_PAGE_NUMBER"));

        //	First VPN value
        firstVPNTextLabel = new ASETextLabel();

        //	Last virtual page number label
        lastVPNLabel = new ASALabel(ASEUtils.getString(
                    "DB_DEV_PROP_LABC_LAST_VIRTUAL_PAGE_NUMBER"));

        //	Last VPN value
        lastVPNTextLabel = new ASETextLabel();

        //	Default device check box
        defaultDeviceCheckBox = new ASACheckBox(ASEUtils.getString(
                    "DB_DEV_PROP_CHKB_DEFAULT_DEVICE"));
        defaultDeviceCheckBox.setMnemonic(ASEUtils.getMnemonic(
                "DB_DEV_PROP_MNEM_DEFAULT_DEVICE"));

        //	Write options label
        writeOptionsLabel = new ASALabel(ASEUtils.getString(
                    "LABC_DEVICE_WRITE_OPTION"));

        //	Data Synchronized Writes radio button
        dataSyncRadioButton = new ASARadioButton(ASEUtils.getString(
                    "DB_DEV_RADB_DATA_SYNC"));
        dataSyncRadioButton.setMnemonic(ASEUtils.getMnemonic(
                "MNEM_DATA_SYNC"));

        //	Direct IO radio button
        directIORadioButton = new ASARadioButton(ASEUtils.getString(
                    "DB_DEV_RADB_DIRECT_IO"));
        directIORadioButton.setMnemonic(ASEUtils.getMnemonic(
                "MNEM_DIRECT_IO"));

        //	Cached IO radio button
        cachedIORadioButton = new ASARadioButton(ASEUtils.getString(
                    "DB_DEV_RADB_CACHED_IO"));
        cachedIORadioButton.setMnemonic(ASEUtils.getMnemonic(
                "MNEM_CACHED_IO"));

        // The group makes the three write-option buttons mutually exclusive. It starts with
        // nothing selected, so an option only appears chosen once a caller selects one of the
        // buttons.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(dataSyncRadioButton);
        buttonGroup.add(directIORadioButton);
        buttonGroup.add(cachedIORadioButton);

        // Layout the dialog
        int row = 0;

        // The row counter advances on the last component of each row. This gives header 0,
        // separator 1, type 2, device type 3, I/O fencing 4, VCS 5, separator 6, physical name 7,
        // allocated space 8, remaining space 9, separator 10, device number 11, first and last
        // page number 12 and 13, and separator 14. The check box, write-options label and three
        // radio buttons take rows 15 through 19, and the glue takes row 20.
        add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // A width of 0 equals GridBagConstraints.REMAINDER, so the name spans from column 1 to the
        // end of the row beside the icon.
        add(nameTextLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Each separator starts at column 0 with width REMAINDER, so it draws across the full
        // width of the page.
        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
            0);

        add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(typeTextLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(deviceTypeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(deviceTypeTextLabel, 1, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
            0);
        
        add(ioFencingLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(ioFencingTextLabel, 1, row++, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
        
        add(VCSLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(VCSTextLabel, 1, row++, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
            
        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
            0);

        add(physicalNameLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(physicalTextLabel, 1, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
            0);

        add(spaceLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // Either the text field or the text label lands in column 1, with the combo box or the
        // fixed MB label in column 2. The row therefore has the same shape in both modes.
        add(allocatedValue, 1, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(allocatedScale, 2, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(spaceRemainingLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // Its weightx of 1.0 makes column 1 the one that takes extra width. Because the
        // allocated-space value above fills HORIZONTAL, it widens along with it.
        add(spaceRemainingTextLabel, 1, row, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(spaceRemainingUnitLabel, 2, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(deviceNumberLabel, 0, row, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(deviceNumberTextLabel, 1, row++, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(firstVPNLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(firstVPNTextLabel, 1, row++, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
            0);

        add(lastVPNLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(lastVPNTextLabel, 1, row++, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
            0);

        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The check box, the write-options label and the radio buttons each start at column 0 with
        // width REMAINDER, so each sits alone on its own row.
        add(defaultDeviceCheckBox, 0, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_FIRST, 0, 0);

        add(writeOptionsLabel, 0, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_FIRST, 0, 0);

        // The three radio buttons take INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST in that order.
        // Keep that sequence if buttons are reordered or inserted, with any extra inner button
        // taking INSETS_MIDDLE.
        add(dataSyncRadioButton, 0, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_FIRST, 0, 0);

        add(directIORadioButton, 0, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);

        add(cachedIORadioButton, 0, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_LAST, 0, 0);

        Component glue = Box.createGlue();
        // The glue takes all leftover width and height with weights of 1.0 and fill BOTH. This
        // keeps every row packed toward the top whenever the page is larger than its contents.
        add(glue, 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
