/*
 * Shows and edits a group's column permissions, one table at a time. The constructor fills a combo
 * box with the group's table names. init builds a JPermissionGrid, wires the listeners and calls
 * refreshScreen, which loads the permissions for the chosen "owner.table" entry into the grid.
 * Mouse clicks, Enter or space on a permission cell toggle it through the grid and enable Apply.
 * deploy passes the grid state to savePermission for the group's database.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.PropColumnGOPermissionPage;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class GroupColumnPermissionPage extends ASEBasePropertiesPage2 implements ActionListener {
    private PropColumnGOPermissionPage _go;
    /**
     * Created in init, so the listeners, refreshScreen and deploy all need init to have run first.
     */
    JPermissionGrid _grid;

    public GroupColumnPermissionPage(GroupProperties gop) {
	super(gop, new PropColumnGOPermissionPage(), MessageText
		.getString("MSG_COLUMN_PERMISSION"));

	_go = (PropColumnGOPermissionPage) getJPanel();

	// The combo is filled here, before init adds its action listener, so selecting the first entry
	// does not call refreshScreen. init calls it explicitly instead.
	initComboBox();
    }

    public String getHelpID() {
	return "HELP_GROUP_PROP_COLUMN_PERMISSIONS_1253";
    }

    /* (non-Javadoc)
     * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#init()
     */
    public void init() throws SQLException {
        _grid = new JPermissionGrid(this.getParent().getJDialog());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());

        addKeyboardActions();
        addMouseActions();

        _go.tableComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
        
        TableSelectionListener propListener = new TableSelectionListener() {

            /* (non-Javadoc)
             * @see com.sybase.aseplugin.util.ui.TableSelectionListener#deSelectAction()
             */
            public void deSelectAction() {
                _go.propertiesButton.setEnabled(false);             
            }

            /* (non-Javadoc)
             * @see com.sybase.aseplugin.util.ui.TableSelectionListener#selectAction()
             */
            public void selectAction() {
                _go.propertiesButton.setEnabled(true);                
            }
            
        };
        // The button starts disabled. The selection listener turns it on only while a grid row is
        // selected.
        _go.propertiesButton.setEnabled(false);
        _grid.getTable().getSelectionModel().addListSelectionListener(propListener);

        refreshScreen();
    }

    public void initComboBox() {
        try {
            // Clearing the combo first lets this method be called again without duplicating
            // entries.
            _go.tableComboBox.removeAllItems();

            _go.tableComboBox.setRenderer(new MyCellRenderer());

            ImageIcon icon = new ImageIcon(ASEImages.getTableSmallImage());

            // Each table name is added as a JLabel with the table icon and drawn by
            // MyCellRenderer. refreshScreen and actionPerformed read the name back with getText.
            Enumeration en = ((GroupSO) getSO()).getTableList();

            while (en.hasMoreElements()) {
                String name = (String) en.nextElement();

                JLabel label = new JLabel(name, icon, JLabel.LEFT);

                _go.tableComboBox.addItem(label);
            }
        } catch (SQLException e) {
            // On an SQL failure an error dialog is shown, and any entries added before the failure
            // stay in the combo.
            Support.showDetailsError(this.getClass(), getJDialog(), e
                    .getMessage(), e);
        }

        // The first entry is selected so refreshScreen has a label to read. With no tables,
        // nothing is selected.
        if (_go.tableComboBox.getItemCount() > 0) {
            _go.tableComboBox.setSelectedIndex(0);
        }
    }

    public void refreshScreen() {

        // With an empty combo the grid is left as it is.
        if (_go.tableComboBox.getItemCount() == 0) {
            return;
        }

        JLabel label = (JLabel) _go.tableComboBox.getSelectedItem();
        String tableString = label.getText();
        // Entries are split at the first dot. For example, "dbo.sales" gives owner "dbo" and table
        // "sales", and "dbo.a.b" gives table "a.b".
        int index = tableString.indexOf(".");

        String ownerName = tableString.substring(0, index);
        String tableName = tableString.substring(index + 1);

        // setPermissionLists loads the lists that the two getters below return, so it must run
        // before fillColumnList.
        try {
            ((GroupSO) getSO()).setPermissionLists(tableName,
                    ownerName, 0);

            _grid.fillColumnList(
                    ((GroupSO) getSO()).getColumnGroupPermissionList(),
                    ((GroupSO) getSO()).getColumnPublicPermissionList(),
                    ((GroupSO) getSO()));

        } catch (SQLException e) {
            Support.showDetailsError(this.getClass(), getJDialog(), e
                    .getMessage(), e);
        }
        
        // The grid was just refilled and no row is selected, so the properties button is reset to
        // disabled.
        _go.propertiesButton.setEnabled(false);
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        if (source == _go.propertiesButton) {
            ServerBO serverBO = ContainerViewBO.getServerBO(getSO()
                    .getConnection().getDisplayName());
            DatabaseBO dbbo = ContainerViewBO.getDatabaseBO(serverBO,
                    ((GroupSO) getSO()).getDatabaseName());
            JLabel label = (JLabel) _go.tableComboBox.getSelectedItem();
            String tableString = label.getText();
            int index = tableString.indexOf(".");

            String ownerName = tableString.substring(0, index);
            String tableName = tableString.substring(index + 1);

            // Column 0 of each selected row holds the column name. One column properties dialog
            // opens per selected row, all for the table currently chosen in the combo.
            int rows[] = this._grid.getTable().getSelectedRows();
            for (int i = 0; i < rows.length; i++) {
                String sl = (String) _grid.getTable().getValueAt(rows[i], 0);
                ContainerViewBO.openColumnProperties(ContainerViewBO.getTableBO(dbbo,
                        ownerName, tableName), sl);
            }

        } else if (source == _go.tableComboBox) {
            // Changing the combo selection reloads the grid for the newly chosen table.
            refreshScreen();
        }

    }

    private void addKeyboardActions() {
        ActionListener group_action_listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = _grid.getTable().getSelectedRow();
                int column = _grid.getTable().getSelectedColumn();

                // Column 0 holds names, so only permission columns (index above 0) are toggled.
                if (column > 0) {
                    _grid.onClickedCell(row, column);

                    enableApplyButton(true);
                }
            }
        };

        _grid.getTable()
                .registerKeyboardAction(
                        group_action_listener,
                        javax.swing.KeyStroke.getKeyStroke('\n', 0),
                        javax.swing.JComponent.WHEN_FOCUSED);
        _grid.getTable().registerKeyboardAction(
                group_action_listener,
                javax.swing.KeyStroke.getKeyStroke(' ', 0),
                javax.swing.JComponent.WHEN_FOCUSED);
    }

    private void addMouseActions() {

        java.awt.event.MouseAdapter grid_mouse_listener = new java.awt.event.MouseAdapter() {

            public void mouseReleased(java.awt.event.MouseEvent e) {
                int columnIndex = _grid.getTable().columnAtPoint(e.getPoint());
                int rowIndex = _grid.getTable().rowAtPoint(e.getPoint());

                // columnAtPoint and rowAtPoint return -1 for a point outside any cell, so such
                // clicks are ignored.
                if (rowIndex < 0 || columnIndex < 0) {
                    return;
                }

                if (columnIndex > 0) {

                    _grid.onClickedCell(rowIndex, columnIndex);

                    enableApplyButton(true);
                }

            }
        };

        _grid.getTable().addMouseListener(grid_mouse_listener);
    }

    public boolean deploy() {
        // The boolean from savePermission is not passed on; this page always returns true.
        _grid.savePermission((GroupSO) getSO(), ((GroupSO) getSO())
                .getDatabaseName());
        return true;
    }
}
