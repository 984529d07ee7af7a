/*
 * Shows and edits the permissions of one stored procedure in a JPermissionGrid, and a combo box
 * switches the grid between users, groups and roles. init must run first. It builds the grid,
 * wires the keyboard, mouse and selection listeners, and has the StoredProcedureSO load its five
 * permission lists. It then merges public permissions into the group-list permissions and fills
 * the users view. Clicking a cell, or pressing Enter or Space on one, toggles it through the grid
 * and enables Apply, except in the first column. deploy saves the grid through the SO and redraws
 * the current view.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.StoredProceduresCtrBO;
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

/*****************************************************************************
**
** This class shows permission tab page. A permission table is gotten
** from data source object, the table is shown with user list, group/public
** list and role list, depending on user selection.
*/

class StoredProcedurePropPermissionPage extends ASEBasePropertiesPage2
     implements ActionListener
{
    private StoredProcedureSO _so;
    private PropGOPermissionPage _go;
    /**
     * init creates the grid, and deploy, refreshScreen and the listeners all assume it has already
     * run.
     */
    JPermissionGrid _grid;
    
	public StoredProcedurePropPermissionPage(StoredProcedureProperties c)	{
		super(c, new PropGOPermissionPage(),  MessageText.getString("MSG_PERMISSIONS"));
        _so = (StoredProcedureSO)getSO();
        _go = (PropGOPermissionPage)getJPanel();
	}

    /*-------------------------------------------------------------------------*/
    /*                                                                         */
    /*  The following are mandatory to implement parent class                  */
    /*                                                                         */

     /**
      * get help string
      */
     public String getHelpID()
     {
            return "HELP_STORED_PROCEDURE_PROP_PERMISSIONS_1252";
     }

     /*-------------------------------------------------------------------------*/
     /*                                                                         */
     /* Define Methods                                                          */
     /*                                                                         */

	 /**
      * Post Initialization, 
      */
     public void init()
          throws SQLException
     {               
         // create the table
		 _grid=new JPermissionGrid(this.getParent().getJDialog());
		 		 
         // The grid's table, not the grid itself, goes into the scroll pane, and every listener
         // below is attached to that same table.
         _go.objectsScrollPane.getViewport().setView(_grid.getTable());
		 
		 /**adding various listeners to the objects**/
		 addKeyboardActions();
		 addMouseActions();
		 // Any action source other than the Properties button is treated as a change of view and
		 // leads to refreshScreen.
		 _go.permissionComboBox.addActionListener(this);
		 _go.propertiesButton.addActionListener(this);


         // The Properties button starts disabled and is enabled only while a row is selected.
         TableSelectionListener tsl =
             new TableSelectionListener()
             {
                 public void deSelectAction()
                 {
                     _go.propertiesButton.setEnabled(false);
                 }
                 public void selectAction()
                 {
                     _go.propertiesButton.setEnabled(true);
                 }
             };
		 // buttons are enabled/disabled based on the selected row of the table
		 _go.propertiesButton.setEnabled(false);        
		 _grid.getTable().getSelectionModel().addListSelectionListener(tsl);
		 
		 // These loads must come before initComboBox. Adding the first item to the empty combo box
		 // selects it, which fires an action event that reaches refreshScreen and reads these
		 // lists.
		 _so.setUserPermissionList();
		 _so.setGroupPermissionList();
		 _so.setRolePermissionList();
		 _so.setGroupListPermissionList();
  		 _so.setPublicListPermissionList();
  		 
		 // add the public Permission to all the group and users
		 PermissionHelper.mergePublicPermission(_so.getGroupListPermissionList()
		 	, _so.getPublicListPermissionList());
		 
         initComboBox();
		 
 		 // The users view is shown first, matching the first combo item. Users are paired with the
 		 // group-list permissions that now include public ones.
 		 _grid.fillUserList(_so.getUserPermissionList(), _so.getGroupListPermissionList());
 		 
     }
     
	/**
     * initializes comboBox
     */
     private void initComboBox()
     {
		 
		 ImageIcon icon;
         JLabel label;
         // The order of the items fixes the indexes that actionPerformed tests: 0 is users, 1 is
         // groups and 2 is roles.
         _go.permissionComboBox.setRenderer(new MyCellRenderer());
		 
		 icon = UserBO.ICON_USER;
         label = new JLabel(MessageText.getString("DNAME_USERS"), icon, JLabel.LEFT);
         _go.permissionComboBox.addItem(label);
		 
		 icon = GroupBO.GROUP_ICON;
		 label = new JLabel(MessageText.getString("DNAME_GROUPS"), icon, JLabel.LEFT);
		 _go.permissionComboBox.addItem(label);
		 
		 icon = RoleBO.ROLE_ICON;
		 label = new JLabel(MessageText.getString("DNAME_ROLES"), icon, JLabel.LEFT);
		 _go.permissionComboBox.addItem(label);
     }
     
    public void refreshScreen()
    {                      
        // The view is chosen by comparing the selected label's text with the same message strings
        // used in initComboBox, not by index.
        String result = ((JLabel)_go.permissionComboBox.getSelectedItem()).getText();
				
		if( result.equals(MessageText.getString("DNAME_USERS")) ) {
 	 		 _grid.fillUserList(_so.getUserPermissionList(), _so.getGroupListPermissionList());
		} else if( result.equals(MessageText.getString("DNAME_GROUPS")) ) {
 	 		 _grid.fillGroupList(_so.getGroupPermissionList(), _so.getPublicListPermissionList());
		} else if( result.equals(MessageText.getString("DNAME_ROLES")) ) {
 	 		 _grid.fillRoleList(_so.getRolePermissionList());
		}
		// The button is disabled after every refill, and the selection listener enables it again
		// when a row is next selected.
		_go.propertiesButton.setEnabled(false);
	}

    /**
     * Listens to comboBox events and "Properties"
     */
    public void actionPerformed(final ActionEvent e)
    {
		
		if (e.getSource() == _go.propertiesButton)
		{
            ServerBO sBO;
			DatabaseBO dBO;
			
		    int i = _go.permissionComboBox.getSelectedIndex();
			int[] rows = _grid.getTable().getSelectedRows();
            // The page's container is cast to StoredProceduresCtrBO and its parent to DatabaseBO.
            // The first grid column is read as the name of each selected entry.
            StoredProceduresCtrBO parent = (StoredProceduresCtrBO)getParentCtr();
            dBO = (DatabaseBO)parent.getParent();
			
			for (int n = 0; n < rows.length; n ++){
				if (i == 0)
					ContainerViewBO.openUserProperties(dBO, 
					(String)_grid.getTable().getValueAt(rows[n], 0));
				else if (i == 1)
					ContainerViewBO.openGroupProperties(dBO, 
					(String)_grid.getTable().getValueAt(rows[n], 0));
				// Roles open at server level, so the ServerBO is reached by walking from the
				// database to the databases container and then to the server.
				if (i == 2){
					String s = (String)_grid.getTable().getValueAt(rows[n], 0);
					sBO = (ServerBO)((DatabasesCtrBO)dBO.getParent()).getParent();
					ContainerViewBO.openRoleProperties(sBO, s);
				}
			}					
		}		
		else
          refreshScreen();
    }

	/**
	 * adds keyboard listener to the JTable
	 */

     private void addKeyboardActions()
     {
		     ActionListener ac =
		     	new ActionListener()
			 	{
				 public void actionPerformed(ActionEvent e)
					{
						// Keyboard toggling uses the current selection. For example, Space on row
						// 3, column 2 calls onClickedCell(3, 2), while column 0 holds the name and
						// is skipped.
						int row=_grid.getTable().getSelectedRow();
						int col=_grid.getTable().getSelectedColumn();
						if(col > 0)
						{
							_grid.onClickedCell(row,col);
							enableApplyButton(true);
						}
					}
			 	};
		    // Enter and Space share one listener and fire only while the table itself has focus.
		    _grid.getTable().registerKeyboardAction(ac, 
		    	KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),JComponent.WHEN_FOCUSED);
		    _grid.getTable().registerKeyboardAction(ac, 
		    	KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),JComponent.WHEN_FOCUSED);
     }
	
	/**
	 * add mouse listeners to the JTable
	 */
       
     private void addMouseActions() {
	 	_grid.getTable().addMouseListener(
			new MouseAdapter(){
			public void mouseReleased(MouseEvent e) {
				int col=_grid.getTable().columnAtPoint(e.getPoint());
				int row=_grid.getTable().rowAtPoint(e.getPoint());
				// rowAtPoint and columnAtPoint return -1 outside any cell, so a release over empty
				// space is ignored.
				if(row < 0 || col < 0) return ;
				if (col > 0) {
			 		_grid.onClickedCell(row,col);
					enableApplyButton(true);
				} 
		     }
		 });
	}     
	
     /**
      * method deploy helps to write the permission table to the server.
      *
      */
    public boolean deploy()
    {
    	// The grid is saved with the SO and its database name, then the view is redrawn from the
    	// SO's lists. The method returns true in every case.
    	_grid.savePermission(_so, _so.getDatabaseName());
		refreshScreen();
		return true;
    }

    /*-------------------------------------------------------------------------*/
}
