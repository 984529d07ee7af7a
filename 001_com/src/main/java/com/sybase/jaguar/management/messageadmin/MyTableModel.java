/*
 * Backs a JTable with a Vector of String[] rows and an array of column names. Edits replace whole
 * row arrays in the vector, and whether a cell can be edited depends on the type string given to
 * setCodeType. Cell editors built here share one text field, which fires its action when the mouse
 * leaves it; a DefaultCellEditor treats that action as the end of the edit.
 */
package com.sybase.jaguar.management.messageadmin;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.table.AbstractTableModel;

public class MyTableModel extends AbstractTableModel
{
    
    public int getColumnCount() {
        return columnNames.length;
    }
    public int getRowCount() {
        return data.size();
    }
    public String getColumnName(int col) {
        return columnNames[col];
    }
    /**
     * An empty row array yields null for every column; otherwise col must be within that row's
     * length.
     */
    public Object getValueAt(int row, int col) {
        String[] singleRow = (String[]) data.elementAt(row);
        Object thing = null;
        if (singleRow.length != 0)
            thing = singleRow[col];
        return thing;
    }
    
    /**
     * Here row counts from 1: a row of 0 or less appends, row 1 replaces index 0, and row 3
     * replaces index 2.
     */
    public void setValueAt(String[] attributes, int row) {
        if (row < 1)
            data.addElement(attributes);
        else 
            data.setElementAt(attributes, row-1);
    }
    public void appendValues(String[] attributes) {
        data.addElement(attributes);
    }
    String[] columnNames;
    /**
     * Keeps the caller's Vector itself, so rows added through either reference are seen by both.
     */
    public MyTableModel(String[] _columnNames, Vector _data) {
        
        columnNames = _columnNames;
        data = _data;
    }
    public Object getValueAt(int row) {
        return ((String[])data.elementAt(row));
    }
    /**
     * Rebuilds the rows without index row and swaps in the new Vector, so references taken earlier
     * from the constructor argument or getDataVector keep the old rows; a row out of range removes
     * nothing.
     */
    public void deleteTableRow(int row) {
        Vector tmpRows = new Vector();
        for (int i = 0; i < data.size(); i++) {
            if (i != row)
                tmpRows.addElement((String[])data.elementAt(i));
        }
        data = tmpRows;
        
    }
    
    public Vector getDataVector() {
        return data;
    }
    
    /**
     * setCodeType must be called first, because a null type throws here; only column 1 of a
     * configuration table can be edited.
     */
    public boolean isCellEditable (int row, int col) {
        boolean editFlag = false;
        
        if (type.equals("configuration")) {
            if (col == 0)
                editFlag = false;
            else if (col == 1)
                editFlag = true;
        }
        else if (type.equals("statistics")) {
            editFlag = false;
        }
        else {
            editFlag = false;
        }
        
        return editFlag;
        
    }

 
    
    /**
     * Puts the row's own array back at the same index; col is not used.
     */
    public void updateCell(int row, int col) {
        String[] tempString = (String[])getValueAt(row);
        data.setElementAt(tempString, row);
    }
    


    Vector data = new Vector();
    
    
    /**
     * Copies the row with column col replaced by value instead of changing the old array, so
     * anything holding that array keeps the old values; a value that is not a String throws
     * ClassCastException.
     */
    public void setValueAt(Object value, int row, int col) {
    
    
        String[] s = (String[])getValueAt(row);
        String[] tmp = new String[s.length];
        for (int i = 0; i < s.length; i++) {
            if (i == col)
                tmp[i] = (String)value;
            else
                tmp[i] = s[i];
        }
        data.setElementAt(tmp, row); 
        
    }
    
    
    String type;
    public void setCodeType(String _type)
    {
        type = _type;
    }
    
    final MouseExitTextField tableTextField = new MouseExitTextField();
    /**
     * Each call wraps the same shared text field in a new editor.
     */
    public DefaultCellEditor getTableEditor()
    {        
        
        return (new DefaultCellEditor (tableTextField)); 
    }
    
}
