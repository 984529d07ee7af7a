/*
 * Name page of the archive-database wizard, asking for the new database name and for a scratch
 * database picked from a combo box. Each label is tied to its control with setLabelFor, so its
 * mnemonic moves focus to that control. The fields are public so the wizard can fill the combo box
 * and read both values.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Name page for the Archive DB Wizard
 */
public class ArchiveDBWizGONamePage extends ASEBaseWizGOPage implements ASEConstants {

    public ASEMultiLineLabel     welcomeTextMultiLineLabel    = new ASEMultiLineLabel(ASEUtils.getString("ARCHIVE_DB_WIZ_INTRO"));
    public ASALabel              nameLabel;
    public ASATextField          nameTextField                = new ASATextField();

    public ASEMultiLineLabel     scratchMultiLineLabel;
    public ASALabel              scratchNameLabel;
    public ASAComboBox           scratchDBComboBox;

    /**
     * Default constructor assigns control values and builds UI.
     */
    public ArchiveDBWizGONamePage() {
        super(ASEImages.getDatabaseWizardImage());

        // A preferred width of 350 gives the name field a fixed default size, even though it also
        // fills horizontally in its cell.
        nameTextField.setPreferredWidth(350);
        nameLabel = new ASALabel(ASEUtils.getString("ARCHIVE_DB_WIZ_NAME"));
        nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ARCHIVE_DB_WIZ_MNEM_NAME"));
        // Binding the label makes its displayed mnemonic focus the text field instead of the
        // label.
        nameLabel.setLabelFor(nameTextField);
        scratchDBComboBox = new ASAComboBox();
        scratchDBComboBox.setHasIconTextData(true);
        scratchMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("ARCHIVE_DB_WIZ_SCRATCH_INTRO"));
        scratchNameLabel = new ASALabel(ASEUtils.getString("ARCHIVE_DB_WIZ_SCRATCH_NAME"));
        scratchNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ARCHIVE_DB_WIZ_MNEM_SCRATCH"));
        scratchNameLabel.setLabelFor(scratchDBComboBox);
        // Rows are fixed numbers. Row 1 is left empty between the intro text and the name label,
        // and rows 2 to 7 follow in order, so adding a control means renumbering every row after
        // it.
        add(welcomeTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(nameLabel,                 1, 2, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(nameTextField,             1, 3, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(scratchMultiLineLabel,     1, 4, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(scratchNameLabel,          1, 5, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(scratchDBComboBox,         1, 6, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The glue in row 7 has the only vertical weight, so extra height collects below the combo
        // box.
        add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

}
