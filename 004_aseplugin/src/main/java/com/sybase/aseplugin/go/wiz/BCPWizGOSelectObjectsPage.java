/*
 * Builds a wizard page where the user chooses between writing all tables to one output file or to
 * separate files, manages a list of tables through add and remove buttons, and names an error
 * file. The widgets are public fields, and the constructor only creates them, gives them mnemonics
 * and places them on the grid. Behaviour such as filling the table list or reacting to the buttons
 * is not attached here. Both file editors are built with FILE_MUST_NOT_EXIST. The output editor
 * accepts ALL_FILES, while the error editor is filtered to LOG_FILES.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class BCPWizGOSelectObjectsPage extends ASEBaseWizGOPage {

    public ASALabel introLabel;
    public ASARadioButton sameOutputFileRadioButton;
    public ASARadioButton separateOutputFileRadioButton;
    public ASAScrollPane tablesScrollPane;
    public ASALabel noteLabel;
    public ASAButton addButton;
    public ASAButton delButton;
    public ASALabel errorFilePathLabel;
    public ASEFileNameEditor errorFileEditor;

    /**
     * Initialized as a field, so it exists before the constructor body runs and is ready when it
     * is laid out below.
     */
    public ASEFileNameEditor outputFileEditor =
        new ASEFileNameEditor(4, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.ALL_FILES);

    public BCPWizGOSelectObjectsPage() {
        super(ASEImages.getBackupWizardImage());

        // The intro text is read from a BCP_IN welcome key.
        introLabel = new ASALabel(ASEUtils.getString("BCP_IN_WIZ_WELCOME_PAGE_SENT_INTRO"));
        sameOutputFileRadioButton = new ASARadioButton(ASEUtils.getString("RADB_SAME_OUTPUT_FILE"));
        // Neither output-file radio button is selected here, so the group starts with no choice
        // until other code selects one.
        ButtonGroup bg = new ButtonGroup();
        sameOutputFileRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SAME_OUTPUT_FILE"));
        separateOutputFileRadioButton = new ASARadioButton(ASEUtils.getString("RADB_SEPARATE_OUTPUT_FILE"));
        separateOutputFileRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SEPARATE_OUTPUT_FILE"));
        bg.add(sameOutputFileRadioButton);
        bg.add(separateOutputFileRadioButton);
        tablesScrollPane = new ASAScrollPane();
        // The 300 by 80 preferred size gives the table list its starting size; its y weight of 1.0
        // lets it grow beyond that when the page is taller.
        tablesScrollPane.setPreferredSize(new Dimension(300, 80));
        // The note label and the add and remove buttons are placed together on one row of the
        // nested panel built further down.
        noteLabel = new ASALabel(ASEUtils.getString("LABC_NEXT_ENABLED"));
        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        delButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        delButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

        errorFilePathLabel = new ASALabel(ASEUtils.getString("LABC_SPECIFY_ERROR_FILENAME"));
        errorFilePathLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("MNEM_SPECIFY_ERROR_FILENAME"));

        // Separate from the output editor so each keeps its own text and file filter.
        errorFileEditor = new ASEFileNameEditor(4, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.LOG_FILES);

        // Binding the label to the editor's inner text field makes the label's mnemonic move focus
        // into the typing area, not onto the composite editor.
        errorFilePathLabel.setLabelFor(errorFileEditor.getTextField());
        // The browse button reuses a mnemonic key defined for another wizard.
        errorFileEditor.getButton().setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_BROWSE"));

        int r = 1;

        add(
                introLabel,
                1,					// col
                r,					// row
                3,					// colspan
                1,					// rowspan
                1.0,				// xweight
                0.0,				// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                INSETS,
                0,					// ipadx
                0					// ipady
                );

        add(
                sameOutputFileRadioButton,
                1,					// col
                r,					// row
                3,					// colspan
                1,					// rowspan
                0.0,				// xweight
                0.0,				// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                INSETS_FIRST,
                0,					// ipadx
                0					// ipady
                );

        // Pre-increment puts this editor on row 2, and each later add moves one row down:
        // separate-files button 3, table list 4, button panel 5, error label 6, error editor 7.
        add(
                outputFileEditor,
                1,					// col
                ++r,				// row
                3,					// colspan
                1,					// rowspan
                1.0,				// xweight
                0.0,				// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS_NONE,
                0,					// ipadx
                0);					// ipady

        add(
                separateOutputFileRadioButton,
                1,					// col
                ++r,				// row
                3,					// colspan
                1,					// rowspan
                1.0,				// xweight
                0.0,				// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                INSETS_MIDDLE,
                0,					// ipadx
                0					// ipady
                );

        // Of the widgets on this page, only the table list has a y weight, so it absorbs all extra
        // height and the file editors keep their natural height.
        add(
                tablesScrollPane,
                1,					// col
                ++r,				// row
                3,					// colspan
                1,					// rowspan
                1.0,				// xweight
                1.0,				// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                INSETS_MIDDLE,
                0,					// ipadx
                0					// ipady
                );

        // A nested panel keeps the note, glue and both buttons on one row without adding columns
        // to the page's own grid.
        ASEMnemGridBagPanel p = new ASEMnemGridBagPanel(INSETS_NONE);

        p.add(noteLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        // The glue in column 1 has the row's only x weight, so it takes the spare width, keeping
        // the note at the left and pushing both buttons to the right.
        p.add(Box.createGlue(), 1, 0, 1, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        p.add(addButton, 2, 0, 1, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        // The last button uses INSETS_NONE, so no gap is left between it and the panel's right
        // edge.
        p.add(delButton, 3, 0, 1, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, INSETS_NONE, 0, 0);

        add(
                p,
                1,					// col
                ++r,				// row
                3,					// colspan
                1,					// rowspan
                1.0,				// xweight
                0.0,				// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS_LAST,
                0,					// ipadx
                0					// ipady
                );

        // The label spans one column with zero weights, so it keeps its natural width instead of
        // stretching like the editor below it.
        add(
                errorFilePathLabel,
                1,					// col
                ++r,				// row
                1,					// colspan
                1,					// rowspan
                0.0,				// xweight
                0.0,				// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                INSETS,
                0,					// ipadx
                0					// ipady
                );

        add(
                errorFileEditor,
                1,					// col
                ++r,				// row
                3,					// colspan
                1,					// rowspan
                1.0,				// xweight
                0.0,				// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS_NONE,
                0,					// ipadx
                0					// ipady
                );
    }
}
