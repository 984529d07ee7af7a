/*
 * Shows a read-only Swing table whose cells hold icons, strings or labels. An inner renderer
 * left-aligns the first column and centers the rest. Callers set the column headings first, which
 * builds a fresh model, and then add, remove or clear rows; each of those row calls also clears
 * the selection. While the table is disabled, text is drawn in the inactive color and point
 * lookups find no cell.
 */
package com.sybase.aseplugin.util.perm;

import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class JPermissionTable extends JTable {

	private DefaultTableModel 	_tableModel;
	
	/**
	 * One label instance is reused for every cell in its column, so each call must reset and
	 * restyle it before handing it back.
	 */
	private class ImageLabelRenderer extends JLabel implements TableCellRenderer {

		private int _alignment;
		
		public ImageLabelRenderer() {
			_alignment = LEFT;
		}
		
		public ImageLabelRenderer(int align) {
			_alignment = align;
		}
			
	    public Component getTableCellRendererComponent(JTable table, Object value,
	    												boolean isSelected, boolean hasFocus, int row, int column) {
		   // Text and icon are reset first so that a null value, or a type not matched below,
		   // shows empty instead of the previous cell's content.
		   setText("");
		   setIcon(null);
		   if (value != null) {
			  EmptyBorder border = new EmptyBorder(1, 1, 1, 1);
			  if (value instanceof Icon)
			  	setIcon((Icon)value);
			  else if (value instanceof String)
			  	setText((String)value);
			  else if (value instanceof JLabel) {
			  	setText(((JLabel)value).getText());
			  	setIcon(((JLabel)value).getIcon());
			  }
			  Font font= getFont();
			  // Keeps the current font family but forces plain style at size 12 on every render.
			  setFont(new java.awt.Font(font.getName(), Font.PLAIN, 12));
			  setHorizontalAlignment(_alignment);
			  setBackground(table.getBackground());
			  if(!table.isEnabled()) {
			  	setForeground(SystemColor.textInactiveText);
			  }
			  else {			  
			  	setForeground(table.getForeground());
			  }
			  // The focused cell gets the look-and-feel focus border; other cells get a 1-pixel
			  // empty border.
			  setBorder(hasFocus ? UIManager.getBorder("List.focusCellHighlightBorder") : border);
		   }
		   return this;
	    }
	}
	
	public JPermissionTable() {
		super();	
		
		// The no-argument JTable constructor installs a DefaultTableModel, so this cast holds
		// until setColumnHeadings swaps in a new model.
		_tableModel = (DefaultTableModel)getModel();				

		this.setCellSelectionEnabled(true);
		this.setBackground(SystemColor.window);		
		this.setForeground(SystemColor.windowText);				
		
		JTableHeader header = this.getTableHeader();
		header.setReorderingAllowed(false);
		
		this.setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
	}

	public void clear() {		
		_tableModel.setNumRows(0);
		clearSelection();
	}
	
	/**
	 * Writes to the model with the caller's view indices; view and model columns match because
	 * header reordering is disabled in the constructor.
	 */
	public void setValueAt(Object aValue, int row, int column) {
		_tableModel.setValueAt(aValue, row, column);		
	}
		
	public void setColumnHeadings(Object[] headings) {		
		// Replacing the model discards every existing row and rebuilds the columns, so the
		// renderers have to be installed again below.
		_tableModel = new DefaultTableModel(headings, 0);
		setModel(_tableModel);
		
		TableColumnModel columnModel = this.getColumnModel();
		int columns = _tableModel.getColumnCount();				
		for(int i = 0; i < columns; i++) {
			if(i == 0){
				columnModel.getColumn(i).setCellRenderer(new ImageLabelRenderer());
			}else{
				columnModel.getColumn(i).setCellRenderer(new ImageLabelRenderer(JLabel.CENTER));	
			}					
		}				
	}	
	
	public void addRow(Object[] row) {
		_tableModel.addRow(row);
		clearSelection();		
	}
	
	public void removeRow(int row) {
		_tableModel.removeRow(row);
		clearSelection();		
	}
	
	public boolean isCellEditable(int row, int col) {
		return false;
	}
	
	/**
	 * Returning -1 while the table is disabled makes clicks and hovers map to no column;
	 * rowAtPoint does the same for rows.
	 */
	public int columnAtPoint(Point point) {
		if(this.isEnabled()) {
			return super.columnAtPoint(point);
		}
		return -1;
	}

	public int rowAtPoint(Point point) {
		if(this.isEnabled()) {
			return super.rowAtPoint(point);
		}
		return -1;
	}
	
	/**
	 * Returns the description of the cell's ImageIcon. A row or column at or past the count, or a
	 * value that is not an icon, raises a plain Exception.
	 */
	public String getCellIconName(int row, int col) throws Exception {
		if(row >= getRowCount()) 
			throw new Exception("Cell row: " + row + " out of bound");
		if(col >= getColumnCount()) 
			throw new Exception("Cell col: " + col + " out of bound");
		Object value = getValueAt(row,col);					
		if(value instanceof Icon)
			return ((ImageIcon)value).getDescription();
		else
			throw new Exception("Cell row: " + row + " col: " + col + " is not an icon");
	}
				
}
