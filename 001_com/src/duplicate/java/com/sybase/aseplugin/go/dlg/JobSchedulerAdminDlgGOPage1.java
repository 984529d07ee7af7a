/*
 * Lays out the job scheduler administration page. It has a caption with a task state label, start
 * and stop buttons with a terminate-jobs option and timeout, a boot checkbox, and numeric fields
 * for interval, threads and output size. Every widget that later code must read or update is a
 * public field; the constructor only sets captions, mnemonics, widths and input limits. Captions
 * come from MessageText keys and mnemonics from Support.getMnemonic. The controls are placed in a
 * main grid, and a nested grid holds the button and terminate rows.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * the Job Scheduler administration page: task state, start/stop and settings
 */

public class JobSchedulerAdminDlgGOPage1 extends ASABaseGridBagPanel {

  /**
   * Created with no text, so the state shown after the task-is caption stays blank until it is set
   * through this field.
   */
  public ASALabel taskStateLabel;

  /**
   * No listeners are attached in this class, so any start or stop behaviour has to be added
   * through these public fields.
   */
  public ASAButton startButton;
  public ASAButton stopButton;
  public ASACheckBox terminateCheckBox;
  public ASALabel afterLabel;
  public ASATextField timeoutTextField;
  public ASALabel secondsLabel;
  public ASACheckBox enableAtBootCheckBox;
  public ASATextField intervalTextField;
  public ASATextField threadsTextField;
  public ASATextField outputTextField;
  
  public JobSchedulerAdminDlgGOPage1() {
    
    /** The scheduler is ... */
    ASALabel taskIsLabel = new ASALabel(MessageText.getString("JS_ADMIN_SENT_JS_TASK_IS"));
    taskStateLabel = new ASALabel();
  
    /** START and STOP buttons*/
    startButton = new ASAButton(MessageText.getString("BTTN_START"));
    startButton.setMnemonic(Support.getMnemonic("MNEM_START"));
    stopButton = new ASAButton(MessageText.getString("BTTN_STOP"));
    stopButton.setMnemonic(Support.getMnemonic("MNEM_STOP"));
    
    /** Terminate jobs*/
    terminateCheckBox = new ASACheckBox(MessageText.getString("JS_ADMIN_CHKB_TERMINATE_JOBS"));
    terminateCheckBox.setMnemonic(Support.getMnemonic("JS_ADMIN_MNEM_TERMINATE_JOBS"));
    afterLabel = new ASALabel(MessageText.getString("MSG_AFTER"));
    timeoutTextField = new ASATextField();
    timeoutTextField.setColumns(4);
    threadsTextField = new ASATextField();
    threadsTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 9999.0F));
    secondsLabel = new ASALabel(MessageText.getString("MSG_SECONDS"));

    /** Enable at boot */
    enableAtBootCheckBox = new ASACheckBox(MessageText.getString("JS_ADMIN_CHKB_ENABLE_AT_BOOT"));
    enableAtBootCheckBox.setMnemonic(Support.getMnemonic("JS_ADMIN_MNEM_ENABLE_AT_BOOT"));

    /** Log scheduled interval */
    ASALabel intervalLabel = new ASALabel(MessageText.getString("JS_ADMIN_SENT_INTERVAL"));
    intervalTextField = new ASATextField();
    intervalTextField.setColumns(10);
    // The interval field gets a NumericsOnlyDocument bounded by 0.0 and 32767.0, which is the
    // largest signed 16-bit value. The threads field below uses the same bounds.
    intervalTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 32767.0F));
    ASALabel minutesLabel = new ASALabel(MessageText.getString("MSG_MINUTES"));

    /** Maximum kernel threads */
    ASALabel threadsLabel = new ASALabel(MessageText.getString("JS_ADMIN_SENT_THREADS"));
    threadsTextField = new ASATextField();
    threadsTextField.setColumns(10);
    threadsTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 32767.0F));

    /** Maximum size of job output */
    ASALabel outputSizeLabel = new ASALabel(MessageText.getString("JS_ADMIN_SENT_OUTPUT_SIZE"));
    outputTextField = new ASATextField();
    outputTextField.setColumns(10);
    // Output size gets a much wider range than interval and threads, bounded by 0.0 and a float
    // literal of about 2.1 billion.
    outputTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 2.1474836E09F));
    ASALabel bytesLabel = new ASALabel(MessageText.getString("MSG_BYTES"));

    /** Contains the Buttons and the terminate line */
    ASABaseGridBagPanel terminatePanel = new ASABaseGridBagPanel();
    // Read in GridBagConstraints constructor order, start sits alone on row 0. Stop shares row 1
    // with the checkbox, the after label, the timeout field and the seconds label.
    terminatePanel.add(startButton, 0, 0, 1, 1, 0, 0, 
      GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    terminatePanel.add(stopButton, 0, 1, 1, 1, 0, 0, 
      GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    terminatePanel.add(terminateCheckBox, 1, 1, 1, 1, 1, 0, 
      GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    terminatePanel.add(afterLabel, 2, 1, 1, 1, 0, 0, 
      GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    terminatePanel.add(timeoutTextField, 3, 1, 1, 1, 1, 0, 
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    terminatePanel.add(secondsLabel, 4, 1, 0, 1, 0, 0, 
      GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

    /** All in the main panel */    
    add(taskIsLabel,           0, 0, 1, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(taskStateLabel,        1, 0, 0, 1, 1, 0,
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    // The nested panel spans two rows and uses INSETS_NONE because its own children already carry
    // INSETS, which keeps the margin from doubling.
    add(terminatePanel,          0, 1, 0, 2, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
    add(enableAtBootCheckBox,  0, 3, 0, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    // Rows 4 to 6 follow one pattern: a caption spanning two columns, then a field in column 2
    // that stretches horizontally, then a units label. The threads row has no units label.
    add(intervalLabel,         0, 4, 2, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(intervalTextField,     2, 4, 1, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(minutesLabel,          3, 4, 0, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

    add(threadsLabel,          0, 5, 2, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(threadsTextField,      2, 5, 1, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

    add(outputSizeLabel,       0, 6, 2, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(outputTextField,       2, 6, 1, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(bytesLabel,            3, 6, 0, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    
    // Glue in the last row takes all the vertical weight, so the rows above stay packed at the top
    // when the page grows taller.
    add(Box.createGlue(),        0, 7, 0, 1, 0, 1,
                  GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
  }

}
