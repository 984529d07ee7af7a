/*
 * Read-only page that lists workload metrics and workload information for one instance. init
 * fetches a single metrics row through WorkloadMetricsCtrSO on the instance's connection and pairs
 * each label in WRKLD_METRICS_LABELS_ARRAY with the matching column formatted to two decimals. It
 * fetches the instance's workload info from so, hands both vectors to the GO page, then relabels
 * Close and hides OK, because the page has nothing to confirm.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.InstanceWorkloadStatusDlgGOPage;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.WorkloadMetricsCtrSO;
import com.sybase.aseplugin.so.WorkloadMetricsSO;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;

/**
 * <code>InstanceWorkloadStatusDialogBOPage</code>.
 *
 */
class InstanceWorkloadStatusDialogBOPage extends ASEPageController {
    /**
     * The dialog's SCDialogSupport object.
     */
    private SCDialogSupport ds;

    /**
     * The instance whose workload status is shown.
     */
    private SDCInstanceSO so;

    /**
     * InstanceWorkloadStatusDlgGOPage instance.
     */
    private InstanceWorkloadStatusDlgGOPage go;

    /**
     * Creates a new InstanceWorkloadStatusDialogBOPage with specified dialog support object,
     * SDCInstanceSO object and GO page.
     *
     * @param ds The dialog's SCDialogSupport object.
     * @param so The instance whose workload status is shown.
     * @param go The GO page.
     */
    public InstanceWorkloadStatusDialogBOPage(SCDialogSupport ds, SDCInstanceSO so,
                                              InstanceWorkloadStatusDlgGOPage go) {
        super(ds, go);
        this.ds = ds;
        this.so = so;
        this.go = go;
    }

    public void init() throws SQLException {
        // A failure while gathering metrics is absorbed by getMetricData, but a SQLException from
        // getLCWorkloadInfo propagates out of init.
        Vector metricData = getMetricData(new WorkloadMetricsCtrSO(so.getConnection(), so.getName()));
        Vector lcWorkloadInfo = so.getLCWorkloadInfo();

        go.loadData(metricData, lcWorkloadInfo);

        // set Close button
        JButton closeButton = ds.getStandardButtonById(2);
        // Button id 2 is relabelled Close and given its mnemonic.
        closeButton.setLabel(ASEUtils.getString("DISP_CLOSE_TEXT"));
        closeButton.setMnemonic(Support.getMnemonic("DISP_MNEM_CLOSE"));
        // hide OK button
        JButton okButton = ds.getStandardButtonById(1);
        // OK, button id 1, is hidden, so Close is the only way out of the dialog.
        okButton.setVisible(false);
    }

    private Vector getMetricData(WorkloadMetricsCtrSO metricsSO) {
        Vector metricData = new Vector();

        try {
            // Only the first element of the returned vector is read.
            Vector metricsVec = (Vector)metricsSO.open(1, null);
            WorkloadMetricsSO workloadMetricsSO = (WorkloadMetricsSO)metricsVec.get(0);
            // The number of rows equals the number of labels; each label index i reads column i +
            // 1, so label 0 reads column 1.
            int numColumns = WrkldMgmtUtilities.WRKLD_METRICS_LABELS_ARRAY.length;

            for (int i = 0; i < numColumns; i++) {
                String formattedNumberString;
                Vector rowOfMetrics = new Vector();

                rowOfMetrics.add(WrkldMgmtUtilities.WRKLD_METRICS_LABELS_ARRAY[i]);

                // The value is formatted to two decimal places.
                formattedNumberString =
                    WrkldMgmtUtilities.formatDecimalPlaces(workloadMetricsSO.getColumn(i + 1), 2);
                // The trailing spaces are appended to every value string.
                rowOfMetrics.add(formattedNumberString + "                         ");

                metricData.add(rowOfMetrics);
            }

        } catch (SQLException sqle) {
            // No metrics could be gathered.  Show nothing
        }

        // If a SQLException occurs, the rows built before it are returned, which is an empty
        // vector when the failure happens before the loop.
        return metricData;
    }

    /**
     * Release the go page and clean up all the resources.
     */
    public void releaseResources() {
        go = null;
        super.releaseResources();
    }

    public String getHelpID() {
        return "HELP_INSTANCE_WORKLOAD_STATUS_DIALOG_1501CE";
    }
}
