/*
 * Lays out the page on which a user limits which server log content is fetched. One of three radio
 * choices picks everything, the last N lines or the last N of a time unit, and an optional
 * expression filter with an ignore-case switch can be added. Below them sits a check list of saved
 * expressions with five action buttons beside it. Every widget is a public field and no listeners
 * are added here, so callers read the choices and handle the buttons. The lines and time options
 * each sit in a nested panel, so that a radio button, spin box and trailing label or unit list
 * share one row without affecting the outer two-column grid.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.JTextField;

public class ServerPropGOServerLogsPage
  extends com.sybase.aseplugin.go.ASEBaseGridBagPanel
{

  public ASEMultiLineLabel introMultiLineLabel;

  //Get options of radio button
  public ASARadioButton allRadioButton, linesRadioButton, timeRadioButton;

  /**
   * linesSpinBox pairs with linesRadioButton, and timeSpinBox pairs with timeRadioButton and the
   * unit chosen in timeComboBox.
   */
  public ASESpinBox linesSpinBox, timeSpinBox;

  public ASALabel linesLabel;

  public ASAComboBox timeComboBox;

  //Regular expression of check box
  public ASACheckBox regexCheckBox;

  public ASAComboBox regexComboBox;

  /**
   * This holds the editor component of regexComboBox, not a separate widget, so reading or styling
   * it acts on the combo box's typed text.
   */
  public JTextField regexTextField;

  public ASACheckBox ignoreCaseCheckBox;

  public ASALabel indexLabel;

  public ASALabel messageLabel;

  public ASEMultiLineLabel expMultiLineLabel;

  public ASAMultiCheckList expMultiCheckList;

  //Buttons;
  public ASAButton addButton, removeButton, editButton, enableAllButton,
    disableAllButton;

  public ServerPropGOServerLogsPage() {
    super(com.sybase.aseplugin.go.ASEBaseGridBagPanel.PROPERTIES);
    introMultiLineLabel =
      new ASEMultiLineLabel(ASEUtils.getString("SERVER_PROP_SENT_LIMIT_LOGS"));
    allRadioButton =
      new ASARadioButton(ASEUtils.getString("SERVER_PROP_RADB_GET_ALL_LOGS"));
    allRadioButton.setMnemonic(ASEUtils
      .getMnemonic("SERVER_PROP_MNEM_GET_ALL_LOGS"));

    linesRadioButton =
      new ASARadioButton(ASEUtils.getString("SERVER_PROP_RADB_GET_LAST"));
    linesRadioButton.setMnemonic(ASEUtils
      .getMnemonic("SERVER_PROP_MNEM_GET_LAST_LINES"));
    linesSpinBox = new ASESpinBox(500, 0, Integer.MAX_VALUE);
    linesLabel =
      new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_GET_LINES_LOGS"));

    // Both radio buttons use the same text key, SERVER_PROP_RADB_GET_LAST. They are told apart by
    // their mnemonic keys and by what follows them on their row.
    timeRadioButton =
      new ASARadioButton(ASEUtils.getString("SERVER_PROP_RADB_GET_LAST"));
    timeRadioButton.setMnemonic(ASEUtils
      .getMnemonic("SERVER_PROP_MNEM_GET_LAST_TIME"));
    timeSpinBox = new ASESpinBox(5, 1, Integer.MAX_VALUE);
    // The units are in the order days, hours, minutes, so index 0 is days.
    timeComboBox =
      new ASAComboBox(new Object[] { ASEUtils.getString("MSG_DAYS"),
        ASEUtils.getString("MSG_HOURS"), ASEUtils.getString("MSG_MINUTES") });

    // Only these three radio buttons are grouped; the check boxes below stay independent.
    ASAButtonGroup.createButtonGroup(new ASARadioButton[] { allRadioButton,
      linesRadioButton, timeRadioButton });

    //Regular expression of check box
    regexCheckBox =
      new ASACheckBox(ASEUtils.getString("SERVER_PROP_CHKB_GET_CONTAIN"));
    regexCheckBox.setMnemonic(ASEUtils
      .getMnemonic("SERVER_PROP_MNEM_GET_CONTAIN"));
    regexComboBox = new ASAComboBox();
    regexComboBox.setHasIconTextData(true);
    // The combo box is made editable so the user can type a new expression as well as pick a
    // listed one.
    regexComboBox.setEditable(true);
    // The cast needs the editor component to be a JTextField; otherwise a ClassCastException is
    // thrown while the page is built.
    regexTextField =
      (JTextField) regexComboBox.getEditor()
        .getEditorComponent();

    // Use the editor font for the expression field
    com.sybase.asa.ASAEditor asaEditor =
      new com.sybase.asa.ASAEditor();
    // The ASAEditor instance is created only to read its font, here and for indexLabel, and is
    // never added to the panel.
    regexTextField.setFont(asaEditor.getFont());

    ignoreCaseCheckBox =
      new ASACheckBox(ASEUtils
        .getString("ADD_EXPRESSION_DLG_CHKB_IGNORE_CASE"));
    ignoreCaseCheckBox.setMnemonic(ASEUtils
      .getMnemonic("ADD_EXPRESSION_DLG_MNEM_IGNORE_CASE"));

    indexLabel = new ASALabel(" ");
    // indexLabel uses the same font as the expression field it sits under, while messageLabel
    // keeps the default.
    indexLabel.setFont(asaEditor.getFont());
    messageLabel = new ASALabel(" ");

    expMultiLineLabel =
      new ASEMultiLineLabel(ASEUtils.getString("SERVER_PROP_SENT_EXPRESSION"));

    String expressionHeading = ASEUtils.getString("DISP_EXPRESSION_TEXT");
    String descriptionHeading = ASEUtils.getString("DISP_DESC_TEXT");
    expMultiCheckList =
      new ASAMultiCheckList(new String[] { expressionHeading,
        descriptionHeading, });
    // Column 0 holds icon-text data, like the entries of regexComboBox, which is set the same way
    // above.
    expMultiCheckList.setColumnHasIconTextData(0, true);
    // The small 100 by 30 preferred size leaves the list's real size to its weights, which let it
    // grow on both axes.
    expMultiCheckList.getScrollPane().setPreferredSize(
      new java.awt.Dimension(100, 30));

    addButton =
      new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
    addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
    removeButton =
      new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
    removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
    editButton =
      new ASAButton(ASEUtils.getString("CONTEXT_MENU_EDIT_TEXT"));
    editButton.setMnemonic(ASEUtils.getMnemonic("SERVER_PROP_MNEM_EDIT"));
    enableAllButton =
      new ASAButton(ASEUtils
        .getString("SERVER_PROP_BTTN_ENABLE_ALL"));
    enableAllButton.setMnemonic(ASEUtils
      .getMnemonic("SERVER_PROP_MNEM_ENABLE_ALL"));

    disableAllButton =
      new ASAButton(ASEUtils
        .getString("SERVER_PROP_BTTN_DISABLE_ALL"));
    disableAllButton.setMnemonic(ASEUtils
      .getMnemonic("SERVER_PROP_MNEM_DISABLE_ALL"));

    // The outer grid has two columns. Column 0 holds the main controls, and column 1 holds
    // ignoreCaseCheckBox and the stacked buttons.
    int row = 0;

    add(introMultiLineLabel, 0, row, 2, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    add(allRadioButton, 0, row, 2, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);

    // Lines and time options each sit in their own nested panel
    ASEMnemGridBagPanel p1 =
      new ASEMnemGridBagPanel(INSETS_NONE);
    // Inside each nested panel the three parts take columns 0 to 2 of row 0. The panel itself is
    // added with INSETS_NONE, since its children already carry INSETS.
    p1.add(linesRadioButton, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);
    p1.add(linesSpinBox, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);
    p1.add(linesLabel, 2, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);
    row++;
    add(p1, 0, row, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS_NONE, 0, 0);

    ASEMnemGridBagPanel p2 =
      new ASEMnemGridBagPanel(INSETS_NONE);
    p2.add(timeRadioButton, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);
    p2.add(timeSpinBox, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);
    p2.add(timeComboBox, 2, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);
    row++;
    add(p2, 0, row, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS_NONE, 0, 0);
    row++;
    add(regexCheckBox, 0, row, 2, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);
    row++;
    // The combo box takes the spare width with weight 1, and ignoreCaseCheckBox sits to its right
    // in column 1 on the same row.
    add(regexComboBox, 0, row, 1, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, INSETS_INDENT_LAST, 0, 0);

    add(ignoreCaseCheckBox, 1, row, 1, 1, 0, 0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
    row++;
    // The top inset of -5 pulls this label up under the expression combo box, and the left inset
    // of 26 indents it.
    add(indexLabel, 0, row, 1, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, new java.awt.Insets(-5, 26, 0, 5), 0, 0);
    row++;
    add(messageLabel, 0, row, 1, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, INSETS_INDENT_LAST, 0, 0);
    row++;
    add(expMultiLineLabel, 0, row, 2, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    // The list spans 5 rows, which is one row for each of the five buttons stacked in column 1
    // from this row down.
    add(
      expMultiCheckList.getScrollPane(),
      0,
      row,
      1,
      5,
      1,
      1,
      GridBagConstraints.WEST,
      GridBagConstraints.BOTH,
      INSETS,
      0,
      0);
    // The buttons use HORIZONTAL fill in column 1, so all five take the width of the widest one.
    add(addButton, 1, row, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    add(removeButton, 1, row, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    add(editButton, 1, row, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    add(enableAllButton, 1, row, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    add(disableAllButton, 1, row, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

  }
}
