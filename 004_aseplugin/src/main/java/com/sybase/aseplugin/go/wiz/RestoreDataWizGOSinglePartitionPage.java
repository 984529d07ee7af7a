/*
 * Builds a variant of the partition page. It has the same explanation label, strategy and key
 * label pairs and two-column partition list, but uses an ASAMultiList in place of the check list
 * and adds no buttons. The list's selection is limited to one contiguous range of rows. The
 * constructor only creates and lays out widgets, and the empty text labels and the list are filled
 * through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ListSelectionModel;

public class RestoreDataWizGOSinglePartitionPage extends ASEBaseWizGOPage {
    public ASAMultiLineLabel partitionLabel = new ASAMultiLineLabel(ASEUtils.getString("RESTORE_TABLE_WIZ_PARTITION_LABC_PARTITION"));
    public ASALabel keyLabel = new ASALabel(ASEUtils.getString("LABC_PARTITION_KEY"));
    /**
     * Built empty, and nothing here sets its text, so the key value must be written through this
     * public field.
     */
    public ASALabel keyTextLabel = new ASALabel();
    public ASALabel strategyLabel = new ASALabel(ASEUtils.getString("LABC_STRATEGY"));
    public ASALabel strategyTextLabel = new ASALabel();
    public ASAMultiList partitionList = new ASAMultiList();

    public RestoreDataWizGOSinglePartitionPage() {
        super(ASEImages.getRestoreDataWizardImage());

        String[] columnHeadings = { ASEUtils.getString("RESTORE_TABLE_WIZ_PARTITION_LABC_PT_NAME"),
            ASEUtils.getString("RESTORE_TABLE_WIZ_PARTITION_LABC_PT_CONDITION") };

        partitionList.setColumnHeadings(columnHeadings);
        partitionList.setSorting(false);
        partitionList.getScrollPane().setPreferredSize(new Dimension(300, 100));
        // SINGLE_INTERVAL_SELECTION allows one contiguous run of rows, for example rows 2 to 4 but
        // not rows 2 and 4 together. A run of one row is the narrowest case.
        partitionList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        int cRow = 0;
        // The rows mirror the multi-partition page. Row 0 holds the explanation, row 1 the
        // strategy pair, row 2 the key pair and row 3 the list's scroll pane, which fills its
        // cell.
        add(partitionLabel,     1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(strategyLabel,      1, cRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS,       0, 0);
        add(strategyTextLabel,  2, cRow++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(keyLabel,           1, cRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS,       0, 0);
        add(keyTextLabel,       2, cRow++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(partitionList.getScrollPane(), 1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
