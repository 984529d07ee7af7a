/*
 * Shows and edits a group's column permissions for one table at a time, picked from a combo box.
 * The constructor fills the combo box with the group's table names, each in the form owner.table.
 * init then builds a JPermissionGrid, wires toggling keys and clicks, and calls refreshScreen,
 * which loads the group and public permissions for the selected table's columns into the grid.
 * Choosing another table reloads the grid, and the properties button opens column properties for
 * each selected row. deploy writes the grid back through the group, and refreshScreen needs _grid,
 * so it may only run after init.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.PropColumnGOPermissionPage;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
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

/**
 * Page for <b>Column Permissions</b> of <b>Properties</b>
 * dialog for <b>Group</b>.
 */
class GroupColumnPermissionPage extends ASEBasePropertiesPage2  implements ActionListener {

    /**
     * Creates an instance.
     *
     */
    public GroupColumnPermissionPage(GroupProperties parent) {
        super(parent, new PropColumnGOPermissionPage(),
            ASEUtils.getString("MSG_COLUMN_PERMISSION"));
        _go = (PropColumnGOPermissionPage)getJPanel();

        // The combo box is filled before its action listener is added, so selecting the first item
        // cannot call refreshScreen while _grid is still null.
        initComboBox();
        _go.tableComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
    } //</init>

    /**
     * Gets the page's associated help ID.
     * @return the help ID to use
     */
    public String getHelpID() {
        return "HELP_GROUP_PROP_COLUMN_PERMISSIONS_1253";
    }

    /**
     * Inits data for the page.
     * @exception SQLException The exception description.
     */
    public void init() throws SQLException {
        // The grid is created here rather than in the constructor because it needs the parent
        // dialog and the group's connection, and every later call uses it.
        _grid = new JPermissionGrid(
            getParent().getJDialog(),
            ((GroupSO)getSO()).getConnection());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());
        addKeyboardActions();
        addMouseActions();
        // The properties button is enabled only while grid rows are selected and is disabled when
        // the selection is cleared.
        TableSelectionListener listener = new TableSelectionListener()
        {
            public void selectAction()
            {
                _go.propertiesButton.setEnabled(true);
            }
            public void deSelectAction()
            {
                _go.propertiesButton.setEnabled(false);
            }
        };
        _go.propertiesButton.setEnabled(false);
        _grid.getTable().getSelectionModel().addListSelectionListener(listener);
        // Loads the grid for the table selected by the constructor; with an empty combo box the
        // grid stays empty.
        refreshScreen();
    } //</init>

    /**
     * Rebuilds the table list from the group, one JLabel per name drawn by MyCellRenderer. If the
     * query fails, the error is shown and any items added so far are kept; the first item is
     * selected only when there is at least one.
     */
    public void initComboBox() {
        try {
            _go.tableComboBox.removeAllItems();
            // Set cell renderer for items of combobox.
            _go.tableComboBox.setRenderer(new MyCellRenderer());
            ImageIcon smallIcon =
                new ImageIcon(ASEImages.getTableSmallImage());
            Enumeration tableList = ((GroupSO)getSO()).getTableList();
            while(tableList.hasMoreElements()) {
                String tableName = (String)tableList.nextElement();
                JLabel jLabel =
                    new JLabel(tableName, smallIcon, JLabel.LEFT);
                _go.tableComboBox.addItem(jLabel);
            }
        } catch (SQLException ex) {
            Support.showDetailsError(getConnection(),
                getClass(), getJDialog(), ex.getMessage(), ex);
        }
        if(_go.tableComboBox.getItemCount() > 0)
            _go.tableComboBox.setSelectedIndex(0);
    } //</initComboBox>

    /**
     * Reloads the grid for the table named by the selected combo item. The text is split at its
     * first dot, so "dbo.sales" gives owner "dbo" and table "sales", and "dbo.a.b" gives owner
     * "dbo" and table "a.b". Grid rows are replaced, so the properties button is disabled again.
     */
    public void refreshScreen() {
        if(_go.tableComboBox.getItemCount() == 0)
            return; // No item in the table combo box.
        String qualifierName =
            ((JLabel)_go.tableComboBox.getSelectedItem()).getText();
        int cutPos = qualifierName.indexOf(".");
        String owner =
            qualifierName.substring(0, cutPos);
        String tableName =
            qualifierName.substring(cutPos+1);
        try {
            ((GroupSO)getSO()).setPermissionLists(tableName, owner, 0);
            _grid.fillColumnList(
                ((GroupSO)getSO()).getColumnGroupPermissionList(),
                ((GroupSO)getSO()).getColumnPublicPermissionList(),
                (GroupSO)getSO());
        } catch(SQLException s) {
            Support.showDetailsError(getConnection(),
                getClass(), getJDialog(), s.getMessage(), s);
        }
        _go.propertiesButton.setEnabled(false);
    } //</refreshScreen>

    /** Responds to action events.*/
    public void actionPerformed(ActionEvent evt) {
        // The properties button and the table combo box both report to this listener, so the event
        // source decides the action.
        Object component = evt.getSource();

        if(component == _go.propertiesButton) {
            // Open related column properties dialog.
            DatabaseBO  dbBO;
            dbBO = ContainerViewBO.getDatabaseBO(
                ContainerViewBO.getServerBO(getSO().getConnection()),
                ((GroupSO)getSO()).getDatabaseName());
            String qualifierName =
                ((JLabel)_go.tableComboBox.getSelectedItem()).getText();
            int cutPos = qualifierName.indexOf(".");
            String owner =
                qualifierName.substring(0, cutPos);
            String tableName =
                qualifierName.substring(cutPos+1);
            // Column 0 holds the column name, and one properties dialog opens for each selected
            // row.
            int[] sels = _grid.getTable().getSelectedRows();
            for(int i=0; i<sels.length; i++) {
                String columnName = (String)_grid.getTable().getValueAt(sels[i], 0);
                ContainerViewBO.openColumnProperties(
                    ContainerViewBO.getTableBO(dbBO, owner, tableName), columnName);
            }
        } else if (component == _go.tableComboBox) {
            refreshScreen();
        }
    } //</actionPerformed>

    /** Adds keyboard actions.*/
    private void addKeyboardActions() {
        ActionListener actionListener =
            new ActionListener() {
                public void actionPerformed(ActionEvent evt)
                {
                    int rowIndex    =
                        _grid.getTable().getSelectedRow();
                    int columnIndex =
                        _grid.getTable().getSelectedColumn();
                    // Column 0 shows names, so only cells to its right toggle a permission; a
                    // toggle also enables Apply. With no selection the column index is -1, so
                    // nothing happens.
                    if (columnIndex > 0) { // Not on the name column.
                        _grid.onClickedCell(rowIndex, columnIndex);
                        enableApplyButton(true);
                    }
                }
        };
        // Enter and Space run the same toggle while the table has focus.
        _grid.getTable().registerKeyboardAction(
        actionListener,
        KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
            JComponent.WHEN_FOCUSED);
        _grid.getTable().registerKeyboardAction(
        actionListener,
        KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
            JComponent.WHEN_FOCUSED);
    } //</addKeyboardActions>

    /** Adds mouse actions. */
    private void addMouseActions() {
        MouseAdapter mouseListener = new MouseAdapter()
        {
            public void mouseReleased(MouseEvent evt) {
                int columnIndex =
                    _grid.getTable().columnAtPoint(evt.getPoint());
                int rowIndex =
                    _grid.getTable().rowAtPoint(evt.getPoint());
                // rowAtPoint and columnAtPoint return -1 when the release falls outside any cell,
                // so such clicks are ignored.
                if (rowIndex < 0 || columnIndex < 0) // Not on table object
                    return;
                if (columnIndex > 0) { // Not on the name column.
                    _grid.onClickedCell(rowIndex, columnIndex);
                    enableApplyButton(true);
                }
            }
        };
        _grid.getTable().addMouseListener(mouseListener);
    } //</addMouseActions>

    /**
     * Saves the grid's permissions for the group in the group's database and then reports success,
     * without checking what savePermission returns.
     */
    public boolean deploy() {
        _grid.savePermission(
            ((GroupSO)getSO()),
            ((GroupSO)getSO()).getDatabaseName());
        return true;
    } //</deploy>

    /**
     * Removes the listeners added in the constructor before releasing the panel. Setting _go to
     * null makes a second call skip this block.
     */
    public void releaseResources() {
        if(_go != null) {
            _go.tableComboBox.removeActionListener(this);
            _go.propertiesButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    } //</releaseResources>

    // Impl
    private JPermissionGrid _grid;
    private PropColumnGOPermissionPage _go;

} //</GroupColumnPermissionPage>
