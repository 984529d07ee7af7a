/*
 * Presents one table column as a list row, either as a plain ColumnSO or, under statistics lists,
 * as a ColumnStatSO. It supplies the row's cell text, icon, properties dialog, context menu and
 * command handling. getDisplayName reads the column object's temporary values by heading index.
 * Its index 4 depends on the heading text that ColumnsCtrBO.getHeadings produced for the parent.
 * The context menu is built on first request and cached in _contextMenu. onCommand rebuilds the
 * selected rows over ColumnStatSO under a new ColumnStatsCtrBO and hands them to UpdateStatWizard,
 * or opens the table editor or the key-password dialog.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.SupplyEncryptionKeyPasswordDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ColumnProperties;
import com.sybase.aseplugin.bo.wiz.UpdateStatWizard;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnStatSO;
import com.sybase.aseplugin.so.KeySO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.table.TableEditor;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class ColumnBO extends ASEBaseItem2 {
    /**
     * Icons are built once in the static block below and shared by every instance;
     * ColumnsCtrBO.getItems swaps in the primary-key icon for key columns.
     */
    public static final ImageIcon ICON_COLUMN;
    public static final ImageIcon ICON_PRIMARY_KEY_COLUMN;
    public static final ImageIcon NEW_COLUMN_ICON;
    
    /**
     * Every row starts with the plain column icon; callers replace it where needed.
     */
    public ColumnBO(final ColumnSO tableColumnSO, final ASEBaseContainer2 parent) {
        super(tableColumnSO, parent, ColumnBO.ICON_COLUMN);
    }
    
    static {
        ICON_COLUMN = new ImageIcon(ASEImages.getColumnSmallImage());
        ICON_PRIMARY_KEY_COLUMN = new ImageIcon(ASEImages.getPrimaryKeySmallImage());
        NEW_COLUMN_ICON = new ImageIcon(ASEImages.getNewColumnImage());
    }

    /**
     * The column argument is the index carried by the parent's ASEBaseHeader. ColumnStatSO is
     * passed where a ColumnSO is expected, so it is a ColumnSO subtype; the instanceof test must
     * therefore come before the ColumnSO casts below.
     */
    public String getDisplayName(final int column) {
        if (getSO() instanceof ColumnStatSO) {
            return super.getDisplayName(column); // name, type and the statistics' date
        }
        switch (column) {
            case 0: {
                return ((ColumnSO) this.getSO()).getTmpColumnName();
            }
            case 1: {
                return ((ColumnSO) this.getSO()).getTmpDataType();
            }
            case 2: {
                return ((ColumnSO) this.getSO()).getTmpAllowNulls();
            }
            case 3: {
                return ((ColumnSO) this.getSO()).getColID();
            }
            case 4: {
                // column 4 shows encryption when enabled, otherwise the computed flag
                if (((ColumnsCtrBO) this.getParent()).getHeadings()[4].getText().equals(ASEUtils.getString("TBLH_ENCRYPTED"))) {
                    return ((ColumnSO) this.getSO()).IsEncrypted();
                }
                return ((ColumnSO) this.getSO()).isComputedColumn() ? ASEUtils.getString("MSG_YES") : ASEUtils.getString("MSG_NO");
            }
            case 5: {
                // The key name is shown only when the temporary encrypt flag is set; unencrypted
                // columns get an empty cell.
                return ((ColumnSO) this.getSO()).getTmpEncrypt() ? ((ColumnSO) this.getSO()).getTmpKey() : "";
            }
            case 6: {
                return ((ColumnSO) this.getSO()).isComputedColumn() ? ASEUtils.getString("MSG_YES") : ASEUtils.getString("MSG_NO");
            }
            default: {
                return "";
            }
        }
    }
    
    /**
     * Static chooser used before a ColumnBO exists; isInPrimaryKey can query and throw
     * SQLException.
     */
    public static ImageIcon getIcon(final ColumnSO columnSO) throws SQLException {
        return columnSO.isInPrimaryKey() ? ColumnBO.ICON_PRIMARY_KEY_COLUMN : ColumnBO.ICON_COLUMN;
    }
    
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new ColumnProperties((ColumnSO) this.getSO(), this.getParent(), true);
    }
    
    /**
     * Once built, the menu is returned as is, so later changes to the database's read-only option
     * or the column's encrypt flag do not alter it while _contextMenu stays set.
     */
    public SCMenu getContextMenu() {
        if (this._contextMenu != null) {
            return this._contextMenu;
        }
        this._contextMenu = new ASEMenu();
        // The parent is expected to be a ColumnsCtrBO (or ColumnStatsCtrBO) whose own parent is
        // the TableBO.
        final TableSO tso = (TableSO) ((TableBO) ((ColumnsCtrBO) this.getParent()).getParent()).getSO();
        final boolean rodb = tso.getDatabaseSO().getOption("DB_OP_READ_ONLY");
        this._contextMenu.addItem(TableBO.getStatisticsMenu(3082));
        if (this.includeDelete()) {
            // In a read-only database the statistics items get the disabled-delete hint; otherwise
            // null is passed.
            final String dh = rodb ? this.getDisabledDeleteHint() : null;
            this._contextMenu.addItem(TableBO.getStatisticsMenu(3080, dh));
            this._contextMenu.addItem(TableBO.getStatisticsMenu(3081, dh));
        }
        // The password item appears only for temporarily encrypted columns when KeySO.getPhase
        // returns exactly 2.0 for this connection.
        if (KeySO.getPhase(((ColumnSO) this.getSO()).getConnection()) == 2.0f && ((ColumnSO) this.getSO()).getTmpEncrypt()) {
            this._contextMenu.addItem(new ASEMenuItem());
            final ASEMenuItem item = new ASEMenuItem(3084, ASEUtils.getString("CMD_SUPPLY_PASSWORD"), ASEUtils.getString("HINT_SUPPLY_PASSWORD_FOR_COLUMN"), Support.getMnemonic("MNEM_SUPPLY_PASSWORD"));
            this._contextMenu.addItem(item);
        }
        this._contextMenu.addItem(new ASEMenuItem());
        if (this.includeDelete()) {
            final ASEMessageText mt = new ASEMessageText(ASEUtils.getString("CONTEXT_MENU_EDIT_TABLE_TEXT"), tso.getName());
            final ASEMessageText mt2 = new ASEMessageText(ASEUtils.getString("CONTEXT_MENT_EDIT_TABLE_HINT"), tso.getName());
            // In a read-only database the edit-table hint gets the disabled hint appended and the
            // item is disabled below.
            final String hint = rodb ? (mt2.toString() + this.getDisabledDeleteHint()) : mt2.toString();
            final ASEMenuItem item2 = new ASEMenuItem(3030, mt.toString(), hint, Support.getMnemonic("EDIT_MNEM"));
            item2.setEnabled(!rodb);
            this._contextMenu.addItem(item2);
        }
        if (this.includeDelete()) {
            this._contextMenu.addItem(this.getDeleteMenuItem());
            this._contextMenu.addItem(new ASEMenuItem());
        }
        this._contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        return this._contextMenu;
    }
    
    /**
     * Marking these opcodes batchable lets one command cover a multi-row selection, delivered to
     * onCommand as the enumeration.
     */
    public boolean isOkToBatch(final int opcode) {
        return super.isOkToBatch(opcode) || opcode == 3080 || opcode == 3081 || opcode == 3082 || opcode == 3084;
    }
    
    public void onCommand(final JFrame frame, final int opCode, final Enumeration enum1, final int mode) {
        if (opCode == 3030) {
            // Opens the table editor on the owning TableBO, passing 2.
            TableEditor.showFrame((TableBO) ((ColumnsCtrBO) this.getParent()).getParent(), 2);
        }
        else if (enum1 != null && (opCode == 3080 || opCode == 3081 || opCode == 3082)) {
            // The first selected row supplies the ColumnSO given to the wizard and the TableBO
            // ancestor for the new container.
            final ArrayList list = Support.enumToArrayList(enum1);
            final ColumnBO first = (ColumnBO) list.get(0);
            final ColumnSO so = (ColumnSO) first.getSO();
            try {
                final ArrayList<ColumnBO> al = new ArrayList<ColumnBO>();
                // A fresh ColumnStatsCtrBO becomes the parent of the rebuilt rows, so they carry
                // statistics headings rather than column headings.
                final ColumnStatsCtrBO csctr = new ColumnStatsCtrBO((TableBO) first.getAncestor(TableBO.class));
                for (final ColumnBO ctr : (ArrayList<ColumnBO>) list) {
                    final ColumnSO tmpSO = (ColumnSO) ctr.getSO();
                    // Each selection is rebuilt as a ColumnStatSO loaded from its ColumnSO.
                    final ColumnStatSO csso = new ColumnStatSO(tmpSO.getConnection(), tmpSO.getName(), tmpSO.getTableSO());
                    csso.load(tmpSO);
                    try {
                        csso.refreshTmpVariables();
                    }
                    catch (SQLException ex) {}
                    al.add(new ColumnBO(csso, csctr));
                }
                final UpdateStatWizard updateStatWiz = new UpdateStatWizard(so, al, opCode, this.getParent());
                ASEBaseDialog2.showDialog(frame, updateStatWiz);
            }
            catch (SQLException ex2) {
                // Any SQLException while building the rows or the wizard ends the command with a
                // details error dialog, and no wizard is shown.
                Support.showDetailsError(this.getConnection(), this.getClass(), frame, ex2.getMessage(), ex2);
            }
        }
        else if (enum1 != null && opCode == 3084) {
            // The dialog gets every selected row and is started with this row.
            final SupplyEncryptionKeyPasswordDialog sepd = new SupplyEncryptionKeyPasswordDialog(Support.createDialogSupport(frame), Support.enumToArrayList(enum1));
            sepd.start(this);
        }
        else {
            // Opcodes not handled here, or a null enumeration for the batch opcodes, go to the
            // base class.
            super.onCommand(frame, opCode, enum1, mode);
        }
    }
}
