package com.sybase.asa;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/*****************************************************************************
 *
 * The ASAMultiCheckList is a multi-column list whose first column shows a
 * checkbox for each row. Data can optionally be passed to a ASAMultiCheckList
 * at construction time. The multi-column checkbox list supports enabling
 * (to support read-only data), checking, and unchecking of individual rows.
 * <p>
 * Note: <ul>
 * <li> The checked state of a row is toggled by the spacebar on the
 *      selected row, or by pressing and releasing the mouse on the first
 *      column of the same row.
 * <li> If individual rows are disabled (using <code>setRowEnabled</code>), the
 *      user will not be able to change the checked state of the row, but the
 *      application will.
 * <li> The first column of each row holds an <code>ASACheckedData</code>
 *      object that wraps the real data object, so use
 *      <code>isRowChecked()</code> to get the checked state, and
 *      <code>getCheckedData</code> for the real data object contained in
 *      the column.
 * </ul>
 *
 * @see ASAMultiList
 */
public class ASAMultiCheckList extends ASAMultiList
  implements ActionListener, MouseListener {
  Vector _listCheckListeners = new Vector ();

  /**
   * The constructor used to create an empty multi-column checklist.
   */
  public ASAMultiCheckList () {
    super ();
    _init ();
  }

  /**
   * The constructor used to create a non-empty multi-column checklist.
   *
   * @param rowData the data for creating the table.
   * @param columnNames the names of the columns for creating the table.
   */
  public ASAMultiCheckList (Vector rowData, Vector columnNames) {
    super (rowData, columnNames);
    _init ();
  }

  /**
   * The constructor used to create a non-empty multi-column checklist.
   *
   * @param rowData the data for creating the table.
   * @param columnNames the names of the columns for creating the table.
   */
  public ASAMultiCheckList (Object [][] rowData, Object [] columnNames) {
    super (rowData, columnNames);
    _init ();
  }

  /**
   * The constructor used to create an empty checklist.
   *
   * @param columnNames the names of the columns for creating the table.
   */
  public ASAMultiCheckList (String columnNames) {
    super (columnNames);
    _init ();
  }

  /**
   * The constructor used to create an empty checklist.
   *
   * @param columnNames the names of the columns for creating the table.
   */
  public ASAMultiCheckList (Vector  columnNames) {
    super (columnNames);
    _init ();
  }

  /**
   * The constructor used to create an empty checklist.
   *
   * @param columnNames the names of the columns for creating the table.
   */
  public ASAMultiCheckList (Object [] columnNames) {
    super (columnNames);
    _init ();
  }

  /**
   * A common initialization method for all constructors.
   */
  private void _init () {
    // One selected row at most, because the spacebar toggles the row returned by getSelectedRow.
    setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
    // Column 0 holds ASACheckedData wrappers rather than plain values, so it needs the checkbox
    // renderer to draw them.
    tableColumnModel.getColumn (0).setCellRenderer (new ASACheckedDataTableCellRenderer ());
    addMouseListener (this);
    // WHEN_FOCUSED makes the spacebar toggle a row only while this table has the focus; the action
    // arrives in actionPerformed with this as its source.
    registerKeyboardAction (this, KeyStroke.getKeyStroke (KeyEvent.VK_SPACE, 0),
      WHEN_FOCUSED);
  }

  /**
   * Releases the resources used by this component. Note
   * that this component cannot be reused after this method has been
   * called.
   */
  public void releaseResources() {
    removeMouseListener (this);
    unregisterKeyboardAction (KeyStroke.getKeyStroke (KeyEvent.VK_SPACE, 0));
    // After this, adding or firing to check listeners throws a NullPointerException, so the
    // component must not be used again.
    _listCheckListeners = null;
    super.releaseResources ();
  }

  /**
   * Sets the <code>ASAMultiListTableModel</code> that is used to store
   * the data for this object, and restores the checkbox renderer of the
   * first column.
   *
   * @param tableModel the <code>ASAMultiListTableModel</code> object.
   */
  public void setModel (ASAMultiListTableModel tableModel) {
    super.setModel (tableModel);
    // Re-applied after every model change so that column 0 keeps drawing its ASACheckedData
    // wrappers as checkboxes.
    tableColumnModel.getColumn (0).setCellRenderer (new ASACheckedDataTableCellRenderer ());
  }

  /**
   * Returns whether the column is rendered as containing icon/text pairs
   * instead of text.
   *
   * @param column the column to query.
   * @return <code>true</code> if the column contains icon/text pairs;
   *         <code>false</code> otherwise.
   */
  public boolean getColumnHasIconTextData (int column) {
    TableCellRenderer tableCellRenderer =
      tableColumnModel.getColumn (column).getCellRenderer ();
    // Column 0 uses the checked variants of the renderers, so it is tested against a different
    // renderer class from the other columns.
    if (column == 0) {
      return (tableCellRenderer instanceof ASACheckedIconTextDataTableCellRenderer);
    } else {
      return (tableCellRenderer instanceof ASAIconTextDataTableCellRenderer);
    }
  }

  /**
   * Sets the column as containing icon/text pairs instead of text.
   * All values should be of type <code>ASAIconTextData</code> or
   * <code>Strings</code>.
   *
   * @param column the column for which to set the new behaviour.
   * @param hasIconTextData <code>true</code> if the column is going to
   *        contain icon/text pairs (instead of text); <code>false</code>
   *        otherwise.
   */
  public void setColumnHasIconTextData (int column, boolean hasIconTextData) {
    TableColumn tableColumn = tableColumnModel.getColumn (column);
    if (column == 0) {
      if (hasIconTextData) {
        // Column 0 must keep a checked renderer either way, so that the checkbox is still drawn
        // next to the icon and text.
        tableColumn.setCellRenderer (new ASACheckedIconTextDataTableCellRenderer ());
      } else {
        tableColumn.setCellRenderer (new ASACheckedDataTableCellRenderer ());
      }
    } else {
      if (hasIconTextData) {
        tableColumn.setCellRenderer (new ASAIconTextDataTableCellRenderer ());
      } else {
        // restore to default renderer
        tableColumn.setCellRenderer (new DefaultTableCellRenderer ());
      }
    }
  }

  /**
   * Adds a <code>ASAListCheckListener</code> which is notified when
   * a checkbox state in the <code>ASAMultiCheckList</code> has changed.
   *
   * @param listCheckListener the <code>ASAListCheckListener</code> to be added.
   */
  public void addListCheckListener (ASAListCheckListener listCheckListener) {
    // The same listener may be added more than once and is then notified once per add.
    _listCheckListeners.add (listCheckListener);
  }

  /**
   * Removes a <code>ASAListCheckListener</code> which is notified when
   * a checkbox state in the <code>ASAMultiCheckList</code> has changed.
   *
   * @param listCheckListener the <code>ASAListCheckListener</code> to be removed.
   */
  public void removeListCheckListener (ASAListCheckListener listCheckListener) {
    _listCheckListeners.remove (listCheckListener);
  }

  /**
   * Notifies all registered <code>ASAListCheckListeners</code> when the
   * checked state of rows has changed.
   *
   * @param firstIndex the first row that has changed
   * @param lastIndex the last row that has changed.
   */
  protected void fireCheckValueChanged (int firstIndex, int lastIndex) {
    ASAListCheckEvent e = new ASAListCheckEvent (this, firstIndex, lastIndex);
    // The table model is notified before the check listeners run, so the rows are already marked
    // for repainting when listeners react.
    tableModel.fireTableChanged (new TableModelEvent (tableModel, firstIndex, lastIndex));
    for (int i=0, n=_listCheckListeners.size(); i<n; i++) {
      ((ASAListCheckListener) _listCheckListeners.get (i)).valueChanged (e);
    }
  }

  /**
   * Return a boolean indicating whether the specified row in the
   * <code>ASAMultiCheckList</code> is enabled or not.
   *
   * @param row the specified row.
   * @return <code>true</code> if the row is enabled; <code>false</code>
   *         otherwise.
   */
  public boolean isRowEnabled (int row) {
    return ((ASACheckedData) getValueAt (row, 0)).isEnabled;
  }

  /**
   * Set the specified row in the <code>ASAMultiCheckList</code>
   * to be enabled (or not enabled).
   *
   * @param row the specified row.
   * @param isEnabled <code>true</code> if the row is enabled; <code>false</code>
   *         otherwise.
   */
  public void setRowEnabled (int row, boolean isEnabled) {
    // The wrapper is changed in place and written back, so the row keeps its checked state and
    // wrapped object.
    ASACheckedData checkedData = (ASACheckedData) getValueAt (row, 0);
    checkedData.isEnabled = isEnabled;
    setValueAt (checkedData, row, 0);
    // Only a table change is fired, never a check event, because the checked state is unchanged.
    tableModel.fireTableChanged (new TableModelEvent (tableModel, row, row));
  }

  /**
   * Return a boolean indicating whether the specified row in the
   * <code>ASAMultiCheckList</code> is checked or not.
   *
   * @param row the specified row.
   * @return <code>true</code> if the row is checked; <code>false</code>
   *         otherwise.
   */
  public boolean isRowChecked (int row) {
    return ((ASACheckedData) getValueAt (row, 0)).isChecked;
  }

  /**
   * Set the specified row in the <code>ASAMultiCheckList</code>
   * to be checked (or unchecked). This action also fires a check
   * value changed event.
   *
   * @param row the specified row.
   * @param isChecked <code>true</code> if the row is checked; <code>false</code>
   *         otherwise.
   */
  public void setRowChecked (int row, boolean isChecked) {
    ASACheckedData checkedData = (ASACheckedData) getValueAt (row, 0);
    // This fires a check event even when the row already had this state.
    checkedData.isChecked = isChecked;
    setValueAt (checkedData, row, 0);
    fireCheckValueChanged (row, row);
  }

  /**
   * Toggles the checked status of a row in the <code>ASAMultiCheckList</code>,
   * an action also firing a check value changed event.
   *
   * @param row the <code>int</code> row number
   */
  public void toggleRowChecked (int row) {
    ASACheckedData checkedData = (ASACheckedData) getValueAt (row, 0);
    checkedData.isChecked = !checkedData.isChecked;
    setValueAt (checkedData, row, 0);
    fireCheckValueChanged (row, row);
  }

  /**
   * Marks all rows in the <code>ASAMultiCheckList</code> as checked.
   */
  public void checkAllRows () {
    // The rows are updated first and the event is fired once at the end, instead of once per row.
    int i, rowCount=getRowCount();
    ASACheckedData checkedData;
    for (i=0; i<rowCount; i++) {
      checkedData = (ASACheckedData) getValueAt (i, 0);
      checkedData.isChecked = true;
      setValueAt (checkedData, i, 0);
    }
    // The event is fired even when the table has no rows.
    fireCheckValueChanged (0, rowCount - 1);
  }

  /**
   * Marks all rows in the <code>ASAMultiCheckList</code> as unchecked.
   */
  public void uncheckAllRows () {
    int i, rowCount=getRowCount();
    ASACheckedData checkedData;
    for (i=0; i<rowCount; i++) {
      checkedData = (ASACheckedData) getValueAt (i, 0);
      checkedData.isChecked = false;
      setValueAt (checkedData, i, 0);
    }
    // The event is fired even when the table has no rows.
    fireCheckValueChanged (0, rowCount - 1);
  }

  /**
   * Returns the number of checked rows in the <code>ASAMultiCheckList</code>.
   *
   * @return the <code>int</code> row count
   */
  public int getCheckedRowCount () {
    int checkedCount=0;
    for (int i=0, n=getRowCount(); i<n; i++) {
      if (isRowChecked (i)) {
        checkedCount++;
      }
    }
    return checkedCount;
  }

  /**
   * Returns the first checked row in the <code>ASAMultiCheckList</code>.
   *
   * @return the first <code>int</code> row found to be checked, or -1
   *         if no row is checked
   */
  public int getCheckedRow () {
    for (int i=0, n=getRowCount(); i<n; i++) {
      if (isRowChecked (i)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns all checked rows in the <code>ASAMultiCheckList</code>.
   *
   * @return all the checked rows
   */
  public int [] getCheckedRows () {
    int size = getRowCount();
    // The scratch array is sized for the worst case of every row being checked, then trimmed. For
    // example, 5 rows with rows 1 and 3 checked give temp = {1, 3, 0, 0, 0} and a result of {1,
    // 3}.
    int [] temp = new int[size];
    int j = 0;
    for (int i=0; i<size; i++) {
      if (isRowChecked (i)) {
        temp[j++] = i;
      }
    }
    // An empty array, never null, is returned when no row is checked.
    int [] checkedRows = new int[j];
    System.arraycopy (temp, 0, checkedRows, 0, j);
    return checkedRows;
  }

  /**
   * Returns the number of unchecked rows in the <code>ASAMultiCheckList</code>.
   *
   * @return the <code>int</code> row count
   */
  public int getUncheckedRowCount () {
    int uncheckedCount=0;
    for (int i=0, n=getRowCount(); i<n; i++) {
      if (!isRowChecked (i)) {
        uncheckedCount++;
      }
    }
    return uncheckedCount;
  }

  /**
   * Returns the first unchecked row in the <code>ASAMultiCheckList</code>.
   *
   * @return the first <code>int</code> row found to be unchecked, or -1
   *         if every row is checked
   */
  public int getUncheckedRow () {
    for (int i=0, n=getRowCount(); i<n; i++) {
      if (!isRowChecked (i)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns all unchecked rows in the <code>ASAMultiCheckList</code>.
   *
   * @return all the unchecked rows
   */
  public int [] getUncheckedRows () {
    int size = getRowCount();
    // The scratch array is sized for the worst case of every row being unchecked, then trimmed to
    // the j rows found.
    int [] temp = new int[size];
    int j = 0;
    for (int i=0; i<size; i++) {
      if (!isRowChecked (i)) {
        temp[j++] = i;
      }
    }
    int [] uncheckedRows = new int[j];
    System.arraycopy (temp, 0, uncheckedRows, 0, j);
    return uncheckedRows;
  }

  /**
   * Get the data object wrapped in the first column of the indicated row.
   *
   * @param row the row number.
   * @return the object.
   */
  public Object getCheckedData (int row) {
    // This returns the wrapped object, not the ASACheckedData wrapper that getValueAt returns for
    // column 0.
    return ((ASACheckedData) getValueAt (row, 0)).object;
  }

  /**
   * Set the data object wrapped in the first column of the indicated row.
   *
   * @param object the object to be stored in the row.
   * @param row the row number to have an object stored in it.
   */
  public void setCheckedData (Object object, int row) {
    ASACheckedData checkedData = (ASACheckedData) getValueAt (row, 0);
    checkedData.object = object;
    // The checked and enabled flags are kept because the existing wrapper is reused.
    setValueAt (checkedData, row, 0);
  }

  /**
   * Get the <code>Icon</code> currently in the specified cell.
   *
   * @param row the row number.
   * @param column the column number of the cell.
   * @return the current icon, or <code>null</code> if the cell has none.
   */
  public Icon getIconAt (int row, int column) {
    if (column == 0) {
      // Column 0 is answered from the object inside the wrapper, so an Icon or an ASAIconTextData
      // can sit behind the checkbox.
      Object dataObject = ((ASACheckedData) tableModel.getValueAt (row, column)).object;
      if (dataObject == null) {
        return null;
      }
      else if (dataObject instanceof Icon) {
        return (Icon) dataObject;
      }
      else if (dataObject instanceof ASAIconTextData) {
        return ((ASAIconTextData) dataObject).icon;
      }
      else {
        return null;
      }
    }
    else {
      return super.getIconAt (row, column);
    }
  }

  /**
   * Set the <code>Icon</code> in the specified cell.
   *
   * @param icon the icon to be put into the specified cell.
   * @param row the row number.
   * @param column the column number of the cell.
   */
  public void setIconAt (Icon icon, int row, int column) {
    if (column == 0) {
      Object dataObject = ((ASACheckedData) tableModel.getValueAt (row, column)).object;
      if (dataObject == null) {
        ((ASACheckedData) tableModel.getValueAt (row, column)).object = icon;
        tableModel.fireTableCellUpdated (row, column);
      }
      else if (dataObject instanceof ASAIconTextData) {
        ((ASAIconTextData) dataObject).icon = icon;
        // The icon is changed inside the existing object and the model is not written to, so the
        // cell must be marked updated to be repainted.
        tableModel.fireTableCellUpdated (row, column);
      }
      else {
        ((ASACheckedData) tableModel.getValueAt (row, column)).object = icon;
        tableModel.fireTableCellUpdated (row, column);
      }
    }
    else {
      super.setIconAt (icon, row, column);
    }
  }

  /**
   * Get the user data stored in the indicated cell.
   *
   * @param row the row.
   * @param column the column of the cell.
   * @return the object, as an <code>Object</code>.
   */
  public Object getUserDataAt (int row, int column) {
    if (column == 0) {
      Object dataObject = ((ASACheckedData) tableModel.getValueAt (row, column)).object;
      // The object in column 0 must be an ASAUserData, or this cast throws a ClassCastException.
      return ((ASAUserData) dataObject).getUserData();
    }
    else {
      return super.getUserDataAt (row, column);
    }
  }

  /**
   * Set the user data to be stored in the indicated cell.
   *
   * @param userData the object to be stored in the cell.
   * @param row the row.
   * @param column the column of the cell.
   */
  public void setUserDataAt (Object userData, int row, int column) {
    if (column == 0) {
      Object dataObject = ((ASACheckedData) tableModel.getValueAt (row, column)).object;
      ((ASAUserData) dataObject).setUserData (userData);
      // The user data is changed in place, so the cell update is fired explicitly.
      tableModel.fireTableCellUpdated (row, column);
    }
    else {
      super.setUserDataAt (userData, row, column);
    }
  }

  /**
   * Return a <code>Vector</code> consisting of the data in the
   * indicated row of the <code>ASAMultiCheckList</code>.  The
   * <code>ASACheckedData</code> objects will be replaced with
   * the real data objects.
   *
   * @param row the row of the selected data.
   * @return the <code>Vector</code> containing the data for the specified row.
   */
  public Vector getRow (int row) {
    // The returned row is unwrapped, so it can be passed back to addRow or setRow, which wrap
    // column 0 again.
    Vector rowData = new Vector (columnCount);
    for (int i=0; i<columnCount; i++) {
      if (i == 0) {
        rowData.add (((ASACheckedData) getValueAt (row, i)).object);
      } else {
        rowData.add (getValueAt (row, i));
      }
    }
    return rowData;
  }

  /**
   * Return an <code>Object</code> array consisting of the data in the
   * indicated row of the <code>ASAMultiCheckList</code>.  The
   * <code>ASACheckedData</code> objects will be replaced with
   * the real data objects.
   *
   * @param row the row of the selected data.
   * @return the <code>Object</code> array containing the data for the specified row.
   */
  public Object [] getRowAsArray (int row) {
    Object [] rowData = new Object [columnCount];
    for (int i=0; i<columnCount; i++) {
      if (i == 0) {
        rowData[i] = ((ASACheckedData) getValueAt (row, i)).object;
      } else {
        rowData[i] = getValueAt (row, i);
      }
    }
    return rowData;
  }

  /**
   * Sets the data for this row, one item per column. The checked
   * state of the row is preserved.
   *
   * @param row the row to modify the data.
   * @param rowData the data for the row to set.
   */
  public void setRow (int row, Vector rowData) {
    // The Vector must hold at least columnCount items. No check event is fired, even though the
    // row's data changes.
    for (int i=0; i<columnCount; i++) {
      if (i == 0) {
        // The checked flag is read from the old wrapper before the new wrapper replaces it. Only
        // the checked flag is passed on to the new wrapper.
        tableModel.setValueAt (new ASACheckedData (isRowChecked (row), rowData.get (i)), row, i);
      } else {
        tableModel.setValueAt (rowData.get (i), row, i);
      }
    }
  }

  /**
   * Sets the data for this row, one item per column, together with
   * its checked state.
   *
   * @param row the row to modify the data.
   * @param isChecked <code>true</code> if the row is checked; <code>false</code>
   *         otherwise.
   * @param rowData the data for the row to set.
   */
  public void setRow (int row, boolean isChecked, Vector rowData) {
    // The given checked state is stored without firing a check event; callers who need listeners
    // notified should use setRowChecked.
    for (int i=0; i<columnCount; i++) {
      if (i == 0) {
        tableModel.setValueAt (new ASACheckedData (isChecked, rowData.get (i)), row, i);
      } else {
        tableModel.setValueAt (rowData.get (i), row, i);
      }
    }
  }

  /**
   * Sets the data for this row, one item per column. The checked
   * state of the row is preserved.
   *
   * @param row the row to modify the data.
   * @param rowData the data for the row to set.
   */
  public void setRow (int row, Object [] rowData) {
    // The array must hold at least columnCount items. The checked flag is read from the old
    // wrapper before the new wrapper replaces it.
    for (int i=0; i<columnCount; i++) {
      if (i == 0) {
        tableModel.setValueAt (new ASACheckedData (isRowChecked (row), rowData[i]), row, i);
      } else {
        tableModel.setValueAt (rowData[i], row, i);
      }
    }
  }

  /**
   * Sets the data for this row, one item per column, together with
   * its checked state.
   *
   * @param row the row to modify the data.
   * @param isChecked <code>true</code> if the row is checked; <code>false</code>
   *         otherwise.
   * @param rowData the data for the row to set.
   */
  public void setRow (int row, boolean isChecked, Object [] rowData) {
    for (int i=0; i<columnCount; i++) {
      if (i == 0) {
        tableModel.setValueAt (new ASACheckedData (isChecked, rowData[i]), row, i);
      } else {
        tableModel.setValueAt (rowData[i], row, i);
      }
    }
  }

  /**
   * Adds a row to the end of the model. The new row will be enabled
   * but unchecked.
   *
   * @param rowData The data for the new row.
   */
  public void addRow (Vector rowData) {
    // Column 0 is always wrapped before the row reaches the model, so every row's first cell is an
    // ASACheckedData.
    super.addRow (_createCheckableRowData (true, false, rowData));
  }

  /**
   * Adds a row to the end of the model. The new row will be enabled
   * and may be checked.
   *
   * @param isChecked <code>true</code> if the new row should be checked;
   *        <code>false</code> otherwise.
   * @param rowData The data for the new row.
   */
  public void addRow (boolean isChecked, Vector rowData) {
    super.addRow (_createCheckableRowData (true, isChecked, rowData));
  }

  /**
   * Adds a row to the end of the model. The new row may be enabled
   * and may be checked.
   *
   * @param isEnabled <code>true</code> if the new row should be enabled;
   *        <code>false</code> otherwise.
   * @param isChecked <code>true</code> if the new row should be checked;
   *        <code>false</code> otherwise.
   * @param rowData The data for the new row.
   */
  public void addRow (boolean isEnabled, boolean isChecked, Vector rowData) {
    super.addRow (_createCheckableRowData (isEnabled, isChecked, rowData));
  }

  /**
   * Adds a row to the end of the model. The new row will be enabled
   * but unchecked.
   *
   * @param rowData The data for the new row.
   */
  public void addRow (Object [] rowData) {
    super.addRow (_createCheckableRowData (true, false, rowData));
  }

  /**
   * Adds a row to the end of the model. The new row will be enabled
   * and may be checked.
   *
   * @param isChecked <code>true</code> if the new row should be checked;
   *        <code>false</code> otherwise.
   * @param rowData The data for the new row.
   */
  public void addRow (boolean isChecked, Object [] rowData) {
    super.addRow (_createCheckableRowData (true, isChecked, rowData));
  }

  /**
   * Adds a row to the end of the model. The new row may be enabled
   * and may be checked.
   *
   * @param isEnabled <code>true</code> if the new row should be enabled;
   *        <code>false</code> otherwise.
   * @param isChecked <code>true</code> if the new row should be checked;
   *        <code>false</code> otherwise.
   * @param rowData The data for the new row.
   */
  public void addRow (boolean isEnabled, boolean isChecked, Object [] rowData) {
    super.addRow (_createCheckableRowData (isEnabled, isChecked, rowData));
  }

  /**
   * Inserts a row into the model before the row specified. The new
   * row will be enabled but unchecked.
   *
   * @param row The row index of the row to be inserted.
   * @param rowData The data for the new row.
   */
  public void insertRow (int row, Vector rowData) {
    // Column 0 is wrapped before insertion, so the casts to ASACheckedData elsewhere hold for
    // inserted rows too.
    super.insertRow (row, _createCheckableRowData (true, false, rowData));
  }

  /**
   * Inserts a row into the model before the row specified. The new
   * row will be enabled and may be checked.
   *
   * @param row The row index of the row to be inserted.
   * @param isChecked <code>true</code> if the new row should be checked;
   *        <code>false</code> otherwise.
   * @param rowData The data for the new row.
   */
  public void insertRow (int row, boolean isChecked, Vector rowData) {
    super.insertRow (row, _createCheckableRowData (true, isChecked, rowData));
  }

  /**
   * Inserts a row into the model before the row specified. The new
   * row may be enabled and may be checked.
   *
   * @param row The row index of the row to be inserted.
   * @param isEnabled <code>true</code> if the new row should be enabled;
   *        <code>false</code> otherwise.
   * @param isChecked <code>true</code> if the new row should be checked;
   *        <code>false</code> otherwise.
   * @param rowData The data for the new row.
   */
  public void insertRow (int row, boolean isEnabled, boolean isChecked, Vector rowData) {
    super.insertRow (row, _createCheckableRowData (isEnabled, isChecked, rowData));
  }

  /**
   * Inserts a row into the model before the row specified. The new
   * row will be enabled but unchecked.
   *
   * @param row The row index of the row to be inserted.
   * @param rowData The data for the new row.
   */
  public void insertRow (int row, Object [] rowData) {
    super.insertRow (row, _createCheckableRowData (true, false, rowData));
  }

  /**
   * Inserts a row into the model before the row specified. The new
   * row will be enabled and may be checked.
   *
   * @param row The row index of the row to be inserted.
   * @param isChecked <code>true</code> if the new row should be checked;
   *        <code>false</code> otherwise.
   * @param rowData The data for the new row.
   */
  public void insertRow (int row, boolean isChecked, Object [] rowData) {
    super.insertRow (row, _createCheckableRowData (true, isChecked, rowData));
  }

  /**
   * Inserts a row into the model before the row specified. The new
   * row may be enabled and may be checked.
   *
   * @param row The row index of the row to be inserted.
   * @param isEnabled <code>true</code> if the new row should be enabled;
   *        <code>false</code> otherwise.
   * @param isChecked <code>true</code> if the new row should be checked;
   *        <code>false</code> otherwise.
   * @param rowData The data for the new row.
   */
  public void insertRow (int row, boolean isEnabled, boolean isChecked, Object [] rowData) {
    super.insertRow (row, _createCheckableRowData (isEnabled, isChecked, rowData));
  }

  /**
   * Creates a copy of the row data in which the first item is wrapped
   * in an <code>ASACheckedData</code> object.
   *
   * @param isEnabled <code>true</code> if the row should be marked as enabled
   * @param isChecked <code>true</code> if the row should be marked as checked
   * @param rowData The data for the new row.
   */
  private Vector _createCheckableRowData (boolean isEnabled, boolean isChecked, Vector rowData) {
    // A copy is built so that the caller's Vector is never altered. An empty Vector gives an empty
    // row.
    int size = rowData.size ();
    Vector checkableRowData = new Vector (size);
    for (int i=0; i<size; i++) {
      if (i == 0) {
        checkableRowData.add (new ASACheckedData (isEnabled, isChecked, rowData.get (i)));
      }
      else {
        checkableRowData.add (rowData.get (i));
      }
    }
    return checkableRowData;
  }

  /**
   * Creates a copy of the row data in which the first item is wrapped
   * in an <code>ASACheckedData</code> object.
   *
   * @param isEnabled <code>true</code> if the row should be marked as enabled
   * @param isChecked <code>true</code> if the row should be marked as checked
   * @param rowData The data for the new row.
   */
  private Object [] _createCheckableRowData (boolean isEnabled, boolean isChecked, Object [] rowData) {
    int length = rowData.length;
    Object [] checkableRowData = new Object [length];
    System.arraycopy (rowData, 0, checkableRowData, 0, length);
    // The array must have at least one item, since element 0 is always replaced by the wrapper.
    // The rest of the copy is shared with the caller's elements.
    checkableRowData[0] = new ASACheckedData (isEnabled, isChecked, rowData[0]);
    return checkableRowData;
  }

  //
  // ActionListener, MouseListener methods
  //

  /**
   * Toggles the selected row when the spacebar action comes from this
   * component and the row is enabled; otherwise passes the event on.
   *
   * @param e The <code>ActionEvent</code> object
   */
  public void actionPerformed (ActionEvent e) {
    int row;
    // The row is toggled only when the key came from this table, a row is selected, and both the
    // table and that row are enabled. Anything else goes to the superclass handler.
    if (e.getSource() == this &&
        (row = getSelectedRow()) >= 0 &&
         isEnabled() &&
        ((ASACheckedData) getValueAt (row, 0)).isEnabled) {
      toggleRowChecked (row);
    }
    else {
      super.actionPerformed (e);
    }
  }

  int _pressedRow = -1;

  /**
   * Unused mouse event handling methods.
   */
  public void mouseClicked  (MouseEvent e) {}
  public void mouseEntered  (MouseEvent e) {}
  public void mouseExited   (MouseEvent e) {}


  /**
   * Remembers the row on which the mouse was pressed.
   *
   * @param e The <code>MouseEvent</code> object
   */
  public void mousePressed  (MouseEvent e) {
    // This is -1 when the press lands below the last row, which no real row can match.
    _pressedRow = rowAtPoint (e.getPoint());
  }

  /**
   * Toggles the row when the mouse is released on the first column of
   * the same enabled row on which it was pressed.
   *
   * @param e The <code>MouseEvent</code> object
   */
  public void mouseReleased (MouseEvent e) {
    Point point = e.getPoint();
    int row;
    // Pressing and releasing must happen on the same row, so dragging from one row to another
    // toggles nothing. The release must also be over column 0, where the checkbox is. Rows
    // disabled with setRowEnabled cannot be toggled by the mouse.
    if (isEnabled() &&
        (row = rowAtPoint (point)) >= 0 &&
        row == _pressedRow &&
        ((ASACheckedData) getValueAt (row, 0)).isEnabled &&
        columnAtPoint (point) == 0) {
          toggleRowChecked (row);
    }
  }
}
