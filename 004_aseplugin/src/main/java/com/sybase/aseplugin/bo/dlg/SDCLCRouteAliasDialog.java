package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.SDCLCRouteDlgGOPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

public class SDCLCRouteAliasDialog extends ASEDialogController {
    /**
     * Static, so all instances share it. showDialog replaces it on every call and releaseResources
     * clears it.
     */
    private static SCDialogSupport _ds;

    private static SDCLCRouteAliasDialogBOPage _dlgPage;

    /**
     * Constructs the alias route dialog.
     */
    public SDCLCRouteAliasDialog(ASConnection conn, ASAMultiList aliasList) {
	// Reads the static _ds, so showDialog must assign it before constructing. Building the dialog
	// any other way passes whatever _ds holds at that moment, which is null after
	// releaseResources.
	super(_ds, new SCPageController[1]);
	_dlgPage = new SDCLCRouteAliasDialogBOPage(conn, _ds,
		new SDCLCRouteDlgGOPage(), aliasList);
	_pageControllers[0] = _dlgPage;
    }

    /**
     * Method to display this dialog.
     * 
     * @return a boolean value where the result of execute of the dialog is true
     *         if the user presses OK, false if the user presses Cancel.
     */
    static public boolean showDialog(ASConnection conn, Container c,
	    ASAMultiList aliasList) {
	// Must come before the constructor call below, which reads _ds.
	_ds = Support.createDialogSupport(c);

	SDCLCRouteAliasDialog dlg = new SDCLCRouteAliasDialog(conn, aliasList);
	_ds.setDialogController(dlg);
	_ds.setTitle(ASEUtils.getString("MSG_SDC_LC_ALIAS_ROUTE"));
	_ds.setResizable(true);
	_ds.setModal(true);

	return _ds.render();
    }

    /**
     * Releases previously allocated resources.
     */
    public void releaseResources() {
	_ds = null;
	super.releaseResources();
    }
}
