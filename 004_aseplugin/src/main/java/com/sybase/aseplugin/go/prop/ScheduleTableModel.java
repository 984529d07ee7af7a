/*
 * Table model that shows schedules as rows with two columns, Name and Owner. The Vector holds one
 * String[] per row. loadData copies those row references into a 2-D array that getValueAt and
 * setValueAt use, while the row count comes from the Vector.
 */
package com.sybase.aseplugin.go.prop;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class ScheduleTableModel
  extends AbstractTableModel
{
  private String[] columnNames = { "Name", "Owner" };
  /**
   * Holds the same String[] objects as the Vector rather than copies, so setValueAt changes the
   * caller's row arrays.
   */
  private Object[][] data = null;
  



  private Vector schedData;
  




  /**
   * Starts with no rows; data stays null until loadData runs.
   */
  public ScheduleTableModel()
  {
    this.schedData = new Vector();
  }
  




  public ScheduleTableModel(Vector schedData)
  {
    this.schedData = schedData;
    
    loadData(schedData);
  }
  
  public int getColumnCount() {
    return this.columnNames.length;
  }
  
  public int getRowCount() {
    return this.schedData.size();
  }
  
  public String getColumnName(int column) {
    return this.columnNames[column];
  }
  
  /**
   * Returns an empty string rather than failing for rows beyond the loaded data or for columns
   * past Name and Owner.
   */
  public Object getValueAt(int row, int column) {
    if ((this.data == null) || (this.data.length <= row) || (column >= getColumnCount())) {
      return "";
    }
    return this.data[row][column];
  }
  







  /**
   * A null vector is ignored. The array is resized whenever the row count changes, and any element
   * that is not a String[] fails the cast.
   */
  public void loadData(Vector vector)
  {
    if (vector == null) {
      return;
    }
    
    this.schedData = vector;
    
    // When the size is unchanged, the existing array is reused and every slot is overwritten
    // below.
    if ((this.data == null) || (this.data.length != vector.size())) {
      this.data = new Object[vector.size()][];
    }
    
    int i = 0;
    for (String[] row : (Vector<String[]>)vector) {
      addRow(row, i);
      i++;
    }
    
    fireTableDataChanged();
  }
  
  private void addRow(String[] row, int index) {
    if (this.data != null) {
      this.data[index] = row;
    }
  }
  
  public void setValueAt(Object value, int row, int column) {
    if (this.data != null) {
      this.data[row][column] = value;
    }
  }
}
