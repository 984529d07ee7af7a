/*
 * Shows a permission grid for a user-defined web service inside its properties dialog. The user
 * switches between users, groups and roles, toggles permission cells, opens the properties of
 * selected grantees, and saves the changes. The constructor fills the three-entry combo box and
 * registers this page as listener for the combo and the properties button. init then builds the
 * grid on the service's connection, attaches the keyboard, mouse and selection handlers, loads
 * five permission lists from the service object, merges the public permissions into the group-list
 * permissions, and draws the grid. refreshScreen picks which lists to show from the combo text,
 * and deploy hands the grid back to the service object for saving.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.UserDefinedWebServicesCtrBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.UserDefinedWebServiceSO;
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
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

class UDWSPropPermissionPage
    extends ASEBasePropertiesPage2
    implements ActionListener {
    /**
     * Created in init, not in the constructor, so refreshScreen, the key and mouse handlers and
     * deploy all need init to have run first.
     */
    private JPermissionGrid _grid;

    /**
     * Field initializers run after the super constructor returns, so getJPanel already gives back
     * the PropGOPermissionPage passed to super, and _go is set before the constructor body uses
     * it.
     */
    private PropGOPermissionPage _go = (PropGOPermissionPage) getJPanel();

    public UDWSPropPermissionPage(UserDefinedWebServiceProperties baseProp) {
        super(baseProp, new PropGOPermissionPage(),
            ASEUtils.getString("MSG_PERMISSIONS"));
        // The combo is filled before this page is added as its listener, so any selection events
        // from these adds reach no listener and cannot call refreshScreen while _grid is still
        // null.
        initComboBox();
        _go.permissionComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
    }

    public String getHelpID() {
        return "HELP_UDWS_PROP_PERMISSIONS_15";
    }

    public void init()
        throws SQLException {
        _grid =
            new JPermissionGrid(getParent().getJDialog(),
                ((UserDefinedWebServiceSO) getSO()).getConnection());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());
        addKeyboardActions();
        addMouseActions();

        // Keeps the properties button in step with the table selection: enabled while rows are
        // selected, disabled when the selection is cleared.
        final TableSelectionListener tSL =
            new TableSelectionListener() {
                public void deSelectAction() {
                    _go.propertiesButton.setEnabled(false);
                }

                public void selectAction() {
                    _go.propertiesButton.setEnabled(true);
                }
            };
        // Starts disabled because no row is selected in a freshly built grid.
        _go.propertiesButton.setEnabled(false);
        _grid.getTable().getSelectionModel().addListSelectionListener(tSL);

        ((UserDefinedWebServiceSO) getSO()).setUserPermissionList();
        ((UserDefinedWebServiceSO) getSO()).setGroupPermissionList();
        ((UserDefinedWebServiceSO) getSO()).setRolePermissionList();
        ((UserDefinedWebServiceSO) getSO()).setGroupListPermissionList();
        ((UserDefinedWebServiceSO) getSO()).setPublicListPermissionList();

        // Runs after both the group-list and public lists are loaded and before the first
        // refreshScreen, so the users view is drawn with the merged group-list permissions.
        PermissionHelper.mergePublicPermission(((UserDefinedWebServiceSO) getSO()).getGroupListPermissionList(),
            ((UserDefinedWebServiceSO) getSO()).getPublicListPermissionList());

        refreshScreen();
    }

    private void initComboBox() {
        _go.permissionComboBox.setRenderer(new MyCellRenderer());
        ImageIcon userIcon = UserBO.USER_ICON;
        ImageIcon groupIcon = GroupBO.GROUP_ICON;
        ImageIcon roleIcon = RoleBO.ROLE_ICON;
        _go.permissionComboBox.clear();
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_USERS"),
                userIcon, SwingConstants.LEFT));
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_GROUPS"),
                groupIcon, SwingConstants.LEFT));
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_ROLES"),
                roleIcon, SwingConstants.LEFT));
    }

    /**
     * Chooses the grid content by comparing the combo label text with the same localized strings
     * used in initComboBox. For example, picking the second entry matches DNAME_GROUPS and fills
     * the group rows together with the public list. Text that matches none of the three leaves the
     * grid as it was. The button is disabled afterwards in every case.
     */
    public void refreshScreen() {
        String selectedShowOption = ((JLabel) _go.permissionComboBox.getSelectedItem()).getText();

        if (selectedShowOption.equals(ASEUtils.getString("DNAME_USERS"))) {
            _grid.fillUserList(((UserDefinedWebServiceSO) getSO()).getUserPermissionList(),
                ((UserDefinedWebServiceSO) getSO()).getGroupListPermissionList());
        } else if (selectedShowOption.equals(ASEUtils.getString(
                    "DNAME_GROUPS"))) {
            _grid.fillGroupList(((UserDefinedWebServiceSO) getSO()).getGroupPermissionList(),
                ((UserDefinedWebServiceSO) getSO()).getPublicListPermissionList());
        } else if (selectedShowOption.equals(ASEUtils.getString("DNAME_ROLES"))) {
            _grid.fillRoleList(((UserDefinedWebServiceSO) getSO()).getRolePermissionList());
        }

        _go.propertiesButton.setEnabled(false);
    }

    /**
     * For the properties button, a properties window opens for each selected row, using column 0
     * as the name. Combo index 0 means users, 1 groups and 2 roles, matching the add order in
     * initComboBox. Events from any other source, here the combo, only redraw the grid.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == _go.propertiesButton) {
            int selectedComboItemIndex = _go.permissionComboBox.getSelectedIndex();
            int[] selectedRows = _grid.getTable().getSelectedRows();
            // Relies on this page's parent container being a UserDefinedWebServicesCtrBO whose
            // parent is the database.
            DatabaseBO db =
                (DatabaseBO) ((UserDefinedWebServicesCtrBO) getParentCtr()).getParent();

            for (int i = 0; i < selectedRows.length; i++) {
                if (selectedComboItemIndex == 0) {
                    String userName =
                        (String) _grid.getTable().getValueAt(selectedRows[i],
                            0);
                    ContainerViewBO.openUserProperties(db, userName);
                } else if (selectedComboItemIndex == 1) {
                    String userName =
                        (String) _grid.getTable().getValueAt(selectedRows[i],
                            0);
                    ContainerViewBO.openGroupProperties(db, userName);
                }

                if (selectedComboItemIndex == 2) {
                    String rolename =
                        (String) _grid.getTable().getValueAt(selectedRows[i],
                            0);
                    // Role properties open at server level, so the server is reached by climbing
                    // from the database through its databases container.
                    ServerBO s =
                        (ServerBO) ((DatabasesCtrBO) db.getParent()).getParent();
                    ContainerViewBO.openRoleProperties(s, rolename);
                }
            }
        } else {
            refreshScreen();
        }
    }

    /**
     * Enter and Space toggle the selected cell the same way a mouse release does. Column 0 holds
     * the grantee name and is never toggled, and Apply is enabled after each toggle.
     */
    private void addKeyboardActions() {
        final ActionListener keyBoradActions =
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int selectedRow = _grid.getTable().getSelectedRow();
                    int column = _grid.getTable().getSelectedColumn();

                    if (column > 0) {
                        _grid.onClickedCell(selectedRow, column);
                        enableApplyButton(true);
                    }
                }
            };
        _grid.getTable().registerKeyboardAction(keyBoradActions,
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JTable.WHEN_FOCUSED);
        _grid.getTable().registerKeyboardAction(keyBoradActions,
            KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JTable.WHEN_FOCUSED);
    }

    /**
     * Acts on mouse release. rowAtPoint and columnAtPoint return -1 outside any cell, so releases
     * on empty table area are ignored, and column 0 is again excluded.
     */
    private void addMouseActions() {
        final MouseAdapter mouseAdapter =
            new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    int column = _grid.getTable().columnAtPoint(e.getPoint());
                    int row = _grid.getTable().rowAtPoint(e.getPoint());

                    if ((row >= 0) && (column >= 0)) {
                        if (column > 0) {
                            _grid.onClickedCell(row, column);
                            enableApplyButton(true);
                        }
                    }
                    return;
                }
            };
        _grid.getTable().addMouseListener(mouseAdapter);
    }

    /**
     * Always reports success. The grid writes its permissions through the service object, scoped
     * to the service's database name.
     */
    public boolean deploy() {
        _grid.savePermission((UserDefinedWebServiceSO) getSO(),
            ((UserDefinedWebServiceSO) getSO()).getDatabaseName());

        return true;
    }

    /**
     * The null check makes a repeated call skip the panel work. Listeners are detached before the
     * panel is released, and the base cleanup runs last.
     */
    public void releaseResources() {
        if (null != _go) {
            _go.permissionComboBox.removeActionListener(this);
            _go.propertiesButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }
}
