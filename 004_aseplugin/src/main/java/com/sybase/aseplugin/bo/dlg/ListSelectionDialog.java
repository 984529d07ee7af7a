package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

/**
 * Shows a modal list of strings and reports the one picked. getDialog wires a new dialog support
 * to a controller with one page. render shows it and returns the support's result, and getChoice
 * then reads the selection from that page.
 */
public class ListSelectionDialog extends ASEDialogController
{
	private ListSelectionDialogBOPage _page;

	public static ListSelectionDialog getDialog(Container parent, String title, String prompt, Vector choices, String helpID)
	{
		SCDialogSupport ds = Support.createDialogSupport(parent);
		ListSelectionDialog dlg = new ListSelectionDialog(ds, prompt, choices, helpID);
		ds.setDialogController(dlg);
		ds.setTitle(title);
		ds.setResizable(true);
		ds.setModal(true);
		return dlg;
	}

	public ListSelectionDialog(SCDialogSupport ds, String prompt, Vector choices, String helpID)
	{
		super(ds, new SCPageController[1]);
		_page = new ListSelectionDialogBOPage(ds, this, prompt, choices, helpID);
		_pageControllers[0] = _page;
	}
	public boolean render()
	{
		return _dialogSupport.render();
	}
	public String getChoice()
	{
		return _page.getChoice();
	}
}
