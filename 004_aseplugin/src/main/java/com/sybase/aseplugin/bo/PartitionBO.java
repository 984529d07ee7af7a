/*
 * Represents one data or index partition of a table and decides which actions its context menu
 * offers. Delete needs both the inherited rule and partition checks on server version, partition
 * type, partitioning scheme and partition count. Statistics and data-restore commands are gated
 * separately. onCommand opens the matching wizard; restore first runs checks on the partition
 * rows, a database option and the table's indexes, and the statistics commands may be batched
 * across a multi-row selection.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.PartitionProperties;
import com.sybase.aseplugin.bo.wiz.RestoreDataWizard;
import com.sybase.aseplugin.bo.wiz.UpdateStatWizard;
import com.sybase.aseplugin.so.PartitionSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.sql.SQLListener;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class PartitionBO extends ASEBaseItem2 {
    public final static ImageIcon PARTITION_ICON = new ImageIcon(ASEImages.getPartitionSmallImage());

    public final static ImageIcon NEW_PARTITION_ICON = new ImageIcon(ASEImages.getNewPartitionImage());

    public final static ImageIcon RE_PARTITION_ICON = new ImageIcon(ASEImages.getRepartitionImage());

    /**
     * Command ids used by the context menu and dispatched in onCommand; the two statistics ids are
     * also accepted by isOkToBatch.
     */
    public final static int CMD_UPDATE_STATS = 3080;

    public final static int CMD_DELETE_STATS = 3081;

    private final static int CMD_RESTORE_DATA = 3082;

    public PartitionBO(PartitionSO so, PartitionsCtrBO p) {
        super(so, p, PARTITION_ICON);
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new PartitionProperties((PartitionSO) getSO(), (PartitionsCtrBO) getParent());
    }

    /**
     * Checks in turn for a server version of at least 15.0.1, a data partition, a range or list
     * partitioned table and more than one partition, and returns false at the first check that
     * fails. For example, a range table with a single partition fails the last check. A
     * SQLException while reading any of these shows the error and also returns false.
     */
    private boolean isPartitionDeleteApplicable() {
        PartitionSO pSO = (PartitionSO) getSO();
        TableSO tSO = pSO.getTableSO();
        try {
            if (tSO.getConnection().getVersion().compareTo("15.0.1") < 0) {
                // only support for 15.0.1+
                return false;
            }
            if (pSO.getPartitionType() != PartitionsCtrBO.TYPE_DATA) {
                return false;
            }
            if (!tSO.isRangeOrListPartitioned()) {
                // delete partition is only applicable to range/list partitioned table
                return false;
            }
            if (tSO.getNumberPartitions() <= 1) {
                // can't delete all partitions
                return false;
            }
        } catch (SQLException e) {
            Support.showDetailsError(getConnection(), getClass(), ASEMessageText.toString(e), e);
            return false;
        }

        return true;
    }

    /**
     * Both the inherited rule and the partition rule must hold; the partition rule may query the
     * server each time it runs.
     */
    public boolean includeDelete() {
        return super.includeDelete() && isPartitionDeleteApplicable();
    }

    public SCMenu getContextMenu() {
        // The menu is built on the first call and then returned as is, so its delete and restore
        // entries reflect the state at that time.
        if (_contextMenu != null) {
            return _contextMenu;
        }
        _contextMenu = new ASEMenu();
        // The statistics and restore entries use only the inherited delete rule, not the partition
        // checks; the statistics items get the disabled-delete hint, which is null when delete is
        // enabled.
        if (super.includeDelete()) {
            String disHint = (enableDelete()) ? null : getDisabledDeleteHint();
            _contextMenu.addItem(TableBO.getStatisticsMenu(CMD_UPDATE_STATS, disHint));

            // delete statistics only for data partitions
            if (((PartitionSO) getSO()).getPartitionType() == PartitionsCtrBO.TYPE_DATA) {
                _contextMenu.addItem(TableBO.getStatisticsMenu(CMD_DELETE_STATS, disHint));
            }
            _contextMenu.addItem(new ASEMenuItem());

            // Table data restore; only for range/list partitioned tables
            TableSO tSO = ((PartitionSO) getSO()).getTableSO();
            // A SQLException here shows the error, and the rest of the menu is still built without
            // the restore entry.
            try {
                if (tSO.includeRestore() && tSO.isRangeOrListPartitioned()) {
                    _contextMenu.addItem(new ASEMenuItem(CMD_RESTORE_DATA, ASEUtils
                            .getString("CONTEXT_MENU_RESTORE_DATA_TEXT"), ASEUtils
                            .getString("CONTEXT_MENU_RESTORE_DATA_HINT"), Support.getMnemonic("RESTORE_DATA_MNEM")));
                    _contextMenu.addItem(new ASEMenuItem());
                }
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), getClass(), ASEMessageText.toString(e), e);
            }
        }

        if (includeDelete()) {
            _contextMenu.addItem(getDeleteMenuItem());
            _contextMenu.addItem(new ASEMenuItem());
        }
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        return _contextMenu;
    }

    public void onCommand(JFrame frame, int command, Enumeration items, int detail) {
        switch (command) {
            case CMD_UPDATE_STATS:
            case CMD_DELETE_STATS: {
                // The whole selection goes to the wizard, and the first selected row supplies the
                // SO it starts from, so items must hold at least one PartitionBO.
                ArrayList list = Support.enumToArrayList(items);
                PartitionSO pSO = (PartitionSO) ((PartitionBO) (list.get(0))).getSO();
                ASEBaseDialog2.showDialog(frame, new UpdateStatWizard(pSO, list, command, getParent()));
                break;
            }
            case CMD_RESTORE_DATA: {
                TableSO tSO = ((PartitionSO) getSO()).getTableSO();
                // The connection's SQL listener is taken off while the rows are counted, so that
                // query does not reach the tracer; it is put back on both the normal path and the
                // error path.
                SQLListener tracer = tSO.getConnection().getSQLListener();
                tSO.getConnection().setSQLListener(null);
                try {
                    // check if any rows in partition
                    int numberOfRows = ((PartitionSO) getSO()).getNumberOfRows();
                    tSO.getConnection().setSQLListener(tracer);
                    // A partition that holds rows needs confirmation, and answering No ends the
                    // command before any further check.
                    if (numberOfRows > 0) {
                        // confirm clean data before preceeding with restore
                        if (Support.showQuestionYesNo(new ASEMessageText(ASEUtils.getString("MSG_PT_HAS_ROWS"),
                                ((PartitionSO) getSO()).getName()).toString()) == JOptionPane.NO_OPTION) {
                            break;
                        }
                    }
                } catch (SQLException e1) {
                    Support.showDetailsError(getConnection(), getClass(), e1.getMessage(), e1);
                    tSO.getConnection().setSQLListener(tracer);
                    break;
                }

                // Restore needs the database option select into/bulkcopy/pllsort; if the option is
                // off, or reading it fails, an error is shown and no wizard opens.
                try {
                    // checking if select into/bulkcopy/pllsort is enabled
                    if (!tSO.getDatabaseSO().getOptionStatus("select into/bulkcopy/pllsort")) {
                        ASEMessageText msg = new ASEMessageText(ASEUtils.getString("MSG_SELECT_INTO_NOT_ENABLED"), tSO
                                .getDatabaseName());
                        Support.showError(getConnection(), getClass(), msg.toString());
                        break;
                    }
                } catch (SQLException e2) {
                    Support.showDetailsError(getConnection(), getClass(), e2.getMessage(), e2);
                    break;
                }

                // A table with any index also stops the restore with an error; the wizard opens
                // only after all three checks pass.
                try {
                    // checking if any index created on table
                    if (tSO.hasIndex()) {
                        ASEMessageText msg = new ASEMessageText(ASEUtils.getString("MSG_TABLE_HAS_INDEX"), tSO
                                .getName());
                        Support.showError(getConnection(), getClass(), msg.toString());
                        break;
                    }
                } catch (SQLException e3) {
                    Support.showDetailsError(getConnection(), getClass(), e3.getMessage(), e3);
                    break;
                }

                ASEBaseDialog2.showDialog(frame, new RestoreDataWizard((PartitionSO) getSO(), getParent()));
                break;
            }
            default:
                super.onCommand(frame, command, items, detail);
        }
    }

    /**
     * Lets both statistics commands run on a multi-row selection, in addition to whatever the
     * parent already batches.
     */
    public boolean isOkToBatch(int commandId) {
        return super.isOkToBatch(commandId) || commandId == CMD_DELETE_STATS || commandId == CMD_UPDATE_STATS;
    }

}
