/*
 * Builds the partition wizard page where the user chooses a partitioning strategy (hash, list,
 * range or round-robin), each radio button followed by an indented description, and optionally
 * sets a partition count with a check box and spin box. The four radio buttons share one
 * ButtonGroup, so choosing one clears the others, and hash is selected on construction. All layout
 * happens in the constructor through the inherited grid-bag add helper. The radio buttons, check
 * box and spin box are public so the wizard can read the choice; no listeners are attached here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class PartitionWizGOStrategyPage extends ASEBaseWizGOPage {

    /**
     * Private, like strategy, because nothing outside the page changes these two labels; the
     * per-strategy labels and license note are public.
     */
    private ASEMultiLineLabel introLabel = new ASEMultiLineLabel(ASEUtils
            .getString("PT_WIZ_PG2_DESC"));

    public ASEMultiLineLabel hashLabel = new ASEMultiLineLabel(ASEUtils
            .getString("PT_WIZ_PG2_HASH_DESC"));

    public ASEMultiLineLabel listLabel = new ASEMultiLineLabel(ASEUtils
            .getString("PT_WIZ_PG2_LIST_DESC"));

    public ASEMultiLineLabel rangeLabel = new ASEMultiLineLabel(ASEUtils
            .getString("PT_WIZ_PG2_RANGE_DESC"));

    public ASEMultiLineLabel roundrobinLabel = new ASEMultiLineLabel(ASEUtils
            .getString("PT_WIZ_PG2_ROUND_DESC"));

    private ASEMultiLineLabel strategy = new ASEMultiLineLabel(ASEUtils
            .getString("PT_WIZ_PG2_STRATEGY"));

    public ASEMultiLineLabel licenseInfoLabel = new ASEMultiLineLabel(ASEUtils
            .getString("PT_WIZ_PG2_LICENSE_INFO"));

    /**
     * Created in its field initializer, unlike the other three radio buttons, which the
     * constructor creates; all four exist before they are grouped.
     */
    public ASARadioButton hashRadioButton = new ASARadioButton(ASEUtils
            .getString("PT_WIZ_PG2_HASH"));

    public ASARadioButton listRadioButton;

    public ASARadioButton rangeRadioButton;

    public ASARadioButton roundRadioButton;

    //Specify the number of partition OPTIONS
    public ASACheckBox partitionNumberCheckBox;

    public ASESpinBox partitionNumberSpinBox;

    /** Creates a new instance of PartitionWizGOStrategyPage */
    public PartitionWizGOStrategyPage() {
        super(ASEImages.getPartitionWizardImage());
        int row = 1;

        hashRadioButton.setMnemonic(ASEUtils.getMnemonic("PT_WIZ_PG2_MNEM_HASH"));
        // Hash is the default choice, so one strategy is always selected when the page first
        // appears.
        hashRadioButton.setSelected(true);

        listRadioButton = new ASARadioButton(ASEUtils.getString("PT_WIZ_PG2_LIST"));
        listRadioButton.setMnemonic(ASEUtils.getMnemonic("PT_WIZ_PG2_MNEM_LIST"));

        rangeRadioButton = new ASARadioButton(ASEUtils.getString("PT_WIZ_PG2_RANGE"));
        rangeRadioButton.setMnemonic(ASEUtils.getMnemonic("PT_WIZ_PG2_MNEM_RANGE"));

        roundRadioButton = new ASARadioButton(ASEUtils.getString("PT_WIZ_PG2_ROUND"));
        roundRadioButton.setMnemonic(ASEUtils.getMnemonic("PT_WIZ_PG2_MNEM_ROUND"));

        // The group makes the four buttons mutually exclusive; a local variable is enough because
        // the buttons keep their membership after the constructor ends.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(hashRadioButton);
        buttonGroup.add(listRadioButton);
        buttonGroup.add(rangeRadioButton);
        buttonGroup.add(roundRadioButton);

        //Partition number checkbox
        partitionNumberCheckBox = new ASACheckBox(ASEUtils.getString("PT_WIZ_PG3_PT_NUMBER"));
        // The check box text and mnemonic keys use the PT_WIZ_PG3 prefix, while the rest of this
        // page uses PT_WIZ_PG2.
        partitionNumberCheckBox.setMnemonic(ASEUtils.getMnemonic("PT_WIZ_PG3_MNEM_PT_NUMBER"));

        // The spin box starts at 1 and has a minimum of 0, so a count of zero can be entered; it
        // is sized for three digits (up to 999 fits without widening).
        partitionNumberSpinBox = new ASESpinBox(1);
        partitionNumberSpinBox.setMinimum(0);
        partitionNumberSpinBox.setPreferredWidthToDigits(3);

        // Rows run top to bottom: intro 1, strategy 2, license 3, then for each strategy a radio
        // button row and its description row (hash 4-5, list 6-7, range 8-9, round-robin 10-11).
        add(introLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1.0d, 0d, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(strategy, 1, row, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(licenseInfoLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        // The radio buttons use fill NONE and weight 0 so they keep their natural size at the left
        // edge, while the descriptions below them stretch horizontally.
        add(hashRadioButton, 1, row, GridBagConstraints.REMAINDER, 1, 0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        row++;
        // The 22-pixel left inset indents each description under its radio button so the text
        // lines up past the button's indicator.
        add(
            hashLabel,
            1,
            row,
            GridBagConstraints.REMAINDER,
            1,
            1.0d,
            0d,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            new Insets(0, 22, 0, 0),
            0,
            0);
        row++;
        add(listRadioButton, 1, row, GridBagConstraints.REMAINDER, 1, 0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        row++;
        add(
            listLabel,
            1,
            row,
            GridBagConstraints.REMAINDER,
            1,
            1.0d,
            0d,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            new Insets(0, 22, 0, 0),
            0,
            0);
        row++;
        add(rangeRadioButton, 1, row, GridBagConstraints.REMAINDER, 1, 0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        row++;
        add(
            rangeLabel,
            1,
            row,
            GridBagConstraints.REMAINDER,
            1,
            1.0d,
            0d,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            new Insets(0, 22, 0, 0),
            0,
            0);
        row++;
        add(roundRadioButton, 1, row, GridBagConstraints.REMAINDER, 1, 0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        row++;
        add(
            roundrobinLabel,
            1,
            row,
            GridBagConstraints.REMAINDER,
            1,
            1.0d,
            0d,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            new Insets(0, 22, 0, 0),
            0,
            0);

        // The check box and spin box share a sub-panel so the spin box sits next to the check
        // box's text instead of in an outer grid column.
        ASEMnemGridBagPanel flagsPanel = new ASEMnemGridBagPanel(INSETS_NONE);

        flagsPanel.add(
            partitionNumberCheckBox,
            1,
            1,
            2,
            0,
            1d,
            1d,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            INSETS_NONE,
            0,
            0);

        // Fill NONE keeps the spin box at its three-digit preferred width even though the panel
        // cell has weight.
        flagsPanel.add(
            partitionNumberSpinBox,
            3,
            1,
            1,
            1,
            1d,
            1d,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_NONE,
            0,
            0);

        row++;
        // The flags panel goes in row 12, below the round-robin description.
        add(flagsPanel, 1, row, 0, 0, 1d, 1d, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);


        // The trailing glue uses column 0, left of all other content, and spans to the end of row
        // 13 with full weight to take up the leftover space.
        add(Box.createGlue(), 0, ++row, GridBagConstraints.REMAINDER, 1, 1.0d, 1.0d,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
