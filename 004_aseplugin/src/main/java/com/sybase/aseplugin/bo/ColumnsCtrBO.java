/*
 * Lists a table's columns as ColumnBO rows and builds its headings from what the server and table
 * support. Column changes are handled in one of two ways, chosen by a flag. Either they are queued
 * in _newColumnSOs and _deletedColumnSOs for callers to read and clear, or they are applied at
 * once through ColumnSO.create and remove. The creation menu item and toolbar button both issue
 * 3062, which onCommand answers by opening the table editor.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.table.TableEditor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

public class ColumnsCtrBO extends ASEBaseTableContainer {
    /**
     * Both vectors are returned by reference from the getters, so callers see and share the live
     * pending lists.
     */
    private Vector _deletedColumnSOs;
    private Vector _newColumnSOs;

    public ColumnsCtrBO(final TableBO parent) {
        super(ASEUtils.getString("DNAME_COLUMNS"), parent);
        this._deletedColumnSOs = new Vector();
        this._newColumnSOs = new Vector();
        this.setCtrSO(new ColumnsCtrSO(this.getConnection(), this.getTableSO()));
    }

    /**
     * Heading count depends on two flags. With encrypted keys and computed columns there are seven
     * headings, indices 0 to 6. With computed columns only, there are five and computed sits at 4.
     * With neither, there are four. ColumnBO.getDisplayName relies on this layout for index 4.
     */
    public ASEBaseHeader[] getHeadings() {
        final ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
        final ASEBaseHeader type = new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_TEXT"), 1, 80);
        final ASEBaseHeader nulls = new ASEBaseHeader(ASEUtils.getString("DISP_ALLOW_NULLS_TEXT"), 2, 80);
        final ASEBaseHeader haid = new ASEBaseHeader(ASEUtils.getString("LABC_HA_ID"), 3, 50, ASEBaseHeader.NUMBER);
        final ArrayList a = new ArrayList();
        a.add(name);
        a.add(type);
        a.add(nulls);
        a.add(haid);
        boolean include_computed_column = false;
        boolean is12532p = false;
        if (((TableSO) ((TableBO) this.getParent()).getSO()).isComputedColApplicable()) {
            include_computed_column = true;
        }
        if (this.getConnection().isEncryptedKeyEnabled()) {
            is12532p = true;
        }
        if (is12532p) {
            a.add(new ASEBaseHeader(ASEUtils.getString("TBLH_ENCRYPTED"), 4, 80));
            a.add(new ASEBaseHeader(ASEUtils.getString("TBLH_KEY"), 5, 180));
            if (include_computed_column) {
                a.add(new ASEBaseHeader(ASEUtils.getString("TBLH_COMPUTED"), 6, 80));
            }
        }
        else if (include_computed_column) {
            a.add(new ASEBaseHeader(ASEUtils.getString("TBLH_COMPUTED"), 4, 80));
        }
        return (ASEBaseHeader[]) a.toArray(new ASEBaseHeader[a.size()]);
    }

    public Vector getItems(final int mode, final Object[] identifier) throws Exception {
        final Vector ret = new Vector();
        // The container object's open is called with 11 and the given identifier and returns the
        // ColumnSO list.
        final List columns = this.getCtrSO().open(11, identifier);
        final Vector keyList = this.getTableSO().getCachedPrimaryKeyColumns();
        for (final ColumnSO cso : (List<ColumnSO>) columns) {
            final ColumnBO cbo = new ColumnBO(cso, this);
            // The cached key list may be null; columns are matched by their temporary name string.
            if (keyList != null && keyList.contains(cso.getTmpColumnName())) {
                cbo.setImageIcon(ColumnBO.ICON_PRIMARY_KEY_COLUMN);
            }
            ret.addElement(cbo);
        }
        return ret;
    }

    /**
     * Without the edit-table flag the column is only queued. With it, the column is created at
     * once and set to state 2; if create throws, the state is left unchanged.
     */
    public void addColumnSO(final ColumnSO columnSO, final boolean forEditTable) throws SQLException {
        if (!forEditTable) {
            this._newColumnSOs.add(columnSO);
        }
        else {
            columnSO.create();
            columnSO.setColumnState(2);
        }
    }

    /**
     * Drops a queued addition without touching the column's state.
     */
    public void deduceAddColumnSO(final ColumnSO columnSO) {
        this._newColumnSOs.remove(columnSO);
    }

    public void deduceDeleteColumnSO(final ColumnSO columnSO) {
        this._deletedColumnSOs.remove(columnSO);
    }

    /**
     * Outside edit-table mode, a state-1 column was only queued, so leaving the new list is
     * enough; any other column is queued for deletion. In edit-table mode it is removed at once.
     * State 3 is set only if no exception was thrown.
     */
    public void removeColumnSO(final ColumnSO columnSO, final boolean isEditTable) throws SQLException {
        if (!isEditTable) {
            if (columnSO.getColumnState() == 1) {
                this._newColumnSOs.remove(columnSO);
            }
            else {
                this._deletedColumnSOs.addElement(columnSO);
            }
        }
        else {
            columnSO.remove();
        }
        columnSO.setColumnState(3);
    }

    public Vector getDeletedColumns() {
        return this._deletedColumnSOs;
    }

    public Vector getNewColumns() {
        return this._newColumnSOs;
    }

    public void clearDeletedColumnList() {
        this._deletedColumnSOs.clear();
    }

    public void clearNewColumnList() {
        this._newColumnSOs.clear();
    }

    protected boolean isSystemTable() {
        return ((TableSO) ((TableBO) this.getParent()).getSO()).isSystemTable();
    }

    /**
     * The menu item and the toolbar button below both carry 3062, handled in onCommand.
     */
    public ASEMenuItem[] getCreationMenuItems() {
        final String mt = ASEUtils.getString("MSG_COLUMN_TYPE");
        final String mh = ASEUtils.getString("CREATION_HINT_NEW_COLUMN");
        final ASEMenuItem newColumn = new ASEMenuItem(3062, mt, mh, Support.getMnemonic("CREATION_MNEM_NEW_COLUMN"), ColumnBO.ICON_COLUMN);
        return new ASEMenuItem[] { newColumn };
    }

    public ASEToolBarButton[] getCreationButtons() {
        final ASEToolBarButton newColumnBtn = new ASEToolBarButton(3062, ColumnBO.NEW_COLUMN_ICON, ASEUtils.getString("MSG_COLUMN_TYPE"), ASEUtils.getString("CREATION_HINT_NEW_COLUMN"));
        return new ASEToolBarButton[] { newColumnBtn };
    }

    public void onCommand(final JFrame frame, final int command, final Enumeration propBags, final int selectionMode) {
        if (command == 3062) {
            // Opens the table editor on the parent TableBO, passing 3.
            TableEditor.showFrame((TableBO) this.getParent(), 3);
        }
        else {
            super.onCommand(frame, command, propBags, selectionMode);
        }
    }
}
