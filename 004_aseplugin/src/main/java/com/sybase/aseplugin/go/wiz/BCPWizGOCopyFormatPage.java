/*
 * Copy and format page shared by the bulk-copy wizard's in and out flows. It holds a format-file
 * path with a browse button, field and row terminators, first and last row, batch size, and a
 * maximum-error count. The same grid is always built, and isOutput only changes the format-file
 * label wording and which controls are visible. Both flows therefore share one layout and one set
 * of public fields the wizard reads.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Wizard page used on both the 'in' and 'out' as copy/format page.
 */
public class BCPWizGOCopyFormatPage extends ASEBaseWizGOPage {

    public ASALabel         formatFileNameLabel;
    public ASETextField     formatFilePathTextField;
    public ASAButton        browseButton;
    public ASETextField     fieldTerminatorTextField;
    public ASETextField     rowTerminatorTextField;
    public ASALabel         firstRowLabel;
    public ASASpinBox       firstRowSpinBox;
    public ASALabel         lastRowLabel;
    public ASASpinBox       lastRowSpinBox;
    public ASALabel         batchSizeLabel;
    public ASASpinBox       batchSizeSpinBox;
    public ASEMultiLineLabel maxErrorLabel;
    public ASASpinBox       maxErrorSpinBox;

    /**
     * isOutput picks the label wording and, through hideBCPOutParams, whether the format-file,
     * row-range and batch-size controls are shown.
     */
    public BCPWizGOCopyFormatPage(boolean isOutput) {
        super(ASEImages.getBackupWizardImage());

        // The path label is made by inserting the LABC_USED string (when isOutput is true) or the
        // LABC_CREATED string into the LABC_FORMAT_FILE_INOUT_PATH message.
        formatFileNameLabel = new ASALabel(new ASEMessageText(
                ASEUtils.getString("LABC_FORMAT_FILE_INOUT_PATH"), ASEUtils.getString(isOutput ? "LABC_USED"
                        : "LABC_CREATED")).toString());
        formatFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_FORMAT_FILE_PATH"));
        formatFilePathTextField = new ASETextField();
        formatFileNameLabel.setLabelFor(formatFilePathTextField);
        browseButton = new ASAButton(ASEUtils.getString("FILECHOOSER_DLG_WINT_BROWSE"));
        browseButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BROWSE"));

        // The terminator labels stay local and are never hidden, so they appear in both flows.
        ASALabel fieldTerminatorLabel = new ASALabel(ASEUtils.getString("LABC_FIELD_TERMINATOR"));
        fieldTerminatorLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_FIELD_TERMINATOR"));
        fieldTerminatorTextField = new ASETextField();
        ASALabel rowTerminatorLabel = new ASALabel(ASEUtils.getString("LABC_ROW_TERMINATOR"));
        rowTerminatorLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_ROW_TERMINATOR"));
        rowTerminatorTextField = new ASETextField();

        firstRowLabel = new ASALabel(ASEUtils.getString("LABC_FIRST_ROW"));
        firstRowLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_FIRST_ROW"));
        firstRowSpinBox = new ASASpinBox();
        lastRowSpinBox = new ASASpinBox();
        batchSizeSpinBox = new ASASpinBox();
        lastRowLabel = new ASALabel(ASEUtils.getString("LABC_LAST_ROW"));
        lastRowLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LAST_ROW"));
        batchSizeLabel = new ASALabel(ASEUtils.getString("LABC_BATCH_SIZE"));
        batchSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_BATCH_SIZE"));
        maxErrorLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_MAX_ERRORS"));
        // The maximum-error box is the only spin box given a constructor argument, 10; the others
        // use the no-argument constructor.
        maxErrorSpinBox = new ASASpinBox(10);

        // index is advanced with a separate ++index rather than inside add, because most rows hold
        // two components that must share the same row number.
        int index = 0;

        // Arguments are read in GridBagConstraints order: column, row, width, height, weights,
        // anchor, fill, insets and padding. The grid uses columns 1 to 3, and this label spans all
        // three.
        add(formatFileNameLabel, 1, index, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        ++index;
        // The path field spans columns 1 and 2, and the browse button takes column 3 on the same
        // row.
        add(formatFilePathTextField, 1, index, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_INDENT_LAST, 0, 0);
        add(browseButton, 3, index, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        ++index;
        // From here on, each row has a label in column 1 and its editor spanning columns 2 and 3.
        add(fieldTerminatorLabel, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(fieldTerminatorTextField, 2, index, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        ++index;
        add(rowTerminatorLabel, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(rowTerminatorTextField, 2, index, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        ++index;
        add(firstRowLabel, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Spin boxes are anchored east with no fill, so they keep their natural width at the right
        // of their two-column span.
        add(firstRowSpinBox, 2, index, 2, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

        ++index;
        add(lastRowLabel, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(lastRowSpinBox, 2, index, 2, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

        ++index;
        add(batchSizeLabel, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(batchSizeSpinBox, 2, index, 2, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

        ++index;
        // The max-error text spans three columns and three rows. It starts at row 7, so index += 3
        // moves to row 10, where the spin box lands in column 3 below the text.
        add(maxErrorLabel, 1, index, 3, 3, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        index += 3;
        add(maxErrorSpinBox, 3, index, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        ++index;
        // The glue on row 11 holds the only vertical weight, so the rows above stay packed at the
        // top.
        add(Box.createGlue(), 1, index, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                INSETS, 0, 0);

        // Called last, once every control it touches has been created and added.
        hideBCPOutParams(isOutput);
    }

    /**
     * Shows the format-file, row-range and batch-size controls when isOutput is true and hides
     * them otherwise. The terminator and max-error controls are left as they are in both cases.
     */
    private void hideBCPOutParams(boolean isOutput) {
        formatFileNameLabel.setVisible(isOutput);
        formatFilePathTextField.setVisible(isOutput);
        browseButton.setVisible(isOutput);
        firstRowLabel.setVisible(isOutput);
        firstRowSpinBox.setVisible(isOutput);
        lastRowLabel.setVisible(isOutput);
        lastRowSpinBox.setVisible(isOutput);
        batchSizeLabel.setVisible(isOutput);
        batchSizeSpinBox.setVisible(isOutput);
    }
}
