/*
 * Shows and edits a role's command permissions for the database picked in a combo box. setRows
 * fills a two-column table of command names and grant or empty status icons from the role's
 * permission list, then records the icons in beforeset. A mouse release, Enter or Space on a
 * status cell toggles its icon and enables Apply. deploy compares each row with that record and
 * grants or revokes only the commands whose icon changed, for the selected database.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.PropGOCommandPage;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.util.perm.JPermissionTable;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

class RoleCommandBOPage
    extends ASEBasePropertiesPage2
    implements ActionListener
{
    private PropGOCommandPage _go;

    /**
     * Set by setRows: true only when the database name equals the MSG_MASTER text, and only then
     * is the create database row kept.
     */
    private boolean _useMaster;

    JPermissionTable _permTable;

    /**
     * Status icons are compared by identity in onClickedCell and deploy, so status cells must hold
     * these exact instances.
     */
    private Icon _grant = new ImageIcon(ASEImages.getGrantImage());

    private Icon _empty = new ImageIcon(ASEImages.getEmptyImage());

    /**
     * One status icon per table row, in row order, taken at the end of setRows; deploy diffs the
     * table against it.
     */
    Vector beforeset = new Vector();

    public RoleCommandBOPage(
        RoleProperties propertiesDialog)
    {
        super(propertiesDialog, new PropGOCommandPage(), MessageText
            .getString("MSG_COMMAND_PERMISSION"));

        _go = (PropGOCommandPage) getJPanel();

        initComboBox();

        _go.iconGroupLabel.setVisible(false);
        _go.iconRevokeLabel.setVisible(false);
        _go.databaseComboBox.setVisible(true);
        _go.databaseLabel.setVisible(true);
        // The listener is added after initComboBox, so selecting index 0 there does not call
        // setRows before init has created _permTable.
        _go.databaseComboBox.addActionListener(this);
    }

    public String getHelpID()
    {
        return "HELP_ROLE_PROP_COMMAND_PERMISSIONS_1253";
    }

    public void actionPerformed(ActionEvent action)
    {
        // Choosing another database rebuilds the rows and resets beforeset, so toggles not yet
        // applied for the previous database are no longer part of the diff.
        setRows(((JLabel) _go.databaseComboBox.getSelectedItem()).getText());
    }

    private void initComboBox()
    {
        _go.databaseComboBox.setRenderer(new MyCellRenderer());
        ImageIcon imageicon = DatabaseBO.LOCAL_DATABASE_ICON;
        try
        {
            // Each name from getDBChoice becomes a JLabel with the local database icon; the first
            // entry is then selected.
            Vector vector = new Vector(((RoleSO) getSO()).getDBChoice());
            for (int i = 0; i < vector.size(); i++)
                (_go.databaseComboBox).addItem(new JLabel((String) vector
                    .elementAt(i), imageicon, SwingConstants.LEFT));

            _go.databaseComboBox.setSelectedIndex(0);
        }
        catch (SQLException sqlexception)
        {
            // The error is shown in a details dialog and the combo keeps whatever entries were
            // added before the failure.
            Support.showDetailsError(null, getClass(), getJDialog(), sqlexception
                .getMessage(), sqlexception);
        }
    }

    public void init() throws SQLException
    {
        _permTable = new JPermissionTable();
        _permTable.setColumnHeadings(new Object[]
        {
            MessageText.getString("DISP_COMMAND_TEXT"),
            MessageText.getString("DISP_STATUS_TEXT")
        });
        int i = _go.databaseComboBox.getSelectedIndex();
        setRows(((JLabel) _go.databaseComboBox.getItemAt(i)).getText());
        _go.objectsScrollPane.getViewport().setView(_permTable);
        addKeyboardActions();
        addMouseActions();
    }

    public void setRows(String dbName)
    {
        // Count of command rows and also of result columns read: 6 normally, 7 when the encryption
        // key row is added.
        int index = 6;
        if (dbName.compareTo(MessageText.getString("MSG_MASTER")) == 0)
            _useMaster = true;
        else
            _useMaster = false;
        boolean AllEmpty = true;

        try
        {
            // Rows are added in the same order as the result columns, so column i+1 of the result
            // set sets the status of row i.
            _permTable.clear();
            _permTable.addRow(new Object[]
            {
                MessageText.getString("MSG_CREATE_DB")
            });
            _permTable.addRow(new Object[]
            {
                MessageText.getString("MSG_ADD_DEFAULTS_WIZ_TITLE")
            });
            _permTable.addRow(new Object[]
            {
                MessageText.getString("MSG_CREATE_PROCEDURE")
            });
            _permTable.addRow(new Object[]
            {
                MessageText.getString("MSG_CREATE_RULE")
            });
            _permTable.addRow(new Object[]
            {
                MessageText.getString("MSG_CREATE_TABLE")
            });
            _permTable.addRow(new Object[]
            {
                MessageText.getString("MSG_CREATE_VIEW")
            });

            if (((ServerSO) ContainerViewBO.getServerBO(getSO()
                .getConnection()).getSO())
                .getConnection().isEncryptedKeyEnabled())
            {
                _permTable.addRow(new Object[]
                {
                    MessageText.getString("MSG_CREATE_ENCRYPTION_KEY")
                });
                index = 7;
            }

            ASResultSet resultset = ((RoleSO) getSO())
                .getCommandPermissionList(dbName);
            // Each empty column string gives the empty icon, anything else the grant icon;
            // example: columns "", "x" give row 0 empty and row 1 grant. With several result rows,
            // later rows overwrite earlier ones.
            while (resultset.getNextRow())
            {
                AllEmpty = false;
                for (int i = 0; i < index; i++)
                {
                    if (resultset.getColumnString(i + 1).length() == 0)
                        _permTable.setValueAt(_empty, i, 1);
                    else
                        _permTable.setValueAt(_grant, i, 1);
                }
            }
        }
        catch (SQLException sqlexception)
        {
            Support.showDetailsError(null, getClass(), getJDialog(), sqlexception
                .getMessage(), sqlexception);
        }

        // With no result rows no status was set, so every row gets the empty icon and can still be
        // toggled and diffed.
        if (AllEmpty)
        {
            for (int i = 0; i < index; i++)
                _permTable.setValueAt(_empty, i, 1);
        }

        // Row 0 is removed only after statuses are filled, which keeps the column-to-row mapping
        // intact; outside master the table has 5 or 6 rows, starting at the default row.
        if (!_useMaster)
            _permTable.removeRow(0);

        beforeset = new Vector();
        for (int i = 0; i < _permTable.getRowCount(); i++)
        {
            beforeset.addElement((Icon) (_permTable.getValueAt(i, 1)));
        }
    }

    private void addKeyboardActions()
    {
        ActionListener actionlistener = new ActionListener()
        {
            public void actionPerformed(ActionEvent actionevent)
            {
                int row = _permTable.getSelectedRow();
                int col = _permTable.getSelectedColumn();

                // Column 0 holds the command text; only the status column toggles. With no
                // selection both indexes are -1 and the check skips the call.
                if (col > 0)
                {
                    onClickedCell(row, col, _permTable);
                    enableApplyButton(true);
                }
            }

        };
        // Both keys are bound with WHEN_FOCUSED, so they act only while the table itself has
        // focus.
        KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        _permTable.registerKeyboardAction(actionlistener,
            keystroke,
            JComponent.WHEN_FOCUSED);
        keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
        _permTable.registerKeyboardAction(actionlistener,
            keystroke,
            JComponent.WHEN_FOCUSED);
    }

    /**
     * Swaps the two status icons; a cell holding any other value is left unchanged.
     */
    final void onClickedCell(
        int row, int col, JPermissionTable permTable)
    {
        Icon icon = (Icon) permTable.getValueAt(row, col);
        if (icon == _empty)
            permTable.setValueAt(_grant, row, col);
        else if (icon == _grant) permTable.setValueAt(_empty, row, col);
    }

    private void addMouseActions()
    {
        _permTable.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent mouseevent)
            {
                int col = _permTable.columnAtPoint(mouseevent.getPoint());
                int row = _permTable.rowAtPoint(mouseevent.getPoint());
                // rowAtPoint and columnAtPoint return -1 for points outside the cells, and such
                // releases are ignored.
                if (row < 0 || col < 0) return;

                if (col > 0)
                {
                    onClickedCell(row, col, _permTable);
                    enableApplyButton(true);
                }
                else
                {
                    return;
                }
            }
        });
    }

    /**
     * Returns true unless a grant or revoke throws SQLException; calls made before the failure
     * stay made.
     */
    public boolean deploy() throws SQLException
    {
        boolean returnValue = true;

        // The current selection is the database setRows last loaded, since every selection change
        // rebuilds the rows.
        String db_name = ((JLabel) _go.databaseComboBox.getSelectedItem())
            .getText();

        for (int i = 0; i < beforeset.size(); i++)
        {
            Icon before = (Icon) beforeset.elementAt(i);
            Icon after = (Icon) _permTable.getValueAt(i, 1);
            // Example: a row recorded as empty and now showing grant calls grantPermission with
            // its command text and this database. A row toggled twice is back to its recorded icon
            // and sends nothing.
            if ((before == _empty) && (after == _grant))
            {
                ((RoleSO) getSO()).grantPermission((String) _permTable
                    .getValueAt(i, 0), db_name);
            }

            if ((before == _grant) && (after == _empty))
            {
                ((RoleSO) getSO()).revokePermission((String) _permTable
                    .getValueAt(i, 0), db_name);
            }

        }

        return returnValue;
    }
}
