/*
 * Shows and edits a user's command permissions in a permission grid. init builds the grid and
 * registers Enter, Space and mouse-release handlers that toggle permission cells and enable Apply.
 * It then loads the user, group and public command lists through the user object and fills the
 * grid. deploy passes the grid to savePermission with the user's database name. The handlers use
 * _grid, so init must come before any interaction.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.go.prop.PropGOCommandPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.UserSO;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.PermissionHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

class UserPropCommandPage 
    extends ASEBasePropertiesPage2 {

    JPermissionGrid _grid;
    private PropGOCommandPage _go = 
	(PropGOCommandPage) getJPanel();

    public UserPropCommandPage(UserProperties parent) {
        super(parent, 
              new PropGOCommandPage(),
              MessageText.getString("MSG_COMMANDS"));
    }
    
    public String getHelpID() {
	return "HELP_USER_PROP_COMMANDS_1253";
    }

    public void init() throws SQLException {

	// The grid is parented to the owning dialog and placed in the page's scroll pane before any
	// data is loaded.
	_grid = new JPermissionGrid(getParent().getJDialog());
	_go.objectsScrollPane.getViewport().setView(_grid.getTable());

	addKeyboardActions();
        addMouseActions();

	((UserSO)getSO()).setUserCommand(((ServerSO)ContainerViewBO.getServerBO(getSO().getConnection().getDisplayName()).getSO()).isEncryptedKeyEnabled());
	((UserSO)getSO()).setGroupCommand(((ServerSO)ContainerViewBO.getServerBO(getSO().getConnection().getDisplayName()).getSO()).isEncryptedKeyEnabled());
	((UserSO)getSO()).setPublicCommand(((ServerSO)ContainerViewBO.getServerBO(getSO().getConnection().getDisplayName()).getSO()).isEncryptedKeyEnabled());
	// Public commands are merged into the group list first, so the grid receives only user and
	// group lists yet still shows public grants.
	PermissionHelper.mergeCommand(((UserSO)getSO()).getGroupCommand(), ((UserSO)getSO()).getPublicCommand());
	_grid.fillUserCommand(((UserSO)getSO()).getUserCommand(), ((UserSO)getSO()).getGroupCommand());
    }

    private void addKeyboardActions() {
        // keyboard actions
        ActionListener keyboardAction =
            new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        int row;
                        int col;
                        
                        row = _grid.getTable().getSelectedRow();
                        col = _grid.getTable().getSelectedColumn();
                        // Column 0 is not a permission cell, so keys pressed there change nothing
                        // and leave Apply as it is.
                        if (col > 0) {
                            _grid.onClickedCell(row, col);
                            enableApplyButton(true);
                        }
                    }
                };
        
        _grid.getTable().registerKeyboardAction( 
               keyboardAction,
               KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),
               JComponent.WHEN_FOCUSED
               );
        _grid.getTable().registerKeyboardAction( 
               keyboardAction,
               KeyStroke.getKeyStroke(KeyEvent.VK_SPACE,0),
               JComponent.WHEN_FOCUSED
               );        
    }

    private void addMouseActions() {
        // mouse released action
        MouseAdapter mouseAdapter =
            new MouseAdapter(){
                public void mouseReleased(MouseEvent me) {
                    int col;
                    int row;
                    
                    col = _grid.getTable().columnAtPoint(me.getPoint());
                    row = _grid.getTable().rowAtPoint(me.getPoint());
                    // A release outside any cell gives -1 for row or column and is ignored.
                    if (row < 0 || col < 0) {
                        return;
                    }
                    if (col > 0) {

			 _grid.onClickedCell(row, col);
                        enableApplyButton(true);
                    }
                }
            };
        _grid.getTable().addMouseListener(mouseAdapter);
    }

    public boolean deploy() {
	// The page always reports success; any failure inside savePermission is not seen by this
	// method.
	_grid.savePermission((UserSO)getSO(), ((UserSO)getSO()).getDatabaseName());
	return true;	
    }
}
