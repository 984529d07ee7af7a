/*
 * Builds a dialog panel with two titled boxes stacked one above the other, one for the old
 * password and one for the new password. The minimum length passed to the constructor appears only
 * in the text of the new-password radio button. Some controls in the old-password box start
 * hidden. The widget fields are public so that dialog code can show them, enable them and read
 * them.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;

public class ChangeEncryptionKeyPasswordDlgGOPage extends ASEBaseGridBagPanel
{
  public ASALabel oldEncryptionLabel;
  public ASALabel oldPasswordLabel;
  public ASAPasswordField oldPasswordField = new ASAPasswordField();
  public ASARadioButton oldPasswordRadioButton;
  public ASAPasswordField supplyOldPasswordField = new ASAPasswordField();
  public ASARadioButton oldSEPRadioButton;
  public ASARadioButton newPasswordRadioButton;
  public ASALabel newPasswordLabel;
  public ASAPasswordField newPasswordField = new ASAPasswordField();
  public ASALabel confirmPasswordLabel;
  public ASAPasswordField confirmPasswordField = new ASAPasswordField();
  public ASALabel minPasswordLength;
  public ASARadioButton  loginPasswordRadioButton;
  public ASARadioButton  SEPRadioButton;
  public ASAButton createSEPButton;
  /**
   * minLength only goes into the label text; nothing on this page checks the length of a typed
   * password.
   */
  public ChangeEncryptionKeyPasswordDlgGOPage(int minLength)
  {

    // Passes the DIALOG style to the base panel; the two inner boxes are plain ASEMnemGridBagPanel
    // instances.
    super(ASEBaseGridBagPanel.DIALOG);
    // String.valueOf turns a minimum of 8 into "8", and that text is combined with the localized
    // minimum-length label.
    ASEMessageText minLengthText = new ASEMessageText(ASEUtils.getString("LABC_MIN_PASSWORD_LENGTH"), String.valueOf(minLength));

    // The minimum-length text becomes the caption of the first new-password option, not a separate
    // label.
    newPasswordRadioButton = new ASARadioButton(minLengthText.toString());
    newPasswordRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD_A"));
    loginPasswordRadioButton = new ASARadioButton(ASEUtils.getString("RADB_LOGIN_PASSWORD"));
    loginPasswordRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_PASSWORD"));
    SEPRadioButton = new ASARadioButton(ASEUtils.getString("RADB_SEP"));
    SEPRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SEP"));
    oldEncryptionLabel = new ASALabel();
    oldPasswordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
    oldPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));
    oldPasswordLabel.setLabelFor(oldPasswordField);
    oldPasswordRadioButton = new ASARadioButton(ASEUtils.getString("LABC_PASSWORD"));
    oldPasswordRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));
    oldSEPRadioButton = new ASARadioButton(ASEUtils.getString("RADB_SEP"));
    oldSEPRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SEP_Y"));
    newPasswordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
    newPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD_O"));
    newPasswordLabel.setLabelFor(newPasswordField);
    confirmPasswordLabel = new ASALabel(ASEUtils.getString("CHANGE_PW_DLG_LABC_CONFIRM_PASSWORD"));
    confirmPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("CHANGE_PW_DLG_MNEM_CONFIRM_PASSWORD"));
    confirmPasswordLabel.setLabelFor(confirmPasswordField);
    createSEPButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY"));
    createSEPButton.setMnemonic(ASEUtils.getMnemonic("CONTEXT_MNEM_CREATE_SYSTEM_ENCRYPTION_KEY"));
    oldPasswordLabel.setLabelFor(oldPasswordField);
    newPasswordLabel.setLabelFor(newPasswordField);
    confirmPasswordLabel.setLabelFor(confirmPasswordField);
    // Puts the two old-password choices into their own button group, separate from the group of
    // new-password choices.
    ASAButtonGroup.createButtonGroup(new ASARadioButton[] {oldPasswordRadioButton, oldSEPRadioButton});

    // Because of ++oldrow, the first row used is 1, so the old box uses rows 1 to 3 and row 0
    // stays empty.
    int oldrow = 0;
    ASEMnemGridBagPanel oldPanel = new ASEMnemGridBagPanel();
    oldPanel.setBorder(BorderFactory.createTitledBorder(ASEUtils.getString("TITLE_OLD_PASSWORD"))); 
    oldPanel.add(oldPasswordLabel, 0, ++oldrow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
      INSETS, 0, 0);
    // A width of 0 equals GridBagConstraints.REMAINDER, so the field runs to the end of row 1.
    oldPanel.add(oldPasswordField, 1, oldrow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
      INSETS, 0, 0);
    // oldEncryptionLabel goes into the same cell as oldPasswordField, column 1 of row 1.
    oldPanel.add(oldEncryptionLabel, 1, oldrow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
      INSETS, 0, 0);
    oldPanel.add(oldPasswordRadioButton, 0, ++oldrow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
      INSETS, 0, 0);
    oldPanel.add(supplyOldPasswordField, 1, oldrow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
      INSETS, 0, 0);
    // The SEP radio button spans the whole of row 3 because its width is 0 (REMAINDER).
    oldPanel.add(oldSEPRadioButton, 0, ++oldrow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
      INSETS, 0, 0);
    // Both boxes have weighty 0.5, so they share extra height equally; the new box uses the same
    // value further down.
    add(oldPanel, 0, 0, 1, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    // Rows 2 and 3 of the old box start hidden, so at first only the password label, the field and
    // the encryption label show.
    oldPasswordRadioButton.setVisible(false);
    supplyOldPasswordField.setVisible(false);
    oldSEPRadioButton.setVisible(false);

    // Puts the three ways to set the new password (typed password, login password, SEP) into one
    // button group.
    ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
        newPasswordRadioButton, 
        SEPRadioButton,
        loginPasswordRadioButton
    });

    // With ++row the new box uses rows 1 to 5: the typed-password option, password, confirm, the
    // login-password option and the SEP row.
    int row = 0;
    ASEMnemGridBagPanel newPanel = new ASEMnemGridBagPanel();
    newPanel.setBorder(BorderFactory.createTitledBorder(ASEUtils.getString("TITLE_NEW_PASSWORD"))); 
    newPanel.add(newPasswordRadioButton, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    // The INSETS_INDENT_MIDDLE insets on the two labels indent them under the typed-password radio
    // button.
    newPanel.add(newPasswordLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
      INSETS_INDENT_MIDDLE, 0, 0);
    newPanel.add(newPasswordField, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      INSETS, 0, 0);
    newPanel.add(confirmPasswordLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
      INSETS_INDENT_MIDDLE, 0, 0);
    newPanel.add(confirmPasswordField, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
      INSETS, 0, 0);
    newPanel.add(loginPasswordRadioButton, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    // Unlike the other options, the SEP radio button takes only column 0, which leaves column 1 of
    // this row for createSEPButton.
    newPanel.add(SEPRadioButton, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    newPanel.add(createSEPButton, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);
    add(newPanel, 0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
  }
}
