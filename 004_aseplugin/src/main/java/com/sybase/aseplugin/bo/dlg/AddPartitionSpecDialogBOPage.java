/*
 * Collects one partition specification row: a name, a segment and, for specs whose target list
 * does not have exactly two columns, one value per partition column. The constructor picks the
 * mode from _specList's column count, and init loads the segment choices. Value edits and list
 * selections run enableOK, which requires every value cell to be filled. onOk appends a row to the
 * caller's _specList and fills it from the controls, quoting values of non-numeric columns.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.PartitionSpecDlgGOPage;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.SCDialogSupport;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Page for the Define Partition Specification dialog.
 */
class AddPartitionSpecDialogBOPage extends ASEDocPageController
	implements ListSelectionListener
{
	private PartitionSpecDlgGOPage _go;
	private TableSO _so;
	private ASAMultiList _itemList;
	private ASAMultiList _specList;

	private Vector _segments;


	public AddPartitionSpecDialogBOPage(SCDialogSupport ds, TableSO so,
										ASAMultiList specList)
	{
		super(ds, new PartitionSpecDlgGOPage());
		_go = (PartitionSpecDlgGOPage) getJPanel();

		_so = so;
		_specList = specList;

		// Exactly two columns means the spec has only a name and a segment. In that mode the value
		// grid is hidden and _itemList stays null. Any other count builds the per-column grid.
		if (_specList.getColumnCount() != 2)
		{
			try
			{
				// If a "column = value" type of spec, need a list
				// so that user can select what column they 
				// want to spec for.
				String[] itemsToList = _so.getPartitionColumns();
				String datatypeText
				  = ASEUtils.getString("TBH_COLUMN_VALUES_DATATYPE");
				String valueText
				  = ASEUtils.getString("DISP_VALUE_TEXT");
				_itemList = new ASAMultiList(new String[]{datatypeText, valueText})
				{
					// Only the value column is editable. The column description stays fixed.
					public boolean isCellEditable(int row, int col)
					{
							return (col == 1);
					}
				};

				// Add each partition column to a list.
				for (int i = 0; i < itemsToList.length; i++)
				{
					// Every value starts empty, so OK stays off until each one is typed.
					_itemList.addRow(new Object[]{itemsToList[i], ""});
				}

				//now make the value column editable.	
				TableColumn valueCol =
					_itemList.getColumn(ASEUtils.getString("DISP_VALUE_TEXT"));
				valueCol.setCellRenderer(new DefaultTableCellRenderer());
				valueCol.setCellEditor(new DefaultCellEditor(new JTextField()));

				JTextField valueEntry = (JTextField) 
				  ((DefaultCellEditor) valueCol.getCellEditor()).getComponent();

				// Registers this page on the cell editor's text field, so keystrokes inside a
				// value cell re-run the check.
				valueEntry.getDocument().addDocumentListener(this);

				_itemList.addListSelectionListener(this);
				_itemList.getScrollPane().setPreferredSize(new Dimension(275,130));

				_go.listScrollPane.getViewport().setView(_itemList.getScrollPane());

			}
			catch (SQLException sqle)
			{
				// If getPartitionColumns fails, the error is shown and _itemList is left unset.
				Support.showDetailsError(_so.getConnection(), 
										 this.getClass(), 
										 sqle.getMessage(),
										 sqle);
			}
		}
		else
		{
			_go.listScrollPane.setVisible(false);
			_go.partitionLabel.setVisible(false);
		}

	}


	public String getHelpID()
	{
		return "HELP_PARTITION_DLG_SPEC_15";
	}

	
	public void init()
		throws SQLException
	{
		// Populate with the segments available for the partition
		_go.segmentCombo.setModel(new DefaultComboBoxModel(_so.getSegmentsForPartition()));

		// With more than two columns the values start empty, so OK is disabled from the start.
		if (_specList.getColumnCount() > 2)
		{
			enableOkButton(false);
		}
		if (_itemList != null)
		{
			_itemList.setSorting(false);
		}
	}


	public void textValueChanged(DocumentEvent dEvent)
	{
		enableOK();
	}

	public void valueChanged(ListSelectionEvent lse)
	{
		enableOK();
	}

	private void enableOK()
	{
		try
		{
			// Commits any value still being typed so the loop below reads it. A
			// NullPointerException from this call is ignored.
			_itemList.getCellEditor().stopCellEditing();
		}
		catch(NullPointerException npe)
		{
			;
		}
		// A whole-table change event refreshes the display with the committed values.
		_itemList.tableChanged(new TableModelEvent(_itemList.getModel()));

		// An empty list is invalid, and so is any empty value cell. Example: rows with values "1"
		// and "" give false.
		boolean validSelection = 
			(_itemList.getRowCount() > 0) 
			? true
			: false;

		for (int i = 0; i < _itemList.getRowCount(); i++)
		{
			String ss = (String) _itemList.getValueAt(i, 1);
			if (ss.equals(""))
			{
			   	validSelection = false;
				break;
			}
		}

		enableOkButton(validSelection);
	}


	public boolean onOk()
	{
		try
		{
			_itemList.getCellEditor().stopCellEditing();
		}
		catch(NullPointerException npe)
		{
			;
		}

		// Add the values from the various controls to the MultiList.

		try
		{
			// The new row mirrors the list's shape, with the segment combo always last. The code
			// below relies on that when it reads column columnCount-1.
			_specList.addRow((_specList.getColumnCount() == 2)
				? new Object[]{
				new ASAIconTextUserData(""),
				new ASAComboBox(_so.getSegmentsForPartition())
			}
				: new Object[]{
				new ASAIconTextUserData(""),
				new ASAIconTextUserData(""),
				new ASAComboBox(_so.getSegmentsForPartition())
			});
		}
		catch (SQLException sqle)
		{
			Support.showDetailsError(
				_so.getConnection(), 
				this.getClass(), sqle.getMessage(), sqle);
		}

		DomainDatatypes dt
		  = _so.getConnection().getDomainDatatypes();

		// Now fill in this row we just added with the correct values.
		int rowNdx = _specList.getRowCount() - 1;
		_specList.setValueAt(_go.nameText.getText(), rowNdx, 0);

		int columnCount = _specList.getColumnCount();

		ASAComboBox segmentCombo
		  = (ASAComboBox) _specList.getValueAt(rowNdx, columnCount-1);

		segmentCombo.setSelectedItem(_go.segmentCombo.getSelectedString());

		if (columnCount > 2) // column = value spec
		{ 
			String values = "";

			// Go through the item lists and parse them to get the value expressions.
			for (int i = 0; i <= _itemList.getRowCount() -1; i++)
			{
				String col = (String) _itemList.getValueAt(i, 0);

				// Determine the datatype of the column 
				// (format is column_name (datatype))
				String colDatatype = col.substring(0, col.lastIndexOf(")"));
				colDatatype = colDatatype.substring(colDatatype.lastIndexOf("(") + 1);

				boolean isNumeric = dt.isNumeric(colDatatype);

				try
				{
					if (!isNumeric)
					{
						// A type not recognised as numeric gets a second check as a user-defined
						// type, after useDB on the table's database SO.
						_so.getDatabaseSO().useDB();
						isNumeric = dt.isUDTNumeric(colDatatype);
					}
					if (isNumeric)
					{
						// Each value is followed by ", ". A numeric 10 and a character abc give
						// "10, 'abc', ".
						values += ((String) _itemList.getValueAt(i, 1) + ", ");
					}
					else
					{ // Need quotes around it.
						values 
						  += ("'" + (String) _itemList.getValueAt(i, 1) + "', ");
					}
				}
				catch(SQLException sqle)
				{
					Support.showDetailsError(
					_so.getConnection(), 
					this.getClass(), sqle.getMessage(), sqle);
				}
			}

			// Cutting at the last comma drops the trailing separator, so "10, 'abc', " becomes
			// "10, 'abc'".
			String newVals = values.substring(0, values.lastIndexOf(","));
			_specList.setValueAt(newVals, rowNdx, 1);
		}

		return true;
	}
}
