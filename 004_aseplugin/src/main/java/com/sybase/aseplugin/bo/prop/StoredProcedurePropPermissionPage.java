/*
 * Builds the permissions page for a stored procedure, where a combo box chooses users, groups or
 * roles and a permission grid shows the matching list held by the procedure object. init must run
 * before refreshScreen or any grid handler, because it creates _grid; it loads five permission
 * lists, merges public permissions into the group-list permissions, then fills the grid. Clicking,
 * or pressing Enter or space on, a permission cell toggles it and enables Apply, and deploy writes
 * the grid back through savePermission. The Properties button opens the property dialog of each
 * selected user, group or role.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.ProceduresCtrBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.StoredProcedureSO;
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
 *	StoredProcedure Permission Page for Properties
 */
class StoredProcedurePropPermissionPage
		extends ASEBasePropertiesPage2
		implements
			ActionListener {
  private PropGOPermissionPage _go;

	private JPermissionGrid _grid;
  public StoredProcedurePropPermissionPage(StoredProcedureProperties parent) {
    super(parent, new PropGOPermissionPage(), ASEUtils.getString("MSG_PERMISSIONS"));
		_go = (PropGOPermissionPage)getJPanel();

		// Filling the combo box before its listener is attached keeps those additions from
		// reaching actionPerformed, whose refreshScreen needs the _grid that only init creates.
		initComboBox();
		_go.permissionComboBox.addActionListener(this);
		_go.propertiesButton.addActionListener(this);

  }
  public String getHelpID() {
    return "HELP_STORED_PROCEDURE_PROP_PERMISSIONS_1252";
  }

  /**
   * Updates the state of the UI so it represents this
   * property page.
   */
	public void init()  throws SQLException {

		// create the permission table widget
		_grid = new JPermissionGrid(getParent().getJDialog(), ((StoredProcedureSO)getSO()).getConnection());
		_go.objectsScrollPane.getViewport().setView(_grid.getTable());

		//Init the keyboard action, basically for the spacebar
		addKeyboardActions();
		addMouseActions();

		// Enables the Properties button only while the table has a selected row.
		TableSelectionListener tableListener = new TableSelectionListener() {
				public void deSelectAction() {
					_go.propertiesButton.setEnabled(false);
				}

				public void selectAction() {
					_go.propertiesButton.setEnabled(true);
				}

			};

		_go.propertiesButton.setEnabled(false);
		_grid.getTable().getSelectionModel().addListSelectionListener(tableListener);

		((StoredProcedureSO)getSO()).setUserPermissionList();
		((StoredProcedureSO)getSO()).setGroupPermissionList();
		((StoredProcedureSO)getSO()).setRolePermissionList();
		((StoredProcedureSO)getSO()).setGroupListPermissionList();
		((StoredProcedureSO)getSO()).setPublicListPermissionList();

		//Merge Public permission to groupPerms
		PermissionHelper.mergePublicPermission(((StoredProcedureSO)getSO()).getGroupListPermissionList(),
																 ((StoredProcedureSO)getSO()).getPublicListPermissionList());

		// Loaded lists are shown for whichever category the combo box currently selects.
		refreshScreen();
  }

	private void initComboBox() {
		_go.permissionComboBox.setRenderer(new MyCellRenderer());

		ImageIcon userIcon  = UserBO.USER_ICON;
		ImageIcon groupIcon = GroupBO.GROUP_ICON;
		ImageIcon roleIcon  = RoleBO.ROLE_ICON;

    _go.permissionComboBox.clear();
    _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_USERS"), userIcon, JLabel.LEFT));
    _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_GROUPS"), groupIcon, JLabel.LEFT));
    _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_ROLES"), roleIcon, JLabel.LEFT));
	}

  public void refreshScreen() {
    // Each item is a JLabel from initComboBox, so the branch is picked by comparing its text with
    // the same resource strings used to build it.
    String ss = ((JLabel) _go.permissionComboBox.getSelectedItem())
        .getText();

    // depends on selected tab, obtain corresponding data and fill the grid
		if (ss.equals(ASEUtils.getString("DNAME_USERS"))) {
      // The user view also receives the group-list permissions, which by now include the merged
      // public permissions.
      _grid.fillUserList(((StoredProcedureSO)getSO()).getUserPermissionList(),
                         ((StoredProcedureSO)getSO()).getGroupListPermissionList());
    } else if (ss.equals(ASEUtils.getString("DNAME_GROUPS"))) {
      _grid.fillGroupList(((StoredProcedureSO)getSO()).getGroupPermissionList(),
                          ((StoredProcedureSO)getSO()).getPublicListPermissionList());
    } else if (ss.equals(ASEUtils.getString("DNAME_ROLES"))) {
      _grid.fillRoleList(((StoredProcedureSO)getSO()).getRolePermissionList());
    }
    // Refilling the grid drops the selection context, so Properties starts disabled again.
    _go.propertiesButton.setEnabled(false);
  }

  public void actionPerformed(java.awt.event.ActionEvent e) {

    if (e.getSource() == _go.propertiesButton) {

      // invoke user/group/role properties here
			int ci = _go.permissionComboBox.getSelectedIndex();
			int[] selectedRows = _grid.getTable().getSelectedRows();
			// Assumes the page's parent container is a ProceduresCtrBO whose parent is a
			// DatabaseBO; another container type would fail this cast.
			DatabaseBO databaseBO = (DatabaseBO)(((ProceduresCtrBO)getParentCtr()).getParent());

			for (int i = 0; i < selectedRows.length ; i++) {

				//Users
				if (ci == 0) {
					// Column 0 of the grid holds the principal's name.
					String userName = (String) _grid.getTable().getValueAt(selectedRows[i], 0);
					ContainerViewBO.openUserProperties(databaseBO, userName);
				}
				//Groups
				else if (ci == 1) {
					String groupName = (String) _grid.getTable().getValueAt(selectedRows[i], 0);
					ContainerViewBO.openGroupProperties(databaseBO, groupName);
				}
				//Roles
				else if (ci == 2) {
					String roleName = (String) _grid.getTable().getValueAt(selectedRows[i], 0);
					// Roles are opened at server level, so the chain climbs from database to
					// databases container to server.
					DatabasesCtrBO dbCtrBO = (DatabasesCtrBO) databaseBO.getParent() ;
					ServerBO serverBO = (ServerBO)dbCtrBO.getParent() ;
					ContainerViewBO.openRoleProperties(serverBO, roleName);
				}
			}

    } else {
      // Any other source is the combo box, so the grid is refilled for the new category.
      refreshScreen();
    }
  }

  private void addKeyboardActions() {
    ActionListener actionListener = new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
				// With Enter or space, the toggled cell is the focused table's selected row and
				// column.
				int row = _grid.getTable().getSelectedRow();
				int col = _grid.getTable().getSelectedColumn();
        // the first column holds the name, the others hold permissions
        if (col > 0) {
					_grid.onClickedCell(row, col);
					enableApplyButton(true);
         }
      }
    };


		// 1st, use enter key to check/uncheck the checkbox
    _grid.getTable().registerKeyboardAction(actionListener,
                                            KeyStroke.getKeyStroke(KeyEvent.
                                                VK_ENTER, 0),
                                            JComponent.WHEN_FOCUSED);

		// 2nd, use spacebar to check/uncheck the checkbox
    _grid.getTable().registerKeyboardAction(actionListener,
                                            KeyStroke.getKeyStroke(KeyEvent.
                                                VK_SPACE, 0),
                                            JComponent.WHEN_FOCUSED);

	}

	private void addMouseActions() {
		MouseAdapter mouseListener = new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
						int col = _grid.getTable().columnAtPoint(e.getPoint());
						int row = _grid.getTable().rowAtPoint(e.getPoint());
						// columnAtPoint and rowAtPoint return -1 for a point outside any cell,
						// which is ignored.
						if (row < 0 || col < 0) {
							return;
						}
						if (col > 0) {
								_grid.onClickedCell(row, col);
								enableApplyButton(true);
						}
				}
			};

		_grid.getTable().addMouseListener(mouseListener);
	}

  public boolean deploy() {
		_grid.savePermission(((StoredProcedureSO)getSO()),
												 ((StoredProcedureSO)getSO()).getDatabaseName());
    // Always reports success; savePermission is not checked for a result here.
    return true;
  }

  public void releaseResources() {
		// Listeners are removed before _go is cleared, and the null check makes a second call
		// harmless.
		if (null != _go) {
			_go.permissionComboBox.removeActionListener(this);
			_go.propertiesButton.removeActionListener(this);

			_go.releaseResources();
			_go = null;
		}
    super.releaseResources();
  }
}
