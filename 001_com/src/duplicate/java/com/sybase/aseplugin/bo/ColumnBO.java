/*
 * Business object for one table column in the viewer tree. Its cells show the column's temporary
 * name, data type, nulls setting and encryption flag. It builds one context menu and caches it,
 * and the table editor item opens the editor for the owning table. The constructor always sets the
 * plain column icon, and getIcon or ColumnsCtrBO.getItems supplies the primary key icon instead.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ColumnProperties;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.table.TableEditor;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * BusinessObject for columns.
 *
 */

public class ColumnBO extends ASEBaseItem2 {

    public static final ImageIcon ICON_COLUMN;
    static {
        ICON_COLUMN = new ImageIcon(ASEImages.getColumnSmallImage());
    }
    public static final ImageIcon ICON_PRIMARY_KEY_COLUMN;
    static {
        ICON_PRIMARY_KEY_COLUMN =
                new ImageIcon(ASEImages.getPrimaryKeySmallImage());
    }

    /**
     * Get icon for column.
     *
     * @return ImageIcon The icon.
     */
    public static ImageIcon getIcon(ColumnSO colSO) throws SQLException {
        // isInPrimaryKey may throw SQLException, which goes to the caller.
        return colSO.isInPrimaryKey() ? ICON_PRIMARY_KEY_COLUMN : ICON_COLUMN;
    }

    /**
     * Command id that onCommand checks; any other id goes to the base class.
     */
    private final int CMD_EDIT = 3001;

    /**
     * Constructs a column.
     *
     * @param so The SO that manages this BO.
     * @param parent The parent BO.
     */
    public ColumnBO(SOItemInterface so, ASEBaseContainer2 parent) {
        super(so, parent, ICON_COLUMN);
    }

    public String getDisplayName(int col) {

        // Column indexes 0 to 3 match the headings that ColumnsCtrBO builds, and any other index
        // gives an empty string.
        switch (col) {

        case 0:
        return ((ColumnSO) getSO()).getTmpColumnName();
        case 1:
        return ((ColumnSO) getSO()).getTmpDataType();
        case 2:
        return ((ColumnSO) getSO()).getTmpAllowNulls();
        case 3:
        return ((ColumnSO) getSO()).IsEncrypted();
        }
        return "";
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog() {

        return new ColumnProperties((ColumnSO) getSO(), getParent(), true);
    }

    public SCMenu getContextMenu() {

        // The menu is built once, so later changes to the archive or system table state do not
        // show until _contextMenu is cleared.
        if (_contextMenu != null) {
            return _contextMenu;
        }
        _contextMenu = new DefaultSCMenu();
        // The cast assumes the parent is a ColumnsCtrBO whose parent is a TableBO.
        TableSO tSO = (TableSO) ((TableBO) ((ColumnsCtrBO) getParent())
                .getParent()).getSO();

        String editTableText;
        String editTableTip;
        Character editTableMnem;
        ASEMenuItem item;

        // Editing the table is not offered on archive databases

        if (tSO.getDatabaseSO().isArchiveDB() ? false : true) {
            editTableText = new MessageText(MessageText
                    .getString("CONTEXT_MENU_EDIT_TABLE_TEXT"), tSO.getName())
                    .toString();
            editTableTip = new MessageText(MessageText
                    .getString("CONTEXT_MENT_EDIT_TABLE_HINT"), tSO.getName())
                    .toString();
            editTableMnem = Support.getMnemonic("EDIT_MNEM");
            item = new ASEMenuItem(CMD_EDIT, editTableText, editTableTip,
                    editTableMnem);
            _contextMenu.addItem(item);
            // An empty ASEMenuItem follows the edit item.
            _contextMenu.addItem(new ASEMenuItem());
        }

        // Delete needs both a user table and includeDelete returning true.
        if (!tSO.isSystemTable()) { // system tables do not have the delete command
            if (includeDelete())
                _contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
        }

        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        return _contextMenu;
    }

    public void onCommand(JFrame frame, int command,
            Enumeration selectedObjects, int cookie) {

        // Only CMD_EDIT is handled here, by opening the table editor for the column's table
        // through the same parent chain as the menu.
        if (command == CMD_EDIT) {
            ColumnsCtrBO ctr = (ColumnsCtrBO) getParent();
            TableEditor.showFrame((TableBO) ((ColumnsCtrBO) getParent())
                    .getParent(), 2);
        } else
            super.onCommand(frame, command, selectedObjects, cookie);
    }
}
