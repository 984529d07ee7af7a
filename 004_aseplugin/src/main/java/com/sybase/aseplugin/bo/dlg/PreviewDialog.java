/*
 * Two getDialog factories fill a PreviewDialogGOPage in one of two modes: text in infoEditor, or
 * rows and headings in infoMultiList. Each hides the scroll pane of the other component, and both
 * hand off to create, which makes the dialog support, sets the title and calls the private
 * constructor. The constructor wraps the page in a single page controller that only reports the
 * given help ID. Callers then call render and can reach both components through the getters.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.PreviewDialogGOPage;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

/**
 * A dialog that shows a read-only text, or rows under column headings, beneath a label.
 */
public class PreviewDialog extends ASEDialogController
{
	private PreviewDialogGOPage _go;

	/**
	 * Private, so instances come only through getDialog and create, which have already filled the
	 * page in one of the two modes.
	 */
	private PreviewDialog(SCDialogSupport ds, PreviewDialogGOPage go, String helpID)
	{
		super(ds, new SCPageController[1]);
		_go = go;
		// The page controller adds only the help ID; the content is already in the page by this
		// point.
		_pageControllers[0] = new PreviewDialogBOPage(ds, go, helpID);
		ds.setDialogController(this);
		ds.setResizable(true);
		ds.setModal(true);
	}

	/**
	 * A dialog that shows the text.
	 */
	public static PreviewDialog getDialog(Container container, String title, String label, String text, String helpID)
	{
		PreviewDialogGOPage go = new PreviewDialogGOPage(label);
		go.infoEditor.setText(text);
		// Moving the caret to 0 makes the view start at the top of the text instead of at its end.
		go.infoEditor.setCaretPosition(0);
		// Only the list's scroll pane is hidden; the list itself stays reachable through
		// getInfoMultiList.
		go.infoMultiList.getScrollPane().setVisible(false);
		return create(container, title, go, helpID);
	}

	/**
	 * A dialog that lists the rows, each a Vector of column values, under the column headings.
	 */
	public static PreviewDialog getDialog(Container container, String title, String label, Vector rows, Vector columnHeadings, String helpID)
	{
		// The page hands its second and third arguments to ASAMultiList(Vector rowData, Vector
		// columnNames) in that order.
		PreviewDialogGOPage go = new PreviewDialogGOPage(label, rows, columnHeadings);
		// In list mode the editor's scroll pane is hidden, so only the rows show.
		go.infoEditor.getScrollPane().setVisible(false);
		return create(container, title, go, helpID);
	}

	private static PreviewDialog create(Container container, String title, PreviewDialogGOPage go, String helpID)
	{
		SCDialogSupport ds = Support.createDialogSupport(container);
		ds.setTitle(title);
		return new PreviewDialog(ds, go, helpID);
	}

	public boolean render()
	{
		// What this returns is whatever the dialog support's render returns.
		return _dialogSupport.render();
	}

	public ASAEditor getInfoEditor()
	{
		return _go.infoEditor;
	}

	public ASAMultiList getInfoMultiList()
	{
		return _go.infoMultiList;
	}

	/**
	 * Static, so it keeps no reference to a PreviewDialog instance.
	 */
	static class PreviewDialogBOPage extends ASEPageController
	{
		private String _helpID;

		PreviewDialogBOPage(SCDialogSupport ds, PreviewDialogGOPage go, String helpID)
		{
			super(ds, go);
			_helpID = helpID;
		}

		public String getHelpID()
		{
			return _helpID;
		}
	}
}
