/*
 * Builds the General tab of a login's properties. It has a header with a large login icon and the
 * name, the type, the last login, an editable full name, default database and language choices, a
 * hidden authentication choice, and a temporary database binding section. Every widget is a public
 * field that is left empty or unwired here, so other code fills the labels and combo boxes, reads
 * the edits, and may make the authentication row visible. Layout follows one running row counter
 * that places rows 0 to 13 from top to bottom, with glue in the last row soaking up spare space.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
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

public class LoginPropGOGeneralPage
  extends ASEBaseGridBagPanel
{
  public ASALabel iconLabel;
  public ASETextLabel nameTextLabel;

  public ASALabel typeLabel;
  public ASALabel typeTextLabel;

  public ASALabel lastLoginLabel;
  public ASETextLabel lastLoginTextLabel;

  public ASALabel fullNameLabel;
  public ASETextField fullNameTextField;

  public ASALabel defaultDatabaseLabel;
  public ASAComboBox defaultDatabaseComboBox;

  public ASALabel defaultLanguageLabel;
  public ASAComboBox defaultLanguageComboBox;

  public ASACheckBox tempdbBindingCheckBox;
  public ASARadioButton groupRadioButton;
  public ASAComboBox groupComboBox;
  public ASARadioButton tempdbRadioButton;
  public ASAComboBox tempdbComboBox;

  public ASALabel authenticationLabel;
  public ASAComboBox authenticationComboBox;
  
  public LoginPropGOGeneralPage()
  {
    super(ASEBaseGridBagPanel.PROPERTIES);

    this.iconLabel = new ASALabel(new ImageIcon(ASEImages.getLoginLargeImage()));
    this.nameTextLabel = new ASETextLabel();

    this.typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
    // Unlike the other value labels, the type value is filled at construction with the localized
    // login text rather than left empty.
    this.typeTextLabel = new ASALabel(ASEUtils.getString("DISP_LOGIN_TEXT"));

    this.lastLoginLabel = new ASALabel(ASEUtils.getString("LABC_LAST_LOGIN"));
    this.lastLoginTextLabel = new ASETextLabel();

    this.fullNameLabel = new ASALabel(ASEUtils.getString("LABC_FULL_NAME"));
    this.fullNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_FULL_NAME"));
    this.fullNameTextField = new ASETextField();
    this.fullNameLabel.setLabelFor(this.fullNameTextField);

    this.defaultDatabaseLabel = new ASALabel(ASEUtils.getString("LABC_DEFAULT_DATABASE"));
    this.defaultDatabaseLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEFAULT_DATABASE"));
    this.defaultDatabaseComboBox = new ASAComboBox();
    // Both default combo boxes are marked to hold icon-and-text entries rather than plain strings.
    this.defaultDatabaseComboBox.setHasIconTextData(true);
    this.defaultDatabaseLabel.setLabelFor(this.defaultDatabaseComboBox);
    
    this.defaultLanguageLabel = new ASALabel(ASEUtils.getString("LABC_DEFAULT_LANGUAGE"));
    this.defaultLanguageLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEFAULT_LANGUAGE"));
    this.defaultLanguageComboBox = new ASAComboBox();
    this.defaultLanguageComboBox.setHasIconTextData(true);
    this.defaultLanguageLabel.setLabelFor(this.defaultLanguageComboBox);

    this.tempdbBindingCheckBox = new ASACheckBox(ASEUtils.getString("LABC_TEMP_DB_BINDING"));
    this.groupRadioButton = new ASARadioButton(ASEUtils.getString("LOGIN_PROP_RADB_GROUP"));
    this.groupRadioButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_GROUP"));
    this.tempdbRadioButton = new ASARadioButton(ASEUtils.getString("LOGIN_PROP_RADB_TEMP_DB"));
    this.tempdbRadioButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_TEMP_DB"));
    // The two radio buttons are passed together to ASAButtonGroup.createButtonGroup to form one
    // group. The checkbox is not part of it, and nothing here links the checkbox to the radios or
    // their combo boxes.
    ASARadioButton[] radios = { this.groupRadioButton, this.tempdbRadioButton };
    ASAButtonGroup.createButtonGroup(radios);
    this.groupComboBox = new ASAComboBox();
    this.tempdbComboBox = new ASAComboBox();

    this.authenticationLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_AUTHENTICATION"));
    this.authenticationLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("LOGIN_WIZ_MNEM_AUTHENTICATION"));
    this.authenticationComboBox = new ASAComboBox();
    this.authenticationLabel.setLabelFor(this.authenticationComboBox);
    // The authentication label and combo box start hidden, and GridBagLayout skips invisible
    // components, so their row takes no space until they are made visible.
    this.authenticationLabel.setVisible(false);
    this.authenticationComboBox.setVisible(false);

    int row = 0;
    add(this.iconLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(this.nameTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Separators use a grid width of 0, the value of GridBagConstraints.REMAINDER, so each spans
    // the full row.
    add(new ASASeparator(), 0, ++row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add(this.typeLabel, 0, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(this.typeTextLabel, 1, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    add(this.lastLoginLabel, 0, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(this.lastLoginTextLabel, 1, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    add(this.fullNameLabel, 0, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // The full name, default database, language and authentication fields span two columns with
    // horizontal weight 1, taking the remaining width beside the label column.
    add(this.fullNameTextField, 1, row, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add(new ASASeparator(), 0, ++row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add(this.defaultDatabaseLabel, 0, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(this.defaultDatabaseComboBox, 1, row, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(this.defaultLanguageLabel, 0, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(this.defaultLanguageComboBox, 1, row, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(this.authenticationLabel, 0, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(this.authenticationComboBox, 1, row, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add(new ASASeparator(), 0, ++row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    // The binding section uses its own inset constants, which sets it apart from the plain INSETS
    // rows above: INSETS_FIRST for the checkbox, the INDENT variants for the radio buttons, and
    // MIDDLE and LAST for their combo boxes.
    add(this.tempdbBindingCheckBox, 0, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
    add(this.groupRadioButton, 0, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_MIDDLE, 0, 0);
    add(this.groupComboBox, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
    add(this.tempdbRadioButton, 0, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_LAST, 0, 0);
    add(this.tempdbComboBox, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_LAST, 0, 0);

    Component glue = Box.createGlue();
    // Row count traced: after the tempdb radio on row 12, the glue lands on row 13. It spans the
    // full width and takes all spare height with weights 1 and 1, which keeps rows 0 to 12 packed
    // at the top, since all of them have vertical weight 0.
    add(glue, 0, ++row, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
  }
}
