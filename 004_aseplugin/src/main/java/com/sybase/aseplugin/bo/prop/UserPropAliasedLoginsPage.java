/*
 * Property page listing the logins aliased to a user and letting the user add or remove aliases
 * before they are applied. init loads the current aliases into a one-column table and fetches the
 * rows offered as choices in the add dialog. The Add and Remove buttons move name rows between
 * that choice list and the table. deploy compares the table with the server object's alias table
 * to drop and add the difference. init must run before actionPerformed or deploy, because it
 * creates the model, the table and the choice list they use.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.UserPropGOAliasedLoginsPage;
import com.sybase.aseplugin.so.UserSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

class UserPropAliasedLoginsPage extends ASEBasePropertiesPage2 implements ActionListener
{
    /**
     * Column headings shared by the alias table and the add dialog; the constructor puts exactly
     * one entry here, the name heading.
     */
    Vector heading = new Vector();
    private UserPropGOAliasedLoginsPage _go;
    private JLabelTableModel _tableModel;
    private JTable _table;
    /**
     * Rows offered in the add dialog; a row leaves this list when added to the table and comes
     * back when removed, so the dialog's choices follow the table's contents.
     */
    private Vector _selections;

    /* ------------------------------------------------------------
        constructor of UserPropAliasedLoginsPage class.
    ------------------------------------------------------------ */
    public UserPropAliasedLoginsPage(UserProperties parent)
    {
        super(parent, new UserPropGOAliasedLoginsPage(), ASEUtils.getString("MSG_ALIASED_LOGINS"));
        _go = (UserPropGOAliasedLoginsPage)getJPanel();
        // Remove starts disabled because nothing is selected yet; the selection listener installed
        // in init turns it on and off afterwards.
        _go.removeButton.setEnabled(false);
        _go.addButton.addActionListener(this);
        _go.removeButton.addActionListener(this);
        initHeading();
    }
    /* ------------------------------------------------------------
     * method:      getHelpID
     * description: return Help ID
     * returns:
     * ------------------------------------------------------------ */
    public String getHelpID()
    {
        return "HELP_USER_PROP_ALIASED_LOGINS_1252";
    }
    /* ------------------------------------------------------------
     * method:      initHeading
     * description: set up the column heading of the alias table.
     * returns:
     * ------------------------------------------------------------ */
    public void initHeading()
    {
        heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == _go.addButton)
        {
            AddObjectDialog dlg = AddObjectDialog.getDialog(getJDialog(),
                                  ASEUtils.getString("MSG_ADD_LOGIN_ALIAS"),
                                  ASEUtils.getString("LOGIN_MAP_TO_USER"),
                                  heading, _selections, "HELP_USER_DLG_ADD_LOGIN_ALIAS_1252");
            // The alias table changes only when render returns true; otherwise the page is left as
            // it was.
            if (dlg.render())
            {
                enableApplyButton(true);
                ASETable dataTable = dlg.getDataTable();
                int[] rows = dataTable.getSelectedRows();
                AbstractTableModel tm =
                (AbstractTableModel)dataTable.getModel();
                for (int i=0; i < rows.length; i++)
                {
                    // Only column 0 of each chosen row, the name, is copied, wrapped in a
                    // one-element Vector so it matches the row shape of the alias table and can be
                    // matched by equals when removed from _selections.
                    String name = (String)tm.getValueAt(rows[i], 0);
                    Vector v = new Vector();
                    v.add(name);
                    _tableModel.addRow(v);
                    _table.tableChanged(new TableModelEvent(_tableModel));
                    _selections.removeElement(v);
                }
                if (rows.length > 0)
                {
                    _table.clearSelection();
                }
                _go.removeButton.setEnabled(false);
            }
        }
        else if (e.getSource() == _go.removeButton)
        {
            // The table is in single selection mode, so rows holds at most one index; that row's
            // Vector goes back into _selections before it leaves the model so it can be offered
            // again.
            int[] rows = _table.getSelectedRows();
            for (int i=0; i < rows.length; i++)
            {
                Vector v = _tableModel.getRow(rows[i]);
                _selections.addElement(v);
                _tableModel.removeRow(rows[i]);
                _table.tableChanged(new TableModelEvent(_tableModel));
                v = null;
                enableApplyButton(true);
            }
            if (rows.length > 0)
            {
                _table.clearSelection();
            }
            _go.removeButton.setEnabled(false);
        }
    }

    public void init()
    throws SQLException
    {
        // Each row of the server object's alias table is a Vector whose first element is the login
        // name, which deploy later reads as a String.
        _tableModel = new JLabelTableModel(heading, ((UserSO)getSO()).aliasTable());
        _table = new ASETable(_tableModel);

        _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        _go.loginsScrollPane.getViewport().setView(_table);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // add TableSelectionListener
        TableSelectionListener l =
        new TableSelectionListener()
        {

            public void deSelectAction()
            {
                _go.removeButton.setEnabled(false);
            }

            public void selectAction()
            {
                _go.removeButton.setEnabled(true);
            }
        }
        ;
        _table.getSelectionModel().addListSelectionListener(l);

        _selections = ((UserSO)getSO()).getAliases();
    }

    public boolean deploy()
    throws SQLException
    {
        // Diffs old against edited rows by Vector equality on a clone of the model data: aliases
        // only in the old list are dropped first, then those only in the new list are added, and
        // rows in both are left alone. Example: old [a, b], new [b, c] drops a, then adds c.
        Vector oldAliases = ((UserSO)getSO()).aliasTable();
        Vector newAliases = (Vector)_tableModel.getData().clone();
        for (int n = 0; n < oldAliases.size(); ++n)
        {
            Vector current = (Vector)oldAliases.elementAt(n);
            if (!newAliases.contains(current))
            {
                ((UserSO)getSO()).dropAlias((String)current.elementAt(0));
            }
        }

        for (int n = 0; n < newAliases.size(); ++n)
        {
            Vector current = (Vector)newAliases.elementAt(n);
            if (!oldAliases.contains(current))
            {
                ((UserSO)getSO()).addAlias((String)current.elementAt(0));
            }
        }

        return true;
    }

    /* ------------------------------------------------------------
        TO release the resources
    ------------------------------------------------------------ */
    public void releaseResources()
    {
        // The null check makes a second call do nothing extra; button listeners are detached
        // before the panel releases its own resources.
        if (null != _go)
        {
            _go.addButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }
}
