/*
 * Builds a restore-data wizard page with the partition explanation, the strategy and key label
 * pairs, a two-column check list of partitions and Select All / Clear All buttons, all under the
 * restore-data wizard image. The constructor only creates and places widgets: it adds no listeners
 * and loads no rows, so filling the labels and list and wiring the buttons goes through the public
 * fields. Rows are counted with cRow. A component placed with plain cRow shares its row with the
 * next component, while cRow++ moves later components down a row.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class RestoreDataWizGOPartitionsPage extends ASEBaseWizGOPage {
    public ASAMultiLineLabel partitionLabel = new ASAMultiLineLabel(ASEUtils.getString("RESTORE_TABLE_WIZ_PARTITION_LABC_PARTITION"));
    public ASALabel keyLabel = new ASALabel(ASEUtils.getString("LABC_PARTITION_KEY"));
    /**
     * Built with no text, and this constructor never sets it, so the value shown beside keyLabel
     * must be set through this public field.
     */
    public ASALabel keyTextLabel = new ASALabel();
    public ASALabel strategyLabel = new ASALabel(ASEUtils.getString("LABC_STRATEGY"));
    /**
     * Also built empty, like keyTextLabel, so the strategy value shown beside strategyLabel must
     * be set from outside.
     */
    public ASALabel strategyTextLabel = new ASALabel();
    public ASAButton selectAllButton;
    public ASAButton clearAllButton;
    public ASAMultiCheckList partitionList = new ASAMultiCheckList();

    public RestoreDataWizGOPartitionsPage() {
        super(ASEImages.getRestoreDataWizardImage());

        String[] columnHeadings = { ASEUtils.getString("RESTORE_TABLE_WIZ_PARTITION_LABC_PT_NAME"),
            ASEUtils.getString("RESTORE_TABLE_WIZ_PARTITION_LABC_PT_CONDITION") };

        partitionList.setColumnHeadings(columnHeadings);
        partitionList.setSorting(false);
        // The preferred size goes on the scroll pane, not on the list, because the scroll pane is
        // the component added to the page below.
        partitionList.getScrollPane().setPreferredSize(new Dimension(300, 100));

        selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));

        clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));

        int cRow = 0;

        // Each add call passes values in GridBagConstraints constructor order: column, row, width,
        // height, x and y weight, anchor, fill, insets and padding. A width of 0 equals
        // GridBagConstraints.REMAINDER, so this label runs to the end of row 0.
        add(partitionLabel,     1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The strategy label takes row 1, column 1 without advancing cRow, so strategyTextLabel
        // lands beside it in column 2. Only that second add moves cRow on to 2, for the key pair.
        add(strategyLabel,      1, cRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS,       0, 0);
        add(strategyTextLabel,  2, cRow++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(keyLabel,           1, cRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS,       0, 0);
        add(keyTextLabel,       2, cRow++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The list sits in row 3 with fill BOTH and x weight 1.0, so it takes spare width. Its y
        // weight of 0.0 gives it no spare height.
        add(partitionList.getScrollPane(), 1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

        // Both buttons share row 4, in columns 1 and 2. Each is one cell wide, centred and
        // unstretched, with the indented insets.
        add(selectAllButton,        1,  cRow, 1,  1,  0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                            INSETS_INDENT, 0, 0);
        add(clearAllButton,         2, cRow++, 1,  1,  0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                            INSETS_INDENT, 0, 0);
    }
}
