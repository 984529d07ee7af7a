/*
 * Wraps the table-data options page in a modal, resizable dialog. getDialog builds and registers
 * the dialog, render shows it, and the getters pass through the page's row limit, null text and
 * row-number flag.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

public class TableDataConfigDialog extends ASEDialogController
{
	private TableDataConfigDialogBOPage _page;

	public static TableDataConfigDialog getDialog(Container gui)
	{
		SCDialogSupport ds = Support.createDialogSupport(gui);

		TableDataConfigDialog dialog = new TableDataConfigDialog(ds);
		ds.setDialogController(dialog);
		ds.setTitle(ASEUtils.getString("MSG_OPTIONS"));
		ds.setResizable(true);
		ds.setModal(true);

		return dialog;
	}

	public boolean render()
	{
		return _dialogSupport.render();
	}

	public TableDataConfigDialog(SCDialogSupport ds)
	{
		super(ds, new SCPageController[1]);
		_page = new TableDataConfigDialogBOPage(ds, this);
		_pageControllers[0] = _page;
	}

	/**
	 * A row count of 0 means no limit, which the page sets when the no-limit option is chosen.
	 */
	public int getRowCount()
	{
		return _page.getRowCount();
	}
	
	public String getNullDisplay()
	{
		return _page.getNullDisplay();
	}

	public boolean showRowNumbers()
	{
		return _page.showRowNumbers();
	}
}
