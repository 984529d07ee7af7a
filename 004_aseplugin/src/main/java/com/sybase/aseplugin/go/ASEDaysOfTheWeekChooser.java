package com.sybase.aseplugin.go;

import com.sybase.asa.ASACellCheckEvent;
import com.sybase.asa.ASACellCheckListener;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASACheckedData;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;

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
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JComponent;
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
 * Lets the user check any set of the seven days, shown as check boxes in a 3x3 table. Days use the
 * java.util.Calendar numbers SUNDAY (1) through SATURDAY (7), laid out row by row: row 0 holds
 * Sunday to Tuesday, row 1 Wednesday to Friday, and row 2 Saturday alone. The last two cells of
 * row 2 hold no day and read as null. Nothing may be called after releaseResources, since the
 * listener list, table and model are then null.
 */
public class ASEDaysOfTheWeekChooser extends ASEMnemGridBagPanel
   implements ActionListener, MouseListener, ASEConstants {

   //-------------------------------------------------------------------------
   //  Class variables
   //-------------------------------------------------------------------------

   private static final int DAY_COUNT = 7;

   /**
    * ROW_COUNT times COLUMN_COUNT must cover DAY_COUNT; 3 x 3 leaves two empty cells.
    */
   private static final int ROW_COUNT = 3;

   private static final int COLUMN_COUNT = 3;

   private static final Border BORDER = new CompoundBorder(
      new EtchedBorder(EtchedBorder.LOWERED),
      new EmptyBorder(INSETS));

   //-------------------------------------------------------------------------
   //  Instance variables
   //-------------------------------------------------------------------------

   private boolean _isManagingFocus = false;
   private Vector _cellCheckListeners = new Vector();
   private DaysTable _daysTable;
   private DefaultTableModel _daysTableModel;

   //-------------------------------------------------------------------------
   //  Public methods
   //-------------------------------------------------------------------------

   public ASEDaysOfTheWeekChooser() {
      super();
      init();
   }

   private void init() {

      // create and add the table to the panel
      _daysTable = new DaysTable();
      // DaysTable is built with JTable(rows, columns), so its model is a DefaultTableModel and the
      // cast holds.
      _daysTableModel = (DefaultTableModel)_daysTable.getModel();

      // Fill NONE keeps the table at the fixed size frozen in setColumnWidths instead of
      // stretching it.
      add(_daysTable, 0, 0, GridBagConstraints.REMAINDER, 1, 0.0,
         0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);

      // listen for space strokes
      _daysTable.registerKeyboardAction(this, KeyStroke.getKeyStroke(
         KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);

      // listen for mouse events
      _daysTable.addMouseListener(this);
   }

   /**
    * Undoes the space key action and the mouse and focus listeners added in init. Afterwards the
    * chooser must not be used: adding a listener or checking, reading or toggling a day would fail
    * on the nulled fields.
    */
   public void releaseResources() {
      _daysTable.releaseResources();
      _daysTable.unregisterKeyboardAction(
         KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
      _daysTable.removeMouseListener(this);

      _cellCheckListeners = null;
      _daysTable = null;
      _daysTableModel = null;
   }

   /**
    * @param on True if the border should be shown
    */
   public void showBorder(boolean on) {
      // Passing false leaves any border already set in place.
      if (on)
         setBorder(BORDER);
   }

   /**
    * Overridden to also apply enablement status to the days of the week
    * frame
    *
    * @param enabled True if the frame is to be enabled
    */
   public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);

      // The table's state is what the renderer reads to disable the check boxes; the chooser's own
      // state gates toggling in actionPerformed and mouseReleased.
      _daysTable.setEnabled(enabled);
   }

   //-------------------------------------------------------------------------
   //  Shortcut methods for day checked and enabled status
   //-------------------------------------------------------------------------

   /**
    * Returns whether the specified day is currently checked or not.
    *
    * @param day One of java.util.Calendar.SUNDAY through java.util.Calendar.SATURDAY
    * @return True if the specified day is checked
    * @exception IllegalArgumentException If the specified day is not
    *    java.util.Calendar.SUNDAY through java.util.Calendar.SATURDAY
    */
   public boolean isDayChecked(int day) {
      if (day < Calendar.SUNDAY || day > Calendar.SATURDAY) {
         throw new IllegalArgumentException("Invalid day : " + day);
      }

      // Example: Wednesday (4) maps to row (4-1)/3 = 1, column (4-1)%3 = 0.
      int row = _daysTable.getRowForDay(day);
      int column = _daysTable.getColumnForDay(day);

      return ((ASACheckedData)_daysTable.getValueAt(row, column)).isChecked;
   }

   /**
    * Set the specified day's checked state.
    *
    * @param day One of java.util.Calendar.SUNDAY through java.util.Calendar.SATURDAY
    * @param isChecked True to make the specified day checked
    * @exception IllegalArgumentException If the specified day is not
    *    java.util.Calendar.SUNDAY through java.util.Calendar.SATURDAY
    */
   public void setDayChecked(int day, boolean isChecked) {
      if (day < Calendar.SUNDAY || day > Calendar.SATURDAY) {
         throw new IllegalArgumentException("Invalid day : " + day);
      }

      int row = _daysTable.getRowForDay(day);
      int column = _daysTable.getColumnForDay(day);
      // The ASACheckedData held by the model is changed in place and then stored back.
      ASACheckedData data = (ASACheckedData)_daysTable.getValueAt(row, column);
      data.isChecked = isChecked;
      _daysTable.setValueAt(data, row, column);
      // Listeners are told even when the state did not actually change.
      fireCheckValueChanged(row, column);
   }

   /**
    * Toggle the current checked state of the specified day.
    *
    * @param day One of java.util.Calendar.SUNDAY through java.util.Calendar.SATURDAY
    * @exception IllegalArgumentException If the specified day is not
    *    java.util.Calendar.SUNDAY through java.util.Calendar.SATURDAY
    */
   public void toggleDayChecked(int day) {
      if (day < Calendar.SUNDAY || day > Calendar.SATURDAY) {
         throw new IllegalArgumentException("Invalid day : " + day);
      }

      int row = _daysTable.getRowForDay(day);
      int column = _daysTable.getColumnForDay(day);
      ASACheckedData data = (ASACheckedData)_daysTable.getValueAt(row, column);
      data.isChecked = !data.isChecked;
      _daysTable.setValueAt(data, row, column);
      fireCheckValueChanged(row, column);
   }

   /**
    * Make all days checked.
    */
   public void checkAllDays() {
      // Fires one check event per day, seven in all, whether or not any state changed.
      for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; ++i)
         setDayChecked(i, true);
   }

   /**
    * Make all days unchecked.
    */
   public void uncheckAllDays() {
      for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; ++i)
         setDayChecked(i, false);
   }

   /**
    * Returns the number of checked days.
    *
    * @return The number of checked days
    */
   public int getCheckedDayCount() {
      int count = 0;

      for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; ++i)
         if (isDayChecked(i))
            ++count;

      return count;
   }

   /**
    * Returns the checked days.
    *
    * @return The checked days Calendar.SUNDAY through Calendar.SATURDAY
    */
   public int[] getCheckedDays() {
      // Sized for every day, then trimmed to the number found; with Monday and Friday checked the
      // result is {2, 6}. With none checked the result is an empty array, never null.
      int[] days = new int[DAY_COUNT];
      int index = 0;

      for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; ++i)
         if (isDayChecked(i))
            days[index++] = i;

      int[] actualDays = new int[index];
      System.arraycopy(days, 0, actualDays, 0, index);
      return actualDays;
   }

   /**
    * Returns the number of unchecked days.
    *
    * @return The number of unchecked days
    */
   public int getUncheckedDayCount() {
      int count = 0;

      for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; ++i)
         if (!isDayChecked(i))
            ++count;

      return count;
   }

   /**
    * Returns the unchecked days.
    *
    * @return The unchecked days Calendar.SUNDAY through Calendar.SATURDAY
    */
   public int[] getUncheckedDays() {
      // Same trimming as getCheckedDays; the result is in ascending day order.
      int[] days = new int[DAY_COUNT];
      int index = 0;

      for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; ++i)
         if (!isDayChecked(i))
            days[index++] = i;

      int[] actualDays = new int[index];
      System.arraycopy(days, 0, actualDays, 0, index);
      return actualDays;
   }

   //-------------------------------------------------------------------------
   //  Methods for managing focus
   //-------------------------------------------------------------------------

   /**
    * Return false since child components should always be in the tab order.
    * @return false
    */
   public boolean isManagingFocus() {
      // The chooser itself never manages focus; only the inner table can, through
      // setManagingFocus.
      return false;
   }

   /**
    * Sets whether this container should manage focus or not.  By default,
    * containers are <b>not</b> managing focus.  However, when used
    * as a container in a dialog box to manage tab traversal strategies,
    * it should manage focus changes.
    */
   void setManagingFocus(boolean isManagingFocus) {
      // Read by DaysTable.isManagingFocus, which turns on the table's own Tab and Shift+Tab
      // handling.
      this._isManagingFocus = isManagingFocus;
   }

   //-------------------------------------------------------------------------
   //  Methods for handling cell check listeners
   //-------------------------------------------------------------------------

   /**
    * Add a cell check listener.
    *
    * @param l The cell check listener to add
    */
   public void addCellCheckListener(ASACellCheckListener l) {
      // Duplicates are not filtered, so a listener added twice is called twice per change.
      _cellCheckListeners.add(l);
   }
	
   /**
    * Remove a cell check listener.
    *
    * @param l The cell check listener to remove
    */
   public void removeCellCheckListener(ASACellCheckListener l) {
      _cellCheckListeners.remove(l);
   }

   /**
    * Notify all cell check listeners that the check state has changed.
    *
    * @param row The row of the cell whose check value changed
    * @param column The column of the cell whose check value changed
    */
   protected void fireCheckValueChanged(int row, int column) {
      // The table is notified first, so its display reflects the new state before any listener
      // runs.
      ASACellCheckEvent e = new ASACellCheckEvent(this, row, column);

      // update the table model
      _daysTableModel.fireTableCellUpdated(row, column);

      // update the listeners
      for (int i=0, count=_cellCheckListeners.size(); i<count; i++) {
	      // The count is read once before the loop, so listeners are not expected to add or remove
	      // listeners while being notified.
	      ASACellCheckListener l = (ASACellCheckListener)_cellCheckListeners.get(i);
	      l.valueChanged(e);
	   }
   }

   //-------------------------------------------------------------------------
   //  Methods required by ActionListener
   //-------------------------------------------------------------------------

   /**
    * Toggle the cell's checked state when the user hits space when
    * the cell has focus.
    *
    * @param e The ActionEvent
    */
   public void actionPerformed(ActionEvent e) {
      // Bound to the space key while the table has focus. With no cell selected both indexes are
      // -1, getDayAt gives -1 and nothing toggles; focusGained normally preselects Sunday.
      int day = _daysTable.getDayAt(_daysTable.getSelectedRow(),
         _daysTable.getSelectedColumn());

      if (isEnabled() && day != -1)
         toggleDayChecked(day);
   }

   //-------------------------------------------------------------------------
   //  Methods required by MouseListener
   //-------------------------------------------------------------------------

   public void mouseClicked(MouseEvent e) {
   }

   public void mouseEntered(MouseEvent e) {
   }

   public void mouseExited(MouseEvent e) {
   }

   /**
    * Cell under the last press seen by mousePressed; mouseReleased toggles only when the release
    * lands in this same cell.
    */
   int _pressedRow = -1;
   int _pressedColumn = -1;

   public void mousePressed(MouseEvent e) {
      // rowAtPoint and columnAtPoint return -1 outside the table. Presses on empty cells are
      // consumed in DaysTable.processMouseEvent and never reach this listener.
      _pressedRow = _daysTable.rowAtPoint(e.getPoint());
      _pressedColumn = _daysTable.columnAtPoint(e.getPoint());
   }

   /**
    * Toggle the cell's state when the mouse presses and then releases
    * within the cell.
    *
    * @param e The MouseEvent
    */
   public void mouseReleased(MouseEvent e) {
      Point p = e.getPoint();
      int row, column;
      int day;

      // Each assignment runs only if the checks before it pass. Pressing in one cell and releasing
      // in another, or releasing off the table, toggles nothing.
      if (isEnabled() && (row = _daysTable.rowAtPoint(p)) >= 0
         && row == _pressedRow && (column = _daysTable.columnAtPoint(p)) >= 0
         && column == _pressedColumn
         && (day = _daysTable.getDayAt(row, column)) != -1) {
         toggleDayChecked(day);
      }
   }

   //-------------------------------------------------------------------------
   //  Table
   //-------------------------------------------------------------------------

   /**
    * Days of the week table
    */
   class DaysTable extends JTable implements FocusListener {
      /**
       * Set in init; setColumnWidths relies on it.
       */
      private TableColumnModel _tableColumnModel;
      /**
       * Stays false while JTable's constructor and init run, so isManagingFocus reports false
       * until the table is fully built.
       */
      private boolean _isInitialized = false;

      private void init() {
         DateFormatSymbols symbols = new DateFormatSymbols();
         // getWeekdays is indexed by the Calendar day constants (index 0 unused), so a day number
         // indexes it directly; names follow the default locale.
         String[] weekdays = symbols.getWeekdays();

         // preset cell values and set the cell renderer for each column
         _tableColumnModel = getColumnModel();

         for (int column = 0; column < COLUMN_COUNT; ++column) {
            // Renderers must be installed before setColumnWidths, which measures each cell with
            // them.
            _tableColumnModel.getColumn(column).setCellRenderer(
               new ASEDaysOfTheWeekCellRenderer());

            for (int row = 0; row < ROW_COUNT; ++row) {
               int d = this.getDayAt(row, column);
               // The two empty cells keep their null value, which every other method treats as "no
               // day here".
               if (d != -1)
                  this.setValueAt(new ASACheckedData(false, weekdays[d]), row, column);
            }
         }

         setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         setCellSelectionEnabled(true);
         setShowGrid(false);
         // The fixed row height and zero spacing go into the size that setColumnWidths then
         // freezes.
         setRowHeight(20);
         setIntercellSpacing(new Dimension(0, 0));

         // set column sizes
         setColumnWidths();

         // listen for focus to set default selection if necessary
         addFocusListener(this);
      }

      DaysTable() {
         super(ROW_COUNT, COLUMN_COUNT);
         // Runs after super so the model and column model already exist; _isInitialized is set
         // only once init has finished.
         init();
         _isInitialized = true;
      }

      public void releaseResources() {
         removeFocusListener(this);
      }

      /**
       * Set preferred column width sizes.
       */
      private void setColumnWidths() {
         // Each column is as wide as its widest rendered day, with min, preferred and max all set
         // to that width so columns cannot be resized. Must run after the cell values are set,
         // since null cells are skipped and a column with no values would get width 0.
         for (int column = 0; column < COLUMN_COUNT; column++) {
            int columnWidth = 0;

            for (int row = 0; row < ROW_COUNT; row++) {
               Object value = getValueAt(row, column);
               if (value == null)
                  continue;

               TableCellRenderer renderer = getCellRenderer(row, column);
               Component component = renderer.getTableCellRendererComponent(
                  this, value, false, false, row, column);
   
               columnWidth = Math.max(columnWidth,
                  component.getPreferredSize().width);
            }

            TableColumn tableColumn = _tableColumnModel.getColumn(column);
            tableColumn.setPreferredWidth(columnWidth);
            tableColumn.setMinWidth(columnWidth);
            tableColumn.setMaxWidth(columnWidth);
         }

         // set preferred table size
         Dimension size = getPreferredSize();
         // The table's preferred size, computed from the fixed column widths and row height, is
         // frozen as its min, preferred and max size.
         setPreferredSize(size);
         setMinimumSize(size);
         setMaximumSize(size);
      }

      /**
       * Gets the day corresponding to the specified row and column
       * of the table.
       *
       * @param row Row of day
       * @param column Column of day
       * @return The day or -1 if no day corresponds to the row and column
       */
      public int getDayAt(int row, int column) {
         // Row-major layout with 3 columns, matching COLUMN_COUNT. Examples: (0,0) gives 1
         // (Sunday), (2,0) gives 7 (Saturday); (2,1) gives 8 and (-1,-1) gives -3, both returning
         // -1.
         int day = row * 3 + column + 1;

         if (day < Calendar.SUNDAY || day > Calendar.SATURDAY)
            return -1;

         return day;
      }

      /**
       * Gets the row for the day.
       *
       * @param day One of java.util.Calendar.SUNDAY through java.util.Calendar.SATURDAY
       * @return The row for the specified day
       */
      public int getRowForDay(int day) {
         if (day < Calendar.SUNDAY || day > Calendar.SATURDAY) {
            throw new IllegalArgumentException("Invalid day : " + day);
         }
         // Inverse of getDayAt: Saturday (7) gives row (7-1)/3 = 2.
         return (day - 1) / 3;
      }

      /**
       * Gets the column for the day.
       *
       * @param day One of java.util.Calendar.SUNDAY through java.util.Calendar.SATURDAY
       * @return The column for the specified day
       */
      int getColumnForDay(int day) {
         if (day < Calendar.SUNDAY || day > Calendar.SATURDAY) {
            throw new IllegalArgumentException("Invalid day : " + day);
         }
         // Saturday (7) gives (7-1)%3 = 0, so it sits alone at the start of row 2.
         return (day - 1) % 3;
      }

      /**
       * Returns false until the table is initialized, then whether the
       * enclosing chooser manages focus.
       * @return True if the table manages focus
       */
      public boolean isManagingFocus() {
         if (!_isInitialized)
            return false;
   
         return ASEDaysOfTheWeekChooser.this._isManagingFocus;
      }

      /**
       * Overridden to return null when there are cells that are
       * not part of the table.
       *
       * @param row Row of value to get
       * @param column Column of value to get
       * @return The value at the specified row and column
       */
      public Object getValueAt(int row, int column) {
         // Empty cells and out-of-grid indexes such as -1 return null here without reaching the
         // model.
         if (getDayAt(row, column) != -1)
            return super.getValueAt(row, column);
         else
            return null;
      }

      /**
       * Overridden to disable mouse pressed events when the user clicks
       * a cell which is not part of the table.
       *
       * @param e The event to be processed
       */
      protected void processMouseEvent(MouseEvent e) {
         // Only presses are filtered. Consuming a press on an empty cell means JTable never
         // selects it and the chooser's mousePressed is not called.
         if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            Point p = e.getPoint();
            int row = this.rowAtPoint(p);
            int column = this.columnAtPoint(p);

            // consume the event if the user clicks outside of a checkbox
            if (row >= 0 && column >= 0 && getValueAt(row, column) == null) {
               e.consume();
               return;
            }
         }

         super.processMouseEvent(e);
      }

      /**
       * Overridden to disable mouse dragged events when the user drags
       * over a cell which is not part of the table.
       *
       * @param e The event to be processed
       */
      protected void processMouseMotionEvent(MouseEvent e) {
         // Keeps drag selection from landing on an empty cell.
         if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
            Point p = e.getPoint();
            int row = this.rowAtPoint(p);
            int column = this.columnAtPoint(p);

            // consume the event if the user drags outside of a checkbox
            if (row >= 0 && column >= 0 && getValueAt(row, column) == null) {
               e.consume();
               return;
            }
         }

         super.processMouseMotionEvent(e);
      }

      /**
       * Overridden to disable key pressed events when the user selects
       * a cell which is not part of the table.
       *
       * @param e The event to be processed
       */
      protected void processKeyEvent(KeyEvent e) {
         // Only key presses are redirected; releases and typed keys go straight to JTable.
         if (e.getID() == KeyEvent.KEY_PRESSED) {
            int selectedRow = getSelectedRow();
            int selectedColumn = getSelectedColumn();

            // Each case works from the current selection, which is -1 when nothing is selected.
            switch (e.getKeyCode()) {

               case KeyEvent.VK_LEFT:
                  selectedColumn -= 1;
                  handleArrowKeyPressed(e, selectedRow, selectedColumn);
                  break;

               case KeyEvent.VK_UP:
                  selectedRow -= 1;
                  handleArrowKeyPressed(e, selectedRow, selectedColumn);
                  break;

               case KeyEvent.VK_RIGHT:
                  selectedColumn += 1;
                  handleArrowKeyPressed(e, selectedRow, selectedColumn);
                  break;

               case KeyEvent.VK_DOWN:
                  selectedRow += 1;
                  handleArrowKeyPressed(e, selectedRow, selectedColumn);
                  break;

               case KeyEvent.VK_HOME:
                  handleHomeOrEndKeyPressed(e, selectedRow, true);
                  break;

               case KeyEvent.VK_END:
                  handleHomeOrEndKeyPressed(e, selectedRow, false);
                  break;

               case KeyEvent.VK_PAGE_UP:
                  handlePageUpOrPageDownKeyPressed(e, selectedColumn, true);
                  break;

               case KeyEvent.VK_PAGE_DOWN:
                  handlePageUpOrPageDownKeyPressed(e, selectedColumn, false);
                  break;

               case KeyEvent.VK_TAB:
                  handleTabOrShiftTabKeyPressed(e, selectedRow, selectedColumn);
                  break;
   
               default:
                  super.processKeyEvent(e);
            }
         }
         else
            super.processKeyEvent(e);
      }

      /**
       * Targets outside the grid go to JTable's normal handling. Inside the grid the selection
       * moves only onto a day; Right from Saturday (2,0) or Down from Thursday (1,1) would reach
       * an empty cell, so the key is consumed and the selection stays.
       */
      private void handleArrowKeyPressed(KeyEvent e, int selectedRow, int selectedColumn) {
         // consume the event if the user presses the arrow key
         // and moves to a cell which is not part of the table.
         if ((selectedRow < 0 || selectedRow >= ROW_COUNT
            || selectedColumn < 0 || selectedColumn >= COLUMN_COUNT)
            || getValueAt(selectedRow, selectedColumn) != null)
            super.processKeyEvent(e);
         else
            e.consume();
      }

      /**
       * Home selects the first day in the current row, End the last; in row 2 both select
       * Saturday. With no row selected every getValueAt returns null and the key is just consumed.
       */
      private void handleHomeOrEndKeyPressed(KeyEvent e, int selectedRow, boolean isHome) {
         int start, end, direction;

         if (isHome) {
            start = 0;
            end = COLUMN_COUNT;
            direction = 1;
         }
         else {
            start = COLUMN_COUNT - 1;
            end = -1;
            direction = -1;
         }

         for (int column=start; column!=end; column+=direction) {
            if (getValueAt(selectedRow, column) != null) {
               setRowSelectionInterval(selectedRow, selectedRow);
               setColumnSelectionInterval(column, column);
               e.consume();
               return;
            }
         }

         // no cell before/after current cell in this row
         e.consume();
      }

      /**
       * Page Up selects the topmost day in the current column, Page Down the bottommost; in column
       * 1 Page Down lands on Thursday in row 1 because row 2 is empty there.
       */
      private void handlePageUpOrPageDownKeyPressed(KeyEvent e, int selectedColumn, boolean isPageUp) {
         int start, end, direction;

         if (isPageUp) {
            start = 0;
            end = ROW_COUNT;
            direction = 1;
         }
         else {
            start = ROW_COUNT - 1;
            end = -1;
            direction = -1;
         }

         for (int row=start; row!=end; row+=direction) {
            if (getValueAt(row, selectedColumn) != null) {
               setRowSelectionInterval(row, row);
               setColumnSelectionInterval(selectedColumn, selectedColumn);
               e.consume();
               return;
            }
         }

         // no cell above/below current cell in this column
         e.consume();
      }

      /**
       * Unless the table manages focus, this returns without consuming the event and without
       * JTable's Tab handling.
       */
      private void handleTabOrShiftTabKeyPressed(KeyEvent e, int selectedRow, int selectedColumn) {
         // only process tab/shift+tab keys if we're managing tab traversal
			if (!isManagingFocus())
				return;

         // Compared for exact equality: only plain Tab and Shift alone are handled, so Ctrl+Tab or
         // Ctrl+Shift+Tab go to JTable.
         int modifiers = e.getModifiers();

         int nextDay;
         // Tab from Saturday wraps to Sunday, Shift+Tab from Sunday to Saturday; with no day
         // selected Tab starts at Sunday and Shift+Tab at Saturday.
         if (modifiers == 0) {
            // find the next enabled day
            int day = this.getDayAt(selectedRow, selectedColumn);

            // wrap around to the first day if necessary
            nextDay = (day == -1 || day == Calendar.SATURDAY) ?
               Calendar.SUNDAY : day + 1;
         }
         else if (modifiers == InputEvent.SHIFT_MASK) {
            // find the previous enabled day
            int day = getDayAt(selectedRow, selectedColumn);

            // wrap around to the last day if necessary
            nextDay = (day == -1 || day == Calendar.SUNDAY) ?
               Calendar.SATURDAY : day - 1;
         }
         else {
            super.processKeyEvent(e);
            return;
         }

         // set the default selection
         int row = getRowForDay(nextDay);
         int column = getColumnForDay(nextDay);
         setRowSelectionInterval(row, row);
         setColumnSelectionInterval(column, column);
         e.consume();
      }

      /**
       * Returns false to prevent cell editing from activating.
       *
       * @param row Row of cell to check
       * @param column Column of cell to check
       * @return False
       */
      public boolean isCellEditable(int row, int column) {
         // Days are toggled only by mouseReleased and the space key action, never through a cell
         // editor.
         return false;
      }

      //----------------------------------------------------------------------
      //    methods required by FocusListener
      //----------------------------------------------------------------------

      /**
       * If the table has focus but no cell selected, select the
       * first cell.
       *
       * @param e The FocusEvent
       */
      public void focusGained(FocusEvent e) {
         // With nothing selected getDayAt returns -1, so Sunday is preselected and the space key
         // has a target.
         int day = getDayAt(getSelectedRow(), getSelectedColumn());

         if (day == -1) {
            day = Calendar.SUNDAY;

            int row = getRowForDay(day);
            int column = getColumnForDay(day);
            setRowSelectionInterval(row, row);
            setColumnSelectionInterval(column, column);
         }
      }
		
      /**
       * Do nothing.
       *
       * @param e The FocusEvent
       */
      public void focusLost(FocusEvent e) {
      }
   }

	//-------------------------------------------------------------------------
	//  Inner classes
	//-------------------------------------------------------------------------

   /**
    * ASEDaysOfTheWeekCellRenderer is the TableCellRenderer used for the table.
    */
   static class ASEDaysOfTheWeekCellRenderer extends JPanel
      implements TableCellRenderer {

      /**
       * The wider right inset leaves a gap between a day name and the next column.
       */
      private static final Border PANEL_BORDER = new EmptyBorder(2, 2, 2, 4);
      private static final Insets INSETS_CHECKBOX = new Insets(0, 0, 0, 0);

      /**
       * Constructor, which creates the checkbox and text label components.
       */
      ASEDaysOfTheWeekCellRenderer() {
         super();
         setLayout(new BorderLayout());
         setBorder(PANEL_BORDER);
         setOpaque(true);

         // create checkbox and add it the panel
         checkBox = new ASACheckBox();
         checkBox.setOpaque(true);
         checkBox.setMargin(INSETS_CHECKBOX);
         add(checkBox, BorderLayout.WEST);

         // create label and add it to the panel
         label = new ASALabel();
         label.setOpaque(true);
         label.setHorizontalAlignment(SwingConstants.LEFT);
         add(label, BorderLayout.CENTER);
      }

      /**
       * Returns the programmed component that needs to be installed in the table.
       */
      public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int row, int column) {

         // Empty cells render as a hidden panel and show blank. The same renderer instance is
         // reused, so visibility is restored for every non-null cell.
         if (value == null) {
            // justify the border width by setting the panel and component invisible
            setVisible(false);
            checkBox.setVisible(false);
            label.setVisible(false);

            return this;
         }
         else {
            setVisible(true);
            checkBox.setVisible(true);
            label.setVisible(true);
         }

         // Non-null values are always the ASACheckedData set in DaysTable.init. The box is
         // disabled if either the table or that single day is disabled.
         ASACheckedData data = (ASACheckedData)value;

         // apply enabled status to the checkbox
         checkBox.setEnabled(table.isEnabled() && data.isEnabled);

         // assign data for checkbox
         checkBox.setSelected(data.isChecked);

         // assign data for label
         label.setText(data.toString());

         // Selection is highlighted only while the table has focus; otherwise the label takes the
         // check box colors and the cell looks plain.
         if (table.hasFocus() && isSelected) {
            label.setBackground(table.getSelectionBackground());
            label.setForeground(table.getSelectionForeground());
         }
         else {	
            label.setBackground(checkBox.getBackground());
            label.setForeground(checkBox.getForeground());
         }

         return this;
      }

      /** checkbox component */
      protected ASACheckBox checkBox;

      // label component that directly displays the cell value
      protected ASALabel label;
   }
}
