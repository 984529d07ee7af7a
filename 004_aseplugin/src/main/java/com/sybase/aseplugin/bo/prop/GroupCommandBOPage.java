/*
 * Shows and edits the command permissions of a group and of public in a JPermissionGrid. init
 * creates the grid, places it in the panel, wires Enter, Space and mouse toggles, loads the group
 * and public command lists, and fills the grid with them. Toggles enable Apply, and deploy saves
 * the grid and returns the result of savePermission. The grid exists only after init, so deploy
 * and the toggle handlers depend on init having run.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.PropGOCommandPage;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.util.perm.JPermissionGrid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Comman page for Group.
 */
class GroupCommandBOPage extends ASEBasePropertiesPage2  {

    /**
     * Constructor.
     *
     */
    public GroupCommandBOPage(GroupProperties parent) {
        super(parent, new PropGOCommandPage(),
            ASEUtils.getString("MSG_COMMANDS"));
        // The panel built by the constructor call above is read back here as PropGOCommandPage, so
        // that type of its fields is available.
        _go = (PropGOCommandPage)getJPanel();
    } //</init>

    public String getHelpID() {
        return "HELP_GROUP_PROP_COMMANDS_1253";
    }

    /**
     * Inits data for the page.
     * @exception SQLException The exception description.
     */
    public void init() throws SQLException {
        // The grid is tied to the parent dialog and the group's connection.
        _grid = new JPermissionGrid(
            getParent().getJDialog(),
            ((GroupSO)getSO()).getConnection());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());
        // Hide the large image.
        _go.iconGroupLabel.setVisible(false);

        // Fill in data.
        addKeyboardActions();
        // Both command lists are loaded next with the connection's encrypted-key flag, before
        // fillGroupCommand reads them.
        addMouseActions();
        ((GroupSO)getSO()).setGroupCommand(getConnection().isEncryptedKeyEnabled());
        ((GroupSO)getSO()).setPublicCommand(getConnection().isEncryptedKeyEnabled());
        _grid.fillGroupCommand(((GroupSO)getSO()).getGroupCommand(),
            ((GroupSO)getSO()).getPublicCommand(),
            (GroupSO)getSO());
    } //</init>

    /** Adds keyboard actions.*/
    private void addKeyboardActions() {
        // The toggle skips column 0, the name column; a selection of -1 also fails the check, so
        // Enter or Space with no selection does nothing.
        ActionListener actionListener =
            new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    int rowIndex    = _grid.getTable().getSelectedRow();
                    int columnIndex = _grid.getTable().getSelectedColumn();
                    if (columnIndex > 0) { // Not on the name column.
                        _grid.onClickedCell(rowIndex, columnIndex);
                        enableApplyButton(true);
                    }
                }
        };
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
        // Only button releases inside a permission cell toggle it; releases outside the table
        // cells give -1 and are ignored.
        MouseAdapter mouseListener = new MouseAdapter()  {
            public void mouseReleased(MouseEvent evt) {
                int columnIndex = _grid.getTable().columnAtPoint(evt.getPoint());
                int rowIndex    = _grid.getTable().rowAtPoint(evt.getPoint());
                if (rowIndex < 0 || columnIndex < 0) // Not on table objectv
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
     * Unlike the column page, this page passes on the result of savePermission, so it reports
     * failure when that result is false.
     */
    public boolean deploy() {
        return _grid.savePermission(
            (GroupSO)getSO(),
            ((GroupSO)getSO()).getDatabaseName());
    } //</deploy>

    // Impl
    private JPermissionGrid _grid;
    private PropGOCommandPage _go;
} //</GroupCommandBOPage>
