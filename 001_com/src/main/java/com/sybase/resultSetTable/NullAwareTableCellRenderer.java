package com.sybase.resultSetTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Wraps a column renderer. It handles nulls, SQL dates and times, truncation and selection colors
 * itself.
 */
class NullAwareTableCellRenderer implements TableCellRenderer {

	private int _truncationLength;
	private TableCellRenderer _renderer;
	/**
	 * Both fields are static and shared by every instance. Each constructor overwrites the null
	 * text for all columns, and the default renderer takes its font from the first table that uses
	 * it.
	 */
	static DefaultTableCellRenderer  _defaultRenderer = null;
	static String    _nullDisplayString;

	protected static Border      _noFocusBorder = new EmptyBorder(1, 2, 1, 2);

	/**
	 *	Constructor
	 */
	NullAwareTableCellRenderer(TableCellRenderer renderer,
							   String nullDisplayString,
							   int truncationLength) {

		super();

		_nullDisplayString = nullDisplayString;
		_renderer = renderer;
		_truncationLength = truncationLength;
	}

	/**
	 *	Null values are shown with the null display string and dates and
	 *	times as plain text by a shared default renderer; all other values
	 *	are passed to the renderer supplied at construction.
	 */
	public Component getTableCellRendererComponent(JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column) {

		Component component;

		// SQL Date, Time and Timestamp values bypass the wrapped renderer and are shown in their
		// JDBC toString form.
		boolean showAsIs = (value instanceof Timestamp
							|| value instanceof java.sql.Date
							|| value instanceof Time);

		if ( (value == null) || showAsIs) {
			if (_defaultRenderer == null) {
				_defaultRenderer = new DefaultTableCellRenderer();
				_defaultRenderer.setFont(table.getFont());
			}

			if (showAsIs) {
				// For example, a length of 10 keeps only the first 10 characters of a Timestamp's
				// text.
				if (_truncationLength != 0) {
					String s = value.toString();
					if (s.length() > _truncationLength)
						value = s.substring(0, _truncationLength);
				}
				_defaultRenderer.setText(value.toString());
			} else
				_defaultRenderer.setText(_nullDisplayString);

			/*
			 * Set focus border
			 */
			if (hasFocus) {
				_defaultRenderer.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			} else {
				_defaultRenderer.setBorder(_noFocusBorder);
			}
			component = _defaultRenderer;

			// Copies the wrapped renderer's alignment so that null and date cells line up with the
			// rest of the column.
			if (component instanceof JLabel &&
				(_renderer != null && _renderer instanceof JLabel) ) {
				int oldAlignment = ( (JLabel)component).getHorizontalAlignment();
				int newAlignment = ( (JLabel)_renderer).getHorizontalAlignment();
				if (oldAlignment != newAlignment)
					((JLabel)component).setHorizontalAlignment(newAlignment);
			}

		} else {
			/*
			 * Design decision: if value is a BLOB then let the renderer truncate. If
			 * value is non-binary then the NullAwareTableCellRenderer will do the
			 * truncation.
			 */
			if (_truncationLength != 0 &&
				!(value instanceof byte[])) {
			    String s = value.toString();
			    if (s.length() > _truncationLength)
					value = s.substring(0, _truncationLength);
			}

			/*
			 * If the string starts with <HTML> the HTML renderer will not
			 * carry the foreground or background color of the selected row. So
			 * prepend the string with a " " if the string starts with
			 * <HTML>.
			 */
			if (value instanceof String) {
			    // The match ignores case, so "<HTML>" and "<Html>" also get the leading space.
			    if (((String)value).regionMatches(true, 0, "<html>",0, 6)) {
				value = " " + value;
			    }
			}
			component = _renderer.getTableCellRendererComponent(
				table, value, isSelected, hasFocus, row, column);

		}

		Color fg, bg;

		// Colors are set here for both branches and override any colors the wrapped renderer set.
		if (isSelected) {
			// If the table has the focus, use standard
			// selected colors, else, use the system control colors.
			// The focused cell keeps the normal colors so that
			// the user can see more easily if the table has focus.
			if (table.hasFocus()) {
				if (hasFocus) {
					fg = table.getForeground();
					bg = table.getBackground();
				} else {
					fg = table.getSelectionForeground();
					bg = table.getSelectionBackground();
				}
			} else {
				fg = SystemColor.controlText;
				bg = SystemColor.control;
			}
		} else {
			fg = table.getForeground();
			bg = table.getBackground();
		}

		component.setForeground(fg);
		component.setBackground(bg);

		return component;
	}
}
