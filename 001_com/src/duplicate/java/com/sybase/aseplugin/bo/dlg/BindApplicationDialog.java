/*
 * Shows a modal dialog that asks for an application name and adds it as a new row to a list the
 * caller supplies. showDialog must create the static dialog support before it builds the
 * controller. The constructor passes that static _ds both to super and to the page.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.TempDBBindDlgGOPage;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

public class BindApplicationDialog extends ASEDialogController {

    /* members */
    private static SCDialogSupport _ds;
    /**
     * This static field is replaced each time a dialog is built, so it refers to the most recent
     * one only.
     */
    private static BindApplicationDialogBOPage _dlgPage;
    private ASAMultiList _applicationList;

/*******************************************************************************

  Constructor

*******************************************************************************/
    public BindApplicationDialog(ASAMultiList applicationList)
    {
	// Relies on showDialog having already assigned _ds.
	super(_ds, new SCPageController[1]);
	_dlgPage = new BindApplicationDialogBOPage(_ds,
						   new TempDBBindDlgGOPage(), applicationList);
	_pageControllers[0] = _dlgPage;
    }



/*******************************************************************************

	Method: showDialog
  Parameters: owner   - Container object of the calling dialog
		  applicationList - list the new application binding is added to
 Description:

*******************************************************************************/
    static public boolean showDialog(Container owner, ASAMultiList applicationList)
    {
	_ds = Support.createDialogSupport(owner);
	_ds.setDialogController(new BindApplicationDialog(applicationList));
	_ds.setTitle(MessageText.getString("MSG_APPLICATION_BINDING"));
	_ds.setResizable(true);
	_ds.setModal(true);

	return _ds.render();
    }


/*******************************************************************************

  	 Method: releaseResources
 Description:
Parameters:   None

*******************************************************************************/
    public void releaseResources()
    {
	  // Clears the shared static support reference and the instance field before the superclass
	  // releases its own resources.
	  _ds    = null;
	  _applicationList = null;

	  super.releaseResources();
    }
}
