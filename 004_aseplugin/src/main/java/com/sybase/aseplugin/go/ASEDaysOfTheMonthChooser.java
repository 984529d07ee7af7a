package com.sybase.aseplugin.go;

import com.sybase.asa.ASACellCheckEvent;
import com.sybase.asa.ASACellCheckListener;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASACheckedData;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A days-of-the-month chooser component.
 */
public class ASEDaysOfTheMonthChooser extends ASEMnemGridBagPanel
                                      implements ActionListener, MouseListener, ASEConstants {

    /**
     * The number of day slots; days 1 to 31 plus slot 0 for the last day of the month.
     */
    private static final int DAY_COUNT = 32;

    /**
     * The number or rows in a month.
     */
    private static final int ROW_COUNT = 5;

    /**
     * The number or columns in a month.
     */
    private static final int COLUMN_COUNT = 7;

    /**
     * The panel border.
     */
    private static final Border BORDER =
        new CompoundBorder(new EtchedBorder(EtchedBorder.LOWERED),
                           new EmptyBorder(INSETS));

    /**
     * The ASEDaysOfTheMonthChooser class can be in either of two modes; i.e.
     * either it manages the focus internally or it doesn't.
     */
    private boolean _isMyManagingFocus = false;

    /**
     * The array that keeps track of cellCheck listeners.
     */
    private Vector _cellCheckListeners = new Vector();

    /**
     * The table that displays the days of the month (except the last day).
     */
    private DaysTable _daysTable;

    /**
     * The table that displays the last day of the month.
     */
    private LastDayTable _lastDayTable;

    /**
     * The table model for <code>_daysTable</code>.
     */
    private DefaultTableModel _daysTableModel;

    /**
     * The table model for <code>_lastDayTable</code>.
     */
    private DefaultTableModel _lastDayTableModel;

    /**
     * Constructor.
     */
    public ASEDaysOfTheMonthChooser() {
        init();
    }

    /**
     * Initializes the GUI components.
     */
    private void init() {
        // The inner tables report this flag whenever they are asked whether they manage focus, so
        // it starts out off.
        setManagingFocus(false);
        _daysTable = new DaysTable();
        _daysTableModel = (DefaultTableModel)_daysTable.getModel();
        add(_daysTable, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);

        _lastDayTable = new LastDayTable();
        _lastDayTableModel = (DefaultTableModel)_lastDayTable.getModel();
        add(_lastDayTable, 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);

        KeyStroke spaceKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
        // Space pressed while a table has focus goes to actionPerformed, which toggles the
        // selected day.
        _daysTable.registerKeyboardAction(this, spaceKeyStroke, WHEN_FOCUSED);
        _daysTable.addMouseListener(this);
        _lastDayTable.registerKeyboardAction(this, spaceKeyStroke, WHEN_FOCUSED);
        _lastDayTable.addMouseListener(this);
    }

    /**
     * Releases all resources held by this component.
     */
    void releaseResources() {
        _daysTable.releaseResources();
        _lastDayTable.releaseResources();
        _daysTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
        _daysTable.removeMouseListener(this);
        _lastDayTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
        _lastDayTable.removeMouseListener(this);

        // After this point the fields are null and every public method of the chooser would fail,
        // so this must be the last call made on the instance.
        _cellCheckListeners = null;
        _daysTable = null;
        _lastDayTable = null;
        _daysTableModel = null;
        _lastDayTableModel = null;
    }

    /**
     * Turns the border around this component on.
     * 
     * @param on
     *            whether to show the border.
     */
    public void showBorder(boolean on) {
        // Passing false leaves any border already set in place.
        if (on) {
            setBorder(BORDER);
        }
    }

    /**
     * Enables the chooser.
     * 
     * @param enabled
     *            Whether or not it is enabled.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        _daysTable.setEnabled(enabled);
        _lastDayTable.setEnabled(enabled);
    }

    /**
     * Returns the checked value of the specified day.
     * 
     * @param day The day to return the selected value for.
     * 
     * @return Whether or not a particular day is checked.
     */
    public boolean isDayChecked(int day) {
        // Valid slots are 0 to 31, where 0 is the last day of the month.
        if (day < 0 || day >= DAY_COUNT) {
            throw new IllegalArgumentException("Invalid day : " + day);
        }

        ASACheckedData checkedData;
        // Slot 0 is the last day of the month and lives in the one-cell last-day table. Slots 1 to
        // 31 live in the days grid.
        if (day == 0) {
            checkedData = (ASACheckedData) _lastDayTable.getValueAt(0, 0);
        } else {
            int r = _daysTable.getRowForDay(day);
            int c = _daysTable.getColumnForDay(day);
            checkedData = (ASACheckedData) _daysTable.getValueAt(r, c);
        }

        return checkedData.isChecked;
    }

    /**
     * Sets the checked value of the specified day to the specified value.
     *
     * @param day  The day on which to set its checked setting.
     * @param checked  Whether to check or uncheck <code>day</code>.
     */
    public void setDayChecked(int day, boolean checked) {
        if (day < 0 || day >= DAY_COUNT) {
            throw new IllegalArgumentException("Invalid day : " + day);
        }

        int r;
        int c;
        ASACheckedData checkedData;
        if (day == 0) {
            // Slot 0 has no cell in the days table, so it is reported as row getRowCount() (5) and
            // column 0, one row past the grid. fireCheckValueChanged relies on exactly this pair
            // to refresh the last-day table, and listeners receive it in the event.
            r = _daysTable.getRowCount();
            c = 0;
            checkedData = (ASACheckedData) _lastDayTable.getValueAt(0, 0);
            checkedData.isChecked = checked;
            _lastDayTable.setValueAt(checkedData, 0, 0);
        } else {
            r = _daysTable.getRowForDay(day);
            c = _daysTable.getColumnForDay(day);
            checkedData = (ASACheckedData) _daysTable.getValueAt(r, c);
            checkedData.isChecked = checked;
            _daysTable.setValueAt(checkedData, r, c);
        }

        fireCheckValueChanged(r, c);
    }

    /**
     * Toggles the checked setting of the specified day.
     * 
     * @param day The day on which to toggle its checked setting.
     */
    public void toggleDayChecked(int day) {
        if (day < 0 || day >= DAY_COUNT) {
            throw new IllegalArgumentException("Invalid day : " + day);
        }

        int r;
        int c;
        ASACheckedData checkedData;
        if (day == 0) {
            // Same pair as in setDayChecked: row 5, column 0 stands for slot 0 and must match the
            // test in fireCheckValueChanged.
            r = _daysTable.getRowCount();
            c = 0;
            checkedData = (ASACheckedData) _lastDayTable.getValueAt(0, 0);
            checkedData.isChecked = !checkedData.isChecked;
            _lastDayTable.setValueAt(checkedData, 0, 0);
        } else {
            r = _daysTable.getRowForDay(day);
            c = _daysTable.getColumnForDay(day);
            checkedData = (ASACheckedData) _daysTable.getValueAt(r, c);
            checkedData.isChecked = !checkedData.isChecked;
            _daysTable.setValueAt(checkedData, r, c);
        }

        fireCheckValueChanged(r, c);
    }

    /**
     * Checks all the days of the month (including the last day) at once.
     */
    public void checkAllDays() {
        // This fires one change event per slot, 32 in all.
        for (int day = 0; day < DAY_COUNT; ++day) {
            setDayChecked(day, true);
        }
    }

    /**
     * Unchecks all the days of the month (including the last day) at once.
     */
    public void uncheckAllDays() {
        for (int day = 0; day < DAY_COUNT; ++day) {
            setDayChecked(day, false);
        }
    }

    /**
     * Returns the number of days that are checked.
     *
     * @return the count of checked days.
     */
    public int getCheckedDayCount() {
        int count = 0;
        for (int day = 0; day < DAY_COUNT; ++day) {
            if (isDayChecked(day)) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Returns a list of days that are checked.
     * 
     * @return a list of days that are checked. 
     */
    public int[] getCheckedDays() {
        // Days are collected into a full-size buffer, then trimmed to the number found. They come
        // out in ascending slot order, so slot 0 comes first: with slot 0 and day 15 checked, the
        // result is {0, 15}.
        int[] checkedDays = new int[DAY_COUNT];

        int count = 0;
        for (int day = 0; day < DAY_COUNT; ++day) {
            if (isDayChecked(day)) {
                checkedDays[count++] = day;
            }
        }

        int[] days = new int[count];
        System.arraycopy(checkedDays, 0, days, 0, count);

        return days;
    }

    /**
     * Returns the count of unchecked days.
     * 
     * @return the count of unchecked days. 
     */
    public int getUncheckedDayCount() {
        int count = 0;
        for (int day = 0; day < DAY_COUNT; ++day) {
            if (!isDayChecked(day)) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Returns a list of unchecked days.
     * 
     * @return a list of unchecked days.
     */
    public int[] getUncheckedDays() {
        // Same as getCheckedDays but for unchecked slots, with slot 0 first when it is unchecked.
        int[] uncheckedDays = new int[DAY_COUNT];

        int count = 0;
        for (int day = 0; day < DAY_COUNT; ++day) {
            if (!isDayChecked(day)) {
                uncheckedDays[count++] = day;
            }
        }

        int[] days = new int[count];
        System.arraycopy(uncheckedDays, 0, days, 0, count);

        return days;
    }

    /**
     * This method always returns false.  The ASEDaysOfTheMonthChooser
     * class can be in either of two modes; i.e. either it manages the focus internally
     * or it doesn't.  However, when asked if it is managing focus changes, this 
     * method always says "no".  The inner tables report the actual mode.
     *
     * @return Always returns false (i.e. no) even if it is set up to manage focus.
     */
    public boolean isManagingFocus() {
        // The chooser itself always answers false. The inner tables answer with
        // _isMyManagingFocus.
        return false;
    }

    /**
     * Sets whether this class manages focus.
     *
     * @param yesNo  If true, it manages focus.
     */
    public void setManagingFocus(boolean yesNo) {
        _isMyManagingFocus = yesNo;
    }

    /**
     * Adds the specified cellCheck listner to the receiver.
     * <p>
     *
     * @param listener the cellCheck listner.
     */
    public void addCellCheckListener(ASACellCheckListener listener) {
      _cellCheckListeners.add(listener);
    }

    /**
     * Removes the specified cellCheck listner.
     * <p>
     *
     * @param listener the cellCheck listner
     */
    public void removeCellCheckListener(ASACellCheckListener listener) {
      _cellCheckListeners.remove(listener);
    }

    /**
     * Fires the value changed event.
     * 
     * @param r The row of the cell whose check value changed.
     * @param c The column of the cell whose check value changed.
     */
    protected void fireCheckValueChanged(int r, int c) {
        ASACellCheckEvent e = new ASACellCheckEvent(this, r, c);

        // A row equal to the days table's row count with column 0 means the last day of the month;
        // any other pair is a real days-table cell. The days grid has no row 5, so the two cannot
        // collide.
        if (r == _daysTable.getRowCount() && c == 0) {
            _lastDayTableModel.fireTableCellUpdated(0, 0);
        } else {
            _daysTableModel.fireTableCellUpdated(r, c);
        }

        // The size is read once, so a listener added while this event is being delivered is not
        // called for it.
        int size = _cellCheckListeners.size();
        for (int i = 0; i < size; i++) {
            ((ASACellCheckListener) _cellCheckListeners.get(i)).valueChanged(e);
        }
    }

    /**
     * Invoked when an action occurs.
     * 
     * Implements ActionListner interface<p>
     * 
     * Pressing the space key will toggle the boolean selection state.
     * 
     * @param e The action event.
     */
    public void actionPerformed(ActionEvent e) {
        int row;
        int column;
        Object source = e.getSource();

        // A disabled chooser ignores space presses and mouse releases. setDayChecked and
        // toggleDayChecked still change days when called directly.
        if (!isEnabled()) {
            return;
        }

        if (source == _daysTable) {
            row = _daysTable.getSelectedRow();
            column = _daysTable.getSelectedColumn();
            // The row variable is reused to hold the day under the selection. With no selection,
            // getDayAt returns -1 and nothing is toggled.
            if ((row = _daysTable.getDayAt(row, column)) != -1) {
                toggleDayChecked(row);
            }
        } else if (source == _lastDayTable) {
            toggleDayChecked(0);
        }
    }

    int _pressedRow = -1;
    int _pressedColumn = -1;

    /**
     * Do nothing.
     * 
     * @param e the mouse event.
     * 
     * Implements MouseListner interface
     */
    public void mouseClicked(MouseEvent e) {
    }

    /**
     * Do nothing.
     * 
     * @param e the mouse event.
     * 
     * Implements MouseListner interface
     */
    public void mouseEntered(MouseEvent e) {
    }

    /**
     * Do nothing.
     * 
     * @param e the mouse event.
     * 
     * Implements MouseListner interface
     */
    public void mouseExited(MouseEvent e) {
    }

    /**
     * Invoked when the mouse button has been pressed on a component.
     * 
     * @param e The mouse event.
     */
    public void mousePressed(MouseEvent e) {
        if (e.getSource() == _daysTable) {
            _pressedRow = _daysTable.rowAtPoint(e.getPoint());
            _pressedColumn = _daysTable.columnAtPoint(e.getPoint());
        }
    }

    /**
     * Invoked when a mouse button has been released on a component.  A day cell
     * is toggled only when the mouse is pressed and released on the same cell.
     * 
     * @param e The mouse event.
     */
    public void mouseReleased(MouseEvent e) {
        Object source = e.getSource();
        Point p = e.getPoint();
        int row;
        int column;
        int day;

        if (!isEnabled()) {
            return;
        }

        if (source == _daysTable) {
            // A day is toggled only when the release falls on the same cell as the last recorded
            // press, so dragging off a cell cancels the toggle. rowAtPoint and columnAtPoint give
            // -1 outside the table, and the >= 0 checks reject that.
            if ((row = _daysTable.rowAtPoint(p)) >= 0 && row == _pressedRow) {
                if ((column = _daysTable.columnAtPoint(p)) >= 0 && column == _pressedColumn) {
                    day = _daysTable.getDayAt(row, column);
                    if (day != -1) {
                        toggleDayChecked(day);
                    }
                }
            }
        } else if (source == _lastDayTable) {
            // The last-day table has a single cell, so any release on it toggles slot 0 without a
            // press check.
            toggleDayChecked(0);
        }
    }

    /**
     * The 5 x 7 grid holding days 1 to 31. The four cells after day 31 hold no value and are
     * skipped by selection, mouse and key handling.
     */
    class DaysTable extends JTable
                    implements FocusListener {

        private TableColumnModel _tableColumnModel;
        private boolean _isInitialized = false;

        /**
         * Constructor.
         */
        DaysTable() {
            super(ROW_COUNT, COLUMN_COUNT);
            init();
            _isInitialized = true;
        }

        /**
         * Initializes the GUI components.
         */
        private void init() {
            _tableColumnModel = getColumnModel();
            // Construct a table of 7 columns x 5 rows.
            for (int j = 0; j < COLUMN_COUNT; ++j) {
                // Each column gets its own renderer, and that one panel is reused for every cell
                // the column paints.
                _tableColumnModel.getColumn(j).setCellRenderer(new ASEDaysOfTheMonthCellRenderer());
                for (int i = 0; i < ROW_COUNT; ++i) {
                    int day = getDayAt(i, j);
                    if (day != -1) {
                        // White cells are left empty. Day cells start unchecked, labelled with
                        // their day number.
                        setValueAt(new ASACheckedData(false, String.valueOf(day)), i, j);
                    }
                }
            }

            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            setCellSelectionEnabled(true);
            setShowGrid(false);
            setRowHeight(20);
            setIntercellSpacing(new Dimension(0, 0));
            // This must come after the renderers and values are in place, because widths are
            // measured from rendered cells.
            setColumnWidths();
            addFocusListener(this);
        }

        /**
         * Releases all resources held by this component.
         */
        void releaseResources() {
            removeFocusListener(this);
        }

        /**
         * Sets the width of each column to fit its content.
         */
        private void setColumnWidths() {
            for (int j = 0; j < COLUMN_COUNT; ++j) {
                int width = 0;

                for (int i = 0; i < ROW_COUNT; ++i) {
                    Object obj = getValueAt(i, j);
                    if (obj != null) {
                        TableCellRenderer renderer = getCellRenderer(i, j);
                        Component c = renderer.getTableCellRendererComponent(this, obj, false, false, i, j);
                        width = Math.max(width, c.getPreferredSize().width);
                    }
                }

                TableColumn tc = _tableColumnModel.getColumn(j);
                // Preferred, minimum and maximum width all equal the widest rendered day, so the
                // column cannot be resized.
                tc.setPreferredWidth(width);
                tc.setMinWidth(width);
                tc.setMaxWidth(width);
            }

            Dimension preferredSize = getPreferredSize();
            // The table's size is fixed to its computed preferred size, so the layout neither
            // stretches nor squeezes the grid.
            setPreferredSize(preferredSize);
            setMinimumSize(preferredSize);
            setMaximumSize(preferredSize);
        }

        /**
         * Returns the day of the month at the specified <code>row</code> and
         * <code>column</code>.
         * 
         * @param row
         *            The specified row.
         * @param column
         *            The specified column.
         * 
         * @return The day of the month at the specified <code>row</code> and
         *         <code>column</code>, or -1 if the cell holds no day.
         */
        private int getDayAt(int row, int column) {
            // Days run left to right, seven per row, starting with day 1 at (0, 0). For example
            // row 4, column 2 gives 4 * 7 + 2 + 1 = 31, while row 4, column 3 gives 32, which is
            // past day 31 and so returns -1. The last four cells of the 5 x 7 grid therefore hold
            // no day, and negative rows or columns (such as -1 from an empty selection) also map
            // to -1.
            int day = row * COLUMN_COUNT + column + 1;
            if (day < 1 || day > DAY_COUNT - 1) {
                return -1;
            } else {
                return day;
            }
        }

        /**
         * Returns the row for the specified <code>day</code>.
         */
        private int getRowForDay(int day) {
            if (day < 1 || day > DAY_COUNT - 1) {
                throw new IllegalArgumentException("Invalid day : " + day);
            }
            // This is the inverse of getDayAt. Day 15 maps to row 14 / 7 = 2 and column 14 % 7 =
            // 0, and day 31 maps to row 4, column 2. Slot 0 is rejected here because it lives in
            // the last-day table.
            return (day - 1) / COLUMN_COUNT;
        }

        /**
         * Returns the column for the specified <code>day</code>.
         */
        private int getColumnForDay(int day) {
            if (day < 1 || day > DAY_COUNT - 1) {
                throw new IllegalArgumentException("Invalid day : " + day);
            }
            return (day - 1) % COLUMN_COUNT;
        }

        /**
         * Returns true if the chooser is managing focus.
         *
         * @return true if the chooser is managing focus.
         */
        public boolean isManagingFocus() {
            // This can be asked before the constructor has finished. Until then the table reports
            // false, and after that it follows the chooser's mode.
            if (!_isInitialized) {
                return false;
            }
            return _isMyManagingFocus;
        }

        /**
         * Returns the value for the cell at <code>row</code> and <code>column</code>.
         * 
         * @param row
         *            the row being queried.
         * @param column
         *            the column being queried.
         */
        public Object getValueAt(int row, int column) {
            // Cells past day 31 report null. The renderer hides null cells, mouse and key handling
            // treat them as white cells to skip, and setColumnWidths leaves them out of the width.
            if (getDayAt(row, column) != -1) {
                return super.getValueAt(row, column);
            }
            return null;
        }

        /**
         * Absorbs mouse presses on the white cells; passes all other mouse
         * events on.
         *
         * @param e the mouse event.
         */
        protected void processMouseEvent(MouseEvent e) {
            if (e.getID() == MouseEvent.MOUSE_PRESSED) {
                Point p = e.getPoint();
                int r = rowAtPoint(p);
                int c = columnAtPoint(p);

                // A press on a white cell is dropped before JTable sees it, so the selection never
                // lands there. The chooser's mousePressed is not called either, so _pressedRow and
                // _pressedColumn keep the values from the earlier press.
                if (r >= 0 && c >= 0 && getValueAt(r, c) == null) {
                    /* Absorb the mouse presses on white cells */
                    e.consume();
                    return;
                }
            }
            super.processMouseEvent(e);
        }

        /**
         * Override this method to absorb mouse motion events on the white cells.
         *
         * @param e the mouse event.
         */
        protected void processMouseMotionEvent(MouseEvent e) {
            if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
                Point p = e.getPoint();
                int r = rowAtPoint(p);
                int c = columnAtPoint(p);

                if (r >= 0 && c >= 0 && getValueAt(r, c) == null) {
                    /* Absorb the mouse drags on white cells */
                    e.consume();
                    return;
                }
            }
            super.processMouseMotionEvent(e);
        }

        /**
         * Processes key events occuring on this component. Navigation keys are
         * handled so that the selection skips the white cells.
         *
         * @param e the key event.
         */
        protected void processKeyEvent(KeyEvent e) {
            if (e.getID() == KeyEvent.KEY_PRESSED) {
                int selectedRow = getSelectedRow();
                int selectedColumn = getSelectedColumn();

                switch (e.getKeyCode()) {
                case KeyEvent.VK_TAB:
                    handleTabOrShiftTabKeyPressed(e, selectedRow, selectedColumn);
                    break;

                case KeyEvent.VK_LEFT:
                    --selectedColumn;
                    handleArrowKeyPressed(e, selectedRow, selectedColumn);
                    break;

                case KeyEvent.VK_RIGHT:
                    ++selectedColumn;
                    handleArrowKeyPressed(e, selectedRow, selectedColumn);
                    break;

                case KeyEvent.VK_UP:
                    --selectedRow;
                    handleArrowKeyPressed(e, selectedRow, selectedColumn);
                    break;

                case KeyEvent.VK_DOWN:
                    ++selectedRow;
                    handleArrowKeyPressed(e, selectedRow, selectedColumn);
                    break;

                case KeyEvent.VK_PAGE_UP:
                    handlePageUpOrPageDownKeyPressed(e, selectedColumn, true);
                    break;

                case KeyEvent.VK_PAGE_DOWN:
                    handlePageUpOrPageDownKeyPressed(e, selectedColumn, false);
                    break;

                case KeyEvent.VK_HOME:
                    handleHomeOrEndKeyPressed(e, selectedRow, true);
                    break;

                case KeyEvent.VK_END:
                    handleHomeOrEndKeyPressed(e, selectedRow, false);
                    break;

                default:
                    super.processKeyEvent(e);
                    break;
                }
            } else {
                super.processKeyEvent(e);
            }
        }

        /**
         * Handles arrow key events of this component.
         *
         * @param e the key event.
         * @param r the row of the cell to process the key event on.
         * @param c the column of the cell to process the key event on.
         */
        private void handleArrowKeyPressed(KeyEvent e, int r, int c) {
            // The target cell is worked out before JTable moves the selection. If the target is
            // inside the grid but holds no day, the key is consumed and the selection stays put.
            // Targets outside the grid are left to JTable.
            if (r >= 0 && r < ROW_COUNT && c >= 0 && c < COLUMN_COUNT) {
                if (getValueAt(r, c) == null) {
                    e.consume();
                } else {
                    super.processKeyEvent(e);
                }
            } else {
                super.processKeyEvent(e);
            }
        }

        /**
         * Handles Home or End key events of this component.
         *
         * @param e the key event.
         * @param row the row of the cell to process the key event on.
         * @param forward Flag to indicate whether the loop (for searching cells 
         *                in the row) goes forwards or backwards.
         */
        private void handleHomeOrEndKeyPressed(KeyEvent e, int row, boolean forward) {
            int beginIdx;
            int endIdx;
            int step;

            if (forward) {
                beginIdx = 0;
                endIdx = COLUMN_COUNT;
                step = 1;
            } else {
                beginIdx = COLUMN_COUNT - 1;
                endIdx = -1;
                step = -1;
            }

            int i;
            // Home scans the row forward from column 0, and End scans it backward from column 6,
            // for the first cell with a day. In row 4, End lands on column 2 (day 31). With no
            // selected row the row is -1, so no cell qualifies and nothing moves, but the key is
            // still consumed.
            for (i = beginIdx; i != endIdx; i += step) {
                if (getValueAt(row, i) != null) {
                    break;
                }
            }

            if (i != endIdx) {
                /* Move to the first enabled cell */
                setRowSelectionInterval(row, row);
                setColumnSelectionInterval(i, i);
            }

            e.consume();
        }

        /**
         * Handles PgUp or PgDown key events of this component.
         *
         * @param e the key event.
         * @param col  The column on which the key event took place.
         * @param forward  Flag to indicate whether the loop (for searching cells 
         *                in the column) goes forwards or backwards.
         */
        private void handlePageUpOrPageDownKeyPressed(KeyEvent e, int col, boolean forward) {
            int beginIdx;
            int endIdx;
            int step;

            if (forward) {
                beginIdx = 0;
                endIdx = ROW_COUNT;
                step = 1;
            } else {
                beginIdx = ROW_COUNT - 1;
                endIdx = -1;
                step = -1;
            }

            int i;
            // PageUp scans the column from the top, and PageDown from the bottom, for the first
            // cell with a day. In column 5, PageDown lands on row 3 (day 27) because row 4 of that
            // column is empty. The key is consumed even when nothing is found.
            for (i = beginIdx; i != endIdx; i += step) {
                if (getValueAt(i, col) != null) {
                    break;
                }
            }

            if (i != endIdx) {
                /* Move to the first enabled cell */
                setRowSelectionInterval(i, i);
                setColumnSelectionInterval(col, col);
            }

            e.consume();
        }

        /**
         * Handles Tab or Shift-Tab key events of this component.
         *
         * @param e the key event.
         * @param row  The row on which the key event took place. 
         * @param col  The column on which the key event took place. 
         */
        private void handleTabOrShiftTabKeyPressed(KeyEvent e, int row, int col) {
            // When the chooser does not manage focus, the key is neither consumed nor passed to
            // JTable's own key handling here.
            if (!isManagingFocus()) {
                return;
            }

            int newRow;
            int newCol;

            int modifiers = e.getModifiers();
            // Only a plain Tab or exactly Shift-Tab is handled, and Tab with any other modifiers
            // goes to JTable. Tab moves to the next day and wraps from 31 to 1. From a cell with
            // no day it starts at day 1.
            if (modifiers == 0) {
                int day = getDayAt(row, col);
                if (day == -1 || day == DAY_COUNT - 1) {
                    day = 1;
                } else {
                    ++day;
                }
                newRow = getRowForDay(day);
                newCol = getColumnForDay(day);
                setRowSelectionInterval(newRow, newRow);
                setColumnSelectionInterval(newCol, newCol);
                e.consume();

            } else if (modifiers == InputEvent.SHIFT_MASK) {
                int day = getDayAt(row, col);
                // Shift-Tab moves to the previous day and wraps from 1 to 31. From a cell with no
                // day it starts at day 31.
                if (day == -1 || day == 1) {
                    day = DAY_COUNT - 1;
                } else {
                    --day;
                }
                newRow = getRowForDay(day);
                newCol = getColumnForDay(day);
                setRowSelectionInterval(newRow, newRow);
                setColumnSelectionInterval(newCol, newCol);
                e.consume();

            } else {
                super.processKeyEvent(e);
            }
        }

        /**
         * Returns false so that any editing request originating from outside
         * through the methods is always denied.
         *
         * @param r the row being queried.
         * @param c the column being queried.
         * @return false.
         */
        public boolean isCellEditable(int r, int c) {
          // Checks change only through the chooser's set and toggle methods, never through a cell
          // editor.
          return false;
        }

        /**
         * Focus gained event handler.
         *
         * @param e the focus event.
         */
        public void focusGained(FocusEvent e) {
            int row, column;

            // This keeps the selection on a real day when focus arrives, so space and the arrow
            // keys act on a day. With nothing selected, or a white cell selected, day 1 is
            // selected.
            if ((row = getDayAt(getSelectedRow(), getSelectedColumn())) == -1) {
                row = getRowForDay(1);
                column = getColumnForDay(1);
                setRowSelectionInterval(row, row);
                setColumnSelectionInterval(column, column);
            }
        }

        /**
         * Focus lost event handler.
         *
         * @param e the focus event.
         */
        public void focusLost(FocusEvent e) {
        }
    }

    /**
     * The one-cell table holding slot 0, the last day of the month.
     */
    class LastDayTable extends JTable
                       implements FocusListener {

      private boolean _isInitialized = false;

      /**
       * Constructor.
       */
      public  LastDayTable() {
          super(1, 1);
          init();
          _isInitialized = true;
      }

      private void init() {
          // The single cell holds slot 0, labelled with the localized last-day text.
          setValueAt(new ASACheckedData(false, ASEUtils.getString("MSG_LAST_DAY_OF_MONTH")), 0, 0);
          getColumnModel().getColumn(0).setCellRenderer(new ASEDaysOfTheMonthCellRenderer());
          setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          setCellSelectionEnabled(true);
          setShowGrid(false);
          setRowHeight(20);
          setIntercellSpacing(new Dimension(0, 0));
          setColumnWidth();
          addFocusListener(this);
      }

      /**
       * Releases all resources held by this component.
       */
      void releaseResources() {
          removeFocusListener(this);
      }

      private void setColumnWidth() {
          int width = 0;
          Object obj;
          if ((obj = getValueAt(0, 0)) != null) {
              TableCellRenderer renderer = getCellRenderer(0, 0);
              Component c = renderer.getTableCellRendererComponent(this, obj, false, false, 0, 0);
              width = c.getPreferredSize().width;
          }

          TableColumn tc = getColumnModel().getColumn(0);
          tc.setPreferredWidth(width);
          tc.setMinWidth(width);
          tc.setMaxWidth(width);

          Dimension preferredSize = getPreferredSize();
          setPreferredSize(preferredSize);
          setMinimumSize(preferredSize);
          setMaximumSize(preferredSize);
      }

      /**
       * Returns true if the chooser is managing focus.
       */
      public boolean isManagingFocus() {
          if (!_isInitialized) {
              return false;
          }
          return _isMyManagingFocus;
      }

      /**
       * Overrides.  Returns false so that any editing request originating from
       * outside through the methods is always denied.
       * <p>
       *
       * @param r the row being queried.
       * @param c the column being queried.
       * @return false.
       */
      public boolean isCellEditable(int r, int c) {
          return false;
      }

      /**
       * Focus gained event handler.
       *
       * @param e the focus event.
       */
      public void focusGained(FocusEvent e) {
          if (getSelectedRow() == -1) {
              setRowSelectionInterval(0, 0);
              // With nothing selected, focus selects the only cell, so space has a target.
              setColumnSelectionInterval(0, 0);
          }
      }

      /**
       * Focus lost event handler.
       *
       * @param e the focus event.
       */
      public void focusLost(FocusEvent e) {
      }
    }

    /**
     * Cell check renderer.
     */
    static class ASEDaysOfTheMonthCellRenderer extends JPanel
                                               implements TableCellRenderer {

        private static final Border PANEL_BORDER = new EmptyBorder(2, 2, 2, 2);
        private static final Insets INSETS_CHECKBOX = new Insets(0, 0, 0, 0);

        protected ASACheckBox checkBox = new ASACheckBox();
        protected ASALabel label = new ASALabel();

        ASEDaysOfTheMonthCellRenderer() {
            setLayout(new BorderLayout());
            setBorder(PANEL_BORDER);
            setOpaque(true);

            checkBox.setOpaque(true);
            checkBox.setMargin(INSETS_CHECKBOX);
            add(checkBox, BorderLayout.WEST);
            
            label.setOpaque(true);
            label.setHorizontalAlignment(SwingConstants.CENTER);
            add(label, BorderLayout.CENTER);
        }

       /**
        * Returns this panel, set up to show the given cell.  Cells without a
        * value are rendered invisible.
        * <p>
        *
        * @param value          the <code>ASACheckedData</code> of the cell, or null.
        * @param isSelected     true if the cell is to be rendered with the
        *                       selection highlighted; otherwise false
        * @param hasFocus       if true, render cell appropriately.
        * @param row            The row index of the cell being drawn.
        * @param column         The column index of the cell being drawn
        */
        public Component getTableCellRendererComponent(JTable table, Object value,
                                                      boolean isSelected, boolean hasFocus,
                                                      int row, int column) {
            // Null means a cell with no day, and hiding the panel leaves that cell blank.
            if (value == null) {
                setVisible(false);
                checkBox.setVisible(false);
                label.setVisible(false);
            } else {
                setVisible(true);
                checkBox.setVisible(true);
                label.setVisible(true);

                ASACheckedData checkedData = (ASACheckedData) value;

                // The check box is enabled only when both the table and the cell's own flag are
                // enabled.
                checkBox.setEnabled(table.isEnabled() && checkedData.isEnabled);
                checkBox.setSelected(checkedData.isChecked);
                label.setText(checkedData.toString());

                // The label is highlighted only while the table has focus, so a selected cell in
                // an unfocused table looks like any other.
                if (table.hasFocus() && isSelected) {
                    label.setBackground(table.getSelectionBackground());
                    label.setForeground(table.getSelectionForeground());
                } else {
                    label.setBackground(checkBox.getBackground());
                    label.setForeground(checkBox.getForeground());
                }
            }
            return this;
        }
    }
}
