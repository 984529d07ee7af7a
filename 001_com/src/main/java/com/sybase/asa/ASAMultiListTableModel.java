/*
 * DefaultTableModel whose constructors only pass their arguments through. It makes every cell
 * read-only and infers each column's class from its data.
 */
package com.sybase.asa;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * The data of an ASAMultiList. The user does not edit cells in place, and a column's class is
 * that of its first value, so the sorting model compares like with like.
 */
public class ASAMultiListTableModel extends DefaultTableModel {

  public ASAMultiListTableModel() {
    super();
  }

  public ASAMultiListTableModel(int numRows, int numColumns) {
    super(numRows, numColumns);
  }

  public ASAMultiListTableModel(Vector columnNames, int numRows) {
    super(columnNames, numRows);
  }

  public ASAMultiListTableModel(Object[] columnNames, int numRows) {
    super(columnNames, numRows);
  }

  public ASAMultiListTableModel(Vector data, Vector columnNames) {
    super(data, columnNames);
  }

  public ASAMultiListTableModel(Object[][] data, Object[] columnNames) {
    super(data, columnNames);
  }

  /**
   * Always false, so no cell editor is ever started, for example by a double click.
   */
  public boolean isCellEditable(int row, int column) {
    return false;
  }

  /**
   * Scans from the top and returns the class of the first non-null value. A column holding null,
   * then an Integer, reports Integer; an empty or all-null column reports Object. Each call may
   * walk every row.
   */
  public Class getColumnClass(int column) {
    for (int row = 0; row < getRowCount(); row++) {
      Object value = getValueAt(row, column);
      if (value != null) {
        return value.getClass();
      }
    }
    return Object.class;
  }
}
