/*
 * Property page for the commands granted to a user, shown as a permission grid. init reads the
 * user, group and public command permissions into the server object, merges public into group and
 * fills the grid. Clicking, or pressing Enter or Space on, a permission cell toggles it and
 * enables Apply, and deploy saves the grid through the server object. init must run before deploy
 * or any input handling, because it creates the grid.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.PropGOCommandPage;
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

/* ------------------------------------------------------------
 * class:       UserPropCommandPage
 * base class:  ASEBasePropertiesPage2
 * description: Command Page of User Property
 * ------------------------------------------------------------ */
class UserPropCommandPage extends ASEBasePropertiesPage2 {

    private JPermissionGrid _grid;

    /**
     * Initialized after the superclass constructor has stored the panel, so getJPanel already
     * returns the PropGOCommandPage passed to super.
     */
    private PropGOCommandPage _go = (PropGOCommandPage)getJPanel();
    /* ------------------------------------------------------------
     * method:      UserPropCommandPage
     * description: Constructor
     * returns:
     * ------------------------------------------------------------ */
    public UserPropCommandPage(UserProperties parent)
    {
        super(parent, new PropGOCommandPage(), ASEUtils.getString("MSG_COMMANDS"));
    }


    /* ------------------------------------------------------------
        TO Get the help ID
    ------------------------------------------------------------ */
    public String getHelpID()
    {
        return "HELP_USER_PROP_COMMANDS_1253";
    }
    /* ------------------------------------------------------------
     * method:      init
     * description: get data
     * returns:
     * ------------------------------------------------------------ */
    public void init() throws SQLException
    {
        // The grid is owned by the parent dialog and uses the user server object's connection for
        // its queries.
        _grid = new JPermissionGrid(getParent().getJDialog(), ((UserSO)getSO()).getConnection());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());
        addKeyboardActions();
        // Both handlers read _grid when they fire, which is why they are registered only after the
        // grid exists.
        addMouseActions();

        ((UserSO)getSO()).setUserCommand(getConnection().isEncryptedKeyEnabled());
        ((UserSO)getSO()).setGroupCommand(getConnection().isEncryptedKeyEnabled());
        ((UserSO)getSO()).setPublicCommand(getConnection().isEncryptedKeyEnabled());

        // set public permission to group permission
        PermissionHelper.mergeCommand(((UserSO)getSO()).getGroupCommand(),
                                      ((UserSO)getSO()).getPublicCommand());
        // The group list passed here already holds the public commands that mergeCommand folded in
        // just before.
        _grid.fillUserCommand(((UserSO)getSO()).getUserCommand(),
                              ((UserSO)getSO()).getGroupCommand());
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
                // Column 0 holds the command name, so only permission columns toggle.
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
        // Saves whatever cells were toggled, for the user's database; always reports success to
        // the caller.
        _grid.savePermission(((UserSO)getSO()), ((UserSO)getSO()).getDatabaseName());
        return true;
    }

}
