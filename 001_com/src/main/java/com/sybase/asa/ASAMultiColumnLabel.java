package com.sybase.asa;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/*****************************************************************************
 *
 * The ASAMultiColumnLabel is a multi-column label without headers, grid
 * or editing, whose column widths are fitted to its contents.
 * Data can optionally be passed to a ASAMultiColumnLabel at construction
 * time.
 * <p>
 * Notes:
 * <ul>
 * <li> Each column is as wide as the widest item in that column, plus
 *      any extra intercolumn spacing.
 * <li> You cannot edit the contents of the <code>ASAMultiColumnLabel</code>
 *      (it is read-only).
 * </ul>
 *
 * @see ASAMultiList
 */
public class ASAMultiColumnLabel extends JTable {
  private static final String STR_EMPTY = "";

  private ASAMultiColumnLabelTableCellRenderer _renderer       =
    new ASAMultiColumnLabelTableCellRenderer();
  /**
   * Both flags start true. Field initializers run before the constructor body, so setDataVector in
   * the constructors already applies the renderer and column widths.
   */
  private boolean                              _useDefaultRenderer = true;
  private boolean                              _calculateColumnWidths = true;

  private int                                  _rowCount;
  private int                                  _columnCount;
  private TableColumnModel                     _tableColumnModel;
  private int []                               _extraIntercolumnSpacing;
  private int                                  _extraIntercolumnSpacingCount;

  /**
   * The constructor used to create an empty multi-column label.
   */
  public ASAMultiColumnLabel () {
    super ();
    _init ();
  }

  /**
   * The constructor used to create a non-empty multi-column label.
   *
   * @param rowData the data for creating the table.
   */
  public ASAMultiColumnLabel (Vector rowData) {
    super ();
    // The data is set before _init, so the column widths are measured before the colors and grid
    // are changed.
    setDataVector (rowData);
    _init ();
  }

  /**
   * The constructor used to create a non-empty multi-column label.
   *
   * @param rowData the data for creating the table.
   */
  public ASAMultiColumnLabel (Object [][] rowData) {
    super ();
    setDataVector (rowData);
    _init ();
  }

  private void _init () {
    setForeground (SystemColor.controlText);
    setBackground (SystemColor.control);
    // The selection colors match the normal colors, so a selected cell looks unselected and the
    // table reads as a plain label.
    setSelectionForeground (getForeground());
    setSelectionBackground (getBackground());
    setShowGrid  (false);
  }

  /**
   * Gets the default renderer mode.
   *
   * @return <code>true</code> if the default renderer is used;
   *         <code>false</code> otherwise.
   */
  public boolean getUseDefaultRenderer () {
    return _useDefaultRenderer;
  }

  /**
   * Sets the default renderer mode.
   *
   * @param useDefaultRenderer <code>true</code> if the default
   *        renderer is to be used; <code>false</code> otherwise.
   */
  public void setUseDefaultRenderer (boolean useDefaultRenderer) {
    // Passing false only stops the renderer from being applied in later calls. Renderers that are
    // already installed stay in place.
    _useDefaultRenderer = useDefaultRenderer;
    if (useDefaultRenderer) {
      _useDefaultRenderer ();
    }
  }

  /**
   * Get the calculate column width mode.
   *
   * @return <code>true</code> if the column widths are to be
   *         calculated, <code>false</code> otherwise.
   */
  public boolean getCalculateColumnWidths () {
    return _calculateColumnWidths;
  }

  /**
   * Sets the calculate column width mode.
   *
   * @param calculateColumnWidths <code>true</code> if the column
   *        widths are to be calculated; <code>false</code> otherwise.
   */
  public void setCalculateColumnWidths (boolean calculateColumnWidths) {
    _calculateColumnWidths = calculateColumnWidths;
    // Passing false keeps the current column widths until this is turned on again.
    if (calculateColumnWidths) {
      _calculateColumnWidths ();
    }
  }

  /**
   * Get the array of integers specifying the amount of extra
   * spacing to add to the calculated width of each column.
   *
   * @return the array of integers indicating extra intercolumn
   *         spacing. The length of the array need not be exactly
   *         equal to the number of columns, only the number of
   *         columns for which you wish to add space.
   */
  public int [] getExtraIntercolumnSpacing () {
    return _extraIntercolumnSpacing;
  }

  /**
   * Set the array of integers specifying the amount of extra
   * spacing to add to the calculated width of each column.
   *
   * @param extraIntercolumnSpacing the array of integers indicating extra
   *        intercolumn spacing. The length of the array need not be exactly
   *        equal to the number of columns, only the number of columns for
   *        which you wish to add space.
   */
  public void setExtraIntercolumnSpacing (int [] extraIntercolumnSpacing) {
    _extraIntercolumnSpacing = extraIntercolumnSpacing;
    // Null is stored but nothing is recalculated. The old spacing then stops applying at the next
    // width calculation, because that loop checks the array for null.
    if (extraIntercolumnSpacing != null) {
      _extraIntercolumnSpacingCount = extraIntercolumnSpacing.length;
      _calculateColumnWidths ();
    }
  }

  /**
   * Replaces the data of the current <code>DefaultTableModel</code>
   * with the given rows, using empty column names.
   *
   * @param rowData the data for the label.
   */
  public void setDataVector (Vector rowData) {
    _rowCount = rowData == null ? 0 : rowData.size();
    // The column count comes from the first row only, and every row must be a Vector. Null or
    // empty data gives a 0 x 0 label.
    _columnCount = _rowCount == 0 ? 0 : ((Vector) rowData.get (0)).size();
    ((DefaultTableModel) getModel()).setDataVector (rowData, _createEmptyColumnNamesVector());
    // The column model is fetched again after the model data is replaced, because the rendering
    // and width steps below need it.
    _tableColumnModel = getColumnModel();
    if (_useDefaultRenderer) {
      _useDefaultRenderer ();
    }
    if (_calculateColumnWidths) {
      _calculateColumnWidths ();
    }
  }

  /**
   * Replaces the data of the current <code>DefaultTableModel</code>
   * with the given rows, using empty column names.
   *
   * @param rowData the data for the label.
   */
  public void setDataVector (Object [][] rowData) {
    _rowCount = rowData == null ? 0 : rowData.length;
    // The column count comes from the first row only. Null or an empty array gives a 0 x 0 label.
    _columnCount = _rowCount == 0 ? 0 : rowData[0].length;
    ((DefaultTableModel) getModel()).setDataVector (rowData, _createEmptyColumnNamesArray());
    _tableColumnModel = getColumnModel();
    if (_useDefaultRenderer) {
      _useDefaultRenderer ();
    }
    if (_calculateColumnWidths) {
      _calculateColumnWidths ();
    }
  }

  private Vector _createEmptyColumnNamesVector () {
    Vector columnNames = new Vector (_columnCount);
    for (int i=0; i<_columnCount; i++) {
      columnNames.add (STR_EMPTY);
    }
    return columnNames;
  }

  private String [] _createEmptyColumnNamesArray () {
    String [] columnNames = new String[_columnCount];
    for (int i=0; i<_columnCount; i++) {
      columnNames[i] = STR_EMPTY;
    }
    return columnNames;
  }

  private void _useDefaultRenderer () {
    for (int column=0; column<_columnCount; column++) {
      _tableColumnModel.getColumn (column).setCellRenderer (_renderer);
    }
  }

  /**
   * Widths are always measured with _renderer, even when another renderer is installed on the
   * columns.
   */
  private void _calculateColumnWidths () {
    int totalExtraIntercolumnSpacing = 0;
    for (int column=0, columnWidth; column<_columnCount; column++) {
      columnWidth = 0;
      for (int row=0; row<_rowCount; row++) {
        Object columnObject;
        // Null cells are skipped, so a column with only nulls gets only its extra spacing plus the
        // fixed 5.
        if ((columnObject = getValueAt (row, column)) != null) {
          int cellWidth = _renderer.getTableCellRendererComponent (this, columnObject, false, false, row, column).getPreferredSize().width;
          columnWidth = Math.max (columnWidth, cellWidth);
        }
      }
      if (_extraIntercolumnSpacing != null && column < _extraIntercolumnSpacingCount) {
        columnWidth += _extraIntercolumnSpacing[column];
        totalExtraIntercolumnSpacing += _extraIntercolumnSpacing[column];
      }
      // A column is as wide as its widest cell, plus any extra spacing for it, plus 5. For
      // example, a widest cell of 40 with extra spacing of 10 gives 55.
      columnWidth += 5;
      TableColumn tableColumn = _tableColumnModel.getColumn (column);
      tableColumn.setPreferredWidth (columnWidth);
      tableColumn.setMinWidth (columnWidth);
      // Setting the minimum, preferred and maximum width to the same value keeps the column from
      // being resized by the table or the user.
      tableColumn.setMaxWidth (columnWidth);
    }

    // set the overall width
    setPreferredSize (null);
    Dimension dimension = getPreferredSize ();
    // The overall width adds one intercell gap per column to the table's preferred width.
    dimension.width += getIntercellSpacing().width * _columnCount;
    dimension.width += totalExtraIntercolumnSpacing;
    // Setting the preferred, minimum and maximum size to the same value keeps layout managers from
    // stretching or shrinking the label.
    setPreferredSize (dimension);
    setMinimumSize (dimension);
    setMaximumSize (dimension);
  }

  /**
   * <code>ASAMultiColumnLabel</code> cannot be edited.
   *
   * @param row the row number of the cell.
   * @param column the column number of the cell.
   * @return <code>false</code>
   */
  public boolean isCellEditable (int row, int column) {
    return false;
  }

  /**
   * <code>ASAMultiColumnLabel</code> is never focus traversable.
   *
   * @return <code>false</code>
   */
  public boolean isFocusTraversable () {
    return false;
  }
}
