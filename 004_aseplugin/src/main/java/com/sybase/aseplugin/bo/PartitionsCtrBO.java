/*
 * Lists the partitions of a table, either its data partitions or those of one index, and offers
 * add-partition and repartition commands. The constructor fixes the parent. setType then chooses
 * the kind and installs the PartitionsCtrSO that getItems, canRepartition and the creation helpers
 * read, so setType has to run before them. getItems wraps each partition SO in a PartitionBO, and
 * onCommand opens a wizard on a new PartitionSO for the table.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.AddPartitionWizard;
import com.sybase.aseplugin.bo.wiz.PartitionWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.PartitionSO;
import com.sybase.aseplugin.so.PartitionsCtrSO;
import com.sybase.aseplugin.so.TableSO;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

public class PartitionsCtrBO extends ASEBaseContainer2 {
    final private static int NAME = 0;

    final private static int SEGMENT = 1;

    final private static int CR_DATE = 2;

    /**
     * Container kinds given to setType and compared with the partition type in PartitionBO.
     */
    public final static int TYPE_DATA = 1;

    public final static int TYPE_INDEX = 2;

    public final static int CMD_RE_PARTITION = 3171;

    private final static int CMD_ADD_PARTITION = 3070;

    /**
     * Kind chosen by setType; it stays 0 until then, which matches neither TYPE_DATA nor
     * TYPE_INDEX.
     */
    private int _type;

    /**
     * Set only by the index constructor, so it stays null for a data partition container.
     */
    private IndexSO _indexSO = null;

    /**
     * Creates data partition.
     */
    public PartitionsCtrBO(TableBO p) {
        super(ASEUtils.getString("DNAME_DATA_PARTTIONS"), p);
    }

    /**
     * Creates index partition.
     */

    public PartitionsCtrBO(IndexBO p) {
        // Passes the index's table SO to the base constructor and keeps the index SO for setType.
        super(ASEUtils.getString("DNAME_INDEX_PARTTIONS"), p, ((IndexSO) p.getSO()).getTableSO());
        _indexSO = (IndexSO) p.getSO();
    }

    /**
     * Sets type of container. Could be either data partition container or index partition container.
     */
    public void setType(int type) {
        _type = type;
        TableSO so = (TableSO) getSO();
        PartitionsCtrSO partitionsCtrSO;
        // Any type other than TYPE_DATA builds the index variant, which uses the index SO stored
        // by the index constructor.
        if (_type == TYPE_DATA) {
            partitionsCtrSO = new PartitionsCtrSO(getConnection(), so);
        } else {
            partitionsCtrSO = new PartitionsCtrSO(getConnection(), so, _indexSO);
        }
        setCtrSO(partitionsCtrSO);
    }

    /**
     * Repartition needs the container to allow create and is never offered for index partitions.
     */
    private boolean canRepartition() {
        return (getCtrSO().enableCreate() && _type != TYPE_INDEX);
    }

    /**
     * Adding a partition also needs a range or list partitioned table, and a SQLException while
     * reading the strategy leaves status false. For example, a hash partitioned table may still
     * offer repartition but never add partition.
     */
    private boolean canAddPartition() {
        TableSO tso = (TableSO) getSO();
        boolean status = false;
        try {
            String partitionStrategy = tso.getPartitionStrategy();
            status = (partitionStrategy.equals("range") || partitionStrategy.equals("list"));
        } catch (SQLException ex) {
        }

        return (canRepartition() && status);
    }

    public ASEMenuItem[] getCreationMenuItems() {

        // Returns null rather than an empty array when adding is not allowed; getCreationButtons
        // follows the same rule.
        if (canAddPartition()) {
            String menuName = ASEUtils.getString("MSG_PARTITION_TYPE");
            String hint = ASEUtils.getString("CREATION_HINT_NEW_PARTITION");
            return new ASEMenuItem[] { new ASEMenuItem(CMD_ADD_PARTITION, menuName, hint,
                    Support.getMnemonic("CREATION_MNEM_NEW_PARTITION"), PartitionBO.PARTITION_ICON) };
        }

        return null;
    }

    public ASEToolBarButton[] getCreationButtons() {

        if (canAddPartition()) {
            String tooltip = ASEUtils.getString("MSG_PARTITION_TYPE");
            String statusBar = ASEUtils.getString("CREATION_HINT_NEW_PARTITION");
            return new ASEToolBarButton[] { new ASEToolBarButton(CMD_ADD_PARTITION,
                    PartitionBO.NEW_PARTITION_ICON, tooltip, statusBar) };
        }

        return null;
    }

    public ASEToolBarButton[] getContextButtons() {

        if (canRepartition()) {
            String tooltip = ASEUtils.getString("MSG_REPARTITION");
            String statusBar = ASEUtils.getString("CREATION_HINT_NEW_PARTITION");
            return new ASEToolBarButton[] { new ASEToolBarButton(CMD_RE_PARTITION, PartitionBO.RE_PARTITION_ICON,
                    tooltip, statusBar) };
        }

        return null;
    }

    public int[] getEnabledContextCmdIds() {
        return new int[] { CMD_RE_PARTITION };
    }

    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[] {
                new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), NAME, 170),
                new ASEBaseHeader(ASEUtils.getString("MSG_SEGMENT_TYPE"), SEGMENT, 170),
                new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"), CR_DATE, 140) };
    }

    /**
     * The detail level and filter arguments are unused; the container is opened at level 1 with
     * the container type, so setType must already have run.
     */
    public Vector getItems(int detailLevel, Object[] filter) throws SQLException {
        Vector vector = new Vector();

        PartitionsCtrSO so = (PartitionsCtrSO) getCtrSO();
        List list = so.open(1, Integer.valueOf(_type));

        Iterator itr = list.iterator();
        while (itr.hasNext()) {
            vector.add(new PartitionBO((PartitionSO) itr.next(), this));
        }
        return vector;
    }

    public String getDisabledCreateHint() {
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_DB_HINT");
    }

    public void onCommand(JFrame frame, int command, Enumeration items, int detail) {
        TableSO aTable = (TableSO) getSO();
        // A new partition SO bound to the table is built on every command and handed to whichever
        // wizard opens.
        PartitionSO aPartition = new PartitionSO(getConnection(), aTable);
        if (command == CMD_ADD_PARTITION) {
            ASEBaseDialog2.showDialog(frame, new AddPartitionWizard(aPartition, this));
        } else if (command == CMD_RE_PARTITION) {
            // Repartition needs the database option select into/bulkcopy/pllsort; if the option is
            // off, or reading it fails, an error is shown and no wizard opens.
            try {
                // checking if select into/bulkcopy/pllsort is enabled
                if (!aPartition.getTableSO().getDatabaseSO().getOptionStatus("select into/bulkcopy/pllsort")) {
                    ASEMessageText msg = new ASEMessageText(ASEUtils.getString("MSG_SELECT_INTO_NOT_ENABLED"),
                            aPartition.getTableSO().getDatabaseName());
                    Support.showError(getConnection(), getClass(), msg.toString());
                    return;
                }
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
                return;
            }

            ASEBaseDialog2.showDialog(frame, new PartitionWizard(aPartition, this));
        } else {
            super.onCommand(frame, command, items, detail);
        }
    }

}
