/*
 * Builds the encryption page for one column. It holds a reason label, the encrypt check box with a
 * key combo box and its properties button, a decrypt-default section with the expected type and an
 * editable value combo box, and a supply-password button below a separator. The key combo box and
 * properties button start disabled, and the reason label starts empty. No listeners are attached,
 * so enabling controls, filling combo boxes and showing a reason fall to whoever holds the public
 * fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/* 
 * This a panel with controls for column level encryption/decryption of a single column.
 */
public class ColumnPropGOEncryptionPage extends ASEBaseGridBagPanel {
    public ASACheckBox encryptCheckBox;
    /** The 12.5.4 page's choice of a key; this page does not lay it out. */
    public ASACheckBox withKeyCheckBox = new ASACheckBox(ASEUtils.getString("CHKC_WITH_KEY"));
    public ASAComboBox keyComboBox;
    public ASAButton propertiesButton;
    public ASALabel reasonWhyEncryptIsDisableLabel;
    public ASACheckBox defaultValueCheckBox; 
    // the expected type of the decrypt default value
    public ASALabel expectDefaultValueTypeLabel;
    public ASALabel defaultValueLabel;
    public ASAComboBox defaultValueComboBox; 
    // hint telling the user to supply a password for the column
    public ASALabel supplyLabel;
    public ASASeparator supplySeparator;
    public ASAButton supplyPasswordButton;

    public ColumnPropGOEncryptionPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        encryptCheckBox = new ASACheckBox(ASEUtils.getString("CHKC_ENCRYPT"));
        encryptCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_ENCRYPT"));
    
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));
        keyComboBox = new ASAComboBox();
        keyComboBox.setPreferredWidth(250);
        keyComboBox.setEnabled(false);
        propertiesButton.setEnabled(false);
        // Created with empty text, so row 0 shows nothing until a reason is set on it.
        reasonWhyEncryptIsDisableLabel = new ASALabel("");
        
        defaultValueCheckBox = new ASACheckBox(ASEUtils.getString("CHKC_DECRYPT_DEFAULT_VALUE"));
        // The initial text is the literal int; nothing in this constructor derives it from the
        // column.
        expectDefaultValueTypeLabel = new ASALabel("int");
        defaultValueLabel = new ASALabel(ASEUtils.getString("LABC_VALUE"));
        defaultValueComboBox = new ASAComboBox();
        // Editable, so a value that is not among the combo box items can be typed in.
        defaultValueComboBox.setEditable(true);
        
        supplyPasswordButton = new ASAButton(ASEUtils.getString("CMD_SUPPLY_PASSWORD"));
        supplyPasswordButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SUPPLY_PASSWORD"));
        supplyLabel = new ASALabel(ASEUtils.getString("HINT_SUPPLY_PASSWORD_FOR_COLUMN"));
        
        // Row trace: 0 reason label, 1 encrypt check box and key combo box, 2 properties button
        // right-aligned in column 1 under the combo box, 3 default-value check box, 4
        // expected-type label, 5 value label and combo box, 6 separator, 7 supply-password panel,
        // 8 glue.
        int row=0;
        add(reasonWhyEncryptIsDisableLabel, 1,row++, 0, 1, 1, 0,GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0,0);
        add(encryptCheckBox, 0,row, 1, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0,0);
        add(keyComboBox, 1,row++, 0, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0,0);
        add(propertiesButton, 1,row++, 1, 1, 0, 0,GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0,0);
       
        add(defaultValueCheckBox, 0,row++, 0, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);
        // INSETS_INDENT_MIDDLE on this label and the value label sets both in from the
        // default-value check box above them.
        add(expectDefaultValueTypeLabel, 0,row++, 0, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_MIDDLE, 0,0);
        add(defaultValueLabel, 0,row, 1, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_MIDDLE, 0,0);
        add(defaultValueComboBox, 1,row++, 0, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);
        
        supplySeparator = new ASASeparator();
        add(supplySeparator, 0,row++, 0, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,0);
        // The button gets its own panel so it keeps its natural width at the left instead of
        // filling the full-width cell of the outer grid.
        ASEMnemGridBagPanel supplyPasswordPanel = new ASEMnemGridBagPanel();
        supplyPasswordPanel.add(supplyPasswordButton, 0,0, 0, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,0);
        add(supplyPasswordPanel, 0,row++, 0, 1, 1, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // Glue with both weights of 1 takes the leftover space, so the rows above stay packed at
        // the top.
        Component comp = Box.createGlue();
        add(comp, 0,row++, 0, 1, 1, 1,GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0,0);
    }
}
