/*
 * Lays out the Misc page of a unique constraint's property dialog. The page has a segment chooser
 * with a properties button, a separator, and three spin boxes for rows per page, reserve page gap
 * and fill factor. Each input is first built and paired with its caption label, then every
 * component is placed row by row in the grid, with glue at the bottom. No values or listeners are
 * set here, and other code reaches the inputs through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * GUI for the Misc page of the Unique Constraint Properties Dialog.
 */
public class UniqueConstraintPropGOMiscPage extends ASABaseGridBagPanel {

    /**
     * These fields are assigned only in the constructor, so they stay null until construction has
     * run this far.
     */
    public ASALabel segmentLabel;
    public ASAComboBox segmentComboBox;
    public ASAButton propertiesButton;
    public ASALabel rowPerPageLabel;
    public ASESpinBox rowPerPageSpinBox;
    public ASALabel reservePageGapLabel;
    public ASESpinBox reservePageGapSpinBox;
    public ASALabel fillFactorLabel;
    public ASESpinBox fillFactorSpinBox;

    /**
     * Constructor.
     */
    public UniqueConstraintPropGOMiscPage() {

        segmentLabel = new ASALabel(MessageText.getString("LABC_SEGMENT"));
        segmentLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SEGMENT"));
        segmentComboBox = new ASAComboBox();
        segmentComboBox.setHasIconTextData(true);
        segmentComboBox.setPreferredWidth(130);
        // Binding the caption to its control lets the caption's displayed mnemonic move focus to
        // that control. This is why each label is wired before the components are placed.
        segmentLabel.setLabelFor(segmentComboBox);

        propertiesButton = new ASAButton(MessageText.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES"));

        rowPerPageLabel = new ASALabel(MessageText.getString("LABC_ROWS_PER_PAGE"));
        rowPerPageLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_ROWS_PER_PAGE"));
        // The three spin boxes are built with the same argument and the same preferred digit
        // width. They share column 1, so they line up at one width.
        rowPerPageSpinBox = new ASESpinBox(1);
        rowPerPageSpinBox.setPreferredWidthToDigits(6);
        rowPerPageLabel.setLabelFor(rowPerPageSpinBox);

        reservePageGapLabel = new ASALabel(MessageText.getString("LABC_RESERVE_PAGE_GAP"));
        reservePageGapLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_RESERVE_PAGE_GAP"));
        reservePageGapSpinBox = new ASESpinBox(1);
        reservePageGapSpinBox.setPreferredWidthToDigits(6);
        reservePageGapLabel.setLabelFor(reservePageGapSpinBox);

        fillFactorLabel = new ASALabel(MessageText.getString("LABC_FILL_FACTOR"));
        fillFactorLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_FILL_FACTOR"));
        fillFactorSpinBox = new ASESpinBox(1);
        fillFactorSpinBox.setPreferredWidthToDigits(6);
        fillFactorLabel.setLabelFor(fillFactorSpinBox);

        // index tracks the grid row. Row 0 holds the segment controls, row 1 the separator, rows 2
        // to 4 the spin boxes and row 5 the glue.
        int index = 0;
        add(segmentLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // Weight 1.0 here makes the combo box the only cell in row 0 that takes extra width. The
        // properties button in column 2 keeps its preferred size.
        add(segmentComboBox, 1, index, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(propertiesButton, 2, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        ASASeparator separator = new ASASeparator();
        index++;
        // REMAINDER lets the separator span every column, including the third column that only the
        // properties button uses.
        add(separator, 0, index, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        index++;
        add(rowPerPageLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // The spin boxes use fill NONE and zero weight, so they keep their preferred width however
        // wide the page grows.
        add(rowPerPageSpinBox, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        index++;
        add(reservePageGapLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(reservePageGapSpinBox, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        index++;
        add(fillFactorLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(fillFactorSpinBox, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // The glue in the final row takes all leftover space both ways, so the form stays anchored
        // at the top of the page.
        Component glueComponent = Box.createGlue();
        index++;
        add(glueComponent, 0, index, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);

    }

}
