/*
 * Builds the wizard page of transfer command options. It offers four mutually exclusive column
 * order radio buttons, an on/off decryption choice, and editable column and row separator combo
 * boxes. Only the intro and the column order controls start visible. The decryption and separator
 * controls are created and placed, then hidden until setVisible(true) is called on them. No
 * listeners are attached, so choices are read straight from the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;

/**
 * Wizard page for the transfer command options.
 * 
 */
public class IncrementalTransferWizGOCommandPage extends ASEBaseWizGOPage {

  /* GUI Components */
  public ASALabel introLabel, columnOrderLabel, decryptionLabel, colSeparatorLabel,
      rowSeparatorLabel;

  public ASARadioButton idRadioButton, nameRadioButton, utf8RadioButton,
      offsetRadioButton, decryptOnRadioButton, decryptOffRadioButton;

  public ASAComboBox colSeparatorComboBox, rowSeparatorComboBox;

  /**
   * separators holds the raw character sequences and separatorStrings their display names, paired
   * by index. Index 5 is "," in one array and the comma name in the other, and both arrays start
   * with the same localized default text at index 0. Adding or reordering an entry in one array
   * without the other breaks that pairing.
   */
  public String separators[];
  public String separatorStrings[];

  public IncrementalTransferWizGOCommandPage() {
    super(ASEImages.getBackupWizardImage());

    separators = new String[] {
        ASEUtils.getString("SEPARATOR_DEFAULT"), "\\", "\r", "\r\n", ":", ",",
        ";", "\n", " ", "\t"
    };

    separatorStrings = new String[] {
        ASEUtils.getString("SEPARATOR_DEFAULT"),
        ASEUtils.getString("SEPARATOR_BACK_SLASH"),
        ASEUtils.getString("SEPARATOR_CARRIAGE_RETURN"),
        ASEUtils.getString("SEPARATOR_CARRIAGE_RETURN_AND_LINE_FEED"),
        ASEUtils.getString("SEPARATOR_COLON"),
        ASEUtils.getString("SEPARATOR_COMMMA"),
        ASEUtils.getString("SEPARATOR_SEMICOLON"),
        ASEUtils.getString("SEPARATOR_LINE_FEED"),
        ASEUtils.getString("SEPARATOR_SPACE"),
        ASEUtils.getString("SEPARATOR_TAB")
    };

    introLabel = new ASALabel(ASEUtils
        .getString("LABC_SPECIFY_COMMAND_OPTIONS"));

    columnOrderLabel = new ASALabel(ASEUtils.getString("LABC_COLUMN_ORDER")
        + " " + ASEUtils.getString("LABC_COLUMN_ORDER_DETAILS") + ":");

    // Each radio caption is a short name and a detail text joined by one space; its mnemonic comes
    // from a separate resource key.
    idRadioButton = new ASARadioButton(ASEUtils
        .getString("RADB_ID_COLUMN_ORDER")
        + " "
        + ASEUtils.getString("RADB_ID_COLUMN_ORDER_DETAILS"));
    idRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ID_COLUMN_ORDER"));

    nameRadioButton = new ASARadioButton(ASEUtils
        .getString("RADB_NAME_COLUMN_ORDER")
        + " "
        + ASEUtils.getString("RADB_NAME_COLUMN_ORDER_DETAILS"));
    nameRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_NAME_COLUMN_ORDER"));

    utf8RadioButton = new ASARadioButton(ASEUtils
        .getString("RADB_UTF8_COLUMN_ORDER")
        + " "
        + ASEUtils.getString("RADB_UTF8_COLUMN_ORDER_DETAILS"));
    utf8RadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_UTF8_COLUMN_ORDER"));

    offsetRadioButton = new ASARadioButton(ASEUtils
        .getString("RADB_OFFSET_COLUMN_ORDER")
        + " "
        + ASEUtils.getString("RADB_OFFSET_COLUMN_ORDER_DETAILS"));
    offsetRadioButton.setMnemonic(ASEUtils
        .getMnemonic("MNEM_OFFSET_COLUMN_ORDER"));

    // Column order choices - by Id, by Name, UTF-8, Offset.
    ButtonGroup orderButtonGroup = new ButtonGroup();
    // The group lets at most one order be selected. No button is selected here, so the page opens
    // with no column order chosen.
    orderButtonGroup.add(idRadioButton);
    orderButtonGroup.add(nameRadioButton);
    orderButtonGroup.add(utf8RadioButton);
    orderButtonGroup.add(offsetRadioButton);

    decryptionLabel = new ASALabel(ASEUtils.getString("LABC_DECRYPTION") + ":");

    decryptOnRadioButton = new ASARadioButton(ASEUtils
        .getString("RADB_DECRYPTION_ON"));
    decryptOnRadioButton.setMnemonic(ASEUtils
        .getMnemonic("MNEM_DECRYPTION_ON"));

    decryptOffRadioButton = new ASARadioButton(ASEUtils
        .getString("RADB_DECRYPTION_OFF"));
    decryptOffRadioButton.setMnemonic(ASEUtils
        .getMnemonic("MNEM_DECRYPTION_OFF"));

    ButtonGroup decryptButtonGroup = new ButtonGroup();
    decryptButtonGroup.add(decryptOnRadioButton);
    decryptButtonGroup.add(decryptOffRadioButton);
    // Unlike the order group, the decryption group starts with On selected, so it opens with a
    // choice already made.
    decryptOnRadioButton.setSelected(true);

    colSeparatorLabel = new ASALabel(ASEUtils
        .getString("LABC_COLUMN_SEPARATOR")
        + ":");
    colSeparatorLabel.setDisplayedMnemonic(ASEUtils
        .getMnemonic("MNEM_COLUMN_SEPARATOR"));

    // Both combo boxes list separatorStrings and are editable, so the user can pick a named entry
    // or type other text. setLabelFor makes the label's mnemonic move focus to the box.
    colSeparatorComboBox = new ASAComboBox(separatorStrings);
    colSeparatorLabel.setLabelFor(colSeparatorComboBox);
    colSeparatorComboBox.setEditable(true);

    rowSeparatorLabel = new ASALabel(ASEUtils
        .getString("LABC_ROW_SEPARATOR")
        + ":");
    rowSeparatorLabel.setDisplayedMnemonic(ASEUtils
        .getMnemonic("MNEM_ROW_SEPARATOR"));

    rowSeparatorComboBox = new ASAComboBox(separatorStrings);
    rowSeparatorLabel.setLabelFor(rowSeparatorComboBox);
    rowSeparatorComboBox.setEditable(true);

    // These seven controls still get their own rows below, so showing them later needs no change
    // to the layout code.
    colSeparatorLabel.setVisible(false);
    colSeparatorComboBox.setVisible(false);
    rowSeparatorLabel.setVisible(false);
    rowSeparatorComboBox.setVisible(false);
    decryptionLabel.setVisible(false);
    decryptOnRadioButton.setVisible(false);
    decryptOffRadioButton.setVisible(false);

    int y = 0;
    add(introLabel, 1, y++, REMAINDER, 1, 1.0, 0.0, WEST, HORIZONTAL,
        INSETS, 0, 0);

    add(columnOrderLabel, 1, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, INSETS, 0, 0);
    // The 22-pixel left inset indents each radio button under its heading label.
    add(idRadioButton, 1, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);
    add(nameRadioButton, 1, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);
    add(utf8RadioButton, 1, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);
    add(offsetRadioButton, 1, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);

    add(decryptionLabel, 1, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, INSETS, 0, 0);
    add(decryptOnRadioButton, 1, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);
    add(decryptOffRadioButton, 1, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);

    // The separator label keeps its natural size in column 1 while its combo box fills the rest of
    // the row from column 2; y advances only after the pair is placed.
    add(colSeparatorLabel, 1, y, 1, 1, 0.0, 0.0, NORTHWEST, NONE, INSETS, 0,
        0);
    add(colSeparatorComboBox, 2, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, INSETS_NONE, 0, 0);

    add(rowSeparatorLabel, 1, y, 1, 1, 0.0, 0.0, NORTHWEST, NONE, INSETS, 0,
        0);
    add(rowSeparatorComboBox, 2, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, INSETS_NONE, 0, 0);

    // leftover space
    Component leftover = Box.createGlue();
    // The glue is the only component with vertical weight, so the spare height collects below the
    // controls.
    add(leftover, 1, y++, REMAINDER, 1, 0, 1, CENTER, VERTICAL,
        INSETS_NONE, 0, 0);
  }
}
