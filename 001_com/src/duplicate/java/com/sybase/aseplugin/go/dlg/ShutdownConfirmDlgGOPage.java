/*
 * Builds the body of a shutdown confirmation: a question icon on the left and a nested panel on
 * the right. The nested panel holds the question, a six-column list of current processes, and a
 * choice between shutting down after a 1, 5 or 10 minute reminder or without waiting. The
 * constructor adds no rows to the list, selects neither radio button, and leaves yesButton and
 * noButton unassigned.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ShutdownConfirmDlgGOPage extends ASABaseGridBagPanel {

  private final static Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);

  public ASALabel iconLabel                   = new ASALabel(new ImageIcon(
                                                  ASEImages.getQuestionImage()));
  public ASEMultiLineLabel questionMultiLineLabel  = new ASEMultiLineLabel(
                                                  MessageText.getString(
                                                  "SHUTDOWN_DLG_QUES_SHUTDOWN"));
  public ASALabel currentProcessLabel         = new ASALabel(
                                                  MessageText.getString(
                                                  "SHUTDOWN_DLG_LABC_CURRENT_PROCESSES"));
  public ASAMultiList processMultiList;
  public ASARadioButton reminderRadioButton;
  public ASAComboBox reminderComboBox;
  public ASARadioButton noWaitRadioButton;
  public JButton yesButton;
  public JButton noButton;

  public ShutdownConfirmDlgGOPage() {
    // This mnemonic works together with setLabelFor further down, so pressing the shortcut moves
    // focus to the process list.
    currentProcessLabel.setDisplayedMnemonic(Support.getMnemonic(
        "SHUTDOWN_DLG_MNEM_CURRENT_PROCESSES"));

    reminderRadioButton = new ASARadioButton(MessageText.getString(
        "SHUTDOWN_DLG_RADB_REMINDER"));
    reminderRadioButton.setMnemonic(Support.getMnemonic(
        "SHUTDOWN_DLG_MNEM_REMINDER"));

    noWaitRadioButton = new ASARadioButton(MessageText.getString(
        "SHUTDOWN_DLG_CHKB_NO_WAIT"));
    noWaitRadioButton.setMnemonic(Support.getMnemonic(
        "SHUTDOWN_DLG_MNEM_NO_WAIT"));

    // Putting both radio buttons in one group means selecting one clears the other.
    ASAButtonGroup.createButtonGroup(new ASARadioButton[]{reminderRadioButton,
                                     noWaitRadioButton});

    reminderComboBox = new ASAComboBox();
    // Reminder delays are added as 1, 5 and 10 minutes, so combo indexes 0 to 2 follow that order.
    reminderComboBox.addItem(MessageText.getString(
        "SHUTDOWN_DLG_MSG_1_MINUTE"));
    reminderComboBox.addItem(MessageText.getString(
        "SHUTDOWN_DLG_MSG_5_MINUTES"));
    reminderComboBox.addItem(MessageText.getString(
        "SHUTDOWN_DLG_MSG_10_MINUTES"));

    // Setup list
    String idText = MessageText.getString("DISP_ID_TEXT");
    String programText = MessageText.getString("DISP_PROGRAM_TEXT");
    String commandText = MessageText.getString("DISP_COMMAND_TEXT");
    String loginText = MessageText.getString("DISP_LOGIN_TEXT");
    String statusText = MessageText.getString("DISP_STATUS_TEXT");
    String hostnameText = MessageText.getString("DISP_HOSTNAME_TEXT");
    // Six headings make six columns in this order: ID, program, command, login, status, host name.
    // setColumnWidths and column 0's icon flag below rely on the same order.
    processMultiList = new ASAMultiList(new String[] { idText, programText,
                                        commandText, loginText, statusText,
                                        hostnameText });

    // Column 0, the ID column, is flagged to hold both an icon and text.
    processMultiList.setColumnHasIconTextData(0, true);
    processMultiList.getScrollPane().setPreferredSize(new Dimension(480, 100));

    // There is one width per heading: 50+100+100+80+70+80 = 480. That total matches the 480-pixel
    // preferred width of the scroll pane set above.
    int[] columnWidth = {50, 100, 100, 80, 70, 80};
    processMultiList.setColumnWidths(columnWidth);

    currentProcessLabel.setLabelFor(processMultiList);

    // The icon takes column 0 of the outer grid by itself, and the nested panel is placed beside
    // it.
    add(iconLabel, 0, 0, 1, 1, 0.0, 1.0, 18, 0, ASAGOConstants.INSETS, 0, 0);

    int row = 0;
    // The inner panel uses no outer insets, so its rows align with each other and not with the
    // icon's cell.
    ASABaseGridBagPanel panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
    panel.add(questionMultiLineLabel, 0, row, 0, 1, 1.0, 0.0, 17, 2,
              ASAGOConstants.INSETS, 0, 0);
    panel.add(currentProcessLabel, 0, ++row, 0, 1, 0.0, 0.0, 17, 0,
              ASAGOConstants.INSETS_LAST, 0, 0);
    // Inside the inner panel, only the list's row has vertical weight 1.0, so extra height
    // stretches the list and not the text or the options.
    panel.add(processMultiList.getScrollPane(), 0, ++row, 1, 1, 1.0, 1.0, 17,
              1, ASAGOConstants.INSETS, 0, 0);

    // The reminder radio button and its combo box share a sub-panel so they sit on one line. The
    // combo's horizontal weight lets it take that line's spare width.
    ASABaseGridBagPanel panel1 = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
    panel1.add(reminderRadioButton, 0, 0, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS,
               0, 0);
    panel1.add(reminderComboBox, 1, 0, 1, 1, 1.0, 0.0, 17, 2,
               ASAGOConstants.INSETS, 0, 0);
    panel.add(panel1, 0, ++row, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS_NONE,
              0, 0);
    panel.add(noWaitRadioButton, 0, ++row, 1, 1, 0.0, 0.0, 17, 0,
              ASAGOConstants.INSETS_LAST, 0, 0);

    // row is reset to 0 because the inner panel goes into the first row of the outer grid, at
    // column 1 beside the icon.
    row = 0;
    add(panel, 1, row, 1, 1, 1.0, 1.0, 18, 1, ASAGOConstants.INSETS_NONE, 0, 0);
  }
}
