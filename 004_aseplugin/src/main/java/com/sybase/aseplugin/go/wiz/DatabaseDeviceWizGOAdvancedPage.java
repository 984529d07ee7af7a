/*
 * Builds the advanced page of the database device wizard as three groups, each an explanatory
 * paragraph followed by a labelled input row. The groups cover device size with a unit combo box,
 * device number with a spin box and a lookup button, and starting address, and a skip-alloc check
 * box comes last. Every component is a public field so its value can be set and read from outside.
 * The constructor only creates and places these components.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIntegerTextField;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASELongSpinBox;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.SwingConstants;

public class DatabaseDeviceWizGOAdvancedPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel deviceSizeMultiLineLabel;

    public ASALabel deviceSizeLabel;

    public ASATextField deviceSizeTextField;

    public ASAComboBox deviceSizeUnitComboBox;


    public ASEMultiLineLabel deviceInfoMultiLineLabel;

    public ASALabel deviceNumberLabel;

    public ASELongSpinBox deviceNumberSpinBox;

    public ASAButton deviceLookupButton;


    public ASEMultiLineLabel startingAddressMultiLineLabel;

    public ASALabel startingAddressLabel;

    public ASAIntegerTextField startingAddressTextField;


    public ASACheckBox skipAllocCheckBox;


    public DatabaseDeviceWizGOAdvancedPage() {
        super(ASEImages.getDatabaseDeviceWizardImage());

        deviceSizeMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_SIZE_INFO"));

        deviceSizeTextField = new ASATextField();
        // Right alignment suits numeric entry; the starting address field is aligned the same way.
        deviceSizeTextField.setHorizontalAlignment(SwingConstants.RIGHT);

        deviceSizeLabel = new ASALabel(ASEUtils.getString("LABC_SIZE"));
        deviceSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SIZE"));
        // setLabelFor ties the label to the size field, so the label's mnemonic moves focus there;
        // the same pairing is repeated for device number and starting address.
        deviceSizeLabel.setLabelFor(deviceSizeTextField);

        deviceSizeUnitComboBox = new ASAComboBox();

        deviceInfoMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_DEVICE_NUMBER_INFO"));

        deviceNumberSpinBox = new ASELongSpinBox();

        deviceNumberLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_NUMBER"));
        deviceNumberLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEVICE_NUMBER"));
        deviceNumberLabel.setLabelFor(deviceNumberSpinBox);

        deviceLookupButton = new ASAButton(ASEUtils.getString("BTTN_LOOKUP"));
        deviceLookupButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOOKUP"));

        startingAddressMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_STARTING_ADDRESS_INFO"));

        startingAddressTextField = new ASAIntegerTextField();
        startingAddressTextField.setHorizontalAlignment(SwingConstants.RIGHT);

        startingAddressLabel = new ASALabel(ASEUtils.getString("LABC_STARTING_ADDRESS"));
        startingAddressLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_STARTING_ADDRESS"));
        startingAddressLabel.setLabelFor(startingAddressTextField);

        skipAllocCheckBox = new ASACheckBox(ASEUtils.getString("CHBC_SKIP_ALLOC_WIZ"));
        skipAllocCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SKIP_ALLOC"));


        // Add components to panel page
        int row = 0;
        // Rows are counted by pre-increment: 0 size paragraph, 1 size row, 2 device number
        // paragraph, 3 device number row, 4 address paragraph, 5 address row, 6 check box, 7 glue.
        add(deviceSizeMultiLineLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // In each input row, column 1 holds the label with no fill. Column 2 holds the input with
        // horizontal weight 1.0, so it takes the spare width. Column 3 holds the combo box or
        // button at its natural size, anchored east.
        add(deviceSizeLabel, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(deviceSizeTextField, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(deviceSizeUnitComboBox, 3, row, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        add(deviceInfoMultiLineLabel, 1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(deviceNumberLabel, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(deviceNumberSpinBox, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(deviceLookupButton, 3, row, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(startingAddressMultiLineLabel, 1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(startingAddressLabel, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
            0, 0);
        add(startingAddressTextField, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(skipAllocCheckBox, 1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);


        // Add a filler at bottom to absorb extra space.
        Component component = Box.createGlue();
        // Unlike the other pages, the glue sits in column 1 with zero horizontal weight; its
        // vertical weight of 1.0 still pushes the groups to the top.
        add(component, 1, ++row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
