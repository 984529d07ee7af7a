/*
 * Lets the user edit a component's J2EE role references in a table and saves them back to the
 * component. The constructor binds the panel and component, and init must run next:
 * getAllProperties builds the table, and only then are the selection, caret and button listeners
 * attached. Each row holds a name, a role and a description. Only the first two have headings; the
 * description is edited in a separate text area bound to the selected row. Selecting a row loads
 * its description, caret moves in the text area write it back, and deploy turns every row into a
 * RoleReference and saves through the SO.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBPackagePropGOPage2;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.j2ee.security.RoleReference;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;

/**
 * This class displays the J2EE role references for a component
 */
class EJBComponentPropBOPage6 extends ASEBasePropertiesPage2
        implements ActionListener, CaretListener
{

    /**
     * Starts empty and is replaced by setupJ2EERoleColumn; the add button uses its first entry as
     * the default role for a new row.
     */
    Vector     j2eeRoleNames = new Vector();

    private JTable _descriptionTable;
    private JTextArea _descriptionText;
    private JLabelTableModel tableModel;


    // the GUI panel
    private EJBPackagePropGOPage2 _go;

    // reference to the Component we are displaying properties for
    private JComponent _jagComponentRef;


    /**
     * Constructs the role references page
     * 
     * @param properties
     *            The PropertyImpl instance
     * 
     */
    public EJBComponentPropBOPage6(EJBComponentProperties properties)
            throws Exception
    {
        super(properties, new EJBPackagePropGOPage2(), MessageText.getString("ROLE_REFS"));

        // The cast holds because the superclass was handed an EJBPackagePropGOPage2 on the line
        // above.
        _go = (EJBPackagePropGOPage2) getJPanel();

        _jagComponentRef = ((EJBComponentSO) getSO()).getComponent();

        // The text area is created here rather than in init so that init can attach the caret
        // listener to it.
        _descriptionText = new JTextArea();
        _go.descriptionScrollPane.getViewport().setView(_descriptionText);

    }

    /**
     * Initialize the dialog GUI widgets
     */
    public void init()
            throws SQLException
    {
        try
        {
            // Must come first: it creates _descriptionTable, whose selection model the next
            // statement dereferences.
            getAllProperties();

            _descriptionTable.getSelectionModel().addListSelectionListener(
                                                                           new RoleRefsSelectionListener());

            _descriptionText.addCaretListener(this);

            _go.addButton.addActionListener(this);
            _go.deleteButton.addActionListener(this);

        }
        catch (Exception e)
        {
            // Any failure, including one from building the table, is shown in a details dialog
            // instead of being thrown.
            Support.showDetailsError(null, this.getClass(), getJDialog(),
                                     e.getMessage(), e);

        }
    }

    public void getAllProperties()
    {

        InitTable();
        // A freshly built table has no selection, so the description area and delete button start
        // cleared and disabled.
        deSelectAction();

    }

    public void InitTable()
    {
        Vector cols = new Vector();
        cols.addElement(MessageText.getString("MSG_REFERENCE_NAME"));
        cols.addElement(MessageText.getString("MSG_J2EE_ROLE"));

        Vector vec = getTableData(_jagComponentRef.getJ2EERoleRefs());
        tableModel = new JLabelTableModel(cols, vec);
        // Every cell is editable; columns 0 and 1 use the table's own editors, and the description
        // is edited only through the text area.
        _descriptionTable = new JTable(tableModel)
        {

            public boolean isCellEditable(int row, int col)
            {
                return true;
            }

            public boolean managerFocus()
            {
                return true;
            }
        };

        _descriptionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        _go.mappingScrollPane.getViewport().setView(_descriptionTable);

        _descriptionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Runs after the table is built because it needs column 1 of its column model.
        setupJ2EERoleColumn();

    }

    /**
     * Build the table rows (name, role, description) from the role references
     * 
     * @param roleRefs
     *            the component's role references
     */
    public Vector getTableData(Vector roleRefs)
    {

        String name, roleName, description;

        Vector vec = new Vector();

        // Each RoleReference becomes one row [name, value, description], and the value is what the
        // role column shows. An empty input vector gives an empty table.
        for (int i = 0; i < roleRefs.size(); i++)
        {
            RoleReference roleRef = (RoleReference) roleRefs.elementAt(i);

            Vector row = new Vector();

            name = roleRef.getName();
            roleName = roleRef.getValue();
            description = roleRef.getDescription();

            row.addElement(name);
            row.addElement(roleName);
            row.addElement(description);

            vec.addElement(row);
        }

        return vec;

    }


    /**
     * setup column for JTable
     */
    void setupJ2EERoleColumn()
    {
        // Refreshes the shared role list, so later add-button rows default to its first entry.
        j2eeRoleNames = _jagComponentRef.getVisibleJ2EERoleNames();

        TableColumn column = _descriptionTable.getColumnModel().getColumn(1);

        JComboBox comboBox = new JComboBox(j2eeRoleNames);
        // Editable, so the user can type a role that is not in the visible-role list.
        comboBox.setEditable(true);
        column.setCellEditor(new DefaultCellEditor(comboBox));
    }


    /**
     * Handles the add and delete buttons
     */
    public void actionPerformed(ActionEvent event)
    {
        try
        {
            if (event.getSource() == _go.addButton)
            {
                // add a new row to table
                Vector newRow = new Vector();

                newRow.addElement(new String("RoleRef")); // reference name
                // Example: with visible roles [Admin, User], a new row is ["RoleRef", "Admin",
                // ""]; with no roles its role is "".
                if (j2eeRoleNames.size() > 0)
                {
                    newRow.addElement((String) j2eeRoleNames.elementAt(0));
                }
                else
                {
                    newRow.addElement(new String("")); // roleref_role
                }
                newRow.addElement(new String("")); // descriptor_description

                tableModel.addRow(newRow);
                _descriptionTable
                        .tableChanged(new TableModelEvent(tableModel));
            }
            else if (event.getSource() == _go.deleteButton)
            {
                // Commits any cell edit in progress to the model before rows are removed.
                stopCellEditing();
                int[] rows = _descriptionTable.getSelectedRows();

                for (int i = 0; i < rows.length; i++)
                {
                    Vector deletedRecord = (Vector) (tableModel.getRow(rows[i])).clone();
                    tableModel.removeRow(rows[i]);

                }

                _descriptionTable.tableChanged(new TableModelEvent(tableModel));

                // The delete button is re-enabled only when a row is selected again, through
                // selectAction.
                _go.deleteButton.setEnabled(false);
                _descriptionTable.clearSelection();
            }

            enableApplyButton(true);

        }
        catch (Exception e)
        {
            Support.showDetailsError(null, 
                                     this.getClass(), getJDialog(),
                                     e.getMessage(), e);
        }
    }

    /**
     * Runs on every caret move in the description area and copies its text into column 2 of the
     * selected row.
     */
    private void storeDescription()
    {
        int selectedRow = _descriptionTable.getSelectedRow();

        if (selectedRow == -1)
        {
            return;
        }
        // The delete button is enabled only while a row is bound (selectAction), so a disabled
        // button means there is no row to write to.
        if (_go.deleteButton.isEnabled() == false)
        {
            return;
        }

        tableModel.getRow(selectedRow);
        // Text that trims to empty is never written, so blanking the area leaves the row's
        // previous description in the model.
        if (_descriptionText.getText().trim().length() != 0)
        {
            tableModel.setValueAt(_descriptionText.getText(), selectedRow, 2);
        }

        enableApplyButton(true);
    }

    /**
     * class RoleRefsSelectionListener
     */

    class RoleRefsSelectionListener
            implements ListSelectionListener
    {

        public void valueChanged(ListSelectionEvent e)
        {
            // The event source is the table's selection model, so an empty selection routes to
            // deSelectAction and any other selection to selectAction.
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty())
            {
                deSelectAction();
            }
            else
            {
                selectAction();
            }
        }
    }


    private void deSelectAction()
    {
        _descriptionText.setText("");

        _descriptionText.setEnabled(false);

        _go.deleteButton.setEnabled(false);

    }


    private void selectAction()
    {
        // Selecting a row enables Apply even if nothing has been edited yet.
        enableApplyButton(true);

        _descriptionText.setEnabled(true);

        _go.deleteButton.setEnabled(true);

        // Runs after the delete button is enabled. The caret update fired by setText therefore
        // passes storeDescription's guard and writes the loaded description back unchanged.
        showRoleRef();
    }


    private void showRoleRef()
    {
        int selectedRow = _descriptionTable.getSelectedRow();
        if (selectedRow == -1)
        {
            return;
        }

        Vector v = tableModel.getRow(selectedRow);
        _descriptionText.setText((String) v.elementAt(2));

    }


    public void caretUpdate(CaretEvent e)
    {
        storeDescription();
    }

    public void stopCellEditing()
    {
        try
        {
            // getCellEditor returns null when no cell is being edited; the swallowed
            // NullPointerException makes the call a no-op then.
            _descriptionTable.getCellEditor().stopCellEditing();
        }
        catch (NullPointerException ne)
        {
        }
    }


    /**
     * deploy the info
     */
    public boolean deploy()
    {
        // Commits a pending cell edit so that the loop below reads the final values.
        stopCellEditing();

        try
        {
            RoleReference roleRef;

            // store role refs
            Vector data = (Vector) (tableModel.getData()).clone();
            Vector roleRefs = new Vector();

            // Iterates over the cloned data's size but reads values from the live model. Each
            // row's columns 0, 1 and 2 become the name, value and description.
            for (int i = 0; i < data.size(); i++)
            {
                roleRef = new RoleReference();
                roleRef.setName((String) tableModel.getValueAt(i, 0));
                roleRef.setValue((String) tableModel.getValueAt(i, 1));
                roleRef.setDescription((String) tableModel.getValueAt(i, 2));
                roleRefs.addElement(roleRef);
            }

            // Replaces the component's whole role-reference list with the table contents, then
            // persists it through the SO.
            _jagComponentRef.setJ2EERoleRefs(roleRefs);
            _descriptionTable.clearSelection();

            ((EJBComponentSO) this.getSO()).save();

            return true;

        }
        catch (Exception e)
        {
            Support.showDetailsError(null, 
                                     this.getClass(), getJDialog(),
                                     e.getMessage(), e);
            // Returns false after showing the error, and true when both the set and the save
            // succeed.
            return false;
        }
    }

    /**
     * No help topic, as the 12.5.4 pages had.
     */
    public String getHelpID() {
        return null;
    }
}
