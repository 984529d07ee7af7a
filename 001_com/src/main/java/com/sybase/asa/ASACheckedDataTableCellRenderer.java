package com.sybase.asa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * ASACheckedDataTableCellRenderer
 */
public class ASACheckedDataTableCellRenderer extends JPanel implements TableCellRenderer {

	/**
	 * colors used by ASACheckedDataTableCellRenderer
	 */
	private static final Color FOREGROUND_COLOR = UIManager.getColor("Table.foreground");
	/**
	 * Read once when the class loads, so a later look and feel change does not reach these colors.
	 */
	private static final Color BACKGROUND_COLOR = UIManager.getColor("Table.background");
	private static final Color SELECTION_FOREGROUND_COLOR = UIManager.getColor("Table.selectionForeground");
	private static final Color SELECTION_BACKGROUND_COLOR = UIManager.getColor("Table.selectionBackground");
	private static final Color FOCUS_CELL_FOREGROUND_COLOR = UIManager.getColor("Table.focusCellForeground");
	private static final Color INACTIVE_FOREGROUND_COLOR = UIManager.getColor("TextField.inactiveForeground");

	/**
	 * focus border required to present to user, that table (List) cell has focus
	 */
	private static final Border FOCUS_BORDER = UIManager.getBorder("List.focusCellHighlightBorder");
	/**
	 * Keeps a one-pixel inset when the cell has no focus.
	 */
	private static final Border NO_FOCUS_BORDER = new EmptyBorder(1,1,1,1);

	protected JCheckBox checkBox;
	protected JLabel label;

	/**
	 * constructor
	 */
	public ASACheckedDataTableCellRenderer() {
		// setup the default colors and layout intrinsics
		setForeground(FOREGROUND_COLOR);
		setBackground(BACKGROUND_COLOR);
		setOpaque(true);

		// setup the panel layout, place the check box and
		// label into this panel layout
		setLayout(new BorderLayout());

		checkBox = new JCheckBox();
		checkBox.setForeground(FOREGROUND_COLOR);
		checkBox.setBackground(BACKGROUND_COLOR);
		checkBox.setOpaque(true);
		add(checkBox, BorderLayout.WEST);

		label = new JLabel();
		label.setOpaque(true);
		add(label, BorderLayout.CENTER);
	}

	/**
	 * getAccessibleContext
	 * @return AccessibleContext
	 */
	public AccessibleContext getAccessibleContext() {
		// Screen readers are given the label, so they announce the cell text rather than the
		// panel.
		return label.getAccessibleContext();
	}

	/**
	 * getTableCellRendererComponent
	 * @param table JTable
	 * @param value Object
	 * @param selected boolean
	 * @param hasFocus boolean
	 * @param row int
	 * @param column int
	 * @return Component
	 */
	public Component getTableCellRendererComponent(JTable table,
			 							 		   Object value,
											 	   boolean selected,
											 	   boolean hasFocus,
											 	   int row,
											 	   int column) {
		// One panel is reused for every cell, so each call must set every property that varies
		// between cells.
		boolean enabled = table.isEnabled();

		// A null value leaves the check box and label text as set for the previous cell painted.
		if(value != null) {
			// setup the check box based upon enablement and selection
			// state within the provided checked data
			ASACheckedData checkedData = (ASACheckedData)value;
			// The check box is enabled only when both the table and the item allow it.
			checkBox.setEnabled(enabled && checkedData.isEnabled);
			checkBox.setSelected(checkedData.isChecked);

			// the label text is taken from the checked data
			label.setText(checkedData.toString());
		}

		if(selected) {
			// Only the label shows selection; the check box keeps the table background.
			label.setBackground(SELECTION_BACKGROUND_COLOR);
		} else {
			label.setBackground(BACKGROUND_COLOR);
		}

		// setup the target text color for the label
		if(!enabled) {
			// Priority is disabled, then selected, then focused, then normal.
			label.setForeground(INACTIVE_FOREGROUND_COLOR);
		} else if(selected) {
			label.setForeground(SELECTION_FOREGROUND_COLOR);
		} else if(hasFocus) {
			label.setForeground(FOCUS_CELL_FOREGROUND_COLOR);
		} else {
			label.setForeground(FOREGROUND_COLOR);
		}

		// note: focus border required to present to user, that table (List) cell has focus
		setBorder((hasFocus) ? FOCUS_BORDER : NO_FOCUS_BORDER);
		return this;
	}
}
