/*
 * Shows and edits a group's command permissions beside those of public in a JPermissionGrid. init
 * builds the grid, hides the group icon label and wires Enter, space and mouse toggling. It then
 * has the GroupSO load both command lists, using a flag from the server's encrypted-key setting,
 * and fills the grid. deploy returns the result of the grid's savePermission.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.go.prop.PropGOCommandPage;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.perm.JPermissionGrid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class GroupCommandBOPage extends ASEBasePropertiesPage2 {
    private PropGOCommandPage _go;
    /**
     * Created in init, so the listeners and deploy depend on init having run.
     */
    JPermissionGrid _grid;

    public GroupCommandBOPage(GroupProperties gop) {
        super(gop, new PropGOCommandPage(), MessageText
                .getString("MSG_COMMANDS"));
        _go = (PropGOCommandPage) getJPanel();
    }

    public String getHelpID() {
        return "HELP_GROUP_PROP_COMMANDS_1253";
    }

    /* (non-Javadoc)
     * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#init()
     */
    public void init() throws SQLException {
        _grid = new JPermissionGrid(this.getParent().getJDialog());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());
        _go.iconGroupLabel.setVisible(false);

        addKeyboardActions();
        addMouseActions();

        ((GroupSO) getSO()).setGroupCommand(((ServerSO) ContainerViewBO
                .getServerBO(getSO().getConnection().getDisplayName())
                .getSO()).isEncryptedKeyEnabled());
        ((GroupSO) getSO()).setPublicCommand(((ServerSO) ContainerViewBO
                .getServerBO(getSO().getConnection().getDisplayName())
                .getSO()).isEncryptedKeyEnabled());
        _grid.fillGroupCommand(((GroupSO) getSO()).getGroupCommand(),
                ((GroupSO) getSO()).getPublicCommand(), (GroupSO) getSO());
    }

    private void addKeyboardActions() {
        ActionListener group_action_listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = _grid.getTable().getSelectedRow();
                int column = _grid.getTable().getSelectedColumn();

                // Enter and space act on the selected cell of the focused table. Column 0 is never
                // toggled.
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

                // A release outside any cell gives -1 and is ignored.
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
        // The grid's save result is returned to the caller, unlike the column permission page.
        return _grid.savePermission((GroupSO) getSO(), ((GroupSO) getSO())
                .getDatabaseName());
    }
}
