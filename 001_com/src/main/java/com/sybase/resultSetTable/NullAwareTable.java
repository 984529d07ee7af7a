package com.sybase.resultSetTable;

import com.sybase.util.JREUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * NullAwareTable is a subclass of JTable that displays NULL values using a
 * configurable string, "(NULL)" by default, and supports editing, inserting
 * and copying rows of a result set.
 */

public class NullAwareTable extends JTable
{

    public static final String DEFAULT_NULL_DISPLAY_STRING = "(NULL)";

    public static final String DEFAULT_NULL_COPY_STRING = "";

    /** Default clipboard owner object. */
    protected static ClipboardOwner _defaultClipboardOwner = null;

    /**
     * Cached cell renderers, indexed by column and filled lazily by getCellRenderer.
     */
    private TableCellRenderer[] _renderers;

    private String _nullDisplayString = DEFAULT_NULL_DISPLAY_STRING;

    private String _nullCopyString = DEFAULT_NULL_COPY_STRING;

    private ResultSetTableModel _model;

    private ResultSetTable _resultSetTable = null;

    protected boolean _updateRequired = false;

    protected boolean _insertRequired = false;

    protected boolean _editingArmed = false;

    /**
     * The row being edited or inserted, or -1 when none is.
     */
    protected int _editingRow = -1;

    protected int _lastEditedRow = -1;

    protected int _lastEditedColumn = -1;

    private boolean _editable = true;

    private boolean _modelIsEditable = true;

    protected ClipboardFormat _clipboardFormat = new ClipboardFormat();

    /**
     * This maps values 0 to 15 to lowercase hex digits.
     */
    protected static final char[] _hexTable =
    {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
        'e', 'f'
    };

    /** Constructor. */
    NullAwareTable(ResultSetTable rst)
    {
        _resultSetTable = rst;

        // Don't allow columns to move around.
        getTableHeader().setReorderingAllowed(false);
        // With auto-resize off, columns keep the preferred widths set by setInitialColumnWidths,
        // and a wide result scrolls horizontally.
        setAutoResizeMode(AUTO_RESIZE_OFF);

        // Allow editing until we know whether the model supports it.
        setEditable(true);

        // Reassign the F2 key to begin editing the selected row.
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
        // The table's existing binding for this key is removed before registering the replacement.
        unregisterKeyboardAction(key);
        registerKeyboardAction(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    int row = getSelectedRow();
                    int col = getSelectedColumn();
                    // F2 begins editing only when a row is selected.
                    if ( row != -1 )
                    {
                        if ( col == -1 )
                        {
                            col = 0;
                        }
                        _resultSetTable.beginEdit();
                    }
                }
            }, key, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Reassign the ENTER key to stop editing.
        key = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        unregisterKeyboardAction(key);
        registerKeyboardAction(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    enterKeyPressed();
                }
            }, key, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Reassign the ESCAPE key to fire a cancel event while editing.
        key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        unregisterKeyboardAction(key);
        registerKeyboardAction(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    // Escape cancels only while a cell editor is active. Otherwise it does
                    // nothing.
                    if ( isEditing() )
                    {
                        _resultSetTable.fireCancelEvent();
                    }
                }
            }, key, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Reassign the Tab key and Shift-Tab keys.  While editing, they stop
        // editing the current cell and start editing the next (or previous) cell.
        ActionListener listener = new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    if ( isEditing() )
                    {
                        // The Shift bit in the event modifiers distinguishes Shift-Tab, which
                        // moves backwards, from Tab.
                        notifyEditorTab((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0);
                    }
                }
            };
        key = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
        unregisterKeyboardAction(key);
        registerKeyboardAction(listener, key, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        key = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK);
        unregisterKeyboardAction(key);
        registerKeyboardAction(listener, key, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Override the default renderers for byte arrays.
        setDefaultRenderer(byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")),
                           new BinaryRenderer(_resultSetTable.getTruncationLength()));
        // Override the default renderers for dates.
        setDefaultRenderer(sqlDateClass != null ? sqlDateClass : (sqlDateClass = classForName("java.sql.Date")),
                           new DateRenderer());

        // Selection is limited to one row at a time.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /** Callback notifier */
    void enterKeyPressed()
    {
        stopEditing();
    }

    /** Callback notifier */
    void notifyEditorTab( boolean shift )
    {
        int row = getEditingRow();
        int column = getEditingColumn();
        int columnCount = getColumnCount();

        // Notify all listeners that stop editing has occurred.
        editingStopped(new ChangeEvent(this));

        // Get the next editing cell, wrapping around at either end.
        if ( shift == false )
        {
            column++;
            if ( column == columnCount )
            {
                column = 0;
            }
        }
        else
        {
            column--;
            if ( column == -1 )
            {
                column = columnCount - 1;
            }
        }

        // Move to the next cell, and start editing.
        startEditing(row, column);
    }

    /** Package private - set an initial result set for this table. */
    void setResultSet( Connection connection, ResultSet rs, int maxRows,
                       String ownerName, String tableName,
                       WorkerThread worker )
    {
        ResultSetTableModel oldModel = _model;

        // The new model is installed before the old one is destroyed, so the table never refers to
        // a destroyed model.
        _model = new ResultSetTableModel(this, connection, rs, maxRows);
        _model.setOwnerAndTableNames(ownerName, tableName);
        setModel(_model);
        // This caches whether the model can be edited. isEditable and isCellEditable read this
        // cached value.
        _modelIsEditable = _model.isEditable();

        if ( worker == null )
        {
            worker = DefaultWorkerThread.create(_resultSetTable);
        }
        _model.setWorkerThread(worker);

        // Destroy the old model, now that it has been replaced.
        if ( oldModel != null )
        {
            oldModel.destroy();
        }
    }

    /** Package private - set an initial scrollable result set for this table. */
    void setResultSet( Connection connection, ScrollableResultSet scrollableResultSet,
                       WorkerThread worker )
    {
        ResultSetTableModel oldModel = _model;

        // Limit the size of the large values fetched by the scrollable
        // result set to the truncation length.
        int truncationLength = _resultSetTable.getTruncationLength();
        if ( truncationLength == 0 )
        {
            // A truncation length of 0 caps large values at 32768 CLOB characters or BLOB bytes
            // instead.
            truncationLength = 32768;
        }
        scrollableResultSet.setMaxClobCharacters(truncationLength);
        scrollableResultSet.setMaxBlobBytes(truncationLength);

        _model = new ResultSetTableModel(this, connection, scrollableResultSet);
        // A scrollable result set has no owner or table name.
        _model.setOwnerAndTableNames(null, null);
        setModel(_model);

        _modelIsEditable = _model.isEditable();

        if ( worker == null )
        {
            worker = DefaultWorkerThread.create(_resultSetTable);
        }
        _model.setWorkerThread(worker);

        // Destroy the old model, now that it has been replaced.
        if ( oldModel != null )
        {
            oldModel.destroy();
        }

        // If the row count is already known, set the initial column widths.
        if ( scrollableResultSet.getRowCount() != -1 )
        {
            setInitialColumnWidths();
        }
    }

    private void dbgPrintModelMetaData()
    {
    }

    public ResultSet getResultSet() 
    {
        if ( _model == null )
        {
            return null;
        }
        return _model.getResultSet();
    }

    /** Package private.  We notify the binary renderer of a truncation
        length change. */
    void notifyTruncationLengthChanged( int length )
    {
        TableCellRenderer renderer = getDefaultRenderer(
                        byteArrayClass != null ? byteArrayClass
                                               : (byteArrayClass = classForName("[B")) );
        if ( renderer instanceof BinaryRenderer )
        {
            ((BinaryRenderer)renderer).setTruncationLength(length);
        }
    }

    /** Set the initial column widths. */
    void setInitialColumnWidths()
    {
        TableColumnModel columnModel = getColumnModel();

        // Get a count of the columns for comparisons.
        int count = _model.getColumnCount();
        // Only scan the rows that are visible.
        int viewportHeight = getPreferredScrollableViewportSize().height;
        int visibleRows = viewportHeight / getRowHeight();
        int rowCount = getRowCount();
        int maxRow = Math.min(rowCount, visibleRows);
        // Scanning covers the visible rows, but at least 10 when the table has that many. For
        // example, an 80-pixel viewport with 16-pixel rows sees 5 rows, but a 100-row table still
        // scans 10.
        if ( maxRow < 10 && rowCount >= 10 )
        {
            // Allow at least 10 rows to be scanned.
            maxRow = 10;
        }
        // For each column, determine the column's initial width.
        for ( int column = 0; column < count; column++ )
        {
            TableColumn tableColumn = columnModel.getColumn(column);
            TableCellRenderer renderer = JREUtils.getTableCellRenderer(this, column);
            // Start the width with the preferred size of the
            // header cell.
            Component comp = renderer.getTableCellRendererComponent(
                                                 null, 
                                                 tableColumn.getHeaderValue(),
                                                 false, false, 0, 0);
            int width = comp.getPreferredSize().width;

            for ( int row = 0; row < maxRow; row++ )
            {
                renderer = getCellRenderer(row, column);
                Object obj = _model.getValueAt(row, column);

                // When a null cell is found, the limit is reset to at most 10 rows. The loop stops
                // if the current row is already past that limit.
                if ( obj == null )
                {
                    // Limit the scan to at most 10 rows.
                    maxRow = Math.min(getRowCount(), 10);
                    if ( row >= maxRow )
                    {
                        break;
                    }
                }

                comp = renderer.getTableCellRendererComponent(this, obj,
                                                              false, false, row, column);
                int cellWidth = comp.getPreferredSize().width;
                width = Math.max(width, cellWidth);
            }

            // Set the column width to be the preferred size, plus a 2-pixel border.
            tableColumn.setPreferredWidth(width + 2);
        }

        sizeColumnsToFit(-1);
    }

    /** Package private - destroy an existing scrollable result set for this table. */
    void destroy()
    {
        if ( _model != null )
        {
            // Detach the table from the model before destroying it.
            setModel(new DefaultTableModel());
            _model.destroy();
            _model = null;
        }

        _nullDisplayString = null;
        _resultSetTable = null;
        _renderers = null;
    }

    /** Set editable/non-editable table. */
    void setEditable( boolean editable )
    {
        _editable = editable;
    }

    /** Is the table editable?  You may still need to check to see
        if there is an editable cell, to see if editing actually
        makes sense.  See isCellEditable() for that answer.
        To be editable, the model must also be marked as editable.
     */
    boolean isEditable()
    {
        // Editing requires a model, a model that supports editing, and the table's own flag.
        if ( _model != null && _modelIsEditable )
        {
            return _editable;
        }
        return false;
    }

    /** Delete the selected rows. */
    int deleteRows() throws SQLException
    {
        int count;
        int rows[] = getSelectedRows();
        // If the pending INSERT row is selected, cancel the insert
        // instead of deleting it, then fetch the selection again.
        if ( rows.length > 0 )
        {
            // The selection is fetched again because cancelling the insert removes that row and
            // moves the selection. Nothing left selected gives a count of 0.
            if ( _model.isInserting() )
            {
                if ( isRowSelected(_model.getInsertRow()) )
                {
                    cancelChanges();
                    rows = getSelectedRows();
                }
            }
        }
        if ( rows.length > 0 )
        {
            count = _model.deleteRows(rows);
        }
        else
        {
            count = 0;
        }
        return count;
    }

    /** Write the changes of a row. */
    int update( int row ) throws SQLException
    {
        // The flags are cleared only after updateRow returns. If it throws, the edit stays
        // pending.
        int updateCount = _model.updateRow(row);
        // Clear out the edit and update flags
        _editingArmed = false;
        _updateRequired = false;
        return updateCount;
    }

    /** Used by the binary editor window, to bring the edit to focus. */
    void resumeUpdate()
    {
        // Restart editing, but at the last editing cell.
        int row = getLastEditedRow();
        // A value of -1 means no cell has been edited yet, so the first row or column is used
        // instead.
        if ( row == -1 )
        {
            row = 0;
        }
        int column = getLastEditedColumn();
        if ( column == -1 )
        {
            column = 0;
        }
        editCellAt(row, column);
        _updateRequired = true;
    }

    /** Create a new row in the set. */
    void startInsert( int row )
    {
        // A row of -1 means insert after the current selection, so selected row 3 gives 4. When
        // nothing is selected, -2 is passed on to the model.
        if ( row == -1 )
        {
            row = getSelectedRow();
            if ( row == -1 )
            {
                row = -2;
            }
            else
            {
                row++;
            }
        }
        // Editing is armed before the loop so isCellEditable lets editCellAt start an editor. It
        // is disarmed if the model refuses the insert by returning -1.
        _editingArmed = true;
        row = _model.startInsert(row);
        if ( row != -1 )
        {
            // clear out selection
            clearSelection();

            // set the editing row and viewable row
            setEditingRow(row);
            _editingRow = row;

            scrollRectToVisible(getCellRect(row, 0, true));

            // edit the first editable cell
            boolean ok = false;
            // This tries each column in turn until one accepts an editor. If none does, the row is
            // still inserted but no editor is shown.
            for ( int i = 0, count = getModel().getColumnCount(); i < count; i++ )
            {
                setEditingColumn(i);
                ok = editCellAt(row, i);
                if ( ok )
                {
                    break;
                }
            }
        }
        else
        {
            _editingArmed = false;
        }
    }

    /** Set the null display string for the table.  The default
        display string is "(NULL)".  This is displayed when
        null values are detected for the table.
     */
    void setNullDisplayString( String nullDisplayString )
    {
        // A null value restores the default. Firing the change makes the table repaint.
        if ( nullDisplayString == null )
        {
            _nullDisplayString = DEFAULT_NULL_DISPLAY_STRING;
        }
        else
        {
            _nullDisplayString = nullDisplayString;
        }

        if ( _renderers != null )
        {
            _renderers = new TableCellRenderer[_renderers.length];
        }

        if ( _model != null )
        {
            _model.fireTableDataChanged();
        }
    }

    /** Set the null copy string for the table.  The default
        copy string is "". This is copied to the clipboard when
        null values are detected for the table.
     */
    void setNullCopyString( String nullCopyString )
    {
        if ( nullCopyString == null )
        {
            // A null value restores the default empty copy string.
            _nullCopyString = DEFAULT_NULL_COPY_STRING;
        }
        else
        {
            _nullCopyString = nullCopyString;
        }
    }

    // Reset the cached renderers, then create the default columns.
    public void createDefaultColumnsFromModel()
    {
        int count = getModel().getColumnCount();
        // This clears the renderer cache and resizes it to the new column count before the columns
        // are rebuilt, so getCellRenderer never reads a stale or short array.
        _renderers = new TableCellRenderer[count];
        super.createDefaultColumnsFromModel();
    }

    /**
     * The row is ignored, so there is one renderer per column. The view column index is used as a
     * model index, which holds because column reordering is disabled in the constructor.
     */
    public TableCellRenderer getCellRenderer( int row, int column )
    {
        if ( _renderers[column] == null )
        {
            int type = _model.getColumnType(column);

            TableCellRenderer renderer;

            switch ( type )
            {
                case Types.BIT:
                    renderer = new BooleanRenderer();
                    break;
                case Types.NUMERIC:
                case Types.DECIMAL:
                {
                    int precision = _model.getColumnPrecision(column);
                    int scale = _model.getColumnScale(column);
                    renderer = new NumericRenderer(precision, scale);
                    break;
                }
                case Types.FLOAT:
                case Types.DOUBLE:
                    renderer = new NumericRenderer(type);
                    break;
                case Types.REAL:
                    renderer = new NumericRenderer(type);
                    break;
                default:
                    renderer = getDefaultRenderer(getColumnClass(column));
                    break;
            }

            // The wrapper captures the current null display string and truncation length when it
            // is created. The cached entry is reused until createDefaultColumnsFromModel or
            // setNullDisplayString rebuilds the cache.
            _renderers[column] = new NullAwareTableCellRenderer(
                renderer, _nullDisplayString, _resultSetTable.getTruncationLength());
        }
        return _renderers[column];
    }

    /** Override the mechanism allowing cells to be editable. */
    public boolean isCellEditable( int row, int column )
    {
        // You can edit IF the editingIsArmed
        return _editable && _modelIsEditable && _editingArmed && 
               _model.isCellEditable(row, column);
    }

    /** Is a new row being inserted? */
    boolean isInserting()
    {
        if ( _model != null )
        {
            return _model.isInserting();
        }
        return false;
    }

    void insert() throws SQLException
    {
        // As with update, the flags stay set if the insert throws.
        _model.insert();
        // Clear out the insert and edit flags
        _insertRequired = false;
        _editingArmed = false;
    }

    boolean canSelectionChange( int newRow )
    {
        // Stop editing if we are trying to move onto another row.
        if ( _editable && _modelIsEditable )
        {
            // Staying on the row being edited never blocks the selection change.
            if ( newRow == _editingRow )
            {
                return true;
            }
            stopEditing();
        }

        // A listener may leave the row in edit or insert mode after stopEditing. In that case the
        // selection must not move.
        if ( _model.isEditing() || _model.isInserting() )
        {
            return false;
        }
        _updateRequired = false;
        _insertRequired = false;
        _editingArmed = false;
        return true;
    }

    void startEditing( int row, int col )
    {
        // The cell is scrolled into view before editing starts or the beep sounds.
        Rectangle r = getCellRect(row, col, true);
        scrollRectToVisible(r);
        _editingArmed = true;

        // If the cell is editable, then edit it,
        // otherwise, indicate to the users that the cell
        // is not editable.
        if ( isCellEditable(row, col) )
        {
            setRowSelectionInterval(row, row);
            setColumnSelectionInterval(col, col);
            setEditingRow(row);
            setEditingColumn(col);
            _editingRow = row;

            editCellAt(row, col, null);
        }
        else
        {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    // JTable override
    public boolean editCellAt( int row, int col, EventObject e )
    {
        // Leaving the edited row first stops editing, which may fire an update or insert event.
        // While a change is still pending, the new cell is refused.
        if ( isEditing() && _lastEditedRow != row )
        {
            boolean ok = stopEditing();
            if ( ok == false )
            {
                return false;
            }
        }

        // These are recorded before the editor starts, even if super.editCellAt then declines.
        _lastEditedRow = row;
        _lastEditedColumn = col;

        boolean ok = super.editCellAt(row, col, e);

        // If editing started, select the editor's text and give it a border.
        if ( ok )
        {
            Component editor = getEditorComponent();
            if ( editor != null )
            {
                if ( editor instanceof JTextComponent )
                {
                    ((JTextComponent)editor).selectAll();
                }
                if ( editor instanceof JComponent )
                {
                    ((JComponent)editor).setBorder(
                            BorderFactory.createCompoundBorder(
                                    BorderFactory.createLineBorder(getForeground(), 1),
                                    BorderFactory.createEmptyBorder(1, 1, 1, 1)));
                }
            }
        }

        return ok;
    }

    int getLastEditedRow()
    {
        return _lastEditedRow;
    }

    int getLastEditedColumn()
    {
        return _lastEditedColumn;
    }

    // Returns true if no update or insert is pending, false otherwise.
    boolean stopEditing()
    {
        boolean retcode;

        if ( isEditing() )
        {
            // First stop any current editing.
            editingStopped(new ChangeEvent(this));
        }

        // Test to see if the model is being edited.
        if ( _model.isEditing() )
        {
            // A dirty row fires an update event for listeners to commit. An untouched row is
            // simply cancelled.
            _updateRequired = _model.isEditRowDirty();

            editingStopped(new ChangeEvent(this));
            
            // Either fire an update, or cancel the change.
            if (_updateRequired)
            {
                _resultSetTable.fireUpdateEvent(_model.getUpdateRow());
            }
            else 
            {
                // The row has not been altered.
                cancelChanges();
            }
        }
        else if ( _insertRequired )
        {
            // Fire insert event.
            _resultSetTable.fireInsertEvent(_model.getInsertRow());
        }

        // This returns true only when no update or insert is still pending. editCellAt uses the
        // result to refuse moving to another row.
        retcode = !_insertRequired && !_updateRequired;

        return retcode;
    }

    void cancelChanges()
    {
        // The row is captured before cancelling, because cancelling an insert removes that row.
        // Selection then moves to the row above, clamped to 0. For example, cancelling an insert
        // at row 4 selects row 3.
        int row = _editingRow;
        // Discard the cell edit
        if ( isEditing() )
        {
            editingCanceled(new ChangeEvent(this));
        }
        if ( _model.isEditing() )
        {
            _model.cancelUpdate();
        }
        else if ( _model.isInserting() )
        {
            _model.cancelInsertion();
            --row;
            if ( row < 0 )
            {
                row = 0;
            }
        }
        if ( row >= 0 && row < getRowCount() )
        {
            setRowSelectionInterval(row, row);
        }
        _insertRequired = false;
        _updateRequired = false;
        _editingArmed = false;
        _editingRow = -1;
    }

    public void setValueAt( Object obj, int row, int column )
    {
        super.setValueAt(obj, row, column);
        // The first change marks the row as needing an update or an insert, depending on the
        // model's mode. Update is checked first.
        if ( !_updateRequired && _model.isEditing() )
        {
            _updateRequired = true;
        }
        else if ( !_insertRequired && _model.isInserting() )
        {
            _insertRequired = true;
        }
    }

    protected void createDefaultEditors()
    {
        super.createDefaultEditors();

        setDefaultEditor(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")),
                         new NullAwareTableDefaultCellEditor());

        NumericTextField rai = new NumericTextField();
        rai.setHorizontalAlignment(JTextField.RIGHT);
        rai.setBorder(new LineBorder(Color.black));
        setDefaultEditor(numberClass != null ? numberClass : (numberClass = classForName("java.lang.Number")),
                         new NumericCellEditor(rai));

        JCheckBox checkBox = new JCheckBox()
            {
                protected void processMouseEvent( MouseEvent e )
                {
                    if ( !NullAwareTable.this.isRowSelected(_editingRow) )
                    {
                        // Ignore clicks unless the editing row is selected.
                        return;
                    }
                    super.processMouseEvent(e);
                }
            };
        checkBox.setHorizontalAlignment(JCheckBox.CENTER);
        checkBox.setBorderPainted(true);
        checkBox.setBorder(
            BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(getForeground(), 1),
                BorderFactory.createEmptyBorder(1, 1, 1, 1)));
        setDefaultEditor(booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean")),
                         new BooleanCellEditor(checkBox));

        setDefaultEditor(byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")), new BinaryCellEditor());
    }

    void copyCell()
    {
        final int row = getSelectedRow();
        if ( row == -1 )
        {
            // no cell selected, disallow copy.
            return;
        }

        final int column = getSelectedColumn();
        if ( column == -1 )
        {
            // no cell selected, disallow copy.
            return;
        }

        Object value = getValueAt(row, column);
        String stringValue;
        if ( value == null )
        {
            stringValue = _nullDisplayString;
        }
        else if ( value instanceof byte[] )
        {
            // Binary values are converted with the full array length.
            stringValue = BinaryCellEditor.blobToString((byte[])value, ((byte[])value).length);
        }
        else
        {
            stringValue = value.toString();
        }

        // One shared owner, created lazily, serves every copy. It ignores loss of ownership.
        if ( _defaultClipboardOwner == null )
        {
            _defaultClipboardOwner = new ClipboardOwner()
                {
                    public void lostOwnership( Clipboard clipboard, Transferable contents )
                    {
                    }
                };
        }

        // Get the system clip board.
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        StringSelection contents = new StringSelection(stringValue);
        clipboard.setContents(contents, _defaultClipboardOwner);
    }

    public void copy()
    {
        int[] rows = getSelectedRows();
        if ( rows.length == 0 )
        {
            // no rows highlighted, disallow copy.
            return;
        }

        StringBuffer buffer = new StringBuffer();
        int i;

        // Header names are joined by the delimiter without quoting or escaping.
        if ( _clipboardFormat.copyWithHeader )
        {
            int colCount = _model.getColumnCount();

            for ( i = 0; i < colCount; i++ )
            {
                if ( i > 0 )
                {
                    buffer.append(_clipboardFormat.columnDelimiter);
                }
                buffer.append(_model.getColumnName(i));
            }
            buffer.append("\n");
        }

        for ( i = 0; i < rows.length; i++ )
        {
            formatRow(buffer, rows[i]);
            // Every row ends with a newline, including the last one.
            buffer.append("\n");
        }

        if ( _defaultClipboardOwner == null )
        {
            _defaultClipboardOwner = new ClipboardOwner()
                {
                    public void lostOwnership( Clipboard clipboard, Transferable contents )
                    {
                    }
                };
        }

        // Get the system clip board.
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        StringSelection contents = new StringSelection(buffer.toString());
        clipboard.setContents(contents, _defaultClipboardOwner);
    }

    protected void formatRow( StringBuffer buffer, int row )
    {
        int columnCount = _model.getColumnCount();

        // Walk through all the columns, formatting the data.
        for ( int column = 0; column < columnCount; column++ )
        {
            if ( column > 0 )
            {
                buffer.append(_clipboardFormat.columnDelimiter);
            }

            Object value = _model.getValueAt(row, column);
            if ( value == null )
            {
                // Nulls are written as the copy string, unquoted and unescaped. copyCell uses the
                // display string instead.
                buffer.append(_nullCopyString);
            }
            else
            {
                if ( value instanceof byte[] )
                {
                    if ( _clipboardFormat.formatBinaryAsHex )
                    {
                        // hex format with a 0x prefix.
                        formatBinaryValue(buffer, (byte[])value);
                        // Move on to the next column...
                        continue;
                    }
                    // Not a hex format.  Create a new String object.
                    value = new String((byte[])value);
                }

                // Strings are always quoted; other values only if requested.
                boolean shouldQuote = _clipboardFormat.quoteAllValues || value instanceof String;
                String stringValue = value.toString();

                // A maxValueLength of 0 means no limit. The cut is made before escaping and
                // quoting, so the written text can be longer than the limit.
                if ( _clipboardFormat.maxValueLength != 0 &&
                     stringValue.length() > _clipboardFormat.maxValueLength )
                {
                    stringValue = stringValue.substring(0, _clipboardFormat.maxValueLength);
                }

                formatString(buffer, stringValue, shouldQuote,
                             _clipboardFormat.quoteString, _clipboardFormat.escapeChar);
            }
        }
    }

    protected void formatBinaryValue( StringBuffer buffer, byte[] value )
    {
        // Add 0x to the format for non-empty values.
        buffer.ensureCapacity(buffer.length() + (value.length * 2) + 2);

        if ( value.length > 0 )
        {
            buffer.append("0x");

            for ( int i = 0; i < value.length; i++ )
            {
                // The shift and mask take the high nibble of a signed byte, so negative bytes
                // still give two digits. For example, {0x0A, -1} formats as 0x0aff.
                int hi = (value[i] >> 4) & 0xf;
                int lo = value[i] & 0xf;
                buffer.append(_hexTable[hi]);
                buffer.append(_hexTable[lo]);
            }
        }
    }

    protected void formatString( StringBuffer buffer, String s, boolean shouldQuote,
                                 String quote, char escapeCharacter )
    {
        // Only a one-character quote is doubled inside the value. A longer quote string is written
        // around the value but never repeated within it.
        boolean repeatQuotes = shouldQuote && quote.length() == 1;
        char quoteChar;
        if ( repeatQuotes )
        {
            // A single-character quote must be repeated when it
            // appears inside the string.
            quoteChar = quote.charAt(0);
        }
        else
        {
            quoteChar = 0;
        }

        if ( shouldQuote )
        {
            buffer.append(quote);
        }


        int length = s.length();
        // startIndex indicates the beginning of the text not yet
        // copied into the buffer.
        int startIndex = 0;
        int i;

        // Each character is copied unchanged, doubled, or replaced by an escape. With quote "'"
        // and escape '\', it's becomes 'it''s', a\b becomes a\\b, and a tab becomes \x09. Text is
        // copied in runs from startIndex.
        for ( i = 0; i < length; i++ )
        {
            char c = s.charAt(i);
            if ( isPrintableASCII(c) )
            {
                if ( repeatQuotes && c == quoteChar )
                {
                    // The character is the quote.  So we need to repeat it.
                    buffer.append(s.toCharArray(), startIndex, i - startIndex + 1);
                    buffer.append(quoteChar);
                    startIndex = i+1;
                }
                else if ( c == escapeCharacter )
                {
                    // The character is the escape.  So we need to repeat it.
                    buffer.append(s.toCharArray(), startIndex, i - startIndex);
                    buffer.append(escapeCharacter);
                    buffer.append(escapeCharacter);
                    startIndex = i+1;
                }
            }
            else
            {
                if ( i - startIndex > 0 )
                {
                    // Any pending text needs to be pushed into the output.
                    buffer.append(s.toCharArray(), startIndex, i - startIndex);
                }

                // We need to escape this character.
                buffer.append(escapeCharacter);

                startIndex = i+1;

                int value = c;
                if ( value < -1 )
                {
                    value += 65536;
                }

                if ( value < 256 )
                {
                    buffer.append("x");
                    buffer.append(_hexTable[(value>>4) & 0xf]);
                    buffer.append(_hexTable[value & 0xf]);
                }
                else
                {
                    buffer.append("u");
                    buffer.append(_hexTable[(value>>12) & 0xf]);
                    buffer.append(_hexTable[(value>>8) & 0xf]);
                    buffer.append(_hexTable[(value>>4) & 0xf]);
                    buffer.append(_hexTable[value & 0xf]);
                }
            }
        }

        if ( i - startIndex > 0 )
        {
            // Any leftover string needs to be pushed into the output.
            buffer.append(s.toCharArray(), startIndex, i - startIndex);
        }

        if ( shouldQuote )
        {
            buffer.append(quote);
        }
    }

    /**
     * Despite the name, any character outside these four categories counts as printable, so
     * non-ASCII letters such as 'é' are copied without escaping.
     */
    protected boolean isPrintableASCII( char c )
    {
        int type = Character.getType(c);

        switch ( type )
        {
            // Control characters, line separators, private use
            // and unassigned characters are not printable.
            case Character.CONTROL:
            case Character.LINE_SEPARATOR:
            case Character.PRIVATE_USE:
            case Character.UNASSIGNED:
                return false;
            default:
                return true;
        }
    }

    /**
     * Passing null resets to a default ClipboardFormat.
     */
    void setClipboardFormat( ClipboardFormat clipboardFormat )
    {
        if ( clipboardFormat == null )
        {
            _clipboardFormat = new ClipboardFormat();
        }
        else
        {
            _clipboardFormat = clipboardFormat;
        }
    }

    ClipboardFormat getClipboardFormat()
    {
        return _clipboardFormat;
    }

    /** Package private.  Notification for end of the result set. */
    void notifyEndOfResultSet()
    {
        if ( _model != null )
        {
            _model.notifyEndOfResultSet();
        }
    }

    /** Read the initial row data. */
    void readRowData()
    {
        if ( _model == null )
        {
            // Reading rows before a result set has been set is an error.
            throw new IllegalStateException("Table has no model");
        }

        if ( _model != null )
        {
            _model.readRowData();
        }
    }

    void fireNotificationEvent( final int id )
    {
        // After destroy, _resultSetTable is null and notifications are dropped.
        if ( _resultSetTable != null )
        {
            _resultSetTable.fireNotificationEvent(id);
        }
    }

    void fireSQLExecutedNotificationEvent( final String sql )
    {
        if ( _resultSetTable != null )
        {
            _resultSetTable.fireSQLExecutedNotificationEvent(sql);
        }
    }

    ResultSetTable getResultSetTable()
    {
        return _resultSetTable;
    }

    /** Override change selection.  Moving to another row stops editing;
        moving within the edited row starts editing the selected cell. */
    public void changeSelection( int rowIndex, int columnIndex, boolean toggle, boolean extend )
    {
        // After stopEditing, _editingArmed is cleared only if the edit was cancelled or committed.
        // While it is still armed, the selection stays on the edited row.
        if ( _editingArmed && _lastEditedRow != rowIndex )
        {
            // If the user moved to a new row, stop editing.
            stopEditing();
            if ( _editingArmed == false )
            {
                // Only move if editing is no longer armed
                // after stopping the edit.
                super.changeSelection(rowIndex, columnIndex, toggle, extend);
            }
        }
        else if ( _editingArmed && _lastEditedRow == rowIndex )
        {
            // The user is staying in the same row, so start
            // editing the new cell.
            super.changeSelection(rowIndex, columnIndex, toggle, extend);
            // Moving within the armed row starts an editor on the newly selected cell.
            editCellAt(rowIndex, columnIndex);
        }
        else
        {
            super.changeSelection(rowIndex, columnIndex, toggle, extend);
        }
    }

    boolean dbgEnabled()
    {
        return ResultSetTable.dbgEnabled("+Table");
    }

    /**
     * These are loaded lazily through classForName and cached by the ternary expressions that use
     * them.
     */
    static Class byteArrayClass;
    static Class sqlDateClass;
    static Class objectClass;
    static Class numberClass;
    static Class booleanClass;

    /**
     * A missing class is reported as NoClassDefFoundError, an unchecked error.
     */
    static Class classForName( String className )
    {
        try
        {
            return Class.forName(className);
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static class BooleanCellEditor extends NullAwareTableDefaultCellEditor
    {
        BooleanCellEditor( JCheckBox checkBox )
        {
            super(checkBox);
        }

        public Object getCellEditorValue()
        {
            Object value = super.getCellEditorValue();
            // Only the text "true", in any case, gives TRUE. Anything else gives FALSE.
            value = Boolean.valueOf(value.toString());
            return value;
        }

        public Component getTableCellEditorComponent( JTable table, Object value,
                                                      boolean isSelected, int row,
                                                      int column )
        {
            Component c = super.getTableCellEditorComponent(table, value,
                                                            isSelected, row, column);

            // Use the table background for the check box.
            c.setBackground(table.getBackground());
            return c;
        }
    } // class BooleanCellEditor

    static class NumericCellEditor extends NullAwareTableDefaultCellEditor
    {
        NumericCellEditor( JTextField n )
        {
            super(n);
        }

        public Object getCellEditorValue()
        {
            Object value = super.getCellEditorValue();
            if ( !( value instanceof Number ) )
            {
                try
                {
                    // Integer.decode accepts forms like "-5", "0x10" (16), "#10" and "017" (octal
                    // 15). Text that is not an integer, such as "1.5", is returned unchanged as a
                    // String.
                    value = Integer.decode(value.toString());
                }
                catch ( NumberFormatException ignore )
                {
                }
            }
            return value;
        }
    } // class NumericCellEditor

    static class NumericTextField extends JTextField
    {
        NumericTextField()
        {
            setDocument(new NumericDocument(this));
        }

        public boolean isManagingFocus()
        {
            return true;
        }

        static class NumericDocument extends PlainDocument
        {
            private final NumericTextField textField;

            NumericDocument( NumericTextField textField )
            {
                this.textField = textField;
            }

            /**
             * The insertion is applied first and the whole text is then parsed. Text that does not
             * parse is rolled back to the old value, the caret is restored and a beep sounds.
             */
            public void insertString( int offset, String s, AttributeSet attr ) throws BadLocationException
            {
                if ( s == null )
                {
                    return;
                }

                String oldValue = getText(0, getLength());
                int oldCaretPosition = textField.getCaretPosition();

                super.insertString(offset, s, attr);

                try
                {
                    // An empty field counts as valid, so the user can clear the cell.
                    if ( getLength() != 0 )
                    {
                        Double.valueOf(getText(0, getLength()));
                    }
                }
                catch ( NumberFormatException ignore )
                {
                    String newValue = getText(0, getLength());
                    // Partial numbers that cannot parse yet, such as ".", "-", "-." or "1e" before
                    // its exponent, are kept so typing can continue.
                    if ( !newValue.equals(".") && !newValue.equals("-") && !newValue.equals("-.") &&
                         !newValue.endsWith("e") )
                    {
                        remove(0, getLength());
                        super.insertString(0, oldValue, null);
                        textField.setCaretPosition(oldCaretPosition);
                        Toolkit.getDefaultToolkit().beep();
                    }
                }
            }
        } // class NumericDocument
    } // class NumericTextField

} // class NullAwareTable
