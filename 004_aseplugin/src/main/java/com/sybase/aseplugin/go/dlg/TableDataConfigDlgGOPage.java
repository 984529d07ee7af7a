/*
 * Builds an options page for how table data is shown: grid or text output, the text used for null
 * values, whether row numbers appear, and whether rows are limited, with the limit typed into a
 * numeric field. Each pair of radio buttons is its own exclusive group, and a restore-defaults
 * button sits at the bottom right. The constructor only creates, labels and lays out the widgets.
 * It sets no values, selections or listeners, so the owning dialog loads and saves settings
 * through the public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class TableDataConfigDlgGOPage extends ASEMnemGridBagPanel {

    public TableDataConfigDlgGOPage() {
        super();

        /*
         * Output Format
         */
        outputFormatLabel = new ASALabel(ASEUtils.getString("LABC_OUTPUT_DISPLAY_FORMAT"));

        tabularRadioButton = new ASARadioButton(ASEUtils.getString("RADB_GRID"));
        tabularRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_GRID"));

        textRadioButton = new ASARadioButton(ASEUtils.getString("RADB_TEXT"));
        textRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_TEXT"));

        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
            tabularRadioButton,
            textRadioButton});

        /*
         * Display Null
         */
        displayNullLabel     = new ASALabel(ASEUtils.getString("TABLE_DATA_LABC_DISPLAY_NULL"));
        displayNullLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("TABLE_DATA_MNEM_DISPLAY_NULL"));

        displayNullTextField = new ASETextField();
        // Lets the label's mnemonic move focus to the null-display field.
        displayNullLabel.setLabelFor(displayNullTextField);

        /*
         * Show Row Numbers
         */
        showRowNumbersCheckBox = new ASACheckBox(ASEUtils.getString("TABLE_DATA_CHKB_SHOW_ROW_NUMBERS"));
        showRowNumbersCheckBox.setMnemonic(ASEUtils.getMnemonic("TABLE_DATA_MNEM_SHOW_ROW_NUMBERS"));

        /*
         * Limit Rows
         */
        limitRadioButton = new ASARadioButton(ASEUtils.getString("TABLE_DATA_RADB_LIMIT_ROWS"));
        limitRadioButton.setMnemonic(ASEUtils.getMnemonic("TABLE_DATA_MNEM_LIMIT_ROWS"));

        noLimitRadioButton = new ASARadioButton(ASEUtils.getString("TABLE_DATA_RADB_NO_LIMIT"));
        noLimitRadioButton.setMnemonic(ASEUtils.getMnemonic("TABLE_DATA_MNEM_NO_LIMIT"));

        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
            limitRadioButton,
            noLimitRadioButton});

        limitTextField = new ASETextField();
        // setDocument replaces the field's document, so it must run before any text is put into
        // the field; from here on each edit passes through the NumericsOnlyDocument.
        limitTextField.setDocument(new NumericsOnlyDocument(true, 0.0f, 9999.0f));

        /*
         * Restore Defaults
         */
        restoreButton = new ASAButton(ASEUtils.getString("BTTN_OPT_RESTORE_DEFAULTS"));
        restoreButton.setMnemonic(ASEUtils.getMnemonic("MNEM_OPT_RESTORE_DEFAULTS"));


        /*
         * Add the components
         */
        int y = 0;
        // Rows: 0 format label, 1 grid and text buttons side by side, 2 null text, 3 row numbers,
        // 4 limit button and field, 5 no-limit button, 6 glue, 7 restore button.
        this.add(outputFormatLabel,      0, y, 2, 1, 0.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);

        // INSETS_INDENT sets the first option in under its label, while the text option shares the
        // row in column 1.
        this.add(tabularRadioButton,     0, ++y, 1, 1, 0.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        this.add(textRadioButton,        1, y, 1, 1, 0.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        this.add(displayNullLabel,       0, ++y, 1, 1, 0.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The text fields get a weightx of 1.0, so column 1 takes the spare width.
        this.add(displayNullTextField,   1, y, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        this.add(showRowNumbersCheckBox, 0, ++y, 1, 1, 0.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        this.add(limitRadioButton,       0, ++y, 1, 1, 0.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        this.add(limitTextField,         1, y, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0, 0);

        this.add(noLimitRadioButton,     0, ++y, 2, 1, 0.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);

        Component glue = Box.createGlue();
        // A gridwidth of 0 is GridBagConstraints.REMAINDER; the glue's weighty of 1 takes the
        // spare height and pushes the restore button to the bottom.
        this.add(glue,                   0, ++y, 0, 1, 1,   1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

        // Anchored EAST across both columns so the button sits at the right edge; no action is
        // attached here.
        this.add(restoreButton,          0, ++y, 2, 1, 0.0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

    }

    /*
     * Output Format
     */
    public ASALabel outputFormatLabel;
    public ASARadioButton tabularRadioButton;
    public ASARadioButton textRadioButton;

    /*
     * Display Null
     */
    public ASALabel displayNullLabel;
    public ASETextField displayNullTextField;

    /*
     * Show Row Numbers
     */
    public ASACheckBox showRowNumbersCheckBox;

    /*
     * Limit Rows
     */
    public ASARadioButton limitRadioButton;
    public ASETextField limitTextField;
    public ASARadioButton noLimitRadioButton;

    /*
     * Restore Defaults
     */
    public ASAButton restoreButton;

}
