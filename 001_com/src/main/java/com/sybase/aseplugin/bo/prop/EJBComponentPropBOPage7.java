/*
 * Lets the user edit a component's EJB references in a table and saves them back to the component.
 * Each row holds six values: name, type, home class and remote class under the four headings, plus
 * a description and a link value. The description is edited in a text area and the link value in a
 * relabeled panel text field, both bound to the selected row. init must run after the constructor:
 * it builds the table, then attaches the button, selection and caret listeners. Caret events are
 * routed by source to storeLinkValue or storeDescription. deploy rebuilds every row as an
 * EjbReferenceDescriptor and saves through the SO.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBComponentPropGOPage5;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.j2ee.EjbReferenceDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This class displays the EJB references for a component
 */
class EJBComponentPropBOPage7 extends ASEBasePropertiesPage2
        implements ActionListener, CaretListener
{

    /**
     * These are the only choices offered by the type-column editor, and index 0 is the default
     * type for added rows.
     */
    String[]      ejbTypes = {"Session", "Entity"};
    private JTextField _jtextf_linkValue;
    private JTable _descriptionTable;
    private JTextArea _descriptionText;
    private EJBComponentPropGOPage5 _go;
    private JLabelTableModel tableModel;


    // reference to the Component we are displaying properties for
    private JComponent _jagComponentRef;


    /**
     * Constructs the EJB references page
     * 
     * @param properties
     *            The PropertyImpl instance
     * 
     */
    public EJBComponentPropBOPage7(EJBComponentProperties properties)
            throws Exception
    {
        super(properties, new EJBComponentPropGOPage5(), MessageText.getString("EJB_REFS"));

        _go = (EJBComponentPropGOPage5) getJPanel();

        // The panel's reference and connection-cache widgets are relabeled; the connection-cache
        // text field holds the link value (row index 5).
        _go.referenceLabel.setText(MessageText.getString("LABC_EJB_REFERENCED_IN_CODE"));

        _go.connectionCacheLabel.setText(MessageText.getString("LABC_LINK_VALUE"));
        _go.connectionCacheLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_LINK_VALUE"));

        _jagComponentRef = ((EJBComponentSO) this.getSO()).getComponent();

        // Created in the constructor so that init can attach the caret listener to it.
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
            // Builds _descriptionTable, which the selection-listener line below needs to exist.
            getAllProperties();

            _go.addButton.addActionListener(this);
            _go.deleteButton.addActionListener(this);

            _descriptionTable.getSelectionModel().addListSelectionListener(
                                                                           new EjbRefsSelectionListener());

            // Both text widgets share this page as caret listener; caretUpdate tells them apart by
            // event source.
            _go.connectionCacheTextField.addCaretListener(this);
            _descriptionText.addCaretListener(this);

        }
        catch (Exception e)
        {
            Support.showDetailsError(null, this.getClass(), getJDialog(),
                                     e.getMessage(), e);
        }

    }

    public void getAllProperties()
    {

        InitTable();
        deSelectAction();

    }

    public void InitTable()
    {
        Vector cols = new Vector();

        cols.addElement(MessageText.getString("MSG_NAME"));
        cols.addElement(MessageText.getString("MSG_TYPE"));
        cols.addElement(MessageText.getString("MSG_HOME"));
        cols.addElement(MessageText.getString("MSG_REMOTE"));

        Vector vec = getTableData(_jagComponentRef.getEjbRefs());
        tableModel = new JLabelTableModel(cols, vec);
        // Every cell is editable; the description and link values are edited only through the text
        // widgets, not through table cells.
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

        // Must run after the table exists, since it fetches column 1 from the table's column
        // model.
        setupTypeColumn();

    }

    /**
     * Build the table rows (name, type, home, remote, description, link)
     * from the EJB references
     * 
     * @param ejbRefs
     *            the component's EJB references
     */
    public Vector getTableData(Vector ejbRefs)
    {

        String name, type, homeClassName, remoteclassName, description, connectionCache;

        Vector vec = new Vector();

        // Row layout is [name, type, home, remote, description, link]. storeDescription and
        // showEjbRef rely on indices 4 and 5, and so do storeLinkValue and deploy.
        for (int i = 0; i < ejbRefs.size(); i++)
        {
            EjbReferenceDescriptor descriptor = (EjbReferenceDescriptor) ejbRefs.elementAt(i);

            Vector row = new Vector();

            name = descriptor.getName();
            type = descriptor.getType();
            homeClassName = descriptor.getHomeClassName();
            remoteclassName = descriptor.getRemoteClassName();
            description = descriptor.getDescription();
            connectionCache = descriptor.getJaguarLink();

            row.addElement(name);
            row.addElement(type);
            row.addElement(homeClassName);
            row.addElement(remoteclassName);
            row.addElement(description);
            row.addElement(connectionCache);

            vec.addElement(row);
        }

        return vec;

    }


    /**
     * setup column for JTable
     */
    void setupTypeColumn()
    {
        TableColumn column = _descriptionTable.getColumnModel().getColumn(1);

        // The combo box is not set editable, so the type cell editor offers only the entries of
        // ejbTypes.
        JComboBox comboBox = new JComboBox(ejbTypes);
        column.setCellEditor(new DefaultCellEditor(comboBox));

        // A separate renderer is installed only so the type cells show a tooltip.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

        String tooltip = MessageText.getString("EJB_TYPE_CHOICE");

        renderer.setToolTipText(tooltip);
        column.setCellRenderer(renderer);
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

                // Example: a new row is ["EjbRefName", "Session", "HomeClassname",
                // "RemoteClassname", "", ""].
                newRow.addElement(new String("EjbRefName")); // name
                newRow.addElement(ejbTypes[0]); // type
                newRow.addElement("HomeClassname"); // home class
                newRow.addElement("RemoteClassname"); // remote class

                newRow.addElement(new String("")); // descriptor_description
                // The link starts as "" rather than null, so storeLinkValue will write blank text
                // back for rows added here.
                newRow.addElement(new String("")); // jaguar link

                tableModel.addRow(newRow);
                _descriptionTable
                        .tableChanged(new TableModelEvent(tableModel));
            }
            else if (event.getSource() == _go.deleteButton)
            {
                // Commits any in-progress cell edit to the model before the selected row is
                // removed.
                stopCellEditing();
                int[] rows = _descriptionTable.getSelectedRows();

                for (int i = 0; i < rows.length; i++)
                {
                    Vector deletedRecord = (Vector) (tableModel.getRow(rows[i])).clone();
                    tableModel.removeRow(rows[i]);

                }

                _descriptionTable.tableChanged(new TableModelEvent(tableModel));

                // Disabling delete marks that no row is bound, which storeLinkValue and
                // storeDescription check before writing.
                _go.deleteButton.setEnabled(false);
                _descriptionTable.clearSelection();
            }

            // Apply is enabled after either button action.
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
     * Runs on every caret move in the link field and copies its text into column 5 of the selected
     * row.
     */
    private void storeLinkValue()
    {
        int selectedRow = _descriptionTable.getSelectedRow();

        if (selectedRow == -1)
        {
            return;
        }
        // The delete button is enabled only while a row is bound by selectAction, so this skips
        // writes when nothing is bound.
        if (_go.deleteButton.isEnabled() == false)
        {
            return;
        }

        tableModel.getRow(selectedRow);
        // Blank text is written back only when the row already holds a link value, so an unset
        // link stays unset.
        if (_go.connectionCacheTextField.getText().length() != 0
                || tableModel.getValueAt(selectedRow, 5) != null)
        {
            // Example: field "x" always writes "x". An empty field writes "" only if the row's
            // link is non-null, so a loaded null link stays null.
            tableModel.setValueAt(_go.connectionCacheTextField.getText(), selectedRow,
                                  5);
        }

        enableApplyButton(true);
    }

    /**
     * Like storeLinkValue but for column 4. Text is not trimmed, so whitespace-only descriptions
     * are stored.
     */
    private void storeDescription()
    {
        int selectedRow = _descriptionTable.getSelectedRow();

        if (selectedRow == -1)
        {
            return;
        }
        if (_go.deleteButton.isEnabled() == false)
        {
            return;
        }

        tableModel.getRow(selectedRow);
        // Blank text is written back only when the row already holds a description, so an unset
        // description stays unset.
        if (_descriptionText.getText().length() != 0
                || tableModel.getValueAt(selectedRow, 4) != null)
        {
            tableModel.setValueAt(_descriptionText.getText(), selectedRow,
                                  4);
        }

        enableApplyButton(true);
    }


    /**
     * class EjbRefsSelectionListener
     */

    class EjbRefsSelectionListener
            implements ListSelectionListener
    {

        public void valueChanged(ListSelectionEvent e)
        {
            // The source is the table's selection model; clearSelection in actionPerformed and
            // deploy also lands here and takes the empty branch.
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
        // The caret updates fired by clearing these fields find no selected row and return early,
        // so the model is not changed.
        _descriptionText.setText("");

        _go.connectionCacheTextField.setText("");

        _descriptionText.setEnabled(false);

        _go.connectionCacheTextField.setEnabled(false);

        _go.deleteButton.setEnabled(false);

    }


    private void selectAction()
    {
        // Selecting a row enables Apply even before any edit.
        enableApplyButton(true);

        _descriptionText.setEnabled(true);

        _go.connectionCacheTextField.setEnabled(true);

        _go.deleteButton.setEnabled(true);

        // Runs after the delete button is enabled. The caret updates fired by the setText calls
        // therefore pass the store guards and write the loaded values back.
        showEjbRef();
    }


    private void showEjbRef()
    {
        int selectedRow = _descriptionTable.getSelectedRow();
        if (selectedRow == -1)
        {
            return;
        }

        Vector v = tableModel.getRow(selectedRow);
        _descriptionText.setText((String) v.elementAt(4));
        _go.connectionCacheTextField.setText((String) v.elementAt(5));

    }


    public void caretUpdate(CaretEvent e)
    {
        // Routes by identity: the link field and the description area each write to their own
        // column.
        if (e.getSource() == _go.connectionCacheTextField)
        {
            storeLinkValue();
        }
        else if (e.getSource() == _descriptionText)
        {
            storeDescription();
        }
    }

    public void stopCellEditing()
    {
        try
        {
            // getCellEditor returns null when no cell is being edited; the caught
            // NullPointerException turns the call into a no-op.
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
        // Commits a pending cell edit before the model is read.
        stopCellEditing();

        try
        {

            // store ejb refs
            Vector data = (Vector) tableModel.getData().clone();
            Vector ejbRefs = new Vector();

            // The loop bound comes from the cloned data, but each of the six values is read from
            // the live model by column index.
            for (int i = 0; i < data.size(); i++)
            {
                EjbReferenceDescriptor descriptor = new EjbReferenceDescriptor();
                descriptor.setName((String) tableModel.getValueAt(i, 0));
                descriptor.setType((String) tableModel.getValueAt(i, 1));
                descriptor.setHomeClassName((String) tableModel.getValueAt(i,
                                                                           2));
                descriptor.setRemoteClassName((String) tableModel.getValueAt(i,
                                                                             3));
                descriptor.setDescription((String) tableModel.getValueAt(i, 4));
                descriptor.setJaguarLink((String) tableModel.getValueAt(i, 5));

                ejbRefs.addElement(descriptor);
            }

            // Replaces the component's full EJB reference list, clears the selection and then
            // saves through the SO.
            _jagComponentRef.setEjbRefs(ejbRefs);
            _descriptionTable.clearSelection();

            ((EJBComponentSO) this.getSO()).save();

            return true;

        }
        catch (Exception e)
        {
            Support.showDetailsError(null, 
                                     this.getClass(), getJDialog(),
                                     e.getMessage(), e);
            // Returns false once the error has been shown, and true when setting and saving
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
