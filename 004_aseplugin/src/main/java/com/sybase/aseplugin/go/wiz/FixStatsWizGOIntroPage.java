/*
 * Builds the first page of the fix-missing-stats wizard. It holds a welcome text, the chosen
 * action, a file name editor set with FILE_MUST_NOT_EXIST and the XML file filter, a target
 * database combo box, a verbose check box and a hidden error panel. Each labelled control is tied
 * to its label's mnemonic. Everything is stacked in rows 0 to 8 of the page grid: the error panel
 * sits in row 7 and a glue row comes last. The controls are public, and the page fills in no data
 * of its own.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.UIManager;

/** Fix Missing Stats wizard page used to set the target database.
 */
public class FixStatsWizGOIntroPage extends ASEBaseWizGOPage {

  // Controls for the first part
  public ASEMultiLineLabel welcomeMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("FIX_STATS_WIZ_SENT_WELCOME"));
  public ASALabel actionLabel = new ASALabel(ASEUtils.getString("FIX_STATS_WIZ_LABC_ACTION"));
  public ASALabel selectedActionLabel = new ASALabel(ASEUtils.getString("CONTEXT_MENU_FIX_MISSING_STATS"));
  public ASEMultiLineLabel missingStatsFileLabel = new ASEMultiLineLabel(ASEUtils.getString("FIX_STATS_WIZ_SENT_MISSING_STATS_FILE1"));
  public ASALabel statsFileLabel;
  public ASEFileNameEditor statsFileEditor = new ASEFileNameEditor(4, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.XML_FILES);

  // Controls for the second part
  public ASALabel databaseLabel;
  public ASAComboBox databaseComboBox;
  public ASACheckBox verboseCheckBox;

  // Controls for the error message
  public ASABaseGridBagPanel messagePanel;
  public ASALabel iconLabel;
  public ASEMultiLineLabel messageMultiLineLabel;

  /** Construct the intro page for Fix Missing Stats wizard. */
  public FixStatsWizGOIntroPage() {
    super(ASEImages.getDefaultWizardImage());

    statsFileLabel = new ASALabel(ASEUtils.getString("FIX_STATS_WIZ_LABC_MISSING_STATS_FILE"));
    statsFileLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FIX_STATS_WIZ_MNEM_MISSING_STATS_FILE"));
    // The mnemonic is tied to the editor's text field rather than to the editor as a whole, so the
    // key moves focus to where the user types.
    statsFileLabel.setLabelFor(statsFileEditor.getTextField());
    statsFileEditor.alignLeftLabel(statsFileLabel);

		databaseLabel = new ASALabel(ASEUtils.getString("QPTUNE_WIZ_LABC_TARGET_DATABASE"));
		databaseLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_TARGET_DATABASE"));
		
		databaseComboBox = new ASAComboBox();
		databaseComboBox.setHasIconTextData(true);
		databaseLabel.setLabelFor(databaseComboBox);
		
    verboseCheckBox = new ASACheckBox(ASEUtils.getString("QPTUNE_WIZ_CHKB_VERBOSE"));
    verboseCheckBox.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_VERBOSE"));

    // Error message panel
    messagePanel = new ASABaseGridBagPanel(INSETS_NONE);
    // Hidden from the start. GridBagLayout skips invisible components, so row 7 takes no space
    // until the panel is shown.
    messagePanel.setVisible(false);
    // Uses the look and feel's standard OptionPane error icon key, the same icon that Swing option
    // panes show for errors.
    iconLabel = new ASALabel(UIManager.getIcon("OptionPane.errorIcon"));
    // Created without text, so if the panel is shown before any text is set, only the icon
    // appears.
    messageMultiLineLabel = new ASEMultiLineLabel();

    // Add components to the panel
    int row= 0;
    add(welcomeMultiLineLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    add(actionLabel, 1, row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    row++;
    add(selectedActionLabel, 1, row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
    row++;
    add(missingStatsFileLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    // The label takes column 1 only, and the editor takes the rest from column 2 with no insets of
    // its own. NORTHWEST keeps the label at the top of row 4 when the editor beside it is taller.
    add(statsFileLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(statsFileEditor, 2, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
    row++;
    add(databaseLabel,1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(databaseComboBox, 2, row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    add(verboseCheckBox, 1, row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // The icon's y weight of 1.0 gives the panel's single row any extra height, and NORTHWEST pins
    // the icon to the top-left. A message that wraps over several lines therefore starts level
    // with the icon's top edge.
    messagePanel.add(iconLabel, 0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
    messagePanel.add(messageMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    add(messagePanel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    row++;
    // The glue's y weight of 1.0 takes up the leftover height, keeping rows 0 to 7 packed at the
    // top. A width of 0 equals GridBagConstraints.REMAINDER.
    add(Box.createGlue(), 1, row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
  }
}
