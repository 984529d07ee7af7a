package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.SDCDropClusterGOPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

/**
 * Dialog for dropping a cluster. The vector passed through the constructor
 * is handed to the dialog page.
 */

public class SDCDropClusterDialog extends ASEDialogController {

    /**
     * Static: the constructor reads _ds, so showDialog must assign it before constructing. All
     * instances share these fields.
     */
    private static SDCDropClusterDialogBOPage _dlgPage;
    private static SCDialogSupport _ds;

    public SDCDropClusterDialog(SDCClusterSO csoSrc, Vector clusterList) {
        super(_ds, new SCPageController[1]);
        _dlgPage = new SDCDropClusterDialogBOPage(csoSrc, _ds, new SDCDropClusterGOPage(), clusterList);
        _pageControllers[0] = _dlgPage;
    }

    /**
     * Shows the drop cluster dialog and returns a boolean to indicate success.
     */
    public static boolean showDialog(SDCClusterSO csoSrc, Container parent, Vector clusterList) {
        _ds = Support.createDialogSupport(parent);
        ASEDialogController dialogController = new SDCDropClusterDialog(csoSrc, clusterList);
        _ds.setDialogController(dialogController);
        _ds.setTitle(ASEUtils.getString("CONTEXT_MENU_SDC_DROP_CLUSTER_TEXT"));
        _ds.setResizable(true);
        _ds.setModal(true);
        // Display the dialog
        return _ds.render();
    }

    public void releaseResources() {
        // After this, a new dialog needs showDialog to assign _ds again.
        _ds = null;
        super.releaseResources();
    }
}
