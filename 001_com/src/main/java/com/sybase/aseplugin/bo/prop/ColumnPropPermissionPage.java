/*
 * Permissions page of the column properties dialog. A combo chooses whether the grid shows user,
 * group or role permissions for the column. Cells are toggled by a click, Enter or Space, and the
 * changes are saved on deploy. The constructor fills the combo. init builds the grid, wires the
 * listeners, loads the permission lists into the column object and merges public permissions into
 * the group list, then draws through refreshScreen. The properties button opens the selected
 * principals and is enabled only while grid rows are selected.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnsCtrBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.PermissionHelper;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

class ColumnPropPermissionPage extends ASEBasePropertiesPage2 implements ActionListener {

    JPermissionGrid _grid;

    private PropGOPermissionPage _go;

    /**
     * These indices must match the order in which initComboBox adds the items.
     */
    private final static int COMBO_USERS = 0;

    private final static int COMBO_GROUPS = 1;

    private final static int COMBO_ROLES = 2;

    public ColumnPropPermissionPage(ColumnProperties cp) {
        super(cp, new PropGOPermissionPage(), MessageText
                .getString("MSG_PERMISSIONS"));
        _go = (PropGOPermissionPage) getJPanel();
        // The combo is filled before init adds its listener, so selecting index 0 cannot reach
        // refreshScreen while _grid is still null.
        initComboBox();
    }

    public String getHelpID() {
        return "HELP_COLUMN_PROP_PERMISSIONS_1253";
    }

    public void init() throws SQLException {
        
        _grid = new JPermissionGrid(getParent().getJDialog(), getSO().getConnection());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());

        addKeyboardActions();
        addMouseActions();

        _go.permissionComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
        // This keeps the properties button in step with the grid's row selection.
        TableSelectionListener listener = new TableSelectionListener() {

            public void deSelectAction() {
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction() {
                _go.propertiesButton.setEnabled(true);
            }

        };
        _go.propertiesButton.setEnabled(false);

        _grid.getTable().getSelectionModel().addListSelectionListener(listener);
        // Both list loads are given the server connection's encrypted-key flag.
        ServerBO sbo = ContainerViewBO.getServerBO(getSO().getConnection());
        ((ColumnSO) getSO()).setPermissionLists(((ServerSO) sbo.getSO()).getConnection().isEncryptedKeyEnabled());
        ((ColumnSO) getSO()).setRolePermissionLists(((ServerSO) sbo.getSO()).getConnection().isEncryptedKeyEnabled());
        // Public permissions are merged into the group-list permissions before the first draw, and
        // user mode shows those alongside the user list.
        PermissionHelper.mergePublicPermission(((ColumnSO) getSO()).getGroupListPermissionList(),
                ((ColumnSO) getSO()).getPublicPermissionList());
        
        refreshScreen();

    }

    private void initComboBox() {

        _go.permissionComboBox.setRenderer(new MyCellRenderer());
        ImageIcon iiUsers = UserBO.USER_ICON;
        ImageIcon iiGroups = GroupBO.GROUP_ICON;
        ImageIcon iiRoles = RoleBO.ROLE_ICON;

        _go.permissionComboBox.removeAllItems();
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_USERS"), iiUsers, SwingConstants.LEFT));

        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_GROUPS"), iiGroups, SwingConstants.LEFT));

        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ROLES"), iiRoles, SwingConstants.LEFT));

        _go.permissionComboBox.setSelectedIndex(0);

    }

    private void refreshScreen() {
        // If nothing is selected the index is -1, no branch matches, and the grid keeps its
        // previous contents.
        int mode = _go.permissionComboBox.getSelectedIndex();
        if (mode == COMBO_USERS) {
            _grid.fillUserList(((ColumnSO) getSO()).getUserPermissionList(),
                    ((ColumnSO) getSO()).getGroupListPermissionList());
        } else if (mode == COMBO_GROUPS) {
            _grid.fillGroupList(((ColumnSO) getSO()).getGroupPermissionList(),
                    ((ColumnSO) getSO()).getPublicPermissionList());
        } else if (mode == COMBO_ROLES) {
            _grid.fillRoleList(((ColumnSO) getSO()).getRolePermissionList());
        }
        // After each refill the button is disabled, and the selection listener enables it again
        // once a row is picked.
        _go.propertiesButton.setEnabled(false);
    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == _go.propertiesButton) {
            // open properties if possible
            int mode = _go.permissionComboBox.getSelectedIndex();
            int[] rows = _grid.getTable().getSelectedRows();
            // the parents - need to get through the hierarchy to the DBBO
            DatabaseBO dbo = (DatabaseBO) ((TablesCtrBO) ((TableBO) ((ColumnsCtrBO) getParentCtr()).getParent())
                    .getParent()).getParent();
            // Column 0 of each selected row holds the principal name, and one properties window
            // opens per selected row.
            if (mode == COMBO_USERS) {
                for (int i = 0; i < rows.length; i++)
                    ContainerViewBO.openUserProperties(dbo, (String) _grid.getTable().getValueAt(rows[i], 0));
            }
            if (mode == COMBO_GROUPS)
                for (int i = 0; i < rows.length; i++)
                    ContainerViewBO.openGroupProperties(dbo, (String) _grid.getTable().getValueAt(rows[i], 0));
            if (mode == COMBO_ROLES)
                for (int i = 0; i < rows.length; i++) {
                    String item = (String) _grid.getTable().getValueAt(rows[i], 0);

                    // Roles are opened against the server, which is reached as the parent of the
                    // database's container.
                    ServerBO sbo = (ServerBO) ((DatabasesCtrBO) dbo.getParent()).getParent();
                    ContainerViewBO.openRoleProperties(sbo, item);
                }
        } else {
            // Any other event here comes from the permission combo, so the grid is refilled for
            // the newly chosen mode.
            refreshScreen();
        }
    }

    private void addKeyboardActions() {
        // changes permission onPress ENTER or SPACE button
        ActionListener pressEnter = new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                // get selected row and cell
                int selectedRow = _grid.getTable().getSelectedRow();
                int selectedColumn = _grid.getTable().getSelectedColumn();
                // Column 0 holds names, so only the columns to its right toggle a permission; with
                // no selection the column is -1 and nothing happens.
                if (selectedColumn > 0) {
                    _grid.onClickedCell(selectedRow, selectedColumn);
                    enableApplyButton(true);
                }

            }

        };
        // WHEN_FOCUSED makes Enter and Space act only while the permission table itself has focus.
        _grid.getTable().registerKeyboardAction(pressEnter, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_FOCUSED);
        _grid.getTable().registerKeyboardAction(pressEnter, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
                JComponent.WHEN_FOCUSED);
    }

    private void addMouseActions() {
        // changes permission onMouseClick
        MouseAdapter ma = new MouseAdapter() {

            public void mouseReleased(MouseEvent me) {
                int column = _grid.getTable().columnAtPoint(me.getPoint());
                int row = _grid.getTable().rowAtPoint(me.getPoint());
                // ignore clicks outside the table cells
                if (row < 0 || column < 0) {
                    return;
                }
                // As with the keyboard, clicks on the name column change nothing.
                if (column > 0) {
                    _grid.onClickedCell(row, column);
                    enableApplyButton(true);
                }
            }

        };
        _grid.getTable().addMouseListener(ma);
    }

    public boolean deploy() {
        // The edited grid is saved for the column in its own database, and the save result becomes
        // the page's deploy result.
        return _grid.savePermission((ColumnSO) getSO(), ((ColumnSO) getSO()).getDatabaseName());
    }
}
