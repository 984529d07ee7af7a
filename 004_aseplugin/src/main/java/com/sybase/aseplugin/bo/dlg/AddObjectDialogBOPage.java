package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.dlg.AddObjectDlgGOPage;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Page class for the "Add Object" dialog.
 */
class AddObjectDialogBOPage extends ASEPageController
	implements ListSelectionListener
{
	private ASETable _table;
	private AddObjectDlgGOPage _go;
	private AddObjectDialog _parent;
	private String _helpID;

 
	/**
	 * Constructs the page.
	 * 
	 * @param message the message for the dialog.
	 * @param data the table rows.
	 * @param columnNames the table column names.
	 */
	public AddObjectDialogBOPage(
		SCDialogSupport ds,
		AddObjectDialog parent,
		String message,
		Vector data,
		Vector columnNames,
		String helpID)
	{
		super(ds, new AddObjectDlgGOPage());
		_parent = parent;
		_helpID = helpID;
		_go = (AddObjectDlgGOPage) getJPanel();

		_go.messageLabel.setText(message);
		_table = new ASETable(new JLabelTableModel(data, columnNames));

		// Cells whose column class is JLabel are drawn by MyCellRenderer.
		_table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

		_go.scroll.getViewport().add(_table);
		// Several rows, including non-contiguous ones, may be selected at once.
		_table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Every selection change re-evaluates the OK button.
		_table.getSelectionModel().addListSelectionListener(this);
	}
	

    /**
     * @return the helpID
     */
    public String getHelpID()
    {
        return _helpID;
    }


	/**
	 * Enables the 'OK' button according to the current selection.
	 */
	public void init()
	{
		// OK starts disabled unless a row is already selected.
		enableOK();
	}


	/**
	 * Gets the data table on this dialog.
	 * 
	 * @return the data table.
	 */
	public ASETable getDataTable()
	{
		return _table;
	}

	/**
	 * Notification from list selection listener to update UI.
	 */
	public void valueChanged(ListSelectionEvent evt)
	{
		enableOK();
	}

	private void enableOK()
	{
		// At least one selected row is required.
		enableOkButton(_table.getSelectedRowCount() > 0);
	}

}
