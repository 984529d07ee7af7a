/*
 * Builds the Permissions tab of the encryption-key property dialog. The constructor fills the
 * combo box with Users, Groups and Roles, and init creates the grid, wires its listeners and loads
 * five permission lists from the key's EncryptionKeySO. Before the first refresh, init merges the
 * public list into the group-list list. Changing the combo box refills the grid through
 * refreshScreen, chosen by the selected index. A mouse release, Enter or Space on a permission
 * cell toggles it and enables Apply, and the Properties button opens a property dialog for each
 * selected row. deploy hands the grid's state back to the SO for the key's database.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.EncryptionKeySO;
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
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

class EncryptionKeyPropPermissionsPage extends ASEBasePropertiesPage2
                                       implements ActionListener {

    /**
     * The page's panel, cast once from getJPanel; it holds the combo box, the scroll pane and the
     * Properties button.
     */
    private PropGOPermissionPage _go;
    /**
     * Stays null until init runs, so refreshScreen and every listener that touches it rely on init
     * having been called first.
     */
    JPermissionGrid _grid;
    
    public EncryptionKeyPropPermissionsPage(EncryptionKeyProperties parent) {
        super(parent, new PropGOPermissionPage(), MessageText.getString("MSG_PERMISSIONS"));  //$NON-NLS-1$
        _go = (PropGOPermissionPage)getJPanel();
        // The combo box is filled here, before init registers this page as its action listener, so
        // the setSelectedIndex(0) in initComboBox cannot trigger a refresh against a grid that
        // does not yet exist.
        initComboBox();
	}
	
	public String getHelpID() {
        return "HELP_EK_PROP_PERMISSIONS_1253"; //$NON-NLS-1$
    }	
    
    /** Initializes the permissions page.
     */
    public void init()  throws SQLException {
        _grid = new JPermissionGrid(getParent().getJDialog());
        // The grid's table becomes the view of the panel's scroll pane; the grid itself is not a
        // Swing component here.
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());
        addKeyboardActions();
        addMouseActions();
	    /* --- register listeners --- */	    
		_go.permissionComboBox.addActionListener(this);
        // One listener serves both controls; actionPerformed tells them apart by the event source.
        _go.propertiesButton.addActionListener(this);

	    // to handle button enable/disable in the Properties..button
        TableSelectionListener listener = new TableSelectionListener() {
		    public void deSelectAction() {
		        _go.propertiesButton.setEnabled(false);
		    }

 		    public void selectAction() {
		        _go.propertiesButton.setEnabled(true);
		    }		    
  		};
		// Starts disabled because no row is selected yet; the selection listener turns it on and
		// off afterwards.
		_go.propertiesButton.setEnabled(false);        
		_grid.getTable().getSelectionModel().addListSelectionListener(listener);

		((EncryptionKeySO)getSO()).setUserPermissionList();
		((EncryptionKeySO)getSO()).setGroupPermissionList();
		((EncryptionKeySO)getSO()).setRolePermissionList();
		((EncryptionKeySO)getSO()).setGroupListPermissionList();
		((EncryptionKeySO)getSO()).setPublicListPermissionList();
		// Must follow the five set calls because it reads the lists they fill; the merged
		// group-list list is later passed to fillUserList as its second argument.
		PermissionHelper.mergePublicPermission(
		                ((EncryptionKeySO)getSO()).getGroupListPermissionList(),
						((EncryptionKeySO)getSO()).getPublicListPermissionList());
        // The first fill uses index 0, the Users view, as set by initComboBox.
        refreshScreen();		
    }
    
    public void initComboBox() {
        _go.permissionComboBox.setRenderer(new MyCellRenderer());
	    
	   	ImageIcon user = UserBO.ICON_USER;
	   	ImageIcon group = GroupBO.GROUP_ICON;
	   	ImageIcon role = RoleBO.ROLE_ICON;

        // The insertion order fixes the indices that refreshScreen and actionPerformed branch on:
        // 0 is Users, 1 is Groups, 2 is Roles. Reordering these lines means changing both methods.
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_USERS"), user, SwingConstants.LEFT));  //$NON-NLS-1$
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_GROUPS"), group, SwingConstants.LEFT));  //$NON-NLS-1$
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ROLES"), role, SwingConstants.LEFT));  //$NON-NLS-1$

        _go.permissionComboBox.setSelectedIndex(0);
    }
        
    /** Refreshes on any change to the combo box selection
     */    
    public void refreshScreen() {
	    // An index of -1 (nothing selected) or above 2 leaves the grid's contents unchanged.
	    int indexSelected = _go.permissionComboBox.getSelectedIndex();
	    if (indexSelected == 0) {  // User
	        _grid.fillUserList(((EncryptionKeySO)getSO()).getUserPermissionList(),
					          ((EncryptionKeySO)getSO()).getGroupListPermissionList());
	    }
	    else if (indexSelected == 1) {   //selected "Groups"
	        _grid.fillGroupList(((EncryptionKeySO)getSO()).getGroupPermissionList(),
					          ((EncryptionKeySO)getSO()).getPublicListPermissionList());
	    }
	    else if (indexSelected == 2) {   //selected "Roles"
	        _grid.fillRoleList(((EncryptionKeySO)getSO()).getRolePermissionList());
	    }
	    // Reset after every refill, matching the disabled state that init sets before any row is
	    // chosen.
	    _go.propertiesButton.setEnabled(false);        
    }

    /** Listener for properties button clicked and combo box changes
     */     
    public void actionPerformed(ActionEvent e) {
        // The combo box is the only other registered source, so every other event refreshes the
        // grid.
        if (e.getSource() == _go.propertiesButton) {

		    int indexSelected = _go.permissionComboBox.getSelectedIndex();
		    
	        // Column 0 holds the name used to open each dialog. For example, two selected rows in
	        // the Users view open two user property dialogs.
	        int[] row = _grid.getTable().getSelectedRows();
	        // Assumes the container of the encryption keys is an EncryptionKeysCtrBO whose parent
	        // is the DatabaseBO.
	        DatabaseBO db = (DatabaseBO)((EncryptionKeysCtrBO)getParentCtr()).getParent();
	        if (indexSelected == 0) { // user
	            for (int i=0; i<row.length; i++) {
	                String userName = (String)_grid.getTable().getValueAt(row[i], 0);
	                ContainerViewBO.openUserProperties(db, userName);
	            }
	        }
	        else if (indexSelected == 1) {   //grouplist
	            for (int i=0; i<row.length; i++) {
	                String groupName = (String)_grid.getTable().getValueAt(row[i], 0);
	                ContainerViewBO.openGroupProperties(db, groupName);
	            }
	        }	    
	        else if (indexSelected == 2) {   //roles
	            for (int i=0; i<row.length; i++) {
	                String roleName = (String)_grid.getTable().getValueAt(row[i], 0);
		            // Roles are opened against the server, two levels up from the database
		            // (through DatabasesCtrBO to ServerBO); this is recomputed for each selected
		            // row.
		            ServerBO server = (ServerBO)
		              ((DatabasesCtrBO)db.getParent()).getParent();  
		            ContainerViewBO.openRoleProperties(server, roleName);
		        }
		    }		            

        } 
        else {
            refreshScreen();
        }
    }    
    
    /**
     * Gives the keyboard the same effect as a mouse release, but it acts on the table's single
     * selected cell.
     */
    private void addKeyboardActions() {
        ActionListener al = (new ActionListener() {
           public void actionPerformed(ActionEvent e){
                int r = _grid.getTable().getSelectedRow();
                int c = _grid.getTable().getSelectedColumn();

                // Column 0 is the name column and is never toggled. With no cell selected,
                // getSelectedColumn returns -1, so nothing happens.
                if( c > 0){
                    _grid.onClickedCell(r, c);
                    enableApplyButton(true);
                }
				return;
           }
        });
        
        // A condition of 0 is JComponent.WHEN_FOCUSED, so Enter and Space act only while the table
        // has focus.
        _grid.getTable().registerKeyboardAction(al, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), 0);
        _grid.getTable().registerKeyboardAction(al, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), 0);
    }
    
    private void addMouseActions() {
	_grid.getTable().addMouseListener(new MouseAdapter(){
	    public void mouseReleased(MouseEvent e) {
		int c = _grid.getTable().columnAtPoint(e.getPoint()); 
                int r = _grid.getTable().rowAtPoint(e.getPoint());

                // A release outside every row or column yields -1 from rowAtPoint or
                // columnAtPoint, so it is ignored.
                if( (r < 0) || (c < 0))
                    return;
		
                if( c > 0 ){ //have to skip the first column
	                _grid.onClickedCell(r, c);
                    enableApplyButton(true);
                }
           }
	});
    }
    
    public boolean deploy() {
		// Returns true in every case; any failure inside savePermission is not reflected in the
		// result.
		_grid.savePermission((EncryptionKeySO)getSO(),((EncryptionKeySO)getSO()).getDatabaseName());
		return true;
	}
}
