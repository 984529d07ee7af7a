/*
 * A JTable used as a multi-column list. Every constructor installs an ASAMultiListTableModel
 * through setModel, which wraps it in an ASASortingTableModel, and then _init builds the scroll
 * pane, the UI and a 500 ms Swing timer. Cell helpers read and write through the sorting model
 * held in tableModel, and a cell may hold a plain value, an Icon or an ASAIconTextData. When the
 * focused list gets typed characters, processKeyBinding selects the next row whose first column
 * starts with them, and actionPerformed forgets the typed text after two quiet timer ticks.
 * releaseResources stops the timer and nulls the shared fields, so call it last.
 */
package com.sybase.asa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ASAMultiList extends JTable implements ActionListener
{

  protected static final String		STR_EMPTY           = "";
  protected static final String		STR_LIST_DELIMITER  = ",";
  protected static final String		STR_BORDER          = "TableHeader.cellBorder";

  protected static final String[]	DEFAULT_COLUMN_NAMES = { " " };

  /**
   * Returned by the isManagingFocus override; false until setManagingFocus changes it.
   */
  private boolean					_isManagingFocus = false;

  protected ASAScrollPane           scrollPane;
  protected ASASortingTableModel    tableModel;
  protected TableColumnModel        tableColumnModel;
  /**
   * Cached by setModel and used as the bound of every row and column-width loop here, so it only
   * reflects columns present when the model was installed.
   */
  protected int						columnCount;
  /**
   * Type-ahead state: the timer running is the real on/off switch, _typedSoFar holds the keys
   * typed since the last reset, and _sameKeyChar stays true while every typed key is the same
   * character.
   */
  private boolean					_autoKeySelectionEnabled = true;
  private Timer						_timer = null;
  private StringBuffer				_typedSoFar = null;
  private boolean					_sameKeyChar = true;
  /**
   * Timer ticks since the last typed key; actionPerformed resets the typed text when this reaches
   * 2.
   */
  private int						_ticksWithoutActivity = 0;


  public ASAMultiList()
  {
    // The default model has one column headed by a single blank.
    setModel(new ASAMultiListTableModel(DEFAULT_COLUMN_NAMES, 0));
    _init();
  }


  public ASAMultiList(Vector rowData, Vector columnNames)
  {
    // The superclass builds its own default model from the data, which setModel then replaces;
    // tableModel is still null here, so setModel skips clear().
    super(rowData, columnNames);
    setModel(new ASAMultiListTableModel(rowData, columnNames));
    _init();
  }


  public ASAMultiList(Object[][] rowData, Object[] columnNames)
  {
    super(rowData, columnNames);
    setModel(new ASAMultiListTableModel(rowData, columnNames));
    _init();
  }


  public ASAMultiList(String columnNames)
  {
    // Tokens are trimmed, so "Name, Size" gives the headings "Name" and "Size".
    String[] columnNamesArray = parseStringList(columnNames, STR_LIST_DELIMITER);
    setModel(new ASAMultiListTableModel(columnNamesArray, 0));
    _init();
  }


  public ASAMultiList(Vector columnNames)
  {
    setModel(new ASAMultiListTableModel(columnNames, 0));
    _init();
  }


  public ASAMultiList(Object[] columnNames)
  {
    setModel(new ASAMultiListTableModel(columnNames, 0));
    _init();
  }


  private void _init()
  {
    scrollPane = new ASAScrollPane(this);
    setShowGrid(false);
    getTableHeader().setReorderingAllowed(false);
    setUI(new ASAMultiListUI());
    _typedSoFar = new StringBuffer();
    // Fires every 500 ms, so typed text is dropped roughly one second after the last key.
    _timer = new Timer(500, this);
    _timer.start();
  }


  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
    // Re-enabling restarts type-ahead only if it was switched on, and clears old keys so they are
    // not joined to new ones; disabling stops the timer, which turns type-ahead off.
    if (enable == true && _timer.isRunning() == false && _autoKeySelectionEnabled == true)
    {
      // clear the variables
      _typedSoFar.setLength(0);
      _sameKeyChar = true;
      _timer.restart();
    }
    else if (enable == false && _timer.isRunning() == true)
    {
      _timer.stop();
    }
    JTableHeader header;
    if ((header = getTableHeader()) != null)
    {
      // inform the table header that we are now disabled/enabled
      // so that it can re-render
      header.columnMarginChanged(new ChangeEvent(this));
    }
  }


  public void setAutoKeySelectionEnabled(boolean autoKeySelection)
  {
    // processKeyBinding checks whether the timer is running, so starting or stopping it is what
    // turns type-ahead on or off.
    if (autoKeySelection == true && _timer.isRunning() == false)
    {
      _timer.restart();
    }
    if (autoKeySelection == false && _timer.isRunning() == true)
    {
      _timer.stop();
    }
    _autoKeySelectionEnabled = autoKeySelection;
  }


  public boolean isAutoKeySelectionEnabled()
  {
    // Reports the timer, not the stored flag, so a disabled list answers false even when auto key
    // selection was requested.
    return _timer.isRunning();
  }



  public void setSorting(boolean sorting)
  {
    tableModel.setSorting(sorting);
  }


  public boolean isSorting()
  {
    return tableModel.isSorting();
  }


  public void setModel(ASAMultiListTableModel tableModel)
  {
    // Public entry point: the plain model is always wrapped, so tableModel is always a sorting
    // model.
    setModel(new ASASortingTableModel(this, tableModel));
  }


  protected void setModel(ASASortingTableModel sortingTableModel)
  {
    // Rows of the previous model are cleared before the switch; on the first call from a
    // constructor tableModel is null and this is skipped.
    if (tableModel != null)
    {
      clear();
    }
    super.setModel(sortingTableModel);
    tableModel = sortingTableModel;
    tableColumnModel = getColumnModel();
    columnCount = tableColumnModel.getColumnCount();
    // Renderers are reinstalled for each new model, so column headings changes keep the list look.
    setDefaultRenderer(Object.class, new ASAMultiListTableCellRenderer());
    JTableHeader header;
    if ((header = getTableHeader()) != null)
    {
      header.setDefaultRenderer(new ASAMultiListTableHeaderRenderer());
    }
  }


  public boolean getColumnHasIconTextData(int column)
  {
    // True only when setColumnHasIconTextData(column, true) put an
    // ASAIconTextDataTableCellRenderer on the column.
    return (tableColumnModel.getColumn(column).getCellRenderer() instanceof ASAIconTextDataTableCellRenderer);
  }


  public void setColumnHasIconTextData(int column, boolean hasIconTextData)
  {
    // Replacing the renderer is all it takes; the cell values themselves are not converted.
    tableColumnModel.getColumn(column).setCellRenderer(
      hasIconTextData == true ? new ASAIconTextDataTableCellRenderer()
      : new ASAMultiListTableCellRenderer());
  }


  public ASAScrollPane getScrollPane()
  {
    return scrollPane;
  }


  public void setColumnHeadings(String columnNames)
  {
    String[] columnNamesArray = parseStringList(columnNames, STR_LIST_DELIMITER);
    // Installs a new model, so all existing rows are dropped along with the old columns.
    setModel(new ASAMultiListTableModel(columnNamesArray, 0));
  }


  public void setColumnHeadings(Vector columnNames)
  {
    setModel(new ASAMultiListTableModel(columnNames, 0));
  }


  public void setColumnHeadings(Object[] columnNames)
  {
    setModel(new ASAMultiListTableModel(columnNames, 0));
  }


  public void setColumnWidths(String columnWidths)
  {
    // For example "100,50" makes column 0 100 and column 1 50 wide; there must be at least
    // columnCount entries, each a whole number.
    String[] columnWidthsArray = parseStringList(columnWidths, STR_LIST_DELIMITER);
    for (int i = 0; i < columnCount; i++)
    {
      tableColumnModel.getColumn(i).setPreferredWidth(Integer.valueOf(columnWidthsArray[i]).intValue());
    }
  }


  public void setColumnWidths(int[] columnWidths)
  {
    for (int i = 0; i < columnCount; i++)
    {
      tableColumnModel.getColumn(i).setPreferredWidth(columnWidths[i]);
    }
  }


  /**
   * Measures the heading and every row with the renderers, then sets preferred, minimum and
   * maximum to the same value, so the user can no longer resize this column.
   */
  public void setColumnWidthToFit(int column)
  {
    TableColumn   tableColumn = tableColumnModel.getColumn(column);
    TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
    TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
    int columnWidth = 0;
    JTableHeader  header;

    if (headerRenderer == null && (header = getTableHeader()) != null)
    {
      headerRenderer = header.getDefaultRenderer();
    }
    if (cellRenderer == null)
    {
      // With no column renderer of its own, the cells are measured with the header renderer.
      cellRenderer = headerRenderer;
    }
    if (headerRenderer != null)
    {
      // Row -1 asks the renderer for the heading rather than a data row.
      columnWidth = headerRenderer.getTableCellRendererComponent(
        this, (String)tableColumn.getHeaderValue(), false, false, -1, column
      ).getPreferredSize().width;
    }
    int n = getRowCount();
    for (int i = 0; i < n; i++)
    {
      int currentWidth = cellRenderer.getTableCellRendererComponent(
        this, getValueAt(i, column), false, false, -1, column
      ).getPreferredSize().width;
      columnWidth = Math.max(columnWidth, currentWidth);
    }
    // Adds the intercell gap so the widest value is not clipped by the spacing.
    columnWidth += getIntercellSpacing().width;
    tableColumn.setPreferredWidth(columnWidth);
    tableColumn.setMinWidth(columnWidth);
    tableColumn.setMaxWidth(columnWidth);
  }


  /**
   * Same fitting as the row-based overload, but sized from the given strings instead of the
   * current rows, so room can be reserved for values that are not yet in the list.
   */
  public void setColumnWidthToFit(int column, String[] columnData)
  {
    TableColumn   tableColumn = tableColumnModel.getColumn(column);
    TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
    TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
    int columnWidth = 0;
    JTableHeader  header;

    if (headerRenderer == null && (header = getTableHeader()) != null)
    {
      headerRenderer = header.getDefaultRenderer();
    }
    if (cellRenderer == null)
    {
      cellRenderer = headerRenderer;
    }
    if (headerRenderer != null)
    {
      columnWidth = headerRenderer.getTableCellRendererComponent(
        this, (String)tableColumn.getHeaderValue(), false, false, -1, column
      ).getPreferredSize().width;
    }
    int n = columnData.length;
    for (int i = 0; i < n; i++)
    {
      int currentWidth = cellRenderer.getTableCellRendererComponent(
        this, columnData[i], false, false, -1, column
      ).getPreferredSize().width;
      columnWidth = Math.max(columnWidth, currentWidth);
    }
    columnWidth += getIntercellSpacing().width;
    tableColumn.setPreferredWidth(columnWidth);
    tableColumn.setMinWidth(columnWidth);
    tableColumn.setMaxWidth(columnWidth);
  }


  public void setColumnWidthToFit(int column, int digitCount)
  {
    TableColumn   tableColumn = tableColumnModel.getColumn(column);
    TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
    TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
    int headerWidth = 0;
    JTableHeader  header;
    String widestString;

    if (headerRenderer == null && (header = getTableHeader()) != null)
    {
      headerRenderer = header.getDefaultRenderer();
    }
    if (cellRenderer == null)
    {
      cellRenderer = headerRenderer;
    }
    if (headerRenderer != null)
    {
      headerWidth = headerRenderer.getTableCellRendererComponent(
        this, (String)tableColumn.getHeaderValue(), false, false, -1, column
      ).getPreferredSize().width;
    }

    try
    {
      // A sample number with digitCount digits: for 3 it is 10^2 = 100, giving "100"; for 1 it is
      // "1".
      widestString = new Integer((int)Math.pow(10.0D, digitCount-1)).toString();
    }
    catch (ArithmeticException e)
    {
      return;
    }

    int cellWidth = cellRenderer.getTableCellRendererComponent(
      this, widestString, false, false, -1, column
    ).getPreferredSize().width;
    // The column takes whichever is wider, the heading or the sample number.
    int columnWidth = Math.max(headerWidth, cellWidth);
    columnWidth += getIntercellSpacing().width;
    tableColumn.setPreferredWidth(columnWidth);
    tableColumn.setMinWidth(columnWidth);
    tableColumn.setMaxWidth(columnWidth);
  }


  public boolean isManagingFocus()
  {
    return _isManagingFocus;
  }


  public void setManagingFocus(boolean isManagingFocus)
  {
    _isManagingFocus = isManagingFocus;
  }


  public void selectRow(int row)
  {
    setRowSelectionInterval(row, row);
  }


  public void selectRows(int rowStart, int rowEnd)
  {
    setRowSelectionInterval(rowStart, rowEnd);
  }


  /**
   * Each row is added as its own one-row interval, so non-adjacent rows can be selected together;
   * a repeated row is simply selected again.
   */
  public void selectRows(int[] rows)
  {
    clearSelection();
    int n = rows.length;
    for (int i = 0; i < n; i++)
    {
      int row = rows[i];
      addRowSelectionInterval(row, row);
    }
  }


  public int getMinSelectionIndex()
  {
    return getSelectionModel().getMinSelectionIndex();
  }


  public int getMaxSelectionIndex()
  {
    return getSelectionModel().getMaxSelectionIndex();
  }


  /**
   * Returns the Icon stored directly in the cell or inside an ASAIconTextData; any other value,
   * including text, gives null.
   */
  public Icon getIconAt(int row, int column)
  {
    Object dataObject = tableModel.getValueAt(row, column);

    // The current data object is null, so we return a null icon
    if (dataObject == null)
    {
      return null;
    }

    // The current data object is an icon, so we return it
    else if (dataObject instanceof Icon)
    {
      return (Icon)dataObject;
    }

    // The current data object is an ASAIConTextData
    else if (dataObject instanceof ASAIconTextData)
    {
      return ((ASAIconTextData)dataObject).icon;
    }

    // The current data object is of another type, so we return null
    else
    {
      return null;
    }
  }


  /**
   * An ASAIconTextData keeps its text and only its icon changes; any other non-null value is
   * replaced by the icon alone, losing what was there.
   */
  public void setIconAt(Icon icon, int row, int column)
  {
    Object dataObject = tableModel.getValueAt(row, column);

    // The current data object is null, so we set the current data object to the
    // specified icon
    if (dataObject == null)
    {
      tableModel.setValueAt(icon, row, column);
    }

    // The current data object is an ASAIconTextData, so we set its icon and fire
    // the appropriate table model events
    else if (dataObject instanceof ASAIconTextData)
    {
      ((ASAIconTextData)dataObject).icon = icon;
      // The object was changed in place, so the model must be told explicitly or the cell would
      // not repaint.
      tableModel.fireTableCellUpdated(row, column);
    }

    // The current data object is of another type, so replace it with the specified
    // icon
    else
    {
      tableModel.setValueAt(icon, row, column);
    }
  }


  /**
   * Never returns null: an empty cell gives an empty string, and values other than String give
   * their toString().
   */
  public String getStringAt(int row, int column)
  {
    Object dataObject = tableModel.getValueAt(row, column);

    // The current data object is null, so we return an empty string
    if (dataObject == null)
    {
      return new String();
    }

    // The current data object is a string, so we return it
    if (dataObject instanceof String)
    {
      return (String)dataObject;
    }

    // The current data object is of another type, so we return its toString(),
    // which should be its text representation
    return dataObject.toString();
  }


  /**
   * Mirrors setIconAt: an ASAIconTextData keeps its icon and only its text changes, while other
   * values are replaced by the text.
   */
  public void setStringAt(String text, int row, int column)
  {
    Object dataObject = tableModel.getValueAt(row, column);

    // The current data object is null, so we set the current data object to the
    // specified text
    if (dataObject == null)
    {
      tableModel.setValueAt(text, row, column);
    }

    // The current data object is an ASAIconTextData, so we set its text and fire
    // the appropriate table model events
    else if (dataObject instanceof ASAIconTextData)
    {
      ((ASAIconTextData)dataObject).text = text;
      tableModel.fireTableCellUpdated(row, column);
    }

    // The current data object is of another type, so replace it with the specified
    // string
    else
    {
      tableModel.setValueAt(text, row, column);
    }
  }


  public Object getUserDataAt(int row, int column)
  {
    // The cell must hold an ASAUserData; any other value throws ClassCastException and an empty
    // cell throws NullPointerException.
    ASAUserData dataObject = (ASAUserData)tableModel.getValueAt(row, column);

    return dataObject.getUserData();
  }


  public void setUserDataAt(Object userData, int row, int column)
  {
    ASAUserData dataObject = (ASAUserData)tableModel.getValueAt(row, column);

    dataObject.setUserData(userData);

    // The user data was changed inside the cell object, so the update event is fired by hand.
    tableModel.fireTableCellUpdated(row, column);
  }


  public Vector getRow(int row)
  {
    Vector rowData = new Vector(columnCount);
    for (int i = 0; i < columnCount; i++)
    {
      rowData.add(getValueAt(row, i));
    }
    return rowData;
  }


  /**
   * Each entry comes from getStringAt, so empty cells become empty strings.
   */
  public Vector getRowAsStringData(int row)
  {
    Vector rowData = new Vector(columnCount);
    for (int i = 0; i < columnCount; i++)
    {
      rowData.add(getStringAt(row, i));
    }
    return rowData;
  }


  public Object[] getRowAsArray(int row)
  {
    Object[] rowData = new Object[columnCount];
    for (int i = 0; i < columnCount; i++)
    {
      rowData[i] = getValueAt(row, i);
    }
    return rowData;
  }


  /**
   * Returns an Object[] holding the text of each column, declared as Object.
   */
  public Object getRowAsStringDataArray(int row)
  {
    Object[] rowData = new Object[columnCount];
    for (int i = 0; i < columnCount; i++)
    {
      rowData[i] = getStringAt(row, i);
    }
    return rowData;
  }


  public Vector getDataVector()
  {
    return tableModel.getDataVector();
  }


  /**
   * rowData needs at least columnCount entries; any extra entries are ignored.
   */
  public void setRow(int row, Vector rowData)
  {
    for (int i = 0; i < columnCount; i++)
    {
      tableModel.setValueAt(rowData.get(i), row, i);
    }
  }


  public void setRow(int row, Object[] rowData)
  {
    for (int i = 0; i < columnCount; i++)
    {
      tableModel.setValueAt(rowData[i], row, i);
    }
  }


  public int findRow(String text)
  {
    return findRow(text, 0);
  }


  /**
   * Exact, case-sensitive match on the text of column 0, searching from startIndex to the end; -1
   * when nothing matches.
   */
  public int findRow(String text, int startIndex)
  {
    int n = getRowCount();
    for (int i = startIndex; i < n; i++)
    {
      if (getStringAt(i, 0).equals(text))
      {
        return i;
      }
    }
    return -1;
  }


  public int findRow(String[] values)
  {
    return findRow(values, 0);
  }


  /**
   * A row matches when its first values.length columns equal the given strings in order; for
   * {"a","b"} column 0 must be "a" and column 1 "b". An empty array matches the first row
   * searched.
   */
  public int findRow(String[] values, int startIndex)
  {
    int   len = values.length;
    int   n = getRowCount();

    for (int i = startIndex; i < n; i++)
    {
      int j;
      for (j = 0; j < len; j++)
      {
        if (!getStringAt(i, j).equals(values[j]))
        {
          break;
        }
      }
      // j only reaches len when no column broke out of the inner loop.
      if (j == len)
      {
        return i;
      }
    }

    return -1;
  }


  public void sort()
  {
    // With no arguments the list sorts ascending on column 0.
    tableModel.sortByColumn(0, true);
  }


  public void sort(int column)
  {
    tableModel.sortByColumn(column, true);
  }


  public void sort(boolean ascending)
  {
    tableModel.sortByColumn(0, ascending);
  }


  public void sort(int column, boolean ascending)
  {
    tableModel.sortByColumn(column, ascending);
  }


  // The underlying model is always going to be an ASASortingTableModel
  public void moveRow(int startIndex, int endIndex, int toIndex)
  {
    tableModel.moveRow(startIndex, endIndex, toIndex);
    // Row indexes have shifted, so the selection is cleared rather than left pointing at other
    // rows.
    clearSelection();
  }


  public void addRow(Vector rowData)
  {
    tableModel.addRow(rowData);
    clearSelection();
  }


  public void addRow(Object[] rowData)
  {
    tableModel.addRow(rowData);
    clearSelection();
  }


  public void addRowWithIcon(Icon icon, Vector rowData)
  {
    // The caller's vector is cloned so it is not changed; its first element must be a String,
    // which is paired with the icon in an ASAIconTextData.
    Vector clone = (Vector)rowData.clone();
    clone.set(0, new ASAIconTextData(icon, (String)rowData.firstElement()));
    tableModel.addRow(clone);
    clearSelection();
  }


  public void insertRow(int row, Vector rowData)
  {
    tableModel.insertRow(row, rowData);
    clearSelection();
  }


  public void insertRow(int row, Object[] rowData)
  {
    tableModel.insertRow(row, rowData);
    clearSelection();
  }


  public void insertRowWithIcon(int row, Icon icon, Vector rowData)
  {
    Vector clone = (Vector)rowData.clone();
    clone.set(0, new ASAIconTextData(icon, (String)rowData.firstElement()));
    tableModel.insertRow(row, clone);
    clearSelection();
  }


  public void removeRow(int row)
  {
    // Unlike the add, insert and move methods, this leaves the selection as it is.
    tableModel.removeRow(row);
  }


  public void clear()
  {
    tableModel.clear();
  }


  public void addListSelectionListener(ListSelectionListener listener)
  {
    getSelectionModel().addListSelectionListener(listener);
  }


  public void removeListSelectionListener(ListSelectionListener listener)
  {
    getSelectionModel().removeListSelectionListener(listener);
  }


  /**
   * Implements type-ahead before normal key handling; in every case the key then goes on to JTable
   * unless it is a Tab on an empty list.
   */
  protected boolean processKeyBinding(KeyStroke ks, KeyEvent e,
    int condition, boolean pressed)
  {
    int rowCount;
    // Only key-typed events qualify (no key code but a real character), with no modifiers or only
    // Shift, while the list has focus, type-ahead is on and there is at least one row.
    if (_timer.isRunning() == true
      && (e.getModifiers() == 0 || (e.getModifiers() & InputEvent.SHIFT_MASK) != 0)
      && condition == WHEN_FOCUSED
      && e.getKeyCode() == KeyEvent.VK_UNDEFINED
      && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED
      && (rowCount = getRowCount()) > 0)
    {
      // The timer is held while matching and restarted afterwards, and the tick count is zeroed,
      // so the typed text lives for two full ticks after this key.
      _timer.stop();
      char ch = e.getKeyChar();
      _ticksWithoutActivity = 0;
      if (_typedSoFar.length() > 0)
      {
        // One differing character switches from cycling on a single key to matching the whole
        // typed prefix until the next reset.
        if (_typedSoFar.charAt(_typedSoFar.length()-1) != ch)
        {
          _sameKeyChar = false;
        }
      }
      _typedSoFar.append(ch);
      int row = 0;

      int[] selectedRows = getSelectedRows();
      if (selectedRows.length > 0)
      {
        // The search starts from the last selected row, or row 0 when nothing is selected.
        row = selectedRows[selectedRows.length-1];
      }

      boolean match = false;
      if (_sameKeyChar)
      {
        // Repeating one key cycles through rows starting with it: with rows apple, avocado and
        // banana and avocado selected, another 'a' searches rows 2 to 2, finds nothing, then wraps
        // and selects apple.
        row++;
        match = selectMatchingRow(row, rowCount, String.valueOf(ch));
      }
      else
      {
        // A growing prefix starts at the selected row itself, so after "b" chose banana, typing
        // "ba" keeps banana.
        match = selectMatchingRow(row, rowCount, _typedSoFar.toString());
      }
      if (match == false)
      {
        // No match after the start, so the search wraps to the rows before it.
        if (_sameKeyChar)
        {
          selectMatchingRow(0, row, String.valueOf(ch));
        }
        else
        {
          selectMatchingRow(0, row, _typedSoFar.toString());
        }
      }
      _timer.restart();
    }

    // Eat the Tab key if the table is empty
    if (e.getKeyCode() == KeyEvent.VK_TAB && getRowCount() == 0)
    {
      return true;
    }

    return super.processKeyBinding(ks, e, condition, pressed);
  }


  /**
   * Scans column 0 over rows [startingRow, endingRow) for a case-insensitive prefix match of text,
   * skipping empty cells; the first hit is selected and scrolled into view.
   */
  private boolean selectMatchingRow(int startingRow, int endingRow, String text)
  {
    int    matchLength = text.length();

    for (int i = startingRow; i < endingRow; i++)
    {
      Object value;
      String textValue;

      if ((value = tableModel.getValueAt(i, 0)) != null)
      {
        textValue = value.toString();
        if (textValue.length() >= matchLength
          && textValue.regionMatches(true, 0, text, 0, matchLength))
        {
          setRowSelectionInterval(i, i);
          scrollRectToVisible(getCellRect(i, 0, true));
          return true;
        }
      }
    }

    return false;
  }


  public void releaseResources()
  {
    // After this the timer, model and scroll pane fields are null, so other methods that use them
    // must not be called.
    if (_timer.isRunning())
    {
      _timer.stop();
    }
    _timer.removeActionListener(this);
    tableModel.releaseResources();
    _timer = null;
    _typedSoFar = null;
    scrollPane = null;
    tableModel = null;
    tableColumnModel = null;
  }


  // ==================================
  // Implementation of ActionListener
  // ==================================

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == _timer)
    {
      // Counts ticks since the last typed key; on the second quiet tick the typed text and
      // same-key state reset. The exact equality makes the reset happen once per pause.
      if (++_ticksWithoutActivity == 2)
      {
        _typedSoFar.setLength(0);
        _sameKeyChar = true;
      }
    }
  }


  // =====================
  // Static member method
  // =====================

  public static String[] parseStringList(String list, String delimiter)
  {
    // StringTokenizer skips empty tokens, so "a,,b" yields two entries, not three.
    StringTokenizer tokenizer = new StringTokenizer(list, delimiter);
    int         numTokens = tokenizer.countTokens();
    String[]    stringArray = new String[numTokens];

    try
    {
      for (int i = 0; i < numTokens; i++)
      {
        stringArray[i] = tokenizer.nextToken().trim();
      }
      return stringArray;
    }
    catch (Exception e)
    {
      stringArray = null;
    }

    return stringArray;
  }

  /**
   * Sets the width of one column.
   */
  public void setColumnWidth(int column, int width)
  {
    tableColumnModel.getColumn(column).setPreferredWidth(width);
  }

  /**
   * Sizes every column to its heading and its widest present value; the user may still resize
   * the columns.
   */
  public void setInitialColumnWidths()
  {
    // Unlike setColumnWidthToFit, cells are measured with each cell's own prepared renderer, and
    // only the preferred width is set.
    JTableHeader header = getTableHeader();
    for (int column = 0; column < columnCount; column++)
    {
      TableColumn tableColumn = tableColumnModel.getColumn(column);
      TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
      if (headerRenderer == null && header != null)
      {
        headerRenderer = header.getDefaultRenderer();
      }
      int width = headerRenderer == null ? 0 : headerRenderer.getTableCellRendererComponent(
        this, tableColumn.getHeaderValue(), false, false, -1, column).getPreferredSize().width;
      for (int row = 0; row < getRowCount(); row++)
      {
        width = Math.max(width, prepareRenderer(getCellRenderer(row, column), row, column)
          .getPreferredSize().width);
      }
      tableColumn.setPreferredWidth(width + getIntercellSpacing().width);
    }
  }

  /**
   * With auto widths on, the columns share the width of the list; off, each keeps its own width
   * and the list scrolls sideways.
   */
  public void setAutoColumnWidths(boolean autoColumnWidths)
  {
    // In AUTO_RESIZE_SUBSEQUENT_COLUMNS mode, resizing one column takes or gives space from the
    // columns after it.
    setAutoResizeMode(autoColumnWidths ? AUTO_RESIZE_SUBSEQUENT_COLUMNS : AUTO_RESIZE_OFF);
  }
}
