/*
 * Backs the permissions tab of a view's property sheet, showing a grid of user, group or role
 * grants chosen through a combo box. init loads five permission lists into the view object, merges
 * public grants into the group list, then fills the grid. The combo box and the properties button
 * both route through actionPerformed. Clicking, or pressing Enter or Space on a grant cell,
 * toggles that grant and enables Apply, and deploy writes the grid back through the view object.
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
import javax.swing.SwingConstants;

/**
 * Describes view permission page.
 */
class ViewPropPermissionsPage extends ASEBasePropertiesPage2 implements ActionListener {
	/**
	 * Created in init rather than the constructor, since it needs the parent dialog and the view's
	 * database connection.
	 */
	private JPermissionGrid _grid;
	private PropGOPermissionPage _go;
	
	
	public ViewPropPermissionsPage(ViewProperties vp){
		super(vp, new PropGOPermissionPage(), ASEUtils.getString("MSG_PERMISSIONS"));
		_go = (PropGOPermissionPage) getJPanel();
		// Filled before this page becomes the combo's listener, so selecting index 0 here cannot
		// call refreshScreen while _grid is still null.
		initComboBox();
		_go.permissionComboBox.addActionListener(this);
		_go.propertiesButton.addActionListener(this);
	}
	
	public String getHelpID() {
		return "HELP_VIEW_PROP_PERMISSIONS_1252";
	}
	
	public void init() throws SQLException{
		_grid = new JPermissionGrid(getParent().getJDialog(), ((ViewSO)getSO()).getConnection());
		_go.objectsScrollPane.getViewport().setView(_grid.getTable());
		addKeyboardActions();
		addMouseActions();
		
		// The properties button follows the grid's selection: selectAction enables it and
		// deSelectAction disables it.
		TableSelectionListener listener = new TableSelectionListener(){
			public void deSelectAction(){
				_go.propertiesButton.setEnabled(false);
			}
			public void selectAction(){
				_go.propertiesButton.setEnabled(true);
			}
		};
		// Starts disabled because a freshly built grid has no selected row.
		_go.propertiesButton.setEnabled(false);
		_grid.getTable().getSelectionModel().addListSelectionListener(listener);

		((ViewSO)getSO()).setUserPermissionList();

		((ViewSO)getSO()).setGroupPermissionList();

		((ViewSO)getSO()).setRolePermissionList();

		((ViewSO)getSO()).setGroupListPermissionList();

		((ViewSO)getSO()).setPublicListPermissionList();

		// the group list permissions are merged with the public permission.
		PermissionHelper.mergePublicPermission(((ViewSO) getSO())
								.getGroupListPermissionList(), ((ViewSO) getSO())
								.getPublicListPermissionList());

		// All lists must be loaded and merged before this first fill, since refreshScreen only
		// reads them.
		refreshScreen();
		
	}
	
	public void initComboBox(){
        _go.permissionComboBox.setRenderer(new MyCellRenderer());
        ImageIcon uIcon = UserBO.USER_ICON;
		ImageIcon gIcon = GroupBO.GROUP_ICON;
		ImageIcon rIcon = RoleBO.ROLE_ICON;

		// Item order fixes the indexes that refreshScreen and actionPerformed test: 0 users, 1
		// groups, 2 roles.
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
				.getString("DNAME_USERS"), uIcon, SwingConstants.LEFT));
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
				.getString("DNAME_GROUPS"), gIcon, SwingConstants.LEFT));
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
				.getString("DNAME_ROLES"), rIcon, SwingConstants.LEFT));
		_go.permissionComboBox.setSelectedIndex(0);
	}
	
	/**
	 * update the screen based on the user's choice object list.
	 */
	public void refreshScreen() {
		int pos = _go.permissionComboBox.getSelectedIndex();
		// Users are shown against the merged group list, groups against the public list, and roles
		// alone.
		if (pos == 0) {
			_grid.fillUserList(((ViewSO) getSO()).getUserPermissionList(),
					((ViewSO) getSO()).getGroupListPermissionList());
		} else if (pos == 1) {
			_grid.fillGroupList(((ViewSO) getSO()).getGroupPermissionList(),
					((ViewSO) getSO()).getPublicListPermissionList());
		} else if (pos == 2) {
			_grid.fillRoleList(((ViewSO) getSO()).getRolePermissionList());
		}
		// Refilling the grid drops the old selection, so the button is disabled to match.
		_go.propertiesButton.setEnabled(false);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == _go.propertiesButton) {
			int types = _go.permissionComboBox.getSelectedIndex();
			int[] selectedRows = _grid.getTable().getSelectedRows();
			// The view's container sits under its database, which the user and group property
			// dialogs need.
			DatabaseBO db = (DatabaseBO) ((ViewsCtrBO) getParentCtr())
					.getParent();
			if (types == 0) {
				for (int i = 0; i < selectedRows.length; i++) {
					ContainerViewBO.openUserProperties(db,
								(String) _grid.getTable().getValueAt(
										selectedRows[i], 0));
				}
			} else if (types == 1) {
				for (int i = 0; i < selectedRows.length; i++) {
					ContainerViewBO.openGroupProperties(db,
								(String) _grid.getTable().getValueAt(
										selectedRows[i], 0));
				}
			}

			if (types == 2) {
				for (int i = 0; i < selectedRows.length; i++) {
					String role = (String) _grid.getTable().getValueAt(selectedRows[i], 0);
					// Roles belong to the server, reached two levels above the database through
					// the databases container.
					ServerBO serverBO = (ServerBO) ((DatabasesCtrBO)db.getParent()).getParent();
					ContainerViewBO.openRoleProperties(serverBO, role);
				}
			}
		} else {
			// The only other registered source is the combo box, so a new choice refills the grid.
			refreshScreen();
		}
	}
	
	private void addKeyboardActions(){
		ActionListener stroke1Listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row = _grid.getTable().getSelectedRow();
				int col = _grid.getTable().getSelectedColumn();
				// Column 0 holds the name read in actionPerformed, so only grant columns toggle;
				// the -1 returned when no column is selected also fails this test.
				if (col > 0) {
					_grid.onClickedCell(row, col);
					// Marks the page as changed so the dialog's Apply becomes available.
					enableApplyButton(true);
				}
			}
		};
		_grid.getTable().registerKeyboardAction(stroke1Listener,
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				JComponent.WHEN_FOCUSED);

		ActionListener stroke2Listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row = _grid.getTable().getSelectedRow();
				int col = _grid.getTable().getSelectedColumn();
				if (col > 0) {
					_grid.onClickedCell(row, col);
					enableApplyButton(true);
				}
			}
		};
		_grid.getTable().registerKeyboardAction(stroke2Listener,
				KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
				JComponent.WHEN_FOCUSED);
	}
	
	private void addMouseActions(){
		MouseAdapter adapter = new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				int col = _grid.getTable().columnAtPoint(e.getPoint());
				int row = _grid.getTable().rowAtPoint(e.getPoint());
				// rowAtPoint and columnAtPoint return -1 when the release falls outside the grid's
				// cells.
				if (row < 0 || col < 0)
					return;
				if (col > 0) {
					_grid.onClickedCell(row, col);
					enableApplyButton(true);
				}
			}
		};
		_grid.getTable().addMouseListener(adapter);
	}

	public boolean deploy() {
		_grid.savePermission((ViewSO) getSO(), ((ViewSO) getSO())
				.getDatabaseName());
		// Reports success once savePermission returns; the grid's changes are applied for the
		// view's database name.
		return true;
	}

	public void releaseResources() {
		if (null != _go) {
			// Listeners are removed before the panel is released, and _go is nulled so a repeat
			// call skips this block.
			_go.permissionComboBox.removeActionListener(this);
			_go.propertiesButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
		}
		super.releaseResources();
	}
}
