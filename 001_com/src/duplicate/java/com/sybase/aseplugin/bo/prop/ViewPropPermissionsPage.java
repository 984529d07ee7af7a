package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.ViewsCtrBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.ViewSO;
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

/**
 * This class represents the Permissions page on the Properties Dialog for a View BO object.
 */

class ViewPropPermissionsPage extends ASEBasePropertiesPage2 implements ActionListener {

  private PropGOPermissionPage _go;
  private ViewSO _so;
  /**
   * Set after the first init() so a later call does not add the Users, Groups and Roles entries to
   * the combo box a second time.
   */
  private boolean _initialize; // only for initialization
  JPermissionGrid _grid;

  /******************************************************************************
   * ViewPropPermissionsPage- Class Constructor
   * 
   * @param parent
   *          Reference to the Properties Dialog parent of this Page.
   *****************************************************************************/

  public ViewPropPermissionsPage(ViewProperties parent) {
    super(parent, new PropGOPermissionPage(), MessageText.getString("MSG_PERMISSIONS"));

    _so = (ViewSO) getSO();
    _go = (PropGOPermissionPage) getJPanel();

  }

  /**
   * getHelpID
   */
  public String getHelpID() {
    return "HELP_VIEW_PROP_PERMISSIONS_1252"; //$NON-NLS-1$
  }

  /******************************************************************************
   * init - This function is called by SC to initialize this Page with its current data.
   * 
   * @throws SQLException .
   *****************************************************************************/

  public void init() throws SQLException {
    // assign the permission grid to JSCrollPane
    _grid = new JPermissionGrid(getParent().getJDialog());
    // A new grid is built on each init() and replaces the scroll pane's current view.
    _go.objectsScrollPane.getViewport().setView(_grid.getTable());
    addKeyboardActions();
    addMouseActions();

    // This listener is registered before initComboBox() runs, so adding and selecting the first
    // entry can already reach refreshScreen().
    _go.permissionComboBox.addActionListener(this);
    _go.propertiesButton.addActionListener(this);

    TableSelectionListener listener = new TableSelectionListener() {

      public void deSelectAction() {
        _go.propertiesButton.setEnabled(false);
      }

      public void selectAction() {
        _go.propertiesButton.setEnabled(true);
      }
    };

    // Stays disabled until the selection listener above sees a selected row.
    _go.propertiesButton.setEnabled(false);

    _grid.getTable().getSelectionModel().addListSelectionListener(listener);

    // store lists, fill screen
    _so.setUserPermissionList();
    _so.setGroupPermissionList();
    _so.setRolePermissionList();

    _so.setGroupListPermissionList();
    _so.setPublicListPermissionList();
    // Public permissions are folded into the group list before the user view is filled, because
    // fillUserList reads that merged list.
    PermissionHelper.mergePublicPermission(_so.getGroupListPermissionList(), _so
        .getPublicListPermissionList());

    // initializes combo with first entries
    if(!_initialize) {
      initComboBox();
      _grid.fillUserList(_so.getUserPermissionList(), _so.getGroupListPermissionList());
    }
    else {
      refreshScreen();
    }
    _initialize = true;

  }

  /**
   * initComboBox Init function for the combo box, builds the box and then fills the user screen.
   */
  public void initComboBox() {
    // Process the Combo Box

    _go.permissionComboBox.setRenderer(new MyCellRenderer());

    ImageIcon user_icon = UserBO.ICON_USER;
    ImageIcon group_icon = GroupBO.GROUP_ICON;
    ImageIcon role_icon = RoleBO.ROLE_ICON;

    _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_USERS"), user_icon,
        JLabel.LEFT));
    _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_GROUPS"), group_icon,
        JLabel.LEFT));
    _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ROLES"), role_icon,
        JLabel.LEFT));

    // Index order is 0 Users, 1 Groups, 2 Roles. refreshScreen() and actionPerformed() depend on
    // this order.
    _go.permissionComboBox.setSelectedIndex(0);
  }

  /**
   * refreshScreen function called by actionPerformed.
   * 
   * This function is called when the user selects an entry from the Combo Box or when new
   * permissions are applied and the screen must be refreshed.
   */

  public void refreshScreen() {

    // User Point of View
    int index = _go.permissionComboBox.getSelectedIndex();
    // With no selection (index -1), no branch matches and the grid is left as it was.
    if(index == 0) {
      _grid.fillUserList(_so.getUserPermissionList(), _so.getGroupListPermissionList());
      // Group Point of View
    }
    else {
      if(index == 1) {
        _grid.fillGroupList(_so.getGroupPermissionList(), _so.getPublicListPermissionList());
        // Role Point of View
      }
      else {
        if(index == 2) {
          _grid.fillRoleList(_so.getRolePermissionList());
        }
      }
    }
    // The grid content has been replaced, so any earlier selection no longer applies.
    _go.propertiesButton.setEnabled(false);
  }

  /******************************************************************************
   * actionPerformed - Opens the properties of the selected users, groups or roles when the
   * properties button is pressed, otherwise refreshes the grid for the selected combo box entry.
   * 
   * @param event
   *          An Action event object.
   ******************************************************************************/

  public void actionPerformed(ActionEvent event) {

    // if the properties button is pressed on user, group or role page
    if(event.getSource() == _go.propertiesButton) {
      int index = _go.permissionComboBox.getSelectedIndex();
      int[] selected_rows = null;
      selected_rows = _grid.getTable().getSelectedRows();
      // Assumes this page's container is a ViewsCtrBO whose parent is a DatabaseBO. Any other
      // parent throws ClassCastException.
      DatabaseBO dbParent = (DatabaseBO) ((ViewsCtrBO) getParentCtr()).getParent();

      // User Point of View
      if(index == 0) {
        for(int i = 0; i < selected_rows.length; i++) {
          // Column 0 holds the grantee name.
          String toUname = (String) _grid.getTable().getValueAt(selected_rows[i], 0);
          ContainerViewBO.openUserProperties(dbParent, toUname);
        }
      }
      else {
        // Group Point of View
        if(index == 1) {
          for(int i = 0; i < selected_rows.length; i++) {
            String toGname = (String) _grid.getTable().getValueAt(selected_rows[i], 0);
            ContainerViewBO.openGroupProperties(dbParent, toGname);
          }
        }
      }
      // Role Point of View
      if(index == 2) {
        for(int i = 0; i < selected_rows.length; i++) {
          String toRname = (String) _grid.getTable().getValueAt(selected_rows[i], 0);
          // Roles are opened against the server, which is reached through database, then databases
          // container, then server.
          ServerBO parentServer = (ServerBO) ((DatabasesCtrBO) dbParent.getParent()).getParent();
          ContainerViewBO.openRoleProperties(parentServer, toRname);
        }
      }
    }
    else {
      // the user selected a new combo box entry
      refreshScreen();
    }
  }

  /**
   * addKeyboardActions - This function will add keyboard actions (Enter and Space) to the
   * permission table.
   */

  private void addKeyboardActions() {
    ActionListener keyActionListen = new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        int row = _grid.getTable().getSelectedRow();
        int col = _grid.getTable().getSelectedColumn();
        // Column 0 is the name column, so only permission columns (col > 0) toggle a cell and
        // enable Apply.
        if(col > 0) {
          _grid.onClickedCell(row, col);
          enableApplyButton(true);
        }
      }
    };
    // Enter and Space act only while the table itself has focus.
    _grid.getTable().registerKeyboardAction(keyActionListen, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
    _grid.getTable().registerKeyboardAction(keyActionListen, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);
  }

  /**
   * addMouseActions - add the mouse actions to the permission table.
   */

  private void addMouseActions() {
    MouseAdapter mousAdapt = new MouseAdapter() {

      public void mouseReleased(MouseEvent e) {
        int col = _grid.getTable().columnAtPoint(e.getPoint());
        int row = _grid.getTable().rowAtPoint(e.getPoint());
        // A release outside any row or column gives -1, which is ignored.
        if((row < 0) || (col < 0)) {
          return;
        }
        if(col > 0) {
          _grid.onClickedCell(row, col);
          enableApplyButton(true);
        }
      }
    };
    _grid.getTable().addMouseListener(mousAdapt);
  }

  /******************************************************************************
   * deploy - When the Apply or OK buttons are pressed on the dialog, redeploy this page's contents
   * again.
   * 
   * @return true or false
   *****************************************************************************/

  public boolean deploy() {
    // save the permission to database
    _grid.savePermission(_so, _so.getDatabaseName());
    // re-load the permission and fill the grid
    refreshScreen();
    // Always reports success after saving and refreshing.
    return true;
  }
}
