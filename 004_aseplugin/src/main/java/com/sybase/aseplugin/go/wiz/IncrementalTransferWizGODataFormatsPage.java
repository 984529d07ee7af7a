/*
 * Builds the wizard page for picking the destination data format. It offers four radio buttons
 * (ASE, BCP, IQ, CSV) in one group, so at most one can be chosen, and each is followed by an
 * indented localized description. None is selected in the constructor, and the choice is read from
 * the public button fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;

/**
 * The page in wizard for choosing destination data format.
 * 
 */
public class IncrementalTransferWizGODataFormatsPage extends
    ASEBaseWizGOPage {

  /* GUI components */
  public ASALabel introLabel, aseLabel, bcpLabel, iqLabel;

  public ASARadioButton aseRadioButton, bcpRadioButton, iqRadioButton,
      csvRadioButton;

  public ASEMultiLineLabel csvMultiLineLabel;

  public IncrementalTransferWizGODataFormatsPage() {
    super(ASEImages.getBackupWizardImage());

    introLabel = new ASALabel(ASEUtils
        .getString("LABC_SPECIFY_DESTINATION_DATA_FORMATS"));

    aseLabel = new ASALabel(ASEUtils.getString("LABC_TRANSFER_ASE"));
    // The button captions are fixed text, not resource strings. Each hard-coded mnemonic letter
    // (A, C, I, S) appears in its own caption and differs from the other three, which is why BCP
    // uses C and CSV uses S.
    aseRadioButton = new ASARadioButton("ASE");
    aseRadioButton.setMnemonic('A');

    bcpLabel = new ASALabel(ASEUtils.getString("LABC_TRANSFER_BCP"));
    bcpRadioButton = new ASARadioButton("BCP");
    bcpRadioButton.setMnemonic('C');

    iqLabel = new ASALabel(ASEUtils.getString("LABC_TRANSFER_IQ"));
    iqRadioButton = new ASARadioButton("IQ");
    iqRadioButton.setMnemonic('I');

    csvMultiLineLabel = new ASEMultiLineLabel(ASEUtils
        .getString("LABC_TRANSFER_CSV"));
    csvRadioButton = new ASARadioButton("CSV");
    csvRadioButton.setMnemonic('S');

    ButtonGroup formatButtonGroup = new ButtonGroup();
    formatButtonGroup.add(aseRadioButton);
    formatButtonGroup.add(bcpRadioButton);
    formatButtonGroup.add(iqRadioButton);
    formatButtonGroup.add(csvRadioButton);

    int y = 0;
    add(introLabel, 1, y++, REMAINDER, 1, 1, 0, WEST, HORIZONTAL,
        INSETS, 0, 0);
    // Each button takes one row and its description the next, indented 22 pixels. From row 1 to
    // row 8 the rows alternate button, description.
    add(aseRadioButton, 1, y++, REMAINDER, 1, 1, 0, WEST,
        HORIZONTAL, INSETS, 0, 0);
    add(aseLabel, 1, y++, REMAINDER, 1, 1, 0, WEST, HORIZONTAL,
        new Insets(0, 22, 0, 0), 0, 0);
    add(bcpRadioButton, 1, y++, REMAINDER, 1, 1, 0, WEST,
        HORIZONTAL, INSETS, 0, 0);
    add(bcpLabel, 1, y++, REMAINDER, 1, 1, 0, WEST, HORIZONTAL,
        new Insets(0, 22, 0, 0), 0, 0);
    add(iqRadioButton, 1, y++, REMAINDER, 1, 1, 0, WEST,
        HORIZONTAL, INSETS, 0, 0);
    add(iqLabel, 1, y++, REMAINDER, 1, 1, 0, WEST, HORIZONTAL,
        new Insets(0, 22, 0, 0), 0, 0);
    add(csvRadioButton, 1, y++, REMAINDER, 1, 1, 0, WEST,
        HORIZONTAL, INSETS, 0, 0);
    add(csvMultiLineLabel, 1, y++, REMAINDER, 1, 1, 0, WEST,
        HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);

    // leftover space
    Component leftover = Box.createGlue();
    // The glue sits in row 9 and takes all the spare height; y is not advanced because nothing
    // follows it.
    add(leftover, 1, y, REMAINDER, 1, 0, 1, CENTER, VERTICAL,
        INSETS_NONE, 0, 0);
  }
}
