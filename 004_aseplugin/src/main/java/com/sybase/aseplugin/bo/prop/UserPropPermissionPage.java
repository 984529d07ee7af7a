/*
 * Shows which objects a database user holds permissions on, as a grid that can be edited by click
 * or key and saved when the dialog is applied. The constructor fills the object-type combo box,
 * and init loads the user's own, group and public permission lists into the UserSO and builds the
 * grid. refreshScreen then shows the list for the chosen type. actionPerformed either opens
 * property dialogs for the selected rows or redraws the grid after a type change. init must run
 * before refreshScreen, the event handlers or deploy, because _grid is only created there.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.UsersCtrBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.UserSO;
import com.sybase.aseplugin.util.perm.ESPPermission;
import com.sybase.aseplugin.util.perm.EncryptionKeyPermission;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.PermissionHelper;
import com.sybase.aseplugin.util.perm.ProcedurePermission;
import com.sybase.aseplugin.util.perm.TablePermission;
import com.sybase.aseplugin.util.perm.ViewPermission;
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

class UserPropPermissionPage extends ASEBasePropertiesPage2 implements ActionListener
{
	private JPermissionGrid _grid;
	/**
	 * Field initializers run after the superclass constructor returns, so this cast panel is
	 * already set when the constructor body calls initComboBox.
	 */
	private PropGOPermissionPage _go = (PropGOPermissionPage)getJPanel();

	public UserPropPermissionPage(UserProperties parent)
	{
		super(parent, new PropGOPermissionPage(), ASEUtils.getString("MSG_OBJECT_PERMISSION"));
		initComboBox(getConnection().isEncryptedKeyEnabled());
		// Listeners are attached only after initComboBox has made its initial selection, so that
		// selection is not routed to actionPerformed before init has created the grid.
		_go.permissionComboBox.addActionListener(this);
		_go.propertiesButton.addActionListener(this);
	}

	public String getHelpID()
	{
		return "HELP_USER_PROP_OBJECT_PERMISSIONS_1253";
	}

	public void init() throws SQLException
	{
		// The grid must exist before the keyboard, mouse and selection hooks below are attached to
		// its table, and before refreshScreen fills it.
		_grid = new JPermissionGrid(getParent().getJDialog(),
				((UserSO)getSO()).getConnection());
		_go.objectsScrollPane.getViewport().setView(_grid.getTable());
		addKeyboardActions();
		addMouseActions();
		TableSelectionListener selectionListener = new TableSelectionListener(){
			public void deSelectAction(){
				_go.propertiesButton.setEnabled(false);
			}

			public void selectAction(){
				_go.propertiesButton.setEnabled(true);
			}
		};
		// The button starts disabled and is turned on only when the selection listener sees rows
		// selected.
		_go.propertiesButton.setEnabled(false);
		_grid.getTable().getSelectionModel().addListSelectionListener(selectionListener);

		((UserSO)getSO()).setPermissionLists(getConnection()
				.isEncryptedKeyEnabled());
		((UserSO)getSO()).setGroupPermissionList(getConnection()
				.isEncryptedKeyEnabled()); 
		((UserSO)getSO()).setPublicPermissionList();

		//Merge public permissions into the group permission lists.
		PermissionHelper.mergeTablePublicPermission(
				((UserSO)getSO()).getTableGroupPermissionList(),
				((UserSO)getSO()).getPublicPermissionList());
		// Public permissions are merged after all three set* loads, so the group lists already
		// hold data when the public entries are folded in.
		PermissionHelper.mergeProcedurePublicPermission(
				((UserSO)getSO()).getProcedureGroupPermissionList(),
				((UserSO)getSO()).getPublicPermissionList());
		PermissionHelper.mergeViewPublicPermission(
				((UserSO)getSO()).getViewGroupPermissionList(),
				((UserSO)getSO()).getPublicPermissionList());
		PermissionHelper.mergeESPPublicPermission(
				((UserSO)getSO()).getEspGroupPermissionList(),
				((UserSO)getSO()).getPublicPermissionList());

		// Draws the initially selected type, index 0 (tables), once the lists are ready.
		refreshScreen();
	}

	/**
	 * Item order fixes the indices that refreshScreen and actionPerformed dispatch on: 0 tables, 1
	 * procedures, 2 views, 3 ESPs, and 4 encryption keys only when the flag is true. With the flag
	 * false there are four items, so index 4 can never be selected.
	 */
	public void initComboBox(boolean isEncryptionKeysAllowed){
		_go.permissionComboBox.setRenderer(new MyCellRenderer());
		ImageIcon tableIcon = new ImageIcon(ASEImages.getTableSmallImage());
		ImageIcon procedureIcon = new ImageIcon(
				ASEImages.getStoredProcedureSmallImage());
		ImageIcon viewIcon = new ImageIcon(ASEImages.getViewSmallImage());
		ImageIcon espIcon = new ImageIcon(ASEImages.getEspSmallImage());
		ImageIcon encryptionKeyIcon = new ImageIcon(ASEImages.getEncryptionKeySmallImage());
		_go.permissionComboBox.clear();
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
				.getString("DNAME_TABLES"), tableIcon, JLabel.LEFT));
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
				.getString("DNAME_STORED_PROCEDURES"), procedureIcon, JLabel.LEFT));
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
				.getString("DNAME_VIEWS"), viewIcon, JLabel.LEFT));
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
				.getString("DNAME_ESPS"), espIcon, JLabel.LEFT));
		if(isEncryptionKeysAllowed)
			_go.permissionComboBox.addItem(new JLabel(ASEUtils
					.getString("DNAME_ENCRYPTION_KEYS"), encryptionKeyIcon, JLabel.LEFT));
		_go.permissionComboBox.setSelectedIndex(0);
	}

	public void refreshScreen(){
		// Each branch passes the user's own list, the matching group list and the UserSO to the
		// grid. An index outside 0–4, such as -1 for no selection, fills nothing.
		int index = _go.permissionComboBox.getSelectedIndex();
		if (index == 0)
		{
			_grid.fillTableList(((UserSO)getSO()).getTablePermissionList(), ((UserSO)getSO()).getTableGroupPermissionList(),
					(UserSO)getSO());
		}
		else if (index == 1)
		{
			_grid.fillProcedureList(((UserSO)getSO()).getProcedurePermissionList(), ((UserSO)getSO()).getProcedureGroupPermissionList(),
					(UserSO)getSO());
		}
		else if (index == 2)
		{
			_grid.fillViewList(((UserSO)getSO()).getViewPermissionList(), ((UserSO)getSO()).getViewGroupPermissionList(),
					(UserSO)getSO());
		}
		else if (index == 3)
		{
			_grid.fillESPList(((UserSO)getSO()).getEspPermissionList(), ((UserSO)getSO()).getEspGroupPermissionList(),
					(UserSO)getSO());
		}
		else
			if (index == 4) {
				_grid.fillEncryptionKeyList(((UserSO) getSO()).getEncryptionKeyPermissionList(),
						((UserSO) getSO()).getEncryptionKeyGroupPermissionList(), (UserSO) getSO());
			} 

		// Refilling starts with nothing selected for the properties button, so it stays off until
		// a fresh selection re-enables it.
		_go.propertiesButton.setEnabled(false);
	}

	public void actionPerformed(ActionEvent e){
		// A grid row number serves both to read the object name from column 0 and to index the
		// user's own permission list. This works only if the grid rows follow that list's order.
		// For example, selected row 2 pairs the name in table row 2 with elementAt(2) for the
		// owner.
		if (e.getSource() == _go.propertiesButton){
			int index = _go.permissionComboBox.getSelectedIndex();
			int[] rows = _grid.getTable().getSelectedRows();
			// The user container's parent is taken to be the database whose objects will be
			// opened.
			DatabaseBO parent = (DatabaseBO)((UsersCtrBO)getParentCtr()).getParent();
			if (index == 0){
				for (int i = 0; i < rows.length; i++){
					String name = (String)_grid.getTable().getValueAt(rows[i], 0);
					TablePermission tp = (TablePermission)
						((UserSO)getSO()).getTablePermissionList().elementAt(rows[i]);

					ContainerViewBO.openTableProperties(parent, tp.getOwner(), name);
				}
			}
			else if (index == 1){
				for (int j = 0; j < rows.length; j++){
					String name = (String)_grid.getTable().getValueAt(rows[j], 0);
					ProcedurePermission pp = (ProcedurePermission)((UserSO)
							getSO()).getProcedurePermissionList().elementAt(rows[j]);

					ContainerViewBO.openStoredProcedureProperties(parent, pp.getOwner(),
							name);
				}
			}
			else if (index == 2){	
				for (int m = 0; m < rows.length; m++){
					String name = (String)_grid.getTable().getValueAt(rows[m], 0);
					ViewPermission vp = (ViewPermission)
						((UserSO)getSO()).getViewPermissionList().elementAt(rows[m]);

					ContainerViewBO.openViewProperties(parent, vp.getOwner(), name);
				}
			}
			else if (index == 3){
				for (int n = 0; n < rows.length; n++){
					String name = (String)_grid.getTable().getValueAt(rows[n], 0);
					ESPPermission esp = (ESPPermission)
						((UserSO)getSO()).getEspPermissionList().elementAt(rows[n]);

					ContainerViewBO.openESPProperties(parent, esp.getOwner(), name);
				}
			}
			else if (index == 4){
				for (int n = 0; n < rows.length; n++){
					// Encryption keys also need the database name, and each selected row gets its
					// own container wrapping the same database.
					String dbName = ((DatabaseSO) parent.getSO()).getName();
					String owner = ((EncryptionKeyPermission)((UserSO)getSO()).getEncryptionKeyPermissionList().elementAt(rows[n])).getOwner();
					String name = (String)_grid.getTable().getValueAt(rows[n], 0);
					ContainerViewBO.openEncryptionKeyProperties(new EncryptionKeysCtrBO(parent), dbName, owner, name);
				}
			}
		}
		else{
			// Any event other than the properties button, here the type combo box, redraws the
			// grid for the newly chosen type.
			refreshScreen();
		}
	}

	/**
	 * Enter and Space toggle the focused cell like a mouse click, but only in permission columns:
	 * column 0 holds the object name and is skipped, as is -1 when nothing is selected.
	 */
	private void addKeyboardActions(){
		ActionListener kl = new ActionListener()
		{
			public void actionPerformed(ActionEvent e){
				int row = _grid.getTable().getSelectedRow(),
				col = _grid.getTable().getSelectedColumn();
				if (col > 0 ){
					_grid.onClickedCell(row, col);
					// Any toggle marks the page as changed so the dialog's Apply becomes
					// available.
					enableApplyButton(true);
				}
			}
		};

		_grid.getTable().registerKeyboardAction(kl,
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				JComponent.WHEN_FOCUSED);
		_grid.getTable().registerKeyboardAction(kl,
				KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
				JComponent.WHEN_FOCUSED);
	}

	private void addMouseActions(){
		MouseAdapter ml = new MouseAdapter(){
			public void mouseReleased(MouseEvent e){
				int column = _grid.getTable().columnAtPoint(e.getPoint());
				int row = _grid.getTable().rowAtPoint(e.getPoint());
				// rowAtPoint and columnAtPoint return -1 for a click outside the cells, such as
				// empty space below the last row.
				if ((row < 0) || (column < 0)){
					return;
				}
				if (column > 0){
					_grid.onClickedCell(row, column);
					enableApplyButton(true);
				}
			}
		};
		_grid.getTable().addMouseListener(ml);
	}

	public boolean deploy(){
		// Writes the grid's edited permissions for this user in the user's database. The method
		// reports success unconditionally.
		_grid.savePermission((UserSO)getSO(),((UserSO)getSO()).getDatabaseName());
		return true;
	}

	public void releaseResources(){
		// Nulling _go after detaching the listeners makes a second call skip this block.
		if (null != _go){
			_go.permissionComboBox.removeActionListener(this);
			_go.propertiesButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
		}

		super.releaseResources();
	}
}
