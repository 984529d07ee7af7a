/*
 * Shows and edits the permissions on an extended stored procedure in a JPermissionGrid, for users,
 * groups or roles as chosen in a combo box. The constructor fills the combo box and wires
 * listeners. init builds the grid, hooks keyboard and mouse toggles, loads five permission lists
 * into the ESPSO, merges the public list into the group list and draws. A click, Enter or Space on
 * any cell past column 0 toggles it through onClickedCell and enables Apply, and deploy saves the
 * grid. The properties button opens properties for the selected users, groups or roles.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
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
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * This class allows the user to view and change the permissions set for a User-Defined Extended
 * Stored Procedure.
 */
class ESPPropBOPage2 extends ASEBasePropertiesPage2 implements ActionListener {
    /**
     * Built in init, so it is null before then; deploy checks getInitOK before using it.
     */
    private JPermissionGrid _grid;
    private PropGOPermissionPage _go;
    public String getHelpID() {
        return "HELP_ESP_PROP_PERMISSIONS_1252";
    }

    public ESPPropBOPage2(ESPProperties parent) {
        super(parent, new PropGOPermissionPage(), ASEUtils.getString("MSG_PERMISSIONS"));

        _go = (PropGOPermissionPage)getJPanel();
        // Filled before this page listens to the combo box, so adding items cannot reach
        // refreshScreen while _grid is still null.
        initComboBox();
        _go.permissionComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
    }
    
    /**
     * Called to initialize the resources contained in this page.  A SQLException may be thrown
     * if an error occurs while creating properties elements (such as JPanels or DialogPages).  
     * Calls to initiate a database query or to fetch non-local data should be performed in this method.
     */
    public void init() throws SQLException {
        _grid = new JPermissionGrid(getParent().getJDialog(), ((ESPSO)getSO()).getConnection());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());
        addKeyboardActions();
        addMouseActions();
        
        // update the details button state.
        TableSelectionListener listener = new TableSelectionListener() {

            public void deSelectAction() {
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction() {
                _go.propertiesButton.setEnabled(true);
            }
            
        };
        // Starts disabled because the new grid has no selection yet.
        _go.propertiesButton.setEnabled(false);
        _grid.getTable().getSelectionModel().addListSelectionListener(listener);
        
        ((ESPSO)getSO()).setUserPermissionList();
        ((ESPSO)getSO()).setGroupPermissionList();
        ((ESPSO)getSO()).setRolePermissionList();
        ((ESPSO)getSO()).setGroupListPermissionList();
        ((ESPSO)getSO()).setPublicListPermissionList();
        // Combines the public permissions with the group-list permissions before the first draw;
        // refreshScreen later passes the group list with the users and the public list with the
        // groups.
        PermissionHelper.mergePublicPermission(((ESPSO)getSO()).getGroupListPermissionList(),
                ((ESPSO)getSO()).getPublicListPermissionList());
        refreshScreen();
    }

    /**
     * The item order sets the indexes used in actionPerformed: 0 users, 1 groups, 2 roles.
     */
    private void initComboBox() {
        _go.permissionComboBox.setRenderer(new MyCellRenderer());

        ImageIcon userIcon = UserBO.USER_ICON;
        ImageIcon groupIcon = GroupBO.GROUP_ICON;
        ImageIcon roleIcon = RoleBO.ROLE_ICON;

        _go.permissionComboBox.clear();
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_USERS"), userIcon, JLabel.LEFT));
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_GROUPS"), groupIcon, JLabel.LEFT));
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_ROLES"), roleIcon, JLabel.LEFT));
    }

    public void refreshScreen() {
        // Chooses by label text rather than index, comparing against the same localized strings
        // initComboBox used.
        String obj_name = ((JLabel)_go.permissionComboBox.getSelectedItem()).getText();
        if (obj_name.equals(ASEUtils.getString("DNAME_USERS"))) {
            _grid.fillUserList(((ESPSO)getSO()).getUserPermissionList(),
                                            ((ESPSO)getSO()).getGroupListPermissionList());
        } else {
            if (obj_name.equals(ASEUtils.getString("DNAME_GROUPS"))) {
                _grid.fillGroupList(((ESPSO)getSO()).getGroupPermissionList(),
                    ((ESPSO)getSO()).getPublicListPermissionList());
            } else {
                if (obj_name.equals(ASEUtils.getString("DNAME_ROLES"))) {
                    _grid.fillRoleList(((ESPSO)getSO()).getRolePermissionList());
                }
            }
        }
        
        // The grid was just refilled and has no selection, so the button is disabled directly.
        _go.propertiesButton.setEnabled(false);
    }

    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == _go.propertiesButton) {
            ESPsCtrBO ctrOne = (ESPsCtrBO)getParentCtr();
            DatabaseBO ctr = (DatabaseBO)ctrOne.getParent();
            int objectTypeChecker = _go.permissionComboBox.getSelectedIndex();
            if (objectTypeChecker == 0) {
                // The users container is built and opened so that names from column 0 of the grid
                // can be resolved to user objects for activation.
                UsersCtrBO usersCtr = new UsersCtrBO(ctr);
                usersCtr.open(1);
                int selectedRows[] = _grid.getTable().getSelectedRows();
                Vector itemsToBeActivated = new Vector();
                for (int loop = 0; loop < selectedRows.length; loop++) {
                    itemsToBeActivated.addElement(usersCtr.getItem((String)_grid.getTable().getValueAt(selectedRows[loop], 0)));
                }
                ContainerViewBO.activateSelectedItemProperties(itemsToBeActivated);
            } else if (objectTypeChecker == 1) {
                // Groups follow the same path as users, resolved through a freshly opened groups
                // container.
                GroupsCtrBO grpCtr = new GroupsCtrBO(ctr);
                grpCtr.open(1);
                int selectedRows[] = _grid.getTable().getSelectedRows();
                Vector itemsToBeActivated = new Vector();
                for (int loop = 0; loop < selectedRows.length; loop++) {
                    itemsToBeActivated.addElement(grpCtr.getItem((String)_grid.getTable().getValueAt(selectedRows[loop], 0)));
                }
                ContainerViewBO.activateSelectedItemProperties(itemsToBeActivated);
            } else if (objectTypeChecker == 2) {
                int selectedRows[] = _grid.getTable().getSelectedRows();
                for (int loop = 0; loop < selectedRows.length; loop++) {
                    String tmpStr = (String)_grid.getTable().getValueAt(selectedRows[loop], 0);
                    // Roles are opened against the server, reached by walking from the database to
                    // the databases container and then to its parent.
                    ContainerViewBO.openRoleProperties((ServerBO)((DatabasesCtrBO)ctr.getParent()).getParent(), tmpStr);
                }
            }
        } else {
            // Any other source, here the permission combo box, redraws the grid for the chosen
            // type.
            refreshScreen();
        }
    }
    
    private void addKeyboardActions() {
        ActionListener keyboardAction = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                int intSelectedRow = _grid.getTable().getSelectedRow();
                int intSelectedCol = _grid.getTable().getSelectedColumn();
                
                try {
                    // Column 0 holds the name, so only permission columns toggle; with no selected
                    // column getSelectedColumn gives -1 and nothing happens. With row 2 and column
                    // 3 selected, onClickedCell(2, 3) runs and Apply is enabled.
                    if (intSelectedCol > 0) {
                        _grid.onClickedCell(intSelectedRow, intSelectedCol);
                        enableApplyButton(true);
                    }
                } catch (Exception ex) {
                    // Errors from toggling are shown in a details dialog instead of leaving the
                    // listener.
                    Support.showDetailsError(getConnection(), this.getClass(),
                    getJDialog(), ex.getMessage(), ex);
                }
            }
        };

        // WHEN_FOCUSED means Enter and Space toggle a cell only while the grid table has focus.
        _grid.getTable().registerKeyboardAction(keyboardAction, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JTable.WHEN_FOCUSED);
        _grid.getTable().registerKeyboardAction(keyboardAction, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JTable.WHEN_FOCUSED);
    }

    private void addMouseActions() {
        MouseAdapter listener = new MouseAdapter() {

            public void mouseReleased(MouseEvent evt) {
                int col = _grid.getTable().columnAtPoint(evt.getPoint());
                int row = _grid.getTable().rowAtPoint(evt.getPoint());
                // A release outside any cell gives -1 for row or column and is ignored.
                if (row < 0 || col < 0) {
                    return;
                }
                try {
                    if (col > 0) {
                        _grid.onClickedCell(row, col);
                        enableApplyButton(true);
                    }
                } catch (Exception ex) {
                    Support.showDetailsError(getConnection(), this.getClass(),
                        getJDialog(), ex.getMessage(), ex);
                }
            }
        };

        _grid.getTable().addMouseListener(listener);
    }

    public boolean deploy() {
        // If init did not finish, nothing is saved and deploy still returns true.
        if (getInitOK()) {
            _grid.savePermission((ESPSO)getSO(), ((ESPSO)getSO()).getDatabaseName());
        }

        return true;
    }

    /**
     * Overridden method from {@link DialogPage}.  To remove any listeners added in the init() method
     * and to release any resources, specifically this is where you would remove any listeners and
     * reset any references (set them to null).
     */
    public void releaseResources() {
        // Removes the two listeners added in the constructor; the grid's mouse and key listeners
        // are not removed here.
        if (_go != null) {
            _go.permissionComboBox.removeActionListener(this);
            _go.propertiesButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
        }

        super.releaseResources();
    }
}
