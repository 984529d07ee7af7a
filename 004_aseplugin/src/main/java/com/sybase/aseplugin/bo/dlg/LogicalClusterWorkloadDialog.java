/*
 * Shows a modal, resizable dialog with a logical cluster's workload, titled with the cluster name.
 * Its page controllers come from LoadProfilePreviewDialog.getWorkloadPage, and showDialog returns
 * whatever render returns.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Collection;

public class LogicalClusterWorkloadDialog extends ASEDialogController
{

    /**
     * Needs the static diagSupport to already hold the support created in showDialog, which sets
     * it before calling this constructor. The array built for super is then replaced by the one
     * getWorkloadPage returns.
     */
    private LogicalClusterWorkloadDialog(String logicalCluster,
            Collection machines, String loggedInUser, ASConnection conn)
    {
        super(diagSupport, new SCPageController[1]);
        _pageControllers = LoadProfilePreviewDialog.getWorkloadPage(diagSupport,
                logicalCluster, machines, loggedInUser, conn, null);
    }

    public static boolean showDialog(Container c, String logicalClusterName,
            Collection oLoadMachines, String loggedInUser, ASConnection conn)
    {
        diagSupport = Support.createDialogSupport(c);
        diagSupport.setDialogController(new LogicalClusterWorkloadDialog(
                logicalClusterName, oLoadMachines, loggedInUser, conn));
        ASEMessageText mt = new ASEMessageText(ASEUtils
                .getString("LC_WORKLOAD_DIALOG_TITLE"), logicalClusterName);
        diagSupport.setTitle(mt.toString());
        diagSupport.setResizable(true);
        diagSupport.setModal(true);
        return diagSupport.render();
    }

    public void releaseResources()
    {
        diagSupport = null;
        super.releaseResources();
    }

    /**
     * Static, so every instance shares it; releaseResources clears it.
     */
    private static SCDialogSupport diagSupport;
}
