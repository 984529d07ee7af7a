/*
 * Builds the wizard page for naming the destination file. It shows intro and default-location
 * texts, a labelled file name editor, and a warning line with an icon followed by a text on its
 * consequences. The constructor only builds and places these parts. Reading the chosen name, and
 * any choice of whether the warning applies, goes through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Page in wizard for choosing destination file name.
 */
public class IncrementalTransferWizGODestinationPage extends
    ASEBaseWizGOPage {

  /** the label for the top of the page. */
  public ASEMultiLineLabel introLabel;

  /** Label describing the default file location. */
  public ASEMultiLineLabel destinationFileLocationLabel;

  /** The destination file label. */
  public ASALabel destinationFileLabel;

  /** The text field for the target file name. */
  public ASEFileNameEditor destinationFileEditor;

  /** The label that represents a warning (always has the warning icon). */
  public ASALabel warningLabel;

  public ASEMultiLineLabel warningMultiLineLabel;

  public IncrementalTransferWizGODestinationPage() {
    super(ASEImages.getBackupWizardImage());

    this.introLabel = new ASEMultiLineLabel(ASEUtils
        .getString("INCREMENTAL_WIZARD_OUT_DESC"));

    this.destinationFileLocationLabel = new ASEMultiLineLabel(ASEUtils
        .getString("LABC_DESTINATION_FILE_DEFAULT_LOCATION"));

    this.destinationFileLabel = new ASALabel(ASEUtils
        .getString("LABC_DESTINATION_FILE")
        + ":");
    this.destinationFileLabel.setDisplayedMnemonic(ASEUtils
        .getMnemonic("MNEM_DESTINATION_FILE"));

    // The editor is built with FILE_MUST_NOT_EXIST and the all-files filter. Tying the label to
    // its inner text field makes the label's mnemonic focus the typing area itself.
    this.destinationFileEditor = new ASEFileNameEditor(3, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.ALL_FILES);
    this.destinationFileLabel.setLabelFor(destinationFileEditor
        .getTextField());
    destinationFileEditor.alignLeftLabel(destinationFileLabel);

    // set warning image
    this.warningLabel = new ASALabel(ASEUtils
        .getString("INCREMENTAL_WIZARD_OUT_FEATURE_OFF"), UIManager
        .getIcon("OptionPane.warningIcon"), SwingConstants.LEFT);

    this.warningMultiLineLabel = new ASEMultiLineLabel(ASEUtils
        .getString("INCREMENTAL_WIZARD_OUT_FEATURE_OFF_CONSEQUENCE"));

    int y = 0;
    add(introLabel, 1, y++, REMAINDER, 1, 1, 0, WEST, HORIZONTAL,
        INSETS, 0, 0);
    add(destinationFileLocationLabel, 1, y++, REMAINDER, 1, 1, 0,
        WEST, HORIZONTAL, INSETS, 0, 0);

    // The file label keeps its natural size in column 1, while the editor spans from column 2 to
    // the end of the row with all the horizontal weight, so widening the page widens only the
    // editor.
    add(destinationFileLabel, 1, y, 1, 1, 0, 0, NORTHWEST, NONE, INSETS,
        0, 0);
    add(destinationFileEditor, 2, y++, REMAINDER, 1, 1, 0, WEST,
        HORIZONTAL, INSETS_NONE, 0, 0);

    add(warningLabel, 1, y++, REMAINDER, 1, 1, 0, WEST, HORIZONTAL,
        INSETS, 0, 0);

    add(warningMultiLineLabel, 1, y++, REMAINDER, 1, 1, 0, WEST,
        HORIZONTAL, INSETS, 0, 0);

    // leftover space
    Component leftover = Box.createGlue();
    add(leftover, 1, y++, REMAINDER, 1, 0, 1, CENTER, VERTICAL,
        INSETS_NONE, 0, 0);

  }// constructor

}// Class
