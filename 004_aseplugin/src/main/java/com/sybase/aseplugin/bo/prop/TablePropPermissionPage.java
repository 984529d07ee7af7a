package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.PermissionHelper;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.Point;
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

/**
 * The permissions page of the table properties dialog.
 * 
 * 
 */
class TablePropPermissionPage  extends ASEBasePropertiesPage2
                               implements ActionListener {
    /**
     * These indexes must match the order in which initComboBox adds the items.
     */
    private static final int COMBO_USERS = 0;

    private static final int COMBO_GROUPS = 1;

    private static final int COMBO_ROLES = 2;

    private JPermissionGrid _grid;

    /**
     * Set after the super constructor returns, from the GO passed to it.
     */
    private PropGOPermissionPage _go = (PropGOPermissionPage) getJPanel();
    
    public TablePropPermissionPage (TableProperties parent) {
        // Create and initialise the GO and pass the title of this page to the
        // super class
        super(parent,
              new PropGOPermissionPage(),
              ASEUtils.getString("MSG_PERMISSIONS"));
        // Filled before this page listens to the combo, so choosing the first item cannot reach
        // refreshScreen while _grid is still null.
        initComboBox();
        _go.permissionComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
    }

    @Override
    public void init() throws SQLException {
        // Create the grid for use on the permission page.
        _grid = new JPermissionGrid(getParent().getJDialog(),
                                    ((TableSO) getSO()).getConnection());
        _go.objectsScrollPane.getViewport()
                .setView(_grid.getTable());
        addKeyboardActions();
        addMouseActions();

        // Set up a listener to listen for when a row in the grid is selected.
        TableSelectionListener lsn = new TableSelectionListener() {
            @Override
            public void deSelectAction() {
                _go.propertiesButton.setEnabled(false);
            }

            @Override
            public void selectAction() {
                _go.propertiesButton.setEnabled(true);
            }
        };
        
        // Stays off until a grid row is selected.
        _go.propertiesButton.setEnabled(false);
        
        _grid.getTable().getSelectionModel().addListSelectionListener(lsn);
        
        
        // Load the user permissions
        ((TableSO) getSO()).setUserPermissionList();
        ((TableSO) getSO()).setGroupPermissionList();
        ((TableSO) getSO()).setRolePermissionList();

        ((TableSO) getSO()).setGroupListPermissionList();
        ((TableSO) getSO()).setPublicListPermissionList();

        /*
         * If we need to display the group permissions then we have to merge
         * Public permission to each group
         */
        PermissionHelper.mergePublicPermission(((TableSO) getSO())
                        .getGroupListPermissionList(),
                ((TableSO) getSO()).getPublicListPermissionList());

        // Runs only after all permission lists are loaded and Public has been merged into the
        // group lists.
        refreshScreen();
    }

    @Override
    public String getHelpID() {
        return "HELP_TABLE_PROP_PERMISSIONS_1252";
    }
    
    private void initComboBox() {
        _go.permissionComboBox.setRenderer(new MyCellRenderer());

        // Fill the drop down with a list of user, groups and roles.
        ImageIcon users = UserBO.USER_ICON;
        ImageIcon groups = GroupBO.GROUP_ICON;
        ImageIcon roles = RoleBO.ROLE_ICON;
        _go.permissionComboBox.clear();
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.
                getString("DNAME_USERS"), users,
                SwingConstants.LEFT));
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.
                getString("DNAME_GROUPS"), groups,
                SwingConstants.LEFT));        
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.
                getString("DNAME_ROLES"), roles,
                SwingConstants.LEFT));
        _go.permissionComboBox.setSelectedIndex( COMBO_USERS);
    }

    private void refreshScreen() {
        // Handle whatever type is selected in lower left drop down.
        int item = _go.permissionComboBox.getSelectedIndex();
        // The user view also receives the group lists, and the group view the Public list, so that
        // inherited permissions can be shown.
        if (item == COMBO_USERS) {
            // Fill the grid with user permission information
            _grid.fillUserList(((TableSO) getSO()).getUserPermissionList(),
                    ((TableSO) getSO()).getGroupListPermissionList());
        } else if( item == COMBO_GROUPS){
            _grid.fillGroupList(((TableSO) getSO()).getGroupPermissionList(),
                            ((TableSO) getSO()).getPublicListPermissionList());
        } else if (item == COMBO_ROLES) {
            // Fill the grid with role permission information
            _grid.fillRoleList(((TableSO) getSO()).getRolePermissionList());
        }
        // Cleared after every refill; the selection listener turns it back on when a row is
        // chosen.
        _go.propertiesButton.setEnabled(false);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Opens one properties dialog per selected row, using the name in column 0.
        if( e.getSource() == _go.propertiesButton){
            int item = _go.permissionComboBox.getSelectedIndex();
            // Get the rows that are currently selected from the grid.
            int [] rows = _grid.getTable().getSelectedRows();
            // The page's parent container must be a TablesCtrBO whose parent is the DatabaseBO, or
            // the casts fail.
            DatabaseBO databaseBO = (DatabaseBO) ((TablesCtrBO) getParentCtr())
                    .getParent();
            if (item == COMBO_USERS) {
                for (int i = 0; i < rows.length; i++) {
                    // Get the user name from the currently selected row.
                    String user = (String) _grid.getTable().
                        getValueAt(rows[i], 0);
                    ContainerViewBO.openUserProperties(databaseBO, user);
                }
            } 
            // Separate checks, but the index matches at most one of them.
            if (item == COMBO_GROUPS) {
                for (int i = 0; i < rows.length; i++) {
                    // Get the group name from the currently selected row.
                    String group = (String) _grid.getTable().
                        getValueAt(rows[i], 0);
                    ContainerViewBO.openGroupProperties(databaseBO, group);
                }
            }
            if (item == COMBO_ROLES) {
                for (int i = 0; i < rows.length; i++) {
                    //Get the role name from the currently selected row.
                    String role = (String) _grid.getTable().
                        getValueAt(rows[i], 0);
                    // Roles belong to the server, two levels up: database, then the databases
                    // container, then the server.
                    ServerBO serverBO = (ServerBO) ((DatabasesCtrBO) databaseBO.
                            getParent()).getParent();
                    ContainerViewBO.openRoleProperties(serverBO, role);
                }
            }
        } else {
            // The only other source is the combo box, so the grid is refilled for the newly chosen
            // type.
            refreshScreen();
        }
    }
    
    /**
     * Initialize and attach the keyboard event listener to the grid.
     */
    private void addKeyboardActions() {
    	// Enter and Space act on the selected cell only while the table has focus (WHEN_FOCUSED).
    	ActionListener actionListener = new ActionListener() {
            /*
             * The listener that will be notified when the user presses the <Enter>
             * or <Space>key when a cell is selected.
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                int row = _grid.getTable().getSelectedRow();
                int col = _grid.getTable().getSelectedColumn();

                /*
                 * Column must be greater than 0 because that is the permission
                 * text column.
                 */
                if (col > 0) {
                    // Same toggle and Apply enabling as a mouse release on the cell.
                    _grid.onClickedCell(row, col);
                    enableApplyButton(true);
                }
	        }
        };
        _grid.getTable().
                registerKeyboardAction(actionListener,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_FOCUSED);
        _grid.getTable().
                registerKeyboardAction(actionListener,
                KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
                JComponent.WHEN_FOCUSED);
    }

    /**
     * Initialize and attach the mouse event listener to the grid.
     */
    private void addMouseActions() {
        MouseAdapter listener = new MouseAdapter() {
            /*
             * The listener that will be notified when the user releases a
             * mouse button.
             */
            @Override
            public void mouseReleased(MouseEvent evt) {
                Point p = evt.getPoint();
                int col = _grid.getTable().columnAtPoint(p);
                int row = _grid.getTable().rowAtPoint(p);

                /*
                 * Ensure a cell was actually clicked, if not then do nothing.
                 */
                if ((row < 0) || (col < 0)) {
                    // A release outside any row or column returns -1 from the table.
                    return;
                }

                /*
                 * Column must be greater than 0 because that is the permission
                 * text column.
                 */
                if (col > 0) {
                	_grid.onClickedCell(row, col);
                	enableApplyButton(true);
                }
            }
        };
        _grid.getTable().addMouseListener(listener);
    }

    /**
     * Apply changes
     * 
     * @return the result of saving the permissions of the grid
     */
    @Override
    public boolean deploy() {
        // The result of savePermission is returned as it is, so the outcome depends on the grid's
        // save.
        return _grid.savePermission(((TableSO)getSO()),((TableSO)getSO()).getDatabaseName());
    }

    /**
     * Removes the listeners of this page and frees the resources of the GO.
     */
    @Override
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
