package com.sybase.asa;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * ASACalendar
 */
public class ASACalendar extends ASABaseGridBagPanel implements DocumentListener, ItemListener,
                                                                ASASpinBoxChangeListener, ListSelectionListener,
                                                                TableColumnModelListener {

	// dimensions
	private static final int YEAR_MIN = 1;
	/**
	 * The spin box sets its own range to the literals 1 and 3000 rather than reading these
	 * constants.
	 */
	private static final int YEAR_MAX = 3000;
	/**
	 * Six weeks always fit a month: the first day lands in column 6 at most, so day 31 reaches
	 * cell index 36, which is row 5.
	 */
	private static final int ROW_COUNT = 6;
	private static final int COLUMN_COUNT = 7;

	// formats
	private static final DateFormat DISPLAY_DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);
	private static final DateFormat[] PARSING_DATE_FORMATS = new DateFormat[]
	{
		DateFormat.getDateInstance(DateFormat.SHORT),
		DateFormat.getDateInstance(DateFormat.MEDIUM),
		DateFormat.getDateInstance(DateFormat.LONG),
		DateFormat.getDateInstance(DateFormat.FULL)
	};
	private static final int PARSING_DATE_FORMAT_COUNT = PARSING_DATE_FORMATS.length;

	// state
	private GregorianCalendar _date = new GregorianCalendar();
	private Vector _calendarChangeListeners = new Vector();
	/**
	 * While true, listener callbacks return at once and no calendar change event is fired, so
	 * refreshes that update subcomponents do not feed back into the date.
	 */
	private boolean _isAdjusting = false;

	// subcomponents
	private DateTextField _dateTextField;
	private MonthComboBox _monthComboBox;
	private YearSpinBox _yearSpinBox;
	private MonthTable _monthTable;

	// enabled state
	private boolean _isEnabled;

	/**
	 * constructor
	 */
	public ASACalendar() {
		// perform initialization
		_init();
	}

	/**
	 * init
	 */
	private void _init() {
		// create components

		// dateTextField
		_dateTextField = new DateTextField(this);
		add(_dateTextField, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 0, 0);

		// monthComboBox
		_monthComboBox = new MonthComboBox(this);
		add(_monthComboBox, 0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 1, 1), 0, 0);

		// yearSpinBox
		_yearSpinBox = new YearSpinBox(this);
		_yearSpinBox.setPreferredWidthToDigits(4);
		add(_yearSpinBox, 1, 1, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(1, 1, 1, 0), 0, 0);

		// monthTable
		_monthTable = new MonthTable(this);
		ASAScrollPane scrollPane = _monthTable.getScrollPane();
		Dimension size = _monthTable.getPreferredSize();
		// Header plus exactly six rows, so every week shows without scrolling; minimum and maximum
		// are fixed to the same size.
		size.height = _monthTable.getTableHeader().getPreferredSize().height + (_monthTable.getRowHeight() + _monthTable.getRowMargin()) * ROW_COUNT;
		scrollPane.setPreferredSize(size);
		scrollPane.setMinimumSize(size);
		scrollPane.setMaximumSize(size);
		add(scrollPane, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 0, 0, 0), 0, 0);

		// add listeners
		_dateTextField.getDocument().addDocumentListener(this);
		_monthComboBox.addItemListener(this);
		_yearSpinBox.addSpinBoxChangeListener(this);
		_monthTable.getSelectionModel().addListSelectionListener(this);
		_monthTable.getColumnModel().addColumnModelListener(this);
	}

	/**
	 * releaseResources
	 */
	public void releaseResources() {
		// remove listeners
		_dateTextField.getDocument().removeDocumentListener(this);
		_monthComboBox.removeItemListener(this);
		_yearSpinBox.removeSpinBoxChangeListener(this);
		_monthTable.getSelectionModel().removeListSelectionListener(this);
		_monthTable.getColumnModel().removeColumnModelListener(this);

		// release subcomponent resources
		_yearSpinBox.releaseResources();

		// clear references
		_dateTextField = null;
		_monthComboBox = null;
		_yearSpinBox = null;
		_monthTable = null;
		_date = null;
		_calendarChangeListeners = null;
	}

	/**
	 * getDate
	 * @return GregorianCalendar
	 */
	public GregorianCalendar getDate() {
		// Returns the live instance that the calendar keeps changing, not a copy.
		return _date;
	}

	/**
	 * setDate
	 * @param date GregorianCalendar
	 */
	public void setDate(GregorianCalendar date) {
		// update instance
		_date = date;

		// update UI
		_yearSpinBox.refresh();
		_monthComboBox.refresh();
		_monthTable.refresh();
		_dateTextField.refresh();

		// fire event
		fireCalendarValueChanged(_date);
	}

	/**
	 * setDate
	 * @param date Calendar
	 */
	public void setDate(Calendar date) {
		// convert parameter
		GregorianCalendar convertedDate = new GregorianCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));

		// update UI
		setDate(convertedDate);
	}

	/**
	 * getTextField
	 * @return ASATextField
	 */
	public ASATextField getTextField() {
		return _dateTextField;
	}

	/**
	 * getEnabled
	 * @return boolean
	 */
	public boolean getEnabled() {
		return _isEnabled;
	}

	/**
	 * setEnabled
	 *
	 * @param isEnabled boolean
	 */
	public void setEnabled(boolean isEnabled) {
		// update instance
		_isEnabled = isEnabled;

		// update UI
		_dateTextField.setEnabled(isEnabled);
		_monthComboBox.setEnabled(isEnabled);
		_yearSpinBox.setEnabled(isEnabled);
		_monthTable.setEnabled(isEnabled);
	}

	/**
	 * addCalendarChangeListener
	 * @param listener ASACalendarChangeListener
	 */
	public void addCalendarChangeListener(ASACalendarChangeListener listener) {
		_calendarChangeListeners.add(listener);
	}

	/**
	 * removeCalendarChangeListener
	 * @param listener ASACalendarChangeListener
	 */
	public void removeCalendarChangeListener(ASACalendarChangeListener listener) {
		_calendarChangeListeners.remove(listener);
	}

	/**
	 * fireCalendarValueChanged
	 * @param newDate Calendar
	 */
	protected void fireCalendarValueChanged(Calendar newDate) {
		if(_isAdjusting) {
			return;
		}
		// Listeners receive the live date object, not a snapshot.
		ASACalendarChangeEvent e = new ASACalendarChangeEvent(this, newDate);
		for(int i = 0, n = _calendarChangeListeners.size(); i < n; ++i) {
			((ASACalendarChangeListener)_calendarChangeListeners.get(i)).valueChanged(e);
		}
	}

	/**
	 * _setYear
	 * @param year int
	 */
	private void _setYear(int year) {
		// Setting only the year on February 29 would let the lenient calendar move to March 1;
		// clamping to the 28th keeps the month.
		if(_date.get(GregorianCalendar.MONTH) == GregorianCalendar.FEBRUARY &&
				_date.get(GregorianCalendar.DATE) == 29 &&
				!_date.isLeapYear(year)) {
			_date.set(year, GregorianCalendar.FEBRUARY, 28);
		} else {
			_date.set(GregorianCalendar.YEAR, year);
		}

		// update UI
		_monthTable.refresh();
		_dateTextField.refresh();

		// fire event
		fireCalendarValueChanged(_date);
	}

	/**
	 * _setMonth
	 * @param month int
	 */
	private void _setMonth(int month) {
		// roll changes the month without touching the year and pins the day to the new month's
		// length, for example January 31 becomes February 28 or 29.
		_date.roll(GregorianCalendar.MONTH, month - _date.get(GregorianCalendar.MONTH));

		// update UI
		_monthTable.refresh();
		_dateTextField.refresh();

		// fire event
		fireCalendarValueChanged(_date);
	}

	/**
	 * _setDayOfMonth
	 * @param row int
	 * @param column int
	 */
	private void _setDayOfMonth(int row, int column) {
		// get day of month
		int dayOfMonth = _monthTable.getDayOfMonthAt(row, column);
		// Empty cells give -1 and are ignored, leaving the date unchanged.
		if(dayOfMonth != -1) {
			_date.set(GregorianCalendar.DATE, dayOfMonth);

			// update UI
			_dateTextField.refresh();

			// fire event
			fireCalendarValueChanged(_date);
		}
	}

	/**
	 * _setDate
	 * @param text String
	 */
	private void _setDate(String text) {
		// Tries SHORT, MEDIUM, LONG and FULL in that order; text none of them accepts leaves the
		// date unchanged.
		for(int i = 0; i < PARSING_DATE_FORMAT_COUNT; ++i) {
			try {
				// parse text
				Date date = PARSING_DATE_FORMATS[i].parse(text);

				// convert date
				GregorianCalendar calendar = new GregorianCalendar();
				calendar.setTime(date);
				// A new object replaces the date, so references taken earlier from getDate stop
				// following the control.
				_date = calendar;

				// update UI
				_yearSpinBox.refresh();
				_monthComboBox.refresh();
				// The text field is not refreshed here: it is being edited, and Swing throws if a
				// document is changed from inside its own listener.
				_monthTable.refresh();

				// fire event
				fireCalendarValueChanged(_date);
			}
			catch(ParseException e) {
				// ignore
			}
		}
	}

	/**
	 * changedUpdate
	 * @param e DocumentEvent
	 */
	public void changedUpdate(DocumentEvent e) {
		// ignore event
		if(_isAdjusting) {
			return;
		}

		// set date
		_setDate(_dateTextField.getText().trim());
	}

	/**
	 * insertUpdate
	 * @param e DocumentEvent
	 */
	public void insertUpdate(DocumentEvent e) {
		// ignore event
		if(_isAdjusting) {
			return;
		}

		// set date
		_setDate(_dateTextField.getText().trim());
	}

	/**
	 * removeUpdate
	 * @param e DocumentEvent
	 */
	public void removeUpdate(DocumentEvent e) {
		// ignore event
		if(_isAdjusting) {
			return;
		}

		// set date
		_setDate(_dateTextField.getText().trim());
	}

	/**
	 * itemStateChanged
	 * @param e ItemEvent
	 */
	public void itemStateChanged(ItemEvent e) {
		// ignore event
		if(_isAdjusting) {
			return;
		}
		// The combo box also reports DESELECTED for the old item; acting only on SELECTED sets the
		// month once.
		if(e.getStateChange() == ItemEvent.SELECTED) {
			_setMonth(_monthComboBox.getSelectedIndex());
		}
	}

	/**
	 * valueChanged
	 * @param e ASASpinBoxChangeEvent
	 */
	public void valueChanged(ASASpinBoxChangeEvent e) {
		// ignore event
		if(_isAdjusting) {
			return;
		}

		// get year
		int newValue = e.getNewValue();
		// A value of 0 is ignored and leaves the date unchanged.
		if(newValue != 0) {
			_setYear(newValue);
		}
	}

	/**
	 * valueChanged
	 * @param e ListSelectionEvent
	 */
	public void valueChanged(ListSelectionEvent e) {
		// ignore event
		if(_isAdjusting) {
			return;
		}
		// Waits for the final selection event so a drag sets the day once.
		if(!e.getValueIsAdjusting()) {
			_setDayOfMonth(_monthTable.getSelectedRow(), _monthTable.getSelectedColumn());
		}
	}

	/**
	 * columnAdded
	 * @param e TableColumnModelEvent
	 */
	public void columnAdded(TableColumnModelEvent e) {}

	/**
	 * columnMarginChanged
	 * @param e ChangeEvent
	 */
	public void columnMarginChanged(ChangeEvent e) {}

	/**
	 * columnMoved
	 * @param e TableColumnModelEvent
	 */
	public void columnMoved(TableColumnModelEvent e) {}

	/**
	 * columnRemoved
	 * @param e TableColumnModelEvent
	 */
	public void columnRemoved(TableColumnModelEvent e) {}

	/**
	 * columnSelectionChanged
	 * @param e ListSelectionEvent
	 */
	public void columnSelectionChanged(ListSelectionEvent e) {
		// ignore event
		if(_isAdjusting) {
			return;
		}
		// Column selection changes alone also move the day, since moving within a row does not
		// change the selected row.
		if(!e.getValueIsAdjusting()) {
			_setDayOfMonth(_monthTable.getSelectedRow(), _monthTable.getSelectedColumn());
		}
	}

	//
	// inner classes
	//

	/**
	 * DateTextField
	 */
	private static class DateTextField extends ASATextField {

		// owning calendar
		/**
		 * calendar
		 */
		private final ASACalendar calendar;

		/**
		 * constructor
		 * @param calendar ASACalendar
		 */
		DateTextField(ASACalendar calendar) {
			this.calendar = calendar;

			// perform initialization
			_init();
		}

		/**
		 * init
		 */
		private void _init() {
			// initialize state
			refresh();
		}

		/**
		 * refresh
		 */
		void refresh() {
			calendar._isAdjusting = true;
			// setText fires document events; the flag stops them from being parsed back into the
			// date.
			setText(ASACalendar.DISPLAY_DATE_FORMAT.format(calendar._date.getTime()));
			calendar._isAdjusting = false;
		}
	}

	/**
	 * MonthComboBox
	 */
	private static class MonthComboBox extends ASAComboBox {

		// owning calendar
		/**
		 * calendar
		 */
		private final ASACalendar calendar;

		/**
		 * constructor
		 * @param calendar ASACalendar
		 */
		MonthComboBox(ASACalendar calendar) {
			this.calendar = calendar;

			// perform initialization
			_init();
		}

		/**
		 * init
		 */
		private void _init() {
			// get months
			DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
			// DateFormatSymbols returns thirteen month names; only the first twelve are Gregorian
			// months, so list index equals Calendar.MONTH.
			String[] thirteenMonths = dateFormatSymbols.getMonths();
			String[] twelveMonths = new String[12];
			System.arraycopy(thirteenMonths, 0, twelveMonths, 0, 12);

			// initialize subcomponent
			setModel(new DefaultComboBoxModel(twelveMonths));

			// update UI
			refresh();
		}

		/**
		 * refresh
		 */
		void refresh() {
			calendar._isAdjusting = true;
			setSelectedIndex(calendar._date.get(GregorianCalendar.MONTH));
			calendar._isAdjusting = false;
		}
	}

	/**
	 * YearSpinBox
	 */
	private static class YearSpinBox extends ASASpinBox {

		// owning calendar
		/**
		 * calendar
		 */
		private final ASACalendar calendar;

		/**
		 * constructor
		 *
		 * @param calendar ASACalendar
		 */
		YearSpinBox(ASACalendar calendar) {
			this.calendar = calendar;

			// perform initialization
			_init();
		}

		/**
		 * init
		 */
		private void _init() {
			// initialize subcomponent
			setMinimum(1);
			setMaximum(3000);

			// refresh contents
			refresh();
		}

		/**
		 * refresh
		 */
		void refresh() {
			calendar._isAdjusting = true;
			setValue(calendar._date.get(GregorianCalendar.YEAR));
			calendar._isAdjusting = false;
		}
	}

	/**
	 * MonthTable
	 */
	private static class MonthTable extends ASAMultiList {

		// fields
		/**
		 * _workDate
		 */
		private GregorianCalendar _workDate;
		/**
		 * _tableModel
		 */
		private ASAMultiListTableModel _tableModel;
		/**
		 * _cellRenderer
		 */
		private ASAMultiListTableCellRenderer _cellRenderer;
		/**
		 * _firstDayOfMonthOffset
		 */
		private int _firstDayOfMonthOffset;
		/**
		 * _lastDayOfMonth
		 */
		private int _lastDayOfMonth;

		// owning calendar
		/**
		 * calendar
		 */
		private final ASACalendar calendar;

		/**
		 * constructor
		 *
		 * @param calendar ASACalendar
		 */
		MonthTable(ASACalendar calendar) {
			this.calendar = calendar;

			// initialize field
			_workDate = new GregorianCalendar();

			// perform initialization
			_init();
		}

		/**
		 * init
		 */
		private void _init() {
			// get columns
			DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
			// Index 0 of this array is unused and 1 to 7 run Sunday to Saturday, so column 0 is
			// Sunday.
			String[] eightShortWeekdays = dateFormatSymbols.getShortWeekdays();
			String[] sevenShortWeekdays = new String[7];
			System.arraycopy(eightShortWeekdays, 1, sevenShortWeekdays, 0, 7);

			// initialize subcomponent
			_tableModel = new ASAMultiListTableModel(sevenShortWeekdays, ROW_COUNT);
			setModel(_tableModel);
			setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			setSorting(false);
			setCellSelectionEnabled(true);
			setShowGrid(false);
			setUI(new ASAMultiListUI());
			_cellRenderer = (ASAMultiListTableCellRenderer)getDefaultRenderer(getColumnClass(0));
			_cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
			_setColumnWidths();
			JTableHeader tableHeader = getTableHeader();
			tableHeader.setReorderingAllowed(false);
			tableHeader.setResizingAllowed(false);
			tableHeader.setDefaultRenderer(new ASAMultiListTableHeaderRenderer(SwingConstants.CENTER));

			// update UI
			refresh();
		}

		/**
		 * _setColumnWidths
		 */
		private void _setColumnWidths() {
			FontMetrics fontMetrics = getFontMetrics(_cellRenderer.getFont());
			int maxColumnWidth = 0;
			TableColumnModel tableColumnModel = getColumnModel();
			int width;

			// get optimum column width
			for(int i = 0; i < 7; ++i) {

				// header text
				width = fontMetrics.stringWidth(getColumnName(i));
				// The width must fit both the weekday headers and the day numbers 1 to 31,
				// whichever is wider.
				maxColumnWidth = Math.max(maxColumnWidth, width);
			}
			for(int i = 1; i <= 31; ++i) {

				// day of month text
				width = fontMetrics.stringWidth(String.valueOf(i));
				maxColumnWidth = Math.max(maxColumnWidth, width);
			}

			// add margins and padding to width
			maxColumnWidth += (tableColumnModel.getColumnMargin() + getIntercellSpacing().width) * 2 + 4;

			// set column width
			for(int i = 0; i < 7; ++i) {
				tableColumnModel.getColumn(i).setPreferredWidth(maxColumnWidth);
			}
		}

		/**
		 * refresh
		 */
		void refresh() {
			calendar._isAdjusting = true;

			// get month start day of week
			_workDate.set(calendar._date.get(GregorianCalendar.YEAR), calendar._date.get(GregorianCalendar.MONTH), 1);
			// DAY_OF_WEEK runs from 1 (Sunday); minus 2 gives the offset with day 1 at cell index
			// offset + 1. A month starting Wednesday has offset 2, so day 1 is at row 0, column 3.
			_firstDayOfMonthOffset = _workDate.get(GregorianCalendar.DAY_OF_WEEK) - 2;

			// get end day
			_lastDayOfMonth = calendar._date.getActualMaximum(GregorianCalendar.DATE);

			// update UI
			_tableModel.fireTableChanged(new TableModelEvent(_tableModel));
			int dayOfMonth = calendar._date.get(GregorianCalendar.DATE);
			int row = getRowForDayOfMonth(dayOfMonth);
			int column = getColumnForDayOfMonth(dayOfMonth);
			// These calls fire selection events, which the adjusting flag suppresses.
			setRowSelectionInterval(row, row);
			setColumnSelectionInterval(column, column);

			calendar._isAdjusting = false;
		}

		/**
		 * getDayOfMonthAt
		 * @param row int
		 * @param column int
		 * @return int
		 */
		int getDayOfMonthAt(int row, int column) {
			int dayOfMonth;

			// Cell index is row * 7 + column; subtracting the offset gives the day. Negative row
			// or column means nothing is selected.
			if(row >= 0 && column >= 0 && (dayOfMonth = row * 7 + column - _firstDayOfMonthOffset) > 0 && dayOfMonth <= _lastDayOfMonth) {
				return dayOfMonth;
			}
			return -1;
		}

		/**
		 * getRowForDayOfMonth
		 * @param dayOfMonth int
		 * @return int
		 */
		int getRowForDayOfMonth(int dayOfMonth) {
			// With offset 2, day 10 is at index 12, giving row 1.
			return (dayOfMonth + _firstDayOfMonthOffset) / 7;
		}

		/**
		 * getColumnForDayOfMonth
		 * @param dayOfMonth int
		 * @return int
		 */
		int getColumnForDayOfMonth(int dayOfMonth) {
			// Same example: index 12 minus 7 gives column 5.
			return (dayOfMonth + _firstDayOfMonthOffset) - getRowForDayOfMonth(dayOfMonth) * 7;
		}

		/**
		 * getValueAt
		 * @param row int
		 * @param column int
		 * @return Object
		 */
		public Object getValueAt(int row, int column) {
			int dayOfMonth = getDayOfMonthAt(row, column);
			if(dayOfMonth != -1) {
				return String.valueOf(dayOfMonth);
			}
			return null;
		}

		/**
		 * isCellEditable
		 * @param row int
		 * @param column int
		 * @return boolean
		 */
		public boolean isCellEditable(int row, int column) {
			return false;
		}

		/**
		 * processMouseEvent
		 * @param event MouseEvent
		 */
		protected void processMouseEvent(MouseEvent event) {
			if(event.getID() == MouseEvent.MOUSE_PRESSED) {

				// determine if cell is occupied
				Point point = event.getPoint();
				int row = rowAtPoint(point);
				int column = columnAtPoint(point);
				// Presses on empty cells are swallowed so the selection never lands on a cell
				// without a day.
				if(row >= 0 && column >= 0 && getValueAt(row, column) == null) {
					event.consume();
					return;
				}
			}
			super.processMouseEvent(event);
		}

		/**
		 * processMouseMotionEvent
		 * @param event MouseEvent
		 */
		protected void processMouseMotionEvent(MouseEvent event) {
			if(event.getID() == MouseEvent.MOUSE_DRAGGED) {

				// determine if cell is occupied
				Point point = event.getPoint();
				int row = rowAtPoint(point);
				int column = columnAtPoint(point);
				if(row >= 0 && column >= 0 && getValueAt(row, column) == null) {
					event.consume();
					return;
				}
			}
			super.processMouseMotionEvent(event);
		}

		/**
		 * processKeyEvent
		 * @param event KeyEvent
		 */
		protected void processKeyEvent(KeyEvent event) {
			// Only key presses are handled here; each branch either passes the event to the
			// table's own navigation or consumes it.
			if(event.getID() == KeyEvent.KEY_PRESSED) {
				int row = getSelectedRow();
				int column = getSelectedColumn();

				switch(event.getKeyCode()) {

					// move between days
					case KeyEvent.VK_TAB:
						_handleTabOrShiftTabKeyPressed(event, row, column);
						break;

					// keep selection on an occupied cell
					case KeyEvent.VK_PAGE_UP:
						_handlePageUpOrPageDownKeyPressed(event, column, true);
						break;
					case KeyEvent.VK_PAGE_DOWN:
						_handlePageUpOrPageDownKeyPressed(event, column, false);
						break;
					case KeyEvent.VK_HOME:
						_handleHomeOrEndKeyPressed(event, row, true);
						break;
					case KeyEvent.VK_END:
						_handleHomeOrEndKeyPressed(event, row, false);
						break;
					case KeyEvent.VK_LEFT:
						--column;
						_handleArrowKeyPressed(event, row, column);
						break;
					case KeyEvent.VK_RIGHT:
						++column;
						_handleArrowKeyPressed(event, row, column);
						break;
					case KeyEvent.VK_UP:
						--row;
						_handleArrowKeyPressed(event, row, column);
						break;
					case KeyEvent.VK_DOWN:
						++row;
						_handleArrowKeyPressed(event, row, column);
						break;

					// other
					default:
						super.processKeyEvent(event);
						break;
				}

				return;
			}
			super.processKeyEvent(event);
		}

		/**
		 * _handleArrowKeyPressed
		 * @param event KeyEvent
		 * @param row int
		 * @param column int
		 */
		private void _handleArrowKeyPressed(KeyEvent event, int row, int column) {
			// if destination is occupied or outside the table, return to parent
			if(row < 0 || row >= ROW_COUNT || column < 0 || column >= COLUMN_COUNT || getValueAt(row, column) != null) {
				// Outside the grid the table's default handling applies; an empty cell inside it
				// is refused and the selection stays.
				super.processKeyEvent(event);
			} else {
				event.consume();
			}
		}

		/**
		 * _handleHomeOrEndKeyPressed
		 * @param event KeyEvent
		 * @param row int
		 * @param ascending boolean
		 */
		private void _handleHomeOrEndKeyPressed(KeyEvent event, int row, boolean ascending) {
			// Home selects the first occupied cell in the current row, End the last; a row with no
			// days consumes the key and keeps the selection.
			int start = ascending ? 0 : 6;
			int end = ascending ? COLUMN_COUNT : -1;
			int step = ascending ? 1 : -1;
			for(int column = start; column != end; column += step) {
				if(getValueAt(row, column) != null) {
					setRowSelectionInterval(row, row);
					setColumnSelectionInterval(column, column);
					event.consume();
					return;
				}
			}
			event.consume();
		}

		/**
		 * _handlePageUpOrPageDownKeyPressed
		 * @param event KeyEvent
		 * @param column int
		 * @param ascending boolean
		 */
		private void _handlePageUpOrPageDownKeyPressed(KeyEvent event, int column, boolean ascending) {
			// Page Up selects the topmost occupied cell in the current column, Page Down the
			// bottommost.
			int start = ascending ? 0 : ROW_COUNT - 1;
			int end = ascending ? ROW_COUNT : -1;
			int step = ascending ? 1 : -1;
			for(int row = start; row != end; row += step) {
				if(getValueAt(row, column) != null) {
					setRowSelectionInterval(row, row);
					setColumnSelectionInterval(column, column);
					event.consume();
					return;
				}
			}
			event.consume();
		}

		/**
		 * _handleTabOrShiftTabKeyPressed
		 * @param event KeyEvent
		 * @param row int
		 * @param column int
		 */
		private void _handleTabOrShiftTabKeyPressed(KeyEvent event, int row, int column) {
			// if tabs are not used to move focus on this control, return to parent
			if(!isManagingFocus()) {
				return;
			}

			// if tab was pressed, advance to next occupied cell
			// if shift+tab was pressed, retreat to previous occupied cell
			int dayOfMonth;
			int newDayOfMonth;
			int modifiers = event.getModifiers();
			// Modifiers are compared exactly, so Tab with Ctrl or Alt goes to the table's default
			// handling.
			if(modifiers == 0) {
				dayOfMonth = getDayOfMonthAt(row, column);
				// Tab wraps from the last day to the 1st; with no day selected it starts at the
				// 1st.
				if(dayOfMonth == -1 || dayOfMonth == _lastDayOfMonth) {
					newDayOfMonth = 1;
				} else {
					newDayOfMonth = dayOfMonth + 1;
				}
			} else if(modifiers == KeyEvent.SHIFT_MASK) {
				dayOfMonth = getDayOfMonthAt(row, column);
				// Shift+Tab wraps from the 1st to the last day; with no day selected it starts at
				// the last.
				if(dayOfMonth == -1 || dayOfMonth == 1) {
					newDayOfMonth = _lastDayOfMonth;
				} else {
					newDayOfMonth = dayOfMonth - 1;
				}
			} else {
				super.processKeyEvent(event);
				return;
			}
			row = getRowForDayOfMonth(newDayOfMonth);
			column = getColumnForDayOfMonth(newDayOfMonth);
			setRowSelectionInterval(row, row);
			setColumnSelectionInterval(column, column);
			event.consume();
		}
	}
}
