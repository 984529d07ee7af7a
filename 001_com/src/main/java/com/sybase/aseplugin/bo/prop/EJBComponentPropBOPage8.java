/*
 * Shows a component's environment entries as an editable table and saves them back to the
 * component. Each table row holds four values: name, type, value and description. Only the first
 * three have column titles, and the description is edited in a separate text area. init builds the
 * table from the component's environment properties and then wires the Add and Delete buttons, row
 * selection and caret listeners. Selecting a row loads its description into the text area, and
 * each caret move writes the text back into the row. deploy turns every row into an
 * EnvironmentProperty, puts the "java.lang." prefix back on the type, replaces the component's
 * list and saves.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBPackagePropGOPage2;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.j2ee.EnvironmentProperty;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

class EJBComponentPropBOPage8 extends ASEBasePropertiesPage2 implements ActionListener, CaretListener
{
    /**
     * The panel built in the constructor, cast back from getJPanel so its buttons and scroll panes
     * can be reached.
     */
    private EJBPackagePropGOPage2 _go;
    /**
     * Replaced by a new model, and _table by a new table, each time InitTable runs; the selection
     * listener added in init is bound to the table that existed at that moment.
     */
    private JLabelTableModel _model;
    private JTable _table;
    private JTextArea _valueTextArea;

    /**
     * Index of the description within each row vector, matching the fourth element that
     * getTableData adds.
     */
    private static final int COL_DESCRIPTION = 3;
    private static final String JAVA_LANG = "java.lang.";
    /**
     * Component whose environment properties fill the table in InitTable and are replaced as a
     * whole in deploy.
     */
    private JComponent _jagComponentRef;

    /**
     * Calls super with a new panel and the page title, then puts the description text area into
     * the panel's description scroll pane.
     */
    public EJBComponentPropBOPage8(EJBComponentProperties dialog) throws Exception
    {
        super(dialog, new EJBPackagePropGOPage2(), MessageText
                .getString("MSG_ENVIRONMENT"));
        _go = (EJBPackagePropGOPage2) getJPanel();
        _jagComponentRef = ((EJBComponentSO) getSO())
                .getComponent();

        _valueTextArea = new JTextArea();
        _go.descriptionScrollPane.getViewport().setView(_valueTextArea);
    }

    /**
     * Short type names offered by the type column's combo box; the first one, "String", is the
     * type given to rows added with the Add button.
     */
    String[] envValueTypesExternal = new String[]
    { "String", "Boolean", "Integer", "Double", "Byte", "Short", "Long",
            "Float" };


    /**
     * getAllProperties must run first because it creates _table, which the selection listener is
     * then attached to. Any failure is shown in an error dialog instead of being thrown.
     */
    public void init() throws SQLException
    {
        try
        {

            getAllProperties();

            _go.addButton.addActionListener(this);
            _go.deleteButton.addActionListener(this);

            _table.getSelectionModel().addListSelectionListener(new EnvironmentEntriesSelectionListener());
            _valueTextArea.addCaretListener(this);
        }
        catch (Exception e)
        {
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
        } // EOF catch . . .
    }

    /**
     * Builds the table and then puts the text area and Delete button into the no-selection state,
     * with the text cleared and both controls disabled.
     */
    public void getAllProperties()
    {
        InitTable();
        this.deSelectAction();
    }

    public void InitTable()
    {

        Vector columnTitles = new Vector();
        columnTitles.addElement(MessageText.getString("MSG_ENTRY"));
        columnTitles.addElement(MessageText.getString("MSG_TYPE"));
        columnTitles.addElement(MessageText.getString("DISP_VALUE_TEXT"));

        // Row data comes from the component's current environment properties, one row per
        // property, in the order returned.
        Vector data = getTableData(_jagComponentRef.getEnvironmentProps());
        _model = new JLabelTableModel(columnTitles, data);
        // every cell of the table can be edited in place
        _table = new JTable(_model)
        {
            public boolean isCellEditable(int row, int column)
            {
                return true;
            }

            public boolean managerFocus()
            {
                return true;
            }
        };

        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        _go.mappingScrollPane.getViewport().setView(_table);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Must run after _table exists, because it replaces column 1's editor and renderer.
        setupTypeColumn();
    }


    /**
     * Builds one row vector per EnvironmentProperty as [name, type, value, description], and
     * returns an empty vector for an empty input. Only a leading "java.lang." is removed from the
     * type: "java.lang.Integer" becomes "Integer", but "my.java.lang.X" stays as it is because its
     * indexOf is not 0.
     */
    public Vector getTableData(Vector initalValues)
    {

        Vector data = new Vector();

        for (int i = 0; i < initalValues.size(); i++)
        {
            EnvironmentProperty mapping = (EnvironmentProperty) initalValues
                    .elementAt(i);

            Vector tableData = new Vector();

            tableData.addElement(mapping.getName());

            final String tokenToStrip = "java.lang.";
            String typeValue = mapping.getType();
            if (typeValue.indexOf(tokenToStrip) == 0)
            {
                typeValue = typeValue.substring(tokenToStrip.length());
            }
            tableData.addElement(typeValue);
            tableData.addElement(mapping.getValue());
            tableData.addElement(mapping.getDescription());

            data.addElement(tableData);
        } // EOF for loop

        return data;
    } // EOF method


    void setupTypeColumn()
    {

        // Column 1 holds the type, the second element of each row vector.
        TableColumn column = _table.getColumnModel().getColumn(1);

        JComboBox comboBox = new JComboBox(envValueTypesExternal);
        // Because the combo box is editable, the user can type a name that is not in the list;
        // deploy then adds "java.lang." to it unless the name already contains that text.
        comboBox.setEditable(true);
        column.setCellEditor(new DefaultCellEditor(comboBox));

        // Set up tool tips for the type cells.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText(MessageText
                .getString("PROPERTY_TYPE_CHOICE"));

        column.setCellRenderer(renderer);
    } // EOF method


    /**
     * Add appends a placeholder row of "EntryName", "String", "Value" and an empty description.
     * Delete removes the selected row, clears the selection and disables Delete. Both paths then
     * enable Apply; any exception is shown in an error dialog.
     */
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            if (e.getSource() == _go.addButton)
            {

                Vector newData = new Vector();
                newData.addElement(new String("EntryName"));
                newData.addElement(envValueTypesExternal[0]);
                newData.addElement(new String("Value"));
                newData.addElement(new String(""));

                _model.addRow(newData);

                // this line calls the table to refresh as soon as a new row is
                // added to the data vector of table model
                _table.tableChanged(new TableModelEvent(_model));
            }
            else if (e.getSource() == _go.deleteButton)
            {
                // by deafult a user can be editing a cell value on the table.
                stopCellEditing();

                // The table is in single-selection mode, so this array holds at most one index.
                int[] recordsToDelete = _table.getSelectedRows();

                for (int count = 0; count < recordsToDelete.length; count++)
                {
                    Vector ss = (Vector) _model.getRow(recordsToDelete[count])
                            .clone();
                    _model.removeRow(recordsToDelete[count]);
                } // EOF for loop for deletion

                _table.tableChanged(new TableModelEvent((_model)));

                _go.deleteButton.setEnabled(false);
                _table.clearSelection();
            } // EOF else if delete button

            enableApplyButton(true);
        }
        catch (Exception ex)
        {
            Support.showDetailsError(null, getClass(), getJDialog(), ex.getMessage(), ex);
        }
    } // EOF actionPerformed

    /**
     * Copies the text area into the description column of the selected row, called on every caret
     * move. It returns early when no row is selected, or while Delete is still disabled, which is
     * how selectAction keeps the load of a description from counting as an edit. Text that is
     * empty or only whitespace is not written, so the row keeps its earlier description, yet Apply
     * is still enabled.
     */
    private void storeDescription()
    {
        // so that restoring description buffer does not enable Apply button
        // looks like UI is not ready, nothing is selected.
        int currentSelectedRow = _table.getSelectedRow();
        if (currentSelectedRow == -1)
            return;
        if (!_go.deleteButton.isEnabled())
            return;

        Vector tableValues = _model.getRow(currentSelectedRow);

        if (_valueTextArea.getText().trim().length() != 0)
            _model.setValueAt(_valueTextArea.getText(),
                    currentSelectedRow,
                    COL_DESCRIPTION);

        enableApplyButton(true);
    }

    /**
     * Routes selection changes: an empty selection resets the description controls, and any other
     * selection loads the selected row's description.
     */
    class EnvironmentEntriesSelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent evt)
        {
            ListSelectionModel listSelectionModel = (ListSelectionModel) evt
                    .getSource();

            if (listSelectionModel.isSelectionEmpty())
            {
                deSelectAction();
            }
            else
            {
                // enables the delete button
                selectAction();
            }
        } // EOF method
    }// EOF class


    /**
     * Clearing the text fires a caret update, but storeDescription returns at once because no row
     * is selected when this runs.
     */
    private void deSelectAction()
    {
        _valueTextArea.setText("");
        _valueTextArea.setEnabled(false);
        _go.deleteButton.setEnabled(false);
    }


    /**
     * Delete is enabled only after showDescription, so that when coming from an empty selection,
     * the caret update caused by loading the text stops at storeDescription's Delete check and
     * writes nothing.
     */
    private void selectAction()
    {
        enableApplyButton(true);
        _valueTextArea.setEnabled(true);

        showDescription();
        _go.deleteButton.setEnabled(true);
    } // EOF m ethod

    /**
     * Loads the fourth value of the selected row into the text area; does nothing when no row is
     * selected.
     */
    private void showDescription()
    {
        int rowNumber = _table.getSelectedRow();

        if (rowNumber == -1)
            return;

        Vector vecRowValue = _model.getRow(rowNumber);

        _valueTextArea.setText((String) vecRowValue.elementAt(3));

    }

    /**
     * Every caret change, whether typing or just clicking in the text, stores the description
     * through storeDescription.
     */
    public void caretUpdate(final CaretEvent e)
    {
        storeDescription();
    }


    /**
     * Commits a cell edit that is still in progress into the model. getCellEditor returns null
     * when no cell is being edited, so the caught NullPointerException makes the call a no-op in
     * that case.
     */
    public void stopCellEditing()
    {
        try
        {
            _table.getCellEditor().stopCellEditing();
        }
        catch (NullPointerException exe)
        {
        }
    }


    /**
     * Commits any open cell edit, builds a new EnvironmentProperty for each model row, replaces
     * the component's whole environment list and saves through the SO. It returns false after
     * showing a message if anything fails, and true otherwise.
     */
    public boolean deploy()
    {
        String stringValue = null;
        Object objValueFynamic = null;

        stopCellEditing();
        try
        {

            // The copy is used only for its size, which sets the number of rows read back from the
            // model.
            Vector tableVector = (Vector) _model.getData().clone();

            Vector envProperties = new Vector();

            for (int index = 0; index < tableVector.size(); index++)
            {
                String name = (String) _model.getValueAt(index, 0);
                String type = (String) _model.getValueAt(index, 1);

                // Adds the prefix unless "java.lang." appears anywhere in the type: "Integer"
                // becomes "java.lang.Integer", while "java.lang.Long" is left as it is.
                if (type.indexOf("java.lang.") == -1)
                    type = "java.lang." + type;

                stringValue = (String) _model.getValueAt(index, 2);
                objValueFynamic = new EnvironmentProperty(name, stringValue, type);

                ((EnvironmentProperty) (objValueFynamic)).setName(name);
                ((EnvironmentProperty) (objValueFynamic)).setType(type);

                ((EnvironmentProperty) objValueFynamic).setValue(stringValue);
                ((EnvironmentProperty) objValueFynamic)
                        .setDescription((String) _model.getValueAt(index, 3));

                envProperties.addElement(objValueFynamic);
            } // EOF for loop


            // The list replaces all previous entries, so rows removed from the table are gone from
            // the component after the save.
            _jagComponentRef.setEnvironmentProps(envProperties);
            // Clearing the selection fires the selection listener, which resets the text area and
            // disables Delete.
            _table.clearSelection();
            ((EJBComponentSO) getSO()).save();
        }
        catch (IllegalArgumentException ex)
        {
            // An IllegalArgumentException from building the list or saving is reported with the
            // last value text read from the table.
            JOptionPane
                    .showMessageDialog(
                    null,
                    stringValue.toString()
                    + " is not a legal value for this environment entry type");
            return false;
        }
        catch (Exception ex)
        {
            Support.showDetailsError(null, getClass(), getJDialog(), ex.getMessage(), ex);
            return false;
        }

        return true;
    }

    /**
     * No help topic, as the 12.5.4 pages had.
     */
    public String getHelpID() {
        return null;
    }
}
