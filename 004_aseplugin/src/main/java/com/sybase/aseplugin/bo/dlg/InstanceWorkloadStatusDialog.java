/*
 * Non-modal dialog that shows the workload status of one SDCInstanceSO through
 * InstanceWorkloadStatusDialogBOPage. The constructor only builds the page. showDialog then
 * registers the controller, titles the dialog with the instance name and renders it.
 * releaseResources clears the support reference, so showDialog must be called before it.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.dlg.InstanceWorkloadStatusDlgGOPage;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 * <code>InstanceWorkloadStatusDialog</code>.
 *
 */
public class InstanceWorkloadStatusDialog extends ASEDialogController {

    /**
     * The dialog's SCDialogSupport object.
     */
    private SCDialogSupport ds;

    /**
     * The InstanceWorkloadStatusDialog's BO page controller.
     */
    private InstanceWorkloadStatusDialogBOPage dlgPage;

    /**
     * The instance whose workload status is shown.
     */
    private SDCInstanceSO so;

    /**
     * Creates a new InstanceWorkloadStatusDialog with the specified dialog support object and
     * SDCInstanceSO object.
     *
     * @param ds The dialog's SCDialogSupport object.
     * @param so The instance whose workload status is shown.
     */
    public InstanceWorkloadStatusDialog(SCDialogSupport ds, SDCInstanceSO so) {
        // The page slot is filled after super returns, because the page is built from the same
        // support object and instance.
        super(ds, new SCPageController[1]);
        this.ds = ds;
        this.so = so;

        dlgPage = new InstanceWorkloadStatusDialogBOPage(ds, so, new InstanceWorkloadStatusDlgGOPage());
        _pageControllers[0] = dlgPage;
    }

    public void releaseResources() {
        // After this, a later call to showDialog would fail on the null support object.
        ds = null;
        super.releaseResources();
    }

    /**
     * The controller is registered here rather than in the constructor, so constructing the dialog
     * does not attach it to the support object.
     */
    public boolean showDialog() {
        ds.setDialogController(this);
        ASEMessageText amt = new ASEMessageText(ASEUtils.getString("WRKLD_INSTANCE_DIALOG_TITLE"), so.getName());
        ds.setTitle(amt.toString());
        ds.setResizable(true);
        ds.setModal(false);
        return ds.render();
    }
}
