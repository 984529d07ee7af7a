/*
 * Shared renderer for JList and JTable cells whose values are JLabels: one opaque label copies the
 * value's text and icon, and paints system highlight colours when selected and white and black
 * otherwise. The same instance is returned for every cell.
 */
package com.sybase.aseplugin.util.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

public class  MyCellRenderer extends JLabel implements ListCellRenderer, TableCellRenderer
{
	public  MyCellRenderer()
	{
		setOpaque(true); //MUST do this for background to show up.
	}

	public Component getListCellRendererComponent(JList list, Object value,
												  int index, boolean isSelected, boolean cellHasFocus)
	{

		// A null value leaves the text, icon and colours from the previously rendered cell in
		// place; any non-JLabel value throws ClassCastException.
		JLabel label = (JLabel)value;

		if(label != null)
		{
			this.setText(label.getText());
			this.setIcon(label.getIcon());
			this.setBackground(isSelected ? SystemColor.textHighlight : Color.white);
			this.setForeground(isSelected ? SystemColor.textHighlightText : Color.black);
		}

		return this;
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
							   boolean isSelected, boolean hasFocus, int row, int column)
	{

		JLabel label = (JLabel)value;

		if(label != null)
		{
			this.setText(label.getText());
			this.setIcon(label.getIcon());
			this.setBackground(isSelected ? SystemColor.textHighlight : Color.white);
			this.setForeground(isSelected ? SystemColor.textHighlightText : Color.black);
		}

		return this;
	}


}
