/*
 * Builds an options page for showing table data. It has two text fields for how null is displayed
 * and how it is copied, a row-number check box, and a row limit chosen by two grouped radio
 * buttons with a count field beside the limit choice. A restore-defaults button sits at the
 * bottom. The constructor reads no values and attaches no listeners; it only creates, labels and
 * places the widgets.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;

import javax.swing.Box;

public class TableDataConfigDlgGOPage extends ASABaseGridBagPanel {
 
  public ASALabel displayNullLabel;
  public ASATextField displayNullTextField;
  public ASALabel copyNullLabel;
  public ASATextField copyNullTextField;
  public ASACheckBox showRowNumbersCheckBox;
  public ASARadioButton limitRadioButton;
  public ASATextField limitTextField;
  public ASARadioButton noLimitRadioButton;
  public ASAButton restoreButton;

  public TableDataConfigDlgGOPage() {

    displayNullLabel = new ASALabel(MessageText.getString("TABLE_DATA_LABC_DISPLAY_NULL"));
    displayNullLabel.setDisplayedMnemonic(Support.getMnemonic("TABLE_DATA_MNEM_DISPLAY_NULL"));
    displayNullTextField = new ASATextField();
    // setLabelFor ties the label's mnemonic to this text field, so the shortcut focuses the field.
    // The copy-null pair below repeats this pattern.
    displayNullLabel.setLabelFor(displayNullTextField);

    copyNullLabel = new ASALabel(MessageText.getString("TABLE_DATA_LABC_COPY_NULL"));
    copyNullLabel.setDisplayedMnemonic(Support.getMnemonic("TABLE_DATA_MNEM_COPY_NULL"));
    copyNullTextField = new ASATextField();
    copyNullLabel.setLabelFor(copyNullTextField);

    showRowNumbersCheckBox = new ASACheckBox(MessageText.getString(
                                             "TABLE_DATA_CHKB_SHOW_ROW_NUMBERS"));
    showRowNumbersCheckBox.setMnemonic(Support.getMnemonic(
                                       "TABLE_DATA_MNEM_SHOW_ROW_NUMBERS"));

    limitRadioButton = new ASARadioButton(MessageText.getString(
                                          "TABLE_DATA_RADB_LIMIT_ROWS"));
    limitRadioButton.setMnemonic(Support.getMnemonic(
        "TABLE_DATA_MNEM_LIMIT_ROWS"));

    noLimitRadioButton = new ASARadioButton(MessageText.getString("TABLE_DATA_RADB_NO_LIMIT"));
    noLimitRadioButton.setMnemonic(Support.getMnemonic("TABLE_DATA_MNEM_NO_LIMIT"));

    // Grouping makes limit and no-limit mutually exclusive. The constructor selects neither one
    // and does not tie limitTextField to the selection.
    ASAButtonGroup.createButtonGroup(new ASARadioButton[]{limitRadioButton,
                                     noLimitRadioButton});

    limitTextField = new ASATextField();

    restoreButton = new ASAButton(MessageText.getString(
        "OPT_RESTORE_DEFAULTS"));
    restoreButton.setMnemonic(Support.getMnemonic(
        "MNEM_OPT_RESTORE_DEFAULTS"));

    // Pre-incrementing row gives rows 0 to 7 in this order: display null, copy null, separator,
    // row numbers, limit, no limit, glue, restore.
    int row = 0;
    add(displayNullLabel, 0, row, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    add(displayNullTextField, 1, row, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    add(copyNullLabel, 0, ++row, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    add(copyNullTextField, 1, row, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    // The separator in row 2 stretches horizontally and marks off the two null settings from the
    // row settings below.
    add(new ASASeparator(), 0, ++row, 0, 1, 0.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    add(showRowNumbersCheckBox, 0, ++row, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    add(limitRadioButton, 0, ++row, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
    add(limitTextField, 1, row, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS_FIRST, 0, 0);
    // The no-limit radio button spans both columns because it has no field beside it.
    add(noLimitRadioButton, 0, ++row, 2, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_LAST, 0, 0);

    // The glue in row 6 has both weights at 1.0 and takes all spare height, which pins the restore
    // button in row 7 to the bottom of the page.
    Component component = Box.createGlue();
    add(component, 0, ++row, 0, 1, 1.0, 1.0, 10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
    add(restoreButton, 0, ++row, 2, 1, 0.0, 0.0, 13, 0, ASAGOConstants.INSETS, 0, 0);
  }

}
