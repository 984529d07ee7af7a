/*
 * Opens a modal, resizable options dialog with one page and exposes that page's settings to the
 * caller. getDialog wires the dialog support and controller together; the caller then calls render
 * and reads the row limit, null texts and row-number flag, which hold the page's loaded values or,
 * after OK, the values just saved.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

public class TableDataConfigDialog extends ASEDialogController
{
    private TableDataConfigDialogBOPage _page;
    
    public static TableDataConfigDialog getDialog( Container view )
    {
        SCDialogSupport ds = Support.createDialogSupport(view);
        TableDataConfigDialog controller;
        controller = new TableDataConfigDialog(ds);
        ds.setDialogController(controller);
        ds.setTitle(MessageText.getString("MSG_OPTIONS"));
        ds.setResizable(true);
        ds.setModal(true);
        return controller;
    }

    public boolean render()
    {
        return _dialogSupport.render();
    }

    public TableDataConfigDialog( SCDialogSupport ds )
    {
        // The single-slot array is filled with the page right after super returns.
        super(ds, new SCPageController[1]);
        _page = new TableDataConfigDialogBOPage(ds, this);
        _pageControllers[0] = _page;
    }

    public int getRowCount()
    {
        return _page.getRowCount();
    }

    public String getNullDisplay()
    {
        return _page.getNullDisplay();
    }

    public String getNullCopy()
    {
        return _page.getNullCopy();
    }

    public boolean showRowNumbers()
    {
        return _page.showRowNumbers();
    }
}
