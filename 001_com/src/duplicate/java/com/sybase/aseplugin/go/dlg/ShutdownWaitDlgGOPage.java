/*
 * Builds a follow-up shutdown page: a question icon on the left and, in column 1, a nested panel
 * with a message and two grouped choices. One choice closes connections and has a no-wait check
 * box under it. The other waits for a 1, 5 or 10 minute period picked from a combo box. A glue row
 * at the bottom of the nested panel takes spare height. The constructor does not assign okButton.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ShutdownWaitDlgGOPage extends ASABaseGridBagPanel {

  private final static Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);

  public ASALabel iconLabel                   = new ASALabel(new ImageIcon(
                                                  ASEImages.getQuestionImage()));
  public ASEMultiLineLabel continueMultiLineLabel  = new ASEMultiLineLabel(
                                                  MessageText.getString(
                                                  "SHUTDOWN_DLG_SENT_CONTINUE"));
  public ASARadioButton closeConnectionRadioButton  = new ASARadioButton(
                                                  MessageText.getString(
                                                  "SHUTDOWN_DLG_RADB_CLOSE_CONNECTION"));
  public ASACheckBox noWaitCheckBox;
  public ASARadioButton waitRadioButton;
  public ASAComboBox waitComboBox;
  public ASAButton okButton;

  public ShutdownWaitDlgGOPage() {

    closeConnectionRadioButton.setMnemonic(Support.getMnemonic(
        "SHUTDOWN_DLG_MNEM_CLOSE_CONNECTION"));

    waitRadioButton = new ASARadioButton(MessageText.getString("SHUTDOWN_DLG_RADB_WAIT"));
    waitRadioButton.setMnemonic(Support.getMnemonic(
        "SHUTDOWN_DLG_MNEM_WAIT"));

    // Only the two radio buttons are grouped. The no-wait check box is independent, so it keeps
    // its state whichever radio button is selected.
    ASAButtonGroup.createButtonGroup(new ASARadioButton[]{
                                     closeConnectionRadioButton,
                                     waitRadioButton});

    noWaitCheckBox = new ASACheckBox(MessageText.getString("SHUTDOWN_DLG_CHKB_NO_WAIT"));
    noWaitCheckBox.setMnemonic(Support.getMnemonic(
        "SHUTDOWN_DLG_MNEM_NO_WAIT"));

    // Items 0 to 2 are 1, 5 and 10 minutes. The preferred width of 150 asks for a fixed width
    // instead of one based on the longest item.
    waitComboBox = new ASAComboBox();
    waitComboBox.addItem(MessageText.getString("SHUTDOWN_DLG_MSG_1_MINUTE"));
    waitComboBox.addItem(MessageText.getString("SHUTDOWN_DLG_MSG_5_MINUTES"));
    waitComboBox.addItem(MessageText.getString("SHUTDOWN_DLG_MSG_10_MINUTES"));
    waitComboBox.setPreferredWidth(150);

    add(iconLabel, 0, 0, 1, 1, 0.0, 1.0, 18, 0, ASAGOConstants.INSETS, 0, 0);

    ASABaseGridBagPanel panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
    // Inner rows are numbered 0 to 4 directly rather than counted with ++row, so inserting a row
    // means renumbering every row after it.
    panel.add(continueMultiLineLabel, 0, 0, 1, 1, 1.0, 0.0, 17, 2,
              ASAGOConstants.INSETS, 0, 0);
    panel.add(closeConnectionRadioButton, 0, 1, 1, 1, 0.0, 0.0, 17, 0,
              ASAGOConstants.INSETS_FIRST, 0, 0);
    panel.add(noWaitCheckBox, 0, 2, 1, 1, 0.0, 0.0, 17, 0,
              ASAGOConstants.INSETS_INDENT_MIDDLE, 0, 0);

    ASABaseGridBagPanel panel1 = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
    panel1.add(waitRadioButton, 0, 0, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    panel1.add(waitComboBox, 1, 0, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0,
               0);
    panel.add(panel1, 0, 3, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS_NONE, 0,
              0);

    // The glue in row 4 has both weights at 1.0. It absorbs leftover height so the message and
    // choices stay at the top of the panel.
    Component component = Box.createGlue();
    panel.add(component, 0, 4, 0, 1, 1.0, 1.0, 10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
    add(panel, 1, 0, 1, 1, 1.0, 1.0, 18, 1, ASAGOConstants.INSETS_NONE, 0, 0);
  }
}
