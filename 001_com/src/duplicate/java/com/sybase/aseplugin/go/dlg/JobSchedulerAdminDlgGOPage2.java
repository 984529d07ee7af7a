/*
 * Builds the job scheduler database page: intro text followed by a size group and a free space
 * group, each with a history row and an output row. Every row pairs a caption with a percentage
 * label and puts a slider on its own row underneath. The four sliders and four percentage labels
 * are public and start at zero or empty. Nothing in this class links a label to its slider, so
 * code that holds the page must set both and keep them in step.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESlider;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * the Job Scheduler database page: history and output size and free space sliders
 */

public class JobSchedulerAdminDlgGOPage2 extends ASABaseGridBagPanel {

  public ASESlider historySizeSlider;
  public ASESlider outputSizeSlider;
  public ASESlider historyFreeSlider;
  public ASESlider outputFreeSlider;

  /**
   * Created with no text, and nothing here updates them, so they stay empty until set through
   * these fields.
   */
  public ASALabel historySizePCLabel;
  public ASALabel outputSizePCLabel;
  public ASALabel historyFreePCLabel;
  public ASALabel outputFreePCLabel;

  
  public JobSchedulerAdminDlgGOPage2() {
    
    ASEMultiLineLabel introLabel = new ASEMultiLineLabel(MessageText.getString("JS_DB_ADMIN_SENT_INTRO"));  
    ASEMultiLineLabel sizeLabel = new ASEMultiLineLabel(MessageText.getString("JS_DB_ADMIN_SENT_SIZE"));
    ASALabel historySizeLabel = new ASALabel(MessageText.getString("JS_DB_ADMIN_SENT_HISTORY_SIZE"));
    historySizePCLabel = new ASALabel();
    ASALabel outputSizeLabel = new ASALabel(MessageText.getString("JS_DB_ADMIN_SENT_OUTPUT_SIZE"));
    outputSizePCLabel = new ASALabel();
    ASEMultiLineLabel freeLabel = new ASEMultiLineLabel(MessageText.getString("JS_DB_ADMIN_SENT_FREE"));
    ASALabel historyFreeLabel = new ASALabel(MessageText.getString("JS_DB_ADMIN_SENT_HISTORY_FREE"));
    historyFreePCLabel = new ASALabel();
    ASALabel outputFreeLabel = new ASALabel(MessageText.getString("JS_DB_ADMIN_SENT_OUTPUT_FREE"));
    outputFreePCLabel = new ASALabel();

    // Each slider is built with 0, 100 and 0. Read as minimum, maximum and initial value, every
    // slider starts at zero on a 0 to 100 scale.
    historySizeSlider = new ASESlider(0,100,0);
    outputSizeSlider = new ASESlider(0,100,0);
    historyFreeSlider = new ASESlider(0,100,0);
    outputFreeSlider = new ASESlider(0,100,0);

    /** All in the main panel */    
    add(introLabel,           0, 0, 0, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

    // The size and free captions each span the full row, so each one heads the caption, percentage
    // and slider rows that follow it.
    add(sizeLabel,            0, 1, 0, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(historySizeLabel,     0, 2, 1, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    // Percentage labels sit in column 1 right beside their caption and carry no weight, so they
    // stay next to the caption text instead of drifting to the right edge.
    add(historySizePCLabel,   1, 2, 0, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    // Each slider gets a row of its own under its caption and stretches across the full width.
    add(historySizeSlider,    0, 3, 0, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(outputSizeLabel,      0, 4, 1, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(outputSizePCLabel,    1, 4, 0, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(outputSizeSlider,     0, 5, 0, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

    add(freeLabel,            0, 6, 0, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(historyFreeLabel,     0, 7, 1, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(historyFreePCLabel,   1, 7, 0, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(historyFreeSlider,    0, 8, 0, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(outputFreeLabel,      0, 9, 1, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(outputFreePCLabel,    1, 9, 0, 1, 0, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(outputFreeSlider,     0, 10, 0, 1, 1, 0, 
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    // Glue in row 11 is the only component with vertical weight, so spare height collects below
    // the last slider.
    add(Box.createGlue(),     0, 11, 0, 1, 0, 1, 
                  GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    
  }


}
