/*
 * Edits the roles declared mutually exclusive with this role, each with an exclusivity type. init
 * loads the current pairs from the role object into a table and the roles that can still be added
 * into _selections. Add and Remove move role names between the two while recording a choice on the
 * role object, and Properties opens the property sheets of the selected roles. deploy compares the
 * table with the role object's getEx list and drops or adds the differences.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.RolesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.RolePropGOExclusivityPage;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

class RolePropExclusivityPage
    extends ASEBasePropertiesPage2
    implements ActionListener
{
    private RolePropGOExclusivityPage _go;

    /**
     * Roles that can still be added: Add moves names out of it into the table, Remove moves them
     * back.
     */
    private Vector _selections = new Vector();

    private JLabelTableModel _tableModel;

    private JTable _table;

    public RolePropExclusivityPage(
        RoleProperties propertiesDialog)
    {
        super(propertiesDialog, new RolePropGOExclusivityPage(), MessageText
            .getString("MSG_EXCLUSIVITY"));

        _go = (RolePropGOExclusivityPage) getJPanel();
    }

    public String getHelpID()
    {
        return "HELP_ROLE_PROP_EXCLUSIVITY_1252";
    }

    public void init() throws SQLException
    {
        _go.propertiesButton.addActionListener(this);

        /*
         * Table
         */
        Vector column = new Vector();
        column.addElement(MessageText.getString("MSG_ROLE_NAME"));
        column.addElement(MessageText.getString("DISP_EXCLUSIVE_TYPE"));
        // Element 0 of each row vector is read as the role name everywhere below.
        _tableModel = new JLabelTableModel(column, ((RoleSO) getSO())
            .getEx());

        _table = new JTable(_tableModel);
        _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        _go.exclusiveScrollPane.getViewport().setView(_table);

        TableSelectionListener selectionListener = new TableSelectionListener()
        {
            public void deSelectAction()
            {
                _go.removeButton.setEnabled(false);
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction()
            {
                // The row count is re-checked, so a selection event on an empty table leaves both
                // buttons disabled.
                _go.removeButton.setEnabled(_tableModel.getRowCount() > 0);
                _go.propertiesButton.setEnabled(_tableModel.getRowCount() > 0);
            }
        };
        _go.removeButton.setEnabled(false);
        _go.propertiesButton.setEnabled(false);
        _table.getSelectionModel().addListSelectionListener(selectionListener);

        _go.addButton.addActionListener(this);
        _go.removeButton.addActionListener(this);

        // The addable list is loaded after the table model, then setEx is called on the role
        // object.
        _selections = ((RoleSO) getSO()).getExclusiveAddItems();
        ((RoleSO) getSO()).setEx();
    }

    public void actionPerformed(ActionEvent e)
    {
        Object obj = e.getSource();

        if (obj == _go.addButton)
        {
            // Apply is enabled before the dialog opens, so it stays enabled even if the dialog is
            // cancelled.
            enableApplyButton(true);

            Vector column = new Vector();
            column.addElement(MessageText.getString("MSG_ROLE_NAME"));
            // The dialog lists _selections through getVectorSelections, and its returned indices
            // are used directly as positions in _selections, so both lists must keep the same
            // order.
            AddRoleExclusive dialog1 = AddRoleExclusive.showDialog(Support
                .createDialogSupport(getParent().getJDialog()), column,
                ((RoleSO) getSO()).getVectorSelections(_selections));

            if ((dialog1).getCloseState() == AddRoleExclusive.DLG_OK)
            {
                int[] selected = dialog1.getSelected();
                // Chosen names are collected and removed only after the loop; example: picking 0
                // and 2 from [A, B, C] and removing A first would leave index 2 out of range.
                Vector vector = new Vector();
                for (int i = 0; i < selected.length; i++)
                {
                    String alterrole = (String) _selections
                        .elementAt(selected[i]);
                    // Every chosen role gets the one exclusive type picked in the dialog.
                    _tableModel.addRow(((RoleSO) getSO()).rowByName(
                        alterrole, dialog1
                            .getExclusiveType()));
                    ((RoleSO) getSO()).alterMemActChoice(alterrole, dialog1
                        .getExclusiveType());
                    vector.addElement(_selections.elementAt(selected[i]));
                }
                _table.tableChanged(new TableModelEvent(_tableModel));
                _selections.removeAll(vector);
                dialog1 = null;
            }
        }
        else if (obj == _go.removeButton)
        {
            enableApplyButton(true);

            int[] selectedIdx = _table.getSelectedRows();
            Vector selected = new Vector();
            for (int i = 0; i < selectedIdx.length; i++)
            {
                Vector row = _tableModel.getRow(selectedIdx[i]);
                // The name goes back to the addable list and its member activation choice is reset
                // to the MSG_UNDECIDED text.
                _selections.addElement((String) (row.elementAt(0)));
                selected.addElement(row);
                ((RoleSO) getSO()).alterMemActChoice((String) (row.elementAt(0)), MessageText
                    .getString("MSG_UNDECIDED"));
            }
            // Rows are removed together after the loop, so the selected indexes stay valid while
            // rows are read.
            _tableModel.removeRows(selected);
            selected = null;
            _table.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
        }
        else if (obj == _go.propertiesButton)
        {
            // get selected resources
            int[] selectedIdx = _table.getSelectedRows();
            Vector coll = new Vector();
            RolesCtrBO ctr = (RolesCtrBO) getParentCtr();
            for (int i = 0; i < selectedIdx.length; i++)
            {
                // The name in column 0 is used to look each role up in the parent container before
                // opening its properties.
                coll.addElement(ctr.getItem((String) (_table.getValueAt(
                    selectedIdx[i], 0))));
            }

            // invoke activate command
            ContainerViewBO.activateSelectedItemProperties(coll);
        }
    }

    public boolean deploy() throws SQLException
    {
        Vector dSet = ((RoleSO) getSO()).getEx();
        Vector setFromTable = (Vector) _tableModel.getData().clone();

        boolean Bool = false;
        for (int i = 0; i < dSet.size(); i++)
        {
            Vector element = (Vector) dSet.elementAt(i);
            // Vector.contains uses equals, so a whole row must match; a role whose row differs in
            // any element between getEx and the table is both dropped and added again.
            Bool = setFromTable.contains(element);
            if (!Bool)
            {
                ((RoleSO) getSO()).dropExclusiveRole((((RoleSO) getSO())
                    .getName()), (String) element.elementAt(0));
            }
        }
        for (int i = 0; i < setFromTable.size(); i++)
        {
            Vector element = (Vector) setFromTable.elementAt(i);
            Bool = dSet.contains(element);
            if (!Bool)
            {
                ((RoleSO) getSO()).addExclusiveRole((((RoleSO) getSO())
                    .getName()), (String) element.elementAt(0));
            }
        }
        // Returns true; an SQLException from a drop or add propagates, and calls already made stay
        // made.
        return true;
    }
}
