/*
 * Builds the editable metric-weights property page by wrapping one LoadProfileCommonGOPage. The
 * constructor creates its weight table and sum label, lays them out, turns on weight editing and
 * hides the preview and schedule buttons. After that, every getter and setter forwards to the
 * wrapped page, so the weights and the sum label live only there. The sum label starts at 0 and
 * changes only when updateSum or setSum is called.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;

import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.event.CellEditorListener;

public class LoadProfilePropGOMetricsPage extends ASEBaseGridBagPanel implements ASEConstants {

    private ASABaseGridBagPanel metricsPanel;
    private ASABaseGridBagPanel tablePanel;
    private ASABaseGridBagPanel sumPanel;

    /**
     * Created by the field initializer before the constructor body runs, so it is ready when
     * getMetricsPanel builds the table.
     */
    LoadProfileCommonGOPage _page = new LoadProfileCommonGOPage();

    public LoadProfilePropGOMetricsPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // The vector is used only on the first call; later calls return the existing panel and
        // ignore their argument.
        ASABaseGridBagPanel mp = getMetricsPanel(WrkldMgmtUtilities.prepareMetricsForTable(null));

        add(mp, 0, 0, 4, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

        // Must follow panel creation, because the common page's model and table are created inside
        // createTablePanel.
        _page.setMetricsEditable(true);
        setVisiblePreviewButton(false);
        setVisibleScheduleButton(false);
    }

    /**
     * Create the panel that displays the metrics table and their sum.
     * 
     */
    private void createMetricsPanel(Vector metrics) {

        metricsPanel = new ASABaseGridBagPanel(INSETS_NONE);

        tablePanel = _page.createTablePanel(metrics);
        // Starts the label at "0 %" whatever the initial weights are.
        sumPanel = _page.createSumPanel(0);

        // The table spans rows 0 to 5 with weighty 0.8 and the sum on row 6 gets 0.2, so most
        // extra height goes to the table.
        metricsPanel.add(tablePanel, 0, 0, 0, 6, 1.0, 0.8, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

        metricsPanel.add(sumPanel, 0, 6, 0, 1, 1.0, 0.2, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

        // This glue goes into this page itself at row 7, not into metricsPanel.
        add(Box.createGlue(), 0, 7, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }


    /**
     * Returns the panel.
     * 
     * @return The panel.
     */
    public ASABaseGridBagPanel getMetricsPanel(Vector metrics) {
        if (metricsPanel == null) {
            createMetricsPanel(metrics);
        }
        return metricsPanel;
    }


    // //////////////////////////////////////////////////////////////////
    // Methods
    // //////////////////////////////////////////////////////////////////

    public int getMetricValue(int row) {
        return _page.getMetricValue(row);

    }

    public int getWeightsSum() {
        return _page.getWeightsSum();
    }

    public void setSum(int sum) {
        _page.setSum(sum);
    }

    public void updateSum() {
        _page.sumWeights();
    }

    /**
     * @param v
     */
    public void setMetricWeights(Vector v) {
        _page.setMetricWeights(v);
    }

    public void setMetricWeight(int row, int value) {
        _page.setMetricWeight(row, value);

    }

    /**
     * Enables or disables the editability of all components on the panel.
     * 
     * @param isEditable
     *            true = enable all components else disable all components.
     */
    public void setEditable(boolean isEditable) {
        _page.setMetricsEditable(isEditable);
    }

    public void addCellEditorListener(CellEditorListener cl) {
        _page.addCellEditorListener(cl);
    }


    /**
     * Releases the resources of the panel.
     */
    public void releaseResources() {
        // Release resources of the subpages.
        _page.releaseResources();

        super.releaseResources();
    }
}
