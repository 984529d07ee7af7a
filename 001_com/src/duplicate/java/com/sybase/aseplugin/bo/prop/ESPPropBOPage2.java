/*
 * Shows and edits permissions on an ESPSO in a permission grid. `init` creates the grid and places
 * it in the scroll pane. It then makes Enter, Space and mouse release toggle permission cells and
 * loads five permission lists from the ESPSO. The group-list and public lists are merged, and the
 * user view is shown first. The combo box chooses whether the grid shows users, groups or roles.
 * The Properties button opens the property sheets of the selected rows of that kind. `deploy`
 * writes the grid back to the ESPSO and redraws the current view.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.ESPsCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.GroupsCtrBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.UsersCtrBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.ESPSO;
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
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

class ESPPropBOPage2 extends ASEBasePropertiesPage2 implements ActionListener {
    private ESPSO _so;
    /**
     * Created in `init`, not in the constructor, so it is null until `init` runs; every listener
     * and `deploy` depend on it.
     */
    JPermissionGrid _grid;
    private PropGOPermissionPage _go;

    public ESPPropBOPage2(ESPProperties props) {
        super(props, new PropGOPermissionPage(), MessageText.getString("MSG_PERMISSIONS"));

        _so = (ESPSO) getSO();
        _go = (PropGOPermissionPage) getJPanel();
    }

    public String getHelpID() {
        return "HELP_ESP_PROP_PERMISSIONS_1252";
    }

    public void init()
        throws SQLException {
        // The grid is given the parent dialog, and its table becomes the scroll pane's view.
        _grid = new JPermissionGrid(getParent().getJDialog());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());
        addKeyboardActions();
        addMouseActions();
        _go.permissionComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);

        // Keeps the Properties button enabled only while the table has a selected row.
        TableSelectionListener ls = new TableSelectionListener() {
            public void deSelectAction() {
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction() {
                _go.propertiesButton.setEnabled(true);
            }
        };

        // Starts disabled, because a freshly filled table has no selection.
        _go.propertiesButton.setEnabled(false);
        _grid.getTable().getSelectionModel().addListSelectionListener(ls);

        // All five permission lists are loaded from the server object before they are merged or
        // shown.
        _so.setUserPermissionList();
        _so.setGroupPermissionList();
        _so.setRolePermissionList();
        _so.setGroupListPermissionList();
        _so.setPublicListPermissionList();
        // Needs both the group-list and public lists loaded above; the merge works on them in
        // place before the user view is filled.
        PermissionHelper.mergePublicPermission(_so.getGroupListPermissionList(), _so.getPublicListPermissionList());
        initComboBox();
        _grid.fillUserList(_so.getUserPermissionList(), _so.getGroupListPermissionList());
    }

    /**
     * The item order here is a contract: index 0 is users, 1 is groups and 2 is roles.
     * `actionPerformed` relies on these positions, and `refreshScreen` matches on the same message
     * texts.
     */
    private void initComboBox() {
        _go.permissionComboBox.setRenderer(new MyCellRenderer());
        ImageIcon userIcon = UserBO.ICON_USER;
        ImageIcon groupIcon = GroupBO.GROUP_ICON;
        ImageIcon roleIcon = RoleBO.ROLE_ICON;
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_USERS"), userIcon,
            SwingConstants.LEFT));
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_GROUPS"), groupIcon,
            SwingConstants.LEFT));
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ROLES"), roleIcon,
            SwingConstants.LEFT));
    }

    /**
     * Picks the view by comparing the selected label's text with the three message strings. Users
     * are shown with the group-list permissions, groups with the public list, and roles alone. The
     * Properties button is then disabled until the selection listener sees a new row selected.
     */
    public void refreshScreen() {
        JLabel selectedItem = (JLabel) _go.permissionComboBox.getSelectedItem();
        String strUserOrGroup = selectedItem.getText();
        if (strUserOrGroup.equals(MessageText.getString("DNAME_USERS"))) {
            _grid.fillUserList(_so.getUserPermissionList(),
                _so.getGroupListPermissionList());
        }
        else if (strUserOrGroup.equals(MessageText.getString("DNAME_GROUPS"))) {
            _grid.fillGroupList(_so.getGroupPermissionList(),
                _so.getPublicListPermissionList());
        }
        else if (strUserOrGroup.equals(MessageText.getString("DNAME_ROLES"))) {
            _grid.fillRoleList(_so.getRolePermissionList());
        }
        _go.propertiesButton.setEnabled(false);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _go.propertiesButton) {
            // The database is reached through the parent container, which this code casts to
            // `ESPsCtrBO`.
            DatabaseBO database = (DatabaseBO) ((ESPsCtrBO) getParentCtr()).getParent();
            int selectedItem = _go.permissionComboBox.getSelectedIndex();
            if (selectedItem == 0) { // USER
                UsersCtrBO usersCtr = new UsersCtrBO(database);
                // The container is opened before looking up items; column 0 of each selected row
                // holds the name used as the key.
                usersCtr.open(0);
                int[] index = _grid.getTable().getSelectedRows();
                Vector temp = new Vector();
                int i = 0;
                for (; i < index.length; i++) {
                    temp.addElement(usersCtr.getItem((String) _grid.getTable().getValueAt(index[i], 0)));
                }
                ContainerViewBO.activateSelectedItemProperties(temp);
            }
            else if (selectedItem == 1) { // GROUP
                GroupsCtrBO groupsCtr = new GroupsCtrBO(database);
                groupsCtr.open(0);
                int[] index = _grid.getTable().getSelectedRows();
                Vector temp = new Vector();
                int i = 0;
                for (; i < index.length; i++) {
                    temp.addElement(groupsCtr.getItem((String) _grid.getTable().getValueAt(index[i], 0)));
                }
                ContainerViewBO.activateSelectedItemProperties(temp);
            }
            else if (selectedItem == 2) { // ROLE
                // Roles are not gathered into one list; each selected role's sheet is opened
                // separately through the server, reached via the database's parent container.
                int[] index = _grid.getTable().getSelectedRows();
                int i = 0;
                for (; i < index.length; i++) {
                    String roleName = (String) _grid.getTable().getValueAt(index[i], 0);
                    ContainerViewBO.openRoleProperties(
                        (ServerBO) (((DatabasesCtrBO) database.getParent()).getParent()),
                        roleName);
                }
            }
        }
        else {
            // The only other source registered here is the permission combo box, so any other
            // event redraws the grid for the chosen view.
            refreshScreen();
        }
    }

    /**
     * Enter and Space share one handler that toggles the focused cell. Column 0 is excluded, as
     * the grid's first column holds the name rather than a permission. Any error from the toggle
     * is shown in a dialog.
     */
    private void addKeyboardActions() {
        // JTable use key ENTER for select row if row single row is
        // selected, change it to toggle permission.
        // KeyEnter
        ActionListener keyEnter = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = _grid.getTable().getSelectedRow();
                int col = _grid.getTable().getSelectedColumn();
                try {
                    if (col > 0) {
                        _grid.onClickedCell(row, col);
                        enableApplyButton(true);
                    }
                } catch (Exception ex) {
                    Support.showDetailsError(getClass(), getJDialog(),
                    ex.getMessage(), ex);
                }
            }
        };
        // ENTER key
        _grid.getTable().registerKeyboardAction(keyEnter,
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);

        // SPACE key
        _grid.getTable().registerKeyboardAction(keyEnter,
            KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);
    }

    private void addMouseActions() {
        // Clicking a permission cell toggles the permission.
        MouseAdapter mouseAd = new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                // `columnAtPoint` and `rowAtPoint` return -1 outside the table, so clicks on empty
                // space are ignored; column 0 is again left alone.
                int col = _grid.getTable().columnAtPoint(e.getPoint());
                int row = _grid.getTable().rowAtPoint(e.getPoint());
                if ((row >= 0) && (col >= 0)) {
                    try {
                        if (col > 0) {
                            _grid.onClickedCell(row, col);
                            enableApplyButton(true);
                        }
                    } catch (Exception ex) {
                        Support.showDetailsError(getClass(), getJDialog(),
                        ex.getMessage(), ex);
                    }
                }
            }
        };
        _grid.getTable().addMouseListener(mouseAd);
    }

    public boolean deploy() {
        // Saves the grid's permissions for this object and database, then reloads the current
        // view; it always reports success.
        _grid.savePermission(_so, _so.getDatabaseName());
        refreshScreen();
        return true;
    }
}
