/*
 * Builds the wizard page for naming the data file, with intro text and a labelled file name
 * editor. It reuses the destination page's default-location resource text, and vertical glue keeps
 * the fields at the top.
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

/**
 * Page in wizard for choosing the file name
 * 
 */
public class IncrementalTransferWizGOFilePathPage extends ASEBaseWizGOPage {

  /** the label for the top of the page */
  public ASEMultiLineLabel introLabel;

  public ASEMultiLineLabel defaultLocationLabel;

  /** The data file label */
  public ASALabel dataFileLabel;

  /** The text field for the data file name */
  public ASEFileNameEditor dataFileEditor;

  public IncrementalTransferWizGOFilePathPage() {
    super(ASEImages.getBackupWizardImage());

    this.introLabel = new ASEMultiLineLabel(ASEUtils
        .getString("INCREMENTAL_WIZARD_IN_DESC"));

    this.defaultLocationLabel = new ASEMultiLineLabel(ASEUtils
        .getString("LABC_DESTINATION_FILE_DEFAULT_LOCATION"));

    this.dataFileLabel = new ASALabel(ASEUtils.getString("LABC_DATA_FILE")
        + ":");
    this.dataFileLabel.setDisplayedMnemonic(ASEUtils
        .getMnemonic("MNEM_DATA_FILE"));

    // The editor has the same settings as the destination page's editor, and the label is bound to
    // its inner text field so the label's mnemonic focuses the typing area.
    this.dataFileEditor = new ASEFileNameEditor(3, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.ALL_FILES);
    this.dataFileLabel.setLabelFor(this.dataFileEditor.getTextField());

    // The 430-pixel preferred width sets how wide the text field asks to be before the row's
    // horizontal weight gives it any extra space.
    dataFileEditor.getTextField().setPreferredWidth(430);
    dataFileEditor.alignLeftLabel(dataFileLabel);

    int y = 0;
    add(introLabel, 1, y++, REMAINDER, 1, 1, 0, WEST, HORIZONTAL,
        INSETS, 0, 0);
    add(defaultLocationLabel, 1, y++, REMAINDER, 1, 1, 0, WEST,
        HORIZONTAL, INSETS, 0, 0);

    add(dataFileLabel, 1, y, 1, 1, 0, 0, NORTHWEST, NONE, INSETS, 0, 0);
    add(dataFileEditor, 2, y++, REMAINDER, 1, 1, 0, WEST,
        HORIZONTAL, INSETS_NONE, 0, 0);

    // leftover space
    Component leftover = Box.createGlue();
    // Rows run intro 0, default location 1, file label and editor 2, so the glue lands in row 3
    // and takes the spare height.
    add(leftover, 1, y++, REMAINDER, 1, 0, 1, CENTER, VERTICAL,
        INSETS_NONE, 0, 0);

  }// constructor

}// Class
