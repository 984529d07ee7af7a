/*
 * Shows and edits one user's column permissions for a table chosen from a combo box. The
 * constructor fills the combo with owner.table names from the user object and selects the first.
 * init then builds the permission grid, wires the keyboard, mouse, combo and button listeners, and
 * calls refreshScreen. refreshScreen loads that table's permission lists through the user object
 * and fills the grid. Clicking a permission cell marks the page modified, choosing another table
 * reruns refreshScreen, the Properties button opens column properties for the selected rows, and
 * deploy hands the grid to savePermission.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.PropColumnGOPermissionPage;
import com.sybase.aseplugin.so.UserSO;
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
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

class UserPropColumnPermissionPage
    extends ASEBasePropertiesPage2 
    implements ActionListener {

    /**
     * Created in init, not the constructor; the listeners and refreshScreen all reach it, so none
     * of them may run before init.
     */
    JPermissionGrid _grid;
    private PropColumnGOPermissionPage _go = 
	(PropColumnGOPermissionPage) getJPanel();

    public UserPropColumnPermissionPage(UserProperties parent) {
        super(parent, 
              new PropColumnGOPermissionPage(),
              MessageText.getString("MSG_COLUMN_PERMISSION"));
	
	// The combo is filled here, before init registers its action listener, so selecting the first
	// item does not call refreshScreen while _grid is still null.
	initComboBox();
    }
    
    public String getHelpID() {
	return "HELP_USER_PROP_COLUMN_PERMISSIONS_1253";
    }

    public void init() throws SQLException {

	_grid = new JPermissionGrid(getParent().getJDialog());
	_go.objectsScrollPane.getViewport().setView(_grid.getTable());
        
	addKeyboardActions();
        addMouseActions();
	// Added only after the combo already holds its items and selection; the initial load is done
	// by the explicit refreshScreen call at the end of init.
	_go.tableComboBox.addActionListener(this);
	_go.propertiesButton.addActionListener(this);

	TableSelectionListener selectionListener =
	    new TableSelectionListener()
		{
		    public void deSelectAction()
		    {
			_go.propertiesButton.setEnabled(false);
		    }
		    
		    public void selectAction()
		    {
			_go.propertiesButton.setEnabled( true );
		    }
		};

	_go.propertiesButton.setEnabled(false);
	_grid.getTable().getSelectionModel().addListSelectionListener( selectionListener );	
	
	refreshScreen();
    }

    public void initComboBox() {

        try {
            _go.tableComboBox.removeAllItems();
            _go.tableComboBox.setRenderer(new MyCellRenderer());
            JLabel label = null;
            String item;
            ImageIcon objectIcon = new ImageIcon(ASEImages.getTableSmallImage());
            // If the query fails, the error is shown and the combo may stay empty; refreshScreen
            // then returns early instead of reading a null selection.
            Enumeration list = ((UserSO)getSO()).getTableList();
            while (list.hasMoreElements()) {
                item = (String)list.nextElement();
                label = new JLabel(item, objectIcon, SwingConstants.LEFT);
                
                _go.tableComboBox.addItem(label);
            }
        } catch (SQLException ex) {
            Support.showDetailsError(this.getClass(),
                                     getJDialog(),
                                     ex.getMessage(),
                                     ex);
        }
        if (_go.tableComboBox.getItemCount() > 0) {
            _go.tableComboBox.setSelectedIndex(0);
        }
    }

    public void refreshScreen() {
        
        if (_go.tableComboBox.getItemCount() == 0) {
            // nothing to do
            return;
        }
        JLabel tmpComboLabel = (JLabel) _go.tableComboBox.getSelectedItem();
	String fullName = tmpComboLabel.getText();

	// The label is split at its first dot, so "dbo.sales" gives owner "dbo" and table "sales".
	int index = fullName.indexOf(".");
        String owner = fullName.substring(0, index);
        String table = fullName.substring(index + 1);

	try {
	    ((UserSO)getSO()).setPermissionLists(table, owner, 0);
	    PermissionHelper.mergeColumnPublicPermission(((UserSO)getSO()).getColumnGroupPermissionList(), ((UserSO)getSO()).getColumnPublicPermissionList());
	    _grid.fillColumnList(((UserSO)getSO()).getColumnPermissionList(),
			     ((UserSO)getSO()).getColumnGroupPermissionList(),
			     ((UserSO)getSO()));	    
	} catch (SQLException ex) {
	    Support.showDetailsError(this.getClass(),
                                     getJDialog(),
                                     ex.getMessage(),
                                     ex);
        }

	// The grid has just been refilled, so any earlier row selection no longer applies and the
	// Properties button is disabled again.
	_go.propertiesButton.setEnabled(false);
    }

    public void actionPerformed(ActionEvent e) {
	
	Object source = e.getSource();

	if (source == _go.propertiesButton) {
	    // The database object is found by server display name, then database name, and is needed
	    // to look up the table object for each selected column.
	    DatabaseBO theDatabaseBo = 	    ContainerViewBO.getDatabaseBO(
			        ContainerViewBO.getServerBO( 
			        getSO().getConnection().getDisplayName() ), 
			        ((UserSO)getSO()).getDatabaseName() );
	    
            JLabel tmpComboLabel = (JLabel) _go.tableComboBox.getSelectedItem();
	    String fullName = tmpComboLabel.getText();

	    int index = fullName.indexOf(".");
            String owner = fullName.substring(0, index);
            String tablename = fullName.substring(index + 1);

	    String colname;
	    int [] selectedRows = _grid.getTable().getSelectedRows();

	    // Column 0 of the grid holds the column name. One properties window opens per selected
	    // row.
	    for (int i = 0; i < selectedRows.length; i++) {
		colname = (String)_grid.getTable().getValueAt(selectedRows[i], 0);
		ContainerViewBO.openColumnProperties(ContainerViewBO.getTableBO( theDatabaseBo, owner, tablename), colname);
	    }
	} else if (source == _go.tableComboBox) {
            refreshScreen();
        }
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
                        // Column 0 holds the names, so only columns from 1 upward are permission
                        // cells that a key press may toggle.
                        if (col > 0) {
                            _grid.onClickedCell(row, col);
                            enableApplyButton(true);
                        }
                    }
                };
        
        // Enter and Space share the same action, and only while the table has focus.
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
                    // rowAtPoint and columnAtPoint return -1 when the release lands outside any
                    // cell, for example below the last row.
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

	// The user object and its database name are passed so the grid can apply its changed cells;
	// the page always reports success.
	_grid.savePermission((UserSO)getSO(), ((UserSO)getSO()).getDatabaseName());
	return true;
    }
}
