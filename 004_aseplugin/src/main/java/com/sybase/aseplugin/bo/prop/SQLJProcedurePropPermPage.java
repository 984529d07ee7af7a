/*
 * Builds the permissions tab of the SQLJ procedure property dialog. A JPermissionGrid shows the
 * user, group or role grants on the procedure, and a combo box picks which of the three it shows.
 * The constructor fills the combo. init needs the parent dialog and the SO's connection, so it
 * creates the grid, wires the listeners, loads every permission list from the SQLJProcedureSO and
 * fills the grid. Cell clicks, Enter or Space toggle a grant through the grid and enable Apply,
 * and deploy writes the grid's state back through the same SO.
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
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Represent the Permission Page for Stored Procedure.
 */
class SQLJProcedurePropPermPage extends ASEBasePropertiesPage2 implements
		ActionListener {
	/**
	 * Created in init, not in the constructor, because it needs the parent dialog and the SO's
	 * connection; every method here except initComboBox assumes init has already run.
	 */
	private JPermissionGrid _grid;

	/**
	 * Field initializers run after super(), so this is the PropGOPermissionPage passed to the
	 * superclass constructor.
	 */
	private PropGOPermissionPage _go = (PropGOPermissionPage) getJPanel();

	public SQLJProcedurePropPermPage(SQLJProcedureProperties model) {
		super(model, new PropGOPermissionPage(), ASEUtils
				.getString("MSG_OBJECT_PERMISSION"));

		// Only adds the items; the combo's action listener is attached later in init, so these
		// additions cannot call refreshScreen before the grid exists.
		initComboBox();
	}

	/**
	 * gives this page a specific help topic ID.
	 */
	public String getHelpID() {
		return "HELP_SQL_PROCEDURE_PROP_PERMISSIONS_1252";
	}

	/**
	 * Initializing the page
	 */
	public void init() throws SQLException {
		
		_grid = new JPermissionGrid(getParent().getJDialog(),
				((SQLJProcedureSO) getSO()).getConnection());

		_go.objectsScrollPane.getViewport().setView(_grid.getTable());

		addKeyboardActions();
		addMouseActions();

		_go.permissionComboBox.addActionListener(this);
		_go.propertiesButton.addActionListener(this);

		TableSelectionListener tableSelection = new TableSelectionListener() {
			public void selectAction() {
				_go.propertiesButton.setEnabled(true);
			}

			public void deSelectAction() {
				_go.propertiesButton.setEnabled(false);
			}
		};

		_go.propertiesButton.setEnabled(false);
		// The Properties button stays disabled until a row is selected, and refreshScreen disables
		// it again each time the grid is refilled.
		_grid.getTable().getSelectionModel().addListSelectionListener(
				tableSelection);

		((SQLJProcedureSO) getSO()).setUserPermissionList();

		((SQLJProcedureSO) getSO()).setGroupPermissionList();

		((SQLJProcedureSO) getSO()).setRolePermissionList();

		((SQLJProcedureSO) getSO()).setGroupListPermissionList();

		((SQLJProcedureSO) getSO()).setPublicListPermissionList();

		// All five lists must be loaded before this merge and before refreshScreen, because the
		// user and group views fill from the group-list and public-list permissions.
		PermissionHelper.mergePublicPermission(((SQLJProcedureSO) getSO())
				.getGroupListPermissionList(), ((SQLJProcedureSO) getSO())
				.getPublicListPermissionList());
		
		refreshScreen();

	}

	private void initComboBox() {
		_go.permissionComboBox.setRenderer(new MyCellRenderer());
		ImageIcon userIcon = UserBO.USER_ICON;
		ImageIcon groupIcon = GroupBO.GROUP_ICON;
		ImageIcon roleIcon = RoleBO.ROLE_ICON;

		_go.permissionComboBox.addItem(new JLabel(ASEUtils
				.getString("DNAME_USERS"), userIcon, SwingConstants.LEFT));

		_go.permissionComboBox.addItem(new JLabel(ASEUtils
				.getString("DNAME_GROUPS"), groupIcon, SwingConstants.LEFT));

		_go.permissionComboBox.addItem(new JLabel(ASEUtils
				.getString("DNAME_ROLES"), roleIcon, SwingConstants.LEFT));

		// Item order sets the indexes that actionPerformed tests: 0 users, 1 groups, 2 roles.
		_go.permissionComboBox.setSelectedIndex(0);
	}

	public void refreshScreen() {
		// Picks the fill by comparing the selected label's text with the same localized strings
		// used to build the combo: users are shown with the group-list permissions, groups with
		// the public list, and roles alone.
		String selValue = ((JLabel) _go.permissionComboBox.getSelectedItem())
				.getText();
		if (selValue.equals(ASEUtils.getString("DNAME_USERS"))) {
			_grid.fillUserList(((SQLJProcedureSO) getSO())
					.getUserPermissionList(), ((SQLJProcedureSO) getSO())
					.getGroupListPermissionList());
		} else if (selValue.equals(ASEUtils.getString("DNAME_GROUPS"))) {
			_grid.fillGroupList(((SQLJProcedureSO) getSO())
					.getGroupPermissionList(), ((SQLJProcedureSO) getSO())
					.getPublicListPermissionList());
		} else if (selValue.equals(ASEUtils.getString("DNAME_ROLES"))) {
			_grid.fillRoleList(((SQLJProcedureSO) getSO())
					.getRolePermissionList());
		}
		_go.propertiesButton.setEnabled(false);
	}

	public void actionPerformed(ActionEvent event) {
		// Any other source is the combo box, so changing the type refills the grid.
		if (event.getSource() == _go.propertiesButton) {			
			JTable table = _grid.getTable();
			int typeGO = _go.permissionComboBox.getSelectedIndex();
			int[] rows = table.getSelectedRows();
			DatabaseBO parentDBBO = (DatabaseBO) ((ProceduresCtrBO) getParentCtr())
					.getParent();
			//Properties for selected Objects
			if (typeGO == 0) {
				for (int i = 0; i < rows.length; i++) {
					// Column 0 holds the name as a String; one properties dialog opens per
					// selected row, so three selected users open three dialogs.
					ContainerViewBO.openUserProperties(parentDBBO,
							(String) (table.getValueAt(rows[i], 0)));
				}
			}
			if (typeGO == 1) {
				for (int i = 0; i < rows.length; i++) {
					ContainerViewBO.openGroupProperties(parentDBBO,
							(String) (table.getValueAt(rows[i], 0)));
				}
			}
			if (typeGO == 2) {
				// Roles are opened against the server, found two levels above the database: its
				// databases container, then that container's parent.
				ServerBO serverBO = (ServerBO) ((DatabasesCtrBO) (parentDBBO
						.getParent())).getParent();
				for (int i = 0; i < rows.length; i++) {
					ContainerViewBO.openRoleProperties(serverBO,
							(String) (table.getValueAt(rows[i], 0)));
				}
			}
		} else {
			refreshScreen();
		}
	}

	private void addKeyboardActions() {
		ActionListener updateList = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				int rowIndex = _grid.getTable().getSelectedRow();
				int colIndex = _grid.getTable().getSelectedColumn();
				// Column 0 lists names, so only grant columns (index 1 and up) are toggled, and
				// each toggle marks the page as changed.
				if (colIndex > 0) {
					_grid.onClickedCell(rowIndex, colIndex);
					enableApplyButton(true);
				}
			}
		};

		_grid.getTable().registerKeyboardAction(updateList,
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				JComponent.WHEN_FOCUSED);
		_grid.getTable().registerKeyboardAction(updateList,
				KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
				JComponent.WHEN_FOCUSED);
	}

	private void addMouseActions() {
		MouseAdapter listener = new MouseAdapter() {
			public void mouseReleased(MouseEvent event) {
				int colIndex = _grid.getTable().columnAtPoint(event.getPoint());
				int rowIndex = _grid.getTable().rowAtPoint(event.getPoint());
				// rowAtPoint and columnAtPoint return -1 when the release falls outside the
				// table's rows or columns, for example below the last row.
				if ((rowIndex < 0) || (colIndex < 0)) {
					return;
				}
				if (colIndex > 0) {
					_grid.onClickedCell(rowIndex, colIndex);
					enableApplyButton(true);
				}
			}
		};

		_grid.getTable().addMouseListener(listener);
	}

	public boolean deploy() {
		// Saves the grid's grant changes through the procedure's SO for its database; the page
		// always reports success.
		_grid.savePermission((SQLJProcedureSO) getSO(), ((SQLJProcedureSO) getSO())
				.getDatabaseName());
		return true;
	}

}
