package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Container for table columns.
 *
 */
public class ColumnsCtrBO extends ASEBaseContainer2 {

    private String _columnName = "%";
    private ColumnsCtrSO _columnsCtrSO;

    // Columns pending deletion and addition

    private Vector _deletedColumnSOs = new Vector();
    private Vector _newColumnSOs = new Vector();

    /**
     * Constructs a ColumnsCtrBO.
     *
     * @param parent The parent of this BO.
     */
    public ColumnsCtrBO(TableBO parent) {
        super(MessageText.getString("DNAME_COLUMNS"), parent, new ColumnsCtrSO(
                parent.getConnection(), (TableSO) parent.getSO()));
    }

    /**
     * Returns an array of headings describing the columns for the detail
     * viewer.
     *
     * @return an array of <code>ASEBaseHeader</code> objects
     */
    public ASEBaseHeader[] getHeadings() {

        ASEBaseHeader columnHeadings[] = new ASEBaseHeader[4];

        columnHeadings[0] = new ASEBaseHeader(MessageText
                .getString("DISP_NAME_TEXT"), 0, 170);
        columnHeadings[1] = new ASEBaseHeader(MessageText.getString("MSG_TYPE"),
                1, 80);

        columnHeadings[2] = new ASEBaseHeader(MessageText
                .getString("DISP_ALLOW_NULLS_TEXT"), 2, 80);

        columnHeadings[3] = new ASEBaseHeader(MessageText
                .getString("TBLH_ENCRYPTED"), 3, 80);

        // The encrypted column is shown only when the server has encrypted keys enabled. Otherwise
        // the four headings are replaced by the first three.
        ServerSO si = (ServerSO) ContainerViewBO.getServerBO(
                getSO().getConnection().getDisplayName()).getSO();
        if (!si.isEncryptedKeyEnabled()) {
            columnHeadings = new ASEBaseHeader[3];

            columnHeadings[0] = new ASEBaseHeader(MessageText
                    .getString("DISP_NAME_TEXT"), 0, 170);
            columnHeadings[1] = new ASEBaseHeader(MessageText
                    .getString("MSG_TYPE"), 1, 80);

            columnHeadings[2] = new ASEBaseHeader(MessageText
                    .getString("DISP_ALLOW_NULLS_TEXT"), 2, 80);
        }
        return columnHeadings;
    }

    /**
     * Sets the filter criteria for the column names.
     *
     * @param filterCriteria The filter criteria.
     */
    public void setFilterCriteria(String filterCriteria) {
        _columnName = filterCriteria;
    }

    /**
     * Gets the Wizard BO template for a column.
     *
     * @return The template.
     */
    public AddWizTemplateBO2 getWizTemplateBO() {

        TableBO parent = (TableBO) getParent();
        TableSO parentSO = (TableSO) parent.getSO();

        return new ColumnEditorTemplateBO(parentSO, parent);
    }

    /**
     * Loads column data into columns.
     *
     * @param t An integer value to indicate single vs. multiselect mode.
     * @return A vector of the column BOs.
     * @exception SQLException If a database error occurs.
     */
    public Vector getItems(int t) throws SQLException {

        TableSO tableSO = (TableSO) ((TableBO) getParent()).getSO();
        ColumnsCtrSO ctrSO = (ColumnsCtrSO) getSO();

        Vector columns = new Vector();
        ASEBaseItem2 item;

        // The filter reaches ctrSO only on this branch. The add-column template row appears only
        // for the default "%" filter on a writable user table.
        if (tableSO.isSystemTable() || !_columnName.equals("%")
                || tableSO.getDatabaseSO().getOption("DB_OP_READ_ONLY"))
            ctrSO.setFilterCriteria(_columnName);
        else
            columns.addElement(getWizTemplateBO());

        Vector paramVector = (Vector) ctrSO.open(11);

        if (paramVector != null) {

            // Primary-key membership is matched by column name. A null result means no column gets
            // the key icon.
            Vector primaryCols = tableSO.getPrimaryKeyColumns();

            for (int i = 0; i < paramVector.size(); i++) {

                ColumnSO so = ((ColumnSO) paramVector.elementAt(i));
                item = new ColumnBO(so, this);

                if (primaryCols != null
                        && primaryCols.contains(so.getTmpColumnName()))
                    item.setImageIcon(new ImageIcon(ASEImages
                            .getPrimaryKeySmallImage()));
                columns.addElement(item);
            }
        }

        // The filter lasts for one listing only; the next getItems call lists all columns unless
        // setFilterCriteria is called again.
        _columnName = "%"; // reset for the next call
        return columns;
    }

    /**
     * Gets a column SO corresponding to the container.
     *
     * @return The column SO.
     */
    public ColumnsCtrSO getColumnsCtrSO() {

        // Built lazily and kept apart from the container SO passed to super; getItems uses
        // getSO(), not this one.
        if (_columnsCtrSO == null) {
            TableSO so = (TableSO) ((TableBO) getParent()).getSO();
            _columnsCtrSO = new ColumnsCtrSO(getConnection(), so);
        }
        return _columnsCtrSO;
    }

    /*
     * Column changes from the table editor are either queued until later or,
     * when direct, applied to the database at once.
     */
    public void addColumnSO(ColumnSO so, boolean direct) throws SQLException {

        // When not direct, the column is only queued. When direct, it is created in the database
        // at once and marked state 2. The queue does not check for duplicates, so the same SO can
        // be queued twice.
        if (direct == false) {
            _newColumnSOs.add(so);
        } else {
            so.create();
            so.setColumnState(2);
        }

    }

    /**
     * Drops the column from the pending-add queue without touching the database. Nothing happens
     * if it is not queued.
     */
    public void deduceAddColumnSO(ColumnSO so) {
        _newColumnSOs.remove(so);
    }

    public void deduceDeleteColumnSO(ColumnSO so) {
        _deletedColumnSOs.remove(so);
    }

    public void removeColumnSO(ColumnSO so, boolean direct)
            throws SQLException {

        // A column in state 1 was queued but never created, so removing it from the add queue is
        // enough.
        if (direct == false) {

            // a column that was never created only needs to be dropped from the queue
            if (so.getColumnState() == 1)
                _newColumnSOs.remove(so);
            else
                _deletedColumnSOs.addElement(so);
        } else {
            // When direct, the drop happens at once and the column is marked state 3.
            so.remove();
            so.setColumnState(3);
        }

    }

    /**
     * Both getters return the live queues, so changes made by the caller change the pending work.
     */
    public Vector getDeletedColumns() {
        return _deletedColumnSOs;
    }

    public Vector getNewColumns() {
        return _newColumnSOs;
    }

    public void clearDeletedColumnList() {
        _deletedColumnSOs.clear();
    }

    public void clearNewColumnList() {
        _newColumnSOs.clear();
    }

    protected boolean isSystemTable() {
        return ((TableSO) ((TableBO) getParent()).getSO()).isSystemTable();
    }

    /*
     * (non-Javadoc) @see SCContainer#getCreationMenu()
     */
    public SCMenu getCreationMenu() {

        /*
         * No creation menu on system tables
         */
        if (isSystemTable()) {
            return (null);
        }

        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new DefaultSCMenu();
        String item = MessageText.getString("MSG_COLUMN_TYPE");
        String tip = MessageText.getString("CREATION_HINT_NEW_COLUMN");
        Character mnem = Support.getMnemonic("CREATION_MNEM_NEW_COLUMN");
        // Same command id, 3060, as the check constraint creation menu.
        ASEMenuItem newItem = new ASEMenuItem(3060,
                item, tip, mnem, ColumnBO.ICON_COLUMN);
        _creationMenu.addItem(newItem);
        return _creationMenu;
    }
}
