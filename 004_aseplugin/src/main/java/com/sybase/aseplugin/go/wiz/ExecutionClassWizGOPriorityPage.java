/*
 * Builds a wizard page that asks for an execution class priority through three radio buttons,
 * high, medium and low, placed below an intro label and a question label. The constructor creates
 * the medium and low buttons, gives every button its mnemonic, joins the three in one
 * ASAButtonGroup, and stacks the controls one per row in column 1. This page sets no default
 * selection and reads no value itself.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/** Execution Class wizard page used to set the execution class priority.
 */
public class ExecutionClassWizGOPriorityPage extends ASEBaseWizGOPage {
  // Controls.
  public ASEMultiLineLabel introLabel = new ASEMultiLineLabel(ASEUtils.getString("EXECUTIONCLASS_WIZ_PRIORITY_PAGE_LABC_INTRO"));
  public ASEMultiLineLabel priorityTypeQuestionLabel = new ASEMultiLineLabel(ASEUtils.getString("EXECUTIONCLASS_WIZ_PRIORITY_PAGE_QUES_PRIORITY"));
  public ASARadioButton highRadioButton = new ASARadioButton(ASEUtils.getString("RADB_HIGH")); 
  public ASARadioButton mediumRadioButton;
  public ASARadioButton lowRadioButton;

  /** Constructs the execution class priority page. */
  public ExecutionClassWizGOPriorityPage() {
    super(ASEImages.getExecutionClassWizardImage());
		highRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_HIGH"));
		
		mediumRadioButton = new ASARadioButton(ASEUtils.getString("RADB_MEDIUM"));
		mediumRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_MEDIUM"));
		
		lowRadioButton = new ASARadioButton(ASEUtils.getString("RADB_LOW")); 
		lowRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOW"));

    // The array is built from the current field values, so all three buttons must be created
    // before this call.
    ASAButtonGroup.createButtonGroup(
      new ASARadioButton[] {
        highRadioButton,
        mediumRadioButton,
        lowRadioButton,
      }
    );
      
    int row = 0;
    // The argument values follow the GridBagConstraints constructor order: column, row, width,
    // height, x and y weight, anchor, fill, insets, padding. row++ uses the row first and then
    // advances it, so the five controls land in rows 0 to 4.
    add(introLabel, 1, row++, GridBagConstraints.REMAINDER, 1,
      1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      INSETS, 0, 0);
    add(priorityTypeQuestionLabel, 1, row++, GridBagConstraints.REMAINDER, 1,
      1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      INSETS, 0, 0);
    add(highRadioButton, 1, row++, GridBagConstraints.REMAINDER, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS_FIRST, 0, 0);
    add(mediumRadioButton, 1, row++, GridBagConstraints.REMAINDER, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS_MIDDLE, 0, 0);
    add(lowRadioButton, 1, row++, GridBagConstraints.REMAINDER, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS_LAST, 0, 0);
    // After the last control row is 5, so ++row puts the glue in row 6 and row 5 stays empty. Its
    // 1.0 weights and BOTH fill absorb the spare space, which keeps the rows above packed at the
    // top. A width of 0 equals GridBagConstraints.REMAINDER.
    add(Box.createGlue(), 0, ++row, 0, 1,
      1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
      INSETS_NONE, 0, 0);
  }
}
