/*
 * Builds the options page of the fix-missing-stats wizard. It holds a threshold spin box with its
 * label, a check box captioned for export only, and a script file editor set with
 * FILE_MUST_NOT_EXIST and the SQL file filter. The label and spin box sit together in a nested
 * panel that spans two columns. The check box takes the next row, the script file label and editor
 * share the row after that, and a glue row ends the page. The page only creates and places public
 * controls; it reads and checks no values.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/** Fix Missing Stats wizard page used to set the options.
 */
public class FixStatsWizGOOptionsPage extends ASEBaseWizGOPage {

  // Controls for the first part
  public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("FIX_STATS_WIZ_SENT_THRESHOLD"));
  public ASALabel thresholdLabel = new ASALabel(ASEUtils.getString("FIX_STATS_WIZ_LABC_THRESHOLD"));
  public ASASpinBox thresholdSpinBox;
  public ASEMultiLineLabel noexecMultiLineLabel;
  public ASACheckBox noexecCheckBox;
  public ASALabel scriptFileLabel;
  public ASEFileNameEditor scriptFileEditor;

  /** Construct the options page for Fix Missing Stats wizard. */
  public FixStatsWizGOOptionsPage() {
    super(ASEImages.getDefaultWizardImage());

    thresholdLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FIX_STATS_WIZ_MNEM_THRESHOLD"));
    // thresholdLabel was built by its field initializer, so it can take this spin box as its
    // labelled component two lines below.
    thresholdSpinBox = new ASASpinBox(5);
    thresholdSpinBox.setPreferredWidthToDigits(3);
    thresholdLabel.setLabelFor(thresholdSpinBox);

    noexecMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("FIX_STATS_WIZ_SENT_NO_EXEC"));

    noexecCheckBox = new ASACheckBox(ASEUtils.getString("FIX_STATS_WIZ_CHKB_EXPORT_ONLY"));
    noexecCheckBox.setMnemonic(ASEUtils.getMnemonic("FIX_STATS_WIZ_MNEM_EXPORT_ONLY"));

    scriptFileEditor = new ASEFileNameEditor(3, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.SQL_FILES);
    scriptFileLabel = new ASALabel(ASEUtils.getString("QPTUNE_WIZ_LABC_SCRIPT_FILE"));
    scriptFileLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_SCRIPT_FILE"));
    scriptFileLabel.setLabelFor(scriptFileEditor.getTextField());
    scriptFileEditor.alignLeftLabel(scriptFileLabel);

    // Add components to the panel
    int row= 0;
    add(introMultiLineLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;

    // The nested panel keeps the label and spin box side by side as a single cell of the page. The
    // spin box's width therefore does not follow the wide column 2 that the script file editor
    // stretches.
    ASEMnemGridBagPanel thresholdPanel = new ASEMnemGridBagPanel(INSETS_NONE);
    thresholdPanel.add(thresholdLabel, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
    thresholdPanel.add(thresholdSpinBox, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // The panel spans columns 1 and 2 with fill NONE, so it keeps its preferred size and sits at
    // the left of that span in row 1.
    add(thresholdPanel, 1, row, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    row++;

    add(noexecCheckBox, 1, row, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    row++;
    // INSETS_INDENT sets the script file label in from the check box above it. NORTHWEST keeps the
    // label at the top of row 3 if the editor beside it is taller.
    add(scriptFileLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
    add(scriptFileEditor, 2, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
    row++;
    // The glue in row 4 takes the spare height, so rows 0 to 3 stay at the top.
    add(Box.createGlue(), 1, row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
  }
}
