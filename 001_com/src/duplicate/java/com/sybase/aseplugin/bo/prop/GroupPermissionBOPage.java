/*
 * Shows and edits one database group's object permissions in a grid, one object type at a time,
 * and can open the property dialogs of the listed objects. The constructor fills the object-type
 * combo box, adding encryption keys only when the server reports them enabled. init() then builds
 * the grid, wires the keyboard, mouse and selection handlers, loads the group's permission lists
 * and fills the grid. Changing the combo selection refills the grid, clicks toggle cells, and
 * deploy() saves through the grid. The combo index (0 tables, 1 procedures, 2 views, 3 ESPs, 4
 * encryption keys) picks the branch in both refreshScreen and actionPerformed.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.GroupsCtrBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.perm.ESPPermission;
import com.sybase.aseplugin.util.perm.EncryptionKeyPermission;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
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
import javax.swing.SwingConstants;

/**
 * Object permission page for a database group
 */
class GroupPermissionBOPage extends ASEBasePropertiesPage2 implements ActionListener{
	
	/**
	 * Created in init(), not in the constructor, so refreshScreen, the handlers and deploy all
	 * depend on init() having run first.
	 */
	JPermissionGrid _grid;
	
	/**
	 * Field initializers run after the super constructor returns, so the panel passed to super is
	 * already available here.
	 */
	private PropGOPermissionPage _go = (PropGOPermissionPage) getJPanel();

	/** 
	 * 	@param dialog
	 */
	public GroupPermissionBOPage(GroupProperties dialog) {
		super(dialog, new PropGOPermissionPage(), MessageText.getString("MSG_OBJECT_PERMISSION"));	
		// Looks up the server by the connection's display name; its encryption-key flag decides
		// whether the combo gets 4 or 5 entries.
		ServerSO sso = (ServerSO)ContainerViewBO.getServerBO(getSO().getConnection().getDisplayName()).getSO();
	    initComboBox(sso.isEncryptedKeyEnabled());
	}

	/** 
	 * Get the HELP id of the group object permission page
	 * 
	 * 	@return
	 * 	String 
	 */
	public String getHelpID() {
		return "HELP_GROUP_PROP_OBJECT_PERMISSIONS_1253";
	}

	/** 
	 * Initializes the page
	 *
	 * @exception SQLException
	 */
	public void init() throws SQLException {
		// The grid is given the owning dialog's JDialog as its parent window.
		_grid = new JPermissionGrid(this.getParent().getJDialog());
		_go.iconGroupLabel.setVisible(false);
		_go.iconGrantWithGrantOptionLabel.setVisible(false);
		_go.iconRevokeWithCascadeLabel.setVisible(false);
		// Puts the grid's table into the scroll pane in place of the panel's own view.
		_go.objectsScrollPane.getViewport().setView(_grid.getTable());
		addKeyboardActions();
		addMouseActions();	
		// Registered only after the constructor's setSelectedIndex(0), so filling the combo never
		// calls refreshScreen while _grid is still null.
		_go.permissionComboBox.addActionListener(this);		
		_go.propertiesButton.addActionListener(this);
				
		// Enables the properties button only while the grid has a selection.
		TableSelectionListener listener = new TableSelectionListener() {
			public void deSelectAction() {
				((PropGOPermissionPage)_go).propertiesButton.setEnabled(false);
			}
			public void selectAction() {
				((PropGOPermissionPage)_go).propertiesButton.setEnabled(true);
			}
		};
		// Starts disabled because the freshly built grid has no selected row.
		_go.propertiesButton.setEnabled(false);
		_grid.getTable().getSelectionModel().addListSelectionListener(listener);
		
		// Fill Table
		((GroupSO)getSO()).setPermissionLists( ((ServerSO)ContainerViewBO.getServerBO(getSO().getConnection().getDisplayName()).getSO()).isEncryptedKeyEnabled() );
		((GroupSO)getSO()).setGroupPermissionLists( ((ServerSO)ContainerViewBO.getServerBO(getSO().getConnection().getDisplayName()).getSO()).isEncryptedKeyEnabled() );
		// Runs after both permission lists are loaded, so the first fill shows the tables list,
		// which is combo index 0.
		refreshScreen();
	}
	/**
	 * removeAllItems lets this rebuild the list on a repeat call. Item order is the index contract
	 * used by refreshScreen and actionPerformed.
	 */
	public void initComboBox( boolean isEncryptedKeyEnabled ) {
		_go.permissionComboBox.setRenderer(new MyCellRenderer());
		ImageIcon tableIcon = new ImageIcon(ASEImages.getTableSmallImage());
		ImageIcon procedureIcon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
		ImageIcon viewIcon = new ImageIcon(ASEImages.getViewSmallImage());
		ImageIcon espIcon = new ImageIcon(ASEImages.getEspSmallImage());
		ImageIcon encryptionKeyIcon = new ImageIcon(ASEImages.getEncryptionKeySmallImage());
		_go.permissionComboBox.removeAllItems();
		_go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_TABLES"), tableIcon, SwingConstants.LEFT));
		_go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_STOREDPROCEDURE"), procedureIcon, SwingConstants.LEFT));
		_go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_VIEWS"), viewIcon, SwingConstants.LEFT));
		_go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ESPS"), espIcon, SwingConstants.LEFT));
		// Without this flag there is no index 4, so the encryption-key branches can never be
		// reached.
		if (isEncryptedKeyEnabled) {
			_go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ENCRYPTION_KEY"), encryptionKeyIcon, SwingConstants.LEFT));
		}
		// Makes tables the default view.
		_go.permissionComboBox.setSelectedIndex(0);
	}
	/** 
	 * Refreshing the values in the table
	 * 
	 * 	void 
	 */
	public void refreshScreen() {		
		// Returns -1 when nothing is selected; then no branch matches and the grid keeps its
		// current rows.
		int idx = _go.permissionComboBox.getSelectedIndex();
		// Each branch passes the group's own permission list for that object type, a matching
		// group-permission list and the group itself.
		if (idx==0)
			_grid.fillTableList(((GroupSO)getSO()).getTablePermissionList(), ((GroupSO)getSO()).getTableGroupPermissionList(),(GroupSO)getSO());
		else if (idx==1)
			_grid.fillProcedureList(((GroupSO)getSO()).getProcedurePermissionList(), ((GroupSO)getSO()).getProcedureGroupPermissionList(),(GroupSO)getSO());
		else if (idx==2)
			_grid.fillViewList(((GroupSO)getSO()).getViewPermissionList(), ((GroupSO)getSO()).getViewGroupPermissionList(),(GroupSO)getSO());
		else if (idx==3)
			_grid.fillESPList(((GroupSO)getSO()).getEspPermissionList(), ((GroupSO)getSO()).getEspGroupPermissionList(),(GroupSO)getSO());
		else if (idx==4) {
			_grid.fillEncryptionKeyList(((GroupSO)getSO()).getEncryptionKeyPermissionList(), ((GroupSO)getSO()).getEncryptionKeyGroupPermissionList(),(GroupSO)getSO());
		}		
		// After a refill the button stays disabled until the selection listener sees a new
		// selection.
		_go.propertiesButton.setEnabled(false);
	}
	
	/** 
	 * Opens the properties of the selected objects, or refreshes the grid
	 * when the permission type changes
	 * 
	 * 	@param evt ActionEvent
	 * 	void 
	 */
	public void actionPerformed(ActionEvent evt) {
	 // Any other source, here the permission combo box, just refills the grid for the newly chosen
	 // type.
	 if (evt.getSource()==_go.propertiesButton) {
		int idx = _go.permissionComboBox.getSelectedIndex();
		// Opens one properties dialog per selected row; with rows {0, 2} selected on the tables
		// view, two table dialogs open.
		int[] selectedRows = _grid.getTable().getSelectedRows();
		// The page's parent container is the groups container, and its parent is the database that
		// owns the objects.
		DatabaseBO db = (DatabaseBO)(((GroupsCtrBO)(this.getParentCtr())).getParent());
		if (idx==0) {
			for (int i=0;i< selectedRows.length;i++){
				// The object name comes from grid column 0 and the owner from the permission list
				// at the same index, so grid row i must match list element i.
				String tableName = (String)_grid.getTable().getValueAt(selectedRows[i], 0);
				ContainerViewBO.openTableProperties(db, ((TablePermission)((GroupSO)getSO()).getTablePermissionList().elementAt(selectedRows[i])).getOwner(), tableName);
			}
		}
		else if (idx==1) {
			for (int i=0;i< selectedRows.length;i++){
				String procName = (String)_grid.getTable().getValueAt(selectedRows[i], 0);
				ContainerViewBO.openStoredProcedureProperties(db, ((ProcedurePermission)((GroupSO)getSO()).getProcedurePermissionList().elementAt(selectedRows[i])).getOwner(), procName);
			}
		}
		else if (idx==2) {
			for (int i=0;i< selectedRows.length;i++){
				String viewName = (String)_grid.getTable().getValueAt(selectedRows[i], 0);
				ContainerViewBO.openViewProperties(db, ((ViewPermission)((GroupSO)getSO()).getViewPermissionList().elementAt(selectedRows[i])).getOwner(), viewName);
			}
		}		
		else if (idx==3) {
			for (int i=0;i< selectedRows.length;i++){
				String espName = (String)_grid.getTable().getValueAt(selectedRows[i], 0);
				ContainerViewBO.openESPProperties(db, ((ESPPermission)((GroupSO)getSO()).getEspPermissionList().elementAt(selectedRows[i])).getOwner(), espName);
			}
		}
		// Encryption Keys
		else if (idx==4) {
			// Encryption keys also need the database name, and each key gets a new keys container
			// built on the same database.
			for (int i=0;i< selectedRows.length;i++){
				String dbName  = ((DatabaseSO)db.getSO()).getName();
				String keyOwner = ((EncryptionKeyPermission)((GroupSO)getSO()).getEncryptionKeyPermissionList().elementAt(selectedRows[i])).getOwner();
				String keyName = (String)_grid.getTable().getValueAt(selectedRows[i], 0);
				ContainerViewBO.openEncryptionKeyProperties( new EncryptionKeysCtrBO(db), dbName, keyOwner, keyName);
			}
		}
	 }
	 else
	   refreshScreen();
	}
	
	/** 
	 * Registers Enter and Space to toggle the selected permission cell
	 */
	private void addKeyboardActions() {
		// One listener is shared by Enter and Space and acts on the cell that is currently
		// selected.
		ActionListener keyboardAction = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				int row = _grid.getTable().getSelectedRow();
				int column = _grid.getTable().getSelectedColumn();
				// Column 0 holds the object name, so only permission columns toggle. A column of
				// -1, meaning no selection, is also skipped.
				if (column > 0) {
					_grid.onClickedCell(row, column);
					// Any toggle enables the dialog's Apply button so that deploy() can save the
					// change.
					enableApplyButton(true);
				}
			}
		};
		// WHEN_FOCUSED makes these keys work only while the table itself has focus.
		_grid.getTable().registerKeyboardAction(keyboardAction, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
		_grid.getTable().registerKeyboardAction(keyboardAction, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);
	}
	
	/** 
	 * To add mouse actions
	 */
	private void addMouseActions() {
		// Acts on release. rowAtPoint and columnAtPoint return -1 when the point is outside the
		// table's cells.
		_grid.getTable().addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent mouseevent) {
				int col = _grid.getTable().columnAtPoint(mouseevent.getPoint());
				int row = _grid.getTable().rowAtPoint(mouseevent.getPoint());
				// Ignores clicks outside cells, and clicks on the name column, which is column 0.
				if (row >= 0 && col >= 0) {
					if (col > 0) {
						_grid.onClickedCell(row, col);
						enableApplyButton(true);
					}
				}
			}
		});
	}
	
	/** 
	 * Save the changed permissions
	 *  
	 * 	@return boolean
	 */
	public boolean deploy() {
		// Returns the grid's result, which the dialog uses as this page's save outcome.
		return _grid.savePermission((GroupSO)getSO(),((GroupSO)getSO()).getDatabaseName());
	}
}
