/*
 * Opens a modal, resizable dialog with a single page that creates a device for a cluster.
 * showDialog creates the dialog support, builds this controller and its page, registers the
 * controller, sets the title and returns the result of render. The DatabaseDeviceSO passed in is
 * the object the page fills when OK succeeds.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.SDCClusterWizard;
import com.sybase.aseplugin.go.dlg.SDCCreateDeviceDlgGOPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

public class SDCCreateDeviceDialog  extends ASEDialogController
{

        private SDCCreateDeviceDialogBOPage _page;

        /**
         * Arguments are passed unchanged to the page. rowCount seeds the default device size
         * there.
         */
        public SDCCreateDeviceDialog(SCDialogSupport dialogSupport, SDCClusterSO so, DatabaseDeviceSO deviceSO, int rowCount, SDCClusterWizard wiz) {
            super(dialogSupport, new SCPageController[1]);

            // Create the page and set it into the page collection.
            _page = new SDCCreateDeviceDialogBOPage(dialogSupport, new SDCCreateDeviceDlgGOPage(), so, deviceSO, rowCount, wiz);
            // The base controller's one-slot page array holds the page.
            _pageControllers[0] = _page;

        }

        /**
         * Shows the create device dialog and returns a boolean to indicate success.
         */
        public static boolean showDialog(Container parent, SDCClusterSO so, DatabaseDeviceSO deviceSO, int rowCount, SDCClusterWizard wiz) {
            SCDialogSupport dialogSupport =
                Support.createDialogSupport(parent);

            // Instantiate the controller object
            ASEDialogController dialogController =
                new SDCCreateDeviceDialog(dialogSupport, so, deviceSO, rowCount, wiz);
            // Registered before render so the support can drive the page.
            dialogSupport.setDialogController(dialogController);

            dialogSupport.setTitle(ASEUtils.getString("SDC_CLUSTER_CREATE_DEVICE_DLG"));

            dialogSupport.setResizable(true);
            dialogSupport.setModal(true);

            // Display the dialog
            return dialogSupport.render();
        }

        /**
         * Render this Dialog
         */
        public boolean render() {
            // Delegates to the dialog support held by the base controller.
            return _dialogSupport.render();
        }


}
