/*
 * Builds a modal, resizable dialog whose single page shows a check list. getDialog configures the
 * dialog and returns it without showing it. The caller then calls render and reads the page's list
 * through getList. The header text, the vectors and the id are passed unchanged to the page, which
 * also receives this controller.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

public class MultiCheckListDialog extends ASEDialogController
{

    public static MultiCheckListDialog getDialog(Container c, String title,
            String headerText, Vector listElements, Vector checkedElements,
            Vector descriptions, Vector keys, String id)
    {
        SCDialogSupport ds = Support.createDialogSupport(c);
        MultiCheckListDialog dlg = new MultiCheckListDialog(ds, headerText,
                listElements, checkedElements, descriptions, keys, id);
        ds.setDialogController(dlg);
        ds.setTitle(title);
        ds.setResizable(true);
        ds.setModal(true);
        return dlg;
    }

    public boolean render()
    {
        return _dialogSupport.render();
    }

    /**
     * Public, but only getDialog also registers the controller with the support and sets the
     * title, resizing and modality.
     */
    public MultiCheckListDialog(SCDialogSupport ds, String headerText,
            Vector listElements, Vector checkedElements, Vector descriptions,
            Vector keys, String id)
    {
        super(ds, new SCPageController[1]);
        _page = new MultiCheckListDialogBOPage(ds, this, headerText,
                listElements, checkedElements, descriptions, keys, id);
        _pageControllers[0] = _page;
    }

    private MultiCheckListDialogBOPage _page;

    /**
     * Delegates to the single page created in the constructor.
     */
    public ASAMultiCheckList getList()
    {
        return _page.getList();
    }

}
