package com.sybase.resultSetTable;

import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.EventListener;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 *  This class renders the contents of a <code>ScrollableResultSet</code>
 *  in a table format and provides use cases to edit the resultset
 *  contents. Functionality that this class does not provide, is
 *  delegated to a registered instance of <code> ResultSetTableListener</code>.
 */
public class ResultSetTable extends JPanel
    implements MouseListener, ListSelectionListener, PopupMenuListener {
    // Special insert positions accepted by startInsert().
    public static final int AFTER_SELECTION = -1;
    public static final int AT_END = -2;
    // Column header state.
    public static final Integer NONE_STATE = new Integer(0);
    public static final Integer DOWN_STATE = new Integer(1);
    public static final Integer UP_STATE = new Integer(2);
    // Set NO_SORTED_COLUMN for the state table value to indicate no
    // column is sorted.
    public static int NO_SORTED_COLUMN = -1;
    private int _sortedColIndex;
    // Hashtable. Key is column index. Value is one of DOWN_STATE or UP_STATE.
    private Hashtable _state;
    protected int _maxRows = DEFAULT_MAX_ROWS;
    private static final int DEFAULT_MAX_ROWS = 1000;
    public static final String DBG_TABLE = "+Table";
    public static final String DBG_TABLE_MODEL = "+Model";
    public static final String DBG_WORKER_THREAD = "+WorkerThread";
    protected NullAwareTable _table;
    protected JScrollPane _scrollPane;
    protected RowHeader _rowHeader = null;
    protected EventListenerList _listeners;
    private int _truncationLength = 0;
    private JPopupMenu _contextMenu = null;
    private HeaderListener _headerListener;
    private boolean _sortable = true;

    /**
     *  Constructor. The installed table will contain an empty
     *  result set.
     */
    public ResultSetTable() {
        // The single-column GridLayout makes the scroll pane fill the whole panel.
        setLayout(new GridLayout(0, 1));
        setOpaque(true);
        setBackground(SystemColor.window);
        setAlignmentX(Component.LEFT_ALIGNMENT);
        // This is the table that displays the resultset.
        _table = new NullAwareTable(this);
        _table.addMouseListener(this);
        _sortedColIndex = NO_SORTED_COLUMN;
        // Initialize the state table.
        _state = new Hashtable();
        JTableHeader header = _table.getTableHeader();
        _headerListener = new HeaderListener(header);
        header.addMouseListener(_headerListener);
        _table.getSelectionModel().addListSelectionListener(this);
        _table.setOpaque(true);
        installDefaultKeyboardActions();
        // This scrollpane implements scrolling of the table
        // and enables the installation of a row header.
        _scrollPane = new JScrollPane(_table);
        // The scroll pane listens too, so a popup can also be requested from the area outside the
        // table rows.
        _scrollPane.addMouseListener(this);
        add(_scrollPane);
        // The viewport background matches the table, so empty space below the last row looks like
        // part of the table.
        _scrollPane.getViewport().setBackground(_table.getBackground());
    }

    /**
     *  Install a new resultset in the table. The <code>ResultSet</code>
     *  may contain zero rows. If previously data was installed, the
     *  old data will be replaced.
     *
     *  @param rs the resultset to be installed in the table. May not
     *         be null.
     */
    public void setResultSet(Connection connection, ResultSet rs) {
        setResultSet(connection, rs, null, null, null);
    }

    /**
     *  Install a new resultset in the table. The <code>ResultSet</code>
     *  may contain zero rows. If previously data was installed, the
     *  old data will be replaced.
     *
     *  @param rs the resultset to be installed in the table. May not
     *         be null.
     */
    public void setResultSet(Connection connection, ResultSet rs,
                             String ownerName, String tableName) {
        setResultSet(connection, rs, ownerName, tableName, null);
    }

    /**
     *  Install a new resultset in the table. The <code>ResultSet</code>
     *  may contain zero rows. If previously data was installed, the
     *  old data will be replaced.
     *
     *  @param rs the resultset to be installed in the table. May not
     *         be null.
     *  @param tableName the metadata SQL table which the SELECT
     *         statement uses.
     *  @param thread worker thread used to fetch the data.
     */
    public void setResultSet(Connection connection, ResultSet rs,
                             String ownerName, String tableName,
                             WorkerThread thread) {
        // A null resultset is rejected before any state changes, so an open context menu stays
        // open.
        if (rs == null) {
            throw new IllegalArgumentException();
        }
        closeContextMenu();
        // Set the table to use the specified resultset, limited to _maxRows rows.
        _table.setResultSet(connection, rs, _maxRows, ownerName, tableName, thread);
    }

    /**
     *  Install a new resultset in the table. The <code>ResultSet</code>
     *  may contain zero rows. If previously data was installed, the
     *  old data will be replaced.
     *
     *  @param rs the resultset to be installed in the table. May not
     *         be null.
     */
    public void setResultSet(Connection connection, ScrollableResultSet rs) {
        setResultSet(connection, rs, null);
    }

    /**
     *  Install a new resultset in the table. The <code>ResultSet</code>
     *  may contain zero rows. If previously data was installed, the
     *  old data will be replaced.
     *
     *  @param rs the resultset to be installed in the table. May not
     *         be null.
     *  @param creator worker thread used to fetch the data.
     */
    public void setResultSet(Connection connection, ScrollableResultSet rs,
                             WorkerThread creator) {
        if (rs == null) {
            throw new IllegalArgumentException();
        }
        closeContextMenu();
        // Use the resultset's maxrows setting.
        _maxRows = rs.getMaxRows();
        // If this ResultSetTable previously contained a result set, get a new table and model.
        if (_table.getResultSet() != null) {
            // Destroy the current table.
            _table.destroy();
            _table = new NullAwareTable(this);
            _table.addMouseListener(this);
            JTableHeader header = _table.getTableHeader();
            _headerListener = new HeaderListener(header);
            header.addMouseListener(_headerListener);
            _table.getSelectionModel().addListSelectionListener(this);
            _table.setOpaque(true);
            installDefaultKeyboardActions();
            _scrollPane.setViewportView(_table);
            if (_rowHeader != null) {
                _rowHeader.destroy();
                _rowHeader = new RowHeader(_table);
                if (_scrollPane.getRowHeader().getView() != null)
                    _scrollPane.setRowHeaderView(_rowHeader);
            }
        }
        _table.setResultSet(connection, rs, creator);
    }

    /**
     * This method will return the instance of java.sql.ResultSet
     * associated with the table.
     *
     * @return - java.sql.ResultSet
     */
    public ResultSet getResultSet() {
        return _table.getResultSet();
    }

    /**
     *  Add or remove a row header.
     *
     *  @param visible true if the header should be visible. false otherwise.
     */
    public void showRowHeader(boolean visible) {
        if (visible) {
            JViewport h = _scrollPane.getRowHeader();
            // A row header is installed only when the scroll pane has none. The same RowHeader
            // instance is reused across hide and show.
            if (h == null) {
                if (_rowHeader == null) {
                    _rowHeader = new RowHeader(_table);
                }
                _scrollPane.setRowHeaderView(_rowHeader);
            }
        }
        else {
            // Hiding detaches the view but keeps _rowHeader for the next showRowHeader(true).
            _scrollPane.setRowHeaderView(null);
        }
    }

    /**
     *  Return the scrollable resultset instance of this class.
     *
     *  @return the resultset given to this class. Null if no
     *          resultset installed.
     */
    public ScrollableResultSet getScrollableResultSet() {
        ScrollableResultSet srs = null;
        if (_table != null) {
            ResultSetTableModel model = (ResultSetTableModel) _table.getModel();
            srs = model.getScrollableResultSet();
        }
        return srs;
    }

    /**
     *  Install the default keyboard actions.
     */
    protected void installDefaultKeyboardActions() {
        ActionListener al;
        KeyStroke ks;
        // Each binding is first removed from the table and then registered through this class's
        // override, which delegates back to _table. The result replaces the table's own binding
        // for the same keystroke. With WHEN_ANCESTOR_OF_FOCUSED_COMPONENT the binding also fires
        // while a cell editor inside the table has focus.
        al = new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    selectAll();
                }
            };
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK);
        _table.unregisterKeyboardAction(ks);
        registerKeyboardAction(al, ks, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        al = new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    // Notify the listeners of the copy (notification 0).
                    fireNotificationEvent(0);
                    copy();
                }
            };
        // The menu shortcut mask is the platform's command modifier (Ctrl on most systems, Command
        // on macOS). Copy is reachable both with that modifier plus C and with that modifier plus
        // Insert, and both share the same listener.
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_C,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
        _table.unregisterKeyboardAction(ks);
        registerKeyboardAction(al, ks, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
        _table.unregisterKeyboardAction(ks);
        registerKeyboardAction(al, ks, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // Delete Key
        al = new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    if (_table.isEditable()) {
                        // Delete notification.
                        fireNotificationEvent(3);
                        fireDeleteEvent();
                    }
                }
            };
        // Delete has no modifier. It does nothing unless editing is enabled, and then it sends
        // notification 3 before asking listeners to perform the delete.
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
        _table.unregisterKeyboardAction(ks);
        registerKeyboardAction(al, ks, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     *  Set the null display string of this class.
     *  @param nullString the new null string.
     */
    public void setNullDisplayString(String nullString) {
        _table.setNullDisplayString(nullString);
    }

    /**
     *  Set the null copy string of this class.
     *  @param nullString the new null string.
     */
    public void setNullCopyString(String nullString) {
        _table.setNullCopyString(nullString);
    }

    /**
     *  Set the truncation length of this class.
     *
     *  @param len truncate strings at to this many characters.
     */
    public void setTruncationLength(int len) {
        // The length is stored even with no table installed, and getTruncationLength returns this
        // stored value.
        _truncationLength = len;
        if (_table != null) {
            _table.notifyTruncationLengthChanged(len);
        }
    }

    /**
     *  Return the truncation length.
     *
     *  @return number of characters to truncate string to.
     */
    public int getTruncationLength() {
        return _truncationLength;
    }

    /**
     *  Set the maximum number of rows to fetch. The number of rows
     *  must be set before the first resultset is read into the
     *  table.
     *
     *  @param maxRows number of rows to fetch. A negative value means all available rows.
     */
    public void setMaximumRows(int maxRows) {
        // A negative value means unlimited and is stored as Integer.MAX_VALUE, while 0 is kept as
        // 0. The value takes effect on the next setResultSet(Connection, ResultSet...) call.
        if (maxRows < 0) {
            _maxRows = Integer.MAX_VALUE;
        }
        else {
            _maxRows = maxRows;
        }
    }

    /**
     *  Return the maximum rows specified by the user.
     *
     *  @return maximum number of rows to fetch.
     */
    public int getMaximumRows() {
        return _maxRows;
    }

    /**
     *  Enable or disable the editing of table cells.
     *
     *  @param enable true will allow editing. false will disable editing.
     */
    public void setEditable(boolean enable) {
        _table.setEditable(enable);
    }

    /**
     *  Return the table editing state.
     *
     *  @return true if the editing is enabled. false otherwise.
     */
    public boolean isEditable() {
        return ((_table != null) && _table.isEditable());
    }

    /**
     *  Return the table editing state. This method differs from
     *  isEditable(). It also considers whether any of the columns
     *  <i>are</i> writable.
     *
     *  @return true if the editing is enabled on at least one of the set
     *               of columns. false otherwise.
     */
    public boolean isDataEditable() {
        // Two conditions must both hold: the editing flag is on, and the model reports at least
        // one writable column. A model that is not a ResultSetTableModel is judged by the flag
        // alone.
        boolean dataEditMode = false;
        if (_table != null) {
            dataEditMode = _table.isEditable();
            if (dataEditMode == true) {
                TableModel model = _table.getModel();
                if ((model != null) && (model instanceof ResultSetTableModel)) {
                    dataEditMode = ((ResultSetTableModel) model).areAnyColumnsWritable();
                }
            }
        }
        return dataEditMode;
    }

    /**
     *  Delete the selected rows.
     *
     *  @return number of rows deleted.
     *  @exception SQLException if an error occurred deleting the rows.
     *  @exception IllegalStateException if the application has not
     *             enabled table editing. See setEditable().
     */
    public int deleteRows()
        throws SQLException {
        if (_table.isEditable() == false) {
            throw new IllegalStateException();
        }
        int count = _table.deleteRows();
        return count;
    }

    /**
     *  Update a row to the database. If the row is being edited,
     *  editing is finished instead.
     *
     *  @param row 0-based index of the row to update.
     *
     *  @return the number of rows updated.
     *  @exception SQLException if an error occurred updating the row.
     *  @exception IllegalStateException if the client has not enabled
     *             table editing. See setEditable().
     *  @exception IllegalArgumentException if the row is negative.
     */
    public int update(int row)
        throws SQLException {
        if (_table.isEditable() == false) {
            throw new IllegalStateException();
        }
        if (row < 0) {
            throw new IllegalArgumentException(Integer.toString(row));
        }
        int rows;
        // While a cell is being edited, finishing the edit counts as one updated row and
        // _table.update is not called.
        if (isEditing()) {
            finishEditing();
            rows = 1;
        }
        else {
            rows = _table.update(row);
        }
        // Select the row.
        _table.setRowSelectionInterval(row, row);
        return rows;
    }

    /**
     *  Resume the edit operation by putting the application into
     *  edit mode. This call has real value when used immediately
     *  after an update operation, <code>update()</code>, failed.
     *
     *  @exception IllegalStateException if no table is installed.
     */
    public void resumeUpdate() {
        if (_table == null) {
            throw new IllegalStateException();
        }
        _table.resumeUpdate();
    }

    /**
     *  Start inserting a new row.
     *
     *  @param position the initial position in the list to put
     *         the row. It must be less than the table row count.
     *         Values less than zero have the following effect:
     *         <dl>
     *         <dt> -2 <dd> always places the new row at the end.
     *         <dt> -1 <dd> places the new row just below the most recently selected.
     *         </dl>
     *
     *  @exception IllegalStateException if the client has not enabled
     *             table editing. See setEditable().
     *  @exception IllegalArgumentException if the position is not valid.
     */
    public void startInsert(int position) {
        if (_table.isEditable() == false) {
            throw new IllegalStateException();
        }
        // Accepted values are AT_END (-2), AFTER_SELECTION (-1), and 0 up to rowCount - 1. For
        // example, with 5 rows, -2, -1 and 0 to 4 pass, while -3 and 5 are rejected. On an empty
        // table only -1 and -2 pass.
        if (((position < 0) && (position != AT_END)
             && (position != AFTER_SELECTION))) {
            throw new IllegalArgumentException(Integer.toString(position));
        }
        if (position >= _table.getRowCount()) {
            throw new IllegalArgumentException(Integer.toString(position));
        }
        // An edit in progress is committed before the insert starts, so the two modes do not
        // overlap.
        if (isEditing()) {
            finishEditing();
        }
        _table.startInsert(position);
    }

    /**
     *  Check if a new row is currently being inserted.
     *
     *  @return true of a new row is being inserted. false otherwise.
     */
    public boolean isInserting() {
        return (_table != null) && _table.isInserting();
    }

    /**
     *  Add the inserted row to the database.
     *
     *  @exception SQLException if a database error occurs.
     *  @exception IllegalStateException if the table is not
     *  currently in insert mode.
     */
    public void insert()
        throws SQLException {
        if ((_table != null) && _table.isInserting()) {
            _table.insert();
        }
        else {
            throw new IllegalStateException();
        }
    }

    /**
     *  This call has real value when used immediately after an
     *  insert operation, <code>insert()</code>, failed.
     *
     *  @exception IllegalStateException if the table is not
     *         currently in insert mode.
     */
    public void resumeInsertion() {
        int row = -1;
        int col = -1;
        if ((_table != null) && _table.isInserting()) {
            // The editor reopens on the last edited row, or row 0 if none is recorded.
            row = _table.getLastEditedRow();
            if (row == -1) {
                row = 0;
            }
            if ((_table.getModel() != null)
                && (_table.getModel() instanceof ResultSetTableModel)) {
                ScrollableResultSet srs = ((ResultSetTableModel) _table.getModel()).getScrollableResultSet();
                if (srs != null) {
                    // Preference goes to the first column the resultset reports as writable. If
                    // there is none, the last edited column is used, and then column 0. The loop
                    // index is a view column index passed to isColumnReadOnly.
                    for (int i = 0; i < _table.getColumnCount(); i++) {
                        if (srs.isColumnReadOnly(i) == false) {
                            // Edit the first writable column.
                            col = i;
                            break;
                        }
                    }
                }
            }
            if (col == -1) {
                col = _table.getLastEditedColumn();
                if (col == -1) {
                    col = 0;
                }
            }
            _table.editCellAt(row, col);
        }
        else {
            throw new IllegalStateException();
        }
    }

    /**
     *  Install a <code>ResultSetTableListener</code>.
     *
     *  @param listener the listener to notify of ResultSetTable events.
     */
    public void addResultSetTableListener(ResultSetTableListener listener) {
        if (listener != null) {
            if (_listeners == null) {
                _listeners = new EventListenerList();
            }
            _listeners.add(ResultSetTableListener.class, listener);
        }
    }

    /**
     *  Remove a <code>ResultSetTableListener</code>.
     *
     *  @param listener the listener to remove.
     */
    public void removeResultSetTableListener(ResultSetTableListener
                                             listener) {
        if ((listener != null) && (_listeners != null)) {
            _listeners.remove(ResultSetTableListener.class, listener);
        }
    }

    /**
     *  Install a <code>FocusListener</code>.
     *
     *  @param listener the listener to notify of focus events.
     */
    public void addFocusListener(FocusListener listener) {
        // The listener goes on the inner table, not on this panel. With no table it is silently
        // ignored.
        if (listener != null) {
            if (_table != null) {
                _table.addFocusListener(listener);
            }
        }
    }

    /**
     *  Remove a <code>FocusListener</code>.
     *
     *  @param listener the listener to remove.
     */
    public void removeFocusListener(FocusListener listener) {
        if (listener != null) {
            if (_table != null) {
                _table.removeFocusListener(listener);
            }
        }
    }

    /**
     *  Remove a <code>ListSelectionListener</code> from the table's row selection.
     *
     *  @param listener the listener to remove.
     */
    public void removeListSelectionListener(ListSelectionListener listener) {
        if ((listener != null) && (_table != null)) {
            _table.getSelectionModel().removeListSelectionListener(listener);
        }
    }

    /**
     *  Whether a press on a column heading asks the listeners to sort by that column.
     */
    public void setSortable(boolean sortable) {
        _sortable = sortable;
    }

    /**
     * Dispatch an exception event to the registered
     * <code>ResultSetTableListener</code>s.
     */
    protected void fireResultSetTableExceptionEvent(Exception e) {
        // With no listeners or a null exception, nothing is sent.
        if ((_listeners == null) || (e == null)) {
            return;
        }
        Object[] listeners = _listeners.getListenerList();
        int notifyCount = listeners.length - 2;
        // EventListenerList keeps a flat array of (class, listener) pairs, so the scan starts at
        // the last pair and steps back by two. The most recently added listener is called first,
        // and each listener gets its own event object.
        for (int i = notifyCount; i >= 0; i -= 2) {
            if (listeners[i] == ResultSetTableListener.class) {
                ResultSetTableEvent rstEvent = new ResultSetTableEvent(this, e);
                ((ResultSetTableListener) listeners[i + 1]).exception(rstEvent);
            }
        }
    }

    /**
     * Dispatch an update event to the registered
     * <code>ResultSetTableListener</code>s until one of them handles it.
     */
    void fireUpdateEvent(int row) {
        if (_listeners != null) {
            Object[] listeners = _listeners.getListenerList();
            int notifyCount = listeners.length - 2;
            boolean updated = false;
            if (notifyCount >= 0) {
                ResultSetTableEvent rstEvent
                    = new ResultSetTableEvent(this, row);
                // The update goes to one handler only. Listeners are tried from newest to oldest,
                // and the first one returning true ends the dispatch. If none returns true,
                // nothing else happens. The same first-handler-wins rule applies to sort, insert,
                // delete and cancel.
                for (int i = notifyCount; i >= 0; i -= 2) {
                    if (listeners[i] == ResultSetTableListener.class) {
                        updated = ((ResultSetTableListener) listeners[i + 1]).update(rstEvent);
                        if (updated) {
                            // We're done.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatch a sort event to the registered
     * <code>ResultSetTableListener</code>s until one of them handles it.
     */
    void fireSortEvent(int col, boolean up) {
        if (_listeners != null) {
            Object[] listeners = _listeners.getListenerList();
            int notifyCount = listeners.length - 2;
            boolean handled = false;
            if (notifyCount >= 0) {
                ResultSetTableEvent rstEvent
                    = new ResultSetTableEvent(this, col, up);
                for (int i = notifyCount; i >= 0; i -= 2) {
                    if (listeners[i] == ResultSetTableListener.class) {
                        handled = ((ResultSetTableListener) listeners[i + 1]).sortColumn(rstEvent);
                        if (handled) {
                            // We're done.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatch an insert event to the registered
     * <code>ResultSetTableListener</code>s until one of them handles it.
     */
    void fireInsertEvent(int position) {
        if (_listeners != null) {
            Object[] listeners = _listeners.getListenerList();
            int notifyCount = listeners.length - 2;
            boolean inserted = false;
            if (notifyCount >= 0) {
                ResultSetTableEvent rstEvent
                    = new ResultSetTableEvent(this, position);
                for (int i = notifyCount; i >= 0; i -= 2) {
                    if (listeners[i] == ResultSetTableListener.class) {
                        inserted = ((ResultSetTableListener) listeners[i + 1]).insert(rstEvent);
                        if (inserted) {
                            // We're done.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatch a delete event to the registered
     * <code>ResultSetTableListener</code>s until one of them handles it.
     */
    void fireDeleteEvent() {
        if (_listeners != null) {
            Object[] listeners = _listeners.getListenerList();
            int notifyCount = listeners.length - 2;
            boolean handled = false;
            if (notifyCount >= 0) {
                ResultSetTableEvent rstEvent = new ResultSetTableEvent(this);
                for (int i = notifyCount; i >= 0; i -= 2) {
                    if (listeners[i] == ResultSetTableListener.class) {
                        handled = ((ResultSetTableListener) listeners[i + 1]).delete(rstEvent);
                        if (handled) {
                            // We're done.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatch a cancel insert or edit event to the registered
     * <code>ResultSetTableListener</code>s until one of them handles it.
     */
    void fireCancelEvent() {
        if (_listeners != null) {
            Object[] listeners = _listeners.getListenerList();
            int notifyCount = listeners.length - 2;
            boolean handled = false;
            if (notifyCount >= 0) {
                ResultSetTableEvent rstEvent = new ResultSetTableEvent(this);
                for (int i = notifyCount; i >= 0; i -= 2) {
                    if (listeners[i] == ResultSetTableListener.class) {
                        handled = ((ResultSetTableListener) listeners[i + 1]).cancel(rstEvent);
                        if (handled) {
                            // We're done.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatch a notification event to listeners of this class. The
     * caller specifies the id of the event being dispatched.
     * @param id the event id.
     */
    void fireNotificationEvent(int id) {
        if (_listeners != null) {
            Object[] listeners = _listeners.getListenerList();
            int notifyCount = listeners.length - 2;
            if (notifyCount >= 0) {
                // The event carries the first selected row at the moment of dispatch, or -1 when
                // no row is selected. Ids used in this class are 0 copy, 1 edit, 2 insert, 3
                // delete, 4 update, 5 cancel, 6 end of resultset, 9 interrupt and 12 sort.
                ResultSetTableEvent rstEvent
                    = new ResultSetTableEvent(this, id, _table.getSelectedRow());
                for (int i = notifyCount; i >= 0; i -= 2) {
                    if (listeners[i] == ResultSetTableListener.class) {
                        ((ResultSetTableListener) listeners[i + 1]).notify(rstEvent);
                    }
                }
            }
        }
    }

    /**
     * Dispatch a notification event to listeners of this class carrying
     * the executed SQL.
     * @param sql the executed SQL.
     */
    void fireSQLExecutedNotificationEvent(String sql) {
        if (_listeners != null) {
            Object[] listeners = _listeners.getListenerList();
            int notifyCount = listeners.length - 2;
            if (notifyCount >= 0) {
                ResultSetTableEvent rstEvent
                    = new ResultSetTableEvent(this, sql);
                for (int i = notifyCount; i >= 0; i -= 2) {
                    if (listeners[i] == ResultSetTableListener.class) {
                        ((ResultSetTableListener) listeners[i + 1]).notify(rstEvent);
                    }
                }
            }
        }
    }

    /**
     * Close the ResultSetTable context menu if it is open.
     */
    private void closeContextMenu() {
        if (_contextMenu != null) {
            _contextMenu.setVisible(false);
        }
    }

    /**
     * Allows the application to clean up resources allocated internally.
     */
    public void destroy() {
        // Teardown order: hide the menu, detach this class's listeners from the scroll pane and
        // table, destroy the owned row header and table, then drop every registered
        // ResultSetTableListener. Most methods that need _table throw IllegalStateException
        // afterwards.
        closeContextMenu();
        if (_scrollPane != null) {
            _scrollPane.removeMouseListener(this);
            _scrollPane = null;
        }
        if (_rowHeader != null) {
            _rowHeader.destroy();
            _rowHeader = null;
        }
        if (_table != null) {
            _table.removeMouseListener(this);
            _table.getSelectionModel().removeListSelectionListener(this);
            _table.destroy();
            _table = null;
        }
        // Cleanup listeners.
        if (_listeners != null) {
            // The count is taken once, and each pass removes the pair that is then at the front.
            // The list is re-read every time because removal replaces the array. For example, with
            // three listeners the loop runs three times and removes entries 0, 0 and 0 of each
            // fresh array.
            int count = _listeners.getListenerCount();
            for (int i = 0; i < count; i++) {
                Object[] lst = _listeners.getListenerList();
                _listeners.remove((Class) lst[0], (EventListener) lst[1]);
            }
            _listeners = null;
        }
    }

    public boolean isEditing() {
        return ((_table != null) && _table.isEditing());
    }

    public void startEditing() {
        if (_table == null) {
            throw new IllegalStateException();
        }
        int row = _table.getSelectedRow();
        int col = _table.getSelectedColumn();
        if (row != -1) {
            if (col == -1) {
                col = 0;
            }
            _table.startEditing(row, col);
        }
    }

    /**
     *  Finished editing a row of data.
     *
     *  @return true if we succedded; false if we failed.
     */
    public boolean finishEditing() {
        if (_table != null) {
            _table.stopEditing();
        }
        // This returns true only when neither an edit nor an insert is still pending. Stopping a
        // cell edit during an insert therefore still returns false.
        return (isEditing() == false) && (isInserting() == false);
    }

    /**
     * Attempt to cancel modifications to cell contents during
     * editing.
     */
    public void cancelChanges() {
        if (_table != null) {
            _table.cancelChanges();
        }
    }

    /**
     * Copy the selected rows to the clipboard using the clipboard format specified.
     */
    public void copy() {
        _table.copy();
    }

    /**
     * Copy the selected cell to the clipboard.
     */
    public void copyCell() {
        _table.copyCell();
    }

    public void requestFocus() {
        if (_table != null) {
            _table.requestFocus();
            if (_table != null) {
                _table.requestFocus();
            }
        }
    }

    public void registerKeyboardAction(ActionListener anAction,
                                       String aCommand,
                                       KeyStroke aKeyStroke,
                                       int aCondition) {
        // Keyboard bindings live on the inner table, so registering after destroy() throws
        // IllegalStateException.
        if (_table == null) {
            throw new IllegalStateException();
        }
        _table.registerKeyboardAction(anAction, aCommand,
                                      aKeyStroke, aCondition);
    }

    public void registerKeyboardAction(ActionListener anAction,
                                       KeyStroke aKeyStroke,
                                       int aCondition) {
        registerKeyboardAction(anAction, null, aKeyStroke, aCondition);
    }

    public void unregisterKeyboardAction(KeyStroke aKeyStroke) {
        if (_table == null) {
            throw new IllegalStateException();
        }
        _table.unregisterKeyboardAction(aKeyStroke);
    }

    /**
     * Event Listener methods for MouseListener.
     */
    public void mouseClicked(MouseEvent event) {}

    /**
     * Popup triggering is checked on both press and release because platforms differ in which of
     * the two reports isPopupTrigger.
     */
    public void mousePressed(MouseEvent event) {
        if (event.isPopupTrigger()) {
            event.consume();
            createContextMenu(event.getPoint());
        }
    }

    public void mouseReleased(MouseEvent event) {
        if (event.isPopupTrigger()) {
            event.consume();
            createContextMenu(event.getPoint());
        }
    }

    public void mouseEntered(MouseEvent event) {}

    public void mouseExited(MouseEvent event) {}

    /**
     * Called when the selected rows change.
     */
    public void valueChanged(ListSelectionEvent event) {
        // Only events from the current table's selection model are forwarded. They are re-issued
        // with this component as the source and with the same index range and adjusting flag.
        if ((event.getSource() == _table.getSelectionModel())
            && (_listeners != null)) {
            Object[] listeners = _listeners.getListenerList();
            // Is there anyone to notify?
            int notifyCount = listeners.length - 2;
            for (int i = notifyCount; i >= 0; i -= 2) {
                if (listeners[i] == ResultSetTableListener.class) {
                    ((ResultSetTableListener) listeners[i + 1]).selectionChanged(
                            new ListSelectionEvent(this,
                                                   event.getFirstIndex(),
                                                   event.getLastIndex(),
                                                   event.getValueIsAdjusting()));
                }
            }
        }
    }

    /**
     * Create and show the popup menu for the table. This may
     * be overridden to provide a different menu.
     */
    protected void createContextMenu(Point point) {
        int selRow;
        // Select the row under the pointer in single selection mode
        // or when nothing is selected.
        if ((_table.getSelectionModel().getSelectionMode()
             == ListSelectionModel.SINGLE_SELECTION)
            || (_table.getSelectedRow() == -1)) {
            selRow = _table.rowAtPoint(point);
            if (selRow != -1) {
                if (_table.canSelectionChange(selRow)) {
                    _table.setRowSelectionInterval(selRow, selRow);
                }
                else {
                    return;
                }
            }
        }
        JPopupMenu menu = createContextMenu();
        if ((menu != null) && (menu.getSubElements().length > 0)) {
            // The menu is remembered so that closeContextMenu can hide it when a new resultset
            // arrives or on destroy. The popup listener clears the reference again once the menu
            // closes.
            menu.addPopupMenuListener(this);
            _contextMenu = menu;
            UIUtils.showJPopupMenu(menu, _table, point);
        }
    }

    /**
     * Build the popup menu for the selected row. This may be overridden to
     * provide a different menu; null shows none.
     */
    protected JPopupMenu createContextMenu() {
        ResultSetTableResourcesBase bundle = ResultSetTableResourcesBase.getBundle();
        // Add menu items.
        int selRow = _table.getSelectedRow();
        JPopupMenu menu = new JPopupMenu();
        // Copy
        JMenuItem item;
        item = new JMenuItem(bundle.get("Copy"), bundle.getChar("C"));
        item.setIcon(new ImageIcon(ResultSetTableImages.getCopyRec()));
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    // Copy notification.
                    fireNotificationEvent(0);
                    copy();
                }
            });
        // If no row is selected, disable Copy row.
        if (selRow == -1) {
            item.setEnabled(false);
        }
        menu.add(item);
        // Copy Cell
        item = new JMenuItem(bundle.get("Copy Cell"), bundle.getChar("l"));
        item.setIcon(new ImageIcon(ResultSetTableImages.getCopyCell()));
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                    // Copy notification.
                    fireNotificationEvent(0);
                    copyCell();
                }
            });
        // If no row is selected, disable Copy Cell.
        if (selRow == -1) {
            item.setEnabled(false);
        }
        menu.add(item);
        // The editing items (Edit, Insert, Delete) appear only when editing is enabled and no edit
        // or insert is active. During an active edit or insert, only Update and Cancel are
        // offered. When editing is disabled, only the copy items appear.
        if (_table.isEditable() && (isEditing() == false)
            && (isInserting() == false)) {
            // Editing menu items.
            menu.add(new JSeparator());
            // Edit
            item = new JMenuItem(bundle.get("Edit"), bundle.getChar("E"));
            item.setIcon(new ImageIcon(ResultSetTableImages.getEditRec()));
            item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        beginEdit();
                    }
                });
            // Disable if no row selected or no data writable.
            boolean enable = ((selRow != -1) && isDataEditable());
            if (enable == false) {
                item.setEnabled(false);
            }
            menu.add(item);
            // Insert (Add Record)
            item = new JMenuItem(bundle.get("Insert"), bundle.getChar("I"));
            item.setIcon(new ImageIcon(ResultSetTableImages.getAddRec()));
            item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        // Insert notification.
                        fireNotificationEvent(2);
                        // The value -1 is AFTER_SELECTION, so the new row goes just below the most
                        // recently selected row.
                        startInsert(-1);
                    }
                });
            // Disable if no data writable.
            if (isDataEditable() == false) {
                item.setEnabled(false);
            }
            menu.add(item);
            // Delete
            item = new JMenuItem(bundle.get("Delete"), bundle.getChar("D"));
            item.setIcon(new ImageIcon(ResultSetTableImages.getDeleteRec()));
            item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        if (_table.isEditable()) {
                            // Delete notification.
                            fireNotificationEvent(3);
                            fireDeleteEvent();
                        }
                    }
                });
            // Disable if no row selected or no data writable.
            if (((selRow == -1) || (isDataEditable() == false))) {
                item.setEnabled(false);
            }
            menu.add(item);
        }
        else if (_table.isEditable() && (isEditing() || isInserting())) {
            // Update
            menu.add(new JSeparator());
            item = new JMenuItem(bundle.get("Update"), bundle.getChar("U"));
            item.setIcon(new ImageIcon(ResultSetTableImages.getUpdateRec()));
            item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        // Update notification.
                        fireNotificationEvent(4);
                        // The row passed is whatever is selected when the item is chosen, not
                        // selRow from when the menu was built.
                        fireUpdateEvent(getSelectedRow());
                    }
                });
            // Disable if no selected row.
            if (selRow == -1) {
                item.setEnabled(false);
            }
            menu.add(item);
            // Cancel
            item = new JMenuItem(bundle.get("Cancel"), bundle.getChar("a"));
            item.setIcon(new ImageIcon(ResultSetTableImages.getCancelRec()));
            item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        // Cancel notification.
                        fireNotificationEvent(5);
                        fireCancelEvent();
                    }
                });
            // Disable if no selected row.
            if (selRow == -1) {
                item.setEnabled(false);
            }
            menu.add(item);
        }
        return menu;
    }

    void beginEdit() {
        // Edit notification.
        fireNotificationEvent(1);
        startEditing();
    }

    public void popupMenuCanceled(PopupMenuEvent event) {
        // Clearing the reference stops closeContextMenu from touching a menu that has already
        // closed.
        _contextMenu = null;
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        _contextMenu = null;
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {}

    /**
     * Specifies the table row selection mode.
     * This must be one of:
     * <dl>
     * <dt><code>ListSelectionModel.SINGLE_SELECTION</code>
     * <dd> A single row or column may be selected at a time.
     * <dt><code>ListSelectionModel.SINGLE_INTERVAL_SELECTION</code>
     * <dd> Multiple, but contiguous rows and/or columns may be selected at a time.
     * <dt><code>ListSelectionModel.MULTIPLE_INTERVAL_SELECTION</code>
     * <dd> Multiple, and not necesarily contiguous, rows and/or columns may be selected at a time.
     * </dl>
     * @param mode One of the above selection modes.
     */
    public void setSelectionMode(int mode) {
        if (_table == null) {
            throw new IllegalStateException();
        }
        _table.setSelectionMode(mode);
    }

    /**
     * The format used for data copied to the system clipboard.
     * @param format the clipboard format.
     */
    public void setClipboardFormat(ClipboardFormat format) {
        if (_table == null) {
            throw new IllegalStateException();
        }
        _table.setClipboardFormat(format);
    }

    /**
     * Returns the clipboard format used for data copied to the system cliboard.
     */
    public ClipboardFormat getClipboardFormat() {
        if (_table == null) {
            throw new IllegalStateException();
        }
        return _table.getClipboardFormat();
    }

    /**
     * Select a row in the table.
     */
    public void selectRow(int selRow) {
        // This adds to the existing selection rather than replacing it.
        _table.getSelectionModel().addSelectionInterval(selRow, selRow);
    }

    /**
     * Select rows from first row index to last row index (inclusively). If selection mode
     * is SINGLE_SELECTION then selectRows(int, int) is equivalent to selectRow(int).
     *
     * @param firstRow  the first row in the range
     * @param lastRow   the last row in the range
     * @see #selectRow
     */
    public void selectRows(int firstRow, int lastRow) {
        // In single-selection mode only firstRow is selected and lastRow is ignored.
        if (_table.getSelectionModel().getSelectionMode()
            != ListSelectionModel.SINGLE_SELECTION) {
            _table.getSelectionModel().addSelectionInterval(firstRow, lastRow);
        }
        else {
            selectRow(firstRow);
        }
    }

    /**
     * Select all rows in this table.
     */
    public void selectAll() {
        // An IllegalArgumentException from the table is swallowed, so the select-all shortcut
        // never propagates one.
        try {
            _table.selectAll();
        }
        catch (IllegalArgumentException e) {
            // Allow quiet failure
        }
    }

    /**
     * Returns the selected row.
     *
     * @return The first selected row index or -1 of no row is selected.
     */
    public int getSelectedRow() {
        return _table.getSelectedRow();
    }

    /**
     * Returns all of the selected rows.
     */
    public int[] getSelectedRows() {
        return _table.getSelectedRows();
    }

    /**
     * Asks the table to read its row data.
     */
    public void readRowData() {
        if (_table != null) {
            _table.readRowData();
        }
    }

    /**
     * This method should be called when the first complete pass has been made through the result set.
     */
    public void notifyEndOfResultSet() {
        if (_table != null) {
            _table.notifyEndOfResultSet();
            // The table is told on the caller's thread, which may be a worker thread, but
            // listeners are always notified on the event dispatch thread with notification 6.
            if (SwingUtilities.isEventDispatchThread()) {
                fireNotificationEvent(6);
            }
            else {
                SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            fireNotificationEvent(6);
                        }
                    });
            }
        }
    }

    public void notifyFetcherIdle() {
        if (_table != null) {
            TableModel model = _table.getModel();
            // The idle notice is passed on only when the model is a ResultSetTableModel.
            if ((model != null) && (model instanceof ResultSetTableModel)) {
                ((ResultSetTableModel) model).notifyFetcherIdle();
            }
        }
    }

    /**
     * This method is used to notify the client of an exception thrown
     * while the fetcher is fetching data from the database on a worker
     * thread.
     */
    public void notifyFetcherException(final Exception e) {
        // A fetcher exception may arrive on a worker thread, so listener delivery is moved to the
        // event dispatch thread. A null exception is dropped by the dispatcher.
        if (SwingUtilities.isEventDispatchThread()) {
            fireResultSetTableExceptionEvent(e);
        }
        else {
            SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        fireResultSetTableExceptionEvent(e);
                    }
                });
        }
    }

    /**
     * Interrupt the fetching of data by the table model.
     */
    public void interrupt() {
        if (_table != null) {
            ResultSetTableModel model = (ResultSetTableModel) _table.getModel();
            // Notification 9 is sent only when a model was present to interrupt.
            if (model != null) {
                model.interrupt();
                fireNotificationEvent(9);
            }
        }
    }

    public boolean isBusy() {
        boolean busy = false;
        if (_table != null) {
            ResultSetTableModel model = (ResultSetTableModel) _table.getModel();
            if (model != null) {
                busy = model.isFetchInProgress();
            }
        }
        return busy;
    }

    /**
     *  Return the number of rows in the resultset.
     *
     *  @return the rows 0-based positive number of rows in the result set.
     *          0 means that the resultset is empty or there is no result set installed.
     */
    public int getRowCount() {
        int rows = 0;
        // The count is 0 after destroy() as well as for an empty resultset.
        if (_table != null) {
            rows = _table.getRowCount();
        }
        return rows;
    }

    /**
     *  Get the mumber of columns in the resultset.
     *
     *  @return the the number of columns in the resultset.
     *          0 means that there is no result set installed.
     */
    public int getColumnCount() {
        int cols = 0;
        if (_table != null) {
            cols = _table.getColumnCount();
        }
        return cols;
    }

    /**
     *  Return the value of the requested column.
     *
     *  @param row The 0 based row being requested.
     *  @param column The 0 based column being requested.
     *
     *  @return the value of the requested column. NULL if there is no
     *          resultset installed.
     */
    public Object getValueAt(int row, int column) {
        Object obj = null;
        if (_table != null) {
            obj = _table.getValueAt(row, column);
        }
        return obj;
    }

    /**
     * Return whether the row count (the number of rows in the underlying
     * <code>ResultSet</code>) is an estimate.
     *
     * @return Whether the row count is an estimated value.
     */
    public boolean isRowCountAnEstimate() {
        boolean estimate = false;
        if (_table != null) {
            ResultSetTableModel model = (ResultSetTableModel) _table.getModel();
            if (model != null) {
                estimate = model.isRowCountAnEstimate();
            }
        }
        return estimate;
    }

    /**
     * Set the debugging options by storing them in the
     * <code>com.sybase.resultSetTable.debug</code> system property.
     *
     * @param dbg the debugging options.
     */
    public static void setDebuggingOptions(String dbg) {
        System.setProperty("com.sybase.resultSetTable.debug", dbg);
    }

    /**
     * Return whether debugging is enabled for the given type. Debugging
     * is always disabled.
     *
     * @param dbg the type of object to check debugging on.
     */
    protected static boolean dbgEnabled(String dbg) {
        boolean enabled = false;
        return enabled;
    }

    /**
     * Return the system property com.sybase.resultSetTable.&lt;propString&gt;,
     * or null if it is not set.
     */
    protected static String getSystemProperty(String propString) {
        // For example, "debug" reads com.sybase.resultSetTable.debug, the property that
        // setDebuggingOptions writes.
        String prop = "com.sybase.resultSetTable." + propString;
        String ret = System.getProperty(prop);
        return ret;
    }

    public final void setSortedColumn(int col) {
        _sortedColIndex = col;
    }

    /**
     * Only one column keeps sort state at a time. A negative column, such as -1 from a click
     * outside every column, is ignored. The first press on a column stores initState, and each
     * later press toggles between DOWN_STATE and UP_STATE. For example, pressing column 2 gives
     * DOWN, pressing it again gives UP, and again gives DOWN. Pressing column 3 then gives DOWN
     * there and drops column 2 back to NONE_STATE.
     */
    public void setSortedColumnState(int col, Integer initState) {
        Integer state = null;
        if (col < 0)
            return;
        // Set the new state.
        Integer k = new Integer(col);
        Object v = _state.get(k);
        if (v == null) {
            // There was no previous state on the column.
            state = initState;
        }
        else {
            // There was a previous state on the column. Toggle it.
            if (v.equals(DOWN_STATE)) {
                state = UP_STATE;
            }
            else {
                state = DOWN_STATE;
            }
        }
        // Remove all entries. A new state will be installed below.
        _state.clear();
        // Add a new state.
        _state.put(k, state);
    }

    public Integer getSortedColumnState(int col) {
        Integer k = new Integer(col);
        Integer s = null;
        // Does this column have state?
        s = (Integer) _state.get(k);
        if (s == null) {
            // A column with no stored state reports NONE_STATE, never null.
            s = NONE_STATE;
        }
        return s;
    }

    /**
     *  Listens for header events
     */
    class HeaderListener extends MouseAdapter {
        private JTableHeader _header;

        // Remember the header.
        HeaderListener(JTableHeader header) {
            _header = header;
        }

        public void mousePressed(MouseEvent e) {
            // Do nothing while a column is being resized, or when sorting is off.
            TableColumn resizeCol = _header.getResizingColumn();
            if (resizeCol != null || !_sortable)
                return;
            // Ascertain which column was pressed.
            int col = _header.columnAtPoint(e.getPoint());
            handlePressed(col, DOWN_STATE);
        }

        public void handlePressed(int col, final Integer initState) {
            // Get the model column for the view column.
            int modelCol = _header.getTable().convertColumnIndexToModel(col);
            // set header state and Paint header
            setSortedColumn(col);
            setSortedColumnState(col, initState);
            _header.repaint();
            // This compares by identity, not equals(). It works because the stored values are
            // always the DOWN_STATE or UP_STATE instances themselves, or the initState passed in.
            // If a caller passes an equal but different Integer as initState, up comes out false.
            final boolean up
                = getSortedColumnState(col) == DOWN_STATE ? true : false;
            // Notify the listeners (notification SORT).
            fireNotificationEvent(ResultSetTableEvent.SORT);
            // Request that the resultset be sorted on this column.
            fireSortEvent(modelCol, up);
        }
    }
}
