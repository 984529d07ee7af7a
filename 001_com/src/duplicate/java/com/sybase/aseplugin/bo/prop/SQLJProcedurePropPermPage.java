/*
 * A permission page for a SQLJ procedure shows and edits grants in a JPermissionGrid. init reloads
 * five permission lists from the procedure and merges the public list into the group-list
 * permissions. It fills the grid and combo box only on the first call. The combo box chooses
 * users, groups or roles, and the grid is refilled to match. Enter, space or a mouse release on a
 * permission cell toggles that cell and enables Apply. The Properties button opens the selected
 * principals, and deploy saves the grid and refills it.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.SQLJProceduresCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.PermissionHelper;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 *  Permission page of the SQLJ Procedure Properties Dialog.
 */

class SQLJProcedurePropPermPage extends ASEBasePropertiesPage2 implements
    ActionListener {
  /**
   * Runs after the superclass constructor, so getSO already returns this page's procedure.
   */
  private SQLJProcedureSO _so = (SQLJProcedureSO) getSO();
  JPermissionGrid _grid;


  private PropGOPermissionPage _go = (PropGOPermissionPage) getJPanel();
  private boolean _initialize;

  /**
   * @param dlg
   */
  public SQLJProcedurePropPermPage(SQLJProcedureProperties dlg) {
    super(dlg, new PropGOPermissionPage(), MessageText.getString("MSG_OBJECT_PERMISSION"));
    // The grid's table becomes the scroll pane view, and every handler below reads rows and cells
    // from it.
    _grid = new JPermissionGrid(dlg.getJDialog());
    _go.objectsScrollPane.getViewport()
        .setView(_grid.getTable());

    addKeyboardActions();
    addMouseActions();
    _go.permissionComboBox.addActionListener(this);
    _go.propertiesButton.addActionListener(this);
    // Starts disabled, and the selection listener enables it only while rows are selected.
    _go.propertiesButton.setEnabled(false);
    TableSelectionListener tll = new TableSelectionListener() {
      public void deSelectAction() {
        _go.propertiesButton.setEnabled(false);
      }
      public void selectAction() {
        _go.propertiesButton.setEnabled(true);
      }
    };
    _grid.getTable().getSelectionModel().addListSelectionListener(tll);
  }


  /**
   *  Gets the helpID attribute of the SQLJProcedurePropPermPage object
   *
   *@return    The helpID value
   */
  public String getHelpID() {
    return "HELP_SQL_PROCEDURE_PROP_PERMISSIONS_1252";
  }


  public void init()
      throws SQLException {
    // Every init call reloads all five lists, so later refreshScreen calls show current data.
    _so.setUserPermissionList();
    _so.setGroupPermissionList();
    _so.setRolePermissionList();
    _so.setGroupListPermissionList();
    _so.setPublicListPermissionList();

    //merge public permission to group list permission
    PermissionHelper.mergePublicPermission(
    _so.getGroupListPermissionList(), _so.getPublicListPermissionList());

    // Only the first call adds the combo box items and fills the user grid. Repeating it would add
    // the three items again.
    if (!_initialize) {
      initComboBox();      
      _grid.fillUserList(_so.getUserPermissionList(),
      _so.getGroupListPermissionList());
    }
    _initialize = true;
  }


  /**
   * Items are added in the order users, groups, roles, which is the order of indexes 0, 1 and 2
   * that actionPerformed uses.
   */
  private void initComboBox() {
    _go.permissionComboBox
        .setRenderer(new MyCellRenderer());
    String text;
    ImageIcon icon = UserBO.ICON_USER;
    text = MessageText.getString("DNAME_USERS");
    _go.permissionComboBox.addItem(new JLabel(text, icon,
        SwingConstants.LEFT));
    icon = GroupBO.GROUP_ICON;
    text = MessageText.getString("DNAME_GROUPS");
    _go.permissionComboBox.addItem(new JLabel(text, icon,
        SwingConstants.LEFT));
    icon = RoleBO.ROLE_ICON;
    text = MessageText.getString("DNAME_ROLES");
    _go.permissionComboBox.addItem(new JLabel(text, icon,
        SwingConstants.LEFT));
    _go.permissionComboBox.setSelectedIndex(0);
  }


  /**
   *  Fills the grid with the list chosen in the combo box.
   */
  public void refreshScreen() {

    // Chooses the fill by comparing label text with the message strings, not by index. Users are
    // shown with the group-list permissions, groups with the public list, and roles alone.
    String text = ((JLabel) _go.permissionComboBox.getSelectedItem()).getText();
    if (text.equals(MessageText.getString("DNAME_USERS"))) {
      _grid.fillUserList(_so.getUserPermissionList(),
      _so.getGroupListPermissionList());
    } else if (text.equals(MessageText.getString("DNAME_GROUPS"))) {
      _grid.fillGroupList(_so.getGroupPermissionList(),
      _so.getPublicListPermissionList());
    } else if (text.equals(MessageText.getString("DNAME_ROLES"))) {
      _grid.fillRoleList(_so.getRolePermissionList());
    }
    // Disabled after each refill, since the earlier selection no longer applies.
    _go.propertiesButton.setEnabled(false);
  }


  public void actionPerformed(ActionEvent event) {
    // Any other source, which in practice is the combo box, triggers a refill.
    if (event.getSource() == _go.propertiesButton) {
      JTable objectTable = _grid.getTable();
      int selected = _go.permissionComboBox.getSelectedIndex();
      String objName = null;
      int select[] = objectTable.getSelectedRows();
      DatabaseBO _parent = (DatabaseBO) ((SQLJProceduresCtrBO) getParentCtr())
          .getParent();
      if (selected == 0) {
        for (int i = 0; i < select.length; i++) {
          // Column 0 holds the principal name as a String, and each selected row opens its own
          // dialog.
          objName = (String) objectTable.getValueAt(select[i], 0);
          ContainerViewBO.openUserProperties(_parent, objName);
        }
      }
      if (selected == 1) {
        for (int i = 0; i < select.length; i++) {
          objName = (String) objectTable.getValueAt(select[i], 0);
          ContainerViewBO.openGroupProperties(_parent, objName);
        }
      }
      if (selected == 2) {
        // Roles are opened at server level: the database's parent container has a ServerBO as its
        // parent.
        ServerBO _srv = (ServerBO) ((DatabasesCtrBO) _parent.getParent())
            .getParent();
        for (int i = 0; i < select.length; i++) {
          objName = (String) objectTable.getValueAt(select[i], 0);
          ContainerViewBO.openRoleProperties(_srv, objName);
        }
      }
    } else {
      refreshScreen();
    }
  }


  /**
   *  Enter and space toggle the selected permission cell.
   */
  private void addKeyboardActions() {
    ActionListener listener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int row = _grid.getTable().getSelectedRow();
        int col = _grid.getTable().getSelectedColumn();
        // Column 0 holds names and is never toggled. When nothing is selected, the column is -1
        // and the key press does nothing.
        if (col > 0) {
          _grid.onClickedCell(row, col);
          enableApplyButton(true);
        }
      }
    };
    // WHEN_FOCUSED means Enter and space act only while the table has focus.
    _grid.getTable().registerKeyboardAction(listener,
        KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
        JComponent.WHEN_FOCUSED);
    _grid.getTable().registerKeyboardAction(listener,
        KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
        JComponent.WHEN_FOCUSED);
  }


  /**
   *  A mouse release on a permission cell toggles it.
   */
  private void addMouseActions() {
    MouseListener listener = new MouseAdapter() {
      public void mouseReleased(MouseEvent evt) {
        int col = _grid.getTable().columnAtPoint(
            evt.getPoint());
        int row = _grid.getTable().rowAtPoint(
            evt.getPoint());

        // rowAtPoint and columnAtPoint return -1 for a point outside any cell, so such releases
        // are ignored.
        if (row < 0 || col < 0) {
          return;
        }

        if (col > 0) {
          _grid.onClickedCell(row, col);
          enableApplyButton(true);
        }
      }
    };
    _grid.getTable().addMouseListener(listener);
  }

  /**
   * Saves the permission changes and refreshes the grid.
   *
   * @return   The deploy value
   */
  public boolean deploy() {
    // Saves against the procedure's database and refills the grid for the current combo choice.
    // The result is true regardless of what was saved.
    _grid.savePermission(_so, _so.getDatabaseName());
    refreshScreen();
    return true;
  }
}
