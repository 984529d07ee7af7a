/*
 * Renders property-list cells with one of two reused DefaultTableCellRenderer instances, chosen by
 * whether the table reports the cell editable, then recolors it for the disabled, focused,
 * selected or plain state. Editable cells get the window background when focused or plain, while
 * non-editable cells use the control color, so the two kinds look different. An ASAPropertyData
 * whose value is an ASAIconTextData also shows that icon. The _editable flag records which
 * renderer served the last call, and getAccessibleContext reads it.
 */
package com.sybase.asa;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.accessibility.AccessibleContext;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * ASAPropertyDataTableCellRenderer is an Adaptive Server Anywhere-specific class used to
 * provide the appropriate renderer for a cell in the ASAPropertyList.
 * @see ASAPropertyData
 * @see ASAPropertyList
 * @see ASAPropertyListTableModel
 **/
public class ASAPropertyDataTableCellRenderer implements TableCellRenderer {

	/**
	 * These are read from UIManager once, when the class loads, so a later look-and-feel change
	 * does not update them.
	 */
	private static final Color FOREGROUND_COLOR = UIManager.getColor("Table.foreground");
	private static final Color BACKGROUND_COLOR = UIManager.getColor("Table.background");
	private static final Color SELECTION_FOREGROUND_COLOR = UIManager.getColor("Table.selectionForeground");
	private static final Color SELECTION_BACKGROUND_COLOR = UIManager.getColor("Table.selectionBackground");
	private static final Color FOCUS_CELL_FOREGROUND_COLOR = UIManager.getColor("Table.focusCellForeground");
	private static final Color FOCUS_CELL_BACKGROUND_COLOR = UIManager.getColor("Table.focusCellBackground");
	private static final Color INACTIVE_FOREGROUND_COLOR = UIManager.getColor("TextField.inactiveForeground");
	private static final Border FOCUS_BORDER = UIManager.getBorder("List.focusCellHighlightBorder");
	private static final Border NO_FOCUS_BORDER = new EmptyBorder(1,1,1,1);
	
	/**
	 * Each call reconfigures and returns one of these shared instances, so a returned component
	 * holds only until the next call.
	 */
	private DefaultTableCellRenderer _nonEditableRenderer;
	private DefaultTableCellRenderer _editableRenderer;
	private boolean _editable;

	/**
	 * Constructs a new ASAPropertyDataTableCellRenderer.
	 **/
	public ASAPropertyDataTableCellRenderer() {
		_nonEditableRenderer = new DefaultTableCellRenderer();
		_editableRenderer = new DefaultTableCellRenderer();
		_editable = false;
	}

	/**
     * @return AccessibleContext of the renderer used for the last rendered cell
     */
	public AccessibleContext getAccessibleContext() {
		// Follows only the most recent render call; before any call it is the non-editable
		// renderer's context.
		if (_editable)
			return _editableRenderer.getAccessibleContext();
		else
			return _nonEditableRenderer.getAccessibleContext();
	}

	/**
     * @param table ASAPropertyList - the renderer's parent
     * @param object Object - either an ASAPropertyData object, or other object of String, Boolean
     * @param isSelected boolean
     * @param hasFocus boolean
     * @return Component - the appropriate renderer
     * @see TableCellRenderer#getTableCellRendererComponent
     */
	public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column) {

		DefaultTableCellRenderer renderer;
		// Editability is asked of the table, so the model behind it decides.
		if (table.isCellEditable(row,column)) {     
			_editable = true;
			renderer = _editableRenderer;
			// The base call sets text and default colors first; the setters below then override
			// those colors.
			renderer.getTableCellRendererComponent(table, object, isSelected, hasFocus, row, column);
			if (! table.isEnabled()) {
                renderer.setForeground(INACTIVE_FOREGROUND_COLOR);
                renderer.setBackground(SystemColor.control);
			} else if (hasFocus) {
				renderer.setForeground(FOCUS_CELL_FOREGROUND_COLOR);
				renderer.setBackground(SystemColor.window);
				
			} else if (isSelected) {
                renderer.setForeground(SELECTION_FOREGROUND_COLOR);
                renderer.setBackground(SELECTION_BACKGROUND_COLOR);
			} else {
				renderer.setForeground(FOREGROUND_COLOR);
				renderer.setBackground(SystemColor.window);
			}
		} else {
			_editable = false;
			renderer = _nonEditableRenderer;
			renderer.getTableCellRendererComponent(table, object, isSelected, hasFocus, row, column);
			if (! table.isEnabled()) {
				renderer.setForeground(INACTIVE_FOREGROUND_COLOR);
				renderer.setBackground(SystemColor.control);
			} else if (isSelected) {
				renderer.setForeground(SELECTION_FOREGROUND_COLOR);
				renderer.setBackground(SELECTION_BACKGROUND_COLOR);
			} else if (hasFocus) {
				renderer.setForeground(FOCUS_CELL_FOREGROUND_COLOR);
				renderer.setBackground(SystemColor.control);
			} else {
				renderer.setForeground(FOREGROUND_COLOR);
				renderer.setBackground(SystemColor.control);
			}
		}

		// Set icon
		ASAPropertyData propertyData;
		// The instanceof test already rules out null; any other value clears the icon, since the
		// reused renderer would otherwise keep the previous cell's icon.
		if (object != null && object instanceof ASAPropertyData && (propertyData = (ASAPropertyData) object).value instanceof ASAIconTextData)
			renderer.setIcon(((ASAIconTextData)propertyData.value).icon);
		else
			renderer.setIcon(null);

		// Set border
		renderer.setBorder((hasFocus) ? FOCUS_BORDER : NO_FOCUS_BORDER);

		return renderer;
    }

}
