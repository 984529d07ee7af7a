/*
 * Builds a modal, resizable dialog for choosing tables or indexes to bind to a cache, backed by a
 * single page controller. showDialog installs the controller in the caller's dialog support and
 * returns it without showing anything. The caller can then set the selection mode, call render,
 * and read the selected rows and database name; each of these calls is passed on to the page.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.CacheProperties;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

// this dialog is for new binding addition from Cache: <CacheName>
public class AddTableAndIndexDialog extends ASEDialogController
{
	private AddTableAndIndexDialogBOPage _dlgPage;	
	private com.sybase.central.SCDialogSupport _dlgLocal;

	public AddTableAndIndexDialog(SCDialogSupport scds, CacheProperties cp, int choice)
	{
		super(scds, new SCPageController[1], 0);
		// This must be assigned before init runs, because init hands _dlgLocal to the new page
		// controller.
		_dlgLocal = scds;	
		init(cp, choice);
	}
	
	// choice == 0 -> addTableDialog
	// choice == 1 -> addIndexDialog
	public static AddTableAndIndexDialog showDialog(SCDialogSupport scds, 
		CacheProperties cp, int choice)
	{
		// Rendering is left to the caller, who can adjust the selection mode on the returned
		// controller before calling render().
		AddTableAndIndexDialog dlg = new AddTableAndIndexDialog(scds, cp, choice);
		scds.setDialogController(dlg);
		scds.setResizable(true);
		scds.setModal(true);
		scds.setTitle(ASEUtils.getString("MSG_NEW_CACHE_BINDING"));

		return dlg;
	}	
	
	public void init(CacheProperties cp, int choice)
	{ 
		_pageControllers[0] = new AddTableAndIndexDialogBOPage(this, _dlgLocal, cp, choice);
		_dlgPage = (AddTableAndIndexDialogBOPage)_pageControllers[0];
	}
	
	public boolean render()
	{
		return _dialogSupport.render();
	}
	
	/**
	 * rowIndex is a row position such as one returned by getSelected(). The page returns that
	 * row's values from its table model.
	 */
	public Vector getSelectedRow(int rowIndex)
	{
		return _dlgPage.getSelectedRow(rowIndex);
	}

	public void setMultipleSelections(boolean m)
	{
		_dlgPage.setMultipleSelections(m);
	}

	public int[] getSelected()
	{
		return _dlgPage.getSelected();
	}

	public String getDBName()
	{
		return _dlgPage.getDBName();
	}
	
	
}
