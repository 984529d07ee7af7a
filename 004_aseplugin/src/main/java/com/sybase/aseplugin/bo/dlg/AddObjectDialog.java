package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

/**
 * Dialog that shows the "Add Object" dialog and lets the user select
 * an object and return that selection.
 */
public class AddObjectDialog extends ASEDialogController
{
	/**
	 * Dialog with one AddObjectDialogBOPage holding the object table.
	 */
	private AddObjectDialogBOPage _page;


	/**
	 * Gets the Add Object dialog.
	 * 
	 * @param container the parent container for the dialog.
	 * @param title the title for the dialog.
	 * @param message the message for the dialog.
	 * @param dbs the table rows.
	 * @param objNames the table column names.
	 * @return the dialog.
	 */
	public static AddObjectDialog
	getDialog(Container container,
	          String title,
	          String message,
	          Vector dbs,
	          Vector objNames,
	          String helpID)
	{
		// This does not render the dialog. The caller calls render() and then reads the selection
		// from getDataTable.
		SCDialogSupport ds = Support.createDialogSupport(container);
		AddObjectDialog dialog = new AddObjectDialog(ds, message, dbs, objNames, helpID);

		ds.setDialogController(dialog);
		ds.setTitle(title);
		ds.setResizable(true);
		ds.setModal(true);
		return dialog;
	}


	/**
	 * Constructs a new Add Object dialog.
	 * 
	 * @param ds dialog support.
	 * @param message the message for the dialog.
	 * @param dbs the table rows.
	 * @param objNames the table column names.
	 */
	public AddObjectDialog(
		SCDialogSupport ds,
		String message,
		Vector dbs,
		Vector objNames,
		String helpID)
	{
		// The dialog has one page, created here with this dialog as its parent.
		super(ds, new SCPageController[1]);
		_page = new AddObjectDialogBOPage(ds, this, message, dbs, objNames, helpID);
		_pageControllers[0] = _page;
	}


	/**
	 * Displays the dialog.
	 * 
	 * @return the result of rendering the dialog.
	 */
	public boolean render()
	{
		return _dialogSupport.render();
	}


	/**
	 * Gets the data table on this dialog.
	 * 
	 * @return the data table.
	 */
	public ASETable getDataTable()
	{
		// The live table is returned, so its selection reflects what the user picked.
		return _page.getDataTable();
	}


}
