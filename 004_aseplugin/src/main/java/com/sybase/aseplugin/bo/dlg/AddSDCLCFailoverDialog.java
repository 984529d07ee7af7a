package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.SDCLCInstanceListDlgGOPage;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.List;

public class AddSDCLCFailoverDialog extends ASEDialogController
{

	private static SCDialogSupport _ds;
	private static AddSDCLCFailoverDialogBOPage _dlgPage;

	/**
	 * Constructor for the AddSDCLCFailoverDialog object
	 * 
	 * @param instList
	 *        list that receives the selected instances
	 * @param availableInstances
	 *        instances offered for selection
	 */
	public AddSDCLCFailoverDialog(ASAMultiList instList, List availableInstances)
	{
		// The base controller and the page both receive the static _ds, so showDialog must assign
		// it before calling this constructor. After releaseResources has run, _ds is null.
		super(_ds, new SCPageController[1]);
		_dlgPage = new AddSDCLCFailoverDialogBOPage(_ds, new SDCLCInstanceListDlgGOPage(),
				instList, availableInstances);
		_pageControllers[0] = _dlgPage;
	}

	/**
	 * Releases resources, clearing the shared _ds reference.
	 */
	public void releaseResources()
	{
		// _ds is static and shared by every instance. Clearing it here affects any later
		// construction until showDialog assigns it again.
		_ds = null;
		super.releaseResources();
	}

	/**
	 * Shows the dialog for adding failover instances.
	 * 
	 * @param container
	 *        parent container
	 * @param instList
	 *        list that receives the selected instances
	 * @param availableInstances
	 *        instances offered for selection
	 * @return the result of rendering the dialog
	 */
	public static boolean showDialog(Container container, ASAMultiList instList,
			List availableInstances)
	{
		SCDialogSupport dialog = Support.createDialogSupport(container);
		// This must precede the constructor call on the next line, because the constructor reads
		// _ds.
		_ds = dialog;
		dialog.setDialogController(new AddSDCLCFailoverDialog(instList, availableInstances));
		dialog.setTitle(ASEUtils.getString("MSG_ADD_SDC_LC_FAILOVER"));
		dialog.setResizable(true);
		dialog.setModal(true);
		return dialog.render();
	}
}
