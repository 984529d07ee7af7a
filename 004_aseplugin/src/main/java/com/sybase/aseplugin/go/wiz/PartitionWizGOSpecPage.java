/*
 * Builds the partition wizard page where the user fills in partition specifications: two
 * explanatory labels, a scrolling table area with Add and Remove buttons to its right, and up/down
 * move buttons beneath it. Everything is laid out once, in the constructor, through the inherited
 * grid-bag add helper. The buttons and scroll pane are public and get no listeners or table view
 * here, so other code must attach those before the page is useful.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

public class PartitionWizGOSpecPage extends ASEBaseWizGOPage {

    /**
     * Top text line; it spans every remaining column so it wraps across the full page width.
     */
    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils
            .getString("PT_WIZ_PG4_SPEC"));

    public ASEMultiLineLabel explainationLabel = new ASEMultiLineLabel(ASEUtils
            .getString("PT_WIZ_PG4_EXPLAIN"));

    /**
     * Starts empty; the table it will show must be set as its viewport view elsewhere.
     */
    public JScrollPane tableScrollPane = new JScrollPane();

    public ASAButton addButton;

    public ASAButton deleteButton;

    public ASAButton upButton;

    public ASAButton downButton;

    /** Creates a new instance of PartitionWizGOSpecPage */
    public PartitionWizGOSpecPage() {
        super(ASEImages.getPartitionWizardImage());
        int row = 1;

        // Gives the table area a 300x100 starting size so it stays visible before any rows exist.
        tableScrollPane.setPreferredSize(new Dimension(300, 100));

        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        deleteButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        deleteButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

        upButton = new ASAButton(new ImageIcon(ASEImages.getMoveUpImage()));
        downButton = new ASAButton(new ImageIcon(ASEImages.getMoveDownImage()));

        add(introMultiLineLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1.0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(explainationLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1.0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        // The table spans columns 1-2 and rows 3-5, with both weights 1.0, so it grows in both
        // directions and leaves column 3 for the Add and Remove buttons.
        add(tableScrollPane, 1, row, 2, 3, 1.0d, 1.0d, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        // Add sits in column 3 beside the first table row and is anchored north-west so it stays
        // at the top when the table grows taller.
        add(addButton, 3, row, 1, 1, 0d, 0d, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        row++;

        add(
            deleteButton,
            3,
            row,
            1,
            1,
            0d,
            0d,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0,
            0);

        // The arrow buttons go in their own panel so they can sit side by side under the table
        // without touching the outer grid's columns.
        ASEMnemGridBagPanel moveButtonsPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        // Each arrow gets half the panel's spare width; anchoring up to the east and down to the
        // west pushes the two together at the panel's centre.
        moveButtonsPanel.add(
            upButton,
            1,
            0,
            1,
            1,
            0.5d,
            0d,
            GridBagConstraints.EAST,
            GridBagConstraints.NONE,
            INSETS,
            0,
            0);

        moveButtonsPanel.add(
            downButton,
            2,
            0,
            1,
            1,
            0.5d,
            0d,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS,
            0,
            0);

        // The table covers rows 3, 4 and 5, so row jumps from 4 to 6 here; a single increment
        // would put the arrow panel in row 5, beside the table.
        row++;
        row++;
        add(moveButtonsPanel, 1, row, 1, 1, 0.5d, 0d, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

        row++;
        // Vertical glue in the last row (row 7) takes a share of the leftover height with the
        // table, keeping the controls pinned toward the top.
        add(Box.createGlue(), 1, row, GridBagConstraints.REMAINDER, 1, 0d, 1.0d,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

}
