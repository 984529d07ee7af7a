/*
 * Property page showing a user's column permissions for one table at a time. The constructor fills
 * the combo box with the server object's table list, and choosing a table calls refreshScreen.
 * refreshScreen loads that table's user, group and public column permissions, merges public into
 * group and fills the grid. Clicking, or pressing Enter or Space on, a permission cell toggles it
 * and enables Apply, and deploy saves the grid. The Properties button opens the property dialog of
 * each selected column.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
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

class UserPropColumnPermissionPage extends ASEBasePropertiesPage2 implements ActionListener {

    private JPermissionGrid _grid;
    /**
     * Field initializers run after the superclass constructor returns, so getJPanel already yields
     * the panel passed to super and the constructor body can use _go.
     */
    private PropColumnGOPermissionPage _go = (PropColumnGOPermissionPage)getJPanel();

    /** constructor */
    public UserPropColumnPermissionPage(UserProperties parent)
    {
        super(parent, new PropColumnGOPermissionPage(), ASEUtils.getString("MSG_COLUMN_PERMISSION"));
        // The combo box is filled before its listener is attached, so selecting the first table
        // here does not call refreshScreen while the grid is still null; init calls it once the
        // grid exists.
        initComboBox();
        _go.tableComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
    }

    public String getHelpID()
    {
        return "HELP_USER_PROP_COLUMN_PERMISSIONS_1253";
    }

    public void init() throws SQLException
    {
        _grid = new JPermissionGrid(getParent().getJDialog(), ((UserSO)getSO()).getConnection());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());
        addKeyboardActions();
        addMouseActions();

        TableSelectionListener l = new TableSelectionListener()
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
        // Properties stays disabled until a grid row is selected.
        _go.propertiesButton.setEnabled(false);
        _grid.getTable().getSelectionModel().addListSelectionListener(l);

        refreshScreen();
    }

    /** init combox of object */
    public void initComboBox()
    {
        try
        {
            _go.tableComboBox.removeAllItems();
            _go.tableComboBox.setRenderer(new MyCellRenderer());
            ImageIcon icon = new ImageIcon(ASEImages.getTableSmallImage());
            // add table
            for (Enumeration em=((UserSO)getSO()).getTableList(); em.hasMoreElements();)
            {
                String name = (String)em.nextElement();
                _go.tableComboBox.addItem(new JLabel(name , icon, SwingConstants.LEFT));
            }
        } catch (SQLException e)
        {
            // If the table list query fails, the error is shown and any items already added remain
            // in the combo box.
            Support.showDetailsError(getConnection(), getClass(), getJDialog(), e.getMessage(), e);
        }
        // With no tables the combo box is left empty and refreshScreen returns early.
        if (_go.tableComboBox.getItemCount() > 0)
        {
            _go.tableComboBox.setSelectedIndex(0);
        }
    }


    /** when select a item, invoke this method. it will retrieve all columns of a table */
    public void refreshScreen()
    {
        if (_go.tableComboBox.getItemCount() == 0)
        {
            return;
        }
        // Item text has the form owner.table and is split at the first dot, so "dbo.sales" gives
        // owner "dbo" and name "sales"; text with no dot makes substring throw.
        String name = ((JLabel)_go.tableComboBox.getSelectedItem()).getText();
        int i = name.indexOf(".");
        String owner = name.substring(0, i);
        String objectName = name.substring(i + 1);

        try
        {
            ((UserSO)getSO()).setPermissionLists(objectName, owner, 0);
            // Public column permissions are merged into the group list before the grid is filled,
            // so the grid receives the user list and the combined group list.
            PermissionHelper.mergeColumnPublicPermission(((UserSO)getSO()).getColumnGroupPermissionList(),
                                                         ((UserSO)getSO()).getColumnPublicPermissionList());
            _grid.fillColumnList(((UserSO)getSO()).getColumnPermissionList(),
                                 ((UserSO)getSO()).getColumnGroupPermissionList(),
                                 (UserSO)getSO());

        } catch (SQLException e)
        {
            Support.showDetailsError(getConnection(), getClass(), getJDialog(), e.getMessage(), e);
        }
        // Refilling the grid can leave no row meaningfully selected, so Properties is disabled
        // again.
        _go.propertiesButton.setEnabled(false);
    }


    /** actionPerformed */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        if (source == _go.propertiesButton)
        {
            // get database
            DatabaseBO database = ContainerViewBO.getDatabaseBO(
                                      ContainerViewBO.getServerBO(getSO().getConnection()),
                                      ((UserSO)getSO()).getDatabaseName());

            // get table name
            String name = ((JLabel)_go.tableComboBox.getSelectedItem()).getText();
            int i = name.indexOf(".");
            String owner = name.substring(0, i);
            String tableName = name.substring(i + 1);

            //  first column is objectName, others are privilege
            int[] rows = _grid.getTable().getSelectedRows();
            // Column 0 of the grid holds the column name; one property dialog is opened for each
            // selected row.
            for (int s = 0; s < rows.length; ++s)
            {
                String columnName = (String)_grid.getTable().getValueAt(rows[s], 0);

                ContainerViewBO.openColumnProperties(ContainerViewBO.getTableBO(database, owner, tableName), columnName);
            }
        }
        else if (source == _go.tableComboBox)
        {
            refreshScreen();
        }
    }


    /** add space and enter key to checkbox */
    private void addKeyboardActions()
    {
        ActionListener action = new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                int row = _grid.getTable().getSelectedRow();
                int col = _grid.getTable().getSelectedColumn();
                // Column 0 is the name, so only permission columns toggle on Enter or Space.
                if (col > 0)   // first column is name
                {
                    _grid.onClickedCell(row, col);
                    enableApplyButton(true);
                }
            }
        };
        _grid.getTable().registerKeyboardAction(action, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
        _grid.getTable().registerKeyboardAction(action, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);
    }


    /** add mouse listener, acting on mouseReleased */
    private void addMouseActions()
    {
        MouseAdapter action = new MouseAdapter()
        {
            public void mouseReleased(MouseEvent event)
            {
                // get cell under the pointer
                int col = _grid.getTable().columnAtPoint(event.getPoint());
                int row = _grid.getTable().rowAtPoint(event.getPoint());
                // A release outside any cell gives -1 for row or column and is ignored.
                if (row < 0 || col < 0 )
                {
                    return;
                }

                if (col > 0)   // first column is name
                {
                    _grid.onClickedCell(row, col);
                    enableApplyButton(true);
                }
            }
        };
        _grid.getTable().addMouseListener(action);
    }

    /** deploy */
    public boolean deploy()
    {
        // The grid writes its toggled cells through the user server object for that user's
        // database.
        _grid.savePermission(((UserSO)getSO()), ((UserSO)getSO()).getDatabaseName());
        return true;
    }
	
    /* ------------------------------------------------------------
        TO release the resources
    ------------------------------------------------------------ */
    public void releaseResources()
	{
        // Listeners are removed before the panel is released, and the null check keeps a second
        // call from touching the panel again.
        if (null != _go)
		{
			_go.tableComboBox.removeActionListener(this);
			_go.propertiesButton.removeActionListener(this);			
			_go.releaseResources();
			_go = null;
		}
		super.releaseResources();
	}
}
