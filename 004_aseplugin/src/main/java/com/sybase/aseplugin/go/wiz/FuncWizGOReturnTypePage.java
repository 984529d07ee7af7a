/*
 * Builds the function wizard page that sets the return value's data type. It holds a combo box
 * under a question label, then precision and scale spin boxes with their labels on two rows. Rows
 * 0 to 4 are filled top to bottom, ending with a glue row. The combo box starts empty, and nothing
 * on this page ties the spin boxes to the chosen type.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/** Function wizard page to set the return value data type.
 */
public class FuncWizGOReturnTypePage extends ASEBaseWizGOPage {
  // Controls for data type choice.
  public ASALabel dataTypeLabel = new ASALabel(ASEUtils.getString("LABC_RETURN_VALUE_QUES"));
  public ASAComboBox dataTypeComboBox = new ASAComboBox();
  public ASALabel precisionLabel;
  public ASESpinBox precisionSpinBox;
  public ASALabel scaleLabel;
  public ASESpinBox scaleSpinBox;

  /** Construct the return type page for function wizard. */
  public FuncWizGOReturnTypePage() {
    super(ASEImages.getEspWizardImage());

    dataTypeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RETURN_VALUE"));
    dataTypeLabel.setLabelFor(dataTypeComboBox);    
    precisionLabel = new ASALabel(ASEUtils.getString("MSG_PRECISION_LABEL"));
    // Both spin boxes get the same arguments, 1, 0 and Integer.MAX_VALUE, and both are given a
    // preferred width of six digits.
    precisionSpinBox = new ASESpinBox(1, 0, Integer.MAX_VALUE);
    precisionSpinBox.setPreferredWidthToDigits(6);
    scaleLabel = new ASALabel(ASEUtils.getString("LABC_SCALE"));
    scaleSpinBox = new ASESpinBox(1, 0, Integer.MAX_VALUE);
    scaleSpinBox.setPreferredWidthToDigits(6);
    
    // Add datatype components.
    int row = 0;
    add(dataTypeLabel, 1, row, GridBagConstraints.REMAINDER, 1,
      1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      INSETS, 0, 0);
    add(dataTypeComboBox, 1, ++row, GridBagConstraints.REMAINDER, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      INSETS, 0, 0);
    // Each label sits in column 1 and its spin box in column 2, one column wide with weight 0 and
    // fill NONE. The spin boxes therefore keep their six-digit width instead of stretching.
    add(precisionLabel, 1, ++row, 1, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);
    add(precisionSpinBox, 2, row, 1, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);
    add(scaleLabel, 1, ++row, 1, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);
    add(scaleSpinBox, 2, row, 1, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);
    // The glue takes all the spare height below the scale row. Its x weight is written as the int
    // 0, which Java widens to 0.0.
    add(Box.createGlue(), 1, ++row, GridBagConstraints.REMAINDER, 1,
      0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
      INSETS_NONE, 0, 0);
  }
}
