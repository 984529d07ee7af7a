/*
 * A Swing panel that lets the user tick days of the month: a 5×7 grid holds days 1–31, and a
 * one-cell table below it holds a "last day of month" entry, which the public API addresses as day
 * 0. The public methods map a day number to a cell and change the ASACheckedData held there.
 * fireCheckValueChanged then repaints that cell and notifies the registered ASACellCheckListeners.
 * Both tables send space-key presses and mouse press/release pairs back to the chooser, which
 * toggles the day only while enabled. DaysTable overrides mouse and key handling so selection
 * avoids the four empty grid cells. Both tables read the chooser's _isMyManagingFocus flag to
 * decide whether Tab moves between days.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACellCheckEvent;
import com.sybase.asa.ASACellCheckListener;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASACheckedData;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;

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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ASEDaysOfTheMonthChooser
    extends ASABaseGridBagPanel
    implements ActionListener, MouseListener, ASEConstants {

    /**
     * Day 0 (the last-day entry) plus days 1–31, so every loop over 0..DAY_COUNT-1 visits all 32
     * checkable entries.
     */
    private static final int DAY_COUNT = 32;
    /**
     * 5 rows × 7 columns give 35 cells; only 31 hold days, leaving cells 32–35 (row 4, columns
     * 3–6) empty.
     */
    private static final int ROW_COUNT = 5;
    private static final int COLUMN_COUNT = 7;

    private static final Border BORDER = new CompoundBorder(new EtchedBorder(EtchedBorder.LOWERED), new EmptyBorder(ASAGOConstants.INSETS));

    /**
     * Read by both inner tables' isManagingFocus; the chooser's own isManagingFocus ignores it and
     * returns false.
     */
    private boolean _isMyManagingFocus = false;

    /**
     * Listeners are notified in the order they were added; releaseResources sets this to null.
     */
    private Vector _cellCheckListeners = new Vector();

    private DaysTable _daysTable;
    private LastDayTable _lastDayTable;
    /**
     * Cached so fireCheckValueChanged can fire cell-updated events straight on the right model.
     */
    private DefaultTableModel _daysTableModel;
    private DefaultTableModel _lastDayTableModel;

    public ASEDaysOfTheMonthChooser() {
        super();

        init();
    }

    /**
     * The tables must exist before their models are fetched; the day grid goes in GridBag row 0
     * and the last-day cell in row 1, both left-aligned and unstretched.
     */
    private void init() {
        setBorder(BORDER);

        setManagingFocus(false);

        _daysTable = new DaysTable(this);
        _daysTableModel = (DefaultTableModel)_daysTable.getModel();
        add(_daysTable, 0, 0, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);

        _lastDayTable = new LastDayTable(this);
        _lastDayTableModel = (DefaultTableModel)_lastDayTable.getModel();
        add(_lastDayTable, 0, 1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);

        // Space on a focused table calls this chooser's actionPerformed, with that table as the
        // event source.
        _daysTable.registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);
        _daysTable.addMouseListener(this);

        _lastDayTable.registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);
        _lastDayTable.addMouseListener(this);
    }

    /**
     * Undoes the registrations made in init, then nulls every table, model and listener field, so
     * any later call that reaches them would dereference null; this must be the last call on the
     * chooser.
     */
    void releaseResources() {
        _daysTable.releaseResources();
        _lastDayTable.releaseResources();

        _daysTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
        _daysTable.removeMouseListener(this);

        _lastDayTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
        _lastDayTable.removeMouseListener(this);

        _cellCheckListeners = null;
        _daysTable = null;
        _lastDayTable = null;
        _daysTableModel = null;
        _lastDayTableModel = null;
    }

    /**
     * Passed on to both tables because the renderer enables each checkbox only when its table is
     * enabled, and actionPerformed and mouseReleased check isEnabled before toggling.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        _daysTable.setEnabled(enabled);
        _lastDayTable.setEnabled(enabled);
    }

    /**
     * Day 0 reads the last-day cell; any other day is mapped to a grid cell, e.g. day 10 → row
     * (10-1)/7 = 1, column (10-1)%7 = 2.
     */
    public boolean isDayChecked(int day) {
        if (day < 0 || day >= DAY_COUNT)
            throw new IllegalArgumentException("Invalid day : " + day);

        ASACheckedData checkedData;
        if (day == 0)
            checkedData = (ASACheckedData)_lastDayTable.getValueAt(0, 0);
        else
            checkedData = (ASACheckedData)_daysTable.getValueAt(_daysTable.getRowForDay(day), _daysTable.getColumnForDay(day));
        return checkedData.isChecked;
    }

    /**
     * Changes the cell's ASACheckedData in place and stores it back. The event fires even when the
     * value does not change.
     */
    public void setDayChecked(int day, boolean isChecked) {
        if (day < 0 || day >= DAY_COUNT)
            throw new IllegalArgumentException("Invalid day : " + day);

        int row, column;
        ASACheckedData checkedData;
        if (day == 0) {
            // Day 0 is reported as (ROW_COUNT, 0), one row past the grid; fireCheckValueChanged
            // treats that pair as the last-day cell, and listeners receive the same pair.
            row = ROW_COUNT;
            column = 0;
            checkedData = (ASACheckedData)_lastDayTable.getValueAt(0, 0);
            checkedData.isChecked = isChecked;
            _lastDayTable.setValueAt(checkedData, 0, 0);
        }
        else {
            row = _daysTable.getRowForDay(day);
            column = _daysTable.getColumnForDay(day);
            checkedData = (ASACheckedData)_daysTable.getValueAt(row, column);
            checkedData.isChecked = isChecked;
            _daysTable.setValueAt(checkedData, row, column);
        }
        fireCheckValueChanged(row, column);
    }

    /**
     * Same cell mapping and event as setDayChecked, but it flips the current value.
     */
    public void toggleDayChecked(int day) {
        if (day < 0 || day >= DAY_COUNT)
            throw new IllegalArgumentException("Invalid day : " + day);

        int row, column;
        ASACheckedData checkedData;
        if (day == 0) {
            row = ROW_COUNT;
            column = 0;
            checkedData = (ASACheckedData)_lastDayTable.getValueAt(0, 0);
            checkedData.isChecked = !checkedData.isChecked;
            _lastDayTable.setValueAt(checkedData, 0, 0);
        }
        else {
            row = _daysTable.getRowForDay(day);
            column = _daysTable.getColumnForDay(day);
            checkedData = (ASACheckedData)_daysTable.getValueAt(row, column);
            checkedData.isChecked = !checkedData.isChecked;
            _daysTable.setValueAt(checkedData, row, column);
        }
        fireCheckValueChanged(row, column);
    }

    /**
     * Fires one cell event per entry, 32 in all, starting with day 0.
     */
    public void checkAllDays() {
        for (int day = 0; day < DAY_COUNT; ++day)
            setDayChecked(day, true);
    }

    public void uncheckAllDays() {
        for (int day = 0; day < DAY_COUNT; ++day)
            setDayChecked(day, false);
    }

    /**
     * Counts across all 32 entries, so day 0 is included.
     */
    public int getCheckedDayCount() {
        int checkedCount = 0;
        for (int day = 0; day < DAY_COUNT; ++day)
            if (isDayChecked(day))
                ++checkedCount;
        return checkedCount;
    }

    /**
     * Fills a 32-slot buffer in ascending day order and then trims it, e.g. with day 0 and day 15
     * checked the result is {0, 15}; with none checked it is an empty array.
     */
    public int[] getCheckedDays() {
        int[] days = new int[DAY_COUNT];
        int count = 0;
        for (int day = 0; day < DAY_COUNT; ++day)
            if (isDayChecked(day))
                days[count++] = day;

        int[] checkedDays = new int[count];
        System.arraycopy(days, 0, checkedDays, 0, count);
        return checkedDays;
    }

    public int getUncheckedDayCount() {
        int uncheckedCount = 0;
        for (int day = 0; day < DAY_COUNT; ++day)
            if (!isDayChecked(day))
                ++uncheckedCount;
        return uncheckedCount;
    }

    /**
     * Mirror of getCheckedDays; the counts of the two results always add up to 32.
     */
    public int[] getUncheckedDays() {
        int[] days = new int[DAY_COUNT];
        int count = 0;
        for (int day = 0; day < DAY_COUNT; ++day)
            if (!isDayChecked(day))
                days[count++] = day;

        int[] uncheckedDays = new int[count];
        System.arraycopy(days, 0, uncheckedDays, 0, count);
        return uncheckedDays;
    }

    /**
     * Always false for the panel itself; the stored flag is used only by the inner tables.
     */
    public boolean isManagingFocus() {
        return false;
    }

    public void setManagingFocus(boolean managingFocus) {
        _isMyManagingFocus = managingFocus;
    }

    public void addCellCheckListener(ASACellCheckListener cellCheckListener) {
        _cellCheckListeners.add(cellCheckListener);
    }

    public void removeCellCheckListener(ASACellCheckListener cellCheckListener) {
        _cellCheckListeners.remove(cellCheckListener);
    }

    /**
     * Repaints first, then notifies listeners. The pair (ROW_COUNT, 0) maps to cell (0, 0) of the
     * last-day table; any other pair is a DaysTable cell. The event keeps the pair exactly as
     * passed in.
     */
    protected void fireCheckValueChanged(int row, int column) {
        ASACellCheckEvent e = new ASACellCheckEvent(this, row, column);

        if (row == ROW_COUNT && column == 0)
            _lastDayTableModel.fireTableCellUpdated(0, 0);
        else
            _daysTableModel.fireTableCellUpdated(row, column);

        ASACellCheckListener cellCheckListener;
        // The size is read once, before the loop starts.
        int count = _cellCheckListeners.size();
        for (int i = 0; i < count; ++i) {
            cellCheckListener = (ASACellCheckListener)_cellCheckListeners.get(i);
            cellCheckListener.valueChanged(e);
        }
    }

    /**
     * Reached through the space-key binding. For the grid, the selected cell gives the day; with
     * no selection or an empty cell getDayAt returns -1 and nothing toggles. The last-day table
     * always toggles day 0.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        if (isEnabled()) {
            if (source == _daysTable) {
                int day;

                if ((day = _daysTable.getDayAt(_daysTable.getSelectedRow(), _daysTable.getSelectedColumn())) != -1)
                    toggleDayChecked(day);
            }
            else if (source == _lastDayTable)
                toggleDayChecked(0);
        }
    }

    /**
     * Grid cell under the last mouse press; mouseReleased toggles only when the release lands on
     * this same cell. Both start at -1.
     */
    int _pressedRow = -1;
    int _pressedColumn = -1;

    public void mouseClicked(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    /**
     * Only grid presses are recorded; the last-day table has a single cell, so no position is
     * needed.
     */
    public void mousePressed(MouseEvent e) {
        if (e.getSource() == _daysTable) {
            _pressedRow = _daysTable.rowAtPoint(e.getPoint());
            _pressedColumn = _daysTable.columnAtPoint(e.getPoint());
        }
    }

    /**
     * For the grid the release cell must equal the pressed cell and hold a day, e.g. pressing day
     * 5 and releasing on day 6 toggles nothing. For the last-day table any release toggles day 0
     * without a position check.
     */
    public void mouseReleased(MouseEvent e) {
        Object source = e.getSource();
        Point releasedPoint = e.getPoint();

        int row, column;
        int day;

        if (isEnabled()) {
            if (source == _daysTable) {
                if ((row = _daysTable.rowAtPoint(releasedPoint)) >= 0 && row == _pressedRow && (column = _daysTable.columnAtPoint(releasedPoint)) >= 0 && column == _pressedColumn && (day = _daysTable.getDayAt(row, column)) != -1)
                    toggleDayChecked(day);
            }
            else if (source == _lastDayTable)
                toggleDayChecked(0);
        }
    }

    /**
     * A fixed 5×7 JTable of ASACheckedData where day n sits at row (n-1)/7, column (n-1)%7 and the
     * empty cells read as null.
     */
    static class DaysTable
            extends JTable
        implements FocusListener {

        private TableColumnModel _tableColumnModel;
        /**
         * False while the constructor runs, so isManagingFocus returns false before chooser is
         * assigned, including any call made from the JTable super constructor while chooser is
         * still null.
         */
        private boolean _isInitialized;

        private final ASEDaysOfTheMonthChooser chooser;

        DaysTable(ASEDaysOfTheMonthChooser chooser) {
            super(ROW_COUNT, COLUMN_COUNT);
    
            this.chooser = chooser;

            _isInitialized = false;

            init();
            
            _isInitialized = true;
        }
    
        /**
         * Each column gets its own renderer instance. Only cells that hold a day receive an
         * unchecked ASACheckedData labelled with the day number; the other cells stay null.
         */
        private void init() {
            _tableColumnModel = this.getColumnModel();

            for (int c = 0; c < COLUMN_COUNT; ++c) {
                _tableColumnModel.getColumn(c).setCellRenderer(new ASEDaysOfTheMonthCellRenderer());

                for (int r = 0; r < ROW_COUNT; ++r) {
                    int day;
                    if ((day = getDayAt(r, c)) != -1)
                        setValueAt(new ASACheckedData(false, String.valueOf(day)), r, c);
                }
            }

            setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
            setCellSelectionEnabled(true);
            setShowGrid(false);
            setRowHeight(20);
            setIntercellSpacing(new Dimension(0, 0));

            // Must run after the values are set, because it measures how each value renders.
            setColumnWidths();

            addFocusListener(this);
        }

        void releaseResources() {
            removeFocusListener(this);
        }

        /**
         * Each column is pinned to the widest rendered non-null cell in it (preferred = min =
         * max). The table then pins its own size the same way, so the GridBag layout never resizes
         * it.
         */
        private void setColumnWidths() {
            int width, maxWidth;
            Object object;
            TableColumn tableColumn;
            Dimension dimension;

            for (int c = 0; c < COLUMN_COUNT; ++c) {
                maxWidth = 0;

                for (int r = 0; r < ROW_COUNT; ++r) {
                    if ((object = getValueAt(r, c)) != null) {
                        width = getCellRenderer(r, c).getTableCellRendererComponent(this, object, false, false, r, c).getPreferredSize().width;
                        maxWidth = Math.max(maxWidth, width);
                    }
                }

                tableColumn = _tableColumnModel.getColumn(c);
                tableColumn.setPreferredWidth(maxWidth);
                tableColumn.setMinWidth(maxWidth);
                tableColumn.setMaxWidth(maxWidth);
            }

            dimension = getPreferredSize();
            setPreferredSize(dimension);
            setMinimumSize(dimension);
            setMaximumSize(dimension);
        }

        /**
         * Row-major numbering, e.g. (4, 2) → 4*7+2+1 = 31 and (4, 3) → 32 → -1. A negative index,
         * such as -1 when nothing is selected, gives 0 or less and also returns -1.
         */
        private int getDayAt(int r, int c) {
            int day;

            day = r * COLUMN_COUNT + c + 1;

            return (day >= 1 && day <= 31) ? day : -1;
        }

        /**
         * Inverse of getDayAt: day 31 → row 30/7 = 4; day 0 or 32 throws.
         */
        private int getRowForDay(int day) {
            if (day < 1 || day > 31)
                throw new IllegalArgumentException("Invalid day : " + day);

            return (day - 1) / COLUMN_COUNT;
        }

        /**
         * Day 31 → column 30%7 = 2.
         */
        private int getColumnForDay(int day) {
            if (day < 1 || day > 31)
                throw new IllegalArgumentException("Invalid day : " + day);

            return (day - 1) % COLUMN_COUNT;
        }

        public boolean isManagingFocus() {
            return (!_isInitialized) ? false : chooser._isMyManagingFocus;
        }

        /**
         * Empty cells return null even though the model holds a slot for them; the renderer, the
         * mouse filters, the key handlers and setColumnWidths all rely on that null.
         */
        public Object getValueAt(int row, int column) {
            return (getDayAt(row, column) != -1) ? super.getValueAt(row, column) : null;
        }

        /**
         * A press on an empty cell is consumed and not passed to JTable. Selection therefore never
         * moves there, and the chooser's mousePressed is not told, so _pressedRow/_pressedColumn
         * keep their earlier values. A press outside every cell passes through.
         */
        protected void processMouseEvent(MouseEvent e) {
            switch (e.getID()) {
                case MouseEvent.MOUSE_PRESSED:
                    Point point = e.getPoint();

                    int row, column;

                    if ((row = rowAtPoint(point)) >= 0 && (column = columnAtPoint(point)) >= 0) {
                        // If the processed event is a mouse pressed event, then check whether it is on an empty cell.

                        if (getValueAt(row, column) == null) {
                            e.consume();

                            return;
                        }
                    }

                    break;
                default:
                    ;
            }

            super.processMouseEvent(e);
        }

        /**
         * Same rule for drags, so dragging across the empty cells cannot select them.
         */
        protected void processMouseMotionEvent(MouseEvent e) {
            switch (e.getID()) {
                case MouseEvent.MOUSE_DRAGGED:
                    Point point = e.getPoint();

                    int row, column;

                    if ((row = rowAtPoint(point)) >= 0 && (column = columnAtPoint(point)) >= 0) {
                        // If the processed event is a mouse dragged event, then check whether it is on an empty cell.

                        if (getValueAt(row, column) == null) {
                            e.consume();

                            return;
                        }
                    }

                    break;
                default:
                    ;
            }

            super.processMouseMotionEvent(e);
        }

        /**
         * KEY_PRESSED navigation keys go to the helpers below, and any other pressed key goes to
         * JTable. The return after the inner switch stops JTable from handling the same event
         * twice. Typed and released events go straight to JTable.
         */
        protected void processKeyEvent(KeyEvent e) {
            switch (e.getID()) {
                case KeyEvent.KEY_PRESSED:
                    int row = getSelectedRow();
                    int column = getSelectedColumn();

                    switch (e.getKeyCode()) {
                        case KeyEvent.VK_HOME:
                            handleHomeOrEndKeyPressed(e, row, true);
                            break;
                        case KeyEvent.VK_PAGE_UP:
                            handlePageUpOrPageDownKeyPressed(e, column, true);
                            break;
                        case KeyEvent.VK_PAGE_DOWN:
                            handlePageUpOrPageDownKeyPressed(e, column, false);
                            break;
                        case KeyEvent.VK_END:
                            handleHomeOrEndKeyPressed(e, row, false);
                            break;
                        case KeyEvent.VK_UP:
                            handleArrowKeyPressed(e, row - 1, column);
                            break;
                        case KeyEvent.VK_DOWN:
                            handleArrowKeyPressed(e, row + 1, column);
                            break;
                        case KeyEvent.VK_LEFT:
                            handleArrowKeyPressed(e, row, column - 1);
                            break;
                        case KeyEvent.VK_RIGHT:
                            handleArrowKeyPressed(e, row, column + 1);
                            break;
                        case KeyEvent.VK_TAB:
                            handleTabOrShiftTabKeyPressed(e, row, column);
                            break;
                        default:
                            super.processKeyEvent(e);
                            break;
                    }

                    return;
                default:
                    ;
            }

            super.processKeyEvent(e);
        }

        /**
         * Targets outside the grid go to JTable's default handling. Targets inside the grid are
         * blocked only if empty, e.g. Down from day 28 (row 3, column 6) aims at (4, 6), which is
         * empty, so the key is consumed.
         */
        private void handleArrowKeyPressed(KeyEvent e, int row, int column) {
            // Moving onto an empty cell inside the grid is blocked.
            if (!(row >= 0 && row < ROW_COUNT && column >= 0 && column < COLUMN_COUNT) || getValueAt(row, column) != null)
                super.processKeyEvent(e);
            else
                e.consume();
        }

        /**
         * Scans the current row from the left (Home) or from the right (End) and selects the first
         * cell that holds a day, e.g. End in row 4 lands on column 2, day 31. The key is consumed
         * even when nothing is found, as with row -1 when there is no selection.
         */
        private void handleHomeOrEndKeyPressed(KeyEvent e, int row, boolean homeNotEndKeyPressed) {
            int columnBegin, columnEnd, columnOffset;

            if (homeNotEndKeyPressed) {
                columnBegin = 0;
                columnEnd = COLUMN_COUNT;
                columnOffset = 1;
            }
            else {
                columnBegin = COLUMN_COUNT - 1;
                columnEnd = -1;
                columnOffset = -1;
            }

            for (int column = columnBegin; column != columnEnd; column += columnOffset) {
                if (getValueAt(row, column) != null) {
                    setRowSelectionInterval(row, row);
                    setColumnSelectionInterval(column, column);

                    e.consume();

                    return;
                }
            }

            e.consume();
        }

        /**
         * Scans the current column from the top (Page Up) or from the bottom (Page Down) and
         * selects the first cell that holds a day, e.g. Page Down in column 5 skips empty (4, 5)
         * and lands on day 26.
         */
        private void handlePageUpOrPageDownKeyPressed(KeyEvent e, int column, boolean pageUpNotPageDownKeyPressed) {
            int rowBegin, rowEnd, rowOffset;

            if (pageUpNotPageDownKeyPressed) {
                rowBegin = 0;
                rowEnd = ROW_COUNT;
                rowOffset = 1;
            }
            else {
                rowBegin = ROW_COUNT - 1;
                rowEnd = -1;
                rowOffset = -1;
            }

            for (int row = rowBegin; row != rowEnd; row += rowOffset) {
                if (getValueAt(row, column) != null) {
                    setRowSelectionInterval(row, row);
                    setColumnSelectionInterval(column, column);

                    e.consume();

                    return;
                }
            }

            e.consume();
        }

        /**
         * When focus is not managed, the method returns without consuming the key or passing it to
         * JTable.
         */
        private void handleTabOrShiftTabKeyPressed(KeyEvent e, int row, int column) {
            if (!isManagingFocus()) // No need to take action if focus is not managed by this table.
                return;

            int modifiers, day, row_, column_;

            // Modifiers are compared exactly, so only plain Shift+Tab steps back (day 1 wraps to
            // 31, and no selected day also gives 31). Plain Tab steps forward (31 wraps to 1, and
            // no selected day gives 1). Any other modifier combination goes to JTable.
            if ((modifiers = e.getModifiers()) == KeyEvent.SHIFT_MASK) {
                day = getDayAt(row, column);
                day = (day != -1 && day != 1) ? day - 1 : 31;
                row_ = getRowForDay(day);
                column_ = getColumnForDay(day);

                setRowSelectionInterval(row_, row_);
                setColumnSelectionInterval(column_, column_);

                e.consume();
            }
            else if (modifiers == 0) {
                day = getDayAt(row, column);
                day = (day != -1 && day != 31) ? day + 1 : 1;
                row_ = getRowForDay(day);
                column_ = getColumnForDay(day);

                setRowSelectionInterval(row_, row_);
                setColumnSelectionInterval(column_, column_);

                e.consume();
            }
            else
                super.processKeyEvent(e);
        }

        /**
         * Cells never enter edit mode; checks change only through the chooser's toggle and set
         * methods.
         */
        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * If focus arrives with no selection, or with an empty cell selected, day 1 at (0, 0) is
         * selected so the space key has a day to toggle.
         */
        public void focusGained(FocusEvent e) {
            if (getDayAt(getSelectedRow(), getSelectedColumn()) == -1) {
                int row = getRowForDay(1);
                int column = getColumnForDay(1);

                setRowSelectionInterval(row, row);
                setColumnSelectionInterval(column, column);
            }
        }

        public void focusLost(FocusEvent e) {

        }

    }

    /**
     * A 1×1 JTable holding the last-day entry, which the chooser addresses as day 0 and reports as
     * (ROW_COUNT, 0).
     */
    static class LastDayTable
            extends JTable
        implements FocusListener {

        private boolean _isInitialized;

        private final ASEDaysOfTheMonthChooser chooser;

        public LastDayTable(ASEDaysOfTheMonthChooser chooser) {
            super(1, 1);

            this.chooser = chooser;
            
            _isInitialized = false;

            init();
            
            _isInitialized = true;
        }

        private void init() {
            // The value must be set before setColumnWidth, which measures it through the renderer.
            setValueAt(new ASACheckedData(false, MessageText.getString("MSG_LAST_DAY_OF_MONTH")), 0, 0);
            getColumnModel().getColumn(0).setCellRenderer(new ASEDaysOfTheMonthCellRenderer());

            setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
            setCellSelectionEnabled(true);
            setShowGrid(false);
            setRowHeight(20);
            setIntercellSpacing(new Dimension(0, 0));

            setColumnWidth();

            addFocusListener(this);
        }

        void releaseResources() {
            removeFocusListener(this);
        }

        /**
         * Pins the only column, and then the table, to the rendered width of its label, in the
         * same way as DaysTable.setColumnWidths.
         */
        private void setColumnWidth() {
            int width = 0;
            Object object;
            TableColumn tableColumn;
            Dimension dimension;

            if ((object = getValueAt(0, 0)) != null)
                width = getCellRenderer(0, 0).getTableCellRendererComponent(this, object, false, false, 0, 0).getPreferredSize().width;

            tableColumn = getColumnModel().getColumn(0);
            tableColumn.setPreferredWidth(width);
            tableColumn.setMinWidth(width);
            tableColumn.setMaxWidth(width);

            dimension = getPreferredSize();
            setPreferredSize(dimension);
            setMinimumSize(dimension);
            setMaximumSize(dimension);
        }

        public boolean isManagingFocus() {
            return (!_isInitialized) ? false : chooser._isMyManagingFocus;
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * With no selection, the only cell is selected so the space key has a target.
         */
        public void focusGained(FocusEvent e) {
            if (getSelectedRow() == -1) {
                setRowSelectionInterval(0, 0);
                setColumnSelectionInterval(0, 0);
            }
        }

        public void focusLost(FocusEvent e) {

        }

    }

    /**
     * A panel with a checkbox on the left and a centred label. One instance serves every cell of
     * its column, so each call must reset all the state it uses.
     */
    static class ASEDaysOfTheMonthCellRenderer extends JPanel implements TableCellRenderer {
    
        private static final Border PANEL_BORDER = new EmptyBorder(2, 2, 2, 2);
        private static final Insets INSETS_CHECKBOX = new Insets(0, 0, 0, 0);

        protected ASACheckBox checkBox;
        protected ASALabel label;

        ASEDaysOfTheMonthCellRenderer() {
            super();

            this.checkBox = new ASACheckBox();
            this.label = new ASALabel();

            init();
        }

        private void init() {
            this.setLayout(new BorderLayout());
            this.setBorder(PANEL_BORDER);
            this.setOpaque(true);

            this.checkBox.setOpaque(true);
            this.checkBox.setMargin(INSETS_CHECKBOX);
            this.add(this.checkBox, BorderLayout.WEST);

            this.label.setOpaque(true);
            this.label.setHorizontalAlignment(SwingConstants.CENTER);
            this.add(this.label, BorderLayout.CENTER);
        }

        /**
         * Null (an empty grid cell) hides the panel and both children so the cell draws blank; any
         * other value makes them visible again, because this instance is reused. The checkbox is
         * enabled only when the table is enabled and the data's isEnabled is set. The label takes
         * selection colours only when the table has focus and the cell is selected, and otherwise
         * copies the checkbox colours.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (value == null) {
                setVisible(false);
                checkBox.setVisible(false);
                label.setVisible(false);
            }
            else {
                setVisible(true);
                checkBox.setVisible(true);
                label.setVisible(true);

                ASACheckedData checkedData = (ASACheckedData)value;

                this.checkBox.setEnabled(table.isEnabled() && checkedData.isEnabled);
                this.checkBox.setSelected(checkedData.isChecked);

                this.label.setText(checkedData.toString());
                if (table.hasFocus() && isSelected) {
                    this.label.setBackground(table.getSelectionBackground());
                    this.label.setForeground(table.getSelectionForeground());
                }
                else {
                    this.label.setBackground(checkBox.getBackground());
                    this.label.setForeground(checkBox.getForeground());
                }
            }

            return this;
        }
    
    }

}
