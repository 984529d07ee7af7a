package com.sybase.aseplugin.bo.dlg;

import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * Dialog for adding nodes to an Auxilliary Server.
 */
public class AddNodesToAuxServerDialog extends ASEDialogController
{
	private AddNodesToAuxServerPage _page;

	
	/**
	 * Gets the Add Nodes to Auxilliary Server dialog.
	 * 
	 * @param container the parent container for the dialog.
	 * @param title the title for the dialog.
	 * @param messageText the message for the dialog.
	 * @param conn connection to the server.
	 * @param nodes nodes to choose from.
	 * @return the dialog.
	 */
	public static AddNodesToAuxServerDialog
	getDialog(Container container,
	          String title,
	          String messageText,
	          ASConnection conn,
	          IServer[] nodes)
	{
		// This does not render the dialog; the caller calls render() and then reads
		// getSelectedNodes.
		SCDialogSupport ds = Support.createDialogSupport(container);
		AddNodesToAuxServerDialog dialog =
			new AddNodesToAuxServerDialog(ds, conn, nodes);

		ds.setDialogController(dialog);
		ds.setTitle(title);
		ds.setResizable(true);
		ds.setModal(true);
		// The message goes to the page, which exists only once the constructor has run.
		dialog._page.setMessageText(messageText);
		return dialog;
	}


	/**
	 * Constructs a new dialog.
	 * 
	 * @param ds dialog support.
	 * @param conn connection to the server.
	 * @param nodes nodes to choose from.
	 **/
	public AddNodesToAuxServerDialog(SCDialogSupport ds,
	                                 ASConnection conn,
	                                 IServer[] nodes)
	{
		// The dialog has exactly one page, the node list.
		super(ds, new SCPageController[1]);
		_page = new AddNodesToAuxServerPage(ds, this, conn, nodes);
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
	 * Gets the selected node(s).
	 * 
	 * @return the selected node(s).
	 */
	public IServer[] getSelectedNodes()
	{
		// Returns null when no row is selected.
		return _page.getSelectedNodes();
	}

}
