/*
 * Builds a form for a table's lock scheme and space settings. It has three mutually exclusive
 * radio buttons and four labelled spin boxes, all exposed as public fields for other code to set
 * and read. The constructor creates each control and ties each label to its spin box for
 * mnemonics, then adds the controls row by row with a counter y. Trailing glue absorbs any extra
 * height.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class TablePropGOLockingsPage extends ASEBaseGridBagPanel
{
    public ASALabel lockSchemeLabel;
    public ASARadioButton allPagesRadioButton;
    public ASARadioButton dataPagesRadioButton;
    public ASARadioButton dataRowsRadioButton;
    public ASALabel spaceManagementLabel;
    public ASALabel maxRowsPerPageLabel;
    public ASASpinBox maxRowsPerPageSpinBox;
    public ASALabel expectedRowSizeLabel;
    public ASASpinBox expectedRowSizeSpinBox;
    public ASALabel reservePageGapLabel;
    public ASASpinBox reservePageGapSpinBox;
    public ASALabel fillFactorLabel;
    public ASASpinBox fillFactorSpinBox;

    /**
     * Construct a new instance
     */
    public TablePropGOLockingsPage() {

	// Runs the base panel in PROPERTIES mode, which supplies add(...) and the INSETS constants.
	super(ASEBaseGridBagPanel.PROPERTIES);

	lockSchemeLabel = new ASALabel(ASEUtils.getString("TPNL_LOCK_SCHEME"));

	allPagesRadioButton = new ASARadioButton(ASEUtils.getString("TABLE_PROP_RADB_ALL_PAGES"));
	allPagesRadioButton.setMnemonic(ASEUtils.getMnemonic("TABLE_PROP_MNEM_ALL_PAGES"));
	dataPagesRadioButton = new ASARadioButton(ASEUtils.getString("TABLE_PROP_RADB_DATA_PAGES"));
	dataPagesRadioButton.setMnemonic(ASEUtils.getMnemonic("TABLE_PROP_MNEM_DATA_PAGES"));
	dataRowsRadioButton = new ASARadioButton(ASEUtils.getString("TABLE_PROP_RADB_DATA_ROWS"));
	dataRowsRadioButton.setMnemonic(ASEUtils.getMnemonic("TABLE_PROP_MNEM_DATA_ROWS"));

	// Grouping the three buttons means selecting one deselects the others. No button is selected
	// here, so the initial choice is left to the caller.
	ASAButtonGroup.createButtonGroup(new ASARadioButton[] {allPagesRadioButton,
	    dataPagesRadioButton, dataRowsRadioButton});

	spaceManagementLabel = new ASALabel(ASEUtils.getString("TPNL_SPACE_MANAGEMENT"));

	maxRowsPerPageLabel = new ASALabel(ASEUtils.getString("LABC_MAX_ROWS_PER_PAGE"));
	maxRowsPerPageLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_MAX_ROWS_PER_PAGE"));
	// Each spin box is sized for six digits so the four of them line up in width.
	maxRowsPerPageSpinBox = new ASASpinBox(1);
	maxRowsPerPageSpinBox.setPreferredWidthToDigits(6);
	// Links the label's mnemonic to the spin box so the key moves focus there; the three spin
	// boxes below repeat this pattern.
	maxRowsPerPageLabel.setLabelFor(maxRowsPerPageSpinBox);

	expectedRowSizeLabel = new ASALabel(ASEUtils.getString("LABC_EXPECTED_ROW_SIZE"));
	expectedRowSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_EXPECTED_ROW_SIZE"));
	expectedRowSizeSpinBox = new ASASpinBox();
	expectedRowSizeSpinBox.setPreferredWidthToDigits(6);
	expectedRowSizeLabel.setLabelFor(expectedRowSizeSpinBox);

	reservePageGapLabel = new ASALabel(ASEUtils.getString("LABC_RESERVE_PAGE_GAP"));
	reservePageGapLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESERVE_PAGE_GAP"));
	// Reserve page gap takes 0 and 255 as its later constructor arguments, where fill factor below
	// takes 0 and 100.
	reservePageGapSpinBox = new ASASpinBox(1, 0, 255);
	reservePageGapSpinBox.setPreferredWidthToDigits(6);
	reservePageGapLabel.setLabelFor(reservePageGapSpinBox);

	fillFactorLabel = new ASALabel(ASEUtils.getString("LABC_FILL_FACTOR"));
	fillFactorLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_FILL_FACTOR"));
	fillFactorSpinBox = new ASASpinBox(1, 0, 100);
	fillFactorSpinBox.setPreferredWidthToDigits(6);
	fillFactorLabel.setLabelFor(fillFactorSpinBox);

    // Row 0: Lock scheme label
    int y = 0;
    // Width 0 equals GridBagConstraints.REMAINDER, so the heading spans the whole row.
    add(lockSchemeLabel, 0, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Row 1: panel with all, data, and rows radio buttons
    ASEMnemGridBagPanel panel = new ASEMnemGridBagPanel(INSETS_NONE);
    // y is still 0 here, so in the inner panel all three buttons share row 0 at columns 0, 1 and
    // 2. The inner panel's own grid is separate from the page's.
    panel.add(allPagesRadioButton, 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
              0, 0);
    panel.add(dataPagesRadioButton, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
              0, 0);
    panel.add(dataRowsRadioButton, 2, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
              0);
    // The inner panel spans the page row and has x weight 1.0 but no fill, so it keeps its
    // preferred width and sits at the west edge.
    add(panel, 0, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);

    // Row 2: separator
    ASASeparator sep = new ASASeparator();
    // Horizontal fill stretches the separator across the full width.
    add(sep, 0, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Row 3: space management label
    add(spaceManagementLabel, 0, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Row 4: Max rows per page label and spin box
    add(maxRowsPerPageLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // Each spin box spans to the row's end with x weight 1.0, but without fill it stays six digits
    // wide at the west edge.
    add(maxRowsPerPageSpinBox, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Row 5: Expected Row Size label and spin box
    add(expectedRowSizeLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(expectedRowSizeSpinBox, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Row 6: Reserve Page Gap label and spin box
    add(reservePageGapLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(reservePageGapSpinBox, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Row 7: Fill Factor label and spin box
    add(fillFactorLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // The glue added below uses INSETS_NONE so it adds no margin of its own.
    add(fillFactorSpinBox, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Row 8: Vertical glue
    add(Box.createGlue(), 0, ++y, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
