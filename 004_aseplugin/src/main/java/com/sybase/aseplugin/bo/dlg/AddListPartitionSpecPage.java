package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.PartitionListSpecDlgGOPage;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

class AddListPartitionSpecPage extends ASEDocPageController
        implements ListSelectionListener, ActionListener {
    
    private PartitionListSpecDlgGOPage _go;
    private TableSO _so;
    private ASAMultiList _itemList;
    private ASAMultiList _specList;
    private Vector _segments;
    private String _column;
    private String _type;
    
    /**
     * These are Bo controller on details page of wizard 
     * @param ds
     * @param so
     * @param specList
     */
    public AddListPartitionSpecPage(SCDialogSupport ds, TableSO so, ASAMultiList specList) {
        super(ds, new PartitionListSpecDlgGOPage());
        
        _go = (PartitionListSpecDlgGOPage) getJPanel();
        _so = so;
        _specList = specList;
    }
    
    public String getHelpID() {
        return "HELP_PARTITION_DLG_LIST_SPEC_15";
    }
    
    /**
     * Called after the page is rendered. The segment combo box and the
     * editable list of partition values are initialized.
     */
    public void init() throws SQLException {
        
        _go.segmentCombo.setModel(new DefaultComboBoxModel(_so.getSegmentsForPartition()));
        
        // disable OK button
        enableOkButton(false);
        
        try {
            // Only the first partition column is used.
            String[] o = _so.getPartitionColumns();
            // we have only one column and it element looks like: COLUMN(TYPE)
            _column = (o[0]).substring(0, o[0].lastIndexOf("("));
            // For an entry like "region(char)" this gives column "region" and type "char". On
            // SQLException both stay null and the heading reads "null(null)".
            _type = (o[0]).substring(o[0].lastIndexOf("(") + 1, o[0].length() - 1);
        }
        catch (SQLException e) {
            Support.showDetailsError(_so.getConnection(), getClass(), e.getMessage(), e);
        }
        
        // Every cell is editable, so partition values are typed directly into the list.
        _itemList = new ASAMultiList() {
            public boolean isCellEditable(int row, int column) {
                return true;
            }
        };
        _itemList.setShowGrid(true);
        _itemList.setColumnHeadings(new String[] {_column + "(" + _type + ")"});
        
        // The lookup key must match the heading built on the line above exactly.
        TableColumn tc = _itemList.getColumn(_column + "(" + _type + ")");
        tc.setCellRenderer(new DefaultTableCellRenderer());
        // The editor's text field gets the document listener below, so OK updates on every
        // keystroke.
        tc.setCellEditor(new DefaultCellEditor(new JTextField()));
        
        // set valueChanged listener and document listener to activate and deactivate ok button
        _itemList.addListSelectionListener(this);
        ((JTextField) ((DefaultCellEditor) tc.getCellEditor()).getComponent())
                .getDocument().addDocumentListener(this);
        
        _go.listScrollPane.getViewport().setView(_itemList.getScrollPane());
        
        _go.deleteButton.setEnabled(false);
        
        _go.addButton.addActionListener(this);
        _go.deleteButton.addActionListener(this);
    }
    
    /**
     * Adds an empty row or delete all selected rows depending on the given
     * action.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _go.addButton) {
            // New rows hold "" rather than null; enableOK() relies on every cell being a String.
            _itemList.addRow(new Object[] {""});
        }
        else {
            // we mustn't delete top down, otherwise we
            // lose the correct selected row
            int[] rows = _itemList.getSelectedRows();
            // Removing from the highest index down keeps the remaining indexes valid. With rows
            // {1,3}, removing 1 first would shift row 3 to index 2.
            for (int i = rows.length - 1; i >= 0; i--) {
                _itemList.removeRow(rows[i]);
            }
        }
        
        enableOK();
        
        _go.listScrollPane.validate();
        _go.listScrollPane.repaint();
    }
    
    /**
     * Text was typed. Examine text field for correctness and enable OK button
     * accordingly.
     */
    public void textValueChanged(DocumentEvent e) {
        
        // on row modifications enable or disable OK button
        enableOK();
    }
    /**
     * The selection within the list has changed. Change the enable status of
     * the remove button accordingly.
     */
    public void valueChanged(ListSelectionEvent e) {
        
        if (_itemList.getSelectedRowCount() > 0) {
            _go.deleteButton.setEnabled(true);
        }
        else {
            _go.deleteButton.setEnabled(false);
        }
    }
    
    /**
     * Enables or disables OK button depending on list content. If the list is
     * empty or one of the items is empty, OK button will not be enabled to
     * enforce that every column has at least one value.
     */
    private void enableOK() {
        // only called to stop editing a cell
        try {
            // Commits the text being edited into the model so the checks below see it.
            // getCellEditor() returns null when no cell is in edit, hence the caught
            // NullPointerException.
            _itemList.getCellEditor().stopCellEditing();
        }
        catch (NullPointerException ex) {
            // not an empty exception catch, nothing to do, only needed to stop cell editing
        }
        
        // update column
        _itemList.tableChanged(new TableModelEvent(_itemList.getModel()));
        
        // enable ok button only if not a single item is empty
        boolean ok = true;
        
        // OK needs at least one row and no empty cell. A cell holding only spaces counts as
        // filled.
        if (_itemList.getRowCount() <= 0) {
            ok = false;
        }
        else {
            for (int i = 0; i < _itemList.getRowCount(); i++) {
                String s = (String) _itemList.getValueAt(i, 0);
                if (s.equals("")) {
                    ok = false;
                    break;
                }
            }
        }
        
        enableOkButton(ok);
    }
    
    public boolean onOk() {
        try {
            // only called to stop editing a cell
            _itemList.getCellEditor().stopCellEditing();
        }
        catch (NullPointerException ex) {
            // not an empty exception catch, nothing to do, only needed to stop cell editing
        }
        
        try {
            // Each OK appends a new spec row, and pos below points at it.
            _specList.addRow(new Object[] {new ASAIconTextUserData(""),
                    new ASAIconTextUserData(""), new ASAComboBox(_so.getSegmentsForPartition())});
        }
        catch (SQLException e) {
            Support.showDetailsError(_so.getConnection(), getClass(), e.getMessage(), e);
        }
        
        DomainDatatypes d = _so.getConnection().getDomainDatatypes();
        int pos = _specList.getRowCount() - 1;
        _specList.setValueAt(_go.nameText.getText(), pos, 0);
        ((ASAComboBox) _specList.getValueAt(pos, 2)).setSelectedItem(_go.segmentCombo
                .getSelectedString());
        String values = "";
        // If the type is not a built-in numeric type, it is checked as a user-defined type after
        // switching to the table's database. This repeats per row while the answer is still false.
        boolean numeric = d.isNumeric(_type);
        for (int i = 0; i <= _itemList.getRowCount() - 1; i++) {
            try {
                if (!numeric) {
                    _so.getDatabaseSO().useDB();
                    numeric = d.isUDTNumeric(_type);
                }
                String value = (String) _itemList.getValueAt(i, 0);
                if (!value.equals("")) {
                    // Non-numeric values are quoted: a, b gives "'a', 'b', "; numeric 1, 2 gives
                    // "1, 2, ".
                    values += (numeric ? value + ", " : "'" + value + "', ");
                }
            }
            catch (SQLException e) {
                Support.showDetailsError(_so.getConnection(), getClass(), e.getMessage(), e);
            }
        }
        if (!values.equals("")) {
            // Cuts the trailing ", ", so "'a', 'b', " becomes "'a', 'b'". If every value was
            // empty, column 1 keeps "".
            values = values.substring(0, values.lastIndexOf(","));
            _specList.setValueAt(values, pos, 1);
        }
        
        // Always accepts, even after an SQLException above.
        return true;
    }
}
