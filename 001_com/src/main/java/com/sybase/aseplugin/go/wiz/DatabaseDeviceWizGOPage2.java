/*
 * Builds the database device wizard page for device number, size and starting address. Each
 * setting gets a multi-line explanation row followed by an input row: the number row holds a spin
 * box and a lookup button, the size row a right-aligned text field and a unit combo box, the
 * address row a right-aligned text field; a check box and a filler close the page. Widgets are
 * public fields so the wizard code can read and fill them. Rows run from 0 to 7: info 0, number 1,
 * size info 2, size 3, address info 4, address 5, check box 6, filler 7.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.SwingConstants;

public class DatabaseDeviceWizGOPage2 extends ASEBaseWizGOPage {

    public DatabaseDeviceWizGOPage2() {
        super(ASEImages.getDatabaseDeviceWizardImage());
        int row = 0;
        add(deviceInfoMultiLineLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // In each input row the label takes column 1 with weightx 0.0 and the field takes column 2
        // with 1.0, so extra width goes to the field column while labels keep their preferred
        // size.
        add(deviceNumberLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(deviceNumberSpinBox, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // This button and the unit combo box two rows down share column 3; anchored EAST without
        // fill, they sit at its right edge.
        add(deviceLookupButton, 3, row, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        row++;

        add(deviceSizeMultiLineLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(deviceSizeLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(deviceSizeTextField, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(deviceSizeUnitComboBox, 3, row, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        row++;
        add(startingAddressMultiLineLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(startingAddressLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(startingAddressTextField, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The address row has no column 3 widget, so its field ends in the same column 2 as the
        // size field above.
        row++;
        add(utilizeSystemCheckBox, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        Component filler = Box.createGlue();
        add(filler, 1, row++, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    public ASEMultiLineLabel deviceInfoMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_DEVICE_NUMBER_INFO"));
    public ASALabel deviceNumberLabel = new ASALabel(MessageText.getString("LABC_DEVICE_NUMBER"));
    public ASESpinBox deviceNumberSpinBox = new ASESpinBox();
    public ASAButton deviceLookupButton = new ASAButton(MessageText.getString("BTTN_LOOKUP"));

    public ASEMultiLineLabel deviceSizeMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_SIZE_INFO"));
    public ASALabel deviceSizeLabel = new ASALabel(MessageText.getString("LABC_SIZE"));
    public ASATextField deviceSizeTextField = new ASATextField();
    public ASAComboBox deviceSizeUnitComboBox = new ASAComboBox();
    public ASEMultiLineLabel startingAddressMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_STARTING_ADDRESS_INFO"));
    public ASALabel startingAddressLabel = new ASALabel(MessageText.getString("LABC_STARTING_ADDRESS"));
    public ASATextField startingAddressTextField = new ASATextField();
    /**
     * Left without an initializer; the instance block below creates it, and because that block
     * runs before the constructor body, the add call never sees null.
     */
    public ASACheckBox utilizeSystemCheckBox;
    {
        deviceNumberLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_DEVICE_NUMBER"));
        // setLabelFor lets the label's mnemonic move focus to the spin box.
        deviceNumberLabel.setLabelFor(deviceNumberSpinBox);
        deviceLookupButton.setMnemonic(Support.getMnemonic("MNEM_LOOKUP"));
        deviceSizeTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        deviceSizeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SIZE"));
        deviceSizeLabel.setLabelFor(deviceSizeTextField);
        startingAddressTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        startingAddressLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_STARTING_ADDRESS"));
        startingAddressLabel.setLabelFor(startingAddressTextField);
        utilizeSystemCheckBox = new ASACheckBox(MessageText.getString("CHKC_UTILIZE_FILE"));
        utilizeSystemCheckBox.setMnemonic(Support.getMnemonic("MNEM_UTILIZE_FILE"));
    }
}
