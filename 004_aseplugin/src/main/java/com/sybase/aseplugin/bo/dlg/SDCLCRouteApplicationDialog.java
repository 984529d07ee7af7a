package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.SDCLCRouteDlgGOPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

public class SDCLCRouteApplicationDialog extends ASEDialogController {
    /**
     * Static, so all instances share it. showDialog replaces it on every call and releaseResources
     * clears it.
     */
    private static SCDialogSupport _ds;

    private static SDCLCRouteApplicationDialogBOPage _dlgPage;

    /**
     * Constructs the application route dialog.
     */
    public SDCLCRouteApplicationDialog(ASConnection conn, ASAMultiList applicationList) {
	// Reads the static _ds, so showDialog must assign it before constructing. Building the dialog
	// any other way passes whatever _ds holds at that moment, which is null after
	// releaseResources.
	super(_ds, new SCPageController[1]);
	_dlgPage = new SDCLCRouteApplicationDialogBOPage(conn, _ds,
		new SDCLCRouteDlgGOPage(), applicationList);
	_pageControllers[0] = _dlgPage;
    }

    /**
     * Method to display this dialog.
     * @param c the parent container
     * @param applicationList the list the new route is added to
     * @return a boolean value where the result of execute of the dialog is true
     *         if the user presses OK, false if the user presses Cancel.
     */
    static public boolean showDialog(ASConnection conn, Container c, ASAMultiList applicationList) {
	// Must come before the constructor call below, which reads _ds.
	_ds = Support.createDialogSupport(c);

	SDCLCRouteApplicationDialog dlg = new SDCLCRouteApplicationDialog(conn, applicationList);
	_ds.setDialogController(dlg);
	_ds.setTitle(ASEUtils.getString("MSG_SDC_LC_APPLICATION_ROUTE"));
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
